/*
 * Builds and runs the System configuration page for a project. initialize links the page to the
 * editor callback and fetches the project's shared SystemModel. createContents lays out a
 * scrolling area holding a reset-to-default toolbar and one form section per unmasked model
 * section, each filled by a device composite class loaded by name. Between startMonitorModel and
 * stopMonitorModel, model changes mark the page dirty and notify the callback, and resetDirty
 * clears the flag. refreshContent tears the UI down and rebuilds it from the model, and reports
 * come from the model. initialize must run first, because the other methods read callback,
 * smcProject and systemModel.
 */
package com.velrator.smc.tools.system.riscv.page;

import com.velrator.smc.content.Globals;
import com.velrator.smc.report.ReportItem;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.riscv.Messages;
import com.velrator.smc.tools.system.riscv.SystemUtility;
import com.velrator.smc.tools.system.riscv.model.SystemModel;
import com.velrator.smc.tools.system.riscv.model.service.ItemDao;
import com.velrator.smc.tools.system.riscv.model.service.OptionDao;
import com.velrator.smc.tools.system.riscv.model.service.SectionDao;
import com.velrator.smc.ui.page.IConfigurationPage;
import com.velrator.smc.ui.page.IEditorPageSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.action.ControlContribution;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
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
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class SystemPage implements IConfigurationPage {

    private final static String PAGE_ID = "System"; //$NON-NLS-1$

    protected ToolBarManager toolBarManager;
    protected ToolBar toolBar;
    /**
     * The model shared per project through SystemPageProjectService; refreshModel replaces it and
     * dispose sets it to null.
     */
    private SystemModel systemModel;

    /**
     * Scrolling viewport; it stays null until createContents runs, which is how refreshContent
     * knows there is UI to rebuild.
     */
    private ScrolledComposite parentComposite;
    private Composite composite;

    private ISMCProject smcProject;

    /**
     * Owns the form widgets' resources; each build makes a new one, and the old one is disposed
     * before it is replaced or in dispose.
     */
    private FormToolkit toolkit;

    private IModelChangeListener modelListener;

    private IEditorPageSupport callback;

    /**
     * Set by model change notifications and cleared only by resetDirty.
     */
    private boolean isDirty = false;

    /**
     * Caches the callback, its project and the model looked up for that project; the page's other
     * methods depend on these.
     */
    public void initialize(IEditorPageSupport callback) {
        this.callback = callback;
        this.smcProject = this.callback.getSMCProject();
        this.systemModel = SystemPageProjectService.getAllocator(this.callback.getSMCProject());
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
            Collection<SectionDao> sections = systemModel.getSectionsService().getSections();
            for (SectionDao section : sections) {
                Collection<OptionDao> options = section.getOptions();
                for (OptionDao option : options) {
                    // Options with no default selection keep their current selection, but their
                    // items are still reset below.
                    if (null != option.getDefaultSelection()) {
                        option.setSelection(option.getDefaultSelection().getId());
                    }
                    Collection<ItemDao> items = option.getItems();
                    for (ItemDao item : items) {
                        // Only dynamic items are reset: items of editable options get their
                        // default input back, and items of other options get their default value
                        // back.
                        if (item.getType().equals("dynamic")) { //$NON-NLS-1$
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

        Composite container = new Composite(parent, 4);
        container.setLayout(new FillLayout());
        // Both expand flags let the content fill the viewport; setMinSize below sets the size
        // under which the scroll bars appear.
        parentComposite = new ScrolledComposite(container, SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
        parentComposite.setExpandHorizontal(true);
        parentComposite.setExpandVertical(true);

        composite = new Composite(parentComposite, SWT.NONE);
        composite.setLayout(new GridLayout(1, false));

        // The content must be built before its preferred size is computed for the minimum size.
        createContent(composite);

        parentComposite.setContent(composite);
        parentComposite.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

        return container;
    }

    private void createContent(Composite parent) {
        // A new manager is made on each build, because refreshContent disposes the previous
        // toolbar together with the other children.
        toolBarManager = new ToolBarManager(SWT.NONE);
        ControlContribution comboControl = new ControlContribution("Combo.contribution") { //$NON-NLS-1$
            @Override
            protected Control createControl(Composite parent) {
                ImageDescriptor descriptor = ImageDescriptor
                        .createFromURL(SystemUtility.getEntry("/resource/icons/restore_default.png")); //$NON-NLS-1$
                Image image = descriptor.createImage();
                Button button = new Button(parent, SWT.NONE);
                button.setToolTipText(Messages.ResetToDefault);
                button.setImage(image);
                // The image is a native resource that the button does not own, so it is disposed
                // when the button is.
                button.addDisposeListener(event -> image.dispose());

                // Pressing the button runs the reset-to-default listener above.
                button.addMouseListener(mouseListener);

                return button;
            }
        };
        toolBarManager.add(comboControl);
        toolBarManager.createControl(parent);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        toolBarManager.getControl().setLayoutData(gd);

        // A toolkit left from an earlier build is disposed before the new one replaces it.
        if (toolkit != null) {
            toolkit.dispose();
        }
        toolkit = new FormToolkit(Display.getDefault());
        Form form = toolkit.createForm(parent);
        GridData formLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        form.setLayoutData(formLayoutData);
        toolkit.paintBordersFor(form);
        form.getBody().setLayout(new GridLayout(1, false));

        // Without a sections service, the page shows only the toolbar and an empty form.
        if (SystemPageProjectService.getAllocator(smcProject).getSectionsService() == null) {
            return;
        }

        Collection<SectionDao> sections =
            SystemPageProjectService.getAllocator(smcProject).getSectionsService().getSections();

        for (SectionDao sectionDao : sections) {

            if (IsSectionMask(sectionDao)) {
                continue;
            }

            // Each visible section gets a collapsible title-bar section that starts expanded.
            Section section = toolkit.createSection(form.getBody(),
                Section.TWISTIE | Section.EXPANDED | Section.TITLE_BAR);
            GridData sectionLayoutData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
            section.setLayoutData(sectionLayoutData);
            section.setText(sectionDao.getName());

            Class<?> clazz;
            try {
                // The section's class name is qualified by the service's package path; for
                // example, path "a.b" and class "Clk" load "a.b.Clk".
                clazz = Class
                    .forName(
                        SystemPageProjectService.getAllocator(smcProject).getSectionsService().getPackagePath() + "." //$NON-NLS-1$
                            + sectionDao.getClazz());
                IDeviceComposite ideviceComposite = getDeviceComposite(clazz);
                if (ideviceComposite != null) {
                    // The widgets must exist before dataBindingUI binds them to the section's
                    // data.
                    Composite deviceComposite = ideviceComposite.createDeviceUI(section, SWT.NONE);
                    ideviceComposite.dataBindingUI(sectionDao);
                    toolkit.adapt(deviceComposite);
                    toolkit.paintBordersFor(deviceComposite);
                    section.setClient(deviceComposite);

                    // Registers the composite with the model under the section's id.
                    systemModel.addComposite(ideviceComposite, sectionDao.getId());
                }

            } catch (ClassNotFoundException e) {
                // A missing class is logged, the section is left without a client, and the loop
                // goes on with the next section.
                SystemUtility.logExceptionWithMessage(e, ""); //$NON-NLS-1$
            }
        }

    }

    // A section is masked when all of its options are masked
    protected boolean IsSectionMask(SectionDao sectionDao) {
        // With no options the loop never runs and true is returned, so an empty section also
        // counts as masked and is skipped.
        for (OptionDao option : sectionDao.getOptions()) {
            if (!option.getMasked()) {
                return false;
            }
        }

        return true;
    }

    @SuppressWarnings("unchecked")
    private IDeviceComposite getDeviceComposite(Class<?> clazz) {
        try {
            // Needs a declared no-argument constructor; any reflective failure is logged and gives
            // null, and createContent then adds no client for that section.
            Constructor<IDeviceComposite> constuctor =
                (Constructor<IDeviceComposite>) clazz.getDeclaredConstructor();
            IDeviceComposite composite = constuctor.newInstance();
            return composite;
        } catch (InstantiationException | IllegalAccessException | IllegalArgumentException
            | InvocationTargetException | NoSuchMethodException | SecurityException e) {
            SystemUtility.logExceptionWithMessage(e, ""); //$NON-NLS-1$
        }
        return null;
    }


    @Override
    public boolean isEnabled(ISMCProject smcProject) {
        // Enabled only when the platform group name contains "R9".
        if (SystemUtility.getPlatform(smcProject).getGroup().contains("R9")) { //$NON-NLS-1$
            return true;
        }
        return false;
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
        // Report sections come from the model's clock report; requestedItems is not consulted.
        return SystemPageProjectService.getAllocator(smcProject).createClockReport();
    }

    @Override
    public boolean isDirty() {
        return isDirty;
    }

    @Override
    public void refreshContent() {
        // There is nothing to rebuild until createContents has created the scrolled composite.
        if (parentComposite != null) {

            // The old children are disposed first so the scrolled composite holds only the new
            // content; createContent then also replaces the toolkit.
            clearContent();

            composite = new Composite(parentComposite, SWT.NONE);
            composite.setLayout(new GridLayout(1, false));

            createContent(composite);

            parentComposite.setContent(composite);
            parentComposite.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        }
    }

    private void clearContent() {
        Control[] children = parentComposite.getChildren();

        for (Control control : children) {
            // Disposing each child also disposes everything under it, including the toolbar and
            // the form.
            control.dispose();
        }
    }

    @Override
    public void refreshModel() {
        // Looks the model up again; the service returns the cached instance unless it was
        // released, in which case it builds a new one.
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
        // The toolkit is set to null after disposal so that a later createContent does not dispose
        // it a second time.
        systemModel = null;
        if (toolkit != null) {
            toolkit.dispose();
            toolkit = null;
        }
    }

    @Override
    public void startMonitorModel() {

        // Each model change marks the page dirty and tells the editor.
        modelListener = new IModelChangeListener() {
            @Override
            public void modelChanged() {
                notifyIsDirty();

            }
        };

        systemModel.addModleListener(modelListener);
    }

    @Override
    public void stopMonitorModel() {
        // Removes the listener that startMonitorModel registered, so startMonitorModel must have
        // run before this.
        systemModel.removeModleListener(modelListener);
    }

    private void notifyIsDirty() {
        isDirty = true;
        // The callback is notified on every change, even when the page is already dirty.
        callback.notifyDirtyChanged();
    }

    @Override
    public <T> T getAdapter(Class<T> type) {
        return SystemPageProjectService.getAllocator(smcProject).getAdapter(type);
    }

    @Override
    public void resetDirty() {
        // Clears the flag without notifying the callback.
        isDirty = false;
    }

}
