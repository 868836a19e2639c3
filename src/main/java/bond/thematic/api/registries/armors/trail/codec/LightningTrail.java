package bond.thematic.api.registries.armors.trail.codec;

// The lightning trail a speedster suit leaves behind
public class LightningTrail {
}
