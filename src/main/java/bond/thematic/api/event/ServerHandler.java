package bond.thematic.api.event;

import bond.thematic.api.abilities.weapon.BolaItem;
import bond.thematic.api.abilities.weapon.LassoItem;
import bond.thematic.api.callbacks.MoveTickCallback;
import bond.thematic.api.callbacks.PlayerTickCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ArmorCodec;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.network.ResourceByteBuf;
import bond.thematic.mod.Base;
import bond.thematic.mod.Constants;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.collections.jl.JL1;
import bond.thematic.mod.entity.EntityFootprint;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_3966;
import net.minecraft.class_6860;
import net.minecraft.class_7923;

import vazkii.patchouli.api.PatchouliAPI;

public class ServerHandler {

    private static final Random random = new Random();

    public static void init() {
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof class_1657 player) {
                // ENTITY_LOAD fires on every load of the player, so this tag is what limits the
                // start items and the slot-0 gadget and quiver stacks to a single grant.
                if (!player.method_5752().contains("firstTime")) {
                    player.method_5752().add("firstTime");
                    for (String itemString : Thematic.config.startItems) {
                        // Entries are "namespace:path#count". A missing count gives 1, a
                        // non-numeric count throws, and any part after a second "#" is ignored.
                        String[] split = itemString.split("#");
                        class_2960 itemIdentifier = class_2960.method_12829(split[0]);
                        // This id is compared case-insensitively and becomes the guide book stack
                        // instead of a registry lookup.
                        if (split[0].equalsIgnoreCase("thematic:thematic")) {
                            player.method_7270(PatchouliAPI.get().getBookStack(class_2960.method_43902("thematic", "thematic")));
                        } else {
                            player.method_7270(new class_1799(class_7923.field_41178.method_10223(itemIdentifier), split.length > 1 ? Integer.parseInt(split[1]) : 1));
                        }
                    }
                    // These overwrite slot 0 outright rather than adding into a free slot.
                    player.getGadgetInventory().method_5447(0, new class_1799(JL1.BATARANG.getItem()));
                    player.getQuiverInventory().method_5447(0, new class_1799(Base.ARROW.getItem()));
                }
            }
        });
        // Revoke flight from survival players whose armor grants no flight ability
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_1657 player : server.method_3760().method_14571()) {
                if (!player.method_31549().field_7479 || ThematicAbility.hasAbility(player, "flight")) continue;
                // Creative and spectator players keep flight even without the ability.
                if (player.method_7337() || player.method_7325()) continue;
                if (player instanceof class_3222 serverPlayerEntity) {
                    serverPlayerEntity.method_5875(false);
                    serverPlayerEntity.method_31549().field_7479 = false;
                    serverPlayerEntity.method_7355();
                    // After flight is turned off, the vertical velocity is lowered so the player
                    // starts to descend at once.
                    serverPlayerEntity.method_18799(serverPlayerEntity.method_18798().method_1023(0.0, serverPlayerEntity.method_37908().method_31600(), 0.0));
                    // Both flags are set so the changed velocity is sent on rather than kept
                    // server-side only.
                    serverPlayerEntity.field_6007 = true;
                    serverPlayerEntity.field_6037 = true;
                }
            }
        });
        ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.register((player, joined) -> {

            class_3300 resourceManager = player.method_5682().method_34864();

            if (resourceManager instanceof class_6860 serverResourceManager) {

                class_2540 statsBuffer = PacketByteBufs.create();
                class_2540 armorBuffer = PacketByteBufs.create();

                ResourceByteBuf statsByteBuf = new ResourceByteBuf(statsBuffer);
                ResourceByteBuf armorByteBuf = new ResourceByteBuf(armorBuffer);

                // The TreeMap sorts entries by identifier, so the packet order is the same on
                // every sync.
                Map<class_2960, class_3298> stats = new TreeMap<>(serverResourceManager.method_14488("stats", ArmorRegistry.JSON_PREDICATE));
                Map<class_2960, class_3298> armors = new TreeMap<>(serverResourceManager.method_14488("armors", ArmorRegistry.JSON_PREDICATE));

                stats.putAll(serverResourceManager.method_14488("stats", ArmorRegistry.JSON_PREDICATE));
                armors.putAll(serverResourceManager.method_14488("armors", ArmorRegistry.JSON_PREDICATE));

                for (Map.Entry<class_2960, class_3298> entry : stats.entrySet()) {
                    class_2960 path = entry.getKey();
                    class_3298 resource = entry.getValue();

                    try (Reader reader = new BufferedReader(new InputStreamReader(resource.method_14482()))) {
                        JsonElement json = JsonParser.parseReader(reader);
                        DataResult<Stat> result = Stat.CODEC.decode(JsonOps.INSTANCE, json).map(Pair::getFirst);
                        // A file that fails to decode is logged and left out of the buffer, so the
                        // client gets fewer entries rather than a broken one.
                        result.result().ifPresentOrElse(stat -> statsByteBuf.writeCodec(Stat.CODEC, stat), () -> Thematic.LOGGER.error("Failed to load stat at {}", path));
                    } catch (IOException | JsonSyntaxException e) {
                        Thematic.LOGGER.error("Failed to load stat at {}", path, e);
                    }
                }
                for (Map.Entry<class_2960, class_3298> entry : armors.entrySet()) {
                    class_2960 path = entry.getKey();
                    class_3298 resource = entry.getValue();

                    // Malformed JSON and read failures are caught separately but both skip only
                    // this file, and the loop carries on.
                    try {
                        try (Reader reader = new BufferedReader(new InputStreamReader(resource.method_14482()))) {
                            JsonElement json = JsonParser.parseReader(reader);
                            String identifier = ArmorRegistry.armorIdentifierFromPath(path);
                            DataResult<ArmorCodec> result = ArmorCodec.CODEC.decode(JsonOps.INSTANCE, json).map(Pair::getFirst);
                            result.result().ifPresentOrElse(armor -> {
                                // Each armor entry is written as identifier, alt flag and then
                                // codec payload; the reader must use the same order.
                                armorByteBuf.method_10814(identifier);
                                // The alt flag is true for paths such as "armors/alt/x.json".
                                armorByteBuf.method_52964(path.method_12832().contains("/alt/"));
                                armorByteBuf.writeCodec(ArmorCodec.CODEC, armor);
                            }, () -> Thematic.LOGGER.error("Failed to load armor at {}", path));
                        } catch (JsonSyntaxException malformedJsonException) {
                            Thematic.LOGGER.error("Failed to load JSON in file {}", path, malformedJsonException);
                        }
                    } catch (IOException e) {
                        Thematic.LOGGER.error("Failed to load armor at {}", path, e);
                    }
                }

                // Both packets are sent on every data pack sync, stats before armors.
                ServerPlayNetworking.send(player, Constants.SYNC_STATS, statsByteBuf);
                ServerPlayNetworking.send(player, Constants.SYNC_ARMORS, armorByteBuf);
            }
        });
        // Lock the armor with binding curse while a press ability cools down or the armor is captured
        PlayerTickCallback.EVENT.register((armor, armorStack, player) -> {
            boolean hasCooldown = false;
            if (armor != null && armor.getAbilities() != null) {
                for (ThematicAbility ability : armor.getAbilities()) {
                    if (ability != null) {
                        // Every non-null ability is ticked, whatever its cooldown.
                        ability.tick(player, armorStack, true);
                        // Only PRESS abilities count, and a cooldown of 10 or less does not lock
                        // the armor.
                        if (ability.getType().equals(ThematicAbility.AbilityType.PRESS) && ability.getCooldown(armorStack) > 10) hasCooldown = true;
                    }
                }
            }
            class_2499 list = armorStack.method_7921();
            if (!hasCooldown) {
                if (armorStack.method_7942()) {
                    // Every binding curse entry on the stack is removed, and the remaining list is
                    // written back as the stack's enchantments.
                    list.removeIf(nbt -> nbt.method_10714().contains("binding_curse"));
                    class_1890.method_8214(class_1890.method_22445(list), armorStack);
                }
            } else {
                if (!armorStack.method_7942()) {
                    armorStack.method_7978(class_1893.field_9113, 1);
                }
            }

            // This runs after the cooldown branch, so a captured armor is cursed again in the same
            // tick even if the curse was just removed.
            if (player.getArmorCapture() != null) {
                if (!armorStack.method_7942()) armorStack.method_7978(class_1893.field_9113, 1);
            }
        });
        // Store the looked-at entity and nearby entity counts on the armor stack
        PlayerTickCallback.EVENT.register((armor, armorStack, player) -> {
            // The ray reaches 64 blocks, and the search box is the player's box grown by 1 and
            // stretched 64 along the look direction. The distance limit is squared: 64 * 64 =
            // 4096.
            float range = 64.0F;
            class_243 eyePos = player.method_5836(0.0F);
            class_243 lookDirection = player.method_5828(0.0F);
            class_243 lookEnd = eyePos.method_1031(lookDirection.field_1352 * range, lookDirection.field_1351 * range, lookDirection.field_1350 * range);
            class_238 box = player.method_5829().method_1009(1.0D, 1.0D, 1.0D).method_18804(lookDirection.method_1021(range));
            class_3966 hitResult = class_1675.method_18075(player, eyePos, lookEnd, box, Objects::nonNull, range * range);
            class_238 nearbyBox = player.method_5829().method_1009(64, 64, 64);
            class_2487 nbtCompound = armorStack.method_7948();
            Set<class_1297> boxEntities = ConcurrentHashMap.newKeySet();
            boxEntities.addAll(player.method_37908().method_8333(player, nearbyBox, Objects::nonNull));
            int hostileCount = 0;
            int passiveCount = 0;
            int playerCount  = 0;
            if (boxEntities.size() > 0) {
                for (class_1297 e : boxEntities) {
                    if (e == player) continue;
                    // Players are counted before the living check, so they never add to hostile or
                    // passive. Non-living entities are not counted at all.
                    if (e.method_31747()) {
                        playerCount += 1;
                        continue;
                    }
                    if (e instanceof class_1309 living) {
                        if (living instanceof class_1588) {
                            hostileCount += 1;
                        } else {
                            passiveCount += 1;
                        }
                    }
                }
            }
            // With no living entity hit, the target keys are removed so an old target does not
            // stay on the stack.
            if (hitResult != null && hitResult.method_17783() == class_239.class_240.field_1331
                    && hitResult.method_17782() != null
                    && hitResult.method_17782() instanceof class_1309 livingEntity) {
                nbtCompound.method_10582("entityTarget", class_2561.method_43471(livingEntity.method_5864().method_5882()).getString());
                // For example "12.5 / 20.0".
                nbtCompound.method_10582("entityHealth", livingEntity.method_6032() + " / " + livingEntity.method_6063());
                // Each coordinate is rounded, so x = 10.6 is stored as 11.
                nbtCompound.method_10582("entityPos", Math.round(livingEntity.method_23317()) + ", " + Math.round(livingEntity.method_23318()) + ", " + Math.round(livingEntity.method_23321()));
                nbtCompound.method_10569("entityId", livingEntity.method_5628());
            } else {
                nbtCompound.method_10551("entityTarget");
                nbtCompound.method_10551("entityHealth");
                nbtCompound.method_10551("entityPos");
                nbtCompound.method_10551("entityId");
            }
            // The counts are written every tick and are 0 when nothing is nearby.
            nbtCompound.method_10569("hostileCount", hostileCount);
            nbtCompound.method_10569("passiveCount", passiveCount);
            nbtCompound.method_10569("playerCount", playerCount);

        });
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            if (oldPlayer != null && newPlayer != null) {
                // The old player's inventories are handed to the new player. The chest slot
                // carries over only when it holds Thematic armor.
                newPlayer.setGadgetInventory(oldPlayer.getGadgetInventory());
                newPlayer.setQuiverInventory(oldPlayer.getQuiverInventory());
                newPlayer.setAmmoInventory(oldPlayer.getAmmoInventory());
                class_1799 chestSlot = oldPlayer.method_6118(class_1304.field_6174);
                if (chestSlot.method_7909() instanceof ThematicArmor) {
                    newPlayer.method_5673(class_1304.field_6174, chestSlot);
                }
            }
        });
        MoveTickCallback.EVENT.register((armor, armorStack, player) -> {
            if (player.method_24828() && !player.method_5715()) {
                class_1937 level = player.method_37908();
                if (level instanceof class_3218 world) {
                    // The chance is 1 in 20 per move tick, and only for a player on the ground who
                    // is not sneaking.
                    if (random.nextInt(20) == 1) {
                        EntityFootprint footprint = new EntityFootprint(player.method_37908(), player);
                        // The footprint starts 1.5 below the player, then moves up 0.1 and 0 to
                        // 0.5 along x and z, ending 1.4 below.
                        footprint.method_33574(player.method_19538().method_1023(0, 1.5, 0));
                        footprint.method_33574(footprint.method_19538().method_1031((random.nextFloat() / 2F), 0.1, random.nextFloat() / 2F));
                        footprint.method_5636(player.method_36454());
                        world.method_8649(footprint);
                    }
                }
            }
        });
        UseItemCallback.EVENT.register((player, world, hand) -> {
            // When the head slot holds a lasso or bola, every item use costs it 1 durability and
            // returns success. Otherwise the use passes on to other handlers.
            if (player.method_6118(class_1304.field_6169).method_7909() instanceof LassoItem ||
                    player.method_6118(class_1304.field_6169).method_7909() instanceof BolaItem) {
                player.method_6118(class_1304.field_6169).method_7956(1, player, (e) -> e.method_20235(class_1304.field_6169));
                return class_1271.method_22427(class_1799.field_8037);
            }
            return class_1271.method_22430(class_1799.field_8037);
        });
    }
}
