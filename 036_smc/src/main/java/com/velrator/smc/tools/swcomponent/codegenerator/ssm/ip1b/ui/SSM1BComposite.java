/*
 * Builds the settings panel for one A/D converter unit on top of SinglescanLayout, linking its
 * widgets to options from the allocatable's option source. initializeOption sets `channel` and the
 * per-channel info list, and calls adjustUI to remove widgets this unit does not use and to add
 * the per-channel rows. It then stores options in fields and in maps keyed by channel ID plus a
 * suffix. initializeUI reads those fields to bind each widget to its option, so it needs
 * initializeOption to have run first. A clock listener keeps `adpclk` in MHz and warns when it is
 * between 0 and 1, and deinitializeOption removes the three listeners that initializeOption added.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip1b.ui;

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
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Fills in the behaviour for the widgets the layout superclass declares: the `channel` string
 * picks between the layout for unit "0" and the layout for other units.
 */
public class SSM1BComposite extends SinglescanLayout {

    /**
     * Per-channel information for this unit, looked up under "S12AD" + channel; it drives both the
     * rows created in adjustUI and the keys of the option maps below.
     */
    private ArrayList<ADinformation> s12adchannelinfor;

    /**
     * Clock socket whose value is read as a Double in Hz and divided by 1,000,000 to give MHz.
     */
    private IInputSocket inputSocketClocAD;

    private IOption optchkDoublemode;
    private IOption optchkExtendMode;
    private IOption optcmbStarttrigger;

    private IOption optchkS12ADIinterrupt;
    private IOption optcmbS12ADIpriority;

    private IOption optchkDSHAN000;
    private IOption optchkDSHAN001;
    private IOption optchkDSHAN002;

    private IOption optcmbSDFmode;
    private IOption optcmbSDFvoltage;
    private IOption optcmbDDcharge;
    private IOption optcmbDDperiod;
    private IOption optcmbDataplacement;
    private IOption optcmbAutoclean;
    private IOption optcmbResolution;
    private IOption optcmbCountmode;
    private IOption optcmbValuecount;

    private IOption optWindowFun;
    private IDynamicItem valData0A;
    private IDynamicItem valData1A;

    private IOption optchkS12ADCMPIinterrupt;
    private IOption optcmbS12ADCMPIpriority;

    /**
     * Sorted maps keyed by channel ID: optANChan uses the bare ID, while the others append "_Add",
     * "_CMPA" or "_CMPALEVEL", so widget maps in initializeUI must use the same keys.
     */
    private SortedMap<String, IOption> optANChan = new TreeMap<String, IOption>();
    private SortedMap<String, IOption> optANAdd = new TreeMap<String, IOption>();
    private SortedMap<String, IOption> optANCMPA = new TreeMap<String, IOption>();
    private SortedMap<String, IOption> optcmbCMPA = new TreeMap<String, IOption>();
    /**
     * Keys are an inputsamplingID plus "_Sampling", plus "DSH_Sampling" when that option exists;
     * initializeUI looks up each sampling row key + "_Sampling" here.
     */
    private SortedMap<String, IDynamicItem> valSamplingtime = new TreeMap<String, IDynamicItem>();

    /**
     * Clock in MHz, e.g. 60,000,000 Hz from the socket becomes 60.0.
     */
    protected double adpclk = 0;

    /**
     * Held in fields so that deinitializeOption can remove the same instances that were
     * registered.
     */
    protected IInputSocketInputListener inputADClockInputValueListener = new InputADClockListener();
    protected IInputSocketValueListener inputADClockValueListener = new InputADClockValueListener();

    protected OptTriggerListener optTriggerListener = new OptTriggerListener();

    public SSM1BComposite(final Composite parent, final int style) {
        super(parent, style);

        // Removes every occurrence of "mm" from the comparison group title.
        grpAdComparisonFunction_A.setText(grpAdComparisonFunction_A.getText().replace("mm", ""));
    }

    /**
     * The unnamed label fills one grid cell so that the total-time label, spanning three columns,
     * starts in the next cell.
     */
    protected void addTotalTimeLabel() {
        new Label(grpInputSamplingTime, SWT.NONE);
        lblTotaltime = new Label(grpInputSamplingTime, SWT.NONE);
        lblTotaltime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
        lblTotaltime.setText(Messages.TotalConvertTimeLabel.replace("oooooooooooo","xxx"));
        lblTotaltime.setForeground(SWTResourceManager.getColor(36));

    }

