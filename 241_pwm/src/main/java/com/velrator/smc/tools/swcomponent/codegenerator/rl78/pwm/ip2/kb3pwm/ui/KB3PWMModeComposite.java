/*
 * Builds an SWT settings pane for a PWM timer mode and ties each of its controls to a named option
 * in the component's settings model. The constructor first measures two message strings to get the
 * shared width hints firstWidth and comboxlength. It then calls six group builders, and their call
 * order sets the top-to-bottom order of the groups in the one-column layout. Each builder stores
 * its widgets in protected fields. initializeUI later reads those fields and binds each one to an
 * option or option item fetched by string key, so it needs the constructor to have run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3pwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3pwm.KB3PWMMMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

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
 * This class is defined to show a pane in which you can set the information of KB3 setting.
 *
 */
public class KB3PWMModeComposite extends AbstractComposite {
    // Count source setting controls
	protected Group grpCountSourceSetting;
    /**
     * Count source group widgets, created by initClockSettingGrp. The actual-value label is bound
     * to the same clockSource option as the combo beside it, so the two stay tied to one setting.
     */
    protected Label  lblOperationClock;
    protected Combo  cmbOperationClock;
    protected Label  lblClockSource;
    protected Combo  cmbClockSource;
    protected Label  lblClockActualValue;

    /**
     * Operation group widgets. Both combos get literal item lists when built and are later bound
     * to the operationMode and outputPeriod options in initializeUI.
     */
    protected Group grpModeSetting;
    protected Label lblModeSetting;
    protected Combo cmbModeSetting;
    protected Label lblSynSetting;
    protected Combo cmbSynSetting;

    /**
     * Counter group widgets: one label and combo pair per counter, bound to count0Operation and
     * count1Operation respectively.
     */
    protected Group grpCounterSetting;
    protected Label lblTRD0CounterOperation;
    protected Combo  cmbTRD0CounterOperation;
    protected Label lblTRD1CounterOperation;
    protected Combo  cmbTRD1CounterOperation;

    /**
     * PWM output group. It has two period rows (period text, unit combo, actual value), six output
     * blocks and, under each block, a row for output selection and active level.
     */
    protected Group  grpPWMOutputSetting;
    protected Label  lblPWMPeriod;
    protected Text   txtPWMPeriod;
    protected Combo  cmbPWMPeriodUnit;
    protected Label  lblPWMPeriodActualValue;
    /**
     * The output buttons are named after compare registers, but initializeUI keys their options by
     * pin: btnTRDGRB0 to TRDIOB0, btnTRDCMPB0 to TRDIOD0, btnTRDGRB1 to TRDIOB1, btnTRDCMPE1 to
     * TRDIOC1, btnTRDCMPB1 to TRDIOD1 and btnTRDCMPA1 to TRDIOA1. The button texts name the same
     * pins.
     */
    protected Button btnTRDGRB0;
	protected Label lblTRDGRB0Duty;
	protected Text txtTRDGRB0Duty;
	protected Label lblTRDGRB0DutyUnit;
	protected Label lblTRDGRB0DutyActualValue;
    /**
     * Output selection row for the TRDIOB0 block. The combo picks the pin or pins, and the
     * active-level combo next to it is bound to its own TRDIOB0ActiveLevel option.
     */
    protected Label lblOutputSetting0;
    protected Combo cmbOutputSetting0;
    protected Combo  cmbActiveLevel0;
    protected Button btnTRDCMPB0;
	protected Text txtTRDCMPB0Duty;
	protected Label lblTRDCMPB0Duty;
	protected Label lblTRDCMPB0DutyUnit;
	protected Label lblTRDCMPB0DutyActualValue;
    protected Label lblOutputSetting1;
    protected Combo cmbOutputSetting1;
    protected Combo  cmbActiveLevel1;
    protected Label  lblPWM1Period;
    protected Text   txtPWM1Period;
    protected Combo  cmbPWM1PeriodUnit;
    protected Label  lblPWM1PeriodActualValue;
    protected Button btnTRDGRB1;
	protected Label lblTRDGRB1Duty;
	protected Text txtTRDGRB1Duty;
	protected Label lblTRDGRB1DutyUnit;
	protected Label lblTRDGRB1DutyActualValue;
    protected Label lblOutputSetting2;
    protected Combo cmbOutputSetting2;
    protected Combo  cmbActiveLevel2;
    protected Button btnTRDCMPE1;
	protected Label lblTRDCMPE1Duty;
	protected Text txtTRDCMPE1Duty;
	protected Label lblTRDCMPE1DutyUnit;
	protected Label lblTRDCMPE1DutyActualValue;
    protected Label lblOutputSetting3;
    protected Combo cmbOutputSetting3;
    protected Combo  cmbActiveLevel3;
    protected Label lblTRDGRB1OutputDelayTime;
    protected Combo cmbTRDGRB1OutputDelayTime;
    protected Button btnTRDCMPB1;
	protected Label lblTRDCMPB1Duty;
	protected Text txtTRDCMPB1Duty;
	protected Label lblTRDCMPB1DutyUnit;
	protected Label lblTRDCMPB1DutyActualValue;
    protected Label lblOutputSetting4;
    protected Combo cmbOutputSetting4;
    protected Combo  cmbActiveLevel4;
    protected Button btnTRDCMPA1;
	protected Label lblTRDCMPA1Duty;
	protected Text txtTRDCMPA1Duty;
	protected Label lblTRDCMPA1DutyUnit;
	protected Label lblTRDCMPA1DutyActualValue;
    protected Label lblOutputSetting5;
    protected Combo cmbOutputSetting5;
    protected Combo  cmbActiveLevel5;
    protected Label lblTRDCMPB1OutputDelayTime;
    protected Combo cmbTRDCMPB1OutputDelayTime;

    protected Group grpOutputSetting;
    protected Label lblTRDIOB0Pin;
    protected Label  lblTRDIOB0InitialOutput;
    protected Combo  cmbTRDIOB0InitialOutput;
    protected Label  lblTRDIOB0OutputLevel;
    protected Combo  cmbTRDIOB0OutputLevel;

    protected Label lblTRDIOD0Pin;
    protected Label  lblTRDIOD0InitialOutput;
    protected Combo  cmbTRDIOD0InitialOutput;
    protected Label  lblTRDIOD0OutputLevel;
    protected Combo  cmbTRDIOD0OutputLevel;
    protected Button btnTRDIOD0PinSlowMode;

    protected Label lblTRDIOB1Pin;
    protected Label  lblTRDIOB1InitialOutput;
    protected Combo  cmbTRDIOB1InitialOutput;
    protected Label  lblTRDIOB1OutputLevel;
    protected Combo  cmbTRDIOB1OutputLevel;

    protected Label lblTRDIOD1Pin;
    protected Label  lblTRDIOD1InitialOutput;
    protected Combo  cmbTRDIOD1InitialOutput;
    protected Label  lblTRDIOD1OutputLevel;
    protected Combo  cmbTRDIOD1OutputLevel;
    protected Button btnTRDIOD1PinSlowMode;

    protected Label  lblTRDIOD1PinSlowMode;

    protected Button btnTRDIOB0GateFunction;
    protected Button btnTRDIOD0GateFunction;
    protected Label lblTRD0GatePattern;
    protected Combo cmbTRD0GatePattern;
    protected Button btnTRDIOB1GateFunction;
    protected Button btnTRDIOD1GateFunction;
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
     * Forced cutoff group. Each enable check button has a hint label that sits beside it and an
     * info label on the row below; both labels are bound to the same cutoff option as the button.
     */
    protected Group grpPulseOutputForcedCutoff;
    protected Button btnEnableForcedCutoffByINTP0;
    protected Label lblPleaseSetINTP0;
    protected Button btnEnableForcedCutoffByELC;
    protected Label lblPleaseSetELC;

    protected Label lblEnableForcedCutoffByINTP0Info;
    protected Label lblEnableForcedCutoffByELCInfo;

