/*
 * Builds an SWT settings panel for an interval timer and ties each widget to a named option of the
 * allocatable being edited. The constructor creates four stacked groups: prescaler, count mode,
 * interval values and interrupts. It sizes the widgets from the measured widths of message
 * strings. initializeOption looks the options up by name and keeps them in fields. initializeUI
 * then attaches binding objects between those options and the widget fields, and last disposes the
 * widgets that the active filter mode does not use, so it needs the constructor and
 * initializeOption to have run before it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.ActualLabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.MessagesIP1;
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
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Widgets are protected so subclasses can reach them, while option references stay private to the
 * binding setup below. The class is not declared abstract, so it can be instantiated directly.
 */
public class AbstractTAUIntervaltimerComposite extends AbstractComposite {
	//
	// UI Component
	//	
	protected Group grpModeSetting;
	/**
	 * Three radio buttons, all children of grpModeSetting, each later bound to one item of the
	 * ModeSetting option.
	 */
	protected Button btnHigh8bits;
	protected Button btnLow8bits;
	protected Button btnBoth8bits;
	protected Group grpPrescalerSetting;

	protected Label lblOperationClock;
	protected Combo cmbOperationClock;
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	protected Label lblClockActValue;
	protected Group grpIntervalTimer;
	/**
	 * Each interval row is a set of four widgets (label, value text, unit combo, actual-value
	 * label) that fills one row of the four-column grid. adjustUIAccordingFilterMode disposes
	 * either the 16-bit row or both 8-bit rows.
	 */
	protected Label lblIntervalValue16bits;
	protected Text txtValue16bits;
	protected Combo cmbUnit16bits;
	protected Label lblActValue16bits;
	protected Label lblIntervalValueH;
	protected Text txtValueH;
	protected Combo cmbUnitH;
	protected Label lblActValueH;
	protected Label lblIntervalValueL;
	protected Text txtValueL;
	protected Combo cmbUnitL;
	protected Label lblActValueL;
	protected Button btnStartINT;
	
	/**
	 * Two interrupt blocks, each an enable check box plus a priority label and combo; the H block
	 * is disposed in 16-bit count mode.
	 */
	protected Group grpInterruptSetting;
	protected Button btnInt;
	protected Label lblPriority;
	protected Combo cmbPriority;
	protected Button btnIntH;
	protected Label lblPriorityH;
	protected Combo cmbPriorityH;
	
	//
	// Option
	//
	private IOption optFilterMode;
	/**
	 * Filled by initializeOption. Any of these may be null, and initializeUI skips the bindings of
	 * a null option. The exception is optFilterMode, which adjustUIAccordingFilterMode queries
	 * without a null test, so the source must supply FilterMode.
	 */
	private IOption optModeSetting;
	private IOption optOperationClock;
	private IOption optCountingClock;
	private IOption optIntervalValue16bits;
	private IOption optIntervalUnit16bits;
	
	private IOption optIntervalValueH;
	private IOption optIntervalUnitH;
	
	private IOption optIntervalValueL;
	private IOption optIntervalUnitL;
	
	private IOption opStartInt;
	private IOption optIntEnable;
	private IOption optIntPriority;
	
	private IOption optIntHEnable;
	private IOption optIntHPriority;
	
	//
	// GUI layout data and size
	//
	
	private static final String LBL_WIDTH_STR = MessagesIP1.intervalValueH;
	/**
	 * Sample strings whose rendered widths, measured once in the constructor, set the column
	 * widths, so the layout follows the length of these messages rather than fixed pixel counts.
	 */
	private static final String LBL_ACTUAL_WIDTH = MessagesIP1.lblClockActualValue;
	private static final String CMB_WIDTH = MessagesIP1.fCLK15;
	private static final String CMB_UNIT = MessagesIP1.unit;
	
