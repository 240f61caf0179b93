/*
 * Builds the OSTM settings panel for one channel and ties its widgets to the allocatable's
 * options. The constructor measures text widths with a GC. It then lays out a mode group, with the
 * mode radio buttons, the comparing value text, the unit combo and an actual-value label, and an
 * interrupt group with two enable check boxes and a priority combo. initializeOption looks up six
 * options by id from the allocatable's option source and stores them in protected fields.
 * initializeUI then creates one binding object per widget from those fields, so initializeOption
 * must have run first. deinitializeOption clears the fields again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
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
 * OSTM(IP1) SETTING UI
 * 
 */
public abstract class AbstractOSTMComposite extends AbstractComposite {
    /** option of OSTM mode setting */
    protected IOption  optOSTMModeSetting;

    /** option of comparing value */
    protected IOption  optComparingValue;

    /** Unit of comparing value */
    protected IOption  optIntervalUnit;

    /** OSTM[#n] interrupt enable(INTOSTM[#n]) */
    protected IOption  optIntEnable;

    /** Enable the interrupt when counting start */
    protected IOption  optCountIntEnable;

    /** Priority */
    protected IOption  optPriority;

    protected Composite compositeOSTM;

    protected Group     grpOsTimer;
    protected Button    btnIntervalTimerMode;
    protected Button    btnFreerunningComparisionMode;
    protected Label     lblCompareValue;
    protected Text      txtCompareValueInit;
    protected Combo     comboUint;
    protected Label     lblActualValue;
    protected Group     grpInterruptSetting;
    protected Button    btnOstmInterruptEnable;
    protected Button    btnCountIntEnable;
    protected Label     lblPriority;
    protected Combo     comboPriority;

    /**
     * Fallback pixel widths. The constructor overwrites all seven with measured values before any
     * widget reads them.
     */
    private int        lblWidth = 250, lblActualWidth = 168, cmbWidth1 = 190, btnWidth = 210, txtWidth = 119, cmbWidth2 = 35, cmbHorizontalIndent = 16;

    /**
     * Sample strings whose pixel extent in the parent's font becomes each widget's width hint, so
     * the layout scales with the font size instead of using fixed pixels.
     */
    private static final String LBL_WIDTH_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
    private static final String LBL_ACTUAL_WIDTH = "AAAAAAAAAAAAAAAAAAAAA";
    private static final String CMB_WIDTH1 = "AAAAAAAAAAAAAAAAAAAAAAAA";
    private static final String CMB_WIDTH2 = "AAAAA";
    private static final String CMB_HORIZONTAL_INDEX = "AA";
    private static final String BTN_WIDTH = "AAAAAAAAAAAAAAAAAAAAAAAAAAA";
    private static final String TXT_WIDTH = "AAAAAAAAAAAAAAA";

