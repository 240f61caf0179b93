/*
 * Builds the input-source part of a settings panel as SWT groups of radio buttons and labels, then
 * prunes it to fit one unit and channel. createInSrcGrp creates eight alternative groups as
 * children of this composite, each with its Tin radio (where it has one) initially selected.
 * initializeInputSourceSettingUI reads the unit and channel from the allocatable, disposes every
 * group except the one matching that pair, and binds the kept radios and info label to items of
 * optInputSrc by name. The groups must already exist when that method runs, because it disposes
 * them through these fields. initializeMeasureSettingUI adds one step to the base setup: it
 * removes the noise filter button when there is no noise filter option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f25.F25InputPulInt;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.ui.AbstractInputPulIntComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * lengthUnit, optInputSrc, optNoiseFilter, btnNoiseFilter and getAllocatable are not declared
 * here, so they come from AbstractInputPulIntComposite; this class supplies only the input-source
 * groups and their pruning.
 */
public class F25InputPulIntComposite extends AbstractInputPulIntComposite {
	
	/**
	 * Three-column group with Tin radio, ELC radio and info label, kept for unit "0" channels "0",
	 * "2" and "3".
	 */
	protected Group grpInputSourceTInmELC;
	protected Button btnTInmForELC;
	protected Button btnELCInput;
	protected Label lblELCInfo;
	
	/**
	 * Five-column group that adds fIL and fSL radios to the ELC row, kept only for unit "0"
	 * channel "1".
	 */
	protected Group grpInputSourceTInmELCfILfSL;
	protected Button btnTInmForELCfILfSL;
	protected Button btnELCInputForfILfSL;
	protected Label lblELCForfILfSLInfo;
	protected Button btnFilForELC;
	protected Button btnFslForELC;
	
	/**
	 * Two-column Tin/TI03 group, kept for unit "0" channels "4" and "5".
	 */
	protected Group grpInputSourceTInmTI03;
	protected Button btnTInmForTI03;
	protected Button btnTI03;
	
	/**
	 * Tin/RTC1HZ group with info label, kept for unit "0" channel "6" and for unit "1" channels
	 * "6" and "7".
	 */
	protected Group grpInputSourceTInmRTC1HZ;
	protected Button btnTInmForRTC1HZ;
	protected Button btnRTC1HZ;
	protected Label lblRTC1HZInfo;
	
	/**
	 * Four-column group that adds an RxD0 radio to the RTC1HZ row, kept only for unit "0" channel
	 * "7".
	 */
	protected Group grpInputSourceTInmRTC1HZRxD0; 
	protected Button btnTInmForRTC1HZRxD0; 
	protected Button btnRTC1HZForRxD0; 		
	protected Label lblRTC1HZForRxD0Info; 	
	protected Button btnRxD0; 	
	
	/**
	 * Tin/fIL/fSL group; every branch that disposes anything disposes it, so it survives only when
	 * no unit/channel case matches.
	 */
	protected Group grpInputSourceTInmfILfSL;
	protected Button btnTInmForfILfSL;
	protected Button btnFilForTInm;
	protected Button btnFslForTInm;
	
	/**
	 * Label-only group; like the two groups after it, it is disposed in every matching case.
	 */
	protected Group grpInputSourceTInmFixed;
	protected Label lblTInmFixed;
	
	protected Group grpInputSourceRTC1HZFixed;
	protected Label lblRTC1HZFixed;
	protected Label lblRTC1HZFixedInfo;

	/**
	 * Create the composite.
	 */
	public F25InputPulIntComposite(Composite parent, int style) {
		super(parent, style);
	}

	/*
	 * (non Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.ui.AbstractInputPulIntComposite#
	 * createInSrcGrp()
	 */
	@Override
	protected void createInSrcGrp() {
		// Each group is appended as a child of this composite, so the call order fixes the order
		// in which any groups left undisposed appear.
		this.createInputSourceTInmELC(this, SWT.NONE);
		this.createInputSourceTInmELCfILfSL(this, SWT.NONE);
		this.createInputSourceTInmTI03(this, SWT.NONE);
		this.createInputSourceTInmRTC1HZ(this, SWT.NONE);
		this.createInputSourceTInmRTC1HZRxD0(this, SWT.NONE);
		this.createInputSourceTInmfILfSL(this, SWT.NONE);
		this.createInputSourceTInmFixed(this, SWT.NONE);
		this.createInputSourceRTC1HZFixed(this, SWT.NONE);
	}

