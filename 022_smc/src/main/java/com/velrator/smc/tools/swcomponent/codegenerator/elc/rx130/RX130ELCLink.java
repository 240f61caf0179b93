package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130.ui.RX130ELCLinkCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.RX651ELCLink;

/**
 * RX130 ELC link: an RX651 link with its own binding id, its own composite source and an indexed
 * form of the ELSR register tag.
 */
public class RX130ELCLink extends RX651ELCLink {
	protected static final String ELCLINK_BIND = "com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130.elclink";

	@Override
	protected String getBindingId() {
		return ELCLINK_BIND;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX130ELCLinkCompositeSource(this);
	}

	@Override
	protected String getELSRregTag(String regELSR) {
		// Every "ELSR" becomes "ELSR[" and a "]" is appended, so "ELSR18" gives "ELSR[18]"; input
		// without "ELSR" only gains the closing bracket.
		return regELSR.replace("ELSR", "ELSR[") + "]";
	}

}
