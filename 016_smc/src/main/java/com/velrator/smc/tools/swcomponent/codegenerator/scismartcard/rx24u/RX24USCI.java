/*
 * RX24U smart card SCI that keeps RX23TSCI behaviour, including DataDma masking.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx23t.RX23TSCI;

public class RX24USCI extends RX23TSCI {
}
