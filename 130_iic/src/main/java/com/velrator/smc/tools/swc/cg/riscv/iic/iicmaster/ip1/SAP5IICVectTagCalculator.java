/*
 * Produces the interrupt vector text for the IIC tags. It reads the vector from the SAP5IICmaster
 * allocatable and returns it as is or offset by 19, depending on the tag id.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1;

import com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.sap5.SAP5IICmaster;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SAP5IICVectTagCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		String IIC_ENDI_VECT = "";
		SAP5IICmaster adapter = (SAP5IICmaster) getTag().getPeers().getAllocatalbe();
		IIC_ENDI_VECT = adapter.getIICEndIVect();
		String id = getTag().getId();
		// The tag ids here are string literals, and any id that does not match returns an empty
		// string.
		if (id.equals("IIC_ENDI_VECT")) {
			return String.valueOf(IIC_ENDI_VECT);
		} else if (id.equals("IIC_ENDI_VECT_19")) {
			if("".equals(IIC_ENDI_VECT)){
				return (IIC_ENDI_VECT);
			}else{
				return String.valueOf(Integer.parseInt(IIC_ENDI_VECT) + 19);
			}
		} else {
			return "";
		}

	}

}
