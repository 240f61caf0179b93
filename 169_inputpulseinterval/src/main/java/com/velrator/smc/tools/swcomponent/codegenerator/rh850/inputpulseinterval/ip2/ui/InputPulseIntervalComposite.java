/*
 * Builds the SWT settings panel for an input pulse interval component and binds its widgets to
 * named options of an allocatable. The constructor measures reference strings to size the widgets,
 * then stacks seven groups in a one-column grid: prescaler, replace-input checkbox, TAUD
 * selection, TAUJ selection, input interval timer, noise filter and interrupt. initializeOption
 * looks up each option by a key string and stores it in a field. initializeUI reads those fields
 * to attach binding objects to the widgets, so initializeOption must have run first. Most blocks
 * leave a widget unbound when its option is null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalMessages;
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
 * Widget and layout fields are protected. Option fields are mostly private; initializeOption fills
 * them and initializeUI reads them.
 */
public class InputPulseIntervalComposite extends AbstractComposite{
	/*************************************************************
	 * VARIABLES
	 ************************************************************/
	protected Text textBaud;
	
	/** The optCountingClock. */
	private IOption optCountingClock;
	
	/** The optIntCMIEnable. */
	private IOption optIntCMIEnable;
	
	/** The optIntCMIPriority. */
	private IOption optIntCMIPriority;

	/** The optOperationClock. */
	private IOption optOperationClock;
	
	/** The optBauevalue. */
	private IOption optBauevalue;
	
	/**
	 * Option under the key "Replaceinput"; its "Enable" item drives the cbinput checkbox.
	 */
	private IOption opReplaceinput ;
	/** The opTAUJTTINselection. */
	private IOption opTAUJTTINselection;

	/** The opInputedge. */
	private IOption opInputedge;
	
	/** The opGenerates. */
	private IOption opGenerates;
	
	/** The opOverflowSelect. */
	private IOption opOverflowSelect;
	
	/** The opTAUDTTINSelection. */
	protected IOption opTAUDTTINSelection;	
	
	
	/** The opEnableNoiseFilter */
	private IOption opEnableNoiseFilter;
	/** The opSampleNum */
	private IOption opSampleNum;
	/** The opSampleClock */
	private IOption opSampleClock;
    /*************************************************************
     * UI DESIGNER VARIABLES
     ************************************************************/
    /*****************************************
     * Prescaler Setting
     ****************************************/
	/** The group prescaler setting. */
	protected Group grpPrescalerSetting;
	
	/** The gd group prescaler setting. */
	protected GridData gdgrpPrescalerSetting;

    /** The lbloperation. */
	protected Label lbloperation;
	/** The comboOper. */
	protected Combo comboOper;

	/** The lblCkClockSource. */
	protected Label lblCkClockSource;
	/** The combock. */
	protected Combo combock;

	/** The lblBaudValue. */
	protected Label lblBaudValue;
	/** The lblBaud. */
	protected Label lblBaud;
	

    /*****************************************
     * Input Setting
     ****************************************/
	/** The grpInputSetting. */
	protected Group grpInputSetting;

	/** The cbinput. */
	protected Button cbinput;
	
	/** The lbltauj. */
	protected Label lbltauj;
	/** The cominput. */
	protected Combo cominput;
	
	

    /*****************************************
     * Input Interval Timer
     ****************************************/
	/** The grpInput Interval Timer. */
	protected Group grpInputIntervalTimer;
	/** The gd Group Input Interval. */
	protected GridData gdgrpInputIntervalTimer;
	
	/** The lblInputEdge. */
	protected Label lblInputEdge;
	/**
	 * Combo for the input edge, bound to the option found under "EdgeSelect".
	 */
	protected Combo comboinput;
	
	/** The cbgenerates. */
	protected Button cbgenerates;
	
	/** The lbloverflow. */
	protected Label lbloverflow;
	/**
	 * Combo for the overflow choice, bound to the option found under "OverflowSelect".
	 */
	protected Combo cmboverflow;
	
	


