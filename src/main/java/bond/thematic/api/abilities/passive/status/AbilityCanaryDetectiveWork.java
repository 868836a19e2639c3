/*
 * Registers an ability under the given id and type, adding no behaviour of its own.
 */
package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityCanaryDetectiveWork extends ThematicAbility {
    public AbilityCanaryDetectiveWork(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
