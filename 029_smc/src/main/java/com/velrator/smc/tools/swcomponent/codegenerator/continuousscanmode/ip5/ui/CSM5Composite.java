/*
 * Builds and binds the settings panel for one A/D converter unit of a continuous scan mode
 * component. It adds amplifier, event-link and trigger-pin groups to the inherited layout, then
 * ties widgets to options looked up by string id from the allocatable's option source.
 * initializeOption must run before initializeUI: it reads the channel, calls adjustUI to create or
 * dispose widgets, fills the option fields and keyed maps, and registers two A/D clock socket
 * listeners that deinitializeOption removes again. initializeUI then creates binding objects
 * between widgets and options, disposing widgets whose option is absent. Channels "0" and "1" get
 * extra DSH and amplifier controls, and channel "2" loses the DSH group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip5.ui;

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
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSMLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.CSMCheckButtonBindingItem;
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

public class CSM5Composite extends AbstractCSMLayout{


	/**
	 * Width hint for the first-column labels of the amplifier group, fixed once in the
	 * constructor.
	 */
	protected int alignLengthIndexAmp;
	protected Group grpAmpsetting;
	protected Label lblAmpInput;
	protected Combo cmbAmpInput;
	protected Label lblAmpGain0;
	protected Combo cmbAmpGain0;
	protected Label lblAnalogPath0;
	protected Combo cmbAnalogPath0;
	/**
	 * Pin hint labels sit in the third column beside each analog path combo and are bound only
	 * when the device offers the pseudo amplifier input.
	 */
	protected Label lblPinHint0;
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

	protected Group grpELControl;
	protected Label lblELCcond;
	protected Combo cmbELCcond;

	protected Group grpADST;
	protected Button chkADSTpin;

	// The input socket providing the A/D clock frequency
	protected IInputSocket inputSocketADClock;

	/**
	 * Option handles fetched by id in initializeOption; the DSH, gain and amp path ones stay null
	 * unless the channel is "0" or "1".
	 */
	protected IOption optcmbStarttrigger;
	protected IOption optchkS12ADI;
	protected IOption optcmbS12ADIPrty;
	protected IOption optcmbSDFmode;
	protected IOption optcmbSDFvoltage;
	protected IOption optcmbDDcharge;
	protected IOption optcmbDDperiod;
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
	protected IOption optcmbCMPBchan;
	protected IOption optcmbCMPBLevel;
	protected IOption optcmbELC;
	protected IOption optchkS12CMPAI;
	protected IOption optchkS12CMPBI;
	protected IOption optcmbGrouBLPrty;
	protected IOption optDSHSamplingtime;
	/**
	 * Dynamic item read from the DSH sampling option, which has an item with the same id as the
	 * option itself.
	 */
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
	 * Per-channel options keyed by the channel id, with "_Add", "_CMPA" or "_CMPALEVEL" appended
	 * per map; TreeMap keeps the keys sorted.
	 */
	protected SortedMap<String, IOption> optchkANchan = new TreeMap<>();
	protected SortedMap<String, IOption> optchkANchanAdd = new TreeMap<>();
	protected SortedMap<String, IOption> optchkCMPAChan = new TreeMap<>();
	protected SortedMap<String, IOption> optcmbCMPALevel = new TreeMap<>();
	/**
	 * Sampling time options keyed by sampling id plus "_Sampling"; every channel whose sampling id
	 * is "ANLarger" shares one entry.
	 */
	protected SortedMap<String, IOption> optSamplingtime = new TreeMap<>();
	protected SortedMap<String, IDynamicItem> valSamplingtime = new TreeMap<>();
	/**
	 * Holds the same "DataAligh" option as optcmbDataAlign; its "Right" item supplies the
	 * conversion time shown in lblConvertTime.
	 */
	protected IOption optDataPlace;
	protected IItem valConvTime;
	protected IOption optChkADSTpin;

	/**
	 * Listeners are kept in fields so deinitializeOption can remove the same instances that
	 * initializeOption added.
	 */
	protected IInputSocketInputListener inputADClockInputValueListener = new InputADClockListener();

	protected IInputSocketValueListener inputADClockValueListener = new InputADClockValueListener();

	/**
	 * Inserted before "A" when the CMPA group title is rewritten; initializeOption sets it to a
	 * single space for non-Japanese locales before adjustUI uses it.
	 */
	protected String emptySpace = "";
	/**
	 * Read once per instance from the JVM default locale, so a locale change later does not affect
	 * an open panel.
	 */
	protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage());

	public CSM5Composite(Composite parent, int style) {
		super(parent, style);
		// For Japanese the width is measured from a sample message text; otherwise the inherited
		// label width is reused.
		if (isJa){
			// calculate length
			GC  gc = new GC (parent);
			// The GC is created only for this measurement and disposed right after, as SWT
			// requires for graphics contexts.
			alignLengthIndexAmp = gc.textExtent(Messages.alignLengthAmpText).x;
			gc.dispose();
		}else{
			alignLengthIndexAmp = alignLengthIndex;
		}
	}

	/**
	 * Lays out the three-column amplifier group as seven rows: amp input, then path 0, gain 0,
	 * path 1, gain 1, path 2, gain 2. Each path row is label, combo and pin hint; each other row
	 * is a label plus a combo spanning two columns. Called only for channels "0" and "1" from
	 * initializeCh01UI.
	 */
	protected void createAmpGrp() {

		grpAmpsetting = new Group(inadvancecomposite, SWT.NONE);
		grpAmpsetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,1,1));
		
	    GridLayout glgrpGainsetting = new GridLayout(3,false);
	    glgrpGainsetting.marginBottom = 3;
	    glgrpGainsetting.marginTop = 3;
	    glgrpGainsetting.horizontalSpacing = 20;
	    grpAmpsetting.setLayout(glgrpGainsetting);
	    grpAmpsetting.setText(Messages.GainGroup);
	    toolkit.adapt(grpAmpsetting);

		lblAmpInput = new Label(grpAmpsetting, SWT.NONE);
		GridData gdlblAmpInput = new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gdlblAmpInput.widthHint = alignLengthIndexAmp;
		lblAmpInput.setLayoutData(gdlblAmpInput);
		toolkit.adapt(lblAmpInput, true, true);

		cmbAmpInput = new Combo(grpAmpsetting, SWT.READ_ONLY);
		// Spanning two columns fills the row that a path row fills with combo plus pin hint,
		// keeping the grid aligned.
		GridData gdcmbAmpInput = new GridData(SWT.LEFT, SWT.CENTER, false, false,2,1);
		gdcmbAmpInput.widthHint = alignCMPLvlLength;
		cmbAmpInput.setLayoutData(gdcmbAmpInput);
		toolkit.adapt(cmbAmpInput, true, true);

	    lblAnalogPath0 = new Label(grpAmpsetting, SWT.NONE);
		GridData gdlblAnalogPath0 = new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gdlblAnalogPath0.widthHint = alignLengthIndexAmp;
		lblAnalogPath0.setLayoutData(gdlblAnalogPath0);
		toolkit.adapt(lblAnalogPath0, true, true);

		cmbAnalogPath0 = new Combo(grpAmpsetting, SWT.READ_ONLY);
		GridData gdcmbAnalogPath0 = new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gdcmbAnalogPath0.widthHint = alignCMPLvlLength;
		cmbAnalogPath0.setLayoutData(gdcmbAnalogPath0);
		toolkit.adapt(cmbAnalogPath0, true, true);

		lblPinHint0 = new Label(grpAmpsetting, SWT.NONE);
		GridData gdlblPinHint0 = new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gdlblPinHint0.widthHint = alignCMPLvlLength;
		lblPinHint0.setLayoutData(gdlblPinHint0);
		toolkit.adapt(lblPinHint0, true, true);
		// All three pin hint labels share this color index so they stand apart from the normal
		// labels.
		lblPinHint0.setForeground(SWTResourceManager.getColor(36));

		lblAmpGain0 = new Label(grpAmpsetting, SWT.NONE);
		GridData gdlblAmpGain0 = new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gdlblAmpGain0.widthHint = alignLengthIndexAmp;
		lblAmpGain0.setLayoutData(gdlblAmpGain0);
		toolkit.adapt(lblAmpGain0, true, true);

		cmbAmpGain0 = new Combo(grpAmpsetting, SWT.READ_ONLY);
		GridData gdcmbAmpGain0 = new GridData(SWT.LEFT, SWT.CENTER, false, false,2,1);
		gdcmbAmpGain0.widthHint = alignCMPLvlLength;
		cmbAmpGain0.setLayoutData(gdcmbAmpGain0);
		toolkit.adapt(cmbAmpGain0, true, true);

	    lblAnalogPath1 = new Label(grpAmpsetting, SWT.NONE);
		GridData gdlblAnalogPath1 = new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gdlblAnalogPath1.widthHint = alignLengthIndexAmp;
		lblAnalogPath1.setLayoutData(gdlblAnalogPath1);
		toolkit.adapt(lblAnalogPath1, true, true);

		cmbAnalogPath1 = new Combo(grpAmpsetting, SWT.READ_ONLY);
		GridData gdcmbAnalogPath1 = new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gdcmbAnalogPath1.widthHint = alignCMPLvlLength;
		cmbAnalogPath1.setLayoutData(gdcmbAnalogPath1);
		toolkit.adapt(cmbAnalogPath1, true, true);

		lblPinHint1 = new Label(grpAmpsetting, SWT.NONE);
		GridData gdlblPinHint1 = new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gdlblPinHint1.widthHint = alignCMPLvlLength;
		lblPinHint1.setLayoutData(gdlblPinHint1);
		toolkit.adapt(lblPinHint1, true, true);
		lblPinHint1.setForeground(SWTResourceManager.getColor(36));

		lblAmpGain1 = new Label(grpAmpsetting, SWT.NONE);
		GridData gdlblAmpGain1 = new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gdlblAmpGain1.widthHint = alignLengthIndexAmp;
		lblAmpGain1.setLayoutData(gdlblAmpGain1);
		toolkit.adapt(lblAmpGain1, true, true);

		cmbAmpGain1 = new Combo(grpAmpsetting, SWT.READ_ONLY);
		GridData gdcmbAmpGain1 = new GridData(SWT.LEFT, SWT.CENTER, false, false,2,1);
		gdcmbAmpGain1.widthHint = alignCMPLvlLength;
		cmbAmpGain1.setLayoutData(gdcmbAmpGain1);
		toolkit.adapt(cmbAmpGain1, true, true);

	    lblAnalogPath2 = new Label(grpAmpsetting, SWT.NONE);
		GridData gdlblAnalogPath2 = new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gdlblAnalogPath2.widthHint = alignLengthIndexAmp;
		lblAnalogPath2.setLayoutData(gdlblAnalogPath2);
		toolkit.adapt(lblAnalogPath2, true, true);

		cmbAnalogPath2 = new Combo(grpAmpsetting, SWT.READ_ONLY);
		GridData gdcmbAnalogPath2 = new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gdcmbAnalogPath2.widthHint = alignCMPLvlLength;
		cmbAnalogPath2.setLayoutData(gdcmbAnalogPath2);
		toolkit.adapt(cmbAnalogPath2, true, true);

		lblPinHint2 = new Label(grpAmpsetting, SWT.NONE);
		GridData gdlblPinHint2 = new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gdlblPinHint2.widthHint = alignCMPLvlLength;
		lblPinHint2.setLayoutData(gdlblPinHint2);
		toolkit.adapt(lblPinHint2, true, true);
		lblPinHint2.setForeground(SWTResourceManager.getColor(36));

		lblAmpGain2= new Label(grpAmpsetting, SWT.NONE);
		GridData gdlblAmpGain2 = new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gdlblAmpGain2.widthHint = alignLengthIndexAmp;
		lblAmpGain2.setLayoutData(gdlblAmpGain2);
		toolkit.adapt(lblAmpGain2, true, true);

		cmbAmpGain2 = new Combo(grpAmpsetting, SWT.READ_ONLY);
		GridData gdcmbAmpGain2 = new GridData(SWT.LEFT, SWT.CENTER, false, false,2,1);
		gdcmbAmpGain2.widthHint = alignCMPLvlLength;
		cmbAmpGain2.setLayoutData(gdcmbAmpGain2);
		toolkit.adapt(cmbAmpGain2, true, true);

		// Positions the group right after the DSH group, which therefore must still exist; that
		// holds only on the channel "0"/"1" path, where it is not disposed.
		grpAmpsetting.moveBelow(grpDSHChansetting);
	}

	/**
	 * Builds a two-column group with one label and one combo for the event-link condition, placed
	 * ahead of the interrupt advance settings group.
	 */
	private void createELCGrp() {
		grpELControl = new Group(inadvancecomposite, SWT.NONE);
		GridLayout glgrpELControl = new GridLayout(2,false);
		glgrpELControl.marginTop = 3;
		glgrpELControl.marginBottom = 3;
		glgrpELControl.horizontalSpacing = 20;
		grpELControl.setLayout(glgrpELControl);
		grpELControl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,1,1));
		
		grpELControl.setText(Messages.ELCGRP);
		toolkit.adapt(grpELControl);

		lblELCcond= new Label(grpELControl, SWT.NONE);
		GridData gdlblELCcond = new GridData(SWT.LEFT, SWT.CENTER, false, false,1,1);
		gdlblELCcond.widthHint = alignLengthIndex;
		lblELCcond.setLayoutData(gdlblELCcond);
		toolkit.adapt(lblELCcond, true, true);

		cmbELCcond= new Combo(grpELControl, SWT.READ_ONLY);
		GridData gdcmbELCcond = new GridData(SWT.LEFT, SWT.CENTER, true, false,1,1);
		gdcmbELCcond.widthHint = alignCMPLvlLength;
		cmbELCcond.setLayoutData(gdcmbELCcond);
		toolkit.adapt(cmbELCcond);

		// createADSTGrp positions itself relative to this group, so this method must run first, as
		// adjustUI does.
		grpELControl.moveAbove(grpINTAdvancesetting);
	}

	/**
	 * Builds a one-column group holding a single checkbox for the trigger pin option; initializeUI
	 * disposes the whole group when that option is missing.
	 */
	private void createADSTGrp() {

		grpADST = new Group(inadvancecomposite, SWT.NONE);
	    GridLayout glgrpADST = new GridLayout(1,false);
	    glgrpADST.marginTop = 3;
	    glgrpADST.marginBottom = 3;
	    glgrpADST.horizontalSpacing = 20;
	    grpADST.setLayout(glgrpADST);
	    grpADST.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,1,1));
	    
	    // The "#n" token in the title is replaced with the channel id, so channel "1" yields a
	    // title containing "1" where "#n" stood.
	    grpADST.setText(Messages.ADSTGRP.replace("#n", channel));
	    toolkit.adapt(grpADST);

	    chkADSTpin = new Button(grpADST,SWT.CHECK);
	    toolkit.adapt(chkADSTpin, true, true);

		// Relies on grpELControl already existing, so createELCGrp must be called before this.
		grpADST.moveAbove(grpELControl);
	}

	/**
	 * Order is significant: emptySpace and channel must be set before adjustUI reads them, and
	 * messageService and inputSocketADClock must be set before the listener runs its one-time
	 * clock check at the end.
	 */
	@Override
	protected void initializeOption() {
		if (!isJa){
			emptySpace = " ";
		}

		// get channel from AD allocatable
		channel = this.getAllocatable().getChannel(ChannelLevel.Level0);

		// s12adchannelinfor is replaced only when the allocatable is an AbstractCSM; for other
		// allocatables the inherited value is used for both the widget creation and the option
		// loop below.
		if (this.getAllocatable() instanceof AbstractCSM){
			AbstractCSM csm = (AbstractCSM)this.getAllocatable();
			s12adchannelinfor = csm.getS12ADinfor();
		}

		// Creates and disposes widgets before any option lookup; the option maps below are filled
		// afterwards and bound only in initializeUI.
		adjustUI();
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);

		messageService = Activator.getInstance().getService(IMessageService.class);

		// Fills the DSH and amplifier option fields for channels "0" and "1"; for other channels
		// they stay null and bindingSettingUIChan01 skips them.
		getOptChan01(options);

		// The value listener also runs once with a null event at the end of this method, so the
		// current clock is checked without waiting for a change.
		inputSocketADClock = options.getInputSocket("CountADClock");
		inputSocketADClock.addInputListener(inputADClockInputValueListener);
		inputSocketADClock.addValueListener(inputADClockValueListener);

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

		// The item id matches the option id; the cast requires that item to be an IDynamicItem.
		valData0A = (IDynamicItem) options.getOption("Cmp0A").getItem("Cmp0A");
		valData1A = (IDynamicItem) options.getOption("Cmp1A").getItem("Cmp1A");
		valData0B = (IDynamicItem) options.getOption("Cmp0B").getItem("Cmp0B");
		valData1B = (IDynamicItem) options.getOption("Cmp1B").getItem("Cmp1B");

		// initialized the options for AN chan and cmpa level
		for (int i = 0; i < s12adchannelinfor.size(); i++){
			// Each channel entry contributes four options built from its channel id with fixed
			// suffixes, and these keys must match the keys of the widget maps iterated in
			// initializeUI.
			String chanId = s12adchannelinfor.get(i).getChanID();
			String sampId = s12adchannelinfor.get(i).getSamplingID();
			optchkANchan.put(chanId, options.getOption(chanId));
			optchkANchanAdd.put(chanId + "_Add", options.getOption(chanId + "_Add"));
			optchkCMPAChan.put(chanId + "_CMPA", options.getOption(chanId + "_CMPA"));
			optcmbCMPALevel.put(chanId + "_CMPALEVEL", options.getOption(chanId + "_CMPALEVEL"));

			// For "ANLarger" only the first channel registers the shared option and item; later
			// ones find the key present and skip, so the map holds one entry for all of them.
			if(sampId.equals("ANLarger")){// channels sharing one sampling time option
				if(optSamplingtime.get("ANLarger_Sampling") == null){
					optSamplingtime.put("ANLarger_Sampling", options.getOption("ANLarger_Sampling"));
					valSamplingtime.put("ANLarger_Sampling", (IDynamicItem)(options.getOption("ANLarger_Sampling").getSelection()));
				}
			}else{
				// Any other sampling id gets its own entry; a repeated id just overwrites the
				// entry with the same option again.
				optSamplingtime.put(sampId + "_Sampling", options.getOption(sampId + "_Sampling"));
				valSamplingtime.put(sampId + "_Sampling", (IDynamicItem)options.getOption(sampId + "_Sampling").getSelection());
			}
		}

		optDataPlace = options.getOption("DataAligh");

		// Uses the "Right" item of the data placement option as the source of the conversion time
		// label text.
		valConvTime = optDataPlace.getItem("Right");
		optChkADSTpin = options.getOption("ADSTpin");

		// check the current A/D clock once at start
		inputADClockValueListener.valueChanged(null);
	}

	/**
	 * Only channel ids "0" and "1" carry DSH and amplifier options; any other channel leaves these
	 * fields null.
	 */
	protected void getOptChan01(IAllocatableOptionSource options){
		if ("0".equals(channel) || "1".equals(channel)){
			optchkDSHANx00 = options.getOption("AN000DSHchk");
			optchkDSHANx01 = options.getOption("AN001DSHchk");
			optchkDSHANx02 = options.getOption("AN002DSHchk");

			optDSHSamplingtime = options.getOption("DSH_Sampling");
			// Reads the item whose id equals the option id; the cast requires it to be an
			// IDynamicItem.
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

	@Override
	protected void initializeUI() {
		// binding setting UI for channel 0 and 1
		bindingSettingUIChan01();

		// Each binding object is created for its side effect of linking the widget to the option
		// or item; the instances are not kept.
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

		new RadioButtonBindingItem(rdoWDFdisable, optWindowFun.getItem("WDFUnuse"));
		new RadioButtonBindingItem(rdoWDFenable, optWindowFun.getItem("WDFUse"));
		// CSMCheckButtonBindingItem is used for window A and B, while the interrupt checkboxes use
		// the plain CheckButtonBindingItem.
		new CSMCheckButtonBindingItem(chkWindowA, optchkWindowA.getItem("Use"));
		new LabelEnableBindingToOptionEnable(lblRefdata0A, optData0A);
		new LabelEnableBindingToOptionEnable(lblRefdata1A, optData1A);
		new TextEnableBindingToOptionEnable(txtWNDdata0A, optData0A);
		new TextEnableBindingToOptionEnable(txtWNDdata1A, optData1A);
		// The text fields bind to the currently selected item of each window data option, which is
		// cast to IDynamicItem.
		new TextBindingItem(txtWNDdata0A, (IDynamicItem)optData0A.getSelection());
		new TextBindingItem(txtWNDdata1A, (IDynamicItem)optData1A.getSelection());

		new CSMCheckButtonBindingItem(chkWindowB, optchkWindowB.getItem("Use"));
		new LabelEnableBindingToOptionEnable(lblRefdata0B, optData0B);
		new LabelEnableBindingToOptionEnable(lblRefdata1B, optData1B);
		new TextEnableBindingToOptionEnable(txtWNDdata0B, optData0B);
		new TextEnableBindingToOptionEnable(txtWNDdata1B, optData1B);
		new TextBindingItem(txtWNDdata0B, (IDynamicItem)optData0B.getSelection());
		new TextBindingItem(txtWNDdata1B, (IDynamicItem)optData1B.getSelection());

		new LabelEnableBindingToOptionEnable(lblCMPBchan, optcmbCMPBchan);
		new ComboBindingOption(cmbCMPBchannel, optcmbCMPBchan);
		new ComboBindingOption(cmbCMPBLevel, optcmbCMPBLevel);

		// A missing trigger pin option removes the whole trigger pin group instead of leaving an
		// unbound checkbox.
		if (optChkADSTpin != null){
			new CheckButtonBindingItem(chkADSTpin, optChkADSTpin.getItem("Use"));
		}else{
			grpADST.dispose();
		}

		new LabelTextBindingToOptionName(lblELCcond, optcmbELC);
		new ComboBindingOption(cmbELCcond, optcmbELC);
		new CheckButtonBindingItem(chkS12CMPAI, optchkS12CMPAI.getItem("Use"));
		new CheckButtonBindingItem(chkS12CMPBI, optchkS12CMPBI.getItem("Use"));

		new LabelEnableBindingToOptionEnable(lblGroupBLPrty, optcmbGrouBLPrty);
		new ComboBindingOption(cmbGroupBLPrty, optcmbGrouBLPrty);

		// initialize the AD chan
		for (Map.Entry<String, Button> adchan : chkANChan.entrySet())
		{
			// Every key in the inherited checkbox map must also be in optchkANchan; a missing key
			// makes get return null and getItem then fails.
			new CSMCheckButtonBindingItem(chkANChan.get(adchan.getKey()), optchkANchan.get(adchan.getKey()).getItem("Use"));
		}

		// initialize the AD chan add
		for (Map.Entry<String, Button> adchanAdd : chkANChanADD.entrySet())
		{
			// Keys here must have the "_Add" form used when optchkANchanAdd was filled, or the
			// lookup returns null.
			new CSMCheckButtonBindingItem(chkANChanADD.get(adchanAdd.getKey()), optchkANchanAdd.get(adchanAdd.getKey()).getItem("Use"));
		}

		// initialize AD compare channel
		for (Map.Entry<String, Button> adCMPA : chkANCMPA.entrySet())
		{
			// Keys here must have the "_CMPA" form used when optchkCMPAChan was filled.
			new CheckButtonBindingItem(chkANCMPA.get(adCMPA.getKey()), optchkCMPAChan.get(adCMPA.getKey()).getItem("Use"));
		}

		// initialize the compare A level combos
		for (Map.Entry<String, Combo> cmpaLevel : cmbANCMPALevel.entrySet())
		{
			// A key missing from optcmbCMPALevel passes a null option to the binding.
			new ComboBindingOption(cmbANCMPALevel.get(cmpaLevel.getKey()), optcmbCMPALevel.get(cmpaLevel.getKey()));
		}

		// For each sampling row, the text, unit, channel and actual-time widgets follow the
		// option's enabled state, the actual-time label shows the selected item's actual value,
		// and the text edits that selected item. Keys must match the "_Sampling" keys of
		// optSamplingtime.
		for (Map.Entry<String, InputsamplingtimeInfo> sampling : inputSamplingtimechannels.entrySet())
		{
			new TextEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getSamplingTime(), optSamplingtime.get(sampling.getKey()));
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getUnit(), optSamplingtime.get(sampling.getKey()));
			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getChan(), optSamplingtime.get(sampling.getKey()));

			new LabelEnableBindingToOptionEnable(inputSamplingtimechannels.get(sampling.getKey()).getActualTime(), optSamplingtime.get(sampling.getKey()));
			new LabelTextBindingToItemActualValue(inputSamplingtimechannels.get(sampling.getKey()).getActualTime(), (IDynamicItem) optSamplingtime.get(sampling.getKey()).getSelection());
			new TextBindingItem(inputSamplingtimechannels.get(sampling.getKey()).getSamplingTime(), (IDynamicItem)optSamplingtime.get(sampling.getKey()).getSelection());
		}

		new LabelTextBindingToItemActualValue(lblConvertTime, valConvTime);
	}

	/**
	 * Does nothing for channels other than "0" and "1", whose DSH and amplifier widgets were never
	 * created.
	 */
	protected void bindingSettingUIChan01(){
		if ("0".equals(channel) || "1".equals(channel)){
			// initialize the DSH chan bindings
			if (optchkDSHANx00 != null){
				// Each of the three DSH checkboxes is bound when its option exists and disposed
				// otherwise, so absent options leave no dead controls.
				new CheckButtonBindingItem(chkDSHAN000, optchkDSHANx00.getItem("Use"));
			}else{
				chkDSHAN000.dispose();
			}
			if (optchkDSHANx01 != null){
				new CheckButtonBindingItem(chkDSHAN001, optchkDSHANx01.getItem("Use"));
			}else{
				chkDSHAN001.dispose();
			}
			if (optchkDSHANx02 != null){
				new CheckButtonBindingItem(chkDSHAN002, optchkDSHANx02.getItem("Use"));
			}else{
				chkDSHAN002.dispose();
			}

			// bind DSH sampling time
			new TextEnableBindingToOptionEnable(inputSamplingtimeDSH.getSamplingTime(), optDSHSamplingtime);
			// Enablement of the DSH unit, channel and actual-time labels follows the DSH sampling
			// option.
			new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getUnit(), optDSHSamplingtime);
			new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getChan(), optDSHSamplingtime);
			new LabelEnableBindingToOptionEnable(inputSamplingtimeDSH.getActualTime(), optDSHSamplingtime);
			new LabelTextBindingToItemActualValue(inputSamplingtimeDSH.getActualTime(), optDSHSamplingtime.getSelection());
			new TextBindingItem(inputSamplingtimeDSH.getSamplingTime(), (IDynamicItem)optDSHSamplingtime.getItem(optDSHSamplingtime.getId()));

			// amplifier input setting
			new ComboBindingOption(cmbAmpInput, optcmbAmpInput);
			// LabelBindingOption is used for the amplifier labels, while the ELC label uses
			// LabelTextBindingToOptionName.
			new LabelBindingOption(lblAmpInput, optcmbAmpInput);

			// amplifier gain setting for path 0
			new LabelBindingOption(lblAmpGain0, optcmbAmpGain0);
			new ComboBindingOption(cmbAmpGain0, optcmbAmpGain0);

			// analog input path 0 setting
			new LabelBindingOption(lblAnalogPath0, optcmbAmpPath0);
			new ComboBindingOption(cmbAnalogPath0, optcmbAmpPath0);
			// pin hints are shown only for devices that offer the pseudo input
			boolean deviceWithPseudo = checkdeviceWithPseudo();
			// The result is computed once and reused for all three paths.
			if(deviceWithPseudo){
				new PinHintBindingToAnalogPath(lblPinHint0, optcmbAmpPath0);
			}

			// Path 1 and gain 1 share one presence test on the path 1 option, so gain 1 is
			// disposed together with path 1 even if its own option exists.
			if (optcmbAmpPath1 != null){
				new LabelBindingOption(lblAnalogPath1, optcmbAmpPath1);
				new ComboBindingOption(cmbAnalogPath1, optcmbAmpPath1);
				new LabelBindingOption(lblAmpGain1, optcmbAmpGain1);
				new ComboBindingOption(cmbAmpGain1, optcmbAmpGain1);
				if(deviceWithPseudo){
					new PinHintBindingToAnalogPath(lblPinHint1, optcmbAmpPath1);
				}
			} else {
				// Disposing all five widgets of the row lets the grid close up, since disposed
				// controls take no cells.
				lblAnalogPath1.dispose();
				cmbAnalogPath1.dispose();
				lblAmpGain1.dispose();
				cmbAmpGain1.dispose();
				lblPinHint1.dispose();
			}

			// Same rule as path 1: the gain 2 row depends on the path 2 option being present.
			if (optcmbAmpPath2 != null){
				new LabelBindingOption(lblAnalogPath2, optcmbAmpPath2);
				new ComboBindingOption(cmbAnalogPath2, optcmbAmpPath2);
				new LabelBindingOption(lblAmpGain2, optcmbAmpGain2);
				new ComboBindingOption(cmbAmpGain2, optcmbAmpGain2);
				if(deviceWithPseudo){
					new PinHintBindingToAnalogPath(lblPinHint2, optcmbAmpPath2);
				}
			} else {
				lblAnalogPath2.dispose();
				cmbAnalogPath2.dispose();
				lblAmpGain2.dispose();
				cmbAmpGain2.dispose();
				lblPinHint2.dispose();
			}
		}
	}

	/**
	 * Returns true when the "pseudo" item of the amplifier input option is not masked. It requires
	 * optcmbAmpInput to be an Option instance and assumes the lookup returns an item.
	 */
	protected boolean checkdeviceWithPseudo(){
		Item pseudoItem = ((Option) optcmbAmpInput).getAnyItem("pseudo");
		return !pseudoItem.getMasked();
	}

	/**
	 * Nothing to release here; the binding objects are not kept by this class.
	 */
	@Override
	protected void deinitializeUI() {
	}

	/**
	 * dispose and dereference listeners and resources
	 */
	@Override
	protected void deinitializeOption() {
		// Removes exactly the listener instances added in initializeOption, so the socket stops
		// calling into this panel.
		inputSocketADClock.removeInputListener(inputADClockInputValueListener);
		inputSocketADClock.removeValueListener(inputADClockValueListener);
	}

	protected void adjustUI(){
		// With emptySpace " " the token "mm" becomes " A"; with emptySpace "" it becomes "A". The
		// interrupt checkbox always gets "A" without a space.
		grpCMPAsetting.setText(grpCMPAsetting.getText().replace("mm", emptySpace + "A"));
		chkS12CMPAI.setText(chkS12CMPAI.getText().replace("mm", "A"));

		// Channel "0"/"1" adds DSH and amplifier parts, channel "2" drops the DSH group, and any
		// other channel keeps the inherited DSH group and leaves "xx" in the interrupt texts.
		if ("0".equals(channel) || "1".equals(channel)){
			initializeCh01UI();
		}else if ("2".equals(channel)){
			initializeCh2UI();
		}

		// create ui for AD chan
		createADChannel();
		
		// create ui for AD chan add, compare and sampling time
		createADDChannel();
		// These calls build the comparison and sampling-time widgets that initializeUI later looks
		// up in the inherited maps.
		createComparechannel();
		createInputsamlingTimechannel();

		// createELCGrp must precede createADSTGrp, which positions itself above the ELC group.
		createELCGrp();
		createADSTGrp();

		// remove the controls what will not be used in IP5
		removeIp5UIItems();
	}

	/**
	 * Disposes inherited controls that this unit does not use, after all other groups have been
	 * placed.
	 */
	protected void removeIp5UIItems(){
		chkExtendmode.dispose();
		grpAnalogInputMode.dispose();
		lblDataAccuary.dispose();
		cmbDataAccuary.dispose();
		grpNote.dispose();
	}

	/**
	 * For channels "0" and "1" the "xx" token is removed from the interrupt texts rather than
	 * replaced with the channel.
	 */
	protected void initializeCh01UI(){
		adjustInterruptText("xx", "");
		createDSHsamlingTimechannel();
		// Must follow the DSH row creation because the amplifier group is positioned below the DSH
		// group.
		createAmpGrp();
	}

	protected void initializeCh2UI(){
		// Disposing the DSH group here means createAmpGrp must not run for channel "2"; adjustUI
		// never calls it on this path.
		grpDSHChansetting.dispose();
		adjustInterruptText("xx", channel);
	}

	/**
	 * Applies String.replace to all three interrupt checkbox texts, replacing every occurrence of
	 * the pattern.
	 */
	protected void adjustInterruptText(String pattern, String replace){
		chkS12ADI.setText(chkS12ADI.getText().replace(pattern, replace));
		chkS12CMPAI.setText(chkS12CMPAI.getText().replace(pattern, replace));
		chkS12CMPBI.setText(chkS12CMPBI.getText().replace(pattern, replace));
	}

	/**
	 * This class is a listener for input value changes
	 */
	private class InputADClockValueListener implements IInputSocketValueListener 
	{
		/**
		 * The event argument is ignored, so initializeOption can call this with null. A null
		 * socket value leaves adpclk unchanged and skips the check.
		 */
		@Override
		public void valueChanged(InputSockectValueEvent event)
		{
			if(inputSocketADClock.getValue() != null){
				// The socket value must be a Double holding hertz; dividing by one million gives
				// MHz, so 32000000.0 becomes 32.0.
				Double frequency = (Double)inputSocketADClock.getValue();
				adpclk = frequency/1000000;
				checkS12ADclocks();
			}
		}
	}

	/**
	 * check PCLKD frequency
	 *
	 */
	protected void checkS12ADclocks(){
		// Sends an error message when the clock is below 8 MHz; a 4000000 Hz input gives 4.0 and
		// triggers it, while exactly 8000000 Hz does not.
		if(adpclk < 8){
			List<String> clkMsg = new ArrayList<String>();
			clkMsg.add("PCLKD");
			clkMsg.add(">=8");
			messageService.sendMessage(
					messageService.getErrorMessage("textE_ValidClockSource", clkMsg.toArray(new String[0])));
		}
	}

	/**
	 * This class is a listener for A/D clock input selection changes
	 */
	private class InputADClockListener implements IInputSocketInputListener 
	{
		/**
		 * Copies the id of the newly chosen input into the socket selection; null events are
		 * ignored.
		 */
		public void inputChanged(InputSockectInputEvent event)
		{
			if(event != null){
				inputSocketADClock.setSelection(event.getInput().getId());
			}
		}
	}
}
