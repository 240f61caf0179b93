package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx231.RX231DOC;

/**
 * Adds nothing, so the composite source, tags and code are all RX231DOC's.
 */
public class RX130DOC extends RX231DOC {

}
