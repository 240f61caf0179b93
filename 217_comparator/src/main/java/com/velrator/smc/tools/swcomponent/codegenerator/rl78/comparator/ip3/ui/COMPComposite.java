/*
 * Builds the settings page for a comparator component as five stacked groups: input and reference
 * voltage, edge selection, noise filter, output, and interrupt. The constructor first measures
 * sample strings to get pixel widths, then builds the groups from top to bottom, and each builder
 * stores its widgets in protected fields. initializeOption then looks up the component's options
 * by id, and initializeUI connects each widget to an option or option item through binding
 * objects. The reference-voltage note label is driven by TriggerNoteBindingToOptionItem, which
 * shows it only while the selected item's id contains DA_Ouput.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelInvisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip3.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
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
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Widgets are created in the constructor, options in initializeOption, and bindings in
 * initializeUI, which reads the fields the first two fill.
 */
public class COMPComposite extends AbstractComposite{

    // Components
    
    /** Line1: COMPInput group */
    protected Group         grpCOMPInput;
    /** Line2: grpEdgeSetting group */
    protected Group         grpEdgeSetting;
    /** Line3: grpNoiseFilterSetting group */
    protected Group         grpNoiseFilterSetting;
    /** Line4: grpOutputSetting group */
    protected Group    	    grpOutputSetting;
    /** Line5: grpInterruptSetting group */
    protected Group			grpInterruptSetting;
    
    
    /**
     * Radio buttons for the edge group, each later bound to its own item of the EdgeSelect option.
     */
    protected Button  btnRisingEdge;
    protected Button  btnFallingEdge;
    protected Button  btnBothEdge;
    protected Button  btnNoiseFilter;
    protected Button  btnTimerWindowOutput;
    protected Button  btnOutputUsed;
    protected Button  btnIntForRXTimer;
    protected Button  btnCMPBInt;
    
    /**
     * Labels in the first column of each group take firstColWidth as their width hint; lblDA,
     * lblActualValue and lblsetTO02 are note labels whose visibility is driven by bindings.
     */
    protected Label   lblCOMPInput;
    protected Label   lblRefVoltage;
    protected Label   lblSamplingClock;
    protected Label   lblActualValue;
    protected Label   lblPolarity;
    protected Label   lblPriority;
    protected Label   lblDA;
    protected Label   lblsetTO02;
    
    /**
     * All combos are read-only, so the user can only pick entries that the combo bindings supply.
     */
    protected Combo   cmbCOMPInput;
    protected Combo   cmbRefVoltage;
    protected Combo   cmbSampleClock;
    protected Combo   cmbPolarity;
    protected Combo   cmbPriority;

    // Options
    
    private IOption             OptCOMPInput;
    /**
     * Every option field is null until initializeOption runs, and the timer-window, output and
     * polarity options stay null if the option source has no such id.
     */
    private IOption             OptRefVolt;
    private IOption             OptEdgeSetting;
    private IOption 			OptEnNoise;
    private IOption 			OptSamplingClock;
    private IOption 			OptUseTimerWindow;
    private IOption             OptOutputSetting;
    private IOption             OptPolaritySetting;
    private IOption             OptEnInterrupt;
    private IOption             OptIntForRXTimer;
    private IOption			 	OptPriority;
   

    //For Design
    private String  firstColWidthStr = Messages.UseTimerOutput;
    /**
     * Sample strings measured in the constructor; their pixel widths plus fixed padding become the
     * width hints for the actual-value label, the combos and the reference note label.
     */
    private static final String LBL_ACTUAL_WIDTH = Messages.lblActualValue ; 
    private static final String CMB_WIDTH = Messages.ItemSampling8 ; 
	private static final String LBL_DA_WIDTH = Messages.ReferenceHotTraclabel ; 
    
    /**
     * Derived in the constructor before any group is built, because every builder reads them as
     * widthHint values.
     */
    private int lblDAWidth ;
    private int lblActualWidth ;
    private int cmbWidth ;
    /**
     * The initial 300 is always overwritten in the constructor by the measured width.
     */
    private int firstColWidth = 300;
    
