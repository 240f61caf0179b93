/*
 * Builds an SWT settings panel for a timer-KB PWM mode with two outputs, TKBO0 and TKBO1, and ties
 * each widget to a named option from the allocatable's option source. The constructor measures two
 * text widths with a GC, then creates twelve titled groups in a fixed order, stacked top to bottom
 * in a one-column grid. initializeOption looks up the 28 forced-output-stop trigger options, one
 * per output, function and source, and keeps them in fields, where a null result is stored as
 * null. initializeUI replaces "#n" in three widget texts with the level-0 channel string and binds
 * labels, combos, texts and check buttons to options. For each trigger option that came back null,
 * it disposes the matching check button and its label instead of binding them. Both deinitialize
 * methods are empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0.TKBPWMMessages;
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

/**
 * Panel composite whose protected widget fields are shared between two phases. The init...Grp
 * methods create the widgets during construction, and initializeUI later binds them or disposes
 * them. A subclass can override any init method to change one group, but it must still assign
 * every field that initializeUI touches directly, such as grpTKB0ForceStop, lblSmoothWarning or
 * the trigger buttons. Otherwise initializeUI throws NullPointerException at getText, replace or
 * dispose.
 */
public class KB3PWMModeComposite extends AbstractComposite {
	/**
	 * Each group field is the titled container for one block of settings, and every label, combo,
	 * text and button field below it is a child of exactly one group. Which group a widget belongs
	 * to is decided in its init method, not by where its field is declared. The on-screen order of
	 * groups follows the constructor's call order.
	 */
	protected Group grpCountSourceSetting;
	protected Label lblOperationClock;
	protected Combo cmbOperationClock;
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	protected Label lblClockActualValue;
	protected Group grpPWMOutputSetting;
	protected Label lblPWMPeriod;
	protected Text txtPWMPeriod;
	protected Combo cmbPWMPeriodUnit;
	protected Label lblPWMPeriodActualValue;
	protected Label lblDuty0;
	protected Text txtlblDuty0;
	protected Label lblDuty0Unit;
	protected Label lblDuty0ActualValue;
	protected Label lblDuty1;
	protected Text txtlblDuty1;
	protected Label lblDuty1Unit;
	protected Label lblDuty1ActualValue;
	protected Label lblDelay;
	protected Text txtlblDelay;
	protected Label lblDelayUnit;
	protected Label lblDelay1ActualValue;
	protected Group grpOutputSetting;
	/**
	 * The two output-enable check buttons each span both columns of their group, so each starts a
	 * new row above its own default-level and active-level rows.
	 */
	protected Button btnTKBO0Output;
	protected Label lblDefaultLevel0;
	protected Combo cmbDefaultLevel0;
	protected Label lblActiveLevel0;
	protected Combo cmbActiveLevel0;
	protected Button btnTKBO1Output;
	protected Label lblDefaultLevel1;
	protected Combo cmbDefaultLevel1;
	protected Label lblActiveLevel1;
	protected Combo cmbActiveLevel1;
	protected Group grpAdSignalSetting;
	protected Label lblAdSignalSetting;
	protected Text txtAdSignal;
	protected Group grpSmoothSetting;
	protected Label lblSmoothWarning;
	protected Button btnSmooth0Setting;
	protected Label lblSmooth0Step;
	protected Combo cmbSmooth0Step;
	protected Label lblSmooth0Duty;
	protected Text txtSmooth0Duty;
	protected Label lblSmooth0DutyUnit;
	protected Label lblSmooth0DutyActualValue;
	protected Button btnSmooth1Setting;
	protected Label lblSmooth1Step;
	protected Combo cmbSmooth1Step;
	protected Label lblSmooth1Duty;
	protected Text txtSmooth1Duty;
	protected Label lblSmooth1DutyUnit;
	protected Label lblSmooth1DutyActualValue;
	protected Group grpDitherSetting;
	protected Button btnDither0Setting;
	protected Label lbldither0Count;
	protected Combo cmbDitherCount0Setting;
	protected Button btnDither1Setting;
	protected Label lbldither1Count;
	protected Combo cmbDitherCount1Setting;
	protected Group grpGateSetting;
	protected Label lblGate0Setting;
	protected Combo cmbGate0Setting;
	protected Label lblGate1Setting;
	protected Combo cmbGate1Setting;
	protected Group grpSkippingSetting;
	/**
	 * Creation order in initSkippingSettingGrp is interlock, A/D skipping, count end, then first
	 * cycle. It differs from the order of these fields, and only the creation order decides the
	 * rows on screen.
	 */
	protected Button chkInterlock;
	protected Button chk1stCyl;
	protected Button chkAdsignalSkipping;
	protected Button chkCountEndSkipping;
	protected Label lblSkippingNumber;
	protected Combo cmbSkippingNumber;
	/**
	 * Forced-stop widgets for output 0. The fields from here to lblKB0Func2Comp3 are laid out in
	 * one four-column grid. The trigger check buttons and their labels are created in pairs so
	 * that each pair fills two cells.
	 */
	protected Group grpTKB0ForceStop;
	protected Button btnTKBO0ForcedOutput;
	protected Button btnFixedOff0;
	protected Label lblOutputLevel0;
	protected Combo cmbOutputLevel0;
	protected Label lblFunc1Type0;
	protected Combo cmbFunc1Type0;
	protected Label lblNotePin0Func1;
	protected Label lblFunc2Type0;
	protected Combo cmbFunc2Type0;
	protected Label lblNotePin0Func2;
	protected Label lblKB0Func1;
	/**
	 * Each trigger check button is followed by a same-named label. initializeUI always treats the
	 * two as a unit: it either disposes both, or binds the button's check state and the label's
	 * visibility to the same "enable" item.
	 */
	protected Button btnKB0Func1INTP0;
	protected Label lblKB0Func1INTP0;
	protected Button btnKB0Func1INTP20;
	protected Label lblKB0Func1INTP20;
	protected Button btnKB0Func1INTP21;
	protected Label lblKB0Func1INTP21;
	protected Button btnKB0Func1Comp0;
	protected Label lblKB0Func1Comp0;
	protected Button btnKB0Func1Comp1;
	protected Label lblKB0Func1Comp1;
	protected Button btnKB0Func1Comp2;
	protected Label lblKB0Func1Comp2;
	protected Button btnKB0Func1Comp3;
	protected Label lblKB0Func1Comp3;
	protected Label lblKB0Func2;
	protected Button btnKB0Func2INTP0;
	protected Label lblKB0Func2INTP0;
	protected Button btnKB0Func2INTP20;
	protected Label lblKB0Func2INTP20;
	protected Button btnKB0Func2INTP21;
	protected Label lblKB0Func2INTP21;
	protected Button btnKB0Func2Comp0;
	protected Label lblKB0Func2Comp0;
	protected Button btnKB0Func2Comp1;
	protected Label lblKB0Func2Comp1;
	protected Button btnKB0Func2Comp2;
	protected Label lblKB0Func2Comp2;
	protected Button btnKB0Func2Comp3;
	protected Label lblKB0Func2Comp3;
	/**
	 * Forced-stop widgets for output 1. They mirror the output-0 block above, with the same grid,
	 * the same pairing and the same dispose-or-bind handling in initializeUI.
	 */
	protected Group grpTKB1ForceStop;
	protected Button btnTKBO1ForcedOutput;
	protected Button btnFixedOff1;
	protected Label lblOutputLevel1;
	protected Combo cmbOutputLevel1;
	protected Label lblFunc1Type1;
	protected Combo cmbFunc1Type1;
	protected Label lblNotePin1Func1;
	protected Label lblFunc2Type1;
	protected Combo cmbFunc2Type1;
	protected Label lblNotePin1Func2;
	protected Label lblKB1Func1;
	protected Button btnKB1Func1INTP0;
	protected Label lblKB1Func1INTP0;
	protected Button btnKB1Func1INTP20;
	protected Label lblKB1Func1INTP20;
	protected Button btnKB1Func1INTP21;
	protected Label lblKB1Func1INTP21;
	protected Button btnKB1Func1Comp0;
	protected Label lblKB1Func1Comp0;
	protected Button btnKB1Func1Comp1;
	protected Label lblKB1Func1Comp1;
	protected Button btnKB1Func1Comp2;
	protected Label lblKB1Func1Comp2;
	protected Button btnKB1Func1Comp3;
	protected Label lblKB1Func1Comp3;
	protected Label lblKB1Func2;
	protected Button btnKB1Func2INTP0;
	protected Label lblKB1Func2INTP0;
	protected Button btnKB1Func2INTP20;
	protected Label lblKB1Func2INTP20;
	protected Button btnKB1Func2INTP21;
	protected Label lblKB1Func2INTP21;
	protected Button btnKB1Func2Comp0;
	protected Label lblKB1Func2Comp0;
	protected Button btnKB1Func2Comp1;
	protected Label lblKB1Func2Comp1;
	protected Button btnKB1Func2Comp2;
	protected Label lblKB1Func2Comp2;
	protected Button btnKB1Func2Comp3;
	protected Label lblKB1Func2Comp3;
	/**
	 * Four combos for the pulse count register settings, two per output. Each combo shares its
	 * option with the label created before it.
	 */
	protected Group grpPulseCharact;
	protected Label lblPulseFunc0;
	protected Combo cmbPulseFunc0;
	protected Label lblPulseSetting0;
	protected Combo cmbPulseSetting0;
	protected Label lblPulseFunc1;
	protected Combo cmbPulseFunc1;
	protected Label lblPulseSetting1;
	protected Combo cmbPulseSetting1;
	/**
	 * Interrupt widgets. Each enable check button has a priority label and combo, bound to
	 * separately named options in initializeUI.
	 */
	protected Group grpInterruptSetting;
	protected Button btnTerminate0;
	protected Label lblTerminate0Priority;
	protected Combo cmbTerminate0Priority;
	protected Button btnActivate0;
	protected Label lblActivate0Priority;
	protected Combo cmbActivate0Priority;
	protected Button btnTerminate1;
	protected Label lblTerminate1Priority;
	protected Combo cmbTerminate1Priority;
	protected Button btnActivate1;
	protected Label lblActivate1Priority;
	protected Combo cmbActivate1Priority;
	protected Button btnEndCountInt;
	protected Label lblEndCountIntPriority;
	protected Combo cmbEndCountIntPriority;

	// Forced output stop trigger options; null when the option source does not provide them
	private IOption opttkb0func1intp20;
	private IOption opttkb0func1intp21;
	private IOption opttkb0func1intp0;
	private IOption opttkb0func2intp20;
	private IOption opttkb0func2intp21;
	private IOption opttkb0func2intp0;
	private IOption opttkb0func1comp0;
	private IOption opttkb0func1comp1;
	private IOption opttkb0func1comp2;
	private IOption opttkb0func1comp3;
	private IOption opttkb0func2comp0;
	private IOption opttkb0func2comp1;
	private IOption opttkb0func2comp2;
	private IOption opttkb0func2comp3;
	private IOption opttkb1func1intp20;
	private IOption opttkb1func1intp21;
	private IOption opttkb1func1intp0;
	private IOption opttkb1func2intp20;
	private IOption opttkb1func2intp21;
	private IOption opttkb1func2intp0;
	private IOption opttkb1func1comp0;
	private IOption opttkb1func1comp1;
	private IOption opttkb1func1comp2;
	private IOption opttkb1func1comp3;
	private IOption opttkb1func2comp0;
	private IOption opttkb1func2comp1;
	private IOption opttkb1func2comp2;
	private IOption opttkb1func2comp3;

	/**
	 * Label-column width in pixels, set once in the constructor to twice the text extent of two
	 * concatenated message strings. Layout code uses it as is and in fractions such as firstWidth
	 * - 15, firstWidth / 3, firstWidth / 3 * 2 and (firstWidth - 5) / 2. It is 0 until the
	 * constructor has measured it.
	 */
	protected int firstWidth;
	/**
	 * Base width in pixels for input fields and combos, taken from the text extent of one message
	 * string. Width hints scale it as comboxlength / 5 * 4, / 2, * 2, * 4 and * 5. Like
	 * firstWidth, it is 0 before measurement.
	 */
	protected int comboxlength;

