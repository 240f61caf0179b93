/*
 * Builds the settings panel for a real-time clock component and ties each control to a
 * code-generator option. SWT groups cover general, clock, time-capture, alarm, time-error
 * adjustment, periodic-interrupt and carry-interrupt settings. initializeOption runs the setup in
 * order: it sets the countmode option from the filter and derives isCalendarMode, builds every
 * group, looks up all options and input sockets, and then binds the clock-source text and standby
 * note. initializeUI creates the binding objects that link each check box, combo, text and label
 * to its option, so it needs both the widget fields and the option fields to be filled already.
 * Calendar mode adds date and time controls to the clock and alarm groups, binary mode shows
 * counter value and enable fields instead, and the build and bind methods branch on the same flag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2.ui;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.rtc.ip1.ui.DateTimeBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.RTCFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Iterator;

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

/**
 * Fills the four AbstractComposite hooks. Each group has its own protected build method,
 * option-lookup method and bind method, and every widget and option reference is a protected
 * field, so one group can be reshaped by overriding its three methods without touching the others.
 */
public class RTC2Composite extends AbstractComposite
{

  
  /**
   * Top group holding the read-only clock-source text and the two notes beside it, built by
   * generalSettingUI.
   */
  protected Group grpGeneralSetting;
  protected Label    lblClockSource;
  protected Text     txtClockSource;
  protected Label    lblMainForceStop;

  /**
   * The clockSource option, whose "mainclock" item decides whether lblMainForceStop is visible.
   * The option below it, clockSourceSelection, supplies the dynamic item whose value fills the
   * clock-source text.
   */
  protected IOption optClockSource;
  protected IOption optClockSourceSelection;
  /**
   * Selected dynamic item of optClockSourceSelection. It is read once near the end of
   * initializeOption and bound to txtClockSource there.
   */
  protected IDynamicItem clockSourceSelectionValue;
  protected Label    lblClockSourceChange;
  /**
   * True only when the countmode selection id is exactly "calendar". It is set in initializeOption
   * before any group is built. The clock and alarm build and bind methods all read it, so they
   * agree on which widgets exist. In binary mode the calendar-only widget fields stay null.
   */
  private boolean isCalendarMode;

  /**
   * Parent groups for the clock and capture rows; initTimeCaptureSetting2 adds the channel 2 rows
   * to grpTimeCaptureSetting, so that group must be built before it runs.
   */
  protected Group     grpClockSetting;
  protected Group     grpTimeCaptureSetting;


  protected Combo    cmbHoursMode;
  protected Label    lblHoursMode;
  protected Button btnInitValue;
  protected DateTime  dtInitDateValue;
  protected Button    btnEnableRtcoutOutput;
  protected Label        lblFrequency;
  protected Combo        cmbFrequency;

  protected Button btnEnableTimeCapture0;
  protected Label         lblEdgeSelection0;
  protected Button btnEnableNoiseFilter0;
  protected Combo         cmbEdgeSelection0;
  protected Combo         cmbEnableNoisefiter0;

  protected Button btnEnableTimeCapture1;
  protected Group     grpAlarmInterruptSetting;
  protected Label         lblEdgeSelection1;
  protected Button btnEnableNoiseFilter1;
  protected Combo         cmbEdgeSelection1;
  protected Combo         cmbEnableNoisefiter1;

  protected Button btnEnableTimeCapture2;
  protected Label         lblEdgeSelection2;
  protected Button btnEnableNoiseFilter2;
  protected Combo         cmbEdgeSelection2;
  protected Combo         cmbEnableNoisefiter2;

  protected Button btnEnableALM;
  protected Button btnYear;
  protected Button btnMonth;
  protected Button btnDate;
  protected Button btnDayofWeek;
  protected Button btnHour;
  protected Button btnMinute;
  protected Label         lblALMPriority;
  protected Text     txtYear;
  protected Combo         cmbMonth;
  protected Combo         cmbDate;
  protected Combo         cmbDayOfWeek;
  protected Text     txtHour;
  protected Combo         cmbMinte;
  protected Combo         cmbPriority;
  
  protected Combo         cmbSecond;
  protected Button        btnSecond;
  protected Button        btnEnableAutomaticAdjustment;

  protected Group         grpTimeErrorAdjustment;
  protected Label         lblBinaryCounterAlarmEnable;
  protected Label         lblBinaryCounterAlarmValue;
  protected Text          txtAlarmValue;
  protected Text          txtAlarmEnable;
  protected Combo         cmbAdjFrequency;
  protected Combo         cmbAdjdirection;
  protected Combo         cmbAdjNum;
  protected Label         lblcycle;
  protected Button        btnEnablePeriodicInterrupt;

