/*
 * L23 RTC settings panel that adds nothing to RTCComposite; its constructor only hands the parent
 * on to the superclass constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.ui.RTCComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * <p>L23RTCコンポジット実装</p>
 *
 */
public class L23RTCComposite extends RTCComposite {
    
    /**
     * コンストラクタ
     * @param parent
     * @param style
     */
    public L23RTCComposite(Composite parent, int style) {
        super(parent, SWT.NONE);
        
    }
    
}
