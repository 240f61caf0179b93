/*
 * Presents an FAAConfiguration as a peripheral source, named after the configuration and in use
 * whenever the configuration is. It offers two views of the peripheral adapter of the
 * configuration's allocatable: all of its peripheral bindings, or only the single binding it
 * hooks. Each call queries the configuration afresh, and the name and in-use listener methods keep
 * no state.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.binding;

import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.service.peripheral.IPeripheralSourceNameListener;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;
import com.velrator.smc.tools.swcomponent.faa.allocate.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.faa.component.FAAConfiguration;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.peripheral.IPeripheralSourceInuseListener;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationPeripheralSource implements IConfigurationPeripheralSource {
	
	private FAAConfiguration configuration; 
	
	public ConfigurationPeripheralSource(FAAConfiguration configuration) {
		this.configuration = configuration;
	}

	@Override
	public String getDisplay() {
		return configuration.getName();
	}

	@Override
	public String getDescription() {
		return configuration.getName();
	}
	
	@Override
	public Collection<IPeripheralBinding> getBindings() {
		// The list stays empty when the allocatable offers no peripheral adapter, as
		// getAllocatablePeripherals skips a null adapter.
		Collection<IPeripheralBinding> results = new LinkedList<IPeripheralBinding>();
		getAllocatablePeripherals(results, getAllocatable());
		return results;
	}
	
	@Override
	public Collection<IPeripheralBinding> getHookedBindings() {
		Collection<IPeripheralBinding> results = new LinkedList<IPeripheralBinding>();
		
		// Requires the allocatable to supply a peripheral adapter. The result always holds exactly
		// one element, whatever getPeripheralBinding returns.
		AllocatablePeripheralSource peripheralSource = getAllocatable().getAdapter(AllocatablePeripheralSource.class);
		results.add(peripheralSource.getPeripheralBinding());
		
		return results;
	}
	
	private void getAllocatablePeripherals(Collection<IPeripheralBinding> results, Allocatable allocatable) {
		AllocatablePeripheralSource peripheralSource = allocatable.getAdapter(AllocatablePeripheralSource.class);
		if (peripheralSource != null) {
			results.addAll(peripheralSource.getPeripheralBindings());
		}
	}
	
	@Override
	public void addNameListener(IPeripheralSourceNameListener listener) {
		
	}

	@Override
	public void removeNameListener(IPeripheralSourceNameListener listener) {
		
	}

	public Allocatable getAllocatable() {
		return configuration.getAllocatable();
	}

	@Override
	public boolean getInuse() {
		return configuration.getInuse();
	}

	@Override
	public IConfiguration getConfiguration() {
		return configuration;
	}

	@Override
	public void addInuseListener(IPeripheralSourceInuseListener listener) {
		
	}

	@Override
	public void removeInuseListener(IPeripheralSourceInuseListener listener) {
		
	}

}
