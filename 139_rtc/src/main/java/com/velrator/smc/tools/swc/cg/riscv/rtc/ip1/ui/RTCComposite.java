/*
 * Builds the SWT settings page for an RTC component and ties each widget to a configuration
 * option. The constructor measures three message strings to size the columns. It then stacks four
 * groups from top to bottom: clock source, real-time clock, alarm detection and interrupts.
 * initializeOption looks up every option by a fixed string key and stores it in a field.
 * initializeUI then creates one binding object per widget from those fields, so it must run after
 * initializeOption, or the bindings see null options.
 */
package com.velrator.smc.tools.swc.cg.riscv.rtc.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.rtc.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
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
import org.eclipse.wb.swt.SWTResourceManager;

public class RTCComposite extends AbstractComposite {
	protected String clockSource;
	protected Label lblClockSource;
	protected Label lblActualValue;
	protected Label lblHourMode;
	protected Label lblWeekDay;
	protected Label lblHourMin;
	protected Label lblPriority;
	protected Combo cmbClockSource;
	protected Combo cmbHourMode;
	protected Combo cmbPeriod;
	protected Combo cmbPriority;
	protected Button btnSetInitValue;
	protected Button btn1HzEnable;
	protected Button btnAlarmEnable;
	protected Button btnAlarmInitial;
	protected Button btnSunday;
	protected Button btnMonday;
	protected Button btnTuesday;
	protected Button btnWednesday;
	protected Button btnThursday;
	protected Button btnFriday;
	protected Button btnSaturday;
	protected Button btnConstPeriodInt;
	protected Button btnAlarmInt;

	/**
	 * These three strings are only measured in the constructor to size columns; the field values
	 * themselves are never shown.
	 */
	private String firstColWidthStr = Messages.constPeriodInt;
	private String comboItemStr = Messages.lowSpeedClock;
	private String lblClockFrequency = Messages.clockFrequency;

	protected DateTime dtInitDateValue;
	protected DateTime dtInitTimeValue;
	protected DateTime dtAlarmTimeValue;

	private IOption optcmbClkSrc;
	private IOption optcmbHrMode;
	private IOption optChkSetInitVal;
	private IOption optInitDateVal;
	private IOption optInitTimeVal;
	private IOption optChk1HzEn;
	private IOption optChkAlmDect;
	private IOption optChkAlmInit;
	private IOption optChkSun;
	private IOption optChkMon;
	private IOption optChkTue;
	private IOption optChkWed;
	private IOption optChkThu;
	private IOption optChkFri;
	private IOption optChkSat;
	private IOption optAlmInitTimeVal;
	protected IOption optChkConstInt;
	protected IOption optcmbPeriod;
	protected IOption optChkAlmInt;
	protected IOption optcmbPrio;

	protected IDynamicItem valInitDate;
	protected IDynamicItem valInitTime;
	protected IDynamicItem valAlmInitTime;

	protected static final String[] ClkSrcItems = {"subclock","rtcclock","lowspeedclock"};
	/**
	 * These defaults are always overwritten in the constructor by measured widths before any group
	 * reads them.
	 */
	protected int firstColWidth = 300;
	protected int comboItemWidth = 120;
	private int lblActualWidth = 160;

	/**
	 * Constructor
	 * @param parent
	 * @param style
	 */
	public RTCComposite(Composite parent, int style) {
		super(parent, style);

		// The GC measures text in the parent's font, so column widths follow the platform font.
		// For example, a constPeriodInt text 200 px wide gives firstColWidth 250, and a 60 px
		// lowSpeedClock text gives comboItemWidth 145. The GC is disposed right away because it
		// holds a native resource.
		GC gc = new GC(parent);
		this.firstColWidth = gc.textExtent(firstColWidthStr).x + 50;
		this.comboItemWidth = gc.textExtent(comboItemStr).x + 85;
		this.lblActualWidth = gc.textExtent(lblClockFrequency).x + 30;
		gc.dispose();

		// One column, so each group takes a full row; the order of the four calls below fixes
		// their top-to-bottom order.
		setLayout(new GridLayout(1, false));
		grpClockSetting();
		grpRealTimeSetting();
		grpAlarmSetting();
		grpInterruptSetting();
		
		setFocus();
	}

