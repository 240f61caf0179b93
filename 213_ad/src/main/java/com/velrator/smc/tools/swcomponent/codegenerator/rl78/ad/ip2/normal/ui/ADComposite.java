/*
 * Builds the settings panel for an A/D converter component and ties its widgets to that
 * component's stored options. The constructor measures a reference text once, then stacks nine
 * titled groups (comparator, resolution, reference voltages, trigger mode, operation mode,
 * conversion time, conversion result bounds and interrupt) in a single column, giving each group's
 * radio buttons, combos, labels and text fields their starting selections and texts.
 * initializeOption looks each option up by string key from the allocatable's option source.
 * initializeUI then pairs each widget with an option or one of its items. It reads the fields that
 * initializeOption filled, so it relies on that having run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.normal.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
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

public class ADComposite extends AbstractComposite{
	//used to store first column and combo widths.
	private int firstColWidth;
	/**
	 * Both widths come from the same measured text in the constructor. firstColWidth is given to
	 * the first widget of most rows so the left column lines up across the stacked groups, and
	 * comboxWidth, plus a fixed margin, sizes the combos and the upper bound field.
	 */
	private int comboxWidth;		
	//option
	protected IOption optComparatorOperation;
	/**
	 * Each option field holds the result of one key lookup in initializeOption. initializeUI
	 * treats a null field as absent and skips that field's bindings, except optADUL and optADLL,
	 * which it uses unchecked.
	 */
	protected IOption optResolution;
	protected IOption optVrefPositive;
	protected IOption optVrefNegative;
	protected IOption optTriggerMode;
	protected IOption optHWTriggerSource;
	protected IOption optOperationMode;
	protected IOption optChannelSelect;
	protected IOption optConversionTimeMode;
	protected IOption optConversionTime;
	protected IOption optIntADGenerateCondition;
	protected IOption optADUL;
	protected IOption optADLL;
	protected IOption optADIntUsed;
	protected IOption optIntPriority;

	
	/**
	 * Widget fields are assigned by the init...Grp methods the constructor calls and are read
	 * again by initializeUI when it binds them. lblTriggerHintInfo is the only one kept private.
	 */
	protected Group grpComparatorOperation;
	protected Button btnStop;
	protected Button btnOperation;
	protected Group grpRelolutionSetting;
	protected Button btn10Bits;
	protected Button btn8Bits;
	protected Group grpVREFPositiveSetting;
	protected Button btnVDD;
	protected Button btnAVREFP;
	protected Button btnInternalVoltage;
	protected Group grpVREFNegativeSetting;
	protected Button btnVSS;
	protected Button btnAVREFM;
	protected Group grpTriggerModeSetting;
	protected Button btnSoftwareNoWait;
	protected Button btnHardwareNoWait;
	protected Group grpOperationMode;
	protected Button btnContinousSelect;
	protected Button btnContinousScan;
	protected Group grpConversionTimeSetting;
	protected Group grpConversionResultSetting;
	protected Label lblUpperBoundValue;
	protected Group grpInterruptSetting;
	protected Label lblPriority;
	protected Combo cmbPriority;
	protected Button btn12Bits;
	protected Button btnHardwareWait;
	protected Button btnSoftwareWait;
	protected Combo cmbTriggerSource;
	protected Button btnOneshotSelectMode;
	protected Button btnOneshotScanMode;
	protected Label lblAnalogChannelSelection;
	protected Combo cmbAnalogChannel;
	protected Combo cmbConversionTimeMode;
	protected Combo cmbConversionTime;
	protected Label lblfCLK;
	protected Label lblConversionTimeMode;
	protected Label lblConversionTime;
	protected Button btnGenerateINTBetween;
	protected Button btnGenerateINTBeyond;
	protected Text txtUpperBoundValue;
	protected Label lblLowerBoundValue;
	protected Text txtLowerBoundValue;
	protected Button btnUseAdInterrupt;
	protected Label lblActualConversionTime;
	private Label lblTriggerHintInfo;
	
	/**
	 * Create the composite
	 * @param parent
	 * @param style
	 */
	public ADComposite(Composite parent, int style) {
		super(parent, style);
		// A GC on the parent is needed only to measure text in the parent's font before any child
		// exists.
		GC gc = new GC(parent);
		// The first column is the measured width plus 40 pixels of room, and the combo width is
		// the bare measured width. For a text that measures 100 pixels, firstColWidth is 140 and
		// comboxWidth is 100, so the analog channel combo gets 140 and the upper bound text field
		// gets 155.
		firstColWidth = gc.textExtent(Messages.staticItemname11).x+40;
		comboxWidth = gc.textExtent(Messages.staticItemname11).x;
		// The GC holds a native graphics resource, so it is disposed as soon as both widths are
		// stored.
		gc.dispose();
		// With one column, each group fills its own row, and the call order below sets the
		// top-to-bottom order of the panel. Every group method reads firstColWidth or comboxWidth,
		// so the measurement above has to come first.
		setLayout(new GridLayout(1, false));
		initComparatorModeGrp(this,SWT.NONE);
		initResolutionSettingGrp(this,SWT.NONE);
		initVREFPositiveGrp(this,SWT.NONE);
		initVREFNegativeGrp(this,SWT.NONE);
		initTriggerModeGrp(this,SWT.NONE);
		initOperationModeGrp(this,SWT.NONE);
		initConversionTimeGrp(this,SWT.NONE);
		initConversionResultGrp(this,SWT.NONE);
		initInterruptGrp(this,SWT.NONE);
	}


	protected void initComparatorModeGrp(Composite parent, int style) {
		//block Comparator mode setting
		grpComparatorOperation = new Group(parent, style);
		grpComparatorOperation.setText(Messages.ADComposite_9);
		grpComparatorOperation.setLayout(new GridLayout(2, false));
		grpComparatorOperation.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Radio buttons created in the same Group form one exclusive set, so Stop and Operation
		// switch each other off.
		btnStop = new Button(grpComparatorOperation, SWT.RADIO);
		GridData gd_btnStop = new GridData(SWT.LEFT, SWT.CENTER, 
				false, false, 1, 1);
		// Fixing the first radio's width aligns the second radio with the second column of the
		// other groups that use firstColWidth.
		gd_btnStop.widthHint = firstColWidth;
		btnStop.setLayoutData(gd_btnStop);
		btnStop.setSelection(true);
		btnStop.setText("Stop");
		
		btnOperation = new Button(grpComparatorOperation, SWT.RADIO);
		btnOperation.setText("Operation");
	}

	
	/**
	 * initialize the Relolution Setting option group.
	 *
	 * @param	parent	parent widget
	 * @param	style	SWT style
	 */
	protected void initResolutionSettingGrp(Composite parent, int style) {
		grpRelolutionSetting = new Group(parent, style);
		grpRelolutionSetting.setText(Messages.ADComposite_4);
		// Three columns put the 10, 8 and 12 bit radios on one row. The first two get
		// firstColWidth so the third starts at a fixed offset.
		grpRelolutionSetting.setLayout(new GridLayout(3, false));
		grpRelolutionSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btn10Bits = new Button(grpRelolutionSetting, SWT.RADIO);
		GridData gd_btn10Bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn10Bits.widthHint = firstColWidth;
		btn10Bits.setLayoutData(gd_btn10Bits);
		btn10Bits.setSelection(true);
		btn10Bits.setText("10 bits");
		btn8Bits = new Button(grpRelolutionSetting, SWT.RADIO);
		GridData gdbtnBits8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnBits8.widthHint = firstColWidth;
		btn8Bits.setLayoutData(gdbtnBits8);
		btn8Bits.setText("8 bits");
		
		btn12Bits = new Button(grpRelolutionSetting, SWT.RADIO);
		btn12Bits.setText("12 bits");
		
	}

	/**
	 * initialize the VREF positive option group.
	 *
	 * @param	parent	parent widget
	 * @param	style	SWT style
	 */
	protected void initVREFPositiveGrp(Composite parent, int style) {
		grpVREFPositiveSetting = new Group(parent, style);
		grpVREFPositiveSetting.setLayout(new GridLayout(3, false));
		grpVREFPositiveSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpVREFPositiveSetting.setText(Messages.ADComposite_8);
		btnVDD = new Button(grpVREFPositiveSetting, SWT.RADIO);
		GridData gd_btnVDD = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnVDD.widthHint = firstColWidth;
		btnVDD.setLayoutData(gd_btnVDD);
		btnVDD.setSelection(true);
		btnVDD.setText("VDD");
		btnAVREFP = new Button(grpVREFPositiveSetting, SWT.RADIO);
		GridData gdbtnAVREFP = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnAVREFP.widthHint = firstColWidth;
		btnAVREFP.setLayoutData(gdbtnAVREFP);
		btnAVREFP.setText("AVREFP");
		btnInternalVoltage = new Button(grpVREFPositiveSetting, SWT.RADIO);
		btnInternalVoltage.setText("Internal reference voltage");

	}
	/**
	 * initialize the VREF negative option group.
	 *
	 * @param	parent	parent widget
	 * @param	style	SWT style
	 */
	protected void initVREFNegativeGrp(Composite parent, int style) {
		grpVREFNegativeSetting = new Group(parent, style);
		// Unlike the other groups, this grid uses equal-width columns (true), so VSS and AVREFM
		// share the group width evenly.
		grpVREFNegativeSetting.setLayout(new GridLayout(2, true));
		grpVREFNegativeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpVREFNegativeSetting.setText(Messages.ADComposite_12);
		btnVSS = new Button(grpVREFNegativeSetting, SWT.RADIO);
		btnVSS.setSelection(true);
		GridData gdbtnVSS = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnVSS.widthHint = firstColWidth;
		btnVSS.setLayoutData(gdbtnVSS);
		btnVSS.setText("VSS");
		btnAVREFM = new Button(grpVREFNegativeSetting, SWT.RADIO);
		btnAVREFM.setText("AVREFM");
		
	}
	/**
	 * initialize the trigger mode option group.
	 *
	 * @param	parent	parent widget
	 * @param	style	SWT style
	 */
	protected void initTriggerModeGrp(Composite parent, int style) {
		grpTriggerModeSetting = new Group(parent, style);
		grpTriggerModeSetting.setLayout(new GridLayout(2, false));
		grpTriggerModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpTriggerModeSetting.setText(Messages.ADComposite_15);
		btnSoftwareNoWait = new Button(grpTriggerModeSetting, SWT.RADIO);
		GridData gd_btnSoftwareNoWait = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnSoftwareNoWait.widthHint = firstColWidth;
		btnSoftwareNoWait.setLayoutData(gd_btnSoftwareNoWait);
		btnSoftwareNoWait.setSelection(true);
		btnSoftwareNoWait.setText("Software trigger no wait mode");
		// Each empty Label fills the second column of the two-column grid, so every trigger radio
		// starts a new row. The rows become four radios, each beside a blank cell, then the
		// trigger source combo beside the hint label.
		new Label(grpTriggerModeSetting, SWT.NONE);
		btnSoftwareWait = new Button(grpTriggerModeSetting, SWT.RADIO);
		btnSoftwareWait.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		btnSoftwareWait.setText("Software trigger wait mode");
		new Label(grpTriggerModeSetting, SWT.NONE);
		btnHardwareNoWait = new Button(grpTriggerModeSetting, SWT.RADIO);
		btnHardwareNoWait.setText("Hardware trigger no wait mode");
		new Label(grpTriggerModeSetting, SWT.NONE);
		btnHardwareWait = new Button(grpTriggerModeSetting, SWT.RADIO);
		btnHardwareWait.setText("Hardware trigger wait mode");
		new Label(grpTriggerModeSetting, SWT.NONE);
		cmbTriggerSource = new Combo(grpTriggerModeSetting, SWT.READ_ONLY);
		GridData gdcmbTriggerSource = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		// The trigger source combo gets the bare comboxWidth, while the other combos get
		// comboxWidth plus 40.
		gdcmbTriggerSource.widthHint = comboxWidth;
		cmbTriggerSource.setLayoutData(gdcmbTriggerSource);
		cmbTriggerSource.setText("INTTM01");
		lblTriggerHintInfo = new Label(grpTriggerModeSetting, SWT.NONE);
		GridData gd_lblTriggerHintInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblTriggerHintInfo.widthHint = firstColWidth;
		lblTriggerHintInfo.setLayoutData(gd_lblTriggerHintInfo);
		lblTriggerHintInfo.setText("xxx");
		
	}
	/**
	 * initialize the operation mode option group.
	 *
	 * @param	parent	parent widget
	 * @param	style	SWT style
	 */
	protected void initOperationModeGrp(Composite parent, int style) {
		grpOperationMode = new Group(parent, style);
		// Two columns put the four mode radios in a two-by-two block: continuous select and scan
		// on the first row, one-shot select and scan on the second. The channel label and combo
		// follow on a third row.
		grpOperationMode.setLayout(new GridLayout(2, false));
		grpOperationMode.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpOperationMode.setText(Messages.ADComposite_21);
		btnContinousSelect = new Button(grpOperationMode, SWT.RADIO);
		btnContinousSelect.setSelection(true);
		GridData gd_btnContinousSelect = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnContinousSelect.widthHint = firstColWidth;
		btnContinousSelect.setLayoutData(gd_btnContinousSelect);
		btnContinousSelect.setText("Continuous select mode");
		btnContinousScan = new Button(grpOperationMode, SWT.RADIO);
		btnContinousScan.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnContinousScan.setText("Continuous scan mode");
		btnOneshotSelectMode = new Button(grpOperationMode, SWT.RADIO);
		btnOneshotSelectMode.setText("One-shot select mode");
		btnOneshotScanMode = new Button(grpOperationMode, SWT.RADIO);
		btnOneshotScanMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnOneshotScanMode.setText("One-shot scan mode");
		lblAnalogChannelSelection = new Label(grpOperationMode, SWT.NONE);
		lblAnalogChannelSelection.setText(Messages.ADComposite_lblAnalogChannelSelection_text);
		cmbAnalogChannel = new Combo(grpOperationMode, SWT.READ_ONLY);
		GridData gdcmbAnalogChannel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbAnalogChannel.widthHint = comboxWidth + 40;
		cmbAnalogChannel.setLayoutData(gdcmbAnalogChannel);
		cmbAnalogChannel.setText("ANI0");
	}

	/**
	 * initialize the conversion time option group.
	 *
	 * @param	parent	parent widget
	 * @param	style	SWT style
	 */
	protected void initConversionTimeGrp(Composite parent, int style) {
		grpConversionTimeSetting = new Group(parent, style);
		GridLayout gl_grpConversionTimeSetting = new GridLayout(3, false);
		grpConversionTimeSetting.setLayout(gl_grpConversionTimeSetting);
		grpConversionTimeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpConversionTimeSetting.setText(Messages.ADComposite_28);
		lblfCLK = new Label(grpConversionTimeSetting, SWT.NONE);
		// The fCLK label spans all three columns, so it sits alone on the group's first row above
		// the mode and time rows.
		GridData gd_lblTime = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		lblfCLK.setLayoutData(gd_lblTime);
		lblfCLK.setText(Messages.ADComposite_lblFCLK_text);
		// The system link colour sets this label apart from the plain field labels around it.
		lblfCLK.setForeground(getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
		lblConversionTimeMode = new Label(grpConversionTimeSetting, SWT.NONE);
		GridData gd_lblConversionTimeMode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblConversionTimeMode.widthHint = firstColWidth;
		lblConversionTimeMode.setLayoutData(gd_lblConversionTimeMode);
		lblConversionTimeMode.setText("Conversion time mode");
		cmbConversionTimeMode = new Combo(grpConversionTimeSetting, SWT.READ_ONLY);
		GridData gd_cmbConversionTimeMode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbConversionTimeMode.widthHint = comboxWidth + 40;
		cmbConversionTimeMode.setLayoutData(gd_cmbConversionTimeMode);
		cmbConversionTimeMode.setText("Standard 1 ");
		// This blank cell fills the third column after the mode combo, so the conversion time
		// label starts the next row. In that row, the actual-time label takes the third column.
		new Label(grpConversionTimeSetting, SWT.NONE);
		lblConversionTime = new Label(grpConversionTimeSetting, SWT.NONE);
		lblConversionTime.setText("Conversion time");
		cmbConversionTime = new Combo(grpConversionTimeSetting, SWT.READ_ONLY);
		cmbConversionTime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbConversionTime.setText("xxx(2048/fCLK)");
		lblActualConversionTime = new Label(grpConversionTimeSetting, SWT.NONE);
		GridData gd_lblActualConversionTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// A fixed 150-pixel width with a 20-pixel indent keeps room for the actual conversion time
		// text, which initializeUI binds to the conversion time option, apart from the combo to
		// its left.
		gd_lblActualConversionTime.widthHint = 150;
		gd_lblActualConversionTime.horizontalIndent = 20;
		lblActualConversionTime.setLayoutData(gd_lblActualConversionTime);
		lblActualConversionTime.setText("xxx");
	}
	
	/**
	 * initialize the conversion result option group.
	 *
	 * @param	parent	parent widget
	 * @param	style	SWT style
	 */
	protected void initConversionResultGrp(Composite parent, int style) {
		grpConversionResultSetting = new Group(parent, style);
		GridLayout glgrpConversionResultSetting = new GridLayout(2, false);
		grpConversionResultSetting.setLayout(glgrpConversionResultSetting);
		grpConversionResultSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpConversionResultSetting.setText(Messages.ADComposite_34);
		btnGenerateINTBetween = new Button(grpConversionResultSetting, SWT.RADIO);
		// Each condition radio spans both columns, so the two long texts each take a full row
		// above the label and field pairs.
		btnGenerateINTBetween.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnGenerateINTBetween.setText(Messages.ADComposite_btnGenerateINTBetween_text);
		btnGenerateINTBetween.setSelection(true);
		btnGenerateINTBeyond = new Button(grpConversionResultSetting, SWT.RADIO);
		btnGenerateINTBeyond.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnGenerateINTBeyond.setText("Generates an interrupt request (INAD) when ADUL< ADCR[#n0] or ADLL>ADCR[#n0]");
		lblUpperBoundValue = new Label(grpConversionResultSetting, SWT.NONE);
		GridData gd_lblUpperBoundValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Only the upper bound label gets firstColWidth. The lower bound label shares its column,
		// so it lines up without its own hint.
		gd_lblUpperBoundValue.widthHint = firstColWidth;
		lblUpperBoundValue.setLayoutData(gd_lblUpperBoundValue);
		lblUpperBoundValue.setText("Upper bound (ADUL) value");
		txtUpperBoundValue = new Text(grpConversionResultSetting, SWT.BORDER);
		txtUpperBoundValue.setText("255");
		GridData gd_txtUpperBoundValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The upper bound field widens its column to comboxWidth plus 55, and the lower bound
		// field, which fills that column, follows the same width.
		gd_txtUpperBoundValue.widthHint = comboxWidth + 55;
		txtUpperBoundValue.setLayoutData(gd_txtUpperBoundValue);
		lblLowerBoundValue = new Label(grpConversionResultSetting, SWT.NONE);
		lblLowerBoundValue.setText("Lower bound (ADLL) value");
		txtLowerBoundValue = new Text(grpConversionResultSetting, SWT.BORDER);
		txtLowerBoundValue.setText("0");
		txtLowerBoundValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	}


	/**
	 * initialize the interrupt option group.
	 *
	 * @param	parent	parent widget
	 * @param	style	SWT style
	 */
	protected void initInterruptGrp(Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.ADComposite_41);
		btnUseAdInterrupt = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gd_btnUseAdInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnUseAdInterrupt.widthHint = firstColWidth;
		btnUseAdInterrupt.setLayoutData(gd_btnUseAdInterrupt);
		btnUseAdInterrupt.setSelection(true);
		btnUseAdInterrupt.setText("Use A/D interrupt(INTAD)");
		// The blank label fills the second column beside the checkbox, so the priority label and
		// combo start their own row.
		new Label(grpInterruptSetting, SWT.NONE);
		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gd_lblPriority = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gd_lblPriority.widthHint = firstColWidth;
		lblPriority.setLayoutData(gd_lblPriority);
		lblPriority.setText("Priority ");
		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gd_cmbPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbPriority.widthHint = comboxWidth + 40;
		cmbPriority.setLayoutData(gd_cmbPriority);
		// The combo lists four levels and selects the first. On a read-only combo, setText takes
		// effect only when the text matches an item, so the following call moves the shown choice
		// to Low, the last entry.
		cmbPriority.setItems(new String[] {"High", "Level 1", "Level 2", "Low"});
		cmbPriority.select(0);
		cmbPriority.setText("Low");
	}


	@Override
	protected void initializeOption() {
		// The option source is taken through the allocatable's adapter lookup, and every getOption
		// call below goes through it, so that lookup must return an object.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		// Each key names one stored option. The key and the field differ in a few places, such as
		// adChannelSelect for optChannelSelect and upperBoundValue for optADUL.
		optComparatorOperation = options.getOption("comparatorOperation");
		optResolution = options.getOption("resolution");
		optVrefPositive = options.getOption("vrefPositive");
		optVrefNegative = options.getOption("vrefNegative");
		optTriggerMode = options.getOption("triggerMode");
		optHWTriggerSource = options.getOption("hwTriggerSource");
		optOperationMode = options.getOption("operationMode");
		optChannelSelect = options.getOption("adChannelSelect");
		optConversionTimeMode = options.getOption("conversionTimeMode");
		optConversionTime = options.getOption("conversionTime");
		optIntADGenerateCondition = options.getOption("intadGenerateCondition");
		optADUL = options.getOption("upperBoundValue");
		optADLL = options.getOption("lowerBoundValue");
		optADIntUsed = options.getOption("intadUsed");
		optIntPriority = options.getOption("intadPriority");
		
	}

	/**
	 * Left empty, so the option fields keep the references initializeOption found.
	 */
	@Override
	protected void deinitializeOption() {
		
	}

	@Override
	protected void initializeUI() {
		//bind option and UI
		if (optComparatorOperation != null) {
			new RadioButtonBindingItem(btnOperation, optComparatorOperation.getItem("operation"));
			new RadioButtonBindingItem(btnStop, optComparatorOperation.getItem("stop"));
		}
		
		if (optResolution != null) {
			new RadioButtonBindingItem(btn10Bits, optResolution.getItem("10bits"));
			new RadioButtonBindingItem(btn8Bits, optResolution.getItem("8bits"));
			new RadioButtonBindingItem(btn12Bits, optResolution.getItem("12bits"));			
		}
		
		if (optVrefPositive != null) {
			new RadioButtonBindingItem(btnVDD, optVrefPositive.getItem("vdd"));
			new RadioButtonBindingItem(btnAVREFP, optVrefPositive.getItem("avrefp"));
			new RadioButtonBindingItem(btnInternalVoltage, optVrefPositive.getItem("internalReferenceVoltage"));
		}
	
		if (optVrefNegative != null) {
			new RadioButtonBindingItem(btnVSS, optVrefNegative.getItem("vss"));
			new RadioButtonBindingItem(btnAVREFM, optVrefNegative.getItem("avrefm"));		
		}
		
		if (optTriggerMode != null) {
			new RadioButtonBindingItem(btnSoftwareNoWait, optTriggerMode.getItem("softwareNoWait"));
			new RadioButtonBindingItem(btnSoftwareWait, optTriggerMode.getItem("softwareWait"));	
			new RadioButtonBindingItem(btnHardwareNoWait, optTriggerMode.getItem("hardwareNoWait"));	
			new RadioButtonBindingItem(btnHardwareWait, optTriggerMode.getItem("hardwareWait"));			
		}
		
		//hw trigger source option binding.
		if (optHWTriggerSource != null) {
			new ComboBindingOption(cmbTriggerSource, optHWTriggerSource);
			new LabelVisibleBindingToOptions(lblTriggerHintInfo, optTriggerMode, new String[]{"hardwareNoWait"}, optTriggerMode, new String[]{"hardwareWait"});
			new LabelTextBindingToOptionActualValue(lblTriggerHintInfo, optHWTriggerSource);
		}
		
		if (optOperationMode != null) {
			new RadioButtonBindingItem(btnContinousScan, optOperationMode.getItem("continuousScan"));
			new RadioButtonBindingItem(btnContinousSelect, optOperationMode.getItem("continuousSelect"));
			new RadioButtonBindingItem(btnOneshotScanMode, optOperationMode.getItem("oneshotScan"));
			new RadioButtonBindingItem(btnOneshotSelectMode, optOperationMode.getItem("oneshotSelect"));
		}
		
		if (optChannelSelect != null) {
			// The label and the combo are bound to the same option, the label through
			// LabelBindingOption and the choices through ComboBindingOption. The conversion time,
			// conversion time mode and priority blocks below repeat this pairing.
			new LabelBindingOption(lblAnalogChannelSelection, optChannelSelect);
			new ComboBindingOption(cmbAnalogChannel, optChannelSelect);
		}
		
		if (optConversionTimeMode != null) {
			new LabelBindingOption(lblConversionTimeMode, optConversionTimeMode);
			new ComboBindingOption(cmbConversionTimeMode, optConversionTimeMode);
		}
		
		if (optConversionTime != null) {
			new LabelBindingOption(lblConversionTime, optConversionTime);
			new ComboBindingOption(cmbConversionTime, optConversionTime);
			// The conversion time option drives three widgets: its label, its combo and the
			// separate actual-time label built with a fixed width in initConversionTimeGrp.
			new LabelTextBindingToOptionActualValue(lblActualConversionTime, optConversionTime);
		}
		
		if (optIntADGenerateCondition != null) {
			new RadioButtonBindingItem(btnGenerateINTBetween, optIntADGenerateCondition.getItem("betweenUpAndLow"));
			new RadioButtonBindingItem(btnGenerateINTBeyond, optIntADGenerateCondition.getItem("beyondUpAndLow"));
		}
		
		// These four bindings have no null check, so both the upperBoundValue and lowerBoundValue
		// options must be found. Their upperValue and lowerValue items must also be IDynamicItem,
		// or the casts fail with a ClassCastException.
		new LabelTextBindingToOptionName(lblUpperBoundValue, optADUL);
		new TextBindingItem(txtUpperBoundValue, (IDynamicItem)optADUL.getItem("upperValue"));
		new LabelTextBindingToOptionName(lblLowerBoundValue, optADLL);
		new TextBindingItem(txtLowerBoundValue, (IDynamicItem)optADLL.getItem("lowerValue"));		
		
		if (optADIntUsed != null) {
			// The checkbox is bound to the option's single item named checked, not to the option
			// itself.
			new CheckButtonBindingItem(btnUseAdInterrupt, optADIntUsed.getItem("checked"));
		}
		if (optIntPriority != null) {
			new LabelBindingOption(lblPriority, optIntPriority);
			new ComboBindingOption(cmbPriority, optIntPriority);
		}	
	}

	/**
	 * Empty like deinitializeOption, so the bindings created in initializeUI are not released
	 * here.
	 */
	@Override
	protected void deinitializeUI() {
		
	}


}
