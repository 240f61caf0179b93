/*
 * Builds an SWT settings panel for an interval timer: five stacked groups of labels, combos, text
 * fields and check buttons, with column widths measured from message strings. The constructor
 * measures the widths and creates every widget. initializeOption then fetches named options from
 * the allocatable's option source. initializeUI binds each widget to its option through binding
 * objects and finally disposes the groups the active filter mode does not use. initializeOption
 * must run before initializeUI, because the bindings and the filter-mode check read the option
 * fields that it fills.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.ActualLabelEnableBindingToActiveItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.ActualLabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.PromptInfoBindingToActiveItem;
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
 * Abstract base whose widget fields are protected, so subclasses can reach the created controls;
 * the option fields stay private and are only touched by the initialize methods below.
 */
public abstract class AbstractITLIntervaltimerComposite extends AbstractComposite {
    //group clock
    protected Group grpClockSetting;
    /**
     * Clock group widgets: operation clock label, combo and prompt in row 0; clock source label,
     * combo and actual-value label in row 1.
     */
    protected Label lblOperationClock;
    protected Combo cmbOperationClock;
    protected Label lblClockPrompt;
    protected Label lblClockSource;
    protected Combo cmbClockSource;
    protected Label lblClockActualValue;
    
    //group interval
    protected Group grpIntervalTimerSetting;
    /**
     * Interval group widgets, all on one four-column row: label, value text, unit combo,
     * actual-value label.
     */
    protected Label lblIntervalValue;
    protected Text txtIntervalValue;
    protected Combo cmbUnit;
    protected Label lblActualValue;
    
    //group trigger source
    protected Group grpTriggerSetting;
    /**
     * Capture trigger row of the trigger group; lblTriggerInfo sits in that group's fourth column.
     */
    protected Label lblCaptureTrigger;
    protected Combo cmbCaptureTrigger;
    protected Label lblTriggerInfo;
    /**
     * Although named for the trigger, these widgets from here through lblTiggerActualValue are
     * placed in the 16-bit counter group, not in grpTriggerSetting.
     */
    protected Label lblTriggerOperationClock;
    protected Combo cmbTriggerOperationClock;
    protected Label lblTriggerClockPrompt;
    protected Label lblTriggerIntervalValue;
    protected Text txtTriggerIntervalValue;
    protected Combo cmbTriggerUnit;
    protected Label lblTiggerActualValue;
    /**
     * Both check buttons belong to the trigger group and each fills a full row.
     */
    protected Button btnClearCounter;
    protected Button btn16BitCounter;
    
    //group 16-bit counter
    protected Group grp16BitCounterSetting;
    
    //group interrupt
    protected Group grpInterruptSetting;
    /**
     * Interrupt group: the enable check button on row 0, then the priority label and combo on row
     * 1.
     */
    protected Button btnInt;
    protected Label lblPriority;
    protected Combo cmbPriority;
    
    /**
     * Decides in adjustUIAccordingFilterMode which groups survive; it is read without a null
     * check, so initializeOption must have set it.
     */
    private IOption optFilterMode;
    /**
     * The remaining option fields may be null; each initialize method skips the bindings for a
     * null option and leaves those widgets unbound.
     */
    private IOption optOperationClock0;
    private IOption optCountingClock;
    private IOption optIntervalValue;
    private IOption optIntervalUnit;
    private IOption optTriggerSource;
    private IOption optTriggerOperationClock;
    private IOption optTriggerIntervalValue;
    private IOption optTriggerIntervalUnit;
    private IOption optCaptureCounterClear;
    private IOption opt16BitCounterClear;
    private IOption optITLIntEnable;
    private IOption optIntPriority;
    
    /**
     * Pixel widths computed once in the constructor and shared by every group, so labels and
     * combos line up across groups.
     */
    private int lblWidth;
    private int lblActualWidth;
    private int cmbWidth;
    private int cmbUnitWidth;
    /**
     * Gap in pixels placed before unit combos and before most actual-value or prompt labels.
     */
    private int cmbHorizontalIndent = 16;
    private int txtWidth;
    /**
     * Reference strings whose rendered extents set the label, actual-value, combo and unit-combo
     * widths.
     */
    private static final String LBL_WIDTH_STR = MessagesIP1.captureTrigger;
    private static final String LBL_ACTUAL_WIDTH = MessagesIP1.lblClockActualValue;
    private static final String CMB_WIDTH = MessagesIP1.itlcmp01;
    private static final String CMB_UNIT = MessagesIP1.unit;
    
