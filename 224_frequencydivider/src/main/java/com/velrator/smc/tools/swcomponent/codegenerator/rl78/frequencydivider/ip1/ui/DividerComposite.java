/*
 * Builds an SWT settings panel for a frequency divider component and links each widget to an
 * option of the component's allocatable. The constructor only lays out five stacked groups in a
 * one-column grid: prescaler, input source, divider, output and interrupt. It measures sample text
 * first, so the label and combo columns line up across the groups. initializeOption then looks up
 * the options by key, and initializeUI, which reads those option fields, wraps each widget in a
 * binding object. The code relies on the constructor, initializeOption and initializeUI running in
 * that order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip1.DividerMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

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
 * Holds two sets of fields: widgets made by the constructor and options fetched by
 * initializeOption, which initializeUI joins together.
 */
public class DividerComposite extends
        AbstractComposite {

    protected IAllocatableOptionSource optSource;
    protected IOption optDeviderValue;
    protected IOption optInputEdgeSelect;
    protected IOption optGenInt;
    protected IOption optEnableInt;
    protected IOption optNoiseinput;
    protected IOption optoutputvalue;
    protected IOption optIntPriority;
    protected IOption optOperationClock;
    protected IOption optCountingClock;
    protected IOption optInputsetting;
    protected Group grpClockDevideSetting;
    protected Label lblDeviderValue;
    protected Text txtDeviderValue;
    protected Label lblInputEdgeSelection;
    protected Combo cmbInputEdgeSelection;
    protected Button btnIntGenerate;

    protected Group grpInterruptSetting;
    protected Button btnIntEnable;
    protected Label lblPriority;
    protected Combo cmbPriority;
    protected Button cbnoise;
    protected Group grpPrescalerSetting;
    protected GridData gdgrpPrescalerSetting;
    protected Label lbloc;
    protected Combo comboOper;
    protected Label lblCkClockSource;
    protected Combo combock;
    protected Label lblactualValue;
    protected GridData gd_lblactualValue;

    protected GridData gdtextBaud;
    protected Text textBaud;
    protected GridData gdlblBaud;

    protected Label lblscf;
    protected Group groupoutput;

    /**
     * The rendered widths of these two strings set the shared column widths; 300 and 120 are only
     * defaults, which the constructor replaces after measuring the text.
     */
    private String lbltextwidth = DividerMessages.textEdgeSelect;
    private String cmbtwidth = "Sampling clock supply/128 ";
    private int firstColWidth = 300;
    private int comboItemWidth = 120;
    protected Label lbloutputvalue;
    protected Combo cmboutputvalue;
    protected Label lblDeviderValueac;
    protected Button btnTi;
    protected Button btnElcl;
    protected Group grpInputSourceSetting;
    protected Label lblSet;

    public DividerComposite(Composite parent,
            int style) {
        super(parent, style);

        // The GC holds a native resource, so it is disposed right after the two measurements; if
        // textEdgeSelect renders 180 px wide, for example, firstColWidth becomes 205.
        GC gc = new GC(parent);
        this.firstColWidth = gc.textExtent(lbltextwidth).x + 25;
        this.comboItemWidth = gc.textExtent(cmbtwidth).x + 20;
        gc.dispose();

        setLayout(new GridLayout(1, false));

        grpPrescalerSetting = new Group(this, 0);
        // 4 is SWT.FILL in both directions with horizontal grab, so the group still stretches to
        // the window width and the hint of 100 only sets its preferred size.
        gdgrpPrescalerSetting = new GridData(4, 4, true, false, 1, 1);
        gdgrpPrescalerSetting.widthHint = 100;
        grpPrescalerSetting.setLayoutData(gdgrpPrescalerSetting);
        grpPrescalerSetting.setText(DividerMessages.textgrpPres);
        // There are five columns: the first row is a label, a combo and three filler labels, and
        // the second is a label, a combo, the actual-value label and two fillers, so each row
        // fills exactly five cells.
        GridLayout glgrpPrescalerSetting = new GridLayout(5, false);
        grpPrescalerSetting.setLayout(glgrpPrescalerSetting);

        lbloc = new Label(grpPrescalerSetting, 0);
        // 16777216 is SWT.CENTER, which centers the label vertically within its row.
        GridData gdlbloc = new GridData(4, 16777216, false, false, 1, 1);
        gdlbloc.widthHint = firstColWidth;
        lbloc.setLayoutData(gdlbloc);
        lbloc.setText("Operation clock");

        // Style 8 is SWT.READ_ONLY; no entries are added here, and initializeUI binds the combo to
        // the operation clock option.
        comboOper = new Combo(grpPrescalerSetting, 8);
        GridData gdcomboOper = new GridData(4, 16777216, false, false, 1, 1);
        gdcomboOper.widthHint = comboItemWidth;
        comboOper.setLayoutData(gdcomboOper);

        // These fillers complete the first row, so the clock source label starts the second row.
        new Label(grpPrescalerSetting, 0);
        new Label(grpPrescalerSetting, 0);
        new Label(grpPrescalerSetting, 0);

        lblCkClockSource = new Label(grpPrescalerSetting, 0);
        GridData gdlblCkClockSource = new GridData(4, 16777216, false, false, 1,
                        1);
        gdlblCkClockSource.widthHint = firstColWidth;
        lblCkClockSource.setLayoutData(gdlblCkClockSource);
        lblCkClockSource.setText("Clock source");

        combock = new Combo(grpPrescalerSetting, 8);
        GridData gdcombock = new GridData(4, 16777216, false, false, 1, 1);
        gdcombock.widthHint = comboItemWidth;
        combock.setLayoutData(gdcombock);

        // horizontalIndent moves the label 25 px away from the combo; initializeUI binds it to the
        // counting clock option's actual value.
        this.lblactualValue = new Label(grpPrescalerSetting, 0);
        gd_lblactualValue = new GridData(4, 16777216, true, false, 1, 1);
        gd_lblactualValue.horizontalIndent = 25;
        gd_lblactualValue.widthHint = 400;
        lblactualValue.setLayoutData(gd_lblactualValue);
        lblactualValue.setText(DividerMessages.textlblActual);
        this.lblactualValue.setForeground(SWTResourceManager.getColor(9));

        // These two fillers take the last two cells of the second row, which the label's span of
        // one leaves empty.
        new Label(grpPrescalerSetting, 0);
        new Label(grpPrescalerSetting, 0);

        grpInputSourceSetting = new Group(this, 0);
        // There are three columns for the two radio buttons and the note label, all on one row.
        GridLayout glgrpInputSourceSetting = new GridLayout(3, false);
        grpInputSourceSetting.setLayout(glgrpInputSourceSetting);
        grpInputSourceSetting
                .setLayoutData(new GridData(4, 4, true, false, 1, 1));
        grpInputSourceSetting
                .setText(DividerMessages.DividerComposite_grpInputSourceSetting_text);

        // 16 is SWT.RADIO; the two radios share a parent, so SWT treats them as one group and
        // selecting one clears the other.
        this.btnTi = new Button(grpInputSourceSetting, 16);
        GridData gdbtnTi = new GridData(16384, 16777216, false, false, 1, 1);
        gdbtnTi.widthHint = this.firstColWidth;
        btnTi.setLayoutData(gdbtnTi);
        btnTi.setText("TI00");

        this.btnElcl = new Button(grpInputSourceSetting, 16);
        btnElcl.setText("ELCL");

        // The label starts hidden, and initializeUI ties its visibility to the selection of the
        // Elcl item.
        this.lblSet = new Label(grpInputSourceSetting, 0);
        GridData gdlblSet = new GridData(16384, 16777216, false, false, 1, 1);
        gdlblSet.horizontalIndent = 25;
        lblSet.setLayoutData(gdlblSet);
        lblSet.setVisible(false);
        lblSet.setText(DividerMessages.lblSet);
        lblSet.setForeground(SWTResourceManager.getColor(36));

        grpClockDevideSetting = new Group(this, 0);
        // There are three columns: each row here is either padded with a filler label or filled by
        // a widget that spans columns.
        GridLayout glgrpClockDevideSetting = new GridLayout(3, false);
        grpClockDevideSetting.setLayout(glgrpClockDevideSetting);
        GridData gdgrpClockDevideSetting = new GridData(4, 16777216, true,
                        false, 1, 1);
        gdgrpClockDevideSetting.widthHint = 496;
        grpClockDevideSetting.setLayoutData(gdgrpClockDevideSetting);
        grpClockDevideSetting.setText(DividerMessages.textgrpdividsetting);

        // 32 is SWT.CHECK; the box spans two of the three columns, and the filler label after it
        // completes the row.
        this.cbnoise = new Button(grpClockDevideSetting, 32);
        GridData gdcbnoise = new GridData(16384, 16777216, false, false, 2, 1);
        cbnoise.setLayoutData(gdcbnoise);
        cbnoise.setText("Enable using noise filter of TI\\[#n0]\\[#n1] "
                + "pin input signal");

        new Label(grpClockDevideSetting, 0);

        lblInputEdgeSelection = new Label(grpClockDevideSetting, 0);
        GridData gdLblInputEdgeSelection = new GridData(16384, 16777216, false,
                        false, 1, 1);
        gdLblInputEdgeSelection.widthHint = this.firstColWidth;
        lblInputEdgeSelection.setLayoutData(gdLblInputEdgeSelection);
        lblInputEdgeSelection.setText("Input edge");

        cmbInputEdgeSelection = new Combo(grpClockDevideSetting, 8);
        GridData gdCmbInputEdgeSelection = new GridData(4, 16777216, false,
                        false, 1, 1);
        gdCmbInputEdgeSelection.widthHint = this.comboItemWidth;
        cmbInputEdgeSelection.setLayoutData(gdCmbInputEdgeSelection);

        // This filler takes the third cell, so the divider label starts a new row.
        new Label(grpClockDevideSetting, 0);

        lblDeviderValue = new Label(grpClockDevideSetting, 0);
        GridData gdLblDeviderValue = new GridData(16384, 16777216, false, false,
                        1, 1);
        gdLblDeviderValue.widthHint = this.firstColWidth;
        lblDeviderValue.setLayoutData(gdLblDeviderValue);
        lblDeviderValue.setText("Devider value");

        // 2048 is SWT.BORDER; the "100" set here is only the text the field holds before
        // initializeUI binds it to the divider value item.
        txtDeviderValue = new Text(grpClockDevideSetting, 2048);
        GridData gdtxtDeviderValue = new GridData(4, 16777216, false, false, 1,
                        1);
        gdtxtDeviderValue.widthHint = this.comboItemWidth;
        txtDeviderValue.setLayoutData(gdtxtDeviderValue);
        txtDeviderValue.setText("100");

        // This label is the third cell of the divider row, and initializeUI binds it to the same
        // item as the text field next to it.
        this.lblDeviderValueac = new Label(grpClockDevideSetting, 0);
        lblDeviderValueac.setForeground(SWTResourceManager.getColor(9));
        GridData gdlblDeviderValueac = new GridData(16384, 16777216, false,
                        false, 1, 1);
        gdlblDeviderValueac.widthHint = 370;

        gdlblDeviderValueac.horizontalIndent = 25;
        lblDeviderValueac.setLayoutData(gdlblDeviderValueac);
        lblDeviderValueac.setText(DividerMessages.textlblActualvalue);

        // The check box spans all three columns, so it sits alone on the group's last row.
        btnIntGenerate = new Button(grpClockDevideSetting, 32);
        btnIntGenerate.setLayoutData(new GridData(16384, 16777216, false,
                        false, 3, 1));
        btnIntGenerate.setText("Generate [#INT] when counting is started");

        groupoutput = new Group(this, 0);
        // There are two columns: the label's width hint keeps the combo aligned with the combos in
        // the other groups.
        groupoutput.setLayout(new GridLayout(2, false));
        GridData gdgroupoutput = new GridData(4, 4, true, false, 1, 1);
        gdgroupoutput.widthHint = 781;
        groupoutput.setLayoutData(gdgroupoutput);
        groupoutput.setText(DividerMessages.textgrpoutput);

        lbloutputvalue = new Label(groupoutput, 0);
        GridData gdlbloutputvalue = new GridData(16384, 16777216, false, false,
                        1, 1);
        gdlbloutputvalue.widthHint = this.firstColWidth;
        lbloutputvalue.setLayoutData(gdlbloutputvalue);
        lbloutputvalue.setText("Initial output value");

        cmboutputvalue = new Combo(groupoutput, 8);
        GridData gdcmboutputvalue = new GridData(4, 16777216, false, false, 1,
                        1);
        gdcmboutputvalue.widthHint = this.comboItemWidth;
        cmboutputvalue.setLayoutData(gdcmboutputvalue);

        grpInterruptSetting = new Group(this, 0);
        GridLayout glgrpInterruptSetting = new GridLayout(2, false);
        grpInterruptSetting.setLayout(glgrpInterruptSetting);
        grpInterruptSetting
                .setLayoutData(new GridData(4, 4, true, false, 1, 1));
        grpInterruptSetting.setText(DividerMessages.textgrpInterrupt);

        // The check box spans both columns, so the priority label and combo form the next row.
        btnIntEnable = new Button(grpInterruptSetting, 32);
        btnIntEnable.setLayoutData(new GridData(4, 16777216, true, false, 2, 1));
        btnIntEnable.setText("Enable [#module] interrupt ([#INT])");

        lblPriority = new Label(grpInterruptSetting, 0);
        GridData gdLblPriority = new GridData(16384, 16777216, false, false, 1,
                        1);
        gdLblPriority.widthHint = this.firstColWidth;
        lblPriority.setLayoutData(gdLblPriority);
        lblPriority.setText("Priority");

        cmbPriority = new Combo(grpInterruptSetting, 8);
        // Unlike the other combos, this one grabs horizontal space, but its width hint still sets
        // its preferred size.
        GridData gdCmbPriority = new GridData(16384, 16777216, true, false, 1,
                        1);
        gdCmbPriority.widthHint = this.comboItemWidth;
        cmbPriority.setLayoutData(gdCmbPriority);

    }

    /**
     * Must run before initializeUI, which dereferences every option fetched here. Each key must
     * name an option of this allocatable, and the adapter must be an IAllocatableOptionSource or
     * the assignment throws ClassCastException.
     */
    protected void initializeOption() {
        this.optSource = (getAllocatable()
                .getAdapter(IAllocatableOptionSource.class));

        this.optCountingClock = this.optSource.getOption("ClockSource");
        this.optOperationClock = this.optSource.getOption("OperationClock");
        this.optNoiseinput = this.optSource.getOption("Noiseinput");
        this.optDeviderValue = this.optSource.getOption("deviderValue");
        this.optInputEdgeSelect = this.optSource.getOption("inputEdge");
        this.optGenInt = this.optSource.getOption("generateInt");
        this.optoutputvalue = this.optSource.getOption("outputvalue");
        this.optEnableInt = this.optSource.getOption("enableInt");
        this.optIntPriority = this.optSource.getOption("intPriority");

        this.optInputsetting = this.optSource.getOption("InputSetting");
    }

    /**
     * No binding is stored in a field, so every link between a widget and its option is held only
     * by these binding objects. The method throws NullPointerException if initializeOption has not
     * run first.
     */
    protected void initializeUI() {
        new LabelTextBindingToOptionName(this.lblDeviderValue,
                        this.optDeviderValue);
        new LabelTextBindingToOptionActualValue(this.lblactualValue,
                        this.optCountingClock);
        // The cast throws ClassCastException unless the option's deviderValue item is an
        // IDynamicItem.
        new TextBindingItem(txtDeviderValue, (IDynamicItem) this.optDeviderValue
                .getItem("deviderValue"));

        // Both radios bind to items of the one InputSetting option, matching the single radio
        // group made in the constructor.
        new RadioButtonBindingItem(this.btnTi,
                        this.optInputsetting.getItem("Tin"));
        new RadioButtonBindingItem(this.btnElcl,
                        this.optInputsetting.getItem("Elcl"));

        // The Elcl item is bound a second time here, so the note label's visibility follows the
        // same item as the ELCL radio.
        new LabelVisibleBindingToItemSelection(this.lblSet,
                        this.optInputsetting.getItem("Elcl"));

        // This label binds to the same item as the text field, so both read one value.
        new LabelTextBindingToItemActualValue(lblDeviderValueac,
                        this.optDeviderValue.getItem("deviderValue"));
        new LabelBindingOption(lblInputEdgeSelection, this.optInputEdgeSelect);
        new ComboBindingOption(cmbInputEdgeSelection, this.optInputEdgeSelect);
        // Each of the three check boxes binds to the "Enable" item of a different option.
        new CheckButtonBindingItem(btnIntGenerate,
                        this.optGenInt.getItem("Enable"));
        new CheckButtonBindingItem(btnIntEnable,
                        this.optEnableInt.getItem("Enable"));
        new CheckButtonBindingItem(this.cbnoise,
                        this.optNoiseinput.getItem("Enable"));
        new LabelTextBindingToOptionName(this.lbloutputvalue,
                        this.optoutputvalue);
        new ComboBindingOption(this.cmboutputvalue, this.optoutputvalue);

        // Each prescaler combo and its label bind to the same option, so the label's text and the
        // combo's choices come from one source.
        new ComboBindingOption(this.comboOper, this.optOperationClock);
        new LabelBindingOption(this.lbloc, this.optOperationClock);
        new ComboBindingOption(this.combock, this.optCountingClock);
        new LabelBindingOption(this.lblCkClockSource, this.optCountingClock);
        new LabelBindingOption(this.lblPriority, this.optIntPriority);
        new ComboBindingOption(this.cmbPriority, this.optIntPriority);
    }

    /**
     * The method is empty, so the option fields keep their references until initializeOption runs
     * again and replaces them.
     */
    protected void deinitializeOption() {
    }

    protected void deinitializeUI() {
    }
}
