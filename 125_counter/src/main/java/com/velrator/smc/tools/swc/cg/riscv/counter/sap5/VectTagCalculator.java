/*
 * Serves the cached TAU_ENDI_VECT number to the template, either unchanged or offset by 19,
 * depending on the tag id.
 */
package com.velrator.smc.tools.swc.cg.riscv.counter.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Provide vector value to the template
 * <br><br>
 * 
 */
public class VectTagCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		String TAU_ENDI_VECT = "";
		
		// The cast requires the tag's allocatable to be a SAP5ExtEvtCount.
		SAP5ExtEvtCount adapter = (SAP5ExtEvtCount)getTag().getPeers().getAllocatalbe();
		TAU_ENDI_VECT = adapter.getTAU_ENDI_VECT();
		
		String id = getTag().getId();  
		if (id.equals("TAU_ENDI_VECT")) {
			return String.valueOf(TAU_ENDI_VECT);
		} else if (id.equals("TAU_ENDI_VECT_19")) {
			if("".equals(TAU_ENDI_VECT)){
				return TAU_ENDI_VECT;
			}else{
				// A vector number of 5 gives "24". An empty vector stays empty instead of failing
				// to parse.
				return String.valueOf(Integer.parseInt(TAU_ENDI_VECT) + 19);
			}
		} 
		
		return "";
	}
}
