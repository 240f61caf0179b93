/*
 * Decides whether EEI code is generated, and tells registered listeners whenever any input to that
 * decision changes. attachTo must run first: it stores the allocatable, looks up nine options by
 * name and hooks a listener onto each option and onto the in-use state. Any of those events calls
 * notifyEffectiveChanged, which passes an event, not the result, so listeners call getEffective to
 * read the answer. getEffective reads the current option states on every call and caches nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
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

/**
 * This is the complex condition of RX64M RIIC,which is used to set the conditions to generate the code of EEI.
 * EEI code is generated when the allocatable is in use and STI or SPI is enabled,or TMOI is enabled with the
 * timeout function,or ALI is enabled with SlaveLostDeteFun or NACKLostDeteFun,or NAKI is enabled with
 * NACKReceptionFun.
 */
public class EEIComplexCondition implements IComplexCondition
{
    private IOption optionTMOI;
    private IOption optionALI;
    private IOption optionSTI;
    private IOption optionSPI;
    private IOption optionNAKI;
    private IOption optTimeout;
    private IOption optSlaveLostDete;
    private IOption optNACKLostDeteFun;
    private IOption optNACKReceptionFun;

    /**
     * One instance is registered per option in attachTo; any selection change, whatever the new
     * value, triggers a notification.
     */
    protected class CondOptionSelection implements IOptionSelectionListener
    {
        /* (non-Javadoc)
         * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener#selectionChanged(com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent)
         */
        public void selectionChanged(OptionSelectionEvent event)
        {
            notifyEffectiveChanged();
        }
    }

    /**
     * Triggers a notification when the allocatable's in-use state changes.
     */
    protected class CondAllocatableInuse implements IAllocatableInuseListener
    {
        /* (non-Javadoc)
         * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener#inuseChanged(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent)
         */
        public void inuseChanged(AllocatableInuseEvent event)
        {
            EEIComplexCondition.this.notifyEffectiveChanged();
        }

    }

    /**
     * Null until attachTo runs; getEffective dereferences it, so calling it earlier throws a
     * NullPointerException.
     */
    private Allocatable allocatable;
    /**
     * Created on the first addEffectiveListener call; as a set, adding the same listener twice
     * registers it once.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;
    public EEIComplexCondition()
    {
        super();
    }
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition#getAdapter(java.lang.Class)
     */
    public <T> T getAdapter(Class<T> adapter)
    {
        // No adapter is offered for any type.
        return null;
    }
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition#setParent(com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition)
     */
    public void setParent(ICondition parent)
    {
    }
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition#getMasked()
     */
    public boolean getMasked()
    {
        // The condition is never masked.
        return false;
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition#initialize(java.lang.String)
     */
    public void initialize(String parameter)
    {
    }
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition#getEffective()
     */

    public boolean getEffective()
    {
        // An allocatable not in use disables EEI, whatever the options say.
        if (!allocatable.getInuse())
        {
            return false;
        }

        // STI or SPI alone is enough; the other interrupts count only with their function enabled.
        // For example, TMOI enabled with TimeOutEnable disabled adds nothing, while both enabled
        // makes the result true.
        boolean enable = optionSTI.isActive("Enable") || optionSPI.isActive("Enable");
        enable |= (optTimeout.isActive("Enable") && optionTMOI.isActive("Enable"));
        enable |= (optSlaveLostDete.isActive("Enable") && optionALI.isActive("Enable"));
        // ALI counts when either slave-lost or NACK-lost detection is enabled.
        enable |= (optNACKLostDeteFun.isActive("Enable") && optionALI.isActive("Enable"));
        enable |= (optNACKReceptionFun.isActive("Enable") && optionNAKI.isActive("Enable"));

        return enable;
    }
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition#attachTo(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable)
     */
    public void attachTo(Allocatable allocatable)
    {
        // Calling attachTo again adds a second set of listeners, so each change would then notify
        // twice.
        this.allocatable = allocatable;
        this.allocatable.addInuseListener(new CondAllocatableInuse());
        // Every option name looked up here must exist in the allocatable's option source, since
        // the results are used without a null check.
        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
        optionTMOI = options.getOption("TMOIEnable");
        optionALI = options.getOption("ALIEnable");
        optionSTI = options.getOption("STIEnable");
        optionSPI = options.getOption("SPIEnable");
        optionNAKI = options.getOption("NAKIEnable");
        optTimeout = options.getOption("TimeOutEnable");
        optSlaveLostDete = options.getOption("SlaveLostDeteFun");
        optNACKLostDeteFun = options.getOption("NACKLostDeteFun");
        optNACKReceptionFun = options.getOption("NACKReceptionFun");

        optionTMOI.addSelectionListener(new CondOptionSelection());
        optionALI.addSelectionListener(new CondOptionSelection());
        optionSTI.addSelectionListener(new CondOptionSelection());
        optionSPI.addSelectionListener(new CondOptionSelection());
        optionNAKI.addSelectionListener(new CondOptionSelection());
        optTimeout.addSelectionListener(new CondOptionSelection());
        optSlaveLostDete.addSelectionListener(new CondOptionSelection());
        optNACKLostDeteFun.addSelectionListener(new CondOptionSelection());
        optNACKReceptionFun.addSelectionListener(new CondOptionSelection());
    }
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition#addEffectiveListener(com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener)
     */
    public void addEffectiveListener(IConditionEffectiveListener listener)
    {
        if (effectiveListeners == null)
        {
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }
        effectiveListeners.add(listener);
    }
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition#removeEffectiveListener(com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener)
     */
    public void removeEffectiveListener(IConditionEffectiveListener listener)
    {
        // Removing before any listener was added does nothing.
        if (effectiveListeners == null)
        {
            return;
        }
        effectiveListeners.remove(listener);
    }

    private void notifyEffectiveChanged()
    {
        // With no listeners registered, changes are ignored; otherwise one event built with this
        // condition is shared by every listener.
        if (effectiveListeners != null)
        {
            ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
            for (IConditionEffectiveListener listener : effectiveListeners)
            {
                listener.effectiveChanged(conditionEvent);
            }
        }
    }
}
