package com.velrator.smc.swc.cg.dmac.rx671;

import com.velrator.smc.tools.swcomponent.codegenerator.dmac.IPConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2.DesAddressValueCalculator;

/**
 * The Class RX671DesAddressValueCalculator.
 */
public class RX671DesAddressValueCalculator extends DesAddressValueCalculator {

    /*
     * (non-Javadoc)
     * @see ip2.DesAddressValueCalculator#isAddressRangeinValid(long)
     * RX671 accepts the whole 32-bit address range
     */
	@Override
	protected boolean isAddressRangeinValid(long longInput) {
		// The name means "invalid", so false accepts the value. Any value from 0 to 0xFFFFFFFF
		// inclusive passes, and negative or wider values are rejected.
		if ((longInput >= 0) && (longInput <= 0xFFFFFFFFL)) {
			return false;
		}
		return true;
	}

	/**
	 * Get the range of register address
	 * @return the address range text
	 */
	@Override
	protected String getRangeInfo() {
		// The text spans min0 to max1, for example "0x00000000" + mark + "0xFFFFFFFF". This
		// matches the check above.
		return String.format("0x%08X", IPConstants.RangeAddress.min0) + Messages.DMAC_RangeMark
				+ String.format("0x%08X", IPConstants.RangeAddress.max1);
    }
}
