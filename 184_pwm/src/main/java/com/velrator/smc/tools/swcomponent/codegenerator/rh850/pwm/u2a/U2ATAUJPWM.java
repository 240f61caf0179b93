/*
 * Configures the TAUJ timer unit as a PWM component with a smaller channel range than the TAUD
 * variant. Interrupt priorities are set only for ids I0 to I3, master channel choices 4 to 14 and
 * slave channel options 4 to 15 are masked, and the clock requirement added depends on the unit's
 * level-0 channel. Master and slave children are U2ATAUJMaster and U2ATAUJSlave objects that the
 * static helpers create with the requested level-1 channel. Three code templates are registered:
 * header, body and user, in that order.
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
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.PWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.AbstractPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2a.ui.U2ATAUJPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2c.MasterInterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2c.SlaveInterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class U2ATAUJPWM extends AbstractPWM {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2ATAUJPWMCompositeSource(this);
	}
	
	@Override
	protected void addDefaultChild(Allocatable parentAllocatable,String childChannel) {
		addChildRH850F1KM(parentAllocatable, childChannel);
	}
	
	@Override
	protected void addDefaultslaveChild(Allocatable parentAllocatable,String childChannel) {
		addslaveildRH850F1KM(parentAllocatable, childChannel);
	}
	
	/**
	 * Creates the master child and sets its level-1 channel before attaching it, so the parent
	 * never holds a child without a channel.
	 */
	public static void addChildRH850F1KM(Allocatable parentAllocatable,String childChannel){
		U2ATAUJMaster cmd  = new U2ATAUJMaster();
	    cmd.setChannel(ChannelLevel.Level1, childChannel);
	    parentAllocatable.addChild(cmd);
	}
	
	public static void addslaveildRH850F1KM(Allocatable parentAllocatable,String childChannel){
		U2ATAUJSlave cmd  = new U2ATAUJSlave();
	    cmd.setChannel(ChannelLevel.Level1, childChannel);
	    parentAllocatable.addChild(cmd);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2a.tauj";
	}
	
	@Override
	public String getId() {
		// Uses the allocator's level-0 channel, so "2" gives "TAUJ2". getName builds the same
		// string.
		return "TAUJ" + getAllocator().getChannelLevel0();
	}

    public String getName() {
        return "TAUJ" + getAllocator().getChannelLevel0();
    }
	
	@Override
	public String getType() {
		return "TAUJ";
	}
	
	/**
	 * Only four ids are mapped: INTTAUJ0I0 and INTTAUJ0I2 get a MasterInterruptPriority with their
	 * index, and INTTAUJ0I1 and INTTAUJ0I3 get a SlaveInterruptPriority. The matches are exact, so
	 * any other id keeps its existing priority.
	 */
	protected void initializeInt(AllocatableInterruptSource interruptSource,
			InterruptBinding binding) {
		if(binding.getId().equals("INTTAUJ0I0")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority","slaveIntPriority","0"));
		}
		if(binding.getId().equals("INTTAUJ0I2")) {
			binding.setInterruptPriority(new MasterInterruptPriority("IntPriority","slaveIntPriority","2"));
		}
		
		if(binding.getId().equals("INTTAUJ0I1")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","1"));
		}
		if(binding.getId().equals("INTTAUJ0I3")) {
			binding.setInterruptPriority(new SlaveInterruptPriority("slaveIntPriority","3"));
		}
		// The binding is added whether or not an id matched.
		interruptSource.addBinding(binding);
	}

	/**
	 * Adds the header, body and user code from the RH850U2A TAUJ templates in that order. Each
	 * unit is added before the shared ICode variable is reassigned.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(PWMPlugin.getEntry("resource/template/RH850U2A/tauj.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		 code.setTempleate(PWMPlugin.getEntry("resource/template/RH850U2A/tauj.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWMPlugin.getEntry("resource/template/RH850U2A/tauj_user.c"));
		codeSource.addCode(code);
	}
	
	/**
	 * Applies to every option whose id contains "masterchannelsel", not only an exact match. The
	 * even items channel4 to channel14 are hidden, which leaves the lower channels selectable. The
	 * getItem results are used directly, so each of these items must exist in such an option.
	 */
	protected void initializeOption(Option option) {
		if(option.getId().contains("masterchannelsel")){
			option.getItem("channel4").setMasked(true);
			option.getItem("channel6").setMasked(true);
			option.getItem("channel8").setMasked(true);
			option.getItem("channel10").setMasked(true);
			option.getItem("channel12").setMasked(true);
			option.getItem("channel14").setMasked(true);
		}
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Slave channel options 4 to 15 are masked before the base option setup runs. Each
		// getOption result is used without a null check, so all twelve options must be present.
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
	 * Adds a requirement only for a matching pair of level-0 channel and clock binding: level-0
	 * channels "2" and "3" take CKtaujinput, while "0" and "1" take IPERI1CountingClock. For
	 * example, level-0 channel "2" with IPERI1CountingClock adds nothing, and any other binding id
	 * is never added.
	 */
	protected void initializeInputBinding(
			AllocatableDependenceSource dependenceSource,
			RequirementBinding binding) {
		if(("3".equals(this.getChannel(ChannelLevel.Level0)) || "2".equals(this.getChannel(ChannelLevel.Level0))) 
				&& "CKtaujinput".equals(binding.getId())){
			dependenceSource.addRequirement(binding);
		}
		if(("1".equals(this.getChannel(ChannelLevel.Level0)) || "0".equals(this.getChannel(ChannelLevel.Level0))) 
				&& "IPERI1CountingClock".equals(binding.getId())){
			dependenceSource.addRequirement(binding);
		}
	}
	
}
