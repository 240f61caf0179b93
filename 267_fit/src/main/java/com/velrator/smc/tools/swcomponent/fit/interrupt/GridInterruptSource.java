/*
 * Acts as the interrupt source for one grid wrapper, and both its display text and its description
 * are that wrapper's configuration name. Bindings are registered through addBinding, which indexes
 * them by id and by function id and then attaches each binding back to this source. Name listeners
 * are neither stored nor notified.
 */
package com.velrator.smc.tools.swcomponent.fit.interrupt;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptSource;
import com.velrator.smc.service.interrupt.IInterruptSourceNameListener;
import com.velrator.smc.tools.swcomponent.fit.ui.panel.GridCompositeWrapper;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GridInterruptSource implements IInterruptSource {
	/**
     * GridCompositeWrapper instance.
     */
	private  GridCompositeWrapper gridWrapper;
    /**
     * Id <-> binding
     */
    private Map<String, InterruptBinding> idMap    = new HashMap<String, InterruptBinding>();
    /**
     * Function Id <-> binding
     */
    private Map<String, InterruptBinding> functionMap = new HashMap<String, InterruptBinding>();

    public GridInterruptSource(GridCompositeWrapper gridWrapper) {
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
	public Collection<IInterruptBinding> getBindings() {
		// Read-only view backed by idMap, so bindings added later also show up in a collection
		// obtained earlier.
		return Collections.unmodifiableCollection(idMap.values());
	}

	/**
	 * Nothing is registered here, so a listener such as InterruptHandler's name listener never
	 * fires from this source.
	 */
	@Override
	public void addNameListener(IInterruptSourceNameListener nameListener) {
	}

	@Override
	public void removeNameListener(IInterruptSourceNameListener nameListener) {
	}

	/**
	 * A binding whose id or function id is already present replaces the earlier entry in that map;
	 * the id must be set before this call because it is the key.
	 */
	public void addBinding(InterruptBinding binding) {
		idMap.put(binding.getId(), binding);
		functionMap.put(binding.getFunctionId(), binding);
		// Attaching last lets the binding read this source's grid wrapper through getGridWrapper
		// once it is indexed.
		binding.addTo(this);
	}

	public boolean contains(String id) {
		return idMap.containsKey(id);
	}

	public GridCompositeWrapper getGridWrapper() {
		return gridWrapper;
	}
}
