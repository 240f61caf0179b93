/*
 * Adds nothing to RX111FxmlController; the constructor hands the clock page straight up, so every
 * RX111 control binding applies as is.
 */
package com.velrator.smc.rx.clocks.rx110;

import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.rx111.RX111FxmlController;

public class RX110FxmlController
    extends RX111FxmlController
{
    public RX110FxmlController(ClockPage clockAllocator)
    {
        super(clockAllocator);
    }
}
