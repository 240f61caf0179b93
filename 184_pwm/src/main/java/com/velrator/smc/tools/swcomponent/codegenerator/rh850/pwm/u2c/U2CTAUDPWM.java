package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.PWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.AbstractPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2c.ui.U2CTAUDPWMCompositeSource;

/**
 * A TAUD unit. It creates master and slave children and sets their interrupt priorities and code
 * templates. Its id comes from the unit number at Level0.
 */
public class U2CTAUDPWM extends AbstractPWM
{

	/**
	 * initialize the composite source
	 */
	protected AbstractCompositeSource initializeComposite()
	{
		return new U2CTAUDPWMCompositeSource(this);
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
        U2CTAUDMaster cmd = new U2CTAUDMaster();
        // Only the Level1 channel is set here. A channel that is not a decimal integer string
        // fails later, when the child's initialize parses it.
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
        U2CTAUDSlave cmd = new U2CTAUDSlave();
        // The same rule applies as for masters: the slave's initialize parses this Level1 channel
        // as an integer.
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
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2c.taud";
	}

	/**
	 * Get the id of component
	 * 
	 * @return the id of component
	 */
	public String getId()
	{
		// For unit "1" both the id and the name are "TAUD1".
		return "TAUD" + getAllocator().getChannelLevel0();
	}

	/**
	 * Get the name of component
	 * 
	 * @return the name of component
	 */
	public String getName()
	{
		return "TAUD" + getAllocator().getChannelLevel0();
	}

	/**
	 * Get the type of component
	 * 
	 * @return the type of component
	 */
	public String getType()
	{
		return "TAUD";
	}

	/**
	 * Initialize the interrupt source in the RH850 U2C instance. Even channels
	 * get a master priority, odd channels a slave priority.
	 * 
	 * @param interruptSource
	 *            the interrupt source
	 * @param binding
	 *            the interrupt bingding
	 */
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding)
	{
		// Ids are compared exactly, so "INTTAUD0I1" never matches "INTTAUD0I10". Only unit 0 ids
		// match, and any other id keeps the priority it already had. Each master priority names
		// both the master and the slave priority options plus its channel number.
		if (binding.getId().equals("INTTAUD0I0"))
			binding.setInterruptPriority(new MasterInterruptPriority(
					"IntPriority",
					"slaveIntPriority",
					"0"));
		if (binding.getId().equals("INTTAUD0I2"))
			binding.setInterruptPriority(new MasterInterruptPriority(
					"IntPriority",
					"slaveIntPriority",
					"2"));
		if (binding.getId().equals("INTTAUD0I4"))
			binding.setInterruptPriority(new MasterInterruptPriority(
					"IntPriority",
					"slaveIntPriority",
					"4"));
		if (binding.getId().equals("INTTAUD0I6"))
			binding.setInterruptPriority(new MasterInterruptPriority(
					"IntPriority",
					"slaveIntPriority",
					"6"));
		if (binding.getId().equals("INTTAUD0I8"))
			binding.setInterruptPriority(new MasterInterruptPriority(
					"IntPriority",
					"slaveIntPriority",
					"8"));
		if (binding.getId().equals("INTTAUD0I10"))
			binding.setInterruptPriority(new MasterInterruptPriority(
					"IntPriority",
					"slaveIntPriority",
					"10"));			
		if (binding.getId().equals("INTTAUD0I12"))
			binding.setInterruptPriority(new MasterInterruptPriority(
					"IntPriority",
					"slaveIntPriority",
					"12"));		
		if (binding.getId().equals("INTTAUD0I14"))
			binding.setInterruptPriority(new MasterInterruptPriority(
					"IntPriority",
					"slaveIntPriority",
					"14"));			
		// Odd channels are handled after the even ones. Each id matches at most one branch, so
		// this order does not change the result.
		this.initializeIntbinding(binding);
		// Every binding is added, whether or not a priority was set for it.
		interruptSource.addBinding(binding);
	} 
	
	private void initializeIntbinding(InterruptBinding binding)
	{
		// Odd channels get a slave priority that refers only to the slave priority option and the
		// channel number.
		if (binding.getId().equals("INTTAUD0I1"))
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "1"));
		if (binding.getId().equals("INTTAUD0I3"))
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "3"));
		if (binding.getId().equals("INTTAUD0I5"))
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "5"));
		if (binding.getId().equals("INTTAUD0I7"))
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "7"));		
		if (binding.getId().equals("INTTAUD0I9"))
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "9"));
		if (binding.getId().equals("INTTAUD0I11"))
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "11"));		
		if (binding.getId().equals("INTTAUD0I13"))
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "13"));		
		if (binding.getId().equals("INTTAUD0I15"))
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority", "15"));			
		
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
		code.setTempleate(PWMPlugin.getEntry("resource/template/RH850U2C/taud.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(PWMPlugin.getEntry("resource/template/RH850U2C/taud.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWMPlugin.getEntry("resource/template/RH850U2C/taud_user.c"));
		codeSource.addCode(code);
	}
}
