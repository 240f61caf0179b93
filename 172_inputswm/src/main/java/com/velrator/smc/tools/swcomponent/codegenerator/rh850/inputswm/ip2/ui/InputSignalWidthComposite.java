/*
 * Builds and binds the SWT settings panel for input signal width measurement, covering the
 * prescaler and clock, three input-selection groups, measurement level and overflow, the digital
 * noise filter, and interrupt settings. The constructor measures sample strings to derive column
 * widths and a zoomFactor. It then creates every group in the top-to-bottom order in which they
 * appear in the single-column layout. initializeOption later looks up each setting by key from the
 * allocatable's IAllocatableOptionSource and stores it in a field, and initializeUI reads those
 * fields to attach binding objects that connect each widget to its option. Most optional settings
 * are bound only when their option was found.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.InputSignalWidthMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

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
 * Widgets are created unbound by the constructor and the create*Group methods; they are connected
 * to settings only when initializeUI attaches bindings.
 */
public class InputSignalWidthComposite extends AbstractComposite {

	/**
	 * Filled by initializeOption from the option source; initializeUI null-checks most of these
	 * before binding, so a key absent from the source leaves the matching widgets unbound.
	 */
	private IOption optCountingClock;
	private IOption optIntCMIEnable;
	private IOption optIntCMIPriority;
	private IOption optOperationClock;

	private IOption optBauevalue;
	private IOption opReplaceinput;
	private IOption opTAUJTTINselection;
	private IOption opMeasurementSelection;
	private IOption opOverflowSelect;
	private IOption opTAUDTTINSelection;
	private IOption opEnableNoiseFilter;
	private IOption opSampleNum;
	private IOption opSampleClock;
	
	/**
	 * Widgets and layout data kept as fields so that initializeUI can bind them after
	 * construction.
	 */
	protected Text textBaud;
	protected Label lblcsValue;
	protected Label lbltaud2;
	protected Label lbltauj23;
	protected Label lblBaud;
	protected Group grpPrescalerSetting;
	protected GridData gdgrpPrescalerSetting;
	protected GridData gdlblBaud;
	protected GridData gdtextBaud;
	protected GridData gdlblcsValue;
	protected GridData gdlblTaud2;
	protected GridData gdlblTauj23;
	protected Label lbloc;
	protected Combo comboOper;
	protected Label lblCkClockSource;
	protected Combo combock;
	protected Label lblMeasurementLevel;
	protected Button cbint;
	protected Label lblpriority;
	protected Combo combopriority;
	protected Combo cmbMeasurementLevel;
	protected Label lblOverflow;
	protected Combo cmbOverflow;
	protected Group grpInputSetting;
	protected Button cbinput;
	protected Label lbltauj;
	protected Combo cominput;
	protected GridData gdgrpInputSetting;
	protected Group groupInputSetting;
	protected Group grpNoiseSetting;
	protected GridData gdCBinput;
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
	 * These strings are never displayed; the constructor measures them with a GC to size columns.
	 * For example, firstColWidth becomes the pixel width of lbltextwidth plus 25.
	 */
	private String lbltextwidth = "Master channel select           ";
	private String cmbtwidth ="Sampling clock supply/128 ";
	/**
	 * Defaults that the constructor overwrites with measured widths before any widthHint reads
	 * them.
	 */
	protected int firstColWidth=300;
	protected int comboItemWidth=120;
	private int textBaudWidth=120;
	private int baudRatewith=63;
	private String baudwidth="0x10000";
	private String baudRatestring="Baud rate";
	private String replaceString=InputSignalWidthMessages.textlblrtc;
	private int replaceWidth;
	private String actualString="(Actual value\\: xxxxxxxxxxxxkHz)";
	private int actualwidth;
	protected double zoomFactor;

	/**
	 * Derives a scale from design pixels to the current font: the width of lengthMessage divided
	 * by 60 when the default locale's language is Japanese, otherwise by 61. For example, a
	 * 122-pixel extent in an English locale gives zoomFactor 2.0, so an indent of 20 becomes
	 * ceil(2.0*20) = 40 pixels. The GC is disposed because it holds a native graphics resource.
	 */
	protected void calculateZoomFactor() {
		GC gc = new GC(this);
		boolean currentIsJa = Locale.getDefault().getLanguage().equals(
				new Locale("ja").getLanguage());

		zoomFactor = gc.textExtent(InputSignalWidthMessages.lengthMessage).x
				/ (currentIsJa ? 60d : 61d);
		gc.dispose();
	}

