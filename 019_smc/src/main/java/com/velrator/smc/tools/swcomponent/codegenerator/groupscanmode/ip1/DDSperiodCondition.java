/*
 * Decides whether a DD-period setting applies. It checks that a DD charge mode is selected, the DD
 * period option matches the period given as the parameter, SDF mode is unused and, where present,
 * the Temperature and Internal options are off. initialize stores the period, attachTo fetches the
 * options and subscribes one shared listener to each one found, and getEffective evaluates the
 * current selections on demand. initialize and attachTo must both run before getEffective.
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
 * DDS period check     
 * 
 *  
 */
/////////////////////////////////////////////////////////////////
//  DDS period check condition
//  DD charge = "Precharge" or "Discharge"
//  DD period = specified period
//  SFD mode = "Unused"
//  Internal 	 = "Unuse" (if present)
// Temperature	 = "Unuse" (if present)
/////////////////////////////////////////////////////////////////

public class DDSperiodCondition implements IComplexCondition {

	private IOption optDDcharge;
	private IOption optDDperiod;
	/**
	 * May stay null when the allocatable has no such option; attachTo and getEffective both check
	 * for null before using it.
	 */
	private IOption optTempcheck;
	private IOption optInternalcheck;
	private IOption optSDFmode;

	// Obtain setting option as condition
	private String ddSPeriod;  // Specified period
	
	private OptListener optionSelectionListener = new OptListener();
	private Set<IConditionEffectiveListener> effectiveListeners;

	
	/*
	 * check DDS period .
	 */
	public boolean getEffective() {
		
		// Either charge mode is accepted here; unlike DDchargeCondition, the parameter does not
		// choose the charge.
		boolean cond1 = optDDcharge.isActive("Precharge")
				|| optDDcharge.isActive("Discharge");

		// The period to match is the raw parameter string; nothing parses or trims it.
		boolean cond2 = optDDperiod.isActive(ddSPeriod)
				&& optSDFmode.isActive("Unused");

		// Defaults to true; Temperature and Internal are each checked only when that option exists.
		boolean cond3 = true;
		if (optTempcheck != null){
			cond3 = optTempcheck.isActive("Unuse");
		}
		if (optInternalcheck != null){
			// Example: with Temperature absent and Internal on "Unuse" this gives true, while
			// Temperature on "Unuse" and Internal not on "Unuse" gives false.
			cond3 = cond3 && optInternalcheck.isActive("Unuse");
		}

		if(cond1 && cond2 && cond3){
			return true;
		}else{
			return false;
		}
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void initialize(String parameter) {

		// parameter is the value of the "DDperiod" option to match
		ddSPeriod = parameter;
		
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optDDcharge = options.getOption("DDcharge");
		optDDperiod = options.getOption("DDperiod");
		optSDFmode = options.getOption("SDFmode");
		
		// DDcharge, DDperiod and SDFmode are assumed present; if one is missing, these calls throw
		// NullPointerException.
		optDDcharge.addSelectionListener(optionSelectionListener);
		optDDperiod.addSelectionListener(optionSelectionListener);
		optSDFmode.addSelectionListener(optionSelectionListener);
		optTempcheck = options.getOption("Temperature");
		optInternalcheck = options.getOption("Internal");
		if(optTempcheck != null){
			optTempcheck.addSelectionListener(optionSelectionListener);
		}
		if(optInternalcheck != null){
			optInternalcheck.addSelectionListener(optionSelectionListener);
		}
	}

	private class OptListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Each change to any watched option sends every subscriber an event naming only this
			// condition, whether or not the result changed.
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						DDSperiodCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}

		}

	}

	
	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// Created lazily, so removeEffectiveListener does nothing before the first add; the set
		// ignores duplicates.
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

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
