/*
 * Supplies a Copy action for the common navigator that puts the single selected template node on
 * the clipboard. init builds the action and a Clipboard only when the viewer site is a workbench
 * site; otherwise both stay null, and fillActionBars and fillContextMenu then add nothing. The
 * action reads the selection again each time isEnabled runs and caches the chosen node in a field
 * that run then uses, which is why run calls isEnabled first. The clipboard is created by this
 * provider and released in dispose.
 */
package com.velrator.smc.devassist.provider;

import com.velrator.smc.devassist.nodes.ITemplateNode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.text.templates.persistence.TemplatePersistenceData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

public class CodeTemplateActionProvider extends CommonActionProvider {

	/**
	 * Copy action bound to one selection provider; its only state is the node picked by the last
	 * isEnabled call.
	 */
	private class CodeTemplateCopyAction extends Action {
		private ISelectionProvider	fSelectionProvider;
		private ITemplateNode	fNode;
		
		public CodeTemplateCopyAction(IWorkbenchPage page,
		                              ISelectionProvider selectionProvider) {
			setText(COPY_LABEL);
			setToolTipText(COPY_TOOLTIP);
			setImageDescriptor(page.getWorkbenchWindow()
					               .getWorkbench()
					               .getSharedImages()
					               .getImageDescriptor(ISharedImages.IMG_TOOL_COPY));
			fSelectionProvider = selectionProvider;
		}

		@Override
		public boolean isEnabled() {
			ISelection selection = fSelectionProvider.getSelection();
			if(!selection.isEmpty()) {
				IStructuredSelection sSelection = (IStructuredSelection) selection;
				if(sSelection.size() == 1 &&
				   sSelection.getFirstElement() instanceof ITemplateNode) {
					fNode = (ITemplateNode) sSelection.getFirstElement();                  
					return true;
				}
			}
			// Clearing the cached node keeps run from copying a node that is no longer selected.
			fNode = null;
			return false;
		}
		
		@Override
		public void run() {
			// Checking again here refreshes fNode, since the selection may have changed since the
			// action was last shown as enabled.
			if(isEnabled()) {
				List<Object> clipData = new ArrayList<>();
				List<Transfer> transfers = new ArrayList<>();

				Transfer templateTransfer = TemplateUtilsAccessor.getTemplatesTransfer();
				// When the templates transfer is unavailable, only plain text is copied.
				if(templateTransfer != null) {
					TemplatePersistenceData template = fNode.getAdapter(TemplatePersistenceData.class);
					if(template != null) {
						clipData.add(new TemplatePersistenceData[] { template });
						transfers.add(templateTransfer);
					}
				}
				// Plain text content is always added, so the clipboard gets one or two formats;
				// the data list and the transfer list must stay index-aligned, entry for entry.
				clipData.add(fNode.getApiTemplate().getContent());
				transfers.add(TextTransfer.getInstance());

				fClipboard.setContents(clipData.toArray(), transfers.toArray(new Transfer[0]));
			}
		}
	}
	
	private static final String COPY_LABEL = "&Copy";
	private static final String COPY_TOOLTIP = "Copy Code Template";

	private IAction	fCodeTemplateCopyAction;
	private Clipboard fClipboard;
	
	
	@Override
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);

		ICommonViewerSite viewerSite = aSite.getViewSite();
		if (viewerSite instanceof ICommonViewerWorkbenchSite workSite) {
				fCodeTemplateCopyAction = new CodeTemplateCopyAction(workSite.getPage(), workSite.getSelectionProvider());
				fClipboard = new Clipboard(viewerSite.getShell().getDisplay());
		} else {
			fCodeTemplateCopyAction = null;
			fClipboard = null;
		}
	}

	
	@Override
	public void dispose() {
		super.dispose();
		if (fClipboard != null) {
			fClipboard.dispose();
		}
	}
	
	@Override
	public void fillActionBars(IActionBars actionBars) {
		// The handler is registered only if exactly one template node is selected at the moment
		// the bars are filled.
		if (fCodeTemplateCopyAction != null && fCodeTemplateCopyAction.isEnabled()) {
			actionBars.setGlobalActionHandler(ActionFactory.COPY.getId(), fCodeTemplateCopyAction);
		}
	}


	@Override
	public void fillContextMenu(IMenuManager menu) {
		super.fillContextMenu(menu);
		if (fCodeTemplateCopyAction != null && fCodeTemplateCopyAction.isEnabled()) {
			menu.appendToGroup("group.edit", fCodeTemplateCopyAction);
		}
	}
}
