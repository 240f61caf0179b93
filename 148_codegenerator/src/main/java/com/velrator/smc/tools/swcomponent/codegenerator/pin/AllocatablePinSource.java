/*
 * Holds the pin bindings registered for one allocatable and indexes each binding two ways, by
 * binding id and by function id. addBinding fills both maps and then tells the binding which
 * allocatable it belongs to. Lookups by either key and the read-only view from getBindings all
 * work over that same set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pin;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AllocatablePinSource implements IAllocatablePinSource {

	private Allocatable allocatable;
	/**
	 * Keyed by binding id. getBindings exposes a read-only view of its values.
	 */
	private Map<String,PinBinding> bindings;
	/* function id to pin mapping */
	private Map<String,PinBinding> pins;

	public AllocatablePinSource(Allocatable allocatable){
		bindings = new HashMap<String,PinBinding>();
		pins = new HashMap<String,PinBinding>();
		this.allocatable = allocatable;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.pin.IAllocatablePinSource#getDisplay()
	 */
	@Override
	public String getDisplay() {
		return allocatable.getName();
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.pin.IAllocatablePinSource#getDescription()
	 */
	@Override
	public String getDescription() {
		return allocatable.getName();
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.pin.IAllocatablePinSource#getAllocatable()
	 */
	@Override
	public Allocatable getAllocatable() {
		return allocatable;
	}

	@Override
	public boolean containsPin(String functionId){
		return pins.containsKey(functionId);
	}

	@Override
	public PinBinding getPin(String functionId){
		return pins.get(functionId);
	}
	@Override
	public boolean containsBinding(String bindingId){
		return bindings.containsKey(bindingId);
	}
	@Override
	public PinBinding getBinding(String bindingId){
		return bindings.get(bindingId);
	}
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.pin.IAllocatablePinSource#getBindings()
	 */
	@Override
	public Collection<IPinBinding> getBindings() {
		return Collections.unmodifiableCollection(bindings.values());
	}
	
	/**
	 * Keys are read from the binding when it is added. A duplicate key replaces only the entry in
	 * that one map: adding A(id x, fn f) and then B(id y, fn f) keeps both in bindings, but only B
	 * under f in pins.
	 */
	public void addBinding(PinBinding binding){
		bindings.put(binding.getId(), binding);
		pins.put(binding.getFunctionId(),binding);
		// addTo records this source's allocatable on the binding, which PinBinding.initialize
		// later needs.
		binding.addTo(this);
	}


}
