package bond.thematic.api.registries.bars;

// A HUD bar of a player; its type's ordinal is what the player's bars are kept under
public class Bar {
    /**
     * New types go after SPEED: inserting one earlier shifts the ordinals bars are kept under.
     */
    public enum BarType {
        SPEED
    }
}
