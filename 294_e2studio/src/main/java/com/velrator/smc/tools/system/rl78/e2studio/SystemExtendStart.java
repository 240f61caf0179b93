/*
 * Implements the start-plugin hook with a start method that does nothing.
 */
package com.velrator.smc.tools.system.rl78.e2studio;

import com.velrator.smc.ui.page.IStartPlugin;

public class SystemExtendStart implements IStartPlugin {
    
    @Override
    public void start()
    {
    }
}
