/*
 * Describes one high/low measurement component for a TAU unit and channel. Its id and name join
 * the Level0 and Level1 channel values, and its panel comes from the G23 composite source. It adds
 * head, body and user C templates to the code source. When options are set up, it masks clock and
 * input-source choices per channel and relabels the noise-filter option for channel 7.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.HighLowMeasureUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g23.ui.G23HighLowCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip1.AbstractHighLowMeasure;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class G23HighLowMeasure extends AbstractHighLowMeasure
{
	@Override
	protected String getBindingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g23";
	}

	@Override
	public String getId()
	{
		// Unit "0" with channel "3" gives "TAU03"; getName builds the same string.
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName()
	{
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	protected ICompositeSource initializeComposite()
	{
		return new G23HighLowCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		// The base code entries are registered first, then the three RL78G23 templates in head,
		// body, user order.
		super.initializeCode(codeSource);
		ICode code;

		code = new G23HLMConfigurationCHeadCode(this);
		code.setTempleate(HighLowMeasureUtility.getBundle().getEntry(
				"resource/template/RL78G23/tau.h"));
		codeSource.addCode(code);

		code = new G23HLMConfigurationCBodyCode(this);
		code.setTempleate(HighLowMeasureUtility.getBundle().getEntry(
				"resource/template/RL78G23/tau.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(HighLowMeasureUtility.getBundle().getEntry(
				"resource/template/RL78G23/tau_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		super.initializeOptionSource(optionSource);
		// The Level1 channel must be numeric or parseInt throws NumberFormatException.
		int channel = Integer.parseInt(getChannel(ChannelLevel.Level1));
		// Only channels 1 and 3 keep the CK2 and CK3 clock choices.
		if (channel != 1 && channel != 3)
		{
			optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
			optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
		}
		if (getChannel(ChannelLevel.Level0).equals("0"))
		{
			// On unit 0, channels 0, 1 and 5 lose only RxD2, and channels 2, 3, 4 and 6 lose the
			// whole input-source option. Channel 7 loses only ELCL, and any other number masks
			// nothing.
			switch (channel)
			{
			case 0:
			case 1:
			case 5:
				optionSource.getOption("InputSource").getItem("RxD2").setMasked(true);
				break;
			case 2:
			case 3:
			case 4:
			case 6:
				optionSource.getOption("InputSource").setMasked(true);
				break;
			case 7:
				optionSource.getOption("InputSource").getItem("ELCL").setMasked(true);
				break;
			}
		}
		else
		{
			//Input source is fixed for units other than TAU0
			optionSource.getOption("InputSource").setMasked(true);
		}

		modifyEnableNoise(optionSource);
	}

	/**
	 * If current channel is TI07, the radio button of the "Enable the noise filter" option is "Yes(TI07/RxD2)".
	 * Else the name is "Yes(TI0n)"
	 */
	private void modifyEnableNoise(AllocatableOptionSource optionSource)
	{
		Option optEnableNoise = optionSource.getAnyOption("NoiseFilter");
		// A null result leaves nothing to rename.
		if (optEnableNoise == null)
			return;

		String channel = getChannel(ChannelLevel.Level1);
		if ("7".equals(channel))
		{
			String name = optEnableNoise.getName();
			// The replace only changes a name that contains "TI07"; other names stay unchanged.
			optEnableNoise.setName(name.replace("TI0" + channel, "TI0" + channel + "/RxD2"));
		}
	}
}
