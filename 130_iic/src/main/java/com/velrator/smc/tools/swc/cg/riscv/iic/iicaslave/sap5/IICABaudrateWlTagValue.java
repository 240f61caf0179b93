/*
 * Computes the low-level width count for the IICA slave baud rate and returns it as a hex string.
 * It reads the CountingClock input socket and halves it when clock mode "fclk2" is active. It then
 * scales the clock by a fixed time constant chosen by operation mode. Any fractional result rounds
 * up before formatting.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * IICA baudrate WL tag value calculator
 *
 */
public class IICABaudrateWlTagValue extends AbstractTagValueCalculator {
	
	@Override
	public String getValue() {

		IAllocatableOptionSource allocOptionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		// Example: a clock value of 32000000, halved by "fclk2", becomes 16000000 before the
		// scaling below.
		Double socketClock = (Double)allocOptionSource.getInputSocket("CountingClock").getValue();
		IOption optionClockMode = allocOptionSource.getOption("clockMode");
		if (optionClockMode.isActive("fclk2"))
			socketClock = (Double) (socketClock / 2);

		// calculate WL
		double WL = 0;
		// "standard" uses 4.7 and "fastPlusmode" uses 0.5. Every other mode falls through to 1.3.
		// Each constant is multiplied by the clock divided by 1000000.
		if (allocOptionSource.getOption("operationMode").isActive("standard") ){
			WL = (4.7 * socketClock / 1000000);
		}
		else if (allocOptionSource.getOption("operationMode").isActive("fastPlusmode")) {		
			WL = (0.5 * socketClock / 1000000);
		}
		else {
			WL = (1.3 * socketClock / 1000000);
		}
		
		// Example: a clock of 32000000 in standard mode gives 150.4, which truncates to 150 and
		// rounds up to 151. The round-up is skipped once the truncated value reaches 0xff.
		int WL_i = (int) WL;
		// if calculated result is floating point count as integer value
		if (WL>(double) WL_i){
			if (WL_i < 0xff)
				WL_i += 1;
		}
		// Prints at least two uppercase hex digits, so 151 becomes "97" and 5 becomes "05".
		return String.format(Locale.ENGLISH, "%02X", WL_i);
	}

}
