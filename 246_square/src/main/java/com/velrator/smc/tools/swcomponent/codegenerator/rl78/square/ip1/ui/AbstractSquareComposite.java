/*
 * Builds an SWT settings panel for a square-wave timer channel as five vertically stacked groups:
 * prescaler, mode, square width, output and interrupt. The constructor first measures message
 * strings with a temporary GC to get pixel width hints, then creates every group, because the
 * group builders read those widths. initializeOption later reads each option by key from the
 * allocatable's option source into private fields. initializeUI then creates binding objects
 * between each widget and its option, skipping any option that is null. initializeUI reads the
 * option fields, so it must run after initializeOption.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip1.MessagesIP1;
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
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Widget fields are protected and filled while the constructor runs; option fields are private and
 * stay null until initializeOption sets them.
 */
public class AbstractSquareComposite extends AbstractComposite {

	/**
	 * Group holding the operation clock and clock source rows, in a three-column grid.
	 */
	protected Group grpPrescalerSetting;

	/**
	 * Left-column label of the operation clock row; its width hint is lblWidth.
	 */
	protected Label lblOperationClock;

	/**
	 * Read-only combo bound to the "OperationClock" option when that option exists.
	 */
	protected Combo cmbOperationClock;

	/**
	 * Left-column label of the clock source row.
	 */
	protected Label lblClockSource;

	/**
	 * Read-only combo bound to the "ClockSource" option, which is held in optCountingClock.
	 */
	protected Combo cmbClockSource;

	/**
	 * Shows the actual value of the "ClockSource" option, through
	 * LabelTextBindingToOptionActualValue, to the right of cmbClockSource.
	 */
	protected Label lblClockActValue;

	/**
	 * This is the ModeSetting group
	 */
	protected Group grpModeSetting;

	/**
	 * This is 16bits button
	 */
	protected Button btn16bits;

	/**
	 * This is the Lower 8bits button
	 */
	protected Button btnLow8bits;

	/**
	 * This is the SquareWidthSetting group.
	 */
	protected Group grpSquareWidthSetting;

	/**
	 * This is the label control for Square width
	 */
	protected Label lblSquareWidth;

	/**
	 * This is the text control for Square width
	 */
	protected Text txtSquareWidth;

	/**
	 * This is the combo control for Square unit
	 */
	protected Combo cmbUnit;

	/**
	 * Shows the actual value of the "squareWidthText" item of the square width option, in the
	 * fourth column of its row.
	 */
	protected Label lblActValue;

	/**
	 * This is the btnStartINT button
	 */
	protected Button btnStartINT;

	/**
	 * This is the OutputLevelSetting group
	 */
	protected Group grpOutputSetting;

	/**
	 * This is the label control for output level
	 */
	protected Label lblOutputLevel;

	/**
	 * This is the combo control for output level
	 */
	protected Combo cmbOutputLevel;

	/**
	 * This is the InterruptSetting group
	 */
	protected Group grpInterruptSetting;

	/**
	 * This is the btnInt button
	 */
	protected Button btnInt;

	/**
	 * This is the label control for interrupt priority
	 */
	protected Label lblPriority;

	/**
	 * This is the combo control for interrupt priority
	 */
	protected Combo cmbPriority;

	/**
	 * This is the TOmn pin button
	 */
	protected Button btnTOmnPin;

	// --------------------------Options-----------------------------------//
	private IOption optOperationClock;
	/**
	 * Read with the key "ClockSource"; it drives both cmbClockSource and lblClockActValue.
	 */
	private IOption optCountingClock;
	private IOption optModeSetting;
	private IOption optSquareWidth;
	private IOption optUnit;
	/**
	 * Its "enable" item drives btnStartINT.
	 */
	private IOption opStartInt;
	private IOption optOutputLevel;
	private IOption optIntEnable;
	private IOption optIntPriority;
	/**
	 * Read with the key "unuseTOmnPin"; when it is null, btnTOmnPin is disposed instead of bound.
	 */
	private IOption optTOmnPin;

	// -------------------------------------------------------------------//

