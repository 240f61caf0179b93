/*
 * Builds the continuous scan mode settings panel for one A/D unit, selected by the allocatable's
 * Level0 channel ("0" or "1"), and binds its widgets to the allocatable's options.
 * initializeOption reads the channel and its per-channel info, then calls adjustUI to dispose or
 * create the widgets for that unit. It then listens to the "CountADClock" input socket and
 * collects the per-channel options into sorted maps under suffixed keys. initializeUI later looks
 * those maps up with the same keys as the widget maps, so initializeOption has to fill them first.
 * The clock value listener scales the socket frequency into adpclk and sends an error message when
 * the result is below 1.
 */
package com.velrator.smc.swc.cg.rx.csm.ip7.ui;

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
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Channel, s12adchannelinfor, adpclk, messageService and the widget fields and maps used here are
 * not declared in this class and come from the parent layout.
 */
public class CSMIP7Composite extends AbstractCSMLayout {

	/**
	 * The "CountADClock" socket, stored so that deinitializeOption can remove the same two
	 * listeners it registered.
	 */
	protected IInputSocket inputSocketADClock;
	/**
	 * Set only on channel "0", in intializeDSHUI.
	 */
	protected IOption optDSHSamplingtime;

	/*AD channels*/
	protected SortedMap<String, IOption> optchkANchan = new TreeMap<String, IOption>();
	/**
	 * For a channel whose ID is X, these maps hold the options "X_Add", "X_CMPA" and
	 * "X_CMPALEVEL", while the map above holds "X" itself.
	 */
	protected SortedMap<String, IOption> optchkANchanAdd = new TreeMap<String, IOption>();
	protected SortedMap<String, IOption> optchkCMPAChan = new TreeMap<String, IOption>();
	protected SortedMap<String, IOption> optcmbCMPALevel = new TreeMap<String, IOption>();

	/**
	 * Keyed by sampling ID plus "_Sampling", so several channels that share a sampling ID share
	 * one entry.
	 */
	protected SortedMap<String, IOption> optSamplingtime = new TreeMap<String, IOption>();
	/**
	 * Holds the selection of each sampling option from the map above, under the same key.
	 */
	protected SortedMap<String, IDynamicItem> valSamplingtime = new TreeMap<String, IDynamicItem>();

	protected IInputSocketInputListener inputADClockInputValueListener = new InputADClockListener();
	protected IInputSocketValueListener inputADClockValueListener = new InputADClockValueListener();

