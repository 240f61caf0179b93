/*
 * Reuses the RX671 DOC behaviour, including its binding id, but points template generation at the
 * RX660 template directory.
 */
package com.velrator.smc.swc.cg.rx.doc.rx660;

import com.velrator.smc.swc.cg.rx.doc.rx671.RX671DOC;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;

public class RX660DOC extends RX671DOC {

	private String rx660Template = "resource/template/RX660";
	 @Override
		public void initialize(Allocatable parent, Allocator allocator)
		{
		// The inherited initialize sets templateDir to the RX671 path, so this assignment has to
		// come after it to take effect.
		super.initialize(parent, allocator);
		templateDir = rx660Template;
		}
	 
}