	private static final String LBL_WIDTH_STR = MessagesIP1.operationClock;
	/**
	 * These message strings are only measured to size controls; none of them is set as widget text
	 * here except the actual-value labels.
	 */
	private static final String LBL_ACTUAL_WIDTH = MessagesIP1.lblClockActualValue;
	private static final String LBL_LOWER_8BITS = MessagesIP1.lower8bits;
	private static final String CMB_WIDTH = MessagesIP1.fCLK15;
	private static final String CMB_UNIT = MessagesIP1.unit;
	/**
	 * Pixel width hints, computed once in the constructor before any group is built.
	 */
	private int lblWidth;
	private int lblActualWidth;
	private int lbl8bitWidth;
	private int cmbWidth;
	private int cmbUnitWidth;
	/**
	 * Pixel indent placed before lblClockActValue and cmbUnit.
	 */
	private int cmbHorizontalIndent = 15;

	// width of the square width text field
	private int txtWidth;

	/**
	 * @wbp.parser.constructor
	 */
	public AbstractSquareComposite(Composite parent, int style) {
		// The GC below must be created and the widths computed before the create*Grp calls, since
		// those calls read the width fields.
		super(parent, style);

		// Initialize the label & text widths
		GC gc = new GC(parent);

		// Doubles the measured width of the operation clock message; for example, 60 px of text
		// gives labels a 120 px hint. The same value sizes every left-column label and the 16 bits
		// radio, so the groups line up.
		lblWidth = gc.textExtent(LBL_WIDTH_STR).x * 2;
		// Adds 32 px of padding to the actual-value message; for example, 70 px of text gives a
		// 102 px hint.
		lblActualWidth = gc.textExtent(LBL_ACTUAL_WIDTH).x + 32;
		// Adds 30 px, which leaves room for the radio indicator beside the lower 8 bits text.
		lbl8bitWidth = gc.textExtent(LBL_LOWER_8BITS).x + 30;
		// Triples the measured width of the clock message; for example, 50 px of text gives a 150
		// px combo hint.
		cmbWidth = gc.textExtent(CMB_WIDTH).x * 3;
		cmbUnitWidth = gc.textExtent(CMB_UNIT).x;
		// Sizes the square width text so that text, unit combo and gap roughly match a combo's
		// width; for example, 150 - 40 - 30 gives 80 px.
		txtWidth = cmbWidth - cmbUnitWidth - 30;

		// After using the GC, it must be disposed to prevent
		// an OS resources leak.
		gc.dispose();

		// A single column makes each group take a full-width row, so the order of the calls below
		// is the order on screen.
		setLayout(new GridLayout(1, false));

		createPrescalerSettingGrp(this, SWT.NONE);
		createModeSettingGrp(this, SWT.NONE);
		createSquareWaveSettingGrp(this, SWT.NONE);
		createOutputSettingGrp(this, SWT.NONE);
		createInterruptSettingGrp(this, SWT.NONE);

	}

	/**
	 * Creates the prescaler setting group.
	 *
	 * @param parent
	 * @param style
	 */
	private void createPrescalerSettingGrp(final Composite parent, int style) {
		grpPrescalerSetting = new Group(parent, style);
		grpPrescalerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpPrescalerSetting.setText(MessagesIP1.grpPrescalerSetting);
		// Three columns: the clock source row uses all three (label, combo, actual value), so the
		// operation clock combo spans two.
		grpPrescalerSetting.setLayout(new GridLayout(3, false));

		// ---
		lblOperationClock = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblOperationClock = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblOperationClock.widthHint = lblWidth;
		lblOperationClock.setLayoutData(gdLblOperationClock);
		// This text stays if optOperationClock is null, because the label is bound only when the
		// option exists.
		lblOperationClock.setText("Operation clock");

		cmbOperationClock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		// Spans two columns so the operation clock row fills the three-column grid.
		GridData gdCmbOperationClock = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 2, 1);
		gdCmbOperationClock.widthHint = cmbWidth;
		cmbOperationClock.setLayoutData(gdCmbOperationClock);

