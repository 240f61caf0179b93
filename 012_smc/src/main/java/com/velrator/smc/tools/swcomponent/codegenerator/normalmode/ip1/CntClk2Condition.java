/*
 * Decides whether the count clock value named by this.param applies, using the CntClk option and
 * the allocatable's level-0 channel number. getEffective dispatches on param: Div1 goes to
 * getDiv1Condition, Div256 is checked inline, params starting with Div1024 go to
 * getDiv1024Condition, and any other param is false. opt1 and chanNo are set in getEffective
 * before the helpers read them, so the helpers must only be called from there.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.AbstractNMCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class CntClk2Condition extends AbstractNMCondition {
		
	private String optId1 = "CntClk";
	
	private IOption opt1;
	
	private String[] cntClk2Div1 = new String[]{ "Div1", "Div4", "Div16",
			"Div64", "Div256", "Div1024", "ExtA", "ExtB", "ExtC", "ExtD", "CasMtu2"};
	
	private String chanNo;
	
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
		
		this.opt1 = this.options.get(this.optId1);		
		
		this.chanNo = allocatable.getChannel(ChannelLevel.Level0);
		
		boolean cond = false;
		
		if(this.param.equals("Div1")){
			cond = getDiv1Condition();
		} else if(this.param.equals("Div256")){
			cond = this.opt1.isActive("Div256") 
					&& ( "0".equals(this.chanNo) || "2".equals(this.chanNo));
		} else if(this.param.startsWith("Div1024")){
			cond = getDiv1024Condition();
		} 
		
		return cond;
	}
	
	private boolean getDiv1Condition() {		
		boolean cond = false;
		// True if CntClk has any of the listed values.
		for(int i = 0; i < this.cntClk2Div1.length; i++){
			cond = cond || this.opt1.isActive(this.cntClk2Div1[i]);
		}			
		
		// Div256 on channel 0 or 2, and Div1024 on channel 0 or 1, are the cases the Div256 and
		// Div1024 params accept, so Div1 turns false there; for example, Div256 on channel 2 gives
		// false.
		if(this.opt1.isActive("Div256")){
			cond = cond && !"0".equals(this.chanNo) && !"2".equals(this.chanNo);
		} else if(this.opt1.isActive("Div1024")){
			cond = cond && !"0".equals(this.chanNo) && !"1".equals(this.chanNo);
		}

		return cond;
	}
	
	private boolean getDiv1024Condition() {
		
		boolean cond = false;
		
		// Example: param Div1024_05 needs channel "0" and Div1024_04 needs channel "1"; any other
		// suffix gives false.
		if(this.param.contains("_05")){
			cond = this.opt1.isActive("Div1024") 
					&& "0".equals(this.chanNo);
		} else if(this.param.contains("_04")){
			cond = this.opt1.isActive("Div1024") 
					&& "1".equals(this.chanNo);
		}
		
		return cond;
	}	
	
	

}
