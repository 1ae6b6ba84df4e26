// Stand-in for Minecraft's Screen.
package net.minecraft;

public class class_437 {
    public final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789, field_22790;
    protected final class_327 field_22793 = new class_327();

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 context, int mx, int my, float delta) {
    }

    public boolean method_25402(double mx, double my, int button) {
        // Passes the click to no children, unlike the game's screen.
        return false;
    }

    public boolean method_25406(double mx, double my, int button) {
        return false;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
