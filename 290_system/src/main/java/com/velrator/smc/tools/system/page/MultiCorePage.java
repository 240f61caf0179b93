/*
 * Hosts the multi-core configuration page: a scrolled form with one titled section whose client is
 * a device panel chosen at run time from the project's group id. createContents builds the form
 * and the first panel. refreshContent throws that panel away and builds it again, and it needs
 * createContents to have run first. initialize must come before both, since it supplies the
 * project the panel lookup uses. While model monitoring is on, any SystemModel update marks the
 * page dirty and tells the editor. The page neither generates code nor contributes to reports.
 */
package com.velrator.smc.tools.system.page;

import com.velrator.smc.content.Globals;
import com.velrator.smc.report.ReportItem;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.Messages;
import com.velrator.smc.tools.system.MultiCoreUtility;
import com.velrator.smc.tools.system.model.IModelUpdateListener;
import com.velrator.smc.tools.system.model.ModelUpdateEvent;
import com.velrator.smc.tools.system.model.SystemModel;
import com.velrator.smc.tools.system.model.SystemModelService;
import com.velrator.smc.ui.page.IConfigurationPage;
import com.velrator.smc.ui.page.IEditorPageSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

public class MultiCorePage implements IConfigurationPage{

    private static final String PAGE_ID = "System";

    private Composite parentComposite;
    private ISMCProject smcProject;
    private IEditorPageSupport editor;
    /**
     * Set by model updates through nitifyDirty and cleared only by resetDirty.
     */
    private boolean isDirty; 

    private Section section;
    private FormToolkit toolkit;
    /**
     * The current device panel, kept so refreshContent can dispose it before building its
     * replacement.
     */
    private Composite deviceComposite;

    public MultiCorePage() {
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

    /**
     * Initializes this page with the given environment editor page support.
     *
     * @param callback page support
     * @wbp.parser.entryPoint
     */
    @Override
    public void initialize(final IEditorPageSupport callback) {
        this.editor = callback;
        this.smcProject = this.editor.getSMCProject();
    }

    @Override
    public void refreshContent() {    
        // The section exists only after createContents, so a refresh before that does nothing.
        if (this.section == null) {
            return;
        }
        
        // The old panel is disposed first so the section never holds two clients. If the new class
        // cannot be loaded or built, the error is logged and nothing replaces it.
        if (this.deviceComposite != null) {
            this.deviceComposite.dispose(); 
        } 
        
        try {
            String group = PlatformUtility.getGroupId(this.smcProject);
            // The group id is used as a simple class name in the device package. For example, a
            // group id RH850U2A16 loads com.velrator.smc.tools.system.page.device.RH850U2A16, which
            // needs a no-argument constructor.
            Class<?> clazz = Class.forName("com.velrator.smc.tools.system.page.device." + group);

            IDeviceComposite ideviceComposite = getDeviceComposite(clazz);
            if (ideviceComposite != null) {

                // The project must be set before createDeviceUI, because the panel reads the
                // project's model data when it binds its check boxes.
                ideviceComposite.setCurrentProject(smcProject);

                this.deviceComposite = ideviceComposite.createDeviceUI(section, SWT.NONE);
                // Adapt the panel to the toolkit so it matches the form's look, then make it the
                // section's client.
                this.toolkit.adapt(this.deviceComposite);
                this.toolkit.paintBordersFor(this.deviceComposite);
                this.section.setClient(this.deviceComposite);
                // The section was already laid out with the old client, so without this the new
                // panel may not be sized or shown.
                section.layout(true);
            }            
        } catch (ClassNotFoundException e) {
            MultiCoreUtility.logException(e);
        }
    }

    /**
     * Create all of the GUI contents for this page.
     */
    @Override
    public Control createContents(final Composite parent) {
        // A white outer composite fills the parent and holds the scrolled form in a one-column
        // grid.
        parentComposite = new Composite(parent, SWT.NONE);
        parentComposite.setBackground(parent.getDisplay()
                .getSystemColor(SWT.COLOR_WHITE));
        parentComposite.setLayout(new GridLayout(1, false));
        parentComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
                true, 1, 1));

