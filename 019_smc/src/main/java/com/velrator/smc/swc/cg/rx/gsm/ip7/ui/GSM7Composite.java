/*
 * Builds a group-scan-mode settings panel for one converter unit and ties its widgets to that
 * unit's options. initializeOption reads the unit's channel and per-channel info, reshapes the
 * inherited layout through adjustUI, and fills sorted maps of options keyed by channel ID plus a
 * suffix. initializeUI must run afterwards, because it looks those maps up by widget key and binds
 * each widget to its option. A listener on the "CountingClockAD" input socket turns the incoming
 * frequency into MHz and reports an error when it drops below 1. deinitializeOption removes both
 * socket listeners that initializeOption adds.
 */
package com.velrator.smc.swc.cg.rx.gsm.ip7.ui;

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
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4.ui.RadioButtonBindingItemChan;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.InputSamletimeInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.gsmb.ui.AbstractGSMLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.gsmb.ui.TriggerNoteBindingToOptionItem;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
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

public class GSM7Composite extends AbstractGSMLayout {

    // Option
    protected IInputSocket inputSocketADClock;
    /**
     * Stays null unless channel is "0"; it is used only by intializeDSHUI, which runs only for
     * that channel.
     */
    protected IOption      optDSHSamplingtime;
    /**
     * Per-channel options keyed by the raw channel ID; initializeUI gets the "Unuse" and "GroupA"
     * to "GroupC" items from these.
     */
    protected SortedMap<String, IOption> optchkANchan = new TreeMap<String, IOption>();
    /**
     * Keyed "<chanID>_Add", so the keys of chkANChanADD must use the same form for the lookup in
     * initializeUI to find them.
     */
    protected SortedMap<String, IOption> optchkANchanAdd = new TreeMap<String, IOption>();
    /**
     * Keyed "<chanID>_CMPA", matched against the keys of chkANCMPA.
     */
    protected SortedMap<String, IOption> optchkCMPAChan = new TreeMap<String, IOption>();
    /**
     * Keyed "<chanID>_CMPALEVEL", matched against the keys of cmbANCMPALevel.
     */
    protected SortedMap<String, IOption> optcmbCMPALevel = new TreeMap<String, IOption>();
    /**
     * Keyed "<samplingID>_Sampling". Channels whose sampling ID is "ANLarger" share the single
     * entry "ANLarger_Sampling".
     */
    protected SortedMap<String, IOption> optSamplingtime = new TreeMap<String, IOption>();
    /**
     * Holds the current selection of each sampling option, cast to IDynamicItem, under the same
     * key as optSamplingtime.
     */
    protected SortedMap<String, IDynamicItem> valSamplingtime = new TreeMap<String, IDynamicItem>();
    
    // Listener
    protected IInputSocketInputListener inputADClockInputValueListener = new InputADClockListener();
    /**
     * Also called directly with a null event at the end of initializeOption, so the clock check
     * runs once before any socket change.
     */
    protected IInputSocketValueListener inputADClockValueListener = new InputADClockValueListener();

