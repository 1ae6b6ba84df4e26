// Stand-in for Minecraft's PlayerEntity: it holds one stack, in its main hand.
package net.minecraft;

public class class_1657 extends class_1297 {
    public boolean fallFlying;
    public class_1799 stack;

    public class_1657(class_1937 world) {
        super(world);
    }

    public boolean method_6128() {
        return fallFlying;
    }

    public class_1799 method_5998(class_1268 hand) {
        return stack;
    }
}
