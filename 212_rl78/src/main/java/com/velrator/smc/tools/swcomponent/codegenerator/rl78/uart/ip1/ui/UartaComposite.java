/*
 * Builds an SWT settings panel for one UARTA channel and connects its widgets to the configuration
 * options of the allocatable resource that the panel edits. The constructor only creates and lays
 * out widgets: a one-column stack of groups, each with its own small grid, for clock, CLKAn
 * output, data length, direction, parity, stop bits, data level, transmit mode, receive-error
 * handling, baudrate, interrupt priorities and callbacks. initializeOption then looks up each
 * option by key and keeps it in a private field. initializeUI reads those fields, attaches binding
 * objects to the widgets and puts the channel name into the group titles. Where one of the
 * optional settings is absent, initializeUI disposes the matching group or widgets instead of
 * binding them, so that setting drops out of the panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.InputableComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.LabelVisibleBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

// Setting panel of the UARTA component.
public class UartaComposite extends AbstractComposite {
	
	
	
	/* Define properties. */
	protected int firstColWidth;
	/**
	 * Width hint for the baudrate and interrupt-priority combos, measured in the constructor from
	 * a short sample string plus 40 pixels of padding.
	 */
	protected int comboItemWidth;
	/**
	 * Width hint for lblActual, taken from the extent of a long sample message plus 40 pixels, so
	 * the actual-value text has room across the two columns the label spans.
	 */
	protected int actualLabelWidth;
	
	/* Used to group clock setting, fields are:
	 * grpClock, lblClock, cmbClock, cmbClockSource, lblckactualValue, lblElcValue, txtElcClock, lblHz.
	 */
	protected Group grpClock;
	/**
	 * Sits in the first cell of the clock grid; initializeUI replaces its placeholder text through
	 * LabelTextBindingToOptionName on optClock.
	 */
	protected Label lblClock;
	protected Combo cmbClock;
	protected Combo cmbClockSource;
	/**
	 * Carries two bindings in initializeUI: its text follows optClock, and when optElcClock exists
	 * its visibility is also tied to that option.
	 */
	protected Label lblckactualValue;
	protected Label lblElcValue;
	/**
	 * Editable text box whose contents are bound to the "input" dynamic item of optElcClock; it
	 * stays unbound if that option is missing.
	 */
	protected Text txtElcClock;
	protected Label lblHz;

	/* Used to group CLKAn setting, fields are:
	 * grpCLKAnSetting, btnOutputDisable, btnOutputEnable.
	 */
	protected Group grpCLKAnSetting;
	protected Button btnOutputDisable;
	protected Button btnOutputEnable;
	
	/* Used to group tx data length setting, fields are:
	 * grpTxDataLengthSetting, btn5Bits, btn7Bits, btn8Bits
	 */
	protected Group grpTxDataLengthSetting;

	protected Button btn5Bits;
	protected Button btn7Bits;
	protected Button btn8Bits;

	/* Used to group transfer direction setting, fields are:
	 * grpTransferDirectionSetting, btnLsb, btnMsb
	 */
	protected Group grpTransferDirectionSetting;

	protected Button btnLsb;
	protected Button btnMsb;

	/* Used to group parity setting, fields are:
	 * grpParitySetting, btnNone, btnZero, btnOdd, btnEven.
	 */
	protected Group grpParitySetting;
	protected Button btnNone;
	protected Button btnZero;
	protected Button btnOdd;
	protected Button btnEven;

	/* Used to group stop bit length, fields are:
	 * grpStopBitLength, btn1Bit, btn2Bits.
	 */
	protected Group grpStopBitLength;

	protected Button btn1Bit;
	protected Button btn2Bits;

	/* Used to group transfer data level, fields are:
	 * grpTransferDataLevel, btnNormal, btnReverse
	 */
	protected Group grpTransferDataLevel;

	protected Button btnNormal;
	protected Button btnReverse;
	
	/* Used to group transfer rate setting, fields are:
	 * grpTransferRateSetting, lblBaudrate, cmbBaudrate, lblbps, lblActual.
	 */
	protected Group grpTransferRateSetting;
	protected Label lblBaudrate;
	/**
	 * Editable combo (SWT.NONE rather than READ_ONLY), so a baudrate can be typed as well as
	 * picked.
	 */
	protected Combo cmbBaudrate;
	
	
	protected Group grpInterruptSetting;
	protected Label lblTransmitEndInterrupt;
	protected Combo cmbTxPriority;
	/**
	 * lblbps and lblActual are declared among the interrupt fields, but the constructor places
	 * both in grpTransferRateSetting.
	 */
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
	/**
	 * Both receive-error radios share grpReceiveErrorOccurSetting, so SWT keeps them mutually
	 * exclusive; the constructor selects btnINTUR by default.
	 */
	protected Button btnINTURE;
	protected Button btnINTUR;

	
	/* Used to store options, fields are:
	 * optClock
	 * optClockSource
	 * optElcClock
	 * optCLKAOutput
	 * optDataLength
	 * optDirectionSetting
	 * optParitySetting
	 * optStopBitSetting
	 * optDataLevelSetting
	 * optTransmitMode
	 * optReceiveErrorOccur
	 * optBaudrateSetting
	 * optTxPriority
	 * optRxPriority
	 * optRxErrorPriority
	 * optTxCallback
	 * optRxCallback
	 * optRxErrorCallback
	 */
	private IOption optClock;
	/**
	 * Every option field is filled only by initializeOption and may be null when the option source
	 * lacks the key; initializeUI checks some of them for null and dereferences the rest directly.
	 */
	private IOption optClockSource;
	/**
	 * Optional: when null, the ELC label, text box and unit label are left unbound, and
	 * lblckactualValue keeps only its value binding.
	 */
	private IOption optElcClock;
	/**
	 * Optional: when null, the whole CLKAn output group is disposed.
	 */
	private IOption optCLKAOutput;
	private IOption optDataLength;
	private IOption optDirectionSetting;
	private IOption optParitySetting;
	/**
	 * Optional: when null, the stop bit group is disposed.
	 */
	private IOption optStopBitSetting;
	private IOption optDataLevelSetting;
	/**
	 * Optional, like optReceiveErrorOccur below: when null, the matching radio group is disposed.
	 */
	private IOption optTransmitMode;
	private IOption optReceiveErrorOccur;
	/**
	 * Required: initializeUI calls getItem on it without a null check, and its "input" item feeds
	 * both the baudrate combo and lblActual.
	 */
	private IOption optBaudrateSetting;
	/**
	 * Acts as the switch for the whole transmit row: when null, the transmit priority label, combo
	 * and transmission-end callback are disposed.
	 */
	private IOption optTxPriority;
	/**
	 * Acts as the switch for both reception rows; optRxErrorPriority, optRxCallback and
	 * optRxErrorCallback are dereferenced only inside the block that runs when this is non-null.
	 */
	private IOption optRxPriority;
	private IOption optRxErrorPriority;
	private IOption optTxCallback;
	private IOption optRxCallback;
	private IOption optRxErrorCallback;
	
	
	/**
	 * Creates every widget with placeholder text and default selections, but binds nothing,
	 * because the option fields are assigned later by initializeOption. super(parent, style) has
	 * to run first, since each widget below uses this panel or one of its groups as its parent.
	 */
	public UartaComposite(Composite parent, int style) {
		
		super(parent, style);
		
		/* Initialize properties */
		GC gc = new GC(parent);

		// The GC measures with the parent's font, so the widths follow the platform font. Worked
		// example: if the sample string is 200 pixels wide, firstColWidth = 200 * 2 + 20 = 420,
		// and the layouts below derive their half and fifth widths from that.
		firstColWidth = gc.textExtent("SDA output delay counter clock").x * 2 + 20;
		// With a 110-pixel measurement this gives comboItemWidth = 150, used by the baudrate and
		// two of the priority combos.
		comboItemWidth = gc.textExtent("SDA output delay") .x + 40;
		actualLabelWidth = gc.textExtent("(Current error\\: {Error}%, the minimum is {Bottom}%, the maximum is {Roof}%)").x + 40;
		
		// A GC holds a native graphics resource, so it is disposed as soon as measuring is done
		// and before any widget is laid out.
		gc.dispose();
		
		/* The layout of the entire panel. */
		GridLayout gllGen = new GridLayout(1, false);
		// One column, so each group below stacks under the previous one in creation order; this
		// order is the on-screen order of the settings.
		super.setLayout(gllGen);
		
		/* Group UARTA Clock */
		grpClock = new Group(this, SWT.NONE);
		GridData grdgrpClock = new GridData();
		grdgrpClock.horizontalAlignment = 4;
		grdgrpClock.verticalAlignment = GridData.CENTER;
		grdgrpClock.grabExcessHorizontalSpace = false;
		grdgrpClock.grabExcessVerticalSpace = false;
		grdgrpClock.horizontalSpan = 1;
		grdgrpClock.verticalSpan = 1;
		grpClock.setLayoutData(grdgrpClock);
		grpClock.setText(Messages.grpUartaClock);
		/* Example: UART0 Clock, #n0 will be replaced dynamically. */
		
		GridLayout glgrpClock = new GridLayout(4, false);
		// Four columns: the first row holds lblClock, cmbClock, cmbClockSource and
		// lblckactualValue, and the ELC label, text box and "(kHz)" label wrap into the second
		// row, leaving its last cell empty.
		glgrpClock.horizontalSpacing = 30;
		grpClock.setLayout(glgrpClock);

		lblClock = new Label(grpClock, SWT.NONE);
		GridData grdlblClock = new GridData();
		grdlblClock.horizontalAlignment = GridData.BEGINNING;
		grdlblClock.verticalAlignment = GridData.CENTER;
		grdlblClock.grabExcessHorizontalSpace = false;
		grdlblClock.grabExcessVerticalSpace = false;
		grdlblClock.horizontalSpan = 1;
		grdlblClock.verticalSpan = 1;
		// With firstColWidth = 420 this is 420 / 2 - 30 = 180 pixels; the 30 offsets the group's
		// horizontal spacing of 30 set above.
		grdlblClock.widthHint = firstColWidth/2 - 30;
		lblClock.setLayoutData(grdlblClock);
		lblClock.setText("Operate clock");
		
		cmbClock = new Combo(grpClock, SWT.READ_ONLY);
		cmbClock.setItems(new String[] { "fSEL" });
		GridData grdcmbClock = new GridData();
		grdcmbClock.horizontalAlignment = GridData.BEGINNING;
		grdcmbClock.verticalAlignment = GridData.CENTER;
		grdcmbClock.grabExcessHorizontalSpace = false;
		grdcmbClock.grabExcessVerticalSpace = false;
		grdcmbClock.horizontalSpan = 1;
		grdcmbClock.verticalSpan = 1;		
		// Integer division: firstColWidth = 420 gives 84 pixels, enough for the single short clock
		// item.
		grdcmbClock.widthHint = firstColWidth/5;
		cmbClock.setLayoutData(grdcmbClock);
		cmbClock.select(0);
		
		cmbClockSource = new Combo(grpClock, SWT.READ_ONLY);
		// No layout data is set, so this combo takes its preferred size from its item text.
		cmbClockSource.setItems(new String[] { "FSEL clock select fMXP" });
        cmbClockSource.select(0);

		lblckactualValue = new Label(grpClock, SWT.NONE);
		GridData grdlblckactualValue = new GridData();
		grdlblckactualValue.horizontalAlignment = GridData.BEGINNING;
		grdlblckactualValue.verticalAlignment = GridData.CENTER;
		grdlblckactualValue.grabExcessHorizontalSpace = false;
		grdlblckactualValue.grabExcessVerticalSpace = false;
		grdlblckactualValue.horizontalSpan = 1;
		grdlblckactualValue.verticalSpan = 1;
		grdlblckactualValue.widthHint = firstColWidth / 2;
		lblckactualValue.setLayoutData(grdlblckactualValue);
		lblckactualValue.setText(Messages.lblClkActual);
		
		lblElcValue = new Label(grpClock, SWT.NONE);
		lblElcValue.setText("ELC clock");
		
		txtElcClock = new Text(grpClock, SWT.BORDER);
		txtElcClock.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Initial text shown before initializeUI binds the box to the ELC clock option's input
		// item.
		txtElcClock.setText("32000");
		
		lblHz = new Label(grpClock, SWT.NONE);
		lblHz.setText("(kHz)");
		
		
		grpCLKAnSetting = new Group(this, SWT.NONE);
		// Unlike most groups, this one grabs excess horizontal space, so it stretches to the
		// panel's width.
		grpCLKAnSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpCLKAnSetting.setText(Messages.grpoutputpin);
		/* Example: CLKA0 Setting, #n0 will be replaced dynamically. */
		GridLayout glgrpCLKAnPinOutput = new GridLayout(2, false);
		grpCLKAnSetting.setLayout(glgrpCLKAnPinOutput);
		
		btnOutputDisable = new Button(grpCLKAnSetting, SWT.RADIO);
		// Default radio state shown before bindings exist; radios created in the same group are
		// exclusive in SWT, so selecting one here leaves its sibling clear.
		btnOutputDisable.setSelection(true);
		GridData grdbtnOutputDisable = new GridData();
		grdbtnOutputDisable.horizontalAlignment = GridData.BEGINNING;
		grdbtnOutputDisable.verticalAlignment = GridData.CENTER;
		grdbtnOutputDisable.grabExcessHorizontalSpace = false;
		grdbtnOutputDisable.grabExcessVerticalSpace = false;
		grdbtnOutputDisable.horizontalSpan = 1;
		grdbtnOutputDisable.verticalSpan = 1;
		// Each two-choice group (CLKAn, direction, stop bits, data level, transmit mode, receive
		// error) gives its first radio a full firstColWidth, so the second radio starts at the
		// same x position in every one of them.
		grdbtnOutputDisable.widthHint = firstColWidth;
		btnOutputDisable.setLayoutData(grdbtnOutputDisable);
		btnOutputDisable.setText(Messages.btnDisable);

		btnOutputEnable = new Button(grpCLKAnSetting, SWT.RADIO);
		btnOutputEnable.setText(Messages.btnEnable);

		
		/* Group transfer data length setting */
		grpTxDataLengthSetting = new Group(this, SWT.NONE);
		grpTxDataLengthSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpTxDataLengthSetting.setText(Messages.length);
		GridLayout glgrpTxDataLength = new GridLayout(3, false);
		// Three columns keep 5, 7 and 8 bits on one row.
		grpTxDataLengthSetting.setLayout(glgrpTxDataLength);

		btn5Bits = new Button(grpTxDataLengthSetting, SWT.RADIO);
		btn5Bits.setSelection(true);
		GridData grdbtn7Bits = new GridData();
		grdbtn7Bits.horizontalAlignment = GridData.BEGINNING;
		grdbtn7Bits.verticalAlignment = GridData.CENTER;
		grdbtn7Bits.grabExcessVerticalSpace = false;
		grdbtn7Bits.grabExcessHorizontalSpace = false;
		// Half width: with firstColWidth = 420 each of the first two radios gets 208 pixels, so
		// 208 + 5 + 208 + 5 = 426 puts "8 bits" close to where the second radio of the two-column
		// groups starts (420 + 5 = 425) with the default 5-pixel spacing.
		grdbtn7Bits.widthHint = firstColWidth / 2 - 2;
		btn5Bits.setLayoutData(grdbtn7Bits);
		btn5Bits.setText("5 bits");

		btn7Bits = new Button(grpTxDataLengthSetting, SWT.RADIO);
		GridData grdbtnTx8Bits = new GridData();
		grdbtnTx8Bits.horizontalAlignment = GridData.BEGINNING;
		grdbtnTx8Bits.verticalAlignment = GridData.CENTER;
		grdbtnTx8Bits.grabExcessHorizontalSpace = false;
		grdbtnTx8Bits.grabExcessVerticalSpace = false;
		grdbtnTx8Bits.widthHint = firstColWidth / 2 - 2;
		btn7Bits.setLayoutData(grdbtnTx8Bits);
		btn7Bits.setText("7 bits");

		btn8Bits = new Button(grpTxDataLengthSetting, SWT.RADIO);
		btn8Bits.setText("8 bits");

		
		
		/* Group title transfer direction selection */
		grpTransferDirectionSetting = new Group(this, SWT.NONE);
		GridData grdgrpTransferDirectionSetting = new GridData();
		grdgrpTransferDirectionSetting.horizontalAlignment = GridData.FILL;
		grdgrpTransferDirectionSetting.verticalAlignment = GridData.CENTER;
		grdgrpTransferDirectionSetting.grabExcessHorizontalSpace = false;
		grdgrpTransferDirectionSetting.grabExcessVerticalSpace = false;
		grdgrpTransferDirectionSetting.horizontalSpan = 1;
		grdgrpTransferDirectionSetting.verticalSpan = 1;
		grpTransferDirectionSetting.setLayoutData(grdgrpTransferDirectionSetting);
		grpTransferDirectionSetting.setText(Messages.direction);

		GridLayout glgroupTransferDirectionSetting = new GridLayout(2, false);
		// Two columns hold LSB and MSB side by side; LSB is selected by default below.
		grpTransferDirectionSetting.setLayout(glgroupTransferDirectionSetting);
		
		btnLsb = new Button(grpTransferDirectionSetting, SWT.RADIO);
		GridData grdbtnLsb = new GridData();
		grdbtnLsb.horizontalAlignment = GridData.BEGINNING;
		grdbtnLsb.verticalAlignment = GridData.CENTER;
		grdbtnLsb.grabExcessHorizontalSpace = false;
		grdbtnLsb.grabExcessVerticalSpace = false;
		grdbtnLsb.horizontalSpan = 1;
		grdbtnLsb.verticalSpan = 1;
		grdbtnLsb.widthHint = firstColWidth;
		btnLsb.setLayoutData(grdbtnLsb);
		btnLsb.setSelection(true);
		btnLsb.setText("LSB");

		btnMsb = new Button(grpTransferDirectionSetting, SWT.RADIO);
		btnMsb.setText("MSB");

		
		/* Group parity selection */
		grpParitySetting = new Group(this, SWT.NONE);
		GridData gdGroupParity = new GridData();
		gdGroupParity.horizontalAlignment = GridData.FILL;
		gdGroupParity.verticalAlignment = GridData.CENTER;
		gdGroupParity.grabExcessHorizontalSpace = false;
		gdGroupParity.grabExcessVerticalSpace = false;
		gdGroupParity.horizontalSpan = 1;
		gdGroupParity.verticalSpan = 1;
		grpParitySetting.setLayoutData(gdGroupParity);
		grpParitySetting.setText(Messages.parity);

		GridLayout glgroupParitySetting = new GridLayout(4, false);
		// Four columns put all four parity choices on a single row, the first three at half of
		// firstColWidth each.
		grpParitySetting.setLayout(glgroupParitySetting);
		
		/* No parity item is selected by default */
		btnNone = new Button(grpParitySetting, SWT.RADIO);
		GridData grdbtnNone = new GridData();		
		grdbtnNone.horizontalAlignment = GridData.BEGINNING;
		grdbtnNone.verticalAlignment = GridData.CENTER;
		grdbtnNone.grabExcessHorizontalSpace = false;
		grdbtnNone.grabExcessVerticalSpace = false;
		grdbtnNone.horizontalSpan = 1;
		grdbtnNone.verticalSpan = 1;
		grdbtnNone.widthHint = firstColWidth / 2 - 2;
		btnNone.setLayoutData(grdbtnNone);
		btnNone.setText("None");
		btnNone.setSelection(true);

		btnZero = new Button(grpParitySetting, SWT.RADIO);
		GridData grdbtnZero = new GridData();
		grdbtnZero.horizontalAlignment = GridData.FILL;
		grdbtnZero.verticalAlignment = GridData.FILL;
		grdbtnZero.grabExcessHorizontalSpace = false;
		// Unlike its neighbours, the Zero radio fills its cell and grabs vertical space; the row
		// height still follows the tallest button.
		grdbtnZero.grabExcessVerticalSpace = true;
		grdbtnZero.horizontalSpan = 1;
		grdbtnZero.verticalSpan = 1;
		grdbtnZero.widthHint = firstColWidth / 2 - 2;
		btnZero.setLayoutData(grdbtnZero);
		btnZero.setText("Zero");

		btnOdd = new Button(grpParitySetting, SWT.RADIO);
		GridData grdbtnOdd = new GridData();
		grdbtnOdd.horizontalAlignment = GridData.BEGINNING;
		grdbtnOdd.verticalAlignment = GridData.CENTER;
		grdbtnOdd.grabExcessHorizontalSpace = false;
		grdbtnOdd.grabExcessVerticalSpace = false;
		grdbtnOdd.horizontalSpan = 1;
		grdbtnOdd.verticalSpan = 1;
		grdbtnOdd.widthHint = firstColWidth / 2 - 2;
		btnOdd.setLayoutData(grdbtnOdd);
		btnOdd.setText("Odd");

		btnEven = new Button(grpParitySetting, SWT.RADIO);
		// Last column with no layout data, so it takes its preferred width after the three
		// fixed-width cells.
		btnEven.setText("Even");
		
		
		
		/* Group stop bit setting */
		grpStopBitLength = new Group(this, SWT.NONE);
		GridData grdgrpStopBitLength = new GridData();
		grdgrpStopBitLength.horizontalAlignment = GridData.FILL;
		grdgrpStopBitLength.verticalAlignment = GridData.CENTER;
		grdgrpStopBitLength.grabExcessHorizontalSpace = false;
		grdgrpStopBitLength.grabExcessVerticalSpace = false;
		grdgrpStopBitLength.horizontalSpan = 1;
		grdgrpStopBitLength.verticalSpan = 1;
		grpStopBitLength.setLayoutData(grdgrpStopBitLength);
		grpStopBitLength.setText(Messages.stopBitLength);

		GridLayout glgrpStopBitLength = new GridLayout(2, false);
		// Two columns; this entire group is disposed in initializeUI when optStopBitSetting is
		// null.
		grpStopBitLength.setLayout(glgrpStopBitLength);

		btn1Bit = new Button(grpStopBitLength, SWT.RADIO);
		GridData gdbtnBit = new GridData();
		gdbtnBit.horizontalAlignment = GridData.BEGINNING;
		gdbtnBit.verticalAlignment = GridData.CENTER;
		gdbtnBit.grabExcessHorizontalSpace = false;
		gdbtnBit.grabExcessVerticalSpace = false;
		gdbtnBit.horizontalSpan = 1;
		gdbtnBit.verticalSpan = 1;
		gdbtnBit.widthHint = firstColWidth;
		btn1Bit.setLayoutData(gdbtnBit);
		btn1Bit.setText("1 bit");
		btn1Bit.setSelection(true);

		btn2Bits = new Button(grpStopBitLength, SWT.RADIO);
		btn2Bits.setText("2 bits");
		
		
		
		/* Group transfer data level */
		grpTransferDataLevel = new Group(this, SWT.NONE);
		GridData gdgrpTransferDataLevel = new GridData();
		gdgrpTransferDataLevel.horizontalAlignment = GridData.FILL;
		gdgrpTransferDataLevel.verticalAlignment = GridData.CENTER;
		gdgrpTransferDataLevel.grabExcessHorizontalSpace = false;
		gdgrpTransferDataLevel.grabExcessVerticalSpace = false;
		gdgrpTransferDataLevel.horizontalSpan = 1;
		gdgrpTransferDataLevel.verticalSpan = 1;
		grpTransferDataLevel.setLayoutData(gdgrpTransferDataLevel);
		grpTransferDataLevel.setText(Messages.dataLevel);

		GridLayout glgrpTransferDataLevel = new GridLayout(2, false);
		grpTransferDataLevel.setLayout(glgrpTransferDataLevel);

		btnNormal = new Button(grpTransferDataLevel, SWT.RADIO);
		GridData gdbtnNormal = new GridData();
		gdbtnNormal.horizontalAlignment = GridData.BEGINNING;
		gdbtnNormal.verticalAlignment = GridData.CENTER;
		gdbtnNormal.grabExcessHorizontalSpace = false;
		gdbtnNormal.grabExcessVerticalSpace = false;
		gdbtnNormal.horizontalSpan = 1;
		gdbtnNormal.verticalSpan = 1;
		gdbtnNormal.widthHint = firstColWidth;
		btnNormal.setLayoutData(gdbtnNormal);
		btnNormal.setText("Normal");
		// Normal is the default level until the data level option is bound.
		btnNormal.setSelection(true);

		btnReverse = new Button(grpTransferDataLevel, SWT.RADIO);
		btnReverse.setText("Reverse");
		
		/* Group transmit mode setting */
		grpTransmitModeSetting = new Group(this, SWT.NONE);
		grpTransmitModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpTransmitModeSetting.setText(Messages.grpTransmitModeSetting);
		GridLayout glgrpTransmitModeSetting = new GridLayout(2, false);
		// This group is disposed in initializeUI if the transmit mode option is absent, and the
		// panel's one-column grid then closes the gap.
		grpTransmitModeSetting.setLayout(glgrpTransmitModeSetting);
		
		btnTransmitByPoll = new Button(grpTransmitModeSetting, SWT.RADIO);		
		GridData gdTransmitByPoll = new GridData();
		gdTransmitByPoll.horizontalAlignment = GridData.BEGINNING;
		gdTransmitByPoll.verticalAlignment = GridData.CENTER;
		gdTransmitByPoll.grabExcessHorizontalSpace = false;
		gdTransmitByPoll.grabExcessVerticalSpace = false;
		gdTransmitByPoll.horizontalSpan = 1;
		gdTransmitByPoll.verticalSpan = 1;
		gdTransmitByPoll.widthHint = firstColWidth;
		btnTransmitByPoll.setLayoutData(gdTransmitByPoll);
		btnTransmitByPoll.setText(Messages.btnTransferByPoll);
		// Polling is the default transmit mode shown before binding.
		btnTransmitByPoll.setSelection(true);

		btnTransmitByInterrupt = new Button(grpTransmitModeSetting, SWT.RADIO);
		btnTransmitByInterrupt.setText(Messages.btnTransferByInterrupt);
		
		/* Group receive error occur setting */
		grpReceiveErrorOccurSetting = new Group(this, SWT.NONE);
		grpReceiveErrorOccurSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpReceiveErrorOccurSetting.setText(Messages.grpReceiveErrorOccur);
		GridLayout glgrpReceiveErrorOccurSetting = new GridLayout(2, false);
		grpReceiveErrorOccurSetting.setLayout(glgrpReceiveErrorOccurSetting);
		
		btnINTURE = new Button(grpReceiveErrorOccurSetting, SWT.RADIO);		
		GridData gdReceiveModeSetting = new GridData();
		gdReceiveModeSetting.horizontalAlignment = GridData.BEGINNING;
		gdReceiveModeSetting.verticalAlignment = GridData.CENTER;
		gdReceiveModeSetting.grabExcessHorizontalSpace = false;
		gdReceiveModeSetting.grabExcessVerticalSpace = false;
		gdReceiveModeSetting.horizontalSpan = 1;
		gdReceiveModeSetting.verticalSpan = 1;
		gdReceiveModeSetting.widthHint = firstColWidth;
		btnINTURE.setLayoutData(gdReceiveModeSetting);
		btnINTURE.setText(Messages.btnIntureInterruptOccurs);

		btnINTUR = new Button(grpReceiveErrorOccurSetting, SWT.RADIO);
		btnINTUR.setText(Messages.btnInturInterruptOccurs);
		// The second radio is the default here, unlike the other groups, where the first radio
		// starts selected.
		btnINTUR.setSelection(true);
		

		
		/* Group transfer rate setting */
		grpTransferRateSetting = new Group(this, SWT.NONE);
		grpTransferRateSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpTransferRateSetting.setText(Messages.baudrate);

		GridLayout glgrpTransferRateSetting = new GridLayout(3, false);
		// Three columns: label, editable combo, "(bps)" unit label; the 30-pixel spacing matches
		// the clock group.
		glgrpTransferRateSetting.horizontalSpacing = 30;
		grpTransferRateSetting.setLayout(glgrpTransferRateSetting);

		lblBaudrate = new Label(grpTransferRateSetting, SWT.NONE);
		GridData grdlblBaudrate = new GridData();
		grdlblBaudrate.horizontalAlignment = GridData.END;
		grdlblBaudrate.verticalAlignment = GridData.CENTER;
		grdlblBaudrate.grabExcessHorizontalSpace = false;
		grdlblBaudrate.grabExcessVerticalSpace = false;
		grdlblBaudrate.horizontalSpan = 1;
		grdlblBaudrate.verticalSpan = 1;
		// END alignment right-aligns "Baudrate" against the combo within a cell of firstColWidth -
		// 25 pixels (395 with firstColWidth = 420).
		grdlblBaudrate.widthHint = firstColWidth - 25;
		lblBaudrate.setLayoutData(grdlblBaudrate);
		lblBaudrate.setText("Baudrate");

		cmbBaudrate = new Combo(grpTransferRateSetting, SWT.NONE);
		cmbBaudrate.setItems(new String[] { "9600" });
		GridData grdcmbBaudrate = new GridData();
		grdcmbBaudrate.horizontalAlignment = GridData.FILL;
		grdcmbBaudrate.verticalAlignment = GridData.CENTER;
		grdcmbBaudrate.grabExcessHorizontalSpace = false;
		grdcmbBaudrate.grabExcessVerticalSpace = false;
		grdcmbBaudrate.horizontalSpan = 1;
		grdcmbBaudrate.verticalSpan = 1;
		grdcmbBaudrate.widthHint = comboItemWidth;
		cmbBaudrate.setLayoutData(grdcmbBaudrate);
		// Selects the single placeholder item; the combo's items and text come from
		// InputableComboBindingOption once initializeUI runs.
		cmbBaudrate.select(0);

		lblbps = new Label(grpTransferRateSetting, SWT.NONE);
		lblbps.setText("(bps)");
		
		// Empty filler label that takes the first cell of the second row, so lblActual starts
		// under the combo instead of under the "Baudrate" label.
		new Label(grpTransferRateSetting, SWT.NONE);

		lblActual = new Label(grpTransferRateSetting, SWT.NONE);
		GridData grdcmbBaudrateActual = new GridData();
		grdcmbBaudrateActual.horizontalAlignment = GridData.FILL;
		grdcmbBaudrateActual.verticalAlignment = GridData.CENTER;
		grdcmbBaudrateActual.grabExcessHorizontalSpace = false;
		grdcmbBaudrateActual.grabExcessVerticalSpace = false;
		// Spans the combo and unit columns, giving the long actual-value message actualLabelWidth
		// of room.
		grdcmbBaudrateActual.horizontalSpan = 2;
		grdcmbBaudrateActual.verticalSpan = 1;
		grdcmbBaudrateActual.widthHint = actualLabelWidth;
		lblActual.setLayoutData(grdcmbBaudrateActual);
		lblActual.setText(Messages.actual);
		
		/* Group title interrupt Setting */
		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpInterruptSetting.setText(Messages.interrupt);
		GridLayout gllgrpInterruptSetting = new GridLayout(2, false);
		// Two columns: each row pairs a priority label with its combo, in the order transmit end,
		// reception end, reception error.
		grpInterruptSetting.setLayout(gllgrpInterruptSetting);
		
		lblTransmitEndInterrupt = new Label(grpInterruptSetting, SWT.NONE);
		GridData grdlblTransmitEndInterrupt = new GridData();
		grdlblTransmitEndInterrupt.horizontalAlignment = GridData.END;
		grdlblTransmitEndInterrupt.verticalAlignment = GridData.CENTER;
		grdlblTransmitEndInterrupt.grabExcessHorizontalSpace = false;
		grdlblTransmitEndInterrupt.grabExcessVerticalSpace = false;
		// END alignment right-aligns the transmit label, while the two reception labels below use
		// BEGINNING, all within firstColWidth.
		grdlblTransmitEndInterrupt.widthHint = firstColWidth;
		lblTransmitEndInterrupt.setLayoutData(grdlblTransmitEndInterrupt);
		lblTransmitEndInterrupt.setText("Transmit end interrupt priority (INTUT0)") ;
		
		cmbTxPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		cmbTxPriority.setItems(new String[] { "Low" });
		GridData grdcmbTxPriority = new GridData();
		grdcmbTxPriority.horizontalAlignment = GridData.FILL;
		grdcmbTxPriority.verticalAlignment = GridData.CENTER;
		grdcmbTxPriority.grabExcessHorizontalSpace = false;
		grdcmbTxPriority.grabExcessVerticalSpace = false;
		grdcmbTxPriority.horizontalSpan = 1;
		grdcmbTxPriority.verticalSpan = 1;
		grdcmbTxPriority.widthHint = comboItemWidth;
		cmbTxPriority.setLayoutData(grdcmbTxPriority);
		// Read-only combos can only show their items; the "Low" entry is a starting value until
		// the priority option binding takes over.
		cmbTxPriority.select(0);

		lblReceptionEndInterrupt = new Label(grpInterruptSetting, SWT.NONE);
		GridData grdlblReceptionEndInterrupt = new GridData();
		grdlblReceptionEndInterrupt.horizontalAlignment = GridData.BEGINNING;
		grdlblReceptionEndInterrupt.verticalAlignment = GridData.CENTER;
		grdlblReceptionEndInterrupt.grabExcessHorizontalSpace = false;
		grdlblReceptionEndInterrupt.grabExcessVerticalSpace = false;
		grdlblReceptionEndInterrupt.horizontalSpan = 1;
		grdlblReceptionEndInterrupt.verticalSpan = 1;
		grdlblReceptionEndInterrupt.widthHint = firstColWidth;
		lblReceptionEndInterrupt.setLayoutData(grdlblReceptionEndInterrupt);
		lblReceptionEndInterrupt.setText("Reception end interrupt priority (INTUR0)");
		
		cmbRxPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		cmbRxPriority.setItems(new String[] { "Low" });
		GridData grdcmbRxPriority = new GridData();
		grdcmbRxPriority.horizontalAlignment = GridData.FILL;
		grdcmbRxPriority.verticalAlignment = GridData.CENTER;
		grdcmbRxPriority.grabExcessHorizontalSpace = false;
		grdcmbRxPriority.grabExcessVerticalSpace = false;
		grdcmbRxPriority.horizontalSpan = 1;
		grdcmbRxPriority.verticalSpan = 1;
		grdcmbRxPriority.widthHint =comboItemWidth;
		cmbRxPriority.setLayoutData(grdcmbRxPriority);
		cmbRxPriority.select(0);
		
		lblReceptionErrorInterrupt = new Label(grpInterruptSetting, SWT.NONE);
		GridData grdlblReceptionErrorInterrupt = new GridData();
		grdlblReceptionErrorInterrupt.horizontalAlignment = GridData.BEGINNING;
		grdlblReceptionErrorInterrupt.verticalAlignment = GridData.CENTER;
		grdlblReceptionErrorInterrupt.grabExcessHorizontalSpace = false;
		grdlblReceptionErrorInterrupt.grabExcessVerticalSpace = false;
		grdlblReceptionErrorInterrupt.horizontalSpan = 1;
		grdlblReceptionErrorInterrupt.verticalSpan = 1;
		grdlblReceptionErrorInterrupt.widthHint = firstColWidth;
		lblReceptionErrorInterrupt.setLayoutData(grdlblReceptionErrorInterrupt);
		lblReceptionErrorInterrupt.setText("Reception error interrupt priority (INTURE0)");
		
		cmbErrorPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		cmbErrorPriority.setItems(new String[] { "Low" });
		GridData grdcmbErrorPriority = new GridData();
		grdcmbErrorPriority.horizontalAlignment = GridData.FILL;
		grdcmbErrorPriority.verticalAlignment = GridData.CENTER;
		grdcmbErrorPriority.grabExcessHorizontalSpace = false;
		grdcmbErrorPriority.grabExcessVerticalSpace = false;
		grdcmbErrorPriority.horizontalSpan = 1;
		grdcmbErrorPriority.verticalSpan = 1;
		// No width hint: FILL makes this combo as wide as its column, which the two combos above
		// widen to comboItemWidth.
		cmbErrorPriority.setLayoutData(grdcmbErrorPriority);
		cmbErrorPriority.select(0);

		
		/* Group title callback function Setting */
		grpCallback = new Group(this, SWT.NONE);
		grpCallback.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpCallback.setText(Messages.callback);
		GridLayout gllgrpCallback = new GridLayout(3, false);
		// Three columns place all three callback checkboxes on one row.
		grpCallback.setLayout(gllgrpCallback);
		
		btnTransmissionEndCallback = new Button(grpCallback, SWT.CHECK);
		GridData gdTansmissionEndCB = new GridData();
		gdTansmissionEndCB.horizontalAlignment = GridData.BEGINNING;
		gdTansmissionEndCB.verticalAlignment = GridData.CENTER;
		gdTansmissionEndCB.grabExcessHorizontalSpace = false;
		gdTansmissionEndCB.grabExcessVerticalSpace = false;
		gdTansmissionEndCB.horizontalSpan = 1;
		gdTansmissionEndCB.verticalSpan = 1;
		// The first two checkboxes get half of firstColWidth each, matching the half-width radio
		// rows above.
		gdTansmissionEndCB.widthHint = firstColWidth / 2 - 2;
		btnTransmissionEndCallback.setLayoutData(gdTansmissionEndCB);
		btnTransmissionEndCallback.setText("Transmission end");
		
		btnReceptionEndCallback = new Button(grpCallback, SWT.CHECK);
		GridData gdReceptionEndCB = new GridData();
		gdReceptionEndCB.horizontalAlignment = GridData.BEGINNING;
		gdReceptionEndCB.verticalAlignment = GridData.CENTER;
		gdReceptionEndCB.grabExcessHorizontalSpace = false;
		gdReceptionEndCB.grabExcessVerticalSpace = false;
		gdReceptionEndCB.horizontalSpan = 1;
		gdReceptionEndCB.verticalSpan = 1;
		gdReceptionEndCB.widthHint = firstColWidth / 2 - 2;
		btnReceptionEndCallback.setLayoutData(gdReceptionEndCB);
		btnReceptionEndCallback.setText("Reception end");
		
		btnReceptionErrorCallback = new Button(grpCallback, SWT.CHECK);
		GridData gdReceptionErrorCB = new GridData();
		gdReceptionErrorCB.horizontalAlignment = GridData.BEGINNING;
		gdReceptionErrorCB.verticalAlignment = GridData.CENTER;
		gdReceptionErrorCB.grabExcessHorizontalSpace = false;
		gdReceptionErrorCB.grabExcessVerticalSpace = false;
		gdReceptionErrorCB.horizontalSpan = 1;
		gdReceptionErrorCB.verticalSpan = 1;
		// The third checkbox gets a full firstColWidth.
		gdReceptionErrorCB.widthHint = firstColWidth ;
		btnReceptionErrorCallback.setLayoutData(gdReceptionErrorCB);
		btnReceptionErrorCallback.setText("Reception error");	
	}
	
	/**
	 * Looks up every option once, by its key string, from the allocatable's
	 * IAllocatableOptionSource adapter and caches it in a field; initializeUI reads only these
	 * cached references.
	 */
	@Override
	protected void initializeOption() {
		
		/* Get options. */
		IAllocatableOptionSource options =
				getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		// Keys must match the option source's names exactly; a key without a matching option
		// leaves its field null, which initializeUI handles for the optional ones only.
		optClock = options.getOption("Operation");
		optClockSource = options.getOption("clockSource");
		optElcClock = options.getOption("elcClockValue");
		optCLKAOutput = options.getOption("CLKAoutput");
		optDataLength = options.getOption("dataLength");
		optDirectionSetting = options.getOption("directionSetting");
		optParitySetting = options.getOption("paritySetting");
		optStopBitSetting = options.getOption("stopBitSetting");
		optDataLevelSetting = options.getOption("dataLevelSetting");
		optTransmitMode = options.getOption("transmitMode");
		optReceiveErrorOccur = options.getOption("receiveErrorOccur");
		optBaudrateSetting = options.getOption("baudrateSetting");
		optTxPriority = options.getOption("txPriority");
		optRxPriority = options.getOption("rxPriority");
		optRxErrorPriority = options.getOption("rxErrorPriority");
		optTxCallback = options.getOption("txCallback");
		optRxCallback = options.getOption("rxCallback");
		optRxErrorCallback = options.getOption("rxErrorCallback");
	}

	/**
	 * Reads the option fields assigned only by initializeOption, so it relies on that method
	 * having run first; otherwise every field is null and the unchecked getItem calls below throw
	 * NullPointerException.
	 */
	@Override
	protected void initializeUI() {
		// Initialize groups.
		grpClock.setText(
			grpClock.getText().replace("#n0", getAllocatable().getChannel(ChannelLevel.Level0)));
		grpCLKAnSetting.setText(
			grpCLKAnSetting.getText().replace("#n0", getAllocatable().getChannel(ChannelLevel.Level0)));
		
		// Bind clock.
		new LabelTextBindingToOptionName(lblClock, optClock);
		new ComboBindingOption(cmbClock, optClock);
		new ComboBindingOption(cmbClockSource, optClockSource);
		// Besides its name label and combo, the clock option also drives lblckactualValue through
		// an actual-value binding.
		new LabelTextBindingToOptionActualValue(lblckactualValue, optClock);

		if (optElcClock != null) {
			new LabelBindingOption(lblElcValue, optElcClock);
			// The cast assumes the "input" item of the ELC option implements IDynamicItem; any
			// other item type fails here with ClassCastException.
			new TextBindingItem(txtElcClock, (IDynamicItem)optElcClock.getItem("input"));
			new LabelEnableBindingToOptionEnable(lblHz, optElcClock);

			// A second binding on lblckactualValue, whose visibility follows the ELC option's
			// enable state, in addition to its text binding above.
			new LabelVisibleBindingToOptionEnable(lblckactualValue, optElcClock);
		}
		
		// Bind CLKA0 output.
		if (optCLKAOutput != null) {
			new RadioButtonBindingItem(btnOutputDisable, optCLKAOutput.getItem("disable"));
			new RadioButtonBindingItem(btnOutputEnable, optCLKAOutput.getItem("enable"));
		}
		else {
			// Disposing the group also disposes both radios in it; the panel's grid lays out only
			// live children, so the remaining groups move up.
			grpCLKAnSetting.dispose();
		}

		// Bind data length.
		new RadioButtonBindingItem(btn5Bits, optDataLength.getItem("5bits"));
		// Each item key must exist in the data length option, because the item goes straight into
		// the binding with no check here; the same holds for direction, parity and data level.
		new RadioButtonBindingItem(btn7Bits, optDataLength.getItem("7bits"));
		new RadioButtonBindingItem(btn8Bits, optDataLength.getItem("8bits"));
		
		// Bind transfer direction.
		new RadioButtonBindingItem(btnLsb, optDirectionSetting.getItem("lsb"));
		new RadioButtonBindingItem(btnMsb, optDirectionSetting.getItem("msb"));

		// Bind parity.
		new RadioButtonBindingItem(btnNone, optParitySetting.getItem("none"));
		new RadioButtonBindingItem(btnZero, optParitySetting.getItem("zero"));
		new RadioButtonBindingItem(btnOdd, optParitySetting.getItem("odd"));
		new RadioButtonBindingItem(btnEven, optParitySetting.getItem("even"));
		
		// Bind stop bit length
		if(optStopBitSetting != null){
			new RadioButtonBindingItem(btn1Bit, optStopBitSetting.getItem("1bit"));
			new RadioButtonBindingItem(btn2Bits, optStopBitSetting.getItem("2bits"));	
		}
		else {
			// Disposed instead of bound, so the stop bit radios are never shown without an option
			// behind them.
			grpStopBitLength.dispose();
		}

		// Bind data level.
		new RadioButtonBindingItem(btnNormal, optDataLevelSetting.getItem("normal"));
		new RadioButtonBindingItem(btnReverse, optDataLevelSetting.getItem("reverse"));
		
		// Bind transmit mode.
		if(optTransmitMode != null){
			new RadioButtonBindingItem(btnTransmitByPoll, optTransmitMode.getItem("poll"));
			new RadioButtonBindingItem(btnTransmitByInterrupt, optTransmitMode.getItem("interrupt"));
		}
		else {
			// Same pattern as the stop bit group: an absent option removes the whole transmit mode
			// group and both its radios.
			grpTransmitModeSetting.dispose();
		}
		
		// Bind receive error occur.
		if(optReceiveErrorOccur != null){
			// The item keys are bound in reverse of the widget order in the group; each radio is
			// matched to its item by key, not by position.
			new RadioButtonBindingItem(btnINTUR, optReceiveErrorOccur.getItem("intur"));
			new RadioButtonBindingItem(btnINTURE, optReceiveErrorOccur.getItem("inture"));	
		}
		else {
			// Removes the receive-error group and both radios when the option source has no
			// receiveErrorOccur option.
			grpReceiveErrorOccurSetting.dispose();
		}
		
		
		// Bind baudrate.
		new LabelTextBindingToOptionName(lblBaudrate, optBaudrateSetting);
		// The combo gets both the option and its "input" dynamic item, which is what lets a typed
		// baudrate reach the option; the cast has the same IDynamicItem requirement as the ELC
		// input.
		new InputableComboBindingOption(cmbBaudrate, optBaudrateSetting,
				(IDynamicItem) optBaudrateSetting.getItem("input"));

		// lblActual binds to the same "input" item as the combo above, so both follow one shared
		// item.
		new LabelTextBindingToItemActualValue(lblActual, optBaudrateSetting.getItem("input"));
		
		//Bind interrupt priority
		if(optTxPriority != null){
			// The transmit priority label uses LabelBindingOption here, while the reception-end
			// label below uses LabelTextBindingToOptionName.
			new LabelBindingOption(lblTransmitEndInterrupt, optTxPriority);
			new ComboBindingOption(cmbTxPriority, optTxPriority);
			
			// Bind transmit callback.
			new CheckButtonBindingItem(btnTransmissionEndCallback, optTxCallback.getItem("enable"));
		}
		else {
			// Only the transmit widgets are disposed because the interrupt and callback groups
			// still hold the reception rows; the two-column grid shifts the remaining label and
			// combo pairs up a row.
			lblTransmitEndInterrupt.dispose();
			cmbTxPriority.dispose();
			btnTransmissionEndCallback.dispose();
		}
		
		
		// optRxErrorPriority, optRxCallback and optRxErrorCallback are used without their own null
		// checks, so all three must exist whenever optRxPriority does.
		if((optRxPriority != null)){
			new LabelTextBindingToOptionName(lblReceptionEndInterrupt, optRxPriority);
			new ComboBindingOption(cmbRxPriority, optRxPriority);
			
			new LabelBindingOption(lblReceptionErrorInterrupt, optRxErrorPriority);
			new ComboBindingOption(cmbErrorPriority, optRxErrorPriority);
			
			// Bind receive callback.
			new CheckButtonBindingItem(btnReceptionEndCallback, optRxCallback.getItem("enable"));
			new CheckButtonBindingItem(btnReceptionErrorCallback, optRxErrorCallback.getItem("enable"));
		}
		else {
			// Removes both reception rows and both reception callbacks; if the transmit widgets
			// were also disposed, the interrupt and callback groups are left empty but are not
			// disposed.
			lblReceptionEndInterrupt.dispose();
			cmbRxPriority.dispose();
			lblReceptionErrorInterrupt.dispose();
			cmbErrorPriority.dispose();
			btnReceptionEndCallback.dispose();
			btnReceptionErrorCallback.dispose();
		}
	}

	/**
	 * Performs no teardown; the cached option fields keep their references.
	 */
	@Override
	protected void deinitializeOption() {
	}

	/**
	 * Left empty: bound widgets and the binding objects created in initializeUI are not released
	 * here.
	 */
	@Override
	protected void deinitializeUI() {
	}
}
