/*
 * Builds the SWT settings panel for a clock divider unit and ties each widget to an option of the
 * allocatable it edits. The constructor only creates widgets: five groups stacked in a one-column
 * layout, with column widths taken from sample text measured with a GC. initializeOption fetches
 * the options by string key from the allocatable's IAllocatableOptionSource and disposes the baud
 * widgets for TAUB units. initializeUI may then dispose the input group, depending on the
 * project's pin functions, and creates one binding object for each remaining widget. initializeUI
 * reads fields that initializeOption sets and checks isDisposed, so initializeOption has to run
 * first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip1.ui;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ClockDividerPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip1.ClockDividerMessages;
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

/**
 * Widget fields are filled once by the constructor. Option fields stay null until initializeOption
 * runs, and initializeUI dereferences them.
 */
public class ClockDividerComposite extends AbstractComposite {

    /**
     * Set in initializeOption from the allocatable's adapter. Each option field below is looked up
     * through it by a string key.
     */
    protected IAllocatableOptionSource optSource;

    // Devider setting
    protected IOption optDeviderValue;
    protected IOption optInputEdgeSelect;
    protected IOption optGenInt;
    protected IOption optEnableInt;
    protected IOption optIntPriority;
        
    /**
     * Bound to the Enable item of cbinput, but only while that check box has not been disposed.
     */
    private IOption opReplaceinput;
    protected IOption optOperationClock;
    protected IOption optCountingClock;
    private IOption optBauevalue;
    
    protected IOption opcmbnumos;
    protected IOption opcmbscf;
    
    protected Group grpClockDevideSetting;
    protected Label lblDeviderValue;
    protected Text txtDeviderValue;
    protected Label lblActualValue;
    protected Label lblInputEdgeSelection;
    protected Combo cmbInputEdgeSelection;
    protected Button btnIntGenerate;

    // Interrupt setting
    protected Group grpInterruptSetting;
    protected Button btnIntEnable;
    protected Label lblPriority;
    protected Combo cmbPriority;
    private Group grpInputSetting;
    private Button cbinput;
    private GridData gdgrpInputSetting;
    private GridData gdCBinput;
    private Group grpPrescalerSetting;
    private GridData gdgrpPrescalerSetting;
    private Label lbloc;
    private Combo comboOper;
    private Label lblCkClockSource;
    private Combo combock;
    private Label lblBaudValue;
    private Label lblBaud;
    private GridData gdlblBaudValue;
    private GridData gdtextBaud;
    private Text textBaud;
    private GridData gdlblBaud;

    /**
     * These strings are never shown. The constructor measures them so that column widths follow
     * the current font, and the trailing spaces widen the measured label column.
     */
    private String lbltextwidth = "Master channel select           ";
    private String cmbtwidth = "HighSide MOSFET control for channel AA ";
    private String baudwidth = "0x10000";
    /**
     * These are defaults only; the constructor always replaces all three widths with measured
     * values.
     */
    private int  firstColWidth  = 300;
    private int comboItemWidth = 120;
    private int textBaudWidth = 120;
	protected Label lblnumos;
	protected Combo cmbnumos;
	protected Label lblscf;
	protected Combo cmbscf;
    
	
	protected Group groupnoise;
	
