/*
 * Builds the SWT settings panel for a real-time clock peripheral and ties each widget to a
 * configuration option. The constructor only creates and lays out widgets in stacked groups and
 * binds nothing. initializeOption looks up every IOption and the clock input socket by string key
 * from the allocatable's option source and stores them in fields. initializeUI then wraps each
 * widget in a binding object that joins it to one of those options, or to one item of an option.
 * initializeUI reads the fields that initializeOption fills, so it must run after it, or its
 * getItem calls would hit null fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1.Messages;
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
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class RTCComposite extends AbstractComposite {

    /**
     * Pixel widths measured once in the constructor from sample strings in the parent's font. Many
     * first-column labels and checkboxes in different groups use them as width hints, so those
     * cells get the same width.
     */
    private int firstColWidth;
    private int comboItemWidth;

    // Option Definition
    protected IOption optOperationHour;
    // Common Initialization Select
    protected IOption optRTCInitialSel;
    protected IOption optAlarmInitialSel;
    protected IOption opt1SINTPriority;

    //Real-time Clock Initial Value Setting
    protected IOption optInitDate;
    protected IOption optInitTime;

    //Clock Error Correction Setting
    protected IOption optErrorCorrectionSel;
    protected IOption optErrorFrequency;
    protected IOption optErrorDirect;
    /**
     * Bound to both comboErrorValue and lblcycle in initializeUI, so the label after the
     * correction-value combo follows the same option as the combo.
     */
    protected IOption optErrorCorrectValue;
    // RTC1Hz Adjustment Output
    protected IOption optOutput1HzSel;
    //Alarm Interrupt Setting
    protected IOption optAlarmINTSel;
    /**
     * Besides its own checkbox, this option also drives the enabled state of lblAlarmWeek. None of
     * the other six weekday options has a label binding.
     */
    protected IOption optAlarmSunday;
    protected IOption optAlarmMonday;
    protected IOption optAlarmTuesday;
    protected IOption optAlarmWendesday;
    protected IOption optAlarmThursday;
    protected IOption optAlarmFriday;
    protected IOption optAlarmSaterday;
    /**
     * Bound through its AlarmTimeValue item to the alarmTime picker, and also drives the enabled
     * state of lblAlarmTime.
     */
    protected IOption optAlarmTime;
    protected IOption optAlarmINTPriority;
    // 1-Sec Interrupt Setting and Fixed Cycle Interrupt Setting
    protected IOption opt1sINTSel;
    protected IOption optFixINTSel;
    protected IOption optFixINTCycle;
    protected IOption optFixINTPriority;

    // Input Socket Definition
    protected IInputSocket ioClock;

    // Composite UI Definition
    // Clock Data
    protected Group grpClockSetting;
    // Common Initialization Setting
    protected Group grpRTCInitialSetting;
    protected Group grpAlarmSetting;

    protected Label lblHourSys;
    protected Combo comboHourSys;
    protected Button btnChkRTCInit;
    protected Button btnChkOutput1Hz;
    protected Button btnChkAlarm;
    protected Label lblAlarmWeek;
    protected Button btnChkSunday;
    protected Button btnChkMonday;
    protected Button btnChkTuesday;
    protected Button btnChkWendesday;
    protected Button btnChkThursday;
    protected Button btnChkFriday;
    protected Button btnChkSaterday;
    protected Label lblAlarmTime;
    protected Button btnChkFixINT;
    protected Label lblFixINTInterval;
    protected Combo comboFixINTInterval;

    protected Label lblFixINTPriority;
    protected Combo comboFixINTPriority;

    protected Button btnChk1sINT;
    protected Label lbl1sINTPriority;
    protected Combo combo1sINTPriority;

    protected Label lblAlarmPriority;
    protected Combo comboAlarmPriority;
    
    protected Label lblClock;
    protected Text txtClock;

    protected Group grpClockErrorCorrection;
    protected Group grpOperationModeSetting;

    protected Label lblcycle;

    //Interrupt Setting
    protected Group grpINTSetting;
    protected Label lblClockScale;

    protected Button btnChkError;
    protected Combo comboErrorFreq;
    protected Combo comboErrorDir;
    protected Combo comboErrorValue;
    protected Group grpOutputSetting;

    protected DateTime dateRTC;
    protected DateTime timeRTC;
    protected DateTime alarmTime;
    protected Composite composite;
    protected Button btnChkAlarmInital;
    protected Label lblInfo;

    public RTCComposite(Composite parent, int style) {
        super(parent, style);
        // A temporary GC measures text in the parent's font. It holds a native resource, so it is
        // disposed as soon as both widths are taken.
        GC temp = new GC(parent);
        // The longest first-column caption plus 30 px of slack becomes the shared first-column
        // width. For example, a caption 250 px wide gives 280.
        firstColWidth = temp.textExtent("Enable clock error correction function").x + 30;//$NON-NLS-1$
        // The hour-format caption plus 10 px sets the combo width. For example, 110 px gives 120,
        // and txtClock below then gets 120 + 20 = 140.
        comboItemWidth = temp.textExtent("Hour format setting").x + 10;//$NON-NLS-1$
        temp.dispose();

        GridLayout gl_parent = new GridLayout(1, false);
        setLayout(gl_parent);
        //Clock Settings.
        grpClockSetting = new Group(this, 4);
        grpClockSetting.setText(Messages.RTCComposite_0);
        // Each top-level group takes one row of the panel's one-column layout and grabs spare
        // horizontal space, but not vertical space.
        grpClockSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        
        // Three columns put the caption, the socket text and the scale label on one row, 30 px
        // apart.
        GridLayout gl_grpClockSetting = new GridLayout(3, false);
        gl_grpClockSetting.horizontalSpacing = 30;
        grpClockSetting.setLayout(gl_grpClockSetting);
        
        lblClock = new Label(grpClockSetting, SWT.NONE);
        GridData gd_lblClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Subtracting the 30 px added in the constructor leaves the bare caption width. With the
        // example above, 280 − 30 = 250.
        gd_lblClock.widthHint = firstColWidth - 30;
        lblClock.setLayoutData(gd_lblClock);
        lblClock.setText(Messages.RTCComposite_1);
        
        //ClockText.
        this.txtClock = new Text(grpClockSetting, SWT.BORDER);
        // Read-only because the value shown comes from the input socket binding made in
        // initializeUI.
        txtClock.setEditable(false);
        GridData gd_txtClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_txtClock.widthHint = comboItemWidth + 20;
        txtClock.setLayoutData(gd_txtClock);
        
        this.lblClockScale = new Label(grpClockSetting, SWT.NONE);
        lblClockScale.setText(Messages.RTCComposite_2);

        //Operation Mode Settings.
        grpOperationModeSetting = new Group(this, 0);
        grpOperationModeSetting.setText(Messages.RTCComposite_3);
        // Two columns hold the hour-format caption and its combo. No combo items are added here;
        // the combo is filled only through its binding to optOperationHour.
        grpOperationModeSetting.setLayout(new GridLayout(2, false));
        grpOperationModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        //Time Display Format Settings.
        lblHourSys = new Label(grpOperationModeSetting, SWT.NONE);
        GridData gd_lblHourSys = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblHourSys.widthHint = firstColWidth;
        lblHourSys.setLayoutData(gd_lblHourSys);
        lblHourSys.setText(Messages.RTCComposite_4);
        
        // READ_ONLY limits the user to the items in the list and allows no free text.
        this.comboHourSys = new Combo(grpOperationModeSetting, SWT.READ_ONLY);
        GridData gd_comboHourSys = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_comboHourSys.widthHint = comboItemWidth;
        comboHourSys.setLayoutData(gd_comboHourSys);
        
        //Real-Time Clock Initial Value Settings.
        this.grpRTCInitialSetting = new Group(this, 0);
        grpRTCInitialSetting.setText(Messages.RTCComposite_5);
        // Three columns put the enable checkbox, the date picker and the time picker on one row.
        grpRTCInitialSetting.setLayout(new GridLayout(3, false));
        GridData gd_grpRTCInitialSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        // Fixed pixel hints such as this one are not derived from measured text, unlike
        // firstColWidth and comboItemWidth.
        gd_grpRTCInitialSetting.widthHint = 198;
        grpRTCInitialSetting.setLayoutData(gd_grpRTCInitialSetting);
        
        this.btnChkRTCInit = new Button(grpRTCInitialSetting, SWT.CHECK);
        GridData gd_btnChkRTCInit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnChkRTCInit.widthHint = firstColWidth;
        btnChkRTCInit.setLayoutData(gd_btnChkRTCInit);
        btnChkRTCInit.setText("Set real-time clock initial value");//$NON-NLS-1$
        
        this.dateRTC = new DateTime(grpRTCInitialSetting, SWT.BORDER);
        GridData gd_dateRTC = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_dateRTC.widthHint = comboItemWidth;
        dateRTC.setLayoutData(gd_dateRTC);
        // SWT.TIME makes this a time picker. dateRTC above has no such flag, so it shows a date.
        this.timeRTC = new DateTime(grpRTCInitialSetting, SWT.BORDER | SWT.TIME);
        GridData gd_timeRTC = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_timeRTC.widthHint = 117;
        timeRTC.setLayoutData(gd_timeRTC);
        
        //Clock error correction settings.
        this.grpClockErrorCorrection = new Group(this, 0);
        // Four columns: the checkbox and the info label spanning three cells fill row one. The
        // frequency, direction and value combos and lblcycle then fill row two.
        grpClockErrorCorrection.setLayout(new GridLayout(4, false));
        grpClockErrorCorrection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpClockErrorCorrection.setText(Messages.RTCComposite_7);
        this.btnChkError = new Button(grpClockErrorCorrection, SWT.CHECK);
        GridData gd_btnChkError = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnChkError.widthHint = firstColWidth;
        btnChkError.setLayoutData(gd_btnChkError);
        btnChkError.setText("Enable clock error correction function");
        
        //info
        this.lblInfo = new Label(grpClockErrorCorrection, SWT.NONE);
        lblInfo.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
        lblInfo.setForeground(SWTResourceManager.getColor(36));
        lblInfo.setText(Messages.RTCComposite_9);

        //Correction frequency setting
        this.comboErrorFreq = new Combo(grpClockErrorCorrection, SWT.READ_ONLY);
        comboErrorFreq.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
        //Correction direction setting
        this.comboErrorDir = new Combo(grpClockErrorCorrection, SWT.READ_ONLY);
        GridData gd_comboErrorDir = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_comboErrorDir.widthHint = 40;
        comboErrorDir.setLayoutData(gd_comboErrorDir);
        //Correction value setting
        this.comboErrorValue = new Combo(grpClockErrorCorrection, SWT.READ_ONLY);
        GridData gd_comboErrorValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_comboErrorValue.widthHint = 40;
        comboErrorValue.setLayoutData(gd_comboErrorValue);

        // Fourth cell of the second row. Its binding to optErrorCorrectValue in initializeUI ties
        // it to the value combo before it.
        this.lblcycle = new Label(grpClockErrorCorrection, SWT.NONE);
        lblcycle.setText(Messages.RTCComposite_10);

        //Alarm Settings.
        this.grpAlarmSetting = new Group(this, 0);
        // Two columns: the initial-value checkbox spans both, then the weekday caption sits beside
        // the day grid, then the time caption beside the time picker.
        grpAlarmSetting.setLayout(new GridLayout(2, false));
        grpAlarmSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpAlarmSetting.setText(Messages.RTCComposite_11);

        this.btnChkAlarmInital = new Button(grpAlarmSetting, SWT.CHECK);
        btnChkAlarmInital.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        btnChkAlarmInital.setText("Set alarm initial value");
        
        //Alarm Week Settings.
        this.lblAlarmWeek = new Label(grpAlarmSetting, SWT.NONE);
        GridData gd_lblAlarmWeek = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblAlarmWeek.widthHint = firstColWidth;
        lblAlarmWeek.setLayoutData(gd_lblAlarmWeek);
        lblAlarmWeek.setText(Messages.RTCComposite_13);

        this.composite = new Composite(grpAlarmSetting, SWT.BORDER);
        // Seven day checkboxes plus the filler label below make eight cells, which is exactly two
        // rows of four.
        composite.setLayout(new GridLayout(4, false));

        this.btnChkSunday = new Button(composite, SWT.CHECK);
        btnChkSunday.setText("Sundy");//$NON-NLS-1$
        this.btnChkMonday = new Button(composite, SWT.CHECK);
        btnChkMonday.setText("Monday");//$NON-NLS-1$
        this.btnChkTuesday = new Button(composite, SWT.CHECK);
        btnChkTuesday.setText("Tuesday");//$NON-NLS-1$
        this.btnChkWendesday = new Button(composite, SWT.CHECK);
        btnChkWendesday.setText("Wendesday");//$NON-NLS-1$
        this.btnChkThursday = new Button(composite, SWT.CHECK);
        btnChkThursday.setText("Thursday");//$NON-NLS-1$
        this.btnChkFriday = new Button(composite, SWT.CHECK);
        btnChkFriday.setText("Friday");//$NON-NLS-1$
        this.btnChkSaterday = new Button(composite, SWT.CHECK);
        btnChkSaterday.setText("Saterday");//$NON-NLS-1$
        // Filler cell for the weekday grid
        new Label(composite, SWT.NONE);

        //Alarm Time Settings.
        this.lblAlarmTime = new Label(grpAlarmSetting, SWT.NONE);
        GridData gd_lblAlarmTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblAlarmTime.widthHint = 210;
        lblAlarmTime.setLayoutData(gd_lblAlarmTime);
        lblAlarmTime.setText(Messages.RTCComposite_21);
        // TIME combined with SHORT shows hours and minutes without seconds.
        this.alarmTime = new DateTime(grpAlarmSetting, SWT.BORDER | SWT.TIME | SWT.SHORT);
        GridData gd_alarmTime = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_alarmTime.widthHint = 166;
        alarmTime.setLayoutData(gd_alarmTime);

        this.grpOutputSetting = new Group(this, 0);
        grpOutputSetting.setText(Messages.RTCComposite_22);
        grpOutputSetting.setLayout(new GridLayout(1, false));
        // Unlike the groups above, this one does not grab spare horizontal space.
        grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        // Clock Output Settings.

        this.btnChkOutput1Hz = new Button(grpOutputSetting, SWT.CHECK);
        btnChkOutput1Hz.setText("Enable output of RTC1HZ pin (1Hz)");
        
        this.grpINTSetting = new Group(this, 0);
        grpINTSetting.setText(Messages.RTCComposite_24);
        // Two columns: each enable checkbox is laid across a whole row, so its caption and combo
        // pairs fall on the rows below it.
        grpINTSetting.setLayout(new GridLayout(2, false));
        grpINTSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        this.btnChk1sINT = new Button(grpINTSetting, SWT.CHECK);
        btnChk1sINT.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
        btnChk1sINT.setText("Enable 1-second interrupt  (INTRTCA01S)");//$NON-NLS-1$
        
        this.lbl1sINTPriority = new Label(grpINTSetting, SWT.NONE);
        GridData gd_lbl1sINTPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lbl1sINTPriority.widthHint = firstColWidth;
        lbl1sINTPriority.setLayoutData(gd_lbl1sINTPriority);
        // Only a plain caption here. initializeUI also binds this label to opt1SINTPriority, the
        // same option as the combo beside it.
        lbl1sINTPriority.setText("Priority");
        this.combo1sINTPriority = new Combo(grpINTSetting, SWT.READ_ONLY);
        GridData gd_combo1sINTPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_combo1sINTPriority.widthHint = comboItemWidth;
        combo1sINTPriority.setLayoutData(gd_combo1sINTPriority);
        
        this.btnChkAlarm = new Button(grpINTSetting, SWT.CHECK);
        btnChkAlarm.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
        btnChkAlarm.setText("Enable alarm interrupt  (INTRTCA0AL)");//$NON-NLS-1$

        this.lblAlarmPriority = new Label(grpINTSetting, SWT.NONE);
        GridData gd_lblAlarmPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblAlarmPriority.widthHint = firstColWidth;
        lblAlarmPriority.setLayoutData(gd_lblAlarmPriority);
        lblAlarmPriority.setText("Priority");
        this.comboAlarmPriority = new Combo(grpINTSetting, SWT.READ_ONLY);
        comboAlarmPriority.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        
        this.btnChkFixINT = new Button(grpINTSetting, SWT.CHECK);
        btnChkFixINT.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
        btnChkFixINT.setText("Enable periodic interrupt  (INTRTCA0R)");
        // No width hint is needed here. The first column is already at least firstColWidth wide
        // because of the priority labels above.
        this.lblFixINTInterval = new Label(grpINTSetting, SWT.NONE);
        lblFixINTInterval.setText("Fixed interval");
        this.comboFixINTInterval = new Combo(grpINTSetting, SWT.READ_ONLY);
        comboFixINTInterval.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        this.lblFixINTPriority = new Label(grpINTSetting, SWT.NONE);
        lblFixINTPriority.setText("Priority");
        this.comboFixINTPriority = new Combo(grpINTSetting, SWT.READ_ONLY);
        comboFixINTPriority.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        // Give the keyboard focus to this composite.
        this.forceFocus();
    }

    /**
     * Looks up each option by its key string through the option-source adapter of the allocatable.
     * The fields set here are read later by initializeUI, which checks only optErrorCorrectionSel
     * for null. Every other key must therefore resolve to an option.
     */
    @Override
    protected void initializeOption() {
        // get options definition from allocate service.
        IAllocatableOptionSource options = this.getAllocatable().getAdapter(
                IAllocatableOptionSource.class);

        optOperationHour = options.getOption("Hourformat");
        optRTCInitialSel = options.getOption("RTCInitSelect");
        optAlarmInitialSel = options.getOption("AlarmInitSelect");
        opt1SINTPriority = options.getOption("1SINTPriority");

        optInitDate = options.getOption("ClockInitDate");
        optInitTime = options.getOption("ClockInitTime");
        optErrorCorrectionSel = options.getOption("ErrorCorrectionSelection");
        optErrorFrequency = options.getOption("ErrorFrequency");
        optErrorDirect = options.getOption("ErrorDirect");
        optErrorCorrectValue = options.getOption("ErrorCorrectValue");
        optOutput1HzSel = options.getOption("Output1Hz");
        optAlarmINTSel = options.getOption("AlarmINTSelection");
        optAlarmSunday = options.getOption("AlarmSunday");
        optAlarmMonday = options.getOption("AlarmMonday");
        optAlarmTuesday = options.getOption("AlarmTuesday");
        optAlarmWendesday = options.getOption("AlarmWednesday");
        optAlarmThursday = options.getOption("AlarmThursday");
        optAlarmFriday = options.getOption("AlarmFriday");
        optAlarmSaterday = options.getOption("AlarmSaturday");
        optAlarmTime = options.getOption("AlarmTime");
        optAlarmINTPriority = options.getOption("AlarmINTPriority");
        opt1sINTSel = options.getOption("1sINTSelection");
        optFixINTSel = options.getOption("FixINTSelection");
        optFixINTCycle = options.getOption("FixINTCycle");
        optFixINTPriority = options.getOption("FixINTPriority");

        // IO Socket
        this.ioClock = options.getInputSocket("RTCATCKI");
    }

    /**
     * Nothing to undo, because initializeOption only assigns fields.
     */
    @Override
    protected void deinitializeOption() {
    }

    /**
     * Creates one binding per widget and option pair. The binding objects are not kept in fields,
     * and deinitializeUI does nothing with them.
     */
    @Override
    protected void initializeUI() {
        // bind input socket
        new TextBindingInputSocket(txtClock, ioClock);
        new ComboBindingOption(comboHourSys, optOperationHour);
        // Checkboxes bind to the option's Enable item rather than to the option itself. getItem is
        // called directly on the field, so a null option here throws before the binding is made.
        new CheckButtonBindingItem(btnChkRTCInit, optRTCInitialSel.getItem("Enable"));
        // Only this option is checked for null. When it is absent, btnChkError stays unbound.
        if(optErrorCorrectionSel != null){
            new CheckButtonBindingItem(btnChkError, optErrorCorrectionSel.getItem("Enable"));
        }
        
        new CheckButtonBindingItem(btnChkAlarmInital, optAlarmInitialSel.getItem("Enable"));

        new ComboBindingOption(comboErrorFreq, optErrorFrequency);
        new ComboBindingOption(comboErrorDir, optErrorDirect);
        new ComboBindingOption(comboErrorValue, optErrorCorrectValue);
        // The same option drives both the value combo and the label after it.
        new LabelBindingOption(this.lblcycle, optErrorCorrectValue);

        new CheckButtonBindingItem(btnChkOutput1Hz, optOutput1HzSel.getItem("Enable"));
        new CheckButtonBindingItem(btnChkAlarm, optAlarmINTSel.getItem("Enable"));
        new CheckButtonBindingItem(btnChkSunday, optAlarmSunday.getItem("Enable"));
        new CheckButtonBindingItem(btnChkMonday, optAlarmMonday.getItem("Enable"));
        new CheckButtonBindingItem(btnChkTuesday, optAlarmTuesday.getItem("Enable"));
        new CheckButtonBindingItem(btnChkWendesday, optAlarmWendesday.getItem("Enable"));
        new CheckButtonBindingItem(btnChkThursday, optAlarmThursday.getItem("Enable"));
        new CheckButtonBindingItem(btnChkFriday, optAlarmFriday.getItem("Enable"));
        new CheckButtonBindingItem(btnChkSaterday, optAlarmSaterday.getItem("Enable"));

        // The weekday caption follows only the Sunday option's enable state. The other six days
        // have no label binding.
        new LabelEnableBindingToOptionEnable(this.lblAlarmWeek, optAlarmSunday);
        new LabelEnableBindingToOptionEnable(this.lblAlarmTime, optAlarmTime);

        // Each priority caption and its combo are bound to the same option, so both follow it.
        new LabelBindingOption(this.lblAlarmPriority, optAlarmINTPriority);
        new ComboBindingOption(comboAlarmPriority, optAlarmINTPriority);

        new CheckButtonBindingItem(btnChk1sINT, opt1sINTSel.getItem("Enable"));
        new LabelBindingOption(this.lbl1sINTPriority, opt1SINTPriority);
        new ComboBindingOption(combo1sINTPriority, opt1SINTPriority);

        new CheckButtonBindingItem(btnChkFixINT, optFixINTSel.getItem("Enable"));
        new LabelBindingOption(this.lblFixINTInterval, optFixINTCycle);
        new LabelBindingOption(this.lblFixINTPriority, optFixINTPriority);
        new ComboBindingOption(comboFixINTInterval, optFixINTCycle);
        new ComboBindingOption(comboFixINTPriority, optFixINTPriority);

        // The cast assumes the Date item is an IDynamicItem. Any other item type throws
        // ClassCastException here.
        new DateTimeBindingItem(dateRTC, (IDynamicItem) optInitDate.getItem("Date"));

        new DateTimeBindingItem(timeRTC, (IDynamicItem) optInitTime.getItem("Time"));
        // alarmTime binds to the AlarmTimeValue item, while lblAlarmTime follows the AlarmTime
        // option itself.
        new DateTimeBindingItem(alarmTime, (IDynamicItem) optAlarmTime.getItem("AlarmTimeValue"));

    }

    /**
     * Empty, like deinitializeOption. No binding or option reference is tracked for release.
     */
    @Override
    protected void deinitializeUI() {
    }

}
