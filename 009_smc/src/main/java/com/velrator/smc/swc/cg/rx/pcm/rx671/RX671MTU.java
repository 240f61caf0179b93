/*
 * Sets up the RX671 MTU component on AbstractMTU3. It uses the RX671 panel, the binding id
 * returned by getBindingId, and the RX671 template folder. Every syn binding is added to the
 * source except the two for A/D source 0.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx671;

import com.velrator.smc.swc.cg.rx.pcm.ip1.AbstractMTU3;
import com.velrator.smc.swc.cg.rx.pcm.rx671.ui.RX671MTUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;

public class RX671MTU extends AbstractMTU3 {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX671MTUCompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.swc.cg.rx.pcm.mtu3.rx72m";
	}

	@Override
	protected void setTemplateLocation() {
		 this.templateFolder = "resource/template/RX671/";
	}

	@Override
	protected void initializeSyn(AllocatableSynSource synSource,
			SynBinding synBinding) 
	{
		// Bindings with the id synAdSrc0 or synADSM0 are left out, so their settings are not kept
		// in sync for RX671.
		if(synBinding.getId().equals("synAdSrc0")||
				synBinding.getId().equals("synADSM0")){
			//do nothing
		}else{
			synSource.addSynBinding(synBinding);
		}
	}
}
