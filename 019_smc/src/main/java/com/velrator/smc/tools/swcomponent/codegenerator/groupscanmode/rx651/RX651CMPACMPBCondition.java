/*
 * Decides whether a setting tied to comparison A or B is effective for RX651 group scan. That
 * holds only when double trigger mode is "Unuse", SDF mode is "Unused", the matching window
 * function is "Use", and the matching interrupt-check option equals a value taken from the
 * parameter. initialize must run before attachTo, which reads the option IDs it sets, and attachTo
 * must run before getEffective, which reads the options. Any selection change on the four watched
 * options is forwarded to every registered effective listener as an event naming this condition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx651;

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

public class RX651CMPACMPBCondition implements IComplexCondition {
	private IOption optDoublemode;

	private IOption optSDFmode;

	private IOption optWindowAB;

	private IOption optCMPACMPB;

	private String optionIDWindowAB;

	private String optionIDCMPACMPB;

	/**
	 * Holds the part of the initialize parameter after its first underscore; the interrupt-check
	 * option must hold exactly this value.
	 */
	private String intwindowABCond;

	/**
	 * Created on the first addEffectiveListener call, so null means no listener was ever added;
	 * being a set, it keeps one entry for a listener added twice.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;

	private OptListener optionSelectionListener = new OptListener();

	@Override
	public boolean getEffective() {
		// The two mode literals differ, "Unuse" and "Unused", and each is matched exactly against
		// its own option.
		boolean condDouble = optDoublemode.isActive("Unuse");
		boolean condSDF = optSDFmode.isActive("Unused");
		boolean condWindowAB = optWindowAB.isActive("Use");
		boolean condANCMPAB = optCMPACMPB.isActive(intwindowABCond);

		if (condDouble && condSDF && condWindowAB && condANCMPAB) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	public void attachTo(Allocatable allocatable) {
		// fails fast on a null allocatable
		allocatable.getClass();
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		optDoublemode = options.getOption("DoubleTriggermode");
		optSDFmode = options.getOption("SDFmode");
		optWindowAB = options.getOption(optionIDWindowAB);
		optCMPACMPB = options.getOption(optionIDCMPACMPB);

		optDoublemode.addSelectionListener(optionSelectionListener);
		optSDFmode.addSelectionListener(optionSelectionListener);
		optWindowAB.addSelectionListener(optionSelectionListener);
		optCMPACMPB.addSelectionListener(optionSelectionListener);
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	private class OptListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Sends on every selection change without checking whether getEffective's result
			// changed; the event carries no state, so listeners learn it by calling getEffective.
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						RX651CMPACMPBCondition.this);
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

	@Override
	public void initialize(String parameter) {
		// CMPA is tested first, so a parameter containing both substrings uses the A options; one
		// containing neither leaves both IDs null for attachTo.
		if (parameter.contains("CMPA")) {
			this.optionIDWindowAB = "WindowfunctionA";
			this.optionIDCMPACMPB = "S12CMPAIinterruptcheck";
		} else if (parameter.contains("CMPB")) {
			this.optionIDWindowAB = "WindowfunctionB";
			this.optionIDCMPACMPB = "S12CMPBIinterruptcheck";
		}

		// Needs at least one underscore, or index 1 is out of bounds. For example, "CMPA_X_Y"
		// gives "X", and text after the second underscore is ignored.
		String[] tmpStr = parameter.split("_");
		this.intwindowABCond = tmpStr[1];

	}

	/**
	 * No adapter types are supported; every class gets null.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	/**
	 * The parent is ignored, since the result depends only on this condition's own options.
	 */
	@Override
	public void setParent(ICondition parent) {
	}
}
