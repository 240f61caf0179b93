package com.velrator.smc.tools.swcomponent.ui.extension;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;

/**
 * Created from the tipviewProvider attribute and looked up per sourceId.
 */
public interface ITreeTipProvider {

	/**
	 * 
	 * @param iConfiguration configuration
	 * @return tree tip text
	 */
	String getTreeViewTip(IConfiguration iConfiguration);
}
