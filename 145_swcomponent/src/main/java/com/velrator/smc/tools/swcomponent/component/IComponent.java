/*
 * Describes an installable component: id, display texts, descriptions, source id, version, icon
 * and per-project checks, with createContext building its per-project context. Several defaults
 * derive from other members: getFullDisplay returns getDisplay, getShortDisplay gives an empty
 * text, and isDeprecated gives false.
 */
package com.velrator.smc.tools.swcomponent.component;

import com.velrator.smc.service.project.ISMCProject;

import java.net.URL;

public interface IComponent {
	public String getId();

	public String getDisplay();

	/**
	 * 获取组件短描述，默认返回空字符串
	 * 
	 * @return
	 */
	public default String getShortDisplay() {
		return "";
	};

	/**
	 * 获取组件完整显示名称，默认返回组件名称
	 * 
	 * @return
	 */
	public default String getFullDisplay() {
		return getDisplay();
	}

	public String getDescription();

	public String getDetailDescription();

	public String getSource();

	public String getVersion();

	public URL getIcon();

	public boolean isSupport(ISMCProject project);

	/**
	 * 判断该组件是否被废弃
	 * 
	 * @param project
	 * @return
	 */
	public default boolean isDeprecated(ISMCProject project) {
		return false;
	}

	public IComponentContext createContext(ISMCProject project);

	/**
	 * 判断组件在列表是否显示
	 * 
	 * @param project
	 * @return
	 */
	public default boolean isComponentDisplaySupport(ISMCProject project) {
		// List visibility follows isSupport unless this method is overridden, so changing
		// isSupport also changes visibility.
		return isSupport(project);
	}
}
