/*
 * Builds the SWT form for one ADC scan group in three sections: operation settings, A/D timer and
 * scan group interrupt. Each section is laid out on a GridLayout, and each widget is passed to the
 * inherited toolkit. initializeOption adapts the allocatable to IAllocatableOptionSource and looks
 * up options by string id. initializeUI then binds widgets to those options, removes the timer
 * section on most channels, and sets the trigger-signal info label. A shared listener, added in
 * addListener and removed in deinitializeUI, re-runs refreshTriggerSignalInfo on every later
 * selection change, so optTriggerInputSignalADCK must be looked up before any of these run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.MessagesIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.ui.AbstractADCScanGroupComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.MessagesIP4;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Most widgets this class fills, and the sizes lblWidth, lblWidth2, cmbWidth, txtWidth and
 * lblInfoWidth2, are inherited; only the DFE entry label and combo and the option fields below are
 * declared here.
 */
public abstract class AbstractADCScanGroupCompositeIP4 extends
		AbstractADCScanGroupComposite {
	/**
	 * Created in initOperSettingGrpGUI and bound to optDFEEntry in initializeUI, but only when
	 * that option was found.
	 */
	protected Label lblDFEEntry;

	/**
	 * Read-only, so the user can only pick from the entries the combo is given, not type a value.
	 */
	protected Combo cmbDFEEntry;

	// ADCn Conversions trigger input singal Option
	protected IOption optTriggerInputSignalADCK;

	// ADCn ADを実施するか
	protected IOption optDFEEnable;

	// ADCn ASF ADを実施するか
	protected IOption optASFEnable;

	// ADCn Scan Group Interrupt Enable
	protected IOption optEndIntEnable;

	// DFE Entry
	protected IOption optDFEEntry;

	public AbstractADCScanGroupCompositeIP4(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Every ordinary row is a one-column label plus a control spanning two columns, which fills
	 * the three columns of the grid. The trigger input signal row is the exception: its combo
	 * takes one column and the info label takes the third.
	 */
	@Override
	protected void initOperSettingGrpGUI(Composite parent, int style) {
		grpOperationSetting = new Group(parent, style);
		grpOperationSetting
				.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, true,
						false, 1, 1));
		grpOperationSetting
				.setText(MessagesIP4.grpOperationSetting);
		// Three columns of unequal width; the false argument lets each column size to its own
		// content.
		GridLayout gridLayout_4 = new GridLayout(3, false);
		grpOperationSetting.setLayout(gridLayout_4);
		toolkit.adapt(grpOperationSetting);
		toolkit.paintBordersFor(grpOperationSetting);

		// Scan mode setting
		lblScanMode = new Label(grpOperationSetting, SWT.NONE);
		GridData gdlblScanModeSetting = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblScanModeSetting.widthHint = lblWidth2;
		lblScanMode.setLayoutData(gdlblScanModeSetting);
		lblScanMode.setText("Scan mode setting");
		toolkit.adapt(lblScanMode, true, true);
		cmbScanMode = new Combo(grpOperationSetting, SWT.READ_ONLY);
		GridData gdcmbScanMode = new GridData(SWT.LEFT, SWT.CENTER, true, false,
				2, 1);
		gdcmbScanMode.widthHint = cmbWidth;
		cmbScanMode.setLayoutData(gdcmbScanMode);
		toolkit.adapt(cmbScanMode);
		toolkit.paintBordersFor(cmbScanMode);

		// Scan times setting
		lblScanTimes = new Label(grpOperationSetting, SWT.NONE);
		GridData gdLblScanTimesSetting = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblScanTimesSetting.widthHint = lblWidth2;
		lblScanTimes.setLayoutData(gdLblScanTimesSetting);
		lblScanTimes.setText("Scan times setting");
		toolkit.adapt(lblScanTimes, true, true);
		txtScanTimes = new Text(grpOperationSetting, SWT.BORDER);
		// Starts as "1" so the field is never empty before a bound value or user input replaces
		// it.
		txtScanTimes.setText("1");
		GridData gdtxtScanTimes = new GridData(SWT.LEFT, SWT.CENTER, true, false,
				2, 1);
		gdtxtScanTimes.widthHint = txtWidth;
		txtScanTimes.setLayoutData(gdtxtScanTimes);
		toolkit.adapt(txtScanTimes, true, true);

		// Trigger Mode Setting
		lblTriggerMode = new Label(grpOperationSetting, SWT.NONE);
		GridData gdLblTriggerModeSetting = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblTriggerModeSetting.widthHint = lblWidth2;
		lblTriggerMode.setLayoutData(gdLblTriggerModeSetting);
		lblTriggerMode.setText("Trigger mode setting");
		toolkit.adapt(lblTriggerMode, true, true);

		cmbTriggerMode = new Combo(grpOperationSetting, SWT.READ_ONLY);
		GridData gdcmbTriggerMode = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 2, 1);
		gdcmbTriggerMode.widthHint = cmbWidth;
		cmbTriggerMode.setLayoutData(gdcmbTriggerMode);
		toolkit.adapt(cmbTriggerMode);
		toolkit.paintBordersFor(cmbTriggerMode);

		// Trigger signal setting
		lblTriggerInputSignal = new Label(grpOperationSetting, SWT.NONE);
		// This label gets no GridData, so it takes the layout's default cell instead of the
		// lblWidth2 width hint the other labels use.
		toolkit.adapt(lblTriggerInputSignal, true, true);
		lblTriggerInputSignal.setText("Trigger input signal");
		cmbTriggerInputSignal = new Combo(grpOperationSetting, SWT.READ_ONLY);
		// Spans one column rather than two, leaving the third column of this row for
		// lblTriggerSignalInfo.
		GridData gdCmbTriggerInputSignal = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdCmbTriggerInputSignal.widthHint = cmbWidth;
		cmbTriggerInputSignal.setLayoutData(gdCmbTriggerInputSignal);
		toolkit.adapt(cmbTriggerInputSignal);
		toolkit.paintBordersFor(cmbTriggerInputSignal);

		lblTriggerSignalInfo = new Label(grpOperationSetting, SWT.WRAP);
		// Spans one column and two rows, so the info text sits in the third column of this row and
		// the next; SWT.WRAP lets long messages break within widthHint.
		GridData gdLblTriggerSignalInfo = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 2);
		gdLblTriggerSignalInfo.widthHint = lblInfoWidth2;
		// Height follows the width hint by integer division; for example, a width of 340 gives a
		// height of 30, and the remainder is dropped.
		gdLblTriggerSignalInfo.heightHint = lblInfoWidth2 / 11;
		lblTriggerSignalInfo.setLayoutData(gdLblTriggerSignalInfo);
		lblTriggerSignalInfo.setForeground(SWTResourceManager
				.getColor(36));
		// This is only the starting text; refreshTriggerSignalInfo replaces it with the message
		// for the actual selection.
		lblTriggerSignalInfo
				.setText(MessagesIP4.lblTriggerSignalTAUD0Info);

		// Scan Group Synchronization Start Enable
		btnScanGroupSynStart = new Button(grpOperationSetting, SWT.CHECK);
		// Spans all three columns because the checkbox carries its own text and has no separate
		// label.
		GridData gdBtnScanGroupSynStart = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 3, 1);
		gdBtnScanGroupSynStart.widthHint = lblWidth2;
		btnScanGroupSynStart.setLayoutData(gdBtnScanGroupSynStart);
		btnScanGroupSynStart.setText("Scan group synchronization start enable");
		toolkit.adapt(btnScanGroupSynStart, true, true);

		// DFE Entry Channel
		lblDFEEntry = new Label(grpOperationSetting, SWT.NONE);
		GridData gdlblDFEEntry = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdlblDFEEntry.widthHint = lblWidth2;
		lblDFEEntry.setLayoutData(gdlblDFEEntry);
		// SWT treats a single ampersand as a mnemonic marker, so it is doubled to display one
		// literal ampersand.
		lblDFEEntry.setText("DFE&&GTM or ASF entry scan group setting");
		toolkit.adapt(lblDFEEntry, true, true);
		cmbDFEEntry = new Combo(grpOperationSetting, SWT.READ_ONLY);
		GridData gdcmbDFEEntry = new GridData(SWT.LEFT, SWT.CENTER, true, false,
				2, 1);
		gdcmbDFEEntry.widthHint = cmbWidth;
		cmbDFEEntry.setLayoutData(gdcmbDFEEntry);
		toolkit.adapt(cmbDFEEntry);
		toolkit.paintBordersFor(cmbDFEEntry);

		// Conversion monitor virtual channel pointer
		lblConversionMonitorPointer = new Label(grpOperationSetting, SWT.NONE);
		GridData gdLblConversionMonitorPointer = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdLblConversionMonitorPointer.widthHint = lblWidth2;
		lblConversionMonitorPointer
				.setLayoutData(gdLblConversionMonitorPointer);
		lblConversionMonitorPointer
				.setText("Conversion monitor virtual channel pointer");
		toolkit.adapt(lblConversionMonitorPointer, true, true);
		txtConversionMonitorPointer = new Text(grpOperationSetting, SWT.BORDER);
		GridData gdtxtConversionMonitorPointer = new GridData(SWT.LEFT,
				SWT.CENTER, true, false, 2, 1);
		gdtxtConversionMonitorPointer.widthHint = txtWidth;
		txtConversionMonitorPointer
				.setLayoutData(gdtxtConversionMonitorPointer);
		toolkit.adapt(txtConversionMonitorPointer, true, true);
	}

	/**
	 * Two-column grid: the checkbox spans both columns, then each label and text pair shares a
	 * row. initADTimerByChannel may dispose this whole group after it is built.
	 */
	@Override
	protected void initADTimerSettingGrpGUI(Composite parent, int style) {
		grpAdTimerSetting = new Group(parent, style);
		grpAdTimerSetting.setLayout(new GridLayout(2, false));
		grpAdTimerSetting.setLayoutData(new GridData(GridData.FILL, SWT.CENTER,
				true, false, 1, 1));
		grpAdTimerSetting.setText(MessagesIP2.grpTimerSetting);
		toolkit.adapt(grpAdTimerSetting);
		toolkit.paintBordersFor(grpAdTimerSetting);

		// Timer Synchronization Start Enable
		btnTimerSynStart = new Button(grpAdTimerSetting, SWT.CHECK);
		GridData gdbtnTimerSynStart = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 2, 1);
		gdbtnTimerSynStart.widthHint = lblWidth;
		btnTimerSynStart.setLayoutData(gdbtnTimerSynStart);
		btnTimerSynStart.setText("A/D timer synchronization start enable");
		toolkit.adapt(btnTimerSynStart, true, true);

		// A/D timer initial setting
		lblTimerInital = new Label(grpAdTimerSetting, SWT.NONE);
		GridData gdLblTimerInitalSetting = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblTimerInitalSetting.widthHint = lblWidth2;
		lblTimerInital.setLayoutData(gdLblTimerInitalSetting);
		lblTimerInital.setText("A/D timer initial phase setting");
		toolkit.adapt(lblTimerInital, true, true);
		txtTimerInital = new Text(grpAdTimerSetting, SWT.BORDER);
		GridData gdtxtTimerInital = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdtxtTimerInital.widthHint = txtWidth;
		txtTimerInital.setLayoutData(gdtxtTimerInital);
		toolkit.adapt(txtTimerInital, true, true);

		// A/D timer cycle setting
		lblTimerCycle = new Label(grpAdTimerSetting, SWT.NONE);
		GridData gdLblTimerCycleSetting = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblTimerCycleSetting.widthHint = lblWidth2;
		lblTimerCycle.setLayoutData(gdLblTimerCycleSetting);
		lblTimerCycle.setText("A/D timer cycle setting");
		toolkit.adapt(lblTimerCycle, true, true);
		txtTimerCycle = new Text(grpAdTimerSetting, SWT.BORDER);
		GridData gdtxtTimerCycle = new GridData(SWT.LEFT, SWT.CENTER, true, false,
				1, 1);
		gdtxtTimerCycle.widthHint = txtWidth;
		txtTimerCycle.setLayoutData(gdtxtTimerCycle);
		toolkit.adapt(txtTimerCycle, true, true);
	}

	/**
	 * Two-column grid: the end-interrupt checkbox spans both columns, and the priority label and
	 * combo share the row below it.
	 */
	@Override
	protected void initScanGrpIntGrpGUI(Composite parent, int style) {
		grpScanGroupIntSetting = new Group(parent, style);
		grpScanGroupIntSetting.setLayoutData(new GridData(GridData.FILL,
				SWT.CENTER, true, false, 1, 1));
		grpScanGroupIntSetting.setText(MessagesIP2.grpScanGroupIntSetting);
		grpScanGroupIntSetting.setLayout(new GridLayout(2, false));
		toolkit.adapt(grpScanGroupIntSetting);
		toolkit.paintBordersFor(grpScanGroupIntSetting);

		// Scan Group End Int Enable
		btnScanGroupEndIntEnable = new Button(grpScanGroupIntSetting, SWT.CHECK);
		btnScanGroupEndIntEnable.setLayoutData(new GridData(SWT.LEFT,
				SWT.CENTER, true, false, 2, 1));
		btnScanGroupEndIntEnable
				.setText("Scan group [#m] end interrupt enable(INTADCJ[#n]I[#m])");

		toolkit.adapt(btnScanGroupEndIntEnable, true, true);

		// Priority
		lblPriority = new Label(grpScanGroupIntSetting, SWT.NONE);
		GridData gdlblPriority = new GridData(GridData.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdlblPriority.widthHint = lblWidth2;
		lblPriority.setLayoutData(gdlblPriority);
		lblPriority.setText("Priority");
		toolkit.adapt(lblPriority, true, true);

		cmbPriority = new Combo(grpScanGroupIntSetting, SWT.READ_ONLY);
		GridData gdcmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false,
				1, 1);
		gdcmbPriority.widthHint = cmbWidth;
		cmbPriority.setLayoutData(gdcmbPriority);

		toolkit.adapt(cmbPriority);
		toolkit.paintBordersFor(cmbPriority);
	}

	/**
	 * Runs super.initializeUI first, then the channel-based timer check, then the bindings, and
	 * finally sets the info label once.
	 */
	@Override
	protected void initializeUI() {
		super.initializeUI();

		initADTimerByChannel();
		// Each binding is made only if its option lookup returned non-null; otherwise the widget
		// keeps only the text it was given in the builder.
		if (optTriggerInputSignalADCK != null) {
			// Operation Settings
			new LabelBindingOption(lblTriggerInputSignal,
					optTriggerInputSignalADCK);
			// The binding objects are not stored, so whatever link they set up between widget and
			// option is made inside their constructors.
			new ComboBindingOption(cmbTriggerInputSignal,
					optTriggerInputSignalADCK);
		}
		if (optDFEEntry != null) {
			// DFE Entry
			new LabelBindingOption(lblDFEEntry, optDFEEntry);
			new ComboBindingOption(cmbDFEEntry, optDFEEntry);
		}
		if (optEndIntEnable != null) {
			// Check Enable Button
			new CheckButtonBindingItem(btnScanGroupEndIntEnable,
					optEndIntEnable.getItem("checked"));
		}
		// Sets the info label from the current selection, because the listener only reacts to
		// later changes.
		refreshTriggerSignalInfo();
	}

	/**
	 * Calls super.initializeOption first, then fills this class's option fields. optEndIntPriority
	 * is an inherited field that is filled here.
	 */
	@Override
	protected void initializeOption() {
		super.initializeOption();

		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// These ids must match the ones the option source defines. A missing one leaves its field
		// without an option, which initializeUI tolerates for the bindings but not for
		// optTriggerInputSignalADCK.
		optTriggerInputSignalADCK = optionSource
				.getOption("triggerInputSignalADCK");
		optDFEEntry = optionSource.getOption("DFEGTMASFentry");
		optEndIntEnable = optionSource.getOption("scanGrpEndIntEnable");
		optEndIntPriority = optionSource.getOption("grpEndIntPriority");
	}

	/**
	 * Only removes the trigger-signal listener; it undoes what addListener registered.
	 */
	@Override
	protected void deinitializeUI() {
		removeListener();
	}

	/**
	 * Registers the shared listener field, so each selection change on the trigger input signal
	 * option re-runs refreshTriggerSignalInfo.
	 */
	@Override
	protected void addListener() {
		optTriggerInputSignalADCK
				.addSelectionListener(TriggerInputSignalSelectListener);
	}

	/**
	 * Passes the same field instance that addListener registered, so this removes exactly that
	 * listener.
	 */
	protected void removeListener() {
		optTriggerInputSignalADCK
				.removeSelectionListener(TriggerInputSignalSelectListener);
	}

	/**
	 * セレクション変化監視
	 */
	private IOptionSelectionListener TriggerInputSignalSelectListener = event -> refreshTriggerSignalInfo();

	/**
	 * Maps the selected option's id to one message constant. For example, "TAUD2interruptsignal"
	 * shows the TAUD2 message, and an id matching no branch clears the label. Each branch checks
	 * isDisposed first, because SWT throws when setText is called on a disposed widget, and the
	 * listener can still fire after the label is gone.
	 */
	@Override
	protected void refreshTriggerSignalInfo() {
		// getSelection() must return a value here; its id is compared with String.equals, so
		// matching is exact and case-sensitive.
		String triggerInputSignal = optTriggerInputSignalADCK.getSelection()
				.getId();
		if (triggerInputSignal.equals("TAUD0interruptsignal")) {
			if (!lblTriggerSignalInfo.isDisposed()) {
				lblTriggerSignalInfo
						.setText(MessagesIP4.lblTriggerSignalTAUD0Info);
			}
		} else if (triggerInputSignal.equals("TAUD1interruptsignal")) {
			if (!lblTriggerSignalInfo.isDisposed()) {
				lblTriggerSignalInfo
						.setText(MessagesIP4.lblTriggerSignalTAUD1Info);
			}
		} else if (triggerInputSignal.equals("TAUD2interruptsignal")) {
			if (!lblTriggerSignalInfo.isDisposed()) {
				lblTriggerSignalInfo
						.setText(MessagesIP4.lblTriggerSignalTAUD2Info);
			}
		} else if (triggerInputSignal.equals("TAUD3interruptsignal")) {
			if (!lblTriggerSignalInfo.isDisposed()) {
				lblTriggerSignalInfo
						.setText(MessagesIP4.lblTriggerSignalTAUD3Info);
			}
		} else if (triggerInputSignal.equals("GTMtimeroutput")) {
			if (!lblTriggerSignalInfo.isDisposed()) {
				lblTriggerSignalInfo
						.setText(MessagesIP4.lblTriggerSignalGTMInfo);
			}
		} else if (triggerInputSignal.equals("ATUinterruptsignalPart1")) {
			if (!lblTriggerSignalInfo.isDisposed()) {
				lblTriggerSignalInfo
						.setText(MessagesIP4.lblTriggerSignalATUPart1Info);
			}
		} else if (triggerInputSignal.equals("ATUinterruptsignalPart2")) {
			if (!lblTriggerSignalInfo.isDisposed()) {
				lblTriggerSignalInfo
						.setText(MessagesIP4.lblTriggerSignalATUPart2Info);
			}
		} else if (triggerInputSignal.equals("ENCAinterruptsignal")) {
			if (!lblTriggerSignalInfo.isDisposed()) {
				lblTriggerSignalInfo
						.setText(MessagesIP4.lblTriggerSignalENCAInfo);
			}
		} else if (triggerInputSignal.equals("EMU3S0ADTRG")
				|| triggerInputSignal.equals("EMU3S0ADTRG1")
				|| triggerInputSignal.equals("EMU3S1ADTRG")
				|| triggerInputSignal.equals("EMU3S1ADTRG1")) {
			// All four EMU3S ids share this one conversion-type message.
			if (!lblTriggerSignalInfo.isDisposed()) {
				lblTriggerSignalInfo
						.setText(MessagesIP4.lblConversionTypeInfo);
			}
		} else {
			// Clearing the text keeps the message from an earlier selection from lingering after a
			// switch to an unlisted signal.
			if (!lblTriggerSignalInfo.isDisposed()) {
				lblTriggerSignalInfo.setText("");
			}
		}
	}

	/**
	 * ChannelによってについてADTimerのUIを初期化する
	 */
	private void initADTimerByChannel() {
		// Timer Setting
		String scanGrpChan = getAllocatable().getChannel(ChannelLevel.Level1);
		// The Level1 channel is compared as a string and must not be null. For "3" or "4" the
		// timer group stays; for any other value, such as "0", it is disposed.
		if (!scanGrpChan.equals("3") && !scanGrpChan.equals("4")) {
			// Disposing the group also disposes its child widgets (btnTimerSynStart,
			// txtTimerInital, txtTimerCycle and their labels), so any later code touching them has
			// to allow for that.
			grpAdTimerSetting.dispose();
		}
	}
}
