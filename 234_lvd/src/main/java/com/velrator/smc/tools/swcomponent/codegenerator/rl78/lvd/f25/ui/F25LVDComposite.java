/*
 * Adapts the inherited LVD settings panel to one channel. After the inherited setup, initializeUI
 * reads the channel from the allocatable and disposes the controls that do not apply. Any channel
 * other than "0" or "1" leaves the panel unchanged. The width measured in the constructor becomes
 * the width hint of the remaining interrupt columns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.ui.LVDnComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.ui.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class F25LVDComposite extends LVDnComposite {

	private int maxColumnWidth = 0;

	public F25LVDComposite(Composite parent, int style) {
		super(parent, style);
		// Get maximum column width
		GC gc = new GC(parent);
		maxColumnWidth = gc.textExtent(Messages.optionname2).x;
		// The GC holds a native graphics resource, so it is disposed as soon as the width has been
		// read.
		gc.dispose();
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		String channelLevel0 = getAllocatable().getChannel(ChannelLevel.Level0);
		// Channel 1: the mode buttons, both notes and every reset-side widget are disposed, so
		// only the interrupt settings remain.
		if ("1".equals(channelLevel0)) {
			btnResetMode.dispose();
			btnInterruptMode.dispose();
			lblNote1.dispose();
			lblNote2.dispose();

			lblResetMode.dispose();
			lblResetVolLevel.dispose();
			comboResetVoltage.dispose();
			lblResetV.dispose();

			lblInterruptMode.setLayoutData(new GridData(SWT.LEFT, SWT.LEFT, false, false, 2, 1));
			lblInterruptMode.setText(Messages.LVDlbl_interrupt);

			// Each remaining interrupt column gets its own GridData with the measured text width
			// as its hint.
			GridData gd_lblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblPriority.widthHint = maxColumnWidth;
			lblPriority.setLayoutData(gd_lblPriority);
			GridData lblIntVolLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			lblIntVolLevel.widthHint = maxColumnWidth;
			lblInterruptVolLevel.setLayoutData(lblIntVolLevel);
			GridData comboIntVolLevel =  new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			comboIntVolLevel.widthHint = maxColumnWidth;
			comboInterruptVoltage.setLayoutData(comboIntVolLevel);
		}
		// Channel 0: only the reset-side widgets remain, and lblNote1 is kept here, unlike in the
		// channel 1 branch.
		if("0".equals(channelLevel0))
		{
		    lblResetMode.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
	        lblResetMode.setText(Messages.LVDlbl_reset);

	        btnResetMode.dispose();
	        btnInterruptMode.dispose();
	        lblNote2.dispose();
	        lblInterruptMode.dispose();
	        lblInterruptVolLevel.dispose();
	        comboInterruptVoltage.dispose();
	        lblInterruptV.dispose();
	        lblPriority.dispose();
	        combPriority.dispose();
		}
		
	}

}
