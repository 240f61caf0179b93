/*
 * Decides whether a DDcharge-dependent item is effective for one allocatable, based on the
 * selections of up to four options, and notifies registered listeners whenever any of those
 * options changes. The caller passes the selection id to match through initialize and then calls
 * attachTo, which fetches the options and hooks one shared selection listener onto them.
 * getEffective reads the same option fields, so attachTo has to run before it. The Temperature and
 * Internal options are consulted only when the allocatable has an Extendmode option.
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

public class DDcharge_Condition implements IComplexCondition {
	/*
	 * Option
	 */
	private IOption optExtendmode;
	private IOption optTempcheck;
	private IOption optInternalcheck;
	private IOption optDDcharge;

	/*
	 * Option name definition
	 */
	private String optionExtendmode = "Extendmode";
	private String optionTempcheck = "Temperature";
	private String optionInternalcheck = "Internal";
	private String optionDDcharge = "DDcharge";

	/*
	 * Parameters
	 */
	private Set<IConditionEffectiveListener> EffectiveListeners;
	/**
	 * Selection id that the DDcharge option must have for this condition to hold; initialize sets
	 * it and every getEffective call reads it.
	 */
	private String DDcharge;

	@Override
	public boolean getEffective() {
		// Example: with Extendmode on Unuse, Temperature on Use and DDcharge matching, cond2 is
		// true and the result is false; with no Extendmode option, this match alone decides the
		// result.
		boolean cond3 = optDDcharge.isActive(DDcharge);
		if (optExtendmode != null) {
			boolean cond1 = optExtendmode.isActive("Unuse");
			boolean cond2 = (optTempcheck.isActive("Use") || optInternalcheck.isActive("Use"));
			if (cond1 == true && cond2 == false && cond3 == true) {
				return true;
			} else {
				return false;
			}
		} else {
			return cond3;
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
		// Getting the Extendmode Option
		optExtendmode = options.getOption(optionExtendmode);
		// Getting the Temperature Option
		optTempcheck = options.getOption(optionTempcheck);
		// Getting the Internal Option
		optInternalcheck = options.getOption(optionInternalcheck);
		// Getting the DDcharge Option
		optDDcharge = options.getOption(optionDDcharge);

		/*
		 * Associate Option and Listener
		 */
		// Associate with Extendmode
		if (optExtendmode != null) {
			// These three subscriptions happen only when Extendmode exists, which matches
			// getEffective reading Temperature and Internal only in that case.
			optExtendmode.addSelectionListener(option_SelectionListener);
			optTempcheck.addSelectionListener(option_SelectionListener);
			optInternalcheck.addSelectionListener(option_SelectionListener);
		}
		// Associate with DDcharge
		optDDcharge.addSelectionListener(option_SelectionListener);
	}

	/**
	 * All watched options share this listener. It forwards each selection change as a new event
	 * naming this condition, without checking whether getEffective's result actually changed, so
	 * listeners must call getEffective again themselves.
	 */
	private IOptionSelectionListener option_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (EffectiveListeners != null) {
				// Generate conditional listener notifications.
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(DDcharge_Condition.this);
				for (IConditionEffectiveListener listener : EffectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	};

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// The set is created on the first add; because it is a HashSet, adding the same listener
		// twice keeps a single entry.
		if (EffectiveListeners == null) {
			EffectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		EffectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Nothing was ever added, so there is nothing to remove.
		if (EffectiveListeners == null) {
			return;
		}
		EffectiveListeners.remove(listener);
	}

	@Override
	public boolean getMasked() {
		// No masking is applied; this condition is never reported as masked.
		return false;
	}

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public void initialize(String parameter) {
		// Getting the DDcharge
		DDcharge = parameter;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Offers no adapters; every request returns null.
		return null;
	}
}
