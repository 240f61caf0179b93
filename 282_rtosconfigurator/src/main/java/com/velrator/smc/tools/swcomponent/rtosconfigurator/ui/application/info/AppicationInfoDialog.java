/*
 * Yes/No confirmation dialog whose message is followed by a resizable tree of
 * ApplicationSettingInfo changes.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.application.info;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class AppicationInfoDialog extends MessageDialog{
	private ApplicationSettingInfo info;
	
	
	public AppicationInfoDialog(ApplicationSettingInfo info) {
		// No parent shell and no image; CONFIRM type with button 0, Yes, as default, so open
		// returns 0 for Yes and 1 for No.
		super(null, 
				Messages.changeConfigTitle, 
				null,  
				Messages.changeConfigContent, 
				MessageDialog.CONFIRM, 
				0, 
				new String[] { IDialogConstants.YES_LABEL,IDialogConstants.NO_LABEL } );
		this.info = info;
	}
	
	@Override
	protected Control createCustomArea(Composite parent) {
		return new ApplicationSettingInfoTreeview(parent,this.info);
	}
	
	@Override
	protected boolean isResizable() {
		return true;
	}

}
