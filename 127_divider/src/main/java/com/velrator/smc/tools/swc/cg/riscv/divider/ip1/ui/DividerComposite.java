/*
 * Frequency divider settings page, built in three steps. The constructor lays out four groups of
 * SWT widgets and stores each one in a field. initializeOption looks up nine options by their
 * IP1Constants ids from the allocatable's option source. initializeUI then attaches a binding
 * object to each widget, linking it to its option or to one item of that option. initializeOption
 * must run before initializeUI, because the bindings read the option fields it fills. The two
 * deinitialize methods are empty, and no binding is kept in a field.
 */
package com.velrator.smc.tools.swc.cg.riscv.divider.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.divider.ip1.DividerMessages;
import com.velrator.smc.tools.swc.cg.riscv.divider.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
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
 * Settings page of the frequency divider: prescaler, divider value and input edge, output and
 * interrupt groups stacked in one column.
 */
public class DividerComposite extends AbstractComposite {

    /**
     * Prescaler group with a three-column grid: a label, a combo, then a third cell.
     */
    protected Group grpPrescalerSetting;
    protected Label lblOperationClock;
    protected Combo cmbOperationClock;
    protected Label lblClockSource;
    protected Combo cmbClockSource;
    protected Label lblClockActualValue;

    /**
     * Divider group, also three columns wide; check boxes take a full row each.
     */
    protected Group grpClockDevideSetting;
    protected Button chkNoise;
    protected Label lblInputEdge;
    protected Combo cmbInputEdge;
    protected Label lblDeviderValue;
    protected Text txtDeviderValue;
    protected Label lblDeviderActualValue;
    protected Button chkIntGenerate;

    protected Group grpOutput;
    protected Label lblOutputValue;
    protected Combo cmbOutputValue;

    protected Group grpInterruptSetting;
    protected Button chkIntEnable;
    protected Label lblPriority;
    protected Combo cmbPriority;

    /**
     * Option fields, filled by initializeOption and read by initializeUI.
     */
    protected IOption optOperationClock;
    protected IOption optClockSource;
    protected IOption optNoise;
    protected IOption optInputEdge;
    protected IOption optDeviderValue;
    protected IOption optGenInt;
    protected IOption optOutputValue;
    protected IOption optEnableInt;
    protected IOption optIntPriority;

