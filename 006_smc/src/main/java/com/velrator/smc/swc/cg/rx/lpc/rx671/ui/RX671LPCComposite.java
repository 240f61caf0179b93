/*
 * Extends the RX71M settings panel for RX671 with REMC and VBAT check boxes in the deep-release
 * group. initializeUI first disposes controls ruled out by the pin count, using the same
 * thresholds RX671LPC uses for masking. It then runs the inherited setup and binds the
 * power-supply label and both new check boxes.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx671.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx71m.ui.RX71MLPCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class RX671LPCComposite extends RX71MLPCComposite {

	
	/**
	 * Field initializers run after the superclass constructor returns, so grpReleaseDeep already
	 * exists when this button is created in it.
	 */
	protected Button btnEnableRemc = new Button(grpReleaseDeep, SWT.CHECK);
	protected Button btnEnableVbat;

    public RX671LPCComposite(Composite parent, int style) {
        super(parent, style);
        
        // add the REMC and VBAT check buttons to super.grpReleaseDeep
        GridData gd_btnEnableRemc = new GridData(SWT.FILL, SWT.FILL, false,
        		false, 3, 1);
        // Both new buttons span three grid columns with a six-pixel top indent. REMC moves below
        // USB and VBAT below REMC, which gives the order USB, REMC, VBAT.
        gd_btnEnableRemc.verticalIndent = 6;
        btnEnableRemc.setLayoutData(gd_btnEnableRemc);
        btnEnableRemc.moveBelow(btnEnableUsb);
        
        btnEnableVbat = new Button(grpReleaseDeep, SWT.CHECK);
        GridData gd_btnEnableVbat = new GridData(SWT.FILL, SWT.FILL, false,
        		false, 3, 1);
        gd_btnEnableVbat.verticalIndent = 6;
        btnEnableVbat.setLayoutData(gd_btnEnableVbat);
        btnEnableVbat.moveBelow(btnEnableRemc);
        
    }

    @Override
    protected void initializeUI() {
        // Disposal comes before the inherited setup and before the two new check boxes are bound.
        updateUI();
        super.initializeUI();
        new LabelBindingOption(lblPowerSupplyTo, optPowerSelect);
        
    	IAllocatableOptionSource options = (getAllocatable()
    			.getAdapter(IAllocatableOptionSource.class));
    	
    	// Both options are looked up by id from the allocatable's IAllocatableOptionSource adapter
    	// and bound through the overridable bindingCheckButton hook.
    	bindingCheckButton(btnEnableRemc, options.getOption("RemcEnable"));
    	bindingCheckButton(btnEnableVbat, options.getOption("VbatEnable"));

    }

    private void updateUI() {

        int pinCount = getPlatform(getAllocatable().getProject()).getPinCount();
        
        // Each IRQ entry disposes its enable button, label and combo together. A 48-pin package
        // also passes the next test, so it additionally loses IRQ7, both RTC buttons, USB and
        // VBAT.
        if (pinCount <= 64) {
        	disposeControls(
        			btnEnableIRQ2, lblIRQ2, cmbIRQ2,             
        			btnEnableIRQ3, lblIRQ3, cmbIRQ3,             
        			btnEnableIRQ4, lblIRQ4, cmbIRQ4,             
        			btnEnableIRQ6, lblIRQ6, cmbIRQ6,             
        			btnEnableIRQ12, lblIRQ12, cmbIRQ12,         
        			btnEnableIRQ13, lblIRQ13, cmbIRQ13,         
        			btnEnableIRQ14, lblIRQ14, cmbIRQ14,         
        			btnEnableIRQ15, lblIRQ15, cmbIRQ15,         
        			btnEnableCrx1, lblCrx1, cmbCrx1        
            );
        }
        if (pinCount <= 48) {
        	disposeControls(
        			btnEnableIRQ7, lblIRQ7, cmbIRQ7,
                    btnEnableRtcP,
                    btnEnableRtcA,
                    btnEnableUsb,
                    btnEnableVbat
        	);
        }

    }

    protected void disposeControls(Control... controls) {
        for (Control control : controls) {
        	// Null and already-disposed controls are skipped, so the list may name controls that
        	// were never created or were disposed earlier.
        	if (control == null || control.isDisposed()) {
        		continue;
        	}
        	control.dispose();
        }
    }

    /**
     * An anonymous ServiceReader asks IPlatformService for the project's entry, and run() returns
     * that entry, whose platform is returned. The parameter is final because the anonymous class
     * captures it.
     */
    protected IPlatform getPlatform(final ISMCProject project) {
        ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = 
                new ServiceReader<IPlatformService, IPlatformServiceEntry>(
                        IPlatformService.class) {

                    @Override
                    protected IPlatformServiceEntry operation(
                            IPlatformService service) {
                        return service.getServiceEntry(project);
                    }
                };

        return getPlatforService.run().getPlatform();
    }



}
