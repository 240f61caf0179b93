/*
 * Builds an SWT settings panel for an interval timer and binds its widgets to named options from
 * the allocatable's option source. The constructor measures sample strings to size the widgets,
 * then creates five groups stacked in one column: clock, capture trigger, 16-bit counter, interval
 * timer and interrupt. initializeOption fills the private option fields by name, and initializeUI
 * reads those fields to attach bindings, so initializeOption has to run first. A binding is
 * attached only when its option was found. After binding, initializeUI disposes either the
 * interval-timer group or the two trigger-related groups, depending on which FilterMode items are
 * active.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.it.ip1.ActualLabelEnableBindingToActiveItem;
import com.velrator.smc.tools.swc.cg.riscv.it.ip1.ActualLabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swc.cg.riscv.it.ip1.MessagesIP1;
import com.velrator.smc.tools.swc.cg.riscv.it.ip1.PromptInfoBindingToActiveItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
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
 * Widgets are protected so subclasses can reach them, while the option fields stay private and are
 * only set by initializeOption.
 */
abstract public class AbstractITLIntervaltimerComposite extends AbstractComposite{
	/**
	 * Clock group widgets sit in a three-column grid of two rows: operation clock with its prompt,
	 * then clock source with its actual value.
	 */
	protected Group grpClockSetting;
	protected Label lblOperationClock;
	protected Combo cmbOperationClock;
	protected Label lblClockPrompt;
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	protected Label lblClockActualValue;
	
	/**
	 * Interval timer group widgets, one row of label, text, unit combo and actual value; the whole
	 * group is disposed when no count mode is active.
	 */
	protected Group grpIntervalTimerSetting;
	protected Label lblIntervalValue;
	protected Text txtIntervalValue;
	protected Combo cmbUnit;
	protected Label lblActualValue;


	/**
	 * Capture trigger group, disposed when a count mode is active.
	 */
	protected Group grpTriggerSetting;
	protected Label lblCaptureTrigger;
	protected Combo cmbCaptureTrigger;
	protected Label lblTriggerInfo;
	
	/**
	 * Despite the Trigger prefix, these widgets are created inside grp16BitCounterSetting, not
	 * grpTriggerSetting.
	 */
	protected Label lblTriggerOperationClock;
	protected Combo cmbTriggerOperationClock;
	protected Label lblTriggerClockPrompt;
	protected Label lblTriggerIntervalValue;
	protected Text txtTriggerIntervalValue;
	protected Combo cmbTriggerUnit;
	protected Label lblTiggerActualValue;
	/**
	 * Both checkboxes belong to grpTriggerSetting and each fills a full row of its four-column
	 * grid.
	 */
	protected Button btnClearCounter;
	protected Button btn16BitCounter;

	/**
	 * Disposed together with grpTriggerSetting when a count mode is active.
	 */
	protected Group grp16BitCounterSetting;
	
	protected Group grpInterruptSetting;
	protected Button btnInt;
	protected Label lblPriority;
	protected Combo cmbPriority;

	/**
	 * adjustUIAccordingFilterMode calls this field with no null check, so the FilterMode option
	 * must resolve for initializeUI to complete.
	 */
	private IOption optFilterMode;
	
	/**
	 * Each remaining option may stay null when its name is not found, and the matching binding is
	 * then skipped.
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
	 * Pixel sizes computed once in the constructor from text extents and shared by every group, so
	 * separate grids still line up their columns.
	 */
	private int lblWidth; 	
	private int lblActualWidth;
	private int cmbWidth;
	private int cmbUnitWidth;
	private int cmbHorizontalIndent;
	private int txtWidth;
	/**
	 * Sample strings whose rendered widths set the label, actual-value and combo widths.
	 */
	private final static String LBL_WIDTH_STR = MessagesIP1.captureTrigger; 
	private final static String LBL_ACTUAL_WIDTH = MessagesIP1.lblClockActualValue;
	private final static String CMB_WIDTH = MessagesIP1.timerELCrising;
	
