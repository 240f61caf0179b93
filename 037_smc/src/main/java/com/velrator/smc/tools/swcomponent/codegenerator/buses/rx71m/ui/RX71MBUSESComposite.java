/*
 * Extends the RX65N bus settings panel for RX71M with a drive capacity group whose checkbox is
 * enabled only when the bus clock input is at least 30 MHz. The checkbox, the driveCap option and
 * the Bus_HighDrive tag are kept in step. Clicking the box writes the option, and changes to the
 * option or to the bus clock re-check the enable state. Each re-check rewrites the tag. Listeners
 * added in initializeOption and initializeUI are removed in the matching deinitialize methods, and
 * the chip-select sub panels and error note text depend on the device pin count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx71m.ui;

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

public class RX71MBUSESComposite extends RX65NBUSESComposite {
    /**
     * Drive capacity setting group.
     */
    private Group grpDriveCapacitySetting = new Group(composite, SWT.NONE);

    /**
     * The button to do the drive capacity setting.
     */
    private Button btnDriveCapSetting;

    /**
     * Backing option for the checkbox; its selection id is set to either check or uncheck.
     */
    private IOption optDriveCap;

    private OptDriveCapacitySelectionListener optDriveCapacitySelectionListener;
    private RXInputSocketBCKValueListener rxInputSocketBCKValueListener;
    private BtnDriveCapSelectionListner btnDriveCapSelectionListner;
    
    /**
     * Source of the Bus_HighDrive tag; it is fetched in initializeOption before any tag update
     * runs.
     */
    private IAllocatableTagSource tagSource;

    /**
     * Create the composite.
     *
     * @param parent
     * @param style
     */
    public RX71MBUSESComposite(Composite parent, int style) {
        super(parent, style);

        grpDriveCapacitySetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        grpDriveCapacitySetting.setLayout(new GridLayout(2, false));
        grpDriveCapacitySetting.setText(Messages.RX71MBUSESComposite_grpDriveCapacitySetting_text);

        btnDriveCapSetting = new Button(grpDriveCapacitySetting, SWT.CHECK | SWT.WRAP);
        GridData gdBtnDriveCapSetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
        // The width hint comes from the inherited vAlign value, giving SWT.WRAP a width at which
        // to wrap the checkbox text.
        gdBtnDriveCapSetting.widthHint = vAlign;
        btnDriveCapSetting.setLayoutData(gdBtnDriveCapSetting);
        btnDriveCapSetting.setText(Messages.RX71MBUSESComposite_btnSetBusOutput_text);

        // Reorders the new group so it comes before the bus error monitoring group in the parent
        // layout.
        grpDriveCapacitySetting.moveAbove(grpBusErrorMonitoring);

        // Relabels inherited bus rows with RX71M texts.
        lblBusP1.setText(Messages.BUSES_MEMORYBUS1_64M);
        lblBusP2.setText(Messages.BUSES_MEMORYBUS2_230);
        lblBusP5.setText(Messages.BUSES_INTERNALPERIPHERAL4_2M);

    }

    /**
     * Initialize the option resources used by this composite. All of the option
     * source must be set in the <code>optionSource</code> field.
     *
     */
    @Override
    protected void initializeOption() {

        super.initializeOption();
        // tagSource and optDriveCap must be set before the first selectionChanged call, because
        // that call ends in updateDriveCapTag, which uses both.
        tagSource = getAllocatable().getAdapter(IAllocatableTagSource.class);

        optDriveCap = optionSource.getOption("driveCap");

        optDriveCapacitySelectionListener = new OptDriveCapacitySelectionListener();
        // Called once with a null event to bring the checkbox and tag in line with the stored
        // option before listening for changes.
        optDriveCapacitySelectionListener.selectionChanged(null);
        optDriveCap.addSelectionListener(optDriveCapacitySelectionListener);
        
        rxInputSocketBCKValueListener = new RXInputSocketBCKValueListener();
        inputSocketbckPin.addValueListener(rxInputSocketBCKValueListener);
        
        // Runs the same first sync for the bus clock; the listener ignores the null event and
        // returns early if the socket has no value yet.
        rxInputSocketBCKValueListener.valueChanged(null);
        updateDriveCapacityUI();
    }

    /**
     * Initialize the listeners of component used by this composite. It normally
     * contains the following steps:
     * <ol>
     * <li>Create the listener.</li>
     * <li>Add the listener to the component.</li>
     * </ol>
     *
     */
    @Override
    protected void initializeUI() {

        super.initializeUI();

        btnDriveCapSelectionListner = new BtnDriveCapSelectionListner();
        btnDriveCapSetting.addSelectionListener(btnDriveCapSelectionListner);
    }

    @Override
    protected void addSubComposite() {
        // Sub panels 0 to 7 are created for every pin count; panel 8 and its checkbox are kept
        // only when pinCount is not 100.
        for (int i = 0; i <8; i++) {
            createSubComposite(Integer.toString(i));
        }
        if (pinCount != 100) {
            createSubComposite("8");
            if (optsesdcs !=null) {
                // Binds checkbox 8 to the check item of optsesdcs; this step is skipped when that
                // option is absent.
                new RX65NBUSESComposite.CheckButtonBindingItemWODecorator(btnUseCsffh8, optsesdcs.getItem("check"));
            }
        } else {
            // On 100-pin devices the checkbox is disposed and the matching option is masked.
            btnUseCsffh8.dispose();
            if (optsesdcs !=null) {
                optsesdcs.setMasked(true);
            }

        }
    }

    /**
     * Deinitialize the listeners of component used by this composite. It
     * normally contains the following steps:
     * <ol>
     * <li>Remove the listener from the component.</li>
     * </ol>
     * <p/>
     *
     *
     */
    @Override
    protected void deinitializeUI() {

        super.deinitializeUI();

        // Each deinitialize step removes exactly the listener that its initialize counterpart
        // added.
        btnDriveCapSetting.removeSelectionListener(btnDriveCapSelectionListner);
    }

    /**
     * Deinitialize the option resources used by this composite. It normally
     * contains the following steps:
     * <ol>
     * <li>Remove the listener from the option.</li>
     * </ol>
     * <p/>
     *
     *
     */
    @Override
    protected void deinitializeOption() {

        super.deinitializeOption();

        optDriveCap.removeSelectionListener(optDriveCapacitySelectionListener);

        inputSocketbckPin.removeValueListener(rxInputSocketBCKValueListener);
    }

    /**
     * Update the error note label according to the pin count.
     *
     *
     */
    @Override
    protected void updatePinLabel() {

        // Sets the default text, which the branches below overwrite by pin count: 176 pins keeps
        // this text and selects 176 in optRX, 144 pins gives the _144 text, and 100 pins gives the
        // _100 text.
        lblErrornote.setText(Messages.RX65NBUSESComposite_lblErrornote_text_2m);

        if (platform.getPinCount() > 170) {
            lblErrornote
            .setText(Messages.RX65NBUSESComposite_lblErrornote_text_2m);
            optRX.setSelection("176");
        }

        else if (160 > platform.getPinCount() && platform.getPinCount() > 120) {

            lblErrornote
            .setText(Messages.RX65NBUSESComposite_lblErrornote_text_2m_144);
        } else

            lblErrornote
            .setText(Messages.RX65NBUSESComposite_lblErrornote_text_2m_100);

    }

    private class BtnDriveCapSelectionListner implements SelectionListener {

        public void widgetSelected(SelectionEvent e) {
            // Maps the checkbox state to the driveCap option ids, then rewrites the tag from the
            // new state.
            if (btnDriveCapSetting.getSelection()) {
                optDriveCap.setSelection("check");
            } else {
                optDriveCap.setSelection("uncheck");
            }
            updateDriveCapTag();
        }

        public void widgetDefaultSelected(SelectionEvent e) {

        }

    }

    public class OptDriveCapacitySelectionListener implements IOptionSelectionListener {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {

            updateDriveCapacityUI();

            // A disabled checkbox is not synced, so it keeps its last check state while the tag
            // reads false.
            if (btnDriveCapSetting.isEnabled()) {
                if (optDriveCap.getSelection().getId().equals("check"))

                    btnDriveCapSetting.setSelection(true);

                else

                    btnDriveCapSetting.setSelection(false);
            }
        }
    }

    public class RXInputSocketBCKValueListener extends InputSocketBCKValueListener {
        @Override
        public void valueChanged(InputSockectValueEvent event) {
            // With no bus clock value the UI is left as it is, since getDriveCapacityStatus casts
            // the value to Double.
            if (inputSocketbckPin.getValue() == null) {
                return;
            }
            updateDriveCapacityUI();
        }
    }

    /**
     * Both branches refresh the tag because the tag depends on the enabled state set here.
     */
    private void updateDriveCapacityUI() {
        if (getDriveCapacityStatus()) {
            btnDriveCapSetting.setEnabled(true);
            updateDriveCapTag();
        } else {
            btnDriveCapSetting.setEnabled(false);
            updateDriveCapTag();
        }
    }

    // High drive capacity is available from a bus clock of 30 MHz upwards
    private boolean getDriveCapacityStatus() {
        // Compares the bus clock in Hz with 30000000. For example, 32000000 gives true and enables
        // the checkbox, and 24000000 gives false. The value must be a Double or the cast fails.
        if (Double.compare(((Double) inputSocketbckPin.getValue()).doubleValue(), 30000000) >= 0) {
            return true;
        }
        return false;
    }

    protected void updateDriveCapTag() {
        // If the tag is missing, nothing is written.
        TagBinding  tagBinding = (TagBinding) tagSource.getTag("Bus_HighDrive");

        if (tagBinding != null) {
            // Writes true only when the option is check and the checkbox is enabled, so a checked
            // option below 30 MHz still writes false.
            if (optDriveCap.getSelection().getId().equals("check") && btnDriveCapSetting.isEnabled()) {
                tagBinding.setValue("true");
            } else {
                tagBinding.setValue("false");
            }
        }
    }
}
