/*
 * Builds the SWT settings page for a real-time clock peripheral and keeps its widgets and the
 * matching IOption values in step. initializeOption reads the count mode from the filter to pick a
 * calendar or binary layout, builds each settings group, fetches options and input sockets by id
 * and registers option-to-widget listeners. initializeUI then binds each group and runs several
 * listeners once, so the initial enable states, hour range and interval decoration match the
 * current selections. The clock-source selection enables or disables time-error adjustment and
 * decides whether the 1Second256 periodic interval is offered. deinitializeUI detaches the
 * listeners registered on btnHour, optEnableHour and optEnableALM.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.RTCFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2.ui.TextValueBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Relies on the inherited isCalendarMode flag, messageService field and binding helpers.
 * initializeOption has to run before initializeUI, because initializeUI calls
 * optHoursModeSelectionListener and reads options that only initializeOption assigns; the reverse
 * order throws NullPointerException.
 */
public class RTCComposite extends AbstractRTCBaseComposite {

    /** General Setting */
    protected Group grpGeneralSetting;
    /**
     * Its text is also spliced into the interval error message in periodicInterruptUI, so
     * generalSettingUI must build it first.
     */
    protected Label lblClockSource;
    /**
     * Read-only; its content comes from clockSourceSelectionValue through a TextBindingItem and
     * from optClockSource through a TextValueBindingToOptionSelection, both created at the end of
     * initializeOption.
     */
    protected Text txtClockSource;
    /**
     * Visibility follows the mainclock item of optClockSource through a
     * LabelVisibleBindingToItemSelection.
     */
    protected Label lblMainForceStop;
    /**
     * A selection id of mainclock, noclock or subclock decides the time-error adjustment enable
     * state and which intervals the interval combo lists.
     */
    protected IOption optClockSource;
    protected IOption optClockSourceSelection;
    /**
     * Selected item of optClockSourceSelection, cast to IDynamicItem in initializeOption.
     */
    protected IDynamicItem clockSourceSelectionValue;
    protected Label lblClockSourceChange;

    /** Clock Setting */
    protected Group grpClockSetting;
    protected Group grpTimeCaptureSetting;
    /**
     * Created only in calendar mode, like the initial date and time widgets below it; in binary
     * mode these fields stay null.
     */
    protected Combo cmbHoursMode;
    protected Label lblHoursMode;
    protected Button btnInitValue;
    protected DateTime dtInitDateValue;
    /**
     * Through checkBoxSelectionBinding, this check box governs lblFrequency and cmbFrequency.
     */
    protected Button btnEnableRtcoutOutput;
    protected Label lblFrequency;
    protected Combo cmbFrequency;
    /**
     * Capture pins 0 to 2 each have an enable check box, an edge-selection label and combo, and a
     * noise-filter check box with its source combo.
     */
    protected Button btnEnableTimeCapture0;
    protected Label lblEdgeSelection0;
    protected Button btnEnableNoiseFilter0;
    protected Combo cmbEdgeSelection0;
    protected Combo cmbEnableNoisefiter0;
    protected Button btnEnableTimeCapture1;
    protected Group grpAlarmInterruptSetting;
    protected Label lblEdgeSelection1;
    protected Button btnEnableNoiseFilter1;
    protected Combo cmbEdgeSelection1;
    protected Combo cmbEnableNoisefiter1;
    protected Button btnEnableTimeCapture2;
    protected Label lblEdgeSelection2;
    protected Button btnEnableNoiseFilter2;
    protected Combo cmbEdgeSelection2;
    protected Combo cmbEnableNoisefiter2;

    /** Alarm Interrupt Setting */
    protected Button btnEnableALM;
    /**
     * Calendar-mode alarm field check boxes. In binary mode they stay null, and the alarm value
     * and alarm enable label and text pairs are built instead.
     */
    protected Button btnYear;
    protected Button btnMonth;
    protected Button btnDate;
    protected Button btnDayofWeek;
    protected Button btnHour;
    protected Button btnMinute;
    protected Label lblALMPriority;
    protected Text txtYear;
    protected Combo cmbMonth;
    protected Combo cmbDate;
    protected Combo cmbDayOfWeek;
    /**
     * Hour entry whose accepted range follows the hours mode and the AM/PM choice;
     * OptHoursModeSelectionListener pushes each new range to its listeners.
     */
    protected Text txtHour;
    protected Combo cmbMinte;
    /**
     * Alarm interrupt priority, bound to optAlmPriority in both count modes.
     */
    protected Combo cmbPriority;
    protected Combo cmbSecond;
    protected Button btnSecond;

    /** Time Error adjustment */
    protected Button btnEnableAutomaticAdjustment;
    protected Group grpTimeErrorAdjustment;
    /**
     * Built only in binary mode: labels and text fields for the alarm value and the alarm enable
     * value.
     */
    protected Label lblBinaryCounterAlarmEnable;
    protected Label lblBinaryCounterAlarmValue;
    protected Text txtAlarmValue;
    protected Text txtAlarmEnable;
    /**
     * The three adjustment combos share equalWidth and are disabled together when the clock source
     * is mainclock or noclock.
     */
    protected Combo cmbAdjFrequency;
    protected Combo cmbAdjdirection;
    protected Combo cmbAdjNum;
    protected Label lblcycle;

    /** Periodic Interrupt */
    protected Button btnEnablePeriodicInterrupt;

    protected Label lblInterruptInterval;
    /**
     * Holds the periodic interrupt interval choices bound to optPrdInterval. Its item list gains
     * or loses the 1Second256 entry as the clock source changes.
     */
    protected Combo cmbPrioritySecond;
    protected Label lblPriority;
    /**
     * handleInterruptIntervalChage also reads its enabled state and hides the interval error
     * whenever it is disabled.
     */
    protected Combo cmbPeriodicPriority;

    /** Carry Interrupt */
    protected Button btnEnableCarryInterrupt;
    protected Label lblCarryPriority;
    protected Combo cmbCarryPriority;

    /***************Option**********************/
    private IOption optHourmode;
    private IOption optEnableRealtimeinitvalue;
    /**
     * Options are looked up by string id in the init*Option methods. Each IDynamicItem field holds
     * the selected item of its option and stays null when that option is absent.
     */
    private IDynamicItem optRealtimeinitdatevalue;
    private IDynamicItem optRealtimeinittimevalue;
    private IOption optEnablertcout;
    private IOption optClockfrequency;
    private IOption optEnablecapturepin0;
    private IOption optEdgeselection0;
    private IOption optEnablenoisefilter0;
    private IOption optNoisefitlersource0;
    private IOption optEnablecapturepin1;
    private IOption optEdgeselection1;
    private IOption optEnablenoisefilter1;
    private IOption optNoisefitlersource1;
    private IOption optEnablecapturepin2;
    private IOption optEdgeselection2;
    private IOption optEnablenoisefilter2;
    private IOption optNoisefitlersource2;
    private IOption optEnableALM;
    private IOption optEnableYear;
    private IOption optEnableMonth;
    private IOption optEnableDate;
    private IOption optEnableDayofweek;
    private IOption optEnableHour;
    private IOption optEnableMinute;
    private IOption optEnableSecond;
    private IDynamicItem optYearValue;
    private IOption optMonthValue;
    private IOption optDateValue;
    private IOption optDayofweekValue;
    private IDynamicItem optHourValue;
    /**
     * In 12hourmode a selection id of pm shifts the hour range away from the default 0,11.
     */
    private IOption optAmpmValue;
    private IOption optMinuteValue;
    private IOption optSecondValue;
    /**
     * Binary-mode alarm value items, bound to the hex text fields.
     */
    private IDynamicItem optAlarmValue;
    private IDynamicItem optAlarmEnableValue;
    private IOption optAlmPriority;

    private IOption optEnableAutoadjustment;
    private IOption optAdjustmentfrequency;
    private IOption optAdjustmentdirection;
    private IOption optAdjustmentnum;

    private IOption optEnableCUP;
    private IOption optCupPriority;

    private IOption optEnablePRD;
    private IOption optPrdPriority;
    private IOption optPrdInterval;

    /**
     * Created only in calendar mode. Only OptHoursModeSelectionListener,
     * HourCheckBoxSelectionListener and AmPmEnableStatusIOptionListener change its enabled state.
     */
    private Combo cmbAmpm;

    /**
     * Time-only DateTime, created only in calendar mode.
     */
    private DateTime dtInitTimeValue;

    /**
     * Its selection is overwritten with the filter's count mode before any widget is built.
     */
    private IOption optCountmode;

    /**
     * Pixel widths computed once in the constructor from text extents and used as width hints by
     * every group.
     */
    protected int firstColWidth;
    protected int secondColWidth;
    protected int equalWidth;

    /**
     * Fetched in initGeneralSettingOption, and each is passed to addInputSocketListener.
     * handleInputSocketChange, overridden here, acts only on inputSocketSoscwaittime.
     */
    private IInputSocket inputSocketPclkb;
    private IInputSocket inputSocketCacmclk;
    private IInputSocket inputSocketRTCclk;
    private IInputSocket inputSocketCacsclk;

