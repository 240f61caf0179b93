/*
 * Builds the continuous scan mode settings page for one A/D unit and ties its widgets to
 * configuration options; the channel string ("0" or another value) decides which widgets are kept.
 * initializeOption reads the channel, reshapes the inherited layout through adjustUI, then fetches
 * each option by string key from the allocatable's option source and stores the per-channel
 * options in sorted maps. initializeUI then binds every remaining widget to its option, so it
 * depends on those fields being filled first. Two listeners on the clock input socket keep the
 * socket's selection and a scaled clock value current, and an error is sent when that value is
 * below one. deinitializeOption unregisters both listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip3.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSMLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.CSMCheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ConvertTimeLabelBindingToItemValue;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.InputsamplingtimeInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.TriggerNoteBindingToOptionItem;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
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
 * AD continuous scan mode page design.
 * 
 */
public class CSMIP3Composite extends AbstractCSMLayout {
	
	/**
	 * Clock input socket; both listeners below are added to it in initializeOption and removed in
	 * deinitializeOption.
	 */
	protected IInputSocket inputSocketADClock;
	protected IOption optchkExtendmode;
	protected IOption optcmbStarttrigger;
	protected IOption optchkS12ADI;
	protected IOption optcmbS12ADIPrty;	
	protected IOption optcmbSDFmode;
	protected IOption optcmbSDFvoltage;
	protected IOption optcmbDDcharge;
	protected IOption optcmbDDperiod;	
	/**
	 * The three DSH check options and the DSH sampling option are fetched only for channel "0",
	 * and optchkExtendmode only for other channels; the fields for the other branch stay null.
	 */
	protected IOption optchkDSHAN000;
	protected IOption optchkDSHAN001;
	protected IOption optchkDSHAN002;
	protected IOption optcmbDataAlign;
	protected IOption optcmbAutoclean;
	protected IOption optcmbResolution;
	protected IOption optcmbCountmode;	
	protected IOption optcmbValuecount;
	protected IOption optWindowFun;
	protected IOption optchkS12CMPAI;
	protected IOption optcmbGrouBLPrty;
	protected IOption optDSHSamplingtime;
	protected IDynamicItem valDSHSamplingtime;
	protected IOption optData0A;
	protected IOption optData1A;
	/**
	 * Per-channel option maps keyed by channel ID, or channel ID plus "_Add", "_CMPA" or
	 * "_CMPALEVEL"; initializeUI looks them up with the keys of the matching widget maps, so both
	 * sides must use the same keys.
	 */
	protected SortedMap<String, IOption> optchkANchan = new TreeMap<String, IOption>();
	protected SortedMap<String, IOption> optchkANchanAdd = new TreeMap<String, IOption>();
	protected SortedMap<String, IOption> optchkCMPAChan = new TreeMap<String, IOption>();
	protected SortedMap<String, IOption> optcmbCMPALevel = new TreeMap<String, IOption>();
	/**
	 * Sampling-time options and their selected dynamic items, keyed "<channelID>_Sampling", or one
	 * shared "ANLarger_Sampling" key for every channel whose sampling ID is ANLarger.
	 */
	protected SortedMap<String, IOption> optSamplingtime = new TreeMap<String, IOption>();	
	protected SortedMap<String, IDynamicItem> valSamplingtime = new TreeMap<String, IDynamicItem>();
	protected IOption optDataPlace;
	protected IItem valConvTime;
	protected IInputSocketInputListener inputADClockInputValueListener = new InputADClockListener();
	protected IInputSocketValueListener inputADClockValueListener = new InputADClockValueListener();
	
