/*
 * Adapts the inherited AFE settings panel for RX23EB: the constructor drops the non-trigger
 * settings group, and the overridden hooks rebuild the external current group and tie its controls
 * to options. createExtCurtSetting lays the group out as a three-column grid where every row is
 * either a full-width checkbox or label, combo and a third-column note or placeholder label.
 * initIEXC uses the placeholder and note labels created there, so that group must be built before
 * initIEXC runs. Note labels get their visibility from TriggerNoteDSADBindingToOptionItem, which
 * combines the option state with the DSAD pins that other configurations in the project use.
 */
package com.velrator.smc.swc.cg.rx.afe.rx23eb.ui;

import com.velrator.smc.swc.cg.rx.afe.AFEConstants;
import com.velrator.smc.swc.cg.rx.afe.Messages;
import com.velrator.smc.swc.cg.rx.afe.ip1.ui.AFEComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * AFEComposite UI for RX23EB
 */
public class RX23EBAFEComposite extends AFEComposite {
	protected Label lblNoteAIN2Bias;
	protected Label lblNoteIEXC0;
	protected Label lblNoteIEXC1;
	protected Group grpExtCurOut;
	protected Label lblNoneOpMd;
	protected Label lblNoneCurrent;
	protected Label lblNoneIEXC2Pin;
	protected Label lblNoneIEXC3Pin;

	public RX23EBAFEComposite(Composite parent, int style, Allocatable allocatable) {
		// The superclass builds the inherited controls, so grpNtSetting can only be disposed after
		// this call returns.
		super(parent, style, allocatable);
		// the group(Non-Trigger Setting) is not supported
		grpNtSetting.dispose();
	}

	@Override
	protected void initVBIAS() {
		// Each AIN checkbox is handed to the inherited helper together with its matching option,
		// which may be null on devices without that pin.
		checkBoxBindingorDispose(chkAIN0Pin, optEnAIN0);
		checkBoxBindingorDispose(chkAIN1Pin, optEnAIN1);
		checkBoxBindingorDispose(chkAIN2Pin, optEnAIN2);
		checkBoxBindingorDispose(chkAIN3Pin, optEnAIN3);
		checkBoxBindingorDispose(chkAIN4Pin, optEnAIN4);
		checkBoxBindingorDispose(chkAIN5Pin, optEnAIN5);
		checkBoxBindingorDispose(chkAIN6Pin, optEnAIN6);
		checkBoxBindingorDispose(chkAIN7Pin, optEnAIN7);
		checkBoxBindingorDispose(chkAIN8Pin, optEnAIN8);
		checkBoxBindingorDispose(chkAIN9Pin, optEnAIN9);
		checkBoxBindingorDispose(chkAIN10Pin, optEnAIN10);
		checkBoxBindingorDispose(chkAIN11Pin, optEnAIN11);

		// Runs after the bindings because it repositions chkAIN10Pin and chkAIN2Pin and places a
		// note label relative to them.
		adjustBiASgrp();
	}

	/**
	 * Rearranges the bias output group: it removes lblBiaNt, widens some checkboxes to two grid
	 * cells and inserts the AIN2 note label.
	 */
	protected void adjustBiASgrp() {
		lblBiaNt.dispose();
		// adjust position of chkEnBiaVol
		GridData gdchkEnBiaVol = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		chkEnBiaVol.setLayoutData(gdchkEnBiaVol);
		// Every step that touches an AIN control checks its option first, because an absent option
		// means that control may not exist.
		if (optEnAIN10 != null) {
			chkAIN10Pin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
			if (optEnAIN2 != null) {
				// A GridLayout places children in z-order, so moving AIN2 below AIN10 also moves
				// it later in the grid.
				chkAIN2Pin.moveBelow(chkAIN10Pin);
			}
		}

		// create note label lblNoteAIN2Bias
		if (optEnAIN2 != null) {
			// When optEnAIN2 is null the label is never created and stays null; the bindings below
			// then return without doing anything.
			lblNoteAIN2Bias = new Label(grpBisOutSetting, SWT.NONE);
			lblNoteAIN2Bias.setVisible(true);
			lblNoteAIN2Bias.setText(Messages.noteAIN);
			lblNoteAIN2Bias.setForeground(lblNoteAIN2Bias.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
			// Places the note directly after the AIN2 checkbox in the grid.
			lblNoteAIN2Bias.moveBelow(chkAIN2Pin);
		}
		// binding the visible of label lblNoteAIN2Bias with option optEnAIN2 or
		// optEnVBIAS
		new TriggerNoteDSADBindingToOptionItem(lblNoteAIN2Bias, optEnAIN2);
		// Both items drive the same label, and each recomputes it from EnAIN2 and EnVBIAS, so a
		// change to either option refreshes it. The label is shown only when both have "Use"
		// active and the DSAD pin AIN8 is in use.
		new TriggerNoteDSADBindingToOptionItem(lblNoteAIN2Bias, optEnVBIAS);
	}

	@Override
	protected void initIEXC() {
		// Each channel passes its label, pin combo, option, detection checkbox and detection
		// option to the inherited helper.
		bindingIEXCorDispose(lblIEXC0Pin, cmbIEXC0Pin, optIEXC0, chkIEXC0, optEnIEXC0DET);
		bindingIEXCorDispose(lblIEXC1Pin, cmbIEXC1Pin, optIEXC1, chkIEXC1, optEnIEXC1DET);
		bindingIEXCorDispose(lblIEXC2Pin, cmbIEXC2Pin, optIEXC2, chkIEXC2, optEnIEXC2DET);
		bindingIEXCorDispose(lblIEXC3Pin, cmbIEXC3Pin, optIEXC3, chkIEXC3, optEnIEXC3DET);
		// if IEXC2 does not exist, dispose lblNoneIEXC2Pin
		if (optIEXC2 == null) {
			// Without this, an empty placeholder cell would stay in the row of a channel that does
			// not exist.
			lblNoneIEXC2Pin.dispose();
		}
		// if IEXC3 does not exist, dispose lblNoneIEXC3Pin
		if (optIEXC3 == null) {
			lblNoneIEXC3Pin.dispose();
		}
		// binding the visible of label lblNoteIEXC0 or lblNoteIEXC1 with pin
		// AIN connected
		new TriggerNoteDSADBindingToOptionItem(lblNoteIEXC0, optIEXC0);
		// The IEXC0 note is shown when IEXC0 selects AIN2 and AIN8 is in use as a DSAD pin, or the
		// reverse. The IEXC1 note uses the AIN3 and AIN9 pair in the same way.
		new TriggerNoteDSADBindingToOptionItem(lblNoteIEXC1, optIEXC1);
	}

	@Override
	protected void initLSW() {
		if (null != optEnLSW) {
			// The checkbox follows the "Use" item of the low-side switch option.
			new CheckButtonBindingItem(chkLowCir, optEnLSW.getItem("Use"));
		} else {
			// With no option, every control in the low-side switch group is disposed.
			AFEConstants.disposeControls(grpLowSW);
		}

	}

	@Override
	protected void createExtCurtSetting() {
		// Create group grpExtCurOut
		grpExtCurOut = new Group(comAfe, SWT.NONE);

		// create layout and set layout-data of grpExtCurOut

		GridLayout glgrpExtCurtSetting = new GridLayout(3, false);
		// The spacing and margins set here apply only to this group.
		glgrpExtCurtSetting.verticalSpacing = 7;
		glgrpExtCurtSetting.horizontalSpacing = 20;
		glgrpExtCurtSetting.marginTop = 5;
		glgrpExtCurtSetting.marginBottom = 5;
		grpExtCurOut.setLayout(glgrpExtCurtSetting);
		grpExtCurOut.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpExtCurOut.setText(Messages.grpExtCurtSetting);

		// create check Button chkExtCurt
		chkExtCurt = new Button(grpExtCurOut, SWT.CHECK);
		// Spans all three columns, so the checkbox takes a whole row.
		chkExtCurt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));