    public ClockDividerComposite(Composite parent, int style) {
        super(parent, style);

        // The GC measures text in the parent's font and is disposed below to free its native
        // resource. For example, if the label sample measures 210 px, firstColWidth becomes 235.
        GC objgc = new GC(parent);
        firstColWidth = objgc.textExtent(lbltextwidth).x + 25;
        comboItemWidth = objgc.textExtent(cmbtwidth).x + 20;
        textBaudWidth = objgc.textExtent(baudwidth).x + 10;

        objgc.dispose();
        
        // With one column, each group created below takes a full-width row in creation order.
        setLayout(new GridLayout(1, false));

        
        grpPrescalerSetting = new Group(this, SWT.NONE);
        {
        	this.gdgrpPrescalerSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        	this.gdgrpPrescalerSetting.widthHint = 1000;
        }
        grpPrescalerSetting.setLayoutData(this.gdgrpPrescalerSetting);
        grpPrescalerSetting.setText(ClockDividerMessages.textgrpPres);
        // Five columns: the first row uses two cells and pads three with empty labels, and the
        // second row uses all five.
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
        // The list starts empty, and select(0) on an empty SWT combo selects nothing.
        comboOper.setItems(new String[] {});
        comboOper.select(0);
        
        // Three blank labels fill out the first row so that the clock-source label starts the next
        // row at column one.
        new Label(grpPrescalerSetting, SWT.NONE);
        new Label(grpPrescalerSetting, SWT.NONE);
        new Label(grpPrescalerSetting, SWT.NONE);
        
        
        lblCkClockSource = new Label(grpPrescalerSetting, SWT.NONE);
        {
        	GridData gdlblCkClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        	gdlblCkClockSource.widthHint = firstColWidth;
        	lblCkClockSource.setLayoutData(gdlblCkClockSource);
        }
        lblCkClockSource.setText(ClockDividerMessages.textlblCK);
        
        
        combock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        GridData gdcombock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcombock.widthHint = comboItemWidth;
        combock.setLayoutData(gdcombock);
        // Sixteen fixed entries, at indices 0 to 15.
        combock.setItems(new String[] { ClockDividerMessages.textcmbCk0,  ClockDividerMessages.textcmbCk1,  ClockDividerMessages.textcmbCk2,  ClockDividerMessages.textcmbCk3,  ClockDividerMessages.textcmbCk4,  ClockDividerMessages.textcmbCk5,  ClockDividerMessages.textcmbCk6,  ClockDividerMessages.textcmbCk7,  ClockDividerMessages.textcmbCk8,  ClockDividerMessages.textcmbCk9,  ClockDividerMessages.textcmbCk10,  ClockDividerMessages.textcmbCk11,ClockDividerMessages.textcmbCk12,  ClockDividerMessages.textcmbCk13, ClockDividerMessages.textcmbCk14,  ClockDividerMessages.textcmbCk15 });
        // Index 15 is the last of the sixteen entries, so the last one is the initial selection.
        combock.select(15);
        
        
        // disposeui disposes this label for TAUB units, and initializeUI checks isDisposed before
        // binding it.
        lblBaud = new Label(grpPrescalerSetting, SWT.NONE);
        gdlblBaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblBaud.horizontalIndent = 20;
        lblBaud.setLayoutData(gdlblBaud);
        lblBaud.setText(ClockDividerMessages.textlblbaud);
        
        
        textBaud = new Text(grpPrescalerSetting, SWT.BORDER);
        gdtextBaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdtextBaud.widthHint = textBaudWidth;
        textBaud.setLayoutData(gdtextBaud);
        // Initial text. initializeUI binds this field to the Bauevalue item unless disposeui has
        // disposed it.
        textBaud.setText("1");
        
        
        // If both baud widgets are disposed, this label moves into the third cell of its row on
        // the next layout, because disposed children take no grid cells.
        lblBaudValue = new Label(grpPrescalerSetting, SWT.NONE);
        {
        	gdlblBaudValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        	gdlblBaudValue.horizontalIndent = 20;
        	gdlblBaudValue.widthHint = 312;
        }
        lblBaudValue.setLayoutData(gdlblBaudValue);
        lblBaudValue.setText(ClockDividerMessages.textlblBActual);
        
        lblBaudValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
        
        
        
        // For TAUB08 and TAUB010, initializeUI may dispose this whole group with its check box
        // when a required pin function is missing.
        grpInputSetting = new Group(this, SWT.NONE);
        
        gdgrpInputSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        
        
        GridLayout glgrpInputSetting = new GridLayout(2, false);
        glgrpInputSetting.horizontalSpacing = 30;
        grpInputSetting.setLayout(glgrpInputSetting);
        grpInputSetting.setLayoutData(gdgrpInputSetting);
        grpInputSetting.setText(ClockDividerMessages.textgrpinput);
        
        
        cbinput = new Button(grpInputSetting, SWT.CHECK);
        
        {
        	// Spanning both columns puts the check box alone on its row.
        	gdCBinput = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        }
        
        cbinput.setLayoutData(gdCBinput);
        
        cbinput.setText("Replace input to CH0 and CH1");
        cbinput.setLayoutData(gdCBinput);
        
        
        
        // Divider setting
        grpClockDevideSetting = new Group(this, SWT.NONE);
        // Three columns: edge label, combo and an empty filler; then value label, text and
        // actual-value label; then the check button across all three.
        GridLayout glgrpClockDevideSetting = new GridLayout(3,false);
        grpClockDevideSetting.setLayout(glgrpClockDevideSetting);
        GridData gdgrpClockDevideSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        {
        	gdgrpClockDevideSetting.widthHint = 496;
        }
        grpClockDevideSetting.setLayoutData(gdgrpClockDevideSetting);
        grpClockDevideSetting.setText(ClockDividerMessages.textgrpdividsetting);
        
        
        lblInputEdgeSelection = new Label(grpClockDevideSetting, SWT.NONE);
        {
        	GridData gdLblInputEdgeSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        	gdLblInputEdgeSelection.widthHint = firstColWidth;
        	lblInputEdgeSelection.setLayoutData(gdLblInputEdgeSelection);
        }
        lblInputEdgeSelection.setText("Input edge");
        
        
        cmbInputEdgeSelection = new Combo(grpClockDevideSetting,SWT.READ_ONLY);
        GridData gdCmbInputEdgeSelection = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdCmbInputEdgeSelection.widthHint = comboItemWidth;
        cmbInputEdgeSelection.setLayoutData(gdCmbInputEdgeSelection);
        // The empty filler takes the third cell so that the divider value label starts a new row.
        new Label(grpClockDevideSetting, SWT.NONE);
        
        
        lblDeviderValue = new Label(grpClockDevideSetting,SWT.NONE);
    
        {
        	GridData gdLblDeviderValue = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
        	gdLblDeviderValue.widthHint = firstColWidth;
        	lblDeviderValue.setLayoutData(gdLblDeviderValue);
        }
        lblDeviderValue.setText("Devider value");
        
        
        txtDeviderValue = new Text(grpClockDevideSetting,SWT.BORDER);
        txtDeviderValue.setText("100");
        GridData gdTxtDeviderValue = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
        {
        	gdTxtDeviderValue.widthHint = 93;
        }
        txtDeviderValue.setLayoutData(gdTxtDeviderValue);
        
        
        // initializeUI binds this label to the actual value of the deviderValueTxt item, which the
        // text box beside it edits.
        lblActualValue = new Label(grpClockDevideSetting,SWT.NONE);
    
        {
        	GridData gdlblActualValue = new GridData(SWT.FILL,SWT.CENTER,true,false,1,1);
        	gdlblActualValue.horizontalIndent = 20;
        	gdlblActualValue.widthHint = 185;
        	lblActualValue.setLayoutData(gdlblActualValue);
        }
        lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
        lblActualValue.setText(ClockDividerMessages.textlblActual);
        
        
        btnIntGenerate = new Button(grpClockDevideSetting,SWT.CHECK);
        // A horizontal span of 3 keeps the check button on a row of its own.
        btnIntGenerate.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,3,1));
        btnIntGenerate.setText("Generate [#INT] when counting is started");
        
        
        groupnoise = new Group(this, SWT.NONE);
        
        GridLayout gridLayout = new GridLayout(2, false);
        
        
        groupnoise.setLayout(gridLayout);
        
        GridData gdgroupnoise = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        // The width is three measured combo widths, so the group grows with the font, like the
        // combos inside it.
        gdgroupnoise.widthHint = comboItemWidth *3;
        groupnoise.setLayoutData(gdgroupnoise);
        groupnoise.setText(ClockDividerMessages.textgroupnoise);
        
        lblnumos = new Label(groupnoise, SWT.NONE);
        GridData gdlblnumos = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblnumos.widthHint = firstColWidth;
        lblnumos.setLayoutData(gdlblnumos);
        lblnumos.setText(ClockDividerMessages.textlblnumos);
        
        cmbnumos = new Combo(groupnoise, SWT.READ_ONLY);
        GridData gdcmbnumos = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbnumos.widthHint = comboItemWidth;
        cmbnumos.setLayoutData(gdcmbnumos);
        
        
        
        lblscf = new Label(groupnoise, SWT.NONE);
        // With no layout data, this label takes its natural width rather than firstColWidth.
        lblscf.setText(ClockDividerMessages.textlblscf);
        
        cmbscf = new Combo(groupnoise, SWT.READ_ONLY);
        GridData gdcmbscf = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbscf.widthHint = comboItemWidth;
        cmbscf.setLayoutData(gdcmbscf);
        
        
        
        // Interrupt setting
        grpInterruptSetting = new Group(this,SWT.NONE);
        GridLayout glgrpInterruptSetting = new GridLayout(2,false);
        grpInterruptSetting.setLayout(glgrpInterruptSetting);
        GridData gdGrpInterrupt = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grpInterruptSetting.setLayoutData(gdGrpInterrupt);
        grpInterruptSetting.setText(ClockDividerMessages.textgrpInterrupt);
        
        btnIntEnable = new Button(grpInterruptSetting,SWT.CHECK);
        // Spans both columns, so the priority label and combo form the next row.
        btnIntEnable.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,true,false,2,1));
        btnIntEnable.setText("Enable [#module] interrupt ([#INT])");
    
        lblPriority = new Label(grpInterruptSetting,SWT.NONE);
        {
        	GridData gdLblPriority = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
        	gdLblPriority.widthHint = firstColWidth;
        	lblPriority.setLayoutData(gdLblPriority);        	
        }
        lblPriority.setText("Priority");
    
        cmbPriority = new Combo(grpInterruptSetting,SWT.READ_ONLY);
        {
        	GridData gdCmbPriority = new GridData(SWT.LEFT,SWT.CENTER,true,false,1,1);
        	gdCmbPriority.widthHint = comboItemWidth;
        	cmbPriority.setLayoutData(gdCmbPriority);        	
        }
    
    }

 // Initialize Option
    protected void initializeOption() {

        // Each later getOption call goes through this source, and every key has to match a name
        // the source defines.
        optSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        
        
        opReplaceinput = optSource.getOption("Replaceinput");
        optBauevalue = optSource.getOption("Bauevalue");
        
        optCountingClock = optSource.getOption("Prescaler");
        optOperationClock = optSource.getOption("Operation");
        optDeviderValue = optSource.getOption("deviderValue");
        optInputEdgeSelect = optSource.getOption("inputEdge");
        optGenInt = optSource.getOption("generateInt");
        optEnableInt = optSource.getOption("enableInt");
        optIntPriority = optSource.getOption("intPriority");

        // Runs between the lookups, but it only needs the allocatable id and the widgets built by
        // the constructor, so its place among them doesn't change the outcome.
        disposeui();
        
        opcmbnumos = optSource.getOption("numos");
        opcmbscf = optSource.getOption("sampling");

    }
    
    protected void disposeui() {
    	// Any id that contains TAUB, such as TAUB08, loses the baud label and text. Other ids keep
    	// both, and initializeUI binds them.
    	String tauname=getAllocatable().getId();
    	if( tauname.contains("TAUB")){
    		lblBaud.dispose();
    		textBaud.dispose();
    	}
    }

    protected void initializeUI(){
    	
    	
    	// The pin information entry for the current project decides whether the input group stays.
    	ISMCProject project = getAllocatable().getAllocator().getContext().getProject();
    	IPinInformationService service = ClockDividerPlugin.getService(IPinInformationService.class);
    	IPinInformationServiceEntry pServiceEntry = service.getServiceEntry(project);
    	
    	// For TAUB08 the input group stays only if the device offers the TAUB0I9 function, and
    	// TAUB010 likewise needs TAUB0I11. Disposing the group also takes it out of the one-column
    	// layout.
    	if("TAUB08".equals(getAllocatable().getId())) {
    		if(!pServiceEntry.containsFun("TAUB0I9")) {
    			cbinput.dispose();
    			grpInputSetting.dispose();
    		}
    	}
    	if("TAUB010".equals(getAllocatable().getId())) {
    		if(!pServiceEntry.containsFun("TAUB0I11")) {
    			cbinput.dispose();
    			grpInputSetting.dispose();
    		}
    	}
    	
    	// Each binding links one widget to an option or an option item, and every getItem key used
    	// here has to exist on its option.
    	new LabelTextBindingToOptionName(lblDeviderValue, optDeviderValue);
        // The cast needs the deviderValueTxt item to be an IDynamicItem, otherwise a
        // ClassCastException is thrown.
        new TextBindingItem(txtDeviderValue, (IDynamicItem) optDeviderValue.getItem("deviderValueTxt"));
        
        
        new LabelTextBindingToItemActualValue(lblActualValue, optDeviderValue.getItem("deviderValueTxt"));
    	
        new LabelTextBindingToOptionName(lblInputEdgeSelection, optInputEdgeSelect);
        new ComboBindingOption(cmbInputEdgeSelection, optInputEdgeSelect);
        
      new CheckButtonBindingItem(btnIntGenerate, optGenInt.getItem("checked"));
        
     // This label shows the actual value of the option fetched with the Prescaler key, not of
     // optBauevalue, even though it sits on the baud row.
     new LabelTextBindingToOptionActualValue(lblBaudValue, optCountingClock) ;
     
     new CheckButtonBindingItem(btnIntEnable, optEnableInt.getItem("checked"));

     
     // The binding is skipped when disposeui removed the label for a TAUB unit, because accessing
     // a disposed SWT widget throws.
     if(!lblBaud.isDisposed()){
      	    new LabelBindingOption(lblBaud, optBauevalue);
     }
     

     new ComboBindingOption(comboOper, optOperationClock);
     new ComboBindingOption(combock, optCountingClock);
     
     
     new LabelBindingOption(lblPriority, optIntPriority);
     new ComboBindingOption(cmbPriority, optIntPriority);

     
     // Same guard as for lblBaud, since disposeui disposes both widgets together. Here too the
     // cast needs the Bauevalue item to be an IDynamicItem.
     if(!textBaud.isDisposed()){     	
     	new TextBindingItem(textBaud,(IDynamicItem) optBauevalue.getItem("Bauevalue"));
     }
     // True when the TAUB08 or TAUB010 check above disposed the check box because its pin function
     // is missing.
     if(!cbinput.isDisposed()){     	
      	new CheckButtonBindingItem(cbinput,opReplaceinput.getItem("Enable"));	
     }
     
     
     // The numos and sampling options drive the label and combo pairs in the last group before the
     // interrupt settings.
     new LabelBindingOption(lblnumos, opcmbnumos);
     new ComboBindingOption(cmbnumos, opcmbnumos);

     
     new LabelBindingOption(lblscf, opcmbscf);
     new ComboBindingOption(cmbscf, opcmbscf);
     
    }
    
    protected void deinitializeOption() {
    }
    
    protected void deinitializeUI(){
    }

}