    public COMPComposite(final Composite parent, int style)
    {
        super(parent, style);

        // The GC measures text with the parent's graphics context, so the widths follow the font
        // actually in use.
        GC gc = new GC(parent);
        // If Messages.UseTimerOutput measures 150 px, firstColWidth becomes 240; because most
        // groups use this as the first column width, their second columns line up vertically.
        firstColWidth = gc.textExtent(firstColWidthStr).x + 90 ;
        lblDAWidth = gc.textExtent(LBL_DA_WIDTH).x + 100;
        lblActualWidth = gc.textExtent(LBL_ACTUAL_WIDTH).x + 32;
        cmbWidth = gc.textExtent(CMB_WIDTH).x + 32;
        // A GC holds an operating-system resource, so it is released as soon as the four
        // measurements are done.
        gc.dispose();
        
        // A single column stacks the groups vertically, in the order the builders below are
        // called.
        setLayout(new GridLayout(1, false));
        COMPInputGroup(this, SWT.NONE);
        EdgeSettingGroup(this,SWT.NONE);
        NoiseFilterGroup(this,SWT.NONE);
        OutputSettingGroup(this,SWT.NONE);
        InterruptSettingGroup(this,SWT.NONE);
        

    }

    protected void COMPInputGroup(final Composite parent, int style)
    {
        grpCOMPInput = new Group(parent, style);
        // Three columns. Row one holds the input label and a combo spanning two cells; row two
        // holds the reference label, its combo and the note label.
        grpCOMPInput.setLayout(new GridLayout(3, false));
        grpCOMPInput.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpCOMPInput.setText(Messages.grpRefVoltSetting);

        lblCOMPInput = new Label(grpCOMPInput, SWT.NONE);
        GridData  gdlblCOMPInput = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
        gdlblCOMPInput.widthHint = firstColWidth;
        lblCOMPInput.setLayoutData(gdlblCOMPInput);
        
        cmbCOMPInput = new Combo(grpCOMPInput, SWT.READ_ONLY);
        GridData gdcmbCOMPInput = new GridData(SWT.LEFT,SWT.CENTER,false,false,2,1);
        gdcmbCOMPInput.widthHint = cmbWidth;
        cmbCOMPInput.setLayoutData(gdcmbCOMPInput);
        
        lblRefVoltage = new Label(grpCOMPInput, SWT.NONE);
        GridData gdlblReferenceVoltage = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
        gdlblReferenceVoltage.widthHint = firstColWidth;
        lblRefVoltage.setLayoutData(gdlblReferenceVoltage);

        cmbRefVoltage = new Combo(grpCOMPInput, SWT.READ_ONLY);
        GridData gdCmbReferenceVoltage = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
        gdCmbReferenceVoltage.widthHint = cmbWidth;
        cmbRefVoltage.setLayoutData(gdCmbReferenceVoltage);
        
        // The note starts hidden. Its text and visibility are overwritten by
        // TriggerNoteBindingToOptionItem in initializeUI. The extra 100 px of width leaves room
        // for the substituted text.
        lblDA = new Label(grpCOMPInput,SWT.NONE);
        GridData gdlblDA = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
        gdlblDA.widthHint = lblDAWidth;
        gdlblDA.horizontalIndent = 15 ;
        lblDA.setLayoutData(gdlblDA);
        lblDA.setText(Messages.ReferenceHotTraclabel);
        // The link-foreground colour comes from SWTResourceManager, which manages it, so this code
        // does not dispose it.
        lblDA.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        lblDA.setVisible(false);

    }

    protected void EdgeSettingGroup(final Composite parent, int style)
    {
        grpEdgeSetting = new Group(parent, style);
        // All three radios sit in one row. Because they share one parent, SWT lets only one of
        // them be selected at a time.
        grpEdgeSetting.setLayout(new GridLayout(3, false));
        grpEdgeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpEdgeSetting.setText(Messages.grpEdgeSetting);

        btnRisingEdge = new Button(grpEdgeSetting, SWT.RADIO);
        GridData gdbtnRisingEdge = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
        gdbtnRisingEdge.widthHint = firstColWidth;
        btnRisingEdge.setLayoutData(gdbtnRisingEdge);
        
        btnFallingEdge = new Button(grpEdgeSetting, SWT.RADIO);
        GridData gdbtnFallingEdge = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
        gdbtnFallingEdge.widthHint = firstColWidth;
        btnFallingEdge.setLayoutData(gdbtnFallingEdge);
        
        btnBothEdge = new Button(grpEdgeSetting, SWT.RADIO);
        GridData gdbtnBothEdge = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
        gdbtnBothEdge.widthHint = firstColWidth;
        btnBothEdge.setLayoutData(gdbtnBothEdge);

    }

