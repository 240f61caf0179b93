/*
 * Base type for the A/D converter editor allocatables; every subclass reports its type as "ADC".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractAD extends EditorGeneratedAllcatable {

	public String getType() {
		return "ADC";
	}
}
