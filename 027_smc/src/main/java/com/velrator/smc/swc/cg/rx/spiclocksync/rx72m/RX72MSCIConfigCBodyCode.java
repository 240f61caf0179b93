/*
 * Generates the RX72M SCI clock-sync C body by reusing the RX651 generator and overriding only the
 * group interrupt type name.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651SCIConfigCBodyCode;

/**
 * This class is code generator for RX72M.
 * 
 */
public class RX72MSCIConfigCBodyCode extends RX651SCIConfigCBodyCode {

	public RX72MSCIConfigCBodyCode(Allocatable alloc) {
		super(alloc);
	}
	
	/**
	 * Uses the same channel rule as RX72MSCI.useGroupAL0PCLKA, so the two must be kept in step.
	 * For example, chanNo 9 yields GroupAL0 and chanNo 2 yields GroupBL0.
	 */
	protected String getGroupIntType() {
		String grpPri = null;
		switch(this.chanNo) {
			case "7":
			case "8":
			case "9":
			case "10":
			case "11":
				grpPri = "AL0";
				break;
			default:
				grpPri = "BL0";
				break;
		}
		return "GroupXXX".replace("XXX", grpPri);
	}
	 
}