    /**
     * Label and combo pairs, one per output pin, each bound to the matching TRDIO*Cutoff option in
     * initializeUI.
     */
    protected Label  lblTRDIOB0PinOutput;
    protected Combo  cmbTRDIOB0PinOutput;
    protected Label  lblTRDIOD0PinOutput;
    protected Combo  cmbTRDIOD0PinOutput;
    protected Label  lblTRDIOA1PinOutput;
    protected Combo  cmbTRDIOA1PinOutput;
    protected Label  lblTRDIOB1PinOutput;
    protected Combo  cmbTRDIOB1PinOutput;
    protected Label  lblTRDIOC1PinOutput;
    protected Combo  cmbTRDIOC1PinOutput;
    protected Label  lblTRDIOD1PinOutput;
    protected Combo  cmbTRDIOD1PinOutput;

    /**
     * Interrupt group. initInterruptSettingGrp builds the GRA0 and GRA1 compare-match buttons and
     * the INTTRD0 and INTTRD1 priority rows.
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
    protected Combo cmbINTTRD0Priority;
    protected Label lblINTTRD1Priority;
    protected Combo cmbINTTRD1Priority;

    /**
     * Twice the pixel width of the KB3PWMModeComposite_FirstControlWidth message, measured once in
     * the constructor. Hints use it whole, minus 15, halved or divided by three: a 90 px text
     * gives 180, 165, 90 and 60.
     */
    protected int firstWidth;
    /**
     * Pixel width of the KB3PWMModeComposite_CounterSetting message. Text fields use it as is;
     * unit combos use it halved or minus 20, and wider widgets use multiples of it. For 100 px:
     * 50, 80, 200 and 500.
     */
    protected int comboxlength;

    /**
     * @param parent A parent composite.
     * @param style A style.
     */
    public KB3PWMModeComposite(Composite parent, int style) {
        // A single column, so each group added by the builders takes a full row and the groups
        // stack in the order they are built.
        super(parent, style);
        setLayout(new GridLayout(1, false));

        // Both widths are measured before any group is built, because every builder reads
        // firstWidth and comboxlength. Moving this block below the builder calls would leave both
        // widths at 0 while the width hints are set.
        GC gc = new GC(parent);
        // Example: if the message measures 90 px, firstWidth is 180. Labels with firstWidth - 15
        // then get 165, and duty actual-value labels get 180 / 3 = 60.
        firstWidth = gc.textExtent(KB3PWMMMessages.KB3PWMModeComposite_FirstControlWidth).x * 2;
        comboxlength = gc.textExtent(KB3PWMMMessages.KB3PWMModeComposite_CounterSetting).x;
        // A GC holds a native graphics resource, so it is disposed as soon as both measurements
        // are taken.
        gc.dispose();

        // Clock Setting Group
        initClockSettingGrp(this, 0);
        // Operation Setting Group
        initOperationSettingGrp(this, 0);
        // Counter Setting Group
        initCounterSettingGrp(this, 0);
        // PWM Output Setting Group
        initPWMOutputSettingGrp(this, 0);
        // Pulse Output Forced Cutoff Setting Group
        initPulseOutputForcedCutoffSettingGrp(this, 0);
        // Interrupt Setting Group
        initInterruptSettingGrp(this, 0);
    }

    /**
     *  Clock Source Setting Group.
     */
    protected void initClockSettingGrp(Composite parent, int style) {
        // Three columns with 20 px spacing. Row one holds the operation clock label, its combo and
        // an empty filler label. Row two holds the clock source label, its combo and the clock
        // actual-value label.
        grpCountSourceSetting = new Group(this, SWT.NONE);
        GridLayout glgrpCountSourceSetting = new GridLayout(3, false);
        glgrpCountSourceSetting.horizontalSpacing = 20;
        grpCountSourceSetting.setLayout(glgrpCountSourceSetting);
        // Fills and grabs spare width but not height, so the group stretches across the pane and
        // keeps its natural height. Every group in this class uses the same layout data.
        grpCountSourceSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpCountSourceSetting.setText(KB3PWMMMessages.KB3PWMModeComposite_CountSourceSetting);

        lblOperationClock = new Label(grpCountSourceSetting, SWT.NONE);
        GridData gdlblOperationClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // 15 px less than firstWidth, for example 165 when firstWidth is 180. The two PWM period
        // labels use the same hint.
        gdlblOperationClock.widthHint = firstWidth - 15;
        lblOperationClock.setLayoutData(gdlblOperationClock);
        // The literal text is set when the widget is built; initializeUI later also binds this
        // label to the operationClock option.
        lblOperationClock.setText("Operation clock");

        cmbOperationClock = new Combo(grpCountSourceSetting, SWT.READ_ONLY);
        // Two literal items. initializeUI binds this combo to the operationClock option
        // afterwards.
        cmbOperationClock.setItems(new String[] {
            "TKBTCK0", "TKBTCK1"
        });
        GridData gdcmbOperationClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Twice comboxlength, for example 200 when comboxlength is 100. This hint sets the width
        // of the second column, which cmbClockSource then fills.
        gdcmbOperationClock.widthHint = comboxlength * 2;
        cmbOperationClock.setLayoutData(gdcmbOperationClock);

        // An empty filler for the third cell of row one. Without it, the clock source label would
        // fall into that cell and shift every later widget of the group by one cell.
        new Label(grpCountSourceSetting, SWT.NONE);

        lblClockSource = new Label(grpCountSourceSetting, SWT.NONE);
        lblClockSource.setText("Clock source");

        cmbClockSource = new Combo(grpCountSourceSetting, SWT.READ_ONLY);
        cmbClockSource.setItems(new String[] {
            "fKB", "fKB/2", "fKB/2^2", "fKB/2^3", "fKB/2^4", "fKB/2^5"
        });
        // FILL stretches this combo to the width of the second column, which the operation clock
        // combo's hint above sets.
        cmbClockSource.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        lblClockActualValue = new Label(grpCountSourceSetting, SWT.NONE);
        GridData gdlblClockActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Five times comboxlength, for example 500 when comboxlength is 100.
        gdlblClockActualValue.widthHint = comboxlength * 5;
        lblClockActualValue.setLayoutData(gdlblClockActualValue);
        lblClockActualValue.setText(KB3PWMMMessages.KB3PWMModeComposite_ClockFrequencyInfo);
    }

    /**
     *  Operation Setting group.
     */
    protected void initOperationSettingGrp(Composite parent, int style) {
        // Two columns, so each label and combo pair below forms one row.
        grpModeSetting = new Group(this, SWT.NONE);
        grpModeSetting.setLayout(new GridLayout(2, false));
        grpModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpModeSetting.setText(KB3PWMMMessages.KB3PWMModeComposite_grpOperation);

        lblModeSetting = new Label(grpModeSetting, SWT.NONE);
        GridData gdlblModeSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The label and the combo both use firstWidth, so both columns have the same width. A long
        // item such as the output period text is still limited to that width.
        gdlblModeSetting.widthHint = firstWidth;
        lblModeSetting.setLayoutData(gdlblModeSetting);
        lblModeSetting.setText("Operation mode");

        cmbModeSetting = new Combo(grpModeSetting, SWT.READ_ONLY);
        cmbModeSetting.setItems(new String[] {
            "Standalone mode", "Timer KB3 interlocked mode"
        });
        GridData gdcmbModeSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbModeSetting.widthHint = firstWidth;
        cmbModeSetting.setLayoutData(gdcmbModeSetting);

        lblSynSetting = new Label(grpModeSetting, SWT.NONE);
        GridData gdlblSynSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblSynSetting.widthHint = firstWidth;
        lblSynSetting.setLayoutData(gdlblSynSetting);
        lblSynSetting.setText("Output period setting");

        cmbSynSetting = new Combo(grpModeSetting, SWT.READ_ONLY);
        // Two literal items. initializeUI binds this combo to the outputPeriod option.
        cmbSynSetting.setItems(new String[] {
            "Two and four PWM waveforms with two different periods",
            "Six PWM waveforms with the same period"
        });
        GridData gdcmbSynSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbSynSetting.widthHint = firstWidth;
        cmbSynSetting.setLayoutData(gdcmbSynSetting);
    }

