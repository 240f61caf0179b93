/*
 * Builds a settings panel for a frequency divider component. The constructor lays out five stacked
 * groups of SWT widgets. initializeOption then looks up named options from the allocatable's
 * option source and stores them in shared fields. initializeUI wires labels, combos, check boxes
 * and one text field to those options by creating binding objects. Every initialize*UI method
 * reads the option fields that initializeOption fills, so initializeOption must run before
 * initializeUI; the teardown hooks release nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelInvisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip3.DividerMessages;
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
 * The option fields stay null until initializeOption runs. The widget fields are assigned only in
 * the constructor, and the binding objects created later are not kept in any field.
 */
public class DividerComposite extends AbstractComposite {
    /*********** Variables for option begin ***********/
    protected IAllocatableOptionSource optSource;
    /**
     * Each option field is filled by initializeOption using a fixed string key: for example
     * optDeviderValue uses "deviderValue" and optInputEdgeSelect uses "inputEdge".
     */
    protected IOption optDeviderValue;
    protected IOption optInputEdgeSelect;
    protected IOption optGenInt;
    protected IOption optEnableInt;
    protected IOption optNoiseinput;
    protected IOption optoutputvalue;
    protected IOption optIntPriority;
    protected IOption optOperationClock;
    /**
     * Looked up with the key "ClockSource", not "CountingClock", and bound to the clock-source
     * combo (combock) and its actual-value label.
     */
    protected IOption optCountingClock;
    /**
     * This is the only option that initializeInputSourceSettingUI checks for null before use;
     * every other option field is dereferenced directly and so must resolve to an option.
     */
    protected IOption optInputsetting;
    /*********** Variables for option end *************/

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
    protected GridData gdgrpInputSourceSetting;

    protected Label lbloc;
    protected Combo comboOper;

    protected Label lblCkClockSource;
    protected Label lblInputSource;
    protected Combo combock;
    protected Combo combockip;
    protected Label lblactualValue;
    protected GridData gd_lblactualValue;
    protected GridData gdtextBaud;
    protected Text textBaud;

    protected GridData gdlblBaud;
    protected Label lblscf;

    protected Group groupoutput;
    // set min width for the First column -->[common property]
    private String lbltextwidth = DividerMessages.textEdgeSelect;
    /**
     * The pixel width of this sample string, plus 20, becomes the width hint shared by all combos
     * and the divider text box.
     */
    private String cmbtwidth = "Sampling clock supply/128 ";
    /**
     * Both starting values (300 and 120) are replaced in the constructor by measured widths, so
     * they matter only to code that reads them before that point.
     */
    private int firstColWidth = 300;
    private int comboItemWidth = 120;
    protected Label lbloutputvalue;
    protected Combo cmboutputvalue;
    protected Label lblDeviderValueac; 
    protected Group grpInputSourceSetting;
    protected Label lblSet;