	protected void createInputSourceTInmELC(Composite parent, int style) {
		// The group always goes into this composite and fills its grid cell horizontally; the
		// parent and style arguments are not read.
		grpInputSourceTInmELC = new Group(this, SWT.NONE);
		grpInputSourceTInmELC.setLayout(new GridLayout(3, false));
		grpInputSourceTInmELC.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInputSourceTInmELC.setText(MessagesIP1.textgrpSource);

		btnTInmForELC = new Button(grpInputSourceTInmELC, SWT.RADIO);
		// The other radios in the group start unselected, so Tin is the initial choice until the
		// bindings set up later take over.
		btnTInmForELC.setSelection(true);

		GridData gd_btnTi = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Every Tin radio gets the same 24-unit width so the second column lines up whichever
		// group is kept; for example, a lengthUnit of 4 gives 96 pixels.
		gd_btnTi.widthHint = lengthUnit * 24;
		btnTInmForELC.setLayoutData(gd_btnTi);
		btnTInmForELC.setText(MessagesIP1.textbtnTi);

		btnELCInput = new Button(grpInputSourceTInmELC, SWT.RADIO);
		btnELCInput.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnELCInput.setText(MessagesIP1.InputPulIntComposite_InputELC);

		lblELCInfo = new Label(grpInputSourceTInmELC, SWT.NONE);
		GridData gd_lblELCInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		// A two-unit indent separates the info text from the ELC radio, and the label grabs the
		// spare row width.
		gd_lblELCInfo.horizontalIndent = lengthUnit * 2;
		lblELCInfo.setLayoutData(gd_lblELCInfo);
		lblELCInfo.setText(MessagesIP1.InputPulIntComposite_InputELCInfo);
		// Color index 36 is used for every info label in this file, so all of them share one
		// color.
		lblELCInfo.setForeground(SWTResourceManager.getColor(36));
		// The label starts visible; once initializeInputSourceSettingUI runs, its visibility is
		// left to the LabelVisibleBindingToItemSelection attached to the ELCInput item.
		lblELCInfo.setVisible(true);

	}

	protected void createInputSourceTInmELCfILfSL(Composite parent, int style) {
		grpInputSourceTInmELCfILfSL = new Group(this, SWT.NONE);
		// Five columns put Tin, ELC, info, fIL and fSL on one row, with 20 pixels of extra margin
		// on the right.
		GridLayout grpInputSourceTInmELCfILfSLLayout = new GridLayout(5, false);
		grpInputSourceTInmELCfILfSLLayout.marginRight = 20;
		grpInputSourceTInmELCfILfSL.setLayout(grpInputSourceTInmELCfILfSLLayout);
		grpInputSourceTInmELCfILfSL.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInputSourceTInmELCfILfSL.setText(MessagesIP1.textgrpSource);

		btnTInmForELCfILfSL = new Button(grpInputSourceTInmELCfILfSL, SWT.RADIO);
		btnTInmForELCfILfSL.setSelection(true);

		GridData gd_btnTi = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnTi.widthHint = lengthUnit * 24;
		btnTInmForELCfILfSL.setLayoutData(gd_btnTi);
		btnTInmForELCfILfSL.setText(MessagesIP1.textbtnTi);

		btnELCInputForfILfSL = new Button(grpInputSourceTInmELCfILfSL, SWT.RADIO);
		btnELCInputForfILfSL.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnELCInputForfILfSL.setText(MessagesIP1.InputPulIntComposite_InputELC);

		lblELCForfILfSLInfo = new Label(grpInputSourceTInmELCfILfSL, SWT.NONE);
		GridData gd_lblELCInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Unlike the ELC-only group, this label gets a fixed 18-unit width instead of grabbing
		// spare space, which leaves room on the row for the fIL and fSL radios.
		gd_lblELCInfo.widthHint = lengthUnit * 18;
		gd_lblELCInfo.horizontalIndent = lengthUnit * 2;
		lblELCForfILfSLInfo.setLayoutData(gd_lblELCInfo);
		lblELCForfILfSLInfo.setText(MessagesIP1.InputPulIntComposite_InputELCInfo);
		lblELCForfILfSLInfo.setForeground(SWTResourceManager.getColor(36));
		lblELCForfILfSLInfo.setVisible(true);

		btnFilForELC = new Button(grpInputSourceTInmELCfILfSL, SWT.RADIO);
		GridData gd_btnFilForELC = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		btnFilForELC.setLayoutData(gd_btnFilForELC);
		btnFilForELC.setText(MessagesIP1.InputPulIntComposite_InputFIL);

		btnFslForELC = new Button(grpInputSourceTInmELCfILfSL, SWT.RADIO);
		GridData gd_btnFslForELC = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The 22-unit indent moves fSL to the right of fIL; the Tin/fIL/fSL group uses the same
		// indent.
		gd_btnFslForELC.horizontalIndent = lengthUnit * 22;
		btnFslForELC.setLayoutData(gd_btnFslForELC);
		btnFslForELC.setText(MessagesIP1.InputPulIntComposite_InputFSL);

	}

