/*
 * Uses RX130BUSES behaviour unchanged, including its templates and settings panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx130.RX130BUSES;

public class RX113BUSES extends RX130BUSES{

}
