package com.velrator.smc.tools.swc.cg.riscv.delaycount.ip1;

import com.velrator.smc.tools.swc.cg.riscv.delaycount.ip1.ui.DelayCountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

/**
 * @brief       Delay Count
 *
 */
public abstract class AbstractDelayCount extends EditorGeneratedAllcatable {

	/**
	 * @brief       Constructor
	 * @param[in]  :None
	 * @return      :None
	 */
	protected AbstractDelayCount() {
	}

	/**
	 * @brief initialize composite
	 * @param[in]  :No argument
	 * @return composite
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Each call builds a new DelayCountCompositeSource bound to this allocatable.
		return new DelayCountCompositeSource(this);
	}

	/**
	 * @brief       : get delay count setting ID
	 * @param[in] :No argument
	 * @return      :Delay count setting id
	 */
	protected String getSettingId() {
		// Same value as IP1Constants.IP1SETID, so the two must be changed together.
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.delaycount.ip1";
	}

	/**
	 * @brief       : get delay count binding ID
	 * @param[in] :No argument
	 * @return      :Delay count binding id
	 */
	protected String getBindingId() {
		// The binding ID ends in "sap5" rather than "ip1", so it differs from the setting ID on
		// purpose and must stay as it is.
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.delaycount.sap5";
	}
}
