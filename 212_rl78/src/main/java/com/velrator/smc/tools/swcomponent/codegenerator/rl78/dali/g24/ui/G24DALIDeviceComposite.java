/*
 * Board-specific device settings composite that adds nothing of its own and builds the same
 * controls as DaliDeviceComposite through its constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.ip1.ui.DaliDeviceComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * DALI(Device)の動作を設定するコンポジット
 */
public class G24DALIDeviceComposite extends DaliDeviceComposite
{
    public G24DALIDeviceComposite(Composite parent, int style)
    {
        super(parent, style);
    }
}
