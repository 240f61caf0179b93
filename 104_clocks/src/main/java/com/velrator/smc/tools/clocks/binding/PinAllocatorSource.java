/*
 * Pin source displayed and described as "Clock" that offers no pin bindings: getBindings returns
 * an empty list, and name listeners are neither stored nor notified.
 */
package com.velrator.smc.tools.clocks.binding;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinSource;
import com.velrator.smc.service.pin.IPinSourceNameListener;

import java.util.Collection;
import java.util.Collections;

public class PinAllocatorSource implements IPinSource {
	@Override
	public String getDisplay() {
		return "Clock"; //$NON-NLS-1$
	}

	@Override
	public String getDescription() {
		return "Clock"; //$NON-NLS-1$
	}

	@Override
	public Collection<IPinBinding> getBindings() {
		return Collections.emptyList();
	}

	@Override
	public void addNameListener(IPinSourceNameListener listener) {
	}

	@Override
	public void removeNameListener(IPinSourceNameListener listener) {
	}
}