	protected void createInputSourceTInmTI03(Composite parent, int style) {
		grpInputSourceTInmTI03 = new Group(this, SWT.NONE);
		grpInputSourceTInmTI03.setLayout(new GridLayout(2, false));
		grpInputSourceTInmTI03.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInputSourceTInmTI03.setText(MessagesIP1.textgrpSource);

		btnTInmForTI03 = new Button(grpInputSourceTInmTI03, SWT.RADIO);
		btnTInmForTI03.setSelection(true);

		GridData gd_btnTi = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnTi.widthHint = lengthUnit * 24;
		btnTInmForTI03.setLayoutData(gd_btnTi);
		btnTInmForTI03.setText(MessagesIP1.textbtnTi);

		btnTI03 = new Button(grpInputSourceTInmTI03, SWT.RADIO);
		btnTI03.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnTI03.setText(MessagesIP1.InputPulIntComposite_InputTI03);
	}

	protected void createInputSourceTInmRTC1HZ(Composite parent, int style) {
		grpInputSourceTInmRTC1HZ = new Group(this, SWT.NONE);
		grpInputSourceTInmRTC1HZ.setLayout(new GridLayout(3, false));
		grpInputSourceTInmRTC1HZ.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInputSourceTInmRTC1HZ.setText(MessagesIP1.textgrpSource);

		btnTInmForRTC1HZ = new Button(grpInputSourceTInmRTC1HZ, SWT.RADIO);
		btnTInmForRTC1HZ.setSelection(true);

		GridData gd_btnTi = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnTi.widthHint = lengthUnit * 24;
		btnTInmForRTC1HZ.setLayoutData(gd_btnTi);
		btnTInmForRTC1HZ.setText(MessagesIP1.textbtnTi);

		btnRTC1HZ = new Button(grpInputSourceTInmRTC1HZ, SWT.RADIO);
		btnRTC1HZ.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnRTC1HZ.setText(MessagesIP1.InputPulIntComposite_InputRTC1HZ);

		lblRTC1HZInfo = new Label(grpInputSourceTInmRTC1HZ, SWT.NONE);
		lblRTC1HZInfo.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		lblRTC1HZInfo.setText(MessagesIP1.InputPulIntComposite_InputRTC1HZInfo);
		lblRTC1HZInfo.setForeground(SWTResourceManager.getColor(36));
		lblRTC1HZInfo.setVisible(true);
	}

