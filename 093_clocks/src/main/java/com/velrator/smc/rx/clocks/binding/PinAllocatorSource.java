/*
 * Pin source labelled "Clock" that reports no pin bindings and keeps no name listeners.
 */
package com.velrator.smc.rx.clocks.binding;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinSource;
import com.velrator.smc.service.pin.IPinSourceNameListener;

import java.util.Collection;
import java.util.Collections;

public class PinAllocatorSource implements IPinSource{

	@Override
	public String getDisplay() {
		return "Clock";
	}

	@Override
	public String getDescription() {
		return "Clock";
	}

	@Override
	public Collection<IPinBinding> getBindings() {
		// Collections.emptyList is immutable, so callers cannot add bindings to the result.
		return Collections.emptyList();
	}



	@Override
	public void addNameListener(IPinSourceNameListener listener) {

	}

	@Override
	public void removeNameListener(IPinSourceNameListener listener) {

	}

}
