/*
 * Supplies TAU vector tags by reading the numbers already resolved on the SAP5TAUIntervaltimer
 * peer, optionally offset by 19.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class VectTagCalculator extends AbstractTagValueCalculator {

	public String getValue()
	{
		String TAU_ENDI_VECT = "";
		String TAU_MODE8_ENDI_VECT = "";
		// The cast requires the tag's peer allocatable to be a SAP5TAUIntervaltimer.
		SAP5TAUIntervaltimer adapter =  (SAP5TAUIntervaltimer)getTag().getPeers().getAllocatalbe();
		TAU_ENDI_VECT = adapter.getTAU_ENDI_VECT();
		TAU_MODE8_ENDI_VECT = adapter.getTAU_MODE8_ENDI_VECT();
		
		String id = getTag().getId(); // TAU_ENDI_VECT or TAU_MODE8_ENDI_VECT or TAU_ENDI_VECT_19 or TAU_MODE8_ENDI_VECT_19
		
		if(id.equals("TAU_ENDI_VECT")) {
			return String.valueOf(TAU_ENDI_VECT);
		} else if(id.equals("TAU_ENDI_VECT_19")) {
			if("".equals(TAU_ENDI_VECT)) {
				return TAU_ENDI_VECT;
			}else {
				// "12" becomes "31"; an empty number is returned as "" above instead of being
				// parsed.
				return String.valueOf(Integer.parseInt(TAU_ENDI_VECT) + 19);
			}
		} else if(id.equals("TAU_MODE8_ENDI_VECT")) {
			return String.valueOf(TAU_MODE8_ENDI_VECT);
		} else if(id.equals("TAU_MODE8_ENDI_VECT_19")) {
			if("".equals(TAU_MODE8_ENDI_VECT)) {
				return TAU_MODE8_ENDI_VECT;
			}else {
				return String.valueOf(Integer.parseInt(TAU_MODE8_ENDI_VECT) + 19);
			}
		}
		// Any other tag id gives "".
		return "";
	}
}
