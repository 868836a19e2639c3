/*
 * Ties one item to a toggled ability. Switching on adds a fresh stack of the item to the player,
 * and switching off clears every inventory slot that holds it. isEquipped asks whether the worn
 * armor has an active ability for that item.
 */
package bond.thematic.api.abilities.equip;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

// Toggling on hands the player the weapon; toggling off takes it back
public class AbilityEquipItem extends ThematicAbility {
    /**
     * Compared by reference (==) in takeBack and isEquipped, so a match needs the very same
     * instance the stacks report.
     */
    private final class_1792 item;

    public AbilityEquipItem(String abilityId, AbilityType type, class_1792 item, String geoBone) {
        super(abilityId, type);
        this.item = item;
    }

    @Override
    public void toggleOnEvent(class_3222 player, class_1799 itemStack) {
        super.toggleOnEvent(player, itemStack);
        player.method_7270(new class_1799(item));
    }

    @Override
    public void toggleOffEvent(class_3222 player, class_1799 itemStack) {
        super.toggleOffEvent(player, itemStack);
        takeBack(player, item);
    }

    public static void takeBack(class_1657 player, class_1792 item) {
        class_1661 inventory = player.method_31548();
        for (int i = 0; i < inventory.method_5439(); i++) {
            // Every slot from 0 to method_5439 is checked, so all stacks of the item are cleared,
            // whatever their count, not just the one handed out.
            if (inventory.method_5438(i).method_7909() == item) inventory.method_5447(i, class_1799.field_8037);
        }
    }

    // the player's worn suit has this item's equip ability, switched on
    public static boolean isEquipped(class_1657 player, class_1792 item) {
        ThematicArmor armor = ThematicHelper.getArmor(player);
        return armor != null && armor.getAbilities().stream().anyMatch(ability -> ability instanceof AbilityEquipItem equip && equip.item == item && isActive(player, equip.getId()));
    }
}
