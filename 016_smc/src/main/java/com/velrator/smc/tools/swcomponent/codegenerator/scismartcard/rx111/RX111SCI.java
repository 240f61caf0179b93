/*
 * Supplies the smart-card SCI generator for this device by reusing every RX113 behavior except
 * two. It swaps in its own settings panel source and its own set of code templates. initializeCode
 * first stores the adapted tag source in tags and refreshes the bitrate tags. It then registers
 * the header, body and user-code generators in that order, each bound to a template under the
 * RX111 resource folder.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx111;

import com.velrator.smc.swc.cg.rx.scismartcard.rx651.RX651SCIConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.SCIPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx111.ui.RX111SCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx113.RX113SCI;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;

public class RX111SCI extends RX113SCI {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX111SCICompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		tags = getAdapter(IAllocatableTagSource.class);
		updateBitrateTags();
		ICode code = null;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCIPlugin
				.getEntry("resource/template/RX111/scismartcard.h"));
		codeSource.addCode(code);

		// The body generator class comes from the rx651 package and is the same one the RX113 and
		// RX231 generators use; only the template path differs.
		code = new RX651SCIConfigCBodyCode(this);
		code.setTempleate(SCIPlugin
				.getEntry("resource/template/RX111/scismartcard.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCIPlugin
				.getEntry("resource/template/RX111/scismartcard_user.c"));
		codeSource.addCode(code);

	}

}