	/**
	 * Pixel widths computed in the constructor and used only as widthHint values while the groups
	 * are built.
	 */
	private int lblWidth;
	private int lblActualWidth;
	private int cmbWidth;
	private int cmbUnitWidth;
	/**
	 * Indent before the clock actual-value label only; the unit combos use their own literal
	 * indent of the same size.
	 */
	private int cmbHorizontalIndent = 15;
	
	/**
	 * Width of the value text boxes, chosen so that text box, 15-pixel indent and unit combo
	 * together come to cmbWidth - 15 (txtWidth + 15 + cmbUnitWidth = cmbWidth - 30 + 15).
	 */
	private int txtWidth;
	
	public AbstractTAUIntervaltimerComposite(Composite parent, int style) {
		super(parent, style);
		// The GC is made on the parent so text is measured with the parent's font, and it is
		// disposed straight after because a GC holds a native resource.
		GC gc = new GC(parent);
		lblWidth = gc.textExtent(LBL_WIDTH_STR).x + 50;
		lblActualWidth = gc.textExtent(LBL_ACTUAL_WIDTH).x + 32;
		// Example: if fCLK15 measures 40 px and unit measures 20 px, cmbWidth is 120, cmbUnitWidth
		// is 20 and txtWidth is 120 - 20 - 30 = 70.
		cmbWidth  = gc.textExtent(CMB_WIDTH).x * 3;
		cmbUnitWidth = gc.textExtent(CMB_UNIT).x;
		txtWidth = cmbWidth - cmbUnitWidth -30;
		gc.dispose();
		
		// One column, so the groups appear top to bottom in the order created: prescaler first,
		// then mode, interval and interrupt. Reordering these calls reorders the panel.
		this.setLayout(new GridLayout(1, false));
		createPrescalerSettingGrp(this, SWT.NONE);
		createModeSettingGrp(this, SWT.NONE);		
		createIntervalTimerSettingGrp(this, SWT.NONE);
		// interrupt setting
		createInterruptSettingGrp(this, SWT.NONE);
		
	}
	/**
	 * Three-column grid, so the three radio buttons share one row; only the last one grabs spare
	 * horizontal space.
	 */
	private void createModeSettingGrp(Composite parent, int style) {
		grpModeSetting = new Group(parent, style);
		GridData grpModeSettingGD_1 = new GridData(4, 4, true, false, 1, 1);
		grpModeSetting.setLayoutData(grpModeSettingGD_1);
		grpModeSetting.setText(MessagesIP1.grpModeSetting);
		GridLayout groupModeLayout = new GridLayout(3, false);
		grpModeSetting.setLayout(groupModeLayout);
		
		//
		// higher 8bits
		//
		btnHigh8bits = new Button(grpModeSetting, SWT.RADIO);
		GridData btnHigh8bitsGD = new GridData(16384, 16777216, false, false, 1, 1);
		btnHigh8bitsGD.widthHint = lblWidth;
		btnHigh8bits.setLayoutData(btnHigh8bitsGD);
		btnHigh8bits.setText("Higher 8 bits");
		//
		// lower 8bits
		//
		btnLow8bits = new Button(grpModeSetting, SWT.RADIO);
		GridData btnLow8bitsGD = new GridData(16384, 16777216, false, false, 1, 1);
		// Unlike the other two buttons, which use lblWidth, the middle button's width follows the
		// combo width plus 20.
		btnLow8bitsGD.widthHint = cmbWidth + 20;
		btnLow8bits.setLayoutData(btnLow8bitsGD);
		btnLow8bits.setText("Lower 8 bits");
		//
		// both 8bits
		//
		btnBoth8bits = new Button(grpModeSetting, SWT.RADIO);
		GridData btnBoth8bitsGD = new GridData(16384, 16777216, true, false, 1, 1);
		btnBoth8bitsGD.widthHint = lblWidth;
		btnBoth8bits.setLayoutData(btnBoth8bitsGD);
		btnBoth8bits.setText("Higher and lower 8 bits");
	}
	
