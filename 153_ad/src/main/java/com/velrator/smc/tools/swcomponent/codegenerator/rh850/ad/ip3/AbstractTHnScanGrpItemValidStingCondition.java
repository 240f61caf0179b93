/*
 * Wraps whatever a subclass adds in a NotCondition, so the result holds when the subclass's inner
 * condition does not. The two conflict strings are stored before the hook runs so the subclass can
 * use them, and getCondition returns the same NotCondition object.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.NotCondition;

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
		addTHnScanGrpItemSelectCondition(thnScanGrpItemValidCondition);
	}

	protected abstract void addTHnScanGrpItemSelectCondition(
			NotCondition notCondition);

	public ICondition getCondition() {
		return this.thnScanGrpItemValidCondition;
	}
}
