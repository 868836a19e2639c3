/*
 * Bow item that fires registered thematic arrows chosen from the player's quiver inventory.
 * Drawing starts only when the quiver ability is present, the quiver holds arrows, the index
 * stored as "current_arrow" on the armor stack points at a registered arrow, and that arrow's item
 * is not cooling down. On release the server spawns one to three arrow entities and puts the arrow
 * item on a cooldown scaled by the player's utility. The pull animation triggered on draw is
 * replaced by idle after firing. The constructor also registers an equip ability and builds
 * attribute modifiers handed out for one slot.
 */
package bond.thematic.api.abilities.weapon;

import bond.thematic.api.abilities.equip.AbilityEquipItem;
import bond.thematic.api.abilities.passive.status.AbilityDoubleArrow;
import bond.thematic.api.abilities.ultimate.AbilitySurvivalist;
import bond.thematic.api.abilities.utility.select.AbilityQuiver;
import bond.thematic.api.abilities.weapon.client.ThematicBowRenderer;
import bond.thematic.api.registries.armors.ability.AbilityRegistry;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.ability.animations.WeaponAnimations;
import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.entity.ThematicArrowEntity;
import bond.thematic.api.registries.item.IEquippable;
import bond.thematic.api.registries.item.WeaponRegistry;
import bond.thematic.api.util.ThematicHelper;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.function.Consumer;
import java.util.function.Supplier;

import mod.azure.azurelib.common.api.common.animatable.GeoItem;
import mod.azure.azurelib.common.internal.client.RenderProvider;
import mod.azure.azurelib.common.internal.common.animatable.SingletonGeoAnimatable;
import mod.azure.azurelib.common.internal.common.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.common.internal.common.core.animation.AnimatableManager;
import mod.azure.azurelib.common.internal.common.core.animation.AnimationController;
import mod.azure.azurelib.common.internal.common.core.object.PlayState;
import mod.azure.azurelib.common.internal.common.util.AzureLibUtil;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_756;

public class ThematicBowItem extends class_1792 implements IEquippable, GeoItem {
    /**
     * Both fields are set by their initializers before the constructor body runs, so they already
     * exist when registerSyncedAnimatable is called.
     */
    protected final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
    protected final AnimatableInstanceCache animationCache = AzureLibUtil.createInstanceCache(this);

    private final String bowID;
    /**
     * Built once in the constructor and shared by every stack of this item.
     */
    private final Multimap<class_1320, class_1322> attributeModifiers;

