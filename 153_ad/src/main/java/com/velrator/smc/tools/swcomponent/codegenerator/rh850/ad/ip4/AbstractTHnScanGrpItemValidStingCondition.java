package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.NotCondition;

/**
 * A NOT wrapper. The result is the negation of whatever the subclass adds.
 */
public abstract class AbstractTHnScanGrpItemValidStingCondition {
	/**
	 * Register all condition that effect condition region
	 */
	private NotCondition thnScanGrpItemValidCondition = new NotCondition();
	/**
	 * The conflict thn scan group type id
	 */
	protected String conflictTHnScanGrpType;
	/**
	 * The conflict thn scan group item id
	 */
	protected String conflictTHnScanGrpItem;

	/**
	 * @param conflictTHnScanGrpType
	 * @param conflictTHnScanGrpItem
	 */
	public AbstractTHnScanGrpItemValidStingCondition(
			String conflictTHnScanGrpType, String conflictTHnScanGrpItem) {
		this.conflictTHnScanGrpType = conflictTHnScanGrpType;
		this.conflictTHnScanGrpItem = conflictTHnScanGrpItem;
		initCondition();
	}

	/**
	 * Initialize for thnScanGrpItemValidCondition
	 */
	private void initCondition() {
		// The conflict type and item fields are already set when the subclass fills the NOT.
		addTHnScanGrpItemSelectCondition(thnScanGrpItemValidCondition);
	}

	/**
	 * @param thnScanGrpItemValidCondition
	 */
	protected abstract void addTHnScanGrpItemSelectCondition(
			NotCondition thnScanGrpItemValidCondition);

	/**
	 * @return ICondition
	 */
	public ICondition getCondition() {
		return thnScanGrpItemValidCondition;
	}
}
