/*
 * Checks source addresses with the inherited address validation and labels the range report with
 * the source-address message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.dmac.Messages;

public class SrcAddressValueCalculator extends AddressValueCalculator {
	@Override
	protected void setAddressRange(AddressIssue issue) {
		issue.setRanges(Messages.DMAC_SrcAddr, getRangeInfo());
		
	}

}
