/*
 * Builds the settings panel for one A/D converter unit in continuous scan mode, on top of an
 * inherited SWT layout, and ties its widgets to the unit's configuration options. initializeOption
 * reads the channel and per-channel pin information from the allocatable and calls adjustUI, which
 * adds or disposes widget groups by channel "0", "1" or "2". It then looks up IOption objects by
 * string id and attaches two listeners to the "CountADClock" input socket. initializeUI reads
 * those option fields to create the widget bindings, so it must run after initializeOption. The
 * clock listeners convert the socket's frequency to MHz and send an error message when it falls
 * below 1 MHz, and deinitializeOption detaches them again.
 */
package com.velrator.smc.swc.cg.rx.csm.ip6.ui;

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
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSMLayout;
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

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Widgets and fields used here but not declared here (channel, toolkit, inadvancecomposite,
 * chkANChan, grpDSHChansetting, adpclk, messageService and others) are inherited from
 * AbstractCSMLayout.
 */
public class CSM6Composite extends AbstractCSMLayout
{

    protected Group grpADST;
    /**
     * Created by createADSTGrp for every channel, but bound in initializeUI only when the
     * "ADSTpin" option exists.
     */
    protected Button chkADSTpin; // add ADST

    // Reference voltage groups
    protected Group grpHiRefVolt;
    /**
     * The first radio of each reference-voltage pair gets widthHint alignLengthIndex, so the
     * second radios of the high and low groups line up in the same column.
     */
    protected Button rdoAVCC0;
    protected Button rdoVREFH0;
    protected Group grpLowRefVolt;
    protected Button rdoAVSS0;
    protected Button rdoVREFL0;

    // PGA group
    protected Group grpAmpsetting;
    /**
     * The index-0 amplifier widgets exist for channels "0" and "1". The index-1 and index-2
     * widgets are created only for channel "1" by createPGADiff, and stay null otherwise.
     */
    protected Button chkAmpEn0;
    protected Button chkAmpPassEn0;
    protected Label lblAmpGain0;
    protected Combo cmbAmpGain0;
    protected Button chkAmpEn1;
    protected Button chkAmpPassEn1;
    protected Label lblAmpGain1;
    protected Combo cmbAmpGain1;
    protected Button chkAmpEn2;
    protected Button chkAmpPassEn2;
    protected Label lblAmpGain2;
    protected Combo cmbAmpGain2;

    /**
     * Socket "CountADClock" gives the A/D clock frequency. Both listener fields are attached to it
     * in initializeOption and removed in deinitializeOption.
     */
    protected IInputSocket inputSocketADClock;

    /**
     * Option "S12ADIchk"; its "Use" item drives the chkS12ADI checkbox.
     */
    protected IOption optchkS12ADI;

    // Array DSH channel option.
    protected IOption optchkDSHANx00;
    /**
     * All three DSH options are looked up for every channel, but bindingDSHGroup binds them only
     * while grpDSHChansetting is still undisposed.
     */
    protected IOption optchkDSHANx01;
    protected IOption optchkDSHANx02;
    // Array PGA channel option.
    protected IOption optAmpEn0;
    /**
     * For channel "0" only the index-0 amplifier options are set. For channel "2" none are set,
     * and bindingPGAGroup never reaches them because grpAmpsetting stays null.
     */
    protected IOption optAmpEn1;
    protected IOption optAmpEn2;
    protected IOption optAmpPass0;
    protected IOption optAmpPass1;
    protected IOption optAmpPass2;
    protected IOption optAmpGain0;
    protected IOption optAmpGain1;
    protected IOption optAmpGain2;
    // Hi, low reference voltage.
    protected IOption optHiPotential;
    /**
     * Bound by bindingRefVolGroup only when the lookup returned non-null.
     */
    protected IOption optLowPotential;
    // DSH sampling time.
    protected IOption optDSHSamplingtime;
    /**
     * The item with id "DSH_Sampling" inside the option of the same id.
     */
    protected IDynamicItem valDSHSamplingtime;
    // Channel and channel add options
    protected SortedMap<String, IOption> optchkANchan = new TreeMap<String, IOption>();
    /**
     * Keys are chanId plus "_Add". initializeUI looks entries up by the keys of chkANChanADD, so
     * those keys must carry the same suffix, or getItem is called on null.
     */
    protected SortedMap<String, IOption> optchkANchanAdd = new TreeMap<String, IOption>();
    // Compare A channel option.
    protected SortedMap<String, IOption> optchkCMPAChan = new TreeMap<String, IOption>();
    // CMPA Level array option.
    protected SortedMap<String, IOption> optcmbCMPALevel = new TreeMap<String, IOption>();
    // Sampling time
    protected SortedMap<String, IOption> optSamplingtime = new TreeMap<String, IOption>();
    /**
     * Uses the same keys as optSamplingtime and holds each option's selection as it stood during
     * initializeOption.
     */
    protected SortedMap<String, IDynamicItem> valSamplingtime = new TreeMap<String, IDynamicItem>();
    // Data place option
    protected IOption optDataPlace;

