/*
 * Builds and runs the System editor page. initialize fetches the project's SystemModel from
 * SystemPageProjectService, and createContents lays out a scrolling area whose content fillContent
 * builds. createContent adds a reset-to-defaults toolbar button and one collapsible form section
 * per shown model section; each section is filled by a reflectively created IDeviceComposite and
 * registered with the model by section id. startMonitorModel adds a listener that marks the page
 * dirty and tells the editor, and resetDirty clears the flag. refreshModel only re-reads the
 * model; refreshContent disposes the scrolled content and builds it again.
 */
package com.velrator.smc.tools.system.rx.page;

import com.velrator.smc.content.Globals;
import com.velrator.smc.report.ReportItem;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.rx.Messages;
import com.velrator.smc.tools.system.rx.SystemUtility;
import com.velrator.smc.tools.system.rx.model.SystemModel;
import com.velrator.smc.tools.system.rx.model.service.ItemDao;
import com.velrator.smc.tools.system.rx.model.service.OptionDao;
import com.velrator.smc.tools.system.rx.model.service.SectionDao;
import com.velrator.smc.ui.page.IConfigurationPage;
import com.velrator.smc.ui.page.IEditorPageSupport;

import java.util.List;

import org.eclipse.jface.action.ControlContribution;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * The System page of the RX devices: one form section per section of the project's system model
 * that has an unmasked option, its body the IDeviceComposite that the section's class names in the
 * data's package.
 */
public class SystemPage implements IConfigurationPage {

    private static final String PAGE_ID = "System"; //$NON-NLS-1$

    /**
     * Null when the registry has no model for the project, or after dispose. createContent then
     * builds only the toolbar and an empty form.
     */
    private SystemModel systemModel;
    /**
     * Set by createContents; until then refreshContent does nothing.
     */
    private ScrolledComposite parentComposite;
    private ISMCProject smcProject;
    private IModelChangeListener modelListener;
    private IEditorPageSupport callback;
    /**
     * Set only by the listener from startMonitorModel and cleared only by resetDirty.
     */
    private boolean isDirty = false;

    @Override
    public void initialize(IEditorPageSupport callback) {
        this.callback = callback;
        this.smcProject = callback.getSMCProject();
        this.systemModel = SystemPageProjectService.getAllocator(smcProject);
    }

    @Override
    public String getPageId() {
        return PAGE_ID;
    }

    @Override
    public String getPageName() {
        return Messages.Page_PageName;
    }

    @Override
    public String getPageDescription() {
        return Messages.Page_PageDescription;
    }

