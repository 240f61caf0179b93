/*
 * Builds the same RIIC master layout as its parent but removes the drive-strength caution label
 * once the parent has created the drive-strength controls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.ui.RiicMasterLayout;

import org.eclipse.swt.widgets.Composite;

public class S1S4Composite extends RiicMasterLayout {

    public S1S4Composite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initDriveStrengthSettingGUI() {
        super.initDriveStrengthSettingGUI();
        // The label is disposed only when the parent has created it.
        if (lblDriveStrengthCaution != null) {
            lblDriveStrengthCaution.dispose();
        }
    }

}