    /**
     *  Counter Setting Group.
     */
    protected void initCounterSettingGrp(Composite parent, int style) {
        // Two columns: a right-aligned label and a combo for each counter.
        grpCounterSetting = new Group(this, SWT.NONE);
        grpCounterSetting.setLayout(new GridLayout(2, false));
        grpCounterSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpCounterSetting.setText(KB3PWMMMessages.KB3PWMModeComposite_CounterSetting);

        lblTRD0CounterOperation = new Label(grpCounterSetting, SWT.NONE);
        // SWT.RIGHT aligns the text toward the combo inside a cell that firstWidth keeps as wide
        // as the combo.
        GridData gdlblTRD0CounterOperation = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        gdlblTRD0CounterOperation.widthHint = firstWidth;
        lblTRD0CounterOperation.setLayoutData(gdlblTRD0CounterOperation);
        lblTRD0CounterOperation.setText("TRD0 counter operation");

        cmbTRD0CounterOperation = new Combo(grpCounterSetting, SWT.READ_ONLY);
        GridData gdcmbTRD0CounterOperation = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbTRD0CounterOperation.widthHint = firstWidth;
        // Literal items, kept until initializeUI binds this combo to the count0Operation option.
        cmbTRD0CounterOperation.setItems(new String[] {
            "Count continues after TRDGRA0 compare match", "Enable"
        });
        cmbTRD0CounterOperation.setLayoutData(gdcmbTRD0CounterOperation);

        lblTRD1CounterOperation = new Label(grpCounterSetting, SWT.NONE);
        GridData gdlblTRD1CounterOperation = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        gdlblTRD1CounterOperation.widthHint = firstWidth;
        lblTRD1CounterOperation.setLayoutData(gdlblTRD1CounterOperation);
        lblTRD1CounterOperation.setText("TRD1 counter operation");

        cmbTRD1CounterOperation = new Combo(grpCounterSetting, SWT.READ_ONLY);
        GridData gdcmbTRD1CounterOperation = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbTRD1CounterOperation.widthHint = firstWidth;
        // The TRD1 combo repeats the TRD0 setup and is bound to count1Operation.
        cmbTRD1CounterOperation.setItems(new String[] {
            "Count continues after TRDGRA1 compare match", "Enable"
        });
        cmbTRD1CounterOperation.setLayoutData(gdcmbTRD1CounterOperation);
    }

