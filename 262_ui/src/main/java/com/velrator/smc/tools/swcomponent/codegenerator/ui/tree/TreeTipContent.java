/*
 * Builds the multi-line tooltip text shown for a configuration in the component tree. A
 * configuration that is not the code-generator Configuration type gets the descriptions of the
 * issues from its issue checker adapter. A code-generator configuration gets a component line and
 * a resource line, taken from its allocator. If that allocator's context has a filter with
 * options, it also gets one line per filter option, each with its selected value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.tree;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.component.IAllocatorContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.ui.extension.ITreeTipProvider;

import java.util.Collection;

public class TreeTipContent implements ITreeTipProvider {

	@Override
	public String getTreeViewTip(IConfiguration configuration) {
		String tips = "";
		// Any other IConfiguration implementation falls back to its issues, one description per
		// line, each ending in a newline. An empty issue collection yields the empty string.
		if (!(configuration instanceof Configuration)) {
			IConfigurationIssueChecker issueChecker = configuration
					.getAdapter(IConfigurationIssueChecker.class);
			Collection<IIssue> issues = issueChecker.getIssues();
			for (IIssue iIssue : issues) {
				tips += iIssue.getDescription() + "\n";
			}
			return tips;
		}

		Configuration config = (Configuration) configuration;
		tips += com.velrator.smc.tools.swcomponent.codegenerator.ui.message.Messages.Component
				+ " : "
				+ config.getAllocatable().getAllocator().getComponent()
						.getDisplay() + "\n";

		// No newline follows the resource line, so each filter option line below starts with its
		// own leading newline and the text never ends with a trailing one.
		tips += com.velrator.smc.tools.swcomponent.codegenerator.ui.message.Messages.ResourceX
				+ " : "
				+ config.getAllocatable().getAllocator().getDisplay();

		IAllocatorContext allocatorContext = config.getAllocatable()
				.getAllocator().getContext();
		IFilter filter = allocatorContext.getFilter();
		// A null filter, or one with no options, leaves the tip at exactly two lines: the
		// component and the resource.
		if (filter == null || filter.getOptions().size() == 0) {
			return tips;
		}
		for (FilterOption option : filter.getOptions()) {
			tips += "\n" + option.getName() + " : " + option.getSelection().getName();
		}
		return tips;
	}
}
