/*
 * Decides whether the compare-B channel setting for one AD channel, named by the initialize
 * parameter, is effective, and notifies registered listeners when any watched option selection
 * changes. initialize must run before attachTo, because attachTo looks up the channel option and
 * its "_CMPA" option by that name. attachTo must run before getEffective, which reads the options
 * it found. A selection change on any watched option records that option's name, fires an
 * effective-changed event and then a check event. The false and true operations report the last
 * changed option's name and do nothing when run.
 */
package com.velrator.smc.swc.cg.rx.csm.ip7;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages;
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

import java.util.HashSet;
import java.util.Set;

public class OptCMPBChanCondition7 implements IComplexCondition {

	protected IOption optExtenMode; // Extendmode
	private IOption optWDFAChk; // CMPAChk
	private IOption optANChan; // ANxxx
	private IOption optCMPAChan; // ANxxx_CMPA
	/**
	 * Last option whose selection changed; activeOptionID starts as the combo-box id from
	 * Messages, then holds that option's name, and both operations report it.
	 */
	private IOption activeOption;
	private String activeOptionID = Messages.CMPBchanCombox; // Combox id
	private String anChan; // ANxxx
	private Set<IConditionEffectiveListener> effectiveListeners;
	private Set<IConditionCheckListener> checkListeners;
	private OptListener optionSelectionListener = new OptListener();
	private boolean isAN07;
	/**
	 * Channels ANx00 to ANx07 skip the Extendmode test in getEffective.
	 */
	private String chAN07[] = {  
		"ANx00",
		"ANx01",
		"ANx02",
		"ANx03",
		"ANx04",
		"ANx05",
		"ANx06",
		"ANx07"
	};
	@Override
	public boolean getEffective() {
		// The result needs the channel option on "Use" and cmpaChanEnable true, plus Extendmode
		// "Unuse" for channels outside chAN07 when Extendmode exists. Example: "ANx03" with the
		// channel on "Use" and CMPAChk "Unuse" is effective whatever Extendmode says, while
		// "ANx10" with the same selections also needs Extendmode "Unuse". A missing channel option
		// leaves the result false.
		boolean condition = false;
		isAN07 = false;
		for (String chan : chAN07) {
			if (anChan.equals(chan)) {
				isAN07 = true;
				break;
			}
		}
		if (optANChan != null) {
			condition = optANChan.isActive("Use") && cmpaChanEnable();
		}
		if (!isAN07 && optExtenMode != null) {
			condition = condition && optExtenMode.isActive("Unuse");
		}
		return condition;
	}

	/**
	 * True when the CMPA check is "Unuse", or when it is "Use" and this channel's _CMPA is
	 * "Unuse" or absent. The _CMPA option is read only in the second case.
	 */
	protected boolean cmpaChanEnable() {
		if (optWDFAChk.isActive("Unuse")
				|| (optWDFAChk
						.isActive("Use") && (optCMPAChan == null || optCMPAChan
						.isActive("Unuse")))) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void attachTo(Allocatable allocatable) {

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		optExtenMode = options.getOption("Extendmode");
		// CMPAChk must exist, since it is subscribed here and read in cmpaChanEnable without a
		// null check; the other three options may be absent and are then skipped.
		optWDFAChk = options.getOption("CMPAChk");
		optANChan = options.getOption(anChan);
		optCMPAChan = options.getOption(anChan + "_CMPA");

		optWDFAChk.addSelectionListener(optionSelectionListener);
		if (optExtenMode != null) {
			optExtenMode.addSelectionListener(optionSelectionListener);
		}
		if (optANChan != null) {
			optANChan.addSelectionListener(optionSelectionListener);
		}
		if (optCMPAChan != null) {
			optCMPAChan.addSelectionListener(optionSelectionListener);
		}
	}

	private class OptListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// The set exists only after the first addEffectiveListener call, so nothing is
			// recorded and notifyChecked does not run until then, even if check listeners were
			// added.
			if (effectiveListeners != null) {
				activeOption = event.getOption();
				activeOptionID = activeOption.getName();
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						OptCMPBChanCondition7.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
				notifyChecked();
			}
		}
	}

	protected void notifyChecked() {
		if (checkListeners != null) {
			// One event object is shared by every check listener in this round.
			ConditionCheckEvent event = new ConditionCheckEvent(this);
			for (IConditionCheckListener listener : checkListeners) {
				listener.checked(event);
			}
		}
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// The set is created on first add; adding the same listener twice keeps one entry, so it
		// is notified once per change.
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
	public void initialize(String parameter) {
		anChan = parameter;
	}

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public void addCheckListener(IConditionCheckListener listener) {
		if (checkListeners == null) {
			checkListeners = new HashSet<IConditionCheckListener>();
		}
		checkListeners.add(listener);
	}

	@Override
	public void removeCheckListener(IConditionCheckListener listener) {
		if (checkListeners == null) {
			return;
		}
		checkListeners.remove(listener);
	}

	@Override
	public IFalseOperation getFalseOperation() {
		// An operation is returned only when the condition is effective, and null otherwise;
		// getTrueOperation does the opposite, so for the same selections exactly one of the two is
		// non-null.
		if (!getEffective()) {
			return null;
		}
		return new FalseOperation();
	}

	@Override
	public ITrueOperation getTrueOperation() {
		if (getEffective()) {
			return null;
		}
		return new TrueOperation();
	}

	private class FalseOperation implements IFalseOperation {

		@Override
		public String getOptionName() {
			return activeOptionID;
		}

		@Override
		public String getSelectionName() {
			return null;
		}

		@Override
		public void run() {
		}

	}

	private class TrueOperation implements ITrueOperation {

		@Override
		public String getOptionName() {
			return activeOptionID;
		}

		@Override
		public String getSelectionName() {
			return null;
		}

		@Override
		public void run() {
		}
	}

}
