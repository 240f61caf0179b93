/*
 * Builds the settings panel for external event counting on this channel by adjusting the panel
 * built by the base class. The base class creates the groups, and this class then removes or adds
 * groups according to the allocator's channel levels. The input source group is always disposed.
 * Only when channel level 1 is "5" is a group added showing a fixed TI input source. The mode
 * setting group stays only for Level1 channels "1" and "3".
 */
package com.velrator.smc.tools.swc.cg.riscv.counter.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.counter.ip1.MessagesIP1;
import com.velrator.smc.tools.swc.cg.riscv.counter.ip1.ui.AbstractExtEvtCountComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class SAP5ExtEvtCountComposite extends AbstractExtEvtCountComposite {

	/**
	 * @param parent
	 * @param style
	 */
	public SAP5ExtEvtCountComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		// This runs first because it creates grpInSrcSet, grpModeSetting and grpPrescalerSetting,
		// which are disposed or referenced below.
		super.initializeUI();
		// Putting the literal first keeps the check from throwing if the level is null. For
		// example, level "5" replaces the selectable source with the fixed label, while "2" only
		// removes it.
		if (!"5".equals(getAllocatable().getAllocator().getChannelLevel1())) {
			grpInSrcSet.dispose();
		} else {
			grpInSrcSet.dispose();
			this.createInputSourceTiFixed();
		}

		// Mode setting is only kept for channels 1 and 3
		String channel = this.getAllocatable().getChannel(ChannelLevel.Level1);
		if (!channel.equals("1") && !channel.equals("3")) {
			/* Delete group Mode Setting */
			grpModeSetting.dispose();
		}
	}

	/**
	 * Create the group showing the fixed TI input source.
	 */
	private void createInputSourceTiFixed() {

		Group grpInputSourceTiFixed = new Group(this, SWT.NONE);
		grpInputSourceTiFixed.setLayout(new GridLayout(2, false));
		grpInputSourceTiFixed.setLayoutData(
				new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInputSourceTiFixed.setText(MessagesIP1.textgrpSource);
		// A new child is placed last in its parent, so this moves it up to sit right after the
		// prescaler group.
		grpInputSourceTiFixed.moveBelow(grpPrescalerSetting);

		Label labelTiFixed = new Label(grpInputSourceTiFixed, SWT.NONE);
		GridData gd_lbl = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		labelTiFixed.setLayoutData(gd_lbl);
		labelTiFixed.setText(MessagesIP1.lblTiFixed);
		// This overwrites the previous text, filling [#n0] and [#n1] with channel levels 0 and 1.
		// With levels "0" and "5" the label names channel 0 and 5.
		labelTiFixed.setText(MessagesIP1.lblTiFixed
				.replace("[#n0]", this.getAllocatable().getAllocator().getChannelLevel0())
				.replace("[#n1]", this.getAllocatable().getAllocator().getChannelLevel1()));
		labelTiFixed.setVisible(true);

	}
}
