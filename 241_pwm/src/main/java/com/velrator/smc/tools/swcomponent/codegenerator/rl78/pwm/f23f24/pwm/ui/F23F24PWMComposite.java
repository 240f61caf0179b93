/*
 * Builds the PWM settings panel by letting the parent class lay out its widgets, then pruning and
 * adjusting them to suit the allocated unit. It reads three options from the allocatable's option
 * source. When an option is absent, the whole widget group tied to it is disposed. The level-0
 * channel string then picks one of three label and layout cases: "0", "1" or "01". Any other
 * channel string matches none of them and leaves the parent's layout as it is.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.pwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.PWMMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.ui.PWMModeComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class F23F24PWMComposite extends PWMModeComposite
{
	/**
	 * Holds the TRDGRC0Select option; null means the unit-0 register controls are removed in
	 * initializeUI.
	 */
	private IOption opcmbTrdgrc0;

	/**
	 * Holds the TRDGRC1Select option; null means the unit-1 register controls are removed in
	 * initializeUI.
	 */
	private IOption opcmbTrdgrc1;

	/**
	 * Holds the ELC0Cutoff option; null means the ELC cutoff checkbox and its labels are removed.
	 */
	private IOption opEFCelc;

	public F23F24PWMComposite(Composite parent, int style)
	{
		super(parent, style);
	}

	protected void initializeUI()
	{
		// The option source and channel are read before the parent builds the panel; both are used
		// only after that call.
		IAllocatableOptionSource options = this.getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		String unit = this.getAllocatable().getChannel(ChannelLevel.Level0);
		// Every widget field disposed or relaid below is touched only after this call, so pruning
		// works on the panel it produced.
		super.initializeUI();
		this.opcmbTrdgrc0 = options.getOption("TRDGRC0Select");
		this.opcmbTrdgrc1 = options.getOption("TRDGRC1Select");
		this.opEFCelc = options.getOption("ELC0Cutoff");


		// hide the optional components
		if (opcmbTrdgrc0 == null) {
			// With no TRDGRC0Select option, every unit-0 control is disposed: labels, combos,
			// checkboxes, value texts, interrupt checkboxes and priority widgets. Disposing them,
			// rather than hiding them, removes them from the grid so the remaining cells close up.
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
		if (opcmbTrdgrc1 == null) {
			// Same pruning for unit 1 when TRDGRC1Select is absent.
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
		if (opEFCelc == null) {
			// Without the ELC0Cutoff option, the cutoff checkbox and both of its labels are
			// dropped together.
			chkEFCelc.dispose();
			lblEFCelc.dispose();
			lblelc.dispose();
		}

		// when only TRD0 is available
		if (unit.equals("0")) {
			// Clearing the text, rather than disposing the label, keeps its grid cell so the
			// columns stay aligned.
			lblTrdiocPinSlow.setText("");
		}

		// when only TRD1 is available
		if (unit.equals("1")) {
			// For unit "1", each interrupt checkbox is given a 3-column span. Only the a and b
			// checkboxes also get a width hint from intpheightHint. New layout data applies at the
			// next layout pass.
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
			lblTrdiod1PinSlow.setText("");
		}

		// when both TRD0 and TRD1 available
		if (unit.equals("01")) {
			// For "01", the interrupt label switches to the message variant for both units, and
			// both slow-pin labels are blanked.
			lblintp.setText(PWMMessages.PWMModeComposite_lblNewLabel_text01);
			lblTrdiocPinSlow.setText("");
			lblTrdiod1PinSlow.setText("");
		}

	}
}