    /**
     * Create the composite
     *
     * @param parent
     * @param style
     */
    public DividerComposite(Composite parent, int style) {
        super(parent, style);

        // get the width of the messages
        GC gc = new GC(parent);
        // Measures with a GC on the parent, so the parent's font is used; for example, a label
        // text that measures 180 px gives firstColWidth 205.
        firstColWidth = gc.textExtent(lbltextwidth).x + 25;
        comboItemWidth = gc.textExtent(cmbtwidth).x+20; 
        // The GC is disposed as soon as both measurements are taken, because it holds a native
        // graphics resource.
        gc.dispose();
        // A single-column grid stacks the groups vertically in creation order: prescaler, input
        // source, divider, output, then interrupt.
        setLayout(new GridLayout(1, false));/*********** Prescaler setting *****************************/
        grpPrescalerSetting = new Group(this, SWT.NONE);
        gdgrpPrescalerSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdgrpPrescalerSetting.widthHint = 100;
        grpPrescalerSetting.setLayoutData(gdgrpPrescalerSetting);
        grpPrescalerSetting.setText(DividerMessages.textgrpPres);
        // This five-column grid fills row by row, so each row is padded with empty labels until it
        // has exactly five cells.
        GridLayout glgrpPrescalerSetting = new GridLayout(5, false);
        grpPrescalerSetting.setLayout(glgrpPrescalerSetting);

        // 1st row
        lbloc = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gdlbloc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlbloc.widthHint = firstColWidth;
        lbloc.setLayoutData(gdlbloc);
        lbloc.setText("Operation clock");

        comboOper = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        GridData gdcomboOper = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcomboOper.widthHint = comboItemWidth;
        comboOper.setLayoutData(gdcomboOper);

        // Three empty cells complete the five-cell first row (label, combo, three blanks). Without
        // them, the clock-source label would flow into row 1 beside the operation-clock combo.
        new Label(grpPrescalerSetting, SWT.NONE);
        new Label(grpPrescalerSetting, SWT.NONE);
        new Label(grpPrescalerSetting, SWT.NONE);

        // 2nd row
        lblCkClockSource = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gdlblCkClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblCkClockSource.widthHint = firstColWidth;
        lblCkClockSource.setLayoutData(gdlblCkClockSource);
        lblCkClockSource.setText("Clock source");
        combock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        GridData gdcombock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcombock.widthHint = comboItemWidth;
        combock.setLayoutData(gdcombock);

        lblactualValue = new Label(grpPrescalerSetting, SWT.NONE);
        // Grabs the extra horizontal space so the actual-value text can widen. The indent of 25
        // separates it from the combo.
        gd_lblactualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gd_lblactualValue.horizontalIndent = 25;
        gd_lblactualValue.widthHint = 400;
        lblactualValue.setLayoutData(gd_lblactualValue);
        // This message text shows only until initializeUI binds the label to optCountingClock's
        // actual value.
        lblactualValue.setText(DividerMessages.textlblActual);
        lblactualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

        // Two blanks bring the second row to five cells (label, combo, actual-value label, two
        // blanks).
        new Label(grpPrescalerSetting, SWT.NONE);
        new Label(grpPrescalerSetting, SWT.NONE);
        /*********** Input source setting **************************/
        grpInputSourceSetting = new Group(this, SWT.NONE);
        gdgrpInputSourceSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdgrpInputSourceSetting.widthHint = 100;
        grpInputSourceSetting.setLayoutData(gdgrpInputSourceSetting);
        grpInputSourceSetting.setText(DividerMessages.DividerComposite_grpInputSourceSetting_text);
        // Uses five columns like the prescaler group, so both groups use the same column
        // structure.
        GridLayout glgrpInputSourceSetting = new GridLayout(5, false);
        grpInputSourceSetting.setLayout(glgrpInputSourceSetting);

        // 1st row
        lblInputSource = new Label(grpInputSourceSetting, SWT.NONE);
        GridData gdlblInputSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblInputSource.widthHint = firstColWidth;
        lblInputSource.setLayoutData(gdlblInputSource);
        lblInputSource.setText("Input select");
        combockip = new Combo(grpInputSourceSetting, SWT.READ_ONLY);
        GridData gdcombockip = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcombockip.widthHint = comboItemWidth;
        combockip.setLayoutData(gdcombockip);

        lblSet = new Label(grpInputSourceSetting, SWT.NONE);
        GridData gdlblSetElc = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gdlblSetElc.horizontalIndent = 25;
        gdlblSetElc.widthHint = 400;
        lblSet.setLayoutData(gdlblSetElc);
        lblSet.setText(DividerMessages.lblSet);
        // Colored through a numeric color id instead of an SWT.COLOR_* constant as used elsewhere.
        lblSet.setForeground(SWTResourceManager.getColor(36));
        // Starts hidden. If optInputsetting exists, initializeInputSourceSettingUI later ties this
        // label to the option's item "Tin"; if it is absent, the label stays hidden.
        lblSet.setVisible(false);

        new Label(grpInputSourceSetting, SWT.NONE);
        /*********** Clock Devider Setting *******************************/
        grpClockDevideSetting = new Group(this, SWT.NONE);
        // Three columns: label, input control, then an actual-value label or a blank.
        GridLayout glgrpClockDevideSetting = new GridLayout(3, false);
        grpClockDevideSetting.setLayout(glgrpClockDevideSetting);
        GridData gdgrpClockDevideSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdgrpClockDevideSetting.widthHint = 496;
        grpClockDevideSetting.setLayoutData(gdgrpClockDevideSetting);
        grpClockDevideSetting.setText(DividerMessages.textgrpdividsetting);
        cbnoise = new Button(grpClockDevideSetting, SWT.CHECK);

        // 1st row
        GridData gdcbnoise = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        cbnoise.setLayoutData(gdcbnoise);
        cbnoise.setText("Enable using noise filter of TI\\[#n0]\\[#n1] pin input signal");

        new Label(grpClockDevideSetting, SWT.NONE);
        // 2nd row
        lblInputEdgeSelection = new Label(grpClockDevideSetting, SWT.NONE);
        GridData gdLblInputEdgeSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblInputEdgeSelection.widthHint = firstColWidth;
        lblInputEdgeSelection.setLayoutData(gdLblInputEdgeSelection);
        lblInputEdgeSelection.setText("Input edge");

        cmbInputEdgeSelection = new Combo(grpClockDevideSetting, SWT.READ_ONLY);
        GridData gdCmbInputEdgeSelection = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdCmbInputEdgeSelection.widthHint = comboItemWidth;
        cmbInputEdgeSelection.setLayoutData(gdCmbInputEdgeSelection);

        new Label(grpClockDevideSetting, SWT.NONE);

        // 3rd row
        lblDeviderValue = new Label(grpClockDevideSetting, SWT.NONE);
        GridData gdLblDeviderValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblDeviderValue.widthHint = firstColWidth;
        lblDeviderValue.setLayoutData(gdLblDeviderValue);
        lblDeviderValue.setText("Devider value");

        // A plain bordered text field, unlike the read-only combos, so the divider value is typed
        // rather than chosen from a list.
        txtDeviderValue = new Text(grpClockDevideSetting, SWT.BORDER);
        GridData gdtxtDeviderValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdtxtDeviderValue.widthHint = comboItemWidth;
        txtDeviderValue.setLayoutData(gdtxtDeviderValue);
        // This initial text is set before any binding exists; initializeFrequencyDividerSettingUI
        // later binds the field to the "deviderValue" item.
        txtDeviderValue.setText("100");

        lblDeviderValueac = new Label(grpClockDevideSetting, SWT.NONE);

        lblDeviderValueac.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
        GridData gdlblDeviderValueac = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The fixed width of 370 with an indent of 25 keeps the actual divider value beside the
        // text box without widening the group.
        gdlblDeviderValueac.widthHint = 370;
        gdlblDeviderValueac.horizontalIndent = 25;
        lblDeviderValueac.setLayoutData(gdlblDeviderValueac);
        lblDeviderValueac.setText(DividerMessages.textlblActualvalue);

        btnIntGenerate = new Button(grpClockDevideSetting, SWT.CHECK);

        // 4th row
        btnIntGenerate.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
        btnIntGenerate.setText("Generate [#INT] when counting is started");

        /*********** Output setting *****************************/
        groupoutput = new Group(this, SWT.NONE);
        // A two-column grid is enough because the output row has only a label and a combo.
        groupoutput.setLayout(new GridLayout(2, false));
        GridData gdgroupoutput = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdgroupoutput.widthHint = 781;
        groupoutput.setLayoutData(gdgroupoutput);
        groupoutput.setText(DividerMessages.textgrpoutput);

        // 1st row
        lbloutputvalue = new Label(groupoutput, SWT.NONE);
        GridData gdlbloutputvalue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlbloutputvalue.widthHint = firstColWidth;
        lbloutputvalue.setLayoutData(gdlbloutputvalue);
        lbloutputvalue.setText("Initial output value");
        cmboutputvalue = new Combo(groupoutput, SWT.READ_ONLY);
        GridData gdcmboutputvalue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmboutputvalue.widthHint = comboItemWidth;
        cmboutputvalue.setLayoutData(gdcmboutputvalue);
        /*********** Interrupt setting ********************************/
        grpInterruptSetting = new Group(this, SWT.NONE);
        GridLayout glgrpInterruptSetting = new GridLayout(2, false);
        grpInterruptSetting.setLayout(glgrpInterruptSetting);
        grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInterruptSetting.setText(DividerMessages.textgrpInterrupt);
        btnIntEnable = new Button(grpInterruptSetting, SWT.CHECK);
        // 1st row
        btnIntEnable.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        btnIntEnable.setText("Enable [#module] interrupt ([#INT])");

        // 2nd row
        lblPriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblPriority.widthHint = firstColWidth;
        lblPriority.setLayoutData(gdLblPriority);
        lblPriority.setText("Priority");

        cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        // Aligned LEFT instead of FILL, so the priority combo keeps its comboItemWidth hint
        // instead of stretching.
        GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdCmbPriority.widthHint = comboItemWidth;
        cmbPriority.setLayoutData(gdCmbPriority);
    }

