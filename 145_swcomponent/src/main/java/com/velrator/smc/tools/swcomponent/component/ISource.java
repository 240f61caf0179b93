/*
 * Contract for a pluggable provider that loads components and, per project, opens and closes
 * configurations and converts them to and from Memento. loadComponent, load, close, serialize and
 * the two-argument deserialize must be implemented. Export, import and configuration-aware
 * deserialize default to unsupported, returning false or null. Model monitoring and checking
 * default to doing nothing. Source creates one instance of this interface from an extension and
 * forwards its calls to it.
 */
package com.velrator.smc.tools.swcomponent.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.IAdaptable;

public interface ISource extends IAdaptable {

	public void loadComponent();

	public void load(ISMCProject project);

	public void close(ISMCProject project);

	/**
	 * 序列化逻辑，除序列化配置项数据外，如果存在其他关联数据相应进行序列化
	 * 
	 * 例如管脚分配需要从属性窗口中获得分配信息然后进行序列化，而序列化操作由管脚管理器统一操作
	 * 
	 * @param project
	 * @param configuration
	 * @return
	 */
	public Memento serialize(ISMCProject project, IConfiguration configuration);

	/**
	 * Falls back to serialize, so a provider that does not override it gives the same output for
	 * full and plain serialization.
	 */
	public default Memento fullSerialize(ISMCProject project, IConfiguration configuration) {
		return serialize(project, configuration);
	}

	/**
	 * 反序列化逻辑，除反序列化配置项数据外，如果存在其他关联数据相应进行反序列化
	 * 
	 * 例如管脚分配信息除从备忘录中恢复配置项外还需要恢复管脚管理器中的分配信息
	 * 
	 * @param project
	 * @param configurationMemento
	 * @return
	 */
	public IConfigurationSerializeTracker deserialize(ISMCProject project, Memento configurationMemento);

	/**
	 * 判断序列化数据是否支持完整导出
	 * 
	 * @param project
	 * @param configuration
	 * @return
	 */
	public default boolean supportExport(ISMCProject project, IConfiguration configuration) {
		return false;
	}

	/**
	 * 判断反序列化的数据是否支持导入
	 * 
	 * @param project
	 * @param configurationMemento
	 * @return
	 */
	public default boolean supportImport(ISMCProject project, Memento configurationMemento) {
		return false;
	}

	/**
	 * Defaults to false, matching the deserialize overload below, which by default returns null.
	 */
	public default boolean supportDeserialize(ISMCProject project, IConfiguration configuration,
			Memento configurationMemento) {
		return false;
	}

	/**
	 * Callers must handle a null tracker unless the provider overrides this overload.
	 */
	public default IConfigurationSerializeTracker deserialize(ISMCProject project, IConfiguration configuration,
			Memento configurationMemento) {
		return null;
	}

	/**
	 * 开始检查模型内容，可以用来打开模型改变监听，解析CT计算的结果
	 * 
	 * @param project
	 */
	public default void startMonitorModel(ISMCProject project) {

	}

	/**
	 * 停止检查模型内容，可以用来关闭模型改变监听
	 * 
	 * @param project
	 */
	public default void stopMonitorModel(ISMCProject project) {

	}

	/**
	 * 检查组件方法
	 * 
	 * @param project
	 */
	public default void checkModel(ISMCProject project) {

	}

	/**
	 * Ignores displayName and the provider's own state. It asks the IComponentService for the
	 * component with componentId through a ServiceReader and returns what its run produces.
	 */
	public default IComponent getLatestComponent(final String componentId, final String displayName) {
		ServiceReader<IComponentService, IComponent> getConmponent = new ServiceReader<IComponentService, IComponent>(
				IComponentService.class) {

			@Override
			protected IComponent operation(IComponentService service) {
				return service.getComponent(componentId);
			}
		};
		return getConmponent.run();
	};

	/**
	 * The default builds a new Memento each call and never returns null.
	 */
	public default Memento serializeForQE(ISMCProject project, IConfiguration configuration) {
		return new Memento("");
	}
}
