/*
 * Builds and binds an SWT settings panel for a group scan mode A/D converter whose layout depends
 * on the allocatable's channel string ("0", "1" or "2"). initializeOption first reads that channel
 * and the channel list, then adjustUI creates or disposes the channel-specific widget groups, and
 * then the option and input-socket handles are fetched from the option source. initializeUI must
 * run afterwards: it ties each widget to its option or item through binding objects, so both the
 * widgets and the option fields must already exist. Listeners on the A/D counting clock socket
 * convert its value by dividing by 1,000,000 into adpclk and post an error message when the result
 * is below 1. deinitializeOption detaches those listeners.
 */
package com.velrator.smc.swc.cg.rx.gsm.ip6.ui;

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
 * Group Scan Mode Composite of S12AD6.
 *
 */
public class GSM6Composite extends AbstractGSMLayout {
	/**
	 * Created by createADSTGrp for every channel, but the check box is bound only when the
	 * "ADSTpin" option exists.
	 */
	protected Group grpADST;
	protected Button chkADSTpin;

	/**
	 * Amplifier widgets: channel "0" creates only the index-0 set, channel "1" creates all three
	 * sets, and channel "2" creates none, so those fields stay null.
	 */
	protected Group grpAmpsetting;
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
	 * Listeners are attached in initializeOption and removed in deinitializeOption, so the two
	 * calls have to be paired.
	 */
	protected IInputSocket inputSocketADClock;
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
	protected IOption optchkDSHANx00;
	protected IOption optchkDSHANx01;
	protected IOption optchkDSHANx02;
	protected IOption optcmbGrpPri;
	protected IOption optcmbGrpAction;
	protected IOption optcmbRestartChan;
	protected IOption optAmpEn0;
	protected IOption optAmpEn1;
	protected IOption optAmpEn2;
	protected IOption optAmpPass0;
	protected IOption optAmpPass1;
	protected IOption optAmpPass2;
	protected IOption optAmpGain0;
	protected IOption optAmpGain1;
	protected IOption optAmpGain2;
	protected IOption optcmbDataAlign;
	protected IOption optcmbAutoclean;
	protected IOption optcmbCountmode;
	protected IOption optcmbValuecount;
	/**
	 * The DSH option and its item are loaded only for channel "1", matching the widgets that only
	 * initializeCh1UI creates.
	 */
	protected IOption optDSHSamplingtime;
	protected IDynamicItem valDSHSamplingtime;
	/**
	 * Keyed by channel ID, while the "_Add" map is keyed by ID plus "_Add". initializeUI looks
	 * these maps up with the keys of the widget maps, so both sides must use identical key
	 * strings.
	 */
	protected SortedMap<String, IOption> optchkANchan = new TreeMap<String, IOption>();
	protected SortedMap<String, IOption> optchkANchanAdd = new TreeMap<String, IOption>();
	/**
	 * Keyed by sampling ID plus "_Sampling". Several channels can share one key, so there can be
	 * fewer entries than channels.
	 */
	protected SortedMap<String, IOption> optSamplingtime = new TreeMap<String, IOption>();
	protected SortedMap<String, IDynamicItem> valSamplingtime = new TreeMap<String, IDynamicItem>();
	protected IOption optDataPlace;
	/**
	 * Items whose actual values are shown in the conversion time labels for groups A, B and C.
	 */
	protected IItem valConvTimeA;
	protected IItem valConvTimeB;
	protected IItem valConvTimeC;
	protected IOption optChkADSTpin;

