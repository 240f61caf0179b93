/*
 * Decides whether any of a list of analog channels supplied by a continuous scan mode allocatable
 * is set to "Use". attachTo asks the allocatable for that channel list, keeps in a name-sorted map
 * only the channels for which an option exists, and listens to each of them. getEffective ORs
 * their "Use" states. The inner listener only tells registered effective listeners to re-query
 * after any selection change. initialize takes no settings, so attachTo alone must run before
 * getEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM;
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

public class TagANLargerIP2Condition implements IComplexCondition {

	/**
	 * Channel name to option, ordered by name; holds only channels whose option was found.
	 */
	private SortedMap<String, IOption> optionANLargeChan;
	/**
	 * Channel names reported by the allocatable; assigned only when it is an AbstractCSM.
	 */
	private List<String> samplingChan;

	private OptListener optionSelectionListener = new OptListener();
	private Set<IConditionEffectiveListener> effectiveListeners;

	public TagANLargerIP2Condition() {
		optionANLargeChan = new TreeMap<String, IOption>();
	}

	@Override
	public boolean getEffective() {

		boolean cond = false;
		// An empty map yields false; once one channel is at "Use", short-circuiting skips isActive
		// on the remaining entries.
		for (Map.Entry<String, IOption> opt : optionANLargeChan.entrySet()) {
			cond = cond || optionANLargeChan.get(opt.getKey()).isActive("Use");
		}

		return cond;

	}

	@Override
	public void setParent(ICondition condition) {
	}

	private class OptListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {

			if (effectiveListeners == null) {
				return;
			}

			ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
					TagANLargerIP2Condition.this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(enanbleEvent);
			}
		}
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {

		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}

		effectiveListeners.add(listener);
	}

	@Override
	public void attachTo(Allocatable allocatalbe) {

		assert allocatalbe.getClass() != null;
		IAllocatableOptionSource allocatableOptionSource = allocatalbe
				.getAdapter(IAllocatableOptionSource.class);

		// The channel list comes from the continuous scan mode class; for other allocatables
		// samplingChan is not assigned here.
		if (allocatalbe instanceof AbstractCSM) {
			AbstractCSM tempCSM = (AbstractCSM) allocatalbe;
			samplingChan = tempCSM.getANLargerchan();
		}

		for (String anchan : samplingChan) {
			// Channels with no option are skipped, so they neither count in getEffective nor
			// trigger change events.
			if (allocatableOptionSource.getOption(anchan) != null) {
				optionANLargeChan.put(anchan,
						allocatableOptionSource.getOption(anchan));
				optionANLargeChan.get(anchan).addSelectionListener(optionSelectionListener);
			}
		}

	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);

	}

	@Override
	public <T> T getAdapter(Class<T> adapterClass) {
		return null;
	}

	/**
	 * The parameter is ignored; all configuration comes from attachTo.
	 */
	@Override
	public void initialize(String parameter) {
		
	}

}
