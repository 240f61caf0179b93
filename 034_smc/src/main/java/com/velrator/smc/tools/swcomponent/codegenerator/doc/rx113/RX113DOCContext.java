/*
 * Adds no members to RX231DOCContext, so the RX113 context behaves exactly like its parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx231.RX231DOCContext;

public class RX113DOCContext extends RX231DOCContext {

}
