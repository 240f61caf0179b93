/*
 * Reuses the RX231 CMPB behaviour for RX113 without adding anything.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx231.RX231CMPB;

public class RX113CMPB extends RX231CMPB {

    
}
