/*
 * ELC link that keeps all of the RX651ELCLink tag logic and changes only the composite source, so
 * its editor UI comes from RX66TELCLinkCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.RX651ELCLink;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx66t.ui.RX66TELCLinkCompositeSource;

public class RX66TELCLink extends RX651ELCLink {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TELCLinkCompositeSource(this);
	}

}
