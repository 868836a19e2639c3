package bond.thematic.api.registries.item;

import net.minecraft.class_1297;

// Items handed out by an equip ability; ItemStackMixin calls inventoryTick with the stack's holder
public interface IEquippable {
    default void inventoryTick(class_1297 holder) {
    }
}
