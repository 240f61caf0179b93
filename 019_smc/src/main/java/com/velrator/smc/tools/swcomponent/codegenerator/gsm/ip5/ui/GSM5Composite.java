/*
 * Configuration panel that reuses the GSMIP2Composite layout, reshapes it, and binds its widgets
 * to the allocatable's options. initializeOption first reads the channel, pin count and S12AD
 * channel list, which adjustUI needs to build the per-channel, DSH, reference-voltage and ADST
 * widgets. It then removes unused inherited widgets and fills the option fields and the
 * per-channel option maps. initializeUI ties each widget to an option or item through binding
 * objects, looking the options up by the keys of the widget maps built in adjustUI.
 * deinitializeOption detaches the two clock listeners that initializeOption registered.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip5.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.InputSamletimeInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip2.ui.GSMIP2Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.gsmb.ui.TriggerNoteBindingToOptionItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class GSM5Composite extends GSMIP2Composite {

	protected Group grpADST;
	protected Button chkADSTpin;
	protected InputSamletimeInfo inputSamplingtimeDSH;
	protected IOption optChkADSTpin;
	protected IOption optchkDSHAN000;
	protected IOption optchkDSHAN001;
	protected IOption optchkDSHAN002;
	protected IOption optDSHSamplingtime;
	protected IDynamicItem valDSHSamplingtime;

	/**
	 * Create the composite.
	 */
	public GSM5Composite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		Allocatable groupscanAllocatable = getAllocatable();
		messageService = Activator.getInstance().getService(IMessageService.class);
		// The Level0 channel forms the "S12AD" + channel key below and replaces "#n" in the ADST
		// group title.
		channel = groupscanAllocatable.getChannel(ChannelLevel.Level0);
		ISMCProject smcProject = groupscanAllocatable.getProject();
		IPlatform platform = AbstractGSM.getPlatform(smcProject);
		pinCount = platform.getProperty("PinCount");
		// The channel list is set only for an AbstractGSM allocatable; adjustUI and the loop below
		// both read it.
		if (groupscanAllocatable instanceof AbstractGSM) {
			final AbstractGSM tempGRS = (AbstractGSM) groupscanAllocatable;
			s12adchannelinfor = (List) tempGRS.getS12ADinfor().get("S12AD" + channel);
		}
		if (isJa) {
			oneSpace = "";
		}
		// These run after the channel, pin count and channel list are set, since they build
		// widgets from them. They also run before any option lookup, so the disposed inherited
		// widgets never get bindings.
		adjustUI();
		removeUIitems();
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		inputSocketClockAD = options.getInputSocket("CountingClockAD");

		optchkDoublemode = options.getOption("DoubleTriggermode");
		optcmbStarttriggerA = options.getOption("StartTriggerA");
		optcmbStarttriggerB = options.getOption("StartTriggerB");
		optchkS12ADIinterrupt = options.getOption("S12ADIinterruptcheck");
		optcmbS12ADIpriority = options.getOption("S12ADIpriority");
		optchkS12GBADIinterrupt = options.getOption("S12GBADIinterruptcheck");
		optcmbS12GBADIpriority = options.getOption("S12GBADIpriority");
		optHiPotential = options.getOption("HiPotential");
		optLowPotential = options.getOption("LowPotential");
		optcmbSDFmode = options.getOption("SDFmode");
		optcmbSDFvoltage = options.getOption("SDFvoltage");
		optcmbDDcharge = options.getOption("DDcharge");
		optcmbDDperiod = options.getOption("DDperiod");
		optchkDSHAN000 = options.getOption("AN000DSHcheck");
		optchkDSHAN001 = options.getOption("AN001DSHcheck");
		optchkDSHAN002 = options.getOption("AN002DSHcheck");
		optcmbGRPPriority = options.getOption("GRPPriority");
		optcmbGRPAction = options.getOption("GRPAction");
		optcmbDataplacement = options.getOption("Dataplacement");
		optcmbAutoclean = options.getOption("Autoclean");

		optcmbCountmode = options.getOption("Countmode");
		optcmbValuecount = options.getOption("Valuecount");

		optDSHSamplingtime = options.getOption("DSH_Sampling");
		// The DSH value item has the same ID as its option, so initializeUI can fetch it again
		// with optDSHSamplingtime.getId().
		valDSHSamplingtime = (IDynamicItem) options.getOption("DSH_Sampling").getItem("DSH_Sampling");
		// For each channel, the input option is stored under its ID and the add option under ID +
		// "_Add", the same names TagANChanCondition5 looks up.
		for (int i = 0; i < s12adchannelinfor.size(); i++) {
			String chanID = s12adchannelinfor.get(i).getChanID();
			optrdoANChanInput.put(chanID, options.getOption(chanID));
			optionAncheckAdd.put(chanID + "_Add", options.getOption(chanID + "_Add"));

			// Sampling entries are keyed by sampling ID, so channels that share one get a single
			// entry, taken from the first such channel. The option's selection must be an
			// IDynamicItem, or the cast throws ClassCastException.
			if (valSamplingtime.get(s12adchannelinfor.get(i).getSamplingID()) == null) {
				valSamplingtime.put(s12adchannelinfor.get(i).getSamplingID(),
						(IDynamicItem) options.getOption(s12adchannelinfor.get(i).getSamplingID() + "_Sampling")
								.getSelection());
			}
		}

		optChkADSTpin = options.getOption("ADSTpin");

		// The listeners are attached first, then the value listener is called once with a null
		// event, so its handling runs for the current clock without waiting for a change.
		inputSocketClockAD.addValueListener(inputADClockValueListener);
		inputSocketClockAD.addInputListener(inputADClockInputValueListener);
		inputADClockValueListener.valueChanged(null);
	}

	@Override

	protected void initializeUI() {

		// Each binding object links a widget to an option or item when it is constructed; none of
		// them is kept in a field.
		new CheckButtonBindingItem(chkDBTmode, optchkDoublemode.getItem("Use"));
		new ComboBindingOption(cmbTriggerA, optcmbStarttriggerA);
		new TriggerNoteBindingToOptionItem(lblNoteA, optcmbStarttriggerA);
		new ComboBindingOption(cmbTriggerB, optcmbStarttriggerB);
		new TriggerNoteBindingToOptionItem(lblNoteB, optcmbStarttriggerB);
		new CheckButtonBindingItem(chkS12ADI, optchkS12ADIinterrupt.getItem("Use"));
		new CheckButtonBindingItem(chkS12GBADI, optchkS12GBADIinterrupt.getItem("Use"));
		new LabelBindingOption(lblS12ADIPriority, optcmbS12ADIpriority);
		new ComboBindingOption(cmbS12ADIPriority, optcmbS12ADIpriority);
		new LabelBindingOption(lblS12GBADIPriority, optcmbS12GBADIpriority);
		new ComboBindingOption(cmbS12GBADIPriority, optcmbS12GBADIpriority);
		new LabelBindingOption(lblSDFmode, optcmbSDFmode);
		new ComboBindingOption(cmbSFDmode, optcmbSDFmode);
		new LabelBindingOption(lblSFDvoltage, optcmbSDFvoltage);
		new ComboBindingOption(cmbSFDvoltage, optcmbSDFvoltage);
		new LabelBindingOption(lblDDcharge, optcmbDDcharge);
		new ComboBindingOption(cmbDDcharge, optcmbDDcharge);
		new LabelBindingOption(lblDDperiod, optcmbDDperiod);
		new ComboBindingOption(cmbDDperiod, optcmbDDperiod);
		new CheckButtonBindingItem(chkDSHAN000, optchkDSHAN000.getItem("Use"));
		new CheckButtonBindingItem(chkDSHAN001, optchkDSHAN001.getItem("Use"));
		new CheckButtonBindingItem(chkDSHAN002, optchkDSHAN002.getItem("Use"));
		new LabelBindingOption(lblGRPPriority, optcmbGRPPriority);
		new ComboBindingOption(cmbGroupPriority, optcmbGRPPriority);

		new LabelBindingOption(lblGRPAction, optcmbGRPAction);
		new ComboBindingOption(cmbGRPAction, optcmbGRPAction);

		new LabelBindingOption(lblDataplacement, optcmbDataplacement);
		new ComboBindingOption(cmbDataplacement, optcmbDataplacement);
		new LabelBindingOption(lblAutoclean, optcmbAutoclean);
		new ComboBindingOption(cmbAutoclean, optcmbAutoclean);

		new LabelBindingOption(lblCountmode, optcmbCountmode);
		new ComboBindingOption(cmbCountmode, optcmbCountmode);
		new LabelBindingOption(lblADValueCount, optcmbValuecount);
		new ComboBindingOption(cmbValueCount, optcmbValuecount);

		// Each reference-voltage radio is bound to one item of its option: AVCC0 and VREFH0 of the
		// high option, AVSS0 and VREFL0 of the low option.
		new RadioButtonBindingItem(rdoAVCC0, optHiPotential.getItem("AVCC0"));
		new RadioButtonBindingItem(rdoVREFH0, optHiPotential.getItem("VREFH0"));
		new RadioButtonBindingItem(rdoAVSS0, optLowPotential.getItem("AVSS0"));
		new RadioButtonBindingItem(rdoVREFL0, optLowPotential.getItem("VREFL0"));

		// The DSH row's text and labels start disabled in addDSHSamplingTime; from here on their
		// enabled state follows the DSH_Sampling option.
		new TextEnableBindingToOptionEnable(inputSamplingtimeDSH.getSamplingTime(), optDSHSamplingtime);
		new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getUnit(), optDSHSamplingtime);
		new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getChan(), optDSHSamplingtime);
		new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getActualTime(), optDSHSamplingtime);
		// The actual-time label first shows the message with "xxxx" cut to "xxx", until the
		// binding on the next line sets it from the selection's actual value.
		inputSamplingtimeDSH.getActualTime().setText(Messages.ActualvalueLabel.replace("xxxx", "xxx"));
		new LabelTextBindingToItemActualValue(inputSamplingtimeDSH.getActualTime(), optDSHSamplingtime.getSelection());
		new TextBindingItem(inputSamplingtimeDSH.getSamplingTime(),
				(IDynamicItem) optDSHSamplingtime.getItem(optDSHSamplingtime.getId()));

		// Keys come from rdoANUnused, so rdoANGrpA, rdoANGrpB and optrdoANChanInput need the same
		// channel IDs; a missing key gives a null and a NullPointerException.
		for (Map.Entry<String, Button> adchan : rdoANUnused.entrySet()) {
			new RadioButtonSelectionBindingToOptionSelection(rdoANUnused.get(adchan.getKey()),
					optrdoANChanInput.get(adchan.getKey()).getItem("Unuse"));
			new RadioButtonSelectionBindingToOptionSelection(rdoANGrpA.get(adchan.getKey()),
					optrdoANChanInput.get(adchan.getKey()).getItem("GroupA"));
			new RadioButtonSelectionBindingToOptionSelection(rdoANGrpB.get(adchan.getKey()),
					optrdoANChanInput.get(adchan.getKey()).getItem("GroupB"));
		}

		// optionAncheckAdd is keyed by ID + "_Add", so an option is found only if chkANinAdd uses
		// the same suffixed keys.
		for (Map.Entry<String, Button> adchanAdd : chkANinAdd.entrySet()) {
			new CheckButtonBindingItem(chkANinAdd.get(adchanAdd.getKey()),
					optionAncheckAdd.get(adchanAdd.getKey()).getItem("Use"));
		}

		// Rows are keyed by sampling ID, matching valSamplingtime. Each row's enabled state
		// follows the option that owns its dynamic item, and its text and actual value follow the
		// item.
		for (Map.Entry<String, InputSamletimeInfo> sampling : sampletimeInputs.entrySet()) {
			sampletimeInputs.get(sampling.getKey()).getActualTime()
					.setText(Messages.ActualvalueLabel.replace("xxxx", "xxx"));
			new TextEnableBindingToOptionEnable(sampletimeInputs.get(sampling.getKey()).getSamplingTime(),
					valSamplingtime.get(sampling.getKey()).getOption());
			new LabelEnableBindingToOptionEnable(sampletimeInputs.get(sampling.getKey()).getUnit(),
					valSamplingtime.get(sampling.getKey()).getOption());
			new LabelEnableBindingToOptionEnable(sampletimeInputs.get(sampling.getKey()).getChan(),
					valSamplingtime.get(sampling.getKey()).getOption());
			new LabelEnableBindingToOptionEnable(sampletimeInputs.get(sampling.getKey()).getActualTime(),
					valSamplingtime.get(sampling.getKey()).getOption());
			new LabelTextBindingToItemActualValue(sampletimeInputs.get(sampling.getKey()).getActualTime(),
					valSamplingtime.get(sampling.getKey()));
			new TextBindingItem(sampletimeInputs.get(sampling.getKey()).getSamplingTime(),
					valSamplingtime.get(sampling.getKey()));
		}
		// The two total-time labels show the actual values of the double-trigger option's "Use"
		// and "Unuse" items.
		new LabelTextBindingToItemActualValue(lblTotaltimeA, optchkDoublemode.getItem("Use"));
		new LabelTextBindingToItemActualValue(lblTotaltimeB, optchkDoublemode.getItem("Unuse"));

		new CheckButtonBindingItem(chkADSTpin, optChkADSTpin.getItem("Use"));
	}

	@Override

	protected void adjustUI() {

		// Widgets are appended to their groups in call order. The DSH row is therefore added to
		// grpSamplingTime before the per-channel sampling rows that createInputsamlingTimechannel
		// adds.
		createADChannel(grpInputCHLsetting, s12adchannelinfor);

		hideGroupCItems();
		createADDChannel(grpADDvalue, s12adchannelinfor);
		addDSHSamplingTime();
		createInputsamlingTimechannel(grpSamplingTime, s12adchannelinfor);
		addTotalTimeLabel();
		createHiRefVoltGrp();
		createLowRefVoltGrp();
		createADSTGrp();
		grpNote.dispose();
	}

	/**
	 * Adds a sampling-time row labelled for DSH, puts "DSH" into the row's channel list, and sets
	 * width hints on the label, text and actual-time fields. All four widgets start disabled.
	 */
	protected void addDSHSamplingTime() {
		inputSamplingtimeDSH = new InputSamletimeInfo(grpSamplingTime);
		inputSamplingtimeDSH.getChan().setText(Messages.DSHSamplingtime);
		GridData gdchannel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdchannel.widthHint = alignDSHSampLength;
		inputSamplingtimeDSH.getChan().setLayoutData(gdchannel);
		GridData gdtextlength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtextlength.widthHint = alignComboxIndex;
		inputSamplingtimeDSH.getSamplingTime().setLayoutData(gdtextlength);

		inputSamplingtimeDSH.getChannels().add("DSH");
		GridData gdactualtime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdactualtime.widthHint = alignDSHSampLength;
		inputSamplingtimeDSH.getActualTime().setLayoutData(gdactualtime);
		inputSamplingtimeDSH.getChan().setEnabled(false);
		inputSamplingtimeDSH.getSamplingTime().setEnabled(false);
		inputSamplingtimeDSH.getUnit().setEnabled(false);
		inputSamplingtimeDSH.getActualTime().setEnabled(false);

	}

	/**
	 * Builds a single-column group in the advanced area, titled by the ADST message with "#n"
	 * replaced by the channel. It holds one checkbox, which initializeUI binds to the "Use" item
	 * of the ADSTpin option.
	 */
	private void createADSTGrp() {
		grpADST = new Group(inadvancecomposite, SWT.NONE);
		GridLayout glgrpADST = new GridLayout(1, false);
		glgrpADST.marginTop = 3;
		glgrpADST.marginBottom = 3;
		glgrpADST.horizontalSpacing = 20;
		grpADST.setLayout(glgrpADST);
		grpADST.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpADST.setText(Messages.ADSTGRP.replace("#n", channel));
		toolkit.adapt(grpADST);

		chkADSTpin = new Button(grpADST, SWT.CHECK);
		toolkit.adapt(chkADSTpin, true, true);
	}

	/**
	 * Disposes inherited widgets this panel does not use; these fields must not be touched
	 * afterwards, since disposed SWT widgets throw on access.
	 */
	@Override
	protected void removeUIitems() {
		lblDataAccuary.dispose();
		cmbDataAccuary.dispose();
		grpINTAdvance.dispose();
		grpWindowFun.dispose();
		grpWindowABOpt.dispose();
		grpCMPA.dispose();
		grpCMPB.dispose();

	}

	/**
	 * Only the two clock-socket listeners are removed here.
	 */
	@Override
	protected void deinitializeOption() {
		inputSocketClockAD.removeValueListener(inputADClockValueListener);
		inputSocketClockAD.removeInputListener(inputADClockInputValueListener);
	}

}