    /**
     *  PWM Output Setting Group.
     */
    protected void initPWMOutputSettingGrp(Composite parent, int style) {
        grpPWMOutputSetting = new Group(this, SWT.NONE);
        // Five columns with 20 px spacing. Period rows are label, text, unit combo and a 2-cell
        // actual value. Output rows are check button, Duty label, duty text, (%) label and actual
        // value. Selection rows are filler, label, a 2-cell selection combo and the active-level
        // combo.
        GridLayout gl_grpPWMOutputSetting = new GridLayout(5, false);
        gl_grpPWMOutputSetting.horizontalSpacing = 20;
        grpPWMOutputSetting.setLayout(gl_grpPWMOutputSetting);
        grpPWMOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpPWMOutputSetting.setText(KB3PWMMMessages.KB3PWMModeComposite_PWMOutputSetting);

        lblPWMPeriod = new Label(grpPWMOutputSetting, SWT.NONE);
        GridData gdlblPWMPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The same firstWidth - 15 hint as the operation clock label, for example 165.
        gdlblPWMPeriod.widthHint = firstWidth - 15;
        lblPWMPeriod.setLayoutData(gdlblPWMPeriod);
        lblPWMPeriod.setText("Two or six PWM period");

        txtPWMPeriod = new Text(grpPWMOutputSetting, SWT.BORDER);
        GridData gdtxtPWMPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The period is typed as free text; initializeUI binds it to the input item of the
        // pwmPeriod option.
        gdtxtPWMPeriod.widthHint = comboxlength;
        txtPWMPeriod.setLayoutData(gdtxtPWMPeriod);

        cmbPWMPeriodUnit = new Combo(grpPWMOutputSetting, SWT.READ_ONLY);
        GridData gdcmbPWMPeriodUnit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // comboxlength - 20, for example 80 when comboxlength is 100. This combo starts without
        // items, and its only binding here is to pwmPeriodUnit.
        gdcmbPWMPeriodUnit.widthHint = comboxlength - 20;
        cmbPWMPeriodUnit.setLayoutData(gdcmbPWMPeriodUnit);

        lblPWMPeriodActualValue = new Label(grpPWMOutputSetting, SWT.NONE);
        // The span of 2 completes the five-cell row: 1 + 1 + 1 + 2 = 5.
        GridData gdlblPWMPeriodActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdlblPWMPeriodActualValue.widthHint = comboxlength * 2;
        lblPWMPeriodActualValue.setLayoutData(gdlblPWMPeriodActualValue);
        lblPWMPeriodActualValue.setText(KB3PWMMMessages.KB3PWMModeComposite_ActualValue);

		// Starts the TRDIOB0 block. This check button, the Duty label, the duty text, the (%)
		// label and the actual-value label fill the five cells of one row.
		btnTRDGRB0 = new Button(grpPWMOutputSetting, SWT.CHECK);
		btnTRDGRB0.setText("Enable TRDIOB0/TRDTKBOUT4 output");

		lblTRDGRB0Duty = new Label(grpPWMOutputSetting, SWT.NONE);
		lblTRDGRB0Duty.setText("Duty");

		txtTRDGRB0Duty = new Text(grpPWMOutputSetting, SWT.BORDER);
		GridData gdtxtTRDGRB0Duty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtTRDGRB0Duty.widthHint = comboxlength;
		txtTRDGRB0Duty.setLayoutData(gdtxtTRDGRB0Duty);

		lblTRDGRB0DutyUnit = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gdlblTRDGRB0DutyUnit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblTRDGRB0DutyUnit.widthHint = comboxlength;
		lblTRDGRB0DutyUnit.setLayoutData(gdlblTRDGRB0DutyUnit);
		lblTRDGRB0DutyUnit.setText("(%)");

		lblTRDGRB0DutyActualValue = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gdlblTRDGRB0DutyActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Integer division: firstWidth 180 gives 60, and 200 gives 66.
		gdlblTRDGRB0DutyActualValue.widthHint = firstWidth/3;
		lblTRDGRB0DutyActualValue.setLayoutData(gdlblTRDGRB0DutyActualValue);
		lblTRDGRB0DutyActualValue.setText(KB3PWMMMessages.KB3PWMModeComposite_ActualValue);

        // An empty filler in the first column. It makes the selection row start under the Duty
        // label, so the row has 1 + 1 + 2 + 1 = 5 cells.
        new Label(grpPWMOutputSetting, SWT.NONE);

        lblOutputSetting0 = new Label(grpPWMOutputSetting, SWT.NONE);
        lblOutputSetting0.setText("Output selection");

        cmbOutputSetting0 = new Combo(grpPWMOutputSetting, SWT.READ_ONLY);
        // Spans two cells, so the selection combo lies under both the duty text and the (%) label.
        GridData gdcmbOutputSetting0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gdcmbOutputSetting0.widthHint = comboxlength/2;
        cmbOutputSetting0.setLayoutData(gdcmbOutputSetting0);
        // Literal items, kept until initializeUI binds this combo to the TRDIOB0Selection option.
        cmbOutputSetting0.setItems(new String[] {"TRDIOB0", "TRDTKBOUT4", "TRDIOB0 and TRDTKBOUT4000"});

        cmbActiveLevel0 = new Combo(grpPWMOutputSetting, SWT.READ_ONLY);
        GridData gdcmbActiveLevel0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbActiveLevel0.widthHint = comboxlength;
        cmbActiveLevel0.setLayoutData(gdcmbActiveLevel0);
        // Starts with an empty item list. In this file, the TRDIOB0ActiveLevel binding in
        // initializeUI is the only other code that touches this combo.
        cmbActiveLevel0.setItems(new String[]{ });

        // The TRDIOD0 block repeats the five-cell row. Unlike the TRDIOB0 block, its (%) label
        // gets no layout data, so that cell takes the label's own size.
        btnTRDCMPB0 = new Button(grpPWMOutputSetting, SWT.CHECK);
        btnTRDCMPB0.setText("Enable TRDIOD0/TRDTKBOUT5 output");

        lblTRDCMPB0Duty = new Label(grpPWMOutputSetting, SWT.NONE);
        lblTRDCMPB0Duty.setText("Duty");

        txtTRDCMPB0Duty = new Text(grpPWMOutputSetting, SWT.BORDER);
        GridData gdtxtlblTRDCMPB0Duty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtlblTRDCMPB0Duty.widthHint = comboxlength;
        txtTRDCMPB0Duty.setLayoutData(gdtxtlblTRDCMPB0Duty);

        lblTRDCMPB0DutyUnit = new Label(grpPWMOutputSetting, SWT.NONE);
        lblTRDCMPB0DutyUnit.setText("(%)");

        lblTRDCMPB0DutyActualValue = new Label(grpPWMOutputSetting, SWT.NONE);
        GridData gdlblTRDCMPB0DutyActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblTRDCMPB0DutyActualValue.widthHint = firstWidth/3;
        lblTRDCMPB0DutyActualValue.setLayoutData(gdlblTRDCMPB0DutyActualValue);
        lblTRDCMPB0DutyActualValue.setText(KB3PWMMMessages.KB3PWMModeComposite_ActualValue);

        // A filler again, so the TRDIOD0 selection row lines up with the rows above it.
        new Label(grpPWMOutputSetting, SWT.NONE);

        lblOutputSetting1 = new Label(grpPWMOutputSetting, SWT.NONE);
        lblOutputSetting1.setText("Output selection");

        cmbOutputSetting1 = new Combo(grpPWMOutputSetting, SWT.READ_ONLY);
        GridData gdcmbOutputSetting1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gdcmbOutputSetting1.widthHint = comboxlength/2;
        cmbOutputSetting1.setLayoutData(gdcmbOutputSetting1);
        // Literal items, kept until initializeUI binds this combo to TRDIOD0Selection.
        cmbOutputSetting1.setItems(new String[] {"TRDIOD0", "TRDTKBOUT5", "TRDIOD0 and TRDTKBOUT5"});

        cmbActiveLevel1 = new Combo(grpPWMOutputSetting, SWT.READ_ONLY);
        GridData gdcmbActiveLevel1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbActiveLevel1.widthHint = comboxlength;
        cmbActiveLevel1.setLayoutData(gdcmbActiveLevel1);
        // Empty until bound to TRDIOD0ActiveLevel.
        cmbActiveLevel1.setItems(new String[]{ });

        // The second period row, keyed pwmPeriod1 and pwmPeriodUnit1. Its unit combo uses
        // comboxlength / 2 and its actual-value label uses firstWidth / 2, which differ from the
        // first period row's comboxlength - 20 and comboxlength * 2.
        lblPWM1Period = new Label(grpPWMOutputSetting, SWT.NONE);
        GridData gdlblPWM1Period = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblPWM1Period.widthHint = firstWidth-15;
        lblPWM1Period.setLayoutData(gdlblPWM1Period);
        lblPWM1Period.setText("Four PWM period");

        txtPWM1Period = new Text(grpPWMOutputSetting, SWT.BORDER);
        GridData gdtxtPWM1Period = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtPWM1Period.widthHint = comboxlength;
        txtPWM1Period.setLayoutData(gdtxtPWM1Period);

        cmbPWM1PeriodUnit = new Combo(grpPWMOutputSetting, SWT.READ_ONLY);
        GridData gdcmbPWM1PeriodUnit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbPWM1PeriodUnit.widthHint = comboxlength/2;
        cmbPWM1PeriodUnit.setLayoutData(gdcmbPWM1PeriodUnit);

        lblPWM1PeriodActualValue = new Label(grpPWMOutputSetting, SWT.NONE);
        GridData gdlblPWM1PeriodActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        // Spans two cells to close the five-cell row, with a width of firstWidth / 2, for example
        // 90.
        gdlblPWM1PeriodActualValue.widthHint = firstWidth/2;
        lblPWM1PeriodActualValue.setLayoutData(gdlblPWM1PeriodActualValue);
        lblPWM1PeriodActualValue.setText(KB3PWMMMessages.KB3PWMModeComposite_ActualValue);

		// The TRDIOB1 block, which follows the second period row and uses the same five-cell
		// layout.
		btnTRDGRB1 = new Button(grpPWMOutputSetting, SWT.CHECK);
		btnTRDGRB1.setText("Enable TRDIOB1/TRDTKBOUT0 output");

		lblTRDGRB1Duty = new Label(grpPWMOutputSetting, SWT.NONE);
		lblTRDGRB1Duty.setText("Duty");

		txtTRDGRB1Duty = new Text(grpPWMOutputSetting, SWT.BORDER);
		GridData gdtxtTRDGRB1Duty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtTRDGRB1Duty.widthHint = comboxlength;
		txtTRDGRB1Duty.setLayoutData(gdtxtTRDGRB1Duty);

		lblTRDGRB1DutyUnit = new Label(grpPWMOutputSetting, SWT.NONE);
		lblTRDGRB1DutyUnit.setText("(%)");

		lblTRDGRB1DutyActualValue = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gdlblTRDGRB1DutyActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTRDGRB1DutyActualValue.widthHint = firstWidth/3;
		lblTRDGRB1DutyActualValue.setLayoutData(gdlblTRDGRB1DutyActualValue);
		lblTRDGRB1DutyActualValue.setText(KB3PWMMMessages.KB3PWMModeComposite_ActualValue);

        // A filler before the TRDIOB1 selection row.
        new Label(grpPWMOutputSetting, SWT.NONE);

        lblOutputSetting2 = new Label(grpPWMOutputSetting, SWT.NONE);
        lblOutputSetting2.setText("Output selection");

        cmbOutputSetting2 = new Combo(grpPWMOutputSetting, SWT.READ_ONLY);
        GridData gdcmbOutputSetting2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gdcmbOutputSetting2.widthHint = comboxlength/2;
        cmbOutputSetting2.setLayoutData(gdcmbOutputSetting2);
        // Literal items, kept until initializeUI binds this combo to TRDIOB1Selection; the
        // active-level combo below goes to TRDIOB1ActiveLevel.
        cmbOutputSetting2.setItems(new String[] {"TRDIOB1", "TRDTKBOUT0", "TRDIOB1 and TRDTKBOUT0"});

        cmbActiveLevel2 = new Combo(grpPWMOutputSetting, SWT.READ_ONLY);
        GridData gdcmbActiveLevel2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbActiveLevel2.widthHint = comboxlength;
        cmbActiveLevel2.setLayoutData(gdcmbActiveLevel2);
        cmbActiveLevel2.setItems(new String[]{ });

		// The TRDIOC1 block, with the same cell pattern as the blocks above.
		btnTRDCMPE1 = new Button(grpPWMOutputSetting, SWT.CHECK);
		btnTRDCMPE1.setText("Enable TRDIOC1/TRDTKBOUT1 output");

		lblTRDCMPE1Duty = new Label(grpPWMOutputSetting, SWT.NONE);
		lblTRDCMPE1Duty.setText("Duty");

		txtTRDCMPE1Duty = new Text(grpPWMOutputSetting, SWT.BORDER);
		GridData gdtxtTRDCMPE1Duty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtTRDCMPE1Duty.widthHint = comboxlength;
		txtTRDCMPE1Duty.setLayoutData(gdtxtTRDCMPE1Duty);

		lblTRDCMPE1DutyUnit = new Label(grpPWMOutputSetting, SWT.NONE);
		lblTRDCMPE1DutyUnit.setText("(%)");

		lblTRDCMPE1DutyActualValue = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gdlblTRDCMPE1DutyActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTRDCMPE1DutyActualValue.widthHint = firstWidth/3;
		lblTRDCMPE1DutyActualValue.setLayoutData(gdlblTRDCMPE1DutyActualValue);
		lblTRDCMPE1DutyActualValue.setText(KB3PWMMMessages.KB3PWMModeComposite_ActualValue);

        new Label(grpPWMOutputSetting, SWT.NONE);

        lblOutputSetting3 = new Label(grpPWMOutputSetting, SWT.NONE);
        lblOutputSetting3.setText("Output selection");

        cmbOutputSetting3 = new Combo(grpPWMOutputSetting, SWT.READ_ONLY);
        GridData gdcmbOutputSetting3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gdcmbOutputSetting3.widthHint = comboxlength/2;
        cmbOutputSetting3.setLayoutData(gdcmbOutputSetting3);
        // Literal items, kept until initializeUI binds this combo to TRDIOC1Selection.
        cmbOutputSetting3.setItems(new String[] {"TRDIOC1", "TRDTKBOUT1", "TRDIOC1 and TRDTKBOUT1"});

        cmbActiveLevel3 = new Combo(grpPWMOutputSetting, SWT.READ_ONLY);
        GridData gdcmbActiveLevel3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbActiveLevel3.widthHint = comboxlength;
        cmbActiveLevel3.setLayoutData(gdcmbActiveLevel3);
        cmbActiveLevel3.setItems(new String[]{ });

		// The TRDIOD1 block, with the same cell pattern.
		btnTRDCMPB1 = new Button(grpPWMOutputSetting, SWT.CHECK);
		btnTRDCMPB1.setText("Enable TRDIOD1/TRDTKBOUT2 output");

		lblTRDCMPB1Duty = new Label(grpPWMOutputSetting, SWT.NONE);
		lblTRDCMPB1Duty.setText("Duty");

		txtTRDCMPB1Duty = new Text(grpPWMOutputSetting, SWT.BORDER);
		GridData gdtxtTRDCMPB1Duty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtTRDCMPB1Duty.widthHint = comboxlength;
		txtTRDCMPB1Duty.setLayoutData(gdtxtTRDCMPB1Duty);

		lblTRDCMPB1DutyUnit = new Label(grpPWMOutputSetting, SWT.NONE);
		lblTRDCMPB1DutyUnit.setText("(%)");

		lblTRDCMPB1DutyActualValue = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gdlblTRDCMPB1DutyActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTRDCMPB1DutyActualValue.widthHint = firstWidth/3;
		lblTRDCMPB1DutyActualValue.setLayoutData(gdlblTRDCMPB1DutyActualValue);
		lblTRDCMPB1DutyActualValue.setText(KB3PWMMMessages.KB3PWMModeComposite_ActualValue);

        new Label(grpPWMOutputSetting, SWT.NONE);

        lblOutputSetting4 = new Label(grpPWMOutputSetting, SWT.NONE);
        lblOutputSetting4.setText("Output selection");

        cmbOutputSetting4 = new Combo(grpPWMOutputSetting, SWT.READ_ONLY);
        GridData gdcmbOutputSetting4 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gdcmbOutputSetting4.widthHint = comboxlength/2;
        cmbOutputSetting4.setLayoutData(gdcmbOutputSetting4);
        // Literal items, kept until initializeUI binds this combo to TRDIOD1Selection.
        cmbOutputSetting4.setItems(new String[] {"TRDIOD1", "TRDTKBOUT2", "TRDIOD1 and TRDTKBOUT2"});

        cmbActiveLevel4 = new Combo(grpPWMOutputSetting, SWT.READ_ONLY);
        GridData gdcmbActiveLevel4 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbActiveLevel4.widthHint = comboxlength;
        cmbActiveLevel4.setLayoutData(gdcmbActiveLevel4);
        cmbActiveLevel4.setItems(new String[]{ });

		// The TRDIOA1 block, which is the last output block in the group.
		btnTRDCMPA1 = new Button(grpPWMOutputSetting, SWT.CHECK);
		btnTRDCMPA1.setText("Enable TRDIOA1/TRDTKBOUT3 output");

		lblTRDCMPA1Duty = new Label(grpPWMOutputSetting, SWT.NONE);
		lblTRDCMPA1Duty.setText("Duty");

		txtTRDCMPA1Duty = new Text(grpPWMOutputSetting, SWT.BORDER);
		GridData gdtxtTRDCMPA1Duty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtTRDCMPA1Duty.widthHint = comboxlength;
		txtTRDCMPA1Duty.setLayoutData(gdtxtTRDCMPA1Duty);

		lblTRDCMPA1DutyUnit = new Label(grpPWMOutputSetting, SWT.NONE);
		lblTRDCMPA1DutyUnit.setText("(%)");

		lblTRDCMPA1DutyActualValue = new Label(grpPWMOutputSetting, SWT.NONE);
		GridData gdlblTRDCMPA1DutyActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTRDCMPA1DutyActualValue.widthHint = firstWidth/3;
		lblTRDCMPA1DutyActualValue.setLayoutData(gdlblTRDCMPA1DutyActualValue);
		lblTRDCMPA1DutyActualValue.setText(KB3PWMMMessages.KB3PWMModeComposite_ActualValue);

        new Label(grpPWMOutputSetting, SWT.NONE);

        lblOutputSetting5 = new Label(grpPWMOutputSetting, SWT.NONE);
        lblOutputSetting5.setText("Output selection");

        cmbOutputSetting5 = new Combo(grpPWMOutputSetting, SWT.READ_ONLY);
        GridData gdcmbOutputSetting5 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gdcmbOutputSetting5.widthHint = comboxlength/2;
        cmbOutputSetting5.setLayoutData(gdcmbOutputSetting5);
        // Literal items, kept until initializeUI binds this combo to TRDIOA1Selection.
        cmbOutputSetting5.setItems(new String[] {"TRDIOA1", "TRDTKBOUT3", "TRDIOA1 and TRDTKBOUT3"});

        cmbActiveLevel5 = new Combo(grpPWMOutputSetting, SWT.READ_ONLY);
        GridData gdcmbActiveLevel5 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbActiveLevel5.widthHint = comboxlength;
        cmbActiveLevel5.setLayoutData(gdcmbActiveLevel5);
        // Empty until bound to TRDIOA1ActiveLevel. This combo fills the last cell of the group's
        // final row.
        cmbActiveLevel5.setItems(new String[]{ });
    }

