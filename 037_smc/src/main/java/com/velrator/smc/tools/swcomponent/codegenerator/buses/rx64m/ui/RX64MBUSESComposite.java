/*
 * Extends the RX65N bus settings panel with a drive capacity group. Its checkbox mirrors the
 * "driveCap" option and drives the "Bus_HighDrive" code generation tag. The checkbox is enabled
 * only while the BCK input socket value is at least 30000000. Listeners on that socket and on the
 * option rerun this check, and a button listener writes the checkbox state back into the option.
 * The tag is "true" only when the option is "check" and the checkbox is enabled. The panel also
 * builds the CS sub composites, leaving out CS8 for a 100 pin package, and picks the error note
 * text by pin count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n.ui.RX65NBUSESComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * The class <code>RX64MBUSESComposite</code> that the BUSES composite for RX64M BUSES.
 */
public class RX64MBUSESComposite extends RX65NBUSESComposite {

    /**
     * Field initializers run after the superclass constructor returns, so the group is created
     * inside the inherited composite that the constructor built.
     */
    private Group grpDriveCapacitySetting = new Group(composite, SWT.NONE);
    private Button btnDriveCapSetting;

    /**
     * Holds "check" or "uncheck". It is looked up in initializeOption, so it stays null until that
     * method has run.
     */
    private IOption optDriveCap;
    private OptDriveCapacitySelectionListener optDriveCapacitySelectionListener;

    private RXInputSocketBCKValueListener rxInputSocketBCKValueListener;
    private BtnDriveCapSelectionListner btnDriveCapSelectionListner;

    /**
     * Read by updateDriveCapTag. It is set in initializeOption before any listener is called.
     */
    private IAllocatableTagSource tagSource;

    /**
     * The constructor.
     * 
     * @param parent
     *            The Composite of parent.
     */
    public RX64MBUSESComposite(final Composite parent, final int style) {
        super(parent, style);

        // Drive Capacity Setting
        grpDriveCapacitySetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        grpDriveCapacitySetting.setLayout(new GridLayout(2, false));
        grpDriveCapacitySetting.setText(Messages.RX71MBUSESComposite_grpDriveCapacitySetting_text);

        btnDriveCapSetting = new Button(grpDriveCapacitySetting, SWT.CHECK | SWT.WRAP);
        GridData gdBtnDriveCapSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
        // The width hint sets the preferred width to the inherited vAlign, so SWT.WRAP can break
        // the label over lines instead of widening the group.
        gdBtnDriveCapSetting.widthHint = vAlign;
        btnDriveCapSetting.setLayoutData(gdBtnDriveCapSetting);
        btnDriveCapSetting.setText(Messages.RX71MBUSESComposite_btnSetBusOutput_text);

        // Moves the new group ahead of the bus error monitoring group among its siblings. The grid
        // layout places children in that order.
        grpDriveCapacitySetting.moveAbove(grpBusErrorMonitoring);

        // Gives the inherited bus labels this device's texts.
        lblBusP1.setText(Messages.BUSES_MEMORYBUS1_64M);
        lblBusP2.setText(Messages.BUSES_MEMORYBUS2);
        lblBusP5.setText(Messages.BUSES_INTERNALPERIPHERAL4_2M);
    }

    /*
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#initializeOption()
     */
    @Override
    protected void initializeOption() {
        super.initializeOption();
        // The tag source and the option must be fetched first. The selectionChanged call just
        // below reaches updateDriveCapTag, which reads both of them.
        tagSource = getAllocatable().getAdapter(IAllocatableTagSource.class);

        optDriveCap = this.optionSource.getOption("driveCap");

        this.optDriveCapacitySelectionListener = new OptDriveCapacitySelectionListener();
        // Called directly with a null event, which the listener does not read. This sets the
        // checkbox enablement, its state and the tag from the stored option before any change
        // event arrives.
        this.optDriveCapacitySelectionListener.selectionChanged(null);
        this.optDriveCap.addSelectionListener(optDriveCapacitySelectionListener);

        this.rxInputSocketBCKValueListener = new RXInputSocketBCKValueListener();
        this.inputSocketbckPin.addValueListener(rxInputSocketBCKValueListener);
        // Runs the BCK check once at start. It returns early while the socket holds no value.
        this.rxInputSocketBCKValueListener.valueChanged(null);

        // A last pass, so that enablement and tag reflect both the option and the BCK value once
        // both listeners are registered.
        updateDriveCapacityUI();
    }

    /*
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#initializeUI()
     */
    @Override
    protected void initializeUI() {
        super.initializeUI();
        this.btnDriveCapSelectionListner = new BtnDriveCapSelectionListner();
        this.btnDriveCapSetting.addSelectionListener(this.btnDriveCapSelectionListner);
    }

    /*
     * Create the CS sub composites; CS8 only when the pin count is not 100.
     */
    @Override
    protected void addSubComposite() {
        // CS0 through CS7 are always created, whatever the pin count.
        for (int i = 0; i < 8; i++) {
            createSubComposite(Integer.toString(i));
        }

        if (this.pinCount != 100) {
            this.createSubComposite("8");

            if (this.optsesdcs != null) {
                // Binds the CS8 checkbox to the "check" item of the option, only when that option
                // exists.
                new CheckButtonBindingItemWODecorator(this.btnUseCsffh8, this.optsesdcs.getItem("check"));
            }
        } else {
            // 100PIN 不显示。
            this.btnUseCsffh8.dispose();
            // For 100 pins the CS8 checkbox is disposed and the matching option is masked.
            if (this.optsesdcs != null) {
                this.optsesdcs.setMasked(true);
            }
        }

    }

