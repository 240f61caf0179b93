package com.velrator.smc.swc.cg.rx.spiclocksync.rx261;

import com.velrator.smc.swc.cg.rx.spiclocksync.rx23ea.RX23EARSPI;
import com.velrator.smc.swc.cg.rx.spiclocksync.rx261.ui.RX261RSPICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX261RSPI extends RX23EARSPI
{
	// RX261 : the swap byte option is left as it is, nothing is masked.
	@Override
	protected void maskSwapByteOption(Option option)
	{
		
	}

	/**
	 * Supplies the RX261 composite source, bound to this generator.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX261RSPICompositeSource(this);
	}
	
}
