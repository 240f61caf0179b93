/*
 * Builds the high-low measure settings page as four SWT groups stacked in a one-column grid:
 * prescaler, input source, measurement and interrupt. The constructor measures two message strings
 * once to fix a shared label width and combo width, then creates every widget. initializeOption
 * looks up seven options by their IP1Constants IDs, and initializeUI then ties each widget to its
 * option or item through binding objects. Because initializeUI reads the option fields,
 * initializeOption must run first. Any option returned as null leaves its widgets unbound. The
 * widgets are protected so subclasses can adjust or dispose them, and the bindings are not kept in
 * fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip1.LabelTextBindingToRange;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip1.MessagesIP1;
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
 * High-low measure composite.
 */
public class AbstractHighLowComposite extends AbstractComposite {

    /** Prescaler Setting Group. */
    protected Group grpPrescalerSetting;

    /** Operation clock label. */
    protected Label lblOperationClock;

    /** Operation clock combo. */
    protected Combo cmbOperationClock;

    /** Clock Source label. */
    protected Label lblClockSource;

    /** Clock source combo. */
    protected Combo cmbClockSource;

    /** prompt info label. */
    protected Label lblPromptInfo;

    /** InputSrSetting Group. */
    protected Group grpInputSetting;

    /** TImn radio button. */
    protected Button btnTimn;

    /** ELCL radio button. */
    protected Button btnElcl;

    /** ELCL label. */
    protected Label lblELCL;

    /** InPulse Group. */
    protected Group grpInPulse;

    /** NoiseFilter check button. */
    protected Button btnNoiseFilter;

    /** MeasureLevel label. */
    protected Label lblMeasureLevel;

    /** MeasureLevel combo. */
    protected Combo cmbMeasureLevel;

    /** InterruptSetting Group. */
    protected Group grpInterruptSetting;

    /** Interrupt check button. */
    protected Button btnInt;

    /** Priority label. */
    protected Label lblPriority;

    /** Priority combo. */
    protected Combo cmbPriority;

    /** OperationClock option. */
    private IOption optOperationClock;

    /** CountingClock option. */
    private IOption optCountingClock;

    /** InputSource option. */
    private IOption optInputSource;

    /** NoiseFilter option. */
    private IOption optNoiseFilter;

    /** MeasureLevel option. */
    private IOption optMeasureLevel;

    /** InterruptEnable option. */
    private IOption optIntEnable;

    /** InterruptPriority option. */
    private IOption optIntPriority;

    /** label width string. */
    private static final String LBL_WIDTH_STR = MessagesIP1.measureLevel;

    /** combo width string. */
    private static final String CMB_WIDTH = MessagesIP1.highLevel;

    /** label width. */
    private int lblWidth;

    /** combo width. */
    private int cmbWidth;

    /** field : Horizontal Indent. */
    private int horizontalIndent = 15;
        

    /**
     * Create the composite.
     * 
     * @param parent
     *            , Composite.
     * @param style
     *            , int constant
     */
    public AbstractHighLowComposite(Composite parent, int style) {
        super(parent, style);
        // The GC measures text in the parent's font. It is needed only for the two width
        // measurements and is disposed immediately afterwards, because a GC holds a native
        // resource.
        GC gc = new GC(parent);

        // The label width is the pixel width of the measurement-level message plus 100; for
        // example, a 140-pixel string gives 240.
        this.lblWidth = gc.textExtent(LBL_WIDTH_STR).x + 100;
        // The combo width is twice the pixel width of the high-level message; for example, 60
        // pixels gives 120.
        this.cmbWidth = gc.textExtent(CMB_WIDTH).x * 2;
        gc.dispose();

        // A single column stacks the groups vertically in the order they are created below.
        this.setLayout(new GridLayout(1, false));
        // Each create method reads lblWidth and cmbWidth, so the widths must be computed before
        // these calls.
        this.createPrescalerSettingGrp(this, SWT.NONE);
        this.createInputSrcSettingGrp(this, SWT.NONE);
        this.createMeasureSettingGrp(this, SWT.NONE);
        this.createInterruptSettingGrp(this, SWT.NONE);
    }
    
