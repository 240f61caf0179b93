/*
 * Sets up one RX23E-B DSAD unit in continuous scan mode on top of the single scan unit it extends.
 * It swaps in the continuous scan setting and binding ids and builds eight continuous scan channel
 * children. When code is initialized, it fills the interrupt priority tags and operating-clock
 * wait tags, then registers header, body and user code from the RX23EB dsad templates.
 */
package com.velrator.smc.swc.cg.rx.csmdsad.rx23eb;

import com.velrator.smc.swc.cg.rx.csmdsad.CSMDSADPlugin;
import com.velrator.smc.swc.cg.rx.csmdsad.Constants;
import com.velrator.smc.swc.cg.rx.ssmdsad.rx23eb.RX23EBSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * One DSAD unit of the RX23E-B in continuous scan mode: the single scan unit's options and wait
 * tags under the continuous scan mode's setting, binding and templates.
 */
public class RX23EBCSM extends RX23EBSSM {

	@Override
	protected String getSettingId() {
		return Constants.CSMDSADRX23EB;
	}

	@Override
	protected String getBindingId() {
		return Constants.RX23EBDSADBINDING;
	}

	@Override
	protected void addDSADChanChildren() {
		// Channels 0 to 7 are created in order, and each is numbered by its loop index as a Level1
		// channel string, so child i answers to "i".
		for (int i = 0; i < 8; i++) {
			RX23EBCSMChan child = new RX23EBCSMChan();
			child.setChannel(ChannelLevel.Level1, Integer.toString(i));
			this.addChild(child);
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
		IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);
		// The tag and the option share one constant id, so each priority option lands on the tag
		// of the same id.
		setIntPrtyTagValue((TagBinding) tags.getTag(Constants.OPT_ADIPRTY), optionSource.getOption(Constants.OPT_ADIPRTY));
		setIntPrtyTagValue((TagBinding) tags.getTag(Constants.OPT_SCANENDPRTY), optionSource.getOption(Constants.OPT_SCANENDPRTY));
		setIntPrtyTagValue((TagBinding) tags.getTag(Constants.OPT_CHCHGPRTY), optionSource.getOption(Constants.OPT_CHCHGPRTY));
		// Each wait tag is given a count of operating clocks: 20 for WAIT_20CLK and
		// STOP_WAIT_COUNT, and 4 for WAIT_4CLK.
		refreshOperatingClockWaitTimeTag(tags, "WAIT_20CLK", 20);
		refreshOperatingClockWaitTimeTag(tags, "WAIT_4CLK", 4);
		refreshOperatingClockWaitTimeTag(tags, "STOP_WAIT_COUNT", 20);

		// One ICode variable is reused for all three code objects. Each is created for this unit,
		// given its template and added to the code source before the next one is made.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(CSMDSADPlugin.getEntry("resource/template/RX23EB/dsad.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(CSMDSADPlugin.getEntry("resource/template/RX23EB/dsad.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(CSMDSADPlugin.getEntry("resource/template/RX23EB/dsad_user.c"));
		codeSource.addCode(code);
	}
}
