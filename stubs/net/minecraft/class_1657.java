// Stand-in for Minecraft's PlayerEntity: inventory, abilities, attack cooldown, item cooldowns, messages received.
package net.minecraft;

import bond.thematic.api.transformers.CaptureInject;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class class_1657 extends class_1309 implements CaptureInject {
    private final class_1656 field_7503 = new class_1656();
    private final class_1661 field_7514 = new class_1661();
    private final class_1796 itemCooldownManager = new class_1796();
    private final GameProfile gameProfile;
    private final Map<class_2960, Integer> stats = new HashMap<>();
    // every message sent to this player (chat and action bar), oldest first
    public final List<class_2561> receivedMessages = new ArrayList<>();
    private boolean spectator;
    private int lastAttackedTicks;

    protected class_1657(class_1937 world, GameProfile gameProfile) {
        super(class_1299.field_6097, world);
        this.gameProfile = gameProfile;
    }

    @Override
    public void method_5773() {
        this.field_5960 = this.method_7325();
        if (this.method_7325()) {
            this.method_24830(false);
        }
        super.method_5773();
        this.lastAttackedTicks++;
        this.itemCooldownManager.method_7903();
        this.method_99001();
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // updateItems: every stack of the inventory ticks
        for (int slot = 0; slot < this.field_7514.method_5439(); slot++) {
            class_1799 stack = this.field_7514.method_5438(slot);
            if (!stack.method_7960()) {
                stack.method_7917(this.method_37908(), this, slot, slot == this.field_7514.field_7545);
            }
        }
        if (!this.method_7325()) {
            for (class_1297 entity : this.method_37908().method_8333(this, this.method_5829().method_1009(1.0, 0.5, 1.0), entity -> !entity.method_31481())) {
                this.method_99002(entity);
            }
        }
    }

    // collideWithEntity
    private void method_99002(class_1297 entity) {
        entity.method_5694(this);
    }

    // updatePose
    protected void method_99001() {
        // Unlike Minecraft, sleeping and the riptide spin give no pose, crouching is kept while
        // flying, and whether the pose fits the space is never checked.
        class_4050 pose;
        if (this.method_6128()) {
            pose = class_4050.field_18077;
        } else if (this.method_5681()) {
            pose = class_4050.field_18079;
        } else if (this.method_5715()) {
            pose = class_4050.field_18081;
        } else {
            pose = class_4050.field_18076;
        }
        this.method_18380(pose);
    }

    @Override
    protected void method_99003() {
        if (!this.method_7325()) {
            super.method_99003();
        }
    }

    @Override
    protected void method_99005(float fallDistance) {
        if (!this.field_7503.field_7478) {
            super.method_99005(fallDistance);
        }
    }

    public void method_7324(class_1297 target) {
        if (!target.method_5732() || target.method_5698(this)) {
            return;
        }
        // Unlike Minecraft, no critical hit, knockback, sweep or fire is applied; only
        // cooldown-scaled damage plus the enchantment bonus.
        float progress = this.method_7261(0.5f);
        float damage = (float) this.method_26825(class_5134.field_23721) * (0.2f + progress * progress * 0.8f);
        damage += class_1890.method_8218(this.method_6047(), target instanceof class_1309 living ? living.method_6046() : class_1310.field_6290) * progress;
        this.method_7350();
        if (damage > 0.0f && target.method_5643(this.method_48923().method_48802(this), damage)) {
            this.method_6114(target);
        }
    }

    public class_1269 method_7287(class_1297 entity, class_1268 hand) {
        // no entity reacts to being used in this stand-in
        return class_1269.field_5811;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Unlike Minecraft, mob damage is not scaled by difficulty here.
        return super.method_5643(source, amount);
    }

    @Override
    public boolean method_5679(class_1282 source) {
        return super.method_5679(source) || this.field_7503.field_7480;
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        this.method_5646();
    }

    @Override
    protected void method_16080() {
        // keepInventory is taken as on: Thematic drops the player's items itself (PlayerEntityMixin)
        super.method_16080();
    }

    protected void method_7293() {
        for (int slot = 0; slot < this.field_7514.method_5439(); slot++) {
            class_1799 stack = this.field_7514.method_5438(slot);
            if (!stack.method_7960() && class_1890.method_8221(stack)) {
                this.field_7514.method_5447(slot, class_1799.field_8037);
            }
        }
    }

    public float method_7279() {
        return (float) (1.0 / this.method_26825(class_5134.field_23723) * 20.0);
    }

    public float method_7261(float baseTime) {
        return Math.max(0.0f, Math.min(1.0f, (this.lastAttackedTicks + baseTime) / this.method_7279()));
    }

    public void method_7350() {
        this.lastAttackedTicks = 0;
    }

    public void method_7263() {
        // the sweep particles are client-side
    }

    public void method_7339(class_2960 stat, int amount) {
        this.stats.merge(stat, amount, Integer::sum);
    }

    public int getStat(class_2960 stat) {
        return this.stats.getOrDefault(stat, 0);
    }

    public void method_23669() {
        this.fallFlying = true;
    }

    public boolean method_23668() {
        if (!this.method_24828() && !this.method_6128() && !this.method_5799() && !this.method_6059(class_1294.field_5902)) {
            class_1799 chest = this.method_6118(class_1304.field_6174);
            if (chest.method_31574(class_1802.field_8833) && class_1770.method_7804(chest)) {
                this.method_23669();
                return true;
            }
        }
        return false;
    }

    public class_1656 method_31549() {
        return this.field_7503;
    }

    public class_1661 method_31548() {
        return this.field_7514;
    }

    public class_1796 method_7357() {
        return this.itemCooldownManager;
    }

    public GameProfile method_7334() {
        return this.gameProfile;
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return this.field_7514.method_5438(this.field_7514.slotOf(slot));
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        this.field_7514.method_5447(this.field_7514.slotOf(slot), stack);
    }

    public boolean method_7270(class_1799 stack) {
        // Only an empty main slot takes the whole stack; Minecraft also tops up matching stacks.
        return this.field_7514.method_7367(-1, stack);
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        return this.method_7329(stack, false, retainOwnership);
    }

    public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
        if (stack.method_7960()) {
            return null;
        }
        // throwRandomly and retainOwnership are ignored and no pickup delay is set, unlike
        // Minecraft.
        class_1542 item = new class_1542(this.method_37908(), this.method_23317(), this.method_23320() - 0.3, this.method_23321(), stack.method_7972());
        item.method_18799(this.method_5720().method_1021(0.3));
        this.method_37908().method_8649(item);
        return item;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        this.receivedMessages.add(message);
    }

    public boolean method_7337() {
        return this.field_7503.field_7477;
    }

    public boolean method_7325() {
        return this.spectator;
    }

    public boolean method_7294() {
        return this.field_7503.field_7476;
    }

    public boolean method_7343(class_2338 pos, class_2350 facing, class_1799 stack) {
        // Only the abilities flag decides; Minecraft also allows items whose data names the block.
        return this.field_7503.field_7476;
    }

    @Override
    public boolean method_36971(class_1937 world, class_2338 pos) {
        return this.method_7294();
    }

    public class_269 method_7327() {
        return this.method_5682().method_3845();
    }

    @Override
    public class_3419 method_5634() {
        return class_3419.field_15248;
    }

    @Override
    public boolean method_31747() {
        return true;
    }

    @Override
    public UUID method_5667() {
        return this.gameProfile.getId();
    }

    @Override
    public String method_5820() {
        return this.gameProfile.getName();
    }

    @Override
    public class_2561 method_5476() {
        // Plain name only; Minecraft adds team formatting and a hover event.
        return class_2561.method_43470(this.gameProfile.getName());
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Minecraft nests every ability, speeds included, in an abilities compound; here two flags
        // sit at the top level.
        nbt.method_10556("flying", this.field_7503.field_7479);
        nbt.method_10556("mayfly", this.field_7503.field_7478);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.field_7503.field_7479 = nbt.method_10577("flying");
        this.field_7503.field_7478 = nbt.method_10577("mayfly");
    }
}
