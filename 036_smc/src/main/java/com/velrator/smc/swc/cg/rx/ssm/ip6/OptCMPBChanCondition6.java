/*
 * Decides whether a CMPB channel setting applies to the one AN channel named by initialize. The
 * channel's option must be Use and the CMPA check must allow it; channels outside chAN07 also need
 * Extendmode at Unuse. initialize must come before attachTo and getEffective, because both read
 * anChan. attachTo wires one shared listener to the options it looks up; each change records the
 * changed option's name, sends an effective event and then a check event, and the true and false
 * operations report that recorded name.
 */
package com.velrator.smc.swc.cg.rx.ssm.ip6;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionCheckEvent;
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
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;

import java.util.HashSet;
import java.util.Set;

public class OptCMPBChanCondition6 implements IComplexCondition {
	/**
	 * Null when the source has no Extendmode option; getEffective then drops that requirement.
	 */
	protected IOption optExtenMode;
	private IOption optWDFAChk;
	private IOption optANChan;
	private IOption optCMPAChan;
	private IOption activeOption;
	/**
	 * Starts at the combobox message key and is replaced by the name of the last changed option,
	 * but only for changes reported while effective listeners exist.
	 */
	private String activeOptionID = Messages.CMPBchanCombox;
    private String anChan;
	private Set<IConditionEffectiveListener> effectiveListeners;
	private Set<IConditionCheckListener> checkListeners;
	private OptListener optionSelectionListener = new OptListener();
	/**
	 * Recomputed on every getEffective call and read nowhere else.
	 */
	private boolean isAN07;
	/**
	 * Channels in this list are exempt from the Extendmode check in getEffective.
	 */
	private String[] chAN07 = { "ANx00", "ANx01", "ANx02", "ANx03", "ANx04", "ANx05", "ANx06", "ANx07" };

	/**
	 * Example: anChan ANx03 with its option at Use and CMPAChk at Unuse gives true even with
	 * Extendmode at Use, while the same settings for a channel outside chAN07 give false. If the
	 * channel's option is missing, the result stays false.
	 */
	public boolean getEffective() {
		boolean result = false;
		 isAN07=false;
		// Exact, case-sensitive match; equals is called on anChan, so initialize must have set it.
		for(String chan:chAN07) {
			if(anChan.equals(chan)) {
				isAN07=true;
			 break;
			}
		}
		if (optANChan != null) {
			result = optANChan.isActive("Use") && cmpaChanEnable();	
		}
		if(!isAN07) {
			if (optExtenMode!=null) {
			result = result && optExtenMode.isActive("Unuse");
			} 
		}
		return result;
	}

	protected boolean cmpaChanEnable() {
		boolean result = false;
		// True when CMPAChk is Unuse, or when CMPAChk is Use and this channel's CMPA option is
		// Unuse; CMPAChk at Use with the channel's CMPA option at Use gives false.
		if (optWDFAChk.isActive("Unuse") || (optWDFAChk.isActive("Use") && optCMPAChan.isActive("Unuse"))) {
			result = true;
		}
		return result;
	}

	public void attachTo(Allocatable allocatable) {
		allocatable.getClass();
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		optExtenMode = options.getOption("Extendmode");
		// CMPAChk gets its listener without a null check, so the source must supply it; the other
		// three options are registered only when present.
		optWDFAChk = options.getOption("CMPAChk");
		optANChan = options.getOption(anChan);
		// The per-channel CMPA option name is anChan plus the _CMPA suffix, for example
		// ANx02_CMPA.
		optCMPAChan = options.getOption(anChan+"_CMPA");
		optWDFAChk.addSelectionListener(optionSelectionListener);
		if (optExtenMode!=null) {
			optExtenMode.addSelectionListener(optionSelectionListener);
		}
		if (optANChan!=null) {
		optANChan.addSelectionListener(optionSelectionListener);
		}
		if (optCMPAChan!=null) {
		optCMPAChan.addSelectionListener(optionSelectionListener);
		}
	}

	private class OptListener implements IOptionSelectionListener {
		public OptListener() {
			super();
		}

		public void selectionChanged(OptionSelectionEvent event) {
			// Nothing is recorded or sent until an effective listener exists, so check listeners
			// alone receive no events.
			if (effectiveListeners != null) {
				// Records which option changed, so the true and false operations can report its
				// name.
				activeOption = event.getOption();
				activeOptionID = activeOption.getName();
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(OptCMPBChanCondition6.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
				// Check listeners are notified only after every effective listener has been
				// called.
				notifyChecked();
			}
		}

	}

	protected void notifyChecked() {
		if (checkListeners != null) {
			ConditionCheckEvent event = new ConditionCheckEvent(this);
			for (IConditionCheckListener listener : checkListeners) {
				listener.checked(event);
			}
		}
	}

	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	public void initialize(String parameter) {
		anChan=parameter;

	}

	public void setParent(ICondition parent) {
	}

	public boolean getMasked() {
		return false;
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	/**
	 * Returns a FalseOperation only while the condition is effective, otherwise null.
	 */
	public IFalseOperation getFalseOperation() {
		if (!getEffective()) {
			return null;
		}
		return new FalseOperation();
	}

	/**
	 * Mirrors getFalseOperation and returns a TrueOperation only when the condition is not
	 * effective; both evaluate getEffective at the moment of the call.
	 */
	public ITrueOperation getTrueOperation() {
		if (getEffective()) {
			return null;
		}
		return new TrueOperation();
	}

	/**
	 * Reports only the last recorded option name; run does nothing and no selection name is given.
	 */
	private class FalseOperation implements IFalseOperation {

		public String getOptionName() {
			return OptCMPBChanCondition6.this.activeOptionID;
		}

		public String getSelectionName() {
			return null;
		}

		public void run() {
		}

	}

	private class TrueOperation implements ITrueOperation {

		public String getOptionName() {
			return OptCMPBChanCondition6.this.activeOptionID;
		}

		public String getSelectionName() {
			return null;
		}

		public void run() {
		}

	}

	public void addCheckListener(IConditionCheckListener listener) {
		// Created lazily; the HashSet ignores duplicate adds.
		if (checkListeners == null) {
			checkListeners = new HashSet<IConditionCheckListener>();
		}
		checkListeners.add(listener);

	}

	public void removeCheckListener(IConditionCheckListener listener) {
		if (checkListeners == null){
			return;
		}
		checkListeners.remove(listener);
			}

}
