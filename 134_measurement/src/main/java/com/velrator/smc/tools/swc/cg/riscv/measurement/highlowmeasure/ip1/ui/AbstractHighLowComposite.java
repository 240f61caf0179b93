/*
 * Builds the settings panel for the high/low measurement allocatable and ties its widgets to the
 * allocatable's options. The constructor measures two message strings to size labels and combos,
 * then stacks four groups in a one-column grid: prescaler, input source, measurement and
 * interrupt. initializeOption fetches each option by key from the allocatable's option source.
 * initializeUI reads those fields to create bindings, each only when its option exists, so
 * initializeOption must run first. Bindings are not kept in fields, and both deinitialize methods
 * do nothing.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.ip1.IP1Constants;
import com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.ip1.LabelTextBindingToRange;
import com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelInvisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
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
 * Abstract High Low Composite.
 * 
 */
public class AbstractHighLowComposite extends AbstractComposite {

    /**
     * Every widget field is assigned in the constructor, and the fields are protected so that
     * subclasses can reach them.
     */
    protected Group grpPrescalerSetting;

    protected Label lblOperationClock;

    protected Combo cmbOperationClock;

    protected Label lblClockSource;

    protected Combo cmbClockSource;

    protected Label lblPromptInfo;

    protected Group grpInputSetting;

    protected Label lblInputSrc;

    protected Combo cmbInputSrc;

    protected Label lblSet;

    protected Group grpInPulse;

    protected Button btnNoiseFilter;

    protected Label lblMeasureLevel;

    protected Combo cmbMeasureLevel;

    protected Group grpInterruptSetting;

    protected Button btnInt;

    protected Label lblPriority;

    protected Combo cmbPriority;

    protected Label lblTimnFixed;

    /**
     * The option fields stay null until initializeOption runs. initializeUI skips the bindings for
     * any option that is still null.
     */
    private IOption optOperationClock;

    private IOption optCountingClock;

    private IOption optInputSource;

    private IOption optNoiseFilter;

    private IOption optMeasureLevel;

    private IOption optIntEnable;

    private IOption optIntPriority;

    /**
     * Read from MessagesIP1 when this class initializes, which makes MessagesIP1 load its bundle
     * first.
     */
    private static final String LBL_WIDTH_STR = MessagesIP1.measureLevel;

    private static final String CMB_WIDTH = MessagesIP1.highLevel;

    /**
     * Pixel widths computed once in the constructor and used as width hints for the labels and
     * combos.
     */
    private int lblWidth;

    private int cmbWidth;

    public AbstractHighLowComposite(Composite parent, int style) {
        super(parent, style);

        // The GC is made on the parent so that text is measured in the parent's font. It holds a
        // system resource and is disposed as soon as both widths are taken.
        GC gc = new GC(parent);
        // Example: if the measureLevel text measures 120 pixels and the highLevel text 40,
        // lblWidth is 220 and cmbWidth is 80, and the prompt label later gets 660.
        this.lblWidth = gc.textExtent(LBL_WIDTH_STR).x + 100;
        this.cmbWidth = gc.textExtent(CMB_WIDTH).x * 2;
        gc.dispose();

        // One column, so the groups appear top to bottom in the order of the calls below;
        // reordering the calls reorders the panel.
        setLayout(new GridLayout(1, false));

        createPrescalerSettingGrp(this, 0);

        createInputSrcSettingGrp(this, 0);

        createMeasureSettingGrp(this, 0);

        createInterruptSettingGrp(this, 0);
    }

    /**
     * Create prescaler settings.
     * 
     * @param grpParent
     * @param grpStyle
     */
    private void createPrescalerSettingGrp(Composite grpParent, int grpStyle) {

        // Prescaler Setting group
        this.grpPrescalerSetting = new Group(grpParent, grpStyle);
        this.grpPrescalerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        this.grpPrescalerSetting.setText(MessagesIP1.grpPrescalerSetting);

        // Two columns: each label sits left of its combo, and the prompt label spans both columns.
        this.grpPrescalerSetting.setLayout(new GridLayout(2, false));

        // Operation Clock
        this.lblOperationClock = new Label(this.grpPrescalerSetting, SWT.NONE);
        GridData gdLblOperationClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblOperationClock.widthHint = this.lblWidth;
        this.lblOperationClock.setLayoutData(gdLblOperationClock);
        // The name binding is attached only when optOperationClock exists; otherwise this literal
        // text stays on the label.
        this.lblOperationClock.setText("Operation clock");

        this.cmbOperationClock = new Combo(this.grpPrescalerSetting, SWT.READ_ONLY);
        GridData gdCmbOperationClock = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdCmbOperationClock.widthHint = this.cmbWidth;
        this.cmbOperationClock.setLayoutData(gdCmbOperationClock);

        // Clock source
        this.lblClockSource = new Label(this.grpPrescalerSetting, SWT.NONE);
        GridData gdLblClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblClockSource.widthHint = this.lblWidth;
        this.lblClockSource.setLayoutData(gdLblClockSource);
        this.lblClockSource.setText("Clock source");

        this.cmbClockSource = new Combo(this.grpPrescalerSetting, SWT.READ_ONLY);
        GridData gdCmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdCmbClockSource.widthHint = this.cmbWidth;
        this.cmbClockSource.setLayoutData(gdCmbClockSource);

        this.lblPromptInfo = new Label(this.grpPrescalerSetting, SWT.NONE);
        GridData gd_lblPromptInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        // Three label widths across both columns, which leaves room for the prompt once its
        // channel and range tokens are filled.
        gd_lblPromptInfo.widthHint = this.lblWidth * 3;
        this.lblPromptInfo.setLayoutData(gd_lblPromptInfo);
        // initializePrescalerSettingUI later replaces the channel tokens in this text, and
        // LabelTextBindingToRange fills the range tokens.
        this.lblPromptInfo.setText(MessagesIP1.lblPromptInfo);
    }

