/*
 * Builds the IP3 variant of the A/D scan group panel as SWT form widgets in three groups:
 * operation settings, A/D timer settings, and scan group end interrupt. initializeOption fetches
 * options by key from the allocatable's option source. initializeUI then binds labels, combos and
 * check buttons to each option it uses, skipping any that came back null. Both the option lookups
 * and the group builders must run before initializeUI, or the bindings see null fields.
 * initADTimerByChannel runs last in initializeUI and is empty here, so subclasses can override it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.ui.AbstractADCScanGroupComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.MessagesIP3;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public abstract class AbstractADCScanGroupCompositeIP3 extends AbstractADCScanGroupComposite {

	/**
	 * IP3-only widgets, created in initOperSettingGrpGUI and bound to opValidEdge and
	 * opScanGroupTable in initializeUI.
	 */
	protected Label lblValid;
	protected Combo cmbValid;
	protected Label lblScan;
	protected Combo cmbScan;
	/**
	 * Set in initializeOption; each one stays null when the option source has no such key, and
	 * initializeUI then leaves the matching widgets unbound.
	 */
	protected IOption opTriggerInputSignalADCC;
	protected IOption opValidEdge;
	protected IOption opScanGroupTable;
	protected IOption opADTimerStartEnable;

	public AbstractADCScanGroupCompositeIP3(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initOperSettingGrpGUI(Composite parent, int style) {
		grpOperationSetting = new Group(parent, style);
		grpOperationSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpOperationSetting.setText(MessagesIP3.grpOperationSetting);
		// Three columns: most rows are a label in one cell and a combo or text spanning two, so 1
		// + 2 = 3 cells fill a row.
		grpOperationSetting.setLayout(new GridLayout(3, false));
		toolkit.adapt(grpOperationSetting);
		toolkit.paintBordersFor(grpOperationSetting);
		lblScanMode = new Label(grpOperationSetting, SWT.NONE);
		GridData gdlblScanModeSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblScanModeSetting.widthHint = lblWidth;
		lblScanMode.setLayoutData(gdlblScanModeSetting);
		lblScanMode.setText("Scan mode setting");
		toolkit.adapt(lblScanMode, true, true);

		cmbScanMode = new Combo(grpOperationSetting, SWT.READ_ONLY);
		GridData gdcmbScanMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdcmbScanMode.widthHint = cmbWidth2;
		cmbScanMode.setLayoutData(gdcmbScanMode);
		toolkit.adapt(cmbScanMode);
		toolkit.paintBordersFor(cmbScanMode);

		lblScanTimes = new Label(grpOperationSetting, SWT.NONE);
		GridData gdLblScanTimesSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblScanTimesSetting.widthHint = lblWidth;
		lblScanTimes.setLayoutData(gdLblScanTimesSetting);
		lblScanTimes.setText("Scan times setting");
		toolkit.adapt(lblScanTimes, true, true);

		txtScanTimes = new Text(grpOperationSetting, SWT.BORDER);
		// The text box shows 1 until something else writes to it.
		txtScanTimes.setText("1");
		GridData gdtxtScanTimes = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdtxtScanTimes.widthHint = txtWidth2;
		txtScanTimes.setLayoutData(gdtxtScanTimes);
		toolkit.adapt(txtScanTimes, true, true);

		lblTriggerMode = new Label(grpOperationSetting, SWT.NONE);
		GridData gdLblTriggerModeSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTriggerModeSetting.widthHint = lblWidth;
		lblTriggerMode.setLayoutData(gdLblTriggerModeSetting);
		lblTriggerMode.setText("Trigger mode setting");
		toolkit.adapt(lblTriggerMode, true, true);

		cmbTriggerMode = new Combo(grpOperationSetting, SWT.READ_ONLY);
		GridData gdcmbTriggerMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdcmbTriggerMode.widthHint = cmbWidth2;
		cmbTriggerMode.setLayoutData(gdcmbTriggerMode);
		toolkit.adapt(cmbTriggerMode);
		toolkit.paintBordersFor(cmbTriggerMode);

		lblTriggerInputSignal = new Label(grpOperationSetting, SWT.NONE);
		// This label has no layout data, so unlike the labels above its width is not fixed to
		// lblWidth.
		toolkit.adapt(lblTriggerInputSignal, true, true);
		lblTriggerInputSignal.setText("Trigger input signal");
		
		cmbTriggerInputSignal = new Combo(grpOperationSetting, SWT.READ_ONLY);
		// This combo spans one cell, not two, so a filler label is needed to finish the row.
		GridData gdCmbTriggerInputSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbTriggerInputSignal.widthHint = cmbWidth2;
		cmbTriggerInputSignal.setLayoutData(gdCmbTriggerInputSignal);
		toolkit.adapt(cmbTriggerInputSignal);
		toolkit.paintBordersFor(cmbTriggerInputSignal);
		
		// An empty label takes the third column, so the valid-edge label starts a new row; the
		// fillers before the scan-table label and the check button do the same.
		new Label(grpOperationSetting,SWT.NONE);
		lblValid = new Label(grpOperationSetting, SWT.NONE);
		toolkit.adapt(lblValid, true, true);
		lblValid.setText("Valid edge");
		cmbValid = new Combo(grpOperationSetting, SWT.READ_ONLY);
		GridData gdCmbValid = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbValid.widthHint = cmbWidth2;
		cmbValid.setLayoutData(gdCmbValid);
		toolkit.adapt(cmbValid);
		toolkit.paintBordersFor(cmbValid);
		
		new Label(grpOperationSetting,SWT.NONE);
		lblScan = new Label(grpOperationSetting, SWT.NONE);
		toolkit.adapt(lblScan, true, true);
		lblScan.setText("Scan group upper-/lower-limit table");
		
		cmbScan = new Combo(grpOperationSetting, SWT.READ_ONLY);
		GridData gdCmbscan = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbscan.widthHint = cmbWidth2;
		cmbScan.setLayoutData(gdCmbscan);
		toolkit.adapt(cmbScan);
		toolkit.paintBordersFor(cmbScan);
		
		new Label(grpOperationSetting,SWT.NONE);
		// After the last filler, the check button sits alone in the first column of the final row,
		// with its width hint set to lblWidth.
		btnScanGroupSynStart = new Button(grpOperationSetting, SWT.CHECK);
		GridData gdBtnScanGroupSynStart = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnScanGroupSynStart.widthHint = lblWidth;
		btnScanGroupSynStart.setLayoutData(gdBtnScanGroupSynStart);
		btnScanGroupSynStart.setText("Scan group synchronization start enable");
		toolkit.adapt(btnScanGroupSynStart, true, true);

	}

	@Override
	protected void initADTimerSettingGrpGUI(Composite parent, int style) {
		grpAdTimerSetting = new Group(parent, style);
		// Two columns: the synchronization check button spans both, and each label/text pair below
		// shares a row.
		grpAdTimerSetting.setLayout(new GridLayout(2, false));
		grpAdTimerSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpAdTimerSetting.setText(MessagesIP3.grpTimerSetting);
		toolkit.adapt(grpAdTimerSetting);
		toolkit.paintBordersFor(grpAdTimerSetting);

		btnTimerSynStart = new Button(grpAdTimerSetting, SWT.CHECK);
		GridData gdBtnTimerSynStart = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdBtnTimerSynStart.widthHint = lblWidth;
		btnTimerSynStart.setLayoutData(gdBtnTimerSynStart);
		btnTimerSynStart.setText("A/D timer synchronization start enable");
		toolkit.adapt(btnTimerSynStart, true, true);

		lblTimerInital = new Label(grpAdTimerSetting, SWT.NONE);
		GridData gdLblTimerInital = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTimerInital.widthHint = lblWidth;
		lblTimerInital.setLayoutData(gdLblTimerInital);
		lblTimerInital.setText("A/D timer initial phase setting");
		toolkit.adapt(lblTimerInital, true, true);

		txtTimerInital = new Text(grpAdTimerSetting, SWT.BORDER);
		GridData gdTxtTimerInital = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtTimerInital.widthHint = txtWidth2;
		txtTimerInital.setLayoutData(gdTxtTimerInital);
		toolkit.adapt(txtTimerInital, true, true);

		lblTimerCycle = new Label(grpAdTimerSetting, SWT.NONE);
		GridData gdLblTimerCycle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTimerCycle.widthHint = lblWidth;
		lblTimerCycle.setLayoutData(gdLblTimerCycle);
		lblTimerCycle.setText("A/D timer cycle setting");
		toolkit.adapt(lblTimerCycle, true, true);

		txtTimerCycle = new Text(grpAdTimerSetting, SWT.BORDER);
		GridData gdTxtTimerCycle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtTimerCycle.widthHint = txtWidth2;
		txtTimerCycle.setLayoutData(gdTxtTimerCycle);
		toolkit.adapt(txtTimerCycle, true, true);
	}

	@Override
	protected void initScanGrpIntGrpGUI(Composite parent, int style) {
		grpScanGroupIntSetting = new Group(parent, style);
		grpScanGroupIntSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpScanGroupIntSetting.setText(MessagesIP3.grpScanGroupIntSetting);
		grpScanGroupIntSetting.setLayout(new GridLayout(2, false));
		toolkit.adapt(grpScanGroupIntSetting);
		toolkit.paintBordersFor(grpScanGroupIntSetting);

		btnScanGroupEndIntEnable = new Button(grpScanGroupIntSetting, SWT.CHECK);
		// Spans both columns, so the Priority label and its combo form the next row.
		btnScanGroupEndIntEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		btnScanGroupEndIntEnable.setText("Scan group [#m] end interrupt enable(INTADCJ[#n]I[#m])");
		toolkit.adapt(btnScanGroupEndIntEnable, true, true);

		lblPriority = new Label(grpScanGroupIntSetting, SWT.NONE);
		GridData gdlblPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblPriority.widthHint = lblWidth;
		lblPriority.setLayoutData(gdlblPriority);
		lblPriority.setText("Priority");
		toolkit.adapt(lblPriority, true, true);

		cmbPriority = new Combo(grpScanGroupIntSetting, SWT.READ_ONLY);
		GridData gdcmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbPriority.widthHint = cmbWidth2;
		cmbPriority.setLayoutData(gdcmbPriority);
		toolkit.adapt(cmbPriority);
		toolkit.paintBordersFor(cmbPriority);
	}

	@Override
	protected void initializeUI() {
		// The three inherited setup steps run first, and the IP3 bindings are added afterwards.
		initOperationSettingUI();
		initADTimerSettingUI();
		initPrioritySettingUI();
		if (opTriggerInputSignalADCC != null) {
			// The label and combo are bound to the same option, so each row shows that option's
			// name and its selection.
			new LabelBindingOption(lblTriggerInputSignal, opTriggerInputSignalADCC);
			new ComboBindingOption(cmbTriggerInputSignal, opTriggerInputSignalADCC);
		}
		if (opValidEdge != null) {
			new LabelBindingOption(lblValid, opValidEdge);
			new ComboBindingOption(cmbValid, opValidEdge);
		}
		if (opScanGroupTable != null) {
			new LabelBindingOption(lblScan, opScanGroupTable);
			new ComboBindingOption(cmbScan, opScanGroupTable);
		}
		if (optScanGroupSynStartEnable != null) {
			// Only the option's "checked" item is bound to the check button; the field is assigned
			// in initializeOption below.
			new CheckButtonBindingItem(btnScanGroupSynStart, optScanGroupSynStartEnable.getItem("checked"));
		}
		if (opADTimerStartEnable != null) {
			new CheckButtonBindingItem(btnTimerSynStart, opADTimerStartEnable.getItem("checked"));
		}
		// Called after every binding above has been set up.
		initADTimerByChannel();
	}

	@Override
	protected void initializeOption() {
		// The superclass lookups run first, and the assignments below then set inherited fields
		// such as optScanGroupSynStartEnable, replacing any value the superclass gave them.
		super.initializeOption();
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
		    IAllocatableOptionSource.class);
		// Any of these keys can yield null; for the five options used in initializeUI, a null just
		// skips that binding.
		opTriggerInputSignalADCC = optionSource.getOption("triggerInputSignalADCC");
		opValidEdge = optionSource.getOption("validEdge");
		opScanGroupTable = optionSource.getOption("scanGroupTable"); 
		optScanGroupSynStartEnable = optionSource.getOption("scanGroupSynStartEnable");
		opADTimerStartEnable = optionSource.getOption("timerSynStartEnable");
		optTimerInitialSetting = optionSource.getOption("timerInitialSetting");
		optTimerCycleSetting = optionSource.getOption("timerCycleSetting");
		optU2aEndIntEnable = optionSource.getOption("scanGrpEndIntEnable");
		optEndIntPriority = optionSource.getOption("grpEndIntPriority");
	}
	/**
	 * Empty hook, called last from initializeUI, for subclasses to adjust the timer widgets per
	 * channel.
	 */
	protected void initADTimerByChannel() {
	}

}
