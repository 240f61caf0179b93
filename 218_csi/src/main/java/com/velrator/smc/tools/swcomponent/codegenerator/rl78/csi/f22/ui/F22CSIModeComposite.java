/*
 * Adds an I2S settings group to the inherited CSI mode panel, then keeps, binds or removes its
 * widgets depending on the allocatable's options and the device pin count. createGUI builds the
 * group before calling the base class, so the group comes ahead of the inherited widgets in this
 * composite's children. initializeUI runs the base setup first and then looks up the "i2sSetting"
 * option. With that option on a 24-pin device, the radio buttons and several inherited clock,
 * bitrate and SCK widgets are disposed, and lblAlways is tied to the "btnEnable" item's issues. On
 * other pin counts, lblAlways is disposed and both radio buttons are bound to their items. Without
 * the option, the whole group is disposed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LableDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f22.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2.IP2Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2.ui.IP2CSIModeComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class F22CSIModeComposite extends IP2CSIModeComposite {

    protected Group grpI2SSetting;

    protected Button btnDisable;

    protected Button btnEnable;

    protected Label lblI2SNote;

    protected Label lblAlways;

    private IOption optI2S;

    public F22CSIModeComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void createGUI() {
        // The group is created first so that it sits above the widgets the base class adds to the
        // same parent.
        createI2SSettingGrp(this, 0);
        super.createGUI();
    }

    @Override
    protected void initializeUI() {
        // The base class runs first, so inherited fields are set up before the lookups and
        // disposals below.
        super.initializeUI();

        IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        optI2S = optionSource.getOption("i2sSetting");

        // get device pin count
        int pinCount = IP2Constants.getPinCounts(this.getAllocatable().getAllocator().getProject());

        if (null != optI2S) {
            if (24 == pinCount) {
                disposeForI2s24pinUI();
                // Only the label stays visible here, and it reflects the state of the "btnEnable"
                // item.
                new LableDecorationBindingToItemIssue(lblAlways, optI2S.getItem("btnEnable"));
            } else {
                lblAlways.dispose();
                new RadioButtonBindingItem(btnDisable, optI2S.getItem("btnDisable"));
                new RadioButtonBindingItem(btnEnable, optI2S.getItem("btnEnable"));
            }
        } else {
            // Disposing the group also disposes its children, so the group and everything in it is
            // removed from the panel.
            grpI2SSetting.dispose();
            btnDisable.dispose();
            btnEnable.dispose();
            lblI2SNote.dispose();
        }

    }

    private void createI2SSettingGrp(Composite parent, int style) {
        grpI2SSetting = new Group(parent, style);
        grpI2SSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpI2SSetting.setText(Messages.grpI2SSetting);
        // The two-column grid places lblAlways and btnDisable on the first row, btnEnable on the
        // second and the note across both columns; once lblAlways is disposed, the two radio
        // buttons share the first row.
        grpI2SSetting.setLayout(new GridLayout(2, false));

        lblAlways = new Label(grpI2SSetting, SWT.NONE);
        GridData gdLblAlways = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        lblAlways.setLayoutData(gdLblAlways);
        lblAlways.setText(Messages.lblAlways);

        btnDisable = new Button(grpI2SSetting, SWT.RADIO);
        GridData gdbtnDisable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // lblWidth comes from the base class and makes this button's width match the label column
        // used there.
        gdbtnDisable.widthHint = lblWidth;
        btnDisable.setLayoutData(gdbtnDisable);

        btnEnable = new Button(grpI2SSetting, SWT.RADIO);
        GridData gdbtnEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnEnable.setLayoutData(gdbtnEnable);

        lblI2SNote = new Label(grpI2SSetting, SWT.NONE);
        GridData gdlblI2SNote = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
        lblI2SNote.setLayoutData(gdlblI2SNote);
        lblI2SNote.setText(Messages.lblI2SNote);
        lblI2SNote.setForeground(lblI2SNote.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
    }

    /**
     * Every widget named here except the two radio buttons is inherited, so this must run after
     * the base class has created them.
     */
    private void disposeForI2s24pinUI() {
        // dispose operation clock, clock source and SCK
        // hide IO of I2S
        btnEnable.dispose();
        btnDisable.dispose();
        lblOperationClock.dispose();
        cmbOperationClock.dispose();
        lblClockSource.dispose();
        cmbClockSource.dispose();
        lblClockActValue.dispose();
        grpBitrateSetting.dispose();
        btnSCKpin.dispose();
        lblSCKMessage.dispose();
    }
}
