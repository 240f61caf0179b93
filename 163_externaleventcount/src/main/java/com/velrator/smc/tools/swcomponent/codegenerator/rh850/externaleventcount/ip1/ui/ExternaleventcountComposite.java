/*
 * Builds the SWT settings page for one external event count channel and binds its widgets to the
 * channel's options. The constructor creates five stacked groups in a fixed order: prescaler,
 * input replacement, input edge and interval, noise filter, and interrupt. Column widths come from
 * measured sample text. initializeOption then fetches the options by key. initializeUI removes the
 * baud widgets for TAUB channels, attaches a binding to each remaining widget, and drops the input
 * group when its option is absent. Widgets and options live in fields shared by these steps, so
 * both must exist before the bindings are made.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip1.Messages;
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

public class ExternaleventcountComposite extends AbstractComposite {

    private Text textInterval;
    /**
     * Disposed by disposeui for TAUB channels, so initializeUI checks isDisposed before binding
     * it.
     */
    private Text textBaud;
    private IOption optCountingClock;
    private IOption optIntCMIEnable;
    private IOption optIntCMIPriority;
    private IOption optIntervalValue;
    /**
     * May be null after initializeOption; in that case the input setting group is disposed instead
     * of bound.
     */
    private IOption opReplaceinput;
    private IOption opInputedge;
    /**
     * These two options back the noise filter combos cmbnumos and cmbscf.
     */
    private IOption opcmbnumos;
    private IOption opcmbscf;
    private Button cbinput;

    private IOption optBauevalue;
    private IOption optOperationClock;
    private Combo comboOper;
    private Label lblCkClockSource;
    private Combo combock;
    private Label lbloc;
    private Group grpInputSetting;
    private GridData gdgrpPrescalerSetting;
    private GridData gdgrpInputSetting;
    private GridData gdCBinput;
    private Label lblIntervalTime;
    private Label lblInputEdge;
    private Combo comboinput;
    /**
     * Noise filter widgets are protected and created by the overridable initGrpNoiseFilterSetting.
     */
    protected Label lblnumos;
    protected Combo cmbnumos;
    protected Label lblscf;
    protected Combo cmbscf;
    private Button cbint;
    private Label lblpriority;
    private Combo combopriority;
    private Group grpPrescalerSetting;
    private Label lblBaudValue;
    private Label lblBaud;
    private GridData gdlblBaud;
    private GridData gdtextBaud;
    private GridData gdlblBaudValue;
    protected IOptionSelectionListener optCKSelectionChanged;
    protected SelectionAdapter ckSelectionListener;
    protected IOptionSelectionListener optReplaceinputSelectionChanged;
    protected SelectionAdapter replaceinputSelectionListener;
    
    /**
     * Sample strings that are only measured in the constructor to size columns; they are never
     * displayed.
     */
    private String lbltextwidth = "Master channel select           ";
    private String cmbtwidth = "PCLK/32768 ";
    private String baudwidth = "0x10000";
    /**
     * Fallback widths, overwritten in the constructor by the measured values.
     */
    private int firstColWidth = 300;
    private int comboItemWidth = 120;
    private int textBaudWidth = 120;

    public ExternaleventcountComposite(Composite parent, int style) {
        super(parent,style);
        
        // The GC measures text in the parent's font. It holds a native resource, so it is disposed
        // right after measuring.
        GC gc = new GC(parent);
        // If the label sample measures 200 px, the first column gets 225 px. Combos use twice
        // comboItemWidth.
        firstColWidth = gc.textExtent(lbltextwidth).x + 25;
        comboItemWidth = gc.textExtent(cmbtwidth).x + 20;
        textBaudWidth = gc.textExtent(baudwidth).x + 10;
        gc.dispose();
        
        setLayout(new GridLayout());

        grpPrescalerSetting = new Group(this, SWT.NONE);
        gdgrpPrescalerSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdgrpPrescalerSetting.widthHint = 1000;
        grpPrescalerSetting.setLayoutData(gdgrpPrescalerSetting);
        grpPrescalerSetting.setText(Messages.textgrpPres);
        // Five columns. Row one holds the operation label, its combo and three filler labels. Row
        // two holds the count clock label, its combo, the baud label, the baud text and the
        // actual-value label.
        GridLayout glgrpPrescalerSetting = new GridLayout(5, false);
        grpPrescalerSetting.setLayout(glgrpPrescalerSetting);

        lbloc = new Label(grpPrescalerSetting, SWT.NONE);

        GridData gdlbloc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlbloc.widthHint = firstColWidth;
        lbloc.setLayoutData(gdlbloc);
        lbloc.setText(Messages.textlblOperation);

        comboOper = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        GridData gdcomboOper = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcomboOper.widthHint = comboItemWidth * 2;
        comboOper.setLayoutData(gdcomboOper);

        // The fillers complete row one so that the count clock label starts row two.
        new Label(grpPrescalerSetting, SWT.NONE);
        new Label(grpPrescalerSetting, SWT.NONE);
        new Label(grpPrescalerSetting, SWT.NONE);

        lblCkClockSource = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gdlblCkClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblCkClockSource.widthHint = firstColWidth;
        lblCkClockSource.setLayoutData(gdlblCkClockSource);
        lblCkClockSource.setText(Messages.textlblCK);

        combock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        GridData gdcombock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcombock.widthHint = comboItemWidth * 2;
        combock.setLayoutData(gdcombock);

        // If disposeui removes this label and the baud text, GridLayout skips the disposed
        // controls and the actual-value label moves left into their cells.
        lblBaud = new Label(grpPrescalerSetting, SWT.NONE);
        gdlblBaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblBaud.horizontalIndent = 20;
        lblBaud.setLayoutData(gdlblBaud);
        lblBaud.setText(Messages.textlblbaud);

        textBaud = new Text(grpPrescalerSetting, SWT.BORDER);
        gdtextBaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdtextBaud.widthHint = textBaudWidth;
        textBaud.setLayoutData(gdtextBaud);
        // Initial text shown before the baud binding is attached.
        textBaud.setText("1");

        lblBaudValue = new Label(grpPrescalerSetting, SWT.NONE);
        gdlblBaudValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gdlblBaudValue.horizontalIndent = 20;
        gdlblBaudValue.widthHint = 312;
        lblBaudValue.setLayoutData(gdlblBaudValue);
        lblBaudValue.setText(Messages.textlblActual);
        // SWTResourceManager caches this color, so the composite does not dispose it.
        lblBaudValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

        // Holds only the replace-input checkbox. initializeUI disposes the whole group when no
        // Replaceinput option exists.
        grpInputSetting = new Group(this, SWT.NONE);
        grpInputSetting.setText(Messages.textgrpinput);
        GridLayout glgrpInputSetting = new GridLayout(1, false);
        grpInputSetting.setLayout(glgrpInputSetting);
        gdgrpInputSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gdgrpInputSetting.widthHint = 548;
        grpInputSetting.setLayoutData(gdgrpInputSetting);

        cbinput = new Button(grpInputSetting, SWT.CHECK);
        gdCBinput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdCBinput.heightHint = 20;
        cbinput.setLayoutData(gdCBinput);
        cbinput.setText(Messages.textlblCBinput);

        Group grpInputIntervalTimer = new Group(this, SWT.NONE);
        GridData gdgrpInputIntervalTimer = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdgrpInputIntervalTimer.widthHint = 877;
        grpInputIntervalTimer.setLayoutData(gdgrpInputIntervalTimer);
        grpInputIntervalTimer.setText(Messages.textgrpInputint);
        // Two columns: the edge label with its combo, then the interval label with its text.
        GridLayout glgrpInputIntervalTimer = new GridLayout(2, false);
        grpInputIntervalTimer.setLayout(glgrpInputIntervalTimer);

        lblInputEdge = new Label(grpInputIntervalTimer, SWT.NONE);
        lblInputEdge.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblInputEdge.setText(Messages.textlblInputedge);

        comboinput = new Combo(grpInputIntervalTimer, SWT.READ_ONLY);
        GridData gdcomboinput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcomboinput.widthHint = comboItemWidth * 2;
        comboinput.setLayoutData(gdcomboinput);

        lblIntervalTime = new Label(grpInputIntervalTimer, SWT.NONE);
        GridData gdlblIntervalTime = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblIntervalTime.widthHint = firstColWidth;
        lblIntervalTime.setLayoutData(gdlblIntervalTime);
        lblIntervalTime.setText(Messages.textlblIntervaltime);
        
        textInterval = new Text(grpInputIntervalTimer, SWT.BORDER);
        GridData gdtextInterval = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdtextInterval.widthHint = comboItemWidth * 2;
        textInterval.setLayoutData(gdtextInterval);
        textInterval.setText("10000");

        // Called here so the noise filter group stacks between the interval group and the
        // interrupt group.
        initGrpNoiseFilterSetting();
        
        Group grpInterruptSetting = new Group(this, SWT.NONE);
        GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdgrpInterruptSetting.widthHint = 877;
        grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
        grpInterruptSetting.setText(Messages.textgrpInterrupt);
        GridLayout glgrpInterruptSetting = new GridLayout(3, false);
        grpInterruptSetting.setLayout(glgrpInterruptSetting);

        cbint = new Button(grpInterruptSetting, SWT.CHECK);
        // Starts checked; the enable binding attached in initializeUI may change this.
        cbint.setSelection(true);
        // Spans all three columns, so the priority label, combo and filler start the next row.
        GridData gdcbint = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
        gdcbint.widthHint = 313;
        cbint.setLayoutData(gdcbint);
        cbint.setText(Messages.textchkEnable);

        lblpriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblpriority.widthHint = firstColWidth;
        lblpriority.setLayoutData(gdlblpriority);
        lblpriority.setText(Messages.textlblPriority);

        combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gdcombopriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcombopriority.widthHint = comboItemWidth * 2;
        combopriority.setLayoutData(gdcombopriority);
    
        // Filler for the third column of the priority row.
        new Label(grpInterruptSetting, SWT.NONE);
    }

    /**
     * Two label/combo rows. The labels receive text only from their bindings in initializeUI.
     * lblscf has no layout data, so it takes its default size.
     */
    protected void initGrpNoiseFilterSetting(){
        Group groupNoiseFilter = new Group(this, SWT.NONE);
        groupNoiseFilter.setLayout(new GridLayout(2, false));
        GridData gdgrpNoiseFilter = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        groupNoiseFilter.setLayoutData(gdgrpNoiseFilter);
        groupNoiseFilter.setText(Messages.textgroupnoise);
        
        lblnumos = new Label(groupNoiseFilter, SWT.NONE);
        GridData gdlblnumos = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblnumos.widthHint = firstColWidth;
        lblnumos.setLayoutData(gdlblnumos);

        cmbnumos = new Combo(groupNoiseFilter, SWT.READ_ONLY);
        GridData gdcmbnumos = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbnumos.widthHint = comboItemWidth * 2;
        cmbnumos.setLayoutData(gdcmbnumos);

        lblscf = new Label(groupNoiseFilter, SWT.NONE);
        cmbscf = new Combo(groupNoiseFilter, SWT.READ_ONLY);
        GridData gdcmbscf = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,1);
        gdcmbscf.widthHint = comboItemWidth * 2;
        cmbscf.setLayoutData(gdcmbscf);
    }

    @Override
    protected void initializeOption() {
        // Keys must match the option names of this component. Only Replaceinput is checked for
        // null later; the others are used directly in initializeUI.
        IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
        this.optCountingClock = options.getOption("Prescaler");
        this.optOperationClock = options.getOption("Operation");
        this.optIntCMIEnable = options.getOption("IntEnable");
        this.opReplaceinput = options.getOption("Replaceinput");
        this.opInputedge = options.getOption("EdgeSelect");
        this.optIntCMIPriority = options.getOption("IntPriority");
        this.optBauevalue = options.getOption("Bauevalue");
        this.optIntervalValue = options.getOption("IntervalValue");
        this.opcmbnumos = options.getOption("numos");
        this.opcmbscf = options.getOption("sampling");
    }

    protected void disposeui() {
        // Substring test: any allocatable id containing "TAUB" loses the baud label and text
        // field.
        String tauname = this.getAllocatable().getId();
        if(tauname.contains("TAUB")){
            this.lblBaud.dispose();
            this.textBaud.dispose();
        }
    }

    @Override
    protected void initializeUI() {
        // Must run first so that the isDisposed checks below skip the removed baud widgets.
        disposeui();
        new LabelTextBindingToOptionName(this.lbloc, this.optOperationClock);
        new LabelTextBindingToOptionName(this.lblCkClockSource, this.optCountingClock);
        new LabelTextBindingToOptionName(this.lblIntervalTime, this.optIntervalValue);
        if(!this.lblBaud.isDisposed()){
            new LabelBindingOption(this.lblBaud, this.optBauevalue);
        }
        new LabelBindingOption(this.lblInputEdge, this.opInputedge);

        new ComboBindingOption(this.comboinput, this.opInputedge);

        new ComboBindingOption(this.comboOper, this.optOperationClock);
        
        new ComboBindingOption(this.combock, this.optCountingClock);

        // Bound only when the option exists; otherwise the group is disposed further down.
        if (opReplaceinput != null) {
            new CheckButtonBindingItem(this.cbinput, opReplaceinput.getItem("Enable"));
        }
        if(!this.textBaud.isDisposed()){
            // The Bauevalue item must implement IDynamicItem or the cast throws
            // ClassCastException. The same holds for the IntervalValue item below.
            new TextBindingItem(this.textBaud, (IDynamicItem) this.optBauevalue.getItem("Bauevalue"));
        }
        
        new CheckButtonBindingItem(this.cbint, optIntCMIEnable.getItem("Enable"));
        new LabelBindingOption(this.lblpriority, this.optIntCMIPriority);
        new ComboBindingOption(this.combopriority, this.optIntCMIPriority);

        new TextBindingItem(this.textInterval, (IDynamicItem) this.optIntervalValue.getItem("IntervalValue"));
        // The actual-value label follows the counting clock option, not the baud item, and is
        // bound even when the baud widgets are gone.
        new LabelTextBindingToOptionActualValue(this.lblBaudValue, this.optCountingClock);

        // Disposing the group also disposes its child cbinput, which was left unbound in this
        // case.
        if (opReplaceinput== null) {
            this.grpInputSetting.dispose();
        }

        // Noise filter labels are given no text in the constructor, so these bindings supply it.
        new LabelBindingOption(this.lblnumos, this.opcmbnumos);
        new ComboBindingOption(this.cmbnumos, this.opcmbnumos);
        new LabelBindingOption(this.lblscf, this.opcmbscf);
        new ComboBindingOption(this.cmbscf, this.opcmbscf);
    }

    @Override
    protected void deinitializeOption() {

    }

    @Override
    protected void deinitializeUI() {

    }

}
