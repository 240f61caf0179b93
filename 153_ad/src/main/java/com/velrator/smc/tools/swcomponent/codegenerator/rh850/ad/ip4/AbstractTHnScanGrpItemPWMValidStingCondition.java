package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

/**
 * An AND requiring usePwmDiag to be unchecked, plus the children the subclass adds.
 */
public abstract class AbstractTHnScanGrpItemPWMValidStingCondition {
	/**
	 * Register all condition that effect condition region
	 */
	private AndCondition thnScanGrpItemPWMValidCondition = new AndCondition();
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
	public AbstractTHnScanGrpItemPWMValidStingCondition(String conflictTHnScanGrpType,String conflictTHnScanGrpItem) {
		this.conflictTHnScanGrpType = conflictTHnScanGrpType;
		this.conflictTHnScanGrpItem = conflictTHnScanGrpItem;
		// Both IDs are set before the hook runs, so the subclass can read them there.
		initCondition();
	}

	/**
	 * Initialize for thnScanGrpItemPWMValidCondition
	 */
	private void initCondition() {
		//unselect PWM diagnosis input frequency measurement function
		SelectionCondition nonePwmDiagCondition = new SelectionCondition("usePwmDiag","unchecked");
		thnScanGrpItemPWMValidCondition.addChild(nonePwmDiagCondition);
		// The subclass adds to the AND after the PWM requirement, so all of them must hold.
		addTHnScanGrpItemValidCondition(thnScanGrpItemPWMValidCondition);
	}

	/**
	 * @param thnScanGrpItemPWMValidCondition
	 */
	protected abstract void addTHnScanGrpItemValidCondition(AndCondition thnScanGrpItemPWMValidCondition);
	
	
	/**
	 * @return ICondition
	 */
	public ICondition getCondition() {
		return thnScanGrpItemPWMValidCondition;
	}
}
