/*
 * Builds an SWT settings page for a timer channel used as an interval timer, and ties each widget
 * to a configuration option. The constructor measures reference strings to size the columns, then
 * stacks four groups of widgets. initializeOption looks each option up by key into private fields,
 * and initializeUI reads those fields to create binding objects, skipping any option that was not
 * found. After binding, the filter-mode option decides which widgets are kept: in 8-bit count mode
 * the 16-bit interval row is disposed; otherwise the mode group, both 8-bit interval rows and the
 * high-byte interrupt controls are disposed. Options must be loaded before initializeUI runs,
 * because the filter check dereferences optFilterMode without a null test.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.ActualLabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.MessagesIP2;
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
 * Concrete despite its name. Subclasses reach every widget through the protected fields, while the
 * option fields stay private and are only read inside this class.
 */
public class AbstractTAUIntervaltimerComposite extends AbstractComposite {
	/***********GUI component declare **************/
	//===TAU Interval Timer properties setting
	/* Mode setting component */
	protected Group grpModeSetting;
	/**
	 * Three radio buttons, each bound in initializeModeSetingUI to its own item of the ModeSetting
	 * option.
	 */
	protected Button btnHigh8bits;
	protected Button btnLow8bits;
	protected Button btnBoth8bits;
	
	/* Prescaler setting component */
	protected Group grpPrescalerSetting;
	protected Label lblOperationClock;
	protected Combo cmbOperationClock;
	protected Label lblClockSource;
	protected Combo cmbClockSource;
	/**
	 * Shows the clock source option's actual value. The operation clock row has no such label, so
	 * its combo spans two columns instead.
	 */
	protected Label lblClockActValue;
	
	/* Interval timer setting component */
	protected Group grpIntervalTimer;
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
	
	/* Interrupt setting component */
	protected Group grpInterruptSetting;
	protected Button btnInt;
	protected Label lblPriority;
	protected Combo cmbPriority;
	protected Button btnIntH;
	protected Label lblPriorityH;
	protected Combo cmbPriorityH;
	
/***********Option variable declare **************/
	//====================intervaltimer property option===================================
	private IOption optFilterMode;
	/**
	 * Read only once, by adjustUIAccordingFilterMode, through isActive("8bitCountMode"), together
	 * with the filter option declared just above.
	 */
	private IOption optModeSetting;
	
	private IOption optOperationClock;
	private IOption optCountingClock;
	
	// 16 bit mode setting
	private IOption optIntervalValue16bits;
	private IOption optIntervalUnit16bits;
	
	// 8 bit operation mode setting -higher 8 bits -> high 8bits mode and both 8bits mode
	private IOption optIntervalValueH;
	private IOption optIntervalUnitH;
	// 8 bit operation mode setting -lower 8 bits -> low 8bits mode and both 8bits mode
	private IOption optIntervalValueL;
	private IOption optIntervalUnitL;
	/**
	 * Holds the "StartInt" option; its "enable" item drives btnStartINT.
	 */
	private IOption opStartInt;
	
	// 16 bit interrupt setting
	private IOption optIntEnable;
	private IOption optIntPriority;

	// higher bit INT setting
	private IOption optIntHEnable;
	private IOption optIntHPriority;
	
/******* layout constant declaration *********/
	private static final String LBL_WIDTH_STR = MessagesIP2.intervalValueH;
	/**
	 * Reference string whose measured width, plus 32 pixels, sizes every actual-value label, so
	 * all of them line up in one column.
	 */
	private static final String LBL_ACTUAL_WIDTH = MessagesIP2.lblClockActualValue;
	//combox item content: select a proper will be reference width
	private static final String CMB_WIDTH = MessagesIP2.fCLK15;
	private static final String CMB_UNIT = MessagesIP2.unit;
	// label width
	private int lblWidth;
	private int lblActualWidth;
	//combo box width
	private int cmbWidth;
	//combo box unit width
	private int cmbUnitWidth;
	// each horizontalIndent width
	private int cmbHorizontalIndent = 15;
	//text width
	private int txtWidth;
	
