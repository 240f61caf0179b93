/*
 * Extension point for warning checks. Both defaults mean nothing to report: a null message adds no
 * problem, and "UnknownRTOS" makes the checker skip the project.
 */
package com.velrator.smc.tools.interrupt.util;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptPriority;
import com.velrator.smc.service.project.ISMCProject;

public interface IInterruptInformationProvider
{	
	default ProblemMessage getWarningMessage(ISMCProject smcProject,IInterruptBinding interruptBinding,IInterruptPriority interruptPriority) {
		return null;
	}
	default String getRtosType(ISMCProject smcProject) { 
	    	return "UnknownRTOS";
	    }
}