    public ThematicBowItem(String bowID, class_1792.class_1793 settings) {
        super(settings.method_7889(1));
        this.bowID = bowID;
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // Both modifiers use operation field_6328, with values 4.0 and 0.2 under one shared label.
        builder.put(class_5134.field_23721, new class_1322(field_8006, "Tool modifier", 4.0, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723, new class_1322(field_8001, "Tool modifier", 0.2, class_1322.class_1323.field_6328));
        attributeModifiers = builder.build();

        // Register the base equip ability for this bow weapon.
        AbilityRegistry.registerBaseAbility(new AbilityEquipItem("equip_" + bowID, ThematicAbility.AbilityType.TOGGLE, this, ""));

        // Needed so the server-side triggerAnim calls in method_7836 and method_7840 reach
        // clients; without it the pull and idle animations would not sync.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    // Register animation controllers
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // The predicate just continues and plays nothing by itself, so each animation plays only
        // when triggered by name; this class triggers pull and idle but never hurricane.
        controllerRegistrar.add(new AnimationController<>(this, "bow_controller", state -> PlayState.CONTINUE)
                .triggerableAnim("idle", WeaponAnimations.IDLE)
                .triggerableAnim("pull", WeaponAnimations.PULL)
                .triggerableAnim("hurricane", WeaponAnimations.HURRICANE));
    }

    // Return the cache
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.animationCache;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {

        // Stays false unless every check below passes, in which case the method_22430 result is
        // returned and no use is started.
        boolean canFire = false;

        if (AbilityQuiver.hasAbility(player, "quiver")) {
            class_1799 armorStack = ThematicHelper.getArmorStack(player);
            int selectedArrow = AbilityQuiver.getInteger(armorStack, "current_arrow");

            if (!(player.getQuiverInventory().getArrows().size() == 0)) {
                if (!(selectedArrow == -1)) {
                    // An index past the end, such as current_arrow 3 with two arrows left, is
                    // wrapped to 0 and written back, so draw and release select the same arrow.
                    if (selectedArrow >= player.getQuiverInventory().getArrows().size()) {
                        selectedArrow = 0;
                        ThematicAbility.storeInteger(armorStack, "current_arrow", selectedArrow);
                    }
                    class_1799 arrowStack = player.getQuiverInventory().getArrows().get(selectedArrow);

                    // Only the first registered arrow whose item matches counts; if none matches,
                    // canFire stays false and the bow cannot be drawn.
                    for (ThematicArrow thematicArrow : WeaponRegistry.getArrows()) {
                        if (arrowStack.method_7909().equals(thematicArrow.getItem())) {
                            // An arrow item on cooldown shows the cooldown message instead of
                            // allowing the draw.
                            if (player.method_7357().method_7904(arrowStack.method_7909())) {
                                player.method_7353(class_2561.method_43471("cooldown.message.arrow"), true);
                            } else {
                                canFire = true;
                            }
                            break;
                        }
                    }
                }
            }
        }

        if (canFire) {
            // Starts the continuous use that ends in method_7840; the pull animation is triggered
            // only on the server because getOrAssignId needs the server level cast.
            player.method_6019(hand);
            if (!world.field_9236) {
                class_1799 stack = player.method_5998(hand);
                this.triggerAnim(player, GeoItem.getOrAssignId(stack, (class_3218) world), "bow_controller", "pull");
            }
            return class_1271.method_22428(player.method_5998(hand));
        } else {
            return class_1271.method_22430(player.method_5998(hand));
        }
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    public void method_7840(class_1799 stack, class_1937 level, class_1309 shooter, int ticksRemaining) {
        // Client calls and non-player shooters stop here, which keeps the server level cast below
        // valid.
        if (!(shooter instanceof class_1657 player) || level.field_9236) return;

        class_1799 armorStack = ThematicHelper.getArmorStack(player);

        class_3218 serverLevel = (class_3218) level;

        int selectedArrow = AbilityQuiver.getInteger(armorStack, "current_arrow");

        if (!(player.getQuiverInventory().getArrows().size() > 0)) {
            return;
        }

        if (selectedArrow >= player.getQuiverInventory().getArrows().size()) {
            selectedArrow = 0;
            ThematicAbility.storeInteger(armorStack, "current_arrow", selectedArrow);
        }

        class_1799 arrowStack = player.getQuiverInventory().getArrows().get(selectedArrow);


        for (ThematicArrow thematicArrow : WeaponRegistry.getArrows()) {
            if (arrowStack.method_7909().equals(thematicArrow.getItem())) {
                if (player.method_7357().method_7904(arrowStack.method_7909())) {
                    player.method_7353(class_2561.method_43471("cooldown.message.arrow"), true);
                    break;
                }

                float charge = class_1753.method_7722(ticksRemaining);
                int arrowCount = 1;

                // Each active ability adds one arrow: 1 with neither, 2 with double_arrow or
                // survivalist, 3 with both.
                if (AbilityDoubleArrow.isActive(shooter, "double_arrow")) arrowCount++;
                if (AbilitySurvivalist.isActive(shooter, "survivalist")) arrowCount++;

                for (int arrowIndex = 0; arrowIndex < arrowCount; arrowIndex++) {
                    // Create an instance of our arrow entity and fire it towards the direction the player is facing
                    ThematicArrowEntity thematicArrowEntity = thematicArrow.createArrow(serverLevel, arrowStack, player);
                    thematicArrowEntity.method_24919(player, player.method_36455(), player.method_36454(), 0f, charge * 5f, 0.25f);
                    // Each extra arrow starts slightly lower, 0.10, 0.115 and 0.13 below
                    // method_23320 for indices 0 to 2, so copies do not spawn at the same point.
                    thematicArrowEntity.method_5814(player.method_23317(), player.method_23320() - 0.10 - (arrowIndex * 0.015), player.method_23321());
                    thematicArrowEntity.setItem(arrowStack);

                    // Add the projectile to the world
                    serverLevel.method_8649(thematicArrowEntity);
                }

                // Cooldown ticks are utility times the arrow's cooldown, truncated, and 1.5 times
                // that with survivalist; utility 1.0 and cooldown 20 gives 20 ticks, or 30. The
                // cooldown is keyed by the arrow item, so every arrow of that item waits.
                if (!AbilitySurvivalist.isActive(shooter, "survivalist")) {
                    player.method_7357().method_7906(arrowStack.method_7909(), (int) (ThematicHelper.getUtility(player) * thematicArrow.cooldown()));
                } else {
                    player.method_7357().method_7906(arrowStack.method_7909(), (int) (ThematicHelper.getUtility(player) * thematicArrow.cooldown() * 1.5));
                }

                // stack is the bow stack passed in, so idle replaces pull on the same animatable
                // id.
                this.triggerAnim(player, GeoItem.getOrAssignId(stack, serverLevel), "bow_controller", "idle");

                // Leaves after the first matching arrow; the cooldown break above exits the loop
                // with nothing fired and no idle animation.
                return;
            }
        }

    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            // One renderer per anonymous provider, created when createRenderer runs, with its
            // resources keyed by the "thematic" namespace and bowID.
            private final ThematicBowRenderer renderer = new ThematicBowRenderer(class_2960.method_43902("thematic", bowID));

            @Override
            public class_756 getCustomRenderer() {
                return this.renderer;
            }
        });
    }

    @Override
    public Supplier<Object> getRenderProvider() {
        return renderProvider;
    }
    
    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Every other slot falls through to the parent's modifiers.
        return slot == class_1304.field_6173 ? attributeModifiers : super.method_7844(slot);
    }

    @Override
    public int method_7881(class_1799 stack) {
        return 72000;
    }

    public String getBowID() { return bowID; }
}
