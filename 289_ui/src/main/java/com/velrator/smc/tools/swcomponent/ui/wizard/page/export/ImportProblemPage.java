/*
 * Shows the errors and warnings of the import items checked on the wizard's starting page, as a
 * two-level tree with configuration names over their messages. When getNextPage runs while this
 * page is visible, it pulls the sorted checked items from the starting page, cast to
 * ImportConfigSelectionPage, and rebuilds the tree through setInput. setInput groups the messages
 * by configuration and leaves out items that have none. The content and label providers read the
 * private fields of the two holder classes, and ViewerPane frames the tree under a titled header.
 */
package com.velrator.smc.tools.swcomponent.ui.wizard.page.export;

import com.velrator.smc.service.problem.IProblemType.Severity;
import com.velrator.smc.tools.swcomponent.export.IConfigurationImportItem;
import com.velrator.smc.tools.swcomponent.ui.message.Messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ViewForm;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * <code>ImportProblemPage</code> present details of found problem on import tracker list
 */
public class ImportProblemPage extends WizardPage {
    /**
     * Tree node for one configuration: its name and its read-only problem list.
     */
    @SuppressWarnings("unused")
    private class ImportConfigurationProblem {
        private String configName;
        private List<ImportProblem> problems;

        public ImportConfigurationProblem(String configName, List<ImportProblem> problems) {
            super();
            this.configName = configName;
            // setInput builds a fresh list for each item, so the wrapped list is not shared with
            // anything else.
            this.problems = Collections.unmodifiableList(problems);
        }
    }

    /**
     * Leaf node holding one message and the severity that picks its icon.
     */
    private class ImportProblem {
        private Severity severity;
        private String message;

        public ImportProblem(String message, Severity severity) {
            super();
            this.severity = severity;
            this.message = message;
        }
    }

    private class ProblemLabelProvider extends LabelProvider {
        /*
         * (non-Javadoc)
         * @see
         * org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
         */
        @Override
        public String getText(Object element) {
            // Configuration nodes show their name and problem leaves show their message. Anything
            // else falls back to LabelProvider.getText.
            if (element instanceof ImportConfigurationProblem) {
                return ((ImportConfigurationProblem) element).configName;
            } else if (element instanceof ImportProblem) {
                return ((ImportProblem) element).message;
            }
            return super.getText(element);
        }

        /*
         * (non-Javadoc)
         * @see
         * org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
         */
        @Override
        public Image getImage(Object element) {
            if (element instanceof ImportProblem) {
                return getImageBySeverity(((ImportProblem) element).severity);
            }
            return super.getImage(element);
        }

        /**
         * Only Error and Warning get shared workbench icons, and any other severity shows no icon.
         * setInput only creates these two severities.
         */
        private Image getImageBySeverity(Severity severity) {
            ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();

            if (Severity.Error.equals(severity)) {
                return sharedImages.getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
            }

            if (Severity.Warning.equals(severity)) {
                return sharedImages.getImage(ISharedImages.IMG_OBJS_WARN_TSK);
            }

            return null;
        }
    }

    private class ProblemContentProvider implements ITreeContentProvider {

        /*
         * (non-Javadoc)
         * @see
         * org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java
         * .lang.Object)
         */
        @Override
        public Object[] getElements(Object parent) {
            // Handles three input shapes: the root List, a configuration node, and otherwise an
            // Object[]. Any other type makes the final cast throw ClassCastException.
            if (parent instanceof List) {
                @SuppressWarnings("rawtypes")
                List values = ((List) parent);
                return values.toArray();
            }

            if (parent instanceof ImportConfigurationProblem) {
                return ((ImportConfigurationProblem) parent).problems.toArray();
            }

            return (Object[]) parent;
        }

        /*
         * (non-Javadoc)
         * @see
         * org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang
         * .Object)
         */
        @Override
        public Object[] getChildren(Object parentElement) {
            // A configuration node is the only kind of parent, and getElements already returns its
            // problems.
            return getElements(parentElement);
        }

        /*
         * (non-Javadoc)
         * @see
         * org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang
         * .Object)
         */
        @Override
        public Object getParent(Object element) {
            return null;
        }

