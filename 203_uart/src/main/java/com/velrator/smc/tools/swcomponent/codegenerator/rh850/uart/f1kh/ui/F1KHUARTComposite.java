package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.ui.Message;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.ui.UARTComposite;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;

/**
 * 
 * Specialized UART Setting GUI for F1KH
 * 
 */
public class F1KHUARTComposite extends UARTComposite {
    /**
     * Constructor
     * 
     * @param parent
     *            Parent composite
     * @param style
     *            Style bit
     */
    public F1KHUARTComposite(Composite parent, int style) {
        super(parent, style);
    }

    /**
     * The base setup runs first so the caution label exists. The F1KH text then replaces the base
     * text, with "8" bound into the message. The null and disposed check skips a label that the
     * base did not create or has already disposed.
     */
    @Override
    protected void initDriveStrengthSettingGUI() {
        super.initDriveStrengthSettingGUI();

        // modify drive strength caution
        if (lblDriveStrengthCaution != null && !lblDriveStrengthCaution.isDisposed()) {
            lblDriveStrengthCaution.setText(NLS.bind(Message.lblDriveStrengthNotSupportPortGrp, "8"));
        }
    }
}
