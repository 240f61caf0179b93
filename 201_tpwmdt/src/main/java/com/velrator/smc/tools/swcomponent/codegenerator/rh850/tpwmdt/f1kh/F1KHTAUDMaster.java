/*
 * Defines a master child allocatable that uses the master UI composite and a fixed binding id. Its
 * id, display name and allocation condition come from its Level1 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh.ui.F1KHMasterComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.AbstractMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ParentAllocatableMasterCondition;

public class F1KHTAUDMaster extends AbstractMaster {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHMasterComositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.taudmaster.f1kh.ip1";
	}

	@Override
	public String getId() {
		// Channel "2" gives the id "MASTER2".
		return "MASTER" + this.getChannel(ChannelLevel.Level1);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		// Set only after the superclass initialization; Integer.parseInt throws
		// NumberFormatException if the channel is not a decimal integer, which ends initialize
		// after the superclass part has run.
		this.setCondition(new ParentAllocatableMasterCondition(
				Integer.parseInt(this.getChannel(ChannelLevel.Level1))));

	}

	public String getName() {
		// Every "#n" placeholder in the localized tabmaster text is replaced by the channel
		// string, e.g. with channel "4".
		return Messages.tabmaster.replace("#n",
				this.getChannel(ChannelLevel.Level1));
	}

	@Override
	public String getType() {
		return "MASTER";
	}

}