	/**
	 * Three-column grid. The operation clock combo spans two columns, so its row has no third
	 * cell. The clock source row holds label, combo and an actual-value label that grabs the
	 * remaining width.
	 */
	private void createPrescalerSettingGrp(Composite parent, int style) {
		grpPrescalerSetting = new Group(parent, style);
		GridData grpPrescalerSettingGD_1 = new GridData(4, 4, true, false, 1, 1);
		grpPrescalerSetting.setLayoutData(grpPrescalerSettingGD_1);
		grpPrescalerSetting.setText(MessagesIP1.grpPrescalerSetting);
		GridLayout groupClockLayout = new GridLayout(3, false);
		grpPrescalerSetting.setLayout(groupClockLayout);
		
		//
		// operation clock
		//
		lblOperationClock = new Label(grpPrescalerSetting, SWT.NONE);
		GridData lblOperationClockGD = new GridData(16384, 16777216, false, false, 1, 1);
		lblOperationClockGD.widthHint = lblWidth;
		lblOperationClock.setLayoutData(lblOperationClockGD);
		lblOperationClock.setText("Operation clock");		
		cmbOperationClock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData cmbOperationClockGD = new GridData(16384, 16777216, true, false, 2, 1);
		cmbOperationClockGD.widthHint = cmbWidth;
		cmbOperationClock.setLayoutData(cmbOperationClockGD);

		//
		// Clock source
		//
		lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData lblClockSourceGD = new GridData(16384, 16777216, false, false, 1, 1);
		lblClockSourceGD.widthHint = lblWidth;
		lblClockSource.setLayoutData(lblClockSourceGD);
		lblClockSource.setText("Clock source");		
		cmbClockSource = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData cmbClockSourceGD = new GridData(16384, 16777216, false, false, 1, 1);
		cmbClockSourceGD.widthHint = cmbWidth;
		cmbClockSource.setLayoutData(cmbClockSourceGD);

		lblClockActValue = new Label(grpPrescalerSetting, SWT.NONE);
		GridData lblClockActValueGD = new GridData(16384, 16777216, true, false, 1, 1);
		lblClockActValueGD.horizontalIndent = cmbHorizontalIndent;
		lblClockActValueGD.widthHint = lblActualWidth;
		lblClockActValue.setLayoutData(lblClockActValueGD);
		// Same foreground as the actual-value labels in the interval group, so computed values
		// look alike across groups.
		lblClockActValue.setForeground(SWTResourceManager.getColor(36));
		lblClockActValue.setText(MessagesIP1.lblClockActualValue);
		
	}
	
