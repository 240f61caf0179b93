/*
 * Binds a peripheral to an Allocatable and ties its effective state to an ICondition. setCondition
 * and addTo must run before initialize, because initialize reads both the condition and the
 * allocatable. initialize sets the source to the configuration's peripheral source and attaches
 * the condition to the allocatable. Unless the condition is masked, it also copies the condition's
 * effective state and registers a listener that keeps that state in step; deinitialize removes the
 * listener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.peripheral;

import com.velrator.smc.service.peripheral.AbstractPeripheralBinding;
import com.velrator.smc.service.peripheral.IPeripheralServiceEntry;
import com.velrator.smc.service.peripheral.IPeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;

public class PeripheralBinding extends AbstractPeripheralBinding {
	private String id;
	private boolean share;
	private boolean treeConfliction;
	private ICondition condition;
	private Allocatable allocatable;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public boolean getShare() {
		return share;
	}
	public void setShare(boolean share) {
		this.share = share;
	}
	public boolean getTreeConfliction() {
		return treeConfliction;
	}
	public void setTreeConfliction(boolean treeConfliction) {
		this.treeConfliction = treeConfliction;
	}
	public void setCondition(ICondition condition) {
		this.condition = condition;
	}
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Allocatable is the only adapter supported; every other class returns null.
		if (adapter==Allocatable.class) {
			return (T)allocatable;
		}
		return null;
	}
	public void addTo(AllocatablePeripheralSource source) {
		allocatable = source.getAllocatable();
	}
	@Override
	public void initialize(IPeripheralServiceEntry serviceEntry) {
		super.initialize(serviceEntry);
		
		this.setSource((IPeripheralSource) allocatable.getConfiguration().getAdapter(IConfigurationPeripheralSource.class));
		condition.attachTo(allocatable);
		// When the condition is masked, the effective state is left as it was and no listener is
		// registered, so later condition changes are ignored.
		if (!condition.getMasked()) {
			this.setEffective(condition.getEffective());
			condition.addEffectiveListener(effectiveListener);
		}
	}

	@Override
	public void deinitialize(IPeripheralServiceEntry serviceEntry) {
		super.deinitialize(serviceEntry);
		condition.removeEffectiveListener(effectiveListener);
	}

	/**
	 * Copies the condition's current effective state on each change event, rather than reading the
	 * state from the event.
	 */
	private IConditionEffectiveListener effectiveListener = new IConditionEffectiveListener() {
		@Override
		public void effectiveChanged(ConditionEffectiveEvent event) {
			setEffective(condition.getEffective());
		}
	};
	
}
