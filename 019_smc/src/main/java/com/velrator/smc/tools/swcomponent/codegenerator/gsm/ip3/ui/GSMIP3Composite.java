/*
 * Provides an SWT settings panel for a group-scan AD converter, built on the shared group-scan
 * layout. initializeOption finds this unit's channel list by the key "S12AD" plus the channel. It
 * then adds this panel's widgets, disposes the base widgets it does not use, and looks up the
 * options and input sockets by name. It registers the listeners and calls each one once to sync
 * with the current state. initializeUI then binds the widgets to the options, so it needs
 * initializeOption to have run first. The clock and power listeners share vcc and check the AD
 * clock frequency against it, sending an error message when the clock is too slow.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip3.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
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
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Reuses the widgets and groups built by AbstractGRPSLayout, such as grpSFD, rdoANUnused and
 * sampletimeInputs, and adds the AD speed and reference-voltage groups on top of them.
 */
public class GSMIP3Composite extends AbstractGRPSLayout {

	//IP3 radio button for ADSpeed
	protected Group grpADSpeed;
	protected Button rdoHispeed;
	protected Button rdoLowcurrent;
	
	//IP3 radio button for Power high
	protected Button rdoInternal;
	protected Button rdoAVCC0;
	protected Button rdoVREFH0;
	
	//IP3 radio button for Power low
	protected Button rdoAVSS0;
	protected Button rdoVREFL0;
	
	/**
	 * Holds three radio buttons (AVCC0, VREFH0, Internal) in a single three-column row.
	 */
	protected Group grpHiRefVolt;
	
	protected Group grpLowRefVolt;  

	/**
	 * Level-0 channel of the allocatable, used to build the "S12AD" plus channel key for the
	 * channel list.
	 */
	protected String channel;
	/**
	 * Set from the power socket value scaled by 1/1000, so "3300" gives 3.3; it stays 0 until that
	 * value arrives, and checkS12ADclocks skips its checks while vcc is 0.
	 */
	protected double vcc;
	/**
	 * adjustUI and initializeOption read this list with no null check, so the allocatable must be
	 * an AbstractGSM with an entry for this channel.
	 */
	protected List<GROUPADinfor> s12adchannelinfor;
	
	protected IInputSocket inputSocketClockAD;
	protected IInputSocket inputSocketPowerVol;

	protected IOption optchkDoublemode;
	protected IOption optcmbStarttriggerA;
	protected IOption optcmbStarttriggerB;
	
	protected IOption optchkS12ADIinterrupt;
	protected IOption optchkS12GBADIinterrupt;

	protected IOption optcmbS12ADIpriority;
	protected IOption optcmbS12GBADIpriority;

	protected IOption optcmbDataplacement;
	protected IOption optcmbAutoclean;
	protected IOption optcmbValuecount;
	
	protected IOption optADSelect;
	protected IOption optHiPotential;
	protected IOption optLowPotential;
	
	/**
	 * Keyed by channel ID; each value is the option whose "Unuse", "GroupA" and "GroupB" items
	 * back that channel's radio buttons.
	 */
	protected SortedMap<String, IOption> optrdoANChanInput = new TreeMap<String, IOption>();
	/**
	 * Keyed by channel ID plus "_Add", the same as the option name it holds.
	 */
	protected SortedMap<String, IOption> optionAncheckAdd = new TreeMap<String, IOption>();
	
	protected SortedMap<String,IOption> optSamplingtime = new TreeMap<String,IOption>();
	/**
	 * Keyed by sampling ID, with one item per distinct ID, even when several channels share that
	 * ID.
	 */
	protected SortedMap<String,IDynamicItem> valSamplingtime = new TreeMap<String,IDynamicItem>();
	
	/**
	 * Listener objects are kept in fields so deinitializeOption can remove the same instances it
	 * added.
	 */
	protected IInputSocketInputListener inputADClockInputValueListener = new InputADClockListener();
	protected IInputSocketValueListener inputADClockValueListener = new InputADClockValueListener();
	
	protected IInputSocketInputListener inputPowerInputValueListener = new InputPowerInputValueListener();
	protected IInputSocketValueListener inputPowerValueListener = new InputPowerValueListener();

	protected OptcmbTriggerListener optcmbTriggerListener = new OptcmbTriggerListener();
	
	/**
	 * Obtained from the Activator in initializeOption, and used by checkS12ADclocks to report
	 * clock errors.
	 */
	protected IMessageService messageService;
	