    /**
     *  Pulse Output Forced Cutoff Setting Group.
     */
    protected void initPulseOutputForcedCutoffSettingGrp(Composite parent, int style) {
        grpPulseOutputForcedCutoff = new Group(this, SWT.NONE);
        // Four columns with 30 px spacing. Each cutoff source takes one row of a check button (2
        // cells) and a hint label (2 cells), followed by its info label. Below them, the pin
        // output pairs fill the grid two label and combo pairs per row.
        GridLayout gl_grpPulseOutputForcedCutoff = new GridLayout(4, false);
        gl_grpPulseOutputForcedCutoff.horizontalSpacing = 30;
        grpPulseOutputForcedCutoff.setLayout(gl_grpPulseOutputForcedCutoff);
        grpPulseOutputForcedCutoff.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpPulseOutputForcedCutoff.setText(KB3PWMMMessages.KB3PWMModeComposite_PulseOutputForcedCutoffSetting);

        btnEnableForcedCutoffByINTP0 = new Button(grpPulseOutputForcedCutoff, SWT.CHECK);
        // Spans two of the four cells, and the hint label after it takes the other two.
        btnEnableForcedCutoffByINTP0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        btnEnableForcedCutoffByINTP0.setText("Enable forced cutoff by INTP0 low-level input");

        lblPleaseSetINTP0 = new Label(grpPulseOutputForcedCutoff, SWT.NONE);
        GridData gdlblPleaseSetINTP0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gdlblPleaseSetINTP0.widthHint = firstWidth;
        lblPleaseSetINTP0.setLayoutData(gdlblPleaseSetINTP0);
        // initializeUI binds this label's visibility to the INTP0Cutoff enable item and its text
        // to the option's actual value. The message text set here is the starting value.
        lblPleaseSetINTP0.setText(KB3PWMMMessages.KB3PWMModeComposite_PleaseSetINTP0);

        lblEnableForcedCutoffByINTP0Info = new Label(grpPulseOutputForcedCutoff, SWT.NONE);
        // Starts a new row, because the check button and the hint label above already fill all
        // four cells.
        lblEnableForcedCutoffByINTP0Info.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
        lblEnableForcedCutoffByINTP0Info.setText(KB3PWMMMessages.KB3PWMModeComposite_INTP0CutoffInfoTRD01);

        // The ELC row repeats the INTP0 pattern: a 2-cell check button and a 2-cell hint label,
        // then a full-width info label.
        btnEnableForcedCutoffByELC = new Button(grpPulseOutputForcedCutoff, SWT.CHECK);
        btnEnableForcedCutoffByELC.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        btnEnableForcedCutoffByELC.setText("Enable forced cutoff by ELC event input");

        lblPleaseSetELC = new Label(grpPulseOutputForcedCutoff, SWT.NONE);
        GridData gdlblPleaseSetELC = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdlblPleaseSetELC.widthHint = firstWidth;
        lblPleaseSetELC.setLayoutData(gdlblPleaseSetELC);
        lblPleaseSetELC.setText(KB3PWMMMessages.KB3PWMModeComposite_PleaseSetELC);

        lblEnableForcedCutoffByELCInfo = new Label(grpPulseOutputForcedCutoff, SWT.NONE);
        lblEnableForcedCutoffByELCInfo.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
        // Spans all four cells. Its text is later bound to the actual value of the ELC0Cutoff
        // option.
        lblEnableForcedCutoffByELCInfo.setText(KB3PWMMMessages.KB3PWMModeComposite_ELCCutoffInfo);

        // Pin output pairs go two per row: TRDIOB0 with TRDIOD0, TRDIOA1 with TRDIOB1, and TRDIOC1
        // with TRDIOD1.
        lblTRDIOB0PinOutput = new Label(grpPulseOutputForcedCutoff, SWT.NONE);
        GridData gdlblTRDIOB0PinOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblTRDIOB0PinOutput.widthHint = firstWidth/2;
        lblTRDIOB0PinOutput.setLayoutData(gdlblTRDIOB0PinOutput);
        lblTRDIOB0PinOutput.setText("TRDIOB0 pin output");

        cmbTRDIOB0PinOutput = new Combo(grpPulseOutputForcedCutoff, SWT.READ_ONLY);
        GridData gdcmbTRDIOB0PinOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbTRDIOB0PinOutput.widthHint = firstWidth/2;
        // The only pin combo in this group with literal items. The other five start empty, and
        // their only source in this file is their TRDIO*Cutoff binding.
        cmbTRDIOB0PinOutput.setItems(new String[] {"Forced cutoff disable", "Enable"});
        cmbTRDIOB0PinOutput.setLayoutData(gdcmbTRDIOB0PinOutput);

        lblTRDIOD0PinOutput = new Label(grpPulseOutputForcedCutoff, SWT.NONE);
        GridData gdbtnTRDIOD0PinOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnTRDIOD0PinOutput.widthHint = firstWidth/2;
        lblTRDIOD0PinOutput.setLayoutData(gdbtnTRDIOD0PinOutput);
        lblTRDIOD0PinOutput.setText("TRDIOD0 pin output");

        cmbTRDIOD0PinOutput = new Combo(grpPulseOutputForcedCutoff, SWT.READ_ONLY);
        GridData gdcmbTRDIOD0PinOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbTRDIOD0PinOutput.widthHint = firstWidth/2;
        cmbTRDIOD0PinOutput.setLayoutData(gdcmbTRDIOD0PinOutput);

        lblTRDIOA1PinOutput = new Label(grpPulseOutputForcedCutoff, SWT.NONE);
        GridData gdlblTRDIOA1PinOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblTRDIOA1PinOutput.widthHint = firstWidth/2;
        lblTRDIOA1PinOutput.setLayoutData(gdlblTRDIOA1PinOutput);
        lblTRDIOA1PinOutput.setText("TRDIOA1 pin output");

        cmbTRDIOA1PinOutput = new Combo(grpPulseOutputForcedCutoff, SWT.READ_ONLY);
        GridData gdcmbTRDIOA1PinOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbTRDIOA1PinOutput.widthHint = firstWidth/2;
        cmbTRDIOA1PinOutput.setLayoutData(gdcmbTRDIOA1PinOutput);

        lblTRDIOB1PinOutput = new Label(grpPulseOutputForcedCutoff, SWT.NONE);
        GridData gdlblTRDIOB1PinOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblTRDIOB1PinOutput.widthHint = firstWidth/2;
        lblTRDIOB1PinOutput.setLayoutData(gdlblTRDIOB1PinOutput);
        lblTRDIOB1PinOutput.setText("TRDIOB1 pin output");

        cmbTRDIOB1PinOutput = new Combo(grpPulseOutputForcedCutoff, SWT.READ_ONLY);
        GridData gdcmbTRDIOB1PinOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbTRDIOB1PinOutput.widthHint = firstWidth/2;
        cmbTRDIOB1PinOutput.setLayoutData(gdcmbTRDIOB1PinOutput);

        lblTRDIOC1PinOutput = new Label(grpPulseOutputForcedCutoff, SWT.NONE);
        GridData gdlblTRDIOC1PinOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblTRDIOC1PinOutput.widthHint = firstWidth/2;
        lblTRDIOC1PinOutput.setLayoutData(gdlblTRDIOC1PinOutput);
        lblTRDIOC1PinOutput.setText("TRDIOC1 pin output");

        cmbTRDIOC1PinOutput = new Combo(grpPulseOutputForcedCutoff, SWT.READ_ONLY);
        GridData gdcmbTRDIOC1PinOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbTRDIOC1PinOutput.widthHint = firstWidth/2;
        cmbTRDIOC1PinOutput.setLayoutData(gdcmbTRDIOC1PinOutput);

        lblTRDIOD1PinOutput = new Label(grpPulseOutputForcedCutoff, SWT.NONE);
        GridData gdlblTRDIOD1PinOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblTRDIOD1PinOutput.widthHint = firstWidth/2;
        lblTRDIOD1PinOutput.setLayoutData(gdlblTRDIOD1PinOutput);
        lblTRDIOD1PinOutput.setText("TRDIOD1 pin output");

        cmbTRDIOD1PinOutput = new Combo(grpPulseOutputForcedCutoff, SWT.READ_ONLY);
        GridData gdcmbTRDIOD1PinOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbTRDIOD1PinOutput.widthHint = firstWidth/2;
        cmbTRDIOD1PinOutput.setLayoutData(gdcmbTRDIOD1PinOutput);
    }

