/*
 * Adapts the inherited RX130 MTU configuration to RX231 templates and labels. initializeCode first
 * caches the tag source and sets the period value, then registers a header, a body and a user code
 * object on the code source, in that order, each bound to a template in the RX231 resource folder.
 * initializeInputBinding adds each binding directly as a requirement of the dependence source.
 * initializeOption runs the parent setup and then relabels the Out item of the TgrU, TgrV and TgrW
 * options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.DTCOMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx130.RX130MTU;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;

public class RX231MTU extends RX130MTU{

	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		dependenceSource.addRequirement(binding);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The adapter result is cached in the inherited tagSource field before setPeriodValue runs
		// and before any code object is built; the cast throws ClassCastException if the adapter
		// is not an AllocatableTagSource.
		tagSource = (AllocatableTagSource) getAdapter(IAllocatableTagSource.class);
		setPeriodValue();

		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(DTCOMPlugin.getEntry("resource/template/RX231/mtu.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(DTCOMPlugin.getEntry("resource/template/RX231/mtu.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(DTCOMPlugin.getEntry("resource/template/RX231/mtu_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOption(Option option) {
		// The parent setup runs first, so the name set below replaces any name the parent gave the
		// Out item.
		super.initializeOption(option);
		String optID = option.getId();
		if (optID.equals("TgrU") || optID.equals("TgrV") || optID.equals("TgrW")) {
			// The cast assumes the Out item of these three options is a StaticItem, and throws
			// ClassCastException otherwise.
			StaticItem item = (StaticItem)option.getItem("Out");
			item.setName(Messages.itemTgrCompare);
		}
	}
}
