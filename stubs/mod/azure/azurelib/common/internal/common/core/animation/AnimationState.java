// Stand-in for AzureLib's AnimationState: the animatable, its controller and the data tickets set for one pass.
package mod.azure.azurelib.common.internal.common.core.animation;

import java.util.HashMap;
import java.util.Map;

import mod.azure.azurelib.common.internal.common.core.animatable.GeoAnimatable;
import mod.azure.azurelib.common.internal.common.core.object.DataTicket;
import mod.azure.azurelib.common.internal.common.core.object.PlayState;

/**
 * Holds only the animatable, controller and typed data; AzureLib's state also carries partial
 * tick, limb swing and whether the entity moves.
 */
public class AnimationState<T extends GeoAnimatable> {
    private final T animatable;
    private final Map<DataTicket<?>, Object> data = new HashMap<>();
    AnimationController<T> controller;

    public AnimationState(T animatable) {
        this.animatable = animatable;
    }

    public AnimationController<T> getController() {
        return controller;
    }

    public <D> D getData(DataTicket<D> ticket) {
        return ticket.objectType().cast(data.get(ticket));
    }

    public <D> void setData(DataTicket<D> ticket, D value) {
        data.put(ticket, value);
    }

    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
