/*
 * Builds the IP2 variant of the continuous scan mode settings panel on top of AbstractCSMLayout:
 * it rewrites some inherited labels, adds A/D speed, high and low reference voltage and ELC
 * groups, disposes inherited widgets it does not use, and binds widgets to options taken from the
 * allocatable's IAllocatableOptionSource. initializeUI reads the option fields and maps that
 * initializeOption fills, so it needs that call first. Two input sockets, the A/D clock and the
 * supply voltage, feed adpclk and vcc through listeners, and each value change re-runs
 * checkS12ADclocks, which sends an error message when the A/D clock is below the minimum for the
 * voltage. deinitializeOption detaches those listeners again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip2.ui;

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
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.CSMCheckButtonBindingItem;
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
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Panel whose widgets are created partly by the inherited layout and partly by the create methods
 * below, and whose state lives in IOption objects; widgets hold no settings of their own once the
 * bindings in initializeUI exist.
 */
public class CSMIP2Composite extends AbstractCSMLayout {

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

	protected Label lblNoteABCond;

	/**
	 * Sockets looked up by id in initializeOption; they stay non-null from then until
	 * deinitializeOption, which dereferences them without checks.
	 */
	protected IInputSocket inputSocketADClock;
	protected IInputSocket inputSocketPowerVol;
	protected IOption optchkExtendmode;

	protected IOption optcmbStarttrigger;

	protected IOption optchkS12ADI;

	protected IOption optcmbS12ADIPrty;

	protected IOption optcmbSDFmode;

	protected IOption optcmbSDFvoltage;

	protected IOption optcmbDDcharge;

	protected IOption optcmbDDperiod;

	protected IOption optchkDSHAN000;
	protected IOption optchkDSHAN001;
	protected IOption optchkDSHAN002;

	protected IOption optcmbDataAlign;

	protected IOption optcmbAutoclean;

	protected IOption optcmbResolution;

	protected IOption optcmbCountmode;

	protected IOption optcmbValuecount;

	protected IOption optWindowFun;

	protected IOption optchkWindowA;

	protected IOption optchkWindowB;

	protected IOption optcmbCMPBchan;

	protected IOption optcmbCMPBLevel;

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

	protected IOption optADSelect;
	protected IOption optHiPotential;
	protected IOption optLowPotential;

	protected IOption optDataBuffer;
	protected IOption optELCControl;

	/**
	 * Per-channel options keyed by channel id plus a suffix, for example "AN000", "AN000_Add",
	 * "AN000_CMPA" and "AN000_CMPALEVEL"; initializeUI looks them up with the keys of the
	 * inherited widget maps, so both sides must use the same strings.
	 */
	protected SortedMap<String, IOption> optchkANchan = new TreeMap<>();
	protected SortedMap<String, IOption> optchkANchanAdd = new TreeMap<>();
	protected SortedMap<String, IOption> optchkCMPAChan = new TreeMap<>();
	protected SortedMap<String, IOption> optcmbCMPALevel = new TreeMap<>();
	/**
	 * Keyed by sampling id plus "_Sampling"; valSamplingtime holds the selected item of the same
	 * option under the same key.
	 */
	protected SortedMap<String, IOption> optSamplingtime = new TreeMap<String, IOption>();
	protected SortedMap<String, IDynamicItem> valSamplingtime = new TreeMap<String, IDynamicItem>();

	protected IOption optDataPlace;

	/**
	 * The "Right" item of the "DataAligh" option, which lblConvertTime is bound to.
	 */
	protected IItem valConvTime;

	/**
	 * Each listener is one instance kept in a field so that deinitializeOption can remove the same
	 * object it added.
	 */
	protected IInputSocketInputListener inputADClockInputValueListener = new InputADClockListener();

	protected IInputSocketValueListener inputADClockValueListener = new InputADClockValueListener();

	protected IInputSocketInputListener inputPowerInputValueListener = new InputPowerInputValueListener();

	protected IInputSocketValueListener inputPowerValueListener = new InputPowerValueListener();

