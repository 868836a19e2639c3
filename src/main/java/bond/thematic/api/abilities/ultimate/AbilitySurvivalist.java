package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilitySurvivalist extends ThematicAbility {
    public AbilitySurvivalist(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