    protected void initializeOption() {
        // All options, sockets and items below come from this one option source.
        IAllocatableOptionSource options = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);

        messageService = Activator.getInstance().getService(IMessageService.class);
        // `channel` and s12adchannelinfor are only assigned when the allocatable is an
        // AbstractSSM, and adjustUI and the loop below both use them.
        if (getAllocatable() instanceof AbstractSSM) {
            AbstractSSM ssm2b = (AbstractSSM) getAllocatable();
            channel = ssm2b.getChannel(ChannelLevel.Level0);
            s12adchannelinfor = ssm2b.getS12ADinfor().get("S12AD" + channel);
        }

        // Runs after `channel` and the channel list are set, because it branches on `channel` and
        // creates one row per channel entry.
        adjustUI();

        inputSocketClocAD = options.getInputSocket("CountingClockAD");

        optchkDoublemode = options.getOption("DoubleTriggermode");
        optchkExtendMode = options.getOption("Extendmode");
        optcmbStarttrigger = options.getOption("StartTrigger");

        optchkS12ADIinterrupt = options.getOption("S12ADIchk");
        optcmbS12ADIpriority = options.getOption("S12ADIPrity");

        optchkDSHAN000 = options.getOption("ANx00DSHchk");
        optchkDSHAN001 = options.getOption("ANx01DSHchk");
        optchkDSHAN002 = options.getOption("ANx02DSHchk");

        optcmbSDFmode = options.getOption("SDFmode");
        optcmbSDFvoltage = options.getOption("SDFVolt");
        optcmbDDcharge = options.getOption("DDcharge");
        optcmbDDperiod = options.getOption("DDperiod");

        optcmbDataplacement = options.getOption("DataAligh");
        optcmbAutoclean = options.getOption("Autoclean");
        optcmbResolution = options.getOption("Resolution");
        optcmbCountmode = options.getOption("Countmode");
        optcmbValuecount = options.getOption("Valuecount");

        optWindowFun = options.getOption("WDFuntion");
        // The selection of each compare option is cast to IDynamicItem; that item holds the
        // reference value entered in the text fields.
        valData0A = (IDynamicItem) options.getOption("Cmp0A").getSelection();
        valData1A = (IDynamicItem) options.getOption("Cmp1A").getSelection();

        optchkS12ADCMPIinterrupt = options.getOption("S12CMPAIchk");
        optcmbS12ADCMPIpriority = options.getOption("GBL1Prity");

        //DSH sampling
        if (options.getOption("DSH_Sampling") != null) {
            // Added before the channel loop so that the DSH sampling row created in addDSHSampling
            // has an item under the key "DSH_Sampling".
            valSamplingtime.put("DSH_Sampling", (IDynamicItem) options.getOption("DSH_Sampling").getSelection());
        }

        // For each channel entry, collects that channel's options into the maps, using keys
        // derived from channelID.
        for (int i = 0; i < s12adchannelinfor.size(); i++) {
            // AN Channels
            String anoption = s12adchannelinfor.get(i).channelID;

            // Only options that exist are stored here, so optANChan can have fewer keys than there
            // are channels.
            if (options.getOption(anoption) != null) {
                IOption tempoption = options.getOption(anoption);
                optANChan.put(anoption, tempoption);
            }

            // AddtionChannels
            String anoptionAdd = s12adchannelinfor.get(i).channelID + "_Add";
            IOption tempoptionAdd = options.getOption(anoptionAdd);
            // Unlike optANChan, these maps get an entry even when getOption returns null.
            optANAdd.put(anoptionAdd, tempoptionAdd);
            // CMPA Channels
            String anoptionCmp = s12adchannelinfor.get(i).channelID + "_CMPA";
            IOption tempoptionCmpa = options.getOption(anoptionCmp);
            optANCMPA.put(anoptionCmp, tempoptionCmpa);

            //CMPA level
            String anoptionCmpaLvl = s12adchannelinfor.get(i).channelID + "_CMPALEVEL";
            IOption tempoptionCmpaLvl = options.getOption(anoptionCmpaLvl);
            optcmbCMPA.put(anoptionCmpaLvl, tempoptionCmpaLvl);

            //input sampling time
            String samplingItemID = s12adchannelinfor.get(i).inputsamplingID + "_Sampling";
            IOption tempoptionSampling = options.getOption(samplingItemID);
            // The sampling option must exist for every entry, since its selection is read without
            // a check.
            IDynamicItem item = (IDynamicItem) tempoptionSampling.getSelection();
            // For the option "ANLarger_Sampling", "xxxx" in the option name is replaced with the
            // channel's inputsampling text, and the item takes that text as its name.
            if (tempoptionSampling.getId().equals("ANLarger_Sampling")) {
                tempoptionSampling.setName(tempoptionSampling.getName().replace("xxxx",
                        s12adchannelinfor.get(i).inputsampling));
                item.setName(s12adchannelinfor.get(i).inputsampling);
            }
            // The first channel with a given inputsamplingID supplies the item, so two channels
            // with the same ID share one entry.
            if (valSamplingtime.get(samplingItemID) == null) {
                valSamplingtime.put(samplingItemID, item);
            }
        }