		// ---
		lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdLblClockSource.widthHint = lblWidth;
		lblClockSource.setLayoutData(gdLblClockSource);
		lblClockSource.setText("Clock source");

		cmbClockSource = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdCmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdCmbClockSource.widthHint = cmbWidth;
		cmbClockSource.setLayoutData(gdCmbClockSource);

		lblClockActValue = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblClockActValue = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		// The indent separates the actual-value label from the clock source combo.
		gdLblClockActValue.horizontalIndent = cmbHorizontalIndent;
		gdLblClockActValue.widthHint = lblActualWidth;
		lblClockActValue.setLayoutData(gdLblClockActValue);
		// The actual-value label is drawn in the platform link colour, and lblActValue is drawn
		// the same way.
		lblClockActValue.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblClockActValue.setText(MessagesIP1.lblClockActualValue);

	}

	/**
	 * Creates the mode setting group with the 16 bits and lower 8 bits radio
	 * buttons.
	 *
	 * @param parent
	 * @param style
	 */
	private void createModeSettingGrp(Composite parent, int style) {
		grpModeSetting = new Group(parent, style);
		grpModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpModeSetting.setText(MessagesIP1.grpModeSetting);
		// Two columns, so both radio buttons sit on one row.
		grpModeSetting.setLayout(new GridLayout(2, false));

		// Radio button 16bits
		btn16bits = new Button(grpModeSetting, SWT.RADIO);
		GridData gdBtn16bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdBtn16bits.widthHint = lblWidth;
		btn16bits.setLayoutData(gdBtn16bits);
		btn16bits.setText("16 bits");

		// Radio button low 8bits
		btnLow8bits = new Button(grpModeSetting, SWT.RADIO);
		GridData gdBtnLow8bits = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1,
				1);
		gdBtnLow8bits.widthHint = lbl8bitWidth;
		btnLow8bits.setLayoutData(gdBtnLow8bits);
		btnLow8bits.setText("Lower 8 bits");
	}

	/**
	 * Creates the square width setting group.
	 *
	 * @param parent
	 * @param style
	 */
	private void createSquareWaveSettingGrp(final Composite parent, int style) {
		grpSquareWidthSetting = new Group(parent, style);
		grpSquareWidthSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpSquareWidthSetting.setText(MessagesIP1.grpSquareWidthSetting);
		// Four columns: label, text, unit combo and actual value on the first row, then
		// btnStartINT spanning all four on the next.
		grpSquareWidthSetting.setLayout(new GridLayout(4, false));
		// square width
		lblSquareWidth = new Label(grpSquareWidthSetting, SWT.NONE);
		GridData gdLblSquareWidth = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdLblSquareWidth.widthHint = lblWidth;
		lblSquareWidth.setLayoutData(gdLblSquareWidth);
		lblSquareWidth.setText("Square width");

		txtSquareWidth = new Text(grpSquareWidthSetting, SWT.BORDER);
		GridData gdTxtSquareWidth = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdTxtSquareWidth.widthHint = txtWidth;
		txtSquareWidth.setLayoutData(gdTxtSquareWidth);
		// Shown only until a TextBindingItem is attached in initializeSquareWidthSettingUI.
		txtSquareWidth.setText("100");

		cmbUnit = new Combo(grpSquareWidthSetting, SWT.READ_ONLY);
		GridData gdCmbUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdCmbUnit.horizontalIndent = cmbHorizontalIndent;
		gdCmbUnit.widthHint = cmbUnitWidth;
		cmbUnit.setLayoutData(gdCmbUnit);

		lblActValue = new Label(grpSquareWidthSetting, SWT.NONE);
		GridData gdLblActValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1,
				1);
		gdLblActValue.widthHint = lblActualWidth;
		lblActValue.setLayoutData(gdLblActValue);
		lblActValue.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblActValue.setText(MessagesIP1.lblActualValue);

		btnStartINT = new Button(grpSquareWidthSetting, SWT.CHECK);
		// Spans all four columns so the check box gets its own row.
		btnStartINT.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 4,
				1));
		btnStartINT.setText(
				"Generates INTTM#u#n and inverts timer output when counting is started");
	}

	/**
	 * Creates the output setting group.
	 *
	 * @param parent
	 * @param style
	 */
	private void createOutputSettingGrp(final Composite parent, int style) {
		grpOutputSetting = new Group(parent, style);
		grpOutputSetting.setLayout(new GridLayout(2, false));
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpOutputSetting.setText(MessagesIP1.grpOutputSetting);
		// ---
		lblOutputLevel = new Label(grpOutputSetting, SWT.NONE);
		GridData gdLblOutputLevel = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblOutputLevel.widthHint = lblWidth;
		lblOutputLevel.setLayoutData(gdLblOutputLevel);
		lblOutputLevel.setText("Initial output value");

		cmbOutputLevel = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdCmbOutputLevel = new GridData(SWT.LEFT, SWT.CENTER, true, false,
				1, 1);
		gdCmbOutputLevel.widthHint = cmbWidth;
		cmbOutputLevel.setLayoutData(gdCmbOutputLevel);

		btnTOmnPin = new Button(grpOutputSetting, SWT.CHECK);
		// Spans both columns on its own row; initializeOutputLevelSettingUI disposes it when its
		// option is missing.
		btnTOmnPin.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2,
				1));
		btnTOmnPin.setText(
				"The timer output is only to be used for input to the ELCL and not for the TO0n pin");
	}

	/**
	 * Creates the interrupt setting group.
	 *
	 * @param parent
	 * @param style
	 */
	private void createInterruptSettingGrp(final Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		// ---
		btnInt = new Button(grpInterruptSetting, SWT.CHECK);
		// Spans both columns so the priority label and combo start on the next row.
		btnInt.setLayoutData(
				new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnInt.setText("End of timer channel #n count, generate an interrupt (INTTM#m#n)");

		// Interrupt priority
		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblPriority.widthHint = lblWidth;
		lblPriority.setLayoutData(gdLblPriority);
		lblPriority.setText("Priority");

		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1,
				1);
		gdCmbPriority.widthHint = cmbWidth;
		cmbPriority.setLayoutData(gdCmbPriority);

	}

	@Override
	protected void initializeOption() {
		// Each getOption result below may be null; the initialize*UI methods skip the bindings of
		// any null option.
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		// prescaler setting group
		optOperationClock = optionSource.getOption("OperationClock");
		// The "ClockSource" option is stored as the counting clock and bound to the clock source
		// widgets.
		optCountingClock = optionSource.getOption("ClockSource");

		// ModeSetting group
		optModeSetting = optionSource.getOption("ModeSetting");

		// SquareWidth setting group
		optSquareWidth = optionSource.getOption("SquareWidth");
		optUnit = optionSource.getOption("Unit");
		opStartInt = optionSource.getOption("StartInt");

		// OutputLevel setting group
		optOutputLevel = optionSource.getOption("OutputLevel");
		// This key is spelled "unuseTOmnPin" and it backs the TOmn pin check box.
		optTOmnPin = optionSource.getOption("unuseTOmnPin");
		// Interrupt setting group
		optIntEnable = optionSource.getOption("InterruptEnable");
		optIntPriority = optionSource.getOption("Priority");
	}

	@Override
	protected void initializeUI() {
		// Calls follow the on-screen order of the groups; each method reads only its own option
		// and widget fields.
		initializePrescalerSetingUI();
		initializeModeSetingUI();
		initializeSquareWidthSettingUI();
		initializeOutputLevelSettingUI();
		initializeInterruptSettingUI();
	}

	/**
	 * Empty: the bindings created in initializeUI are not kept in fields, so nothing is released
	 * here.
	 */
	@Override
	protected void deinitializeOption() {
	}

	/**
	 * Empty, like deinitializeOption; the widgets are left in place.
	 */
	@Override
	protected void deinitializeUI() {
	}

	private void initializePrescalerSetingUI() {
		// When the option is null, the combo stays empty and the label keeps its fixed text.
		if (optOperationClock != null) {
			LabelTextBindingToOptionName lblOperationClockBinding = new LabelTextBindingToOptionName(
					lblOperationClock, optOperationClock);
			ComboBindingOption cmbOperationbinding = new ComboBindingOption(
					cmbOperationClock, optOperationClock);
		}

		if (optCountingClock != null) {
			LabelTextBindingToOptionName lblCountingClockBIndinding = new LabelTextBindingToOptionName(
					lblClockSource, optCountingClock);
			ComboBindingOption cmbCountingbinding = new ComboBindingOption(
					cmbClockSource, optCountingClock);

			// The actual-value label follows the clock source option, not the operation clock
			// option.
			LabelTextBindingToOptionActualValue lblActCountingClockBinding = new LabelTextBindingToOptionActualValue(
					lblClockActValue, optCountingClock);
		}
	}

	private void initializeModeSetingUI() {

		// Both radios bind to items of the same option, "16bits" and "low8bits", and the getItem
		// results are passed on without a null check.
		if (optModeSetting != null) {

			// 16 bits
			RadioButtonBindingItem radioBinding16Bits = new RadioButtonBindingItem(
					btn16bits, optModeSetting.getItem("16bits"));

			// Lower 8 bits
			RadioButtonBindingItem radioBindingLow8bits = new RadioButtonBindingItem(
					btnLow8bits, optModeSetting.getItem("low8bits"));

		}

	}

	private void initializeSquareWidthSettingUI() {
		if (optSquareWidth != null) {
			LabelTextBindingToOptionName lblSquareWidthBInding = new LabelTextBindingToOptionName(
					lblSquareWidth, optSquareWidth);
			// The "squareWidthText" item is cast to IDynamicItem and fetched twice, once for the
			// text field and once for lblActValue, so both widgets track the same item.
			TextBindingItem textSquareWidthBinding = new TextBindingItem(
					txtSquareWidth,
					(IDynamicItem) optSquareWidth.getItem("squareWidthText"));
			LabelTextBindingToItemActualValue lblActSquareWidthBInding = new LabelTextBindingToItemActualValue(
					lblActValue, (IDynamicItem) optSquareWidth.getItem("squareWidthText"));
		}

		// The unit combo has its own option, separate from the square width value.
		if (optUnit != null) {
			ComboBindingOption cmbUnitBinding = new ComboBindingOption(cmbUnit,
					optUnit);
		}

		if (opStartInt != null) {
			// The check box follows the "enable" item of the start interrupt option.
			CheckButtonBindingItem btnStartBinding = new CheckButtonBindingItem(
					btnStartINT, opStartInt.getItem("enable"));
		}
	}

	private void initializeOutputLevelSettingUI() {
		if (optOutputLevel != null) {
			LabelTextBindingToOptionName lblOutPutLevelBInding = new LabelTextBindingToOptionName(
					lblOutputLevel, optOutputLevel);
			ComboBindingOption cmbOutputBinding = new ComboBindingOption(
					cmbOutputLevel, optOutputLevel);

		}

		// Unlike every other null option in this class, which leaves its widget visible but
		// unbound, a null optTOmnPin disposes the check box.
		if (optTOmnPin != null) {
			CheckButtonBindingItem btnTOmnPinBinding = new CheckButtonBindingItem(
					btnTOmnPin, optTOmnPin.getItem("enable"));
		} else {
			// the option is not available, so the check box is removed
			btnTOmnPin.dispose();
		}

	}

	private void initializeInterruptSettingUI() {
		if (optIntEnable != null) {
			// The interrupt check box follows the "enable" item; when optIntEnable is null it
			// stays unbound with its fixed text.
			CheckButtonBindingItem btnIntSelBinding = new CheckButtonBindingItem(
					btnInt, optIntEnable.getItem("enable"));

		}

		if (optIntPriority != null) {
			// The priority label uses LabelBindingOption, while the other option labels use
			// LabelTextBindingToOptionName.
			LabelBindingOption lblIntPriorityBinging = new LabelBindingOption(
					lblPriority, optIntPriority);

			ComboBindingOption cmbIntPriority = new ComboBindingOption(
					cmbPriority, optIntPriority);
		}

	}
}
