/*
 * Binds one S12AD channel's settings model to the SWT widgets inherited from
 * AbstractSSM2Composite, in both directions. initializeOption creates every model listener, builds
 * the per-channel widgets, registers the listeners on the option source and then fires each one
 * with a null event, which copies the current model state into the widgets. The per-channel
 * listeners take a null event to mean "refresh every entry", and a real event to mean "refresh
 * only the entry whose option matches". Widget-side listeners, held in inherited fields, are
 * attached and detached by initializeUI and deinitializeUI. The clock value listeners store scaled
 * clock values in pclkb, pclkc and pclkd, which later timing checks read.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ui.InputsamplingtimeInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2.AbstractSSM2;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * The IP2 composite handles the related operations.
 */
public class SSM2Composite extends AbstractSSM2Composite {

	/**
	 * Model-side listener fields: null until iniOptionListener runs, registered in iniSSM2Options
	 * and removed through the same references in deinitializeOption.
	 */
	protected IInputSocketInputListener inputClockCListener;
	protected IInputSocketInputListener inputClockBListener;
	protected IInputSocketInputListener inputClockDListener;
	protected IInputSocketValueListener inputClockBValueListener;
	protected IInputSocketValueListener inputClockCValueListener;
	protected IInputSocketValueListener inputClockDValueListener;
	/**
	 * A single instance of each of these four listeners is shared by every AN channel's option;
	 * the handler finds the affected channel by matching the event's option against the
	 * per-channel maps.
	 */
	protected IOptionSelectionListener optchkANcheckListener;
	protected IOptionSelectionListener optionANAddListener;
	protected IOptionSelectionListener optchkCMPAListener;
	protected IOptionSelectionListener optWindowFunListener;
	protected IOptionSelectionListener optDoublemodeListener;
	protected IOptionSelectionListener optStarttriggerListener;
	protected IOptionSelectionListener optchkS12ADIListener;
	protected IOptionSelectionListener optcmbS12ADIpriorityListener;
	protected IOptionSelectionListener optcmbSDFmodeListener;
	protected IOptionSelectionListener optcmbSDFvoltageListener;
	protected IOptionSelectionListener optcmbDDchargeListener;
	protected IOptionSelectionListener optcmbDDperiodListener;
	protected IOptionSelectionListener optcmbDataplacementListener;
	protected IOptionSelectionListener optcmbAutocleanListener;
	protected IOptionSelectionListener optcmbCountmodeListener;
	protected IOptionSelectionListener optcmbValuecountListener;
	protected IOptionSelectionListener optcmbCMPAListener;
	protected IOptionSelectionListener optchkWindowAListener;
	protected IOptionSelectionListener optchkWindowBListener;
	protected IOptionSelectionListener optcmbABComplexListener;
	protected IOptionSelectionListener optcmbCMPBchannelListener;
	protected IOptionSelectionListener optcmbCMPBLevelListener;
	/**
	 * Item listeners watch the IDynamicItem selected inside an option, not the option itself, so
	 * they report typed input rather than selection changes.
	 */
	protected IItemInputListener valData0AListener;
	protected IItemInputListener valData1AListener;
	protected IItemInputListener valData0BListener;
	protected IItemInputListener valData1BListener;
	protected IItemInputListener valSamplingtimeListener;

	/**
	 * Only builds the composite through the superclass; model binding happens later, in
	 * initializeOption.
	 */
	public SSM2Composite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * The order of the steps matters: listeners must exist before they are registered, and the
	 * widgets built in adjustUI must exist before callOptionListener writes model values into
	 * them.
	 */
	protected void initializeOption() {
		// For a non-Japanese UI emptySpace is set to a single space; in the Japanese case the
		// inherited value is left unchanged.
		if (!isJa)
			emptySpace = " ";
		// Must come before iniSSM2Options and callOptionListener, both of which use these listener
		// fields directly.
		iniOptionListener();
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		Allocatable ssm2Allocatable = getAllocatable();
		// channel is the level-0 channel id; it selects the "S12AD"+channel entry below and
		// enables the DSH refresh in OptchkANcheckListener when it is "0".
		channel = ssm2Allocatable.getChannel(ChannelLevel.Level0);
		messageService = Activator.getInstance().getService(
				IMessageService.class);

		// Only an AbstractSSM2 allocatable supplies the channel info list; for example, channel
		// "1" reads the entry stored under "S12AD1".
		if (ssm2Allocatable instanceof AbstractSSM2) {
			AbstractSSM2 tempSSM2 = (AbstractSSM2) ssm2Allocatable;
			s12adchannelinfor=(ArrayList) tempSSM2.getS12ADinfor().get("S12AD"+channel);
		}

		// Creates the per-channel widgets from s12adchannelinfor, so that list has to be loaded
		// first.
		adjustUI();

		iniSSM2Options(options);
		// Runs last so that every option, socket and widget map is filled before the listeners
		// read them.
		callOptionListener();

	}

	/**
	 * Pushes the whole model into the widgets by calling each listener with a null event.
	 * Listeners that compare against the event treat null as "all entries", and the others ignore
	 * the argument.
	 */
	protected void callOptionListener() {

		// These run first, so pclkb, pclkc and pclkd are set before later listeners call
		// displayTotalconvertiotime. Each returns without effect while its socket value is null or
		// zero.
		inputClockBValueListener.valueChanged(null);
		inputClockCValueListener.valueChanged(null);
		inputClockDValueListener.valueChanged(null);
		// Each per-channel listener walks an option map and looks up the widget stored under the
		// same key, so it is skipped when either map is null.
		if (optchkANchannels != null && chkANInputchan != null)
			optchkANcheckListener.selectionChanged(null);
		if (optionchkANAdd != null && chkANInputchan_add != null)
			optionANAddListener.selectionChanged(null);
		if (optchkCMPA != null && chkANCMPAchan != null)
			optchkCMPAListener.selectionChanged(null);
		optWindowFunListener.selectionChanged(null);
		optDoublemodeListener.selectionChanged(null);
		optStarttriggerListener.selectionChanged(null);
		optchkS12ADIListener.selectionChanged(null);
		optcmbS12ADIpriorityListener.selectionChanged(null);
		optcmbSDFmodeListener.selectionChanged(null);
		optcmbSDFvoltageListener.selectionChanged(null);
		optcmbDDchargeListener.selectionChanged(null);
		optcmbDDperiodListener.selectionChanged(null);
		optcmbDataplacementListener.selectionChanged(null);
		optcmbAutocleanListener.selectionChanged(null);
		optcmbCountmodeListener.selectionChanged(null);
		optcmbValuecountListener.selectionChanged(null);
		if (optcmbCMPA != null && cmbANCMPAchan_level != null)
			optcmbCMPAListener.selectionChanged(null);
		optchkWindowAListener.selectionChanged(null);
		optchkWindowBListener.selectionChanged(null);
		optcmbABComplexListener.selectionChanged(null);
		optcmbCMPBchannelListener.selectionChanged(null);
		optcmbCMPBLevelListener.selectionChanged(null);

		// The item listeners read their value straight from valData0A through valData1B, so the
		// null event is harmless here.
		valData0AListener.inputChanged(null);
		valData1AListener.inputChanged(null);
		valData0BListener.inputChanged(null);
		valData1BListener.inputChanged(null);
		// With a null event this checks every sampling-time item and then refreshes the total
		// conversion time once.
		if (valSamplingtime != null && inputSamplingtimechannels != null)
			valSamplingtimeListener.inputChanged(null);
	}

