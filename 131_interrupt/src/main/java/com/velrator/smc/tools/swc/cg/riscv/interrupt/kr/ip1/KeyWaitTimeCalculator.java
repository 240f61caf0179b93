/*
 * Computes the wait count emitted as a tag value. It takes the ICLK socket frequency, or ICLK_MAX
 * when ICLK reads zero, divides it by one million, multiplies by waitTime, divides by three and
 * rounds up, with a minimum of 1.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.kr.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class KeyWaitTimeCalculator extends AbstractTagValueCalculator
{
	protected double waitTime = 0.25; // us
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
				
		IInputSocket iCLKClock = optionSource.getInputSocket(KRConstants.ICLK);
		IInputSocket iCLKMaxClock = optionSource.getInputSocket(KRConstants.ICLK_MAX);
		
		double iclk = (Double) iCLKClock.getValue();		
		if(iclk == 0.0 && iCLKMaxClock != null)
			iclk = (Double) iCLKMaxClock.getValue();	

		iclk = iclk / 1000000.0;
		// For example, 32000000 becomes 32, then 32 × 0.25 = 8 and 8 / 3 ≈ 2.67, which rounds up
		// to 3; a zero clock gives 0, which is raised to 1.
		int waitCount = (int)Math.ceil((iclk * waitTime)/3.0);
		
		waitCount = waitCount < 1? 1:waitCount;

		return String.format("%d", waitCount);
	}

}
