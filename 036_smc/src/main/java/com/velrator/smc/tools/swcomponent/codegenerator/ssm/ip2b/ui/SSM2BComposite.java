/*
 * Builds the settings panel for one S12AD single-scan unit on top of the inherited single-scan
 * layout. The constructor adds groups for AD speed, high and low reference voltage, data buffer
 * and ELC condition, then disposes inherited widgets this unit does not use. initializeOption
 * reads the unit's channel list, has the inherited builders create per-channel widgets, and
 * collects options into fields and key-sorted maps. initializeUI binds widgets to those options
 * and dereferences them, so it relies on initializeOption having run first. The clock input socket
 * and start-trigger option are watched by listeners that are registered in initializeOption and
 * removed in deinitializeOption.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip2b.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ui.InputsamplingtimeInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ui.SinglescanLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Adds the groups this unit needs to the inherited layout and binds every widget to an option or
 * dynamic item.
 */
public class SSM2BComposite extends SinglescanLayout {
	/**
	 * AD settting
	 */
	protected Group grpADSpeed; // AD settting
	protected Button rdoHispeed; // AD settting/ Hi-speed
	protected Button rdoLowcurrent; // AD settting/ Low Current

	protected Group grpHiRefVolt; // AD VOLT/ Hi standard Potential
	protected Button rdoAVCC0;
	protected Button rdoVREFH0;

	protected Group grpLowRefVolt; // AD VOLT/ Low standard Potential
	protected Button rdoAVSS0;
	protected Button rdoVREFL0;

	protected Group grpDataBuffer;// AD data buffer
	protected Button rdoBufferDis;
	protected Button rdoBufferEn;

	protected Group grpELControl;// AD ELC Control condition
	protected Label lblELCcond;
	protected Combo cmbELCcond;
	protected Label lblNoteABCond;
	/**
	 * Set in initializeOption from the map entry keyed "S12AD" plus the level-0 channel, so a
	 * channel of 0 gives the key S12AD0; adjustUI and the option loop both iterate it.
	 */
	private ArrayList<ADinformation> s12adchannelinfor; // AD channel number
														// information

	// Item

	private IInputSocket inputSocketClocAD;
	private IOption optchkDoublemode;
	private IOption optcmbStarttrigger;
	private IOption optchkS12ADIinterrupt;
	private IOption optcmbSDFmode;
	private IOption optcmbSDFvoltage;
	private IOption optcmbDDcharge;
	private IOption optcmbDDperiod;
	private IOption optcmbDataplacement;
	private IOption optcmbAutoclean;
	private IOption optcmbCountmode;
	private IOption optcmbValuecount;
	private IOption optcmbABComplex;
	private IOption optcmbCMPBchannel;
	private IOption optcmbCMPBLevel;

	private IOption optWindowFun;
	private IOption optcmbS12ADIpriority;

	private IOption optchkWindowA;
	private IOption optchkWindowB;

	/**
	 * Current selections of options Cmp0A and Cmp1A, cast to dynamic items so text fields can bind
	 * to them.
	 */
	private IDynamicItem valData0A;
	private IDynamicItem valData1A;

	private IDynamicItem valData0B;
	private IDynamicItem valData1B;

