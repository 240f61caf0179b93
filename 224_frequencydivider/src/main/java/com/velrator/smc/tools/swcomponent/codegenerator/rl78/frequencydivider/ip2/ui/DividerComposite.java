/*
 * Builds the SWT settings panel for a frequency divider and ties each widget to a named option.
 * The constructor only lays out five groups: prescaler, input source, divider settings, output and
 * interrupt. initializeOption looks the options up by key from the allocatable's option source.
 * initializeUI then binds labels, combos, checks, radios and the text field to those options or
 * their items, and it reads the option fields, so the lookup must come first. After binding, it
 * disposes every widget whose option or item is absent, so the panel shows only what the option
 * source supplies.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2.ui;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2.DividerMessages;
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
 * Panel for one allocatable. Its option fields stay null until initializeOption runs, and its
 * widget fields are all created in the constructor.
 */
public class DividerComposite extends AbstractComposite {

    /**
     * Adapter taken from the allocatable in initializeOption; every option field below is looked
     * up through it.
     */
    protected IAllocatableOptionSource optSource;

    /**
     * Holds the "deviderValue" option. Its item of the same name feeds the text field, which must
     * be an IDynamicItem, and the blue actual value label next to it.
     */
    private IOption optDeviderValue;

    private IOption optInputEdgeSelect;

    private IOption optGenInt;

    private IOption optEnableInt;

    /**
     * May be null; when it is, the noise check and its spare label are disposed.
     */
    private IOption optNoiseinput;

    private IOption optoutputvalue;
    
    /**
     * May be null; when it is, the slow mode check and its pin label are disposed.
     */
    private IOption optSlowMode;
    
    private IOption optIntPriority;
    
    private IOption optOperationClock;
    
    /**
     * Filled from the "ClockSource" key. It drives the clock source combo and the actual value
     * label in the prescaler group.
     */
    private IOption optCountingClock;
    
    /**
     * May be null, which removes the whole input source group. Each of its items ("Tin",
     * "TinFixed", "Ti03", "Ti03Fixed", "fIL", "fSL") is optional on its own.
     */
    private IOption optInputsetting;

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

    protected Label lblnoise;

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

    protected Button chkSlowMode;
    
    protected Label lblSlowModePin;


    /**
     * Sample text whose measured width, plus 25 pixels, becomes the first column width hint.
     */
    private String lbltextwidth = DividerMessages.textEdgeSelect;

    /**
     * Sample text whose measured width, plus 20 pixels, becomes the width hint for combos and the
     * divider text field.
     */
    private String cmbtwidth = "Sampling clock supply/128 ";

    /**
     * Default only; the constructor overwrites it with the measured value before any widget uses
     * it.
     */
    private int firstColWidth = 300;

    /**
     * Fixed width for the input source radios and fixed labels. It is also reused as the left
     * indent of the fSL radio.
     */
    private int InputColWidth = 195;
    private int comboItemWidth = 120;

    protected Label lbloutputvalue;

    protected Combo cmboutputvalue;

    protected Label lblDeviderValueac;

    protected Group grpInputSourceSetting;

    protected Button btnTi;

    protected Label lblSet;

    protected Label lbTiFixed;

    protected Button btnTi03;

    protected Label lbTi03Fixed;

    protected Button btnfIL;

    protected Button btnfSL;