	protected AbstractITLIntervaltimerComposite(Composite parent, int style) {
		super(parent, style);
		
		// Example: if the combo sample measures 200 px, cmbWidth is 220, cmbUnitWidth is 220*1/6 =
		// 36, txtWidth is 880/6 = 146 and the indent is 22; multiplying before the integer
		// division keeps precision.
		GC gc = new GC(parent);	
		this.lblWidth = (int)(gc.textExtent(LBL_WIDTH_STR).x * 1.3);
		this.lblActualWidth = (int)(gc.textExtent(LBL_ACTUAL_WIDTH).x * 1.5);
		this.cmbWidth = (int)(gc.textExtent(CMB_WIDTH).x * 1.1);
		this.cmbUnitWidth = cmbWidth * 1 / 6;
		this.txtWidth = cmbWidth * 4/ 6;
		this.cmbHorizontalIndent = (int)(cmbWidth * 0.1);
		
		// The GC holds a native resource, so it is released once measuring is done and before any
		// widget is built.
		gc.dispose();		
		// A single column makes every group take its own row and, through its FILL data, span the
		// full width.
		setLayout(new GridLayout(1, false));;
		this.initialITLUI();
	}

	/**
	 * Call order fixes the vertical order of the groups, and each call creates new groups and
	 * overwrites the widget fields.
	 */
	public void initialITLUI(){		
		createClockSettingGrp(this, 0);
		createTriggerSourceSettingGrp(this, 0);
		create16BitCounterSettingGrp(this,0);
		createIntervalTimerSettingGrp(this, 0);
		createInterruptSettingGrp(this, 0);		
	}

	/**
	 * Label and combo columns get fixed widths, and the third column grabs the extra horizontal
	 * space.
	 */
	private void createClockSettingGrp(Composite parent, int style) {
		grpClockSetting = new Group(parent, style);
		grpClockSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpClockSetting.setText(MessagesIP1.grpPrescalerSetting);
		grpClockSetting.setLayout(new GridLayout(3, false));
		lblOperationClock = new Label(grpClockSetting, SWT.NONE);	
		
		GridData gdLblOperationClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1); 
		gdLblOperationClock.widthHint = lblWidth;
		lblOperationClock.setLayoutData(gdLblOperationClock);	
		// Starting text; initializeClockSettingGrp attaches a name binding to this label when the
		// option exists.
		lblOperationClock.setText("Operation clock"); //$NON-NLS-1$
		
		cmbOperationClock = new Combo(grpClockSetting, SWT.READ_ONLY);
		GridData gdCmbOperationClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbOperationClock.widthHint = cmbWidth;
		cmbOperationClock.setLayoutData(gdCmbOperationClock);			
		
