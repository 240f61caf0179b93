/*
 * A motor-setting type that adds nothing to its RX600/RX700 parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.rx600rx700.RX600RX700_MOTORMotorIP1;

public class RX72M_MOTORMotorIP1 extends RX600RX700_MOTORMotorIP1 {

	public RX72M_MOTORMotorIP1() {
	}
}
