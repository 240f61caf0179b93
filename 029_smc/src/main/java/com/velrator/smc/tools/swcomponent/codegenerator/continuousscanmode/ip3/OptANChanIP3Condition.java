/*
 * Decides whether one analog channel option of an allocatable counts as effective, by combining
 * the channel's own "Use" selection with the shared Extendmode and SDFmode options. initialize
 * must run first, because it splits the parameter into a channel name and a suffix. attachTo then
 * looks up the channel option, its "_CMPA" companion and the two mode options, and registers one
 * listener on each of them that exists. getEffective reads the current selections on every call,
 * and a selection change on any watched option is forwarded to the registered effective listeners.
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
import java.util.Set;

/**
 * The condition class for option AN / AN_Add / AN_CMPA / AN_CMPALEVEL.
 * The parameter has the form "channel_suffix"; channels ANx00 to ANx07
 * are treated differently from the extended channels.
 */
public class OptANChanIP3Condition implements IComplexCondition {

    /**
     * Extendmode may be absent from the option source; the CMPA and CMPALEVEL checks handle that
     * by relying on SDFmode alone for base channels.
     */
    private IOption optExtendmode;
    private IOption optSDFmode;
    private IOption optANChan, optCMPAChan;
    /**
     * Recomputed at the start of every getEffective call from anChan, not in initialize.
     */
    private boolean isAN07;

    private String anChan;
    private String chanSufix;
    /**
     * The eight base channels, matched by a linear equals scan; any other name, such as "ANx12",
     * is treated as an extended channel.
     */
    private String[] chAN07 = { "ANx00", "ANx01", "ANx02", "ANx03", "ANx04", "ANx05",
        "ANx06", "ANx07" };

    /**
     * Created only by the first addEffectiveListener call, so it stays null and notifications are
     * skipped until a listener registers.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;
    private OptListener optionSelectionListener = new OptListener();

    /**
     * {@inheritDoc}
     */
    public boolean getEffective() {
        isAN07 = false;
        for (String chan : chAN07) {
            if (this.anChan.equals(chan)) {
                isAN07 = true;
                break;
            }
        }
        // Dispatches on the text after the first underscore; any suffix other than these three,
        // including "AN", yields false.
        switch (this.chanSufix) {
            case "CMPALEVEL": {
                return s12adCMPALevel();
            }
            case "CMPA": {
                return s12adCMPA();
            }
            case "Add": {
                return s12adAdd();
            }
            default:
                return false;
        }
    }

    /**
     * The channel must be on "Use"; extended channels also need Extendmode on "Unuse", while base
     * channels ignore Extendmode here.
     */
    private boolean s12adAdd() {
        boolean addChan;

        addChan = this.optANChan.isActive("Use");
        if (!isAN07) {
            addChan = addChan && this.optExtendmode.isActive("Unuse");
        }
        return addChan;
    }

    private boolean s12adCMPA() {
        boolean addCMPA;

        addCMPA = this.optANChan.isActive("Use");
        // For base channels, Extendmode on "Use" or SDFmode on "Unused" is enough; example: ANx02
        // on "Use", Extendmode on "Use" and SDFmode on another selection gives true.
        if (isAN07) {
            if (this.optExtendmode == null) {
                addCMPA = this.optSDFmode.isActive("Unused") && addCMPA;
            } else {
                addCMPA = (this.optExtendmode.isActive("Use") || this.optSDFmode
                    .isActive("Unused")) && addCMPA;
            }
        } else {
            // Extended channels need Extendmode on "Unuse" and SDFmode on "Unused", together with
            // the channel on "Use".
            addCMPA = this.optExtendmode.isActive("Unuse")
                && this.optSDFmode.isActive("Unused") && addCMPA;
        }
        return addCMPA;
    }

    /**
     * Same mode rules as s12adCMPA, except that the channel option and its "_CMPA" option must
     * both be on "Use".
     */
    private boolean s12adCMPALevel() {
        boolean addCMPALevel;

        addCMPALevel = this.optANChan.isActive("Use") && this.optCMPAChan.isActive("Use");
        if (isAN07) {
            if (this.optExtendmode == null) {
                addCMPALevel = this.optSDFmode.isActive("Unused") && addCMPALevel;
            } else {
                addCMPALevel = (this.optExtendmode.isActive("Use") || this.optSDFmode
                    .isActive("Unused")) && addCMPALevel;
            }
        } else {
            addCMPALevel = this.optExtendmode.isActive("Unuse")
                && this.optSDFmode.isActive("Unused") && addCMPALevel;
        }
        return addCMPALevel;
    }

    /**
     * {@inheritDoc}
     */
    public void attachTo(Allocatable allocatable) {
        // Lookups are built from anChan, for example "ANx03" and "ANx03_CMPA", so initialize must
        // have run before this.
        IAllocatableOptionSource options = allocatable
            .getAdapter(IAllocatableOptionSource.class);
        this.optExtendmode = options.getOption("Extendmode");
        this.optSDFmode = options.getOption("SDFmode");
        this.optANChan = options.getOption(this.anChan);
        this.optCMPAChan = options.getOption(this.anChan + "_CMPA");

        // Only Extendmode is null-checked; SDFmode, the channel option and its "_CMPA" option are
        // registered without a check, so they must exist.
        if (this.optExtendmode != null) {
            this.optExtendmode.addSelectionListener(this.optionSelectionListener);
        }

        this.optSDFmode.addSelectionListener(this.optionSelectionListener);
        this.optANChan.addSelectionListener(this.optionSelectionListener);
        this.optCMPAChan.addSelectionListener(this.optionSelectionListener);
    }

    /**
     * Each selection change is forwarded as a new ConditionEffectiveEvent, without checking
     * whether getEffective's result changed.
     */
    private class OptListener implements IOptionSelectionListener {
        /**
         * {@inheritDoc}
         */
        public void selectionChanged(OptionSelectionEvent event) {
            if (effectiveListeners != null) {
                ConditionEffectiveEvent enanbleEvent =
                    new ConditionEffectiveEvent(OptANChanIP3Condition.this);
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
        // Listeners are kept in a HashSet, so adding the same listener twice registers it only
        // once.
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
        // Example: "ANx03_CMPALEVEL" gives anChan "ANx03" and chanSufix "CMPALEVEL"; text after a
        // second underscore is dropped, and a parameter with no underscore throws
        // ArrayIndexOutOfBoundsException at index 1.
        this.anChan = parameter.split("_")[0];
        this.chanSufix = parameter.split("_")[1];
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

        // These methods return fixed values: the condition is never masked and has no adapter and
        // no true or false operation.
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
