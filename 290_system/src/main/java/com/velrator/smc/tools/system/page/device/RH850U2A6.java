/*
 * Device panel that shows only two cores: PE0 as a fixed, checked box and PE1 bound to the
 * project's model. It uses the project and data set by the inherited setCurrentProject, so that
 * call must come before createDeviceUI.
 */
package com.velrator.smc.tools.system.page.device;

import com.velrator.smc.tools.system.Messages;
import com.velrator.smc.tools.system.page.CPUDataBindingCheckBox;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class RH850U2A6 extends RH850U2ADeviceUI {

    @Override
    public Composite createDeviceUI(Composite parent, int style) {
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayout(new GridLayout(1, false));

        Button btnPeUseddefault = new Button(composite, SWT.CHECK);
        // PE0 is shown checked and disabled, so it cannot be turned off and has no model binding.
        btnPeUseddefault.setSelection(true);
        btnPeUseddefault.setEnabled(false);
        btnPeUseddefault.setText(Messages.pe0Used);

        Label lblRcgintvectorpecAndRcgintcpec = new Label(composite, SWT.NONE);
        lblRcgintvectorpecAndRcgintcpec.setForeground(SWTResourceManager.getColor(36));
        lblRcgintvectorpecAndRcgintcpec.setText(Messages.pe0Description);

        // The binding reads the map through getCUPInfo because the parent's fields are private;
        // the map must already hold a PE1 entry.
        Button btnPeUsed1 = new Button(composite, SWT.CHECK);
        btnPeUsed1.setText(Messages.pe1Used);
        // bind data changed for pe1
        new CPUDataBindingCheckBox(btnPeUsed1, getCUPInfo(), "PE1", getProject());


        Label lblRcgintvectorpecAndRcgintcpec1 = new Label(composite, SWT.NONE);
        lblRcgintvectorpecAndRcgintcpec1.setForeground(SWTResourceManager.getColor(36));
        lblRcgintvectorpecAndRcgintcpec1.setText(Messages.pe1Description);

        return composite;
    }
}
