/*
 * Address range issue reported with Error severity, raised when a base address fails its range or
 * alignment check.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2;

import com.velrator.smc.issue.SeverityType;

@SuppressWarnings("restriction")
public class AddressOutRangeIssue extends AbstractAddressIssue {

	@Override
	protected void setTypeAndSeverity() {
		setType(SeverityType.Error);
		 
	}

}
