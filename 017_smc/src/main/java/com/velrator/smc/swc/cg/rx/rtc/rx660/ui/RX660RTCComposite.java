/*
 * Settings panel that keeps all of its parent's UI and changes only the second time-capture
 * section, which it builds only when the allocatable exposes an "enablecapturepin2" option.
 */
package com.velrator.smc.swc.cg.rx.rtc.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx231.ui.RX231RTCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class RX660RTCComposite extends RX231RTCComposite {
    public RX660RTCComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initTimeCapture2UI() {
        IAllocatableOptionSource options = getAllocatable().getAdapter(
            IAllocatableOptionSource.class);
        // When that option is absent nothing is built, so configurations lacking it show no second
        // capture setting.
        if (options.getOption("enablecapturepin2") != null) {
            initTimeCaptureSetting2();
        }
    }
}
