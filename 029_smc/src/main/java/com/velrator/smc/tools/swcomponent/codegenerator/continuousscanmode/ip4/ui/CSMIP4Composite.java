/*
 * Builds a continuous scan mode settings panel on top of AbstractCSMLayout. initializeOption reads
 * channel data and options from the allocatable's IAllocatableOptionSource, reshapes the inherited
 * layout through adjustUI, and registers listeners on the AD clock and power voltage input
 * sockets. initializeUI then binds each widget to its option or item, so both the widget fields
 * and the option fields must already be filled. The socket listeners copy scaled socket values
 * into the shared fields adpclk and vcc, then call checkS12ADclocks, which sends an error when the
 * clock is below the limit for the current voltage. deinitializeOption removes the same four
 * listener instances that initializeOption added.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip4.ui;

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
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 
 * <p/>
 * CSMIP4Composite class is used for initializing IP data,
            binding and validating data between UI and IP,...
 *
 */
public class CSMIP4Composite extends AbstractCSMLayout {
    /**
     * AD speed radio pair, built by createADSelectGrpRX11x and bound to the HiSpeed and Normal
     * items of optADSelect in initializeUI.
     */
    protected Group grpADSpeed;
    protected Button rdoHispeed;
    protected Button rdoNormal;
    
    /**
     * High reference voltage radio trio, bound to the AVCC0, VREFH0 and Internal items of
     * optHiPotential.
     */
    protected Group grpHiRefVolt;
    protected Button rdoAVCC0;
    protected Button rdoVREFH0;
    protected Button rdoInternal;
    
    /**
     * Low reference voltage radio pair, bound to the AVSS0 and VREFL0 items of optLowPotential.
     */
    protected Group grpLowRefVolt;
    protected Button rdoAVSS0;
    protected Button rdoVREFL0;
    
    /**
     * inputSocket for AD clock input
     */
    protected IInputSocket inputSocketADClock;
    /**
     * inputSocket for Power voltage
     */
    protected IInputSocket inputSocketPowerVol;
    
    /**
     * option of Start trigger
     */
    protected IOption optcmbStarttrigger;
    /**
     * S12ADI check option
     */
    protected IOption optchkS12ADI;
    /**
     * option of S12ADI priority
     */
    protected IOption optcmbS12ADIPrty;
    /**
     * option of Data allignment
     */
    protected IOption optcmbDataAlign;
    /**
     * option of Autocleaning
     */
    protected IOption optcmbAutoclean;
    /**
     * option of value count
     */
    protected IOption optcmbValuecount;
    
    /**
     * Options behind the three radio groups; each is read in initializeOption by its own key, and
     * initializeUI needs them non-null.
     */
    protected IOption optADSelect;
    protected IOption optHiPotential;
    protected IOption optLowPotential;
    /**
     * option of analog input channel
     */
    protected SortedMap<String, IOption> optchkANchan = new TreeMap<String, IOption>();
    /**
     * option of analog input channel add
     */
    protected SortedMap<String, IOption> optchkANchanAdd = new TreeMap<String, IOption>();
   
    /**
     * option of input sampling time
     */
    protected SortedMap<String, IOption> optSamplingtime = new TreeMap<String, IOption>();
    /**
     * value of input sampling time
     */
    protected SortedMap<String, IDynamicItem> valSamplingtime = new TreeMap<String, IDynamicItem>();
    
    /**
     * option of data place
     */
    protected IOption optDataPlace;
    /**
     * value of convert time
     */
    protected IItem valConvTime;
    /**
     * InputListener of inputSocketADClock 
     */
    protected IInputSocketInputListener inputADClockInputValueListener = new InputADClockListener();
    /**
     * ValueListener of inputSocketADClock
     */
    protected IInputSocketValueListener inputADClockValueListener = new InputADClockValueListener();
    /**
     * InputListener of inputSocketPowerVol
     */
    protected IInputSocketInputListener inputPowerInputValueListener = new InputPowerInputValueListener();
    /**
     * ValueListener of inputSocketPowerVol
     */
    protected IInputSocketValueListener inputPowerValueListener = new InputPowerValueListener();
    /**
     * VCC value
     */
    protected double vcc;
    /**
     * Set during field initialization, which runs after the superclass constructor returns, from
     * the inherited alignCHKLength; for example 100 gives a width hint of 150 for the aligned
     * radio buttons.
     */
    protected int alignRdoLength = alignCHKLength + 50;
    
    /**
     * create a new CSMIP4Composite instance
     * @param parent : Composite
     * @param style : int
     */
    public CSMIP4Composite(final Composite parent, final int style) {
        super(parent, style);
    }

