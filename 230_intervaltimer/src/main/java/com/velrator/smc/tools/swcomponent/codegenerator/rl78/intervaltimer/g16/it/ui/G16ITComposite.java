/*
 * Specializes the shared IT settings panel. Before the inherited UI setup runs, it puts a text
 * from the G16 message bundle on the actual-value label; everything else is inherited.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g16.it.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g16.it.G16ITMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.it.ui.ITComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * IT component composite UI.
 * <p>
 */
public class G16ITComposite extends ITComposite {

    public G16ITComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeUI() {
        // The label text is set first, and then control passes to the base setup.
        lblTimerActValue.setText(G16ITMessages.lblActualValue);
        super.initializeUI();
    }

}
