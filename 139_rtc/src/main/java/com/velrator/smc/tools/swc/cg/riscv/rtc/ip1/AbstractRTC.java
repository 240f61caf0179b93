/*
 * Base for RTC allocatables in the setting editor: it supplies the RTC composite, the setting ID
 * and the fixed "RTC" id, type and name, and records the platform pin count before option setup.
 */
package com.velrator.smc.tools.swc.cg.riscv.rtc.ip1;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.rtc.RTCUtility;
import com.velrator.smc.tools.swc.cg.riscv.rtc.ip1.ui.RTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public abstract class AbstractRTC extends EditorGeneratedAllcatable
{
	/**
	 * Set by initializeOptions; it keeps its default of 0 until that runs.
	 */
	protected int pinCount;
	
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new RTCCompositeSource(this);
    }

    @Override
    protected String getSettingId()
    {
        return RTCConstants.RTC_IP1SETTING;
    }

    @Override
    public String getId()
    {
        return "RTC"; //$NON-NLS-1$
    }
    @Override
    public String getType()
    {
        return "RTC"; //$NON-NLS-1$
    }
    @Override
    public String getName()
    {
        return "RTC"; //$NON-NLS-1$
    }
    
    @Override
    protected AllocatableOptionSource initializeOptions()
    {
    	ISMCProject smcProject = getAllocator().cloneAllocator().getContext().getProject();
    	// The pin count is read from a cloned allocator's project before super.initializeOptions
    	// is called, so the field is already set when the inherited option setup runs.
    	pinCount=RTCUtility.getPinCount(smcProject);
        return super.initializeOptions();
    }
}
