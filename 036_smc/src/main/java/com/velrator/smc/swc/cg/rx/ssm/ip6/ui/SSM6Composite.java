/*
 * Builds and wires the single-scan-mode settings panel for one A/D unit, keeping or disposing
 * widgets according to the allocatable's level-0 channel ("0" or "1"). initializeOption reads the
 * channel, the per-channel info and the pin count, then calls adjustUI to shape the panel. It then
 * collects per-channel options into sorted maps keyed by option id and attaches two listeners to
 * the counting-clock input socket. initializeUI binds each widget to its option by looking up
 * these maps with the widget maps' keys, so it depends on state that initializeOption sets first.
 * The clock value listener scales the socket frequency into adpclk and reports an error below 1;
 * deinitializeOption detaches both listeners.
 */
package com.velrator.smc.swc.cg.rx.ssm.ip6.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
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
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ui.InputsamplingtimeInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ui.AbstractSSMLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ui.TriggerNoteBindingToOptionItem;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 
 * Edit properties of User interface on Single Scan Mode single window
 */
public class SSM6Composite extends AbstractSSMLayout {

	/**
	 * Counting-clock input socket taken from the option source in initializeOption. Both listeners
	 * are added to it there and removed in deinitializeOption.
	 */
	protected IInputSocket inputSocketADClock;

	/**
	 * A/D channel check options keyed by the bare channel id; as a TreeMap it iterates in key
	 * order.
	 */
	protected SortedMap<String, IOption> optchkANchan = new TreeMap<String, IOption>();

	/**
	 * AD-DC check options keyed by channel id plus "_Add".
	 */
	protected SortedMap<String, IOption> optchkANchanAdd = new TreeMap<String, IOption>();

	/**
	 * Window A channel options keyed by channel id plus "_CMPA".
	 */
	protected SortedMap<String, IOption> optchkCMPAChan = new TreeMap<String, IOption>();

	/**
	 * Window A level options keyed by channel id plus "_CMPALEVEL".
	 */
	protected SortedMap<String, IOption> optcmbCMPALevel = new TreeMap<String, IOption>();

	/**
	 * Sampling-time options keyed by sampling id plus "_Sampling"; all channels whose sampling id
	 * is "ANLarger" share the single "ANLarger_Sampling" entry.
	 */
	protected SortedMap<String, IOption> optSamplingtime = new TreeMap<String, IOption>();

	/**
	 * Selected dynamic item of each sampling option, filled under the same keys and at the same
	 * time as optSamplingtime.
	 */
	protected SortedMap<String, IDynamicItem> valSamplingtime = new TreeMap<String, IDynamicItem>();

	/**
	 * Fetched only when the channel is "0" and left null otherwise; intializeDSHUI, which
	 * dereferences it, is likewise only called for channel "0".
	 */
	protected IOption optDSHSamplingtime;

	/**
	 * Kept in a field so that deinitializeOption can remove the same instance it added.
	 */
	protected IInputSocketInputListener inputADClockInputValueListener = new InputADClockListener();

	protected IInputSocketValueListener inputADClockValueListener = new InputADClockValueListener();

