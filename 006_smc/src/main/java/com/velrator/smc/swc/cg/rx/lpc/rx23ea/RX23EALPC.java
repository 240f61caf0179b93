/*
 * Adapts the RX24T low power component to the RX23EA. It swaps in an RX23EA settings panel and
 * generates head, body and user C files from the RX23EA templates. Option masking and bindings are
 * inherited unchanged.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx23ea;

import com.velrator.smc.swc.cg.rx.lpc.rx23ea.ui.RX23EALPCCompositeSource;
import com.velrator.smc.swc.cg.rx.lpc.rx24t.RX24TLPC;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.LPCPlugin;

/**
 * Low Power Configuration(LPC) IP2.
 * 
 */
public class RX23EALPC extends RX24TLPC
{
	/**
	 * The component passes itself as the allocatable, which gives the panel source access to its
	 * options.
	 */
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX23EALPCCompositeSource(this);
	}

	/**
	 * <ul>
	 * <b>Add ConfigurationCHeadCode, ConfigurationCBodyCode, ConfigurationCUserCode
	 * with their templates.</b><br>
	 * </ul>
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		// These template paths are fixed strings rather than a folder field. Moving the templates
		// means editing all three lines.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(LPCPlugin.getEntry("resource/template/RX23EA/lpc.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(LPCPlugin.getEntry("resource/template/RX23EA/lpc.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(LPCPlugin.getEntry("resource/template/RX23EA/lpc_user.c"));
		codeSource.addCode(code);
	}
}
