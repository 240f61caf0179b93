/*
 * Builds the tooltip text for a tree node. For a configuration that is not ELCL, it lists the
 * description of each issue from the configuration's issue checker, one per line. For an ELCL
 * configuration, it shows the component label and the component's display name, looked up through
 * the component service.
 */
package com.velrator.smc.tools.swcomponent.elcl.ui.tree;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.ui.messages.Messages;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.ui.extension.ITreeTipProvider;
import com.velrator.smc.utility.ServiceReader;

import java.util.Collection;

public class TreeTipContent implements ITreeTipProvider {

    @Override
    public String getTreeViewTip(IConfiguration configuration) {
    	String tips = "";
    	
        if (!(configuration instanceof ELCLConfiguration)) {
        	// The issue checker adapter is used without a null check, so configurations that are
        	// not ELCL are expected to provide one.
        	IConfigurationIssueChecker iConfigurationIssueChecker =
                    configuration.getAdapter(IConfigurationIssueChecker.class);
        	
        	Collection<IIssue> iIssueList = iConfigurationIssueChecker.getIssues();
        	for(IIssue iIssue:iIssueList){
        		// Each description ends with a newline, so the tip ends with a line break. With no
        		// issues the result is the empty string.
        		tips += iIssue.getDescription()+"\n";
        	}
        	return tips;
        }

        final ELCLConfiguration config = (ELCLConfiguration) configuration;
        // ServiceReader runs operation against the IComponentService. run then returns the display
        // name of the component whose id the configuration holds.
        ServiceReader<IComponentService, String> getComponentName =
                new ServiceReader<IComponentService, String>(IComponentService.class) {
                    @Override
                    protected String operation(IComponentService service) {
                        return service.getComponent(config.getComponent()).getDisplay();
                    }

                };
        tips = Messages.Component + " : " + getComponentName.run();
        return tips;
    }

}
