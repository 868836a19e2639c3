package bond.thematic.api.abilities.utility.select;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityUtilityBelt extends ThematicAbility {
    public AbilityUtilityBelt(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
