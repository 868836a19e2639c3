/*
 * Static helpers for a server's guild play, where each guild is a scoreboard team. The helpers
 * cover a build-permission check against Leukocyte protection authorities, adding online team
 * members to or removing them from an authority's exclusions, claim limits, chunk-ownership lookup
 * and a countdown table of pending invites. Invites sit in a static map keyed by player UUID:
 * addInvite writes an entry, getInvitedTeam and resetInvite read or drop it, and tick must run
 * once per server tick so each invite counts down and is purged. Ownership comes from the
 * LuckPerms "guild-owner" meta, which both isOwner and checkChunkOwnership rely on.
 */
package bond.thematic.guilds;

import bond.thematic.mod.Thematic;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.model.user.User;
import net.minecraft.class_124;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;

import xyz.nucleoid.leukocyte.Leukocyte;
import xyz.nucleoid.leukocyte.authority.Authority;
import xyz.nucleoid.leukocyte.authority.AuthorityShapes;
import xyz.nucleoid.leukocyte.rule.ProtectionExclusions;
import xyz.nucleoid.leukocyte.rule.ProtectionRule;
import xyz.nucleoid.leukocyte.rule.RuleResult;
import xyz.nucleoid.stimuli.EventSource;

/**
 * Declared abstract and holds only static members, so it acts as a namespace and cannot be
 * instantiated directly.
 */
public abstract class GuildUtil {

    // Guild Chat

    public static final HashMap<UUID, Boolean> guildChatToggleMap = new HashMap<>();

    // Anti Grief

    public static boolean canBuild(class_3222 player, class_2338 blockPos) {
        // These two player-side checks run before any authority lookup, and either one failing
        // refuses the build at once.
        if (!player.method_7294()) return false;
        if (!player.method_36971(player.method_37908(), blockPos)) return false;

        // requireNonNull makes a missing server fail immediately with NullPointerException instead
        // of passing null into Leukocyte.get.
        Leukocyte leukocyte = Leukocyte.get(Objects.requireNonNull(player.method_5682()));

        // An authority whose filter accepts both sources is added twice; the duplicate only
        // repeats identical rule tests, so the outcome is unchanged.
        ArrayList<Authority> authorities = new ArrayList<>();
        // One source describes the player and the other places the player at blockPos, so an
        // authority matches if it covers either.
        EventSource playerSource = EventSource.forEntity(player);
        EventSource blockSource = EventSource.forEntityAt(player, blockPos);

        for (Authority authority : leukocyte.getAuthorities()) {
            if (authority.getEventFilter().accepts(playerSource)) authorities.add(authority);
            if (authority.getEventFilter().accepts(blockSource)) authorities.add(authority);
        }

        if (!authorities.isEmpty()) {
            // Every registered rule is tested against every matched authority, and the first DENY
            // wins even if other authorities allow; e.g. A allows and B denies, so false.
            for (ProtectionRule rule : ProtectionRule.REGISTRY) {
                for (Authority authority : authorities) {
                    RuleResult result = authority.getRules().test(rule);

                    if (result == RuleResult.DENY) {
                        // Both sources are closed on this early exit as well as on the normal path
                        // below.
                        playerSource.close();
                        blockSource.close();
                        return false;
                    }
                }
            }
        }

        playerSource.close();
        blockSource.close();

        // Reached when no authority matched or none denied any rule.
        return true;
    }

    /**
     * Only online members are added, because the lookup by name returns null for anyone not
     * connected; a null exclusions object is logged and nothing is added.
     */
    public static void checkExclusions(MinecraftServer server, class_268 team, Authority authority) {
        ProtectionExclusions exclusions = authority.getExclusions();

        if (exclusions != null) {
            for (String playerName : team.method_1204()) {
                class_3222 serverPlayer = server.method_3760().method_14566(playerName);
                if (serverPlayer != null) authority.getExclusions().addPlayer(serverPlayer.method_7334());
            }
        } else {
            Thematic.LOGGER.info("Exclusions null for authority: " + authority.getKey());
        }
    }

    /**
     * Unlike checkExclusions there is no null check, so the authority must already have exclusions
     * or addPlayer throws.
     */
    public static void addExclusion(class_3222 player, Authority authority) {
        ProtectionExclusions exclusions = authority.getExclusions();
        GameProfile profile = new GameProfile(player.method_5667(), player.method_5820());
        //noinspection DataFlowIssue
        exclusions.addPlayer(profile);
    }

    /**
     * Same precondition as addExclusion: the authority's exclusions must be non-null.
     */
    public static void removeExclusion(class_3222 player, Authority authority) {
        ProtectionExclusions exclusions = authority.getExclusions();
        GameProfile profile = new GameProfile(player.method_5667(), player.method_5820());
        //noinspection DataFlowIssue
        exclusions.removePlayer(profile);
    }

    // Guilds - General

    private static final int TPS = 20;

    /**
     * Invite lifetime in seconds; with TPS 20 each invite starts at 120 * 20 = 2400 ticks.
     */
    private static final int TIMEOUT = 120;

    /**
     * Equals claimStart + (members - 1) * claimMultiplier; with start 10, multiplier 5 and 3
     * members it gives 10 + 15 - 5 = 20, and a single member gets exactly claimStart.
     */
    public static int getClaimMax(class_268 team) {
        return (Thematic.config.claimStart + (team.method_1204().size() * Thematic.config.claimMultiplier)) - Thematic.config.claimMultiplier;
    }

    /**
     * Returns null when the player has no team.
     */
    public static String getGuildName(class_3222 player) {
        String name = null;

        if (player.method_5781() != null) {
            name = player.method_5781().method_1197();
        }

        return name;
    }

