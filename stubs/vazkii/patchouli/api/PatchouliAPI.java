// Stand-in for Patchouli's PatchouliAPI: getBookStack gives a guide-book stack naming the book in its NBT.
package vazkii.patchouli.api;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public final class PatchouliAPI {
    public static final class_1792 GUIDE_BOOK = new class_1792(new class_1792.class_1793().method_7889(1)) {
    };
    private static final IPatchouliAPI INSTANCE = bookId -> {
        class_1799 stack = new class_1799(GUIDE_BOOK);
        stack.method_7948().method_10582("patchouli:book", bookId.toString());
        return stack;
    };

    public static IPatchouliAPI get() {
        return INSTANCE;
    }

    public interface IPatchouliAPI {
        class_1799 getBookStack(class_2960 bookId);
    }
}
