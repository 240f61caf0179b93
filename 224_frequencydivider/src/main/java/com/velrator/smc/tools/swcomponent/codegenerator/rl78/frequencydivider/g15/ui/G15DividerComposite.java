/*
 * Builds the settings panel for this divider by reusing the shared divider panel and then removing
 * its input source group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip3.ui.DividerComposite;

import org.eclipse.swt.widgets.Composite;

public class G15DividerComposite extends DividerComposite {

    /**
     * Constructor
     */
    public G15DividerComposite(Composite parent, int style) {
        super(parent, style);
    }
    
    /**
     *  initialize UI
     */
    @Override
    protected void initializeUI() {
        super.initializeUI();
        // This must come after super.initializeUI(), which creates the group, and SWT dispose
        // removes the group together with its child widgets.
        grpInputSourceSetting.dispose();
    }
}
