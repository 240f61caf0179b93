/*
 * Represents one slave channel under a TAUD PWM unit, with its id and name taken from its level-1
 * channel. Initialization attaches a parent condition keyed on that channel number, and option
 * setup points the duty value at a calculator. Pin setup skips the TAUD output pin when the
 * project has no such pin for this unit and channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.DutyvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ParentAllocatableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2a.ui.U2ATAUJSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class U2ATAUDSlave extends AbstractSlave {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2ATAUJSlaveComositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2a.taudslave";
	}

	@Override
	public String getId() {
		// A level-1 channel of "3" gives the id "SLAVE3".
		return "SLAVE" + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return Messages.messagesSlave+getChannel(ChannelLevel.Level1);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent,allocator);
		// Runs after the base initialization. Integer.parseInt throws NumberFormatException if the
		// level-1 channel is null or not a decimal number.
		this.setCondition(new ParentAllocatableCondition(Integer.parseInt(this.getChannel(ChannelLevel.Level1))));
	}

	@Override
	public String getType() {
		return "SLAVE";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base setup runs first so that the options read below exist. slaveIntEnable is
		// optional, but dutyvalue and its item are used without a null check and must be present.
		super.initializeOptionSource(optionSource);
		Option opintvalue = optionSource.getOption("dutyvalue");
		
		Option opintenable = optionSource.getOption("slaveIntEnable");
		if(opintenable != null){
			// Every "#n" in the option's name is replaced by "TAUD".
			opintenable.setName(opintenable.getName().replace("#n", "TAUD"));
		}

		opintvalue.getAnyItem("dutyvalue").setDefaultValue(0L);
		opintvalue.getAnyItem("dutyvalue").setValueCalculator(new DutyvalueCalculator());
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		if("pintaud".equals(binding.getId())){
			U2ATAUOptionPinTools tools =new U2ATAUOptionPinTools();
			
			// When no output pin exists for this unit and channel, the method returns before the
			// base call, so this pin binding is not registered. Every other binding id reaches the
			// base.
			if(!tools.hasTaudOutPin(this.getProject(),this.getChannel(ChannelLevel.Level0),this.getChannel(ChannelLevel.Level1))){
				return;
			}
		}
		super.initializePin(pinSource, binding);
	}
	
	
}
