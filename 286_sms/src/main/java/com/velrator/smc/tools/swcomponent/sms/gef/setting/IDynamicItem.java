/*
 * A settings item with a numeric runtime value and a string input, each with a default, plus add
 * and remove methods for listeners to changes in either.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

/**
 * 
 * @description 运行时值发生改变的设置项
 * @scope public
 */
public interface IDynamicItem extends IItem{

	double getValue();
	
	void setValue(double value);
	
	double getDefaultValue();
	
	String getInput();
	
	void setInput(String value);
	
	String getDefaultInput();
	
	void addValueListener(IItemValueListener listener);
	
	void removeValueListener(IItemValueListener listener);
	
	void addInputListener(IItemInputListener listener);
	
	void removeInputListener(IItemInputListener listener);
}
