package bond.thematic.api.abilities.weapon;

import net.minecraft.class_1792;

// Worn on the head, a lasso stuns the wearer (PlayerEntityMixin, ServerHandler)
public class LassoItem extends class_1792 {
    /**
     * A plain item; the stun lives in the handlers named above.
     */
    public LassoItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
