package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.Messages;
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

/**
 * Settings page for the RTC of the ip1 devices, made of four stacked groups. Unlike the ip2 page
 * the clock setting has no divider: the clock source alone gives the RTC clock. The constructor only builds widgets.
 * initializeOption and initializeUI then bind those same fields, so they expect the widgets to
 * exist already.
 */
public class RTCComposite extends AbstractComposite {
	
	/**
	 * widgets
	 * 
	 */
	//labels are existing in 4 blocks
	//lable for clock source setting block
	protected String clockSource;
	protected Label lblClockSource;
	
	//lable for actual value of the clock setting block
	protected Label lblActualValue;
	
	//lables for note display
	protected Label lblNote1;
	protected Label lblHourMode;
	protected Label lblWeekDay;
	protected Label lblHourMin;
	protected Label lblPriority;

	//combo boxes are located in 4 blocks
	protected Combo cmbClockSource;
	protected Combo cmbHourMode;
	protected Combo cmbPeriod;
	protected Combo cmbPriority;
	
	
	//check buttons are located at 4 blocks of the GUI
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
	
	//time and day setting block
	protected DateTime dtInitDateValue;
	protected DateTime dtInitTimeValue;
	protected DateTime dtAlarmTimeValue;
	
	//group boxs
	//4 Groups are existing in To GUI
	//Group for Clock setting
	protected Group grpClockSetting;
	//Group for Realtime clock setting
	protected Group grpRealTimeSetting;
	//Group for Alarm Detect Feature setting
	protected Group grpAlarmSetting;
	//Group for Interrupt setting
	protected Group grpInterruptSetting;

	//Temp private variable for label width 
	private String firstColWidthStr = Messages.ConstPeriodInt;
	/**
	 * These strings are measured in the constructor, so column widths follow the font and the
	 * translated text rather than fixed pixels.
	 */
	private String comboItemStr = Messages.LowSpeedClock;
	private String lblClockFrequency = Messages.ClockFrequency;
	
	//composite width 
	protected int firstColWidth = 300;
	protected int comboItemWidth = 120;
	private int lblActualWidth = 160;

	
	/**
	 * option
	 * 
	 */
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
	private IOption optChkConstInt;
	private IOption optcmbPeriod;
	private IOption optChkAlmInt;
	private IOption optcmbPrio;
	
	protected IDynamicItem valInitDate;
	protected IDynamicItem valInitTime;
	protected IDynamicItem valAlmInitTime;
	
	/**
	 * Builds all widgets but binds no options; the layout is sized from measured message text
	 * before any group is created.
	 */
	public RTCComposite(Composite parent, int style) {
		super(parent, style);

		//calculate all of needed varience so that to auto arrange the wdiget to the proper position
		//Get width of text 
		GC gc = new GC(parent);
		//Get the text extent in pixels.
		firstColWidth = gc.textExtent(firstColWidthStr).x + 50;
		// Example: a 90 px item gives 340. The clock combos use half minus 25 (145), the date
		// picker half (170) and the weekday boxes a quarter (85).
		comboItemWidth = gc.textExtent(comboItemStr).x + 250;
		lblActualWidth = gc.textExtent(lblClockFrequency).x + 60;
		// A GC holds a native resource, so it is released as soon as measuring is done.
		gc.dispose();
		
		//control properties specify for the composite
		setLayout(new GridLayout(1,false));
		
		//call functions to create the widgets for Composite
		//call to create ui of Group Clock Source Setting
		grpClockSetting();
		//call to create ui of Group RealTime Clock Setting
		grpRealTimeSetting();
		//call to create ui of Group Alarm detect Feature Setting
		grpAlarmSetting();
		//call to create ui of Group Interrupt Setting
		grpInterruptSetting();
		
		//To set the focus on UI
		setFocus();
	}
	
