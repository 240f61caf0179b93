/*
 * Reports whether the CntClk option is active for this.param, with Div256 and Div1024 also ruled
 * out on certain MTU resources, which are identified by the allocator's display string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.AbstractNMCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class CntClkCondition extends AbstractNMCondition {
		
	private String optId1 = "CntClk";
	
	private String resource; 
	
	{
		//Added optIds to optIds member field from AbstractNMCondition
		this.optIds.add(optId1);
	}
	
	public void setParent(ICondition parent){}

	@Override
	public boolean getEffective() {
		
		if(!super.getEffective()){
			return false;
		}
		
		IOption opt1 = this.options.get(this.optId1);		
		
		this.resource = this.allocatable.getAllocator().getDisplay();
		
		boolean cond = opt1.isActive(this.param);
		
		// Div256 is false on MTU0 and MTU2, and Div1024 on MTU0 and MTU1; for example, Div1024 on
		// MTU2 keeps whatever the option says.
		if(this.param.equals("Div256")){
			cond = cond && !"MTU0".equals(this.resource) && !"MTU2".equals(this.resource);
		} else if(this.param.equals("Div1024")){
			cond = cond && !"MTU0".equals(this.resource) && !"MTU1".equals(this.resource);
		} 
		
		return cond;
	}

}
