package com.velrator.smc.tools.swc.cg.riscv.remc.ip1;

/**
 * Text tag of a pattern width or the compare value: the tag id names the option and its item, which
 * carry the same id (for example HeaderMaxVal).
 */
public class RemcTxtTagValueCalculator extends AbstractTxtTagCalculator {

	@Override
	protected String getOptionId(String tagId) {
		return tagId;
	}

	@Override
	protected String getItemId(String tagId) {
		return tagId;
	}

}
