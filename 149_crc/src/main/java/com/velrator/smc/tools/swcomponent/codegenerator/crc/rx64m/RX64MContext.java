/*
 * Device context for this CRC component; it adds nothing to RX651Context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.crc.rx651.RX651Context;

public class RX64MContext extends RX651Context {
}
