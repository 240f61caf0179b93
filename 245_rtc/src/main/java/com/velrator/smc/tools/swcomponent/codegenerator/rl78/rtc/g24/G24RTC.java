package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.RTCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g24.ui.G24RTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.AbstractRTC;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.RTCConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * @ingroup RTC_CG
 * @defgroup rl78_rtc_g24 RTC Settings.
 * 
 * RTC settings of RL78/G24.
 * 
 */
@SuppressWarnings("restriction")
public class G24RTC extends AbstractRTC {

	/*
	 * <p>Using composite source to create composite class.</p> (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.
	 * EditorGeneratedAllcatable#initializeComposite()
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Returns the G24 composite source, whose panel removes the 1Hz output checkbox on
		// packages with fewer than 30 pins. The base class would keep that checkbox.
		return new G24RTCCompositeSource(this);
	}

	/*
	 * <p>Returns binding ID.</p>
	 */
	protected String getBindingId() {
		// Returns the G24 binding ID, not the G23 one.
		return RTCConstants.RTC_IP1BINDING_G24;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.AbstractRTC
	 * #initializeOptionSource(com.velrator.smc.tools.swcomponent.codegenerator.
	 * setting.AllocatableOptionSource)
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Super runs first so the alarm interrupt issue checker is still attached when the G24
		// masking is added.
		super.initializeOptionSource(optionSource);

		/* Disable 1Hz output option if the package pin count of MCU is lower than 30 */
		if (pinCount < 30) {
			// The threshold of 30 must match G24RTCComposite, which removes the same checkbox.
			// pinCount is 0 if initializeOptions has not run, and 0 also masks.
			IOption enable1floor = optionSource
					.getOption(RTCConstants.OPT_EN1HZOUT);
			enable1floor.setMasked(true);
		}
	}

	/**
	 * <p>
	 * This method will add code source.
	 * </p>
	 * 
	 * @return void.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode headCode = new ConfigurationCHeadCode(this);
		// The three template paths are looked up in the plugin bundle. getEntry gives null if an
		// entry is not present.
		headCode.setTempleate(RTCUtility.getBundle().getEntry(
				"resource/template/RL78G24/rtc.h")); //$NON-NLS-1$
		codeSource.addCode(headCode);

		ICode bodyCode = new ConfigurationCBodyCode(this);
		bodyCode.setTempleate(RTCUtility.getBundle().getEntry(
				"resource/template/RL78G24/rtc.c")); //$NON-NLS-1$
		codeSource.addCode(bodyCode);

		ICode userCode = new ConfigurationCUserCode(this);
		userCode.setTempleate(RTCUtility.getBundle().getEntry(
				"resource/template/RL78G24/rtc_user.c")); //$NON-NLS-1$
		codeSource.addCode(userCode);
	}
}