    private void createPrescalerSettingGrp(Composite parent, int style) {
        grpPrescalerSetting = new Group(parent, style);
        grpPrescalerSetting
                .setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpPrescalerSetting.setText(MessagesIP1.grpPrescalerSetting);
        // Two columns: each label sits in the first column, followed by its combo in the second.
        grpPrescalerSetting.setLayout(new GridLayout(2, false));

        lblOperationClock = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gdLblOperationClock = new GridData(SWT.LEFT,
                SWT.CENTER, false, false, 1, 1);
        // Giving every label the same width hint makes the combos line up across all groups.
        gdLblOperationClock.widthHint = lblWidth;
        lblOperationClock.setLayoutData(gdLblOperationClock);
        // initializePrescalerSettingUI attaches an option-name binding to this label only when the
        // operation clock option exists.
        lblOperationClock.setText("Operation clock");

        // Read-only, so the user can only pick an existing entry; no entries are added here, and
        // the combo is handed to a ComboBindingOption later.
        cmbOperationClock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        GridData gdCmbOperationClock = new GridData(SWT.LEFT,
                SWT.CENTER, true, false, 1, 1);
        gdCmbOperationClock.widthHint = cmbWidth;
        cmbOperationClock.setLayoutData(gdCmbOperationClock);

        lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gdLblClockSource = new GridData(SWT.LEFT,
                SWT.CENTER, false, false, 1, 1);
        gdLblClockSource.widthHint = lblWidth;
        lblClockSource.setLayoutData(gdLblClockSource);
        lblClockSource.setText("Clock source");

        cmbClockSource = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        GridData gdCmbClockSource = new GridData(SWT.LEFT,
                SWT.CENTER, true, false, 1, 1);
        gdCmbClockSource.widthHint = cmbWidth;
        cmbClockSource.setLayoutData(gdCmbClockSource);

        lblPromptInfo = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gd_lblPromptInfo = new GridData(
                SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        // The prompt spans both columns and is given three label widths, because it carries clock
        // and range text.
        gd_lblPromptInfo.widthHint = lblWidth * 3;
        lblPromptInfo.setLayoutData(gd_lblPromptInfo);
        // The replace calls in initializePrescalerSettingUI later substitute any [#n0] and [#n1]
        // in this message.
        lblPromptInfo.setText(MessagesIP1.lblPromptInfo);
    }

    private void createInputSrcSettingGrp(Composite parent, int style) {
        grpInputSetting = new Group(parent, style);
        grpInputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
                true, false, 1, 1));
        grpInputSetting.setText(MessagesIP1.grpInputSetting);
        // Three columns place the TImn radio, the ELCL radio and the ELCL info label on a single
        // row.
        grpInputSetting.setLayout(new GridLayout(3, false));

        btnTimn = new Button(grpInputSetting, SWT.RADIO);
        GridData gdBtnTimn = new GridData(SWT.LEFT,
                SWT.CENTER, false, false, 1, 1);
        gdBtnTimn.widthHint = lblWidth;
        btnTimn.setLayoutData(gdBtnTimn);
        btnTimn.setText("TImn");

        btnElcl = new Button(grpInputSetting, SWT.RADIO);
        // Without its own layout data, this radio takes the grid's default cell size.
        btnElcl.setText("ELCL");

