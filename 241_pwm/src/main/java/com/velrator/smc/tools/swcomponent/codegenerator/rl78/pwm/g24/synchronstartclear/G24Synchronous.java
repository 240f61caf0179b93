/*
 * Sets up the G24 synchronous start/clear mode as a parent allocatable. initialize always creates
 * a unit-0 child and adds unit-1 and unit-2 children only when the inherited resource mentions
 * TKB1 or TKB2; it then initializes every child with this mode as parent. Code generation adds a
 * header, a body and a user template from the RL78G24 TKBSynchStartClear folder. The binding id,
 * composite source and relocater each come from a G24-specific class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.synchronstartclear;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AbstractAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.G24TKBPWMConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.G24TKBPWMConfigCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.synchronstartclear.ui.G24TKBSynchronousCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear.AbstractSynchronMode;

/**
 * Synchronous Mode<br>
 * 
 */
public class G24Synchronous extends AbstractSynchronMode {

	/**
	 * Initialize Synchronous Mode.
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable
	 *      #initialize(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable,
	 *      com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// The parent's setup runs first, because the checks below read the inherited resource and
		// the loop uses getAllocator().
		super.initialize(parent, allocator);

		// The unit-0 child is always added and has both channel levels set to "0". That level-1
		// value is what its option, tag and syn logic branches on.
		G24TKBStandaloneCr standaloneCr = new G24TKBStandaloneCr();
		standaloneCr.setChannel(ChannelLevel.Level0, "0");
		standaloneCr.setChannel(ChannelLevel.Level1, "0");
		addChild(standaloneCr);
		// TKB1 and TKB2 children exist only when the resource mentions them, so with "TKB1" alone
		// there are two children, for units "0" and "1".
		if(resource.contains("TKB1"))
		{
			G24TKBStandaloneCr standaloneCr1 = new G24TKBStandaloneCr();
			standaloneCr1.setChannel(ChannelLevel.Level0, "1");
			standaloneCr1.setChannel(ChannelLevel.Level1, "1");
			addChild(standaloneCr1);
		}
		if(resource.contains("TKB2"))
		{
			G24TKBStandaloneCr standaloneCr2 = new G24TKBStandaloneCr();
			standaloneCr2.setChannel(ChannelLevel.Level0, "2");
			standaloneCr2.setChannel(ChannelLevel.Level1, "2");
			addChild(standaloneCr2);
		}
		// Children are initialized only after all of them are added, each with this mode as parent
		// and the shared allocator.
		for (Allocatable generator : getChildren()) {
			generator.initialize(this, getAllocator());
		}
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G24TKBSynchronousCompositeSource(this);
	}

	@Override
	public String getType() {
		return "TKB";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// add h code
		ICode headCode = new G24TKBPWMConfigCHeadCode(this);
		// Templates are added in a fixed order: header, then C body, then user code. Each is read
		// from the bundle of PWMUtility.
		headCode.setTempleate(PWMUtility.getBundle().getEntry(
				"resource/template/RL78G24/TKBSynchStartClear/kb3.h"));
		codeSource.addCode(headCode);

		// add c code
		ICode configCode = new G24TKBPWMConfigCBodyCode(this);
		configCode.setTempleate(PWMUtility.getBundle().getEntry(
				"resource/template/RL78G24/TKBSynchStartClear/kb3.c"));
		codeSource.addCode(configCode);

		// add user code
		ICode userCode = new ConfigurationCUserCode(this);
		userCode.setTempleate(PWMUtility.getBundle().getEntry(
				"resource/template/RL78G24/TKBSynchStartClear/kb3_user.c"));
		codeSource.addCode(userCode);

	}

	@Override
	protected String getBindingId() {
		return G24TKBSynchConstants.G24KB3SynchByCrBinding;
	}

	@Override
	public String getName() {
		// Built from the level-0 channel, so a level-0 value of "0" gives "TKB0".
		return "TKB" + getChannel(ChannelLevel.Level0);
	}

	@Override
	protected AbstractAllocatableRelocater initializeAllocatableRelocater() {
		return new G24TKBSynchRelocater(this);
	}

}
