/*
 * Presents a configuration as a pin source. Display text, description and in-use state come from
 * the configuration. The bindings are gathered on each call by walking the configuration's
 * allocatable tree and merging what each node's allocatable pin source holds.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pin;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinSourceNameListener;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;
import com.velrator.smc.tools.swcomponent.pin.IPinSourceInuseListener;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationPinSource implements IConfigurationPinSource {

	private Configuration configuration;
	public ConfigurationPinSource(Configuration configuration){
		this.configuration = configuration;
	}
	public String getDisplay() {
		return configuration.getName();
	}

	public String getDescription() {
		return configuration.getName();
	}

	public boolean getInuse() {
		return configuration.getInuse();
	}

	public Allocatable getAllocatable() {
		return configuration.getAllocatable();
	}

	@Override
	public Collection<IPinBinding> getBindings() {
		// A fresh list is built on every call, so the result is a snapshot that the caller may
		// modify without touching any pin source.
		Collection<IPinBinding> results = new LinkedList<IPinBinding>();
		getAllocatablePins(results, getAllocatable());
		return results;
	}

	/**
	 * Walks the tree depth-first, pre-order, so a node's bindings come before those of its
	 * children, in the order getChildren yields them. A node with no IAllocatablePinSource adapter
	 * adds nothing but is still descended into.
	 */
	private void getAllocatablePins(Collection<IPinBinding> results, Allocatable allocatable){
		IAllocatablePinSource pinSource = allocatable.getAdapter(IAllocatablePinSource.class);
		if(pinSource!=null){
			results.addAll(pinSource.getBindings());
		}
		for(Allocatable child:allocatable.getChildren()){
			getAllocatablePins(results,child);
		}
	}

	public void addNameListener(IPinSourceNameListener listener) {
	}

	public void removeNameListener(IPinSourceNameListener listener) {
	}

	public void addInuseListener(IPinSourceInuseListener listener) {
	}

	public void removeInuseListener(IPinSourceInuseListener listener) {
	}

}
