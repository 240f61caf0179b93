/*
 * Interrupt handler that, when attached to a binding, sets its handler name from the interrupt
 * source string and the unit given at construction.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;

public class MSPIInterruptHandler extends AbstractInterruptHandler {

	private String isrFull;
	private String unit;

	public MSPIInterruptHandler(String isr, String unit) {
		this.isrFull = isr;
		this.unit = unit;
	}

	@Override
	public void attachTo(IInterruptBinding binding) {
		super.attachTo(binding);
		String isrName = getIsrName();
		setHandler(isrName);
	}

	private String getIsrName() {
		String result = "";
		// Only the four MSPI[#n0] sources TX, FE, ERR and RX are mapped, and any other string
		// leaves an empty handler name; for example, unit 1 with MSPI[#n0]FE gives
		// r_mspi1_interrupt_frameend.
		switch (isrFull) {
		case "MSPI[#n0]TX":
			result = "r_mspi" + unit + "_interrupt_send";
			break;
		case "MSPI[#n0]FE":
			result = "r_mspi" + unit + "_interrupt_frameend";
			break;
		case "MSPI[#n0]ERR":
			result = "r_mspi" + unit + "_interrupt_error";
			break;
		case "MSPI[#n0]RX":
			result = "r_mspi" + unit + "_interrupt_receive";
			break;
		default:
			break;
		}
		return result;
	}

}