    protected AbstractITLIntervaltimerComposite(Composite parent, int style) {
        super(parent, style);
        
        // The GC measures text in the parent's font; it is disposed as soon as measuring ends,
        // because a GC holds a native resource.
        GC gc = new GC(parent);
        // Adds padding to the label text extent; for example a 100 px extent gives lblWidth 135.
        lblWidth = gc.textExtent(LBL_WIDTH_STR).x + 35;
        lblActualWidth = gc.textExtent(LBL_ACTUAL_WIDTH).x +50;
        // The cast truncates toward zero; for example an 80 px extent gives cmbWidth 104.
        cmbWidth = (int)(gc.textExtent(CMB_WIDTH).x * 1.3); // enlarge the combo width by 1.3
        cmbUnitWidth = gc.textExtent(CMB_UNIT).x;
        // Sizes the text field so that text plus unit combo take about one combo width; with
        // cmbWidth 104 and cmbUnitWidth 30 this gives 44.
        txtWidth = cmbWidth - cmbUnitWidth - 30; // adjust width between txt & combo
        gc.dispose();
        
        // A single column, so the groups stack top to bottom in the order they are created.
        this.setLayout(new GridLayout(1, false));
        // Must run after the widths above are set, since every widthHint reads them.
        initialITLUI(); // all ui created here
    }
    
    /**
     * Creation order fixes the vertical order: clock, trigger, 16-bit counter, interval,
     * interrupt. The groups later disposed by filter mode are removed from this stack.
     */
    public void initialITLUI(){
        // group clock settings
        createClockSettingGrp(this, 0);        
        // group trigger source settings
        createTriggerSourceSettingGrp(this, 0);
        // group 16-bit counter settings
        create16BitCounterSettingGrp(this, 0);
        // group interval timer settings
        createIntervalTimerSettingGrp(this, 0);
        // interrupt settings
        createInterruptSettingGrp(this, 0);
    }
    
    /*
     * create clock setting group
     */
    private void createClockSettingGrp(Composite parent, int style) {
        // Each group fills its row horizontally but does not grab extra vertical space.
        grpClockSetting = new Group(parent, style);
        
        GridData grpData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        
        grpClockSetting.setLayoutData(grpData);
        grpClockSetting.setText(MessagesIP1.grpPrescalerSetting);
        // Three columns: label, combo, and a label that grabs any extra width.
        grpClockSetting.setLayout(new GridLayout(3, false));
        
        // row 0
        lblOperationClock = new Label(grpClockSetting, SWT.NONE);
        GridData gdLblOperationClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblOperationClock.widthHint = lblWidth;
        lblOperationClock.setLayoutData(gdLblOperationClock);
        // This text is set whether or not an option is bound to the label later.
        lblOperationClock.setText("Operation clock");
        
        cmbOperationClock = new Combo(grpClockSetting, SWT.READ_ONLY);
        GridData gdCmbOperationClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdCmbOperationClock.widthHint = cmbWidth;
        cmbOperationClock.setLayoutData(gdCmbOperationClock);
        
        // Row 0's third cell shows prompt text and has no indent, unlike the actual-value label
        // below it.
        lblClockPrompt = new Label(grpClockSetting, SWT.NONE);
        GridData gdLblClockPrompt = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdLblClockPrompt.widthHint = lblActualWidth;
        lblClockPrompt.setLayoutData(gdLblClockPrompt);
        lblClockPrompt.setText(MessagesIP1.lblPromptInfo);
        
        // row 1
        lblClockSource = new Label(grpClockSetting, SWT.NONE);
        GridData gdLblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblClockSource.widthHint = lblWidth;
        lblClockSource.setLayoutData(gdLblClockSource);
        lblClockSource.setText("Clock source");
        
        cmbClockSource = new Combo(grpClockSetting, SWT.READ_ONLY);
        GridData gdCmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdCmbClockSource.widthHint = cmbWidth;
        cmbClockSource.setLayoutData(gdCmbClockSource);
        
        // Row 1's third cell shows the clock's actual value, indented by cmbHorizontalIndent from
        // the combo.
        lblClockActualValue = new Label(grpClockSetting, SWT.NONE);
        GridData gdLblClockActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdLblClockActualValue.widthHint = lblActualWidth;
        gdLblClockActualValue.horizontalIndent = cmbHorizontalIndent;
        lblClockActualValue.setLayoutData(gdLblClockActualValue);
        lblClockActualValue.setText(MessagesIP1.lblClockActualValue);
    }
    
