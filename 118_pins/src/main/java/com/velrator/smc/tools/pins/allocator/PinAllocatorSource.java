/*
 * Fixed-name pin source that collects pin bindings in a set, so adding an equal binding twice
 * keeps one copy.
 */
package com.velrator.smc.tools.pins.allocator;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinSource;
import com.velrator.smc.service.pin.IPinSourceNameListener;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class PinAllocatorSource implements IPinSource {

	private Set<IPinBinding> pinBindings;

	public PinAllocatorSource() {
		pinBindings = new HashSet<IPinBinding>();

	}

	@Override
	public String getDisplay() {

		return "Pin Allocator";
	}

	public String getDescription() {

		return "Provide different features for pin allocation";
	}

	public void addBinding(IPinBinding binding) {
		pinBindings.add(binding);

	}

	/**
	 * Returns the live set, so changes made by a caller affect this source.
	 */
	public Collection<IPinBinding> getBindings() {

		return pinBindings;
	}

	/**
	 * Listeners are not stored, so no name-change callbacks are ever made; the display name is
	 * constant.
	 */
	public void addNameListener(IPinSourceNameListener listener) {

	}

	public void removeNameListener(IPinSourceNameListener listener) {

	}
}
