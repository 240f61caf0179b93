/*
 * Uses RX130BUSES behaviour unchanged, including its templates and settings panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx130.RX130BUSES;

public class RX111BUSES extends RX130BUSES{

}
