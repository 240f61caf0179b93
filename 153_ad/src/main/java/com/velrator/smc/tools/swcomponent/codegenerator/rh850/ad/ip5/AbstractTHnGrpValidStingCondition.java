/*
 * Holds an OR condition that decides whether a threshold register group is shown. Every child
 * comes from the subclass through addTHnSelectValidCondition. The constructor calls that hook
 * after it stores thGrpType, so the subclass can read the group type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;

/**
 * 门限寄存器组的显示隐藏规则
 * 
 */
public abstract class AbstractTHnGrpValidStingCondition {
	protected String thGrpType;
	private OrCondition thnGrpValidCondition = new OrCondition();
	
	public AbstractTHnGrpValidStingCondition(String thGrpType) {
		this.thGrpType = thGrpType;
		
		initCondition();
	}
	
	private void initCondition() {
		addTHnSelectValidCondition(thnGrpValidCondition);
	}

	/**
	 * Called once, from the constructor, with the OR that getCondition later returns.
	 */
	protected abstract void addTHnSelectValidCondition(OrCondition condition);
	
	public ICondition getCondition() {
		return thnGrpValidCondition;
	}
}
