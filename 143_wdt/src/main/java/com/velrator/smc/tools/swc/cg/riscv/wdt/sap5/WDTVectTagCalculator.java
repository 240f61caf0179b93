/*
 * Turns the NMIUNDF vector stored on the SAP5WDT allocatable into template tag values: the plain
 * number, the number plus 19, or empty for any other tag ID.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class WDTVectTagCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue()
	{
		String wdtNMIUNDFVector = "";
		SAP5WDT adapter = (SAP5WDT) this.getTag().getPeers().getAllocatalbe();
		wdtNMIUNDFVector = adapter.getWdtNMIUNDFVector();
		String id = this.getTag().getId();
		if (id.equals(SAP5WDTConstants.WDT_NMIUNDF_VECT)) {
			return String.valueOf(wdtNMIUNDFVector);
		} else if (id.equals(SAP5WDTConstants.WDT_NMIUNDF_VECT_19)) {
			// An empty vector, meaning none was allocated, stays empty; otherwise the decimal
			// string is offset, so "5" gives "24".
			if ("".equals(wdtNMIUNDFVector))
				return wdtNMIUNDFVector;
			else{
				return String.valueOf(Integer.parseInt(wdtNMIUNDFVector) + 19);
			}
		}
		return "";
	}
}
