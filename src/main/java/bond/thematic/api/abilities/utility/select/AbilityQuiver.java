package bond.thematic.api.abilities.utility.select;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityQuiver extends ThematicAbility {
    public AbilityQuiver(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
