package com.velrator.smc.tools.clocks.rl78.e2studio;

import com.velrator.smc.ui.page.IStartPlugin;

/**
 * <p>Title: ClockExtendStart</p>
 *
 */

public class ClockExtendStart implements IStartPlugin {

    /**
     * do nothing
     */
    public void start() {
        // do nothing
    }

}
