/*
 * Reports effective when Extendmode is on "Unuse" and at least one channel from a list supplied by
 * the allocatable is on "Use". attachTo must run before getEffective: it reads the channel names
 * from an AbstractCSM allocatable, keeps only those that have a matching option in a sorted map,
 * and listens to Extendmode and to each channel it kept. A selection change on any of those
 * options is forwarded to the registered effective listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM;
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
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class OptANLargerIP3Condition implements IComplexCondition {
    private IOption optchkExtendmode;

	/**
	 * Keyed by channel name in sorted order; holds only channels for which the option source
	 * returned a non-null option.
	 */
	private SortedMap<String, IOption> optionANLargeChan = new TreeMap<String, IOption>();

	/**
	 * Set only in attachTo, and only when the allocatable is an AbstractCSM.
	 */
	private List<String> samplingChan;

	private Set<IConditionEffectiveListener> effectiveListeners;

	private OptListener optionSelectionListener = new OptListener();

	/**
	 * {@inheritDoc}
	 */
	public boolean getEffective() {

		boolean condExtend = this.optchkExtendmode.isActive("Unuse");
		boolean cond = false;
		// The OR short-circuits, so isActive is no longer called once a channel on "Use" is found;
		// an empty map leaves cond false, which makes the result false.
		for (Map.Entry<String, IOption> opt : this.optionANLargeChan.entrySet()) {

			cond = cond || this.optionANLargeChan.get(opt.getKey()).isActive("Use");
		}
		// Example: Extendmode on "Unuse" with one kept channel on "Use" gives true; with
		// Extendmode on any other selection the result is false whatever the channels are.
		if (cond && condExtend) {
			return true;
		}
		return false;
	}

	/**
     * {@inheritDoc}
     */
    public void attachTo(Allocatable allocatable) {

        IAllocatableOptionSource options = allocatable
            .getAdapter(IAllocatableOptionSource.class);
        if(allocatable instanceof AbstractCSM) {
            AbstractCSM tempCSM = (AbstractCSM)allocatable;
            this.samplingChan = tempCSM.getANLargerchan();
        }
        this.optchkExtendmode = options.getOption("Extendmode");
        // Extendmode is registered without a null check, so the option source must provide it.
        this.optchkExtendmode.addSelectionListener(optionSelectionListener);
        for (String anchan : samplingChan) {
            // Channels with no option are skipped, so they neither count toward the result nor
            // trigger notifications.
            if(options.getOption(anchan) != null) {
                this.optionANLargeChan.put(anchan, options.getOption(anchan));
                this.optionANLargeChan.get(anchan).addSelectionListener(optionSelectionListener);
            }
        }
        
    }

	/**
	 * Sends one new event to every registered listener on each change, even when the computed
	 * result stays the same.
	 */
	private class OptListener implements IOptionSelectionListener {
		/**
		 * {@inheritDoc}
		 */
		public void selectionChanged(OptionSelectionEvent event) {

			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						OptANLargerIP3Condition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener) {

		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		// HashSet storage ignores a second registration of the same listener.
		effectiveListeners.add(listener);
	}

	/**
	 * {@inheritDoc}
	 */
	public void removeEffectiveListener(IConditionEffectiveListener listener) {

		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	/**
	 * {@inheritDoc}
	 */
	public void initialize(String parameter) {

	}

	/**
	 * {@inheritDoc}
	 */
	public void setParent(ICondition parent) {

	}

	/**
	 * {@inheritDoc}
	 */
	public boolean getMasked() {

		// Fixed answers: never masked, no adapter, and no true or false operation.
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> T getAdapter(Class<T> adapter) {

		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public IFalseOperation getFalseOperation() {

		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public ITrueOperation getTrueOperation() {

		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public void addCheckListener(IConditionCheckListener listener) {

	}

	/**
	 * {@inheritDoc}
	 */
	public void removeCheckListener(IConditionCheckListener listener) {

	}

}
