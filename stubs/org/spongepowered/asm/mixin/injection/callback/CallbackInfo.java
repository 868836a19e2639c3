// Stand-in for SpongePowered Mixin's CallbackInfo: handed to @Inject handlers; a cancelled call returns early.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    private final String name;
    private final boolean cancellable;
    private boolean cancelled;

    public CallbackInfo(String name, boolean cancellable) {
        this.name = name;
        this.cancellable = cancellable;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        if (!cancellable) {
            // SpongePowered Mixin throws its own CancellationException here instead.
            throw new IllegalStateException("The call " + name + " is not cancellable.");
        }
        cancelled = true;
    }
}
