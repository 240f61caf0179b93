/*
 * SWT composite for the F23F24 CSI mode settings page. It passes the parent and style to
 * IP2CSIModeComposite and adds nothing else.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2.ui.IP2CSIModeComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>
 * F23F24CSIModeCompositeのクラス
 * </p>
 *
 *
 */
public class F23F24CSIModeComposite extends IP2CSIModeComposite {

    /**
     * コンストラクトメソッド
     * 
     * @param parent
     * @param style
     */
    public F23F24CSIModeComposite(Composite parent, int style) {
        super(parent, style);
    }

}
