/*
 * An SWT panel for the RX113 LCD settings that adds nothing to LCDComposite and passes its
 * arguments straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lcd.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1.ui.LCDComposite;

import org.eclipse.swt.widgets.Composite;

public class RX113LCDComposite extends LCDComposite {

    public RX113LCDComposite(Composite parent, int style) {
        super(parent, style);
    }

}
