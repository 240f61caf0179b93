/*
 * Address-range issue that carries the same range message at Information severity.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.ip1;

import com.velrator.smc.issue.SeverityType;

public class AddressRangesInformation extends AbstractAddressIssue {

	@Override
	protected void setTypeAndSeverity() {
		this.setType(SeverityType.Information);

	}

}
