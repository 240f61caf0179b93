/*
 * Builds an SWT settings panel for input pulse interval measurement and ties its widgets to
 * configuration options. The constructor measures text with a graphics context to size columns,
 * then builds four stacked groups in order: prescaler, input source, measurement and interrupt.
 * initializeOption looks up each option by key from the allocatable's option source into protected
 * fields. initializeUI then reads those fields and attaches binding objects that link labels,
 * combos, check boxes and radio buttons to options or option items, so options must be looked up
 * before the UI is initialized.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.LabelTextBindingToRange;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.MessagesIP1;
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
 * Widgets and option fields are protected so subclasses can reach and re-lay them; widgets are
 * created in the constructor, and options are filled in by initializeOption.
 */
public class AbstractInputPulIntComposite extends AbstractComposite {

    // Prescaler setting
    protected Group grpPrescalerSetting;
    protected Label lblOperationClock;
    protected Combo cmbOperationClock;
    protected Label lblClockSource;
    protected Combo cmbClockSource;
    protected Label lblPromptInfo;

    // Input pulse interval measurement setting UI
    protected Group grpInPulse;
    protected Button btnNoiseFilter;
    protected Label lblInputEdge;
    protected Combo cmbEdg;
    protected Button btnStartINT;

    // Input source setting
    protected Group grpInSrcSet;
    protected Button btnTi;
    protected Button btnElc;
    protected Button btnfIMP;
    protected Button btnfIL;
    protected Button btnfSUB;

    // INT setting
    protected Group grpInterruptSetting;
    protected Button btnInt;
    protected Label lblPriority;
    protected Combo cmbPriority;

    // options
    protected IOption optInputSrc;
    protected IOption optOperationClock;
    protected IOption optCountingClock;
    protected IOption optNoiseFilter;
    protected IOption optInputedge;
    protected IOption opStartInt;
    protected IOption optIntEnable;
    protected IOption optIntPriority;

    /**
     * Reference text whose pixel width, measured in the constructor, sets the label, combo and
     * first-column widths.
     */
    protected String firstColWidthStr = MessagesIP1.lblSet;
    /**
     * Initial value only; the constructor overwrites it with the measured width.
     */
    protected int firstColWidth = 100;
    protected int lblWidth;
    protected int cmbWidth;

    protected Label lblSet;
    private Label label;

    /**
     * Half the pixel width of MessagesIP1.lengthStr, truncated by integer division, so a 45 px
     * string gives 22.
     */
    protected int lengthUnit;

    public AbstractInputPulIntComposite(Composite parent, int style) {
        super(parent, style);

        // The GC is created on the parent so text is measured in the parent's font; it holds a
        // native resource and is disposed right after measuring.
        GC gc = new GC(parent);
        // calculate the first column width
        lblWidth = gc.textExtent(firstColWidthStr).x + 85;
        // All three widths get the same value: a 40 px reference string gives 40 + 85 = 125 for
        // lblWidth, cmbWidth and firstColWidth alike.
        cmbWidth = gc.textExtent(firstColWidthStr).x + 85;
        firstColWidth = gc.textExtent(firstColWidthStr).x + 85;

        // Measuring must finish before gc.dispose() below, since a disposed GC cannot be used.
        lengthUnit = gc.textExtent(MessagesIP1.lengthStr).x /2;
        gc.dispose();

        // create layout
        setLayout(new GridLayout(1, false));

        // prescaler setting group
        createPrescalerSettingGrp(this, SWT.NONE);
        // input source setting group
        createInSrcGrp();
        // measure setting group
        createMeasureSettingGrp(this, SWT.NONE);
        // create interrupt setting group
        createInterruptSettingGrp(this, SWT.NONE);
    }

