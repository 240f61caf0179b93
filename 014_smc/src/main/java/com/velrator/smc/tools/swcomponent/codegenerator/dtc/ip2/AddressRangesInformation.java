/*
 * Address range issue reported with Information severity rather than as an error.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2;

import com.velrator.smc.issue.SeverityType;

public class AddressRangesInformation extends AbstractAddressIssue {

	@Override
	protected void setTypeAndSeverity() {
		setType(SeverityType.Information);
	}

}
