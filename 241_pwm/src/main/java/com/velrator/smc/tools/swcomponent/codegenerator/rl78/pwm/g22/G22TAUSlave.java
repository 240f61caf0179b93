/*
 * Slave channel allocatable under a TAU PWM master, identified by its level-2 channel: its id and
 * name are both "Slave" plus that channel, and its type is "Slave". On initialize it gets a
 * ParentAllocatableSlaveCondition built from the channel number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g22.ui.G22TAUSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.ParentAllocatableSlaveCondition;

/**
 * This class is inherited from "AbstractSlave" class 
 * and contains PWM Slave basic information.
 *
 */
public class G22TAUSlave extends AbstractSlave {
	@Override
	protected AbstractCompositeSource initializeComposite(){
		return new G22TAUSlaveComositeSource(this);
	}

	protected String getBindingId() {
		return G22PWMConstants.BINDINGTAUDSLAVEID;
	}

	@Override
	public String getId() {
		return "Slave" + getChannel(ChannelLevel.Level2);
	}

	public String getName() {
		return "Slave" + getChannel(ChannelLevel.Level2);
	}
	@Override
	public void initialize(Allocatable parent,Allocator allocator){
		super.initialize(parent,allocator);
		// The level-2 channel must already hold a decimal integer, as G22TAUPWM.addSlaveChild sets
		// it. A non-numeric value makes Integer.parseInt throw NumberFormatException here.
		setCondition(new ParentAllocatableSlaveCondition(Integer.parseInt(getChannel(ChannelLevel.Level2))));
	}
	@Override
	public String getType() {
		return "Slave";
	}
}
