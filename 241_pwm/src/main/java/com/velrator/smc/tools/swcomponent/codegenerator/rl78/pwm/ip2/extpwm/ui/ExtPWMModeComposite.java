/*
 * Builds an SWT settings page for a timer PWM mode and ties each widget to a named option of the
 * allocatable it edits. The constructor lays out six stacked groups of labels, combos, text boxes
 * and check buttons, each sized in multiples of a width unit measured from the current font.
 * initializeOption then fetches every option by string key from the IAllocatableOptionSource
 * adapter, along with the dynamic value items behind the period and the four duties, and keeps
 * them in fields. initializeUI reads those fields and creates one binding object per widget, so it
 * needs both the widgets and the fetched options to exist first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.extpwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.extpwm.ExtPWMMMessages;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * PWM mode settings editor
 *
 */
public class ExtPWMModeComposite extends AbstractComposite {

	/**
	 * Count source setting group
	 */
	protected Group grpCountSourceSetting;
	
	/**
	 * Clock source
	 */
	protected Label lblClockSource;
	/**
	 * Read-only, so the user can only pick an entry from the list and cannot type one.
	 * initClockSettingGrp binds it to the same option as lblClockSource, and that option's
	 * selection also drives the text and visibility of lblClockFrequency.
	 */
	protected Combo cmbClockSource;
	
	/**
	 * Clock frequency
	 */
	protected Label lblClockFrequency;
	
	/**
	 * External clock edge select
	 */
	protected Label lblExternalClockEdge;
	/**
	 * Placed in the second row of the three-column count source grid, spanning two cells so that
	 * the label plus this combo fill the row.
	 */
	protected Combo cmbExternalClockEdge;
	
	/**
	 * Two-column group where each row is a label followed by its combo. It holds the counter
	 * operation row and the counter restart row.
	 */
	protected Group grpCounterSetting;
	
	/**
	 * TRD counter operation
	 */
	protected Label lblTRDCounterOperation;
	/**
	 * Bound to the option fetched under the key "count0Operation", not a key that matches this
	 * field's name.
	 */
	protected Combo cmbTRDCounterOperation;
	
	/**
	 * TRD counter restart
	 */
	protected Label lblTRDCounterRestart;
	/**
	 * Its GridData grabs spare horizontal space, so the combo keeps its 20-unit hint while the row
	 * stretches past it.
	 */
	protected Combo cmbTRDCounterRestart;
	
	/**
	 * Eight-column group with one period row and four channel rows. Each row fills all eight
	 * cells, so every added or removed widget has to keep that sum or the following rows shift.
	 */
	protected Group grpPWMOutputSetting;
	
	/**
	 * PWM period:<br>
	 * <br>
	 * a text box to input the value
	 * a combo box to choose time unit
	 * 
	 */
	protected Label lblPWMPeriod;
	/**
	 * Bound to the "input" dynamic item of the period option, not to the option itself. It stays
	 * unbound when that option is missing.
	 */
	protected Text txtPWMPeriod;
	/**
	 * Bound to its own option, pwmPeriodUnit, separate from the option that holds the period
	 * value. Changing the unit therefore goes through a different option than typing the number.
	 */
	protected Combo cmbPWMPeriodUnit;
	
	/**
	 * PWM period actual value
	 */
	protected Label lblPWMPeriodActualValue;
	
	/**
	 * Output from the TRDIOB0 pin<br>
	 * <br>
	 * a check button
	 */
	protected Button btnTRDGRB0;
		
	/**
	 * Duty (TRDGRB0):<br>
	 * <br>
	 * a text box to input the value
	 * 
	 */
	protected Label lblTRDGRB0Duty;
	/**
	 * Bound to the TRDGRB0DutyValue item of the duty option. That item stays null when the option
	 * is missing.
	 */
	protected Text txtTRDGRB0Duty;
	/**
	 * Shows a fixed "(%)" text. Its enabled state follows the duty option through
	 * LabelEnableBindingToOptionEnable, so it greys out together with that option.
	 */
	protected Label lblTRDGRB0DutyUnit;
	
	/**
	 * Drawn in the link foreground colour like the other actual-value labels. Its text comes from
	 * a binding to the same dynamic item that the duty text box edits.
	 */
	protected Label lblTRDGRB0DutyActualValue;
	
	/**
	 * TRDGRB0 output delay time:<br>
	 * <br>
	 * a combo box
	 * 
	 */
	protected Label lblTRDGRB0OutputDelayTime;
	/**
	 * Gets a binding only when optTRDGRB0OutputDelayTime is non-null. Otherwise it stays an empty
	 * read-only combo in the grid.
	 */
	protected Combo cmbTRDGRB0OutputDelayTime;
	
	/**
	 * Output from the TRDIOD0 pin :(TRDCMPB0)<br>
	 * <br>
	 * a check button
	 */
	protected Button btnTRDCMPB0;
	/**
	 * Duty (TRDCMPB0):<br>
	 * <br>
	 * a text box to input the value
	 * 
	 */
	protected Text txtTRDCMPB0Duty;
	protected Label lblTRDCMPB0Duty;
	protected Label lblTRDCMPB0DutyUnit;
	
	/**
	 * Same role as the other duty actual-value labels: bound in initPWMOutputSettingGrp to
	 * itmTRDCMPB0DutyValue and shown in the link colour.
	 */
	protected Label lblTRDCMPB0DutyActualValue;
	
	/**
	 * TRDCMPB0 Output delay time:<br>
	 * <br>
	 * a combo box
	 * 
	 */
	protected Label lblTRDCMPB0OutputDelayTime;
	protected Combo cmbTRDCMPB0OutputDelayTime;	
		
	/**
	 * Output from the TRDIOB1 pin :(TRDGRB1)<br>
	 * <br>
	 * a check button
	 */
	protected Button btnTRDGRB1;
	/**
	 * Duty (TRDGRB1):<br>
	 * <br>
	 * a text box to input the value
	 * 
	 */
	protected Label lblTRDGRB1Duty;
	protected Text txtTRDGRB1Duty;
	protected Label lblTRDGRB1DutyUnit;
	
	protected Label lblTRDGRB1DutyActualValue;
	
	/**
	 * TRDGRB1 Output delay time:<br>
	 * <br>
	 * a combo box
	 * 
	 */
	protected Label lblTRDGRB1OutputDelayTime;
	protected Combo cmbTRDGRB1OutputDelayTime;	
	
	
	/**
	 * Output from the TRDIOD1 pin :(TRDCMPB1)<br>
	 * <br>
	 * a check button
	 */
	protected Button btnTRDCMPB1;
	/**
	 * Duty (TRDCMPB1):<br>
	 * <br>
	 * a text box to input the value
	 * 
	 */
	protected Label lblTRDCMPB1Duty;
	protected Text txtTRDCMPB1Duty;
	protected Label lblTRDCMPB1DutyUnit;
	
	protected Label lblTRDCMPB1DutyActualValue;
	
	/**
	 * TRDCMPB1 Output delay time:<br>
	 * <br>
	 * a combo box
	 * 
	 */
	protected Label lblTRDCMPB1OutputDelayTime;
	protected Combo cmbTRDCMPB1OutputDelayTime;	
	
	
	/**
	 * Five-column group. Its rows are the four pin lines (label, initial output pair, output level
	 * pair), the slow-mode check buttons, and the gate and dithering blocks. Each row sums to five
	 * cells.
	 */
	protected Group grpOutputSetting;
	
	protected Label lblTRDIOB0Pin;
	protected Label lblTRDIOB0InitialOutput;
	protected Combo cmbTRDIOB0InitialOutput;
	protected Label lblTRDIOB0OutputLevel;
	protected Combo cmbTRDIOB0OutputLevel;

	protected Label lblTRDIOD0Pin;
	protected Label lblTRDIOD0InitialOutput;
	protected Combo cmbTRDIOD0InitialOutput;
	protected Label lblTRDIOD0OutputLevel;
	protected Combo cmbTRDIOD0OutputLevel;
	/**
	 * Bound to the option's "checked" item rather than "enable". Unlike TRDIOD1 it has no hint
	 * label whose visibility follows it.
	 */
	protected Button btnTRDIOD0PinSlowMode;
	
	protected Label lblTRDIOB1Pin;
	protected Label lblTRDIOB1InitialOutput;
	protected Combo cmbTRDIOB1InitialOutput;
	protected Label lblTRDIOB1OutputLevel;
	protected Combo cmbTRDIOB1OutputLevel;

	protected Label lblTRDIOD1Pin;
	protected Label lblTRDIOD1InitialOutput;
	protected Combo cmbTRDIOD1InitialOutput;
	protected Label lblTRDIOD1OutputLevel;
	protected Combo cmbTRDIOD1OutputLevel;
	protected Button btnTRDIOD1PinSlowMode;
	/**
	 * Hint label shown beside the TRDIOD1 slow-mode check button. Its visibility follows the same
	 * "checked" item that the button edits.
	 */
	protected Label lblTRDIOD1PinSlowMode;
	
	protected Button btnTRDIOB0GateFunction;
	protected Button btnTRDIOD0GateFunction;
	protected Label lblTRD0GatePatternSelection;
	/**
	 * Its option is one of the two protected option fields, so a subclass can reach it directly.
	 */
	protected Combo cmbTRD0GatePatternSelection;
	protected Label lblTRD0GatePattern;
	protected Combo cmbTRD0GatePattern;

	protected Button btnTRDIOB1GateFunction;
	protected Button btnTRDIOD1GateFunction;
	protected Label lblTRD1GatePatternSelection;
	protected Combo cmbTRD1GatePatternSelection;
	protected Label lblTRD1GatePattern;
	protected Combo cmbTRD1GatePattern;
	
	protected Button btnTRDIOB0DitheringFunction;
	protected Button btnTRDIOD0DitheringFunction;
	protected Label lblTRD0DitheringPattern;
	protected Combo cmbTRD0DitheringPattern;
	protected Button btnTRDIOB1DitheringFunction;
	protected Button btnTRDIOD1DitheringFunction;
	protected Label lblTRD1DitheringPattern;
	protected Combo cmbTRD1DitheringPattern;
	
	/**
	 * Four-column group. Check-button rows take three cells plus a one-cell hint, the info labels
	 * span all four, and the pin output rows take two label cells plus two combo cells.
	 */
	protected Group grpPulseOutputForcedCutoff;
	protected Button btnEnableForcedCutoffByINTP0;
	/**
	 * Visible only while the INTP0 cutoff option's "enable" item is selected, because
	 * initPulseOutputForcedCutoffSettingGrp binds it to that item.
	 */
	protected Label lblPleaseSetINTP0;
	protected Button btnEnableForcedCutoffByELC;
	protected Label lblPleaseSetELC;
	/**
	 * Coloured info label with fixed message text. It gets no binding in
	 * initPulseOutputForcedCutoffSettingGrp, so it stays visible whatever the cutoff check buttons
	 * show.
	 */
	protected Label lblEnableForcedCutoffByINTP0Info;
	protected Label lblEnableForcedCutoffByINTP0InfoTRD01;
	/**
	 * Fixed-text info label like lblEnableForcedCutoffByINTP0Info. It gets no binding, so its
	 * visibility does not follow the ELC check button.
	 */
	protected Label lblEnableForcedCutoffByELCInfo;
	
	
	protected Label lblTRDIOB0PinOutput;
	/**
	 * Bound to the option fetched under "TRDIOB0Cutoff". The pin output combos all draw from the
	 * *Cutoff keys.
	 */
	protected Combo cmbTRDIOB0PinOutput;
	
