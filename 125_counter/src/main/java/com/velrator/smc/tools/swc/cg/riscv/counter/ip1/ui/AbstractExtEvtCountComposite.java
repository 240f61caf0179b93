/*
 * Builds an SWT settings panel for an external-event counter as five groups stacked in a
 * one-column grid: prescaler clock, input source, counting mode, external event (noise filter,
 * input edge, count value) and interrupt. The constructor only creates and lays out widgets.
 * initializeOption looks up options by fixed IDs, and initializeUI creates binding objects that
 * tie each widget to an option or to one of its items. initializeOption must run before
 * initializeUI, because every bind step reads the option fields it sets. Widgets and options sit
 * in protected fields, so a subclass can reach them from an overridden create or initialize step.
 */
package com.velrator.smc.tools.swc.cg.riscv.counter.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.counter.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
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
 * Column widths come from measured text, not fixed pixels, so they scale with the font of the
 * parent.
 */
public class AbstractExtEvtCountComposite extends AbstractComposite {

    protected Group grpPrescalerSetting;
    protected Label lblOperationClock;
    protected Combo cmbOperationClock;
    protected Label lblClockSource;
    protected Combo cmbClockSource;
    protected Label lblClockActValue;

    protected Group grpModeSetting;
    protected Button btn16bits;
    protected Button btnLow8bits;

    protected Group grpInSrcSet;
    protected GridData gdInSrcSet;
    protected Button btnTi;
    protected Label lblActValue;

    protected Button chkEnNoise;
    protected Combo cmbEdg;
    protected Label lblInputEdge;
    protected Text textInterval;
    protected Label lblIntervalTime;

    protected Group grpInterruptSetting;
    protected Button btnInt;
    protected Label lblPriority;
    protected Combo cmbPriority; // Interrupt Priority

    /**
     * These stay null until initializeOption runs, and stay null for any ID the option source does
     * not resolve.
     */
    protected IOption optInputSrc;
    protected IOption optIntervalValue;
    protected IOption optOperationClock;
    protected IOption optCountingClock;
    protected IOption optModeSetting;
    protected IOption opEnNoise;
    protected IOption opInputedge;
    protected IOption optIntEnable;
    protected IOption optIntPriority;

    /**
     * The measured width of this text sets the label and combo column widths.
     */
    protected String firstColWidthStr = MessagesIP1.textgrpInputint;
    private int lblWidth;
    private int cmbWidth;
    private int cmbHorizontalIndent = 15;
    protected Label lblSet;
    /**
     * Set once in the constructor and not read anywhere in this class.
     */
    protected int lengthUnit;


    public AbstractExtEvtCountComposite(Composite parent, int style) {
        super(parent, style);
        GC gc = new GC(parent);
        // Labels get the measured text width plus 100 pixels and combos get the bare width, so
        // text measuring 120 px gives lblWidth 220 and cmbWidth 120.
        lblWidth = gc.textExtent(firstColWidthStr).x + 100;
        cmbWidth = gc.textExtent(firstColWidthStr).x;
        // Integer division: a title 154 px wide gives 14, and 160 px gives 14 too.
        lengthUnit = gc.textExtent(MessagesIP1.grpInterruptSetting).x / 11;

        // The GC holds a native resource, so it is released as soon as the three measurements are
        // taken.
        gc.dispose();
        // One column makes each group take a full row and stack vertically.
        setLayout(new GridLayout(1, false));

        // The grid places children in creation order, so these calls set the on-screen order of
        // the groups and must run after the widths are measured.
        this.createPrescalerSettingGrp(this, SWT.NONE);
        this.createInSrcSet();
        this.createModeSettingGrp(this, SWT.NONE);
        this.createExtEvtSet();
        this.createInterruptSettingGrp(this, SWT.NONE);
    }

    protected void createExtEvtSet() {
        Group grpExEvtSet = new Group(this, SWT.NONE);
        grpExEvtSet.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpExEvtSet.setText(MessagesIP1.textgrpInputint);
        GridLayout glgrpExEvtSet = new GridLayout(2, false);

        grpExEvtSet.setLayout(glgrpExEvtSet);

        // Spanning both columns puts the checkbox on its own row, so the edge label and combo
        // start the next row together.
        this.chkEnNoise = new Button(grpExEvtSet, SWT.CHECK);
        this.chkEnNoise.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

        this.lblInputEdge = new Label(grpExEvtSet, SWT.NONE);
        GridData gdlblInputEdge = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblInputEdge.widthHint = lblWidth;
        this.lblInputEdge.setLayoutData(gdlblInputEdge);

        this.cmbEdg = new Combo(grpExEvtSet, SWT.READ_ONLY);
        GridData gdcomboinput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcomboinput.widthHint = cmbWidth;
        this.cmbEdg.setLayoutData(gdcomboinput);

        // With no layout data this label takes the default cell in the first column, beside
        // textInterval.
        this.lblIntervalTime = new Label(grpExEvtSet, SWT.NONE);

        this.textInterval = new Text(grpExEvtSet, SWT.BORDER);
        GridData gdtxtint = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdtxtint.widthHint = cmbWidth;
        this.textInterval.setLayoutData(gdtxtint);
    }


