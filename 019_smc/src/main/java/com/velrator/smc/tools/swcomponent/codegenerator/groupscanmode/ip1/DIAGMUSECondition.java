/*
 * Decides whether the DIAG setting applies: double trigger mode must be "Unuse" and SDF mode must
 * be "Rotation" or "Fixed". attachTo fetches the two options and subscribes one shared listener to
 * both, so a change to either notifies registered listeners. getEffective reads the current
 * selections on demand and needs attachTo to have run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

/**
 * 
 * DIAG operation mode check     
 * 
 *  
 */
///////////////////////////////////////////////////////////////////////
// DIAG check condition
// Double trigger mode = "Unuse"
// SFD mode = "Rotation" or "Fixed"
///////////////////////////////////////////////////////////////////////

public class DIAGMUSECondition implements IComplexCondition {

	private IOption optDoublemode;
	private IOption optSDFmode;

	private OptListener optionSelectionListener = new OptListener();
	private Set<IConditionEffectiveListener> effectiveListeners;

	
	/*
	 * check DIAG condition.
	 */
	public boolean getEffective() {
		
		boolean cond1 = optDoublemode.isActive("Unuse");
		
		// SDFmode on "Unused" makes this false, the reverse of what the CMPA and DD conditions
		// require.
		boolean cond3 = optSDFmode.isActive("Rotation")
				|| optSDFmode.isActive("Fixed");

		if(cond1 && cond3){
			return true;
		}else{
			return false;
		}
		
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	/**
	 * The parameter is ignored, because this condition takes its options from fixed IDs only.
	 */
	@Override
	public void initialize(String parameter) {
		//~~~~~~~~~~~~~~ Do nothing ~~~~~~~~~~~~~~//
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		optDoublemode = options.getOption("DoubleTriggermode");
		optSDFmode = options.getOption("SDFmode");

		// Both options are assumed present; a null from getOption makes these calls throw
		// NullPointerException.
		optDoublemode.addSelectionListener(optionSelectionListener);
		optSDFmode.addSelectionListener(optionSelectionListener);

	}

	private class OptListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Each selection change sends one event to every subscriber, whether or not the result
			// changed.
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						DIAGMUSECondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}

		}

	}
	

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// Created lazily, so removeEffectiveListener can return early while no one has subscribed.
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	@Override
	public void setParent(ICondition parent) {
		// Nothing to do
	}

	/**
	 * No adapters are offered; callers get null for every requested type.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
