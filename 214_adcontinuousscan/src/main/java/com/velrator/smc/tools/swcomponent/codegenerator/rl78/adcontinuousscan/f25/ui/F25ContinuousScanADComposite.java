/*
 * Adapts the shared continuous-scan A/D settings panel to the F25 device by letting the superclass
 * build each group and then disposing the controls this device lacks. Each overridden init method
 * calls its super method first, so the inherited widgets exist before they are removed or re-laid
 * out. Which analog channel, add-average and sample-time controls go away depends on the pin count
 * read from the allocatable; 48, 64 and 80 pins are handled, and any other count keeps those
 * controls. The reference-voltage groups each show only a fixed label, and their option-setup
 * hooks are left empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.f25.F25ContinuousScanAD;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1.ui.AbstractContinuousScanADComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class F25ContinuousScanADComposite extends AbstractContinuousScanADComposite {

    public F25ContinuousScanADComposite(Composite parent, int style) {
        super(parent, style);
    }
    
    private Label lblHighPotentialRefVoltage;
    private Label lblLowPotentialRefVoltage;
    /**
     * Channels removed per pin count: 80 pins drop ANI16 to ANI21 (6 buttons), 64 pins also drop
     * ANI15 (7), and 48 pins drop ANI11 to ANI21 plus ANI28 (12). The arrays hold whatever the
     * inherited button fields reference when this object's field initializers run, right after the
     * superclass constructor returns.
     */
    private Button[] disposedAnalogInputChannelButtons80pin = new Button[] {btnANI16, btnANI17, btnANI18, btnANI19,
            btnANI20, btnANI21};
    private Button[] disposedAnalogInputChannelButtons64pin = new Button[] {btnANI15, btnANI16, btnANI17, btnANI18,
            btnANI19, btnANI20, btnANI21};
    private Button[] disposedAnalogInputChannelButtons48pin = new Button[] {btnANI11, btnANI12, btnANI13, btnANI14,
            btnANI15, btnANI16, btnANI17, btnANI18, btnANI19, btnANI20, btnANI21, btnANI28};

    /**
     * Mirrors the analog-input lists for the add-average buttons, so the same channels disappear
     * from both groups for a given pin count.
     */
    private Button[] disposedAddAverButtons80pin = new Button[] {btnAddAverANI16, btnAddAverANI17, btnAddAverANI18,
            btnAddAverANI19, btnAddAverANI20, btnAddAverANI21};
    private Button[] disposedAddAverButtons64pin = new Button[] {btnAddAverANI15, btnAddAverANI16, btnAddAverANI17,
            btnAddAverANI18, btnAddAverANI19, btnAddAverANI20, btnAddAverANI21};
    private Button[] disposedAddAverButtons48pin = new Button[] {btnAddAverANI11, btnAddAverANI12, btnAddAverANI13,
            btnAddAverANI14, btnAddAverANI15, btnAddAverANI16, btnAddAverANI17, btnAddAverANI18, btnAddAverANI19,
            btnAddAverANI20, btnAddAverANI21, btnAddAverANI28};

    /**
     * Builds the group as a two-column grid that stretches horizontally and puts a single AVREFP
     * label in it, so the high reference is shown as text with no selectable control.
     */
    @Override
    protected void initHighPotentialRefVoltageGrpGUI(Composite parent, int style) {
        grpHighPotentialRefVoltage = new Group(parent, style);
        grpHighPotentialRefVoltage.setLayout(new GridLayout(2, false));
        grpHighPotentialRefVoltage.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpHighPotentialRefVoltage.setText(Messages.ContinuousScanAD_HighPotentialRefVoltage);

        lblHighPotentialRefVoltage = new Label(grpHighPotentialRefVoltage, SWT.NONE);
        GridData gd_lblHighPotentialRefVoltage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        lblHighPotentialRefVoltage.setLayoutData(gd_lblHighPotentialRefVoltage);
        lblHighPotentialRefVoltage.setText(Messages.AVREFP);
    }

    /**
     * Same layout as the high-side group, with an AVREFM label as its only content.
     */
    @Override
    protected void initLowPotentialRefVoltageGrpGUI(Composite parent, int style) {
        grpLowPotentialRefVoltage = new Group(parent, style);
        grpLowPotentialRefVoltage.setLayout(new GridLayout(2, false));
        grpLowPotentialRefVoltage.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpLowPotentialRefVoltage.setText(Messages.ContinuousScanAD_LowPotentialRefVoltage);

        lblLowPotentialRefVoltage = new Label(grpLowPotentialRefVoltage, SWT.NONE);
        GridData gd_lblLowPotentialRefVoltage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        lblLowPotentialRefVoltage.setLayoutData(gd_lblLowPotentialRefVoltage);
        lblLowPotentialRefVoltage.setText(Messages.AVREFM);
    }

    /**
     * No option controls are set up here; the group built above holds only a label.
     */
    @Override
    protected void initHighPotentialRefVoltageGUI() {
    }

    @Override
    protected void initLowPotentialRefVoltageGUI() {
    }

    /**
     * For every pin count, the standby-state group and its two buttons are removed, as is ANI30,
     * and ANI29 is widened to span 10 columns and given the VTSCAP text.
     */
    @Override
    protected void initAnalogInputChannelGrpGUI() {
        super.initAnalogInputChannelGrpGUI();

        grpAnalogBlockStandyState.dispose();
        btnNormalOperation.dispose();
        btnAnalogBlockStandy.dispose();

        btnANI30.dispose();
        GridData gd_btnANI29 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 10, 1);
        btnANI29.setLayoutData(gd_btnANI29);
        btnANI29.setText(Messages.ANI29_VTSCAP);

        F25ContinuousScanAD continuousScanAD = (F25ContinuousScanAD)getAllocatable();
        int pinCount = continuousScanAD.getPinCount();
        // Stays null for pin counts other than 48, 64 and 80, in which case no further channel
        // buttons are disposed. Example: 64 pins selects the 7-button list and disposes ANI15 to
        // ANI21.
        Button[] disposedButtons = null;
        switch (pinCount) {
            case 48:
                disposedButtons = disposedAnalogInputChannelButtons48pin;
                break;
            case 64:
                disposedButtons = disposedAnalogInputChannelButtons64pin;
                break;
            case 80:
                disposedButtons = disposedAnalogInputChannelButtons80pin;
                break;
        }
        if (disposedButtons != null) {
            for (Button button : disposedButtons) {
                button.dispose();
            }
            return;
        }
    }

    /**
     * Gives the add-average group the same treatment: ANI29 is widened and relabeled, ANI30 is
     * removed, then the pin-count list is disposed.
     */
    @Override
    protected void initAddAverageChannelGrpGUI() {
        super.initAddAverageChannelGrpGUI();

        GridData gd_btnAddAverANI29 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 10, 1);
        btnAddAverANI29.setLayoutData(gd_btnAddAverANI29);
        btnAddAverANI29.setText(Messages.ANI29_VTSCAP);
        btnAddAverANI30.dispose();
        
        F25ContinuousScanAD continuousScanAD = (F25ContinuousScanAD)getAllocatable();
        int pinCount = continuousScanAD.getPinCount();
        Button[] disposedButtons = null;
        switch (pinCount) {
            case 48:
                disposedButtons = disposedAddAverButtons48pin;
                break;
            case 64:
                disposedButtons = disposedAddAverButtons64pin;
                break;
            case 80:
                disposedButtons = disposedAddAverButtons80pin;
                break;
        }
        if (disposedButtons != null) {
            for (Button button : disposedButtons) {
                button.dispose();
            }
            return;
        }
    }

    /**
     * Removes whole sample-time rows, each made of a label, a text field, a unit label and an
     * actual-value label.
     */
    @Override
    protected void initSampleTimeGrpGUI() {
        super.initSampleTimeGrpGUI();
        
        F25ContinuousScanAD continuousScanAD = (F25ContinuousScanAD)getAllocatable();
        int pinCount = continuousScanAD.getPinCount();
        // 48 pins removes the rows for ANI11 to ANI15; 64 pins removes only ANI15; 80 pins and
        // other counts keep every row built by the superclass.
        if (pinCount == 48)
        {
            lblSampleANI11.dispose();
            txtSampleANI11.dispose();
            lblSampleANI11Us.dispose();
            lblSampleANI11ActualValue.dispose();
            lblSampleANI12.dispose();
            txtSampleANI12.dispose();
            lblSampleANI12Us.dispose();
            lblSampleANI12ActualValue.dispose();
            lblSampleANI13.dispose();
            txtSampleANI13.dispose();
            lblSampleANI13Us.dispose();
            lblSampleANI13ActualValue.dispose();
            lblSampleANI14.dispose();
            txtSampleANI14.dispose();
            lblSampleANI14Us.dispose();
            lblSampleANI14ActualValue.dispose();
            lblSampleANI15.dispose();
            txtSampleANI15.dispose();
            lblSampleANI15Us.dispose();
            lblSampleANI15ActualValue.dispose();
        }
        if (pinCount == 64)
        {
            lblSampleANI15.dispose();
            txtSampleANI15.dispose();
            lblSampleANI15Us.dispose();
            lblSampleANI15ActualValue.dispose();
        }
    }
    
    /**
     * Resets the ANI1 sample-and-hold button to one left-aligned cell that does not grab extra
     * space.
     */
    @Override
    protected void initSampleHoldSettingGrpGUI() {
        super.initSampleHoldSettingGrpGUI();
        
        GridData gd_btnANI31 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        btnSampleHoldANI1.setLayoutData(gd_btnANI31);        
    }
}