	/**
	 * Width fields are computed here before any group is built, because every create method reads
	 * them for its widthHint values. Changing a reference string therefore resizes every group at
	 * once.
	 */
	public AbstractTAUIntervaltimerComposite(Composite parent, int style) {
		super(parent,style);
		// A GC on the parent measures text in the parent's font. It holds a native resource, which
		// is why it is disposed as soon as the measurements are taken.
		GC gc = new GC(parent);
		lblWidth = gc.textExtent(LBL_WIDTH_STR).x + 50;
		lblActualWidth = gc.textExtent(LBL_ACTUAL_WIDTH).x + 32;
		// Worked example: if the reference combo entry measures 40 px, then cmbWidth = 120.
		cmbWidth = gc.textExtent(CMB_WIDTH).x * 3;
		cmbUnitWidth = gc.textExtent(CMB_UNIT).x;
		// Keeps text plus unit combo near one combo width. With cmbWidth 120 and a unit width of
		// 30, txtWidth = 120 - 30 - 30 = 60. The row then takes 60 + 15 indent + 30 = 105 px
		// before the actual label.
		txtWidth = cmbWidth - cmbUnitWidth - 30;
		gc.dispose();
		
		// A one-column grid stacks the groups in creation order. The prescaler group is therefore
		// shown above the mode group, even though initializeUI binds the mode group first.
		setLayout(new GridLayout(1, false));
		createPrescalerSettingGrp(this, SWT.NONE);
		createModeSettingGrp(this, SWT.NONE);
		createIntervalTimerSettingGrp(this, SWT.NONE);
		createInterruptSettingGrp(this, SWT.NONE);
	}

	/**
	 * Three-column row of radio buttons. Disposing the whole group in non-8-bit mode removes the
	 * row without disturbing the other groups.
	 */
	private void createModeSettingGrp(Composite parent, int style){
		grpModeSetting= new Group(parent, style);
		grpModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpModeSetting.setText(MessagesIP2.grpModeSetting);
		
		GridLayout gridLayout = new GridLayout(3, false);
		grpModeSetting.setLayout(gridLayout);
		
		btnHigh8bits = new Button(grpModeSetting, SWT.RADIO);
		GridData gdBtnHigh8bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnHigh8bits.widthHint = lblWidth;
		btnHigh8bits.setLayoutData(gdBtnHigh8bits);
		btnHigh8bits.setText("Higher 8 bits");

		btnLow8bits = new Button(grpModeSetting, SWT.RADIO);
		GridData gdBtnLow8bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Wider than a combo by 30 px, so the third button starts roughly where the actual-value
		// labels of the prescaler group begin.
		gdBtnLow8bits.widthHint = cmbWidth + 30;
		btnLow8bits.setLayoutData(gdBtnLow8bits);
		btnLow8bits.setText("Lower 8 bits");
		
		btnBoth8bits = new Button(grpModeSetting, SWT.RADIO);
		// Only this cell grabs spare horizontal space, so the first two buttons keep their hinted
		// widths as the page widens.
		GridData gdBtnBoth8bits = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdBtnBoth8bits.horizontalIndent = cmbHorizontalIndent;
		gdBtnBoth8bits.widthHint = lblWidth;
		btnBoth8bits.setLayoutData(gdBtnBoth8bits);
		btnBoth8bits.setText("Higher and lower 8 bits");

	}
	/**
	 * Three columns: label, combo, and an actual-value label that only the clock source row fills.
	 */
	private void createPrescalerSettingGrp(Composite parent, int style){
		grpPrescalerSetting = new Group(parent, style);
		grpPrescalerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPrescalerSetting.setText(MessagesIP2.grpPrescalerSetting);
	
		GridLayout gridLayout = new GridLayout(3, false);
		grpPrescalerSetting.setLayout(gridLayout);
		
		lblOperationClock = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblOperationClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblOperationClock.widthHint = lblWidth;
		lblOperationClock.setLayoutData(gdLblOperationClock);
		lblOperationClock.setText("Operation clock");

		cmbOperationClock = new Combo(grpPrescalerSetting, SWT.READ_ONLY); 
		// Spans two columns so this row uses all three cells; without the span, the clock source
		// label would wrap into the third cell of this row.
		GridData gdCmbOperationClock = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdCmbOperationClock.widthHint = cmbWidth;
		cmbOperationClock.setLayoutData(gdCmbOperationClock);
		
		lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblClockSource.widthHint = lblWidth;
		lblClockSource.setLayoutData(gdLblClockSource);
		lblClockSource.setText("Clock source");

		cmbClockSource = new Combo(grpPrescalerSetting, SWT.READ_ONLY); 
		GridData gdCmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbClockSource.widthHint = cmbWidth;
		cmbClockSource.setLayoutData(gdCmbClockSource);
		
		lblClockActValue = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdLblClockActValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblClockActValue.horizontalIndent = cmbHorizontalIndent;
		gdLblClockActValue.widthHint = lblActualWidth;
		lblClockActValue.setLayoutData(gdLblClockActValue);
		// The text set here is shown until the actual-value binding in initializePrescalerSetingUI
		// takes over the label.
		lblClockActValue.setForeground(SWTResourceManager.getColor(36));
		lblClockActValue.setText(MessagesIP2.lblClockActualValue);
		
	}
	
