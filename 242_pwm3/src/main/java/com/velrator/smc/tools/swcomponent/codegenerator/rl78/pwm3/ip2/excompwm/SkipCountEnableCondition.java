/*
 * Decides whether the refine skip count setting applies, judged from eleven options of the
 * allocatable it is attached to, and tells registered listeners to re-check whenever any of them
 * changes. attachTo must be called before getEffective, because it resolves the options, hooks one
 * shared selection listener onto each and adds an in-use listener to the allocatable. Every
 * selection or in-use change sends a ConditionEffectiveEvent to each listener without checking
 * whether the result changed, so listeners must call getEffective to read the new state. The
 * condition is never masked and offers no operations, adapter, parent or check listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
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
 * AD refine skip count effective condition class.
 */
public class SkipCountEnableCondition implements IComplexCondition {

    /** condition relationship Allocatable */
    protected Allocatable allocatable;
    /** condition effective source setting option id  */
    protected String idSrcOpt;
    /** a/d0 select condition enable and refine condition enable option */
    private IOption optAd0;
    /** a/d1 select condition enable and refine condition enable option */
    private IOption optAd1;
    /** interrupt type select option */
    private IOption optIntA0;
    /**
     * Together with optIntA0, this option forms the first interrupt group, which is checked
     * against optRd0Thin.
     */
    private IOption optIntB0;
    /**
     * optIntA1, optIntB1 and optIntD1 form the second interrupt group, which is checked against
     * optRd1Thin.
     */
    private IOption optIntA1;
    private IOption optIntB1;
    private IOption optIntD1;
    /** a/d0 refine skip count enable option */
    private IOption optAd0Thin;
    /** a/d1 refine skip count enable option */
    private IOption optAd1Thin;
    /** interrupt refine skip count enable option */
    private IOption optRd0Thin;
    /**
     * This is the thin option paired with the second interrupt group.
     */
    private IOption optRd1Thin;
    /**
     * Created lazily by addEffectiveListener, so null means no listener has ever been added.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;
    /**
     * One instance is shared by all eleven options, so a change to any of them triggers the same
     * notification.
     */
    private OptListener optionSelectionListener = new OptListener();

    /**
     * @return whether valid
     */
    @Override
    public boolean getEffective() {

        // Enabling compare A0 or B0 switches on the first interrupt group; enabling A1, B1 or the
        // overflow option switches on the second.
        boolean adInt0En = this.optIntA0.isActive("enable") || this.optIntB0.isActive("enable");
        boolean adInt1En = this.optIntA1.isActive("enable") || this.optIntB1.isActive("enable")
                || this.optIntD1.isActive("enable");

        // Because && binds tighter than ||, each line is one pair: a gating option tested with
        // isActive, plus its thin option with "enable" as its selected id. Example: optAD0 off,
        // but optIntB0 enabled and optRD0Thin set to "enable", gives true.
        if ((this.optAd0.isActive("enable")) && (this.optAd0Thin.getSelection().getId().equals("enable"))
                || (this.optAd1.isActive("enable")) && (this.optAd1Thin.getSelection().getId().equals("enable"))
                || (adInt0En) && (this.optRd0Thin.getSelection().getId().equals("enable"))
                || (adInt1En) && (this.optRd1Thin.getSelection().getId().equals("enable"))) {
            return true;
        }
        return false;
    }

    /**
     * @return whether masked
     */
    @Override
    public boolean getMasked() {
        return false;
    }

