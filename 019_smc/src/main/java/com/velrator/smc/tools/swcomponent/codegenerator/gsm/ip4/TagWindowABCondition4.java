/*
 * Decides whether one comparison-A or comparison-B window or interrupt choice applies, and
 * notifies registered listeners when any watched option changes. initialize stores a type token
 * that selects a case, and attachTo looks up the options. getEffective first requires double
 * trigger "Unuse" and SDF mode "Unused", then tries the window cases and the interrupt cases.
 * Window A and window B eligibility are worked out from which channels use the Temperature and
 * Internal references. The effective window A result falls back to true when neither window
 * qualifies.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4;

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
 * To check the relationship between various options among CMPA and CMPB
 */
public class TagWindowABCondition4 implements IComplexCondition {
	private IOption optCMPAChk;
	private IOption optCMPBChk;
	private IOption optDoublemode;
	private IOption optSDFmode;
	private IOption optTemp;
	private IOption optInt;
	private IOption optTempCMPA;
	private IOption optIntCMPA;
	private IOption optchkCMPA;
	private IOption optchkCMPB;
	private IOption optCMPBChans;
	private IOption optChkAIE;
	private IOption optChkBIE;

	private Set<IConditionEffectiveListener> effectiveListeners;
	protected OptListener optionSelectionListener = new OptListener();
	/**
	 * Token from initialize naming one case, such as CMPA_Check or CMPBIE_Uncheck. It must be set
	 * before getEffective, since switching on a null String throws NullPointerException.
	 */
	protected String cmpType;

	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optCMPAChk = options.getOption("WindowfunctionA");
		optCMPBChk = options.getOption("WindowfunctionB");
		optCMPAChk.addSelectionListener(optionSelectionListener);
		optCMPBChk.addSelectionListener(optionSelectionListener);
		
		optDoublemode = options.getOption("DoubleTriggermode");
		optSDFmode = options.getOption("SDFmode");
		optCMPBChans = options.getOption("ComparisionBchannel");

		// Using option in CMPA
		optchkCMPA = options.getOption("WindowfunctionA");
		optchkCMPB = options.getOption("WindowfunctionB");

		optChkAIE = options.getOption("S12CMPAIinterruptcheck");
		optChkBIE = options.getOption("S12CMPBIinterruptcheck");

		optDoublemode.addSelectionListener(optionSelectionListener);
		optSDFmode.addSelectionListener(optionSelectionListener);
		optCMPBChans.addSelectionListener(optionSelectionListener);

		optchkCMPA.addSelectionListener(optionSelectionListener);
		optchkCMPB.addSelectionListener(optionSelectionListener);

		optChkAIE.addSelectionListener(optionSelectionListener);
		optChkBIE.addSelectionListener(optionSelectionListener);

		// condition for checking CMPA, using Internal or Temperature
		// reference voltage group
		optTemp = options.getOption("Temperature");
		optInt = options.getOption("Internal");
		optTempCMPA = options.getOption("Temperature_CMPA");
		optIntCMPA = options.getOption("Internal_CMPA");