    /**
     * Create Input source settings.
     * 
     * @param grpParent
     * @param grpStyle
     */
    private void createInputSrcSettingGrp(Composite grpParent, int grpStyle) {

        // Input Source Setting group
        this.grpInputSetting = new Group(grpParent, grpStyle);
        this.grpInputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        this.grpInputSetting.setText(MessagesIP1.grpInputSetting);

        // Three columns: lblTimnFixed, lblInputSrc and cmbInputSrc fill the first row, and lblSet
        // wraps to the first cell of the second row.
        this.grpInputSetting.setLayout(new GridLayout(3, false));

        this.lblTimnFixed = new Label(this.grpInputSetting, SWT.NONE);
        GridData gdLblTimnFixed = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblTimnFixed.widthHint = this.lblWidth;
        this.lblTimnFixed.setLayoutData(gdLblTimnFixed);
        this.lblTimnFixed.setText(MessagesIP1.lblTimnFixedInfo);

        // Input Source
        this.lblInputSrc = new Label(this.grpInputSetting, SWT.NONE);
        GridData gdLblInputSrc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblInputSrc.widthHint = this.lblWidth;
        this.lblInputSrc.setLayoutData(gdLblInputSrc);
        this.lblInputSrc.setText("Input Source");

        this.cmbInputSrc = new Combo(this.grpInputSetting, SWT.READ_ONLY);
        GridData gdCmbInputSrc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdCmbInputSrc.widthHint = this.cmbWidth;
        this.cmbInputSrc.setLayoutData(gdCmbInputSrc);

        // Port Symbol
        this.lblSet = new Label(this.grpInputSetting, SWT.NONE);
        // SWTResourceManager caches and owns this link colour, so the colour is not disposed here.
        this.lblSet.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        GridData gdLblSet = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblSet.widthHint = this.lblWidth;
        this.lblSet.setLayoutData(gdLblSet);
        this.lblSet.setText(MessagesIP1.lblSetInfo);
    }

    /**
     * Create Pulse Measurement settings.
     * 
     * @param pulseParent
     * @param pulseStyle
     */
    private void createMeasureSettingGrp(Composite pulseParent, int pulseStyle) {

        this.grpInPulse = new Group(pulseParent, pulseStyle);
        this.grpInPulse.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        this.grpInPulse.setText(MessagesIP1.grpMeasureSetting);
        // Two columns: the noise-filter check box spans both, and the level label and its combo
        // share the next row.
        this.grpInPulse.setLayout(new GridLayout(2, false));

        this.btnNoiseFilter = new Button(this.grpInPulse, SWT.CHECK);
        this.btnNoiseFilter.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
        this.btnNoiseFilter.setText("Enable using noise filer of TI00 pin input signal");

        this.lblMeasureLevel = new Label(this.grpInPulse, SWT.NONE);
        GridData gdLblMeasureLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblMeasureLevel.widthHint = this.lblWidth;
        this.lblMeasureLevel.setLayoutData(gdLblMeasureLevel);
        this.lblMeasureLevel.setText("Measurement level select");

        this.cmbMeasureLevel = new Combo(this.grpInPulse, SWT.READ_ONLY);
        GridData gdCmbMeasureLevel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdCmbMeasureLevel.widthHint = this.cmbWidth;
        this.cmbMeasureLevel.setLayoutData(gdCmbMeasureLevel);
    }

    /**
     * Create Interrupt settings.
     * 
     * @param interruptParent
     * @param interruptStyle
     */
    private void createInterruptSettingGrp(Composite interruptParent, int interruptStyle) {

        this.grpInterruptSetting = new Group(interruptParent, interruptStyle);
        this.grpInterruptSetting.setLayout(new GridLayout(2, false));
        this.grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        this.grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);

        this.btnInt = new Button(this.grpInterruptSetting, SWT.CHECK);
        this.btnInt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
        this.btnInt.setText("End of timer channel 0 capture, generate an interrupt (INTTM00)");

        this.lblPriority = new Label(this.grpInterruptSetting, SWT.NONE);
        GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblPriority.widthHint = this.lblWidth;
        this.lblPriority.setLayoutData(gdLblPriority);
        this.lblPriority.setText("Priority");

