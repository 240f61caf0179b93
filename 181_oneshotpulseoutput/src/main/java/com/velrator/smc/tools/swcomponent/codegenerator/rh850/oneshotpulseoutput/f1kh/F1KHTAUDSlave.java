/*
 * Defines the slave child of a TAUD unit for this device family. It supplies the slave settings
 * panel source, a fixed binding id, and an id and display name built from its Level1 channel.
 * After the inherited initialization it attaches a ParentAllocatableCondition keyed on that
 * channel number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kh.ui.F1KHSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.ParentAllocatableCondition;

public class F1KHTAUDSlave extends AbstractSlave {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHSlaveComositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.taud.slave.f1kh.ip1";
	}

	@Override
	public String getId() {
		// Builds the id from the Level1 channel, so channel "3" gives "SLAVE3".
		return "SLAVE" + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return Messages.messagesSlave + getChannel(ChannelLevel.Level1);
	}
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		
		// Integer.parseInt throws NumberFormatException if the Level1 channel is not a decimal
		// integer. For channel "3" the condition is built with 3.
		setCondition(new ParentAllocatableCondition(Integer.parseInt(getChannel(ChannelLevel.Level1))));		
	}
	
	@Override
	public String getType() {
		return "SLAVE";
	}

}
