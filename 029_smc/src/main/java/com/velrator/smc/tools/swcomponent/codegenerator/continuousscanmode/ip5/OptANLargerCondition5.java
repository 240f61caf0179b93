/*
 * Reports whether any channel that shares the ANLarger sampling time is set to "Use", and notifies
 * listeners on each selection change of those channels. attachTo reads the larger-channel IDs from
 * the CSM allocatable, keeps the options that exist in a sorted map, and subscribes one shared
 * listener to each. getEffective scans that map and stops at the first channel in use. With no
 * channels attached, it returns false. initialize ignores its parameter, and no operations or
 * adapters are provided.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip5;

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

/**
 * <p>
 * Condition for <code>ANLarger Sampling Time</code>.
 * </p>
 * The classes implements the IComplexCondition ,is effective when
 * any of the ANLarger channels is used.
 */
public class OptANLargerCondition5 implements IComplexCondition {

    /**
     * Maps a larger-channel ID to its option. It holds only channels whose option exists.
     */
    private SortedMap<String, IOption> optionANLargeChan = new TreeMap<String, IOption>();

    private List<String> samplingChan;

    private Set<IConditionEffectiveListener> effectiveListeners;

    private OptListener optionSelectionListener = new OptListener();

    @Override
    public boolean getEffective() {

        boolean cond = false;

        // Example: if ANx05 is "Unused" and ANx07 is "Use", the scan reaches ANx07 and returns
        // true. If every channel is unused, the last false is returned.
        for (Map.Entry<String, IOption> opt : optionANLargeChan.entrySet()) {

            cond = optionANLargeChan.get(opt.getKey()).isActive("Use");

            if (cond) {

                break;
            }
        }

        return cond;

    }

    @Override
    public void attachTo(Allocatable allocatable) {

        assert allocatable != null;

        IAllocatableOptionSource options =
            allocatable.getAdapter(IAllocatableOptionSource.class);

        // The list of larger channels is taken from the allocatable only when it is an
        // AbstractCSM.
        if (allocatable instanceof AbstractCSM) {
            AbstractCSM tempCSM = (AbstractCSM) allocatable;
            samplingChan = tempCSM.getANLargerchan();

        }

        // Channels with no option are skipped, so they can never make the condition true.
        for (String anchan : samplingChan) {
            if (options.getOption(anchan) != null) {
                optionANLargeChan.put(anchan, options.getOption(anchan));
                optionANLargeChan.get(anchan).addSelectionListener(optionSelectionListener);
            }
        }

    }

    private class OptListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {

            // Each change fires an event to every registered listener. Before any listener is
            // added, changes are ignored.
            if (effectiveListeners != null) {

                ConditionEffectiveEvent enanbleEvent =
                    new ConditionEffectiveEvent(OptANLargerCondition5.this);

                for (IConditionEffectiveListener listener : effectiveListeners) {

                    listener.effectiveChanged(enanbleEvent);
                }

                return;
            }
        }
    }

    @Override
    public void addEffectiveListener(IConditionEffectiveListener listener) {

        if (effectiveListeners == null) {

            // The set is created on the first add, and duplicate listeners are kept once.
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }

        effectiveListeners.add(listener);

    }

    @Override
    public void removeEffectiveListener(IConditionEffectiveListener listener) {

        // Removing before any listener was added does nothing.
        if (effectiveListeners == null) {

            return;
        }

        effectiveListeners.remove(listener);

    }

    /**
     * No adapters are offered for any type.
     */
    @Override
    public <T> T getAdapter(Class<T> adapter) {

        return null;
    }

    @Override
    public void setParent(ICondition parent) {

    }

    @Override
    public void addCheckListener(IConditionCheckListener listener) {

    }

    /**
     * The channel list comes from the allocatable in attachTo, so the parameter is unused.
     */
    @Override
    public void initialize(String parameter) {

    }

    @Override
    public void removeCheckListener(IConditionCheckListener listener) {

    }

    /**
     * This condition has no true or false operation and is never masked.
     */
    @Override
    public IFalseOperation getFalseOperation() {

        return null;
    }

    @Override
    public boolean getMasked() {

        return false;
    }

    @Override
    public ITrueOperation getTrueOperation() {

        return null;
    }

}
