/*
 * Holds a formula-based validity flag that other model objects observe through listeners.
 * initialize defaults the action to disable, hands the formula to JavaScriptUtils together with
 * this object as the ICallable, and evaluates it; optionStatusChange evaluates it again when
 * called. Listeners are told of a change only when the value actually flips.
 */
package com.velrator.smc.tools.clocks.model;

import com.velrator.smc.tools.clocks.model.listener.ConditionEvent;
import com.velrator.smc.tools.clocks.model.listener.ConditionIsValidListener;
import com.velrator.smc.tools.clocks.utils.JavaScriptUtils;

import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class Condition extends Parent<Object> implements ICallable
{
	@XmlAttribute
	private String formula;
	
	@XmlAttribute
	private String action;
	
	@XmlTransient
	private boolean isValid;
	
	@XmlTransient
	private Set<ConditionIsValidListener> isValidListeners;
	
	public void initialize()
	{
	    if(action == null)
        {
	        action = "disable";
        }
		
		if(formula != null && ! formula.isEmpty())
		{
			JavaScriptUtils.formForumlaBinding(formula, getSettingServiceEntry(), this);
		}
		
		// checkIsValided already stores its result, so this second setIsValid sees no change and
		// does not notify again.
		this.setIsValid(this.checkIsValided());
	}
	
	public String getAction()
	{
		return action;
	}
		
	public boolean getIsValid()
	{
		return isValid;
	}
	
	protected void setIsValid(boolean isValid)
	{
	    // Equality guard: writing the same value never fires listeners; isValid starts false, so a
	    // first evaluation of true does notify.
	    if(this.isValid == isValid)
	    {
	        return;
	    }
	    
	    this.isValid = isValid;
	    
	    this.notifyIsValidChanged();
	}
	
	public void notifyIsValidChanged()
	{
	    if(isValidListeners != null)
        {
	        ConditionEvent conditionEvent = new ConditionEvent(this);
            // The set is being iterated in unspecified order, so listeners must not add or remove
            // listeners while they are being notified.
            for(ConditionIsValidListener isValidListener : isValidListeners)
            {
                isValidListener.isValidChanged(conditionEvent);
            }
        }
	}
	
	public boolean checkIsValidedWithNewValue(String valueId, String newValue)
	{
		// Evaluates the formula as if valueId held newValue, without changing isValid; an empty or
		// missing formula counts as valid.
		boolean result = true;
		if(formula != null && ! formula.isEmpty())
		{
			if(JavaScriptUtils.testFormulaValid(true, getSettingServiceEntry(), formula, valueId, newValue))
			{
				result = true;
			}
			else
			{
				result = false;
			}
		}
		return result;
	}
	
	public boolean checkIsValided()
	{
		boolean result = true;
		if(formula != null && ! formula.isEmpty())
		{
			if(JavaScriptUtils.testFormulaValid(false, getSettingServiceEntry(), formula))
			{
				result = true;
			}
			else
			{
				result = false;
			}
		}
		
		this.setIsValid(result);
		
		return result;
	}
	
	public void addIsValidListener(ConditionIsValidListener listener)
	{
	    if(isValidListeners == null)
        {
	        isValidListeners = new HashSet<ConditionIsValidListener>();
        }
	    
	    isValidListeners.add(listener);
	}
	
	public void removeIsValidListener(ConditionIsValidListener listener)
    {
	    if(isValidListeners == null)
        {
	        return;
        }
        
	    isValidListeners.remove(listener);
    }

	@Override
	public void optionStatusChange()
	{
		this.setIsValid(this.checkIsValided());
	}

	/**
	 * Drops all listeners; a later addIsValidListener creates a fresh set.
	 */
	public void deInitialize()
	{
	    isValidListeners = null;
	}
}
