/*
 * Draws a centered settings panel and edits the shared ModConfig.instance from mouse input. The
 * panel origin set in method_25426 is the base for every drawn element and every click region, so
 * the click handler repeats the geometry used when drawing. A press on the slider track starts a
 * drag, each frame then writes a delay from the mouse x, and release or closing saves the config;
 * the checkbox toggles and saves at once.
 */
package com.ralbetec.fireworkdelay.gui;

import com.ralbetec.fireworkdelay.config.ModConfig;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_407;
import net.minecraft.class_437;

public class ModMenuScreen extends class_437 {
    private int wx, wy;
    private static final int W = 380, H = 75;

    public ModMenuScreen() {
        super(class_2561.method_43470("Firework Delay"));
    }

    /**
     * Runs on open and on resize, so wx and wy are set before drawing or clicks use them; a
     * 480-wide screen gives wx = (480 - 380) / 2 = 50.
     */
    @Override
    protected void method_25426() {
        this.wx = (this.field_22789 - W) / 2;
        this.wy = (this.field_22790 - H) / 2;
    }

    @Override
    public void method_25394(class_332 context, int mx, int my, float delta) {
        super.method_25394(context, mx, my, delta);
        context.method_25296(0, 0, this.field_22789, this.field_22790, 0x55000000, 0x55000000);
        context.method_25294(wx, wy, wx + W, wy + H, 0xBB101010);

        String title = "Firework Delay Fixed";
        int titleWidth = this.field_22793.method_1727(title);
        context.method_25303(this.field_22793, title, wx + W - titleWidth - 25, wy - 12, 0xFFE55A);
        context.method_25303(this.field_22793, "\u2699", wx + W - 18, wy - 12, 0xAAAAAA);

        context.method_25303(this.field_22793, "Delay", wx + 15, wy + 15, 0xFFFFFF);
        int sX = wx + 60, sY = wy + 18, sW = 120;
        context.method_25294(sX, sY, sX + sW, sY + 2, 0xFF444444);
        int delay = ModConfig.instance.autoPingMode ? 0 : ModConfig.instance.predictionDelayMs;
        // The 120 px track spans 0 to 200 ms and larger delays pin the thumb at the end; the thumb
        // is 4 px wide, so 100 ms gives 0.5 * 116 = 58 px.
        float percent = Math.min(1.0f, delay / 200.0f);
        int tX = sX + (int)(percent * (sW - 4));
        context.method_25294(tX, sY - 3, tX + 4, sY + 5, 0xFFAAAAAA);
        String msText = ModConfig.instance.autoPingMode ? "Auto" : delay + "ms";
        context.method_25303(this.field_22793, msText, sX + sW + 10, wy + 15, 0xFFFFFF);

        String enText = "Enable Mod";
        int cbX = wx + 240;
        context.method_25303(this.field_22793, enText, cbX, wy + 15, 0xFFE55A);
        int boxX = cbX + this.field_22793.method_1727(enText) + 8;
        context.method_25294(boxX, wy + 13, boxX + 12, wy + 25, 0xFF000000);
        if (ModConfig.instance.enabled) context.method_25303(this.field_22793, "\u2714", boxX + 3, wy + 14, 0xFFE55A);
        // Four 1 px lines form the checkbox border, drawn after the check mark.
        context.method_25294(boxX, wy + 13, boxX + 1, wy + 25, 0xFFFFE55A);
        context.method_25294(boxX + 11, wy + 13, boxX + 12, wy + 25, 0xFFFFE55A);
        context.method_25294(boxX, wy + 13, boxX + 12, wy + 14, 0xFFFFE55A);
        context.method_25294(boxX, wy + 24, boxX + 12, wy + 25, 0xFFFFE55A);

        context.method_25294(wx + 10, wy + 40, wx + W - 10, wy + 41, 0xFF333333);

        boolean discHover = mx >= wx + 15 && mx <= wx + 115 && my >= wy + 50 && my <= wy + 62;
        context.method_25303(this.field_22793, "Discord", wx + 15, wy + 50, discHover ? 0xFFFFFF : 0xFF5865F2);

        context.method_25303(this.field_22793, "Made By Nova", wx + W - this.field_22793.method_1727("Made By Nova") - 15, wy + 50, 0xAAAAAA);

        // While dragging, the slider follows the mouse and overrides auto mode.
        if (dragging) {
            // Maps the mouse position on the track to 0 to 200 ms, so 60 px right of sX gives 60 /
            // 120 * 200 = 100; positions past either end clamp.
            int newDelay = (int)(((float)(mx - sX) / sW) * 200.0f);
            newDelay = Math.max(0, Math.min(200, newDelay));
            ModConfig.instance.predictionDelayMs = newDelay;
            ModConfig.instance.autoPingMode = false;
        }
    }

    /**
     * Set only by a press inside the slider track and cleared on release.
     */
    private boolean dragging = false;

    @Override
    public boolean method_25402(double mx, double my, int btn) {
        String enText = "Enable Mod";
        int cbX = wx + 240;
        int boxX = cbX + this.field_22793.method_1727(enText) + 8;
        // This hit box must match the checkbox drawn in method_25394.
        if (mx >= boxX && mx <= boxX + 12 && my >= wy + 13 && my <= wy + 25) {
            ModConfig.instance.enabled = !ModConfig.instance.enabled;
            ModConfig.save();
            return true;
        }

        int sX = wx + 60, sY = wy + 18, sW = 120;
        if (mx >= sX && mx <= sX + sW && my >= sY - 3 && my <= sY + 5) {
            // Only starts the drag; the value changes on the next frame, and saving waits for
            // release.
            dragging = true;
            return true;
        }

        if (mx >= wx + 15 && mx <= wx + 115 && my >= wy + 50 && my <= wy + 62) {
            if (field_22787 != null) {
                // Ask for confirmation before opening the link, then return to this screen.
                field_22787.method_1507(new class_407((open) -> {
                    if (open) class_156.method_668().method_670("https://discord.example/invite");
                    // Reopening this screen runs method_25426 again, recentering the panel.
                    field_22787.method_1507(this);
                }, "https://discord.example/invite", true));
            }
            return true;
        }
        return super.method_25402(mx, my, btn);
    }

    @Override
    public boolean method_25406(double mx, double my, int btn) {
        if (dragging) {
            dragging = false;
            // The drag wrote the config every frame without saving, so it is saved here once.
            ModConfig.save();
            return true;
        }
        return super.method_25406(mx, my, btn);
    }

    @Override
    public void method_25419() {
        // Closing saves as well, so the settings persist when the screen is left.
        ModConfig.save();
        super.method_25419();
    }
}
