/*
 * Reuses the RX651 synchronous SCI context unchanged for RX72M.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx651.RX651SCISyncContext;

public class RX72MSCISyncContext extends RX651SCISyncContext {

}