    // Restores every option selection and dynamic item to its default
    private MouseListener mouseListener = new MouseAdapter() {
        @Override
        public void mouseDown(final MouseEvent e) {
            // Runs on mouse down, not on a selection event, so the reset happens when the button
            // is pressed.
            for (SectionDao section : systemModel.getSectionsService().getSections()) {
                for (OptionDao option : section.getOptions()) {
                    // An option with no default selection keeps its current selection.
                    if (option.getDefaultSelection() != null) {
                        option.setSelection(option.getDefaultSelection().getId());
                    }
                    for (ItemDao item : option.getItems()) {
                        if (item.getType().equals("dynamic")) { //$NON-NLS-1$
                            // An editable option has its dynamic items reset through their input,
                            // which marks the model dirty. For other options the value is reset,
                            // which tells value listeners but does not mark the model dirty.
                            if (option.getEditable()) {
                                item.setInput(item.getDefaultInput());
                            } else {
                                item.setValue(item.getDefaultValue());
                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    public Control createContents(Composite parent) {
        parent.setLayout(new FillLayout());
        // The container returned to the editor and the ScrolledComposite inside it live across
        // refreshContent, which replaces only the scrolled children.
        Composite container = new Composite(parent, SWT.NONE);
        container.setLayout(new FillLayout());
        parentComposite = new ScrolledComposite(container, SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
        // With both expand flags the content fills the viewport. The minimum size set in
        // fillContent makes the scroll bars appear only when the viewport is smaller than that
        // size.
        parentComposite.setExpandHorizontal(true);
        parentComposite.setExpandVertical(true);
        fillContent();
        return container;
    }

    private void fillContent() {
        Composite composite = new Composite(parentComposite, SWT.NONE);
        composite.setLayout(new GridLayout(1, false));
        createContent(composite);
        parentComposite.setContent(composite);
        // The size is computed after createContent, so it covers every section that was built.
        parentComposite.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
    }

    private void createContent(Composite parent) {
        ToolBarManager toolBarManager = new ToolBarManager(SWT.NONE);
        toolBarManager.add(new ControlContribution("Combo.contribution") { //$NON-NLS-1$
            @Override
            protected Control createControl(Composite parent) {
                Button button = new Button(parent, SWT.NONE);
                button.setToolTipText(Messages.ResetToDefault);
                // Each created button creates its own image, and the dispose listener frees it
                // with the button, for example when refreshContent disposes the old content.
                final Image image = ImageDescriptor
                        .createFromURL(SystemUtility.getEntry("/resource/icons/restore_default.png")).createImage(); //$NON-NLS-1$
                button.setImage(image);
                button.addDisposeListener(new DisposeListener() {
                    @Override
                    public void widgetDisposed(DisposeEvent e) {
                        image.dispose();
                    }
                });
                // Every rebuilt button shares the one mouseListener field.
                button.addMouseListener(mouseListener);
                return button;
            }
        });
        toolBarManager.createControl(parent);
        toolBarManager.getControl().setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        // A toolkit is made per build and disposed with its form, so each refreshContent gets a
        // fresh one.
        final FormToolkit toolkit = new FormToolkit(Display.getDefault());
        Form form = toolkit.createForm(parent);
        form.addDisposeListener(new DisposeListener() {
            @Override
            public void widgetDisposed(DisposeEvent e) {
                toolkit.dispose();
            }
        });
        form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        toolkit.paintBordersFor(form);
        form.getBody().setLayout(new GridLayout(1, false));

        // The toolbar and the empty form are already built at this point, so they still appear
        // when there is no model.
        if (systemModel == null || systemModel.getSectionsService() == null) {
            return;
        }
        String packagePath = systemModel.getSectionsService().getPackagePath();
        for (SectionDao sectionDao : systemModel.getSectionsService().getSections()) {
            // getOptions leaves out the masked options: a section without another is not shown
            if (sectionDao.getOptions().isEmpty()) {
                continue;
            }
            Section section = toolkit.createSection(form.getBody(),
                    Section.TWISTIE | Section.EXPANDED | Section.TITLE_BAR);
            section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
            section.setText(sectionDao.getName());
            try {
                // The class name is packagePath, a dot and the section's class; for example,
                // package p and class C load p.C. A class that is missing, lacks an accessible
                // no-argument constructor or is not an IDeviceComposite is logged, and its section
                // keeps a title but no client.
                IDeviceComposite deviceComposite = (IDeviceComposite) Class
                        .forName(packagePath + "." + sectionDao.getClazz()).getDeclaredConstructor().newInstance(); //$NON-NLS-1$
                Composite client = deviceComposite.createDeviceUI(section, SWT.NONE);
                deviceComposite.dataBindingUI(sectionDao);
                toolkit.adapt(client);
                toolkit.paintBordersFor(client);
                section.setClient(client);
                // Registration by section id happens only after the composite is built, bound and
                // set as the client.
                systemModel.addComposite(deviceComposite, sectionDao.getId());
            } catch (ReflectiveOperationException | ClassCastException e) {
                SystemUtility.logException(e, ""); //$NON-NLS-1$
            }
        }
    }

    @Override
    public boolean isEnabled(ISMCProject project) {
        // the tool's own test: any group whose name holds "RX"
        return SystemUtility.getPlatform(project).getGroup().contains("RX"); //$NON-NLS-1$
    }

    @Override
    public boolean isSupportedCodeGen() {
        return false;
    }

    @Override
    public void generateProjectContent(Globals globals) {
    }

    @Override
    public boolean isSupportedReportGen() {
        return true;
    }

    @Override
    public ReportItem getReportItem() {
        return new ReportItem(getPageName());
    }

    @Override
    public List<SectionItem> getReportSectionContent(ReportItem requestedItems) {
        // The model is read from the registry, not from the field, so the report still works after
        // dispose has cleared the field.
        return SystemPageProjectService.getAllocator(smcProject).createReport();
    }

    @Override
    public boolean isDirty() {
        return isDirty;
    }

    @Override
    public void refreshContent() {
        if (parentComposite != null) {
            // The children are disposed first, so the dispose listeners free the old toolkit and
            // button image before fillContent builds new ones.
            for (Control control : parentComposite.getChildren()) {
                control.dispose();
            }
            fillContent();
        }
    }

    @Override
    public void refreshModel() {
        // Only the field changes; the widgets show the old model until refreshContent runs.
        systemModel = SystemPageProjectService.getAllocator(smcProject);
    }

    @Override
    public void switchPage(String pageId) {
    }

    @Override
    public void setFocus(String pageId) {
    }

    @Override
    public void dispose() {
        // Only this page's reference is dropped; the model stays registered in
        // SystemPageProjectService.
        systemModel = null;
    }

    @Override
    public void startMonitorModel() {
        // Each call makes a new listener, and stopMonitorModel removes only the latest one, so
        // start and stop calls must be paired.
        modelListener = new IModelChangeListener() {
            @Override
            public void modelChanged() {
                isDirty = true;
                callback.notifyDirtyChanged();
            }
        };
        systemModel.addModleListener(modelListener);
    }

    @Override
    public void stopMonitorModel() {
        systemModel.removeModleListener(modelListener);
    }

    @Override
    public <T> T getAdapter(Class<T> type) {
        return SystemPageProjectService.getAllocator(smcProject).getAdapter(type);
    }

    @Override
    public void resetDirty() {
        isDirty = false;
    }
}
