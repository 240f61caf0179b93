/*
 * Builds the F22 external event counter settings panel and prunes it to fit the selected unit and
 * channel. Two alternative input-source groups are created up front, a TInm/TI03 radio pair and a
 * fixed-input label, and initializeInputSourceSettingUI later disposes whichever does not apply,
 * so creation must come first. The radio buttons are bound to option items only for unit "0",
 * channel "4" or "5", on a device that is not 24-pin. The mode-setting group and the noise
 * checkbox are also removed when they do not apply.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22.F22ExtEvtCount;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.ui.AbstractExtEvtCountComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class F22ExtEvtCountComposite extends AbstractExtEvtCountComposite {
	protected Button btnTInmForELC;
	protected Button btnELCInput;
	protected Label lblELCInfo;
	protected Group grpInputSourceTInmTI03;
	protected Button btnTInmForTI03;
	protected Button btnTI03;
	protected Group grpInputSourceTInmFixed;
	protected Label lblTInmFixed;

	public F22ExtEvtCountComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Both groups are built unconditionally; the unwanted one is disposed during initialization.
	 */
	protected void createInSrcSet() {
		createInputSourceTInmTI03(this, 0);
		createInputSourceTInmFixed(this, 0);
	}

	private void createInputSourceTInmTI03(Composite parent, int style) {
		grpInputSourceTInmTI03 = new Group(this, SWT.NONE);
		grpInputSourceTInmTI03.setLayout(new GridLayout(2, false));
		grpInputSourceTInmTI03.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpInputSourceTInmTI03.setText(MessagesIP1.textgrpSource);

		btnTInmForTI03 = new Button(grpInputSourceTInmTI03, SWT.RADIO);
		GridData gd_btnTi = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1);
		// The width hint from the inherited lengthElc sizes the first radio column.
		gd_btnTi.widthHint = lengthElc;
		btnTInmForTI03.setLayoutData(gd_btnTi);
		btnTInmForTI03.setText(MessagesIP1.textbtnTi);

		btnTI03 = new Button(grpInputSourceTInmTI03, SWT.RADIO);
		btnTI03.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1));
		btnTI03.setText(MessagesIP1.ExtEvtCountComposite_TI03Input);
	}

	private void createInputSourceTInmFixed(Composite parent, int style) {
		grpInputSourceTInmFixed = new Group(this, SWT.NONE);
		grpInputSourceTInmFixed.setLayout(new GridLayout(1, false));
		grpInputSourceTInmFixed.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpInputSourceTInmFixed.setText(MessagesIP1.textgrpSource);

		lblTInmFixed = new Label(grpInputSourceTInmFixed, SWT.NONE);
		lblTInmFixed.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER,
				false, false, 1, 1));
		lblTInmFixed.setText(MessagesIP1.ExtEvtCountComposite_TInmFixed);
		lblTInmFixed.setVisible(true);
	}

	protected void initializeInputSourceSettingUI() {
		// Without an input-source option neither group applies, so both are disposed and no
		// binding is made.
		if (optInputSrc == null) {
			grpInputSourceTInmTI03.dispose();
			grpInputSourceTInmFixed.dispose();
			return;
		}

		F22ExtEvtCount evtCount = (F22ExtEvtCount) getAllocatable();
		String unit = evtCount.getChannel(ChannelLevel.Level0);
		String channel = evtCount.getChannel(ChannelLevel.Level1);

		// For unit "0" channels "0" to "3", "6" and "7" the input is fixed: the radio group goes
		// and the label's placeholders are filled, e.g. channel "2" turns "[#n0]" into "0" and
		// "[#n1]" into "2".
		if ("0".equals(unit)) {
			switch (channel) {
			case "0":
				this.grpInputSourceTInmTI03.dispose();
				this.lblTInmFixed.setText(getActualName(lblTInmFixed.getText()));
				break;
			case "1":
			case "2":
			case "3":
				this.grpInputSourceTInmTI03.dispose();
				this.lblTInmFixed.setText(getActualName(lblTInmFixed.getText()));
				break;
			case "6":
			case "7":
				this.grpInputSourceTInmTI03.dispose();
				this.lblTInmFixed.setText(getActualName(lblTInmFixed.getText()));
				break;
			}
		}

		// On a 24-pin device channels "4" and "5" are fixed as well.
		if ("0".equals(unit) && evtCount.isPinCount(24)) {
			switch (channel) {
			case "4":
				this.grpInputSourceTInmTI03.dispose();
				this.lblTInmFixed.setText(getActualName(lblTInmFixed.getText()));
				break;
			case "5":
				this.grpInputSourceTInmTI03.dispose();
				this.lblTInmFixed.setText(getActualName(lblTInmFixed.getText()));
				break;
			}
		}

		// Otherwise channels "4" and "5" keep the radio pair, drop the fixed group and bind each
		// button to its option item; units other than "0" skip all three blocks, so both groups
		// stay.
		if ("0".equals(unit) && !evtCount.isPinCount(24)) {
			switch (channel) {
			case "4":
			case "5":
				this.grpInputSourceTInmFixed.dispose();
				new RadioButtonBindingItem(btnTInmForTI03,
						optInputSrc.getItem("Tin"));
				new RadioButtonBindingItem(btnTI03, optInputSrc.getItem("TI03"));
			}
		}
	}

	protected void initializeModeSetingUI() {
		F22ExtEvtCount evtCount = (F22ExtEvtCount) getAllocatable();
		String channel = evtCount.getChannel(ChannelLevel.Level1);
		// Only channels "1" and "3" keep the mode group; returning right after dispose keeps the
		// inherited setup from running on the disposed group.
		if (!"1".equals(channel) && !"3".equals(channel)) {
			this.grpModeSetting.dispose();
			return;
		}
		super.initializeModeSetingUI();
	}
	
	protected void initializeExternalEventSettingGUI() {
		super.initializeExternalEventSettingGUI();
		// Runs after the inherited setup, then removes the noise-filter checkbox when there is no
		// noise option.
		if (opEnNoise == null) {
			this.chkEnNoise.dispose();
		}
	}

	/**
	 * Fills "[#n0]" with the level-0 channel and "[#n1]" with the level-1 channel; a null name
	 * gives null.
	 */
	private String getActualName(String name) {
		if (name == null)
			return null;
		F22ExtEvtCount evtCount = (F22ExtEvtCount) getAllocatable();
		String unit = evtCount.getChannel(ChannelLevel.Level0);
		String channel = evtCount.getChannel(ChannelLevel.Level1);
		return name.replace("[#n0]", unit).replace("[#n1]", channel);
	}
}