    @Override
    protected void initializeOption() {
        // Gets the option source through the allocatable's adapter lookup. Every option field
        // below is read from this one source.
        optSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);

        // Set the options, which will be used in the whole composite
        optCountingClock = optSource.getOption("ClockSource");
        optOperationClock = optSource.getOption("OperationClock");
        optNoiseinput = optSource.getOption("Noiseinput");
        optDeviderValue = optSource.getOption("deviderValue");
        optInputEdgeSelect = optSource.getOption("inputEdge");
        optGenInt = optSource.getOption("generateInt");

        optoutputvalue = optSource.getOption("outputvalue");
        optEnableInt = optSource.getOption("enableInt");
        optIntPriority = optSource.getOption("intPriority");
        optInputsetting = optSource.getOption("InputSetting");
    }

    @Override
    protected void initializeUI() {
        // bind the UI and options
        initializePrescalerSettingUI();
        initializeInputSourceSettingUI();
        initializeFrequencyDividerSettingUI();
        initializeOutputSettingUI();
        initializeInterruptSettingUI();
    }

    protected void initializePrescalerSettingUI() {
        // Source of operation clock
        new ComboBindingOption(comboOper, optOperationClock);
        new LabelBindingOption(lbloc, optOperationClock);

        // Source of counting clock
        new ComboBindingOption(combock, optCountingClock);
        new LabelBindingOption(lblCkClockSource, optCountingClock);
        new LabelTextBindingToOptionActualValue(lblactualValue, optCountingClock);
    }

    protected void initializeInputSourceSettingUI() {
        // Source of INPUT SOURCE clock
        if (optInputsetting != null) {
            // The label's visibility follows the "Tin" item of the input-setting option.
            new LabelInvisibleBindingToItemSelection(lblSet, optInputsetting.getItem("Tin"));
            // The same label's text is also bound to the option, so lblSet has two bindings: one
            // for visibility, one for text.
            new LabelTextBindingToItemName(lblSet, optInputsetting);
            new ComboBindingOption(combockip, optInputsetting);
        }
    }

    protected void initializeFrequencyDividerSettingUI() {
        // The noise-filter check box is bound to the "Enable" item of the Noiseinput option, not
        // to the option as a whole.
        new CheckButtonBindingItem(cbnoise, optNoiseinput.getItem("Enable"));

        // Set input Edge selection
        new LabelBindingOption(lblInputEdgeSelection, optInputEdgeSelect);
        new ComboBindingOption(cmbInputEdgeSelection, optInputEdgeSelect);

        // Set the Devider Value
        new LabelTextBindingToOptionName(lblDeviderValue, optDeviderValue);

        // The cast requires the "deviderValue" item to implement IDynamicItem; any other item type
        // makes construction fail with ClassCastException.
        new TextBindingItem(txtDeviderValue, (IDynamicItem) optDeviderValue.getItem("deviderValue"));
        // The same "deviderValue" item drives both the text box and the actual-value label beside
        // it.
        new LabelTextBindingToItemActualValue(lblDeviderValueac, optDeviderValue.getItem("deviderValue"));

        // Set the checkbox of generating int when the counting is started.
        new CheckButtonBindingItem(btnIntGenerate, optGenInt.getItem("Enable"));
    }

    protected void initializeOutputSettingUI() {
        // Initial output value
        new LabelTextBindingToOptionName(lbloutputvalue, optoutputvalue);
        new ComboBindingOption(cmboutputvalue, optoutputvalue);
    }

    protected void initializeInterruptSettingUI() {
        // INT Enable
        new CheckButtonBindingItem(btnIntEnable, optEnableInt.getItem("Enable"));
        // The label and combo bind to the same priority option, in the pattern used for the
        // edge-selection and operation-clock rows.
        new LabelBindingOption(lblPriority, optIntPriority);
        new ComboBindingOption(cmbPriority, optIntPriority);
    }


    @Override
    protected void deinitializeOption() {
        // Do nothing here.
    }

    @Override
    protected void deinitializeUI() {
        // Do nothing here.
    }
}
