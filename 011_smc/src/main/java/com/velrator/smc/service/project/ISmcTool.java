package com.velrator.smc.service.project;

import com.velrator.smc.service.serialize.Memento;

import org.eclipse.core.runtime.IAdaptable;

/**
 * <B>Description:</B><br>
 * 所有SMC Tool都需要实现该接口
 *
 */
public interface ISmcTool extends IAdaptable {
  /**
   * 获取Smc Tool 的ID
   *
   * @return ID
   */
  String getId();

  /**
   * 判断是否支持项目
   *
   * @param project
   *          Smc项目
   *
   * @return true 支持<br/>
   *         false 不支持
   */
  boolean isSupport(ISMCProject project);

  /**
   * 初始化模型
   *
   * @param project
   *          Smc项目
   */
  void initialize(ISMCProject project);

    /**
     * 销毁模型
     */
  void disposeModel();

  /**
   * 序列化模型
   *
   * @param memento
   *          保持内容的存储器
   */
  void serializeModel(Memento memento);

  /**
   * 完整序列化模型
   *
   * @param memento
   *          保持内容的存储器
   */
  void fullSerializeModel(Memento memento);

  /**
   * Test restoring the model
   * 
   * @param memento
   *          The memento retaining the contents.
   *          
   * @return tracker
   */
  IToolDeserializeTracker testDeserializeModel(Memento memento);

  /**
   * Restore model
   * 
   * @param memento
   *          The memento will retain the contents.
   */
  void deserializeModel(Memento memento, IToolDeserializeTracker tracker);

    /**
     * 检查修复模块
 	 */
	void checkupModel();
	
	/** Put the monitor model of the state */
	void startMonitorModel();

	/** Break the monitor status model */
	void stopMonitorModel();
	
}
