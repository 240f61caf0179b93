/*
 * Builds one AndCondition whose first child requires the "usePwmDiag" selection to be "unchecked",
 * then passes that same object to a subclass hook so it can append its own children. getCondition
 * returns this instance. Both conflict strings are stored before the hook runs, so overrides can
 * read them, but subclass field initializers have not run yet at that point.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

public abstract class AbstractTHnScanGrpItemPWMValidStingCondition {

	protected String conflictTHnScanGrpType;

	protected String conflictTHnScanGrpItem;

	private AndCondition thnScanGrpItemPWMValidCondition = new AndCondition();

	public AbstractTHnScanGrpItemPWMValidStingCondition(
			String conflictTHnScanGrpType, String conflictTHnScanGrpItem) {
		this.conflictTHnScanGrpType = conflictTHnScanGrpType;
		this.conflictTHnScanGrpItem = conflictTHnScanGrpItem;
		initCondition();
	}

	private void initCondition() {
		SelectionCondition pwmDiagUnselectCondition = new SelectionCondition(
				"usePwmDiag", "unchecked");
		thnScanGrpItemPWMValidCondition.addChild(pwmDiagUnselectCondition);
		// The PWM child goes in before the hook, so it stays the first child.
		addTHnScanGrpItemValidCondition(thnScanGrpItemPWMValidCondition);
	}

	protected abstract void addTHnScanGrpItemValidCondition(
			AndCondition andCondition);

	public ICondition getCondition() {
		return thnScanGrpItemPWMValidCondition;
	}

}
