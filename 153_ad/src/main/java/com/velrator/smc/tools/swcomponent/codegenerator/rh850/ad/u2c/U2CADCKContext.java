/*
 * Adds nothing to AbstractComponentContext; its constructor only calls the parent constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class U2CADCKContext extends AbstractComponentContext {

    public U2CADCKContext() {
        super();
    }

}
