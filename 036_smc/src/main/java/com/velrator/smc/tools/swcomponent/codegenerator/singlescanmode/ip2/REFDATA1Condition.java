/*
 * Decides whether a window compare reference setting applies, from two options of one allocatable.
 * initialize picks the A or B compare check option ID, and attachTo looks up both options and
 * watches them. initialize must therefore come first. Any selection change on either option is
 * forwarded to every registered effective listener.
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

public class REFDATA1Condition implements IComplexCondition {
	/** The window A/B compare check */
	private IOption optWindowAB;
	private IOption optWDF;
	private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener = new OptListener();

	/**
	 * Chosen by initialize: "CMPAChk" or "CMPBChk". It stays null until initialize runs with a
	 * matching parameter.
	 */
	private String optionIDWindowAB;

	/**
	 * True only when the WDF option is "WDFUse" and the chosen compare check is "Use"; for
	 * example, "WDFUse" with the compare check unset returns false.
	 */
	public boolean getEffective() {
		boolean condWindow = optWDF.isActive("WDFUse");
		boolean condWindowAB = optWindowAB.isActive("Use");
		if (condWindowAB && condWindow) {
			return true;
		}
		return false;
	}

	/**
	 * Both option lookups are used without a null check, so "WDFuntion" and the chosen compare
	 * check ID must exist.
	 */
	public void attachTo(Allocatable allocatable) {
		assert (allocatable != null);
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optWDF = options.getOption("WDFuntion");
		optWindowAB = options.getOption(optionIDWindowAB);
		optWindowAB.addSelectionListener(optionSelectionListener);
		optWDF.addSelectionListener(optionSelectionListener);
	}

	/**
	 * The set is created on first add, and adding the same listener twice keeps one entry.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	private class OptListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						REFDATA1Condition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	/**
	 * Removing before any add does nothing.
	 */
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null)
			return;
		effectiveListeners.remove(listener);
	}

	/**
	 * Only "CMPA" and "CMPB" are recognised; any other value leaves optionIDWindowAB unchanged.
	 */
	public void initialize(String parameter) {
		if ("CMPA".equals(parameter)) {
			this.optionIDWindowAB = "CMPAChk";
		} else if ("CMPB".equals(parameter)) {
			this.optionIDWindowAB = "CMPBChk";
		}
	}

	public void setParent(ICondition parent) {
		// ignore.
	}

	public boolean getMasked() {
		return false;
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