        lblELCL = new Label(grpInputSetting, SWT.NONE);
        lblELCL.setForeground(SWTResourceManager.getColor(36));
        GridData gdLblElcl = new GridData(SWT.LEFT, SWT.CENTER,
                true, false, 1, 1);
        // The 15-pixel indent separates the info label from the ELCL radio.
        gdLblElcl.horizontalIndent = horizontalIndent;
        lblELCL.setLayoutData(gdLblElcl);
        // The label's visibility is later bound to selection of the ELCL item.
        lblELCL.setText(MessagesIP1.lblElclInfo);

    }

    private void createMeasureSettingGrp(Composite parent, int style) {
        grpInPulse = new Group(parent, style);
        grpInPulse.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
                false, 1, 1));
        grpInPulse.setText(MessagesIP1.grpMeasureSetting);
        // Two columns: the noise filter check spans both columns on its own row, followed by the
        // level label and combo.
        grpInPulse.setLayout(new GridLayout(2, false));

        btnNoiseFilter = new Button(grpInPulse, SWT.CHECK);
        btnNoiseFilter.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true,
                false, 2, 1));
        btnNoiseFilter.setText("Enable using noise filer of TI00 pin input signal");

        lblMeasureLevel = new Label(grpInPulse, SWT.NONE);
        GridData gdLblMeasureLevel = new GridData(SWT.LEFT,
                SWT.CENTER, false, false, 1, 1);
        gdLblMeasureLevel.widthHint = lblWidth;
        lblMeasureLevel.setLayoutData(gdLblMeasureLevel);
        lblMeasureLevel.setText("Measurement level select");

        cmbMeasureLevel = new Combo(grpInPulse, SWT.READ_ONLY);
        GridData gdCmbMeasureLevel = new GridData(SWT.LEFT,
                SWT.CENTER, true, false, 1, 1);
        gdCmbMeasureLevel.widthHint = cmbWidth;
        cmbMeasureLevel.setLayoutData(gdCmbMeasureLevel);
    }

    private void createInterruptSettingGrp(Composite parent, int style) {
        grpInterruptSetting = new Group(parent, style);
        grpInterruptSetting.setLayout(new GridLayout(2, false));
        grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
                true, false, 1, 1));
        grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);

        btnInt = new Button(grpInterruptSetting, SWT.CHECK);
        // Spans both columns, so the priority label and combo fall on the next row.
        btnInt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
        btnInt.setText("End of timer channel 0 capture, generate an interrupt (INTTM00)");

        lblPriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdLblPriority = new GridData(SWT.LEFT,
                SWT.CENTER, false, false, 1, 1);
        gdLblPriority.widthHint = lblWidth;
        lblPriority.setLayoutData(gdLblPriority);
        lblPriority.setText("Priority");

        cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gdCmbPriority = new GridData(SWT.LEFT,
                SWT.CENTER, true, false, 1, 1);
        gdCmbPriority.widthHint = cmbWidth;
        cmbPriority.setLayoutData(gdCmbPriority);

    }

    /**
     * initializeOption.
     */
    @Override
    protected void initializeOption() {
        // get IOptionSource
        IAllocatableOptionSource optionSource = this.getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);

        // get the IOption.
        this.optOperationClock = optionSource.getOption(IP1Constants.OPTION_OPERATION_CLOCK);
        // Each lookup may return null; a null field makes the matching initialize method skip
        // those widgets, which leaves them unbound.
        this.optCountingClock = optionSource.getOption(IP1Constants.OPTION_COUNTING_CLOCK);
        this.optInputSource = optionSource.getOption(IP1Constants.OPTION_INPUT_SOURCE);
        this.optNoiseFilter = optionSource.getOption(IP1Constants.OPTION_NOISE_FILTER);
        this.optMeasureLevel = optionSource.getOption(IP1Constants.OPTION_MEASURE_LEVEL);
        this.optIntEnable = optionSource.getOption(IP1Constants.OPTION_INT_ENABLE);
        this.optIntPriority = optionSource.getOption(IP1Constants.OPTION_INT_PRIORITY);

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite
     * #initializeUI()
     */
    @Override
    protected void initializeUI() {
        // prescalerSetting
        this.initializePrescalerSettingUI();
        // inputSrSetting
        this.initializeInputSrcSettingUI();
        // measureSetting
        this.initializeMeasureSettingUI();
        // interruptSetting
        this.initializeInterruptSettingUI();
    }

    private void initializePrescalerSettingUI() {
        // prompt label
        this.lblPromptInfo.setText(this.lblPromptInfo.getText()
                .replace("[#n0]", getAllocatable().getChannel(ChannelLevel.Level0))
                .replace("[#n1]", getAllocatable().getChannel(ChannelLevel.Level1)));

        // Without the option, the label keeps its literal text and the combo stays empty.
        if (this.optOperationClock != null) {
            // operation clock.
            new LabelTextBindingToOptionName(this.lblOperationClock, this.optOperationClock);
            new ComboBindingOption(this.cmbOperationClock, this.optOperationClock);
        }
        if (this.optCountingClock != null) {
            // counting clock.
            new LabelTextBindingToOptionName(this.lblClockSource, this.optCountingClock);
            new ComboBindingOption(this.cmbClockSource, this.optCountingClock);
            // prompt label
            new LabelTextBindingToRange(this.lblPromptInfo, this.optCountingClock);
        }
    }

    private void initializeInputSrcSettingUI() {
        if (this.optInputSource != null) {
            // input src.
            new RadioButtonBindingItem(this.btnTimn, this.optInputSource
                    .getItem(IP1Constants.ITEM_TIMN));
            new RadioButtonBindingItem(this.btnElcl, this.optInputSource
                    .getItem(IP1Constants.ITEM_ELCL));
            // lblELCL is shown or hidden according to whether the ELCL item is selected.
            new LabelVisibleBindingToItemSelection(this.lblELCL, this.optInputSource
                    .getItem(IP1Constants.ITEM_ELCL));
        }
    }

    private void initializeMeasureSettingUI() {
        if (this.optNoiseFilter != null) {
            // noise filter.
            new CheckButtonBindingItem(this.btnNoiseFilter, this.optNoiseFilter
                    .getItem(IP1Constants.ITEM_ENABLE));
        }
        if (this.optMeasureLevel != null) {
            // measure level
            new LabelTextBindingToOptionName(this.lblMeasureLevel, this.optMeasureLevel);
            new ComboBindingOption(this.cmbMeasureLevel, this.optMeasureLevel);
        }
    }

    private void initializeInterruptSettingUI() {
        if (this.optIntEnable != null) {
            // interrupt status
            new CheckButtonBindingItem(this.btnInt, this.optIntEnable
                    .getItem(IP1Constants.ITEM_ENABLE));
        }
        if (this.optIntPriority != null) {
            // Priority
            new LabelBindingOption(lblPriority, this.optIntPriority);
            new ComboBindingOption(cmbPriority, this.optIntPriority);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite
     * #deinitializeOption()
     */
    @Override
    protected void deinitializeOption() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite
     * #deinitializeUI()
     */
    @Override
    protected void deinitializeUI() {

    }

}
