/*
 * Computes a wait count as a decimal string: the ICLK input value is divided by 1,000,000,
 * multiplied by a wait period chosen by the "clocksource" option, divided by three and rounded up,
 * with a floor of one.
 */
package com.velrator.smc.tools.swc.cg.riscv.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class RTCWaitTime3CycleCalculator extends AbstractTagValueCalculator
{
  public String getValue() {
	  
	    final IAllocatableOptionSource allocOS = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
	    IInputSocket iCLKClock = allocOS.getInputSocket("ICLK");
	    IInputSocket iCLKClockMax = allocOS.getInputSocket("ICLK_MAX");
	    
	    Double iclk = (Double)iCLKClock.getValue();
	    // A zero ICLK falls back to ICLK_MAX when that socket exists; without it the zero carries
	    // through and the clamp below turns the result into 1.
	    if ((iclk.doubleValue() == 0.0D) && (iCLKClockMax != null)){
	        iclk = (Double)iCLKClockMax.getValue();
	    }
	    iclk = Double.valueOf(iclk.doubleValue() / 1000000.0D);
	    final IOption opClockSource = allocOS.getOption("clocksource");
	    double fwaituS;
	    if (opClockSource.getSelection().getId().equals("rtcclock")){
	      double rtcClock = 128.0D;	      
	      fwaituS = 3000000.0D / rtcClock;
	    } else {
	      double rtcClock = 32.768D;	      
	      fwaituS = 3000.0D / rtcClock;
	    }
	    // Example: ICLK 32,000,000 becomes 32. With "rtcclock" the period is 23437.5, giving
	    // 250000; otherwise 3000/32.768 ≈ 91.55 gives ceil(976.56) = 977.
	    int nWaitTime = (int)Math.ceil(iclk.doubleValue() * fwaituS / 3.0D);
	    nWaitTime = nWaitTime < 1 ? 1 : nWaitTime;
	    String val = String.format("%d", new Object[] { Integer.valueOf(nWaitTime) });
	    return val;
  }
}
