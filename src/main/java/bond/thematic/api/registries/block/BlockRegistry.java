package bond.thematic.api.registries.block;

import bond.thematic.mod.block.decoration.BlockIcy;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class BlockRegistry {
    // Ice left by the ice grenade and cryonic arrows, in one to four layers
    public static final class_2248 ICY_BLOCK = class_2378.method_10230(class_7923.field_41175, class_2960.method_43902("thematic", "icy_block"), new BlockIcy());

    /**
     * Calling it loads the class, which runs the ICY_BLOCK registration above.
     */
    public static void init() {
    }
}
