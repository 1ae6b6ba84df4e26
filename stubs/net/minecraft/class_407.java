// Stand-in for Minecraft's ConfirmLinkScreen: it hands the answer to its callback.
package net.minecraft;

import java.util.function.Consumer;

public class class_407 extends class_437 {
    private final Consumer<Boolean> callback;

    /**
     * Ignores trusted, which the game uses to add a warning.
     */
    public class_407(Consumer<Boolean> callback, String link, boolean trusted) {
        super(class_2561.method_43470("Open " + link + "?"));
        this.callback = callback;
    }

    public void answer(boolean yes) {
        callback.accept(yes);
    }
}
