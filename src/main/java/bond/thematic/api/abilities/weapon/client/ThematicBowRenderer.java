package bond.thematic.api.abilities.weapon.client;

import net.minecraft.class_2960;
import net.minecraft.class_756;

// Item renderer of a bow's model; rendering itself is outside this code
public class ThematicBowRenderer extends class_756 {
    /**
     * The superclass's no-argument constructor runs implicitly here.
     */
    public ThematicBowRenderer(class_2960 model) {
    }
}
