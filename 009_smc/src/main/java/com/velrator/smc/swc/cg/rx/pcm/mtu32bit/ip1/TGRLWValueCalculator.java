package com.velrator.smc.swc.cg.rx.pcm.mtu32bit.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

/**
 * Value calculator for the 32-bit TGR (LW) input.
 *
 */
public class TGRLWValueCalculator extends AbstractItemValueCalculator {

	@Override
	protected void calculateActualInput() {
		// do nothing
	}

	@Override
	protected void calculateInput() {
		// calculation and store the input value
		calculateLongInput(getItem().getInput(), 4294967296L, 1L);
	}

	@Override
	protected void calculateRegisterValue() {
		// The register holds the input minus one, e.g. input 4294967296 gives 0xFFFFFFFF and input
		// 1 gives 0.
		long regValue = (long) getInput() - 1L;
		setRegisterValue(regValue);
	}
}
