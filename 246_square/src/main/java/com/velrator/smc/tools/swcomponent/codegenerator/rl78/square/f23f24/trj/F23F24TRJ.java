/*
 * Binds a TRJ square-wave allocatable, named after its Level0 channel, to the F23F24 templates and
 * UI. initializeComposite supplies the settings panel. initializeOptionSource hides the ELC clock
 * source on the RL78F23 group. initializeCode registers header, body and user code, each with its
 * own template from the square bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f23f24.trj;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.SquareUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f23f24.trj.ui.F23F24TRJCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.trj.AbstractTRJPulse;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F23F24TRJ extends AbstractTRJPulse {

	
	/**
	 * Returned by getBindingId, so this allocatable is matched to bindings under this identifier.
	 */
	public final static String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f23f24.trj";
	
	@Override
	protected String getBindingId() {
		return BINDING_ID;
	}

	@Override
	public String getId() {
		// The id and the display name are built the same way, so channel "0" gives "TRJ0" for
		// both.
		return "TRJ" + getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getName() {
		return "TRJ" + getChannel(ChannelLevel.Level0);
	}

	
	@Override
	protected ICompositeSource initializeComposite() {
		// The composite source gets this allocatable, which lets the panel it creates reach this
		// channel's options.
		final F23F24TRJCompositeSource compositeSource = new F23F24TRJCompositeSource(this);
		return compositeSource;
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		
		// The platform is looked up from this allocatable's project each time the option source is
		// initialized.
		IPlatform platform = SquareUtility.getPlatform(this.getProject());
		
		// RL78F23 has no ELC clock source
		if("RL78F23".equals(platform.getGroup())){
		
		// Only the ELC item is masked; other groups keep every ClockSource item. The
		// constant-first equals means a null group does not throw.
		optionSource.getOption("ClockSource").getItem("ELC").setMasked(true);
		
		}
		
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {

		// The generic head, body and user code classes are used here, not the F23F24Square
		// subclasses, so their extra Init and Include globals are not added.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78F23F24/trj.h"));
		codeSource.addCode(code);
		
		
		/*** ConfigurationBodyCode ***/
		code = new ConfigurationCBodyCode(this);
		// Codes are added in head, body, user order.
		code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78F23F24/trj.c"));
		codeSource.addCode(code);
		
		/*** UserCode ***/
		code = new ConfigurationCUserCode(this);
		// The user-code template is the one meant for code that users edit, kept apart from the
		// generated body.
		code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78F23F24/trj_user.c"));
		codeSource.addCode(code);
		
	}
}