		lblOpMd = new Label(grpExtCurOut, SWT.NONE);
		GridData gdlblOpMd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// firstColWidth fixes the width of the label column.
		gdlblOpMd.widthHint = firstColWidth;
		lblOpMd.setLayoutData(gdlblOpMd);

		cmbOpMd = new Combo(grpExtCurOut, SWT.READ_ONLY);
		// An empty label fills the third cell so that the next label starts a new row.
		lblNoneOpMd = new Label(grpExtCurOut, SWT.NONE);
		lblCurrent = new Label(grpExtCurOut, SWT.NONE);
		lblCurrent.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		cmbCurrent = new Combo(grpExtCurOut, SWT.READ_ONLY);
		cmbCurrent.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblNoneCurrent = new Label(grpExtCurOut, SWT.NONE);

		lblIEXC0Pin = new Label(grpExtCurOut, SWT.NONE);
		lblIEXC0Pin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbIEXC0Pin = new Combo(grpExtCurOut, SWT.READ_ONLY);
		cmbIEXC0Pin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// The note uses the third cell of the IEXC0 row.
		lblNoteIEXC0 = new Label(grpExtCurOut, SWT.NONE);
		lblNoteIEXC0.setVisible(true);
		lblNoteIEXC0.setText(Messages.noteAIN);
		lblNoteIEXC0.setForeground(lblNoteIEXC0.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));

		chkIEXC0 = new Button(grpExtCurOut, SWT.CHECK);
		chkIEXC0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));

		lblIEXC1Pin = new Label(grpExtCurOut, SWT.NONE);
		lblIEXC1Pin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbIEXC1Pin = new Combo(grpExtCurOut, SWT.READ_ONLY);
		cmbIEXC1Pin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblNoteIEXC1 = new Label(grpExtCurOut, SWT.NONE);
		lblNoteIEXC1.setVisible(true);
		lblNoteIEXC1.setText(Messages.noteAIN);
		lblNoteIEXC1.setForeground(lblNoteIEXC1.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));

		chkIEXC1 = new Button(grpExtCurOut, SWT.CHECK);
		chkIEXC1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));

		lblIEXC2Pin = new Label(grpExtCurOut, SWT.NONE);
		lblIEXC2Pin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		cmbIEXC2Pin = new Combo(grpExtCurOut, SWT.READ_ONLY);

		cmbIEXC2Pin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Placeholder cell; initIEXC disposes it when optIEXC2 is null.
		lblNoneIEXC2Pin = new Label(grpExtCurOut, SWT.NONE);
		chkIEXC2 = new Button(grpExtCurOut, SWT.CHECK);
		chkIEXC2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));

		lblIEXC3Pin = new Label(grpExtCurOut, SWT.NONE);
		lblIEXC3Pin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbIEXC3Pin = new Combo(grpExtCurOut, SWT.READ_ONLY);
		cmbIEXC3Pin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblNoneIEXC3Pin = new Label(grpExtCurOut, SWT.NONE);

		chkIEXC3 = new Button(grpExtCurOut, SWT.CHECK);
		chkIEXC3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
	}
}
