package bond.thematic.api.registries.bars;

// A HUD bar of a player: how many pixels are filled and the value it shows
public record Bar(BarType type, int filled, int value) {
    public enum BarType {
        SPEED
    }
}