	public GSMIP3Composite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Order matters here: the channel list must be loaded before adjustUI builds widgets from it,
	 * and option lookups and listener setup come after the UI is adjusted.
	 */
	protected void initializeOption() {
		Allocatable groupscanAllocatable = getAllocatable();
		messageService = Activator.getInstance().getService(IMessageService.class);
		channel = groupscanAllocatable.getChannel(ChannelLevel.Level0);
		
		if(groupscanAllocatable instanceof AbstractGSM){
			AbstractGSM tempGRS = (AbstractGSM) groupscanAllocatable;
			s12adchannelinfor = tempGRS.getS12ADinfor().get("S12AD"+channel);
		}
		
		// adjustUI must run before removeUIitems, because the new groups call moveAbove(grpSFD)
		// and createComparechannel fills grpCMPA, and removeUIitems disposes both of those groups.
		adjustUI();
		removeUIitems();
		
		IAllocatableOptionSource options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);

		inputSocketPowerVol = options.getInputSocket("VCCSel");
		inputSocketClockAD = options.getInputSocket("CountingClockAD");

		optchkDoublemode = options.getOption("DoubleTriggermode");
		
		optcmbStarttriggerA = options.getOption("StartTriggerA");
		optcmbStarttriggerB = options.getOption("StartTriggerB");
		
		optchkS12ADIinterrupt = options.getOption("S12ADIinterruptcheck");
		optcmbS12ADIpriority = options.getOption("S12ADIpriority");
		
		optchkS12GBADIinterrupt = options.getOption("S12GBADIinterruptcheck");
		optcmbS12GBADIpriority = options.getOption("S12GBADIpriority");		
		
		optADSelect = options.getOption("ADSelect");
		optHiPotential = options.getOption("HiPotential");
		optLowPotential = options.getOption("LowPotential");
		
		optcmbDataplacement = options.getOption("Dataplacement");
		optcmbAutoclean = options.getOption("Autoclean");
		optcmbValuecount = options.getOption("Valuecount");

		// For each channel, fetch its input option and its "_Add" option; the sampling option is
		// fetched by sampling ID instead.
		for(int i =0; i < s12adchannelinfor.size(); i++){
			String chanID = s12adchannelinfor.get(i).getChanID();
			optrdoANChanInput.put(chanID, options.getOption(chanID));
			optionAncheckAdd.put(chanID + "_Add", options.getOption(chanID + "_Add"));
			// Only the first channel with a given sampling ID stores its item; the selection of
			// the "<id>_Sampling" option is cast to IDynamicItem.
			if (valSamplingtime.get(s12adchannelinfor.get(i).getSamplingID()) == null)
			    valSamplingtime.put(s12adchannelinfor.get(i).getSamplingID(), (IDynamicItem) options.getOption(s12adchannelinfor.get(i).getSamplingID() + "_Sampling").getSelection());			
		}
		
		inputSocketClockAD.addValueListener(inputADClockValueListener);
		inputSocketClockAD.addInputListener(inputADClockInputValueListener);
		
		// This first call usually finds vcc still at 0, so checkS12ADclocks returns without a
		// check; the power call below sets vcc and checks again.
		inputADClockValueListener.valueChanged(null);

		inputSocketPowerVol.addValueListener(inputPowerValueListener);
		inputSocketPowerVol.addInputListener(inputPowerInputValueListener);
		
		// Both value listeners ignore their event argument, so passing null only forces a read of
		// the current socket value.
		inputPowerValueListener.valueChanged(null);
		
		optcmbStarttriggerA.addSelectionListener(optcmbTriggerListener);
		optcmbStarttriggerB.addSelectionListener(optcmbTriggerListener);
		
