/*
 * Produces the interrupt vector text for the IICA tags. It reads the vector from the
 * SAP5IICAmaster allocatable and returns it as is or offset by 19, depending on the tag id.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1;

import com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.sap5.SAP5IICAmaster;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SAP5IICAVectTagCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		String IICA_ENDI_VECT = "";
		SAP5IICAmaster adapter = (SAP5IICAmaster) getTag().getPeers().getAllocatalbe();
		IICA_ENDI_VECT = adapter.getIICaEndIVect();
		String id = getTag().getId();
		if (id.equals(IP1Constants.IICA_ENDI_VECT)) {
			return String.valueOf(IICA_ENDI_VECT);
		} else if (id.equals(IP1Constants.IICA_ENDI_VECT_19)) {
			// An empty vector is returned empty for the +19 tag; a non-empty value must parse as
			// an integer, for example "5" becomes "24".
			if("".equals(IICA_ENDI_VECT)){
				return (IICA_ENDI_VECT);
			}else{
				return String.valueOf(Integer.parseInt(IICA_ENDI_VECT) + 19);
			}
		} else {
			return "";
		}

	}

}