	public InputSignalWidthComposite(Composite parent, int style) {
		super(parent, style);
		// zoomFactor starts at 0, so the measurement runs unless the superclass constructor has
		// already set it. It must come before widget creation because the indents and the group
		// widths below multiply by zoomFactor.
		if (zoomFactor == 0) {
			calculateZoomFactor();
		}
		
		this.setLayout(new GridLayout(1, false));
		// Measures with the parent's font; every width here must be computed before any widthHint
		// below reads it.
		GC gc = new GC(parent);
		firstColWidth=gc.textExtent(lbltextwidth).x+25;
		comboItemWidth=gc.textExtent(cmbtwidth).x+30;
		textBaudWidth=gc.textExtent(baudwidth).x+10;
		baudRatewith=gc.textExtent(baudRatestring).x+10;
		replaceWidth=gc.textExtent(replaceString).x+30;
		actualwidth=gc.textExtent(actualString).x+20;
		gc.dispose();
		
		grpPrescalerSetting = new Group(this, SWT.NONE);
		gdgrpPrescalerSetting = new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1);
		grpPrescalerSetting.setLayoutData(gdgrpPrescalerSetting);
		grpPrescalerSetting.setText(InputSignalWidthMessages.textgrpPres);
		
		// Five columns. The operation row fills its last three cells with empty labels, and the
		// clock row holds the clock label, clock combo, baud label, baud text and actual-value
		// label.
		GridLayout glgrpPrescalerSetting = new GridLayout(5, false);
		grpPrescalerSetting.setLayout(glgrpPrescalerSetting);
		

		lbloc = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlbloc = new GridData(SWT.FILL, SWT.CENTER, false, false,1,1);
		gdlbloc.widthHint = firstColWidth;
		lbloc.setLayoutData(gdlbloc);
		lbloc.setText(InputSignalWidthMessages.textlblOperation);
		
		comboOper = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdcomboOper = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdcomboOper.widthHint = comboItemWidth;
		comboOper.setLayoutData(gdcomboOper);
		new Label(grpPrescalerSetting,SWT.NONE);
		new Label(grpPrescalerSetting,SWT.NONE);
		new Label(grpPrescalerSetting,SWT.NONE);
		
		lblCkClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlblCkClockSource = new GridData(SWT.FILL, SWT.CENTER, false, true,1,1);
		gdlblCkClockSource.widthHint = firstColWidth;
		lblCkClockSource.setLayoutData(gdlblCkClockSource);
		lblCkClockSource.setText(InputSignalWidthMessages.textlblCK);
		
		combock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdcombock = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
		gdcombock.widthHint = comboItemWidth;
		combock.setLayoutData(gdcombock);
		
		lblBaud = new Label(grpPrescalerSetting, SWT.NONE);
		gdlblBaud = new GridData(SWT.FILL, SWT.CENTER, false, true,1,1);
		// A 20-pixel design indent scaled by zoomFactor and rounded up, so the result is never
		// below the scaled value.
		gdlblBaud.horizontalIndent =(int) Math.ceil(zoomFactor * 20);
		gdlblBaud.widthHint =baudRatewith;
		lblBaud.setLayoutData(gdlblBaud);
		lblBaud.setText(InputSignalWidthMessages.textlblbaud);
		
		textBaud = new Text(grpPrescalerSetting, SWT.BORDER);
		gdtextBaud = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		gdtextBaud.widthHint = textBaudWidth;
		textBaud.setLayoutData(gdtextBaud);
		textBaud.setText("1");
		