	/**
	 * True when the default locale's language code is "ja"; it decides whether emptySpace stays
	 * empty.
	 */
	protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage());
	protected String emptySpace = "";
	protected String pinCount = "";

	public CSMIP7Composite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Runs adjustUI before any option lookups, so the channel and the channel info have to be read
	 * first.
	 */
	@Override
	protected void initializeOption() {
		// Outside a Japanese locale a space goes in front of the "A" that replaces "mm" in the
		// compare group title.
		if (!isJa) {
			emptySpace = " ";
		}
		channel = getAllocatable().getChannel(ChannelLevel.Level0);
		// When the allocatable is not an AbstractCSM, s12adchannelinfor and pinCount keep whatever
		// values they already had.
		if (getAllocatable() instanceof AbstractCSM) {
			AbstractCSM csm = (AbstractCSM) getAllocatable();	
			s12adchannelinfor = csm.getS12ADinfor();
			pinCount = csm.getPinCount();
		} 

		adjustUI();

		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		messageService = Activator.getInstance().getService(IMessageService.class);

		inputSocketADClock = options.getInputSocket("CountADClock");
		inputSocketADClock.addInputListener(inputADClockInputValueListener);
		inputSocketADClock.addValueListener(inputADClockValueListener);

		// Each entry of the channel info adds up to four option entries, plus one sampling entry,
		// and the keys match those of the widget maps built by the create methods.
		for (int i = 0; i < s12adchannelinfor.size(); i++) {
			/*AD channel*/
			optchkANchan.put(s12adchannelinfor.get(i).getChanID(), options.getOption(s12adchannelinfor.get(i).getChanID()));
			/*Add channel*/
			optchkANchanAdd.put(s12adchannelinfor.get(i).getChanID() + "_" + "Add", options.getOption(s12adchannelinfor.get(i).getChanID() + "_" + "Add"));
			/*Compare A channel*/
			optchkCMPAChan.put(s12adchannelinfor.get(i).getChanID() + "_" + "CMPA", options.getOption(s12adchannelinfor.get(i).getChanID() + "_" + "CMPA"));
			optcmbCMPALevel.put(s12adchannelinfor.get(i).getChanID() + "_" + "CMPALEVEL", options.getOption(s12adchannelinfor.get(i).getChanID() + "_" + "CMPALEVEL"));
			/*sampling*/
			if(s12adchannelinfor.get(i).getSamplingID().equals("ANLarger"))
			{
				// Every channel whose sampling ID is "ANLarger" shares the single
				// "ANLarger_Sampling" option, which is stored only the first time it is seen.
				if(optSamplingtime.get("ANLarger_Sampling") == null)
				{
					optSamplingtime.put("ANLarger_Sampling", options.getOption("ANLarger_Sampling"));
					valSamplingtime.put("ANLarger_Sampling", (IDynamicItem)options.getOption("ANLarger_Sampling").getSelection());
				}
			} 
			else
			{
				// A repeated sampling ID simply overwrites its entry with the same option, because
				// TreeMap.put replaces the value under an existing key.
				optSamplingtime.put(s12adchannelinfor.get(i).getSamplingID() + "_" + "Sampling", options.getOption(s12adchannelinfor.get(i).getSamplingID() + "_" + "Sampling"));
				valSamplingtime.put(s12adchannelinfor.get(i).getSamplingID() + "_" + "Sampling", (IDynamicItem)options.getOption(s12adchannelinfor.get(i).getSamplingID() + "_" + "Sampling").getSelection());
			}
		}

		// Runs the value listener once by hand so that adpclk is computed and checked against the
		// socket's current value; the listener never reads the event, so passing null is harmless.
		inputADClockValueListener.valueChanged(null);
	}

	/**
	 * Removes exactly the two listeners that initializeOption added.
	 */
	@Override
	protected void deinitializeOption() {
		inputSocketADClock.removeInputListener(inputADClockInputValueListener);
		inputSocketADClock.removeValueListener(inputADClockValueListener);
	}

	/**
	 * initialize default UI
	 */
	protected void adjustUI() {
		// For example, a title containing "mm" gets " A" in that spot outside a Japanese locale
		// and "A" within one.
		grpCMPAsetting.setText(grpCMPAsetting.getText().replace("mm", emptySpace + "A"));
		// Any channel other than "0" gets the channel 1 layout, while updateNote below only
		// handles "1".
		if ("0".equals(channel)) {
			initializeCh0UI();
		} else {
			initializeCh1UI();
		}

		createADChannel();
		createADDChannel();
		createComparechannel();
		createInputsamlingTimechannel();

		updateNote();
	}

	/**
	 * update the note labels for the current channel
	 */
	protected void updateNote() {

		// Only channel "1" disposes lblNotePort; for a channel that is neither "0" nor "1", both
		// note labels are left unchanged.
		if ("0".equals(channel)) {
			lblNotePort2.setText(Messages.labelNote09DE_9093);
		} else if ("1".equals(channel)) {
			lblNotePort.dispose();
			lblNotePort2.setText(Messages.labelNoteP09DE_RX72M);
		}
	}

	/**
	 * initialize UI for AD channel 0
	 */
	protected void initializeCh0UI() {
		// Channel 0 drops the analog input mode group and adds the DSH sampling widgets that
		// intializeDSHUI binds.
		grpAnalogInputMode.dispose();

		createDSHsamlingTimechannel();
	}

	/**
	 * initialize UI for AD channel 1
	 */
	protected void initializeCh1UI() {
		// Channel 1 drops the DSH group, so intializeDSHUI must not run for it, and initializeUI
		// only calls it for channel "0".
		grpDSHChansetting.dispose();
	}

	/**
	 * Each widget is bound to the option of the same name; a label bound to an option enable greys
	 * out together with the combo or text bound to that option.
	 */
	@Override
	protected void initializeUI() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		if ("0".equals(channel)) {
			intializeDSHUI(options);
		} else {
			// The "Extendmode" check box is bound only when the option source offers that option.
			if (options.getOption("Extendmode") != null) {
				new CheckButtonBindingItem(chkExtendmode, options.getOption("Extendmode").getItem("Use"));
			}
		}
		//binding start trigger
		new ComboBindingOption(cmbTrigger, options.getOption("StartTrigger"));
		// The start trigger combo and the trigger note label are bound to the same option, so the
		// note follows the chosen trigger.
		new TriggerNoteBindingToOptionItem(lblNote, options.getOption("StartTrigger"));

		//binding S12ADI
		new CheckButtonBindingItem(chkS12ADI, options.getOption("S12ADIchk").getItem("Use"));

		new LabelEnableBindingToOptionEnable(lblS12ADIPriority, options.getOption("S12ADIPrity"));
		new ComboBindingOption(cmbS12ADIPriority, options.getOption("S12ADIPrity"));

		//binding add - average mode
		new LabelEnableBindingToOptionEnable(lblSDFmode, options.getOption("SDFmode"));
		new ComboBindingOption(cmbSFDmode, options.getOption("SDFmode"));

		//binding average voltage
		new LabelEnableBindingToOptionEnable(lblSFDvoltage, options.getOption("SDFVolt"));
		new ComboBindingOption(cmbSFDvoltage, options.getOption("SDFVolt"));

		//binding diagnosis
		new LabelEnableBindingToOptionEnable(lblDDcharge, options.getOption("DDcharge"));
		new ComboBindingOption(cmbDDcharge, options.getOption("DDcharge"));

		new LabelEnableBindingToOptionEnable(lblDDperiod, options.getOption("DDperiod"));
		new ComboBindingOption(cmbDDperiod, options.getOption("DDperiod"));

		//binding other options
		new ComboBindingOption(cmbDataplacement, options.getOption("DataAligh"));
		new ComboBindingOption(cmbAutoclean, options.getOption("Autoclean"));
		new ComboBindingOption(cmbDataAccuary, options.getOption("Resolution"));
		new ComboBindingOption(cmbCountmode, options.getOption("Countmode"));
		new ComboBindingOption(cmbValueCount, options.getOption("Valuecount"));

		//binding WDFuntion
		new RadioButtonBindingItem(rdoWDFdisable, options.getOption("WDFuntion").getItem("WDFUnuse"));
		// The two radio buttons each map to one item of "WDFuntion", "WDFUnuse" and "WDFUse".
		new RadioButtonBindingItem(rdoWDFenable, options.getOption("WDFuntion").getItem("WDFUse"));

		//binding compare option A
		new CheckButtonBindingItem(chkWindowA, options.getOption("CMPAChk").getItem("Use"));

		new LabelEnableBindingToOptionEnable(lblRefdata0A, options.getOption("Cmp0A"));
		new LabelEnableBindingToOptionEnable(lblRefdata1A, options.getOption("Cmp1A"));

		new TextEnableBindingToOptionEnable(txtWNDdata0A, options.getOption("Cmp0A"));
		new TextEnableBindingToOptionEnable(txtWNDdata1A, options.getOption("Cmp1A"));
		// The text fields edit the dynamic item that is the option's current selection, so the
		// selection is read once here, when the binding is made.
		new TextBindingItem(txtWNDdata0A, (IDynamicItem)options.getOption("Cmp0A").getSelection());
		new TextBindingItem(txtWNDdata1A, (IDynamicItem)options.getOption("Cmp1A").getSelection());

		//binding compare option B
		new CheckButtonBindingItem(chkWindowB, options.getOption("CMPBChk").getItem("Use"));

		new LabelEnableBindingToOptionEnable(lblRefdata0B, options.getOption("Cmp0B"));
		new LabelEnableBindingToOptionEnable(lblRefdata1B, options.getOption("Cmp1B"));

		new TextEnableBindingToOptionEnable(txtWNDdata0B, options.getOption("Cmp0B"));
		new TextEnableBindingToOptionEnable(txtWNDdata1B, options.getOption("Cmp1B"));
		new TextBindingItem(txtWNDdata0B, (IDynamicItem)options.getOption("Cmp0B").getSelection());
		new TextBindingItem(txtWNDdata1B, (IDynamicItem)options.getOption("Cmp1B").getSelection());

		new LabelEnableBindingToOptionEnable(lblCMPBchan, options.getOption("CMPBChan"));
		new ComboBindingOption(cmbCMPBchannel, options.getOption("CMPBChan"));

		new ComboBindingOption(cmbCMPBLevel, options.getOption("CMPBLevel"));

		//binding S12CMPAI

		new CheckButtonBindingItem(chkS12CMPAI, options.getOption("S12CMPAIchk").getItem("Use"));

		//binding S12CMPBI

		new CheckButtonBindingItem(chkS12CMPBI, options.getOption("S12CMPBIchk").getItem("Use"));

		//binding GBL1Prity

		new LabelEnableBindingToOptionEnable(lblGroupBLPrty, options.getOption("GBL1Prity"));
		new ComboBindingOption(cmbGroupBLPrty, options.getOption("GBL1Prity"));

		/*AD Channel multi UI*/
		for(Map.Entry<String, Button> adchan : chkANChan.entrySet())
		{
			new CheckButtonBindingItem(chkANChan.get(adchan.getKey()), optchkANchan.get(adchan.getKey()).getItem("Use"));	
		}

		for(Map.Entry<String, Button> adchanAdd : chkANChanADD.entrySet())
		{
			new CheckButtonBindingItem(chkANChanADD.get(adchanAdd.getKey()), optchkANchanAdd.get(adchanAdd.getKey()).getItem("Use"));	
		}

		for(Map.Entry<String, Button> adCMPA : chkANCMPA.entrySet())
		{
			new CheckButtonBindingItem(chkANCMPA.get(adCMPA.getKey()), optchkCMPAChan.get(adCMPA.getKey()).getItem("Use"));	
		}

		for(Map.Entry<String, Combo> cmpaLevel : cmbANCMPALevel.entrySet())
		{
			new ComboBindingOption(cmbANCMPALevel.get(cmpaLevel.getKey()), optcmbCMPALevel.get(cmpaLevel.getKey()));
		}


		// For each sampling entry, the text, unit, channel and actual-time labels are enabled
		// together with the option; the actual-time label shows the selected item's actual value,
		// and the text edits that item.
		for(Map.Entry<String, InputsamplingtimeInfo> sampling : inputSamplingtimechannels.entrySet())
		{
			new TextEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getSamplingTime(), optSamplingtime.get(sampling.getKey()));
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getUnit(),optSamplingtime.get(sampling.getKey()));
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getChan(),optSamplingtime.get(sampling.getKey()));
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getActualTime(), optSamplingtime.get(sampling.getKey()));
			new LabelTextBindingToItemActualValue(inputSamplingtimechannels.get(sampling.getKey()).getActualTime(), (IDynamicItem)optSamplingtime.get(sampling.getKey()).getSelection());
			inputSamplingtimechannels.get(sampling.getKey()).getActualTime().setForeground(SWTResourceManager.getColor(36));
			new TextBindingItem(inputSamplingtimechannels.get(sampling.getKey()).getSamplingTime(), (IDynamicItem)optSamplingtime.get(sampling.getKey()).getSelection());
		}
		/*
		 * Label Convert Time: A/D conversion time
		 */
		new ConvertTimeLabelBindingToItemValue(lblConvertTime, options.getOption("DataAligh").getItem("Right"));
		lblConvertTime.setForeground(SWTResourceManager.getColor(36));

	}

	/**
	 * initialize UI for Analog Input mode
	 *
	 * @param options
	 */
	protected void intializeDSHUI(IAllocatableOptionSource options) {
		//Check AN000
		new CheckButtonBindingItem(chkDSHAN000, options.getOption("AN000DSHchk").getItem("Use"));
		//Check AN001
		new CheckButtonBindingItem(chkDSHAN001, options.getOption("AN001DSHchk").getItem("Use"));
		//Check AN002
		new CheckButtonBindingItem(chkDSHAN002, options.getOption("AN002DSHchk").getItem("Use"));
		//binding input sampling time
		optDSHSamplingtime = options.getOption("DSH_Sampling");

		new TextEnableBindingToOptionEnable(inputSamplingtimeDSH.getSamplingTime(), optDSHSamplingtime);
		new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getUnit(),optDSHSamplingtime);
		new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getChan(),optDSHSamplingtime);
		new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getActualTime(), optDSHSamplingtime);
		new LabelTextBindingToItemActualValue(inputSamplingtimeDSH.getActualTime(), optDSHSamplingtime.getSelection());
		inputSamplingtimeDSH.getActualTime().setForeground(SWTResourceManager.getColor(36));
		// Unlike the label above, which uses the selection, this text is bound to the item whose
		// ID equals the option's own ID.
		new TextBindingItem(inputSamplingtimeDSH.getSamplingTime(), (IDynamicItem)optDSHSamplingtime.getItem(optDSHSamplingtime.getId()));
	}

	@Override
	protected void deinitializeUI() {
		//Currently no UI to remove
	}

	/**
	 * A null socket value leaves adpclk at its previous value and skips the clock check.
	 */
	private class InputADClockValueListener implements IInputSocketValueListener {
		@Override
		public void valueChanged(InputSockectValueEvent event) {
			if (inputSocketADClock.getValue() != null) {
				Double frequency = (Double) inputSocketADClock.getValue();
				// Dividing by one million turns a socket value of 32,000,000 into adpclk 32.0.
				adpclk = frequency / 1000000.0 ;

				checkS12ADclocks();
			}
		}
	}

	/**
	 * check clock vs AD clock (S12AD)
	 */
	protected void checkS12ADclocks() {
		// The message arguments are the clock name for the channel, "PCLKC" for "0" and "PCLKD"
		// for "1", followed by ">=1"; any other channel gets only ">=1".
		List<String> clkMsg = new ArrayList<String>();
		if("0".equals(channel)) {
			clkMsg.add("PCLKC");
		}
		else if("1".equals(channel)) {
			clkMsg.add("PCLKD");
		}
		clkMsg.add(">=1");
		// For example, a socket value of 500,000 gives adpclk 0.5, so channel "0" sends
		// "textE_ValidClockSource" with ["PCLKC", ">=1"]; at 1.0 or above no message is sent.
		if (adpclk < 1.0) {
			messageService.sendMessage(messageService.getErrorMessage("textE_ValidClockSource", clkMsg.toArray(new String[0])));
		} 
	}

	/**
	 * When the socket's input source changes, the socket's selection is set to the new input's ID;
	 * a null event is ignored.
	 */
	private class InputADClockListener implements IInputSocketInputListener {
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketADClock.setSelection(event.getInput().getId());
			}
		}
	}
}
