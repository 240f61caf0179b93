/*
 * Peripheral source backed by a grid wrapper that holds bindings keyed by id. Its display text and
 * description both come from the wrapper configuration's name.
 */
package com.velrator.smc.tools.swcomponent.fit.peripheral;

import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.service.peripheral.IPeripheralSource;
import com.velrator.smc.service.peripheral.IPeripheralSourceNameListener;
import com.velrator.smc.tools.swcomponent.fit.ui.panel.GridCompositeWrapper;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GridPeripheralSource implements IPeripheralSource {

	private GridCompositeWrapper gridWrapper;
	
	/**
	 * A binding whose id is already present replaces the earlier one; a null id is allowed as a
	 * HashMap key.
	 */
	private Map<String, PeripheralBinding> bindings = new HashMap<String, PeripheralBinding>();
	
	public GridPeripheralSource(GridCompositeWrapper gridWrapper) {
		this.gridWrapper = gridWrapper;
	}
	
	@Override
	public String getDisplay() {
		return gridWrapper.getConfiguration().getName();
	}
	
	@Override
	public String getDescription() {
		return gridWrapper.getConfiguration().getName();
	}
	
	@Override
	public Collection<IPeripheralBinding> getBindings() {
		// A read-only live view: later additions show through it, and callers cannot modify it.
		return Collections.unmodifiableCollection(bindings.values());
	}
	
	/**
	 * Registers the binding by its id and attaches it to this source.
	 * @param binding
	 */
	public void addBinding(PeripheralBinding binding) {
		// Stores the binding first and then calls back into it, so the binding can read this
		// source's grid wrapper.
		bindings.put(binding.getId(), binding);
		binding.addTo(this);
	}

	public GridCompositeWrapper getGridWrapper() {
		return gridWrapper;
	}

	
	@Override
	public void addNameListener(IPeripheralSourceNameListener listener) {
	}

	@Override
	public void removeNameListener(IPeripheralSourceNameListener listener) {
	}

	

	
}
