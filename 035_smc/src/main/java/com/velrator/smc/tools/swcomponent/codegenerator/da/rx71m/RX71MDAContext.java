/*
 * Declares an RX71M DA context that adds nothing to AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX71MDAContext extends AbstractRXComponentContext {
}
