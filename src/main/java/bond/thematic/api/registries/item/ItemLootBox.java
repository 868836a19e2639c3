/*
 * A consumable item that, when used on the server, gives the player one comic cover picked at
 * random from ComicCovers and uses up one box.
 */
package bond.thematic.api.registries.item;

import bond.thematic.mod.block.ComicCovers;
import bond.thematic.mod.block.decoration.ComicCover;

import java.util.List;
import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class ItemLootBox extends class_1792 {
    private final Random random = new Random();

    public ItemLootBox() {
        super(new class_1792.class_1793());
    }

    // Opening a loot box gives one random comic cover
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // field_9236 marks the client side, where the stack is returned untouched; only the server
        // rolls and hands out the cover.
        if (!world.field_9236) {
            List<ComicCover> covers = ComicCovers.comicCovers();
            // nextInt(size) picks an index from 0 to size - 1; an empty cover list makes nextInt
            // throw IllegalArgumentException.
            user.method_7270(new class_1799(covers.get(random.nextInt(covers.size()))));
            // One box is used per use, after the cover has been given.
            stack.method_7934(1);
        }
        return class_1271.method_22427(stack);
    }
}
