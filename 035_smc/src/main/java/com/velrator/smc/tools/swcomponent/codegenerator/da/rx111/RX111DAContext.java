/*
 * Reports the component as supported only when the base RX context supports it and the project's
 * device has exactly 64 pins; with 48 pins, for example, the result is false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.AbstractDA1B;

public class RX111DAContext  extends AbstractRXComponentContext
{
	@Override
	public boolean isSupport()
	{
		
		if(super.isSupport()){
		
			if(AbstractDA1B.getPinCounts(getProject()).intValue()==64){
				return true;
			}else{
				return false;
			}	
		}else 
			return false;
	}
}
