/*
 * Decides whether one A/D channel setting is effective. It is not effective when Extendmode is at
 * "Use" and any of ANx00 to ANx07, other than the channel given to initialize, is also at "Use".
 * attachTo looks up the Extendmode option and the eight channel options and subscribes one shared
 * listener to all of them. On any selection change, that listener sends an effectiveChanged event
 * to every registered effective listener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class OptAN07IP3Condition implements IComplexCondition {
	private IOption optExtendmode;

	/**
	 * Set by initialize; getEffective skips this key, so while it is null every channel is
	 * checked.
	 */
	private String anChan;

	protected SortedMap<String, IOption> optchkANchan = new TreeMap<String, IOption>();

	private String[] chAN07 = { "ANx00", "ANx01", "ANx02", "ANx03", "ANx04",
			"ANx05", "ANx06", "ANx07" };

	private Set<IConditionEffectiveListener> effectiveListeners;

	private OptListener optionSelectionListener = new OptListener();

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public boolean getEffective() {
		boolean result = true;

		// Without an Extendmode option the result is always true; otherwise a single other channel
		// at "Use" is enough to return false.
		if (optExtendmode != null) {
			for (Map.Entry<String, IOption> optAN : optchkANchan.entrySet()) {
				if (!optAN.getKey().equals(anChan)) {
					if (optAN.getValue().isActive("Use")
							&& optExtendmode.isActive("Use")) {
						result = false;
					}
				}
			}
		}

		return result;
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void attachTo(Allocatable allocatable) {

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		optExtendmode = options.getOption("Extendmode");

		for (String chanAN : chAN07) {
			// Each of the eight channel options must exist, because the listener is added directly
			// to the option that was looked up.
			optchkANchan.put(chanAN, options.getOption(chanAN));
			optchkANchan.get(chanAN).addSelectionListener(
					optionSelectionListener);
		}

		if (optExtendmode != null) {
			optExtendmode.addSelectionListener(optionSelectionListener);
		}

	}

	@Override
	public void addCheckListener(IConditionCheckListener listener) {

	}

	@Override
	public void removeCheckListener(IConditionCheckListener listener) {

	}

	private class OptListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// The set is created lazily, so changes made before any addEffectiveListener call
			// notify no one; the event carries this condition as its source.
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						OptAN07IP3Condition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					// fire the event
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}

	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			// A HashSet, so adding the same listener twice keeps one entry and that listener is
			// notified once per change.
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

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Returns null for every adapter type; getTrueOperation and getFalseOperation likewise
		// return null.
		return null;
	}

	@Override
	public void initialize(String parameter) {
		this.anChan = parameter;

	}

	@Override
	public IFalseOperation getFalseOperation() {
		return null;
	}

	@Override
	public ITrueOperation getTrueOperation() {
		return null;
	}
}
