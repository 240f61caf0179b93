/*
 * Keeps the inherited master-mode context and only changes which filter createFilter returns. The
 * RX231 filter it returns is built around this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx130.RX130I2CMasterModeContext;

public class RX231I2CMasterModeContext
    extends RX130I2CMasterModeContext
{
	@Override
	public AbstractFilter createFilter(){
		return new RX231I2CMasterModeFilter(this);
	}
}

//End of File
