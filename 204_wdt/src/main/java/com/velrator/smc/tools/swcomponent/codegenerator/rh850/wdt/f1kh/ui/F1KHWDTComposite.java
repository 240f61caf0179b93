/*
 * WDT settings panel for the F1KH group that keeps the inherited layout and only recolors the two
 * start-mode labels, after the parent has built them in initializeUI.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip1.ui.WDTComposite;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.SWTResourceManager;

public class F1KHWDTComposite extends WDTComposite {

    public F1KHWDTComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeUI() {
        super.initializeUI();
        lblDefaultStart.setForeground(SWTResourceManager.getColor(36));
        lblSoftwareStart.setForeground(SWTResourceManager.getColor(36));
    }

}