    protected void createInSrcSet() {
        // The group and its GridData are kept in fields so a subclass can add controls to the
        // three-column grid or change its layout data.
        grpInSrcSet = new Group(this, SWT.NONE);
        gdInSrcSet = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        this.grpInSrcSet.setLayoutData(gdInSrcSet);
        grpInSrcSet.setText(MessagesIP1.textgrpSource);
        GridLayout glgrpInSrcSet = new GridLayout(3, false);
        this.grpInSrcSet.setLayout(glgrpInSrcSet);

        this.btnTi = new Button(grpInSrcSet, SWT.RADIO);
        this.btnTi.setText(MessagesIP1.textbtnTi);
        // Selected from the start, since it is the only radio in its group.
        this.btnTi.setSelection(true);
        GridData gdbtnTi = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdbtnTi.widthHint = lblWidth;
        this.btnTi.setLayoutData(gdbtnTi);
    }

    protected void createPrescalerSettingGrp(Composite parent, int style) {
        grpPrescalerSetting = new Group(parent, style);
        grpPrescalerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpPrescalerSetting.setText(MessagesIP1.grpPrescalerSetting);
        grpPrescalerSetting.setLayout(new GridLayout(3, false));

        lblOperationClock = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gdLblOperationClock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdLblOperationClock.widthHint = lblWidth;
        lblOperationClock.setLayoutData(gdLblOperationClock);
        lblOperationClock.setText("Operation clock");

        cmbOperationClock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        // Spanning two columns fills the row of the three-column grid, so the clock source label
        // begins the next row.
        GridData gdCmbOperationClock = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
        gdCmbOperationClock.widthHint = cmbWidth;
        cmbOperationClock.setLayoutData(gdCmbOperationClock);

        lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gdLblClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdLblClockSource.widthHint = lblWidth;
        lblClockSource.setLayoutData(gdLblClockSource);
        lblClockSource.setText("Clock source");

        // The clock source row uses all three columns: label, combo, then the actual-value label.
        cmbClockSource = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        GridData gdCmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdCmbClockSource.widthHint = cmbWidth;
        cmbClockSource.setLayoutData(gdCmbClockSource);

        lblClockActValue = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gdLblClockActValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        // The indent keeps the actual-value text visually apart from the combo to its left.
        gdLblClockActValue.horizontalIndent = cmbHorizontalIndent;
        gdLblClockActValue.widthHint = lblWidth;
        lblClockActValue.setLayoutData(gdLblClockActValue);
        lblClockActValue.setForeground(SWTResourceManager.getColor(36));
        lblClockActValue.setText(MessagesIP1.lblClockActualValue);
    }

