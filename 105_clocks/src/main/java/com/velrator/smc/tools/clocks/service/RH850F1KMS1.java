/*
 * Extends the base service in two steps: after the base initialization it installs an
 * RH850F1KMLineService line controller. After each base output refresh it recomputes the CPU
 * output, checks it and the CPU divider against 0 to 120000, then publishes "cpuoutputl" with
 * factor 2.0.
 */
package com.velrator.smc.tools.clocks.service;

import com.velrator.smc.tools.clocks.rh850f1km.common.RH850F1KMLineService;
import com.velrator.smc.tools.clocks.rh850f1km.common.RH850F1KMService;

public class RH850F1KMS1 extends RH850F1KMService {
	@Override
	public void initialize() {
		super.initialize();
		this.lineViewController = new RH850F1KMLineService();
	}

	@Override
	protected void refreshOutPutValue() {
		super.refreshOutPutValue();
		cpuOutPutViewService.refreshOutputValue(cpuOutPutViewService.getId(), getControllerMap());
		cpuOutPutViewService.checkValue(0L, 120000L);
		cpuDividerViewService.checkEnableDividerValue(0L, 120000L);
		refreshCapabilitesValue("cpuoutputl", cpuOutPutViewService, 2.0);
	}
}