	/**
	 * Builds the channel-specific parts of the page. This variant disposes the CMPAI priority
	 * label and combo and widens the CMPBI checkbox to a horizontal span of 3, so one priority
	 * combo remains for both compare interrupts (see enableAdvanceinterrupt).
	 */
	protected void adjustUI() {
		modifyInterruptText();
		lblPriorityS12CMPAI.dispose();
		cmbS12CMPIpriority.dispose();
		chkS12CMPBI.setLayoutData(new GridData(SWT.LEFT,
				SWT.CENTER, true, false, 3, 1));

		// All four builders take the same channel list, so the resulting widget maps share keys
		// with the option maps that iniSSM2Options fills.
		createADChannel(grpInputCHLsetting, s12adchannelinfor);
		createADChannel(grpADDvaluesetting, s12adchannelinfor);
		createComparechannel(grpAdComparisonFunction_A, s12adchannelinfor);
		// Trigger, voltage, count and CMPB items are set here, so the later listeners can select
		// items by name or index.
		cmbTrigger.setItems(triggerSourceItems);
		setSDFVoltageItems();
		setAdditionCountItems();
		setCMPBchannelItems();
		setCMPBLevelItems();
		createInputsamlingTimechannel(grpInputSamplingTime, s12adchannelinfor);
		addTotalTimeLabel();
		initTempIRFerror();
		updateNote();
	}

	/**
	 * Empty hook called at the end of adjustUI; a subclass can override it to do extra UI work
	 * once all widgets exist.
	 */
	protected void updateNote() {
	};

	/**
	 * Resolves each option, socket and dynamic item by its fixed id, stores it in the inherited
	 * field that the listeners read, and registers the matching listener. It needs
	 * s12adchannelinfor to be loaded and the listeners from iniOptionListener to exist.
	 */
	@SuppressWarnings("deprecation")
	protected void iniSSM2Options(IAllocatableOptionSource options) {
		// Each clock socket gets two listeners: a value listener that reacts to frequency changes
		// and an input listener that applies the user's source choice.
		inputSocketClockB = options.getInputSocket("CountingClockB");
		inputSocketClockB.addValueListener(inputClockBValueListener);
		inputSocketClockB.addInputListener(inputClockBListener);
		inputSocketClockC = options.getInputSocket("CountingClockC");
		inputSocketClockC.addValueListener(inputClockCValueListener);
		inputSocketClockC.addInputListener(inputClockCListener);

		inputSocketClockD = options.getInputSocket("CountingClockD");
		inputSocketClockD.addValueListener(inputClockDValueListener);
		inputSocketClockD.addInputListener(inputClockDListener);

		// From here on, each option is stored and then watched by its own dedicated listener;
		// deinitializeOption removes these through the same fields.
		optchkDoublemode = options.getOption("DoubleTriggermode");
		optchkDoublemode.addSelectionListener(optDoublemodeListener);

		optcmbStarttrigger = options.getOption("StartTrigger");
		optcmbStarttrigger.addSelectionListener(optStarttriggerListener);

		optchkS12ADIinterrupt = options.getOption("S12ADIchk");
		optchkS12ADIinterrupt.addSelectionListener(optchkS12ADIListener);

		optcmbS12ADIpriority = options.getOption("S12ADIPrity");
		optcmbS12ADIpriority.addSelectionListener(optcmbS12ADIpriorityListener);

		optcmbSDFmode = options.getOption("SDFmode");
		optcmbSDFmode.addSelectionListener(optcmbSDFmodeListener);
		optcmbSDFvoltage = options.getOption("SDFVolt");
		optcmbSDFvoltage.addSelectionListener(optcmbSDFvoltageListener);

		optcmbDDcharge = options.getOption("DDcharge");
		optcmbDDcharge.addSelectionListener(optcmbDDchargeListener);

		optcmbDDperiod = options.getOption("DDperiod");
		optcmbDDperiod.addSelectionListener(optcmbDDperiodListener);

		optcmbDataplacement = options.getOption("DataAligh");
		optcmbDataplacement.addSelectionListener(optcmbDataplacementListener);

		optcmbAutoclean = options.getOption("Autoclean");
		optcmbAutoclean.addSelectionListener(optcmbAutocleanListener);

		optcmbCountmode = options.getOption("Countmode");
		optcmbCountmode.addSelectionListener(optcmbCountmodeListener);

		optcmbValuecount = options.getOption("Valuecount");
		optcmbValuecount.addSelectionListener(optcmbValuecountListener);

		optWindowFun = options.getOption("WDFuntion");
		optWindowFun.addSelectionListener(optWindowFunListener);

		// For the comparison reference data, the listener is attached to the dynamic item held as
		// the option's selection, because that item carries the typed text.
		valData0A = (IDynamicItem) options.getOption("Cmp0A").getSelection();
		valData0A.addInputListener(valData0AListener);

		valData1A = (IDynamicItem) options.getOption("Cmp1A").getSelection();
		valData1A.addInputListener(valData1AListener);

		valData0B = (IDynamicItem) options.getOption("Cmp0B").getSelection();
		valData0B.addInputListener(valData0BListener);

		valData1B = (IDynamicItem) options.getOption("Cmp1B").getSelection();
		valData1B.addInputListener(valData1BListener);

		// For each channel entry, a channelID of "-" means there are no AN options; such entries
		// skip the AN, addition and compare registration but still get a sampling-time item below.
		for (int i = 0; i < s12adchannelinfor.size(); i++) {
			// The channel id is the base key for its companion options. For an id X they are
			// "X_Add", "X_CMPA" and "X_CMPALEVEL", and those same strings key the maps that the
			// listeners search.
			String anoption = s12adchannelinfor.get(i).channelID;
			if (!"-".equals(anoption)
					&& options.getOption(anoption) != null) {
				IOption tempoption = options.getOption(anoption);
				tempoption.addSelectionListener(optchkANcheckListener);
				optchkANchannels.put(anoption, tempoption);
				String anoptAdd = anoption + "_Add";
				IOption tempoptAdd = options.getOption(anoptAdd);
				tempoptAdd.addSelectionListener(optionANAddListener);
				optionchkANAdd.put(anoptAdd, tempoptAdd);
				String anoptCmpa = anoption + "_CMPA";
				IOption tempoptCmpa = options.getOption(anoptCmpa);
				tempoptCmpa.addSelectionListener(optchkCMPAListener);
				optchkCMPA.put(anoptCmpa, tempoptCmpa);
				String anoptCmpalevel = anoption + "_CMPALEVEL";
				IOption tempoptCmpalevel = options.getOption(anoptCmpalevel);
				tempoptCmpalevel.addSelectionListener(optcmbCMPAListener);
				optcmbCMPA.put(anoptCmpalevel, tempoptCmpalevel);
			}
			// The sampling-time option id is the entry's inputsamplingID plus "_Sampling", and it
			// keys both valSamplingtime and optSamplingtime.
			String samplingItemID = s12adchannelinfor.get(i).inputsamplingID + "_Sampling";
			IOption tempoptSampling = options.getOption(samplingItemID);
			IDynamicItem item = (IDynamicItem) tempoptSampling.getSelection();

			// The "ANLarger_Sampling" option carries the placeholder "xxxx" in its name, which is
			// replaced with this entry's inputsampling text. The replace only changes the name
			// while the placeholder is still there, but the item's name is reset on every pass.
			if (tempoptSampling.getId().equals("ANLarger_Sampling")) {
				tempoptSampling.setName(tempoptSampling.getName().replace(
						"xxxx", s12adchannelinfor.get(i).inputsampling));
				item.setName(s12adchannelinfor.get(i).inputsampling);
			}
			item.addInputListener(valSamplingtimeListener);
			// Entries with the same samplingItemID overwrite the earlier map entry, so each map
			// holds one item per distinct id.
			valSamplingtime.put(samplingItemID, item);
			optSamplingtime.put(samplingItemID, tempoptSampling);
		}

		// Window A/B, the A/B combination and the CMPB options are registered after the channel
		// loop; none of them depends on the channel list.
		optchkWindowA = options.getOption("CMPAChk");
		optchkWindowA.addSelectionListener(optchkWindowAListener);

		optchkWindowB = options.getOption("CMPBChk");
		optchkWindowB.addSelectionListener(optchkWindowBListener);

		optcmbABComplex = options.getOption("WindowABcomplex");
		optcmbABComplex.addSelectionListener(optcmbABComplexListener);

		optcmbCMPBchannel = options.getOption("CMPBChan");
		optcmbCMPBchannel.addSelectionListener(optcmbCMPBchannelListener);

		optcmbCMPBLevel = options.getOption("CMPBLevel");
		optcmbCMPBLevel.addSelectionListener(optcmbCMPBLevelListener);
	}

