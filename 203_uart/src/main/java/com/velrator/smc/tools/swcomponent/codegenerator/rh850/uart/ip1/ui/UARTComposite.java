/*
 * Builds the settings panel for one UART channel and ties each widget to a named option of the
 * allocatable the panel edits. The constructor creates every group of widgets at once, stacked top
 * to bottom, with widths taken from one text measurement. initializeOption looks up the options by
 * key and reads the "Mode" selection. initializeUI then binds the widgets to those options and
 * items, skipping any option that was not found. Last, it disposes the widgets that the chosen
 * mode does not use: the reception ones for "Transmission", the transmission ones for "Reception".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.InputableComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class UARTComposite extends AbstractComposite {

	/**
	 * UART Settings 的第一列宽度(像素)
	 */
	protected int firstColWidth;

	/**
	 * Option handles filled by initializeOption from fixed keys. Any of them may be null when the
	 * option source has no such key, and initializeUI then leaves the matching widgets unbound.
	 */
	protected IOption optTransIntPriority;
	protected IOption optRecIntPriority;
	protected IOption optStatusIntPriority;
	protected IOption optBaudrate;
	protected IOption optDateLengthSetting;
	protected IOption optTransDirection;
	protected IOption optParitySetting;
	protected IOption optStopBitLengthSetting;
	protected IOption optRecDataNoise;
	protected IOption optTransDataLevel;
	protected IOption optRecDataLevel;
	protected IOption optTransEndCallback;
	protected IOption optRecEndCallback;
	protected IOption optRecErrCallback;
	protected IOption optMode;
	protected IOption optRLIN3nTXDriveStrength;
	/**
	 * Id of the selected item of the "Mode" option, or null when that option is absent.
	 * adjustGUIByTransMode switches on it, and only "Transmission" or "Reception" remove widgets.
	 */
	protected String filtermode;

	/**
	 * Each setting has one group with its widgets, created in the constructor and kept in fields
	 * so initializeUI can bind them later and adjustGUIByTransMode can dispose them.
	 */
	protected Group grpDataLengthSetting;
	protected Button btn7bit;
	protected Button btn8bit;

	protected Group grpTransferDirectionSetting;
	protected Button btnRLSB;
	protected Button btnRMSB;

	protected Group grpParitySetting;
	protected Button btnNone;
	protected Button btnZero;
	protected Button btnOdd;
	protected Button btnEven;

	protected Group grpStopBitLength;
	protected Button btnRBit;
	protected Button btnRBits;

	protected Group grpReceiveDataNoise;
	protected Button btnRecNoiseDisable;
	protected Button btnRecNoiseEnable;

	protected Group grpTransmitDataLevel;
	protected Button btnTranNormalOutput;
	protected Button btnTranInvertedOutput;

	protected Group grpReceiveDataLevel;
	protected Button btnRecNormalOutput;
	protected Button btnRecInvertedOutput;

	protected Group grpTransferRateSetting;
	protected Label lblBaudrate;
	protected Combo cmbBaudrate;
	protected Label lblBps;
	protected Label lblCurrentError;

	protected Group grpDriveStrengthSetting;
	protected Label lblDriveStrengthCaution;
	protected Label lblRLIN3nTXDriveStrength;
	protected Combo cmbRLIN3nTXDriveStrength;

	protected Group grpInterruptSetting;
	protected Label lblTransInterrupt;
	protected Combo cmbTransInterrupt;
	protected Label lblRecEndInterrupt;
	protected Combo cmbRecEndInterrupt;
	protected Label lblStatusInterrupt;
	protected Combo cmbStatusInterrupt;

	protected Group grpCallbackFunctionSetting;
	protected Button btnTransEndCallbackEnable;
	protected Button btnRecEndCallbackEnable;
	protected Button btnRecErrCallbackEnable;

	/**
	 * The widgets are created here, before any option is known, so every field below is non-null
	 * once construction ends. Only the later binding and mode steps depend on the options.
	 */
	public UARTComposite(final Composite parent, final int style) {
		super(parent, style);
		// A GC on the parent measures the longest interrupt label in the parent's font, so the
		// first column fits that label whatever the font size. The GC is disposed right away
		// because it holds a native graphics resource.
		GC gc = new GC(parent);

		// Every group sizes its left-hand widget to this width, so the second column lines up from
		// group to group. The other widths are fractions of it: with firstColWidth = 300, the
		// combos get 150 and the callback checkboxes get 200.
		firstColWidth = gc.textExtent("Reception end interrupt (INTRLIN30UR1)").x + 63;
		gc.dispose();

		/* Set the parent composite's layout */
		final GridLayout gridLayout = new GridLayout(1, false);
		// A single-column layout stacks the groups vertically in the order the init calls below
		// run. Reordering those calls reorders the panel.
		setLayout(gridLayout);

		// Each init method stores its widgets in fields. initializeUI and adjustGUIByTransMode
		// assume all of them exist, so none of these calls can be skipped.
		initDataLengthGrp(this, SWT.NONE);
		initTransDirectionGrp(this, SWT.NONE);
		initParityGrp(this, SWT.NONE);
		initStopBitLengthGrp(this, SWT.NONE);
		initRecDataNoiseFilterGrp(this, SWT.NONE);
		initTransDataLevelGrp(this, SWT.NONE);
		initRecDataLevelGrp(this, SWT.NONE);
		initTransRateGrp(this, SWT.NONE);
		createDriveStrengthSettingGUI(this, SWT.NONE);
		initInterruptGrp(this, SWT.NONE);
		initCallbackGrp(this, SWT.NONE);

	}

	/**
	 * Two equal-width columns hold the 7bits and 8bits radio buttons, which initializeUI binds to
	 * the items of the data length option.
	 */
	protected void initDataLengthGrp(Composite parent, int style) {
		grpDataLengthSetting = new Group(parent, style);
		grpDataLengthSetting.setText(Message.grpDataLengthSettingText);
		grpDataLengthSetting.setLayout(new GridLayout(2, true));
		grpDataLengthSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		btn7bit = new Button(grpDataLengthSetting, SWT.RADIO);
		btn7bit.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		btn7bit.setText("7bits");
		// This GridData replaces the one set just above, so the 7bits button takes one column with
		// the shared first-column width.
		GridData gdBtn7bit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtn7bit.widthHint = firstColWidth;
		btn7bit.setLayoutData(gdBtn7bit);

		btn8bit = new Button(grpDataLengthSetting, SWT.RADIO);
		btn8bit.setText("8bits");
	}

	/**
	 * The group width is fixed by a width hint of 442 instead of being derived from firstColWidth.
	 */
	protected void initTransDirectionGrp(Composite parent, int style) {
		grpTransferDirectionSetting = new Group(parent, style);
		grpTransferDirectionSetting.setText(Message.grpTransferDirectionSettingText);
		grpTransferDirectionSetting.setLayout(new GridLayout(2, false));
		GridData gdGrpTransDirectionSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdGrpTransDirectionSetting.widthHint = 442;
		grpTransferDirectionSetting.setLayoutData(gdGrpTransDirectionSetting);

		btnRLSB = new Button(grpTransferDirectionSetting, SWT.RADIO);
		GridData gdBtnRLSB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnRLSB.widthHint = firstColWidth;
		btnRLSB.setLayoutData(gdBtnRLSB);
		btnRLSB.setText("LSB");

		btnRMSB = new Button(grpTransferDirectionSetting, SWT.RADIO);
		btnRMSB.setText("MSB");
	}

	/**
	 * Four columns hold the four parity radio buttons in one row. Each width is about half of
	 * firstColWidth, so two buttons span roughly one first column.
	 */
	protected void initParityGrp(Composite parent, int style) {
		grpParitySetting = new Group(parent, style);
		grpParitySetting.setLayout(new GridLayout(4, false));
		grpParitySetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpParitySetting.setText(Message.grpParitySettingText);

		btnNone = new Button(grpParitySetting, SWT.RADIO);
		GridData gdBtnNone = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// With firstColWidth = 300, the widths come to 148, 147, 147 and 150. Integer division
		// drops any odd pixel, and the small offsets keep the row near the width of two first
		// columns.
		gdBtnNone.widthHint = firstColWidth / 2 - 2;
		btnNone.setLayoutData(gdBtnNone);
		btnNone.setText("None");

		btnZero = new Button(grpParitySetting, SWT.RADIO);
		GridData gdBtnZero = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnZero.widthHint = firstColWidth / 2 - 3;
		btnZero.setLayoutData(gdBtnZero);
		btnZero.setText("Zero");

		btnOdd = new Button(grpParitySetting, SWT.RADIO);
		GridData gdBtnOdd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnOdd.widthHint = firstColWidth / 2 - 3;
		btnOdd.setLayoutData(gdBtnOdd);
		btnOdd.setText("Odd");

		btnEven = new Button(grpParitySetting, SWT.RADIO);
		GridData gdBtnEven = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnEven.widthHint = firstColWidth / 2;
		btnEven.setLayoutData(gdBtnEven);
		btnEven.setText("Even");

	}

	/**
	 * Same two-column pattern as the data length group. adjustGUIByTransMode disposes this whole
	 * group in "Reception" mode.
	 */
	protected void initStopBitLengthGrp(Composite parent, int style) {
		grpStopBitLength = new Group(parent, style);
		grpStopBitLength.setLayout(new GridLayout(2, true));
		grpStopBitLength.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpStopBitLength.setText(Message.grpStopBitLengthText);

		btnRBit = new Button(grpStopBitLength, SWT.RADIO);
		GridData gdBtnRBit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnRBit.widthHint = firstColWidth;
		btnRBit.setLayoutData(gdBtnRBit);
		btnRBit.setText("1bit");

		btnRBits = new Button(grpStopBitLength, SWT.RADIO);
		btnRBits.setText("2bits");
	}

	/**
	 * Radio pair for the receive noise filter. The whole group is disposed in "Transmission" mode.
	 */
	protected void initRecDataNoiseFilterGrp(Composite parent, int style) {
		grpReceiveDataNoise = new Group(parent, style);
		grpReceiveDataNoise.setLayout(new GridLayout(2, true));
		grpReceiveDataNoise.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpReceiveDataNoise.setText(Message.grpReceiveDataNoiseText);

		btnRecNoiseDisable = new Button(grpReceiveDataNoise, SWT.RADIO);
		GridData gdBtnRDisable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnRDisable.widthHint = firstColWidth;
		btnRecNoiseDisable.setLayoutData(gdBtnRDisable);
		btnRecNoiseDisable.setText("Disable");

		btnRecNoiseEnable = new Button(grpReceiveDataNoise, SWT.RADIO);
		btnRecNoiseEnable.setText("Enable");
	}

	/**
	 * Radio pair for the transmit data level. The whole group is disposed in "Reception" mode.
	 */
	protected void initTransDataLevelGrp(Composite parent, int style) {
		grpTransmitDataLevel = new Group(parent, style);
		grpTransmitDataLevel.setLayout(new GridLayout(2, true));
		grpTransmitDataLevel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpTransmitDataLevel.setText(Message.grpTransmitDataLevelText);

		btnTranNormalOutput = new Button(grpTransmitDataLevel, SWT.RADIO);
		GridData gdBtnTransNormalOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnTransNormalOutput.widthHint = firstColWidth;
		btnTranNormalOutput.setLayoutData(gdBtnTransNormalOutput);
		btnTranNormalOutput.setText("Normal output");

		btnTranInvertedOutput = new Button(grpTransmitDataLevel, SWT.RADIO);
		btnTranInvertedOutput.setText("Inverted output");
	}

	/**
	 * Radio pair for the receive data level. The whole group is disposed in "Transmission" mode.
	 */
	protected void initRecDataLevelGrp(Composite parent, int style) {
		grpReceiveDataLevel = new Group(parent, style);
		grpReceiveDataLevel.setLayout(new GridLayout(2, true));
		grpReceiveDataLevel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpReceiveDataLevel.setText(Message.grpReceiveDataLevelText);

		btnRecNormalOutput = new Button(grpReceiveDataLevel, SWT.RADIO);
		GridData gdBtnRecNormalOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnRecNormalOutput.widthHint = firstColWidth;
		btnRecNormalOutput.setLayoutData(gdBtnRecNormalOutput);
		btnRecNormalOutput.setText("Normal output");

		btnRecInvertedOutput = new Button(grpReceiveDataLevel, SWT.RADIO);
		btnRecInvertedOutput.setText("Inverted output");
	}

	/**
	 * Four columns: the label, an editable baud rate combo, the unit label and a label that
	 * initializeUI binds to the actual value of the baud rate item.
	 */
	protected void initTransRateGrp(Composite parent, int style) {
		grpTransferRateSetting = new Group(parent, style);
		GridLayout glgrpTransferRateSetting = new GridLayout(4, false);
		grpTransferRateSetting.setLayout(glgrpTransferRateSetting);
		grpTransferRateSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTransferRateSetting.setText(Message.grpTransferRateSettingText);

		lblBaudrate = new Label(grpTransferRateSetting, SWT.NONE);
		GridData fdLblBaudrate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		fdLblBaudrate.widthHint = firstColWidth;
		lblBaudrate.setLayoutData(fdLblBaudrate);
		lblBaudrate.setText("Baudrate");

		// SWT.NONE, unlike the read-only combos elsewhere, lets the user type a rate. The combo is
		// later bound through InputableComboBindingOption.
		cmbBaudrate = new Combo(grpTransferRateSetting, SWT.NONE);
		GridData gdCmbBaudrate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbBaudrate.widthHint = firstColWidth / 2;
		cmbBaudrate.setLayoutData(gdCmbBaudrate);

		lblBps = new Label(grpTransferRateSetting, SWT.NONE);
		GridData gdLblBps = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblBps.horizontalIndent = 10;
		// The bps label has a 10-pixel indent and a width of one ninth of the first column, e.g.
		// 300 / 9 = 33.
		gdLblBps.widthHint = firstColWidth / 9;
		lblBps.setText("(bps)");
		lblBps.setLayoutData(gdLblBps);

		lblCurrentError = new Label(grpTransferRateSetting, SWT.NONE);
		GridData gdLblError = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The multiplication runs before the division, so 300 * 5 / 3 gives 500. Writing 5 / 3
		// first would truncate it to 1 and give 300.
		gdLblError.widthHint = firstColWidth * 5 / 3;
		lblCurrentError.setLayoutData(gdLblError);
		lblCurrentError.setText(Message.lblCurrentErrorText);
	}
	
	/**
	 * The group is always created here. initDriveStrengthSettingGUI disposes it again when the
	 * drive strength option is not found.
	 */
	protected void createDriveStrengthSettingGUI(Composite parent, int style) {
		grpDriveStrengthSetting = new Group(parent, style);
		grpDriveStrengthSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpDriveStrengthSetting.setText(Message.grpDriveStrengthSettingName);
		grpDriveStrengthSetting.setLayout(new GridLayout(2, false));
		
		lblDriveStrengthCaution = new Label(grpDriveStrengthSetting, SWT.NONE);
		GridData gdlblDriveStrengthCaution = new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1);
		gdlblDriveStrengthCaution.widthHint = firstColWidth*2;
		lblDriveStrengthCaution.setLayoutData(gdlblDriveStrengthCaution);
		lblDriveStrengthCaution.setForeground(lblDriveStrengthCaution.getDisplay().getSystemColor(36));
		// NLS.bind puts "1" into placeholder {0} and the pin list into placeholder {1} of the
		// message text.
		lblDriveStrengthCaution.setText(NLS.bind(Message.lblDriveStrengthCaution, "1", "P2_0, P2_5, P22_0, P22_4"));
		
		lblRLIN3nTXDriveStrength = new Label(grpDriveStrengthSetting, SWT.NONE);
		GridData gdlblRLIN3nTXDriveStrength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblRLIN3nTXDriveStrength.widthHint = firstColWidth;
		lblRLIN3nTXDriveStrength.setLayoutData(gdlblRLIN3nTXDriveStrength);
		lblRLIN3nTXDriveStrength.setText("SCI3nSCK");
		
		// Read-only combo, so only the entries supplied by the bound option can be picked.
		cmbRLIN3nTXDriveStrength = new Combo(grpDriveStrengthSetting, SWT.READ_ONLY);
		GridData gdcmbRLIN3nTXDriveStrength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbRLIN3nTXDriveStrength.widthHint = firstColWidth/2;
		cmbRLIN3nTXDriveStrength.setLayoutData(gdcmbRLIN3nTXDriveStrength);
	}
	

	/**
	 * Each interrupt gets a row with a label and a read-only combo. initializeUI binds the label
	 * and the combo to the option, and the label text set here is what shows when that option is
	 * missing.
	 */
	protected void initInterruptGrp(Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpInterruptSetting.setText(Message.grpInterruptSettingText);

		lblTransInterrupt = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblTransmissionInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTransmissionInterrupt.widthHint = firstColWidth;
		lblTransInterrupt.setLayoutData(gdLblTransmissionInterrupt);
		lblTransInterrupt.setText("Transmission interrupt (INTRLIN3[#n0]UR0)");

		// The combo is half the first-column width. Unlike the other two combos, it fills its cell
		// vertically.
		cmbTransInterrupt = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbTransmissionInterrupt = new GridData(SWT.LEFT, SWT.FILL, true, false, 1, 1);
		gdCmbTransmissionInterrupt.widthHint = firstColWidth / 2;
		cmbTransInterrupt.setLayoutData(gdCmbTransmissionInterrupt);

		lblRecEndInterrupt = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblReceptionInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblReceptionInterrupt.widthHint = firstColWidth;
		lblRecEndInterrupt.setLayoutData(gdLblReceptionInterrupt);
		lblRecEndInterrupt.setText("Reception end interrupt (INTRLIN3[#n0]UR1)");

		// Disposed, together with its label, in "Transmission" mode.
		cmbRecEndInterrupt = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbReceptionEndInterrupt = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbReceptionEndInterrupt.widthHint = firstColWidth / 2;
		cmbRecEndInterrupt.setLayoutData(gdCmbReceptionEndInterrupt);

		lblStatusInterrupt = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblTatusInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTatusInterrupt.widthHint = firstColWidth;
		lblStatusInterrupt.setLayoutData(gdLblTatusInterrupt);
		lblStatusInterrupt.setText("Status interrupt (INTRLIN3[#n0]UR2)");

		// Disposed, together with its label, in "Transmission" mode.
		cmbStatusInterrupt = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbStatusInterrupt = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbStatusInterrupt.widthHint = firstColWidth / 2;
		cmbStatusInterrupt.setLayoutData(gdCmbStatusInterrupt);
	}

	/**
	 * Three equal columns hold one checkbox per callback. Each is two thirds of the first column
	 * wide, e.g. 300 * 2 / 3 = 200, so the row is about two first columns wide.
	 */
	protected void initCallbackGrp(Composite parent, int style) {
		grpCallbackFunctionSetting = new Group(parent, style);
		grpCallbackFunctionSetting.setText(Message.grpCallbackFunctionSettingText);
		grpCallbackFunctionSetting.setLayout(new GridLayout(3, true));
		grpCallbackFunctionSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// Disposed in "Reception" mode. The two reception checkboxes are disposed in
		// "Transmission" mode.
		btnTransEndCallbackEnable = new Button(grpCallbackFunctionSetting, SWT.CHECK);
		GridData gdbtnTransmissionEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTransmissionEnd.widthHint = firstColWidth * 2 / 3;
		btnTransEndCallbackEnable.setLayoutData(gdbtnTransmissionEnd);
		btnTransEndCallbackEnable.setText("Transmission end");

		btnRecEndCallbackEnable = new Button(grpCallbackFunctionSetting, SWT.CHECK);
		GridData gdbtnReceptionEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnReceptionEnd.widthHint = firstColWidth * 2 / 3;
		btnRecEndCallbackEnable.setLayoutData(gdbtnReceptionEnd);
		btnRecEndCallbackEnable.setText("Reception end");

		btnRecErrCallbackEnable = new Button(grpCallbackFunctionSetting, SWT.CHECK);
		GridData gdbtnReceptionError = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnReceptionError.widthHint = firstColWidth * 2 / 3;
		btnRecErrCallbackEnable.setLayoutData(gdbtnReceptionError);
		btnRecErrCallbackEnable.setText("Reception error");
	}


	@Override
	protected void initializeOption() {
		// Each lookup key must match an option id in the allocatable's option source. A key with
		// no match leaves its field null, and initializeUI then skips the binding for that option.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		optDateLengthSetting = options.getOption("DLSetting");
		optTransDirection = options.getOption("TDSetting");
		optParitySetting = options.getOption("PSetting");
		optStopBitLengthSetting = options.getOption("SBLSetting");
		optRecDataNoise = options.getOption("RDNSetting");
		optTransDataLevel = options.getOption("TDLSetting");
		optRecDataLevel = options.getOption("RDLSetting");
		optRLIN3nTXDriveStrength = options.getOption("RLIN3nTXDriveStrength");
		optTransIntPriority = options.getOption("IntCBTIPriority");
		optRecIntPriority = options.getOption("IntCBRIPriority");
		optStatusIntPriority = options.getOption("IntCBSIPriority");
		optBaudrate = options.getOption("CBBaudrate");
		optTransEndCallback = options.getOption("TransmissionEnd");
		optRecEndCallback = options.getOption("ReceptionEnd");
		optRecErrCallback = options.getOption("ReceptionError");

		// The same adapter lookup runs a second time for the mode. It yields the source used
		// above.
		IAllocatableOptionSource source = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		IOption mode = source.getOption("Mode");
		// With no "Mode" option, filtermode stays null and adjustGUIByTransMode later keeps every
		// widget.
		if (null != mode) {
			// Only the id of the current selection is stored. It is read once, and
			// adjustGUIByTransMode uses it after binding.
			filtermode = source.getOption("Mode").getSelection().getId();
		}
	}

	@Override
	protected void initializeUI() {
		// Each radio button is bound to one item of its option by a fixed item id. The binding
		// object is not kept, so the widget and the option hold the link between them.
		if (optDateLengthSetting != null) {
			new RadioButtonBindingItem(btn7bit, optDateLengthSetting.getItem("item_7bits"));
			new RadioButtonBindingItem(btn8bit, optDateLengthSetting.getItem("item_8bits"));
		}

		if (optTransDirection != null) {
			new RadioButtonBindingItem(btnRLSB, optTransDirection.getItem("item_LSB"));
			new RadioButtonBindingItem(btnRMSB, optTransDirection.getItem("item_MSB"));
		}

		if (optParitySetting != null) {
			new RadioButtonBindingItem(btnNone, optParitySetting.getItem("item_none"));
			new RadioButtonBindingItem(btnZero, optParitySetting.getItem("item_zero"));
			new RadioButtonBindingItem(btnOdd, optParitySetting.getItem("item_odd"));
			new RadioButtonBindingItem(btnEven, optParitySetting.getItem("item_even"));
		}

		if (optStopBitLengthSetting != null) {
			new RadioButtonBindingItem(btnRBit, optStopBitLengthSetting.getItem("item_1bit"));
			new RadioButtonBindingItem(btnRBits, optStopBitLengthSetting.getItem("item_2bit"));
		}

		if (optRecDataNoise != null) {
			new RadioButtonBindingItem(btnRecNoiseDisable, optRecDataNoise.getItem("item_disable"));
			new RadioButtonBindingItem(btnRecNoiseEnable, optRecDataNoise.getItem("item_enable"));
		}

		if (optTransDataLevel != null) {
			new RadioButtonBindingItem(btnTranNormalOutput, optTransDataLevel.getItem("item_normaloutput"));
			new RadioButtonBindingItem(btnTranInvertedOutput, optTransDataLevel.getItem("item_invertedoutput"));
		}

		if (optRecDataLevel != null) {
			// The receive level items use ids with a trailing "1", which keeps them apart from the
			// transmit level items.
			new RadioButtonBindingItem(btnRecNormalOutput, optRecDataLevel.getItem("item_normaloutput1"));
		}

		if (optRecDataLevel != null) {
			new RadioButtonBindingItem(btnRecInvertedOutput, optRecDataLevel.getItem("item_invertedoutput1"));
		}

		// All three baud rate widgets use the "BaudrateValue" item. The combo edits it, and
		// lblCurrentError shows its actual value in place of its initial text.
		if (optBaudrate != null) {
			new LabelBindingOption(lblBaudrate, optBaudrate);
			// The cast throws ClassCastException if "BaudrateValue" is not an IDynamicItem.
			new InputableComboBindingOption(cmbBaudrate, optBaudrate, (IDynamicItem) optBaudrate.getItem("BaudrateValue"));
			new LabelTextBindingToItemActualValue(lblCurrentError, optBaudrate.getItem("BaudrateValue"));
		}

		// Either binds the drive strength widgets or removes their group, depending on whether the
		// option was found.
		initDriveStrengthSettingGUI();

		// When an interrupt option is missing, its label keeps the text set at construction and
		// its combo stays empty.
		if (optTransIntPriority != null) {
			new LabelBindingOption(lblTransInterrupt, optTransIntPriority);
			new ComboBindingOption(cmbTransInterrupt, optTransIntPriority);
		}

		if (optRecIntPriority != null) {
			new LabelBindingOption(lblRecEndInterrupt, optRecIntPriority);
			new ComboBindingOption(cmbRecEndInterrupt, optRecIntPriority);
		}

		if (optStatusIntPriority != null) {
			new LabelBindingOption(lblStatusInterrupt, optStatusIntPriority);
			new ComboBindingOption(cmbStatusInterrupt, optStatusIntPriority);
		}

		// Each checkbox is bound to the single enable item of its callback option.
		if (optTransEndCallback != null) {
			new CheckButtonBindingItem(btnTransEndCallbackEnable, optTransEndCallback.getItem("item_TDenable"));
		}
		if (optRecEndCallback != null) {
			new CheckButtonBindingItem(btnRecEndCallbackEnable, optRecEndCallback.getItem("item_REenable"));
		}
		if (optRecErrCallback != null) {
			new CheckButtonBindingItem(btnRecErrCallbackEnable, optRecErrCallback.getItem("item_RERenable"));
		}

		// This runs after all bindings, so widgets that are about to be disposed were already
		// bound. The binding objects created for them are not undone here.
		adjustGUIByTransMode();
	}

	/**
	 * Disposing only the controls of a row leaves the rest of the group in place, while whole
	 * groups are removed where the mode drops every control in them. Modes other than the two
	 * named cases fall through the switch and change nothing.
	 */
	protected void adjustGUIByTransMode() {
		if (null == filtermode) {
			return;
		}
		switch (filtermode) {
		case "Transmission":
			// "Transmission" removes the receive-only widgets: noise filter, receive level,
			// reception end and status interrupts, and the two reception callbacks.
			grpReceiveDataNoise.dispose(); 
			grpReceiveDataLevel.dispose(); 
			lblRecEndInterrupt.dispose();
			cmbRecEndInterrupt.dispose();
			lblStatusInterrupt.dispose(); 
			cmbStatusInterrupt.dispose(); 
			btnRecEndCallbackEnable.dispose(); 
			btnRecErrCallbackEnable.dispose();
			break;
		case "Reception":
			// "Reception" removes the transmit-only widgets: stop bit length, transmit level, the
			// transmission interrupt and the transmission end callback. The status interrupt row
			// is kept.
			grpStopBitLength.dispose(); 
			grpTransmitDataLevel.dispose(); 
			lblTransInterrupt.dispose();
			cmbTransInterrupt.dispose();
			btnTransEndCallbackEnable.dispose();
			break;
		}
	}
	
	/**
	 * The whole group is removed when the option is missing, so the caution text never appears
	 * without its combo.
	 */
	protected void initDriveStrengthSettingGUI() {
		if (optRLIN3nTXDriveStrength != null) {
			new LabelBindingOption(lblRLIN3nTXDriveStrength, optRLIN3nTXDriveStrength);
			new ComboBindingOption(cmbRLIN3nTXDriveStrength, optRLIN3nTXDriveStrength);
		} else {
			grpDriveStrengthSetting.dispose();
		}
	}
	

	/**
	 * No cleanup is done here. Bindings made in initializeUI are not released by this class.
	 */
	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}
}
