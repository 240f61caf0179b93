/*
 * Decides whether an item is effective when DoubleTriggermode is on Unuse and SDFmode holds the
 * second or third value of IP1SinglescanConstants.valuesSDFmode. Extendmode must also be on Unuse,
 * but only when that option exists. attachTo fetches the options by name and registers one shared
 * selection listener on each, and getEffective reads the fetched fields, so attachTo has to run
 * before it. Every selection change is passed on to the registered effective listeners.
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
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ui.IP1SinglescanConstants;

import java.util.HashSet;
import java.util.Set;

public class DIAGM_USE_Condition implements IComplexCondition {
	/*
	 * Option
	 */
	private IOption optDoublemode;
	private IOption optExtendmode;
	private IOption optSDFmode;

	/*
	 * Option name definition
	 */
	private String optionDoublemode = "DoubleTriggermode";
	private String optionExtendmode = "Extendmode";
	private String optionSDFmode = "SDFmode";

	/*
	 * Parameters
	 */
	private Set<IConditionEffectiveListener> EffectiveListeners;

	@Override
	public boolean getEffective() {
		boolean cond1 = optDoublemode.isActive("Unuse");
		// Only indexes 1 and 2 of valuesSDFmode count; any other SDFmode selection makes cond3
		// false and therefore the whole result false.
		boolean cond3 = optSDFmode.isActive(IP1SinglescanConstants.valuesSDFmode[1]) || optSDFmode.isActive(IP1SinglescanConstants.valuesSDFmode[2]);
		// Example: DoubleTriggermode on Unuse with SDFmode at index 1 gives true when Extendmode
		// is absent, but false when Extendmode exists and is on anything other than Unuse.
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

	/**
	 * Fetches the three options and subscribes to them. Extendmode is optional and is skipped when
	 * the allocatable has none; the other two are subscribed unconditionally.
	 */
	public void attachTo(Allocatable allocatable) {
		// Get an interface that provides Option.
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);

		/*
		 * Get Option
		 */
		// Getting the DoubleTriggermode Option
		optDoublemode = options.getOption(optionDoublemode);
		// Getting the Extendmode Option
		optExtendmode = options.getOption(optionExtendmode);
		// Getting the SDFmode Option
		optSDFmode = options.getOption(optionSDFmode);

		/*
		 * Associate Option and Listener
		 */
		// Associate with DoubleTriggermode
		optDoublemode.addSelectionListener(option_SelectionListener);
		// Associate with Extendmode
		if (optExtendmode != null) {
			optExtendmode.addSelectionListener(option_SelectionListener);
		}
		// Associate with SDFmode
		optSDFmode.addSelectionListener(option_SelectionListener);
	}

	/**
	 * Fires for any watched option, so listeners may be told of a change even when the combined
	 * result stays the same.
	 */
	private IOptionSelectionListener option_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (EffectiveListeners != null) {
				// Generate conditional listener notifications.
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(DIAGM_USE_Condition.this);
				for (IConditionEffectiveListener listener : EffectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	};

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (EffectiveListeners == null) {
			// The set is created lazily on the first registration; duplicate registrations of one
			// listener collapse into one entry.
			EffectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		EffectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Returns early when no listener was ever added.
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