		lblcsValue = new Label(grpPrescalerSetting, SWT.NONE);
		gdlblcsValue = new GridData(SWT.FILL, SWT.CENTER, true, false,1,1);
		gdlblcsValue.horizontalIndent =(int) Math.ceil(zoomFactor * 20);
		gdlblcsValue.widthHint =actualwidth;
		lblcsValue.setLayoutData(gdlblcsValue);
		lblcsValue.setText(InputSignalWidthMessages.textlblActual);
		lblcsValue.setForeground(SWTResourceManager.getColor(36));

		// Each call adds a group to this composite's single column, so call order fixes vertical
		// order: the TAUD2 replace-input group, then the TAUJ23 and TAUD01 input selection groups,
		// all between the prescaler and measurement groups.
		createInputTaud2Group();
		createInputTauj23Group();
		createInputTaud01Group();

		Group grpInputSignalWidthMeasure = new Group(this, SWT.NONE);
		grpInputSignalWidthMeasure.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,false, 1, 1));
		grpInputSignalWidthMeasure.setText(InputSignalWidthMessages.textgrpInputint);
		
		// Three columns per row: a label, a combo, and an empty label that fills the third cell.
		GridLayout glgrpInputIntervalTimer = new GridLayout(3,false);
		grpInputSignalWidthMeasure.setLayout(glgrpInputIntervalTimer);
		
		lblMeasurementLevel = new Label(grpInputSignalWidthMeasure, SWT.NONE);
		GridData gdlblMeasurementLevel = new GridData(SWT.FILL, SWT.CENTER,false, false, 1, 1);
		gdlblMeasurementLevel.widthHint = firstColWidth;
		lblMeasurementLevel.setLayoutData(gdlblMeasurementLevel);
		lblMeasurementLevel.setText(InputSignalWidthMessages.textlblIntervaltime);
	
		cmbMeasurementLevel = new Combo(grpInputSignalWidthMeasure,SWT.READ_ONLY);
		GridData gdcmbMeasurementLevel = new GridData(SWT.FILL, SWT.FILL, false,false, 1, 1);
		gdcmbMeasurementLevel.widthHint = comboItemWidth;
		cmbMeasurementLevel.setLayoutData(gdcmbMeasurementLevel);
		cmbMeasurementLevel.select(0);
		new Label(grpInputSignalWidthMeasure,SWT.NONE);
		
		
		lblOverflow = new Label(grpInputSignalWidthMeasure, SWT.NONE);
		lblOverflow.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,false,false, 1, 1));
		lblOverflow.setText(InputSignalWidthMessages.InputSignalWidthComposite_lblOverflow_text);
		
		cmbOverflow = new Combo(grpInputSignalWidthMeasure,SWT.READ_ONLY);
		GridData gdcmbOverflow = new GridData(SWT.FILL, SWT.FILL, false,false, 1, 1);
		gdcmbOverflow.widthHint = comboItemWidth;
		cmbOverflow.setLayoutData(gdcmbOverflow);
		new Label(grpInputSignalWidthMeasure,SWT.NONE);
		
		// Placed after the measurement group and before the interrupt group because the
		// single-column layout stacks groups in creation order.
		createNoiseSettingGroup();
		
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.TOP, true,	true, 1, 1);
		// 877 design pixels scaled by zoomFactor; for example, zoomFactor 1.5 gives ceil(1315.5) =
		// 1316.
		gdgrpInterruptSetting.widthHint = (int) Math
				.ceil(zoomFactor * 877);
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		grpInterruptSetting.setText(InputSignalWidthMessages.textgrpInterrupt);
		  
		GridLayout glgrpInterruptSetting = new GridLayout(3,false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);
		
		cbint = new Button(grpInterruptSetting, SWT.CHECK);
		// Spans all three columns so the checkbox occupies a row alone, leaving the priority
		// label, combo and placeholder for the next row.
		GridData gdcbint = new GridData(SWT.FILL, SWT.CENTER, true,false, 3, 1);
		gdcbint.widthHint = firstColWidth;
		cbint.setLayoutData(gdcbint);
		cbint.setText(InputSignalWidthMessages.textchkEnable);
		
		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER,false, false, 1, 1);
		gdlblpriority.widthHint = firstColWidth;
		lblpriority.setLayoutData(gdlblpriority);
		lblpriority.setText(InputSignalWidthMessages.textlblPriority);
		
		combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcombopriority = new GridData(SWT.FILL, SWT.FILL, false,false, 1, 1);
		gdcombopriority.widthHint = comboItemWidth;
		combopriority.setLayoutData(gdcombopriority);
		new Label(grpInterruptSetting,SWT.NONE);
	}

	/**
	 * Adds the digital noise filter group: an enable checkbox spanning both columns, then
	 * label/combo rows for the sample count and the sampling clock. initializeUI binds the
	 * checkbox only when the noise filter option exists and otherwise disposes it. The two combos
	 * are bound separately, each only when its own option exists.
	 */
	protected void createNoiseSettingGroup() {
		grpNoiseSetting = new Group(InputSignalWidthComposite.this, SWT.NONE);
		GridData gdgrpNoiseSetting = new GridData(SWT.FILL, SWT.FILL, true,false, 1, 1);
		gdgrpNoiseSetting.widthHint= (int) Math.ceil(zoomFactor * 877);
		grpNoiseSetting.setLayoutData(gdgrpNoiseSetting);
		grpNoiseSetting.setText(InputSignalWidthMessages.textNoiseFilter);
				
		GridLayout glgrpNoiseSetting = new GridLayout(2,false);
		grpNoiseSetting.setLayout(glgrpNoiseSetting);
				
		chkNoiseEnable = new Button(grpNoiseSetting, SWT.CHECK);
		GridData gdchkNoiseEnable = new GridData(SWT.LEFT, SWT.CENTER, false,false, 2, 1);
		gdchkNoiseEnable.widthHint = (int) Math.ceil(zoomFactor * 364);
		chkNoiseEnable.setLayoutData(gdchkNoiseEnable);
		chkNoiseEnable.setText("Enable digital noise elimination");
		
		lblSampleNum = new Label(grpNoiseSetting,SWT.NONE);
		GridData gdlblSampleNum = new GridData(SWT.LEFT, SWT.CENTER, false,false,1,1);
		gdlblSampleNum.widthHint=firstColWidth;
		lblSampleNum.setLayoutData(gdlblSampleNum);
		lblSampleNum.setText("Number of samples");
		
		cmbSampleNum = new Combo(grpNoiseSetting,SWT.READ_ONLY);
		GridData gdcmbSampleNum = new GridData(SWT.LEFT, SWT.CENTER, false,false,1,1);
		gdcmbSampleNum.widthHint=comboItemWidth;
		cmbSampleNum.setLayoutData(gdcmbSampleNum);
			
		
		lblSampleFre = new Label(grpNoiseSetting,SWT.NONE);
		GridData gdlblSampleFre = new GridData(SWT.RIGHT, SWT.CENTER, false,false,1,1);
		gdlblSampleFre.widthHint=firstColWidth;
		lblSampleFre.setLayoutData(gdlblSampleFre);
		lblSampleFre.setText("Sampling clock frequency");
		
		cmbSamplFre = new Combo(grpNoiseSetting,SWT.READ_ONLY);
		cmbSamplFre.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,false,1,1));
	}
	/**
	 * Adds a three-cell input-selection row: the selection label, the combo, and a label that
	 * initializeUI binds to the TAUJTTINselection option's actual value.
	 */
	protected void createInputTauj23Group() {
		groupInputSetting = new Group(InputSignalWidthComposite.this, SWT.NONE);
		GridLayout gl_groupInputSetting = new GridLayout(3,false);
		groupInputSetting.setLayout(gl_groupInputSetting);
		GridData gdgroupInputSetting = new GridData(SWT.FILL, SWT.FILL, true,	false, 1, 1);
		gdgroupInputSetting.widthHint = (int) Math.ceil(zoomFactor * 1057);
		groupInputSetting.setLayoutData(gdgroupInputSetting);
		groupInputSetting.setText(InputSignalWidthMessages.textgrpinput);
		
		
		lbltauj = new Label(groupInputSetting, SWT.NONE);
		GridData gdlbltauj = new GridData(SWT.FILL, SWT.CENTER, false,false,1,1);
		gdlbltauj.widthHint= firstColWidth;
		lbltauj.setLayoutData(gdlbltauj);
		lbltauj.setText("TAUJTTIN2 selection");
		
		cominput = new Combo(groupInputSetting, SWT.READ_ONLY);
		cominput.select(1);
		
		lblcomsle = new Label(groupInputSetting, SWT.NONE);
		GridData gdlblcomsle = new GridData(SWT.FILL, SWT.CENTER, true,false, 1, 1);
		// Same scaled 20-pixel indent as the actual-value label in the prescaler group; the width
		// comes from the measured replace text plus 30.
		gdlblcomsle.horizontalIndent = (int) Math.ceil(zoomFactor * 20);
		gdlblcomsle.widthHint = replaceWidth;
		lblcomsle.setLayoutData(gdlblcomsle);
		lblcomsle.setForeground(SWTResourceManager.getColor(36));
		lblcomsle.setText(InputSignalWidthMessages.textlblsel);
	}

	/**
	 * Adds another three-column input-selection group (label, combo, empty placeholder).
	 * initializeUI binds this pair to the Taudselection option rather than the TAUJ option.
	 */
	protected void createInputTaud01Group() {
		
		grpInpSetting = new Group(InputSignalWidthComposite.this, SWT.NONE);
		GridLayout grpoutInputSetting = new GridLayout(3,false);
		grpInpSetting.setLayout(grpoutInputSetting);
		GridData grpInpData = new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1);
		grpInpData.widthHint= (int) Math.ceil(zoomFactor * 1057);
		grpInpSetting.setLayoutData(grpInpData);
		grpInpSetting.setText(InputSignalWidthMessages.textgrpinput);
	
		lbltaud = new Label(grpInpSetting, SWT.NONE);
		GridData gdlbltaud = new GridData(SWT.FILL, SWT.CENTER, false,false,1,1);
		gdlbltaud.widthHint= firstColWidth;
		lbltaud.setLayoutData(gdlbltaud);
		lbltaud.setText("TAUJTTIN2 selection");
		
		cominputTaud = new Combo(grpInpSetting, SWT.READ_ONLY);
		GridData gdcominputTaud = new GridData(SWT.LEFT, SWT.CENTER, false,false,1,1);
		gdcominputTaud.widthHint = comboItemWidth;
		cominputTaud.setLayoutData(gdcominputTaud);
		cominputTaud.select(1);
		new Label(grpInpSetting,SWT.NONE);
	}
	
	/**
	 * Adds a two-column group whose only child is the replace-input checkbox spanning both
	 * columns. Its height hint is 20 design pixels and its column spacing 30, both scaled by
	 * zoomFactor.
	 */
	protected void createInputTaud2Group() {
		grpInputSetting = new Group(InputSignalWidthComposite.this, SWT.NONE);
		gdgrpInputSetting = new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1);
		
		GridLayout glgrpInputSetting = new GridLayout(2,false);
		glgrpInputSetting.horizontalSpacing = (int) Math.ceil(zoomFactor * 30);
		grpInputSetting.setLayout(glgrpInputSetting);
		grpInputSetting.setLayoutData(gdgrpInputSetting);
		grpInputSetting.setText(InputSignalWidthMessages.textgrpinput);
		
		cbinput = new Button(grpInputSetting, SWT.CHECK);
		gdCBinput = new GridData(SWT.FILL, SWT.CENTER, false,false, 2, 1);
		gdCBinput.heightHint = (int) Math.ceil(zoomFactor * 20);
		cbinput.setLayoutData(gdCBinput);
		cbinput.setText("Replace input to CH0 and CH1");
		cbinput.setLayoutData(gdCBinput);	
	}
	

	/**
	 * Fetches each setting by key from the allocatable's option-source adapter into the fields
	 * that initializeUI reads, so it must have run before any binding is attached. Keys are
	 * matched exactly as written, for example "Bauevalue" and "Taudselection".
	 */
	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		optCountingClock = options.getOption("Prescaler");
		optIntCMIEnable = options.getOption("IntEnable");
		optOperationClock = options.getOption("Operation");
		opReplaceinput = options.getOption("Replaceinput");
		opTAUJTTINselection = options.getOption("TAUJTTINselection");
		optIntCMIPriority = options.getOption("IntPriority");
		optBauevalue =  options.getOption("Bauevalue");
		opOverflowSelect=options.getOption("OverflowSelect");
		opMeasurementSelection=options.getOption("MeasurementSelect");
		opTAUDTTINSelection=options.getOption("Taudselection");
		opEnableNoiseFilter=options.getOption("Noisefilter");
		opSampleNum=options.getOption("SampleNum");
		opSampleClock=options.getOption("SampleFrequency");
	}

	/**
	 * Connects widgets to options by constructing binding objects. Each guarded block binds only
	 * when its option was found, leaving the matching widgets unbound otherwise.
	 */
	@Override
	protected void initializeUI() {

		if(null != optBauevalue) {			
			new LabelBindingOption(lblBaud, optBauevalue);
			// The Bauevalue item is cast to IDynamicItem, so it must implement that interface or a
			// ClassCastException is thrown.
			new TextBindingItem(textBaud, (IDynamicItem) optBauevalue.getItem("Bauevalue"));
		}
		if(null != opReplaceinput) {			
			new CheckButtonBindingItem(cbinput, opReplaceinput.getItem("Enable"));
		}
		if(null != opTAUDTTINSelection) {			
			new ComboBindingOption(cominputTaud, opTAUDTTINSelection);
			new LabelBindingOption(lbltaud, opTAUDTTINSelection);
		}

		if (null != opTAUJTTINselection) {			
			new ComboBindingOption(cominput, opTAUJTTINselection);
			new LabelBindingOption(lbltauj, opTAUJTTINselection);
			// Besides the combo and the name label, lblcomsle is bound to show the option's actual
			// value.
			new LabelTextBindingToOptionActualValue(lblcomsle, opTAUJTTINselection);
		}
		if(null != optOperationClock) {			
			new LabelTextBindingToOptionName(lbloc, optOperationClock);
			new ComboBindingOption(comboOper, optOperationClock);
		}
		
		if(null != opMeasurementSelection) {			
			new LabelTextBindingToOptionName(lblMeasurementLevel, opMeasurementSelection);
			new ComboBindingOption(cmbMeasurementLevel,opMeasurementSelection);
		}
	
		if(null != optCountingClock) {			
			new LabelTextBindingToOptionName(lblCkClockSource, optCountingClock);
			new ComboBindingOption(combock, optCountingClock);
			// lblcsValue, at the end of the clock row, shows the counting clock's actual value.
			new LabelTextBindingToOptionActualValue(lblcsValue,optCountingClock);
		}
		
		if(null!=opEnableNoiseFilter) {
			new CheckButtonBindingItem(chkNoiseEnable, opEnableNoiseFilter.getItem("Enable"));
		}
		else {
			// Without a noise filter option the checkbox is disposed, which removes it from the
			// group. The sample-count and clock widgets remain and depend only on their own
			// options.
			chkNoiseEnable.dispose();
		}
		if(null!=opSampleNum) {
			new LabelBindingOption(lblSampleNum, opSampleNum);	
			new ComboBindingOption(cmbSampleNum, opSampleNum);
		}
		
		if(null!=opSampleClock) {
			new LabelBindingOption(lblSampleFre, opSampleClock);	
			new ComboBindingOption(cmbSamplFre, opSampleClock);
		}
		// Bindings from here on are unconditional. getItem is called directly on optIntCMIEnable,
		// so the IntEnable option must exist or a NullPointerException is thrown; the priority and
		// overflow options are passed as fetched.
		new CheckButtonBindingItem(cbint, optIntCMIEnable.getItem("Enable"));
		new LabelBindingOption(lblpriority, optIntCMIPriority);
		
		new LabelTextBindingToOptionName(lblOverflow, opOverflowSelect);
		new ComboBindingOption(cmbOverflow, opOverflowSelect);
		
		new ComboBindingOption(combopriority, optIntCMIPriority);
	
	}

	/**
	 * No fields are cleared here, so the option references set in initializeOption remain in
	 * place.
	 */
	@Override
	protected void deinitializeOption() {

	}

	@Override
	protected void deinitializeUI() {

	}
}