    /*
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#deinitializeUI()
     */
    @Override
    protected void deinitializeUI() {
        super.deinitializeUI();
        this.btnDriveCapSetting.removeSelectionListener(btnDriveCapSelectionListner);
    }

    /*
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#deinitializeOption()
     */
    @Override
    protected void deinitializeOption() {
        super.deinitializeOption();

        // Removes the listeners added in initializeOption, so the option and the socket stop
        // calling into this panel.
        this.optDriveCap.removeSelectionListener(optDriveCapacitySelectionListener);

        this.inputSocketbckPin.removeValueListener(rxInputSocketBCKValueListener);
    }

    /*
     * @see com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.ui.BUSESComposite#updatePinLabel()
     */
    @Override
    protected void updatePinLabel() {
        // Keep it to the first, write 2m here, so when switch to other than 2m, no need to update it.
        this.lblErrornote.setText(Messages.RX65NBUSESComposite_lblErrornote_text_2m);

        // Over 170 pins, for example 176, the panel shows the default note and forces the RX
        // option to "176". From 121 to 159 pins, for example 144, it shows the 144 note. Any other
        // count, including 100 or 160 to 170, gets the 100 note.
        if (this.platform.getPinCount() > 170) {
            this.lblErrornote.setText(Messages.RX65NBUSESComposite_lblErrornote_text_2m);
            this.optRX.setSelection("176");
        } else if (160 > this.platform.getPinCount() && this.platform.getPinCount() > 120) {
            this.lblErrornote.setText(Messages.RX65NBUSESComposite_lblErrornote_text_2m_144);
        } else {
            this.lblErrornote.setText(Messages.RX65NBUSESComposite_lblErrornote_text_2m_100);
        }

    }

    /*
     * BtnDriveCapSelectionListner.
     */
    private class BtnDriveCapSelectionListner implements SelectionListener {

        @Override
        public void widgetSelected(SelectionEvent e) {
            // Writes the checkbox state into the option as "check" or "uncheck", then refreshes
            // the tag directly.
            if (RX64MBUSESComposite.this.btnDriveCapSetting.getSelection()) {
                RX64MBUSESComposite.this.optDriveCap.setSelection("check");
            } else {
                RX64MBUSESComposite.this.optDriveCap.setSelection("uncheck");
            }

            RX64MBUSESComposite.this.updateDriveCapTag();
        }

        @Override
        public void widgetDefaultSelected(SelectionEvent e) {
        }

    }

    /*
     * Drive capacity option selection listener.
     */
    public class OptDriveCapacitySelectionListener implements IOptionSelectionListener {

        /*
         * Sync the drive capacity button with the option.
         */
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // Enablement and tag are refreshed first because the checkbox is synced only while it
            // is enabled. A disabled checkbox keeps its last checked state.
            RX64MBUSESComposite.this.updateDriveCapacityUI();

            if (RX64MBUSESComposite.this.btnDriveCapSetting.isEnabled()) {
                if (RX64MBUSESComposite.this.optDriveCap.getSelection().getId().equals("check")) {
                    RX64MBUSESComposite.this.btnDriveCapSetting.setSelection(true);
                } else {
                    RX64MBUSESComposite.this.btnDriveCapSetting.setSelection(false);
                }
            }

        }

    }

    /*
     * Input socket for BCK value changed listener.
     */
    public class RXInputSocketBCKValueListener extends InputSocketBCKValueListener {

        @Override
        public void valueChanged(InputSockectValueEvent event) {
            // With no value there is nothing to compare. Returning here keeps a null away from the
            // Double unboxing in getDriveCapacityStatus.
            if (RX64MBUSESComposite.this.inputSocketbckPin.getValue() == null) {
                return;
            }
            RX64MBUSESComposite.this.updateDriveCapacityUI();
        }

    }

    /**
     * Update drive capacity UI.
     */
    private void updateDriveCapacityUI() {
        // Enablement must be set before updateDriveCapTag runs, because that method reads
        // isEnabled.
        if (this.getDriveCapacityStatus()) {
            this.btnDriveCapSetting.setEnabled(true);
            this.updateDriveCapTag();

        } else {
            this.btnDriveCapSetting.setEnabled(false);
            this.updateDriveCapTag();

        }

    }

    /**
     * Get drive capacity status.
     * 
     * @return boolean<br>
     *         true:enable<br>
     *         false:disable
     */
    @SuppressWarnings("boxing")
    private boolean getDriveCapacityStatus() {
        // The socket value is cast to Double and unboxed, so it must not be null. For example,
        // 60000000 compares as greater and enables the checkbox, 30000000 is equal and also
        // enables it, and 20000000 disables it.
        if (Double.compare((Double) this.inputSocketbckPin.getValue(), 30000000) >= 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Update drive capacity tag to generate code.
     */
    protected void updateDriveCapTag() {
        // Example: with the option on "check" and a BCK value of 20000000, the checkbox is
        // disabled, so the tag gets "false". With 30000000 it gets "true". If no "Bus_HighDrive"
        // tag exists, nothing is written.
        TagBinding tagBinding = (TagBinding) this.tagSource.getTag("Bus_HighDrive");

        if (tagBinding != null) {
            if ((this.optDriveCap.getSelection().getId().equals("check")) && (this.btnDriveCapSetting.isEnabled())) {
                tagBinding.setValue("true");
            } else {
                tagBinding.setValue("false");
            }
        }

    }

}