        this.cmbPriority = new Combo(this.grpInterruptSetting, SWT.READ_ONLY);
        GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdCmbPriority.widthHint = this.cmbWidth;
        this.cmbPriority.setLayoutData(gdCmbPriority);
    }

    @Override
    protected void initializeOption() {
        // The options come from the allocatable's IAllocatableOptionSource adapter, looked up with
        // the IP1Constants option keys.
        IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);

        this.optOperationClock = optionSource.getOption(IP1Constants.OPTION_OPERATION_CLOCK);
        // The counting-clock key resolves to the ClockSource option, which backs both the
        // clock-source combo and the range prompt.
        this.optCountingClock = optionSource.getOption(IP1Constants.OPTION_COUNTING_CLOCK);

        this.optInputSource = optionSource.getOption(IP1Constants.OPTION_INPUT_SOURCE);
        this.optNoiseFilter = optionSource.getOption(IP1Constants.OPTION_NOISE_FILTER);

        this.optMeasureLevel = optionSource.getOption(IP1Constants.OPTION_MEASURE_LEVEL);

        this.optIntEnable = optionSource.getOption(IP1Constants.OPTION_INT_ENABLE);

        this.optIntPriority = optionSource.getOption(IP1Constants.OPTION_INT_PRIORITY);
    }

    /**
     * The groups are bound in the order they were built, and each helper touches only its own
     * options.
     */
    @Override
    protected void initializeUI() {

        // Prescaler Setting settings
        initializePrescalerSettingUI();

        // Input setting settings
        initializeInputSrcSettingUI();

        // Measurement setting settings
        initializeMeasureSettingUI();

        // Interrupt settings
        initializeInterruptSettingUI();
    }

    /**
     * The channel tokens are replaced once, from the allocatable's level-0 and level-1 channels,
     * before the range binding is attached to the same label; a second call finds no tokens left.
     */
    private void initializePrescalerSettingUI() {

        // Message for calculating period
        this.lblPromptInfo.setText(this.lblPromptInfo.getText()
                .replace("[#n0]", getAllocatable().getChannel(ChannelLevel.Level0))
                .replace("[#n1]", getAllocatable().getChannel(ChannelLevel.Level1)));

        // Operation Clock
        if (this.optOperationClock != null) {
            new LabelTextBindingToOptionName(this.lblOperationClock, optOperationClock);
            new ComboBindingOption(this.cmbOperationClock, this.optOperationClock);
        }

        // Clock Source
        if (this.optCountingClock != null) {

            new LabelTextBindingToOptionName(this.lblClockSource, this.optCountingClock);
            new ComboBindingOption(this.cmbClockSource, this.optCountingClock);
            // Binds the prompt to the clock-source option, so its {Actual}, {Min} and {Max} tokens
            // come from the selected item's ClockPromptCalculator.
            new LabelTextBindingToRange(this.lblPromptInfo, this.optCountingClock);
        }
    }

    private void initializeInputSrcSettingUI() {

        // Input Source
        if (this.optInputSource != null) {

            new LabelTextBindingToOptionName(this.lblInputSrc, this.optInputSource);
            new ComboBindingOption(this.cmbInputSrc, this.optInputSource);

            // lblSet gets two bindings: one tied to the TImn item of the input-source option, and
            // one that sets its text from that option's item name.
            new LabelInvisibleBindingToItemSelection(this.lblSet, this.optInputSource.getItem(IP1Constants.ITEM_TIMN));
            new LabelTextBindingToItemName(this.lblSet, optInputSource);
        }
    }

    private void initializeMeasureSettingUI() {
        // Noise Filter
        if (this.optNoiseFilter != null) {
            // The check box is bound only to the enable item of the noise-filter option.
            new CheckButtonBindingItem(this.btnNoiseFilter, this.optNoiseFilter.getItem(IP1Constants.ITEM_ENABLE));
        }

        // Measurement Level
        if (this.optMeasureLevel != null) {
            new LabelTextBindingToOptionName(this.lblMeasureLevel, this.optMeasureLevel);
            new ComboBindingOption(this.cmbMeasureLevel, this.optMeasureLevel);
        }
    }

    private void initializeInterruptSettingUI() {
        // Enable Interrupt
        if (this.optIntEnable != null) {

            // This literal matches IP1Constants.ITEM_ENABLE.
            new CheckButtonBindingItem(this.btnInt, this.optIntEnable.getItem("enable"));
        }
        // Interrupt priority
        if (this.optIntPriority != null) {
            // The priority label uses LabelBindingOption, unlike the name bindings on the other
            // labels.
            new LabelBindingOption(this.lblPriority, this.optIntPriority);
            new ComboBindingOption(this.cmbPriority, optIntPriority);
        }
    }

    /**
     * No bindings or listeners are held in fields, so there is nothing here to release.
     */
    @Override
    protected void deinitializeOption() {
    }

    @Override
    protected void deinitializeUI() {
    }
}