		// Fills both trigger notes from the current selections before any selection changes.
		optcmbTriggerListener.selectionChanged(null);
		
	}
	
	protected void adjustUI() {
		createADChannel(grpInputCHLsetting,s12adchannelinfor);
		hideGroupCItems();
		createADDChannel(grpADDvalue,s12adchannelinfor);
		createComparechannel(grpCMPA,s12adchannelinfor);
		createInputsamlingTimechannel(grpSamplingTime,s12adchannelinfor);
		addTotalTimeLabel();
		createADSelectGrp();
		createHiRefVoltGrp();
		createLowRefVoltGrp();
		updateNote();
	}
	
	/**
	 * Does nothing here; adjustUI calls it last, so a subclass can fill in notes after all groups
	 * exist.
	 */
	protected void updateNote(){
		
	}
	
	/**
	 * Disposes base-layout widgets this panel does not use; grpSFD must stay alive until the
	 * create methods have used it as a moveAbove anchor.
	 */
	protected void removeUIitems() {
		grpADDvalue.setText(Messages.AddCountGroup_2);
		grpSFD.dispose();
		grpDisconDetect.dispose();
		grpDSHchan.dispose();
		grpGroupPriority.dispose();
		grpWindowFun.dispose();
		grpWindowABOpt.dispose();
		grpCMPA.dispose();
		grpCMPB.dispose();
		lblCountmode.dispose();
		cmbCountmode.dispose();
		lblDataAccuary.dispose();
		cmbDataAccuary.dispose();
		grpINTAdvance.dispose();
	}

	/**
	 * Two columns put both speed radio buttons on one row; the group goes into inadvancecomposite
	 * just before grpSFD.
	 */
	protected void createADSelectGrp(){
		grpADSpeed = new Group(inadvancecomposite, SWT.NONE);
		grpADSpeed.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout glgrpADSpeed = new GridLayout(2, false);
		glgrpADSpeed.marginTop = 3;
		glgrpADSpeed.marginBottom = 3;
		glgrpADSpeed.horizontalSpacing = 20;
		grpADSpeed.setLayout(glgrpADSpeed);
		grpADSpeed.setText(Messages.ADSpeedGRP);
		toolkit.adapt(grpADSpeed);	
	
		rdoHispeed = new Button(grpADSpeed, SWT.RADIO);
		GridData gdrdoHispeed = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// alignCheckboxIndex gives the radio buttons the same fixed width, so their columns line
		// up with the other groups.
		gdrdoHispeed.widthHint = alignCheckboxIndex;
		rdoHispeed.setLayoutData(gdrdoHispeed);
	
		rdoLowcurrent = new Button(grpADSpeed, SWT.RADIO);
		GridData gdrdoLowcurrent = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdrdoLowcurrent.widthHint = alignCheckboxIndex;
		rdoLowcurrent.setLayoutData(gdrdoLowcurrent);
		
		grpADSpeed.moveAbove(grpSFD);
	}
	
	protected void createHiRefVoltGrp(){
		
		
		grpHiRefVolt = new Group(inadvancecomposite, SWT.NONE);
		GridLayout glgrpHiRefVolt = new GridLayout(3, false);
		glgrpHiRefVolt.marginTop = 3;
		glgrpHiRefVolt.marginBottom = 3;
		glgrpHiRefVolt.horizontalSpacing = 20;
		grpHiRefVolt.setLayout(glgrpHiRefVolt);
		grpHiRefVolt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpHiRefVolt.setText(Messages.HiPotential);
		toolkit.adapt(grpHiRefVolt);
	
		rdoAVCC0 = new Button(grpHiRefVolt, SWT.RADIO);
		GridData gdrdoAVCC0 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gdrdoAVCC0.widthHint = alignCheckboxIndex;
		rdoAVCC0.setLayoutData(gdrdoAVCC0);
	
		rdoVREFH0 = new Button(grpHiRefVolt, SWT.RADIO);
		GridData gdrdoVREFH0 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gdrdoVREFH0.widthHint = alignCheckboxIndex;
		rdoVREFH0.setLayoutData(gdrdoVREFH0);
		
		// Unlike the other two buttons, this one has no width hint; initializeUI binds it only if
		// it has not been disposed, so a subclass may remove it.
		rdoInternal = new Button(grpHiRefVolt, SWT.RADIO);
		GridData gdrdoInternal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		rdoInternal.setLayoutData(gdrdoInternal);
		grpHiRefVolt.moveAbove(grpSFD);
	}
	
	/**
	 * Unlike the other two groups, this group sets its button texts here, from Messages.AVSS0 and
	 * Messages.VREFL0.
	 */
	protected void createLowRefVoltGrp(){
	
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
	 * Rechecks the clock only when the clock socket has a value, because checkS12ADclocks casts
	 * that value to Double.
	 */
	private class InputADClockValueListener implements IInputSocketValueListener {

		public void valueChanged(InputSockectValueEvent event) {
			if (inputSocketClockAD.getValue() != null) {
				checkS12ADclocks();
			}
		}

	}

	/**
	 * Passes the socket's new input on to the socket as its selection by id; null events are
	 * ignored.
	 */
	private class InputADClockListener implements
			IInputSocketInputListener {

		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketClockAD.setSelection(event.getInput().getId());
			}
		}
	}

	private class InputPowerValueListener implements
			IInputSocketValueListener {

		/**
		 * The power value must be a numeric string, or Double.valueOf throws
		 * NumberFormatException; after updating vcc, the clock is rechecked only if a clock value
		 * exists.
		 */
		public void valueChanged(InputSockectValueEvent event) {
			if ((inputSocketPowerVol.getValue() != null)) {
				vcc = Double.valueOf((String) inputSocketPowerVol.getValue()) / 1000.0;
				if (inputSocketClockAD.getValue() != null) {
					checkS12ADclocks();
				}
			}
		}
	}

	/**
	 * Does for the power socket what InputADClockListener does for the clock socket.
	 */
	private class InputPowerInputValueListener implements
	IInputSocketInputListener {

		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketPowerVol.setSelection(event.getInput().getId());
			}
		}
	}
	
	/**
	 * Ignores the event and reads both trigger selections, so one instance can serve both combos.
	 */
	protected class OptcmbTriggerListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			refreshTriggerNote((optcmbStarttriggerA.getSelection().getName()), lblNoteA);
			refreshTriggerNote((optcmbStarttriggerB.getSelection().getName()), lblNoteB);
		}
	}
	
	/**
	 * Removes exactly the listeners that initializeOption added, on the same socket and option
	 * objects.
	 */
	protected void deinitializeOption() {
		inputSocketClockAD.removeValueListener(inputADClockValueListener);
		inputSocketClockAD.removeInputListener(inputADClockInputValueListener);
		inputSocketPowerVol.removeValueListener(inputPowerValueListener);
		inputSocketPowerVol.removeInputListener(inputPowerInputValueListener);
		
		optcmbStarttriggerA.removeSelectionListener(optcmbTriggerListener);
		optcmbStarttriggerB.removeSelectionListener(optcmbTriggerListener);
	}

	/**
	 * Each binding is created against options found in initializeOption; checkbox bindings use
	 * each option's "Use" item.
	 */
	protected void initializeUI() {
		new CheckButtonBindingItem(chkDBTmode, optchkDoublemode.getItem("Use"));
		
		new ComboBindingOption(cmbTriggerA, optcmbStarttriggerA);
		new ComboBindingOption(cmbTriggerB, optcmbStarttriggerB);
		
		new CheckButtonBindingItem(chkS12ADI, optchkS12ADIinterrupt.getItem("Use"));
		new CheckButtonBindingItem(chkS12GBADI, optchkS12GBADIinterrupt.getItem("Use"));
		
		new LabelBindingOption(lblS12ADIPriority, optcmbS12ADIpriority);
		new ComboBindingOption(cmbS12ADIPriority, optcmbS12ADIpriority);
		new LabelBindingOption(lblS12GBADIPriority, optcmbS12GBADIpriority);
		new ComboBindingOption(cmbS12GBADIPriority, optcmbS12GBADIpriority);	
		
		new LabelBindingOption(lblDataplacement,  optcmbDataplacement);
		new ComboBindingOption(cmbDataplacement,  optcmbDataplacement);
		new LabelBindingOption(lblAutoclean, optcmbAutoclean);
		new ComboBindingOption(cmbAutoclean, optcmbAutoclean);
		new LabelBindingOption(lblADValueCount, optcmbValuecount);
		new ComboBindingOption(cmbValueCount, optcmbValuecount);
	
		new RadioButtonBindingItem(rdoHispeed, optADSelect.getItem("HiSpeed"));
		new RadioButtonBindingItem(rdoLowcurrent, optADSelect.getItem("LowCurrent"));
		
		new RadioButtonBindingItem(rdoAVCC0, optHiPotential.getItem("AVCC0"));
		new RadioButtonBindingItem(rdoVREFH0, optHiPotential.getItem("VREFH0"));
		
		// rdoInternal may already be disposed by a subclass, so it is bound only while it is still
		// alive.
		if(!rdoInternal.isDisposed())
			new RadioButtonBindingItem(rdoInternal, optHiPotential.getItem("Internal"));
		
		new RadioButtonBindingItem(rdoAVSS0, optLowPotential.getItem("AVSS0"));
		new RadioButtonBindingItem(rdoVREFL0, optLowPotential.getItem("VREFL0"));
		

		// Each key in rdoANUnused must also be in rdoANGrpA, rdoANGrpB and optrdoANChanInput,
		// because all three lookups use it without a check.
		for (Map.Entry<String, Button> adchan : rdoANUnused.entrySet()) {	
			new RadioButtonSelectionBindingToOptionSelection(rdoANUnused.get(adchan.getKey()),optrdoANChanInput.get(adchan.getKey()).getItem("Unuse"));
			new RadioButtonSelectionBindingToOptionSelection(rdoANGrpA.get(adchan.getKey()),optrdoANChanInput.get(adchan.getKey()).getItem("GroupA"));
			new RadioButtonSelectionBindingToOptionSelection(rdoANGrpB.get(adchan.getKey()),optrdoANChanInput.get(adchan.getKey()).getItem("GroupB"));
		}
		
		// Both maps are keyed by the channel ID plus "_Add", like the option name.
		for (Map.Entry<String, Button> adchanAdd : chkANinAdd.entrySet()) {	
			new CheckButtonBindingItem(chkANinAdd.get(adchanAdd.getKey()),optionAncheckAdd.get(adchanAdd.getKey()).getItem("Use"));
		}
			
		// sampletimeInputs and valSamplingtime share sampling-ID keys, so each row finds its item
		// by the same key.
		for (Map.Entry<String, InputSamletimeInfo> sampling : sampletimeInputs.entrySet()) {
			// Replaces the "xxxx" placeholder in the label template with "xxx" to show an initial
			// value before the actual-value binding takes over.
			sampletimeInputs.get(sampling.getKey()).getActualTime().setText(Messages.ActualvalueLabel.replace("xxxx", "xxx"));
			// The field, unit, channel label and actual-time label follow the enable state of the
			// sampling option.
			new TextEnableBindingToOptionEnable(sampletimeInputs.get(sampling.getKey()).getSamplingTime(),
					valSamplingtime.get(sampling.getKey()).getOption());
			new LabelEnableBindingToOptionEnable(sampletimeInputs.get(sampling.getKey()).getUnit(),
					valSamplingtime.get(sampling.getKey()).getOption());
			new LabelEnableBindingToOptionEnable(sampletimeInputs.get(sampling.getKey()).getChan(),
					valSamplingtime.get(sampling.getKey()).getOption());
			new LabelEnableBindingToOptionEnable(sampletimeInputs.get(sampling.getKey()).getActualTime(),
					valSamplingtime.get(sampling.getKey()).getOption());
			// The actual-time label shows the item's actual value, and the text field edits that
			// same item.
			new LabelTextBindingToItemActualValue(sampletimeInputs.get(sampling.getKey()).getActualTime(),
			        valSamplingtime.get(sampling.getKey()));		
			new TextBindingItem(sampletimeInputs.get(sampling.getKey()).getSamplingTime(),
			        valSamplingtime.get(sampling.getKey()));
		}
		
		// totaltime display
		new LabelTextBindingToItemActualValue(lblTotaltimeA,
				optchkDoublemode.getItem("Use"));
		// lblTotaltimeA shows the actual value of the double-trigger "Use" item, and lblTotaltimeB
		// shows that of its "Unuse" item.
		new LabelTextBindingToItemActualValue(lblTotaltimeB, optchkDoublemode.getItem("Unuse"));
	}
	
	/**
	 * Nothing to release here; the listeners are removed in deinitializeOption.
	 */
	protected void deinitializeUI() {

	}
	
	/**
	 * Converts the clock from Hz to MHz and checks it against the minimum for vcc. For example,
	 * vcc 3.3 with 2,000,000 Hz gives 2 MHz, which is below 4, so an error is sent with the
	 * arguments "PCLKD" and ">=4".
	 */
	protected void checkS12ADclocks() {
		// This assumes the clock socket holds a Double; the clock and power listeners only call this
		// after a non-null check.
		double frequency = (Double) inputSocketClockAD.getValue();

		// A clock of exactly zero skips all checks, so an unset clock reports no error.
		if(Double.compare(frequency, 0.0) != 0){
			frequency /= 1000000.0;//Convert to "MHz"
			
			List<String> clkMsg = new ArrayList<String>();
			clkMsg.add("PCLKD");
			// Both values must be positive; before the power value arrives, vcc is 0 and nothing
			// is checked.
			if(vcc > 0 && frequency > 0){
				// Below 2.4, the clock must be at least 1 MHz; for example, 0.5 MHz sends an error
				// with ">=1".
				if (vcc < 2.4) {
					if (frequency < 1) {
						clkMsg.add(">=1");
						messageService.sendMessage(messageService
								.getErrorMessage("textE_ValidClockSource",
										clkMsg.toArray(new String[0])));
					}
				} else if (vcc >= 2.4) {
					// This branch covers every vcc of at least 2.4 and requires a clock of 4 MHz
					// or more.
					if (frequency < 4) {
						clkMsg.add(">=4");
						messageService.sendMessage(messageService
								.getErrorMessage("textE_ValidClockSource",
										clkMsg.toArray(new String[0])));
					}
				}
			}			
		}
	}

}
