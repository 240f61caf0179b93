package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip3;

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

/**
 * The Class TagANLargerIP3Condition.
 */
public class TagANLargerIP3Condition implements IComplexCondition {

	/** The option ANLarge chan. */
	private SortedMap<String, IOption> optionANLargeChan = new TreeMap<String, IOption>();

	/** The opt extendmode. */
	private IOption optExtendmode;

	/** The sampling chan. */
	private List<String> samplingChan;

	/** The effective listeners. */
	private Set<IConditionEffectiveListener> effectiveListeners;

	/** The option selection listener. */
	private OptListener optionSelectionListener = new OptListener();

	/**
	 * Gets the effective.
	 * 
	 * @return the effective
	 */
	@Override
	public boolean getEffective() {

		// Effective only when Extendmode is "Unuse" and at least one tracked channel option is
		// "Use". attachTo must run first, because optExtendmode is read without a null check.
		boolean condExtend = this.optExtendmode.isActive("Unuse");
		boolean cond = false;

		// This is an OR over all tracked channels. With an empty map cond stays false, so the
		// condition is never effective. Once cond is true, || skips the remaining isActive calls.
		for (Map.Entry<String, IOption> opt : this.optionANLargeChan.entrySet()) {
			cond = cond
					|| (this.optionANLargeChan.get(opt.getKey()).isActive("Use"));
		}

		if (cond && condExtend) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Gets the masked.
	 * 
	 * @return the masked
	 */
	@Override
	public boolean getMasked() {
		return false;
	}

	/**
	 * Attach to.
	 * 
	 * @param allocatable
	 *            the allocatable
	 */
	@Override
	public void attachTo(Allocatable allocatable) {
		assert (allocatable != null);

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		// The channel list comes only from an AbstractCSM, and the loop below reads it, so the
		// allocatable is expected to be one.
		if (allocatable instanceof AbstractCSM) {
			AbstractCSM tempCSM = (AbstractCSM) allocatable;
			this.samplingChan = tempCSM.getANLargerchan();
		}

		// Extendmode is required here. Listening to it makes any change of it re-notify the
		// effective listeners.
		this.optExtendmode = options.getOption("Extendmode");
		this.optExtendmode.addSelectionListener(this.optionSelectionListener);

		for (String anchan : this.samplingChan) {
			// Channels with no matching option are skipped and never count toward the effective
			// result.
			if (options.getOption(anchan) != null) {
				this.optionANLargeChan.put(anchan, options.getOption(anchan));
				this.optionANLargeChan.get(anchan).addSelectionListener(
						this.optionSelectionListener);
			}
		}
	}

	/**
	 * Gets the adapter.
	 * 
	 * @return the adapter
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	/**
	 * Adds the effective listener.
	 * 
	 * @param listener
	 *            the listener
	 */
	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// The set is created lazily. Because it is a set, a listener added twice is notified once.
		if (this.effectiveListeners == null) {
			this.effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		this.effectiveListeners.add(listener);
	}

	/**
	 * Removes the effective listener.
	 * 
	 * @param listener
	 *            the listener
	 */
	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (this.effectiveListeners == null) {
			return;
		}
		this.effectiveListeners.remove(listener);
	}

	/**
	 * Initialize.
	 * 
	 * @param parameter
	 *            the parameter
	 */
	@Override
	public void initialize(String parameter) {

	}

	/**
	 * Sets the parent.
	 * 
	 * @param parent
	 *            the parent
	 */
	@Override
	public void setParent(ICondition parent) {

	}

	/**
	 * Listener for option selection changes. Notifies the effective listeners
	 * of this condition whenever an observed option selection changes.
	 */
	private class OptListener implements IOptionSelectionListener {

		/**
		 * Selection changed.
		 * 
		 * @param event
		 *            the event
		 */
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// No event is built while no listener is registered. The event names only this
			// condition, so listeners must call getEffective again to learn the new state.
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						TagANLargerIP3Condition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}

	}
}
