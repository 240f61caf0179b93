/*
 * Computes the high-level width value for the RL78/G16 IICA slave baud-rate tag and returns it as
 * two hex digits. getValue reads the operation mode, the optional rising and falling times and the
 * CountingClock input socket. It subtracts Tr+Tf from the mode's base time, scales the result by
 * the clock in MHz and rounds up. parseDoubleInput turns each time field into a number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G16IICABaudrateWhTagValue extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource source = this.getTag()
				.getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		//get value of option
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
				// Any parse failure, including a null or blank field, drops both times, so a valid
				// rising time is not kept on its own.
				sumTrAndTf = 0;
			}
			
			// check data of Tr+Tf
			if (optOperationMode.isActive("standard")){
				// A sum above the mode's base time would make the width negative, so it is
				// ignored: with 6.0 in standard mode, the full 5.3 is used.
				if (5.3 < sumTrAndTf){
					sumTrAndTf = 0;
				}
			}else{
				if (1.2 < sumTrAndTf){
					sumTrAndTf = 0;
				}
			}
		} else {
			sumTrAndTf = 0;
		}
		
		// calculate Values
		// Get Counting Clock(Hz)
		Double inputClock = (Double)source.getInputSocket("CountingClock").getValue();
		double dwh = 0;
			
		if (optOperationMode.isActive("standard")){ //Standard Mode
			// Example: at 32,000,000 Hz in standard mode with a Tr+Tf of 0, this gives 5.3 * 32 =
			// 169.6.
			dwh = (5.3 - sumTrAndTf ) * inputClock/1000000;
		} else { //Fast mode
			dwh =  (1.2 - sumTrAndTf) * inputClock/1000000;
		}

		// re-calculate value of baudrate
		int wh = (int)dwh;
		// Any fraction rounds up, so 169.6 becomes 170 and prints "AA", while an exact 38.0 stays
		// 38. The increment is skipped once wh reaches 255.
		if (dwh > wh){
			if (wh < 255){
				wh++;				
			}
		}	
		
		// Return 2-digit hexadecimal number.
		return String.format(Locale.ENGLISH,"%02X", wh);		
	}

	protected final double parseDoubleInput(String strInput) throws NumberFormatException {
		// A null field is rejected here, and the catch in getValue turns that into a sum of 0.
		if (strInput == null) {
			throw new NumberFormatException();
		}

		double doubleInput = 0;
		String input = strInput.trim();
		
		// hexadecimal number
		if (input.matches("^0[xX][0-9a-fA-F]+$")) {
			// A 0x or 0X prefix means hexadecimal, so " 0x1A " gives 26.0 after trimming. Values
			// above 0x7FFFFFFF make Integer.parseInt throw NumberFormatException.
			doubleInput = (double) Integer.parseInt(input.substring(2), 16);
		} else {
			// Otherwise only unsigned digit text is accepted, and a sign, empty text or other
			// characters throw NumberFormatException.
			if(input.matches("^\\d+(.\\d+)?$")){
				doubleInput = Double.parseDouble(input);
			}else{
				throw new NumberFormatException();
			}
		}

		return doubleInput;
	}
}
