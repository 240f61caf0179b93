/*
 * Contract for objects whose I/O direction, held as a String, can be read and replaced.
 */
package com.velrator.smc.tools.pins.model.info;

public interface IChangeableIODirection {
	String getDirection();

	void setDirection(String direction);
}
