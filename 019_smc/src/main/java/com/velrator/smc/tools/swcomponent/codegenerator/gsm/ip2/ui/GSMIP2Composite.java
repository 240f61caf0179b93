/*
 * Builds the SWT settings panel for an A/D group-scan mode on top of an inherited layout. It
 * disposes some inherited widgets, adds groups for conversion speed, high and low reference
 * voltage and an event-link condition, and creates one row of widgets for each channel in the
 * per-unit channel list. initializeOption must run before initializeUI: it looks up every option
 * by a fixed name, builds the channel rows and registers listeners, and initializeUI then creates
 * one binding object for each widget. deinitializeOption removes the listeners again. The only
 * validation here is on the A/D counting clock, which reports an error message when it is below 1
 * MHz.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip2.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.GROUPADinfor;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.InputSamletimeInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.ui.AbstractGRPSLayout;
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
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.util.ArrayList;
import java.util.List;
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

public class GSMIP2Composite extends AbstractGRPSLayout{

	protected Group grpADSpeed;
	protected Button rdoHispeed;
	protected Button rdoLowcurrent;
	
	protected Group grpHiRefVolt;
	protected Button rdoAVCC0;
	protected Button rdoVREFH0;
	
	protected Group grpLowRefVolt;
	protected Button rdoAVSS0;
	protected Button rdoVREFL0;
	
	protected Group grpELControl;
	protected Label lblELCcond;
	protected Combo cmbELCcond;
	
	/**
	 * Level0 channel of the allocatable, read in initializeOption and used to build the
	 * channel-info key.
	 */
	protected String channel;
	protected String pinCount;
	/**
	 * Separator inserted before "A" in the group C title; initializeOption empties it when isJa is
	 * set, so no space is added for Japanese.
	 */
	protected String oneSpace = " ";
	/**
	 * Per-channel info for this unit, used both to create the channel widgets and to look up the
	 * per-channel options; initializeOption assigns it only when the allocatable is an
	 * AbstractGSM.
	 */
	protected List<GROUPADinfor> s12adchannelinfor;
	//input socket
	protected IInputSocket inputSocketClockB;
	protected IInputSocket inputSocketClockAD;
	protected IInputSocket inputSocketClockI;
	//options
	protected IOption optchkDoublemode;
	
	protected IOption optcmbStarttriggerA;
	protected IOption optcmbStarttriggerB;

	protected IOption optchkS12ADIinterrupt;
	protected IOption optchkS12GBADIinterrupt;
	protected IOption optcmbS12ADIpriority;
	protected IOption optcmbS12GBADIpriority;
	
	protected IOption optcmbSDFmode;
	protected IOption optcmbSDFvoltage;
	protected IOption optcmbDDcharge;
	protected IOption optcmbDDperiod;
	protected IOption optcmbDataplacement;
	
	protected IOption optcmbGRPPriority;
	protected IOption optcmbGRPAction;
	protected IOption optcmbAutoclean;
	protected IOption optcmbCountmode;
	protected IOption optcmbValuecount;
	
	protected IOption optWindowFun;
	protected IOption optchkWindowA;
	protected IOption optchkWindowB;
	protected IDynamicItem valData0A;
	protected IDynamicItem valData1A;
	protected IDynamicItem valData0B;
	protected IDynamicItem valData1B;
	protected IOption optcmbCMPBchannel;
	protected IOption optcmbCMPBLevel;
	protected IOption optADSelect;
	protected IOption optHiPotential;
	protected IOption optLowPotential;
	protected IOption optELCControl;
	/**
	 * Maps keyed by channel ID, or by channel ID plus a suffix, filled together in the channel
	 * loop of initializeOption. Being TreeMaps, they iterate in sorted key order.
	 */
	protected SortedMap <String, IOption> optrdoANChanInput = new TreeMap<String, IOption>();
	protected SortedMap <String, IOption> optionAncheckAdd = new TreeMap<String, IOption>();
	protected SortedMap <String, IOption> optchkCMPA = new TreeMap<String, IOption>();
	protected SortedMap <String, IOption> optcmbCMPA = new TreeMap<String, IOption>();
	protected SortedMap <String, IOption> optSamplingtime = new TreeMap<String, IOption>();
	/**
	 * Keyed by sampling ID rather than channel ID, so channels that share a sampling ID share one
	 * entry.
	 */
	protected SortedMap <String, IDynamicItem> valSamplingtime = new TreeMap<String, IDynamicItem>();

	//for input socket listener
	protected IInputSocketInputListener inputADClockInputValueListener = new InputADClockListener();
	/**
	 * Listener pair on the A/D clock socket. The value listener validates the clock, and the input
	 * listener selects whichever input gets connected.
	 */
	protected IInputSocketValueListener inputADClockValueListener = new InputADClockValueListener();
	
	protected OptcmbTriggerListener optcmbTriggerListener = new OptcmbTriggerListener();
	
	
	/**
	 * Looked up in initializeOption; checkS12ADclocks uses it to send the clock error.
	 */
	protected IMessageService messageService;
	
	/**
	 * Pixel width of the Messages.DSHSamplingtime text in the parent's font, measured once at
	 * construction.
	 */
	protected int alignDSHSampLength;
	public GSMIP2Composite(Composite parent, int style){
		super(parent,style);
		// A GC holds a native graphics resource, so it is disposed as soon as the text has been
		// measured.
		GC gc = new GC(parent);
		alignDSHSampLength = gc.textExtent(Messages.DSHSamplingtime).x;
		gc.dispose();
	}
	
	/**
	 * Order matters here: the channel list must be read before adjustUI builds the per-channel
	 * widgets. All options must be fetched before the listeners are added and invoked.
	 */
	protected void initializeOption(){
		Allocatable groupscanAllocatable = getAllocatable();
		messageService = 
				Activator.getInstance().getService(IMessageService.class);
		channel = groupscanAllocatable.getChannel(ChannelLevel.Level0);
		// Channel info is looked up under "S12AD" plus the channel, so channel "0" gives the key
		// "S12AD0".
		if(groupscanAllocatable instanceof AbstractGSM){
			AbstractGSM tempGRS = (AbstractGSM)groupscanAllocatable;
			s12adchannelinfor = tempGRS.getS12ADinfor().get("S12AD" + channel);
			
		}
		//no space for Japanese
		if(isJa){
			oneSpace = "";
		}
		// adjustUI runs before removeUIitems, so the new groups are built while the inherited
		// widgets still exist; removeUIitems then disposes the ones this variant does not show.
		adjustUI();
		removeUIitems();
		//Get Option
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		//input socket
		inputSocketClockAD = options.getInputSocket("CountingClockAD");
		// Every option below is looked up by a fixed name that must match what the option source
		// defines.
		optchkDoublemode = options.getOption("DoubleTriggermode");
		
		optcmbStarttriggerA = options.getOption("StartTriggerA");
		optcmbStarttriggerB = options.getOption("StartTriggerB");
		
		optchkS12ADIinterrupt = options.getOption("S12ADIinterruptcheck");
		optcmbS12ADIpriority = options.getOption("S12ADIpriority");
		optchkS12GBADIinterrupt = options.getOption("S12GBADIinterruptcheck");
		optcmbS12GBADIpriority = options.getOption("S12GBADIpriority");
		
		//ad select
		optADSelect = options.getOption("ADSelect");
		
		optHiPotential = options.getOption("HiPotential");
		optLowPotential = options.getOption("LowPotential");

		optcmbSDFmode = options.getOption("SDFmode");
		optcmbSDFvoltage = options.getOption("SDFvoltage");
		optcmbDDcharge = options.getOption("DDcharge");
		optcmbDDperiod = options.getOption("DDperiod");
		
		optcmbGRPPriority = options.getOption("GRPPriority");
		optcmbGRPAction = options.getOption("GRPAction");
		optcmbDataplacement = options.getOption("Dataplacement");
		optcmbAutoclean = options.getOption("Autoclean");
		optcmbCountmode = options.getOption("Countmode");
		optcmbValuecount = options.getOption("Valuecount");

		optWindowFun = options.getOption("Windowfunction");
		optchkWindowA = options.getOption("WindowfunctionA");
		optchkWindowB = options.getOption("WindowfunctionB");
		// The compare data options carry an IDynamicItem as their selection. The item supplies the
		// text field value, and its option supplies the label binding in initializeUI.
		valData0A = (IDynamicItem) options.getOption("CompareData0A").getSelection();
		valData1A = (IDynamicItem) options.getOption("CompareData1A").getSelection();
		valData0B = (IDynamicItem) options.getOption("CompareData0B").getSelection();
		valData1B = (IDynamicItem) options.getOption("CompareData1B").getSelection();
		optcmbCMPBchannel = options.getOption("ComparisionBchannel");
		optcmbCMPBLevel = options.getOption("ComparisionBLevel");
		
		//elcc control
		optELCControl = options.getOption("ELCCondition");
		
		//creatAnChannels
		for (int i = 0;i<s12adchannelinfor.size();i++){
			// For a channel ID c, this registers options under c, c_Add, c_CMPA and c_CMPALEVEL.
			// The item key is the option name itself, so the maps' keys match the names looked up.
			String chanID = s12adchannelinfor.get(i).getChanID();
			optrdoANChanInput.put(chanID,options.getOption(chanID));//ad chan options
			optionAncheckAdd.put(chanID+"_Add",options.getOption(chanID+"_Add"));
			optchkCMPA.put(chanID + "_CMPA", options.getOption(chanID + "_CMPA"));
			optcmbCMPA.put(chanID + "_CMPALEVEL", options.getOption(chanID + "_CMPALEVEL"));
			// Only the first channel with a given sampling ID fetches the "<samplingID>_Sampling"
			// item. For example, two channels with sampling ID s both map to the single entry s.
			if(valSamplingtime.get(s12adchannelinfor.get(i).getSamplingID() )== null){
				valSamplingtime.put(s12adchannelinfor.get(i).getSamplingID(), (IDynamicItem) options.getOption(s12adchannelinfor.get(i).getSamplingID() + "_Sampling").getSelection());
			}
		}
		// Registered here and removed in deinitializeOption, using the same listener instances.
		inputSocketClockAD.addValueListener(inputADClockValueListener);
		inputSocketClockAD.addInputListener(inputADClockInputValueListener);
		//first call to validate the initial value
		inputADClockValueListener.valueChanged(null);
		//by start trigger combo
		optcmbStarttriggerA.addSelectionListener(optcmbTriggerListener);
		optcmbStarttriggerB.addSelectionListener(optcmbTriggerListener);
		// Called once with a null event, which the trigger listener ignores, so both trigger notes
		// show the current selections at startup.
		optcmbTriggerListener.selectionChanged(null);
	}
	
	/**
	 * Requires s12adchannelinfor to be set, because every channel builder receives the same list.
	 */
	protected void adjustUI(){
		//adjust group C's name
		grpCMPA.setText(grpCMPA.getText().replace("mm", oneSpace + "A"));
		//create the input channel gp.
		createADChannel(grpInputCHLsetting,s12adchannelinfor);
		// Called after createADChannel, so the group C rows it hides already exist.
		hideGroupCItems();
		//create the advanced parts.
		createADDChannel(grpADDvalue,s12adchannelinfor);
		// The title replacement above runs first. A title such as "Comparemm" becomes "Compare A",
		// or "CompareA" when isJa is set.
		createComparechannel(grpCMPA,s12adchannelinfor);
		createInputsamlingTimechannel(grpSamplingTime,s12adchannelinfor);
		addTotalTimeLabel();
		//create UI from ip2.
		createADSelectGrp();
		// The speed, high-reference and low-reference groups are each moved just above grpSFD in
		// the order they are created, so they end up in that order ahead of grpSFD. The ELC group
		// is not moved, so it stays last among the siblings.
		createHiRefVoltGrp();
		createLowRefVoltGrp();
		createELCGrp();
		updateNote();
	}
	/**
	 * Leaves a single note: the second note label is disposed, and the first note's whole text is
	 * replaced with Messages.labelNote4.
	 */
	protected void updateNote() {
		lblNote2.dispose();
		lblNote.setText(lblNote.getText().replace(lblNote.getText(), Messages.labelNote4));
	}
	/**
	 * These inherited widgets are disposed for this variant. SWT throws on any later use of a
	 * disposed widget, so no code here may touch them afterwards.
	 */
	protected void removeUIitems(){
		lblDataAccuary.dispose();
		cmbDataAccuary.dispose();
		grpDSHchan.dispose();
		grpINTAdvance.dispose();
	}
	
	/**
	 * Two radio buttons in one SWT radio group, so selecting one clears the other. initializeUI
	 * binds them to the HiSpeed and LowCurrent items of the ADSelect option.
	 */
	protected void createADSelectGrp(){
		grpADSpeed = new Group(inadvancecomposite, SWT.NONE);
		grpADSpeed.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,1));
		GridLayout glgrpADSpeed = new GridLayout(2,false);
		glgrpADSpeed.marginTop = 3;
		glgrpADSpeed.marginBottom = 3;
		glgrpADSpeed.horizontalSpacing = 20;
		grpADSpeed.setLayout(glgrpADSpeed);
		grpADSpeed.setText(Messages.ADSpeedGRP);
		toolkit.adapt(grpADSpeed);
		rdoHispeed = new Button(grpADSpeed,	SWT.RADIO);
		GridData gdrdoHispeed = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		rdoHispeed.setLayoutData(gdrdoHispeed);
		// The first column's width hint is the same alignCheckboxIndex used by the
		// reference-voltage groups, so their second radios line up.
		gdrdoHispeed.widthHint = alignCheckboxIndex;
		rdoHispeed.setText(Messages.HiSpeed);

		rdoLowcurrent = new Button(grpADSpeed, SWT.RADIO);
		rdoLowcurrent.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		rdoLowcurrent.setText(Messages.LowSpeed);
		grpADSpeed.moveAbove(grpSFD);
	}
	/**
	 * Same layout as the speed group. The AVCC0 and VREFH0 radios are bound to the HiPotential
	 * option in initializeUI.
	 */
	protected void createHiRefVoltGrp(){
		grpHiRefVolt = new Group(inadvancecomposite, SWT.NONE);
		GridLayout glgrpHiRefVolt = new GridLayout(2,false);
		glgrpHiRefVolt.marginTop = 3;
		glgrpHiRefVolt.marginBottom = 3;
		glgrpHiRefVolt.horizontalSpacing = 20;
		grpHiRefVolt.setLayout(glgrpHiRefVolt);
		grpHiRefVolt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,1));
		grpHiRefVolt.setText(Messages.HiPotential);
		toolkit.adapt(grpHiRefVolt);

		rdoAVCC0 = new Button(grpHiRefVolt,SWT.RADIO);
		GridData gdrdoAVCC0 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gdrdoAVCC0.widthHint = alignCheckboxIndex;
		rdoAVCC0.setLayoutData(gdrdoAVCC0);
		rdoAVCC0.setText(Messages.AVCC0);
		rdoVREFH0 = new Button(grpHiRefVolt, SWT.RADIO);
		rdoVREFH0.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		rdoVREFH0.setText(Messages.VREFH0);
		grpHiRefVolt.moveAbove(grpSFD);
	}
	/**
	 * Mirror of the high-reference group for the LowPotential option, with the AVSS0 and VREFL0
	 * radios.
	 */
	protected void createLowRefVoltGrp(){
		grpLowRefVolt = new Group(inadvancecomposite, SWT.NONE);
		GridLayout glgrpLowRefVolt = new GridLayout(2,false);
		glgrpLowRefVolt.marginTop = 3;
		glgrpLowRefVolt.marginBottom = 3;
		glgrpLowRefVolt.horizontalSpacing = 20;
		grpLowRefVolt.setLayout(glgrpLowRefVolt);
		grpLowRefVolt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,1));
		grpLowRefVolt.setText(Messages.LowPotential);
		toolkit.adapt(grpLowRefVolt);
		rdoAVSS0 = new Button(grpLowRefVolt,SWT.RADIO);
		GridData gdrdoAVSS0 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gdrdoAVSS0.widthHint = alignCheckboxIndex;
		rdoAVSS0.setLayoutData(gdrdoAVSS0);
		rdoAVSS0.setText(Messages.AVSS0);
		rdoVREFL0 = new Button(grpLowRefVolt, SWT.RADIO);
		GridData gdrdoVREFL0 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		rdoVREFL0.setLayoutData(gdrdoVREFL0);
		rdoVREFL0.setText(Messages.VREFL0);
		grpLowRefVolt.moveAbove(grpSFD);
	}
	/**
	 * A label and a combo in two columns. The label width uses alignLengthIndex to line up with
	 * the other label columns.
	 */
	protected void createELCGrp(){
				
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
		lblELCcond.setText(Messages.ELCCon);
		toolkit.adapt(lblELCcond, true, true);
		
		// Created read-only and with no items; its content comes from the ComboBindingOption for
		// the ELCCondition option in initializeUI.
		cmbELCcond = new Combo(grpELControl, SWT.READ_ONLY);
		GridData gdcmbELCcond = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		cmbELCcond.setLayoutData(gdcmbELCcond);
		toolkit.adapt(cmbELCcond);
	}
	
	/**
	 * The event is never read, so initializeOption can call this with null to check the initial
	 * clock value.
	 */
	private class InputADClockValueListener implements IInputSocketValueListener {
		public void valueChanged(InputSockectValueEvent event) {
			
			// Validation is skipped while the socket has no value.
			if (inputSocketClockAD.getValue() != null) {
				//validate frequency
				checkS12ADclocks();
			}
		}
	}

	/**
	 * A null event is ignored. Otherwise the socket's selection follows the ID of the input that
	 * was just connected.
	 */
	private class InputADClockListener implements IInputSocketInputListener {
		public void inputChanged(InputSockectInputEvent event) {
			//follow the newly connected input
			if (event != null) {
				inputSocketClockAD
						.setSelection(event.getInput()
								.getId());
			}
		}
	}
	/*
	 * refresh the trigger notes when a start trigger changes
	 */
	protected class OptcmbTriggerListener implements IOptionSelectionListener{
		/**
		 * Both notes are refreshed whichever option fired, and the event is unused, so passing
		 * null is allowed.
		 */
		public void selectionChanged(OptionSelectionEvent event) {
			refreshTriggerNote(optcmbStarttriggerA.getSelection().getName(), lblNoteA);
			refreshTriggerNote(optcmbStarttriggerB.getSelection().getName(), lblNoteB);
		}
	}
	/**
	 * Must mirror initializeOption; the listener instances are fields, so the same objects that
	 * were added are removed.
	 */
	protected void deinitializeOption(){
		inputSocketClockAD.removeValueListener(inputADClockValueListener);
		inputSocketClockAD.removeInputListener(inputADClockInputValueListener);
		optcmbStarttriggerA.removeSelectionListener(optcmbTriggerListener);
		optcmbStarttriggerB.removeSelectionListener(optcmbTriggerListener);
		
	}
	
	
