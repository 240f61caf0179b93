/*
 * Decides whether a comparison-B level tag is in effect from four shared options of an
 * allocatable, with the level to test given whole as the initialization parameter. attachTo
 * fetches "SDFmode", "CMPBChk", "CMPBChan" and "CMPBLevel" and attaches one inner listener to
 * each. getEffective combines a base test on the first three options with a level-specific test on
 * "CMPBLevel". The listener only tells registered effective listeners to ask again. initialize and
 * attachTo must both run before getEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip2;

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

public class TagCMPBLevelIP2Condition implements IComplexCondition {

    private OptListener optionSelectionListener = new OptListener();
    private Set<IConditionEffectiveListener> effectiveListeners;

    private IOption optSDFmode;

    private IOption optCMPBChk;

    private IOption optCMPBLevel;

    private IOption optCMPBChan;

    /**
     * Expected level, "Level0" or "Level1"; any other value skips the level test and leaves the
     * base result.
     */
    private String cmpbLevel;

    @Override
    public boolean getEffective() {

        // Base test: any CMPBChan selection except "Unused", CMPBChk at "Use" and SDFmode at
        // "Unused".
        boolean result = !optCMPBChan.isActive("Unused") && optCMPBChk.isActive("Use") && optSDFmode.isActive("Unused");

        // Example: parameter "Level0" with the base test true and CMPBLevel at "OutofRef0Ref1"
        // gives true; with CMPBLevel at "BetweenRef0Ref1" it gives false, because that value
        // belongs to the Level1 branch.
        if ("Level0".equals(cmpbLevel)) {
         result = result
                 && (optCMPBLevel.isActive("Ref0Larger") || optCMPBLevel.isActive("OutofRef0Ref1"));
        } else if ("Level1".equals(cmpbLevel)) {
         result = result
                 && (optCMPBLevel.isActive("Ref0Smaller") || optCMPBLevel.isActive("BetweenRef0Ref1"));
        }
        return result;
    }

    private class OptListener implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {

            if (effectiveListeners == null) {
                return;
            }

            // A fresh event per change, with this condition as its source, is handed to every
            // registered listener.
            ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(TagCMPBLevelIP2Condition.this);
            for (IConditionEffectiveListener listener : effectiveListeners) {
                listener.effectiveChanged(enanbleEvent);
            }
        }
    }

    @Override
    public void addEffectiveListener(IConditionEffectiveListener listener) {

        // Created lazily; because it is a set, adding the same listener twice keeps one entry, so
        // that listener is notified once per change.
        if (effectiveListeners == null) {
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }

        effectiveListeners.add(listener);
    }

    @Override
    public void attachTo(Allocatable allocatalbe) {

        assert allocatalbe.getClass() != null;
        IAllocatableOptionSource allocatableOptionSource = allocatalbe.getAdapter(IAllocatableOptionSource.class);

        optSDFmode = allocatableOptionSource.getOption("SDFmode");
        optCMPBChk = allocatableOptionSource.getOption("CMPBChk");
        optCMPBChan = allocatableOptionSource.getOption("CMPBChan");
        optCMPBLevel = allocatableOptionSource.getOption("CMPBLevel");



        optSDFmode.addSelectionListener(optionSelectionListener);
        optCMPBChk.addSelectionListener(optionSelectionListener);
        optCMPBChan.addSelectionListener(optionSelectionListener);
        optCMPBLevel.addSelectionListener(optionSelectionListener);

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
    public void setParent(ICondition condition) {

    }

    @Override
    public <T> T getAdapter(Class<T> adapterClass) {
        return null;
    }

    @Override
    public void initialize(String parameter) {
        // Unlike the channel-based conditions, the parameter is used unsplit.
        cmpbLevel = parameter;
    }

}
