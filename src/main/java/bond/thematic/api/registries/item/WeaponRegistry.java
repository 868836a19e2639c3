package bond.thematic.api.registries.item;

import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.armors.gadget.ThematicGadget;

import java.util.ArrayList;
import java.util.List;

// Arrows and gadgets register their own item when built; this keeps the list the bow, quiver and belt look them up in
public class WeaponRegistry {
    private static final List<ThematicArrow> ARROWS = new ArrayList<>();
    private static final List<ThematicGadget> GADGETS = new ArrayList<>();

    /**
     * Adds in call order and returns the same object, so it can wrap a static field initializer.
     * Duplicates are kept.
     */
    public static <T extends ThematicArrow> T registerArrow(T arrow) {
        ARROWS.add(arrow);
        return arrow;
    }

    public static <T extends ThematicGadget> T registerGadget(T gadget) {
        GADGETS.add(gadget);
        return gadget;
    }

    /**
     * This is the live list, not a copy, so callers see any later registrations.
     */
    public static List<ThematicArrow> getArrows() {
        return ARROWS;
    }

    public static List<ThematicGadget> getGadgets() {
        return GADGETS;
    }
}
