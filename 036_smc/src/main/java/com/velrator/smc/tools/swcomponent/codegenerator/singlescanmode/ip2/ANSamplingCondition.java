/*
 * Decides whether an AN sampling setting applies, from one per-instance check option plus the
 * SDFmode, DoubleTriggermode and Extendmode options. initialize must run first, because its
 * parameter names the check option that attachTo looks up and also selects which rule getEffective
 * applies. attachTo registers one shared listener on each option it finds. Every option change is
 * passed on to the effective listeners as a ConditionEffectiveEvent naming this condition.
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

public class ANSamplingCondition implements IComplexCondition {
	private IOption optANcheck;
	private IOption optSDFmode;
	private IOption optDoublemode;
	private IOption optExtendmode;
	/**
	 * Set by initialize. "ANx00" (in any case) and "-" pick special rules in getEffective; any
	 * other value is just the id of the option checked for "Use".
	 */
	private String optionIdANcheck;
	private Set<IConditionEffectiveListener> effectiveListeners;

	@Override
	public boolean getEffective() {

		boolean cond;
		// For example, "ANx00" with its option not on "Use", SDFmode not "Unused",
		// DoubleTriggermode on "Unuse" and no Extendmode option gives false || (true && true) =
		// true.
		if (optionIdANcheck.equalsIgnoreCase("ANx00")) {

			cond = optANcheck.isActive("Use");

			// A null Extendmode means the allocatable has no such option, so the rule drops that
			// term instead of requiring it.
			if (optExtendmode != null) {
				cond = cond || (!optSDFmode.isActive("Unused") && optDoublemode.isActive("Unuse") && optExtendmode.isActive("Unuse"));
			} else {

				cond = cond || (!optSDFmode.isActive("Unused") && optDoublemode.isActive("Unuse"));
			}

		} else if ("-".equals(optionIdANcheck)) {

			// For "-" there is no check option, so only the mode options decide.
			if (optExtendmode != null) {
				cond = !optSDFmode.isActive("Unused") && optDoublemode.isActive("Unuse") && optExtendmode.isActive("Unuse");
			} else {
				cond = !optSDFmode.isActive("Unused") && optDoublemode.isActive("Unuse");
			}

		} else {
			// Any other parameter depends only on the named option being on "Use".
			cond = optANcheck.isActive("Use");
		}

		return cond;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);

		optANcheck = options.getOption(optionIdANcheck);
		optDoublemode = options.getOption("DoubleTriggermode");
		optSDFmode = options.getOption("SDFmode");
		optExtendmode = options.getOption("Extendmode");

		// The check option may be absent, as for "-", so its listener is only added when it is
		// found.
		if (optANcheck != null) {

			optANcheck.addSelectionListener(optionSelectionListener);
		}

		// SDFmode and DoubleTriggermode are registered without a null check, so both must exist on
		// every allocatable this is attached to.
		optSDFmode.addSelectionListener(optionSelectionListener);
		optDoublemode.addSelectionListener(optionSelectionListener);

		if (optExtendmode != null) {
			optExtendmode.addSelectionListener(optionSelectionListener);
		}
	}

	private OptListener optionSelectionListener = new OptListener();

	private class OptListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Every option change notifies all listeners, whether or not the result of
			// getEffective changed; before any add, the change is dropped.
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(ANSamplingCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// Created on first add; the HashSet keeps a listener added twice only once.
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

	/**
	 * Always returns null.
	 */
	public <T> T getAdapter(final Class<T> adapter) {
		return null;
	}

	@Override
	public void initialize(String parameter) {
		// Must be called before attachTo and getEffective, which both read this id.
		optionIdANcheck = parameter;
	}

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public boolean getMasked() {
		return false;
	}
}
