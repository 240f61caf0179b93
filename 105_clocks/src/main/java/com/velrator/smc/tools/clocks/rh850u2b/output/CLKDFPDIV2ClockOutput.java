/*
 * Computes CLK_DFP_DIV2 from the same options as CLK_DFP. The internal oscillator output is halved
 * once, and either SSCG oscillator frequency is halved twice, giving a quarter.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockOutputInfo;

import java.util.Map;

/**
 * @brief	output class.\n
 *
 */
public class CLKDFPDIV2ClockOutput extends BaseDFPClockOutput
{
	public CLKDFPDIV2ClockOutput(OptionService optService, Map<String, ICapability> zec_map)
	{
		super( U2BClockOutputInfo.CLK_DFP_DIV2 , optService,zec_map);
	}

	@Override
	protected void calculateClockValue()
	{
		// A disabled clock reports zero.
		if(!getClockEnable())
		{
			setClockValue(0);
			return;
		}	
	
		double frequency = 0;
		if(optCLKSYSSSCG1Switcher.isActive("CLKIOSCSwitcher_CLKSYSSSCG1Switcher"))
		{
			// Unlike CLK_DFP, the oscillator value is not returned directly here but falls through
			// to the final halving.
			frequency = clkioscClockOutput.getClockValue();
		}else
		{
			if(optCLKSSCG1OSwitcher.isActive("SSCGSetting_CLKSSCG1OSwitcher"))
			{
				frequency = getTextValue(optSSCGOSCFrequency)/2;
			}else
			{
				frequency = getTextValue(optSSCG1OSCFrequency)/2;
			}
		}		

		// Example: an SSCG frequency of 80 becomes 40 above and 20 here; an oscillator value of 20
		// becomes 10.
		setClockValue(frequency/2);
	}
}
