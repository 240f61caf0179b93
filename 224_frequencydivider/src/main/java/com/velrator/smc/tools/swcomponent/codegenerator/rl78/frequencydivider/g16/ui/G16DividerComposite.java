/*
 * Builds this divider's settings panel from the shared divider panel and removes the input source
 * group once the shared layout exists.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip3.ui.DividerComposite;

import org.eclipse.swt.widgets.Composite;

public class G16DividerComposite extends DividerComposite {

    /**
     * Constructor
     */
    public G16DividerComposite(Composite parent, int style) {
        super(parent, style);
    }
    
    /**
     *  initialize UI
     */
    @Override
    protected void initializeUI() {
        super.initializeUI();
        
        // This must follow super.initializeUI(), which creates the group, and SWT dispose removes
        // the group with its children.
        grpInputSourceSetting.dispose();
    }
}
