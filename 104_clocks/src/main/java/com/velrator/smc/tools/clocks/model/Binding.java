/*
 * JAXB-mapped binding that pairs a key and value with an optional condition that controls whether
 * it is enabled. initialize seeds enabled from the condition. For conditions whose action mentions
 * disable, later validity changes keep enabled, and the effective flag of a pin binding, in step
 * with the condition. getActualValue returns the stored value, or the formula's output when a
 * formula is present.
 */
package com.velrator.smc.tools.clocks.model;

import com.velrator.smc.tools.clocks.binding.PinBinding;
import com.velrator.smc.tools.clocks.model.listener.ConditionEvent;
import com.velrator.smc.tools.clocks.model.listener.ConditionIsValidListener;
import com.velrator.smc.tools.clocks.utils.JavaScriptUtils;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name="binding")
public class Binding extends Parent<Object>
{
	@XmlAttribute
	private String id;
	@XmlAttribute
	private String type;
	@XmlAttribute
	private String key;
	@XmlAttribute
	private String value;	
	@XmlAttribute
	private String actualValueFormula;
	@XmlElement
	private Condition condition;
	@XmlTransient
	private boolean enabled;
	@XmlTransient
	private PinBinding pinBinding;	
	
	public void initialize()
	{
		// Without a condition the binding always starts enabled and no listener is registered, so
		// only setEnabled calls can change it afterwards.
		if(condition == null)
		{
			enabled = true;
			return;
		}
		else
		{
			condition.initialize();
			enabled = condition.getIsValid();
		}
		
		condition.addIsValidListener(new ConditionIsValidListener()
		{
			public void isValidChanged(ConditionEvent event)
			{
				boolean isValid = true;
				
				// A null event is treated as valid.
				if(event != null)
				{
					isValid = event.getCondition().getIsValid();
				}
				
				// Uses contains, so any action text that includes disable qualifies; pin
				// effectiveness is only touched for bindings of type pin that have a PinBinding
				// set.
				if(condition.getAction().contains("disable"))
				{
					setEnabled(isValid);
					if(pinBinding != null)
					{
						if("pin".equals(type))
						{
							pinBinding.setEffective(isValid);
						}
					}
				}
			}
		});
	}
	
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}
	
	public boolean getEnabled()
	{
		return enabled;
	}
		
	public String getId()
	{
		return id;
	}
	
	public String getType()
	{
		return type;
	}
	
	public String getKey()
	{
		return key;
	}
	
	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public String getActualValue()
	{
		String output = value;
		if(actualValueFormula != null)
		{
			output = JavaScriptUtils.testFormulaOutput(actualValueFormula, getSettingServiceEntry());
		}
		
		return output;
	}
	
	public void setPinBinding(PinBinding pinBinding)
	{
		this.pinBinding = pinBinding;
	}
	
	public PinBinding getPinBinding()
	{
		return pinBinding;
	}

}
