/*
 * Produces a decimal wait count for the generated code from the counting clock, falling back to
 * the fCLK_MAX socket's value when the counting clock reads zero.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G15IICAStabilizationWaitTimeCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IInputSocket clockSocket = optionSource.getInputSocket("CountingClock");
		IInputSocket clockSocket_Max = optionSource.getInputSocket("fCLK_MAX");


    	Double fclk = (Double)clockSocket.getValue();
		if (fclk == 0) {
			//set default value (MAX clock)
			fclk = (Double)clockSocket_Max.getValue();
		}
		
		// wait count derived from the clock, at least 1
		int waitCount = (int) Math.ceil((fclk * 11 / 1000000 - 8) / 12);
		// Example: 16000000 gives (176 - 8) / 12 = 14; 1000000 gives 0.25, ceiled to 1; 500000
		// gives a negative quotient whose ceiling is 0, so the floor of 1 applies.
		if (waitCount <= 0) {
			waitCount = 1;
		}
		
		return String.format("%d", waitCount);
	}
}
