/*
 * Condition that listens to the six KR pin options and reports whether any of them has its check
 * item selected. attachTo finds each option in the allocatable's option source and hooks one
 * shared inner listener to it. Each later selection change on those options is passed on as a
 * ConditionEffectiveEvent to every registered effective listener. Check listeners, adapters,
 * operations and parameters have no effect, and getEffective can only be true after attachTo.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.kr.ip1;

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

/**
 * Effective while any of the KR0..KR5 options is checked.
 */
public class KREnableCondition implements IComplexCondition {

	private IOption optChkKr0;
	private IOption optChkKr1;
	private IOption optChkKr2;
	private IOption optChkKr3;
	private IOption optChkKr4;
	private IOption optChkKr5;
	

	/**
	 * One listener instance is shared by all six options, so a change on any pin raises the same
	 * kind of event.
	 */
	private OptListener optionSelectionListener = new OptListener();
	/**
	 * Created on the first addEffectiveListener call; stays null until then, and the listener and
	 * removal code check for that.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;

	/**
	 * Starts as six nulls, because the optChkKr fields are still null when this initializer copies
	 * them; attachTo fills the array slots, not the fields.
	 */
	private IOption[] krOptionList = { optChkKr0, optChkKr1, optChkKr2,
			optChkKr3, optChkKr4, optChkKr5 };
	/**
	 * Option ids at the same index as the slots in krOptionList, so slot i is the option looked up
	 * by krList[i].
	 */
	private String[] krList = { KRConstants.OPT_KR0, KRConstants.OPT_KR1,
			KRConstants.OPT_KR2, KRConstants.OPT_KR3,
			KRConstants.OPT_KR4, KRConstants.OPT_KR5 };

	/**
	 * Check listeners are accepted but neither stored nor called.
	 */
	public void addCheckListener(IConditionCheckListener listener) {
	}

	public void removeCheckListener(IConditionCheckListener listener) {

	}

	private class OptListener implements IOptionSelectionListener {

		/**
		 * Fires for each selection change without comparing the old and new effective value, so
		 * listeners may be told of a change that leaves the result the same.
		 */
		public void selectionChanged(OptionSelectionEvent event) {
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						KREnableCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	/**
	 * Returns true at the first checked slot. For example, with only kr3 checked, slots 0 to 2 are
	 * unchecked and slot 3 gives true; with every slot null, as before attachTo, the result is
	 * false.
	 */
	public boolean getEffective() {
		for (IOption krOption : krOptionList) {
			if (isChecked(krOption)) {
				return true;
			}
		}
		return false;
	}

	public boolean getMasked() {
		return false;
	}

	/**
	 * A null option, one that was not found or not attached yet, counts as unchecked.
	 */
	private boolean isChecked(IOption krOption) {
		if (krOption != null) {
			boolean isChecked = krOption.getSelection().getId().equals(
					KRConstants.ITEM_CHECK);
			return isChecked;
		}
		return false;
	}

	/**
	 * Because the set is a HashSet, adding the same listener twice registers it only once.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);

	}

	/**
	 * Removing before any listener was added does nothing.
	 */
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}

		effectiveListeners.remove(listener);
	}

	/**
	 * This and the methods below return null or do nothing, so callers get no adapter, no true or
	 * false operation and no use of parameter or parent.
	 */
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	public IFalseOperation getFalseOperation() {
		return null;
	}

	public ITrueOperation getTrueOperation() {
		return null;
	}

	public void initialize(String parameter) {

	}

	public void setParent(ICondition parent) {

	}

	/**
	 * Calling getClass makes a null allocatable fail here with NullPointerException, before the
	 * option lookup.
	 */
	public void attachTo(Allocatable allocatable) {
		allocatable.getClass();
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		// The loop runs over indexes 0 to 5, one for each of the six ids; options the source does
		// not return stay null and get no listener.
		for (int i = 0; i <= 5; i++) {
			krOptionList[i] = options
					.getOption(krList[i]);
			if (krOptionList[i] != null) {
				krOptionList[i].addSelectionListener(optionSelectionListener);
			}
		}
		
	}
}
