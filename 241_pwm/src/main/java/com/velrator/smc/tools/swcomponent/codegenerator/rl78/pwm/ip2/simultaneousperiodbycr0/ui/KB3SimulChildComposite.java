/*
 * Builds an SWT form of PWM timer settings and pairs its widgets with named options from the
 * allocatable's option source. The constructor measures two reference widths with a temporary GC,
 * then calls twelve init methods. Each init method adds one Group to this composite's one-column
 * grid, so the call order fixes the top-to-bottom order on screen. initializeOption looks up the
 * 28 forced-stop trigger options and keeps them in fields. initializeUI puts the channel into the
 * #n placeholder of three texts, creates one binding object per widget and option pair, and
 * disposes each trigger check box and note whose cached option is null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0.ui;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0.TKBPWMMessages;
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
 * Widgets are held in protected fields that the init methods called by the constructor assign
 * once, so every widget field is set when the constructor returns. The private option fields are
 * filled later by initializeOption and read by initializeUI. After initializeUI, a trigger widget
 * whose option was null has been disposed, but its field still refers to it. Calling methods such
 * as setText on a disposed SWT widget throws an SWTException, so check isDisposed before touching
 * those fields.
 */
public class KB3SimulChildComposite extends AbstractComposite {

    // Clock setting group
    protected Group      grpCountSourceSetting;
    /**
     * Built by initClockSettingGrp in a three-column grid. The first row holds the operation clock
     * caption, its combo and an empty filler label; the second row holds the clock source caption,
     * its combo and the value label. initializeUI pairs the captions and combos with the
     * operationClock and clockSource options. It also pairs lblClockActualValue with clockSource,
     * so two widgets show facets of the same clock source option.
     */
    protected Label      lblOperationClock;
    protected Combo      cmbOperationClock;
    protected Label      lblClockSource;
    protected Combo      cmbClockSource;
    protected Label      lblClockActualValue;

    // PWM Output setting group
    protected Group      grpPWMOutputSetting;
    /**
     * Built by initPWMOutputSettingGrp in a four-column grid with four rows: period, first duty,
     * second duty and delay. Each row holds a caption label, a Text input, a unit widget and a
     * value label. Despite their names, txtlblDuty0, txtlblDuty1 and txtlblDelay are Text inputs;
     * each is handed the input item of pwmDuty0, pwmDuty1 or pwmDelay in initializeUI. The period
     * row's unit is a read-only combo; the other rows use a fixed (%) label.
     */
    protected Label      lblPWMPeriod;
    protected Text       txtPWMPeriod;
    protected Combo      cmbPWMPeriodUnit;
    protected Label      lblPWMPeriodActualValue;
    protected Label      lblDuty0;
    protected Text       txtlblDuty0;
    protected Label      lblDuty0Unit;
    protected Label      lblDuty0ActualValue;
    protected Label      lblDuty1;
    protected Text       txtlblDuty1;
    protected Label      lblDuty1Unit;
    protected Label      lblDuty1ActualValue;
    protected Label      lblDelay;
    protected Text       txtlblDelay;
    protected Label      lblDelayUnit;
    protected Label      lblDelay1ActualValue;

    // Output setting
    protected Group      grpOutputSetting;
    /**
     * Built by initOutputSettingGrp in a two-column grid. For each of the two outputs, an enable
     * check button spans both columns, followed by a default-level row and an active-level row,
     * each a label plus a read-only combo. The combos get no items here; initializeUI pairs them
     * with the TKBO0defaultLevel, TKBO0activeLevel, TKBO1defaultLevel and TKBO1activeLevel
     * options, and pairs the check buttons with the enable item of outputTKBO0 and outputTKBO1.
     */
    protected Button     btnTKBO0Output;
    protected Label      lblDefaultLevel0;
    protected Combo      cmbDefaultLevel0;
    protected Label      lblActiveLevel0;
    protected Combo      cmbActiveLevel0;
    protected Button     btnTKBO1Output;
    protected Label      lblDefaultLevel1;
    protected Combo      cmbDefaultLevel1;
    protected Label      lblActiveLevel1;
    protected Combo      cmbActiveLevel1;

    // AD SIGNAL SETTING GROUP
    protected Group      grpAdSignalSetting;
    /**
     * One caption and one Text input, built by initAdSignalSettingGrp and paired in initializeUI
     * with the adconversion option and its input item.
     */
    protected Label      lblAdSignalSetting;
    protected Text       txtAdSignal;

    /**
     * Smooth start widgets for both outputs, built by initSmoothSettingGrp in a four-column grid
     * under a full-width warning label. Per output there is an enable check button, an
     * initial-duty row (label, Text, (%) label, value label) and a step-width row (label, combo).
     * initializeUI replaces the #n placeholder in the warning label's text with the channel
     * string.
     */
    protected Group      grpSmoothSetting;
    protected Label      lblSmoothWarning;
    protected Button     btnSmooth0Setting;
    protected Label      lblSmooth0Step;
    protected Combo      cmbSmooth0Step;
    protected Label      lblSmooth0Duty;
    protected Text       txtSmooth0Duty;
    protected Label      lblSmooth0DutyUnit;
    protected Label      lblSmooth0DutyActualValue;

    /**
     * Second-output counterparts of the fields above, created in the same order with the same
     * hints and paired with the TKBO1smooth, TKBO1smoothstep and TKBO1smoothduty options.
     */
    protected Button     btnSmooth1Setting;
    protected Label      lblSmooth1Step;
    protected Combo      cmbSmooth1Step;
    protected Label      lblSmooth1Duty;
    protected Text       txtSmooth1Duty;
    protected Label      lblSmooth1DutyUnit;
    protected Label      lblSmooth1DutyActualValue;

    // Dither setting group
    protected Group      grpDitherSetting;
    /**
     * Dithering widgets, built by initDitherSettingGrp in a three-column grid; each output gets
     * one row of enable check button, count caption and count combo. The check buttons are paired
     * with the enable item of TKBO0dithering or TKBO1dithering, and the captions and combos with
     * TKBO0ditheringCount or TKBO1ditheringCount.
     */
    protected Button     btnDither0Setting;
    protected Label      lbldither0Count;
    protected Combo      cmbDitherCount0Setting;
    protected Button     btnDither1Setting;
    protected Label      lbldither1Count;
    protected Combo      cmbDitherCount1Setting;

    // GATE SETTING GROUP
    protected Group      grpGateSetting;
    /**
     * Gate widgets, built by initGateSettingGrp in a two-column grid of caption plus combo, one
     * row per output. They are paired with the TKBO0gate and TKBO1gate options. The combos are
     * created without entries.
     */
    protected Label      lblGate0Setting;
    protected Combo      cmbGate0Setting;
    protected Label      lblGate1Setting;
    protected Combo      cmbGate1Setting;

    // Skipping setting group
    protected Group      grpSkippingSetting;
    /**
     * Skipping widgets, built by initSkippingSettingGrp in a two-column grid. The four check
     * buttons each take a full row. They are created in the order interlock, A/D trigger skipping,
     * count end, first cycle, which is their order on screen even though the fields list them
     * differently. The skipping count row is a caption plus a combo preset with one entry.
     */
    protected Button     chkInterlock;
    protected Button     chk1stCyl;
    protected Button     chkAdsignalSkipping;
    protected Button     chkCountEndSkipping;
    protected Label      lblSkippingNumber;
    protected Combo      cmbSkippingNumber;

    // TKBO0 forced output stop group
    protected Group      grpTKB0ForceStop;
    /**
     * Forced output stop widgets for the first output, built by initTKB0ForcedStopGrp in a
     * four-column grid. Besides the enable and fixed-off check buttons and three
     * caption-plus-combo rows, it holds two blocks of seven trigger check buttons (INTP0, INTP20,
     * INTP21, Comparator 0 to 3), one block per stop function, each button followed by a coloured
     * note label. initializeUI disposes a button and its note when the matching option field is
     * null, so these fields may refer to disposed widgets afterwards.
     */
    protected Button     btnTKBO0ForcedOutput;
    protected Button     btnFixedOff0;
    protected Label      lblOutputLevel0;
    protected Combo      cmbOutputLevel0;
    protected Label      lblFunc1Type0;
    protected Combo      cmbFunc1Type0;
    protected Label      lblNotePin0Func1;
    protected Label      lblFunc2Type0;
    protected Combo      cmbFunc2Type0;
    protected Label      lblNotePin0Func2;
    protected Label      lblKB0Func1;
    protected Button     btnKB0Func1INTP0;
    protected Label      lblKB0Func1INTP0;
    protected Button     btnKB0Func1INTP20;
    protected Label      lblKB0Func1INTP20;
    protected Button     btnKB0Func1INTP21;
    protected Label      lblKB0Func1INTP21;
    protected Button     btnKB0Func1Comp0;
    protected Label      lblKB0Func1Comp0;
    protected Button     btnKB0Func1Comp1;
    protected Label      lblKB0Func1Comp1;
    protected Button     btnKB0Func1Comp2;
    protected Label      lblKB0Func1Comp2;
    protected Button     btnKB0Func1Comp3;
    protected Label      lblKB0Func1Comp3;
    protected Label      lblKB0Func2;
    protected Button     btnKB0Func2INTP0;
    protected Label      lblKB0Func2INTP0;
    protected Button     btnKB0Func2INTP20;
    protected Label      lblKB0Func2INTP20;
    protected Button     btnKB0Func2INTP21;
    protected Label      lblKB0Func2INTP21;
    protected Button     btnKB0Func2Comp0;
    protected Label      lblKB0Func2Comp0;
    protected Button     btnKB0Func2Comp1;
    protected Label      lblKB0Func2Comp1;
    protected Button     btnKB0Func2Comp2;
    protected Label      lblKB0Func2Comp2;
    protected Button     btnKB0Func2Comp3;
    protected Label      lblKB0Func2Comp3;

    // TKBO1 forced output stop group
    protected Group      grpTKB1ForceStop;
    /**
     * Same structure for the second output, built by initTKB1ForcedStopGrp and paired with the
     * TKBO1 option names and the opttkb1 option fields. The same disposal rule applies to its
     * trigger buttons and notes.
     */
    protected Button     btnTKBO1ForcedOutput;
    protected Button     btnFixedOff1;
    protected Label      lblOutputLevel1;
    protected Combo      cmbOutputLevel1;
    protected Label      lblFunc1Type1;
    protected Combo      cmbFunc1Type1;
    protected Label      lblNotePin1Func1;
    protected Label      lblFunc2Type1;
    protected Combo      cmbFunc2Type1;
    protected Label      lblNotePin1Func2;
    protected Label      lblKB1Func1;
    protected Button     btnKB1Func1INTP0;
    protected Label      lblKB1Func1INTP0;
    protected Button     btnKB1Func1INTP20;
    protected Label      lblKB1Func1INTP20;
    protected Button     btnKB1Func1INTP21;
    protected Label      lblKB1Func1INTP21;
    protected Button     btnKB1Func1Comp0;
    protected Label      lblKB1Func1Comp0;
    protected Button     btnKB1Func1Comp1;
    protected Label      lblKB1Func1Comp1;
    protected Button     btnKB1Func1Comp2;
    protected Label      lblKB1Func1Comp2;
    protected Button     btnKB1Func1Comp3;
    protected Label      lblKB1Func1Comp3;
    protected Label      lblKB1Func2;
    protected Button     btnKB1Func2INTP0;
    protected Label      lblKB1Func2INTP0;
    protected Button     btnKB1Func2INTP20;
    protected Label      lblKB1Func2INTP20;
    protected Button     btnKB1Func2INTP21;
    protected Label      lblKB1Func2INTP21;
    protected Button     btnKB1Func2Comp0;
    protected Label      lblKB1Func2Comp0;
    protected Button     btnKB1Func2Comp1;
    protected Label      lblKB1Func2Comp1;
    protected Button     btnKB1Func2Comp2;
    protected Label      lblKB1Func2Comp2;
    protected Button     btnKB1Func2Comp3;
    protected Label      lblKB1Func2Comp3;

    // Pulse counter group
    protected Group      grpPulseCharact;
    /**
     * Pulse count register widgets, built by initPluseCountGrp in a two-column grid: four
     * caption-plus-combo rows paired with the operationReg0, functionReg0, operationReg1 and
     * functionReg1 options. The combos are created empty and are widened to four times
     * comboxlength.
     */
    protected Label      lblPulseFunc0;
    protected Combo      cmbPulseFunc0;
    protected Label      lblPulseSetting0;
    protected Combo      cmbPulseSetting0;
    protected Label      lblPulseFunc1;
    protected Combo      cmbPulseFunc1;
    protected Label      lblPulseSetting1;
    protected Combo      cmbPulseSetting1;