	/**
	 * Four-column grid in which each interval row fills exactly four cells. Because rows are later
	 * disposed whole, the remaining widgets still fall into aligned four-cell rows.
	 */
	private void createIntervalTimerSettingGrp(Composite parent, int style) {
		grpIntervalTimer = new Group(parent, style);
		GridData grpIntervalTimerGD_1 = new GridData(4, 4, true, false, 1, 1);
		grpIntervalTimer.setLayoutData(grpIntervalTimerGD_1);
		grpIntervalTimer.setText(MessagesIP1.grpIntervalTimerSetting);
		GridLayout groupIntervalLayout = new GridLayout(4, false);
		grpIntervalTimer.setLayout(groupIntervalLayout);
		
		//
		// 16bits
		//
		lblIntervalValue16bits = new Label(grpIntervalTimer, SWT.NONE);
		GridData lblIntervalValue16bitsGD = new GridData(16384, 16777216, false, false, 1, 1);
		lblIntervalValue16bitsGD.widthHint = lblWidth;
		lblIntervalValue16bits.setLayoutData(lblIntervalValue16bitsGD);
		lblIntervalValue16bits.setText("Interval value (16 bits)");
		txtValue16bits = new Text(grpIntervalTimer, SWT.BORDER);
		GridData txtValue16bitsGD = new GridData(16384, 16777216, false, false, 1, 1);
		txtValue16bitsGD.widthHint = txtWidth;
		txtValue16bits.setLayoutData(txtValue16bitsGD);
		// Starting text only. In initializeUI the box is tied to the option's dynamic item through
		// TextBindingItem.
		txtValue16bits.setText("100");
		cmbUnit16bits = new Combo(grpIntervalTimer, SWT.READ_ONLY);
		GridData cmbUnit16bitsGD = new GridData(16384, 16777216, false, false, 1, 1);
		cmbUnit16bitsGD.horizontalIndent = 15;
		cmbUnit16bitsGD.widthHint = cmbUnitWidth;
		cmbUnit16bits.setLayoutData(cmbUnit16bitsGD);
		
		lblActValue16bits = new Label(grpIntervalTimer, SWT.NONE);
		GridData lblActValue16bitsGD = new GridData(16384, 16777216, true, false, 1, 1);
		lblActValue16bitsGD.widthHint = lblActualWidth;
		lblActValue16bits.setLayoutData(lblActValue16bitsGD);
		lblActValue16bits.setForeground(SWTResourceManager.getColor(36));
		lblActValue16bits.setText(MessagesIP1.lblActualValue);
		//
		// Higher 8 bits
		//
		lblIntervalValueH = new Label(grpIntervalTimer, SWT.NONE);
		GridData lblIntervalValueHGD = new GridData(16384, 16777216, false, false, 1, 1);
		lblIntervalValueHGD.widthHint = lblWidth;
		lblIntervalValueH.setLayoutData(lblIntervalValueHGD);
		lblIntervalValueH.setText("Interval value (higher 8 bits)");
		txtValueH = new Text(grpIntervalTimer, SWT.BORDER);
		GridData txtValueHGD = new GridData(16384, 16777216, false, false, 1, 1);
		txtValueHGD.widthHint = txtWidth;
		txtValueH.setLayoutData(txtValueHGD);
		txtValueH.setText("100");
		cmbUnitH = new Combo(grpIntervalTimer, SWT.READ_ONLY);
		GridData cmbUnitHGD = new GridData(16384, 16777216, false, false, 1, 1);
		cmbUnitHGD.horizontalIndent = 15;
		cmbUnitHGD.widthHint = cmbUnitWidth;
		cmbUnitH.setLayoutData(cmbUnitHGD);		
		lblActValueH = new Label(grpIntervalTimer, SWT.NONE);
		GridData lblActValueHGD = new GridData(16384, 16777216, true, false, 1, 1);
		lblActValueHGD.widthHint = lblActualWidth;
		lblActValueH.setLayoutData(lblActValueHGD);
		lblActValueH.setForeground(SWTResourceManager.getColor(36));
		lblActValueH.setText(MessagesIP1.lblActualValue);
		//
		// Lower 8 bits
		//
		lblIntervalValueL = new Label(grpIntervalTimer, SWT.NONE);
		GridData lblIntervalValueLGD = new GridData(16384, 16777216, false, false, 1, 1);
		lblIntervalValueLGD.widthHint = lblWidth;
		lblIntervalValueL.setLayoutData(lblIntervalValueLGD);
		lblIntervalValueL.setText("Interval value (lower 8 bits)");
		txtValueL = new Text(grpIntervalTimer, SWT.BORDER);
		GridData txtValueLGD = new GridData(16384, 16777216, false, false, 1, 1);
		txtValueLGD.widthHint = txtWidth;
		txtValueL.setLayoutData(txtValueLGD);
		txtValueL.setText("100");
		cmbUnitL = new Combo(grpIntervalTimer, SWT.READ_ONLY);
		GridData cmbUnitLGD = new GridData(16384, 16777216, false, false, 1, 1);
		cmbUnitLGD.horizontalIndent = 15;
		cmbUnitLGD.widthHint = cmbUnitWidth;
		cmbUnitL.setLayoutData(cmbUnitLGD);
		lblActValueL = new Label(grpIntervalTimer, SWT.NONE);
		GridData lblActValueLGD = new GridData(16384, 16777216, true, false, 1, 1);
		lblActValueLGD.widthHint = lblActualWidth;
		lblActValueL.setLayoutData(lblActValueLGD);
		lblActValueL.setForeground(SWTResourceManager.getColor(36));
		lblActValueL.setText(MessagesIP1.lblActualValue);

		//
		// generates INTTM when start
		//
		btnStartINT = new Button(grpIntervalTimer, SWT.CHECK);
		// Spans all four columns so the check box sits on its own row below the interval rows,
		// whichever of them are later disposed.
		GridData btnStartINTGD = new GridData(16384, 16777216, true, false, 4, 1);
		btnStartINT.setLayoutData(btnStartINTGD);
		btnStartINT.setText("Generates INTTM#m#n when counting is started");	
	}	

