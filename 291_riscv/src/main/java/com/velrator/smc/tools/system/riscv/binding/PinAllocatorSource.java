/*
 * Pin source named "System" that offers no pin bindings and ignores name listeners, since its
 * display name is fixed.
 */
package com.velrator.smc.tools.system.riscv.binding;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinSource;
import com.velrator.smc.service.pin.IPinSourceNameListener;

import java.util.Collection;
import java.util.Collections;

public class PinAllocatorSource implements IPinSource {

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
        // Collections.emptyList is immutable, so callers cannot add bindings through it.
        return Collections.emptyList();
    }

    /**
     * Registration is a no-op.
     */
    @Override
    public void addNameListener(final IPinSourceNameListener listener) {
    }

    @Override
    public void removeNameListener(final IPinSourceNameListener listener) {
    }

}
