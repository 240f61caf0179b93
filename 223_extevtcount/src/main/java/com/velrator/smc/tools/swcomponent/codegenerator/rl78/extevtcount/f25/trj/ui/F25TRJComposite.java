/*
 * Settings panel for the RL78F25 TRJ counter; all layout and behaviour come from
 * AbstractTRJExtEvtCountComposite, which receives parent and style unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f25.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.trj.ui.AbstractTRJExtEvtCountComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * TRJ―ユーザーインターフェース画面です。
 */
public class F25TRJComposite extends AbstractTRJExtEvtCountComposite {

    /**
     * @param parent
     * @param style
     */
    public F25TRJComposite(Composite parent, int style) {
        super(parent, style);
    }

}