        // The page owns the toolkit and releases it in dispose; refreshContent also uses it to
        // adapt each new panel.
        this.toolkit = new FormToolkit(parent.getDisplay());
        ScrolledForm form = this.toolkit.createScrolledForm(parentComposite);
        GridData gdform = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdform.widthHint = 832;
        form.setLayoutData(gdform);

        Composite body = form.getBody();
        body.setLayout(new GridLayout());
        this.section = toolkit.createSection(body, Section.TITLE_BAR);
        GridData sectionLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        sectionLayoutData.heightHint = 483;
        sectionLayoutData.widthHint = 847;
        section.setLayoutData(sectionLayoutData);
        section.setText(Messages.cpu_CoreSelection);
              
        // This is the same class lookup as refreshContent; a missing device class is logged and
        // the section is shown without a client.
        String group = PlatformUtility.getGroupId(this.smcProject);
        try {
            Class<?> clazz = Class.forName("com.velrator.smc.tools.system.page.device." + group);

            IDeviceComposite ideviceComposite = getDeviceComposite(clazz);
            if (ideviceComposite != null) {

                ideviceComposite.setCurrentProject(smcProject);

                this.deviceComposite = ideviceComposite.createDeviceUI(section, SWT.NONE);
                this.toolkit.adapt(this.deviceComposite);
                this.toolkit.paintBordersFor(this.deviceComposite);
                this.section.setClient(this.deviceComposite);
            }
        } catch (ClassNotFoundException e) {
            MultiCoreUtility.logException(e);
        }
        
        return parentComposite;
    }
    
    /**
     * Builds the device panel through the class's no-argument constructor. Any reflection failure
     * is logged and null is returned, so callers skip the panel instead of failing.
     */
    private IDeviceComposite getDeviceComposite(Class<?> clazz) {

        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            return (IDeviceComposite)constructor.newInstance();
            
        } catch (InstantiationException | IllegalAccessException | IllegalArgumentException
                | InvocationTargetException | NoSuchMethodException | SecurityException e) {
            MultiCoreUtility.logException(e);
        }
        
        return null;
    }

    @Override
    public boolean isEnabled(ISMCProject projcet) {
        // The page is enabled only for projects that MultiCoreUtility reports as multi-core
        // capable.
        return MultiCoreUtility.isSupportMultiCore(projcet);
    }
    
    @Override
    public boolean isSupportedCodeGen() {
        return false;
    }
    
    @Override
    public void generateProjectContent(Globals parameter) {
    }

    @Override
    public boolean isSupportedReportGen() {
        return false;
    }
    
    @Override
    public ReportItem getReportItem() {
        return null;
    }
    
    @Override
    public List<SectionItem> getReportSectionContent(ReportItem requestedItems) {
        // Reports are not supported, so an empty list is returned rather than null.
        List<SectionItem> items = new ArrayList<SectionItem>();
        return items;
    }

    @Override
    public boolean isDirty() {
        return this.isDirty;
    }

    @Override
    public void resetDirty() {
        this.isDirty = false;
    }

    /**
     * Marks the page dirty and lets the editor update its dirty state; initialize must already
     * have set the editor.
     */
    public void nitifyDirty() {
        this.isDirty = true;
        editor.notifyDirtyChanged();
    }

    @Override
    public void switchPage(String pageID) {
    }

    @Override
    public void setFocus(String pageID) {
    }

    @Override
    public void dispose() {
        // Only the toolkit is released here; SWT disposes the widgets along with the parent given
        // to createContents.
        if (this.toolkit != null) {
            this.toolkit.dispose();
            this.toolkit = null;
        }
    }

    @Override
    public <T> T getAdapter(final Class<T> adapterType) {
        return null;
    }

    /**
     * Registers the same listener instance that stopMonitorModel removes, so the two calls go in
     * pairs; each call looks up the project's model again.
     */
    public void startMonitorModel(){
        SystemModel model = SystemModelService.getEntry(this.smcProject);
        model.addModelUpdateListener(this.updateListener);
    }

    public void stopMonitorModel(){
        SystemModel model = SystemModelService.getEntry(this.smcProject);
        model.removeModelUpdateListener(this.updateListener);
    }

    /**
     * Any model update, whatever its content, marks the page dirty.
     */
    private IModelUpdateListener updateListener = new IModelUpdateListener() {
        @Override
        public void modelUpdate(ModelUpdateEvent event) {
            nitifyDirty();
        }
    };
}
