/*
 * One link child of the event link model, with its own settings screen source and a plain
 * register-to-tag mapping.
 */
package com.velrator.smc.swc.cg.elc.rx140;

import com.velrator.smc.swc.cg.elc.rx140.ui.RX140ELCLinkCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130.RX130ELCLink;

public class RX140ELCLink extends RX130ELCLink {
	/**
	 * The register name is used as the tag just as it is given.
	 */
	@Override
	protected String getELSRregTag(String regELSR) {

		return regELSR;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX140ELCLinkCompositeSource(this);
	}

}
