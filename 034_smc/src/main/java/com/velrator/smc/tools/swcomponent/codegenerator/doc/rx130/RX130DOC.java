package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx130.ui.RX130DOCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx231.RX231DOC;

/**
 * Tags and code are all RX231DOC's; only the composite source is replaced by the RX130 one.
 */
public class RX130DOC extends RX231DOC {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX130DOCCompositeSource(this);
	}

}
