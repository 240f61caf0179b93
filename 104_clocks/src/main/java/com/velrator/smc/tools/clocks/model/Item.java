/*
 * Models one selectable value of a clock option, read from XML, with enabled, valid and value
 * states that each notify their own listener set. An optional condition drives enabled and valid
 * according to its action. Items of type dynamic carry a value computed from a formula, which
 * optionStatusChange refreshes. Each setter ignores unchanged values and ignores calls made while
 * its own notification is running, so a listener cannot re-enter the setter that notified it.
 * deInitialize drops all listener sets and the condition's listeners.
 */
package com.velrator.smc.tools.clocks.model;

import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.model.listener.ConditionEvent;
import com.velrator.smc.tools.clocks.model.listener.ConditionIsValidListener;
import com.velrator.smc.tools.clocks.model.listener.ItemEnableListener;
import com.velrator.smc.tools.clocks.model.listener.ItemEvent;
import com.velrator.smc.tools.clocks.model.listener.ItemValueListener;
import com.velrator.smc.tools.clocks.utils.JavaScriptUtils;

import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class Item extends Parent<Object> implements ICallable
{
    @XmlAttribute
    protected String id;
    
    @XmlAttribute
    protected String type;
        
    @XmlAttribute
    protected String defaultValue;
    
    @XmlAttribute
    protected String name;
    
    @XmlAttribute
    protected String actualValueFormula;
    
    @XmlElement
    private Condition condition;
            
    protected boolean enabled;
    
    protected boolean isValid;
    
    /**
     * Re-entrancy guards, set only while the matching notify method runs.
     */
    private boolean inNotifyEnableChanged = false;
    private boolean inNotifyIsValidChanged = false;
    private Set<ItemEnableListener> enableListeners;
    private Set<ConditionIsValidListener> conditionIsValidListeners;
    
    protected String value;
    
    private boolean inNotifyValueChanged = false;
    private Set<ItemValueListener> valueListeners;
    
    public void initialize()
    {
    	// Clears the guards so a fresh initialize starts with every setter accepting changes.
    	inNotifyEnableChanged = false;
    	inNotifyIsValidChanged = false;
    	
    	if(condition != null)
    	{
    		condition.initialize();
    		condition.addIsValidListener(new ConditionIsValidListener()
    		{
    			@Override
    			public void isValidChanged(ConditionEvent event)
    			{
    				// A null event counts as invalid here, unlike in Binding and Option, where it
    				// counts as valid.
    				boolean valid = false;
    				
    				if(event != null)
    				{
    					valid = event.getCondition().getIsValid();
    				}
    				
    				// disable and selection only toggle enabled; error also flips isValid, which
    				// notifies the item's own validity listeners. Any other action leaves the item
    				// unchanged.
    				if(condition.getAction().equals("disable"))
    				{
	    				setEnabled(valid);    				
    				}
    				else if(condition.getAction().equals("error"))
    				{
    					setEnabled(valid);
	    				setIsValid(valid);
    				}
    				else if(condition.getAction().equals("selection"))
    				{
    					setEnabled(valid);
    				}
    			}
    		});
    		// Seeded directly from the condition's current result, so the initial state raises no
    		// enable or validity notifications.
    		this.enabled = condition.getIsValid();
    		this.isValid = condition.getIsValid();
    	}
    	else
    	{
    		this.enabled = true;
    		this.isValid = true;
    	}
    	
    	// type must be non-null here; items of other types keep whatever value they already hold.
    	if(type.equals("dynamic"))
    	{
    		// Dynamic items restart from defaultValue before the formula is bound; this assignment
    		// bypasses setValue, so no value listeners fire.
    		this.value = this.defaultValue;
    		
    		if(actualValueFormula != null)
    		{
    			JavaScriptUtils.formForumlaBinding(actualValueFormula, getSettingServiceEntry(), this);
    		}
    		
    		inNotifyValueChanged = false;
    	}
    }
    
    /**
     * Clears every listener set and the condition's listeners; the item keeps its current enabled,
     * valid and value state.
     */
    public void deInitialize()
    {
        this.enableListeners = null;
        this.conditionIsValidListeners = null;
        this.valueListeners = null;
        if(condition != null)
        {
            condition.deInitialize();
        }
    }
    
	public Condition getCondition()
	{
		return this.condition;
	}
    
    public String getValue()
    {
    	return this.value;
    }
    
    public void setValue(String value)
    {
    	// Value changes requested from inside a value listener are discarded.
    	if(this.inNotifyValueChanged)
    	{
    		return;
    	}
    	
    	// Null-safe equality: null to null is a no-op, while a non-null value changing to null is
    	// stored and notified.
    	if(this.value == value || (this.value != null && this.value.equals(value)))
    	{
    		return;
    	}
    	
    	this.value = value;
    	
    	this.notifyValueChanged();
    }
    
    public String getName()
    {
        return this.name;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    public Boolean getEnabled()
    {
        return this.enabled;
    }
    
    public void setEnabled(boolean enabled)
    {
    	// Set while enable listeners are running; a listener that calls back into setEnabled is
    	// ignored rather than recursing.
    	if(this.inNotifyEnableChanged)
    	{
    		return;
    	}
    	
        if(this.enabled == enabled)
        {
            return;
        }
        
        this.enabled = enabled;
        
        this.notifyEnableChanged();
    }
    
    public String getId() 
    {
        return id;
    }
    
    public void setId(String id) 
    {
        this.id = id;
    }
    
    public String getDefaultValue() 
    {
        return defaultValue;
    }
    
    public void setDefaultValue(String defaultValue) 
    {
        this.defaultValue = defaultValue;
    }

    /**
     * Listeners are kept in a HashSet created on the first add, so adding the same instance twice
     * registers it once and notification order is unspecified.
     */
    public void addEnableListener(ItemEnableListener enableListener) 
    {
        if (this.enableListeners == null) 
        {
            this.enableListeners = new HashSet<ItemEnableListener>();
        }
        
        this.enableListeners.add(enableListener);
    }

    public void removeEnableListener(ItemEnableListener enableListener) 
    {
        if (this.enableListeners == null) 
        {
            return;
        }
        
        this.enableListeners.remove(enableListener);
    }
    
    private void notifyEnableChanged() 
    {
        if (this.enableListeners == null) 
        {
            return;
        }
        
        // Each enable listener runs in its own try, so one failing listener is logged and the rest
        // still run.
        try
        {
            this.inNotifyEnableChanged = true;
            
            ItemEvent event = new ItemEvent(this);
            for (ItemEnableListener listener : this.enableListeners) 
            {
                try
                {
                    listener.enableChanged(event);
                }
                catch(Exception ex)
                {
                    ClockPlugin.logException(ex);
                }
            }
        }
        finally
        {
            this.inNotifyEnableChanged = false;
        }
    }
    
    public void addIsValidListener(ConditionIsValidListener isValidListener) 
    {
        if (this.conditionIsValidListeners == null) 
        {
            this.conditionIsValidListeners = new HashSet<ConditionIsValidListener>();
        }
        
        this.conditionIsValidListeners.add(isValidListener);
    }

    public void removeIsValidListener(ConditionIsValidListener isValidListener) 
    {
        if (this.conditionIsValidListeners == null) 
        {
            return;
        }
        
        this.conditionIsValidListeners.remove(isValidListener);
    }
    
    private void notifyIsValidChanged() 
    {
        if (this.conditionIsValidListeners == null) 
        {
            return;
        }
        
        try
        {
            this.inNotifyIsValidChanged = true;
            
            // The event carries the item's condition, which is null for items without one.
            ConditionEvent event = new ConditionEvent(this.condition);
            for (ConditionIsValidListener listener : this.conditionIsValidListeners) 
            {
                try
                {
                    listener.isValidChanged(event);
                }
                catch(Exception ex)
                {
                    ClockPlugin.logException(ex);
                }
            }
        }
        finally
        {
            this.inNotifyIsValidChanged = false;
        }
    }
    
    public void setIsValid(boolean isValid)
    {
    	// Same guard for validity: changes requested by validity listeners during notification are
    	// dropped.
    	if(this.inNotifyIsValidChanged)
    	{
    		return;
    	}
    	
        if(this.isValid == isValid)
        {
            return;
        }
        
        this.isValid = isValid;
        
        this.notifyIsValidChanged();
    }
    
    public boolean getIsValid()
    {
    	return this.isValid;
    }
    
    public String getType()
    {
    	return this.type;
    }
    
    private void notifyValueChanged() 
    {
        if (this.valueListeners == null) 
        {
            return;
        }
        
        // Unlike the enable and validity notifications, the try wraps the whole loop, so an
        // exception from one value listener is logged and the remaining listeners are skipped.
        try
        {
        	this.inNotifyValueChanged = true;
        	
        	ItemEvent event = new ItemEvent(this);
        	for (ItemValueListener listener : this.valueListeners) 
        	{
        		listener.valueChanged(event);
        	}
        }
        catch(Exception ex)
        {
        	ClockPlugin.logException(ex);
        }
        finally
        {
            this.inNotifyValueChanged = false;
        }
    }
    
    public void addValueListerner(ItemValueListener listener) 
    {
        if (this.valueListeners == null) 
        {
            this.valueListeners = new HashSet<ItemValueListener>();
        }
        
        this.valueListeners.add(listener);
    }
    
    public void removeValueListener(ItemValueListener listener) 
    {
        if (this.valueListeners == null) 
        {
            return;
        }
        
        this.valueListeners.remove(listener);
    }

	@Override
	public void optionStatusChange()
	{
		// Recomputes the value from actualValueFormula and goes through setValue, so listeners
		// hear only real changes and calls made during a value notification are dropped.
		this.setValue(JavaScriptUtils.testFormulaOutput(actualValueFormula, getSettingServiceEntry()));
	}
}
