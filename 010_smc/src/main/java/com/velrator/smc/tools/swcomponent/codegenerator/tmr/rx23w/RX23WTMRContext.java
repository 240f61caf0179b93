/*
 * Empty subclass that reuses RX113TMRContext unchanged for this device.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx23w;

import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx113.RX113TMRContext;

public class RX23WTMRContext extends RX113TMRContext
{

}
