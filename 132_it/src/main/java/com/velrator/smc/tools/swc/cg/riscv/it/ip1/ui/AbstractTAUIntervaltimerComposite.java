/*
 * Builds and binds the TAU interval timer settings page. The constructor creates every control in
 * grid order, inside mode, prescaler, interval and interrupt groups. initializeOption then fetches
 * each option by id into the opt fields. initializeUI reads those fields and binds each control to
 * its option or item, or disposes the control when that option or item is missing. Subclasses
 * reach all controls and options through protected fields.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants;
import com.velrator.smc.tools.swc.cg.riscv.it.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Settings page of the TAU interval timer: mode, prescaler, interval values (one 16-bit value, or
 * a higher and a lower 8-bit value) and interrupts. Controls of options the allocatable masks (the
 * other mode's settings) are disposed.
 */
public abstract class AbstractTAUIntervaltimerComposite extends AbstractComposite {

    /**
     * Radio buttons for the four modes, all bound to items of the one mode option; SWT makes
     * sibling radio buttons in one parent exclusive.
     */
    protected Group grpModeSetting;
    protected Button btn16Bits;
    protected Button btnHigh8Bits;
    protected Button btnLow8Bits;
    protected Button btnBoth8Bits;

    /**
     * Prescaler controls; lblClockActualValue shows the actual value of the clock source option.
     */
    protected Group grpPrescalerSetting;
    protected Label lblOperationClock;
    protected Combo cmbOperationClock;
    protected Label lblClockSource;
    protected Combo cmbClockSource;
    protected Label lblClockActualValue;

    /**
     * One row per interval value: label, value text, unit combo and actual-value label; the H and
     * L rows are the higher and lower 8-bit values.
     */
    protected Group grpIntervalTimerSetting;
    protected Label lblInterval16;
    protected Text txtInterval16;
    protected Combo cmbUnit16;
    protected Label lblActual16;
    protected Label lblIntervalH;
    protected Text txtIntervalH;
    protected Combo cmbUnitH;
    protected Label lblActualH;
    protected Label lblIntervalL;
    protected Text txtIntervalL;
    protected Combo cmbUnitL;
    protected Label lblActualL;
    protected Button chkStartInt;

    /**
     * chkInt and cmbPriority serve the first interrupt and chkIntH and cmbPriorityH the H one;
     * each control goes when its option is missing.
     */
    protected Group grpInterruptSetting;
    protected Button chkInt;
    protected Label lblPriority;
    protected Combo cmbPriority;
    protected Button chkIntH;
    protected Label lblPriorityH;
    protected Combo cmbPriorityH;

    /**
     * Filled by initializeOption; for the mode, interval value, check box and priority options a
     * null field makes initializeUI dispose the matching controls.
     */
    protected IOption optModeSetting;
    protected IOption optOperationClock;
    protected IOption optClockSource;
    protected IOption optInterval16;
    protected IOption optUnit16;
    protected IOption optIntervalH;
    protected IOption optUnitH;
    protected IOption optIntervalL;
    protected IOption optUnitL;
    protected IOption optStartInt;
    protected IOption optIntEnable;
    protected IOption optIntPriority;
    protected IOption optIntHEnable;
    protected IOption optIntHPriority;