	/**
	 * Four columns, filled in every row by label, text, unit combo and actual-value label. Each
	 * row takes exactly four cells, so disposing a whole row leaves the remaining rows aligned.
	 */
	private void createIntervalTimerSettingGrp(Composite parent, int style){
		grpIntervalTimer= new Group(parent, style);
		grpIntervalTimer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpIntervalTimer.setText(MessagesIP2.grpIntervalTimerSetting);
		
		GridLayout gridLayout = new GridLayout(4, false);
		grpIntervalTimer.setLayout(gridLayout);
		
		lblIntervalValue16bits = new Label(grpIntervalTimer, SWT.NONE);
		GridData gdLblIntervalValue16bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblIntervalValue16bits.widthHint = lblWidth;
		lblIntervalValue16bits.setLayoutData(gdLblIntervalValue16bits);
		lblIntervalValue16bits.setText("Interval value (16 bits)");

		txtValue16bits = new Text(grpIntervalTimer, SWT.BORDER);
		GridData gdTxtValue16bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtValue16bits.widthHint = txtWidth;
		txtValue16bits.setLayoutData(gdTxtValue16bits);
		// Initial content before TextBindingItem is attached. The H and L rows start from the same
		// value.
		txtValue16bits.setText("100");

		cmbUnit16bits = new Combo(grpIntervalTimer, SWT.READ_ONLY); 
		GridData gdCmbUnit16bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbUnit16bits.horizontalIndent = cmbHorizontalIndent;
		gdCmbUnit16bits.widthHint = cmbUnitWidth;
		cmbUnit16bits.setLayoutData(gdCmbUnit16bits);

		lblActValue16bits = new Label(grpIntervalTimer, SWT.NONE);
		// The trailing actual-value label is the only cell that grabs space, keeping text and unit
		// combo at fixed widths.
		GridData gdLblActValue16bits = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblActValue16bits.horizontalIndent = cmbHorizontalIndent;
		gdLblActValue16bits.widthHint = lblActualWidth;
		lblActValue16bits.setLayoutData(gdLblActValue16bits);
		lblActValue16bits.setForeground(SWTResourceManager.getColor(36));
		lblActValue16bits.setText(MessagesIP2.lblActualValue);
		
		lblIntervalValueH = new Label(grpIntervalTimer, SWT.NONE);
		GridData gdLblIntervalValueH = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblIntervalValueH.widthHint = lblWidth;
		lblIntervalValueH.setLayoutData(gdLblIntervalValueH);
		lblIntervalValueH.setText("Interval value (higher 8 bits)");

		txtValueH = new Text(grpIntervalTimer, SWT.BORDER);
		GridData gdTxtValueH = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtValueH.widthHint = txtWidth;
		txtValueH.setLayoutData(gdTxtValueH);
		txtValueH.setText("100");

		cmbUnitH = new Combo(grpIntervalTimer, SWT.READ_ONLY); 
		GridData gdCmbUnitH = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbUnitH.horizontalIndent = cmbHorizontalIndent;
		gdCmbUnitH.widthHint = cmbUnitWidth;
		cmbUnitH.setLayoutData(gdCmbUnitH);
		
		lblActValueH = new Label(grpIntervalTimer, SWT.NONE);
		GridData gdLblActValueH = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblActValueH.horizontalIndent = cmbHorizontalIndent;
		gdLblActValueH.widthHint = lblActualWidth;
		lblActValueH.setLayoutData(gdLblActValueH);
		lblActValueH.setForeground(SWTResourceManager.getColor(36));
		lblActValueH.setText(MessagesIP2.lblActualValue);
		
		lblIntervalValueL = new Label(grpIntervalTimer, SWT.NONE);
		GridData gdLblIntervalValueL = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblIntervalValueL.widthHint = lblWidth;
		lblIntervalValueL.setLayoutData(gdLblIntervalValueL);
		lblIntervalValueL.setText("Interval value (lower 8 bits)");

		txtValueL = new Text(grpIntervalTimer, SWT.BORDER);
		GridData gdTxtValueL = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtValueL.widthHint = txtWidth;
		txtValueL.setLayoutData(gdTxtValueL);
		txtValueL.setText("100");

		cmbUnitL = new Combo(grpIntervalTimer, SWT.READ_ONLY);
		GridData gdCmbUnitL = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbUnitL.horizontalIndent = cmbHorizontalIndent;
		gdCmbUnitL.widthHint = cmbUnitWidth;
		cmbUnitL.setLayoutData(gdCmbUnitL);

		lblActValueL = new Label(grpIntervalTimer, SWT.NONE);
		GridData gdLblActValueL = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblActValueL.horizontalIndent = cmbHorizontalIndent;
		gdLblActValueL.widthHint = lblActualWidth;
		lblActValueL.setLayoutData(gdLblActValueL);
		lblActValueL.setForeground(SWTResourceManager.getColor(36));
		lblActValueL.setText(MessagesIP2.lblActualValue);
		
		btnStartINT = new Button(grpIntervalTimer, SWT.CHECK);
		// Spans all four columns, so it sits on its own row after whichever interval rows survive
		// the filter-mode disposal.
		btnStartINT.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1));
		btnStartINT.setText("Generates INTTM#m#n when counting is started");
	}
	
	/**
	 * Two columns. Each check button spans both columns and is followed by a priority label and
	 * combo. The high-byte trio therefore forms complete rows that can be disposed together.
	 */
	private void createInterruptSettingGrp(Composite parent, int style){
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(MessagesIP2.grpInterruptSetting);
		
		GridLayout gridLayout = new GridLayout(2, false);
		grpInterruptSetting.setLayout(gridLayout);
		
		btnInt = new Button(grpInterruptSetting, SWT.CHECK);
		btnInt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnInt.setText("End of timer channel #n count, generate an interrupt (INTTM#m#n)");

		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblPriority.widthHint = lblWidth;
		lblPriority.setLayoutData(gdLblPriority);
		lblPriority.setText("Priority");

		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY); 
		GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbPriority.widthHint = cmbWidth;
		cmbPriority.setLayoutData(gdCmbPriority);

		btnIntH = new Button(grpInterruptSetting, SWT.CHECK);
		btnIntH.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnIntH.setText("End of timer channel #n count, generate an interrupt (INTTM#m#nH)");

		lblPriorityH = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblPriorityH = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblPriorityH.widthHint = lblWidth;
		lblPriorityH.setLayoutData(gdLblPriorityH);
		lblPriorityH.setText("Priority");

		cmbPriorityH = new Combo(grpInterruptSetting, SWT.READ_ONLY); 
		GridData gdCmbPriorityH = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbPriorityH.widthHint = cmbWidth;
		cmbPriorityH.setLayoutData(gdCmbPriorityH);
		
	}
	
	@Override
	protected void initializeOption() {
		// All options come from this one source. A key it does not know leaves the field null, and
		// the matching widgets then stay unbound.
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		//=================Intervaltimer option===============
		optFilterMode = optionSource.getOption("FilterMode");
		// operation mode setting
		optModeSetting = optionSource.getOption("ModeSetting");
		//prescaler component 
		optOperationClock = optionSource.getOption("OperationClock");
		// The "ClockSource" key is stored in optCountingClock and bound to the clock source combo
		// and its actual-value label.
		optCountingClock = optionSource.getOption("ClockSource");
		// interval timer component 
		optIntervalValue16bits = optionSource.getOption("IntervalValue16bits");
		optIntervalUnit16bits = optionSource.getOption("IntervalUnit16bits");
		optIntervalValueH = optionSource.getOption("IntervalValueH");
		optIntervalUnitH = optionSource.getOption("IntervalUnitH");
		optIntervalValueL = optionSource.getOption("IntervalValueL");
		optIntervalUnitL = optionSource.getOption("IntervalUnitL");
		opStartInt = optionSource.getOption("StartInt");
		//interrupt component
		optIntEnable = optionSource.getOption("InterruptEnable");
		optIntPriority = optionSource.getOption("Priority");
		
		optIntHEnable = optionSource.getOption("InterruptHEnable");
		optIntHPriority = optionSource.getOption("PriorityH");
	}
	
	@Override
	protected void deinitializeOption() {

	}

	/**
	 * Binds every group before adjusting for filter mode. Bindings are therefore created even for
	 * widgets that adjustUIAccordingFilterMode disposes immediately afterwards.
	 */
	@Override
	protected void initializeUI() {
		//initialize mode setting group
		initializeModeSetingUI();
		//initialize prescaler group
		initializePrescalerSetingUI();
		// initialize interval timer group
		initializeIntervalTimerSettingUI();
		// initialize interrupt group
		initializeInterruptSettingUI();
		// adjust the UI according the mode with filter
		adjustUIAccordingFilterMode();
    }
	
	private void initializeModeSetingUI(){
		if(optModeSetting != null){
			// The three item keys must exist on ModeSetting. Only the option itself is
			// null-checked here, not each item.
			new RadioButtonBindingItem(btnHigh8bits, optModeSetting.getItem("high8bits"));
			new RadioButtonBindingItem(btnLow8bits, optModeSetting.getItem("low8bits"));
			new RadioButtonBindingItem(btnBoth8bits, optModeSetting.getItem("both8bits"));
		}
	}
	
	private void initializePrescalerSetingUI(){
		if (optOperationClock != null) {
			// Label and combo share one option, so a missing option leaves both showing the texts
			// set at creation.
			new LabelTextBindingToOptionName(lblOperationClock, optOperationClock);
			new ComboBindingOption(cmbOperationClock, optOperationClock);
		}
		if (optCountingClock != null) {
			new LabelTextBindingToOptionName(lblClockSource, optCountingClock);
			new ComboBindingOption(cmbClockSource, optCountingClock);
			// The clock source gets a third binding that feeds its actual value into
			// lblClockActValue.
			new LabelTextBindingToOptionActualValue(lblClockActValue, optCountingClock);
		}
	}
	
	private void initializeIntervalTimerSettingUI(){
		if (optIntervalValue16bits != null) {
			new LabelBindingOption(lblIntervalValue16bits, optIntervalValue16bits);
			// The cast requires the "intervalValueText16bits" item to be an IDynamicItem; any
			// other item type throws ClassCastException here. The same item is looked up again for
			// the actual-value label.
			new TextBindingItem(txtValue16bits, (IDynamicItem)optIntervalValue16bits
					.getItem("intervalValueText16bits"));
			new LabelTextBindingToItemActualValue(lblActValue16bits, (IDynamicItem)optIntervalValue16bits
					.getItem("intervalValueText16bits"));
			// A third binding on the same label, keyed to the option itself rather than to the
			// item.
			new ActualLabelEnableBindingToOptionEnable(lblActValue16bits, optIntervalValue16bits);
		}
		// The unit combo is bound independently, so it can be bound even when the value option is
		// missing, and the reverse also holds.
		if (optIntervalUnit16bits != null) 
			new ComboBindingOption(cmbUnit16bits, optIntervalUnit16bits);
		
		// Same pattern as the 16-bit row, with "intervalValueTextH" as the item key.
		if (optIntervalValueH != null) {
			new LabelBindingOption(lblIntervalValueH, optIntervalValueH);
			new TextBindingItem(txtValueH, (IDynamicItem)optIntervalValueH
					.getItem("intervalValueTextH"));
			new LabelTextBindingToItemActualValue(lblActValueH, (IDynamicItem)optIntervalValueH
					.getItem("intervalValueTextH"));
			new ActualLabelEnableBindingToOptionEnable(lblActValueH, optIntervalValueH);
		}
		if (optIntervalUnitH != null) 
			new ComboBindingOption(cmbUnitH, optIntervalUnitH);
		
		// Same pattern again for the lower byte, with "intervalValueTextL".
		if (optIntervalValueL != null){
			new LabelBindingOption(lblIntervalValueL, optIntervalValueL);
			new TextBindingItem(txtValueL, (IDynamicItem)optIntervalValueL
					.getItem("intervalValueTextL"));
			new LabelTextBindingToItemActualValue(lblActValueL, (IDynamicItem)optIntervalValueL
					.getItem("intervalValueTextL"));
			new ActualLabelEnableBindingToOptionEnable(lblActValueL, optIntervalValueL);
		}
		if(optIntervalUnitL != null)
			new ComboBindingOption(cmbUnitL, optIntervalUnitL);
		
		if (opStartInt != null){
			// Binds the check button to the option's "enable" item. The interrupt checks in
			// initializeInterruptSettingUI use the same item key.
			new CheckButtonBindingItem(btnStartINT, opStartInt.getItem("enable"));
		}
	}
	
	/**
	 * The two enable checks and the two priority rows are bound independently. For example, a
	 * priority combo can be bound while its enable option is absent.
	 */
	private void initializeInterruptSettingUI(){
		if (optIntEnable != null) {
			new CheckButtonBindingItem(btnInt, optIntEnable.getItem("enable"));
		}
		if (optIntPriority != null){
			new LabelBindingOption(lblPriority, optIntPriority);
			new ComboBindingOption(cmbPriority, optIntPriority);
		}
		
		// The high-byte interrupt controls are bound here even when non-8-bit mode disposes them
		// right after.
		if (optIntHEnable != null) 
			new CheckButtonBindingItem(btnIntH, optIntHEnable.getItem("enable"));
		
		if (optIntHPriority != null) {
			new LabelBindingOption(lblPriorityH, optIntHPriority);
			new ComboBindingOption(cmbPriorityH, optIntHPriority);
		}
	}

	@Override
	protected void deinitializeUI() {

	}
	// Adjust the intervaltimer UI according the mode of the configuration filter
	private void adjustUIAccordingFilterMode(){
		
		// Example: with "8bitCountMode" active, only the 16-bit interval row is removed, leaving
		// the mode radios, the H and L rows and both interrupt sections. With it inactive, the
		// 16-bit row stays and everything tied to the 8-bit halves is removed.
		if(optFilterMode.isActive("8bitCountMode")){
			// All four cells of the 16-bit row are disposed, so the four-column grid of the
			// interval group keeps the H and L rows aligned.
			lblIntervalValue16bits.dispose();
			txtValue16bits.dispose();
			cmbUnit16bits.dispose();
			lblActValue16bits.dispose();
		} else {
			adjustModeSettingGui();
			adjustIntervalTimerSettingGui();
			adjustInterruptSettingGui();
		}

	}
	
	// Remove the mode setting group when 8-bit count mode is not active
		private void adjustModeSettingGui(){
			// Disposing the group also disposes its three radio buttons as children.
			grpModeSetting.dispose();
		}
		

	// Remove the 8-bit interval value controls when 8-bit count mode is not active
	private void adjustIntervalTimerSettingGui(){
			// Both 8-bit rows go in full, four cells each. Only the 16-bit row and the
			// start-interrupt check remain in the group.
			lblIntervalValueH.dispose();
			txtValueH.dispose();
			cmbUnitH.dispose();
			lblActValueH.dispose();
			
			lblIntervalValueL.dispose();
			txtValueL.dispose();
			cmbUnitL.dispose();
			lblActValueL.dispose();
	}
		
	private void adjustInterruptSettingGui(){
		// The button and its priority row span both columns of the interrupt grid, so removing all
		// three leaves only the first interrupt check and its priority row.
		btnIntH.dispose();
		lblPriorityH.dispose();
		cmbPriorityH.dispose();
	}
	
}
