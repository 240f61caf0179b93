/*
 * Pin source for the clock component that reports the label "Clock" and owns no pin bindings; name
 * listeners are accepted but ignored.
 */
package com.velrator.smc.rl78.clocks.binding;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinSource;
import com.velrator.smc.service.pin.IPinSourceNameListener;

import java.util.Collection;
import java.util.Collections;

public class PinAllocatorSource implements IPinSource {

	public String getDisplay() {
		return "Clock";
	}

	public String getDescription() {
		return "Clock";
	}

	/**
	 * Returns the shared immutable empty list, so callers cannot add to it.
	 */
	public Collection<IPinBinding> getBindings() {
		return Collections.emptyList();
	}

	public void addNameListener(final IPinSourceNameListener listener) {

	}

	public void removeNameListener(final IPinSourceNameListener listener) {

	}

}