    /*****************************************
     * Interrupt Setting
     ****************************************/
	/** The group Interrupt Setting. */
	protected Group grpInterruptSetting;
	/** The cbint. */
	protected Button cbint;
	/** The lblpriority. */
	protected Label lblpriority;
	/** The combopriority. */
	protected Combo combopriority;

	/** The gdgrpInputSetting. */
	protected GridData gdgrpInputSetting;
	
	/** The gdCBinput. */
	protected GridData gdCBinput;
	
	
	
	/**
	 * Sits to the right of the TAUJ combo and shows the actual value of the TAUJTTINselection
	 * option; it holds placeholder text until it is bound.
	 */
	protected Label lblcomsle;
	
	/**
	 * Group built by initGrptaujinputsel, holding the TAUJ selection row.
	 */
	protected Group groupInputSetting;


	/**
	 * Group built by initGrptaudinputsel, holding the TAUD selection row.
	 */
	protected Group grpInpSetting;
	
	/**
	 * Label for the TAUD selection combo; initializeUI also binds it to opTAUDTTINSelection when
	 * that option is present.
	 */
	protected Label lbltaud;
	
	/** The cominputTaud. */
	protected Combo cominputTaud;


	
	/** The chkNoiseEnable */
	protected Button chkNoiseEnable;
	/** The lblSampleNum */
	protected Label lblSampleNum;
	/** The lblSampleFre */
	protected Label lblSampleFre;	
	/** The cmbSampleNum */
	protected Combo cmbSampleNum; 
	/** The cmbSamplFre */
	protected Combo cmbSamplFre;
	/** The lbltaudFixed */
	protected Label lbltaudFixed;
	/** The lbltaujFixed */
	protected Label lbltaujFixed;
	
	/** The grpNoiseSetting */
	protected Group grpNoiseSetting;

	/*************************************************************
	 * LABEL AND WIDTH 
	 ************************************************************/	
    	protected int firsttext;
    	/**
    	 * Reference string whose pixel width, measured in the constructor, becomes firsttext, the
    	 * width hint for first-column labels.
    	 */
    	private String firstString = "AAAAAAAAAAAAAAAAAAAAAAAAA";

    	/**
    	 * Pixel width of usualString, used as the width hint for most combos.
    	 */
    	protected int usualCombo;
    	private String usualString = "HighSide MOSFET control for channel AA ";

    	/**
    	 * Reference string whose measured width sizes the Baud rate label.
    	 */
    	private String baudrate = "AAAAAAAAAA";
    	private int baudratewidth;
    	
    	//width text replace
    	private String replaceString = InputpulseintervalMessages.textlblrtc;
    	/**
    	 * Measured width of the replace message plus 30 pixels of padding; it sizes lblcomsle.
    	 */
    	private int replaceWidth;
   	
    	//width text Actual
    	private String actualString = "(Actual value\\: xxxxxxxxxxxxkHz)";
    	/**
    	 * Measured width of actualString plus 20 pixels; it sizes lblBaudValue.
    	 */
    	protected int actualwidth;

	/**
	 * Zero means the factor has not been computed yet; initGrpNoiseSetting relies on this to
	 * compute it once, on first need.
	 */
	protected double zoomFactor;
	// Scale of the current font, from the width of a reference message over its expected width
	protected void calculateZoomFactor() {
		GC gc = new GC(this);
		// Compares the default locale's language with Japanese; only the divisor depends on the
		// result.
		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		// Divides the measured pixel width by 60 under a Japanese locale and by 61 otherwise; a
		// 122-pixel extent in English gives 122 / 61 = 2.0.
		zoomFactor = (double) gc.textExtent(InputpulseintervalMessages.lengthMessage).x / (isJa ? 60 : 61);
		// A GC holds a native graphics resource, so it is released as soon as the measurement is
		// done.
		gc.dispose();
		}
	
