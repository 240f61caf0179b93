package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

/**
 * An AND requiring the enable option to select this group's value, plus the children the subclass
 * adds.
 */
public abstract class AbstractTHnSelectValidStingCondition {
	/**
	 * Register all condition that effect condition region
	 */
	private AndCondition thnSelectValidCondition = new AndCondition();
	/**
	 * The thn group type
	 */
	protected String thGrpType;
	/**
	 * The thn enable option id
	 */
	protected String thnEnableId;

	/**
	 * The thn conflict option id
	 */
	protected String thnConflictId;
	/**
	 * The phy chan
	 */
	protected String phyChan;

	/**
	 * @param thGrpType
	 * @param thnEnableId
	 * @param phyChan
	 */
	public AbstractTHnSelectValidStingCondition(String thGrpType,
			String thnEnableId, String phyChan) {
		// The three-argument form passes a null conflict ID.
		this(thGrpType, thnEnableId, null, phyChan);
	}

	/**
	 * @param thGrpType
	 * @param thnEnableId
	 * @param thnConflictId
	 * @param phyChan
	 */
	public AbstractTHnSelectValidStingCondition(String thGrpType,
			String thnEnableId, String thnConflictId, String phyChan) {
		this.thGrpType = thGrpType;
		this.thnEnableId = thnEnableId;
		this.thnConflictId = thnConflictId;
		this.phyChan = phyChan;
		// thGrpType must be non-null, because initCondition calls equals on it.
		initCondition();
	}

	/**
	 * Initialize for thnSelectValidCondition
	 */
	private void initCondition() {
		// virtual channel not belong to thn group valid
		if (thGrpType.equals("thGrpA")) {
			// thGrpA requires "gprA" and thGrpB requires "gprB". Other types add no selection
			// child.
			SelectionCondition thnSelectCondition = new SelectionCondition(
					thnEnableId, "gprA");
			thnSelectValidCondition.addChild(thnSelectCondition);

		} else if (thGrpType.equals("thGrpB")) {
			SelectionCondition thnSelectCondition = new SelectionCondition(
					thnEnableId, "gprB");
			thnSelectValidCondition.addChild(thnSelectCondition);
		}
		// The subclass hook runs after the built-in child.
		addTHnEnableCondition(thnSelectValidCondition);
	}

	/**
	 * @param thnSelectValidCondition
	 */
	protected abstract void addTHnEnableCondition(
			AndCondition thnSelectValidCondition);

	/**
	 * @return ICondition
	 */
	public ICondition getCondition() {
		return thnSelectValidCondition;
	}
}
