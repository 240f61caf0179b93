/*
 * Decides whether a setting tied to one comparison B channel is effective for RX651 group scan.
 * Double trigger mode must be "Unuse", SDF mode "Unused", window function B "Use", and the
 * comparison B channel option must equal the string given to initialize. attachTo fetches these
 * four fixed option IDs and registers one shared listener on each, which forwards any selection
 * change to all effective listeners. getEffective reads both the options from attachTo and the
 * value from initialize, so both must run first, in either order.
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

public class RX651CMPBChanCondition implements IComplexCondition {
	private IOption optDoublemode;

	private IOption optSDFmode;

	private IOption optWindowB;

	private IOption optCMPB;

	/**
	 * Holds the exact channel value that makes this condition effective, taken whole from the
	 * initialize parameter with no parsing.
	 */
	private String valueCMPB;

	private Set<IConditionEffectiveListener> effectiveListeners;

	/**
	 * One listener instance is shared by all four options, so an event gives no hint of which
	 * option changed.
	 */
	private OptListener optionSelectionListener = new OptListener();

	@Override
	public boolean getEffective() {
		boolean condDouble = optDoublemode.isActive("Unuse");
		boolean condSDF = optSDFmode.isActive("Unused");
		boolean condWindowB = optWindowB.isActive("Use");
		boolean condCMPBChan = optCMPB.isActive(valueCMPB);

		if (condDouble && condSDF && condWindowB && condCMPBChan) {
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
		optWindowB = options.getOption("WindowfunctionB");
		optCMPB = options.getOption("ComparisionBchannel");

		optDoublemode.addSelectionListener(optionSelectionListener);
		optSDFmode.addSelectionListener(optionSelectionListener);
		optWindowB.addSelectionListener(optionSelectionListener);
		optCMPB.addSelectionListener(optionSelectionListener);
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
			// If no listener was ever added, no event is built or sent.
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						RX651CMPBChanCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Removing before any add returns early instead of dereferencing the null set.
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	@Override
	public void initialize(String parameter) {
		// The parameter is stored as is, and any check on it happens only through isActive in
		// getEffective.
		this.valueCMPB = parameter;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public void setParent(ICondition parent) {
	}
}
