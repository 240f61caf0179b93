package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.TAUJDutyvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ParentAllocatableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2c.ui.U2CTAUJSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 *         This class represents the TAUJ slave in the RH850 U2C instance.
 * 
 */
public class U2CTAUJSlave extends AbstractSlave
{

	/**
	 * initialize the composite source
	 */
	protected AbstractCompositeSource initializeComposite()
	{
		return new U2CTAUJSlaveComositeSource(this);
	} 	

	/**
	 * Get the binding id
	 * 
	 * @return the binding id
	 */
	protected String getBindingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2c.taujslave";
	}

	/**
	 * Get the id of component
	 * 
	 * @return the id of component
	 */
	public String getId()
	{
		// For Level1 channel "5" the id is "SLAVE5".
		return "SLAVE" + this.getChannel(ChannelLevel.Level1);
	}

	/**
	 * Get the name of component
	 * 
	 * @return the name of component
	 */
	public String getName()
	{
		// The name is the slave message text followed directly by the channel number, with no
		// placeholder replaced.
		return Messages.messagesSlave + this.getChannel(ChannelLevel.Level1);
	}

	 /**
     * Initialize the component
     * 
     * @param parent the parent component
     * @param allocator the allocator
     */
    public void initialize(Allocatable parent, Allocator allocator)
    {
        super.initialize(parent, allocator);
        // Level1 must hold a decimal integer string, otherwise parseInt throws
        // NumberFormatException. Slaves use ParentAllocatableCondition where masters use the
        // master variant.
        this.setCondition(new ParentAllocatableCondition(Integer.parseInt(this.getChannel(ChannelLevel.Level1))));
    }
	
	/**
	 * Get the type of component
	 * 
	 * @return the type of component
	 */
	public String getType()
	{
		return "SLAVE";
	}

	/**
     * initialize the option source
     * 
     * @param optionSource option source
     */
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        super.initializeOptionSource(optionSource);
        
        // The dutyvalue option and item must be present, since a null here throws
        // NullPointerException. The item starts at 0 until TAUJDutyvalueCalculator derives it.
        Option opintvalue = optionSource.getOption("dutyvalue");//dutyvalue
		Option opintenable = optionSource.getOption("slaveIntEnable");//int enable
				
		if(opintenable != null){
        	String name = opintenable.getName().replace("#n", "TAUJ");
        	opintenable.setName(name);
        }
		
		//DutyValue
		opintvalue.getAnyItem("dutyvalue").setDefaultValue(0L);
	    opintvalue.getAnyItem("dutyvalue").setValueCalculator(new TAUJDutyvalueCalculator());
		
    }
		
	/**
     * initialize the pin binding
     * 
     * @param pinSource pin source
     * @param binding pin binding
     */
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
    {
    	// The "pintauj" binding is registered only when the project has a TAUJ output pin for this
    	// unit (Level0) and channel (Level1). Returning early skips super.initializePin, so no
    	// binding is added. All other bindings always reach super.
    	if("pintauj".equals(binding.getId()))
    	{
    		U2CTAUOptionPinTools tauoptionPin = new U2CTAUOptionPinTools();
    		if(!tauoptionPin.hasTaujOutPin(this.getProject(), this.getChannel(ChannelLevel.Level0),this.getChannel(ChannelLevel.Level1)))
    		return;
    	}
    	super.initializePin(pinSource, binding);
    }
    
	
	
}
