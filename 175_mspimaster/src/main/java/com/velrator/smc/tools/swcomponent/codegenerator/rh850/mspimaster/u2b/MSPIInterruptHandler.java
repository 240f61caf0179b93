package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;

/**
 * [Summary]<br>
 * MSPIInterruptHandler.java<br>
 * [Explanation]<br>
 * Sets the interrupt handler name of the binding
 * 
 */
public class MSPIInterruptHandler extends AbstractInterruptHandler {
	
	/**
	 * isrFull
	 */
	private String isrFull;
	/**
	 * unit
	 */
	private String unit;

	/**
	 * Constructor
	 */
	public MSPIInterruptHandler(String isr, String unit){
		// isr is matched against four fixed templates. Any other text leaves the handler name
		// empty.
		this.isrFull = isr;
		this.unit = unit;
	}

	/**
	 * [Summary]<br>
	 * overridden method[Explanation]<br>
	 * Attaches to binding.
	 * 
	 * @param binding
	 *            IInterruptBinding instance
	 * @see com.velrator.smc.service.interrupt.AbstractInterruptHandler#attachTo(com.velrator.smc.service.interrupt.IInterruptBinding)
	 */
	@Override
	public void attachTo(IInterruptBinding binding) {
		super.attachTo(binding);
		// The handler name is set after the base class has attached the binding.
		setHandler(getIsrName());
	}

	/**
	 * [Summary]<br>
	 * get isr name<br>
	 * 
	 * @return enabled interrupt name
	 */
	private String getIsrName() {
		String result = "";
		// A null isrFull throws here. With unit "0", "MSPI[#n0]TX" yields
		// "r_mspi0_interrupt_send".
		switch (this.isrFull) {
		case "MSPI[#n0]TX":
			result = "r_mspi" + unit + "_interrupt_send";
			break;
		case "MSPI[#n0]RX":
			result = "r_mspi" + unit + "_interrupt_receive";
			break;
		case "MSPI[#n0]FE":
			result = "r_mspi" + unit + "_interrupt_frameend";
			break;
		case "MSPI[#n0]ERR":
			result = "r_mspi" + unit + "_interrupt_error";
			break;
		default:
			break;
		}
		return result;
	}

}