	protected void createInputSourceTInmRTC1HZRxD0(Composite parent, int style) {
		grpInputSourceTInmRTC1HZRxD0 = new Group(this, SWT.NONE);
		// Four columns: Tin, RTC1HZ, info label and RxD0, with RxD0 as the one cell that grabs
		// spare width.
		grpInputSourceTInmRTC1HZRxD0.setLayout(new GridLayout(4, false));
		grpInputSourceTInmRTC1HZRxD0.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInputSourceTInmRTC1HZRxD0.setText(MessagesIP1.textgrpSource);

		btnTInmForRTC1HZRxD0 = new Button(grpInputSourceTInmRTC1HZRxD0, SWT.RADIO);
		btnTInmForRTC1HZRxD0.setSelection(true);

		GridData gd_btnTInmForRTC1HZRxD0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnTInmForRTC1HZRxD0.widthHint = lengthUnit * 24;
		btnTInmForRTC1HZRxD0.setLayoutData(gd_btnTInmForRTC1HZRxD0);
		btnTInmForRTC1HZRxD0.setText(MessagesIP1.textbtnTi);

		btnRTC1HZForRxD0 = new Button(grpInputSourceTInmRTC1HZRxD0, SWT.RADIO);
		btnRTC1HZForRxD0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnRTC1HZForRxD0.setText(MessagesIP1.InputPulIntComposite_InputRTC1HZ);

		// As in the ELC/fIL/fSL group, the info label has a fixed 18-unit width so the trailing
		// RxD0 radio stays on the same row.
		lblRTC1HZForRxD0Info = new Label(grpInputSourceTInmRTC1HZRxD0, SWT.NONE);
		GridData gd_lblRTC1HZForRxD0Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblRTC1HZForRxD0Info.widthHint = lengthUnit * 18;
		gd_lblRTC1HZForRxD0Info.horizontalIndent = lengthUnit * 2;
		lblRTC1HZForRxD0Info.setLayoutData(gd_lblRTC1HZForRxD0Info);
		lblRTC1HZForRxD0Info.setText(MessagesIP1.InputPulIntComposite_InputRTC1HZInfo);
		lblRTC1HZForRxD0Info.setForeground(SWTResourceManager.getColor(36));
		lblRTC1HZForRxD0Info.setVisible(true);

		btnRxD0 = new Button(grpInputSourceTInmRTC1HZRxD0, SWT.RADIO);
		btnRxD0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		btnRxD0.setText(MessagesIP1.InputPulIntComposite_InputRxD0);
	}

	protected void createInputSourceTInmfILfSL(Composite parent, int style) {
		grpInputSourceTInmfILfSL = new Group(this, SWT.NONE);
		// Three columns hold Tin, fIL and fSL, with the same 20-pixel right margin as the
		// ELC/fIL/fSL group.
		GridLayout grpInputSourceTInmfILfSLLayout = new GridLayout(3, false);
		grpInputSourceTInmfILfSLLayout.marginRight = 20;
		grpInputSourceTInmfILfSL.setLayout(grpInputSourceTInmfILfSLLayout);
		grpInputSourceTInmfILfSL.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInputSourceTInmfILfSL.setText(MessagesIP1.textgrpSource);

		btnTInmForfILfSL = new Button(grpInputSourceTInmfILfSL, SWT.RADIO);
		btnTInmForfILfSL.setSelection(true);

		GridData gd_btnTi = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnTi.widthHint = lengthUnit * 24;
		btnTInmForfILfSL.setLayoutData(gd_btnTi);
		btnTInmForfILfSL.setText(MessagesIP1.textbtnTi);

		btnFilForTInm = new Button(grpInputSourceTInmfILfSL, SWT.RADIO);
		GridData gd_btnFil = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		btnFilForTInm.setLayoutData(gd_btnFil);
		btnFilForTInm.setText(MessagesIP1.InputPulIntComposite_InputFIL);

		btnFslForTInm = new Button(grpInputSourceTInmfILfSL, SWT.RADIO);
		GridData gd_btnFslForTInm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnFslForTInm.horizontalIndent = lengthUnit * 22;
		btnFslForTInm.setLayoutData(gd_btnFslForTInm);
		btnFslForTInm.setText(MessagesIP1.InputPulIntComposite_InputFSL);

	}

	protected void createInputSourceTInmFixed(Composite parent, int style) {
		grpInputSourceTInmFixed = new Group(this, SWT.NONE);
		// A single column holding one fixed text label: there are no radios, so
		// initializeInputSourceSettingUI never binds anything here.
		grpInputSourceTInmFixed.setLayout(new GridLayout(1, false));
		grpInputSourceTInmFixed.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInputSourceTInmFixed.setText(MessagesIP1.textgrpSource);

		lblTInmFixed = new Label(grpInputSourceTInmFixed, SWT.NONE);
		lblTInmFixed.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		lblTInmFixed.setText(MessagesIP1.InputPulIntComposite_TInmFixed);
		lblTInmFixed.setVisible(true);
	}