    public AbstractTAUIntervaltimerComposite(Composite parent, int style) {
        super(parent, style);
        // One column, so the four groups stack top to bottom.
        setLayout(new GridLayout(1, false));

        // Four columns put the four mode buttons on one row.
        grpModeSetting = createGroup(MessagesIP1.grpModeSetting, 4);
        btn16Bits = new Button(grpModeSetting, SWT.RADIO);
        btnHigh8Bits = new Button(grpModeSetting, SWT.RADIO);
        btnLow8Bits = new Button(grpModeSetting, SWT.RADIO);
        btnBoth8Bits = new Button(grpModeSetting, SWT.RADIO);

        grpPrescalerSetting = createGroup(MessagesIP1.grpPrescalerSetting, 3);
        lblOperationClock = new Label(grpPrescalerSetting, SWT.NONE);
        cmbOperationClock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        // Empty filler for the third column of the first row, so the clock source label starts the
        // second row and lblClockActualValue takes that row's third column.
        new Label(grpPrescalerSetting, SWT.NONE);
        lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
        cmbClockSource = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        lblClockActualValue = new Label(grpPrescalerSetting, SWT.NONE);
        lblClockActualValue.setText(MessagesIP1.lblClockActualValue);

        // Four columns match the four controls each interval row creates below, in the same order.
        grpIntervalTimerSetting = createGroup(MessagesIP1.grpIntervalTimerSetting, 4);
        lblInterval16 = new Label(grpIntervalTimerSetting, SWT.NONE);
        txtInterval16 = createText(grpIntervalTimerSetting);
        cmbUnit16 = new Combo(grpIntervalTimerSetting, SWT.READ_ONLY);
        lblActual16 = createActualLabel(grpIntervalTimerSetting);
        lblIntervalH = new Label(grpIntervalTimerSetting, SWT.NONE);
        txtIntervalH = createText(grpIntervalTimerSetting);
        cmbUnitH = new Combo(grpIntervalTimerSetting, SWT.READ_ONLY);
        lblActualH = createActualLabel(grpIntervalTimerSetting);
        lblIntervalL = new Label(grpIntervalTimerSetting, SWT.NONE);
        txtIntervalL = createText(grpIntervalTimerSetting);
        cmbUnitL = new Combo(grpIntervalTimerSetting, SWT.READ_ONLY);
        lblActualL = createActualLabel(grpIntervalTimerSetting);
        chkStartInt = new Button(grpIntervalTimerSetting, SWT.CHECK);
        // Spans all four columns so the box sits on its own row below the interval rows.
        chkStartInt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));

        // Two columns: each enable box spans both, with its priority label and combo on the row
        // beneath.
        grpInterruptSetting = createGroup(MessagesIP1.grpInterruptSetting, 2);
        chkInt = new Button(grpInterruptSetting, SWT.CHECK);
        chkInt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        lblPriority = new Label(grpInterruptSetting, SWT.NONE);
        cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        chkIntH = new Button(grpInterruptSetting, SWT.CHECK);
        chkIntH.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        lblPriorityH = new Label(grpInterruptSetting, SWT.NONE);
        cmbPriorityH = new Combo(grpInterruptSetting, SWT.READ_ONLY);
    }

    /**
     * Each group fills and takes extra width but not extra height; columns sets the width of its
     * inner grid.
     */
    protected Group createGroup(String title, int columns) {
        Group group = new Group(this, SWT.NONE);
        group.setText(title);
        group.setLayout(new GridLayout(columns, false));
        group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        return group;
    }

    /**
     * Bordered value text, 80 pixels wide by hint, that fills its cell without taking extra width.
     */
    private Text createText(Composite parent) {
        Text text = new Text(parent, SWT.BORDER);
        GridData gridData = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gridData.widthHint = 80;
        text.setLayoutData(gridData);
        return text;
    }

    private Label createActualLabel(Composite parent) {
        Label label = new Label(parent, SWT.NONE);
        label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        label.setText(MessagesIP1.lblActualValue);
        return label;
    }

    @Override
    protected void initializeOption() {
        // Each option is fetched by id from the allocatable's option source; initializeUI reads
        // these fields, so it relies on this running first.
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        optModeSetting = options.getOption(IP1Constants.OPTION_MODE_SETTING);
        optOperationClock = options.getOption(IP1Constants.OPTION_OPERATION_CLOCK);
        optClockSource = options.getOption(IP1Constants.OPTION_COUNTING_CLOCK);
        optInterval16 = options.getOption(IP1Constants.OPTION_INTERVAL_VALUE_16);
        optUnit16 = options.getOption(IP1Constants.OPTION_INTERVAL_UNIT_16);
        optIntervalH = options.getOption(IP1Constants.OPTION_INTERVAL_VALUE_H);
        optUnitH = options.getOption(IP1Constants.OPTION_INTERVAL_UNIT_H);
        optIntervalL = options.getOption(IP1Constants.OPTION_INTERVAL_VALUE_L);
        optUnitL = options.getOption(IP1Constants.OPTION_INTERVAL_UNIT_L);
        optStartInt = options.getOption(IP1Constants.OPTION_START_INT);
        optIntEnable = options.getOption(IP1Constants.OPTION_INT_ENABLE);
        optIntPriority = options.getOption(IP1Constants.OPTION_INT_PRIORITY);
        optIntHEnable = options.getOption(IP1Constants.OPTION_INT_H_ENABLE);
        optIntHPriority = options.getOption(IP1Constants.OPTION_INT_H_PRIORITY);
    }

    @Override
    protected void initializeUI() {
        // Disposing the group takes its buttons with it; the bindRadio calls below still run and,
        // with the option null, dispose each button again, which SWT ignores for a disposed
        // widget.
        if (optModeSetting == null) {
            grpModeSetting.dispose();
        }
        // Each button binds to its own item of the mode option; a mode the option lacks loses only
        // its own button.
        bindRadio(btn16Bits, optModeSetting, IP1Constants.ITEM_16_BITS);
        bindRadio(btnHigh8Bits, optModeSetting, IP1Constants.ITEM_HIGH_8_BITS);
        bindRadio(btnLow8Bits, optModeSetting, IP1Constants.ITEM_LOWER_8_BITS);
        bindRadio(btnBoth8Bits, optModeSetting, IP1Constants.ITEM_BOTH_8_BITS);

        // The operation clock and clock source options are bound without a null check, so both
        // must exist.
        new LabelBindingOption(lblOperationClock, optOperationClock);
        new ComboBindingOption(cmbOperationClock, optOperationClock);
        new LabelBindingOption(lblClockSource, optClockSource);
        new ComboBindingOption(cmbClockSource, optClockSource);
        // The label follows the actual value of the clock source option itself, not of one of its
        // items.
        new LabelTextBindingToOptionActualValue(lblClockActualValue, optClockSource);

        // One helper for all three rows; a missing interval option disposes its whole row, so the
        // grid keeps only rows whose option exists.
        bindInterval(lblInterval16, txtInterval16, cmbUnit16, lblActual16, optInterval16, IP1Constants.ITEM_INTERVAL_VALUE_16, optUnit16);
        bindInterval(lblIntervalH, txtIntervalH, cmbUnitH, lblActualH, optIntervalH, IP1Constants.ITEM_INTERVAL_VALUE_H, optUnitH);
        bindInterval(lblIntervalL, txtIntervalL, cmbUnitL, lblActualL, optIntervalL, IP1Constants.ITEM_INTERVAL_VALUE_L, optUnitL);
        bindCheck(chkStartInt, optStartInt);

        // Each pair binds on its own: a missing enable option drops only the check box, a missing
        // priority option only its label and combo.
        bindCheck(chkInt, optIntEnable);
        bindPriority(lblPriority, cmbPriority, optIntPriority);
        bindCheck(chkIntH, optIntHEnable);
        bindPriority(lblPriorityH, cmbPriorityH, optIntHPriority);
    }

    /**
     * A mode the option does not offer has no radio button.
     */
    private void bindRadio(Button button, IOption option, String itemId) {
        IItem item = option == null ? null : option.getItem(itemId);
        if (item == null) {
            button.dispose();
            return;
        }
        new RadioButtonBindingItem(button, item);
    }

    /**
     * Binds the box to the option's enable item; with no option the box is disposed and leaves the
     * grid.
     */
    private void bindCheck(Button button, IOption option) {
        if (option == null) {
            button.dispose();
            return;
        }
        new CheckButtonBindingItem(button, option.getItem(IP1Constants.ITEM_ENABLE));
    }

    /**
     * The label and combo go or stay together, which keeps the two-column rows aligned.
     */
    private void bindPriority(Label label, Combo combo, IOption option) {
        if (option == null) {
            label.dispose();
            combo.dispose();
            return;
        }
        new LabelBindingOption(label, option);
        new ComboBindingOption(combo, option);
    }

    /**
     * Binds one interval row: the label shows the option's name, the text edits the value item,
     * the actual label shows that item's actual value and the combo selects the unit. With no
     * value option all four controls go together, keeping the four-column rows aligned; unitOption
     * is bound without a null check.
     */
    private void bindInterval(Label label, Text text, Combo unit, Label actual, IOption option, String itemId, IOption unitOption) {
        if (option == null) {
            label.dispose();
            text.dispose();
            unit.dispose();
            actual.dispose();
            return;
        }
        new LabelTextBindingToOptionName(label, option);
        // The item under itemId must be a dynamic item, or the cast throws ClassCastException.
        new TextBindingItem(text, (IDynamicItem) option.getItem(itemId));
        new LabelTextBindingToItemActualValue(actual, option.getItem(itemId));
        new ComboBindingOption(unit, unitOption);
    }

    /**
     * Left empty; no binding made in initializeUI is held in a field.
     */
    @Override
    protected void deinitializeOption() {
    }

    @Override
    protected void deinitializeUI() {
    }
}
