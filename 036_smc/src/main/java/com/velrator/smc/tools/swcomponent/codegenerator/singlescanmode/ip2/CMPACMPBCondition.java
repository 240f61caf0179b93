/*
 * Decides whether a CMPA or CMPB setting applies, combining that side's check option, its S12
 * option value and the DoubleTriggermode, SDFmode and Extendmode options. initialize must run
 * first, because it picks the A or B option ids and the expected value from its parameter.
 * attachTo then looks up those options and the mode options and registers one shared listener on
 * each. Every option change is forwarded to the effective listeners as a ConditionEffectiveEvent
 * naming this condition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2;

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

public class CMPACMPBCondition implements IComplexCondition {
	private IOption optDoublemode;
	private IOption optExtendmode;
	private IOption optSDFmode;

	private IOption optWindowAB;
	private IOption optCMPACMPB;

	private String optionIDWindowAB;
	private String optionIDCMPACMPB;
	/**
	 * The value optCMPACMPB must have; it is the part of the initialize parameter after its first
	 * underscore.
	 */
	private String intwindowABCond;

	private Set<IConditionEffectiveListener> effectiveListeners;

	@Override
	public boolean getEffective() {
		// Base requirement: the chosen check option is on "Use" and its S12 option is on
		// intwindowABCond.
		boolean result = optWindowAB.isActive("Use") && optCMPACMPB.isActive(intwindowABCond);

		boolean condSDFmode = optSDFmode.isActive("Unused");
		boolean condDouble = optDoublemode.isActive("Unuse");
		// Stays true when no Extendmode option exists, so such allocatables follow the first
		// branch below and SDFmode is not checked.
		boolean condExtmode = true;

		if (optExtendmode != null) {
			condExtmode = optExtendmode.isActive("Use");
		}

		// For example, Extendmode present but not on "Use" needs DoubleTriggermode "Unuse" and
		// SDFmode "Unused" as well; with Extendmode on "Use", the SDF setting no longer matters.
		if (condExtmode) {
			//Extend mode use 
			result = result && condDouble;
		} else {
			// Extend mode not use
			result = result && condDouble && condSDFmode;
		}

		return result;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);

		optDoublemode = options.getOption("DoubleTriggermode");
		optExtendmode = options.getOption("Extendmode");
		optSDFmode = options.getOption("SDFmode");

		optWindowAB = options.getOption(optionIDWindowAB);
		optCMPACMPB = options.getOption(optionIDCMPACMPB);

		// These four are registered without null checks; only Extendmode may be missing.
		optDoublemode.addSelectionListener(optionSelectionListener);
		optSDFmode.addSelectionListener(optionSelectionListener);
		optWindowAB.addSelectionListener(optionSelectionListener);
		optCMPACMPB.addSelectionListener(optionSelectionListener);

		if (optExtendmode != null) {
			optExtendmode.addSelectionListener(optionSelectionListener);
		}
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// Made on first add; duplicates collapse.
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	private OptListener optionSelectionListener = new OptListener();

	private class OptListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Fires on every change, without comparing the old and new result.
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(CMPACMPBCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	/**
	 * Always returns null.
	 */
	public <T> T getAdapter(final Class<T> adapter) {
		return null;
	}

	@Override
	public void initialize(String parameter) {

		// "CMPA" is tested first, so a parameter containing both names selects the A options.
		if (parameter.contains("CMPA")) {
			optionIDWindowAB = "CMPAChk";
			optionIDCMPACMPB = "S12CMPAIchk";
		} else if (parameter.contains("CMPB")) {
			optionIDWindowAB = "CMPBChk";
			optionIDCMPACMPB = "S12CMPBIchk";
		}

		// The parameter must contain an underscore; for example "CMPA_X_Y" gives CMPAChk,
		// S12CMPAIchk and expected value "X", and the "Y" part is dropped.
		intwindowABCond = parameter.split("_")[1];
	}

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public boolean getMasked() {
		return false;
	}
}
