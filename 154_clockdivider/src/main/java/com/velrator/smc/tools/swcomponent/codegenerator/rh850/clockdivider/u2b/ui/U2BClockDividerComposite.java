/*
 * Builds the SWT settings page for one clock-divider channel. It has a three-column input group
 * with input-signal and input-source combos and a coloured info label. It also has a two-column
 * interrupt group with an enable check box, interrupt-number and priority combos. initializeOption
 * reads options from optSource, the SettingUI methods bind widgets to them, and initializeUI
 * disposes the inherited grpInputSetting. initializeUI then fills the info text and registers one
 * listener on both input options, which deinitializeUI removes again. The info text is derived
 * from the selected input source and this allocatable's unit and channel numbers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2.ClockDividerMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2.ui.ClockDividerComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class U2BClockDividerComposite extends ClockDividerComposite {

    protected Group grptaudinputsel;
    protected Label lblInputSignal;
    protected Combo cmbInputSignal;
    protected Label lblInputSource;
    protected Combo cmbInputSource;
    protected Group grpInterruptSetting;
    protected Button btnIntEnable;
    protected Label lblInterruptNumber;
    protected Combo cmbInterruptNumber;
    protected Label lblPriority;
    protected Combo cmbPriority;

    /**
     * Shows the actual input computed by getInputSourceInfo. It stays empty unless the input
     * signal selection is "selByPort".
     */
    protected Label lblInputSourceInfo;

    /**
     * These are filled by initializeOption. inputSettingUI checks both for null, but
     * refreshInputSourceInfo and the listener methods need both to be present.
     */
    protected IOption opInputSignal;
    protected IOption opInputSource;

    /**
     * optEnableInt and optIntPriority are bound in interruptSettingUI without a null check, so
     * both must exist. opInterruptNumber may be absent, in which case its widgets are disposed.
     */
    protected IOption optEnableInt;
    protected IOption opInterruptNumber;
    protected IOption optIntPriority;

    public U2BClockDividerComposite(Composite parent, int style) {
        super(parent, style);
    }

    /**
     * A single stored instance is added to both input options, so the same object can be passed to
     * removeSelectionListener later. It ignores the event and recomputes the whole label.
     */
    private IOptionSelectionListener cmbInputSourceListener = event -> refreshInputSourceInfo();

    @Override
    protected void initGrptaudinputsel() {
        grptaudinputsel = new Group(this, SWT.NONE);
        // Three columns: label, combo and, on the source row only, the info label.
        GridLayout glgroup = new GridLayout(3, false);
        grptaudinputsel.setLayout(glgroup);
        GridData gdgroup = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdgroup.widthHint = firstColWidth * 6;
        grptaudinputsel.setLayoutData(gdgroup);
        grptaudinputsel.setText(ClockDividerMessages.textgrpinput);

        lblInputSignal = new Label(grptaudinputsel, SWT.NONE);
        GridData gdlblNewLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblNewLabel.widthHint = firstColWidth;
        lblInputSignal.setLayoutData(gdlblNewLabel);
        lblInputSignal.setText(ClockDividerMessages.textlblInputType);

        cmbInputSignal = new Combo(grptaudinputsel, SWT.READ_ONLY);
        // Spans two columns so the signal row fills the grid and the source row starts on a new
        // line.
        GridData gdcmbSelectByTaudtin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbSelectByTaudtin.widthHint = comboItemWidth;
        cmbInputSignal.setLayoutData(gdcmbSelectByTaudtin);

        lblInputSource = new Label(grptaudinputsel, SWT.NONE);
        GridData gdlblTaudtinSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblTaudtinSelection.widthHint = firstColWidth;
        lblInputSource.setLayoutData(gdlblTaudtinSelection);
        lblInputSource.setText(ClockDividerMessages.textlblInputSource);

        cmbInputSource = new Combo(grptaudinputsel, SWT.READ_ONLY);
        // Takes one column only, leaving the third cell of the source row for lblInputSourceInfo.
        GridData gdcombo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcombo.widthHint = comboItemWidth;
        cmbInputSource.setLayoutData(gdcombo);

        lblInputSourceInfo = new Label(grptaudinputsel, SWT.NONE);
        lblInputSourceInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        GridData gdLblInputSourceInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        // Twice the first-column width, indented by an eighth of it. For example, firstColWidth 80
        // gives width 160 and indent 10.
        gdLblInputSourceInfo.widthHint = firstColWidth * 2;
        gdLblInputSourceInfo.horizontalIndent = firstColWidth / 8;
        lblInputSourceInfo.setLayoutData(gdLblInputSourceInfo);
        lblInputSourceInfo.setText("");
    }

    @Override
    protected void initGrpInterruptSetting() {
        grpInterruptSetting = new Group(this, SWT.NONE);
        // Two columns: the check box spans both, then label and combo pairs follow for interrupt
        // number and priority.
        GridLayout glgrpInterruptSetting = new GridLayout(2, false);
        grpInterruptSetting.setLayout(glgrpInterruptSetting);
        grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1));
        grpInterruptSetting.setText(ClockDividerMessages.textgrpInterrupt);

        btnIntEnable = new Button(grpInterruptSetting, SWT.CHECK);
        btnIntEnable.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        btnIntEnable.setText("Enable [#module] interrupt ([#INT])");

        lblInterruptNumber = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdLblInterruptNumber = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblInterruptNumber.widthHint = firstColWidth;
        lblInterruptNumber.setLayoutData(gdLblInterruptNumber);
        lblInterruptNumber.setText(ClockDividerMessages.textlblInterruptNumber);

        cmbInterruptNumber = new Combo(grpInterruptSetting, SWT.READ_ONLY);
        GridData gdCmbInterruptNumbe = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdCmbInterruptNumbe.widthHint = comboItemWidth;
        cmbInterruptNumber.setLayoutData(gdCmbInterruptNumbe);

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
    protected void initializeUI() {
        super.initializeUI();
        // Disposes the inherited grpInputSetting; the input widgets of this page live in
        // grptaudinputsel instead.
        this.grpInputSetting.dispose();
        // Fills the label for the current selections before the listener exists, so it is right
        // before the first change. It needs lblInputSourceInfo and both input options to be set
        // already.
        this.refreshInputSourceInfo();
        installListener();
    }

    @Override
    protected void inputSettingUI() {
        // Each binding is made only when its option exists. Unlike the interrupt number, a missing
        // input option leaves its widgets in place, unbound.
        if (opInputSignal != null) {
            new LabelTextBindingToOptionName(lblInputSignal, opInputSignal);
            new ComboBindingOption(cmbInputSignal, opInputSignal);
        }

        if (opInputSource != null) {
            new LabelTextBindingToOptionName(lblInputSource, opInputSource);
            new ComboBindingOption(cmbInputSource, opInputSource);
        }
    }

    @Override
    protected void interruptSettingUI() {
        if (opInterruptNumber != null) {
            new LabelBindingOption(lblInterruptNumber, opInterruptNumber);
            new ComboBindingOption(cmbInterruptNumber, opInterruptNumber);
        } else {
            // Without an interrupt-number option, its label and combo are removed from the group
            // rather than left empty.
            lblInterruptNumber.dispose();
            cmbInterruptNumber.dispose();
        }
        // The check box is bound to the "checked" item of the enable option.
        new CheckButtonBindingItem(this.btnIntEnable, this.optEnableInt.getItem("checked"));
        new LabelBindingOption(lblPriority, this.optIntPriority);
        new ComboBindingOption(cmbPriority, this.optIntPriority);
    }

    @Override
    protected void deinitializeUI() {
        // Only removes the two selection listeners added through installListener.
        unstallListener();
    }

    @Override
    protected void initializeOption() {
        super.initializeOption();
        // Looks up these options by key after the base class has set up its own. The binding
        // methods and the info label read these fields.
        opInputSignal = this.optSource.getOption("inputSignal");
        opInputSource = this.optSource.getOption("inputSource");

        optEnableInt = this.optSource.getOption("enableInt");
        opInterruptNumber = this.optSource.getOption("interruptNumber");
        optIntPriority = this.optSource.getOption("intPriority");
    }

    private void refreshInputSourceInfo() {
        lblInputSourceInfo.setText(getInputSourceInfo());
    }

    /**
     * Returns "" unless the input signal is "selByPort". Otherwise it fills the message template
     * for the selected source with the unit (Level0) and channel (Level1) numbers, then inserts
     * that text into textlblActualinput at "xxx". The channel is parsed first, so a non-numeric
     * channel throws NumberFormatException even for sources that use only the string form.
     */
    private String getInputSourceInfo() {
        String info = "";
        String inputSignalItemId = opInputSignal.getSelection().getId();
        if (!"selByPort".equals(inputSignalItemId)) {
            return info;
        }

        String itemId = opInputSource.getSelection().getId();
        String srcInfo = "";
        String unitNo = this.getAllocatable().getChannel(ChannelLevel.Level0);
        String channelNo = this.getAllocatable().getChannel(ChannelLevel.Level1);
        int iChannelNo = Integer.parseInt(channelNo);

        switch (itemId) {
        case "PortTAUD":
            srcInfo = ClockDividerMessages.textlblInputSourceGrp1.replace("#n0", unitNo).replace("#n1", channelNo);
            info = ClockDividerMessages.textlblActualinput.replace("xxx", srcInfo);
            break;
        case "TAUD0ch1":
            // Channels 0 to 7 map to group 0 and higher channels to group 1, with #m = 2 × offset
            // + 1. Channel 3 gives 0 and 7, and channel 10 gives 1 and 5.
            if (iChannelNo < 8) {
                srcInfo = ClockDividerMessages.textlblInputSourceGrp2.replace("#n", "0").replace("#m", Integer.toString(iChannelNo * 2 + 1));
            } else {
                srcInfo = ClockDividerMessages.textlblInputSourceGrp2.replace("#n", "1").replace("#m", Integer.toString((iChannelNo - 8) * 2 + 1));
            }
            info = ClockDividerMessages.textlblActualinput.replace("xxx", srcInfo);
            break;
        case "TAUD0ch0":
            srcInfo = ClockDividerMessages.textlblInputSourceGrp3.replace("#n1", channelNo);
            info = ClockDividerMessages.textlblActualinput.replace("xxx", srcInfo);
            break;
        case "TAUD1ch0":
            srcInfo = ClockDividerMessages.textlblInputSourceGrp4.replace("#n1", channelNo);
            info = ClockDividerMessages.textlblActualinput.replace("xxx", srcInfo);
            break;
        case "TSG30ch1":
            // Channels below 6 map to group 0 and the rest to group 1, with #m = offset + 1.
            // Channel 2 gives 0 and 3, and channel 7 gives 1 and 2.
            if (iChannelNo < 6) {
                srcInfo = ClockDividerMessages.textlblInputSourceGrp5.replace("#n", "0").replace("#m", Integer.toString(iChannelNo + 1));
            } else {
                srcInfo = ClockDividerMessages.textlblInputSourceGrp5.replace("#n", "1").replace("#m", Integer.toString((iChannelNo - 6) + 1));
            }
            info = ClockDividerMessages.textlblActualinput.replace("xxx", srcInfo);
            break;
        // Any other source id leaves info empty.
        default:
            break;
        }

        return info;
    }

    private void installListener() {
        // Keeps the info label in step with input-signal and input-source changes. It is removed
        // again in deinitializeUI.
        opInputSignal.addSelectionListener(cmbInputSourceListener);
        opInputSource.addSelectionListener(cmbInputSourceListener);
    }

    /**
     * Removes the same listener instance from both options that installListener added it to.
     */
    private void unstallListener() {
        opInputSignal.removeSelectionListener(cmbInputSourceListener);
        opInputSource.removeSelectionListener(cmbInputSourceListener);
    }
}
