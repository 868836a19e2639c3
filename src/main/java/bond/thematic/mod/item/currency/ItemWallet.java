/*
 * An item whose balance lives under the "balance" integer tag of the stack's NBT; a withdrawal
 * takes at most the current balance, stores what is left and tells the player the amount actually
 * taken.
 */
package bond.thematic.mod.item.currency;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

// The wallet keeps its balance in the stack's NBT
public class ItemWallet extends class_1792 {
    public ItemWallet(class_1792.class_1793 settings) {
        super(settings.method_7889(1));
    }

    public int getBalance(class_1799 stack) {
        return stack.method_7948().method_10550("balance");
    }

    public void withdrawalBalance(class_1657 player, class_1799 stack, int amount) {
        // The amount is capped at the balance: with a balance of 30 and a request of 50, 30 is
        // withdrawn, 0 is stored and the message reports 30.
        int withdrawn = Math.min(amount, getBalance(stack));
        stack.method_7948().method_10569("balance", getBalance(stack) - withdrawn);
        player.method_7353(class_2561.method_43469("wallet.withdrawal", withdrawn), false);
    }
}
