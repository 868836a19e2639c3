package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.abilities.passive.status.AbilityDoubleArrow;

// Timed like double_arrow; while active the bow fires one more arrow and cools down 1.5 times as long
public class AbilitySurvivalist extends AbilityDoubleArrow {
    /**
     * Passes id and type through; press and tick come unchanged from AbilityDoubleArrow.
     */
    public AbilitySurvivalist(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
