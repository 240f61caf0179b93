/*
 * Gear settings composite that only forwards its parent and style to DaliGearComposite, so the
 * controls and their behavior come entirely from that class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.ip1.ui.DaliGearComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * DALI(Gear)の動作を設定するコンポジット
 */
public class G24DALIGearComposite extends DaliGearComposite
{

    /**
     * DALIギアコンポジット
     * @param parent 親コンポジット
     * @param style コンポジットスタイル
     */
    public G24DALIGearComposite(Composite parent, int style)
    {
        super(parent, style);
    }
}
