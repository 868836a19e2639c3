// Stand-in for Minecraft's Entity: id, UUID, world, position, velocity, rotation, box, age, fire; moves by its velocity.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    private static final AtomicInteger CURRENT_ID = new AtomicInteger();
    private static final class_8109 DAMAGE_SOURCES = new class_8109();

    private final int id = CURRENT_ID.incrementAndGet();
    private final class_1299<?> type;
    private final class_1937 world;
    protected final class_5819 field_5974 = new class_5819();
    private final UUID uuid = UUID.randomUUID();
    private final Set<String> commandTags = new HashSet<>();
    private final List<class_1297> passengers = new ArrayList<>();
    private class_1297 vehicle;
    float width;
    float height;
    private class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    private class_238 boundingBox;
    private class_4050 pose = class_4050.field_18076;
    public boolean field_5960;
    public float field_5973;
    public float field_6039;
    public boolean field_6007;
    public int field_6012;
    public float field_6017;
    public boolean field_6037;
    public boolean field_23807 = true;
    private int fireTicks;
    private boolean onGround;
    private boolean touchingWater;
    private boolean sprinting;
    private boolean sneaking;
    private boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.width = type.width;
        this.height = type.height;
        this.boundingBox = calculateBoundingBox();
    }

    public void method_5773() {
        // Minecraft's Entity tick runs only the base tick; here every entity also moves by its
        // velocity.
        this.method_5670();
        if (!this.followVehicle()) {
            this.method_5784(this.velocity);
        }
    }

    // a rider sits where its vehicle is; false when not riding
    boolean followVehicle() {
        if (this.vehicle != null && this.vehicle.removed) {
            this.method_5848();
        }
        if (this.vehicle == null) {
            return false;
        }
        // Minecraft offsets a rider by its vehicle's mounted height; here the rider takes the
        // vehicle's exact position.
        this.method_33574(this.vehicle.pos);
        return true;
    }

    // baseTick: age, walked distance, water contact and burning
    public void method_5670() {
        this.field_6012++;
        this.field_6039 = this.field_5973;
        boolean wasTouchingWater = this.touchingWater;
        this.touchingWater = this.world.method_29546(this.boundingBox).anyMatch(state -> state.method_26204() == class_2246.field_10382);
        if (this.touchingWater) {
            if (!wasTouchingWater) {
                this.method_99003();
            }
            this.method_5646();
        }
        if (this.fireTicks > 0) {
            if (this.method_5753()) {
                this.fireTicks = Math.max(0, this.fireTicks - 4);
            } else {
                if (this.fireTicks % 20 == 0) {
                    this.method_5643(this.method_48923().method_48817(), 1.0f);
                }
                this.fireTicks--;
            }
        }
    }

    // move: follows the velocity; unless noClip, a downward move stops on top of the first non-air block below
    public void method_5784(class_243 movement) {
        double x = this.method_23317() + movement.field_1352;
        double y = this.method_23318() + movement.field_1351;
        double z = this.method_23321() + movement.field_1350;
        boolean landed = false;
        // Only downward moves meet blocks here; Minecraft clips every move against block collision
        // shapes.
        if (!this.field_5960 && movement.field_1351 < 0.0) {
            for (int level = (int) Math.floor(this.method_23318()); level >= Math.floor(y); level--) {
                if (!isAirAt(x, level, z)) {
                    y = level + 1.0;
                    this.velocity = new class_243(this.velocity.field_1352, 0.0, this.velocity.field_1350);
                    landed = true;
                    break;
                }
            }
        }
        this.field_5973 += (float) Math.sqrt(movement.field_1352 * movement.field_1352 + movement.field_1350 * movement.field_1350) * 0.6f;
        double fallen = this.method_23318() - y;
        this.method_23327(x, y, z);
        this.onGround = !this.field_5960 && (landed || !isAirAt(x, y - 1.0E-3, z));
        if (fallen > 0.0) {
            this.field_6017 += (float) fallen;
        }
        if (this.onGround) {
            this.method_99005(this.field_6017);
            this.field_6017 = 0.0f;
        }
    }

    private boolean isAirAt(double x, double y, double z) {
        return this.world.method_8320(class_2338.method_49637(x, y, z)).method_26215();
    }

    // onLanding: the fall that just ended; living entities take fall damage
    protected void method_99005(float fallDistance) {
    }

    private class_238 calculateBoundingBox() {
        double half = this.width / 2.0;
        return new class_238(this.method_23317() - half, this.method_23318(), this.method_23321() - half,
                this.method_23317() + half, this.method_23318() + this.height, this.method_23321() + half);
    }

    public int method_5628() {
        return this.id;
    }

    public UUID method_5667() {
        return this.uuid;
    }

    public class_1299<?> method_5864() {
        return this.type;
    }

    public class_1937 method_37908() {
        return this.world;
    }

    public class_3419 method_5634() {
        return class_3419.field_15254;
    }

    public class_1937 method_5770() {
        return this.world;
    }

    public MinecraftServer method_5682() {
        return this.world instanceof class_3218 serverWorld ? serverWorld.method_8503() : null;
    }

    public class_8109 method_48923() {
        return DAMAGE_SOURCES;
    }

    public class_243 method_19538() {
        return this.pos;
    }

    public double method_23317() {
        return this.pos.field_1352;
    }

    public double method_23318() {
        return this.pos.field_1351;
    }

    public double method_23321() {
        return this.pos.field_1350;
    }

    public double method_23320() {
        // Every type uses 0.85 of its height here, so a player's eyes sit at 1.53, not Minecraft's
        // 1.62.
        return this.method_23318() + this.height * 0.85f;
    }

    public double method_23323(double heightScale) {
        return this.method_23318() + this.height * heightScale;
    }

    public class_243 method_33571() {
        return new class_243(this.method_23317(), this.method_23320(), this.method_23321());
    }

    public class_243 method_5836(float tickDelta) {
        // tickDelta is ignored here; Minecraft interpolates from the previous tick's position.
        return this.method_33571();
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(this.pos);
    }

    public class_1923 method_31476() {
        return new class_1923(this.method_24515());
    }

    public void method_23327(double x, double y, double z) {
        this.pos = new class_243(x, y, z);
        this.boundingBox = calculateBoundingBox();
    }

    public void method_5814(double x, double y, double z) {
        this.method_23327(x, y, z);
    }

    public void method_33574(class_243 pos) {
        this.method_23327(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public void method_20620(double x, double y, double z) {
        this.method_5808(x, y, z, this.yaw, this.pitch);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.method_23327(x, y, z);
        this.yaw = yaw % 360.0f;
        this.pitch = Math.max(-90.0f, Math.min(90.0f, pitch)) % 360.0f;
    }

    public void method_5641(double x, double y, double z, float yaw, float pitch) {
        this.method_5808(x, y, z, yaw, pitch);
    }

    public class_238 method_5829() {
        return this.boundingBox;
    }

    public class_243 method_18798() {
        return this.velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_5762(double x, double y, double z) {
        this.velocity = this.velocity.method_1031(x, y, z);
        this.field_6007 = true;
    }

    public float method_36454() {
        return this.yaw;
    }

    public float method_36455() {
        return this.pitch;
    }

    public void method_5636(float bodyYaw) {
        // only living entities keep a body yaw, and only for rendering
    }

    public void method_5702(class_2183.class_2184 anchor, class_243 target) {
        class_243 from = anchor.method_9302(this);
        double dx = target.field_1352 - from.field_1352;
        double dy = target.field_1351 - from.field_1351;
        double dz = target.field_1350 - from.field_1350;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        this.pitch = (float) -Math.toDegrees(Math.atan2(dy, horizontal));
        // Minecraft wraps both angles into -180..180; here a target at equal -x and -z gives yaw
        // -225, not 135.
        this.yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f;
    }

    public class_243 method_5720() {
        float pitchRad = this.pitch * 0.017453292f;
        float yawRad = -this.yaw * 0.017453292f;
        double horizontal = Math.cos(pitchRad);
        return new class_243(Math.sin(yawRad) * horizontal, -Math.sin(pitchRad), Math.cos(yawRad) * horizontal);
    }

    public class_243 method_5828(float tickDelta) {
        return this.method_5720();
    }

    public class_2350 method_5735() {
        return class_2350.method_10150(this.yaw);
    }

    public float method_5739(class_1297 entity) {
        return (float) Math.sqrt(this.method_5858(entity));
    }

    public double method_5858(class_1297 entity) {
        return this.pos.method_1025(entity.pos);
    }

    public boolean method_24828() {
        return this.onGround;
    }

    public void method_24830(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean method_5799() {
        return this.touchingWater;
    }

    public boolean method_5681() {
        // Minecraft swims only when submerged and not riding; here sprinting while touching water
        // is enough.
        return this.sprinting && this.touchingWater;
    }

    // onSwimmingStart: splash effects are client-side; nothing to do here
    protected void method_99003() {
    }

    public boolean method_5624() {
        return this.sprinting;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean method_5715() {
        return this.sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public void method_5875(boolean noGravity) {
    }

    public class_4050 method_18376() {
        return this.pose;
    }

    public void method_18380(class_4050 pose) {
        this.pose = pose;
    }

    public int method_20802() {
        return this.fireTicks;
    }

    public void method_5639(int seconds) {
        // Fire Protection does not shorten this here, as it does for Minecraft's living entities.
        this.fireTicks = Math.max(this.fireTicks, seconds * 20);
    }

    public void method_5646() {
        this.fireTicks = 0;
    }

    public boolean method_5809() {
        return !this.method_5753() && this.fireTicks > 0;
    }

    public boolean method_5753() {
        // Always false here; Minecraft reads fire immunity from the entity type.
        return false;
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public boolean method_5679(class_1282 source) {
        // Minecraft also honours invulnerability, fire immunity and fall-immune types; here only
        // removal counts.
        return this.removed;
    }

    public boolean method_5698(class_1297 attacker) {
        return false;
    }

    public boolean method_5732() {
        return true;
    }

    // onPlayerCollision: a player touched this entity
    public void method_5694(class_1657 player) {
    }

    public boolean method_5804(class_1297 vehicle) {
        // Here a rider already on a vehicle is refused, where Minecraft dismounts it first, and
        // only self-riding is blocked, not loops.
        if (vehicle == this || this.vehicle != null) {
            return false;
        }
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void method_5848() {
        if (this.vehicle != null) {
            this.vehicle.passengers.remove(this);
            this.vehicle = null;
        }
    }

    public class_1297 method_5854() {
        return this.vehicle;
    }

    public boolean method_5765() {
        return this.vehicle != null;
    }

    // the first rider steers, if it is alive-capable
    public class_1309 method_5642() {
        // Minecraft's base Entity returns null; here any vehicle is steered by a living first
        // rider.
        return !this.passengers.isEmpty() && this.passengers.get(0) instanceof class_1309 rider ? rider : null;
    }

    public boolean method_42148() {
        return this.method_5642() != null;
    }

    public boolean method_31747() {
        return false;
    }

    public Iterable<class_1799> method_5661() {
        return List.of();
    }

    public Iterable<class_1799> method_5743() {
        return List.of();
    }

    public Set<String> method_5752() {
        return this.commandTags;
    }

    public String method_5820() {
        return this.uuid.toString();
    }

    public class_2561 method_5476() {
        return class_2561.method_43471(this.type.method_5882());
    }

    public class_268 method_5781() {
        MinecraftServer server = this.method_5682();
        return server == null ? null : server.method_3845().method_1164(this.method_5820());
    }

    public boolean method_5722(class_1297 other) {
        class_268 team = this.method_5781();
        return team != null && team.method_1206(other.method_5781());
    }

    public boolean method_36971(class_1937 world, class_2338 pos) {
        return true;
    }

    public class_2168 method_5671() {
        return new class_2168(this);
    }

    public boolean method_5805() {
        return !this.removed;
    }

    public boolean method_31481() {
        return this.removed;
    }

    public void method_31472() {
        this.removed = true;
    }

    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_25927("UUID", this.method_5667());
        // Minecraft saves a Pos list, motion, rotation and more; here only these keys are written.
        nbt.method_10549("X", this.method_23317());
        nbt.method_10549("Y", this.method_23318());
        nbt.method_10549("Z", this.method_23321());
        nbt.method_10569("Fire", this.fireTicks);
        this.method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        // The saved UUID is not read back, where Minecraft restores it.
        this.method_23327(nbt.method_10574("X"), nbt.method_10574("Y"), nbt.method_10574("Z"));
        this.fireTicks = nbt.method_10550("Fire");
        this.method_5749(nbt);
    }

    protected void method_5652(class_2487 nbt) {
    }

    protected void method_5749(class_2487 nbt) {
    }
}