	protected Label lblTRDIOD0PinOutput;
	protected Combo cmbTRDIOD0PinOutput;
	
	protected Label lblTRDIOB1PinOutput;
	protected Combo cmbTRDIOB1PinOutput;
	
	protected Label lblTRDIOD1PinOutput;
	protected Combo cmbTRDIOD1PinOutput;
	
	/**
	 * Two-column group that pairs each channel-0 interrupt check button on the left with its
	 * channel-1 counterpart on the right. It ends with two priority rows of label plus combo.
	 */
	protected Group grpInterruptSetting;
	protected Button btnEnableTRDGRA0CompareMatchInt;
	protected Button btnEnableTRDGRA1CompareMatchInt;
	protected Button btnEnableTRDGRB0CompareMatchInt;
	protected Button btnEnableTRDGRB1CompareMatchInt;
	protected Button btnEnableTRDCMPB0CompareMatchInt;
	protected Button btnEnableTRDCMPB1CompareMatchInt;
	protected Button btnEnableTRD0OverflowInt;
	protected Button btnEnableTRD1OverflowInt;
	
	protected Label lblINTTRD0Priority;
	/**
	 * Bound through LabelBindingOption and ComboBindingOption without a null check. The option is
	 * passed on as fetched.
	 */
	protected Combo cmbINTTRD0Priority;
	
	protected Label lblINTTRD1Priority;
	protected Combo cmbINTTRD1Priority;
	
	// ----------- option ---------
	protected IOption optClockSource;
	
	protected IOption optExternalClockEdge;
	
	/**
	 * Filled from the key "count0Operation". Both lblTRDCounterOperation and
	 * cmbTRDCounterOperation bind to it.
	 */
	private IOption optTRDCounterOperation; 
	
	protected IOption optTRDCounterRestart;
	
	private IOption optPWMPeriod;
	/**
	 * Remains null when the pwmPeriod option is absent, because initializeOption only reads the
	 * "input" item behind a null check. The period text box and its actual-value label then both
	 * receive null.
	 */
	private IDynamicItem itmPWMPeriodValue; 
	private IOption optPWMPeriodUnit;
	
	// TRDGRB0
	private IOption optTRDGRB0; 
	private IOption optTRDGRB0Duty;
	private IDynamicItem itmTRDGRB0DutyValue;
	private IOption optTRDGRB0OutputDelayTime;
	
	// TRDCMPB0
	private IOption optTRDCMPB0; 
	private IOption optTRDCMPB0Duty;
	private IDynamicItem itmTRDCMPB0DutyValue;
	private IOption optTRDCMPB0OutputDelayTime;
	
	// TRDGRB1
	private IOption optTRDGRB1; 
	private IOption optTRDGRB1Duty;
	private IDynamicItem itmTRDGRB1DutyValue;
	private IOption optTRDGRB1OutputDelayTime;
	
	// TRDCMPB1
	private IOption optTRDCMPB1; 
	private IOption optTRDCMPB1Duty;
	private IDynamicItem itmTRDCMPB1DutyValue;
	private IOption optTRDCMPB1OutputDelayTime;
	
	// -- Output settings
	private IOption optTRDIOB0InitialOutput; 
	private IOption optTRDIOB0OutputLevel; 
	
	private IOption optTRDIOD0InitialOutput; 
	private IOption optTRDIOD0OutputLevel; 
	private IOption optTRDIOD0PinSlowMode;
	
	private IOption optTRDIOB1InitialOutput; 
	private IOption optTRDIOB1OutputLevel; 
	
	private IOption optTRDIOD1InitialOutput; 
	private IOption optTRDIOD1OutputLevel; 
	private IOption optTRDIOD1PinSlowMode;
	
	/**
	 * Gate and dithering flags are bound through their "checked" item, and their pattern options
	 * through a label and a combo.
	 */
	private IOption optTRDIOB0GateFunction; 
	private IOption optTRDIOD0GateFunction;  
	protected IOption optTRD0GatePatternSelection; 
	private IOption optTRD0GatePattern; 
	
	
	private IOption optTRDIOB1GateFunction; 
	private IOption optTRDIOD1GateFunction;  
	protected IOption optTRD1GatePatternSelection; 
	private IOption optTRD1GatePattern; 
	
	private IOption optTRDIOB0Dithering; 
	private IOption optTRDIOD0Dithering;
	private IOption optTRD0DitheringPattern;
	
	private IOption optTRDIOB1Dithering; 
	private IOption optTRDIOD1Dithering; 
	private IOption optTRD1DitheringPattern;
			
	// enable cutoff
	private IOption optEnableForcedCutoffINTP0;
	/**
	 * Filled from the key "ELC0Cutoff". It is used the same way as the INTP0 option, for
	 * btnEnableForcedCutoffByELC and lblPleaseSetELC.
	 */
	private IOption optEnableForcedCutoffELC; 
	
	private IOption optTRDIOB0PinOutput; 
	private IOption optTRDIOD0PinOutput; 
	
	private IOption optTRDIOB1PinOutput; 
	private IOption optTRDIOD1PinOutput; 
	
	// interrupt
	private IOption optEnableTRDGRA0CompareMatchInt; 
	private IOption optEnableTRDGRA1CompareMatchInt; 
	private IOption optEnableTRDGRB0CompareMatchInt; 
	private IOption optEnableTRDGRB1CompareMatchInt; 
	private IOption optEnableTRDCMPB0CompareMatchInt;
	private IOption optEnableTRDCMPB1CompareMatchInt;
	
	private IOption optTRD0OverflowInt;
	private IOption optTRD1OverflowInt;
	
	private IOption optINTTRD0Priority;
	private IOption optINTTRD1Priority;
	
	
	/**
	 * Pixel width of one layout unit, set once in the constructor before any group is built. Every
	 * widthHint and most indents below are multiples of it, so the whole page scales with the
	 * measured font.
	 */
	protected int lengthUnit;
	
	
	/**
	 * Create the composite
	 * 
	 * @param parent
	 * @param style
	 */
	public ExtPWMModeComposite(Composite parent, int style) {
		// The superclass call must come first in Java. The single-column layout that follows
		// stacks the six groups vertically in the order they are built.
		super(parent, style);
		this.setLayout(new GridLayout(1, false));
		
		// width unit derived from the text extent of a reference string, depending on the locale
		final GC gc = new GC(parent);
		// True when the default locale's language code equals that of a fresh "ja" locale. This
		// comparison alone picks the divisor on the next line.
		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		// Measures the interrupt-setting caption and divides its width by 9 for Japanese or 11
		// otherwise, using integer division. A 115-pixel caption in English gives 115 / 11 = 10,
		// so a 46-unit hint plus 5 becomes 465 pixels. A caption narrower than the divisor gives
		// 0, leaving each hint at just its added constant.
		lengthUnit = gc.textExtent(ExtPWMMMessages.ExtPWMModeComposite_InterruptSetting).x / (isJa ? 9 : 11);
	
		// The GC holds a native graphics resource that SWT requires to be released explicitly. It
		// is disposed as soon as the one measurement is done.
		gc.dispose();
		
		// The builders run in the same top-to-bottom order the groups appear in. They are
		// protected and called from the constructor, so a subclass override runs before that
		// subclass's own field initializers have executed.
		initCountSourceSettingGrp(this, SWT.NONE);
		initCounterSettingGrp(this, SWT.NONE);
		initPWMOutputSettingGrp(this, SWT.NONE);
		initOutputSettingGrp(this, SWT.NONE);
		initPulseOutputForcedCutoffSettingGrp(this, SWT.NONE);
		initInterruptSettingGrp(this, SWT.NONE);
		
	}
	
	
	
	
	/**
	 * Builds the three-column count source grid. Row one is clock source label, combo and clock
	 * frequency label (1+1+1). Row two is the edge label plus the edge combo spanning two cells.
	 */
	protected void initCountSourceSettingGrp(Composite parent, int style) {
		grpCountSourceSetting = new Group(this, SWT.NONE);
		grpCountSourceSetting.setLayout(new GridLayout(3, false));
		grpCountSourceSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCountSourceSetting.setText(ExtPWMMMessages.ExtPWMModeComposite_CountSourceSetting);
		
		lblClockSource = new Label(grpCountSourceSetting, SWT.NONE);
		GridData gd_lblClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// 46 units plus 5 pixels; with lengthUnit 10 this is 465 pixels. The edge label below asks
		// for 46 units without the extra 5, and the column takes the larger of the two.
		gd_lblClockSource.widthHint = 46 * lengthUnit + 5;
		lblClockSource.setLayoutData(gd_lblClockSource);
		lblClockSource.setText("Clock source");
		cmbClockSource = new Combo(grpCountSourceSetting, SWT.READ_ONLY);
		GridData gd_cmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbClockSource.widthHint = 25 * lengthUnit;
		cmbClockSource.setLayoutData(gd_cmbClockSource);
		
		lblClockFrequency = new Label(grpCountSourceSetting, SWT.NONE);
		// The frequency label uses the link foreground colour, as the other read-only value and
		// hint labels on this page do.
		lblClockFrequency.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gd_lblClockFrequency = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// Indents two units from the combo and grabs spare width, so this label takes whatever
		// room is left in the first row.
		gd_lblClockFrequency.horizontalIndent = 2 * lengthUnit;
		gd_lblClockFrequency.widthHint = lengthUnit * 45;
		lblClockFrequency.setLayoutData(gd_lblClockFrequency);
		lblClockFrequency.setText(ExtPWMMMessages.ExtPWMModeComposite_ClockFrequencyInfo);
		
		lblExternalClockEdge = new Label(grpCountSourceSetting, SWT.NONE);
		GridData gd_lblExternalClockEdge = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblExternalClockEdge.widthHint = 46 * lengthUnit;
		lblExternalClockEdge.setLayoutData(gd_lblExternalClockEdge);
		lblExternalClockEdge.setText("External clock edge select");
		
		cmbExternalClockEdge = new Combo(grpCountSourceSetting, SWT.READ_ONLY);
		// Spans columns two and three and grabs spare space, which completes the second row of the
		// three-column grid.
		GridData gd_cmbExternalClockEdge = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gd_cmbExternalClockEdge.widthHint = 17 * lengthUnit;
		cmbExternalClockEdge.setLayoutData(gd_cmbExternalClockEdge);
		
	}

	/**
	 * Builds the two-column counter grid with one label-and-combo row for counter operation and
	 * one for counter restart.
	 */
	protected void initCounterSettingGrp(Composite parent, int style) {
		grpCounterSetting = new Group(this, SWT.NONE);
		grpCounterSetting.setLayout(new GridLayout(2, false));
		grpCounterSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCounterSetting.setText(ExtPWMMMessages.ExtPWMModeComposite_CounterSetting);
			
		lblTRDCounterOperation = new Label(grpCounterSetting, SWT.NONE);
		GridData gd_lblTRDCounterOperation = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDCounterOperation.widthHint = 46 * lengthUnit + 5;
		lblTRDCounterOperation.setLayoutData(gd_lblTRDCounterOperation);
		lblTRDCounterOperation.setText("TRD counter operation");
		cmbTRDCounterOperation = new Combo(grpCounterSetting, SWT.READ_ONLY);
		GridData gd_cmbTRDCounterOperation = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cmbTRDCounterOperation.widthHint = 38 * lengthUnit;
		cmbTRDCounterOperation.setLayoutData(gd_cmbTRDCounterOperation);
		
		lblTRDCounterRestart = new Label(grpCounterSetting, SWT.NONE);
		// Left-aligned with a 28-unit hint, while the label above fills its cell at 46 units plus
		// 5. The wider hint sets the first column's width for both rows.
		GridData gd_lblTRDCounterRestart = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDCounterRestart.widthHint = 28 * lengthUnit;
		lblTRDCounterRestart.setLayoutData(gd_lblTRDCounterRestart);
		lblTRDCounterRestart.setText("TRD counter restart");
		cmbTRDCounterRestart = new Combo(grpCounterSetting, SWT.READ_ONLY);
		GridData gd_cmbTRDCounterRestart = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cmbTRDCounterRestart.widthHint = 20 * lengthUnit;
		cmbTRDCounterRestart.setLayoutData(gd_cmbTRDCounterRestart);
	}

