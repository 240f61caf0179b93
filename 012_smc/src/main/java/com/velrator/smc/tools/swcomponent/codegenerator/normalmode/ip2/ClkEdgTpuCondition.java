/*
 * Makes the clock edge setting effective when the count clock is neither Div1 nor a selection
 * starting with "Cas", and the edge in this.param fits the clock source. getEdgeId reduces param
 * to Rise, Fall or Both by its prefix. getTpuEdgCondition then requires that edge to be active on
 * ClkEdg, plus a Div clock for IC params or an Ext clock for EC params.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.AbstractNMCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ClkEdgTpuCondition extends AbstractNMCondition {
	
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

		optClk = this.options.get(idClk);	
		optEdg = this.options.get(idEdg);
		
		boolean cond = false;		
		if(!optClk.isActive("Div1")&& !optClk.getSelection().getId().startsWith("Cas")
				&& getTpuEdgCondition()){
			cond = true;
		}
		
		return cond;
	}
	
	private boolean getTpuEdgCondition(){		
		
		String edge = getEdgeId();
		boolean cond = this.optEdg.isActive(edge);
		
		// Example: param RiseIC with Rise active gives true with clock Div4 but false with ExtA.
		// Only the exact param Both passes without a source check; any other param gives false.
		if(param.contains("IC")){
			if(cond && this.optClk.getSelection().getId().startsWith("Div")){
				return true;
			}
			return false;
		}else if(param.contains("EC")){
			if(cond && this.optClk.getSelection().getId().startsWith("Ext")){
				return true;
			}
			return false;
		}else if(param.equals("Both")){
			return cond;
		}
		
		return false;
	}
	
	private String getEdgeId(){
		String edge;		
		if(this.param.startsWith("Rise")){
			edge = "Rise";
		}else if(this.param.startsWith("Fall")){
			edge = "Fall";
		}else{
			edge = "Both";
		}
		
		return edge;
	}	

}
