/*
 * Describes a TAU PWM slave channel that sits as a child of a master. Its id and name are "Slave"
 * plus its level-2 channel. When initialized, it gets a ParentAllocatableSlaveCondition built from
 * that channel number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g16.ui.G16TAUSlaveCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.ParentAllocatableSlaveCondition;

public class G16TAUSlave extends AbstractSlave {
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G16TAUSlaveCompositeSource(this);
	}

	protected String getBindingId() {
		return G16PWMConstants.G16SLAVEID;
	}
	
	
	@Override
	public String getId() {
		// Example: level-2 channel "3" gives "Slave3"; getName returns the same text.
		return "Slave"+this.getChannel(ChannelLevel.Level2);
	}

	public String getName() {
		return "Slave"+this.getChannel(ChannelLevel.Level2);
	}
	
	/**
	 * For check whether to generate in code
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// The level-2 channel must be set before initialize, as addSlaveChild does, or parseInt
		// throws NumberFormatException.
		this.setCondition(new ParentAllocatableSlaveCondition(Integer.parseInt(this.getChannel(ChannelLevel.Level2))));
	}
	
	@Override
	public String getType() {
		return "Slave";
	}
	
}