  protected Label         lblInterruptInterval;
  protected Combo         cmbPrioritySecond;
  protected Label         lblPriority;
  protected Combo         cmbPeriodicPriority;
  protected Button        btnEnableCarryInterrupt;
  protected Label         lblCarryPriority;
  protected Combo         cmbCarryPriority;

  
  /**
   * Options looked up by id in the init...Option methods; any id that is not found leaves its
   * field null. Of these, only enablertcout, enablecapturepin0 and enablecapturepin2 are
   * null-checked before use; the rest are dereferenced when bound.
   */
  protected IOption optHourmode;
  protected IOption optEnableRealtimeinitvalue;
  protected IOption optRealtimeinitdatevalue;
  protected IOption optRealtimeinittimevalue;
  protected IOption optEnablertcout;
  protected IOption optClockfrequency;
  protected IOption optEnablecapturepin0;
  protected IOption optEdgeselection0;
  protected IOption optEnablenoisefilter0;
  protected IOption optNoisefitlersource0;
  protected IOption optEnablecapturepin1;
  protected IOption optEdgeselection1;
  protected IOption optEnablenoisefilter1;
  protected IOption optNoisefitlersource1;
  protected IOption optEnablecapturepin2;
  protected IOption optEdgeselection2;
  protected IOption optEnablenoisefilter2;
  protected IOption optNoisefitlersource2;
  protected IOption optEnableALM;
  protected IOption optEnableYear;
  protected IOption optEnableMonth;
  protected IOption optEnableDate;
  protected IOption optEnableDayofweek;
  protected IOption optEnableHour;
  protected IOption optEnableMinute;
  protected IOption optEnableSecond;
  /**
   * These four hold dynamic items rather than options: the current selection of yearValue,
   * hourValue, alarmValue and alarmEnableValue. Each is bound to a text field and stays null when
   * its option is not found.
   */
  protected IDynamicItem optYearValue;
  protected IOption optMonthValue;
  protected IOption optDateValue;
  protected IOption optDayofweekValue;
  protected IDynamicItem optHourValue;
  protected IOption optAmpmValue;
  protected IOption optMinuteValue;
  protected IOption optSecondValue;
  protected IDynamicItem optAlarmValue;
  protected IDynamicItem optAlarmEnableValue;
  protected IOption optAlmPriority;
  protected IOption optEnableAutoadjustment;
  protected IOption optAdjustmentfrequency;
  protected IOption optAdjustmentdirection;
  protected IOption optAdjustmentnum;
  protected IOption optEnableCUP;
  protected IOption optCupPriority;
  protected IOption optEnablePRD;
  protected IOption optPrdPriority;
  protected IOption optPrdInterval;
  
  /**
   * AM/PM combo and initial-time picker, created only in calendar mode next to the hour field and
   * the initial date.
   */
  protected Combo         cmbAmpm;
  protected DateTime      dtInitTimeValue;

  /**
   * The countmode option. initializeOption overwrites its selection with the filter's mode and
   * derives isCalendarMode from it; initGeneralSettingOption later looks it up again into this
   * same field.
   */
  protected IOption       optCountmode;
  
  /**
   * Pixel widths measured once in the constructor. firstColWidth sizes label and check-box
   * columns, secondColWidth sizes value controls, and equalWidth sizes each of the three
   * adjustment combos.
   */
  protected int           firstColWidth;
  protected int           secondColWidth;
  protected int           equalWidth;
  
  /**
   * Input sockets fetched by id in initGeneralSettingOption and stored as returned, without a null
   * check.
   */
  protected IInputSocket inputSocketPclkb;
  protected IInputSocket inputSocketCacmclk;
  protected IInputSocket inputSocketRTCclk;
  protected IInputSocket inputSocketCacsclk;
  protected IInputSocket inputSocketIclk;
  protected IInputSocket inputSocketSoscwaittime;
  protected IInputSocket inputSocketIclkDivider;
  
  /**
   * The style argument is not passed on; the composite is always created with SWT.NONE. With a
   * one-column grid, each group added by the build methods takes its own row, in the order the
   * builders run.
   */
  public RTC2Composite(Composite parent, int style)
  {
    super(parent, SWT.NONE);
    setLayout(new GridLayout(1, false));
    
    // The rendered widths of these three message strings set the column sizes; their content does
    // not matter here. If a translation changes a string's length, every group's columns change
    // with it.
    String firstColWidthStr = Messages.RTCcaptureeventpin2;
    String secondColWidthStr = Messages.RTCmainforstandby;
    String equalColWidthStr = Messages.RTCcycle;

    // A GC on the parent measures text in the parent's current font. It holds a native resource,
    // so it is disposed right after the last measurement and must not be used after that.
    GC gc = new GC(parent);
    // Each width is the rendered text width plus 25 pixels. For example, a 120-pixel string gives
    // firstColWidth 145, and a 140-pixel string gives secondColWidth 165.
    firstColWidth = gc.textExtent(firstColWidthStr).x + 25;
    secondColWidth = gc.textExtent(secondColWidthStr).x + 25;

    // Fits three combos and the cycle label, plus 50 pixels, into the first two column widths.
    // With the widths above and a 40-pixel cycle string: (145 + 165 − (40 + 50)) / 3 = 220 / 3 =
    // 73 after integer division. A very long cycle string can make this zero or negative.
    equalWidth = (firstColWidth + secondColWidth - (gc.textExtent(equalColWidthStr).x+50))/3;
    gc.dispose();
  }
  
