/*
 * Builds on RX130SCI, so DMA data handling stays masked. It adds a UI source, a rule that channel
 * "12" has no SCK pin on the "48" and "32" pin packages, and code generation from the RX140
 * templates.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx140;

import com.velrator.smc.swc.cg.rx.scismartcard.rx130.RX130SCI;
import com.velrator.smc.swc.cg.rx.scismartcard.rx140.ui.RX140SCICompositeSource;
import com.velrator.smc.swc.cg.rx.scismartcard.rx651.RX651SCIConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.SCIPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;

public class RX140SCI extends RX130SCI
{
	@Override
	protected AbstractCompositeSource initializeComposite() {
		
		return new RX140SCICompositeSource(this);
	}
	
	@Override
	protected boolean noSCKpin(String chan)
	{
		// For example, pinpack "48" with chan "12" returns true, while pinpack "64" with the same
		// channel returns false.
		if((("48".equals(pinpack))||("32".equals(pinpack)))&&("12".equals(chan)))
		{
			return true;
		}
		return false;
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Tags are fetched and bitrate tags refreshed before the code objects are created, so the
		// generated output uses current bitrate values.
		tags = getAdapter(IAllocatableTagSource.class);
		updateBitrateTags();	

		ICode code;
		// configuration code
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCIPlugin
				.getEntry("resource/template/RX140/scismartcard.h"));
		codeSource.addCode(code);
		// The C body generator is shared with another device package; only the template path is
		// specific here.
		code = new RX651SCIConfigCBodyCode(this);
		code.setTempleate(SCIPlugin
				.getEntry("resource/template/RX140/scismartcard.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCIPlugin
				.getEntry("resource/template/RX140/scismartcard_user.c"));
		codeSource.addCode(code);
	}
}
