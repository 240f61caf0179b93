/*
 * Link type whose ELSR register tag is the given number string, unchanged.
 */
package com.velrator.smc.swc.cg.rx.elc.rx23eb;

import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231.RX231ELCLink;

public class RX23EBELCLink extends RX231ELCLink {

	public RX23EBELCLink() {

	}


	protected String getELSRregTag(String elsrNo){
		return elsrNo;
	}


}
