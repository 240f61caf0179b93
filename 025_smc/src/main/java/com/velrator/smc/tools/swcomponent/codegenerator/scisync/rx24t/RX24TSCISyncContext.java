package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx231.RX231SCISyncContext;

/**
 * RX24T SCISync driver context.
 */
public class RX24TSCISyncContext extends RX231SCISyncContext {

}
