/*
 * Defines the slave channel of an RH850C1M TAUD multiple PWM unit. Its id and name are built from
 * its Level1 channel, and its settings panel comes from C1MMultiSlaveComositeSource. Once the base
 * initialization has run, the channel number becomes the channel's allocation condition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.c1m.ui.C1MMultiSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.AbstractMultiSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.ParentAllocatableCondition;

/**
 * Slave channel child of the RH850C1M TAUD multiple PWM.
 */
public class C1MTAUDSlave extends AbstractMultiSlave {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new C1MMultiSlaveComositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.slave.ip2.taud.c1m";
	}

	@Override
	public String getId() {
		// Channel "1" gives "SLAVE1", which is the key MultiPwmDutyTest passes to getChild.
		return "SLAVE" + this.getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return Messages.messagesSlave + this.getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "SLAVE";
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Runs after super.initialize. A channel "1" becomes the int 1, while a null or
		// non-numeric channel makes Integer.parseInt throw NumberFormatException.
		setCondition(new ParentAllocatableCondition(Integer.parseInt(getChannel(ChannelLevel.Level1))));
	}
}
