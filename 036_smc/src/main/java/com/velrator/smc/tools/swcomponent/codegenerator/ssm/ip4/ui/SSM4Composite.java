/*
 * Builds the settings page for one A/D unit. It adds amplifier, event-link condition and ADST pin
 * groups to the inherited layout, looks up each setting option by string id from the allocatable's
 * option source, and ties every widget to its option through binding objects. initializeOption
 * first fixes the channel and builds the widgets through adjustUI, then fetches the options and
 * attaches two listeners to the counting-clock input socket. initializeUI creates the bindings and
 * must run after initializeOption, because it dereferences the option fields and widget maps
 * filled there. Channels 0 and 1 get DSH sampling and amplifier widgets, channel 2 loses the DSH
 * group, and every clock value is converted to MHz and reported as an error below 8.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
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
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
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
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Fills the inherited layout hooks: initializeOption and adjustUI create widgets and read options,
 * initializeUI binds them, and the deinitialize pair detaches listeners.
 */
public class SSM4Composite extends AbstractSSMLayout {
	
	//Amplifer subitem
	protected Group grpAmpsetting;
	/**
	 * Amplifier widgets are created only by createAmpGrp, which runs only for channels 0 and 1, so
	 * these fields stay null for other channels.
	 */
	protected Label lblAmpInput;
	protected Combo cmbAmpInput;
	protected Label lblAmpGain0;
	protected Combo cmbAmpGain0;
	protected Label lblAnalogPath0;
	protected Combo cmbAnalogPath0;
	//pin Hint
	protected Label lblPinHint0;
	
	/**
	 * The path 1 and path 2 rows, with their gain rows, are disposed in initializeUIChan01 when
	 * the matching AmpPath option is null.
	 */
	protected Label lblAnalogPath1;
	protected Combo cmbAnalogPath1;
	protected Label lblPinHint1;
	protected Label lblAnalogPath2;
	protected Combo cmbAnalogPath2;
	protected Label lblPinHint2;
	protected Label lblAmpGain1;
	protected Combo cmbAmpGain1;
	protected Label lblAmpGain2;
	protected Combo cmbAmpGain2;
	
	//ELCcontrol
	protected Group grpELControl;
	protected Label lblELCcond;
	protected Combo cmbELCcond;
	
	//ADST Group
	protected Group grpADST;
	/**
	 * The only widget of the ADST group; initializeUI disposes the whole group when the ADSTpin
	 * option is null.
	 */
	protected Button chkADSTpin;
	
	/**
	 * The counting-clock socket, read in initializeOption; the two listener fields below are added
	 * to it there and removed in deinitializeOption.
	 */
	protected IInputSocket inputSocketADClock;
	
	protected IOption optDoubleTrigmode;
	
	protected IOption optcmbStarttrigger;
	
	protected IOption optchkS12ADI;
	protected IOption optcmbS12ADIPrty;
	
	protected IOption optcmbSDFmode;
	protected IOption optcmbSDFvoltage;
	
	protected IOption optcmbDDcharge;
	protected IOption optcmbDDperiod;
	
	/**
	 * These DSH and amplifier options are set only by getOptChan01 for channels 0 and 1.
	 * initializeUIChan01 treats a null value as an absent option and disposes the matching
	 * widgets.
	 */
	protected IOption optchkDSHANx00;
	protected IOption optchkDSHANx01;
	protected IOption optchkDSHANx02;
	protected IOption optchkGainx00;
	protected IOption optchkGainx01;
	protected IOption optchkGainx02;
	protected IOption optcmbAmpInput;
	protected IOption optcmbAmpGain0;
	protected IOption optcmbAmpGain1;
	protected IOption optcmbAmpGain2;
	protected IOption optcmbAmpPath0;
	protected IOption optcmbAmpPath1;
	protected IOption optcmbAmpPath2;
	protected IOption optcmbDataAlign;
	protected IOption optcmbAutoclean;
	protected IOption optcmbCountmode;
	protected IOption optcmbValuecount;
	
	protected IOption optWindowFun;
	protected IOption optchkWindowA;
	protected IOption optchkWindowB;
	protected IOption optcmbABComplex;
	
	protected IOption optcmbCMPBchan;
	protected IOption optcmbCMPBLevel;
	protected IOption optcmbELC;
	protected IOption optchkS12CMPAI;
	protected IOption optchkS12CMPBI;
	protected IOption optcmbGrouBLPrty;
	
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
	 * The key is the channel id from s12adchannelinfor; the next three maps use the same id plus
	 * _Add, _CMPA or _CMPALEVEL. initializeUI looks these maps up with the keys of the inherited
	 * widget maps, so both sides must build identical strings.
	 */
	protected SortedMap<String,IOption> optchkANchan = new TreeMap<String,IOption>();
	protected SortedMap<String,IOption> optchkANchanAdd = new TreeMap<String,IOption>();
	protected SortedMap<String,IOption> optchkCMPAChan = new TreeMap<String,IOption>();
	protected SortedMap<String,IOption> optcmbCMPALevel = new TreeMap<String,IOption>();
	/**
	 * The key is the sampling id plus _Sampling. Every channel whose sampling id is ANLarger
	 * shares the single ANLarger_Sampling entry.
	 */
	protected SortedMap<String,IOption> optSamplingtime = new TreeMap<String,IOption>();
	protected SortedMap<String,IDynamicItem> valSamplingtime = new TreeMap<String,IDynamicItem>();
	
