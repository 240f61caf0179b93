/*
 * Abstract base for the ip1 settings component: it reports IP1STBC as its setting id, and when the
 * option source is initialized it keeps that source in `options` and masks five options. The
 * masked options are INTRCANGRECC1 and INTRCAN8REC to INTRCAN11REC, so subclasses always start
 * from a source where these five are masked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip1;

import static com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip1.IP1Constants.IP1STBC;
import static com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip1.IP1Constants.OPTION_INTRCAN10REC;
import static com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip1.IP1Constants.OPTION_INTRCAN11REC;
import static com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip1.IP1Constants.OPTION_INTRCAN8REC;
import static com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip1.IP1Constants.OPTION_INTRCAN9REC;
import static com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip1.IP1Constants.OPTION_INTRCANGRECC1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public abstract class AbstractSTBC extends EditorGeneratedAllcatable {

	/**
	 * Null until initializeOptionSource runs; set only there.
	 */
	protected AllocatableOptionSource options;

	protected String getSettingId(){
		return IP1STBC;
	}

	/**
	 * The order matters: the superclass initializes first, then the field is stored, because
	 * setCanInterfaceControl reads `options` and would fail on null if it ran before the
	 * assignment.
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
    	super.initializeOptionSource(optionSource);
    	options = optionSource;
		setCanInterfaceControl();
	}


	/**
	 * The result of getOption is used with no null check, so each of the five ids must resolve to
	 * an option in the source.
	 */
	private void setCanInterfaceControl(){
		options.getOption(OPTION_INTRCANGRECC1).setMasked(true);
		options.getOption(OPTION_INTRCAN8REC).setMasked(true);
		options.getOption(OPTION_INTRCAN9REC).setMasked(true);
		options.getOption(OPTION_INTRCAN10REC).setMasked(true);
		options.getOption(OPTION_INTRCAN11REC).setMasked(true);
	}

}
