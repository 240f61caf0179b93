package com.velrator.smc.tools.swcomponent.sms.setting.support;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;

import org.eclipse.core.runtime.IAdaptable;

/**
 * This interface is the base class for all the support condition.
 */
public interface IBaseSupportCondition extends IAdaptable {
	
	/**
	 * Add child <code>IBaseSupportCondition</code>.
	 * @param supportCondition The child <code>IBaseSupportCondition</code> to add.
	 */
	public void addChild(IBaseSupportCondition supportCondition);
	
	/**
	 * Set the parent.
	 * @param parent The parent to set.
	 */
	public void setParent(IBaseSupportCondition parent);
	
	/**
	 * Attach to IBaseElement.
	 * @param element The <code>IBaseElement</code>.
	 */
	public void attachTo(IBaseElement element);
	
	/**
	 * Get support result for calling time.
	 * This should be override but at application calling time will always use the cache result.
	 * @return true if supported otherwise false.
	 */
	public boolean getSupportResult();
}