  /**
   * Four-column grid. Row one holds the clock-source label, the read-only text and the standby
   * note spanning two cells. The clock-source-change note spans three cells on row two. No value
   * is set here; the text and the note's visibility are bound at the end of initializeOption.
   */
  protected void generalSettingUI()
  {
    grpGeneralSetting = new Group(this, SWT.NONE);
    grpGeneralSetting.setText(Messages.RTCrealtimeOperationSetting);
    grpGeneralSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 2));

    GridLayout glGrpGeneralSetting = new GridLayout(4, false);
    glGrpGeneralSetting.marginRight = 20;
    glGrpGeneralSetting.horizontalSpacing = 15;
    grpGeneralSetting.setLayout(glGrpGeneralSetting);

    lblClockSource = new Label(grpGeneralSetting, SWT.NONE);
    GridData gdlblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdlblClockSource.widthHint = firstColWidth;
    lblClockSource.setLayoutData(gdlblClockSource);
    lblClockSource.setText(Messages.RTCclockSource);

    txtClockSource = new Text(grpGeneralSetting, SWT.BORDER | SWT.READ_ONLY);
    GridData gdtxtClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
    // The text is a third as wide as a value column, so 165 gives 55 pixels.
    gdtxtClockSource.widthHint = secondColWidth/3;
    txtClockSource.setLayoutData(gdtxtClockSource);

    lblMainForceStop = new Label(grpGeneralSetting, SWT.NONE);
    lblMainForceStop.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
    lblMainForceStop.setText(Messages.RTCmainforstandby);

    // Coloured with the system link colour, but it is a plain Label with no click handling here.
    lblClockSourceChange = new Label(grpGeneralSetting, SWT.NONE);
    lblClockSourceChange.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
    lblClockSourceChange.setText(Messages.RTCClockSourceChange);
    lblClockSourceChange.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

  }


  /**
   * Binds the carry-interrupt check box to the "check" item of enableCUP and the combo to
   * cupPriority. The priority label follows cupPriority's enabled state, so its enablement comes
   * from the option, not from the check box directly.
   */
  protected void initCarryInterruptUI()
  {
    new CheckButtonBindingItem(btnEnableCarryInterrupt, optEnableCUP.getItem("check"));
    new ComboBindingOption(cmbCarryPriority, optCupPriority);
    new LabelEnableBindingToOptionEnable(lblCarryPriority, optCupPriority);
  }

  /**
   * Two-column grid: row one is the check box plus an empty cell, row two is the priority label
   * and combo.
   */
  protected void carryInterruptUI()
  {
    Group grpCarryInterruptSetting = new Group(this, SWT.NONE);
    grpCarryInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    grpCarryInterruptSetting.setText(Messages.RTCcarrySetting);
    GridLayout glgrpCarryInterruptSetting = new GridLayout(2, false);
    glgrpCarryInterruptSetting.horizontalSpacing = 15;
    grpCarryInterruptSetting.setLayout(glgrpCarryInterruptSetting);

    btnEnableCarryInterrupt = new Button(grpCarryInterruptSetting, SWT.CHECK);
    btnEnableCarryInterrupt.setText(Messages.RTCcup);
    // Empty label filling the second cell of row one. Without it the priority label would sit
    // beside the check box and every later cell would shift by one.
    new Label(grpCarryInterruptSetting, SWT.NONE);
    
    lblCarryPriority = new Label(grpCarryInterruptSetting, SWT.NONE);
    GridData gdlblCarryPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdlblCarryPriority.widthHint = firstColWidth;
    lblCarryPriority.setLayoutData(gdlblCarryPriority);
    lblCarryPriority.setText(Messages.RTCpriority);

    cmbCarryPriority = new Combo(grpCarryInterruptSetting, SWT.READ_ONLY);
    GridData gdcmbCarryPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
    cmbCarryPriority.setLayoutData(gdcmbCarryPriority);
    // The hint is set after setLayoutData, but on the same GridData object, which the layout reads
    // when it lays out.
    gdcmbCarryPriority.widthHint = secondColWidth;
  }

  /**
   * Binds the periodic-interrupt check box to the "check" item of enablePRD and both combos to
   * their options. Each label is enabled or disabled with the option of the combo beside it.
   */
  protected void initPeriodicInterruptUI()
  {
    new CheckButtonBindingItem(btnEnablePeriodicInterrupt, optEnablePRD.getItem("check"));
    new ComboBindingOption(cmbPeriodicPriority, optPrdPriority);
    new ComboBindingOption(cmbPrioritySecond, optPrdInterval);
    new LabelEnableBindingToOptionEnable(lblInterruptInterval, optPrdInterval);
    new LabelEnableBindingToOptionEnable(lblPriority, optPrdPriority);
  }

  /**
   * Two-column grid with three rows: the check box and a blank cell, then interval, then priority.
   */
  protected void periodicInterruptUI()
  {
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

    // This combo is bound to optPrdInterval in initPeriodicInterruptUI, so it shows interval
    // choices, not priorities.
    cmbPrioritySecond = new Combo(grpPeriodicInterruptSetting, SWT.READ_ONLY);
    GridData gdcmbPrioritySecond = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
    gdcmbPrioritySecond.widthHint = secondColWidth;
    cmbPrioritySecond.setLayoutData(gdcmbPrioritySecond);

    lblPriority = new Label(grpPeriodicInterruptSetting, SWT.NONE);
    GridData gdlblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdlblPriority.widthHint = firstColWidth;
    lblPriority.setLayoutData(gdlblPriority);
    lblPriority.setText(Messages.RTCpriority);

    cmbPeriodicPriority = new Combo(grpPeriodicInterruptSetting, SWT.READ_ONLY);
    GridData gdcmbPeriodicPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
    gdcmbPeriodicPriority.widthHint = secondColWidth;
    cmbPeriodicPriority.setLayoutData(gdcmbPeriodicPriority);
  }

  /**
   * Of the four adjustment controls, only the cycle label has its enablement bound, and it follows
   * adjustmentnum.
   */
  protected void initTimeErrorAdjustmentUI()
  {
    new CheckButtonBindingItem(btnEnableAutomaticAdjustment, optEnableAutoadjustment.getItem("check"));

    new ComboBindingOption(cmbAdjFrequency, optAdjustmentfrequency);
    new ComboBindingOption(cmbAdjdirection, optAdjustmentdirection);
    new ComboBindingOption(cmbAdjNum, optAdjustmentnum);
    new LabelEnableBindingToOptionEnable(lblcycle, optAdjustmentnum);
  }

  /**
   * Four-column grid. Row one is the check box plus three blank cells. Row two holds the
   * frequency, direction and count combos, each equalWidth wide, then the cycle label.
   */
  protected void timeErrorAdjustmentUI()
  {
    grpTimeErrorAdjustment = new Group(this, SWT.NONE);
    grpTimeErrorAdjustment.setLayout(new GridLayout(4, false));
    grpTimeErrorAdjustment.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    grpTimeErrorAdjustment.setText(Messages.RTCtimeAjustmentSetting);

    btnEnableAutomaticAdjustment = new Button(grpTimeErrorAdjustment, SWT.CHECK);
    btnEnableAutomaticAdjustment.setText(Messages.RTCenableAutoAdjust);

    // Three placeholders complete row one, so the combos start at column one of row two.
    new Label(grpTimeErrorAdjustment, SWT.NONE);
    new Label(grpTimeErrorAdjustment, SWT.NONE);
    new Label(grpTimeErrorAdjustment, SWT.NONE);
    cmbAdjFrequency = new Combo(grpTimeErrorAdjustment, SWT.READ_ONLY);
    GridData gdcmbAdjFrequency = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
    gdcmbAdjFrequency.widthHint = equalWidth;
    cmbAdjFrequency.setLayoutData(gdcmbAdjFrequency);
    cmbAdjdirection = new Combo(grpTimeErrorAdjustment, SWT.READ_ONLY);
    GridData gdcmbAdjdirection = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
    gdcmbAdjdirection.widthHint = equalWidth;
    cmbAdjdirection.setLayoutData(gdcmbAdjdirection);

    cmbAdjNum = new Combo(grpTimeErrorAdjustment, SWT.READ_ONLY);
    GridData gdcmbAdjNum = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
    gdcmbAdjNum.widthHint = equalWidth;
    cmbAdjNum.setLayoutData(gdcmbAdjNum);

    lblcycle = new Label(grpTimeErrorAdjustment, SWT.NONE);
    lblcycle.setText(Messages.RTCcycle);

  }

  /**
   * Binds only the widgets built for the current mode. It therefore relies on isCalendarMode being
   * unchanged since alarmInterruptUI ran; otherwise it would reach widget fields that are null.
   */
  protected void initAlarmInterruptUI()
  {
    new CheckButtonBindingItem(btnEnableALM, optEnableALM.getItem("check"));
    if (isCalendarMode)
    {

      // Each alarm field has its own enable check box bound to that option's "check" item.
      new CheckButtonBindingItem(btnYear, optEnableYear.getItem("check"));
      new CheckButtonBindingItem(btnMonth, optEnableMonth.getItem("check"));
      new CheckButtonBindingItem(btnDate, optEnableDate.getItem("check"));
      new CheckButtonBindingItem(btnDayofWeek, optEnableDayofweek.getItem("check"));
      new CheckButtonBindingItem(btnHour, optEnableHour.getItem("check"));
      new CheckButtonBindingItem(btnMinute, optEnableMinute.getItem("check"));
      new CheckButtonBindingItem(btnSecond, optEnableSecond.getItem("check"));
      
      new ComboBindingOption(cmbMonth, optMonthValue);
      new ComboBindingOption(cmbDate, optDateValue);
      new ComboBindingOption(cmbDayOfWeek, optDayofweekValue);
      new ComboBindingOption(cmbMinte, optMinuteValue);
      new ComboBindingOption(cmbSecond, optSecondValue);
      new ComboBindingOption(cmbAmpm, optAmpmValue);
      
      // Year and hour are free-text fields bound to dynamic items, not combos. If yearValue or
      // hourValue was not found, the item passed here is null.
      new TextBindingItem(txtYear, optYearValue);
      new TextBindingItem(txtHour, optHourValue);

    }
    else
    {
      // In binary mode the alarm is two text fields bound to dynamic items. Both items must exist
      // here, because their getOption() is called to bind the labels' enabled state.
      new TextBindingItem(txtAlarmValue, optAlarmValue);
      new TextBindingItem(txtAlarmEnable, optAlarmEnableValue);      
      new LabelEnableBindingToOptionEnable(lblBinaryCounterAlarmEnable, optAlarmEnableValue.getOption());      
      new LabelEnableBindingToOptionEnable(lblBinaryCounterAlarmValue, optAlarmValue.getOption());
    }
    // The alarm priority combo and label are bound in both modes.
    new ComboBindingOption(cmbPriority, optAlmPriority);
    new LabelEnableBindingToOptionEnable(lblALMPriority, optAlmPriority);

  }

  /**
   * Three-column grid: the check box takes one cell and each value control spans the other two,
   * except the hour row.
   */
  protected void alarmInterruptUI()
  {

    grpAlarmInterruptSetting = new Group(this, SWT.NONE);
    grpAlarmInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
    grpAlarmInterruptSetting.setText(Messages.RTCalarminterruptsetting);
    GridLayout glgrpAlarmInterruptSetting = new GridLayout(3, false);
    glgrpAlarmInterruptSetting.horizontalSpacing = 15;
    grpAlarmInterruptSetting.setLayout(glgrpAlarmInterruptSetting);

    btnEnableALM = new Button(grpAlarmInterruptSetting, SWT.CHECK);
    btnEnableALM.setText(Messages.RTCalm);
    // Two placeholders complete the first row, so each alarm field starts on a new line.
    new Label(grpAlarmInterruptSetting, SWT.NONE);
    new Label(grpAlarmInterruptSetting, SWT.NONE);

    if (isCalendarMode)
    {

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
      // Hour text and AM/PM combo share the two value cells. The text gets (secondColWidth − 30) /
      // 2, so 165 gives 67 pixels.
      txtHour = new Text(grpAlarmInterruptSetting, SWT.BORDER);
      GridData gdtxtHour = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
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

    }
    else
    {
      // Binary mode shows a labelled value field and enable field in place of the seven calendar
      // rows; the labels are named fields so initAlarmInterruptUI can bind their enablement.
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

    // Priority row, built in both modes, always last in the group.
    lblALMPriority = new Label(grpAlarmInterruptSetting, SWT.NONE);
    GridData gdlblALMPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdlblALMPriority.widthHint = firstColWidth;
    lblALMPriority.setLayoutData(gdlblALMPriority);
    lblALMPriority.setText(Messages.RTCpriority);

    cmbPriority = new Combo(grpAlarmInterruptSetting, SWT.READ_ONLY);
    GridData gdcmbPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
    gdcmbPriority.widthHint = secondColWidth;
    cmbPriority.setLayoutData(gdcmbPriority);
    
  }

  /**
   * Channels 0 and 1 are bound only if enablecapturepin0 exists, and channel 2 only if
   * enablecapturepin2 exists. When an option is missing, its widgets are still built but left
   * unbound.
   */
  protected void initTimeCaptureSettingUI()
  {
    if (optEnablecapturepin0 != null)
    {
      // Inside this block the channel 0 and 1 options other than enablecapturepin0 are
      // dereferenced without their own checks, so they must exist together with it.
      new CheckButtonBindingItem(btnEnableTimeCapture0, optEnablecapturepin0.getItem("check"));
      new ComboBindingOption(cmbEdgeSelection0, optEdgeselection0);
      new LabelEnableBindingToOptionEnable(lblEdgeSelection0, optEdgeselection0);
      new CheckButtonBindingItem(btnEnableNoiseFilter0, optEnablenoisefilter0.getItem("check"));
      new ComboBindingOption(cmbEnableNoisefiter0, optNoisefitlersource0);

      new CheckButtonBindingItem(btnEnableTimeCapture1, optEnablecapturepin1.getItem("check"));
      new ComboBindingOption(cmbEdgeSelection1, optEdgeselection1);
      new CheckButtonBindingItem(btnEnableNoiseFilter1, optEnablenoisefilter1.getItem("check"));
      new ComboBindingOption(cmbEnableNoisefiter1, optNoisefitlersource1);
      new LabelEnableBindingToOptionEnable(lblEdgeSelection1, optEdgeselection1);

    }
    if (optEnablecapturepin2 != null)
    {
      new CheckButtonBindingItem(btnEnableTimeCapture2, optEnablecapturepin2.getItem("check"));
      new ComboBindingOption(cmbEdgeSelection2, optEdgeselection2);
      new CheckButtonBindingItem(btnEnableNoiseFilter2, optEnablenoisefilter2.getItem("check"));
      new ComboBindingOption(cmbEnableNoisefiter2, optNoisefitlersource2);
      new LabelEnableBindingToOptionEnable(lblEdgeSelection2, optEdgeselection2);

    }

  }

  /**
   * Two-column grid. Each channel has three rows: capture check box plus a blank cell, edge label
   * plus combo, and noise-filter check box plus source combo.
   */
  protected void timeCaptureSettingUI()
  {
    grpTimeCaptureSetting = new Group(this, SWT.NONE);
    grpTimeCaptureSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    grpTimeCaptureSetting.setText(Messages.RTCcapturesetting);
    GridLayout glGrpChainTransferSetting = new GridLayout(2, false);
    glGrpChainTransferSetting.horizontalSpacing = 15;
    grpTimeCaptureSetting.setLayout(glGrpChainTransferSetting);
    
    btnEnableTimeCapture0 = new Button(grpTimeCaptureSetting, SWT.CHECK);
    btnEnableTimeCapture0.setText(Messages.RTCcaptureeventpin0);
    // Blank cell ending the check-box row, so the edge label starts a new line.
    new Label(grpTimeCaptureSetting, SWT.NONE);
    
    lblEdgeSelection0 = new Label(grpTimeCaptureSetting, SWT.NONE);
    GridData gdlblEdgeSelection0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdlblEdgeSelection0.widthHint = firstColWidth;
    lblEdgeSelection0.setLayoutData(gdlblEdgeSelection0);
    lblEdgeSelection0.setText(Messages.RTCedgeselection);
    
    cmbEdgeSelection0 = new Combo(grpTimeCaptureSetting, SWT.READ_ONLY);
    GridData gdcmbEdgeSelection0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
    gdcmbEdgeSelection0.widthHint = secondColWidth;
    cmbEdgeSelection0.setLayoutData(gdcmbEdgeSelection0);
    
    btnEnableNoiseFilter0 = new Button(grpTimeCaptureSetting, SWT.CHECK);
    GridData gdbtnEnableNoiseFilter0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdbtnEnableNoiseFilter0.widthHint = firstColWidth;
    btnEnableNoiseFilter0.setLayoutData(gdbtnEnableNoiseFilter0);    
    btnEnableNoiseFilter0.setText(Messages.RTCnoisefilter0);

    
    cmbEnableNoisefiter0 = new Combo(grpTimeCaptureSetting, SWT.READ_ONLY);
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
    lblEdgeSelection1.setText(Messages.RTCedgeselection);
    
    cmbEdgeSelection1 = new Combo(grpTimeCaptureSetting, SWT.READ_ONLY);
    GridData gdcmbEdgeSelection1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
    gdcmbEdgeSelection1.widthHint = secondColWidth;
    cmbEdgeSelection1.setLayoutData(gdcmbEdgeSelection1);
    
    btnEnableNoiseFilter1 = new Button(grpTimeCaptureSetting, SWT.CHECK);
    btnEnableNoiseFilter1.setEnabled(true);
    GridData gdbtnEnableNoiseFilter1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdbtnEnableNoiseFilter1.widthHint = firstColWidth;
    btnEnableNoiseFilter1.setLayoutData(gdbtnEnableNoiseFilter1);    
    btnEnableNoiseFilter1.setText(Messages.RTCnoisefilter1);
    
    
    cmbEnableNoisefiter1 = new Combo(grpTimeCaptureSetting, SWT.READ_ONLY);
    GridData gdcmbEnableNoisefiter1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
    gdcmbEnableNoisefiter1.widthHint = secondColWidth;
    cmbEnableNoisefiter1.setLayoutData(gdcmbEnableNoisefiter1);

    
    // The channel 2 rows come from an overridable hook chain. Without an override, those widgets
    // are always built, even when enablecapturepin2 is absent.
    initTimeCapture2UI();
  }


  /**
   * Hook that adds channel 2's rows; by default it delegates to initTimeCaptureSetting2.
   */
  protected void initTimeCapture2UI()
  {
      initTimeCaptureSetting2();
  }

  /**
   * Appends the channel 2 rows to grpTimeCaptureSetting, so timeCaptureSettingUI must have created
   * that group first.
   */
  protected void initTimeCaptureSetting2()
  {
    btnEnableTimeCapture2 = new Button(grpTimeCaptureSetting, SWT.CHECK);
    btnEnableTimeCapture2.setText(Messages.RTCcaptureeventpin2);
    new Label(grpTimeCaptureSetting, SWT.NONE);
    
    lblEdgeSelection2 = new Label(grpTimeCaptureSetting, SWT.NONE);
    GridData gdlblEdgeSelection2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdlblEdgeSelection2.widthHint = firstColWidth;
    lblEdgeSelection2.setLayoutData(gdlblEdgeSelection2);
    lblEdgeSelection2.setText(Messages.RTCedgeselection);
    
    cmbEdgeSelection2 = new Combo(grpTimeCaptureSetting, SWT.READ_ONLY);
    GridData gdcmbEdgeSelection2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
    gdcmbEdgeSelection2.widthHint = secondColWidth;
    cmbEdgeSelection2.setLayoutData(gdcmbEdgeSelection2);
    
    btnEnableNoiseFilter2 = new Button(grpTimeCaptureSetting, SWT.CHECK);
    GridData gdbtnEnableNoiseFilter2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdbtnEnableNoiseFilter2.widthHint = firstColWidth;
    btnEnableNoiseFilter2.setLayoutData(gdbtnEnableNoiseFilter2);    
    btnEnableNoiseFilter2.setText(Messages.RTCnoisefilter2);

    cmbEnableNoisefiter2 = new Combo(grpTimeCaptureSetting, SWT.READ_ONLY);
    GridData gdcmbEnableNoisefiter2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
    gdcmbEnableNoisefiter2.widthHint = secondColWidth;
    cmbEnableNoisefiter2.setLayoutData(gdcmbEnableNoisefiter2);
    
  }
  
  /**
   * Hour mode, initial-value check box and the two pickers are bound only in calendar mode,
   * matching what realtimeClockSettingUI built. The output check box and the frequency combo are
   * bound in both modes.
   */
  protected void initRealtimeClockSettingUI()
  {    
    if (isCalendarMode)
    {
      new ComboBindingOption(cmbHoursMode, optHourmode);
      new CheckButtonBindingItem(btnInitValue, optEnableRealtimeinitvalue.getItem("check"));
      // The "dynamic" items of both init-value options are cast to IDynamicItem; an item of any
      // other type throws ClassCastException here.
      new DateTimeBindingItem(dtInitTimeValue, (IDynamicItem) optRealtimeinittimevalue.getItem("dynamic"));
      new DateTimeBindingItem(dtInitDateValue, (IDynamicItem) optRealtimeinitdatevalue.getItem("dynamic"));

    }
    // The output check box is always built, but it is bound only when the enablertcout option
    // exists; otherwise it stays unbound.
    if (optEnablertcout != null)
    {
      new CheckButtonBindingItem(btnEnableRtcoutOutput, optEnablertcout.getItem("check"));
    }

    new ComboBindingOption(cmbFrequency, optClockfrequency);
    // The frequency label is enabled or disabled together with the clockfrequency option.
    new LabelEnableBindingToOptionEnable(lblFrequency, optClockfrequency);

  }
  

  /**
   * Three-column grid. Calendar mode adds three rows before the rest: hour mode, then the
   * initial-value check box with the date and time pickers side by side. Both modes end with the
   * output check box row and the frequency row.
   */
  protected void realtimeClockSettingUI()
  {
    grpClockSetting = new Group(this, SWT.NONE);
    grpClockSetting.setText(Messages.RTCrealtimeclocksetting);
    GridData gdgrpClockSetting = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
    grpClockSetting.setLayoutData(gdgrpClockSetting);
    
    GridLayout glgrpClockSetting = new GridLayout(3, false);
    glgrpClockSetting.horizontalSpacing = 15;
    grpClockSetting.setLayout(glgrpClockSetting);
    
        
    if (isCalendarMode)
    {     
      lblHoursMode = new Label(grpClockSetting, SWT.NONE);
      GridData gdlblHoursMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
      gdlblHoursMode.widthHint = firstColWidth;
      lblHoursMode.setLayoutData(gdlblHoursMode);
      lblHoursMode.setText(Messages.RTChoursmode);
      
      cmbHoursMode = new Combo(grpClockSetting, SWT.READ_ONLY);
      GridData gdcmbHoursMode = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
      gdcmbHoursMode.widthHint = firstColWidth;
      cmbHoursMode.setLayoutData(gdcmbHoursMode);
      
      // Starts unchecked and with drag detection off; its checked state afterwards comes from the
      // binding in initRealtimeClockSettingUI.
      btnInitValue = new Button(grpClockSetting, SWT.CHECK);
      btnInitValue.setDragDetect(false);
      btnInitValue.setText(Messages.RTCsetinitalvalue);
      btnInitValue.setSelection(false);

      dtInitDateValue = new DateTime(grpClockSetting, SWT.BORDER);
      GridData gddtInitValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
      gddtInitValue.widthHint = secondColWidth / 2;
      dtInitDateValue.setLayoutData(gddtInitValue);

      // SWT.TIME with SWT.LONG makes this picker show hours, minutes and seconds, unlike the date
      // picker above.
      dtInitTimeValue = new DateTime(grpClockSetting, SWT.BORDER | SWT.TIME | SWT.LONG);
      dtInitTimeValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
    }
    
    btnEnableRtcoutOutput = new Button(grpClockSetting, SWT.CHECK);
    btnEnableRtcoutOutput.setText(Messages.RTCenableRtcout);
    // Two placeholders complete the output row, so the frequency label starts column one of the
    // next row.
    new Label(grpClockSetting, SWT.NONE);
    new Label(grpClockSetting, SWT.NONE);

    lblFrequency = new Label(grpClockSetting, SWT.NONE);
    GridData gdlblFrequency = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gdlblFrequency.widthHint = firstColWidth;
    lblFrequency.setLayoutData(gdlblFrequency);
    lblFrequency.setText(Messages.RTCfrequency);

    
    cmbFrequency = new Combo(grpClockSetting, SWT.READ_ONLY);
    GridData gdcmbFrequency = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
    cmbFrequency.setLayoutData(gdcmbFrequency);
    gdcmbFrequency.widthHint = secondColWidth;

  }

  /**
   * Looks up options by id and stores them as returned; ids that are not found leave null fields.
   */
  protected void initPeriodicInterruptOption(IAllocatableOptionSource options)
  {
    optEnablePRD = options.getOption("enablePRD"); //$NON-NLS-1$
    optPrdPriority = options.getOption("prdPriority"); //$NON-NLS-1$
    optPrdInterval = options.getOption("prdInterval"); //$NON-NLS-1$
  }

  protected void initCarryInterruptOption(IAllocatableOptionSource options)
  {
    optEnableCUP = options.getOption("enableCUP"); //$NON-NLS-1$
    optCupPriority = options.getOption("cupPriority"); //$NON-NLS-1$
  }

  protected void initTimeErrorAdjustmentOption(IAllocatableOptionSource options)
  {
    optEnableAutoadjustment = options.getOption("enableAutoadjustment"); //$NON-NLS-1$
    optAdjustmentfrequency = options.getOption("adjustmentfrequency"); //$NON-NLS-1$
    optAdjustmentdirection = options.getOption("adjustmentdirection"); //$NON-NLS-1$
    optAdjustmentnum = options.getOption("adjustmentnum"); //$NON-NLS-1$
  }

  /**
   * Plain options are stored directly. For yearValue, hourValue, alarmValue and alarmEnableValue,
   * the current selection is stored as a dynamic item, and only when the option exists. The bind
   * step then picks which of these it uses by mode.
   */
  protected void initAlarmInterruptOption(IAllocatableOptionSource options)
  {
    optEnableALM = options.getOption("enableALM");
    optEnableYear = options.getOption("enableYear");
    optEnableMonth = options.getOption("enableMonth");
    optEnableDate = options.getOption("enableDate");
    optEnableDayofweek = options.getOption("enableDayofweek");
    optEnableHour = options.getOption("enableHour");
    optEnableMinute = options.getOption("enableMinute");
    optEnableSecond = options.getOption("enableSecond");
    // getOption is called twice, once for the null test and once for the value. Without the test,
    // a missing option would throw here instead of leaving the field null.
    if(options.getOption("yearValue") != null)
    optYearValue = (IDynamicItem)options.getOption("yearValue").getSelection();
    optMonthValue = options.getOption("monthValue");
    optDateValue = options.getOption("dateValue");
    optDayofweekValue = options.getOption("dayofweekValue");
    if(options.getOption("hourValue") != null)
    optHourValue = (IDynamicItem)options.getOption("hourValue").getSelection();
    optAmpmValue = options.getOption("ampmValue");
    optMinuteValue = options.getOption("minuteValue");
    
    optSecondValue = options.getOption("secondValue"); 

    if(options.getOption("alarmValue") != null)
    optAlarmValue = (IDynamicItem) options.getOption("alarmValue").getSelection();
    if(options.getOption("alarmEnableValue") != null)
    optAlarmEnableValue = (IDynamicItem) options.getOption("alarmEnableValue").getSelection();
    optAlmPriority = options.getOption("almPriority");
  }

  /**
   * Twelve lookups, four for each capture channel 0 to 2. initTimeCaptureSettingUI uses the
   * enable-pin results of channels 0 and 2 to decide which channels to bind.
   */
  protected void initTimeCaptureSettingOption(IAllocatableOptionSource options)
  {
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
   * Looks up the six clock options; the hour-mode and init-value ones are bound only in calendar
   * mode.
   */
  protected void initRealtimeClockSettingOption(IAllocatableOptionSource options)
  {
    optHourmode = options.getOption("hourmode");
    optRealtimeinitdatevalue = options.getOption("realtimeinitdatevalue");
    optRealtimeinittimevalue = options.getOption("realtimeinittimevalue");
    optEnableRealtimeinitvalue = options.getOption("enablerealtimeinitvalue");
    optEnablertcout = options.getOption("enablertcout");
    optClockfrequency = options.getOption("clockfrequency");
  }

  /**
   * Runs the bind step for each group. Every call dereferences widget and option fields, so
   * initializeOption must already have built the widgets and looked up the options. The binding
   * objects are not kept in fields.
   */
  @Override
  protected void initializeUI()
  {
      initRealtimeClockSettingUI();     
      initTimeCaptureSettingUI();
      initAlarmInterruptUI();     
      initTimeErrorAdjustmentUI();
      initPeriodicInterruptUI();
      initCarryInterruptUI();  
  }
  
  /**
   * Returns the selection id of the filter option with id "countmode". If the filter has no such
   * option, it returns "binary". For example, a countmode filter whose selection is "calendar"
   * returns "calendar".
   */
  protected String getFilterMode()
  {
    // Casting through Object treats the context's filter as an RTCFilter whatever getFilter
    // declares; a filter of any other class throws ClassCastException.
    RTCFilter filter = (RTCFilter) (Object) this.getAllocatable().getAllocator().getContext().getFilter();
    Iterator iterator = filter.getOptions().iterator();
    while (iterator.hasNext())
    {
      FilterOption opt = (FilterOption) iterator.next();
      if (opt.getId().equals("countmode"))
      {
        return opt.getSelection().getId();
      }
    }
    // Default when the filter has no countmode option: binary mode, with no calendar widgets.
    return "binary";
  }

  /**
   * Setup order matters. The mode is fixed first because the build methods branch on it. Widgets
   * are built next, options are looked up after that, and the clock-source bindings are made last,
   * because they need both txtClockSource and the looked-up options.
   */
  @Override
  protected void initializeOption()
  {    
    IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
    optCountmode = options.getOption("countmode");
    // The filter's mode replaces whatever countmode selection the option had, so the panel always
    // follows the filter.
    optCountmode.setSelection(getFilterMode());
    String countMode = optCountmode.getSelection().getId();
    // Only the id "calendar" turns calendar mode on; any other id, including the "binary" default,
    // leaves it off.
    if(countMode.equals("calendar")){
      isCalendarMode = true;
    }else{
      isCalendarMode = false;
    }
    // Build order sets the vertical order of the groups in the one-column composite.
    generalSettingUI();
    realtimeClockSettingUI();
    timeCaptureSettingUI();
    alarmInterruptUI();
    timeErrorAdjustmentUI();
    periodicInterruptUI();
    carryInterruptUI();
    
    initGeneralSettingOption(options);
    initRealtimeClockSettingOption(options);
    initTimeCaptureSettingOption(options);
    initAlarmInterruptOption(options);
    initTimeErrorAdjustmentOption(options);
    initPeriodicInterruptOption(options);
    initCarryInterruptOption(options);
    
    // Requires the clockSourceSelection option to exist and to have a dynamic item selected; the
    // cast throws otherwise.
    clockSourceSelectionValue = (IDynamicItem) optClockSourceSelection.getSelection();   
    new TextBindingItem(txtClockSource, clockSourceSelectionValue);

    // txtClockSource gets two bindings: one to the dynamic item above and one to the clockSource
    // option's selection.
    new TextValueBindingToOptionSelection(txtClockSource, optClockSource);
    // The standby note shows or hides depending on whether the clockSource option's "mainclock"
    // item is selected.
    new LabelVisibleBindingToItemSelection(lblMainForceStop, optClockSource.getItem("mainclock"));
  }
  
  /**
   * Looks up the clock-source options and the clock input sockets. It stores countmode again into
   * optCountmode, replacing the reference fetched at the start of initializeOption with a fresh
   * lookup of the same id.
   */
  protected void initGeneralSettingOption(IAllocatableOptionSource options)
  {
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
    
  }

  /**
   * Left empty; no option state is held that needs undoing here.
   */
  protected void deinitializeOption()
  {
  }

  /**
   * Left empty. The binding objects are not stored in fields, so this class holds no references
   * through which to undo them.
   */
  @Override
  protected void deinitializeUI()
  {
  }
  
  /**
   * Looks up the platform service entry for this component's project and returns its pin count.
   * The result of run() is dereferenced, so it must be a non-null IPlatformServiceEntry.
   */
  protected int getDevicePinCount() {
    // The project comes from the allocator context, the same context getFilterMode reads the
    // filter from.
    final ISMCProject smcProject = this.getAllocatable().getAllocator().getContext().getProject();
    
    // Anonymous ServiceReader for IPlatformService; operation() receives the service and returns
    // its entry for this project.
    ServiceReader<IPlatformService,IPlatformServiceEntry> getPlatforService = 
      new ServiceReader<IPlatformService,IPlatformServiceEntry>(IPlatformService.class) {
      @Override
      protected IPlatformServiceEntry operation(IPlatformService service) {
        return service.getServiceEntry(smcProject);
      }
    };
    
    // Chains run() to the entry's platform and then to its pin count; a null platform would throw
    // NullPointerException here.
    return getPlatforService.run().getPlatform().getPinCount();
  }

}
