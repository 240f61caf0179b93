/*
 * Gives the RX651 SPI component context its own filter, RX651SPIModeFilter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RX651SPIModeContext extends AbstractRXComponentContext {

	protected AbstractFilter createFilter(){
		return new RX651SPIModeFilter(this);
	}	
}