	//#1 - Composite for Clock Source Setting
	protected void grpClockSetting(){
		//Create a widgets specify for the grpClockSetting
		grpClockSetting = new Group( this, SWT.NONE);
		grpClockSetting.setText(Messages.ClockSetting);
		//control properties specify for the grpClockSetting
		grpClockSetting.setLayout(new GridLayout( 3, false));
		GridData gdgrpClockSetting = new GridData( SWT.FILL, SWT.CENTER, true, false, 1, 1);
		grpClockSetting.setLayoutData(gdgrpClockSetting);

		//create clocksource label
		lblClockSource = new Label(grpClockSetting, SWT.NONE);

		//the below GridData is used to set layout for widgets in a grid(GridLayout) on Composite
		GridData gdlblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblClockSource.widthHint = firstColWidth;
		lblClockSource.setLayoutData(gdlblClockSource);
		
		//create and initialization for clock source select button
		cmbClockSource = new Combo(grpClockSetting, SWT.NONE | SWT.READ_ONLY);

		GridData gdcmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbClockSource.widthHint = comboItemWidth/2 - 25;
		cmbClockSource.setLayoutData(gdcmbClockSource);

		//create the actual value label to show
		lblActualValue = new Label(grpClockSetting, SWT.NONE);

		GridData gdlblActual = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblActual.horizontalIndent= 15;
		gdlblActual.widthHint = lblActualWidth;
		lblActualValue.setLayoutData(gdlblActual);

		lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		// Starting text; the same message sets lblActualWidth in the constructor, so the label is
		// wide enough for it.
		lblActualValue.setText(Messages.ClockFrequency);
	}
	
	//#2 - Composite for Real Time clock Setting
	protected void grpRealTimeSetting(){
		//Create a widgets specific for the grpRealTimeSetting
		grpRealTimeSetting = new Group( this, SWT.NONE);
		grpRealTimeSetting.setText(Messages.RealTimeClockSetting);
		//control properties specify for the grpRealTimeSetting
		grpRealTimeSetting.setLayout(new GridLayout( 3, false));
		GridData gdgrpRealTimeSetting = new GridData( SWT.FILL, SWT.CENTER, true, false, 1, 1);
		grpRealTimeSetting.setLayoutData(gdgrpRealTimeSetting);
		
		//create hour mode label
		lblHourMode = new Label(grpRealTimeSetting, SWT.NONE);
		
		//the below GridData is used to set layout for widgets in a grid(GridLayout) on Composite 
		GridData gdlblHourMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblHourMode.widthHint = firstColWidth;
		lblHourMode.setLayoutData(gdlblHourMode);
		
		
		//create and initialization for hour mode
		cmbHourMode = new Combo(grpRealTimeSetting, SWT.NONE | SWT.READ_ONLY);
		
		GridData gdcmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbClockSource.widthHint = comboItemWidth;
		cmbHourMode.setLayoutData(gdcmbClockSource);

		//create and initialization for set initial value
		btnSetInitValue = new Button(grpRealTimeSetting, SWT.CHECK);

		GridData gdbtnSetInitValue =  new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnSetInitValue.setLayoutData(gdbtnSetInitValue);
		
		//create and initialization for init date time setting 
		dtInitDateValue = new DateTime (grpRealTimeSetting, SWT.DATE | SWT.BORDER );
		
		GridData gddtInitDateValue =  new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Half of comboItemWidth, so the date and time pickers together stay near the width of the
		// hour mode combo above.
		gddtInitDateValue.widthHint = comboItemWidth/2;
		dtInitDateValue.setLayoutData(gddtInitDateValue);
		
		dtInitTimeValue = new DateTime (grpRealTimeSetting, SWT.TIME | SWT.BORDER | SWT.LONG );
		
		GridData gddtInitTimeValue =  new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gddtInitTimeValue.horizontalIndent = 15;		
		dtInitTimeValue.setLayoutData(gddtInitTimeValue);
		
		//create and initialization for 1 Hz output enable button 
		btn1HzEnable = new Button(grpRealTimeSetting, SWT.CHECK);

		GridData gdbtn1HzEnable =  new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btn1HzEnable.setLayoutData(gdbtn1HzEnable);
	}
	
