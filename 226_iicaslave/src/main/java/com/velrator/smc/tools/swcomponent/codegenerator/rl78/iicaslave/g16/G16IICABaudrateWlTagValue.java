/*
 * Computes the low-level width value for the RL78/G16 IICA slave as two hex digits. It takes the
 * mode's fixed time, 4.7 in standard mode and 1.3 in any other mode, multiplies it by the
 * CountingClock in MHz and rounds up.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G16IICABaudrateWlTagValue extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource source = this.getTag()
				.getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		// calculate values
		// get Counting Clock(Hz)
		Double inputClock = (Double)source.getInputSocket("CountingClock").getValue();
		double dwl = 0;
			
		if (source.getOption("operationMode").isActive("standard")){ //Standard Mode
			dwl = 4.7 * inputClock/1000000;
		} else { //Fast mode
			dwl = 1.3 * inputClock/1000000;
		}
		
		// re-calculate value of baudrate
		int wl = (int)dwl;
		// Example at 32,000,000 Hz: standard mode gives 150.4, which becomes 151 or "97", and fast
		// mode gives 41.6, which becomes 42 or "2A". Rounding stops at 255.
		if (dwl > wl){
			if (wl < 255){
				wl++;				
			}
		}	
		
		// Return 2-digit hexadecimal number.
		return String.format(Locale.ENGLISH,"%02X",wl);
	}
}
