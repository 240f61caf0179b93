/*
 * Fills the two vector tags from the vector number that SAP5RTC cached when its code was
 * initialised.
 */
package com.velrator.smc.tools.swc.cg.riscv.rtc.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class VectTagCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		// The cast requires the tag's allocatable to be a SAP5RTC.
		SAP5RTC adapter = (SAP5RTC) this.getTag().getPeers().getAllocatalbe();
		String RTC_ALM_PDR_VECT = adapter.getRTC_ALM_PDR_VECT();
		String id  = this.getTag().getId();

		if(id.equals("RTC_ALM_PDR_VECT")) {
			return String.valueOf(RTC_ALM_PDR_VECT);

		} else if(id.equals("RTC_ALM_PDR_VECT_19")) {
			// An unresolved vector stays "" instead of reaching parseInt. For example, "5" becomes
			// "24".
			if("".equals(RTC_ALM_PDR_VECT)) {
				return RTC_ALM_PDR_VECT;
			} else {
				int vect = Integer.parseInt(RTC_ALM_PDR_VECT);
				vect += 19;
				return String.valueOf(vect);
			}
		}
		// Any other tag id gives "".
		return "";
	}
}
