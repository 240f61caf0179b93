/*
 * Builds the SWT settings panel for one allocated input pulse interval channel and ties each
 * widget to a named option of that allocatable. The constructor lays out the prescaler,
 * replace-input, TAUJTTIN selection, interval timer, noise filter and interrupt groups, with
 * column widths measured from sample strings. initializeOption then looks up the options and,
 * through disposeui, removes the widgets for options the channel lacks. initializeUI can remove
 * the replace-input group too, based on device pin data, so each binding step first checks
 * isDisposed or a null option. A listener on the TAUJTTIN selection option keeps the explanation
 * label under that combo current, and deinitializeOption detaches it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1.ui;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalPlugin;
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

public class InputpulseintervalComposite extends AbstractComposite {
    /**
     * Baud value entry. initializeUI binds it to the Bauevalue option's dynamic item only when the
     * widget survives and that option exists.
     */
    private Text textBaud;
    
    /**
     * Options fetched by key in initializeOption. Any of them can come back null, and disposeui
     * and initializeUI treat null as "this channel has no such setting".
     */
    private IOption optCountingClock;
    private IOption optIntCMIEnable;
    private IOption optIntCMIPriority;
    private IOption optOperationClock;
    private IOption optBauevalue;
    
    private IOption opReplaceinput;
    private IOption opTAUJTTINselection;
    private IOption opInputedge;
    private IOption opGenerates;
    private IOption opOverflowSelect;
    private IOption opSampleNum;
    private IOption opSampleClock;
    
    /**
     * Kept so deinitializeOption can detach it. It is null when it was never registered or has
     * already been removed.
     */
    private OptseleSelectionListener optseleSelectionListener;
    
    private Group grpPrescalerSetting;
    private GridData gdgrpPrescalerSetting;
    private Label lbloperation;
    protected Combo comboOper;
    private Label lblCkClockSource;
    protected Combo combock;
    private Label lblBaudValue;
    private Label lblBaud;
    /**
     * grpInputSetting holds only the replace-input checkbox, and groupInputSetting holds the
     * TAUJTTIN selection row. disposeui always removes at least one of the two, so at most one of
     * them stays.
     */
    private Group grpInputSetting;
    private Button cbinput;
    
    private Label lbltauj;
    protected Combo cominput;
    private Group grpInputIntervalTimer;
    private GridData gdgrpInputIntervalTimer;
    private Label lblInputEdge;
    protected Combo comboinput;
    private Button cbgenerates;
    private Label lbloverflow;
    protected Combo cmboverflow;

    protected Group grpNoiseSetting;
    protected Label  lblSampleNum;
    protected Label  lblSampleFre;
    protected Combo  cmbSampleNum;
    protected Combo  cmbSamplFre;

    private Group grpInterruptSetting;
    private Button cbint;
    private Label lblpriority;
    protected Combo combopriority;
    private GridData gdgrpInputSetting;
    private GridData gdCBinput;
    private Label lblcomsle;
	private Group groupInputSetting;
    /**
     * Sample strings whose rendered widths size the label column, the combo column, the baud text
     * and the TAUJTTIN combo.
     */
    private String lbltextwidth = "Master channel select           ";
    private String cmbtwidth = "Count stop / Manual clear ";
    private String taujinputw = "RTCA0OUT (Real-time clock 1-Hz output) ";
    /**
     * Starting values only: the constructor overwrites all four with measured widths before any
     * widget uses them.
     */
    private int firstColWidth = 300;
    private int comboItemWidth = 120;
    private int textBaudWidth = 120;
    private int cmbtaujiWidth = 120;
    private String baudwidth = "0x10000";
    
    /**
     * Measures the column widths first, because every widget below reads them. It then stacks the
     * groups top to bottom in a one-column grid, so each group takes a full row. Combos get a
     * single item and a selection here; their bound content is set up later in initializeUI.
     */
    public InputpulseintervalComposite(Composite parent, int style){
        super(parent,style);
        // The GC measures text in the parent's font and is disposed right after. For example, if
        // the label sample measured 180 pixels, firstColWidth would become 205.
        GC gc = new GC(parent);
        firstColWidth = gc.textExtent(lbltextwidth).x + 25;
        comboItemWidth = gc.textExtent(cmbtwidth).x + 20;
        textBaudWidth = gc.textExtent(baudwidth).x + 10;
        cmbtaujiWidth = gc.textExtent(taujinputw).x + 30;
        gc.dispose();
        GridLayout gl_container = new GridLayout(1, false);
        
        this.setLayout(gl_container);
        
        grpPrescalerSetting = new Group(this, SWT.NONE);
        
        // Five columns. Row one is the operation label, its combo and three empty filler labels.
        // Row two is the clock label, its combo, the baud label, the baud text and the
        // actual-value label, so both rows fill all five cells.
        GridLayout glgrpPrescalerSetting = new GridLayout(5, false);
        grpPrescalerSetting.setLayout(glgrpPrescalerSetting);
        gdgrpPrescalerSetting= new GridData(SWT.FILL, SWT.FILL, true, false,1,1);
        gdgrpPrescalerSetting.widthHint = 1200;
        grpPrescalerSetting.setText(InputpulseintervalMessages.textgrpPres);  
        grpPrescalerSetting.setLayoutData(gdgrpPrescalerSetting);
        
        
        lbloperation = new Label(grpPrescalerSetting,SWT.NONE);
        GridData gdlbloperation = new GridData(SWT.FILL, SWT.CENTER, false, false , 1, 1);
        gdlbloperation.widthHint = firstColWidth;
        lbloperation.setLayoutData(gdlbloperation);
        lbloperation.setText("Operation clock");
        comboOper = new Combo(grpPrescalerSetting,SWT.READ_ONLY);
        GridData gdcomboOper = new GridData(SWT.FILL, SWT.CENTER, false, false , 1, 1);
        gdcomboOper.widthHint = comboItemWidth;
        comboOper.setLayoutData(gdcomboOper);
        comboOper.setItems(new String[]{"CK0"});
        comboOper.select(0);
        new Label(grpPrescalerSetting,SWT.NONE);
        new Label(grpPrescalerSetting,SWT.NONE);
        new Label(grpPrescalerSetting,SWT.NONE);
      
        
        lblCkClockSource = new Label(grpPrescalerSetting,SWT.NONE);
        GridData gdlblCkClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false , 1, 1);
        gdlblCkClockSource.widthHint = firstColWidth;
        lblCkClockSource.setLayoutData(gdlblCkClockSource);
        lblCkClockSource.setText("Clock source");
        combock = new Combo(grpPrescalerSetting,SWT.READ_ONLY);
        GridData gdcombock = new GridData(SWT.FILL, SWT.CENTER, false, false , 1, 1);
        gdcombock.widthHint = comboItemWidth;
        combock.setLayoutData(gdcombock);
        combock.setItems(new String[]{"PCLK/32768"});
        combock.select(0);
        
        lblBaud = new Label(grpPrescalerSetting,SWT.NONE);
        GridData gd_lblBaud = new GridData(SWT.FILL, SWT.CENTER, false, false , 1, 1);
        gd_lblBaud.horizontalIndent = 20;
        lblBaud.setLayoutData(gd_lblBaud);
        lblBaud.setText("Baud rate");
        
        textBaud = new Text(grpPrescalerSetting,SWT.BORDER);
        GridData gdtextBaud = new GridData(SWT.FILL, SWT.CENTER, false, false , 1, 1);
        gdtextBaud.widthHint = textBaudWidth;
        textBaud.setLayoutData(gdtextBaud);
        textBaud.setText("1");
        
        lblBaudValue = new Label(grpPrescalerSetting,SWT.NONE);
        lblBaudValue.setText(InputpulseintervalMessages.textlblActual);
        // Only this cell grabs extra horizontal space, so the actual-value text can grow to the
        // right of the baud entry.
        GridData gdlblBaudValue = new GridData(SWT.FILL, SWT.CENTER, true, false , 1, 1);
        gdlblBaudValue.horizontalIndent = 25;
        gdlblBaudValue.widthHint = 350;
        lblBaudValue.setLayoutData(gdlblBaudValue);
        lblBaudValue.setForeground(SWTResourceManager.getColor(36));
        
        grpInputSetting = new Group(this, SWT.NONE);
        gdgrpInputSetting = new GridData(SWT.FILL, SWT.FILL, true, false , 1, 1);
        // Two columns, but the replace checkbox spans both, so it sits alone in its row.
        GridLayout glgrpInputSetting = new GridLayout(2, false);
        grpInputSetting.setLayout(glgrpInputSetting);
        grpInputSetting.setLayoutData(gdgrpInputSetting);
        grpInputSetting.setText(InputpulseintervalMessages.textgrpinput);
        
        cbinput = new Button(grpInputSetting,SWT.CHECK);
        gdCBinput = new GridData(SWT.FILL, SWT.CENTER, false, false , 2, 1);
        cbinput.setLayoutData(gdCBinput);
        cbinput.setText("Replace input to CH0 and CH1");
        cbinput.setLayoutData(gdCBinput);
        
        // Second input group with the same title, holding the TAUJTTIN selection row and its
        // explanation label. disposeui removes it whenever opReplaceinput exists or both input
        // options are null.
        groupInputSetting = new Group(this, SWT.NONE);
		groupInputSetting.setLayout(new GridLayout(3, false));
		groupInputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		groupInputSetting.setText(InputpulseintervalMessages.textgrpinput);
        
        lbltauj = new Label(groupInputSetting,SWT.NONE);
        GridData gdlbltauj = new GridData(SWT.LEFT, SWT.CENTER, false, false , 1, 1);
        gdlbltauj.widthHint=firstColWidth;
        lbltauj.setLayoutData(gdlbltauj);
        lbltauj.setText("TAUJTTIN2 selection");
       
        cominput = new Combo(groupInputSetting,SWT.READ_ONLY);
        GridData gdcominput = new GridData(SWT.LEFT, SWT.CENTER, false, false , 1, 1);
        gdcominput.widthHint = cmbtaujiWidth;
        cominput.setLayoutData(gdcominput);
        // Three fixed entries with index 1 preselected. cmbtaujiWidth was measured from the
        // longest of them plus a 30-pixel margin.
        cominput.setItems(new String[]{"Port TAUJ0I2", "RTCA0OUT (Real-time clock 1-Hz output)", "TAUJTTOUT0 (TAUJ1)"});
        cominput.select(1);
        
        // Explanation label whose text and visibility refreshlblcomsle sets from the current
        // TAUJTTIN selection.
        lblcomsle = new Label(groupInputSetting,SWT.NONE);
        GridData gd_lblcomsle = new GridData(SWT.LEFT, SWT.CENTER, false, false , 1, 1);
        gd_lblcomsle.widthHint = 700;
        lblcomsle.setLayoutData(gd_lblcomsle);
        lblcomsle.setForeground(SWTResourceManager.getColor(36));
        lblcomsle.setText(InputpulseintervalMessages.textlblrtc);
     
        grpInputIntervalTimer = new Group(this,SWT.NONE);
        // Three columns: label, combo and filler. The check box below spans all three so it takes
        // a row alone.
        GridLayout glgrpInputIntervalTimer = new GridLayout(3,false);
        grpInputIntervalTimer.setLayout(glgrpInputIntervalTimer);
        gdgrpInputIntervalTimer= new GridData(SWT.FILL, SWT.FILL, true, false,1,1);
        gdgrpInputIntervalTimer.widthHint = 877;
        grpInputIntervalTimer.setLayoutData(gdgrpInputIntervalTimer);
        grpInputIntervalTimer.setText(InputpulseintervalMessages.textgrpInputint);
        
        
        lblInputEdge = new Label(grpInputIntervalTimer,SWT.NONE);
        GridData gdlblInputEdge = new GridData(SWT.FILL, SWT.CENTER, false, false , 1, 1);
        gdlblInputEdge.widthHint=firstColWidth;
        lblInputEdge.setLayoutData(gdlblInputEdge);
        lblInputEdge.setText("Input edge");
        comboinput = new Combo(grpInputIntervalTimer,SWT.READ_ONLY);
        GridData gdcomboinput = new GridData(SWT.FILL, SWT.CENTER, false, false , 1, 1);
        gdcomboinput.widthHint = comboItemWidth;
        comboinput.setLayoutData(gdcomboinput);
        comboinput.setItems(new String[]{"Falling edge"});
        comboinput.select(0);
        new Label(grpInputIntervalTimer,SWT.NONE);
       
        
        cbgenerates =new Button(grpInputIntervalTimer,SWT.CHECK);
        GridData gdcbgenerates = new GridData(SWT.FILL, SWT.CENTER, false, false ,3, 1);
        gdcbgenerates.widthHint = 365;
        cbgenerates.setLayoutData(gdcbgenerates);
        cbgenerates.setText("Generates INTTAUB0I0 when counting is started");
        
        lbloverflow = new Label(grpInputIntervalTimer,SWT.NONE);
        GridData gdlbloverflow = new GridData(SWT.FILL, SWT.CENTER, false, false , 1, 1);
        gdlbloverflow.widthHint=firstColWidth;
        lbloverflow.setLayoutData(gdlbloverflow);
        lbloverflow.setText("Overflow");
        cmboverflow = new Combo(grpInputIntervalTimer,SWT.READ_ONLY);
        GridData gdcmboverflow = new GridData(SWT.FILL, SWT.CENTER, false, false , 1, 1);
        gdcmboverflow.widthHint = comboItemWidth;
        cmboverflow.setLayoutData(gdcmboverflow);
        cmboverflow.select(0);
        new Label(grpInputIntervalTimer,SWT.NONE);
        
      
        // Called only after the widths above are measured, because the noise group reads
        // firstColWidth and comboItemWidth. It is protected and overridable.
        initGrpNoiseSetting();
        
        grpInterruptSetting = new Group(this, SWT.NONE);
        // Four columns. The enable check box spans all four, and the priority row adds two fillers
        // after its label and combo.
        GridLayout glgrpInterruptSetting = new GridLayout(4, false);
        grpInterruptSetting.setLayout(glgrpInterruptSetting);
        GridData gdgrpInterruptSetting= new GridData(SWT.FILL, SWT.FILL, true, false,1,1);
        gdgrpInterruptSetting.widthHint = 877;
        grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
        grpInterruptSetting.setText(InputpulseintervalMessages.textgrpInterrupt);
        
        
        cbint = new Button(grpInterruptSetting,SWT.CHECK);
        GridData gdcbint = new GridData(SWT.FILL, SWT.CENTER, false, false , 4, 1);
        gdcbint.widthHint = 282;
        cbint.setLayoutData(gdcbint);        
        cbint.setText("Enable TAUB0 CH0 interrupt (INTTAUB0I0)");
        
        lblpriority = new Label(grpInterruptSetting,SWT.NONE);
        GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false , 1, 1);
        gdlblpriority.widthHint=firstColWidth;
        lblpriority.setLayoutData(gdlblpriority);
        lblpriority.setText("Priority");
        combopriority = new Combo(grpInterruptSetting,SWT.READ_ONLY);
        GridData gdcombopriority = new GridData(SWT.FILL, SWT.CENTER, false, false , 1, 1);
        gdcombopriority.widthHint = comboItemWidth;
        combopriority.setLayoutData(gdcombopriority);
        combopriority.setItems(new String[]{"Lowest"});
        combopriority.select(0);
        new Label(grpInterruptSetting,SWT.NONE);
        new Label(grpInterruptSetting,SWT.NONE);
    }
    /**
     * Puts the two sample label/combo pairs in a two-column grid, one pair per row, with the group
     * width hinted at three combo widths. The combos get no items here; initializeUI binds each
     * one only when its option exists.
     */
    protected void initGrpNoiseSetting(){
        grpNoiseSetting = new Group(this,SWT.NONE);
        GridData  gdgrpNoiseSetting = new GridData(SWT.FILL, SWT.FILL, true, false ,1, 1);
        gdgrpNoiseSetting.widthHint = comboItemWidth * 3;
        grpNoiseSetting.setLayoutData(gdgrpNoiseSetting);
        grpNoiseSetting.setText(InputpulseintervalMessages.textNoiseFilter);
        GridLayout glgrpNoiseSetting = new GridLayout (2,false);
        grpNoiseSetting.setLayout(glgrpNoiseSetting);
        
        lblSampleNum = new Label(grpNoiseSetting,SWT.NONE);
        GridData  gdlblSampleNum = new GridData(SWT.LEFT, SWT.CENTER,false, false ,1, 1);
        gdlblSampleNum.widthHint=firstColWidth;
        lblSampleNum.setLayoutData(gdlblSampleNum);
        lblSampleNum.setText("Number of samples");
        cmbSampleNum = new Combo(grpNoiseSetting,SWT.READ_ONLY);
        GridData  gdcmbSampleNum = new GridData(SWT.LEFT, SWT.CENTER,false, false ,1, 1);
        gdcmbSampleNum.widthHint = comboItemWidth;
        cmbSampleNum.setLayoutData(gdcmbSampleNum);
        
        lblSampleFre = new Label(grpNoiseSetting,SWT.NONE);
        GridData  gdlblSampleFre = new GridData(SWT.RIGHT, SWT.CENTER,false, false ,1, 1);
        gdlblSampleFre.widthHint = firstColWidth;
        lblSampleFre.setLayoutData(gdlblSampleFre);
        lblSampleFre.setText("Sampling clock frequency");
        cmbSamplFre = new Combo(grpNoiseSetting,SWT.READ_ONLY);
        GridData gdcmbSamplFre = new GridData(SWT.FILL, SWT.CENTER,false, false ,1, 1);
        gdcmbSamplFre.widthHint = comboItemWidth;
        cmbSamplFre.setLayoutData(gdcmbSamplFre);
        
    }
    /**
     * Looks up every option by key, then prunes widgets through disposeui. The TAUJTTIN combo
     * survives pruning exactly when opReplaceinput is null and opTAUJTTINselection is not. So the
     * listener is added only when that option exists.
     */
    @Override
    protected void initializeOption() {
        IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
        this.optCountingClock = options.getOption("Prescaler");
        this.optIntCMIEnable = options.getOption("IntEnable");
        
        this.optOperationClock = options.getOption("Operation");
        
        this.opReplaceinput = options.getOption("Replaceinput");
        this.opTAUJTTINselection = options.getOption("TAUJTTINselection");
        this.opInputedge = options.getOption("EdgeSelect");
        this.opGenerates = options.getOption("Generates");
        this.optIntCMIPriority = options.getOption("IntPriority");
        this.optBauevalue = options.getOption("Bauevalue");
        this.opOverflowSelect = options.getOption("OverflowSelect");
        this.opSampleNum = options.getOption("SampleNum");
        this.opSampleClock = options.getOption("SampleFrequency");
        
       
        
       // Must run after the lookups above, because every branch inside depends on which options
       // came back null.
       this.disposeui();
       
       if (!this.cominput.isDisposed()){
           // keep the instance so the same listener can be removed later
           this.optseleSelectionListener = new OptseleSelectionListener();
           this.opTAUJTTINselection.addSelectionListener(this.optseleSelectionListener);
       }
        
       
        
    }
    
    /**
     * Refreshes the TAUJTTIN explanation label whenever that option's selection changes. It skips
     * the update once the combo is disposed, because the listener stays attached to the option
     * until deinitializeOption runs.
     */
    private class OptseleSelectionListener implements
            IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            if (!InputpulseintervalComposite.this.cominput.isDisposed()){
                InputpulseintervalComposite.this.refreshlblcomsle();
            }
        }
    }
    
    /**
     * Picks the label text from the active TAUJTTIN item. "taujrtc" fills #m with the Level1
     * channel, "taujout" also fills #n with the unit number, and any other selection hides the
     * label. The Level0 channel must parse as a decimal integer, otherwise Integer.parseInt throws
     * NumberFormatException on every call.
     */
    private void refreshlblcomsle(){
        // Unit number is one more than the Level0 channel; for example, channel "0" gives #n = 1.
        int unitnum = Integer.parseInt(this.getAllocatable().getChannel(ChannelLevel.Level0)) + 1;
        
        
         
         if (opTAUJTTINselection.isActive("taujrtc")){
                     this.lblcomsle.setVisible(true);
                     this.lblcomsle.setText(InputpulseintervalMessages.textlblrtc.replace("#m", this.getAllocatable().getChannel(ChannelLevel.Level1)));
         }else if (opTAUJTTINselection.isActive("taujout")){
                     this.lblcomsle.setVisible(true);
                     this.lblcomsle.setText(InputpulseintervalMessages.textlbltauj.replace("#n",Integer.toString(unitnum)).replace("#m", this.getAllocatable().getChannel(ChannelLevel.Level1))); 
         }else  {
                     this.lblcomsle.setVisible(false);
        }
    }
    
    /**
     * Checks the branches in order. With Replaceinput present, the TAUJTTIN group goes, and the
     * baud label and text go too when Bauevalue is missing. Without Replaceinput but with
     * TAUJTTINselection, the replace-input group goes. With neither option, both input groups go.
     * The noise group is removed only when both sample options are null, so one present option
     * keeps the whole group.
     */
    protected  void   disposeui(){
        if (this.opReplaceinput != null && this.optBauevalue == null){
            this.lblBaud.dispose();
            this.textBaud.dispose();
            
            this.lbltauj.dispose();
            this.cominput.dispose();
            this.lblcomsle.dispose();
            this.groupInputSetting.dispose();
        }else if (this.opReplaceinput != null  ){
            this.lbltauj.dispose();
            this.cominput.dispose();
            this.lblcomsle.dispose();
            this.groupInputSetting.dispose();
        }else if (this.opTAUJTTINselection != null){
            this.cbinput.dispose();
            this.grpInputSetting.dispose();
        }else {
        	this.grpInputSetting.dispose();
        	this.groupInputSetting.dispose();
        }
        if (this.opSampleNum ==null  && this.opSampleClock ==null){
            this.grpNoiseSetting.dispose();
        }
    }
    
    /**
     * Binds each surviving widget to its option. isDisposed guards cover widgets removed by
     * disposeui or by the pin checks below, and null checks cover optional settings. The unguarded
     * getItem calls on opGenerates and optIntCMIEnable require those two options to exist.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void initializeUI() {
        
        // Gets the project through allocatable, allocator and context. The pin service entry for
        // that project answers which pin functions the device has.
        ISMCProject smcProject = this.getAllocatable()
                .getAllocator().getContext().getProject();


        IPinInformationService iPinInformationService = InputpulseintervalPlugin
                .getService(IPinInformationService.class);

        IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService
                .getServiceEntry(smcProject);
        
        // For id TAUB08 without pin function TAUB0I9, or id TAUB010 without TAUB0I11, the
        // replace-input checkbox and its group are removed here. This happens before the binding
        // below, so the checkbox is never bound.
        if ("TAUB08".equals(this.getAllocatable().getId()) && !pinInfoServiceEntry.containsFun("TAUB0I9")){
            this.cbinput.dispose();
            this.grpInputSetting.dispose();
        }
        
        if ("TAUB010".equals(this.getAllocatable().getId()) && !pinInfoServiceEntry.containsFun("TAUB0I11")){
            this.cbinput.dispose();
            this.grpInputSetting.dispose();
        }
        // lblBaud is gone when disposeui found Replaceinput present and Bauevalue null.
        if (!this.lblBaud.isDisposed()){
        new LabelBindingOption(this.lblBaud,this.optBauevalue);
        }
        new LabelBindingOption(this.lblInputEdge,this.opInputedge);
        new ComboBindingOption(this.comboinput,opInputedge); 
        // cbinput survives only when opReplaceinput is non-null, so the getItem call here never
        // runs on a null option.
        if (!this.cbinput.isDisposed()){
        	new CheckButtonBindingItem(this.cbinput,this.opReplaceinput.getItem("Enable")); 
        }
        if (!this.cominput.isDisposed()){
        	// Hidden first; the refresh further down shows it again when the active selection has
        	// explanation text.
        	this.lblcomsle.setVisible(false);
            new ComboBindingOption(this.cominput,this.opTAUJTTINselection); 
            new LabelBindingOption(this.lbltauj,this.opTAUJTTINselection);
        }
        new LabelTextBindingToOptionName(this.lbloperation,this.optOperationClock); 
        new LabelTextBindingToOptionName(this.lblCkClockSource,this.optCountingClock);
        new ComboBindingOption(this.comboOper,this.optOperationClock); 
        new ComboBindingOption(this.combock,this.optCountingClock); 
        new CheckButtonBindingItem(this.cbgenerates,this.opGenerates.getItem("Enable")); 
        new CheckButtonBindingItem(this.cbint,this.optIntCMIEnable.getItem("Enable")); 
        new LabelBindingOption(this.lblpriority,this.optIntCMIPriority);
        new LabelTextBindingToOptionName(this.lbloverflow,this.opOverflowSelect);
        new ComboBindingOption(this.cmboverflow,this.opOverflowSelect); 
        new ComboBindingOption(this.combopriority,this.optIntCMIPriority);
        // Shows the actual value computed from the option fetched under "Prescaler", next to the
        // baud entry.
        new LabelTextBindingToOptionActualValue(this.lblBaudValue,this.optCountingClock);
        // Both checks are needed. disposeui drops the text only when Replaceinput exists, so with
        // no Replaceinput the text survives even if Bauevalue is null. The item is cast to
        // IDynamicItem for TextBindingItem.
        if (!this.textBaud.isDisposed() && this.optBauevalue!=null ){
        new TextBindingItem(this.textBaud,(IDynamicItem)this.optBauevalue.getItem("Bauevalue"));
        }
       // Sets the label for the selection already active at start, because the listener only runs
       // on selection events.
       if (!this.cominput.isDisposed()) {
           this.refreshlblcomsle();
       }
        // Each sample option is bound on its own. When only one of them exists, the other label
        // and combo stay in the group unbound.
        if (this.opSampleNum != null){
            new LabelBindingOption(this.lblSampleNum,this.opSampleNum);
            new ComboBindingOption(this.cmbSampleNum,this.opSampleNum);
        }
        if (this.opSampleClock != null){
            new LabelBindingOption(this.lblSampleFre,this.opSampleClock);
            new ComboBindingOption(this.cmbSamplFre,this.opSampleClock);
        }
        
    }
    /**
     * Detaches the TAUJTTIN listener and clears the field. A second call, or a call when no
     * listener was ever added, then does nothing.
     */
    @Override
    protected void deinitializeOption() { 
        if (this.opTAUJTTINselection != null && this.optseleSelectionListener != null){
            this.opTAUJTTINselection.removeSelectionListener(this.optseleSelectionListener);
            this.optseleSelectionListener = null;
        }
    }
    /**
     * Empty: no widget teardown is done here.
     */
    @Override
    protected void deinitializeUI() {  
        
    }

}
