/*
 * Registers the SMS component with the component service and builds a per-project model context
 * for it. parseComponent hands one new instance to the container. createContext and isSupport both
 * walk a descriptor list that is built lazily and holds a single descriptor. The first descriptor
 * that supports the project creates the context. If none does, a NullComponentContext is returned,
 * which reports no support and has no model. getAdapter lazily creates a block-file manager and a
 * config-file manager, caches them, and returns the same instance on every request to this
 * component.
 */
package com.velrator.smc.tools.swcomponent.sms.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.sms.Constants;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.file.BlockFileFolderManager;
import com.velrator.smc.tools.swcomponent.sms.file.ConfigFileManager;
import com.velrator.smc.tools.swcomponent.sms.file.IBlockFileManager;
import com.velrator.smc.tools.swcomponent.sms.file.IConfigFileManager;

import java.net.URL;
import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.IAdaptable;

/**
 * SMS的组件对象
 */
public class SMSComponent implements IComponent, IAdaptable {

	/**
	 * Both managers are null until first requested through getAdapter, then kept for the life of
	 * this component.
	 */
	private IBlockFileManager blockFileManager;
	private IConfigFileManager configFileManager;
	/**
	 * Stays null until parseContexts first runs; afterwards it holds exactly one descriptor bound
	 * to this component.
	 */
	private Collection<SMSContextDescriptor> contexts;

	/**
	 * 当没有支持指定项目的Context描述时返回的空SMS Context对象，
	 * 这个对象不接受配置
	 */
	private class NullComponentContext extends SMSComponentContext {

		/**
		 * Its own copies of component and project, because initialize is empty and the base class
		 * fields are never set; every overridden getter reads these instead.
		 */
		private SMSComponent component;
		private ISMCProject project;

		public NullComponentContext(SMSComponent component, ISMCProject project) {
			this.component = component;
			this.project = project;
		}

		/**
		 * Deliberately does nothing, so no data model is created and getModel below returns null.
		 */
		@Override
		public void initialize(SMSContextDescriptor contextDescriptor, ISMCProject project) {

		}

		/**
		 * Returns null for every type, including IResourceQuery, which the base context would
		 * answer.
		 */
		@Override
		public <T> T getAdapter(Class<T> adapter) {
			return null;
		}
		
		@Override
		public ISMCProject getProject() {
			return this.project;
		}
		
		@Override
		public SMSComponent getComponent() {
			return this.component;
		}
		
		/**
		 * Always false, so callers can tell this fallback apart from a real context.
		 */
		@Override
		public boolean isSupport() {
			return false;
		}
		
		@Override
		public SMSDataModel getModel() {
			return null;
		}
	}

	/**
	 * 这个函数只允许在ConponentService的插件中使用
	 * 
	 * @param container
	 */
	static void parseComponent(IComponentService container) {
		// A single fresh instance is wrapped in a list because loadComponents takes a collection.
		Collection<IComponent> components = new LinkedList<IComponent>();
		components.add(new SMSComponent());
		container.loadComponents(components);
	}

	/**
	 * Only IBlockFileManager and IConfigFileManager are recognised. For example, two requests for
	 * IConfigFileManager.class both return the same ConfigFileManager. Any other type yields null,
	 * and the casts are unchecked.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IBlockFileManager.class) {
			if (blockFileManager == null) {
				blockFileManager = new BlockFileFolderManager(this);
			}
			return (T) blockFileManager;
		} else if (adapter == IConfigFileManager.class) {
			if (configFileManager == null) {
				configFileManager = new ConfigFileManager(this);
			}
			return (T) configFileManager;
		}
		return null;
	}

	@Override
	public String getId() {
		return "com.velrator.smc.tools.swcomponent.sms";
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.component.IComponent#getName()
	 */
	public String getName() {
		return Constants.COMPONENT_NAME;
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.component.IComponent#getDisplay()
	 */
	@Override
	public String getDisplay() {
		return Constants.COMPONENT_DISPLAY;
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.component.IComponent#getDescription()
	 */
	@Override
	public String getDescription() {
		return Constants.COMPONENT_DESCRIPTION;
	}

	/**
	 * 获取Software Component的详细说明
	 * @return Software Component详细说明
	 */
	@Override
	public String getDetailDescription() {
		return Constants.COMPONENT_DETAIL_DESCRIPTION;
	}
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.component.IComponent#getSource()
	 */
	public String getSource() {
		return "com.velrator.smc.tools.swcomponent.sms.source";
	}

	@Override
	public String getVersion() {
		return "1.3.2";
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.component.IComponent#getIcon()
	 */
	public URL getIcon() {
		String resourcePath = "resources/icons/Icons_SMS_Configurator.png";
		return SMSPlugin.getEntry("com.velrator.smc.tools.swcomponent.sms", resourcePath);
	}

	/**
	 * True as soon as any descriptor accepts the project; with the single descriptor this is that
	 * descriptor's answer.
	 */
	public boolean isSupport(ISMCProject project) {
		for (SMSContextDescriptor context : parseContexts()) {
			if (context.isSupport(project)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 创建对指定的project管理SMS对象，
	 * 如果没有支持该project的Context描述，返回空的Context对象
	 * @see com.velrator.smc.tools.swcomponent.component.IComponent#createContext(com.velrator.smc.service.project.ISMCProject)
	 */
	@Override
	public IModelContext createContext(ISMCProject project) {
		// Descriptors are tried in list order, and the first one that accepts the project builds
		// the context.
		for (SMSContextDescriptor descriptor : parseContexts()) {
			if (descriptor.isSupport(project)) {
				return descriptor.createContext(project);
			}
		}
		// Fallback so this method never returns null, even for a project no descriptor supports.
		return new NullComponentContext(this, project);
	}

	/**
	 * Builds the list on first call and reuses it afterwards, so every call sees the same
	 * descriptor instance.
	 */
	private Collection<SMSContextDescriptor> parseContexts() {
		//现在的设计是单个model的结构
		if (contexts == null) {
			contexts = new LinkedList<SMSContextDescriptor>();
			contexts.add(new SMSContextDescriptor(this));
		}
		return contexts;
	}
}
