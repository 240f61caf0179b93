/*
 * Unlike the sibling contexts, inherits from RX64MDOCContext rather than RX231DOCContext, and adds
 * nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx64m.RX64MDOCContext;

public class RX130DOCContext extends RX64MDOCContext {

}
