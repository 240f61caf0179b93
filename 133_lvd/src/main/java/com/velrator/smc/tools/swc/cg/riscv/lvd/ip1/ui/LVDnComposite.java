/*
 * Builds the SWT settings page for one LVD channel and binds its widgets to the allocatable's
 * options. The constructor measures two sample texts to fix column widths, then creates three
 * stacked groups in order: voltage detection, start setting and interrupt setting.
 * initializeOption fetches each option from the allocatable's option source into the fields.
 * initializeUI then wraps each widget in a label, combo or radio binding, skipping any option that
 * came back null. initializeUI reads the fields that initializeOption sets and the widgets the
 * constructor built, so it must run after both.
 */
package com.velrator.smc.tools.swc.cg.riscv.lvd.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.lvd.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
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

public class LVDnComposite
    extends AbstractComposite
{
    /**
     * These options are looked up by initializeOption; any one left null by the option source
     * leaves its widgets in place but unbound.
     */
    private IOption optVolDetectLevel;
    private IOption optVolCircuitMode;
    private IOption optVolResetNegation;
    private IOption optInterrupt;
    private IOption optInterruptELC;
    private IOption optPriority;
    private IOption optVolStartSetting;

    /**
     * Pixel widths measured in the constructor from sample texts plus 20 pixels of padding;
     * firstColumnWidth sizes the leading cell of each row and cmbWidth sizes the combos.
     */
    private int firstColumnWidth = 0;
    private int cmbWidth = 0;
    
    
    protected Group grpVoltageDetectionSetting;
    
    protected Label lblVolDetectLevel;
    protected Combo cmbVolDetectLevel;
    protected Label lblVol;
    
    protected Label lblVolCircuitMode;
    protected Combo cmbVolCircuitMode;
    
    protected Label lblVolResetNeg;
    protected Combo cmbVolResetNeg;
    
    protected Group grpStartSetting;
    protected Button btnEnableAfterReset;
    protected Button btnDisableAfterReset;
    
    protected Group grpInterruptSetting;
    
    protected Button btnInterruptNMI;
    protected Button btnInterrupt;
    
    protected Label lblELCEventCondition;
    protected Combo cmbELCEvent;
    
    protected Label lblPriority;
    protected Combo combPriority;
    
    public LVDnComposite( Composite parent, int style )
    {
        super(parent, style);
        GC gc = new GC(parent);
        // Measuring through a GC on the parent uses the parent's font; for example, if
        // Messages.firstCol measures 100 pixels wide, the leading cells get a widthHint of 120.
        firstColumnWidth = gc.textExtent( Messages.firstCol ).x + 20;
        cmbWidth = gc.textExtent( Messages.cmbItem ).x + 20;        
        // The GC holds a native resource, so it is disposed as soon as both widths are known.
        gc.dispose();
        setLayout( new GridLayout( 1, false ) );
        // The groups stack vertically in call order in the one-column layout, and each one reads
        // the widths set above when assigning widthHint.
        createVolDetectSettingGroup( this, SWT.NONE );
        createStartSettingGroup( this, SWT.NONE );
        createInterruptSettingGroup( this, SWT.NONE );
    }
    
    protected void createVolDetectSettingGroup(Composite parent, int style)
    {
        grpVoltageDetectionSetting = new Group(parent, style);
        grpVoltageDetectionSetting.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, false, 1, 1 ) );
        // Three columns: the first row is label, combo and the "(V)" unit label, and the later
        // combos span two columns so each row still fills three cells.
        grpVoltageDetectionSetting.setLayout( new GridLayout( 3, false ) );
        grpVoltageDetectionSetting.setText( Messages.grpVolDetectSetting );
        
        lblVolDetectLevel = new Label(grpVoltageDetectionSetting, SWT.NONE);
        GridData gd_lblVolDetectLevel = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gd_lblVolDetectLevel.widthHint = firstColumnWidth;
        lblVolDetectLevel.setLayoutData( gd_lblVolDetectLevel );
        
        cmbVolDetectLevel = new Combo(grpVoltageDetectionSetting, SWT.READ_ONLY);
        GridData gd_cmbVolDetectLevel = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gd_cmbVolDetectLevel.widthHint = cmbWidth;
        cmbVolDetectLevel.setLayoutData( gd_cmbVolDetectLevel );
        
        // No binding is attached to this label, so its text stays fixed.
        lblVol = new Label(grpVoltageDetectionSetting, SWT.NONE);
        lblVol.setText( "(V)" );
        
        lblVolCircuitMode = new Label(grpVoltageDetectionSetting, SWT.NONE);
        GridData gd_lblVolCircuitMode = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gd_lblVolCircuitMode.widthHint = firstColumnWidth;
        lblVolCircuitMode.setLayoutData( gd_lblVolCircuitMode );
        
        cmbVolCircuitMode = new Combo(grpVoltageDetectionSetting, SWT.READ_ONLY);
        GridData gd_cmbVolCircuitMode = new GridData( SWT.LEFT, SWT.CENTER, false, false, 2, 1 );
        // Twice the measured combo width matches the two-column span; with a cmbWidth of 80 this
        // gives 160.
        gd_cmbVolCircuitMode.widthHint = cmbWidth*2;
        cmbVolCircuitMode.setLayoutData( gd_cmbVolCircuitMode );
        
        lblVolResetNeg = new Label(grpVoltageDetectionSetting, SWT.NONE);
        GridData gd_lblVolResetNeg = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gd_lblVolResetNeg.widthHint = firstColumnWidth;
        lblVolResetNeg.setLayoutData( gd_lblVolResetNeg );
        
        cmbVolResetNeg = new Combo(grpVoltageDetectionSetting, SWT.READ_ONLY);
        GridData gd_cmbVolRestNeg = new GridData( SWT.LEFT, SWT.CENTER, false, false, 2, 1 );
        gd_cmbVolRestNeg.widthHint = cmbWidth*2;
        cmbVolResetNeg.setLayoutData( gd_cmbVolRestNeg );
        
    }
    
    
    
    
 protected void createStartSettingGroup(Composite parent, int style) {
        
        grpStartSetting = new Group(parent, style);
        grpStartSetting.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, false, 1, 1 ) );
        // Two columns hold the enable and disable radios side by side; only the first takes
        // firstColumnWidth, so it lines up with the leading cells of the other groups.
        grpStartSetting.setLayout( new GridLayout( 2, false ) );
        grpStartSetting.setText( Messages.grpStartSetting);
        
        // Both radios share this group as their parent, so SWT lets at most one of them be
        // selected.
        btnEnableAfterReset = new Button(grpStartSetting, SWT.RADIO);
        GridData gd_btnEnableAfterReset = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gd_btnEnableAfterReset.widthHint = firstColumnWidth;
        btnEnableAfterReset.setLayoutData( gd_btnEnableAfterReset );
        
        btnDisableAfterReset = new Button(grpStartSetting, SWT.RADIO);
        GridData gd_btnDisableAfterReset = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        btnDisableAfterReset.setLayoutData( gd_btnDisableAfterReset );
        
    }
    
    protected void createInterruptSettingGroup(Composite parent, int style)
    {
        grpInterruptSetting = new Group(parent, style);
        grpInterruptSetting.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, false, 1, 1 ) );
        // Two columns: the NMI and normal radios share the first row, then the ELC row and the
        // priority row each hold a label and a combo.
        grpInterruptSetting.setLayout( new GridLayout( 2, false ) );
        grpInterruptSetting.setText( Messages.grpInterruptSetting );
        
        btnInterruptNMI = new Button(grpInterruptSetting, SWT.RADIO);
        GridData gd_btnInterruptNMI = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gd_btnInterruptNMI.widthHint = firstColumnWidth;
        btnInterruptNMI.setLayoutData( gd_btnInterruptNMI );
        
        btnInterrupt = new Button(grpInterruptSetting, SWT.RADIO);
        GridData gd_btnInterrupt = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        btnInterrupt.setLayoutData( gd_btnInterrupt );
        
        lblELCEventCondition = new Label(grpInterruptSetting, SWT.NONE);
        GridData gd_lblELCEventCondition = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gd_lblELCEventCondition.widthHint = firstColumnWidth;
        lblELCEventCondition.setLayoutData( gd_lblELCEventCondition );
        
        cmbELCEvent = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gd_cmbELCEvent = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gd_cmbELCEvent.widthHint = cmbWidth;
        cmbELCEvent.setLayoutData( gd_cmbELCEvent );
        
        // No layout data is set, so the priority label takes its natural width instead of
        // firstColumnWidth.
        lblPriority = new Label(grpInterruptSetting, SWT.NONE);
        
        combPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gd_combPriority = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gd_combPriority.widthHint = cmbWidth;
        combPriority.setLayoutData( gd_combPriority );
        
    }
    

    @Override
    protected void initializeOption()
    {
        // getOption is called on the adapter result directly, so the option source must be
        // present; individual options may still be null, and initializeUI checks for that.
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        optVolDetectLevel = options.getOption( IP1Constants.OPTION_VOL_DETECT_LEVEL);
        optVolCircuitMode = options.getOption( IP1Constants.OPTION_VOL_CIRCUIT_MODE);
        optVolResetNegation = options.getOption(IP1Constants.OPTION_VOL_RESET_NEGATION);
        optInterrupt = options.getOption(IP1Constants.OPTION_INTERRUPT_TYPE);
        optInterruptELC = options.getOption(IP1Constants.OPTION_INTERRUPT_ELC);
        optPriority = options.getOption(IP1Constants.OPTION_INT_PRIORITY);
        optVolStartSetting = options.getOption(IP1Constants.OPTION_LVD0_START);
    }

    @Override
    protected void deinitializeOption()
    {
        
    }

    @Override
    protected void initializeUI()
    {
        // Each block binds its widgets only when initializeOption found the option, so one missing
        // option affects only its own row.
        if (optVolDetectLevel !=null)
        {
            new LabelBindingOption( lblVolDetectLevel, optVolDetectLevel );
            new ComboBindingOption( cmbVolDetectLevel, optVolDetectLevel );
        }

        if (optVolCircuitMode !=null)
        {
            new LabelBindingOption( lblVolCircuitMode, optVolCircuitMode );
            new ComboBindingOption( cmbVolCircuitMode, optVolCircuitMode );
        }

        if (optVolResetNegation !=null)
        {
            new LabelBindingOption( lblVolResetNeg, optVolResetNegation );
            new ComboBindingOption( cmbVolResetNeg, optVolResetNegation );
        }

        // The radios bind to single items of the interrupt type option: NonMsk to the NMI button
        // and Msk to the normal button.
        if (optInterrupt !=null)
        {
            new RadioButtonBindingItem( btnInterruptNMI, optInterrupt.getItem(IP1Constants.ITEM_INT_NMI) );
            new RadioButtonBindingItem( btnInterrupt, optInterrupt.getItem(IP1Constants.ITEM_INT_NORMAL) );
        }

        if (optInterruptELC !=null)
        {
            new LabelBindingOption( lblELCEventCondition, optInterruptELC );
            new ComboBindingOption( cmbELCEvent, optInterruptELC );
        }

        if (optPriority !=null)
        {
            new LabelBindingOption( lblPriority, optPriority );
            new ComboBindingOption( combPriority, optPriority );
        }

        // The start-setting radios bind to the ResetEnable and ResetDisable items of the LVD0
        // start option.
        if (optVolStartSetting !=null)
        {
            new RadioButtonBindingItem( btnEnableAfterReset, optVolStartSetting.getItem(IP1Constants.ITEM_ENABLE_AFTER_RESET) );
            new RadioButtonBindingItem( btnDisableAfterReset, optVolStartSetting.getItem(IP1Constants.ITEM_DISABLE_AFTER_RESET) );
        }
       
    }


    @Override
    protected void deinitializeUI()
    {
     
    }
}
