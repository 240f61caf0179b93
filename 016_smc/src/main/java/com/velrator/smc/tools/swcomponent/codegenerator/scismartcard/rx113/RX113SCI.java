/*
 * Narrows the RX231 smart-card generator for this device by changing how options, tags and code
 * are set up. Option setup reads the mode, applies only the general masks, relabels, and then
 * always hides Modulate. initializeOptions additionally hides the DMA item under both data
 * options. Unlike the parent, every tag binding is kept and no CKE tag is added, so the pin-count
 * checks never affect tags here. Code templates come from the RX113 resource folder.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx113;

import com.velrator.smc.swc.cg.rx.scismartcard.rx651.RX651SCIConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.SCIPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx113.ui.RX113SCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx231.RX231SCI;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX113SCI extends RX231SCI {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX113SCICompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		tags = getAdapter(IAllocatableTagSource.class);
		updateBitrateTags();
		ICode code = null;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCIPlugin
				.getEntry("resource/template/RX113/scismartcard.h"));
		codeSource.addCode(code);

		code = new RX651SCIConfigCBodyCode(this);
		code.setTempleate(SCIPlugin
				.getEntry("resource/template/RX113/scismartcard.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCIPlugin
				.getEntry("resource/template/RX113/scismartcard_user.c"));
		codeSource.addCode(code);

	}

	/**
	 * Applies only the general mode masks and skips the parent's pin masks, so PinFunction and the
	 * GSMMode item are never hidden on the no-SCK-pin grounds.
	 */
	@Override
	protected void maskOption(Option option) {
		maskGenOption(option);
	}

	@Override
	protected void initializeOption(Option option) {
		getMode();
		maskOption(option);
		changeLabelMsg(option);
		// Modulate is masked in every mode, after the label changes have run.
		if(option.getId().equals("Modulate")){
			option.setMasked(true);
		}
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {

		AllocatableOptionSource optSrc = super.initializeOptions();
		
		// Each data option is checked for presence before its DataDma item is masked, so a source
		// lacking DataTx or DataRx is returned unchanged for that side.
		if(optSrc.getOption("DataTx")!=null){
			Item itemDMACTX = optSrc.getOption("DataTx").getItem("DataDma");
			itemDMACTX.setMasked(true);
		}
		
		if(optSrc.getOption("DataRx")!=null){
			
			Item itemDMACRX = optSrc.getOption("DataRx").getItem("DataDma");
			itemDMACRX.setMasked(true);
		}
		return optSrc;

	}

	/**
	 * Adds every binding, dropping none, unlike the parent, which filters unused-pin tags.
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		tagSource.addBinding(binding);

	}

	/**
	 * Left empty so no CKE binding is appended when initializeTags runs.
	 */
	@Override
	protected void addCKEValue(AllocatableTagSource tagSource) {
	}

}
