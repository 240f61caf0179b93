/*
 * RX261 link type that supplies its own link composite source and uses the ELSR number as its
 * register tag.
 */
package com.velrator.smc.swc.cg.rx.elc.rx261;

import com.velrator.smc.swc.cg.rx.elc.rx261.ui.RX261ELCLinkCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231.RX231ELCLink;

public class RX261ELCLink extends RX231ELCLink {

	public RX261ELCLink() {

	}

	/**
	 * Each call returns a new source bound to this link.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX261ELCLinkCompositeSource(this);
	}

	/**
	 * No prefix or suffix is added: the tag equals elsrNo.
	 */
	protected String getELSRregTag(String elsrNo){
		return elsrNo;
	}

}
