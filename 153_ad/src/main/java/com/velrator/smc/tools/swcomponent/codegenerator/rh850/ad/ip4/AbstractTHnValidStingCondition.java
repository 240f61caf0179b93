package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

/**
 * An AND of an optional own-group selection, an optional conflict-group selection, and the
 * children the subclass adds.
 */
public abstract class AbstractTHnValidStingCondition {
	/**
	 * Register all condition that effect condition region
	 */
	private AndCondition thnValidCondition = new AndCondition();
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
	public AbstractTHnValidStingCondition(String thGrpType,
			String thnEnableId, String phyChan) {
		// A null conflict ID means no conflict child is added.
		this(thGrpType, thnEnableId, null, phyChan);
	}

	/**
	 * @param thGrpType
	 * @param thnEnableId
	 * @param thnConflictId
	 * @param phyChan
	 */
	public AbstractTHnValidStingCondition(String thGrpType,
			String thnEnableId, String thnConflictId, String phyChan) {
		this.thGrpType = thGrpType;
		this.thnEnableId = thnEnableId;
		this.thnConflictId = thnConflictId;
		this.phyChan = phyChan;
		initCondition();
	}

	/**
	 * Initialize for thnValidCondition
	 */
	private void initCondition() {

		// A null enable ID skips the own-group requirement. thGrpType is read only when at least
		// one ID is non-null, and must then be non-null.
		if (null != thnEnableId) {
			// virtual channel belong to thn group valid
			if (thGrpType.equals("thGrpA")) {
				SelectionCondition sourceValidCondition = new SelectionCondition(
						thnEnableId, "gprA");
				thnValidCondition.addChild(sourceValidCondition);
			} else if (thGrpType.equals("thGrpB")) {
				SelectionCondition sourceValidCondition = new SelectionCondition(
						thnEnableId, "gprB");
				thnValidCondition.addChild(sourceValidCondition);
			}
		}

		// The conflict option must select the opposite group: "gprB" for thGrpA and "gprA" for
		// thGrpB.
		if (null != thnConflictId) {
			// virtual channel not belong to conflict thn group valid
			if (thGrpType.equals("thGrpA")) {
				SelectionCondition conflictInvalidCondition = new SelectionCondition(
						thnConflictId, "gprB");
				thnValidCondition.addChild(conflictInvalidCondition);
			} else if (thGrpType.equals("thGrpB")) {
				SelectionCondition conflictInvalidCondition = new SelectionCondition(
						thnConflictId, "gprA");
				thnValidCondition.addChild(conflictInvalidCondition);
			}
		}
		// The subclass hook runs last, after both built-in children.
		addTHnEnableValidCondition(thnValidCondition);

	}

	/**
	 * @param thnValidCondition
	 */
	protected abstract void addTHnEnableValidCondition(
			AndCondition thnValidCondition);

	/**
	 * @return ICondition
	 */
	public ICondition getCondition() {
		return thnValidCondition;
	}
}
