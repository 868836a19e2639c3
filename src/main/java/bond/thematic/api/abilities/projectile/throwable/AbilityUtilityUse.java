package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityUtilityUse extends ThematicAbility {
    public AbilityUtilityUse(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
