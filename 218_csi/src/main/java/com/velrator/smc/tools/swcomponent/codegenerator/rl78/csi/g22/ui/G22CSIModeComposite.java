/*
 * Adds a serial clock input group to the CSI property panel, placed just below the transfer
 * direction group. The constructor creates every widget up front; initializeUI then, after the
 * base setup, keeps only those the option source supports. Without a "SerialClockInput" option the
 * whole group is disposed. With its TO01Pin item, two radio buttons bind to the SCKPin and TO01Pin
 * items, the note label's visibility follows TO01Pin, and the fixed label is disposed. Without
 * that item the radios and note are disposed, and the fixed label shows the channel and is enabled
 * by the "external" item of "TransClockMode".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g22.G22CSIModeConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g22.G22Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.ui.AbstractCSIModeComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * UI of CSI.
 */
public class G22CSIModeComposite extends AbstractCSIModeComposite {

    /** Serial Clock Input Group */
    protected Group           grpSerialClockInput;
    /** SCK pin enable */
    protected Button          btnSCKPin;
    /** TI01 for SCK pin enable. */
    protected Button          btnTI01Pin;
    /** TI01 for SCK pin enable related Label. */
    protected Label lblTI01Pin;
    /** SCK pin fixed label */
    protected Label           lblSCKPinFix;

    /**
     * Creates the composite.
     *
     * @param parent
     *            the parent
     * @param style
     *            the style
     */
    public G22CSIModeComposite(Composite parent, int style) {
        super(parent, style);
        // Must come after super, since moveBelow needs the base class's transfer direction group
        // to exist.
        serialClockInputGrp(this, SWT.NONE);
    }

    private void serialClockInputGrp(Composite parent, int style) {
        grpSerialClockInput = new Group(parent, style);
        grpSerialClockInput.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        // Three columns hold the SCK radio, the TO01 radio and the note label; the fixed label
        // below spans all three.
        grpSerialClockInput.setLayout(new GridLayout(3, false));
        grpSerialClockInput.setText(G22Messages.grpSerialClock);
        grpSerialClockInput.moveBelow(grpTransferDirectionSetting);

        btnSCKPin = new Button(grpSerialClockInput, SWT.RADIO);
        GridData gdUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Sizes the first column to the base class's label width.
        gdUnused.widthHint = lblWidth;
        btnSCKPin.setLayoutData(gdUnused);
        btnTI01Pin = new Button(grpSerialClockInput, SWT.RADIO);
        GridData gdbtnUsed = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnTI01Pin.setLayoutData(gdbtnUsed);

        lblTI01Pin = new Label(grpSerialClockInput, SWT.NONE);
        GridData gdlblTI01Pin = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        // The 20-pixel indent sets the note apart from the TO01 radio before it.
        gdlblTI01Pin.horizontalIndent = 20;
        lblTI01Pin.setLayoutData(gdlblTI01Pin);
        lblTI01Pin.setForeground(SWTResourceManager.getColor(36));
        lblTI01Pin.setText(G22Messages.lblSetTO01);

        lblSCKPinFix = new Label(grpSerialClockInput, SWT.NONE);
        lblSCKPinFix.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1));
        lblSCKPinFix.setText(G22Messages.lblSCKFixed);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.ui.AbstractCSIModeComposite#initializeUI()
     */
    @Override
    protected void initializeUI() {
        // The base bindings are set up first, then this group's, which reads the same option
        // source.
        super.initializeUI();
        initializeSerialClockInputGrp();
    }

    /**
     * Add input restriction for Serial Clock Input Group's UIs.
     */
    private void initializeSerialClockInputGrp() {
        // Every branch below disposes some widgets, so after this runs only the controls that fit
        // this channel and device remain.
        IAllocatableOptionSource optionSource = this.getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optSerialClock = optionSource.getOption(G22CSIModeConstants.OPT_SERIAL_CLOCK);
        if (optSerialClock != null) {
            IItem itmTI01Pin = optSerialClock.getItem(G22CSIModeConstants.ITEM_TIO1PIN);
            if (itmTI01Pin != null) {
                // Assumes the SCKPin item exists whenever TO01Pin does; the two radios then select
                // between the two items.
                new RadioButtonBindingItem(btnSCKPin, optSerialClock.getItem(G22CSIModeConstants.ITEM_SCKPIN));
                new RadioButtonBindingItem(btnTI01Pin, itmTI01Pin);
                new LabelVisibleBindingToOption(lblTI01Pin, itmTI01Pin);
                // The radios replace the fixed-text explanation, so it is removed.
                lblSCKPinFix.dispose();
            } else {
                btnSCKPin.dispose();
                btnTI01Pin.dispose();
                lblTI01Pin.dispose();

                // With channel "00", every "#n" in the label text becomes "00".
                lblSCKPinFix.setText(G22Messages.lblSCKFixed.replace("#n", this.getAllocatable().getChannel(ChannelLevel.Level2)));
                // The label is enabled only while the "external" item of "TransClockMode" is
                // selected.
                new LabelEnableBindingToItemSelection(lblSCKPinFix,
                        optionSource.getOption("TransClockMode").getItem("external"));
            }
        } else {
            // With no serial clock option for this channel, the group is removed along with all
            // its children.
            grpSerialClockInput.dispose();
        }
    }
}
