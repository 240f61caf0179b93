/*
 * Computes the high-level width value for the RL78/G22 IICA slave baud-rate tag as two hex digits.
 * It follows the same steps as the G16 calculator but adds fast-plus mode with a 0.5 base time. It
 * also halves the CountingClock when clockMode selects fclk2, before the width is scaled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G22IICABaudrateWhTagValue extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource source = this.getTag()
				.getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		// get option value
		IOption optOperationMode = source.getOption("operationMode");
		IOption optSignalTime = source.getOption("setSignalTime");
		IItem optRisingTime = source.getOption("timeRising").getItem("input");
		IItem optFallingTime = source.getOption("timeFalling").getItem("input");

		// calculate Tr+Tf
		double sumTrAndTf;
		if (optSignalTime.isActive("enable")){
			try {
				sumTrAndTf = this.parseDoubleInput(optRisingTime.getInput());
				sumTrAndTf += this.parseDoubleInput(optFallingTime.getInput());
			} catch (Exception e) {
				// A failure parsing either time resets the whole sum to 0.
				sumTrAndTf = 0;
			}
			
			// check Tr+Tf
			if (optOperationMode.isActive("standard")){
				if (5.3 < sumTrAndTf){
					sumTrAndTf = 0;
				}
			}else if(optOperationMode.isActive("fastmode")){
				if (1.2 < sumTrAndTf){
					sumTrAndTf = 0;
				}
			}else{
				// Any mode other than standard and fastmode gets the 0.5 limit, which matches the
				// base time used below for fastPlusmode.
				if (1/(double)2 < sumTrAndTf){
					sumTrAndTf = 0;
				}
			}
		} else {
			sumTrAndTf = 0;
		}
		
		// calculate value
		// get Counting Clock(Hz)
		Double inputClock = (Double)source.getInputSocket("CountingClock").getValue();
		if (source.getOption("clockMode").isActive("fclk2")){ //fCLK/2
			// Halving happens before scaling, so 32,000,000 Hz becomes 16,000,000 Hz.
			inputClock = (double)inputClock/2;
		}
		double dwh = 0;
			
		if (optOperationMode.isActive("standard")){ //Standard Mode
			dwh = (5.3 - sumTrAndTf ) * inputClock/1000000;
		} else if(optOperationMode.isActive("fastPlusmode")){ //Fast Plus Mode
			// Example: fast-plus mode at 16,000,000 Hz with no Tr+Tf gives 0.5 * 16 = 8.0, which
			// stays 8 after rounding and prints "08".
			dwh = (1/(double)2 - sumTrAndTf) * inputClock/1000000;
		}else{//Fast mode
			// Reached for any mode that is neither standard nor fastPlusmode.
			dwh = (1.2 - sumTrAndTf) * inputClock/1000000;
		}
		
		// calculate value
		int wh = (int)dwh;
		// Any fraction rounds up, for example 38.4 becomes 39, and the increment is skipped once
		// wh reaches 255.
		if (dwh > wh){
			if (wh < 255){
				wh++;				
			}
		}
		
		// return 2 digit HEX
		return String.format(Locale.ENGLISH,"%02X", wh);
	}

	protected final double parseDoubleInput(String strInput) throws NumberFormatException {
		if (strInput == null) {
			throw new NumberFormatException();
		}

		double doubleInput = 0;
		String input = strInput.trim();
		
		// check number or hexadecimal number
		if (input.matches("^0[xX][0-9a-fA-F]+$")) {
			// Hex text such as "0x1A" gives 26.0. Values beyond the int range throw
			// NumberFormatException, which getValue catches.
			doubleInput = (double) Integer.parseInt(input.substring(2), 16);
		} else {
			// Decimal text must be unsigned digits, and anything else, including empty text,
			// throws.
			if(input.matches("^\\d+(.\\d+)?$")){
				doubleInput = Double.parseDouble(input);
			}else{
				throw new NumberFormatException();
			}
		}

		return doubleInput;
	}
}
