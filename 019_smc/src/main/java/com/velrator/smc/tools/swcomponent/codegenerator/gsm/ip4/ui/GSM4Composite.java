/*
 * Builds and binds the settings panel for one A/D unit, reshaping the widgets inherited from the
 * shared group-scan layout to suit the unit's channel ID. initializeOption reads the channel first
 * and calls adjustUI to add or dispose widgets. Channels "0" and "1" get DSH sampling and
 * amplifier rows, and channel "2" loses the DSH group. It then looks up options by fixed IDs,
 * filling sorted maps keyed by channel ID plus a suffix. initializeUI uses those fields to create
 * a binding object per widget and disposes widgets whose option is absent, so it must run after
 * initializeOption. A listener on the A/D clock input socket scales each new value by 1,000,000
 * and reports an error below 8; deinitializeOption detaches the listeners again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4.ui;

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
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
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
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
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

public class GSM4Composite extends AbstractGSMLayout{

	/**
	 * Amplifier group widgets. Only createAmpGrp assigns them, and it runs only for channel "0" or
	 * "1", so for any other channel every one of these stays null.
	 */
	protected Group grpAmpsetting ;
	protected Label lblAmpInput ;
	protected Combo cmbAmpInput ;
	protected Label lblAmpGain0 ;
	protected Combo cmbAmpGain0 ;
	protected Label lblAnalogPath0 ;
	protected Combo cmbAnalogPath0 ;
	protected Label lblPinHint0 ;
	protected Label lblAnalogPath1 ;
	protected Combo cmbAnalogPath1 ;
	protected Label lblPinHint1 ;
	protected Label lblAnalogPath2 ;
	protected Combo cmbAnalogPath2 ;
	protected Label lblPinHint2 ;
	protected Label lblAmpGain1 ;
	protected Combo cmbAmpGain1 ;
	protected Label lblAmpGain2 ;
	protected Combo cmbAmpGain2 ;
	/**
	 * ELC group, created by adjustUI for every channel; the ADST group is positioned relative to
	 * it, so it must exist first.
	 */
	protected Group grpELControl ;
	protected Label lblELCcond ;
	protected Combo cmbELCcond ;
	/**
	 * ADST group; initializeUI disposes it when the option source returns no "ADSTpin" option.
	 */
	protected Group grpADST ;
	protected Button chkADSTpin ;
	
	/**
	 * Socket looked up as "CountingClockAD". Its value is cast to Double and divided by 1,000,000
	 * before the check against 8.0; for example, 32,000,000 becomes 32.0 and passes.
	 */
	protected IInputSocket inputSocketADClock ; //for check clock
	
	
	/**
	 * Options fetched by fixed IDs in initializeOption. initializeUI calls getItem on most of them
	 * with no null check, so those IDs must exist in the option source.
	 */
	protected IOption optDoubleTrigmode; 
	protected IOption optGroupScanSelct; 
	protected IOption optcmbStarttriggerA;
	protected IOption optcmbStarttriggerB;
	protected IOption optcmbStarttriggerC;
	protected IOption optchkS12ADI; 
	protected IOption optcmbS12ADIPrty;
	protected IOption optchkS12GBADI;
	protected IOption optcmbS12GBADIPrty;
	protected IOption optchkS12GCADI;
	protected IOption optcmbS12GCADIPrty;
	
	protected IOption optcmbSDFmode; 
	protected IOption optcmbSDFvoltage; 
	
	protected IOption optcmbDDcharge; 
	protected IOption optcmbDDperiod; 
	
	/**
	 * DSH and amplifier options, filled only by getOptChan01 when the channel is "0" or "1"; for
	 * other channels they remain null, and only channel-0/1 code reads them.
	 */
	protected IOption optchkDSHANx00;
	protected IOption optchkDSHANx01;
	protected IOption optchkDSHANx02;
	
	protected IOption optcmbGrpPri;
	protected IOption optcmbGrpAction;
	protected IOption optcmbRestartChan;
	
	protected IOption optchkGainx00;
	protected IOption optchkGainx01;
	protected IOption optchkGainx02;
	protected IOption optcmbAmpInput ;
	protected IOption optcmbAmpGain0 ;
	protected IOption optcmbAmpGain1 ;
	protected IOption optcmbAmpGain2 ;
	protected IOption optcmbAmpPath0 ;
	protected IOption optcmbAmpPath1 ;
	protected IOption optcmbAmpPath2 ;
	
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
	
	protected IOption optDSHSamplingtime ;
	protected IDynamicItem valDSHSamplingtime ;
	protected IOption optData0A;
	protected IOption optData1A;
	protected IOption optData0B;
	protected IOption optData1B;
	protected IDynamicItem valData0A;
	protected IDynamicItem valData1A;
	protected IDynamicItem valData0B;
	protected IDynamicItem valData1B;
	
	/**
	 * Per-channel options keyed by the channel ID alone or with "_Add", "_CMPA" or "_CMPALEVEL"
	 * appended. initializeUI looks these up with the keys of the inherited widget maps, so those
	 * keys must match exactly or getItem is called on null.
	 */
	protected SortedMap<String,IOption> optchkANchan = new TreeMap<String, IOption>();
	protected SortedMap<String,IOption> optchkANchanAdd = new TreeMap<String, IOption>();
	protected SortedMap<String,IOption> optchkCMPAChan = new TreeMap<String, IOption>();
	protected SortedMap<String,IOption> optcmbCMPALevel = new TreeMap<String, IOption>();
	

	/**
	 * Sampling-time options and their selected dynamic items, keyed by sampling ID plus
	 * "_Sampling". All channels whose sampling ID is "ANLarger" share the single entry
	 * "ANLarger_Sampling".
	 */
	protected SortedMap<String,IOption> optSamplingtime = new TreeMap<String,IOption>();
	protected SortedMap<String,IDynamicItem> valSamplingtime = new TreeMap<String,IDynamicItem>();
	protected IOption optDataPlace;
	
	/**
	 * Items whose actual values appear in the conversion-time labels: A and B are the "Right" and
	 * "Left" items of "Dataplacement", and C is the "Use" item of the group C interrupt option.
	 */
	protected IItem valConvTimeA;
	protected IItem valConvTimeB;
	protected IItem valConvTimeC;
	protected IOption optChkADSTpin;
	
	
	/**
	 * Width hint for the amplifier group's label column. The constructor measures
	 * Messages.align_lengthAmptext under a Japanese locale and otherwise copies the inherited
	 * alignLengthIndex.
	 */
	protected int alignLengthIndexAmp;

	//The listener which deals with the transformational event of port value.
	protected IInputSocketInputListener inputADClockInputValueListener = new InputADClockListener();
	/**
	 * Both listeners are kept in fields because deinitializeOption must pass the same instances
	 * that initializeOption added in order to remove them.
	 */
	protected IInputSocketValueListener inputADClockValueListener = new InputADClockValueListener();
	/**
	 * Inserted before "A" in the CMPA group title: it stays "" under Japanese, and
	 * initializeOption sets it to " " otherwise, so "mm" becomes "A" or " A".
	 */
	protected String emptySpace = "" ;
	/**
	 * Decided once, from the default locale's language, when the object is built; a later locale
	 * change is not seen.
	 */
	protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage());
	
	
	/************************Constructor*************************************************/
	public GSM4Composite(Composite parent, int style) {
		super(parent, style);
		if (isJa) 
		{
			// A GC is needed to measure the text in pixels. It holds a native resource, so it is
			// disposed right after the single textExtent call.
			GC gc = new GC(parent);
			alignLengthIndexAmp = gc.textExtent(Messages.align_lengthAmptext).x;
			gc.dispose();
		}
		else
		{
			alignLengthIndexAmp =alignLengthIndex;
		}
	}

	/*****************************substitution for parent class*******************************/
	protected void createAmpGrp() {
		// Lays the group out as a 3-column grid. The input row has a label and a combo spanning 2
		// cells. For each index 0 to 2 there is a path row (label, combo, pin hint) and a gain row
		// (label, combo spanning 2). The 2-cell spans keep every row at three cells so the columns
		// line up.
		grpAmpsetting = new Group(inadvancecomposite, SWT.NONE);
		grpAmpsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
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
		// Pin hint labels get a separate foreground color taken from SWTResourceManager's cache
		// rather than a newly created Color.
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


		// Reorders the group among the children of inadvancecomposite so it sits directly below
		// grpGroupPriority, whatever the creation order.
		grpAmpsetting.moveBelow(grpGroupPriority);
			
	}
	
	/**
	 * Create ELC group
	 */
	private void createELCGrp(){
		// Two-column grid of label and read-only combo; the label width uses alignLengthIndex, not
		// the amplifier-specific width.
		grpELControl = new Group(inadvancecomposite, SWT.NONE);
		GridLayout glgrpELControl = new GridLayout(2, false);
		glgrpELControl.marginTop = 3;
		glgrpELControl.marginBottom = 3;
		glgrpELControl.horizontalSpacing = 20;
		grpELControl.setLayout(glgrpELControl);
		grpELControl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpELControl.setText(Messages.ELCGRP);
		toolkit.adapt(grpELControl);
		
		lblELCcond = new Label(grpELControl, SWT.NONE);
		GridData gdlblELCcond = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblELCcond.widthHint = alignLengthIndex;
		lblELCcond.setLayoutData(gdlblELCcond);
		toolkit.adapt(lblELCcond, true, true);
		
		cmbELCcond = new Combo(grpELControl, SWT.READ_ONLY);
		GridData gdcmbELCcond = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbELCcond.widthHint = alignCMPLvlLength;
		cmbELCcond.setLayoutData(gdcmbELCcond);
		toolkit.adapt(cmbELCcond);
		
		// Places the ELC group immediately above grpINTAdvancesetting within the same parent.
		grpELControl.moveAbove(grpINTAdvancesetting);
		
	}
	
	/**
	 * Create ADST control group
	 */
	protected void createADSTGrp(){
		grpADST = new Group(inadvancecomposite, SWT.NONE);
		GridLayout glgrpADST = new GridLayout(1, false);
		glgrpADST.marginTop = 3;
		glgrpADST.marginBottom = 3;
		glgrpADST.horizontalSpacing = 20;
		grpADST.setLayout(glgrpADST);
		grpADST.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// The "#n" marker in the title is replaced with the channel ID; for channel "2" it reads
		// "2".
		grpADST.setText(Messages.ADSTGRP.replace("#n", channel));
		toolkit.adapt(grpADST);

		chkADSTpin = new Button(grpADST, SWT.CHECK);
		toolkit.adapt(chkADSTpin, true, true);
		
		// Relies on grpELControl already existing, which adjustUI ensures by calling createELCGrp
		// before createADSTGrp.
		grpADST.moveAbove(grpELControl);
	}
	/******************************reimplementation for parent class************************/
	@Override
	protected void initializeOption() {	
		// Both emptySpace and channel must be set before adjustUI runs, since it uses emptySpace
		// in the CMPA title and branches on channel.
		if(!isJa)
			emptySpace = " ";
		channel = getAllocatable().getChannel(ChannelLevel.Level0); 
		// s12adchannelinfor is refreshed only when the allocatable is an AbstractGSM; the channel
		// loop below reads it either way.
		if(getAllocatable() instanceof AbstractGSM)
		{
			AbstractGSM gsm = (AbstractGSM)getAllocatable();
			s12adchannelinfor = gsm.getS12ADChanInfor();
		}
		
		/** three channel difference in this UI */
		adjustUI();
		
		// The option source and message service are fetched after the UI has been reshaped. The
		// message service must be set before the clock check runs at the end of this method.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		messageService = Activator.getInstance().getService(IMessageService.class);
		//Get different option for AN000 AN001
		getOptChan01(options);

		// Each listener is registered once here and removed in deinitializeOption; this socket ID
		// must exist, since the result is used without a null check.
		inputSocketADClock = options.getInputSocket("CountingClockAD");
		inputSocketADClock.addInputListener(inputADClockInputValueListener);
		inputSocketADClock.addValueListener(inputADClockValueListener);

		optDoubleTrigmode = options.getOption("DoubleTriggermode");
		optGroupScanSelct = options.getOption("GroupScanSelect"); 
		optcmbStarttriggerA = options.getOption("StartTriggerA");
		optcmbStarttriggerB = options.getOption("StartTriggerB");
		optcmbStarttriggerC = options.getOption("StartTriggerC");
		
		optchkS12ADI= options.getOption("S12ADIinterruptcheck"); 
		optcmbS12ADIPrty= options.getOption("S12ADIpriority");
		optchkS12GBADI = options.getOption("S12GBADIinterruptcheck");
		optcmbS12GBADIPrty = options.getOption("S12GBADIpriority");
		optcmbSDFmode = options.getOption("SDFmode");
		optchkS12GCADI = options.getOption("S12GCADIinterruptcheck");
		optcmbS12GCADIPrty = options.getOption("S12GCADIpriority");
	
		
		optcmbSDFvoltage = options.getOption("SDFvoltage");
		optcmbDDcharge = options.getOption("DDcharge");
		optcmbDDperiod = options.getOption("DDperiod");
		optcmbGrpPri = options.getOption("GRPPriority");
		optcmbGrpAction = options.getOption("GRPAction");
		optcmbRestartChan = options.getOption("GRPRestartSet");

		optcmbDataAlign = options.getOption("Dataplacement");
		optcmbAutoclean = options.getOption("Autoclean");
		optcmbCountmode = options.getOption("Countmode");
		optcmbValuecount = options.getOption("Valuecount");
		optWindowFun = options.getOption("Windowfunction");
		optchkWindowA = options.getOption("WindowfunctionA");
		
		optchkWindowB = options.getOption("WindowfunctionB");
		optcmbABComplex = options.getOption("WindowABcomplex");
		optcmbCMPBchan = options.getOption("ComparisionBchannel");
		optcmbCMPBLevel = options.getOption("ComparisionBLevel");
		optcmbELC =  options.getOption("ELCCondition");
		optchkS12CMPAI = options.getOption("S12CMPAIinterruptcheck");
		optchkS12CMPBI = options.getOption("S12CMPBIinterruptcheck");
		optcmbGrouBLPrty = options.getOption("GBL1priority");
		
		optData0A = options.getOption("CompareData0A");
		optData1A = options.getOption("CompareData1A");
		optData0B = options.getOption("CompareData0B");
		optData1B = options.getOption("CompareData1B");
		
		// Each compare-data value is the item with the same ID as its option, and it must be an
		// IDynamicItem for the cast to succeed.
		valData0A = (IDynamicItem) options.getOption("CompareData0A").getItem("CompareData0A");
		valData1A = (IDynamicItem) options.getOption("CompareData1A").getItem("CompareData1A");
		valData0B = (IDynamicItem) options.getOption("CompareData0B").getItem("CompareData0B");
		valData1B = (IDynamicItem) options.getOption("CompareData1B").getItem("CompareData1B");
		
		// For each channel info, four options are stored under derived keys. For example, channel
		// ID "AN000" yields the keys "AN000", "AN000_Add", "AN000_CMPA" and "AN000_CMPALEVEL",
		// each passed unchanged to getOption.
		for(int i = 0;i< s12adchannelinfor.size();i++)
		{
			optchkANchan.put(s12adchannelinfor.get(i).getChanID(), options.getOption(s12adchannelinfor.get(i).getChanID()));
			optchkANchanAdd.put(s12adchannelinfor.get(i).getChanID()+"_Add", options.getOption(s12adchannelinfor.get(i).getChanID()+"_Add"));
			optchkCMPAChan.put(s12adchannelinfor.get(i).getChanID()+"_CMPA", options.getOption(s12adchannelinfor.get(i).getChanID()+"_CMPA"));
			optcmbCMPALevel.put(s12adchannelinfor.get(i).getChanID()+"_CMPALEVEL", options.getOption(s12adchannelinfor.get(i).getChanID()+"_CMPALEVEL"));
			//The composite option of sampling_time
			if(s12adchannelinfor.get(i).getSamplingID().equals("ANLarger"))
			{
				// Only the first "ANLarger" channel stores the shared option; later ones find the
				// key present and skip, so the option is fetched once.
				if(optSamplingtime.get("ANLarger_Sampling")==null)
				{
					optSamplingtime.put("ANLarger_Sampling", options.getOption("ANLarger_Sampling"));
					valSamplingtime.put("ANLarger_Sampling", (IDynamicItem) options.getOption("ANLarger_Sampling").getSelection());
				}
			}
			else
			{	
				// For other sampling IDs the entry is put unconditionally. Two channels with the
				// same sampling ID simply overwrite it with the same option.
				optSamplingtime.put(s12adchannelinfor.get(i).getSamplingID()+"_Sampling", options.getOption(s12adchannelinfor.get(i).getSamplingID()+"_Sampling"));
				valSamplingtime.put((s12adchannelinfor.get(i).getSamplingID()+"_Sampling"), (IDynamicItem) options.getOption(s12adchannelinfor.get(i).getSamplingID()+"_Sampling").getSelection());
			}
		}
		
		// Fetches the same "Dataplacement" option as optcmbDataAlign, under a second name used for
		// the conversion-time items.
		optDataPlace = options.getOption("Dataplacement");	   
	    valConvTimeA = optDataPlace.getItem("Right");
	    valConvTimeB = optDataPlace.getItem("Left");
	    valConvTimeC = optchkS12GCADI.getItem("Use");
	    optChkADSTpin = options.getOption("ADSTpin"); 
	    // Runs the clock check once with the socket's current value. The listener ignores its
	    // event argument, so passing null is accepted.
	    inputADClockValueListener.valueChanged(null);
	}
	
	/**
	 * Get the difference option for AN000     AN001     AN000 AN001 (DSH)
	 * @param options allocatable options
	 */
	protected void getOptChan01(IAllocatableOptionSource options)
	{
		// Only channels "0" and "1" have DSH and amplifier options. For any other channel these
		// fields are left untouched, and the matching widgets were never created or were disposed.
		if("0".equals(channel) || "1".equals(channel))
		{
			optchkDSHANx00 = options.getOption("AN000DSHcheck");
			optchkDSHANx01 = options.getOption("AN001DSHcheck");
			optchkDSHANx02 = options.getOption("AN002DSHcheck");
			
			optDSHSamplingtime = options.getOption("DSH_Sampling");
			valDSHSamplingtime = (IDynamicItem) options.getOption("DSH_Sampling").getItem("DSH_Sampling");
			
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
	
	/**************************************************************************************/
	@Override
	protected void deinitializeOption() {
		// Must be called with the listeners still registered by initializeOption; it detaches both
		// from the A/D clock socket.
		inputSocketADClock.removeInputListener(inputADClockInputValueListener);
		inputSocketADClock.removeValueListener(inputADClockValueListener);
	}
		
	protected void adjustUI(){
		// The "mm" marker in the CMPA title and interrupt text becomes "A", with emptySpace added
		// before it in the title.
		grpCMPAsetting.setText(grpCMPAsetting.getText().replace("mm", emptySpace+"A"));
		chkS12CMPAI.setText(chkS12CMPAI.getText().replace("mm", "A"));
		// Channels other than "0", "1" and "2" get neither branch, so they keep the DSH group and
		// get no amplifier group.
		if("0".equals(channel) || "1".equals(channel))
		{
			initializeCh01UI();
		}
		else if("2".equals(channel))
			initializeCh2UI();
		// Order matters: the channel rows come before createELCGrp, and createELCGrp comes before
		// createADSTGrp, because the ADST group moves above the ELC group.
		createADChannel();
		createADDChannel();
		createComparechannel();
		createInputsamlingTimechannel();
		createELCGrp();
		createADSTGrp();
		removeIp4UIItems();
		grpNote.dispose();
	}
	
	/**
	 * Remove UI items not used by IP4.
	 */
	protected void removeIp4UIItems(){
		// Disposes inherited widgets this unit does not use; no later code here touches them
		// again.
		chkExtendmode.dispose();
		lblDataAccuary.dispose();
		cmbDataAccuary.dispose();
	}	
	
	
	/**
	 * Initialize UI for channel0 and channel1
	 */
	protected void initializeCh01UI(){
		// For channels "0" and "1" the "xx" marker is removed from the interrupt texts, and the
		// DSH and amplifier widgets are built.
		adjustInterruptText("xx","");
		createDSHsamlingTimechannel();
		createAmpGrp();
	}
	
	/**
	 * Initialize UI for CH2
	 */
	protected void initializeCh2UI(){
		// Channel "2" has no DSH options (getOptChan01 skips it), so its DSH group is disposed,
		// and "xx" becomes "2" in the interrupt texts.
		grpDSHChansetting.dispose();
		adjustInterruptText("xx",channel);
	}
	
	/**
	 * Adjust the interrupt name with the character change of 'xx' with 'channelID'
	 * @param pattern target character
	 * @param replace replace character
	 */
	protected void adjustInterruptText(String pattern,String replace){
		// Plain text substitution on three check buttons; any occurrence of the pattern is
		// replaced, and text without it is unchanged.
		chkS12ADI.setText(chkS12ADI.getText().replace(pattern, replace));
		chkS12CMPAI.setText(chkS12CMPAI.getText().replace(pattern, replace));
		chkS12CMPBI.setText(chkS12CMPBI.getText().replace(pattern, replace));
	}

	@Override
	protected void initializeUI() {
		// Channel-0/1 bindings come first. Each binding below is created with new and not kept in
		// any field of this class.
		initializeUIChan01();
		new CheckButtonBindingItem(chkDBTmode, optDoubleTrigmode.getItem("Use"));
		new RadioButtonBindingItem(rdoTwogroup, optGroupScanSelct.getItem("Twogroup"));
		new RadioButtonBindingItem(rdoThreegroup, optGroupScanSelct.getItem("Threegroup"));
		new ComboBindingOption(cmbTriggerA, optcmbStarttriggerA); 
		new TriggerNoteBindingToOptionItem(lblNoteA,optcmbStarttriggerA);
		new ComboBindingOption(cmbTriggerB, optcmbStarttriggerB); 
		new TriggerNoteBindingToOptionItem(lblNoteB,optcmbStarttriggerB);
		new ComboBindingOption(cmbTriggerC, optcmbStarttriggerC); 
		new TriggerNoteBindingToOptionItem(lblNoteC,optcmbStarttriggerC);
		// The group C label, trigger label and note follow the enable state of the trigger C
		// option.
		new LabelEnableBindingToOptionEnable(lblGroupC, optcmbStarttriggerC);
		new LabelEnableBindingToOptionEnable(lblTriggerC, optcmbStarttriggerC);
		new LabelEnableBindingToOptionEnable(lblNoteC, optcmbStarttriggerC);
		
		new CheckButtonBindingItem(chkS12ADI, optchkS12ADI.getItem("Use"));
		new LabelEnableBindingToOptionEnable(lblS12ADIPriority,optcmbS12ADIPrty);
		new ComboBindingOption(cmbS12ADIPriority, optcmbS12ADIPrty); 
		new CheckButtonBindingItem(chkS12GBADI, optchkS12GBADI.getItem("Use"));
		new LabelEnableBindingToOptionEnable(lblS12GBADIPriority,optcmbS12GBADIPrty);
		new ComboBindingOption(cmbS12GBADIPriority, optcmbS12GBADIPrty); 
		new CheckButtonBindingItem(chkS12GCADI, optchkS12GCADI.getItem("Use"));
		new LabelEnableBindingToOptionEnable(lblS12GCADIPriority,optcmbS12GCADIPrty);
		new ComboBindingOption(cmbS12GCADIPriority, optcmbS12GCADIPrty); 
		new LabelEnableBindingToOptionEnable(lblSDFmode, optcmbSDFmode);
		new ComboBindingOption(cmbSFDmode, optcmbSDFmode); 
		new LabelEnableBindingToOptionEnable(lblSFDvoltage, optcmbSDFvoltage);
		new ComboBindingOption(cmbSFDvoltage, optcmbSDFvoltage); 
		new LabelEnableBindingToOptionEnable(lblDDcharge, optcmbDDcharge);
		new ComboBindingOption(cmbDDcharge, optcmbDDcharge); 
		new LabelEnableBindingToOptionEnable(lblDDperiod, optcmbDDperiod);
		new ComboBindingOption(cmbDDperiod, optcmbDDperiod); 
		
		new LabelBindingOption(lblGRPPriority, optcmbGrpPri);
		new ComboBindingOption(cmbGroupPriority, optcmbGrpPri);
		new LabelBindingOption(lblGRPAction, optcmbGrpAction);
		new ComboBindingOption(cmbGRPAction, optcmbGrpAction);
		new LabelBindingOption(lblRestartChan, optcmbRestartChan);
		new ComboBindingOption(cmbRestartChan, optcmbRestartChan);
		
		new ComboBindingOption(cmbDataplacement, optcmbDataAlign); 
		new ComboBindingOption(cmbAutoclean, optcmbAutoclean);
		new ComboBindingOption(cmbCountmode, optcmbCountmode);
		new ComboBindingOption(cmbValueCount, optcmbValuecount);
		
		new RadioButtonBindingItem(rdoWDFdisable, optWindowFun.getItem("WDFUnuse"));
		new RadioButtonBindingItem(rdoWDFenable, optWindowFun.getItem("WDFUse"));
		new CheckButtonBindingItem(chkWindowA,optchkWindowA.getItem("Use"));
		new LabelEnableBindingToOptionEnable(lblRefdata0A,optData0A);
		new LabelEnableBindingToOptionEnable(lblRefdata1A,optData1A);	
		
		new TextEnableBindingToOptionEnable(txtWNDdata0A,optData0A);
		new TextEnableBindingToOptionEnable(txtWNDdata1A,optData1A);	
		
		// The text fields bind to each compare-data option's current selection, which must be an
		// IDynamicItem.
		new TextBindingItem(txtWNDdata0A,(IDynamicItem) optData0A.getSelection());
		new TextBindingItem(txtWNDdata1A,(IDynamicItem) optData1A.getSelection());
		
		new CheckButtonBindingItem(chkWindowB,optchkWindowB.getItem("Use"));
		new LabelEnableBindingToOptionEnable(lblRefdata0B,optData0B);
		new LabelEnableBindingToOptionEnable(lblRefdata1B,optData1B);

		new TextEnableBindingToOptionEnable(txtWNDdata0B,optData0B);
		new TextEnableBindingToOptionEnable(txtWNDdata1B,optData1B);			
 	
		new TextBindingItem(txtWNDdata0B,(IDynamicItem) optData0B.getSelection());
		new TextBindingItem(txtWNDdata1B,(IDynamicItem) optData1B.getSelection());		
		
		new LabelEnableBindingToOptionEnable(lblCMPBchan,optcmbCMPBchan);
		new ComboBindingOption(cmbCMPBchannel, optcmbCMPBchan); 
		new ComboBindingOption(cmbCMPBLevel, optcmbCMPBLevel); 
		
		// The ADST check box is bound only if the "ADSTpin" option was found; otherwise the whole
		// group is disposed.
		if(optChkADSTpin!=null)
		{
			new CheckButtonBindingItem(chkADSTpin, optChkADSTpin.getItem("Use"));
		}
		else
			grpADST.dispose();
		
		new LabelTextBindingToOptionName(lblELCcond, optcmbELC);
		new ComboBindingOption(cmbELCcond, optcmbELC); 

		new CheckButtonBindingItem(chkS12CMPAI, optchkS12CMPAI.getItem("Use"));
		new CheckButtonBindingItem(chkS12CMPBI, optchkS12CMPBI.getItem("Use"));
		
		new LabelEnableBindingToOptionEnable(lblGroupBLPrty, optcmbGrouBLPrty);
		new ComboBindingOption(cmbGroupBLPrty, optcmbGrouBLPrty); 
		
		// Iterates the keys of rdoANUnused and uses each key for the three other radio maps and
		// optchkANchan. Each channel option must offer the items "Unuse", "GroupA", "GroupB" and
		// "GroupC".
		for(Map.Entry<String, Button> adchan : rdoANUnused.entrySet()) 
		{
			new RadioButtonBindingItemChan(rdoANUnused.get(adchan.getKey()), optchkANchan.get(adchan.getKey()).getItem("Unuse"));
			new RadioButtonBindingItemChan(rdoANGrpA.get(adchan.getKey()), optchkANchan.get(adchan.getKey()).getItem("GroupA"));
			new RadioButtonBindingItemChan(rdoANGrpB.get(adchan.getKey()), optchkANchan.get(adchan.getKey()).getItem("GroupB"));
			new RadioButtonBindingItemChan(rdoANGrpC.get(adchan.getKey()), optchkANchan.get(adchan.getKey()).getItem("GroupC"));
		}
		// The keys of the add and compare widget maps must equal the suffixed keys built in
		// initializeOption, such as "AN000_Add".
		for(Map.Entry<String, Button> adchanAdd : chkANChanADD.entrySet()) 
		{
			new CheckButtonBindingItem(chkANChanADD.get(adchanAdd.getKey()), optchkANchanAdd.get(adchanAdd.getKey()).getItem("Use"));
		}
		for(Map.Entry<String, Button> adCMPA : chkANCMPA.entrySet()) 
		{
			new CheckButtonBindingItem(chkANCMPA.get(adCMPA.getKey()),optchkCMPAChan.get(adCMPA.getKey()).getItem("Use"));
		}
		for(Map.Entry<String, Combo> cmpaLevel : cmbANCMPALevel.entrySet()) 
		{
			new ComboBindingOption(cmbANCMPALevel.get(cmpaLevel.getKey()),optcmbCMPALevel.get(cmpaLevel.getKey()));
		}
		
		// For each sampling row, four widgets follow the option's enable state. The actual-time
		// label and the text field are bound to the option's selected dynamic item.
		for(Map.Entry<String,InputSamletimeInfo> sampling: inputSamplingtimechannels.entrySet())
		{
			new TextEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getSamplingTime(),optSamplingtime.get(sampling.getKey()));
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getUnit(),optSamplingtime.get(sampling.getKey()));
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getChan(),optSamplingtime.get(sampling.getKey()));
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getActualTime(),optSamplingtime.get(sampling.getKey()));
			new LabelTextBindingToItemActualValue(inputSamplingtimechannels.get(sampling.getKey()).getActualTime(),(IDynamicItem)optSamplingtime.get(sampling.getKey()).getSelection());
			new TextBindingItem(inputSamplingtimechannels.get(sampling.getKey()).getSamplingTime(),(IDynamicItem)optSamplingtime.get(sampling.getKey()).getSelection());
		}
		
	    // The conversion-time labels show actual item values; label C is also enabled only while
	    // the trigger C option is.
	    new LabelTextBindingToItemActualValue(lblConvertTimeA,valConvTimeA);
	    new LabelTextBindingToItemActualValue(lblConvertTimeB,valConvTimeB);
	    new LabelTextBindingToItemActualValue(lblConvertTimeC,valConvTimeC);
	    new LabelEnableBindingToOptionEnable(lblConvertTimeC,optcmbStarttriggerC);
	}
	
	/**
	 * Initialize the UI items that exist only for channel 0 and channel 1
	 */
	protected void initializeUIChan01()
	{
		// Rechecks the channel because the DSH and amplifier fields are null for other channels. A
		// DSH check box whose option is missing is disposed rather than left unbound.
		if("0".equals(channel) || "1".equals(channel))
		{
			if(optchkDSHANx00!=null)
				new CheckButtonBindingItem(chkDSHAN000, optchkDSHANx00.getItem("Use"));
			else
				chkDSHAN000.dispose();
			if(optchkDSHANx01!=null)
				new CheckButtonBindingItem(chkDSHAN001, optchkDSHANx01.getItem("Use"));
			else
				chkDSHAN001.dispose();
			if(optchkDSHANx02!=null)
				new CheckButtonBindingItem(chkDSHAN002, optchkDSHANx02.getItem("Use"));
			else
				chkDSHAN002.dispose();
			
			new TextEnableBindingToOptionEnable(inputSamplingtimeDSH.getSamplingTime(),optDSHSamplingtime);
			new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getUnit(),optDSHSamplingtime);
			new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getChan(),optDSHSamplingtime);
			new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getActualTime(),optDSHSamplingtime);
			new LabelTextBindingToItemActualValue(inputSamplingtimeDSH.getActualTime(),optDSHSamplingtime.getSelection());
			// The sampling text binds to the item whose ID equals the option's own ID, while the
			// actual-time label binds to the option's selection.
			new TextBindingItem(inputSamplingtimeDSH.getSamplingTime(),(IDynamicItem)optDSHSamplingtime.getItem(optDSHSamplingtime.getId()));
			
			new ComboBindingOption(cmbAmpInput, optcmbAmpInput); 
			new LabelBindingOption(lblAmpInput, optcmbAmpInput);
			
			//gain
			new LabelBindingOption(lblAmpGain0,optcmbAmpGain0);
			new ComboBindingOption(cmbAmpGain0, optcmbAmpGain0); 

			new LabelBindingOption(lblAnalogPath0, optcmbAmpPath0);
			new ComboBindingOption(cmbAnalogPath0, optcmbAmpPath0); 
			// A pin hint is bound only when the amplifier input's "pseudo" item is unmasked;
			// otherwise the hint label stays in place with no binding.
			if (checkdeviceWithPseudo()) {
				new PinHintBindingToAnalogPath(lblPinHint0, optcmbAmpPath0);
			}

			// Path 1's presence decides both the path and gain rows for index 1, so optcmbAmpGain1
			// is assumed present when optcmbAmpPath1 is. Without it all five widgets are disposed,
			// which also removes them from the grid.
			if (optcmbAmpPath1 != null) {
				new LabelBindingOption(lblAmpGain1,optcmbAmpGain1);
				new ComboBindingOption(cmbAmpGain1, optcmbAmpGain1); 

				new LabelBindingOption(lblAnalogPath1, optcmbAmpPath1);
				new ComboBindingOption(cmbAnalogPath1, optcmbAmpPath1); 
				if (checkdeviceWithPseudo()) {
					new PinHintBindingToAnalogPath(lblPinHint1, optcmbAmpPath1);
				}
				
			}
			else
			{
				lblAnalogPath1.dispose();
				cmbAnalogPath1.dispose();
				lblAmpGain1.dispose();
				cmbAmpGain1.dispose();
				lblPinHint1.dispose();
			}
			
			// Same rule as index 1: a missing path 2 option disposes the path, gain and pin hint
			// widgets for index 2.
			if(optcmbAmpPath2!= null){
				new ComboBindingOption(cmbAmpGain2, optcmbAmpGain2); 
				new LabelBindingOption(lblAmpGain2,optcmbAmpGain2);

				new LabelBindingOption(lblAnalogPath2,optcmbAmpPath2);
				new ComboBindingOption(cmbAnalogPath2, optcmbAmpPath2); 
				if (checkdeviceWithPseudo()) {
					new PinHintBindingToAnalogPath(lblPinHint2, optcmbAmpPath2);
				}
			}
			else
			{
				lblAnalogPath2.dispose();
				cmbAnalogPath2.dispose();
				lblAmpGain2.dispose();
				cmbAmpGain2.dispose();
				lblPinHint2.dispose();
			}
				
		}

	}
	
	/**
	 * Check the device provide pseudo mcu.
	 * @return true if the "pseudo" amplifier input item is not masked
	 */
	protected boolean checkdeviceWithPseudo() {
            // Requires optcmbAmpInput to be an Option with a "pseudo" item, since the result is
            // used without a null check. The item is looked up again on each of up to three calls.
            final Item pseudoItem = ((Option)optcmbAmpInput).getAnyItem("pseudo");
            return !pseudoItem.getMasked();
	}
		
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.gsmb.ui.AbstractGSMLayout#deinitializeUI()
	 */
	@Override
	protected void deinitializeUI() {
		
	}
	
	/**
	 * Runs on every value change of the clock socket and once directly from initializeOption.
	 */
	private class InputADClockValueListener		implements IInputSocketValueListener {
		public void valueChanged(InputSockectValueEvent event) {
			// A null socket value leaves adpclk unchanged and skips the check.
			if(null != inputSocketADClock.getValue()){
				// The socket value must be a Double. For example, 6,000,000 becomes 6.0, which is
				// below 8.0 and triggers the error.
				adpclk = (Double)inputSocketADClock.getValue()/1000000;
				checkS12ADclocks();
			}
		}		
	}
	
	/**
	 * A value of exactly 8.0 passes. Every change that stays below 8.0 sends the error again, with
	 * "PCLKD" and ">=8" as the message arguments.
	 */
	protected void checkS12ADclocks(){
		if(adpclk < 8.0){
			List <String> clkMsg = new ArrayList<String>();
			clkMsg.add("PCLKD");
			clkMsg.add(">=8");
			messageService.sendMessage(
					messageService.getErrorMessage("textE_ValidClockSource", clkMsg.toArray(new String[]{})));
		}
	}

	/**
	 * When the socket's input changes, selects the new input's ID on the socket; a null event is
	 * ignored.
	 */
	private class InputADClockListener implements IInputSocketInputListener {
		public void inputChanged(InputSockectInputEvent event) {
			if(event != null)
				inputSocketADClock.setSelection(event.getInput().getId());
		}		
	}
}
