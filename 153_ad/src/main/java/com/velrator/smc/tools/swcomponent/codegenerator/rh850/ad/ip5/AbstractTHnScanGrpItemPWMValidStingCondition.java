/*
 * Builds an AND condition that decides whether a scan group item is available for PWM diagnostics.
 * It requires usePwmDiag to be unchecked, plus whatever the subclass adds for the conflicting scan
 * group type and item. Both conflict fields are stored before the subclass hook runs inside the
 * constructor, so the hook can read them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

/**
 * 判断PWM诊断扫描组项是否可用的抽象类
 * 
 */
public abstract class AbstractTHnScanGrpItemPWMValidStingCondition {
	protected String conflictTHnScanGrpType;
	protected String conflictTHnScanGrpItem;
	
	private AndCondition thnScanGrpItemPWMValidCondition = new AndCondition();
	
	public AbstractTHnScanGrpItemPWMValidStingCondition(String conflictTHnScanGrpType,
			String conflictTHnScanGrpItem) {
		this.conflictTHnScanGrpType = conflictTHnScanGrpType;
		this.conflictTHnScanGrpItem = conflictTHnScanGrpItem;
		
		initCondition();
	}
	
	private void initCondition() {
		SelectionCondition pwmDiagUnselectCondition = new SelectionCondition(
				"usePwmDiag", "unchecked");
		// This child is added first. Because the root is an AND, the whole condition fails
		// whenever usePwmDiag is not unchecked, whatever the subclass adds.
		thnScanGrpItemPWMValidCondition.addChild(pwmDiagUnselectCondition);
		
		addTHnScanGrpItemValidCondition(thnScanGrpItemPWMValidCondition);
	}
	
	/**
	 * 子类实现此方法添加相应的Condition
	 */
	protected abstract void addTHnScanGrpItemValidCondition(AndCondition condition);
	
	public ICondition getCondition() {
		return thnScanGrpItemPWMValidCondition;
	}
}
