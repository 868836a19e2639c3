/*
 * Tests armor suit items: the NBT a suit gets on its first server inventory tick and the attribute
 * packets that carry it, durability, and server and client tooltips. It also covers equippables
 * tied to the suit, shiny variants, comic covers with their loot box, and a client tick that does
 * none of this. Tooltips are read through the item stack with a player and a context. NBT values
 * are pulled from the compound's string form by a regex. Packets come from the shared
 * ServerPlayNetworking.SENT list, filtered to the ATTRIBUTE channel.
 */
package bond.thematic.items;

import bond.thematic.TestGame;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Base;
import bond.thematic.mod.Constants;
import bond.thematic.mod.block.ComicCovers;
import bond.thematic.mod.block.decoration.ComicCover;
import com.mojang.authlib.GameProfile;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking.SentPacket;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.jupiter.api.Assertions.*;

class ArmorItemsTest {
    static final class_1268 HAND = class_1268.field_5808;

    static List<class_2561> tooltip(class_1799 stack, class_1657 player, class_1836 context) {
        return stack.method_7950(player, context);
    }

    static List<String> lines(class_1799 stack, class_1657 player) {
        return tooltip(stack, player, class_1836.field_41070).stream().map(class_2561::getString).toList();
    }

    /**
     * Finds the first occurrence of the key after an opening brace or a comma and returns its raw
     * text up to the next comma or closing brace, or null when the key is absent. A value that
     * holds a comma or a nested compound comes back cut short.
     */
    static String tag(class_2487 nbt, String key) {
        Matcher m = Pattern.compile("[{,]" + key + ":([^,}]*)").matcher(nbt.method_10714());
        return m.find() ? m.group(1) : null;
    }

    static List<SentPacket> attributePackets() {
        return ServerPlayNetworking.SENT.stream().filter(p -> p.channel().equals(Constants.ATTRIBUTE)).toList();
    }

    static class_1657 clientPlayer(TestGame game) {
        // Builds a player in a world created with true, which these tests use as the client side;
        // the empty braces create an anonymous subclass.
        return new class_1657(new class_1937(true, game.world.method_27983()), new GameProfile(UUID.randomUUID(), "Oliver")) {};
    }

    @Test
    void firstInventoryTickGivesTheSuitItsNbtAndSendsIt() {
        TestGame game = new TestGame();
        class_3222 oliver = game.join("Oliver", "green_arrow");
        class_3222 dinah = game.join("Dinah", null);
        game.tick(1);
        class_2487 nbt = TestGame.armor(oliver).method_7969();
        String armorUuid = tag(nbt, "ArmorUUID");
        assertNotNull(armorUuid);
        assertEquals(oliver.method_5667().toString(), tag(nbt, "PlayerUUID"));
        assertEquals(String.valueOf(game.world.method_8510()), tag(nbt, "Time"));
        assertNotNull(tag(nbt, "AzureLibID"));
        List<SentPacket> sent = attributePackets();
        assertEquals(List.of(oliver, dinah), sent.stream().map(SentPacket::player).toList());
        class_1799 synced = sent.get(1).buf().method_10819();
        assertSame(TestGame.armorOf(oliver), synced.method_7909());
        assertEquals(armorUuid, tag(synced.method_7969(), "ArmorUUID"));

        game.tick(3);
        assertEquals(2, attributePackets().size());
        assertEquals(armorUuid, tag(nbt, "ArmorUUID"));
        assertEquals("1", tag(nbt, "Time"));
    }

    @Test
    void suitDurabilityIsTierTimesHundred() {
        TestGame game = new TestGame();
        class_3222 oliver = game.join("Oliver", "green_arrow");
        class_1799 suit = TestGame.armor(oliver);
        assertEquals(200, suit.method_7936());
    }

