package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx231.RX231SCISyncContext;

/**
 * RX24U SCISync driver context.
 */
public class RX24USCISyncContext extends RX231SCISyncContext {

}
