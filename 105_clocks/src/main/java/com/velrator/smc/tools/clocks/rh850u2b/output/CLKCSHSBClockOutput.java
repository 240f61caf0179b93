/*
 * Computes the CLKC_SHSB clock from the inherited PLL setting switcher. A disabled clock gives
 * zero, the PLL setting gives a fixed rate, and the internal oscillator choice gives that
 * oscillator's output divided by six.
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
public class CLKCSHSBClockOutput extends BaseCLKSYSCClockOutput
{

	public CLKCSHSBClockOutput(OptionService optService, Map<String, ICapability> zec_map)
	{
		super(U2BClockOutputInfo.CLKC_SHSB, optService, zec_map);
	}
	
	protected void calculateClockValue() 
	{
		if( !this.getClockEnable() )
		{
			this.setClockValue(0);
			return;
		}
		
		
		switch(optPLLSettingSwitcher.getSelection())
		{
		case "PLLSetting_PLLSettingSwitcher":
			// The double literal keeps the fraction: 400D/3 is about 133.33, whereas integer 400/3
			// would give 133.
			this.setClockValue( 400D/3 );
			break;
		case "CLKIOSCSwitcher_PLLSettingSwitcher":
			double value = clkioscClockOutput.getClockValue()/6;
			this.setClockValue(value);
		}
		
	}
}
