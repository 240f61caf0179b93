/*
 * Builds the slave channel child of a TAUJ unit. Its id and its displayed name come from its
 * Level1 channel. Its condition is created from that channel once the base initialization has run.
 * Its option source has the interrupt option's name filled in, and the dutyvalue item gets a
 * default and a calculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.c1m.ui.C1MTAUJSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.TAUJDutyvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ParentAllocatableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * Slave channel of a TAUJ unit. C1MTAUJPWM.addslaveildRH850C1M creates it and sets its Level1
 * channel.
 */
public class C1MTAUJSlave extends AbstractSlave {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new C1MTAUJSlaveComositeSource(this);
	}

	protected String getBindingId() {
		return C1MPWMConstants.BINDINGTAUJSLAVEID;
	}

	@Override
	public String getId() {
		// Id is SLAVE followed by the Level1 channel, so channel 5 gives SLAVE5.
		return "SLAVE" + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return Messages.messagesSlave
				+ getChannel(ChannelLevel.Level1);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Integer.parseInt needs the Level1 channel to be a decimal string, so a missing or
		// non-numeric channel throws NumberFormatException here.
		setCondition(new ParentAllocatableCondition(Integer.parseInt(getChannel(ChannelLevel.Level1))));
	}

	@Override
	public String getType() {
		return "SLAVE";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// The dutyvalue option is used below without a null check, so the option source must
		// provide it; slaveIntEnable may be absent and is then left alone.
		Option opintvalue = optionSource.getOption("dutyvalue");
		Option opintenable = optionSource.getOption("slaveIntEnable");
		if(opintenable!=null){
			// Each #n in the option name becomes TAUJ; a name without #n stays the same.
			opintenable.setName(opintenable.getName().replace("#n", "TAUJ"));
		}
		// The default of 0 is set first, and then the TAUJ duty calculator is attached to the same
		// item.
		opintvalue.getAnyItem("dutyvalue").setDefaultValue(0L);
		opintvalue.getAnyItem("dutyvalue").setValueCalculator(new TAUJDutyvalueCalculator());
	}

}
