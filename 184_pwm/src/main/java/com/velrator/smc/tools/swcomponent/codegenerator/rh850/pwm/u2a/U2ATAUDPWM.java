/*
 * Configures the TAUD timer unit as a PWM component for the code generator. It supplies the
 * composite source, creates master and slave child allocatables on demand, assigns interrupt
 * priorities by binding id and registers three code templates. Identity strings are built from the
 * allocator's level-0 channel. Interrupt setup is split in two: initializeInt sets the priority
 * for even-numbered interrupt ids and then passes the binding to initializeIntbinding for odd
 * ones. Only after both have run is the binding added to the interrupt source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2a;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2a.ui.U2ATAUDPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2c.MasterInterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2c.SlaveInterruptPriority;

public class U2ATAUDPWM extends AbstractPWM {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2ATAUDPWMCompositeSource(this);
	}
	
	@Override
	protected void addDefaultChild(Allocatable parentAllocatable,String childChannel) {
		// Delegates to the static helper, so the same master-creation logic can also be used
		// without an instance of this class.
		addChildRH850F1KM(parentAllocatable, childChannel);
	}
	
	@Override
	protected void addDefaultslaveChild(Allocatable parentAllocatable,String childChannel) {
		addslaveildRH850F1KM(parentAllocatable, childChannel);
	}
	
	/**
	 * Creates a U2ATAUDMaster, gives it childChannel as its level-1 channel and attaches it to the
	 * parent. The channel is set before addChild, so the child already carries it when it joins
	 * the parent.
	 */
	public static void addChildRH850F1KM(Allocatable parentAllocatable,String childChannel){
		U2ATAUDMaster cmd  = new U2ATAUDMaster();
	    cmd.setChannel(ChannelLevel.Level1, childChannel);
	    parentAllocatable.addChild(cmd);
	}
	
	/**
	 * Works the same as addChildRH850F1KM but attaches a U2ATAUDSlave instead of a master.
	 */
	public static void addslaveildRH850F1KM(Allocatable parentAllocatable,String childChannel){
		U2ATAUDSlave cmd  = new U2ATAUDSlave();
	    cmd.setChannel(ChannelLevel.Level1, childChannel);
	    parentAllocatable.addChild(cmd);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2a.taud";
	}
	
	@Override
	public String getId() {
		// Built from the allocator's level-0 channel, so a level-0 channel of "1" returns "TAUD1".
		// getName returns the identical string.
		return "TAUD" + getAllocator().getChannelLevel0();
	}

    public String getName() {
        return "TAUD" + getAllocator().getChannelLevel0();
    }
	
	@Override
	public String getType() {
		return "TAUD";
	}
	
	/**
	 * Even interrupt ids INTTAUD0I0 to INTTAUD0I14 get a MasterInterruptPriority whose last
	 * argument is the index from the id, so "INTTAUD0I6" yields
	 * MasterInterruptPriority("IntPriority","slaveIntPriority","6"). The comparisons are exact, so
	 * "INTTAUD0I1" and "INTTAUD0I10" never match each other, and at most one branch fires per
	 * binding.
	 */
	protected void initializeInt(AllocatableInterruptSource interruptSource,
			InterruptBinding binding) {
		if(binding.getId().equals("INTTAUD0I0")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority","slaveIntPriority","0"));
		}
		if(binding.getId().equals("INTTAUD0I2")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority","slaveIntPriority","2"));
		}
		if(binding.getId().equals("INTTAUD0I4")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority","slaveIntPriority","4"));
		}
		if(binding.getId().equals("INTTAUD0I6")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority","slaveIntPriority","6"));
		}
		if(binding.getId().equals("INTTAUD0I8")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority","slaveIntPriority","8"));
		}
		if(binding.getId().equals("INTTAUD0I10")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority","slaveIntPriority","10"));
		}
		if(binding.getId().equals("INTTAUD0I12")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority","slaveIntPriority","12"));
		}
		if(binding.getId().equals("INTTAUD0I14")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority","slaveIntPriority","14"));
		}
		// Odd ids are handled next. A binding that matches neither set keeps whatever priority it
		// already had.
		this.initializeIntbinding(binding);
		// Every binding is added, including ones no branch matched, and only after its priority
		// has been set.
		interruptSource.addBinding(binding);
	}
	
	/**
	 * Odd interrupt ids INTTAUD0I1 to INTTAUD0I15 get a SlaveInterruptPriority that carries only
	 * the slave priority key and the index. For example, "INTTAUD0I3" yields
	 * SlaveInterruptPriority("slaveIntPriority","3").
	 */
	private void initializeIntbinding(InterruptBinding binding) {
		if(binding.getId().equals("INTTAUD0I1")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","1"));
		}
		if(binding.getId().equals("INTTAUD0I3")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","3"));
		}
		if(binding.getId().equals("INTTAUD0I5")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","5"));
		}
		if(binding.getId().equals("INTTAUD0I7")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","7"));
		}
		if(binding.getId().equals("INTTAUD0I9")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","9"));
		}
		if(binding.getId().equals("INTTAUD0I11")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","11"));
		}
		if(binding.getId().equals("INTTAUD0I13")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","13"));
		}
		if(binding.getId().equals("INTTAUD0I15")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","15"));
		}
	}

	/**
	 * Registers the header, body and user code units in that order, each bound to this component
	 * and loaded from the plugin's RH850U2A TAUD templates. One ICode variable is reused, so each
	 * unit must be added before the variable is reassigned.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(PWMPlugin.getEntry("resource/template/RH850U2A/taud.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		 code.setTempleate(PWMPlugin.getEntry("resource/template/RH850U2A/taud.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWMPlugin.getEntry("resource/template/RH850U2A/taud_user.c"));
		codeSource.addCode(code);
	}
}
