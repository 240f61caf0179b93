package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.PWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.AbstractPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2c.ui.U2CTAUJPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * A TAUJ unit with only channels 0 to 3 in use. It masks the higher master and slave channels and
 * picks its clock requirement from the unit number.
 */
public class U2CTAUJPWM extends AbstractPWM
{

	/**
	 * initialize the composite source
	 */
	protected AbstractCompositeSource initializeComposite()
	{
		return new U2CTAUJPWMCompositeSource(this);
	}

	/**
	 * Add master to parent
	 * 
	 * @param parentAllocatable
	 *            the parent
	 * @param childChannel
	 *            the channel of the added master
	 */
	protected void addDefaultChild(Allocatable parentAllocatable, String childChannel)
	{
		// Default children go through the static helpers, so this path and any static caller build
		// them the same way.
		addChild(parentAllocatable, childChannel);
	}
	
	/**
	 * Add slave to parent
	 * 
	 * @param parentAllocatable
	 *            the parent
	 * @param childChannel
	 *            the channel of the added slave
	 */
	protected void addDefaultslaveChild(Allocatable parentAllocatable, String childChannel)
	{
		addslaveild(parentAllocatable, childChannel);
	}
	
	/**
	 *  Add master to parent
	 * @param parentAllocatable
	 *            the parent
	 * @param childChannel
	 *            the channel of the added master
	 */
	public static void addChild(Allocatable parentAllocatable, String childChannel)
	{
        U2CTAUJMaster cmd = new U2CTAUJMaster();
        cmd.setChannel(ChannelLevel.Level1, childChannel);
        parentAllocatable.addChild(cmd);
	}
	
	/**
	 *  Add slave to parent
	 * @param parentAllocatable
	 *            the parent
	 * @param childChannel
	 *            the channel of the added slave
	 */
	public static void addslaveild(Allocatable parentAllocatable, String childChannel)
	{
        U2CTAUJSlave cmd = new U2CTAUJSlave();
        cmd.setChannel(ChannelLevel.Level1, childChannel);
        parentAllocatable.addChild(cmd);

	}

	/**
	 * Get the binding id
	 * 
	 * @return the binding id
	 */
	protected String getBindingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2c.tauj";
	}

	/**
	 * Get the id of component
	 * 
	 * @return the id of component
	 */
	public String getId()
	{
		// For unit "2" both the id and the name are "TAUJ2".
		return "TAUJ" + getAllocator().getChannelLevel0();
	}

	/**
	 * Get the name of component
	 * 
	 * @return the name of component
	 */
	public String getName()
	{
		return "TAUJ" + getAllocator().getChannelLevel0();
	}

	/**
	 * Get the type of component
	 * 
	 * @return the type of component
	 */
	public String getType()
	{
		return "TAUJ";
	}

	/**
	 * Initialize the interrupt source in the RH850 U2C instance. Channels 0
	 * and 2 get a master priority, channels 1 and 3 a slave priority.
	 * 
	 * @param interruptSource
	 *            the interrupt source
	 * @param binding
	 *            the interrupt bingding
	 */
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding)
	{
		// Ids are compared exactly, and only unit 0 ids match. Channels 0 and 2 get a master
		// priority and channels 1 and 3 a slave priority. Any other binding keeps its priority and
		// is still added.
		if (binding.getId().equals("INTTAUJ0I0"))
			binding.setInterruptPriority(new MasterInterruptPriority(
					"IntPriority",
					"slaveIntPriority",
					"0"));
		if (binding.getId().equals("INTTAUJ0I2"))
			binding.setInterruptPriority(new MasterInterruptPriority(
					"IntPriority",
					"slaveIntPriority",
					"2"));
		
		if (binding.getId().equals("INTTAUJ0I1"))
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "1"));
		if (binding.getId().equals("INTTAUJ0I3"))
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "3"));
		
		// add binding
		interruptSource.addBinding(binding);
	}
	
	
	/**
	 * Initialize the code generator for the RH850 U2C instance.
	 * 
	 * @param codeSource
	 *            the allocatable code source
	 */
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		// The header, body and user templates each need their own ICode. The variable is
		// reassigned to a new object for each one.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(PWMPlugin.getEntry("resource/template/RH850U2C/tauj.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(PWMPlugin.getEntry("resource/template/RH850U2C/tauj.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWMPlugin.getEntry("resource/template/RH850U2C/tauj_user.c"));
		codeSource.addCode(code);
		
	}
	
	
	/**
	 * Matching uses contains, so every option whose id includes "masterchannelsel" is masked.
	 */
	protected void initializeOption(Option option)
	{
		// hide master channels 4 to 14
        if (option.getId().contains("masterchannelsel"))
        {
            // Each named item must exist, since a null throws NullPointerException. Masking the
            // even channels 4 to 14 leaves only master channels below 4, in line with the
            // interrupts set in initializeInt.
            option.getItem("channel4").setMasked(true);
            option.getItem("channel6").setMasked(true);
            option.getItem("channel8").setMasked(true);
            option.getItem("channel10").setMasked(true);
            option.getItem("channel12").setMasked(true);
            option.getItem("channel14").setMasked(true);
        }
        
        
    }
	
	
	
	/**
	 * Slave channels 4 to 15 are masked before the superclass sets up the option source. Every
	 * named option must exist, otherwise getOption returns null and NullPointerException follows.
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		//hide slave channels 4 to 15
        optionSource.getOption("slavechannel4").setMasked(true);

        optionSource.getOption("slavechannel5").setMasked(true);
        
        optionSource.getOption("slavechannel6").setMasked(true);

        optionSource.getOption("slavechannel7").setMasked(true);
        
        optionSource.getOption("slavechannel8").setMasked(true);

        optionSource.getOption("slavechannel9").setMasked(true);
        
        optionSource.getOption("slavechannel10").setMasked(true);
        
        optionSource.getOption("slavechannel11").setMasked(true);
        optionSource.getOption("slavechannel12").setMasked(true);
        
        optionSource.getOption("slavechannel13").setMasked(true);
        optionSource.getOption("slavechannel14").setMasked(true);
        
        optionSource.getOption("slavechannel15").setMasked(true);

        
    
        super.initializeOptionSource(optionSource);
	}


	
	/**
     * Add only the clock requirement that fits the unit: units 2 and 3 need
     * CKtaujinput, units 0 and 1 need IPERI1CountingClock.
     * 
     * @param dependenceSource the dependence source
     * @param binding the dependence binding
     */
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding)
    {        
        // Units "2" and "3" take only CKtaujinput, and units "0" and "1" take only
        // IPERI1CountingClock. Any other binding, or any other unit such as "4", adds nothing. For
        // example, unit "2" with CKtaujinput is added, while unit "0" with CKtaujinput is dropped.
        if (("3".equals(this.getChannel(ChannelLevel.Level0))||"2".equals(this.getChannel(ChannelLevel.Level0)))&&("CKtaujinput".equals(binding.getId())))
        {
            dependenceSource.addRequirement(binding);
        }
        if (("1".equals(this.getChannel(ChannelLevel.Level0))||"0".equals(this.getChannel(ChannelLevel.Level0)))&&("IPERI1CountingClock".equals(binding.getId())))
        {
            dependenceSource.addRequirement(binding);
        }
    }

	
}