		// The four reference options are watched only when all exist. checkWindowBCondition uses
		// the same all-four guard, while checkWindowACondition needs only Temperature and
		// Internal.
		if (null != optTemp && null != optInt && null != optTempCMPA
				&& null != optIntCMPA) {
			optTemp.addSelectionListener(optionSelectionListener);
			optInt.addSelectionListener(optionSelectionListener);
			optTempCMPA.addSelectionListener(optionSelectionListener);
			optIntCMPA.addSelectionListener(optionSelectionListener);
		}
	}

	public boolean getEffective() {
		// Non-DoubleTrigger Mode + Non-SDF Mode must be true always
		boolean enable = optDoublemode.isActive("Unuse")
				&& optSDFmode.isActive("Unused");
		if (enable) {
			// A token matches at most one of the two switches; the other falls to its default and
			// returns false, and an unknown token makes the whole result false.
			enable = checkCMPAB(cmpType) || checkCMPABInterrupt(cmpType);
		}
		return enable;
	}

	private boolean checkCMPAB(String cmpType) {
		boolean enable = false;
		switch (cmpType) {
		case "CMPA_Check":
			enable = checkWindowAEnableActual()
					&& optCMPAChk.isActive("Use");
			break;
		case "CMPA_Uncheck":
			enable = checkWindowAEnableActual()
					&& optCMPAChk.isActive("Unuse");
			break;
		case "CMPB_Check":
			enable = checkWindowBCondition()
					&& optCMPBChk.isActive("Use");
			break;
		case "CMPB_Uncheck":
			enable = checkWindowBCondition()
					&& optCMPBChk.isActive("Unuse");
			break;
		default:
			break;
		}
		return enable;
	}

	private boolean checkWindowAEnableActual() {
		// As a result, this is false only when the window A condition fails while the window B
		// condition holds.
		boolean enable = false;
		// If neither the window A nor the window B condition holds,
		// window A is treated as enabled; otherwise the window A
		// condition decides
		if(!checkWindowACondition() && !checkWindowBCondition()) {
			enable = true;
		} else {
			enable = checkWindowACondition();
		}
		return enable;
	}

	/**
	 * True only when the effective window A result and the window B condition both hold.
	 */
	protected boolean checkWindowAandBCondition() {
		if(checkWindowAEnableActual() && checkWindowBCondition()) {
			return true;
		} else {
			return false;
		}
	}

	private boolean checkCMPABInterrupt(String cmpType) {
		boolean enable = false;
		// Both interrupt cases for a window require its window function to be "Use"; the interrupt
		// option alone separates Check from Uncheck.
		switch (cmpType) {
		case "CMPAIE_Check":
			enable = checkWindowAEnableActual()
					&& optCMPAChk.isActive("Use")
					&& optChkAIE.isActive("Use");
			break;
		case "CMPAIE_Uncheck":
			enable = checkWindowAEnableActual()
					&& optCMPAChk.isActive("Use")
					&& optChkAIE.isActive("Unuse");
			break;
		case "CMPBIE_Check":
			enable = checkWindowBCondition()
					&& optCMPBChk.isActive("Use") && optChkBIE.isActive("Use");
			break;
		case "CMPBIE_Uncheck":
			enable = checkWindowBCondition()
					&& optCMPBChk.isActive("Use") && optChkBIE.isActive("Unuse");
			break;
		default:
			break;
		}
		return enable;
	}

	private boolean checkWindowBCondition() {
		// This repeats the mode check from getEffective so the result stands alone when called
		// from other methods. Without all four Temperature and Internal options, only this check
		// decides.
		boolean enable = optDoublemode.isActive("Unuse") && optSDFmode.isActive("Unused");

		if(enable && (null != optTemp && null != optInt
				&& null != optTempCMPA && null != optIntCMPA)) {
			// Example: Temperature in GroupB and Internal not in any group means only
			// Temperature_CMPA must be "Unuse". When neither reference is in a group, enable keeps
			// the mode result.
			if(isChanInUse(optTemp) && isChanInUse(optInt)) {
				enable = optTempCMPA.isActive("Unuse") && optIntCMPA.isActive("Unuse");
			} else if(isChanInUse(optTemp)) {
				enable = optTempCMPA.isActive("Unuse");
			} else if(isChanInUse(optInt)) {
				enable = optIntCMPA.isActive("Unuse");
			}
		}
		return enable;
	}

	private boolean isChanInUse(IOption optChan) {
		// A missing option counts as not in use.
		boolean result = false;
		if(null != optChan) {
			result = optChan.isActive("GroupA")
						|| optChan.isActive("GroupB") || optChan.isActive("GroupC");
		}
		return result;
	}

	private boolean checkWindowACondition() {
		boolean enable = optDoublemode.isActive("Unuse") && optSDFmode.isActive("Unused");
		if(enable && (null != optTemp && null != optInt)) {
			// The first step keeps enable only when the comparison-B channel is neither
			// Temperature nor Internal. The next two set it back to true when that channel is
			// Temperature with the Temperature option "Unuse", or Internal with the Internal
			// option "Unuse". Example: comparison-B channel Temperature with Temperature in GroupA
			// gives false.
			enable = !optCMPBChans.isActive("Temperature")
						&& !optCMPBChans.isActive("Internal") && enable;
			enable = (optCMPBChans.isActive("Temperature")
					&& optTemp.isActive("Unuse")) || enable;
			enable = (optCMPBChans.isActive("Internal")
					&& optInt.isActive("Unuse")) || enable;
		}
		return enable;
	}

	private class OptListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			// Sends one event, sourced from this condition, to each registered listener. The
			// listener never recomputes, so receivers call getEffective themselves.
			if (null != effectiveListeners) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						TagWindowABCondition4.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	public boolean getMasked() {
		return false;
	}

	/**
	 * Same lazy set handling as the other conditions: created on first add, and duplicate adds are
	 * kept once.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (null == effectiveListeners) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (null == effectiveListeners) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	public void initialize(String parameter) {
		cmpType = parameter;
	}

	public void setParent(ICondition parent) {
	}

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