    /**
     * Create the composite
     * @param parent
     * @param style
     */
    public DividerComposite(Composite parent, int style) {
        super(parent, style);

        // A GC on the parent measures text in the font it uses, so the column widths scale with
        // that font instead of the pixel defaults.
        GC gc = new GC(parent);
        /*call to get Title and drop down list width*/
        firstColWidth = gc.textExtent(lbltextwidth).x + 25;
        comboItemWidth = gc.textExtent(cmbtwidth).x + 20;
        // A GC holds a native graphics resource and must be disposed once the two measurements are
        // done.
        gc.dispose();

        // One column, so the five groups stack top to bottom in the order they are created.
        this.setLayout(new GridLayout(1, false));

        grpPrescalerSetting = new Group(this, SWT.NULL);
        // The group grabs spare horizontal space, so the small width hint only sets its minimum
        // preferred width.
        gdgrpPrescalerSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdgrpPrescalerSetting.widthHint = 100;
        grpPrescalerSetting.setLayoutData(gdgrpPrescalerSetting);
        grpPrescalerSetting.setText(DividerMessages.textgrpPres);
        // Five columns per row. Row one is the operation clock label and combo plus three empty
        // labels. Row two is the clock source label, its combo and the actual value label plus two
        // empty labels.
        GridLayout glgrpPrescalerSetting = new GridLayout(5, false);
        grpPrescalerSetting.setLayout(glgrpPrescalerSetting);

        lbloc = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gdlbloc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlbloc.widthHint = firstColWidth;
        lbloc.setLayoutData(gdlbloc);
        lbloc.setText("Operation clock");

        comboOper = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        GridData gdcomboOper = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcomboOper.widthHint = comboItemWidth;
        comboOper.setLayoutData(gdcomboOper);

        // The empty labels only fill grid cells, keeping the next label at the start of a new row.
        new Label(grpPrescalerSetting, SWT.NONE);

        new Label(grpPrescalerSetting, SWT.NONE);
        
        new Label(grpPrescalerSetting, SWT.NONE);
        lblCkClockSource = new Label(grpPrescalerSetting, SWT.NONE);
        GridData gdlblCkClockSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblCkClockSource.widthHint = firstColWidth;
        lblCkClockSource.setLayoutData(gdlblCkClockSource);
        lblCkClockSource.setText("Clock source");
        combock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        GridData gdcombock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcombock.widthHint = comboItemWidth;
        combock.setLayoutData(gdcombock);
        
        // Blue label beside the clock source combo. It is bound later to the counting clock
        // option's actual value.
        lblactualValue = new Label(grpPrescalerSetting, SWT.NONE);
        gd_lblactualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gd_lblactualValue.horizontalIndent = 25;
        gd_lblactualValue.widthHint = 400;
        lblactualValue.setLayoutData(gd_lblactualValue);
        lblactualValue.setText(DividerMessages.textlblActual);
        lblactualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

        new Label(grpPrescalerSetting, SWT.NONE);

        new Label(grpPrescalerSetting, SWT.NONE);

        grpInputSourceSetting = new Group(this, SWT.NULL);
        // Nine columns hold all six input source widgets on one row, leaving spare cells. A widget
        // disposed later simply frees its cell.
        GridLayout glgrpInputSourceSetting = new GridLayout(9, false);
        grpInputSourceSetting.setLayout(glgrpInputSourceSetting);
        grpInputSourceSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInputSourceSetting.setText(DividerMessages.DividerComposite_grpInputSourceSetting_text);
        btnTi = new Button(grpInputSourceSetting, SWT.RADIO);
        GridData gdbtnTi = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnTi.widthHint = InputColWidth;
        btnTi.setLayoutData(gdbtnTi);
        btnTi.setText("TI00");

        lbTiFixed = new Label(grpInputSourceSetting, SWT.NONE);
        GridData gdlblTI = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblTI.widthHint = InputColWidth;
        lbTiFixed.setLayoutData(gdlblTI);
        lbTiFixed.setText(DividerMessages.tinmFixed);

        btnTi03 = new Button(grpInputSourceSetting, SWT.RADIO);
        GridData gdbTi03 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbTi03.widthHint = InputColWidth;
        btnTi03.setLayoutData(gdbTi03);
        btnTi03.setText("TI03");

        lbTi03Fixed = new Label(grpInputSourceSetting, SWT.NONE);
        GridData gdbTi03Fixed = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbTi03Fixed.widthHint = InputColWidth;
        lbTi03Fixed.setLayoutData(gdbTi03Fixed);
        lbTi03Fixed.setText(DividerMessages.ti03Fixed);

        btnfIL = new Button(grpInputSourceSetting, SWT.RADIO);
        GridData gdbfIL = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnfIL.setLayoutData(gdbfIL);
        btnfIL.setText("fIL");

        btnfSL = new Button(grpInputSourceSetting, SWT.RADIO);
        GridData gdbfSL = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Unlike the other radios, fSL has no width hint and is pushed right by an indent equal to
        // one input column.
        gdbfSL.horizontalIndent = InputColWidth;
        btnfSL.setLayoutData(gdbfSL);
        btnfSL.setText("fSL");

        grpClockDevideSetting = new Group(this, SWT.NONE);
        // Three columns per row. Row one is the noise check spanning two cells plus a spare label,
        // row two is edge label, combo and empty label, row three is divider label, text and
        // actual value label, and row four is the interrupt check spanning all three.
        GridLayout glgrpClockDevideSetting = new GridLayout(3, false);
        grpClockDevideSetting.setLayout(glgrpClockDevideSetting);
        GridData gdgrpClockDevideSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gdgrpClockDevideSetting.widthHint = 496;
        grpClockDevideSetting.setLayoutData(gdgrpClockDevideSetting);
        grpClockDevideSetting.setText(DividerMessages.textgrpdividsetting);

        cbnoise = new Button(grpClockDevideSetting, SWT.CHECK);
        GridData gdcbnoise = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        cbnoise.setLayoutData(gdcbnoise);
        cbnoise.setText("Enable using noise filter of TI\\[#n0]\\[#n1] pin input signal");

        // Blank label that completes the noise row. It is disposed together with the noise check.
        lblnoise = new Label(grpClockDevideSetting, SWT.NONE);

        lblInputEdgeSelection = new Label(grpClockDevideSetting, SWT.NONE);
        GridData gdLblInputEdgeSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblInputEdgeSelection.widthHint = firstColWidth;
        lblInputEdgeSelection.setLayoutData(gdLblInputEdgeSelection);
        lblInputEdgeSelection.setText("Input edge");

        cmbInputEdgeSelection = new Combo(grpClockDevideSetting, SWT.READ_ONLY);
        GridData gdCmbInputEdgeSelection = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdCmbInputEdgeSelection.widthHint = comboItemWidth;
        cmbInputEdgeSelection.setLayoutData(gdCmbInputEdgeSelection);

        // Empty cell that ends the input edge row, so the divider label begins the next row.
        new Label(grpClockDevideSetting, SWT.NONE);

        lblDeviderValue = new Label(grpClockDevideSetting, SWT.NONE);
        GridData gdLblDeviderValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblDeviderValue.widthHint = firstColWidth;
        lblDeviderValue.setLayoutData(gdLblDeviderValue);
        lblDeviderValue.setText("Devider value");

        txtDeviderValue = new Text(grpClockDevideSetting, SWT.BORDER);
        GridData gdtxtDeviderValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdtxtDeviderValue.widthHint = comboItemWidth;
        txtDeviderValue.setLayoutData(gdtxtDeviderValue);
        // Text placed before any binding exists; initializeUI attaches a TextBindingItem to this
        // field afterwards.
        txtDeviderValue.setText("100");

        // Blue label with a 25 pixel indent. It is bound to the actual value of the divider item.
        lblDeviderValueac = new Label(grpClockDevideSetting, SWT.NONE);
        lblDeviderValueac.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
        GridData gdlblDeviderValueac = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblDeviderValueac.widthHint = 370;
        gdlblDeviderValueac.horizontalIndent = 25;
        lblDeviderValueac.setLayoutData(gdlblDeviderValueac);
        lblDeviderValueac.setText(DividerMessages.textlblActualvalue);

        btnIntGenerate = new Button(grpClockDevideSetting, SWT.CHECK);
        // Spans all three columns, so it sits on its own row under the divider value.
        btnIntGenerate.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
        btnIntGenerate.setText("Generate [#INT] when counting is started");

        groupoutput = new Group(this, SWT.NULL);
        // Two columns. Row one is the initial output label and combo; row two is the slow mode
        // check and its pin label.
        groupoutput.setLayout(new GridLayout(2, false));
        GridData gdgroupoutput = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdgroupoutput.widthHint = 781;
        groupoutput.setLayoutData(gdgroupoutput);
        groupoutput.setText(DividerMessages.textgrpoutput);

        lbloutputvalue = new Label(groupoutput, SWT.NONE);
        GridData gdlbloutputvalue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlbloutputvalue.widthHint = firstColWidth;
        lbloutputvalue.setLayoutData(gdlbloutputvalue);
        lbloutputvalue.setText("Initial output value");
        
        cmboutputvalue = new Combo(groupoutput, SWT.READ_ONLY);
        GridData gdcmboutputvalue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmboutputvalue.widthHint = comboItemWidth;
        cmboutputvalue.setLayoutData(gdcmboutputvalue);

        chkSlowMode = new Button(groupoutput, SWT.CHECK);
        GridData gdlchkMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlchkMode.widthHint = firstColWidth;
        chkSlowMode.setLayoutData(gdlchkMode);
        chkSlowMode.setText("Slow mode");

        lblSlowModePin = new Label(groupoutput, SWT.NONE);
        // This label grabs extra horizontal space, so the pin text can stretch beyond its 120
        // pixel hint.
        GridData gdlbldutyac = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gdlbldutyac.widthHint = 120;
        lblSlowModePin.setLayoutData(gdlbldutyac);
        lblSlowModePin.setForeground(SWTResourceManager.getColor(36));
        lblSlowModePin.setText(DividerMessages.lblSlwMdPin);
        
        grpInterruptSetting = new Group(this, SWT.NULL);
        // Two columns. The enable check spans both, and the priority label and combo share the
        // next row.
        GridLayout glgrpInterruptSetting = new GridLayout(2, false);
        grpInterruptSetting.setLayout(glgrpInterruptSetting);
        grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInterruptSetting.setText(DividerMessages.textgrpInterrupt);

        btnIntEnable = new Button(grpInterruptSetting, SWT.CHECK);
        btnIntEnable.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        btnIntEnable.setText("Enable [#module] interrupt ([#INT])");
  
        lblPriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblPriority.widthHint = firstColWidth;
        lblPriority.setLayoutData(gdLblPriority);
        lblPriority.setText("Priority");

        cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdCmbPriority.widthHint = comboItemWidth;
        cmbPriority.setLayoutData(gdCmbPriority);

    }