	/**
	 * Creates fresh listener instances. It must not run again between registration and
	 * deinitializeOption, because removal uses these field references and would then miss the
	 * registered instances.
	 */
	protected void iniOptionListener() {
		inputClockCListener = new InputClockCListener();
		inputClockBListener = new InputClockBListener();
		inputClockDListener = new InputClockDListener();
		inputClockBValueListener = new InputClockBValueListener();
		inputClockCValueListener = new InputClockCValueListener();
		inputClockDValueListener = new InputClockDValueListener();
		optWindowFunListener = new OptWindowFunListener();
		optDoublemodeListener = new OptDoublemodeListener();
		optStarttriggerListener = new OptStarttriggerListener();
		optchkS12ADIListener = new OptchkS12ADIListener();
		optcmbS12ADIpriorityListener = new OptcmbS12ADIpriorityListener();
		optcmbSDFmodeListener = new OptcmbSDFmodeListener();
		optcmbSDFvoltageListener = new OptcmbSDFvoltageListener();
		optcmbDDchargeListener = new OptcmbDDchargeListener();
		optcmbDDperiodListener = new OptcmbDDperiodListener();
		optcmbDataplacementListener = new OptcmbDataplacementListener();
		optcmbAutocleanListener = new OptcmbAutocleanListener();
		optcmbCountmodeListener = new OptcmbCountmodeListener();
		optcmbValuecountListener = new OptcmbValuecountListener();
		optcmbCMPAListener = new OptcmbCMPAListener();
		optchkWindowAListener = new OptchkWindowAListener();
		optchkWindowBListener = new OptchkWindowBListener();
		optcmbABComplexListener = new OptcmbABComplexListener();
		optcmbCMPBchannelListener = new OptcmbCMPBchannelListener();
		optcmbCMPBLevelListener = new OptcmbCMPBLevelListener();
		valData0AListener = new ValData0AListener();
		valData1AListener = new ValData1AListener();
		valData0BListener = new ValData0BListener();
		valData1BListener = new ValData1BListener();
		valSamplingtimeListener = new ValSamplingtimeListener();
		optchkANcheckListener = new OptchkANcheckListener();
		optionANAddListener = new OptionANAddListener();
		optchkCMPAListener = new OptchkCMPAListener();
	}

	/**
	 * Detaches the model listeners registered in iniSSM2Options through the same field references.
	 * The socket and option fields must still hold the objects they were registered on.
	 */
	protected void deinitializeOption() {
		inputSocketClockB.removeValueListener(inputClockBValueListener);
		inputSocketClockB.removeInputListener(inputClockBListener);
		inputSocketClockC.removeValueListener(inputClockCValueListener);
		inputSocketClockC.removeInputListener(inputClockCListener);
		inputSocketClockD.removeValueListener(inputClockDValueListener);
		inputSocketClockD.removeInputListener(inputClockDListener);

		optchkDoublemode.removeSelectionListener(optDoublemodeListener);
		optcmbStarttrigger.removeSelectionListener(optStarttriggerListener);
		optcmbDDcharge.removeSelectionListener(optcmbDDchargeListener);
		optcmbDDperiod.removeSelectionListener(optcmbDDperiodListener);
		optchkS12ADIinterrupt.removeSelectionListener(optchkS12ADIListener);

		valData0A.removeInputListener(valData0AListener);
		valData1A.removeInputListener(valData1AListener);
		valData0B.removeInputListener(valData0BListener);
		valData1B.removeInputListener(valData1BListener);

		optcmbSDFmode.removeSelectionListener(optcmbSDFmodeListener);
		optcmbSDFvoltage.removeSelectionListener(optcmbSDFvoltageListener);
		optcmbDataplacement.removeSelectionListener(optcmbDataplacementListener);
		optcmbAutoclean.removeSelectionListener(optcmbAutocleanListener);
		optcmbCountmode.removeSelectionListener(optcmbCountmodeListener);
		optcmbValuecount.removeSelectionListener(optcmbValuecountListener);
		optWindowFun.removeSelectionListener(optWindowFunListener);
		optcmbS12ADIpriority.removeSelectionListener(optcmbS12ADIpriorityListener);

		// Each per-channel option carries the shared listener, so the listener is removed from
		// every map entry; looking up by key returns the entry's own value.
		for (Map.Entry<String, IOption> opt : optchkANchannels.entrySet()) {
			optchkANchannels.get(opt.getKey()).removeSelectionListener(
					optchkANcheckListener);
		}

		for (Map.Entry<String, IOption> opt : optionchkANAdd.entrySet()) {
			optionchkANAdd.get(opt.getKey()).removeSelectionListener(
					optionANAddListener);
		}
		for (Map.Entry<String, IOption> opt : optchkCMPA.entrySet()) {
			optchkCMPA.get(opt.getKey()).removeSelectionListener(
					optchkCMPAListener);
		}
		for (Map.Entry<String, IOption> opt : optcmbCMPA.entrySet()) {
			optcmbCMPA
					.get(opt.getKey()).removeSelectionListener(optcmbCMPAListener);
		}
		// The sampling-time listener sits on the dynamic items, not on the options, so it is
		// removed from the values of valSamplingtime.
		for (Map.Entry<String, IDynamicItem> opt : valSamplingtime.entrySet()) {
			valSamplingtime.get(opt.getKey()).removeInputListener(
					valSamplingtimeListener);
		}

		optchkWindowA.removeSelectionListener(optchkWindowAListener);
		optchkWindowB.removeSelectionListener(optchkWindowBListener);
		optcmbABComplex.removeSelectionListener(optcmbABComplexListener);
		optcmbCMPBchannel.removeSelectionListener(optcmbCMPBchannelListener);
		optcmbCMPBLevel.removeSelectionListener(optcmbCMPBLevelListener);
	}

