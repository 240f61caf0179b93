/*
 * Adds the folder holding one component configuration's generated code to the include search path
 * of every CDT build configuration in the owning project. The work runs inside a ServiceWriter on
 * IProjectService, which maps the setting's project to its Eclipse IProject. The relative path is
 * computed once and then turned into one workspace include entry per build configuration name.
 */
package com.velrator.smc.tools.swcomponent.sms.e2studio.code;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.cdtsupport.includepath.IncludePath;
import com.velrator.smc.tools.swcomponent.cdtsupport.includepath.IncludePathEntryWrapper;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.code.ISMSCodeGenExtend;
import com.velrator.smc.utility.ServiceWriter;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;

public class SMSCodeGenExtend implements ISMSCodeGenExtend {

	public void addIncludePath(IGenerationSetting setting,
			IConfiguration configuration) {
		ServiceWriter<IProjectService> addIncludePath = new ServiceWriter<IProjectService>(
				IProjectService.class) {
			protected void operation(IProjectService service) {
				ISMCProject smcProject = setting.getProject();

				IProject project = (IProject) service
						.getAttachment(smcProject);
				IPath codeRelativePath = getCodeRelativePath(setting,
						configuration);
				// The true argument requests a writable description; here only its build
				// configurations are read.
				ICProjectDescription cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);
				for (ICConfigurationDescription cfgDesc : cprojDesc
						.getConfigurations()) {
					// The path is relative to the project, e.g. "src/smc_gen/Config_A"; the entry
					// puts "/${ProjName}/" before it.
					String incpath = codeRelativePath.toOSString();
					IncludePathEntryWrapper includePathEntry = IncludePath.createWorkspaceIncludePathEntry(incpath, cfgDesc.getName());
					IncludePath.addIncludeSearchPath(project, includePathEntry);
				}
			}
		
		};
		addIncludePath.run();
	}

	/**
	 * Example: generate path /ws/proj/src/smc_gen, project path /ws/proj and configuration name
	 * Config_A give src/smc_gen/Config_A.
	 */
	private IPath getCodeRelativePath(IGenerationSetting setting,
			IConfiguration configuration) {
		IPath generatePath = setting.getGeneratePath();
		IPath projectPath = configuration.getProject().getPath();

		return generatePath.makeRelativeTo(projectPath).append(
				"/" + configuration.getName());
	}
}
