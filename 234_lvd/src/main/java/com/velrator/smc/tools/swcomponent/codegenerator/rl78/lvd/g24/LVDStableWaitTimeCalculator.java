/*
 * Computes a wait count as text from the fCLK input, falling back to fCLK_MAX when fCLK reads zero
 * and that socket exists, and never returns less than 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class LVDStableWaitTimeCalculator extends AbstractTagValueCalculator {
	
	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource  = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IInputSocket clockSocket = optionSource.getInputSocket("fCLK");
		IInputSocket clockfCLKMax= optionSource.getInputSocket("fCLK_MAX");
				
		Double fclk = (Double)clockSocket.getValue();
		if(fclk == 0 && clockfCLKMax != null){
			fclk = (Double) clockfCLKMax.getValue();
		}
		// For fclk 32000000: 32000000 * 500 / 1000000 = 16000, (16000 - 8) / 12 = 1332.67, ceil
		// gives 1333; for fclk 0 the result is ceil(-0.67) = 0, raised to 1 on the next line.
		int waitCount = (int) Math.ceil( ( fclk * 500.0 / 1000000 - 8 ) / 12 );
		waitCount = waitCount < 1 ? 1 : waitCount;
		return String.format("%d", waitCount);
	}	
}
