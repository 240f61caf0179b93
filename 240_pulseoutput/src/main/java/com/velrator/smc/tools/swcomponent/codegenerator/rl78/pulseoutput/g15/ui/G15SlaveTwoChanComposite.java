/*
 * Two-channel slave settings panel for G15, with behavior identical to the shared base panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.SlaveTwoChanComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * {@link SlaveTwoChanComposite}の実装クラス
 */
public class G15SlaveTwoChanComposite extends SlaveTwoChanComposite {

    /**
     * {@inheritDoc}
     * 
     * @param parent 親コンポジット
     * @param style スタイル
     */
    public G15SlaveTwoChanComposite(Composite parent, int style) {
        super(parent, style);
    }
}