    public AbstractOSTMComposite(Composite parent, int style, String channel) {
        super(parent, style);
        // widget widths are measured from the current font
        GC gc = new GC(parent);
        // textExtent(...).x is the pixel width of the sample string as drawn by this GC on the
        // parent.
        this.lblWidth = gc.textExtent(LBL_WIDTH_STR).x;
        this.lblActualWidth = gc.textExtent(LBL_ACTUAL_WIDTH).x;
        this.cmbWidth1 = gc.textExtent(CMB_WIDTH1).x;
        this.cmbWidth2 = gc.textExtent(CMB_WIDTH2).x;
        this.cmbHorizontalIndent = gc.textExtent(CMB_HORIZONTAL_INDEX).x;
        this.btnWidth = gc.textExtent(BTN_WIDTH).x;
        this.txtWidth = gc.textExtent(TXT_WIDTH).x;
        // The GC holds a native graphics resource and must be disposed once measuring is done. The
        // widths are kept as plain ints, so nothing needs the GC afterwards.
        gc.dispose();

        // One column, so compositeOSTM fills this composite and stacks the two groups vertically.
        this.setLayout(new GridLayout(1, false));

        compositeOSTM = new Composite(this, SWT.NONE);
        compositeOSTM.setLayout(new GridLayout(1, false));
        compositeOSTM.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        {
            {
                // period timer: group
                grpOsTimer = new Group(compositeOSTM, SWT.NONE);
                grpOsTimer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
                // bind substitutes the channel argument into the message's placeholder, so each
                // channel's group title names its own channel.
                grpOsTimer.setText(MessagesIP1UI.bind(MessagesIP1UI.grpModeSetting, channel));
                {
                    // Four columns. Row one holds the interval radio (1 cell) plus the free-run
                    // radio spanning 3. Row two holds the label, text, unit combo and actual-value
                    // label at 1 cell each, so each row fills exactly 4 cells.
                    GridLayout glGrpOsTimer = new GridLayout(4, false);
                    grpOsTimer.setLayout(glGrpOsTimer);
                    {
                        btnIntervalTimerMode = new Button(grpOsTimer, SWT.RADIO);
                        GridData gdBtnIntervalTimerMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
                        // The comparing-value and priority labels use the same lblWidth hint, so
                        // the first column has the same width in both groups.
                        gdBtnIntervalTimerMode.widthHint = lblWidth;
                        btnIntervalTimerMode.setLayoutData(gdBtnIntervalTimerMode);
                        // Radio buttons sharing a parent are mutually exclusive, so interval mode
                        // is the initial choice and free-run starts unselected.
                        btnIntervalTimerMode.setSelection(true);
                        btnIntervalTimerMode.setText("Interval timer mode");
                    }
                    {
                        btnFreerunningComparisionMode = new Button(grpOsTimer, SWT.RADIO);
                        // Spans the remaining three columns of row one and takes any extra
                        // horizontal space.
                        GridData gdBtnFreerunningComparisionMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
                        gdBtnFreerunningComparisionMode.widthHint = btnWidth;
                        btnFreerunningComparisionMode.setLayoutData(gdBtnFreerunningComparisionMode);
                        btnFreerunningComparisionMode.setText("Free-run compare mode");
                    }
                    {
                        lblCompareValue = new Label(grpOsTimer, SWT.NONE);
                        GridData gdLblCompareValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
                        gdLblCompareValue.widthHint = lblWidth;
                        lblCompareValue.setLayoutData(gdLblCompareValue);
                        lblCompareValue.setText("Comparing value");
                    }
                    {
                        txtCompareValueInit = new Text(grpOsTimer, SWT.BORDER);
                        GridData gdTxtCompareValueInit = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
                        gdTxtCompareValueInit.widthHint = txtWidth;

                        txtCompareValueInit.setLayoutData(gdTxtCompareValueInit);
                        // Initial text only; initializeUI binds this field to the
                        // comparingValueText item.
                        txtCompareValueInit.setText("100");
                    }
                    {
                        // READ_ONLY limits the combo to its list entries. No entries are added
                        // here; initializeUI binds it to the unit option.
                        comboUint = new Combo(grpOsTimer, SWT.READ_ONLY);
                        GridData gdComboUint = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
                        // Indent, measured from the font like the widths, to keep the unit combo
                        // apart from the text field.
                        gdComboUint.horizontalIndent = cmbHorizontalIndent;
                        gdComboUint.widthHint = cmbWidth2;
                        comboUint.setLayoutData(gdComboUint);
                    }
                    {
                        lblActualValue = new Label(grpOsTimer, SWT.NONE);
                        // The only cell in row two that grabs horizontal space, so any extra width
                        // goes to the actual-value label.
                        GridData gdLblActualValue = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
                        gdLblActualValue.widthHint = lblActualWidth;
                        lblActualValue.setLayoutData(gdLblActualValue);
                        lblActualValue.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
                        lblActualValue.setText(MessagesIP1UI.lblActualValue);
                    }
                }
            }

            {
                // interrupt setting
                grpInterruptSetting = new Group(compositeOSTM, SWT.NONE);
                // Two columns. Each check box spans both, so it gets its own row, and the priority
                // label and combo share the last row.
                GridLayout glGrpInterruptSetting = new GridLayout(2, false);
                grpInterruptSetting.setLayout(glGrpInterruptSetting);
                grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
                grpInterruptSetting.setText(MessagesIP1UI.grpInterruptSetting);
                {
                    btnOstmInterruptEnable = new Button(grpInterruptSetting, SWT.CHECK | SWT.FLAT);
                    btnOstmInterruptEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
                    btnOstmInterruptEnable.setSelection(true);
                    btnOstmInterruptEnable.setText("OSTM[#n] interrupt enable(INTOSTM[#n])");
                }
                {
                    // SWT.NONE is zero, so this style is just SWT.CHECK. Unlike the first check
                    // box, it has no SWT.FLAT.
                    btnCountIntEnable = new Button(grpInterruptSetting, SWT.NONE | SWT.CHECK);
                    btnCountIntEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
                    btnCountIntEnable.setSelection(true);
                    btnCountIntEnable.setText("Enable the interrupt when counting starts");
                }
                {
                    lblPriority = new Label(grpInterruptSetting, SWT.NONE);
                    GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
                    gdLblPriority.widthHint = lblWidth;
                    lblPriority.setLayoutData(gdLblPriority);
                    lblPriority.setText("Priority");

                }
                {
                    comboPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
                    GridData gdComboPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
                    // Uses the wider cmbWidth1 hint, not the narrow cmbWidth2 of the unit combo.
                    gdComboPriority.widthHint = cmbWidth1;
                    comboPriority.setLayoutData(gdComboPriority);
                }
            }
        }
    }

