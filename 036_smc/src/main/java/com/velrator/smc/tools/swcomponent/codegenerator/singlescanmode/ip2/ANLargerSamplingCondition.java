/*
 * Tracks whether any AN channel listed for large sampling is set to "Use". attachTo reads the
 * channel id list from an AbstractSSM2, looks up each id's option and registers one shared
 * listener on it. getEffective then ORs the "Use" state of every stored option. Any change to a
 * watched option is passed on to the effective listeners as a ConditionEffectiveEvent naming this
 * condition.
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
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class ANLargerSamplingCondition implements IComplexCondition {

	/**
	 * Channel id to its option, sorted by id; only ids whose option exists are stored.
	 */
	protected SortedMap<String, IOption> optionANLargeChan = new TreeMap<>();
	protected List<String> samplingChan;
	
	protected Set<IConditionEffectiveListener> effectiveListeners;

	/**
	 * any AN channel with large-sampling -> effective
	 */
	@Override
	public boolean getEffective() {

		// Starts false, so an empty map gives false; with two channels where only the second is on
		// "Use", the result is false || true = true.
		boolean cond = false;
		for (Map.Entry<String, IOption> opt : optionANLargeChan.entrySet()) {
			// any channel effective -> effective
			cond = cond || optionANLargeChan.get(opt.getKey()).isActive("Use");
		}
		return cond;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);

		// Must run before the loop, which walks samplingChan; that list is only set when the
		// allocatable is an AbstractSSM2.
		getLargeChanInfo(allocatable);

		for (String anchan : samplingChan) {
			// Ids with no option are skipped, so they neither count in getEffective nor get a
			// listener.
			if (options.getOption(anchan) != null) {
				optionANLargeChan.put(anchan, options.getOption(anchan));
				optionANLargeChan.get(anchan).addSelectionListener(optionSelectionListener);
			}
		}
	}

	protected void getLargeChanInfo(Allocatable allocatable) {
		if (allocatable instanceof AbstractSSM2) {
			final AbstractSSM2 grpScan = (AbstractSSM2) allocatable;
			samplingChan = grpScan.getANLargerchan();
		}
	}

	/**
	 * One instance, made at construction and so ready before attachTo runs, is shared by all
	 * watched options.
	 */
	private OptListener optionSelectionListener = new OptListener();

	private class OptListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Before any listener is added the set is still null and the change is dropped; no
			// check is made whether getEffective actually changed.
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(ANLargerSamplingCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// The set is made on first add; as a HashSet, adding the same listener twice keeps one
		// entry.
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
	 * Returns null for every adapter type.
	 */
	public <T> T getAdapter(final Class<T> adapter) {
		return null;
	}

	/**
	 * The parameter is ignored here; the channel list comes from the allocatable instead.
	 */
	@Override
	public void initialize(String parameter) {
	}

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public boolean getMasked() {
		return false;
	}
}
