package bond.thematic.api.abilities.equip;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

// Toggling on hands the player the weapon; toggling off takes it back
public class AbilityEquipItem extends ThematicAbility {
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
        class_1661 inventory = player.method_31548();
        for (int i = 0; i < inventory.method_5439(); i++) {
            if (inventory.method_5438(i).method_7909() == item) inventory.method_5447(i, class_1799.field_8037);
        }
    }
}
