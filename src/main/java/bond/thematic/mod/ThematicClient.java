package bond.thematic.mod;

import bond.thematic.api.registries.armors.ability.AbilityRegistry;
import bond.thematic.api.registries.armors.ability.effect.client.HudEffect;

import net.fabricmc.api.ClientModInitializer;

public class ThematicClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        AbilityRegistry.initClient();
        HudEffect.registerHudUtilityBelt();
        HudEffect.registerArrowHud();
        HudEffect.registerAmmoHud();
    }
}
