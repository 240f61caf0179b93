/*
 * Reports the KR component as supported only when the superclass does and the project's device has
 * more than 24 pins; for example, a 24-pin device gives false.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.kr.sap5;

import com.velrator.smc.tools.swc.cg.riscv.interrupt.INTPUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

/**
 * SWM context: RISCV KEY Return module
 *
 */

public class SAP5KRContext extends AbstractComponentContext {

	@Override
	public boolean isSupport() {
		if (super.isSupport()) {
			if (INTPUtility.getPinCounts(getProject()) > 24){
				return true;
			}else {
				return false;
			}
		}
		return false;
	}
}
