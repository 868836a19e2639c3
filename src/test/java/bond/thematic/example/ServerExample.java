package bond.thematic.example;

import bond.thematic.TestGame;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

// The host's part: the stand-in loader has started the mod (TestGame), a dedicated server runs, a player joins in
// Green Arrow's suit, a mob stands in front of them, the player holds the fire breath key for a second.
public class ServerExample {
    public static void main(String[] args) {
        TestGame game = new TestGame();
        class_3222 player = game.join("Oliver", "green_arrow");
        class_1588 mob = game.mob(0, 0, 2);
        // Two ticks let the first inventory tick stamp the suit's NBT before anything is measured.
        game.tick(2);
        System.out.println("Before: mob health " + mob.method_6032() + ", on fire " + mob.method_5809());

        // Twenty ticks is one second of holding. The single tick after release lets the release be
        // processed before the cooldown is read.
        game.key(player, true, "fire_breath");
        game.tick(20);
        game.key(player, false, "fire_breath");
        game.tick(1);

        class_1799 armor = TestGame.armor(player);
        System.out.println("After holding fire_breath for 20 ticks:");
        System.out.println("  mob health " + mob.method_6032() + ", on fire " + mob.method_5809() + ", effects " + mob.method_6026());
        System.out.println("  fire_breath cooldown in the armor's NBT: " + ThematicAbility.getCooldown(armor, "fire_breath"));
        System.out.println("  armor NBT: " + armor.method_7969().method_10714());
        // Prints each channel once, with the number of packets sent on it.
        ServerPlayNetworking.SENT.stream().map(packet -> packet.channel()).distinct()
                .forEach(channel -> System.out.println("  packets on " + channel + ": " + ServerPlayNetworking.SENT.stream().filter(p -> p.channel().equals(channel)).count()));
    }
}
