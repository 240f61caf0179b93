package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.RTCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.ui.RTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * @ingroup RTC_CG
 * @defgroup rl78_rtc_ip1 RTC Settings.
 * 
 * RTC settings of RL78-Family.
 * 
 */
@SuppressWarnings("restriction")
public abstract class AbstractRTC extends EditorGeneratedAllcatable {

	/**
	 * Package pin count of the project MCU. It is 0 until initializeOptions assigns it.
	 */
	protected int pinCount;

	/*
	 * <p>Using composite source to create composite class.</p> (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.
	 * EditorGeneratedAllcatable#initializeComposite()
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Device variants override this to return their own panel, as G24RTC does.
		return new RTCCompositeSource(this);
	}

	/**
	 * <p>
	 * This method will set id for time component
	 * </p>
	 * 
	 * @return String.
	 */
	protected String getSettingId() {
		return RTCConstants.RTC_IP1SETTING;
	}

	/*
	 * <p>JavaDoc method.</p> (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Target#
	 * getId()
	 */
	public String getId() {
		// getId, getType and getName all return the same "RTC" string.
		return "RTC"; //$NON-NLS-1$
	}

	/*
	 * <p>JavaDoc method.</p> (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Target#
	 * getType()
	 */
	public String getType() {
		return "RTC"; //$NON-NLS-1$
	}

	/*
	 * <p>JavaDoc method.</p> (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable
	 * #getName()
	 */
	public String getName() {
		return "RTC"; //$NON-NLS-1$
	}

	/*
	 * <p>Initial Options method.</p> (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.
	 * EditorGeneratedAllcatable#initializeOptions()
	 */
	@Override
	protected AllocatableOptionSource initializeOptions() {
		/* Get MCU package pin count */
		ISMCProject smcProject = this.getAllocator().cloneAllocator().getContext().getProject();
		// Assigned before delegating to super so subclass option setup, such as G24RTC masking the
		// 1Hz option, reads the project's count and not 0.
		pinCount = RTCUtility.getPinCount(smcProject);
		
		return super.initializeOptions();
	}
	
	

	/**
	 * <p>
	 * This method set source of option
	 * </p>
	 * <p>
	 * Use SelectIssueChecker to check "Alarm interrupt" feature is checked
	 * </p>
	 * 
	 * @param optionSource
	 *            .
	 * @return .
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Overrides must call super to keep this checker on the alarm interrupt "uncheck" item.
		// Both IDs are literals and equal RTCConstants.OPT_ALMINT and ITEM_UNCHECK.
		optionSource.getOption("alarmint").getItem(
				"uncheck").setIssueChecker(new RTCSelectIssueChecker());
	}
}
