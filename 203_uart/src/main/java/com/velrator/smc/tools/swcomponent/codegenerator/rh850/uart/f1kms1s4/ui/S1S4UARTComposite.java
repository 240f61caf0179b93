/*
 * UART settings panel for this device family. After the base drive strength GUI is built, it sets
 * the caution label to the "not supported port group" message with "8" filled in.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.ui.Message;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.ui.UARTComposite;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;

public class S1S4UARTComposite extends UARTComposite{
       
    public S1S4UARTComposite(Composite parent, int style) {
        super(parent, style);
    }
    
    @Override
    protected void initDriveStrengthSettingGUI(){
        super.initDriveStrengthSettingGUI();
        // The label may be null or already disposed, and setText on a disposed SWT widget throws.
        if(lblDriveStrengthCaution !=null && !lblDriveStrengthCaution.isDisposed()) {
            lblDriveStrengthCaution.setText(NLS.bind(Message.lblDriveStrengthNotSupportPortGrp, "8"));
        }
    }
}