	/**
	 * Builds the eight-column PWM output grid: one period row, then one row per output channel in
	 * the order TRDGRB0, TRDCMPB0, TRDGRB1, TRDCMPB1.
	 */
	protected void initPWMOutputSettingGrp(Composite parent, int style) {
		grpPWMOutputSetting = new Group(this, SWT.NONE);
		grpPWMOutputSetting.setLayout(new GridLayout(8, false));
		grpPWMOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPWMOutputSetting.setText(ExtPWMMMessages.ExtPWMModeComposite_PWMOutputSetting);
		
		lblPWMPeriod = new Label(grpPWMOutputSetting, SWT.NONE);
		// Period row cells: label 2 + text 1 + unit combo 1 + actual value 4 = 8, so the next
		// widget starts a new row.
		GridData gd_lblPWMPeriod = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_lblPWMPeriod.widthHint = 46 * lengthUnit;
		lblPWMPeriod.setLayoutData(gd_lblPWMPeriod);
		lblPWMPeriod.setText("PWM period");
		
		txtPWMPeriod = new Text(grpPWMOutputSetting, SWT.BORDER);
		GridData gd_txtPWMPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtPWMPeriod.widthHint = 10 * lengthUnit; 
		txtPWMPeriod.setLayoutData(gd_txtPWMPeriod);
		
		cmbPWMPeriodUnit = new Combo(grpPWMOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbPWMPeriodUnit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbPWMPeriodUnit.horizontalIndent = 2 * lengthUnit;
		// Five units plus 10 pixels after a two-unit indent; with lengthUnit 10 the combo asks for
		// 60 pixels, placed 20 pixels from the text box.
		gd_cmbPWMPeriodUnit.widthHint = 5 * lengthUnit + 10;
		cmbPWMPeriodUnit.setLayoutData(gd_cmbPWMPeriodUnit);
		
		lblPWMPeriodActualValue = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gd_lblPWMPeriodActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gd_lblPWMPeriodActualValue.horizontalIndent = 2 * lengthUnit;
		gd_lblPWMPeriodActualValue.widthHint = 28 * lengthUnit;
		lblPWMPeriodActualValue.setLayoutData(gd_lblPWMPeriodActualValue);
		lblPWMPeriodActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblPWMPeriodActualValue.setText(ExtPWMMMessages.ExtPWMModeComposite_ActualValue);
		
		// Each channel row uses check 1, "Duty" label 1, text 1, "(%)" label 1, actual value 1,
		// delay label 1 and a delay combo spanning 2, which makes 8 cells.
		btnTRDGRB0 = new Button(grpPWMOutputSetting, SWT.CHECK);
		GridData gd_btnTRDGRB0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnTRDGRB0.widthHint = 33 * lengthUnit;
		btnTRDGRB0.setLayoutData(gd_btnTRDGRB0);
		btnTRDGRB0.setText("TRDGRB0");
		
		lblTRDGRB0Duty = new Label(grpPWMOutputSetting, SWT.NONE);
		// Right-aligned inside a 13-unit cell, so the "Duty" text sits next to the text box rather
		// than the check button.
		GridData gd_lblTRDGRB0Duty = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDGRB0Duty.widthHint = 13 * lengthUnit;
		lblTRDGRB0Duty.setLayoutData(gd_lblTRDGRB0Duty);
		lblTRDGRB0Duty.setText("Duty");
		
		txtTRDGRB0Duty = new Text(grpPWMOutputSetting, SWT.BORDER);
		GridData gd_txtTRDGRB0Duty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtTRDGRB0Duty.widthHint = 10 * lengthUnit; 
		txtTRDGRB0Duty.setLayoutData(gd_txtTRDGRB0Duty);
		
		lblTRDGRB0DutyUnit = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gd_lblTRDGRB0DutyUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDGRB0DutyUnit.horizontalIndent = 2 * lengthUnit;
		// Three units for the "(%)" text after a two-unit indent. This column holds only these
		// unit labels, so the two hints decide its width.
		gd_lblTRDGRB0DutyUnit.widthHint = 3 * lengthUnit; 
		lblTRDGRB0DutyUnit.setLayoutData(gd_lblTRDGRB0DutyUnit);
		lblTRDGRB0DutyUnit.setText("(%)");
		
		lblTRDGRB0DutyActualValue = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gd_lblTRDGRB0DutyActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDGRB0DutyActualValue.widthHint = 19 * lengthUnit;
		lblTRDGRB0DutyActualValue.setLayoutData(gd_lblTRDGRB0DutyActualValue);
		lblTRDGRB0DutyActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblTRDGRB0DutyActualValue.setText(ExtPWMMMessages.ExtPWMModeComposite_ActualValue);
		
		lblTRDGRB0OutputDelayTime = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gd_lblTRDGRB0OutputDelayTime = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDGRB0OutputDelayTime.widthHint = 15 * lengthUnit;
		lblTRDGRB0OutputDelayTime.setLayoutData(gd_lblTRDGRB0OutputDelayTime);
		lblTRDGRB0OutputDelayTime.setText("Output delay time");
		
		cmbTRDGRB0OutputDelayTime = new Combo(grpPWMOutputSetting, SWT.READ_ONLY);
		// The delay combo has no width hint and fills its two cells. Its width comes from the two
		// grid columns it spans.
		cmbTRDGRB0OutputDelayTime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		// Second channel row. It is built directly after TRDGRB0, so on screen it sits between the
		// two GRB rows, whatever order the bindings are made in.
		btnTRDCMPB0 = new Button(grpPWMOutputSetting, SWT.CHECK);
		GridData gd_btnTRDCMPB0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnTRDCMPB0.widthHint = 33 * lengthUnit;
		btnTRDCMPB0.setLayoutData(gd_btnTRDCMPB0);
		btnTRDCMPB0.setText("TRDCMPB0");
		
		lblTRDCMPB0Duty = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gd_lblTRDCMPB0Duty = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDCMPB0Duty.widthHint = 13 * lengthUnit;
		lblTRDCMPB0Duty.setLayoutData(gd_lblTRDCMPB0Duty);
		lblTRDCMPB0Duty.setText("Duty");
		
		txtTRDCMPB0Duty = new Text(grpPWMOutputSetting, SWT.BORDER);
		GridData gd_txtlblTRDCMPB0Duty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtlblTRDCMPB0Duty.widthHint = 10 * lengthUnit; 
		txtTRDCMPB0Duty.setLayoutData(gd_txtlblTRDCMPB0Duty);
		
		lblTRDCMPB0DutyUnit = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gd_lblTRDCMPB0DutyUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDCMPB0DutyUnit.horizontalIndent = 2 * lengthUnit;
		gd_lblTRDCMPB0DutyUnit.widthHint = 3 * lengthUnit; 
		lblTRDCMPB0DutyUnit.setLayoutData(gd_lblTRDCMPB0DutyUnit);
		lblTRDCMPB0DutyUnit.setText("(%)");
		
		lblTRDCMPB0DutyActualValue = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gd_lblTRDCMPB0DutyActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDCMPB0DutyActualValue.widthHint = 19 * lengthUnit;
		lblTRDCMPB0DutyActualValue.setLayoutData(gd_lblTRDCMPB0DutyActualValue);
		lblTRDCMPB0DutyActualValue.setText(ExtPWMMMessages.ExtPWMModeComposite_ActualValue);
		// The foreground is set after the text here and before it in the TRDGRB0 row; the two
		// calls are independent, so either order gives the same label.
		lblTRDCMPB0DutyActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		
		lblTRDCMPB0OutputDelayTime = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gd_lblTRDCMPB0OutputDelayTime = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDCMPB0OutputDelayTime.widthHint = 15 * lengthUnit;
		lblTRDCMPB0OutputDelayTime.setLayoutData(gd_lblTRDCMPB0OutputDelayTime);
		lblTRDCMPB0OutputDelayTime.setText("Output delay time");
		
		cmbTRDCMPB0OutputDelayTime = new Combo(grpPWMOutputSetting, SWT.READ_ONLY);
		cmbTRDCMPB0OutputDelayTime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		// Third channel row. Its widths repeat the TRDGRB0 row, so all four rows line up in the
		// same eight columns.
		btnTRDGRB1 = new Button(grpPWMOutputSetting, SWT.CHECK);
		GridData gd_btnTRDGRB1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnTRDGRB1.widthHint = 33 * lengthUnit;
		btnTRDGRB1.setLayoutData(gd_btnTRDGRB1);
		btnTRDGRB1.setText("TRDGRB1");
		
		lblTRDGRB1Duty = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gd_lblTRDGRB1Duty = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDGRB1Duty.widthHint = 13 * lengthUnit;
		lblTRDGRB1Duty.setLayoutData(gd_lblTRDGRB1Duty);
		lblTRDGRB1Duty.setText("Duty");
		
		txtTRDGRB1Duty = new Text(grpPWMOutputSetting, SWT.BORDER);
		GridData gd_txtTRDGRB1Duty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtTRDGRB1Duty.widthHint = 10 * lengthUnit; 
		txtTRDGRB1Duty.setLayoutData(gd_txtTRDGRB1Duty);
		
		lblTRDGRB1DutyUnit = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gd_lblTRDGRB1DutyUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDGRB1DutyUnit.horizontalIndent = 2 * lengthUnit;
		gd_lblTRDGRB1DutyUnit.widthHint = 3 * lengthUnit; 
		lblTRDGRB1DutyUnit.setLayoutData(gd_lblTRDGRB1DutyUnit);
		lblTRDGRB1DutyUnit.setText("(%)");
		
		lblTRDGRB1DutyActualValue = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gd_lblTRDGRB1DutyActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDGRB1DutyActualValue.widthHint = 19 * lengthUnit;
		lblTRDGRB1DutyActualValue.setLayoutData(gd_lblTRDGRB1DutyActualValue);
		lblTRDGRB1DutyActualValue.setText(ExtPWMMMessages.ExtPWMModeComposite_ActualValue);
		lblTRDGRB1DutyActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		
		lblTRDGRB1OutputDelayTime = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gd_lblTRDGRB1OutputDelayTime = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDGRB1OutputDelayTime.widthHint = 15 * lengthUnit;
		lblTRDGRB1OutputDelayTime.setLayoutData(gd_lblTRDGRB1OutputDelayTime);
		lblTRDGRB1OutputDelayTime.setText("Output delay time");
		
		cmbTRDGRB1OutputDelayTime = new Combo(grpPWMOutputSetting, SWT.READ_ONLY);
		cmbTRDGRB1OutputDelayTime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		// Last channel row. It completes the eight-column grid with no cells left over.
		btnTRDCMPB1 = new Button(grpPWMOutputSetting, SWT.CHECK);
		GridData gd_btnTRDCMPB1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnTRDCMPB1.widthHint = 33 * lengthUnit;
		btnTRDCMPB1.setLayoutData(gd_btnTRDCMPB1);
		btnTRDCMPB1.setText("TRDCMPB1");
		
		lblTRDCMPB1Duty = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gd_lblTRDCMPB1Duty = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDCMPB1Duty.widthHint = 13 * lengthUnit;
		lblTRDCMPB1Duty.setLayoutData(gd_lblTRDCMPB1Duty);
		lblTRDCMPB1Duty.setText("Duty");
		
		txtTRDCMPB1Duty = new Text(grpPWMOutputSetting, SWT.BORDER);
		GridData gd_txtTRDCMPB1Duty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txtTRDCMPB1Duty.widthHint = 10 * lengthUnit; 
		txtTRDCMPB1Duty.setLayoutData(gd_txtTRDCMPB1Duty);
		
		lblTRDCMPB1DutyUnit = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gd_lblTRDCMPB1DutyUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDCMPB1DutyUnit.horizontalIndent = 2 * lengthUnit;
		gd_lblTRDCMPB1DutyUnit.widthHint = 3 * lengthUnit; 
		lblTRDCMPB1DutyUnit.setLayoutData(gd_lblTRDCMPB1DutyUnit);
		lblTRDCMPB1DutyUnit.setText("(%)");
		
		lblTRDCMPB1DutyActualValue = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gd_lblTRDCMPB1DutyActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDCMPB1DutyActualValue.widthHint = 19 * lengthUnit;
		lblTRDCMPB1DutyActualValue.setLayoutData(gd_lblTRDCMPB1DutyActualValue);
		lblTRDCMPB1DutyActualValue.setText(ExtPWMMMessages.ExtPWMModeComposite_ActualValue);
		lblTRDCMPB1DutyActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		
		lblTRDCMPB1OutputDelayTime = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gd_lblTRDCMPB1OutputDelayTime = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDCMPB1OutputDelayTime.widthHint = 15 * lengthUnit;
		lblTRDCMPB1OutputDelayTime.setLayoutData(gd_lblTRDCMPB1OutputDelayTime);
		lblTRDCMPB1OutputDelayTime.setText("Output delay time");
		
		cmbTRDCMPB1OutputDelayTime = new Combo(grpPWMOutputSetting, SWT.READ_ONLY);
		cmbTRDCMPB1OutputDelayTime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
	}
	
	/**
	 * Builds the five-column output grid. Its rows are four pin lines of five cells each, two
	 * slow-mode lines, then gate and dithering blocks where a two-cell widget pairs with a
	 * three-cell widget.
	 */
	protected void initOutputSettingGrp(Composite parent, int style) {
		grpOutputSetting = new Group(this, SWT.NONE);
		// Five columns: pin name, initial output label, initial output combo, output level label,
		// output level combo.
		grpOutputSetting.setLayout(new GridLayout(5, false));
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpOutputSetting.setText(ExtPWMMMessages.ExtPWMModeComposite_OutputSetting);
		
		lblTRDIOB0Pin = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRDIOB0Pin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDIOB0Pin.widthHint = 33 * lengthUnit;
		lblTRDIOB0Pin.setLayoutData(gd_lblTRDIOB0Pin);
		lblTRDIOB0Pin.setText(ExtPWMMMessages.ExtPWMModeComposite_TRDIOB0Pin);
	
		lblTRDIOB0InitialOutput = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRDIOB0IntialOutput = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDIOB0IntialOutput.widthHint = 13 * lengthUnit;
		lblTRDIOB0InitialOutput.setLayoutData(gd_lblTRDIOB0IntialOutput);
		// Literal text shown on the label until a binding changes it. The same literal is repeated
		// for all four pins.
		lblTRDIOB0InitialOutput.setText("Intial output");
		cmbTRDIOB0InitialOutput = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTRDIOB0IntialOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbTRDIOB0IntialOutput.widthHint = 22 * lengthUnit;
		cmbTRDIOB0InitialOutput.setLayoutData(gd_cmbTRDIOB0IntialOutput);
		
		lblTRDIOB0OutputLevel = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRDIOB0OutputLevel = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		// A fixed 25-pixel indent, not a multiple of lengthUnit, so this gap does not scale with
		// the measured font.
		gd_lblTRDIOB0OutputLevel.horizontalIndent = 25;
		gd_lblTRDIOB0OutputLevel.widthHint = 13 * lengthUnit;
		lblTRDIOB0OutputLevel.setLayoutData(gd_lblTRDIOB0OutputLevel);
		lblTRDIOB0OutputLevel.setText("Output level");
		cmbTRDIOB0OutputLevel = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTRDIOB0OutputLevel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cmbTRDIOB0OutputLevel.widthHint = 15 * lengthUnit;
		cmbTRDIOB0OutputLevel.setLayoutData(gd_cmbTRDIOB0OutputLevel);
		
		lblTRDIOD0Pin = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRDIOD0Pin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Only 13 units, but this label shares column one with the 33-unit TRDIOB0 label above.
		// GridLayout sizes the column for the widest hint, so the visible width is still 33 units.
		gd_lblTRDIOD0Pin.widthHint = 13 * lengthUnit;
		lblTRDIOD0Pin.setLayoutData(gd_lblTRDIOD0Pin);
		lblTRDIOD0Pin.setText(ExtPWMMMessages.ExtPWMModeComposite_TRDIOD0Pin);
	
		lblTRDIOD0InitialOutput = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRDIOD0IntialOutput = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDIOD0IntialOutput.widthHint = 13 * lengthUnit;
		lblTRDIOD0InitialOutput.setLayoutData(gd_lblTRDIOD0IntialOutput);
		lblTRDIOD0InitialOutput.setText("Intial output");
		cmbTRDIOD0InitialOutput = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTRDIOD0IntialOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbTRDIOD0IntialOutput.widthHint = 22 * lengthUnit;
		cmbTRDIOD0InitialOutput.setLayoutData(gd_cmbTRDIOD0IntialOutput);
		
		lblTRDIOD0OutputLevel = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRDIOD0OutputLevel = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDIOD0OutputLevel.horizontalIndent = 25;
		gd_lblTRDIOD0OutputLevel.widthHint = 13 * lengthUnit;
		lblTRDIOD0OutputLevel.setLayoutData(gd_lblTRDIOD0OutputLevel);
		lblTRDIOD0OutputLevel.setText("Output level");
		cmbTRDIOD0OutputLevel = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTRDIOD0OutputLevel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cmbTRDIOD0OutputLevel.widthHint = 15 * lengthUnit;
		cmbTRDIOD0OutputLevel.setLayoutData(gd_cmbTRDIOD0OutputLevel);
		
		btnTRDIOD0PinSlowMode = new Button(grpOutputSetting, SWT.CHECK);
		// Spans all five columns and grabs spare space, so the TRDIOD0 slow-mode check button
		// takes a row of its own.
		GridData gd_btnTRDIOD0PinSlowMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 5, 1);
		gd_btnTRDIOD0PinSlowMode.widthHint = 28 * lengthUnit;
		btnTRDIOD0PinSlowMode.setLayoutData(gd_btnTRDIOD0PinSlowMode);
		btnTRDIOD0PinSlowMode.setText("TRDIOD0 pin slow mode");

		lblTRDIOB1Pin = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRDIOB1Pin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDIOB1Pin.widthHint = 33 * lengthUnit;
		lblTRDIOB1Pin.setLayoutData(gd_lblTRDIOB1Pin);
		lblTRDIOB1Pin.setText(ExtPWMMMessages.ExtPWMModeComposite_TRDIOB1Pin);
	
		lblTRDIOB1InitialOutput = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRDIOB1IntialOutput = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDIOB1IntialOutput.widthHint = 13 * lengthUnit;
		lblTRDIOB1InitialOutput.setLayoutData(gd_lblTRDIOB1IntialOutput);
		lblTRDIOB1InitialOutput.setText("Intial output");
		cmbTRDIOB1InitialOutput = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTRDIOB1IntialOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbTRDIOB1IntialOutput.widthHint = 22 * lengthUnit;
		cmbTRDIOB1InitialOutput.setLayoutData(gd_cmbTRDIOB1IntialOutput);
		
		lblTRDIOB1OutputLevel = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRDIOB1OutputLevel = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDIOB1OutputLevel.horizontalIndent = 25;
		gd_lblTRDIOB1OutputLevel.widthHint = 13 * lengthUnit;
		lblTRDIOB1OutputLevel.setLayoutData(gd_lblTRDIOB1OutputLevel);
		lblTRDIOB1OutputLevel.setText("Output level");
		cmbTRDIOB1OutputLevel = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTRDIOB1OutputLevel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cmbTRDIOB1OutputLevel.widthHint = 15 * lengthUnit;
		cmbTRDIOB1OutputLevel.setLayoutData(gd_cmbTRDIOB1OutputLevel);
		
		lblTRDIOD1Pin = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRDIOD1Pin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDIOD1Pin.widthHint = 13 * lengthUnit;
		lblTRDIOD1Pin.setLayoutData(gd_lblTRDIOD1Pin);
		lblTRDIOD1Pin.setText(ExtPWMMMessages.ExtPWMModeComposite_TRDIOD1Pin);
	
		lblTRDIOD1InitialOutput = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRDIOD1IntialOutput = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDIOD1IntialOutput.widthHint = 13 * lengthUnit;
		lblTRDIOD1InitialOutput.setLayoutData(gd_lblTRDIOD1IntialOutput);
		lblTRDIOD1InitialOutput.setText("Intial output");
		cmbTRDIOD1InitialOutput = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTRDIOD1IntialOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbTRDIOD1IntialOutput.widthHint = 22 * lengthUnit;
		cmbTRDIOD1InitialOutput.setLayoutData(gd_cmbTRDIOD1IntialOutput);
		
		lblTRDIOD1OutputLevel = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRDIOD1OutputLevel = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblTRDIOD1OutputLevel.horizontalIndent = 25;
		gd_lblTRDIOD1OutputLevel.widthHint = 13 * lengthUnit;
		lblTRDIOD1OutputLevel.setLayoutData(gd_lblTRDIOD1OutputLevel);
		lblTRDIOD1OutputLevel.setText("Output level");
		cmbTRDIOD1OutputLevel = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTRDIOD1OutputLevel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cmbTRDIOD1OutputLevel.widthHint = 15 * lengthUnit;
		cmbTRDIOD1OutputLevel.setLayoutData(gd_cmbTRDIOD1OutputLevel);
		
		btnTRDIOD1PinSlowMode = new Button(grpOutputSetting, SWT.CHECK);
		// Spans two cells, leaving three for the hint label next to it, which completes the
		// five-column row.
		GridData gd_btnTRDIOD1PinSlowMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btnTRDIOD1PinSlowMode.widthHint = 28 * lengthUnit;
		btnTRDIOD1PinSlowMode.setLayoutData(gd_btnTRDIOD1PinSlowMode);
		btnTRDIOD1PinSlowMode.setText("TRDIOD1 pin slow mode");

		lblTRDIOD1PinSlowMode = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRDIOD1PinSlowMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		// At 79 units this is among the wider hints on the page. With lengthUnit 10 it asks for
		// 790 pixels across the last three columns.
		gd_lblTRDIOD1PinSlowMode.widthHint = 79 * lengthUnit;
		lblTRDIOD1PinSlowMode.setLayoutData(gd_lblTRDIOD1PinSlowMode);
		lblTRDIOD1PinSlowMode.setText(ExtPWMMMessages.ExtPWMModeComposite_TRDIOD1PinSlowModeInfo);
		lblTRDIOD1PinSlowMode.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		
		btnTRDIOB0GateFunction = new Button(grpOutputSetting, SWT.CHECK);
		// Gate rows pair a two-cell TRDIOB check button with a three-cell TRDIOD check button,
		// which keeps each row at five cells.
		GridData gd_btnTRDIOB0GateFunction = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btnTRDIOB0GateFunction.widthHint = 25 * lengthUnit;
		btnTRDIOB0GateFunction.setLayoutData(gd_btnTRDIOB0GateFunction);
		btnTRDIOB0GateFunction.setText("TRDIOB0 gate function");
		
		btnTRDIOD0GateFunction = new Button(grpOutputSetting, SWT.CHECK);
		GridData gd_btnTRDIOD0GateFunction = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gd_btnTRDIOD0GateFunction.widthHint = 25 * lengthUnit;
		btnTRDIOD0GateFunction.setLayoutData(gd_btnTRDIOD0GateFunction);
		btnTRDIOD0GateFunction.setText("TRDIOD0 gate function");
		
		lblTRD0GatePatternSelection = new Label(grpOutputSetting, SWT.NONE);
		// This label fills its two cells at 46 units, while the matching TRD1 label below is
		// left-aligned at 25 units. Columns one and two are shared, so the wider hint governs both
		// rows.
		GridData gd_lblTRD0GatePatternSelection = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_lblTRD0GatePatternSelection.widthHint = 46 * lengthUnit;
		lblTRD0GatePatternSelection.setLayoutData(gd_lblTRD0GatePatternSelection);
		lblTRD0GatePatternSelection.setText("TRD0 gate pattern selection");
		cmbTRD0GatePatternSelection = new Combo(grpOutputSetting, SWT.READ_ONLY);
		// Spans the last three columns and grabs spare space, closing the row after the two-cell
		// label.
		GridData gd_cmbTRD0GatePatternSelection = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gd_cmbTRD0GatePatternSelection.widthHint = 18 * lengthUnit;
		cmbTRD0GatePatternSelection.setLayoutData(gd_cmbTRD0GatePatternSelection);
		
		lblTRD0GatePattern = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRD0GatePatternSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_lblTRD0GatePatternSetting.widthHint = 25 * lengthUnit;
		lblTRD0GatePattern.setLayoutData(gd_lblTRD0GatePatternSetting);
		lblTRD0GatePattern.setText("TRD0 gate pattern setting");
		cmbTRD0GatePattern = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTRD0GatePatternSetting = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gd_cmbTRD0GatePatternSetting.widthHint = 18 * lengthUnit;
		cmbTRD0GatePattern.setLayoutData(gd_cmbTRD0GatePatternSetting);
		
		btnTRDIOB1GateFunction = new Button(grpOutputSetting, SWT.CHECK);
		GridData gd_btnTRDIOB1GateFunction = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btnTRDIOB1GateFunction.widthHint = 25 * lengthUnit;
		btnTRDIOB1GateFunction.setLayoutData(gd_btnTRDIOB1GateFunction);
		btnTRDIOB1GateFunction.setText("TRDIOB1 gate function");
		
		btnTRDIOD1GateFunction = new Button(grpOutputSetting, SWT.CHECK);
		GridData gd_btnTRDIOD1GateFunction = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gd_btnTRDIOD1GateFunction.widthHint = 25 * lengthUnit;
		btnTRDIOD1GateFunction.setLayoutData(gd_btnTRDIOD1GateFunction);
		btnTRDIOD1GateFunction.setText("TRDIOD1 gate function");
		
		lblTRD1GatePatternSelection = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRD1GatePatternSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_lblTRD1GatePatternSelection.widthHint = 25 * lengthUnit;
		lblTRD1GatePatternSelection.setLayoutData(gd_lblTRD1GatePatternSelection);
		lblTRD1GatePatternSelection.setText("TRD1 gate pattern selection");
		cmbTRD1GatePatternSelection = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTRD1GatePatternSelection = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gd_cmbTRD1GatePatternSelection.widthHint = 18 * lengthUnit;
		cmbTRD1GatePatternSelection.setLayoutData(gd_cmbTRD1GatePatternSelection);

		lblTRD1GatePattern = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRD1GatePattern = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_lblTRD1GatePattern.widthHint = 25 * lengthUnit;
		lblTRD1GatePattern.setLayoutData(gd_lblTRD1GatePattern);
		lblTRD1GatePattern.setText("TRD1 gate pattern setting");
		cmbTRD1GatePattern = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTRD1GatePattern = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gd_cmbTRD1GatePattern.widthHint = 18 * lengthUnit;
		cmbTRD1GatePattern.setLayoutData(gd_cmbTRD1GatePattern);
		
		// The dithering block repeats the gate layout: check buttons paired as 2 + 3 cells, then a
		// pattern label of 2 cells and a combo of 3.
		btnTRDIOB0DitheringFunction = new Button(grpOutputSetting, SWT.CHECK);
		GridData gd_btnTRDIOB0DitheringFunction = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btnTRDIOB0DitheringFunction.widthHint = 28 * lengthUnit;
		btnTRDIOB0DitheringFunction.setLayoutData(gd_btnTRDIOB0DitheringFunction);
		btnTRDIOB0DitheringFunction.setText("TRDIOB0 dithering function");
		
		btnTRDIOD0DitheringFunction = new Button(grpOutputSetting, SWT.CHECK);
		GridData gd_btnTRDIOD0DitheringFunction = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_btnTRDIOD0DitheringFunction.widthHint = 28 * lengthUnit;
		btnTRDIOD0DitheringFunction.setLayoutData(gd_btnTRDIOD0DitheringFunction);
		btnTRDIOD0DitheringFunction.setText("TRDIOD0 dithering function");
		
		lblTRD0DitheringPattern = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRD0DitheringPattern = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_lblTRD0DitheringPattern.widthHint = 25 * lengthUnit;
		lblTRD0DitheringPattern.setLayoutData(gd_lblTRD0DitheringPattern);
		lblTRD0DitheringPattern.setText("TRD0 dithering pattern");
		cmbTRD0DitheringPattern = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTRD0DitheringPattern = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gd_cmbTRD0DitheringPattern.widthHint = 18 * lengthUnit;
		cmbTRD0DitheringPattern.setLayoutData(gd_cmbTRD0DitheringPattern);
		
		btnTRDIOB1DitheringFunction = new Button(grpOutputSetting, SWT.CHECK);
		GridData gd_btnTRDIOB1DitheringFunction = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btnTRDIOB1DitheringFunction.widthHint = 28 * lengthUnit;
		btnTRDIOB1DitheringFunction.setLayoutData(gd_btnTRDIOB1DitheringFunction);
		btnTRDIOB1DitheringFunction.setText("TRDIOB1 dithering function");
		
		btnTRDIOD1DitheringFunction = new Button(grpOutputSetting, SWT.CHECK);
		GridData gd_btnTRDIOD1DitheringFunction = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_btnTRDIOD1DitheringFunction.widthHint = 28 * lengthUnit;
		btnTRDIOD1DitheringFunction.setLayoutData(gd_btnTRDIOD1DitheringFunction);
		btnTRDIOD1DitheringFunction.setText("TRDIOD1 dithering function");
		
		lblTRD1DitheringPattern = new Label(grpOutputSetting, SWT.NONE);
		GridData gd_lblTRD1DitheringPattern = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_lblTRD1DitheringPattern.widthHint = 25 * lengthUnit;
		lblTRD1DitheringPattern.setLayoutData(gd_lblTRD1DitheringPattern);
		lblTRD1DitheringPattern.setText("TRD1 dithering pattern");
		cmbTRD1DitheringPattern = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gd_cmbTRD1DitheringPattern = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gd_cmbTRD1DitheringPattern.widthHint = 18 * lengthUnit;
		cmbTRD1DitheringPattern.setLayoutData(gd_cmbTRD1DitheringPattern);

	}
	
