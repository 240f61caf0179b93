/*
 * Base for setting-framework bus conditions that are effective only while their allocatable is
 * enabled and a subclass check holds. A failing state is reported through a true operation that
 * names an error setting. attachTo stores the allocatable, listens for its in-use and enable
 * changes, and then calls attachToOption; it must precede getEffective. Each change notifies
 * effective listeners first and then check listeners, and each listener set is created on its
 * first add. getTrueOperation re-evaluates getEffective on every call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionCheckEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractComplexCondition implements IComplexCondition
{
    private Set<IConditionEffectiveListener> effectiveListeners;

    /**
     * Created lazily like effectiveListeners, and null until addCheckListener is first called.
     */
    private Set<IConditionCheckListener> checkListeners;
    
	protected Allocatable allocatable;
	
	protected String param;
	
	public void initialize(String parameter)
	{
		this.param = parameter;
	}
	
	public void setParent(ICondition parent)
	{
	}

    public boolean getMasked()
    {
        return false;
    }    

	public void attachTo(Allocatable allocatable)
    {
	    this.allocatable = allocatable;
	    this.allocatable.addInuseListener(new CondAllocatableInuse());
	    this.allocatable.addEnableListener(new CondAllocatableEnable());  
	    attachToOption();
    }
	
	protected abstract void attachToOption();
	
    public boolean getEffective()
    {
        // Unlike the in-use test in AbstractComplexBindingCond, this gates on the allocatable's
        // enable flag. A disabled allocatable returns false without consulting getEnabled.
        if( !allocatable.getEnable())
        {
            return false;
        }

        return getEnabled();
    }
    
    protected abstract boolean getEnabled();

    private class CondAllocatableEnable implements IAllocatableEnableListener
    {
        public void enableChanged(AllocatableEnableEvent event)
        {
            notifyEffectiveChanged();
        }
    }
    
	private class CondAllocatableInuse implements IAllocatableInuseListener
	{
	    public void inuseChanged(AllocatableInuseEvent event)
		{
            notifyEffectiveChanged();
		}
	}
	
	protected void notifyEffectiveChanged()
	{
        // Effective listeners are notified first and check listeners second. Either branch calls
        // notifyChecked exactly once.
        if(effectiveListeners != null)
        {
            ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
                
            for(IConditionEffectiveListener listener : effectiveListeners)
            {
                listener.effectiveChanged(conditionEvent);
            }
        }
        else
        {
            notifyChecked();
            return;
        }
        // Check listeners are reached whether or not an effective listener has been
        // registered.
        notifyChecked();
	}
	private void notifyChecked()
	{
        if(checkListeners != null)
        {
            // A ConditionCheckEvent for this condition goes to every registered check listener;
            // nothing is sent if none has been added.
            ConditionCheckEvent event = new ConditionCheckEvent(this);
            
            for(IConditionCheckListener listener : checkListeners)
            {
                listener.checked(event);
            }
        }
        else
        {
            return;
        }
    }

	public void addEffectiveListener(IConditionEffectiveListener listener)
    {
        if(effectiveListeners==null)
        {
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }
        effectiveListeners.add(listener);
    }

    public void removeEffectiveListener(IConditionEffectiveListener listener)
    {
        if(effectiveListeners==null)
        {
            return;
        }
        effectiveListeners.remove(listener);
    }
    public void addCheckListener(IConditionCheckListener listener)
    {
        if(checkListeners==null)
        {
        	checkListeners = new HashSet<IConditionCheckListener>();
        }
        checkListeners.add(listener);
    }

    public void removeCheckListener(IConditionCheckListener listener){
        if(checkListeners==null)
        {
            return;
        }
        checkListeners.remove(listener);
    	
    }
    public <T> T getAdapter(Class<T> adapter)
    {
        return null;
    }
    /**
     * No false operation is provided; this always returns null.
     */
    public IFalseOperation getFalseOperation(){
    	return null;
    }
    public ITrueOperation getTrueOperation()
    {
        // An effective condition yields null. An ineffective one yields a new TrueOperation whose
        // option name is the subclass's getErrorSetting value.
        if(getEffective()){
        	return null;
        }else{
        	return new TrueOperation();
        }
    }
    /**
     * Carries only an option name: the selection name is null and run does nothing, so it names
     * the error setting without changing any option.
     */
    protected class TrueOperation implements ITrueOperation
    {
    	public String getOptionName(){
    		return getErrorSetting();
    	}
    	public String getSelectionName(){
    		return null;
    	}
    	public void run(){
    		return;
    	}
    }
    /**
     * Name of the option that TrueOperation reports when the condition is not effective.
     */
    protected abstract String getErrorSetting();
}
