/*
 * UI composite for RX651 continuous scan mode; it adds no behavior to CSMIP1Composite, only fields
 * that subclasses can reach, and its constructor just passes parent and style to the superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip1.ui.CSMIP1Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

public class RX651CSMComposite extends CSMIP1Composite {

    protected InputSocket inputSocketClockA;

    /**
     * Starts at 60.0, and nothing in this class changes it.
     */
    protected double pclka = 60.0;

    protected IDynamicItem valTempWait;
    protected IOption optchkS12CMPAIinterrupt;
    protected IOption optchkS12CMPBIinterrupt;
    protected IOption optcmbGBL1priority;

    public RX651CSMComposite(Composite parent, int style) {
        super(parent, style);
    }

}