	/**
	 * This reads the same DataAligh option as optcmbDataAlign. Its Right item supplies the value
	 * shown in the conversion-time label.
	 */
	protected IOption optDataPlace;
	protected IItem valConvTime;
	protected IOption optChkADSTpin;
	/**
	 * Both listeners are created once with the object, so initializeOption and deinitializeOption
	 * add and remove the same instances.
	 */
	protected IInputSocketInputListener inputADClockInputValueListener = new InputADClockListener();
	protected IInputSocketValueListener inputADClockValueListener = new InputADClockValueListener();
	
	/**
	 * This is prefixed to the A that replaces mm in the window A group title. initializeOption
	 * sets it to a space for non-Japanese locales.
	 */
	protected String emptySpace = "";
	
	/**
	 * This is fixed once, at construction, from the JVM default locale.
	 */
	protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage());
	/**
	 * Width hint for the amplifier group labels, which may differ from the inherited
	 * alignLengthIndex.
	 */
	protected int alignLengthIndexAmp;
	
	/**
	 * Under a Japanese default locale, the amplifier label width is the pixel width of
	 * Messages.align_lengthAmptext, measured with a GC on the parent. Otherwise the inherited
	 * alignLengthIndex is reused.
	 */
	public SSM4Composite(Composite parent, int style) {
		super(parent, style);
		if (isJa)
		{
			// The GC is disposed right after the single measurement because it holds a native
			// graphics resource.
			GC gc = new GC (parent);
			alignLengthIndexAmp = gc.textExtent(Messages.align_lengthAmptext).x;
			gc.dispose();
		}else		
		{
			alignLengthIndexAmp = alignLengthIndex;
		}
	}
	
	/*
	 * Amplifier group, only created for channels 0 and 1
	 */
	protected void createAmpGrp(){
		 // The grid has three columns. Input and gain rows put a combo spanning two columns after
		 // the label, and each path row holds a label, a combo and a pin hint label, so every row
		 // fills exactly three cells.
		 grpAmpsetting = new Group(inadvancecomposite, SWT.NONE);
		 grpAmpsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,1));
		 GridLayout glgrpGainsetting = new GridLayout(3, false);
		 glgrpGainsetting.marginBottom = 3;
		 glgrpGainsetting.marginTop = 3;
		 glgrpGainsetting.horizontalSpacing = 20;
		 grpAmpsetting.setLayout(glgrpGainsetting);
		 grpAmpsetting.setText(Messages.GainGroup);
		 toolkit.adapt(grpAmpsetting);
		 
		 lblAmpInput = new Label(grpAmpsetting, SWT.NONE);
	     GridData gdlblAmpInput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	     gdlblAmpInput.widthHint = alignLengthIndexAmp;
	     lblAmpInput.setLayoutData(gdlblAmpInput);
	     toolkit.adapt(lblAmpInput, true, true);
	     
		 cmbAmpInput = new Combo(grpAmpsetting, SWT.READ_ONLY);
	     GridData gdcmbAmpInput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
	     gdcmbAmpInput.widthHint = alignCMPLvlLength;
	     cmbAmpInput.setLayoutData(gdcmbAmpInput);
	     toolkit.adapt(cmbAmpInput, true, true);
	     
		 lblAnalogPath0 = new Label(grpAmpsetting, SWT.NONE);
	     GridData gdlblAnalogPath0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	     gdlblAnalogPath0.widthHint = alignLengthIndexAmp;
	     lblAnalogPath0.setLayoutData(gdlblAnalogPath0);
	     toolkit.adapt(lblAnalogPath0, true, true);
	     
		 cmbAnalogPath0 = new Combo(grpAmpsetting, SWT.READ_ONLY);
	     GridData gdcmbAnalogPath0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	     gdcmbAnalogPath0.widthHint = alignCMPLvlLength;
	     cmbAnalogPath0.setLayoutData(gdcmbAnalogPath0);
	     toolkit.adapt(cmbAnalogPath0, true, true);
	     
		 lblPinHint0 = new Label(grpAmpsetting, SWT.NONE);
	     GridData gdlblPinHint0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	     gdlblPinHint0.widthHint = alignCMPLvlLength;
	     lblPinHint0.setLayoutData(gdlblPinHint0);
	     toolkit.adapt(lblPinHint0, true, true);
	     // Pin hint labels get no text here. They are bound to a path option in initializeUIChan01
	     // only when checkdeviceWithPseudo holds.
	     lblPinHint0.setForeground(SWTResourceManager.getColor(36));
	     
		 lblAmpGain0 = new Label(grpAmpsetting, SWT.NONE);
	     GridData gdlblAmpGain0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	     gdlblAmpGain0.widthHint = alignLengthIndexAmp;
	     lblAmpGain0.setLayoutData(gdlblAmpGain0);
	     toolkit.adapt(lblAmpGain0, true, true);
	     
		 cmbAmpGain0 = new Combo(grpAmpsetting, SWT.READ_ONLY);
	     GridData gdcmbAmpGain0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
	     gdcmbAmpGain0.widthHint = alignCMPLvlLength;
	     cmbAmpGain0.setLayoutData(gdcmbAmpGain0);
	     toolkit.adapt(cmbAmpGain0, true, true);
	     
		 lblAnalogPath1 = new Label(grpAmpsetting, SWT.NONE);
	     GridData gdlblAnalogPath1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	     gdlblAnalogPath1.widthHint = alignLengthIndexAmp;
	     lblAnalogPath1.setLayoutData(gdlblAnalogPath1);
	     toolkit.adapt(lblAnalogPath1, true, true);
	     
		 cmbAnalogPath1 = new Combo(grpAmpsetting, SWT.READ_ONLY);
	     GridData gdcmbAnalogPath1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	     gdcmbAnalogPath1.widthHint = alignCMPLvlLength;
	     cmbAnalogPath1.setLayoutData(gdcmbAnalogPath1);
	     toolkit.adapt(cmbAnalogPath1, true, true);
	     
		 lblPinHint1 = new Label(grpAmpsetting, SWT.NONE);
	     GridData gdlblPinHint1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	     gdlblPinHint1.widthHint = alignCMPLvlLength;
	     lblPinHint1.setLayoutData(gdlblPinHint1);
	     toolkit.adapt(lblPinHint1, true, true);
	     lblPinHint1.setForeground(SWTResourceManager.getColor(36));
	     
		 lblAmpGain1 = new Label(grpAmpsetting, SWT.NONE);
	     GridData gdlblAmpGain1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	     gdlblAmpGain1.widthHint = alignLengthIndexAmp;
	     lblAmpGain1.setLayoutData(gdlblAmpGain1);
	     toolkit.adapt(lblAmpGain1, true, true);
	     
		 cmbAmpGain1 = new Combo(grpAmpsetting, SWT.READ_ONLY);
	     GridData gdcmbAmpGain1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
	     gdcmbAmpGain1.widthHint = alignCMPLvlLength;
	     cmbAmpGain1.setLayoutData(gdcmbAmpGain1);
	     toolkit.adapt(cmbAmpGain1, true, true);
	     
		 lblAnalogPath2 = new Label(grpAmpsetting, SWT.NONE);
	     GridData gdlblAnalogPath2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	     gdlblAnalogPath2.widthHint = alignLengthIndexAmp;
	     lblAnalogPath2.setLayoutData(gdlblAnalogPath2);
	     toolkit.adapt(lblAnalogPath2, true, true);
	     
		 cmbAnalogPath2 = new Combo(grpAmpsetting, SWT.READ_ONLY);
	     GridData gdcmbAnalogPath2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	     gdcmbAnalogPath2.widthHint = alignCMPLvlLength;
	     cmbAnalogPath2.setLayoutData(gdcmbAnalogPath2);
	     toolkit.adapt(cmbAnalogPath2, true, true);
	     
		 lblPinHint2 = new Label(grpAmpsetting, SWT.NONE);
	     GridData gdlblPinHint2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	     gdlblPinHint2.widthHint = alignCMPLvlLength;
	     lblPinHint2.setLayoutData(gdlblPinHint2);
	     toolkit.adapt(lblPinHint2, true, true);
	     lblPinHint2.setForeground(SWTResourceManager.getColor(36));
	     
		 lblAmpGain2 = new Label(grpAmpsetting, SWT.NONE);
	     GridData gdlblAmpGain2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	     gdlblAmpGain2.widthHint = alignLengthIndexAmp;
	     lblAmpGain2.setLayoutData(gdlblAmpGain2);
	     toolkit.adapt(lblAmpGain2, true, true);
	     
		 cmbAmpGain2 = new Combo(grpAmpsetting, SWT.READ_ONLY);
	     GridData gdcmbAmpGain2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
	     gdcmbAmpGain2.widthHint = alignCMPLvlLength;
	     cmbAmpGain2.setLayoutData(gdcmbAmpGain2);
	     toolkit.adapt(cmbAmpGain2, true, true);
	     
	     // This places the group right after the DSH group in the parent's child order, so
	     // grpDSHChansetting must exist and not be disposed; initializeCh01UI builds the DSH row
	     // first.
	     grpAmpsetting.moveBelow(grpDSHChansetting);
	}
	
	/**
	 * Adds a two-column group holding the event-link condition label and read-only combo, and
	 * moves it above the interrupt settings group.
	 */
	private void createELCGrp(){
		grpELControl = new Group(inadvancecomposite, SWT.NONE);
		GridLayout glgrpELControl = new GridLayout(2,false);
		 glgrpELControl.marginTop = 3;
		 glgrpELControl.marginBottom = 3;
		 glgrpELControl.horizontalSpacing = 20;
		grpELControl.setLayout(glgrpELControl);
		 grpELControl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,1));
		 grpELControl.setText(Messages.ELCGRP);
		toolkit.adapt(grpELControl);
		
		 lblELCcond = new Label(grpELControl, SWT.NONE);
	     GridData gdlblELCcond = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	     gdlblELCcond.widthHint = alignLengthIndex;
	     lblELCcond.setLayoutData(gdlblELCcond);
	     toolkit.adapt(lblELCcond,true, true);
	     
	     cmbELCcond = new Combo(grpELControl, SWT.READ_ONLY);
	     GridData gdcmbELCcond = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
	     gdcmbELCcond.widthHint = alignCMPLvlLength;
	     cmbELCcond.setLayoutData(gdcmbELCcond);
	     toolkit.adapt(cmbELCcond);
	     
	     grpELControl.moveAbove(grpINTAdvancesetting);
	}
	
	/**
	 * Adds a one-column group holding the ADST pin check box, with #n in its title replaced by the
	 * channel. It moves the group above the ELC group, so createELCGrp must run first, as adjustUI
	 * does; the resulting order is ADST, ELC, interrupt settings.
	 */
	private void createADSTGrp()
	{
		grpADST = new Group(inadvancecomposite, SWT.NONE);
		GridLayout glgrpADST = new GridLayout(1,false);
		glgrpADST.marginTop = 3;
		glgrpADST.marginBottom = 3;
		glgrpADST.horizontalSpacing = 20;
		grpADST.setLayout(glgrpADST);
		grpADST.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,1));
		grpADST.setText(Messages.ADSTGRP.replace("#n", channel));
		
		toolkit.adapt(grpADST);
		
		 chkADSTpin = new Button(grpADST, SWT.CHECK);
		 toolkit.adapt(chkADSTpin, true, true);
		 
		 grpADST.moveAbove(grpELControl);
	}

	/* (non-Java doc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.ssm.ui.AbstractSSMLayout#initializeOption()
	 */
	protected void initializeOption(){
		// With the space, a title containing mm gets " A" outside Japanese and "A" under Japanese.
		if (!isJa)
		{
			emptySpace = " ";
		}
		// The channel must be known before adjustUI, which chooses the channel-specific widgets
		// and writes the channel into titles and texts.
		channel = getAllocatable().getChannel(ChannelLevel.Level0);
		// s12adchannelinfor is replaced only when the allocatable is an AbstractSSM; otherwise the
		// inherited value drives the widget builders and the channel loop below.
		if (getAllocatable() instanceof AbstractSSM){
			AbstractSSM ssm = (AbstractSSM)getAllocatable();
			s12adchannelinfor = ssm.getS12ADChanInfor();
		}
		// All widgets are built here before any option is read, so nothing reached from adjustUI
		// may use the option fields.
		adjustUI();
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		messageService = Activator.getInstance().getService(IMessageService.class);
		// This must run after channel is set, because it tests the channel to decide whether DSH
		// and amplifier options are read.
		getOptChan01(options);
		
		// The listeners are attached to the socket only after it is fetched; deinitializeOption
		// relies on this field being set.
		inputSocketADClock = options.getInputSocket("CountingClockAD");
		inputSocketADClock.addInputListener(inputADClockInputValueListener);
		inputSocketADClock.addValueListener(inputADClockValueListener);
		
		optDoubleTrigmode = options.getOption("DoubleTriggermode");
		
		optcmbStarttrigger = options.getOption("StartTrigger");
		
		optchkS12ADI = options.getOption("S12ADIchk");
		optcmbS12ADIPrty = options.getOption("S12ADIPrity");
		
		optcmbSDFmode = options.getOption("SDFmode");
		optcmbSDFvoltage = options.getOption("SDFVolt");
		
		optcmbDDcharge = options.getOption("DDcharge");
		optcmbDDperiod = options.getOption("DDperiod");
		
		optcmbDataAlign = options.getOption("DataAligh");
		optcmbAutoclean = options.getOption("Autoclean");
		optcmbCountmode = options.getOption("Countmode");
		optcmbValuecount = options.getOption("Valuecount");

		optWindowFun = options.getOption("WDFuntion");
		optchkWindowA = options.getOption("CMPAChk");
		optchkWindowB = options.getOption("CMPBChk");
		optcmbABComplex = options.getOption("WindowABcomplex");
		
		optcmbCMPBchan = options.getOption("CMPBChan");
		optcmbCMPBLevel = options.getOption("CMPBLevel");
		optcmbELC = options.getOption("ELCCondition");
		optchkS12CMPAI = options.getOption("S12CMPAIchk");
		optchkS12CMPBI = options.getOption("S12CMPBIchk");
		optcmbGrouBLPrty = options.getOption("GBL1Prity");
		
		optData0A = options.getOption("Cmp0A");
		optData1A = options.getOption("Cmp1A");
		optData0B = options.getOption("Cmp0B");
		optData1B = options.getOption("Cmp1B");
		
		valData0A = (IDynamicItem)options.getOption("Cmp0A").getItem("Cmp0A");
		valData1A = (IDynamicItem)options.getOption("Cmp1A").getItem("Cmp1A");
		valData0B = (IDynamicItem)options.getOption("Cmp0B").getItem("Cmp0B");
		valData1B = (IDynamicItem)options.getOption("Cmp1B").getItem("Cmp1B");
		
		// For each channel id c, this stores options c, c_Add, c_CMPA and c_CMPALEVEL under keys
		// of the same names. It also records the sampling option once per distinct sampling id.
		for (int i=0;i<s12adchannelinfor.size();i++)
		{
			String chanId = s12adchannelinfor.get(i).getChanID();
			String sampId = s12adchannelinfor.get(i).getSamplingID();
			
			optchkANchan.put(chanId, options.getOption(chanId));
			optchkANchanAdd.put(chanId + "_Add", options.getOption(chanId + "_Add"));
			optchkCMPAChan.put(chanId + "_CMPA", options.getOption(chanId + "_CMPA"));
			optcmbCMPALevel.put(chanId + "_CMPALEVEL", options.getOption(chanId + "_CMPALEVEL"));
			
			// The first ANLarger channel registers ANLarger_Sampling and its current selected
			// item; later ANLarger channels find the entry and skip it.
			if (sampId.equals("ANLarger")){
				if (optSamplingtime.get("ANLarger_Sampling")==null){
					optSamplingtime.put("ANLarger_Sampling", options.getOption("ANLarger_Sampling"));
					valSamplingtime.put("ANLarger_Sampling", (IDynamicItem)options.getOption("ANLarger_Sampling").getSelection());
				}
			}else{
				// Other sampling ids are written on every pass, so a repeated id replaces its
				// entry with the option of the same id. The selected item is captured now as an
				// IDynamicItem.
				optSamplingtime.put(sampId + "_Sampling", options.getOption(sampId + "_Sampling"));
				valSamplingtime.put(sampId + "_Sampling", (IDynamicItem)options.getOption(sampId + "_Sampling").getSelection());
			}
		}
		
		optDataPlace = options.getOption("DataAligh");
		
		valConvTime = optDataPlace.getItem("Right");
		
		optChkADSTpin = options.getOption("ADSTpin");
		
		// Runs the clock conversion and the 8 MHz check once for the socket's current value. The
		// listener never reads its event argument, so null is accepted.
		inputADClockValueListener.valueChanged(null);
	}
	
    /**
     * Reads the DSH and amplifier options only for channels "0" and "1". For any other channel
     * these fields keep their null default, which initializeUIChan01 never reaches.
     */
    protected void getOptChan01(IAllocatableOptionSource options)
	{
		if ("0".equals(channel) || "1".equals(channel)) {
			optchkDSHANx00 = options.getOption("ANx00DSHchk");
			optchkDSHANx01 = options.getOption("ANx01DSHchk");
			optchkDSHANx02 = options.getOption("ANx02DSHchk");
			optDSHSamplingtime = options.getOption("DSH_Sampling");
			valDSHSamplingtime = (IDynamicItem)options.getOption("DSH_Sampling").getItem("DSH_Sampling");
			
			optcmbAmpInput = options.getOption("AmpInput");
			optchkGainx00 = options.getOption("ANx00Ampchk");
			optchkGainx01 = options.getOption("ANx01Ampchk");
			optchkGainx02 = options.getOption("ANx02Ampchk");
			optcmbAmpGain0 = options.getOption("AmpGain0");
			optcmbAmpGain1 = options.getOption("AmpGain1");
			optcmbAmpGain2 = options.getOption("AmpGain2");
			optcmbAmpPath0 = options.getOption("AmpPath0");
			optcmbAmpPath1 = options.getOption("AmpPath1");
			optcmbAmpPath2 = options.getOption("AmpPath2");
		}
	}

	/*
	 * (non-Java doc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.ssm.ui.AbstractSSMLayout#deinitializeOption()
	 */
	protected void deinitializeOption(){
		// This removes the same listener instances that initializeOption added. It must follow
		// initializeOption, or inputSocketADClock is still null.
		inputSocketADClock.removeInputListener(inputADClockInputValueListener);
		inputSocketADClock.removeValueListener(inputADClockValueListener);
	}
	
	/**
	 * The group builders run in a fixed order. createELCGrp must precede createADSTGrp, which
	 * moves the ADST group above it, and removeIp4UIItems runs last to dispose inherited widgets
	 * this page does not show.
	 */
	protected void adjustUI(){
		//set window A texts, then build the channel specific UI
		grpCMPAsetting.setText(grpCMPAsetting.getText().replace("mm", emptySpace + "A"));
		chkS12CMPAI.setText(chkS12CMPAI.getText().replace("mm", "A"));
		// Channels other than 0, 1 and 2 skip both branches: they keep the DSH group, and the xx
		// placeholder stays in the interrupt texts.
		if ("0".equals(channel)||"1".equals(channel)) {
			initializeCh01UI();
		}else if ("2".equals(channel)){
			initializeCh2UI();
		}
		createADChannel();
		createADDChannel();
		createComparechannel();
		createInputsamlingTimechannel();
		createELCGrp();
		createADSTGrp();
		removeIp4UIItems();
	}
	
	/**
	 * Disposes inherited widgets that this page does not use: the extend-mode check box, the
	 * data-accuracy label and combo, and the note group.
	 */
	protected void removeIp4UIItems() {
		chkExtendmode.dispose();
		lblDataAccuary.dispose();
		cmbDataAccuary.dispose();
		grpNote.dispose();
	}
	
	/**
	 * Drops the xx placeholder from the interrupt check boxes. It then builds the DSH sampling row
	 * before the amplifier group, because the amplifier group is positioned relative to the DSH
	 * group.
	 */
	protected void initializeCh01UI()
	{
		adjustInterruptText("xx", "");
		createDSHsamlingTimechannel();
		createAmpGrp();
	}
	
	/**
	 * Disposes the DSH group and writes the channel in place of xx; for channel 2, a text
	 * containing xx gets 2 there.
	 */
	protected void initializeCh2UI()
	{
		grpDSHChansetting.dispose();
		adjustInterruptText("xx", channel);
	}
	
	/**
	 * Replaces every literal occurrence of pattern in the three interrupt check box texts;
	 * String.replace does not treat pattern as a regular expression.
	 */
	protected void adjustInterruptText(String pattern, String replace)
	{
		chkS12ADI.setText(chkS12ADI.getText().replace(pattern, replace));
		chkS12CMPAI.setText(chkS12CMPAI.getText().replace(pattern, replace));
		chkS12CMPBI.setText(chkS12CMPBI.getText().replace(pattern, replace));
	}
	
	/* (non-Java doc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.ssm.ui.AbstractSSMLayout#initializeUI()
	 */
	protected void initializeUI(){
		// Every call below dereferences an option field or map entry read in initializeOption.
		// Only ADSTpin and the channel 0/1 DSH and amplifier options are checked for null; any
		// other missing option fails on getItem.
		initializeUIChan01();

		new CheckButtonBindingItem(chkDBTmode,
				optDoubleTrigmode.getItem("Use"));
		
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
		
		new ComboBindingOption(cmbCountmode, optcmbCountmode);
		new ComboBindingOption(cmbValueCount, optcmbValuecount);
		// The two radio buttons bind to two items of the same option, so selecting one item
		// selects the matching button.
		new RadioButtonBindingItem(rdoWDFdisable, optWindowFun.getItem("WDFUnuse"));
		new RadioButtonBindingItem(rdoWDFenable, optWindowFun.getItem("WDFUse"));
		
		new CheckButtonBindingItem(chkWindowA, (optchkWindowA.getItem("Use")));
		new LabelBindingOption(lblABComplex, optcmbABComplex);
		new ComboBindingOption(cmbABComplex, optcmbABComplex);
		
		new LabelEnableBindingToOptionEnable(lblRefdata0A, optData0A);
		new LabelEnableBindingToOptionEnable(lblRefdata1A, optData1A);
		new TextEnableBindingToOptionEnable(txtWNDdata0A, optData0A);
		new TextEnableBindingToOptionEnable(txtWNDdata1A, optData1A);
		// Each text field edits the dynamic item that its reference-data option has selected at
		// the moment the binding is created.
		new TextBindingItem(txtWNDdata0A, (IDynamicItem)optData0A.getSelection());
		new TextBindingItem(txtWNDdata1A, (IDynamicItem)optData1A.getSelection());
		
		new CheckButtonBindingItem(chkWindowB, (optchkWindowB.getItem("Use")));
		new LabelEnableBindingToOptionEnable(lblRefdata0B, optData0B);
		new LabelEnableBindingToOptionEnable(lblRefdata1B, optData1B);
		new TextEnableBindingToOptionEnable(txtWNDdata0B, optData0B);
		new TextEnableBindingToOptionEnable(txtWNDdata1B, optData1B);
		new TextBindingItem(txtWNDdata0B, (IDynamicItem)optData0B.getSelection());
		new TextBindingItem(txtWNDdata1B, (IDynamicItem)optData1B.getSelection());
		
		new LabelEnableBindingToOptionEnable(lblCMPBchan, optcmbCMPBchan);
		new ComboBindingOption(cmbCMPBchannel, optcmbCMPBchan);
		
		new ComboBindingOption(cmbCMPBLevel, optcmbCMPBLevel);
		
		// Without an ADSTpin option, the group built in createADSTGrp is disposed instead of being
		// bound.
		if (optChkADSTpin != null) {
			new CheckButtonBindingItem(chkADSTpin, optChkADSTpin.getItem("Use"));
		} else {
			grpADST.dispose();
		}
		new LabelTextBindingToOptionName(lblELCcond, optcmbELC);
		new ComboBindingOption(cmbELCcond, optcmbELC);
		new CheckButtonBindingItem(chkS12CMPAI, optchkS12CMPAI.getItem("Use"));
		new CheckButtonBindingItem(chkS12CMPBI, optchkS12CMPBI.getItem("Use"));
		new LabelEnableBindingToOptionEnable(lblGroupBLPrty, optcmbGrouBLPrty);
		new ComboBindingOption(cmbGroupBLPrty, optcmbGrouBLPrty);
		
		// Each widget key is looked up directly in the matching option map. A key with no option
		// yields null and getItem throws, so the widget maps and s12adchannelinfor must list the
		// same channels.
		for (Map.Entry<String, Button> adchan : chkANChan.entrySet()){
			new CheckButtonBindingItem(chkANChan.get(adchan.getKey()), optchkANchan.get(adchan.getKey()).getItem("Use"));
		}
		
		for (Map.Entry<String, Button> adchanAdd : chkANChanADD.entrySet()){
			new CheckButtonBindingItem(chkANChanADD.get(adchanAdd.getKey()), optchkANchanAdd.get(adchanAdd.getKey()).getItem("Use"));
		}
		
		for (Map.Entry<String, Button> adCMPA : chkANCMPA.entrySet()){
			new CheckButtonBindingItem(chkANCMPA.get(adCMPA.getKey()), optchkCMPAChan.get(adCMPA.getKey()).getItem("Use"));
		}
		
		for (Map.Entry<String, Combo> cmpaLevel : cmbANCMPALevel.entrySet()){
			new ComboBindingOption(cmbANCMPALevel.get(cmpaLevel.getKey()), optcmbCMPALevel.get(cmpaLevel.getKey()));
		}
		// Each sampling row enables its four widgets from the option. Its text and actual-time
		// label are bound to the option's selected dynamic item, read once per row.
		for (Map.Entry<String, InputsamplingtimeInfo> sampling : inputSamplingtimechannels.entrySet()){
			new TextEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).samplingtime, optSamplingtime.get(sampling.getKey()));
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).unit, optSamplingtime.get(sampling.getKey()));
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).channel, optSamplingtime.get(sampling.getKey()));
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).actualtime, optSamplingtime.get(sampling.getKey()));
			new LabelTextBindingToItemActualValue(inputSamplingtimechannels.get(sampling.getKey()).actualtime, (IDynamicItem)optSamplingtime.get(sampling.getKey()).getSelection());
			new TextBindingItem(inputSamplingtimechannels.get(sampling.getKey()).samplingtime, (IDynamicItem)optSamplingtime.get(sampling.getKey()).getSelection());
		}
		// The conversion-time label shows the actual value of the Right item of the DataAligh
		// option.
		new LabelTextBindingToItemActualValue(lblConvertTime, valConvTime);
	}
	
	/**
	 * Binds the DSH and amplifier widgets, and does nothing outside channels 0 and 1, where those
	 * widgets and options are not created.
	 */
	protected void initializeUIChan01()
	{
		if ("0".equals(channel) || "1".equals(channel)) {
			// A null DSH option disposes only its check box; the rest of the DSH row is still
			// bound below.
			if (optchkDSHANx00 != null) {
				new CheckButtonBindingItem(chkDSHAN000, optchkDSHANx00
						.getItem("Use"));
			} else {
				chkDSHAN000.dispose();
			}
			if (optchkDSHANx01 != null) {
				new CheckButtonBindingItem(chkDSHAN001, optchkDSHANx01
						.getItem("Use"));
			} else {
				chkDSHAN001.dispose();
			}
			if (optchkDSHANx02 != null) {
				new CheckButtonBindingItem(chkDSHAN002, optchkDSHANx02
						.getItem("Use"));
			} else {
				chkDSHAN002.dispose();
			}
			
			new TextEnableBindingToOptionEnable(inputSamplingtimeDSH.samplingtime, optDSHSamplingtime);
			new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.unit, optDSHSamplingtime);
			new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.channel, optDSHSamplingtime);
			new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.actualtime, optDSHSamplingtime);
			new LabelTextBindingToItemActualValue(inputSamplingtimeDSH.actualtime, optDSHSamplingtime.getSelection());
			// The text binds to the option's item whose id equals the option's own id, while the
			// actual-time label follows the option's selection.
			new TextBindingItem(inputSamplingtimeDSH.samplingtime, (IDynamicItem)optDSHSamplingtime.getItem(optDSHSamplingtime.getId()));
			
			new ComboBindingOption(cmbAmpInput, optcmbAmpInput);
			new LabelBindingOption(lblAmpInput, optcmbAmpInput);
			new LabelBindingOption(lblAmpGain0, optcmbAmpGain0);
			new ComboBindingOption(cmbAmpGain0, optcmbAmpGain0);
			new LabelBindingOption(lblAnalogPath0, optcmbAmpPath0);
			new ComboBindingOption(cmbAnalogPath0, optcmbAmpPath0);
			// A pin hint is bound only when the amplifier input's pseudo item is unmasked;
			// otherwise the hint label stays empty.
			if (checkdeviceWithPseudo())
			{
				new PinHintBindingToAnalogPath(lblPinHint0, optcmbAmpPath0);
			}
			// Without AmpPath1, the five widgets of the path 1 and gain 1 rows are disposed
			// together, so the three-column grid keeps only whole rows. The gain binding depends
			// on the path option being present.
			if (optcmbAmpPath1 != null){
				new LabelBindingOption(lblAmpGain1, optcmbAmpGain1);
				new ComboBindingOption(cmbAmpGain1, optcmbAmpGain1);
				new LabelBindingOption(lblAnalogPath1, optcmbAmpPath1);
				new ComboBindingOption(cmbAnalogPath1, optcmbAmpPath1);
				if (checkdeviceWithPseudo())
				{
					new PinHintBindingToAnalogPath(lblPinHint1, optcmbAmpPath1);
				}
			}else{
				lblAnalogPath1.dispose();
				cmbAnalogPath1.dispose();
				lblAmpGain1.dispose();
				cmbAmpGain1.dispose();
				lblPinHint1.dispose();
			}
			
			// This follows the same rule as path 1: the AmpPath2 option decides whether the path 2
			// and gain 2 rows are bound or disposed.
			if (optcmbAmpPath2 != null){
				new LabelBindingOption(lblAmpGain2, optcmbAmpGain2);
				new ComboBindingOption(cmbAmpGain2, optcmbAmpGain2);
				new LabelBindingOption(lblAnalogPath2, optcmbAmpPath2);
				new ComboBindingOption(cmbAnalogPath2, optcmbAmpPath2);
				if (checkdeviceWithPseudo())
				{
					new PinHintBindingToAnalogPath(lblPinHint2, optcmbAmpPath2);
				}
			}else{
				lblAnalogPath2.dispose();
				cmbAnalogPath2.dispose();
				lblAmpGain2.dispose();
				cmbAmpGain2.dispose();
				lblPinHint2.dispose();
			}
		}
	}
	
	/**
	 * Returns true when the amplifier input option's pseudo item is not masked. The cast requires
	 * optcmbAmpInput to be an Option instance, and that field is set only for channels 0 and 1, so
	 * callers stay inside that branch.
	 */
	protected boolean checkdeviceWithPseudo(){
		 Option option = (Option) optcmbAmpInput;
		 Item item = option.getAnyItem("pseudo");
		 
		 return !item.getMasked();
	}
	
	/**
	 * Converts the socket value from Hz to MHz into the inherited adpclk and rechecks it. For
	 * example, 32000000.0 becomes 32.0 and passes, while 4000000.0 becomes 4.0 and reports an
	 * error.
	 */
	private class InputADClockValueListener implements IInputSocketValueListener{
		@Override
		public void valueChanged(InputSockectValueEvent event) {
			// A null socket value leaves adpclk unchanged and sends no message.
			if (inputSocketADClock.getValue()!=null){
				Double frequency = (Double)inputSocketADClock.getValue();
				adpclk = frequency/1000000.00;
				checkS12ADclocks();
			}
		}
	}

	/**
	 * report an error when the A/D clock is below 8 MHz
	 * 
	 */
	protected void checkS12ADclocks(){
		// 8.0 MHz exactly passes. The error passes two arguments to the textE_ValidClockSource
		// message: the clock name and the required range.
		if (adpclk < 8)
		{
			List<String> clkMsg = new ArrayList<String>();
			clkMsg.add("PCLKD");
			clkMsg.add(">=8");
			messageService.sendMessage(messageService.getErrorMessage("textE_ValidClockSource", clkMsg.toArray(new String[0])));
		}
	}

	/**
	 * When the socket's input changes, this selects the new input by its id on the same socket; a
	 * null event is ignored.
	 */
	private class InputADClockListener implements IInputSocketInputListener{
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {  
				inputSocketADClock.setSelection(event.getInput().getId());
			}
		}
	}

	/**
	 * Nothing is released here: the bindings are not stored in fields, and the socket listeners
	 * are removed in deinitializeOption.
	 */
	protected  void deinitializeUI(){
	}
}