	protected void createInputSourceRTC1HZFixed(Composite parent, int style) {
		grpInputSourceRTC1HZFixed = new Group(this, SWT.NONE);
		// Two columns: the fixed label and an info label that reuses the RTC1HZ info text and
		// color.
		grpInputSourceRTC1HZFixed.setLayout(new GridLayout(2, false));
		grpInputSourceRTC1HZFixed.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInputSourceRTC1HZFixed.setText(MessagesIP1.textgrpSource);

		lblRTC1HZFixed = new Label(grpInputSourceRTC1HZFixed, SWT.NONE);
		lblRTC1HZFixed.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		lblRTC1HZFixed.setText(MessagesIP1.InputPulIntComposite_RTC1HZFixed);
		lblRTC1HZFixed.setVisible(true);

		lblRTC1HZFixedInfo = new Label(grpInputSourceRTC1HZFixed, SWT.NONE);
		lblRTC1HZFixedInfo.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		lblRTC1HZFixedInfo.setText(MessagesIP1.InputPulIntComposite_InputRTC1HZInfo);
		lblRTC1HZFixedInfo.setForeground(SWTResourceManager.getColor(36));
		lblRTC1HZFixedInfo.setVisible(true);
	}

	/*
	 * (non Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.ui.AbstractInputPulIntComposite#
	 * initializeInputSourceSettingUI()
	 */
	@Override
	protected void initializeInputSourceSettingUI() {

		// With no input-source option, all eight groups are disposed and no bindings are made, so
		// the panel shows no input-source choice at all.
		if (optInputSrc == null) {
			grpInputSourceTInmELC.dispose();
			grpInputSourceTInmELCfILfSL.dispose();
			grpInputSourceTInmTI03.dispose();
			grpInputSourceTInmRTC1HZ.dispose();
			grpInputSourceTInmRTC1HZRxD0.dispose();
			grpInputSourceRTC1HZFixed.dispose();
			grpInputSourceTInmfILfSL.dispose();
			grpInputSourceTInmFixed.dispose();
		} else {
			// The cast requires the allocatable to be an F25InputPulInt; any other type throws
			// ClassCastException here.
			F25InputPulInt evtCount = (F25InputPulInt) getAllocatable();
			// Level0 is read as the unit and Level1 as the channel; both are then matched as exact
			// strings.
			String unit = evtCount.getChannel(ChannelLevel.Level0);
			String channel = evtCount.getChannel(ChannelLevel.Level1);

			// Comparing from the constant means a null unit fails both tests and nothing is
			// disposed or bound.
			if ("0".equals(unit)) {
				// keep only the input source group that matches the channel
				switch (channel) {
				// Keeps only the Tin/RTC1HZ group; each RadioButtonBindingItem ties one radio to
				// the optInputSrc item with the given name.
				case "6":
					grpInputSourceTInmELC.dispose();
					grpInputSourceTInmELCfILfSL.dispose();
					grpInputSourceTInmTI03.dispose();
					grpInputSourceTInmRTC1HZRxD0.dispose();
					grpInputSourceRTC1HZFixed.dispose();
					grpInputSourceTInmfILfSL.dispose();
					grpInputSourceTInmFixed.dispose();

					new RadioButtonBindingItem(btnTInmForRTC1HZ, optInputSrc.getItem("Tin"));
					new RadioButtonBindingItem(btnRTC1HZ, optInputSrc.getItem("RTC1HZ"));
					new LabelVisibleBindingToItemSelection(lblRTC1HZInfo, optInputSrc.getItem("RTC1HZ"));
					break;

				// Keeps only the five-column group, binding Tin, ELCInput, fIL and fSL, plus the
				// info label that follows the ELCInput item.
				case "1":
					grpInputSourceTInmELC.dispose();
					grpInputSourceTInmTI03.dispose();
					grpInputSourceTInmRTC1HZ.dispose();
					grpInputSourceTInmRTC1HZRxD0.dispose();
					grpInputSourceRTC1HZFixed.dispose();
					grpInputSourceTInmfILfSL.dispose();
					grpInputSourceTInmFixed.dispose();

					new RadioButtonBindingItem(btnTInmForELCfILfSL, optInputSrc.getItem("Tin"));
					new RadioButtonBindingItem(btnELCInputForfILfSL, optInputSrc.getItem("ELCInput"));
					new LabelVisibleBindingToItemSelection(lblELCForfILfSLInfo, optInputSrc.getItem("ELCInput"));
					new RadioButtonBindingItem(btnFilForELC, optInputSrc.getItem("fIL"));
					new RadioButtonBindingItem(btnFslForELC, optInputSrc.getItem("fSL"));
					break;

				// Channels "0", "2" and "3" share the three-column ELC group.
				case "0":
				case "2":
				case "3":
					grpInputSourceTInmELCfILfSL.dispose();
					grpInputSourceTInmTI03.dispose();
					grpInputSourceTInmRTC1HZ.dispose();
					grpInputSourceTInmRTC1HZRxD0.dispose();
					grpInputSourceRTC1HZFixed.dispose();
					grpInputSourceTInmfILfSL.dispose();
					grpInputSourceTInmFixed.dispose();

					new RadioButtonBindingItem(btnTInmForELC, optInputSrc.getItem("Tin"));
					new RadioButtonBindingItem(btnELCInput, optInputSrc.getItem("ELCInput"));
					new LabelVisibleBindingToItemSelection(lblELCInfo, optInputSrc.getItem("ELCInput"));
					break;

				// Channels "4" and "5" keep the Tin/TI03 group, which has no info label to bind.
				case "4":
				case "5":
					grpInputSourceTInmELC.dispose();
					grpInputSourceTInmELCfILfSL.dispose();
					grpInputSourceTInmRTC1HZ.dispose();
					grpInputSourceTInmRTC1HZRxD0.dispose();
					grpInputSourceRTC1HZFixed.dispose();
					grpInputSourceTInmfILfSL.dispose();
					grpInputSourceTInmFixed.dispose();

					new RadioButtonBindingItem(btnTInmForTI03, optInputSrc.getItem("Tin"));
					new RadioButtonBindingItem(btnTI03, optInputSrc.getItem("TI03"));
					break;

				// Keeps only the RxD0 group; its RTC1HZ info label follows the RTC1HZ item.
				case "7":

					grpInputSourceTInmELC.dispose();
					grpInputSourceTInmELCfILfSL.dispose();
					grpInputSourceTInmTI03.dispose();
					grpInputSourceTInmRTC1HZ.dispose();
					grpInputSourceRTC1HZFixed.dispose();
					grpInputSourceTInmfILfSL.dispose();
					grpInputSourceTInmFixed.dispose();

					new RadioButtonBindingItem(btnTInmForRTC1HZRxD0, optInputSrc.getItem("Tin"));
					new RadioButtonBindingItem(btnRTC1HZForRxD0, optInputSrc.getItem("RTC1HZ"));
					new LabelVisibleBindingToItemSelection(lblRTC1HZForRxD0Info, optInputSrc.getItem("RTC1HZ"));

					new RadioButtonBindingItem(btnRxD0, optInputSrc.getItem("RxD0"));
					break;

				// Any other channel disposes nothing and binds nothing, so all eight groups stay
				// on screen with Tin still selected in each.
				default:
					break;
				}
			} else if ("1".equals(unit)) {
				// Unit "1" reuses the unit "0" channel "6" layout, so for example unit "1",
				// channel "7" keeps the Tin/RTC1HZ group. Other unit "1" channels, and any unit
				// besides "0" and "1", leave all groups unbound.
				if ("6".equals(channel) || "7".equals(channel)) {
					grpInputSourceTInmELC.dispose();
					grpInputSourceTInmELCfILfSL.dispose();
					grpInputSourceTInmTI03.dispose();
					grpInputSourceTInmRTC1HZRxD0.dispose();
					grpInputSourceRTC1HZFixed.dispose();
					grpInputSourceTInmfILfSL.dispose();
					grpInputSourceTInmFixed.dispose();

					new RadioButtonBindingItem(btnTInmForRTC1HZ, optInputSrc.getItem("Tin"));
					new RadioButtonBindingItem(btnRTC1HZ, optInputSrc.getItem("RTC1HZ"));
					new LabelVisibleBindingToItemSelection(lblRTC1HZInfo, optInputSrc.getItem("RTC1HZ"));

				}
			}
		}
	}

	/*
	 * (non Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.ui.AbstractInputPulIntComposite#
	 * initializeMeasureSettingUI()
	 */
	@Override
	protected void initializeMeasureSettingUI() {
		// The base setup runs first; afterwards the noise filter button is disposed only when
		// optNoiseFilter is null, and otherwise stays as the base class left it.
		super.initializeMeasureSettingUI();

		if (optNoiseFilter == null) {
			btnNoiseFilter.dispose();
		}
	} 

}
