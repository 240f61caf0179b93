/*
 * Adapts a contributed configuration page to a form page of the SMC editor. The wrapper takes its
 * id and title from the page and forwards lifecycle, model, report, navigation and dirty-state
 * calls to it. Calls that run contributed model or UI code, such as dispose, refresh, check,
 * monitoring and content creation, are wrapped so any exception is logged instead of reaching the
 * editor. Adapter lookup asks the form page first and falls back to the wrapped page. The form
 * body is laid out before the page builds its controls into it.
 */
package com.velrator.smc.ui.internal;

import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.issue.IIssueUpdatedListener;
import com.velrator.smc.issue.IssueUpdatedEvent;
import com.velrator.smc.report.ReportItem;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.ui.Activator;
import com.velrator.smc.ui.page.IConfigurationPage;
import com.velrator.smc.ui.page.IEditorPageSupport;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class PageWrapper extends FormPage {

    /**
     * Created once, when the class is initialized, and shared by every wrapper; getIssueImage
     * returns one of these two images.
     */
    public static final Image ERROR_IMAGE = Activator.getImageDescriptor(
            "icons/inputError.png").createImage();

    public static final Image WARNING_IMAGE = Activator.getImageDescriptor(
            "icons/inputWarning.png").createImage();

    private SmcEditor editor;

    private IConfigurationPage page = null;

    public PageWrapper(SmcEditor editor, IConfigurationPage page) {
        // The page must not be null: its id and name are read before any field is set, so a null
        // page throws NullPointerException.
        super(editor, page.getPageId(), page.getPageName());
        this.editor = editor;
        this.page = page;

    }

    public IConfigurationPage getConfigurationPage() {
        return page;
    }

    /**
     * initialize model to edit.
     *
     *
     */
    public void initializeModel() {
        // Passes the owning editor so the page can reach the editor's model.
        page.initialize(editor);
    }

    /**
     * destroy model to edit.
     *
     *
     */
    public void disposeModel() {
        try {
            page.dispose();
        } catch (Exception e) {
            Activator.getDefault().logException(e);
        }
    }

    /**
     * refresh model which has been created model command
     * 
     */
    public void refreshModel() {
        try {
            page.refreshModel();
        } catch (Exception e) {
            Activator.getDefault().logException(e);
        }
    }

    /**
     * refresh UI when model changed.
     *
     */
    public void refreshContent() {
        try {
            page.refreshContent();
        } catch (Exception e) {
            Activator.getDefault().logException(e);
        }
    }

    /**
     * check model.
     *
     *
     */
    public void checkModel() {
        try {
            page.checkModel();
        } catch (Exception e) {
            Activator.getDefault().logException(e);
        }
    }

    /*
     * (no-Javadoc)
     *
     * @see org.eclipse.ui.forms.editor.FormPage#getAdapter(java.lang.Class)
     */
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        // Adapters from FormPage take precedence; the wrapped page is asked only when super
        // returns null.
        T result = super.getAdapter(adapter);
        if (result != null)
            return result;

        // The page must return an instance of the requested type, or the caller
        // fails later with ClassCastException.
        return page.getAdapter(adapter);
    }

    /**
     * doSwitchPage
     *
     */
    public void switchPage(String pageID) {
        page.switchPage(pageID);
    }

    /**
    * do set focus
    *
    */
    public void setFocus(String pageID) {
        page.setFocus(pageID);
    }

    public String getPageDescription() {
        return page.getPageDescription();
    }

    /**
     * return code generate step is supported or not.
     *
     * @return true code generate is supported.
     *         <p>
     *         false otherwise.
     */
    public boolean isSupportedCodeGen() {
        return page.isSupportedCodeGen();
    }

    /**
     * return report generate step is supported or not.
     *
     * @return true report generate is supported.
     *         <p>
     *         false otherwise.
     */
    public boolean isSupportedReportGen() {
        return page.isSupportedReportGen();
    }

    public ReportItem getReportItem() {
        return page.getReportItem();
    }

    public List<SectionItem> getReportSectionContent(ReportItem requestedItems) {
        return page.getReportSectionContent(requestedItems);
    }

    /**
     * Start to monitor the status of model
     *
     */
    public void startMonitorModel() {
        try {
            // A null editor means the page is not attached, so monitoring is not started. If the
            // editor is not an IEditorPageSupport, the ClassCastException is caught and logged.
            IEditorPageSupport smcEditor = (IEditorPageSupport) getEditor();
            if (smcEditor == null) {
                return;
            }

            page.startMonitorModel();

            IIssueChecker issueChecker = page.getAdapter(IIssueChecker.class);
            if (issueChecker == null) {
                return;
            }
        } catch (Exception e) {
            Activator.getDefault().logException(e);
        }
    }

    /**
     * Stop to monitor the status of model
     *
     */
    public void stopMonitorModel() {
        try {
            IEditorPageSupport smcEditor = (IEditorPageSupport) getEditor();
            if (smcEditor == null) {
                return;
            }

            // The page stops monitoring before the listener is removed from its issue checker.
            page.stopMonitorModel();


            IIssueChecker issueChecker = page.getAdapter(IIssueChecker.class);
            if (issueChecker == null) {
                return;
            }

            // issueListener is one instance per wrapper, so this call passes that same object.
            issueChecker.removeCheckerListener(issueListener);
        } catch (Exception e) {
            Activator.getDefault().logException(e);
        }
    }

    /**
     * Anonymous listener created with each wrapper; on an issue update it reads the editor and
     * returns when none is attached.
     */
    private IIssueUpdatedListener issueListener = new IIssueUpdatedListener() {
        public void issueUpdated(IssueUpdatedEvent event) {
            IEditorPageSupport smcEditor = (IEditorPageSupport) getEditor();
            if (smcEditor == null) {
                return;
            }
        }
    };

    /**
     * Error outranks warning: a checker that has both gets ERROR_IMAGE. No checker, or no issues,
     * gives null.
     */
    private Image getIssueImage(IIssueChecker issueChecker) {
        if (issueChecker == null) {
            return null;
        } else if (issueChecker.hasError()) {
            return ERROR_IMAGE;
        } else if (issueChecker.hasWarning()) {
            return WARNING_IMAGE;
        } else {
            return null;
        }
    }

    @Override
    protected void createFormContent(IManagedForm managedForm) {
        ScrolledForm form = managedForm.getForm();

        Composite body = form.getBody();
        // One column with zero margins, so the page content fills the form body edge to edge.
        GridLayout gdLayout = new GridLayout(1, false);
        gdLayout.marginHeight = 0;
        gdLayout.marginWidth = 0;
        body.setLayout(gdLayout);
        // Grabs extra space in both directions so the page's composite stretches with the form.
        body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        try {
            // If creation fails, the exception is logged and the body is left with whatever
            // controls were already built.
            page.createContents(body);
        } catch (Exception e) {
            Activator.getDefault().logException(e);
        }
    }

    /**
     * Unlike the model calls above, the dirty-state and save calls are not guarded, so exceptions
     * from the page reach the caller.
     */
    public boolean getDirty(){
        return page.isDirty();
    }

    public void saveContent(){
        page.saveContent();
    }

    public void resetDirty() {
        page.resetDirty();
    }

}
