/*
 * Defines a slave child allocatable whose id, display name and allocation condition all come from
 * its Level1 channel number. The parity of that channel decides which options are masked and which
 * dtoutput selection is made. After that, the name of the slaveIntEnable option, if present, has
 * TAUD replaced by TAUB.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh.ui.F1KHSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ParentAllocatableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F1KHTAUBSlave extends AbstractSlave {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHSlaveComositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.taubslave.f1kh.ip1";
	}

	@Override
	public String getId() {
		// Channel "3" gives the id "SLAVE3"; getName appends the same channel to the localized
		// slave label.
		return "SLAVE" + this.getChannel(ChannelLevel.Level1);
	}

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
		// Runs after the superclass initialization; Integer.parseInt throws NumberFormatException
		// if the Level1 channel is not a decimal integer.
		this.setCondition(new ParentAllocatableCondition(Integer.parseInt(this.getChannel(ChannelLevel.Level1))));
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		String channelNo = getChannel(ChannelLevel.Level1);
		int channelNOint = Integer.parseInt(channelNo);

		final Option opdtime = optionSource.getOption("dtvalue");
		final Option opdtimeunit = optionSource.getOption("dtvalueUnit");
		final Option opnpunit = optionSource.getOption("npvalueUnit");
		final Option opduty = optionSource.getOption("dutyvalue");
		final Option opdtooutput = optionSource.getOption("dtoutput");
		// Example: channel 6 is even, so dtvalue and dtvalueUnit are masked and dtoutan is
		// selected; channel 7 masks dutyvalue and npvalueUnit and selects dtoutar. A negative odd
		// channel gives -1 here and also takes the else branch. All five options are used
		// directly, so each must exist in optionSource.
		if (channelNOint % 2 == 0) {
			opdtime.setMasked(true);
			opdtimeunit.setMasked(true);
			opduty.setMasked(false);
			opnpunit.setMasked(false);
			opdtooutput.setSelection("dtoutan");
		} else {
			opdtime.setMasked(false);
			opdtimeunit.setMasked(false);
			opduty.setMasked(true);
			opnpunit.setMasked(true);
			opdtooutput.setSelection("dtoutar");
		}

		/* TAUD -> TAUB */
		final Option opintenable = optionSource.getOption("slaveIntEnable");
		// Only this option is looked up conditionally; when it is absent nothing is renamed,
		// otherwise every "TAUD" in its name becomes "TAUB".
		if (opintenable != null) {
			opintenable.setName(opintenable.getName().replace("TAUD", "TAUB"));
		}

	}

}
