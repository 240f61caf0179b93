/*
 * Reuses RX231DOC wholesale for RX111, including its priority tags and code templates, and swaps
 * only the composite source for the RX111 one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx111.ui.RX111DOCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx231.RX231DOC;

public class RX111DOC extends RX231DOC {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX111DOCCompositeSource(this);
	}

}
