/*
 * Decides whether a setting tied to one AN channel is in effect, and notifies registered listeners
 * whenever an option it depends on changes. initialize splits its parameter into a channel ID and
 * a suffix. attachTo then looks up the SDFmode, CMPAChk, channel and channel _CMPA options, and
 * subscribes one shared listener to each one that exists. getEffective chooses its check by
 * suffix. "Add" needs only the channel in use. "CMPA" also needs CMPAChk in use and SDF unused.
 * "CMPALEVEL" further needs the channel's _CMPA option in use. initialize must run before
 * attachTo, and attachTo before getEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip5;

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
import java.util.Set;

/**
 * The classes implements the IComplexCondition for an AN channel. The parameter
 * is the channel name and a suffix (Add, CMPA or CMPALEVEL) that selects the check.
 */
public class OptANChanCondition5 implements IComplexCondition {

    private IOption optSDFmode;

    private IOption optWDFAChk;

    private IOption optANChan;

    /**
     * The comparison option named after the channel, such as ANx03_CMPA. It can be absent, in
     * which case no listener is attached to it.
     */
    private IOption optCMPAChan;

    private String anChan;

    /**
     * Selects the check that getEffective runs, and is set by initialize.
     */
    private String chanSufix;

    /**
     * Created on the first addEffectiveListener call, so it is null until then.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;

    private OptListener optionSelectionListener = new OptListener();

    @Override
    public boolean getEffective() {

        boolean result = false;

        // Any suffix other than the three handled ones makes the condition always false.
        switch (chanSufix) {
        case "Add":
            result = s12adAdd();
            break;
        case "CMPA":
            result = s12adCMPA();
            break;
        case "CMPALEVEL":
            result = s12adCMPALevel();
            break;
        default:
            break;
        }

        return result;
    }

    private boolean s12adAdd() {

        return optANChan.isActive("Use");
    }

    private boolean s12adCMPA() {

        boolean addCMPA = optANChan.isActive("Use") && optWDFAChk.isActive("Use");

        // A comparison setting counts as effective only while SDF mode is "Unused".
        addCMPA = optSDFmode.isActive("Unused") && addCMPA;

        return addCMPA;

    }

    private boolean s12adCMPALevel() {

        boolean addCMPALevel =
            optANChan.isActive("Use") && optWDFAChk.isActive("Use") && optCMPAChan.isActive("Use");
        addCMPALevel = optSDFmode.isActive("Unused") && addCMPALevel;
        return addCMPALevel;
    }

    @SuppressWarnings("boxing")
    @Override
    public void attachTo(Allocatable allocatable) {

        assert allocatable != null;

        IAllocatableOptionSource options =
            allocatable.getAdapter(IAllocatableOptionSource.class);

        // SDFmode and the channel option are used without a null check. CMPAChk and the _CMPA
        // option are only subscribed when they exist.
        optSDFmode = options.getOption("SDFmode");
        optWDFAChk = options.getOption("CMPAChk");
        optANChan = options.getOption(anChan);
        optCMPAChan = options.getOption(anChan + "_CMPA");

        optSDFmode.addSelectionListener(optionSelectionListener);

        if (optWDFAChk != null) {
            optWDFAChk.addSelectionListener(optionSelectionListener);
        }

        optANChan.addSelectionListener(optionSelectionListener);

        if (optCMPAChan != null) {
            optCMPAChan.addSelectionListener(optionSelectionListener);
        }
    }

    private class OptListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {

            // Every selection change fires an event, whether or not the effective value actually
            // changed. Before any listener is added, changes are ignored.
            if (effectiveListeners != null) {

                ConditionEffectiveEvent enanbleEvent =
                    new ConditionEffectiveEvent(OptANChanCondition5.this);

                for (IConditionEffectiveListener listener : effectiveListeners) {

                    listener.effectiveChanged(enanbleEvent);
                }

                return;
            }
        }
    }

    @Override
    public void addEffectiveListener(IConditionEffectiveListener listener) {

        // The set is created lazily, and adding the same listener twice keeps a single entry.
        if (effectiveListeners == null) {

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
    public void initialize(String parameter) {

        // Example: "ANx03_CMPA" gives the channel "ANx03" and the suffix "CMPA". A parameter
        // without "_" makes the index 1 lookup throw.
        anChan = parameter.split("_")[0];

        chanSufix = parameter.split("_")[1];

    }

    @Override
    public void addCheckListener(IConditionCheckListener listener) {

    }

    @Override
    public void removeCheckListener(IConditionCheckListener listener) {

    }

    /**
     * This condition has no true or false operation and is never masked. It only reports its
     * effective state.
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

    @Override
    public void setParent(ICondition parent) {

    }

}
