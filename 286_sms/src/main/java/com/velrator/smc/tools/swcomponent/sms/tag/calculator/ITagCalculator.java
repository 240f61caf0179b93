package com.velrator.smc.tools.swcomponent.sms.tag.calculator;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.tag.ITag;

import java.util.Collection;

/**
 * Tag calculator interface.<br>
 * 
 */
public interface ITagCalculator {
	/**
	 * Get calculator Id.<br>
	 * 
	 * @return Id of tag calculator.<br>
	 */
	String getId();

	/**
	 * Get supported result.<br>
	 * 
	 * @return supported result.<br>
	 */
	boolean getSupported();

	/**
	 * Attach to a configuration.<br>
	 * 
	 * @param configuration
	 *            configuration<br>
	 */
	void attachTo(IConfiguration configuration);

	/**
	 * Dettach from a configuration.<br>
	 * 
	 * @param configuration
	 *            configuration<br>
	 */
	void dettachFrom(IConfiguration configuration);

	/**
	 * Get tags from this calculator.<br>
	 * 
	 * @return Tags.<br>
	 */
	Collection<ITag> getTags();

	/**
	 * Get configuration which is attached.<br>
	 * 
	 * @return Configuration which is attached.<br>
	 */
	IConfiguration getConfiguration();

	/**
	 * Get element group source which is added.<br>
	 * 
	 * @return Element group source which is added.<br>
	 */
	IElementGroupSource getElementGroupSource();
}
