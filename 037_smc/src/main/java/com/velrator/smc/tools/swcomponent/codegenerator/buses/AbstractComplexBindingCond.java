/*
 * Base for bus binding conditions that are effective only while their allocatable is in use and a
 * subclass check, getEnabled, holds. attachTo must be called before getEffective. It stores the
 * allocatable, listens for its in-use and enable changes, and then lets the subclass subscribe to
 * options through attachToOption. Each such change is forwarded to the registered effective
 * listeners as a ConditionEffectiveEvent carrying this condition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractComplexBindingCond implements IComplexCondition
{
    /**
     * Created lazily by the first addEffectiveListener call, so it stays null until then. Being a
     * HashSet, adding the same listener twice keeps a single entry.
     */
    private Set<IConditionEffectiveListener> effectiveListeners; 
       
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
	    // Both in-use and enable changes trigger a notification, although getEffective tests only
	    // the in-use flag before delegating to getEnabled.
	    this.allocatable.addInuseListener(new CondAllocatableInuse());
	    this.allocatable.addEnableListener(new CondAllocatableEnable());  
	    attachToOption();
    }
	
	protected abstract void attachToOption();
	
    public boolean getEffective()
    {
        // An allocatable that is not in use makes the condition ineffective without calling
        // getEnabled.
        if( !allocatable.getInuse())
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
        if(effectiveListeners != null)
        {
            // One event object is shared by every listener in a pass, and the listeners are
            // visited in HashSet order, which is not fixed.
            ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
                
            for(IConditionEffectiveListener listener : effectiveListeners)
            {
                listener.effectiveChanged(conditionEvent);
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
	
    /**
     * Offers no adapters and returns null for every requested type.
     */
    public <T> T getAdapter(Class<T> adapter)
    {
        return null;
    }
}
