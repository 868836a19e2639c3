// Stand-in for AzureLib's DataTickets: the data keys Thematic reads from an AnimationState.
package mod.azure.azurelib.common.internal.common.constant;

import mod.azure.azurelib.common.internal.common.core.object.DataTicket;

public final class DataTickets {
    public static final DataTicket<Boolean> ACTIVE = new DataTicket<>("active", Boolean.class);
    public static final DataTicket<Integer> ANIM_STATE = new DataTicket<>("anim_state", Integer.class);
}
