/*
 * Reuses the RX71M DOC component unchanged under the RX64M name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx71m.RX71MDOC;

public class RX64MDOC extends RX71MDOC {

}
