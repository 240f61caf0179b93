/*
 * Provides an editor configuration page that builds one collapsible form section for each visible
 * model section and fills it with a composite class loaded by name. initialize must run before
 * createContents, because it stores the callback and project and fetches the shared per-project
 * SystemModel from SystemPageProjectService. A toolbar button resets options and dynamic items to
 * their defaults directly in that model. startMonitorModel registers a listener that sets isDirty
 * and notifies the editor callback, and resetDirty clears the flag again. refreshContent disposes
 * every child of the parent composite and rebuilds the whole page.
 */
package com.velrator.smc.tools.system.rl78.page;

import com.velrator.smc.content.Globals;
import com.velrator.smc.report.ReportItem;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.rl78.Messages;
import com.velrator.smc.tools.system.rl78.SystemUtility;
import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.model.service.ItemDao;
import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.SectionDao;
import com.velrator.smc.ui.page.IConfigurationPage;
import com.velrator.smc.ui.page.IEditorPageSupport;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.jface.action.ControlContribution;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Image;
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
	private static final String PAGE_ID = "System";

	protected ToolBarManager toolBarManager;
	protected ToolBar toolBar;

	private SystemModel systemModel;
	private Composite parentComposite;
	private ISMCProject smcProject;
	private FormToolkit toolkit;
	private IModelChangeListener modelListener;
	private IEditorPageSupport callback;
	private boolean isDirty = false;

	public void initialize(IEditorPageSupport callback) {
		this.callback = callback;
		this.smcProject = callback.getSMCProject();
		// systemModel is cached here and replaced only by refreshModel. createContent, getAdapter
		// and getReportSectionContent instead ask the service on each call, so they see whatever
		// model the map currently holds for the project.
		systemModel = SystemPageProjectService.getAllocator(callback.getSMCProject());
	}

	public String getPageId() {
		return PAGE_ID;
	}

	public String getPageName() {
		return Messages.Page_PageName;
	}

	public String getPageDescription() {
		return Messages.Page_PageDescription;
	}

	// Restores every option and dynamic item of all sections to its default
	private MouseListener mouseListener = new MouseAdapter() {
		@Override
		public void mouseDown(MouseEvent e) {

			// Options with a null default selection keep their current selection. Only items whose
			// type is exactly "dynamic" are reset: an editable option restores the item's input,
			// and a non-editable one restores its value.
			for (SectionDao section : systemModel.getSectionsService().getSections()) {
				for (OptionDao option : section.getOptions()) {

					if (option.getDefaultSelection() != null)
						option.setSelection(option.getDefaultSelection().getId());

					for (ItemDao item : option.getItems()) {

						if (item.getType().equals("dynamic")) {
							if (option.getEditable())
								item.setInput(item.getDefaultInput());
							else
							{
								item.setValue(item.getDefaultValue());
							}
						}

					}
				}
			}

		}

	};

	public Control createContents(Composite parent) {
		parentComposite = parent;
		createContent(parentComposite);
		return parentComposite;
	}

	private void createContent(Composite parent) {
		// A new manager is built on every call because refreshContent disposes the previous
		// toolbar control along with the other children.
		toolBarManager = new ToolBarManager(SWT.NONE);

		toolBarManager.add(new ControlContribution("Combo.contribution") {
			@Override
			protected Control createControl(Composite parent) {
				ImageDescriptor descriptor = ImageDescriptor.createFromURL(SystemUtility
						.getEntry("/resource/icons/restore_default.png"));
				Image image = descriptor.createImage();

				Button button = new Button(parent, SWT.NONE);
				button.setToolTipText(Messages.ResetToDefault);
				button.setImage(image);
				// The image is created anew for each button, so it is disposed with that button;
				// each rebuild would otherwise leave one more Image handle allocated.
				button.addDisposeListener(event -> image.dispose());
				button.addMouseListener(mouseListener);

				return button;
			}

		});

		toolBarManager.createControl(parent);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		toolBarManager.getControl().setLayoutData(gd);

		// Disposing the previous toolkit before replacing it keeps rebuilds from piling up
		// toolkits.
		if (toolkit != null)
			toolkit.dispose();
		toolkit = new FormToolkit(Display.getDefault());

		Form form = toolkit.createForm(parent);
		form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		toolkit.paintBordersFor(form);
		form.getBody().setLayout(new GridLayout(1, false));

		// Without a sections service the page shows only the toolbar and an empty form.
		if (SystemPageProjectService.getAllocator(smcProject).getSectionsService() == null)
			return;

		for (SectionDao sectionDao : SystemPageProjectService.getAllocator(smcProject).getSectionsService()
				.getSections()) {

			// Sections whose options are all masked get no UI, and neither do sections with no
			// options at all.
			if (IsSectionMask(sectionDao))
				continue;

			Section section = toolkit.createSection(form.getBody(),
					Section.TWISTIE | Section.EXPANDED | Section.TITLE_BAR);
			GridData sectionLayoutData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
			section.setLayoutData(sectionLayoutData);
			section.setText(sectionDao.getName());
			try {

				// The class name is the package path, a dot and the section's class name. For
				// example, "a.b" and "Clock" load "a.b.Clock". If the class is missing, the error
				// is logged and the section still appears, expanded, with no client.
				Class<?> clazz = Class.forName(SystemPageProjectService.getAllocator(smcProject).getSectionsService()
						.getPackagePath()
						+ "." + sectionDao.getClazz());

				// A null result means construction failed and was logged, and the section is left
				// empty.
				IDeviceComposite ideviceComposite = getDeviceComposite(clazz);
				if (ideviceComposite != null) {
					Composite deviceComposite = ideviceComposite.createDeviceUI(section, SWT.NONE);

					ideviceComposite.dataBindingUI(sectionDao);
					toolkit.adapt(deviceComposite);
					toolkit.paintBordersFor(deviceComposite);
					section.setClient(deviceComposite);
					// The composite is registered in the model under the section's id.
					systemModel.addComposite(ideviceComposite, sectionDao.getId());
				}

			} catch (ClassNotFoundException e) {
				SystemUtility.logException(e);
			}

			section.setExpanded(true);
		}
	}

	/**
	 * Returns false as soon as one option is unmasked. An empty option list therefore yields true.
	 */
	protected boolean IsSectionMask(SectionDao sectionDao) {
		for (OptionDao option : sectionDao.getOptions()) {
			if (!option.getMasked())
				return false;
		}
		return true;
	}

	private IDeviceComposite getDeviceComposite(Class<?> clazz) {
		try {
			return (IDeviceComposite) clazz.getDeclaredConstructor().newInstance();
		} catch (InstantiationException | IllegalAccessException | IllegalArgumentException
				| InvocationTargetException | NoSuchMethodException | SecurityException e) {
			SystemUtility.logException(e);
		}
		return null;
	}

	public boolean isEnabled(ISMCProject project) {
		// The page is enabled when the platform group contains "RL" as a case-sensitive substring;
		// for example, "RL78G14" enables it.
		if (SystemUtility.getPlatform(project).getGroup().contains("RL"))
			return true;
			
		return false;
	}

	public boolean isSupportedCodeGen() {
		return false;
	}

	public void generateProjectContent(Globals globals) {

	}

	public boolean isSupportedReportGen() {
		return true;
	}

	public ReportItem getReportItem() {
		return new ReportItem(getPageName());
	}

	public List<SectionItem> getReportSectionContent(ReportItem requestedItems) {

		// The report is always built by the model's createClockReport, and requestedItems is not
		// consulted.
		return SystemPageProjectService.getAllocator(smcProject).createClockReport();
	}

	public boolean isDirty() {
		return isDirty;
	}

	/**
	 * Before createContents has stored a parent this does nothing.
	 */
	public void refreshContent() {
		if (parentComposite != null) {
			clearContent();
			createContent(parentComposite);
			parentComposite.layout();
		}
	}

	private void clearContent() {
		// Every child is disposed, including the toolbar and form created by createContent.
		for (Control control : parentComposite.getChildren()) {
			control.dispose();
		}
	}

	public void refreshModel() {
		systemModel = SystemPageProjectService.getAllocator(smcProject);
	}

	public void switchPage(String pageId) {
	}

	public void setFocus(String pageId) {
	}

	public void dispose() {
		// Only this page's reference is dropped; the model stays in SystemPageProjectService's
		// map.
		systemModel = null;
	}

	public void startMonitorModel() {
		// Each call creates a new listener, and stopMonitorModel removes only the most recent one,
		// so calls must be paired.
		modelListener = new IModelChangeListener() {
			public void modelChanged() {
				notifyIsDirty();
			}
		};

		systemModel.addModleListener(modelListener);
	}

	public void stopMonitorModel() {
		systemModel.removeModleListener(modelListener);
	}

	private void notifyIsDirty() {
		// Every model change sets the flag, even if it is already set, and only resetDirty clears
		// it.
		isDirty = true;
		callback.notifyDirtyChanged();
	}

	public <T> T getAdapter(Class<T> adapter) {
		return SystemPageProjectService.getAllocator(smcProject).getAdapter(adapter);
	}

	public void resetDirty() {
		isDirty = false;
	}
}
