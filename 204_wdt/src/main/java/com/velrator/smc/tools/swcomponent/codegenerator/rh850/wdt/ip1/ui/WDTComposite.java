/*
 * Builds the SWT settings panel for one watchdog timer channel and binds its widgets to that
 * channel's options. The constructor lays out five groups (start mode, overflow interval, error
 * mode, window-open period, interrupt) with fixed combo items and initial selections. It sizes
 * first columns and combos from measured text. initializeOption then fetches six IOption objects
 * from the allocatable's option source. initializeUI ties each widget to an option or option item
 * and fills the channel into the two start-mode descriptions. initializeUI reads every option
 * field, so it depends on initializeOption having run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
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

public class WDTComposite extends AbstractComposite {
    /**
     * Width hint shared by the first-column widget of each group (start radio button and the
     * overflow, error, window and priority labels), so those columns line up across separate
     * groups. Set once in the constructor.
     */
    private int firstColWidth;
    /**
     * Width hint for the combos and the overflow actual-value label, measured from the caption
     * "NMI request mode" plus 20 pixels.
     */
    private int comboItemWidth;
    /** Options */
    protected IOption optOperationMode;
    /**
     * These option fields stay null until initializeOption assigns them by string key from the
     * option source.
     */
    protected IOption optOverflowSetting;
    protected IOption optErrorSetting;
    protected IOption optWindowSetting;
    protected IOption optINTSelect;
    protected IOption optINTPriority;

    /** UI */
    protected Button rdoDefaultStart;
    protected Group grpOperationSetting;
    protected Label lblDefaultStart;
    protected Button rdoSoftwareStart;
    protected Label lblSoftwareStart;
    private Group grpOverflowIntervalTime;
    private Label lblOverflowTime;
    protected Combo cmbOverflowTime;
    protected Group grpErrorMode;
    private Label lblErrorMode;
    protected Combo cmbErrorMode;
    private Group grpWindowPeriod;
    private Label lblWindowPeriod;
    protected Combo cmbWindowPeriod;
    private Label lblWindowPeriodScale;
    private Group grpInterrupt;
    protected Button btnCheckButton;
    protected Label lblPriority;
    protected Combo cmbPriority;
    /**
     * Bound in initializeUI to the overflow option's actual value; the constructor gives it only
     * placeholder text.
     */
    protected Label lblOverflowTimeActual;

    public WDTComposite(Composite parent, int style) {
        super(parent, style);
        // Text is measured with a temporary GC on the parent, which is disposed right after
        // because it holds a native graphics resource.
        GC gc = new GC(parent);
        // The widest first-column caption, "Software trigger start mode", plus 87 pixels gives the
        // shared first-column width.
        firstColWidth = gc.textExtent("Software trigger start mode").x
                + 87;
        comboItemWidth = gc.textExtent("NMI request mode").x + 20;
        gc.dispose();

        setLayout(new GridLayout(1, false));

        grpOperationSetting = new Group(this, SWT.SHADOW_IN);
        grpOperationSetting.setText(MessagesIP1UI.grpOperationSettingTxt);
        grpOperationSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpOperationSetting.setLayout(new GridLayout(2, false));

        rdoDefaultStart = new Button(grpOperationSetting, SWT.RADIO);
        GridData gdRdoDefaultStart = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
        gdRdoDefaultStart.widthHint = firstColWidth;
        rdoDefaultStart.setLayoutData(gdRdoDefaultStart);
        rdoDefaultStart.setText("Default start mode");

        lblDefaultStart = new Label(grpOperationSetting, SWT.NONE);
        lblDefaultStart.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        // The raw message is shown here; initializeUI replaces it with the same message bound to
        // the channel string.
        lblDefaultStart.setText(MessagesIP1UI.lblDefaultStartTxt);

        // Only the first radio button carries a width hint; this button sits in the same grid
        // column, so GridLayout widens its cell to match.
        rdoSoftwareStart = new Button(grpOperationSetting, SWT.RADIO);
        rdoSoftwareStart.setText("Software trigger start mode");
        lblSoftwareStart = new Label(grpOperationSetting, SWT.NONE);
        lblSoftwareStart.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        lblSoftwareStart.setText(MessagesIP1UI.lblSoftwareStartTxt);

        grpOverflowIntervalTime = new Group(this, SWT.NONE);
        grpOverflowIntervalTime.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpOverflowIntervalTime.setText(MessagesIP1UI.grpOverflowIntervalTimeTxt);
        // Four columns: the label, the combo spanning two, and the actual-value label.
        GridLayout glGrpOverflowIntervalTime = new GridLayout(4, false);
        grpOverflowIntervalTime.setLayout(glGrpOverflowIntervalTime);

        lblOverflowTime = new Label(grpOverflowIntervalTime, SWT.NONE);
        GridData gdLblOverflowTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblOverflowTime.widthHint = firstColWidth;
        lblOverflowTime.setLayoutData(gdLblOverflowTime);
        lblOverflowTime.setText(MessagesIP1UI.grpOverflowIntervalTime);

        cmbOverflowTime = new Combo(grpOverflowIntervalTime, SWT.READ_ONLY);
        cmbOverflowTime.setItems(new String[] { "2^9 / WDTATCKI ", "2^10 / WDTATCKI ", "2^11 / WDTATCKI ",
                "2^12 / WDTATCKI ", "2^13 / WDTATCKI ", "2^14 / WDTATCKI ", "2^15 / WDTATCKI ", "2^16 / WDTATCKI " });
        GridData gdCmbOverflowTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdCmbOverflowTime.widthHint = comboItemWidth;
        cmbOverflowTime.setLayoutData(gdCmbOverflowTime);
        // Index 7 is the last of the eight items, "2^16 / WDTATCKI ", used as the initial
        // selection.
        cmbOverflowTime.select(7);

        lblOverflowTimeActual = new Label(grpOverflowIntervalTime, SWT.NONE);
        lblOverflowTimeActual.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        GridData gdLblOverflowTimeActual = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdLblOverflowTimeActual.widthHint = comboItemWidth;
        lblOverflowTimeActual.setLayoutData(gdLblOverflowTimeActual);
        lblOverflowTimeActual.setText("(xxx ms)");

        grpErrorMode = new Group(this, SWT.NONE);
        grpErrorMode.setLayout(new GridLayout(2, false));
        grpErrorMode.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpErrorMode.setText(MessagesIP1UI.grpErrorModeTxt);

        lblErrorMode = new Label(grpErrorMode, SWT.NONE);
        GridData gdLblErrorMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblErrorMode.widthHint = firstColWidth;
        lblErrorMode.setLayoutData(gdLblErrorMode);
        lblErrorMode.setText(MessagesIP1UI.lblErrorModeText);

        cmbErrorMode = new Combo(grpErrorMode, SWT.READ_ONLY);
        cmbErrorMode.setItems(new String[] { "NMI request mode", "Reset mode" });
        GridData gdCmbErrorMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdCmbErrorMode.widthHint = comboItemWidth;
        cmbErrorMode.setLayoutData(gdCmbErrorMode);
        // Index 1 preselects "Reset mode" as the initial entry.
        cmbErrorMode.select(1);

        grpWindowPeriod = new Group(this, SWT.NONE);
        grpWindowPeriod.setLayout(new GridLayout(3, false));
        grpWindowPeriod.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpWindowPeriod.setText(MessagesIP1UI.grpWindowPeriodTxt);

        lblWindowPeriod = new Label(grpWindowPeriod, SWT.NONE);
        GridData gdLblWindowPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblWindowPeriod.widthHint = firstColWidth;
        lblWindowPeriod.setLayoutData(gdLblWindowPeriod);
        lblWindowPeriod.setText(MessagesIP1UI.windowOpenTxt);
        
        cmbWindowPeriod = new Combo(grpWindowPeriod, SWT.READ_ONLY);
        cmbWindowPeriod.setItems(new String[] { "25", "50", "75", "100" });
        GridData gdCmbWindowPeriod = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdCmbWindowPeriod.widthHint = comboItemWidth;
        cmbWindowPeriod.setLayoutData(gdCmbWindowPeriod);
        // Index 3 preselects "100"; the "(%)" label in the third column gives the unit.
        cmbWindowPeriod.select(3);

        lblWindowPeriodScale = new Label(grpWindowPeriod, SWT.NONE);
        lblWindowPeriodScale.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
        lblWindowPeriodScale.setText("(%)");

        grpInterrupt = new Group(this, SWT.NONE);
        GridLayout glGrpInterrupt = new GridLayout(2, false);
        grpInterrupt.setLayout(glGrpInterrupt);
        grpInterrupt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpInterrupt.setText(MessagesIP1UI.grpInterruptTxt);

        btnCheckButton = new Button(grpInterrupt, SWT.CHECK);
        // The check box spans both columns, so it fills its own row and the priority label and
        // combo start on the next row.
        btnCheckButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
        btnCheckButton.setText("Enable an interrupt when 75% of the counter overflow time (INTWDTA[#n0])");

        lblPriority = new Label(grpInterrupt, SWT.NONE);
        GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblPriority.widthHint = firstColWidth;
        lblPriority.setLayoutData(gdLblPriority);
        lblPriority.setText("Priority");

        cmbPriority = new Combo(grpInterrupt, SWT.READ_ONLY);
        cmbPriority.setItems(new String[] { "Highest", "Level 1", "Level 2", "Level 3", "Level 4", "Level 5",
                "Level 6", "Level 7", "Level 8", "Level 9", "Level 10", "Level 11", "Level 12", "Level 13", "Level 14",
                "Lowest" });
        GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdCmbPriority.widthHint = comboItemWidth;
        cmbPriority.setLayoutData(gdCmbPriority);
        // Index 15 is "Lowest", the last of the sixteen priority entries.
        cmbPriority.select(15);

        // Requests keyboard focus for this composite once all widgets exist.
        forceFocus();
    }

    @Override
    protected void initializeOption() {
        // The option source is obtained from the allocatable through its adapter. Each option is
        // then looked up by a fixed key, so these keys must match the names that source defines.
        IAllocatableOptionSource options = this.getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        this.optOperationMode = options.getOption("OperationMode");
        this.optOverflowSetting = options.getOption("OverflowSetting");
        this.optErrorSetting = options.getOption("ErrorSetting");
        this.optINTSelect = options.getOption("INTSelect");
        this.optINTPriority = options.getOption("INTPriority");
        this.optWindowSetting = options.getOption("WinOpenSetting");
    }

    @Override
    protected void deinitializeOption() {

    }

    @Override
    protected void initializeUI() {
        // Each binding object is created without being kept in a field. The two radio buttons bind
        // to separate items (DefaultMode, SoftwareMode) of the same OperationMode option.
        new RadioButtonBindingItem(rdoDefaultStart, this.optOperationMode.getItem("DefaultMode"));
        new RadioButtonBindingItem(rdoSoftwareStart, this.optOperationMode.getItem("SoftwareMode"));
        new ComboBindingOption(cmbOverflowTime, this.optOverflowSetting);
        // The overflow option is bound twice: to the combo for selection and to this label for its
        // actual value.
        new LabelTextBindingToOptionActualValue(lblOverflowTimeActual, this.optOverflowSetting);
        new ComboBindingOption(cmbErrorMode, this.optErrorSetting);
        new ComboBindingOption(cmbWindowPeriod, this.optWindowSetting);
        // The check box binds to the INTEnable item of INTSelect rather than to the option itself.
        new CheckButtonBindingItem(btnCheckButton, this.optINTSelect.getItem("INTEnable"));
        // optINTPriority drives both the priority label and the priority combo.
        new LabelBindingOption(lblPriority, this.optINTPriority);
        new ComboBindingOption(cmbPriority, this.optINTPriority);

        // The Level0 channel string is substituted into both start-mode messages through NLS.bind.
        // This replaces the raw templates set in the constructor.
        String channel = getAllocatable().getChannel(ChannelLevel.Level0);
        lblDefaultStart.setText(MessagesIP1UI.bind(MessagesIP1UI.lblDefaultStartTxt, channel));
        lblSoftwareStart.setText(MessagesIP1UI.bind(MessagesIP1UI.lblSoftwareStartTxt, channel));
    }

    @Override
    protected void deinitializeUI() {

    }
}
