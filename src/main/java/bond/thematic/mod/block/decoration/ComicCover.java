package bond.thematic.mod.block.decoration;

import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.mod.block.ComicCovers;

import net.minecraft.class_1792;
import net.minecraft.class_2960;

// A collectible comic cover (found in loot boxes); each one registers its item and joins the ComicCovers list
public class ComicCover extends class_1792 {
    public ComicCover(String id) {
        super(new class_1792.class_1793().method_7889(1));
        // Because registration happens in the constructor, each cover must be built during mod
        // initialization, and only once per id.
        ItemRegistry.registerItem(this, class_2960.method_43902("thematic", id));
        ComicCovers.addCover(this);
    }
}