	/**
	 * Measures the two width bases, then builds every group. No option is looked up and nothing is
	 * bound here, so the panel shows only the texts and items set in the init methods until
	 * initializeOption and initializeUI run.
	 */
	public KB3PWMModeComposite(Composite parent, int style) {
		super(parent, style);

		// One column, so each group gets its own row, and the groups appear top to bottom in the
		// order the init calls below create them.
		this.setLayout(new GridLayout(1, false));

		// The GC is opened on the parent, so text extents are measured in the parent's font. Sizes
		// therefore track the platform font rather than fixed pixel counts.
		GC gc = new GC(parent);
		// Worked example: if the concatenated text measures 120 px, firstWidth is 240 and a label
		// hinted with firstWidth - 15 gets 225.
		firstWidth = gc.textExtent(TKBPWMMessages.KB3StandaloneComposite_width
				+ TKBPWMMessages.trdClock)
				.x * 2;
		// Worked example: a 50 px extent gives comboxlength 50, so a period text field is hinted
		// 50, a unit combo 40 and the clock actual-value label 250.
		comboxlength = gc.textExtent(TKBPWMMessages.KB3StandaloneComposite_ComboxWidth).x;
		// A GC holds a native graphics resource that SWT does not free on its own, so it is
		// released as soon as the two integers are taken.
		gc.dispose();

		// These calls must stay after the measurement above, because every init method reads
		// firstWidth and comboxlength while building width hints. The call order is also the
		// display order. For example, the A/D signal group is created before the output setting
		// group, so it appears above it even though its fields are declared later.
		initClockSettingGrp(this, SWT.NONE);
		initPWMOutputSettingGrp(this, SWT.NONE);
		initAdSignalSettingGrp(this, SWT.NONE);
		initOutputSettingGrp(this, SWT.NONE);
		initSmoothSettingGrp(this, SWT.NONE);
		initDitherSettingGrp(this, SWT.NONE);
		initGateSettingGrp(this, SWT.NONE);
		initSkippingSettingGrp(this, SWT.NONE);
		initTKB0ForcedStopGrp(this, SWT.NONE);
		initTKB1ForcedStopGrp(this, SWT.NONE);
		initPluseCountGrp(this, SWT.NONE);
		initInterruptSettingGrp(this, SWT.NONE);
	}

