package com.velrator.smc.service.project;

import com.velrator.smc.content.AbstractGenerationSetting;
import com.velrator.smc.content.GenerationResult;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.serialize.Memento;

import java.util.Collection;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Holds the open SMC projects; each one can be found by its path or by the project object itself.
 * setProject stores a memento, a path, an attachment object and a foreground flag with the
 * project, and getAttachment returns that attachment. changePlatform and changeBoard return an
 * SMCDeserializeTracker that carries one child tracker per tool. Tools can be looked up by id with
 * getTool, or listed for a project with getTools.
 */
public interface IProjectService {
	
	/**
	 * 判断是否包含某个项目
	 * 
	 * @param path 项目路径
	 * 
	 * @return true 包含，false 不包含
	 */
	boolean containProject(IPath path);
	
	/**
	 * 判断某个项目是否处于前台
	 */
	boolean isForeground(IPath path);
	
	/**
	 * 判断是否包含某个项目
	 * 
	 * @param project
	 * 
	 * @return true 包含，false 不包含
	 */
	boolean containProject(ISMCProject project);
	
	/**
	 * 判断某个项目是否处于前台
	 */
	boolean isForeground(ISMCProject project);
	
	/**
	 * 设置项目
	 * 
	 * @param project
	 * @param memento
	 * @param path
	 * @param attachment
	 * @param foreground
	 */
	void setProject(ISMCProject project, Memento memento, IPath path, Object attachment, boolean foreground);
	
	/**
	 * 获取项目
	 * 
	 * @param filePath
	 * 
	 * @return project
	 */
	ISMCProject getProject(IPath filePath);
	
	/**
	 * 获取项目集
	 * 
	 * @return projects
	 */
	Collection<ISMCProject> getProjects();
	
	/**
	 * 移除项目
	 * 
	 * @param project
	 */
	void removeProject(ISMCProject project);
	
	/**
	 * 获取项目的附件
	 * 
	 * @param project
	 * 
	 * @return attachment
	 */
	Object getAttachment(ISMCProject project);
	
	/**
	 * 判断是否支持
	 * 
	 * @param memento 项目存档
	 * 
	 * @return
	 */
	boolean isSupportPlatform(Memento memento);
	
	/**
	 * 判断是否支持
	 * 
	 * @param memento 项目存档
	 * 
	 * @return
	 */
	boolean isSupportToolchain(Memento memento);

	/**
	 * 存储项目
	 * 
	 * @param project
	 */
	Memento saveProject(ISMCProject project);
	
	/**
	 * 改变平台
	 * 
	 * @param project 项目
	 * @param platform 平台
	 * @param memento 项目存档
	 */
	SMCDeserializeTracker changePlatform(ISMCProject project, IPlatform platform, Memento memento);

	/**
	 * 改变电路板
	 * 
	 * @param project 项目
	 * @param board 电路板名称
	 * @param platform 平台
	 * @param memento 项目存档
	 */
	SMCDeserializeTracker changeBoard(ISMCProject project, String board, IPlatform platform, Memento memento);
	
	/**
	 * 获取生成代码规则
	 * 
	 * @param project
	 * @param generationSetting
	 */
	void getGenerationSetting(ISMCProject project,  AbstractGenerationSetting generationSetting);
	
	/**
	 * 生成代码
	 * 
	 * @param progressMonitor
	 * @param generationSetting
	 *          the generationSetting
	 * @param fileSources
	 *          the fileSources
	 * @param project
	 */
	GenerationResult generateCode(ISMCProject project, IGenerationSetting generationSetting, Map<String, IFileSource> fileSources,
			IProgressMonitor progressMonitor);
	
	/**
	 * 导出电路板内容
	 * 
	 * @param project
	 */
	void exportBoardContent(ISMCProject project, Memento memento);
	
	/**
	 * 导入电路板内容
	 * 
	 * @param project
	 */
	void importBoardContent(ISMCProject project, Memento input);
	
	/**
	 * 加载板的默认内容
	 * 
	 * @param project
	 */
	void loadBoardDefaultContent(ISMCProject project, Memento input);
	
	/**
	 * 获取工具
	 * 
	 * @param project 项目
	 * @param id 工具ID
	 * 
	 * @return 工具
	 */
	ISmcTool getTool(ISMCProject project, String id);
	
	/**
	 * Get all tools
	 * 
	 * @param project 项目
	 * 
	 * @return 工具集
	 */
	Collection<ISmcTool> getTools(ISMCProject project);
}
