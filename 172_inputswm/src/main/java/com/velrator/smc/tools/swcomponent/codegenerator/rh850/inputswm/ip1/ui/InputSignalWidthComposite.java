/*
 * Builds the SWT settings page for input signal width measurement and ties its widgets to the
 * allocatable's options. The constructor lays out six groups: prescaler, replace input, TAUJTTIN2
 * input selection, measurement, noise filter and interrupt. Column widths come from measured
 * sample strings. initializeOption looks up the options by fixed names, then disposes the widgets
 * that the allocatable id does not use. After that it registers a listener on the TAUJTTIN
 * selection option, but only while that combo still exists. initializeUI binds each surviving
 * widget to its option and skips the disposed ones, so it needs initializeOption to have run
 * first. deinitializeOption removes the listener for the same ids that keep that combo.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip1.ui;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.InputSignalWidthMeasurementPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.InputSignalWidthMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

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
 * The GUI setting page of Input Signal Width Measurement .<br>
 * <p>
 * <b>Description </b>
 * <ul>
 * <li>Renew the option's status</li>
 * <li>Initialize the options and GUI.</li>
 * </ul>
 * </p>
 */
@SuppressWarnings("restriction")
public class InputSignalWidthComposite extends AbstractComposite {
	// BindingOption's and BindingItem's object;
	private IOption optCountingClock;
	private IOption optIntCMIEnable;
	private IOption optIntCMIPriority;
	private IOption optOperationClock;
	private IOption optBauevalue;
	private IOption opReplaceinput; // channel0 and 1 for replacing input.
	private IOption opTAUJTTINselection;
	private IOption opMeasurementSelection;
	private IOption opOverflowSelect;
	// listener registered on opTAUJTTINselection, kept so it can be removed again
	private OptseleSelectionListener optseleSelectionListener;
	// lb's object
	private Text textBaud;
	private Label lblcsValue;
	private Label lblBaud;
	private Group grpPrescalerSetting;
	private GridData gdgrpPrescalerSetting;
	private GridData gdlblBaud;
	private GridData gdtextBaud;
	private GridData gdlblcsValue;
	private Label lbloc;
	protected Combo comboOper;
	private Label lblCkClockSource;
	protected Combo combock;
	private Label lblMeasurementLevel;
	private Button cbint;
	private Label lblpriority;
	protected Combo combopriority;
	protected Combo cmbMeasurementLevel;
	private Label lblOverflow;
	protected Combo cmbOverflow;
	private Group grpInputSetting;
	private Button cbinput;
	private Label lbltauj;
	protected Combo cominput;
	private GridData gdgrpInputSetting;
	private Group groupInputSetting;
	private GridData gdCBinput;
	private Label lblcomsle;
	/**
	 * Sample strings that the constructor measures with a GC to size the label column, the combos,
	 * the TAUJTTIN2 combo and the baud text field; the numeric defaults below are overwritten
	 * there.
	 */
	private String lbltextwidth = "Master channel select           ";
	private String cmbtwidth = "Count stop / Manual clear ";
	private String taujinputw = "RTCA0OUT (Real-time clock 1-Hz output) ";
	private int firstColWidth = 300;
	private int comboItemWidth = 120;
	private int textBaudWidth = 120;
	private int cmbtaujiWidth = 200;
	private String baudwidth = "0x10000";
	protected Group grpNoiseSetting;
	protected Label lblSampleNum;
	protected Label lblSampleFre;
	protected Combo cmbSampleNum;
	protected Combo cmbSamplFre;
	protected IOption opSampleNum;
	protected IOption opSampleClock;