    /**
     * initialize channel option
     */
    @Override
    protected void initializeOption() {
        // channel and s12adchannelinfor are read before adjustUI and before the channel loop
        // below, which walks s12adchannelinfor.
        channel = getAllocatable().getChannel(ChannelLevel.Level0);
        
        // Only an AbstractCSM allocatable supplies the S12AD channel list; otherwise
        // s12adchannelinfor is left as it was.
        if (getAllocatable() instanceof AbstractCSM) {
            AbstractCSM csm = (AbstractCSM) getAllocatable();
            s12adchannelinfor = csm.getS12ADinfor();
        }
        
        adjustUI();
        //Get setting from the option source.
        final IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        // The message service must be set before the two valueChanged calls at the end, because
        // checkS12ADclocks sends through it.
        messageService = Activator.getInstance().getService(IMessageService.class);
        
        // {{ source of input socket
        inputSocketADClock = options.getInputSocket("CountADClock");
        inputSocketADClock.addInputListener(inputADClockInputValueListener);
        inputSocketADClock.addValueListener(inputADClockValueListener);
        
        inputSocketPowerVol = options.getInputSocket("VCCSel");
        inputSocketPowerVol.addValueListener(inputPowerValueListener);
        inputSocketPowerVol.addInputListener(inputPowerInputValueListener);
        // }}
        
        // {{ source of common option
        optcmbStarttrigger = options.getOption("StartTrigger");
        optchkS12ADI = options.getOption("S12ADIchk");
        optcmbS12ADIPrty = options.getOption("S12ADIPrity");
        optcmbDataAlign = options.getOption("DataAligh");
        optcmbAutoclean = options.getOption("Autoclean");
        optcmbValuecount = options.getOption("Valuecount");
        // }}
        
        //Getting option RX11x
        optADSelect = options.getOption("ADSelect");
        optHiPotential = options.getOption("HiPotential");
        optLowPotential = options.getOption("LowPotential");
        
        // Fills the channel option maps keyed by channel ID (and ID plus "_Add"); initializeUI
        // later looks these keys up from the widget maps, so each widget key needs a matching
        // option here.
        for (int i = 0; i < s12adchannelinfor.size(); i++) {
            // {{ channel info and option
            optchkANchan.put(s12adchannelinfor.get(i).getChanID(), options.getOption(s12adchannelinfor.get(i).getChanID()));
            optchkANchanAdd.put(s12adchannelinfor.get(i).getChanID() + "_Add", options.getOption(s12adchannelinfor.get(i).getChanID() + "_Add"));
            // }}
            
            // {{ channel sampling info and option
            if (s12adchannelinfor.get(i).getSamplingID().equals("ANLarger") == true) {
                if (optSamplingtime.get("ANLarger_Sampling") == null) {
                    optSamplingtime.put("ANLarger_Sampling", options.getOption("ANLarger_Sampling"));
                    // The option's current selection is cast to IDynamicItem, so a selection of
                    // any other type throws ClassCastException here.
                    valSamplingtime.put("ANLarger_Sampling", (IDynamicItem) options.getOption("ANLarger_Sampling").getSelection());
                }
            } else {
                optSamplingtime.put(s12adchannelinfor.get(i).getChanID() + "_Sampling", options.getOption(s12adchannelinfor.get(i).getChanID() + "_Sampling"));
                valSamplingtime.put(s12adchannelinfor.get(i).getChanID() + "_Sampling", (IDynamicItem) options.getOption(s12adchannelinfor.get(i).getChanID() + "_Sampling").getSelection());
            }
            // }}
        }
        
        // {{ CSM convert time info and option
        optDataPlace = options.getOption("DataAligh");
        valConvTime = optDataPlace.getItem("Right");
        // }}
        
        inputADClockValueListener.valueChanged(null);
        inputPowerValueListener.valueChanged(null);
    }

    /**
     * de-initialize channel option
     */
    @Override
    protected void deinitializeOption() {
        // Removes the same listener instances added in initializeOption, so this must run only
        // after initializeOption has assigned the sockets.
        inputSocketADClock.removeInputListener(inputADClockInputValueListener);
        inputSocketADClock.removeValueListener(inputADClockValueListener); 
        inputSocketPowerVol.removeValueListener(inputPowerValueListener);
        inputSocketPowerVol.removeInputListener(inputPowerInputValueListener);
    }
    
