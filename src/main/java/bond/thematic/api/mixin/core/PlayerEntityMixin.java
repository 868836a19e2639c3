/*
 * Adds behaviour to the player class through Mixin injections so that a worn ThematicArmor changes
 * death drops, melee attacks, damage, invulnerability, fall-flying and passing through blocks, and
 * so that many player hooks are forwarded to the mod's callback events. Each player can hold an
 * ArmorCapture, saved in NBT, that is timed on every tick and undone by restoreCapture on timeout,
 * on lethal damage or on death. On the server, quiver and ammo contents are sent to the client on
 * every tick, and gadget contents on the first tick and on death. All of these go out over the
 * UPDATE_INVENTORIES channel. The clipping flag is set at the head of each tick from the
 * "intangibility" ability and a block list, and the noClip, pose, entity-collision and swimming
 * hooks read it afterwards.
 */
package bond.thematic.api.mixin.core;

import bond.thematic.api.abilities.weapon.BolaItem;
import bond.thematic.api.abilities.weapon.LassoItem;
import bond.thematic.api.callbacks.AbilityCallback;
import bond.thematic.api.callbacks.AttackCooldownCallback;
import bond.thematic.api.callbacks.FallFlyingCallback;
import bond.thematic.api.callbacks.PlayerDamageCallback;
import bond.thematic.api.callbacks.PlayerTickCallback;
import bond.thematic.api.callbacks.UseItemCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.ability.effect.ArmorCapture;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.EffectRegistry;
import bond.thematic.api.transformers.CaptureInject;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Constants;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.inventory.UtilityGadgetInventory;
import bond.thematic.mod.item.currency.ItemWallet;

import java.util.Arrays;
import java.util.List;

