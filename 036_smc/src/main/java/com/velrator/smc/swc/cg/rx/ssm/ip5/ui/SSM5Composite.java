/*
 * Builds and drives an SWT settings panel for one single-scan-mode A/D channel, on top of the
 * widgets that AbstractSSMLayout already creates. initializeOption reads the channel number and
 * builds the channel-specific widget groups through adjustUI. It then pulls each needed IOption
 * from the allocatable's IAllocatableOptionSource into fields and sorted maps. initializeUI later
 * ties every widget to those options with binding objects, so it relies on initializeOption having
 * run first. Two listeners on the "CountingClockAD" input socket keep the inherited adpclk in MHz
 * and report an error when it falls below 1 MHz. deinitializeOption detaches those listeners
 * again.
 */
package com.velrator.smc.swc.cg.rx.ssm.ip5.ui;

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
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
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

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class SSM5Composite extends AbstractSSMLayout {

    /** The grp adst. */
    protected Group grpADST;

    /** The chk adst pin. */
    protected Button chkADSTpin;
    /** The grp hi ref volt. */
    protected Group grpHiRefVolt;

    /** The rdo avcc0. */
    protected Button rdoAVCC0;

    /** The rdo vrefh0. */
    protected Button rdoVREFH0;

    /** The grp low ref volt. */
    protected Group grpLowRefVolt;

    /** The rdo avss0. */
    protected Button rdoAVSS0;

    /** The rdo vrefl0. */
    protected Button rdoVREFL0;
	/** The grp amp setting. */
	protected Group grpAmpsetting;
	/** The chk amp en0. */
	protected Button chkAmpEn0;
	/**
	 * Amplifier widgets come in three sets with suffixes 0 to 2. Set 0 is made by createAmpGrp and
	 * sets 1 and 2 by createPGADiff. On channels where createAmpGrp is never called, all of them
	 * stay null.
	 */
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
	 * Looked up as "CountingClockAD" in initializeOption, where both listeners below are added;
	 * deinitializeOption removes the same listener instances.
	 */
	protected IInputSocket inputSocketADClock;
	/**
	 * Option "DoubleTriggermode"; its "Use" item drives the inherited chkDBTmode check box.
	 */
	protected IOption optDoubleTrigmode;	
    /** The opt chk s12adi. */
    protected IOption optchkS12ADI;
    /**
     * Options "ANx00DSHchk" to "ANx02DSHchk", fetched for every channel but bound in
     * bindingDSHGroup only while grpDSHChansetting is non-null.
     */
    protected IOption optchkDSHANx00;
    protected IOption optchkDSHANx01;
    protected IOption optchkDSHANx02;
    /** The opt amp en0. */
    protected IOption optAmpEn0;
    /**
     * Only channel "1" fills indices 1 and 2. Channel "0" fills index 0 only, and any other
     * channel leaves all amplifier options null.
     */
    protected IOption optAmpEn1;
    protected IOption optAmpEn2;
    /** The opt amp pass0. */
    protected IOption optAmpPass0;
    protected IOption optAmpPass1;
    protected IOption optAmpPass2;
    /** The opt amp gain0. */
    protected IOption optAmpGain0;
    protected IOption optAmpGain1;
    protected IOption optAmpGain2;
    /** The opt hi potential. */
    protected IOption optHiPotential;

    /** The opt low potential. */
    protected IOption optLowPotential;
    /**
     * Option "DSH_Sampling". bindingDSHGroup ties the enable state and values of the
     * inputSamplingtimeDSH widgets to it.
     */
    protected IOption optDSHSamplingtime;
    protected IDynamicItem valDSHSamplingtime;
    /**
     * Keyed by A/D channel ID. initializeUI looks up each key of chkANChan here and dereferences
     * the result, so every such key needs an entry.
     */
    protected SortedMap<String,IOption> optchkANchan = new TreeMap<String,IOption>();
    /**
     * Keyed by the plain channel ID, not by the "_Add" option id it holds, so that it matches the
     * keys of chkANChanADD.
     */
    protected SortedMap<String,IOption> optchkANchanAdd = new TreeMap<String,IOption>();
    protected SortedMap<String,IOption> optchkCMPAChan = new TreeMap<String,IOption>();
    protected SortedMap<String,IOption> optcmbCMPALevel = new TreeMap<String,IOption>();
    /**
     * Keyed as samplingId + "_Sampling", for example "ANLarger_Sampling". These keys must match
     * those of inputSamplingtimechannels for the bindings in initializeUI.
     */
    protected SortedMap<String,IOption> optSamplingtime = new TreeMap<String,IOption>();
    protected SortedMap<String,IDynamicItem> valSamplingtime = new TreeMap<String,IDynamicItem>();
    /**
     * Option "DataAligh"; its "Right" item is kept in valConvTime, and its actual value is shown
     * in lblConvertTime.
     */
    protected IOption optDataPlace;
    protected IItem valConvTime;
    /**
     * May be null when the option source has no "ADSTpin" option, so initializeUI binds chkADSTpin
     * only when this field is set.
     */
    protected IOption optChkADSTpin;
    /** The input adclock input value listener. */
    protected IInputSocketInputListener inputADClockInputValueListener = new InputADClockListener();
    
    /** The input adclock value listener. */
    protected IInputSocketValueListener inputADClockValueListener =  new InputADClockValueListener();
    
    /**
     * Empty for a Japanese default locale; initializeOption sets it to a single space for any
     * other language.
     */
    protected String emptySpace = "";
    
    /**
     * Evaluated once, when the panel is constructed, from the JVM default locale.
     */
    protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage());
    
    /**
     * Width hint for the pass-through check boxes. It is 40 larger than alignLengthIndex under
     * Japanese, so with alignLengthIndex at 200 it becomes 240.
     */
    protected int alignLengthIndexAmp;
	/**
	 * Filled from AbstractSSM.getPinCounts only when the allocatable is an AbstractSSM; otherwise
	 * it stays null.
	 */
	protected String pincount;
    /**
     * Instantiates a new ssm composite.
     * 
     * @param parent
     *            the parent
     * @param style
     *            the style
     */
    public SSM5Composite(Composite parent, int style) {
        // The base constructor runs first, so alignLengthIndex already holds the base class value
        // when the amplifier width is derived below.
        super(parent, style);
		if(isJa){	
			GC gc = new GC(parent);
			alignLengthIndexAmp=alignLengthIndex+40;
			gc.dispose();
		}
		else
			alignLengthIndexAmp=alignLengthIndex;
    }
    
    /**
     * Two radio buttons side by side in a two-column grid. The widthHint on the first one makes
     * the second column line up with other groups that use alignLengthIndex.
     */
    protected void createHiRefVoltGrp() {
        grpHiRefVolt = new Group(inadvancecomposite, SWT.NONE);
        GridLayout glgrpHiRefVolt = new GridLayout(2, false);
        glgrpHiRefVolt.marginTop = 3;
        glgrpHiRefVolt.marginBottom = 3;
        glgrpHiRefVolt.horizontalSpacing = 20;
        grpHiRefVolt.setLayout(glgrpHiRefVolt);
        grpHiRefVolt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
                false, 1, 1));
        grpHiRefVolt.setText(Messages.HiPotential);
        toolkit.adapt(grpHiRefVolt);
        rdoAVCC0 = new Button(grpHiRefVolt, SWT.RADIO);
        GridData gdrdoAVCC0 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
        gdrdoAVCC0.widthHint = alignLengthIndex;
        rdoAVCC0.setLayoutData(gdrdoAVCC0);
        rdoAVCC0.setText(Messages.AVCC0);
        rdoVREFH0 = new Button(grpHiRefVolt, SWT.RADIO);
        rdoVREFH0.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
        rdoVREFH0.setText(Messages.VREFH0);
        // Places the group just above grpSFDsetting. Because createLowRefVoltGrp runs next and
        // does the same, the final order is high group, low group, then grpSFDsetting.
        grpHiRefVolt.moveAbove(grpSFDsetting);
    }

    protected void createLowRefVoltGrp() {
        grpLowRefVolt = new Group(inadvancecomposite, SWT.NONE);
        GridLayout glgrpLowRefVolt = new GridLayout(2, false);
        glgrpLowRefVolt.marginTop = 3;
        glgrpLowRefVolt.marginBottom = 3;
        glgrpLowRefVolt.horizontalSpacing = 20;
        grpLowRefVolt.setLayout(glgrpLowRefVolt);
        grpLowRefVolt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
                false, 1, 1));
        grpLowRefVolt.setText(Messages.LowPotential);
        toolkit.adapt(grpLowRefVolt);
        rdoAVSS0 = new Button(grpLowRefVolt, SWT.RADIO);
        GridData gdrdoAVSS0 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
        gdrdoAVSS0.widthHint = alignLengthIndex;
        rdoAVSS0.setLayoutData(gdrdoAVSS0);
        rdoAVSS0.setText(Messages.AVSS0);
        rdoVREFL0 = new Button(grpLowRefVolt, SWT.RADIO);
        GridData gdrdoVREFL0 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
        rdoVREFL0.setLayoutData(gdrdoVREFL0);
        rdoVREFL0.setText(Messages.VREFL0);
        grpLowRefVolt.moveAbove(grpSFDsetting);
    }

	/**
	 * Uses a four-column grid. The enable check box plus a blank label spanning 3 columns fill one
	 * row. The pass-through box (2 columns), gain label and gain combo fill the next row.
	 */
	protected void createAmpGrp() {
		grpAmpsetting = new Group(inadvancecomposite, SWT.NONE);
		grpAmpsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout glgrpAmpsetting = new GridLayout(4, false);
		glgrpAmpsetting.marginBottom = 3;
		glgrpAmpsetting.marginTop=3;
		glgrpAmpsetting.horizontalSpacing=20;
		grpAmpsetting.setLayout(glgrpAmpsetting);
		grpAmpsetting.setText(Messages.GainGroup);
		toolkit.adapt(grpAmpsetting);
		chkAmpEn0 = new Button(grpAmpsetting, SWT.CHECK);
		GridData gdchkAmpEn0 = new GridData(SWT.FILL, SWT.CENTER,false, false, 1, 1);
		chkAmpEn0.setLayoutData(gdchkAmpEn0);
		toolkit.adapt(chkAmpEn0, true, true);
		chkAmpEn0.setText("Enable P000 amplifer");
		Label blank=new Label(grpAmpsetting,SWT.NONE);
		blank.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,false, false, 3, 1));
		toolkit.adapt(blank, true, true);
		chkAmpPassEn0 = new Button(grpAmpsetting, SWT.CHECK);
		GridData gdchkAmpPassEn0 = new GridData(SWT.FILL, SWT.CENTER,false, false, 2, 1);
		gdchkAmpPassEn0.widthHint=alignLengthIndexAmp;

		chkAmpPassEn0.setLayoutData(gdchkAmpPassEn0);
		chkAmpPassEn0.setText("Enable P000 amplifier pass-through");
		toolkit.adapt(chkAmpPassEn0, true, true);
		lblAmpGain0= new Label(grpAmpsetting, SWT.NONE);
		GridData gdlblAmpGain0 = new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
		lblAmpGain0.setLayoutData(gdlblAmpGain0);
		lblAmpGain0.setText("Gain selection");
		toolkit.adapt(lblAmpGain0, true, true);
		cmbAmpGain0 = new Combo(grpAmpsetting, SWT.READ_ONLY);
		GridData gdcmbAmpGain0 = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		gdcmbAmpGain0.widthHint=alignCombo;
		cmbAmpGain0.setLayoutData(gdcmbAmpGain0);
		toolkit.adapt(cmbAmpGain0, true, true);
		// Always adds amplifier sets 1 and 2, even for channel "0", where bindingPGAGroup binds
		// only set 0.
		createPGADiff();
		// grpDSHChansetting must still exist here; initializeCh0UI therefore disposes it only
		// after this method returns.
		grpAmpsetting.moveBelow(grpDSHChansetting);
	}

	protected void createPGADiff() {
		chkAmpEn1 = new Button(grpAmpsetting, SWT.CHECK);
		GridData gdchkAmpEn1 = new GridData(SWT.FILL, SWT.CENTER,false, false, 1, 1);
		chkAmpEn1.setLayoutData(gdchkAmpEn1);
		toolkit.adapt(chkAmpEn1, true, true);
		chkAmpEn1.setText("Enable P001 amplifier");
		Label blank1=new Label(grpAmpsetting,SWT.NONE);
		blank1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,false, false, 3, 1));
		toolkit.adapt(blank1, true, true);
		chkAmpPassEn1 = new Button(grpAmpsetting, SWT.CHECK);
		GridData gdchkAmpPassEn1 = new GridData(SWT.FILL, SWT.CENTER,false, false, 2,1);

		gdchkAmpPassEn1.widthHint=alignLengthIndexAmp;
		chkAmpPassEn1.setLayoutData(gdchkAmpPassEn1);
		chkAmpPassEn1.setText("Enable P001 amplifier pass-through");
		toolkit.adapt(chkAmpPassEn1, true, true);
		lblAmpGain1= new Label(grpAmpsetting, SWT.NONE);
		GridData gdlblAmpGain1 = new GridData(SWT.LEFT,SWT.CENTER,false, false, 1, 1);
		lblAmpGain1.setLayoutData(gdlblAmpGain1);
		lblAmpGain1.setText("Gain selection");
		toolkit.adapt(lblAmpGain1, true, true);
		cmbAmpGain1 = new Combo(grpAmpsetting, SWT.READ_ONLY);
		GridData gdcmbAmpGain1 = new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		cmbAmpGain1.setLayoutData(gdcmbAmpGain1);
		toolkit.adapt(cmbAmpGain1, true, true);
		
		chkAmpEn2 = new Button(grpAmpsetting, SWT.CHECK);
		GridData gdchkAmpEn2= new GridData(SWT.FILL, SWT.CENTER,false, false, 1, 1);
		chkAmpEn2.setLayoutData(gdchkAmpEn2);
		toolkit.adapt(chkAmpEn2, true, true);
		chkAmpEn2.setText("Enable P002 amplifier");
		Label blank2=new Label(grpAmpsetting,SWT.NONE);
		blank2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,false, false, 3, 1));
		toolkit.adapt(blank2, true, true);
		chkAmpPassEn2 = new Button(grpAmpsetting, SWT.CHECK);
		GridData gdchkAmpPassEn2 = new GridData(SWT.FILL, SWT.CENTER,false, false, 2,1);
		gdchkAmpPassEn2.widthHint=alignLengthIndexAmp;
		chkAmpPassEn2.setLayoutData(gdchkAmpPassEn2);
		chkAmpPassEn2.setText("Enable P002 amplifier pass-through");
		toolkit.adapt(chkAmpPassEn2, true, true);
		lblAmpGain2= new Label(grpAmpsetting, SWT.NONE);
		GridData gdlblAmpGain2= new GridData(SWT.FILL,SWT.CENTER,false, false, 1, 1);
		lblAmpGain2.setLayoutData(gdlblAmpGain2);
		lblAmpGain2.setText("Gain selection");
		toolkit.adapt(lblAmpGain2, true, true);
		cmbAmpGain2 = new Combo(grpAmpsetting, SWT.READ_ONLY);
		GridData gdcmbAmpGain2= new GridData(SWT.FILL,SWT.CENTER, false, false, 1, 1);
		cmbAmpGain2.setLayoutData(gdcmbAmpGain2);
		toolkit.adapt(cmbAmpGain2, true, true);
		
	}

	/**
	 * A one-column group holding the single ADST pin check box. It is positioned just below
	 * grpSamplingsetting.
	 */
	protected void createADSTGrp() {
        grpADST = new Group(inadvancecomposite, SWT.NONE);
        GridLayout glgrpADST = new GridLayout(1, false);
        glgrpADST.marginTop = 3;
        glgrpADST.marginBottom = 3;
        glgrpADST.horizontalSpacing = 20;
        grpADST.setLayout(glgrpADST);
        grpADST.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
                1, 1));
        // The "#n" placeholder in the title is replaced by the channel number, so channel "1" puts
        // "1" wherever "#n" appears.
        grpADST.setText(Messages.ADSTGRP.replace("#n", channel));
        toolkit.adapt(grpADST);
        chkADSTpin = new Button(grpADST, SWT.CHECK);
        toolkit.adapt(chkADSTpin, true, true);
        grpADST.moveBelow(grpSamplingsetting);
    }
    
    @Override
    protected void initializeOption() {
    	if(!isJa)
    		emptySpace=" ";
        // Channel is a string such as "0", "1" or "2"; adjustUI and the PGA helpers branch on it.
        channel = getAllocatable().getChannel(ChannelLevel.Level0);
        if (getAllocatable() instanceof AbstractSSM) {
            AbstractSSM ssm = (AbstractSSM) getAllocatable();
            // s12adchannelinfor is set only for an AbstractSSM allocatable, yet the loop below
            // reads it unconditionally.
            s12adchannelinfor = ssm.getS12ADChanInfor();
            pincount=ssm.getPinCounts();
        }
        // adjustUI builds the channel-specific groups; it must run before initializeUI binds
        // widgets.
        adjustUI();
        IAllocatableOptionSource options = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        messageService = Activator.getInstance().getService(
                IMessageService.class);
        initializeDSHOption(options);
        initializePGAOption(options);
        initializeRefVolOption(options);
        // The socket is kept in a field so that deinitializeOption can remove the same two
        // listeners later.
        inputSocketADClock = options.getInputSocket("CountingClockAD");
        inputSocketADClock.addInputListener(inputADClockInputValueListener);
        inputSocketADClock.addValueListener(inputADClockValueListener);
    	optDoubleTrigmode=options.getOption("DoubleTriggermode");
    	optchkS12ADI = options.getOption("S12ADIchk");
        // Each channel entry gives a check-box option pair (unless its ID is "-") and one
        // sampling-time option. An entry with ID "-" still contributes its sampling option.
        for (int i = 0; i < s12adchannelinfor.size(); i++) {
            String chanID = s12adchannelinfor.get(i).getChanID();
            String samplingId = s12adchannelinfor.get(i).getSamplingID();
            if(!"-".equals(chanID)){
                optchkANchan.put(chanID, options.getOption(chanID));
                optchkANchanAdd.put(chanID+"_Add", options.getOption(chanID+"_Add"));
            }
            // channels sharing the larger sampling setting register it only once
            if(samplingId.equals("ANLarger")){
            	// Only the first "ANLarger" entry registers the shared option. For example, three
            	// channels sharing "ANLarger" yield one "ANLarger_Sampling" key. Repeated other
            	// sampling IDs simply overwrite the same key.
            	if(optSamplingtime.get("ANLarger_Sampling")==null){
            		optSamplingtime.put("ANLarger_Sampling",options.getOption("ANLarger_Sampling"));
            		// The option's current selection is cast to IDynamicItem, so that selection
            		// must be a dynamic item.
            		valSamplingtime.put("ANLarger_Sampling", (IDynamicItem)options.getOption("ANLarger_Sampling").getSelection());
            	}
            }else{
            	optSamplingtime.put(samplingId+"_Sampling", options.getOption(samplingId+"_Sampling"));
            	valSamplingtime.put(samplingId+"_Sampling", (IDynamicItem)options.getOption(samplingId+"_Sampling").getSelection());
            }
        }
        optDataPlace=options.getOption("DataAligh");
        valConvTime=optDataPlace.getItem("Right");
        optChkADSTpin=options.getOption("ADSTpin");
        // Called directly with a null event to compute adpclk from the socket's current value and
        // run the clock check once at setup; the listener ignores its event.
        inputADClockValueListener.valueChanged(null);
    }

	/**
	 * Reads the DSH options for every channel, including channels whose DSH group has been
	 * disposed. The sampling item is found by id "DSH_Sampling".
	 */
	protected void initializeDSHOption(IAllocatableOptionSource options) {
		optchkDSHANx00 = options.getOption("ANx00DSHchk");
        optchkDSHANx01 = options.getOption("ANx01DSHchk");
        optchkDSHANx02 = options.getOption("ANx02DSHchk");
        optDSHSamplingtime=options.getOption("DSH_Sampling");
        valDSHSamplingtime= (IDynamicItem)options.getOption("DSH_Sampling").getItem("DSH_Sampling");
	}

	/**
	 * Channel "0" gets only the index-0 amplifier options and channel "1" gets all three. Any
	 * other channel leaves them null, which is consistent with no amplifier group being built for
	 * it.
	 */
	protected void initializePGAOption(IAllocatableOptionSource options) {
		if("0".equals(channel)){
            optAmpEn0 = options.getOption("AmpEn0");
            optAmpPass0 = options.getOption("AmpPass0");
            optAmpGain0 = options.getOption("AmpGain0");
        } else if("1".equals(channel))
        	initiPGACh1Opt(options);
	}

	protected void initiPGACh1Opt(IAllocatableOptionSource options) {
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

	/**
	 * Either field may be null when the option source lacks it; bindingRefVolGroup checks both
	 * before binding.
	 */
	protected void initializeRefVolOption(IAllocatableOptionSource options) {
		optHiPotential = options.getOption("HiPotential");
        optLowPotential = options.getOption("LowPotential");
	}
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.ssm.ui.AbstractSSMLayout#deinitializeOption()
     */
    @Override
    protected void deinitializeOption() {
        // Assumes initializeOption has already set inputSocketADClock.
        inputSocketADClock.removeInputListener(inputADClockInputValueListener);
        inputSocketADClock.removeValueListener(inputADClockValueListener);
    }

    
    /**
     * Channel-specific setup comes first, then the groups shared by all channels, and
     * removeIp5UIItems last. A channel other than "0", "1" or "2" gets no amplifier group and
     * keeps the DSH group.
     */
    protected void adjustUI(){
        if ("0".equals(channel)) 
            initializeCh0UI();
        else if ("1".equals(channel))
        	initializeCh1UI();
        else if ("2".equals(channel)) 
        	initializeCh2UI();
        // The reference-voltage and ADST groups created next position themselves relative to
        // grpSFDsetting and grpSamplingsetting, so those base groups must exist at this point.
        createADChannel();
        createHiRefVoltGrp();
        createLowRefVoltGrp();
        createADDChannel();
        createInputsamlingTimechannel();
        createADSTGrp();
        removeIp5UIItems();
    }

	/**
	 * Disposes base-layout widgets this panel does not use. The fields still reference the
	 * disposed widgets, so later code must not touch them.
	 */
	protected void removeIp5UIItems() {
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
	 * Deletes the "xx" placeholder from the interrupt check-box text, whereas channels "1" and "2"
	 * replace it with their number.
	 */
	protected void initializeCh0UI() {
		adjustInterruptText("xx", "");
		createAmpGrp();
		// Disposed only after createAmpGrp, because createAmpGrp positions the amplifier group
		// below this one.
		grpDSHChansetting.dispose();
	}

	/**
	 * The only channel that keeps the DSH group, adds its sampling-time input and builds all three
	 * amplifier sets.
	 */
	protected void initializeCh1UI() {
		 adjustInterruptText("xx", channel);
		 createDSHsamlingTimechannel();
		 createAmpGrp();
	}

	/**
	 * Channel "2" gets neither a DSH group nor an amplifier group.
	 */
	protected void initializeCh2UI() {
		grpDSHChansetting.dispose();
		adjustInterruptText("xx", channel);
	}

    /**
     * String.replace substitutes every occurrence of the pattern; if the pattern is absent the
     * text is left unchanged.
     */
    protected void adjustInterruptText(String pattern, String replace){
    	chkS12ADI.setText(chkS12ADI.getText().replace(pattern, replace));
    }
    
    @Override
    protected void deinitializeUI() {
        
    }

    
    @Override
    protected void initializeUI() {
    	IAllocatableOptionSource options = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
    	bindingDSHGroup();
    	bindingRefVolGroup();
    	bindingPGAGroup();
        new CheckButtonBindingItem(chkDBTmode, optDoubleTrigmode.getItem("Use"));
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
        if(optChkADSTpin!=null)
        	new CheckButtonBindingItem(chkADSTpin, optChkADSTpin.getItem("Use"));
        // Binds by widget key. The fully qualified class name is the same CheckButtonBindingItem
        // imported above.
        for (Map.Entry<String, Button> adchan : chkANChan.entrySet()) 
        	new com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem(chkANChan.get(adchan.getKey()), optchkANchan.get(adchan.getKey()).getItem("Use"));
        for (Map.Entry<String, Button> adchanAdd: chkANChanADD.entrySet()) 
            new com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem(chkANChanADD.get(adchanAdd.getKey()), optchkANchanAdd.get(adchanAdd.getKey()).getItem("Use"));
        // For each sampling key, the text box and its three labels follow the option's enable
        // state. The actual-time label shows the selected item's actual value, and the text box is
        // bound to that same item.
        for (Map.Entry<String, InputsamplingtimeInfo> sampling: inputSamplingtimechannels.entrySet()) {
        	new TextEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).samplingtime, optSamplingtime.get(sampling.getKey()));
        	new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).unit, optSamplingtime.get(sampling.getKey()));
        	new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).channel, optSamplingtime.get(sampling.getKey()));
        	new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).actualtime, optSamplingtime.get(sampling.getKey()));
        	new LabelTextBindingToItemActualValue(inputSamplingtimechannels.get(sampling.getKey()).actualtime,(IDynamicItem)optSamplingtime.get(sampling.getKey()).getSelection());
        	new TextBindingItem(inputSamplingtimechannels.get(sampling.getKey()).samplingtime, (IDynamicItem)optSamplingtime.get(sampling.getKey()).getSelection());
        }
        new LabelTextBindingToItemActualValue(lblConvertTime,valConvTime);
    }

	/**
	 * Binds only while the group field is non-null; the sampling item is looked up by the option's
	 * own id.
	 */
	protected void bindingDSHGroup() {
		if(grpDSHChansetting!=null){
			new CheckButtonBindingItem(chkDSHAN000, optchkDSHANx00.getItem("Use"));
	        new CheckButtonBindingItem(chkDSHAN001, optchkDSHANx01.getItem("Use"));
	        new CheckButtonBindingItem(chkDSHAN002, optchkDSHANx02.getItem("Use"));
	        new TextEnableBindingToOptionEnable(inputSamplingtimeDSH.samplingtime, optDSHSamplingtime);
	        new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.unit, optDSHSamplingtime);
	        new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.channel, optDSHSamplingtime);
	        new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.actualtime, optDSHSamplingtime);
	        new LabelTextBindingToItemActualValue(inputSamplingtimeDSH.actualtime,optDSHSamplingtime.getSelection());
	        new TextBindingItem(inputSamplingtimeDSH.samplingtime, (IDynamicItem)optDSHSamplingtime.getItem(optDSHSamplingtime.getId()));
	    }
	}

	/**
	 * The AVCC0 and AVSS0 buttons are bound whenever their option exists. The VREFH0 and VREFL0
	 * buttons are additionally skipped once disposed.
	 */
	protected void bindingRefVolGroup() {
		if(optHiPotential!=null){
	        new RadioButtonBindingItem(rdoAVCC0, optHiPotential.getItem("AVCC0"));
	        if(!rdoVREFH0.isDisposed())
	        	new RadioButtonBindingItem(rdoVREFH0, optHiPotential.getItem("VREFH0"));
        }
		if(optLowPotential!=null){
	        new RadioButtonBindingItem(rdoAVSS0, optLowPotential.getItem("AVSS0"));
	        if(!rdoVREFL0.isDisposed())
	        	new RadioButtonBindingItem(rdoVREFL0, optLowPotential.getItem("VREFL0"));
        }
	}

	/**
	 * Nothing is bound when no amplifier group was created. For channel "0" the sets 1 and 2 made
	 * by createPGADiff stay unbound.
	 */
	protected void bindingPGAGroup() {
		if(grpAmpsetting!=null){
			if("0".equals(channel)){
				new CheckButtonBindingItem(chkAmpEn0, optAmpEn0.getItem("Use"));
		        new CheckButtonBindingItem(chkAmpPassEn0, optAmpPass0.getItem("Use"));
		        new LabelBindingOption(lblAmpGain0, optAmpGain0);
		        new ComboBindingOption(cmbAmpGain0, optAmpGain0);
	        }
			else if("1".equals(channel))
				bindingPGAGrpCh1();
	        
	    }
	}

	/**
	 * Pairs each amplifier widget set 0 to 2 with the option of the same index fetched in
	 * initiPGACh1Opt.
	 */
	protected void bindingPGAGrpCh1() {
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
     * Receives value changes of the A/D clock input socket and updates the
     * A/D clock frequency in MHz.
     */
    private class InputADClockValueListener implements IInputSocketValueListener {

        /*
         * (non-Javadoc)
         * 
         * @see com.velrator.smc.tools.swcomponent.codegenerator.iosocket.
         * IInputSocketValueListener
         * #valueChanged(com.velrator.smc.tools.swcomponent
         * .codegenerator.iosocket.InputSockectValueEvent)
         */
        @Override
        public void valueChanged(InputSockectValueEvent event) {
            // A null socket value leaves adpclk unchanged and skips the check. A non-null value
            // must be a Double, or the cast below fails.
            if (inputSocketADClock.getValue() != null) {
            	Double frequency =(Double) inputSocketADClock.getValue();
            	// Converts Hz to MHz; for example 32000000 Hz becomes 32.0.
            	adpclk=frequency/1000000;
            	checkS12ADclocks();
            }
        }
    }
    
    /**
     * Sends the "textE_ValidClockSource" error with arguments "PCLKD" and ">=1" when adpclk is
     * below 1.0. For example, 0.5 MHz triggers it and exactly 1.0 MHz does not.
     */
    protected void checkS12ADclocks(){
    	if(adpclk<1.0){
			List<String> clkMsg=new ArrayList<String>();
			clkMsg.add("PCLKD");
			clkMsg.add(">=1");
    		messageService.sendMessage(messageService.getErrorMessage("textE_ValidClockSource",clkMsg.toArray(new String[0])));
    	}
	}

    /**
     * Receives input changes of the A/D clock input socket and selects the
     * new input.
     */
    private class InputADClockListener implements
            IInputSocketInputListener {

        /*
         * (non-Javadoc)
         * 
         * @see com.velrator.smc.tools.swcomponent.codegenerator.iosocket.
         * IInputSocketInputListener
         * #inputChanged(com.velrator.smc.tools.swcomponent
         * .codegenerator.iosocket.InputSockectInputEvent)
         */
        public void inputChanged(InputSockectInputEvent event) {
            // A null event is ignored. Otherwise the socket selects the new input by its id.
            if (event != null) {
                inputSocketADClock.setSelection(event.getInput().getId());
            }
        }

    }
    
}
