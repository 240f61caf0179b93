/*
 * Builds the SWT settings panel for input signal width judgment and binds its widgets to the
 * allocatable's options. The constructor measures sample strings with a GC to get pixel widths. It
 * then stacks groups in a one-column grid in creation order: prescaler, replace-input check box,
 * the two input-selection groups, interval timer, noise filter and interrupt. initializeOption
 * looks up each option by key in the IAllocatableOptionSource. initializeUI reads those fields and
 * wraps widgets in binding objects, skipping any guarded option that came back null. The two
 * deinitialize methods do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.InputSignalWidthJudgmentMessages;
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

public class InputSignalWidthJudgmentComposite extends AbstractComposite {
	/**
	 * Bound in initializeUI to the IntervalValue item of the IntervalValue option, when that
	 * option exists.
	 */
	protected Text textInterval;
	/**
	 * Option fields are filled by initializeOption; where initializeUI checks one for null, a null
	 * value leaves the matching widgets unbound.
	 */
	private IOption optCountingClock;
	private IOption optIntCMIEnable;
	private IOption optIntCMIPriority;
	private IOption optIntervalValue;
	private IOption optIntervalUnit;
	private IOption optOperationClock;
	private IOption optBauevalue;
	private IOption opReplaceinput;
	private IOption opComType;
	private IOption opMeasurementSelection;
	private IOption opTAUJTTINselection;
	protected IOption opTAUDTTINSelection;
	private IOption opEnableNoiseFilter;
	private IOption opSampleNum;
	private IOption opSampleClock;

	protected Text textBaud;
	protected Label lblcsValue;
	protected Label lblBaud;
	protected Group grpPrescalerSetting;
	protected GridData gdgrpPrescalerSetting;
	protected GridData gdlblBaud;
	protected GridData gdtextBaud;
	protected GridData gdlblcsValue;
	protected Label lbloc;
	protected Combo comboOper;
	protected Label lblCkClockSource;
	protected Combo combock;
	protected Label lblIntervalTime;
	protected Button cbint;
	protected Label lblpriority;
	protected Combo combopriority;
	protected Label lblinterval;
	protected Combo combointerval;
	protected Group grpInputSetting;
	protected GridData gdgrpInputSetting;
	protected Button cbinput;
	protected GridData gdCBinput;
	protected Label lblTypeOfComparision;
	protected Combo cmbComparisionType;
	protected Label lblInputEdge;
	protected Combo combo;
	protected Group groupInputSetting;
	protected Label lbltauj;
	protected Combo cominput;
	protected Label lblcomsle;
	protected Group grpInpSetting;
	protected Label lbltaud;
	protected Combo cominputTaud;
	protected Button chkNoiseEnable;
	protected Label lblSampleNum;
	protected Label lblSampleFre;
	protected Combo cmbSampleNum;
	protected Combo cmbSamplFre;
	/**
	 * Pixel width of firstString in the parent's font, used as the widthHint of the first-column
	 * labels in most groups so their second columns line up.
	 */
	protected int firsttext;
	/**
	 * Only the length of these sample strings matters: each is measured once in the constructor to
	 * turn a character count into a pixel width.
	 */
	private String firstString = "AAAAAAAAAAAAAAAAAAAAAAAAA";
	/**
	 * Width hint for ordinary combos and the interval text field, measured from usualString.
	 */
	protected int usualCombo;
	private String usualString = "AAAAAAAAAAAAAAAAAAAAAAA";
	/**
	 * Width hint of the interval unit combo.
	 */
	private int shortCombo;
	private String shortString = "AAAAAAA";
	private String baudrate = "AAAAAAAAAA";
	/**
	 * Width hint of the baud label in the prescaler group.
	 */
	private int baudratewidth;

	private String longCombo = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	/**
	 * Width hint of the two combos that span two columns in the interval timer group.
	 */
	private int longComboWidth;
	private String actualString = "(Actual value\\: xxxxxxxxxxxxkHz)";
	/**
	 * Width of actualString plus 20 pixels of padding, given to the counting clock actual-value
	 * label so it reserves room for the whole sample text.
	 */
	private int actualwidth;
	protected Label lbltaud2;
	protected GridData gdlblTaud2;

	/**
	 * Create the composite
	 */
	public InputSignalWidthJudgmentComposite(Composite parent, int style) {
		// The panel is a single-column grid, so each Group added to this composite below takes its
		// own row, top to bottom in creation order.
		super(parent, style);
		setLayout(new GridLayout(1, false));

		// The GC measures text in the parent's font; it holds a native resource, so it is disposed
		// as soon as the widths are taken and before any widget is made.
		GC gc = new GC(parent);
		firsttext = gc.textExtent(firstString).x;
		usualCombo = gc.textExtent(usualString).x;
		shortCombo = gc.textExtent(shortString).x;
		baudratewidth = gc.textExtent(baudrate).x;
		longComboWidth = gc.textExtent(longCombo).x;
		// Example: if the sample text measures 200 pixels, actualwidth becomes 220.
		actualwidth = gc.textExtent(actualString).x + 20;
		gc.dispose();

		grpPrescalerSetting = new Group(this, SWT.NONE);
		gdgrpPrescalerSetting = new GridData(SWT.FILL,SWT.FILL,true,false,1,1);
		grpPrescalerSetting.setLayoutData(gdgrpPrescalerSetting);
		grpPrescalerSetting.setText(InputSignalWidthJudgmentMessages.textgrpPres);

		// Five columns. The operation row uses two cells and is padded with three empty labels so
		// the clock source label starts the next row. That row fills all five cells with label,
		// combo, baud label, baud text and actual value.
		GridLayout glgrpPrescalerSetting = new GridLayout(5, false);
		grpPrescalerSetting.setLayout(glgrpPrescalerSetting);

		lbloc = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlbloc = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdlbloc.widthHint = firsttext;
		lbloc.setLayoutData(gdlbloc);
		lbloc.setText(InputSignalWidthJudgmentMessages.textlblOperation);

		comboOper = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdcomboOper = new GridData(SWT.FILL,SWT.FILL,false,false,1,1);
		gdcomboOper.widthHint = usualCombo;
		comboOper.setLayoutData(gdcomboOper);

		new Label(grpPrescalerSetting, SWT.NONE);

		new Label(grpPrescalerSetting, SWT.NONE);

		new Label(grpPrescalerSetting, SWT.NONE);

		lblCkClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlblCkClockSource = new GridData(SWT.FILL,SWT.CENTER,false,true,1,1);
		gdlblCkClockSource.widthHint = firsttext;
		lblCkClockSource.setLayoutData(gdlblCkClockSource);
		lblCkClockSource.setText(InputSignalWidthJudgmentMessages.textlblCK);

		combock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdcombock = new GridData(SWT.FILL,SWT.FILL,false,true,1,1);
		gdcombock.widthHint = usualCombo;
		combock.setLayoutData(gdcombock);

		 lblBaud = new Label(grpPrescalerSetting, SWT.NONE);
		 gdlblBaud = new GridData(SWT.FILL,SWT.CENTER,false,true,1,1);
		 // The 20-pixel indent separates the baud label from the clock source combo on the same
		 // row.
		 gdlblBaud.horizontalIndent = 20;
		 gdlblBaud.widthHint = baudratewidth;
		 lblBaud.setLayoutData(gdlblBaud);
		 lblBaud.setText(InputSignalWidthJudgmentMessages.textlblbaud);

		textBaud = new Text(grpPrescalerSetting, SWT.BORDER);
		gdtextBaud = new GridData(SWT.FILL,SWT.CENTER,false,true,1,1);
		// Fixed 40 by 18 pixel box sized for a short number.
		gdtextBaud.heightHint = 18;
		gdtextBaud.widthHint = 40;
		textBaud.setLayoutData(gdtextBaud);
		textBaud.setText("1");

		lblcsValue = new Label(grpPrescalerSetting, SWT.NONE);
		// This is the only cell in the row that grabs extra width, so the actual-value label
		// absorbs any spare horizontal space.
		gdlblcsValue = new GridData(SWT.FILL,SWT.CENTER,true,true,1,1);
		gdlblcsValue.horizontalIndent = 20;
		gdlblcsValue.widthHint = actualwidth;
		lblcsValue.setLayoutData(gdlblcsValue);
		lblcsValue.setText(InputSignalWidthJudgmentMessages.textlblActual);
		// The same colour is given to the other actual-value labels, lblinterval and lblcomsle.
		lblcsValue.setForeground(SWTResourceManager.getColor(36));
		// These calls must stay between the prescaler group and the interval timer group, since
		// creation order sets the row order; together they add three groups.
		createInputTaud2Group();
		createInputSettingGroup();

		
		Group grpInputIntervalTimer = new Group(this, SWT.NONE);

		GridData gdgrpInputIntervalTimer = new GridData(SWT.FILL,SWT.FILL,true,false,1,1);
		gdgrpInputIntervalTimer.widthHint = 877;
		grpInputIntervalTimer.setLayoutData(gdgrpInputIntervalTimer);
		grpInputIntervalTimer.setText(InputSignalWidthJudgmentMessages.textgrpInputint);

		// Four columns. The interval text, unit combo and actual value follow the label on the
		// first row. The comparison and measurement combos each span two cells, and an empty label
		// closes each of their rows.
		GridLayout glgrpInputIntervalTimer = new GridLayout(4, false);
		grpInputIntervalTimer.setLayout(glgrpInputIntervalTimer);

		lblIntervalTime = new Label(grpInputIntervalTimer, SWT.NONE);
		GridData gdlblIntervalTime = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdlblIntervalTime.widthHint = firsttext;
		lblIntervalTime.setLayoutData(gdlblIntervalTime);
		lblIntervalTime.setText(InputSignalWidthJudgmentMessages.textlblIntervaltime);

		textInterval = new Text(grpInputIntervalTimer, SWT.BORDER);
		GridData gdtextInterval = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdtextInterval.widthHint = usualCombo;
		textInterval.setLayoutData(gdtextInterval);
		textInterval.setText("10000");

		combointerval = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
		GridData gdcombointerval = new GridData(SWT.FILL,SWT.FILL,false,false,1,1);
		gdcombointerval.horizontalIndent = 20;
		gdcombointerval.widthHint = shortCombo;
		combointerval.setLayoutData(gdcombointerval);

		lblinterval = new Label(grpInputIntervalTimer, SWT.NONE);
		GridData gdlblinterval = new GridData(SWT.FILL,SWT.CENTER,true,false,1,1);
		gdlblinterval.horizontalIndent = 20;
		gdlblinterval.widthHint = 300;
		lblinterval.setLayoutData(gdlblinterval);
		lblinterval.setForeground(SWTResourceManager.getColor(36));
		lblinterval.setText(InputSignalWidthJudgmentMessages.textlblActualvalue);

		lblTypeOfComparision = new Label(grpInputIntervalTimer, SWT.NONE);
		lblTypeOfComparision.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		lblTypeOfComparision.setText(InputSignalWidthJudgmentMessages.textlblTypeOfComparision);

		cmbComparisionType = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
		GridData gdcmbComparisionType = new GridData(SWT.FILL,SWT.FILL,false,false,2,1);
		gdcmbComparisionType.widthHint = longComboWidth;
		cmbComparisionType.setLayoutData(gdcmbComparisionType);
		new Label(grpInputIntervalTimer, SWT.NONE);

		lblInputEdge = new Label(grpInputIntervalTimer, SWT.NONE);
		lblInputEdge.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		lblInputEdge.setText(InputSignalWidthJudgmentMessages.textlblMeasurementLevel);

		combo = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
		GridData gdcombo = new GridData(SWT.FILL,SWT.FILL,false,false,2,1);
		gdcombo.widthHint = longComboWidth;
		combo.setLayoutData(gdcombo);
		new Label(grpInputIntervalTimer, SWT.NONE);

		// The noise filter and interrupt groups come last, below the interval timer.
		createPartTwoUI();
	}

	/**
	 * Creates two three-column groups under the same title, one for the TAUJ selection and one for
	 * the TAUD selection. Widgets are placed in the order they are created within each parent. So
	 * cominput, though made after grpInpSetting, still lands beside lbltauj in the first group.
	 */
	protected void createInputSettingGroup() {
		groupInputSetting = new Group(this, SWT.NONE);
		GridLayout glgroupInputSetting = new GridLayout(3, false);
		groupInputSetting.setLayout(glgroupInputSetting);
		GridData gdgroupInputSetting = new GridData(SWT.FILL,SWT.FILL,true,false,1,1);
		gdgroupInputSetting.widthHint = 1057;
		groupInputSetting.setLayoutData(gdgroupInputSetting);
		groupInputSetting.setText(InputSignalWidthJudgmentMessages.textgrpinput);
		
		lbltauj = new Label(groupInputSetting, SWT.NONE);
		GridData gdlbltauj = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdlbltauj.widthHint = firsttext;
		lbltauj.setLayoutData(gdlbltauj);
		lbltauj.setText("TAUJTTIN2 selection");
		
		// grpInpSetting is created while groupInputSetting still holds only its label, so it sits
		// directly below that group in the panel's row order.
		grpInpSetting = new Group(this, SWT.NONE);
		GridLayout grpoutInputSetting = new GridLayout(3, false);
		grpInpSetting.setLayout(grpoutInputSetting);
		GridData grpInpData = new GridData(SWT.FILL, SWT.FILL, true, false,1, 1);
		grpInpData.widthHint = 1057;
		grpInpSetting.setLayoutData(grpInpData);
		grpInpSetting.setText(InputSignalWidthJudgmentMessages.textgrpinput);
		lbltaud = new Label(grpInpSetting, SWT.NONE);
		GridData gdlbltaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlbltaud.widthHint = firsttext;
		lbltaud.setLayoutData(gdlbltaud);
		lbltaud.setText("TAUJTTIN2 selection");
		
		cominputTaud = new Combo(grpInpSetting, SWT.READ_ONLY);
		GridData gdcominputTaud = new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 1, 1);
		gdcominputTaud.widthHint = usualCombo;
		cominputTaud.setLayoutData(gdcominputTaud);
		cominputTaud.select(1);
		
		// Empty label fills the third cell of the TAUD row.
		new Label(grpInpSetting, SWT.NONE);
		cominput = new Combo(groupInputSetting, SWT.READ_ONLY);
		GridData gdcominput = new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 1, 1);
		cominput.setLayoutData(gdcominput);
		cominput.select(1);

		// Third cell of the TAUJ row; initializeUI binds it to the actual value of the TAUJTTIN
		// selection option when that option exists.
		lblcomsle = new Label(groupInputSetting, SWT.NONE);
		GridData gdlblcomsle = new GridData(SWT.FILL,SWT.CENTER,true,false,1,1);
		gdlblcomsle.horizontalIndent = 20;
		gdlblcomsle.widthHint = 186;
		lblcomsle.setLayoutData(gdlblcomsle);
		lblcomsle.setForeground(SWTResourceManager.getColor(36));
		lblcomsle.setText("xxx");
		
	}

	/**
	 * Adds the noise filter and interrupt groups. The interrupt group is the only group in the
	 * panel that grabs extra vertical space, and it is aligned to the top, so spare height is left
	 * below it.
	 */
	private void createPartTwoUI() {
		Group grpNoiseSetting = new Group(this, SWT.NONE);

		GridData gdgrpNoiseSetting = new GridData(SWT.FILL,SWT.FILL,true,false,1,1);
		gdgrpNoiseSetting.widthHint = 877;
		grpNoiseSetting.setLayoutData(gdgrpNoiseSetting);
		grpNoiseSetting.setText(InputSignalWidthJudgmentMessages.textNoiseFilter);

		// Two columns: the enable check box spans both, then sample count and sampling clock each
		// get a row with a label and a combo.
		GridLayout glgrpNoiseSetting = new GridLayout(2, false);
		grpNoiseSetting.setLayout(glgrpNoiseSetting);

		chkNoiseEnable = new Button(grpNoiseSetting, SWT.CHECK);
		GridData gdchkNoiseEnable = new GridData(SWT.BEGINNING,SWT.CENTER,false,false,2,1);
		gdchkNoiseEnable.widthHint = 364;
		chkNoiseEnable.setLayoutData(gdchkNoiseEnable);
		chkNoiseEnable.setText("Enable digital noise elimination");

		lblSampleNum = new Label(grpNoiseSetting, SWT.NONE);
		GridData gdlblSampleNum = new GridData(SWT.BEGINNING,SWT.CENTER,false,false,1,1);
		gdlblSampleNum.widthHint = firsttext;
		lblSampleNum.setLayoutData(gdlblSampleNum);
		lblSampleNum.setText("Number of samples");

		cmbSampleNum = new Combo(grpNoiseSetting, SWT.READ_ONLY);
		GridData gdcmbSampleNum = new GridData(SWT.BEGINNING,SWT.CENTER,false,false,1,1);
		gdcmbSampleNum.widthHint = usualCombo;
		cmbSampleNum.setLayoutData(gdcmbSampleNum);

		lblSampleFre = new Label(grpNoiseSetting, SWT.NONE);
		GridData gdlblSampleFre = new GridData(SWT.RIGHT,SWT.CENTER,false,false,1,1);
		gdlblSampleFre.widthHint = firsttext;
		lblSampleFre.setLayoutData(gdlblSampleFre);
		lblSampleFre.setText("Sampling clock frequency");

		cmbSamplFre = new Combo(grpNoiseSetting, SWT.READ_ONLY);
		cmbSamplFre.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));

		Group grpInterruptSetting = new Group(this, SWT.NONE);

		GridData gdgrpInterruptSetting = new GridData(SWT.FILL,SWT.TOP,true,true,1,1);
		gdgrpInterruptSetting.widthHint = 877;
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		grpInterruptSetting.setText(InputSignalWidthJudgmentMessages.textgrpInterrupt);

		// Three columns: the interrupt check box spans all three, and the priority row ends with
		// an empty label.
		GridLayout glgrpInterruptSetting = new GridLayout(3, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);

		cbint = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdcbint = new GridData(SWT.FILL,SWT.CENTER,true,false,3,1);
		gdcbint.widthHint = 313;
		cbint.setLayoutData(gdcbint);
		cbint.setText(InputSignalWidthJudgmentMessages.textchkEnable);

		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdlblpriority.widthHint = firsttext;
		lblpriority.setLayoutData(gdlblpriority);
		lblpriority.setText(InputSignalWidthJudgmentMessages.textlblPriority);

		combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcombopriority = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdcombopriority.widthHint = usualCombo;
		combopriority.setLayoutData(gdcombopriority);

		new Label(grpInterruptSetting, SWT.NONE);
	}

	@Override
	protected void initializeOption() {
		// The option source adapter is used with no null check, so the allocatable must provide
		// one.
		IAllocatableOptionSource options =getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optCountingClock = options.getOption("Prescaler");
		optIntCMIEnable = options.getOption("IntEnable");
		optOperationClock = options.getOption("Operation");
		optIntervalUnit = options.getOption("IntervalUnit");
		opReplaceinput = options.getOption("Replaceinput");
		opMeasurementSelection = options.getOption("MeasurementSelect");
		opComType = options.getOption("Comparisiontype");
		optIntCMIPriority = options.getOption("IntPriority");
		optBauevalue = options.getOption("Bauevalue");
		optIntervalValue = options.getOption("IntervalValue");

		opTAUJTTINselection = options.getOption("TAUJTTINselection");
		opTAUDTTINSelection = options.getOption("Taudselection");

		opEnableNoiseFilter = options.getOption("Noisefilter");
		opSampleNum = options.getOption("SampleNum");
		opSampleClock = options.getOption("SampleFrequency");
	}

	@Override
	protected void initializeUI() {
		if (optOperationClock != null) {
			new LabelTextBindingToOptionName(lbloc, optOperationClock);
			new ComboBindingOption(comboOper, optOperationClock);
		}
		if (optCountingClock != null) {
			new LabelTextBindingToOptionName(lblCkClockSource, optCountingClock);
			new ComboBindingOption(combock, optCountingClock);
			// The same counting clock option also drives the actual-value text in lblcsValue.
			new LabelTextBindingToOptionActualValue(lblcsValue, optCountingClock);
		}
		if(opTAUDTTINSelection != null){
			new ComboBindingOption(cominputTaud, opTAUDTTINSelection);
	    	new LabelBindingOption(lbltaud, opTAUDTTINSelection);
		}
		if (optIntervalValue != null) {
			new LabelTextBindingToOptionName(lblIntervalTime, optIntervalValue);
			// The IntervalValue item is cast to IDynamicItem, so an item of another type under
			// that key would throw ClassCastException here. The same item also feeds the
			// actual-value label beside the unit combo.
			new TextBindingItem(textInterval, (IDynamicItem) optIntervalValue.getItem("IntervalValue"));
			new LabelTextBindingToItemActualValue(lblinterval, optIntervalValue.getItem("IntervalValue"));
		}
		if (opComType != null) {
			new LabelTextBindingToOptionName(lblTypeOfComparision, opComType);
			new ComboBindingOption(cmbComparisionType, opComType);
		}
		// There is no null guard here or for the interrupt bindings at the end. So the option
		// source must supply IntervalUnit, IntEnable and IntPriority.
		new ComboBindingOption(combointerval, optIntervalUnit);
		if (optBauevalue != null) {
			new LabelBindingOption(lblBaud, optBauevalue);
			new TextBindingItem(textBaud, (IDynamicItem) optBauevalue.getItem("Bauevalue"));
		}

		if (opMeasurementSelection != null) {
			new LabelBindingOption(lblInputEdge, opMeasurementSelection);
			new ComboBindingOption(combo, opMeasurementSelection);
		}
		if(opReplaceinput != null){
			// cbinput was created by createInputTaud2Group; this attaches it to the Enable item of
			// the Replaceinput option.
			new CheckButtonBindingItem(cbinput, opReplaceinput.getItem("Enable"));
		}
	
		if(opTAUJTTINselection != null){
			new ComboBindingOption(cominput, opTAUJTTINselection);
	    	new LabelBindingOption(lbltauj, opTAUJTTINselection);
	    	new LabelTextBindingToOptionActualValue(lblcomsle, opTAUJTTINselection);
		}
		
		if (opEnableNoiseFilter != null) {
			new CheckButtonBindingItem(chkNoiseEnable, opEnableNoiseFilter.getItem("Enable"));
		} else {
			// Without a noise filter option the check box is disposed, which removes it from the
			// noise group's grid. The sample label and combos remain and are bound only if their
			// own options exist.
			chkNoiseEnable.dispose();
		}
		if (opSampleNum != null) {
			new LabelBindingOption(lblSampleNum, opSampleNum);
			new ComboBindingOption(cmbSampleNum, opSampleNum);
		}
		if (opSampleClock != null) {
			new LabelBindingOption(lblSampleFre,opSampleClock);
			new ComboBindingOption(cmbSamplFre, opSampleClock);
		}

		new CheckButtonBindingItem(cbint, optIntCMIEnable.getItem("Enable"));
		new LabelBindingOption(lblpriority, optIntCMIPriority);
		new ComboBindingOption(combopriority, optIntCMIPriority);

	}

	/**
	 * Nothing is released here, since the bindings made in initializeUI are not held in fields.
	 */
	@Override
	protected void deinitializeOption() {

	}

	@Override
	protected void deinitializeUI() {

	}
	
	/**
	 * Called from the constructor before createInputSettingGroup, so this group sits right under
	 * the prescaler group. It is protected and runs during construction, so an override runs
	 * before any subclass field initializers. The check box made here is the one initializeUI
	 * binds to the Replaceinput option.
	 */
	protected void createInputTaud2Group() {
		grpInputSetting = new Group(this, SWT.NONE);
		gdgrpInputSetting = new GridData(SWT.FILL,SWT.FILL,true,false,1,1);
		GridLayout glgrpInputSetting = new GridLayout(2, false);
		// 30 pixels between the two columns; the check box spans both, so no widget occupies the
		// second column on its own.
		glgrpInputSetting.horizontalSpacing = 30;
		grpInputSetting.setLayout(glgrpInputSetting);
		grpInputSetting.setLayoutData(gdgrpInputSetting);
		grpInputSetting.setText(InputSignalWidthJudgmentMessages.textgrpinput);

		cbinput = new Button(grpInputSetting, SWT.CHECK);
		gdCBinput = new GridData(SWT.FILL,SWT.CENTER,false,false,2,1);
		gdCBinput.heightHint = 20;
		cbinput.setLayoutData(gdCBinput);
		cbinput.setText("Replace input to CH0 and CH1");
		cbinput.setLayoutData(gdCBinput);
	}
	

}
