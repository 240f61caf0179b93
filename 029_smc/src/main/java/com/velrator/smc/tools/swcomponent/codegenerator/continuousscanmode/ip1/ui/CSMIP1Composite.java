/*
 * Builds the settings page for one AD channel, "0" or "1", and ties each SWT widget to an option
 * read from the allocatable's option source. initializeOption reads the channel and its
 * per-channel info, calls adjustUI to reshape the inherited widgets for that channel, and looks up
 * every option by id. It fills the sorted maps from the per-channel info and hooks two listeners
 * onto the AD clock input socket. initializeUI then builds binding objects from those fields and
 * maps, so it needs initializeOption to have run first. The clock value listener converts the
 * socket's frequency to MHz and reports an error when it is below 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip1.ui;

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
 * Option fields stay null until initializeOption fills them. For channel "0" optchkExtendmode is
 * never set; for other channels the DSH fields are never set.
 */
public class CSMIP1Composite extends AbstractCSMLayout {

	/**
	 * Supplies the AD clock frequency, which InputADClockValueListener reads as a Double and
	 * divides by 1,000,000.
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
	protected IOption optchkDSHAN000;
	protected IOption optchkDSHAN001;
	protected IOption optchkDSHAN002;
	protected IOption optcmbDataAlign;
	protected IOption optcmbAutoclean;
	protected IOption optcmbResolution;
	protected IOption optcmbCountmode;
	protected IOption optcmbValuecount;

	protected IOption optWindowFun;
	protected IOption optchkWindowA;
	protected IOption optchkWindowB;
	protected IOption optcmbCMPBchan;
	protected IOption optcmbCMPBLevel;
	protected IOption optchkS12CMPAI;
	protected IOption optchkS12CMPBI;
	protected IOption optcmbGrouBLPrty;
	/**
	 * Set only for channel "0", together with the three DSH checkbox options.
	 */
	protected IOption optDSHSamplingtime;
	protected IDynamicItem valDSHSamplingtime;
	protected IOption optData0A;
	protected IOption optData1A;
	protected IOption optData0B;
	protected IOption optData1B;
	protected IDynamicItem valData0A;
	protected IDynamicItem valData1A;
	protected IDynamicItem valData0B;
	protected IDynamicItem valData1B;
	
	
	
	/**
	 * These maps are keyed by channel id plus a suffix: the id itself, id + "_Add", id + "_CMPA"
	 * and id + "_CMPALEVEL". initializeUI looks them up with the keys of the matching widget maps,
	 * so the keys on both sides must agree, or get returns null and the getItem call throws.
	 */
	protected SortedMap<String, IOption> optchkANchan = new TreeMap<String, IOption>();
	protected SortedMap<String, IOption> optchkANchanAdd = new TreeMap<String, IOption>();
	protected SortedMap<String, IOption> optchkCMPAChan = new TreeMap<String, IOption>();
	protected SortedMap<String, IOption> optcmbCMPALevel = new TreeMap<String, IOption>();
	/**
	 * Keyed by sampling id + "_Sampling". Every channel whose sampling id is "ANLarger" shares the
	 * single "ANLarger_Sampling" entry.
	 */
	protected SortedMap<String, IOption> optSamplingtime = new TreeMap<String, IOption>();
	protected SortedMap<String, IDynamicItem> valSamplingtime = new TreeMap<String, IDynamicItem>();
	protected IOption optDataPlace;
	/**
	 * The "Right" item of the data alignment option; initializeUI feeds it to the conversion-time
	 * label.
	 */
	protected IItem valConvTime;
	

	/**
	 * Created once per instance so that deinitializeOption can remove the very instances added in
	 * initializeOption.
	 */
	protected IInputSocketInputListener inputADClockInputValueListener = new InputADClockListener();
	protected IInputSocketValueListener inputADClockValueListener = new InputADClockValueListener();

