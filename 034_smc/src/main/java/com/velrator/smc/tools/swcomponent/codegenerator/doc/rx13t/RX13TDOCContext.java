/*
 * Adds no members to RX231DOCContext, so the RX13T context behaves exactly like its parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx13t;

import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx231.RX231DOCContext;

public class RX13TDOCContext extends RX231DOCContext {

}
