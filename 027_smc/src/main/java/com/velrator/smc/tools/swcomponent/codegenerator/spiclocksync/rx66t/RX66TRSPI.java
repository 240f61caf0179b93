/*
 * Adapts the RX71M RSPI settings for RX66T and supplies the RX66T composite source. The inherited
 * swap, byte and SlaveTx masking hooks are left empty, and the swap-tag cut returns false.
 * Interrupt tag and binding cuts are delegated to the RX651 rules.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx66t.ui.RX66TRSPICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx71m.RX71MRSPI;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * RSPI options for RX66T.
 */
public class RX66TRSPI extends RX71MRSPI {
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TRSPICompositeSource(this);
	}	

	@Override
	protected void maskOptSwap(Option option) {
	}

	@Override
	protected void maskItemByte(Option option) {
	}

	@Override
	protected boolean isCutSwapTag(TagBinding binding) {
		return false;
	}

	@Override
	protected void maskOptionSlaveTx(Option option) {
	}
	
	@Override
	protected void initializeOption(Option option) {
		super.initializeOption(option);
		// The parent only names PriExSpi for SlaveFull and MasterTx, so the SlaveTx label is set
		// here. It uses the textlblPriExSpei message, with the channel number for "#n" and "AL0"
		// for "xxx".
		if (option.getId().equals("PriExSpi") && mode.equals("SlaveTx")) {
			option.setName(Messages.textlblPriExSpei.replace("#n", chanNo).replace("xxx", "AL0"));
		}
	}
	
	@Override
	protected void addOptErrPrior() {
		this.optsPri.add("PriExSpi");
	}

	@Override
	protected boolean cutIntTag(String id) {
		return rx651CutIntTag(id);
	}

	@Override
	protected boolean cutIntBinding(String id) {
		return rx651CutIntBinding(id);
	}
}
