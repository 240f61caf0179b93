/*
 * Decides whether one comparison level entry of a channel is effective from option selections
 * alone, without any in-use check. initialize splits the parameter into a channel option id and a
 * level name. attachTo looks up the channel's options by that id and subscribes one listener to
 * all six. getEffective combines the channel check, the SDFmode gate and the level match. Any
 * selection change is re-broadcast to the registered effective listeners, which then re-read
 * getEffective.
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

public class TagCMPALevelCondition4 implements IComplexCondition
{

    private OptListener optionSelectionListener = new OptListener();
    private Set<IConditionEffectiveListener> effectiveListeners;
    private IOption optSDFmode;
    private IOption optWDFAChk;
    private IOption optANChan;
    private IOption optANAddChan;
    private IOption optCMPAChan;
    private IOption optCMPALevel;

    private String anChan;
    /**
     * Level part of the parameter; checkCMPALevel acts only on "Level0" and "Level1".
     */
    private String cmpbLevel;


    public boolean getEffective() {

        // Base requirement: the channel, CMPAChk and channel "_CMPA" options are all "Use". The
        // two steps below can only narrow this result, never widen it.
        boolean result = optANChan.isActive("Use")
                && optWDFAChk.isActive("Use")
                && optCMPAChan.isActive("Use");

        result = checkModeUse(result);
        result = checkCMPALevel(result);

        return result;
    }

    /**
     * Protected and fed the running result, so a subclass may override one step alone; here it
     * forces false unless SDFmode is "Unused".
     */
    protected boolean checkModeUse(boolean result) {

        result = optSDFmode.isActive("Unused") && result;

        return result;
    }

    /**
     * Example: for "Level1" with the level option at "BetweenRef0Ref1", a true input stays true,
     * while "Ref0Larger" makes it false. Any level name other than the two handled passes the
     * input through unchanged.
     */
    protected boolean checkCMPALevel(boolean result) {

        if ("Level0".equals(cmpbLevel)) {
            result = result
                    && (optCMPALevel.isActive("Ref0Larger") || optCMPALevel
                            .isActive("OutofRef0Ref1"));

        } else if ("Level1".equals(cmpbLevel)) {
            result = result
                    && (optCMPALevel.isActive("Ref0Smaller") || optCMPALevel
                            .isActive("BetweenRef0Ref1"));
        }

        return result;
    }


    public void attachTo(final Allocatable allocatable)
    {
        /* to get options needed */
        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
        optSDFmode = options.getOption("SDFmode");
        optWDFAChk = options.getOption("CMPAChk");
        // anChan comes from initialize, which must run before attachTo; the other channel options
        // are found by suffixing the same id.
        optANChan = options.getOption(this.anChan);
        optANAddChan = options.getOption(this.anChan + "_Add");
        optCMPAChan = options.getOption(this.anChan + "_CMPA");
        optCMPALevel = options.getOption(this.anChan + "_CMPALEVEL");

        // Each of the six options is subscribed without a null check, so every one must exist in
        // the option source.
        optSDFmode.addSelectionListener(optionSelectionListener);
        optWDFAChk.addSelectionListener(optionSelectionListener);
        optANChan.addSelectionListener(optionSelectionListener);
        optANAddChan.addSelectionListener(optionSelectionListener);
        optCMPAChan.addSelectionListener(optionSelectionListener);
        optCMPALevel.addSelectionListener(optionSelectionListener);
    }

    private class OptListener implements IOptionSelectionListener
    {
        /**
         * Listeners receive only this condition as the event source and must call getEffective to
         * learn the new state.
         */
        public void selectionChanged(final OptionSelectionEvent event)
        {
            if (effectiveListeners != null)
            {
                final ConditionEffectiveEvent e = new ConditionEffectiveEvent(TagCMPALevelCondition4.this);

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
     * The parameter needs an underscore: "X_Level0" gives anChan "X" and cmpbLevel "Level0"; a
     * further underscore part is ignored.
     */
    public void initialize(String parameter) {
        this.anChan = parameter.split("_")[0];
        this.cmpbLevel =parameter.split("_")[1];
    }

    public boolean getMasked() {
        return false;
    }

    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }

    public void setParent(ICondition parent) {

    }

}
