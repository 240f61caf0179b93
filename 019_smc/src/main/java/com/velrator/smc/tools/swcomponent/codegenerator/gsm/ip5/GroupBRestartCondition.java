/*
 * Makes a setting available only while the AD clock and peripheral clock B are equal and both
 * nonzero. attachTo must run first: it takes the CountingClockAD and CountingClockB sockets from
 * the allocatable's option source and registers one listener on both. Any change to either socket
 * notifies the effective listeners and then the check listeners. getEffective and the two
 * operation getters re-read the current socket values on each call. The operations carry only a
 * message name and do nothing when run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionCheckEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

import java.util.HashSet;
import java.util.Set;

/**
 * It is used to check the enable condition of ScanGroup_B restart disable.
 * Only when the AD converter working clock (ADCLK) is the same as peripheral clock (PCLKB), 
 * this option can be enabled.
 */
public class GroupBRestartCondition implements IComplexCondition
{
    protected IInputSocket inputADClock;

    protected IInputSocket inputPCLK;
    
    /**
     * A single listener instance serves both sockets.
     */
    private InputSocketValueListener inputSocketValueListener =
            new InputSocketValueListener();
    
    /**
     * The set is created on the first add; as a HashSet it keeps each listener once, so a repeated
     * add has no effect.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;

    private Set<IConditionCheckListener> checkListeners;

    /**
     * The parent is ignored.
     */
    public void setParent(ICondition parent)
    {
    }

    public boolean getEffective()
    {
        boolean enable = false;
        // Both socket values must be Double. For example, 32000000 and 32000000 give true,
        // 32000000 and 64000000 give false, and a zero on either side gives false.
        double adclk = ((Double) inputADClock.getValue()).doubleValue();
        double pclk = ((Double) inputPCLK.getValue()).doubleValue();
        if((Double.compare(adclk, 0) != 0) && Double.compare(pclk, 0) != 0)
        {
            enable = Double.compare(adclk, pclk) == 0;
        }
        return enable;
    }

    /**
     * The condition is never masked.
     */
    public boolean getMasked()
    {
        return false;
    }

    /**
     * Returned only while the condition is effective, otherwise null. getTrueOperation does the
     * reverse, so for the same socket values exactly one of the two is non-null.
     */
    public IFalseOperation getFalseOperation()
    {
        if(!getEffective())
        {
            return null;
        }
        return new FalseOperation();
    }

    public ITrueOperation getTrueOperation()
    {
        if(getEffective())
        {
            return null;
        }
        return new TrueOperation();
    }

    /**
     * The adapter is asked for IAllocatableOptionSource, and the returned sockets are dereferenced
     * at once to add the listener.
     */
    public void attachTo(Allocatable allocatable)
    {
        IAllocatableOptionSource options =
                allocatable
                        .getAdapter(IAllocatableOptionSource.class);
        this.inputADClock = options.getInputSocket("CountingClockAD");
        this.inputPCLK = options.getInputSocket("CountingClockB");

        inputADClock.addValueListener(inputSocketValueListener);
        inputPCLK.addValueListener(inputSocketValueListener);
    }

    public void addEffectiveListener(IConditionEffectiveListener listener)
    {
        if(this.effectiveListeners == null)
        {
            this.effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }
        this.effectiveListeners.add(listener);        
    }

    public void removeEffectiveListener(IConditionEffectiveListener listener)
    {
        // Removing a listener before any has been added does nothing.
        if(this.effectiveListeners == null)
        {
            return;
        }
        this.effectiveListeners.remove(listener);
    }

    public void addCheckListener(IConditionCheckListener listener)
    {
        if(this.checkListeners == null)
        {
            this.checkListeners = new HashSet<IConditionCheckListener>();
        }
        this.checkListeners.add(listener);
    }

    public void removeCheckListener(IConditionCheckListener listener)
    {
        if(this.checkListeners == null)
        {
            return;
        }
        this.checkListeners.remove(listener);
    }

    /**
     * No adapter is offered; every requested type gives null.
     */
    public <T> T getAdapter(Class<T> adapter)
    {
        return null;
    }

    /**
     * The parameter is ignored because the clock socket ids are fixed.
     */
    public void initialize(String parameter)
    {
        
    }

    private class InputSocketValueListener implements IInputSocketValueListener
    {

        @Override
        public void valueChanged(InputSockectValueEvent event)
        {
            // One event object is shared by all effective listeners, and the effective listeners
            // are told before the check listeners.
            if(effectiveListeners != null)
            {
                ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(GroupBRestartCondition.this);
                for (IConditionEffectiveListener listener :
                         effectiveListeners)
                {
                    listener.effectiveChanged(enanbleEvent);
                }
            }
            notifyChecked();
        }

    }
    
    protected void notifyChecked()
    {
        // Nothing happens until a check listener has been added.
        if(this.checkListeners!=null)
        {
            ConditionCheckEvent event = new ConditionCheckEvent(this);
            for(IConditionCheckListener listener : this.checkListeners)
            {
                listener.checked(event);
            }
        }        
        
    }
    
    private class FalseOperation implements IFalseOperation
    {

        /**
         * The message shown with the false operation; no selection name is given.
         */
        public String getOptionName()
        {
            return Messages.ClockRatioMsg; 
        }

        public String getSelectionName()
        {
            return null;
        }

        public void run()
        {
            
        }
    }


    private class TrueOperation implements ITrueOperation
    {

        @Override
        public String getOptionName()
        {
            // The message shown with the true operation; its run method does nothing.
            return Messages.ClkMsg;
        }

        @Override
        public String getSelectionName()
        {
            return null;
        }

        public void run()
        {

        }
    }

}
