/*
 * Computes the LVD stabilisation wait count as a decimal string from the fCLK input socket, using
 * fCLK_MAX when fCLK is zero.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class LVDStableWaitTimeCalculator extends AbstractTagValueCalculator
{

	public String getValue()
	{
    IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    IInputSocket clockSocket = optionSource.getInputSocket("fCLK");
    IInputSocket clockfCLKMax = optionSource.getInputSocket("fCLK_MAX");

   Double fclk = (Double) clockSocket.getValue();
    // fCLK_MAX is used only if that socket exists; otherwise a zero fCLK goes into the formula.
    if (fclk == 0  && clockfCLKMax != null)
      fclk = (Double) clockfCLKMax.getValue();

		// wait count = ceil((500 us * fCLK [Hz] - 8) / 12), at least 1
		int waitCount = (int) Math.ceil(((fclk * 500)/1000000 - 8) / 12);
		 // E.g. 32 MHz gives ceil(15992 / 12) = 1333, while 10 kHz gives ceil(-0.25) = 0, which is
		 // raised to 1.
		 waitCount = waitCount < 1  ?  1 : waitCount;
		return String.format("%d",waitCount);
	}

}
