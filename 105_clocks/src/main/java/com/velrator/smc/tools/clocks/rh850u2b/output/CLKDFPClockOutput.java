/*
 * Computes CLK_DFP from options held by BaseDFPClockOutput. When the CLKSYSSSCG1 switcher picks
 * the internal oscillator, its output is used as is; otherwise one of two SSCG oscillator
 * frequencies is read and halved.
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
public class CLKDFPClockOutput extends BaseDFPClockOutput
{
	public CLKDFPClockOutput(OptionService optService, Map<String, ICapability> zec_map)
	{
		super( U2BClockOutputInfo.CLK_DFP , optService,zec_map);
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
			// the internal oscillator is passed through undivided
			setClockValue(clkioscClockOutput.getClockValue());
			return;
		}else
		{
			// The CLKSSCG1O switcher picks which frequency feeds the halving: the SSCGOSC option
			// when SSCGSetting is active, otherwise the SSCG1OSC option.
			if(optCLKSSCG1OSwitcher.isActive("SSCGSetting_CLKSSCG1OSwitcher"))
			{
				frequency = getTextValue(optSSCGOSCFrequency);
			}else
			{
				frequency = getTextValue(optSSCG1OSCFrequency);
			}
		}

		// Only the SSCG paths reach here; a frequency of 80 gives 40.
		setClockValue(frequency/2);
	}
}
