/*
 * Declares the RX64M DOC context, with nothing beyond the shared RX context behaviour.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX64MDOCContext extends AbstractRXComponentContext {

}
