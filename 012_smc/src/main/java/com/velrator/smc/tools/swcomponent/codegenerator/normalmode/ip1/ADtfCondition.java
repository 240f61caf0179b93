/*
 * Decides whether a setting is effective from four options, once the inherited check passes: the
 * ADtf option must be active for this.param, TRG4ABN must be Enable, and at least one of TRG4AN or
 * TRG4BN must be Enable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.AbstractNMCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ADtfCondition extends AbstractNMCondition {
	
	private String idTf = "ADtf";
	private String idABN = "TRG4ABN";
	private String idAN = "TRG4AN";
	private String idBN = "TRG4BN";

	{
		//Added optIds to optIds member field from AbstractNMCondition
		this.optIds.add(idTf);
		this.optIds.add(idABN);
		this.optIds.add(idAN);
		this.optIds.add(idBN);
	}
	
	public void setParent(ICondition parent){}

	@Override
	public boolean getEffective() {
		
		if(!super.getEffective()){
			return false;
		}
		IOption optTf = this.options.get(idTf);
		// A missing ADtf option makes the result false.
		if(optTf == null){
			return false;
		}		
		IOption optABN = this.options.get(idABN);
		IOption optAN = this.options.get(idAN);
		IOption optBN = this.options.get(idBN);
		boolean cond = false;
		// Example: ADtf active for param, TRG4ABN Enable, TRG4AN not Enable and TRG4BN Enable
		// gives true.
		if(optTf.isActive(this.param) && optABN.isActive("Enable") && 
				(optAN.isActive("Enable") || optBN.isActive("Enable"))){
			cond = true;
		}
		
		return cond;
	}
	
	

}
