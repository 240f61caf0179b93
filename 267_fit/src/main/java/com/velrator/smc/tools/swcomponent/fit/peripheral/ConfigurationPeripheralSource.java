/*
 * Exposes one FIT configuration as a peripheral source whose bindings live in the
 * GridPeripheralSource adapter of that configuration's grid wrapper. On construction it walks the
 * module's resource info. It creates one PeripheralBinding for each channel of a peripheral that
 * has channels, and one for each peripheral that has none. It registers every binding with the
 * grid source. getBindings then collects whatever the grid source holds into a new list. Source
 * listeners are kept in a lazily created set, while the name and in-use listener methods do
 * nothing.
 */
package com.velrator.smc.tools.swcomponent.fit.peripheral;

import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.service.peripheral.IPeripheralSourceNameListener;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BaseNodeModel;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ChannelInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PeripheralInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ResourceInfo;
import com.velrator.smc.tools.swcomponent.fit.ui.panel.GridCompositeWrapper;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.peripheral.IPeripheralSourceInuseListener;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class ConfigurationPeripheralSource implements IConfigurationPeripheralSource {

	private FitConfiguration configuration;
	
	private GridCompositeWrapper gridWrapper;
	
	private Set<IConfigurationPeripheralSourceListener> sourceListeners;
	
	public ConfigurationPeripheralSource(FitConfiguration configuration) {
		this.configuration = configuration;
		gridWrapper = configuration.getGridWrapper();
		
		// Must run after gridWrapper is assigned, because it reads the wrapper to find the grid
		// source.
		initializePeripherals();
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
	public IConfiguration getConfiguration() {
		return configuration;
	}

	@Override
	public Collection<IPeripheralBinding> getBindings() {
		// A fresh list on each call, so callers may modify it without touching the grid source's
		// map.
		Collection<IPeripheralBinding> results = new LinkedList<IPeripheralBinding>();
		
		getGridPeripherals(results);
		
		return results;
	}

	public void addSourceListener(IConfigurationPeripheralSourceListener listener) {
		// The set is created on first add; being a HashSet, adding the same listener twice keeps a
		// single entry.
		if( sourceListeners == null ) {
			sourceListeners = new HashSet<IConfigurationPeripheralSourceListener>();
		}
		sourceListeners.add(listener);
	}

	public void removeSourceListener(IConfigurationPeripheralSourceListener listener) {
		// Before any listener has been added, removal is a no-op.
		if( sourceListeners == null ) {
			return;
		}
		
		sourceListeners.remove(listener);
	}

	/**
	 * With no grid wrapper or no grid source adapter, results is left unchanged and getBindings
	 * returns an empty list.
	 */
	private void getGridPeripherals(Collection<IPeripheralBinding> results) {
		if( gridWrapper != null ) {
			GridPeripheralSource peripheralSource = gridWrapper.getAdapter(GridPeripheralSource.class);
			if( peripheralSource != null ) {
				results.addAll(peripheralSource.getBindings());
			}
		}
	}

	
	/**
	 * Bindings are only built when both the grid wrapper and the module info exist; otherwise the
	 * grid source stays as it was.
	 */
	private void initializePeripherals() {
		ModuleInfo modInfo = configuration.getModuleInfo();
		if (gridWrapper != null && modInfo != null) {
			GridPeripheralSource periSource = gridWrapper.getAdapter(GridPeripheralSource.class);
  		   	setGridPeripherals(periSource, modInfo.getResourceInfo());
		}
	}
	
	/**
	 * Recurses one level: a ResourceInfo fans out to its PeripheralInfo children, and any other
	 * node type is ignored. For example, a peripheral with two channels yields two bindings, and a
	 * peripheral without channels yields one binding.
	 */
	private void setGridPeripherals(GridPeripheralSource periSource, BaseNodeModel data) {
		if (data instanceof ResourceInfo){
			for (PeripheralInfo periInfo : ((ResourceInfo) data).getPeripheralInfo()){
				setGridPeripherals(periSource, periInfo);
			}
		}else if (data instanceof PeripheralInfo) {
			if (((PeripheralInfo) data).hasChannels()){
				for (ChannelInfo cInfo : ((PeripheralInfo) data).getChannelInfo()){
					setChannelBind(periSource, cInfo);
				}
			}else {
				setNoChannelPeripheralBind(periSource, (PeripheralInfo) data);
			}
		}
	}
	
	/**
	 * The channel is passed to the binding so its effectiveness follows the channel's state. Both
	 * ids are the channel number, and because the grid source keys by id, a later binding with the
	 * same number replaces an earlier one.
	 */
	private void setChannelBind(GridPeripheralSource periSource, ChannelInfo cInfo) {
		PeripheralBinding periBinding = new PeripheralBinding(cInfo);
		periBinding.setId(cInfo.getChannelNumber());
		periBinding.setPeripheralId(cInfo.getChannelNumber());  
		periBinding.setEffective(true);
		periSource.addBinding(periBinding);

	}
		
	/**
	 * Uses the no-argument constructor, so this binding is always effective when added. Its ids
	 * are the peripheral name.
	 */
	private void setNoChannelPeripheralBind(GridPeripheralSource periSource, PeripheralInfo periInfo) {
		PeripheralBinding periBinding = new PeripheralBinding();
		periBinding.setId(periInfo.getName());
		periBinding.setPeripheralId(periInfo.getName());
		periBinding.setEffective(true);
		periSource.addBinding(periBinding);
	}

	@Override
	public void addNameListener(IPeripheralSourceNameListener listener) {
	}

	@Override
	public void removeNameListener(IPeripheralSourceNameListener listener) {
	}	
    
	@Override
	public boolean getInuse() {
		return configuration.getInuse();
	}
	
	@Override
	public void addInuseListener(IPeripheralSourceInuseListener listener) {
	}

	@Override
	public void removeInuseListener(IPeripheralSourceInuseListener listener) {
	}


	
	
}
