/*
 * Builds the SWT settings form for input pulse judgment and links its widgets to named options of
 * the current allocatable. The constructor measures sample strings once to size the columns, then
 * stacks groups top to bottom in a one-column grid: prescaler, the replace-input check box,
 * TAUJTTIN2 selection, the TAUD selection group, interval timer, noise filter and interrupt
 * settings. initializeOption looks up each option by its string key and keeps it in a field.
 * initializeUI then binds labels, combos, texts and check boxes only for options that were found,
 * so all widgets must already exist when it runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.InputPulseJudgmentMessages;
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
 * @brief :create UI to set Input Pulse Judgment
*/
public class InputPulseJudgmentComposite extends AbstractComposite
{

	protected Text textInterval;
	protected Text textBaud;
	/**
	 * Options looked up by key in initializeOption; any of them may be null, and initializeUI
	 * skips the bindings for a null option.
	 */
	private IOption optCountingClock;
	private IOption optIntCMIEnable;
	private IOption optIntCMIPriority;
	private IOption optIntervalValue;
	private IOption optIntervalUnit;
	private IOption optOperationClock;
	private IOption optBauevalue;
	private IOption opReplaceinput;
	private IOption opInputedge;
	private IOption opComType;
	private IOption opTAUJTTINselection;
	private IOption opTAUDTTINSelection;
	private IOption opEnableNoiseFilter;
	private IOption opSampleNum;
	private IOption opSampleClock;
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
	 * Width in pixels of firstString in the parent's font, used as the width hint of the
	 * first-column labels so they line up across groups.
	 */
	protected int firsttext;
	private String firstString = "AAAAAAAAAAAAAAAAAAAAAAAAA"; //$NON-NLS-1$
	/**
	 * Pixel width of usualString, the common width hint for combos and for the interval text
	 * field.
	 */
	protected int usualCombo;
	private String usualString = "HighSide MOSFET control for channel AA "; //$NON-NLS-1$
	/**
	 * Pixel width of shortString, used for the interval unit combo.
	 */
	private int shortCombo;
	private String shortString = "AAAAAAA"; //$NON-NLS-1$
	private String baudrate = "AAAAAAAAAA"; //$NON-NLS-1$
	/**
	 * Pixel width of baudrate, used as the width hint of the baud label.
	 */
	private int baudratewidth;
	private String longCombo = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA"; //$NON-NLS-1$
	/**
	 * Pixel width of longCombo, used for the comparison type combo, which also spans two columns.
	 */
	private int longComboWidth;
	/**
	 * The replace-input label text, measured only to size lblcomsle.
	 */
	private String replaceString = InputPulseJudgmentMessages.textlblrtc;
	/**
	 * Width of replaceString plus 30 pixels of padding, used as the width hint of lblcomsle.
	 */
	private int replaceWidth;
	/**
	 * Sample text for the actual-value label; only its measured width is used, and the label's
	 * real text comes from the messages or a binding.
	 */
	private String actualString = "(Actual value\\: xxxxxxxxxxxxkHz)";
	/**
	 * Width of actualString plus 20 pixels of padding, used for lblcsValue.
	 */
	protected int actualwidth;
	protected Label lbltaud2;
	protected GridData gdlblTaud2;

