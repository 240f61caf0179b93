/*
 * Describes the U2C TAUD triangle PWM with dead time unit as an allocatable named after its
 * level-0 allocator channel. Default children are created through two static helpers, one adding a
 * U2CTAUDMaster and one a U2CTAUDSlave, each keyed by a level-1 channel string. U2CPWMDTComposite
 * calls the same helpers when channels are added from the panel. initializeInt attaches a priority
 * to each TAUD channel interrupt binding before registering it, and initializeCode registers the
 * header, body and user source templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2c;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.TrianglePWMdtUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.AbstractTrianglePWMDT;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2c.ui.U2CPWMDTCompositeSource;

public class U2CTAUDTrianglePWMDT extends AbstractTrianglePWMDT {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2CPWMDTCompositeSource(this);
	}

	@Override
	protected void addDefaultChild(Allocatable parentAllocatable, String childChannel) {
		addChildRH850U2C(parentAllocatable, childChannel);
	}
	
	/**
	 * Static so U2CPWMDTComposite can call it without an instance; the new master gets only its
	 * level-1 channel set before it is attached to parentAllocatable.
	 */
	public static void addChildRH850U2C(Allocatable parentAllocatable,
			String childChannel) {
		U2CTAUDMaster cmd = new U2CTAUDMaster();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}
	
	@Override
	protected void addDefaultslaveChild(Allocatable parentAllocatable, String childChannel) {
		addslaveildRH850U2C(parentAllocatable, childChannel);
	}
	
	/**
	 * Slave counterpart of addChildRH850U2C, also called from U2CPWMDTComposite; for childChannel
	 * "3" the slave added has id "SLAVE3".
	 */
	public static void addslaveildRH850U2C(Allocatable parentAllocatable,
			String childChannel) {
		U2CTAUDSlave cmd = new U2CTAUDSlave();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}
  
	protected String getBindingId() {
		return U2CTrianglePWMCDTonstants.BINDINGTAUDID;
	}

	@Override
	public String getId() {
		// With allocator level-0 channel "1", both the id and the name are "TAUD1".
		return "TAUD" + this.getAllocator().getChannelLevel0();
	}

	public String getName() {
		return "TAUD" + this.getAllocator().getChannelLevel0();
	}

	@Override
	public String getType() {
		return "TAUD";
	}

	/**
	 * Even channel interrupts take the master priority, odd ones the slave priority.
	 */
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		// The binding id is compared with each string in turn, and an id can equal only one of
		// them, so at most one of the eight master checks or eight slave checks applies. For
		// example, "INTTAUDnI6" gets a MasterInterruptPriority with option names "IntPriority" and
		// "slaveIntPriority" and suffix "6".
		if (binding.getId().equals("INTTAUDnI0")) {
			binding.setInterruptPriority(new  MasterInterruptPriority(
					"IntPriority", "slaveIntPriority", "0"));
		}
		if (binding.getId().equals("INTTAUDnI2")) {
			binding.setInterruptPriority(new  MasterInterruptPriority(
					"IntPriority", "slaveIntPriority", "2"));
		}
		
		if (binding.getId().equals("INTTAUDnI4")) {
			binding.setInterruptPriority(new  MasterInterruptPriority(
					"IntPriority", "slaveIntPriority", "4"));
		}
		
		if (binding.getId().equals("INTTAUDnI6")) {
			binding.setInterruptPriority(new  MasterInterruptPriority(
					"IntPriority", "slaveIntPriority", "6"));
		}
		
		if (binding.getId().equals("INTTAUDnI8")) {
			binding.setInterruptPriority(new  MasterInterruptPriority(
					"IntPriority", "slaveIntPriority", "8"));
		}
		
		if (binding.getId().equals("INTTAUDnI10")) {
			binding.setInterruptPriority(new  MasterInterruptPriority(
					"IntPriority", "slaveIntPriority", "10"));
		}
		
		if (binding.getId().equals("INTTAUDnI12")) {
			binding.setInterruptPriority(new  MasterInterruptPriority(
					"IntPriority", "slaveIntPriority", "12"));
		}
		
		if (binding.getId().equals("INTTAUDnI14")) {
			binding.setInterruptPriority(new  MasterInterruptPriority(
					"IntPriority", "slaveIntPriority", "14"));
		}
		
		// Odd ids are handled in initializeIntbinding; a binding matching none of the sixteen ids
		// keeps whatever priority it already had.
		initializeIntbinding(binding);
	
		// Every binding is registered here, whether or not a priority was set above.
		interruptSource.addBinding(binding);
	}
	
	/**
	 * Gives each odd channel interrupt id a SlaveInterruptPriority built from the
	 * "slaveIntPriority" option name and the channel number; for example, "INTTAUDnI9" gets suffix
	 * "9".
	 */
	private void initializeIntbinding(InterruptBinding binding) {
	
		if (binding.getId().equals("INTTAUDnI1")) {
			binding.setInterruptPriority(new  SlaveInterruptPriority(
					"slaveIntPriority", "1"));
		}
		if (binding.getId().equals("INTTAUDnI3")) {
			binding.setInterruptPriority(new  SlaveInterruptPriority(
					"slaveIntPriority", "3"));
		}
		if (binding.getId().equals("INTTAUDnI5")) {
			binding.setInterruptPriority(new  SlaveInterruptPriority(
					"slaveIntPriority", "5"));
		}
		if (binding.getId().equals("INTTAUDnI7")) {
			binding.setInterruptPriority(new  SlaveInterruptPriority(
					"slaveIntPriority", "7"));
		}
		if (binding.getId().equals("INTTAUDnI9")) {
			binding.setInterruptPriority(new  SlaveInterruptPriority(
					"slaveIntPriority", "9"));
		}
		if (binding.getId().equals("INTTAUDnI11")) {
			binding.setInterruptPriority(new  SlaveInterruptPriority(
					"slaveIntPriority", "11"));
		}
		if (binding.getId().equals("INTTAUDnI13")) {
			binding.setInterruptPriority(new  SlaveInterruptPriority(
					"slaveIntPriority", "13"));
		}
		if (binding.getId().equals("INTTAUDnI15")) {
			binding.setInterruptPriority(new  SlaveInterruptPriority(
					"slaveIntPriority", "15"));
		}	
	}

	/**
	 * Three code objects are added in this order: header from taud.h, body from taud.c and user
	 * code from taud_user.c. All three templates are read from the RH850U2C folder of the
	 * TrianglePWMdtUtility bundle, and one code variable is reused for each.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(TrianglePWMdtUtility.getBundle().getEntry("resource/template/RH850U2C/taud.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(TrianglePWMdtUtility.getBundle().getEntry("resource/template/RH850U2C/taud.c"));
		codeSource.addCode(code);
	  code = new ConfigurationCUserCode(this);
	  code.setTempleate(TrianglePWMdtUtility.getBundle().getEntry("resource/template/RH850U2C/taud_user.c"));
	  codeSource.addCode(code);
	  
	}

}