    @Test
    void serverTooltipShowsTheSuitThenItsNbt() {
        TestGame game = new TestGame();
        class_3222 oliver = game.join("Oliver", "green_arrow");
        ThematicArmor armor = TestGame.armorOf(oliver);
        List<String> expected = new ArrayList<>(List.of("item.thematic.green_arrow", "collection.thematic.jl", "§7Tier: §f2"));
        armor.getAbilities().forEach(ability -> expected.add(ability.getId()));
        assertEquals(expected, lines(new class_1799(armor), oliver));

        class_3222 bruce = game.join("Bruce", "batman");
        game.tick(1);
        game.key(oliver, true, "flight");
        game.key(bruce, true, "invisibility");
        List<class_2561> cloak = tooltip(TestGame.armor(bruce), bruce, class_1836.field_41071);
        assertEquals(class_124.field_1080, cloak.stream().filter(line -> line.getString().equals("shadow_cloak.active Lv. 1")).findFirst().orElseThrow().method_10866().method_10973());
        class_1799 suit = TestGame.armor(oliver);
        List<class_2561> tooltip = tooltip(suit, oliver, class_1836.field_41071);
        List<String> lines = tooltip.stream().map(class_2561::getString).toList();
        assertEquals(class_124.field_1068, tooltip.get(0).method_10866().method_10973());
        assertEquals(class_124.field_1080, tooltip.get(lines.indexOf("flight.active Lv. 1")).method_10866().method_10973());
        assertEquals(class_124.field_1063, tooltip.get(lines.indexOf("quiver Lv. 7")).method_10866().method_10973());
        assertTrue(lines.containsAll(List.of("§7Abilities: ", "§7Stats: ", "§7stat.thematic.speed: §73§8 » §a5", "§7stat.thematic.defense: §76")));
        // The rarity line sits third from the end, in bold, after a two-character formatting
        // prefix. Its word is picked by the 1–5 "IV" tag, with 1 giving COMMON. The last two lines
        // are the item id and the NBT tag count appended by the advanced context.
        class_2561 rarity = tooltip.get(lines.size() - 3);
        assertEquals(List.of("COMMON", "UNCOMMON", "RARE", "EPIC", "LEGENDARY").get(suit.method_7969().method_10550("IV") - 1), rarity.getString().substring(2));
        assertTrue(rarity.method_10866().method_10984());
        assertEquals(List.of("thematic:green_arrow", "item.nbt_tags[" + suit.method_7969().method_10541().size() + "]"), lines.subList(lines.size() - 2, lines.size()));
    }

    @Test
    void clientTooltipShowsAbilitiesWithShiftAndStatsWithControl() {
        TestGame game = new TestGame();
        game.join("Oliver", "green_arrow");
        game.tick(1);
        class_1799 suit = attributePackets().get(0).buf().method_10819();
        class_310 mc = class_310.method_1551();
        class_1657 client = mc.field_1724 = clientPlayer(game);
        long window = mc.method_22683().method_4490();
        try {
            List<String> plain = lines(suit, client);
            assertTrue(plain.containsAll(List.of("§7Tier: §f2", "§7Abilities: §8<Left Shift>", "§7Stats: §8<Left Ctrl>")));
            assertFalse(plain.contains("quiver Lv. 7"));
            class_3675.setKeyPressed(window, 340, true);
            List<String> shift = lines(suit, client);
            assertTrue(shift.containsAll(List.of("§7Abilities: ", "quiver Lv. 7", "§7Stats: §8<Left Ctrl>")));
            class_3675.setKeyPressed(window, 340, false);
            class_3675.setKeyPressed(window, 341, true);
            List<String> control = lines(suit, client);
            assertTrue(control.containsAll(List.of("§7Abilities: §8<Left Shift>", "§7Stats: ", "§7stat.thematic.defense: §76")));

            // A work-in-progress armor puts a blank line and a warning right after its collection
            // and ends with the hold-shift hint.
            List<String> wip = lines(new class_1799(ThematicHelper.getArmor(class_2960.method_43902("thematic", "booster_gold"))), client);
            assertEquals(List.of("item.thematic.booster_gold", "collection.thematic.jl", " ", "§cThis armor is a work in progress!"), wip.subList(0, 4));
            assertEquals("§7Hold <Left Shift> For Abilities", wip.get(wip.size() - 1));
        } finally {
            mc.field_1724 = null;
            class_3675.setKeyPressed(window, 340, false);
            class_3675.setKeyPressed(window, 341, false);
        }
    }

