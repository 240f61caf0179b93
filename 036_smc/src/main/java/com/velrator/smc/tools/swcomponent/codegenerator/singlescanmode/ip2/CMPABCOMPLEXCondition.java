/*
 * Holds when both CMPAChk and CMPBChk are on "Use" and the WindowABcomplex option has the value
 * passed to initialize. attachTo looks up the three options and registers one shared listener on
 * each. Any change is forwarded to the effective listeners as a ConditionEffectiveEvent naming
 * this condition. initialize must run before getEffective, since the expected WindowABcomplex
 * value comes from its parameter.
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

public class CMPABCOMPLEXCondition implements IComplexCondition {
	private IOption optWindowA;
	private IOption optWindowB;
	private IOption optABComplex;
	/**
	 * The WindowABcomplex value this instance checks for, taken unchanged from initialize.
	 */
	private String intABComplex;

	private Set<IConditionEffectiveListener> effectiveListeners;

	@Override
	public boolean getEffective() {

		boolean condWDFAB = optWindowA.isActive("Use") && optWindowB.isActive("Use");
		boolean condABComplex = optABComplex.isActive(intABComplex);

		// For example, both checks on "Use" but WindowABcomplex set to a value other than
		// intABComplex gives false.
		if (condWDFAB && condABComplex) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);

		optWindowA = options.getOption("CMPAChk");
		optWindowB = options.getOption("CMPBChk");
		optABComplex = options.getOption("WindowABcomplex");

		// All three are registered without null checks, so the allocatable must provide each of
		// these options.
		optWindowA.addSelectionListener(optionSelectionListener);
		optWindowB.addSelectionListener(optionSelectionListener);
		optABComplex.addSelectionListener(optionSelectionListener);
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// Made on first add; as a HashSet, duplicates collapse.
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	private OptListener optionSelectionListener = new OptListener();

	private class OptListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Listeners get an event on every option change, even one that leaves the result the
			// same; before any listener is added the change is dropped.
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(CMPABCOMPLEXCondition.this);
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
		intABComplex = parameter;
	}

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public boolean getMasked() {
		return false;
	}
}