import mod.azure.azurelib.common.api.common.helper.CommonUtils;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1310;
import net.minecraft.class_1508;
import net.minecraft.class_1531;
import net.minecraft.class_1656;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1770;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2743;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3468;
import net.minecraft.class_3532;
import net.minecraft.class_4050;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin extends class_1309 implements CaptureInject {
    /**
     * Non-null only while a capture is running. The end-of-tick hook counts it up, restoreCapture
     * clears it, and it is saved and loaded under the "armorCapture" NBT key.
     */
    ArmorCapture armorCapture = null;
    /**
     * Belongs to each instance, so the one-time gadget sync runs again for every new player
     * object.
     */
    private boolean isFirstTick = true;

    @Shadow
    @Final
    private class_1656 field_7503;
    private float airStrafingSpeed;

    /**
     * Set at the head of every tick by clipCheck and read by the noClip, updatePose,
     * collideWithEntity and onSwimmingStart hooks.
     */
    @Unique
    private boolean clipping;

    @Shadow
    @Final
    private class_1661 field_7514;

    protected PlayerEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public ArmorCapture getArmorCapture() {
        return armorCapture;
    }


    @Override
    public void storeArmorCapture(ArmorCapture armorCapture) {
        this.armorCapture = armorCapture;
    }

    /**
     * Runs after vanilla dropInventory only when customSuitKeepInventory is on. If the field_6174
     * slot holds a ThematicArmor, its cooldowns are reset and dropItemsCustom makes the mod's own
     * drop pass.
     */
    @Inject(method = "dropInventory", at = @At("RETURN"))
    private void soulbound(CallbackInfo ci) {
        if (!Thematic.config.customSuitKeepInventory) {
            return;
        }
        class_1657 player = (class_1657) (Object) this;
        class_1799 armorStack = player.method_6118(class_1304.field_6174);

        if (armorStack.method_7909() instanceof ThematicArmor armor)
        {
            armor.resetCooldowns(armorStack);
            dropItemsCustom();
        }
        // Reached on every path past the config check, whether or not a suit was worn.
        method_7293();
    }


    @Unique
    private void dropItemsCustom() {
        // The guard is repeated here so the method does nothing whenever the option is off,
        // whoever calls it.
        if (!Thematic.config.customSuitKeepInventory) {
            return;
        }
        class_1657 player = (class_1657) (Object)this;

        // Only class_3222 players take part; for any other player object nothing is dropped or
        // withdrawn.
        if (player instanceof class_3222 serverPlayerEntity) {
            boolean found = false;
            // Each keepInvWorlds entry must have the form "namespace:path", because an entry with
            // no colon throws when index 1 is read. A match anywhere in the list skips both wallet
            // losses and drops, so an entry equal to the current world's identifier makes found
            // true and the method returns.
            for (String identifier : Thematic.config.keepInvWorlds) {
                class_2960 configuredWorld = class_2960.method_43902(identifier.split(":")[0], identifier.split(":")[1]);
                class_2960 currentWorld = serverPlayerEntity.method_51469().method_44013().method_29177();

                if (configuredWorld.equals(currentWorld)) {
                    found = true;
                }
            }
            if (found) {
                return;
            }

            // When wallets stay with the player, each wallet in field_7547 loses walletLoss of its
            // balance, truncated to an int: a balance of 200 with walletLoss 0.25 withdraws 50.
            // When walletDropOnDeath is true this loop does nothing and wallets are dropped below
            // instead.
            for (class_1799 itemStack: player.method_31548().field_7547)
            {
                if (!Thematic.config.walletDropOnDeath && itemStack.method_7909() instanceof ItemWallet wallet)
                {
                    wallet.withdrawalBalance(player, itemStack, (int)(wallet.getBalance(itemStack) * Thematic.config.walletLoss));
                }
            }

            // Walks every slot of field_7514 by index so that each slot can be overwritten with
            // the empty stack right after its item is dropped.
            for (int i = 0; i < field_7514.method_5439(); i++) {
                class_1799 itemStack = field_7514.method_5438(i);
                if (!itemStack.method_7960()) {
                    // Uses identity (==) rather than equality, so only the exact stack object
                    // returned for field_6174 is kept and has its cooldowns reset.
                    if (itemStack.method_7909() instanceof ThematicArmor armor && player.method_6118(class_1304.field_6174) == itemStack) {
                        armor.resetCooldowns(itemStack);
                    }
                    // Drop everything but the worn suit and, unless configured otherwise, wallets
                    else if (!(itemStack.method_7909() instanceof ItemWallet)  || Thematic.config.walletDropOnDeath) {
                        // The stack is passed to method_7329 and its slot is then cleared, so the
                        // same item cannot be dropped a second time.
                        player.method_7329(itemStack, true, false);
                        field_7514.method_5447(i, class_1799.field_8037);
                    }
                }

            }
        }
    }

    @Shadow
    protected abstract void method_7293();

    /**
     * Runs before vanilla tickMovement. A LassoItem or BolaItem in the field_6169 slot reapplies a
     * 40-tick STUN effect on every tick it stays there and shows the stack's method_7936 minus
     * method_7919 as a red overlay message; for example, 64 and 10 show 54.
     */
    @Inject(method = "tickMovement", at = @At("HEAD"), cancellable = true)
    private void tickMovement(CallbackInfo info) {
        class_1657 player = (class_1657) (Object) this;
        if ((method_6118(class_1304.field_6169).method_7909() instanceof LassoItem || method_6118(class_1304.field_6169).method_7909() instanceof BolaItem)) {
            method_6092(new class_1293(EffectRegistry.STUN, 40, 0, false, false));
            int remaining = method_6118(class_1304.field_6169).method_7936() - method_6118(class_1304.field_6169).method_7919();
            player.method_7353(
                    class_2561.method_43469("stun.lasso", remaining).method_27692(class_124.field_1061),
                    true
            );
        }

        // When this test holds, vanilla tickMovement is cancelled for the tick and the "stun.bola"
        // message replaces the earlier one. The "stun.lasso" branch above never cancels on its
        // own.
        if ((method_6118(class_1304.field_6174).method_7909() instanceof LassoItem || method_6118(class_1304.field_6169).method_7909() instanceof BolaItem)) {
            int remaining = method_6118(class_1304.field_6169).method_7936() - method_6118(class_1304.field_6169).method_7919();
            player.method_7353(
                    class_2561.method_43469("stun.bola", remaining).method_27692(class_124.field_1061),
                    true
            );
            info.cancel();
        }
    }

    /**
     * Takes over attack for players wearing a ThematicArmor. Vanilla still runs when no suit is
     * worn, when target.method_5732() is false, or when target.method_5698(this) is true.
     * Otherwise vanilla is cancelled and this method runs its own melee sequence with a base
     * damage that depends on the suit.
     */
    @Inject(at = @At("HEAD"), method = "attack", cancellable = true)
    public void overrideAttack(class_1297 target, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        ThematicArmor armor = ThematicHelper.getArmor(player);
        if (armor == null) return;

        ThematicArmor.FIGHTING_TYPE fightingType;

        // An empty stack from method_6047 counts as BRAWLER and anything else as DUELIST. The type
        // chooses which ThematicHelper.getAttack value applies.
        if (method_6047().method_7960()) {
            fightingType = ThematicArmor.FIGHTING_TYPE.BRAWLER;
        } else {
            fightingType = ThematicArmor.FIGHTING_TYPE.DUELIST;
        }


        if (!target.method_5732()) {
            return;
        }
        if (target.method_5698(this)) {
            return;
        }

        ci.cancel();

        // Base damage is chosen three ways. A suit with no fighting types uses the field_23721
        // attribute. A suit listing the current type uses getAttack, reduced for targets that are
        // not players. A suit whose types exclude the current one keeps 1.0. For example,
        // getAttack 10 against a class_1308 with hostileDebuf 0.2 gives 8.0.
        float damage = 1.0f;
        if (armor.fightingTypes.size() == 0) {
            damage = (float) method_26825(class_5134.field_23721);
        }
        else if (armor.fightingTypes.contains(fightingType)) {
            if (target instanceof class_1657)
                damage = (float) ThematicHelper.getAttack(player, fightingType);
            else {
                if (target instanceof class_1308) {
                    damage = (float) ThematicHelper.getAttack(player, fightingType) * (1.0F - Thematic.config.hostileDebuf);

                } else
                    damage = (float) ThematicHelper.getAttack(player, fightingType) * (1.0F - Thematic.config.friendlyDebuf);
            }
        }
        // Cooldown progress p scales damage by 0.2 + p*p*0.8, so p=1 keeps full damage, p=0.5
        // keeps 0.4 of it and p=0 keeps 0.2. The enchantment bonus scales linearly with p.
        // method_7350 is called only after p has been read.
        float cooldownProgress = this.method_7261(0.5f);
        damage *= 0.2f + cooldownProgress * cooldownProgress * 0.8f;
        float enchantmentBonus = class_1890.method_8218(method_6047(), target instanceof class_1309 ? ((class_1309)target).method_6046() : class_1310.field_6290);
        enchantmentBonus *= cooldownProgress;
        this.method_7350();
        boolean sprintKnockback;
        // When both damage and bonus are zero or below, nothing further happens: no hit, no sound
        // and no knockback.
        if (damage > 0.0f || enchantmentBonus > 0.0f) {
            // Progress above 0.9 counts as fully charged, which sprint knockback, critical hits,
            // sweeps and the stronger plain-hit sound all require.
            boolean fullyCharged = cooldownProgress > 0.9f;
            sprintKnockback = false;
            int knockback = 0;
            knockback += class_1890.method_8205(this);
            // While method_5624 is true on a full charge, a sound plays and knockback rises by
            // one. The flag also rules out a sweep later.
            if (this.method_5624() && fullyCharged) {
                this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_14999, this.method_5634(), 1.0f, 1.0f);
                ++knockback;
                sprintKnockback = true;
            }
            // A critical needs a full charge, a positive field_6017 and a class_1309 target, with
            // method_24828, method_6101, method_5799, the field_5919 effect and method_5765 all
            // absent. The next step adds that method_5624 must also be false. A critical
            // multiplies damage by 1.5 before the enchantment bonus is added, so 8 with a bonus of
            // 2 gives 14.
            boolean criticalAttack = fullyCharged && this.field_6017 > 0.0f && !this.method_24828() && !this.method_6101() && !this.method_5799() && !this.method_6059(class_1294.field_5919) && !this.method_5765() && target instanceof class_1309;
            criticalAttack = criticalAttack && !this.method_5624();
            if (criticalAttack) {
                damage *= 1.5f;
            }
            damage += enchantmentBonus;
            boolean sweepingAttack = false;
            // A sweep needs a full charge, no critical, no sprint knockback and method_24828 true.
            // field_5973 minus field_6039 must also be below method_6029, and a class_1829 must be
            // held in the field_5808 hand.
            double distanceMoved = this.field_5973 - this.field_6039;
            if (fullyCharged && !criticalAttack && !sprintKnockback && this.method_24828() && distanceMoved < this.method_6029()) {
                class_1799 itemStack = this.method_5998(class_1268.field_5808);
                if (itemStack.method_7909() instanceof class_1829) {
                    sweepingAttack = true;
                }
            }
            // Target health is recorded before the hit so the damage actually dealt can be
            // measured afterwards. Fire aspect lights the target for 1 beforehand only if it is
            // not already burning, and setOnFire lets a rejected hit undo this.
            float targetHealth = 0.0f;
            boolean setOnFire = false;
            int fireAspect = class_1890.method_8199(this);
            if (target instanceof class_1309) {
                targetHealth = ((class_1309)target).method_6032();
                if (fireAspect > 0 && !target.method_5809()) {
                    setOnFire = true;
                    target.method_5639(1);
                }
            }
            // The velocity is saved before the hit so it can be restored for a class_3222 target
            // further down.
            class_243 targetVelocity = target.method_18798();
            // The source comes from method_48802 with this player. Every later effect depends on
            // whether this call accepted the hit.
            boolean damaged = target.method_5643(this.method_48923().method_48802(player), damage);
            if (damaged) {
                // Knockback k pushes with strength k*0.5 along a direction derived from
                // method_36454. A class_1309 target gets method_6005; any other target gets a
                // direct velocity change with 0.1 upward. The attacker's own velocity is then
                // multiplied by 0.6 on the first and third axes.
                if (knockback > 0) {
                    if (target instanceof class_1309) {
                        ((class_1309)target).method_6005(knockback * 0.5f, class_3532.method_15374(this.method_36454() * 0.017453292f), -class_3532.method_15362(this.method_36454() * 0.017453292f));
                    } else {
                        target.method_5762(-class_3532.method_15374(this.method_36454() * 0.017453292f) * knockback * 0.5f, 0.1, class_3532.method_15362(this.method_36454() * 0.017453292f) * knockback * 0.5f);
                    }
                    this.method_18799(this.method_18798().method_18805(0.6, 1.0, 0.6));
                    this.method_5728(false);
                }
                if (sweepingAttack) {
                    // Sweep damage is 1 plus the method_8217 value times damage; for example, a
                    // value of 0.5 with damage 6 gives 4.
                    float sweepDamage = 1.0f + class_1890.method_8217(this) * damage;
                    // Candidates come from the target's box grown by 1.0, 0.25 and 1.0. The loop
                    // skips this player, the main target, entities for which method_5722 is true,
                    // class_1531 entities with method_6912 set, and entities whose method_5858
                    // value is not below 9.0. Each remaining entity takes 0.4 knockback and the
                    // sweep damage.
                    List<class_1309> list = this.method_37908().method_18467(class_1309.class, target.method_5829().method_1009(1.0, 0.25, 1.0));
                    for (class_1309 livingEntity : list) {
                        if (livingEntity == this || livingEntity == target || this.method_5722(livingEntity) || livingEntity instanceof class_1531 && ((class_1531)livingEntity).method_6912() || !(this.method_5858(livingEntity) < 9.0)) continue;
                        livingEntity.method_6005(0.4f, class_3532.method_15374(this.method_36454() * 0.017453292f), -class_3532.method_15362(this.method_36454() * 0.017453292f));
                        livingEntity.method_5643(this.method_48923().method_48802(player), sweepDamage);
                    }
                    this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_14706, this.method_5634(), 1.0f, 1.0f);
                    this.method_7263();
                }
                // For a class_3222 target flagged by field_6037, a class_2743 built from the
                // target is sent on its field_13987 connection, the flag is cleared, and the
                // velocity from before the hit is put back.
                if (target instanceof class_3222 && target.field_6037) {
                    ((class_3222)target).field_13987.method_14364(new class_2743(target));
                    target.field_6037 = false;
                    target.method_18799(targetVelocity);
                }
                // Only plain hits play a sound here, picking one of two by full charge; criticals
                // and sweeps play none in this branch.
                if (!criticalAttack && !sweepingAttack) {
                    if (fullyCharged) {
                        this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_14840, this.method_5634(), 1.0f, 1.0f);
                    } else {
                        this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_14625, this.method_5634(), 1.0f, 1.0f);
                    }
                }
                this.method_6114(target);
                if (target instanceof class_1309) {
                    class_1890.method_8210((class_1309)target, this);
                }
                class_1890.method_8213(this, target);
                // When the target is a class_1508, the item handling after the hit uses its
                // field_7007 entity instead. This part runs only when field_9236 is false and the
                // held stack is not empty. A stack that method_7979 leaves empty is replaced by
                // the empty stack in the field_5808 hand.
                class_1799 itemStack = this.method_6047();
                class_1297 entity = target;
                if (target instanceof class_1508) {
                    entity = ((class_1508)target).field_7007;
                }
                if (!this.method_37908().field_9236 && !itemStack.method_7960() && entity instanceof class_1309) {
                    itemStack.method_7979((class_1309)entity, player);
                    if (itemStack.method_7960()) {
                        this.method_6122(class_1268.field_5808, class_1799.field_8037);
                    }
                }
                // The statistic records damage dealt times ten, rounded, so 2.35 health lost
                // records 24. With fire aspect the target burns for 4 per level. On a class_3218
                // world, more than 2.0 dealt spawns (int)(dealt*0.5) particles, so 7 dealt gives
                // 3.
                if (target instanceof class_1309) {
                    float damageDealt = targetHealth - ((class_1309)target).method_6032();
                    this.method_7339(class_3468.field_15399, Math.round(damageDealt * 10.0f));
                    if (fireAspect > 0) {
                        target.method_5639(fireAspect * 4);
                    }
                    if (this.method_37908() instanceof class_3218 && damageDealt > 2.0f) {
                        int particleCount = (int)(damageDealt * 0.5);
                        ((class_3218)this.method_37908()).method_14199(class_2398.field_11209, target.method_23317(), target.method_23323(0.5), target.method_23321(), particleCount, 0.1, 0.0, 0.1, 0.2);
                    }
                }
            } else {
                // A rejected hit plays its own sound. If this method set the target on fire before
                // the hit, method_5646 is called on the target.
                this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_14914, this.method_5634(), 1.0f, 1.0f);
                if (setOnFire) {
                    target.method_5646();
                }
            }
        }
    }
    @Shadow
    public abstract void method_7350();
    @Shadow
    public abstract void method_7263();
    @Shadow
    public abstract void method_7339(class_2960 statistic, int amount);

    @Shadow public abstract boolean method_5681();
    @Shadow public abstract void method_6091(class_243 velocity);

    /**
     * Runs at the end of each tick. An active capture advances by one step per call and is
     * restored once getTimeElapsed is at least amount().
     */
    @Inject(at = @At("RETURN"), method = "tick")
    public void tickCaptureAndSyncInventories(CallbackInfo ci) {
        if (getArmorCapture() != null)
        {
            armorCapture.increaseTime();
            if (armorCapture.getTimeElapsed() >= armorCapture.amount())
            {
                restoreCapture();
            }
        }
        // Server side only; the casts to class_3222 depend on that. Gadget contents go out once
        // per player object, on its first server tick. Quiver and ammo contents go out on every
        // server tick. Each is a separate UPDATE_INVENTORIES packet with one NBT compound under
        // its own key.
        if (!method_37908().method_8608() && isFirstTick) {
            isFirstTick = false;
            class_2540 buffer = PacketByteBufs.create();
            class_2487 nbt = new class_2487();
            nbt.method_10566("gadget_items", getGadgetInventory().method_7660());
            buffer.method_10794(nbt);
            ServerPlayNetworking.send((class_3222) (Object) this, Constants.UPDATE_INVENTORIES, buffer);
        }
        if (!method_37908().method_8608()) {
            class_2540 buffer = PacketByteBufs.create();
            class_2487 nbt = new class_2487();
            nbt.method_10566("quiver_items", getQuiverInventory().method_7660());
            buffer.method_10794(nbt);
            ServerPlayNetworking.send((class_3222) (Object) this, Constants.UPDATE_INVENTORIES, buffer);
        }
        if (!method_37908().method_8608()) {
            class_2540 buffer = PacketByteBufs.create();
            class_2487 nbt = new class_2487();
            nbt.method_10566("ammo_items", getAmmoInventory().method_7660());
            buffer.method_10794(nbt);
            ServerPlayNetworking.send((class_3222) (Object) this, Constants.UPDATE_INVENTORIES, buffer);
        }
    }

    /**
     * With a capture active, death is cancelled and restoreCapture brings back the stored health
     * and armor. Cancelling does not end this method, so all three inventory pushes below still
     * run in either case.
     */
    @Inject(at = @At("HEAD"), method = "onDeath", cancellable = true)
    public void onDeath(CallbackInfo ci) {
        if (getArmorCapture() != null) {
            restoreCapture();
            ci.cancel();
        }
        if (!method_37908().method_8608()) {
            class_2540 buffer = PacketByteBufs.create();
            class_2487 nbt = new class_2487();
            nbt.method_10566("gadget_items", getGadgetInventory().method_7660());
            buffer.method_10794(nbt);
            ServerPlayNetworking.send((class_3222) (Object) this, Constants.UPDATE_INVENTORIES, buffer);
        }
        if (!method_37908().method_8608()) {
            class_2540 buffer = PacketByteBufs.create();
            class_2487 nbt = new class_2487();
            nbt.method_10566("quiver_items", getQuiverInventory().method_7660());
            buffer.method_10794(nbt);
            ServerPlayNetworking.send((class_3222) (Object) this, Constants.UPDATE_INVENTORIES, buffer);
        }
        if (!method_37908().method_8608()) {
            class_2540 buffer = PacketByteBufs.create();
            class_2487 nbt = new class_2487();
            nbt.method_10566("ammo_items", getAmmoInventory().method_7660());
            buffer.method_10794(nbt);
            ServerPlayNetworking.send((class_3222) (Object) this, Constants.UPDATE_INVENTORIES, buffer);
        }
    }

    /**
     * Acts only when both a suit and its stack are found. The callback's attackCooldown replaces
     * the vanilla value only when override is set; otherwise vanilla computes it.
     */
    @Inject(at = @At("HEAD"), method = "getAttackCooldownProgress", cancellable = true)
    public void getAttackCooldownProgress(float baseTime, CallbackInfoReturnable<Float> cir) {
        class_1657 player = (class_1657) (Object) this;

        ThematicArmor armor = ThematicHelper.getArmor(player);
        class_1799 armorStack = ThematicHelper.getArmorStack(player);

        if (armor == null || armorStack == null) return;

        AttackCooldownCallback.AttackCooldown result = AttackCooldownCallback.EVENT.invoker().interact(armor, armorStack, player, baseTime);
        if (result.override) {
            cir.setReturnValue(result.attackCooldown);
        }
    }

    /**
     * Notifies UseItemCallback with the player's method_6030 stack. The return value is not read,
     * so vanilla interact always continues.
     */
    @Inject(at = @At("HEAD"), method = "interact", cancellable = true)
    public void interact(class_1297 entity, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        class_1657 playerEntity = (class_1657) (Object) this;
        ThematicArmor armor = ThematicHelper.getArmor(playerEntity);
        class_1799 armorStack = ThematicHelper.getArmorStack(playerEntity);

        if (armor == null || armorStack == null) return;

        UseItemCallback.EVENT.invoker().interact(armor, armorStack, playerEntity, playerEntity.method_6030());
    }

    @Shadow public abstract float method_7279();

    @Override
    @Shadow public abstract void method_5673(class_1304 slot, class_1799 stack);

    /**
     * Requires armorCapture to be non-null, since it is read at once. The method restores health
     * through method_6033 and puts originalArmor back into the field_6174 slot. It then clears the
     * capture so that the tick, damage and death hooks stop acting on it, and calls summonAoE with
     * the field_5919 effect for 20.
     */
    @Unique
    public void restoreCapture() {
        method_6033(armorCapture.originalHealth());
        method_5673(class_1304.field_6174, armorCapture.originalArmor());
        storeArmorCapture(null);
        CommonUtils.summonAoE(this, class_2398.field_28479, 1, 2, 2.0F, true, class_1294.field_5919, 20);
    }

    @Inject(at = @At("HEAD"), method = "damage", cancellable = true)
    public void damagePlayer(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // When method_6032 minus method_6132 for this hit is at most 0.0125, a captured player
        // takes no damage and is restored instead. Because restoreCapture clears the capture, the
        // check below cannot restore a second time for the same hit.
        if (method_6032() - method_6132(source, amount) <= 0.0125f) {
            if (armorCapture != null)
            {
                cir.setReturnValue(false);
                restoreCapture();
            }
        }

        // When method_29504 is true while a capture exists, the damage is also cancelled and the
        // capture restored.
        if (method_29504() && armorCapture != null)
        {
            cir.setReturnValue(false);
            restoreCapture();
        }

        // Even after a return value is set, the method goes on, and PlayerDamageCallback still
        // fires with the unmodified amount whenever a suit is found in the slot as it now stands.
        class_1657 player = (class_1657) (Object) this;

        ThematicArmor armor = ThematicHelper.getArmor(player);
        class_1799 armorStack = ThematicHelper.getArmorStack(player);

        if (armor == null || armorStack == null) return;

        PlayerDamageCallback.EVENT.invoker().interact(armor, armorStack, player, source, amount);
    }

    /**
     * A second end-of-tick hook that fires PlayerTickCallback only while getArmor and
     * getArmorStack both return non-null.
     */
    @Inject(at = @At("RETURN"), method = "tick")
    public void tick(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;

        ThematicArmor armor = ThematicHelper.getArmor(player);
        class_1799 armorStack = ThematicHelper.getArmorStack(player);
        if (armor == null || armorStack == null) return;

        PlayerTickCallback.EVENT.invoker().interact(armor, armorStack, player);
    }

    @Override
    public UtilityGadgetInventory getGadgetInventory() {
        return super.getGadgetInventory();
    }

    /**
     * Always cancels vanilla getAbilities and returns whatever the AbilityCallback handlers
     * produce from field_7503, so the handlers decide the object that every caller sees.
     */
    @Inject(method = "getAbilities", at = @At("HEAD"), cancellable = true)
    public void getAbilities(CallbackInfoReturnable<class_1656> cir) {
        class_1656 abilities = field_7503;
        cir.setReturnValue(AbilityCallback.ABILITY_CALLBACK_EVENT.invoker().interact((class_1657)(Object) this, abilities));
    }
    @Shadow public abstract void method_23669();
    /**
     * After startFallFlying, with a suit worn, "gliding" active and method_6128 true, velocity is
     * pulled toward 1.5 times the look vector. On each axis it adds 0.1*look plus 0.4*(1.5*look
     * minus velocity): a look of 1 and a velocity of 0 give 0.7, while a velocity already at 1.5
     * gives 1.6. field_6007 and field_6037 are then set to true.
     */
    @Inject(at = @At("RETURN"), method = "startFallFlying")
    public void injectFallFlying(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        if (ThematicHelper.getArmor(player) == null ) return;
        if (ThematicAbility.isActive(player, "gliding")) {

            if (!player.method_6128()) {
                return;
            }

            class_243 lookVec = player.method_5720();

            double pullFactor = 0.4;
            double targetMultiplier = 1.5;
            double currentFactor = 0.1;

            class_243 velocity = player.method_18798();

            player.method_18799(velocity.method_1031(
                    lookVec.field_1352 * currentFactor + (lookVec.field_1352 * targetMultiplier - velocity.field_1352) * pullFactor,
                    lookVec.field_1351 * currentFactor + (lookVec.field_1351 * targetMultiplier - velocity.field_1351) * pullFactor,
                    lookVec.field_1350 * currentFactor + (lookVec.field_1350 * targetMultiplier - velocity.field_1350) * pullFactor
            ));

            player.field_6007 = true;
            player.field_6037 = true;
        }
    }


    @Shadow public abstract class_1656 method_31549();

    @Shadow public abstract class_1661 method_31548();

    @Override
    @Shadow public abstract class_1799 method_6118(class_1304 slot);

    @Shadow public abstract float method_7261(float baseTime);

    /**
     * Acts only when method_24828 and method_6128 are false, method_5799 is false and the
     * field_5902 effect is absent; otherwise vanilla decides. If the block two below method_24515
     * is field_10124, a true answer from FallFlyingCallback starts flight and returns true; any
     * other block sets false. The chest-slot test afterwards can still set true for a
     * class_1802.field_8833 stack that method_7804 accepts, replacing that false. When neither
     * test sets a value, vanilla decides.
     */
    @Inject(at = @At("HEAD"), method = "checkFallFlying()Z", cancellable = true)
    public void injectElytraCheck(CallbackInfoReturnable<Boolean> cir) {
        class_1657 self = (class_1657) (Object) this;
        if (!this.method_24828() && !this.method_6128() && !this.method_5799() && !this.method_6059(class_1294.field_5902)) {
            class_2338 blockPos = this.method_24515();
            blockPos = blockPos.method_10059(new class_2382(0, 2, 0));
            class_2248 block = this.method_37908().method_8320(blockPos).method_26204();

            if (block.equals(class_2246.field_10124)) {
                if (FallFlyingCallback.EVENT.invoker().interact(self)) {
                    this.method_23669();
                    cir.setReturnValue(true);
                }
            } else {
                cir.setReturnValue(false);
            }

            class_1799 itemStack = this.method_6118(class_1304.field_6174);
            if (itemStack.method_31574(class_1802.field_8833) && class_1770.method_7804(itemStack)) {
                this.method_23669();
                cir.setReturnValue(true);
            }
        }
    }

    /**
     * Returns true for the first ability whose getImmunities for this player contains the source's
     * method_48793 value. With no suit, null abilities or no match, vanilla decides.
     */
    @Inject(method = "isInvulnerableTo", at = @At("HEAD"), cancellable = true)
    public void overrideInvulnerable(class_1282 damageSource, CallbackInfoReturnable<Boolean> cir) {
        class_1657 self = (class_1657) (Object) this;
        ThematicArmor armor = ThematicHelper.getArmor(self);
        if (armor == null || armor.getAbilities() == null) return;
        for (ThematicAbility ability : armor.getAbilities()) {
            if (ability.getImmunities((class_1657) (Object) this).contains(damageSource.method_48793())) {
                cir.setReturnValue(true);
                return;
            }
        }
    }
    @Unique
    public boolean isClipping() {
        return this.clipping;
    }

    /**
     * Sets field_23807 to the inverse of clipping in the same call, so the two always agree after
     * any set.
     */
    @Unique
    public void setClipping(boolean clipping) {
        this.clipping = clipping;
        this.field_23807 = !clipping;
    }

    /**
     * At the head of every tick, clipping is on only while "intangibility" is active and no block
     * state inside the player's box grown by 0.1 has a registry id listed in intangibilityBlocks.
     * Touching a listed block therefore turns clipping off for that tick even with the ability
     * active.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    public void clipCheck(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;

        boolean isClipping = ThematicAbility.isActive(player, "intangibility");
        class_238 box = player.method_5829().method_1014(0.1);
        boolean isCollidingWithRestrictedBlocks = player.method_37908().method_29546(box)
                .anyMatch(state -> Arrays.asList(Thematic.config.intangibilityBlocks)
                        .contains(class_7923.field_41175.method_10221(state.method_26204()).toString()));

        if (isCollidingWithRestrictedBlocks) {
            isClipping = false;
        }

        setClipping(isClipping);
    }

    /**
     * Runs just after tick accesses the noClip field, using the value clipCheck set earlier in the
     * same tick. It forces field_5960 to true, zeroes field_6017 and applies method_24830(false).
     */
    @Inject(method = "tick", at = @At(value = "FIELD", target = "Lnet/minecraft/entity/player/PlayerEntity;noClip:Z", shift = At.Shift.AFTER))
    private void onTickAfterNoClip(CallbackInfo ci) {
        if (isClipping()) {
            this.field_5960 = true;
            this.field_6017 = 0.0f;
            this.method_24830(false);
        }
    }

    /**
     * While clipping, the pose is fixed to class_4050.field_18076 and vanilla updatePose is
     * skipped.
     */
    @Inject(method = "updatePose", at = @At("HEAD"), cancellable = true)
    private void onUpdatePose(CallbackInfo ci) {
        if (isClipping()) {
            this.method_18380(class_4050.field_18076);
            ci.cancel();
        }
    }

    /**
     * Clipping players skip collideWithEntity completely.
     */
    @Inject(method = "collideWithEntity", at = @At("HEAD"), cancellable = true)
    private void onCollideWithEntity(class_1297 entity, CallbackInfo ci) {
        if (isClipping()) {
            ci.cancel();
        }
    }

    /**
     * Clipping players also skip onSwimmingStart.
     */
    @Inject(method = "onSwimmingStart", at = @At("HEAD"), cancellable = true)
    private void onOnSwimmingStart(CallbackInfo ci) {
        if (isClipping()) {
            ci.cancel();
        }
    }

    /**
     * Loads a capture only when the key exists; otherwise the field keeps its current value.
     */
    @Inject(method = "readCustomDataFromNbt", at = @At("RETURN"))
    public void readNBT(class_2487 nbt, CallbackInfo ci) {
        if (nbt.method_10545("armorCapture")) {
            this.armorCapture = ArmorCapture.toArmorCapture(nbt.method_10562("armorCapture"));
        }
    }

    /**
     * Nothing is written when there is no capture, so readNBT must test for the key before reading
     * it.
     */
    @Inject(method = "writeCustomDataToNbt", at = @At("RETURN"))
    public void writeNBT(class_2487 nbt, CallbackInfo ci) {
        if (armorCapture != null) {
            nbt.method_10566("armorCapture", armorCapture.toNBT());
        }
    }
}