	/**
	 * Creates every widget of the form; the options are not read here, so the widgets start with
	 * placeholder text until initializeUI binds them.
	 */
	public InputPulseJudgmentComposite(Composite parent, int style)
	{
		super(parent, style);

		// One column, so each group created on this composite below takes its own row in creation
		// order.
		this.setLayout(new GridLayout(1, false));

		// Calculating text size.
		GC gc = new GC(parent);
		// The GC measures in the parent's current font, so every width hint below follows that
		// font rather than a fixed pixel count.
		firsttext = gc.textExtent(firstString).x;
		usualCombo = gc.textExtent(usualString).x;
		shortCombo = gc.textExtent(shortString).x;
		baudratewidth = gc.textExtent(baudrate).x;
		longComboWidth = gc.textExtent(longCombo).x;
		replaceWidth = gc.textExtent(replaceString).x + 30;
		actualwidth = gc.textExtent(actualString).x + 20;
		// The GC holds a native resource and is released as soon as the widths are known.
		gc.dispose();

		// Group Prescaler Settings to set part One.
		grpPrescalerSetting = new Group(this, SWT.NONE);
		gdgrpPrescalerSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpPrescalerSetting.setLayoutData(gdgrpPrescalerSetting);
		grpPrescalerSetting.setText(InputPulseJudgmentMessages.textgrpPres);
		// Five columns fit the second row: clock label, clock combo, baud label, baud text and
		// actual-value label.
		GridLayout glgrpPrescalerSetting = new GridLayout(5, false);
		grpPrescalerSetting.setLayout(glgrpPrescalerSetting);

		// Operation
		lbloc = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlbloc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlbloc.widthHint = firsttext;
		lbloc.setLayoutData(gdlbloc);
		lbloc.setText(InputPulseJudgmentMessages.textlblOperation);

		comboOper = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdcomboOper = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdcomboOper.widthHint = usualCombo;
		comboOper.setLayoutData(gdcomboOper);
		// Three empty labels fill columns 3 to 5 of the first row, so the counting clock label
		// starts a new row.
		new Label(grpPrescalerSetting, SWT.NONE);
		new Label(grpPrescalerSetting, SWT.NONE);
		new Label(grpPrescalerSetting, SWT.NONE);

		// counting Clock
		lblCkClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlblCkClockSource = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gdlblCkClockSource.widthHint = firsttext;
		lblCkClockSource.setLayoutData(gdlblCkClockSource);
		lblCkClockSource.setText(InputPulseJudgmentMessages.textlblCK);

		combock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdcombock = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
		gdcombock.widthHint = usualCombo;
		combock.setLayoutData(gdcombock);

		// Baudrate
		lblBaud = new Label(grpPrescalerSetting, SWT.NONE);
		gdlblBaud = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		// The 20-pixel indent separates the baud pair from the clock combo in the same row.
		gdlblBaud.horizontalIndent = 20;
		gdlblBaud.widthHint = baudratewidth;
		lblBaud.setLayoutData(gdlblBaud);
		lblBaud.setText(InputPulseJudgmentMessages.textlblbaud);

		textBaud = new Text(grpPrescalerSetting, SWT.BORDER);
		gdtextBaud = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		// A fixed 40-pixel width for the baud text rather than a measured one.
		gdtextBaud.widthHint = 40;
		textBaud.setLayoutData(gdtextBaud);
		// Default shown until a Bauevalue option is found and its item is bound to this text.
		textBaud.setText("1"); //$NON-NLS-1$

		// Actual value
		lblcsValue = new Label(grpPrescalerSetting, SWT.NONE);
		gdlblcsValue = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gdlblcsValue.horizontalIndent = 20;
		gdlblcsValue.widthHint = actualwidth;
		lblcsValue.setLayoutData(gdlblcsValue);
		lblcsValue.setText(InputPulseJudgmentMessages.textlblActual);
		// The link foreground colour marks this label as a computed, read-only value rather than
		// an input.
		lblcsValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		// group input setting
		createInputTaud2Group();
		// Group to change input
		groupInputSetting = new Group(this, SWT.NONE);
		// Three columns: TAUJTTIN2 label, its combo and the actual-value label.
		GridLayout glgroupInputSetting = new GridLayout(3, false);
		groupInputSetting.setLayout(glgroupInputSetting);
		GridData gdgroupInputSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgroupInputSetting.widthHint = 1057;
		groupInputSetting.setLayoutData(gdgroupInputSetting);
		groupInputSetting.setText(InputPulseJudgmentMessages.textgrpinput);

		lbltauj = new Label(groupInputSetting, SWT.NONE);
		GridData gdlbltauj = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlbltauj.widthHint = firsttext;
		lbltauj.setLayoutData(gdlbltauj);
		// Hard-coded label text; initializeUI replaces it through LabelBindingOption when
		// TAUJTTINselection exists.
		lbltauj.setText("TAUJTTIN2 selection");

		// Must run here, after lbltauj and before lblcomsle, because it also creates cominput
		// inside groupInputSetting, and creation order puts that combo in the middle column. It
		// also adds grpInpSetting to this composite, so that group appears directly below
		// groupInputSetting.
		initGrptaudinputsel();

		lblcomsle = new Label(groupInputSetting, SWT.NONE);
		GridData gdlblcomsle = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblcomsle.horizontalIndent = 20;
		gdlblcomsle.widthHint = replaceWidth;
		lblcomsle.setLayoutData(gdlblcomsle);
		lblcomsle.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		// Placeholder shown until the TAUJTTINselection actual value is bound.
		lblcomsle.setText("xxx");
		// Interval Timer

		Group grpInputIntervalTimer = new Group(this, SWT.NONE);
		GridData gdgrpInputIntervalTimer = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgrpInputIntervalTimer.widthHint = 877;
		grpInputIntervalTimer.setLayoutData(gdgrpInputIntervalTimer);
		grpInputIntervalTimer.setText(InputPulseJudgmentMessages.textgrpInputint);
		// Four columns: interval label, value text, unit combo and actual-value label.
		GridLayout glgrpInputIntervalTimer = new GridLayout(4, false);
		grpInputIntervalTimer.setLayout(glgrpInputIntervalTimer);

		lblIntervalTime = new Label(grpInputIntervalTimer, SWT.NONE);
		GridData gdlblIntervalTime = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblIntervalTime.widthHint = firsttext;
		lblIntervalTime.setLayoutData(gdlblIntervalTime);
		lblIntervalTime.setText(InputPulseJudgmentMessages.textlblIntervaltime);

		textInterval = new Text(grpInputIntervalTimer, SWT.BORDER);
		GridData gdtextInterval = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtextInterval.widthHint = usualCombo;
		textInterval.setLayoutData(gdtextInterval);
		// Default interval text shown until an IntervalValue option binds this field.
		textInterval.setText("10000");

		combointerval = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
		GridData gdcombointerval = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcombointerval.horizontalIndent = 20;
		gdcombointerval.widthHint = shortCombo;
		combointerval.setLayoutData(gdcombointerval);

		lblinterval = new Label(grpInputIntervalTimer, SWT.NONE);
		GridData gdlblinterval = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblinterval.horizontalIndent = 20;
		// A fixed 300-pixel width for the interval's actual-value label.
		gdlblinterval.widthHint = 300;
		lblinterval.setLayoutData(gdlblinterval);
		lblinterval.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblinterval.setText(InputPulseJudgmentMessages.textlblActualvalue);

		// Type of Comparison

		lblTypeOfComparision = new Label(grpInputIntervalTimer, SWT.NONE);
		lblTypeOfComparision.setLayoutData(
				new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblTypeOfComparision.setText(InputPulseJudgmentMessages.textlblTypeOfComparision);

		cmbComparisionType = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
		// Spans columns 2 and 3, and the empty label below fills column 4 to close the row.
		GridData gdcmbComparisionType = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gdcmbComparisionType.widthHint = longComboWidth;
		cmbComparisionType.setLayoutData(gdcmbComparisionType);
		new Label(grpInputIntervalTimer, SWT.NONE);

		lblInputEdge = new Label(grpInputIntervalTimer, SWT.NONE);
		lblInputEdge.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblInputEdge.setText(InputPulseJudgmentMessages.textlblInputedge);

		combo = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		// The empty label fills the fourth column after the two-column edge combo, which ends the
		// row.
		new Label(grpInputIntervalTimer, SWT.NONE);

		// Adds the noise filter and interrupt groups below the interval timer group.
		this.createPartTwoUI();
	}

	/**
	 * Builds the noise filter group and then the interrupt group, in that order, because both are
	 * stacked in this composite's single column.
	 */
	private void createPartTwoUI()
	{

		Group grpNoiseSetting = new Group(this, SWT.NONE);
		GridData gdgrpNoiseSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgrpNoiseSetting.widthHint = 877;
		grpNoiseSetting.setLayoutData(gdgrpNoiseSetting);
		grpNoiseSetting.setText(InputPulseJudgmentMessages.textNoiseFilter);
		// Two columns; the enable check spans both, then each row holds one label and one combo.
		GridLayout glgrpNoiseSetting = new GridLayout(2, false);
		grpNoiseSetting.setLayout(glgrpNoiseSetting);

		// Disposed by initializeUI when no Noisefilter option exists.
		chkNoiseEnable = new Button(grpNoiseSetting, SWT.CHECK);
		GridData gdchkNoiseEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdchkNoiseEnable.widthHint = 364;
		chkNoiseEnable.setLayoutData(gdchkNoiseEnable);
		chkNoiseEnable.setText("Enable digital noise elimination");
		lblSampleNum = new Label(grpNoiseSetting, SWT.NONE);
		GridData gdlblSampleNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblSampleNum.widthHint = firsttext;
		lblSampleNum.setLayoutData(gdlblSampleNum);
		lblSampleNum.setText("Number of samples");

		cmbSampleNum = new Combo(grpNoiseSetting, SWT.READ_ONLY);
		GridData gdcmbSampleNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbSampleNum.widthHint = usualCombo;
		cmbSampleNum.setLayoutData(gdcmbSampleNum);
		lblSampleFre = new Label(grpNoiseSetting, SWT.NONE);
		GridData gdlblSampleFre = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblSampleFre.widthHint = firsttext;
		lblSampleFre.setLayoutData(gdlblSampleFre);
		lblSampleFre.setText("Sampling clock frequency");

		cmbSamplFre = new Combo(grpNoiseSetting, SWT.READ_ONLY);
		cmbSamplFre.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		initGrpInterruptSetting();
	}

	/**
	 * Creates the TAUD selection group and also the TAUJTTIN2 combo in groupInputSetting, so
	 * groupInputSetting must already exist when this runs.
	 */
	protected void initGrptaudinputsel()
	{

		// A style of 0 is SWT.NONE.
		grpInpSetting = new Group(this, 0);
		GridLayout grpoutInputSetting = new GridLayout(3, false);
		grpInpSetting.setLayout(grpoutInputSetting);
		GridData grpInpData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpInpData.widthHint = 1000;
		grpInpSetting.setLayoutData(grpInpData);
		grpInpSetting.setText(InputPulseJudgmentMessages.textgrpinput);

		lbltaud = new Label(grpInpSetting, SWT.NONE);
		GridData gdlbltaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlbltaud.widthHint = firsttext;
		lbltaud.setLayoutData(gdlbltaud);
		lbltaud.setText("TAUJTTIN2 selection");

		cominputTaud = new Combo(grpInpSetting, SWT.READ_ONLY);
		GridData gdcominputTaud = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcominputTaud.widthHint = usualCombo;
		cominputTaud.setLayoutData(gdcominputTaud);
		cominputTaud.select(1);

		// The empty label fills the third column of grpInpSetting's single row.
		new Label(grpInpSetting, SWT.NONE);
		// Parented to groupInputSetting, not grpInpSetting; with no layout data of its own it
		// takes the default grid cell after lbltauj.
		cominput = new Combo(groupInputSetting, SWT.READ_ONLY);
		cominput.select(1);

	}

	/**
	 * Builds the interrupt group last, so it sits at the bottom of the form; its layout data takes
	 * the spare vertical space but aligns to the top.
	 */
	protected void initGrpInterruptSetting()
	{

		// Interrupt Settings

		Group grpInterruptSetting = new Group(this, SWT.NONE);
		GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1);
		gdgrpInterruptSetting.widthHint = 1000;
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		grpInterruptSetting.setText(InputPulseJudgmentMessages.textgrpInterrupt);
		// Three columns: the enable check spans all three, then priority label, priority combo and
		// an empty filler.
		GridLayout glgrpInterruptSetting = new GridLayout(3, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);

		cbint = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdcbint = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		gdcbint.widthHint = 364;
		cbint.setLayoutData(gdcbint);
		cbint.setText(InputPulseJudgmentMessages.textchkEnable);
		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpriority.widthHint = firsttext;
		lblpriority.setLayoutData(gdlblpriority);
		lblpriority.setText(InputPulseJudgmentMessages.textlblPriority);

		combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcombopriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcombopriority.widthHint = usualCombo;
		combopriority.setLayoutData(gdcombopriority);	
		// Fills the third column so the priority row is complete.
		new Label(grpInterruptSetting, SWT.NONE);
		
	
	}

