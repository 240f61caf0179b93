package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;

/**
 * An OR whose children all come from the subclass hook.
 */
public abstract class AbstractTHnGrpValidStingCondition {
	/**
	 * Register all condition that effect condition region
	 */
	private OrCondition thnGrpValidCondition = new OrCondition();
	/**
	 * The thn group type
	 */
	protected String thGrpType;
	
	/**
	 * @param thGrpType
	 */
	public AbstractTHnGrpValidStingCondition(String thGrpType) {
		this.thGrpType = thGrpType;
		// thGrpType is set before the hook runs. Subclass fields are still uninitialized at that
		// point.
		initCondition();
	}

	/**
	 * Initialize for thnGrpValidCondition
	 */
	private void initCondition() {
		addTHnSelectValidCondition(thnGrpValidCondition);
	}

	/**
	 * @param thnGrpValidCondition
	 */
	protected abstract void addTHnSelectValidCondition(OrCondition thnGrpValidCondition);
	
	
	/**
	 * @return ICondition
	 */
	public ICondition getCondition() {
		return thnGrpValidCondition;
	}
}
