package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityDoubleArrow extends ThematicAbility {
    public AbilityDoubleArrow(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