    protected void adjustUI() {
        // Deletes every "xx" in the inherited check button text.
        chkS12ADI.setText(chkS12ADI.getText().replace("xx", ""));
        createADChannel();
        createADDChannel();
        createInputsamlingTimechannel();
        // Groups are added before removeIp4UIItems runs because each new group is placed with
        // moveAbove(grpSFDsetting), and removeIp4UIItems disposes grpSFDsetting; reversing the
        // order would call moveAbove with a disposed widget.
        addIp4UIItems();
        updateAddGroupName();
        removeIp4UIItems();
        updateNote();
    }
    
    /**
     * Left empty, so it changes nothing during adjustUI unless a subclass overrides it.
     */
    protected void updateNote() {
        
    }
    
    protected void updateAddGroupName() {
        // Replaces the inherited add-count group title with the Messages.AddCountGroupRX11x text.
        grpAnADDsetting.setText(Messages.AddCountGroupRX11x);
    }

    /**
     * <p/>
     * remove some UI items from the main form<br/>
     * 
     */
    protected void removeIp4UIItems() {
        // After dispose these inherited fields still hold references, and SWT throws for most
        // calls on a disposed widget, so later code must not use them.
        grpAnalogInputMode.dispose();
        grpDSHChansetting.dispose();
        lblDataAccuary.dispose();
        cmbDataAccuary.dispose();
        lblCountmode.dispose();
        cmbCountmode.dispose();
        grpINTAdvancesetting.dispose();
        grpDDSsetting.dispose();
        
        // {{ RX11x
        grpSFDsetting.dispose();
        grpWindowABsetting.dispose();
        grpCMPAsetting.dispose();
        grpCMPBsetting.dispose();
        grpWDFsetting.dispose();
        // }}
    }
    
    /**
     * <p/>
     * add some UI items to the main form<br/>
     * 
     */
    protected void addIp4UIItems() {
        // Each create method parents its group on inadvancecomposite and moves it above
        // grpSFDsetting, so the groups appear in the order they are created here.
        createADSelectGrpRX11x();
        createHiRefVoltGrp();
        createLowRefVoltGrp();
    }
    
