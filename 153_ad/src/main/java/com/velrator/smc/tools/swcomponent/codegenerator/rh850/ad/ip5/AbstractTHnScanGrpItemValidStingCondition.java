/*
 * Wraps the conditions that the subclass supplies in a NotCondition, so getCondition yields the
 * negation of whatever the subclass adds. The conflicting scan group type and item are stored
 * before the hook runs inside the constructor, so the subclass can build on them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.NotCondition;

/**
 * 
 * 判断门限寄存器对应的扫描组的组项是否可用 
 *
 */
public abstract class AbstractTHnScanGrpItemValidStingCondition {
	protected String conflictTHnScanGrpType;
	protected String conflictTHnScanGrpItem;
	
	private NotCondition thnScanGrpItemValidCondition = new NotCondition();
	
	public AbstractTHnScanGrpItemValidStingCondition(
			String conflictTHnScanGrpType, String conflictTHnScanGrpItem) {
		this.conflictTHnScanGrpType = conflictTHnScanGrpType;
		this.conflictTHnScanGrpItem = conflictTHnScanGrpItem;
		
		initCondition();
	}
	
	private void initCondition() {				
		// The hook receives the NotCondition itself, so the subclass decides what is negated.
		addTHnScanGrpItemSelectCondition(thnScanGrpItemValidCondition);
	}
	
	/**
	 * 子类实现此方法,根据不同的门限寄存器类型添加相应的Condition
	 */
	protected abstract void addTHnScanGrpItemSelectCondition(NotCondition condition);
	
	public ICondition getCondition() {
		return thnScanGrpItemValidCondition;
	}
}
