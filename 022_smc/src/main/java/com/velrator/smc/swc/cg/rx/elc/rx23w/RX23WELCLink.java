/*
 * RX23W link type adding nothing to RX231ELCLink beyond its own class.
 */
package com.velrator.smc.swc.cg.rx.elc.rx23w;

import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231.RX231ELCLink;

public class RX23WELCLink extends RX231ELCLink {

	public RX23WELCLink() {

	}

}
