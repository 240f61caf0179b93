/*
 * Trims the inherited LVD settings panel to a single mode. The parent's initializeUI builds the
 * full widget set, and this override then reads the level-0 channel of the allocatable. When it is
 * "1", the reset and mode-choice widgets are disposed, leaving only interrupt settings. When it is
 * "0", the interrupt and mode-choice widgets are disposed, leaving reset settings. Any other value
 * leaves every widget in place.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.ui.LVDnComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.ui.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class F22LVDComposite extends LVDnComposite{

	/**
	 * Column width hint, taken from the text width of the option name label.
	 */
	private int maxColumnWidth = 0;


	public F22LVDComposite(Composite parent, int style) {
		super(parent, style);
		
		GC gc = new GC(parent);
		// textExtent returns the pixel size of the string in the parent's font, and x is its
		// width; the interrupt-only layout reuses this width for its columns.
		this.maxColumnWidth = gc.textExtent(Messages.optionname2).x;
	}

	@Override
	protected void initializeUI() {
		// The parent must run first, because every widget disposed or re-laid out below is created
		// there.
		super.initializeUI();
		
		String channelLevel0 = getAllocatable().getChannel(ChannelLevel.Level0);

		// Interrupt-only layout: drop the reset and mode selection widgets
		if ("1".equals(channelLevel0)){
			btnResetMode.dispose();
			btnInterruptMode.dispose();
			lblNote1.dispose();
			lblNote2.dispose();
			
			lblResetMode.dispose();
			lblResetVolLevel.dispose();
			comboResetVoltage.dispose();
			lblResetV.dispose();
			
			// With the mode buttons gone, the interrupt label spans two grid columns so it fills
			// the row they occupied.
			lblInterruptMode.setLayoutData(new GridData(SWT.LEFT, SWT.LEFT, false, false, 2, 1));
			lblInterruptMode.setText(Messages.LVDlbl_interrupt);
			
			// The priority label, voltage label and voltage combo all get the same width hint, so
			// the interrupt-only rows line up in one column width.
			GridData gd_lblPriority = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
			gd_lblPriority.widthHint = maxColumnWidth;
			lblPriority.setLayoutData(gd_lblPriority);
			GridData lblIntVolLevel = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
			lblIntVolLevel.widthHint = maxColumnWidth;
			lblInterruptVolLevel.setLayoutData(lblIntVolLevel);
			GridData comboIntVolLevel = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
			comboIntVolLevel.widthHint = maxColumnWidth;
			comboInterruptVoltage.setLayoutData(comboIntVolLevel);
		}

		// Reset-only layout: drop the interrupt and mode selection widgets
		if ("0".equals(channelLevel0)){
			// The reset label keeps a single column, and lblNote1 is not disposed in this branch,
			// so it stays beside the reset settings.
			lblResetMode.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1));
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