    // Define label
    protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage());
    /**
     * Put in front of "A" when the compare group title is rewritten. It stays empty for Japanese
     * and becomes one space otherwise.
     */
    protected String emptySpace = "";
    /**
     * Filled from the allocatable only when it is an AbstractGSM. Otherwise it keeps the empty
     * string.
     */
    protected String pinCount = "";
    /**
     * Create the composite.
     * 
     * @param parent
     * @param style
     */
    public GSM7Composite(Composite parent, int style) {
        // Only passes the arguments to the inherited layout; options and bindings are set up later
        // by the init methods.
        super(parent, style);
    }
    
   	/**
     * initialize IOption
     **/
	protected void initializeOption() {

		// Must come before adjustUI below, which uses emptySpace to rewrite the compare group
		// title.
		if (!isJa) {
			emptySpace = " ";
		}
		
		// channel is inherited. Every later branch compares it with "0" or "1", so it has to be
		// set before adjustUI runs.
		this.channel = this.getAllocatable().getChannel(ChannelLevel.Level0);
		// The channel info list is refreshed only for an AbstractGSM allocatable. The option loop
		// below and the layout built in adjustUI both read it.
		if (this.getAllocatable() instanceof AbstractGSM) {
		    AbstractGSM gsm = (AbstractGSM) this.getAllocatable();
		    s12adchannelinfor = gsm.getS12ADChanInfor();
		    pinCount = gsm.getPinCount();
		}// end if
		// Reshapes and fills the layout before any option is read. The widget maps it builds are
		// what initializeUI later looks up by key.
		adjustUI();
        IAllocatableOptionSource options = this.getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        // Fetched before the listeners are added and before the direct clock check at the end,
        // since checkS12ADclocks sends its error through this service.
        messageService = Activator.getInstance().getService(IMessageService.class);
		
		// Only channel "0" has the DSH sampling option. For other channels the DSH group is
		// disposed in adjustUI.
		if ("0".equals(channel)) {
            optDSHSamplingtime = options.getOption("DSH_Sampling");
        }
		// Both listeners added here are removed in deinitializeOption, so the two calls must stay
		// paired.
		inputSocketADClock = options.getInputSocket("CountingClockAD");
        inputSocketADClock.addInputListener(inputADClockInputValueListener);
        inputSocketADClock.addValueListener(inputADClockValueListener);
        // For each channel ID, such as "AN000", this fetches four options under "AN000",
        // "AN000_Add", "AN000_CMPA" and "AN000_CMPALEVEL".
        for (int i = 0; i < s12adchannelinfor.size(); i++) {
            this.optchkANchan.put(s12adchannelinfor.get(i).getChanID(), options.getOption(s12adchannelinfor.get(i).getChanID()));
            this.optchkANchanAdd.put(s12adchannelinfor.get(i).getChanID() + "_Add", options.getOption(s12adchannelinfor.get(i).getChanID() + "_Add"));
            this.optchkCMPAChan.put(s12adchannelinfor.get(i).getChanID() + "_CMPA", options.getOption(s12adchannelinfor.get(i).getChanID() + "_CMPA"));
            this.optcmbCMPALevel.put(s12adchannelinfor.get(i).getChanID()+"_CMPALEVEL", options.getOption(s12adchannelinfor.get(i).getChanID() + "_CMPALEVEL"));
            // Several channels can share the "ANLarger" sampling ID. The null check stores its
            // option and selection only for the first of them.
            if (s12adchannelinfor.get(i).getSamplingID().equals("ANLarger")) {
                if (this.optSamplingtime.get("ANLarger_Sampling") == null) {
                    this.optSamplingtime.put("ANLarger_Sampling", options.getOption("ANLarger_Sampling"));
                    // The cast fails with ClassCastException if the option's selection is not an
                    // IDynamicItem.
                    this.valSamplingtime.put("ANLarger_Sampling", (IDynamicItem)options.getOption("ANLarger_Sampling").getSelection());
                }
            } else {
                // A sampling ID other than "ANLarger" that appears more than once writes the same
                // key again, and the later value replaces the earlier one.
                this.optSamplingtime.put(s12adchannelinfor.get(i).getSamplingID() + "_Sampling", options.getOption(s12adchannelinfor.get(i).getSamplingID() + "_Sampling"));
                this.valSamplingtime.put(s12adchannelinfor.get(i).getSamplingID() + "_Sampling", (IDynamicItem)options.getOption(s12adchannelinfor.get(i).getSamplingID() + "_Sampling").getSelection());
            }
        }
        // The value listener ignores its event argument, so a null event is enough to validate the
        // clock value already on the socket.
        inputADClockValueListener.valueChanged(null);
    }

    /**
     * Implement this method to do deinitialize of option.
     */
    protected void deinitializeOption() {
        // Removes exactly the two listener instances added in initializeOption.
        inputSocketADClock.removeInputListener(inputADClockInputValueListener);
        inputSocketADClock.removeValueListener(inputADClockValueListener);
    }

    /**
     * Implement this method to do deinitialize of UI.
     */
    protected void deinitializeUI() {

    }

    /**
     * Adjust UI
     */
    protected void adjustUI() {
        // The extend-mode checkbox is removed from the inherited layout and is not bound in
        // initializeUI.
        chkExtendmode.dispose();
        // Every "mm" in the group title becomes "A" in a Japanese locale and " A" (with a leading
        // space) otherwise.
        grpCMPAsetting.setText(grpCMPAsetting.getText().replace("mm", this.emptySpace + "A"));

        // Any channel other than "0" goes through the channel-1 path and loses the DSH group.
        if ("0".equals(channel)) {
            initializeCh0UI();
        }// end if
        else {
            initializeCh1UI();
        }// end else
        // These calls run in order after the channel-specific setup. The note update comes last
        // because it may dispose lblNote.
        createADChannel();
        createADDChannel();
        createComparechannel();
        createInputsamlingTimechannel();
        updatePortNote();
    }

    protected void updatePortNote() {

        // Only channel "1" drops the first note label and shows its own text in the second one.
        // Other channels keep both labels unchanged.
        if ("1".equals(channel)) {
            lblNote.dispose();
            lblNote2.setText(Messages.labelNoteP09DE_RX72M);
        }
    }

    protected void initializeCh0UI() {
        // Adds the DSH sampling-time row that intializeDSHUI binds later.
        createDSHsamlingTimechannel();
    }

    protected void initializeCh1UI() {
        // After this dispose, intializeDSHUI must not run for this channel. initializeUI prevents
        // that with the same channel test.
        grpDSHChansetting.dispose();
    }

    /**
     * Implement this method to do initialize of UI.
     */
    protected void initializeUI() {
        // Needs initializeOption to have run first, because the loops below read the option maps
        // it fills.
        IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);

        // Same test as in initializeOption, because optDSHSamplingtime is set only for channel
        // "0".
        if ("0".equals(channel)) {
            intializeDSHUI(options);
        }
        // Double Trigger Mode
        new CheckButtonBindingItem(this.chkDBTmode, options.getOption("DoubleTriggermode").getItem("Use"));
        //group scan mode selection
        new RadioButtonBindingItem(this.rdoTwogroup, options.getOption("GroupScanSelect").getItem("Twogroup"));
        new RadioButtonBindingItem(this.rdoThreegroup, options.getOption("GroupScanSelect").getItem("Threegroup"));
        
        // Group Trigger select
        new ComboBindingOption(cmbTriggerA, options.getOption("StartTriggerA"));
        new TriggerNoteBindingToOptionItem(lblNoteA, options.getOption("StartTriggerA"));

        new ComboBindingOption(cmbTriggerB, options.getOption("StartTriggerB"));
        new TriggerNoteBindingToOptionItem(lblNoteB, options.getOption("StartTriggerB"));

        new ComboBindingOption(cmbTriggerC, options.getOption("StartTriggerC"));
        new TriggerNoteBindingToOptionItem(lblNoteC, options.getOption("StartTriggerC"));
        
        // Interrupt setting binding.
        new CheckButtonBindingItem(chkS12ADI, options.getOption("S12ADIinterruptcheck").getItem("Use"));
        new LabelEnableBindingToOptionEnable(lblS12ADIPriority, options.getOption("S12ADIpriority"));
        new ComboBindingOption(cmbS12ADIPriority, options.getOption("S12ADIpriority"));
        
        new CheckButtonBindingItem(chkS12GBADI, options.getOption("S12GBADIinterruptcheck").getItem("Use"));
        new LabelEnableBindingToOptionEnable(lblS12GBADIPriority, options.getOption("S12GBADIpriority"));
        new ComboBindingOption(cmbS12GBADIPriority, options.getOption("S12GBADIpriority"));
        
        new CheckButtonBindingItem(chkS12GCADI, options.getOption("S12GCADIinterruptcheck").getItem("Use"));
        new LabelEnableBindingToOptionEnable(lblS12GCADIPriority, options.getOption("S12GCADIpriority"));
        new ComboBindingOption(cmbS12GCADIPriority, options.getOption("S12GCADIpriority"));
        
        new LabelEnableBindingToOptionEnable(lblSDFmode, options.getOption("SDFmode"));
        new ComboBindingOption(cmbSFDmode, options.getOption("SDFmode"));
        new LabelEnableBindingToOptionEnable(lblSFDvoltage, options.getOption("SDFvoltage"));
        new ComboBindingOption(cmbSFDvoltage, options.getOption("SDFvoltage"));
        
        new LabelEnableBindingToOptionEnable(lblDDcharge, options.getOption("DDcharge"));
        new ComboBindingOption(cmbDDcharge, options.getOption("DDcharge"));
        new LabelEnableBindingToOptionEnable(lblDDperiod, options.getOption("DDperiod"));
        new LabelBindingOption(lblGRPPriority, options.getOption("GRPPriority"));
        new ComboBindingOption(cmbGroupPriority, options.getOption("GRPPriority"));
        new LabelBindingOption(lblGRPAction, options.getOption("GRPAction"));
        new ComboBindingOption(cmbGRPAction, options.getOption("GRPAction"));
        new LabelBindingOption(lblRestartChan, options.getOption("GRPRestartSet"));
        new ComboBindingOption(cmbRestartChan, options.getOption("GRPRestartSet"));
        new ComboBindingOption(cmbDDperiod, options.getOption("DDperiod"));
        
        new ComboBindingOption(cmbDataplacement, options.getOption("Dataplacement"));
        new ComboBindingOption(cmbAutoclean, options.getOption("Autoclean"));
        new ComboBindingOption(cmbDataAccuary, options.getOption("Resolution"));
        new ComboBindingOption(cmbCountmode, options.getOption("Countmode"));
        new ComboBindingOption(cmbValueCount, options.getOption("Valuecount"));
        new RadioButtonBindingItem(rdoWDFdisable, options.getOption("Windowfunction").getItem("WDFUnuse"));
        new RadioButtonBindingItem(rdoWDFenable, options.getOption("Windowfunction").getItem("WDFUse"));
        
        new CheckButtonBindingItem(chkWindowA, options.getOption("WindowfunctionA").getItem("Use"));
        new LabelEnableBindingToOptionEnable(lblRefdata0A, options.getOption("CompareData0A"));
        new LabelEnableBindingToOptionEnable(lblRefdata1A, options.getOption("CompareData1A"));
        new TextEnableBindingToOptionEnable(txtWNDdata0A, options.getOption("CompareData0A"));
        new TextEnableBindingToOptionEnable(txtWNDdata1A, options.getOption("CompareData1A"));
        new TextBindingItem(txtWNDdata0A, (IDynamicItem) options.getOption("CompareData0A").getSelection());
        new TextBindingItem(txtWNDdata1A, (IDynamicItem) options.getOption("CompareData1A").getSelection());
        
        new CheckButtonBindingItem(chkWindowB, options.getOption("WindowfunctionB").getItem("Use"));
        new LabelEnableBindingToOptionEnable(lblRefdata0B, options.getOption("CompareData0B"));
        new LabelEnableBindingToOptionEnable(lblRefdata1B, options.getOption("CompareData1B"));
        new TextEnableBindingToOptionEnable(txtWNDdata0B, options.getOption("CompareData0B"));
        new TextEnableBindingToOptionEnable(txtWNDdata1B, options.getOption("CompareData1B"));
        new TextBindingItem(txtWNDdata0B, (IDynamicItem) options.getOption("CompareData0B").getSelection());
        new TextBindingItem(txtWNDdata1B, (IDynamicItem) options.getOption("CompareData1B").getSelection());
        
        new LabelEnableBindingToOptionEnable(lblCMPBchan, options.getOption("ComparisionBchannel"));
        new ComboBindingOption(cmbCMPBchannel, options.getOption("ComparisionBchannel"));
        new ComboBindingOption(cmbCMPBLevel, options.getOption("ComparisionBLevel"));
        
        new CheckButtonBindingItem(chkS12CMPAI, options.getOption("S12CMPAIinterruptcheck").getItem("Use"));
        new CheckButtonBindingItem(chkS12CMPBI, options.getOption("S12CMPBIinterruptcheck").getItem("Use"));
        
        new LabelEnableBindingToOptionEnable(lblGroupBLPrty, options.getOption("GBL1priority"));
        new ComboBindingOption(cmbGroupBLPrty, options.getOption("GBL1priority"));
        
        // Iterates the keys of rdoANUnused and uses each one for the three group radio maps and
        // for optchkANchan. A key missing from optchkANchan gives null and then a
        // NullPointerException at getItem.
        for (Map.Entry<String, Button> adchan : rdoANUnused.entrySet()) {
            new RadioButtonBindingItemChan(rdoANUnused.get(adchan.getKey()), optchkANchan.get(adchan.getKey()).getItem("Unuse"));
            new RadioButtonBindingItemChan(rdoANGrpA.get(adchan.getKey()), optchkANchan.get(adchan.getKey()).getItem("GroupA"));
            new RadioButtonBindingItemChan(rdoANGrpB.get(adchan.getKey()), optchkANchan.get(adchan.getKey()).getItem("GroupB"));
            new RadioButtonBindingItemChan(rdoANGrpC.get(adchan.getKey()), optchkANchan.get(adchan.getKey()).getItem("GroupC"));
        }
        // Each checkbox key has to equal a "<chanID>_Add" key in optchkANchanAdd, or the lookup
        // returns null.
        for (Map.Entry<String, Button> adchanAdd : this.chkANChanADD.entrySet()) {
            new CheckButtonBindingItem(chkANChanADD.get(adchanAdd.getKey()), optchkANchanAdd.get(adchanAdd.getKey()).getItem("Use"));
        }
        
        // Each key has to match a "<chanID>_CMPA" entry of optchkCMPAChan.
        for (Map.Entry<String, Button> adCMPA : this.chkANCMPA.entrySet()) {
            new CheckButtonBindingItem(chkANCMPA.get(adCMPA.getKey()), optchkCMPAChan.get(adCMPA.getKey()).getItem("Use"));
        }
        // Each combo key has to match a "<chanID>_CMPALEVEL" entry of optcmbCMPALevel.
        for (Map.Entry<String, Combo> cmpaLevel : this.cmbANCMPALevel.entrySet()) {
            new ComboBindingOption(cmbANCMPALevel.get(cmpaLevel.getKey()), optcmbCMPALevel.get(cmpaLevel.getKey()));
        }
        
        // The row keys have to be "<samplingID>_Sampling" keys of optSamplingtime. The enable
        // state of every widget in the row follows that one option.
        for (Map.Entry<String, InputSamletimeInfo> sampling : inputSamplingtimechannels.entrySet()) {
            new TextEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getSamplingTime(), optSamplingtime.get(sampling.getKey()));
            new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getUnit(), optSamplingtime.get(sampling.getKey()));
            new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getChan(), optSamplingtime.get(sampling.getKey()));
            new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getActualTime(), optSamplingtime.get(sampling.getKey()));
            // The actual-time label shows the value of the sampling option's selected item. The
            // text field at the end of this loop edits that same item.
            new LabelTextBindingToItemActualValue(inputSamplingtimechannels.get(sampling.getKey()).getActualTime(), (IDynamicItem) optSamplingtime.get(sampling.getKey()).getSelection());
            inputSamplingtimechannels.get(sampling.getKey()).getActualTime().setForeground(SWTResourceManager.getColor(36));
            new TextBindingItem(inputSamplingtimechannels.get(sampling.getKey()).getSamplingTime(), (IDynamicItem) optSamplingtime.get(sampling.getKey()).getSelection());
        }
        
        // The three conversion-time labels take their text from specific option items rather than
        // from the sampling options. Label C also follows the enable state of StartTriggerC.
        new LabelTextBindingToItemActualValue(lblConvertTimeA, options.getOption("Dataplacement").getItem("Right"));
        new LabelTextBindingToItemActualValue(lblConvertTimeB, options.getOption("Dataplacement").getItem("Left"));
        new LabelTextBindingToItemActualValue(lblConvertTimeC, options.getOption("S12GCADIinterruptcheck").getItem("Use"));
        new LabelEnableBindingToOptionEnable(lblConvertTimeC, options.getOption("StartTriggerC"));
    }

    /**
     * @param options An instance of IAllocatableOptionSource
     */
    protected void intializeDSHUI(IAllocatableOptionSource options) {
        new CheckButtonBindingItem(chkDSHAN000, options.getOption("AN000DSHcheck").getItem("Use"));
        new CheckButtonBindingItem(chkDSHAN001, options.getOption("AN001DSHcheck").getItem("Use"));
        new CheckButtonBindingItem(chkDSHAN002, options.getOption("AN002DSHcheck").getItem("Use"));
        new TextEnableBindingToOptionEnable(inputSamplingtimeDSH.getSamplingTime(), optDSHSamplingtime);
        new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getUnit(), optDSHSamplingtime);
        new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getChan(), optDSHSamplingtime);
        new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getActualTime(), optDSHSamplingtime);
        new LabelTextBindingToItemActualValue(inputSamplingtimeDSH.getActualTime(), optDSHSamplingtime.getSelection());
        inputSamplingtimeDSH.getActualTime().setForeground(SWTResourceManager.getColor(36));
        // Unlike the per-channel rows, the text field is bound to the item whose ID equals the
        // option's own ID, not to the current selection.
        new TextBindingItem(inputSamplingtimeDSH.getSamplingTime(), (IDynamicItem) optDSHSamplingtime.getItem(optDSHSamplingtime.getId()));
    }

    /**
     * Turns the socket value from Hz into MHz; for example, 48000000.0 becomes 48.0 and passes the
     * check, while 500000.0 becomes 0.5 and fails it. A null value leaves adpclk unchanged and
     * skips the check.
     */
    private class InputADClockValueListener implements IInputSocketValueListener {
        public void valueChanged(InputSockectValueEvent event) {
            if (inputSocketADClock.getValue() != null) {
                // The cast assumes the socket delivers a Double. Any other value type throws
                // ClassCastException.
                Double frequency = (Double) (inputSocketADClock.getValue());
                adpclk = frequency / 1000000;
                checkS12ADclocks();
            }// end if
        }// end valueChanged()
    }
    /**
     * Builds the message arguments from the channel: "0" gives {"PCLKC", ">=1"}, "1" gives
     * {"PCLKD", ">=1"}, and any other channel gives only {">=1"}. The error is sent only when
     * adpclk is below 1 MHz.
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
            messageService.sendMessage(messageService.getErrorMessage("textE_ValidClockSource",
                    clkMsg.toArray(new String[0])));
        }
    }
    /**
     * When the connected input changes, the socket's selection is set to the ID of the new input.
     * A null event does nothing.
     */
    private class InputADClockListener implements IInputSocketInputListener {
        public void inputChanged(InputSockectInputEvent event) {
            if (event != null) {
                inputSocketADClock.setSelection(event.getInput().getId());
            }
        }
    }
}
