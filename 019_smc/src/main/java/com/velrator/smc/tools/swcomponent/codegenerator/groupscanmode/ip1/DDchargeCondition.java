/*
 * Decides whether a DD-charge setting applies. It checks that the DD charge option shows the value
 * given as the parameter, SDF mode is "Unused" and, where those options exist, Temperature and
 * Internal are "Unuse". initialize stores the value, attachTo fetches the options and subscribes a
 * shared listener to each one found, and getEffective reads the selections when asked.
 * getEffective needs attachTo to have run, or it throws NullPointerException.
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
 * DD charge check    
 * 
 *  
 */
/////////////////////////////////////////////////////////////////
//  DD charge check condition
//  DD charge = specified value
//  SFD mode = "Unused"
//  Internal 	 = "Unuse" (if present)
// Temperature	 = "Unuse" (if present)
/////////////////////////////////////////////////////////////////

public class DDchargeCondition implements IComplexCondition {

	/**
	 * Null when the allocatable lacks the option; such an option is neither subscribed nor
	 * checked.
	 */
	private IOption optTempcheck;
	private IOption optInternalcheck;
	private IOption optSDFmode;
	private IOption optDDcharge;

	// Obtain setting option as condition
	private String ddCharge;  // DD charge value to match

	
	/**
	 * One listener instance is shared by every watched option, so a change to any of them runs the
	 * same notification.
	 */
	private OptListener optionSelectionListener = new OptListener();
	private Set<IConditionEffectiveListener> effectiveListeners;

	
	/*
	 * check DD condition.
	 */
	public boolean getEffective() {
		
		// With parameter "Precharge", DDcharge on "Precharge" and SDFmode on "Unused" gives true;
		// any other DDcharge selection gives false.
		boolean cond1 = optDDcharge.isActive(ddCharge)
				&& optSDFmode.isActive("Unused");

		// True by default: Temperature and Internal must each be "Unuse" when that option exists.
		boolean cond2 = true;
		if (optTempcheck != null){
			cond2 = optTempcheck.isActive("Unuse");
		}
		if (optInternalcheck != null){
			cond2 = cond2 && optInternalcheck.isActive("Unuse");
		}

		// cond2 stays true when both optional options are absent, so the result then depends on
		// cond1 alone.
		if(cond1 && cond2){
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

		// parameter is the value of the "DDcharge" option to match
		ddCharge = parameter;
		
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optSDFmode = options.getOption("SDFmode");
		optDDcharge = options.getOption("DDcharge");

		// SDFmode and DDcharge are subscribed unconditionally, so a null from getOption for either
		// throws here.
		optSDFmode.addSelectionListener(optionSelectionListener);
		optDDcharge.addSelectionListener(optionSelectionListener);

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
			// Any change to a watched option sends one event to every subscriber, even if the
			// result did not change; null means nobody has subscribed yet.
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						DDchargeCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}

		}

	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// Created lazily; because it is a HashSet, adding the same listener twice keeps one entry.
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