    /**
     * Does nothing without a server; the sender is skipped so only other matching players receive
     * the message.
     */
    public static void sendToTeammates(class_3222 player, class_2561 message) {
        MinecraftServer server = player.method_5682();

        if (server == null) return;

        for (class_3222 otherPlayer : server.method_3760().method_14571()) {
            if (otherPlayer.method_5722(player) && !otherPlayer.equals(player)) {
                otherPlayer.method_43496(message);
            }
        }
    }

    // Guilds - Invites

    private static final HashMap<UUID, TeamInvite> inviteMap = new HashMap<>();

    /**
     * One invite per player: a new invite replaces any earlier one and restarts its 2400-tick
     * countdown.
     */
    public static void addInvite(class_3222 player, String teamName) {
        inviteMap.put(player.method_5667(), new TeamInvite(teamName));
    }

    /**
     * Returns null when no invite is pending for the player's UUID.
     */
    public static String getInvitedTeam(class_3222 player) {
        TeamInvite invite = inviteMap.get(player.method_5667());

        if (invite != null) {
            return invite.getTeamName();
        }

        return null;
    }

    public static void resetInvite(class_3222 player) {
        inviteMap.remove(player.method_5667());
    }

    /**
     * Keys are collected and removed after the loop because removing from the map while iterating
     * its entrySet would throw ConcurrentModificationException.
     */
    public static void tick(MinecraftServer server) {
        List<UUID> toRemove = new ArrayList<>();

        for (Map.Entry<UUID, TeamInvite> entry : inviteMap.entrySet()) {
            TeamInvite invite = entry.getValue();

            if (invite.isExpired()) {
                UUID playerUuid = entry.getKey();
                toRemove.add(playerUuid);

                // The expiry message is sent only if the player is online and the team still
                // exists, but the invite is removed either way.
                class_3222 player = server.method_3760().method_14602(playerUuid);

                if (player != null) {
                    class_268 team = player.method_7327().method_1153(invite.getTeamName());
                    if (team != null) {
                        player.method_43496(class_2561.method_43469("commands.teamcmd.invite_expired", team.method_1148()));
                    }
                }
            }

            // The decrement comes after the expiry check, so an invite at 2400 reaches 0 after
            // 2400 calls and is purged on the 2401st.
            invite.tick();
        }

        for (UUID uuid : toRemove) {
            inviteMap.remove(uuid);
        }
    }

    /**
     * The player must be loaded in LuckPerms; returns false without guild-owner meta, and only the
     * first meta value is compared with the team name.
     */
    public static boolean isOwner(class_3222 player, class_268 team) {
        User user = LuckPermsProvider.get().getUserManager().getUser(player.method_5667());
        List<String> metaTeam = user.getCachedData().getMetaData().getMeta().get("guild-owner");

        if (metaTeam == null) return false;
        return metaTeam.get(0).equals(team.method_1197());
    }

    /**
     * Builds name, separator and message, with name and message styled by the team; the player
     * must have a team, since it is dereferenced unchecked.
     */
    public static class_5250 getGuildChatFormat(class_3222 player, String message) {
        class_5250 display = player.method_5476().method_27661()
                .method_27692(player.method_5781().method_1202());

        return display.method_10852(class_2561.method_30163(" » ").method_27661()
                .method_27692(class_124.field_1063).method_10852(class_2561.method_43470(message)
                .method_27692(player.method_5781().method_1202())));
    }

    /**
     * Holds the target team name and a per-invite tick countdown that GuildUtil.tick advances.
     */
    private static class TeamInvite {
        private final String teamName;

        private int remainingTicks = TIMEOUT * TPS;

        public TeamInvite(String teamName) {
            this.teamName = teamName;
        }

        public String getTeamName() {
            return this.teamName;
        }

        public boolean isExpired() {
            return this.remainingTicks <= 0;
        }

        public void tick() {
            this.remainingTicks--;
        }
    }

    // Claim Util

    public static ArrayList<GameProfile> getPlayers(MinecraftServer server, class_268 team) {
        // Offline members are left out because the name lookup returns null for them.
        ArrayList<GameProfile> profiles = new ArrayList<>();

        for (String playerName : team.method_1204()) {
            class_3222 serverPlayerEntity = server.method_3760().method_14566(playerName);
            if (serverPlayerEntity != null) profiles.add(new GameProfile(serverPlayerEntity.method_5667(), serverPlayerEntity.method_5820()));
        }

        return profiles;
    }

    // Returns 2 if the player's own guild owns the current chunk and the player is its owner,
    // 1 if the chunk is claimed otherwise, -1 if it is unclaimed.
    public static int checkChunkOwnership(class_3222 player) {
        class_1923 currentChunkPos = player.method_31476();
        // Chunk keys are the two chunk coordinates joined by an underscore, e.g. 3 and -7 give
        // "3_-7", matched against shape entry names.
        String currentChunkName = currentChunkPos.method_33940() + "_" + currentChunkPos.method_33942();
        Leukocyte leukocyte = Leukocyte.get(player.method_5682());

        // The first authority whose shapes contain the chunk decides the result; later authorities
        // are not examined.
        for (Authority authority : leukocyte.getAuthorities()) {
            ArrayList<String> shapeKeys = new ArrayList<>();

            for (AuthorityShapes.Entry entry : authority.getShapes().entries) {
                shapeKeys.add(entry.name());
            }

            if (shapeKeys.contains(currentChunkName)) {
                // A guild member who lacks the owner meta, or a chunk held by another authority,
                // both yield 1.
                if (isOwner(player, player.method_5781()) && authority.getKey().equals(getGuildName(player))) {
                    return 2;
                } else {
                    return 1;
                }
            }

        }

        return -1;
    }

}
