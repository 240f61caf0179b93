package com.velrator.smc.tools.swc.cg.riscv.spi.sap5;

import com.velrator.smc.tools.swc.cg.riscv.spi.ip1.SPIBaudItemCondition;

/**
 * Preset bit rate condition of the SAU's CSI: the SDR divider runs from 0 to 127.
 */
public class SAP5SPIBaudItemCondition extends SPIBaudItemCondition {

	public SAP5SPIBaudItemCondition(String itemId) {
		super(itemId);
	}

	@Override
	protected void initParas() {
		minSDR = 0;
		maxSDR = 127;
	}
}
