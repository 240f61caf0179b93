/*
 * Describes one DTCH channel child. Its id and name come from its Level4 channel, and its
 * availability is governed by a condition built from that channel number when it is initialized.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui.DTCHnCompositeSource;

public class DTCHn extends EditorGeneratedAllcatable {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new DTCHnCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.dtchn";
	}

	@Override
	public String getId() {
		// Channel "1" gives the id "DTCH1", and getName returns the same string.
		return "DTCH" + getChannel(ChannelLevel.Level4);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f23f24.dtchn";
	}

	@Override
	public String getName() {
		return "DTCH" + getChannel(ChannelLevel.Level4);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// The Level4 channel must already be a decimal string here, as DTCHIP2.addSlaveChild sets
		// it before adding the child; otherwise parseInt throws NumberFormatException.
		setCondition(new ParentAllocatableDTCHnCondition(Integer
				.parseInt(getChannel(ChannelLevel.Level4))));
	}

	@Override
	public String getType() {
		return "DTCHn";
	}
}
