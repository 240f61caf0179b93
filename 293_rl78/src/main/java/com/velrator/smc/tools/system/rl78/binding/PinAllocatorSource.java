/*
 * Pin source labelled "System" that contributes no pin bindings. getBindings returns an empty list
 * and listener registration is ignored.
 */
package com.velrator.smc.tools.system.rl78.binding;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinSource;
import com.velrator.smc.service.pin.IPinSourceNameListener;

import java.util.Collection;
import java.util.Collections;

public class PinAllocatorSource implements IPinSource {

    public PinAllocatorSource() {
        super();
    }

    @Override
    public String getDisplay() {
        return "System";
    }

    @Override
    public String getDescription() {
        return "System";
    }

    @Override
    public Collection<IPinBinding> getBindings() {
        // Collections.emptyList is immutable, so callers that try to add to it get
        // UnsupportedOperationException.
        return Collections.emptyList();
    }

    @Override
    public void addNameListener(IPinSourceNameListener listeners) {
    }

    @Override
    public void removeNameListener(IPinSourceNameListener listeners) {
    }
}
