/*
 * Decides whether any analog channel listed by a group scan mode allocatable has an option active
 * in GroupA, GroupB or GroupC. It also notifies registered listeners whenever one of those options
 * changes selection. attachTo must run first: it reads the channel names from an AbstractGSM,
 * looks each one up in the allocatable's option source, stores the options it finds by name and
 * subscribes one shared OptListener to each. getEffective then scans the stored options, and every
 * selection change sends a ConditionEffectiveEvent naming this condition to the listener set.
 */
package com.velrator.smc.swc.cg.rx.gsm.ip7;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSM;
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

public class TagANLargerCondition7 implements IComplexCondition
{
    /**
     * Options keyed by channel name; the TreeMap makes getEffective visit them in name order, and
     * a repeated name replaces the earlier entry.
     */
    private SortedMap<String, IOption> optionANLargeChan = new TreeMap<String, IOption>();
    private List<String> samplingChan;
    /**
     * Stays null until the first addEffectiveListener call, which is why the remove path and
     * OptListener both check for null.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;
    /**
     * A single listener instance is registered on every stored option.
     */
    private OptListener optionSelectionListener = new OptListener();

    /**
     * Returns true as soon as one option is active in any of the three groups; with no stored
     * options, as before attachTo, it returns false.
     */
    public boolean getEffective()
    {
        boolean cond = false;
        for (Map.Entry<String, IOption> opt : optionANLargeChan.entrySet())
        {
            cond = optionANLargeChan.get(opt.getKey()).isActive("GroupA") || 
            	   optionANLargeChan.get(opt.getKey()).isActive("GroupB") ||
            	   optionANLargeChan.get(opt.getKey()).isActive("GroupC");
            // Stopping here keeps cond true; without the break, a later inactive option would
            // overwrite it with false.
            if (cond)
                break;
        }
        return cond;
    }

    public void attachTo(Allocatable allocatable)
    {
        IAllocatableOptionSource options = allocatable
                .getAdapter(IAllocatableOptionSource.class);
        // samplingChan is assigned only for an AbstractGSM; otherwise the loop below uses whatever
        // list is already held.
        if (allocatable instanceof AbstractGSM)
        {
            AbstractGSM ssm = (AbstractGSM)allocatable;

            samplingChan =ssm.getANLargerchan();
            
        }
        for (String anchan : samplingChan)
        {
            // Channels with no option in this source are skipped, so the map can hold fewer
            // entries than samplingChan.
            if (options.getOption(anchan) != null)
            {
                optionANLargeChan.put(anchan, options.getOption(anchan));
                optionANLargeChan.get(anchan).addSelectionListener(optionSelectionListener);
            }
        }
    }

    private class OptListener implements IOptionSelectionListener
    {
        /**
         * The event carries only this condition, not the new value, so listeners must call
         * getEffective to learn the result.
         */
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (effectiveListeners != null)
            {
                ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(TagANLargerCondition7.this);
                for (IConditionEffectiveListener listener : effectiveListeners)
                {
                    listener.effectiveChanged(enanbleEvent);
                }
            }
            else
            {
                return;
            }
        }
    }

    public void addEffectiveListener(IConditionEffectiveListener listener)
    {
        // A listener added twice is kept once because the set is a HashSet.
        if (effectiveListeners == null)
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        effectiveListeners.add(listener);
    }

    public void removeEffectiveListener(IConditionEffectiveListener listener)
    {
        if (effectiveListeners == null)
            return;
        effectiveListeners.remove(listener);
    }

    public <T> T getAdapter(Class<T> adapter)
    {
        return null;
    }

    public void initialize(String parameter)
    {
    }

    public boolean getMasked()
    {
        return false;
    }

    public void setParent(ICondition parent)
    {
    }
}
