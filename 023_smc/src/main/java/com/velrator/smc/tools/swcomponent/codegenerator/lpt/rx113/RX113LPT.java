/*
 * Reuses the RX231 LPT's options, tag values, templates and binding id unchanged, and only
 * supplies its own composite source for the settings UI.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.rx113.ui.RX113LPTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.rx231.RX231LPT;

public class RX113LPT extends RX231LPT {

	@Override
	protected AbstractCompositeSource initializeComposite() {
    	return new RX113LPTCompositeSource(this);
	}

}
