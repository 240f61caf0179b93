/*
 * Computes a wait-loop count for a generated-code tag from the clock frequency on the fCLK input
 * socket. When fCLK is zero and an fCLK_MAX socket exists, the value from fCLK_MAX is used
 * instead. The count is returned as a decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class LVDStableWaitTimeCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IInputSocket clockSocket = optionSource.getInputSocket("fCLK");
		IInputSocket clockfCLKmax =  optionSource.getInputSocket("fCLK_MAX");
		Double fclk = (Double)clockSocket.getValue();
		
		if(fclk == 0 && clockfCLKmax != null){
			fclk = (Double)clockfCLKmax.getValue();
		}
		
		// Wait loop count for 400 us at fCLK, at least 1
		int waitCount = (int)Math.ceil((((400 * fclk) / 1000000) - 8) / 12) ;
		// Low clocks can make the formula zero or negative; for fclk 20000, (8-8)/12 = 0, which is
		// raised to 1.
		waitCount = waitCount < 1 ? 1 : waitCount;

		return String.format("%d", waitCount);
	}

}
