/*
 * Checks end to end that an ability key packet reaches the worn suit's ability on the server and
 * that the ability's cooldown then counts down once per server tick.
 */
package bond.thematic;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class StartTest {
    @Test
    void keyPressReachesTheAbilityThroughTheMergedPlayerTick() {
        TestGame game = new TestGame();
        class_3222 player = game.join("Oliver", "green_arrow");
        // Two ticks pass after joining before any key is sent, the same warm-up the ability tests
        // use.
        game.tick(2);
        game.key(player, true, "fake_out");
        assertTrue(ThematicAbility.isActive(TestGame.armor(player), "fake_out"));
        // The cooldown is read right after the press and compared one tick later, so the test
        // holds whatever its starting value is.
        int cooldown = ThematicAbility.getCooldown(TestGame.armor(player), "fake_out");
        game.tick(1);
        assertEquals(cooldown - 1, ThematicAbility.getCooldown(TestGame.armor(player), "fake_out"));
    }
}
