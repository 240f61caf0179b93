/*
 * A slave channel under a TAU pulse output, identified by its level-2 channel: its id and name
 * read "Slave" plus that channel, for example Slave2. It uses the slave binding id and its own
 * composite source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g22.ui.G22TAUSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.ParentAllocatableSlaveCondition;

/**
 * Defines a slave object in pulse output. It provides its Type/Id/Name.
 */
public class G22TAUSlave extends AbstractSlave {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G22TAUSlaveComositeSource(this);
	}

	protected String getBindingId() {
		return G22PulseOutputConstants.BINDINGTAUDSLAVEID;
	}

	@Override
	public String getId() {
		return "Slave" + getChannel(ChannelLevel.Level2);
	}

	public String getName() {
		return "Slave" + getChannel(ChannelLevel.Level2);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// The condition is built only after the superclass setup and needs the level-2 channel
		// already set, as addSlaveChild does, and parsable as a decimal int, or parseInt throws.
		this.setCondition(new ParentAllocatableSlaveCondition(Integer
				.parseInt(getChannel(ChannelLevel.Level2))));
	}

	@Override
	public String getType() {
		return "Slave";
	}

}
