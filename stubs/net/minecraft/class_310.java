// Stand-in for Minecraft's MinecraftClient: the client player and world and the server it plays on (set by the host),
// window, options, crosshair target and the current screen; tasks handed to execute() run at once.
package net.minecraft;

import java.util.concurrent.Executor;
import net.minecraft.server.MinecraftServer;

public class class_310 implements Executor {
    private static final class_310 INSTANCE = new class_310();

    public final class_315 field_1690 = new class_315();
    public class_1657 field_1724;
    public class_1937 field_1687;
    public class_239 field_1765;
    public class_437 field_1755;
    public MinecraftServer server;
    public final class_329 field_1705 = new class_329();
    public final class_327 field_1772 = new class_327();
    private final class_918 itemRenderer = new class_918();
    private final class_1041 window = new class_1041(1L, 427, 240);

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_918 method_1480() {
        return itemRenderer;
    }

    public void method_1507(class_437 screen) {
        this.field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.method_4486(), window.method_4502());
        }
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
