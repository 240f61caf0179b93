/*
 * Reuses the inherited SCI sync context unchanged, adding no members.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx13t;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx23t.RX23TSCISyncContext;

public class RX13TSCISyncContext extends RX23TSCISyncContext {

}