    /**
     *  Interrupt Setting Group.
     */
    protected void initInterruptSettingGrp(Composite parent, int style) {
        // Two columns. The two compare-match buttons share the first row, and each priority label
        // and combo pair forms a later row.
        grpInterruptSetting = new Group(this, SWT.NONE);
        grpInterruptSetting.setLayout(new GridLayout(2, false));
        grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInterruptSetting.setText(KB3PWMMMessages.KB3PWMModeComposite_InterruptSetting);

        btnEnableTRDGRA0CompareMatchInt = new Button(grpInterruptSetting, SWT.CHECK);
        GridData gdbtnEnableTRDGRA0CompareMatchInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnEnableTRDGRA0CompareMatchInt.widthHint = firstWidth;
        btnEnableTRDGRA0CompareMatchInt.setLayoutData(gdbtnEnableTRDGRA0CompareMatchInt);
        btnEnableTRDGRA0CompareMatchInt.setText("Enable TRDGRA0 compare match interrupt");

        btnEnableTRDGRA1CompareMatchInt = new Button(grpInterruptSetting, SWT.CHECK);
        GridData gdbtnEnableTRDGRA1CompareMatchInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnEnableTRDGRA1CompareMatchInt.widthHint = firstWidth;
        btnEnableTRDGRA1CompareMatchInt.setLayoutData(gdbtnEnableTRDGRA1CompareMatchInt);
        btnEnableTRDGRA1CompareMatchInt.setText("Enable TRDGRA1 compare match interrupt");

        lblINTTRD0Priority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdlblINTTRD0Priority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblINTTRD0Priority.widthHint = firstWidth;
        lblINTTRD0Priority.setLayoutData(gdlblINTTRD0Priority);
        lblINTTRD0Priority.setText("INTTRD0 priority");

        cmbINTTRD0Priority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        // This combo grabs spare horizontal space, so column two widens with the pane while the
        // combo keeps its comboxlength * 2 hint.
        GridData gdcmbINTTRD0Priority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbINTTRD0Priority.widthHint = comboxlength * 2;
        cmbINTTRD0Priority.setLayoutData(gdcmbINTTRD0Priority);

        lblINTTRD1Priority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdlblINTTRD1Priority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblINTTRD1Priority.widthHint = firstWidth;
        lblINTTRD1Priority.setLayoutData(gdlblINTTRD1Priority);
        lblINTTRD1Priority.setText("INTTRD1 priority");

        cmbINTTRD1Priority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gdcmbINTTRD1Priority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbINTTRD1Priority.widthHint = comboxlength * 2;
        cmbINTTRD1Priority.setLayoutData(gdcmbINTTRD1Priority);
    }

