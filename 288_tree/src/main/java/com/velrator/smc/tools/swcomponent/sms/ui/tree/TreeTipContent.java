/*
 * Builds the tooltip text for configuration tree items. For a configuration that is not an
 * SMSConfiguration, the tooltip lists the description of each issue from its issue checker. For an
 * SMSConfiguration, it shows the Component label followed by the display name of its component,
 * which is looked up through IComponentService.
 */
package com.velrator.smc.tools.swcomponent.sms.ui.tree;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.extension.ITreeTipProvider;
import com.velrator.smc.utility.ServiceReader;

import java.util.Collection;
import java.util.Iterator;

public class TreeTipContent implements ITreeTipProvider {

	@Override
	public String getTreeViewTip(IConfiguration configuration) {
		String tips = "";
		if (!(configuration instanceof SMSConfiguration) ){
			// The adapter result is used without a null check, so a non-SMS configuration is
			// expected to provide an issue checker.
			IConfigurationIssueChecker checker = configuration.getAdapter(IConfigurationIssueChecker.class);
			Collection<IIssue> issues = checker.getIssues();
			Iterator<IIssue> it = issues.iterator();
			while (it.hasNext()) {
				IIssue iIssue = it.next();
				// Each description ends with a newline, so the text ends with one; with no issues,
				// the tooltip is an empty string.
				tips += iIssue.getDescription()+ "\n" ; 
			}
			
			return tips ;
		}
		final SMSConfiguration config = (SMSConfiguration)configuration;
			// The component lookup is supplied as ServiceReader's operation; the value returned by
			// run() becomes the display name used below.
			ServiceReader<IComponentService, String> getComponentName = new ServiceReader<IComponentService, String>(IComponentService.class) {

				@Override
				protected String operation(IComponentService service) {
				String componentName = service.getComponent(config.getComponent()).getDisplay();
				return componentName;
				}
			};
			tips = Messages.Component+" : " +getComponentName.run();
			return tips;
	}
}
