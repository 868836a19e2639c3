package bond.thematic.api.registries.anims;

// Where a server animation started: positions and rotations of the keyframes are relative to it
public record AnimData(float posX, float posY, float posZ, float yaw, float pitch, boolean playing) {
}
