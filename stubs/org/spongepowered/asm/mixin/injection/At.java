// Stand-in for SpongePowered Mixin's @At: where an @Inject handler is called (HEAD, RETURN, FIELD).
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({})
@Retention(RetentionPolicy.CLASS)
public @interface At {
    String value();

    String target() default "";

    Shift shift() default Shift.NONE;

    enum Shift {
        NONE, AFTER
    }
}