        // Registers the listeners and then calls valueChanged(null), so the current clock value is
        // applied and checked at once; the listener ignores the event argument.
        inputSocketClocAD.addValueListener(inputADClockValueListener);

        inputSocketClocAD.addInputListener(inputADClockInputValueListener);
        inputADClockValueListener.valueChanged(null);

        optcmbStarttrigger.addSelectionListener(optTriggerListener);
        // A null event is accepted because the listener reads the current selection from the
        // option, not from the event.
        optTriggerListener.selectionChanged(null);

    }

    protected void adjustUI() {
        // For unit "0", the extend mode checkbox is hidden and a DSH sampling row is added; other
        // units dispose the whole DSH group instead.
        if (("0").equals(channel)) {
            chkExtendmode.setVisible(false);
        }
        if (("0").equals(channel)) {
            addDSHSampling();
        } else {
            grpDSHchannelsetting.dispose();
        }

        // The B-side window and comparison widgets are disposed because no options for them are
        // fetched or bound.
        grpWindowABOperation.dispose();
        grpAdComparisonFunction_B.dispose();

        chkS12CMPBI.dispose();
        lblPriorityS12CMPBI.dispose();
        cmbS12CMPBIpriority.dispose();

        createInputsamlingTimechannel(grpInputSamplingTime, s12adchannelinfor);
        // Both the input-channel group and the addition group get a checkbox per channel from the
        // same list.
        createADChannel(grpInputCHLsetting, s12adchannelinfor);
        createADChannel(grpADDvaluesetting, s12adchannelinfor);
        createComparechannel(grpAdComparisonFunction_A, s12adchannelinfor);
        createInputsamlingTimechannel(grpInputSamplingTime, s12adchannelinfor);

        // Added after the sampling rows so that it sits below them, because the grid places
        // widgets in creation order.
        addTotalTimeLabel();

        updatePortNote();
    }

    protected void updatePortNote() {
        // For unit "1", the first port note is disposed and the second note label shows the
        // alternate message.
        if (("1").equals(channel)) {
            lblNotePort.dispose();
            String note2 = Messages.labelNoteP09DE_RX71M;
            lblNotePort2.setText(note2);
        }
    }

    protected void addDSHSampling() {
        // Builds the DSH row with the same widths as the channel rows and registers it under
        // "DSH", so initializeUI binds it to "DSH_Sampling".
        inputSamplingtimeDCH = new InputsamplingtimeInfo(grpInputSamplingTime);
        inputSamplingtimeDCH.channel.setText(Messages.DSHSamplingtime);
        GridData gdchannel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdchannel.widthHint = align_length_index;
        inputSamplingtimeDCH.channel.setLayoutData(gdchannel);

        GridData gdtextlength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtextlength.widthHint = align_combox_index;
        inputSamplingtimeDCH.samplingtime.setLayoutData(gdtextlength);

        inputSamplingtimeDCH.channels.add("DSH");

        GridData gdactualtime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdactualtime.widthHint = align_length_index;
        inputSamplingtimeDCH.actualtime.setLayoutData(gdactualtime);

        // All four widgets start disabled; the enable bindings made in initializeUI then follow
        // the option's enable state.
        inputSamplingtimeDCH.channel.setEnabled(false);
        inputSamplingtimeDCH.samplingtime.setEnabled(false);
        inputSamplingtimeDCH.unit.setEnabled(false);
        inputSamplingtimeDCH.actualtime.setEnabled(false);

        inputSamplingtimechannels.put("DSH", inputSamplingtimeDCH);
    }

    protected void deinitializeOption() {
        // Removes exactly the listeners registered in initializeOption.
        inputSocketClocAD.removeValueListener(inputADClockValueListener);

        inputSocketClocAD.removeInputListener(inputADClockInputValueListener);

        optcmbStarttrigger.removeSelectionListener(optTriggerListener);

    }

    protected void initializeUI() {
        // Each binding is made in its constructor and no reference is kept; the binding objects
        // hold the links.
        new CheckButtonBindingItem(chkDBTmode, optchkDoublemode.getItem("Use"));

        // Matches adjustUI: unit "0" binds the DSH checkboxes, and other units bind the extend
        // mode checkbox, which is only visible for them.
        if (("0").equals(channel)) {
            new CheckButtonBindingItem(chkDSHAN000, optchkDSHAN000.getItem("Use"));
            new CheckButtonBindingItem(chkDSHAN001, optchkDSHAN001.getItem("Use"));
            new CheckButtonBindingItem(chkDSHAN002, optchkDSHAN002.getItem("Use"));
        } else {
            new CheckButtonBindingItem(chkExtendmode, optchkExtendMode.getItem("Use"));
        }

        new ComboBindingOption(cmbTrigger, optcmbStarttrigger);

        new CheckButtonBindingItem(chkS12ADI, optchkS12ADIinterrupt.getItem("Use"));
        new LabelBindingOption(lblS12ADIPriority, optcmbS12ADIpriority);
        new ComboBindingOption(cmbS12ADIPriority, optcmbS12ADIpriority);

        new LabelBindingOption(lblSDFmode, optcmbSDFmode);
        new ComboBindingOption(cmbSFDmode, optcmbSDFmode);
        new LabelBindingOption(lblSFDvoltage, optcmbSDFvoltage);
        new ComboBindingOption(cmbSFDvoltage, optcmbSDFvoltage);
        new LabelBindingOption(lblDDcharge, optcmbDDcharge);
        new ComboBindingOption(cmbDDcharge, optcmbDDcharge);
        new LabelBindingOption(lblDDperiod, optcmbDDperiod);
        new ComboBindingOption(cmbDDperiod, optcmbDDperiod);

        new ComboBindingOption(cmbDataplacement, optcmbDataplacement);

        new ComboBindingOption(cmbDataAccuary, optcmbResolution);
        new ComboBindingOption(cmbAutoclean, optcmbAutoclean);
        new ComboBindingOption(cmbCountmode, optcmbCountmode);
        new ComboBindingOption(cmbValueCount, optcmbValuecount);
        // The two radio buttons are bound to two items of one option, so choosing one picks the
        // matching item.
        new RadioButtonBindingItem(rdoWDFdisable, optWindowFun.getItem("WDFUnuse"));
        new RadioButtonBindingItem(rdoWDFenable, optWindowFun.getItem("WDFUse"));

        new LabelBindingOption(lblRefdata0A, valData0A.getOption());
        new LabelBindingOption(lblRefdata1A, valData1A.getOption());

        // Enable state follows the option, while the text follows the dynamic item's value.
        new TextEnableBindingToOptionEnable(txtWNDdata0A, valData0A.getOption());
        new TextEnableBindingToOptionEnable(txtWNDdata1A, valData1A.getOption());

        new TextBindingItem(txtWNDdata0A, valData0A);
        new TextBindingItem(txtWNDdata1A, valData1A);

        new CheckButtonBindingItem(chkS12CMPAI, optchkS12ADCMPIinterrupt.getItem("Use"));
        new LabelBindingOption(lblPriorityS12CMPAI, optcmbS12ADCMPIpriority);
        new ComboBindingOption(cmbS12CMPIpriority, optcmbS12ADCMPIpriority);

        // Each widget key must have an option in the map with the same key, because getItem is
        // called on the looked-up value.
        for (Map.Entry<String, Button> adchan : chkANInputchan.entrySet()) {
            new CheckButtonBindingItem(chkANInputchan.get(adchan.getKey()), optANChan.get(adchan.getKey()).getItem(
                    "Use"));
        }
        for (Map.Entry<String, Button> adchanAdd : chkANInputchan_add.entrySet()) {
            new CheckButtonBindingItem(chkANInputchan_add.get(adchanAdd.getKey()), optANAdd.get(adchanAdd.getKey())
                    .getItem("Use"));
        }

        for (Map.Entry<String, Button> adCMPA : chkANCMPAchan.entrySet()) {
            new CheckButtonBindingItem(chkANCMPAchan.get(adCMPA.getKey()), optANCMPA.get(adCMPA.getKey()).getItem(
                    "Use"));
        }

        for (Map.Entry<String, Combo> cmpaLevel : cmbANCMPAchan_level.entrySet()) {
            // Keys of the level combo map must match the "_CMPALEVEL" keys stored in optcmbCMPA.
            new ComboBindingOption(cmbANCMPAchan_level.get(cmpaLevel.getKey()), optcmbCMPA.get(cmpaLevel.getKey()));
        }

        // For each sampling row, including "DSH" for unit "0", the placeholder in the actual-time
        // label is replaced, and all four widgets get enable bindings to the sampling option; the
        // label also shows the item's actual value, and the text edits it.
        for (Map.Entry<String, InputsamplingtimeInfo> sampling : inputSamplingtimechannels.entrySet()) {
            inputSamplingtimechannels.get(sampling.getKey()).actualtime.setText(Messages.ActualvalueLabel.replace(
                    "xxxx", "xxx"));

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

        // The total conversion time label shows the actual value of the "Unuse" item of the double
        // trigger mode option.
        new LabelTextBindingToItemActualValue(lblTotaltime, optchkDoublemode.getItem("Unuse"));

    }

    /**
     * Nothing is undone here, because the bindings made in initializeUI are not tracked.
     */
    protected void deinitializeUI() {

    }

    /**
     * Does nothing when the socket has no value; otherwise it converts Hz to MHz and runs the
     * clock check.
     */
    private class InputADClockValueListener implements IInputSocketValueListener {
        @Override
        public void valueChanged(final InputSockectValueEvent event) {
            if (inputSocketClocAD.getValue() != null) {
                Double frequency = (Double) inputSocketClocAD.getValue();
                adpclk = frequency / 1000000;
                checkS12ADclocks();
            }
        }
    }

    /**
     * When a new input is attached, selects it on the socket by its ID; a null event is ignored.
     */
    private class InputADClockListener implements IInputSocketInputListener {
        public void inputChanged(final InputSockectInputEvent event) {
            if (event != null) {
                inputSocketClocAD.setSelection(event.getInput().getId());
            }
        }
    }

    /**
     * Example: 500,000 Hz gives 0.5 MHz, so the error "textE_ValidClockSource" is sent with the
     * arguments "PCLKC" (unit "0") or "PCLKD", and ">=1". A value of 0 is skipped, and values of 1
     * MHz or above send nothing.
     */
    protected void checkS12ADclocks() {
        List<String> clkMsg = new ArrayList<String>();
        // Casts the socket value without a null check; the listener only calls this method after
        // checking that the value is not null.
        double frequency = (Double) inputSocketClocAD.getValue();

        if (Double.compare(frequency, 0) != 0) {
            adpclk = frequency / 1000000;

            if (("0").equals(channel)) {
                clkMsg.add("PCLKC");
            } else {
                clkMsg.add("PCLKD");
            }
            clkMsg.add(">=1");

            if ((adpclk > 0) && (adpclk < 1)) {
                messageService.sendMessage(messageService.getErrorMessage("textE_ValidClockSource",
                        clkMsg.toArray(new String[0])));
            }
        }
    }

    /**
     * Refreshes the trigger note from the trigger option's current selected item name whenever the
     * selection changes.
     */
    private class OptTriggerListener implements IOptionSelectionListener {
        @Override
        public void selectionChanged(final OptionSelectionEvent event) {
            String item = optcmbStarttrigger.getSelection().getName();
            refreshTriggerNote(item);

        }
    }

}
