/*
 * Shows a tooltip for the configuration under the mouse in the component tree. For an
 * UnknownSourceConfiguration, the text is its issue descriptions; for any other configuration, it
 * comes from the tree-tip provider registered for the configuration's source. Hovering over
 * anything else hides the tip and empties its message, and leaving the tree does the same.
 */
package com.velrator.smc.tools.swcomponent.ui.page.service;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.serialize.UnknownSourceConfiguration;
import com.velrator.smc.tools.swcomponent.ui.extension.ITreeTipProvider;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolTip;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class TreeTipViewService extends MouseTrackAdapter {

	private ComponentPageService componentPageService;

	private Tree tree;

	private ToolTip tip;

	public TreeTipViewService(ComponentPageService componentPageService) {
		this.componentPageService = componentPageService;
		this.tree = this.componentPageService.getComponetPageTreeViewer()
				.getTree();
		// The tip is owned by a new Shell, disposed with the tree. Auto-hide is off, so only
		// mouseHover and mouseExit show or hide it.
		final Shell tipShell = new Shell();
		this.tip = new ToolTip(tipShell, SWT.NONE);
		this.tree.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent event) {
				tipShell.dispose();
			}
		});

		tip.setAutoHide(false);
	}

	@Override
	public void mouseHover(MouseEvent e) {
		// The point is relative to the tree; null when no item lies under it.
		TreeItem item = tree.getItem(new Point(e.x, e.y));
		// Hidden first, so a tip from an earlier hover never stays up while the new position is
		// handled.
		tip.setVisible(false);
		if (item != null) {

			if (item.getData() instanceof IConfiguration) {
				// 30 pixels are added to the tree-relative mouse point. With the mouse at (5, 8),
				// the point (5, 38) is mapped to display coordinates.
				Point pt = tree.toDisplay(e.x, e.y + 30);
				tip.setLocation(pt);
				IConfiguration configuration = (IConfiguration) item.getData();
				if (configuration instanceof UnknownSourceConfiguration) {
					tip.setMessage(getUnknownSourceConfiguration(configuration));
					tip.setVisible(true);
					return;
				}
				// The provider is chosen by the configuration's source through the page service's
				// registry.
				ITreeTipProvider treeTipProvider = componentPageService.geTreePrvoiderRegisteryService().geTreeTipProvider(configuration.getSource());
				tip.setMessage(treeTipProvider.getTreeViewTip(configuration));
				tip.setVisible(true);

			} else {
				tip.setMessage("");
			}
		} else {
			tip.setMessage("");
		}
	}

	@Override
	public void mouseExit(MouseEvent e) {
		tip.setVisible(false);
		tip.setMessage("");

	}

	/**
	 * Joins the issue descriptions, each followed by a newline: issues "a" and "b" give "a\nb\n".
	 * No checker, or a checker with no issues, gives an empty string.
	 */
	private String getUnknownSourceConfiguration(IConfiguration configuration) {
		String discription = "";
		UnknownSourceConfiguration unKnowConfiguration = (UnknownSourceConfiguration) configuration;
		IConfigurationIssueChecker issueChecker = unKnowConfiguration
				.getAdapter(IConfigurationIssueChecker.class);
		if (issueChecker != null) {
			for (IIssue iIssue : issueChecker.getIssues()) {
				discription += iIssue.getDescription() + "\n";
			}
			return discription;
		}
		return discription;
	}
}
