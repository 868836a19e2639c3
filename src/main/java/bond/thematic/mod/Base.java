/*
 * Registers the mod's core content through static field initializers: loading the class registers
 * five items, seven arrows in WeaponRegistry and eleven entity types, and defines three network
 * channel ids. Thematic.onInitialize calls init first, so all of this happens at startup before
 * the armors and the ability, stat and armor registries are set up. Initializers run in
 * declaration order, which fixes the order of WeaponRegistry's arrow list.
 */
package bond.thematic.mod;

import bond.thematic.api.abilities.projectile.arrow.Arrow;
import bond.thematic.api.abilities.projectile.arrow.Cryonic;
import bond.thematic.api.abilities.projectile.arrow.Electric;
import bond.thematic.api.abilities.projectile.arrow.Explosive;
import bond.thematic.api.abilities.projectile.arrow.Fire;
import bond.thematic.api.abilities.projectile.arrow.Seeker;
import bond.thematic.api.abilities.projectile.arrow.Smoke;
import bond.thematic.api.abilities.weapon.BolaItem;
import bond.thematic.api.abilities.weapon.LassoItem;
import bond.thematic.api.abilities.weapon.ThematicBowItem;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.effect.EffectRegistry;
import bond.thematic.api.registries.entity.ThematicArrowEntity;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.registries.item.WeaponRegistry;
import bond.thematic.api.registries.particle.ParticleRegistry;
import bond.thematic.mod.entity.EntityBeam;
import bond.thematic.mod.entity.EntityFireBreath;
import bond.thematic.mod.entity.EntityFootprint;
import bond.thematic.mod.entity.EntityLaughingGas;
import bond.thematic.mod.entity.vehicle.EntityArrowPlane;
import bond.thematic.mod.entity.vehicle.EntityBatmobile;
import bond.thematic.mod.entity.vehicle.EntityBatwing;
import bond.thematic.mod.entity.vehicle.EntityCanaryBike;
import bond.thematic.mod.entity.vehicle.EntityInvisibleJet;
import bond.thematic.mod.item.currency.ItemWallet;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

// The mod's base content: entity types, arrows, HUD items and channels
public class Base {
    // Server -> client: where a breath projectile hit, for its particles
    public static final class_2960 PARTICLE = class_2960.method_43902("thematic", "breath_particle");
    // Client -> server: the HUD found the quiver / the ammo inventory empty
    public static final class_2960 CHECK_ARROW = class_2960.method_43902("thematic", "check_arrow");
    /**
     * Thematic answers both check channels by sending the named inventory back on
     * Constants.UPDATE_INVENTORIES.
     */
    public static final class_2960 CHECK_AMMO = class_2960.method_43902("thematic", "check_ammo");

    public static final class_1792 CURSOR = ItemRegistry.registerItem(new class_1792(new class_1792.class_1793()), class_2960.method_43902("thematic", "cursor"));

    /**
     * Each arrow is built and appended to WeaponRegistry in this order, so getArrows lists the
     * plain arrow first and the cryonic arrow last.
     */
    public static final Arrow ARROW = WeaponRegistry.registerArrow(new Arrow("arrow", 10));
    public static final Seeker SEEKER_ARROW = WeaponRegistry.registerArrow(new Seeker("seeker_arrow", 60));
    public static final Explosive EXPLOSIVE_ARROW = WeaponRegistry.registerArrow(new Explosive("explosive_arrow", 100));
    public static final Electric ELECTRIC_ARROW = WeaponRegistry.registerArrow(new Electric("electric_arrow", 80));
    public static final Fire FIRE_ARROW = WeaponRegistry.registerArrow(new Fire("fire_arrow", 80));
    public static final Smoke SMOKE_ARROW = WeaponRegistry.registerArrow(new Smoke("smoke_arrow", 80));
    public static final Cryonic CRYONIC_ARROW = WeaponRegistry.registerArrow(new Cryonic("cryonic_arrow", 100));
    public static final ThematicBowItem BOW = ItemRegistry.registerItem(new ThematicBowItem("bow", new class_1792.class_1793()), class_2960.method_43902("thematic", "bow"));
    public static final LassoItem LASSO = ItemRegistry.registerItem(new LassoItem(new class_1792.class_1793().method_7895(5)), class_2960.method_43902("thematic", "lasso"));
    public static final BolaItem BOLA = ItemRegistry.registerItem(new BolaItem(new class_1792.class_1793().method_7895(3)), class_2960.method_43902("thematic", "bola"));
    public static final ItemWallet WALLET = ItemRegistry.registerItem(new ItemWallet(new class_1792.class_1793()), class_2960.method_43902("thematic", "wallet"));

    /**
     * Each type is registered under thematic:<id>, with the two floats passed as width and height;
     * for example the laughing gas cloud is 6 by 3 and the footprint 0.5 by 0.05.
     */
    public static final class_1299<EntityFireBreath> FIRE_BREATH_ENTITY_TYPE = entityType("fire_breath", EntityFireBreath::new, 0.5F, 0.5F);
    public static final class_1299<EntityLaughingGas> LAUGHING_GAS_ENTITY_TYPE = entityType("laughing_gas", EntityLaughingGas::new, 6.0F, 3.0F);
    public static final class_1299<ThematicArrowEntity> ARROW_ENTITY_TYPE = entityType("arrow", ThematicArrowEntity::new, 0.5F, 0.5F);
    public static final class_1299<ThematicThrowableEntity> THROWABLE_ENTITY_TYPE = entityType("throwable", ThematicThrowableEntity::new, 0.25F, 0.25F);
    public static final class_1299<EntityBeam> BEAM_ENTITY_TYPE = entityType("beam", EntityBeam::new, 0.25F, 0.25F);
    public static final class_1299<EntityFootprint> FOOTPRINT_ENTITY_TYPE = entityType("footprint", EntityFootprint::new, 0.5F, 0.05F);
    public static final class_1299<EntityArrowPlane> ARROW_PLANE_ENTITY_TYPE = entityType("arrow_plane", EntityArrowPlane::new, 3.0F, 1.5F);
    public static final class_1299<EntityBatmobile> BATMOBILE_ENTITY_TYPE = entityType("batmobile", EntityBatmobile::new, 3.0F, 1.5F);
    public static final class_1299<EntityBatwing> BATWING_ENTITY_TYPE = entityType("batwing", EntityBatwing::new, 4.0F, 1.5F);
    public static final class_1299<EntityCanaryBike> CANARY_BIKE_ENTITY_TYPE = entityType("canary_bike", EntityCanaryBike::new, 1.0F, 1.5F);
    public static final class_1299<EntityInvisibleJet> INVISIBLE_JET_ENTITY_TYPE = entityType("invisible_jet", EntityInvisibleJet::new, 4.0F, 2.0F);

    /**
     * Every type uses the same class_1311 constant and uses its id both as the registry path and
     * as the builder's name; the registered type is returned so the fields above can hold it.
     */
    private static <T extends class_1297> class_1299<T> entityType(String id, class_1299.class_4049<T> factory, float width, float height) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_43902("thematic", id), class_1299.class_1300.method_5903(factory, class_1311.field_17715).method_17687(width, height).method_5905(id));
    }

    // Loading Base registers everything above; the effects, blocks and particles join here
    public static void init() {
        EffectRegistry.init();
        BlockRegistry.init();
        // ParticleRegistry.init has an empty body, so this call matters only because it loads that
        // class.
        ParticleRegistry.init();
    }
}