	/**
	 * Clock Setting Group
	 */
	private void grpClockSetting(){
		Group grpClockSetting = new Group(this, SWT.NONE);
		grpClockSetting.setText(Messages.clockSetting);
		// Three cells per row: option label, clock source combo, then the actual-frequency label.
		grpClockSetting.setLayout(new GridLayout(3, false));
		GridData gdgrpClockSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		grpClockSetting.setLayoutData(gdgrpClockSetting);

		lblClockSource = new Label(grpClockSetting, SWT.NONE);
		GridData gdlblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblClockSource.widthHint = this.firstColWidth;
		lblClockSource.setLayoutData(gdlblClockSource);

		cmbClockSource = new Combo(grpClockSetting, SWT.READ_ONLY);
		GridData gdcmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbClockSource.widthHint = this.comboItemWidth;
		cmbClockSource.setLayoutData(gdcmbClockSource);

		lblActualValue = new Label(grpClockSetting, SWT.NONE);
		GridData gdlblActual = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The indent keeps the actual-value label visually apart from the combo; its width comes
		// from measuring Messages.clockFrequency, the same text it shows at first.
		gdlblActual.horizontalIndent = 15;
		gdlblActual.widthHint = this.lblActualWidth;
		lblActualValue.setLayoutData(gdlblActual);
		lblActualValue.setForeground(SWTResourceManager.getColor(36));
		lblActualValue.setText(Messages.clockFrequency);
	}

	/**
	 * Real Time Clock Setting Group
	 */
	private void grpRealTimeSetting(){
		Group grpRealTimeSetting = new Group(this, SWT.NONE);
		grpRealTimeSetting.setText(Messages.realTimeClockSetting);
		// Three columns. The hour mode combo spans two cells to finish row 1. Row 2 holds the
		// initial-value check, the date picker and the time picker. The 1 Hz check starts row 3
		// alone.
		grpRealTimeSetting.setLayout(new GridLayout(3, false));
		GridData gdgrpRealTimeSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		grpRealTimeSetting.setLayoutData(gdgrpRealTimeSetting);

		lblHourMode = new Label(grpRealTimeSetting, SWT.NONE);
		GridData gdlblHourMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblHourMode.widthHint = this.firstColWidth;
		lblHourMode.setLayoutData(gdlblHourMode);

		cmbHourMode = new Combo(grpRealTimeSetting, SWT.READ_ONLY);
		GridData gdcmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbClockSource.widthHint = this.comboItemWidth;
		cmbHourMode.setLayoutData(gdcmbClockSource);

		btnSetInitValue = new Button(grpRealTimeSetting, SWT.CHECK);
		GridData gdbtnSetInitValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnSetInitValue.setLayoutData(gdbtnSetInitValue);

		dtInitDateValue = new DateTime(grpRealTimeSetting, SWT.BORDER | SWT.DATE);
		GridData gddtInitDateValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The date picker gets half the combo width, for example 72 px when comboItemWidth is 145.
		gddtInitDateValue.widthHint = this.comboItemWidth / 2;
		dtInitDateValue.setLayoutData(gddtInitDateValue);

		dtInitTimeValue = new DateTime(grpRealTimeSetting, SWT.BORDER | SWT.TIME | SWT.LONG);
		GridData gddtInitTimeValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// SWT.LONG on the time picker includes seconds, unlike the SWT.SHORT hour-minute picker
		// used for the alarm.
		gddtInitTimeValue.horizontalIndent = 5;
		dtInitTimeValue.setLayoutData(gddtInitTimeValue);

		btn1HzEnable = new Button(grpRealTimeSetting, SWT.CHECK);
		GridData gdbtn1HzEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btn1HzEnable.setLayoutData(gdbtn1HzEnable);
	}