	/**
	 * Read once from the default locale when the instance is created.
	 */
	protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage());
	/**
	 * Stays "" for Japanese; initializeOption sets it to " " for other languages before adjustUI
	 * puts it into the compare group title.
	 */
	protected String emptySpace = "";

	public CSMIP1Composite(Composite parent, int style) {
		super(parent, style);

	}

	@Override
	protected void initializeOption() {
		// Must come before adjustUI, which reads emptySpace.
		if (!isJa) {// not Japanese
			emptySpace = " ";
		}
		// Read before adjustUI and the option lookups, because both branch on it.
		channel = this.getAllocatable().getChannel(ChannelLevel.Level0);
		if (getAllocatable() instanceof AbstractCSM) {
			AbstractCSM csm = (AbstractCSM) this.getAllocatable();
			// The per-channel info drives the loop further down, which creates one set of options
			// per entry.
			s12adchannelinfor = csm.getS12ADinfor();
		}

		// Only reshapes widgets; the options are looked up afterwards.
		adjustUI();
		
		IAllocatableOptionSource options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		
		messageService = Activator.getInstance().getService(IMessageService.class);

			// Channel "0" has the DSH channels and DSH sampling time; any other channel has the
			// extend mode option instead.
			if ("0".equals(channel)) {
				optchkDSHAN000 = options.getOption("AN000DSHchk");
				optchkDSHAN001 = options.getOption("AN001DSHchk");
				optchkDSHAN002 = options.getOption("AN002DSHchk");
				optDSHSamplingtime= options.getOption("DSH_Sampling");
				// The item shares its id with the option, the same lookup initializeUI makes for
				// the DSH text field.
				valDSHSamplingtime = ((IDynamicItem)options.getOption("DSH_Sampling").getItem("DSH_Sampling"));
			}
			else {
				optchkExtendmode = options.getOption("Extendmode");
			}
			inputSocketADClock = options.getInputSocket("CountADClock");
			// Both listeners are added here and removed in deinitializeOption.
			inputSocketADClock.addInputListener(inputADClockInputValueListener);
			inputSocketADClock.addValueListener(inputADClockValueListener);
			optcmbStarttrigger = options.getOption("StartTrigger");
			optchkS12ADI = options.getOption("S12ADIchk");
			optcmbS12ADIPrty = options.getOption("S12ADIPrity");
			optcmbSDFmode  = options.getOption("SDFmode");
			optcmbSDFvoltage = options.getOption("SDFVolt");
			optcmbDDcharge  = options.getOption("DDcharge");
			optcmbDDperiod = options.getOption("DDperiod");
			optcmbDataAlign = options.getOption("DataAligh");
			optcmbAutoclean = options.getOption("Autoclean");
			optcmbResolution = options.getOption("Resolution");
			optcmbCountmode =  options.getOption("Countmode");
			optcmbValuecount =  options.getOption("Valuecount");
			optWindowFun = options.getOption("WDFuntion");
			optchkWindowA =  options.getOption("CMPAChk");
			optchkWindowB = options.getOption("CMPBChk"); 
			optcmbCMPBchan = options.getOption("CMPBChan");
			optcmbCMPBLevel = options.getOption("CMPBLevel");
			optchkS12CMPAI = options.getOption("S12CMPAIchk");
			optchkS12CMPBI = options.getOption("S12CMPBIchk"); 
			optcmbGrouBLPrty = options.getOption("GBL1Prity");
			optData0A = options.getOption("Cmp0A");
			optData1A = options.getOption("Cmp1A");
			optData0B = options.getOption("Cmp0B");
			optData1B = options.getOption("Cmp1B");
			
			// Each compare-data option holds a dynamic item under its own id; the cast assumes
			// that item is an IDynamicItem.
			valData0A = (IDynamicItem)options.getOption("Cmp0A").getItem("Cmp0A");
			valData1A = (IDynamicItem)options.getOption("Cmp1A").getItem("Cmp1A");
			valData0B = (IDynamicItem)options.getOption("Cmp0B").getItem("Cmp0B");
			valData1B = (IDynamicItem)options.getOption("Cmp1B").getItem("Cmp1B");
			// Each entry yields a channel id and a sampling id. For a hypothetical chanId "AN003"
			// with sampling id "AN003", the loop stores "AN003", "AN003_Add", "AN003_CMPA",
			// "AN003_CMPALEVEL" and "AN003_Sampling". A chanId of "-" adds no channel options, but
			// its sampling option is still stored.
			for (int i = 0; i < s12adchannelinfor.size(); i++) {
				String chanId = s12adchannelinfor.get(i).getChanID();
				String SamplingId = s12adchannelinfor.get(i).getSamplingID();
				if (!"-".equals(chanId)) {
					optchkANchan.put(chanId, options.getOption(chanId));
					optchkANchanAdd.put(chanId + "_Add", options.getOption(chanId + "_Add"));
					optchkCMPAChan.put(chanId + "_CMPA", options.getOption(chanId + "_CMPA"));
					optcmbCMPALevel.put(chanId + "_CMPALEVEL", options.getOption(chanId + "_CMPALEVEL"));
				}
				
				// Several entries can share "ANLarger", so only the first one fetches and stores
				// it. Later entries are skipped by the null check.
				if(SamplingId.equals("ANLarger")){
					if(optSamplingtime.get("ANLarger_Sampling") == null){
						optSamplingtime.put("ANLarger_Sampling", options.getOption("ANLarger_Sampling"));	
						valSamplingtime.put("ANLarger_Sampling", ((IDynamicItem)options.getOption("ANLarger_Sampling").getSelection()));
					}
				}else{
					
						// For any other sampling id a repeated id overwrites the entry with the
						// option looked up under the same key.
						optSamplingtime.put(SamplingId + "_Sampling", options.getOption(SamplingId + "_Sampling"));
						valSamplingtime.put(SamplingId +"_Sampling", ((IDynamicItem)options.getOption( SamplingId + "_Sampling").getSelection()));
				}
				
				
			}
			// The same option as optcmbDataAlign, kept in its own field for the conversion-time
			// item.
			optDataPlace = options.getOption("DataAligh");
			valConvTime = optDataPlace.getItem("Right");
			
			// Calls the listener directly with a null event so the clock is checked once at
			// start-up; valueChanged never reads its event.
			inputADClockValueListener.valueChanged(null);
		
			
	

	}

	@Override
	protected void deinitializeOption() {
		// Assumes initializeOption ran, since inputSocketADClock is null until then.
		inputSocketADClock.removeInputListener(inputADClockInputValueListener);
		inputSocketADClock.removeValueListener(inputADClockValueListener);
	}

	/**
	 * Order matters here: placeholders first, then the channel-specific groups, then the dynamic
	 * rows, then the notes, which may dispose a label.
	 */
	protected void adjustUI() {

		// replace the "mm" placeholder with the channel letter; non-Japanese
		// text gets a space before it
		grpCMPAsetting.setText(grpCMPAsetting.getText().replace("mm", emptySpace + "A"));
		// The checkbox always gets "A" with no space, whatever the locale.
		chkS12CMPAI.setText(chkS12CMPAI.getText().replace("mm", "A"));

		// initialize the UI
		if ("0".equals(channel)) {
			initializeCh0UI();
		}

		else {
			initializeCh1UI();
		}
		createADChannel();
		createADDChannel();
		createComparechannel();
		createInputsamlingTimechannel();
		updateNote();

	}
	/**
	 * Channel "1" also disposes lblNotePort. A channel other than "0" or "1" leaves both notes as
	 * they are.
	 */
	protected void updateNote(){
		//note
		if("0".equals(channel)){
			lblNotePort2.setText(Messages.labelNote09DE_9093);
		}
		else if("1".equals(channel)){
			lblNotePort.dispose();
			lblNotePort2.setText(Messages.labelNoteP09DE_RX72M);
		}
		
	}
	/**
	 * Channel "0" has no analog input mode group, so it is disposed, and the "xx" placeholder is
	 * removed from the three interrupt checkboxes.
	 */
	protected void initializeCh0UI() {

		grpAnalogInputMode.dispose();					
		chkS12ADI.setText(chkS12ADI.getText().replace("xx", ""));				//s12adi	
		chkS12CMPAI.setText(chkS12CMPAI.getText().replace("xx", ""));            
		chkS12CMPBI.setText(chkS12CMPBI.getText().replace("xx", ""));
		createDSHsamlingTimechannel();
		
	}

	/**
	 * The DSH group is disposed, and the channel number replaces "xx", so for channel "1" a text
	 * "S12xx" becomes "S121".
	 */
	protected void initializeCh1UI() {
		grpDSHChansetting.dispose();
		
		chkS12ADI.setText(chkS12ADI.getText().replace("xx", channel));				//s12i
		chkS12CMPAI.setText(chkS12CMPAI.getText().replace("xx", channel));          //s12adcmpa      
		chkS12CMPBI.setText(chkS12CMPBI.getText().replace("xx", channel));

	}

	/**
	 * Each binding is created only for what its constructor sets up; none of the objects is kept
	 * in a field.
	 */
	@Override
	protected void initializeUI() {
		
		if ("0".equals(channel)) {
			new CSMCheckButtonBindingItem(chkDSHAN000, optchkDSHAN000.getItem("Use"));
			new CSMCheckButtonBindingItem(chkDSHAN001, optchkDSHAN001.getItem("Use"));
			new CSMCheckButtonBindingItem(chkDSHAN002, optchkDSHAN002.getItem("Use"));
			new TextEnableBindingToOptionEnable(inputSamplingtimeDSH.getSamplingTime(), optDSHSamplingtime);
			new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getUnit(), optDSHSamplingtime);
			new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getChan(), optDSHSamplingtime);
			new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getActualTime(), optDSHSamplingtime);
			// The actual-time label shows the option's selected item, while the text field below
			// edits the item with the option's own id.
			new LabelTextBindingToItemActualValue(inputSamplingtimeDSH.getActualTime(), optDSHSamplingtime.getSelection());
			// The same colour is used for every actual-time label and for the conversion-time
			// label.
			inputSamplingtimeDSH.getActualTime().setForeground(SWTResourceManager.getColor(36));
			new TextBindingItem(inputSamplingtimeDSH.getSamplingTime(), (IDynamicItem) optDSHSamplingtime.getItem(optDSHSamplingtime.getId()));
		}else {
			
			new CheckButtonBindingItem(chkExtendmode, optchkExtendmode.getItem("Use"));
			
		}	
		new ComboBindingOption(cmbTrigger, optcmbStarttrigger);
		new TriggerNoteBindingToOptionItem(lblNote , optcmbStarttrigger);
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
		new ComboBindingOption(cmbDataplacement,optcmbDataAlign);
		new ComboBindingOption(cmbAutoclean,optcmbAutoclean);
		new ComboBindingOption(cmbDataAccuary,optcmbResolution);
		new ComboBindingOption(cmbCountmode,optcmbCountmode);
		new ComboBindingOption(cmbValueCount,optcmbValuecount);
		// The two radio buttons are bound to the two items of one window-function option.
		new RadioButtonBindingItem(this.rdoWDFdisable, optWindowFun.getItem("WDFUnuse"));
		new RadioButtonBindingItem(this.rdoWDFenable, optWindowFun.getItem("WDFUse"));
		new CSMCheckButtonBindingItem(chkWindowA, optchkWindowA.getItem("Use"));
		
		new LabelEnableBindingToOptionEnable(lblRefdata0A,optData0A);
		new LabelEnableBindingToOptionEnable(lblRefdata1A,optData1A);
		new TextEnableBindingToOptionEnable(txtWNDdata0A,optData0A);
		new TextEnableBindingToOptionEnable(txtWNDdata1A, optData1A);
		new TextBindingItem(txtWNDdata0A, (IDynamicItem)optData0A.getSelection());
		new TextBindingItem(txtWNDdata1A, (IDynamicItem)optData1A.getSelection());
		
		new CSMCheckButtonBindingItem(chkWindowB, optchkWindowB.getItem("Use"));
		new LabelEnableBindingToOptionEnable(lblRefdata0B,optData0B);
		new LabelEnableBindingToOptionEnable(lblRefdata1B,optData1B);
		new TextEnableBindingToOptionEnable(txtWNDdata0B,optData0B);
		new TextEnableBindingToOptionEnable(txtWNDdata1B,optData1B);
		new TextBindingItem(txtWNDdata0B, (IDynamicItem)optData0B.getSelection());
		new TextBindingItem(txtWNDdata1B, (IDynamicItem)optData1B.getSelection());
		
		new LabelEnableBindingToOptionEnable(lblCMPBchan, optcmbCMPBchan);
		new ComboBindingOption(cmbCMPBchannel, optcmbCMPBchan);
		new ComboBindingOption(cmbCMPBLevel, optcmbCMPBLevel);
		new CheckButtonBindingItem(chkS12CMPAI, optchkS12CMPAI.getItem("Use"));
		new CheckButtonBindingItem(chkS12CMPBI, optchkS12CMPBI.getItem("Use"));
		new LabelEnableBindingToOptionEnable(lblGroupBLPrty, optcmbGrouBLPrty);
		new ComboBindingOption(cmbGroupBLPrty, optcmbGrouBLPrty);
		// The checkbox map's keys select the options, so each widget key needs a matching entry in
		// optchkANchan.
		for(Map.Entry<String, Button> adchan : chkANChan.entrySet()) {
			new CSMCheckButtonBindingItem(chkANChan.get(adchan.getKey()), optchkANchan.get(adchan.getKey()).getItem("Use"));
		}
		// The widget keys here must carry the "_Add" suffix used for optchkANchanAdd.
		for(Map.Entry<String, Button> adchanAdd : chkANChanADD.entrySet()) {
			new CSMCheckButtonBindingItem(chkANChanADD.get(adchanAdd.getKey()), optchkANchanAdd.get(adchanAdd.getKey()).getItem("Use"));
		}
		
		for(Map.Entry<String, Button> adCMPA : chkANCMPA.entrySet()) {
			new CheckButtonBindingItem(chkANCMPA.get(adCMPA.getKey()), optchkCMPAChan.get(adCMPA.getKey()).getItem("Use"));
		}
		// The level combos are looked up by their "_CMPALEVEL" keys.
		for(Map.Entry<String, Combo> cmpaLevel : cmbANCMPALevel.entrySet()) {
			new ComboBindingOption(cmbANCMPALevel.get(cmpaLevel.getKey()),optcmbCMPALevel.get(cmpaLevel.getKey()));
		}
		
		
		// Rows are keyed like optSamplingtime ("..._Sampling"). Each row gets enable bindings for
		// its text and labels, a live actual-time label and a text binding to the selected dynamic
		// item.
		for(Map.Entry<String, InputsamplingtimeInfo> sampling : inputSamplingtimechannels.entrySet()) {
			new TextEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getSamplingTime(), optSamplingtime.get(sampling.getKey()));
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getUnit(),optSamplingtime.get(sampling.getKey()));
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getChan(), optSamplingtime.get(sampling.getKey()));
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getActualTime(), optSamplingtime.get(sampling.getKey()));
			new LabelTextBindingToItemActualValue(inputSamplingtimechannels.get(sampling.getKey()).getActualTime(), (IDynamicItem)optSamplingtime.get(sampling.getKey()).getSelection());
			inputSamplingtimechannels.get(sampling.getKey()).getActualTime().setForeground(SWTResourceManager.getColor(36));
			new TextBindingItem(inputSamplingtimechannels.get(sampling.getKey()).getSamplingTime(),(IDynamicItem) optSamplingtime.get(sampling.getKey()).getSelection());
		}
		// Shows a time taken from the "Right" data alignment item.
		new ConvertTimeLabelBindingToItemValue(lblConvertTime, valConvTime);
		lblConvertTime.setForeground(SWTResourceManager.getColor(36));
		
		
		
	}

	/**
	 * Nothing is undone here; the bindings made in initializeUI are not removed.
	 */
	@Override
	protected void deinitializeUI() {
	}

	/**
	 * A null socket value is ignored. Otherwise the value, in Hz, becomes adpclk in MHz:
	 * 60000000.0 gives 60.0. The clock check follows.
	 */
	private class InputADClockValueListener implements IInputSocketValueListener {

		@Override
		public void valueChanged(InputSockectValueEvent event) {
			if (inputSocketADClock.getValue() != null) {

				// The cast assumes the socket holds a Double; any other type throws
				// ClassCastException.
				Double frequency = (Double) inputSocketADClock.getValue();
				adpclk = frequency / 1000000;

				checkS12ADclocks();
			}

		}

	}

	/**
	 * The message arguments are the clock name for the channel, then ">=1". For channel "1" at 0.5
	 * MHz the arguments are ["PCLKD", ">=1"] and an error is sent. A channel other than "0" or "1"
	 * sends only ">=1". No message is sent when adpclk is 1.0 or more.
	 */
	protected void checkS12ADclocks() {
		List<String> clkMsg1 = new ArrayList<String>();
		if ("0".equals(channel)) {
			clkMsg1.add("PCLKC");
		}
		else if ("1".equals(channel)) {
			clkMsg1.add("PCLKD");
		}
		clkMsg1.add(">=1");
		
		if (adpclk < 1.0) {
			messageService.sendMessage(this.messageService.getErrorMessage("textE_ValidClockSource", clkMsg1.toArray(new String[0])));
		}

	}

	/**
	 * When the socket's input changes, the socket selects that input by id; null events are
	 * ignored.
	 */
	private class InputADClockListener implements IInputSocketInputListener {

		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketADClock.setSelection(event.getInput().getId());
			}

		}
	}

}
