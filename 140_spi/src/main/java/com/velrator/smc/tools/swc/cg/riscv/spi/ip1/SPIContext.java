package com.velrator.smc.tools.swc.cg.riscv.spi.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

/**
 * Component context of the SPI channels; its filter chooses the mode that AbstractCSIMode copies
 * into the ModeSetting option.
 */
public class SPIContext extends AbstractComponentContext {

	@Override
	protected AbstractFilter createFilter() {
		return new SPIFilter(this);
	}
}
