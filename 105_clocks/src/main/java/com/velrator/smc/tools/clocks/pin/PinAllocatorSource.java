/*
 * Pin source that reports the label "Clock" for both display and description. It offers no
 * bindings: getBindings returns null rather than a collection. Name listeners are accepted and
 * dropped, so they never receive callbacks.
 */
package com.velrator.smc.tools.clocks.pin;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinSource;
import com.velrator.smc.service.pin.IPinSourceNameListener;

import java.util.Collection;

public class PinAllocatorSource implements IPinSource {

	public String getDisplay() {
		return "Clock";
	}

	public String getDescription() {
		return "Clock";
	}
	public Collection<IPinBinding> getBindings() {
		return null;
	}

	public void addNameListener(IPinSourceNameListener listener) {
	}

	public void removeNameListener(IPinSourceNameListener listener) {
	}

}
