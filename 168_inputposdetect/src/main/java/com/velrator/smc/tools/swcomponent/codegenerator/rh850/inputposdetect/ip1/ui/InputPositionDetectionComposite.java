/*
 * Builds the settings panel for one allocatable channel of the input position detection component:
 * a prescaler group, two alternative input-setting groups, an edge and interrupt-generation group,
 * a noise filter group and an interrupt group, stacked in a one-column grid. The constructor
 * creates every widget up front. Then initializeOption looks up the named options from the
 * allocatable. After that, initializeUI first disposes the widgets that don't apply to the channel
 * id and then binds each remaining widget to its option, testing isDisposed to skip removed ones.
 * When the TAUJTTIN combo remains, a selection listener keeps a hint label in step with the chosen
 * input, and deinitializeOption unregisters that listener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip1.ui;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.InputPositionDectionMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.InputPositionDetectionPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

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

public class InputPositionDetectionComposite extends AbstractComposite
{
  
    /**
     * Edits the Bauevalue dynamic item through a TextBindingItem; it is disposed for ids
     * containing TAUB, so later uses check isDisposed first.
     */
    private Text        textBaud;

    /**
     * The option fields are filled by initializeOption and read by initializeUI, so they are
     * shared state between the two steps.
     */
    private IOption     optCountingClock;

    private IOption     optIntCMIEnable;

    private IOption     optIntCMIPriority;

    private IOption     optOperationClock;
    
    private IOption     optBauevalue;
    
    private IOption     opReplaceinput;
    
    private IOption     opTAUJTTINselection;
    
    private IOption     opInputedge;
    
    private IOption     opGenerates;

    private IOption     opcmbnumos;

    private IOption     opcmbscf;
    
    /**
     * Shows the actual value of the counting clock option and sits in the fifth column of the
     * prescaler group's second row.
     */
    private Label       lblcsValue;
    
    private Label       lblBaud;
    
    private Group       grpPrescalerSetting;

    private GridData    gdgrpPrescalerSetting;

    private GridData    gdlblBaud;

    private GridData    gdtextBaud;

    private GridData    gdlblcsValue;

    private Label       lbloc;

    protected Combo        comboOper;

    private Label       lblCkClockSource;

    protected Combo        combock;

    private Group       groupNoiseFilter;

    protected Label        lblnumos;

    protected Combo        cmbnumos;

    protected Label        lblscf;

    protected Combo        cmbscf;
    
    private Label       lblInputedge;

    /**
     * Bound to the ITEM_ENABLE item of the interrupt enable option.
     */
    private Button cbint;

    private Label lblpriority;

    protected Combo combopriority;

    protected Combo cmbInputEdge;
    
    /**
     * Holds only the replace-input check box, which is bound in initializeUI; disposeui keeps it
     * only for ids containing TAUB or TAUD.
     */
    private Group       grpInputSetting;
    
    private Button cbinput;
    
    private Label       lbltauj;

    protected Combo        cominput;
    
    private GridData    gdgrpInputSetting;

    /**
     * Holds the TAUJTTIN label, combo and hint label; disposing it also disposes those three
     * children, which is how disposeui removes them for most ids.
     */
    private Group       groupInputSetting;

    private GridData    gdCBinput;

    private Label       lblcomsle;

    /**
     * Bound to the "Enable" item of the Generates option.
     */
    private Button      btnGenerateInt;

    // listener registered on the TAUJTTIN selection option
    private OptseleSelectionListener tauSelectionListener;
    
    /**
     * Sample text measured in the constructor; its pixel width plus 25 becomes firstColWidth, the
     * label column width used in every group.
     */
    private String lbltextwidth = "Master channel select           "; 
    
    /**
     * Measured in the constructor; its width plus 20 gives comboItemWidth, and most combos get
     * twice that.
     */
    private String cmbtwidth = "PCLK/32768 "; 
    
    /**
     * Measured in the constructor; its width plus 30 sizes the TAUJTTIN combo so its longest entry
     * fits.
     */
    private String taujinputw = "RTCA0OUT (Real-time clock 1-Hz output) "; 
    
    // 0th column position
    private int firstColWidth = 300;
    // 1th column position
    private int comboItemWidth = 120;
    // 1th colum position for baud-rate
    private int textBaudWidth = 120;
    // 1th column poistion for tauj input
    private int cmbtaujiWidth = 120;
    // sample text for the baud-rate field width
    private String baudwidth = "0x10000"; 

    public InputPositionDetectionComposite(Composite parent, int style)
    {
        super(parent, style);
        
        GC gcwidth = new GC(parent);
        // Widths follow the rendered size of the sample strings in the parent's font plus fixed
        // padding, so they scale with the font; for example a sample 200 px wide gives
        // firstColWidth 225.
        firstColWidth = gcwidth.textExtent(lbltextwidth).x + 25;
        comboItemWidth = gcwidth.textExtent(cmbtwidth).x + 20;
        textBaudWidth = gcwidth.textExtent(baudwidth).x + 10;
        cmbtaujiWidth = gcwidth.textExtent(taujinputw).x + 30;
        // The GC holds a native graphics resource and is released as soon as measuring is done.
        gcwidth.dispose();

        // A single column stacks the groups vertically in creation order, so the call to
        // initGrpNoiseFilterSetting decides where that group appears.
        GridLayout gridLayout = new GridLayout(1, false);
        this.setLayout(gridLayout);
        
        grpPrescalerSetting = new Group(this, SWT.NONE);
        gdgrpPrescalerSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdgrpPrescalerSetting.widthHint = 1000;
        grpPrescalerSetting.setLayoutData(gdgrpPrescalerSetting);
        grpPrescalerSetting.setText(InputPositionDectionMessages.textgrpPres);
        // Five columns: the first row holds the operation label, its combo and three empty
        // fillers, so the second row's clock label, clock combo, baud label, baud text and
        // actual-value label start at column zero.
        GridLayout glgrpPrescalerSetting = new GridLayout(5, false);
        grpPrescalerSetting.setLayout(glgrpPrescalerSetting);

        lbloc = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gdlbloc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlbloc.widthHint = firstColWidth;
        lbloc.setLayoutData(gdlbloc);
        lbloc.setText(InputPositionDectionMessages.textlblOperation);
        
        comboOper = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        GridData gdcomboOper = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
        gdcomboOper.widthHint = comboItemWidth*2;
        comboOper.setLayoutData(gdcomboOper);
        comboOper.setItems(new String[] { InputPositionDectionMessages.textcmbClock0,
                InputPositionDectionMessages.textcmbClock1, InputPositionDectionMessages.textcmbClock2,
                InputPositionDectionMessages.textcmbClock3 });
        comboOper.select(0);
        
        // Fillers for columns three to five of the first row; dropping one would shift every later
        // cell of the group.
        new Label(grpPrescalerSetting, SWT.NONE);
        new Label(grpPrescalerSetting, SWT.NONE);
        new Label(grpPrescalerSetting, SWT.NONE);

        lblCkClockSource = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gdlblCkClockSource = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
        gdlblCkClockSource.widthHint = firstColWidth;
        lblCkClockSource.setLayoutData(gdlblCkClockSource);
        lblCkClockSource.setText(InputPositionDectionMessages.textlblCK);

        combock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        GridData gdcombock = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
        gdcombock.widthHint = comboItemWidth*2;
        combock.setLayoutData(gdcombock);
        combock.setItems(new String[] { InputPositionDectionMessages.textcmbCk0,
                InputPositionDectionMessages.textcmbCk1, InputPositionDectionMessages.textcmbCk2,
                InputPositionDectionMessages.textcmbCk3, InputPositionDectionMessages.textcmbCk4,
                InputPositionDectionMessages.textcmbCk5, InputPositionDectionMessages.textcmbCk6,
                InputPositionDectionMessages.textcmbCk7, InputPositionDectionMessages.textcmbCk8,
                InputPositionDectionMessages.textcmbCk9, InputPositionDectionMessages.textcmbCk10,
                InputPositionDectionMessages.textcmbCk11, InputPositionDectionMessages.textcmbCk12,
                InputPositionDectionMessages.textcmbCk13, InputPositionDectionMessages.textcmbCk14,
                InputPositionDectionMessages.textcmbCk15});
        // Index 15 is the last of the 16 clock entries; the long constant is narrowed to int
        // because select takes an int.
        combock.select((int)PCLK_DEFAULT_SELECT);
        
        lblBaud = new Label(grpPrescalerSetting, SWT.NONE);
        gdlblBaud = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
        gdlblBaud.horizontalIndent = 20;
        lblBaud.setLayoutData(gdlblBaud);
        lblBaud.setText(InputPositionDectionMessages.textlblbaud);

        textBaud = new Text(grpPrescalerSetting, SWT.BORDER);
        gdtextBaud = new GridData(SWT.FILL, SWT.CENTER, false, true, 1, 1);
        gdtextBaud.widthHint = textBaudWidth;
        textBaud.setLayoutData(gdtextBaud);
        // Initial text shown until initializeUI binds the field to the Bauevalue item.
        textBaud.setText("1");
        
        lblcsValue = new Label(grpPrescalerSetting, SWT.NONE);
        gdlblcsValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gdlblcsValue.horizontalIndent = 25;
        gdlblcsValue.widthHint = 213;
        lblcsValue.setLayoutData(gdlblcsValue);
        lblcsValue.setText(InputPositionDectionMessages.textlblActual);
        lblcsValue.setForeground(SWTResourceManager.getColor(36));

        // This group and groupInputSetting carry the same title; disposeui keeps at most one of
        // them for any id.
        grpInputSetting = new Group(this, SWT.NONE);
        gdgrpInputSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        GridLayout glgrpInputSetting = new GridLayout(2, false);
        glgrpInputSetting.horizontalSpacing = 30;
        grpInputSetting.setLayout(glgrpInputSetting);
        grpInputSetting.setLayoutData(gdgrpInputSetting);
        grpInputSetting.setText(InputPositionDectionMessages.textgrpinput);

        cbinput = new Button(grpInputSetting, SWT.CHECK);
        // Spanning both columns puts the check box on a row of its own.
        gdCBinput = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        cbinput.setLayoutData(gdCBinput);
        cbinput.setText("Replace input to CH0 and CH1");
        cbinput.setLayoutData(gdCBinput);
        
        groupInputSetting = new Group(this, SWT.NONE);
        GridLayout gl_groupInputSetting = new GridLayout(3, false);
        groupInputSetting.setLayout(gl_groupInputSetting);
        groupInputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        groupInputSetting.setText(InputPositionDectionMessages.textgrpinput);
        
        lbltauj = new Label(groupInputSetting, SWT.NONE);
        GridData gdlbltauj = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlbltauj.widthHint = firstColWidth;
        lbltauj.setLayoutData(gdlbltauj);
        lbltauj.setText("TAUJTTIN2 selection");

        // Preselects the second of its three entries until initializeUI binds the combo to the
        // TAUJTTIN selection option.
        cominput = new Combo(groupInputSetting, SWT.READ_ONLY);
        GridData gdcominput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcominput.widthHint = cmbtaujiWidth;
        cominput.setLayoutData(gdcominput);
        cominput.setItems(new String[] { "Port TAUJ0I2",
                "RTCA0OUT (Real-time clock 1-Hz output)", "TAUJTTOUT0 (TAUJ1)" });
        cominput.select(1);
        
        //overview
        lblcomsle = new Label(groupInputSetting, SWT.NONE);
        // The hint label grabs the remaining width of the third column; only refreshlblcomsle
        // changes its text and visibility.
        GridData gdlblcomsle = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gdlblcomsle.widthHint = 700;
        lblcomsle.setLayoutData(gdlblcomsle);
        lblcomsle.setForeground(SWTResourceManager.getColor(36));
        lblcomsle.setText(InputPositionDectionMessages.textlblsel);
        
        Group grpInputPositionDection = new Group(this, SWT.NONE);
        grpInputPositionDection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInputPositionDection.setText(InputPositionDectionMessages.textgrpInputint);
        GridLayout gl_grpInputPositionDection = new GridLayout(2, false);
        grpInputPositionDection.setLayout(gl_grpInputPositionDection);
        
        lblInputedge = new Label(grpInputPositionDection, SWT.NONE);
        GridData gdlblInputedge = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblInputedge.widthHint = firstColWidth;
        lblInputedge.setLayoutData(gdlblInputedge);
        lblInputedge.setText(InputPositionDectionMessages.textlblInputedge);

        cmbInputEdge = new Combo(grpInputPositionDection, SWT.READ_ONLY);
        GridData gdcmbInputEdge = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
        gdcmbInputEdge.widthHint = comboItemWidth*2;
        cmbInputEdge.setLayoutData(gdcmbInputEdge);
        cmbInputEdge.setItems(new String[] { InputPositionDectionMessages.textcmbIefe,
                InputPositionDectionMessages.textcmbIere, InputPositionDectionMessages.textcmbIebe });
        // First entry preselected until the EdgeSelect option binding takes over.
        cmbInputEdge.select(0);
        
        btnGenerateInt = new Button(grpInputPositionDection, SWT.CHECK);
        btnGenerateInt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));
        btnGenerateInt.setText(InputPositionDectionMessages.textchkGINT);
        
        // Called here so the noise filter group appears between the position-detection group and
        // the interrupt group.
        initGrpNoiseFilterSetting();
        
        Group grpInterruptSetting = new Group(this, SWT.NONE);
        GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdgrpInterruptSetting.widthHint = 877;
        grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
        grpInterruptSetting.setText(InputPositionDectionMessages.textgrpInterrupt);
        // Three columns: the enable box spans a whole row, and the next row is the priority label,
        // its combo and a trailing filler label.
        GridLayout glgrpInterruptSetting = new GridLayout(3, false);
        grpInterruptSetting.setLayout(glgrpInterruptSetting);
        
        cbint = new Button(grpInterruptSetting, SWT.CHECK);
        cbint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
        cbint.setText(InputPositionDectionMessages.textchkEnable);
        
        lblpriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblpriority.widthHint = firstColWidth;
        lblpriority.setLayoutData(gdlblpriority);
        lblpriority.setText(InputPositionDectionMessages.textlblPriority);

        combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gdcombopriority = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
        gdcombopriority.widthHint = comboItemWidth*2;
        combopriority.setLayoutData(gdcombopriority);
        combopriority.setItems(new String[] { InputPositionDectionMessages.textlblPriority0,
                InputPositionDectionMessages.textlblPriority1, InputPositionDectionMessages.textlblPriority2,
                InputPositionDectionMessages.textlblPriority3, InputPositionDectionMessages.textlblPriority4,
                InputPositionDectionMessages.textlblPriority5, InputPositionDectionMessages.textlblPriority6,
                InputPositionDectionMessages.textlblPriority7, InputPositionDectionMessages.textlblPriority8,
                InputPositionDectionMessages.textlblPriority9, InputPositionDectionMessages.textlblPriority10,
                InputPositionDectionMessages.textlblPriority11, InputPositionDectionMessages.textlblPriority12,
                InputPositionDectionMessages.textlblPriority13, InputPositionDectionMessages.textlblPriority14,
                InputPositionDectionMessages.textlblPriority15});
        // Index 15, the last of the 16 priority entries, is the initial choice until the option
        // binding takes over.
        combopriority.select(15);
        
        new Label(grpInterruptSetting, SWT.NONE);

    }

    /**
     * Creates the noise filter group as two label and combo pairs in two columns, with no label
     * text or combo items set here. initializeUI binds them to the numos and sampling options when
     * those exist, and disposeui removes the whole group for ids containing TAUJ. Because the
     * method is protected and the constructor calls it, a subclass can replace this group.
     */
    protected void initGrpNoiseFilterSetting()
    {
        groupNoiseFilter = new Group(this, SWT.NONE);
        groupNoiseFilter.setLayout(new GridLayout(2, false));
        GridData gdgrpNoiseFilter = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        groupNoiseFilter.setLayoutData(gdgrpNoiseFilter);
        groupNoiseFilter.setText(InputPositionDectionMessages.textNoiseFilter);

        lblnumos = new Label(groupNoiseFilter, SWT.NONE);
        GridData gdlblnumos = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblnumos.widthHint = firstColWidth;
        lblnumos.setLayoutData(gdlblnumos);

        cmbnumos = new Combo(groupNoiseFilter, SWT.READ_ONLY);
        GridData gdcmbnumos = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbnumos.widthHint = comboItemWidth*2;
        cmbnumos.setLayoutData(gdcmbnumos);

        lblscf = new Label(groupNoiseFilter, SWT.NONE);

        cmbscf = new Combo(groupNoiseFilter, SWT.READ_ONLY);
        GridData gdcmbscf = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbscf.widthHint = comboItemWidth*2;
        cmbscf.setLayoutData(gdcmbscf);
    }

    /**
     * initialize options for composite's UI
     */
    @Override
    protected void initializeOption()
    {
        // Options are looked up by name from the allocatable's option source. initializeUI
        // dereferences most of these fields without null checks, so this must run before it; only
        // the numos and sampling options are null-checked there.
        IAllocatableOptionSource options = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        
        this.optCountingClock = options.getOption(OPTION_COUNT_CLOCK);

        this.optIntCMIEnable = options.getOption(OPTION_INT_ENABLE);

        this.optOperationClock = options.getOption(OPTION_OPERATION_CLOCK);
        
        this.opReplaceinput =  options.getOption(OPTION_REPALCE_INPUT);
        
        this.opTAUJTTINselection =  options.getOption(OPTION_TAUJTTIN_SELECTION);
        
        this.opInputedge =  options.getOption(OPTION_EDGE_SELECT);
        
        this.opGenerates =  options.getOption(OPTION_GENERATES);
        
        this.optIntCMIPriority = options.getOption(OPTION_INT_PRIORITY);
        
        this.optBauevalue = options.getOption(OPTION_BAUEVALUE);
        
        this.opcmbnumos = options.getOption(OPTION_NUMOS);
        
        this.opcmbscf = options.getOption(OPTION_SAMPLING);
        
    }

    /**
     * Refreshes the TAUJTTIN hint whenever the selection option changes; the isDisposed guard
     * keeps it from touching widgets after the composite has been torn down while it is still
     * registered.
     */
    private class OptseleSelectionListener implements IOptionSelectionListener
    {
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            if (!cominput.isDisposed())
                refreshlblcomsle();
        }
    }
        
    /**
     * Shows a hint for the chosen TAUJTTIN source. Item taujrtc gives the RTC message with #m
     * replaced by the Level1 channel, item taujout gives the TAUJ message with #n replaced by
     * Level0 + 1 and #m by Level1, and any other choice hides the label. Level0 must be a decimal
     * string or parseInt throws; for example, Level0 "0" and Level1 "2" turn #n into 1 and #m into
     * 2.
     */
    private void refreshlblcomsle()
    {
        int unitnum = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level0)) + 1;
        
        if (opTAUJTTINselection.isActive("taujrtc"))
        {
            lblcomsle.setVisible(true);
            lblcomsle.setText(InputPositionDectionMessages.textlblrtc.replace("#m", getAllocatable().getChannel(ChannelLevel.Level1)));
            
        }
        else if (opTAUJTTINselection.isActive("taujout"))
        {
            lblcomsle.setVisible(true);
            lblcomsle.setText(InputPositionDectionMessages.textlbltauj.replace("#n", Integer.toString(unitnum)).replace("#m", getAllocatable().getChannel(ChannelLevel.Level1)));
        }
        else
            lblcomsle.setVisible(false);
    }
    
    /**
     * Removes widgets by substring tests on the allocatable id, where the first matching branch
     * wins. TAUB ids lose the baud widgets and the TAUJTTIN group, and TAUD ids lose the TAUJTTIN
     * group. TAUJ02, TAUJ03, TAUJ22 and TAUJ23 lose the replace-input group, and every other id
     * loses both input groups. Disposing a group disposes its children too, so later isDisposed
     * checks on cbinput, cominput or lbltauj see the result.
     */
    protected  void disposeui()
    {   
        String tauname = getAllocatable().getId();

        if (tauname.contains("TAUB"))
        {
            lblBaud.dispose();
            textBaud.dispose();
            lbltauj.dispose();
            cominput.dispose();
            lblcomsle.dispose();
            groupInputSetting.dispose();
            
        }
        else if (tauname.contains("TAUD"))
        {
            lbltauj.dispose();
            cominput.dispose();
            lblcomsle.dispose();
            groupInputSetting.dispose();
            
        }
        else if(tauname.contains("TAUJ02") || tauname.contains("TAUJ03") || tauname.contains("TAUJ22") || tauname.contains("TAUJ23"))
        {
            cbinput.dispose();
            grpInputSetting.dispose();
        }
        else
        {
            grpInputSetting.dispose();
            groupInputSetting.dispose();
        }
        
        // This test is independent of the chain above, so an id such as TAUJ02 both keeps the
        // TAUJTTIN combo and loses the noise filter group.
        if (tauname.contains("TAUJ"))
        {
            lblnumos.dispose();
            cmbnumos.dispose();
            lblscf.dispose();
            cmbscf.dispose();
            groupNoiseFilter.dispose();
            
        }
    }

    /*
     * binding UI and options.  (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#initializeUI()
     */
    @Override
    protected void initializeUI()
    {
        // remove the widgets that don't apply to this channel
        disposeui();
        
        // The project from the allocator context selects the pin information entry used for the
        // checks below.
        ISMCProject smcProject = getAllocatable().getAllocator().getContext().getProject();
        // get pin information service
        IPinInformationService iPinInformationService = InputPositionDetectionPlugin
                .getService(IPinInformationService.class);
        IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService.getServiceEntry(smcProject);
        
        // TAUB08 and TAUB010 keep the replace-input box only when the device offers the pin
        // function TAUB0I9 or TAUB0I11 respectively; otherwise the box and its group are removed
        // here.
        if("TAUB08".equals(getAllocatable().getId()) && !pinInfoServiceEntry.containsFun("TAUB0I9") )
        {
            cbinput.dispose();
            grpInputSetting.dispose();
        }
        
        if("TAUB010".equals(getAllocatable().getId()) && !pinInfoServiceEntry.containsFun("TAUB0I11") )
        {
            cbinput.dispose();
            grpInputSetting.dispose();
        }
        
        // lblBaud is gone for TAUB ids, so it is bound only when it survived disposeui.
        if(!lblBaud.isDisposed())
        {
            new LabelBindingOption(lblBaud, optBauevalue);
        }
        
        new LabelBindingOption(lblInputedge, opInputedge);
        new ComboBindingOption(cmbInputEdge, opInputedge);
        
        // cbinput may have been disposed directly or through its parent group, either in disposeui
        // or in the pin checks above.
        if(!cbinput.isDisposed())
        {
            new CheckButtonBindingItem(cbinput, opReplaceinput.getItem("Enable"));
        }
       
        // Only the TAUJ02, TAUJ03, TAUJ22 and TAUJ23 branch keeps cominput, so the listener is
        // registered only there, which matches its removal in deinitializeOption. The hint starts
        // hidden and is re-evaluated at the end of this method.
        if(!cominput.isDisposed()){
        
            lblcomsle.setVisible(false);
            new ComboBindingOption(cominput, opTAUJTTINselection);
            new LabelBindingOption(lbltauj, opTAUJTTINselection);
            tauSelectionListener = new OptseleSelectionListener();
            opTAUJTTINselection.addSelectionListener(tauSelectionListener);
        }
        
        // The null test covers option sources without a numos or sampling option, and the
        // isDisposed test covers TAUJ ids whose noise filter widgets were removed.
        if(opcmbnumos!=null && lblnumos.isDisposed() == false)
        {
            new LabelBindingOption(lblnumos, opcmbnumos);    
            new ComboBindingOption(cmbnumos, opcmbnumos);
        }
            
        if(opcmbscf != null  && lblscf.isDisposed() == false)
        {
            new LabelBindingOption(lblscf, opcmbscf);    
            new ComboBindingOption(cmbscf, opcmbscf);
        }
        
        // bind the component in grpPrescalerSetting section
        new LabelTextBindingToOptionName(lbloc, optOperationClock);
        new LabelTextBindingToOptionName(lblCkClockSource, optCountingClock);
        new ComboBindingOption(comboOper,optOperationClock);
        new ComboBindingOption(combock, optCountingClock);
        
        // The literal "Enable" has the same value as ITEM_ENABLE.
        new CheckButtonBindingItem(btnGenerateInt, opGenerates.getItem("Enable"));
        
        new CheckButtonBindingItem(cbint, optIntCMIEnable.getItem(ITEM_ENABLE));
        new LabelBindingOption(lblpriority, optIntCMIPriority);
        new ComboBindingOption(combopriority, optIntCMIPriority);
        

        // Bind label indicating in grpPrescalerSetting
        new LabelTextBindingToOptionActualValue(lblcsValue, optCountingClock);
        
        if(!textBaud.isDisposed())
        {
            // The Bauevalue item must be an IDynamicItem or the cast throws ClassCastException;
            // the binding is skipped for TAUB ids, where textBaud is disposed.
            new TextBindingItem(textBaud,(IDynamicItem)optBauevalue.getItem(ITEM_BAUEVALUE));
        }   
        
        if(!cominput.isDisposed())
        {
            // Sets the hint for the option's current value right away instead of waiting for a
            // selection event.
            refreshlblcomsle();
        }
    }

    // constant values
    private static final String OPTION_BAUEVALUE  = "Bauevalue";

    /**
     * Name of the item inside the Bauevalue option that the baud text field edits.
     */
    private static final String ITEM_BAUEVALUE    = "Bauevalue";

    /**
     * The option names below are the keys passed to getOption in initializeOption.
     */
    private static final String OPTION_COUNT_CLOCK  = "Prescaler";
    
    private static final String OPTION_INT_ENABLE   = "IntEnable";

    private static final String OPTION_INT_PRIORITY = "IntPriority";
    
    private static final String OPTION_OPERATION_CLOCK = "Operation";
    
    private static final String OPTION_REPALCE_INPUT = "Replaceinput";
    
    private static final String OPTION_TAUJTTIN_SELECTION = "TAUJTTINselection";
    
    private static final String OPTION_EDGE_SELECT = "EdgeSelect";

    private static final String OPTION_GENERATES    = "Generates";

    private static final String OPTION_NUMOS        = "numos";

    private static final String OPTION_SAMPLING     = "sampling";
    
    private static final String ITEM_ENABLE         = "Enable";
    
    /**
     * Initial index for combock, the last of its 16 entries.
     */
    private static final long PCLK_DEFAULT_SELECT = 15;

    /*
     * Nothing to clean up here.
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#deinitializeUI()
     */
    @Override
    protected void deinitializeUI()
    {
        
    }
    
    /**
     * Unregisters the TAUJTTIN listener under the same id test that made disposeui keep cominput,
     * the only case in which initializeUI added it. Clearing the field makes a repeated call a
     * no-op.
     */
    @Override
    protected void deinitializeOption()
    {
    	String tauname = getAllocatable().getId(); 
    
    	if(tauname.contains("TAUJ02") || tauname.contains("TAUJ03") || tauname.contains("TAUJ22") || tauname.contains("TAUJ23")){
    		if (tauSelectionListener != null)
    		{
    			opTAUJTTINselection.removeSelectionListener(tauSelectionListener);
    			tauSelectionListener = null;
    		}
    	}
    }
}