    // conversion time value
    protected IItem valConvTime;
    
    // Button ADST pin
    protected IOption optChkADSTpin;
    
    /**
     * Kept in fields so that deinitializeOption can remove exactly the instances that were added.
     */
    protected IInputSocketInputListener inputADClockInputValueListener = new InputADClockListener();
    protected IInputSocketValueListener inputADClockValueListener = new InputADClockValueListener();
    
    /**
     * Set to a single space in initializeOption unless the locale is Japanese.
     */
    protected String emptySpace = "";
    /**
     * Read once, from the JVM default locale, when the instance is created.
     */
    protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage());
    
    /**
     * Under a Japanese locale, the pass-through checkbox width is measured from the longest text.
     * Otherwise the common alignLengthIndex is reused.
     */
    public CSM6Composite(Composite parent, int style)
    {
        super(parent, style);
        
        if (isJa)
        {
            // A GC holds a native resource, so it is disposed as soon as the text has been
            // measured.
            GC gc = new GC(parent);
            // Measured width plus 20 pixels of padding; for example, a 150-pixel text gives 170.
            alignLengthIndexAmp = gc.textExtent(Messages.alignLengthAmpTextRX200).x + 20;
            gc.dispose();
        }
        else
        {
            alignLengthIndexAmp = alignLengthIndex;
        }
    }

    /**
     * widthHint for the pass-through checkboxes, which span two columns of the amplifier grid.
     */
    protected int alignLengthIndexAmp;

    /**
     * Stays null when the allocatable is not an AbstractCSM.
     */
    protected String pincount;
        
    /**
     * Two-column group placed in inadvancecomposite: AVCC0 in the first column and VREFH0 in the
     * second.
     */
    protected void createHiRefVoltGrp()
    {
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
        gdrdoAVCC0.widthHint = alignLengthIndex;
        rdoAVCC0.setLayoutData(gdrdoAVCC0);
        rdoAVCC0.setText("AVCC0");

        rdoVREFH0 = new Button(grpHiRefVolt, SWT.RADIO);
        rdoVREFH0.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
        rdoVREFH0.setText("VREFH0");
        // GridLayout places children in z-order, so moveAbove sets the on-screen position.
        // adjustUI creates the high group before the low group, and each is moved just above
        // grpSFDsetting, so the final order is high, low, SFD.
        grpHiRefVolt.moveAbove(grpSFDsetting);        
    }

    protected void createLowRefVoltGrp()
    {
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
        gdrdoAVSS0.widthHint = alignLengthIndex;
        rdoAVSS0.setLayoutData(gdrdoAVSS0);
        rdoAVSS0.setText("AVSS0");

        rdoVREFL0 = new Button(grpLowRefVolt, SWT.RADIO);
        GridData gdrdoVREFL0 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
        rdoVREFL0.setLayoutData(gdrdoVREFL0);
        rdoVREFL0.setText("VREFL0");
        
        grpLowRefVolt.moveAbove(grpSFDsetting);
    }

    /**
     * Four-column grid. Row one holds the enable checkbox plus a blank label spanning the three
     * other columns. Row two holds the pass-through checkbox (two columns), the gain label and the
     * gain combo. createPGADiff appends more rows in the same pattern.
     */
    protected void createAmpGrp()
    {
        grpAmpsetting = new Group(inadvancecomposite, SWT.NONE);
        grpAmpsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        GridLayout glgrpAmpsetting = new GridLayout(4, false);
        glgrpAmpsetting.marginBottom = 3;
        glgrpAmpsetting.marginTop = 3;
        glgrpAmpsetting.horizontalSpacing = 20;

        grpAmpsetting.setLayout(glgrpAmpsetting);
        grpAmpsetting.setText(Messages.GainGroup);
        toolkit.adapt(grpAmpsetting);

        chkAmpEn0 = new Button(grpAmpsetting, SWT.CHECK);
        GridData gdchkAmpEn0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        chkAmpEn0.setLayoutData(gdchkAmpEn0);
        toolkit.adapt(chkAmpEn0, true, true);
        chkAmpEn0.setText("Enable P000 amplifier");

        Label blank = new Label(grpAmpsetting, SWT.NONE);
        // The blank label fills the rest of the row, so the pass-through checkbox starts a new
        // row.
        blank.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
        toolkit.adapt(blank, true, true);

        chkAmpPassEn0 = new Button(grpAmpsetting, SWT.CHECK);
        GridData gdchkAmpPassEn0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gdchkAmpPassEn0.widthHint = alignLengthIndexAmp;
        chkAmpPassEn0.setLayoutData(gdchkAmpPassEn0);
        chkAmpPassEn0.setText("Enable P000 amplifier pass-through");
        toolkit.adapt(chkAmpPassEn0, true, true);

        lblAmpGain0 = new Label(grpAmpsetting, SWT.NONE);
        GridData gdlblAmpGain0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        lblAmpGain0.setLayoutData(gdlblAmpGain0);
        lblAmpGain0.setText("Gain selection");
        toolkit.adapt(lblAmpGain0, true, true);

        cmbAmpGain0 = new Combo(grpAmpsetting, SWT.READ_ONLY);
        GridData gdcmbAmpGain0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbAmpGain0.widthHint = alignCombo;
        cmbAmpGain0.setLayoutData(gdcmbAmpGain0);
        toolkit.adapt(cmbAmpGain0, true, true);
        
        // Puts the amplifier group ahead of grpDatasetting in layout order.
        grpAmpsetting.moveAbove(grpDatasetting);
    }

    /**
     * Appends rows for amplifiers P001 and P002 to grpAmpsetting, so createAmpGrp must run first;
     * initializeCh1UI keeps that order. Unlike cmbAmpGain0, these combos get no widthHint.
     */
    protected void createPGADiff()
    {
        chkAmpEn1 = new Button(grpAmpsetting, SWT.CHECK);
        GridData gdchkAmpEn1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        chkAmpEn1.setLayoutData(gdchkAmpEn1);
        toolkit.adapt(chkAmpEn1, true, true);
        chkAmpEn1.setText("Enable P001 amplifier");

        Label blank1 = new Label(grpAmpsetting, SWT.NONE);
        blank1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
        toolkit.adapt(blank1, true, true);

        chkAmpPassEn1 = new Button(grpAmpsetting, SWT.CHECK);
        GridData gdchkAmpPassEn1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gdchkAmpPassEn1.widthHint = alignLengthIndexAmp;
        chkAmpPassEn1.setLayoutData(gdchkAmpPassEn1);
        chkAmpPassEn1.setText("Enable P001 amplifier pass-through");
        toolkit.adapt(chkAmpPassEn1, true, true);

        lblAmpGain1 = new Label(grpAmpsetting, SWT.NONE);
        GridData gdlblAmpGain1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        lblAmpGain1.setLayoutData(gdlblAmpGain1);
        lblAmpGain1.setText("Gain selection");
        toolkit.adapt(lblAmpGain1, true, true);

        cmbAmpGain1 = new Combo(grpAmpsetting, SWT.READ_ONLY);
        GridData gdcmbAmpGain1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        cmbAmpGain1.setLayoutData(gdcmbAmpGain1);
        toolkit.adapt(cmbAmpGain1, true, true);

        chkAmpEn2 = new Button(grpAmpsetting, SWT.CHECK);
        GridData gdchkAmpEn2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        chkAmpEn2.setLayoutData(gdchkAmpEn2);
        toolkit.adapt(chkAmpEn2, true, true);
        chkAmpEn2.setText("Enable P002 amplifier");

        Label blank2 = new Label(grpAmpsetting, SWT.NONE);
        blank2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
        toolkit.adapt(blank2, true, true);

        chkAmpPassEn2 = new Button(grpAmpsetting, SWT.CHECK);
        GridData gdchkAmpPassEn2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gdchkAmpPassEn2.widthHint = alignLengthIndexAmp;
        chkAmpPassEn2.setLayoutData(gdchkAmpPassEn2);
        chkAmpPassEn2.setText("Enable P002 amplifier pass-through");
        toolkit.adapt(chkAmpPassEn2, true, true);

        lblAmpGain2 = new Label(grpAmpsetting, SWT.NONE);
        GridData gdlblAmpGain2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        lblAmpGain2.setLayoutData(gdlblAmpGain2);
        lblAmpGain2.setText("Gain selection");
        toolkit.adapt(lblAmpGain2, true, true);

        cmbAmpGain2 = new Combo(grpAmpsetting, SWT.READ_ONLY);
        GridData gdcmbAmpGain2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        cmbAmpGain2.setLayoutData(gdcmbAmpGain2);
        toolkit.adapt(cmbAmpGain2, true, true);
    }

    /**
     * One-column group holding only the ADST checkbox, placed after grpSamplingsetting.
     */
    protected void createADSTGrp()
    {
        grpADST = new Group(inadvancecomposite, SWT.NONE);
        GridLayout glgrpADST = new GridLayout(1, false);
        glgrpADST.marginTop = 3;
        glgrpADST.marginBottom = 3;
        glgrpADST.horizontalSpacing = 20;
        grpADST.setLayout(glgrpADST);
        grpADST.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        // Every "#n" in the message becomes the channel, e.g. "1" for channel 1. channel must
        // already be set, which initializeOption does before adjustUI.
        grpADST.setText(Messages.ADSTGRP.replace("#n", channel));
        toolkit.adapt(grpADST);

        chkADSTpin = new Button(grpADST, SWT.CHECK);
        toolkit.adapt(chkADSTpin, true, true);
        grpADST.moveBelow(grpSamplingsetting);
    }

    /**
     * Order matters here. channel must be set before adjustUI, which branches on it.
     * messageService must be set before the direct valueChanged call at the end, which may send an
     * error message.
     */
    protected void initializeOption()
    {
        // Non-Japanese text gets a separating space.
        if (!isJa) emptySpace = " ";
        channel = getAllocatable().getChannel(ChannelLevel.Level0);

        // If the allocatable is not an AbstractCSM, s12adchannelinfor is not assigned here, yet
        // the loop below requires it to be non-null.
        if (getAllocatable() instanceof AbstractCSM)
        {
            AbstractCSM csm = (AbstractCSM) getAllocatable();
            s12adchannelinfor = csm.getS12ADinfor();
            pincount = csm.getPinCount();
        }

        // Widgets are created or disposed before any option is looked up, because the option
        // lookups only fill fields and do not depend on widgets.
        adjustUI();
        IAllocatableOptionSource options = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        messageService = Activator.getInstance().getService(IMessageService.class);

        // Command Register option
        optchkS12ADI = options.getOption("S12ADIchk");

        // Initialize DSH options.
        initializeDSHOption(options);
        // Initialize PGA options.
        initializePGAOption(options);
        // Initialize reference Voltage options.
        initializeRefVolOption(options);

        inputSocketADClock = options.getInputSocket("CountADClock");
        // Adds the listener that follows changes of the socket's input source.
        inputSocketADClock.addInputListener(inputADClockInputValueListener);
        inputSocketADClock.addValueListener(inputADClockValueListener);

        // Each entry gives a channel id and a sampling id. A channel id of "-" has no channel
        // option, but its sampling id is still registered.
        for (int i = 0; i < s12adchannelinfor.size(); i++)
        {
            String chanId = s12adchannelinfor.get(i).getChanID();
            String samplingId = s12adchannelinfor.get(i).getSamplingID();

            // Channel option
            if (!"-".equals(chanId))
            {
                optchkANchan.put(chanId, options.getOption(chanId));
                optchkANchanAdd.put(chanId + "_Add", options.getOption(chanId + "_Add"));
            }

            // Sampling option; channels sharing the ANLarger option register it only once.
            if (samplingId.equals("ANLarger"))
            {
                // Channels that share "ANLarger" register one entry. For example, three such
                // channels yield one "ANLarger_Sampling" key, while other sampling ids each yield
                // "<id>_Sampling", and a repeated id overwrites its own entry.
                if (optSamplingtime.get("ANLarger_Sampling") == null)
                {
                    optSamplingtime.put("ANLarger_Sampling",
                            options.getOption("ANLarger_Sampling"));
                    valSamplingtime.put("ANLarger_Sampling",
                            (IDynamicItem) options.getOption("ANLarger_Sampling").getSelection());
                }
            }
            else
            {
                optSamplingtime.put(samplingId + "_Sampling", options.getOption(samplingId + "_Sampling"));
                valSamplingtime.put(samplingId + "_Sampling", (IDynamicItem) options.getOption(
                        samplingId + "_Sampling").getSelection());
            }
        }
        // The "Right" item of the "DataAligh" option supplies the value that initializeUI shows in
        // lblConvertTime.
        optDataPlace = options.getOption("DataAligh");
        valConvTime = optDataPlace.getItem("Right");
        // ADST option
        optChkADSTpin = options.getOption("ADSTpin");
        // Applies the clock value the socket already holds, without waiting for a change. The
        // listener ignores its event argument, so passing null is accepted, and nothing happens if
        // the socket has no value yet.
        inputADClockValueListener.valueChanged(null);

    }

    /**
     * Looks up the three DSH checkbox options and the DSH sampling-time option. The sampling item
     * is cast to IDynamicItem, so it must be a dynamic item.
     */
    protected void initializeDSHOption(IAllocatableOptionSource options)
    {
        optchkDSHANx00 = options.getOption("ANx00DSHchk");
        optchkDSHANx01 = options.getOption("ANx01DSHchk");
        optchkDSHANx02 = options.getOption("ANx02DSHchk");
        optDSHSamplingtime = options.getOption("DSH_Sampling");
        valDSHSamplingtime = (IDynamicItem) options.getOption("DSH_Sampling").getItem(
                "DSH_Sampling");
    }

    /**
     * Channel "0" gets only the index-0 amplifier options and channel "1" gets all three. Any
     * other channel leaves these fields null.
     */
    protected void initializePGAOption(IAllocatableOptionSource options)
    {
        if ("0".equals(channel))
        {
            optAmpEn0 = options.getOption("AmpEn0");
            optAmpPass0 = options.getOption("AmpPass0");
            optAmpGain0 = options.getOption("AmpGain0");
        }
        else if ("1".equals(channel))
        {
            initiPGACh1Opt(options);
        }
    }

    /**
     * Fills all three enable, pass-through and gain options for channel "1".
     */
    protected void initiPGACh1Opt(IAllocatableOptionSource options)
    {
        optAmpEn0 = options.getOption("AmpEn0");
        optAmpEn1 = options.getOption("AmpEn1");
        optAmpEn2 = options.getOption("AmpEn2");
        optAmpPass0 = options.getOption("AmpPass0");
        optAmpPass1 = options.getOption("AmpPass1");
        optAmpPass2 = options.getOption("AmpPass2");
        optAmpGain0 = options.getOption("AmpGain0");
        optAmpGain1 = options.getOption("AmpGain1");
        optAmpGain2 = options.getOption("AmpGain2");
    }

    protected void initializeRefVolOption(IAllocatableOptionSource options)
    {
        optHiPotential = options.getOption("HiPotential");
        optLowPotential = options.getOption("LowPotential");
    }



    /**
     * Must follow initializeOption, because inputSocketADClock is assigned there.
     */
    protected void deinitializeOption()
    {
        inputSocketADClock.removeInputListener(inputADClockInputValueListener);
        inputSocketADClock.removeValueListener(inputADClockValueListener);
    }

    /**
     * Runs the channel-specific step first. Channel "0" gets one amplifier and drops the DSH
     * group, channel "1" gets three amplifiers and a DSH sampling row, channel "2" drops the DSH
     * group, and any other value changes nothing. The common groups are created next, and
     * inherited widgets this unit does not use are disposed last.
     */
    protected void adjustUI()
    {
        if ("0".equals(channel))
        {
            initializeCh0UI();
        }
        else if ("1".equals(channel))
        {
            initializeCh1UI();
        }
        else if ("2".equals(channel))
        {
            initializeCh2UI();
        }

        createADChannel();
        createHiRefVoltGrp();
        createLowRefVoltGrp();

        createADDChannel();
        createInputsamlingTimechannel();
        createADSTGrp();

        removeIp6UIItems();
    }

    /**
     * Each widget disposed here must exist and not be disposed already. Disposing a Group also
     * disposes its children, so none of these may be touched afterwards.
     */
    protected void removeIp6UIItems()
    {
        grpAnalogInputMode.dispose();
        chkExtendmode.dispose();
        lblDataAccuary.dispose();
        cmbDataAccuary.dispose();
        grpWDFsetting.dispose();
        grpWindowABsetting.dispose();
        grpCMPAsetting.dispose();
        grpCMPBsetting.dispose();
        grpINTAdvancesetting.dispose();
        grpNote.dispose();
    }

    /**
     * Channel "0" has a single amplifier and no DSH channels.
     */
    protected void initializeCh0UI()
    {
        createAmpGrp();
        grpDSHChansetting.dispose();
    }

    /**
     * Channel "1" has three amplifiers and keeps the DSH group, which gets an extra sampling-time
     * row.
     */
    protected void initializeCh1UI()
    {
        createAmpGrp();
        createPGADiff();
        createDSHsamlingTimechannel();
    }

    /**
     * Channel "2" has no amplifier and no DSH channels.
     */
    protected void initializeCh2UI()
    {
        grpDSHChansetting.dispose();
    }


    /**
     * Creates one binding object per widget and option pair. The channel-dependent groups are
     * bound through helpers that skip widgets adjustUI did not create.
     */
    protected void initializeUI()
    {
        IAllocatableOptionSource options = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        // DSH, reference voltage and amplifier groups
        bindingDSHGroup();
        bindingRefVolGroup();
        bindingPGAGroup();

        // Common settings.
        new ComboBindingOption(cmbTrigger, options.getOption("StartTrigger"));
        new TriggerNoteBindingToOptionItem(lblNote, options.getOption("StartTrigger"));
        new CheckButtonBindingItem(chkS12ADI, optchkS12ADI.getItem("Use"));
        new LabelEnableBindingToOptionEnable(lblS12ADIPriority, options.getOption("S12ADIPrity"));
        new ComboBindingOption(cmbS12ADIPriority, options.getOption("S12ADIPrity"));
        new LabelEnableBindingToOptionEnable(lblSDFmode, options.getOption("SDFmode"));
        new ComboBindingOption(cmbSFDmode, options.getOption("SDFmode"));
        new LabelEnableBindingToOptionEnable(lblSFDvoltage, options.getOption("SDFVolt"));
        new ComboBindingOption(cmbSFDvoltage, options.getOption("SDFVolt"));
        new LabelEnableBindingToOptionEnable(lblDDcharge, options.getOption("DDcharge"));
        new ComboBindingOption(cmbDDcharge, options.getOption("DDcharge"));
        new LabelEnableBindingToOptionEnable(lblDDperiod, options.getOption("DDperiod"));
        new ComboBindingOption(cmbDDperiod, options.getOption("DDperiod"));
        new ComboBindingOption(cmbDataplacement, options.getOption("DataAligh"));
        new ComboBindingOption(cmbAutoclean, options.getOption("Autoclean"));
        new ComboBindingOption(cmbCountmode, options.getOption("Countmode"));
        new ComboBindingOption(cmbValueCount, options.getOption("Valuecount"));
        // Guards the ADST binding for the case where the "ADSTpin" lookup returned null.
        if (optChkADSTpin != null)
        {
            new CheckButtonBindingItem(chkADSTpin, optChkADSTpin.getItem("Use"));
        }
        // Binding channel and channel add
        for (Map.Entry<String, Button> adchan : chkANChan.entrySet())
        {
            new CheckButtonBindingItem(chkANChan.get(adchan.getKey()), optchkANchan.get(adchan.getKey()).getItem("Use"));
        }

        for (Map.Entry<String, Button> adchanAdd : chkANChanADD.entrySet())
        {
            new CheckButtonBindingItem(chkANChanADD.get(adchanAdd.getKey()),
                    optchkANchanAdd.get(adchanAdd.getKey()).getItem("Use"));
        }

        // Keys match optSamplingtime, e.g. "ANLarger_Sampling". For each row, the text, unit,
        // channel and actual-time widgets enable and disable with the option. The actual-time
        // label shows the current selection's actual value, and the text edits that selection.
        for (Map.Entry<String, InputsamplingtimeInfo> sampling : inputSamplingtimechannels.entrySet())
        {
            new TextEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getSamplingTime(),
                    optSamplingtime.get(sampling.getKey()));

            new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getUnit(),
                    optSamplingtime.get(sampling.getKey()));

            new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getChan(),
                    optSamplingtime.get(sampling.getKey()));

            new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getActualTime(),
                    optSamplingtime.get(sampling.getKey()));

            new LabelTextBindingToItemActualValue(inputSamplingtimechannels.get(sampling.getKey()).getActualTime(),
                    (IDynamicItem) optSamplingtime.get(sampling.getKey()).getSelection());

            new TextBindingItem(inputSamplingtimechannels.get(sampling.getKey()).getSamplingTime(),
                    (IDynamicItem) optSamplingtime.get(sampling.getKey()).getSelection());
        }
        // Shows the actual value of the "Right" item of the data-alignment option.
        new LabelTextBindingToItemActualValue(lblConvertTime, valConvTime);
    }

    /**
     * grpDSHChansetting survives only for channel "1", since channels "0" and "2" dispose it in
     * adjustUI. The text binds to the item whose id equals the option's id, while the actual-time
     * label follows the option's current selection.
     */
    protected void bindingDSHGroup()
    {
        if (grpDSHChansetting != null && !grpDSHChansetting.isDisposed())
        {
            new CheckButtonBindingItem(chkDSHAN000, optchkDSHANx00.getItem("Use"));
            new CheckButtonBindingItem(chkDSHAN001, optchkDSHANx01.getItem("Use"));
            new CheckButtonBindingItem(chkDSHAN002, optchkDSHANx02.getItem("Use"));
            new TextEnableBindingToOptionEnable(inputSamplingtimeDSH.getSamplingTime(), optDSHSamplingtime);
            new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getUnit(), optDSHSamplingtime);
            new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getChan(), optDSHSamplingtime);
            new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getActualTime(), optDSHSamplingtime);

            new LabelTextBindingToItemActualValue(inputSamplingtimeDSH.getActualTime(), optDSHSamplingtime
                    .getSelection());
            new TextBindingItem(inputSamplingtimeDSH.getSamplingTime(), (IDynamicItem) optDSHSamplingtime
                    .getItem(optDSHSamplingtime.getId()));
        }
    }

    /**
     * AVCC0 and AVSS0 are bound whenever their option exists, whereas the VREF radios are bound
     * only while they are not disposed.
     */
    protected void bindingRefVolGroup()
    {
            if (optHiPotential != null)
            {
                new RadioButtonBindingItem(rdoAVCC0, optHiPotential.getItem("AVCC0"));
                if (!rdoVREFH0.isDisposed()) new RadioButtonBindingItem(rdoVREFH0, optHiPotential.getItem("VREFH0"));  
            }
            if (optLowPotential != null)
            {
                new RadioButtonBindingItem(rdoAVSS0, optLowPotential.getItem("AVSS0"));
                if (!rdoVREFL0.isDisposed())new RadioButtonBindingItem(rdoVREFL0, optLowPotential.getItem("VREFL0"));   
            }
    }

    /**
     * grpAmpsetting is non-null only for channels "0" and "1", where createAmpGrp ran. Channel "0"
     * binds just the index-0 widgets, because the others were never created.
     */
    protected void bindingPGAGroup()
    {
        if (grpAmpsetting != null)
        {
            if ("0".equals(channel))
            {
                new CheckButtonBindingItem(chkAmpEn0, optAmpEn0.getItem("Use"));
                new CheckButtonBindingItem(chkAmpPassEn0, optAmpPass0.getItem("Use"));
                new LabelBindingOption(lblAmpGain0, optAmpGain0);
                new ComboBindingOption(cmbAmpGain0, optAmpGain0);
            }
            else if ("1".equals(channel))
            {
                bindingPGAGrpCh1();
            }
        }
    }

    /**
     * Binds the enable checkbox, pass-through checkbox, gain label and gain combo of each of the
     * three amplifiers to its own option.
     */
    protected void bindingPGAGrpCh1()
    {
        new CheckButtonBindingItem(chkAmpEn0, optAmpEn0.getItem("Use"));
        new CheckButtonBindingItem(chkAmpEn1, optAmpEn1.getItem("Use"));
        new CheckButtonBindingItem(chkAmpEn2, optAmpEn2.getItem("Use"));
        new CheckButtonBindingItem(chkAmpPassEn0, optAmpPass0.getItem("Use"));
        new CheckButtonBindingItem(chkAmpPassEn1, optAmpPass1.getItem("Use"));
        new CheckButtonBindingItem(chkAmpPassEn2, optAmpPass2.getItem("Use"));

        new LabelBindingOption(lblAmpGain0, optAmpGain0);
        new LabelBindingOption(lblAmpGain1, optAmpGain1);
        new LabelBindingOption(lblAmpGain2, optAmpGain2);

        new ComboBindingOption(cmbAmpGain0, optAmpGain0);
        new ComboBindingOption(cmbAmpGain1, optAmpGain1);
        new ComboBindingOption(cmbAmpGain2, optAmpGain2);
    }

    /**
     * Reads the socket directly instead of the event. The value must be a Double in Hz: 32,000,000
     * gives adpclk 32.0, while 500,000 gives 0.5 and triggers the error check.
     */
    private class InputADClockValueListener implements IInputSocketValueListener
    {
        @Override
        public void valueChanged(InputSockectValueEvent event)
        {
            if (inputSocketADClock.getValue() != null)
            {
                Double frequency = (Double) inputSocketADClock.getValue();
                adpclk = frequency / 1000000;
                checkS12ADclocks();
            }
        }
    }

    /**
     * Below 1 MHz, sends error "textE_ValidClockSource" with arguments "PCLKD" and ">=1". At 1 MHz
     * or more, it sends nothing and does not clear an earlier message.
     */
    protected void checkS12ADclocks()
    {
        if (adpclk < 1)
        {
            List<String> clkMsg = new ArrayList<String>();
            clkMsg.add("PCLKD");
            clkMsg.add(">=1");
            messageService.sendMessage(messageService.getErrorMessage("textE_ValidClockSource",
                    clkMsg.toArray(new String[0])));
        }
    }

    /**
     * When the socket's source changes, selects the new source on the socket by its id. A null
     * event is ignored.
     */
    private class InputADClockListener implements IInputSocketInputListener
    {
        public void inputChanged(InputSockectInputEvent event)
        {
            if (event != null)
            {
                inputSocketADClock.setSelection(event.getInput().getId());
            }
        }
    }

    /**
     * Nothing to undo here; the socket listeners are removed in deinitializeOption.
     */
    protected void deinitializeUI()
    {

    }
}
