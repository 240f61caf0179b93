package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1.ui.ELCComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * ELC コンポストクラス
 */
public class F24ELCComposite extends ELCComposite
{
    /**
     * コンストラクタ
     * @param parent 親
     * @param style  スタイル
     */
    public F24ELCComposite(Composite parent, int style)
    {
        // Adds nothing to ELCComposite and only gives the F24 ELC its own composite type.
        super(parent, style);
    }
}