		lblClockPrompt = new Label(grpClockSetting, SWT.NONE);				
		// This prompt column is the only one that grabs extra width, so it absorbs any resizing.
		GridData gdLblClockPrompt = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1); 
		gdLblClockPrompt.widthHint = lblActualWidth;
		gdLblClockPrompt.horizontalIndent = cmbHorizontalIndent;
		lblClockPrompt.setLayoutData(gdLblClockPrompt);		
		lblClockPrompt.setText(MessagesIP1.lblPromptInfo);
		
		lblClockSource = new Label(grpClockSetting, SWT.NONE);	
		
		GridData gdLblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1); 
		gdLblClockSource.widthHint = lblWidth;
		lblClockSource.setLayoutData(gdLblClockSource);	
		lblClockSource.setText("Clock source"); //$NON-NLS-1$
		
		cmbClockSource = new Combo(grpClockSetting, SWT.READ_ONLY);
		GridData gdCmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbClockSource.widthHint = cmbWidth;
		cmbClockSource.setLayoutData(gdCmbClockSource);
		
		
		lblClockActualValue = new Label(grpClockSetting, SWT.NONE);				
		GridData gdLblClockActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1); 
		gdLblClockActualValue.widthHint = lblActualWidth;
		gdLblClockActualValue.horizontalIndent = cmbHorizontalIndent;
		lblClockActualValue.setLayoutData(gdLblClockActualValue);		
		// Shares the third column with the prompt above, offset by the same indent.
		lblClockActualValue.setText(MessagesIP1.lblClockActualValue);
		
	}
	
	
	/**
	 * Four columns in one row: label, value text, unit combo and actual-value label.
	 */
	private void createIntervalTimerSettingGrp(Composite parent, int style) {
			grpIntervalTimerSetting = new Group(parent, style);
			grpIntervalTimerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
			grpIntervalTimerSetting.setText(MessagesIP1.grpIntervalTimerSetting);
			grpIntervalTimerSetting.setLayout(new GridLayout(4, false));

			lblIntervalValue = new Label(grpIntervalTimerSetting, SWT.NONE);							
			GridData gdLblIntervalValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1); 
			gdLblIntervalValue.widthHint = lblWidth;
			lblIntervalValue.setLayoutData(gdLblIntervalValue);		
			lblIntervalValue.setText("Interval value"); //$NON-NLS-1$
			
			txtIntervalValue = new Text(grpIntervalTimerSetting, SWT.BORDER);		
			GridData gdTxtIntervalValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdTxtIntervalValue.widthHint = txtWidth;
			txtIntervalValue.setLayoutData(gdTxtIntervalValue);
			// Default shown until initializeIntervalTimerSettingGrp binds the text to its dynamic
			// item.
			txtIntervalValue.setText("100"); //$NON-NLS-1$

			cmbUnit = new Combo(grpIntervalTimerSetting, SWT.READ_ONLY);
			GridData gdCmbUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			// Indent separates the narrow unit combo from the value text.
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
	
	
	/**
	 * Four-column grid: the combo spans two cells, so label, combo and info fill the first row
	 * exactly, and each checkbox spans all four to sit on its own row.
	 */
	private void createTriggerSourceSettingGrp(Composite parent, int style) {
		grpTriggerSetting = new Group(parent, style);
		grpTriggerSetting.setLayout(new GridLayout(4, false));
		grpTriggerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTriggerSetting.setText(MessagesIP1.grpTriggerSetting);

		lblCaptureTrigger = new Label(grpTriggerSetting, SWT.NONE);	
		GridData gdLblCaptureTrigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1); 
		gdLblCaptureTrigger.widthHint = lblWidth;
		lblCaptureTrigger.setLayoutData(gdLblCaptureTrigger);	
		lblCaptureTrigger.setText("Capture trigger"); //$NON-NLS-1$
		
		cmbCaptureTrigger = new Combo(grpTriggerSetting, SWT.READ_ONLY);
		GridData gdCmbCaptureTrigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdCmbCaptureTrigger.widthHint = cmbWidth;
		cmbCaptureTrigger.setLayoutData(gdCmbCaptureTrigger);		
		
		lblTriggerInfo = new Label(grpTriggerSetting, SWT.NONE);				
		GridData gdLblTriggerInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1); 
		gdLblTriggerInfo.widthHint = lblActualWidth;
		gdLblTriggerInfo.horizontalIndent = cmbHorizontalIndent;
		lblTriggerInfo.setLayoutData(gdLblTriggerInfo);		
		lblTriggerInfo.setText(MessagesIP1.lblPromptInfo);
		
		this.btnClearCounter = new Button(grpTriggerSetting,SWT.CHECK);
		btnClearCounter.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1));
		btnClearCounter.setText("16-bit counter (ITL000 + ITL001) clear after capture is complete"); //$NON-NLS-1$
		
		this.btn16BitCounter = new Button(grpTriggerSetting,SWT.CHECK);
		btn16BitCounter.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1));
		btn16BitCounter.setText("Use 16-bit counter (ITL012 + ITL013)"); //$NON-NLS-1$
	}

	
	/**
	 * Two rows of four cells: label, combo spanning two and prompt; then label, text, unit combo
	 * and actual value.
	 */
	public void create16BitCounterSettingGrp(Composite parent, int style) {
		grp16BitCounterSetting = new Group(parent, style);
		grp16BitCounterSetting.setLayout(new GridLayout(4, false));
		grp16BitCounterSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grp16BitCounterSetting.setText(MessagesIP1.grp16BitCounterSetting);


		lblTriggerOperationClock = new Label(grp16BitCounterSetting, SWT.NONE);	

		GridData gdLblTriggerOperationClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1); 
		gdLblTriggerOperationClock.widthHint = lblWidth;
		lblTriggerOperationClock.setLayoutData(gdLblTriggerOperationClock);	
		lblTriggerOperationClock.setText("Operation clock (fITL1)"); //$NON-NLS-1$

		cmbTriggerOperationClock = new Combo(grp16BitCounterSetting, SWT.READ_ONLY);
		GridData gdCmbTriggerOperationClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdCmbTriggerOperationClock.widthHint = cmbWidth;
		cmbTriggerOperationClock.setLayoutData(gdCmbTriggerOperationClock);	

		lblTriggerClockPrompt = new Label(grp16BitCounterSetting, SWT.NONE);				
		GridData gdLblTriggerClockPrompt = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblTriggerClockPrompt.widthHint = lblActualWidth;
		gdLblTriggerClockPrompt.horizontalIndent = cmbHorizontalIndent;
		lblTriggerClockPrompt.setLayoutData(gdLblTriggerClockPrompt);		
		lblTriggerClockPrompt.setText(MessagesIP1.lblPromptInfo);


		lblTriggerIntervalValue = new Label(grp16BitCounterSetting, SWT.NONE);							
		GridData gdLblTriggerIntervalValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1); 
		gdLblTriggerIntervalValue.widthHint = lblWidth;
		lblTriggerIntervalValue.setLayoutData(gdLblTriggerIntervalValue);		
		lblTriggerIntervalValue.setText("Interval value"); //$NON-NLS-1$

		txtTriggerIntervalValue = new Text(grp16BitCounterSetting, SWT.BORDER);		
		GridData gdTxtTriggerIntervalValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtTriggerIntervalValue.widthHint = txtWidth;
		txtTriggerIntervalValue.setLayoutData(gdTxtTriggerIntervalValue);
		txtTriggerIntervalValue.setText("100"); //$NON-NLS-1$

		cmbTriggerUnit = new Combo(grp16BitCounterSetting, SWT.READ_ONLY);
		GridData gdCmbTriggerUnit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbTriggerUnit.horizontalIndent = cmbHorizontalIndent;
		gdCmbTriggerUnit.widthHint = cmbUnitWidth;
		cmbTriggerUnit.setLayoutData(gdCmbTriggerUnit);

		lblTiggerActualValue = new Label(grp16BitCounterSetting, SWT.NONE);							
		GridData gdLblTiggerActualValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblTiggerActualValue.horizontalIndent = cmbHorizontalIndent;
		gdLblTiggerActualValue.widthHint = lblActualWidth;
		lblTiggerActualValue.setLayoutData(gdLblTiggerActualValue);		
		lblTiggerActualValue.setText(MessagesIP1.lblActualValue);
	}

	/**
	 * Two-column grid: the checkbox spans both cells on the first row, and the priority label and
	 * combo share the second.
	 */
	private void createInterruptSettingGrp(Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);

		btnInt = new Button(grpInterruptSetting, SWT.CHECK);
		btnInt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		btnInt.setText("Detection of compare match (TML32_OUTI#n)"); //$NON-NLS-1$
		
		lblPriority = new Label(grpInterruptSetting, SWT.NONE);							
		GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1); 
		gdLblPriority.widthHint = lblWidth;
		lblPriority.setLayoutData(gdLblPriority);		
		lblPriority.setText("Priority"); //$NON-NLS-1$
		
		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbPriority.widthHint = cmbWidth;
		cmbPriority.setLayoutData(gdCmbPriority); 
	}	
	
	/**
	 * Looks up every option by its string key; an option whose key is missing leaves its field
	 * null for the init methods to skip.
	 */
	protected void initializeOption() {
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		//Filter mode 
		this.optFilterMode = optionSource.getOption("FilterMode");

		//Clock Setting
		this.optOperationClock0 = optionSource.getOption("OperationClock0");
		// The clock source combo reads the option stored under the key ClockSource, kept here as
		// optCountingClock.
		this.optCountingClock = optionSource.getOption("ClockSource");
		
		//Interval Timer Setting
		this.optIntervalValue = optionSource.getOption("IntervalValue");
		this.optIntervalUnit = optionSource.getOption("IntervalUnit");
		
		//Capture Trigger Setting
		this.optTriggerSource = optionSource.getOption("TriggerSource");
		this.optCaptureCounterClear = optionSource.getOption("CaptureCounterClear");
		// The key 16BitCounter is stored in opt16BitCounterClear, and its enable item drives
		// btn16BitCounter.
		this.opt16BitCounterClear = optionSource.getOption("16BitCounter");
		// OperationClock1 backs the clock combo inside the 16-bit counter group.
		this.optTriggerOperationClock = optionSource.getOption("OperationClock1");
		this.optTriggerIntervalValue = optionSource.getOption("TriggerIntervalValue");
		this.optTriggerIntervalUnit = optionSource.getOption("TriggerIntervalUnit");
		
		//Interrupt setting
		this.optITLIntEnable = optionSource.getOption("ITLInterruptEnable");
		this.optIntPriority =  optionSource.getOption("PriorityITL");
	}

	/**
	 * Nothing to release: bindings are created in initializeUI but never kept in fields.
	 */
	protected void deinitializeOption() {
	}

	/**
	 * Bindings are attached to widgets in all groups before adjustUIAccordingFilterMode disposes
	 * the groups that do not apply.
	 */
	protected void initializeUI() {
		initializeClockSettingGrp();
		initializeTriggerSourceSettingGrp();
		initializeIntervalTimerSettingGrp();
		initializeCountInterruptSettingGrp();

		adjustUIAccordingFilterMode();
	}

	/**
	 * Example: if 16bitCountMode is active, isCountMode is true, so the trigger and 16-bit counter
	 * groups are disposed and the interval timer group stays; with none of the three modes active,
	 * only the interval timer group is disposed.
	 */
	private void adjustUIAccordingFilterMode() {
		boolean isCountMode = optFilterMode.isActive("8bitCountMode") 
			|| optFilterMode.isActive("16bitCountMode") 
			|| optFilterMode.isActive("32bitCountMode");

		if (!isCountMode){
			this.grpIntervalTimerSetting.dispose();
		}else{
			this.grpTriggerSetting.dispose();	
			this.grp16BitCounterSetting.dispose();
		}
	}

	protected void deinitializeUI() {
	}

	/**
	 * Each group of bindings is guarded by its own option, so a missing operation clock leaves its
	 * row unbound while clock source can still be bound.
	 */
	protected void initializeClockSettingGrp() {
		
		if (optOperationClock0 != null) {
			new LabelTextBindingToOptionName(lblOperationClock, optOperationClock0);		
			new ComboBindingOption(cmbOperationClock, optOperationClock0);
			new PromptInfoBindingToActiveItem(lblClockPrompt, optOperationClock0);
		}		
		
		
		// Clock source label, combo and actual-value text all follow optCountingClock.
		if (optCountingClock != null) {
			new LabelBindingOption(lblClockSource,optCountingClock);
			new ComboBindingOption(cmbClockSource, optCountingClock);			
			new LabelTextBindingToOptionActualValue(lblClockActualValue, optCountingClock);
			
			//Actual value label enablement follows the ELC item of the operation clock
			if(optOperationClock0 != null)
				new ActualLabelEnableBindingToActiveItem(lblClockActualValue, optOperationClock0.getItem("ELC"));
		}
	}

	/**
	 * Text and actual-value label share the item intervalValueText; the cast to IDynamicItem
	 * requires that item to be dynamic, or a ClassCastException is thrown.
	 */
	private void initializeIntervalTimerSettingGrp() {
		if (optIntervalValue !=null ) {
			new LabelTextBindingToOptionName(lblIntervalValue, optIntervalValue);		
			new TextBindingItem(txtIntervalValue, (IDynamicItem) optIntervalValue.getItem("intervalValueText"));		
			new LabelTextBindingToItemActualValue(lblActualValue, optIntervalValue.getItem("intervalValueText"));		
		} 

		// The unit combo is bound on its own, so it can work even when the value option is absent.
		if (optIntervalUnit != null) {
			new ComboBindingOption(cmbUnit, optIntervalUnit);
		}
	}
	
	
	/**
	 * Binds the widgets of both the capture trigger group and the 16-bit counter group.
	 */
	protected void initializeTriggerSourceSettingGrp() {
		if (optTriggerSource != null) {
			new LabelTextBindingToOptionName(lblCaptureTrigger, optTriggerSource);		
			new ComboBindingOption(cmbCaptureTrigger, optTriggerSource);
			new PromptInfoBindingToActiveItem(lblTriggerInfo, optTriggerSource);	
		}
		
		if(optTriggerOperationClock!=null) {
			new LabelBindingOption(lblTriggerOperationClock, optTriggerOperationClock);		
			new ComboBindingOption(cmbTriggerOperationClock, optTriggerOperationClock);
			new PromptInfoBindingToActiveItem(lblTriggerClockPrompt, optTriggerOperationClock);
			// The clock prompt label's visibility follows the ELC item of OperationClock1, while
			// its text follows the active item.
			new LabelVisibleBindingToOption(lblTriggerClockPrompt, optTriggerOperationClock.getItem("ELC"));
		}
		//TXT-CMB-LBL value
		if (optTriggerIntervalValue 	!= null) {
			// Same pattern as the interval timer group, but using the item
			// triggerIntervalValueText, which must also be an IDynamicItem for the cast to
			// succeed.
			new LabelBindingOption(lblTriggerIntervalValue, optTriggerIntervalValue);		
			new TextBindingItem(txtTriggerIntervalValue, (IDynamicItem) optTriggerIntervalValue.getItem("triggerIntervalValueText"));
			//actual value
			new LabelTextBindingToItemActualValue(lblTiggerActualValue, optTriggerIntervalValue.getItem("triggerIntervalValueText"));
			// Actual-value label enablement follows the trigger interval option itself rather than
			// one of its items.
			new ActualLabelEnableBindingToOptionEnable(lblTiggerActualValue, optTriggerIntervalValue);
		}
		
		if (optTriggerIntervalUnit != null) {
			new ComboBindingOption(cmbTriggerUnit, optTriggerIntervalUnit);
		}
		
		// Each checkbox is bound to the enable item of its option.
		if (optCaptureCounterClear != null) {
			new CheckButtonBindingItem(btnClearCounter, optCaptureCounterClear.getItem("enable"));
		}
		
		if (opt16BitCounterClear != null) {
			new CheckButtonBindingItem(btn16BitCounter, opt16BitCounterClear.getItem("enable"));
		}
	}
	
	
	/**
	 * Binds the interrupt checkbox to the enable item of ITLInterruptEnable, and the priority
	 * label and combo to PriorityITL.
	 */
	private void initializeCountInterruptSettingGrp() {
		if (optITLIntEnable != null) {
			new CheckButtonBindingItem(btnInt, optITLIntEnable.getItem("enable"));
		}
		if(optIntPriority != null) {
			new LabelBindingOption(lblPriority,optIntPriority);
			new ComboBindingOption(cmbPriority, optIntPriority);
		}
	}	
	

}
