// Stand-in for AzureLib's DataTicket: a typed key for animation state data.
package mod.azure.azurelib.common.internal.common.core.object;

public record DataTicket<D>(String id, Class<D> objectType) {
}