    /**
     * Lays out seven widgets in one seven-column row: TI, ELC, the lblSet label, fIMP, the private
     * label, fIL and fSUB. Protected so a subclass can override the input source layout.
     */
    protected void createInSrcGrp() {

        grpInSrcSet = new Group(this, SWT.NONE);
        grpInSrcSet.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInSrcSet.setText(MessagesIP1.textgrpSource);
        GridLayout grpInSrcSetLayout = new GridLayout(7, false);
        grpInSrcSetLayout.marginRight = 20;
        grpInSrcSet.setLayout(grpInSrcSetLayout);
        // TI btn
        btnTi = new Button(grpInSrcSet, SWT.RADIO);
        btnTi.setText(MessagesIP1.textbtnTi);
        // TI starts selected; once its RadioButtonBindingItem is attached, the option item can
        // change this.
        btnTi.setSelection(true);
        GridData gdbtnTi = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // Using firstColWidth lines this button up with the width used for the first column in the
        // other groups.
        gdbtnTi.widthHint = firstColWidth;
        btnTi.setLayoutData(gdbtnTi);

        // ELC btn
        btnElc = new Button(grpInSrcSet, SWT.RADIO);
        btnElc.setText("ELCL");
        btnElc.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1));
        lblSet = new Label(grpInSrcSet, SWT.NONE);
        GridData gd_lblSet = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        gd_lblSet.horizontalIndent = 15;
        lblSet.setLayoutData(gd_lblSet);
        lblSet.setText(MessagesIP1.lblSet);
        lblSet.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        // Hidden at first; the visibility binding in initializeInputSourceSettingUI shows it while
        // the Elc item is selected. A hidden control still keeps its grid cell, so the row does
        // not shift.
        lblSet.setVisible(false);

        // fIMP btn
        btnfIMP = new Button(grpInSrcSet, SWT.RADIO);
        btnfIMP.setText("fIMP");
        btnfIMP.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1));
        label = new Label(grpInSrcSet, SWT.NONE);
        GridData gd_lbl = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        gd_lbl.horizontalIndent = 20;
        label.setLayoutData(gd_lbl);
        label.setText(MessagesIP1.lblSet);
        // Nothing in this file makes this label visible; it still occupies its grid cell, spacing
        // the fIMP button from fIL.
        label.setVisible(false);

        // fIL btn
        btnfIL = new Button(grpInSrcSet, SWT.RADIO);
        GridData gdbtnfIL = new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1);
        btnfIL.setText("fIL");
        btnfIL.setLayoutData(gdbtnfIL);

        // fSUB btn
        btnfSUB = new Button(grpInSrcSet, SWT.RADIO);
        btnfSUB.setText("fSUB");
        btnfSUB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
    }

    /**
     * create prescaler setting group </br>
     * 
     * @param parent
     * @param style
     *            </br>
     */
    private void createPrescalerSettingGrp(Composite parent, int style) {

        grpPrescalerSetting = new Group(parent, style);

        grpPrescalerSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpPrescalerSetting.setText(MessagesIP1.grpPrescalerSetting);
        // Two columns pair each label with its combo on one row.
        grpPrescalerSetting.setLayout(new GridLayout(2, false));

        lblOperationClock = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gdLblOperationClock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdLblOperationClock.widthHint = lblWidth;
        lblOperationClock.setLayoutData(gdLblOperationClock);
        lblOperationClock.setText("Operation clock");

        cmbOperationClock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        GridData gdCmbOperationClock = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdCmbOperationClock.widthHint = cmbWidth;
        cmbOperationClock.setLayoutData(gdCmbOperationClock);

        lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gdLblClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdLblClockSource.widthHint = lblWidth;
        lblClockSource.setLayoutData(gdLblClockSource);
        lblClockSource.setText("Clock source");

        cmbClockSource = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        GridData gdCmbClockSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdCmbClockSource.widthHint = cmbWidth;
        cmbClockSource.setLayoutData(gdCmbClockSource);

        // The prompt spans both columns and is three label widths wide, so 125 px labels give a
        // 375 px hint.
        lblPromptInfo = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gd_lblPromptInfo = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
        gd_lblPromptInfo.widthHint = lblWidth * 3;
        lblPromptInfo.setLayoutData(gd_lblPromptInfo);
        // The message text holds [#n0] and [#n1] placeholders that initializePrescalerSettingUI
        // replaces with channel names.
        lblPromptInfo.setText(MessagesIP1.lblPromptInfo);
    }


    /**
     * create measure setting group </br>
     * 
     * @param parent
     * @param style
     */
    private void createMeasureSettingGrp(Composite parent, int style) {
        grpInPulse = new Group(parent, style);
        grpInPulse.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInPulse.setText(MessagesIP1.grpMeasureSetting);
        grpInPulse.setLayout(new GridLayout(2, false));

        btnNoiseFilter = new Button(grpInPulse, SWT.CHECK);
        // The check box spans both columns, so the next label starts a fresh row.
        btnNoiseFilter.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        btnNoiseFilter.setText("Enable using noise filer of TI00 pin input signal");

        lblInputEdge = new Label(grpInPulse, SWT.NONE);
        GridData gd_lblInputEdge = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_lblInputEdge.widthHint = lblWidth;
        // The label has no text here; LabelBindingOption sets it from the edge option during UI
        // initialization.
        lblInputEdge.setLayoutData(gd_lblInputEdge);

        cmbEdg = new Combo(grpInPulse, SWT.READ_ONLY);
        GridData gd_cmbEdg = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_cmbEdg.widthHint = cmbWidth;
        cmbEdg.setLayoutData(gd_cmbEdg);

        btnStartINT = new Button(grpInPulse, SWT.CHECK);
        // Spans both columns like the noise filter check box.
        btnStartINT.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        // TODO: i18n
        btnStartINT.setText("Generates INTTM#m#n when counting is started");
    }

    /**
     * create interrupt setting group </br>
     * 
     * @param parent
     * @param style
     *            </br>
     * 
     */
    private void createInterruptSettingGrp(Composite parent, int style) {
        grpInterruptSetting = new Group(parent, style);
        grpInterruptSetting.setLayout(new GridLayout(2, false));
        grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInterruptSetting.setText(MessagesIP1.grpInterruptSetting);

        btnInt = new Button(grpInterruptSetting, SWT.CHECK);
        // Spans both columns so the priority label and combo share the following row.
        btnInt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        // TODO: i18n
        btnInt.setText("End of timer channel 0 capture, generate an interrupt (INTTM00)");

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


    @Override
    protected void initializeOption() {
        // Options come through the allocatable's adapter for IAllocatableOptionSource; the string
        // keys must match the option names that source defines.
        IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
                        IAllocatableOptionSource.class);
        // The clock source combo is driven by the option keyed "ClockSource", stored as
        // optCountingClock.
        optOperationClock = optionSource.getOption("OperationClock");
        optCountingClock = optionSource.getOption("ClockSource");

        optInputSrc = optionSource.getOption("InputSrc");
        optNoiseFilter = optionSource.getOption("NoiseFilter");
        optInputedge = optionSource.getOption("EdgeSelect");
        opStartInt = optionSource.getOption("StartInt");

        optIntEnable = optionSource.getOption("InterruptEnable");
        optIntPriority = optionSource.getOption("Priority");
    }

    /**
     * Empty; nothing is released for options in this class.
     */
    protected void deinitializeOption() {
    }

    /**
     * Each group's bindings are set up in the same order the groups were built in the constructor.
     */
    @Override
    protected void initializeUI() {
        initializePrescalerSettingUI();
        initializeInputSourceSettingUI();
        initializeMeasureSettingUI();
        initializeInterruptSettingUI();
    }

    protected void initializePrescalerSettingUI() {
        // Replaces placeholders in the label's current text, e.g. "[#n0]" becomes the Level0
        // channel string. A second call finds no placeholders left and changes nothing.
        lblPromptInfo.setText(lblPromptInfo.getText()
                        .replace("[#n0]", getAllocatable().getChannel(ChannelLevel.Level0))
                        .replace("[#n1]", getAllocatable().getChannel(ChannelLevel.Level1)));
        // set text "Operation clock" to lblOperationClock
        if (optOperationClock != null) {
            // Label text comes from the option name, replacing the hard-coded "Operation clock"
            // set during construction.
            new LabelTextBindingToOptionName(lblOperationClock, optOperationClock);

            // The combo's entries and selection follow optOperationClock.
            new ComboBindingOption(cmbOperationClock, optOperationClock);
        }
        // set text "Clock source" to lblClockSource
        if (optCountingClock != null) {
            // Same pattern as the operation clock: the option name replaces "Clock source" and the
            // combo follows the option.
            new LabelTextBindingToOptionName(lblClockSource, optCountingClock);

            new ComboBindingOption(cmbClockSource, optCountingClock);

            // The prompt label is also bound to the counting clock through
            // LabelTextBindingToRange, so it is tied to that option as well as carrying the
            // channel names substituted above.
            new LabelTextBindingToRange(lblPromptInfo, optCountingClock);
        }

    }

    protected void initializeInputSourceSettingUI() {
        // Each radio button is bound only when its item exists in the option; a button whose item
        // is missing keeps its construction-time selection state.
        if (optInputSrc != null) {
            if (optInputSrc.getItem("Tin") != null) {
                new RadioButtonBindingItem(btnTi, optInputSrc.getItem("Tin"));
            }
            if (optInputSrc.getItem("Elc") != null) {
                new RadioButtonBindingItem(btnElc, optInputSrc.getItem("Elc"));
                // Ties lblSet's visibility to selection of the Elc item, so the label appears only
                // while ELC is the input source.
                new LabelVisibleBindingToItemSelection(lblSet, optInputSrc.getItem("Elc"));
            }
            if (optInputSrc.getItem("fIMP") != null) {
                new RadioButtonBindingItem(btnfIMP, optInputSrc.getItem("fIMP"));
            }
            if (optInputSrc.getItem("fIL") != null) {
                new RadioButtonBindingItem(btnfIL, optInputSrc.getItem("fIL"));
            }
            if (optInputSrc.getItem("fSUB") != null) {
                new RadioButtonBindingItem(btnfSUB, optInputSrc.getItem("fSUB"));
            }
        }
    }

    /**
     * Noise filter and edge bindings are skipped when their option is null.
     */
    protected void initializeMeasureSettingUI() {
        if (optNoiseFilter != null) {
            // The check box tracks the option's "enable" item.
            new CheckButtonBindingItem(btnNoiseFilter, optNoiseFilter.getItem("enable"));
        }
        if (optInputedge != null) {
            // Both the label text and the combo entries come from the edge option.
            new LabelBindingOption(lblInputEdge, optInputedge);
            new ComboBindingOption(cmbEdg, optInputedge);
        }
        // The start-interrupt check box tracks the "enable" item of opStartInt.
        new CheckButtonBindingItem(btnStartINT, opStartInt.getItem("enable"));
    }

    /**
     * Interrupt enable and priority are bound independently, so either can be present without the
     * other.
     */
    protected void initializeInterruptSettingUI() {
        if (optIntEnable != null) {
            // Tracks the "enable" item of the interrupt enable option.
            new CheckButtonBindingItem(btnInt, optIntEnable.getItem("enable"));
        }
        if (optIntPriority != null) {
            // The priority label and combo are both driven by optIntPriority.
            new LabelBindingOption(lblPriority, optIntPriority);
            new ComboBindingOption(cmbPriority, optIntPriority);
        }
    }

    /**
     * Empty; this class releases nothing when the UI is torn down.
     */
    protected void deinitializeUI() {
    }

}
