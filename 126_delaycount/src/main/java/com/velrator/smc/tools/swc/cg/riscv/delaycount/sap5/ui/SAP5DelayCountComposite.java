/*
 * Adapts the inherited delay-count settings panel to the channel given by the allocator's level-1
 * channel value. After the parent builds its widgets, initializeUI disposes the input-source group
 * for every channel. It adds a fixed input-source group only for channel "5". It keeps the
 * operation-mode group, and reads the ModeSetting option, only for channels "1" and "3".
 */
package com.velrator.smc.tools.swc.cg.riscv.delaycount.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.delaycount.ip1.Messages;
import com.velrator.smc.tools.swc.cg.riscv.delaycount.ip1.ui.DelayCountComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class SAP5DelayCountComposite extends DelayCountComposite {

	public SAP5DelayCountComposite(Composite parent, int style) {
		super(parent, style);
	}
	private Group grpInputSourceTiFixed;
	private Label labelTiFixed;

	@Override
	protected void initializeUI() {
		// Runs before the channel checks, which dispose or position against groups held by the
		// parent class.
		super.initializeUI();

		// The literal is the receiver, so a null channel value takes the else branch instead of
		// throwing.
		if ("5".equals(getAllocatable().getAllocator().getChannelLevel1())) {
			grpInSrcSet.dispose();
			this.createInputSourceTiFixed();
		} else {
			grpInSrcSet.dispose();
		}

        // For any other channel, such as "5", the operation-mode group is disposed and
        // optModeSetting is not assigned here.
        if ("1".equals(getAllocatable().getAllocator().getChannelLevel1()) ||
            "3".equals(getAllocatable().getAllocator().getChannelLevel1())) {
		    optModeSetting = this.getAllocatable().getAdapter(IAllocatableOptionSource.class)
			    	    .getOption("ModeSetting");
        } else {
            grpOpmdSetting.dispose();
        }
	}

	/**
	 * This method creates the Input Source group for the Input Source Ti Fixed.
	 */
	private void createInputSourceTiFixed() {
		this.grpInputSourceTiFixed = new Group(this, SWT.NONE);
		this.grpInputSourceTiFixed.setLayout(new GridLayout(2, false));
		this.grpInputSourceTiFixed.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		this.grpInputSourceTiFixed.setText(Messages.textgrpSource);
		// Places the new group after the prescaler group in the child order, so the layout shows
		// it there rather than last.
		this.grpInputSourceTiFixed.moveBelow(grpPrescalerSetting);

		this.labelTiFixed = new Label(this.grpInputSourceTiFixed, SWT.NONE);
		GridData gd_lbl = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		this.labelTiFixed.setLayoutData(gd_lbl);
		this.labelTiFixed.setText(Messages.lblTiFixed);
		// For channel levels "0" and "5", the markers [#n0] and [#n1] become "0" and "5" in the
		// label text.
		this.labelTiFixed.setText(Messages.lblTiFixed
				.replace("[#n0]", this.getAllocatable().getAllocator().getChannelLevel0())
				.replace("[#n1]", this.getAllocatable().getAllocator().getChannelLevel1()));
		this.labelTiFixed.setVisible(true);
	}
}