	/**
	 * Two-column grid: each check box spans both columns on its own row, and a priority label and
	 * combo pair follows on the next row.
	 */
	private void createInterruptSettingGrp(Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		GridData grpInterruptSettingGD_1 = new GridData(4, 4, true, false, 1, 1);
		grpInterruptSetting.setLayoutData(grpInterruptSettingGD_1);
		grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);
		GridLayout groupInterruptLayout = new GridLayout(2, false);
		grpInterruptSetting.setLayout(groupInterruptLayout);
		
		//
		// INTTM#n
		//
		btnInt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData btnIntGD = new GridData(16384, 16777216, false, false, 2, 1);
		btnInt.setLayoutData(btnIntGD);
		btnInt.setText("End of timer channel #n count, generate an interrupt (INTTM#m#n)");

		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData lblPriorityGD = new GridData(16384, 16777216, false, false, 1, 1);
		lblPriorityGD.widthHint = lblWidth;
		lblPriority.setLayoutData(lblPriorityGD);
		lblPriority.setText("Priority");		
		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData cmbPriorityGD = new GridData(16384, 16777216, true, false, 1, 1);
		cmbPriorityGD.widthHint = cmbWidth;
		cmbPriority.setLayoutData(cmbPriorityGD);

		//
		// INTTM#nH
		//
		btnIntH = new Button(grpInterruptSetting, SWT.CHECK);
		GridData btnIntHGD = new GridData(16384, 16777216, false, false, 2, 1);
		btnIntH.setLayoutData(btnIntHGD);
		btnIntH.setText("End of timer channel #n count, generate an interrupt (INTTM#m#nH)");

