/*
 * Returns the TAUm_ENDIn vector held by the SAP5DelayCount peer. The vector is given raw for id
 * TAU_ENDI_VECT, plus 19 for TAU_ENDI_VECT_19, and as an empty string for any other id.
 */
package com.velrator.smc.tools.swc.cg.riscv.delaycount.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class VectTagCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		// The peer allocatable must be a SAP5DelayCount.
		SAP5DelayCount adapter = (SAP5DelayCount) getTag().getPeers().getAllocatalbe();
		String TAU_ENDI_VECT = adapter.getTAU_ENDI_VECT();
		
		String id = getTag().getId();
		
		if(id.equals("TAU_ENDI_VECT")) {
			return String.valueOf(TAU_ENDI_VECT);
		}
			
		if(id.equals("TAU_ENDI_VECT_19")) {
			
			if("".equals(TAU_ENDI_VECT)) {
				return TAU_ENDI_VECT;
			}else {
				// The vector is offset by 19, so "25" becomes "44". An empty vector stays empty
				// instead of being parsed.
				return String.valueOf(Integer.parseInt(TAU_ENDI_VECT)+19);
			}
			
		}	
		
		return "";
	}
}
