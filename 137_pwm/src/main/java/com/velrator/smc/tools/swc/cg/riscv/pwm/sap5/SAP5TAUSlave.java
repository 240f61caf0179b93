/*
 * A slave for the SAP5 TAU PWM setup that takes both its id and its name from its Level2 channel.
 * It supplies its own composite source and binding id, and on initialization it attaches a slave
 * condition built from that channel number.
 */
package com.velrator.smc.tools.swc.cg.riscv.pwm.sap5;

import com.velrator.smc.tools.swc.cg.riscv.pwm.ip1.AbstractSlave;
import com.velrator.smc.tools.swc.cg.riscv.pwm.ip1.ParentAllocatableSlaveCondition;
import com.velrator.smc.tools.swc.cg.riscv.pwm.sap5.ui.SAP5TAUSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

public class SAP5TAUSlave extends AbstractSlave {
	
	/* (non-Javadoc)
	 * @see AbstractSlave#initializeComposite()
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// This slave is passed to the composite source as the allocatable the source is built for.
		return new SAP5TAUSlaveComositeSource(this);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swc.cg.riscv.pwm.ip1.AbstractSlave#getBindingId()
	 */
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.pwm.sap5.tauslave";//sap5
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatableSelection#getId()
	 */
	@Override
	public String getId() {
		// The id and the name are built the same way, so a slave whose Level2 channel is "3" gets
		// "Slave3" for both.
		return "Slave" + getChannel(ChannelLevel.Level2);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatableSelection#getName()
	 */
	public String getName() {
		return "Slave" + getChannel(ChannelLevel.Level2);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatableSelection#initialize(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable, com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
	 */
	@Override
	public void initialize(Allocatable parent,	Allocator allocator) {
		
		super.initialize(parent, allocator);
		// This runs after super.initialize so the base setup is done before the channel is read.
		// The Level2 channel must be decimal digits, because Integer.parseInt throws
		// NumberFormatException otherwise; a channel of "3" gives a condition built with 3.
		this.setCondition(new ParentAllocatableSlaveCondition(Integer.parseInt(this.getChannel(ChannelLevel.Level2))));
	}
	
	@Override
    public String getType() {
		// The type is a fixed string and does not depend on the channel.
		return "Slave";
     }
}
