package bond.thematic.api.abilities.passive.immunity;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class ImmunityFire extends ThematicAbility {
    public ImmunityFire(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