    // Interrupt setting group
    protected Group      grpInterruptSetting;
    /**
     * Interrupt widgets, built by initInterruptSettingGrp in a two-column grid. Five check buttons
     * each precede a Priority caption and combo. Four of the check buttons cover termination and
     * activation of forced stopping for the two outputs, and the fifth covers the end count. Each
     * check button is paired with the enable item of its interrupt option, and each combo with the
     * matching priority option.
     */
    protected Button     btnTerminate0;
    protected Label      lblTerminate0Priority;
    protected Combo      cmbTerminate0Priority;
    protected Button     btnActivate0;
    protected Label      lblActivate0Priority;
    protected Combo      cmbActivate0Priority;
    protected Button     btnTerminate1;
    protected Label      lblTerminate1Priority;
    protected Combo      cmbTerminate1Priority;
    protected Button     btnActivate1;
    protected Label      lblActivate1Priority;
    protected Combo      cmbActivate1Priority;
    protected Button     btnEndCountInt;
    protected Label      lblEndCountIntPriority;
    protected Combo      cmbEndCountIntPriority;

    /**
     * Trigger options cached by initializeOption, fourteen per output: INTP0, INTP20, INTP21 and
     * Comparator 0 to 3, for function 1 and function 2. initializeUI reads them: a null field
     * makes it dispose the matching button and note, and a non-null field has its enable item
     * paired with both. They are assigned nowhere else, so on a fresh instance, if initializeUI
     * runs before initializeOption, every field is still null and all 28 trigger pairs are
     * disposed.
     */
    private IOption      opttkb0func1intp20;
    private IOption      opttkb0func1intp21;
    private IOption      opttkb0func1intp0;
    private IOption      opttkb0func2intp20;
    private IOption      opttkb0func2intp21;
    private IOption      opttkb0func2intp0;
    private IOption      opttkb0func1comp0;
    private IOption      opttkb0func1comp1;
    private IOption      opttkb0func1comp2;
    private IOption      opttkb0func1comp3;
    private IOption      opttkb0func2comp0;
    private IOption      opttkb0func2comp1;
    private IOption      opttkb0func2comp2;
    private IOption      opttkb0func2comp3;
    private IOption      opttkb1func1intp20;
    private IOption      opttkb1func1intp21;
    private IOption      opttkb1func1intp0;
    private IOption      opttkb1func2intp20;
    private IOption      opttkb1func2intp21;
    private IOption      opttkb1func2intp0;
    private IOption      opttkb1func1comp0;
    private IOption      opttkb1func1comp1;
    private IOption      opttkb1func1comp2;
    private IOption      opttkb1func1comp3;
    private IOption      opttkb1func2comp0;
    private IOption      opttkb1func2comp1;
    private IOption      opttkb1func2comp2;
    private IOption      opttkb1func2comp3;
    /**
     * Width of the caption column in pixels, measured in the constructor as twice the drawn width
     * of two concatenated message strings. Captions use it directly or slightly reduced. For
     * example, if the joined text measures 120 px, firstWidth is 240, the clock and PWM captions
     * get 225 and the dither check buttons 160. It is an int, so the divisions in derived hints
     * drop their remainders.
     */
    protected int        firstWidth;
    /**
     * Base width in pixels for inputs, combos and value labels, measured in the constructor from
     * drawn text. Hints derive from it by multiples and fractions. With 140 px, a Text input gets
     * 140, the period unit combo 112, the level combos 122, the pulse combos 560 and the clock
     * value label 700.
     */
    protected int        comboxlength;

    /********************************************************************************************
     * function name : KB3SimulChildComposite
     * description : Constructor of the class
     * parameter : parent - parent composite
     * style - style of the SWT
     * return value : none
     ********************************************************************************************/
    public KB3SimulChildComposite(Composite parent, int style) {
        // The base constructor receives the parent and style unchanged. A one-column GridLayout on
        // this composite stacks the groups created below vertically. Every group uses FILL
        // alignment, so each stretches across that single column.
        super(parent, style);
        this.setLayout(new GridLayout(1, false));

        // A GC on the parent measures text extents, so the widths follow the font in use rather
        // than fixed pixel counts. textExtent returns a Point whose x field is the width in
        // pixels.
        GC gc = new GC(parent);
        // The two message strings are joined before measuring and the width is then doubled: a
        // joined width of 130 px yields a firstWidth of 260.
        firstWidth = gc.textExtent(TKBPWMMessages.KB3SimultaneousComposite_width + TKBPWMMessages.trdClock).x * 2;
        comboxlength = gc.textExtent(TKBPWMMessages.KB3SimultaneousComposite_ComboxWidth).x;
        String counterSetingPWM = "Counter settingss PWM";
        comboxlength = gc.textExtent(counterSetingPWM).x;
        // The GC holds a native graphics context, so it is released as soon as the measurements
        // are copied into the int fields; nothing below needs it.
        gc.dispose();

        // Groups appear top to bottom in this call order, which differs from the order of the
        // method definitions: the A/D signal group comes before the output group. initializeUI
        // dereferences the smooth warning label and both forced stop groups and their trigger
        // widgets directly. Removing those init calls therefore leaves fields null and causes a
        // NullPointerException there.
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

    /********************************************************************************************
     * function name : initClockSettingGrp
     * description : Initialize Clock setting group
     * parameter : parent - parent composite
     * style - style of the SWT
     * return value : none
     ********************************************************************************************/
    protected void initClockSettingGrp(Composite parent, int style) {
        /**
         * Initilazize group.
         */
        grpCountSourceSetting = new Group(this, SWT.NONE);
        // Three columns: caption, combo, and a third column that holds an empty filler in the
        // first row and the value label in the second. horizontalSpacing adds 20 px between
        // columns.
        final GridLayout glgrpCountSourceSetting = new GridLayout(3, false);
        glgrpCountSourceSetting.horizontalSpacing = 20;
        grpCountSourceSetting.setLayout(glgrpCountSourceSetting);
        // FILL with horizontal grab lets the group stretch across the composite. Vertical grab is
        // off, so the group keeps its preferred height.
        grpCountSourceSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
        grpCountSourceSetting.setText(TKBPWMMessages.KB3SimultaneousComposite_CountSourceSetting);

        /**
         * Initialize Operation Clock.
         */
        lblOperationClock = new Label(grpCountSourceSetting, SWT.NONE);
        final GridData gdlblOperationClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The hint sets the preferred width of the caption column. With a firstWidth of 240 the
        // column is 225 px wide, unless the clock source caption, which has no hint, measures
        // wider.
        gdlblOperationClock.widthHint = firstWidth - 15;
        lblOperationClock.setLayoutData(gdlblOperationClock);
        lblOperationClock.setText("Operation clock");

        // Read-only, so the user picks from the list instead of typing. The two entries are set
        // here before initializeUI hands the combo to ComboBindingOption.
        cmbOperationClock = new Combo(grpCountSourceSetting, SWT.READ_ONLY);
        cmbOperationClock.setItems(new String[] { "TKBTCK0", "TKBTCK1" });
        final GridData gdcmbOperationClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Twice comboxlength, e.g. 280 px for a base of 140, so this combo sets the width of the
        // second column, which the FILL-aligned clock source combo below stretches across.
        gdcmbOperationClock.widthHint = comboxlength * 2;
        cmbOperationClock.setLayoutData(gdcmbOperationClock);
        // Empty label filling the third cell of the first row. Without it, the clock source
        // caption would land in that cell instead of starting the second row.
        new Label(grpCountSourceSetting, SWT.NONE);

        /**
         * Initialize Clock Source.
         */
        lblClockSource = new Label(grpCountSourceSetting, SWT.NONE);
        // No layout data: the label takes its preferred text width in the first column, whose
        // width is the larger of this and the operation clock caption's hint.
        lblClockSource.setText("Clock source");

        cmbClockSource = new Combo(grpCountSourceSetting, SWT.READ_ONLY);
        // Six fixed entries for the clock source, set before the binding is created in
        // initializeUI.
        cmbClockSource.setItems(new String[] { "fKB", "fKB/2",
                "fKB/2^2", "fKB/2^3",
                "fKB/2^4", "fKB/2^5" });
        cmbClockSource.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        lblClockActualValue = new Label(grpCountSourceSetting, SWT.NONE);
        final GridData gdlblClockActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Five times comboxlength, e.g. 700 px for a base of 140, which leaves room in the third
        // column for long value texts.
        gdlblClockActualValue.widthHint = comboxlength * 5;
        lblClockActualValue.setLayoutData(gdlblClockActualValue);
        // Initial text from the message bundle; initializeUI pairs this label with the clockSource
        // option through LabelTextBindingToOptionActualValue.
        lblClockActualValue.setText(TKBPWMMessages.KB3SimultaneousComposite_ClockFrequencyInfo);

    }

    /********************************************************************************************
     * function name : initPWMOutputSettingGrp
     * description : Initialize PWM Output setting group
     * parameter : parent - parent composite
     * style - style of the SWT
     * return value : none
     ********************************************************************************************/
    protected void initPWMOutputSettingGrp(Composite parent, int style) {
        /**
         * Initialize group.
         */
        grpPWMOutputSetting = new Group(this, SWT.NONE);
        // Four columns: caption, Text input, unit, value label. Each of the four rows below fills
        // exactly four cells, so the rows line up without fillers.
        final GridLayout gl_grpPWMOutputSetting = new GridLayout(4, false);
        gl_grpPWMOutputSetting.horizontalSpacing = 20;
        grpPWMOutputSetting.setLayout(gl_grpPWMOutputSetting);
        grpPWMOutputSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
        grpPWMOutputSetting.setText(TKBPWMMessages.KB3SimultaneousComposite_PWMOutputSetting);

        /**
         * Initialize PWM Period.
         */
        lblPWMPeriod = new Label(grpPWMOutputSetting, SWT.NONE);
        final GridData gdlblPWMPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Same caption width as the clock group (firstWidth - 15), so the first columns of the two
        // groups get the same hint.
        gdlblPWMPeriod.widthHint = firstWidth - 15;
        lblPWMPeriod.setLayoutData(gdlblPWMPeriod);
        lblPWMPeriod.setText("PWM period");

        txtPWMPeriod = new Text(grpPWMOutputSetting, SWT.BORDER);
        final GridData gdtxtPWMPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The period input is comboxlength wide, and the duty and delay inputs below use the same
        // hint, so the second column has one preferred width.
        gdtxtPWMPeriod.widthHint = comboxlength;
        txtPWMPeriod.setLayoutData(gdtxtPWMPeriod);

        cmbPWMPeriodUnit = new Combo(grpPWMOutputSetting, SWT.READ_ONLY);
        final GridData gdcmbPWMPeriodUnit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // comboxlength / 5 * 4 divides first and then multiplies, so the remainder is dropped: 143
        // px gives 28 * 4 = 112, where 143 * 4 / 5 would give 114. The combo is created empty, and
        // initializeUI pairs it with the pwmPeriodUnit option.
        gdcmbPWMPeriodUnit.widthHint = comboxlength / 5 * 4;
        cmbPWMPeriodUnit.setLayoutData(gdcmbPWMPeriodUnit);

        lblPWMPeriodActualValue = new Label(grpPWMOutputSetting, SWT.NONE);
        final GridData gdlblPWMPeriodActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Twice comboxlength for the period value label. The value labels in the rows below use
        // firstWidth instead, and the fourth column takes the wider of the two.
        gdlblPWMPeriodActualValue.widthHint = comboxlength * 2;
        lblPWMPeriodActualValue.setLayoutData(gdlblPWMPeriodActualValue);
        lblPWMPeriodActualValue.setText(TKBPWMMessages.KB3SimultaneousComposite_ActualValue);

        /**
         * Initialize Duty 0 (TKBO00 Output)
         */
        lblDuty0 = new Label(grpPWMOutputSetting, SWT.NONE);
        // No layout data: this caption sits in the first column, whose width comes from the period
        // caption's hint unless this text is wider.
        lblDuty0.setText("Duty (TKBO00 output)");

        txtlblDuty0 = new Text(grpPWMOutputSetting, SWT.BORDER);
        final GridData gdtxtlblDuty0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtlblDuty0.widthHint = comboxlength;
        txtlblDuty0.setLayoutData(gdtxtlblDuty0);

        lblDuty0Unit = new Label(grpPWMOutputSetting, SWT.NONE);
        final GridData gdlblDuty0Unit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // Half of comboxlength, e.g. 70 px for 140. With FILL alignment this label stretches over
        // the whole unit column, whose width may be set by the wider period unit combo above.
        gdlblDuty0Unit.widthHint = comboxlength / 2;
        lblDuty0Unit.setLayoutData(gdlblDuty0Unit);
        lblDuty0Unit.setText("(%)");

        lblDuty0ActualValue = new Label(grpPWMOutputSetting, SWT.NONE);
        final GridData gdlblDuty0ActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The duty and delay value labels use firstWidth as their hint, e.g. 240 px.
        gdlblDuty0ActualValue.widthHint = firstWidth;
        lblDuty0ActualValue.setLayoutData(gdlblDuty0ActualValue);
        lblDuty0ActualValue.setText(TKBPWMMessages.KB3SimultaneousComposite_ActualValue);

        /**
         * Initialize Duty 1 (TKBO01 Output)
         */
        lblDuty1 = new Label(grpPWMOutputSetting, SWT.NONE);
        // The second duty row repeats the caption, input, unit and value order of the first, so
        // each widget lands in the same column as its counterpart.
        lblDuty1.setText("Duty (TKBO01 output)");

        txtlblDuty1 = new Text(grpPWMOutputSetting, SWT.BORDER);
        final GridData gdtxtlblDuty1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtlblDuty1.widthHint = comboxlength;
        txtlblDuty1.setLayoutData(gdtxtlblDuty1);

        lblDuty1Unit = new Label(grpPWMOutputSetting, SWT.NONE);
        // No layout data: this unit label takes its preferred size inside the unit column sized by
        // the rows above.
        lblDuty1Unit.setText("(%)");

        lblDuty1ActualValue = new Label(grpPWMOutputSetting, SWT.NONE);
        final GridData gdlblDuty1ActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblDuty1ActualValue.widthHint = firstWidth;
        lblDuty1ActualValue.setLayoutData(gdlblDuty1ActualValue);
        lblDuty1ActualValue.setText(TKBPWMMessages.KB3SimultaneousComposite_ActualValue);

        /**
         * Initialize Delay (TKBO01 output)
         */
        lblDelay = new Label(grpPWMOutputSetting, SWT.NONE);
        // The delay row is the last row of the group, and its cells are created in the same
        // caption, input, unit, value order as the duty rows.
        lblDelay.setText("Delay (TKBO01 output)");

        txtlblDelay = new Text(grpPWMOutputSetting, SWT.BORDER);
        final GridData gdtxtlblDelay = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtlblDelay.widthHint = comboxlength;
        txtlblDelay.setLayoutData(gdtxtlblDelay);

        lblDelayUnit = new Label(grpPWMOutputSetting, SWT.NONE);
        lblDelayUnit.setText("(%)");

        lblDelay1ActualValue = new Label(grpPWMOutputSetting, SWT.NONE);
        final GridData gdlblDelay1ActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblDelay1ActualValue.widthHint = firstWidth;
        lblDelay1ActualValue.setLayoutData(gdlblDelay1ActualValue);
        // Like the other value labels, it starts with the bundle text and is handed to
        // LabelTextBindingToOptionActualValue with pwmDelay in initializeUI.
        lblDelay1ActualValue.setText(TKBPWMMessages.KB3SimultaneousComposite_ActualValue);
    }

    /********************************************************************************************
     * function name : initOutputSettingGrp
     * description : Initialize Output Setting Group
     * parameter : parent - parent composite
     * style - style of the SWT
     * return value : none
     ********************************************************************************************/
    protected void initOutputSettingGrp(Composite parent, int style) {
        /**
         * Initialize group.
         */
        grpOutputSetting = new Group(this, SWT.NONE);
        // Two columns: caption and combo. The local name repeats the one in the PWM method, but it
        // refers to this group's own layout.
        final GridLayout gl_grpPWMOutputSetting = new GridLayout(2, false);
        grpOutputSetting.setLayout(gl_grpPWMOutputSetting);
        grpOutputSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
        grpOutputSetting.setText(TKBPWMMessages.KB3SimultaneousComposite_OutputSetting);

        /**
         * Initialize TKBO0 Output.
         */
        btnTKBO0Output = new Button(grpOutputSetting, SWT.CHECK);
        // Span 2 gives the check button a row of its own, so the level rows below start in the
        // first column.
        btnTKBO0Output.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false, 2, 1));
        btnTKBO0Output.setText("Enable TKBO#n0 output");