    private IInputSocket inputSocketIclk;
    private IInputSocket inputSocketSoscwaittime;
    private IInputSocket inputSocketIclkDivider;

    /**
     * Kept in fields so they can be run once at startup and removed in deinitializeUI.
     * optAmPmModeSelectionListener reuses OptHoursModeSelectionListener for the AM/PM combo.
     */
    protected AmPmEnableStatusIOptionListener amPmEnableStatusIOptionListener;
    protected OptHoursModeSelectionListener optHoursModeSelectionListener;
    protected OptHoursModeSelectionListener optAmPmModeSelectionListener;
    protected OptEnableALMSelectionListener optEnableALMSelectionListener;

    /**
     * Error marker shown beside cmbPrioritySecond.
     */
    protected MyControlDecoration elbInterruptInterval;
    /**
     * Created only in calendar mode; deinitializeUI checks it for null before removing it.
     */
    private HourCheckBoxSelectionListener hourCheckBoxSelectionListener;

    /**
     * Measures message texts with a GC on parent to fix the column width hints. The groups
     * themselves are built later, in initializeOption.
     */
    public RTCComposite(Composite parent, int style) {
        super(parent, 0);
        setLayout(new GridLayout(1, false));

        String firstColWidthStr = Messages.RTCcaptureeventpin2;
        String secondColWidthStr = Messages.RTCmainforstandby;
        String equalColWidthStr = Messages.RTCcycle;
        GC gc = new GC(parent);
        // Width of the first-column reference text plus 25 pixels of padding.
        firstColWidth = gc.textExtent(firstColWidthStr).x + 25;
        secondColWidth = gc.textExtent(secondColWidthStr).x + 25;
        // Example: with a first width of 175, a second width of 225 and a cycle text of 40,
        // integer division gives (175 + 225 - 90) / 3 = 103 pixels for each adjustment combo.
        equalWidth = (firstColWidth + secondColWidth - (gc.textExtent(equalColWidthStr).x + 50)) / 3;
        // A GC holds a native resource and must be disposed after measuring.
        gc.dispose();
    }

