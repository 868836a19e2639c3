// Stand-in for Minecraft's ItemStack: only what Thematic calls.
package net.minecraft;

import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import org.jetbrains.annotations.Nullable;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);

    private final class_1792 field_8038;
    private int field_8031;
    @Nullable
    private class_2487 field_8040;
    @Nullable
    private class_1297 holder;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.field_8038 = item.method_8389();
        this.field_8031 = count;
    }

    public static class_1799 method_7915(class_2487 nbt) {
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(class_2960.method_12829(nbt.method_10558("id"))), nbt.method_10550("Count"));
        if (nbt.method_10545("tag")) {
            stack.field_8040 = nbt.method_10562("tag");
        }
        return stack;
    }

    public class_2487 method_7953(class_2487 nbt) {
        nbt.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(field_8038)));
        nbt.method_10569("Count", field_8031);
        if (field_8040 != null) {
            nbt.method_10566("tag", field_8040.method_10553());
        }
        return nbt;
    }

    public boolean method_7960() {
        return field_8038 == class_1802.field_8162 || field_8031 <= 0;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : field_8038;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public int method_7947() {
        return method_7960() ? 0 : field_8031;
    }

    public void method_7939(int count) {
        this.field_8031 = count;
    }

    public void method_7934(int amount) {
        method_7939(field_8031 - amount);
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(field_8038, field_8031);
        if (field_8040 != null) {
            copy.field_8040 = field_8040.method_10553();
        }
        return copy;
    }

    @Nullable
    public class_2487 method_7969() {
        return field_8040;
    }

    public class_2487 method_7948() {
        if (field_8040 == null) {
            field_8040 = new class_2487();
        }
        return field_8040;
    }

    public void method_7980(@Nullable class_2487 nbt) {
        this.field_8040 = nbt;
    }

    public boolean method_7985() {
        return !method_7960() && field_8040 != null && !field_8040.method_10541().isEmpty();
    }

    public int method_7936() {
        return method_7909().method_7841();
    }

    public boolean method_7963() {
        return method_7936() > 0 && (field_8040 == null || !field_8040.method_10577("Unbreakable"));
    }

    public int method_7919() {
        return field_8040 == null ? 0 : field_8040.method_10550("Damage");
    }

    public void method_7974(int damage) {
        method_7948().method_10569("Damage", Math.max(0, damage));
    }

    public boolean method_7986() {
        return method_7963() && method_7919() > 0;
    }

    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
        if (!method_7963()) {
            return;
        }
        method_7974(method_7919() + amount);
        if (method_7919() >= method_7936()) {
            breakCallback.accept(entity);
            method_7934(1);
            method_7974(0);
        }
    }

    public void method_7979(class_1309 target, class_1657 attacker) {
        method_7909().method_7873(this, target, attacker);
    }

    public class_2499 method_7921() {
        return field_8040 != null ? field_8040.method_10554("Enchantments", class_2520.COMPOUND_TYPE) : new class_2499();
    }

    public boolean method_7942() {
        return !method_7921().isEmpty();
    }

    public void method_7978(class_1887 enchantment, int level) {
        class_2487 nbt = method_7948();
        if (!nbt.method_10545("Enchantments")) {
            nbt.method_10566("Enchantments", new class_2499());
        }
        class_2487 entry = new class_2487();
        entry.method_10582("id", String.valueOf(class_7923.field_41176.method_10221(enchantment)));
        entry.method_10569("lvl", level);
        nbt.method_10554("Enchantments", class_2520.COMPOUND_TYPE).add(entry);
    }

    public boolean method_7938() {
        return field_8040 != null && field_8040.method_10562("display").method_10545("Name");
    }

    public class_2561 method_7964() {
        if (method_7938()) {
            return class_2561.method_43470(field_8040.method_10562("display").method_10558("Name"));
        }
        return method_7909().method_7864(this);
    }

    public class_1814 method_7932() {
        return method_7909().method_7862(this);
    }

    public Multimap<class_1320, class_1322> method_7926(class_1304 slot) {
        return method_7909().method_7844(slot);
    }

    @Nullable
    public class_1297 method_27319() {
        return method_7960() ? null : holder;
    }

    public void method_27320(@Nullable class_1297 holder) {
        this.holder = holder;
    }

    public List<class_2561> method_7950(@Nullable class_1657 player, class_1836 context) {
        List<class_2561> list = new ArrayList<>();
        class_5250 name = class_2561.method_43473().method_10852(method_7964()).method_27692(method_7932().field_8908);
        if (method_7938()) {
            name.method_27692(class_124.field_1056);
        }
        list.add(name);
        method_7909().method_7851(this, player == null ? null : player.method_37908(), list, context);
        if (context.method_8035()) {
            list.add(class_2561.method_43470(String.valueOf(class_7923.field_41178.method_10221(method_7909()))).method_27692(class_124.field_1063));
        }
        return list;
    }

    public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) {
        return method_7909().method_7836(world, user, hand);
    }

    public class_1269 method_7981(class_1838 context) {
        return method_7909().method_7884(context);
    }

    public void method_7917(class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!method_7960()) {
            method_7909().method_7888(this, world, entity, slot, selected);
        }
    }
}
