/*
 * RX231 variant of the RX651 ELC link, with its own settings panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231.ui.RX231ELCLinkCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.RX651ELCLink;

public class RX231ELCLink extends RX651ELCLink
{
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX231ELCLinkCompositeSource(this);
	}
	
	@Override
	protected String getELSRregTag(String regELSR) 
	{
		// Turns a register id into an indexed tag form, for example "ELSR18" becomes "ELSR[18]".
		return regELSR.replace("ELSR", "ELSR[") + "]";
	}
}
