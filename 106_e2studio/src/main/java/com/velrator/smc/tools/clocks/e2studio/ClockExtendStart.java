/*
 * Start plugin hook whose start method does nothing when called.
 */
package com.velrator.smc.tools.clocks.e2studio;

import com.velrator.smc.ui.page.IStartPlugin;

public class ClockExtendStart implements IStartPlugin{
    @Override
    public void start() {
    }
}
