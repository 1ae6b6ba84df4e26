// Stand-in for Minecraft's FireworkRocketEntity.
package net.minecraft;

public class class_1671 extends class_1297 {
    /**
     * Ignores the stack and shooter, which the game keeps.
     */
    public class_1671(class_1937 world, class_1799 stack, class_1297 shooter) {
        super(world);
    }
}
