/*
 * Tree view of an ApplicationSettingInfo, created with no style bits, that hands its parent and
 * the info to the inherited change-tree setup.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.application.info;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.page.AbstractConfigurationTreeview;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class ApplicationSettingInfoTreeview extends AbstractConfigurationTreeview {

	
	public ApplicationSettingInfoTreeview(Composite parent, ApplicationSettingInfo info) {
		super(parent, SWT.NONE);
		initializedConfigurationChangeUI(parent, info);
	}
	
	

}
