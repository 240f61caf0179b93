/*
 * Extends the KR interrupt settings panel for SAP5 so that, once the base controls exist, the
 * project's pin count is read and the KR0 to KR3 checkboxes are disposed on 32-pin devices.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.kr.sap5.ui;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.interrupt.INTPUtility;
import com.velrator.smc.tools.swc.cg.riscv.interrupt.kr.ip1.ui.KRComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class SAP5KRComposite extends KRComposite {
	protected int pinCount;
	/**
	 * Create the composite.
	 */
	public SAP5KRComposite(Composite parent, int style) {
		super(parent, SWT.NONE);
	}

	@Override
	protected void initializeUI()
	{
		// The base setup must run first, because it creates the chkKr0 to chkKr3 controls that may
		// be disposed below.
		super.initializeUI();
		ISMCProject smcProject = getAllocatable().getProject();
		pinCount = INTPUtility.getPinCounts(smcProject);
		// Remove the KR0 to KR3 controls for 32-pin devices
		if (pinCount == 32)
		{
			chkKr0.dispose();
			chkKr1.dispose();
			chkKr2.dispose();
			chkKr3.dispose();
		}
	}
}
