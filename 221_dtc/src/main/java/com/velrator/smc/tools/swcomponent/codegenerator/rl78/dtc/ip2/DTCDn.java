/*
 * Models one DTCD slave channel, created as a child of DTCDIP2 with its Level2 channel already
 * set. Its id and name join "DTCD" with that channel, so channel 7 becomes "DTCD7". On
 * initialization it installs a ParentAllocatableDTCDnCondition for its numeric channel, and its
 * editor page comes from DTCDnCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui.DTCDnCompositeSource;

public class DTCDn extends EditorGeneratedAllcatable {

	@Override
	protected AbstractCompositeSource initializeComposite() {

		return new DTCDnCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.dtcdn";
	}

	@Override
	public String getId() {
		return "DTCD"+this.getChannel(ChannelLevel.Level2);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f23f24.dtcdn";
	}

	@Override
	public String getName() {
		return "DTCD"+this.getChannel(ChannelLevel.Level2);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// The Level2 channel must be a decimal string set before initialize, or Integer.parseInt
		// throws; addSlaveChild sets it before adding the child.
		setCondition(new ParentAllocatableDTCDnCondition(Integer.parseInt(this
				.getChannel(ChannelLevel.Level2))));
	}

	@Override
	public String getType() {
		return "DTCDn";
	}
}