    protected void initializeOption() {
    // The option source is obtained as an adapter of the allocatable. The six ids below are the
    // same strings that IP2Constants defines as OPTION_ keys.
    IAllocatableOptionSource optionSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);

    optOSTMModeSetting = optionSource.getOption("OSTMModeSetting");
    optComparingValue = optionSource.getOption("comparingValue");
    optIntervalUnit = optionSource.getOption("comparingValueUnit");
    optIntEnable = optionSource.getOption("interruptEnable");
    optCountIntEnable = optionSource.getOption("enableInterruptWhenCounting");
    optPriority = optionSource.getOption("priority");
    }

    protected void initializeUI() {
    // Each radio button binds to one item of the mode option: intervalTimerMode or
    // freeRunningMode.
    new RadioButtonBindingItem(btnIntervalTimerMode, optOSTMModeSetting.getItem("intervalTimerMode"));
    new RadioButtonBindingItem(btnFreerunningComparisionMode, optOSTMModeSetting.getItem("freeRunningMode"));
    new LabelTextBindingToOptionName(lblCompareValue, optComparingValue);
    // The comparingValueText item is cast to IDynamicItem and bound twice: to the text field for
    // input, and below to lblActualValue for its actual value.
    new TextBindingItem(txtCompareValueInit, ((IDynamicItem)optComparingValue.getItem("comparingValueText")));
    new ComboBindingOption(comboUint, optIntervalUnit);
    new LabelTextBindingToItemActualValue(lblActualValue, ((IDynamicItem)optComparingValue.getItem("comparingValueText")));
    new CheckButtonBindingItem(btnOstmInterruptEnable, optIntEnable.getItem("enable"));
    new CheckButtonBindingItem(btnCountIntEnable, optCountIntEnable.getItem("enable"));
    // One priority option drives both the label and the combo.
    new LabelBindingOption(lblPriority, optPriority);
    new ComboBindingOption(comboPriority, optPriority);
    }

    protected void deinitializeUI() {

    }

    protected void deinitializeOption() {
    // Once cleared, initializeUI would dereference null fields until initializeOption runs again.
    optOSTMModeSetting = null;
    optComparingValue = null;
    optIntervalUnit = null;
    optIntEnable = null;
    optCountIntEnable = null;
    optPriority = null;
    }

}
/* End of File */