    public DividerComposite(Composite parent, int style) {
        super(parent, style);
        // A single column, so the groups stack top to bottom in the order createGroup is called.
        setLayout(new GridLayout(1, false));

        grpPrescalerSetting = createGroup(DividerMessages.textgrpPres, 3);
        lblOperationClock = new Label(grpPrescalerSetting, SWT.NONE);
        cmbOperationClock = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        // An empty label fills the third cell of the operation clock row, so the clock source
        // label starts a new row instead of shifting the grid.
        new Label(grpPrescalerSetting, SWT.NONE);
        lblClockSource = new Label(grpPrescalerSetting, SWT.NONE);
        cmbClockSource = new Combo(grpPrescalerSetting, SWT.READ_ONLY);
        lblClockActualValue = new Label(grpPrescalerSetting, SWT.NONE);
        // Initial text from DividerMessages; initializeUI also attaches a
        // LabelTextBindingToOptionActualValue to this label.
        lblClockActualValue.setText(DividerMessages.textlblActual);

        grpClockDevideSetting = createGroup(DividerMessages.textgrpdividsetting, 3);
        chkNoise = new Button(grpClockDevideSetting, SWT.CHECK);
        // Spanning all three columns gives the noise check box a row of its own.
        chkNoise.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
        lblInputEdge = new Label(grpClockDevideSetting, SWT.NONE);
        lblInputEdge.setText(DividerMessages.textEdgeSelect);
        cmbInputEdge = new Combo(grpClockDevideSetting, SWT.READ_ONLY);
        // Filler for the third cell of the input edge row, which has no actual-value label.
        new Label(grpClockDevideSetting, SWT.NONE);
        lblDeviderValue = new Label(grpClockDevideSetting, SWT.NONE);
        txtDeviderValue = new Text(grpClockDevideSetting, SWT.BORDER);
        // The text fills its cell horizontally but does not claim extra width from the group.
        txtDeviderValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblDeviderActualValue = new Label(grpClockDevideSetting, SWT.NONE);
        lblDeviderActualValue.setText(DividerMessages.textlblActualvalue);
        chkIntGenerate = new Button(grpClockDevideSetting, SWT.CHECK);
        // The check box spans three columns so it sits alone on the last row of the group.
        chkIntGenerate.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));

        // Output and interrupt groups need only two columns: a label and a combo.
        grpOutput = createGroup(DividerMessages.textgrpoutput, 2);
        lblOutputValue = new Label(grpOutput, SWT.NONE);
        cmbOutputValue = new Combo(grpOutput, SWT.READ_ONLY);

        grpInterruptSetting = createGroup(DividerMessages.textgrpInterrupt, 2);
        chkIntEnable = new Button(grpInterruptSetting, SWT.CHECK);
        // The check box spans both columns; the priority label and combo follow on the next row.
        chkIntEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        lblPriority = new Label(grpInterruptSetting, SWT.NONE);
        cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
    }

    /**
     * Groups are children of this composite, so they appear in creation order. Each one fills and
     * grabs the horizontal space, and stays vertically centered without growing.
     */
    protected Group createGroup(String title, int columns) {
        Group group = new Group(this, SWT.NONE);
        group.setText(title);
        group.setLayout(new GridLayout(columns, false));
        group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        return group;
    }

    @Override
    protected void initializeOption() {
        // All nine options come from this one adapter, keyed by IP1Constants ids.
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        optOperationClock = options.getOption(IP1Constants.OPTION_OPERATION);
        // The clock source widgets are bound to the option with the id OPTION_PRESCALER.
        optClockSource = options.getOption(IP1Constants.OPTION_PRESCALER);
        optNoise = options.getOption(IP1Constants.OPTION_NOISEINPUT);
        optInputEdge = options.getOption(IP1Constants.OPTION_INPUT_EDGE);
        optDeviderValue = options.getOption(IP1Constants.OPTION_DEVIDER_VALUE);
        optGenInt = options.getOption(IP1Constants.OPTION_GEN_INT);
        optOutputValue = options.getOption(IP1Constants.OPTION_OUTPUTVALUE);
        optEnableInt = options.getOption(IP1Constants.OPTION_ENABLE_INT);
        optIntPriority = options.getOption(IP1Constants.OPTION_INT_PRIORITY);
    }

    @Override
    protected void initializeUI() {
        // Label and combo share one option; LabelBindingOption takes the label and
        // ComboBindingOption takes the combo.
        new LabelBindingOption(lblOperationClock, optOperationClock);
        new ComboBindingOption(cmbOperationClock, optOperationClock);
        new LabelBindingOption(lblClockSource, optClockSource);
        new ComboBindingOption(cmbClockSource, optClockSource);
        new LabelTextBindingToOptionActualValue(lblClockActualValue, optClockSource);

        // Check boxes bind to one item of their option, the one with id ITEM_ENABLE. The same item
        // id serves the noise, generate-interrupt and enable-interrupt options.
        new CheckButtonBindingItem(chkNoise, optNoise.getItem(IP1Constants.ITEM_ENABLE));
        new LabelBindingOption(lblInputEdge, optInputEdge);
        new ComboBindingOption(cmbInputEdge, optInputEdge);
        // The divider value option holds an item with the same id as the option. The text binding
        // needs it as an IDynamicItem, so an item of another type throws ClassCastException here.
        new LabelTextBindingToOptionName(lblDeviderValue, optDeviderValue);
        new TextBindingItem(txtDeviderValue, (IDynamicItem) optDeviderValue.getItem(IP1Constants.OPTION_DEVIDER_VALUE));
        // The actual-value label reads the same divider value item that the text field edits.
        new LabelTextBindingToItemActualValue(lblDeviderActualValue, optDeviderValue.getItem(IP1Constants.OPTION_DEVIDER_VALUE));
        new CheckButtonBindingItem(chkIntGenerate, optGenInt.getItem(IP1Constants.ITEM_ENABLE));

        // The output value label uses LabelTextBindingToOptionName, not the LabelBindingOption
        // used for the other combos.
        new LabelTextBindingToOptionName(lblOutputValue, optOutputValue);
        new ComboBindingOption(cmbOutputValue, optOutputValue);

        new CheckButtonBindingItem(chkIntEnable, optEnableInt.getItem(IP1Constants.ITEM_ENABLE));
        new LabelBindingOption(lblPriority, optIntPriority);
        new ComboBindingOption(cmbPriority, optIntPriority);
    }

    /**
     * Nothing to release, since no listener is registered and no binding is kept in a field.
     */
    @Override
    protected void deinitializeOption() {
    }

    @Override
    protected void deinitializeUI() {
    }
}
