package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import org.eclipse.core.runtime.IAdaptable;

/**
 * Implements of this interface is item of option,and it always attache to a
 * Configuration instance.
 *  
 */

public interface IItem extends IAdaptable{

	/**
	 * @return id
	 */
	public String getId();

	public String getFunctionId();

	/**
	 * Can be used in GUI.
	 */
	public String getName();

	public void setName(String name);

	public IOption getOption();

	public boolean getEnabled();
	
	public void setEnabled(boolean enabled);

	public void setMasked(boolean masked);

	/**
	 * The value is held as a long. The input is the raw text, including its prefix.
	 */
	public long getValue();

	public void setValue(long value);

	/**
	 * @return value
	 */
	public long getDefaultValue();

	/**
	 * Actual input string,including prefix.
	 */
	public String getInput();
	
	public void setInput(String input);

	/**
	 * @return actual default input
	 */
	public String getDefaultInput();

	/**
	 * The attach and dettach calls form a pair with the same configuration.
	 */
	public void attachTo(IConfiguration configuration);
	
	public void dettachFrom(IConfiguration configuration);
	
	/**
	 * Value, input and enable listeners each have a matching add and remove.
	 */
	public void addValueListener(IItemValueListener listener);
	
	public void removeValueListener(IItemValueListener listener);
	
	public void addInputListener(IItemInputListener listener);
	
	public void removeInputListener(IItemInputListener listener);
	
	public void addEnableListener(IItemEnableListener listener);
	
	public void removeEnableListener(IItemEnableListener listener);
}
