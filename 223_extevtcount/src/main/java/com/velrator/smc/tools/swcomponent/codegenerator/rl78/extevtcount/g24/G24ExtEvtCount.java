/*
 * Defines the G24 external event counter resource, whose id and name are both "TAU" plus unit and
 * channel, e.g. "TAU01" for unit 0 channel 1. Its overrides supply the settings panel, register
 * the header, body and user-code templates from the bundle, and mask the options that the selected
 * unit and channel cannot use.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ExtEvtCountUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g24.ui.G24ExtEvtCountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip2.AbstractExtEvtCount;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip2.StaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G24ExtEvtCount extends AbstractExtEvtCount {

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g24";
	}

	@Override
	public String getId() {
		return "TAU" + this.getChannel(ChannelLevel.Level0)
				+ this.getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAU" + this.getChannel(ChannelLevel.Level0)
				+ this.getChannel(ChannelLevel.Level1);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G24ExtEvtCountCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Keeps whatever codes the base class registers before adding the three G24 ones.
		super.initializeCode(codeSource);

		ICode code;

		code = new G24TAUConfigurationCHeadCode(this);
		code.setTempleate(ExtEvtCountUtility.getBundle().getEntry(
				"resource/template/RL78G24/tau.h"));
		codeSource.addCode(code);

		code = new G24TAUConfigurationCBodyCode(this);
		code.setTempleate(ExtEvtCountUtility.getBundle().getEntry(
				"resource/template/RL78G24/tau.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(ExtEvtCountUtility.getBundle().getEntry(
				"resource/template/RL78G24/tau_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		super.initializeOptionSource(optionSource);

		String unitNo = this.getChannel(ChannelLevel.Level0);
		String channel = this.getChannel(ChannelLevel.Level1);

		// Only unit 0 channels 0 and 1 keep the input-source option, and there the ELC input item
		// gets a static issue checker. Every other unit and channel pair masks the whole option.
		if ("0".equals(unitNo)) {
			if ("0".equals(channel) || "1".equals(channel)) {
				optionSource.getOption("InputSrc")
						.getItem("ELCInput").setIssueChecker(
								new StaticItemIssueChecker());
			}
			else
			{
				optionSource.getOption("InputSrc")
					.setMasked(true);
			}
		}
		else {
			optionSource.getOption("InputSrc").setMasked(true);
		}
		
		// Channels other than 1 and 3 lose the mode setting and the CK2 and CK3 clock items. For
		// example, channel "2" masks all three, while channel "3" keeps them.
		if (!channel.equals("1") && !channel.equals("3"))
		{
			optionSource.getOption("ModeSetting").setMasked(true);
			
			optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
			optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
		}
		
		// Channel 1 also hides seven input-source items; Trdioa0 is not among those masked here.
		if (channel.equals("1"))
		{
			optionSource.getOption("InputSrc").getItem("Trdiob0").setMasked(true);
			optionSource.getOption("InputSrc").getItem("Trdioc0").setMasked(true);
			optionSource.getOption("InputSrc").getItem("Trdiod0").setMasked(true);
			
			optionSource.getOption("InputSrc").getItem("Trdioa1").setMasked(true);
			optionSource.getOption("InputSrc").getItem("Trdiob1").setMasked(true);
			optionSource.getOption("InputSrc").getItem("Trdioc1").setMasked(true);
			optionSource.getOption("InputSrc").getItem("Trdiod1").setMasked(true);
		}
	}
}