    @Override
    protected void initializeOption() {
        // All later option lookups go through this adapter.
        optSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);

        // Keys are looked up as written. Only InputSetting, Noiseinput and SlowMode are
        // null-checked before use, so the other options must exist when initializeUI runs.
        optCountingClock = this.optSource.getOption("ClockSource");
        optOperationClock = this.optSource.getOption("OperationClock");
        optNoiseinput = this.optSource.getOption("Noiseinput");
        optDeviderValue = this.optSource.getOption("deviderValue");
        optInputEdgeSelect = this.optSource.getOption("inputEdge");
        optGenInt = this.optSource.getOption("generateInt");
        optoutputvalue = this.optSource.getOption("outputvalue");
        optSlowMode = this.optSource.getOption("SlowMode");
        optEnableInt = this.optSource.getOption("enableInt");
        optIntPriority = this.optSource.getOption("intPriority");
        optInputsetting = this.optSource.getOption("InputSetting");
    }

    @Override
    protected void initializeUI() {
        // Reads the option fields set by initializeOption; each binding takes one widget and the
        // option or item that drives it.
        new LabelTextBindingToOptionName(this.lblDeviderValue, this.optDeviderValue);
        // The blue prescaler label follows the counting clock option, which is the "ClockSource"
        // key, and not the operation clock.
        new LabelTextBindingToOptionActualValue(this.lblactualValue, this.optCountingClock);
        // The cast requires the "deviderValue" item to implement IDynamicItem; any other item type
        // fails here with ClassCastException.
        new TextBindingItem(this.txtDeviderValue, (IDynamicItem) this.optDeviderValue
                .getItem("deviderValue"));
        // Widgets are bound only to items that exist. Widgets left unbound here are disposed
        // afterwards in setInputSourceUI, so no binding ever holds a disposed widget.
        if (optInputsetting != null) {
            if (optInputsetting.getItem("Tin") != null) {
                new RadioButtonBindingItem(this.btnTi, optInputsetting.getItem("Tin"));
            }
            if (optInputsetting.getItem("TinFixed") != null) {
                new LabelVisibleBindingToItemSelection(this.lbTiFixed, optInputsetting.getItem("TinFixed"));
            }
            if (optInputsetting.getItem("Ti03") != null) {
                new RadioButtonBindingItem(this.btnTi03, optInputsetting.getItem("Ti03"));
            }
            if (optInputsetting.getItem("Ti03Fixed") != null) {
                new LabelVisibleBindingToItemSelection(this.lbTi03Fixed, optInputsetting.getItem("Ti03Fixed"));
            }
            if (optInputsetting.getItem("fIL") != null) {
                new RadioButtonBindingItem(this.btnfIL, optInputsetting.getItem("fIL"));
            }
            if (optInputsetting.getItem("fSL") != null) {
                new RadioButtonBindingItem(this.btnfSL, optInputsetting.getItem("fSL"));
            }
        }

        // The label next to the divider text shows that item's actual value, while lblDeviderValue
        // above takes the option's name.
        new LabelTextBindingToItemActualValue(this.lblDeviderValueac, this.optDeviderValue.getItem("deviderValue"));
        new LabelBindingOption(lblInputEdgeSelection, optInputEdgeSelect);
        new ComboBindingOption(this.cmbInputEdgeSelection, this.optInputEdgeSelect);
        // The "Enable" item must exist in both interrupt options; getItem's result is passed on
        // without a check.
        new CheckButtonBindingItem(this.btnIntGenerate, this.optGenInt.getItem("Enable"));
        new CheckButtonBindingItem(this.btnIntEnable, this.optEnableInt.getItem("Enable"));
        // The noise filter check is bound only when that option exists; otherwise setInputSourceUI
        // disposes it.
        if (optNoiseinput != null) {
            new CheckButtonBindingItem(this.cbnoise, this.optNoiseinput.getItem("Enable"));
        }
        new LabelTextBindingToOptionName(this.lbloutputvalue, this.optoutputvalue);
        new ComboBindingOption(this.cmboutputvalue, this.optoutputvalue);     
        new ComboBindingOption(this.comboOper, this.optOperationClock);
        new LabelBindingOption(this.lbloc, this.optOperationClock);
        new ComboBindingOption(this.combock, this.optCountingClock);
        new LabelBindingOption(this.lblCkClockSource, this.optCountingClock);
        new LabelBindingOption(this.lblPriority, this.optIntPriority);
        new ComboBindingOption(this.cmbPriority, this.optIntPriority);
         // Slow mode is optional like the noise filter. Its widgets are removed in
         // setOutputSettingUI when the option is missing.
         if(optSlowMode != null)
        {
            new CheckButtonBindingItem(this.chkSlowMode, this.optSlowMode.getItem("Enable"));
         }
        // Disposal comes after all bindings. Each widget disposed here was skipped by the matching
        // null check above, so the two sets of checks must stay in step.
        setInputSourceUI();
        setOutputSettingUI();
        
    }


    /**
     * Removes input source widgets that have no backing option or item. Disposing the group also
     * disposes all six of its child widgets.
     */
    private void setInputSourceUI() {
        if (optInputsetting == null){
            grpInputSourceSetting.dispose();
        } else {
            if (optInputsetting.getItem("Tin") == null) {
                btnTi.dispose();
            }
            if (optInputsetting.getItem("TinFixed") == null) {
                lbTiFixed.dispose();
            }
            if (optInputsetting.getItem("Ti03") == null) {
                btnTi03.dispose();
            }
            if (optInputsetting.getItem("Ti03Fixed") == null) {
                lbTi03Fixed.dispose();
            }
            // The noise check and its blank label belong to the divider group, so they are
            // disposed one by one instead of with a group. This check runs only when the input
            // setting option exists.
            if (optNoiseinput == null) {
                cbnoise.dispose();
                lblnoise.dispose();
            }
            if (optInputsetting.getItem("fIL") == null) {
                btnfIL.dispose();
            }
            if (optInputsetting.getItem("fSL") == null) {
                btnfSL.dispose();
            }

        }

    }
    /**
     * Removes the slow mode check and its pin label when the option source has no "SlowMode"
     * option. The initial output row stays either way.
     */
    private void setOutputSettingUI() {
        if (optSlowMode == null){
            chkSlowMode.dispose();
            lblSlowModePin.dispose();
        } 
    }

    /**
     * No option state needs releasing when the panel is torn down.
     */
    @Override
    protected void deinitializeOption() {}

    /**
     * Widgets are not released here; they stay children of this composite.
     */
    @Override
    protected void deinitializeUI() {}
}