    protected void NoiseFilterGroup(final Composite parent, int style)
    {
        
        grpNoiseFilterSetting = new Group(parent, style);
        // Four columns. The enable checkbox spans a whole row; the next row holds the clock label,
        // the combo and the actual-value label, leaving the fourth cell empty.
        grpNoiseFilterSetting.setLayout(new GridLayout(4, false));
        grpNoiseFilterSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpNoiseFilterSetting.setText(Messages.grpDigitalFilterSetting);
        
        btnNoiseFilter = new Button(grpNoiseFilterSetting,SWT.CHECK);
        GridData gdbtnNoiseFilter = new GridData(SWT.LEFT,SWT.CENTER,false,false,4,1);
        gdbtnNoiseFilter.widthHint = firstColWidth;
        btnNoiseFilter.setLayoutData(gdbtnNoiseFilter);
        
        lblSamplingClock = new Label (grpNoiseFilterSetting,SWT.NONE);
        GridData gdLblSamplingClock = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
        gdLblSamplingClock.widthHint = firstColWidth;
        lblSamplingClock.setLayoutData(gdLblSamplingClock);
        
        cmbSampleClock = new Combo (grpNoiseFilterSetting,SWT.READ_ONLY);
        GridData gdCmbSampleClock = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
        gdCmbSampleClock.widthHint = cmbWidth;
        cmbSampleClock.setLayoutData(gdCmbSampleClock);
        
        lblActualValue = new Label(grpNoiseFilterSetting,SWT.NONE);
        GridData gdLblActualValue = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
        // The 15 px indent sets the actual value apart from the combo to its left. Its text is
        // replaced by the actual-value binding in initializeUI.
        gdLblActualValue.horizontalIndent = 15;
        gdLblActualValue.widthHint = lblActualWidth;
        lblActualValue.setLayoutData(gdLblActualValue);
        lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        lblActualValue.setText(Messages.lblActualValue);
    }
    
    protected void OutputSettingGroup(final Composite parent, int style)
    {

        grpOutputSetting = new Group(parent, style);
        // Two columns. The timer-window checkbox sits beside the TO02 note, the output checkbox
        // spans a full row, and the polarity label and combo share the last row.
        grpOutputSetting.setLayout(new GridLayout(2, false));
        grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpOutputSetting.setText(Messages.grpOutputSetting);
        
        btnTimerWindowOutput =new Button(grpOutputSetting,SWT.CHECK);
        GridData gdbtnTimerWindowOutput = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
        gdbtnTimerWindowOutput.widthHint = firstColWidth;
        btnTimerWindowOutput.setLayoutData(gdbtnTimerWindowOutput);
        
        // No width hint, so the note takes its text's natural width. Its visibility follows the
        // timer-window Enable item once it is bound.
        lblsetTO02 = new Label (grpOutputSetting,SWT.NONE);
        GridData  gdlblsetTO02 = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
        lblsetTO02.setLayoutData(gdlblsetTO02);
        lblsetTO02.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        lblsetTO02.setText(Messages.lblSetTO02);
        
        btnOutputUsed = new Button(grpOutputSetting,SWT.CHECK);
        // This cell grabs the extra horizontal space (true), so it can stretch across both
        // columns.
        GridData gdbtnOutputUsed = new GridData(SWT.LEFT,SWT.CENTER,true,false,2,1);
        gdbtnOutputUsed.widthHint = firstColWidth;
        btnOutputUsed.setLayoutData(gdbtnOutputUsed);
        
        lblPolarity = new Label (grpOutputSetting,SWT.NONE);
        GridData gdlblPolarity = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
        gdlblPolarity.widthHint = firstColWidth;
        lblPolarity.setLayoutData(gdlblPolarity);

        cmbPolarity = new Combo (grpOutputSetting,SWT.READ_ONLY);
        GridData gdcmbPolarity = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
        gdcmbPolarity.widthHint = cmbWidth;
        cmbPolarity.setLayoutData(gdcmbPolarity);
    }
    
    
    protected void InterruptSettingGroup(final Composite parent, int style)
    {

        grpInterruptSetting = new Group(parent, style);
        // Two columns. Both interrupt checkboxes span a full row each, and the priority label and
        // combo share the last row; the checkboxes have no width hint.
        grpInterruptSetting.setLayout(new GridLayout(2, false));
        grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInterruptSetting.setText(Messages.grpInterruptSetting);
        
        btnCMPBInt = new Button(grpInterruptSetting,SWT.CHECK);
        GridData gdBtnCMPBInt = new GridData(SWT.LEFT,SWT.CENTER,false, false, 2, 1);
        btnCMPBInt.setLayoutData(gdBtnCMPBInt);
        
        btnIntForRXTimer = new Button(grpInterruptSetting,SWT.CHECK);
        GridData gdbtnIntForRXTimer = new GridData(SWT.LEFT,SWT.CENTER,false, false, 2, 1);
        btnIntForRXTimer.setLayoutData(gdbtnIntForRXTimer);
        
        lblPriority = new Label(grpInterruptSetting,SWT.NONE);
        GridData gdLblPriority  = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
        gdLblPriority.widthHint = firstColWidth;
        lblPriority.setLayoutData(gdLblPriority);
        
        cmbPriority = new Combo(grpInterruptSetting,SWT.READ_ONLY);
        GridData gdCmbPriority = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
        gdCmbPriority.widthHint = cmbWidth;
        cmbPriority.setLayoutData(gdCmbPriority);
        
    }
    

