/*
 * Ties a pin to an allocatable, a condition and an optional pin IO. The binding learns its
 * allocatable through addTo, which must run before initialize. initialize then takes the
 * configuration's pin source as its source and attaches the condition. Unless the condition is
 * masked, it mirrors the condition's effective state and follows later changes through a listener.
 * deinitialize removes the listener and detaches the IO.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pin;

import com.velrator.smc.service.pin.AbstractPinBinding;
import com.velrator.smc.service.pin.IPinIO;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.pin.IPinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;

public class PinBinding extends AbstractPinBinding {

	private String name;
	private String id;
	private boolean share;
	private IPinIO pinIO;
	private ICondition condition;
	private Allocatable allocatable;

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the share
	 */
	public boolean getShare() {
		return share;
	}

	/**
	 * @param share
	 *            the share to set
	 */
	public void setShare(boolean share) {
		this.share = share;
	}

	public void setIO(IPinIO pinIO) {
		this.pinIO = pinIO;
	}

	public void setCondition(ICondition condition) {
		this.condition = condition;
	}

	/**
	 * Answers only for Allocatable and IPinIO; any other type gives null. The Allocatable stays
	 * null until addTo has run.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == Allocatable.class) {
			return (T) allocatable;
		} else if (adapter == IPinIO.class) {
			return (T) pinIO;
		} else {
			return null;
		}
	}
	
	public void addTo(AllocatablePinSource source){
		allocatable = source.getAllocatable();
	}

	@Override
	public void initialize(IPinServiceEntry serviceEntry) {
		super.initialize(serviceEntry);
		// Needs addTo and setCondition to have run first, because allocatable and condition are
		// used here directly.
		setSource((IPinSource)allocatable.getConfiguration().getAdapter(IConfigurationPinSource.class));
		condition.attachTo(allocatable);
		// A masked condition leaves the effective state unchanged here and registers no listener,
		// so later condition changes do not reach this binding.
		if (!condition.getMasked()) {
			setEffective(condition.getEffective());
			condition.addEffectiveListener(effectiveListener);
		}
		if (pinIO != null) {
			pinIO.attachTo(this);
		}
	}

	@Override
	public void deinitialize(IPinServiceEntry serviceEntry) {
		super.deinitialize(serviceEntry);
		condition.removeEffectiveListener(effectiveListener);
		if (pinIO != null) {
			pinIO.detachFrom(this);
		}
	}

	/**
	 * Re-reads the condition's effective value on each event instead of taking anything from the
	 * event itself.
	 */
	private IConditionEffectiveListener effectiveListener = new IConditionEffectiveListener() {
		@Override
		public void effectiveChanged(ConditionEffectiveEvent event) {
			setEffective(condition.getEffective());
		}
	};
}