/*
 * convinent function to bind the UI & Option.
 */

	protected void initializeUI(){
		//binding UI & option
		new CheckButtonBindingItem(chkDBTmode, optchkDoublemode.getItem("Use"));
		// Runs after initializeOption, because every option and every widget built by adjustUI
		// must already exist. Binding objects are not stored; each one links a widget and an
		// option or item when constructed.
		new ComboBindingOption(cmbTriggerA, optcmbStarttriggerA);		
		new ComboBindingOption(cmbTriggerB, optcmbStarttriggerB);
		
		new CheckButtonBindingItem(chkS12ADI, optchkS12ADIinterrupt.getItem("Use"));
		new CheckButtonBindingItem(chkS12GBADI, optchkS12GBADIinterrupt.getItem("Use"));
		new LabelBindingOption(lblS12ADIPriority, optcmbS12ADIpriority);
		new ComboBindingOption(cmbS12ADIPriority, optcmbS12ADIpriority);
		new LabelBindingOption(lblS12GBADIPriority, optcmbS12GBADIpriority);
		new ComboBindingOption(cmbS12GBADIPriority, optcmbS12GBADIpriority);
		
		
		
		new LabelBindingOption(lblSDFmode, optcmbSDFmode);
		new ComboBindingOption(cmbSFDmode, optcmbSDFmode);
		new LabelBindingOption(lblSFDvoltage, optcmbSDFvoltage);
		new ComboBindingOption(cmbSFDvoltage, optcmbSDFvoltage);
		
		new LabelBindingOption(lblDDcharge, optcmbDDcharge);
		new ComboBindingOption(cmbDDcharge, optcmbDDcharge);
		new LabelBindingOption(lblDDperiod, optcmbDDperiod);
		new ComboBindingOption(cmbDDperiod, optcmbDDperiod);
		
		
		new LabelBindingOption(lblGRPPriority, optcmbGRPPriority);
		new ComboBindingOption(cmbGroupPriority, optcmbGRPPriority);
		new LabelBindingOption(lblGRPAction, optcmbGRPAction);
		new ComboBindingOption(cmbGRPAction, optcmbGRPAction);
		new LabelBindingOption(lblDataplacement, optcmbDataplacement);
		new ComboBindingOption(cmbDataplacement, optcmbDataplacement);
		new LabelBindingOption(lblAutoclean, optcmbAutoclean);
		new ComboBindingOption(cmbAutoclean, optcmbAutoclean);
		
		new LabelBindingOption(lblCountmode, optcmbCountmode);
		new ComboBindingOption(cmbCountmode, optcmbCountmode);
		new LabelBindingOption(lblADValueCount, optcmbValuecount);
		new ComboBindingOption(cmbValueCount, optcmbValuecount);
		
		new RadioButtonBindingItem(rdoWDFdisable,optWindowFun.getItem("WDFUnuse"));
		new RadioButtonBindingItem(rdoWDFenable,optWindowFun.getItem("WDFUse"));
		new CheckButtonBindingItem(chkWindowA,optchkWindowA.getItem("Use"));
		new LabelBindingOption(lblRefdata0A,valData0A.getOption());
		new LabelBindingOption(lblRefdata1A,valData1A.getOption());
		new TextBindingItem(txtWNDdata0A,valData0A);
		new TextBindingItem(txtWNDdata1A,valData1A);
		new CheckButtonSelectionBindingToOptionSelection(chkWindowB,optchkWindowB.getItem("Use"));
		new ButtonEnableBindingToOptionEnable(chkWindowB, optchkWindowB);
		new LabelBindingOption(lblRefdata0B,valData0B.getOption());
		new LabelBindingOption(lblRefdata1B,valData1B.getOption());
		new TextBindingItem(txtWNDdata0B,valData0B);
		new TextBindingItem(txtWNDdata1B,valData1B);
		
		new LabelEnableBindingToOptionEnable(lblCMPB,optcmbCMPBchannel);
		new ComboBindingOption(cmbCMPBchannel, optcmbCMPBchannel);
		new ComboBindingOption(cmbCMPBLevel, optcmbCMPBLevel);
		//add binding for the new added in ip2.
		new RadioButtonBindingItem(rdoHispeed, optADSelect.getItem("HiSpeed"));
		new RadioButtonBindingItem(rdoLowcurrent, optADSelect.getItem("LowCurrent"));
		new RadioButtonBindingItem(rdoAVCC0, optHiPotential.getItem("AVCC0"));
		new RadioButtonBindingItem(rdoVREFH0, optHiPotential.getItem("VREFH0"));
		new RadioButtonBindingItem(rdoAVSS0, optLowPotential.getItem("AVSS0"));
		new RadioButtonBindingItem(rdoVREFL0, optLowPotential.getItem("VREFL0"));
		
		new LabelBindingOption(lblELCcond, optELCControl);
		new ComboBindingOption(cmbELCcond, optELCControl);
		
		// The loop walks the unused radios' keys and looks up the group A and B radios and the
		// channel option under the same key.
		for (Map.Entry<String, Button> adchan : rdoANUnused.entrySet()){//add binding by unuse
			//rdoANUnused & optrdoANChanInput use the same keys.
			new RadioButtonSelectionBindingToOptionSelection(rdoANUnused.get(adchan.getKey()),optrdoANChanInput.get(adchan.getKey()).getItem("Unuse"));
			new RadioButtonSelectionBindingToOptionSelection(rdoANGrpA.get(adchan.getKey()),optrdoANChanInput.get(adchan.getKey()).getItem("GroupA"));
			new RadioButtonSelectionBindingToOptionSelection(rdoANGrpB.get(adchan.getKey()),optrdoANChanInput.get(adchan.getKey()).getItem("GroupB"));
		}
		//add binding for check add option
		for (Map.Entry<String, Button> adchanAdd : chkANinAdd.entrySet()){
			// Each check box is looked up by its own key in optionAncheckAdd, so that map needs an
			// entry for every key of chkANinAdd.
			new CheckButtonBindingItem(chkANinAdd.get(adchanAdd.getKey()), optionAncheckAdd.get(adchanAdd.getKey()).getItem("Use"));
		}
		//add binding for cmpa
		for (Map.Entry<String, Button> adCMPA : chkANCMPA.entrySet()){
			new CheckButtonBindingItem(chkANCMPA.get(adCMPA.getKey()), optchkCMPA.get(adCMPA.getKey()).getItem("Use"));
		}
		for (Map.Entry<String, Combo> cmpaLevel : cmbANCMPALevel.entrySet()){
			// Each level combo is bound to the option stored in optcmbCMPA under the same key.
			new ComboBindingOption(cmbANCMPALevel.get(cmpaLevel.getKey()), optcmbCMPA.get(cmpaLevel.getKey()));
		}
		//add binding for sampling time
		for (Map.Entry<String, InputSamletimeInfo> sampling : sampletimeInputs.entrySet()){
			// The actual-time label first gets Messages.ActualvalueLabel with its "xxxx"
			// placeholder replaced by "xxx". The text binding created below then supplies the
			// computed value.
			sampletimeInputs.get(sampling.getKey()).getActualTime().setText(Messages.ActualvalueLabel.replace("xxxx", "xxx"));
			// The text field, unit, channel label and actual-time label all follow the enable
			// state of the sampling option for the same sampling ID.
			new TextEnableBindingToOptionEnable(sampletimeInputs.get(sampling.getKey()).getSamplingTime(), valSamplingtime.get(sampling.getKey()).getOption());
			new LabelEnableBindingToOptionEnable(sampletimeInputs.get(sampling.getKey()).getUnit(), valSamplingtime.get(sampling.getKey()).getOption());
			new LabelEnableBindingToOptionEnable(sampletimeInputs.get(sampling.getKey()).getChan(), valSamplingtime.get(sampling.getKey()).getOption());
			new LabelEnableBindingToOptionEnable(sampletimeInputs.get(sampling.getKey()).getActualTime(), valSamplingtime.get(sampling.getKey()).getOption());
			new LabelTextBindingToItemActualValue(sampletimeInputs.get(sampling.getKey()).getActualTime(), valSamplingtime.get(sampling.getKey()));
			new TextBindingItem(sampletimeInputs.get(sampling.getKey()).getSamplingTime(), valSamplingtime.get(sampling.getKey()));
		}
		// The two total-time labels show the actual values of the double trigger mode's "Use" and
		// "Unuse" items.
		new LabelTextBindingToItemActualValue(lblTotaltimeA, optchkDoublemode.getItem("Use"));
		new LabelTextBindingToItemActualValue(lblTotaltimeB, optchkDoublemode.getItem("Unuse"));
		
	}
	protected void deinitializeUI(){
		
	}
	//need to check the clock freq. when the clocks change
	protected void checkS12ADclocks() {
		
		// The socket value is unboxed as a Double in hertz, so a non-Double value would fail the
		// cast. Callers check that it is not null first.
		double frequency = (Double) inputSocketClockAD.getValue();
		//convert the frequency to MHz before checking
		if (Double.compare(frequency, 0) != 0) {
			// Converted to MHz. For example, 500000 Hz becomes 0.5, which is flagged, while
			// 32000000 Hz becomes 32 and passes.
			frequency = frequency / (double) 1000000;
			List<String> clkMsg = new ArrayList<String>();
			// Only values strictly between 0 and 1 MHz are reported. Zero is skipped above, and
			// negative values never match.
			if ((frequency > 0) && (frequency < 1)) {
				clkMsg.add("PCLKD");
				clkMsg.add(">=1");
				// The error message carries the arguments "PCLKD" and ">=1", passed as a String
				// array to the textE_ValidClockSource message.
				messageService.sendMessage(messageService.getErrorMessage("textE_ValidClockSource", clkMsg.toArray(new String[0])));
			}
		}
	}
}
