/*
 * Plain public fields so Gson can map each JSON key to the field of the same name; the mod reads
 * them through the static Thematic.config.
 */
package bond.thematic.mod;

// config/thematic.json; missing keys keep these defaults
public class ThematicConfig {
    public boolean disableCooldowns = false;
    public boolean customSuitKeepInventory = true;
    public String[] keepInvWorlds = {};
    public boolean walletDropOnDeath = false;
    public float walletLoss = 0.1F;
    public float hostileDebuf = 0.0F;
    public float friendlyDebuf = 0.0F;
    public String[] intangibilityBlocks = {"minecraft:bedrock", "minecraft:barrier"};
    public String[] startItems = {};
    public int claimStart = 4;
    public int claimMultiplier = 2;
}