    /**
     * Empty, so this class does no option setup of its own in this hook.
     */
    protected void initializeOption() {
    }

    /**
     * Set the information for UI by model.
     */
    protected void initializeUI() {
        // The option source is fetched once, and every binding below looks up its option from it
        // by string key. A key renamed in the model must be renamed here too, or the lookup no
        // longer finds the intended option.
        IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);

        // Count Source and Operation Setting Groups.
        new LabelTextBindingToOptionName(lblOperationClock, optionSource.getOption("operationClock"));
        // The label and the combo above read the same operationClock key, so both are tied to one
        // option.
        new ComboBindingOption(cmbOperationClock, optionSource.getOption("operationClock"));

        new LabelTextBindingToOptionName(lblClockSource, optionSource.getOption("clockSource"));
        new ComboBindingOption(cmbClockSource, optionSource.getOption("clockSource"));
        // clockSource feeds three widgets: the label, the combo and the actual-value label.
        new LabelTextBindingToOptionActualValue(lblClockActualValue, optionSource.getOption("clockSource"));

        new LabelTextBindingToOptionName(lblModeSetting, optionSource.getOption("operationMode"));
        new ComboBindingOption(cmbModeSetting, optionSource.getOption("operationMode"));

        new LabelTextBindingToOptionName(lblSynSetting, optionSource.getOption("outputPeriod"));
        new ComboBindingOption(cmbSynSetting, optionSource.getOption("outputPeriod"));

        // Counter Setting Group.
        new LabelTextBindingToOptionName(lblTRD0CounterOperation, optionSource.getOption("count0Operation"));
        new ComboBindingOption(cmbTRD0CounterOperation, optionSource.getOption("count0Operation"));

        new LabelTextBindingToOptionName(lblTRD1CounterOperation, optionSource.getOption("count1Operation"));
        new ComboBindingOption(cmbTRD1CounterOperation, optionSource.getOption("count1Operation"));

        // PWM Output Setting Group.
        new LabelTextBindingToOptionName(lblPWMPeriod, optionSource.getOption("pwmPeriod"));
        // The text field binds to the option's input item, not to the option itself. The cast
        // throws a ClassCastException if that item is not an IDynamicItem.
        new TextBindingItem(txtPWMPeriod, (IDynamicItem) optionSource.getOption("pwmPeriod").getItem("input"));
        // The unit is a separate option, pwmPeriodUnit, so the period value and its unit are
        // stored apart.
        new ComboBindingOption(cmbPWMPeriodUnit, optionSource.getOption("pwmPeriodUnit"));
        // The actual value is read from the pwmPeriod option, while the duty actual-value labels
        // below read from the duty input item.
        new LabelTextBindingToOptionActualValue(lblPWMPeriodActualValue, optionSource.getOption("pwmPeriod"));

        // The check button binds to the enable item of TRDIOB0Output, not to the option as a
        // whole.
        new CheckButtonBindingItem(btnTRDGRB0, optionSource.getOption("TRDIOB0Output").getItem("enable"));
        new LabelBindingOption(lblTRDGRB0Duty, optionSource.getOption("TRDIOB0Duty"));
        new TextBindingItem(txtTRDGRB0Duty, (IDynamicItem) optionSource.getOption("TRDIOB0Duty").getItem("input"));
        // The same input item is cast and looked up a second time for the actual-value label, so
        // the text field and this label share one item.
        new LabelTextBindingToItemActualValue(lblTRDGRB0DutyActualValue, (IDynamicItem) optionSource.getOption("TRDIOB0Duty").getItem("input"));
       	// The enabled state of the (%) label follows the TRDIOB0Selection option, not the
       	// TRDIOB0Duty option.
       	new LabelEnableBindingToOptionEnable(lblTRDGRB0DutyUnit, optionSource.getOption("TRDIOB0Selection"));

        new LabelBindingOption(lblOutputSetting0, optionSource.getOption("TRDIOB0Selection"));
        new ComboBindingOption(cmbOutputSetting0, optionSource.getOption("TRDIOB0Selection"));
        // The active level is its own option, separate from the selection bound to the combo
        // above.
        new ComboBindingOption(cmbActiveLevel0, optionSource.getOption("TRDIOB0ActiveLevel"));

        // The TRDIOD0 block repeats the binding pattern with the TRDIOD0Output, TRDIOD0Duty,
        // TRDIOD0Selection and TRDIOD0ActiveLevel keys.
        new CheckButtonBindingItem(btnTRDCMPB0, optionSource.getOption("TRDIOD0Output").getItem("enable"));
        new LabelBindingOption(lblTRDCMPB0Duty, optionSource.getOption("TRDIOD0Duty"));
        new TextBindingItem(txtTRDCMPB0Duty, (IDynamicItem) optionSource.getOption("TRDIOD0Duty").getItem("input"));
        new LabelTextBindingToItemActualValue(lblTRDCMPB0DutyActualValue, (IDynamicItem) optionSource.getOption("TRDIOD0Duty").getItem("input"));
		new LabelEnableBindingToOptionEnable(lblTRDCMPB0DutyUnit, optionSource.getOption("TRDIOD0Selection"));

        new LabelBindingOption(lblOutputSetting1, optionSource.getOption("TRDIOD0Selection"));
        new ComboBindingOption(cmbOutputSetting1, optionSource.getOption("TRDIOD0Selection"));
        new ComboBindingOption(cmbActiveLevel1, optionSource.getOption("TRDIOD0ActiveLevel"));

        // lblPWM1Period is bound with LabelBindingOption, while lblPWMPeriod is bound with
        // LabelTextBindingToOptionName.
        new LabelBindingOption(lblPWM1Period, optionSource.getOption("pwmPeriod1"));
        new TextBindingItem(txtPWM1Period, (IDynamicItem) optionSource.getOption("pwmPeriod1").getItem("input"));
        new ComboBindingOption(cmbPWM1PeriodUnit, optionSource.getOption("pwmPeriodUnit1"));
        new LabelTextBindingToOptionActualValue(lblPWM1PeriodActualValue, optionSource.getOption("pwmPeriod1"));

        // The TRDIOB1 block uses the TRDIOB1Output, TRDIOB1Duty, TRDIOB1Selection and
        // TRDIOB1ActiveLevel keys.
        new CheckButtonBindingItem(btnTRDGRB1, optionSource.getOption("TRDIOB1Output").getItem("enable"));
        new LabelBindingOption(lblTRDGRB1Duty, optionSource.getOption("TRDIOB1Duty"));
        new TextBindingItem(txtTRDGRB1Duty, (IDynamicItem) optionSource.getOption("TRDIOB1Duty").getItem("input"));
        new LabelTextBindingToItemActualValue(lblTRDGRB1DutyActualValue, (IDynamicItem) optionSource.getOption("TRDIOB1Duty").getItem("input"));
		new LabelEnableBindingToOptionEnable(lblTRDGRB1DutyUnit, optionSource.getOption("TRDIOB1Selection"));

