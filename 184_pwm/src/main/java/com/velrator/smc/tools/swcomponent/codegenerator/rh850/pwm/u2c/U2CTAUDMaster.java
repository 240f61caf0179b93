package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.AbstractMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ParentAllocatableMasterCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.PulsecycleCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2c.ui.U2CTAUDMasterComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * Master channel of a TAUD unit. Its Level1 channel number feeds the id, the display name and the
 * allocation condition.
 */
public class U2CTAUDMaster extends AbstractMaster
{

	/**
	 * initialize the composite source
	 */
	protected AbstractCompositeSource initializeComposite()
	{
		return new U2CTAUDMasterComositeSource(this);
	}

	/**
	 * Get the binding id
	 * 
	 * @return the binding id
	 */
	protected String getBindingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2c.taudmaster";
	}

	/**
	 * Get the id of component
	 * 
	 * @return the id of component
	 */
	public String getId()
	{
		// For Level1 channel "4" the id is "MASTER4".
		return "MASTER" + this.getChannel(ChannelLevel.Level1);
	}

	/**
	 * Get the name of component
	 * 
	 * @return the name of component
	 */
	public String getName()
	{
		// Every "#n" in the message text becomes the Level1 channel, so channel "4" puts "4" in
		// each place.
		return Messages.tabmaster.replace("#n", this.getChannel(ChannelLevel.Level1));
	}

	/**
	 * Get the type of component
	 * 
	 * @return the type of component
	 */
	public String getType()
	{
		return "MASTER";
	}

	/**
	 * Initialize the component
	 * 
	 * @param parent
	 *            the parent component
	 * @param allocator
	 *            the allocator
	 */
	public void initialize(Allocatable parent, Allocator allocator)
	{
        super.initialize(parent, allocator);
        // Level1 must hold a decimal integer string such as "4". Anything else makes parseInt
        // throw NumberFormatException.
        this.setCondition(new ParentAllocatableMasterCondition(Integer.parseInt(this.getChannel(ChannelLevel.Level1))));
	}

	/**
	 * initialize the option source
	 * 
	 * @param optionSource
	 *            option source
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		super.initializeOptionSource(optionSource);

		Option opintvalue = optionSource.getOption("IntervalValue");//pulsecycle
		Option opintenable = optionSource.getOption("IntEnable");//int enable
				
		if(opintenable != null){
        	// The name placeholder of the interrupt option takes the unit type "TAUD", not the
        	// channel number.
        	String name = opintenable.getName().replace("#n", "TAUD");
        	opintenable.setName(name);
        }
		
		//InterValue
		opintvalue.getAnyItem("IntervalValue").setDefaultValue(0L);
	    opintvalue.getAnyItem("IntervalValue").setValueCalculator(new PulsecycleCalculator());

	}
}
