package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.Messages;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Settings page with two groups, pulse characteristics measurement and interrupts, each laid out
 * as label-and-combo rows.
 */
public class FunctionComposite extends AbstractComposite {

	// Pulse characteristics measurement setting
	protected Group grpPulseCharMeasurementSetting;
	protected Label lbln0Operation;
	protected Combo cmbn0Operation;
	protected Label lbln0function;
	protected Combo cmbn0function;

	protected Label lbln1Operation;
	protected Combo cmbn1Operation;
	protected Label lbln1function;
	protected Combo cmbn1function;

	// Interrupt Setting
	protected Group grpInterruptSetting;

	protected Button btnTKBOn0TerminatedInt;
	protected Label lblTKBOn0TerminatedPriority;
	protected Combo cmbTKBOn0TerminatedPriority;

	protected Button btnTKBOn0ActivatedInt;
	protected Label lblTKBOn0ActivatedPriority;
	protected Combo cmbTKBOn0ActivatedPriority;

	protected Button btnTKBOn1TerminatedInt;
	protected Label lblTKBOn1TerminatedPriority;
	protected Combo cmbTKBOn1TerminatedPriority;

	protected Button btnTKBOn1ActivatedInt;
	protected Label lblTKBOn1ActivatedPriority;
	protected Combo cmbTKBOn1ActivatedPriority;

	protected Button btnEnableINTTMKB;
	protected Label lblINTTMKBpriority;
	protected Combo cmbINTTMKBpriority;

	/**
	 * These widths are read once, when the create methods run, and copied into each GridData. They
	 * must be set before those calls, because an int field starts at 0 rather than SWT.DEFAULT and
	 * would become a hint of 0. Changing them afterwards does not resize widgets already built.
	 */
	protected int firstWidth;
	protected int comboxWidth;
	protected int comboxMidWidth;
	protected int spaceWidth20;
	protected int bigComboxWidth;
	protected int maxComboxWidth;

	/**
	 * Widgets are added in row order, so reordering the constructor calls moves them in the
	 * two-column grid. The group is attached to this composite, not to the parent argument.
	 */
	protected void createPulseCharMeasurementSetting(Composite parent, int style) {
		grpPulseCharMeasurementSetting = new Group(this, SWT.NONE);
		// Two columns give one label and its combo per row. Any widget added out of pairs shifts
		// every later row.
		grpPulseCharMeasurementSetting.setLayout(new GridLayout(2, false));
		// The group grabs horizontal space only, so extra height stays with the enclosing layout.
		grpPulseCharMeasurementSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPulseCharMeasurementSetting.setText(Messages.TKB3_ex_PulseCharMeasurementSetting);

		// Operation of the forced output stop function pulse count register n0
		lbln0Operation = new Label(grpPulseCharMeasurementSetting, SWT.NONE);
		GridData gdlbln0Operation = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlbln0Operation.widthHint = firstWidth;
		lbln0Operation.setLayoutData(gdlbln0Operation);
		lbln0Operation.setText("Operation of the forced output stop function pulse count register n0");

		cmbn0Operation = new Combo(grpPulseCharMeasurementSetting, SWT.READ_ONLY);
		// Only this combo gets fixed items here. The other combos in both groups start empty, and
		// a read-only combo offers nothing to select until items are set. The doubled backslash in
		// the literal becomes a single backslash in the shown text.
		cmbn0Operation.setItems(new String[] { "The pulse characteristics measurement function for the TKBO\\[#n0]0 is enabled",
				"The pulse characteristics measurement function for the TKBO\\[#n0]1 is enabled" });
		GridData gdcmbn0Operation = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Integer division drops the remainder. For example, 300 + 151 / 2 gives 375.
		gdcmbn0Operation.widthHint = bigComboxWidth + comboxMidWidth / 2;
		cmbn0Operation.setLayoutData(gdcmbn0Operation);

		// Function of the forced output stop function pulse count register n0
		lbln0function = new Label(grpPulseCharMeasurementSetting, SWT.NONE);
		GridData gdlbln0function = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlbln0function.widthHint = firstWidth;
		lbln0function.setLayoutData(gdlbln0function);
		lbln0function.setText("Function of the forced output stop function pulse count register n0");

		cmbn0function = new Combo(grpPulseCharMeasurementSetting, SWT.READ_ONLY);
		GridData gdcmbn0function = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Wider than the operation combo on the same kind of row, so the two combo columns do not
		// line up.
		gdcmbn0function.widthHint = maxComboxWidth + spaceWidth20;
		cmbn0function.setLayoutData(gdcmbn0function);

		// Operation of the forced output stop function pulse count register n1
		lbln1Operation = new Label(grpPulseCharMeasurementSetting, SWT.NONE);
		GridData gdlbln1Operation = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlbln1Operation.widthHint = firstWidth;
		lbln1Operation.setLayoutData(gdlbln1Operation);
		lbln1Operation.setText("Operation of the forced output stop function pulse count register n1");

		cmbn1Operation = new Combo(grpPulseCharMeasurementSetting, SWT.READ_ONLY);
		GridData gdcmbn1Operation = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbn1Operation.widthHint = bigComboxWidth + comboxMidWidth / 2;
		cmbn1Operation.setLayoutData(gdcmbn1Operation);

		// Function of the forced output stop function pulse count register n1
		lbln1function = new Label(grpPulseCharMeasurementSetting, SWT.NONE);
		GridData gdlbln1function = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlbln1function.widthHint = firstWidth;
		lbln1function.setLayoutData(gdlbln1function);
		lbln1function.setText("Function of the forced output stop function pulse count register n1");

		cmbn1function = new Combo(grpPulseCharMeasurementSetting, SWT.READ_ONLY);
		GridData gdcmbn1function = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbn1function.widthHint = maxComboxWidth + spaceWidth20;
		cmbn1function.setLayoutData(gdcmbn1function);
	}

