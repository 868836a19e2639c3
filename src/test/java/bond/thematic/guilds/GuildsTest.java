/*
 * Tests guild rules built on Leukocyte protection authorities, LuckPerms meta and vanilla
 * scoreboard teams. It covers fire breath and lectern use against build rights, authority
 * exclusions for team members, claim limits and chunk ownership, timed invites and team chat.
 * JUnit builds a new instance for each test, so each test gets a fresh TestGame and scoreboard
 * from the fields. Tests set up their world through the helpers, which register a box authority,
 * place a suited player at an x position and drive the fire breath key.
 */
package bond.thematic.guilds;

import bond.thematic.TestGame;
import me.lucko.luckperms.common.api.LuckPermsApiProvider;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import xyz.nucleoid.leukocyte.Leukocyte;
import xyz.nucleoid.leukocyte.authority.Authority;
import xyz.nucleoid.leukocyte.authority.AuthorityShapes;
import xyz.nucleoid.leukocyte.rule.ProtectionRule;
import xyz.nucleoid.leukocyte.rule.ProtectionRuleMap;
import xyz.nucleoid.leukocyte.rule.RuleResult;
import xyz.nucleoid.stimuli.filter.EventFilter;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class GuildsTest {
    /**
     * One test tells the loader that leukocyte is loaded; the value read here is put back after
     * every test so the flag does not leak into the next one.
     */
    private final boolean hadLeukocyte = FabricLoader.getInstance().isModLoaded("leukocyte");
    private final TestGame game = new TestGame();
    private final class_269 board = game.server.method_3845();

    @AfterEach
    void restoreLoader() {
        FabricLoader.getInstance().setModLoaded("leukocyte", hadLeukocyte);
    }

    /**
     * Registers an authority whose BREAK rule gives the result inside a box from (x0, 0, 0) to
     * (x1, 5, 5) in the test world. Because players stand at y 0 and z 0, x0 and x1 alone decide
     * which of them fall inside.
     */
    private Authority authority(String key, RuleResult result, int x0, int x1) {
        Authority authority = Authority.create(key).withRule(ProtectionRule.BREAK, result)
                .addShape(key, EventFilter.box(game.world.method_27983(), new class_2338(x0, 0, 0), new class_2338(x1, 5, 5)));
        Leukocyte.get(game.server).addAuthority(authority);
        return authority;
    }

    private class_3222 join(String name, double x, class_268 team) {
        class_3222 player = game.join(name, "green_arrow");
        player.method_23327(x, 0, 0);
        if (team != null) board.method_1172(name, team);
        return player;
    }

    /**
     * Places a block in front of each player at (x, 1, 3) before pressing the key. It then holds
     * fire breath for 10 ticks for all players together, releases it and waits 20 ticks before
     * burning is checked.
     */
    private void breathFire(class_3222... players) {
        for (class_3222 player : players) {
            game.world.method_8501(new class_2338((int) player.method_23317(), 1, 3), class_2246.field_10161.method_9564());
            game.key(player, true, "fire_breath");
        }
        game.tick(10);
        for (class_3222 player : players) game.key(player, false, "fire_breath");
        game.tick(20);
    }

    /**
     * Checks for fire at the block at z 2, between the player at z 0 and the placed block at z 3.
     */
    private boolean burning(int x) {
        return game.world.method_8320(new class_2338(x, 1, 2)).method_27852(class_2246.field_10036);
    }

    @Test
    void fireBreathLightsBlocksOnlyWhereThePlayerMayGrief() {
        authority("spawn", RuleResult.DENY, 0, 4);
        class_3222 builder = join("Builder", 0, null), visitor = join("Visitor", 20, null);
        visitor.method_31549().field_7476 = false;
        breathFire(builder, visitor);
        assertTrue(burning(0));
        assertFalse(burning(20));

        FabricLoader.getInstance().setModLoaded("leukocyte", true);
        class_3222 inside = join("Inside", 2, null), outside = join("Outside", 10, null);
        breathFire(inside, outside);
        assertFalse(burning(2));
        assertEquals("commands.teamcmd.no_interact", inside.receivedMessages.get(0).getString());
        assertTrue(burning(10));
        assertEquals(List.of(), outside.receivedMessages);
        assertEquals(List.of(), visitor.receivedMessages);
    }

    @Test
    void buildingIsDeniedByAuthoritiesCoveringThePlayerOrThePosition() {
        authority("spawn", RuleResult.DENY, 0, 4);
        authority("market", RuleResult.ALLOW, 10, 14);
        class_3222 player = join("Barry", 0, null), trader = join("Trader", 10, null);
        assertFalse(GuildUtil.canBuild(player, new class_2338(0, 1, 3)));
        assertFalse(GuildUtil.canBuild(player, new class_2338(30, 1, 3)));
        assertFalse(GuildUtil.canBuild(trader, new class_2338(2, 1, 3)));
        assertTrue(GuildUtil.canBuild(trader, new class_2338(12, 1, 3)));
        trader.method_31549().field_7476 = false;
        assertFalse(GuildUtil.canBuild(trader, new class_2338(12, 1, 3)));
    }

    @Test
    void lecternUseFailsAndItsScreenStaysClosedWhereThePlayerMayNotGrief() {
        class_3715 lectern = (class_3715) class_2246.field_16330;
        class_2338 pos = new class_2338(0, 1, 3);
        class_2680 state = lectern.method_9564().method_11657(class_3715.field_17366, true);
        game.world.method_8501(pos, state);
        class_3965 hit = new class_3965(new class_243(0.5, 1.5, 3), class_2350.field_11043, pos, false);
        class_3222 reader = join("Reader", 0, null), visitor = join("Visitor", 0, null);
        visitor.method_31549().field_7476 = false;
        int opened = lectern.openedScreens.size();

        assertEquals(class_1269.field_5814, lectern.method_9534(state, game.world, pos, visitor, class_1268.field_5808, hit));
        assertEquals(opened, lectern.openedScreens.size());

        assertEquals(class_1269.field_5812, lectern.method_9534(state, game.world, pos, reader, class_1268.field_5808, hit));
        assertEquals(pos, lectern.openedScreens.get(opened));
    }

    @Test
    void exclusionsLetTeamMembersBuildUnderAnAuthority() {
        Authority spawn = authority("spawn", RuleResult.DENY, 0, 4);
        class_268 team = board.method_1171("Justice");
        class_3222 barry = join("Barry", 0, team), hal = join("Hal", 1, team);
        class_2338 pos = new class_2338(0, 1, 3);
        board.method_1172("Bruce", team);
        GuildUtil.checkExclusions(game.server, team, spawn);
        assertTrue(GuildUtil.canBuild(barry, pos) && GuildUtil.canBuild(hal, pos));
        GuildUtil.removeExclusion(barry, spawn);
        assertFalse(GuildUtil.canBuild(barry, pos));
        GuildUtil.addExclusion(barry, spawn);
        assertTrue(GuildUtil.canBuild(barry, pos));

        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            GuildUtil.checkExclusions(game.server, team, new Authority("wild", 0, new AuthorityShapes(), new ProtectionRuleMap(), null));
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Exclusions null for authority: wild"), log.toString());
    }

    @Test
    void claimsCountMembersAndChunksKnowTheirGuildOwner() {
        class_268 justice = board.method_1171("Justice");
        class_3222 barry = join("Barry", 0, justice), hal = join("Hal", 0, justice);
        join("Clark", 0, justice);
        assertEquals(4 + 3 * 2 - 2, GuildUtil.getClaimMax(justice));

        Leukocyte.get(game.server).addAuthority(Authority.create("Justice").addShape("8_8", source -> false));
        Leukocyte.get(game.server).addAuthority(Authority.create("Legion").addShape("24_8", source -> false));
        LuckPermsApiProvider.setMeta(barry.method_5667(), "guild-owner", "Justice");
        assertEquals(2, GuildUtil.checkChunkOwnership(barry));
        assertEquals(1, GuildUtil.checkChunkOwnership(hal));
        barry.method_23327(20, 0, 0);
        assertEquals(1, GuildUtil.checkChunkOwnership(barry));
        barry.method_23327(40, 0, 0);
        assertEquals(-1, GuildUtil.checkChunkOwnership(barry));
    }

    @Test
    void invitesExpireAfter120SecondsOfServerTicks() {
        board.method_1171("Justice").method_1141(class_124.field_1061);
        class_3222 barry = join("Barry", 0, null);
        GuildUtil.addInvite(barry, "Justice");
        GuildUtil.resetInvite(barry);
        assertNull(GuildUtil.getInvitedTeam(barry));

        GuildUtil.addInvite(barry, "Justice");
        game.tick(120 * 20);
        assertEquals("Justice", GuildUtil.getInvitedTeam(barry));
        assertEquals(List.of(), barry.receivedMessages);
        game.tick(1);
        assertNull(GuildUtil.getInvitedTeam(barry));
        assertEquals("commands.teamcmd.invite_expired[Justice]", barry.receivedMessages.get(0).getString());
    }

    @Test
    void guildChatGoesToTeammatesInTheTeamColour() {
        class_268 justice = board.method_1171("Justice");
        justice.method_1141(class_124.field_1061);
        class_3222 barry = join("Barry", 0, justice), hal = join("Hal", 0, justice), lex = join("Lex", 0, board.method_1171("Legion"));

        class_5250 text = GuildUtil.getGuildChatFormat(barry, "hi");
        GuildUtil.sendToTeammates(barry, text);
        assertEquals(List.of(text), hal.receivedMessages);
        assertEquals(List.of(), barry.receivedMessages);
        assertEquals(List.of(), lex.receivedMessages);

        assertEquals("Barry » hi", text.getString());
        assertEquals(class_124.field_1061, text.method_10866().method_10973());

        assertEquals("Justice", GuildUtil.getGuildName(hal));
        board.method_1172("Bruce", justice);
        assertEquals(List.of("Barry", "Hal"), GuildUtil.getPlayers(game.server, justice).stream().map(p -> p.getName()).sorted().toList());
    }
}
