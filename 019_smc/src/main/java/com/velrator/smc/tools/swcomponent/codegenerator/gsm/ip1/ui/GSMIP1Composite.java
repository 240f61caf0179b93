/*
 * Builds the group-scan-mode settings page for one A/D converter unit and ties its widgets to
 * named options of the current allocatable. initializeOption reads the level-0 channel and fetches
 * that unit's A/D channel list. It creates and prunes the per-channel widgets, fetches every
 * option by name and registers the clock and trigger listeners, calling each listener once to sync
 * the initial state. initializeUI then binds each widget to its option or dynamic item, and
 * deinitializeOption removes the same four listener registrations. Whenever the A/D clock socket
 * has a value, checkS12ADclocks reports an error if the clock is positive but below one million.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip1.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonEnableBindingToItemEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.GROUPADinfor;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.InputSamletimeInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.ui.AbstractGRPSLayout;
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
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class GSMIP1Composite extends AbstractGRPSLayout {
	/**
	 * Level-0 channel string of the allocatable; the values "0" and "1" switch on unit-specific
	 * behaviour such as the DSH rows, the port note and the clock name used in messages.
	 */
	protected String channel;
	/**
	 * Fetched under the key "S12AD" + channel; adjustUI and the option loop in initializeOption
	 * both read it, so it must be set before either runs.
	 */
	protected List<GROUPADinfor> s12adchannelinfor; // A/D channel infor order by ID

	protected IInputSocket inputSocketClockB;
	protected IInputSocket inputSocketClockAD;
	protected IInputSocket inputSocketClockI;
	protected IOption optchkDoublemode;
	protected IOption optcmbStarttriggerA;
	protected IOption optcmbStarttriggerB;
	protected IOption optchkS12ADIinterrupt;
	protected IOption optchkS12GBADIinterrupt;
	protected IOption optcmbS12ADIpriority;
	protected IOption optcmbS12GBADIpriority;
	protected IOption optcmbSDFmode;
	protected IOption optcmbSDFvoltage;
	protected IOption optcmbDDcharge;
	protected IOption optcmbDDperiod;
	protected IOption optDSHAN000;
	protected IOption optDSHAN001;
	protected IOption optDSHAN002;
	protected IOption optcmbDataplacement;
	protected IOption optcmbGRPPriority;             //group priority between A and B
	protected IOption optcmbGRPAction;
	protected IOption optcmbAutoclean;
	protected IOption optcmbResolution; // data accuracy
	protected IOption optcmbCountmode;
	protected IOption optcmbValuecount;
	protected IOption optWindowFun;
	protected IOption optchkS12CMPAIinterrupt;
	protected IOption optcmbGroupBL1priority;
	/**
	 * Current selections of the CompareData0A and CompareData1A options, cast to IDynamicItem; the
	 * items are bound to text fields and their owning options to labels.
	 */
	protected IDynamicItem valData0A;
	protected IDynamicItem valData1A;

	/**
	 * Keyed by bare channel ID; each option supplies the "Unuse", "GroupA" and "GroupB" items that
	 * the radio buttons bind to.
	 */
	protected SortedMap<String, IOption> optrdoANChanInput = new TreeMap<String, IOption>();
	/**
	 * Keyed by channel ID + "_Add", so chkANinAdd must use the same suffixed keys or the lookup in
	 * initializeUI finds no option.
	 */
	protected SortedMap<String, IOption> optionAncheckAdd = new TreeMap<String, IOption>();
	/**
	 * Keyed by channel ID + "_CMPA", matching the keys of chkANCMPA.
	 */
	protected SortedMap<String, IOption> optchkCMPA = new TreeMap<String, IOption>(); // compared option
	/**
	 * Keyed by channel ID + "_CMPALEVEL", matching the keys of cmbANCMPALevel.
	 */
	protected SortedMap<String, IOption> optcmbCMPA = new TreeMap<String, IOption>();
	protected SortedMap<String, IOption> optSamplingtime = new TreeMap<String, IOption>(); // sampling time of each channel
	/**
	 * Keyed by sampling ID rather than channel ID, so channels sharing an ID share one item; the
	 * extra "DSH" key exists only for channel 0.
	 */
	protected SortedMap<String, IDynamicItem> valSamplingtime = new TreeMap<String, IDynamicItem>(); // sampling time of each channel

	/**
	 * Each listener is created once per instance so that deinitializeOption can remove the very
	 * objects that were added.
	 */
	protected IInputSocketInputListener inputADClockInputValueListener = new InputADClockListener();
	protected IInputSocketValueListener inputADClockValueListener = new InputADClockValueListener();
	protected OptcmbTriggerListener optcmbTriggerListener = new OptcmbTriggerListener();
	protected IMessageService messageService;

	public GSMIP1Composite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		Allocatable groupscanAllocatable = getAllocatable();
		messageService = Activator.getInstance().getService(
				IMessageService.class);
		//Get current channel
		channel = groupscanAllocatable.getChannel(ChannelLevel.Level0);
		AbstractGSM tempGRS;

		//get information of A/D channel infor to show GUI
		if(groupscanAllocatable instanceof AbstractGSM)
		{
			tempGRS = (AbstractGSM)groupscanAllocatable;
			String chaannelindex = "S12AD" + channel;
			s12adchannelinfor = tempGRS.getS12ADinfor().get(chaannelindex);
		}
		// refresh UI
		adjustUI();
		// adjustUI runs before any option is fetched because it only creates widgets; binding them
		// to options waits until initializeUI.
		removeUIitems();

		IAllocatableOptionSource options =
		getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// The A/D counting clock socket; both listeners below read from or write to it.
		inputSocketClockAD = options.getInputSocket("CountingClockAD");
		// get option
		optchkDoublemode = options.getOption("DoubleTriggermode");
		optcmbStarttriggerA = options.getOption("StartTriggerA");
		optcmbStarttriggerB = options.getOption("StartTriggerB");
		optchkS12ADIinterrupt = options.getOption("S12ADIinterruptcheck");
		optcmbS12ADIpriority =  options.getOption("S12ADIpriority");
		optchkS12GBADIinterrupt = options.getOption("S12GBADIinterruptcheck");
		optcmbS12GBADIpriority =  options.getOption("S12GBADIpriority");
		optcmbSDFmode = options.getOption("SDFmode");
		optcmbSDFvoltage = options.getOption("SDFvoltage");
		optcmbDDcharge = options.getOption("DDcharge");
		optcmbDDperiod =  options.getOption("DDperiod");
		optDSHAN000 = options.getOption("AN000DSHcheck");		
		optDSHAN001 = options.getOption("AN001DSHcheck");
		optDSHAN002 = options.getOption("AN002DSHcheck");
		optcmbGRPPriority = options.getOption("GRPPriority");
		optcmbGRPAction = options.getOption("GRPAction");
		optcmbDataplacement = options.getOption("Dataplacement");
		optcmbAutoclean = options.getOption("Autoclean");
		optcmbResolution = options.getOption("Resolution");
		optcmbCountmode = options.getOption("Countmode");
		optcmbValuecount = options.getOption("Valuecount");
		optWindowFun = options.getOption("Windowfunction");
		// The option's current selection is taken as the dynamic item that holds the compare
		// value.
		valData0A = (IDynamicItem)options.getOption("CompareData0A").getSelection();
		valData1A = (IDynamicItem)options.getOption("CompareData1A").getSelection();
		optchkS12CMPAIinterrupt = options.getOption("S12CMPAIinterruptcheck");
		optcmbGroupBL1priority = options.getOption("GBL1priority");
		// Stored under "DSH" to match the row key that addDSHSamplingTime puts into
		// sampletimeInputs, so the binding loop in initializeUI pairs them.
		if("0".equals(channel))
			valSamplingtime.put("DSH", (IDynamicItem)options.getOption("DSH_Sampling").getSelection());
		// get options of Analog channel;
		for(int i = 0; i < s12adchannelinfor.size(); i++)
		{
			// For two channels with the same sampling ID, the first fetches the option
			// "<id>_Sampling" and stores its selection, and the second finds a non-null entry and
			// skips it.
			String chanID = s12adchannelinfor.get(i).getChanID();
			// get select Group A/B of Analog in
			optrdoANChanInput.put(chanID, options.getOption(chanID));
			//Get option Additon adinterrupt for ADDvalue of A/D converter
			optionAncheckAdd.put(chanID + "_Add", options.getOption(chanID + "_Add"));
			//Get option Comparision of A/D converter (check comparision)
			optchkCMPA.put(chanID + "_CMPA", options.getOption(chanID + "_CMPA"));
			//Get option Comparision of A/D converter (Level comparison)
			optcmbCMPA.put(chanID + "_CMPALEVEL", options.getOption(chanID + "_CMPALEVEL"));
			//Get sampling time of channel
			if(valSamplingtime.get(s12adchannelinfor.get(i).getSamplingID())==null)
			{
				valSamplingtime.put(s12adchannelinfor.get(i).getSamplingID(), (IDynamicItem)options.getOption(s12adchannelinfor.get(i).getSamplingID() + "_Sampling").getSelection());
			}
		}
		// listen to the A/D clock and check its current value
		inputSocketClockAD.addValueListener(inputADClockValueListener);
		inputSocketClockAD.addInputListener(inputADClockInputValueListener);
		// Invoked once with a null event so the current clock value is checked immediately; the
		// listener ignores its event and reads the socket.
		inputADClockValueListener.valueChanged(null);
		optcmbStarttriggerA.addSelectionListener(optcmbTriggerListener);
		optcmbStarttriggerB.addSelectionListener(optcmbTriggerListener);
		// The same null call fills both trigger notes from the current selections before any
		// change arrives.
		optcmbTriggerListener.selectionChanged(null);
	}

	/**
	 * Creates the channel, add-value, compare and sampling-time rows from s12adchannelinfor, with
	 * the DSH row inserted before the per-channel sampling rows so it appears first in
	 * grpSamplingTime.
	 */
	protected void adjustUI(){
		// remove mm from groupA title 
		grpCMPA.setText(grpCMPA.getText().replace("mm", ""));
		createADChannel(grpInputCHLsetting, s12adchannelinfor);
		hideGroupCItems();
		createADDChannel(grpADDvalue, s12adchannelinfor);
		createComparechannel(grpCMPA,s12adchannelinfor);
		addDSHSamplingTime(); // add DSH channel for channel 0
		createInputsamlingTimechannel(grpSamplingTime, s12adchannelinfor);
		addTotalTimeLabel();
		updatePortNote();
	}

	/**
	 * Only channel "1" changes the note: lblNote is disposed and lblNote2 gets the channel-1 port
	 * text; all other channels keep both labels unchanged.
	 */
	private void updatePortNote() {
		if("0".equals(channel)) {
			// 	don't update Port note
		} else if ("1".equals(channel)) {
			lblNote.dispose();
			lblNote2.setText(Messages.labelNoteP09DE_RX71M);
		} else {
			// don't update Port note
		}
	}

	/**
	 * Builds a single sampling-time row labelled "DSH" whose four widgets are all disabled, and
	 * registers it in sampletimeInputs so the loop in initializeUI binds it like any channel row.
	 */
	protected void addDSHSamplingTime(){
		// only add for channel 0
		if(("0").equals(channel))
		{
			InputSamletimeInfo  inputSamplingtimeDCH = new InputSamletimeInfo(grpSamplingTime);

			GridData gdchannel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdchannel.widthHint = alignLengthIndex;
			inputSamplingtimeDCH.getChan().setLayoutData(gdchannel);
			
			GridData gdtextlength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdtextlength.widthHint = alignComboxIndex;
			inputSamplingtimeDCH.getSamplingTime().setLayoutData(gdtextlength);
	
			inputSamplingtimeDCH.getChannels().add("DSH");

			// This uses its own GridData with the same width hint as the channel label.
			GridData gdactual = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdactual.widthHint = alignLengthIndex;
			inputSamplingtimeDCH.getActualTime().setLayoutData(gdactual);
			inputSamplingtimeDCH.getChan().setEnabled(false);
			inputSamplingtimeDCH.getSamplingTime().setEnabled(false);
			inputSamplingtimeDCH.getUnit().setEnabled(false);
			inputSamplingtimeDCH.getActualTime().setEnabled(false);
			// The "DSH" key must match the one used for valSamplingtime in initializeOption, or
			// the binding loop would find no item.
			sampletimeInputs.put("DSH", inputSamplingtimeDCH);
		}
	}

	/**
	 * Disposed groups can no longer be used, so later code touches grpDSHchan only when the
	 * channel is "0".
	 */
	protected void removeUIitems(){
		// DSH settings only exist for channel 0
		if(!("0").equals(channel)){
			grpDSHchan.dispose();
		}
		// IP1 don't have window function option
		grpWindowABOpt.dispose();
		// IP don't have Group B(additional settings)
		grpCMPB.dispose();
	}

	/**
	 * Runs checkS12ADclocks only when the socket holds a value, so a cleared clock produces no
	 * message.
	 */
	private class InputADClockValueListener implements IInputSocketValueListener {
		public void valueChanged(InputSockectValueEvent event) {
			if (inputSocketClockAD.getValue() != null) {
				checkS12ADclocks();
			}
		}
	}

	/**
	 * Copies the newly connected input's ID into the socket's selection; a null event, as passed
	 * by any manual call, does nothing.
	 */
	private class InputADClockListener implements IInputSocketInputListener {
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketClockAD.setSelection(event.getInput().getId());
			}
		}
	}

	/**
	 * Ignores its event and refreshes both trigger notes from the current A and B selections, so
	 * one instance serves both combos.
	 */
	protected class OptcmbTriggerListener implements IOptionSelectionListener{
		public void selectionChanged(OptionSelectionEvent event) {
			refreshTriggerNote(optcmbStarttriggerA.getSelection().getName(),lblNoteA);
			refreshTriggerNote(optcmbStarttriggerB.getSelection().getName(),lblNoteB);
		}
	}

	/**
	 * Must undo exactly the registrations made in initializeOption; a listener left registered
	 * would keep reacting after this page is torn down.
	 */
	protected void deinitializeOption() {
		inputSocketClockAD.removeValueListener(inputADClockValueListener);
		inputSocketClockAD.removeInputListener(inputADClockInputValueListener);
		optcmbStarttriggerA.removeSelectionListener(optcmbTriggerListener);
		optcmbStarttriggerB.removeSelectionListener(optcmbTriggerListener);
	}

	/**
	 * Each binding links a widget to an option or item by the names fetched in initializeOption,
	 * so every name used here must have been fetched there.
	 */
	@Override
	protected void initializeUI() {
		new CheckButtonBindingItem(this.chkDBTmode,
				optchkDoublemode.getItem("Use"));
		new ComboBindingOption(this.cmbTriggerA,
				optcmbStarttriggerA);
		new ComboBindingOption(this.cmbTriggerB,
				optcmbStarttriggerB);
		new CheckButtonBindingItem(this.chkS12ADI,
				optchkS12ADIinterrupt.getItem("Use"));
		
		new CheckButtonBindingItem(this.chkS12GBADI,
				optchkS12GBADIinterrupt.getItem("Use"));
		
		new LabelBindingOption(this.lblS12ADIPriority, optcmbS12ADIpriority);
		new ComboBindingOption(this.cmbS12ADIPriority,
				optcmbS12ADIpriority);
		
		new LabelBindingOption(this.lblS12GBADIPriority, optcmbS12GBADIpriority);
		new ComboBindingOption(this.cmbS12GBADIPriority,
				optcmbS12GBADIpriority);
		
		new LabelBindingOption(this.lblSDFmode, optcmbSDFmode);
		new ComboBindingOption(this.cmbSFDmode,
				optcmbSDFmode);
		new LabelBindingOption(this.lblSFDvoltage, optcmbSDFvoltage);
		new ComboBindingOption(this.cmbSFDvoltage,
				optcmbSDFvoltage);
		new LabelBindingOption(this.lblDDcharge, optcmbDDcharge);
		new ComboBindingOption(this.cmbDDcharge,
				optcmbDDcharge);
		new LabelBindingOption(this.lblDDperiod, optcmbDDperiod);
		new ComboBindingOption(this.cmbDDperiod,
				optcmbDDperiod);
		
		// The DSH check boxes are bound only for channel 0, the only channel whose grpDSHchan
		// survives removeUIitems.
		if ("0".equals(channel)) {
			new CheckButtonBindingItem(this.chkDSHAN000,
			optDSHAN000.getItem("Use"));
			
			new CheckButtonBindingItem(this.chkDSHAN001,
			optDSHAN001.getItem("Use"));
			
			new CheckButtonBindingItem(this.chkDSHAN002,
			optDSHAN002.getItem("Use"));
		}
		
		new LabelBindingOption(this.lblGRPPriority, optcmbGRPPriority);
		new ComboBindingOption(this.cmbGroupPriority,
				optcmbGRPPriority);
		new LabelBindingOption(this.lblGRPAction, optcmbGRPAction);
		new ComboBindingOption(this.cmbGRPAction,
				optcmbGRPAction);
		new LabelBindingOption(this.lblDataplacement, optcmbDataplacement);
		new ComboBindingOption(this.cmbDataplacement,
				optcmbDataplacement);
		new LabelBindingOption(this.lblAutoclean, optcmbAutoclean);
		new ComboBindingOption(this.cmbAutoclean, optcmbAutoclean);
		new LabelBindingOption(this.lblDataAccuary, optcmbResolution);
		new ComboBindingOption(this.cmbDataAccuary,
				optcmbResolution);
		new LabelBindingOption(this.lblCountmode, optcmbCountmode);
		new ComboBindingOption(this.cmbCountmode,
				optcmbCountmode);
		new LabelBindingOption(this.lblADValueCount, optcmbValuecount);
		new ComboBindingOption(this.cmbValueCount,
				optcmbValuecount);
	
		new RadioButtonBindingItem(this.rdoWDFdisable,
				optWindowFun.getItem("WDFUnuse"));
		new RadioButtonBindingItem(this.rdoWDFenable,
				optWindowFun.getItem("WDFUse"));
		new LabelBindingOption(this.lblRefdata0A, valData0A.getOption());
		new LabelBindingOption(this.lblRefdata1A, valData1A.getOption());
		new TextBindingItem(this.txtWNDdata0A, valData0A);
		new TextBindingItem(this.txtWNDdata1A, valData1A);
		
		new CheckButtonBindingItem(this.chkS12CMPAI,
				optchkS12CMPAIinterrupt.getItem("Use"));
		new LabelBindingOption(this.lblPriorityGrpBL1, optcmbGroupBL1priority);
		new ComboBindingOption(this.cmbGrpBL1priority,
				optcmbGroupBL1priority);
		// bind controller of channel
		for (Map.Entry<String, Button> adchan : rdoANUnused.entrySet()) {
			new RadioButtonSelectionBindingToOptionSelection(this.rdoANUnused
					.get(adchan.getKey()), optrdoANChanInput.get(adchan.getKey())
					.getItem("Unuse"));
			new RadioButtonSelectionBindingToOptionSelection(this.rdoANGrpA
					.get(adchan.getKey()), optrdoANChanInput.get(adchan.getKey())
					.getItem("GroupA"));
			// Channels whose key contains "Temperature" or "Internal" also get a decoration and an
			// enable binding on their Group A button, driven by the "GroupA" item.
			if (adchan.getKey().contains("Temperature")
					|| adchan.getKey().contains("Internal")) {
				new RadioButtonDecorationBindingToItemIssue(this.rdoANGrpA
						.get(adchan.getKey()), optrdoANChanInput.get(
						adchan.getKey()).getItem("GroupA"));

				// bind enable state of the Group A button
				new ButtonEnableBindingToItemEnable(this.rdoANGrpA
						.get(adchan.getKey()), optrdoANChanInput.get(
						adchan.getKey()).getItem("GroupA"));
			}
			new RadioButtonSelectionBindingToOptionSelection(this.rdoANGrpB
					.get(adchan.getKey()), optrdoANChanInput.get(adchan.getKey())
					.getItem("GroupB"));
		}
	
		//bind Add value of A/D conveter
		for (Map.Entry<String, Button> adchanAdd : chkANinAdd.entrySet()) {
			new CheckButtonBindingItem(chkANinAdd.get(adchanAdd.getKey()),
					optionAncheckAdd.get(adchanAdd.getKey()).getItem("Use"));
		}

		for (Map.Entry<String, Button> adCMPA : chkANCMPA.entrySet()) {
			new CheckButtonBindingItem(chkANCMPA.get(adCMPA.getKey()),
					optchkCMPA.get(adCMPA.getKey()).getItem("Use"));
		}

		//Bind comp level
		for (Map.Entry<String, Combo> cmpaLevel : cmbANCMPALevel.entrySet()) {
			new ComboBindingOption(cmbANCMPALevel.get(cmpaLevel.getKey()),
					optcmbCMPA.get(cmpaLevel.getKey()));
		}
		// bind sampling time of all channel
		 for(Map.Entry<String, InputSamletimeInfo> sampling : sampletimeInputs.entrySet()) {
			 //change label if it has no parameter
			 sampletimeInputs.get(sampling.getKey()).getActualTime().setText(Messages.ActualvalueLabel.replace("xxxx", "xxx"));
			 // The unit label, channel label and actual-time label follow the sampling option,
			 // while the text field edits the dynamic item itself.
			 new LabelEnableBindingToOptionEnable(sampletimeInputs.get(sampling.getKey()).getUnit(),
					 valSamplingtime.get(sampling.getKey()).getOption());
			 new LabelBindingOption(sampletimeInputs.get(sampling.getKey()).getChan(),
					 valSamplingtime.get(sampling.getKey()).getOption());
			 new LabelEnableBindingToOptionEnable(sampletimeInputs.get(sampling.getKey()).getActualTime(),
					 valSamplingtime.get(sampling.getKey()).getOption());
			 new LabelTextBindingToItemActualValue(sampletimeInputs.get(sampling.getKey()).getActualTime(),valSamplingtime.get(sampling.getKey()));
			 new TextBindingItem(sampletimeInputs.get(sampling.getKey()).getSamplingTime(), valSamplingtime.get(sampling.getKey()));
		 }
		 // bind total time
		 new LabelTextBindingToItemActualValue(lblTotaltimeA, optchkDoublemode.getItem("Use"));
		 new LabelTextBindingToItemActualValue(lblTotaltimeB, optchkDoublemode.getItem("Unuse"));
	}

	/**
	 * Nothing to release here; the listeners are removed in deinitializeOption.
	 */
	@Override
	protected void deinitializeUI() {
	}

	/**
	 * Casts the socket value to Double, so the socket must hold a Double whenever this runs.
	 */
	protected void checkS12ADclocks() {
		double frequency = (Double) inputSocketClockAD.getValue();
		// A zero clock is skipped entirely, so no message is sent while the clock is unset.
		if (Double.compare(frequency, 0.0) != 0) {
			// Scales to millions, so 500000.0 becomes 0.5, which falls in the error range, while
			// 60000000.0 becomes 60.0 and passes.
			frequency = frequency/1000000.0;
			List<String> clkMsg = new ArrayList<String>();
			if ("0".equals(channel)) {
				clkMsg.add("PCLKC");
			} else if ("1".equals(channel)) {
				clkMsg.add("PCLKD");
			}
			// The message arguments are the clock name ("PCLKC" for channel 0, "PCLKD" for channel
			// 1, none otherwise) followed by ">=1".
			clkMsg.add(">=1");
			// Only values strictly between 0 and 1 after scaling raise the error; negative values
			// send nothing.
			if ((frequency > 0.0) && (frequency < 1.0)) {
				messageService.sendMessage(messageService
						.getErrorMessage("textE_ValidClockSource", clkMsg
								.toArray(new String[] {})));
			}
		}
	}
}
