package bond.thematic.mod.collections.jl;

import bond.thematic.api.abilities.projectile.gadget.IceGrenade;
import bond.thematic.api.abilities.weapon.LanternRing;
import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.registries.item.WeaponRegistry;

import net.minecraft.class_1792;
import net.minecraft.class_2960;

// Justice League collection: its gadgets and channels
public class JL1 {
    // Server -> client: a block position and a particle name to show there
    public static final class_2960 PARTICLE = class_2960.method_43902("thematic", "particle");
    // Client -> server: the HUD found the utility belt empty
    public static final class_2960 CHECK_GADGET = class_2960.method_43902("thematic", "check_gadget");
    // Client -> server: a martial-arts swing hit no entity
    public static final class_2960 COMBO_HIT = class_2960.method_43902("thematic", "combo_hit");

    /**
     * These register when JL1 loads, in this order. They join WeaponRegistry's gadget list.
     */
    public static final ThematicGadget BATARANG = WeaponRegistry.registerGadget(new ThematicGadget("batarang", ThematicGadget.Type.THROWABLE, 20));
    public static final IceGrenade ICE_GRENADE = WeaponRegistry.registerGadget(new IceGrenade("ice_grenade", ThematicGadget.Type.THROWABLE, 100));
    /**
     * This is registered as a plain item, not through WeaponRegistry, so it is not in
     * getGadgets().
     */
    public static final LanternRing LANTERN_RING = ItemRegistry.registerItem(new LanternRing("lantern_ring", new class_1792.class_1793().method_7895(100), ""), class_2960.method_43902("thematic", "lantern_ring"));

    /**
     * Calling this only loads the class, so the fields above register.
     */
    public static void init() {
    }
}
