/*
 * Decides whether a CMPA-level setting applies. It requires the same trigger, SDF, compare and
 * window selections as the CMPA check, with CMPA fixed at "Use", plus a level option whose
 * accepted selections depend on the level named in the parameter. initialize derives three option
 * IDs and the level from the parameter. attachTo fetches the options and subscribes one shared
 * listener to each, and getEffective evaluates the selections on demand. initialize must precede
 * attachTo, and attachTo must precede getEffective.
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
 * CMPA LEVEL check     
 * 
 *  
 */
/////////////////////////////////////////////////////////////////
//  CMPA LEVEL check condition
//  Double trigger mode = "Unuse"
//  SFD mode = "Unused"
//  (Anx)Compare mode != "Unuse"
//  CMPA check = "Use"
//  CMPA LEVEL check = pre-determined one
//  Window function A = "Use" (if present)
/////////////////////////////////////////////////////////////////

public class CMPALevelCondition implements IComplexCondition {

	private IOption optDoublemode;
	private IOption optSDFmode;
	private IOption optWindowA;
	private IOption optANcheck;
	private IOption optANCMPAcheck;
	private IOption optANCMPAlevel;

	// Obtain setting option as condition
	private String optionIdANcheck;
	private String optionIdANCMPAcheck;
	private String optionIdANCMPAlevel;
	
	private OptListener optionSelectionListener = new OptListener();
	private Set<IConditionEffectiveListener> effectiveListeners;

	/**
	 * Taken from the part of the parameter after the first underscore; checkCMPALevelcond tests
	 * only for "LEVEL0" and "LEVEL1".
	 */
	private String cmpaLevel;
	/**
	 * Holds the last level result. Both checkCMPALevelcond and getEffective write it, and it stays
	 * false until a recognised level is evaluated.
	 */
	private boolean condCMPAlevel = false;

	/*
	 * check CMPA level condition.
	 */
	public boolean getEffective() {
		
		boolean condDoubleSDF = optDoublemode.isActive("Unuse")
				&& optSDFmode.isActive("Unused");
		
		boolean condANCMPA = !optANcheck.isActive("Unuse")
				&& optANCMPAcheck.isActive("Use");		
		
		// Recomputed on every call, so the current level option selection is always read rather
		// than a cached answer.
		condCMPAlevel = this.checkCMPALevelcond();
		
		boolean result = false;

		// If there is Window function A, check whether it is enabled or not. 
		if (optWindowA != null){
			boolean condWindowA = optWindowA.isActive("Use");
			result = condDoubleSDF && condANCMPA && condCMPAlevel
					&& condWindowA;
		} else {
			result = condDoubleSDF && condANCMPA && condCMPAlevel;
		}
		return result;
		
	}

	private boolean checkCMPALevelcond(){

		// LEVEL0 accepts "Ref0Larger" or "OutofRef0Ref1", and LEVEL1 accepts "Ref0Smaller" or
		// "BetweenRef0Ref1". For any other level neither branch runs and the previous field value
		// is returned, which is false unless set earlier. A null level throws NullPointerException
		// here.
		if (cmpaLevel.equals("LEVEL0")){
			condCMPAlevel = optANCMPAlevel.isActive("Ref0Larger")
					|| optANCMPAlevel.isActive("OutofRef0Ref1");
		} else if(cmpaLevel.equals("LEVEL1")){
			condCMPAlevel = optANCMPAlevel.isActive("Ref0Smaller")
					|| optANCMPAlevel.isActive("BetweenRef0Ref1");
		}
		
		return condCMPAlevel;
	}
	
	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void initialize(String parameter) {

		// parameter is "<option ID>_<level>"
		// the option IDs are "<option ID>", "<option ID>_CMPA"
		// and "<option ID>_CMPALEVEL"
		optionIdANcheck = parameter.split("_")[0];
		optionIdANCMPAcheck = parameter.split("_")[0] + "_CMPA";
		optionIdANCMPAlevel = parameter.split("_")[0] + "_CMPALEVEL";
		// For "P_LEVEL1" the IDs are "P", "P_CMPA" and "P_CMPALEVEL" and the level is "LEVEL1". A
		// parameter without an underscore throws ArrayIndexOutOfBoundsException.
		cmpaLevel = parameter.split("_")[1];
		
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optDoublemode = options.getOption("DoubleTriggermode");
		optSDFmode = options.getOption("SDFmode");
		optWindowA = options.getOption("WindowfunctionA");
		optANcheck = options.getOption(optionIdANcheck);
		optANCMPAcheck = options.getOption(optionIdANCMPAcheck);
		optANCMPAlevel = options.getOption(optionIdANCMPAlevel);

		optDoublemode.addSelectionListener(optionSelectionListener);
		optSDFmode.addSelectionListener(optionSelectionListener);
		if (optWindowA != null) {
			optWindowA.addSelectionListener(optionSelectionListener);
		}
		optANcheck.addSelectionListener(optionSelectionListener);
		optANCMPAcheck.addSelectionListener(optionSelectionListener);
		optANCMPAlevel.addSelectionListener(optionSelectionListener);
	}

	private class OptListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// A change to any watched option notifies all subscribers, even when the result stays
			// the same; subscribers must re-read getEffective.
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						CMPALevelCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}

		}

	}
	
	
	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// Creating the set lazily keeps removeEffectiveListener a no-op until the first
		// subscription.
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