	protected IOption optADSelect;
	protected IOption optHiPotential;
	protected IOption optLowPotential;
	protected IOption optDataBuffer;
	protected IOption optELCControl;
	/**
	 * Keyed by bare channel ID and filled only for channels whose option exists; the next three
	 * maps use the ID plus _Add, _CMPA and _CMPALEVEL and store whatever lookup returns, including
	 * null.
	 */
	private SortedMap<String, IOption> optANChan = new TreeMap<String, IOption>();
	private SortedMap<String, IOption> optANAdd = new TreeMap<String, IOption>();
	private SortedMap<String, IOption> optANCMPA = new TreeMap<String, IOption>();
	private SortedMap<String, IOption> optcmbCMPA = new TreeMap<String, IOption>();
	/**
	 * Keyed by the sampling ID plus _Sampling; when several channels share one sampling ID, only
	 * the first item found is kept.
	 */
	private SortedMap<String, IDynamicItem> valSamplingtime = new TreeMap<String, IDynamicItem>();
	/**
	 * Clock in MHz, for example a socket value of 32,000,000 gives 32.0; zero until the clock
	 * listener first sees a value.
	 */
	protected double adpclk = 0;
	/**
	 * Fixed once per instance from the default locale; it decides combo layout and the spacing in
	 * the comparison group title.
	 */
	protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage());

	// Listener
	protected IInputSocketInputListener inputADClockInputValueListener = new InputADClockListener();
	protected IInputSocketValueListener inputADClockValueListener = new InputADClockValueListener();
	protected OptTriggerListener optTriggerListener = new OptTriggerListener();

	public SSM2BComposite(Composite parent, int style) {
		super(parent, style);
		// Outside Japanese, the mm placeholder in the inherited title becomes " A" with a space;
		// in Japanese it becomes "A" with none.
		if (!isJa) {
			GridData gdcmbSFDvoltage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			cmbSFDvoltage.setLayoutData(gdcmbSFDvoltage);

			GridData gdcmbSDFmode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			cmbSFDmode.setLayoutData(gdcmbSDFmode);
			grpAdComparisonFunction_A.setText(grpAdComparisonFunction_A.getText().replace("mm", " A"));
		} else
			grpAdComparisonFunction_A.setText(grpAdComparisonFunction_A.getText().replace("mm", "A"));
		// Added GUI
		addUI();
		// Runs after addUI so the new groups are already placed when the unused inherited widgets
		// are disposed.
		removeExtrUIItems();
	}

	/**
	 * Add UI and set default UI layout
	 */
	protected void addUI() {
		// AD select
		createADSelectGrp();
		// Hi Reference Voltage
		createHiRefVoltGrp();
		// Low Reference Voltage
		createLowRefVoltGrp();
		// Data buffer
		createDataBufferGrp();
		// ELCControl
		createELCGrp();
		// AB complex note
		addNoteABComplexCond();
	}

	/**
	 * Remove the UI which is not used
	 */
	protected void removeExtrUIItems() {
		// Disposed widgets leave the layout, and these fields must not be used afterward because
		// SWT throws on any call to a disposed widget.
		chkExtendmode.dispose();
		lblDataAccuary.dispose();
		cmbDataAccuary.dispose();
		grpDSHchannelsetting.dispose();
		grpINTAdvancesetting.dispose();
	}

	/**
	 * Add AD select GUI
	 */
	protected void createADSelectGrp() {
		// Groups are created in the inherited advanced composite and start at its end until moved.
		grpADSpeed = new Group(inadvancecomposite, SWT.NONE);
		grpADSpeed.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout glgrpADSpeed = new GridLayout(2, false);
		glgrpADSpeed.marginTop = 3;
		glgrpADSpeed.marginBottom = 3;
		glgrpADSpeed.horizontalSpacing = 20;
		grpADSpeed.setLayout(glgrpADSpeed);
		grpADSpeed.setText(Messages.ADSpeedGRP);
		toolkit.adapt(grpADSpeed);

		rdoHispeed = new Button(grpADSpeed, SWT.RADIO);
		GridData gdrdoHispeed = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		rdoHispeed.setLayoutData(gdrdoHispeed);
		// Set after setLayoutData but still applied, since the same GridData object is held; the
		// first radio of every group gets this hint so the second columns line up.
		gdrdoHispeed.widthHint = align_checkbox_index;
		rdoHispeed.setText(Messages.HiSpeed);

		rdoLowcurrent = new Button(grpADSpeed, SWT.RADIO);
		rdoLowcurrent.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		rdoLowcurrent.setText(Messages.LowSpeed);

		// Each of the three new groups is moved directly above the SFD group in creation order: AD
		// speed lands above SFD, then high voltage between them, then low voltage, giving speed,
		// high, low, SFD.
		grpADSpeed.moveAbove(grpSFDsetting);
	}

	/**
	 * Add Hi Reference Voltage GUI
	 */
	protected void createHiRefVoltGrp() {
		grpHiRefVolt = new Group(inadvancecomposite, SWT.NONE);
		GridLayout glgrpHiRefVolt = new GridLayout(2, false);
		glgrpHiRefVolt.marginTop = 3;
		glgrpHiRefVolt.marginBottom = 3;
		glgrpHiRefVolt.horizontalSpacing = 20;
		grpHiRefVolt.setLayout(glgrpHiRefVolt);
		grpHiRefVolt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpHiRefVolt.setText(Messages.HiPotential);
		toolkit.adapt(grpHiRefVolt);
		rdoAVCC0 = new Button(grpHiRefVolt, SWT.RADIO);
		GridData gdrdoAVCC0 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gdrdoAVCC0.widthHint = align_checkbox_index;
		rdoAVCC0.setLayoutData(gdrdoAVCC0);
		rdoAVCC0.setText(Messages.AVCC0);

		rdoVREFH0 = new Button(grpHiRefVolt, SWT.RADIO);
		rdoVREFH0.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		rdoVREFH0.setText(Messages.VREFH0);
		grpHiRefVolt.moveAbove(grpSFDsetting);
	}

	/**
	 * Add Low Reference Voltage GUI
	 */
	protected void createLowRefVoltGrp() {
		grpLowRefVolt = new Group(inadvancecomposite, SWT.NONE);
		GridLayout glgrpLowRefVolt = new GridLayout(2, false);
		glgrpLowRefVolt.marginTop = 3;
		glgrpLowRefVolt.marginBottom = 3;
		glgrpLowRefVolt.horizontalSpacing = 20;
		grpLowRefVolt.setLayout(glgrpLowRefVolt);
		grpLowRefVolt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpLowRefVolt.setText(Messages.LowPotential);
		toolkit.adapt(grpLowRefVolt);
		rdoAVSS0 = new Button(grpLowRefVolt, SWT.RADIO);
		GridData gdrdoAVSS0 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gdrdoAVSS0.widthHint = align_checkbox_index;
		rdoAVSS0.setLayoutData(gdrdoAVSS0);
		rdoAVSS0.setText(Messages.AVSS0);

		rdoVREFL0 = new Button(grpLowRefVolt, SWT.RADIO);
		GridData gdrdoVREFL0 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		rdoVREFL0.setLayoutData(gdrdoVREFL0);
		rdoVREFL0.setText(Messages.VREFL0);

		grpLowRefVolt.moveAbove(grpSFDsetting);
	}

	/**
	 * Add Data Buffer GUI
	 */
	protected void createDataBufferGrp() {
		grpDataBuffer = new Group(inadvancecomposite, SWT.NONE);
		GridLayout glgrpDataBuffer = new GridLayout(2, false);
		glgrpDataBuffer.marginTop = 3;
		glgrpDataBuffer.marginBottom = 3;
		glgrpDataBuffer.horizontalSpacing = 20;
		grpDataBuffer.setLayout(glgrpDataBuffer);
		grpDataBuffer.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpDataBuffer.setText(Messages.DataBufGRP);
		toolkit.adapt(grpDataBuffer);
		rdoBufferDis = new Button(grpDataBuffer, SWT.RADIO);
		GridData gdrdoBufferDis = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gdrdoBufferDis.widthHint = align_checkbox_index;
		rdoBufferDis.setLayoutData(gdrdoBufferDis);
		rdoBufferDis.setText(Messages.DisableRadio);

		rdoBufferEn = new Button(grpDataBuffer, SWT.RADIO);
		rdoBufferEn.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		rdoBufferEn.setText(Messages.EnableRadio);
		// Unlike the previous groups, the data buffer group goes directly above the
		// window-function group.
		grpDataBuffer.moveAbove(grpWDFsetting);
	}

	/**
	 * Add ELC control GUI
	 */
	protected void createELCGrp() {
		grpELControl = new Group(inadvancecomposite, SWT.NONE);
		GridLayout glgrpELControl = new GridLayout(2, false);
		glgrpELControl.marginTop = 3;
		glgrpELControl.marginBottom = 3;
		glgrpELControl.horizontalSpacing = 20;
		grpELControl.setLayout(glgrpELControl);
		grpELControl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpELControl.setText(Messages.ELCGRP);
		toolkit.adapt(grpELControl);

		lblELCcond = new Label(grpELControl, SWT.NONE);
		GridData gdlblELCcond = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblELCcond.widthHint = align_length_index;
		lblELCcond.setLayoutData(gdlblELCcond);
		lblELCcond.setText(Messages.ELCCon);
		toolkit.adapt(lblELCcond, true, true);

		// Read-only, so only items supplied by the ComboBindingOption made in initializeUI can be
		// chosen.
		cmbELCcond = new Combo(grpELControl, SWT.READ_ONLY);
		GridData gdcmbELCcond = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		cmbELCcond.setLayoutData(gdcmbELCcond);
		toolkit.adapt(cmbELCcond);
	}

	/**
	 * Add note of ELC control condition
	 */
	protected void addNoteABComplexCond() {
		// Empty label fills a grid cell so the note starts in the following cell.
		new Label(grpWindowABOperation, SWT.NONE);
		lblNoteABCond = new Label(grpWindowABOperation, SWT.NONE);
		lblNoteABCond.setText(Messages.note_ELCCond);
		lblNoteABCond.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
	}

	/**
	 * Add label to display total conversion time
	 */
	protected void addTotalTimeLabel() {
		new Label(grpInputSamplingTime, SWT.NONE);
		lblTotaltime = new Label(grpInputSamplingTime, SWT.NONE);
		lblTotaltime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		// The placeholder stays until initializeUI binds this label to an actual value.
		lblTotaltime.setText(Messages.TotalConvertTimeLabel.replace("oooooooooooo", "xxx"));
		lblTotaltime.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
	}

	@Override
	protected void initializeOption() {
		// Options, sockets and items for the unit are all looked up by string ID through this
		// adapter.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		messageService = Activator.getInstance().getService(IMessageService.class);

		// get channel number
		if (getAllocatable() instanceof AbstractSSM) {
			AbstractSSM ssm2b = (AbstractSSM) getAllocatable();
			channel = ssm2b.getChannel(ChannelLevel.Level0);
			s12adchannelinfor = ssm2b.getS12ADinfor().get("S12AD" + channel);
		}
		// Must follow the channel lookup, since it passes s12adchannelinfor to the inherited
		// channel builders, and precede initializeUI, which iterates the per-channel widget maps.
		adjustUI();
		// Use for S12AD option
		inputSocketClocAD = options.getInputSocket("CountingClockAD");
		optchkDoublemode = options.getOption("DoubleTriggermode");
		optcmbStarttrigger = options.getOption("StartTrigger");
		optchkS12ADIinterrupt = options.getOption("S12ADIchk");
		optcmbS12ADIpriority = options.getOption("S12ADIPrity");

		optcmbSDFmode = options.getOption("SDFmode");
		optcmbSDFvoltage = options.getOption("SDFVolt");
		optcmbDDcharge = options.getOption("DDcharge");
		optcmbDDperiod = options.getOption("DDperiod");
		optcmbDataplacement = options.getOption("DataAligh");
		optcmbAutoclean = options.getOption("Autoclean");
		optcmbCountmode = options.getOption("Countmode");
		optcmbValuecount = options.getOption("Valuecount");
		optWindowFun = options.getOption("WDFuntion");
		// getSelection is cast to IDynamicItem, so these options must select a dynamic item.
		valData0A = (IDynamicItem) options.getOption("Cmp0A").getSelection();
		valData1A = (IDynamicItem) options.getOption("Cmp1A").getSelection();

		// use for AN channel
		for (int i = 0; i < s12adchannelinfor.size(); i++) {
			String anoption = s12adchannelinfor.get(i).channelID;
			IOption tempoption;
			// The bare channel option is stored only when present, while the suffixed options
			// below are stored even when lookup returns null.
			if (options.getOption(anoption) != null) {
				tempoption = options.getOption(anoption);
				optANChan.put(anoption, tempoption);
			}
			// Add adition conversion
			String anoptionAdd = s12adchannelinfor.get(i).channelID + "_Add";
			IOption tempoptionAdd = options.getOption(anoptionAdd);
			optANAdd.put(anoptionAdd, tempoptionAdd);
			// CMPA chk
			String anoptionCmp = s12adchannelinfor.get(i).channelID + "_CMPA";
			IOption tempoptionCmpa = options.getOption(anoptionCmp);
			optANCMPA.put(anoptionCmp, tempoptionCmpa);
			// CMPA level
			String anoptionCmpaLvl = s12adchannelinfor.get(i).channelID + "_CMPALEVEL";
			IOption tempoptionCmpaLvl = options.getOption(anoptionCmpaLvl);
			optcmbCMPA.put(anoptionCmpaLvl, tempoptionCmpaLvl);

			// Input sampling time
			String samplingItemID = s12adchannelinfor.get(i).inputsamplingID + "_Sampling";
			IOption tempoptionSampling = options.getOption(samplingItemID);
			// The sampling option must select a dynamic item; its option is later used for enable
			// bindings.
			IDynamicItem item = (IDynamicItem) tempoptionSampling.getSelection();

			// For ANLarger_Sampling, the xxxx placeholder in the option name is replaced by this
			// channel's inputsampling text, and the item takes that text as its name.
			if (tempoptionSampling.getId().equals("ANLarger_Sampling")) {
				tempoptionSampling
						.setName(tempoptionSampling.getName().replace("xxxx", s12adchannelinfor.get(i).inputsampling));
				item.setName(s12adchannelinfor.get(i).inputsampling);
			}
			// A duplicate sampling ID keeps the item from its first channel.
			if (valSamplingtime.get(samplingItemID) == null) {
				valSamplingtime.put(samplingItemID, item);
			}
		}

		// use for AD comparison Function
		optchkWindowA = options.getOption("CMPAChk");
		optchkWindowB = options.getOption("CMPBChk");
		optcmbABComplex = options.getOption("WindowABcomplex");
		optcmbCMPBchannel = options.getOption("CMPBChan");
		optcmbCMPBLevel = options.getOption("CMPBLevel");
		valData0B = (IDynamicItem) options.getOption("Cmp0B").getSelection();
		valData1B = (IDynamicItem) options.getOption("Cmp1B").getSelection();
		// options for AD select, reference voltage, data buffer and ELC control
		optADSelect = options.getOption("ADSelect");
		optHiPotential = options.getOption("HiPotential");
		optLowPotential = options.getOption("LowPotential");
		optDataBuffer = options.getOption("DataBuffer");
		optELCControl = options.getOption("ELCCondition");

		// Registering and then calling the value listener with null applies the current clock at
		// once; both listeners ignore their event argument, so null is accepted.
		inputSocketClocAD.addValueListener(inputADClockValueListener);
		inputSocketClocAD.addInputListener(inputADClockInputValueListener);
		inputADClockValueListener.valueChanged(null);
		optcmbStarttrigger.addSelectionListener(optTriggerListener);
		// Called with null to show the note for the trigger already selected.
		optTriggerListener.selectionChanged(null);
	}

	// adjust some item or update some items
	protected void adjustUI() {
		// Removes the xx placeholder from the inherited interrupt checkbox text.
		chkS12ADI.setText(chkS12ADI.getText().replace("xx", ""));
		createADChannel(grpInputCHLsetting, s12adchannelinfor);
		// The same channel list builds both the input-channel and the addition-value widgets.
		createADChannel(grpADDvaluesetting, s12adchannelinfor);
		createComparechannel(grpAdComparisonFunction_A, s12adchannelinfor);
		createInputsamlingTimechannel(grpInputSamplingTime, s12adchannelinfor);
		addTotalTimeLabel();
		updateNote();
	}

	protected void updateNote() {
		lblNotePort2.dispose();
		// Replacing the whole current text leaves labelNote4 as the new text.
		lblNotePort.setText(lblNotePort.getText().replace(lblNotePort.getText(), Messages.labelNote4));
	}

	@Override
	protected void deinitializeOption() {
		// Removes exactly the instances added in initializeOption; the bindings made in
		// initializeUI are not touched here.
		inputSocketClocAD.removeValueListener(inputADClockValueListener);
		inputSocketClocAD.removeInputListener(inputADClockInputValueListener);
		optcmbStarttrigger.removeSelectionListener(optTriggerListener);

	}

	/**
	 * Binding objects are created and not stored, so they stay alive only through whatever the
	 * widgets and options keep of them.
	 */
	@Override
	protected void initializeUI() {
		// Event setting
		new CheckButtonBindingItem(chkDBTmode, optchkDoublemode.getItem("Use"));
		new ComboBindingOption(cmbTrigger, optcmbStarttrigger);
		new CheckButtonBindingItem(chkS12ADI, optchkS12ADIinterrupt.getItem("Use"));
		new LabelBindingOption(lblS12ADIPriority, optcmbS12ADIpriority);
		new ComboBindingOption(cmbS12ADIPriority, optcmbS12ADIpriority);
		// AD self-diagnosis control
		new LabelBindingOption(lblSDFmode, optcmbSDFmode);
		new ComboBindingOption(cmbSFDmode, optcmbSDFmode);
		new LabelBindingOption(lblSFDvoltage, optcmbSDFvoltage);
		new ComboBindingOption(cmbSFDvoltage, optcmbSDFvoltage);
		new LabelBindingOption(lblDDcharge, optcmbDDcharge);
		new ComboBindingOption(cmbDDcharge, optcmbDDcharge);
		new LabelBindingOption(lblDDperiod, optcmbDDperiod);
		new ComboBindingOption(cmbDDperiod, optcmbDDperiod);
		// Data AD alignment and count control
		new ComboBindingOption(cmbDataplacement, optcmbDataplacement);
		new ComboBindingOption(cmbAutoclean, optcmbAutoclean);
		new ComboBindingOption(cmbCountmode, optcmbCountmode);
		new ComboBindingOption(cmbValueCount, optcmbValuecount);
		// Window function
		// Use WDF
		new RadioButtonBindingItem(rdoWDFdisable, optWindowFun.getItem("WDFUnuse"));
		new RadioButtonBindingItem(rdoWDFenable, optWindowFun.getItem("WDFUse"));
		// use A data compare
		new CheckButtonBindingItem(chkWindowA, optchkWindowA.getItem("Use"));
		new LabelBindingOption(lblRefdata0A, valData0A.getOption());
		new LabelBindingOption(lblRefdata1A, valData1A.getOption());
		new TextBindingItem(txtWNDdata0A, valData0A);
		new TextBindingItem(txtWNDdata1A, valData1A);
		// use B data compare
		new CheckButtonSelectionBindingToOptionSelection(chkWindowB, optchkWindowB.getItem("Use"));
		new ButtonEnableBindingToOptionEnable(chkWindowB, optchkWindowB);
		new ComboBindingOption(cmbABComplex, optcmbABComplex);
		new LabelBindingOption(lblABComplex, optcmbABComplex);
		// The AB complex note follows the enabled state of the AB complex option.
		new LabelEnableBindingToOptionEnable(lblNoteABCond, optcmbABComplex);
		new LabelBindingOption(lblRefdata0B, valData0B.getOption());
		new LabelBindingOption(lblRefdata1B, valData1B.getOption());
		new TextBindingItem(txtWNDdata0B, valData0B);
		new TextBindingItem(txtWNDdata1B, valData1B);
		// The CMPB label follows the enabled state of the CMPB channel option.
		new LabelEnableBindingToOptionEnable(lblCMPB, optcmbCMPBchannel);

		new ComboBindingOption(cmbCMPBchannel, optcmbCMPBchannel);
		new ComboBindingOption(cmbCMPBLevel, optcmbCMPBLevel);
		// data buffer
		new RadioButtonBindingItem(rdoBufferDis, optDataBuffer.getItem("Disable"));
		new RadioButtonBindingItem(rdoBufferEn, optDataBuffer.getItem("Enable"));
		// AD select
		new RadioButtonBindingItem(rdoHispeed, optADSelect.getItem("HiSpeed"));
		new RadioButtonBindingItem(rdoLowcurrent, optADSelect.getItem("LowCurrent"));
		// AV reference
		new RadioButtonBindingItem(rdoAVCC0, optHiPotential.getItem("AVCC0"));
		new RadioButtonBindingItem(rdoVREFH0, optHiPotential.getItem("VREFH0"));
		new RadioButtonBindingItem(rdoAVSS0, optLowPotential.getItem("AVSS0"));
		new RadioButtonBindingItem(rdoVREFL0, optLowPotential.getItem("VREFL0"));

		// ELC control
		new LabelBindingOption(lblELCcond, optELCControl);
		new ComboBindingOption(cmbELCcond, optELCControl);
		// Use for AN channel
		for (Map.Entry<String, Button> adchan : chkANInputchan.entrySet()) {
			new CheckButtonSelectionBindingToOptionSelection(chkANInputchan.get(adchan.getKey()),
					optANChan.get(adchan.getKey()).getItem("Use"));
			// Channels whose key contains Temperature or Internal get a second, item-level binding
			// on the same checkbox.
			if (adchan.getKey().contains("Temperature") || adchan.getKey().contains("Internal"))
				new CheckButtonBindingItem(chkANInputchan.get(adchan.getKey()), optANChan.get(adchan.getKey()).getItem("Use"));
		}
		// Add conversion
		for (Map.Entry<String, Button> adchanAdd : chkANInputchan_add.entrySet()) {
			new CheckButtonBindingItem(chkANInputchan_add.get(adchanAdd.getKey()),
					optANAdd.get(adchanAdd.getKey()).getItem("Use"));
		}
		// CMPA channel
		for (Map.Entry<String, Button> adCMPA : chkANCMPAchan.entrySet()) {
			new CheckButtonBindingItem(chkANCMPAchan.get(adCMPA.getKey()), optANCMPA.get(adCMPA.getKey()).getItem("Use"));
		}
		// CMPA level
		for (Map.Entry<String, Combo> cmpaLevel : cmbANCMPAchan_level.entrySet()) {
			new ComboBindingOption(cmbANCMPAchan_level.get(cmpaLevel.getKey()), optcmbCMPA.get(cmpaLevel.getKey()));
		}
		// Add Data input time
		for (Map.Entry<String, InputsamplingtimeInfo> sampling : inputSamplingtimechannels.entrySet()) {
			// set default value of labels
			inputSamplingtimechannels.get(sampling.getKey()).actualtime
					.setText(Messages.ActualvalueLabel.replace("xxxx", "xxx"));
			// The text field, unit, channel and actual-time labels all follow the enabled state of
			// the sampling option.
			new TextEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).samplingtime,
					valSamplingtime.get(sampling.getKey() + "_Sampling").getOption());
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).unit,
					valSamplingtime.get(sampling.getKey() + "_Sampling").getOption());
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).channel,
					valSamplingtime.get(sampling.getKey() + "_Sampling").getOption());
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).actualtime,
					valSamplingtime.get(sampling.getKey() + "_Sampling").getOption());
			new LabelTextBindingToItemActualValue(inputSamplingtimechannels.get(sampling.getKey()).actualtime,
					valSamplingtime.get(sampling.getKey() + "_Sampling"));
			new TextBindingItem(inputSamplingtimechannels.get(sampling.getKey()).samplingtime,
					valSamplingtime.get(sampling.getKey() + "_Sampling"));
		}
		// total time
		new LabelTextBindingToItemActualValue(lblTotaltime, optchkDoublemode.getItem("Unuse"));
		// Colour is set again after binding, keeping the link foreground it got when created.
		lblTotaltime.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
	}

	/**
	 * Nothing is released here; listeners are removed in deinitializeOption.
	 */
	@Override
	protected void deinitializeUI() {

	}

	// Listener
	private class OptTriggerListener implements IOptionSelectionListener {

		/**
		 * Ignores the event and reads the current selection, which lets initializeOption call it
		 * with null.
		 */
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Update the trigger note
			String item = optcmbStarttrigger.getSelection().getName();
			refreshTriggerNote(item);
		}
	}

	/**
	 * Get Clock data
	 */
	private class InputADClockListener implements IInputSocketInputListener {

		public void inputChanged(InputSockectInputEvent event) {
			// A null event is skipped; otherwise the socket selects the ID of its new input.
			if (event != null) {
				inputSocketClocAD.setSelection(event.getInput().getId());
			}

		}

	}

	/**
	 * Get Clock value and check the AD clock value
	 */
	private class InputADClockValueListener implements IInputSocketValueListener {

		@Override
		public void valueChanged(InputSockectValueEvent event) {
			// check Frequency
			if (inputSocketClocAD.getValue() != null) {
				Double frequency = (Double) inputSocketClocAD.getValue();
				// adpclk is set here and again in checkS12ADclocks from the same value.
				adpclk = frequency / 1E06;
				// check ad clock
				checkS12ADclocks();
			}
		}
	}

	/**
	 * Check ad clock
	 */
	protected void checkS12ADclocks() {
		// A value of exactly zero returns before any message, so an unset clock gives no error.
		double frequency = (Double) inputSocketClocAD.getValue();
		if (Double.compare(frequency, 0.0) == 0)
			return;
		adpclk = frequency / 1E06;
		List<String> clkMsg = new ArrayList<String>();
		clkMsg.add("PCLKD");
		clkMsg.add(">=1");
		// Only clocks above 0 and below 1 MHz send the error, with arguments PCLKD and >=1:
		// 500,000 gives 0.5 and an error, 1,000,000 gives 1.0 and none, and negative values give
		// none.
		if (adpclk > 0 && adpclk < 1) {
			messageService.sendMessage(
					messageService.getErrorMessage("textE_ValidClockSource", clkMsg.toArray(new String[] {})));
		}
	}
}
