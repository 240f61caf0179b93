/*
 * Turns the peer allocatable's TAU_ENDI_VECT string into a tag value. The value is returned as is,
 * offset by 19, or empty for an unknown tag id.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.inputpulint.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class VectTagCalculator extends AbstractTagValueCalculator {


	@Override
	public String getValue(){
		String TAU_ENDI_VECT = "";
		SAP5InputPulInt adapter = (SAP5InputPulInt) this.getTag().getPeers().getAllocatalbe();
		TAU_ENDI_VECT = adapter.getTAU_ENDI_VECT();
		String id = this.getTag().getId();
		if (id.equals("TAU_ENDI_VECT")) {
			return String.valueOf(TAU_ENDI_VECT);
		} else if (id.equals("TAU_ENDI_VECT_19")) {
			if ("".equals(TAU_ENDI_VECT)) {
				return TAU_ENDI_VECT;
			}
			// Parses base 10, so "3" yields "22". A non-empty, non-numeric value throws
			// NumberFormatException.
			return String.valueOf(Integer.parseInt(TAU_ENDI_VECT) + 19);
		}
		return "";
	}

}