    @Test
    void equippablesStayOnlyWithTheirEquippedSuit() {
        TestGame game = new TestGame();
        class_3222 oliver = game.join("Oliver", "green_arrow");
        class_3222 dinah = game.join("Dinah", null);
        game.tick(1);
        game.key(oliver, true, "equip_bow");
        game.tick(1);
        class_1799 bow = oliver.method_6047();
        assertSame(Base.BOW, bow.method_7909());

        class_1542 dropped = oliver.method_7328(bow, false);
        dropped.method_6983().method_7948();
        assertTrue(dropped.method_31481());

        dinah.method_6122(HAND, new class_1799(Base.BOW));
        dinah.method_6047().method_7913(game.world, dinah, HAND);
        assertTrue(dinah.method_6047().method_7960());
        dinah.method_6122(HAND, new class_1799(Base.BOW));
        dinah.method_6047().method_7981(new class_1838(dinah, HAND, new class_3965(class_243.field_1353, class_2350.field_11036, new class_2338(0, -1, 0), false)));
        assertTrue(dinah.method_6047().method_7960());

        oliver.method_5673(class_1304.field_6174, class_1799.field_8037);
        game.tick(1);
        assertTrue(oliver.method_6047().method_7960());
    }

    @Test
    void shinySuitsTakeTheShinyTexture() {
        TestGame game = new TestGame();
        class_3222 oliver = game.join("Oliver", "green_arrow");
        ThematicArmor armor = TestGame.armorOf(oliver);
        class_1799 shiny = null, plain = null;
        for (int tick = 0; tick < 300 && shiny == null; tick++) {
            for (int slot = 0; slot < 36; slot++) oliver.method_31548().method_5447(slot, new class_1799(armor));
            game.tick(1);
            for (int slot = 0; slot < 36; slot++) {
                class_1799 stack = oliver.method_31548().method_5438(slot);
                if (armor.isShiny(stack)) shiny = stack; else plain = stack;
            }
        }
        assertEquals("thematic:textures/armor/green_arrow_shiny.png", ThematicHelper.getTextureLocation(armor, shiny).toString());
        assertEquals("thematic:textures/armor/green_arrow.png", ThematicHelper.getTextureLocation(armor, plain).toString());
        assertEquals("item.thematic.shiny", lines(shiny, oliver).get(1));
        assertNotEquals("item.thematic.shiny", lines(plain, oliver).get(1));
    }

    @Test
    void comicCoversAreListedAndTheLootBoxGivesOne() throws IllegalAccessException {
        TestGame game = new TestGame();
        Set<Object> declared = new HashSet<>();
        for (Field field : ComicCovers.class.getFields()) if (field.getType() == ComicCover.class) declared.add(field.get(null));
        assertEquals(declared, new HashSet<>(ComicCovers.comicCovers()));
        assertEquals(74, ComicCovers.comicCovers().size());
        assertEquals("thematic:cover_spawn", class_7923.field_41178.method_10221(ComicCovers.COVER_SPAWN).toString());
        assertSame(ComicCovers.LOOT_BOX, class_7923.field_41178.method_10223(class_2960.method_43902("thematic", "lootbox")));

        class_3222 reader = game.join("Reader", null);
        reader.method_6122(HAND, new class_1799(ComicCovers.LOOT_BOX));
        reader.method_6047().method_7913(game.world, reader, HAND);
        assertTrue(reader.method_6047().method_7960());
        assertTrue(ComicCovers.comicCovers().contains(reader.method_31548().method_5438(1).method_7909()));
    }

    @Test
    void serverTooltipNamesTheMainSuitOfAnAltMarksStartersAndHidesInvisibleAbilities() {
        TestGame game = new TestGame();
        class_3222 oliver = game.join("Oliver", null);
        List<String> alt = lines(new class_1799(ArmorRegistry.getAlt("green_arrow/classic")), oliver);
        assertEquals(List.of("item.thematic.green_arrow_classic", "item.thematic.green_arrow", "§7Tier: §f3"), alt.subList(0, 3));
        ThematicArmor boosterGold = ThematicHelper.getArmor(class_2960.method_43902("thematic", "booster_gold"));
        assertEquals("flight", boosterGold.getAbilities().get(0).getId());
        assertEquals(List.of("item.thematic.booster_gold", "collection.thematic.jl", "§6STARTER"), lines(new class_1799(boosterGold), oliver));
    }

    @Test
    void aClientTickGivesNoArmorNbt() {
        TestGame game = new TestGame();
        class_1657 client = clientPlayer(game);
        class_1799 suit = new class_1799(ThematicHelper.getArmor(class_2960.method_43902("thematic", "green_arrow")));
        client.method_5673(class_1304.field_6174, suit);
        client.method_6007();
        assertNull(suit.method_7969());
        assertTrue(attributePackets().isEmpty());
    }
}
