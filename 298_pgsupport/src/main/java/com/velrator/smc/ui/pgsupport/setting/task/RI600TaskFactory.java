package com.velrator.smc.ui.pgsupport.setting.task;

import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.ui.pgsupport.setting.AbstractToolchainAdapter;
import com.velrator.smc.utility.ServiceReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;

/**
 * Factory class providing the RI600 specific setup and open tasks of a
 * SmartConfigurator project.
 *
 */
public class RI600TaskFactory {

	/**
	 * Singleton approach
	 *
	 * @return the only instance of {@code RI600TaskFactory}
	 */
	public static RI600TaskFactory getInstance() {
		if (instance == null) {
			instance = new RI600TaskFactory();
		}

		return instance;
	}

	private RI600TaskFactory() {
	};

	private static RI600TaskFactory instance;

	/**
	 * The task list to be executed on project setup.
	 *
	 * @return List of tasks
	 */
	public List<AbstractToolchainAdapter.ISetupTask> getSetupTasks() {

		List<AbstractToolchainAdapter.ISetupTask> setupTaskList = new ArrayList<>();

		setupTaskList.add(new RI600TaskCopy());
		setupTaskList.add(new RI600TaskBuildSetting());

		return setupTaskList;

	}

	/**
	 * The task list to be executed on project open.
	 * 
	 * @return List of tasks
	 */
	public List<AbstractToolchainAdapter.IOpenTask> getOpenTasks() {

		List<AbstractToolchainAdapter.IOpenTask> openTaskList = new ArrayList<>();

		openTaskList.add(new AbstractToolchainAdapter.IOpenTask() {
			@Override
			public void open(IProject project, String toolchainId, String deviceId,Map<String, Object> attributes) {

				if (!RI600TaskUtil.isRI600v4Selected(attributes.get("RTOSType"))) {
					return;
				}

				RI600TaskCfgUpdate updateTask = new RI600TaskCfgUpdate(getSmcProject(project));

				IPath cfgFilePath = project.getLocation().append("generate");
				cfgFilePath = cfgFilePath.append(project.getName() + ".cfg");
				updateTask.update(cfgFilePath);
			}

			@Override
			public String getTitle() {
				return "";
			}
		});

		return openTaskList;
	}
	
	/**
	 * Get the SMC project for InterruptInfoService
	 * @param key
	 * @return ISMCProject. 
	 */
	private ISMCProject getSmcProject(Object key){

		
		ServiceReader<IProjectService, ISMCProject> projectService = 
				new ServiceReader<IProjectService, ISMCProject>(IProjectService.class) {
					@Override
					protected ISMCProject operation(IProjectService service) {
						IProject project = (IProject) key;
						IPath projectPath = project.getFile(project.getName() + ".scfg").getLocation();
						return service.getProject(projectPath);
					}
		};
		
		return projectService.run();
	}
}
