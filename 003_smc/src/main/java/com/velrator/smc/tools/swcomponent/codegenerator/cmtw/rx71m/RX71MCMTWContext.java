/*
 * Gives the RX71M CMTW component its own context type; every behaviour comes from
 * AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX71MCMTWContext extends AbstractRXComponentContext {

}
