package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx231.RX231SCISyncContext;

/**
 * RX23T SCISync driver context.
 */
public class RX23TSCISyncContext extends RX231SCISyncContext {

}
