/*
 * Extends the shared RTC settings panel and removes the 1 Hz output button when the allocatable
 * has no "enable1hzout" option.
 */
package com.velrator.smc.tools.swc.cg.riscv.rtc.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.rtc.ip1.ui.RTCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class SAP5RTCComposite extends RTCComposite {

	public SAP5RTCComposite(Composite parent, int style) {
		super(parent, SWT.NONE);
	}

	@Override
	protected void initializeUI(){
		super.initializeUI();
		IAllocatableOptionSource optionSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		if(optionSource.getOption("enable1hzout") == null) {
			// The button is disposed only when the option is absent. A masked option, as on 16-pin
			// devices, keeps it.
			btn1HzEnable.dispose();
		}
	}

}
