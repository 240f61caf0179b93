package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.AbstractMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ParentAllocatableMasterCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.PulsecycleCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2a.ui.U2ATAUJMasterComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * Master channel of a TAUD PWM. Its id is "MASTER" plus the level-1 channel. Its name is
 * Messages.tabmaster with "#n" replaced by that channel.
 */
public class U2ATAUDMaster extends AbstractMaster {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2ATAUJMasterComositeSource(this);
	}
	
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2a.taudmaster";
	}

	@Override
	public String getId() {
		return "MASTER" + getChannel(ChannelLevel.Level1);
	}

    public String getName() {
    	return Messages.tabmaster.replace("#n", getChannel(ChannelLevel.Level1));
    }

	@Override
	public String getType() {
		return "MASTER";
	}
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent,allocator);
		// The level-1 channel is parsed as an int. A non-numeric channel throws
		// NumberFormatException.
		setCondition(new ParentAllocatableMasterCondition(Integer.parseInt(this.getChannel(ChannelLevel.Level1))));
	}


	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// "IntervalValue" must exist, because it is dereferenced without a null check. "IntEnable"
		// is optional, and only its "#n" placeholder is replaced, with "TAUD".
		Option opintvalue = optionSource.getOption("IntervalValue");
		
		Option opintenable = optionSource.getOption("IntEnable");
		if(opintenable != null){
			opintenable.setName(opintenable.getName().replace("#n", "TAUD"));
		}
		
		// Defaults to 0, and the value is then derived by PulsecycleCalculator.
		opintvalue.getAnyItem("IntervalValue").setDefaultValue(0L);
		opintvalue.getAnyItem("IntervalValue").setValueCalculator(new PulsecycleCalculator());
	}
	

}
