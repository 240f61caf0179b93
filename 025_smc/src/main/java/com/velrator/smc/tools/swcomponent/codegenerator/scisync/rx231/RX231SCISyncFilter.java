/*
 * Filter for RX231 SCI synchronous mode that adds nothing to the RX130 filter and only hands the
 * component context to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx130.RX130SCISyncFilter;

public class RX231SCISyncFilter extends RX130SCISyncFilter {

	public RX231SCISyncFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}
}