	//#3 - Composite for Alarm Detect Feature Setting
	protected void grpAlarmSetting(){
		//Create a widgets specific for the grpAlarmSetting
		grpAlarmSetting = new Group( this, SWT.NONE);
		grpAlarmSetting.setText(Messages.AlmDectFuncSetting);
		//control properties specify for the grpAlarmSetting
		grpAlarmSetting.setLayout(new GridLayout( 5, false));
		GridData gdgrpAlarmSetting = new GridData( SWT.FILL, SWT.CENTER, true, false, 1, 1);
		grpAlarmSetting.setLayoutData(gdgrpAlarmSetting);
		
		
		//create and initialization for alarm detect enable
		btnAlarmEnable = new Button(grpAlarmSetting, SWT.CHECK);
		
		GridData gdbtnAlarmEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnAlarmEnable.widthHint = firstColWidth;
		btnAlarmEnable.setLayoutData(gdbtnAlarmEnable);

		//fill the rest of the row, then create the alarm initial setting
		new Label(grpAlarmSetting, SWT.NONE);
		new Label(grpAlarmSetting, SWT.NONE);
		new Label(grpAlarmSetting, SWT.NONE);
		new Label(grpAlarmSetting, SWT.NONE);		
		btnAlarmInitial = new Button(grpAlarmSetting, SWT.CHECK);

		GridData gdbtnAlarmInitial =  new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnAlarmInitial.setLayoutData(gdbtnAlarmInitial);
		
		// Empty labels finish the alarm-initial row; removing one shifts every later widget by a
		// cell.
		new Label(grpAlarmSetting, SWT.NONE);
		new Label(grpAlarmSetting, SWT.NONE);
		new Label(grpAlarmSetting, SWT.NONE);
		new Label(grpAlarmSetting, SWT.NONE);
		
		//create week day label
		lblWeekDay = new Label(grpAlarmSetting, SWT.NONE);
		
		GridData gdlblWeekday = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblWeekDay.setLayoutData(gdlblWeekday);
		lblWeekDay.setText(Messages.WeekDay);
		
		//create and initialization for date week day
		btnSunday = new Button(grpAlarmSetting, SWT.CHECK);
		
		GridData gdbtnSunday = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Only Sunday to Tuesday carry width hints. Thursday to Saturday sit under them in the
		// same columns and take their widths.
		gdbtnSunday.widthHint = comboItemWidth/4;
		btnSunday.setLayoutData(gdbtnSunday);
		
		btnMonday = new Button(grpAlarmSetting, SWT.CHECK);
		
		GridData gdbtnMonday = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnMonday.widthHint = comboItemWidth/4;
		btnMonday.setLayoutData(gdbtnMonday);

		btnTuesday = new Button(grpAlarmSetting, SWT.CHECK);
		
		GridData gdbtnTuesday = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTuesday.widthHint = comboItemWidth/4;
		btnTuesday.setLayoutData(gdbtnTuesday);

		btnWednesday = new Button(grpAlarmSetting, SWT.CHECK);
		
		GridData gdbtnWednesday = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnWednesday.setLayoutData(gdbtnWednesday);

		// The first and last cells of this row are empty, which places Thursday, Friday and
		// Saturday under Sunday, Monday and Tuesday.
		new Label(grpAlarmSetting, SWT.NONE);
        btnThursday = new Button(grpAlarmSetting, SWT.CHECK);
        btnFriday = new Button(grpAlarmSetting, SWT.CHECK);
		btnSaturday = new Button(grpAlarmSetting, SWT.CHECK);
		new Label(grpAlarmSetting, SWT.NONE);
		
		//create hour min label
		lblHourMin = new Label(grpAlarmSetting, SWT.NONE);
		
		GridData gdlblHourMin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblHourMin.setLayoutData(gdlblHourMin);
		lblHourMin.setText(Messages.HourMin);
		
		//create and initialization for alarm initial time setting 
		dtAlarmTimeValue = new DateTime (grpAlarmSetting, SWT.TIME | SWT.BORDER | SWT.SHORT );
		
		// Spans the four weekday columns, so the hour/minute label and picker fill the fifth row.
		GridData gddtAlarmTimeValue =  new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1);
		gddtAlarmTimeValue.widthHint = comboItemWidth;		
		dtAlarmTimeValue.setLayoutData(gddtAlarmTimeValue);
	}
	
	//#4 - Composite for Interrupt Feature Setting
	protected void grpInterruptSetting(){
		//Create a widgets specific for the grpInterruptSetting
		grpInterruptSetting = new Group( this, SWT.NONE);
		grpInterruptSetting.setText(Messages.IntSetting);
		//control properties specify for the grpInterruptSetting
		grpInterruptSetting.setLayout(new GridLayout( 2, false));
		GridData gdgrpInterruptSetting = new GridData( SWT.FILL, SWT.CENTER, true, false, 1, 1);
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		
		btnConstPeriodInt = new Button(grpInterruptSetting, SWT.CHECK);
		
		GridData gdbtnConstPeriodInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnConstPeriodInt.widthHint = firstColWidth;
		btnConstPeriodInt.setLayoutData(gdbtnConstPeriodInt);

		cmbPeriod = new Combo(grpInterruptSetting, SWT.NONE | SWT.READ_ONLY);
		
		GridData gdcmbPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbPeriod.widthHint = comboItemWidth;
		cmbPeriod.setLayoutData(gdcmbPeriod);

		btnAlarmInt = new Button(grpInterruptSetting, SWT.CHECK);
		
		GridData gdbtnAlarmInt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		btnAlarmInt.setLayoutData(gdbtnAlarmInt);
		
		
		// Fills the second cell of the alarm interrupt row so the priority label starts a new row.
		new Label(grpInterruptSetting, SWT.NONE);
		
		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		
		GridData gdlblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblPriority.setLayoutData(gdlblPriority);
		
		cmbPriority = new Combo(grpInterruptSetting, SWT.NONE | SWT.READ_ONLY);
		
		GridData gdcmbPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		cmbPriority.setLayoutData(gdcmbPriority);
	}

	@Override
	protected void initializeOption() {
		// Every option lookup below goes through this adapter.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		//Initialization for the option belongs to Clock Setting
		initClkSettingOpt(options);
		//Initialization for the option belongs to Real Time clock Setting
		initRtcClkSettingOpt(options);
		//Initialization for the option belongs to Alarm detect Feature Setting
		initAlmDectSettingOpt(options);
		//Initialization for the option belongs to Interrupt Feature Setting
		initIntSettingOpt(options);
	}

	/**
	 * The keys must match the option ids of the allocatable. The result is dereferenced in
	 * initClkSettingUI without a null check.
	 */
	protected void initClkSettingOpt(IAllocatableOptionSource options){
		//initialize the option which belong to Clock Setting
		optcmbClkSrc = options.getOption(("clocksource"));
	}
	
	/**
	 * Of the options looked up here, only enable1hzout is null-checked before use. The other keys
	 * must resolve, or initRtcClkSettingUI throws.
	 */
	protected void initRtcClkSettingOpt(IAllocatableOptionSource options){
		//initialize the option which belong to Real Time clock Setting
		optcmbHrMode = options.getOption(("hourmode"));
		
		optChkSetInitVal = options.getOption(("setinitvalue"));
		
		optInitDateVal = options.getOption(("initdate"));
		optInitTimeVal = options.getOption(("inittime"));
		
		optChk1HzEn = options.getOption(("enable1hzout"));
	}

	/**
	 * All of these are dereferenced unchecked in initAlmDectSettingUI, so every key must exist in
	 * the option source.
	 */
	protected void initAlmDectSettingOpt(IAllocatableOptionSource options){
		//initialize the option which belong to AlarmDetect Feature Setting
		optChkAlmDect = options.getOption(("alarmdetect"));
		
		optChkAlmInit = options.getOption(("alarminit"));
		
		optChkSun = options.getOption(("sunday"));
		optChkMon = options.getOption(("monday"));
		optChkTue = options.getOption(("tuesday"));
		optChkWed = options.getOption(("wednesday"));
		optChkThu = options.getOption(("thursday"));
		optChkFri = options.getOption(("friday"));
		optChkSat = options.getOption(("saturday"));
		
		optAlmInitTimeVal = options.getOption(("alarminittime"));
	}

	/**
	 * All of these are used unchecked in initIntSettingUI.
	 */
	protected void initIntSettingOpt(IAllocatableOptionSource options){
		//initialize the option which belong to Interrupt Setting
		optChkConstInt = options.getOption(("constperiodint"));
		optcmbPeriod = options.getOption(("period"));
		
		optChkAlmInt = options.getOption(("alarmint"));
		
		optcmbPrio = options.getOption(("priority"));
	}
	
	@Override
	protected void deinitializeOption() {
	}

	/**
	 * Must run after initializeOption, since every binding reads the opt* fields filled there.
	 */
	@Override
	protected void initializeUI() {
		//Initialization for the UI belongs to Clock Setting
		initClkSettingUI();
		//Initialization for the UI belongs to Real Time clock Setting
		initRtcClkSettingUI();
		//Initialization for the UI belongs to Alarm detect Feature Setting
		initAlmDectSettingUI();
		//Initialization for the UI belongs to Interrupt Feature Setting
		initIntSettingUI();
	}

	/**
	 * The label and the combo for the clock source bind to optcmbClkSrc.
	 */
	protected void initClkSettingUI(){
		//initialize the UIs which belong to Clock Setting
		LabelBindingOption clkSrcBinding = new LabelBindingOption(
				lblClockSource, optcmbClkSrc);
		ComboBindingOption clkSrcCombo = new ComboBindingOption(
				cmbClockSource, optcmbClkSrc);

		// The actual value label follows optcmbClkSrc.
		LabelTextBindingToOptionActualValue labelActual = new LabelTextBindingToOptionActualValue(
				lblActualValue, optcmbClkSrc);
	}

	protected void initRtcClkSettingUI(){
		//initialize the UIs which belong to Real Time clock Setting
		LabelBindingOption timeModeBinding = new LabelBindingOption(
				lblHourMode, optcmbHrMode);
		ComboBindingOption timeModeCombo = new ComboBindingOption(
				cmbHourMode, optcmbHrMode);
		
		CheckButtonBindingItem setInitValCheck = new CheckButtonBindingItem(btnSetInitValue, optChkSetInitVal.getItem("check"));
		
		// The "dynamic" item of initdate and inittime must be an IDynamicItem, or this cast throws
		// ClassCastException.
		DateTimeBindingItem dateSet = new DateTimeBindingItem(dtInitDateValue, (IDynamicItem)optInitDateVal.getItem("dynamic"));

		DateTimeBindingItem timeSet = new DateTimeBindingItem(dtInitTimeValue, (IDynamicItem)optInitTimeVal.getItem("dynamic"));


		CheckButtonBindingItem initTimeCheck = new CheckButtonBindingItem(btnSetInitValue, optChkSetInitVal.getItem("check"));
	
		// The 1 Hz output option may be missing from the option source. In that case btn1HzEnable
		// stays on screen but is not bound.
		if ( optChk1HzEn != null )
		{
			CheckButtonBindingItem enable1HzOutCheck = new CheckButtonBindingItem(btn1HzEnable, optChk1HzEn.getItem("check"));
		}
	}

	protected void initAlmDectSettingUI(){
		//initialize the UIs which belong to AlarmDetect Feature Setting
		CheckButtonBindingItem almDectCheck = new CheckButtonBindingItem(btnAlarmEnable, optChkAlmDect.getItem("check"));
		
		CheckButtonBindingItem almInitCheck = new CheckButtonBindingItem(btnAlarmInitial, optChkAlmInit.getItem("check"));
		
		// The weekday label takes its enabled state from the Sunday option, not from the
		// alarm-detect option.
		LabelEnableBindingToOptionEnable lblEnableBind = new LabelEnableBindingToOptionEnable(lblWeekDay, optChkSun);
		CheckButtonBindingItem chkSunItem = new CheckButtonBindingItem(btnSunday, optChkSun.getItem("check"));

		CheckButtonBindingItem chkMonItem = new CheckButtonBindingItem(btnMonday, optChkMon.getItem("check"));

		CheckButtonBindingItem chkTueItem = new CheckButtonBindingItem(btnTuesday, optChkTue.getItem("check"));

		CheckButtonBindingItem chkWedItem = new CheckButtonBindingItem(btnWednesday, optChkWed.getItem("check"));

		CheckButtonBindingItem chkThuItem = new CheckButtonBindingItem(btnThursday, optChkThu.getItem("check"));

		CheckButtonBindingItem chkFriItem = new CheckButtonBindingItem(btnFriday, optChkFri.getItem("check"));

		CheckButtonBindingItem chkSatItem = new CheckButtonBindingItem(btnSaturday, optChkSat.getItem("check"));
		
		// The hour/minute label also follows the Sunday option's enabled state.
		LabelEnableBindingToOptionEnable lblHourMinEnableBind = new LabelEnableBindingToOptionEnable(lblHourMin, optChkSun);
		// alarminittime must expose its "dynamic" item as an IDynamicItem for this cast.
		DateTimeBindingItem almTimeSet = new DateTimeBindingItem(dtAlarmTimeValue, (IDynamicItem)optAlmInitTimeVal.getItem("dynamic"));
	}

	protected void initIntSettingUI(){
		//initialize the UIs which belong to Interrupt Setting
		CheckButtonBindingItem chkConstInt = new CheckButtonBindingItem(btnConstPeriodInt, optChkConstInt.getItem("check"));
		
		ComboBindingOption perCombo = new ComboBindingOption(cmbPeriod, optcmbPeriod);

		CheckButtonBindingItem chkAlmInt = new CheckButtonBindingItem(btnAlarmInt, optChkAlmInt.getItem("check"));
		
		LabelBindingOption priorityBinding = new LabelBindingOption(
				lblPriority, optcmbPrio);
		ComboBindingOption priorityCombo = new ComboBindingOption(
				cmbPriority, optcmbPrio);
	}
	
	@Override
	protected void deinitializeUI() {
	}
}