    /**
     * General setting group
     */
    protected void generalSettingUI() {
        // Group General Setting
        grpGeneralSetting = new Group(this, SWT.NONE);
        grpGeneralSetting.setText(Messages.RTCrealtimeOperationSetting);
        grpGeneralSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 2));
        // Four columns: the clock-source label, the read-only text, then the standby label
        // spanning two. The change label on the next row spans three.
        GridLayout glGrpGeneralSetting = new GridLayout(4, false);
        glGrpGeneralSetting.marginRight = 20;
        glGrpGeneralSetting.horizontalSpacing = 15;
        grpGeneralSetting.setLayout(glGrpGeneralSetting);

        lblClockSource = new Label(grpGeneralSetting, SWT.NONE);
        GridData gdlblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblClockSource.widthHint = firstColWidth;
        lblClockSource.setLayoutData(gdlblClockSource);
        lblClockSource.setText(Messages.RTCclockSource); //$NON-NLS-1$

        txtClockSource = new Text(grpGeneralSetting, SWT.BORDER | SWT.READ_ONLY);
        GridData gdtxtClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Sized to a third of secondColWidth, e.g. 75 pixels for a width of 225.
        gdtxtClockSource.widthHint = secondColWidth / 3;
        txtClockSource.setLayoutData(gdtxtClockSource);

        lblMainForceStop = new Label(grpGeneralSetting, SWT.NONE);
        lblMainForceStop.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        lblMainForceStop.setText(Messages.RTCmainforstandby);

        lblClockSourceChange = new Label(grpGeneralSetting, SWT.NONE);
        lblClockSourceChange.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
        lblClockSourceChange.setText(Messages.RTCClockSourceChange);
        // Drawn in the platform link color.
        lblClockSourceChange.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

    }

    /** ************************Carry Interrupt Setting *************************************/
    protected void initCarryInterruptUI() {
        // The enable check box with optEnableCUP governs the priority label and combo; the combo
        // is then bound to optCupPriority.
        checkBoxSelectionBinding(false, false, btnEnableCarryInterrupt, optEnableCUP, lblCarryPriority, cmbCarryPriority);
        comboBoxSelectionBinding(cmbCarryPriority, optCupPriority);
    }

    protected void carryInterruptUI() {
        Group grpCarryInterruptSetting = new Group(this, SWT.NONE);
        grpCarryInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpCarryInterruptSetting.setText(Messages.RTCcarrySetting);
        GridLayout glgrpCarryInterruptSetting = new GridLayout(2, false);
        glgrpCarryInterruptSetting.horizontalSpacing = 15;
        grpCarryInterruptSetting.setLayout(glgrpCarryInterruptSetting);

        btnEnableCarryInterrupt = new Button(grpCarryInterruptSetting, SWT.CHECK);
        btnEnableCarryInterrupt.setText(Messages.RTCcup);

        // The empty label fills the second column, so the priority pair starts a new row.
        new Label(grpCarryInterruptSetting, SWT.NONE);

        lblCarryPriority = new Label(grpCarryInterruptSetting, SWT.NONE);
        GridData gdlblCarryPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblCarryPriority.widthHint = firstColWidth;
        lblCarryPriority.setLayoutData(gdlblCarryPriority);
        lblCarryPriority.setText(Messages.RTCpriority);

        cmbCarryPriority = new Combo(grpCarryInterruptSetting, SWT.READ_ONLY); //$NON-NLS-1$
        GridData gdcmbCarryPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        cmbCarryPriority.setLayoutData(gdcmbCarryPriority);
        // The hint is set after setLayoutData and still applies, because the Combo holds the same
        // GridData object and reads it at layout time.
        gdcmbCarryPriority.widthHint = secondColWidth;
    }

    /** ************************Periodic Interrupt Setting *************************************/
    protected void initPeriodicInterruptUI() {
        checkBoxSelectionBinding(false, false, btnEnablePeriodicInterrupt, optEnablePRD, lblInterruptInterval, cmbPrioritySecond,
                lblPriority, cmbPeriodicPriority);
        comboBoxSelectionBinding(cmbPrioritySecond, optPrdInterval);
        comboBoxSelectionBinding(cmbPeriodicPriority, optPrdPriority);

        // Run once with a null event to apply the current clock source before any user action;
        // widgetSelected ignores its event.
        InterruptInterrvalValueSelectionListener listener = new InterruptInterrvalValueSelectionListener();
        listener.widgetSelected(null);
        // Registered on both the interval combo and the enable check box, so a change to either
        // re-evaluates the decoration and the interval list.
        cmbPrioritySecond.addSelectionListener(listener);
        btnEnablePeriodicInterrupt.addSelectionListener(listener);
        addControlListeners(cmbPrioritySecond, listener);
    }

    protected void periodicInterruptUI() {
        Group grpPeriodicInterruptSetting = new Group(this, SWT.NONE);
        grpPeriodicInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpPeriodicInterruptSetting.setText(Messages.RTCperioidcsetting);
        GridLayout glgrpPeriodicInterruptSetting = new GridLayout(2, false);
        glgrpPeriodicInterruptSetting.horizontalSpacing = 15;
        grpPeriodicInterruptSetting.setLayout(glgrpPeriodicInterruptSetting);

        btnEnablePeriodicInterrupt = new Button(grpPeriodicInterruptSetting, SWT.CHECK);
        btnEnablePeriodicInterrupt.setText(Messages.RTCprd);

        new Label(grpPeriodicInterruptSetting, SWT.NONE);

        lblInterruptInterval = new Label(grpPeriodicInterruptSetting, SWT.NONE);
        GridData gdlblInterruptInterval = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblInterruptInterval.widthHint = firstColWidth;
        lblInterruptInterval.setLayoutData(gdlblInterruptInterval);
        lblInterruptInterval.setText(Messages.RTCinterruptInterval);

        cmbPrioritySecond = new Combo(grpPeriodicInterruptSetting, SWT.READ_ONLY); //$NON-NLS-1$
        GridData gdcmbPrioritySecond = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbPrioritySecond.widthHint = secondColWidth;
        cmbPrioritySecond.setLayoutData(gdcmbPrioritySecond);

        // error decoration for an interrupt interval that the clock source does not support
        elbInterruptInterval = new MyControlDecoration(cmbPrioritySecond, SWT.RIGHT | SWT.CENTER, grpPeriodicInterruptSetting);
        // Starts hidden; only handleInterruptIntervalChage shows it.
        elbInterruptInterval.hide();
        elbInterruptInterval.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rtc", //$NON-NLS-1$
                "resource/icons/icon_error.png")); //$NON-NLS-1$
        String eMessage = Messages.errInvalidSetting;
        // Replaces the xxx placeholder with the clock-source label text, so lblClockSource must
        // already exist at this point.
        eMessage = eMessage.replace("xxx", lblClockSource.getText());
        elbInterruptInterval.setDescriptionText(eMessage);

        lblPriority = new Label(grpPeriodicInterruptSetting, SWT.NONE);
        GridData gdlblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblPriority.widthHint = firstColWidth;
        lblPriority.setLayoutData(gdlblPriority);
        lblPriority.setText(Messages.RTCpriority);

        cmbPeriodicPriority = new Combo(grpPeriodicInterruptSetting, SWT.READ_ONLY); //$NON-NLS-1$
        GridData gdcmbPeriodicPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbPeriodicPriority.widthHint = secondColWidth;
        cmbPeriodicPriority.setLayoutData(gdcmbPeriodicPriority);
    }

    /** ************************Time Error Adjust Settings *************************************/
    protected void initTimeErrorAdjustmentUI() {
        // The check box governs all three combos and the cycle label; each combo is then bound to
        // its own option.
        checkBoxSelectionBinding(false, false, btnEnableAutomaticAdjustment, optEnableAutoadjustment, cmbAdjFrequency,
                cmbAdjdirection, cmbAdjNum, lblcycle);
        comboBoxSelectionBinding(cmbAdjNum, optAdjustmentnum);
        comboBoxSelectionBinding(cmbAdjdirection, optAdjustmentdirection);
        comboBoxSelectionBinding(cmbAdjFrequency, optAdjustmentfrequency);
    }

    protected void timeErrorAdjustmentUI() {
        grpTimeErrorAdjustment = new Group(this, SWT.NONE);
        // Four columns: the check box plus three filler labels form the first row, then the three
        // combos and the cycle label form the second.
        grpTimeErrorAdjustment.setLayout(new GridLayout(4, false));
        grpTimeErrorAdjustment.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        grpTimeErrorAdjustment.setText(Messages.RTCtimeAjustmentSetting);

        btnEnableAutomaticAdjustment = new Button(grpTimeErrorAdjustment, SWT.CHECK);
        btnEnableAutomaticAdjustment.setText(Messages.RTCenableAutoAdjust);

        new Label(grpTimeErrorAdjustment, SWT.NONE);
        new Label(grpTimeErrorAdjustment, SWT.NONE);

        new Label(grpTimeErrorAdjustment, SWT.NONE);
        cmbAdjFrequency = new Combo(grpTimeErrorAdjustment, SWT.READ_ONLY); //$NON-NLS-1$
        GridData gdcmbAdjFrequency = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbAdjFrequency.widthHint = equalWidth;
        cmbAdjFrequency.setLayoutData(gdcmbAdjFrequency);

        cmbAdjdirection = new Combo(grpTimeErrorAdjustment, SWT.READ_ONLY); //$NON-NLS-1$
        GridData gdcmbAdjdirection = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbAdjdirection.widthHint = equalWidth;
        cmbAdjdirection.setLayoutData(gdcmbAdjdirection);

        cmbAdjNum = new Combo(grpTimeErrorAdjustment, SWT.READ_ONLY); //$NON-NLS-1$
        GridData gdcmbAdjNum = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbAdjNum.widthHint = equalWidth;
        cmbAdjNum.setLayoutData(gdcmbAdjNum);

        lblcycle = new Label(grpTimeErrorAdjustment, SWT.NONE);
        lblcycle.setText(Messages.RTCcycle);
    }

    /** ***************************Alarm Interrupt Setting ***************************** */

    protected void initAlarmInterruptUI() {
        // Calendar mode binds per-field check boxes and values; binary mode binds the hex alarm
        // value and alarm enable texts.
        if (isCalendarMode) {
            // The alarm check box governs every field check box as well as the priority label and
            // combo.
            checkBoxSelectionBinding(false, false, btnEnableALM, optEnableALM, btnYear, btnMonth, btnDate, btnDayofWeek, btnHour,
                    btnMinute, btnSecond, lblALMPriority, cmbPriority);
            // Each field check box then governs only its own value control.
            checkBoxSelectionBinding(false, true, btnYear, optEnableYear, txtYear);
            checkBoxSelectionBinding(false, true, btnMonth, optEnableMonth, cmbMonth);
            checkBoxSelectionBinding(false, true, btnDate, optEnableDate, cmbDate);
            checkBoxSelectionBinding(false, true, btnDayofWeek, optEnableDayofweek, cmbDayOfWeek);
            checkBoxSelectionBinding(false, true, btnHour, optEnableHour, txtHour);

            // Registered after the hour binding and run once, so cmbAmpm reflects the current hour
            // check box from the start.
            hourCheckBoxSelectionListener = new HourCheckBoxSelectionListener();
            btnHour.addSelectionListener(hourCheckBoxSelectionListener);
            hourCheckBoxSelectionListener.widgetSelected(null);

            // Reacts when optEnableHour changes enable state, and is run once with a null event to
            // set the initial AM/PM state.
            amPmEnableStatusIOptionListener = new AmPmEnableStatusIOptionListener();
            optEnableHour.addEnableListener(amPmEnableStatusIOptionListener);
            amPmEnableStatusIOptionListener.enableChanged(null);

            checkBoxSelectionBinding(false, true, btnMinute, optEnableMinute, cmbMinte);
            checkBoxSelectionBinding(false, true, btnSecond, optEnableSecond, cmbSecond);
            comboBoxSelectionBinding(cmbMonth, optMonthValue);
            comboBoxSelectionBinding(cmbDate, optDateValue);
            comboBoxSelectionBinding(cmbDayOfWeek, optDayofweekValue);
            comboBoxSelectionBinding(cmbMinte, optMinuteValue);
            comboBoxSelectionBinding(cmbSecond, optSecondValue);
            comboBoxSelectionBinding(cmbAmpm, optAmpmValue);

            // The year text is bound with the range text from Messages.RTC2000to2099.
            textItemBinding(txtYear, optYearValue, Messages.RTC2000to2099, false);

            // 12hourmode with pm gives 1,12, 24hourmode gives 0,23, and anything else, including
            // 12hourmode with am, keeps 0,11. optHourmode and optAmpmValue must already be
            // fetched; initializeOption ensures this.
            String range = "0,11";
            if (optHourmode.getSelection().getId().equals("12hourmode") && "pm".equals(optAmpmValue.getSelection().getId())) {
                range = "1,12";
            } else if (optHourmode.getSelection().getId().equals("24hourmode")) {
                range = "0,23";
            }
            textItemBinding(txtHour, optHourValue, range, false);

            // While the alarm is unchecked, the listener hides the year and hour decorations;
            // running it once applies the current state.
            optEnableALMSelectionListener = new OptEnableALMSelectionListener();
            optEnableALM.addSelectionListener(optEnableALMSelectionListener);
            optEnableALMSelectionListener.selectionChanged(null);

        } else {
            checkBoxSelectionBinding(false, false, btnEnableALM, optEnableALM, lblBinaryCounterAlarmValue, txtAlarmValue,
                    lblBinaryCounterAlarmEnable, txtAlarmEnable, lblALMPriority, cmbPriority);

            // Both hex texts pass true as the last argument, unlike the calendar year and hour
            // texts.
            textItemBinding(txtAlarmValue, optAlarmValue, Messages.RTC0toffffff, true);
            textItemBinding(txtAlarmEnable, optAlarmEnableValue, Messages.RTC1toffffff, true);
        }
        // The priority combo is bound in either mode.
        comboBoxSelectionBinding(cmbPriority, optAlmPriority);
    }

    /**
     * Syncs cmbAmpm with the hour check box when optEnableHour's enable state changes. A disabled
     * hour box always disables it, and a checked box in 12hourmode enables it; any other case
     * leaves it as it is. The event is never read, so calling enableChanged(null) is valid.
     */
    protected class AmPmEnableStatusIOptionListener implements IOptionEnableListener {

        @Override
        public void enableChanged(OptionEnableEvent event) {
            if (!btnHour.getEnabled()) {
                cmbAmpm.setEnabled(false);
            } else {
                if (btnHour.getSelection() == true && optHourmode.getSelection().getId().equals("12hourmode")) {
                    cmbAmpm.setEnabled(true);
                }
            }
        }
    }

    /**
     * cmbAmpm follows the hour check box only while btnHour is enabled and the mode is 12hourmode.
     * In 24hourmode the combo is left to OptHoursModeSelectionListener, which disables it. The
     * event is ignored, so a null call is valid.
     */
    private class HourCheckBoxSelectionListener extends SelectionAdapter {
        @Override
        public void widgetSelected(SelectionEvent e) {
            if (btnHour.getEnabled() && optHourmode.getSelection().getId().equals("12hourmode")) {
                cmbAmpm.setEnabled(btnHour.getSelection());
            }
        }
    }

    @Override
    protected void deinitializeUI() {
        // Base cleanup runs first, then the listeners this class attached are removed.
        super.deinitializeUI();
        // The hour selection listener is created only in calendar mode, the only mode in which
        // btnHour exists.
        if (isCalendarMode && hourCheckBoxSelectionListener != null) {
            btnHour.removeSelectionListener(hourCheckBoxSelectionListener);
        }
        // Non-null only after calendar-mode initAlarmInterruptUI has run.
        if (amPmEnableStatusIOptionListener != null) {
            optEnableHour.removeEnableListener(amPmEnableStatusIOptionListener);
        }
        // Likewise set only in calendar mode, on optEnableALM.
        if (optEnableALMSelectionListener != null) {
            optEnableALM.removeSelectionListener(optEnableALMSelectionListener);
        }
    }

    protected void alarmInterruptUI() {
        grpAlarmInterruptSetting = new Group(this, SWT.NONE);
        grpAlarmInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        grpAlarmInterruptSetting.setText(Messages.RTCalarminterruptsetting);

        // Three columns: a check box or label, then a control spanning two. The hour row is the
        // exception, where the text and the AM/PM combo take one column each.
        GridLayout glgrpAlarmInterruptSetting = new GridLayout(3, false);
        glgrpAlarmInterruptSetting.horizontalSpacing = 15;
        grpAlarmInterruptSetting.setLayout(glgrpAlarmInterruptSetting);

        btnEnableALM = new Button(grpAlarmInterruptSetting, SWT.CHECK);
        btnEnableALM.setText(Messages.RTCalm);

        // Two filler labels leave the alarm check box alone on its row.
        new Label(grpAlarmInterruptSetting, SWT.NONE);

        new Label(grpAlarmInterruptSetting, SWT.NONE);

        if (isCalendarMode) {
            btnYear = new Button(grpAlarmInterruptSetting, SWT.CHECK);
            btnYear.setText(Messages.RTCYear);

            txtYear = new Text(grpAlarmInterruptSetting, SWT.BORDER);
            GridData gdtxtYear = new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1);
            gdtxtYear.widthHint = secondColWidth;
            txtYear.setLayoutData(gdtxtYear);

            btnMonth = new Button(grpAlarmInterruptSetting, SWT.CHECK);
            btnMonth.setText(Messages.RTCmonth);

            cmbMonth = new Combo(grpAlarmInterruptSetting, SWT.READ_ONLY);
            GridData gdcmbMonth = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
            gdcmbMonth.widthHint = secondColWidth;
            cmbMonth.setLayoutData(gdcmbMonth);

            btnDate = new Button(grpAlarmInterruptSetting, SWT.CHECK);
            btnDate.setText(Messages.RTCdate);

            cmbDate = new Combo(grpAlarmInterruptSetting, SWT.READ_ONLY);
            GridData gdcmbDate = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
            gdcmbDate.widthHint = secondColWidth;
            cmbDate.setLayoutData(gdcmbDate);

            btnDayofWeek = new Button(grpAlarmInterruptSetting, SWT.CHECK);
            btnDayofWeek.setText(Messages.RTCdayofweek);

            cmbDayOfWeek = new Combo(grpAlarmInterruptSetting, SWT.READ_ONLY);
            GridData gdcmbDayOfWeek = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
            gdcmbDayOfWeek.widthHint = secondColWidth;
            cmbDayOfWeek.setLayoutData(gdcmbDayOfWeek);

            btnHour = new Button(grpAlarmInterruptSetting, SWT.CHECK);
            btnHour.setText(Messages.RTCHour);

            txtHour = new Text(grpAlarmInterruptSetting, SWT.BORDER);
            GridData gdtxtHour = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
            // The hour text takes half of secondColWidth less 30 pixels, leaving room for cmbAmpm
            // in the third column; 225 gives (225 - 30) / 2 = 97.
            gdtxtHour.widthHint = (secondColWidth - 30) / 2;
            txtHour.setLayoutData(gdtxtHour);

            cmbAmpm = new Combo(grpAlarmInterruptSetting, SWT.READ_ONLY);
            cmbAmpm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

            btnMinute = new Button(grpAlarmInterruptSetting, SWT.CHECK);
            btnMinute.setText(Messages.RTCminute);

            cmbMinte = new Combo(grpAlarmInterruptSetting, SWT.READ_ONLY);
            GridData gdcmbMinte = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
            gdcmbMinte.widthHint = secondColWidth;
            cmbMinte.setLayoutData(gdcmbMinte);

            btnSecond = new Button(grpAlarmInterruptSetting, SWT.CHECK);
            btnSecond.setText(Messages.RTCsecond);

            cmbSecond = new Combo(grpAlarmInterruptSetting, SWT.READ_ONLY);
            GridData gdcmbSecond = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
            gdcmbSecond.widthHint = secondColWidth;
            cmbSecond.setLayoutData(gdcmbSecond);
        } else {

            lblBinaryCounterAlarmValue = new Label(grpAlarmInterruptSetting, SWT.NONE);
            lblBinaryCounterAlarmValue.setText(Messages.RTCAlarmValue);

            txtAlarmValue = new Text(grpAlarmInterruptSetting, SWT.BORDER);
            GridData gdTxtAlarmValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
            gdTxtAlarmValue.widthHint = secondColWidth;
            txtAlarmValue.setLayoutData(gdTxtAlarmValue);

            lblBinaryCounterAlarmEnable = new Label(grpAlarmInterruptSetting, SWT.NONE);
            lblBinaryCounterAlarmEnable.setText(Messages.RTCAlarmEnable);

            txtAlarmEnable = new Text(grpAlarmInterruptSetting, SWT.BORDER);
            GridData gdTxtAlarmEnable = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
            gdTxtAlarmEnable.widthHint = secondColWidth;
            txtAlarmEnable.setLayoutData(gdTxtAlarmEnable);
        }

        // The priority row is added in both modes.
        lblALMPriority = new Label(grpAlarmInterruptSetting, SWT.NONE);
        GridData gdlblALMPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblALMPriority.widthHint = firstColWidth;
        lblALMPriority.setLayoutData(gdlblALMPriority);
        lblALMPriority.setText(Messages.RTCpriority); //$NON-NLS-1$

        cmbPriority = new Combo(grpAlarmInterruptSetting, SWT.READ_ONLY); //$NON-NLS-1$
        GridData gdcmbPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gdcmbPriority.widthHint = secondColWidth;
        cmbPriority.setLayoutData(gdcmbPriority);
    }

    /**
     * For each pin, the capture check box governs the edge label, the edge combo and the
     * noise-filter check box. The noise-filter check box in turn governs its source combo.
     */
    protected void initTimeCaptureSettingUI() {
        checkBoxSelectionBinding(false, false, btnEnableTimeCapture0, optEnablecapturepin0, lblEdgeSelection0, cmbEdgeSelection0,
                btnEnableNoiseFilter0);
        comboBoxSelectionBinding(cmbEdgeSelection0, optEdgeselection0);
        checkBoxSelectionBinding(false, true, btnEnableNoiseFilter0, optEnablenoisefilter0, cmbEnableNoisefiter0);
        comboBoxSelectionBinding(cmbEnableNoisefiter0, optNoisefitlersource0);
        checkBoxSelectionBinding(false, false, btnEnableTimeCapture1, optEnablecapturepin1, lblEdgeSelection1, cmbEdgeSelection1,
                btnEnableNoiseFilter1);
        comboBoxSelectionBinding(cmbEdgeSelection1, optEdgeselection1);
        checkBoxSelectionBinding(false, true, btnEnableNoiseFilter1, optEnablenoisefilter1, cmbEnableNoisefiter1);
        comboBoxSelectionBinding(cmbEnableNoisefiter1, optNoisefitlersource1);
        checkBoxSelectionBinding(false, false, btnEnableTimeCapture2, optEnablecapturepin2, lblEdgeSelection2, cmbEdgeSelection2,
                btnEnableNoiseFilter2);
        comboBoxSelectionBinding(cmbEdgeSelection2, optEdgeselection2);
        checkBoxSelectionBinding(false, true, btnEnableNoiseFilter2, optEnablenoisefilter2, cmbEnableNoisefiter2);
        comboBoxSelectionBinding(cmbEnableNoisefiter2, optNoisefitlersource2);
    }

    protected void timeCaptureSettingUI() {
        grpTimeCaptureSetting = new Group(this, SWT.NONE);
        grpTimeCaptureSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpTimeCaptureSetting.setText(Messages.RTCcapturesetting);
        // Two columns: a check box or label, then its combo. Each capture check box is padded with
        // an empty label so the next pair starts a new row.
        GridLayout glGrpChainTransferSetting = new GridLayout(2, false);
        glGrpChainTransferSetting.horizontalSpacing = 15;
        grpTimeCaptureSetting.setLayout(glGrpChainTransferSetting);

        btnEnableTimeCapture0 = new Button(grpTimeCaptureSetting, SWT.CHECK);
        btnEnableTimeCapture0.setText(Messages.RTCcaptureeventpin0);

        new Label(grpTimeCaptureSetting, SWT.NONE);

        lblEdgeSelection0 = new Label(grpTimeCaptureSetting, SWT.NONE);
        GridData gdlblEdgeSelection0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblEdgeSelection0.widthHint = firstColWidth;
        lblEdgeSelection0.setLayoutData(gdlblEdgeSelection0);
        lblEdgeSelection0.setText(Messages.RTCedgeselection); //$NON-NLS-1$

        cmbEdgeSelection0 = new Combo(grpTimeCaptureSetting, SWT.READ_ONLY); //$NON-NLS-1$
        GridData gdcmbEdgeSelection0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbEdgeSelection0.widthHint = secondColWidth;
        cmbEdgeSelection0.setLayoutData(gdcmbEdgeSelection0);

        btnEnableNoiseFilter0 = new Button(grpTimeCaptureSetting, SWT.CHECK);
        GridData gdbtnEnableNoiseFilter0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnEnableNoiseFilter0.widthHint = firstColWidth;
        btnEnableNoiseFilter0.setLayoutData(gdbtnEnableNoiseFilter0);
        btnEnableNoiseFilter0.setText(Messages.RTCnoisefilter0); //$NON-NLS-1$

        cmbEnableNoisefiter0 = new Combo(grpTimeCaptureSetting, SWT.READ_ONLY); //$NON-NLS-1$
        GridData gdcmbEnableNoisefiter0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbEnableNoisefiter0.widthHint = secondColWidth;
        cmbEnableNoisefiter0.setLayoutData(gdcmbEnableNoisefiter0);

        btnEnableTimeCapture1 = new Button(grpTimeCaptureSetting, SWT.CHECK);
        GridData gdbtnEnableTimeCapture1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnEnableTimeCapture1.widthHint = firstColWidth;
        btnEnableTimeCapture1.setLayoutData(gdbtnEnableTimeCapture1);
        btnEnableTimeCapture1.setText(Messages.RTCcaptureeventpin1);

        new Label(grpTimeCaptureSetting, SWT.NONE);

        lblEdgeSelection1 = new Label(grpTimeCaptureSetting, SWT.NONE);
        GridData gdlblEdgeSelection1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblEdgeSelection1.widthHint = firstColWidth;
        lblEdgeSelection1.setLayoutData(gdlblEdgeSelection1);
        lblEdgeSelection1.setText(Messages.RTCedgeselection); //$NON-NLS-1$

        cmbEdgeSelection1 = new Combo(grpTimeCaptureSetting, SWT.READ_ONLY); //$NON-NLS-1$
        GridData gdcmbEdgeSelection1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbEdgeSelection1.widthHint = secondColWidth;
        cmbEdgeSelection1.setLayoutData(gdcmbEdgeSelection1);

        btnEnableNoiseFilter1 = new Button(grpTimeCaptureSetting, SWT.CHECK);
        btnEnableNoiseFilter1.setEnabled(true);
        GridData gdbtnEnableNoiseFilter1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnEnableNoiseFilter1.widthHint = firstColWidth;
        btnEnableNoiseFilter1.setLayoutData(gdbtnEnableNoiseFilter1);
        btnEnableNoiseFilter1.setText(Messages.RTCnoisefilter1); //$NON-NLS-1$

        cmbEnableNoisefiter1 = new Combo(grpTimeCaptureSetting, SWT.READ_ONLY); //$NON-NLS-1$
        GridData gdcmbEnableNoisefiter1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbEnableNoisefiter1.widthHint = secondColWidth;
        cmbEnableNoisefiter1.setLayoutData(gdcmbEnableNoisefiter1);

        // The pin 2 rows are built through the overridable initTimeCapture2UI.
        initTimeCapture2UI();
    }

    /**
     * Protected; the default version builds pin 2 through initTimeCaptureSetting2.
     */
    protected void initTimeCapture2UI() {
        initTimeCaptureSetting2();
    }

    /**
     * Adds the pin 2 check box, edge row and noise-filter row to grpTimeCaptureSetting, so
     * timeCaptureSettingUI must have created that group first.
     */
    protected void initTimeCaptureSetting2() {
        btnEnableTimeCapture2 = new Button(grpTimeCaptureSetting, SWT.CHECK);
        btnEnableTimeCapture2.setText(Messages.RTCcaptureeventpin2);

        new Label(grpTimeCaptureSetting, SWT.NONE);

        lblEdgeSelection2 = new Label(grpTimeCaptureSetting, SWT.NONE);
        GridData gdlblEdgeSelection2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblEdgeSelection2.widthHint = firstColWidth;
        lblEdgeSelection2.setLayoutData(gdlblEdgeSelection2);
        lblEdgeSelection2.setText(Messages.RTCedgeselection); //$NON-NLS-1$

        cmbEdgeSelection2 = new Combo(grpTimeCaptureSetting, SWT.READ_ONLY); //$NON-NLS-1$
        GridData gdcmbEdgeSelection2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbEdgeSelection2.widthHint = secondColWidth;
        cmbEdgeSelection2.setLayoutData(gdcmbEdgeSelection2);

        btnEnableNoiseFilter2 = new Button(grpTimeCaptureSetting, SWT.CHECK);
        GridData gdbtnEnableNoiseFilter2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnEnableNoiseFilter2.widthHint = firstColWidth;
        btnEnableNoiseFilter2.setLayoutData(gdbtnEnableNoiseFilter2);
        btnEnableNoiseFilter2.setText(Messages.RTCnoisefilter2); //$NON-NLS-1$

        cmbEnableNoisefiter2 = new Combo(grpTimeCaptureSetting, SWT.READ_ONLY); //$NON-NLS-1$
        GridData gdcmbEnableNoisefiter2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbEnableNoisefiter2.widthHint = secondColWidth;
        cmbEnableNoisefiter2.setLayoutData(gdcmbEnableNoisefiter2);

    }

    protected void intiGeneralSettingUI() {
        // Runs the clock-source listener once with a null event to apply the current selection,
        // then registers it on optClockSource and through addOptionListenerToOption.
        OptionSelectItemListener listener = new OptionSelectItemListener(optClockSource);
        listener.selectionChanged(null);
        optClockSource.addSelectionListener(listener);
        addOptionListenerToOption(optClockSource, listener);
    }

    /**
     * Reacts to clock-source changes. mainclock or noclock disables the time-error adjustment
     * group, its widgets and its four options, and subclock re-enables them; any other id leaves
     * them untouched. Every call then runs handleInputSocketChange with null, which leaves the
     * wait time unchanged, and re-evaluates the interval combo.
     */
    private class OptionSelectItemListener implements IOptionSelectionListener {

        private IOption opt;

        public OptionSelectItemListener(IOption opt) {
            this.opt = opt;
        }

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            String selectClock = opt.getSelection().getId();

            if (selectClock.equals("mainclock") || selectClock.equals("noclock")) {
                grpTimeErrorAdjustment.setEnabled(false);
                btnEnableAutomaticAdjustment.setEnabled(false);
                // The combos and label are disabled whatever the check box state. The four options
                // are disabled as well, so the options match the widgets.
                changeItemStatus(false, btnEnableAutomaticAdjustment.getSelection(), cmbAdjFrequency, cmbAdjdirection, cmbAdjNum,
                        lblcycle);
                optEnableAutoadjustment.setEnabled(false);
                optAdjustmentfrequency.setEnabled(false);
                optAdjustmentdirection.setEnabled(false);
                optAdjustmentnum.setEnabled(false);
            } else if (selectClock.equals("subclock")) {
                grpTimeErrorAdjustment.setEnabled(true);
                btnEnableAutomaticAdjustment.setEnabled(true);
                // The combos and label are re-enabled only when the check box is selected;
                // otherwise they keep their current state.
                changeItemStatus(true, btnEnableAutomaticAdjustment.getSelection(), cmbAdjFrequency, cmbAdjdirection, cmbAdjNum,
                        lblcycle);
                optEnableAutoadjustment.setEnabled(true);
                optAdjustmentfrequency.setEnabled(true);
                optAdjustmentdirection.setEnabled(true);
                optAdjustmentnum.setEnabled(true);
            }
            handleInputSocketChange(null);
            handleInterruptIntervalChage(selectClock);
        }

        /**
         * When enable is false, every target is disabled. When enable is true, the targets are
         * enabled only if depend is true; otherwise they are left unchanged.
         */
        private void changeItemStatus(boolean enable, boolean depend, Control... targets) {
            for (Control target : targets) {
                if (enable == false) {
                    target.setEnabled(false);
                } else {
                    if (depend) {
                        target.setEnabled(true);
                    }
                }
            }
        }

    }

    /**
     * Re-reads the clock source on each widget change and passes its id to
     * handleInterruptIntervalChage. The event is ignored, so widgetSelected(null) is valid.
     */
    private class InterruptInterrvalValueSelectionListener extends SelectionAdapter {

        /**
         * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
         */
        @Override
        public void widgetSelected(SelectionEvent e) {
            String selectedId = optClockSource.getSelection().getId();
            handleInterruptIntervalChage(selectedId);
        }

    }

    /** The 1/256 second interval is only offered while the sub-clock is the clock source. */
    protected void handleInterruptIntervalChage(String selectId) {
        // Without the sub-clock, the decoration is shown when 1Second256 is selected and periodic
        // interrupts are checked. When another interval is selected, the decoration is hidden and
        // 1Second256 is removed from the combo. With 1Second256 selected but unchecked, neither
        // branch runs.
        if (selectId.equals("mainclock") || selectId.equals("noclock")) {
            if ("1Second256".equals(optPrdInterval.getSelection().getId()) && "check".equals(optEnablePRD.getSelection().getId())) {
                elbInterruptInterval.show();
            } else if (!"1Second256".equals(optPrdInterval.getSelection().getId())) {
                elbInterruptInterval.hide();
                removeIteruptIntervalUI("1Second256");
            }
            // A disabled priority combo hides the decoration in every case, so the error shows
            // only while the periodic settings are enabled.
            if (!cmbPeriodicPriority.getEnabled()) {
                elbInterruptInterval.hide();
            }
        } else if (selectId.equals("subclock")) {
            // With the sub-clock, the error is cleared and 1Second256 is put back at the top of
            // the combo, at index 0.
            elbInterruptInterval.hide();
            addInteruptIntervalUI("1Second256", 0);
        }

    }

    protected void initRealtimeClockSettingUI() {
        // The calendar-only widgets are passed here too; in binary mode cmbHoursMode, btnInitValue
        // and both DateTime fields are null.
        comboBoxSelectionBinding(cmbHoursMode, optHourmode);
        checkBoxSelectionBinding(false, true, btnInitValue, optEnableRealtimeinitvalue, dtInitDateValue, dtInitTimeValue);
        dateTimeSelectionBinding(dtInitDateValue, optRealtimeinitdatevalue, true);
        dateTimeSelectionBinding(dtInitTimeValue, optRealtimeinittimevalue, false);
        // The RTCOUT check box governs the frequency label and combo.
        checkBoxSelectionBinding(false, true, btnEnableRtcoutOutput, optEnablertcout, lblFrequency, cmbFrequency);
        comboBoxSelectionBinding(cmbFrequency, optClockfrequency);
    }

    protected void realtimeClockSettingUI() {
        grpClockSetting = new Group(this, SWT.NONE);
        grpClockSetting.setText(Messages.RTCrealtimeclocksetting);
        GridData gdgrpClockSetting = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
        grpClockSetting.setLayoutData(gdgrpClockSetting);

        // Three columns: a label plus a control spanning two, or a check box followed by the date
        // and time widgets.
        GridLayout glgrpClockSetting = new GridLayout(3, false);
        glgrpClockSetting.horizontalSpacing = 15;
        grpClockSetting.setLayout(glgrpClockSetting);

        if (isCalendarMode) {
            lblHoursMode = new Label(grpClockSetting, SWT.NONE);
            GridData gdlblHoursMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gdlblHoursMode.widthHint = firstColWidth;
            lblHoursMode.setLayoutData(gdlblHoursMode);
            lblHoursMode.setText(Messages.RTChoursmode); //$NON-NLS-1$

            cmbHoursMode = new Combo(grpClockSetting, SWT.READ_ONLY);
            GridData gdcmbHoursMode = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
            gdcmbHoursMode.widthHint = firstColWidth;
            cmbHoursMode.setLayoutData(gdcmbHoursMode);

            btnInitValue = new Button(grpClockSetting, SWT.CHECK);
            btnInitValue.setDragDetect(false);
            btnInitValue.setText(Messages.RTCsetinitalvalue);
            btnInitValue.setSelection(false);

            dtInitDateValue = new DateTime(grpClockSetting, SWT.BORDER);
            GridData gddtInitValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
            gddtInitValue.widthHint = secondColWidth / 2;
            dtInitDateValue.setLayoutData(gddtInitValue);

            // SWT.TIME with SWT.LONG shows hours, minutes and seconds.
            dtInitTimeValue = new DateTime(grpClockSetting, SWT.BORDER | SWT.TIME | SWT.LONG);
            dtInitTimeValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        }

        btnEnableRtcoutOutput = new Button(grpClockSetting, SWT.CHECK);
        btnEnableRtcoutOutput.setText(Messages.RTCenableRtcout);

        // Two filler labels leave the RTCOUT check box alone on its row.
        new Label(grpClockSetting, SWT.NONE);

        new Label(grpClockSetting, SWT.NONE);

        lblFrequency = new Label(grpClockSetting, SWT.NONE);
        GridData gdlblFrequency = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblFrequency.widthHint = firstColWidth;
        lblFrequency.setLayoutData(gdlblFrequency);
        lblFrequency.setText(Messages.RTCfrequency); //$NON-NLS-1$

        cmbFrequency = new Combo(grpClockSetting, SWT.READ_ONLY); //$NON-NLS-1$
        GridData gdcmbFrequency = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        cmbFrequency.setLayoutData(gdcmbFrequency);
        gdcmbFrequency.widthHint = secondColWidth;

    }

    /**
     * The ids must match the allocatable's option source; these three feed the periodic widgets
     * and handleInterruptIntervalChage.
     */
    protected void initPeriodicInterruptOption(IAllocatableOptionSource options) {
        optEnablePRD = options.getOption("enablePRD");
        optPrdPriority = options.getOption("prdPriority");
        optPrdInterval = options.getOption("prdInterval");
    }

    /**
     * Feeds the carry interrupt check box and priority combo.
     */
    protected void initCarryInterruptOption(IAllocatableOptionSource options) {
        optEnableCUP = options.getOption("enableCUP");
        optCupPriority = options.getOption("cupPriority");
    }

    /**
     * OptionSelectItemListener also enables and disables these four options directly.
     */
    protected void initTimeErrorAdjustmentOption(IAllocatableOptionSource options) {
        optEnableAutoadjustment = options.getOption("enableAutoadjustment");
        optAdjustmentfrequency = options.getOption("adjustmentfrequency");
        optAdjustmentdirection = options.getOption("adjustmentdirection");
        optAdjustmentnum = options.getOption("adjustmentnum");
    }

    /**
     * Feeds both layouts; options that exist only for the other count mode simply leave their
     * fields as returned.
     */
    protected void initAlarmInterruptOption(IAllocatableOptionSource options) {
        optEnableALM = options.getOption("enableALM");
        optEnableYear = options.getOption("enableYear");
        optEnableMonth = options.getOption("enableMonth");
        optEnableDate = options.getOption("enableDate");
        optEnableDayofweek = options.getOption("enableDayofweek");
        optEnableHour = options.getOption("enableHour");
        optEnableMinute = options.getOption("enableMinute");
        optEnableSecond = options.getOption("enableSecond");
        // Dynamic values are unwrapped to their selected item only when the option exists;
        // otherwise the field stays null and is passed on as null to the text bindings.
        if (options.getOption("yearValue") != null) {
            optYearValue = (IDynamicItem) options.getOption("yearValue").getSelection();
        }
        optMonthValue = options.getOption("monthValue");
        optDateValue = options.getOption("dateValue");
        optDayofweekValue = options.getOption("dayofweekValue");
        if (options.getOption("hourValue") != null) {
            optHourValue = (IDynamicItem) options.getOption("hourValue").getSelection();
        }
        optAmpmValue = options.getOption("ampmValue");
        optMinuteValue = options.getOption("minuteValue");
        optSecondValue = options.getOption("secondValue");
        if (options.getOption("alarmValue") != null) {
            optAlarmValue = (IDynamicItem) options.getOption("alarmValue").getSelection();
        }
        if (options.getOption("alarmEnableValue") != null) {
            optAlarmEnableValue = (IDynamicItem) options.getOption("alarmEnableValue").getSelection();
        }
        optAlmPriority = options.getOption("almPriority");

    }

    /**
     * Four options per capture pin, with ids suffixed 0 to 2.
     */
    protected void initTimeCaptureSettingOption(IAllocatableOptionSource options) {
        optEnablecapturepin0 = options.getOption("enablecapturepin0");
        optEdgeselection0 = options.getOption("edgeselection0");
        optEnablenoisefilter0 = options.getOption("enablenoisefilter0");
        optNoisefitlersource0 = options.getOption("noisefitlersource0");

        optEnablecapturepin1 = options.getOption("enablecapturepin1");
        optEdgeselection1 = options.getOption("edgeselection1");
        optEnablenoisefilter1 = options.getOption("enablenoisefilter1");
        optNoisefitlersource1 = options.getOption("noisefitlersource1");

        optEnablecapturepin2 = options.getOption("enablecapturepin2");
        optEdgeselection2 = options.getOption("edgeselection2");
        optEnablenoisefilter2 = options.getOption("enablenoisefilter2");
        optNoisefitlersource2 = options.getOption("noisefitlersource2");

    }

    /**
     * Registers the option-side listeners for each pin, pairing widgets and options exactly as
     * initTimeCaptureSettingUI does.
     */
    protected void initTimeCaptureSettingOptionListener() {

        addCheckBoxIOptionListener(btnEnableTimeCapture0, optEnablecapturepin0);
        addComboBoxIOptionListener(cmbEdgeSelection0, optEdgeselection0);
        addCheckBoxIOptionListener(btnEnableNoiseFilter0, optEnablenoisefilter0);
        addComboBoxIOptionListener(cmbEnableNoisefiter0, optNoisefitlersource0);

        addCheckBoxIOptionListener(btnEnableTimeCapture1, optEnablecapturepin1);
        addComboBoxIOptionListener(cmbEdgeSelection1, optEdgeselection1);
        addCheckBoxIOptionListener(btnEnableNoiseFilter1, optEnablenoisefilter1);
        addComboBoxIOptionListener(cmbEnableNoisefiter1, optNoisefitlersource1);

        addCheckBoxIOptionListener(btnEnableTimeCapture2, optEnablecapturepin2);
        addComboBoxIOptionListener(cmbEdgeSelection2, optEdgeselection2);
        addCheckBoxIOptionListener(btnEnableNoiseFilter2, optEnablenoisefilter2);
        addComboBoxIOptionListener(cmbEnableNoisefiter2, optNoisefitlersource2);

    }

    /**
     * optHourmode is read by both hour-range computations and by OptHoursModeSelectionListener.
     */
    protected void initRealtimeClockSettingOption(IAllocatableOptionSource options) {

        optHourmode = options.getOption("hourmode");
        // The date and time dynamic items are unwrapped only when their options exist.
        if (options.getOption("realtimeinitdatevalue") != null) {
            optRealtimeinitdatevalue = (IDynamicItem) options.getOption("realtimeinitdatevalue").getSelection();
        }
        if (options.getOption("realtimeinittimevalue") != null) {
            optRealtimeinittimevalue = (IDynamicItem) options.getOption("realtimeinittimevalue").getSelection();
        }
        optEnableRealtimeinitvalue = options.getOption("enablerealtimeinitvalue");
        optEnablertcout = options.getOption("enablertcout");
        optClockfrequency = options.getOption("clockfrequency");
    }

    protected void initPeriodicInterruptOptionListener() {
        addCheckBoxIOptionListener(btnEnablePeriodicInterrupt, optEnablePRD);
        addComboBoxIOptionListener(cmbPeriodicPriority, optPrdPriority);
        addComboBoxIOptionListener(cmbPrioritySecond, optPrdInterval);
    }

    protected void initCarryInterruptOptionListener() {
        addCheckBoxIOptionListener(btnEnableCarryInterrupt, optEnableCUP);
        addComboBoxIOptionListener(cmbCarryPriority, optCupPriority);
    }

    protected void initTimeErrorAdjustmentOptionListener() {
        addCheckBoxIOptionListener(btnEnableAutomaticAdjustment, optEnableAutoadjustment);
        addComboBoxIOptionListener(cmbAdjFrequency, optAdjustmentfrequency);
        addComboBoxIOptionListener(cmbAdjdirection, optAdjustmentdirection);
        addComboBoxIOptionListener(cmbAdjNum, optAdjustmentnum);
    }

    /**
     * Called in both modes, so calendar-only widgets and options are passed even when they are
     * null in binary mode, and binary-only ones when they are null in calendar mode.
     */
    protected void initAlarmInterruptOptionListener() {
        addCheckBoxIOptionListener(btnEnableALM, optEnableALM);
        addCheckBoxIOptionListener(btnYear, optEnableYear);
        addCheckBoxIOptionListener(btnMonth, optEnableMonth);
        addCheckBoxIOptionListener(btnDate, optEnableDate);
        addCheckBoxIOptionListener(btnDayofWeek, optEnableDayofweek);
        addCheckBoxIOptionListener(btnHour, optEnableHour);
        addCheckBoxIOptionListener(btnMinute, optEnableMinute);
        addCheckBoxIOptionListener(btnSecond, optEnableSecond);
        addComboBoxIOptionListener(cmbMonth, optMonthValue);
        addComboBoxIOptionListener(cmbDate, optDateValue);
        addComboBoxIOptionListener(cmbDayOfWeek, optDayofweekValue);
        addComboBoxIOptionListener(cmbMinte, optMinuteValue);
        addComboBoxIOptionListener(cmbSecond, optSecondValue);
        addComboBoxIOptionListener(cmbAmpm, optAmpmValue);
        addTextIOptionListener(txtYear, Messages.RTCYear, grpAlarmInterruptSetting, Messages.RTC2000to2099, optYearValue);

        // As computed here, 12hourmode with pm gives 0,12, 24hourmode gives 0,24, and otherwise
        // the range is 0,11; both options must be non-null for the mode to be read.
        // initializeOption then runs OptHoursModeSelectionListener, which sets a range on the
        // txtHour listeners it finds.
        String range = "0,11";
        if (optHourmode != null && optAmpmValue != null) {
            if (optHourmode.getSelection().getId().equals("12hourmode") && "pm".equals(optAmpmValue.getSelection().getId())) {
                range = "0,12";
            } else if (optHourmode.getSelection().getId().equals("24hourmode")) {
                range = "0,24";
            }
        }
        addTextIOptionListener(txtHour, Messages.RTCHour, grpAlarmInterruptSetting, range, optHourValue);

        addTextIOptionListener(txtAlarmValue, Messages.RTCAlarmValue, grpAlarmInterruptSetting, Messages.RTC0toffffff,
                optAlarmValue);
        addTextIOptionListener(txtAlarmEnable, Messages.RTCAlarmEnable, grpAlarmInterruptSetting, Messages.RTC1toffffff,
                optAlarmEnableValue);
        addComboBoxIOptionListener(cmbPriority, optAlmPriority);
    }

    protected void initRealtimeClockSettingOptionListener() {
        addComboBoxIOptionListener(cmbHoursMode, optHourmode);
        addDatetimeIOptionListener(dtInitDateValue, optRealtimeinitdatevalue, true);
        addDatetimeIOptionListener(dtInitTimeValue, optRealtimeinittimevalue, false);
        addCheckBoxIOptionListener(btnInitValue, optEnableRealtimeinitvalue);
        addCheckBoxIOptionListener(btnEnableRtcoutOutput, optEnablertcout);
        addComboBoxIOptionListener(cmbFrequency, optClockfrequency);
    }

    @Override
    protected void initializeUI() {
        // Binds each group after initializeOption has built the widgets and fetched the options,
        // starting with the clock source.
        intiGeneralSettingUI();
        initRealtimeClockSettingUI();
        initTimeCaptureSettingUI();
        initAlarmInterruptUI();
        initTimeErrorAdjustmentUI();
        initPeriodicInterruptUI();
        initCarryInterruptUI();

        // Both hour listeners run again once every binding exists, so cmbAmpm and the hour range
        // reflect the saved selections.
        optHoursModeSelectionListener.selectionChanged(null);
        optAmPmModeSelectionListener.selectionChanged(null);
    }

    /** return calendar or binary according to property setting. */
    protected String getFilterMode() {
        // The cast throws ClassCastException if the context filter is not an RTCFilter.
        RTCFilter filter = (RTCFilter) getAllocatable().getAllocator().getContext().getFilter();
        for (FilterOption opt : filter.getOptions()) {
            // The first countmode filter option wins, and its selection id, e.g. calendar, is
            // returned.
            if (opt.getId().equals("countmode")) {
                return opt.getSelection().getId();
            }
        }
        // With no countmode filter option, the mode is binary.
        return "binary";
    }

    @Override
    protected void initializeOption() {
        messageService = Activator.getInstance().getService(IMessageService.class);
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        optCountmode = options.getOption("countmode");
        // The count mode is forced from the filter before any widget exists, because the UI
        // builders branch on isCalendarMode.
        optCountmode.setSelection(getFilterMode());
        String countMode = optCountmode.getSelection().getId();
        if (countMode.equals("calendar")) {
            isCalendarMode = true;
        } else {
            isCalendarMode = false;
        }
        // Widgets are built first, options fetched second, then option listeners registered, since
        // they need both. generalSettingUI must precede periodicInterruptUI because of the message
        // placeholder.
        generalSettingUI();
        realtimeClockSettingUI();
        timeCaptureSettingUI();
        alarmInterruptUI();
        timeErrorAdjustmentUI();
        periodicInterruptUI();
        carryInterruptUI();

        // Also fetches countmode again, under the same id used above.
        initGeneralSettingOption(options);
        initRealtimeClockSettingOption(options);
        initTimeCaptureSettingOption(options);
        initAlarmInterruptOption(options);
        initTimeErrorAdjustmentOption(options);
        initPeriodicInterruptOption(options);
        initCarryInterruptOption(options);

        initRealtimeClockSettingOptionListener();
        initAlarmInterruptOptionListener();
        initTimeErrorAdjustmentOptionListener();
        initCarryInterruptOptionListener();
        initPeriodicInterruptOptionListener();
        initTimeCaptureSettingOptionListener();

        // Run once immediately; it is registered directly only when optHourmode is non-null.
        optHoursModeSelectionListener = new OptHoursModeSelectionListener(cmbHoursMode, optHourmode);
        optHoursModeSelectionListener.selectionChanged(null);
        if (optHourmode != null) {
            optHourmode.addSelectionListener(optHoursModeSelectionListener);
        }
        addOptionListenerToOption(optHourmode, optHoursModeSelectionListener);

        // The same listener type drives the AM/PM combo, so choosing am or pm recomputes the hour
        // range. It is first run in initializeUI rather than here.
        optAmPmModeSelectionListener = new OptHoursModeSelectionListener(cmbAmpm, optAmpmValue);
        if (optAmpmValue != null) {
            optAmpmValue.addSelectionListener(optAmPmModeSelectionListener);
        }
        addOptionListenerToOption(optAmpmValue, optAmPmModeSelectionListener);

        // optClockSourceSelection is dereferenced without a null check, so it must exist in the
        // option source.
        clockSourceSelectionValue = (IDynamicItem) optClockSourceSelection.getSelection();
        new TextBindingItem(txtClockSource, clockSourceSelectionValue);
        new TextValueBindingToOptionSelection(txtClockSource, optClockSource);
        // The standby label's visibility follows the mainclock item.
        new LabelVisibleBindingToItemSelection(lblMainForceStop, optClockSource.getItem("mainclock"));
    }

    /**
     * Fetches the clock options and seven input sockets by id and registers a listener on each
     * socket.
     */
    protected void initGeneralSettingOption(IAllocatableOptionSource options) {
        optClockSource = options.getOption("clockSource");
        optClockSourceSelection = options.getOption("clockSourceSelection");
        optCountmode = options.getOption("countmode");
        inputSocketPclkb = options.getInputSocket("pclkb");
        inputSocketCacmclk = options.getInputSocket("cacmclk");
        inputSocketRTCclk = options.getInputSocket("rtcclk");
        inputSocketCacsclk = options.getInputSocket("cacsclk");
        inputSocketIclk = options.getInputSocket("iclk");
        inputSocketSoscwaittime = options.getInputSocket("BSP_CFG_SOSC_WAIT_TIME");
        inputSocketIclkDivider = options.getInputSocket("BSP_CFG_ICK_DIV");

        addInputSocketListener(inputSocketPclkb);
        addInputSocketListener(inputSocketCacmclk);
        addInputSocketListener(inputSocketRTCclk);
        addInputSocketListener(inputSocketCacsclk);
        addInputSocketListener(inputSocketIclk);
        addInputSocketListener(inputSocketSoscwaittime);
        addInputSocketListener(inputSocketIclkDivider);
    }

    /**
     * Of the input sockets, only the sub-clock wait time leads to an update here.
     */
    @Override
    protected void handleInputSocketChange(IInputSocket inputSocket) {
        updateWaititme(inputSocket);
    }

    protected void updateWaititme(IInputSocket inputSocket) {
        // Acts only for the wait-time socket; null or any other socket is ignored.
        if (inputSocket != null && inputSocket.equals(inputSocketSoscwaittime)) {
            String soscwaittime = (String) inputSocketSoscwaittime.getValue();
            // Falls back to the socket's default when no value is set.
            if (soscwaittime == null) {
                soscwaittime = (String) inputSocketSoscwaittime.getDefaultValue();
            }

            // Only strings with the 0x prefix are forwarded, with the prefix stripped; e.g. 0x0A
            // refreshes RTC_SUBCLOCK_WAITTIME with 0A. Values without the prefix are dropped.
            if (soscwaittime != null && soscwaittime.startsWith("0x")) {
                soscwaittime = soscwaittime.substring(2);
                refreshTagValue(soscwaittime, "RTC_SUBCLOCK_WAITTIME"); //$NON-NLS-1$

            }
        }
    }

    /**
     * Derives SUBSTPWT and SUBOSCWT from the ICLK socket, and acts only when that socket is the
     * one passed in.
     */
    protected void updateSubclockTime(IInputSocket inputSocket) {
        if (inputSocket != null && inputSocket.equals(inputSocketIclk)) {
            // The cast binds before the division, so the socket value must be a Double, which is
            // then divided by 1000.
            Double iclk = (Double) inputSocketIclk.getValue() / 1000;

            // Dividing by 1 / iclk is the same as multiplying by iclk.
            Double substpwtt = 0.152587890625 / (1 / iclk);

            // Example: a value of 32000.0 gives iclk 32.0 and substpwtt 4.8828125, so
            // ceil(5.8828125 / 5) = 2, written as 0002.
            int substpwt = (int) Math.ceil((substpwtt + 1) / 5);

            // With iclk 32.0, ceil((16000 + 1) / 5) = 3201, written as 00000C81 by the %08X
            // format.
            int suboscwt = (int) Math.ceil((500 / (1 / iclk) + 1) / 5);

            refreshTagValue(String.format("%04X", substpwt), "SUBSTPWT"); //$NON-NLS-1$
            refreshTagValue(String.format("%08X", suboscwt), "SUBOSCWT"); //$NON-NLS-1$

        }

    }

    /**
     * Rebuilds the interval combo from a copy of its items and inserts the item's display name
     * before position index, but only when the name is absent; e.g. [A, B] with index 0 becomes
     * [name, A, B]. With an empty combo, or an index at or past the item count, the loop never
     * reaches index and nothing is inserted.
     */
    private void addInteruptIntervalUI(String removeId, Integer index) {
        IItem item = optPrdInterval.getItem(removeId);
        if (cmbPrioritySecond.indexOf(item.getName()) == -1) {
            List<String> items = Arrays.asList(cmbPrioritySecond.getItems());
            // The current text is restored after removeAll, which clears the selection.
            String current = cmbPrioritySecond.getText();
            cmbPrioritySecond.removeAll();
            for (int i = 0; i < items.size(); i++) {
                // The Integer index is unboxed for this comparison, so a null index throws
                // NullPointerException.
                if (i == index) {
                    cmbPrioritySecond.add(item.getName());
                }
                cmbPrioritySecond.add(items.get(i));
            }
            cmbPrioritySecond.setText(current);
        }

    }

    /**
     * Only the combo changes; optPrdInterval keeps the item.
     */
    private void removeIteruptIntervalUI(String removeId) {
        IItem item = optPrdInterval.getItem(removeId);
        if (cmbPrioritySecond.indexOf(item.getName()) != -1) {
            cmbPrioritySecond.remove(item.getName());
        }
    }

    /**
     * Hides the year/hour error decorations while the alarm is disabled and restores them when it is enabled again.
     */
    protected class OptEnableALMSelectionListener implements IOptionSelectionListener {

        /**
         * Visibility of each decoration captured at the last uncheck, restored on the next check.
         */
        boolean yearStatus = false;
        boolean hourStatus = false;

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            MyControlDecoration decoYear = getMyControlDecoration(txtYear);
            MyControlDecoration decoHour = getMyControlDecoration(txtHour);
            // On uncheck, the visibility is recorded and then the decoration is hidden. A second
            // uncheck in a row records false, because the decoration is already hidden.
            if (optEnableALM.getSelection().getId().equals("uncheck")) {
                if (decoYear != null) {
                    yearStatus = decoYear.isVisible();
                    decoYear.hide();
                }

                if (decoHour != null) {
                    hourStatus = decoHour.isVisible();
                    decoHour.hide();
                }
            } else {
                if (yearStatus) {
                    if (decoYear != null) {
                        decoYear.show();
                    }
                }
                if (hourStatus) {
                    if (decoHour != null) {
                        decoHour.show();
                    }
                }
            }
        }
    }

    /**
     * Updates the AM/PM combo state and the valid hour range for the hours mode and AM/PM selection.
     */
    protected class OptHoursModeSelectionListener extends OptComboBoxSelectionListener {
        public OptHoursModeSelectionListener(Combo comboBox, IOption opt) {
            super(comboBox, opt);
        }

        @Override
        protected void handleComboBoxValueInit(IOption opt, Combo cb) {
            // Gathers the focus, mouse and item-input listeners for txtHour and optHourValue so
            // each one gets the new range.
            TextFocusListener lis1 = getTextFocusListener(txtHour);
            TextMouseListener list2 = getTextMouseListener(txtHour);
            List<IItemInputListener> lists = getOptionItemListener(optHourValue);

            // 12hourmode with am keeps 0,11, 12hourmode with pm gives 1,12, and 24hourmode gives
            // 0,23.
            String hourRange = "0,11";
            if (optHourmode.getSelection().getId().equals("12hourmode")) {
                // In 12hourmode the AM/PM combo is enabled only when the hour check box is both
                // enabled and checked; otherwise it is left as it is.
                if (btnHour.getEnabled() == true && btnHour.getSelection() == true) {
                    cmbAmpm.setEnabled(true);
                }
                if ("pm".equals(optAmpmValue.getSelection().getId())) {
                    hourRange = "1,12";
                }
            } else if (optHourmode.getSelection().getId().equals("24hourmode")) {
                hourRange = "0,23";
                cmbAmpm.setEnabled(false);
            }

            // Each listener may be absent, so null results are skipped.
            if (lis1 != null) {
                lis1.setValueRange(hourRange);
            }

            if (list2 != null) {
                list2.setValueRange(hourRange);
            }
            if (lists != null) {
                for (IItemInputListener one : lists) {
                    // Only OptTextValueInputListener instances take a range; other item listeners
                    // are left alone.
                    if (one instanceof OptTextValueInputListener) {
                        ((OptTextValueInputListener) one).setValueRange(hourRange);
                    }
                }
            }
        }
    }

    @Override
    protected boolean handleOscillatorCapacity(Combo cb, IOption opt, IItem item, ArrayList<String> list) {
        return false;
    }

}
