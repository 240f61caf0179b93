/*
 * Reports whether at least one of a group scan's larger-sampling channel options is set to
 * anything other than "Unuse". attachTo reads the channel id list from an AbstractGRPS
 * allocatable, looks up each id's option and subscribes one shared listener to every option it
 * finds; getEffective then ORs over those options. Any selection change on a watched option is
 * forwarded as a ConditionEffectiveEvent to the listeners registered through addEffectiveListener.
 * The initialize parameter is ignored, so the watched channels come only from attachTo, and before
 * it runs getEffective returns false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1;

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

/**
 * ANLargerSamplingCondition class to verify whether channel AN is using
 */
public class ANLargerSamplingCondition implements IComplexCondition {
	
	/**
	 * Keyed by channel id; holds only ids whose option lookup returned non-null.
	 */
	private SortedMap<String, IOption> optionANLargeChan = new TreeMap<String, IOption>(); /* AN function option map */
	
	/**
	 * Channel ids as supplied by the AbstractGRPS during attachTo.
	 */
	private List<String> samplingChan;
	
	/* External condition-effective-change monitors */
	private Set<IConditionEffectiveListener> effectiveListeners;
	/**
	 * One listener instance is shared by every watched option, so all of them raise the same kind
	 * of event.
	 */
	private OptListener optionSelectionListener = new OptListener();

	/**
	 * @see IComplexCondition#getEffective()
	 */
	public boolean getEffective() {

		// Starts false, so an empty option map (no channels found) yields false.
		boolean cond = false;

		// OR over all entries: a single channel not set to "Unuse" makes the result true, e.g.
		// three channels with one set to any other value gives true.
		for (Map.Entry<String, IOption> opt : optionANLargeChan.entrySet()) {
			cond = cond || !optionANLargeChan.get(opt.getKey()).isActive("Unuse");
		}
		
		return cond;
	}

	/**
	 * @see IComplexCondition#attachTo(Allocatable)
	 */
	public void attachTo(Allocatable allocatable /* allocatable */) {
		assert null != allocatable;
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		// The channel list is read from the group scan object; the loop below iterates it.
		if (allocatable instanceof AbstractGRPS) {
			AbstractGRPS tempGRPS = (AbstractGRPS) allocatable;
			samplingChan = tempGRPS.getANLargerchan();
		}
		
		for (String anchan: samplingChan) {
			// Ids with no matching option are skipped, so they neither affect getEffective nor
			// trigger notifications.
			if (options.getOption(anchan) != null) {
				optionANLargeChan.put(anchan, options.getOption(anchan));
				optionANLargeChan.get(anchan).addSelectionListener(
						optionSelectionListener);
			}

		}
	}

	/**
	 * Fires on every selection change without comparing the old and new effective value, so
	 * listeners must re-read getEffective themselves.
	 */
	private class OptListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (null != effectiveListeners) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						ANLargerSamplingCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	/**
	 * @see IComplexCondition#addEffectiveListener(IConditionEffectiveListener)
	 */
	public void addEffectiveListener(
			IConditionEffectiveListener listener /* listener */) {
		// The set is created lazily; while it is null the option listener sends nothing.
		if (null == effectiveListeners) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		// HashSet ignores a listener that is already registered.
		effectiveListeners.add(listener);
	}

	/**
	 * @see IComplexCondition#removeEffectiveListener(IConditionEffectiveListener)
	 */
	public void removeEffectiveListener(
			IConditionEffectiveListener listener /* listener */) {
		// Nothing was ever registered, so there is nothing to remove.
		if (null == effectiveListeners) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	/**
	 * @see IComplexCondition#initialize(String)
	 */
	public void initialize(String parameter) {
		// do nothing
	}

	/**
	 * @see IComplexCondition#setParent(ICondition)
	 */
	public void setParent(ICondition parent) {
		// do nothing
	}

	/**
	 * @see IComplexCondition#getMasked()
	 */
	public boolean getMasked() {
		// This condition is never masked.
		return false;
	}

	/**
	 * @see IComplexCondition#getAdapter(Class)
	 */
	public <T> T getAdapter(Class<T> adapter) {
		// No adapters are offered for any type.
		return null;
	}
}