        new LabelBindingOption(lblOutputSetting2, optionSource.getOption("TRDIOB1Selection"));
        new ComboBindingOption(cmbOutputSetting2, optionSource.getOption("TRDIOB1Selection"));
        new ComboBindingOption(cmbActiveLevel2, optionSource.getOption("TRDIOB1ActiveLevel"));

        // The TRDIOC1 block is bound through btnTRDCMPE1, with keys prefixed TRDIOC1.
        new CheckButtonBindingItem(btnTRDCMPE1, optionSource.getOption("TRDIOC1Output").getItem("enable"));
        new LabelBindingOption(lblTRDCMPE1Duty, optionSource.getOption("TRDIOC1Duty"));
        new TextBindingItem(txtTRDCMPE1Duty, (IDynamicItem) optionSource.getOption("TRDIOC1Duty").getItem("input"));
        new LabelTextBindingToItemActualValue(lblTRDCMPE1DutyActualValue, (IDynamicItem) optionSource.getOption("TRDIOC1Duty").getItem("input"));
		new LabelEnableBindingToOptionEnable(lblTRDCMPE1DutyUnit, optionSource.getOption("TRDIOC1Selection"));

        new LabelBindingOption(lblOutputSetting3, optionSource.getOption("TRDIOC1Selection"));
        new ComboBindingOption(cmbOutputSetting3, optionSource.getOption("TRDIOC1Selection"));
        new ComboBindingOption(cmbActiveLevel3, optionSource.getOption("TRDIOC1ActiveLevel"));

        // The TRDIOD1 block is bound through btnTRDCMPB1, with keys prefixed TRDIOD1.
        new CheckButtonBindingItem(btnTRDCMPB1, optionSource.getOption("TRDIOD1Output").getItem("enable"));
        new LabelBindingOption(lblTRDCMPB1Duty, optionSource.getOption("TRDIOD1Duty"));
        new TextBindingItem(txtTRDCMPB1Duty, (IDynamicItem) optionSource.getOption("TRDIOD1Duty").getItem("input"));
        new LabelTextBindingToItemActualValue(lblTRDCMPB1DutyActualValue, (IDynamicItem) optionSource.getOption("TRDIOD1Duty").getItem("input"));
		new LabelEnableBindingToOptionEnable(lblTRDCMPB1DutyUnit, optionSource.getOption("TRDIOD1Selection"));

        new LabelBindingOption(lblOutputSetting4, optionSource.getOption("TRDIOD1Selection"));
        new ComboBindingOption(cmbOutputSetting4, optionSource.getOption("TRDIOD1Selection"));
        new ComboBindingOption(cmbActiveLevel4, optionSource.getOption("TRDIOD1ActiveLevel"));

        // The TRDIOA1 block is bound through btnTRDCMPA1, with keys prefixed TRDIOA1.
        new CheckButtonBindingItem(btnTRDCMPA1, optionSource.getOption("TRDIOA1Output").getItem("enable"));
        new LabelBindingOption(lblTRDCMPA1Duty, optionSource.getOption("TRDIOA1Duty"));
        new TextBindingItem(txtTRDCMPA1Duty, (IDynamicItem) optionSource.getOption("TRDIOA1Duty").getItem("input"));
        new LabelTextBindingToItemActualValue(lblTRDCMPA1DutyActualValue, (IDynamicItem) optionSource.getOption("TRDIOA1Duty").getItem("input"));
		new LabelEnableBindingToOptionEnable(lblTRDCMPA1DutyUnit, optionSource.getOption("TRDIOA1Selection"));

        new LabelBindingOption(lblOutputSetting5, optionSource.getOption("TRDIOA1Selection"));
        new ComboBindingOption(cmbOutputSetting5, optionSource.getOption("TRDIOA1Selection"));
        new ComboBindingOption(cmbActiveLevel5, optionSource.getOption("TRDIOA1ActiveLevel"));

        // Pulse Output Forced Cutoff Setting Group.
        new CheckButtonBindingItem(btnEnableForcedCutoffByINTP0, optionSource.getOption("INTP0Cutoff").getItem("enable"));
        // lblPleaseSetINTP0 gets two bindings: its visibility follows the enable item the check
        // button edits, and its text follows the option's actual value.
        new LabelVisibleBindingToItemSelection(lblPleaseSetINTP0, optionSource.getOption("INTP0Cutoff").getItem("enable"));
        new LabelTextBindingToOptionActualValue(lblPleaseSetINTP0, optionSource.getOption("INTP0Cutoff"));
        // The info label reads the same INTP0Cutoff actual value as the hint label above it.
        new LabelTextBindingToOptionActualValue(lblEnableForcedCutoffByINTP0Info, optionSource.getOption("INTP0Cutoff"));

        new CheckButtonBindingItem(btnEnableForcedCutoffByELC, optionSource.getOption("ELC0Cutoff").getItem("enable"));
        new LabelTextBindingToOptionActualValue(lblPleaseSetELC, optionSource.getOption("ELC0Cutoff"));
        new LabelTextBindingToOptionActualValue(lblEnableForcedCutoffByELCInfo, optionSource.getOption("ELC0Cutoff"));
        // The ELC hint label gets the same pair of bindings as the INTP0 hint label, set up in a
        // different order.
        new LabelVisibleBindingToItemSelection(lblPleaseSetELC, optionSource.getOption("ELC0Cutoff").getItem("enable"));

        // Each pin output label and combo pair shares one TRDIO*Cutoff option.
        new LabelBindingOption(lblTRDIOB0PinOutput, optionSource.getOption("TRDIOB0Cutoff"));
        new ComboBindingOption(cmbTRDIOB0PinOutput, optionSource.getOption("TRDIOB0Cutoff"));
        new LabelBindingOption(lblTRDIOD0PinOutput, optionSource.getOption("TRDIOD0Cutoff"));
        new ComboBindingOption(cmbTRDIOD0PinOutput, optionSource.getOption("TRDIOD0Cutoff"));
        new LabelBindingOption(lblTRDIOA1PinOutput, optionSource.getOption("TRDIOA1Cutoff"));
        new ComboBindingOption(cmbTRDIOA1PinOutput, optionSource.getOption("TRDIOA1Cutoff"));
        new LabelBindingOption(lblTRDIOB1PinOutput, optionSource.getOption("TRDIOB1Cutoff"));
        new ComboBindingOption(cmbTRDIOB1PinOutput, optionSource.getOption("TRDIOB1Cutoff"));
        new LabelBindingOption(lblTRDIOC1PinOutput, optionSource.getOption("TRDIOC1Cutoff"));
        new ComboBindingOption(cmbTRDIOC1PinOutput, optionSource.getOption("TRDIOC1Cutoff"));
        new LabelBindingOption(lblTRDIOD1PinOutput, optionSource.getOption("TRDIOD1Cutoff"));
        new ComboBindingOption(cmbTRDIOD1PinOutput, optionSource.getOption("TRDIOD1Cutoff"));

        // Interrupt Setting Group.
        new CheckButtonBindingItem(btnEnableTRDGRA0CompareMatchInt, optionSource.getOption("interruptCompareA0").getItem("enable"));
        // Each compare-match button binds to the enable item of its interruptCompareA option.
        new CheckButtonBindingItem(btnEnableTRDGRA1CompareMatchInt, optionSource.getOption("interruptCompareA1").getItem("enable"));
        new LabelBindingOption(lblINTTRD0Priority, optionSource.getOption("INTTRD0Priority"));
        // Bound to the INTTRD0Priority option. The combo was built without literal items.
        new ComboBindingOption(cmbINTTRD0Priority, optionSource.getOption("INTTRD0Priority"));

        new LabelBindingOption(lblINTTRD1Priority, optionSource.getOption("INTTRD1Priority"));
        // Bound to the INTTRD1Priority option, like the INTTRD0 row above.
        new ComboBindingOption(cmbINTTRD1Priority, optionSource.getOption("INTTRD1Priority"));
    }

    /**
     * Empty, so there is no option-level teardown here.
     */
    protected void deinitializeOption() {
    }

    /**
     * Empty. No references to the bindings created in initializeUI are kept in fields, so this
     * hook has nothing of its own to release.
     */
    protected void deinitializeUI() {
    }
}
