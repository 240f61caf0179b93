package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2;

import com.velrator.smc.issue.SeverityType;

/**
 * Address issue of Information type, attached to an accepted address to show the valid ranges.
 */
public class AddressRangeInfoIssue extends AddressIssue {

	@Override
	protected void setTypeAndSeverity() {
		setType(SeverityType.Information);
	}

}
