/*
 * Gives the IWDT_NMIUNDF_VECT value read from the allocatable cast to SAP5IWDT. For
 * IWDT_NMIUNDF_VECT_19 it gives that number plus 19, and for any other tag ID it gives an empty
 * string.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class VectTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String IWDT_NMIUNDF_VECT = "";
		SAP5IWDT adapter = (SAP5IWDT) this.getTag().getPeers().getAllocatalbe();
		IWDT_NMIUNDF_VECT = adapter.getIWDT_NMIUNDF_VECT();
		String id = this.getTag().getId();
		if (id.equals("IWDT_NMIUNDF_VECT")) {
			return String.valueOf(IWDT_NMIUNDF_VECT);
		} else if (id.equals("IWDT_NMIUNDF_VECT_19")) {
			// An empty vector stays empty instead of being parsed; otherwise the value is offset,
			// so "7" gives "26".
			if ("".equals(IWDT_NMIUNDF_VECT)) {
				return IWDT_NMIUNDF_VECT;
			} else {
				return String.valueOf(Integer.parseInt(IWDT_NMIUNDF_VECT) + 19);
			}
		} else {
			return "";
		}
	}
}
