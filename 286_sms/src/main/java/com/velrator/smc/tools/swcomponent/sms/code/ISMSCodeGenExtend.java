/*
 * Extension hook run after a configuration's files are generated; both methods default to doing
 * nothing, so implementers override only what they need.
 */
package com.velrator.smc.tools.swcomponent.sms.code;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import org.eclipse.core.resources.IProject;

public interface ISMSCodeGenExtend {
	
	default void addIncludeSearchPath(IProject project, String generatedPath){}
	
	default void addIncludePath(IGenerationSetting setting, IConfiguration configuration){}

}