	/**
	 * Read once from the default locale when the object is built; changing the locale later does
	 * not update it.
	 */
	protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage());

	/**
	 * Text placed before "A" in the CMPA group title: empty for Japanese, one space otherwise, so
	 * "mm" becomes "A" or " A".
	 */
	protected String emptySpace = "";

	// supply voltage in volts
	protected double vcc;

	public CSMIP2Composite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {

		// A/D apply [mm] unit (ja)
		if (!this.isJa)
			emptySpace = " ";

		// Set before adjustUI runs because emptySpace is read there while the widget text is
		// rewritten.
		channel = getAllocatable().getChannel(ChannelLevel.Level0);
		if (getAllocatable() instanceof AbstractCSM) {
			final AbstractCSM csm = (AbstractCSM) getAllocatable();
			// s12adchannelinfor is assigned here only when the allocatable is an AbstractCSM; the
			// channel loop below reads it in every case.
			s12adchannelinfor = csm.getS12ADinfor();
		}
		adjustUI();

		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		messageService = Activator.getInstance().getService(
				IMessageService.class);

		// The listeners are registered before the option fields are filled, but nothing fires them
		// here until the explicit calls at the end of this method.
		inputSocketADClock = options.getInputSocket("CountADClock");
		inputSocketADClock.addInputListener(inputADClockInputValueListener);
		inputSocketADClock.addValueListener(inputADClockValueListener);

		inputSocketPowerVol = options.getInputSocket("VCCSel");
		inputSocketPowerVol.addValueListener(inputPowerValueListener);
		inputSocketPowerVol.addInputListener(inputPowerInputValueListener);

		optcmbStarttrigger = options.getOption("StartTrigger");
		optchkS12ADI = options.getOption("S12ADIchk");
		optcmbS12ADIPrty = options.getOption("S12ADIPrity");
		optcmbSDFmode = options.getOption("SDFmode");
		optcmbSDFvoltage = options.getOption("SDFVolt");
		optcmbDDcharge = options.getOption("DDcharge");
		optcmbDDperiod = options.getOption("DDperiod");

		optcmbDataAlign = options.getOption("DataAligh");
		optcmbAutoclean = options.getOption("Autoclean");
		optcmbResolution = options.getOption("Resolution");
		optcmbCountmode = options.getOption("Countmode");
		optcmbValuecount = options.getOption("Valuecount");

		optWindowFun = options.getOption("WDFuntion");
		optchkWindowA = options.getOption("CMPAChk");
		optchkWindowB = options.getOption("CMPBChk");
		optcmbCMPBchan = options.getOption("CMPBChan");
		optcmbCMPBLevel = options.getOption("CMPBLevel");

		optData0A = options.getOption("Cmp0A");
		optData1A = options.getOption("Cmp1A");
		optData0B = options.getOption("Cmp0B");
		optData1B = options.getOption("Cmp1B");

		// Each call looks the option up again by the same id as the field above and casts its item
		// of the same name; the cast throws ClassCastException if that item is not an
		// IDynamicItem.
		valData0A = (IDynamicItem) options.getOption("Cmp0A").getItem("Cmp0A");
		valData1A = (IDynamicItem) options.getOption("Cmp1A").getItem("Cmp1A");
		valData0B = (IDynamicItem) options.getOption("Cmp0B").getItem("Cmp0B");
		valData1B = (IDynamicItem) options.getOption("Cmp1B").getItem("Cmp1B");

		optADSelect = options.getOption("ADSelect");
		optHiPotential = options.getOption("HiPotential");
		optLowPotential = options.getOption("LowPotential");
		optDataBuffer = options.getOption("DataBuffer");
		optELCControl = options.getOption("ELCCondition");

		// For each channel entry, channels whose id is "-" get no AN, add, CMPA or level options,
		// but their sampling id is still registered below.
		for (int i = 0; i < this.s12adchannelinfor.size(); i++) {
			final String chanId = this.s12adchannelinfor.get(i).getChanID();
			final String samplingId = this.s12adchannelinfor.get(i)
					.getSamplingID();
			if (!"-".equals(chanId)) {
				optchkANchan.put(chanId, options.getOption(chanId));
				optchkANchanAdd.put(chanId + "_Add",
						options.getOption(chanId + "_Add"));
				optchkCMPAChan.put(chanId + "_CMPA",
						options.getOption(chanId + "_CMPA"));
				optcmbCMPALevel.put(chanId + "_CMPALEVEL",
						options.getOption(chanId + "_CMPALEVEL"));
			}

			// Every channel with sampling id "ANLarger" shares the single key "ANLarger_Sampling",
			// and only the first one registers it. Any other sampling id gets its own key, and a
			// repeated id simply puts the same option again.
			if (samplingId.equals("ANLarger")) {
				if (optSamplingtime.get("ANLarger_Sampling") == null) {
					optSamplingtime.put("ANLarger_Sampling",
							options.getOption("ANLarger_Sampling"));
					valSamplingtime.put(
							"ANLarger_Sampling",
							(IDynamicItem) options
									.getOption("ANLarger_Sampling")
									.getSelection());
				}
			} else {
				optSamplingtime.put(samplingId + "_Sampling",
						options.getOption(samplingId + "_Sampling"));
				valSamplingtime.put(
						samplingId + "_Sampling",
						(IDynamicItem) options.getOption(
								samplingId + "_Sampling").getSelection());
			}
		}

		// Looks up the same "DataAligh" option as optcmbDataAlign above.
		optDataPlace = options.getOption("DataAligh");
		valConvTime = optDataPlace.getItem("Right");

		// Both value listeners ignore their event and read the sockets directly, so passing null
		// seeds adpclk and vcc from the current socket values. The first call may run the clock
		// check while vcc is still 0, in which case the check does nothing until the second call.
		inputADClockValueListener.valueChanged(null);
		inputPowerValueListener.valueChanged(null);
	}

	@Override
	protected void deinitializeOption() {
		// Removes exactly the four listener instances added in initializeOption.
		inputSocketADClock.removeInputListener(inputADClockInputValueListener);
		inputSocketADClock.removeValueListener(inputADClockValueListener);

		inputSocketPowerVol.removeValueListener(inputPowerValueListener);
		inputSocketPowerVol
				.removeInputListener(inputPowerInputValueListener);

	}

	/**
	 * Rewrites inherited texts, then builds the per-channel widgets, then adds the IP2 groups and
	 * disposes the unused inherited ones, then replaces the note; the disposal comes after the new
	 * groups are positioned, which uses grpSFDsetting as an anchor.
	 */
	protected void adjustUI() {

		// A/D apply [mm] unit (ja)
		grpCMPAsetting.setText(grpCMPAsetting.getText().replace("mm",
				emptySpace + "A"));

		// S12AD Interrupt (A/D conversion end)
		chkS12ADI.setText(chkS12ADI.getText().replace("xx", ""));

		createADChannel();
		createADDChannel();
		createComparechannel();
		createInputsamlingTimechannel();

		addIp2UIItems();
		removeIP2UIItems();
		updateNote();
	}

	/**
	 * Disposed widgets must not be used afterwards; initializeUI binds none of these.
	 */
	protected void removeIP2UIItems() {
		// remove IP1 UI Items

		// Analog Input
		grpAnalogInputMode.dispose();
		grpDSHChansetting.dispose();
		lblDataAccuary.dispose();
		cmbDataAccuary.dispose();
		grpINTAdvancesetting.dispose();
	}

	protected void addIp2UIItems() {
		createADSelectGrpRX130();
		createHiRefVoltGrp();
		createLowRefVoltGrp();
		createELCGrp();
	}

	/**
	 * Replacing the whole current text with Messages.labelNote4 leaves the label showing only that
	 * message.
	 */
	protected void updateNote() {
		lblNotePort2.dispose();
		lblNotePort.setText(lblNotePort.getText().replace(lblNotePort.getText(),
				Messages.labelNote4));
	}

	/**
	 * The first column's widthHint, alignLengthIndex, is shared by the IP2 groups so their first
	 * widgets line up in one column.
	 */
	protected void createADSelectGrpRX130() {

		grpADSpeed = new Group(this.inadvancecomposite, SWT.NONE);

		grpADSpeed.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		GridLayout glgrpADSpeed = new GridLayout(2, false);
		glgrpADSpeed.marginTop = 3;
		glgrpADSpeed.marginBottom = 3;

		glgrpADSpeed.horizontalSpacing = 20;

		grpADSpeed.setLayout(glgrpADSpeed);
		this.grpADSpeed.setText(Messages.ADSpeedGRP);
		toolkit.adapt(grpADSpeed);

		rdoHispeed = new Button(grpADSpeed, SWT.RADIO);
		GridData gdrdoHispeed = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		rdoHispeed.setLayoutData(gdrdoHispeed);
		// Set after setLayoutData, which still takes effect because the button holds this same
		// GridData object.
		gdrdoHispeed.widthHint = alignLengthIndex;

		rdoLowcurrent = new Button(grpADSpeed, SWT.RADIO);
		rdoLowcurrent.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1));

		// Each new group is moved directly above grpSFDsetting in turn, so after addIp2UIItems the
		// order is A/D speed, high reference, low reference, then grpSFDsetting; the ELC group is
		// not moved and stays where it was created.
		grpADSpeed.moveAbove(this.grpSFDsetting);
	}

	protected void createHiRefVoltGrp() {
		grpHiRefVolt = new Group(this.inadvancecomposite, SWT.NONE);
		GridLayout glgrpHiRefVolt = new GridLayout(2, false);
		glgrpHiRefVolt.marginTop = 3;
		glgrpHiRefVolt.marginBottom = 3;

		glgrpHiRefVolt.horizontalSpacing = 20;
		grpHiRefVolt.setLayout(glgrpHiRefVolt);
		grpHiRefVolt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		this.grpHiRefVolt.setText(Messages.HiPotential);
		toolkit.adapt(grpHiRefVolt);

		rdoAVCC0 = new Button(grpHiRefVolt, SWT.RADIO);
		GridData gdrdoAVCC0 = new GridData(SWT.CENTER, SWT.CENTER, false,
				false, 1, 1);
		gdrdoAVCC0.widthHint = alignLengthIndex;
		rdoAVCC0.setLayoutData(gdrdoAVCC0);

		rdoVREFH0 = new Button(grpHiRefVolt, SWT.RADIO);
		rdoVREFH0.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false,
				false, 1, 1));

		grpHiRefVolt.moveAbove(this.grpSFDsetting);
	}

	protected void createLowRefVoltGrp() {
		grpLowRefVolt = new Group(this.inadvancecomposite, SWT.NONE);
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
		GridData gdrdoAVSS0 = new GridData(SWT.CENTER, SWT.CENTER, false,
				false, 1, 1);
		gdrdoAVSS0.widthHint = alignLengthIndex;
		rdoAVSS0.setLayoutData(gdrdoAVSS0);

		rdoVREFL0 = new Button(grpLowRefVolt, SWT.RADIO);
		GridData gdrdoVREFL0 = new GridData(SWT.CENTER, SWT.CENTER, false,
				false, 1, 1);
		rdoVREFL0.setLayoutData(gdrdoVREFL0);

		grpLowRefVolt.moveAbove(this.grpSFDsetting);
	}

	/**
	 * A label plus a read-only combo; both are later bound to the "ELCCondition" option, the label
	 * through LabelBindingOption.
	 */
	protected void createELCGrp() {

		grpELControl = new Group(this.inadvancecomposite, SWT.NONE);

		GridLayout glgrpELControl = new GridLayout(2, false);
		glgrpELControl.marginTop = 3;
		glgrpELControl.marginBottom = 3;
		glgrpELControl.horizontalSpacing = 20;
		grpELControl.setLayout(glgrpELControl);
		grpELControl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		grpELControl.setText(Messages.ELCGRP);
		this.toolkit.adapt(grpELControl);

		lblELCcond = new Label(grpELControl, SWT.NONE);
		GridData gdlblELCcond = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblELCcond.widthHint = alignLengthIndex;
		lblELCcond.setLayoutData(gdlblELCcond);
		this.toolkit.adapt(lblELCcond, true, true);

		cmbELCcond = new Combo(grpELControl, SWT.READ_ONLY);
		GridData gdcmbELCcond = new GridData(SWT.LEFT, SWT.CENTER, true, false,
				1, 1);
		cmbELCcond.setLayoutData(gdcmbELCcond);
		this.toolkit.adapt(cmbELCcond);

	}

	/**
	 * Creates one binding object per widget and option pair; the bindings are not kept in fields,
	 * and deinitializeUI does nothing.
	 */
	@Override
	protected void initializeUI() {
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

		// Each radio button in a pair is bound to a different item of the same option, so
		// selecting one selects that item of the option.
		new RadioButtonBindingItem(rdoWDFdisable, optWindowFun.getItem("WDFUnuse"));
		new RadioButtonBindingItem(rdoWDFenable, optWindowFun.getItem("WDFUse"));
		new CSMCheckButtonBindingItem(chkWindowA,
				optchkWindowA.getItem("Use"));

		new LabelEnableBindingToOptionEnable(lblRefdata0A, optData0A);
		new LabelEnableBindingToOptionEnable(lblRefdata1A, optData1A);

		new TextEnableBindingToOptionEnable(txtWNDdata0A, optData0A);
		new TextEnableBindingToOptionEnable(txtWNDdata1A, optData1A);

		// The text fields bind to the option's current selection, cast to IDynamicItem; the cast
		// fails if that selection is not dynamic.
		new TextBindingItem(txtWNDdata0A, (IDynamicItem) optData0A.getSelection());
		new TextBindingItem(txtWNDdata1A, (IDynamicItem) optData1A.getSelection());

		new CSMCheckButtonBindingItem(chkWindowB,
				optchkWindowB.getItem("Use"));

		new LabelEnableBindingToOptionEnable(lblRefdata0B, optData0B);
		new LabelEnableBindingToOptionEnable(lblRefdata1B, optData1B);

		new TextEnableBindingToOptionEnable(txtWNDdata0B, optData0B);
		new TextEnableBindingToOptionEnable(txtWNDdata1B, optData1B);

		new TextBindingItem(txtWNDdata0B, (IDynamicItem) optData0B.getSelection());
		new TextBindingItem(txtWNDdata1B, (IDynamicItem) optData1B.getSelection());

		new LabelEnableBindingToOptionEnable(lblCMPBchan, optcmbCMPBchan);
		new ComboBindingOption(cmbCMPBchannel, optcmbCMPBchan);
		new ComboBindingOption(cmbCMPBLevel, optcmbCMPBLevel);

		new RadioButtonBindingItem(rdoHispeed, optADSelect.getItem("HiSpeed"));
		new RadioButtonBindingItem(rdoLowcurrent, optADSelect
				.getItem("LowCurrent"));

		new RadioButtonBindingItem(rdoAVCC0, optHiPotential.getItem("AVCC0"));
		new RadioButtonBindingItem(rdoVREFH0, optHiPotential
				.getItem("VREFH0"));

		new RadioButtonBindingItem(rdoAVSS0, optLowPotential.getItem("AVSS0"));
		new RadioButtonBindingItem(rdoVREFL0, optLowPotential
				.getItem("VREFL0"));

		new LabelBindingOption(lblELCcond, optELCControl);
		new ComboBindingOption(cmbELCcond, optELCControl);

		// Looks up the option with each widget key; a widget key with no matching option gives
		// null here and a NullPointerException on getItem.
		for (final Map.Entry<String, Button> adchan : chkANChan.entrySet()) {
			new CSMCheckButtonBindingItem(chkANChan.get(adchan.getKey()),
					optchkANchan.get(adchan.getKey()).getItem("Use"));
		}

		for (final Map.Entry<String, Button> adchanAdd : chkANChanADD.entrySet()) {
			new CSMCheckButtonBindingItem(
					chkANChanADD.get(adchanAdd.getKey()), optchkANchanAdd
							.get(adchanAdd.getKey()).getItem("Use"));
		}

		for (final Map.Entry<String, Button> adCMPA : chkANCMPA.entrySet()) {
			new CheckButtonBindingItem(chkANCMPA.get(adCMPA.getKey()),
					optchkCMPAChan.get(adCMPA.getKey()).getItem("Use"));
		}

		for (final Map.Entry<String, Combo> cmpaLevel : cmbANCMPALevel.entrySet()) {
			new ComboBindingOption(cmbANCMPALevel.get(cmpaLevel.getKey()),
					optcmbCMPALevel.get(cmpaLevel.getKey()));
		}

		// Sampling Time
		for (final Map.Entry<String, InputsamplingtimeInfo> sampling : inputSamplingtimechannels
				.entrySet()) {
			new TextEnableBindingToOptionEnable(
					inputSamplingtimechannels.get(sampling.getKey())
							.getSamplingTime(), optSamplingtime
					.get(sampling.getKey()));

			new LabelEnableBindingToOptionEnable(
					inputSamplingtimechannels.get(sampling.getKey()).getUnit(),
					optSamplingtime.get(sampling.getKey()));

			new LabelEnableBindingToOptionEnable(
					inputSamplingtimechannels.get(sampling.getKey()).getChan(),
					optSamplingtime.get(sampling.getKey()));

			new LabelEnableBindingToOptionEnable(
					inputSamplingtimechannels.get(sampling.getKey())
							.getActualTime(), optSamplingtime.get(sampling.getKey()));

			new LabelTextBindingToItemActualValue(
					inputSamplingtimechannels.get(sampling.getKey())
							.getActualTime(), optSamplingtime.get(
					sampling.getKey()).getSelection());
			inputSamplingtimechannels.get(sampling.getKey()).getActualTime()
					.setForeground(SWTResourceManager.getColor(36));

			new TextBindingItem(
					inputSamplingtimechannels.get(sampling.getKey())
							.getSamplingTime(), (IDynamicItem) optSamplingtime
					.get(sampling.getKey()).getSelection());
		}

		// Shows the conversion time from the "Right" item of the data alignment option, with the
		// same colour as the actual sampling times.
		new ConvertTimeLabelBindingToItemValue(lblConvertTime, valConvTime);

		lblConvertTime.setForeground(SWTResourceManager.getColor(36));

	}

	@Override
	protected void deinitializeUI() {

	}

	/**
	 * Converts the socket value by dividing by 1,000,000, so 32,000,000 becomes adpclk 32.0. A
	 * null value leaves adpclk unchanged, and a value that is not a Double throws
	 * ClassCastException.
	 */
	private class InputADClockValueListener implements IInputSocketValueListener {
		@Override
		public void valueChanged(InputSockectValueEvent event) {
			if (inputSocketADClock.getValue() != null) {
				final Double frequency = (Double) inputSocketADClock.getValue();
				adpclk = frequency / 1000000;
				checkS12ADclocks();
			}
		}
	}

	/**
	 * Parses the socket's string value and divides by 1000, so "3300" gives vcc 3.3. A null value
	 * leaves vcc unchanged, and a non-numeric string makes Double.valueOf throw
	 * NumberFormatException.
	 */
	private class InputPowerValueListener implements IInputSocketValueListener {
		@Override
		public void valueChanged(InputSockectValueEvent event) {
			if (inputSocketPowerVol.getValue() != null) {
				vcc = Double.valueOf((String) inputSocketPowerVol
						.getValue()) / 1000;
				checkS12ADclocks();
			}
		}
	}

	/**
	 * When the socket's input changes, selects the new input's id on the socket; a null event is
	 * ignored.
	 */
	private class InputPowerInputValueListener implements
			IInputSocketInputListener {

		@Override
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null) {
				inputSocketPowerVol.setSelection(event.getInput().getId());
			}
		}
	}

	/**
	 * Does nothing until both vcc and adpclk are positive. Below 2.4 V the minimum clock is 1.0;
	 * otherwise it is 4.0. The message arguments are "PCLKD" and the limit text. For example vcc
	 * 3.3 with adpclk 2.0 takes the second branch, and since 2.0 is below 4.0 it sends
	 * textE_ValidClockSource with "PCLKD" and ">=4". vcc 1.8 with adpclk 1.5 sends nothing.
	 */
	protected void checkS12ADclocks() {

		final List<String> clkMsg = new ArrayList<>();

		clkMsg.add("PCLKD");

		if (this.vcc > 0.0 && this.adpclk > 0.0)
			if (this.vcc < 2.4) {
				clkMsg.add(">=1");
				if (this.adpclk < 1.0)
					messageService.sendMessage( messageService.getErrorMessage(
							"textE_ValidClockSource", clkMsg.toArray(new String[0])) );
			} else {
				clkMsg.add(">=4");
				if (this.adpclk < 4.0)
					messageService.sendMessage( messageService.getErrorMessage(
							"textE_ValidClockSource", clkMsg.toArray(new String[0])) );
			}
	}

	/**
	 * Same pattern as the power input listener: a non-null event selects the new input's id on the
	 * A/D clock socket.
	 */
	private class InputADClockListener implements IInputSocketInputListener {
		@Override
		public void inputChanged(InputSockectInputEvent event) {
			if (event != null)
				inputSocketADClock.setSelection(event.getInput().getId());
		}
	}

}
