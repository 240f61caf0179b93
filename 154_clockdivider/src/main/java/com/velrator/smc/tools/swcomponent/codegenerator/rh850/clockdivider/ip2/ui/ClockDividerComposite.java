/*
 * Builds the SWT settings panel for the clock divider and binds its widgets to the allocatable's
 * options. The constructor stacks six groups in a one-column grid, from top to bottom: prescaler,
 * input selection, input replacement, divider setting, noise filter and interrupt.
 * initializeOption looks up each option by string key from the allocatable's
 * IAllocatableOptionSource adapter. initializeUI then binds labels, combos, texts and check
 * buttons to those options and reads the fields that initializeOption filled, so that step must
 * have run first. Three options may be absent: Replaceinput, taudinputsel and enabledne.
 * initializeUI checks each of them for null and leaves its widget unbound or disposes it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2.ClockDividerMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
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

public class ClockDividerComposite extends AbstractComposite {
  
    /**
     * Adapter obtained in initializeOption; the source of every option field below.
     */
    protected IAllocatableOptionSource optSource;
    
    private IOption optDeviderValue;
    private IOption optInputEdgeSelect;
    private IOption optGenInt;
    
    protected IOption optEnableInt;
    protected IOption optIntPriority;
    /**
     * May be null; the Replaceinput check box is bound only when it is present.
     */
    private IOption opReplaceinput;
    private IOption optOperationClock;
    
    private IOption optCountingClock;
    private IOption optBauevalue;
    /**
     * May be null; inputSettingUI skips binding the input-select label and combo in that case.
     */
    protected IOption opTAUDinputsel;
    /**
     * May be null; initializeUI disposes the noise-filter check box when it is.
     */
    protected IOption opckedne;
    protected IOption opcmbnumos;
    protected IOption opcmbscf;
    
    protected Group grpClockDevideSetting;
    protected Label lblDeviderValue;
    protected Text txtDeviderValue;
    protected Label lblActualValue;
    protected Label lblInputEdgeSelection;
    protected Combo cmbInputEdgeSelection;


    protected Button btnIntGenerate;

    protected Group grpInterruptSetting;
    protected Button btnIntEnable;
    protected Label lblPriority;
    protected Combo cmbPriority;

    protected Group grpInputSetting;
    protected Button cbinput;
    protected GridData gdgrpInputSetting;
    protected GridData gdCBinput;
  

    protected Group grpPrescalerSetting;
    protected GridData gdgrpPrescalerSetting;
    protected Label lbloc;
    protected Combo comboOper;

    protected Label lblCkClockSource;
    protected Combo combock;

    protected Label lbltaud2;
    protected GridData gdlblTaud2;

    protected Label lblBaudValue;
    protected Label lblBaud;
    protected GridData gdlblBaudValue;
    protected GridData gdtextBaud;
    protected Text textBaud;
    protected GridData gdlblBaud;
    protected Group grptaudinputsel;
    protected Label lbltaudinputsel;
    protected Combo cmbtaudinputsel;
    protected Label lblnumos;
    protected Button ckedne;
    protected Combo cmbnumos;
    protected Label lblscf;
    protected Combo cmbscf;
    protected Group groupnoise;
    
    
    /**
     * These three sample strings are never shown; the constructor only measures their pixel width
     * to size the columns.
     */
    private String lbltextwidth = "Master channel select           ";
    private String cmbtwidth = "HighSide MOSFET control for channel AA ";
    private String baudwidth = "0x10000";
    /**
     * Defaults that the constructor overwrites with measured widths before any widget is created.
     */
    protected int firstColWidth = 300;
    protected int comboItemWidth = 120;
    protected int textBaudWidth = 120;
    
	public ClockDividerComposite(Composite parent, int style) {
		super(parent, style);
		// A GC on the parent measures text in the parent's current font, so the widths follow the
		// platform font rather than fixed pixels.
		GC gc = new GC(parent);
		 // The extra 25 pixels leave room between the label column and the controls.
		 firstColWidth = gc.textExtent(lbltextwidth).x+25;
		 comboItemWidth = gc.textExtent(cmbtwidth).x;
		 textBaudWidth = gc.textExtent(baudwidth).x+10;
		 // The GC holds a native graphics resource and must be disposed once measuring is done.
		 gc.dispose();
		 setLayout(new GridLayout(1, false));
		
		grpPrescalerSetting = new Group(this, SWT.NONE);
		gdgrpPrescalerSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgrpPrescalerSetting.widthHint = 1200;
		grpPrescalerSetting.setLayoutData(gdgrpPrescalerSetting);
		grpPrescalerSetting.setText(ClockDividerMessages.textgrpPres);
		// Five columns: the first row uses label, combo and three fillers, and the second uses
		// label, combo, baud label, baud text and baud value label.
		GridLayout glgrpPrescalerSetting = new GridLayout(5, false);
		grpPrescalerSetting.setLayout(glgrpPrescalerSetting);

		lbloc = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlbloc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlbloc.widthHint = firstColWidth;
		lbloc.setLayoutData(gdlbloc);
		lbloc.setText(ClockDividerMessages.textlblOperation);

		comboOper = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdcomboOper = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcomboOper.widthHint = comboItemWidth;
		comboOper.setLayoutData(gdcomboOper);
		
		// The combo starts with no items, so select(0) has nothing to select here.
		comboOper.setItems(new String[] {});
		comboOper.select(0);
		
		
		//ラベル３つ追加する。
		new Label(grpPrescalerSetting, SWT.NONE);
		// Together with the fillers on its neighbouring lines, these three empty labels fill the
		// rest of the first five-column row, so the clock source label starts a new row.
		new Label(grpPrescalerSetting, SWT.NONE);
		new Label(grpPrescalerSetting, SWT.NONE);

		lblCkClockSource = new Label(grpPrescalerSetting, SWT.NONE);
		GridData gdlblCkClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblCkClockSource.widthHint = firstColWidth;
		lblCkClockSource.setLayoutData(gdlblCkClockSource);
		lblCkClockSource.setText(ClockDividerMessages.textlblCK);
		combock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
		GridData gdcombock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcombock.widthHint = comboItemWidth;
		combock.setLayoutData(gdcombock);
		
		combock.setItems(new String[] {ClockDividerMessages.textcmbCk0,ClockDividerMessages.textcmbCk1,ClockDividerMessages.textcmbCk2,
									   ClockDividerMessages.textcmbCk3,ClockDividerMessages.textcmbCk4,ClockDividerMessages.textcmbCk5,
									   ClockDividerMessages.textcmbCk6,ClockDividerMessages.textcmbCk7,ClockDividerMessages.textcmbCk8,
									   ClockDividerMessages.textcmbCk9,ClockDividerMessages.textcmbCk10,ClockDividerMessages.textcmbCk11,
									   ClockDividerMessages.textcmbCk12,ClockDividerMessages.textcmbCk13,ClockDividerMessages.textcmbCk14,
									   ClockDividerMessages.textcmbCk15
									   });
		// Index 15 is the last of the sixteen entries set just above.
		combock.select(15);
		
		lblBaud = new Label(grpPrescalerSetting, SWT.NONE);
		gdlblBaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblBaud.horizontalIndent = 25;
		lblBaud.setLayoutData(gdlblBaud);
		lblBaud.setText(ClockDividerMessages.textlblbaud);

		textBaud = new Text(grpPrescalerSetting, SWT.BORDER);
		gdtextBaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtextBaud.widthHint = textBaudWidth;
		textBaud.setLayoutData(gdtextBaud);
		// Initial text only; it is shown until initializeUI binds the field to the Bauevalue item.
		textBaud.setText("1");
		
		lblBaudValue = new Label(grpPrescalerSetting, SWT.NONE);
		gdlblBaudValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblBaudValue.horizontalIndent = 25;
		gdlblBaudValue.widthHint = 400;
		lblBaudValue.setLayoutData(gdlblBaudValue);
		lblBaudValue.setText(ClockDividerMessages.textlblBActual);
		lblBaudValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		// The groups appear top to bottom in creation order, so these calls place the input
		// selection and input replacement groups between the prescaler and divider groups.
		initGrptaudinputsel(); 
		
		createInputTaud2Group();
		grpClockDevideSetting = new Group(this, SWT.NONE);
		// Three columns: edge label, combo and filler; then divider label, text and actual-value
		// label; then the check box spanning all three.
		GridLayout glgrpClockDevideSetting = new GridLayout(3, false);
		grpClockDevideSetting.setLayout(glgrpClockDevideSetting);
		GridData gdgrpClockDevideSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdgrpClockDevideSetting.widthHint = 496;
		grpClockDevideSetting.setLayoutData(gdgrpClockDevideSetting);
		grpClockDevideSetting.setText(ClockDividerMessages.textgrpdividsetting);

		lblInputEdgeSelection = new Label(grpClockDevideSetting, SWT.NONE);
		GridData gdLblInputEdgeSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblInputEdgeSelection.widthHint = firstColWidth;
		lblInputEdgeSelection.setLayoutData(gdLblInputEdgeSelection);
		lblInputEdgeSelection.setText("Input edge");

		cmbInputEdgeSelection = new Combo(grpClockDevideSetting, SWT.READ_ONLY);
		GridData gdCmbInputEdgeSelection = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdCmbInputEdgeSelection.widthHint = comboItemWidth;
		cmbInputEdgeSelection.setLayoutData(gdCmbInputEdgeSelection);
		// Filler that completes the input-edge row so the divider label starts the next row.
		new Label(grpClockDevideSetting, SWT.NONE);

		lblDeviderValue = new Label(grpClockDevideSetting, SWT.NONE);
		GridData gdLblDeviderValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblDeviderValue.widthHint = firstColWidth;
		lblDeviderValue.setLayoutData(gdLblDeviderValue);
		lblDeviderValue.setText("Devider value");

		txtDeviderValue = new Text(grpClockDevideSetting, SWT.BORDER);
		GridData gdtxtDeviderValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The text box is 15 pixels wider than the combos in the same column.
		gdtxtDeviderValue.widthHint = comboItemWidth+15;
		txtDeviderValue.setLayoutData(gdtxtDeviderValue);
		txtDeviderValue.setText("100");

		lblActualValue = new Label(grpClockDevideSetting, SWT.NONE);
		GridData gdlblActualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdlblActualValue.horizontalIndent = 25;
		gdlblActualValue.widthHint = 400;
		lblActualValue.setLayoutData(gdlblActualValue);
		lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblActualValue.setText(ClockDividerMessages.textlblActual);

		btnIntGenerate = new Button(grpClockDevideSetting, SWT.CHECK);
		btnIntGenerate.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		btnIntGenerate.setText("Generate [#INT] when counting is started");
		
		groupnoise = new Group(this, SWT.NONE);
		// Two columns: the noise check box spans both, then the count label and combo, then the
		// sampling label and combo.
		groupnoise.setLayout(new GridLayout(2, false));
		GridData gdgroupnoise = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgroupnoise.widthHint = 781;
		groupnoise.setLayoutData(gdgroupnoise);
		groupnoise.setText(ClockDividerMessages.textgroupnoise);
		ckedne = new Button(groupnoise, SWT.CHECK);
		ckedne.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		ckedne.setText(ClockDividerMessages.textckedne);
		
		lblnumos = new Label(groupnoise, SWT.NONE);
		GridData gdlblnumos = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblnumos.widthHint = firstColWidth;
		lblnumos.setLayoutData(gdlblnumos);
		lblnumos.setText(ClockDividerMessages.textlblnumos);
	
		cmbnumos = new Combo(groupnoise,SWT.READ_ONLY);
		GridData gdcmbnumos = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbnumos.widthHint = comboItemWidth;
		cmbnumos.setLayoutData(gdcmbnumos);
		
		lblscf = new Label(groupnoise, SWT.NONE);
		lblscf.setText(ClockDividerMessages.textlblscf);
		
		cmbscf = new Combo(groupnoise,SWT.READ_ONLY);
		GridData gdcmbscf = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbscf.widthHint = comboItemWidth;
		cmbscf.setLayoutData(gdcmbscf);
		
		//Interrupt setting
		initGrpInterruptSetting();
	}
	
	
	/**
	 * Protected so a subclass can change this group; a two-column grid whose single check box
	 * spans both columns.
	 */
	protected void createInputTaud2Group(){
		
		grpInputSetting = new Group(this, SWT.NONE);
		gdgrpInputSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		GridLayout glgrpInputSetting = new GridLayout(2, false);
		glgrpInputSetting.horizontalSpacing = 30;
		grpInputSetting.setLayout(glgrpInputSetting);
		grpInputSetting.setLayoutData(gdgrpInputSetting);
		grpInputSetting.setText(ClockDividerMessages.textgrpinput);
		
		cbinput = new Button(grpInputSetting, SWT.CHECK);
		gdCBinput = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		cbinput.setLayoutData(gdCBinput);
		cbinput.setText("Replace input to CH0 and CH1");
		cbinput.setLayoutData(gdCBinput);
		  
		
	}
	
	protected void initGrptaudinputsel(){
		grptaudinputsel = new Group(this, SWT.NONE);
		GridLayout glgroup = new GridLayout(2, false);
		grptaudinputsel.setLayout(glgroup);
		GridData gdgroup= new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgroup.widthHint = 588;
		grptaudinputsel.setLayoutData(gdgroup);
		grptaudinputsel.setText(ClockDividerMessages.textgrpinput);
		
		lbltaudinputsel = new Label(grptaudinputsel, SWT.NONE);
		GridData gdlblNewLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblNewLabel.widthHint = firstColWidth;
		lbltaudinputsel.setLayoutData(gdlblNewLabel);
		// Placeholder text that stays when opTAUDinputsel is null, because the label is only
		// rebound to the option name when the option exists.
		lbltaudinputsel.setText("TAUD0TTIN0 selection");
	
		cmbtaudinputsel = new Combo(grptaudinputsel,SWT.READ_ONLY);
		GridData gdcombo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombo.widthHint = comboItemWidth;
		cmbtaudinputsel.setLayoutData(gdcombo);
		
		
	}

	protected void initGrpInterruptSetting() {
		grpInterruptSetting = new Group(this, SWT.NONE);
		GridLayout glgrpInterruptSetting = new GridLayout(2, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);
		// This is the only group that grabs spare vertical space, so it stretches when the panel
		// is taller than its contents.
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1));
		grpInterruptSetting.setText(ClockDividerMessages.textgrpInterrupt);

		btnIntEnable = new Button(grpInterruptSetting, SWT.CHECK);
		btnIntEnable.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		btnIntEnable.setText("Enable [#module] interrupt ([#INT])");

		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblPriority.widthHint = firstColWidth;
		lblPriority.setLayoutData(gdLblPriority);
		lblPriority.setText("Priority");

		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbPriority.widthHint = comboItemWidth;
		cmbPriority.setLayoutData(gdCmbPriority);

	}

	@Override
	protected void initializeOption() {
		// Every getOption call below depends on the allocatable offering this adapter; a null
		// result would fail on the next line.
		optSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		opReplaceinput = optSource.getOption("Replaceinput");
		optBauevalue = optSource.getOption("Bauevalue");
		optCountingClock = optSource.getOption("Prescaler");
		optOperationClock = optSource.getOption("Operation");
		opTAUDinputsel = optSource.getOption("taudinputsel");
		opckedne= optSource.getOption("enabledne");
		opcmbnumos= optSource.getOption("numos");
		opcmbscf=optSource.getOption("sampling");
		
		// The options from here down are dereferenced in initializeUI without null checks, so
		// these keys must exist.
		optDeviderValue = optSource.getOption("deviderValue");
		optInputEdgeSelect = optSource.getOption("inputEdge");
		optGenInt = optSource.getOption("generateInt");
		optEnableInt = optSource.getOption("enableInt");
		optIntPriority = optSource.getOption("intPriority");
	}
	
	
	
	@Override
	protected void initializeUI() {
		new LabelTextBindingToOptionName(lblDeviderValue, optDeviderValue);
		// The cast requires the item to implement IDynamicItem; any other item throws
		// ClassCastException.
		new TextBindingItem(txtDeviderValue, (IDynamicItem) optDeviderValue.getItem("deviderValueTxt"));
		// The actual-value label follows the same item that the text box edits.
		new LabelTextBindingToItemActualValue(lblActualValue, optDeviderValue.getItem("deviderValueTxt"));

		inputSettingUI();
		new LabelTextBindingToOptionName(lblInputEdgeSelection, optInputEdgeSelect);
		new ComboBindingOption(cmbInputEdgeSelection, optInputEdgeSelect);
		
		
	    new LabelBindingOption(lblnumos, opcmbnumos);
		new ComboBindingOption(cmbnumos, opcmbnumos);
		new LabelBindingOption(lblscf, opcmbscf);
		
		new ComboBindingOption(cmbscf, opcmbscf);//cmbscf
		if(opckedne!=null){
			new CheckButtonBindingItem(ckedne,opckedne.getItem("Enable"));
		}else{
			// With no enabledne option the check box is removed from the noise group, not left
			// unbound.
			ckedne.dispose();
		}
		
		
		new CheckButtonBindingItem(btnIntGenerate, optGenInt.getItem("checked"));

		//Bauevalue
		new  LabelTextBindingToOptionActualValue(lblBaudValue, optCountingClock);
		new LabelBindingOption(lblBaud, optBauevalue);
		
		interruptSettingUI();
		
		new ComboBindingOption(comboOper, optOperationClock); //comboOper
		new ComboBindingOption(combock, optCountingClock);//combock
		
		new TextBindingItem(textBaud,(IDynamicItem) optBauevalue.getItem("Bauevalue"));
		// Without this option the check box stays visible but unbound.
		if(opReplaceinput!=null){
			new CheckButtonBindingItem(cbinput,opReplaceinput.getItem("Enable")); //cbinput
		}
		
	}
	
	/**
	 * Protected hook; the combo and label stay unbound with their constructor defaults when
	 * opTAUDinputsel is null.
	 */
	protected void inputSettingUI(){
		if(opTAUDinputsel != null){
			new LabelTextBindingToOptionName(lbltaudinputsel, opTAUDinputsel);
			new ComboBindingOption(cmbtaudinputsel, opTAUDinputsel);
		}
		
	}

	/**
	 * Protected hook that binds the interrupt widgets; both options it uses must be non-null.
	 */
	protected void interruptSettingUI() {
		new CheckButtonBindingItem(btnIntEnable, optEnableInt.getItem("checked"));
		new LabelBindingOption(lblPriority, optIntPriority);
		new ComboBindingOption(cmbPriority, optIntPriority);
	}

	/**
	 * The bindings are created without being stored, so this class keeps no references to release
	 * here.
	 */
	@Override
	protected void deinitializeUI() {
		// nothing to do
	}

	@Override
	protected void deinitializeOption() {
		// nothing to do
	}

}
