/*
 * Decides whether a setting tied to one comparison B level group is effective for RX651 group
 * scan. It requires double trigger mode "Unuse", SDF mode "Unused", window function B "Use", a
 * comparison B channel other than "Unused", and a comparison B level in the group named by the
 * initialize parameter. attachTo fetches five options and gives each the same listener. Any change
 * on them is forwarded to all effective listeners, who then call getEffective to read the new
 * state.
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

public class RX651CMPBLevelCondition implements IComplexCondition {
	private IOption optDoublemode;

	private IOption optSDFmode;

	private IOption optWindowB;

	private IOption optCMPBchan;

	private IOption optANCMPBlevel;

	private Set<IConditionEffectiveListener> effectiveListeners;

	private OptListener optionSelectionListener = new OptListener();

	/**
	 * Holds the initialize parameter; only "LEVEL0" and "LEVEL1" select a level group, compared
	 * case-sensitively.
	 */
	private String cmpaLevel;

	@Override
	public boolean getEffective() {
		boolean condDoubleSDF = optDoublemode.isActive("Unuse")
				&& optSDFmode.isActive("Unused");
		boolean condWindowB = optWindowB.isActive("Use");
		// This is true for any selected channel rather than one particular value, unlike
		// RX651CMPBChanCondition, which matches an exact channel.
		boolean condCMPBchan = !optCMPBchan.isActive("Unused");
		// Starting false means an unrecognised parameter leaves the whole condition never
		// effective.
		boolean condCMPBlevel = false;

		// Calls equals on the stored string, so getEffective throws a NullPointerException if
		// initialize was never called.
		if (cmpaLevel.equals("LEVEL0")) {
			// For example, with LEVEL0 and the level option at "OutofRef0Ref1" this is true, while
			// the same option under LEVEL1 gives false.
			condCMPBlevel = optANCMPBlevel.isActive("Ref0Larger")
					|| optANCMPBlevel.isActive("OutofRef0Ref1");
		} else if (cmpaLevel.equals("LEVEL1")) {
			condCMPBlevel = optANCMPBlevel.isActive("Ref0Smaller")
					|| optANCMPBlevel.isActive("BetweenRef0Ref1");
		}

		// Every term is computed above, so the order of this conjunction does not change which
		// options are read.
		boolean result = condDoubleSDF && condCMPBchan && condCMPBlevel && condWindowB ;

		return result;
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
		optCMPBchan = options.getOption("ComparisionBchannel");
		optANCMPBlevel = options.getOption("ComparisionBLevel");

		optDoublemode.addSelectionListener(optionSelectionListener);
		optSDFmode.addSelectionListener(optionSelectionListener);
		optWindowB.addSelectionListener(optionSelectionListener);
		optCMPBchan.addSelectionListener(optionSelectionListener);
		optANCMPBlevel.addSelectionListener(optionSelectionListener);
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
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						RX651CMPBLevelCondition.this);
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
		// The parameter is not checked here; a bad value only shows up as a false result from
		// getEffective.
		this.cmpaLevel = parameter;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// No adapter types are supported; every class gets null.
		return null;
	}

	@Override
	public void setParent(ICondition parent) {
	}
}
