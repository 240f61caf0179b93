/*
 * Extends the single-scan AD settings layout with an AD speed radio group and high and low
 * reference voltage radio groups, removes base widgets it does not use, and binds the remaining
 * widgets to allocatable options. initializeOption must run before initializeUI: it fills the
 * option fields and the per-channel maps, keyed by channel or sampling IDs, that initializeUI
 * reads to create bindings. Listeners on the VCCSel and CountingClockAD sockets turn their values
 * into vcc and adpclk and rerun a clock check, which sends an error message when the AD clock is
 * too slow for the supply voltage. deinitializeOption removes every listener that initializeOption
 * added.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip3.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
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
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class SSM3Composite extends SinglescanLayout {

	protected Group grpADSpeed;

	protected Button rdoHispeed;
	protected Button rdoLowcurrent;

	protected Group grpHiRefVolt;
	protected Button rdoAVCC0;
	protected Button rdoVREFH0;
	protected Button rdoInternal;

	protected Group grpLowRefVolt;
	protected Button rdoAVSS0;
	protected Button rdoVREFL0;

	protected ArrayList<ADinformation> s12adchannelinfor;

	protected IInputSocket inputSocketClocAD;
	protected IInputSocket inputSocketPowerVol;

	protected IOption optchkDoublemode;
	protected IOption optcmbStarttrigger;
	protected IOption optchkS12ADIinterrupt;
	protected IOption optcmbDataplacement;
	protected IOption optcmbAutoclean;
	protected IOption optcmbValuecount;
	protected IOption optcmbS12ADIpriority;

	protected IOption optADSelect;
	protected IOption optHiPotential;
	protected IOption optLowPotential;

	/**
	 * Conversion target options keyed by channel ID; only IDs for which the source returned an
	 * option are stored, and the TreeMap keeps keys sorted.
	 */
	protected SortedMap<String, IOption> optANChan =  new TreeMap<String, IOption>();
	/**
	 * Addition count options keyed by "<channelID>_Add"; unlike optANChan, a missing option is
	 * stored here as a null value.
	 */
	protected SortedMap<String, IOption> optANAdd =  new TreeMap<String, IOption>();

	/**
	 * Selected dynamic item of each sampling option, keyed by "<inputsamplingID>_Sampling".
	 */
	protected SortedMap<String, IDynamicItem> valSamplingtime = new TreeMap<String, IDynamicItem>();

	/**
	 * Supply voltage is the VCCSel socket value divided by 1000, and adpclk is the AD clock
	 * divided by 1,000,000; a value of zero disables checkS12ADclocks.
	 */
	protected double vcc;
	protected double adpclk = 0;

	protected IInputSocketInputListener inputPowerInputValueListener = new InputPowerInputValueListener();
	protected IInputSocketValueListener inputPowerValueListener = new InputPowerValueListener();
	protected IInputSocketInputListener inputADClockInputValueListener = new InputADClockListener();
	protected IInputSocketValueListener inputADClockValueListener = new InputADClockValueListener();

	protected OptTriggerListener optTriggerListener = new OptTriggerListener();

	/**
	 * Order matters: the new groups move above grpSFDsetting before removeExtrUIItems disposes
	 * that group.
	 */
	public SSM3Composite(Composite parent, int style) {
		super(parent, style);
		addUI();
		removeExtrUIItems();
		updateAddGroupName();
	}

	protected void addUI() {
		// add ui for hardware advance settings
		createADSelectGrp();
		createHiRefVoltGrp();
		createLowRefVoltGrp();
	}

	protected void removeExtrUIItems() {
		// remove some ui
		chkExtendmode.dispose();
		grpSFDsetting.dispose();
		grpDDSsetting.dispose();
		grpDSHchannelsetting.dispose();
		lblDataAccuary.dispose();
		cmbDataAccuary.dispose();
		lblCountmode.dispose();
		cmbCountmode.dispose();
		grpWDFsetting.dispose();
		grpWindowABOperation.dispose();
		grpAdComparisonFunction_A.dispose();
		grpAdComparisonFunction_B.dispose();

		grpINTAdvancesetting.dispose();
	}

	protected void updateAddGroupName(){
		grpADDvaluesetting.setText(Messages.AddCountGroup_2);
	}

	protected void createADSelectGrp() {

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
		rdoHispeed.setLayoutData(gdrdoHispeed);
		// The GridData object is already attached, so a width hint set after setLayoutData still
		// takes effect at layout time.
		gdrdoHispeed.widthHint = align_checkbox_index;

		rdoLowcurrent = new Button(grpADSpeed, SWT.RADIO);
		rdoLowcurrent.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		// Places this group just before grpSFDsetting in the parent's child order, which requires
		// grpSFDsetting not yet disposed.
		grpADSpeed.moveAbove(grpSFDsetting);
	}

	protected void createHiRefVoltGrp() {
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
		gdrdoAVCC0.widthHint = align_checkbox_index;
		rdoAVCC0.setLayoutData(gdrdoAVCC0);

		rdoVREFH0 = new Button(grpHiRefVolt, SWT.RADIO);
		GridData gdrdoVREFH0 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gdrdoVREFH0.widthHint = align_checkbox_index;
		rdoVREFH0.setLayoutData(gdrdoVREFH0);

		rdoInternal = new Button(grpHiRefVolt, SWT.RADIO);
		rdoInternal.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));

		grpHiRefVolt.moveAbove(grpSFDsetting);
	}

	protected void createLowRefVoltGrp() {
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
		gdrdoAVSS0.widthHint = align_checkbox_index;
		rdoAVSS0.setLayoutData(gdrdoAVSS0);

		rdoVREFL0 = new Button(grpLowRefVolt, SWT.RADIO);
		GridData gdrdoVREFL0 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		rdoVREFL0.setLayoutData(gdrdoVREFL0);

		grpLowRefVolt.moveAbove(grpSFDsetting);
	}

	protected void addTotalTimeLabel() {
		// The empty label fills one grid cell, so the total time label starts in the next column
		// and spans three.
		new Label(grpInputSamplingTime, SWT.NONE);

		lblTotaltime = new Label(grpInputSamplingTime, SWT.NONE);
		lblTotaltime.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, true, false, 3, 1));
		lblTotaltime.setText(Messages.TotalConvertTimeLabel.replace("oooooooooooo", "xxx")); //$NON-NLS-1$ //$NON-NLS-2$
		lblTotaltime.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
	}

	@Override
	protected void initializeOption() {

		IAllocatableOptionSource options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		messageService = Activator.getInstance().getService(IMessageService.class);

		// Channel info comes only from an AbstractSSM: its Level0 channel selects the
		// "S12AD<channel>" entry of its S12AD information map.
		if (getAllocatable() instanceof AbstractSSM) {
			AbstractSSM ssm2b = (AbstractSSM) getAllocatable();
			channel = ssm2b.getChannel(ChannelLevel.Level0);
			s12adchannelinfor = ssm2b.getS12ADinfor().get("S12AD" + channel); //$NON-NLS-1$
		}

		// Builds the channel and sampling widgets from s12adchannelinfor, so it must follow the
		// lookup above.
		adjustUI();

		optchkDoublemode = options.getOption("DoubleTriggermode"); //$NON-NLS-1$
		optcmbStarttrigger = options.getOption("StartTrigger"); //$NON-NLS-1$
		optchkS12ADIinterrupt = options.getOption("S12ADIchk"); //$NON-NLS-1$
		optcmbS12ADIpriority = options.getOption("S12ADIPrity"); //$NON-NLS-1$
		optADSelect = options.getOption("ADSelect");
		optHiPotential = options.getOption("HiPotential");
		optLowPotential = options.getOption("LowPotential");
		optcmbDataplacement = options.getOption("DataAligh");
		optcmbAutoclean = options.getOption("Autoclean");
		optcmbValuecount = options.getOption("Valuecount");

		// AD Conversion Target Channel Settings
		for (int i = 0; i < s12adchannelinfor.size(); i++) {
			String anoption = s12adchannelinfor.get(i).channelID;
			if (options.getOption(anoption) != null) {
				IOption tempoption = options.getOption(anoption);
				optANChan.put(anoption, tempoption);
			}

			// AD Conversion Addition Count Channel Settings
			String anoptionAdd = s12adchannelinfor.get(i).channelID + "_Add"; //$NON-NLS-1$
			IOption tempoptionAdd = options.getOption(anoptionAdd);
			optANAdd.put(anoptionAdd, tempoptionAdd);

			// AD Conversion Input Sampling Settings
			String samplingItemID = s12adchannelinfor.get(i).inputsamplingID + "_Sampling";
			IOption tempoptionSampling = options.getOption(samplingItemID);

			// The sampling option's current selection is cast to IDynamicItem, and the cast throws
			// if it is another kind of item.
			IDynamicItem item = (IDynamicItem) tempoptionSampling.getSelection();

			// Only the ANLarger sampling option has the "xxxx" in its name replaced with the
			// channel's inputsampling text, and its item is renamed to the same text.
			if (tempoptionSampling.getId().equals("ANLarger" + "_Sampling")) { //$NON-NLS-1$ //$NON-NLS-2$
				tempoptionSampling.setName(tempoptionSampling.getName().replace("xxxx",
						s12adchannelinfor.get(i).inputsampling));
				item.setName(s12adchannelinfor.get(i).inputsampling);
			}
			// When several channels share one sampling ID, the item found first is kept.
			if (valSamplingtime.get(samplingItemID) == null) {
				valSamplingtime.put(samplingItemID, item);
			}

		}

		// Each socket gets a value listener and an input listener, then its value listener is
		// called once with null, which it ignores, to load the current value. On first
		// initialization power is read while adpclk is still 0, so only the later clock call can
		// send a message.
		inputSocketPowerVol = options.getInputSocket("VCCSel"); //$NON-NLS-1$
		inputSocketPowerVol.addValueListener(inputPowerValueListener);
		inputSocketPowerVol.addInputListener(inputPowerInputValueListener);
		inputPowerValueListener.valueChanged(null);

		inputSocketClocAD = options.getInputSocket("CountingClockAD");
		inputSocketClocAD.addValueListener(inputADClockValueListener);
		inputSocketClocAD.addInputListener(inputADClockInputValueListener);
		inputADClockValueListener.valueChanged(null);

		// Calling the listener directly shows the note for the trigger that is already selected.
		optcmbStarttrigger.addSelectionListener(optTriggerListener);
		optTriggerListener.selectionChanged(null);
	}

	protected void adjustUI() {

		// The same channel list builds both the target and the addition check boxes, then the
		// sampling rows.
		createADChannel(grpInputCHLsetting, s12adchannelinfor);
		createADChannel(grpADDvaluesetting, s12adchannelinfor);
		createInputsamlingTimechannel(grpInputSamplingTime, s12adchannelinfor);

		addTotalTimeLabel();

		updateNote();
	}

	/**
	 * Empty hook run last in adjustUI; as a protected method it can be overridden.
	 */
	protected void updateNote() {
	}

	@Override
	protected void deinitializeOption() {
		// Removes exactly the five listeners registered in initializeOption; without that call
		// first, the socket fields are still null.
		inputSocketClocAD.removeValueListener(inputADClockValueListener);
		inputSocketClocAD.removeInputListener(inputADClockInputValueListener);
		inputSocketPowerVol.removeValueListener(inputPowerValueListener);
		inputSocketPowerVol.removeInputListener(inputPowerInputValueListener);
		optcmbStarttrigger.removeSelectionListener(optTriggerListener);
	}

	@Override
	protected void initializeUI() {
		/**
		 * Setting
		 */
		new CheckButtonBindingItem(chkDBTmode, optchkDoublemode.getItem("Use")); //$NON-NLS-1$
		new ComboBindingOption(cmbTrigger, optcmbStarttrigger);
		new CheckButtonBindingItem(chkS12ADI, optchkS12ADIinterrupt.getItem("Use")); //$NON-NLS-1$
		new LabelBindingOption(lblS12ADIPriority, optcmbS12ADIpriority);
		new ComboBindingOption(cmbS12ADIPriority, optcmbS12ADIpriority);

		new ComboBindingOption(cmbDataplacement, optcmbDataplacement);
		new ComboBindingOption(cmbAutoclean, optcmbAutoclean);
		new ComboBindingOption(cmbValueCount, optcmbValuecount);

		/**
		 * advanced
		 */
		new RadioButtonBindingItem(rdoHispeed, optADSelect.getItem("HiSpeed"));
		new RadioButtonBindingItem(rdoLowcurrent, optADSelect.getItem("LowCurrent"));

		new RadioButtonBindingItem(rdoAVCC0, optHiPotential.getItem("AVCC0"));
		new RadioButtonBindingItem(rdoVREFH0, optHiPotential.getItem("VREFH0"));
		// The Internal radio is bound only while it still exists; once disposed, no widget
		// represents that item.
		if (!rdoInternal.isDisposed()) {
			new RadioButtonBindingItem(rdoInternal, optHiPotential.getItem("Internal"));
		}

		new RadioButtonBindingItem(rdoAVSS0, optLowPotential.getItem("AVSS0"));
		new RadioButtonBindingItem(rdoVREFL0, optLowPotential.getItem("VREFL0"));

		// Each check box key must be present in optANChan, since its "Use" item is fetched with no
		// null check.
		for (Map.Entry<String, Button> adchan : chkANInputchan.entrySet()) {
			new CheckButtonSelectionBindingToOptionSelection(chkANInputchan.get(adchan.getKey()), optANChan.get(
					adchan.getKey()).getItem("Use"));
			
			// Temperature and Internal channels get a second, item binding on the same check box
			// besides the selection binding.
			if(adchan.getKey().contains("Temperature") || adchan.getKey().contains("Internal")){
				new CheckButtonBindingItem(chkANInputchan.get(adchan.getKey()), optANChan.get(adchan.getKey()).getItem("Use")); //$NON-NLS-1$
			}
		}

		// Keys of chkANInputchan_add must match the "<channelID>_Add" keys stored in optANAdd.
		for (Map.Entry<String, Button> adchanAdd : chkANInputchan_add.entrySet()) {
			new CheckButtonBindingItem(chkANInputchan_add.get(adchanAdd.getKey()), optANAdd.get(adchanAdd.getKey())
					.getItem("Use")); //$NON-NLS-1$

		}

		/**
		 * input sampling
		 */

		for (Map.Entry<String, InputsamplingtimeInfo> sampling : inputSamplingtimechannels.entrySet()) {

			// Rows are keyed by sampling ID, so "_Sampling" is appended to find their item in
			// valSamplingtime; the actual time label starts from the template with "xxxx" replaced
			// by "xxx".
			inputSamplingtimechannels.get(sampling.getKey()).actualtime.setText(Messages.ActualvalueLabel.replace(
					"xxxx", "xxx"));

			// The text field, unit, channel label and actual time label all follow the enable
			// state of the sampling item's option.
			new TextEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).samplingtime,
					valSamplingtime.get(sampling.getKey() + "_Sampling").getOption());
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).unit,
					valSamplingtime.get(sampling.getKey() + "_Sampling").getOption());
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).channel,
					valSamplingtime.get(sampling.getKey() + "_Sampling").getOption());
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).actualtime,
					valSamplingtime.get(sampling.getKey() + "_Sampling").getOption());

			// The actual time label shows the item's actual value, while the text field binds to
			// the item itself.
			new LabelTextBindingToItemActualValue(inputSamplingtimechannels.get(sampling.getKey()).actualtime,
					valSamplingtime.get(sampling.getKey() + "_Sampling"));
			new TextBindingItem(inputSamplingtimechannels.get(sampling.getKey()).samplingtime,
					valSamplingtime.get(sampling.getKey() + "_Sampling"));
		}
		// The total conversion time label binds to the actual value of the double trigger option's
		// "Unuse" item.
		new LabelTextBindingToItemActualValue(lblTotaltime, optchkDoublemode.getItem("Unuse"));
	}

	@Override
	protected void deinitializeUI() {

	}

	/**
	 * Divides the AD clock socket's Double value by 1,000,000, so 32000000 gives adpclk 32; a null
	 * value leaves adpclk unchanged and skips the check.
	 */
	private class InputADClockValueListener implements IInputSocketValueListener {
		@Override
		public void valueChanged(InputSockectValueEvent event) {
			if (inputSocketClocAD.getValue() != null) {
				Double frequency = (Double) inputSocketClocAD.getValue();
				adpclk = frequency / 1000000;
				checkS12ADclocks();
			}
		}
	}

	/**
	 * When the socket's input changes, selects the new input's ID on the same socket; a null event
	 * is ignored.
	 */
	private class InputADClockListener implements IInputSocketInputListener {
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketClocAD.setSelection(event.getInput().getId());
			}
		}
	}

	private class InputPowerValueListener implements IInputSocketValueListener {
		@Override
		public void valueChanged(InputSockectValueEvent event) {
			if (inputSocketPowerVol.getValue() != null) {
				// The value is a numeric String, so "3300" gives vcc 3.3; a non-numeric string
				// makes Double.valueOf throw NumberFormatException.
				vcc = (double) Double.valueOf((String) inputSocketPowerVol.getValue()) / 1000;
				checkS12ADclocks();
			}
		}
	}

	private class InputPowerInputValueListener implements IInputSocketInputListener {
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketPowerVol.setSelection(event.getInput().getId());
			}
		}
	}

	/**
	 * Sends at most one error per call: below 2.4 the AD clock must be at least 1, otherwise at
	 * least 4. For example, vcc 3.3 with adpclk 2 sends textE_ValidClockSource with arguments
	 * "PCLKD" and ">=4", while vcc 1.8 with adpclk 2 sends nothing.
	 */
	protected void checkS12ADclocks() {
		List<String> clkMsg = new ArrayList<String>();
		clkMsg.add("PCLKD"); //$NON-NLS-1$
		// Both values must be positive, so nothing is sent while either is still zero.
		if (vcc > 0 && adpclk > 0) {
			if (vcc < 2.4) {
				clkMsg.add(">=1"); //$NON-NLS-1$
				if (adpclk < 1) {
					messageService.sendMessage(messageService.getErrorMessage("textE_ValidClockSource",
							clkMsg.toArray(new String[0])));
				}
			} else {
				clkMsg.add(">=4"); //$NON-NLS-1$
				if (adpclk < 4) {
					messageService.sendMessage(messageService.getErrorMessage("textE_ValidClockSource",
							clkMsg.toArray(new String[0])));
				}
			}
		}

	}

	private class OptTriggerListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Passes the selected trigger's name to refreshTriggerNote; getName is called with no
			// null check, so the option must have a selection.
			String item = optcmbStarttrigger.getSelection().getName();
			refreshTriggerNote(item);
		}
	}
}