    //Create ADSelect - Group - RX11x
    private void createADSelectGrpRX11x() {
        // Three grid columns with only two radio buttons; only rdoHispeed gets a width hint, so
        // rdoNormal starts at the aligned position.
        grpADSpeed = new Group(inadvancecomposite, SWT.NONE);
        grpADSpeed.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false, 1, 1));
        GridLayout glgrpADSpeed = new GridLayout(3, false);
        glgrpADSpeed.marginTop = 3;
        glgrpADSpeed.marginBottom = 3;
        glgrpADSpeed.horizontalSpacing = 20;
        grpADSpeed.setLayout(glgrpADSpeed);
        grpADSpeed.setText(Messages.ADSpeedGRP);
        toolkit.adapt(grpADSpeed);
        
        //rdoHispeed
        rdoHispeed = new Button(grpADSpeed, SWT.RADIO);
        GridData gdrdoHispeed = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        rdoHispeed.setLayoutData(gdrdoHispeed);
        // Set after setLayoutData, but the GridData object is the same one, so the hint still
        // applies.
        gdrdoHispeed.widthHint = alignRdoLength;
        
        //rdoNormal
        rdoNormal = new Button(grpADSpeed, SWT.RADIO);
        rdoNormal.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
        
        // Placed above grpSFDsetting, which still exists because adjustUI disposes it only
        // afterward.
        grpADSpeed.moveAbove(grpSFDsetting);
    }
    
    //Create grp - HiRef
    /**
     * the grpHiRefVolt Group
     */
    protected void createHiRefVoltGrp() {
        // Three columns hold the three reference radio buttons; each gets the alignRdoLength width
        // hint.
        grpHiRefVolt = new Group(inadvancecomposite, SWT.NONE);
        GridLayout glgrpHiRefVolt = new GridLayout(3, false);
        glgrpHiRefVolt.marginTop = 3;
        glgrpHiRefVolt.marginBottom = 3;
        glgrpHiRefVolt.horizontalSpacing = 20;
        grpHiRefVolt.setLayout(glgrpHiRefVolt);
        grpHiRefVolt.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false, 1, 1));
        grpHiRefVolt.setText(Messages.HiPotential);
        toolkit.adapt(grpHiRefVolt);
        
        //rdoAVCC0
        rdoAVCC0 = new Button(grpHiRefVolt, SWT.RADIO);
        GridData gdrdoAVCC0 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
        gdrdoAVCC0.widthHint = alignRdoLength;
        rdoAVCC0.setLayoutData(gdrdoAVCC0);
        
        //rdoVREFH0
        rdoVREFH0 = new Button(grpHiRefVolt, SWT.RADIO);
        GridData gdrdoVREFH0 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
        gdrdoVREFH0.widthHint = alignRdoLength;
        rdoVREFH0.setLayoutData(gdrdoVREFH0);
        
        //rdoInternal
        rdoInternal = new Button(grpHiRefVolt, SWT.RADIO);
        GridData gdrdoInternal = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
        gdrdoInternal.widthHint = alignRdoLength;
        rdoInternal.setLayoutData(gdrdoInternal);
        
        grpHiRefVolt.moveAbove(grpSFDsetting);
    }
    
    /**
     * the grpLowRefVolt Group
     */
    private void createLowRefVoltGrp() {
        // Two columns for AVSS0 and VREFL0; only AVSS0 gets a width hint, as the aligned first
        // column.
        grpLowRefVolt = new Group(inadvancecomposite, SWT.NONE);
        GridLayout glgrpLowRefVolt = new GridLayout(2, false);
        glgrpLowRefVolt.marginTop = 3;
        glgrpLowRefVolt.marginBottom = 3;
        glgrpLowRefVolt.horizontalSpacing = 20;
        grpLowRefVolt.setLayout(glgrpLowRefVolt);
        grpLowRefVolt.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false, 1, 1));
        grpLowRefVolt.setText(Messages.LowPotential);
        toolkit.adapt(grpLowRefVolt);
        
        //rdoAVSS0
        rdoAVSS0 = new Button(grpLowRefVolt, SWT.RADIO);
        GridData gdrdoAVSS0 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
        gdrdoAVSS0.widthHint = alignRdoLength;
        rdoAVSS0.setLayoutData(gdrdoAVSS0);
        
        //rdoVREFL0
        rdoVREFL0 = new Button(grpLowRefVolt, SWT.RADIO);
        GridData gdrdoVREFL0 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
        rdoVREFL0.setLayoutData(gdrdoVREFL0);
        
        grpLowRefVolt.moveAbove(grpSFDsetting);
    }
    
    /**
     * initialize UI
     */
    @Override
    protected void initializeUI() {
        // The binding objects are built and not kept in any field; every option used here must
        // have been read in initializeOption.
        new ComboBindingOption(cmbTrigger, optcmbStarttrigger);
        new TriggerNoteBindingToOptionItem(lblNote, optcmbStarttrigger);
        new CheckButtonBindingItem(chkS12ADI, optchkS12ADI.getItem("Use"));
        new LabelEnableBindingToOptionEnable(lblS12ADIPriority, optcmbS12ADIPrty);
        new ComboBindingOption(cmbS12ADIPriority, optcmbS12ADIPrty);
        new ComboBindingOption(cmbDataplacement, optcmbDataAlign);
        new ComboBindingOption(cmbAutoclean, optcmbAutoclean);
        new ComboBindingOption(cmbValueCount, optcmbValuecount);
        
        new RadioButtonBindingItem(rdoHispeed, optADSelect.getItem("HiSpeed"));
        new RadioButtonBindingItem(rdoNormal, optADSelect.getItem("Normal"));
        
        new RadioButtonBindingItem(rdoAVCC0, optHiPotential.getItem("AVCC0"));
        new RadioButtonBindingItem(rdoVREFH0, optHiPotential.getItem("VREFH0"));
        new RadioButtonBindingItem(rdoInternal, optHiPotential.getItem("Internal"));
        
        new RadioButtonBindingItem(rdoAVSS0, optLowPotential.getItem("AVSS0"));
        new RadioButtonBindingItem(rdoVREFL0, optLowPotential.getItem("VREFL0"));
        
        // Each check button key must also be a key in optchkANchan, otherwise get returns null and
        // getItem throws NullPointerException.
        for (Map.Entry<String, Button> adchan : chkANChan.entrySet()) {
            new CSMCheckButtonBindingItem(chkANChan.get(adchan.getKey()), optchkANchan.get(adchan.getKey()).getItem("Use"));
        }
        
        for (Map.Entry<String, Button> adchanAdd : chkANChanADD.entrySet()) {
            new CSMCheckButtonBindingItem(chkANChanADD.get(adchanAdd.getKey()), optchkANchanAdd.get(adchanAdd.getKey()).getItem("Use"));
        }
        
        // Keys here must match the optSamplingtime keys built in initializeOption, such as
        // "ANLarger_Sampling" or a channel ID plus "_Sampling".
        for (Map.Entry<String, InputsamplingtimeInfo> sampling : inputSamplingtimechannels.entrySet()) {
            new TextEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getSamplingTime(), optSamplingtime.get(sampling.getKey()));
            new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getUnit(), optSamplingtime.get(sampling.getKey()));
            new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getChan(), optSamplingtime.get(sampling.getKey()));
            
            new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getActualTime(), optSamplingtime.get(sampling.getKey()));
            // The actual time label gets two bindings: its enabled state follows the option, and
            // its text follows the actual value of the option's current selection.
            new LabelTextBindingToItemActualValue(inputSamplingtimechannels.get(sampling.getKey()).getActualTime(), optSamplingtime.get(sampling.getKey()).getSelection());
            inputSamplingtimechannels.get(sampling.getKey()).getActualTime().setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
            
            // As in initializeOption, the selection is cast to IDynamicItem before binding the
            // text field to it.
            new TextBindingItem(inputSamplingtimechannels.get(sampling.getKey()).getSamplingTime(), (IDynamicItem) optSamplingtime.get(sampling.getKey()).getSelection());
        }
        // Shows the convert time taken from the "Right" item of the data placement option.
        new ConvertTimeLabelBindingToItemValue(lblConvertTime, valConvTime);
        lblConvertTime.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
    }
    
    /**
     * deinitialize UI
     */
    @Override
    protected void deinitializeUI() {
    }
    
    /**
     * class InputADClockValueListener is used for InputSocketValueListener
     *
     */
    private class InputADClockValueListener implements IInputSocketValueListener {

        @Override
        public void valueChanged(InputSockectValueEvent event) {
            // A null socket value leaves adpclk as it was and runs no check.
            if (inputSocketADClock.getValue() != null) {
                // The value must be a Double or the cast throws; it is divided by one million, so
                // 32000000.0 becomes 32.0 before the comparison with 1 and 4 in checkS12ADclocks.
                Double frequency = (Double) inputSocketADClock.getValue();
                adpclk =  frequency / 1000000.0;
                checkS12ADclocks();
            }
        }
        
    }
    
    /**
     * class InputPowerValueListener is used for InputSocketValueListener
     *
     */
    private class InputPowerValueListener implements IInputSocketValueListener {

        @Override
        public void valueChanged(InputSockectValueEvent event) {
            // A null value leaves vcc unchanged and skips the check.
            if (inputSocketPowerVol.getValue() != null) {

                // The socket value must be a String holding a number; it is divided by 1000, so
                // "3300" gives 3.3, which checkS12ADclocks compares with 2.4.
                vcc = Double.valueOf((String) inputSocketPowerVol.getValue());
                vcc = vcc / 1000.0;
                
                checkS12ADclocks();
            }
        }
    }
    
    /**
     * class InputPowerInputValueListener is used for InputSocketInputListener
     *
     */
    private class InputPowerInputValueListener implements IInputSocketInputListener {

        @Override
        public void inputChanged(InputSockectInputEvent event) {
            // A null event is ignored; otherwise the socket's selection follows the ID of the
            // newly chosen input.
            if (event != null) {
                inputSocketPowerVol.setSelection(event.getInput().getId());
            }
            
        }
        
    }
    
    /**
     * validate clock setting for S12AD
     */
    protected void checkS12ADclocks() {
        // The message arguments are "PCLKD" followed by the required bound text, ">=1" or ">=4".
        List<String> clkMsg = new ArrayList<String>();
        clkMsg.add("PCLKD");
        // Nothing is checked until both values are positive, such as before both sockets have
        // reported.
        if (vcc > 0 && adpclk > 0) {
            // Below 2.4 the clock must be at least 1; from 2.4 up, 2.4 itself included, it must be
            // at least 4. For example, vcc 3.3 and adpclk 2.0 send an error, while vcc 1.8 and
            // adpclk 2.0 send nothing.
            if (vcc < 2.4) {
                clkMsg.add(">=1");
                if (adpclk < 1) {
                    // A message is sent on each call that fails the check; nothing here clears an
                    // earlier one when the values become valid.
                    messageService.sendMessage(messageService.getErrorMessage("textE_ValidClockSource", clkMsg.toArray(new String[0])));
                }
            } else {
                clkMsg.add(">=4");
                if (adpclk < 4) {
                    messageService.sendMessage(messageService.getErrorMessage("textE_ValidClockSource", clkMsg.toArray(new String[0])));
                }
            }
        }
        
    }
    
    /**
     * InputADClockListener class is used for InputSocketInputListener
     *
     */
    private class InputADClockListener implements IInputSocketInputListener {

        @Override
        public void inputChanged(InputSockectInputEvent event) {
            // Same as the power input listener: a non-null event makes the AD clock socket select
            // the new input's ID.
            if (event != null) {
                inputSocketADClock.setSelection(event.getInput().getId());
            }
        }
        
    }
}
