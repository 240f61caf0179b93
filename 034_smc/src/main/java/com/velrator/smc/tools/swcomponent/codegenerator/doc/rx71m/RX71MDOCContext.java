/*
 * Declares the RX71M DOC context, with no behaviour beyond the shared RX context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX71MDOCContext extends AbstractRXComponentContext {

}
