/*
 * Computes the CLKC_UHSB clock: zero when disabled, otherwise a fixed 160 for the PLL setting or
 * the internal oscillator output divided by five.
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
public class CLKCUHSBClockOutput extends BaseCLKSYSCClockOutput
{

	public CLKCUHSBClockOutput(OptionService optService, Map<String, ICapability> zec_map)
	{
		super(U2BClockOutputInfo.CLKC_UHSB, optService, zec_map);
	}
	
	protected void calculateClockValue() 
	{
		if( !this.getClockEnable() )
		{
			this.setClockValue(0);
			return;
		}
		
		
		// A selection matching neither case sets nothing, so the previous clock value remains.
		switch(optPLLSettingSwitcher.getSelection())
		{
		case "PLLSetting_PLLSettingSwitcher":
			this.setClockValue(160);
			break;
		case "CLKIOSCSwitcher_PLLSettingSwitcher":
			// For example, an oscillator value of 100 gives 20.
			this.setClockValue( clkioscClockOutput.getClockValue()/5);
			break;
		}
		
	}
}
