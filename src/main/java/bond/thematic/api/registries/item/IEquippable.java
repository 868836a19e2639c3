package bond.thematic.api.registries.item;

import bond.thematic.api.abilities.equip.AbilityEquipItem;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_3222;

// Items handed out by an equip ability; ItemStackMixin calls inventoryTick with the stack's holder.
// The item stays only with a player whose suit has its equip ability on: another player loses it, a dropped one vanishes.
public interface IEquippable {
    default void inventoryTick(class_1297 holder) {
        // this is cast to an item, so only item classes may implement this interface. A holder
        // that is neither a server player nor a dropped item is left alone.
        if (holder instanceof class_3222 player && !AbilityEquipItem.isEquipped(player, (class_1792) this)) {
            AbilityEquipItem.takeBack(player, (class_1792) this);
        } else if (holder instanceof class_1542 dropped) {
            dropped.method_31472();
        }
    }
}
