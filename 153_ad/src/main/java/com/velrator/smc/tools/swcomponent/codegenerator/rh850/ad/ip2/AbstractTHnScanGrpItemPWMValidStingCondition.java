/*
 * Builds an AND condition whose first child requires the usePwmDiag option to be unchecked. The
 * constructor stores the conflicting scan group type and item, then a subclass hook appends more
 * children to the same AndCondition that getCondition returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

public abstract class AbstractTHnScanGrpItemPWMValidStingCondition {

	protected String conflictTHnScanGrpType;
	protected String conflictTHnScanGrpItem;
	private AndCondition thnScanGrpItemPWMValidCondition = new AndCondition();
	
	public AbstractTHnScanGrpItemPWMValidStingCondition(String conflictTHnScanGrpType, String conflictTHnScanGrpItem) {
		this.conflictTHnScanGrpType = conflictTHnScanGrpType;
		this.conflictTHnScanGrpItem = conflictTHnScanGrpItem;
		initCondition();
	}
	
	private void initCondition() {
		// This child is added before the hook runs, so every subclass condition is ANDed with
		// usePwmDiag being unchecked.
		SelectionCondition pwmDiagUnselectCondition = new SelectionCondition("usePwmDiag", "unchecked");
		thnScanGrpItemPWMValidCondition.addChild(pwmDiagUnselectCondition);
		// Runs from the constructor before subclass field initializers, so the hook sees only the
		// two values stored above.
		addTHnScanGrpItemValidCondition(this.thnScanGrpItemPWMValidCondition);
	}
	
	protected abstract void addTHnScanGrpItemValidCondition(
			AndCondition andCondition);

	public ICondition getCondition() {
		return this.thnScanGrpItemPWMValidCondition;
	}
}