		lblPriorityH = new Label(grpInterruptSetting, SWT.NONE);
		GridData lblPriorityHGD = new GridData(16384, 16777216, false, false, 1, 1);
		lblPriorityHGD.widthHint = lblWidth;
		lblPriorityH.setLayoutData(lblPriorityHGD);
		lblPriorityH.setText("Priority");		
		cmbPriorityH = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData cmbPriorityHGD = new GridData(16384, 16777216, true, false, 1, 1);
		cmbPriorityHGD.widthHint = cmbWidth;
		cmbPriorityH.setLayoutData(cmbPriorityHGD);
	}	
	@Override
	protected void initializeOption(){
		// Options are fetched by fixed string names that must match the source's option ids. The
		// UI code treats a null result as an absent option and leaves the matching widgets
		// unbound.
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optFilterMode = optionSource.getOption("FilterMode");
		optModeSetting = optionSource.getOption("ModeSetting");
		optOperationClock = optionSource.getOption("OperationClock");
		// The option named ClockSource is kept as optCountingClock and drives the clock source
		// combo and its actual-value label.
		optCountingClock = optionSource.getOption("ClockSource");
		optIntervalValue16bits = optionSource.getOption("IntervalValue16bits");
		optIntervalUnit16bits = optionSource.getOption("IntervalUnit16bits");
		
		optIntervalValueH = optionSource.getOption("IntervalValueH");
		optIntervalUnitH = optionSource.getOption("IntervalUnitH");
		
		optIntervalValueL = optionSource.getOption("IntervalValueL");
		optIntervalUnitL = optionSource.getOption("IntervalUnitL");
		
		opStartInt = optionSource.getOption("StartInt");
		optIntEnable = optionSource.getOption("InterruptEnable");
		optIntPriority = optionSource.getOption("Priority");
		
		optIntHEnable = optionSource.getOption("InterruptHEnable");
		optIntHPriority = optionSource.getOption("PriorityH");
		
	}
	/**
	 * Left empty; the binding objects made in initializeUI are not stored in any field, so this
	 * class holds no handle to them.
	 */
	@Override
	protected void deinitializeOption(){
		
	}
	@Override
	protected void initializeUI(){
		// Binding runs for every widget first and the filter-mode step runs last, so widgets
		// disposed there have already had bindings attached.
		initializeModeSetingUI();
		initializePrescalerSetingUI();
		initializeIntervalTimerSettingUI();
		initializeInterruptSettingUI();
		adjustUIAccordingFilterMode();
	}
	@Override
	protected void deinitializeUI(){
		
	}
	/**
	 * Each radio button is bound to one item of ModeSetting: high8bits, low8bits and both8bits.
	 */
	private void initializeModeSetingUI() {
		if(optModeSetting != null) {
			new RadioButtonBindingItem(btnHigh8bits, optModeSetting.getItem("high8bits"));
			new RadioButtonBindingItem(btnLow8bits, optModeSetting.getItem("low8bits"));
			new RadioButtonBindingItem(btnBoth8bits, optModeSetting.getItem("both8bits"));
		}
	}
	private void initializePrescalerSetingUI() {
		if(optOperationClock != null) {
			new LabelTextBindingToOptionName(lblOperationClock, optOperationClock);
			new ComboBindingOption(cmbOperationClock, optOperationClock);		
		}
		
		// The clock source gets three bindings (name label, combo, actual-value label), while the
		// operation clock has no actual-value label.
		if(optCountingClock != null){
			new LabelTextBindingToOptionName(lblClockSource, optCountingClock);
			new ComboBindingOption(cmbClockSource, optCountingClock);
			new LabelTextBindingToOptionActualValue(lblClockActValue, optCountingClock);
		}
	}
	private void initializeIntervalTimerSettingUI() {
		if(optIntervalValue16bits != null) {
			new LabelBindingOption(lblIntervalValue16bits, optIntervalValue16bits);
			// The same dynamic item is fetched twice: the text box edits it and the actual-value
			// label reads from it. The cast throws ClassCastException if the item is not an
			// IDynamicItem.
			new TextBindingItem(txtValue16bits, (IDynamicItem)optIntervalValue16bits.getItem("intervalValueText16bits"));
			new LabelTextBindingToItemActualValue(lblActValue16bits, (IDynamicItem)optIntervalValue16bits.getItem("intervalValueText16bits"));
			// Besides its text, the actual-value label's enabled state is bound to the whole value
			// option.
			new ActualLabelEnableBindingToOptionEnable(lblActValue16bits, optIntervalValue16bits);
		}
		
		// The unit option is checked separately from the value option, so either combo or text row
		// can be bound without the other.
		if(optIntervalUnit16bits != null) {
			new ComboBindingOption(cmbUnit16bits, optIntervalUnit16bits);
		}		
		
		if(optIntervalValueH != null) {
			new LabelBindingOption(lblIntervalValueH, optIntervalValueH);
			new TextBindingItem(txtValueH, (IDynamicItem)optIntervalValueH.getItem("intervalValueTextH"));
			new LabelTextBindingToItemActualValue(lblActValueH, (IDynamicItem)optIntervalValueH.getItem("intervalValueTextH"));
			new ActualLabelEnableBindingToOptionEnable(lblActValueH, optIntervalValueH);
		}
		
		if(optIntervalUnitH != null) {
			new ComboBindingOption(cmbUnitH, optIntervalUnitH);
		}		

		if(optIntervalValueL != null) {
			new LabelBindingOption(lblIntervalValueL, optIntervalValueL);
			new TextBindingItem(txtValueL, (IDynamicItem)optIntervalValueL.getItem("intervalValueTextL"));
			new LabelTextBindingToItemActualValue(lblActValueL, (IDynamicItem)optIntervalValueL.getItem("intervalValueTextL"));
			new ActualLabelEnableBindingToOptionEnable(lblActValueL, optIntervalValueL);
		}
		
		if(optIntervalUnitL != null) {
			new ComboBindingOption(cmbUnitL, optIntervalUnitL);
		}		
		
		// Binds to the option's enable item, the same item name used by both interrupt enable
		// options below.
		if(opStartInt != null){
			new CheckButtonBindingItem(btnStartINT, opStartInt.getItem("enable"));
		}	
	}	
	/**
	 * The main and H interrupts are set up the same way: the check box binds to the enable item,
	 * and the label and combo bind to the priority option. Each option is null-checked on its own.
	 */
	private void initializeInterruptSettingUI() {
		
		//
		//INTTM#n
		//
		if(optIntEnable != null){
			new CheckButtonBindingItem(btnInt, optIntEnable.getItem("enable"));
		}		
		
		if(optIntPriority != null){
			new LabelBindingOption(lblPriority, optIntPriority);
			new ComboBindingOption(cmbPriority, optIntPriority);
		}		
		
		//
		//INTTM#nH
		//
		if(optIntHEnable != null){
			new CheckButtonBindingItem(btnIntH, optIntHEnable.getItem("enable"));
		}		
		
		if(optIntHPriority != null){
			new LabelBindingOption(lblPriorityH, optIntHPriority);
			new ComboBindingOption(cmbPriorityH, optIntHPriority);
		}			
	}	
	/**
	 * The filter mode picks which widgets survive. In 8bitCountMode, only the 16-bit interval row
	 * is disposed. In 16bitCountMode, the mode group, both 8-bit rows and the H interrupt widgets
	 * are disposed. If neither mode is active, nothing is disposed. The 8-bit test comes first, so
	 * if both were active only that branch would run.
	 */
	private void adjustUIAccordingFilterMode(){
		if(optFilterMode.isActive("8bitCountMode")){
			// The fields keep pointing at the disposed widgets, and SWT throws if a disposed
			// widget is used, so later code must not touch these four.
			lblIntervalValue16bits.dispose();
			txtValue16bits.dispose();
			cmbUnit16bits.dispose();
			lblActValue16bits.dispose();
		}else if(optFilterMode.isActive("16bitCountMode")){
			adjustModeSettingGui();
			adjustIntervalTimerSettingGui();
			adjustInterruptSettingGui();
		}
	}
	private void adjustModeSettingGui() {
		// Disposing the group also disposes its three radio buttons, so btnHigh8bits, btnLow8bits
		// and btnBoth8bits become disposed too.
		grpModeSetting.dispose();
	}	
	/**
	 * Both 8-bit interval rows go as whole four-widget rows, leaving the 16-bit row and the start
	 * check box in the grid.
	 */
	private void adjustIntervalTimerSettingGui() {
		lblIntervalValueH.dispose();
		txtValueH.dispose();
		cmbUnitH.dispose();
		lblActValueH.dispose();
		
		lblIntervalValueL.dispose();
		txtValueL.dispose();
		cmbUnitL.dispose();
		lblActValueL.dispose();
	}	
	/**
	 * Only the H check box, label and combo go; btnInt and its priority row stay in 16-bit mode.
	 */
	private void adjustInterruptSettingGui() {
		btnIntH.dispose();
		lblPriorityH.dispose();
		cmbPriorityH.dispose();
	}		
}
