/*
 * Supplies a status image for a configuration in the component tree and releases its resources
 * when ReadTreePrvoiderRegisteryService.dispose is called.
 */
package com.velrator.smc.tools.swcomponent.ui.extension;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import org.eclipse.swt.graphics.Image;

public interface ITreeLabelProvider {

	Image getConfigurationImageStatus(IConfiguration configuration);

	/**
	 * clear resource
	 */
	void dispose();

}