    protected void createModeSettingGrp(Composite parent, int style) {
        this.grpModeSetting = new Group(parent, style);
        this.grpModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        this.grpModeSetting.setText(MessagesIP1.grpModeSetting);
        this.grpModeSetting.setLayout(new GridLayout(2, false));

        // Both radios share one parent, so SWT keeps them mutually exclusive; 16 bits starts
        // selected.
        this.btn16bits = new Button(this.grpModeSetting, SWT.RADIO);
        this.btn16bits.setSelection(true);
        GridData gdBtn16bits = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdBtn16bits.widthHint = lblWidth;
        this.btn16bits.setLayoutData(gdBtn16bits);
        this.btn16bits.setText("16 bits");

        this.btnLow8bits = new Button(this.grpModeSetting, SWT.RADIO);
        // This button grabs the spare width, so the first column keeps its label width.
        this.btnLow8bits.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false, 1, 1));
        this.btnLow8bits.setText("Lower 8 bits");
    }

    protected void createInterruptSettingGrp(Composite parent, int style) {
        grpInterruptSetting = new Group(parent, style);
        grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);
        grpInterruptSetting.setLayout(new GridLayout(2, false));

        // Spanning both columns keeps the priority label and combo together on the following row.
        btnInt = new Button(grpInterruptSetting, SWT.CHECK);
        btnInt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

        lblPriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdLblPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdLblPriority.widthHint = lblWidth;
        lblPriority.setLayoutData(gdLblPriority);
        lblPriority.setText("Priority");

        cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdCmbPriority.widthHint = cmbWidth;
        cmbPriority.setLayoutData(gdCmbPriority);
    }

    /*
     * Binding the UI to the function settings
     */

    protected void initializeOption() {
        // The allocatable is adapted to an option source. Each getOption below takes a fixed ID,
        // and the ID differs from the field name in several cases, such as ClockSource for
        // optCountingClock and CountValue for optIntervalValue.
        IAllocatableOptionSource optionSource =
                        getAllocatable().getAdapter(IAllocatableOptionSource.class);
        this.optOperationClock = optionSource.getOption("OperationClock");
        this.optCountingClock = optionSource.getOption("ClockSource");
        this.optInputSrc = optionSource.getOption("InputSrc");
        this.optModeSetting = optionSource.getOption("ModeSetting");
        this.opEnNoise = optionSource.getOption("EnNoise");
        this.opInputedge = optionSource.getOption("EdgeSelect");
        this.optIntervalValue = optionSource.getOption("CountValue");
        this.optIntEnable = optionSource.getOption("InterruptEnable");
        this.optIntPriority = optionSource.getOption("Priority");

    }

    /**
     * Runs the bind steps in the same order as the groups were created. Each step reads option
     * fields filled by initializeOption.
     */
    protected void initializeUI() {
        this.initializePrescalerSetingUI();
        this.initializeInputSourceSettingUI();
        this.initializeModeSetingUI();
        this.initializeExternalEventSettingGUI();
        this.initializeInterruptSettingUI();
    }

    protected void initializePrescalerSetingUI() {
        // The bindings are skipped when the option was not found, which leaves the widgets with
        // the text set at creation.
        if (this.optOperationClock != null) {
            new LabelTextBindingToOptionName(this.lblOperationClock, this.optOperationClock);
            new ComboBindingOption(this.cmbOperationClock, this.optOperationClock);
        }
        if (this.optCountingClock != null) {
            new LabelTextBindingToOptionName(this.lblClockSource, this.optCountingClock);
            new ComboBindingOption(this.cmbClockSource, this.optCountingClock);
            // The clock source option is bound three times: its name to the label, its choices to
            // the combo, and its actual value to the extra label.
            new LabelTextBindingToOptionActualValue(this.lblClockActValue, this.optCountingClock);
        }
    }

    protected void initializeInputSourceSettingUI() {
        if (this.optInputSrc != null) {
            // Only the item with ID Tin is bound, to the single radio in the input source group.
            new RadioButtonBindingItem(this.btnTi, this.optInputSrc.getItem("Tin"));
        }
    }

    protected void initializeModeSetingUI() {
        if (this.optModeSetting != null) {
            // Each radio is bound to a separate item of the same mode option, by ID 16bits and
            // low8bits.
            new RadioButtonBindingItem(this.btn16bits, this.optModeSetting.getItem("16bits"));
            new RadioButtonBindingItem(this.btnLow8bits, this.optModeSetting.getItem("low8bits"));
        }
    }

    protected void initializeExternalEventSettingGUI() {

        if (this.opEnNoise != null) {
            // The checkbox is bound to the option's item with ID enable, not to the option itself.
            new CheckButtonBindingItem(this.chkEnNoise, this.opEnNoise.getItem("enable"));
        }
        // The edge label and combo are both bound to opInputedge, and the interval label takes its
        // text from the option name.
        new LabelBindingOption(this.lblInputEdge, this.opInputedge);
        new ComboBindingOption(this.cmbEdg, this.opInputedge);

        new LabelTextBindingToOptionName(this.lblIntervalTime, this.optIntervalValue);

        if (this.optIntervalValue != null) {
            // TextBindingItem takes an IDynamicItem, so the CountValue item is cast. The cast
            // throws ClassCastException if that item is of another type.
            new TextBindingItem(this.textInterval, (IDynamicItem) this.optIntervalValue.getItem("CountValue"));
        }
    }

    protected void initializeInterruptSettingUI() {
        if (this.optIntEnable != null) {
            // Same pattern as the noise filter: the checkbox is bound to the item with ID enable.
            new CheckButtonBindingItem(this.btnInt, this.optIntEnable.getItem("enable"));
        }

        if (this.optIntPriority != null) {
            // The priority label is bound with LabelBindingOption, whereas the prescaler labels
            // use LabelTextBindingToOptionName.
            new LabelBindingOption(this.lblPriority, this.optIntPriority);
            new ComboBindingOption(this.cmbPriority, this.optIntPriority);
        }
    }

    /**
     * The binding objects created in the initialize steps are not stored in fields, so these empty
     * overrides have nothing to release.
     */
    protected void deinitializeOption() {}

    protected void deinitializeUI() {}
}
