/*
 * Adapts the RX231 asynchronous serial settings for RX130. It masks the DMAC items in both the
 * transmit and receive data handling options and drops the matching DMAC tags. It masks hardware
 * flow control on channel "6" for 48 and 64 pin packages. Code generation refreshes the tags and
 * then registers a header, a body and a user source. Each of the three is built from an
 * RX130-specific template loaded through SCIAsyncPlugin.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.SCIAsyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx130.ui.RX130SCIAsyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx231.RX231SCIAsync;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX130SCIAsync extends RX231SCIAsync {

	public RX130SCIAsync() {
		super();
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return  new RX130SCIAsyncCompositeSource(this);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The parent creates the options first, because maskDmacItem can only mask items that
		// already exist.
		super.initializeOptionSource(optionSource);
		
		/* Mask the DMAC data handling items */
		maskDmacItem(optionSource);
	}


	private void maskDmacItem(AllocatableOptionSource optionSource) {
		Option optTrans = optionSource.getOption("TransDataHandle");
		// Either option may be absent, and in that case it is skipped. When the option is present,
		// its "DMAC" item is expected to exist, because getItem's result is used without a check.
		if(optTrans != null){
			optTrans.getItem("DMAC").setMasked(true);
		}
		
		Option optRecv = optionSource.getOption("RecvDataHandle");
		if(optRecv != null){
			optRecv.getItem("DMAC").setMasked(true);
		}		
	}
	
	@Override
	protected void maskHWCtlOption(Option option) {
		if("6".equals(chanNo)){
			// Here pinCount is compared as a number, while the panel class compares it with the
			// strings "48" and "64".
			if(option.getId().equals("FlowControl") && (48==pinCount || 64 ==pinCount)){
				option.setMasked(true);
			}
		}
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The tags are refreshed before any code object is created, so the templates are expanded
		// with current tag values.
		updateTags();
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCIAsyncPlugin.getEntry("resource/template/RX130/sci.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(SCIAsyncPlugin.getEntry("resource/template/RX130/sci.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCIAsyncPlugin.getEntry("resource/template/RX130/sci_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected boolean isRemoveTag(String id){
		boolean cut = super.isRemoveTag(id);
		// The DMAC tags are tested only when the parent kept the id; a tag the parent already cut
		// stays cut.
		if(!cut){
			cut |= "TransDMAC".equals(id) || "RecvDMAC".equals(id);
		}
		
		return cut;
	}
}
