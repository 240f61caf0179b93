/*
 * Configures the shared DOC IP2 component for RX671. It selects the RX671 template directory after
 * the inherited initialization and supplies RX671Constants.BINDINGID as its binding id.
 */
package com.velrator.smc.swc.cg.rx.doc.rx671;

import com.velrator.smc.swc.cg.rx.doc.ip2.AbstractDOCIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;

public class RX671DOC extends AbstractDOCIP2 {

	private String rx671Template = "resource/template/RX671";
	 @Override
		public void initialize(Allocatable parent, Allocator allocator)
		{
		// Assigning after super replaces any templateDir value that the inherited initialize
		// stores.
		super.initialize(parent, allocator);
		templateDir = rx671Template;
		}
	 @Override
		protected String getBindingId()
		{
			return RX671Constants.BINDINGID;
		}
}
