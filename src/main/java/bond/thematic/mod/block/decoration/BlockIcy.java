/*
 * Declares a block whose state carries a layers property ranging from 1 to 4, with settings taken
 * from class_2246.field_10295; the default state has one layer.
 */
package bond.thematic.mod.block.decoration;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_4970;

// A thin sheet of ice, one to four layers thick
public class BlockIcy extends class_2248 {
    public static final class_2758 LAYERS = class_2758.method_11867("layers", 1, 4);

    public BlockIcy() {
        super(class_4970.class_2251.method_9630(class_2246.field_10295));
        // The default state sets layers to 1, the lowest value the property allows.
        method_9590(method_9564().method_11657(LAYERS, 1));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Adds LAYERS to the block's state definition, so states such as the default set in the
        // constructor can carry it.
        builder.method_11667(LAYERS);
    }
}
