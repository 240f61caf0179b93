/*
 * Pin source labelled "Clock" that contributes no pin bindings; listener registration is ignored,
 * so no name-change notifications come from it.
 */
package com.velrator.smc.riscv.clocks.binding;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinSource;
import com.velrator.smc.service.pin.IPinSourceNameListener;

import java.util.Collection;
import java.util.Collections;

public class PinAllocatorSource implements IPinSource {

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
		// This is an immutable empty list, so callers cannot add bindings to it.
		return Collections.emptyList();
	}

	@Override
	public void addNameListener(IPinSourceNameListener listener) {
	}

	@Override
	public void removeNameListener(IPinSourceNameListener listener) {
	}
}