        lblDefaultLevel0 = new Label(grpOutputSetting, SWT.NONE);
        final GridData gdlblDefaultLevel0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Both level captions of each output use firstWidth, so the combos line up in the second
        // column.
        gdlblDefaultLevel0.widthHint = firstWidth;
        lblDefaultLevel0.setLayoutData(gdlblDefaultLevel0);
        lblDefaultLevel0.setText("Default level");

        cmbDefaultLevel0 = new Combo(grpOutputSetting, SWT.READ_ONLY);
        final GridData gdcmbDefaultLevel0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // comboxlength / 5 * 4 + 10: with 140, 140 / 5 = 28, 28 * 4 = 112, plus 10 gives 122 px.
        // All four level combos use this hint.
        gdcmbDefaultLevel0.widthHint = comboxlength / 5 * 4 + 10;
        cmbDefaultLevel0.setLayoutData(gdcmbDefaultLevel0);

        lblActiveLevel0 = new Label(grpOutputSetting, SWT.NONE);
        final GridData gdlblActiveLevel0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblActiveLevel0.widthHint = firstWidth;
        lblActiveLevel0.setLayoutData(gdlblActiveLevel0);
        lblActiveLevel0.setText("Active level");

        cmbActiveLevel0 = new Combo(grpOutputSetting, SWT.READ_ONLY);
        final GridData gdcmbActiveLevel0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbActiveLevel0.widthHint = comboxlength / 5 * 4 + 10;
        cmbActiveLevel0.setLayoutData(gdcmbActiveLevel0);

