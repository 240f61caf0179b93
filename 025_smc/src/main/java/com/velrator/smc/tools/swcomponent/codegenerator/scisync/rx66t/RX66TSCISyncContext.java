/*
 * Reuses the RX651 synchronous SCI context for the RX66T without changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx651.RX651SCISyncContext;

public class RX66TSCISyncContext extends RX651SCISyncContext {

}
