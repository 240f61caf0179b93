/*
 * Decides whether DSH sampling applies: the condition is effective when at least one of the
 * channels ANx00, ANx01 and ANx02 has both its channel option and its matching DSH check option on
 * Use. attachTo fetches the six options and subscribes a shared selection listener to those that
 * exist. getEffective pairs each channel option with its DSH option through enableCondition.
 * Options missing from the allocatable are tolerated throughout: they are neither subscribed to
 * nor able to make a pair true.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode;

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

public class DSH_Sampling_Condition implements IComplexCondition {
	/*
	 * Option
	 */
	private IOption optANx00check;
	private IOption optANx01check;
	private IOption optANx02check;
	private IOption optANx00DSHcheck;
	private IOption optANx01DSHcheck;
	private IOption optANx02DSHcheck;

	/*
	 * Option name definition
	 */
	private String optionANx00check = "ANx00";
	private String optionANx01check = "ANx01";
	private String optionANx02check = "ANx02";
	private String optionANx00DSHcheck = "ANx00DSHchk";
	private String optionANx01DSHcheck = "ANx01DSHchk";
	private String optionANx02DSHcheck = "ANx02DSHchk";

	/*
	 * Parameters
	 */
	private Set<IConditionEffectiveListener> EffectiveListeners;

	/**
	 * Does nothing; the fields get their values from their initializers, attachTo or
	 * addEffectiveListener.
	 */
	public DSH_Sampling_Condition() {
	}

	@Override
	public boolean getEffective() {
		// Example: ANx00 on Use with ANx00DSHchk on Unuse makes cond1 false, but ANx01 and
		// ANx01DSHchk both on Use make cond2 true, so the result is true.
		boolean cond1 = enableCondition(optANx00check, optANx00DSHcheck);
		boolean cond2 = enableCondition(optANx01check, optANx01DSHcheck);
		boolean cond3 = enableCondition(optANx02check, optANx02DSHcheck);
		// Returning false requires all three pairs to be false, which includes the case where none
		// of the options exist.
		if ((cond1 == false && cond2 == false && cond3 == false)) {
			return false;
		}
		return true;
	}

	/**
	 * A pair counts only when both options exist and both are on Use; a missing option makes the
	 * pair false instead of throwing.
	 */
	private boolean enableCondition(IOption option1, IOption option2) {
		if (option1 != null && option2 != null) {
			if (option1.isActive("Use") && option2.isActive("Use")) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/*
	 * Use Listener
	 */
	@Override
	public void attachTo(Allocatable allocatable) {
		// Get an interface that provides Option.
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);

		/*
		 * Get Option
		 */
		// Getting the ANx00check Option
		optANx00check = options.getOption(optionANx00check);
		// Getting the ANx01check Option
		optANx01check = options.getOption(optionANx01check);
		// Getting the ANx02check Option
		optANx02check = options.getOption(optionANx02check);
		// Getting the ANx00DSHcheck Option
		optANx00DSHcheck = options.getOption(optionANx00DSHcheck);
		// Getting the ANx01DSHcheck Option
		optANx01DSHcheck = options.getOption(optionANx01DSHcheck);
		// Getting the ANx02DSHcheck Option
		optANx02DSHcheck = options.getOption(optionANx02DSHcheck);

		/*
		 * Associate Option and Listener
		 */
		// Associate with ANx00check
		addListener(optANx00check);
		// Associate with ANx01check
		addListener(optANx01check);
		// Associate with ANx02check
		addListener(optANx02check);
		// Associate with ANx00DSHcheck
		addListener(optANx00DSHcheck);
		// Associate with ANx01DSHcheck
		addListener(optANx01DSHcheck);
		// Associate with ANx02DSHcheck
		addListener(optANx02DSHcheck);
	}

	/**
	 * Skips absent options, so an allocatable that lacks some channels can still be attached.
	 */
	private void addListener(IOption option) {
		if (option != null) {
			option.addSelectionListener(option_SelectionListener);
		}
	}

	/**
	 * Passes every selection change of any subscribed option to all effective listeners as a new
	 * event naming this condition; it does not compare old and new results.
	 */
	private IOptionSelectionListener option_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (EffectiveListeners != null) {
				// Generate conditional listener notifications.
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(DSH_Sampling_Condition.this);
				for (IConditionEffectiveListener listener : EffectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	};

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (EffectiveListeners == null) {
			// The set is created on the first registration, and because it is a HashSet, repeated
			// registration of one listener keeps a single entry.
			EffectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		EffectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Nothing to remove when no listener was ever added.
		if (EffectiveListeners == null) {
			return;
		}
		EffectiveListeners.remove(listener);
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public void initialize(String parameter) {
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
