package com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * IICA baudrate WH tag value calculator
 *
 */
public class IICABaudrateWhTagValue extends AbstractTagValueCalculator {

	/**
	 * Returns the high-level width count as two hex digits: (base time − (Tr + Tf)) × counting
	 * clock / 1000000, rounded up. The base is 5.3 for standard, 0.5 for fastPlusmode and 1.2
	 * otherwise.
	 */
	@Override
	public String getValue() {

		IAllocatableOptionSource allocOptionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optionOperation = allocOptionSource.getOption("operationMode");
		IOption setSignalTime = allocOptionSource.getOption("setSignalTime");
		IItem timeRising = allocOptionSource.getOption("timeRising").getItem("input");
		IItem timeFalling = allocOptionSource.getOption("timeFalling").getItem("input");
		// calculate Tr + Tf
		double totalValue;
		double value;
		// Tr + Tf is subtracted only when signal time is enabled. A sum above the mode's limit is
		// reset to 0, which keeps the subtraction from going negative.
		if(setSignalTime.isActive("enable")){
			totalValue = 0;
			try {
				value = parseDoubleInput(timeRising.getInput());
				totalValue += value;
				value = parseDoubleInput(timeFalling.getInput());
				totalValue += value;
			} catch (Exception e) {
				// invalid input counts as no signal time
				totalValue = 0;
			}

			// check Tr + Tf
			if (optionOperation.isActive("standard")) {
				if (5.3<totalValue)
					totalValue = 0;
			}
			else if (optionOperation.isActive("fastmode")) {
				if (1.2<totalValue)
					totalValue = 0;
			}
			else {
				if (0.5<totalValue)
					totalValue = 0;
			}
		}
		else {
			totalValue = 0;
		}

		// fclk2 halves the clock before the width is computed.
		Double socketClock = (Double)allocOptionSource.getInputSocket("CountingClock").getValue();
		IOption optionClockMode = allocOptionSource.getOption("clockMode");
		if (optionClockMode.isActive("fclk2"))
			socketClock = (Double) (socketClock / 2);
		
		// Example: standard mode, signal time disabled, 8000000 clock gives 5.3 × 8 = 42.4,
		// rounded up to 43, printed as "2B".
		double WH = 0;
		if (optionOperation.isActive("standard")) {
			WH = ((5.3 - totalValue) * socketClock / 1000000);
		}
		else if (optionOperation.isActive("fastPlusmode")) {
			WH = ((0.5 - totalValue) * socketClock / 1000000);
		}
		else {
			WH = ((1.2 - totalValue) * socketClock / 1000000);
		}
		
		// Any fraction rounds up, but no increment is made once the count reaches 0xFF.
		int WH_i = (int) WH;
		// if calculated result is floating point count as integer value
		if (WH>(double) WH_i){
			if (WH_i < 0xff)
				WH_i += 1;
		}
		return String.format(Locale.ENGLISH, "%02X", WH_i);
	}

	/**
	 * Parse the string to double.
	 *
	 * @param strInput
	 * the input as string
	 * 
	 * @return double
	 * 
	 * @exception NumberFormatException
	 */
	protected final double parseDoubleInput(String strInput) throws NumberFormatException {

		if (strInput == null) {
			// if the input is null, throw exception
			throw new NumberFormatException();
		}
		// Accepts a "0x" hex integer or an unsigned decimal only. Empty, signed or other text
		// throws NumberFormatException, which getValue counts as zero signal time.
		strInput = strInput.trim();

		double input = 0;
		if (strInput.matches("^0[xX][0-9a-fA-F]+$")) {
			// if string is hex number.
			input = Integer.parseInt(strInput.substring("0x".length()), 16);
		}
		else if (strInput.matches("^\\d+(.\\d+)?$")) {
			// if string is real number, parse to double value
			input = Double.parseDouble(strInput);
		}
		else {
			throw new NumberFormatException();
		}
		return input;
	}

}
