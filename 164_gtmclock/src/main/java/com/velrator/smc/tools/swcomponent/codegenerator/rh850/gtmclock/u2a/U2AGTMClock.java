/*
 * Builds the root GTM clock allocatable for the U2A target. Initialization runs the inherited
 * setup and then attaches four CCM channel children. The UI comes from a U2A composite source, and
 * code generation uses three templates for the header, body and user C files.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.GTMClockUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.AbstractGTM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.u2a.ui.U2AGTMClockCompositeSource;

public class U2AGTMClock extends AbstractGTM {

	@Override
	protected String getBindingId() {
		return U2AGTMClockConstants.BINDINGID;
	}

	@Override
	public String getId() {
		return "GTMClock";
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public String getType() {
		return null;
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Runs after the inherited setup, so the children are attached to a parent that is already
		// initialized.
		addVirtualChanChildren();
	}

	private void addVirtualChanChildren(){
		// Channels are formatted as "0" to "3", which gives children with the ids CCM0 through
		// CCM3.
		for (int i = 0; i < 4; i++) {
			Allocatable ccmClock = new U2ACCMClock();
			ccmClock.setChannel(ChannelLevel.Level1,String.format("%d", i));
			this.addChild(ccmClock);
		}
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2AGTMClockCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The three codes are added in the order head, body, user. Each is bound to this
		// allocatable and to its template entry under resource/template/RH850U2A.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(GTMClockUtility.getEntry("resource/template/RH850U2A/gtmclock.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(GTMClockUtility.getEntry("resource/template/RH850U2A/gtmclock.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(GTMClockUtility.getEntry("resource/template/RH850U2A/gtmclock_user.c"));
		codeSource.addCode(code);
	}
}
