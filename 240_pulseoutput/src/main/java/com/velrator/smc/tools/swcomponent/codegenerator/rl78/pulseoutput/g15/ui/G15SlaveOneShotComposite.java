/*
 * Adapts the slave one-shot settings panel for G15. Before the base UI setup runs, it disposes the
 * slow-mode checkbox and its pin label when the SlaveSlowMd option is absent from the
 * allocatable's options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.SlaveComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

/**
 * {@link SlaveComposite}の実装クラス
 */
public class G15SlaveOneShotComposite extends SlaveComposite {

    /**
     * {@inheritDoc}
     * 
     * @param parent 親コンポジット
     * @param style スタイル
     */
    public G15SlaveOneShotComposite(Composite parent, int style) {
        super(parent, style);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializeUI() {
        IAllocatableOptionSource optionSource =
            this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
        // 「Slave Slow Mode」ハードウェア的にサポートしない機能の「Slave Slow Mode」を不要なウインドウとみなして
        // 削除し、「Slave Slow Mode」が存在する場合にのみ表示するようにする
        if (optionSource.getOption("SlaveSlowMd") == null) {
            // The checkbox and its pin label are removed as a pair.
            chkMode.dispose();
            lblSlwMdPin.dispose();
        }
        // Base initialization runs after the disposal, and only once the check above is done.
        super.initializeUI();
    }
}
