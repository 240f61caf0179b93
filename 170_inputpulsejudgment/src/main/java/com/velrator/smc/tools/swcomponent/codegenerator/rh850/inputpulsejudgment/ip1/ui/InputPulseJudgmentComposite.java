/*
 * Builds the settings panel for one timer channel and ties its widgets to that channel's options.
 * The constructor lays out five stacked groups (prescaler, input setting, interval timer, noise
 * filter, interrupt), sizing columns from measured sample text. initializeOption looks up each
 * option by key from the allocatable's option source and stores it in a field. initializeUI first
 * disposes widgets that do not apply to this channel's id or to the project's pin functions, then
 * binds every remaining widget to its option. Because the bindings dereference the option fields,
 * initializeOption must have run before initializeUI.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1.ui;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.InputPulseJudgmentMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.InputPulseJudgmentPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class InputPulseJudgmentComposite extends AbstractComposite  {

	private Text textInterval;
	private Text textBaud;
	
	private IOption optCountingClock;
	private IOption optIntCMIEnable;
	private IOption optIntCMIPriority;
	
	private IOption optIntervalValue;
	private IOption optIntervalUnit;
	private IOption optOperationClock;
	private IOption optBauevalue;
	private IOption opReplaceinput;
	private IOption opInputedge;
	private IOption opComType ;
	private IOption opcmbnumos;
	private IOption opcmbscf;
	private Label lblcsValue;
	private Label lblBaud ;
	private Group grpPrescalerSetting ;
	private GridData gdgrpPrescalerSetting ;
	private GridData gdlblBaud ;
	private GridData gdtextBaud;
	private GridData gdlblcsValue ;
	private Label lbloc;
	private Combo comboOper;
	private Label lblCkClockSource ;
	private Combo combock;
	private Label lblIntervalTime;
	protected Label lblnumos;
	protected Combo cmbnumos;
	protected Label lblscf;
	protected Combo cmbscf;
	private Button cbint;
	private Label lblpriority;
	private Combo combopriority;
	private Label lblinterval;
	private Combo combointerval;
	private Group grpInputSetting;
	private GridData gdgrpInputSetting;
	private Button cbinput;
	private GridData gdCBinput;
	private Label lblTypeOfComparision;
	private Combo cmbComparisionType;
	private Label lblInputEdge;
	private Combo combo;
	
	/**
	 * Sample strings whose pixel widths the constructor measures to size the columns; the three
	 * int fields below are only defaults that the constructor overwrites.
	 */
	private String lbltextwidth = "Master channel select           ";
	private String cmbtwidth = "PCLK/32768 " ;
	private int firstColWidth = 300;
	private int comboItemWidth = 120 ;
	private int textBaudWidth = 120 ;
	private String baudwidth = "0x10000" ;
	protected IOptionSelectionListener optCKSelectionChanged;
	protected SelectionAdapter ckSelectionListener;
	protected IOptionSelectionListener optReplaceinputSelectionChanged;
	protected SelectionAdapter replaceinputSelectionListener;

	public InputPulseJudgmentComposite(Composite parent, int style) {
		super(parent, style);
		
		// The GC measures text in the parent's font, so widths follow the platform font rather
		// than fixed pixels. For example, if lbltextwidth measures 200 px, firstColWidth becomes
		// 225. The GC holds a native resource, so it is disposed as soon as the three widths are
		// taken.
		GC gc = new GC(parent) ;
		firstColWidth = gc.textExtent(lbltextwidth).x + 25;
		comboItemWidth = gc.textExtent(cmbtwidth).x + 20 ;		
		textBaudWidth = gc.textExtent(baudwidth).x + 10 ;
		gc.dispose();
		
		this.setLayout(new GridLayout(1, false));

		grpPrescalerSetting = new Group(this, SWT.NONE);
		gdgrpPrescalerSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgrpPrescalerSetting.widthHint = 1000;
		grpPrescalerSetting.setLayoutData(gdgrpPrescalerSetting);
		grpPrescalerSetting.setText(InputPulseJudgmentMessages.textgrpPres);
		
		// The five-column grid holds two rows: the operation label and combo, then three filler
		// labels; below that the clock label, clock combo, baud label, baud text and actual-value
		// label.
		GridLayout glgrpPrescalerSetting = new GridLayout(5, false);
		grpPrescalerSetting.setLayout(glgrpPrescalerSetting);
		
		lbloc = new Label(grpPrescalerSetting,SWT.NONE);
		GridData gdlbloc = new GridData (SWT.FILL,SWT.CENTER,false,false,1,1);
		gdlbloc.widthHint = firstColWidth;
		lbloc.setLayoutData(gdlbloc);
		lbloc.setText(InputPulseJudgmentMessages.textlblOperation);
		
		comboOper = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdcomboOper =  new GridData(SWT.FILL,SWT.FILL,false,false,1,1);
		// Combos in the first column's partner cell are twice comboItemWidth wide, so they fit
		// items longer than the sample string.
		gdcomboOper.widthHint = comboItemWidth*2;
		comboOper.setLayoutData(gdcomboOper);
		
		comboOper.setItems(new String[] 	{  InputPulseJudgmentMessages.textcmbClock0,		InputPulseJudgmentMessages.textcmbClock1,		InputPulseJudgmentMessages.textcmbClock2,		InputPulseJudgmentMessages.textcmbClock3	});
		// Index 0 is only the initial selection; the bound option takes over once initializeUI
		// attaches a ComboBindingOption.
		comboOper.select(0);         
		
		// The three empty labels fill columns 3 to 5, so the clock-source label starts the second
		// row instead of wrapping into them.
		new Label(grpPrescalerSetting,SWT.NONE);
		new Label(grpPrescalerSetting,SWT.NONE);
		new Label(grpPrescalerSetting,SWT.NONE);
		
		lblCkClockSource = new Label(grpPrescalerSetting,SWT.NONE);
		GridData gdlblCkClockSource = new GridData(SWT.FILL,SWT.CENTER,false,true,1,1);
		gdlblCkClockSource.widthHint = firstColWidth;
		lblCkClockSource.setLayoutData(gdlblCkClockSource);
		lblCkClockSource.setText(InputPulseJudgmentMessages.textlblCK);
		
		combock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdcombock = new GridData(SWT.FILL,SWT.FILL,false,true,1,1);
		gdcombock.widthHint = comboItemWidth*2;
		combock.setLayoutData(gdcombock);
		
		combock.setItems(new String[] {  InputPulseJudgmentMessages.textcmbCk0,		InputPulseJudgmentMessages.textcmbCk1,		InputPulseJudgmentMessages.textcmbCk2,		InputPulseJudgmentMessages.textcmbCk3,		InputPulseJudgmentMessages.textcmbCk4,		InputPulseJudgmentMessages.textcmbCk5,		InputPulseJudgmentMessages.textcmbCk6,		InputPulseJudgmentMessages.textcmbCk7,		InputPulseJudgmentMessages.textcmbCk8,		InputPulseJudgmentMessages.textcmbCk9,		InputPulseJudgmentMessages.textcmbCk10,		InputPulseJudgmentMessages.textcmbCk11,		InputPulseJudgmentMessages.textcmbCk12,		InputPulseJudgmentMessages.textcmbCk13,		InputPulseJudgmentMessages.textcmbCk14,		InputPulseJudgmentMessages.textcmbCk15});
		// Selects index 15, the last of the 16 clock items.
		combock.select(15);         
		
		// lblBaud and textBaud are disposed by disposeui for ids containing "TAUB". For that
		// reason, initializeUI checks isDisposed before binding them.
		lblBaud = new Label(grpPrescalerSetting,SWT.NONE);
		gdlblBaud = new GridData(SWT.FILL,SWT.CENTER,false,true,1,1);
		gdlblBaud.horizontalIndent = 25;
		lblBaud.setLayoutData(gdlblBaud);
		lblBaud.setText(InputPulseJudgmentMessages.textlblbaud);
		
		textBaud = new Text(grpPrescalerSetting ,SWT.BORDER);
		gdtextBaud = new GridData(SWT.FILL,SWT.CENTER,false,true,1,1);
		gdtextBaud.widthHint = textBaudWidth ;
		textBaud.setLayoutData(gdtextBaud);
		textBaud.setText("1");
		
		// Grabs the spare horizontal space so this label, the last cell of the row, takes whatever
		// width is left.
		lblcsValue = new Label(grpPrescalerSetting, SWT.NONE);
		gdlblcsValue = new GridData(SWT.FILL,SWT.CENTER,true,true,1,1);
		gdlblcsValue.horizontalIndent = 25;		
		gdlblcsValue.widthHint = 300;
		lblcsValue.setLayoutData(gdlblcsValue);		
		lblcsValue.setText(InputPulseJudgmentMessages.textlblActual);
		lblcsValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
				
		// This group and its checkbox may be disposed in initializeUI or disposeui. Disposing the
		// group in SWT also disposes the checkbox inside it.
		grpInputSetting = new Group(this, SWT.NONE);
		gdgrpInputSetting = new GridData(SWT.FILL,SWT.FILL,true,false,1,1);
		GridLayout glgrpInputSetting = new GridLayout(2,false);
		glgrpInputSetting.horizontalSpacing = 30;
		grpInputSetting.setLayout(glgrpInputSetting);		
		grpInputSetting.setLayoutData(gdgrpInputSetting);
		grpInputSetting.setText(InputPulseJudgmentMessages.textgrpinput);
						
		cbinput = new Button(grpInputSetting, SWT.CHECK);
		// Spans both columns of the two-column grid, so the checkbox sits alone on its row.
		gdCBinput = new GridData(SWT.FILL,SWT.CENTER,false,false,2,1);
		cbinput.setLayoutData(gdCBinput);
		cbinput.setText("Replace input to CH0 and CH1");
		cbinput.setLayoutData(gdCBinput);
				
		Group grpInputIntervalTimer = new Group(this, SWT.NONE);
		GridData gdgrpInputIntervalTimer = new GridData(SWT.FILL,SWT.FILL,true,false,1,1);
		gdgrpInputIntervalTimer.widthHint = 877;
		grpInputIntervalTimer.setLayoutData(gdgrpInputIntervalTimer);		
		grpInputIntervalTimer.setText(InputPulseJudgmentMessages.textgrpInputint);		
		// The four-column grid has three rows. The first holds the interval label, value text,
		// unit combo and actual-value label. The second holds the comparison label, a combo
		// spanning two cells and a filler. The third holds the edge label, a combo spanning two
		// cells and a filler.
		GridLayout glgrpInputIntervalTimer = new GridLayout(4,false);
		grpInputIntervalTimer.setLayout(glgrpInputIntervalTimer);
		
		lblIntervalTime  = new Label(grpInputIntervalTimer, SWT.NONE);
		GridData gdlblIntervalTime  = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdlblIntervalTime.widthHint = firstColWidth;
		lblIntervalTime.setLayoutData(gdlblIntervalTime);
		lblIntervalTime.setText(InputPulseJudgmentMessages.textlblIntervaltime);
		
		textInterval = new Text(grpInputIntervalTimer, SWT.BORDER);
		GridData gdtextInterval =new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdtextInterval.widthHint = comboItemWidth*2 ;
		textInterval.setLayoutData(gdtextInterval);		
		// "10000" and the second unit item are only initial contents; TextBindingItem and
		// ComboBindingOption attach to these widgets later.
		textInterval.setText("10000");
		
		combointerval = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
		GridData gd_combointerval = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gd_combointerval.horizontalIndent = 20;
		gd_combointerval.widthHint = 60;
		combointerval.setLayoutData(gd_combointerval);		
		combointerval.setItems(new String[] {   InputPulseJudgmentMessages.textcmbITms,		InputPulseJudgmentMessages.textcmbITus,		InputPulseJudgmentMessages.textcmbITns	} );
		combointerval.select(1);         
		
		lblinterval = new Label(grpInputIntervalTimer, SWT.NONE);
		GridData gdlblinterval = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdlblinterval.widthHint = 300;
		lblinterval.setLayoutData(gdlblinterval);	
		lblinterval.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblinterval.setText(InputPulseJudgmentMessages.textlblActualvalue);
		 		
		lblTypeOfComparision = new Label(grpInputIntervalTimer, SWT.NONE);
		lblTypeOfComparision.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		lblTypeOfComparision.setText(InputPulseJudgmentMessages.textlblTypeOfComparision);
		
		cmbComparisionType= new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
		GridData gdcmbComparisionType = new GridData(SWT.FILL,SWT.CENTER,false,false,2,1);
		gdcmbComparisionType.widthHint = comboItemWidth*3;
		cmbComparisionType.setLayoutData(gdcmbComparisionType);
		
		cmbComparisionType.setItems(new String[] {  InputPulseJudgmentMessages.textcmbGIIn,		InputPulseJudgmentMessages.textcmbGIOver,	} );
		cmbComparisionType.select(0);   
		
		// This filler completes the comparison row (label, two-cell combo, filler), so the edge
		// label begins a new row.
		new Label(grpInputIntervalTimer, SWT.NONE);
		lblInputEdge = new Label(grpInputIntervalTimer, SWT.NONE);
		lblInputEdge.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		lblInputEdge.setText(InputPulseJudgmentMessages.textlblInputedge);
		
		combo = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
		combo.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,2,1));
		combo.setItems(new String[] {  InputPulseJudgmentMessages.textcmbIefe,		InputPulseJudgmentMessages.textcmbIere, InputPulseJudgmentMessages.textcmbIebe } );
		combo.select(0);   
			
		// Filler that closes the edge row so the grid stays aligned at four cells per row.
		new Label(grpInputIntervalTimer, SWT.NONE);
		
		
		// Groups stack in creation order in the one-column layout, so calling this here places the
		// noise filter between the interval timer and interrupt groups.
		initGrpNoiseFilterSetting();
		
		
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		GridData gdgrpInterruptSetting = new GridData(SWT.FILL,SWT.FILL,true,false,1,1);
		gdgrpInterruptSetting.widthHint = 877;
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		grpInterruptSetting.setText(InputPulseJudgmentMessages.textgrpInterrupt);		
		// Three columns: the enable checkbox spans all three on the first row, then priority
		// label, priority combo and a filler label.
		GridLayout glgrpInterruptSetting = new GridLayout(3,false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);
		
		cbint = new Button(grpInterruptSetting, SWT.CHECK);
		cbint.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,3,1));
		cbint.setText(InputPulseJudgmentMessages.textchkEnable);
    	
		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdlblpriority.widthHint = firstColWidth;
		lblpriority.setLayoutData(gdlblpriority);
		lblpriority.setText(InputPulseJudgmentMessages.textlblPriority);
		
		combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcombopriority =new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdcombopriority.widthHint = comboItemWidth*2;
		combopriority.setLayoutData(gdcombopriority);
		
		combopriority.setItems( new String[] { InputPulseJudgmentMessages.textlblPriority0,		InputPulseJudgmentMessages.textlblPriority1	,		InputPulseJudgmentMessages.textlblPriority2	,		InputPulseJudgmentMessages.textlblPriority3	,		InputPulseJudgmentMessages.textlblPriority4	,		InputPulseJudgmentMessages.textlblPriority5	,		InputPulseJudgmentMessages.textlblPriority6	,		InputPulseJudgmentMessages.textlblPriority7	,
				InputPulseJudgmentMessages.textlblPriority8	,		InputPulseJudgmentMessages.textlblPriority9	,		InputPulseJudgmentMessages.textlblPriority10,		InputPulseJudgmentMessages.textlblPriority11,		InputPulseJudgmentMessages.textlblPriority12,		InputPulseJudgmentMessages.textlblPriority13,		InputPulseJudgmentMessages.textlblPriority14,		InputPulseJudgmentMessages.textlblPriority15 });
		// Index 15 is the last of the 16 priority items.
		combopriority.select(15);         
		
		new Label (grpInterruptSetting,SWT.NONE);
	}
	
	/**
	 * Creates a two-column group with two label and combo rows. The labels get no text here;
	 * initializeUI binds them to the "numos" and "sampling" options. lblscf has no layout data, so
	 * it takes GridLayout's default cell settings rather than firstColWidth.
	 */
	protected void initGrpNoiseFilterSetting() {
		Group groupNoiseFilter = new Group(this, SWT.NONE);
		
		groupNoiseFilter.setLayout(new GridLayout(2, false));
		GridData gdgrpNoiseFilter = new GridData(SWT.FILL, SWT.FILL, true, false, 1 , 1);
		groupNoiseFilter.setLayoutData(gdgrpNoiseFilter);
		groupNoiseFilter.setText(InputPulseJudgmentMessages.textNoiseFilter);
		
		lblnumos = new Label(groupNoiseFilter, SWT.NONE);
		GridData gdlblnumos = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblnumos.widthHint = firstColWidth;
		lblnumos.setLayoutData(gdlblnumos);
		
		cmbnumos = new Combo(groupNoiseFilter, SWT.READ_ONLY);
		GridData gdcmbnumos = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbnumos.widthHint = comboItemWidth*2 ;
		cmbnumos.setLayoutData(gdcmbnumos);
		
		lblscf = new Label(groupNoiseFilter, SWT.NONE);
		
		cmbscf = new Combo(groupNoiseFilter, SWT.READ_ONLY);
		GridData gdcmbscf = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbscf.widthHint = comboItemWidth*2 ;
		cmbscf.setLayoutData(gdcmbscf);
	}

	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		optCountingClock = options.getOption("Prescaler");
		optIntCMIEnable	 = options.getOption("IntEnable");
		optOperationClock = options.getOption("Operation");
		optIntervalUnit = options.getOption("IntervalUnit");
		opReplaceinput = options.getOption("Replaceinput");
		opInputedge = options.getOption("EdgeSelect"); 
		opComType = options.getOption("Comparisiontype"); 
		optIntCMIPriority = options.getOption("IntPriority");
		optBauevalue = options.getOption("Bauevalue");
		optIntervalValue = options.getOption("IntervalValue");		
		opcmbnumos =  options.getOption("numos");		
		opcmbscf =  options.getOption("sampling"); 
		
	}
	/**
	 * Trims the panel by substring tests on the allocatable id. An id containing "TAUB" loses the
	 * baud label and text but keeps the input group. An id containing "TAUD" keeps everything. Any
	 * other id loses the whole input group, including its checkbox.
	 */
	protected void disposeui() {
		String tauname = this.getAllocatable().getId();
		if (tauname.contains("TAUB")){
			lblBaud.dispose();
			textBaud.dispose();
		}
		else if (!tauname.contains("TAUD")) {
			grpInputSetting.dispose();
		}
	}

	@Override
	protected void initializeUI() {
		// The pin information service answers, per project, whether the device offers a named pin
		// function; it decides below whether the input-replace setting can be shown.
		ISMCProject smcProject = getAllocatable().getAllocator().getContext().getProject();
		IPinInformationService iPinInformationService = InputPulseJudgmentPlugin.getService(IPinInformationService.class);
		IPinInformationServiceEntry pinInfoServiceEntry =  iPinInformationService.getServiceEntry(smcProject);
		// For TAUB08 and TAUB010 the input group is dropped when the project lacks the named
		// function. disposeui then leaves the group alone for these TAUB ids, so this check alone
		// decides whether it remains.
		if("TAUB08".equals(getAllocatable().getId())){
			if(! pinInfoServiceEntry.containsFun("TAUB0I9")) {
				cbinput.dispose();
				grpInputSetting.dispose();
			}
		}
		if("TAUB010".equals(getAllocatable().getId())){
			if(! pinInfoServiceEntry.containsFun("TAUB0I11")) {
				cbinput.dispose();
				grpInputSetting.dispose();
			}
		}
		// Disposal runs before any binding, so no binding is attached to a widget that is about to
		// be removed.
		disposeui();
		
		new LabelTextBindingToOptionName(lbloc, optOperationClock);		
		new LabelTextBindingToOptionName(lblCkClockSource, optCountingClock);
		new LabelTextBindingToOptionName(lblIntervalTime, optIntervalValue);
		new LabelTextBindingToOptionName(lblTypeOfComparision, opComType);
		
		new ComboBindingOption(cmbComparisionType, opComType);
		new ComboBindingOption(combointerval, optIntervalUnit);
		
		// Only bound while the label still exists, since disposeui removed it for TAUB ids.
		if (!lblBaud.isDisposed()) {
			new LabelBindingOption(lblBaud, optBauevalue);
		}
		
		new LabelBindingOption(lblInputEdge, opInputedge); 
		new ComboBindingOption(combo, opInputedge);
		
		// cbinput can be gone either by direct disposal above or as a child of the disposed input
		// group. Testing it covers both cases.
		if (!cbinput.isDisposed()) {
			// The checkbox reflects a single item, "Enable", of the replace-input option rather
			// than the option as a whole.
			new CheckButtonBindingItem(cbinput, opReplaceinput.getItem("Enable"));
		}
		
		new LabelBindingOption(lblnumos, opcmbnumos);
		new ComboBindingOption(cmbnumos, opcmbnumos);
		new LabelBindingOption(lblscf, opcmbscf);  
		new ComboBindingOption(cmbscf, opcmbscf); 
		new ComboBindingOption(comboOper, optOperationClock); 
		new ComboBindingOption(combock, optCountingClock); 
		
		new CheckButtonBindingItem(cbint, optIntCMIEnable.getItem("Enable"));
		new LabelBindingOption(lblpriority, optIntCMIPriority);
		new ComboBindingOption(combopriority, optIntCMIPriority);
		
		// The item is cast to IDynamicItem for the text binding. A different item type here would
		// throw ClassCastException when the panel opens.
		new TextBindingItem(textInterval,(IDynamicItem) optIntervalValue.getItem("IntervalValue"));
		// Shows the item's actual value beside the entered interval, in the link colour set in the
		// constructor.
		new LabelTextBindingToItemActualValue(lblinterval, optIntervalValue.getItem("IntervalValue"));
		
		// Mirrors the lblBaud check; both widgets are disposed together in disposeui.
		if(!textBaud.isDisposed()) {
			new TextBindingItem(textBaud,(IDynamicItem) optBauevalue.getItem("Bauevalue"));
		}

	
		// The actual-value label is tied to the counting-clock option, so it updates with that
		// option rather than with the baud text next to it.
		new LabelTextBindingToOptionActualValue(lblcsValue, optCountingClock);

	}

	/**
	 * Left empty; initializeOption only stores references, so nothing is released here.
	 */
	@Override
	protected void deinitializeOption() {
		
	}

	/**
	 * Left empty; the bindings created in initializeUI are not kept in fields and are not detached
	 * here.
	 */
	@Override
	protected void deinitializeUI() {

	}
}