	protected IInputSocketInputListener inputADClockInputValueListener = new InputADClockListener();
	protected IInputSocketValueListener inputADClockValueListener = new InputADClockValueListener();
	/**
	 * Set to a single space for non-Japanese locales in initializeOption; it stays empty for
	 * Japanese.
	 */
	protected String emptySpace = "";
	/**
	 * Evaluated once per instance from the JVM default locale at construction time, so changing
	 * the locale later does not affect an existing panel.
	 */
	protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage());
	/**
	 * Width hint applied to every pass-through check box so that their rows line up.
	 */
	protected int alignLengthIndexAmp;
	/**
	 * Copied from AbstractGSM only when the allocatable is of that type.
	 */
	protected String pincount;

	/**
	 * This is the constructor of the class GSM6Composite.java
	 * @param parent
	 * @param style
	 */
	public GSM6Composite(Composite parent, int style) {
		super(parent, style);
		// For Japanese text, the width comes from measuring the message string plus 20 pixels of
		// padding. For example, a 180-pixel extent gives a hint of 200.
		if (isJa){
			GC gc = new GC(parent);
			alignLengthIndexAmp =  gc.textExtent(Messages.align_lengthAmptextRX200).x + 20;
			// A GC holds a native graphics resource, so it is released right after the
			// measurement.
			gc.dispose();
		}
		else{
			// Other locales reuse the inherited alignment width unchanged.
			alignLengthIndexAmp = alignLengthIndex;
		}
	}

	/**
	 * To Initialize option Binding information here, get data from service and bind data with UI, set default data for UI
	 */
	@Override
	protected void initializeOption() {
		if (!isJa){
			emptySpace = " ";
		}
		// The channel string chosen here drives adjustUI, the PGA options and the bindings, so it
		// has to be set before any of them run.
		channel = getAllocatable().getChannel(ChannelLevel.Level0);
		// The channel list and pin count are refreshed only for AbstractGSM allocatables;
		// otherwise the inherited fields keep their previous contents, and the loop below iterates
		// whatever they hold.
		if (getAllocatable() instanceof AbstractGSM){
			AbstractGSM gsm = (AbstractGSM)getAllocatable();
			s12adchannelinfor = gsm.getS12ADChanInfor();
			pincount = gsm.getPinCount();
		}
		// Widgets are created before options are fetched; initializeUI later depends on both.
		adjustUI();
		IAllocatableOptionSource options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		// checkS12ADclocks needs this service, so it must be set before the listener call at the
		// end of this method.
		messageService = Activator.getInstance().getService(
				IMessageService.class);
		initializePGAOption(options);
		// The socket value feeds adpclk through the value listener, and the input listener keeps
		// the socket's selection in step with the chosen input.
		inputSocketADClock = options.getInputSocket("CountingClockAD");
		inputSocketADClock.addInputListener(inputADClockInputValueListener);
		inputSocketADClock.addValueListener(inputADClockValueListener);
		optDoubleTrigmode = options.getOption("DoubleTriggermode");
		optGroupScanSelct = options.getOption("GroupScanSelect");
		optcmbStarttriggerA = options.getOption("StartTriggerA");
		optcmbStarttriggerB = options.getOption("StartTriggerB");
		optcmbStarttriggerC = options.getOption("StartTriggerC");
		optchkS12ADI = options.getOption("S12ADIinterruptcheck");
		optcmbS12ADIPrty = options.getOption("S12ADIpriority");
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
		// For each channel entry, this fetches its group option, its "_Add" option and its
		// sampling option, and stores the selected dynamic item of the sampling option.
		for (int i = 0; i < s12adchannelinfor.size(); i++) {
			String chanId = s12adchannelinfor.get(i).getChanID();
			String samplingId = s12adchannelinfor.get(i).getSamplingID();
			optchkANchan.put(chanId, options.getOption(chanId));
			optchkANchanAdd.put(chanId + "_Add", options.getOption(chanId + "_Add"));
			// Channels whose sampling ID is "ANLarger" share one option. The first such channel
			// stores it, and the null check makes later ones skip, so two such channels still
			// yield a single "ANLarger_Sampling" entry.
			if (samplingId.equals("ANLarger")){
				String anLargerSampling = "ANLarger_Sampling";
				if (optSamplingtime.get(anLargerSampling) == null){
					optSamplingtime.put(anLargerSampling, options.getOption(anLargerSampling));
					// The current selection is cast to IDynamicItem; a selection of another type
					// throws ClassCastException.
					valSamplingtime.put(anLargerSampling, (IDynamicItem)options.getOption(anLargerSampling).getSelection());
				}
			} else{
				// A repeated sampling ID simply overwrites the entry under the same key.
				optSamplingtime.put(samplingId + "_Sampling", options.getOption(samplingId + "_Sampling"));
				valSamplingtime.put(samplingId + "_Sampling", (IDynamicItem)options.getOption(samplingId + "_Sampling").getSelection());
			}
		}
		// This reads the same "Dataplacement" option already held in optcmbDataAlign.
		optDataPlace = options.getOption("Dataplacement");
		// The group A and group B conversion times come from the "Right" and "Left" items of the
		// data placement option, and group C comes from the "Use" item of the S12GCADI interrupt
		// option.
		valConvTimeA = optDataPlace.getItem("Right");
		valConvTimeB = optDataPlace.getItem("Left");
		valConvTimeC = optchkS12GCADI.getItem("Use");
		// This option may be absent, and initializeUI tests it for null before binding.
		optChkADSTpin = options.getOption("ADSTpin");
		// The value listener ignores its event argument, so calling it with null computes adpclk
		// from the socket's current value at once and raises the clock error immediately if it
		// applies.
		inputADClockValueListener.valueChanged(null);
	}

	/**
	 * Initialize PGA and DSH option
	 * @param options
	 */
	protected void initializePGAOption(IAllocatableOptionSource options) {
		// Channel "0" loads only amplifier 0, and channel "1" loads all three amplifiers plus the
		// DSH options. Any other channel loads none, which matches the widgets adjustUI creates.
		if ("0".equals(channel)) {
			optAmpEn0 = options.getOption("AmpEn0");
			optAmpPass0 = options.getOption("AmpPass0");
			optAmpGain0 = options.getOption("AmpGain0");
		} else if ("1".equals(channel)) {
			initiPGACh1Opt(options);
			//DSH option
			initializeDSHOption(options);
		} 
	}

	/**
	 * initialize PGA option relative to channel 1
	 * @param options
	 */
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
	 * Initialize DSH option data
	 * @param options
	 */
	protected void initializeDSHOption(IAllocatableOptionSource options) {

		// One check-box option for each of the three DSH-capable inputs.
		optchkDSHANx00 = options.getOption("AN000DSHcheck");
		optchkDSHANx01 = options.getOption("AN001DSHcheck");
		optchkDSHANx02 = options.getOption("AN002DSHcheck");
		optDSHSamplingtime = options.getOption("DSH_Sampling");
		// The item is looked up by the same ID as its option and cast to a dynamic item.
		valDSHSamplingtime = (IDynamicItem)options.getOption("DSH_Sampling").getItem("DSH_Sampling");
	}

	/**
	 * To initialize composite UI here, change UI according to the different allocatable object
	 */
	@Override
	protected void initializeUI() {
		// Every binding below reads option fields and widgets set up in initializeOption, so this
		// method must run after it.
		bindingPGAGroup();
		new CheckButtonBindingItem(chkDBTmode, optDoubleTrigmode.getItem("Use"));
		new RadioButtonBindingItem(rdoTwogroup, optGroupScanSelct.getItem("Twogroup"));
		new RadioButtonBindingItem(rdoThreegroup, optGroupScanSelct.getItem("Threegroup"));
		new ComboBindingOption(cmbTriggerA, optcmbStarttriggerA);
		new TriggerNoteBindingToOptionItem(lblNoteA,optcmbStarttriggerA);
		new ComboBindingOption(cmbTriggerB, optcmbStarttriggerB);
		new TriggerNoteBindingToOptionItem(lblNoteB,optcmbStarttriggerB);
		new ComboBindingOption(cmbTriggerC, optcmbStarttriggerC);
		new TriggerNoteBindingToOptionItem(lblNoteC,optcmbStarttriggerC);
		// The group C label, trigger label and note are enabled or disabled together with the
		// group C trigger option.
		new LabelEnableBindingToOptionEnable(lblGroupC, optcmbStarttriggerC);
		new LabelEnableBindingToOptionEnable(lblTriggerC, optcmbStarttriggerC);
		new LabelEnableBindingToOptionEnable(lblNoteC, optcmbStarttriggerC);
		new CheckButtonBindingItem(chkS12ADI, optchkS12ADI.getItem("Use"));
		new LabelEnableBindingToOptionEnable(lblS12ADIPriority, optcmbS12ADIPrty);
		new ComboBindingOption(cmbS12ADIPriority, optcmbS12ADIPrty);
		new CheckButtonBindingItem(chkS12GBADI, optchkS12GBADI.getItem("Use"));
		new LabelEnableBindingToOptionEnable(lblS12GBADIPriority, optcmbS12GBADIPrty);
		new ComboBindingOption(cmbS12GBADIPriority, optcmbS12GBADIPrty);
		new CheckButtonBindingItem(chkS12GCADI, optchkS12GCADI.getItem("Use"));
		new LabelEnableBindingToOptionEnable(lblS12GCADIPriority, optcmbS12GCADIPrty);
		new ComboBindingOption(cmbS12GCADIPriority, optcmbS12GCADIPrty);
		new LabelEnableBindingToOptionEnable(lblSDFmode, optcmbSDFmode);
		new ComboBindingOption(cmbSFDmode, optcmbSDFmode);
		new LabelEnableBindingToOptionEnable(lblSFDvoltage, optcmbSDFvoltage);
		new ComboBindingOption(cmbSFDvoltage, optcmbSDFvoltage);
		new LabelEnableBindingToOptionEnable(lblDDcharge, optcmbDDcharge);
		new ComboBindingOption(cmbDDcharge, optcmbDDcharge);
		new LabelEnableBindingToOptionEnable(lblDDperiod, optcmbDDperiod);
		new ComboBindingOption(cmbDDperiod, optcmbDDperiod);
		// Unlike the enable-only bindings above, these labels use LabelBindingOption for the group
		// priority, action and restart options.
		new LabelBindingOption(lblGRPPriority, optcmbGrpPri);
		new ComboBindingOption(cmbGroupPriority, optcmbGrpPri);
		new LabelBindingOption(lblGRPAction, optcmbGrpAction);
		new ComboBindingOption(cmbGRPAction, optcmbGrpAction);
		new LabelBindingOption(lblRestartChan, optcmbRestartChan);
		new ComboBindingOption(cmbRestartChan, optcmbRestartChan);
		new ComboBindingOption(cmbDataplacement,optcmbDataAlign);
		new ComboBindingOption(cmbAutoclean,optcmbAutoclean);
		new ComboBindingOption(cmbCountmode,optcmbCountmode);
		new ComboBindingOption(cmbValueCount,optcmbValuecount);
		// The ADST check box is bound only when the option source supplied "ADSTpin"; otherwise
		// the box stays unbound.
		if(optChkADSTpin!=null){
			new CheckButtonBindingItem(chkADSTpin, optChkADSTpin.getItem("Use"));
		}
		// For each channel key, four radio buttons map to the Unuse, GroupA, GroupB and GroupC
		// items of that channel's option. A key missing from optchkANchan makes get return null,
		// and the next call throws NullPointerException.
		for (Map.Entry<String,Button> adchan : rdoANUnused.entrySet()){
			new RadioButtonBindingItemChan(rdoANUnused.get(adchan.getKey()),optchkANchan.get(adchan.getKey()).getItem("Unuse"));
			new RadioButtonBindingItemChan(rdoANGrpA.get(adchan.getKey()),optchkANchan.get(adchan.getKey()).getItem("GroupA"));
			new RadioButtonBindingItemChan(rdoANGrpB.get(adchan.getKey()),optchkANchan.get(adchan.getKey()).getItem("GroupB"));
			new RadioButtonBindingItemChan(rdoANGrpC.get(adchan.getKey()),optchkANchan.get(adchan.getKey()).getItem("GroupC"));
		}
		// The keys of chkANChanADD must equal the "_Add"-suffixed keys stored in optchkANchanAdd
		// for this lookup to find an option.
		for (Map.Entry<String,Button>adchanAdd: chkANChanADD.entrySet()){
			new CheckButtonBindingItem(chkANChanADD.get(adchanAdd.getKey()),optchkANchanAdd.get(adchanAdd.getKey()).getItem("Use"));
		}
		// For each sampling input row, the text field and three labels follow the option's enable
		// state. The actual-time label shows the selected item's actual value, and the text field
		// edits that same item.
		for (Map.Entry<String,InputSamletimeInfo>sampling : inputSamplingtimechannels.entrySet()){
			new TextEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getSamplingTime(), optSamplingtime.get(sampling.getKey()));
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getUnit(),optSamplingtime.get(sampling.getKey()));
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getChan(),optSamplingtime.get(sampling.getKey()));
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getActualTime(),optSamplingtime.get(sampling.getKey()));
			new LabelTextBindingToItemActualValue(inputSamplingtimechannels.get(sampling.getKey()).getActualTime(),(IDynamicItem)optSamplingtime.get(sampling.getKey()).getSelection());
			new TextBindingItem(inputSamplingtimechannels.get(sampling.getKey()).getSamplingTime(),(IDynamicItem)optSamplingtime.get(sampling.getKey()).getSelection());
		}
		// Conversion time labels display the actual values of the items chosen in
		// initializeOption.
		new LabelTextBindingToItemActualValue(lblConvertTimeA,valConvTimeA);
		new LabelTextBindingToItemActualValue(lblConvertTimeB,valConvTimeB);
		new LabelTextBindingToItemActualValue(lblConvertTimeC,valConvTimeC);
		// The group C time label additionally follows the enable state of the group C trigger
		// option.
		new LabelEnableBindingToOptionEnable(lblConvertTimeC, optcmbStarttriggerC);
	}

	/**
	 * Bind PGA Group
	 */
	protected void bindingPGAGroup() {

		// bind Amplifier settings group information
		if ("0".equals(channel)) {
			// Channel "0" binds only the amplifier 0 widgets. Channel "2" binds nothing here
			// because neither the widgets nor the options exist for it.
			new CheckButtonBindingItem(chkAmpEn0, optAmpEn0.getItem("Use"));
			new CheckButtonBindingItem(chkAmpPassEn0, optAmpPass0.getItem("Use"));
			new LabelBindingOption(lblAmpGain0, optAmpGain0);
			new ComboBindingOption(cmbAmpGain0, optAmpGain0);

		} else if ("1".equals(channel)) {
			// Channel "1" binds three amplifiers and then the DSH group.
			bindingPGAGrpCh1();

		}
	}

	/**
	 * Bind PGA group with channel 1 UI
	 */
	protected void bindingPGAGrpCh1() {
		// This relies on createAmpGrp and createPGADiff having created all three widget sets and
		// on initiPGACh1Opt having loaded the matching options.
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
		bindingDSHGroup(); // binding DSH group

	}

	/**
	 * Bind DSH group relative to channel 1 
	 */
	protected void bindingDSHGroup() {
		// binding DSH Group
		new CheckButtonBindingItem(chkDSHAN000, optchkDSHANx00.getItem("Use"));
		// Each DSH input check box maps to the "Use" item of its own option.
		new CheckButtonBindingItem(chkDSHAN001, optchkDSHANx01.getItem("Use"));
		new CheckButtonBindingItem(chkDSHAN002, optchkDSHANx02.getItem("Use"));
		// The DSH sampling text field and its labels follow the DSH option's enable state, as the
		// per-channel sampling rows do.
		new TextEnableBindingToOptionEnable(inputSamplingtimeDSH.getSamplingTime(), optDSHSamplingtime);
		new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getUnit(),optDSHSamplingtime);
		new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getChan(),optDSHSamplingtime);
		new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getActualTime(),optDSHSamplingtime);
		new LabelTextBindingToItemActualValue(inputSamplingtimeDSH.getActualTime(),optDSHSamplingtime.getSelection());
		// The text field is bound to the item whose ID equals the option's own ID.
		new TextBindingItem(inputSamplingtimeDSH.getSamplingTime(),(IDynamicItem)optDSHSamplingtime.getItem(optDSHSamplingtime.getId()));
	}

	/**
	 * adjust the UI according to the chips.
	 */
	protected void adjustUI() {
		// Only channels "0", "1" and "2" get channel-specific setup. Any other value skips
		// straight to the common widgets, leaving the inherited DSH group in place.
		if("0".equals(channel)){
			initializeCh0UI();
		}else if("1".equals(channel)){
			initializeCh1UI();
		}else if( "2".equals(channel)){
			initializeCh2UI();
		}
		// These common groups are built for every channel after the channel-specific part.
		createADChannel();
		createADDChannel();
		createInputsamlingTimechannel();
		createADSTGrp();
		removeIp6UIItems();
		// The inherited note group is disposed for every channel.
		grpNote.dispose();
	}

	/**
	 * Channel "0" has a single-amplifier group and no DSH section.
	 */
	protected void initializeCh0UI(){
		createAmpGrp();
		grpDSHChansetting.dispose();
	}
	
	/**
	 * Channel "1" adds amplifiers 1 and 2 to the same group and creates the DSH sampling row.
	 * createAmpGrp must come first because createPGADiff adds to grpAmpsetting.
	 */
	protected void initializeCh1UI(){
		createAmpGrp();
		createPGADiff();
		createDSHsamlingTimechannel();
	}
	
	/**
	 * Channel "2" creates no amplifier group, so grpAmpsetting stays null, and it removes the DSH
	 * group.
	 */
	protected void initializeCh2UI(){
		grpDSHChansetting.dispose();
	}

	/**
	 * Create Amplifier group with Amplifier value0
	 */
	protected void createAmpGrp() {
		// This uses a four-column grid. Each amplifier takes two rows: the enable box (1 column)
		// plus a blank label spanning 3, then the pass-through box spanning 2, the gain label and
		// the gain combo.
		grpAmpsetting = new Group(inadvancecomposite, SWT.NONE);
		grpAmpsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout glgrpAmpsetting = new GridLayout(4, false);
		glgrpAmpsetting.marginBottom = 3;
		glgrpAmpsetting.marginTop = 3;
		glgrpAmpsetting.horizontalSpacing = 20;
		grpAmpsetting.setLayout(glgrpAmpsetting);
		grpAmpsetting.setText(Messages.GainGroup);
		toolkit.adapt(grpAmpsetting);
		/** chkAmpEn0 */
		chkAmpEn0 = new Button(grpAmpsetting, SWT.CHECK);
		GridData gdchkAmpEn0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		chkAmpEn0.setLayoutData(gdchkAmpEn0);
		toolkit.adapt(chkAmpEn0, true, true);
		chkAmpEn0.setText("Enable P000 amplifier");
		/** blank */
		Label blank = new Label(grpAmpsetting, SWT.NONE);
		blank.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		toolkit.adapt(blank, true, true);
		chkAmpPassEn0 = new Button(grpAmpsetting, SWT.CHECK);
		GridData gdchkAmpPassEn0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gdchkAmpPassEn0.widthHint = alignLengthIndexAmp;
		chkAmpPassEn0.setLayoutData(gdchkAmpPassEn0);
		chkAmpPassEn0.setText("Enable pass-through P000 amplifier");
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
		// The group is placed before the data settings group in the parent's child order, which
		// sets its position in the grid.
		grpAmpsetting.moveAbove(grpDatasetting);
	}

	/**
	 * This appends the rows for amplifiers 1 and 2 after amplifier 0's rows, using the same
	 * two-row, four-column pattern.
	 */
	protected void createPGADiff(){
		chkAmpEn1 = new Button(grpAmpsetting, SWT.CHECK);
		GridData gdchkAmpEn1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		chkAmpEn1.setLayoutData(gdchkAmpEn1);
		toolkit.adapt(chkAmpEn1, true, true);
		chkAmpEn1.setText("Enable P001 amplifier");
		/** blank */
		Label blank1 = new Label(grpAmpsetting, SWT.NONE);
		blank1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		toolkit.adapt(blank1, true, true);
		chkAmpPassEn1 = new Button(grpAmpsetting, SWT.CHECK);
		GridData gdchkAmpPassEn1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gdchkAmpPassEn1.widthHint = alignLengthIndexAmp;
		chkAmpPassEn1.setLayoutData(gdchkAmpPassEn1);
		chkAmpPassEn1.setText("Enable pass-through P001 amplifier");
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
		/** blank */
		Label blank2 = new Label(grpAmpsetting, SWT.NONE);
		blank2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		toolkit.adapt(blank2, true, true);
		chkAmpPassEn2 = new Button(grpAmpsetting, SWT.CHECK);
		GridData gdchkAmpPassEn2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gdchkAmpPassEn2.widthHint = alignLengthIndexAmp;
		chkAmpPassEn2.setLayoutData(gdchkAmpPassEn2);
		chkAmpPassEn2.setText("Enable pass-through P002 amplifier");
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
	 * Dispose controls not used by this IP.
	 */
	protected void removeIp6UIItems() {
		//data registers
		chkExtendmode.dispose();
		// These inherited data-register widgets are disposed because this panel does not show
		// them.
		lblDataAccuary.dispose();
		cmbDataAccuary.dispose();
	}

	/**
	 * These overrides are empty, so the base layout builds no window function, compare or advanced
	 * interrupt groups for this panel.
	 */
	@Override
	protected void createGrpWindowFunction() {
	  //Do nothing
	}

	@Override
	protected void createGrpCMPOperation() {
	  //Do nothing
	}

	@Override
	protected void createGrpCMPA() {
	  //Do nothing
	}

	@Override
	protected void createGrpCMPB() {
	  //Do nothing
	}

	@Override
	protected void createGrpIntAdvance() {
	  //Do nothing
	}

	/**
	 * The single-column group title replaces "#n" with the channel, so channel "1" puts "1" in its
	 * place. The group is then moved below the sampling settings group.
	 */
	protected void createADSTGrp() {
		grpADST = new Group(inadvancecomposite, SWT.NONE);
		GridLayout glgrpADST = new GridLayout(1, false);
		glgrpADST.marginTop = 3;
		glgrpADST.marginBottom = 3;
		glgrpADST.horizontalSpacing = 20;
		grpADST.setLayout(glgrpADST);
		grpADST.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpADST.setText(Messages.ADSTGRP.replace("#n", channel));
		toolkit.adapt(grpADST);
		// The check box gets no text or layout data here.
		chkADSTpin = new Button(grpADST, SWT.CHECK);
		toolkit.adapt(chkADSTpin, true, true);
		grpADST.moveBelow(grpSamplingsetting);
	}
	/**
	 * Inner class for inputSocketADClock event
	 *
	 */
	private class InputADClockValueListener implements IInputSocketValueListener {
		/* (non-Javadoc)
		 * @see com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener#valueChanged(com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent)
		 */
		@Override
		public void valueChanged(InputSockectValueEvent event) {
			// A null socket value leaves adpclk at its previous value and skips the check.
			if (inputSocketADClock.getValue() != null) {
				Double frequency = (Double) inputSocketADClock.getValue();
				// The value is cast to Double and divided by 1,000,000. For example, 32,000,000
				// gives 32.0, which passes, while 500,000 gives 0.5, which triggers the error.
				adpclk = frequency / 1000000;
				checkS12ADclocks();
			}
		}
	}

	/**
	 * check S12ADclocks
	 */
	protected void checkS12ADclocks() {
		// Only the failing case sends a message; a valid clock sends nothing here.
		if (adpclk < 1) {
			//add error message begin
			List<String> clkMsg = new ArrayList<String>();
			// The two message arguments are the clock name and the required bound.
			clkMsg.add("PCLKD");
			clkMsg.add(">=1");
			messageService.sendMessage(messageService.getErrorMessage("textE_ValidClockSource", clkMsg.toArray(new String[] {})));
		}
	}

	/**
	 * Inner class for inputSocketADClock event
	 *
	 */
	private class InputADClockListener implements IInputSocketInputListener {

		/* (non-Javadoc)
		 * @see com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener#inputChanged(com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent)
		 */
		public void inputChanged(InputSockectInputEvent event) {
			// A null event is ignored. Otherwise the socket selects the new input by its ID.
			if (event != null) {
				inputSocketADClock.setSelection(event.getInput().getId());
			}
		}
	}
	/**
	 *To finalize composite UI here, when changing another allocatable object to GUI, disable composite
	 */
	@Override
	protected void deinitializeUI() {

	}

	/**
	 * To Finalize option Binding information here when change GUI object to another
	 */
	@Override
	protected void deinitializeOption() {
		// This removes the same listener instances added in initializeOption, so the socket stops
		// calling this panel once another object is shown.
		inputSocketADClock.removeInputListener(inputADClockInputValueListener);
		inputSocketADClock.removeValueListener(inputADClockValueListener);

	}

}
