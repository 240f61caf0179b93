package com.velrator.smc.tools.pins.e2studio;

import com.velrator.smc.ui.page.IStartPlugin;

/**
 * Pin tool start class in e2studio environment.
 */
public class PinExtendStart implements IStartPlugin {
    
    /**
     * IStartPlugin requires start(), but this environment needs no startup work for the pin tool.
     */
    @Override
    public void start() {
        // do nothing
    }
    
}