	/**
	 * Builds the four-column cutoff grid. Two check-button rows each have a hint label, there are
	 * three full-width info labels, and four pin output rows follow.
	 */
	protected void initPulseOutputForcedCutoffSettingGrp(Composite parent, int style) {
		grpPulseOutputForcedCutoff = new Group(this, SWT.NONE);
		grpPulseOutputForcedCutoff.setLayout(new GridLayout(4, false));
		grpPulseOutputForcedCutoff.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPulseOutputForcedCutoff.setText(ExtPWMMMessages.ExtPWMModeComposite_PulseOutputForcedCutoffSetting);
		
		btnEnableForcedCutoffByINTP0 = new Button(grpPulseOutputForcedCutoff, SWT.CHECK);
		// Takes three of the four columns; the hint label beside it takes the last one, so the row
		// is full.
		GridData gd_btnEnableForcedCutoffByINTP0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_btnEnableForcedCutoffByINTP0.widthHint = 42 * lengthUnit;
		btnEnableForcedCutoffByINTP0.setLayoutData(gd_btnEnableForcedCutoffByINTP0);
		btnEnableForcedCutoffByINTP0.setText("Enable forced cutoff by INTP0 low-level input");
		
		lblPleaseSetINTP0 = new Label(grpPulseOutputForcedCutoff, SWT.NONE);
		GridData gd_lblPleaseSetINTP0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblPleaseSetINTP0.widthHint = 27 * lengthUnit;
		lblPleaseSetINTP0.setLayoutData(gd_lblPleaseSetINTP0);
		lblPleaseSetINTP0.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblPleaseSetINTP0.setText(ExtPWMMMessages.ExtPWMModeComposite_PleaseSetINTP0);
		
		lblEnableForcedCutoffByINTP0Info = new Label(grpPulseOutputForcedCutoff, SWT.NONE);
		GridData gd_lblEnableForcedCutoffByINTP0Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		// 125 units is the largest multiplier in this class. With lengthUnit 10 it asks for 1250
		// pixels across all four columns, which can widen the group beyond its other rows.
		gd_lblEnableForcedCutoffByINTP0Info.widthHint = 125 * lengthUnit;
		lblEnableForcedCutoffByINTP0Info.setLayoutData(gd_lblEnableForcedCutoffByINTP0Info);
		lblEnableForcedCutoffByINTP0Info.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblEnableForcedCutoffByINTP0Info.setText(ExtPWMMMessages.ExtPWMModeComposite_INTP0CutoffInfo);
		
		lblEnableForcedCutoffByINTP0InfoTRD01 = new Label(grpPulseOutputForcedCutoff, SWT.NONE);
		GridData gd_lblEnableForcedCutoffByINTP0InfoTRD01 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gd_lblEnableForcedCutoffByINTP0InfoTRD01.widthHint = 113 * lengthUnit;
		lblEnableForcedCutoffByINTP0InfoTRD01.setLayoutData(gd_lblEnableForcedCutoffByINTP0InfoTRD01);
		lblEnableForcedCutoffByINTP0InfoTRD01.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblEnableForcedCutoffByINTP0InfoTRD01.setText(ExtPWMMMessages.ExtPWMModeComposite_INTP0CutoffInfoTRD01);
		
		btnEnableForcedCutoffByELC = new Button(grpPulseOutputForcedCutoff, SWT.CHECK);
		GridData gd_btnEnableForcedCutoffByELC = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_btnEnableForcedCutoffByELC.widthHint = 38 * lengthUnit;
		btnEnableForcedCutoffByELC.setLayoutData(gd_btnEnableForcedCutoffByELC);
		btnEnableForcedCutoffByELC.setText("Enable forced cutoff by ELC event input");
		
		lblPleaseSetELC = new Label(grpPulseOutputForcedCutoff, SWT.NONE);
		GridData gd_lblPleaseSetELC = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblPleaseSetELC.widthHint = 25 * lengthUnit;
		lblPleaseSetELC.setLayoutData(gd_lblPleaseSetELC);
		lblPleaseSetELC.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblPleaseSetELC.setText(ExtPWMMMessages.ExtPWMModeComposite_PleaseSetELC);

		lblEnableForcedCutoffByELCInfo = new Label(grpPulseOutputForcedCutoff, SWT.NONE);
		lblEnableForcedCutoffByELCInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gd_lblEnableForcedCutoffByELCInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1);
		gd_lblEnableForcedCutoffByELCInfo.widthHint = 79 * lengthUnit;
		lblEnableForcedCutoffByELCInfo.setLayoutData(gd_lblEnableForcedCutoffByELCInfo);
		lblEnableForcedCutoffByELCInfo.setText(ExtPWMMMessages.ExtPWMModeComposite_ELCCutoffInfo);
	