	/**
	 * True when the JVM default locale's language is Japanese; initializeOption sets emptySpace to
	 * a single space when this is false.
	 */
	protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage());
	protected String emptySpace = "";
	
	/**
	 * @param parent : parent composite
	 * @param style : style
	 */
	public CSMIP3Composite(Composite parent, int style) {
		super(parent, style);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSMLayout#initializeOption()
	 */
	protected void initializeOption() {
		
		if (!isJa) {
			emptySpace = " ";
		}
		
		// The channel has to be known before adjustUI runs, because adjustUI and updateNote choose
		// widgets by comparing it with "0" and "1".
		channel = getAllocatable().getChannel(ChannelLevel.Level0);
		if (getAllocatable() instanceof AbstractCSM) {
			AbstractCSM csm = (AbstractCSM) getAllocatable();
			// The channel loop further down reads s12adchannelinfor, which this method assigns
			// only when the allocatable is an AbstractCSM.
			s12adchannelinfor = csm.getS12ADinfor();
		}
		adjustUI();
		
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// The message service is fetched before the final valueChanged call, because
		// checkS12ADclocks may send an error through it.
		messageService = Activator.getInstance().getService(IMessageService.class);
		
		if ("0".equals(channel)) {
			optchkDSHAN000 = options.getOption("AN000DSHchk");
			optchkDSHAN001 = options.getOption("AN001DSHchk");
			optchkDSHAN002 = options.getOption("AN002DSHchk");
			optDSHSamplingtime = options.getOption("DSH_Sampling");
			valDSHSamplingtime = (IDynamicItem) options.getOption("DSH_Sampling").getItem("DSH_Sampling");
		} else {
			optchkExtendmode = options.getOption("Extendmode");
			
		}
		
		inputSocketADClock = options.getInputSocket("CountADClock");
		inputSocketADClock.addInputListener(inputADClockInputValueListener);
		inputSocketADClock.addValueListener(inputADClockValueListener);
		optcmbStarttrigger = options.getOption("StartTrigger");
		optchkS12ADI = options.getOption("S12ADIchk");
		optcmbS12ADIPrty = options.getOption("S12ADIPrity");				
		optcmbSDFmode = options.getOption("SDFmode");
		optcmbSDFvoltage  = options.getOption("SDFVolt");
		optcmbDDcharge = options.getOption("DDcharge");
		optcmbDDperiod = options.getOption("DDperiod");		
		optcmbDataAlign = options.getOption("DataAligh");
		optcmbAutoclean = options.getOption("Autoclean");
		optcmbResolution = options.getOption("Resolution");
		optcmbCountmode = options.getOption("Countmode");
		optcmbValuecount = options.getOption("Valuecount");
		optWindowFun = options.getOption("WDFuntion");
		optchkS12CMPAI = options.getOption("S12CMPAIchk");
		optcmbGrouBLPrty  =options.getOption("GBL1Prity");
		optData0A = options.getOption("Cmp0A");
		optData1A = options.getOption("Cmp1A");
		
		// For each channel ID this registers four options under suffixed keys. Sampling options
		// differ: every channel whose sampling ID is "ANLarger" shares one "ANLarger_Sampling"
		// entry, added only for the first such channel. Any other channel gets its own
		// "<id>_Sampling" entry.
		for (int i = 0; i < s12adchannelinfor.size(); i++) {
			optchkANchan.put(s12adchannelinfor.get(i).getChanID(),
					options.getOption(s12adchannelinfor.get(i).getChanID()));
			optchkANchanAdd.put(s12adchannelinfor.get(i).getChanID() + "_Add",
					options.getOption(s12adchannelinfor.get(i).getChanID()
							+ "_Add"));
			optchkCMPAChan.put(
					s12adchannelinfor.get(i).getChanID() + "_CMPA",
					options.getOption(s12adchannelinfor.get(i).getChanID()
							+ "_CMPA"));
			optcmbCMPALevel.put(
					s12adchannelinfor.get(i).getChanID() + "_CMPALEVEL",
					options.getOption(s12adchannelinfor.get(i).getChanID()
							+ "_CMPALEVEL"));
			if (s12adchannelinfor.get(i).getSamplingID()
					.equals("ANLarger")) {
				if (optSamplingtime.get("ANLarger_Sampling") == null) {
					optSamplingtime.put("ANLarger_Sampling", options
							.getOption("ANLarger_Sampling"));
					valSamplingtime
							.put("ANLarger_Sampling",
									(IDynamicItem) options.getOption(
											"ANLarger_Sampling")
											.getSelection());
				}
			} else {
				optSamplingtime.put(s12adchannelinfor.get(i)
						.getChanID() + "_Sampling", options.getOption(s12adchannelinfor.get(i)
								.getChanID() + "_Sampling"));
				valSamplingtime.put(
						s12adchannelinfor.get(i).getChanID()
								+ "_Sampling",
						(IDynamicItem) options.getOption(
								s12adchannelinfor.get(i).getChanID()
										+ "_Sampling").getSelection());

			}
		}
		
		// Same "DataAligh" option as optcmbDataAlign; its "Right" item supplies the value for the
		// conversion-time label bound in initializeUI.
		optDataPlace = options.getOption("DataAligh");
		valConvTime = optDataPlace.getItem("Right");
		
		// The listener ignores its event argument and reads the socket value directly, so a null
		// call here computes adpclk and runs the clock check once at start-up.
		inputADClockValueListener.valueChanged(null);
	}
	
	/**
	 * Removes exactly the two listeners that initializeOption added; inputSocketADClock must
	 * already be assigned.
	 */
	protected void deinitializeOption() {
		inputSocketADClock.removeInputListener(inputADClockInputValueListener);
		inputSocketADClock.removeValueListener(inputADClockValueListener);
	}

	/**
	 * adjust UI display style
	 */
	protected void adjustUI() {
		// Strips the "mm" marker from the compare-A group title and interrupt check text; the "xx"
		// marker is handled per unit below.
		grpCMPAsetting.setText(grpCMPAsetting.getText().replace("mm", ""));
		chkS12CMPAI.setText(chkS12CMPAI.getText().replace("mm", ""));

		if ("0".equals(channel)) {
			initializeCh0UI();
		}
		else {
			initializeCh1UI();
		}
		
		// After the unit-specific changes, the window A/B and compare-B widgets are taken off the
		// page, and the create methods fill the widget maps that initializeUI iterates.
		removeIP3Items();
		createADChannel();
		createADDChannel();
		createComparechannel();
		createInputsamlingTimechannel();

		updateNote();
	}

	/**
	 * update Note message for different platform.
	 */
	protected void updateNote() {
		// Only channel "1" disposes the first note label and changes the second; channel "0" and
		// any other value leave both labels as they are.
		if(!"0".equals(channel)) {
			if("1".equals(channel)) {
				lblNotePort.dispose();
				lblNotePort2.setText(Messages.labelNoteP09DE_RX71M);
			}
		}
	}
	
	/**
	 * set UI for UNIT0
	 */
	protected void initializeCh0UI() {
		
		// Unit 0 drops the analog input mode group and removes the "xx" marker, so the check texts
		// carry no unit number.
		grpAnalogInputMode.dispose();

		chkS12ADI.setText(chkS12ADI.getText().replace("xx", ""));
		chkS12CMPAI.setText(chkS12CMPAI.getText().replace("xx", ""));

		// add DSH sampling time
		createDSHsamlingTimechannel();

	}
	
	/**
	 * set UI for UNIT1
	 */
	protected void initializeCh1UI() {

		// Other units drop the DSH group and put the channel string in place of "xx"; for example,
		// channel "1" turns each "xx" into "1".
		grpDSHChansetting.dispose();

		chkS12ADI.setText(chkS12ADI.getText().replace("xx", channel));
		chkS12CMPAI.setText(chkS12CMPAI.getText().replace("xx", channel));
	}

	/**
	 * remove unused items from page.
	 */
	protected void removeIP3Items() {
		// Window A/B and compare-B groups are disposed, but the compare-B interrupt check is only
		// hidden; initializeUI binds neither.
		grpWindowABsetting.dispose();
		grpCMPBsetting.dispose();
		chkS12CMPBI.setVisible(false);
	}
	
	/**
	 * Needs initializeOption to have run, because every binding reads an option field or map
	 * filled there. The channel test matches the one in initializeOption, so only the option
	 * fields fetched for this unit are used.
	 */
	protected void initializeUI() {
		if ("0".equals(channel)) {
			new CSMCheckButtonBindingItem(chkDSHAN000, optchkDSHAN000.getItem("Use"));
			new CSMCheckButtonBindingItem(chkDSHAN001, optchkDSHAN001.getItem("Use"));
			new CSMCheckButtonBindingItem(chkDSHAN002, optchkDSHAN002.getItem("Use"));
			new TextEnableBindingToOptionEnable(inputSamplingtimeDSH
					.getSamplingTime(), optDSHSamplingtime);
			new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getUnit(),
					optDSHSamplingtime);
			new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getChan(),
					optDSHSamplingtime);
			new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH
					.getActualTime(), optDSHSamplingtime);
			new LabelTextBindingToItemActualValue(inputSamplingtimeDSH
					.getActualTime(), optDSHSamplingtime
					.getSelection());
			// Actual-time labels and the conversion-time label all get their foreground from the
			// same SWTResourceManager color id.
			inputSamplingtimeDSH.getActualTime().setForeground(SWTResourceManager.getColor(36));

			// This binding reads the item whose ID equals the DSH option's own ID.
			new TextBindingItem(inputSamplingtimeDSH.getSamplingTime(),
					(IDynamicItem) optDSHSamplingtime.getItem(optDSHSamplingtime
							.getId()));
		} else {
			new CheckButtonBindingItem(chkExtendmode,
					optchkExtendmode.getItem("Use"));
		}
		new ComboBindingOption(cmbTrigger, optcmbStarttrigger);
		new TriggerNoteBindingToOptionItem(lblNote, optcmbStarttrigger);
		
		new CheckButtonBindingItem(chkS12ADI, optchkS12ADI.getItem("Use"));
		new LabelEnableBindingToOptionEnable(lblS12ADIPriority, optcmbS12ADIPrty);
		new ComboBindingOption(cmbS12ADIPriority, optcmbS12ADIPrty);		
		new LabelEnableBindingToOptionEnable(lblSDFmode, optcmbSDFmode);
		new ComboBindingOption(cmbSFDmode, optcmbSDFmode);
		new LabelEnableBindingToOptionEnable(lblSFDvoltage, optcmbSDFvoltage);
		new ComboBindingOption(cmbSFDvoltage, optcmbSDFvoltage);
		new LabelEnableBindingToOptionEnable(lblDDcharge, optcmbDDcharge);
		new ComboBindingOption(cmbDDcharge, optcmbDDcharge);
		new LabelEnableBindingToOptionEnable(lblDDperiod, optcmbDDperiod);
		new ComboBindingOption(cmbDDperiod, optcmbDDperiod);
		new ComboBindingOption(cmbDataplacement, optcmbDataAlign);
		new ComboBindingOption(cmbAutoclean, optcmbAutoclean);
		new ComboBindingOption(cmbDataAccuary, optcmbResolution);
		new ComboBindingOption(cmbCountmode, optcmbCountmode);
		new ComboBindingOption(cmbValueCount, optcmbValuecount);

		new RadioButtonBindingItem(rdoWDFdisable, optWindowFun.getItem("WDFUnuse"));
		new RadioButtonBindingItem(rdoWDFenable, optWindowFun.getItem("WDFUse"));
		new LabelEnableBindingToOptionEnable(lblRefdata0A, optData0A);
		new LabelEnableBindingToOptionEnable(lblRefdata1A, optData1A);
		new TextEnableBindingToOptionEnable(txtWNDdata0A, optData0A);
		new TextEnableBindingToOptionEnable(txtWNDdata1A, optData1A);
		new TextBindingItem(txtWNDdata0A, (IDynamicItem) optData0A.getSelection());
		new TextBindingItem(txtWNDdata1A, (IDynamicItem) optData1A.getSelection());
		
		new CheckButtonBindingItem(chkS12CMPAI, optchkS12CMPAI.getItem("Use"));
		new LabelEnableBindingToOptionEnable(lblGroupBLPrty, optcmbGrouBLPrty);
		new ComboBindingOption(cmbGroupBLPrty, optcmbGrouBLPrty);

		// Each loop looks up the option map with the widget map's key; a key with no matching
		// option yields null, and the following getItem or binding call then receives that null.
		for (Map.Entry<String, Button> adchan : chkANChan.entrySet()) {
			new CSMCheckButtonBindingItem(chkANChan.get(adchan.getKey()),
					optchkANchan.get(adchan.getKey()).getItem("Use"));
		}
		for (Map.Entry<String, Button> adchanAdd : chkANChanADD.entrySet()) {
			new CSMCheckButtonBindingItem(chkANChanADD.get(adchanAdd.getKey()),
					optchkANchanAdd.get(adchanAdd.getKey()).getItem("Use"));
		}

		for (Map.Entry<String, Button> adCMPA : chkANCMPA.entrySet()) {
			new CheckButtonBindingItem(chkANCMPA.get(adCMPA.getKey()),
					optchkCMPAChan.get(adCMPA.getKey()).getItem("Use"));
		}

		for (Map.Entry<String, Combo> cmpaLevel : cmbANCMPALevel.entrySet()) {

			new ComboBindingOption(cmbANCMPALevel.get(cmpaLevel.getKey()),
					optcmbCMPALevel.get(cmpaLevel.getKey()));
		}

		// Each sampling-time widget set gets enable bindings for its text and labels, an
		// actual-value text binding, and a text binding to the option's current selection, all
		// taken from the option stored under the same key.
		for (Map.Entry<String, InputsamplingtimeInfo> sampling : inputSamplingtimechannels
				.entrySet()) {

			new TextEnableBindingToOptionEnable(inputSamplingtimechannels.get(
					sampling.getKey()).getSamplingTime(), optSamplingtime
					.get(sampling.getKey()));
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(
					sampling.getKey()).getUnit(), optSamplingtime.get(sampling
					.getKey()));
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(
					sampling.getKey()).getChan(), optSamplingtime.get(sampling
					.getKey()));
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(
					sampling.getKey()).getActualTime(), optSamplingtime
					.get(sampling.getKey()));
			new LabelTextBindingToItemActualValue(inputSamplingtimechannels.get(
					sampling.getKey()).getActualTime(), (IDynamicItem) optSamplingtime
					.get(sampling.getKey()).getSelection());
			inputSamplingtimechannels.get(sampling.getKey()).getActualTime().setForeground(SWTResourceManager.getColor(36));

			new TextBindingItem(inputSamplingtimechannels.get(sampling.getKey())
					.getSamplingTime(), (IDynamicItem) optSamplingtime.get(
					sampling.getKey()).getSelection());
		}
		
		new ConvertTimeLabelBindingToItemValue(lblConvertTime, valConvTime);  
		lblConvertTime.setForeground(SWTResourceManager.getColor(36));
	}
	
	/**
	 * Turns the socket value into adpclk by dividing it by one million (for example, 60,000,000
	 * becomes 60.0) and then checks it. A null socket value leaves adpclk unchanged and skips the
	 * check.
	 */
	private class InputADClockValueListener implements IInputSocketValueListener {
		@Override
		public void valueChanged(InputSockectValueEvent event) {
			if (inputSocketADClock.getValue() != null) {
				Double frequency = (Double) inputSocketADClock.getValue();
				adpclk = frequency / 1000000;
				checkS12ADclocks();
			}
		}
	}
	
	/**
	 * check whether pclk is >= 1
	 */
	protected void checkS12ADclocks() {
		List<String> clkMsg = new ArrayList<String>();
		if ("0".equals(channel)) {
			clkMsg.add("PCLKC");
		} else if ("1".equals(channel)) {
			clkMsg.add("PCLKD");
		}
		clkMsg.add(">=1");
		if (adpclk < 1) {
			messageService.sendMessage(messageService.getErrorMessage("textE_ValidClockSource", clkMsg.toArray(new String[]{})));
		}
	}
	
	/**
	 * When a new input is connected, the socket's selection is set to that input's ID; a null
	 * event is ignored.
	 */
	private class InputADClockListener implements IInputSocketInputListener {
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketADClock.setSelection(event.getInput().getId());
			}
		}
	}
	
	protected void deinitializeUI() {
	}
}
