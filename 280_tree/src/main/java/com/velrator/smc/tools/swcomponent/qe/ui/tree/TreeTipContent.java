/*
 * Builds the hover text for a tree item. For a QEConfiguration it looks up the owning component
 * through IComponentService and shows Messages.Component followed by the component's display name.
 * For any other configuration it lists the descriptions of its issues.
 */
package com.velrator.smc.tools.swcomponent.qe.ui.tree;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.qe.component.QEConfiguration;
import com.velrator.smc.tools.swcomponent.qe.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.extension.ITreeTipProvider;
import com.velrator.smc.utility.ServiceReader;

import java.util.Collection;

public class TreeTipContent implements ITreeTipProvider {

	@Override
	public String getTreeViewTip(IConfiguration configuration) {
		String tips = "";
		if (!(configuration instanceof QEConfiguration)) {
			IConfigurationIssueChecker issueChecker = configuration
					.getAdapter(IConfigurationIssueChecker.class);
			Collection<IIssue> issues = issueChecker.getIssues();
			// Each description ends with a newline, so issues "A" and "B" give "A\nB\n" and an
			// empty collection gives "".
			for (IIssue iIssue : issues) {
				tips = tips + iIssue.getDescription() + "\n";
			}
			return tips;
		} else {
			// The copy is final so that the anonymous ServiceReader can read it.
			final QEConfiguration config = (QEConfiguration) configuration;
			ServiceReader<IComponentService, String> getComponentName = new ServiceReader<IComponentService, String>(
					IComponentService.class) {
				@Override
				protected String operation(IComponentService service) {
					return service.getComponent(config.getComponent()).getDisplay();
				}
			};
			tips = Messages.Component + " : " + getComponentName.run();
			return tips;
		}
	}

}
