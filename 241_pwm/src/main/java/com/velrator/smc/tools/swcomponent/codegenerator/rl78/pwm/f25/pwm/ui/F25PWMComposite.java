/*
 * Adapts the inherited PWM mode panel to the options the current allocatable actually offers.
 * initializeUI first reads the allocatable's option source and its level-0 channel. It then lets
 * the parent build the UI and looks up three options. Each missing option causes a whole group of
 * inherited controls to be disposed. It finishes by adjusting the interrupt check box layout or
 * one label text, depending on the channel string. Inherited widget fields are touched only after
 * super.initializeUI() returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.pwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.PWMMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.ui.PWMModeComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class F25PWMComposite extends PWMModeComposite {

	/**
	 * These fields keep the results of the three lookups made in initializeUI, and a null value is
	 * what triggers disposal of the matching controls.
	 */
	private IOption opcmbTrdgrc0;
	private IOption opcmbTrdgrc1;
	private IOption opEFCelc;

	public F25PWMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		// The adapter is used below without a null check, so the allocatable must supply an
		// IAllocatableOptionSource.
		IAllocatableOptionSource options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		// This is the level-0 channel string, compared exactly with "1" and "01" at the end, so it
		// must not be null.
		String unit = getAllocatable().getChannel(ChannelLevel.Level0);

		super.initializeUI();

		// Only a null result is tested below; a present option leaves its controls in place.
		opcmbTrdgrc0 = options.getOption("TRDGRC0Select");
		opcmbTrdgrc1 = options.getOption("TRDGRC1Select");
		opEFCelc = options.getOption("ELC0Cutoff");

		//Hide the slow pin labels
		lblTrdiocPinSlow.setVisible(false);
		lblTrdiod1PinSlow.setVisible(false);

		//Remove the TRD0 controls when the TRDGRC0 option is absent
		if (opcmbTrdgrc0 == null) {
			// Disposing, unlike hiding, removes each control for good, and any later call on one
			// of these fields throws an SWT disposed-widget exception; that includes
			// lblTrdiocPinSlow, which was only hidden above.
			lblTrdgrc0.dispose();
			cmbTrdgrc0.dispose();
			lblTrdgrd0.dispose();
			cmbTrdgrd0.dispose();
			chkTrdgrb0.dispose();
			chkTrdgrc0.dispose();
			chkTrdgrd0.dispose();
			textTrdgrb0.dispose();
			textTrdgrc0.dispose();
			textTrdgrd0.dispose();
			lblTrdgrb0actualValue.dispose();
			lblTrdgrc0actualValue.dispose();
			lblTrdgrd0actualValue.dispose();
			lblTrdgrb0odt.dispose();
			cmbTrdgrb0odt.dispose();
			lblTrdgrc0odt.dispose();
			cmbTrdgrc0odt.dispose();
			lblTrdgrd0odt.dispose();
			cmbTrdgrd0odt.dispose();
			lblIntialOutputb0.dispose();
			cmbiob0.dispose();
			lblIntialOutputc0.dispose();
			cmbioc0.dispose();
			lblIntialOutputd0.dispose();
			cmbiod0.dispose();
			lblOutputLevelb0.dispose();
			cmbolb0.dispose();
			lblOutputLevelc0.dispose();
			cmbolc0.dispose();
			lblOutputLeveld0.dispose();
			cmbold0.dispose();
			btnTrdiocPinSlow.dispose();
			btnTrdiod0PinSlow.dispose();
			lblTrdiob0Pino.dispose();
			cmbTrdiob0Pino.dispose();
			lblTrdioc0Pino.dispose();
			cmbTrdioc0Pino.dispose();
			lblTrdiod0Pino.dispose();
			cmbTrdiod0Pino.dispose();
			chkinta0.dispose();
			chkintb0.dispose();
			chkintc0.dispose();
			chkintd0.dispose();
			chkTrd0Overflow.dispose();
			lbltrd0priority.dispose();
			cmbtrd0priority.dispose();
			lblTrdgrb0Duty.dispose();
			lblTrdgrb0com.dispose();
			lblTrdgrc0Duty.dispose();
			lblTrdgrc0com.dispose();
			lblTrdgrd0Duty.dispose();
			lblTrdgrd0com.dispose();
			lblTrdiob0Pin.dispose();
			lblTrdioc0Pin.dispose();
			lblTrdiod0Pin.dispose();
			lblTrdiocPinSlow.dispose();
		}

		//Remove the TRD1 controls when the TRDGRC1 option is absent
		if (opcmbTrdgrc1 == null) {
			// Same disposal as the TRD0 block, applied to the fields ending in 1;
			// lblTrdiod1PinSlow, hidden above, is disposed with them.
			lblTrdgrc1.dispose();
			cmbTrdgrc1.dispose();
			lblTrdgrd1.dispose();
			cmbTrdgrd1.dispose();
			chkTrdgrb1.dispose();
			chkTrdgrc1.dispose();
			chkTrdgrd1.dispose();
			textTrdgrb1.dispose();
			textTrdgrc1.dispose();
			textTrdgrd1.dispose();
			lblTrdgrb1actualValue.dispose();
			lblTrdgrc1actualValue.dispose();
			lblTrdgrd1actualValue.dispose();
			lblTrdgrb1odt.dispose();
			cmbTrdgrb1odt.dispose();
			lblTrdgrc1odt.dispose();
			cmbTrdgrc1odt.dispose();
			lblTrdgrd1odt.dispose();
			cmbTrdgrd1odt.dispose();
			lblIntialOutputb1.dispose();
			cmbiob1.dispose();
			lblIntialOutputc1.dispose();
			cmbioc1.dispose();
			lblIntialOutputd1.dispose();
			cmbiod1.dispose();
			lblOutputLevelb1.dispose();
			cmbolb1.dispose();
			lblOutputLevelc1.dispose();
			cmbolc1.dispose();
			lblOutputLeveld1.dispose();
			cmbold1.dispose();
			btnTrdiod1PinSlow.dispose();
			lblTrdiob1Pino.dispose();
			cmbTrdiob1Pino.dispose();
			lblTrdioc1Pino.dispose();
			cmbTrdioc1Pino.dispose();
			lblTrdiod1Pino.dispose();
			cmbTrdiod1Pino.dispose();
			chkinta1.dispose();
			chkintb1.dispose();
			chkintc1.dispose();
			chkintd1.dispose();
			chkTrd1Overflow.dispose();
			lbltrd1priority.dispose();
			cmbtrd1priority.dispose();
			lblTrdgrb1Duty.dispose();
			lblTrdgrb1com.dispose();
			lblTrdgrc1Duty.dispose();
			lblTrdgrc1com.dispose();
			lblTrdgrd1Duty.dispose();
			lblTrdgrd1com.dispose();
			lblTrdiob1Pin.dispose();
			lblTrdioc1Pin.dispose();
			lblTrdiod1Pin.dispose();
			lblTrdiod1PinSlow.dispose();
		}

		// Without the ELC0Cutoff option, the check box and both labels around it are disposed
		// together.
		if (opEFCelc == null) {
			chkEFCelc.dispose();
			lblEFCelc.dispose();
			lblelc.dispose();
		}

		//adjust the interrupt check box layout for unit 1
		if (unit.equals("1")) {
			// Each check box spans three grid columns, left-aligned and vertically centred,
			// without grabbing extra space; only the a and b boxes get intpheightHint as a width
			// hint.
			GridData gd_chkinta1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
			gd_chkinta1.widthHint = intpheightHint;
			chkinta1.setLayoutData(gd_chkinta1);
			GridData gd_chkintb1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
			gd_chkintb1.widthHint = intpheightHint;
			chkintb1.setLayoutData(gd_chkintb1);
			GridData gd_chkintc1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
			chkintc1.setLayoutData(gd_chkintc1);
			GridData gd_chkintd1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
			chkintd1.setLayoutData(gd_chkintd1);
		}
		// The comparison is exact, so "01" and "1" never share a branch: channel "01" changes only
		// the interrupt label text, and channel "1" only the layout.
		if (unit.equals("01")) {
			lblintp.setText(PWMMessages.PWMModeComposite_lblNewLabel_text01);
		}

	}
}
