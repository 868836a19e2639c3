/*
 * Pairs an input stack with the stack a suit gives back, and reads or writes both as JSON objects
 * holding an item id and an optional count. SuitRecipeList finds recipes by the return item's id.
 * Equality compares the item and count of both stacks, while the hash uses the two items alone.
 */
package bond.thematic.api.registries.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Objects;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

// Trading the input stack for the suit's return item
public class SuitRecipe {
    /**
     * Each stack is written as its item's registry id plus its count; a missing count reads as 1,
     * so {"item": id} yields a one-item stack of that item.
     */
    private static final Codec<class_1799> STACK_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("item").forGetter((class_1799 stack) -> class_7923.field_41178.method_10221(stack.method_7909()).toString()),
            Codec.INT.optionalFieldOf("count", 1).forGetter(class_1799::method_7947)
    ).apply(instance, (item, count) -> new class_1799(class_7923.field_41178.method_10223(class_2960.method_12829(item)), count)));
    public static final Codec<SuitRecipe> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            STACK_CODEC.fieldOf("input").forGetter((SuitRecipe recipe) -> recipe.input),
            STACK_CODEC.fieldOf("result").forGetter((SuitRecipe recipe) -> recipe.returnItem)
    ).apply(instance, SuitRecipe::new));

    private final class_1799 input;
    private final class_1799 returnItem;

    public SuitRecipe(class_1799 input, class_1799 returnItem) {
        this.input = input;
        this.returnItem = returnItem;
    }

    public class_1799 getReturnItem() {
        return returnItem;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SuitRecipe other && sameStack(input, other.input) && sameStack(returnItem, other.returnItem);
    }

    @Override
    public int hashCode() {
        // Counts are left out so that recipes equal under sameStack always hash alike; recipes
        // differing only in counts share a hash but still compare unequal.
        return Objects.hash(input.method_7909(), returnItem.method_7909());
    }

    private static boolean sameStack(class_1799 first, class_1799 second) {
        return first.method_7909() == second.method_7909() && first.method_7947() == second.method_7947();
    }
}
