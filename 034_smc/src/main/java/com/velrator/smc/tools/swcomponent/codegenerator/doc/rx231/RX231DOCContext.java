/*
 * Empty subclass of RX71MDOCContext; all context behaviour is inherited.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx71m.RX71MDOCContext;

public class RX231DOCContext extends RX71MDOCContext {

}
