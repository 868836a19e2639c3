package bond.thematic.api.abilities.utility.movement;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityAnimEffect extends ThematicAbility {
    public AbilityAnimEffect(String abilityId, AbilityType type, int cooldown) {
        super(abilityId, type, cooldown);
    }
}
