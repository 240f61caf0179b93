/*
 * Represents one slave channel under a G15 TAU PWM master. It is named from its level-2 channel,
 * gets a slave condition built from that channel number, and supplies its own settings panel
 * source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g15.ui.G15TAUSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.ParentAllocatableSlaveCondition;

public class G15TAUSlave extends AbstractSlave {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G15TAUSlaveComositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g15.tauslave";
	}

	@Override
	public String getId() {
		// The identifier joins "Slave" with the level-2 channel, so channel 3 gives "Slave3";
		// getName returns the same string.
		return "Slave" + getChannel(ChannelLevel.Level2);
	}

	public String getName() {
		return "Slave" + getChannel(ChannelLevel.Level2);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Built after base initialization from the level-2 channel parsed as an int. A non-numeric
		// channel throws NumberFormatException, so the channel must be set before initialize, as
		// addSlaveChild does.
		setCondition(new ParentAllocatableSlaveCondition(Integer
				.parseInt(getChannel(ChannelLevel.Level2))));
	}

	@Override
	public String getType() {
		return "Slave";
	}
}
