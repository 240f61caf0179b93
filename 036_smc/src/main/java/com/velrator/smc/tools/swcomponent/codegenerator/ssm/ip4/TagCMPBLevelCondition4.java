/*
 * Decides whether one CMPB level entry is effective from option selections that all have fixed
 * ids. A CMPB channel must be selected, CMPBChk must be "Use", SDFmode must be "Unused", and the
 * CMPBLevel option must fall into the group named by the parameter. attachTo looks the options up
 * and subscribes one listener to them. Every selection change is re-broadcast as a
 * ConditionEffectiveEvent to the registered listeners, which then re-read getEffective.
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

public class TagCMPBLevelCondition4 implements IComplexCondition
{

    private OptListener optionSelectionListener = new OptListener();
    private Set<IConditionEffectiveListener> effectiveListeners;
    private IOption optSDFmode;
    private IOption optCMPBChk;
    private IOption optCMPBLevel;
    private IOption optCMPBChan;

    /**
     * Whole initialize parameter; only "Level0" and "Level1" add a level check, and any other
     * value leaves the level unchecked.
     */
    private String cmpbLevel;


    public boolean getEffective() {

        boolean result = false;

        // CMPBChan is optional; without it the result stays false, and every later step keeps it
        // false.
        if (optCMPBChan != null) {
            // Any CMPBChan selection other than "Unused" counts as a chosen channel.
            result = !optCMPBChan.isActive("Unused")
                    && optCMPBChk.isActive("Use");
        }

        // Because of short-circuit evaluation, SDFmode and CMPBLevel are only queried while the
        // result is still true.
        result = result && optSDFmode.isActive("Unused");

        // Example: "Level0" with CMPBLevel at "OutofRef0Ref1" keeps a true result, while
        // "Ref0Smaller" makes it false.
        if ("Level0".equals(cmpbLevel)) {
            result = result
                    && (optCMPBLevel.isActive("Ref0Larger") || optCMPBLevel
                            .isActive("OutofRef0Ref1"));

        } else if ("Level1".equals(cmpbLevel)) {
            result = result
                    && (optCMPBLevel.isActive("Ref0Smaller") || optCMPBLevel
                            .isActive("BetweenRef0Ref1"));
        }

        return result;
    }


    public void attachTo(final Allocatable allocatable)
    {
        /* to get options needed */
        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
        optSDFmode = options.getOption("SDFmode");
        optCMPBChk = options.getOption("CMPBChk");
        optCMPBChan = options.getOption("CMPBChan");
        optCMPBLevel = options.getOption("CMPBLevel");

        optSDFmode.addSelectionListener(optionSelectionListener);
        optCMPBChk.addSelectionListener(optionSelectionListener);

        // Only CMPBChan is guarded; the SDFmode, CMPBChk and CMPBLevel options are subscribed
        // directly.
        if (optCMPBChan != null) {
            optCMPBChan.addSelectionListener(optionSelectionListener);
        }

        optCMPBLevel.addSelectionListener(optionSelectionListener);
    }

    private class OptListener implements IOptionSelectionListener
    {
        /**
         * Sends the same event to every registered listener, whichever option changed.
         */
        public void selectionChanged(final OptionSelectionEvent event)
        {
            if (effectiveListeners != null)
            {
                final ConditionEffectiveEvent e = new ConditionEffectiveEvent(TagCMPBLevelCondition4.this);

                for (final IConditionEffectiveListener l : effectiveListeners)
                {
                    l.effectiveChanged(e);
                }
            }
        }
    }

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
     * Unlike TagANChanCondition4 and TagCMPALevelCondition4, the parameter is used whole and is
     * not split at an underscore.
     */
    public void initialize(String parameter) {
        this.cmpbLevel =parameter;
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
