package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionCheckEvent;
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

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This class represents the condition of the PeriodUnit.
 */
public class PeriodUnitCondition implements IComplexCondition {

    /*######################################################################*//*
                                DECLARE MEMBERS
    *//*######################################################################*/
    
    /**
     * @par Description:
     * The allocatable associated with the condition object.
     */
    protected Allocatable allocatable;
    
    /**
     * @par Description:
     * The set of listeners for the event that the effective of the condition
     * is changed.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;
    
    /**
     * @par Description:
     * The set of listeners for the event that the condition is checked.
     */
    private Set<IConditionCheckListener> checkListeners;
    
    /**
     * @par Description:
     * The top-level prescaler option object.
     */
    protected IOption optClk;
    
    /**
     * @par Description:
     * The internal count clock source prescaler selections.
     */
    private static final String[] internalCntClk = {"Div1", "Div2", "Div4", "Div8",
        "Div16", "Div32", "Div64", "Div256", "Div1024", "Div4096"};
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean getEffective() {
        //Depend on the selected internal clock count source prescaler.
        if(!allocatable.getEnable()){
            return false;
        }
        
        // The unit is effective only for the internal prescaler ids listed in internalCntClk. Any
        // other CntClk selection gives false. These ids match the keys of
        // PeriodValueCalculator.clkDivisions.
        return Arrays.asList(internalCntClk).contains(optClk.getSelection().getId());
    }
  

    /**
     * {@inheritDoc}
     */
    @Override
    public void initialize(String parameter) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void attachTo(Allocatable allocatable) {
        this.allocatable = allocatable;
        
        // Add inuse listener
        this.allocatable.addInuseListener(new CondAllocatableInuse());
        // Add enable listener
        this.allocatable.addEnableListener(new CondAllocatableEnable());

        IAllocatableOptionSource options = allocatable
                .getAdapter(IAllocatableOptionSource.class);

        // optClk is used without a null check, so the allocatable must provide a "CntClk" option.
        // attachTo must also run before getEffective or getTrueOperation.
        this.optClk = options.getOption("CntClk");
        
        // Add option selection listener
        this.optClk.addSelectionListener(new CondOptionSelection());
    }
    /**
     * The listener for inuse-changed events.
     */
    protected class CondAllocatableInuse implements IAllocatableInuseListener {

        public CondAllocatableInuse() {
            super();
        }
        
        /**
         * {@inheritDoc}
         */
        public void inuseChanged(AllocatableInuseEvent event) {
            // The notification is sent even if the result is unchanged; listeners must re-query.
            notifyEffectiveChanged();
        }
    }
    
    /**
     * The listener for enable-changed events.
     */
    protected class CondAllocatableEnable implements IAllocatableEnableListener {

        /**
         * {@inheritDoc}
         */
        public void enableChanged(AllocatableEnableEvent event) {
            notifyEffectiveChanged();
        }
    }
    
    /**
     * The listener for option-selected events.
     */
    protected class CondOptionSelection implements IOptionSelectionListener {

        /**
         * @par Description:
         * Constructor.
         */
        public CondOptionSelection() {
        }

        /**
         * @par Description:
         * {@inheritDoc}
         */
        public void selectionChanged(OptionSelectionEvent event) {
            notifyEffectiveChanged();
        }
    }
    /**
     * The listener for option-enabled events.
     */
    protected class CondOptionEnable implements IOptionEnableListener {
        
        /**
         * @par Description:
         * Constructor.
         */
        public CondOptionEnable() {
        }
        
        
        /**
         * @par Description:
         * {@inheritDoc}
         */
        public void enableChanged(OptionEnableEvent event) {
            notifyEffectiveChanged();
        }
    }

    /**
     * The method that distributes event that the effective of this condition
     * is changed to the registered listeners.
     */
    private void notifyEffectiveChanged() {
        // Both effective and check listeners are skipped entirely while no effective listener has
        // been registered.
        if (effectiveListeners != null) {
            ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(
                    this);
            Iterator<IConditionEffectiveListener> lstIter = effectiveListeners.iterator();
            while (lstIter.hasNext()) {
                IConditionEffectiveListener listener = lstIter.next();
                listener.effectiveChanged(conditionEvent);
            }
            // Check listeners are told only after every effective listener has run.
            notifyChecked();
        }
    }
    /**
     * A method to notify for the listeners when the condition is checked.
     */
    private void notifyChecked() {
        if (checkListeners != null) {
            ConditionCheckEvent event = new ConditionCheckEvent(this);
            // A listener that adds or removes check listeners during this loop breaks the
            // fail-fast HashSet iteration.
            for (IConditionCheckListener listener : checkListeners) {
                listener.checked(event);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public void addEffectiveListener(IConditionEffectiveListener listener) {
        if (effectiveListeners == null) {
            // Created lazily; a HashSet keeps one entry per listener and gives no call order.
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }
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
    public void setParent(ICondition parent) {
        // The Condition is a complex-condition, it is no parent.
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean getMasked() {
        // This condition never masks.
        return false;
    }
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public IFalseOperation getFalseOperation() {
        // No operation is supplied for the false case.
        return null;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public ITrueOperation getTrueOperation() {
        // A TrueOperation exists only while the condition is not effective; when effective,
        // callers get null. Each call builds a new instance.
        if(getEffective()){
            return null;
        }else{
            return new TrueOperation();
        }
    }

    
    /**
     * The true operation returned while the condition is not effective.
     */
    private class TrueOperation implements ITrueOperation{

        /**
         * @par Description:
         * Constructor.
         */
        public TrueOperation() {
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String getOptionName() {
            // This names the CntClk option. There is no target selection, and run has no effect.
            return PeriodUnitCondition.this.optClk.getName();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String getSelectionName() {
            return null;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void run() {
            
        }
        
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void addCheckListener(IConditionCheckListener listener) {
        // Created on first use, so removeCheckListener before any add is a no-op.
        if (checkListeners == null) {
            checkListeners = new HashSet<IConditionCheckListener>();
        }
        checkListeners.add(listener);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void removeCheckListener(IConditionCheckListener listener) {
        if (checkListeners == null) {
            return;
        }
        checkListeners.remove(listener);
    }

    /**
     * {@inheritDoc}
     */
    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }


}
