/*
 * Builds the U2C clock divider settings panel on top of the shared clock divider panel, replacing
 * its input setting group with a group for input signal and input source selection.
 * initializeOption fetches the two options by key, inputSettingUI binds them to the two combos,
 * and a single listener recomputes the info label whenever either option changes. The info text
 * comes from the selected source and the allocatable's unit and channel numbers. initializeUI
 * attaches the listener and deinitializeUI detaches it, so the two calls are expected in pairs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2.ClockDividerMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2.ui.ClockDividerComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.u2c.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class U2CClockDividerComposite extends ClockDividerComposite {

    protected Group         grptaudinputsel;
    protected Label         lblInputSignal;
    protected Combo         cmbInputSignal;
    protected Label         lblInputSource;
    protected Combo         cmbInputSource;
    protected Label         lblInputSourceInfo;
    /**
     * Looked up by key in initializeOption; either can be null if the option source lacks the key,
     * which inputSettingUI tolerates but the info refresh and listener code do not.
     */
    protected IOption       opInputSignal;
    protected IOption       opInputSource;

    public U2CClockDividerComposite(Composite parent, int style) {
        super(parent, style);

    }

    /**
     * One shared instance ignores the event and recomputes the info label; keeping it in a field
     * lets unstallListener remove exactly what installListener added.
     */
    private IOptionSelectionListener cmbInputSourceListener = event -> this.refreshInputSourceInfo();

    @Override
    protected void initializeUI() {
        // The inherited setup runs first so the widgets and options used below are in place before
        // the label is filled and the listener is attached.
        super.initializeUI();
        // hide the input setting group box
        grpInputSetting.dispose();

        // Fills the label for the current selection before the listener starts tracking changes to
        // opInputSignal and opInputSource. Both options must exist here, because
        // getInputSourceInfo reads them without null checks.
        refreshInputSourceInfo();
        installListener();
    }

    @Override
    protected void deinitializeUI() {
        // Detaches the shared listener so later option changes no longer write to this composite's
        // label.
        unstallListener();
    }

    @Override
    protected void initGrptaudinputsel() {
        grptaudinputsel = new Group(this, SWT.NONE);
        // Three columns: the signal row has its label plus a combo spanning two columns, and the
        // source row has its label, its combo and the info label.
        GridLayout glgroup = new GridLayout(3, false);
        grptaudinputsel.setLayout(glgroup);
        GridData gdgroup = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        // Sized to three first columns, matching the three-column grid.
        gdgroup.widthHint = firstColWidth * 3;
        grptaudinputsel.setLayoutData(gdgroup);
        grptaudinputsel.setText(Messages.textgrpinput);

        /* Select by */
        lblInputSignal = new Label(grptaudinputsel, SWT.NONE);
        GridData gdlblNewLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblNewLabel.widthHint = firstColWidth;
        lblInputSignal.setLayoutData(gdlblNewLabel);
        lblInputSignal.setText(Messages.textlblInputType);
        /* Select by combo box */
        cmbInputSignal = new Combo(grptaudinputsel, SWT.READ_ONLY);
        GridData gdcmbSelectByTaudtin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbSelectByTaudtin.widthHint = comboItemWidth;
        cmbInputSignal.setLayoutData(gdcmbSelectByTaudtin);

        /* TAUDtinx pin selection */
        lblInputSource = new Label(grptaudinputsel, SWT.NONE);
        GridData gdlblTaudtinSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblTaudtinSelection.widthHint = firstColWidth;
        lblInputSource.setLayoutData(gdlblTaudtinSelection);
        lblInputSource.setText(Messages.textlblInputSource);
        /* TAUDtinx pin choose combo box */
        cmbInputSource = new Combo(grptaudinputsel, SWT.READ_ONLY);
        GridData gdcombo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcombo.widthHint = comboItemWidth;
        cmbInputSource.setLayoutData(gdcombo);
        /* PTAUDxINy label info */
        lblInputSourceInfo = new Label(grptaudinputsel, SWT.NONE);
        lblInputSourceInfo.setForeground(SWTResourceManager.getColor(36));
        GridData gdLblInputSourceInfo = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gdLblInputSourceInfo.widthHint = firstColWidth * 2;
        // Indented by an eighth of the first column, e.g. 20 pixels when firstColWidth is 160, to
        // set the text apart from the source combo.
        gdLblInputSourceInfo.horizontalIndent = firstColWidth / 8;
        lblInputSourceInfo.setLayoutData(gdLblInputSourceInfo);
        // Starts blank; refreshInputSourceInfo sets the real text once initializeUI runs.
        lblInputSourceInfo.setText("");

    }

    @Override
    protected void initializeOption() {
        super.initializeOption();
        opInputSignal = optSource.getOption("inputSignal");
        opInputSource = optSource.getOption("taudinputsel");
    }

    @Override
    protected void inputSettingUI() {
        // Each option is bound only if it exists, so a missing key leaves its label and combo
        // unbound instead of failing.
        if (opInputSignal != null) {
            new LabelTextBindingToOptionName(lblInputSignal, opInputSignal);
            new ComboBindingOption(cmbInputSignal, opInputSignal);
        }

        if (opInputSource != null) {
            new LabelTextBindingToOptionName(lblInputSource, opInputSource);
            new ComboBindingOption(cmbInputSource, opInputSource);
        }
    }

    private void refreshInputSourceInfo() {
        lblInputSourceInfo.setText(getInputSourceInfo());
    }

    /**
     * Get the actual input information
     * 
     * @return the actual input text, or an empty string when the input is not selected by port
     */
    private String getInputSourceInfo() {
        // get the actual input
        String info = "";
        // get inputSignal
        String inputSignalItemId = opInputSignal.getSelection().getId();
        // only shown when Select by Port is selected
        if (!"selByPort".equals(inputSignalItemId)) {
            // Any other signal selection blanks the info label.
            return info;
        }
        // get taudinputsel
        String itemId = opInputSource.getSelection().getId();
        String srcInfo = "";
        // get the unitNo
        String unitNo = getAllocatable().getChannel(ChannelLevel.Level0);
        // get the channel ID
        String channelNo = getAllocatable().getChannel(ChannelLevel.Level1);
        // parse to the int number
        int iChannelNo = Integer.parseInt(channelNo);
        // Each case fills a message template's placeholders, then wraps the result into
        // textlblActualinput by replacing its xxx marker.
        switch (itemId) {
        case "PortTAUD":
            srcInfo = ClockDividerMessages.textlblInputSourceGrp1.replace("#n0", unitNo).replace("#n1", channelNo);
            info = ClockDividerMessages.textlblActualinput.replace("xxx", srcInfo);
            break;
        case "TAUD0ch0":
            srcInfo = ClockDividerMessages.textlblInputSourceGrp3.replace("#n1", channelNo);
            info = ClockDividerMessages.textlblActualinput.replace("xxx", srcInfo);
            break;
        case "TAUD0ch1": {
            // iChannelNo < 8
            if (iChannelNo < 8) {
                srcInfo = ClockDividerMessages.textlblInputSourceGrp2.replace("#n", "0").replace("#m",
                        Integer.toString(iChannelNo * 2 + 1));
            } else {
                srcInfo = ClockDividerMessages.textlblInputSourceGrp2.replace("#n", "1").replace("#m",
                        Integer.toString((iChannelNo - 8) * 2 + 1));
            }
            info = ClockDividerMessages.textlblActualinput.replace("xxx", srcInfo);
        }
            break;
        case "TAUD1ch0":
            srcInfo = ClockDividerMessages.textlblInputSourceGrp4.replace("#n1", channelNo);
            info = ClockDividerMessages.textlblActualinput.replace("xxx", srcInfo);
            break;
        case "TSG30ch1": {
            // iChannelNo < 6
            if (iChannelNo < 6) {
                srcInfo = ClockDividerMessages.textlblInputSourceGrp5.replace("#n", "0").replace("#m",
                        Integer.toString(iChannelNo + 1));
            } else {
                srcInfo = ClockDividerMessages.textlblInputSourceGrp5.replace("#n", "1").replace("#m",
                        Integer.toString(iChannelNo - 6 + 1));
            }
            info = ClockDividerMessages.textlblActualinput.replace("xxx", srcInfo);
        }
            break;
        // Unrecognized source ids leave the label empty.
        default:
            break;
        }

        return info;
    }

    private void installListener() {
        // Both options report to the same listener, so changing either the signal or the source
        // updates the label.
        opInputSignal.addSelectionListener(cmbInputSourceListener);
        opInputSource.addSelectionListener(cmbInputSourceListener);
    }

    private void unstallListener() {
        opInputSignal.removeSelectionListener(cmbInputSourceListener);
        opInputSource.removeSelectionListener(cmbInputSourceListener);
    }
}
