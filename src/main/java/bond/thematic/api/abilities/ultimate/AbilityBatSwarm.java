/*
 * Always registers under the fixed id bat_swarm with AbilityType.PRESS; takes no arguments.
 */
package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityBatSwarm extends ThematicAbility {
    public AbilityBatSwarm() {
        super("bat_swarm", AbilityType.PRESS);
    }
}