	/**
	 * Three columns per row. Row 1 is label, combo and an empty filler; row 2 is label, combo and
	 * the actual-value label.
	 */
	protected void initClockSettingGrp(Composite parent, int style) {
		grpCountSourceSetting = new Group(this, SWT.NONE);

		GridLayout glgrpCountSourceSetting = new GridLayout(3, false);
		// Adds 20 px between the label, combo and info columns. The PWM output and smooth start
		// groups use the same spacing.
		glgrpCountSourceSetting.horizontalSpacing = 20;
		grpCountSourceSetting.setLayout(glgrpCountSourceSetting);
		// FILL with horizontal grab makes the group as wide as the panel, while the false vertical
		// grab keeps it at its preferred height.
		grpCountSourceSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpCountSourceSetting.setText(TKBPWMMessages.KB3StandaloneComposite_CountSourceSetting);

		lblOperationClock = new Label(grpCountSourceSetting, SWT.NONE);
		GridData gdlblOperationClock = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		// The 15 px cut keeps this label a little narrower than firstWidth. With firstWidth 240,
		// the hint is 225.
		gdlblOperationClock.widthHint = firstWidth - 15;
		lblOperationClock.setLayoutData(gdlblOperationClock);
		lblOperationClock.setText("Operation clock");

		cmbOperationClock = new Combo(grpCountSourceSetting, SWT.READ_ONLY);
		// The combo starts with these two entries. The ComboBindingOption created in initializeUI
		// is then attached to the same combo and the operationClock option.
		cmbOperationClock.setItems(new String[] { "TKBTCK0", "TKBTCK1" });
		GridData gdcmbOperationClock = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		// Worked example: with comboxlength 50, this hint is 100 px.
		gdcmbOperationClock.widthHint = comboxlength * 2;
		cmbOperationClock.setLayoutData(gdcmbOperationClock);

		// The empty label fills column 3 of the first row. Without it, lblClockSource would take
		// that cell and shift the second row by one column.
		new Label(grpCountSourceSetting, SWT.NONE);

		lblClockSource = new Label(grpCountSourceSetting, SWT.NONE);
		lblClockSource.setText("Clock source");

		cmbClockSource = new Combo(grpCountSourceSetting, SWT.READ_ONLY);
		// Six fixed entries, from fKB down to fKB/2^5. Each entry halves the previous divider's
		// result.
		cmbClockSource.setItems(new String[] { "fKB", "fKB/2", "fKB/2^2",
				"fKB/2^3", "fKB/2^4", "fKB/2^5" });
		// This combo has no width hint, but it shares column 2 with cmbOperationClock. GridLayout
		// sizes a column to its widest cell, so it still gets about comboxlength * 2.
		cmbClockSource.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));

		lblClockActualValue = new Label(grpCountSourceSetting, SWT.NONE);
		GridData gdlblClockActualValue = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		// Worked example: with comboxlength 50, the info label is hinted 250 px so its longer text
		// has room.
		gdlblClockActualValue.widthHint = comboxlength * 5;
		lblClockActualValue.setLayoutData(gdlblClockActualValue);
		lblClockActualValue
				.setText(TKBPWMMessages.KB3StandaloneComposite_ClockFrequencyInfo);
	}

	/**
	 * Four columns per row: name label, input field, unit (combo or "(%)" label) and actual-value
	 * label. The period, duty 0, duty 1 and delay rows each fill exactly four cells.
	 */
	protected void initPWMOutputSettingGrp(Composite parent, int style) {
		grpPWMOutputSetting = new Group(this, SWT.NONE);

		GridLayout gl_grpPWMOutputSetting = new GridLayout(4, false);
		gl_grpPWMOutputSetting.horizontalSpacing = 20;
		grpPWMOutputSetting.setLayout(gl_grpPWMOutputSetting);
		grpPWMOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpPWMOutputSetting.setText(TKBPWMMessages.KB3StandaloneComposite_PWMOutputSetting);

		lblPWMPeriod = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gdlblPWMPeriod = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblPWMPeriod.widthHint = firstWidth - 15;
		lblPWMPeriod.setLayoutData(gdlblPWMPeriod);
		lblPWMPeriod.setText("PWM period");

		txtPWMPeriod = new Text(grpPWMOutputSetting, SWT.BORDER);
		GridData gdtxtPWMPeriod = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// The period text field is one comboxlength wide. The duty and delay fields below use the
		// same hint, so the input column stays one width.
		gdtxtPWMPeriod.widthHint = comboxlength;
		txtPWMPeriod.setLayoutData(gdtxtPWMPeriod);

		cmbPWMPeriodUnit = new Combo(grpPWMOutputSetting, SWT.READ_ONLY);
		GridData gdcmbPWMPeriodUnit = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		// Integer arithmetic divides first. With comboxlength 50 the result is 50 / 5 * 4 = 40,
		// but with 54 it is 10 * 4 = 40 as well, so the hint can be up to 4 px under four fifths.
		gdcmbPWMPeriodUnit.widthHint = comboxlength / 5 * 4;
		cmbPWMPeriodUnit.setLayoutData(gdcmbPWMPeriodUnit);

		lblPWMPeriodActualValue = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gdlblPWMPeriodActualValue = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		// Worked example: with comboxlength 50, the actual-value column for the period row is
		// hinted 100 px. Later rows hint the same column with firstWidth, and the wider hint sets
		// the column.
		gdlblPWMPeriodActualValue.widthHint = comboxlength * 2;
		lblPWMPeriodActualValue.setLayoutData(gdlblPWMPeriodActualValue);
		lblPWMPeriodActualValue.setText(TKBPWMMessages.KB3StandaloneComposite_ActualValue);

		// No layout data here. Column 1 is already sized by lblPWMPeriod's hint in the row above,
		// and GridLayout sizes each column to its widest cell.
		lblDuty0 = new Label(grpPWMOutputSetting, SWT.NONE);
		lblDuty0.setText("Duty (TKBO00 output)");

		txtlblDuty0 = new Text(grpPWMOutputSetting, SWT.BORDER);
		GridData gdtxtlblDuty0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdtxtlblDuty0.widthHint = comboxlength;
		txtlblDuty0.setLayoutData(gdtxtlblDuty0);

		lblDuty0Unit = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gdlblDuty0Unit = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		// Half a comboxlength, but this label shares column 3 with the unit combo above, which is
		// hinted comboxlength / 5 * 4. With comboxlength 50 the column is therefore 40 px, not 25.
		gdlblDuty0Unit.widthHint = comboxlength / 2;
		lblDuty0Unit.setLayoutData(gdlblDuty0Unit);
		lblDuty0Unit.setText("(%)");

		lblDuty0ActualValue = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gdlblDuty0ActualValue = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblDuty0ActualValue.widthHint = firstWidth;
		lblDuty0ActualValue.setLayoutData(gdlblDuty0ActualValue);
		lblDuty0ActualValue.setText(TKBPWMMessages.KB3StandaloneComposite_ActualValue);

		lblDuty1 = new Label(grpPWMOutputSetting, SWT.NONE);
		lblDuty1.setText("Duty (TKBO01 output)");

		txtlblDuty1 = new Text(grpPWMOutputSetting, SWT.BORDER);
		GridData gdtxtlblDuty1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdtxtlblDuty1.widthHint = comboxlength;
		txtlblDuty1.setLayoutData(gdtxtlblDuty1);

		lblDuty1Unit = new Label(grpPWMOutputSetting, SWT.NONE);
		// No layout data. This label takes column 3's width from the unit combo and lblDuty0Unit
		// above.
		lblDuty1Unit.setText("(%)");

		lblDuty1ActualValue = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gdlblDuty1ActualValue = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblDuty1ActualValue.widthHint = firstWidth;
		lblDuty1ActualValue.setLayoutData(gdlblDuty1ActualValue);
		lblDuty1ActualValue.setText(TKBPWMMessages.KB3StandaloneComposite_ActualValue);

		// Delay row: label, field, "(%)" unit and actual value, completing the fourth row of the
		// four-column grid.
		lblDelay = new Label(grpPWMOutputSetting, SWT.NONE);
		lblDelay.setText("Delay (TKBO01 output)");

		txtlblDelay = new Text(grpPWMOutputSetting, SWT.BORDER);
		GridData gdtxtlblDelay = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdtxtlblDelay.widthHint = comboxlength;
		txtlblDelay.setLayoutData(gdtxtlblDelay);

		lblDelayUnit = new Label(grpPWMOutputSetting, SWT.NONE);
		lblDelayUnit.setText("(%)");

		lblDelay1ActualValue = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gdlblDelay1ActualValue = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblDelay1ActualValue.widthHint = firstWidth;
		lblDelay1ActualValue.setLayoutData(gdlblDelay1ActualValue);
		lblDelay1ActualValue.setText(TKBPWMMessages.KB3StandaloneComposite_ActualValue);
	}

	/**
	 * Two columns. Each enable check button spans both and takes a whole row, followed by a
	 * default-level row and an active-level row of label plus combo.
	 */
	protected void initOutputSettingGrp(Composite parent, int style) {
		grpOutputSetting = new Group(this, SWT.NONE);
		GridLayout gl_grpPWMOutputSetting = new GridLayout(2, false);

		grpOutputSetting.setLayout(gl_grpPWMOutputSetting);
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpOutputSetting.setText(TKBPWMMessages.KB3StandaloneComposite_OutputSetting);

		btnTKBO0Output = new Button(grpOutputSetting, SWT.CHECK);
		// Span 2 makes the check button a full-width row, so the level label under it always
		// starts in column 1.
		btnTKBO0Output.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 2, 1));
		btnTKBO0Output.setText("Enable TKBO#n0 output");

		lblDefaultLevel0 = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblDefaultLevel0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// The same firstWidth hint is used for all four level labels, so the combo column starts
		// at the same x for both outputs.
		gdlblDefaultLevel0.widthHint = firstWidth;
		lblDefaultLevel0.setLayoutData(gdlblDefaultLevel0);
		lblDefaultLevel0.setText("Default level");

		cmbDefaultLevel0 = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcmbDefaultLevel0 = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		// Worked example: with comboxlength 50, the level combo is hinted 40 px.
		gdcmbDefaultLevel0.widthHint = comboxlength / 5 * 4;
		cmbDefaultLevel0.setLayoutData(gdcmbDefaultLevel0);

		lblActiveLevel0 = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblActiveLevel0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblActiveLevel0.widthHint = firstWidth;
		lblActiveLevel0.setLayoutData(gdlblActiveLevel0);
		lblActiveLevel0.setText("Active level");

		cmbActiveLevel0 = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcmbActiveLevel0 = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdcmbActiveLevel0.widthHint = comboxlength / 5 * 4;
		cmbActiveLevel0.setLayoutData(gdcmbActiveLevel0);

		btnTKBO1Output = new Button(grpOutputSetting, SWT.CHECK);
		btnTKBO1Output.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 2, 1));
		btnTKBO1Output.setText("Enable TKBO#n1 output");

		lblDefaultLevel1 = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblDefaultLevel1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblDefaultLevel1.widthHint = firstWidth;
		lblDefaultLevel1.setLayoutData(gdlblDefaultLevel1);
		lblDefaultLevel1.setText("Default level");

		cmbDefaultLevel1 = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcmbDefaultLevel1 = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdcmbDefaultLevel1.widthHint = comboxlength / 5 * 4;
		cmbDefaultLevel1.setLayoutData(gdcmbDefaultLevel1);

		lblActiveLevel1 = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblActiveLevel1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblActiveLevel1.widthHint = firstWidth;
		lblActiveLevel1.setLayoutData(gdlblActiveLevel1);
		lblActiveLevel1.setText("Active level");

		cmbActiveLevel1 = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcmbActiveLevel1 = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdcmbActiveLevel1.widthHint = comboxlength / 5 * 4;
		cmbActiveLevel1.setLayoutData(gdcmbActiveLevel1);
	}

	/**
	 * Two columns holding a single row: the register-value label and its text field.
	 */
	protected void initAdSignalSettingGrp(Composite parent, int style) {
		grpAdSignalSetting = new Group(this, SWT.NONE);
		grpAdSignalSetting.setLayout(new GridLayout(2, false));
		grpAdSignalSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpAdSignalSetting.setText(TKBPWMMessages.KB3StandaloneComposite_ADGroupSetting);

		lblAdSignalSetting = new Label(grpAdSignalSetting, SWT.NONE);
		GridData gdlblAdSignalSetting = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblAdSignalSetting.widthHint = firstWidth;
		lblAdSignalSetting.setLayoutData(gdlblAdSignalSetting);
		lblAdSignalSetting.setText("TKBTGCR#n value");

		// Text field for the register value. initializeUI binds it to the "input" item of the
		// adconversion option.
		txtAdSignal = new Text(grpAdSignalSetting, SWT.BORDER);

		GridData gdtxtAdSignal = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdtxtAdSignal.widthHint = comboxlength;
		txtAdSignal.setLayoutData(gdtxtAdSignal);
	}

	/**
	 * Four columns. The warning and each enable check button span all four. The initial-duty row
	 * fills four cells (label, field, "(%)", actual value), and the step-width row uses only two
	 * (label, combo).
	 */
	protected void initSmoothSettingGrp(Composite parent, int style) {
		grpSmoothSetting = new Group(this, SWT.NONE);

		GridLayout glgrpSmoothSetting = new GridLayout(4, false);
		glgrpSmoothSetting.horizontalSpacing = 20;
		grpSmoothSetting.setLayout(glgrpSmoothSetting);
		grpSmoothSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpSmoothSetting.setText(TKBPWMMessages.KB3StandaloneComposite_SmoothGroupSetting);

		// The warning text is later rewritten by initializeUI, which replaces each "#n" in it with
		// the channel string. That only works if this label still holds the message text at that
		// point.
		lblSmoothWarning = new Label(grpSmoothSetting, SWT.NONE);
		lblSmoothWarning.setForeground(lblSmoothWarning.getDisplay()
				.getSystemColor(36));
		// Span 4 gives the warning a row of its own, above the first enable check button.
		lblSmoothWarning.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 4, 1));
		lblSmoothWarning.setText(TKBPWMMessages.KB3StandaloneComposite_SmoothWarning);

		btnSmooth0Setting = new Button(grpSmoothSetting, SWT.CHECK);
		btnSmooth0Setting.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 4, 1));
		btnSmooth0Setting.setText("Enable TKBO#n0 smooth start function");

		lblSmooth0Duty = new Label(grpSmoothSetting, SWT.NONE);
		GridData gdlblSmooth0Duty = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// Worked example: with firstWidth 240, the smooth labels are hinted 225 px, the same as
		// the first column of the clock and PWM groups.
		gdlblSmooth0Duty.widthHint = firstWidth - 15;
		lblSmooth0Duty.setLayoutData(gdlblSmooth0Duty);
		lblSmooth0Duty.setText("TKBO#n0 smooth intial duty");

		txtSmooth0Duty = new Text(grpSmoothSetting, SWT.BORDER);
		GridData gdtxtSmooth0Duty = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdtxtSmooth0Duty.widthHint = comboxlength;
		txtSmooth0Duty.setLayoutData(gdtxtSmooth0Duty);

		lblSmooth0DutyUnit = new Label(grpSmoothSetting, SWT.NONE);
		GridData gdlblSmooth0DutyUnit = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		// A full comboxlength here, unlike the half width used in the PWM group. Each group has
		// its own grid, so the two never affect each other.
		gdlblSmooth0DutyUnit.widthHint = comboxlength;
		lblSmooth0DutyUnit.setLayoutData(gdlblSmooth0DutyUnit);
		lblSmooth0DutyUnit.setText("(%)");

		lblSmooth0DutyActualValue = new Label(grpSmoothSetting, SWT.NONE);
		GridData gdlblSmooth0DutyActualValue = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdlblSmooth0DutyActualValue.widthHint = firstWidth;
		lblSmooth0DutyActualValue.setLayoutData(gdlblSmooth0DutyActualValue);
		lblSmooth0DutyActualValue.setText(TKBPWMMessages.KB3StandaloneComposite_ActualValue);

		// The step-width row fills only columns 1 and 2. The next check button spans 4 and does
		// not fit in the two cells left, so GridLayout wraps it to a new row and leaves those two
		// cells empty.
		lblSmooth0Step = new Label(grpSmoothSetting, SWT.NONE);
		GridData gdlblSmooth0Step = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblSmooth0Step.widthHint = firstWidth - 15;
		lblSmooth0Step.setLayoutData(gdlblSmooth0Step);
		lblSmooth0Step.setText("TKBO#n0 smooth step width");

		cmbSmooth0Step = new Combo(grpSmoothSetting, SWT.READ_ONLY);
		cmbSmooth0Step.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));

		btnSmooth1Setting = new Button(grpSmoothSetting, SWT.CHECK);
		btnSmooth1Setting.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 4, 1));
		btnSmooth1Setting.setText("Enable TKBO#n1 smooth start function");

		lblSmooth1Duty = new Label(grpSmoothSetting, SWT.NONE);
		GridData gdlblSmooth1Duty = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblSmooth1Duty.widthHint = firstWidth - 15;
		lblSmooth1Duty.setLayoutData(gdlblSmooth1Duty);
		lblSmooth1Duty.setText("TKBO#n1 smooth intial duty");

		txtSmooth1Duty = new Text(grpSmoothSetting, SWT.BORDER);
		GridData gdtxtSmooth1Duty = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdtxtSmooth1Duty.widthHint = comboxlength;
		txtSmooth1Duty.setLayoutData(gdtxtSmooth1Duty);

		lblSmooth1DutyUnit = new Label(grpSmoothSetting, SWT.NONE);
		GridData gdlblSmooth1DutyUnit = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		gdlblSmooth1DutyUnit.widthHint = comboxlength;
		lblSmooth1DutyUnit.setLayoutData(gdlblSmooth1DutyUnit);
		lblSmooth1DutyUnit.setText("(%)");

		lblSmooth1DutyActualValue = new Label(grpSmoothSetting, SWT.NONE);
		GridData gdlblSmooth1DutyActualValue = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdlblSmooth1DutyActualValue.widthHint = firstWidth;
		lblSmooth1DutyActualValue.setLayoutData(gdlblSmooth1DutyActualValue);
		lblSmooth1DutyActualValue.setText(TKBPWMMessages.KB3StandaloneComposite_ActualValue);

		lblSmooth1Step = new Label(grpSmoothSetting, SWT.NONE);
		GridData gdlblSmooth1Step = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblSmooth1Step.widthHint = firstWidth - 15;
		lblSmooth1Step.setLayoutData(gdlblSmooth1Step);
		lblSmooth1Step.setText("TKBO#n1 smooth step width");

		cmbSmooth1Step = new Combo(grpSmoothSetting, SWT.READ_ONLY);
		cmbSmooth1Step.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
	}

	/**
	 * Three columns, one row per output: enable check button, count label and count combo.
	 */
	protected void initDitherSettingGrp(Composite parent, int style) {
		grpDitherSetting = new Group(this, SWT.NONE);
		grpDitherSetting.setLayout(new GridLayout(3, false));
		grpDitherSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpDitherSetting.setText(TKBPWMMessages.KB3StandaloneComposite_DitherGroupSetting);

		btnDither0Setting = new Button(grpDitherSetting, SWT.CHECK);
		GridData gdbtnDither0Setting = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		// Worked example: with firstWidth 200, integer division gives 200 / 3 = 66, and 66 * 2 =
		// 132 px for the check button.
		gdbtnDither0Setting.widthHint = firstWidth / 3 * 2;
		btnDither0Setting.setLayoutData(gdbtnDither0Setting);
		btnDither0Setting.setText("Enable TKBO#n0 dithering function");

		lbldither0Count = new Label(grpDitherSetting, SWT.NONE);
		GridData gdlbldither0Count = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// With firstWidth 200, this label gets 66 px. Together with the check button's 132 px, the
		// row uses 198 of the 200.
		gdlbldither0Count.widthHint = firstWidth / 3;
		lbldither0Count.setLayoutData(gdlbldither0Count);
		lbldither0Count.setText("Dithering count");

		cmbDitherCount0Setting = new Combo(grpDitherSetting, SWT.READ_ONLY);
		GridData gdcmbDitherCount0Setting = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		gdcmbDitherCount0Setting.widthHint = comboxlength / 5 * 4;
		cmbDitherCount0Setting.setLayoutData(gdcmbDitherCount0Setting);

		btnDither1Setting = new Button(grpDitherSetting, SWT.CHECK);
		GridData gdbtnDither1Setting = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdbtnDither1Setting.widthHint = firstWidth / 3 * 2;
		btnDither1Setting.setLayoutData(gdbtnDither1Setting);
		btnDither1Setting.setText("Enable TKBO#n1 dithering function");

		lbldither1Count = new Label(grpDitherSetting, SWT.NONE);
		GridData gdlbldither1Count = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlbldither1Count.widthHint = firstWidth / 3;
		lbldither1Count.setLayoutData(gdlbldither1Count);
		lbldither1Count.setText("Dithering count");

		cmbDitherCount1Setting = new Combo(grpDitherSetting, SWT.READ_ONLY);
		GridData gdcmbDitherCount1Setting = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		gdcmbDitherCount1Setting.widthHint = comboxlength / 5 * 4;
		cmbDitherCount1Setting.setLayoutData(gdcmbDitherCount1Setting);
	}

	/**
	 * Two columns with two rows, each a gate label and its combo.
	 */
	protected void initGateSettingGrp(Composite parent, int style) {
		grpGateSetting = new Group(this, SWT.NONE);
		grpGateSetting.setLayout(new GridLayout(2, false));
		grpGateSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpGateSetting.setText(TKBPWMMessages.KB3StandaloneComposite_GateGroupSetting);

		lblGate0Setting = new Label(grpGateSetting, SWT.NONE);
		GridData gdlblGate0Setting = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblGate0Setting.widthHint = firstWidth;
		lblGate0Setting.setLayoutData(gdlblGate0Setting);
		lblGate0Setting.setText("Enable TKBO#n0 gate function");

		cmbGate0Setting = new Combo(grpGateSetting, SWT.READ_ONLY);
		GridData gdcmbGate0Setting = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdcmbGate0Setting.widthHint = comboxlength / 5 * 4;
		cmbGate0Setting.setLayoutData(gdcmbGate0Setting);

		lblGate1Setting = new Label(grpGateSetting, SWT.NONE);
		GridData gdlblGate1Setting = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblGate1Setting.widthHint = firstWidth;
		lblGate1Setting.setLayoutData(gdlblGate1Setting);
		lblGate1Setting.setText("Enable TKBO#n1 gate function");

		cmbGate1Setting = new Combo(grpGateSetting, SWT.READ_ONLY);
		GridData gdcmbGate1Setting = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdcmbGate1Setting.widthHint = comboxlength / 5 * 4;
		cmbGate1Setting.setLayoutData(gdcmbGate1Setting);
	}

	/**
	 * Two columns. Each check button spans both, and the skipping-count label and combo share the
	 * last row.
	 */
	protected void initSkippingSettingGrp(Composite parent, int style) {
		grpSkippingSetting = new Group(this, SWT.NONE);
		grpSkippingSetting.setLayout(new GridLayout(2, false));
		grpSkippingSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpSkippingSetting.setText(TKBPWMMessages.KB3StandaloneComposite_SkippingGroupSetting);

		chkInterlock = new Button(grpSkippingSetting, SWT.CHECK);
		GridData gd_chkInterlock = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 2, 1);
		// A firstWidth hint on a FILL cell that spans both columns. The hint only sets the
		// preferred width, and FILL still stretches the button across both cells.
		gd_chkInterlock.widthHint = firstWidth;
		chkInterlock.setLayoutData(gd_chkInterlock);
		chkInterlock
				.setText("Enable interlock with timer RD2 in the timer-KB PWM output gating mode");

		chkAdsignalSkipping = new Button(grpSkippingSetting, SWT.CHECK);
		GridData gdbtnEnableSkippingRD20Interrupt = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 2, 1);
		gdbtnEnableSkippingRD20Interrupt.widthHint = firstWidth;
		chkAdsignalSkipping.setLayoutData(gdbtnEnableSkippingRD20Interrupt);
		chkAdsignalSkipping.setText("Enable A/D trigger signal skipping");

		chkCountEndSkipping = new Button(grpSkippingSetting, SWT.CHECK);
		GridData gdbtnEnableSkippingRD21Interrupt = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 2, 1);
		gdbtnEnableSkippingRD21Interrupt.widthHint = firstWidth;
		chkCountEndSkipping.setLayoutData(gdbtnEnableSkippingRD21Interrupt);
		chkCountEndSkipping.setText("Enable the count end interrupt signal");

		chk1stCyl = new Button(grpSkippingSetting, SWT.CHECK);
		GridData gdchk1stCyl = new GridData(SWT.FILL, SWT.CENTER, false, false,
				2, 1);
		gdchk1stCyl.widthHint = firstWidth;
		chk1stCyl.setLayoutData(gdchk1stCyl);
		chk1stCyl.setText("Enable the first cycle output");

		lblSkippingNumber = new Label(grpSkippingSetting, SWT.NONE);
		GridData gdlblSkippingNumber = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblSkippingNumber.widthHint = firstWidth;
		lblSkippingNumber.setLayoutData(gdlblSkippingNumber);
		lblSkippingNumber.setText("Skipping count select");

		cmbSkippingNumber = new Combo(grpSkippingSetting, SWT.READ_ONLY);
		// Grab true lets this combo's column absorb any extra group width, so the label column
		// stays at firstWidth.
		GridData gdcmbSkippingNumber = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdcmbSkippingNumber.widthHint = comboxlength / 5 * 4;
		// The combo starts with a single "0" entry. ComboBindingOption is attached to it in
		// initializeUI.
		cmbSkippingNumber.setItems(new String[] { "0" });
		cmbSkippingNumber.setLayoutData(gdcmbSkippingNumber);
	}

	/**
	 * Four-column grid. Rows in order: enable check, fixed-off check, output level (label span 2
	 * plus combo span 2), function 1 type, note, function 2 type, note, then a function 1 trigger
	 * header and seven button/label pairs, and the same for function 2. Two trigger pairs fit per
	 * row.
	 */
	protected void initTKB0ForcedStopGrp(Composite parent, int style) {
		grpTKB0ForceStop = new Group(this, SWT.NONE);
		// Unlike the output-1 group, this group does not grab extra horizontal space. It is as
		// wide as its contents, up to the panel width.
		grpTKB0ForceStop.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				false, false, 1, 1));

		grpTKB0ForceStop.setLayout(new GridLayout(4, false));
		grpTKB0ForceStop.setText(TKBPWMMessages.KB3StandaloneComposite_Force0GroupSetting);

		btnTKBO0ForcedOutput = new Button(grpTKB0ForceStop, SWT.CHECK);
		btnTKBO0ForcedOutput.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 4, 1));
		btnTKBO0ForcedOutput.setText("Enable TKBO#n0 forced output stop function");

		btnFixedOff0 = new Button(grpTKB0ForceStop, SWT.CHECK);
		btnFixedOff0.setText("Using the fixed off function");
		GridData gdbtnFixedOff0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 4, 1);
		// Worked example: firstWidth 240 gives (240 - 15) / 2 = 112 px. The button still spans all
		// four columns.
		gdbtnFixedOff0.widthHint = (firstWidth - 15) / 2;
		btnFixedOff0.setLayoutData(gdbtnFixedOff0);

		lblOutputLevel0 = new Label(grpTKB0ForceStop, SWT.NONE);
		// Label spanning two columns plus a combo spanning two fills one row of the four-column
		// grid exactly.
		GridData gdlblOutputLevel0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gdlblOutputLevel0.widthHint = firstWidth;
		lblOutputLevel0.setLayoutData(gdlblOutputLevel0);
		lblOutputLevel0
				.setText("Output level selection for function 1 and function 2");

		cmbOutputLevel0 = new Combo(grpTKB0ForceStop, SWT.READ_ONLY);
		cmbOutputLevel0.setItems(new String[] { "Hi-Z output / Output fixed at low level" });
		cmbOutputLevel0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 2, 1));

		lblFunc1Type0 = new Label(grpTKB0ForceStop, SWT.NONE);
		lblFunc1Type0
				.setText("Forced output stop function 1 operation (TKBO#n0)");
		lblFunc1Type0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1));

		cmbFunc1Type0 = new Combo(grpTKB0ForceStop, SWT.READ_ONLY);
		GridData gdcmbFunc1Type0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gdcmbFunc1Type0.widthHint = comboxlength;
		// A single "Type 1" entry is set before ComboBindingOption is attached to this combo and
		// the TKBO0OperationFun1 option.
		cmbFunc1Type0.setItems(new String[] { "Type 1" });
		cmbFunc1Type0.setLayoutData(gdcmbFunc1Type0);

		// Span 4 keeps each note on its own row under the combo it describes. initializeUI binds
		// the note to the same option as that combo.
		lblNotePin0Func1 = new Label(grpTKB0ForceStop, SWT.NONE);
		lblNotePin0Func1.setText(TKBPWMMessages.KB3StandaloneComposite_Func1Type4);
		lblNotePin0Func1
				.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false,
						4, 1));

		lblFunc2Type0 = new Label(grpTKB0ForceStop, SWT.NONE);
		lblFunc2Type0
				.setText("Forced output stop function 2 operation (TKBO#n0)");
		lblFunc2Type0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1));

		cmbFunc2Type0 = new Combo(grpTKB0ForceStop, SWT.READ_ONLY);
		GridData gdcmbFunc2Type0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gdcmbFunc2Type0.widthHint = comboxlength;
		cmbFunc2Type0.setItems(new String[] { "Type 1" });
		cmbFunc2Type0.setLayoutData(gdcmbFunc2Type0);

		lblNotePin0Func2 = new Label(grpTKB0ForceStop, SWT.NONE);
		lblNotePin0Func2
				.setText("Forced output stop function 2 starts with trigger input, and forced output stop function 2 is cleared at the next counter period.");
		lblNotePin0Func2
				.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false,
						4, 1));

		// The header spans all four columns, so the first trigger pair always starts at column 1.
		lblKB0Func1 = new Label(grpTKB0ForceStop, SWT.NONE);
		lblKB0Func1.setText(TKBPWMMessages.Function1Trigger);
		lblKB0Func1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 4, 1));

		// Pairs fill the grid left to right: INTP0 and its label in columns 1-2, INTP20 and its
		// label in columns 3-4, then INTP21 and Comparator 0 on the next row. Each label follows
		// its button, so the two stay side by side.
		btnKB0Func1INTP0 = new Button(grpTKB0ForceStop, SWT.CHECK);
		btnKB0Func1INTP0.setText("INTP0");

		lblKB0Func1INTP0 = new Label(grpTKB0ForceStop, SWT.NONE);
		lblKB0Func1INTP0.setForeground(lblKB0Func1INTP0.getDisplay()
				.getSystemColor(36));
		lblKB0Func1INTP0.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetINTP0);

		btnKB0Func1INTP20 = new Button(grpTKB0ForceStop, SWT.CHECK);
		btnKB0Func1INTP20.setText("INTP20");

		lblKB0Func1INTP20 = new Label(grpTKB0ForceStop, SWT.NONE);
		lblKB0Func1INTP20.setForeground(lblKB0Func1INTP20.getDisplay()
				.getSystemColor(36));
		lblKB0Func1INTP20.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetINTP20);

		btnKB0Func1INTP21 = new Button(grpTKB0ForceStop, SWT.CHECK);
		btnKB0Func1INTP21.setText("INTP21");

		lblKB0Func1INTP21 = new Label(grpTKB0ForceStop, SWT.NONE);
		lblKB0Func1INTP21.setForeground(lblKB0Func1INTP21.getDisplay()
				.getSystemColor(36));
		lblKB0Func1INTP21.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetINTP21);

		btnKB0Func1Comp0 = new Button(grpTKB0ForceStop, SWT.CHECK);
		GridData gdbtnKB0Func1Comp0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// Comparator 0 lands in column 3 when all seven pairs exist. Its hint, e.g. (240 - 5) / 2
		// = 117 px, then widens column 3 for every other cell in it. If initializeUI disposes the
		// INTP0 pair, the later pairs move up by two cells and Comparator 0 lands in column 1
		// instead.
		gdbtnKB0Func1Comp0.widthHint = (firstWidth - 5) / 2;
		btnKB0Func1Comp0.setText("Comparator 0");
		btnKB0Func1Comp0.setLayoutData(gdbtnKB0Func1Comp0);

		lblKB0Func1Comp0 = new Label(grpTKB0ForceStop, SWT.NONE);
		lblKB0Func1Comp0.setForeground(lblKB0Func1Comp0.getDisplay()
				.getSystemColor(36));
		lblKB0Func1Comp0.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetCOMP0);

		btnKB0Func1Comp1 = new Button(grpTKB0ForceStop, SWT.CHECK);
		btnKB0Func1Comp1.setText("Comparator 1");

		lblKB0Func1Comp1 = new Label(grpTKB0ForceStop, SWT.NONE);
		lblKB0Func1Comp1.setForeground(lblKB0Func1Comp1.getDisplay()
				.getSystemColor(36));
		lblKB0Func1Comp1.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetCOMP1);

		btnKB0Func1Comp2 = new Button(grpTKB0ForceStop, SWT.CHECK);
		btnKB0Func1Comp2.setText("Comparator 2");

		lblKB0Func1Comp2 = new Label(grpTKB0ForceStop, SWT.NONE);
		lblKB0Func1Comp2.setForeground(lblKB0Func1Comp2.getDisplay()
				.getSystemColor(36));
		lblKB0Func1Comp2.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetCOMP2);

		btnKB0Func1Comp3 = new Button(grpTKB0ForceStop, SWT.CHECK);
		btnKB0Func1Comp3.setText("Comparator 3");

		lblKB0Func1Comp3 = new Label(grpTKB0ForceStop, SWT.NONE);
		lblKB0Func1Comp3.setForeground(lblKB0Func1Comp3.getDisplay()
				.getSystemColor(36));
		lblKB0Func1Comp3.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetCOMP3);

		// Seven pairs use 14 cells, three and a half rows. The span-4 header does not fit in the
		// two remaining cells, so it starts a new row, and the second trigger list begins at
		// column 1 as well.
		lblKB0Func2 = new Label(grpTKB0ForceStop, SWT.NONE);
		lblKB0Func2.setText(TKBPWMMessages.Function2Trigger);
		lblKB0Func2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 4, 1));

		// The function 2 trigger pairs repeat the function 1 pattern and the same message texts.
		// initializeUI binds them to the separate Fun2 option fields.
		btnKB0Func2INTP0 = new Button(grpTKB0ForceStop, SWT.CHECK);
		btnKB0Func2INTP0.setText("INTP0");

		lblKB0Func2INTP0 = new Label(grpTKB0ForceStop, SWT.NONE);
		lblKB0Func2INTP0.setForeground(lblKB0Func2INTP0.getDisplay()
				.getSystemColor(36));
		lblKB0Func2INTP0.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetINTP0);

		btnKB0Func2INTP20 = new Button(grpTKB0ForceStop, SWT.CHECK);
		btnKB0Func2INTP20.setText("INTP20");

		lblKB0Func2INTP20 = new Label(grpTKB0ForceStop, SWT.NONE);
		lblKB0Func2INTP20.setForeground(lblKB0Func2INTP20.getDisplay()
				.getSystemColor(36));
		lblKB0Func2INTP20.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetINTP20);

		btnKB0Func2INTP21 = new Button(grpTKB0ForceStop, SWT.CHECK);
		btnKB0Func2INTP21.setText("INTP21");

		lblKB0Func2INTP21 = new Label(grpTKB0ForceStop, SWT.NONE);
		lblKB0Func2INTP21.setForeground(lblKB0Func2INTP21.getDisplay()
				.getSystemColor(36));
		lblKB0Func2INTP21.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetINTP21);

		btnKB0Func2Comp0 = new Button(grpTKB0ForceStop, SWT.CHECK);
		btnKB0Func2Comp0.setText("Comparator 0");

		lblKB0Func2Comp0 = new Label(grpTKB0ForceStop, SWT.NONE);
		lblKB0Func2Comp0.setForeground(lblKB0Func2Comp0.getDisplay()
				.getSystemColor(36));
		lblKB0Func2Comp0.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetCOMP0);

		btnKB0Func2Comp1 = new Button(grpTKB0ForceStop, SWT.CHECK);
		btnKB0Func2Comp1.setText("Comparator 1");

		lblKB0Func2Comp1 = new Label(grpTKB0ForceStop, SWT.NONE);
		lblKB0Func2Comp1.setForeground(lblKB0Func2Comp1.getDisplay()
				.getSystemColor(36));
		lblKB0Func2Comp1.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetCOMP1);

		btnKB0Func2Comp2 = new Button(grpTKB0ForceStop, SWT.CHECK);
		btnKB0Func2Comp2.setText("Comparator 2");

		lblKB0Func2Comp2 = new Label(grpTKB0ForceStop, SWT.NONE);
		lblKB0Func2Comp2.setForeground(lblKB0Func2Comp2.getDisplay()
				.getSystemColor(36));
		lblKB0Func2Comp2.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetCOMP2);

		btnKB0Func2Comp3 = new Button(grpTKB0ForceStop, SWT.CHECK);
		btnKB0Func2Comp3.setText("Comparator 3");

		lblKB0Func2Comp3 = new Label(grpTKB0ForceStop, SWT.NONE);
		lblKB0Func2Comp3.setForeground(lblKB0Func2Comp3.getDisplay()
				.getSystemColor(36));
		lblKB0Func2Comp3.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetCOMP3);
	}

	/**
	 * Same four-column grid and row plan as the output-0 forced-stop group. This group grabs extra
	 * horizontal space (true below), and its type labels carry firstWidth hints instead of relying
	 * on the column width.
	 */
	protected void initTKB1ForcedStopGrp(Composite parent, int style) {
		grpTKB1ForceStop = new Group(this, SWT.NONE);

		grpTKB1ForceStop.setLayout(new GridLayout(4, false));
		grpTKB1ForceStop.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpTKB1ForceStop.setText(TKBPWMMessages.KB3StandaloneComposite_Force1GroupSetting);

		btnTKBO1ForcedOutput = new Button(grpTKB1ForceStop, SWT.CHECK);
		btnTKBO1ForcedOutput.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 4, 1));
		btnTKBO1ForcedOutput.setText("Enable TKBO#n1 forced output stop function");

		// No width hint, unlike btnFixedOff0. The button takes its natural text width inside its
		// four-column span.
		btnFixedOff1 = new Button(grpTKB1ForceStop, SWT.CHECK);
		btnFixedOff1.setText("Using the fixed off function");
		btnFixedOff1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 4, 1));

		lblOutputLevel1 = new Label(grpTKB1ForceStop, SWT.NONE);
		GridData gdlblOutputLevel1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gdlblOutputLevel1.widthHint = firstWidth;
		lblOutputLevel1
				.setText("Output level selection for function 1 and function 2");
		lblOutputLevel1.setLayoutData(gdlblOutputLevel1);

		cmbOutputLevel1 = new Combo(grpTKB1ForceStop, SWT.READ_ONLY);
		cmbOutputLevel1.setItems(new String[] { "Hi-Z output / Output fixed at low level" });
		cmbOutputLevel1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 2, 1));

		// The firstWidth hint makes the two columns under this span-2 label at least firstWidth
		// wide in total. That keeps the combo column aligned with the output-level row above.
		lblFunc1Type1 = new Label(grpTKB1ForceStop, SWT.NONE);
		GridData gdlblFunc1Type1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gdlblFunc1Type1.widthHint = firstWidth;
		lblFunc1Type1
				.setText("Forced output stop function 1 operation (TKBO#n1)");
		lblFunc1Type1.setLayoutData(gdlblFunc1Type1);

		cmbFunc1Type1 = new Combo(grpTKB1ForceStop, SWT.READ_ONLY);
		GridData gdcmbFunc1Type1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gdcmbFunc1Type1.widthHint = comboxlength;
		cmbFunc1Type1.setItems(new String[] { "Type 1" });
		cmbFunc1Type1.setLayoutData(gdcmbFunc1Type1);

		lblNotePin1Func1 = new Label(grpTKB1ForceStop, SWT.NONE);
		lblNotePin1Func1.setText(TKBPWMMessages.KB3StandaloneComposite_Func1Type4);
		lblNotePin1Func1
				.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false,
						4, 1));

		lblFunc2Type1 = new Label(grpTKB1ForceStop, SWT.NONE);
		GridData gdlblFunc2Type1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gdlblFunc2Type1.widthHint = firstWidth;
		lblFunc2Type1
				.setText("Forced output stop function 2 operation (TKBO#n1)");
		lblFunc2Type1.setLayoutData(gdlblFunc2Type1);

		cmbFunc2Type1 = new Combo(grpTKB1ForceStop, SWT.READ_ONLY);
		GridData gdcmbFunc2Type1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gdcmbFunc2Type1.widthHint = comboxlength;
		cmbFunc2Type1.setItems(new String[] { "Type 1" });
		cmbFunc2Type1.setLayoutData(gdcmbFunc2Type1);

		lblNotePin1Func2 = new Label(grpTKB1ForceStop, SWT.NONE);
		lblNotePin1Func2
				.setText("Forced output stop function 2 starts with trigger input, and forced output stop function 2 is cleared at the next counter period.");
		lblNotePin1Func2
				.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false,
						4, 1));

		// Header for the output-1 function 1 triggers. initializeUI binds its enabled state to
		// TKBO1OperationFun1, as it does for output 0.
		lblKB1Func1 = new Label(grpTKB1ForceStop, SWT.NONE);
		lblKB1Func1.setText(TKBPWMMessages.Function1Trigger);
		lblKB1Func1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 4, 1));

		btnKB1Func1INTP0 = new Button(grpTKB1ForceStop, SWT.CHECK);
		btnKB1Func1INTP0.setText("INTP0");

		lblKB1Func1INTP0 = new Label(grpTKB1ForceStop, SWT.NONE);
		lblKB1Func1INTP0.setForeground(lblKB1Func1INTP0.getDisplay()
				.getSystemColor(36));
		lblKB1Func1INTP0.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetINTP0);

		btnKB1Func1INTP20 = new Button(grpTKB1ForceStop, SWT.CHECK);
		btnKB1Func1INTP20.setText("INTP20");

		lblKB1Func1INTP20 = new Label(grpTKB1ForceStop, SWT.NONE);
		lblKB1Func1INTP20.setForeground(lblKB1Func1INTP20.getDisplay()
				.getSystemColor(36));
		lblKB1Func1INTP20.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetINTP20);

		btnKB1Func1INTP21 = new Button(grpTKB1ForceStop, SWT.CHECK);
		btnKB1Func1INTP21.setText("INTP21");

		lblKB1Func1INTP21 = new Label(grpTKB1ForceStop, SWT.NONE);
		lblKB1Func1INTP21.setForeground(lblKB1Func1INTP21.getDisplay()
				.getSystemColor(36));
		lblKB1Func1INTP21.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetINTP21);

		btnKB1Func1Comp0 = new Button(grpTKB1ForceStop, SWT.CHECK);
		// A fresh GridData is created here even though the local name matches the one in
		// initTKB0ForcedStopGrp. SWT requires that one GridData instance not be set on more than
		// one control.
		GridData gdbtnKB0Func1Comp0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdbtnKB0Func1Comp0.widthHint = (firstWidth - 5) / 2;
		btnKB1Func1Comp0.setText("Comparator 0");
		btnKB1Func1Comp0.setLayoutData(gdbtnKB0Func1Comp0);

		lblKB1Func1Comp0 = new Label(grpTKB1ForceStop, SWT.NONE);
		lblKB1Func1Comp0.setForeground(lblKB1Func1Comp0.getDisplay()
				.getSystemColor(36));
		lblKB1Func1Comp0.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetCOMP0);

		btnKB1Func1Comp1 = new Button(grpTKB1ForceStop, SWT.CHECK);
		btnKB1Func1Comp1.setText("Comparator 1");

		lblKB1Func1Comp1 = new Label(grpTKB1ForceStop, SWT.NONE);
		lblKB1Func1Comp1.setForeground(lblKB1Func1Comp1.getDisplay()
				.getSystemColor(36));
		lblKB1Func1Comp1.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetCOMP1);

		btnKB1Func1Comp2 = new Button(grpTKB1ForceStop, SWT.CHECK);
		btnKB1Func1Comp2.setText("Comparator 2");

		lblKB1Func1Comp2 = new Label(grpTKB1ForceStop, SWT.NONE);
		lblKB1Func1Comp2.setForeground(lblKB1Func1Comp2.getDisplay()
				.getSystemColor(36));
		lblKB1Func1Comp2.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetCOMP2);

		btnKB1Func1Comp3 = new Button(grpTKB1ForceStop, SWT.CHECK);
		btnKB1Func1Comp3.setText("Comparator 3");

		lblKB1Func1Comp3 = new Label(grpTKB1ForceStop, SWT.NONE);
		lblKB1Func1Comp3.setForeground(lblKB1Func1Comp3.getDisplay()
				.getSystemColor(36));
		lblKB1Func1Comp3.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetCOMP3);

		// Spans four columns and starts on its own row after the seventh function 1 pair, as in
		// the output-0 group.
		lblKB1Func2 = new Label(grpTKB1ForceStop, SWT.NONE);
		lblKB1Func2.setText(TKBPWMMessages.Function2Trigger);
		lblKB1Func2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 4, 1));

		btnKB1Func2INTP0 = new Button(grpTKB1ForceStop, SWT.CHECK);
		btnKB1Func2INTP0.setText("INTP0");

		lblKB1Func2INTP0 = new Label(grpTKB1ForceStop, SWT.NONE);
		lblKB1Func2INTP0.setForeground(lblKB1Func2INTP0.getDisplay()
				.getSystemColor(36));
		lblKB1Func2INTP0.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetINTP0);

		btnKB1Func2INTP20 = new Button(grpTKB1ForceStop, SWT.CHECK);
		btnKB1Func2INTP20.setText("INTP20");

		lblKB1Func2INTP20 = new Label(grpTKB1ForceStop, SWT.NONE);
		lblKB1Func2INTP20.setForeground(lblKB1Func2INTP20.getDisplay()
				.getSystemColor(36));
		lblKB1Func2INTP20.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetINTP20);

		btnKB1Func2INTP21 = new Button(grpTKB1ForceStop, SWT.CHECK);
		btnKB1Func2INTP21.setText("INTP21");

		lblKB1Func2INTP21 = new Label(grpTKB1ForceStop, SWT.NONE);
		lblKB1Func2INTP21.setForeground(lblKB1Func2INTP21.getDisplay()
				.getSystemColor(36));
		lblKB1Func2INTP21.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetINTP21);

		btnKB1Func2Comp0 = new Button(grpTKB1ForceStop, SWT.CHECK);
		btnKB1Func2Comp0.setText("Comparator 0");

		lblKB1Func2Comp0 = new Label(grpTKB1ForceStop, SWT.NONE);
		lblKB1Func2Comp0.setForeground(lblKB1Func2Comp0.getDisplay()
				.getSystemColor(36));
		lblKB1Func2Comp0.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetCOMP0);

		btnKB1Func2Comp1 = new Button(grpTKB1ForceStop, SWT.CHECK);
		btnKB1Func2Comp1.setText("Comparator 1");

		lblKB1Func2Comp1 = new Label(grpTKB1ForceStop, SWT.NONE);
		lblKB1Func2Comp1.setForeground(lblKB1Func2Comp1.getDisplay()
				.getSystemColor(36));
		lblKB1Func2Comp1.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetCOMP1);

		btnKB1Func2Comp2 = new Button(grpTKB1ForceStop, SWT.CHECK);
		btnKB1Func2Comp2.setText("Comparator 2");

		lblKB1Func2Comp2 = new Label(grpTKB1ForceStop, SWT.NONE);
		lblKB1Func2Comp2.setForeground(lblKB1Func2Comp2.getDisplay()
				.getSystemColor(36));
		lblKB1Func2Comp2.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetCOMP2);

		btnKB1Func2Comp3 = new Button(grpTKB1ForceStop, SWT.CHECK);
		btnKB1Func2Comp3.setText("Comparator 3");

		lblKB1Func2Comp3 = new Label(grpTKB1ForceStop, SWT.NONE);
		lblKB1Func2Comp3.setForeground(lblKB1Func2Comp3.getDisplay()
				.getSystemColor(36));
		lblKB1Func2Comp3.setText(TKBPWMMessages.KB3StandaloneComposite_PleaseSetCOMP3);
	}

	/**
	 * Two columns with four rows of label plus combo: operation and setting for register n0, then
	 * the same for n1.
	 */
	protected void initPluseCountGrp(Composite parent, int style) {
		grpPulseCharact = new Group(this, SWT.NONE);
		grpPulseCharact.setLayout(new GridLayout(2, false));
		grpPulseCharact.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpPulseCharact.setText(TKBPWMMessages.KB3StandaloneComposite_PulseGroupSetting);

		lblPulseFunc0 = new Label(grpPulseCharact, SWT.NONE);
		GridData gdlblPulseFunc0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblPulseFunc0.widthHint = firstWidth;
		lblPulseFunc0
				.setText("Operation of the forced output stop function pulse count register n0");
		lblPulseFunc0.setLayoutData(gdlblPulseFunc0);

		cmbPulseFunc0 = new Combo(grpPulseCharact, SWT.READ_ONLY);
		GridData gdcmbPulseFunc0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// Worked example: with comboxlength 50, each pulse combo is hinted 200 px.
		gdcmbPulseFunc0.widthHint = comboxlength * 4;
		cmbPulseFunc0.setLayoutData(gdcmbPulseFunc0);

		lblPulseSetting0 = new Label(grpPulseCharact, SWT.NONE);
		GridData gdlblPulseSetting0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblPulseSetting0.widthHint = firstWidth;
		lblPulseSetting0
				.setText("Setting of forced output stop function pulse count register n0");
		lblPulseSetting0.setLayoutData(gdlblPulseSetting0);

		cmbPulseSetting0 = new Combo(grpPulseCharact, SWT.READ_ONLY);
		GridData gdcmbPulseSetting0 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdcmbPulseSetting0.widthHint = comboxlength * 4;
		cmbPulseSetting0.setLayoutData(gdcmbPulseSetting0);

		lblPulseFunc1 = new Label(grpPulseCharact, SWT.NONE);
		GridData gdlblPulseFunc1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblPulseFunc1.widthHint = firstWidth;
		lblPulseFunc1
				.setText("Operation of the forced output stop function pulse count register n1");
		lblPulseFunc1.setLayoutData(gdlblPulseFunc1);

		cmbPulseFunc1 = new Combo(grpPulseCharact, SWT.READ_ONLY);
		GridData gdcmbPulseFunc1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdcmbPulseFunc1.widthHint = comboxlength * 4;
		cmbPulseFunc1.setLayoutData(gdcmbPulseFunc1);

		lblPulseSetting1 = new Label(grpPulseCharact, SWT.NONE);
		GridData gdlblPulseSetting1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblPulseSetting1.widthHint = firstWidth;
		lblPulseSetting1
				.setText("Setting of forced output stop function pulse count register n1");
		lblPulseSetting1.setLayoutData(gdlblPulseSetting1);

		cmbPulseSetting1 = new Combo(grpPulseCharact, SWT.READ_ONLY);
		GridData gdcmbPulseSetting1 = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdcmbPulseSetting1.widthHint = comboxlength * 4;
		cmbPulseSetting1.setLayoutData(gdcmbPulseSetting1);

	}

	/**
	 * Two-column grid. GridLayout limits a horizontal span to the column count, so each check
	 * button with span 4 covers both columns and takes a row of its own, followed by its priority
	 * label and combo.
	 */
	protected void initInterruptSettingGrp(Composite parent, int style) {
		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpInterruptSetting.setText(TKBPWMMessages.KB3StandaloneComposite_InterruptSetting);

		btnTerminate0 = new Button(grpInterruptSetting, SWT.CHECK);
		btnTerminate0
				.setText("Generate interrupt when TKBO#n0 forced stopping of the output is terminated");
		btnTerminate0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 4, 1));

		lblTerminate0Priority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblTerminate0Priority = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblTerminate0Priority.widthHint = firstWidth;
		lblTerminate0Priority.setLayoutData(gdlblTerminate0Priority);
		lblTerminate0Priority.setText("Priority");

		cmbTerminate0Priority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		// Grab true lets the priority combo's column take any extra width, so the label column
		// stays at its firstWidth hint.
		GridData gdcmbTerminate0Priority = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gdcmbTerminate0Priority.widthHint = comboxlength;
		cmbTerminate0Priority.setLayoutData(gdcmbTerminate0Priority);

		btnActivate0 = new Button(grpInterruptSetting, SWT.CHECK);
		btnActivate0
				.setText("Generate interrupt when TKBO#n0 forced stopping of the output is activated");
		btnActivate0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 4, 1));

		lblActivate0Priority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblActivate0Priority = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblActivate0Priority.widthHint = firstWidth;
		lblActivate0Priority.setLayoutData(gdlblActivate0Priority);
		lblActivate0Priority.setText("Priority");

		cmbActivate0Priority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbActivate0Priority = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gdcmbActivate0Priority.widthHint = comboxlength;
		cmbActivate0Priority.setLayoutData(gdcmbActivate0Priority);

		btnTerminate1 = new Button(grpInterruptSetting, SWT.CHECK);
		btnTerminate1
				.setText("Generate interrupt when TKBO#n1 forced stopping of the output is terminated");
		btnTerminate1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 4, 1));

		lblTerminate1Priority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblTerminate1Priority = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblTerminate1Priority.widthHint = firstWidth;
		lblTerminate1Priority.setLayoutData(gdlblTerminate1Priority);
		lblTerminate1Priority.setText("Priority");

		cmbTerminate1Priority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbTerminate1Priority = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gdcmbTerminate1Priority.widthHint = comboxlength;
		cmbTerminate1Priority.setLayoutData(gdcmbTerminate1Priority);

		btnActivate1 = new Button(grpInterruptSetting, SWT.CHECK);
		btnActivate1
				.setText("Generate interrupt when TKBO#n1 forced stopping of the output is activated");
		btnActivate1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 4, 1));

		lblActivate1Priority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblActivate1Priority = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblActivate1Priority.widthHint = firstWidth;
		lblActivate1Priority.setLayoutData(gdlblActivate1Priority);
		lblActivate1Priority.setText("Priority");

		cmbActivate1Priority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbActivate1Priority = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gdcmbActivate1Priority.widthHint = comboxlength;
		cmbActivate1Priority.setLayoutData(gdcmbActivate1Priority);

		// Span 2 puts the end-count check button on its own row. Its priority label and combo
		// follow on the last row, as for the four interrupts above.
		btnEndCountInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnEndCountInt = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gdbtnEndCountInt.widthHint = firstWidth;
		btnEndCountInt.setLayoutData(gdbtnEndCountInt);
		btnEndCountInt.setText("Enable 16-bit timer KB3#n end count");

		lblEndCountIntPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblEndCountIntPriority = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblEndCountIntPriority.widthHint = firstWidth;
		lblEndCountIntPriority.setLayoutData(gdlblEndCountIntPriority);
		lblEndCountIntPriority.setText("Priority");

		cmbEndCountIntPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbEndCountIntPriority = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gdcmbEndCountIntPriority.widthHint = comboxlength;
		cmbEndCountIntPriority.setLayoutData(gdcmbEndCountIntPriority);
	}

	/**
	 * Looks up each forced-output-stop trigger option by a fixed name and stores the result,
	 * including null, in its field. No widget is touched here. initializeUI reads these fields to
	 * decide, pair by pair, whether to bind or dispose a trigger check button and its label.
	 */
	@Override
	protected void initializeOption() {
		// The allocatable's adapter must implement IAllocatableOptionSource, or this line throws
		// ClassCastException. A null adapter makes the first getOption call throw
		// NullPointerException.
		IAllocatableOptionSource optionSource = this
				.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Names follow "TKBO" + output + "Fun" + function + source. For example, output 1,
		// function 2, comparator 3 gives "TKBO1Fun2Comparator3", which is stored in
		// opttkb1func2comp3.
		opttkb0func1intp20 = optionSource.getOption("TKBO0Fun1INTP20");
		opttkb0func1intp21 = optionSource.getOption("TKBO0Fun1INTP21");
		opttkb0func1intp0 = optionSource.getOption("TKBO0Fun1INTP0");

		opttkb0func2intp20 = optionSource.getOption("TKBO0Fun2INTP20");
		opttkb0func2intp21 = optionSource.getOption("TKBO0Fun2INTP21");
		opttkb0func2intp0 = optionSource.getOption("TKBO0Fun2INTP0");

		opttkb0func1comp0 = optionSource.getOption("TKBO0Fun1Comparator0");
		opttkb0func1comp1 = optionSource.getOption("TKBO0Fun1Comparator1");
		opttkb0func1comp2 = optionSource.getOption("TKBO0Fun1Comparator2");
		opttkb0func1comp3 = optionSource.getOption("TKBO0Fun1Comparator3");

		opttkb0func2comp0 = optionSource.getOption("TKBO0Fun2Comparator0");
		opttkb0func2comp1 = optionSource.getOption("TKBO0Fun2Comparator1");
		opttkb0func2comp2 = optionSource.getOption("TKBO0Fun2Comparator2");
		opttkb0func2comp3 = optionSource.getOption("TKBO0Fun2Comparator3");

		// The output-1 lookups mirror the output-0 block above, with "TKBO1" in place of "TKBO0".
		// Each result goes to the opttkb1 field of the same function and source.
		opttkb1func1intp20 = optionSource.getOption("TKBO1Fun1INTP20");
		opttkb1func1intp21 = optionSource.getOption("TKBO1Fun1INTP21");
		opttkb1func1intp0 = optionSource.getOption("TKBO1Fun1INTP0");

		opttkb1func2intp20 = optionSource.getOption("TKBO1Fun2INTP20");
		opttkb1func2intp21 = optionSource.getOption("TKBO1Fun2INTP21");
		opttkb1func2intp0 = optionSource.getOption("TKBO1Fun2INTP0");

		opttkb1func1comp0 = optionSource.getOption("TKBO1Fun1Comparator0");
		opttkb1func1comp1 = optionSource.getOption("TKBO1Fun1Comparator1");
		opttkb1func1comp2 = optionSource.getOption("TKBO1Fun1Comparator2");
		opttkb1func1comp3 = optionSource.getOption("TKBO1Fun1Comparator3");

		opttkb1func2comp0 = optionSource.getOption("TKBO1Fun2Comparator0");
		opttkb1func2comp1 = optionSource.getOption("TKBO1Fun2Comparator1");
		opttkb1func2comp2 = optionSource.getOption("TKBO1Fun2Comparator2");
		opttkb1func2comp3 = optionSource.getOption("TKBO1Fun2Comparator3");
	}

	/**
	 * Connects every widget to the options of the current allocatable. It rewrites "#n" in three
	 * texts, then creates binding objects in group order, and for the trigger pairs chooses
	 * binding or disposal from the fields set by initializeOption. If those fields were never
	 * filled, all are null and every trigger pair is disposed. The binding objects are created
	 * with new and not stored in any field of this class.
	 */
	@Override
	protected void initializeUI() {
		// Fetched again rather than kept from initializeOption. The same adapter cast applies, and
		// every getOption(...).getItem(...) below throws NullPointerException if that option is
		// missing.
		IAllocatableOptionSource optionSource = this
				.getAllocatable().getAdapter(IAllocatableOptionSource.class);

		// One channel string, taken at ChannelLevel.Level0, is used for all three rewrites below.
		// String.replace changes every "#n" in a text: "TKB#n stop #n" with channel "2" becomes
		// "TKB2 stop 2".
		String channelString = this.getAllocatable().getChannel(
				ChannelLevel.Level0);
		// Only these three texts are rewritten in this class. Other texts built with "#n", such as
		// the enable check button captions, are not changed here.
		grpTKB0ForceStop.setText(grpTKB0ForceStop.getText().replace("#n",
				channelString));
		grpTKB1ForceStop.setText(grpTKB1ForceStop.getText().replace("#n",
				channelString));
		lblSmoothWarning.setText(lblSmoothWarning.getText().replace("#n",
				channelString));

		// Label and combo get separate bindings to the same operationClock option, so the name
		// label and the selection both come from that one option.
		new LabelTextBindingToOptionName(lblOperationClock,
				optionSource.getOption("operationClock"));
		new ComboBindingOption(cmbOperationClock,
				optionSource.getOption("operationClock"));
		new LabelTextBindingToOptionName(lblClockSource,
				optionSource.getOption("clockSource"));
		new ComboBindingOption(cmbClockSource,
				optionSource.getOption("clockSource"));
		// The clock info label is bound to the clockSource option, the same option as the combo
		// above. Its text follows that option's actual value.
		new LabelTextBindingToOptionActualValue(lblClockActualValue,
				optionSource.getOption("clockSource"));

		new LabelTextBindingToOptionName(lblPWMPeriod,
				optionSource.getOption("pwmPeriod"));
		// The text field binds to the option's "input" item, cast to IDynamicItem. An item of any
		// other type throws ClassCastException here.
		new TextBindingItem(txtPWMPeriod, (IDynamicItem) optionSource
				.getOption("pwmPeriod").getItem("input"));
		// The unit combo has its own pwmPeriodUnit option. The actual-value label below stays tied
		// to pwmPeriod itself.
		new ComboBindingOption(cmbPWMPeriodUnit,
				optionSource.getOption("pwmPeriodUnit"));
		new LabelTextBindingToOptionActualValue(lblPWMPeriodActualValue,
				optionSource.getOption("pwmPeriod"));

		// The duty 0, duty 1 and delay rows repeat the period pattern: name label, "input" item in
		// the text field, and actual-value label, all on one option per row.
		new LabelTextBindingToOptionName(lblDuty0,
				optionSource.getOption("pwmDuty0"));
		new TextBindingItem(txtlblDuty0, (IDynamicItem) optionSource
				.getOption("pwmDuty0").getItem("input"));
		new LabelTextBindingToOptionActualValue(lblDuty0ActualValue,
				optionSource.getOption("pwmDuty0"));
		new LabelTextBindingToOptionName(lblDuty1,
				optionSource.getOption("pwmDuty1"));
		new TextBindingItem(txtlblDuty1, (IDynamicItem) optionSource
				.getOption("pwmDuty1").getItem("input"));
		new LabelTextBindingToOptionActualValue(lblDuty1ActualValue,
				optionSource.getOption("pwmDuty1"));

		new LabelTextBindingToOptionName(lblDelay,
				optionSource.getOption("pwmDelay"));
		new TextBindingItem(txtlblDelay, (IDynamicItem) optionSource
				.getOption("pwmDelay").getItem("input"));
		new LabelTextBindingToOptionActualValue(lblDelay1ActualValue,
				optionSource.getOption("pwmDelay"));

		// The A/D register label uses LabelBindingOption, not the name-only binding used in the
		// clock and PWM groups. Its text field is bound to the "input" item of the same
		// adconversion option.
		new LabelBindingOption(lblAdSignalSetting,
				optionSource.getOption("adconversion"));
		new TextBindingItem(txtAdSignal, (IDynamicItem) optionSource
				.getOption("adconversion").getItem("input"));
		// Each output-enable check button binds to the "enable" item of its own option. The level
		// label/combo pairs bind to separate default-level and active-level options.
		new CheckButtonBindingItem(btnTKBO0Output, optionSource
				.getOption("outputTKBO0").getItem("enable"));
		new LabelBindingOption(lblDefaultLevel0,
				optionSource.getOption("TKBO0defaultLevel"));
		new ComboBindingOption(cmbDefaultLevel0,
				optionSource.getOption("TKBO0defaultLevel"));
		new LabelBindingOption(lblActiveLevel0,
				optionSource.getOption("TKBO0activeLevel"));
		new ComboBindingOption(cmbActiveLevel0,
				optionSource.getOption("TKBO0activeLevel"));
		new CheckButtonBindingItem(btnTKBO1Output, optionSource
				.getOption("outputTKBO1").getItem("enable"));
		new LabelBindingOption(lblDefaultLevel1,
				optionSource.getOption("TKBO1defaultLevel"));
		new ComboBindingOption(cmbDefaultLevel1,
				optionSource.getOption("TKBO1defaultLevel"));
		new LabelBindingOption(lblActiveLevel1,
				optionSource.getOption("TKBO1activeLevel"));
		new ComboBindingOption(cmbActiveLevel1,
				optionSource.getOption("TKBO1activeLevel"));

		// Smooth start for output 0. The check button binds to the TKBO0smooth "enable" item,
		// while step width and initial duty each have their own option.
		new CheckButtonBindingItem(btnSmooth0Setting, optionSource
				.getOption("TKBO0smooth").getItem("enable"));
		new LabelBindingOption(lblSmooth0Step,
				optionSource.getOption("TKBO0smoothstep"));
		new ComboBindingOption(cmbSmooth0Step,
				optionSource.getOption("TKBO0smoothstep"));
		new LabelBindingOption(lblSmooth0Duty,
				optionSource.getOption("TKBO0smoothduty"));
		new TextBindingItem(txtSmooth0Duty, (IDynamicItem) optionSource
				.getOption("TKBO0smoothduty").getItem("input"));
		// The "(%)" unit label gets an enable-state binding to the duty option rather than a text
		// binding. Its "(%)" text from initSmoothSettingGrp stays as it is.
		new LabelEnableBindingToOptionEnable(lblSmooth0DutyUnit, optionSource
				.getOption("TKBO0smoothduty"));
		new LabelTextBindingToOptionActualValue(lblSmooth0DutyActualValue,
				optionSource.getOption("TKBO0smoothduty"));
		// Output 1 repeats the output-0 smooth start bindings with the TKBO1 options.
		new CheckButtonBindingItem(btnSmooth1Setting, optionSource
				.getOption("TKBO1smooth").getItem("enable"));
		new LabelBindingOption(lblSmooth1Step,
				optionSource.getOption("TKBO1smoothstep"));
		new ComboBindingOption(cmbSmooth1Step,
				optionSource.getOption("TKBO1smoothstep"));
		new LabelBindingOption(lblSmooth1Duty,
				optionSource.getOption("TKBO1smoothduty"));
		new TextBindingItem(txtSmooth1Duty, (IDynamicItem) optionSource
				.getOption("TKBO1smoothduty").getItem("input"));
		new LabelEnableBindingToOptionEnable(lblSmooth1DutyUnit, optionSource
				.getOption("TKBO1smoothduty"));
		new LabelTextBindingToOptionActualValue(lblSmooth1DutyActualValue,
				optionSource.getOption("TKBO1smoothduty"));

		// The dithering check button binds to an "enable" item, and the count label and combo bind
		// to the separate ditheringCount option.
		new CheckButtonBindingItem(btnDither0Setting, optionSource
				.getOption("TKBO0dithering").getItem("enable"));
		new LabelBindingOption(lbldither0Count,
				optionSource.getOption("TKBO0ditheringCount"));
		new ComboBindingOption(cmbDitherCount0Setting,
				optionSource.getOption("TKBO0ditheringCount"));

		new CheckButtonBindingItem(btnDither1Setting, optionSource
				.getOption("TKBO1dithering").getItem("enable"));
		new LabelBindingOption(lbldither1Count,
				optionSource.getOption("TKBO1ditheringCount"));
		new ComboBindingOption(cmbDitherCount1Setting,
				optionSource.getOption("TKBO1ditheringCount"));

		// Each gate label and combo pair shares one option per output.
		new LabelBindingOption(lblGate0Setting,
				optionSource.getOption("TKBO0gate"));
		new ComboBindingOption(cmbGate0Setting,
				optionSource.getOption("TKBO0gate"));
		new LabelBindingOption(lblGate1Setting,
				optionSource.getOption("TKBO1gate"));
		new ComboBindingOption(cmbGate1Setting,
				optionSource.getOption("TKBO1gate"));

		// Each skipping-group check button binds to the "enable" item of its own option. The
		// caption set in initSkippingSettingGrp is the only link between a button and its meaning
		// on screen.
		new CheckButtonBindingItem(chkInterlock, optionSource
				.getOption("interlockTrdTkb").getItem("enable"));

		new CheckButtonBindingItem(chk1stCyl, optionSource.getOption(
				"firstCycleOutput").getItem("enable"));

		new CheckButtonBindingItem(chkAdsignalSkipping, optionSource
				.getOption("ADSignalSkipping").getItem("enable"));

		// chkCountEndSkipping is bound to the countEndIntp option.
		new CheckButtonBindingItem(chkCountEndSkipping, optionSource
				.getOption("countEndIntp").getItem("enable"));

		new LabelBindingOption(lblSkippingNumber,
				optionSource.getOption("skippingCountSelect"));
		new ComboBindingOption(cmbSkippingNumber,
				optionSource.getOption("skippingCountSelect"));

		// Output-0 forced stop. The enable and fixed-off check buttons bind to "enable" items, and
		// the output-level and function-type label/combo pairs bind to whole options.
		new CheckButtonBindingItem(btnTKBO0ForcedOutput, optionSource
				.getOption("TKBO0ForcedOutputStop").getItem("enable"));
		new CheckButtonBindingItem(btnFixedOff0, optionSource.getOption(
				"TKBO0FixedOffUsed").getItem("enable"));
		new LabelBindingOption(lblOutputLevel0,
				optionSource.getOption("TKBO0OutputStatus"));
		new ComboBindingOption(cmbOutputLevel0,
				optionSource.getOption("TKBO0OutputStatus"));
		new LabelBindingOption(lblFunc1Type0,
				optionSource.getOption("TKBO0OperationFun1"));
		new ComboBindingOption(cmbFunc1Type0,
				optionSource.getOption("TKBO0OperationFun1"));
		// The note label under the function 1 combo is bound to TKBO0OperationFun1, the same
		// option as that combo.
		new LabelBindingToOptionSelect(lblNotePin0Func1,
				optionSource.getOption("TKBO0OperationFun1"));
		new LabelBindingOption(lblFunc2Type0,
				optionSource.getOption("TKBO0OperationFun2"));
		new ComboBindingOption(cmbFunc2Type0,
				optionSource.getOption("TKBO0OperationFun2"));
		new LabelBindingToOptionSelect(lblNotePin0Func2,
				optionSource.getOption("TKBO0OperationFun2"));

		// The function 1 trigger header's enabled state follows TKBO0OperationFun1. The trigger
		// pairs below bind to their own options.
		new LabelEnableBindingToOptionEnable(lblKB0Func1,
				optionSource.getOption("TKBO0OperationFun1"));
		// Pattern used for all 28 trigger pairs: a null option disposes the button and its label.
		// The rest of the pairs then close up in the four-column grid when the group is laid out
		// again. A present option binds the check state and the label's visibility to the same
		// "enable" item. A disposed widget stays in its field, and any later call on it other than
		// dispose or isDisposed throws SWTException.
		if (opttkb0func1intp0 == null) {
			btnKB0Func1INTP0.dispose();
			lblKB0Func1INTP0.dispose();
		} else {
			// Both bindings use the same "enable" item, so the button and the label stay in step
			// with one value.
			new CheckButtonBindingItem(btnKB0Func1INTP0, opttkb0func1intp0
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB0Func1INTP0, opttkb0func1intp0
					.getItem("enable"));
		}
		if (opttkb0func1intp20 == null) {
			btnKB0Func1INTP20.dispose();
			lblKB0Func1INTP20.dispose();
		} else {
			new CheckButtonBindingItem(btnKB0Func1INTP20, opttkb0func1intp20
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB0Func1INTP20,
					opttkb0func1intp20.getItem("enable"));
		}
		if (opttkb0func1intp21 == null) {
			btnKB0Func1INTP21.dispose();
			lblKB0Func1INTP21.dispose();
		} else {
			new CheckButtonBindingItem(btnKB0Func1INTP21, opttkb0func1intp21
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB0Func1INTP21,
					opttkb0func1intp21.getItem("enable"));
		}
		if (opttkb0func1comp0 == null) {
			btnKB0Func1Comp0.dispose();
			lblKB0Func1Comp0.dispose();
		} else {
			new CheckButtonBindingItem(btnKB0Func1Comp0, opttkb0func1comp0
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB0Func1Comp0,
					opttkb0func1comp0.getItem("enable"));
		}
		if (opttkb0func1comp1 == null) {
			btnKB0Func1Comp1.dispose();
			lblKB0Func1Comp1.dispose();
		} else {
			new CheckButtonBindingItem(btnKB0Func1Comp1, opttkb0func1comp1
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB0Func1Comp1,
					opttkb0func1comp1.getItem("enable"));
		}
		if (opttkb0func1comp2 == null) {
			btnKB0Func1Comp2.dispose();
			lblKB0Func1Comp2.dispose();
		} else {
			new CheckButtonBindingItem(btnKB0Func1Comp2, opttkb0func1comp2
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB0Func1Comp2,
					opttkb0func1comp2.getItem("enable"));
		}
		if (opttkb0func1comp3 == null) {
			btnKB0Func1Comp3.dispose();
			lblKB0Func1Comp3.dispose();
		} else {
			new CheckButtonBindingItem(btnKB0Func1Comp3, opttkb0func1comp3
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB0Func1Comp3,
					opttkb0func1comp3.getItem("enable"));
		}
		// Header for the function 2 triggers, bound to TKBO0OperationFun2 the same way the
		// function 1 header is bound to TKBO0OperationFun1.
		new LabelEnableBindingToOptionEnable(lblKB0Func2,
				optionSource.getOption("TKBO0OperationFun2"));
		// The function 2 pairs follow the same dispose-or-bind rule with the opttkb0func2 fields.
		// Disposing one shifts only the pairs created after it in this group.
		if (opttkb0func2intp0 == null) {
			btnKB0Func2INTP0.dispose();
			lblKB0Func2INTP0.dispose();
		} else {
			new CheckButtonBindingItem(btnKB0Func2INTP0, opttkb0func2intp0
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB0Func2INTP0, opttkb0func2intp0
					.getItem("enable"));
		}
		if (opttkb0func2intp20 == null) {
			btnKB0Func2INTP20.dispose();
			lblKB0Func2INTP20.dispose();
		} else {
			new CheckButtonBindingItem(btnKB0Func2INTP20, opttkb0func2intp20
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB0Func2INTP20,
					opttkb0func2intp20.getItem("enable"));
		}
		if (opttkb0func2intp21 == null) {
			btnKB0Func2INTP21.dispose();
			lblKB0Func2INTP21.dispose();
		} else {
			new CheckButtonBindingItem(btnKB0Func2INTP21, opttkb0func2intp21
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB0Func2INTP21,
					opttkb0func2intp21.getItem("enable"));
		}
		if (opttkb0func2comp0 == null) {
			btnKB0Func2Comp0.dispose();
			lblKB0Func2Comp0.dispose();
		} else {
			new CheckButtonBindingItem(btnKB0Func2Comp0, opttkb0func2comp0
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB0Func2Comp0,
					opttkb0func2comp0.getItem("enable"));
		}
		if (opttkb0func2comp1 == null) {
			btnKB0Func2Comp1.dispose();
			lblKB0Func2Comp1.dispose();
		} else {
			new CheckButtonBindingItem(btnKB0Func2Comp1, opttkb0func2comp1
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB0Func2Comp1,
					opttkb0func2comp1.getItem("enable"));
		}
		if (opttkb0func2comp2 == null) {
			btnKB0Func2Comp2.dispose();
			lblKB0Func2Comp2.dispose();
		} else {
			new CheckButtonBindingItem(btnKB0Func2Comp2, opttkb0func2comp2
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB0Func2Comp2,
					opttkb0func2comp2.getItem("enable"));
		}
		if (opttkb0func2comp3 == null) {
			btnKB0Func2Comp3.dispose();
			lblKB0Func2Comp3.dispose();
		} else {
			new CheckButtonBindingItem(btnKB0Func2Comp3, opttkb0func2comp3
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB0Func2Comp3,
					opttkb0func2comp3.getItem("enable"));
		}
		// Output-1 forced stop repeats the output-0 bindings with the TKBO1 option names. The same
		// fixed-off, output-level, function-type and note bindings apply.
		new CheckButtonBindingItem(btnTKBO1ForcedOutput, optionSource
				.getOption("TKBO1ForcedOutputStop").getItem("enable"));
		new CheckButtonBindingItem(btnFixedOff1, optionSource.getOption(
				"TKBO1FixedOffUsed").getItem("enable"));
		new LabelBindingOption(lblOutputLevel1,
				optionSource.getOption("TKBO1OutputStatus"));
		new ComboBindingOption(cmbOutputLevel1,
				optionSource.getOption("TKBO1OutputStatus"));
		new LabelBindingOption(lblFunc1Type1,
				optionSource.getOption("TKBO1OperationFun1"));
		new ComboBindingOption(cmbFunc1Type1,
				optionSource.getOption("TKBO1OperationFun1"));
		new LabelBindingToOptionSelect(lblNotePin1Func1,
				optionSource.getOption("TKBO1OperationFun1"));
		new LabelBindingOption(lblFunc2Type1,
				optionSource.getOption("TKBO1OperationFun2"));
		new ComboBindingOption(cmbFunc2Type1,
				optionSource.getOption("TKBO1OperationFun2"));
		new LabelBindingToOptionSelect(lblNotePin1Func2,
				optionSource.getOption("TKBO1OperationFun2"));

		// Output-1 function 1 header and triggers. Each null opttkb1func1 field disposes its pair,
		// shifting the later pairs in the output-1 grid only.
		new LabelEnableBindingToOptionEnable(lblKB1Func1,
				optionSource.getOption("TKBO1OperationFun1"));
		if (opttkb1func1intp0 == null) {
			btnKB1Func1INTP0.dispose();
			lblKB1Func1INTP0.dispose();
		} else {
			new CheckButtonBindingItem(btnKB1Func1INTP0, opttkb1func1intp0
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB1Func1INTP0, opttkb1func1intp0
					.getItem("enable"));
		}
		if (opttkb1func1intp20 == null) {
			btnKB1Func1INTP20.dispose();
			lblKB1Func1INTP20.dispose();
		} else {
			new CheckButtonBindingItem(btnKB1Func1INTP20, opttkb1func1intp20
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB1Func1INTP20,
					opttkb1func1intp20.getItem("enable"));
		}
		if (opttkb1func1intp21 == null) {
			btnKB1Func1INTP21.dispose();
			lblKB1Func1INTP21.dispose();
		} else {
			new CheckButtonBindingItem(btnKB1Func1INTP21, opttkb1func1intp21
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB1Func1INTP21,
					opttkb1func1intp21.getItem("enable"));
		}
		if (opttkb1func1comp0 == null) {
			btnKB1Func1Comp0.dispose();
			lblKB1Func1Comp0.dispose();
		} else {
			new CheckButtonBindingItem(btnKB1Func1Comp0, opttkb1func1comp0
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB1Func1Comp0,
					opttkb1func1comp0.getItem("enable"));
		}
		if (opttkb1func1comp1 == null) {
			btnKB1Func1Comp1.dispose();
			lblKB1Func1Comp1.dispose();
		} else {
			new CheckButtonBindingItem(btnKB1Func1Comp1, opttkb1func1comp1
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB1Func1Comp1,
					opttkb1func1comp1.getItem("enable"));
		}
		if (opttkb1func1comp2 == null) {
			btnKB1Func1Comp2.dispose();
			lblKB1Func1Comp2.dispose();
		} else {
			new CheckButtonBindingItem(btnKB1Func1Comp2, opttkb1func1comp2
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB1Func1Comp2,
					opttkb1func1comp2.getItem("enable"));
		}
		if (opttkb1func1comp3 == null) {
			btnKB1Func1Comp3.dispose();
			lblKB1Func1Comp3.dispose();
		} else {
			new CheckButtonBindingItem(btnKB1Func1Comp3, opttkb1func1comp3
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB1Func1Comp3,
					opttkb1func1comp3.getItem("enable"));
		}
		// Output-1 function 2 header and triggers, following the same rule with the opttkb1func2
		// fields.
		new LabelEnableBindingToOptionEnable(lblKB1Func2,
				optionSource.getOption("TKBO1OperationFun2"));
		if (opttkb1func2intp0 == null) {
			btnKB1Func2INTP0.dispose();
			lblKB1Func2INTP0.dispose();
		} else {
			new CheckButtonBindingItem(btnKB1Func2INTP0, opttkb1func2intp0
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB1Func2INTP0, opttkb1func2intp0
					.getItem("enable"));
		}
		if (opttkb1func2intp20 == null) {
			btnKB1Func2INTP20.dispose();
			lblKB1Func2INTP20.dispose();
		} else {
			new CheckButtonBindingItem(btnKB1Func2INTP20, opttkb1func2intp20
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB1Func2INTP20,
					opttkb1func2intp20.getItem("enable"));
		}
		if (opttkb1func2intp21 == null) {
			btnKB1Func2INTP21.dispose();
			lblKB1Func2INTP21.dispose();
		} else {
			new CheckButtonBindingItem(btnKB1Func2INTP21, opttkb1func2intp21
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB1Func2INTP21,
					opttkb1func2intp21.getItem("enable"));
		}
		if (opttkb1func2comp0 == null) {
			btnKB1Func2Comp0.dispose();
			lblKB1Func2Comp0.dispose();
		} else {
			new CheckButtonBindingItem(btnKB1Func2Comp0, opttkb1func2comp0
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB1Func2Comp0,
					opttkb1func2comp0.getItem("enable"));
		}
		if (opttkb1func2comp1 == null) {
			btnKB1Func2Comp1.dispose();
			lblKB1Func2Comp1.dispose();
		} else {
			new CheckButtonBindingItem(btnKB1Func2Comp1, opttkb1func2comp1
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB1Func2Comp1,
					opttkb1func2comp1.getItem("enable"));
		}
		if (opttkb1func2comp2 == null) {
			btnKB1Func2Comp2.dispose();
			lblKB1Func2Comp2.dispose();
		} else {
			new CheckButtonBindingItem(btnKB1Func2Comp2, opttkb1func2comp2
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB1Func2Comp2,
					opttkb1func2comp2.getItem("enable"));
		}
		if (opttkb1func2comp3 == null) {
			btnKB1Func2Comp3.dispose();
			lblKB1Func2Comp3.dispose();
		} else {
			new CheckButtonBindingItem(btnKB1Func2Comp3, opttkb1func2comp3
					.getItem("enable"));
			new LabelVisibleBindingToOption(lblKB1Func2Comp3,
					opttkb1func2comp3.getItem("enable"));
		}
		// Each pulse register label and combo share an option: operationReg for the operation rows
		// and functionReg for the setting rows.
		new LabelBindingOption(lblPulseFunc0,
				optionSource.getOption("operationReg0"));
		new ComboBindingOption(cmbPulseFunc0,
				optionSource.getOption("operationReg0"));
		new LabelBindingOption(lblPulseSetting0,
				optionSource.getOption("functionReg0"));
		new ComboBindingOption(cmbPulseSetting0,
				optionSource.getOption("functionReg0"));

		new LabelBindingOption(lblPulseFunc1,
				optionSource.getOption("operationReg1"));
		new ComboBindingOption(cmbPulseFunc1,
				optionSource.getOption("operationReg1"));
		new LabelBindingOption(lblPulseSetting1,
				optionSource.getOption("functionReg1"));
		new ComboBindingOption(cmbPulseSetting1,
				optionSource.getOption("functionReg1"));

		// Every interrupt check button binds to an "enable" item, while its priority label and
		// combo share a separately named priority option.
		new CheckButtonBindingItem(btnTerminate0, optionSource.getOption(
				"terminatedIntTkb0").getItem("enable"));
		new LabelBindingOption(lblTerminate0Priority,
				optionSource.getOption("terminatedTkb0Priority"));
		new ComboBindingOption(cmbTerminate0Priority,
				optionSource.getOption("terminatedTkb0Priority"));

		new CheckButtonBindingItem(btnActivate0, optionSource.getOption(
				"activatedIntTkb0").getItem("enable"));
		new LabelBindingOption(lblActivate0Priority,
				optionSource.getOption("activatedTkb0Priority"));
		new ComboBindingOption(cmbActivate0Priority,
				optionSource.getOption("activatedTkb0Priority"));

		new CheckButtonBindingItem(btnTerminate1, optionSource.getOption(
				"terminatedIntTkb1").getItem("enable"));
		new LabelBindingOption(lblTerminate1Priority,
				optionSource.getOption("terminatedTkb1Priority"));
		new ComboBindingOption(cmbTerminate1Priority,
				optionSource.getOption("terminatedTkb1Priority"));

		new CheckButtonBindingItem(btnActivate1, optionSource.getOption(
				"activatedIntTkb1").getItem("enable"));
		new LabelBindingOption(lblActivate1Priority,
				optionSource.getOption("activatedTkb1Priority"));
		new ComboBindingOption(cmbActivate1Priority,
				optionSource.getOption("activatedTkb1Priority"));

		// The end-count interrupt uses the same check button plus priority pattern, with the
		// endCountInt and endCountIntPriority options.
		new CheckButtonBindingItem(btnEndCountInt, optionSource.getOption(
				"endCountInt").getItem("enable"));

		new LabelBindingOption(lblEndCountIntPriority,
				optionSource.getOption("endCountIntPriority"));
		new ComboBindingOption(cmbEndCountIntPriority,
				optionSource.getOption("endCountIntPriority"));
	}

	/**
	 * Empty. The trigger option fields are not cleared, so after this call they still hold the
	 * options from the last initializeOption run.
	 */
	@Override
	protected void deinitializeOption() {

	}

	/**
	 * Empty. No reference to the binding objects is kept in this class, and trigger widgets
	 * disposed by initializeUI stay disposed, since this class creates them only in the
	 * constructor.
	 */
	@Override
	protected void deinitializeUI() {

	}

}
