/*
 * Sizes the inherited ECM tab folder for this variant and extends option setup with an ECM column
 * and links. Child links are recorded through U2CECM for the current allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui.ECMComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c.U2CECM;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class U2CECMComposite extends ECMComposite {

    public U2CECMComposite(Composite parent, int style) {
        super(parent, style);

        // A zoomFactor of zero means no factor has been computed yet, so it is computed here
        // before the width hint uses it.
        if (zoomFactor == 0) {
            calculateZoomFactor();
        }

        GridData gdtabFolder = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        gdtabFolder.heightHint = tabHight * 2 + 10;
        // The width scales 2250 by zoomFactor and rounds up, so a factor of 1.5 gives 3375.
        gdtabFolder.widthHint = (int) Math.ceil(zoomFactor * 2250);
        tabFolder.setLayoutData(gdtabFolder);

    }

    @Override
    protected void initializeOption() {
        super.initializeOption();
        createEcmColumn();
        initAllLinks();
    }

    @Override
    protected void initializeUI() {
        super.initializeUI();
    }


    @Override
    protected void addChildLink(String allocatorId, String childChannel) {
        U2CECM.addChildU2C(getAllocatable(), allocatorId, childChannel);
    }

}
