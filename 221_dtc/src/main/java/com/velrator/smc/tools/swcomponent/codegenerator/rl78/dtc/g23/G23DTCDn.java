/*
 * Represents one G23 DTC slave channel, created by G23DTC.addSlaveChild, whose id and name are
 * DTCD followed by its Level2 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g23.ui.G23DTCDnComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.AbstractDTCDn;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.ParentAllocatableDTCDnCondition;

/**
 * Allocatable of G23 DTCDn Component.
 */
public class G23DTCDn extends AbstractDTCDn {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G23DTCDnComositeSource(this);
	}

	@Override
	public String getId() {
		// With channel "5", the id and the name are both DTCD5, while getType returns plain DTCD.
		return "DTCD" + getChannel(ChannelLevel.Level2);
	}

	@Override
	protected String getBindingId() {
		return G23DTCConstants.BINDINGDTCDNID;
	}

	@Override
	public String getName() {
		return "DTCD"
				+ getChannel(ChannelLevel.Level2);
	}

	public void initialize(Allocatable parent,
			Allocator allocator) {
		super.initialize(parent, allocator);
		// The condition is set after the inherited initialize and takes the channel as an int, so
		// the Level2 channel must be a decimal string or parseInt throws NumberFormatException.
		setCondition(new ParentAllocatableDTCDnCondition(Integer
				.parseInt(getChannel(ChannelLevel.Level2))));
	}

	@Override
	public String getType() {
		return "DTCD";
	}
}
