/*
 * Context type that takes all its behaviour from the RX130 context and adds none.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx130.RX130SCISyncContext;

public class RX111SCISyncContext extends RX130SCISyncContext{

}