    @Override
    protected void initializeOption()
    {
        // The option source is reached through the allocatable's adapter. The string ids below
        // must match the option ids that source defines.
        IAllocatableOptionSource options = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);

        OptCOMPInput     = options.getOption("CompInput");
        OptRefVolt       = options.getOption("RefVoltage");
        OptEdgeSetting   = options.getOption("EdgeSelect");
        OptEnNoise       = options.getOption("DigitalFilter");
        OptSamplingClock = options.getOption("SampleClock");
        OptUseTimerWindow = options.getOption("TimerWindowEnable");
        OptOutputSetting = options.getOption("VCOutEnable");
        OptPolaritySetting = options.getOption("Polarity");
        OptIntForRXTimer = options.getOption("IntForRXTimer");
        OptEnInterrupt = options.getOption("COMPInt");
        OptPriority = options.getOption("Priority");
    }

    /**
     * Depends on initializeOption having run first, since every binding reads an option field.
     */
    @Override
    protected void initializeUI()
    {
        
        // Line1  CompInput
        new LabelBindingOption(lblCOMPInput,OptCOMPInput);
        new ComboBindingOption(cmbCOMPInput,OptCOMPInput);
        new LabelBindingOption(lblRefVoltage,OptRefVolt);
        new ComboBindingOption(cmbRefVoltage,OptRefVolt);
        // Binding the note to the same RefVoltage option that cmbRefVoltage edits means a new
        // combo choice refreshes the note's text and visibility.
        new TriggerNoteBindingToOptionItem( lblDA, OptRefVolt);
        
        //Line2 grpEdgeSetting
        new RadioButtonBindingItem(btnRisingEdge, OptEdgeSetting.getItem("Rising"));
        // Each radio binds to a different item of the single EdgeSelect option, so the three
        // together choose one edge mode.
        new RadioButtonBindingItem(btnFallingEdge, OptEdgeSetting.getItem("Falling"));
        new RadioButtonBindingItem(btnBothEdge, OptEdgeSetting.getItem("Both"));
        
        //Line3 grpNoiseFilterSetting
        new CheckButtonBindingItem(btnNoiseFilter, OptEnNoise.getItem("Enable"));
        // The sampling-clock label and combo share OptSamplingClock, and the DigitalFilter Enable
        // item is bound to the checkbox above them.
        new LabelBindingOption (lblSamplingClock,OptSamplingClock);
        new ComboBindingOption (cmbSampleClock,OptSamplingClock);
        // lblActualValue gets two bindings on the sampling-clock option: one sets its text from
        // the option's actual value, the other sets its visibility from the TO01Output item.
        new LabelTextBindingToOptionActualValue (lblActualValue,OptSamplingClock);
        new LabelInvisibleBindingToItemSelection(lblActualValue, OptSamplingClock.getItem("TO01Output"));
        
        // Line4  grpOutputSetting
        if (null != OptUseTimerWindow)
        {
    	    // These three options are bound only when the source provides them. If one is missing,
    	    // its widgets remain on the page unbound, and lblsetTO02 keeps its default visibility.
    	    new CheckButtonBindingItem(btnTimerWindowOutput,OptUseTimerWindow.getItem("Enable"));
    	    new LabelVisibleBindingToOption(lblsetTO02, OptUseTimerWindow.getItem("Enable"));
        }
        if (null != OptOutputSetting)
        {
            new CheckButtonBindingItem(btnOutputUsed,OptOutputSetting.getItem("Enable"));
        }
        if (null != OptPolaritySetting)
        {
            new LabelBindingOption(lblPolarity,OptPolaritySetting);
            new ComboBindingOption(cmbPolarity,OptPolaritySetting);
        }
        
        // Line5 grpInterruptSetting
        new CheckButtonBindingItem(btnIntForRXTimer,     OptIntForRXTimer.getItem("Enable"));
        // The interrupt, priority, edge, noise-filter, input and reference options are used
        // without null checks, so the source must supply all of those ids.
        new CheckButtonBindingItem(btnCMPBInt,OptEnInterrupt.getItem("Enable"));
        new LabelBindingOption(lblPriority,OptPriority);
        new ComboBindingOption(cmbPriority,OptPriority);
        

    }

    /**
     * Nothing is released here. The TriggerNoteBindingToOptionItem created in initializeUI removes
     * its own listeners when lblDA is disposed.
     */
    @Override
    protected void deinitializeOption()
    {

    }

    @Override
    protected void deinitializeUI()
    {

    }
}
