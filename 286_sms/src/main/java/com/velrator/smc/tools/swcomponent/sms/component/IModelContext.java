package com.velrator.smc.tools.swcomponent.sms.component;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;

/**
 * Per-project context that picks the data model for a saved memento and saves or restores its own
 * state as a memento.
 */
public interface IModelContext extends IComponentContext {
	/**
	 * 根据Memento[用于存储上次配置]选择并返回SMSDataModel
	 * 
	 * @param modelMemento
	 *            存储model的memento
	 * @return 返回SMSDataModel，如果没有，返回NULL
	 */
	SMSDataModel getMatch(Memento modelMemento);

	/**
	 * 反序列化Memento[用于恢复context信息]
	 * 
	 * @param contextMemento
	 *            选择的Context Memento
	 */
	void deserialize(Memento contextMemento);

	/**
	 * 返回当前Context的序列化Context Memento[用于存储context信息]
	 * 
	 * @return 返回Context Memento
	 */
	Memento serialize();
}
