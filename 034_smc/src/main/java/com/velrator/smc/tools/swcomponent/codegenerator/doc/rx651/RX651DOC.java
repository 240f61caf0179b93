/*
 * Keeps the RX64M DOC behaviour but uses its own composite source, so the settings panel comes
 * from RX651DOCCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx64m.RX64MDOC;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx651.ui.RX651DOCCompositeSource;

public class RX651DOC extends RX64MDOC {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX651DOCCompositeSource(this);
	}

}
