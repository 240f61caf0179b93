/*
 * Extends the shared RH850F1KM clock controller so that each output refresh also recomputes the
 * CPU output from the CPU divider. It then checks the output and the divider against the 0 to
 * 120000 range and updates the "cpuoutputl" capability value.
 */
package com.velrator.smc.tools.clocks.rh850f1km.s1;

import com.velrator.smc.tools.clocks.rh850f1km.common.RH850F1KMController;

public class RH850F1KS1Controller extends RH850F1KMController {

	protected void initializOptions() {
		
	}
	
	protected void initialUi() {
		super.initialUi();
	}
	
	protected void refreshOutPutValue(){
		super.refreshOutPutValue();

		cpuOutPutViewController.refreshOutputValue(cpuDividerViewController.getId(), getControllerMap());

		
		cpuOutPutViewController.checkValue(0L, 120000L);

		cpuDividerViewController.checkEnableDividerValue(0L, 120000L);

		refreshCapabilitesValue("cpuoutputl",
				cpuOutPutViewController, 2.0);

	}

}
