// Stand-in for AzureLib's RenderProvider: hands out an item's custom renderer.
package mod.azure.azurelib.common.internal.client;

import net.minecraft.class_756;

public interface RenderProvider {
    class_756 getCustomRenderer();
}