	/**
	 * Alarm Setting Group
	 */
	private void grpAlarmSetting(){
		Group grpAlarmSetting = new Group(this, SWT.NONE);
		grpAlarmSetting.setText(Messages.almDectFuncSetting);
		// Five columns. Rows 1 and 2 are a check plus four empty labels each. Row 3 is the weekday
		// label plus Sunday to Wednesday. Row 4 is a filler, then Thursday to Saturday, then a
		// filler. Row 5 is the hour-minute label plus the alarm time spanning four cells.
		grpAlarmSetting.setLayout(new GridLayout(5, false));
		GridData gdgrpAlarmSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		grpAlarmSetting.setLayoutData(gdgrpAlarmSetting);

		btnAlarmEnable = new Button(grpAlarmSetting, SWT.CHECK);
		GridData gdbtnAlarmEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnAlarmEnable.widthHint = this.firstColWidth;
		btnAlarmEnable.setLayoutData(gdbtnAlarmEnable);

		// The four empty labels fill the rest of row 1, so the next check begins row 2; removing
		// one would shift every later widget by one cell.
		new Label(grpAlarmSetting, SWT.NONE);
		new Label(grpAlarmSetting, SWT.NONE);
		new Label(grpAlarmSetting, SWT.NONE);
		new Label(grpAlarmSetting, SWT.NONE);

		btnAlarmInitial = new Button(grpAlarmSetting, SWT.CHECK);
		GridData gdbtnAlarmInitial = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnAlarmInitial.setLayoutData(gdbtnAlarmInitial);

		new Label(grpAlarmSetting, SWT.NONE);
		new Label(grpAlarmSetting, SWT.NONE);
		new Label(grpAlarmSetting, SWT.NONE);
		new Label(grpAlarmSetting, SWT.NONE);

		lblWeekDay = new Label(grpAlarmSetting, SWT.NONE);
		GridData gdlblWeekday = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblWeekDay.setLayoutData(gdlblWeekday);
		lblWeekDay.setText(Messages.weekDay);

		btnSunday = new Button(grpAlarmSetting, SWT.CHECK);
		GridData gdbtnSunday = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Each of the first three day boxes gets a quarter of the combo width, for example 36 px
		// when comboItemWidth is 145 (integer division). Wednesday has no width hint, and Thursday
		// to Saturday have no layout data, so they take their preferred size.
		gdbtnSunday.widthHint = this.comboItemWidth / 4;
		btnSunday.setLayoutData(gdbtnSunday);

		btnMonday = new Button(grpAlarmSetting, SWT.CHECK);
		GridData gdbtnMonday = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnMonday.widthHint = this.comboItemWidth / 4;
		btnMonday.setLayoutData(gdbtnMonday);

		btnTuesday = new Button(grpAlarmSetting, SWT.CHECK);
		GridData gdbtnTuesday = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTuesday.widthHint = this.comboItemWidth / 4;
		btnTuesday.setLayoutData(gdbtnTuesday);

		btnWednesday = new Button(grpAlarmSetting, SWT.CHECK);
		GridData gdbtnWednesday = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnWednesday.setLayoutData(gdbtnWednesday);

		// This empty first cell puts Thursday, Friday and Saturday under Sunday, Monday and
		// Tuesday.
		new Label(grpAlarmSetting, SWT.NONE);
		btnThursday = new Button(grpAlarmSetting, SWT.CHECK);
		btnFriday = new Button(grpAlarmSetting, SWT.CHECK);
		btnSaturday = new Button(grpAlarmSetting, SWT.CHECK);

		// This filler takes the fifth cell of row 4, so the hour-minute label starts row 5 in the
		// first column.
		new Label(grpAlarmSetting, SWT.NONE);
		lblHourMin = new Label(grpAlarmSetting, SWT.NONE);
		GridData gdlblHourMin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblHourMin.setLayoutData(gdlblHourMin);
		lblHourMin.setText(Messages.hourMin);

		dtAlarmTimeValue = new DateTime(grpAlarmSetting, SWT.BORDER | SWT.TIME | SWT.SHORT);
		// Spanning four cells makes the alarm time picker cover all the day columns beside its
		// label.
		GridData gddtAlarmTimeValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1);
		gddtAlarmTimeValue.widthHint = this.comboItemWidth;
		dtAlarmTimeValue.setLayoutData(gddtAlarmTimeValue);
	}

	/**
	 * Interrupt Setting Group
	 */
	protected void grpInterruptSetting(){
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setText(Messages.intSetting);
		// Two columns: the constant-period check and the period combo, then the alarm interrupt
		// check and a filler, then the priority label and combo.
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);

		btnConstPeriodInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnConstPeriodInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnConstPeriodInt.widthHint = this.firstColWidth;
		btnConstPeriodInt.setLayoutData(gdbtnConstPeriodInt);

		cmbPeriod = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbPeriod.widthHint = this.comboItemWidth;
		cmbPeriod.setLayoutData(gdcmbPeriod);

		btnAlarmInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdbtnAlarmInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnAlarmInt.setLayoutData(gdbtnAlarmInt);

		// The filler completes the alarm interrupt row, so the priority label starts a new row.
		new Label(grpInterruptSetting, SWT.NONE);
		
		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblPriority.setLayoutData(gdlblPriority);

		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		cmbPriority.setLayoutData(gdcmbPriority);
	}

	/**
	 * initialize option
	 */
	@Override
	protected void initializeOption() {
		// The option source is taken from the allocatable through its adapter. Each helper below
		// fills its own group's option fields from it, in the same group order that initializeUI
		// uses.
		IAllocatableOptionSource options =
				getAllocatable().getAdapter(IAllocatableOptionSource.class);

		initClkSettingOpt(options);
		initRtcClkSettingOpt(options);
		initAlmDectSettingOpt(options);
		initIntSettingOpt(options);
	}
	
	/**
	 * Clock Setting Option
	 */
	protected void initClkSettingOpt(IAllocatableOptionSource options){
		// Keys must match the ids the option source defines. The clock source option drives three
		// widgets in initClkSettingUI.
		optcmbClkSrc = options.getOption("clocksource");
	}

	/**
	 * Real Time Clock Setting Option
	 */
	protected void initRtcClkSettingOpt(IAllocatableOptionSource options){
		optcmbHrMode = options.getOption("hourmode");
		optChkSetInitVal = options.getOption("setinitvalue");
		optInitDateVal = options.getOption("initdate");
		optInitTimeVal = options.getOption("inittime");
		// This option may be missing; initRtcClkSettingUI checks it for null and leaves the 1 Hz
		// checkbox unbound when it is. The other options here are used without such a check.
		optChk1HzEn = options.getOption("enable1hzout");
	}


	/**
	 * Alarm Detect Setting Option
	 */
	protected void initAlmDectSettingOpt(IAllocatableOptionSource options){
		// The alarm options are dereferenced without null checks in initAlmDectSettingUI, so each
		// of these keys must resolve.
		optChkAlmDect = options.getOption("alarmdetect");
		optChkAlmInit = options.getOption("alarminit");
		optChkSun = options.getOption("sunday");
		optChkMon = options.getOption("monday");
		optChkTue = options.getOption("tuesday");
		optChkWed = options.getOption("wednesday");
		optChkThu = options.getOption("thursday");
		optChkFri = options.getOption("friday");
		optChkSat = options.getOption("saturday");
		optAlmInitTimeVal = options.getOption("alarminittime");
	}

	/**
	 * Interrupt Setting Option
	 */
	protected void initIntSettingOpt(IAllocatableOptionSource options){

			// These four fields are protected, unlike most other option fields, so a subclass
			// overriding this method and initIntSettingUI can reuse them.
			optChkConstInt = options.getOption("constperiodint");
			optcmbPeriod = options.getOption("period");
			optChkAlmInt = options.getOption("alarmint");
			optcmbPrio = options.getOption("priority");

	}

	@Override
	protected void deinitializeOption() {

	}

	/**
	 * initialize user interface
	 */
	@Override
	protected void initializeUI() {
		// Every binding created here reads option fields set by initializeOption; calling this
		// first would pass null options to the bindings.
		initClkSettingUI();
		initRtcClkSettingUI();
		initAlmDectSettingUI();
		initIntSettingUI();
	}

	/**
	 * initialize Clock Setting UI
	 */
	protected void initClkSettingUI(){
		// One option feeds three bindings: the label, the combo and the actual-value label, which
		// shows the option's actual value.
		new LabelBindingOption(lblClockSource, optcmbClkSrc);
		new ComboBindingOption(cmbClockSource,optcmbClkSrc);
		new LabelTextBindingToOptionActualValue(lblActualValue,optcmbClkSrc);
	}

	/**
	 * initialize Real Time Clock Setting UI
	 */
	protected void initRtcClkSettingUI(){
		new LabelBindingOption(lblHourMode, optcmbHrMode);
		new ComboBindingOption(cmbHourMode,optcmbHrMode);
		// Checkboxes bind to the option's "check" item. Date and time pickers bind to its
		// "dynamic" item, cast to IDynamicItem; that cast throws ClassCastException if the item is
		// of another type.
		new CheckButtonBindingItem(btnSetInitValue, optChkSetInitVal.getItem("check"));
		new DateTimeBindingItem(dtInitDateValue, (IDynamicItem) optInitDateVal.getItem("dynamic"));
		new DateTimeBindingItem(dtInitTimeValue, (IDynamicItem) optInitTimeVal.getItem("dynamic"));
		new CheckButtonBindingItem(btnSetInitValue, optChkSetInitVal.getItem("check"));
		// The checkbox is still created in grpRealTimeSetting even when this option is absent; it
		// simply gets no binding.
		if (optChk1HzEn != null) {
			new CheckButtonBindingItem(btn1HzEnable, optChk1HzEn.getItem("check"));
		}
	}

	/**
	 * initialize Alarm Detect Setting UI
	 */
	protected void initAlmDectSettingUI(){
		new CheckButtonBindingItem(btnAlarmEnable, optChkAlmDect.getItem("check"));
		new CheckButtonBindingItem(btnAlarmInitial, optChkAlmInit.getItem("check"));
		// The weekday label's enabled state follows the Sunday option's enabled state, not its
		// checked value.
		new LabelEnableBindingToOptionEnable(lblWeekDay,optChkSun);
		new CheckButtonBindingItem(btnSunday, optChkSun.getItem("check"));
		new CheckButtonBindingItem(btnMonday, optChkMon.getItem("check"));
		new CheckButtonBindingItem(btnTuesday, optChkTue.getItem("check"));
		new CheckButtonBindingItem(btnWednesday, optChkWed.getItem("check"));
		new CheckButtonBindingItem(btnThursday, optChkThu.getItem("check"));
		new CheckButtonBindingItem(btnFriday, optChkFri.getItem("check"));
		new CheckButtonBindingItem(btnSaturday, optChkSat.getItem("check"));
		new LabelEnableBindingToOptionEnable(lblHourMin,optChkSun);
		// The alarm time picker uses SWT.SHORT, so only the hour and minute of the bound item are
		// edited here.
		new DateTimeBindingItem(dtAlarmTimeValue, (IDynamicItem) optAlmInitTimeVal.getItem("dynamic"));
	}

	/**
	 * initialize Interrupt Setting UI
	 */
	protected void initIntSettingUI(){
			// This method is protected and indented like initIntSettingOpt; it binds only the
			// widgets created in grpInterruptSetting, so the two must change together in a
			// subclass.
			new CheckButtonBindingItem(btnConstPeriodInt,optChkConstInt.getItem("check"));
			new ComboBindingOption(cmbPeriod,optcmbPeriod);
			new CheckButtonBindingItem(btnAlarmInt,optChkAlmInt.getItem("check"));
			new LabelBindingOption(lblPriority, optcmbPrio);
			new ComboBindingOption(cmbPriority,optcmbPrio);
	}

	@Override
	protected void deinitializeUI() {

	}
}
