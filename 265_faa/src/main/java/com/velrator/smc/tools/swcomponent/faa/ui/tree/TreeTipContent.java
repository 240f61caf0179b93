/*
 * Builds the hover tip for a configuration in the tree. A non-FAA configuration lists its issue
 * descriptions, while an FAA configuration shows the component label followed by its component's
 * display name.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.tree;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.faa.component.FAAConfiguration;
import com.velrator.smc.tools.swcomponent.faa.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.ui.extension.ITreeTipProvider;
import com.velrator.smc.utility.ServiceReader;

import java.util.Collection;

public class TreeTipContent implements ITreeTipProvider{
	
	public String getTreeViewTip(IConfiguration con){
		String tips ="";
		if(!(con instanceof FAAConfiguration)){
			// Each issue description is appended with a trailing newline, so issues A and B give
			// A, newline, B, newline; with no issues the tip stays empty.
			IConfigurationIssueChecker issueChecker = con.getAdapter(IConfigurationIssueChecker.class);
			Collection<IIssue> issues = issueChecker.getIssues();
			for(IIssue iIssue : issues){
				tips = tips+iIssue.getDescription()+"\n";
			}
			return tips;
		}else {
			// The service reader looks up the component by the configuration's getComponent() and
			// returns its display. The tip is the Messages.Component label, a colon, and whatever
			// run() returns.
			ServiceReader<IComponentService, String> getComponentName = new ServiceReader<IComponentService, String>(IComponentService.class) {
				@Override
				protected String operation(IComponentService service) {
					return service.getComponent(((FAAConfiguration)con).getComponent()).getDisplay();
				}
			};
			tips = Messages.Component +" : " +getComponentName.run();
			return tips;
		}
	}
	
}
