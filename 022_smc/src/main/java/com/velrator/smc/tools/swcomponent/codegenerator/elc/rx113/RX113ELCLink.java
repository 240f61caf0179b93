/*
 * RX113 ELC link whose register tag redirects ELSR8 to index 19.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130.RX130ELCLink;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class RX113ELCLink extends RX130ELCLink {

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.RX651ELCLink#getELSRregTag(java.lang.String)
	 */
	@Override
	protected String getELSRregTag(String regELSR) {
		IOption optDesRes = options.getOption("DesRes");
		// If DesRes reports ELSR8 active, the tag is always ELSR[19]. Otherwise the RX130 form
		// applies, so "ELSR18" becomes "ELSR[18]".
		if (optDesRes.isActive("ELSR8")) {
			return "ELSR[19]";
		}
		else {
			return regELSR.replace("ELSR", "ELSR[") + "]";
		}
	}

}
