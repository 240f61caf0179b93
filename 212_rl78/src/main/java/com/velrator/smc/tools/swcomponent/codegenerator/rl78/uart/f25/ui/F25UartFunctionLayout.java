/*
 * Function settings layout for F25 that extends FunctionLayout with a fourth data-length radio
 * button and an optional slow-mode check box on the transfer rate group. The parent is expected to
 * build the groups through the create methods first and to call initializeUI afterwards. By then
 * every widget that initializeUI binds or disposes must already exist. initializeUI binds the
 * extra widgets to the allocatable's options and removes whichever widgets the option set cannot
 * back.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.FunctionLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class F25UartFunctionLayout extends FunctionLayout {

    public F25UartFunctionLayout(Composite parent, int style) {
        super(parent, style);
    }

    /**
     * Fourth data-length radio, bound to the "16bits" item of the "dataLength" option in
     * initializeUI.
     */
    protected Button btn16Bits;

    /**
     * Slow-mode check box, created in createTransferRateGroup and either bound or disposed in
     * initializeUI.
     */
    protected Button chkSlowMode;

    /**
     * Message label shown next to the slow-mode check box and disposed together with it when there
     * is no "SlowMode" option.
     */
    protected Label lblSlowMode;

    /**
     * Replaces the parent's data-length group, so the 7, 8 and 9 bit radios have to be built here
     * as well.
     */
    @Override
    protected void createTxDataLengthSettingGroup() {
        // Tx data length settings group
        grpTxDataLengthSetting = new Group(this, SWT.NONE);
        grpTxDataLengthSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpTxDataLengthSetting.setText(Messages.length);
        // Four columns hold the four radios in a single row.
        GridLayout glgrpTxDataLength = new GridLayout(4, false);
        grpTxDataLengthSetting.setLayout(glgrpTxDataLength);

        btn7Bits = new Button(grpTxDataLengthSetting, SWT.RADIO);
        // 7 bits is the initial selection until the option binding sets the real value.
        btn7Bits.setSelection(true);
        GridData gdbtn7Bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Each radio takes half the first column width less 2 pixels, which keeps the radios
        // aligned with the other groups.
        gdbtn7Bits.widthHint = firstColWidth / 2 - 2;
        btn7Bits.setLayoutData(gdbtn7Bits);

        btn8Bits = new Button(grpTxDataLengthSetting, SWT.RADIO);
        GridData gdbtnTx8Bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnTx8Bits.widthHint = firstColWidth / 2 - 2;
        btn8Bits.setLayoutData(gdbtnTx8Bits);

        btn9Bits = new Button(grpTxDataLengthSetting, SWT.RADIO);
        GridData gdbtnTx9Bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdbtnTx9Bits.widthHint = firstColWidth / 2 - 2;
        btn9Bits.setLayoutData(gdbtnTx9Bits);

        // The fourth radio takes the last column with default layout data.
        btn16Bits = new Button(grpTxDataLengthSetting, SWT.RADIO);
    }

    @Override
    protected void createTransferRateGroup() {
        // The parent creates grpTransferRateSetting, which must exist before the check box and
        // label can be added to it.
        super.createTransferRateGroup();
        chkSlowMode = new Button(grpTransferRateSetting, SWT.CHECK);
        GridData gdbtnSlowMode = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        gdbtnSlowMode.widthHint = firstColWidth - 25;
        chkSlowMode.setLayoutData(gdbtnSlowMode);
        lblSlowMode = new Label(grpTransferRateSetting, SWT.NONE);
        // The label spans four columns, so it wraps below the existing row of controls.
        GridData gdlblSlowMode = new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1);
        lblSlowMode.setLayoutData(gdlblSlowMode);
        lblSlowMode.setText(Messages.slowModeMessage);
        lblSlowMode.setForeground(lblSlowMode.getDisplay().getSystemColor(36));
    }

    @Override
    protected void initializeUI() {
        // The parent binds the common widgets first, so the allocatable's option source is in
        // place before the F25-specific bindings are added.
        super.initializeUI();
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        new RadioButtonBindingItem(btn16Bits, options.getOption("dataLength").getItem("16bits"));
        IOption optSlow = options.getOption("SlowMode");
        // The slow-mode widgets exist only when the allocatable defines a "SlowMode" option. If it
        // does, the check box is bound to its "enable" item and the two spacer labels from the
        // parent layout are disposed to make room.
        if (optSlow != null) {
            new CheckButtonBindingItem(chkSlowMode, optSlow.getItem("enable"));
            lblspace3.dispose();
            lblspace4.dispose();
        } else {
            // With no "SlowMode" option, the unbound check box and its message are removed so they
            // do not appear on the page.
            chkSlowMode.dispose();
            lblSlowMode.dispose();
        }
    }

}
