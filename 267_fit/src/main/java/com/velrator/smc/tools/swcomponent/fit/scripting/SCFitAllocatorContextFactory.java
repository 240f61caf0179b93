/*
 * Adapts a component context that holds a FIT component to an ISCAllocatorContext. The context
 * contains one SCFitAllocator for each channel the component supports for its project and module
 * info.
 */
package com.velrator.smc.tools.swcomponent.fit.scripting;

import com.velrator.smc.configuration.scripting.api.ISCAllocator;
import com.velrator.smc.configuration.scripting.api.ISCAllocatorContext;
import com.velrator.smc.configuration.scripting.api.SCAllocatorContext;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.fit.component.FitComponent;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdapterFactory;

public class SCFitAllocatorContextFactory implements IAdapterFactory {
    @Override
    public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
        // Any other object, or a context with a non-FIT component, gives null. adapterType is
        // never checked, so callers rely on getAdapterList to request only ISCAllocatorContext.
        if (adaptableObject instanceof IComponentContext) {
            IComponentContext context = (IComponentContext) adaptableObject;
            IComponent component = context.getComponent();
            if (component instanceof FitComponent) {
                FitComponent fitComponent = (FitComponent) component;
                @SuppressWarnings("unchecked")
                T adapter = (T) createFitAllocatorContext(context, fitComponent);
                return adapter;
            }
        }
        return null;
    }

    @Override
    public Class<?>[] getAdapterList() {
        return new Class<?>[] { ISCAllocatorContext.class };
    }

    private ISCAllocatorContext createFitAllocatorContext(IComponentContext context,
            FitComponent component) {
        // The supported channels are copied into a new list, so the fallback below never adds to
        // the list the component returned.
        List<String> channels = new ArrayList<>();
        List<String> supportedChannels = component.getSupportedChannels(context.getProject(), component.getModuleInfo());
        channels.addAll(supportedChannels);
        // With no supported channel, one allocator is still made, using the display name as its
        // channel; an empty list therefore gives exactly one allocator.
        if (channels.isEmpty()) {
            channels.add(component.getDisplay());
        }
        List<ISCAllocator> allocators = channels.stream()
                .map(channel -> new SCFitAllocator(context, channel))
                .map(ISCAllocator.class::cast)
                .toList();
        return new SCAllocatorContext(allocators);
    }
}