    /*
     * create interval timer setting group
     */
    private void createIntervalTimerSettingGrp(Composite parent, int style) {
        grpIntervalTimerSetting = new Group(parent, style);
        
        GridData grpData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        
        grpIntervalTimerSetting.setLayoutData(grpData);
        grpIntervalTimerSetting.setText(MessagesIP1.grpIntervalTimerSetting);
        // Four columns: label, value text, unit combo, and an actual-value label that grabs the
        // remaining width.
        grpIntervalTimerSetting.setLayout(new GridLayout(4, false));
        
        // row 0
        lblIntervalValue = new Label(grpIntervalTimerSetting, SWT.NONE);
        GridData gdLblIntervalValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblIntervalValue.widthHint = lblWidth;
        lblIntervalValue.setLayoutData(gdLblIntervalValue);
        lblIntervalValue.setText("Interval value");
        
        txtIntervalValue = new Text(grpIntervalTimerSetting, SWT.BORDER);
        GridData gdTxtIntervalValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdTxtIntervalValue.widthHint = txtWidth;
        txtIntervalValue.setLayoutData(gdTxtIntervalValue);
        // The text shows "100" until a binding, if any, supplies the value.
        txtIntervalValue.setText("100"); // initial content
        
        cmbUnit = new Combo(grpIntervalTimerSetting, SWT.READ_ONLY);
        GridData gdCmbUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The indent separates the unit combo from the value text field.
        gdCmbUnit.horizontalIndent = cmbHorizontalIndent;
        gdCmbUnit.widthHint = cmbUnitWidth;
        cmbUnit.setLayoutData(gdCmbUnit);
        
        lblActualValue = new Label(grpIntervalTimerSetting, SWT.NONE);
        GridData gdLblActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdLblActualValue.horizontalIndent = cmbHorizontalIndent;
        gdLblActualValue.widthHint = lblActualWidth;
        lblActualValue.setLayoutData(gdLblActualValue);
        lblActualValue.setText(MessagesIP1.lblActualValue);
    }
    
    /*
     * create trigger source setting group (capture mode)
     */
    private void createTriggerSourceSettingGrp(Composite parent, int style) {
        // group layout
        grpTriggerSetting = new Group(parent, style);
        // Four columns, matching the 16-bit counter group, so the info label lands in the same
        // fourth column as that group's actual-value label.
        grpTriggerSetting.setLayout(new GridLayout(4, false));
        
        // group data
        GridData grpData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grpTriggerSetting.setLayoutData(grpData);
        grpTriggerSetting.setText(MessagesIP1.grpTriggerSetting);
        
        // row 0
        lblCaptureTrigger = new Label(grpTriggerSetting, SWT.NONE);
        GridData gdLblCaptureTrigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblCaptureTrigger.widthHint = lblWidth;
        lblCaptureTrigger.setLayoutData(gdLblCaptureTrigger);
        lblCaptureTrigger.setText("Capture trigger");
        
        cmbCaptureTrigger = new Combo(grpTriggerSetting, SWT.READ_ONLY);
        // Spans two columns, so the info label that follows is pushed into the fourth column.
        GridData gdCmbCaptureTrigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdCmbCaptureTrigger.widthHint = cmbWidth;
        cmbCaptureTrigger.setLayoutData(gdCmbCaptureTrigger);
        
        lblTriggerInfo = new Label(grpTriggerSetting, SWT.NONE);
        GridData gdLblTriggerInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdLblTriggerInfo.widthHint = lblActualWidth;
        gdLblTriggerInfo.horizontalIndent = cmbHorizontalIndent;
        lblTriggerInfo.setLayoutData(gdLblTriggerInfo);
        lblTriggerInfo.setText(MessagesIP1.lblPromptInfo);
        
        // row 1
        btnClearCounter = new Button(grpTriggerSetting, SWT.CHECK);
        // Spanning all four columns puts this check button on a row of its own.
        GridData gdBtnClearCounter = new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1);
        btnClearCounter.setLayoutData(gdBtnClearCounter);
        btnClearCounter.setText("16-bit counter (ITL000 + ITL001) clear after capture is complete");
        
