/*
 * Adds no behavior of its own; construction only hands the ability id and type to ThematicAbility.
 */
package bond.thematic.api.abilities.utility.teleport;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityRaidenTeleport extends ThematicAbility {
    public AbilityRaidenTeleport(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
