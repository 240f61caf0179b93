package com.velrator.smc.tools.clocks.common.controller;

import java.util.Map;

import javafx.scene.shape.Shape;

/**
 * Supplies a diagram's line shapes. The keys of getLineMap are matched against option selections.
 */
public abstract class AbstractLineController {

	/**
	 * generate shapes to map.
	 * 
	 * @return the lines by id
	 */
	public abstract Map<String, Shape> getLineMap();
	
	/**
	 * return output always lines
	 * 
	 * @return the output always lines
	 */
	public abstract Shape[] outputAlwaysLines();
}
