/*
 * A list of suit recipes that can also be searched by the registry id of a recipe's return item.
 */
package bond.thematic.api.registries.recipe;

import java.util.ArrayList;

import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class SuitRecipeList extends ArrayList<SuitRecipe> {

    // The recipe that returns the item with this id
    public SuitRecipe get(class_2960 identifier) {
        // Linear scan in list order: the first recipe whose return item has this id wins when
        // several match, and null means none does.
        for (SuitRecipe recipe : this) {
            if (class_7923.field_41178.method_10221(recipe.getReturnItem().method_7909()).equals(identifier)) {
                return recipe;
            }
        }
        return null;
    }
}
