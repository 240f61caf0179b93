/*
 * Builds the SWT settings panel for one allocatable as a one-column grid of stacked groups: clock,
 * three input-setting variants, measurement level, noise filter and interrupt. The constructor
 * first measures reference strings with a GC and derives a zoom factor. Those pixel widths become
 * width hints, so columns line up across groups and the layout scales with the font.
 * initializeOption later fills the option fields by key from the allocatable's
 * IAllocatableOptionSource. initializeUI then binds each widget to those fields, so it relies on
 * them being set first, and it skips or disposes some widgets when a lookup returned null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.Messages;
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

public class OiofwidthComposite extends AbstractComposite{

	protected IOption optClockSource;
	
	protected IOption optIntEnable;
	
	protected IOption optIntPriority;
	
	protected IOption optBaudrate;
	
	protected IOption optOperationClock;
	
	protected IOption optInputSelection;
	
	protected IOption optTaujInputSelection;
	
	protected IOption optMeasurementLevel;
	
	protected IOption opTAUDTTINSelection;

	
	protected IOption opEnableNoiseFilter;
	
	protected IOption opSampleNum;
	
	protected IOption opSampleClock;
	
	protected Label lblOperationClk;
	
	protected Combo cmbOperationClk;
	
	protected Label lblClkSource;
	
	protected Combo cmbClkSource;
	
	protected Label  lblBaudrate;
	
	protected Text txtBaudrate;
	
	protected Label lblActualValue;
	
	protected Button btnInputSelection;
	
	protected Label lblTaujInputSelection;
	
	protected Combo cmbTaujInputSelection;
	
	protected Label lblMeasurementLevel;
	
	protected Combo cmbMeasurementLevel;
	
	protected Button btnInterruptEnable;
	
	protected Label lblPriority;
	
	protected Combo cmbPriority;
	
	protected Group grpInputSettingTAUBTAUD;
	
	protected Group grpInputSettingTAUJ;
	
	protected Label lblTaujInputHint;
	
	protected Group grpInpSetting;
	
	protected Label lbltaud;
	protected Combo cominputTaud;
	
	protected Button chkNoiseEnable;
	
	protected Label lblSampleNum;
	
	protected Label lblSampleFre;
	
	protected Combo cmbSampleNum;
	
	protected Combo cmbSamplFre;
	
	/**
	 * Pixel width of 25 'A' characters in the parent's font, measured in the constructor. It is
	 * the width hint for the first-column labels of every group, which keeps their combos aligned.
	 */
	protected int  firsttext;
	
	private String firstString = "AAAAAAAAAAAAAAAAAAAAAAAAA";
	
	/**
	 * Measured width of usualString, used as the width hint for most combos.
	 */
	protected int usualCombo;
	
	private String usualString = "HighSide MOSFET control for channel AA ";
	
	private String baudrate = "AAAAAAAAAA";
	
	/**
	 * Width of ten 'A' characters, used as the width hint for the baud rate label.
	 */
	private int baudratewidth;
	
	private String replaceString = com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.Messages.rtcouthint;
	
	/**
	 * Measured width of replaceString plus 30 pixels of padding, used for the TAUJ hint label.
	 */
	private int replaceWidth;
	
	private String actualString = "(Actual value\\: xxxxxxxxxxxxkHz)";
	
	/**
	 * Measured width of actualString plus 20 pixels of padding, used for the actual-value label.
	 */
	protected int actualwidth;
	
	protected Label lbltaud2;
	
	protected Label lbltauj23;
	
	protected GridData gdlblTaud2;
	
	protected GridData gdlblTauj23;
	
	protected Group grpNoiseSetting;
	
	/**
	 * Stays 0 until calculateZoomFactor runs. Every fixed size hint below is a base number times
	 * this factor, rounded up with Math.ceil.
	 */
	protected double zoomFactor;
	
	// Scale factor derived from the rendered width of a reference message
	protected void calculateZoomFactor() {
		// The GC measures with this composite's font. The divisor is 60 when the default locale's
		// language is Japanese and 61 otherwise. For example, a 122 px rendering outside Japanese
		// gives 122 / 61 = 2.0. The GC is disposed because it holds a native resource.
		GC gc = new GC(this);
		boolean isJa =  Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		zoomFactor = (double)gc.textExtent(Messages.lengthMessage).x  / (isJa ? 60 : 61);
		gc.dispose();
	}
	
	/**
	 * Creates every widget but binds none of them; bindings are made later in initializeUI. The
	 * fields are read there, so the creation order below also fixes the on-screen order of the
	 * groups.
	 */
	public OiofwidthComposite(Composite parent, int style) {
		super(parent, style);
		
		// A field without an initializer is not reset after super() returns, so this is 0 unless
		// something run by the superclass constructor already set it.
		if (zoomFactor == 0) {
			calculateZoomFactor();
		}
		
		setLayout(new GridLayout(1, false));
		
		// All widths are measured once, with the parent's font, before any widget exists. The GC
		// is disposed straight after.
		final GC gc = new GC(parent);
		firsttext = gc.textExtent(firstString).x;
		usualCombo = gc.textExtent(usualString).x;
		baudratewidth = gc.textExtent(baudrate).x;
		replaceWidth = gc.textExtent(replaceString).x + 30;
		actualwidth = gc.textExtent(actualString).x + 20;
		gc.dispose();
		
		// Five columns. Row one holds the operation clock label and combo, then three blank cells.
		// Row two holds the clock source label and combo, the baud rate label, the baud rate text
		// and the actual-value label.
		final Group grpClockSetting = new Group(this, SWT.NONE);
		grpClockSetting.setText(Messages.clockSetting);
		final GridData gdgrpClockSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		grpClockSetting.setLayoutData(gdgrpClockSetting);
		final GridLayout glgrpClockSetting = new GridLayout(5, false);
		grpClockSetting.setLayout(glgrpClockSetting);
		lblOperationClk = new Label(grpClockSetting, SWT.NONE);
		final GridData gdlblOperationClk = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblOperationClk.widthHint = firsttext;
		lblOperationClk.setLayoutData(gdlblOperationClk);
		lblOperationClk.setText("Operation clock");
		cmbOperationClk = new Combo(grpClockSetting, SWT.READ_ONLY);
		final GridData gdcmbOperationClk = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbOperationClk.widthHint = usualCombo;
		cmbOperationClk.setLayoutData(gdcmbOperationClk);
		

		// Empty cells to complete the first row
		new Label(grpClockSetting, SWT.NONE);

		new Label(grpClockSetting, SWT.NONE);

		new Label(grpClockSetting, SWT.NONE);
		// No text is set here; initializeUI fills it from the option name.
		lblClkSource = new Label(grpClockSetting, SWT.NONE);
		
		final GridData gdlblClkSource = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblClkSource.widthHint = firsttext;
		lblClkSource.setLayoutData(gdlblClkSource);
		
		cmbClkSource = new Combo(grpClockSetting, SWT.READ_ONLY);
		final GridData gdcmbClkSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbClkSource.widthHint = usualCombo;
		cmbClkSource.setLayoutData(gdcmbClkSource);

		lblBaudrate = new Label(grpClockSetting, SWT.NONE);
		final GridData gdlblBaudrate = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		// With zoomFactor 2.0 the indent is ceil(40.0) = 40 px, which sets the baud rate label off
		// from the combo before it.
		gdlblBaudrate.horizontalIndent = (int)Math.ceil(zoomFactor * 20);
		gdlblBaudrate.widthHint = baudratewidth;
		lblBaudrate.setLayoutData(gdlblBaudrate);
		lblBaudrate.setAlignment(SWT.CENTER);
		lblBaudrate.setText("Baud rate");
		txtBaudrate = new Text(grpClockSetting, SWT.BORDER);
		final GridData gdtxtBaudrate = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		// Math.ceil rounds a fractional width up. For example, 1.5 * 37 = 55.5 becomes 56 px.
		gdtxtBaudrate.widthHint = (int)Math.ceil(zoomFactor * 37);
		txtBaudrate.setLayoutData(gdtxtBaudrate);
		lblActualValue = new Label(grpClockSetting, SWT.NONE);
		final GridData gdlblActualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblActualValue.widthHint = actualwidth;
		gdlblActualValue.horizontalIndent = (int)Math.ceil(zoomFactor * 20);
		lblActualValue.setLayoutData(gdlblActualValue);
		lblActualValue.setText(Messages.actualValue);
		
		// All three input groups are created and stacked in this order whether or not their
		// options exist: the TAUB/TAUD check box, the TAUD combo, then TAUJ.
		createInputTaud2Group();
		
		initGrptaudinputsel();
		
		createInputTauj23Group();

		final Group grpMeasurementLevel = new Group(this, SWT.NONE);
		grpMeasurementLevel.setText(Messages.oiofwidthSetting);
		final GridData gdgrpMeasurementLevel = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// Both size hints scale with zoomFactor. For example, at 2.0 the group asks for 1256 x 78
		// px.
		gdgrpMeasurementLevel.widthHint = (int)Math.ceil(zoomFactor * 628);
		gdgrpMeasurementLevel.heightHint = (int)Math.ceil(zoomFactor * 39);
		grpMeasurementLevel.setLayoutData(gdgrpMeasurementLevel);
		grpMeasurementLevel.setLayout(new GridLayout(2, false));
		
		lblMeasurementLevel = new Label(grpMeasurementLevel, SWT.NONE);
		final GridData gdlblMeasurementLevel = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblMeasurementLevel.widthHint = firsttext;
		lblMeasurementLevel.setLayoutData(gdlblMeasurementLevel);
		lblMeasurementLevel.setText("Measurement level");
		
		cmbMeasurementLevel = new Combo(grpMeasurementLevel, SWT.READ_ONLY);
		final GridData gdcmbMeasurementLevel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbMeasurementLevel.widthHint = usualCombo;
		cmbMeasurementLevel.setLayoutData(gdcmbMeasurementLevel);
		cmbMeasurementLevel.setText("Low level");

		createNoiseSettingGroup();
		
		initGrpInterruptSetting();
		
	}
	
	/**
	 * Two columns. The enable check box spans both, so the sample-count label and combo fill the
	 * second row and the sampling-frequency label and combo fill the third. Only the
	 * sampling-frequency combo has no width hint, so it takes its preferred width.
	 */
	protected void createNoiseSettingGroup() {
		grpNoiseSetting = new Group(this, SWT.NONE);
		GridData gdgrpNoiseSetting = new GridData(SWT.FILL,  SWT.FILL, true, false,  1, 1);
		gdgrpNoiseSetting.widthHint = (int)Math.ceil(zoomFactor * 877);
		
		grpNoiseSetting.setLayoutData(gdgrpNoiseSetting);
		grpNoiseSetting.setText(Messages.textNoiseFilter);
		GridLayout glgrpNoiseSetting = new GridLayout(2, false);
		grpNoiseSetting.setLayout(glgrpNoiseSetting);
		chkNoiseEnable = new Button(grpNoiseSetting, SWT.CHECK);
		GridData gdchkNoiseEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdchkNoiseEnable.widthHint = (int)Math.ceil(zoomFactor * 364);
		chkNoiseEnable.setLayoutData(gdchkNoiseEnable);
		chkNoiseEnable.setText("Enable digital noise elimination");
		
		lblSampleNum = new Label(grpNoiseSetting, SWT.NONE);
		final GridData gdlblSampleNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblSampleNum.widthHint = firsttext;
		lblSampleNum.setLayoutData(gdlblSampleNum);
		lblSampleNum.setText("Number of samples");
		cmbSampleNum = new Combo(grpNoiseSetting, SWT.READ_ONLY);
		final GridData gdcmbSampleNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbSampleNum.widthHint = usualCombo;
		cmbSampleNum.setLayoutData(gdcmbSampleNum);
		
		lblSampleFre = new Label(grpNoiseSetting, SWT.NONE);
		GridData gdlblSampleFre = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblSampleFre.widthHint = firsttext;
		lblSampleFre.setLayoutData(gdlblSampleFre);
		lblSampleFre.setText("Sampling clock frequency");
		
		cmbSamplFre = new Combo(grpNoiseSetting, SWT.READ_ONLY);
		cmbSamplFre.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

	}
	
	/**
	 * Three columns: a label, a combo and a blank label. The blank label completes the row so the
	 * group has a single full line.
	 */
	protected void initGrptaudinputsel() {	
	
		
		grpInpSetting = new Group(this, SWT.NONE);
		GridLayout grpoutInputSetting = new GridLayout(3, false);
		grpInpSetting.setLayout(grpoutInputSetting);
		GridData grpInpData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpInpData.widthHint = (int)Math.ceil(zoomFactor * 1057);
		grpInpSetting.setLayoutData(grpInpData);
		grpInpSetting.setText(com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.Messages.inputSetting);
		
		

		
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
		
		// Empty cell for the third column
		new Label(grpInpSetting, SWT.NONE);
	}
	
	/**
	 * The enable check box spans both columns, which puts the priority label and combo together on
	 * the next row.
	 */
	protected void initGrpInterruptSetting() {
		final Group grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setText(Messages.interruptSetting);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		final GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdgrpInterruptSetting.widthHint = (int)Math.ceil(zoomFactor * 635);
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		
		btnInterruptEnable = new Button(grpInterruptSetting, SWT.CHECK);
		final GridData gdbtnInterruptEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		btnInterruptEnable.setLayoutData(gdbtnInterruptEnable);
		btnInterruptEnable.setText("Enable TAUB#n channel #m interrupt (INTTAUB#nI#m)");
		
		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		
		final GridData gdlblPriority = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gdlblPriority.widthHint = firsttext;
		lblPriority.setLayoutData(gdlblPriority);
		lblPriority.setText("Priority");

		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		final GridData gdcmbPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbPriority.widthHint = usualCombo;
		cmbPriority.setLayoutData(gdcmbPriority);
	}
	@Override
	protected void initializeOption() {
			IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
			optOperationClock = options.getOption("operationClock");
			optClockSource = options.getOption("Prescaler");
			optIntEnable = options.getOption("intEnable");
			optInputSelection = options.getOption("inputSelection");
			optTaujInputSelection = options.getOption("taujInputSelection");
			optIntPriority = options.getOption("intPriority");
			optBaudrate = options.getOption("Bauevalue");
			optMeasurementLevel = options.getOption("measurementLevel");
			opTAUDTTINSelection = options.getOption("Taudselection");
		
			opEnableNoiseFilter = options.getOption("Noisefilter");
			opSampleNum = options.getOption("SampleNum");
			opSampleClock = options.getOption("SampleFrequency");
	}

	@Override
	protected void initializeUI() {
		new LabelTextBindingToOptionName(lblOperationClk, optOperationClock);
		new ComboBindingOption(cmbOperationClk, optOperationClock);
		new LabelTextBindingToOptionName(lblClkSource, optClockSource);
		new ComboBindingOption(cmbClkSource, optClockSource);
		new LabelBindingOption(lblBaudrate, optBaudrate);
		if( null != optBaudrate){
			// The item is cast to IDynamicItem, so an item of another type throws
			// ClassCastException here.
			new TextBindingItem(txtBaudrate,
					(IDynamicItem) optBaudrate.getItem("Bauevalue"));
		}
		new LabelTextBindingToOptionActualValue(lblActualValue, optClockSource);
		if(null != optInputSelection){
			new CheckButtonBindingItem(btnInputSelection, optInputSelection.getItem("enable"));
		}
		
		// This call and interruptSettingUI are separate protected methods, so a subclass can
		// change those bindings without copying the rest of this method.
		inputSettingUI();
		
		if (null != optTaujInputSelection){
			new LabelBindingOption(lblTaujInputSelection, optTaujInputSelection);
			new ComboBindingOption(cmbTaujInputSelection, optTaujInputSelection);
			new LabelTextBindingToOptionActualValue(lblTaujInputHint, optTaujInputSelection);
		}
		
		// When the noise filter option is missing, the check box is disposed so it disappears from
		// the group. The sample label and combo beside it stay.
		if (null != opEnableNoiseFilter)
			new CheckButtonBindingItem(chkNoiseEnable, opEnableNoiseFilter.getItem("Enable"));
		else 
			chkNoiseEnable.dispose();
		// The sample-count label and combo are bound only when the SampleNum option was found.
		if (null != opSampleNum){
			new LabelBindingOption(lblSampleNum, opSampleNum);
			new ComboBindingOption(cmbSampleNum, opSampleNum);
		}
		if (null != opSampleNum){
			new LabelBindingOption(lblSampleFre, opSampleClock);
			new ComboBindingOption(cmbSamplFre, opSampleClock);
		}
		
		new LabelTextBindingToOptionName(lblMeasurementLevel, optMeasurementLevel);
		new ComboBindingOption(cmbMeasurementLevel, optMeasurementLevel);
		
		interruptSettingUI();
	}
	
	protected void inputSettingUI(){
		// The combo is bound before the label, and both are bound only when the Taudselection
		// option exists. Otherwise the label keeps its fixed text.
		if (null!= opTAUDTTINSelection){
			new ComboBindingOption(cominputTaud, opTAUDTTINSelection);
			new LabelBindingOption(lbltaud, opTAUDTTINSelection);
		}
	}
	
	protected void interruptSettingUI(){
		// The check box is bound only when intEnable exists, but the priority label and combo are
		// always bound.
		if(optIntEnable != null){
			new CheckButtonBindingItem(btnInterruptEnable, optIntEnable.getItem("enable"));
		}
		
		new LabelBindingOption(lblPriority, optIntPriority);
		new ComboBindingOption(cmbPriority, optIntPriority);
	}
	/**
	 * Both deinitialize hooks do nothing. The binding objects are never stored, so this class
	 * holds no reference it could release.
	 */
	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}
	
	/**
	 * A single column holding one check box. The height hint is fixed at zoomFactor * 30. The
	 * check box text is replaced by nothing in initializeUI; only its checked state is bound to
	 * the "enable" item.
	 */
	protected void createInputTaud2Group(){
		grpInputSettingTAUBTAUD = new Group(this, SWT.NONE);
		grpInputSettingTAUBTAUD.setLayout(new GridLayout(1, false));
		final GridData gdgrpInputSettingTAUBTAUD = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdgrpInputSettingTAUBTAUD.heightHint = (int)Math.ceil(zoomFactor * 30);
		gdgrpInputSettingTAUBTAUD.widthHint = (int)Math.ceil(zoomFactor * 627);
		grpInputSettingTAUBTAUD.setLayoutData(gdgrpInputSettingTAUBTAUD);
		grpInputSettingTAUBTAUD.setText(com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.Messages.inputSetting);
		
		
		btnInputSelection = new Button(grpInputSettingTAUBTAUD, SWT.CHECK);
		btnInputSelection.setText("Select port TAUB#nI#q as channel #p input");
		
	}
	
	/**
	 * Three columns. The label sits at the bottom of its cell, the combo is followed by a hint
	 * label that grabs any spare width, and the hint label is at least replaceWidth wide.
	 */
	protected void createInputTauj23Group(){
		// A style of 0 is the same as SWT.NONE.
		grpInputSettingTAUJ = new Group(this, 0);
		grpInputSettingTAUJ.setLayout(new GridLayout(3, false));
		final GridData gdgrpInputSettingTAUJ =  new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdgrpInputSettingTAUJ.widthHint = (int)Math.ceil(zoomFactor * 624);
		grpInputSettingTAUJ.setLayoutData(gdgrpInputSettingTAUJ);
		grpInputSettingTAUJ.setText(Messages.inputSetting);
		
		lblTaujInputSelection = new Label(grpInputSettingTAUJ, SWT.NONE);
		final GridData gdlblTaujInputSelection = new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 1, 1);
		gdlblTaujInputSelection.widthHint = firsttext;
		lblTaujInputSelection.setLayoutData(gdlblTaujInputSelection);
		lblTaujInputSelection.setText("TAUJTTIN#m selection");
		
		cmbTaujInputSelection = new Combo(grpInputSettingTAUJ, SWT.READ_ONLY);
		final GridData gdcmbTaujInputSelection = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbTaujInputSelection.widthHint = usualCombo;
		cmbTaujInputSelection.setLayoutData(gdcmbTaujInputSelection);
		
		lblTaujInputHint = new Label(grpInputSettingTAUJ, SWT.NONE);
		final GridData gdLbltaujInputHint =  new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdLbltaujInputHint.widthHint = replaceWidth;
		lblTaujInputHint.setLayoutData(gdLbltaujInputHint);
		lblTaujInputHint.setForeground(SWTResourceManager.getColor(36));
		lblTaujInputHint.setText(Messages.OiofwidthComposite_lblTaujInputHint_text);
	}
}
