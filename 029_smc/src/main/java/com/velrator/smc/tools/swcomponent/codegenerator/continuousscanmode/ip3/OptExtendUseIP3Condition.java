/*
 * Reports effective while fewer than two of the eight base channels, ANx00 to ANx07, are on "Use".
 * attachTo looks up those eight channel options and Extendmode, stores the channels in a sorted
 * map, and listens to all nine options. A selection change on any of them is forwarded to the
 * registered effective listeners. getEffective counts afresh on each call and reads only the
 * channel options.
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

public class OptExtendUseIP3Condition implements IComplexCondition {

    private IOption optExtendmode;
	/**
	 * Keyed by channel name; attachTo puts one entry here for each of the eight names in chAN07.
	 */
	protected SortedMap<String, IOption> optchkANchan = new TreeMap<String, IOption>();
    private String[] chAN07 = { "ANx00", "ANx01", "ANx02", "ANx03", "ANx04", "ANx05",
        "ANx06", "ANx07" };

	private Set<IConditionEffectiveListener> effectiveListeners;

	private OptListener optionSelectionListener = new OptListener();

	/**
	 * {@inheritDoc}
	 */
	public boolean getEffective() {

        // Example: only ANx04 on "Use" gives a count of 1 and true, while ANx00 and ANx05 both on
        // "Use" give 2 and false; no channel in use, or an empty map before attachTo, gives 0 and
        // true.
        int useChanNo = 0;
        for(Map.Entry<String, IOption> optAN : optchkANchan.entrySet()) {
            if(optAN.getValue().isActive("Use")) {
                useChanNo++;
            }
        }
        if(useChanNo < 2) {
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
        
        this.optExtendmode = options.getOption("Extendmode");
        
        for (String chanAN : chAN07) {
            // Each lookup result is stored and then registered without a null check, so all eight
            // channel options must exist.
            this.optchkANchan.put(chanAN, options.getOption(chanAN));
            this.optchkANchan.get(chanAN).addSelectionListener(optionSelectionListener);
        }
                  
        // Registered without a null check; a change to Extendmode notifies listeners in the same
        // way a channel change does.
        this.optExtendmode.addSelectionListener(optionSelectionListener);
    }

	/**
	 * Notifies each registered listener with a new event on every change, without comparing the
	 * old and new results.
	 */
	private class OptListener implements IOptionSelectionListener {
		/**
		 * {@inheritDoc}
		 */
		public void selectionChanged(OptionSelectionEvent event) {

			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						OptExtendUseIP3Condition.this);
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
		// Set semantics make a repeated registration of the same listener a no-op.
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

		// Constant answers: never masked, no adapter, and no true or false operation.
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