	/**
	 * Evaluated once, at construction, from the JVM default locale.
	 */
	protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage()); //$NON-NLS-1$

	/**
	 * Stays "" for a Japanese locale and becomes " " otherwise in initializeOption; it is placed
	 * before "A" in the Window A group title.
	 */
	protected String emptySpace = ""; //$NON-NLS-1$

	/**
	 * Filled only when the allocatable is an AbstractSSM and stays empty otherwise.
	 */
	protected String pinCount = ""; //$NON-NLS-1$

	/**
	 * Create user interface on Single Scan Mode single window
	 * 
	 * @param parent
	 *            Parent container
	 * @param style
	 *            Style of the user interface
	 */
	public SSM6Composite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Initialize all options of this ip
	 */
	protected void initializeOption() {
		// Must run before adjustUI below, because adjustUI reads emptySpace when it rewrites the
		// group title.
		if (!isJa) {
			emptySpace = " ";//$NON-NLS-1$
		}
		// Every later branch on "0" or "1", in both the UI and the clock check, depends on this
		// value.
		channel = getAllocatable().getChannel(ChannelLevel.Level0);
		// s12adchannelinfor is only assigned here; the loop below reads its size and entries.
		if (getAllocatable() instanceof AbstractSSM) {
			AbstractSSM ssm = (AbstractSSM) getAllocatable();
			s12adchannelinfor = ssm.getS12ADChanInfor();
			pinCount = ssm.getPinCounts();
		}
		// Runs after channel and channel info are set, because it branches on channel and builds
		// the per-channel widgets before any options are bound.
		adjustUI();
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		messageService = Activator.getInstance().getService(IMessageService.class);
		// The DSH sampling option exists only for channel "0", matching initializeCh0UI and
		// intializeDSHUI.
		if ("0".equals(channel)) { //$NON-NLS-1$
			optDSHSamplingtime = options.getOption("DSH_Sampling");//$NON-NLS-1$
		}
		//Sampling clock
		inputSocketADClock = options.getInputSocket("CountingClockAD");//$NON-NLS-1$ 
		// The input listener selects a newly connected input; the value listener rechecks the
		// clock whenever the value changes.
		inputSocketADClock.addInputListener(inputADClockInputValueListener);
		inputSocketADClock.addValueListener(inputADClockValueListener);
		// For an entry with channel id c and sampling id s, this fills keys c, c_Add, c_CMPA and
		// c_CMPALEVEL, plus s_Sampling or ANLarger_Sampling.
		for (int i = 0; i < s12adchannelinfor.size(); i++) {
			String chanId = s12adchannelinfor.get(i).getChanID();
			String samplingId = s12adchannelinfor.get(i).getSamplingID();
			// An id of "-" means the entry has no A/D channel options, but its sampling time is
			// still registered below.
			if (!"-".equals(chanId)) {//$NON-NLS-1$
				//AD channels settings
				optchkANchan.put(chanId, options.getOption(chanId));
				//AD-DC settings
				optchkANchanAdd.put(chanId + "_Add", options.getOption(chanId + "_Add"));//$NON-NLS-1$ //$NON-NLS-2$ 
				//Window A setting
				optchkCMPAChan.put(chanId + "_CMPA", options.getOption(chanId + "_CMPA"));//$NON-NLS-1$ //$NON-NLS-2$ 
				// Keys here must equal those of cmbANCMPALevel; otherwise the lookup in
				// initializeUI returns null for that combo.
				optcmbCMPALevel.put(chanId + "_CMPALEVEL", options.getOption(chanId + "_CMPALEVEL"));//$NON-NLS-1$ //$NON-NLS-2$ 
			}
			// channels sharing the "ANLarger" sampling option register it only once
			if (samplingId.equals("ANLarger")) {
				// Example: if three entries share "ANLarger", only the first one fetches and
				// stores the option; the other two find the entry already present.
				if (optSamplingtime.get("ANLarger_Sampling") == null) {
					optSamplingtime.put("ANLarger_Sampling", options.getOption("ANLarger_Sampling"));//$NON-NLS-1$ //$NON-NLS-2$ 
					valSamplingtime.put("ANLarger_Sampling", (IDynamicItem) options.getOption("ANLarger_Sampling").getSelection()); //$NON-NLS-1$ //$NON-NLS-2$ 
				}
			} else {
				// A repeated sampling id overwrites its entry with the option for the same key.
				optSamplingtime.put(samplingId + "_Sampling", options.getOption(samplingId + "_Sampling"));//$NON-NLS-1$ //$NON-NLS-2$
				valSamplingtime.put(samplingId + "_Sampling", (IDynamicItem) options.getOption(samplingId + "_Sampling").getSelection()); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		//check s12ad clock
		inputADClockValueListener.valueChanged(null);
	}

	/**
	 * Clear all connections from options by this ip
	 */
	protected void deinitializeOption() {
		// Removes the same listener instances that initializeOption added, so later socket changes
		// no longer reach this panel.
		inputSocketADClock.removeInputListener(inputADClockInputValueListener);
		inputSocketADClock.removeValueListener(inputADClockValueListener);
	}

	/**
	 * Adjust UI base on each MCU
	 */
	protected void adjustUI() {
		// Replaces every "mm" in the group title with emptySpace followed by "A": " A" outside a
		// Japanese locale, plain "A" in one.
		grpCMPAsetting.setText(grpCMPAsetting.getText().replace("mm", emptySpace + "A"));//$NON-NLS-1$ //$NON-NLS-2$ 

		// Channel "0" keeps the DSH group and loses the extended-mode check box; any other channel
		// keeps the check box and loses the DSH group.
		if ("0".equals(channel)) { //$NON-NLS-1$
			initializeCh0UI();
		} else {
			initializeCh1UI();
		}
		createADChannel();
		createADDChannel();
		createComparechannel();
		createInputsamlingTimechannel();
		//update note of port
		updatePortNote();
	}

	/**
	 * Update port note
	 */
	protected void updatePortNote() {
		// Channel "0" keeps both port notes unchanged; channel "1" removes the first note and sets
		// new text on the second; any other value changes neither.
		if ("0".equals(channel)) { //$NON-NLS-1$
			//nothing
		} else if ("1".equals(channel)) { //$NON-NLS-1$
			lblNotePort.dispose();
			lblNotePort2.setText(Messages.labelNoteP09DE_RX72M);
		}
	}

	/**
	 * chkExtendmode is disposed here, and initializeUI binds it only when the channel is not "0",
	 * so the disposed button is never bound.
	 */
	protected void initializeCh0UI() {
		chkExtendmode.dispose();
		createDSHsamlingTimechannel();
	}

	/**
	 * Avoid creating some UI in the second channel
	 */
	protected void initializeCh1UI() {
		// The DSH group is only bound in intializeDSHUI, which runs only for channel "0", so
		// removing it here leaves no binding pointing into it.
		grpDSHChansetting.dispose();
	}

	/**
	 * Initialize UI and bind the UI with options
	 */
	protected void initializeUI() {

		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Uses the channel set in initializeOption, so it must run after that method.
		if ("0".equals(channel)) { //$NON-NLS-1$
			intializeDSHUI(options);
		} else {
			// The Extendmode option may be missing, so its binding is guarded; the options bound
			// below are dereferenced directly and must exist.
			if (options.getOption("Extendmode") != null) {
				new CheckButtonBindingItem(chkExtendmode, options.getOption("Extendmode").getItem("Use"));//$NON-NLS-1$ //$NON-NLS-2$
			}
		}

		// Each binding object ties one widget to one option or item; none is stored here, so the
		// widgets are bound for the panel's lifetime.
		new CheckButtonBindingItem(chkDBTmode, options.getOption("DoubleTriggermode").getItem("Use"));//$NON-NLS-1$ //$NON-NLS-2$
		//A/D startup trigger
		new ComboBindingOption(cmbTrigger, options.getOption("StartTrigger"));//$NON-NLS-1$
		new TriggerNoteBindingToOptionItem(lblNote, options.getOption("StartTrigger"));//$NON-NLS-1$
		new CheckButtonBindingItem(chkS12ADI, options.getOption("S12ADIchk").getItem("Use"));//$NON-NLS-1$ //$NON-NLS-2$
		//A/D-end interrupt priority
		new LabelEnableBindingToOptionEnable(lblS12ADIPriority, options.getOption("S12ADIPrity"));//$NON-NLS-1$
		new ComboBindingOption(cmbS12ADIPriority, options.getOption("S12ADIPrity"));//$NON-NLS-1$
		//Mode
		new LabelEnableBindingToOptionEnable(lblSDFmode, options.getOption("SDFmode"));//$NON-NLS-1$
		new ComboBindingOption(cmbSFDmode, options.getOption("SDFmode"));//$NON-NLS-1$
		//Filtering Voltage
		new LabelEnableBindingToOptionEnable(lblSFDvoltage, options.getOption("SDFVolt"));//$NON-NLS-1$
		new ComboBindingOption(cmbSFDvoltage, options.getOption("SDFVolt"));//$NON-NLS-1$
		//Discharge period
		new LabelEnableBindingToOptionEnable(lblDDcharge, options.getOption("DDcharge"));//$NON-NLS-1$
		new ComboBindingOption(cmbDDcharge, options.getOption("DDcharge"));//$NON-NLS-1$
		//Charge period
		new LabelEnableBindingToOptionEnable(lblDDperiod, options.getOption("DDperiod"));//$NON-NLS-1$
		new ComboBindingOption(cmbDDperiod, options.getOption("DDperiod"));//$NON-NLS-1$
		//Data placement settings
		new ComboBindingOption(cmbDataplacement, options.getOption("DataAligh"));//$NON-NLS-1$
		//Auto clear setting
		new ComboBindingOption(cmbAutoclean, options.getOption("Autoclean"));//$NON-NLS-1$
		//A/D data precision
		new ComboBindingOption(cmbDataAccuary, options.getOption("Resolution"));//$NON-NLS-1$
		//count mode
		new ComboBindingOption(cmbCountmode, options.getOption("Countmode"));//$NON-NLS-1$
		//Value to count
		new ComboBindingOption(cmbValueCount, options.getOption("Valuecount"));//$NON-NLS-1$
		//Window function
		new RadioButtonBindingItem(rdoWDFdisable, options.getOption("WDFuntion").getItem("WDFUnuse"));//$NON-NLS-1$ //$NON-NLS-2$
		// The two radio buttons are bound to the two items of one option, so selecting one selects
		// the matching item.
		new RadioButtonBindingItem(rdoWDFenable, options.getOption("WDFuntion").getItem("WDFUse"));//$NON-NLS-1$ //$NON-NLS-2$
		//Window A
		new CheckButtonBindingItem(chkWindowA, options.getOption("CMPAChk").getItem("Use"));//$NON-NLS-1$ //$NON-NLS-2$
		new LabelEnableBindingToOptionEnable(lblRefdata0A, options.getOption("Cmp0A"));//$NON-NLS-1$
		new LabelEnableBindingToOptionEnable(lblRefdata1A, options.getOption("Cmp1A"));//$NON-NLS-1$
		new TextEnableBindingToOptionEnable(txtWNDdata0A, options.getOption("Cmp0A"));//$NON-NLS-1$
		new TextEnableBindingToOptionEnable(txtWNDdata1A, options.getOption("Cmp1A"));//$NON-NLS-1$
		// The text field edits the value of the option's selected dynamic item, while the line
		// above ties its enabled state to the option.
		new TextBindingItem(txtWNDdata0A, (IDynamicItem) options.getOption("Cmp0A").getSelection());//$NON-NLS-1$
		new TextBindingItem(txtWNDdata1A, (IDynamicItem) options.getOption("Cmp1A").getSelection());//$NON-NLS-1$
		//Window A/B complex condition
		new LabelBindingOption(lblABComplex, options.getOption("WindowABcomplex"));//$NON-NLS-1$
		new ComboBindingOption(cmbABComplex, options.getOption("WindowABcomplex"));//$NON-NLS-1$
		//Window B
		new CheckButtonBindingItem(chkWindowB, options.getOption("CMPBChk").getItem("Use"));//$NON-NLS-1$ //$NON-NLS-2$
		new LabelEnableBindingToOptionEnable(lblRefdata0B, options.getOption("Cmp0B"));//$NON-NLS-1$
		new LabelEnableBindingToOptionEnable(lblRefdata1B, options.getOption("Cmp1B"));//$NON-NLS-1$
		new TextEnableBindingToOptionEnable(txtWNDdata0B, options.getOption("Cmp0B"));//$NON-NLS-1$
		new TextEnableBindingToOptionEnable(txtWNDdata1B, options.getOption("Cmp1B"));//$NON-NLS-1$
		new TextBindingItem(txtWNDdata0B, (IDynamicItem) options.getOption("Cmp0B").getSelection());//$NON-NLS-1$
		new TextBindingItem(txtWNDdata1B, (IDynamicItem) options.getOption("Cmp1B").getSelection());//$NON-NLS-1$
		//Compare B channel
		new LabelEnableBindingToOptionEnable(lblCMPBchan, options.getOption("CMPBChan"));//$NON-NLS-1$
		new ComboBindingOption(cmbCMPBchannel, options.getOption("CMPBChan"));//$NON-NLS-1$
		//Comparison condition
		new ComboBindingOption(cmbCMPBLevel, options.getOption("CMPBLevel"));//$NON-NLS-1$
		//Compare A/Compare B interrupts
		new CheckButtonBindingItem(chkS12CMPAI, options.getOption("S12CMPAIchk").getItem("Use"));//$NON-NLS-1$ //$NON-NLS-2$
		new CheckButtonBindingItem(chkS12CMPBI, options.getOption("S12CMPBIchk").getItem("Use"));//$NON-NLS-1$ //$NON-NLS-2$
		//Group B interrupt priority
		new LabelEnableBindingToOptionEnable(lblGroupBLPrty, options.getOption("GBL1Prity"));//$NON-NLS-1$
		new ComboBindingOption(cmbGroupBLPrty, options.getOption("GBL1Prity"));//$NON-NLS-1$
		// Iterates the widget maps and looks up the option maps with the same key; each widget
		// map's keys must match those built in initializeOption, such as chanId+"_CMPA" for
		// chkANCMPA.
		for (Map.Entry<String, Button> adchan : chkANChan.entrySet()) {
			new CheckButtonBindingItem(chkANChan.get(adchan.getKey()), optchkANchan.get(adchan.getKey()).getItem("Use"));//$NON-NLS-1$ //$NON-NLS-2$
		}
		// DC-AD
		for (Map.Entry<String, Button> adchanAdd : chkANChanADD.entrySet()) {
			new CheckButtonBindingItem(chkANChanADD.get(adchanAdd.getKey()), optchkANchanAdd.get(adchanAdd.getKey()).getItem("Use"));//$NON-NLS-1$ //$NON-NLS-2$
		}
		for (Map.Entry<String, Button> adCMPA : chkANCMPA.entrySet()) {
			new CheckButtonBindingItem(chkANCMPA.get(adCMPA.getKey()), optchkCMPAChan.get(adCMPA.getKey()).getItem("Use"));//$NON-NLS-1$ //$NON-NLS-2$
		}
		for (Map.Entry<String, Combo> cmpaLevel : cmbANCMPALevel.entrySet()) {
			new ComboBindingOption(cmbANCMPALevel.get(cmpaLevel.getKey()), optcmbCMPALevel.get(cmpaLevel.getKey()));
		}
		// Sampling time channel
		for (Map.Entry<String, InputsamplingtimeInfo> sampling : inputSamplingtimechannels.entrySet()) {
			// Each sampling widget group has its text, unit, channel label and actual-time label
			// enabled with the option; the actual-time label shows the selected item's actual
			// value, and the text edits it.
			new TextEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).samplingtime, optSamplingtime.get(sampling.getKey()));
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).unit, optSamplingtime.get(sampling.getKey()));
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).channel, optSamplingtime.get(sampling.getKey()));
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).actualtime, optSamplingtime.get(sampling.getKey()));
			new LabelTextBindingToItemActualValue(inputSamplingtimechannels.get(sampling.getKey()).actualtime, (IDynamicItem) optSamplingtime.get(sampling.getKey()).getSelection());
			inputSamplingtimechannels.get(sampling.getKey()).actualtime.setForeground(SWTResourceManager.getColor(36));
			new TextBindingItem(inputSamplingtimechannels.get(sampling.getKey()).samplingtime, (IDynamicItem) optSamplingtime.get(sampling.getKey()).getSelection());
		}
		//Conversion time widget 
		new LabelTextBindingToItemActualValue(lblConvertTime, options.getOption("DataAligh").getItem("Right"));//$NON-NLS-1$ //$NON-NLS-2$
		lblConvertTime.setForeground(SWTResourceManager.getColor(36));

	}

	/**
	 * Needs optDSHSamplingtime, which initializeOption sets only for channel "0"; initializeUI
	 * calls this only in that case.
	 */
	protected void intializeDSHUI(IAllocatableOptionSource options) {
		new CheckButtonBindingItem(chkDSHAN000, options.getOption("ANx00DSHchk").getItem("Use"));//$NON-NLS-1$ //$NON-NLS-2$
		new CheckButtonBindingItem(chkDSHAN001, options.getOption("ANx01DSHchk").getItem("Use"));//$NON-NLS-1$ //$NON-NLS-2$
		new CheckButtonBindingItem(chkDSHAN002, options.getOption("ANx02DSHchk").getItem("Use"));//$NON-NLS-1$ //$NON-NLS-2$
		new TextEnableBindingToOptionEnable(inputSamplingtimeDSH.samplingtime, optDSHSamplingtime);
		new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.unit, optDSHSamplingtime);
		new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.channel, optDSHSamplingtime);
		new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.actualtime, optDSHSamplingtime);
		// The actual-time label follows the DSH option's selection, as the per-channel sampling
		// labels do in initializeUI.
		new LabelTextBindingToItemActualValue(inputSamplingtimeDSH.actualtime, optDSHSamplingtime.getSelection());
		inputSamplingtimeDSH.actualtime.setForeground(SWTResourceManager.getColor(36));
		new TextBindingItem(inputSamplingtimeDSH.samplingtime, (IDynamicItem) optDSHSamplingtime.getItem(optDSHSamplingtime.getId()));
	}

	/**
	 * Input socket value changed event listener
	 */
	private class InputADClockValueListener implements IInputSocketValueListener {
		@Override
		public void valueChanged(InputSockectValueEvent event) {
			// A null value skips the check and leaves adpclk at its previous value.
			if (inputSocketADClock.getValue() != null) {
				Double frequency = (Double) inputSocketADClock.getValue();
				// Divides the frequency by 1,000,000: a value of 32000000.0 gives 32.0 and passes,
				// while 500000.0 gives 0.5 and raises the error.
				adpclk = frequency / 1000000;
				checkS12ADclocks();
			}
		}
	}

	/**
	 * Builds the message arguments from the channel, so channel "0" sends {"PCLKC", ">=1"},
	 * channel "1" sends {"PCLKD", ">=1"}, and any other channel sends only {">=1"}.
	 */
	protected void checkS12ADclocks() {

		List<String> clkMsg = new ArrayList<String>();
		if ("0".equals(channel)) { //$NON-NLS-1$
			clkMsg.add("PCLKC");//$NON-NLS-1$
		} else if ("1".equals(channel)) { //$NON-NLS-1$
			clkMsg.add("PCLKD");//$NON-NLS-1$
		}
		clkMsg.add(">=1");//$NON-NLS-1$
		// Only values below 1 send a message; a value of exactly 1 passes.
		if (adpclk < 1) {
			messageService
					.sendMessage(messageService.getErrorMessage("textE_ValidClockSource", clkMsg.toArray(new String[0])));//$NON-NLS-1$ 
		}
	}

	/**
	 * Input socket input changed event listener
	 */
	private class InputADClockListener implements IInputSocketInputListener {
		/**
		 * Selects the newly connected input on the socket by its id; a null event is ignored.
		 */
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketADClock.setSelection(event.getInput().getId());
			}
		}
	}

	/**
	 * Left empty: the bindings made in initializeUI are not released here, and the socket
	 * listeners are removed in deinitializeOption.
	 */
	@Override
	protected void deinitializeUI() {
	}
}
