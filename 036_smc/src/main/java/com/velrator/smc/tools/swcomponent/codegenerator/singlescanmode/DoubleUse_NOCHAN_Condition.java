/*
 * Decides whether an item is effective when DoubleTriggermode is on Use while no analog channel is
 * in use; Extendmode must also be on Unuse when that option exists. attachTo looks up each name in
 * adChans, keeps and subscribes to the options the allocatable actually has, then fetches and
 * subscribes to the mode options. getEffective checks only the channels kept in optAdChans, so
 * channels the allocatable lacks are simply not checked.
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
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class DoubleUse_NOCHAN_Condition implements IComplexCondition {
	/*
	 * Option
	 */
	private IOption optDoublemode;
	private IOption optExtendmode;
	/**
	 * Holds only the channel options found by attachTo, keyed by name in sorted order; the order
	 * has no effect on the result.
	 */
	private SortedMap<String, IOption> optAdChans = new TreeMap<String, IOption>();

	/*
	 * Option name definition
	 */
	private String optionDoublemode = "DoubleTriggermode";
	private String optionExtendmode = "Extendmode";

	/*
	 * Parameters
	 */
	private Set<IConditionEffectiveListener> EffectiveListeners;

	/**
	 * Names tried in attachTo; any name the allocatable does not provide is skipped rather than
	 * causing a failure.
	 */
	private String[] adChans = { "ANx00", "ANx01", "ANx02", "ANx03", "ANx04", "ANx05", "ANx06", "ANx07", "AN108", "AN109", "AN110", "AN111",
			"AN112", "AN113", "AN114", "AN115", "AN116", "AN117", "AN118", "AN119", "AN120" };

	@Override
	public boolean getEffective() {
		boolean cond1 = optDoublemode.isActive("Use");
		// True only when no channel is in use
		boolean cond3 = true;
		// cond3 starts true, so with no channel options at all it stays true. Once one channel is
		// not on ANunuse, the && short-circuits and later channels are not queried.
		for (Map.Entry<String, IOption> adchan : optAdChans.entrySet()) {
			cond3 = cond3 && adchan.getValue().isActive("ANunuse");
		}
		// Example: DoubleTriggermode on Use, every found channel on ANunuse and Extendmode on
		// Unuse gives true; a single channel selected for use makes the result false.
		if (optExtendmode != null) {
			boolean cond2 = optExtendmode.isActive("Unuse");
			if (cond1 == true && cond2 == true && cond3 == true) {
				return true;
			} else {
				return false;
			}
		} else {
			if (cond1 == true && cond3 == true) {
				return true;
			} else {
				return false;
			}
		}
	}

	public void attachTo(Allocatable allocatable) {
		// Get an interface that provides Option.
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);

		/*
		 * Get Option
		 */
		// Channel
		for (String ad : adChans) {
			// Listeners are attached to channel options during this lookup, before
			// DoubleTriggermode is fetched; DoubleTriggermode itself must exist, because it is
			// subscribed without a null check.
			IOption option = options.getOption(ad);
			if (option != null) {
				option.addSelectionListener(option_SelectionListener);
				optAdChans.put(ad, option);
			}
		}

		// Getting the DoubleTriggermode Option
		optDoublemode = options.getOption(optionDoublemode);
		// Getting the Extendmode Option
		optExtendmode = options.getOption(optionExtendmode);

		/*
		 * Associate Option and Listener
		 */
		// Associate with DoubleTriggermode
		optDoublemode.addSelectionListener(option_SelectionListener);
		// Associate with Extendmode
		if (optExtendmode != null) {
			optExtendmode.addSelectionListener(option_SelectionListener);
		}
	}

	/**
	 * Shared by the channel and mode options; each change is passed on to listeners without
	 * checking whether the effective result changed.
	 */
	private IOptionSelectionListener option_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (EffectiveListeners != null) {
				// Generate conditional listener notifications.
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(DoubleUse_NOCHAN_Condition.this);
				for (IConditionEffectiveListener listener : EffectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	};

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (EffectiveListeners == null) {
			// The set is created lazily; adding the same listener twice keeps one entry.
			EffectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		EffectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Returns when no listener was ever added.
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
