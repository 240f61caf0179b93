/*
 * Reports a condition as effective only while the attached allocatable is in use and at least one
 * of its NoiseAEnable or NoiseBEnable options is both enabled and set to Enable. attachTo must run
 * first: it stores the allocatable, looks up the two options and subscribes inner listener objects
 * to in-use, selection and enable changes. Each such change calls notifyEffectiveChanged, which
 * informs every registered effective listener without checking whether the result actually
 * changed, so listeners re-query getEffective. Most other interface methods do nothing or return
 * null or false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode;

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
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class NFClkCondition implements IComplexCondition {

    /**
     * Set by attachTo; getEffective reads it without a null check, so attachTo must be called
     * before any effectiveness query.
     */
    protected Allocatable allocatable;

    // variable caching conditions
    protected IOption optNFPinA;

    /**
     * Either option stays null when the allocatable lacks it, and getEffective then treats that
     * side as disabled.
     */
    protected IOption optNFPinB;

    /**
     * Created lazily by addEffectiveListener. As a HashSet, it registers a listener added twice
     * only once, and notification order is not defined.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;

    /**
     * The description is ignored; all inputs come from attachTo.
     */
    @Override
    public void initialize(String description) {

    }

    @Override
    public boolean getEffective() {
        if (this.allocatable.getInuse() == false) {
            return false;
        }

        // Example: NoiseAEnable enabled with Enable active and NoiseBEnable absent gives enNFA
        // true and enNFB false, so the condition is effective.
        boolean enNFA = optNFPinA != null && optNFPinA.getEnabled() && optNFPinA.isActive("Enable");
        boolean enNFB = optNFPinB != null && optNFPinB.getEnabled() && optNFPinB.isActive("Enable");

        if ((enNFA || enNFB) == false) {
            return false;
        }

        return true;
    }

    /**
     * This condition is never masked.
     */
    @Override
    public boolean getMasked() {
        return false;
    }

    /**
     * No operation is attached to either outcome, so callers receive null.
     */
    @Override
    public IFalseOperation getFalseOperation() {

        return null;
    }

    @Override
    public ITrueOperation getTrueOperation() {

        return null;
    }

    @Override
    public void setParent(ICondition parent) {

    }

    /**
     * Check listeners are not stored; only effective listeners receive events.
     */
    @Override
    public void addCheckListener(IConditionCheckListener checkListener) {

    }

    @Override
    public void removeCheckListener(IConditionCheckListener checkListener) {
    }

    /**
     * No adapters are offered.
     */
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }

    @Override
    public void attachTo(Allocatable allocator) {
        this.allocatable = allocator;
        // Each call subscribes new listener objects, so calling attachTo again adds a second set
        // of subscriptions.
        this.allocatable.addInuseListener(new CondAllocatableInuse());

        IAllocatableOptionSource options = allocator
                .getAdapter(IAllocatableOptionSource.class);

        // Looked up by key on the allocatable's option source; a missing key yields null here.
        optNFPinA = options.getOption("NoiseAEnable");
        optNFPinB = options.getOption("NoiseBEnable");
        if (optNFPinA != null) {
            optNFPinA.addSelectionListener(new CondOptionSelection());
            optNFPinA.addEnableListener(new CondOptionEnable());
        }
        if (optNFPinB != null) {
            optNFPinB.addSelectionListener(new CondOptionSelection());
            optNFPinB.addEnableListener(new CondOptionEnable());
        }
    }

    /**
     * Each inner listener class does one thing: it forwards its event to notifyEffectiveChanged.
     */
    private class CondAllocatableInuse implements IAllocatableInuseListener {

        public CondAllocatableInuse() {
        }

        @Override
        public void inuseChanged(AllocatableInuseEvent event) {
            notifyEffectiveChanged();
        }
    }

    private class CondOptionSelection implements IOptionSelectionListener {
        public CondOptionSelection() {
        }

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            notifyEffectiveChanged();
        }
    }

    /**
     * Option enable callback
     */
    private class CondOptionEnable implements IOptionEnableListener {

        public CondOptionEnable() {
        }

        @Override
        public void enableChanged(OptionEnableEvent event) {
            notifyEffectiveChanged();
        }
    }

    /**
     * One event object is built per notification and shared by all listeners. If no listener was
     * ever added, the set is null and nothing happens.
     */
    private void notifyEffectiveChanged() {

        if (null != this.effectiveListeners) {
            ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
            Iterator<IConditionEffectiveListener> iterator = this.effectiveListeners.iterator();
            while (iterator.hasNext()) {
                IConditionEffectiveListener listener = iterator.next();
                listener.effectiveChanged(conditionEvent);
            }
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition#addEffectiveListener(com.velrator.smc.tools.swcomponent.codegenerator.setting.
     * IConditionEffectiveListener)
     */
    public void addEffectiveListener(IConditionEffectiveListener listener) {
        if (null == this.effectiveListeners) {
            this.effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }
        this.effectiveListeners.add(listener);

    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition#removeEffectiveListener(com.velrator.smc.tools.swcomponent.codegenerator.setting.
     * IConditionEffectiveListener)
     */
    public void removeEffectiveListener(IConditionEffectiveListener listener) {
        // Removing before any add does nothing.
        if (null == this.effectiveListeners) {
            return;
        }
        this.effectiveListeners.remove(listener);

    }

}
