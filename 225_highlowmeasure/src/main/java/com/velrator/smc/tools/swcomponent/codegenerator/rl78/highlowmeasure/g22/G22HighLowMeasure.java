/*
 * Configures one TAU channel for high/low pulse measurement on the RL78/G22, chosen by a Level0
 * unit and a Level1 channel. The overridden hooks each react to the Level1 channel number. Pin
 * setup forces the TImn binding on for some channels, and code setup adds the header, body and
 * user templates after the base code. Option setup masks clock and input-source items per channel,
 * then renames labels for channel 7. getId and getName return the same string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.HighLowMeasureUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g22.ui.G22HighLowCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip3.AbstractHighLowMeasure;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * G22用Allocatable実装クラス<br>
 * 
 * 
 */
public class G22HighLowMeasure extends AbstractHighLowMeasure
{

	/**
	 * Get BindingId
	 */
	@Override
	protected String getBindingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g22";//$NON-NLS-1$
	}

	public String getId()
	{
		// TAU is followed by the unit and channel strings, so unit 0 and channel 3 give TAU03.
		return "TAU" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1); //$NON-NLS-1$
	}

	public String getName()
	{
		return "TAU" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1); //$NON-NLS-1$
	}

	@Override
	protected ICompositeSource initializeComposite()
	{
		return new G22HighLowCompositeSource(this);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
	{
		// The Level1 channel must be a decimal integer, or parseInt throws NumberFormatException.
		int ch = Integer.parseInt(this.getChannel(ChannelLevel.Level1));

		// Channels 2, 3, 4 and 6 give the TImn binding a TrueCondition. Other bindings, and all
		// bindings on other channels, keep their own condition. Every binding is added to the pin
		// source either way.
		switch (ch)
		{
			case 2:
			case 3:
			case 4:
			case 6:
				// MASTERmnBit及びSPLITmnBitのTImnコンディション
				if (binding.getId().equals("TImn"))//$NON-NLS-1$
				{
					binding.setCondition(new TrueCondition());
				}
				break;

			default:
				break;
		}

		pinSource.addBinding(binding);
	}

	/*----------------[ Code Method ]----------------*/

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		// The base code goes in first, followed by the three G22 templates in a fixed order:
		// header, body, then user code.
		super.initializeCode(codeSource);

		ICode code = new G22HLMConfigurationCHeadCode(this);
		code.setTempleate(HighLowMeasureUtility.getBundle().getEntry("resource/template/RL78G22/tau.h")); //$NON-NLS-1$
		codeSource.addCode(code);

		code = new G22HLMConfigurationCBodyCode(this);
		code.setTempleate(HighLowMeasureUtility.getBundle().getEntry("resource/template/RL78G22/tau.c")); //$NON-NLS-1$
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(HighLowMeasureUtility.getBundle().getEntry("resource/template/RL78G22/tau_user.c")); //$NON-NLS-1$
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		// The base options are set up first, because the steps below look up the OperationClock,
		// InputSource and NoiseFilter options by name.
		super.initializeOptionSource(optionSource);

		// RL78/G22のRL78/G16とは異なるOptionに制御する
		int channel = Integer.parseInt(this.getChannel(ChannelLevel.Level1));
		// Only channels 1 and 3 keep CK2 and CK3 selectable. Channel 5, for example, masks both
		// items.
		if ((1 != channel && 3 != channel))
		{
			// 1、3以外のチャネルではCK2、CK3を選択不可にする
			optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);//$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);//$NON-NLS-1$ //$NON-NLS-2$
		}

		this.adjustInputSrcOptSrc(optionSource, channel);

		modifyEnableNoise(optionSource);
	}

	/**
	 * タイマー入力ソースを設定する
	 */
	private void adjustInputSrcOptSrc(AllocatableOptionSource optionSource, int channel)
	{
		// Channels 0, 1 and 5 mask RxD0 and seven TRDIO items. Channels 2, 3, 4 and 6 mask the
		// whole InputSource option. Channel 7 masks only the seven TRDIO items. Any other channel
		// leaves InputSource as it is.
		switch (channel)
		{
			case 0:
			case 1:
			case 5:
				// RxD0 , TRDIOB0 , TRDIOC0 , TRDIOD0 , TRDIOA1 , TRDIOB1 ,TRDIOC1 , TRDIOD1 は無効
				this.maskedForTimnFixed(optionSource);
				break;
			case 2:
			case 3:
			case 4:
			case 6:
				// TImn入力選択ソースを無効にする
				optionSource.getOption("InputSource").setMasked(true); //$NON-NLS-1$
				break;
			case 7:
				// TRDIOB0 , TRDIOC0 , TRDIOD0 , TRDIOA1 , TRDIOB1 , TRDIOC1 、TRDIOD1 は無効
				this.maskedForTrdio(optionSource);

				// RxD0からRxD2（RL78/G22）に変更
				Option inputSrcOpt = optionSource.getOption("InputSource"); //$NON-NLS-1$
				// RxD0 stays unmasked on channel 7, because maskedForTrdio leaves it alone. Only
				// its name changes, to RxD2.
				inputSrcOpt.getItem("RxD0").setName("RxD2"); //$NON-NLS-1$ //$NON-NLS-2$

				break;

			default:
				break;
		}
	}

	/**
	 * Masks the same seven TRDIO items as maskedForTrdio, plus RxD0.
	 */
	private void maskedForTimnFixed(AllocatableOptionSource optionSource)
	{
		// RxD0 , TRDIOB0 , TRDIOC0 , TRDIOD0 , TRDIOA1 , TRDIOB1 ,
		// TRDIOC1 ,
		// TRDIOD1 は無効
		optionSource.getOption("InputSource").getItem("RxD0").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
		optionSource.getOption("InputSource").getItem("TRDIOB0").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
		optionSource.getOption("InputSource").getItem("TRDIOC0").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
		optionSource.getOption("InputSource").getItem("TRDIOD0").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
		optionSource.getOption("InputSource").getItem("TRDIOA1").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
		optionSource.getOption("InputSource").getItem("TRDIOB1").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
		optionSource.getOption("InputSource").getItem("TRDIOC1").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
		optionSource.getOption("InputSource").getItem("TRDIOD1").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private void maskedForTrdio(AllocatableOptionSource optionSource)
	{
		// TRDIOB0 , TRDIOC0 , TRDIOD0 , TRDIOA1 , TRDIOB1 ,TRDIOC1 , TRDIOD1 は無効
		optionSource.getOption("InputSource").getItem("TRDIOB0").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
		optionSource.getOption("InputSource").getItem("TRDIOC0").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
		optionSource.getOption("InputSource").getItem("TRDIOD0").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
		optionSource.getOption("InputSource").getItem("TRDIOA1").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
		optionSource.getOption("InputSource").getItem("TRDIOB1").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
		optionSource.getOption("InputSource").getItem("TRDIOC1").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
		optionSource.getOption("InputSource").getItem("TRDIOD1").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * TI0nからTI0n/RxD2に変更
	 */
	private void modifyEnableNoise(AllocatableOptionSource optionSource)
	{
		// When no NoiseFilter option is found, the method returns at once and no name changes.
		Option optEnableNoise = optionSource.getAnyOption("NoiseFilter");
		if (null == optEnableNoise)
		{
			return;
		}

		String channel = this.getChannel(ChannelLevel.Level1);

		// 7 ch is special case
		if ("7".equals(channel)) //$NON-NLS-1$
		{
			String originName = optEnableNoise.getName();
			// String.replace rewrites every TI07 in the name, so a name containing TI07 ends up
			// containing TI07/RxD2. Other channels keep the original name.
			String newName = originName.replace("TI0" + channel, "TI0" + channel + "/RxD2"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

			// 修改Option 名称
			optEnableNoise.setName(newName);
		}

	}

}
