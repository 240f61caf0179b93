/*
 * Contract for one node of a condition tree: it reports whether it holds (effective) or cannot be
 * resolved (masked), takes children, binds to an element and table data, offers an operation that
 * flips it, and notifies effective and check listeners.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting.condition;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;

import org.eclipse.core.runtime.IAdaptable;

public interface ICondition extends IAdaptable
{
	void setParent(ICondition parent);

	boolean getEffective();

	boolean getMasked();

	void addChild(ICondition condition);

	IFalseOperation getFalseOperation();

	ITrueOperation getTrueOperation();

	void attachTo(IBaseElement element, ITableData tableData);

	void attachToTableDataTemp(ITableData tableData);

	void addEffectiveListener(IConditionEffectiveListener listener);

	void removeEffectiveListener(IConditionEffectiveListener listener);

	void addCheckListener(IConditionCheckListener listener);

	void removeCheckListener(IConditionCheckListener listener);
}