    /** option selection listener class */
    private class OptListener implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // The event carries only this condition, not the option that changed, and it is sent
            // even when the result of getEffective stays the same.
            if (SkipCountEnableCondition.this.effectiveListeners != null) {
                ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
                        SkipCountEnableCondition.this);
                for (IConditionEffectiveListener listener : SkipCountEnableCondition.this.effectiveListeners) {
                    listener.effectiveChanged(enanbleEvent);
                }
            }
        }
    }

    /**
     * add effective listener
     */
    @Override
    public void addEffectiveListener(IConditionEffectiveListener listener) {
        // A HashSet stores each listener only once, and the order in which listeners are notified
        // is unspecified.
        if (this.effectiveListeners == null) {
            this.effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }

        this.effectiveListeners.add(listener);
    }

    /**
     * remove effective listener
     */
    @Override
    public void removeEffectiveListener(IConditionEffectiveListener listener) {
        if (this.effectiveListeners == null) {
            // Removing a listener before any has been added does nothing.
            return;
        }

        this.effectiveListeners.remove(listener);
    }

    /**
     * @return TrueOperation
     */
    @Override
    public ITrueOperation getTrueOperation() {
        // No true or false operation is supplied; both getters return null.
        return null;
    }

    /**
     * @return FalseOperation
     */
    @Override
    public IFalseOperation getFalseOperation() {
        return null;
    }

    /**
     * attach to allocatable
     */
    @Override
    public void attachTo(Allocatable allocatable) {
        this.allocatable = allocatable;
        // Each call adds a fresh in-use listener instance to the given allocatable.
        this.allocatable.addInuseListener(new CondAllocatableInuse());
        IAllocatableOptionSource options = allocatable
                .getAdapter(IAllocatableOptionSource.class);
        this.optAd0 = options.getOption("optAD0");
        this.optAd1 = options.getOption("optAD1");
        this.optIntA0 = options.getOption("interruptCompareA0");
        this.optIntB0 = options.getOption("interruptCompareB0");
        this.optIntA1 = options.getOption("interruptCompareA1");
        this.optIntB1 = options.getOption("interruptCompareB1");
        this.optIntD1 = options.getOption("interruptOverflow1");
        this.optAd0Thin = options.getOption("optAD0Thin");
        this.optAd1Thin = options.getOption("optAD1Thin");
        this.optRd0Thin = options.getOption("optRD0Thin");
        this.optRd1Thin = options.getOption("optRD1Thin");

        // Selection listeners are hooked only after all eleven lookups, so getEffective can read
        // every option once an event arrives.
        this.optAd0.addSelectionListener(this.optionSelectionListener);
        this.optAd1.addSelectionListener(this.optionSelectionListener);
        this.optIntA0.addSelectionListener(this.optionSelectionListener);
        this.optIntB0.addSelectionListener(this.optionSelectionListener);
        this.optIntA1.addSelectionListener(this.optionSelectionListener);
        this.optIntB1.addSelectionListener(this.optionSelectionListener);
        this.optIntD1.addSelectionListener(this.optionSelectionListener);
        this.optAd0Thin.addSelectionListener(this.optionSelectionListener);
        this.optAd1Thin.addSelectionListener(this.optionSelectionListener);
        this.optRd0Thin.addSelectionListener(this.optionSelectionListener);
        this.optRd1Thin.addSelectionListener(this.optionSelectionListener);
    }

    /**
     * AD refine skip count effective condition Allocatable inuse listener class.
     */
    protected class CondAllocatableInuse implements IAllocatableInuseListener {

        public CondAllocatableInuse() {
        }

        /**
         * Inuse change
         */
        @Override
        public void inuseChanged(AllocatableInuseEvent event) {
            // In-use changes of the allocatable raise the same event as option changes do.
            SkipCountEnableCondition.this.notifyEffectiveChanged();
        }
    }

    /**
     * Runs the same notification loop as OptListener, used for in-use changes.
     */
    private void notifyEffectiveChanged() {
        if (this.effectiveListeners != null) {
            ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
            for (IConditionEffectiveListener listener : this.effectiveListeners) {
                listener.effectiveChanged(conditionEvent);
            }
        }
    }

    /**
     * parent setting
     */
    @Override
    public void setParent(ICondition parent) {
    }

    /**
     * add check listener
     */
    @Override
    public void addCheckListener(IConditionCheckListener listener) {
    }

    /**
     * remove check listener
     */
    @Override
    public void removeCheckListener(IConditionCheckListener listener) {
    }

    /**
     * @return Adapter
     */
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        // No adapter type is supported; every request returns null.
        return null;
    }

    /**
     * initialize with given parameter
     * @param parameter condition parameter
     */
    @Override
    public void initialize(String parameter) {
        // The parameter is only stored in idSrcOpt.
        this.idSrcOpt = parameter;
    }

}