		lblTRDIOB0PinOutput = new Label(grpPulseOutputForcedCutoff, SWT.NONE);
		GridData gd_lblTRDIOB0PinOutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		// B rows add 7 pixels to the 46-unit hint and D rows do not. Both kinds share the same two
		// columns, so the wider B hint sets the width for all four rows.
		gd_lblTRDIOB0PinOutput.widthHint = 46 * lengthUnit + 7;
		lblTRDIOB0PinOutput.setLayoutData(gd_lblTRDIOB0PinOutput);
		lblTRDIOB0PinOutput.setText("TRDIOB0 pin output");
		cmbTRDIOB0PinOutput = new Combo(grpPulseOutputForcedCutoff, SWT.READ_ONLY);
		GridData gd_cmbTRDIOB0PinOutput = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gd_cmbTRDIOB0PinOutput.widthHint = 23 * lengthUnit;
		cmbTRDIOB0PinOutput.setLayoutData(gd_cmbTRDIOB0PinOutput);
		
		lblTRDIOD0PinOutput = new Label(grpPulseOutputForcedCutoff, SWT.NONE);
		GridData gd_lblTRDIOD0PinOutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_lblTRDIOD0PinOutput.widthHint = 46 * lengthUnit;
		lblTRDIOD0PinOutput.setLayoutData(gd_lblTRDIOD0PinOutput);
		lblTRDIOD0PinOutput.setText("TRDIOD0 pin output");
		cmbTRDIOD0PinOutput = new Combo(grpPulseOutputForcedCutoff, SWT.READ_ONLY);
		GridData gd_cmbTRDIOD0PinOutput = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gd_cmbTRDIOD0PinOutput.widthHint = 23 * lengthUnit;
		cmbTRDIOD0PinOutput.setLayoutData(gd_cmbTRDIOD0PinOutput);
		