	/*************************************************************
	 * METHOD
	 ************************************************************/
	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public InputPulseIntervalComposite(Composite parent, int style) {
		super(parent, style);
		// One column, so each group created below takes its own row, in creation order.
		setLayout(new GridLayout(1, false));
		
			
		// Measure text widths used as layout hints
		GC gc = new GC(parent);
		// Widths are measured with the parent's font before any child exists; every widthHint
		// below that uses these fields depends on this step running first.
		this.firsttext = gc.textExtent(this.firstString).x;
		this.usualCombo = gc.textExtent(this.usualString).x;
		this.baudratewidth = gc.textExtent(this.baudrate).x; 
	
		// Padding is added after measuring: 30 pixels for the replace label and 20 for the
		// actual-value label.
		this.replaceWidth = gc.textExtent(replaceString).x+30; 
		this.actualwidth = gc.textExtent(actualString).x+20;
		// Releases the native GC once all widths are known.
		gc.dispose();

			
		// Prescaler Setting
		this.grpPrescalerSetting = new Group(this, SWT.NONE);
		// Five columns. The first row holds the operation label and combo plus three filler
		// labels. The second row holds the clock source label and combo, the baud label, the baud
		// text and the actual-value label.
		GridLayout glgrpPrescalerSetting = new GridLayout(5, false);
		this.grpPrescalerSetting.setLayout(glgrpPrescalerSetting);
		// Fills and grabs horizontal space, so the group stretches with the panel.
		this.gdgrpPrescalerSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		this.grpPrescalerSetting.setText(InputpulseintervalMessages.textgrpPres);
		this.grpPrescalerSetting.setLayoutData(gdgrpPrescalerSetting);
		
		this.lbloperation = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlbloperation = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlbloperation.widthHint = this.firsttext;
		lbloperation.setLayoutData(gdlbloperation);
		// Fixed text here; initializeUI binds this label through LabelTextBindingToOptionName when
		// the Operation option exists.
		lbloperation.setText("Operation clock");
		
		this.comboOper = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdcomboOper = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		
		gdcomboOper.widthHint = usualCombo;
		comboOper.setLayoutData(gdcomboOper);

		// Three empty labels fill the rest of the first row, so Clock source starts the second row
		// under Operation clock.
		new Label(grpPrescalerSetting, SWT.NONE);
		new Label(grpPrescalerSetting, SWT.NONE);
		new Label(grpPrescalerSetting, SWT.NONE);
		
		this.lblCkClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlblCkClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		
		// This hint and the combo's below are fixed pixel widths, not derived from font
		// measurement as firsttext is.
		gdlblCkClockSource.widthHint = 105;
		lblCkClockSource.setLayoutData(gdlblCkClockSource);
		lblCkClockSource.setText("Clock source");
	
		
		combock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);		
		GridData gdcombock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		
		gdcombock.widthHint = 80;
		combock.setLayoutData(gdcombock);

		
		lblBaud = new Label (grpPrescalerSetting, SWT.NONE);
		GridData gd_lblBaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblBaud.widthHint = baudratewidth;
		// An indent of 20 pixels separates the baud label from the clock combo.
		gd_lblBaud.horizontalIndent = 20;	
		
		lblBaud.setLayoutData(gd_lblBaud);
		lblBaud.setText("Baud rate");	
			
		textBaud = new Text (grpPrescalerSetting, SWT.BORDER);
		GridData gdtextBaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtextBaud.widthHint = 37;
		textBaud.setLayoutData(gdtextBaud);
		// Shows "1" until TextBindingItem connects the field to the Bauevalue item.
		textBaud.setText("1");	
					
		this.lblBaudValue = new Label(grpPrescalerSetting, SWT.NONE);
		lblBaudValue.setText(InputpulseintervalMessages.textlblActual);
		GridData gdlblBaudValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblBaudValue.horizontalIndent = 20;
		gdlblBaudValue.widthHint = this.actualwidth;
		lblBaudValue.setLayoutData(gdlblBaudValue);
		// Same colour as lblcomsle, so both actual-value labels look alike.
		lblBaudValue.setForeground(SWTResourceManager.getColor(36));
				
