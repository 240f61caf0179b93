/*
 * Address-range issue with type Error. Its id and text come from AbstractAddressIssue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.issue.SeverityType;

public class AddressOutRangeIssue extends AbstractAddressIssue {

	public AddressOutRangeIssue() {
		super();
	}

	@Override
	protected void setTypeAndSeverity() {
		this.setType(SeverityType.Error);
	}

}