	@Override
	protected void initializeOption()
	{
		// Options come from the IAllocatableOptionSource adapter of the current allocatable and
		// are fetched by string key.
		IAllocatableOptionSource options =
				this.getAllocatable().getAdapter(
						IAllocatableOptionSource.class);
		// The keys must match the option names the allocatable defines; a key with no option
		// leaves the field null, which initializeUI handles by skipping it.
		this.optCountingClock = options.getOption("Prescaler");
		this.optIntCMIEnable = options.getOption("IntEnable");
		this.optOperationClock = options.getOption("Operation");
		this.optIntervalUnit = options.getOption("IntervalUnit");
		this.opReplaceinput = options.getOption("Replaceinput");
		this.opInputedge = options.getOption("EdgeSelect");
		this.opComType = options.getOption("Comparisiontype");
		this.optIntCMIPriority = options.getOption("IntPriority");
		this.optBauevalue = options.getOption("Bauevalue");
		this.optIntervalValue = options.getOption("IntervalValue");
		this.opTAUJTTINselection = options.getOption("TAUJTTINselection");
		this.opTAUDTTINSelection = options.getOption("Taudselection");
		this.opEnableNoiseFilter = options.getOption("Noisefilter");
		this.opSampleNum = options.getOption("SampleNum");
		this.opSampleClock = options.getOption("SampleFrequency");

	}

