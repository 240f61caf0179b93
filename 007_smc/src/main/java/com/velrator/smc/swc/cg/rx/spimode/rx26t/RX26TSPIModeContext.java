/*
 * RX26T SPI mode is supported only when the RX671 context supports it and the project pin count is
 * not 32; with base support, 64 pins gives true and 32 gives false.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx26t;

import com.velrator.smc.swc.cg.rx.spimode.rx671.RX671SPIModeContext;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Constants;

public class RX26TSPIModeContext extends RX671SPIModeContext{
	
	@Override
	public boolean isSupport()
	{
		if (super.isSupport()) 
		{	
			int pinCount =Constants.getPinCount(getProject());
			if (32 != pinCount) 
			{
				return true;
			}
		}
		
		return false;
	}

}
