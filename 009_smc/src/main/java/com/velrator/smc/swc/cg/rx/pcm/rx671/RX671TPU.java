/*
 * Sets up the RX671 TPU component on AbstractTPU, using the RX671 panel, the binding id returned
 * by getBindingId, and the same RX671 template folder as RX671MTU.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx671;

import com.velrator.smc.swc.cg.rx.pcm.ip1.AbstractTPU;
import com.velrator.smc.swc.cg.rx.pcm.rx671.ui.RX671TPUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

public class RX671TPU extends AbstractTPU {

	protected AllocatableTagSource tagSource;
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX671TPUCompositeSource(this);
	}

	/**
	 * The id is returned as a fixed string, so this class always gives the same binding id.
	 */
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.pcm.tpu.rx71m";
	}
	
	@Override
	protected void setTemplateLocation() {
		this.templateFolder = "resource/template/RX671/";
	}
}