	/**
	 * Binds each widget to the option fetched in initializeOption; it reads the option fields, so
	 * those must be set first. For an absent option the widgets keep their placeholder text and
	 * stay unbound.
	 */
	@Override
	protected void initializeUI()
	{
		if (this.optOperationClock != null)
		{
			// Binds the label text to the option's name and the combo to the option.
			new LabelTextBindingToOptionName(this.lbloc, this.optOperationClock);
			new ComboBindingOption(this.comboOper, this.optOperationClock);
		}
		if (this.optCountingClock != null)
		{
			new LabelTextBindingToOptionName(this.lblCkClockSource, this.optCountingClock);
			new ComboBindingOption(this.combock, optCountingClock);
			// Also binds lblcsValue to the counting clock's actual value, so it shows the value
			// derived from the selected prescaler.
			new LabelTextBindingToOptionActualValue(this.lblcsValue, optCountingClock);
		}
		if (this.opTAUDTTINSelection != null)
		{
			new ComboBindingOption(this.cominputTaud, this.opTAUDTTINSelection);
			new LabelBindingOption(this.lbltaud, this.opTAUDTTINSelection);
		}
		if (this.optIntervalValue != null)
		{
			new LabelTextBindingToOptionName(this.lblIntervalTime, this.optIntervalValue);
			// The IntervalValue item is cast to IDynamicItem for the text binding; any other item
			// type throws ClassCastException here.
			new TextBindingItem(textInterval, (IDynamicItem) optIntervalValue
					.getItem("IntervalValue"));
			// The actual-value label follows the same IntervalValue item that the text edits.
			new LabelTextBindingToItemActualValue(this.lblinterval, optIntervalValue
					.getItem("IntervalValue"));

		}
		if (this.opComType != null)
		{
			new LabelTextBindingToOptionName(this.lblTypeOfComparision, this.opComType);
			new ComboBindingOption(cmbComparisionType, opComType);
		}
		if (this.optIntervalUnit != null)
		{
			new ComboBindingOption(combointerval, optIntervalUnit);
		}
		if (this.optBauevalue != null)
		{
			new LabelBindingOption(this.lblBaud, this.optBauevalue);
			// Same cast rule as the interval value: the Bauevalue item must be an IDynamicItem.
			new TextBindingItem(this.textBaud, (IDynamicItem) this.optBauevalue.getItem("Bauevalue"));

		}
		if (this.opInputedge != null)
		{
			new LabelBindingOption(this.lblInputEdge, this.opInputedge);
			new ComboBindingOption(this.combo, this.opInputedge);
		}
		if (this.opReplaceinput != null)
		{
			// cbinput was created in createInputTaud2Group; its checked state follows the Enable
			// item of the replace-input option.
			new CheckButtonBindingItem(this.cbinput, this.opReplaceinput.getItem("Enable"));
		}

		if (this.optIntCMIEnable != null)
		{
			// The interrupt check box follows the Enable item of the IntEnable option.
			new CheckButtonBindingItem(this.cbint, this.optIntCMIEnable.getItem("Enable"));

		}

		if (this.optIntCMIPriority != null)
		{
			new LabelBindingOption(this.lblpriority, this.optIntCMIPriority);
			new ComboBindingOption(this.combopriority, this.optIntCMIPriority);

		}
		if (this.opTAUJTTINselection != null)
		{
			new ComboBindingOption(this.cominput, this.opTAUJTTINselection);
			new LabelBindingOption(this.lbltauj, this.opTAUJTTINselection);
			// lblcomsle's "xxx" placeholder is replaced by the TAUJTTINselection actual value.
			new LabelTextBindingToOptionActualValue(this.lblcomsle, this.opTAUJTTINselection);
		}

		if (this.opEnableNoiseFilter != null)
		{

			new CheckButtonBindingItem(this.chkNoiseEnable, this.opEnableNoiseFilter
					.getItem("Enable"));
		}
		else
		{

			// Without the noise filter option the enable check box is removed from the group; the
			// sample labels and combos are still handled separately below.
			this.chkNoiseEnable.dispose();
		}
		if (opSampleNum != null)
		{
			new LabelBindingOption(this.lblSampleNum, this.opSampleNum);
			new ComboBindingOption(this.cmbSampleNum, this.opSampleNum);
		}
		if (opSampleClock != null)
		{
			new LabelBindingOption(this.lblSampleFre, this.opSampleClock);
			new ComboBindingOption(this.cmbSamplFre, this.opSampleClock);
		}

	}

