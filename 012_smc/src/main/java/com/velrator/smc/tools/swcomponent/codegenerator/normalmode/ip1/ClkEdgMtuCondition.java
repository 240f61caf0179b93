/*
 * Makes the clock edge setting effective only when the count clock is neither Div1 nor a selection
 * whose id starts with "Cas", and the ClkEdg option is active for this.param.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.AbstractNMCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ClkEdgMtuCondition extends AbstractNMCondition {
	
	private String idClk = "CntClk";
	private String idEdg = "ClkEdg";
	
	private IOption optClk;
	private IOption optEdg;
	
	{
		//Added optIds to optIds member field from AbstractNMCondition
		this.optIds.add(idClk);
		this.optIds.add(idEdg);
	}
	
	public void setParent(ICondition parent){}

	@Override
	public boolean getEffective() {
		
		if(!super.getEffective()){
			return false;
		}

		// Both options are looked up again on each call and stored in fields.
		optClk = this.options.get(idClk);	
		optEdg = this.options.get(idEdg);
		
		boolean cond = false;		
		if(!optClk.isActive("Div1")&& !optClk.getSelection().getId().startsWith("Cas")
				&& optEdg.isActive(this.param)){
			cond = true;
		}
		
		return cond;
	}

}
