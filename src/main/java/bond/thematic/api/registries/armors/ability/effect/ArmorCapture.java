/*
 * Remembers a player's own armor stack and health while another suit is worn, together with how
 * long the capture lasts and how long it has run. toNBT and toArmorCapture write and read the same
 * four keys, so a capture survives being saved and loaded. Time moves forward only through
 * increaseTime.
 */
package bond.thematic.api.registries.armors.ability.effect;

import net.minecraft.class_1799;
import net.minecraft.class_2487;

// A player temporarily wearing another suit: what to give back once the capture runs out
public class ArmorCapture {
    /**
     * The stack given back when the capture ends, read from and written to NBT under
     * "originalArmor".
     */
    private final class_1799 originalArmor;
    private final float originalHealth;
    private final int amount;
    /**
     * Starts at 0 for a new capture and is restored from NBT for a loaded one.
     */
    private int timeElapsed;

    public ArmorCapture(class_1799 originalArmor, float originalHealth, int amount) {
        this.originalArmor = originalArmor;
        this.originalHealth = originalHealth;
        this.amount = amount;
    }

    public static ArmorCapture toArmorCapture(class_2487 nbt) {
        // Keys must match those in toNBT; the constructor sets the first three and the elapsed
        // time is restored separately.
        ArmorCapture capture = new ArmorCapture(class_1799.method_7915(nbt.method_10562("originalArmor")), nbt.method_10583("originalHealth"), nbt.method_10550("amount"));
        capture.timeElapsed = nbt.method_10550("timeElapsed");
        return capture;
    }

    public class_2487 toNBT() {
        class_2487 nbt = new class_2487();
        // The stack is written into a new compound nested under "originalArmor".
        nbt.method_10566("originalArmor", originalArmor.method_7953(new class_2487()));
        nbt.method_10548("originalHealth", originalHealth);
        nbt.method_10569("amount", amount);
        nbt.method_10569("timeElapsed", timeElapsed);
        return nbt;
    }

    public void increaseTime() {
        // Counts up by one per call with no bound, so it keeps rising past amount; with amount
        // 200, the 200th call makes the two equal.
        timeElapsed++;
    }

    public int getTimeElapsed() {
        return timeElapsed;
    }

    // Ticks the capture lasts
    public int amount() {
        return amount;
    }

    public float originalHealth() {
        return originalHealth;
    }

    public class_1799 originalArmor() {
        return originalArmor;
    }
}
