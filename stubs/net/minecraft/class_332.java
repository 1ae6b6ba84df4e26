// Stand-in for Minecraft's DrawContext: it keeps each call, with its colour as ARGB, to be printed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> calls = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        calls.add(String.format("fill %d %d %d %d %08X", x1, y1, x2, y2, color));
    }

    public void method_25296(int x1, int y1, int x2, int y2, int from, int to) {
        calls.add(String.format("gradient %d %d %d %d %08X %08X", x1, y1, x2, y2, from, to));
    }

    public void method_25303(class_327 renderer, String text, int x, int y, int color) {
        calls.add(String.format("text %d %d %08X %s", x, y, color, text));
    }
}