        /**
         * Initialize TKBO1 Output.
         */
        btnTKBO1Output = new Button(grpOutputSetting, SWT.CHECK);
        // The second output repeats the check button, default level and active level rows in the
        // same order and with the same hints.
        btnTKBO1Output.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false, 2, 1));
        btnTKBO1Output.setText("Enable TKBO#n1 output");

        lblDefaultLevel1 = new Label(grpOutputSetting, SWT.NONE);
        final GridData gdlblDefaultLevel1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblDefaultLevel1.widthHint = firstWidth;
        lblDefaultLevel1.setLayoutData(gdlblDefaultLevel1);
        lblDefaultLevel1.setText("Default level");

        cmbDefaultLevel1 = new Combo(grpOutputSetting, SWT.READ_ONLY);
        final GridData gdcmbDefaultLevel1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbDefaultLevel1.widthHint = comboxlength / 5 * 4 + 10;
        cmbDefaultLevel1.setLayoutData(gdcmbDefaultLevel1);

        lblActiveLevel1 = new Label(grpOutputSetting, SWT.NONE);
        final GridData gdlblActiveLevel1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblActiveLevel1.widthHint = firstWidth;
        lblActiveLevel1.setLayoutData(gdlblActiveLevel1);
        lblActiveLevel1.setText("Active level");

        cmbActiveLevel1 = new Combo(grpOutputSetting, SWT.READ_ONLY);
        final GridData gdcmbActiveLevel1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbActiveLevel1.widthHint = comboxlength / 5 * 4 + 10;
        cmbActiveLevel1.setLayoutData(gdcmbActiveLevel1);
    }

    /********************************************************************************************
     * function name : initAdSignalSettingGrp
     * description : Initialize AD Signal Setting Group
     * parameter : parent - parent composite
     * style - style of the SWT
     * return value : none
     ********************************************************************************************/
    protected void initAdSignalSettingGrp(Composite parent, int style) {
        /**
         * Initialize group.
         */
        grpAdSignalSetting = new Group(this, SWT.NONE);
        // Two columns for one caption and one Text input, which form a single row.
        grpAdSignalSetting.setLayout(new GridLayout(2, false));
        grpAdSignalSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
        grpAdSignalSetting.setText(TKBPWMMessages.KB3SimultaneousComposite_ADGroupSetting);

        /**
         * Initialize TKBTGCR value.
         */
        lblAdSignalSetting = new Label(grpAdSignalSetting, SWT.NONE);
        final GridData gdlblAdSignalSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Caption width is firstWidth. initializeUI hands the caption to LabelBindingOption with
        // the adconversion option.
        gdlblAdSignalSetting.widthHint = firstWidth;
        lblAdSignalSetting.setLayoutData(gdlblAdSignalSetting);
        lblAdSignalSetting.setText("TKBTGCR#n value");

        txtAdSignal = new Text(grpAdSignalSetting, SWT.BORDER);
        final GridData gdtxtAdSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The input width is comboxlength, matching the PWM inputs. initializeUI hands this Text
        // to TextBindingItem with the adconversion option's input item.
        gdtxtAdSignal.widthHint = comboxlength;
        txtAdSignal.setLayoutData(gdtxtAdSignal);
    }

    /********************************************************************************************
     * function name : initSmoothSettingGrp
     * description : Initialize Smooth Setting Group
     * parameter : parent - parent composite
     * style - style of the SWT
     * return value : none
     ********************************************************************************************/
    protected void initSmoothSettingGrp(Composite parent, int style) {
        /**
         * Initialize group.
         */
        grpSmoothSetting = new Group(this, SWT.NONE);
        // Four columns, 20 px apart. The rows are the warning, then, for each output, a full-width
        // check button, a four-cell duty row and a two-cell step row.
        final GridLayout glgrpSmoothSetting = new GridLayout(4, false);
        glgrpSmoothSetting.horizontalSpacing = 20;
        grpSmoothSetting.setLayout(glgrpSmoothSetting);
        grpSmoothSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
        grpSmoothSetting.setText(TKBPWMMessages.KB3SimultaneousComposite_SmoothGroupSetting);

        lblSmoothWarning = new Label(grpSmoothSetting, SWT.NONE);
        // Link foreground is a system colour owned by the display, so it is not disposed here.
        // initializeUI replaces the #n in the warning text with the channel.
        lblSmoothWarning.setForeground(lblSmoothWarning.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        // Span 4 gives the warning the whole first row.
        lblSmoothWarning.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
        lblSmoothWarning.setText(TKBPWMMessages.KB3SimultaneousComposite_SmoothWarning);

        /**
         * Initialize TKBO0 smooth start function.
         */
        btnSmooth0Setting = new Button(grpSmoothSetting, SWT.CHECK);
        // Span 4 keeps the check button alone on its row.
        btnSmooth0Setting.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
        btnSmooth0Setting.setText("Enable TKBO#n0 smooth start function");

        // The duty row is created before the step row, even though the fields declare step first,
        // so duty appears above step on screen.
        lblSmooth0Duty = new Label(grpSmoothSetting, SWT.NONE);
        final GridData gdlblSmooth0Duty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblSmooth0Duty.widthHint = firstWidth - 15;
        lblSmooth0Duty.setLayoutData(gdlblSmooth0Duty);
        lblSmooth0Duty.setText("TKBO#n0 smooth intial duty");

        txtSmooth0Duty = new Text(grpSmoothSetting, SWT.BORDER);
        final GridData gdtxtSmooth0Duty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtSmooth0Duty.widthHint = comboxlength;
        txtSmooth0Duty.setLayoutData(gdtxtSmooth0Duty);

        lblSmooth0DutyUnit = new Label(grpSmoothSetting, SWT.NONE);
        final GridData gdlblSmooth0DutyUnit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // comboxlength / 2 + 65: with 140, 140 / 2 = 70, plus 65 gives 135 px. This hint sets the
        // preferred width of the third column in this group.
        gdlblSmooth0DutyUnit.widthHint = comboxlength / 2 + 65;
        lblSmooth0DutyUnit.setLayoutData(gdlblSmooth0DutyUnit);
        lblSmooth0DutyUnit.setText("(%)");

        lblSmooth0DutyActualValue = new Label(grpSmoothSetting, SWT.NONE);
        final GridData gdlblSmooth0DutyActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblSmooth0DutyActualValue.widthHint = firstWidth;
        lblSmooth0DutyActualValue.setLayoutData(gdlblSmooth0DutyActualValue);
        lblSmooth0DutyActualValue.setText(TKBPWMMessages.KB3SimultaneousComposite_ActualValue);

        /**
         * Initialize TKBO0 smooth step width.
         */
        lblSmooth0Step = new Label(grpSmoothSetting, SWT.NONE);
        final GridData gdlblSmooth0Step = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblSmooth0Step.widthHint = firstWidth - 15;
        lblSmooth0Step.setLayoutData(gdlblSmooth0Step);
        lblSmooth0Step.setText("TKBO#n0 smooth step width");

        cmbSmooth0Step = new Combo(grpSmoothSetting, SWT.READ_ONLY);
        // FILL without a width hint lets the combo stretch across the input column, whose width
        // the duty Text above requests.
        cmbSmooth0Step.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        /**
         * Initialize TKBO1 smooth start function.
         */
        btnSmooth1Setting = new Button(grpSmoothSetting, SWT.CHECK);
        btnSmooth1Setting.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
        // The second output repeats the check button, duty row and step row with identical hints
        // and spans.
        btnSmooth1Setting.setText("Enable TKBO#n1 smooth start function");

        lblSmooth1Duty = new Label(grpSmoothSetting, SWT.NONE);
        final GridData gdlblSmooth1Duty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblSmooth1Duty.widthHint = firstWidth - 15;
        lblSmooth1Duty.setLayoutData(gdlblSmooth1Duty);
        lblSmooth1Duty.setText("TKBO#n1 smooth intial duty");

        txtSmooth1Duty = new Text(grpSmoothSetting, SWT.BORDER);
        final GridData gdtxtSmooth1Duty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtSmooth1Duty.widthHint = comboxlength;
        txtSmooth1Duty.setLayoutData(gdtxtSmooth1Duty);

        lblSmooth1DutyUnit = new Label(grpSmoothSetting, SWT.NONE);
        final GridData gdlblSmooth1DutyUnit = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblSmooth1DutyUnit.widthHint = comboxlength / 2 + 65;
        lblSmooth1DutyUnit.setLayoutData(gdlblSmooth1DutyUnit);
        lblSmooth1DutyUnit.setText("(%)");

        lblSmooth1DutyActualValue = new Label(grpSmoothSetting, SWT.NONE);
        final GridData gdlblSmooth1DutyActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblSmooth1DutyActualValue.widthHint = firstWidth;
        lblSmooth1DutyActualValue.setLayoutData(gdlblSmooth1DutyActualValue);
        lblSmooth1DutyActualValue.setText(TKBPWMMessages.KB3SimultaneousComposite_ActualValue);

        /**
         * Initialize TKBO1 smooth step width.
         */
        lblSmooth1Step = new Label(grpSmoothSetting, SWT.NONE);
        final GridData gdlblSmooth1Step = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblSmooth1Step.widthHint = firstWidth - 15;
        lblSmooth1Step.setLayoutData(gdlblSmooth1Step);
        lblSmooth1Step.setText("TKBO#n1 smooth step width");

        cmbSmooth1Step = new Combo(grpSmoothSetting, SWT.READ_ONLY);
        cmbSmooth1Step.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
    }

    /********************************************************************************************
     * function name : initDitherSettingGrp
     * description : Initialize Dither setting group
     * 
     * @param parent - parent composite
     * @param style - style of the SWT
     * return value : none
     ********************************************************************************************/
    protected void initDitherSettingGrp(Composite parent, int style) {
        /**
         * Initialize group.
         */
        grpDitherSetting = new Group(this, SWT.NONE);
        // Three columns: check button, count caption and count combo, one row per output.
        grpDitherSetting.setLayout(new GridLayout(3, false));
        grpDitherSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
        grpDitherSetting.setText(TKBPWMMessages.KB3SimultaneousComposite_DitherGroupSetting);

        /**
         * Initialize TKBO0 dithering function.
         */
        btnDither0Setting = new Button(grpDitherSetting, SWT.CHECK);
        final GridData gdbtnDither0Setting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Two thirds of firstWidth, dividing first: 240 / 3 = 80, times 2 gives 160 px.
        gdbtnDither0Setting.widthHint = firstWidth / 3 * 2;
        btnDither0Setting.setLayoutData(gdbtnDither0Setting);
        btnDither0Setting.setText("Enable TKBO#n0 dithering function");

        lbldither0Count = new Label(grpDitherSetting, SWT.NONE);
        final GridData gdlbldither0Count = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // firstWidth / 3 - 5, e.g. 240 / 3 - 5 = 75 px. Together with the 160 px check button, the
        // first two columns come close to firstWidth.
        gdlbldither0Count.widthHint = firstWidth / 3 - 5;
        lbldither0Count.setLayoutData(gdlbldither0Count);
        lbldither0Count.setText("Dithering count");

        cmbDitherCount0Setting = new Combo(grpDitherSetting, SWT.READ_ONLY);
        final GridData gdcmbDitherCount0Setting = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // This combo uses comboxlength / 5 * 4 + 10, while the second output's combo uses
        // comboxlength - 20. Both sit in the third column, whose width follows the larger
        // preferred width: for a base of 140 the hints are 122 and 120 px.
        gdcmbDitherCount0Setting.widthHint = comboxlength / 5 * 4 + 10;
        cmbDitherCount0Setting.setLayoutData(gdcmbDitherCount0Setting);

        /**
         * Initialize TKBO1 dithering function.
         */
        btnDither1Setting = new Button(grpDitherSetting, SWT.CHECK);
        final GridData gdbtnDither1Setting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnDither1Setting.widthHint = firstWidth / 3 * 2;
        btnDither1Setting.setLayoutData(gdbtnDither1Setting);
        btnDither1Setting.setText("Enable TKBO#n1 dithering function");

        lbldither1Count = new Label(grpDitherSetting, SWT.NONE);
        final GridData gdlbldither1Count = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlbldither1Count.widthHint = firstWidth / 3 - 5;
        lbldither1Count.setLayoutData(gdlbldither1Count);
        lbldither1Count.setText("Dithering count");

        cmbDitherCount1Setting = new Combo(grpDitherSetting, SWT.READ_ONLY);
        final GridData gdcmbDitherCount1Setting = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbDitherCount1Setting.widthHint = comboxlength - 20;
        cmbDitherCount1Setting.setLayoutData(gdcmbDitherCount1Setting);
    }

    /********************************************************************************************
     * function name : initGateSettingGrp
     * description : Initialize Gate setting Group
     * parameter : parent - parent composite
     * style - style of the SWT
     * return value : none
     ********************************************************************************************/
    protected void initGateSettingGrp(Composite parent, int style) {
        /**
         * Initialize group.
         */
        grpGateSetting = new Group(this, SWT.NONE);
        // Two columns: caption and combo, one row per output.
        grpGateSetting.setLayout(new GridLayout(2, false));
        grpGateSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
        grpGateSetting.setText(TKBPWMMessages.KB3SimultaneousComposite_GateGroupSetting);

        /**
         * Initialize Gate Function 0.
         */
        lblGate0Setting = new Label(grpGateSetting, SWT.NONE);
        final GridData gdlblGate0Setting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Both gate captions use firstWidth, so their combos start in the same column.
        gdlblGate0Setting.widthHint = firstWidth;
        lblGate0Setting.setLayoutData(gdlblGate0Setting);
        lblGate0Setting.setText("Enable TKBO#n0 gate function");

        cmbGate0Setting = new Combo(grpGateSetting, SWT.READ_ONLY);
        final GridData gdcmbGate0Setting = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // comboxlength - 20, e.g. 120 px for a base of 140; both gate combos use this hint.
        gdcmbGate0Setting.widthHint = comboxlength - 20;
        cmbGate0Setting.setLayoutData(gdcmbGate0Setting);

        /**
         * Initialize Gate Function 1.
         */
        lblGate1Setting = new Label(grpGateSetting, SWT.NONE);
        final GridData gdlblGate1Setting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblGate1Setting.widthHint = firstWidth;
        lblGate1Setting.setLayoutData(gdlblGate1Setting);
        lblGate1Setting.setText("Enable TKBO#n1 gate function");

        cmbGate1Setting = new Combo(grpGateSetting, SWT.READ_ONLY);
        final GridData gdcmbGate1Setting = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbGate1Setting.widthHint = comboxlength - 20;
        cmbGate1Setting.setLayoutData(gdcmbGate1Setting);
    }

    /********************************************************************************************
     * function name : initSkippingSettingGrp
     * description : Initialize Skipping Setting Group
     * parameter : parent - parent composite
     * style - style of the SWT
     * return value : none
     ********************************************************************************************/
    protected void initSkippingSettingGrp(Composite parent, int style) {
        /**
         * Initialize group.
         */
        grpSkippingSetting = new Group(this, SWT.NONE);
        // Two columns. The check buttons span both, and only the last row, the skipping count,
        // places widgets in the two columns separately.
        grpSkippingSetting.setLayout(new GridLayout(2, false));
        grpSkippingSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
        grpSkippingSetting.setText(TKBPWMMessages.KB3SimultaneousComposite_SkippingGroupSetting);

        // The four check buttons stack in creation order: interlock, A/D trigger skipping, count
        // end, first cycle. Each gets span 2 and a firstWidth hint.
        chkInterlock = new Button(grpSkippingSetting, SWT.CHECK);
        final GridData gd_chkInterlock = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gd_chkInterlock.widthHint = firstWidth;
        chkInterlock.setLayoutData(gd_chkInterlock);
        chkInterlock.setText("Enable interlock with timer RD2 in the timer-KB PWM output gating mode");

        /**
         * Initialize A/D trigger signal skipping.
         */
        chkAdsignalSkipping = new Button(grpSkippingSetting, SWT.CHECK);
        final GridData gdbtnEnableSkippingRD20Interrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdbtnEnableSkippingRD20Interrupt.widthHint = firstWidth;
        chkAdsignalSkipping.setLayoutData(gdbtnEnableSkippingRD20Interrupt);
        chkAdsignalSkipping.setText("Enable A/D trigger signal skipping");

        /**
         * Initialize count end interrupt signal.
         */
        chkCountEndSkipping = new Button(grpSkippingSetting, SWT.CHECK);
        final GridData gdbtnEnableSkippingRD21Interrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdbtnEnableSkippingRD21Interrupt.widthHint = firstWidth;
        chkCountEndSkipping.setLayoutData(gdbtnEnableSkippingRD21Interrupt);
        chkCountEndSkipping.setText("Enable the count end interrupt signal");

        /**
         * Initialize first cycle output.
         */
        chk1stCyl = new Button(grpSkippingSetting, SWT.CHECK);
        GridData gdchk1stCyl = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gdchk1stCyl.widthHint = firstWidth;
        chk1stCyl.setLayoutData(gdchk1stCyl);
        chk1stCyl.setText("Enable the first cycle output");

        lblSkippingNumber = new Label(grpSkippingSetting, SWT.NONE);
        final GridData gdlblSkippingNumber = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblSkippingNumber.widthHint = firstWidth;
        lblSkippingNumber.setLayoutData(gdlblSkippingNumber);
        lblSkippingNumber.setText("Skipping count select");

        cmbSkippingNumber = new Combo(grpSkippingSetting, SWT.READ_ONLY);
        // The combo grabs spare horizontal space but stays left-aligned, so the cell grows while
        // the combo keeps its hint, e.g. 122 px for a base of 140.
        final GridData gdcmbSkippingNumber = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbSkippingNumber.widthHint = comboxlength / 5 * 4 + 10;
        // A single entry is set before initializeUI hands the combo to ComboBindingOption with
        // skippingCountSelect.
        cmbSkippingNumber.setItems(new String[] { "0" });
        cmbSkippingNumber.setLayoutData(gdcmbSkippingNumber);
    }

    /********************************************************************************************
     * function name : initTKB0ForcedStopGrp
     * description : Initialize Setting Forced Stop 0 GRP
     * parameter : parent - parent composite
     * style - style of the SWT
     * return value : none
     ********************************************************************************************/
    protected void initTKB0ForcedStopGrp(Composite parent, int style) {
        /**
         * Initialize group.
         */
        grpTKB0ForceStop = new Group(this, SWT.NONE);
        // Unlike the other groups, this one does not grab horizontal space. FILL still stretches
        // it across its cell, and the single column is already as wide as the grabbing groups make
        // it.
        grpTKB0ForceStop.setLayoutData(new GridData(GridData.FILL, GridData.FILL, false, false, 1, 1));
        // Four columns: the trigger blocks below place a check button and its note in each pair of
        // columns, two triggers per row.
        grpTKB0ForceStop.setLayout(new GridLayout(4, false));
        grpTKB0ForceStop.setText(TKBPWMMessages.KB3SimultaneousComposite_Force0GroupSetting);

        /**
         * Initialize button for forced stop function enable.
         */
        btnTKBO0ForcedOutput = new Button(grpTKB0ForceStop, SWT.CHECK);
        // The enable and fixed-off check buttons each span all four columns, giving each a row of
        // its own.
        btnTKBO0ForcedOutput.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false, 4, 1));
        btnTKBO0ForcedOutput.setText("Enable TKBO#n0 forced output stop function");

        btnFixedOff0 = new Button(grpTKB0ForceStop, SWT.CHECK);
        btnFixedOff0.setText("Using the fixed off function");
        btnFixedOff0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));

        /**
         * Initialize Output 0 Force Level.
         */
        lblOutputLevel0 = new Label(grpTKB0ForceStop, SWT.NONE);
        // In this group, captions and combos span two columns each, so a caption-plus-combo row
        // fills the four columns.
        final GridData gdlblOutputLevel0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdlblOutputLevel0.widthHint = firstWidth;
        lblOutputLevel0.setLayoutData(gdlblOutputLevel0);
        lblOutputLevel0.setText("Output level selection for function 1 and function 2");

        cmbOutputLevel0 = new Combo(grpTKB0ForceStop, SWT.READ_ONLY);
        // One preset entry, set before initializeUI binds the combo to TKBO0OutputStatus.
        cmbOutputLevel0.setItems(new String[] { "Hi-Z output / Output fixed at low level" });
        // Grab with LEFT alignment widens the cell while the combo keeps its preferred width.
        cmbOutputLevel0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));

        /**
         * Initialize Function 1 property.
         */
        lblFunc1Type0 = new Label(grpTKB0ForceStop, SWT.NONE);
        lblFunc1Type0.setText("Forced output stop function 1 operation (TKBO#n0)");
        lblFunc1Type0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

        cmbFunc1Type0 = new Combo(grpTKB0ForceStop, SWT.READ_ONLY);
        final GridData gdcmbFunc1Type0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbFunc1Type0.widthHint = comboxlength / 5 * 4 + 10;
        cmbFunc1Type0.setItems(new String[] { "Type 1" });
        cmbFunc1Type0.setLayoutData(gdcmbFunc1Type0);

        lblNotePin0Func1 = new Label(grpTKB0ForceStop, SWT.NONE);
        // A full-width note under the function 1 row. initializeUI hands it to
        // LabelBindingToOptionSelect with TKBO0OperationFun1.
        lblNotePin0Func1.setText(TKBPWMMessages.KB3SimultaneousComposite_Func1Type4);
        lblNotePin0Func1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));

        /**
         * Initialize Function 2 property.
         */
        lblFunc2Type0 = new Label(grpTKB0ForceStop, SWT.NONE);
        lblFunc2Type0.setText("Forced output stop function 2 operation (TKBO#n0)");
        lblFunc2Type0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

        cmbFunc2Type0 = new Combo(grpTKB0ForceStop, SWT.READ_ONLY);
        final GridData gdcmbFunc2Type0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbFunc2Type0.widthHint = comboxlength / 5 * 4 + 10;
        cmbFunc2Type0.setItems(new String[] { "Type 1" });
        cmbFunc2Type0.setLayoutData(gdcmbFunc2Type0);

        lblNotePin0Func2 = new Label(grpTKB0ForceStop, SWT.NONE);
        lblNotePin0Func2.setText("Forced output stop function 2 starts with trigger input, and forced output stop function 2 is cleared at the next counter period.");
        lblNotePin0Func2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));

        /**
         * Initialize Function 1 trigger.
         */
        lblKB0Func1 = new Label(grpTKB0ForceStop, SWT.NONE);
        // A heading spanning all four columns. initializeUI hands it to
        // LabelEnableBindingToOptionEnable with TKBO0OperationFun1.
        lblKB0Func1.setText(TKBPWMMessages.Function1Trigger);
        lblKB0Func1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1));

        // Seven button-and-note pairs follow, two per row. Row 1 holds INTP0, note, INTP20, note;
        // row 2 holds INTP21, note, Comparator 0, note; row 3 holds Comparator 1, note, Comparator
        // 2, note; row 4 holds Comparator 3, note and two empty cells. The function 2 heading
        // spans four columns, so it starts a new row. Disposing a pair in initializeUI shifts the
        // later pairs two cells back on the next layout.
        btnKB0Func1INTP0 = new Button(grpTKB0ForceStop, SWT.CHECK);
        btnKB0Func1INTP0.setText("INTP0");

        lblKB0Func1INTP0 = new Label(grpTKB0ForceStop, SWT.NONE);
        // Notes use the link colour. initializeUI hands each note to LabelVisibleBindingToOption
        // with the enable item of the same trigger option as its button.
        lblKB0Func1INTP0.setForeground(lblKB0Func1INTP0.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB0Func1INTP0.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetINTP0);

        btnKB0Func1INTP20 = new Button(grpTKB0ForceStop, SWT.CHECK);
        btnKB0Func1INTP20.setText("INTP20");

        lblKB0Func1INTP20 = new Label(grpTKB0ForceStop, SWT.NONE);
        lblKB0Func1INTP20.setForeground(lblKB0Func1INTP20.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB0Func1INTP20.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetINTP20);

        btnKB0Func1INTP21 = new Button(grpTKB0ForceStop, SWT.CHECK);
        btnKB0Func1INTP21.setText("INTP21");

        lblKB0Func1INTP21 = new Label(grpTKB0ForceStop, SWT.NONE);
        lblKB0Func1INTP21.setForeground(lblKB0Func1INTP21.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB0Func1INTP21.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetINTP21);

        btnKB0Func1Comp0 = new Button(grpTKB0ForceStop, SWT.CHECK);
        final GridData gdbtnKB0Func1Comp0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // (firstWidth - 5) / 2, e.g. (240 - 5) / 2 = 117 px after truncation. By the trace above,
        // this button sits in the third column, so the hint can widen that column for the INTP20
        // and Comparator 2 buttons too.
        gdbtnKB0Func1Comp0.widthHint = (firstWidth - 5) / 2;
        btnKB0Func1Comp0.setText("Comparator 0");
        btnKB0Func1Comp0.setLayoutData(gdbtnKB0Func1Comp0);

        lblKB0Func1Comp0 = new Label(grpTKB0ForceStop, SWT.NONE);
        lblKB0Func1Comp0.setForeground(lblKB0Func1Comp0.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB0Func1Comp0.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetCOMP0);

        btnKB0Func1Comp1 = new Button(grpTKB0ForceStop, SWT.CHECK);
        btnKB0Func1Comp1.setText("Comparator 1");

        lblKB0Func1Comp1 = new Label(grpTKB0ForceStop, SWT.NONE);
        lblKB0Func1Comp1.setForeground(lblKB0Func1Comp1.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB0Func1Comp1.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetCOMP1);

        btnKB0Func1Comp2 = new Button(grpTKB0ForceStop, SWT.CHECK);
        btnKB0Func1Comp2.setText("Comparator 2");

        lblKB0Func1Comp2 = new Label(grpTKB0ForceStop, SWT.NONE);
        lblKB0Func1Comp2.setForeground(lblKB0Func1Comp2.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB0Func1Comp2.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetCOMP2);

        btnKB0Func1Comp3 = new Button(grpTKB0ForceStop, SWT.CHECK);
        btnKB0Func1Comp3.setText("Comparator 3");

        lblKB0Func1Comp3 = new Label(grpTKB0ForceStop, SWT.NONE);
        lblKB0Func1Comp3.setForeground(lblKB0Func1Comp3.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB0Func1Comp3.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetCOMP3);

        /**
         * Initialize Function 2 trigger.
         */
        lblKB0Func2 = new Label(grpTKB0ForceStop, SWT.NONE);
        // The function 2 block has the same seven pairs, in the same cell positions as function 1.
        lblKB0Func2.setText(TKBPWMMessages.Function2Trigger);
        lblKB0Func2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1));

        btnKB0Func2INTP0 = new Button(grpTKB0ForceStop, SWT.CHECK);
        btnKB0Func2INTP0.setText("INTP0");

        lblKB0Func2INTP0 = new Label(grpTKB0ForceStop, SWT.NONE);
        lblKB0Func2INTP0.setForeground(lblKB0Func2INTP0.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB0Func2INTP0.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetINTP0);

        btnKB0Func2INTP20 = new Button(grpTKB0ForceStop, SWT.CHECK);
        btnKB0Func2INTP20.setText("INTP20");

        lblKB0Func2INTP20 = new Label(grpTKB0ForceStop, SWT.NONE);
        lblKB0Func2INTP20.setForeground(lblKB0Func2INTP20.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB0Func2INTP20.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetINTP20);

        btnKB0Func2INTP21 = new Button(grpTKB0ForceStop, SWT.CHECK);
        btnKB0Func2INTP21.setText("INTP21");

        lblKB0Func2INTP21 = new Label(grpTKB0ForceStop, SWT.NONE);
        lblKB0Func2INTP21.setForeground(lblKB0Func2INTP21.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB0Func2INTP21.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetINTP21);

        btnKB0Func2Comp0 = new Button(grpTKB0ForceStop, SWT.CHECK);
        // No width hint here. The third column keeps whatever width the function 1 Comparator 0
        // button requests while that button exists, because every row of the group shares the same
        // columns.
        btnKB0Func2Comp0.setText("Comparator 0");

        lblKB0Func2Comp0 = new Label(grpTKB0ForceStop, SWT.NONE);
        lblKB0Func2Comp0.setForeground(lblKB0Func2Comp0.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB0Func2Comp0.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetCOMP0);

        btnKB0Func2Comp1 = new Button(grpTKB0ForceStop, SWT.CHECK);
        btnKB0Func2Comp1.setText("Comparator 1");

        lblKB0Func2Comp1 = new Label(grpTKB0ForceStop, SWT.NONE);
        lblKB0Func2Comp1.setForeground(lblKB0Func2Comp1.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB0Func2Comp1.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetCOMP1);

        btnKB0Func2Comp2 = new Button(grpTKB0ForceStop, SWT.CHECK);
        btnKB0Func2Comp2.setText("Comparator 2");

        lblKB0Func2Comp2 = new Label(grpTKB0ForceStop, SWT.NONE);
        lblKB0Func2Comp2.setForeground(lblKB0Func2Comp2.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB0Func2Comp2.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetCOMP2);

        btnKB0Func2Comp3 = new Button(grpTKB0ForceStop, SWT.CHECK);
        btnKB0Func2Comp3.setText("Comparator 3");

        lblKB0Func2Comp3 = new Label(grpTKB0ForceStop, SWT.NONE);
        lblKB0Func2Comp3.setForeground(lblKB0Func2Comp3.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB0Func2Comp3.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetCOMP3);
    }

    /********************************************************************************************
     * function name : initTKB1ForcedStopGrp
     * description : Initialize Setting Forced Stop 1 GRP
     * parameter : parent - parent composite
     * style - style of the SWT
     * return value : none
     ********************************************************************************************/
    protected void initTKB1ForcedStopGrp(Composite parent, int style) {
        /**
         * Initialize group.
         */
        grpTKB1ForceStop = new Group(this, SWT.NONE);
        // Layout is set before layout data here, the reverse of the first forced stop group; the
        // order has no effect on the result. This group grabs horizontal space.
        grpTKB1ForceStop.setLayout(new GridLayout(4, false));
        grpTKB1ForceStop.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
        grpTKB1ForceStop.setText(TKBPWMMessages.KB3SimultaneousComposite_Force1GroupSetting);

        /**
         * Initialize button for forced stop function enable.
         */
        btnTKBO1ForcedOutput = new Button(grpTKB1ForceStop, SWT.CHECK);
        // LEFT rather than FILL, so the check button keeps its preferred width within its
        // four-column cell.
        btnTKBO1ForcedOutput.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
        btnTKBO1ForcedOutput.setText("Enable TKBO#n1 forced output stop function");

        btnFixedOff1 = new Button(grpTKB1ForceStop, SWT.CHECK);
        btnFixedOff1.setText("Using the fixed off function");
        btnFixedOff1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));

        /**
         * Initialize Output 1 Force Level.
         */
        lblOutputLevel1 = new Label(grpTKB1ForceStop, SWT.NONE);
        final GridData gdlblOutputLevel1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        // The caption rows of this group carry firstWidth hints, which the first forced stop group
        // sets only on its output level caption, so the first two columns of the two groups can
        // differ in width.
        gdlblOutputLevel1.widthHint = firstWidth;
        lblOutputLevel1.setText("Output level selection for function 1 and function 2");
        lblOutputLevel1.setLayoutData(gdlblOutputLevel1);

        cmbOutputLevel1 = new Combo(grpTKB1ForceStop, SWT.READ_ONLY);
        cmbOutputLevel1.setItems(new String[] { "Hi-Z output / Output fixed at low level" });
        cmbOutputLevel1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));

        /**
         * Initialize Function 1 property.
         */
        lblFunc1Type1 = new Label(grpTKB1ForceStop, SWT.NONE);
        final GridData gdlblFunc1Type1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdlblFunc1Type1.widthHint = firstWidth;
        lblFunc1Type1.setText("Forced output stop function 1 operation (TKBO#n1)");
        lblFunc1Type1.setLayoutData(gdlblFunc1Type1);

        cmbFunc1Type1 = new Combo(grpTKB1ForceStop, SWT.READ_ONLY);
        final GridData gdcmbFunc1Type1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbFunc1Type1.widthHint = comboxlength / 5 * 4 + 10;
        cmbFunc1Type1.setItems(new String[] { "Type 1" });
        cmbFunc1Type1.setLayoutData(gdcmbFunc1Type1);

        lblNotePin1Func1 = new Label(grpTKB1ForceStop, SWT.NONE);
        lblNotePin1Func1.setText(TKBPWMMessages.KB3SimultaneousComposite_Func1Type4);
        lblNotePin1Func1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));

        /**
         * Initialize Function 2 property.
         */
        lblFunc2Type1 = new Label(grpTKB1ForceStop, SWT.NONE);
        final GridData gdlblFunc2Type1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdlblFunc2Type1.widthHint = firstWidth;
        lblFunc2Type1.setText("Forced output stop function 2 operation (TKBO#n1)");
        lblFunc2Type1.setLayoutData(gdlblFunc2Type1);

        cmbFunc2Type1 = new Combo(grpTKB1ForceStop, SWT.READ_ONLY);
        final GridData gdcmbFunc2Type1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbFunc2Type1.widthHint = comboxlength / 5 * 4 + 10;
        cmbFunc2Type1.setItems(new String[] { "Type 1" });
        cmbFunc2Type1.setLayoutData(gdcmbFunc2Type1);

        lblNotePin1Func2 = new Label(grpTKB1ForceStop, SWT.NONE);
        lblNotePin1Func2.setText("Forced output stop function 2 starts with trigger input, and forced output stop function 2 is cleared at the next counter period.");
        lblNotePin1Func2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));

        /**
         * Initialize Function 1 trigger.
         */
        lblKB1Func1 = new Label(grpTKB1ForceStop, SWT.NONE);
        lblKB1Func1.setText(TKBPWMMessages.Function1Trigger);
        lblKB1Func1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1));

        // Same trigger grid as the first output: seven button-and-note pairs, two per row,
        // Comparator 3 alone on the fourth row, and then the function 2 heading on a new row.
        btnKB1Func1INTP0 = new Button(grpTKB1ForceStop, SWT.CHECK);
        btnKB1Func1INTP0.setText("INTP0");

        lblKB1Func1INTP0 = new Label(grpTKB1ForceStop, SWT.NONE);
        lblKB1Func1INTP0.setForeground(lblKB1Func1INTP0.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB1Func1INTP0.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetINTP0);

        btnKB1Func1INTP20 = new Button(grpTKB1ForceStop, SWT.CHECK);
        btnKB1Func1INTP20.setText("INTP20");

        lblKB1Func1INTP20 = new Label(grpTKB1ForceStop, SWT.NONE);
        lblKB1Func1INTP20.setForeground(lblKB1Func1INTP20.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB1Func1INTP20.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetINTP20);

        btnKB1Func1INTP21 = new Button(grpTKB1ForceStop, SWT.CHECK);
        btnKB1Func1INTP21.setText("INTP21");

        lblKB1Func1INTP21 = new Label(grpTKB1ForceStop, SWT.NONE);
        lblKB1Func1INTP21.setForeground(lblKB1Func1INTP21.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB1Func1INTP21.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetINTP21);

        btnKB1Func1Comp0 = new Button(grpTKB1ForceStop, SWT.CHECK);
        // The local keeps the first group's name but holds the layout of the second output's
        // Comparator 0 button, with the same (firstWidth - 5) / 2 width.
        final GridData gdbtnKB0Func1Comp0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnKB0Func1Comp0.widthHint = (firstWidth - 5) / 2;
        btnKB1Func1Comp0.setText("Comparator 0");
        btnKB1Func1Comp0.setLayoutData(gdbtnKB0Func1Comp0);

        lblKB1Func1Comp0 = new Label(grpTKB1ForceStop, SWT.NONE);
        lblKB1Func1Comp0.setForeground(lblKB1Func1Comp0.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB1Func1Comp0.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetCOMP0);

        btnKB1Func1Comp1 = new Button(grpTKB1ForceStop, SWT.CHECK);
        btnKB1Func1Comp1.setText("Comparator 1");

        lblKB1Func1Comp1 = new Label(grpTKB1ForceStop, SWT.NONE);
        lblKB1Func1Comp1.setForeground(lblKB1Func1Comp1.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB1Func1Comp1.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetCOMP1);

        btnKB1Func1Comp2 = new Button(grpTKB1ForceStop, SWT.CHECK);
        btnKB1Func1Comp2.setText("Comparator 2");

        lblKB1Func1Comp2 = new Label(grpTKB1ForceStop, SWT.NONE);
        lblKB1Func1Comp2.setForeground(lblKB1Func1Comp2.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB1Func1Comp2.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetCOMP2);

        btnKB1Func1Comp3 = new Button(grpTKB1ForceStop, SWT.CHECK);
        btnKB1Func1Comp3.setText("Comparator 3");

        lblKB1Func1Comp3 = new Label(grpTKB1ForceStop, SWT.NONE);
        lblKB1Func1Comp3.setForeground(lblKB1Func1Comp3.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB1Func1Comp3.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetCOMP3);

        /**
         * Initialize Function 2 trigger.
         */
        lblKB1Func2 = new Label(grpTKB1ForceStop, SWT.NONE);
        lblKB1Func2.setText(TKBPWMMessages.Function2Trigger);
        lblKB1Func2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1));

        btnKB1Func2INTP0 = new Button(grpTKB1ForceStop, SWT.CHECK);
        btnKB1Func2INTP0.setText("INTP0");

        lblKB1Func2INTP0 = new Label(grpTKB1ForceStop, SWT.NONE);
        lblKB1Func2INTP0.setForeground(lblKB1Func2INTP0.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB1Func2INTP0.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetINTP0);

        btnKB1Func2INTP20 = new Button(grpTKB1ForceStop, SWT.CHECK);
        btnKB1Func2INTP20.setText("INTP20");

        lblKB1Func2INTP20 = new Label(grpTKB1ForceStop, SWT.NONE);
        lblKB1Func2INTP20.setForeground(lblKB1Func2INTP20.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB1Func2INTP20.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetINTP20);

        btnKB1Func2INTP21 = new Button(grpTKB1ForceStop, SWT.CHECK);
        btnKB1Func2INTP21.setText("INTP21");

        lblKB1Func2INTP21 = new Label(grpTKB1ForceStop, SWT.NONE);
        lblKB1Func2INTP21.setForeground(lblKB1Func2INTP21.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB1Func2INTP21.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetINTP21);

        btnKB1Func2Comp0 = new Button(grpTKB1ForceStop, SWT.CHECK);
        btnKB1Func2Comp0.setText("Comparator 0");

        lblKB1Func2Comp0 = new Label(grpTKB1ForceStop, SWT.NONE);
        lblKB1Func2Comp0.setForeground(lblKB1Func2Comp0.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB1Func2Comp0.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetCOMP0);

        btnKB1Func2Comp1 = new Button(grpTKB1ForceStop, SWT.CHECK);
        btnKB1Func2Comp1.setText("Comparator 1");

        lblKB1Func2Comp1 = new Label(grpTKB1ForceStop, SWT.NONE);
        lblKB1Func2Comp1.setForeground(lblKB1Func2Comp1.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB1Func2Comp1.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetCOMP1);

        btnKB1Func2Comp2 = new Button(grpTKB1ForceStop, SWT.CHECK);
        btnKB1Func2Comp2.setText("Comparator 2");

        lblKB1Func2Comp2 = new Label(grpTKB1ForceStop, SWT.NONE);
        lblKB1Func2Comp2.setForeground(lblKB1Func2Comp2.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB1Func2Comp2.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetCOMP2);

        btnKB1Func2Comp3 = new Button(grpTKB1ForceStop, SWT.CHECK);
        btnKB1Func2Comp3.setText("Comparator 3");

        lblKB1Func2Comp3 = new Label(grpTKB1ForceStop, SWT.NONE);
        lblKB1Func2Comp3.setForeground(lblKB1Func2Comp3.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
        lblKB1Func2Comp3.setText(TKBPWMMessages.KB3SimultaneousComposite_PleaseSetCOMP3);
    }

    /********************************************************************************************
     * function name : initPluseCountGrp
     * description : Initialize setting pulse counter group
     * parameter : parent - parent composite
     * style - style of the SWT
     * return value : none
     ********************************************************************************************/
    protected void initPluseCountGrp(Composite parent, int style) {
        /**
         * Initialize group.
         */
        grpPulseCharact = new Group(this, SWT.NONE);
        // Two columns: caption and combo, four rows.
        grpPulseCharact.setLayout(new GridLayout(2, false));
        grpPulseCharact.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
        grpPulseCharact.setText(TKBPWMMessages.KB3SimultaneousComposite_PulseGroupSetting);

        /**
         * Initialize Pulse counter StopOut function.
         */
        lblPulseFunc0 = new Label(grpPulseCharact, SWT.NONE);
        final GridData gdlblPulseFunc0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The four captions share the firstWidth hint, so the combos line up in the second column.
        gdlblPulseFunc0.widthHint = firstWidth;
        lblPulseFunc0.setText("Operation of the forced output stop function pulse count register n0");
        lblPulseFunc0.setLayoutData(gdlblPulseFunc0);

        cmbPulseFunc0 = new Combo(grpPulseCharact, SWT.READ_ONLY);
        final GridData gdcmbPulseFunc0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Four times comboxlength, e.g. 560 px for a base of 140; all four pulse combos use this
        // hint.
        gdcmbPulseFunc0.widthHint = comboxlength * 4;
        cmbPulseFunc0.setLayoutData(gdcmbPulseFunc0);

        lblPulseSetting0 = new Label(grpPulseCharact, SWT.NONE);
        final GridData gdlblPulseSetting0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblPulseSetting0.widthHint = firstWidth;
        lblPulseSetting0.setText("Setting of forced output stop function pulse count register n0");
        lblPulseSetting0.setLayoutData(gdlblPulseSetting0);

        cmbPulseSetting0 = new Combo(grpPulseCharact, SWT.READ_ONLY);
        final GridData gdcmbPulseSetting0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbPulseSetting0.widthHint = comboxlength * 4;
        cmbPulseSetting0.setLayoutData(gdcmbPulseSetting0);

        /**
         * Initialize Pulse counter StopOut function.
         */
        lblPulseFunc1 = new Label(grpPulseCharact, SWT.NONE);
        final GridData gdlblPulseFunc1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblPulseFunc1.widthHint = firstWidth;
        lblPulseFunc1.setText("Operation of the forced output stop function pulse count register n1");
        lblPulseFunc1.setLayoutData(gdlblPulseFunc1);

        cmbPulseFunc1 = new Combo(grpPulseCharact, SWT.READ_ONLY);
        final GridData gdcmbPulseFunc1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbPulseFunc1.widthHint = comboxlength * 4;
        cmbPulseFunc1.setLayoutData(gdcmbPulseFunc1);

        lblPulseSetting1 = new Label(grpPulseCharact, SWT.NONE);
        final GridData gdlblPulseSetting1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblPulseSetting1.widthHint = firstWidth;
        lblPulseSetting1.setText("Setting of forced output stop function pulse count register n1");
        lblPulseSetting1.setLayoutData(gdlblPulseSetting1);

        cmbPulseSetting1 = new Combo(grpPulseCharact, SWT.READ_ONLY);
        final GridData gdcmbPulseSetting1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbPulseSetting1.widthHint = comboxlength * 4;
        cmbPulseSetting1.setLayoutData(gdcmbPulseSetting1);
    }

    /********************************************************************************************
     * function name : initInterruptSettingGrp
     * description : Initialize setting interrupt settings group
     * parameter : parent - parent composite
     * style - style of the SWT
     * return value : none
     ********************************************************************************************/
    protected void initInterruptSettingGrp(Composite parent, int style) {
        /**
         * Initialize group.
         */
        grpInterruptSetting = new Group(this, SWT.NONE);
        // Two columns. The check buttons below request a span of 4, which GridLayout limits to the
        // column count, so each still takes one full row, and its caption and priority combo share
        // the next row.
        grpInterruptSetting.setLayout(new GridLayout(2, false));
        grpInterruptSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
        grpInterruptSetting.setText(TKBPWMMessages.KB3SimultaneousComposite_InterruptSetting);

        /**
         * Initialize TKBOn0 intrerrupt termiated.
         */
        btnTerminate0 = new Button(grpInterruptSetting, SWT.CHECK);
        btnTerminate0.setText("Generate interrupt when TKBO#n0 forced stopping of the output is terminated");
        btnTerminate0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));

        lblTerminate0Priority = new Label(grpInterruptSetting, SWT.NONE);
        final GridData gdlblTerminate0Priority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblTerminate0Priority.widthHint = firstWidth;
        lblTerminate0Priority.setLayoutData(gdlblTerminate0Priority);
        lblTerminate0Priority.setText("Priority");

        cmbTerminate0Priority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        // Grab with LEFT alignment keeps the combo at comboxlength while the cell takes the spare
        // width.
        final GridData gdcmbTerminate0Priority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbTerminate0Priority.widthHint = comboxlength;
        cmbTerminate0Priority.setLayoutData(gdcmbTerminate0Priority);

        /**
         * Initialize TKBOn0 intrerrupt activated.
         */
        btnActivate0 = new Button(grpInterruptSetting, SWT.CHECK);
        // Activation for the first output. The next two blocks repeat termination and activation
        // for the second output with the same spans and hints.
        btnActivate0.setText("Generate interrupt when TKBO#n0 forced stopping of the output is activated");
        btnActivate0.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));

        lblActivate0Priority = new Label(grpInterruptSetting, SWT.NONE);
        final GridData gdlblActivate0Priority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblActivate0Priority.widthHint = firstWidth;
        lblActivate0Priority.setLayoutData(gdlblActivate0Priority);
        lblActivate0Priority.setText("Priority");

        cmbActivate0Priority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        final GridData gdcmbActivate0Priority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbActivate0Priority.widthHint = comboxlength;
        cmbActivate0Priority.setLayoutData(gdcmbActivate0Priority);

        /**
         * Initialize TKBOn1 intrerrupt terminated.
         */
        btnTerminate1 = new Button(grpInterruptSetting, SWT.CHECK);
        btnTerminate1.setText("Generate interrupt when TKBO#n1 forced stopping of the output is terminated");
        btnTerminate1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));

        lblTerminate1Priority = new Label(grpInterruptSetting, SWT.NONE);
        final GridData gdlblTerminate1Priority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblTerminate1Priority.widthHint = firstWidth;
        lblTerminate1Priority.setLayoutData(gdlblTerminate1Priority);
        lblTerminate1Priority.setText("Priority");

        cmbTerminate1Priority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        final GridData gdcmbTerminate1Priority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbTerminate1Priority.widthHint = comboxlength;
        cmbTerminate1Priority.setLayoutData(gdcmbTerminate1Priority);

        /**
         * Initialize TKBOn1 intrerrupt activated.
         */
        btnActivate1 = new Button(grpInterruptSetting, SWT.CHECK);
        btnActivate1.setText("Generate interrupt when TKBO#n1 forced stopping of the output is activated");
        btnActivate1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));

        lblActivate1Priority = new Label(grpInterruptSetting, SWT.NONE);
        final GridData gdlblActivate1Priority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblActivate1Priority.widthHint = firstWidth;
        lblActivate1Priority.setLayoutData(gdlblActivate1Priority);
        lblActivate1Priority.setText("Priority");

        cmbActivate1Priority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        final GridData gdcmbActivate1Priority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbActivate1Priority.widthHint = comboxlength;
        cmbActivate1Priority.setLayoutData(gdcmbActivate1Priority);

        /**
         * Initialize 16-bit timer KB3#n end count.
         */
        btnEndCountInt = new Button(grpInterruptSetting, SWT.CHECK);
        // The end count check button spans 2 with a firstWidth hint, where the other four use span
        // 4 without a hint. Either way it ends up on a row of its own.
        final GridData gdbtnEndCountInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdbtnEndCountInt.widthHint = firstWidth;
        btnEndCountInt.setLayoutData(gdbtnEndCountInt);
        btnEndCountInt.setText("Enable 16-bit timer KB3#n end count");

        lblEndCountIntPriority = new Label(grpInterruptSetting, SWT.NONE);
        // The Priority caption of the end count row uses firstWidth, like the four Priority
        // captions above, so all five combos start in the same column.
        final GridData gdlblEndCountIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblEndCountIntPriority.widthHint = firstWidth;
        lblEndCountIntPriority.setLayoutData(gdlblEndCountIntPriority);
        lblEndCountIntPriority.setText("Priority");

        cmbEndCountIntPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        final GridData gdcmbEndCountIntPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbEndCountIntPriority.widthHint = comboxlength;
        cmbEndCountIntPriority.setLayoutData(gdcmbEndCountIntPriority);
    }

    /**
     * Runs the option lookups that initializeUI depends on: the 28 trigger fields are filled here
     * and nowhere else. Each field receives whatever getOption returns for its fixed name, and a
     * null result leads initializeUI to dispose the matching button and note.
     */
    @Override
    protected void initializeOption() {
        // The adapter is used without a type check. If it comes back null, the first getOption
        // call below throws NullPointerException.
        IAllocatableOptionSource optionSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);

        // The names follow the pattern TKBO, output digit, Fun, function digit, then INTP0,
        // INTP20, INTP21 or Comparator0 to Comparator3. The exact string is what getOption
        // receives.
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

        // For the second output, the same fourteen suffixes follow the TKBO1 prefix and are stored
        // in the opttkb1 fields.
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
     * Looks up the adapter again instead of reusing a field, so it depends on initializeOption
     * only for the 28 trigger fields. Binding objects are created with new, and this method keeps
     * no reference to them.
     */
    @Override
    protected void initializeUI() {
        IAllocatableOptionSource optionSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
        // The channel string at Level0 of the allocatable is substituted for #n in the three texts
        // below.
        String channelString = this.getAllocatable().getChannel(ChannelLevel.Level0);
        // String.replace swaps every #n occurrence: with channel 1, a text containing TKBO#n0
        // becomes TKBO10. A second call finds no #n left and changes nothing. A null channel
        // string makes replace throw a NullPointerException.
        grpTKB0ForceStop.setText(grpTKB0ForceStop.getText().replace("#n", channelString));
        grpTKB1ForceStop.setText(grpTKB1ForceStop.getText().replace("#n", channelString));
        lblSmoothWarning.setText(lblSmoothWarning.getText().replace("#n", channelString));

        /**
         * Clock setting group
         */
        new LabelTextBindingToOptionName(lblOperationClock, optionSource.getOption("operationClock"));
        new ComboBindingOption(cmbOperationClock, optionSource.getOption("operationClock"));
        new LabelTextBindingToOptionName(lblClockSource, optionSource.getOption("clockSource"));
        new ComboBindingOption(cmbClockSource, optionSource.getOption("clockSource"));
        new LabelTextBindingToOptionActualValue(lblClockActualValue, optionSource.getOption("clockSource"));

        /**
         * PWM Output settin group.
         */
        new LabelTextBindingToOptionName(lblPWMPeriod, optionSource.getOption("pwmPeriod"));
        // getItem("input") is cast to IDynamicItem without a check, so an input item of another
        // type throws ClassCastException here. A null option from getOption throws
        // NullPointerException.
        new TextBindingItem(txtPWMPeriod, (IDynamicItem) optionSource.getOption("pwmPeriod").getItem("input"));

        // The unit combo was created with no entries, and this is the only place it is handed an
        // option.
        new ComboBindingOption(cmbPWMPeriodUnit, optionSource.getOption("pwmPeriodUnit"));
        new LabelTextBindingToOptionActualValue(lblPWMPeriodActualValue, optionSource.getOption("pwmPeriod"));
        // The duty and delay rows follow one pattern: the caption gets the option's name, the Text
        // gets the input item, and the value label gets the actual value. The three unit labels
        // receive no binding.
        new LabelTextBindingToOptionName(lblDuty0, optionSource.getOption("pwmDuty0"));
        new TextBindingItem(txtlblDuty0, (IDynamicItem) optionSource.getOption("pwmDuty0").getItem("input"));
        new LabelTextBindingToOptionActualValue(lblDuty0ActualValue, optionSource.getOption("pwmDuty0"));
        new LabelTextBindingToOptionName(lblDuty1, optionSource.getOption("pwmDuty1"));
        new TextBindingItem(txtlblDuty1, (IDynamicItem) optionSource.getOption("pwmDuty1").getItem("input"));
        new LabelTextBindingToOptionActualValue(lblDuty1ActualValue, optionSource.getOption("pwmDuty1"));
        new LabelTextBindingToOptionName(lblDelay, optionSource.getOption("pwmDelay"));
        new TextBindingItem(txtlblDelay, (IDynamicItem) optionSource.getOption("pwmDelay").getItem("input"));

        new LabelTextBindingToOptionActualValue(lblDelay1ActualValue, optionSource.getOption("pwmDelay"));

        // The A/D caption uses LabelBindingOption rather than the name binding used for the PWM
        // captions. Its Text is bound to the adconversion input item with the same unchecked cast.
        new LabelBindingOption(lblAdSignalSetting, optionSource.getOption("adconversion"));
        new TextBindingItem(txtAdSignal, (IDynamicItem) optionSource.getOption("adconversion").getItem("input"));

        // TKBO0 Output setting
        new CheckButtonBindingItem(btnTKBO0Output, optionSource.getOption("outputTKBO0").getItem("enable"));
        new LabelBindingOption(lblDefaultLevel0, optionSource.getOption("TKBO0defaultLevel"));
        new ComboBindingOption(cmbDefaultLevel0, optionSource.getOption("TKBO0defaultLevel"));
        new LabelBindingOption(lblActiveLevel0, optionSource.getOption("TKBO0activeLevel"));
        new ComboBindingOption(cmbActiveLevel0, optionSource.getOption("TKBO0activeLevel"));

        // TKBO1 Output setting
        new CheckButtonBindingItem(btnTKBO1Output, optionSource.getOption("outputTKBO1").getItem("enable"));
        new LabelBindingOption(lblDefaultLevel1, optionSource.getOption("TKBO1defaultLevel"));
        new ComboBindingOption(cmbDefaultLevel1, optionSource.getOption("TKBO1defaultLevel"));
        new LabelBindingOption(lblActiveLevel1, optionSource.getOption("TKBO1activeLevel"));
        new ComboBindingOption(cmbActiveLevel1, optionSource.getOption("TKBO1activeLevel"));

        // TKBO0 Smooth function setting
        new CheckButtonBindingItem(btnSmooth0Setting, optionSource.getOption("TKBO0smooth").getItem("enable"));
        new LabelBindingOption(lblSmooth0Step, optionSource.getOption("TKBO0smoothstep"));
        new ComboBindingOption(cmbSmooth0Step, optionSource.getOption("TKBO0smoothstep"));
        new LabelBindingOption(lblSmooth0Duty, optionSource.getOption("TKBO0smoothduty"));
        new TextBindingItem(txtSmooth0Duty, (IDynamicItem) optionSource.getOption("TKBO0smoothduty").getItem("input"));
        new LabelEnableBindingToOptionEnable(lblSmooth0DutyUnit, optionSource.getOption("TKBO0smoothduty"));
        new LabelTextBindingToOptionActualValue(lblSmooth0DutyActualValue, optionSource.getOption("TKBO0smoothduty"));

        // TKBO1 Smooth function setting
        new CheckButtonBindingItem(btnSmooth1Setting, optionSource.getOption("TKBO1smooth").getItem("enable"));
        new LabelBindingOption(lblSmooth1Step, optionSource.getOption("TKBO1smoothstep"));
        new ComboBindingOption(cmbSmooth1Step, optionSource.getOption("TKBO1smoothstep"));
        new LabelBindingOption(lblSmooth1Duty, optionSource.getOption("TKBO1smoothduty"));
        new TextBindingItem(txtSmooth1Duty, (IDynamicItem) optionSource.getOption("TKBO1smoothduty").getItem("input"));
        new LabelEnableBindingToOptionEnable(lblSmooth1DutyUnit, optionSource.getOption("TKBO1smoothduty"));
        new LabelTextBindingToOptionActualValue(lblSmooth1DutyActualValue, optionSource.getOption("TKBO1smoothduty"));

        // TKBO0 Dither setting
        new CheckButtonBindingItem(btnDither0Setting, optionSource.getOption("TKBO0dithering").getItem("enable"));
        new LabelBindingOption(lbldither0Count, optionSource.getOption("TKBO0ditheringCount"));
        new ComboBindingOption(cmbDitherCount0Setting, optionSource.getOption("TKBO0ditheringCount"));

        // TKBO1 Dither setting
        new CheckButtonBindingItem(btnDither1Setting, optionSource.getOption("TKBO1dithering").getItem("enable"));
        new LabelBindingOption(lbldither1Count, optionSource.getOption("TKBO1ditheringCount"));
        new ComboBindingOption(cmbDitherCount1Setting, optionSource.getOption("TKBO1ditheringCount"));

        // TKBO0 GATE SETTING
        new LabelBindingOption(lblGate0Setting, optionSource.getOption("TKBO0gate"));
        new ComboBindingOption(cmbGate0Setting, optionSource.getOption("TKBO0gate"));

        // TKBO1 GATE STING
        new LabelBindingOption(lblGate1Setting, optionSource.getOption("TKBO1gate"));
        new ComboBindingOption(cmbGate1Setting, optionSource.getOption("TKBO1gate"));

        // Skipping setting
        new CheckButtonBindingItem(chkInterlock, optionSource.getOption("interlockTrdTkb").getItem("enable"));
        new CheckButtonBindingItem(chk1stCyl, optionSource.getOption("firstCycleOutput").getItem("enable"));
        new CheckButtonBindingItem(chkAdsignalSkipping, optionSource.getOption("ADSignalSkipping").getItem("enable"));
        new CheckButtonBindingItem(chkCountEndSkipping, optionSource.getOption("countEndIntp").getItem("enable"));

        // The skipping count combo, preset with one entry, goes to ComboBindingOption together
        // with skippingCountSelect.
        new LabelBindingOption(lblSkippingNumber, optionSource.getOption("skippingCountSelect"));
        new ComboBindingOption(cmbSkippingNumber, optionSource.getOption("skippingCountSelect"));

        // TKBO0 Forced output stop setting
        new CheckButtonBindingItem(btnTKBO0ForcedOutput, optionSource.getOption("TKBO0ForcedOutputStop").getItem("enable"));
        new CheckButtonBindingItem(btnFixedOff0, optionSource.getOption("TKBO0FixedOffUsed").getItem("enable"));
        new LabelBindingOption(lblOutputLevel0, optionSource.getOption("TKBO0OutputStatus"));
        new ComboBindingOption(cmbOutputLevel0, optionSource.getOption("TKBO0OutputStatus"));
        new LabelBindingOption(lblFunc1Type0, optionSource.getOption("TKBO0OperationFun1"));
        new ComboBindingOption(cmbFunc1Type0, optionSource.getOption("TKBO0OperationFun1"));
        // Both note labels go to LabelBindingToOptionSelect with the same operation option as the
        // combo above them.
        new LabelBindingToOptionSelect(lblNotePin0Func1, optionSource.getOption("TKBO0OperationFun1"));
        new LabelBindingOption(lblFunc2Type0, optionSource.getOption("TKBO0OperationFun2"));
        new ComboBindingOption(cmbFunc2Type0, optionSource.getOption("TKBO0OperationFun2"));
        new LabelBindingToOptionSelect(lblNotePin0Func2, optionSource.getOption("TKBO0OperationFun2"));

        // Trigger widgets whose option is missing are removed
        new LabelEnableBindingToOptionEnable(lblKB0Func1, optionSource.getOption("TKBO0OperationFun1"));
        if (opttkb0func1intp0 == null) {
            btnKB0Func1INTP0.dispose();
            lblKB0Func1INTP0.dispose();
        } else {
            new CheckButtonBindingItem(btnKB0Func1INTP0, opttkb0func1intp0.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB0Func1INTP0, opttkb0func1intp0.getItem("enable"));
        }
        if (opttkb0func1intp20 == null) {
            btnKB0Func1INTP20.dispose();
            lblKB0Func1INTP20.dispose();
        } else {
            new CheckButtonBindingItem(btnKB0Func1INTP20, opttkb0func1intp20.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB0Func1INTP20, opttkb0func1intp20.getItem("enable"));
        }
        if (opttkb0func1intp21 == null) {
            btnKB0Func1INTP21.dispose();
            lblKB0Func1INTP21.dispose();
        } else {
            new CheckButtonBindingItem(btnKB0Func1INTP21, opttkb0func1intp21.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB0Func1INTP21, opttkb0func1intp21.getItem("enable"));
        }
        // Disposing this Comparator 0 button removes the only width hint among the function 1
        // trigger widgets. The column widths then come from the preferred sizes of the other
        // cells.
        if (opttkb0func1comp0 == null) {
            btnKB0Func1Comp0.dispose();
            lblKB0Func1Comp0.dispose();
        } else {
            new CheckButtonBindingItem(btnKB0Func1Comp0, opttkb0func1comp0.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB0Func1Comp0, opttkb0func1comp0.getItem("enable"));
        }
        if (opttkb0func1comp1 == null) {
            btnKB0Func1Comp1.dispose();
            lblKB0Func1Comp1.dispose();
        } else {
            new CheckButtonBindingItem(btnKB0Func1Comp1, opttkb0func1comp1.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB0Func1Comp1, opttkb0func1comp1.getItem("enable"));
        }
        if (opttkb0func1comp2 == null) {
            btnKB0Func1Comp2.dispose();
            lblKB0Func1Comp2.dispose();
        } else {
            new CheckButtonBindingItem(btnKB0Func1Comp2, opttkb0func1comp2.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB0Func1Comp2, opttkb0func1comp2.getItem("enable"));
        }
        if (opttkb0func1comp3 == null) {
            btnKB0Func1Comp3.dispose();
            lblKB0Func1Comp3.dispose();
        } else {
            new CheckButtonBindingItem(btnKB0Func1Comp3, opttkb0func1comp3.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB0Func1Comp3, opttkb0func1comp3.getItem("enable"));
        }

        // The function 2 heading and its seven trigger pairs use the TKBO0Fun2 fields with the
        // same dispose-or-bind rule.
        new LabelEnableBindingToOptionEnable(lblKB0Func2, optionSource.getOption("TKBO0OperationFun2"));
        if (opttkb0func2intp0 == null) {
            btnKB0Func2INTP0.dispose();
            lblKB0Func2INTP0.dispose();
        } else {
            new CheckButtonBindingItem(btnKB0Func2INTP0, opttkb0func2intp0.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB0Func2INTP0, opttkb0func2intp0.getItem("enable"));
        }
        if (opttkb0func2intp20 == null) {
            btnKB0Func2INTP20.dispose();
            lblKB0Func2INTP20.dispose();
        } else {
            new CheckButtonBindingItem(btnKB0Func2INTP20, opttkb0func2intp20.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB0Func2INTP20, opttkb0func2intp20.getItem("enable"));
        }
        if (opttkb0func2intp21 == null) {
            btnKB0Func2INTP21.dispose();
            lblKB0Func2INTP21.dispose();
        } else {
            new CheckButtonBindingItem(btnKB0Func2INTP21, opttkb0func2intp21.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB0Func2INTP21, opttkb0func2intp21.getItem("enable"));
        }
        if (opttkb0func2comp0 == null) {
            btnKB0Func2Comp0.dispose();
            lblKB0Func2Comp0.dispose();
        } else {
            new CheckButtonBindingItem(btnKB0Func2Comp0, opttkb0func2comp0.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB0Func2Comp0, opttkb0func2comp0.getItem("enable"));
        }
        if (opttkb0func2comp1 == null) {
            btnKB0Func2Comp1.dispose();
            lblKB0Func2Comp1.dispose();
        } else {
            new CheckButtonBindingItem(btnKB0Func2Comp1, opttkb0func2comp1.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB0Func2Comp1, opttkb0func2comp1.getItem("enable"));
        }
        if (opttkb0func2comp2 == null) {
            btnKB0Func2Comp2.dispose();
            lblKB0Func2Comp2.dispose();
        } else {
            new CheckButtonBindingItem(btnKB0Func2Comp2, opttkb0func2comp2.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB0Func2Comp2, opttkb0func2comp2.getItem("enable"));
        }
        if (opttkb0func2comp3 == null) {
            btnKB0Func2Comp3.dispose();
            lblKB0Func2Comp3.dispose();
        } else {
            new CheckButtonBindingItem(btnKB0Func2Comp3, opttkb0func2comp3.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB0Func2Comp3, opttkb0func2comp3.getItem("enable"));
        }

        // TKBO1 Forced output stop setting
        new CheckButtonBindingItem(btnTKBO1ForcedOutput, optionSource.getOption("TKBO1ForcedOutputStop").getItem("enable"));
        new CheckButtonBindingItem(btnFixedOff1, optionSource.getOption("TKBO1FixedOffUsed").getItem("enable"));
        new LabelBindingOption(lblOutputLevel1, optionSource.getOption("TKBO1OutputStatus"));
        new ComboBindingOption(cmbOutputLevel1, optionSource.getOption("TKBO1OutputStatus"));
        new LabelBindingOption(lblFunc1Type1, optionSource.getOption("TKBO1OperationFun1"));
        new ComboBindingOption(cmbFunc1Type1, optionSource.getOption("TKBO1OperationFun1"));
        new LabelBindingToOptionSelect(lblNotePin1Func1, optionSource.getOption("TKBO1OperationFun1"));
        new LabelBindingOption(lblFunc2Type1, optionSource.getOption("TKBO1OperationFun2"));
        new ComboBindingOption(cmbFunc2Type1, optionSource.getOption("TKBO1OperationFun2"));
        new LabelBindingToOptionSelect(lblNotePin1Func2, optionSource.getOption("TKBO1OperationFun2"));

        // Function 1 triggers of the second output; a null field disposes the pair as above.
        new LabelEnableBindingToOptionEnable(lblKB1Func1, optionSource.getOption("TKBO1OperationFun1"));
        if (opttkb1func1intp0 == null) {
            btnKB1Func1INTP0.dispose();
            lblKB1Func1INTP0.dispose();
        } else {
            new CheckButtonBindingItem(btnKB1Func1INTP0, opttkb1func1intp0.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB1Func1INTP0, opttkb1func1intp0.getItem("enable"));
        }
        if (opttkb1func1intp20 == null) {
            btnKB1Func1INTP20.dispose();
            lblKB1Func1INTP20.dispose();
        } else {
            new CheckButtonBindingItem(btnKB1Func1INTP20, opttkb1func1intp20.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB1Func1INTP20, opttkb1func1intp20.getItem("enable"));
        }
        if (opttkb1func1intp21 == null) {
            btnKB1Func1INTP21.dispose();
            lblKB1Func1INTP21.dispose();
        } else {
            new CheckButtonBindingItem(btnKB1Func1INTP21, opttkb1func1intp21.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB1Func1INTP21, opttkb1func1intp21.getItem("enable"));
        }
        // If this Comparator 0 button is disposed, its (firstWidth - 5) / 2 hint goes with it.
        if (opttkb1func1comp0 == null) {
            btnKB1Func1Comp0.dispose();
            lblKB1Func1Comp0.dispose();
        } else {
            new CheckButtonBindingItem(btnKB1Func1Comp0, opttkb1func1comp0.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB1Func1Comp0, opttkb1func1comp0.getItem("enable"));
        }
        if (opttkb1func1comp1 == null) {
            btnKB1Func1Comp1.dispose();
            lblKB1Func1Comp1.dispose();
        } else {
            new CheckButtonBindingItem(btnKB1Func1Comp1, opttkb1func1comp1.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB1Func1Comp1, opttkb1func1comp1.getItem("enable"));
        }
        if (opttkb1func1comp2 == null) {
            btnKB1Func1Comp2.dispose();
            lblKB1Func1Comp2.dispose();
        } else {
            new CheckButtonBindingItem(btnKB1Func1Comp2, opttkb1func1comp2.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB1Func1Comp2, opttkb1func1comp2.getItem("enable"));
        }
        if (opttkb1func1comp3 == null) {
            btnKB1Func1Comp3.dispose();
            lblKB1Func1Comp3.dispose();
        } else {
            new CheckButtonBindingItem(btnKB1Func1Comp3, opttkb1func1comp3.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB1Func1Comp3, opttkb1func1comp3.getItem("enable"));
        }

        // Function 2 triggers of the second output, the last dispose-or-bind block in this method.
        new LabelEnableBindingToOptionEnable(lblKB1Func2, optionSource.getOption("TKBO1OperationFun2"));
        if (opttkb1func2intp0 == null) {
            btnKB1Func2INTP0.dispose();
            lblKB1Func2INTP0.dispose();
        } else {
            new CheckButtonBindingItem(btnKB1Func2INTP0, opttkb1func2intp0.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB1Func2INTP0, opttkb1func2intp0.getItem("enable"));
        }
        if (opttkb1func2intp20 == null) {
            btnKB1Func2INTP20.dispose();
            lblKB1Func2INTP20.dispose();
        } else {
            new CheckButtonBindingItem(btnKB1Func2INTP20, opttkb1func2intp20.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB1Func2INTP20, opttkb1func2intp20.getItem("enable"));
        }
        if (opttkb1func2intp21 == null) {
            btnKB1Func2INTP21.dispose();
            lblKB1Func2INTP21.dispose();
        } else {
            new CheckButtonBindingItem(btnKB1Func2INTP21, opttkb1func2intp21.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB1Func2INTP21, opttkb1func2intp21.getItem("enable"));
        }
        if (opttkb1func2comp0 == null) {
            btnKB1Func2Comp0.dispose();
            lblKB1Func2Comp0.dispose();
        } else {
            new CheckButtonBindingItem(btnKB1Func2Comp0, opttkb1func2comp0.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB1Func2Comp0, opttkb1func2comp0.getItem("enable"));
        }
        if (opttkb1func2comp1 == null) {
            btnKB1Func2Comp1.dispose();
            lblKB1Func2Comp1.dispose();
        } else {
            new CheckButtonBindingItem(btnKB1Func2Comp1, opttkb1func2comp1.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB1Func2Comp1, opttkb1func2comp1.getItem("enable"));
        }
        if (opttkb1func2comp2 == null) {
            btnKB1Func2Comp2.dispose();
            lblKB1Func2Comp2.dispose();
        } else {
            new CheckButtonBindingItem(btnKB1Func2Comp2, opttkb1func2comp2.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB1Func2Comp2, opttkb1func2comp2.getItem("enable"));
        }
        if (opttkb1func2comp3 == null) {
            btnKB1Func2Comp3.dispose();
            lblKB1Func2Comp3.dispose();
        } else {
            new CheckButtonBindingItem(btnKB1Func2Comp3, opttkb1func2comp3.getItem("enable"));
            new LabelVisibleBindingToOption(lblKB1Func2Comp3, opttkb1func2comp3.getItem("enable"));
        }

        // 0/1 Pulse counter setting
        new LabelBindingOption(lblPulseFunc0, optionSource.getOption("operationReg0"));
        new ComboBindingOption(cmbPulseFunc0, optionSource.getOption("operationReg0"));
        new LabelBindingOption(lblPulseSetting0, optionSource.getOption("functionReg0"));
        new ComboBindingOption(cmbPulseSetting0, optionSource.getOption("functionReg0"));
        new LabelBindingOption(lblPulseFunc1, optionSource.getOption("operationReg1"));
        new ComboBindingOption(cmbPulseFunc1, optionSource.getOption("operationReg1"));
        new LabelBindingOption(lblPulseSetting1, optionSource.getOption("functionReg1"));
        new ComboBindingOption(cmbPulseSetting1, optionSource.getOption("functionReg1"));

        // 0/1 interrupt setting
        new CheckButtonBindingItem(btnTerminate0, optionSource.getOption("terminatedIntTkb0").getItem("enable"));
        new LabelBindingOption(lblTerminate0Priority, optionSource.getOption("terminatedTkb0Priority"));
        new ComboBindingOption(cmbTerminate0Priority, optionSource.getOption("terminatedTkb0Priority"));
        new CheckButtonBindingItem(btnActivate0, optionSource.getOption("activatedIntTkb0").getItem("enable"));
        new LabelBindingOption(lblActivate0Priority, optionSource.getOption("activatedTkb0Priority"));
        new ComboBindingOption(cmbActivate0Priority, optionSource.getOption("activatedTkb0Priority"));
        new CheckButtonBindingItem(btnTerminate1, optionSource.getOption("terminatedIntTkb1").getItem("enable"));
        new LabelBindingOption(lblTerminate1Priority, optionSource.getOption("terminatedTkb1Priority"));
        new ComboBindingOption(cmbTerminate1Priority, optionSource.getOption("terminatedTkb1Priority"));
        new CheckButtonBindingItem(btnActivate1, optionSource.getOption("activatedIntTkb1").getItem("enable"));
        new LabelBindingOption(lblActivate1Priority, optionSource.getOption("activatedTkb1Priority"));
        new ComboBindingOption(cmbActivate1Priority, optionSource.getOption("activatedTkb1Priority"));

        // For the end count interrupt, the check button gets endCountInt's enable item, and the
        // caption and combo get endCountIntPriority.
        new CheckButtonBindingItem(btnEndCountInt, optionSource.getOption("endCountInt").getItem("enable"));
        new LabelBindingOption(lblEndCountIntPriority, optionSource.getOption("endCountIntPriority"));
        new ComboBindingOption(cmbEndCountIntPriority, optionSource.getOption("endCountIntPriority"));
    }

    /**
     * Has no body: the 28 trigger fields keep the options from initializeOption after this call.
     */
    @Override
    protected void deinitializeOption() {
    }

    /**
     * Has no body: the widgets stay alive here. As children of this composite, they are disposed
     * when the composite itself is disposed.
     */
    @Override
    protected void deinitializeUI() {

    }

}
