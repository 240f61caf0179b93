/*
 * Decides whether a window-function compare setting, either its compare value or its interrupt
 * check for window A or B, is effective on the allocatable it is attached to. attachTo looks up
 * the mode, channel and window options and subscribes one listener to them. Any selection change
 * on those options is passed on to the registered effective listeners, which then call
 * getEffective again. getEffective first requires DoubleTriggermode at "Unuse" and SDFmode at
 * "Unused". It then picks a check by the type string passed to initialize, so initialize must run
 * before getEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

public class OptWindowABCondition implements IComplexCondition {

	/**
	 * The first seven options and the four Temperature/Internal options are looked up in attachTo.
	 * Only the last four may be missing, and isChanInUse and checkWindowACondition test them for
	 * null.
	 */
	private IOption optDoublemode, optSDFmode, optTemp, optInt, optTempCMPA, optIntCMPA,
			optchkCMPA, optchkCMPB, optCMPBChans, optS12CMPAIchk, optS12CMPBIchk;
	/**
	 * Created on the first addEffectiveListener call. Until then, selection changes notify no one.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener = new OptListener();
	/**
	 * Set only by initialize. The switch statements below throw NullPointerException if it is
	 * still null.
	 */
	private String cmpType;
	
	public void attachTo(Allocatable allocatable) {	
		// The seven options subscribed right after this lookup are used without null checks, so
		// the allocatable must define all of them.
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		optDoublemode = options.getOption("DoubleTriggermode");
		optSDFmode = options.getOption("SDFmode");
		optCMPBChans = options.getOption("ComparisionBchannel");
		optchkCMPA = options.getOption("WindowfunctionA");
		optchkCMPB = options.getOption("WindowfunctionB");
		optS12CMPAIchk = options.getOption("S12CMPAIinterruptcheck");
		optS12CMPBIchk = options.getOption("S12CMPBIinterruptcheck");
		optDoublemode.addSelectionListener(optionSelectionListener);
		optSDFmode.addSelectionListener(optionSelectionListener);
		optCMPBChans.addSelectionListener(optionSelectionListener);
		optchkCMPA.addSelectionListener(optionSelectionListener);
		optchkCMPB.addSelectionListener(optionSelectionListener);
		optS12CMPAIchk.addSelectionListener(optionSelectionListener);
		optS12CMPBIchk.addSelectionListener(optionSelectionListener);
		optTemp = options.getOption("Temperature");
		optInt = options.getOption("Internal");
		optTempCMPA = options.getOption("Temperature_CMPA");
		optIntCMPA = options.getOption("Internal_CMPA");
		// The Temperature/Internal options are watched only when all four exist. If any is
		// missing, none of the four triggers a notification.
		if(optTemp!=null&&optInt!=null&&optTempCMPA!=null&&optIntCMPA!=null){
			optTemp.addSelectionListener(optionSelectionListener);
			optInt.addSelectionListener(optionSelectionListener);
			optTempCMPA.addSelectionListener(optionSelectionListener);
			optIntCMPA.addSelectionListener(optionSelectionListener);
		}
	}

	public boolean getEffective() {
		boolean enable = optDoublemode.isActive("Unuse") && optSDFmode.isActive("Unused");
		if(enable){			
			// Only one of these can be true for a given cmpType. The compare checks handle
			// "CMPA"/"CMPB", and the interrupt checks handle "S12CMPAIchk"/"S12CMPBIchk". Any
			// other type gives false.
			enable = getWindowABEffective() || getWindowABInterruptEffective();
		}
		return enable;
		
	}

	protected boolean getWindowABEffective() {
		boolean enable = false;
		switch (cmpType) {
		case "CMPA":
			enable = checkWindowAEnableActual();
			break;
		case "CMPB":
			enable = checkWindowBCondition();
			break;
		default:
			break;
		}

		return enable;
	}
	
	protected boolean getWindowABInterruptEffective() {
		boolean enable = false;
		switch (cmpType) {
		case "S12CMPAIchk":
			// Requires both the window A condition and the S12CMPAIinterruptcheck option at "Use".
			// With the option at "Unuse", the result is false even when window A qualifies.
			enable = checkWindowACondition() && optS12CMPAIchk.isActive("Use");
			break;
		case "S12CMPBIchk":
			enable = checkWindowBCondition() && optS12CMPBIchk.isActive("Use");
			break;
		default:
			break;
		}
		
		return enable;
	}
	
	private boolean checkWindowBCondition() {
		boolean enable = optDoublemode.isActive("Unuse") && optSDFmode.isActive("Unused");
		if(enable){
			// Only channels placed in GroupA, GroupB or GroupC count. For example, Temperature in
			// GroupA and Internal unused leaves only Temperature_CMPA to decide. If neither
			// channel is in use, enable stays true from the mode check.
			if (isChanInUse(optTemp) && isChanInUse(optInt)) {
				enable = optTempCMPA.isActive("Unuse") && optIntCMPA.isActive("Unuse");
			} else if (isChanInUse(optTemp)) {
				enable = optTempCMPA.isActive("Unuse");
			} else if (isChanInUse(optInt)) {
				enable = optIntCMPA.isActive("Unuse");
			}
			// Fallback: a channel claimed by CMPA still allows window B when WindowfunctionA is at
			// "Unuse".
			if(!enable){
				enable = optchkCMPA.isActive("Unuse");
			}
		}
		
		return enable;
	}

	private boolean checkWindowAEnableActual() {	//针对Unused情况处理
		boolean enable = false;
		
		// Amounts to A || !B. Window A is off only when A fails and B succeeds. When both fail, A
		// is still reported as effective.
		if(!checkWindowACondition() && !checkWindowBCondition()){
			enable = true;
		}else{
			enable = checkWindowACondition();
		}
		
		return enable;
	}
	
	private boolean isChanInUse(IOption optChan) {

		boolean result = false;

		if (optChan != null) {

			// A null option (channel not defined on this allocatable) counts as not in use.
			result = optChan.isActive("GroupA") || optChan.isActive("GroupB")
					|| optChan.isActive("GroupC");
		}

		return result;
	}
	
	private boolean checkWindowACondition() {
		boolean enable = optDoublemode.isActive("Unuse") && optSDFmode.isActive("Unused");
		if(enable){
			// When either Temperature or Internal is missing, the checks below are skipped and the
			// result is just the mode check.
			if (optTemp != null && optInt != null) {
				// These three steps form one OR. The CMPB channel is neither Temperature nor
				// Internal, or it is Temperature and Temperature is at "Unuse", or it is Internal
				// and Internal is at "Unuse". For example, CMPB channel = Temperature with
				// Temperature in GroupA makes all three false.
				enable = !optCMPBChans.isActive("Temperature")
						&& !optCMPBChans.isActive("Internal") && enable;
				enable = (optCMPBChans.isActive("Temperature") && optTemp
						.isActive("Unuse"))
						|| enable;
				enable = (optCMPBChans.isActive("Internal") && optInt
						.isActive("Unuse"))
						|| enable;
				// Fallback: window A is still allowed when WindowfunctionB is at "Unuse".
				if(!enable){
					enable = optchkCMPB.isActive("Unuse");
				}
			}
		}

		return enable;
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void setParent(ICondition parent) {
		// no support for parent validation
	}

	@Override
	public IFalseOperation getFalseOperation() {
		return null;
	}

	@Override
	public ITrueOperation getTrueOperation() {
		return null;
	}

	/**
	 * Check listeners are not stored, so adding or removing one has no effect.
	 */
	@Override
	public void addCheckListener(IConditionCheckListener listener) {
	}

	@Override
	public void removeCheckListener(IConditionCheckListener listener) {
	}
	
	/**
	 * The parameter selects the switch case in getWindowABEffective or
	 * getWindowABInterruptEffective.
	 */
	public void initialize(String parameter) {
		cmpType = parameter;
	}
	
	private class OptListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(OptWindowABCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}	
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// The HashSet ignores a listener that is already registered, so it is notified once per
		// change.
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}

		effectiveListeners.add(listener);

		return;
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}

		effectiveListeners.remove(listener);

		return;
	}

	
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	
}
