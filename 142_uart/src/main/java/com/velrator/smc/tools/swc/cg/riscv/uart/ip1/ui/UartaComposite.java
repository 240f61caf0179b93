/*
 * Builds the SWT settings panel for one UART channel and ties each widget to a named option of the
 * allocatable it edits. The constructor measures sample message texts to get column widths, then
 * builds every group top to bottom. initializeOption looks up each option by its string key and
 * keeps it in a field. initializeUI reads those fields, binds widgets to options and items, and
 * disposes the groups or widgets whose option is absent. So the widgets must exist and the options
 * must be looked up before initializeUI runs.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.uart.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.InputableComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class UartaComposite extends AbstractComposite {
	/**
	 * Width of the left column, measured from Messages.firstColText; two-column rows give their
	 * first cell this width, and rows of three or four cells use half of it per cell.
	 */
	protected int firstColWidth;
	/**
	 * Width hint shared by the value combos, from the extent of Messages.comboxText plus 40 px of
	 * padding.
	 */
	protected int comboItemWidth;
	/**
	 * Width hint for the label that shows the actual baud rate, from the extent of Messages.actual
	 * plus 40 px.
	 */
	protected int actualLabelWidth;

	protected Group grpClock;
	protected Label lblClock;
	protected Combo cmbClock;
	protected Combo cmbClockSource;
	protected Label lblckactualValue;

	protected Group grpCLKAnSetting;
	protected Button btnOutputDisable;
	protected Button btnOutputEnable;

	protected Group grpTxDataLengthSetting;
	protected Button btn5Bits;
	protected Button btn7Bits;
	protected Button btn8Bits;

	protected Group grpTransferDirectionSetting;
	protected Button btnLsb;
	protected Button btnMsb;

	protected Group grpParitySetting;
	protected Button btnNone;
	protected Button btnZero;
	protected Button btnOdd;
	protected Button btnEven;

	protected Group grpStopBitLength;
	protected Button btn1Bit;
	protected Button btn2Bits;

	protected Group grpTransferDataLevel;
	protected Button btnNormal;
	protected Button btnReverse;

	protected Group grpTransferRateSetting;
	protected Label lblBaudrate;
	protected Combo cmbBaudrate;
	protected Group grpInterruptSetting;
	protected Label lblTransmitEndInterrupt;
	protected Combo cmbTxPriority;
	protected Label lblbps;
	protected Label lblActual;

	protected Group grpCallback;
	protected Button btnTransmissionEndCallback;
	protected Button btnReceptionEndCallback;
	protected Button btnReceptionErrorCallback;

	protected Label lblReceptionEndInterrupt;
	protected Combo cmbRxPriority;
	protected Label lblReceptionErrorInterrupt;
	protected Combo cmbErrorPriority;

	protected Group grpTransmitModeSetting;
	protected Button btnTransmitByPoll;
	protected Button btnTransmitByInterrupt;
	protected Group grpReceiveErrorOccurSetting;
	protected Button btnINTURE;
	protected Button btnINTUR;

	/**
	 * Options looked up by key in initializeOption; initializeUI checks some of them for null and
	 * hides the matching widgets, and dereferences the others directly.
	 */
	private IOption optClock;
	private IOption optClockSource;
	private IOption optCLKAOutput;
	private IOption optDataLength;
	private IOption optDirectionSetting;
	private IOption optParitySetting;
	private IOption optStopBitSetting;
	private IOption optDataLevelSetting;
	private IOption optTransmitMode;
	private IOption optReceiveErrorOccur;
	private IOption optBaudrateSetting;
	private IOption optTxPriority;
	private IOption optRxPriority;
	private IOption optRxErrorPriority;
	private IOption optTxCallback;
	private IOption optRxCallback;
	private IOption optRxErrorCallback;

	public UartaComposite(Composite parent, int style) {
		super(parent, style);

		// The GC is only used to measure text in the parent's font and is disposed once the widths
		// are known, because it holds a native graphics resource.
		GC gc = new GC(parent);
		
		// Compares only language codes, so every Japanese locale matches whatever its country.
		// Japanese text is scaled by 1.5, other languages get a fixed 40 px: a 200 px extent gives
		// 300 px in Japanese and 240 px otherwise.
		boolean isJp = Locale.getDefault().getLanguage().equals(new Locale(Locale.JAPANESE.getLanguage()).getLanguage());
		if(isJp) {
			firstColWidth = (int) (gc.textExtent(Messages.firstColText).x * 1.5);
		} else {
			firstColWidth = gc.textExtent(Messages.firstColText).x + 40;
		}
		comboItemWidth = gc.textExtent(Messages.comboxText).x + 40;
		actualLabelWidth = gc.textExtent(Messages.actual).x + 40;
		
		gc.dispose();

		// A single column stacks the groups vertically, so the order of the calls below is the
		// order they appear on screen.
		setLayout(new GridLayout(1, false));
		createClockSettingGroup(this, SWT.NONE);
		createOutputPinSettingGroup(this, SWT.NONE);
		createDataLengthSettingGroup(this, SWT.NONE);
		createTransferDirectionSettingGroup(this, SWT.NONE);
		createParitySettingGroup(this, SWT.NONE);
		createStopBitLengthSettingGroup(this, SWT.NONE);
		createTransferDataLevelSettingGroup(this, SWT.NONE);
		createTransmitModeSettingGroup(this, SWT.NONE);
		createReceiveErrorOccurSettingGroup(this, SWT.NONE);
		createTransferRateSettingGroup(this, SWT.NONE);
		createInterruptSettingGroup(this, SWT.NONE);
		createCallbackSettingGroup(this, SWT.NONE);
	}

	/**
	 * Four cells in one row: the clock label, the clock combo, the clock source combo and the
	 * actual-value label.
	 */
	protected void createClockSettingGroup(Composite parent, int style) {
		grpClock = new Group(parent, style);
		grpClock.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpClock.setText(Messages.grpUartaClock);
		GridLayout glgrpClock = new GridLayout(4, false);
		glgrpClock.horizontalSpacing = 30;
		grpClock.setLayout(glgrpClock);

		lblClock = new Label(grpClock, SWT.NONE);
		GridData gdlblClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Half of the first column minus the 30 px column spacing, so the label and its gap
		// together take half the first column; a first column of 240 gives a 90 px label.
		gdlblClock.widthHint = (firstColWidth / 2) - 30;
		lblClock.setLayoutData(gdlblClock);

		// READ_ONLY restricts the user to the listed entries; the list and the selection come from
		// the binding made in initializeUI.
		cmbClock = new Combo(grpClock, SWT.READ_ONLY);
		GridData gdcmbClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbClock.widthHint = comboItemWidth;
		cmbClock.setLayoutData(gdcmbClock);

		cmbClockSource = new Combo(grpClock, SWT.READ_ONLY);
		GridData gdcmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// No width hint, so this combo is sized by its content.
		cmbClockSource.setLayoutData(gdcmbClockSource);

		lblckactualValue = new Label(grpClock, SWT.NONE);
		GridData gdlblckactualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblckactualValue.widthHint = firstColWidth / 2;
		lblckactualValue.setLayoutData(gdlblckactualValue);
		// Starting text only; initializeUI binds this label to the clock option's actual value.
		lblckactualValue.setText(Messages.lblClkActual);
	}

	/**
	 * SWT radio buttons that share a parent are mutually exclusive, so each group makes one
	 * choice. Giving the first button the full first-column width lines up the second button with
	 * the second column of the other two-button groups.
	 */
	protected void createOutputPinSettingGroup(Composite parent, int style) {
		grpCLKAnSetting = new Group(parent, style);
		grpCLKAnSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpCLKAnSetting.setText(Messages.grpOutputPin);
		GridLayout glgrpCLKAnPinOutput = new GridLayout(2, false);
		grpCLKAnSetting.setLayout(glgrpCLKAnPinOutput);

		btnOutputDisable = new Button(grpCLKAnSetting, SWT.RADIO);
		GridData gdbtnOutputDisable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnOutputDisable.widthHint = firstColWidth;
		btnOutputDisable.setLayoutData(gdbtnOutputDisable);

		btnOutputEnable = new Button(grpCLKAnSetting, SWT.RADIO);
	}

	/**
	 * Three radios in one row. The first two each get half the first column less 2 px, so together
	 * they take about one first-column width; 240 gives 118 px each.
	 */
	protected void createDataLengthSettingGroup(Composite parent, int style) {
		grpTxDataLengthSetting = new Group(parent, style);
		grpTxDataLengthSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpTxDataLengthSetting.setText(Messages.length);
		GridLayout glgrpTxDataLength = new GridLayout(3, false);
		grpTxDataLengthSetting.setLayout(glgrpTxDataLength);

		btn5Bits = new Button(grpTxDataLengthSetting, SWT.RADIO);
		GridData gdbtn7Bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtn7Bits.widthHint = firstColWidth / 2 - 2;
		btn5Bits.setLayoutData(gdbtn7Bits);

		btn7Bits = new Button(grpTxDataLengthSetting, SWT.RADIO);
		GridData gdbtnTx8Bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTx8Bits.widthHint = firstColWidth / 2 - 2;
		btn7Bits.setLayoutData(gdbtnTx8Bits);

		btn8Bits = new Button(grpTxDataLengthSetting, SWT.RADIO);
	}

	/**
	 * Two radios for bit order, laid out like the other two-choice groups.
	 */
	protected void createTransferDirectionSettingGroup(Composite parent, int style) {
		grpTransferDirectionSetting = new Group(parent, style);
		grpTransferDirectionSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpTransferDirectionSetting.setText(Messages.direction);
		grpTransferDirectionSetting.setLayout(new GridLayout(2, false));

		btnLsb = new Button(grpTransferDirectionSetting, SWT.RADIO);
		GridData gdbtnLsb = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnLsb.widthHint = firstColWidth;
		btnLsb.setLayoutData(gdbtnLsb);

		btnMsb = new Button(grpTransferDirectionSetting, SWT.RADIO);
	}

	/**
	 * Four parity radios in one row, the first three at half the first-column width less 2 px
	 * each.
	 */
	protected void createParitySettingGroup(Composite parent, int style) {
		grpParitySetting = new Group(parent, style);
		grpParitySetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpParitySetting.setText(Messages.parity);
		grpParitySetting.setLayout(new GridLayout(4, false));

		btnNone = new Button(grpParitySetting, SWT.RADIO);
		GridData gdbtnNone = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnNone.widthHint = firstColWidth / 2 - 2;
		btnNone.setLayoutData(gdbtnNone);

		btnZero = new Button(grpParitySetting, SWT.RADIO);
		GridData gdbtnZero = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
		gdbtnZero.widthHint = firstColWidth / 2 - 2;
		btnZero.setLayoutData(gdbtnZero);

		btnOdd = new Button(grpParitySetting, SWT.RADIO);
		GridData gdbtnOdd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnOdd.widthHint = firstColWidth / 2 - 2;
		btnOdd.setLayoutData(gdbtnOdd);

		btnEven = new Button(grpParitySetting, SWT.RADIO);
	}

	/**
	 * Two radios for stop-bit length; initializeUI disposes the whole group when the channel has
	 * no stopBitSetting option.
	 */
	protected void createStopBitLengthSettingGroup(Composite parent, int style) {
		grpStopBitLength = new Group(parent, style);
		grpStopBitLength.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpStopBitLength.setText(Messages.stopBitLength);
		grpStopBitLength.setLayout(new GridLayout(2, false));

		btn1Bit = new Button(grpStopBitLength, SWT.RADIO);
		GridData gdbtnBit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnBit.widthHint = firstColWidth;
		btn1Bit.setLayoutData(gdbtnBit);

		btn2Bits = new Button(grpStopBitLength, SWT.RADIO);
	}

	/**
	 * Two radios for normal or reversed data level, bound unconditionally in initializeUI.
	 */
	protected void createTransferDataLevelSettingGroup(Composite parent, int style) {
		grpTransferDataLevel = new Group(parent, style);
		grpTransferDataLevel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpTransferDataLevel.setText(Messages.dataLevel);
		grpTransferDataLevel.setLayout(new GridLayout(2, false));
		
		btnNormal = new Button(grpTransferDataLevel, SWT.RADIO);
		GridData gdbtnNormal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnNormal.widthHint = firstColWidth;
		btnNormal.setLayoutData(gdbtnNormal);

		btnReverse = new Button(grpTransferDataLevel, SWT.RADIO);
	}
	
	/**
	 * Polling versus interrupt transmit; initializeUI disposes the group when the transmitMode
	 * option is absent.
	 */
	protected void createTransmitModeSettingGroup(Composite parent, int style) {
		grpTransmitModeSetting = new Group(parent, style);
		grpTransmitModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpTransmitModeSetting.setText(Messages.grpTransmitModeSetting);
		grpTransmitModeSetting.setLayout(new GridLayout(2, false));
		
		btnTransmitByPoll = new Button(grpTransmitModeSetting, SWT.RADIO);
		GridData gdTransmitByPoll = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTransmitByPoll.widthHint = firstColWidth;
		btnTransmitByPoll.setLayoutData(gdTransmitByPoll);

		btnTransmitByInterrupt = new Button(grpTransmitModeSetting, SWT.RADIO);
		
	}
	
	/**
	 * Two radios; initializeUI disposes the group when receiveErrorOccur is absent. The button
	 * created first is bound to the "inture" item and the second to "intur".
	 */
	protected void createReceiveErrorOccurSettingGroup(Composite parent, int style) {
		grpReceiveErrorOccurSetting = new Group(parent, style);
		grpReceiveErrorOccurSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpReceiveErrorOccurSetting.setText(Messages.grpReceiveErrorOccur);
		grpReceiveErrorOccurSetting.setLayout(new GridLayout(2, false));
		
		btnINTURE = new Button(grpReceiveErrorOccurSetting, SWT.RADIO);
		GridData gdReceiveModeSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdReceiveModeSetting.widthHint = firstColWidth;
		btnINTURE.setLayoutData(gdReceiveModeSetting);

		btnINTUR = new Button(grpReceiveErrorOccurSetting, SWT.RADIO);
	}

	/**
	 * A three-column grid: label, editable combo and unit on the first row, then an empty cell and
	 * the actual-value label on the second.
	 */
	protected void createTransferRateSettingGroup(Composite parent, int style) {
		grpTransferRateSetting = new Group(parent, style);
		grpTransferRateSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpTransferRateSetting.setText(Messages.baudrate);
		GridLayout glgrpTransferRateSetting = new GridLayout(3, false);
		glgrpTransferRateSetting.horizontalSpacing = 30;
		grpTransferRateSetting.setLayout(glgrpTransferRateSetting);

		lblBaudrate = new Label(grpTransferRateSetting, SWT.NONE);
		GridData gdlblBaudrate = new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1);
		// Right-aligned and 25 px narrower than the first column, which puts the label text next
		// to the combo.
		gdlblBaudrate.widthHint = firstColWidth - 25;
		lblBaudrate.setLayoutData(gdlblBaudrate);
		lblBaudrate.setText("Baudrate");

		// SWT.NONE leaves the combo editable, so the user can type a rate as well as pick one; the
		// typed value goes to the option's "input" item through the binding.
		cmbBaudrate = new Combo(grpTransferRateSetting, SWT.NONE);
		GridData gdcmbBaudrate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbBaudrate.widthHint = comboItemWidth;
		cmbBaudrate.setLayoutData(gdcmbBaudrate);

		lblbps = new Label(grpTransferRateSetting, SWT.NONE);
		lblbps.setText("(bps)");

		// Empty label that fills the first cell of the second row, so the actual-value label
		// starts under the combo and spans it and the "(bps)" cell.
		new Label(grpTransferRateSetting, SWT.NONE);
		lblActual = new Label(grpTransferRateSetting, SWT.NONE);
		GridData gdcmbBaudrateActual = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gdcmbBaudrateActual.widthHint = actualLabelWidth;
		lblActual.setLayoutData(gdcmbBaudrateActual);
		lblActual.setText(Messages.actual);

	}

	/**
	 * Each interrupt source takes one row: a label of first-column width and a read-only priority
	 * combo.
	 */
	protected void createInterruptSettingGroup(Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpInterruptSetting.setText(Messages.interrupt);
		grpInterruptSetting.setLayout(new GridLayout(2, false));

		lblTransmitEndInterrupt = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblTransmitEndInterrupt = new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1);
		gdlblTransmitEndInterrupt.widthHint = firstColWidth;
		lblTransmitEndInterrupt.setLayoutData(gdlblTransmitEndInterrupt);
		// Starting text only; initializeUI binds this label to optTxPriority when that option
		// exists.
		lblTransmitEndInterrupt.setText("Transmit end interrupt priority (INTUT0)");

		cmbTxPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbTxPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbTxPriority.widthHint = comboItemWidth;
		cmbTxPriority.setLayoutData(gdcmbTxPriority);

		// No text is set here; it comes from the option name binding in initializeUI.
		lblReceptionEndInterrupt = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblReceptionEndInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblReceptionEndInterrupt.widthHint = firstColWidth;
		lblReceptionEndInterrupt.setLayoutData(gdlblReceptionEndInterrupt);

		cmbRxPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbRxPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbRxPriority.widthHint = comboItemWidth;
		cmbRxPriority.setLayoutData(gdcmbRxPriority);

		lblReceptionErrorInterrupt = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblReceptionErrorInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblReceptionErrorInterrupt.widthHint = firstColWidth;
		lblReceptionErrorInterrupt.setLayoutData(gdlblReceptionErrorInterrupt);

		cmbErrorPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		// The error priority combo has no width hint, unlike the other two, so its width follows
		// its content.
		cmbErrorPriority.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	}

	/**
	 * Callback check boxes in one row: transmit end, reception end and reception error;
	 * initializeUI disposes each one whose interrupt option is absent.
	 */
	protected void createCallbackSettingGroup(Composite parent, int style) {
		grpCallback = new Group(parent, style);
		grpCallback.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpCallback.setText(Messages.callback);
		grpCallback.setLayout(new GridLayout(3, false));

		btnTransmissionEndCallback = new Button(grpCallback, SWT.CHECK);
		GridData gdbtnTransmissionEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTransmissionEnd.widthHint = firstColWidth / 2 - 2;
		btnTransmissionEndCallback.setLayoutData(gdbtnTransmissionEnd);

		btnReceptionEndCallback = new Button(grpCallback, SWT.CHECK);
		GridData gdbtnReceptionEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnReceptionEnd.widthHint = firstColWidth / 2 - 2;
		btnReceptionEndCallback.setLayoutData(gdbtnReceptionEnd);

		btnReceptionErrorCallback = new Button(grpCallback, SWT.CHECK);
		GridData gdbtnReceptionError = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The last cell gets the full first-column width, so a long label is not cut off.
		gdbtnReceptionError.widthHint = firstColWidth;
		btnReceptionErrorCallback.setLayoutData(gdbtnReceptionError);
	}

	@Override
	protected void deinitializeOption() {

	}

	@Override
	protected void deinitializeUI() {

	}

	@Override
	protected void initializeOption() {
		// The adapter result is used without a null check, so the allocatable must supply an
		// IAllocatableOptionSource.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// The clock option is stored under the key "Operation", not a clock-named key; the keys
		// must match the option source exactly.
		optClock = options.getOption("Operation");
		optClockSource = options.getOption("clockSource");
		optCLKAOutput = options.getOption("CLKAoutput");
		// dataLength, directionSetting, paritySetting, dataLevelSetting and baudrateSetting are
		// dereferenced in initializeUI without a null check, so these options must exist for every
		// channel this panel shows.
		optDataLength = options.getOption("dataLength");
		optDirectionSetting = options.getOption("directionSetting");
		optParitySetting = options.getOption("paritySetting");
		optStopBitSetting = options.getOption("stopBitSetting");
		optDataLevelSetting = options.getOption("dataLevelSetting");
		optTransmitMode = options.getOption("transmitMode");
		optReceiveErrorOccur = options.getOption("receiveErrorOccur");
		optBaudrateSetting = options.getOption("baudrateSetting");
		// txPriority and rxPriority decide whether their interrupt rows and callback check boxes
		// are kept; the callback options are dereferenced only when the matching priority option
		// exists.
		optTxPriority = options.getOption("txPriority");
		optRxPriority = options.getOption("rxPriority");
		optRxErrorPriority = options.getOption("rxErrorPriority");
		optTxCallback = options.getOption("txCallback");
		optRxCallback = options.getOption("rxCallback");
		optRxErrorCallback = options.getOption("rxErrorCallback");
	}

	@Override
	protected void initializeUI() {

		// The group titles carry a "#n0" token from the message text. The channel id is only known
		// through the allocatable, so the token is replaced here rather than in the constructor.
		grpClock.setText(grpClock.getText().replace("#n0", getAllocatable().getChannel(ChannelLevel.Level0)));
		grpCLKAnSetting.setText(grpCLKAnSetting.getText().replace("#n0", getAllocatable().getChannel(ChannelLevel.Level0)));

		new LabelTextBindingToOptionName(lblClock, optClock);
		new ComboBindingOption(cmbClock, optClock);
		new ComboBindingOption(cmbClockSource, optClockSource);
		new LabelTextBindingToOptionActualValue(lblckactualValue, optClock);
		// Without a CLKAoutput option the whole group is disposed and the column layout closes the
		// gap. The field still refers to the disposed group, so later code must check isDisposed()
		// before using it.
		if (null != this.optCLKAOutput) {
			new RadioButtonBindingItem(btnOutputDisable, this.optCLKAOutput.getItem("disable"));
			new RadioButtonBindingItem(btnOutputEnable, this.optCLKAOutput.getItem("enable"));
		} else {
			this.grpCLKAnSetting.dispose();
		}
		// Each radio is bound to one item of the option by key; getItem is called on the option
		// directly, so these options must not be null.
		new RadioButtonBindingItem(btn5Bits, this.optDataLength.getItem("5bits"));
		new RadioButtonBindingItem(btn7Bits, this.optDataLength.getItem("7bits"));
		new RadioButtonBindingItem(btn8Bits, this.optDataLength.getItem("8bits"));
		new RadioButtonBindingItem(btnLsb, this.optDirectionSetting.getItem("lsb"));
		new RadioButtonBindingItem(btnMsb, this.optDirectionSetting.getItem("msb"));
		new RadioButtonBindingItem(btnNone, this.optParitySetting.getItem("none"));
		new RadioButtonBindingItem(btnZero, this.optParitySetting.getItem("zero"));
		new RadioButtonBindingItem(btnOdd, this.optParitySetting.getItem("odd"));
		new RadioButtonBindingItem(btnEven, this.optParitySetting.getItem("even"));

		// Same pattern as the output pin group: bind both radios when the option exists, otherwise
		// dispose the whole group.
		if (null != this.optStopBitSetting) {
			new RadioButtonBindingItem(btn1Bit, this.optStopBitSetting.getItem("1bit"));
			new RadioButtonBindingItem(btn2Bits, this.optStopBitSetting.getItem("2bits"));

		} else {
			this.grpStopBitLength.dispose();
		}

		new RadioButtonBindingItem(btnNormal, this.optDataLevelSetting.getItem("normal"));
		new RadioButtonBindingItem(btnReverse, this.optDataLevelSetting.getItem("reverse"));

		// Without a transmitMode option, both radios go away with their group.
		if (null != this.optTransmitMode) {
			new RadioButtonBindingItem(btnTransmitByPoll, this.optTransmitMode.getItem("poll"));
			new RadioButtonBindingItem(btnTransmitByInterrupt, this.optTransmitMode.getItem("interrupt"));
		} else {
			this.grpTransmitModeSetting.dispose();
		}

		// Without a receiveErrorOccur option, the group is disposed the same way.
		if (null != this.optReceiveErrorOccur) {
			new RadioButtonBindingItem(btnINTUR, this.optReceiveErrorOccur.getItem("intur"));
			new RadioButtonBindingItem(btnINTURE, this.optReceiveErrorOccur.getItem("inture"));
		} else {
			this.grpReceiveErrorOccurSetting.dispose();
		}

		// The label shows the option's name, which replaces the literal "Baudrate" set in the
		// constructor.
		new LabelTextBindingToOptionName(lblBaudrate, this.optBaudrateSetting);
		// The editable combo binds both the option and its "input" item. The cast means that item
		// must implement IDynamicItem or a ClassCastException is thrown here.
		new InputableComboBindingOption(cmbBaudrate, this.optBaudrateSetting, (IDynamicItem) this.optBaudrateSetting.getItem("input"));
		// The actual-rate label follows the "input" item rather than the option, so it reflects
		// what was typed into the combo.
		new LabelTextBindingToItemActualValue(lblActual, this.optBaudrateSetting.getItem("input"));

		// A missing txPriority removes the transmit interrupt label, its combo and the transmit
		// end callback check box together; optTxCallback is used only inside this branch.
		if (null != this.optTxPriority) {
			new LabelBindingOption(lblTransmitEndInterrupt, this.optTxPriority);
			new ComboBindingOption(cmbTxPriority, this.optTxPriority);
			new CheckButtonBindingItem(btnTransmissionEndCallback, this.optTxCallback.getItem("enable"));
		} else {
			// Only these widgets are disposed, not the interrupt or callback groups, so the
			// remaining cells of each grid move up or left to fill the gap.
			this.lblTransmitEndInterrupt.dispose();
			this.cmbTxPriority.dispose();
			this.btnTransmissionEndCallback.dispose();
		}

		// rxPriority alone decides the rx end row, the rx error row and both reception callbacks.
		// rxErrorPriority, rxCallback and rxErrorCallback are not checked separately, so the
		// callbacks must exist whenever rxPriority does.
		if (null != this.optRxPriority) {
			new LabelTextBindingToOptionName(lblReceptionEndInterrupt, this.optRxPriority);
			new ComboBindingOption(cmbRxPriority, this.optRxPriority);
			new LabelBindingOption(lblReceptionErrorInterrupt, this.optRxErrorPriority);
			new ComboBindingOption(cmbErrorPriority, this.optRxErrorPriority);
			new CheckButtonBindingItem(btnReceptionEndCallback, this.optRxCallback.getItem("enable"));
			new CheckButtonBindingItem(btnReceptionErrorCallback, this.optRxErrorCallback.getItem("enable"));

		} else {
			// All six reception widgets are removed together; if txPriority is also absent, the
			// interrupt and callback groups stay on screen with no children.
			this.lblReceptionEndInterrupt.dispose();
			this.cmbRxPriority.dispose();
			this.lblReceptionErrorInterrupt.dispose();
			this.cmbErrorPriority.dispose();
			this.btnReceptionEndCallback.dispose();
			this.btnReceptionErrorCallback.dispose();
		}
	}

}
