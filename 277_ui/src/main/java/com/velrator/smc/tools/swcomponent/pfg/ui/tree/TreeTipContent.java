/*
 * Builds the hover text for a configuration in the component tree. A PFGConfiguration gets its
 * component's display name after the localized Component label. Any other configuration gets the
 * descriptions of the issues reported by its IConfigurationIssueChecker adapter.
 */
package com.velrator.smc.tools.swcomponent.pfg.ui.tree;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGConfiguration;
import com.velrator.smc.tools.swcomponent.pfg.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.extension.ITreeTipProvider;
import com.velrator.smc.utility.ServiceReader;

import java.util.Collection;

public class TreeTipContent implements ITreeTipProvider {

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.ui.extension.ITreeTipProvider#getTreeViewTip(com.velrator.smc.tools.swcomponent.component.IConfiguration)
	 */
	@Override
	public String getTreeViewTip(IConfiguration configuration) {
		
		String tips="";
		// PFG configurations return right after the component name, so their issues are never
		// listed here.
		if(configuration instanceof PFGConfiguration){
		    final PFGConfiguration config=(PFGConfiguration) configuration;
			
			ServiceReader<IComponentService, String> getComponentName=new ServiceReader<IComponentService,String>(IComponentService.class){
				@Override
				protected String operation(
						IComponentService service) {
					// The component id stored in the configuration is resolved through the
					// component service to get a readable display name.
					return service.getComponent(config.getComponent()).getDisplay();
				}
			};

			 tips=Messages.Component+" : "+getComponentName.run();
			return tips;
		}
		
		
    	IConfigurationIssueChecker  issueChecker=configuration.getAdapter(IConfigurationIssueChecker.class);
    	Collection<IIssue> issues=issueChecker.getIssues();
    	for(IIssue iIssue: issues){
    		// Each description ends with a newline. For example, two issues give
    		// "first\nsecond\n", and no issues give an empty string.
    		tips+=iIssue.getDescription()+"\n";
    	}
		return tips;
	}

}
