/*
 * Reuses the RX130 POE component behaviour unchanged under the RX231 name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.rx130.RX130POE;

public class RX231POE extends RX130POE
{

}