		lblTRDIOB1PinOutput = new Label(grpPulseOutputForcedCutoff, SWT.NONE);
		GridData gd_lblTRDIOB1PinOutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_lblTRDIOB1PinOutput.widthHint = 46 * lengthUnit + 7;
		lblTRDIOB1PinOutput.setLayoutData(gd_lblTRDIOB1PinOutput);
		lblTRDIOB1PinOutput.setText("TRDIOB1 pin output");
		cmbTRDIOB1PinOutput = new Combo(grpPulseOutputForcedCutoff, SWT.READ_ONLY);
		GridData gd_cmbTRDIOB1PinOutput = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gd_cmbTRDIOB1PinOutput.widthHint = 23 * lengthUnit;
		cmbTRDIOB1PinOutput.setLayoutData(gd_cmbTRDIOB1PinOutput);
		
		lblTRDIOD1PinOutput = new Label(grpPulseOutputForcedCutoff, SWT.NONE);
		GridData gd_lblTRDIOD1PinOutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_lblTRDIOD1PinOutput.widthHint = 46 * lengthUnit;
		lblTRDIOD1PinOutput.setLayoutData(gd_lblTRDIOD1PinOutput);
		lblTRDIOD1PinOutput.setText("TRDIOD1 pin output");
		cmbTRDIOD1PinOutput = new Combo(grpPulseOutputForcedCutoff, SWT.READ_ONLY);
		GridData gd_cmbTRDIOD1PinOutput = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gd_cmbTRDIOD1PinOutput.widthHint = 23 * lengthUnit;
		cmbTRDIOD1PinOutput.setLayoutData(gd_cmbTRDIOD1PinOutput);
		

	}
	
	
	/**
	 * Builds the two-column interrupt grid. Check buttons are created in pairs so that channel 0
	 * lands in the left column and channel 1 in the right, followed by two priority rows of label
	 * and combo.
	 */
	protected void initInterruptSettingGrp(Composite parent, int style) {
		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(ExtPWMMMessages.ExtPWMModeComposite_InterruptSetting);

		btnEnableTRDGRA0CompareMatchInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gd_btnEnableTRDGRA0CompareMatchInt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// 46 units plus 7 pixels, matching the widest first-column hints in the other groups. This
		// lines the interrupt grid up with them on screen.
		gd_btnEnableTRDGRA0CompareMatchInt.widthHint = 46 * lengthUnit + 7;
		btnEnableTRDGRA0CompareMatchInt.setLayoutData(gd_btnEnableTRDGRA0CompareMatchInt);
		btnEnableTRDGRA0CompareMatchInt.setText("Enable TRDGRA0 compare match interrupt");

		btnEnableTRDGRA1CompareMatchInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gd_btnEnableTRDGRA1CompareMatchInt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnEnableTRDGRA1CompareMatchInt.widthHint = 46 * lengthUnit + 7;
		btnEnableTRDGRA1CompareMatchInt.setLayoutData(gd_btnEnableTRDGRA1CompareMatchInt);
		btnEnableTRDGRA1CompareMatchInt.setText("Enable TRDGRA1 compare match interrupt");
		
		btnEnableTRDGRB0CompareMatchInt = new Button(grpInterruptSetting, SWT.CHECK);
		// No width hint. It fills the left column, whose width is already set by the 46-unit hint
		// of the TRDGRA0 check button above.
		btnEnableTRDGRB0CompareMatchInt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnEnableTRDGRB0CompareMatchInt.setText("Enable TRDGRB0 compare match interrupt");
		
		btnEnableTRDGRB1CompareMatchInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gd_btnEnableTRDGRB1CompareMatchInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnEnableTRDGRB1CompareMatchInt.widthHint = 46 * lengthUnit;
		btnEnableTRDGRB1CompareMatchInt.setLayoutData(gd_btnEnableTRDGRB1CompareMatchInt);
		btnEnableTRDGRB1CompareMatchInt.setText("Enable TRDGRB1 compare match interrupt");
		
		btnEnableTRDCMPB0CompareMatchInt = new Button(grpInterruptSetting, SWT.CHECK);
		btnEnableTRDCMPB0CompareMatchInt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnEnableTRDCMPB0CompareMatchInt.setText("Enable TRDCMPB0 compare match interrupt");
		
		btnEnableTRDCMPB1CompareMatchInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gd_btnEnableTRDCMPB1CompareMatchInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnEnableTRDCMPB1CompareMatchInt.widthHint = 46 * lengthUnit;
		btnEnableTRDCMPB1CompareMatchInt.setLayoutData(gd_btnEnableTRDCMPB1CompareMatchInt);
		btnEnableTRDCMPB1CompareMatchInt.setText("Enable TRDCMPB1 compare match interrupt");
		
		btnEnableTRD0OverflowInt = new Button(grpInterruptSetting, SWT.CHECK);
		btnEnableTRD0OverflowInt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnEnableTRD0OverflowInt.setText("Enable TRD0 overflow interrupt");
		
		btnEnableTRD1OverflowInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gd_btnEnableTRD1OverflowInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnEnableTRD1OverflowInt.widthHint = 46 * lengthUnit;
		btnEnableTRD1OverflowInt.setLayoutData(gd_btnEnableTRD1OverflowInt);
		btnEnableTRD1OverflowInt.setText("Enable TRD1 overflow interrupt");

		lblINTTRD0Priority = new Label(grpInterruptSetting, SWT.NONE);
		// Label without a hint in the left column. The priority combo beside it grabs spare space
		// with a 15-unit hint.
		lblINTTRD0Priority.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblINTTRD0Priority.setText("INTTRD0 priority");
		cmbINTTRD0Priority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_cmbINTTRD0Priority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cmbINTTRD0Priority.widthHint = 15 * lengthUnit;        
		cmbINTTRD0Priority.setLayoutData(gd_cmbINTTRD0Priority);
		
		lblINTTRD1Priority = new Label(grpInterruptSetting, SWT.NONE);
		lblINTTRD1Priority.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblINTTRD1Priority.setText("INTTRD1 priority");
		cmbINTTRD1Priority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_cmbINTTRD1Priority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cmbINTTRD1Priority.widthHint = 15 * lengthUnit;      
		cmbINTTRD1Priority.setLayoutData(gd_cmbINTTRD1Priority);
	
	}
	
	
	

	
	// ----------------------------------------- MUST BE IMPLEMENTED -----------------------------------------------
	/* (non-Javadoc)
	 *
	 * Init all options for each control here.
	 */
	@Override
	protected void initializeOption() {
		// The adapter result is dereferenced on the next statement without a check, so the
		// allocatable must provide an IAllocatableOptionSource. Otherwise option lookup stops with
		// a NullPointerException.
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		// clock settings
		optClockSource =  optionSource.getOption("clockSource"); 
		optExternalClockEdge = optionSource.getOption("clockEdge");
		
		// The key "count0Operation" does not follow the field name. A renamed key has to be
		// changed here, where the string is given.
		optTRDCounterOperation  = optionSource.getOption("count0Operation"); 
		optTRDCounterRestart = optionSource.getOption("TRDCounterRestart");
		
		// The period value is split across two options: pwmPeriod holds the number in its "input"
		// item, and pwmPeriodUnit holds the unit.
		optPWMPeriod = optionSource.getOption("pwmPeriod");
		// The guard keeps getItem from running on a missing option. The item field then stays null
		// and its bindings get null.
		if (optPWMPeriod != null) {
			// The cast requires the "input" item to be an IDynamicItem. Any other item type stops
			// initialization with a ClassCastException.
			itmPWMPeriodValue = (IDynamicItem)optPWMPeriod.getItem("input");
		}
		optPWMPeriodUnit = optionSource.getOption("pwmPeriodUnit");
		
		// Channel option keys use pin names: TRDIOB0Output feeds optTRDGRB0, and TRDIOD0Output,
		// TRDIOB1Output and TRDIOD1Output feed the TRDCMPB0, TRDGRB1 and TRDCMPB1 fields.
		optTRDGRB0 = optionSource.getOption("TRDIOB0Output");
		optTRDGRB0Duty = optionSource.getOption("TRDGRB0Duty");
		if (optTRDGRB0Duty != null) {
			// Each duty option carries a value item named after its register, for example
			// "TRDGRB0DutyValue". It is cast to IDynamicItem like the period's "input" item.
			itmTRDGRB0DutyValue = (IDynamicItem)optTRDGRB0Duty.getItem("TRDGRB0DutyValue");
		}
		optTRDGRB0OutputDelayTime = optionSource.getOption("TRDGRB0OutputDelayTime");
		
		optTRDCMPB0 = optionSource.getOption("TRDIOD0Output");
		optTRDCMPB0Duty = optionSource.getOption("TRDCMPB0Duty");
		if (optTRDCMPB0Duty != null) {
			itmTRDCMPB0DutyValue = (IDynamicItem)optTRDCMPB0Duty.getItem("TRDCMPB0DutyValue");
		}
		optTRDCMPB0OutputDelayTime = optionSource.getOption("TRDCMPB0OutputDelayTime");
		
		optTRDGRB1 = optionSource.getOption("TRDIOB1Output");
		optTRDGRB1Duty = optionSource.getOption("TRDGRB1Duty");
		if (optTRDGRB1Duty != null) {
			itmTRDGRB1DutyValue = (IDynamicItem)optTRDGRB1Duty.getItem("TRDGRB1DutyValue");
		}
		optTRDGRB1OutputDelayTime = optionSource.getOption("TRDGRB1OutputDelayTime");
		
		optTRDCMPB1 = optionSource.getOption("TRDIOD1Output");
		optTRDCMPB1Duty = optionSource.getOption("TRDCMPB1Duty");
		if (optTRDCMPB1Duty != null) {
			itmTRDCMPB1DutyValue = (IDynamicItem)optTRDCMPB1Duty.getItem("TRDCMPB1DutyValue");
		}
		optTRDCMPB1OutputDelayTime = optionSource.getOption("TRDCMPB1OutputDelayTime");
		
		// Initial output widgets read the *InitialLevel keys and output level widgets read the
		// *ActiveLevel keys.
		optTRDIOB0InitialOutput = optionSource.getOption("TRDIOB0InitialLevel");
		optTRDIOB0OutputLevel = optionSource.getOption("TRDIOB0ActiveLevel");
		
		optTRDIOD0InitialOutput = optionSource.getOption("TRDIOD0InitialLevel");
		optTRDIOD0OutputLevel = optionSource.getOption("TRDIOD0ActiveLevel");
		// Slow-mode options exist only for the D pins. No B-pin slow-mode key is looked up.
		optTRDIOD0PinSlowMode = optionSource.getOption("TRDIOD0PinSlowMode");
		
		optTRDIOB1InitialOutput = optionSource.getOption("TRDIOB1InitialLevel");
		optTRDIOB1OutputLevel = optionSource.getOption("TRDIOB1ActiveLevel");
		
		optTRDIOD1InitialOutput = optionSource.getOption("TRDIOD1InitialLevel");
		optTRDIOD1OutputLevel = optionSource.getOption("TRDIOD1ActiveLevel");
		optTRDIOD1PinSlowMode = optionSource.getOption("TRDIOD1PinSlowMode");
		
		optTRDIOB0GateFunction = optionSource.getOption("TRDIOB0GateFunction");
		optTRDIOD0GateFunction = optionSource.getOption("TRDIOD0GateFunction");
		// Stored in a protected field, unlike the neighbouring gate options, so subclasses can use
		// the gate pattern selection option.
		optTRD0GatePatternSelection = optionSource.getOption("TRD0GatePatternSelection");
		optTRD0GatePattern = optionSource.getOption("TRD0GatePattern");
		
		optTRDIOB1GateFunction = optionSource.getOption("TRDIOB1GateFunction");
		optTRDIOD1GateFunction = optionSource.getOption("TRDIOD1GateFunction");
		optTRD1GatePatternSelection = optionSource.getOption("TRD1GatePatternSelection");
		optTRD1GatePattern = optionSource.getOption("TRD1GatePattern");
		
		optTRDIOB0Dithering = optionSource.getOption("TRDIOB0DitheringFunction");
		optTRDIOD0Dithering = optionSource.getOption("TRDIOD0DitheringFunction");
		optTRD0DitheringPattern = optionSource.getOption("TRD0DitheringPattern");
		optTRDIOB1Dithering = optionSource.getOption("TRDIOB1DitheringFunction");
		optTRDIOD1Dithering = optionSource.getOption("TRDIOD1DitheringFunction");
		optTRD1DitheringPattern = optionSource.getOption("TRD1DitheringPattern");
		
		// Cutoff enables use the keys INTP0Cutoff and ELC0Cutoff. Per-pin cutoff outputs follow
		// under TRDIOB0Cutoff and the other *Cutoff keys.
		optEnableForcedCutoffINTP0 = optionSource.getOption("INTP0Cutoff");
		optEnableForcedCutoffELC = optionSource.getOption("ELC0Cutoff");
		
		optTRDIOB0PinOutput = optionSource.getOption("TRDIOB0Cutoff");
		optTRDIOD0PinOutput = optionSource.getOption("TRDIOD0Cutoff");
		optTRDIOB1PinOutput = optionSource.getOption("TRDIOB1Cutoff");
		optTRDIOD1PinOutput = optionSource.getOption("TRDIOD1Cutoff");
		
		// Compare-match keys end in A0/A1, B0/B1 and D0/D1. The two TRDCMPB fields read the D
		// keys.
		optEnableTRDGRA0CompareMatchInt = optionSource.getOption("interruptCompareA0");
		optEnableTRDGRA1CompareMatchInt = optionSource.getOption("interruptCompareA1");
		
		optEnableTRDGRB0CompareMatchInt = optionSource.getOption("interruptCompareB0");
		optEnableTRDGRB1CompareMatchInt = optionSource.getOption("interruptCompareB1");
		
		optEnableTRDCMPB0CompareMatchInt = optionSource.getOption("interruptCompareD0");
		optEnableTRDCMPB1CompareMatchInt = optionSource.getOption("interruptCompareD1");
		
		optTRD0OverflowInt = optionSource.getOption("interruptOverflow0");
		optTRD1OverflowInt = optionSource.getOption("interruptOverflow1");
		
		// Priority options are fetched without item lookups; their label and combo bind to the
		// options directly.
		optINTTRD0Priority = optionSource.getOption("INTTRD0Priority");
		optINTTRD1Priority = optionSource.getOption("INTTRD1Priority");
		
	}

	/* (non-Javadoc)
	 *
	 * Init all databinding for each control here.
	 */
	@Override
	protected void initializeUI() {
		// ---------- init controls --------------
		initClockSettingGrp();
		// These zero-argument overloads only create bindings; the two-argument versions of the
		// same names build the widgets in the constructor. Both sets read the same widget fields,
		// so the widgets must already exist and initializeOption must have filled the option
		// fields.
		initTRDCounterSettingGrp();
		initPWMOutputSettingGrp();
		initOutputSettingGrp();
		initPulseOutputForcedCutoffSettingGrp();
		initInterruptSettingGrp();
	}
	
	/**
	 * Binding counterpart of initCountSourceSettingGrp, named after the clock options it binds.
	 */
	protected void initClockSettingGrp() {
		new LabelBindingOption(lblClockSource, optClockSource);
		new ComboBindingOption(cmbClockSource, optClockSource);
		
		// Shows the clock source option's actual value as the text of lblClockFrequency, the
		// coloured label next to the clock source combo.
		new LabelTextBindingToOptionActualValue(lblClockFrequency,optClockSource);
		
		if (optClockSource != null) {
			// Ties lblClockFrequency to the selection state of the option's "TRDCLK" item. It sits
			// inside the null check because getItem needs a non-null option.
			new LabelInvisibleBindingToItemSelection(lblClockFrequency,optClockSource.getItem("TRDCLK"));
		}
		new LabelBindingOption(lblExternalClockEdge, optExternalClockEdge);
		new ComboBindingOption(cmbExternalClockEdge, optExternalClockEdge);
	}
	
	protected void initTRDCounterSettingGrp() {
		new LabelBindingOption(lblTRDCounterOperation, optTRDCounterOperation);
		new ComboBindingOption(cmbTRDCounterOperation,optTRDCounterOperation);
		
		new LabelBindingOption(lblTRDCounterRestart,optTRDCounterRestart);
		new ComboBindingOption(cmbTRDCounterRestart,optTRDCounterRestart);
	}
	
	/**
	 * Binds the period row and then the channels in the order GRB0, GRB1, CMPB0, CMPB1. On screen
	 * the rows run GRB0, CMPB0, GRB1, CMPB1, because that is their creation order in the builder.
	 */
	protected void initPWMOutputSettingGrp() {
		
		new LabelBindingOption(lblPWMPeriod, optPWMPeriod);
		// The text box edits the dynamic item, not the option. When pwmPeriod is absent,
		// itmPWMPeriodValue is null and is passed on unchanged.
		new TextBindingItem(txtPWMPeriod, itmPWMPeriodValue);
		new ComboBindingOption(cmbPWMPeriodUnit, optPWMPeriodUnit);
		
		// The actual-value label reads from the same dynamic item the text box writes, so both
		// show one value source.
		new LabelTextBindingToItemActualValue(lblPWMPeriodActualValue, itmPWMPeriodValue);
		
		// The channel check button binds to the option's "enable" item, so a missing channel
		// option leaves the button unbound rather than calling getItem on null.
		if (optTRDGRB0 != null) {
			new CheckButtonBindingItem(btnTRDGRB0, optTRDGRB0.getItem("enable"));
		}
		new LabelBindingOption(lblTRDGRB0Duty, optTRDGRB0Duty);
		// The "(%)" label's enabled state follows the duty option, not the channel check button.
		new LabelEnableBindingToOptionEnable(lblTRDGRB0DutyUnit, optTRDGRB0Duty);
		new TextBindingItem(txtTRDGRB0Duty, itmTRDGRB0DutyValue);
		new LabelTextBindingToItemActualValue(lblTRDGRB0DutyActualValue, itmTRDGRB0DutyValue);
		// Both the delay label and combo bind only when the delay option exists. A missing option
		// leaves them unbound.
		if (optTRDGRB0OutputDelayTime != null) {
			new LabelBindingOption(lblTRDGRB0OutputDelayTime, optTRDGRB0OutputDelayTime);
			new ComboBindingOption(cmbTRDGRB0OutputDelayTime, optTRDGRB0OutputDelayTime);
		}
		
		if (optTRDGRB1 != null) {
			new CheckButtonBindingItem(btnTRDGRB1, optTRDGRB1.getItem("enable"));
		}
		new LabelBindingOption(lblTRDGRB1Duty, optTRDGRB1Duty);
		new LabelEnableBindingToOptionEnable(lblTRDGRB1DutyUnit, optTRDGRB1Duty);
		new TextBindingItem(txtTRDGRB1Duty, itmTRDGRB1DutyValue);
		new LabelTextBindingToItemActualValue(lblTRDGRB1DutyActualValue, itmTRDGRB1DutyValue);
		if (optTRDGRB1OutputDelayTime != null) {
			new LabelBindingOption(lblTRDGRB1OutputDelayTime, optTRDGRB1OutputDelayTime);
			new ComboBindingOption(cmbTRDGRB1OutputDelayTime, optTRDGRB1OutputDelayTime);
		}
		
		if (optTRDCMPB0 != null) {
			new CheckButtonBindingItem(btnTRDCMPB0, optTRDCMPB0.getItem("enable"));
		}
		new LabelBindingOption(lblTRDCMPB0Duty, optTRDCMPB0Duty);
		new LabelEnableBindingToOptionEnable(lblTRDCMPB0DutyUnit, optTRDCMPB0Duty);
		new TextBindingItem(txtTRDCMPB0Duty, itmTRDCMPB0DutyValue);
		new LabelTextBindingToItemActualValue(lblTRDCMPB0DutyActualValue, itmTRDCMPB0DutyValue);
		if (optTRDCMPB0OutputDelayTime != null) {
			new LabelBindingOption(lblTRDCMPB0OutputDelayTime, optTRDCMPB0OutputDelayTime);
			new ComboBindingOption(cmbTRDCMPB0OutputDelayTime, optTRDCMPB0OutputDelayTime);
		}
		
		if (optTRDCMPB1 != null) {
			new CheckButtonBindingItem(btnTRDCMPB1, optTRDCMPB1.getItem("enable"));
		}
		new LabelBindingOption(lblTRDCMPB1Duty, optTRDCMPB1Duty);
		new LabelEnableBindingToOptionEnable(lblTRDCMPB1DutyUnit, optTRDCMPB1Duty);
		new TextBindingItem(txtTRDCMPB1Duty, itmTRDCMPB1DutyValue);
		new LabelTextBindingToItemActualValue(lblTRDCMPB1DutyActualValue, itmTRDCMPB1DutyValue);
		if (optTRDCMPB1OutputDelayTime != null) {
			new LabelBindingOption(lblTRDCMPB1OutputDelayTime, optTRDCMPB1OutputDelayTime);
			new ComboBindingOption(cmbTRDCMPB1OutputDelayTime, optTRDCMPB1OutputDelayTime);
		}
	}
	
	/**
	 * Binds the output grid. Level and initial-output pairs bind without checks; the check-button
	 * and pattern bindings sit behind null checks because they call getItem or depend on optional
	 * options.
	 */
	protected void initOutputSettingGrp() {
		new LabelBindingOption(lblTRDIOB0InitialOutput,optTRDIOB0InitialOutput);
		new ComboBindingOption(cmbTRDIOB0InitialOutput,optTRDIOB0InitialOutput);
		
		new LabelBindingOption(lblTRDIOB0OutputLevel,optTRDIOB0OutputLevel);
		new ComboBindingOption(cmbTRDIOB0OutputLevel,optTRDIOB0OutputLevel);
		
		new LabelBindingOption(lblTRDIOD0InitialOutput,optTRDIOD0InitialOutput);
		new ComboBindingOption(cmbTRDIOD0InitialOutput,optTRDIOD0InitialOutput);
		
		new LabelBindingOption(lblTRDIOD0OutputLevel,optTRDIOD0OutputLevel);
		new ComboBindingOption(cmbTRDIOD0OutputLevel,optTRDIOD0OutputLevel);
		
		if (optTRDIOD0PinSlowMode != null) {
			// The slow-mode, gate and dithering buttons use the "checked" item, while the channel,
			// cutoff and interrupt buttons use "enable". The item name has to match the option
			// kind.
			new CheckButtonBindingItem(btnTRDIOD0PinSlowMode, optTRDIOD0PinSlowMode.getItem("checked"));
		}
		
		new LabelBindingOption(lblTRDIOB1InitialOutput,optTRDIOB1InitialOutput);
		new ComboBindingOption(cmbTRDIOB1InitialOutput,optTRDIOB1InitialOutput);
		
		new LabelBindingOption(lblTRDIOB1OutputLevel,optTRDIOB1OutputLevel);
		new ComboBindingOption(cmbTRDIOB1OutputLevel,optTRDIOB1OutputLevel);
		
		new LabelBindingOption(lblTRDIOD1InitialOutput,optTRDIOD1InitialOutput);
		new ComboBindingOption(cmbTRDIOD1InitialOutput,optTRDIOD1InitialOutput);
		
		new LabelBindingOption(lblTRDIOD1OutputLevel,optTRDIOD1OutputLevel);
		new ComboBindingOption(cmbTRDIOD1OutputLevel,optTRDIOD1OutputLevel);

		if (optTRDIOD1PinSlowMode != null) {
			new CheckButtonBindingItem(btnTRDIOD1PinSlowMode, optTRDIOD1PinSlowMode.getItem("checked"));
		}
		
		// Same condition as the block above. It adds a visibility binding so the slow-mode hint
		// label appears only while the "checked" item is selected.
		if (optTRDIOD1PinSlowMode != null) {
			new LabelVisibleBindingToItemSelection(lblTRDIOD1PinSlowMode, optTRDIOD1PinSlowMode.getItem("checked"));
		}
		
		if (optTRDIOB0GateFunction != null) {
			new CheckButtonBindingItem(btnTRDIOB0GateFunction, optTRDIOB0GateFunction.getItem("checked"));
		}
		
		if (optTRDIOD0GateFunction != null) {
			new CheckButtonBindingItem(btnTRDIOD0GateFunction, optTRDIOD0GateFunction.getItem("checked"));
		}
		
		// The pattern selection label and combo are bound together, so both stay unbound when the
		// option is missing.
		if (optTRD0GatePatternSelection != null) {
			new LabelBindingOption(lblTRD0GatePatternSelection, optTRD0GatePatternSelection);
			new ComboBindingOption(cmbTRD0GatePatternSelection, optTRD0GatePatternSelection);
		}
		
		if (optTRD0GatePattern != null) {
			new LabelBindingOption(lblTRD0GatePattern, optTRD0GatePattern);
			new ComboBindingOption(cmbTRD0GatePattern, optTRD0GatePattern);
		}
		
		if (optTRDIOB1GateFunction != null) {
			new CheckButtonBindingItem(btnTRDIOB1GateFunction, optTRDIOB1GateFunction.getItem("checked"));
		}
		
		if (optTRDIOD1GateFunction != null) {
			new CheckButtonBindingItem(btnTRDIOD1GateFunction, optTRDIOD1GateFunction.getItem("checked"));
		}
		
		
		if (optTRD1GatePatternSelection != null) {
			new LabelBindingOption(lblTRD1GatePatternSelection, optTRD1GatePatternSelection);
			new ComboBindingOption(cmbTRD1GatePatternSelection, optTRD1GatePatternSelection);
		}
		
		if (optTRD1GatePattern != null) {
			new LabelBindingOption(lblTRD1GatePattern, optTRD1GatePattern);
			new ComboBindingOption(cmbTRD1GatePattern, optTRD1GatePattern);
		}
		
		
		if (optTRDIOB0Dithering != null) {
			new CheckButtonBindingItem(btnTRDIOB0DitheringFunction, optTRDIOB0Dithering.getItem("checked"));
		}
		
		if (optTRDIOD0Dithering != null) {
			new CheckButtonBindingItem(btnTRDIOD0DitheringFunction, optTRDIOD0Dithering.getItem("checked"));
		}
		
		if (optTRD0DitheringPattern != null) {
			new LabelBindingOption(lblTRD0DitheringPattern, optTRD0DitheringPattern);
			new ComboBindingOption(cmbTRD0DitheringPattern, optTRD0DitheringPattern);
		}
		
		if (optTRDIOB1Dithering != null) {
			new CheckButtonBindingItem(btnTRDIOB1DitheringFunction, optTRDIOB1Dithering.getItem("checked"));
		}
		
		if (optTRDIOD1Dithering != null) {
			new CheckButtonBindingItem(btnTRDIOD1DitheringFunction, optTRDIOD1Dithering.getItem("checked"));
		}
		
		if (optTRD1DitheringPattern != null) {
			new LabelBindingOption(lblTRD1DitheringPattern, optTRD1DitheringPattern);
			new ComboBindingOption(cmbTRD1DitheringPattern, optTRD1DitheringPattern);
		}		
	}
	
	/**
	 * Each cutoff option's "enable" item is bound twice: once to its check button and once to the
	 * visibility of its "please set" hint label.
	 */
	protected void initPulseOutputForcedCutoffSettingGrp() {
		if (optEnableForcedCutoffINTP0 != null) {
			new CheckButtonBindingItem(btnEnableForcedCutoffByINTP0, optEnableForcedCutoffINTP0.getItem("enable"));
		}
		if (optEnableForcedCutoffINTP0 != null) {
			new LabelVisibleBindingToItemSelection(lblPleaseSetINTP0, optEnableForcedCutoffINTP0.getItem("enable"));
		}
		
		if (optEnableForcedCutoffELC != null) {
			new CheckButtonBindingItem(btnEnableForcedCutoffByELC, optEnableForcedCutoffELC.getItem("enable"));
		}
	
		if (optEnableForcedCutoffELC != null) {
			new LabelVisibleBindingToItemSelection(lblPleaseSetELC, optEnableForcedCutoffELC.getItem("enable"));
		}
		
		// The per-pin output options are bound without null checks and passed to the binding
		// constructors as fetched.
		new LabelBindingOption(lblTRDIOB0PinOutput, optTRDIOB0PinOutput);
		new ComboBindingOption(cmbTRDIOB0PinOutput, optTRDIOB0PinOutput);
		
		new LabelBindingOption(lblTRDIOD0PinOutput, optTRDIOD0PinOutput);
		new ComboBindingOption(cmbTRDIOD0PinOutput, optTRDIOD0PinOutput);
		
		new LabelBindingOption(lblTRDIOB1PinOutput, optTRDIOB1PinOutput);
		new ComboBindingOption(cmbTRDIOB1PinOutput, optTRDIOB1PinOutput);
		
		new LabelBindingOption(lblTRDIOD1PinOutput, optTRDIOD1PinOutput);
		new ComboBindingOption(cmbTRDIOD1PinOutput, optTRDIOD1PinOutput);
	}
	
	/**
	 * Binds the interrupt grid. Each of the eight check buttons uses its option's "enable" item
	 * behind a null check, and the two priority pairs bind directly to their options.
	 */
	protected void initInterruptSettingGrp() {
		
		if (optEnableTRDGRA0CompareMatchInt != null) {
			new CheckButtonBindingItem(btnEnableTRDGRA0CompareMatchInt, optEnableTRDGRA0CompareMatchInt.getItem("enable"));
		}
		
		if (optEnableTRDGRA1CompareMatchInt != null) {
			new CheckButtonBindingItem(btnEnableTRDGRA1CompareMatchInt, optEnableTRDGRA1CompareMatchInt.getItem("enable"));
		}
		
		if (optEnableTRDGRB0CompareMatchInt != null) {
			new CheckButtonBindingItem(btnEnableTRDGRB0CompareMatchInt, optEnableTRDGRB0CompareMatchInt.getItem("enable"));
		}
		
		if (optEnableTRDGRB1CompareMatchInt != null) {
			new CheckButtonBindingItem(btnEnableTRDGRB1CompareMatchInt, optEnableTRDGRB1CompareMatchInt.getItem("enable"));
		}
		
		
		if (optEnableTRDCMPB0CompareMatchInt != null) {
			new CheckButtonBindingItem(btnEnableTRDCMPB0CompareMatchInt, optEnableTRDCMPB0CompareMatchInt.getItem("enable"));
		}
		
		if (optEnableTRDCMPB1CompareMatchInt != null) {
			new CheckButtonBindingItem(btnEnableTRDCMPB1CompareMatchInt, optEnableTRDCMPB1CompareMatchInt.getItem("enable"));
		}
		
		if (optTRD0OverflowInt != null) {
			new CheckButtonBindingItem(btnEnableTRD0OverflowInt, optTRD0OverflowInt.getItem("enable"));
		}
		
		if (optTRD1OverflowInt != null) {
			new CheckButtonBindingItem(btnEnableTRD1OverflowInt, optTRD1OverflowInt.getItem("enable"));
		}
		
		// The priority label and combo share one option, so they stay consistent with each other
		// through the two bindings.
		new LabelBindingOption(lblINTTRD0Priority, optINTTRD0Priority);
		new ComboBindingOption(cmbINTTRD0Priority, optINTTRD0Priority);
		
		new LabelBindingOption(lblINTTRD1Priority, optINTTRD1Priority);
		new ComboBindingOption(cmbINTTRD1Priority, optINTTRD1Priority);
	}
	
	

	/* (non-Javadoc)
	 *
	 * DeInit all options for each control here.
	 */
	@Override
	protected void deinitializeOption() {

	}

	/* (non-Javadoc)
	 *
	 * DeInit all databinding for each control here.
	 */
	@Override
	protected void deinitializeUI() {

	}

}
