/*
 * Address-range issue raised with Error severity when a base address falls outside the allowed
 * ranges.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.ip1;

import com.velrator.smc.issue.SeverityType;

public class AddressOutRangeIssue extends AbstractAddressIssue {

    @Override
    protected void setTypeAndSeverity() {
        this.setType(SeverityType.Error);
    }

}
