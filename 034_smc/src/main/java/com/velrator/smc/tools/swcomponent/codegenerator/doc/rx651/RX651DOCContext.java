/*
 * Declares the RX651 DOC context, identical to the RX64M context it extends.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx64m.RX64MDOCContext;

public class RX651DOCContext extends RX64MDOCContext {

}
