/*
 * Reuses RX231DOC wholesale for RX13T, including its priority tags and code templates, and swaps
 * only the composite source for the RX13T one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx13t;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx13t.ui.RX13TDOCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx231.RX231DOC;

public class RX13TDOC extends RX231DOC {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX13TDOCCompositeSource(this);
	}

}
