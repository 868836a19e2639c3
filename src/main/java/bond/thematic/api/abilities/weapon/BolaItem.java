package bond.thematic.api.abilities.weapon;

import net.minecraft.class_1792;

// Worn on the head, a bola stuns and roots the wearer (PlayerEntityMixin, ServerHandler)
public class BolaItem extends class_1792 {
    /**
     * A plain item; the stun and root live in the handlers named above.
     */
    public BolaItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