        // row 2
        btn16BitCounter = new Button(grpTriggerSetting, SWT.CHECK);
        // Also spans four columns, so it sits on its own row under the clear-counter button.
        GridData gdBtn16BitCounter = new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1);
        btn16BitCounter.setLayoutData(gdBtn16BitCounter);
        btn16BitCounter.setText("Use 16-bit counter (ITL012 + ITL013)");
    }
    
    /*
     * create 16-bit counter setting group
     */
    public void create16BitCounterSettingGrp(Composite parent, int style) {
        // group layout
        grp16BitCounterSetting = new Group(parent, style);
        // Same four-column layout as the trigger group, so the two groups line up.
        grp16BitCounterSetting.setLayout(new GridLayout(4, false));
        
        // group data
        GridData grpData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grp16BitCounterSetting.setLayoutData(grpData);
        grp16BitCounterSetting.setText(MessagesIP1.grp16BitCounterSetting);
        
        // row 0
        lblTriggerOperationClock = new Label(grp16BitCounterSetting, SWT.NONE);
        GridData gdLblTriggerOperationClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblTriggerOperationClock.widthHint = lblWidth;
        lblTriggerOperationClock.setLayoutData(gdLblTriggerOperationClock);
        lblTriggerOperationClock.setText("Operation clock (fITL1)");
        
        cmbTriggerOperationClock = new Combo(grp16BitCounterSetting, SWT.READ_ONLY);
        // Fills horizontally across two columns, so the prompt label falls into column four.
        GridData gdCmbTriggerOperationClock = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gdCmbTriggerOperationClock.widthHint = cmbWidth;
        cmbTriggerOperationClock.setLayoutData(gdCmbTriggerOperationClock);
        
        // Prompt label for the fITL1 clock; its text and visibility are both bound later.
        lblTriggerClockPrompt = new Label(grp16BitCounterSetting, SWT.NONE);
        GridData gdLblTriggerClockPrompt = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdLblTriggerClockPrompt.widthHint = lblActualWidth;
        gdLblTriggerClockPrompt.horizontalIndent = cmbHorizontalIndent;
        lblTriggerClockPrompt.setLayoutData(gdLblTriggerClockPrompt);
        lblTriggerClockPrompt.setText(MessagesIP1.lblPromptInfo);
        
        // row 1
        lblTriggerIntervalValue = new Label(grp16BitCounterSetting, SWT.NONE);
        GridData gdLblTriggerIntervalValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblTriggerIntervalValue.widthHint = lblWidth;
        lblTriggerIntervalValue.setLayoutData(gdLblTriggerIntervalValue);
        lblTriggerIntervalValue.setText("Interval value");
        
        // Value text for this group's own interval option, separate from txtIntervalValue in the
        // interval group.
        txtTriggerIntervalValue = new Text(grp16BitCounterSetting, SWT.BORDER);
        GridData gdTxtTriggerIntervalValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdTxtTriggerIntervalValue.widthHint = txtWidth;
        txtTriggerIntervalValue.setLayoutData(gdTxtTriggerIntervalValue);
        txtTriggerIntervalValue.setText("100"); // initial content
        
        cmbTriggerUnit = new Combo(grp16BitCounterSetting, SWT.READ_ONLY);
        GridData gdCmbTriggerUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdCmbTriggerUnit.horizontalIndent = cmbHorizontalIndent;
        gdCmbTriggerUnit.widthHint = cmbUnitWidth;
        cmbTriggerUnit.setLayoutData(gdCmbTriggerUnit);
        
        // Indented like lblActualValue so both actual-value columns line up.
        lblTiggerActualValue = new Label(grp16BitCounterSetting, SWT.NONE);
        GridData gdLblTiggerActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdLblTiggerActualValue.horizontalIndent = cmbHorizontalIndent;
        gdLblTiggerActualValue.widthHint = lblActualWidth;
        lblTiggerActualValue.setLayoutData(gdLblTiggerActualValue);
        lblTiggerActualValue.setText(MessagesIP1.lblActualValue);
    }
    
    /*
     * create interrupt setting group
     */
    private void createInterruptSettingGrp(Composite parent, int style) {
        // group layout
        grpInterruptSetting = new Group(parent, style);
        // Two columns: the check button spans both, then priority label and combo share the next
        // row.
        grpInterruptSetting.setLayout(new GridLayout(2, false));
        
        // group data
        GridData grpData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grpInterruptSetting.setLayoutData(grpData);
        grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);
        
        // row 0
        btnInt = new Button(grpInterruptSetting, SWT.CHECK);
        GridData gdBtnInt = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        btnInt.setLayoutData(gdBtnInt);
        btnInt.setText("Detection of compare match (INTITL#n)");
        
        lblPriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblPriority.widthHint = lblWidth;
        lblPriority.setLayoutData(gdLblPriority);
        lblPriority.setText("Priority");
        
        cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        // Unlike the other combos, this one grabs excess horizontal width, although its widthHint
        // still sets its preferred size.
        GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdCmbPriority.widthHint = cmbWidth;
        cmbPriority.setLayoutData(gdCmbPriority);
    }
    
    // initialize option
    protected void initializeOption() {
        // Options are looked up by fixed string keys. Some field names differ from their keys:
        // "ClockSource" fills optCountingClock, "OperationClock1" fills optTriggerOperationClock,
        // and "16BitCounter" fills opt16BitCounterClear.
        IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        optFilterMode = optionSource.getOption("FilterMode");
        optOperationClock0 = optionSource.getOption("OperationClock0");
        optCountingClock = optionSource.getOption("ClockSource");
        optIntervalValue = optionSource.getOption("IntervalValue");
        optIntervalUnit = optionSource.getOption("IntervalUnit");
        optTriggerSource = optionSource.getOption("TriggerSource");
        optCaptureCounterClear = optionSource.getOption("CaptureCounterClear");
        opt16BitCounterClear = optionSource.getOption("16BitCounter");
        optTriggerOperationClock = optionSource.getOption("OperationClock1");
        optTriggerIntervalValue = optionSource.getOption("TriggerIntervalValue");
        optTriggerIntervalUnit = optionSource.getOption("TriggerIntervalUnit");
        optITLIntEnable = optionSource.getOption("ITLInterruptEnable");
        optIntPriority = optionSource.getOption("PriorityITL");
    }
    
    // initialize ui
    protected void initializeUI() {
        // Bindings are created for every group, including groups about to be disposed. The 16-bit
        // counter group's widgets are bound inside initializeTriggerSourceSettingGrp.
        initializeClockSettingGrp();
        initializeTriggerSourceSettingGrp();
        initializeIntervalTimerSettingGrp();
        initializeCountInterruptSettingGrp();
        
        // Disposal comes last, after all bindings exist, so the binding constructors always
        // receive live widgets.
        adjustUIAccordingFilterMode();
    }
    
    /**
     * An active 8, 16 or 32 bit count mode keeps only the interval group out of the three
     * mode-specific groups. Any other mode, for example one with none of those three items active,
     * keeps the trigger and 16-bit counter groups and drops the interval group. Clock and
     * interrupt groups always stay.
     */
    private void adjustUIAccordingFilterMode() {
        // dispose the groups not used by the active filter mode
        if (optFilterMode.isActive("8bitCountMode")
            || optFilterMode.isActive("16bitCountMode")
            || optFilterMode.isActive("32bitCountMode")) {
            // Disposing a Group also disposes its child widgets, so afterwards the matching widget
            // fields refer to disposed controls.
            grpTriggerSetting.dispose();
            grp16BitCounterSetting.dispose();
        } else {
            grpIntervalTimerSetting.dispose();
        }
    }
    
    /**
     * Binds the clock group: the operation clock option drives the name label, combo and prompt,
     * and the clock source option drives the second row.
     */
    protected void initializeClockSettingGrp() {
        if (optOperationClock0 != null) {
            new LabelTextBindingToOptionName(lblOperationClock, optOperationClock0);
            new ComboBindingOption(cmbOperationClock, optOperationClock0);
            new PromptInfoBindingToActiveItem(lblClockPrompt, optOperationClock0);
        }
        if (optCountingClock != null) {
            new LabelBindingOption(lblClockSource, optCountingClock);
            new ComboBindingOption(cmbClockSource, optCountingClock);
            new LabelTextBindingToOptionActualValue(lblClockActualValue, optCountingClock);
            // The actual-value label's enable binding needs both options, because it watches the
            // "ELCL" item of the operation clock option while showing the clock source's value.
            if (optOperationClock0 != null) {
                new ActualLabelEnableBindingToActiveItem(lblClockActualValue, 
                    optOperationClock0.getItem("ELCL"));
            }
        }
    }
    
    private void initializeIntervalTimerSettingGrp() {
        if (optIntervalValue != null) {
            new LabelTextBindingToOptionName(lblIntervalValue, optIntervalValue);
            // The cast requires the "intervalValueText" item to be an IDynamicItem; the same item
            // also feeds the actual-value label below.
            new TextBindingItem(txtIntervalValue, (IDynamicItem)optIntervalValue.getItem("intervalValueText"));
            new LabelTextBindingToItemActualValue(lblActualValue, 
                    optIntervalValue.getItem("intervalValueText"));
        }
        // The unit combo is bound separately, so it can be bound even when the interval value
        // option is null.
        if (optIntervalUnit != null) {
            new ComboBindingOption(cmbUnit, optIntervalUnit);
        }
    }
    
    protected void initializeTriggerSourceSettingGrp() {
        if (optTriggerSource != null) {
            // Same three bindings as the operation clock row: option name on the label, combo
            // selection, and prompt text from the active item.
            new LabelTextBindingToOptionName(lblCaptureTrigger, optTriggerSource);
            new ComboBindingOption(cmbCaptureTrigger, optTriggerSource);
            new PromptInfoBindingToActiveItem(lblTriggerInfo, optTriggerSource);
        }
        if (optTriggerOperationClock != null) {
        	new LabelBindingOption(lblTriggerOperationClock, optTriggerOperationClock);
            new ComboBindingOption(cmbTriggerOperationClock, optTriggerOperationClock);
            new PromptInfoBindingToActiveItem(lblTriggerClockPrompt, optTriggerOperationClock);
            // The prompt label gets a second binding here, its visibility tied to the "ELCL" item
            // of the same option, on top of the prompt-text binding above.
            new LabelVisibleBindingToOption(lblTriggerClockPrompt,
                optTriggerOperationClock.getItem("ELCL"));
        }
        if (optTriggerIntervalValue != null) {
            new LabelBindingOption(lblTriggerIntervalValue, optTriggerIntervalValue);
            // Same pattern as the interval group, but with the "triggerIntervalValueText" item;
            // the cast has the same IDynamicItem requirement.
            new TextBindingItem(txtTriggerIntervalValue, (IDynamicItem)optTriggerIntervalValue.getItem("triggerIntervalValueText"));
            new LabelTextBindingToItemActualValue(lblTiggerActualValue, 
                    optTriggerIntervalValue.getItem("triggerIntervalValueText"));
            
            // The actual-value label also gets an enable binding to the option itself, which the
            // interval group's actual-value label does not have.
            new ActualLabelEnableBindingToOptionEnable(lblTiggerActualValue, optTriggerIntervalValue);
        }
        if (optTriggerIntervalUnit != null) {
            new ComboBindingOption(cmbTriggerUnit, optTriggerIntervalUnit); // unit
        }
        // Each check button binds to the "enable" item of its own option, and only when that
        // option was found.
        if (optCaptureCounterClear != null) {
            new CheckButtonBindingItem(btnClearCounter, optCaptureCounterClear.getItem("enable"));
        }
        if (opt16BitCounterClear != null) {
            new CheckButtonBindingItem(btn16BitCounter, opt16BitCounterClear.getItem("enable"));
        }
    }
    
    /**
     * Binds the interrupt group: the check button to the "enable" item, and the priority label and
     * combo to the priority option.
     */
    private void initializeCountInterruptSettingGrp() {
        if (optITLIntEnable != null) {
            new CheckButtonBindingItem(btnInt, optITLIntEnable.getItem("enable"));
        }
        if (optIntPriority != null) {
            new LabelBindingOption(lblPriority, optIntPriority);
            new ComboBindingOption(cmbPriority, optIntPriority);
        }
    }
    
    /**
     * Option fields are not cleared here, so they keep their last lookup.
     */
    protected void deinitializeOption() {
        // do nothing
    }
    
    /**
     * Widgets and the binding objects created in initializeUI are not released here; the bindings
     * are not stored in any field of this class.
     */
    protected void deinitializeUI() {
        // do nothing
    }
}
