/*
 * Tells whether one AD channel tag is effective, based on a parameter of the form channel id,
 * underscore, suffix. The suffix selects the test: any group ("Pin"), a single group, addition
 * ("Add") or window A compare ("CMPA"). Nothing is effective while the allocatable is not in use.
 * attachTo needs the channel id set by initialize, so initialize must run first. Changes to the
 * allocatable's in-use state and to the watched options both notify the registered effective
 * listeners, which then call getEffective again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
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

public class TagANChanCondition4 implements IComplexCondition {

	/**
	 * Kept so getEffective can check the in-use state on each call.
	 */
	private Allocatable allocatable;
	private IOption  optSDFmode, optWDFAChk, optANChan, optANAddChan, optCMPAChan;
	/**
	 * Both come from initialize. For example, "X_Add" gives adChan "X" and chanSufix "Add".
	 */
	private String adChan, chanSufix;
	private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener = new OptListener();
	
	@Override
	public boolean getEffective() {
		
		boolean result = false;
		
		// This check comes before the suffix switch, so every suffix gives false while unused.
		if (!allocatable.getInuse()) {
			return result;
		}
		
		switch (chanSufix) {
		case "Pin":
			result = s12adChanGroupA() || s12adChanGroupB() || s12adChanGroupC();
			break;
		case "Add":
			result = s12adAdd();
			break;
		case "GroupA":
			result = s12adChanGroupA();
			break;
		case "GroupB":
			result = s12adChanGroupB();
			break;
		case "GroupC":
			result = s12adChanGroupC();
			break;
		case "CMPA":
			result = s12adCMPA();
			break;
		// An unknown suffix is never effective.
		default:
			result = false;
			break;
		}
		
		return result;
	}

	private boolean s12adChanGroupA() {
		return (optANChan.isActive("GroupA"));
	}
	
	private boolean s12adChanGroupB() {
		return (optANChan.isActive("GroupB"));
	}
	
	private boolean s12adChanGroupC() {
		return (optANChan.isActive("GroupC"));
	}
	
	/**
	 * A channel with no "_Add" option is never effective for the "Add" tag. Otherwise it needs a
	 * group placement and "_Add" at "Use".
	 */
	private boolean s12adAdd() {
		boolean addChan = false;
		
		if (optANAddChan != null) {
			addChan = optANChan.isActive("GroupA") || optANChan.isActive("GroupB") 
					|| optANChan.isActive("GroupC");
			addChan &= optANAddChan.isActive("Use");
		}
		
		return addChan;		
	}

	private boolean s12adCMPA() {
		boolean addCMPA = false;
		
		// Needs the channel in a group, WindowfunctionA at "Use" and the channel's "_CMPA" option
		// at "Use". The SDFmode test below is then applied on top. For example, GroupB, both
		// options at "Use" and SDFmode "Unused" gives true.
		if (optANChan != null && optCMPAChan != null) {
			addCMPA = optANChan.isActive("GroupA") || optANChan.isActive("GroupB") 
					|| optANChan.isActive("GroupC");
			addCMPA &= optWDFAChk.isActive("Use") && optCMPAChan.isActive("Use");
		}
		
		addCMPA = optSDFmode.isActive("Unused") && addCMPA;
		
		return addCMPA;		
	}	
	
	@Override
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		// Registered on every attachTo call, so in-use changes reach the effective listeners.
		this.allocatable.addInuseListener(new CondAllocatableInuse());
		
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);

		optSDFmode = options.getOption("SDFmode");
		optWDFAChk = options.getOption("WindowfunctionA");
		// The channel option itself and SDFmode are subscribed without null checks and must exist.
		// The "_Add", "_CMPA" and WindowfunctionA options are optional.
		optANChan = options.getOption(adChan);
		optANAddChan = options.getOption(adChan + "_Add");
		optCMPAChan = options.getOption(adChan + "_CMPA");
		optSDFmode.addSelectionListener(optionSelectionListener);
		if (optWDFAChk != null) {
			optWDFAChk.addSelectionListener(optionSelectionListener);
		}
		optANChan.addSelectionListener(optionSelectionListener);
		if (optANAddChan != null) {
			optANAddChan.addSelectionListener(optionSelectionListener);
		}
		if (optCMPAChan != null) {
			optCMPAChan.addSelectionListener(optionSelectionListener);
		}
	}

	protected class CondAllocatableInuse implements IAllocatableInuseListener {

		@Override
		public void inuseChanged(AllocatableInuseEvent event) {
			notifyEffectiveChanged();
		}
		
		private void notifyEffectiveChanged() {
			if (effectiveListeners != null) {
				ConditionEffectiveEvent conditionEvent =
						new ConditionEffectiveEvent(TagANChanCondition4.this);
				
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(conditionEvent);
				}
			}
		}
	}
	
	private class OptListener implements IOptionSelectionListener {

		/**
		 * Sends no new state, only an event naming this condition. Receivers must call
		 * getEffective to learn the result.
		 */
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(TagANChanCondition4.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}	
	}

	
	/**
	 * The set is created on the first add, and a duplicate listener is stored once.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
	
		effectiveListeners.add(listener);
	
		return;
	}
	
	
	/**
	 * Removing before any listener was added, or removing one that is not registered, does
	 * nothing.
	 */
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
	
		effectiveListeners.remove(listener);
	
		return;
	}
	
	@Override
	public void setParent(ICondition parent) {
		// no support for parent validation
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void initialize(String parameter) {
		// A parameter with no underscore has no element at index 1 and throws. Parts after a
		// second underscore are ignored.
		adChan = parameter.split("_")[0];
		chanSufix = parameter.split("_")[1];
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	
}
