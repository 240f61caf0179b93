/*
 * Address calculator whose range issues carry the DMAC_DesAddr label and the shared range text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.dmac.Messages;

public class DesAddressValueCalculator extends AddressValueCalculator {

	@Override
	protected void setAddressRange(AddressIssue issue) {
		issue.setRanges(Messages.DMAC_DesAddr, getRangeInfo());
	}
	
	

}