	/**
	 * Mirrors the double-trigger option into chkDBTmode and refreshes the page for the current
	 * start-trigger name. It then fires an SWT Selection event on every AN input checkbox, so the
	 * widget-side handlers rerun under the new mode.
	 */
	private class OptDoublemodeListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			chkDBTmode.setSelection(optchkDoublemode.isActive("Use"));
			refreshS12adpage(optcmbStarttrigger.getSelection().getName());
			checkDoubleExtendedMode();
			for (Map.Entry<String, Button> ancheck : chkANInputchan.entrySet()) {
				ancheck.getValue().notifyListeners(SWT.Selection, null);
			}
		}
	};

	/**
	 * A real event updates only the channel whose option equals the event's option, stopping at
	 * the first match; a null event updates every channel. The shared refreshes that follow run in
	 * both cases.
	 */
	private class OptchkANcheckListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {

			if (event != null) {
				for (Map.Entry<String, IOption> opt : optchkANchannels
						.entrySet()) {
					if (event.getOption().equals(opt.getValue())) {
						setANInputCheck(opt);
						break;
					}
				}
			} else {
				for (Map.Entry<String, IOption> opt : optchkANchannels
						.entrySet()) {
					setANInputCheck(opt);
				}
			}
			// The DSH channel refresh and sampling check apply only when this page's level-0
			// channel is "0".
			if (("0").equals(channel)) {
				refreshDSHchannel();
				checkDSHsampling();
			}
			// Channel selection changes the data range, so all four comparison reference fields
			// are rechecked and the total conversion time is recomputed.
			refreshDDSitems();
			refreshRefDatarange();
			setCompareRefData(txtWNDdata0A);
			setCompareRefData(txtWNDdata1A);
			setCompareRefData(txtWNDdata0B);
			setCompareRefData(txtWNDdata1B);
			displayTotalconvertiotime();
		}
	}

	/**
	 * Maps the option state to the checkbox, first match wins: "Use" gives checked and enabled,
	 * "ANusedisable" gives checked but locked, "ANunuse" gives unchecked and enabled, and anything
	 * else gives unchecked and disabled. chkANInputchan must hold a button under the same key.
	 */
	protected void setANInputCheck(Map.Entry<String, IOption> opt) {
		if (opt.getValue().isActive("Use")) {
			chkANInputchan.get(opt.getKey()).setSelection(true);
			chkANInputchan.get(opt.getKey()).setEnabled(true);
		} else if (opt.getValue().isActive("ANusedisable")) {
			chkANInputchan.get(opt.getKey()).setSelection(true);
			chkANInputchan.get(opt.getKey()).setEnabled(false);
		} else if (opt.getValue().isActive("ANunuse")) {
			chkANInputchan.get(opt.getKey()).setSelection(false);
			chkANInputchan.get(opt.getKey()).setEnabled(true);
		} else {
			chkANInputchan.get(opt.getKey()).setSelection(false);
			chkANInputchan.get(opt.getKey()).setEnabled(false);
		}
		refreshADItems(chkANInputchan.get(opt.getKey()), opt.getKey());
	}

	/**
	 * Refreshes the trigger widgets for the newly chosen trigger name and then the total
	 * conversion time.
	 */
	private class OptStarttriggerListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String item = optcmbStarttrigger.getSelection().getName();
			refreshTriggerItems(item);
			displayTotalconvertiotime();
		}
	};

	/**
	 * Copies the "Use" state into chkS12ADI; the priority controls then follow that checkbox.
	 */
	private class OptchkS12ADIListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {

			chkS12ADI.setSelection(optchkS12ADIinterrupt.isActive("Use"));
			setADIPriorityItems();
		}
	};

	/**
	 * Reads the checkbox, not the option, so it gives the same result when called from a widget
	 * handler.
	 */
	protected void setADIPriorityItems() {
		lblS12ADIPriority.setEnabled(chkS12ADI.getSelection());
		cmbS12ADIPriority.setEnabled(chkS12ADI.getSelection());
	}

	/**
	 * When the option name is not among the combo items, indexOf returns -1, and SWT ignores
	 * select(-1), so the previous selection stays.
	 */
	private class OptcmbS12ADIpriorityListener implements
			IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String item = optcmbS12ADIpriority.getSelection().getName();
			int index = cmbS12ADIPriority.indexOf(item);
			cmbS12ADIPriority.select(index);
		}
	};

	/**
	 * Same match-or-all pattern as OptchkANcheckListener, applied to the "_Add" options and the
	 * addition checkboxes.
	 */
	private class OptionANAddListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (event != null) {
				for (Map.Entry<String, IOption> opt : optionchkANAdd
						.entrySet()) {

					if (event.getOption().equals(opt.getValue())) {
						setANcheckAdd(opt);
						break;
					}
				}
			} else {
				for (Map.Entry<String, IOption> opt : optionchkANAdd
						.entrySet()) {
					setANcheckAdd(opt);
				}
			}
		}

		/**
		 * Addition on a channel changes the reference data range, so all four comparison fields
		 * are rechecked after the checkbox is set.
		 */
		protected void setANcheckAdd(Map.Entry<String, IOption> opt) {
			chkANInputchan_add.get(opt.getKey()).setSelection(
					opt.getValue().isActive("Use"));
			refreshRefDatarange();
			setCompareRefData(txtWNDdata0A);
			setCompareRefData(txtWNDdata1A);
			setCompareRefData(txtWNDdata0B);
			setCompareRefData(txtWNDdata1B);
		}
	}

	/**
	 * The charge setting affects the DDS items and the conversion time, so both are refreshed
	 * after the combo is synced.
	 */
	private class OptcmbDDchargeListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String comboItem = optcmbDDcharge.getSelection().getName();
			cmbDDcharge.select(cmbDDcharge.indexOf(comboItem));
			refreshDDSitems();
			displayTotalconvertiotime();
		}
	};

	/**
	 * Syncs the combo by name and then recomputes the total conversion time.
	 */
	private class OptcmbDDperiodListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String item = optcmbDDperiod.getSelection().getName();
			int index = cmbDDperiod.indexOf(item);
			cmbDDperiod.select(index);
			displayTotalconvertiotime();
		}
	};

	/**
	 * The key "X_CMPA" is stripped to "X" to name the channel for refreshCMPAitems.
	 * refreshCMPBchan runs after either branch.
	 */
	private class OptchkCMPAListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (event != null) {
				for (Map.Entry<String, IOption> opt : optchkCMPA.entrySet()) {
					if (event.getOption().equals(opt.getValue())) {
						chkANCMPAchan.get(opt.getKey()).setSelection(
								opt.getValue().isActive("Use"));
						refreshCMPAitems(
								chkANCMPAchan.get(opt.getKey()),
								opt.getKey().replace("_CMPA", ""));
						break;
					}
				}
			} else {
				for (Map.Entry<String, IOption> opt : optchkCMPA.entrySet()) {
					chkANCMPAchan.get(opt.getKey()).setSelection(
							opt.getValue().isActive("Use"));
					refreshCMPAitems(
							chkANCMPAchan.get(opt.getKey()),
							opt.getKey().replace("_CMPA", ""));
					refreshCMPAitems(
							chkANCMPAchan.get(opt.getKey()),
							opt.getKey().replace("_CMPA", ""));
				}
			}
			refreshCMPBchan();
		}
	}

	/**
	 * Same match-or-all pattern for the per-channel compare level options, delegating to
	 * optcmbCMPALevel.
	 */
	private class OptcmbCMPAListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (event != null) {
				for (Map.Entry<String, IOption> opt : optcmbCMPA.entrySet()) {
					if (event.getOption().equals(opt.getValue())) {
						optcmbCMPALevel(opt);
						break;
					}
				}
			} else {
				for (Map.Entry<String, IOption> opt : optcmbCMPA.entrySet()) {
					optcmbCMPALevel(opt);
				}
			}
		}
	};

	/**
	 * From a key "X_CMPALEVEL" it uses the combo under that same key and the error control under
	 * "X_CMPAERR", then checks the option's selected level name against them.
	 */
	protected void optcmbCMPALevel(Map.Entry<String, IOption> opt) {
		String anKey = opt.getKey().replace("_CMPALEVEL", "");
		String comboItem = opt.getValue().getSelection().getName();
		refreshCMPALevel(
				cmbANCMPAchan_level.get(opt.getKey()), comboItem,
				ctlCMPAERR.get(anKey + "_CMPAERR"));
	}

	/**
	 * A non-null, non-zero socket value is divided by one million (60000000.0 gives 60.0) and
	 * stored in pclkb. Then the sampling ranges, the clock check, every sampling-time item and the
	 * total time are recomputed. A null or zero value leaves pclkb unchanged.
	 */
	private class InputClockBValueListener implements IInputSocketValueListener {

		@Override
		public void valueChanged(InputSockectValueEvent event) {

			if (inputSocketClockB.getValue() != null) {
				Double frequency = (Double) inputSocketClockB.getValue();
				if (Double.compare(frequency.doubleValue(), 0) != 0) {
					pclkb = frequency / 1000000;
					refreshInputsamplingtimeRange();
					checkS12ADclocks();
					// The sampling items are checked only after the sampling-time widgets have
					// been created.
					if (inputSamplingtimechannels != null) {
						for (Map.Entry<String, IDynamicItem> inputitem : valSamplingtime
								.entrySet()) {
							checkValidation(inputitem);
						}
					}
					displayTotalconvertiotime();
				}
			}
		}
	}
	
	/**
	 * Applies the user's source choice to the socket by the chosen input's id; a null event does
	 * nothing.
	 */
	private class InputClockBListener implements IInputSocketInputListener {

		@Override
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketClockB.setSelection(event.getInput().getId());
			}
		}
	};

	/**
	 * Same as the clock B value listener, but it sets pclkc from socket C.
	 */
	private class InputClockCValueListener implements IInputSocketValueListener {

		@Override
		public void valueChanged(InputSockectValueEvent event) {
			if (inputSocketClockC.getValue() != null) {
				Double frequency = (Double) inputSocketClockC.getValue();
				if (Double.compare(frequency.doubleValue(), 0) != 0) {
					pclkc = frequency / 1000000;
					refreshInputsamplingtimeRange();
					checkS12ADclocks();
					if (inputSamplingtimechannels != null) {
						for (Map.Entry<String, IDynamicItem> inputitem : valSamplingtime
								.entrySet()) {
							checkValidation(inputitem);
						}
					}
					displayTotalconvertiotime();
				}
			}
		}
	}
	
	/**
	 * Applies the chosen input id to socket C; a null event does nothing.
	 */
	private class InputClockCListener implements IInputSocketInputListener {

		@Override
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketClockC.setSelection(event.getInput().getId());
			}
		}
	};

	/**
	 * Same as the clock B value listener, but it sets pclkd from socket D.
	 */
	private class InputClockDValueListener implements IInputSocketValueListener {

		@Override
		public void valueChanged(InputSockectValueEvent event) {
			if (inputSocketClockD.getValue() != null) {
				Double frequency = (Double) inputSocketClockD.getValue();
				if (Double.compare(frequency.doubleValue(), 0) != 0) {
					pclkd = frequency / 1000000;
					refreshInputsamplingtimeRange();
					checkS12ADclocks();
					if (inputSamplingtimechannels != null) {
						for (Map.Entry<String, IDynamicItem> inputitem : valSamplingtime
								.entrySet()) {
							checkValidation(inputitem);
						}
					}
					displayTotalconvertiotime();
				}
			}
		}
	}
	
	/**
	 * Applies the chosen input id to socket D; a null event does nothing.
	 */
	private class InputClockDListener implements IInputSocketInputListener {

		@Override
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketClockD.setSelection(event.getInput().getId());
			}
		}
	};

	/**
	 * Syncs cmbSFDmode by name, then refreshes the SDF and DDS items and the conversion time,
	 * which depend on the mode.
	 */
	private class OptcmbSDFmodeListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String comboItem = optcmbSDFmode.getSelection().getName();
			cmbSFDmode.select(cmbSFDmode.indexOf(comboItem));
			refreshSDFitems();
			refreshDDSitems();
			displayTotalconvertiotime();
		}
	};

	/**
	 * Maps voltage ids to fixed combo indices: either half-voltage id selects 1, "VREFH0" or
	 * "AVCC1" selects 2, and anything else selects 0. This relies on the item order that
	 * setSDFVoltageItems puts in cmbSFDvoltage.
	 */
	private class OptcmbSDFvoltageListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if ((optcmbSDFvoltage.isActive("VREFH01_2"))
					|| (optcmbSDFvoltage.isActive("AVCC11_2"))) {
				cmbSFDvoltage.select(1);
			} else if ((optcmbSDFvoltage.isActive("VREFH0"))
					|| (optcmbSDFvoltage.isActive("AVCC1"))) {
				cmbSFDvoltage.select(2);
			} else {
				cmbSFDvoltage.select(0);
			}
		}
	};

	/**
	 * Data placement changes the valid reference range, so the range and all four comparison
	 * fields are refreshed.
	 */
	private class OptcmbDataplacementListener implements
			IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String comboItem = optcmbDataplacement.getSelection().getName();
			cmbDataplacement.select(cmbDataplacement.indexOf(comboItem));
			refreshRefDatarange();
			setCompareRefData(txtWNDdata0A);
			setCompareRefData(txtWNDdata1A);
			setCompareRefData(txtWNDdata0B);
			setCompareRefData(txtWNDdata1B);
		}
	};

	/**
	 * Only syncs the combo; no other widget depends on this option.
	 */
	private class OptcmbAutocleanListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String comboItem = optcmbAutoclean.getSelection().getName();
			cmbAutoclean.select(cmbAutoclean.indexOf(comboItem));
		}
	};

	/**
	 * A count-mode change can invalidate the current value count, so the value count is rechecked
	 * against the new mode using the option's current id and name before the range is refreshed.
	 */
	private class OptcmbCountmodeListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String comboItem = optcmbCountmode.getSelection().getName();
			cmbCountmode.select(cmbCountmode.indexOf(comboItem));
			String countValue = optcmbValuecount.getSelection().getId();
			String countItem = optcmbValuecount.getSelection().getName();
			checkValuecount(countValue, countItem);
			refreshRefDatarange();
			setCompareRefData(txtWNDdata0A);
			setCompareRefData(txtWNDdata1A);
			setCompareRefData(txtWNDdata0B);
			setCompareRefData(txtWNDdata1B);
		}
	};

	/**
	 * Syncs the combo and then rechecks the value count against the current count mode, so the
	 * item list and error marker match.
	 */
	private class OptcmbValuecountListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String comboItem = optcmbValuecount.getSelection().getName();
			String optvalue = optcmbValuecount.getSelection().getId();
			cmbValueCount.select(cmbValueCount.indexOf(comboItem));
			checkValuecount(optvalue, comboItem);
			refreshRefDatarange();
			setCompareRefData(txtWNDdata0A);
			setCompareRefData(txtWNDdata1A);
			setCompareRefData(txtWNDdata0B);
			setCompareRefData(txtWNDdata1B);
		}
	};

	/**
	 * Selects the radio matching "WDFUse". Dependent items are re-enabled only when the group
	 * itself is enabled, and the compare levels are rechecked in every case.
	 */
	@SuppressWarnings("deprecation")
	private class OptWindowFunListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (optWindowFun.isActive("WDFUse")) {
				rdoWDFenable.setSelection(true);
			} else {
				rdoWDFdisable.setSelection(true);
			}
			if (grpWDFsetting.getEnabled()) {
				enableWDFitems();
			}
			refreshCompareLevel();
		}
	};

	/**
	 * Window A or B counts as active only when its checkbox is both selected and enabled. The
	 * second reference fields (1A, 1B) are enabled only when the window function is on, and each
	 * field is revalidated after its enable state changes.
	 */
	@Override
	protected void enableWDFitems() {
		boolean windowAcheck = (chkWindowA.getSelection() && chkWindowA.getEnabled());
		grpAdComparisonFunction_A.setEnabled(windowAcheck);
		lblRefdata1A.setEnabled(rdoWDFenable.getSelection() && windowAcheck);
		txtWNDdata1A.setEnabled(rdoWDFenable.getSelection() && windowAcheck);
		setCompareRefData(txtWNDdata1A);
		boolean windowBcheck = (chkWindowB.getSelection() && chkWindowB.getEnabled());
		lblRefdata1B.setEnabled(rdoWDFenable.getSelection() && windowBcheck);
		txtWNDdata1B.setEnabled(rdoWDFenable.getSelection() && windowBcheck);
		setCompareRefData(txtWNDdata1B);
	}

	/**
	 * Reruns the level check for every CMPA channel combo, using its current text and the
	 * "X_CMPAERR" control that matches its "X_CMPALEVEL" key, and then for the CMPB combo. The
	 * window function setting affects which levels are valid.
	 */
	protected void refreshCompareLevel() {
		for (Map.Entry<String, Combo> ad_CMPAlevel : cmbANCMPAchan_level
				.entrySet()) {
			String adKey = ad_CMPAlevel.getKey().replace("_CMPALEVEL", "");
			refreshCMPALevel(cmbANCMPAchan_level.get(ad_CMPAlevel.getKey()),
					cmbANCMPAchan_level.get(ad_CMPAlevel.getKey()).getText(),
					ctlCMPAERR.get(adKey + "_CMPAERR"));
		}
		refreshCMPALevel(cmbCMPBLevel, cmbCMPBLevel.getText(),
				ctlCMPBLevelERR);
	}

	/**
	 * Syncs chkWindowA, enables window A's controls only if the box ends up checked and enabled,
	 * then refreshes the A/B combination items.
	 */
	private class OptchkWindowAListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			chkWindowA.setSelection(optchkWindowA.isActive("Use"));
			enableWindowA(chkWindowA.getSelection()
					&& chkWindowA.getEnabled());
			refreshABComplexItems();
		}
	};

	/**
	 * Same as the window A listener, applied to window B.
	 */
	private class OptchkWindowBListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			chkWindowB.setSelection(optchkWindowB.isActive("Use"));
			enableWindowB(chkWindowB.getSelection()
					&& chkWindowB.getEnabled());
			refreshABComplexItems();
		}
	};

	/**
	 * Syncs the A/B combination combo by name; an unknown name leaves the selection unchanged.
	 */
	private class OptcmbABComplexListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String comboItem = optcmbABComplex.getSelection().getName();
			cmbABComplex.select(cmbABComplex.indexOf(comboItem));
		}
	};

	/**
	 * When the model's channel name is not in the combo, it is appended, so the following select
	 * finds it instead of getting -1.
	 */
	private class OptcmbCMPBchannelListener implements
			IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String cmpbChan=optcmbCMPBchannel.getSelection().getName();
			if(cmbCMPBchannel.indexOf(cmpbChan)<0)
				cmbCMPBchannel.add(cmpbChan);
			cmbCMPBchannel.select(cmbCMPBchannel.indexOf(cmpbChan));
			refreshCMPBchan();
		}
	};

	/**
	 * Syncs the combo, then checks the model's level name against the CMPB error control.
	 */
	private class OptcmbCMPBLevelListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String item = optcmbCMPBLevel.getSelection().getName();
			int index = cmbCMPBLevel.indexOf(item);
			cmbCMPBLevel.select(index);
			refreshCMPALevel(cmbCMPBLevel, optcmbCMPBLevel.getSelection()
					.getName(), ctlCMPBLevelERR);
		}
	};

	/**
	 * Copies the trimmed model text into the field only when it differs, because setText fires the
	 * Modify event watched by txtWNDdataModifyListener. The value is then revalidated.
	 */
	private class ValData0AListener implements IItemInputListener {

		@Override
		public void inputChanged(ItemInputEvent event) {
			String input = valData0A.getInput().trim();
			if (!txtWNDdata0A.getText().trim().equals(input))
				txtWNDdata0A.setText(input);
			setCompareRefData(txtWNDdata0A);
		}
	};

	/**
	 * Same sync-then-validate step for the 1A reference field.
	 */
	private class ValData1AListener implements IItemInputListener {

		@Override
		public void inputChanged(ItemInputEvent event) {
			String input = valData1A.getInput().trim();
			if (!txtWNDdata1A.getText().trim().equals(input))
				txtWNDdata1A.setText(input);
			setCompareRefData(txtWNDdata1A);
		}
	};

	/**
	 * Same sync-then-validate step for the 0B reference field.
	 */
	private class ValData0BListener implements IItemInputListener {

		@Override
		public void inputChanged(ItemInputEvent event) {
			String input = valData0B.getInput().trim();
			if (!txtWNDdata0B.getText().trim().equals(input))
				txtWNDdata0B.setText(input);
			setCompareRefData(txtWNDdata0B);
		}
	};

	/**
	 * Same sync-then-validate step for the 1B reference field.
	 */
	private class ValData1BListener implements IItemInputListener {

		@Override
		public void inputChanged(ItemInputEvent event) {
			String input = valData1B.getInput().trim();
			if (!txtWNDdata1B.getText().trim().equals(input))
				txtWNDdata1B.setText(input);
			setCompareRefData(txtWNDdata1B);
		}
	};

	/**
	 * Validates only the item that raised the event, or every item when the event is null, then
	 * recomputes the total conversion time.
	 */
	protected class ValSamplingtimeListener implements IItemInputListener {

		@Override
		public void inputChanged(ItemInputEvent event) {
			if (event != null) {
				for (Map.Entry<String, IDynamicItem> inputitem : valSamplingtime
						.entrySet()) {
					if (event.getItem().equals(inputitem.getValue())) {
						checkValidation(inputitem);
						break;
					}
				}
			} else {
				for (Map.Entry<String, IDynamicItem> inputitem : valSamplingtime
						.entrySet()) {
					checkValidation(inputitem);
				}
			}
			displayTotalconvertiotime();
		}
	};

	/**
	 * A count-mode index of 0 or below (the first item, or -1 when nothing is selected) offers all
	 * of addCountItems with no error. Otherwise the ids "1time", "3times" and "16times" are
	 * flagged as errors with a three-item list that still contains the current choice; for example
	 * "3times" gives 2, 3 and 4 times plus the error marker. Any other id gets averageCountItems.
	 */
	protected void checkValuecount(String valueCount, String valueCountItem) {
		boolean haserror = false;
		List<String> countItems = new ArrayList<String>();

		if (cmbCountmode.getSelectionIndex() <= 0) {
			for (int i = 0; i < addCountItems.length; i++)
				countItems.add(addCountItems[i]);
		} else {
			if (valueCount.equals("1time")) {
				haserror = true;
				countItems.add(Messages.item1time);
				countItems.add(Messages.item2time);
				countItems.add(Messages.item4time);
			} else if (valueCount.equals("3times")) {
				haserror = true;
				countItems.add(Messages.item2time);
				countItems.add(Messages.item3time);
				countItems.add(Messages.item4time);
			} else if (valueCount.equals("16times")) {
				haserror = true;
				countItems.add(Messages.item2time);
				countItems.add(Messages.item4time);
				countItems.add(Messages.item16time);
			} else {
				for (int i = 0; i < averageCountItems.length; i++)
					countItems.add(averageCountItems[i]);
			}
		}
		refreshValucount(valueCountItem, countItems.toArray(new String[0]));
		seterror(ctlERRValuecount, haserror);
	}

	/**
	 * Each compare interrupt is usable only when its window is checked and enabled. The single
	 * remaining priority combo (CMPBI, since adjustUI disposed the CMPAI one) is enabled when
	 * either interrupt is enabled and checked.
	 */
	@Override
	protected void enableAdvanceinterrupt() {
		grpINTAdvancesetting.setEnabled(true);
		boolean enableCMPAI = chkWindowA.getEnabled()
				&& chkWindowA.getSelection();
		boolean enableCMPBI = chkWindowB.getEnabled()
				&& chkWindowB.getSelection();
		chkS12CMPAI.setEnabled(enableCMPAI);
		chkS12CMPBI.setEnabled(enableCMPBI);
		boolean enableGBL1 = (chkS12CMPAI.getEnabled() && chkS12CMPAI
				.getSelection())
				|| (chkS12CMPBI.getEnabled() && chkS12CMPBI.getSelection());
		lblPriorityS12CMPBI.setEnabled(enableGBL1);
		cmbS12CMPBIpriority.setEnabled(enableGBL1);
	}

	/**
	 * Attaches the inherited widget listeners. Unlike deinitializeUI it does not check for null,
	 * so the per-channel maps and inputSamplingtimechannels must already be built.
	 */
	protected void initializeUI() {
		chkDBTmode.addSelectionListener(chkDBTmodeListerner);
		cmbTrigger.addSelectionListener(cmbTriggerListerner);
		chkS12ADI.addSelectionListener(chkS12ADIListerner);
		cmbS12ADIPriority.addSelectionListener(cmbS12ADIPriorityListerner);
		cmbSFDmode.addSelectionListener(cmbSDFmodeListerner);
		cmbSFDvoltage.addSelectionListener(cmbSFDvoltageListerner);
		cmbDDcharge.addSelectionListener(cmbDDchargeListerner);
		cmbDDperiod.addSelectionListener(cmbDDperiodListerner);
		cmbDataplacement.addSelectionListener(cmbDataplacementListerner);
		cmbAutoclean.addSelectionListener(cmbAutocleanListerner);
		cmbCountmode.addSelectionListener(cmbCountmodeListerner);
		cmbValueCount.addSelectionListener(cmbValueCountListerner);
		rdoWDFdisable.addSelectionListener(rdoWDFListerner);
		rdoWDFenable.addSelectionListener(rdoWDFListerner);
		txtWNDdata0A.addMouseListener(txtWNDdataMouseListener);
		txtWNDdata1A.addMouseListener(txtWNDdataMouseListener);
		txtWNDdata0A.addModifyListener(txtWNDdataModifyListener);
		txtWNDdata1A.addModifyListener(txtWNDdataModifyListener);
		// Each per-channel widget shares one handler, so the handler must identify the channel
		// from the event source.
		for (Map.Entry<String, Button> ancheck : chkANInputchan.entrySet()) {
			chkANInputchan.get(ancheck.getKey()).addSelectionListener(
					chkANInputchanListerner);
		}
		for (Map.Entry<String, Button> ancheck_add : chkANInputchan_add
				.entrySet()) {
			chkANInputchan_add.get(ancheck_add.getKey()).addSelectionListener(
					chkANAddListerner);
		}

		for (Map.Entry<String, Button> ancheck_CMPA : chkANCMPAchan.entrySet()) {
			chkANCMPAchan.get(ancheck_CMPA.getKey()).addSelectionListener(
					chkANCMPAchanListerner);
		}

		for (Map.Entry<String, Combo> adCMPAchan_level : cmbANCMPAchan_level
				.entrySet()) {
			cmbANCMPAchan_level.get(adCMPAchan_level.getKey())
					.addSelectionListener(cmbANCMPAlEVELListerner);
		}

		// Each sampling-time text gets both a modify listener and a mouse listener, mirroring the
		// comparison reference fields.
		for (Map.Entry<String, InputsamplingtimeInfo> inputtime : inputSamplingtimechannels
				.entrySet()) {
			inputSamplingtimechannels.get(inputtime.getKey()).samplingtime
					.addModifyListener(txtInputsamplingtimeListener);
			inputSamplingtimechannels.get(inputtime.getKey()).samplingtime
					.addMouseListener(txtInputsamplingMouseListener);
		}

		chkWindowA.addSelectionListener(chkWindowAListerner);
		chkWindowB.addSelectionListener(chkWindowBListerner);
		cmbABComplex.addSelectionListener(cmbABComplexListerner);
		txtWNDdata0B.addMouseListener(txtWNDdataMouseListener);
		txtWNDdata1B.addMouseListener(txtWNDdataMouseListener);
		txtWNDdata0B.addModifyListener(txtWNDdataModifyListener);
		txtWNDdata1B.addModifyListener(txtWNDdataModifyListener);
		cmbCMPBchannel.addSelectionListener(cmbCMPBchanListerner);
		cmbCMPBLevel.addSelectionListener(cmbCMPBLevelListerner);
	}

	/**
	 * Detaches every listener added in initializeUI. The per-channel maps are checked for null so
	 * this can run even when those widgets were never created.
	 */
	protected void deinitializeUI() {
		chkDBTmode.removeSelectionListener(chkDBTmodeListerner);
		cmbTrigger.removeSelectionListener(cmbTriggerListerner);
		chkS12ADI.removeSelectionListener(chkS12ADIListerner);
		cmbS12ADIPriority.removeSelectionListener(cmbS12ADIPriorityListerner);
		cmbSFDmode.removeSelectionListener(cmbSDFmodeListerner);
		cmbSFDvoltage.removeSelectionListener(cmbSFDvoltageListerner);
		cmbDDcharge.removeSelectionListener(cmbDDchargeListerner);
		cmbDDperiod.removeSelectionListener(cmbDDperiodListerner);
		cmbDataplacement.removeSelectionListener(cmbDataplacementListerner);
		cmbAutoclean.removeSelectionListener(cmbAutocleanListerner);
		cmbCountmode.removeSelectionListener(cmbCountmodeListerner);
		cmbValueCount.removeSelectionListener(cmbValueCountListerner);
		rdoWDFdisable.removeSelectionListener(rdoWDFListerner);
		rdoWDFenable.removeSelectionListener(rdoWDFListerner);
		txtWNDdata0A.removeMouseListener(txtWNDdataMouseListener);
		txtWNDdata1A.removeMouseListener(txtWNDdataMouseListener);
		txtWNDdata0A.removeModifyListener(txtWNDdataModifyListener);
		txtWNDdata1A.removeModifyListener(txtWNDdataModifyListener);

		if (chkANInputchan != null) {
			for (Map.Entry<String, Button> ancheck : chkANInputchan.entrySet()) {
				chkANInputchan.get(ancheck.getKey()).removeSelectionListener(
						chkANInputchanListerner);
			}
		}
		if (chkANInputchan_add != null) {
			for (Map.Entry<String, Button> ancheck_add : chkANInputchan_add
					.entrySet()) {
				chkANInputchan_add.get(ancheck_add.getKey())
						.removeSelectionListener(chkANAddListerner);
			}
		}
		if (chkANCMPAchan != null) {
			for (Map.Entry<String, Button> ancheck_CMPA : chkANCMPAchan
					.entrySet()) {
				chkANCMPAchan.get(ancheck_CMPA.getKey())
						.removeSelectionListener(chkANCMPAchanListerner);
			}
		}
		if (cmbANCMPAchan_level != null) {
			for (Map.Entry<String, Combo> adCMPAchan_level : cmbANCMPAchan_level
					.entrySet()) {
				cmbANCMPAchan_level
						.get(adCMPAchan_level.getKey())
						.removeSelectionListener(cmbANCMPAlEVELListerner);
			}
		}
		if (inputSamplingtimechannels != null) {
			for (Map.Entry<String, InputsamplingtimeInfo> inputtime : inputSamplingtimechannels
					.entrySet()) {
				inputSamplingtimechannels.get(inputtime.getKey()).samplingtime
						.removeModifyListener(txtInputsamplingtimeListener);
				inputSamplingtimechannels.get(inputtime.getKey()).samplingtime
						.removeMouseListener(txtInputsamplingMouseListener);
			}
		}
		// The window, A/B combination, B reference and CMPB listeners are removed in the same
		// order they were added in initializeUI.
		chkWindowA.removeSelectionListener(chkWindowAListerner);
		chkWindowB.removeSelectionListener(chkWindowBListerner);
		cmbABComplex.removeSelectionListener(cmbABComplexListerner);
		txtWNDdata0B.removeMouseListener(txtWNDdataMouseListener);
		txtWNDdata1B.removeMouseListener(txtWNDdataMouseListener);
		txtWNDdata0B.removeModifyListener(txtWNDdataModifyListener);
		txtWNDdata1B.removeModifyListener(txtWNDdataModifyListener);
		cmbCMPBchannel.removeSelectionListener(cmbCMPBchanListerner);
		cmbCMPBLevel.removeSelectionListener(cmbCMPBLevelListerner);
	}
}