	/**
	 * The constructor function
	 * 
	 * @param parent
	 * @param style
	 */
	public InputSignalWidthComposite(Composite parent, int style) {
		super(parent, style);
		GC gc = new GC(parent);
		// Each width is the pixel extent of a sample string plus fixed padding, so the layout
		// follows the system font. For example, a label string measuring 180 px gives a first
		// column of 205 px.
		this.firstColWidth = gc.textExtent(this.lbltextwidth).x + 25;
		this.comboItemWidth = gc.textExtent(this.cmbtwidth).x + 20;
		this.textBaudWidth = gc.textExtent(this.baudwidth).x + 10;
		this.cmbtaujiWidth = gc.textExtent(this.taujinputw).x + 30;
		// A GC holds a native graphics resource, so it is released as soon as the measurements are
		// taken.
		gc.dispose();
		GridLayout gridLayout = new GridLayout(1, false);
		setLayout(gridLayout);
		this.grpPrescalerSetting = new Group(this, SWT.NONE);
		this.gdgrpPrescalerSetting = new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1);
		this.gdgrpPrescalerSetting.widthHint = 1200;
		this.grpPrescalerSetting.setLayoutData(this.gdgrpPrescalerSetting);
		this.grpPrescalerSetting
				.setText(InputSignalWidthMessages.textgrpPres);
		// The five columns hold two rows: operation label, operation combo and three fillers, then
		// clock source label, clock combo, baud label, baud text and actual value label.
		GridLayout glgrpPrescalerSetting = new GridLayout(5, false);
		this.grpPrescalerSetting.setLayout(glgrpPrescalerSetting);
		this.lbloc = new Label(this.grpPrescalerSetting, SWT.NONE);
		GridData gdlbloc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1);
		gdlbloc.widthHint = this.firstColWidth;
		this.lbloc.setLayoutData(gdlbloc);
		this.lbloc.setText(InputSignalWidthMessages.textlblOperation);
		this.comboOper = new Combo(this.grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdcomboOper = new GridData(SWT.FILL, SWT.FILL, false, false,
				1, 1);
		gdcomboOper.widthHint = this.comboItemWidth;
		this.comboOper.setLayoutData(gdcomboOper);
		this.comboOper
				.setItems(new String[] {
						InputSignalWidthMessages.textcmbClock0,
						InputSignalWidthMessages.textcmbClock1,
						InputSignalWidthMessages.textcmbClock2,
						InputSignalWidthMessages.textcmbClock3 });
		this.comboOper.select(0);
		// Three empty labels fill the rest of the first row, so the clock source label starts at
		// column zero of the next row.
		new Label(this.grpPrescalerSetting, SWT.NONE);
		new Label(this.grpPrescalerSetting, SWT.NONE);
		new Label(this.grpPrescalerSetting, SWT.NONE);
		this.lblCkClockSource = new Label(this.grpPrescalerSetting, SWT.NONE);
		GridData gdlblCkClockSource = new GridData(SWT.FILL, SWT.CENTER, false,
				true, 1, 1);
		gdlblCkClockSource.widthHint = this.firstColWidth;
		this.lblCkClockSource.setLayoutData(gdlblCkClockSource);
		this.lblCkClockSource.setText(InputSignalWidthMessages.textlblCK);
		this.combock = new Combo(this.grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdcombock = new GridData(SWT.FILL, SWT.FILL, false, true, 1,
				1);
		gdcombock.widthHint = this.comboItemWidth;
		this.combock.setLayoutData(gdcombock);
		this.combock.setItems(new String[] {
				InputSignalWidthMessages.textcmbCk0,
				InputSignalWidthMessages.textcmbCk1,
				InputSignalWidthMessages.textcmbCk2,
				InputSignalWidthMessages.textcmbCk3,
				InputSignalWidthMessages.textcmbCk4,
				InputSignalWidthMessages.textcmbCk5,
				InputSignalWidthMessages.textcmbCk6,
				InputSignalWidthMessages.textcmbCk7,
				InputSignalWidthMessages.textcmbCk8,
				InputSignalWidthMessages.textcmbCk9,
				InputSignalWidthMessages.textcmbCk10,
				InputSignalWidthMessages.textcmbCk11,
				InputSignalWidthMessages.textcmbCk12,
				InputSignalWidthMessages.textcmbCk13,
				InputSignalWidthMessages.textcmbCk14,
				InputSignalWidthMessages.textcmbCk15 });
		// Index 15 is the last of the sixteen clock entries; it is only the initial choice until
		// the combo is bound in initializeUI.
		this.combock.select(15);
		this.lblBaud = new Label(this.grpPrescalerSetting, SWT.NONE);
		this.gdlblBaud = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		this.gdlblBaud.horizontalIndent = 25;
		this.lblBaud.setLayoutData(this.gdlblBaud);
		this.lblBaud.setText(InputSignalWidthMessages.textlblbaud);
		this.textBaud = new Text(this.grpPrescalerSetting, SWT.BORDER);
		this.gdtextBaud = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
		this.gdtextBaud.widthHint = this.textBaudWidth;
		this.textBaud.setLayoutData(this.gdtextBaud);
		// Placeholder text shown until the field is bound to the Bauevalue item; for TAUB ids the
		// field is disposed before any binding.
		this.textBaud.setText("1");
		this.lblcsValue = new Label(this.grpPrescalerSetting, SWT.NONE);
		this.gdlblcsValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1);
		this.gdlblcsValue.horizontalIndent = 25;
		this.gdlblcsValue.widthHint = 350;
		this.lblcsValue.setLayoutData(this.gdlblcsValue);
		this.lblcsValue.setText(InputSignalWidthMessages.textlblActual);
		this.lblcsValue.setForeground(SWTResourceManager
				.getColor(36));
		// Group holding the replace-input checkbox; disposeui or initializeUI removes it for every
		// id that does not need it.
		this.grpInputSetting = new Group(this, SWT.NONE);
		this.gdgrpInputSetting = new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1);
		GridLayout glgrpInputSetting = new GridLayout(2, false);
		glgrpInputSetting.horizontalSpacing = 30;
		this.grpInputSetting.setLayout(glgrpInputSetting);
		this.grpInputSetting.setLayoutData(this.gdgrpInputSetting);
		this.grpInputSetting.setText(InputSignalWidthMessages.textgrpinput);
		this.cbinput = new Button(this.grpInputSetting, SWT.CHECK);
		// The checkbox spans both grid columns and gets a fixed 20 px height.
		this.gdCBinput = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		this.gdCBinput.heightHint = 20;
		this.cbinput.setLayoutData(this.gdCBinput);
		this.cbinput.setText("Replace input to CH0 and CH1");
		this.cbinput.setLayoutData(this.gdCBinput);
		// A second group with the same title, holding the TAUJTTIN2 combo and its hint label. Only
		// the ids that disposeui leaves intact keep it.
		this.groupInputSetting = new Group(this, SWT.NONE);
		GridLayout glgroupInputSetting = new GridLayout(3, false);
		this.groupInputSetting.setLayout(glgroupInputSetting);
		this.groupInputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		this.groupInputSetting.setText(InputSignalWidthMessages.textgrpinput);
		this.lbltauj = new Label(this.groupInputSetting, SWT.NONE);
		GridData gdlbltauj = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdlbltauj.widthHint = this.firstColWidth;
		this.lbltauj.setLayoutData(gdlbltauj);
		this.lbltauj.setText("TAUJTTIN2 selection");
		this.cominput = new Combo(this.groupInputSetting, SWT.READ_ONLY);
		GridData gdcominput = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdcominput.widthHint = this.cmbtaujiWidth;
		this.cominput.setLayoutData(gdcominput);
		this.cominput.setItems(new String[] { "Port TAUJ0I2",
				"RTCA0OUT (Real-time clock 1-Hz output)", "TAUJTTOUT0 (TAUJ1)" });
		// Index 1 is the initial selection before the option binding takes over.
		this.cominput.select(1);
		this.lblcomsle = new Label(this.groupInputSetting, SWT.NONE);
		GridData gdlblcomsle = new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1);
		// The hint label takes the wide third column; refreshlblcomsle fills it in or hides it.
		gdlblcomsle.widthHint = 700;
		this.lblcomsle.setLayoutData(gdlblcomsle);
		this.lblcomsle.setForeground(SWTResourceManager
				.getColor(36));
		this.lblcomsle.setText(InputSignalWidthMessages.textlblsel);
		Group grpInputSignalWidthMeasure = new Group(this, SWT.NONE);
		grpInputSignalWidthMeasure.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		grpInputSignalWidthMeasure
				.setText(InputSignalWidthMessages.textgrpInputint);
		GridLayout glgrpInputIntervalTimer = new GridLayout(3, false);
		grpInputSignalWidthMeasure.setLayout(glgrpInputIntervalTimer);
		this.lblMeasurementLevel = new Label(grpInputSignalWidthMeasure,
				SWT.NONE);
		GridData gdlblMeasurementLevel = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		gdlblMeasurementLevel.widthHint = this.firstColWidth;
		this.lblMeasurementLevel.setLayoutData(gdlblMeasurementLevel);
		this.lblMeasurementLevel
				.setText(InputSignalWidthMessages.textlblIntervaltime);
		this.cmbMeasurementLevel = new Combo(grpInputSignalWidthMeasure,
				SWT.READ_ONLY);
		GridData gdcmbMeasurementLevel = new GridData(SWT.FILL, SWT.FILL,
				false, false, 1, 1);
		gdcmbMeasurementLevel.widthHint = this.comboItemWidth;
		this.cmbMeasurementLevel.setLayoutData(gdcmbMeasurementLevel);
		this.cmbMeasurementLevel.setItems(new String[] {
				InputSignalWidthMessages.lowLevel,
				InputSignalWidthMessages.highLevel });
		this.cmbMeasurementLevel.select(0);
		// Empty label that fills the third column, so the overflow row starts on a new line.
		new Label(grpInputSignalWidthMeasure, SWT.NONE);
		this.lblOverflow = new Label(grpInputSignalWidthMeasure, SWT.NONE);
		this.lblOverflow.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1));
		this.lblOverflow
				.setText(InputSignalWidthMessages.InputSignalWidthComposite_lblOverflow_text);
		this.cmbOverflow = new Combo(grpInputSignalWidthMeasure, SWT.READ_ONLY);
		GridData gdcmbOverflow = new GridData(SWT.FILL, SWT.FILL, false, false,
				1, 1);
		gdcmbOverflow.widthHint = this.comboItemWidth;
		this.cmbOverflow.setLayoutData(gdcmbOverflow);
		this.cmbOverflow.setItems(new String[] { InputSignalWidthMessages.autoClear,
				InputSignalWidthMessages.manualClear, InputSignalWidthMessages.countStop,
				InputSignalWidthMessages.countAndManualClear });
		this.cmbOverflow.select(0);
		new Label(grpInputSignalWidthMeasure, SWT.NONE);
		this.grpNoiseSetting = new Group(this, SWT.NONE);
		GridData gdgrpNoiseSetting = new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1);
		// The noise filter group is hinted at five combo widths.
		gdgrpNoiseSetting.widthHint = this.comboItemWidth * 5;
		this.grpNoiseSetting.setLayoutData(gdgrpNoiseSetting);
		this.grpNoiseSetting.setText(InputSignalWidthMessages.textNoiseFilter);
		GridLayout glgrpNoiseSetting = new GridLayout(2, false);
		this.grpNoiseSetting.setLayout(glgrpNoiseSetting);
		this.lblSampleNum = new Label(this.grpNoiseSetting, SWT.NONE);
		GridData gdlblSampleNum = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblSampleNum.widthHint = this.firstColWidth;
		this.lblSampleNum.setLayoutData(gdlblSampleNum);
		this.lblSampleNum
				.setText("Number of samples");
		// No items are set for this combo here; it is only touched again by the binding in
		// initializeUI, and only when the SampleNum option exists.
		this.cmbSampleNum = new Combo(this.grpNoiseSetting, SWT.READ_ONLY);
		GridData gdcmbSampleNum = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdcmbSampleNum.widthHint = this.comboItemWidth;
		this.cmbSampleNum.setLayoutData(gdcmbSampleNum);
		this.lblSampleFre = new Label(this.grpNoiseSetting, SWT.NONE);
		GridData gdlblSampleFre = new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1);
		gdlblSampleFre.widthHint = this.firstColWidth;
		this.lblSampleFre.setLayoutData(gdlblSampleFre);
		this.lblSampleFre.setText("Sampling clock frequency");
		this.cmbSamplFre = new Combo(this.grpNoiseSetting, SWT.READ_ONLY);
		this.cmbSamplFre.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1));
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1);
		gdgrpInterruptSetting.widthHint = 877;
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		grpInterruptSetting.setText(InputSignalWidthMessages.textgrpInterrupt);
		GridLayout glgrpInterruptSetting = new GridLayout(3, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);
		// The interrupt enable checkbox spans all three columns, so the priority row starts below
		// it.
		this.cbint = new Button(grpInterruptSetting, SWT.CHECK);
		this.cbint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 3, 1));
		this.cbint.setText(InputSignalWidthMessages.textchkEnable);
		this.lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdlblpriority.widthHint = this.firstColWidth;
		this.lblpriority.setLayoutData(gdlblpriority);
		this.lblpriority.setText(InputSignalWidthMessages.textlblPriority);
		this.combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcombopriority = new GridData(SWT.FILL, SWT.FILL, false,
				false, 1, 1);
		gdcombopriority.widthHint = this.comboItemWidth;
		this.combopriority.setLayoutData(gdcombopriority);
		this.combopriority.setItems(new String[] {
				InputSignalWidthMessages.textlblPriority0,
				InputSignalWidthMessages.textlblPriority1,
				InputSignalWidthMessages.textlblPriority2,
				InputSignalWidthMessages.textlblPriority3,
				InputSignalWidthMessages.textlblPriority4,
				InputSignalWidthMessages.textlblPriority5,
				InputSignalWidthMessages.textlblPriority6,
				InputSignalWidthMessages.textlblPriority7,
				InputSignalWidthMessages.textlblPriority8,
				InputSignalWidthMessages.textlblPriority9,
				InputSignalWidthMessages.textlblPriority10,
				InputSignalWidthMessages.textlblPriority11,
				InputSignalWidthMessages.textlblPriority12,
				InputSignalWidthMessages.textlblPriority13,
				InputSignalWidthMessages.textlblPriority14,
				InputSignalWidthMessages.textlblPriority15 });
		this.combopriority.select(15);
		// Filler for the third column of the priority row.
		new Label(grpInterruptSetting, SWT.NONE);
	}

	@Override
	protected void initializeOption() {
		// Options are looked up by fixed names. Only SampleNum and SampleFrequency are
		// null-checked later, so the other names must exist for this allocatable.
		final IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		this.optCountingClock = options
				.getOption("Prescaler");
		this.optIntCMIEnable = options
				.getOption("IntEnable");
		this.optOperationClock = options
				.getOption("Operation");
		this.opReplaceinput = options
				.getOption("Replaceinput");
		this.opTAUJTTINselection = options
				.getOption("TAUJTTINselection");
		this.optIntCMIPriority = options
				.getOption("IntPriority");
		this.optBauevalue = options
				.getOption("Bauevalue");
		this.opOverflowSelect = options
		.getOption("OverflowSelect");
		this.opMeasurementSelection = options
				.getOption("MeasurementSelect");
		// disposeui must run before the listener is created, because the isDisposed check below
		// decides whether the TAUJTTIN2 combo survived.
		disposeui();
		// The combo survives only for ids that contain neither TAUB nor TAUD and do contain
		// TAUJ02, TAUJ03, TAUJ22 or TAUJ23. In every other case disposing its group also disposes
		// the combo.
		if (!this.cominput.isDisposed()) {
			this.optseleSelectionListener = new OptseleSelectionListener();
			this.opTAUJTTINselection
			.addSelectionListener(this.optseleSelectionListener);
		}
		// These two options may be absent; initializeUI binds the noise widgets only when they are
		// non-null.
		this.opSampleNum = options
				.getOption("SampleNum");
		this.opSampleClock = options
				.getOption("SampleFrequency");
	}

	/**
	 * Keeps the hint label in step with the TAUJTTIN selection option; the isDisposed guard avoids
	 * touching widgets after the page is torn down.
	 */
	private class OptseleSelectionListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (!InputSignalWidthComposite.this.cominput.isDisposed()) {
				InputSignalWidthComposite.this.refreshlblcomsle();
			}

		}

	}

	private void refreshlblcomsle() {
		// Unit number is the Level0 channel plus one, so channel "0" gives "1" in the taujout
		// text. A channel string that is not numeric throws NumberFormatException here.
		int unitnum = Integer.parseInt(getAllocatable().getChannel(
				ChannelLevel.Level0)) + 1;

		// taujrtc shows the RTC hint with #m replaced by the Level1 channel, and taujout shows the
		// TAUJ hint with #n and #m filled in. Any other choice hides the label.
		if (this.opTAUJTTINselection
				.isActive("taujrtc")) {
			this.lblcomsle.setVisible(true);
			this.lblcomsle.setText(InputSignalWidthMessages.textlblrtc
					.replace("#m", getAllocatable().getChannel(ChannelLevel.Level1)));
		} else if (this.opTAUJTTINselection
				.isActive("taujout")) {
			this.lblcomsle.setVisible(true);
			this.lblcomsle.setText(InputSignalWidthMessages.textlbltauj
					.replace("#n", Integer.toString(unitnum)).replace("#m", getAllocatable().getChannel(ChannelLevel.Level1)));
		} else {
			this.lblcomsle.setVisible(false);
		}
	}

	/**
	* Disposes the widgets that the current unit does not use.
	*/
	protected void disposeui(){
		// The id is matched by substring, with TAUB checked first, then TAUD, then the TAUJ
		// variants. For example, "TAUJ02" keeps the TAUJTTIN2 group but drops the replace-input
		// group and the noise group.
		String tauname = getAllocatable().getId();
		
		if (tauname.contains("TAUB")) {
			// TAUB units keep the replace-input checkbox but lose the baud field and the TAUJTTIN2
			// selection.
			this.lblBaud.dispose();
			this.textBaud.dispose();
			this.lbltauj.dispose();
			this.cominput.dispose();
			this.lblcomsle.dispose();
			// Disposing a Group also disposes its children, so later isDisposed checks on those
			// children return true.
			this.groupInputSetting.dispose();
		}  else if (tauname.contains("TAUD")) {
			// TAUD units keep the baud field and the replace-input group but lose the TAUJTTIN2
			// selection.
			this.lbltauj.dispose();
			this.cominput.dispose();
			this.lblcomsle.dispose();
			this.groupInputSetting.dispose();
		} else {
			if (tauname.contains("TAUJ02") || tauname.contains("TAUJ03")
					|| tauname.contains("TAUJ22") || tauname.contains("TAUJ23")) {
				this.cbinput.dispose();
				this.grpInputSetting.dispose();
			} else {
				// For remaining ids both input groups go. cominput is disposed along with
				// groupInputSetting, which is why no listener is registered for these ids.
				this.grpInputSetting.dispose();
				this.groupInputSetting.dispose();
			}
		}
		// Every id containing TAUJ also loses the noise filter group, in addition to what the
		// branches above removed.
		if (tauname.contains("TAUJ")) {
			this.grpNoiseSetting.dispose();
		}
	}
	
	@Override
	protected void initializeUI() {
		// The project's pin information tells whether a given pin function exists on the device.
		ISMCProject smcProject = getAllocatable().getAllocator().getContext()
				.getProject();
		IPinInformationService iPinInformationService = InputSignalWidthMeasurementPlugin
				.getService(IPinInformationService.class);
		IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService
				.getServiceEntry(smcProject);
		// bind UI to Option
		if ("TAUB08".equals(getAllocatable().getId())
				&& (!pinInfoServiceEntry.containsFun("TAUB0I9"))) {
			this.cbinput.dispose();
			this.grpInputSetting.dispose();
		}
		if ("TAUB010".equals(getAllocatable().getId())
				&& (!pinInfoServiceEntry.containsFun("TAUB0I11"))) {
			this.cbinput.dispose();
			this.grpInputSetting.dispose();
		}
		// Each isDisposed guard skips binding widgets that disposeui or the checks above removed.
		if (!this.lblBaud.isDisposed()) {
			new LabelBindingOption(this.lblBaud, this.optBauevalue);
		}
		if (!this.cbinput.isDisposed()) {
			new CheckButtonBindingItem(this.cbinput,
					this.opReplaceinput.getItem("Enable"));
		}
		// The hint stays hidden until refreshlblcomsle runs after all bindings are made.
		if (!this.cominput.isDisposed()) {
			this.lblcomsle.setVisible(false);
			new ComboBindingOption(this.cominput, this.opTAUJTTINselection);
			new LabelBindingOption(this.lbltauj, this.opTAUJTTINselection);
		}
		// These widgets live in groups that are never disposed, so they are bound for every id.
		new LabelTextBindingToOptionName(this.lbloc, this.optOperationClock);
		new LabelTextBindingToOptionName(this.lblMeasurementLevel,
				this.opMeasurementSelection);
		new ComboBindingOption(this.cmbMeasurementLevel,
				this.opMeasurementSelection);
		new LabelTextBindingToOptionName(this.lblCkClockSource,
				this.optCountingClock);
		new ComboBindingOption(this.comboOper, this.optOperationClock);
		new ComboBindingOption(this.combock, this.optCountingClock);
		new CheckButtonBindingItem(this.cbint,
				this.optIntCMIEnable.getItem("Enable"));
		new LabelBindingOption(this.lblpriority, this.optIntCMIPriority);
		new LabelTextBindingToOptionName(this.lblOverflow, this.opOverflowSelect);
		new ComboBindingOption(this.cmbOverflow, this.opOverflowSelect);
		new ComboBindingOption(this.combopriority, this.optIntCMIPriority);
		// The actual value label follows the counting clock option, so it changes whenever the
		// prescaler choice changes.
		new LabelTextBindingToOptionActualValue(this.lblcsValue,
				this.optCountingClock);
		if (!this.textBaud.isDisposed()) {
			// The Bauevalue item is cast to IDynamicItem; if that item is not dynamic, the cast
			// throws ClassCastException.
			new TextBindingItem(
					this.textBaud,
					(IDynamicItem) this.optBauevalue
							.getItem("Bauevalue"));
		}
		if (!this.cominput.isDisposed()) {
			// Called once here so the hint matches the current option value before any selection
			// event arrives.
			refreshlblcomsle();
		}

		// When an option is null its label and combo stay unbound.
		if (this.opSampleNum != null) {
			new LabelBindingOption(this.lblSampleNum, this.opSampleNum);
			new ComboBindingOption(this.cmbSampleNum, this.opSampleNum);
		}

		if (this.opSampleClock != null) {
			new LabelBindingOption(this.lblSampleFre, this.opSampleClock);
			new ComboBindingOption(this.cmbSamplFre, this.opSampleClock);
		}
	}

	/**
	 * Uses the same id test that leaves the TAUJTTIN2 combo alive, which is the case where
	 * initializeOption registered the listener. The null check covers a call made before that
	 * registration.
	 */
	protected void deinitializeOption() {
		String tauname = getAllocatable().getId();
		if (tauname.contains("TAUJ02") || tauname.contains("TAUJ03")
				|| tauname.contains("TAUJ22") || tauname.contains("TAUJ23")) {
			if (this.optseleSelectionListener != null) {
				this.opTAUJTTINselection
						.removeSelectionListener(this.optseleSelectionListener);
			}
		} 
	}

	/**
	 * No body, so no bindings or widgets are released here.
	 */
	protected void deinitializeUI() {

	}

}