		// Creation order puts the replace checkbox group first, then TAUD, then TAUJ; all three
		// use the same title message.
		initGrptaudinputsel2();
		initGrptaudinputsel();
		initGrptaujinputsel();

		this.grpInputIntervalTimer = new Group(this, SWT.NONE);
		// Three columns: a label, a combo and a filler label per row, with the Generates checkbox
		// on a full row between them.
		GridLayout glgrpInputIntervalTimer = new GridLayout(3, false);
		this.grpInputIntervalTimer.setLayout(glgrpInputIntervalTimer);
		this.gdgrpInputIntervalTimer = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		// The same base width 877 is scaled by zoomFactor in initGrpNoiseSetting.
		this.gdgrpInputIntervalTimer.widthHint = 877;
		grpInputIntervalTimer.setLayoutData(gdgrpInputIntervalTimer);
		this.grpInputIntervalTimer.setText(InputpulseintervalMessages.textgrpInputint);

		this.lblInputEdge = new Label(grpInputIntervalTimer, SWT.NONE);
		GridData gdlblInputEdge = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);

		gdlblInputEdge.widthHint = this.firsttext;
							
		lblInputEdge.setLayoutData(gdlblInputEdge);
		lblInputEdge.setText("Input edge");
		
		comboinput = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
		GridData gdcomboinput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);

		gdcomboinput.widthHint = this.usualCombo;
							
		comboinput.setLayoutData(gdcomboinput);

		
		// A filler completes the first row, so the checkbox starts on its own row.
		new Label(grpInputIntervalTimer, SWT.NONE);
	
		cbgenerates = new Button(grpInputIntervalTimer, SWT.CHECK);
		// Spans all three columns to take a full row.
		GridData gdcbgenerates = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);

		gdcbgenerates.widthHint =  365;
							
		cbgenerates.setLayoutData(gdcbgenerates);
		
		this.lbloverflow = new Label(grpInputIntervalTimer, SWT.NONE);
		GridData gdlbloverflow = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);

		gdlbloverflow.widthHint = this.firsttext;
							
		lbloverflow.setLayoutData(gdlbloverflow);
		lbloverflow.setText("Overflow");
		
		cmboverflow = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
		GridData gdcmboverflow = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);

		gdcmboverflow.widthHint = this.usualCombo;
							
		cmboverflow.setLayoutData(gdcmboverflow);
		cmboverflow.select(0);
		
		
		// A filler completes the overflow row.
		new Label(grpInputIntervalTimer, SWT.NONE);
		


		
		
		// Runs calculateZoomFactor on first use, which measures with a GC on this composite, so
		// the composite must already exist.
		initGrpNoiseSetting();

		// The interrupt group is created last, so it sits at the bottom.
		initGrpInterruptSetting();
	}
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#initializeOption()
	 */
	@Override
	protected void initializeOption() {		
		// Options come from the allocatable through its IAllocatableOptionSource adapter, and each
		// is then looked up by a fixed key string.
		IAllocatableOptionSource options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		
		// The key "Prescaler" fills optCountingClock, which drives the clock source combo and the
		// actual-value label next to the baud field.
		optCountingClock = options.getOption("Prescaler");
		optIntCMIEnable = options.getOption("IntEnable");
		
		optOperationClock = options.getOption("Operation");
		opReplaceinput = options.getOption("Replaceinput");
		opTAUJTTINselection =  options.getOption("TAUJTTINselection");
		opInputedge = options.getOption("EdgeSelect");
		opGenerates = options.getOption("Generates");
		optIntCMIPriority = options.getOption("IntPriority");
		optBauevalue = options.getOption("Bauevalue");
		opOverflowSelect = options.getOption("OverflowSelect");
		// Field names differ from the keys, so when adding or renaming an option, match the key
		// string rather than the field name.
		opTAUDTTINSelection = options.getOption("Taudselection");
		
		// These three options feed the noise filter group; when Noisefilter is null, initializeUI
		// disposes the enable checkbox.
		opEnableNoiseFilter = options.getOption("Noisefilter");
		opSampleNum = options.getOption("SampleNum");
		opSampleClock = options.getOption("SampleFrequency");
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#initializeUI()
	 */
	@Override
	protected void initializeUI() {
		// Each guarded block binds its widgets only when its option was found.
		if(optBauevalue != null){
			// The baud text binds to the Bauevalue item inside the option, cast to IDynamicItem,
			// while the label binds to the option itself.
			new TextBindingItem(textBaud, (IDynamicItem) optBauevalue.getItem("Bauevalue"));
			new LabelBindingOption(lblBaud, optBauevalue);
		}
		
		if(opInputedge != null){
			new LabelBindingOption(lblInputEdge, opInputedge);
			new ComboBindingOption(comboinput, opInputedge);
		}
		
		if(opReplaceinput != null){
			// The checkbox binds to the option's Enable item, as cbgenerates and chkNoiseEnable do
			// below.
			new CheckButtonBindingItem(cbinput, opReplaceinput.getItem("Enable"));
		}
					
		if(opTAUDTTINSelection != null){
			new ComboBindingOption(cominputTaud, opTAUDTTINSelection);
			new LabelBindingOption(lbltaud, opTAUDTTINSelection);	
		}
		
		if (opTAUJTTINselection != null) {
			new ComboBindingOption(cominput, opTAUJTTINselection);
			new LabelBindingOption(lbltauj, opTAUJTTINselection);
			// lblcomsle shows the actual value of the same TAUJ option that the combo edits.
			new LabelTextBindingToOptionActualValue(lblcomsle, opTAUJTTINselection);
		}
			
		if (optOperationClock != null ) {
			new LabelTextBindingToOptionName(lbloperation, optOperationClock);
			new ComboBindingOption(comboOper, optOperationClock);
		}
		
		if (optCountingClock != null ) {
			new LabelTextBindingToOptionName(lblCkClockSource, optCountingClock);	
			// The actual value shown next to the baud field comes from the clock source option,
			// not from optBauevalue.
			new LabelTextBindingToOptionActualValue(lblBaudValue, optCountingClock);	
			new ComboBindingOption(combock, optCountingClock);	
		}
		if (opGenerates != null ) {
			new CheckButtonBindingItem(cbgenerates, opGenerates.getItem("Enable"));	
		}
		
		if (opEnableNoiseFilter != null ) {
			new CheckButtonBindingItem(chkNoiseEnable, opEnableNoiseFilter.getItem("Enable"));
		}
		else {
			// No opEnableNoiseFilter setting on UI -> Hide chkNoiseEnable
			if (chkNoiseEnable != null) {
				// Disposing removes the checkbox from the noise group; the sample labels and
				// combos stay.
				chkNoiseEnable.dispose();
			}
		}

		if(opSampleNum != null ){
			new LabelBindingOption(lblSampleNum, opSampleNum);	
			new ComboBindingOption(cmbSampleNum, opSampleNum);
		}
		
		if(opSampleClock != null ){
			new LabelBindingOption(lblSampleFre, opSampleClock);	
			new ComboBindingOption(cmbSamplFre, opSampleClock);
		}
				
		// These five bindings have no null guard, so they rely on IntEnable, IntPriority and
		// OverflowSelect all having been found.
		new CheckButtonBindingItem(cbint, optIntCMIEnable.getItem("Enable"));
		new ComboBindingOption(combopriority, optIntCMIPriority);
		new LabelBindingOption(lblpriority, optIntCMIPriority);
		new LabelTextBindingToOptionName(lbloverflow, opOverflowSelect);
		new ComboBindingOption(cmboverflow, opOverflowSelect);
	}
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#deinitializeOption()
	 */
	@Override
	protected void deinitializeOption() {
		// Do nothing		
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#deinitializeUI()
	 */
	@Override
	protected void deinitializeUI() {
		// Do nothing		
	}
	
	
	/**
	 * Builds the TAUD selection group, a three-column row of label, combo and filler.
	 */
	protected void initGrptaudinputsel() {

		
		grpInpSetting = new Group(this, SWT.NONE);
		GridLayout grpoutInputSetting = new GridLayout(3, false);
		grpInpSetting.setLayout(grpoutInputSetting);
		GridData grpInpData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
	
		// Fixed width hint, shared with the TAUJ group.
		grpInpData.widthHint = 1057;
		
		grpInpSetting.setLayoutData(grpInpData);
		grpInpSetting.setText(InputpulseintervalMessages.textgrpinput);
						
		lbltaud = new Label(grpInpSetting, SWT.NONE);
		GridData gdlbltaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlbltaud.widthHint = this.firsttext;
		lbltaud.setLayoutData(gdlbltaud);
		// Initial text only; initializeUI binds the label to opTAUDTTINSelection.
		lbltaud.setText("TAUJTTIN2 selection");
		
		cominputTaud = new Combo(grpInpSetting, SWT.READ_ONLY);
		GridData gdcominputTaud = new GridData(SWT.LEFT , SWT.CENTER, false, false, 1, 1);
		gdcominputTaud.widthHint = this.usualCombo;
		cominputTaud.setLayoutData(gdcominputTaud);
		cominputTaud.select(1);
			
		new Label(grpInpSetting, SWT.NONE);

		
	}
	/**
	 * Builds the group holding only the replace-input checkbox, which spans both columns of its
	 * two-column grid.
	 */
	protected void initGrptaudinputsel2() {
		grpInputSetting = new Group(this, SWT.NONE);
		gdgrpInputSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		
		GridLayout glgrpInputSetting = new GridLayout(2, false);
		this.grpInputSetting.setLayout(glgrpInputSetting);
		this.grpInputSetting.setLayoutData(gdgrpInputSetting);
		this.grpInputSetting.setText(InputpulseintervalMessages.textgrpinput);
		cbinput = new Button(grpInputSetting, SWT.CHECK);
		gdCBinput = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		// The height hint fixes the checkbox row at 20 pixels.
		gdCBinput.heightHint = 20;
		cbinput.setLayoutData(gdCBinput);
		cbinput.setText("Replace input to CH0 and CH1");	
		cbinput.setLayoutData(gdCBinput);
		
		
	}
		
	/**
	 * Builds the TAUJ selection row: a label, a combo, and an actual-value label that takes the
	 * spare width.
	 */
	protected void initGrptaujinputsel() {
		groupInputSetting = new Group(this, SWT.NONE);
		groupInputSetting.setLayout(new GridLayout(3, false));
		GridData gdgroupInputSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
	
		gdgroupInputSetting.widthHint = 1057;
		groupInputSetting.setLayoutData(gdgroupInputSetting);
		groupInputSetting.setText(InputpulseintervalMessages.textgrpinput);
	
		lbltauj = new Label(groupInputSetting, SWT.NONE);
		GridData gdlbltauj = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlbltauj.widthHint = this.firsttext;
		lbltauj.setLayoutData(gdlbltauj);
		lbltauj.setText("TAUJTTIN2 selection");
		cominput = new Combo(groupInputSetting, SWT.READ_ONLY);
		GridData gdcominput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		
		gdcominput.widthHint = this.usualCombo;

		cominput.setLayoutData(gdcominput);
		
		lblcomsle  = new Label(groupInputSetting, SWT.NONE);
		// Grabs extra horizontal space, so the actual-value text can extend to the group's right
		// edge.
		GridData gdlblcomsle  = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		
		gdlblcomsle.widthHint = this.replaceWidth;
			
		lblcomsle.setLayoutData(gdlblcomsle);
		lblcomsle.setForeground(SWTResourceManager.getColor(36));
		// Placeholder text until initializeUI binds the actual value.
		lblcomsle.setText("xxx");

		


	}
	
	
	/**
	 * Builds the noise filter group: an enable checkbox spanning both columns, then the sample
	 * count row and the sampling clock row.
	 */
	protected void initGrpNoiseSetting() {
		// Zero means calculateZoomFactor has not run, so the scale is computed once and then
		// reused.
		if (zoomFactor == 0)
			calculateZoomFactor();

		grpNoiseSetting = new Group(this, SWT.NONE);
		GridData gdgrpNoiseSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		// Scales 877 by the font; with zoomFactor 1.5, ceil(1315.5) gives a 1316-pixel width hint.
		gdgrpNoiseSetting.widthHint = (int)Math.ceil(zoomFactor*877);
		grpNoiseSetting.setLayoutData(gdgrpNoiseSetting);
		grpNoiseSetting.setText(InputpulseintervalMessages.textNoiseFilter);
	
		GridLayout glgrpNoiseSetting = new GridLayout(2, false);
		grpNoiseSetting.setLayout(glgrpNoiseSetting);
		
		chkNoiseEnable = new Button(grpNoiseSetting, SWT.CHECK);
		GridData gdchkNoiseEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		
		gdchkNoiseEnable.widthHint =  355;
	
		chkNoiseEnable.setLayoutData(gdchkNoiseEnable);
		chkNoiseEnable.setText("Enable digital noise elimination");

		lblSampleNum = new Label(grpNoiseSetting, SWT.NONE);
		GridData gdlblSampleNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblSampleNum.widthHint = this.firsttext;
			
		lblSampleNum.setLayoutData(gdlblSampleNum);
		lblSampleNum.setText("Number of samples");

		cmbSampleNum = new Combo(grpNoiseSetting, SWT.READ_ONLY);
		GridData gdcmbSampleNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);

		gdcmbSampleNum.widthHint = this.usualCombo;
		cmbSampleNum.setLayoutData(gdcmbSampleNum);

		lblSampleFre = new Label(grpNoiseSetting, SWT.NONE);
		// END alignment places the label at the right of its cell, next to its combo.
		GridData gdlblSampleFre = new GridData(SWT.END, SWT.CENTER, false, false, 1, 1);
		
		gdlblSampleFre.widthHint = this.firsttext;
		lblSampleFre.setLayoutData(gdlblSampleFre);
		lblSampleFre.setText("Sampling clock frequency");
			
		cmbSamplFre = new Combo(grpNoiseSetting, SWT.READ_ONLY);
		GridData gdcmbSamplFre = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);

		gdcmbSamplFre.widthHint = this.usualCombo;
		cmbSamplFre.setLayoutData(gdcmbSamplFre);
		

	}
	/**
	 * Builds the interrupt group: a checkbox spanning all four columns, then the priority label
	 * and combo followed by two fillers.
	 */
	protected void initGrpInterruptSetting() {
		grpInterruptSetting = new Group(this, SWT.NONE);
		GridLayout glgrpInterruptSetting = new GridLayout(4, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);
		GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
			
		gdgrpInterruptSetting.widthHint = 458;
				
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		grpInterruptSetting.setText(InputpulseintervalMessages.textgrpInterrupt);
				
		cbint = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdcbint = new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1);

		gdcbint.widthHint = 282;
		cbint.setLayoutData(gdcbint);
		cbint.setText("Enable TAUB0 CH0 interrupt (INTTAUB0I0)");

		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		
		gdlblpriority.widthHint = this.firsttext;
			
		lblpriority.setLayoutData(gdlblpriority);
		lblpriority.setText("Priority");

		combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcombopriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);

		gdcombopriority.widthHint = this.usualCombo;
			
		combopriority.setLayoutData(gdcombopriority);

		// Two fillers complete the four-cell priority row.
		new Label(grpInterruptSetting, SWT.NONE);
		new Label(grpInterruptSetting, SWT.NONE);

		
}
	
}
