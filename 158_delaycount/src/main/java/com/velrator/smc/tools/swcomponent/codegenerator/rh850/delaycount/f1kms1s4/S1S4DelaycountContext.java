/*
 * Component context type for F1KMS1S4 delay counts; it adds nothing to AbstractComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class S1S4DelaycountContext extends AbstractComponentContext {

}