        /*
         * (non-Javadoc)
         * @see
         * org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang
         * .Object)
         */
        @Override
        public boolean hasChildren(Object element) {
            // Only configuration nodes can expand. Problem leaves never report children.
            return (element instanceof ImportConfigurationProblem);
        }
    }

    /* Viewer panel with a title label and a tool bar */
    private class ViewerPane extends ViewForm {
        /**
         * Margins are zero so the tree reaches the frame edges. setText casts the top-left control
         * to CLabel, so it depends on this constructor having installed the label.
         */
        public ViewerPane(Composite parent, int style) {
            super(parent, style);

            marginWidth = 0;
            marginHeight = 0;

            CLabel label = new CLabel(this, SWT.NONE);
            setTopLeft(label);

            ToolBar tb = new ToolBar(this, SWT.FLAT);
            setTopCenter(tb);
            // create the tool bar manager for the tool bar
            new ToolBarManager(tb);
        }

        public void setText(String label) {
            CLabel cl = (CLabel) getTopLeft();
            cl.setText(label);
        }
    }

    /**
     * Assigned in createControl, so setInput must not run before the control exists.
     */
    private TreeViewer treeViewer;

    /**
     * @param pageName
     */
    public ImportProblemPage(String pageName) {
        super(pageName);
        setTitle(Messages.ImportConfiguration);
        setMessage(Messages.ReviewInformation, IMessageProvider.NONE);
    }

    /**
     * Set input of treeview
     * @param importItems
     */
    public void setInput(List<IConfigurationImportItem> importItems) {
        // Example: item A with one error and one warning, and item B with neither, give a single
        // node A that lists the error before the warning. B is omitted. Item order follows the
        // list passed in, which the starting page sorts by name.
        List<ImportConfigurationProblem> importProblems = new ArrayList<ImportConfigurationProblem>();

        for (int i = 0; i < importItems.size(); i++) {
            IConfigurationImportItem item = importItems.get(i);

            List<ImportProblem> problems = new ArrayList<ImportProblem>();
            item.getErrors().forEach(error -> {
                problems.add(new ImportProblem(error, Severity.Error));
            });

            item.getWornings().forEach(warning -> {
                problems.add(new ImportProblem(warning, Severity.Warning));
            });

            if (!problems.isEmpty()) {
                importProblems.add(new ImportConfigurationProblem(item.getConfigurationName(), problems));
            }
        }

        treeViewer.setInput(importProblems);
        // Expanding every node shows all messages without extra clicks.
        treeViewer.expandAll();
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets
     * .Composite)
     */
    @Override
    public void createControl(Composite parent) {
        Composite container = new Composite(parent, SWT.NULL);
        GridLayout layout = new GridLayout();
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        container.setLayout(layout);
        container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        /* 1/ Create viewer panel */
        final ViewerPane contextPane = new ViewerPane(container, SWT.BORDER | SWT.FLAT);
        contextPane.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        contextPane.setText(Messages.FoundProblems);

        /* 2/ tree viewer will view operation messages */
        treeViewer = new TreeViewer(contextPane, SWT.FULL_SELECTION | SWT.BORDER);
        treeViewer.getTree().setLinesVisible(true);
        treeViewer.setLabelProvider(new ProblemLabelProvider());
        treeViewer.setContentProvider(new ProblemContentProvider());
        treeViewer.getTree().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        /* 3/ Link tree viewer to pane and show */
        contextPane.setContent(treeViewer.getControl());

        setControl(container);
        Dialog.applyDialogFont(container);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.wizard.WizardPage#getNextPage()
     */
    @Override
    public IWizardPage getNextPage() {
        // WizardPage.canFlipToNextPage calls getNextPage, so this can run many times. The guard
        // rebuilds the tree only while this page is shown, and each rebuild uses the starting
        // page's current checks.
        if (getControl().getVisible()) {
            // Show problems of the checked import items
            ImportConfigSelectionPage startingPage = (ImportConfigSelectionPage) getWizard().getStartingPage();

            setInput(startingPage.getAllCheckedTrackers());
        }

        return super.getNextPage();
    }
}
