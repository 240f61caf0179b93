/*
 * Decides whether an interrupt group condition for a serial channel is effective. In the two
 * receive modes it follows whether the ERIEnable option is set to Enable; in every other mode it
 * is always effective. attachTo must run before getEffective, because it stores the channel, reads
 * its mode once and looks up the option. attachTo also hooks listeners so that changes to the
 * channel's in-use state and to the option's selection are relayed to registered effective
 * listeners. The remaining interface methods are empty or return fixed values.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b;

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

public class GrpIntCondition implements IComplexCondition
{

    protected Allocatable allocatable;
    /**
     * Created on the first add; null means no listener has ever been added.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;
    protected IOption optIntEn;
    /**
     * Captured once in attachTo and not read again afterwards.
     */
    protected String mode;

    @Override
    public void initialize(String parameter) {
    }

    @Override
    public boolean getEffective()
    {
        // Enable : Always
        // Disable : Receive Mode -> Invalid;  Transmit Mode -> Valid
        if (mode.equals("RecvMode") || mode.equals("MultiRecvMode"))
        {
            return optIntEn.isActive("Enable");
        }
        return true;
    }

    @Override
    public void attachTo(Allocatable allocatable)
    {
        this.allocatable = allocatable;
        this.allocatable.addInuseListener(new CondAllocatableInuse());
        // The cast requires the allocatable to be an AbstractSCI; any other type throws
        // ClassCastException.
        mode = ((AbstractSCI) this.allocatable).getMode();
        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
        optIntEn = options.getOption("ERIEnable");
        // The option may be absent; in that case no selection listener is attached.
        if (optIntEn != null) {
            optIntEn.addSelectionListener(new CondOptionSelection());
        }
    }

    protected class CondAllocatableInuse implements IAllocatableInuseListener
    {
        public CondAllocatableInuse() {
            super();
        }
        
        public void inuseChanged(AllocatableInuseEvent event)
        {
            // Listeners are notified on every in-use change, whether or not getEffective's result
            // actually changed.
            notifyEffectiveChanged();
        }
    }
    
    protected class CondOptionSelection implements IOptionSelectionListener
    {
        public CondOptionSelection() {
            super();
        }
        
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            notifyEffectiveChanged();
        }
    }

    private void notifyEffectiveChanged()
    {
        if (effectiveListeners != null) {
            // A single event object is shared by all listeners.
            ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
            for (IConditionEffectiveListener listener : effectiveListeners) {
                listener.effectiveChanged(conditionEvent);
            }
        }
    }

    @Override
    public void addEffectiveListener(IConditionEffectiveListener listener)
    {
        if(effectiveListeners == null)
        {
            // Because this is a HashSet, adding the same listener twice registers it only once.
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }
        effectiveListeners.add(listener);
    }

    @Override
    public void removeEffectiveListener(IConditionEffectiveListener listener)
    {
        if(effectiveListeners == null)
        {
            // Removing a listener before any has been added does nothing.
            return;
        }
        effectiveListeners.remove(listener);
    }

    @Override
    public void setParent(ICondition parent) {
    }

    @Override
    public boolean getMasked() {
        // The condition never reports itself as masked.
        return false;
    }

    @Override
    public IFalseOperation getFalseOperation() {
        return null;
    }

    @Override
    public ITrueOperation getTrueOperation() {
        return null;
    }

    @Override
    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }

    @Override
    public void addCheckListener(IConditionCheckListener listener) {
    }

    @Override
    public void removeCheckListener(IConditionCheckListener listener) {
    }

}