	/**
	 * Nothing to release: initializeOption only keeps references to options.
	 */
	@Override
	protected void deinitializeOption()
	{

	}

	/**
	 * No teardown; the bindings made in initializeUI are not kept in fields.
	 */
	@Override
	protected void deinitializeUI()
	{


	}
	
	/**
	 * Builds the group holding the replace-input check box; the constructor calls it right after
	 * the prescaler group, so it sits second in the column.
	 */
	protected void createInputTaud2Group()
	{
			grpInputSetting = new Group(this, 0);
			gdgrpInputSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
			GridLayout glgrpInputSetting = new GridLayout(2, false);
			// A 30-pixel gap between the two columns; the only child spans both of them.
			glgrpInputSetting.horizontalSpacing = 30;
			grpInputSetting.setLayout(glgrpInputSetting);
			grpInputSetting.setLayoutData(gdgrpInputSetting);
			grpInputSetting.setText(InputPulseJudgmentMessages.textgrpinput);

			cbinput = new Button(grpInputSetting, SWT.CHECK);
			gdCBinput = new GridData(SWT.FILL, SWT.CENTER, true, false,2,1);
			// The check box is given a fixed height of 20 pixels.
			gdCBinput.heightHint = 20;
			cbinput.setLayoutData(gdCBinput);
			cbinput.setText("Replace input to CH0 and CH1");
			cbinput.setLayoutData(gdCBinput);


	}


}
