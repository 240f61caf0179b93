/*
 * Defines a slave channel allocatable of the TAU pulse output, identified by its level-2 channel:
 * id and name are "Slave" plus that channel, so channel 3 gives "Slave3", and it binds under the
 * slave binding id.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.sap5;

import com.velrator.smc.tools.swc.cg.riscv.pulse.ip1.AbstractSlave;
import com.velrator.smc.tools.swc.cg.riscv.pulse.ip1.ParentAllocatableSlaveCondition;
import com.velrator.smc.tools.swc.cg.riscv.pulse.sap5.ui.SAP5TAUSlaveCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

public class SAP5TAUSlave extends AbstractSlave
{

	protected String getBindingId()
	{
		return SAP5TAUPulseConstants.BINDINGSLAVEID_SAP5;
	}

	@Override
	public String getId()
	{
		return "Slave" + this.getChannel(ChannelLevel.Level2); 
	}

	public String getName()
	{
		return "Slave" + this.getChannel(ChannelLevel.Level2);
	}

	@Override
	public String getType()
	{
		return "Slave";
	}

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new SAP5TAUSlaveCompositeSource(this);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator)
	{
		super.initialize(parent, allocator);
		// The condition is built after the parent's setup from the level-2 channel, which must
		// already be set and numeric for parseInt to succeed.
		setCondition(new ParentAllocatableSlaveCondition(Integer.parseInt(this.getChannel(ChannelLevel.Level2))));
	}

}
