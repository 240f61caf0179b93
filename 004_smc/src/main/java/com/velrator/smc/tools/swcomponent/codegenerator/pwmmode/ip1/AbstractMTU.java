/*
 * MTU-specific setup shared by PWM subclasses: it fills the count clock option with each clock
 * source that is not masked and registers pin bindings for the channel held in chanNo. Channel 0
 * also gets an MTIOC1A binding through initializePinSource, and initializePin adjusts each binding
 * for the channel before adding it to the pin source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.AbstractPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

/**
 * The Class AbstractMTU.
 */
public abstract class AbstractMTU extends AbstractPWM
{
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.AbstractPWM#initCntClkOption(com.velrator.smc.tools.swcomponent.codegenerator.setting.Option)
	 */
	@Override
	protected void initCntClkOption(Option option)
	{	

		// VALS_CNTCLK and cntClkItems are indexed in step: the id at position i is paired with the
		// display name at the same position, so both arrays must stay aligned and cntClkItems must
		// be at least as long.
		for (int i = 0; i < VALS_CNTCLK.length; i++)
		{
			boolean masked = getClkItemMasked(VALS_CNTCLK[i]);
			if (!masked)
			{
				StaticItem value = new StaticItem();
				value.setEnabled(true);
				value.setId(VALS_CNTCLK[i]);
				value.setName(cntClkItems[i]);
				option.addValue(value);
			}
		}
	}
	
	/**
	 * Adds the MTIOC1A binding for channel 0.
	 * @param pinSource the pin source
	 */
	protected void initializePinSource(AllocatablePinSource pinSource)
	{
		if("0".equals(chanNo))
		{
			PinBinding pinBinding = Constants.createMTIOC1ABinding();
			pinSource.addBinding(pinBinding);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.AbstractPWM#initializePin(com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource, com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding)
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
	{
		Constants.updateMTIOCABinding(chanNo, binding);
		
		pinSource.addBinding(binding);
	}
}
