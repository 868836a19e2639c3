/*
 * A variant suit that shares its main suit's collection and keeps references to the main armor and
 * to the raw alt id. It registers under that id with every '/' turned into '_'.
 */
package bond.thematic.api.registries.armors.armor;

public class ThematicArmorAlt extends ThematicArmor {
    private final ThematicArmor mainArmor;
    private final String altId;

    // altId is "<main armor id>/<variant>", from data/thematic/armors/<collection>/alt/<main armor id>/<variant>.json
    public ThematicArmorAlt(ThematicArmor mainArmor, String altId) {
        // E.g. alt id suit/red becomes armor id suit_red, while getAltID still returns suit/red.
        super(altId.replace('/', '_'), mainArmor.collection);
        this.mainArmor = mainArmor;
        this.altId = altId;
    }

    public String getAltID() {
        return altId;
    }

    public ThematicArmor getMainArmor() {
        return mainArmor;
    }
}
