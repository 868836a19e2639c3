package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityLaughingGas extends ThematicAbility {
    public AbilityLaughingGas(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
