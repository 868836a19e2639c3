package bond.thematic.mod.block.decoration;

import net.minecraft.class_2248;
import net.minecraft.class_2758;

// A thin sheet of ice, one to four layers thick
public class BlockIcy extends class_2248 {
    public static final class_2758 LAYERS = class_2758.method_11867("layers", 1, 4);

    public BlockIcy() {
        method_9590(method_9564().method_11657(LAYERS, 1));
    }
}