	/**
	 * Each checkbox is followed by a row holding its "Priority" label and combo. The group is
	 * attached to this composite, not to the parent argument.
	 */
	protected void createInterruptSetting(Composite parent, int style) {
		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.TKB3_ex_InterruptSetting);

		// Interrupt when TKBO\\[#n0]0 forced stopping of the output is terminated
		btnTKBOn0TerminatedInt = new Button(grpInterruptSetting, SWT.CHECK);
		// Spanning both columns makes the checkbox fill a row on its own, so the label and combo
		// after it start a fresh row.
		GridData gdbtnTerminatedInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		btnTKBOn0TerminatedInt.setText("Generate interrupt when TKBO\\[#n0]0 forced stopping of the output is terminated");
		btnTKBOn0TerminatedInt.setLayoutData(gdbtnTerminatedInt);

		lblTKBOn0TerminatedPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblTKBOn0TerminatedPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTKBOn0TerminatedPriority.widthHint = firstWidth;
		lblTKBOn0TerminatedPriority.setLayoutData(gdlblTKBOn0TerminatedPriority);
		lblTKBOn0TerminatedPriority.setText("Priority");
		cmbTKBOn0TerminatedPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbTKBOn0TerminatedPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbTKBOn0TerminatedPriority.widthHint = comboxWidth;
		cmbTKBOn0TerminatedPriority.setLayoutData(gdcmbTKBOn0TerminatedPriority);

		// Interrupt when TKBO\\[#n0]0 forced stopping of the output is
		// activated
		btnTKBOn0ActivatedInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnActivatedInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		btnTKBOn0ActivatedInt.setText("Generate interrupt when TKBO\\[#n0]0 forced stopping of the output is activated");
		btnTKBOn0ActivatedInt.setLayoutData(gdbtnActivatedInt);

		lblTKBOn0ActivatedPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblTKBOn0ActivatedPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTKBOn0ActivatedPriority.widthHint = firstWidth;
		lblTKBOn0ActivatedPriority.setLayoutData(gdlblTKBOn0ActivatedPriority);
		lblTKBOn0ActivatedPriority.setText("Priority");
		cmbTKBOn0ActivatedPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbTKBOn0ActivatedPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbTKBOn0ActivatedPriority.widthHint = comboxWidth;
		cmbTKBOn0ActivatedPriority.setLayoutData(gdcmbTKBOn0ActivatedPriority);

		// Interrupt when TKBO\\[#n0]1 forced stopping of the output is terminated
		btnTKBOn1TerminatedInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnTKBOn1TerminatedInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		btnTKBOn1TerminatedInt.setText("Generate interrupt when TKBO\\[#n0]1 forced stopping of the output is terminated");
		btnTKBOn1TerminatedInt.setLayoutData(gdbtnTKBOn1TerminatedInt);

		lblTKBOn1TerminatedPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblTKBOn1TerminatedPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTKBOn1TerminatedPriority.widthHint = firstWidth;
		lblTKBOn1TerminatedPriority.setLayoutData(gdlblTKBOn1TerminatedPriority);
		lblTKBOn1TerminatedPriority.setText("Priority");
		cmbTKBOn1TerminatedPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbTKBOn1TerminatedPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbTKBOn1TerminatedPriority.widthHint = comboxWidth;
		cmbTKBOn1TerminatedPriority.setLayoutData(gdcmbTKBOn1TerminatedPriority);

		// Interrupt when TKBO\\[#n0]1 forced stopping of the output is activated
		btnTKBOn1ActivatedInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnTKBOn1ActivatedInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		btnTKBOn1ActivatedInt.setText("Generate interrupt when TKBO\\[#n0]1 forced stopping of the output is activated");
		btnTKBOn1ActivatedInt.setLayoutData(gdbtnTKBOn1ActivatedInt);

		lblTKBOn1ActivatedPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblTKBOn1ActivatedPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTKBOn1ActivatedPriority.widthHint = firstWidth;
		lblTKBOn1ActivatedPriority.setLayoutData(gdlblTKBOn1ActivatedPriority);
		lblTKBOn1ActivatedPriority.setText("Priority");
		cmbTKBOn1ActivatedPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbTKBOn1ActivatedPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbTKBOn1ActivatedPriority.widthHint = comboxWidth;
		cmbTKBOn1ActivatedPriority.setLayoutData(gdcmbTKBOn1ActivatedPriority);

		// Enable 16-bit timer KB3\\[#n0] end count interrupt
		btnEnableINTTMKB = new Button(grpInterruptSetting, SWT.CHECK);
		// This checkbox also spans both columns, but unlike the others it gets a width hint, so it
		// is sized to firstWidth rather than to its text.
		GridData gdbtnEnableINTTMKB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdbtnEnableINTTMKB.widthHint = firstWidth;
		btnEnableINTTMKB.setText("Enable 16-bit timer KB3\\[#n0] end count");
		btnEnableINTTMKB.setLayoutData(gdbtnEnableINTTMKB);

		lblINTTMKBpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblINTTMKBpriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblINTTMKBpriority.widthHint = firstWidth;
		lblINTTMKBpriority.setLayoutData(gdlblINTTMKBpriority);
		lblINTTMKBpriority.setText("Priority");
		cmbINTTMKBpriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbINTTMKBpriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbINTTMKBpriority.widthHint = comboxWidth;
		cmbINTTMKBpriority.setLayoutData(gdcmbINTTMKBpriority);

	}

}
