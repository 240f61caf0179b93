/*
 * Configures the g23 DA allocatable on top of the ip1 AbstractDA: it supplies the g23 panel source
 * and binding ID, adjusts two mode tags for one channel, and registers the generated files.
 * initializeTags takes the tag source the base built and rewrites two tags in place, so the object
 * returned is the base's own. initializeCode adds header, body and user code in that order, each
 * tied to a template under resource/template/RL78G23.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.DAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.g23.ui.G23DACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip1.AbstractDA;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class G23DA extends AbstractDA {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G23DACompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.g23";
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		AllocatableTagSource tagSource = super.initializeTags();
		TagBinding normalMd = tagSource.getTag("tagNorMd");
		TagBinding realtimeMd = tagSource.getTag("tagRealtimeMd");
		// Only channel "1" at Level0 gets these two values; any other channel, such as "0", keeps
		// whatever the base tag setup put there.
		if("1".equals(getChannel(ChannelLevel.Level0))){
			normalMd.setValue("_00_DA1_CONVERSION_MODE_NORMAL");
			realtimeMd.setValue("_02_DA1_CONVERSION_MODE_RTO");
		}
		return tagSource;
	}

	/**
	 * The code variable is reassigned, but each addCode call gets its own new instance, and each
	 * instance is given its template before it is added.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// setup head file
		ICode code = new G23DACConfigCHeadCode(this);
		code.setTempleate(DAUtility.getBundle().getEntry("resource/template/RL78G23/da.h"));
		codeSource.addCode(code);

		// setup c body file
		code = new G23DACConfigCBodyCode(this);
		code.setTempleate(DAUtility.getBundle().getEntry("resource/template/RL78G23/da.c"));
		codeSource.addCode(code);

		// setup user body file
		code = new ConfigurationCUserCode(this);
		code.setTempleate(DAUtility.getBundle().getEntry("resource/template/RL78G23/da_user.c"));
		codeSource.addCode(code);
	}



}
