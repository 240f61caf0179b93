/*
 * Decides whether one DD period entry is effective. The DDcharge option must be "Precharge" or
 * "Discharge", the DDperiod option must be on the value named by the parameter, and a rule linking
 * DoubleTriggermode with the Temperature and Internal options must hold when both of those exist.
 * attachTo looks up five options by fixed ids and subscribes one listener to them. Each selection
 * change is re-broadcast as a ConditionEffectiveEvent to the registered listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4;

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
import java.util.Set;

public class TagDDSperiodCondition4 implements IComplexCondition
{

    private OptListener optionSelectionListener = new OptListener();
    private Set<IConditionEffectiveListener> effectiveListeners;
    private IOption optDoubleTrigger;
    private IOption optTemperature;
    private IOption optInternalRefV;
    private IOption optDDcharge;
    private IOption optDDperiod;

    /**
     * Option value name taken whole from initialize; getEffective passes it straight to
     * optDDperiod.isActive.
     */
    private String ddSPeriod;


    public boolean getEffective() {

        // Starts true, so that when the Temperature or Internal option is absent the double
        // trigger rule is skipped and only the charge and period checks decide.
        boolean enable = true;

        if (optTemperature != null && optInternalRefV != null) {

            // Example: DoubleTriggermode "Unuse" with Temperature "Use" gives false;
            // DoubleTriggermode "Use" gives true whatever the two channel options are set to.
            enable = optDoubleTrigger.isActive("Use")
                    || (optDoubleTrigger.isActive("Unuse")
                            && optTemperature.isActive("Unuse") && optInternalRefV
                            .isActive("Unuse"));
        }

        // Any DDcharge selection other than "Precharge" or "Discharge" makes the entry
        // ineffective.
        enable = enable
                && (optDDcharge.isActive("Precharge") || optDDcharge
                        .isActive("Discharge"));
        enable = enable && optDDperiod.isActive(ddSPeriod);

        return enable;
    }


    public void attachTo(final Allocatable allocatable)
    {
        /* to get options needed */
        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
        optDoubleTrigger = options.getOption("DoubleTriggermode");
        optTemperature = options.getOption("Temperature");
        optInternalRefV = options.getOption("Internal");
        optDDcharge = options.getOption("DDcharge");
        optDDperiod = options.getOption("DDperiod");

        optDoubleTrigger.addSelectionListener(optionSelectionListener);

        // The two channel options are subscribed only as a pair, matching the pair test in
        // getEffective; if either is missing, neither is watched.
        if (optTemperature != null && optInternalRefV != null) {
            optTemperature.addSelectionListener(optionSelectionListener);
            optInternalRefV.addSelectionListener(optionSelectionListener);
        }

        optDDcharge.addSelectionListener(optionSelectionListener);
        optDDperiod.addSelectionListener(optionSelectionListener);
    }

    private class OptListener implements IOptionSelectionListener
    {
        public void selectionChanged(final OptionSelectionEvent event)
        {
            // Listeners receive only this condition as the event source and must call getEffective
            // to learn the new state.
            if (effectiveListeners != null)
            {
                final ConditionEffectiveEvent e = new ConditionEffectiveEvent(TagDDSperiodCondition4.this);

                for (final IConditionEffectiveListener l : effectiveListeners)
                {
                    l.effectiveChanged(e);
                }
            }
        }
    }

    /**
     * Duplicates collapse in the HashSet, so a listener added twice is notified once per change.
     */
    public void addEffectiveListener(final IConditionEffectiveListener listener)
    {
        if (effectiveListeners == null)
        {
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }

        effectiveListeners.add(listener);
    }

    public void removeEffectiveListener(final IConditionEffectiveListener listener)
    {
        if (effectiveListeners == null)
        {
            return;
        }

        effectiveListeners.remove(listener);
    }


    /**
     * No split: the whole parameter is the period value compared in getEffective.
     */
    public void initialize(String parameter) {
        this.ddSPeriod =parameter;
    }

    /**
     * Never masked; getAdapter returns null, and setParent keeps nothing.
     */
    public boolean getMasked() {
        return false;
    }

    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }

    public void setParent(ICondition parent) {

    }

}
