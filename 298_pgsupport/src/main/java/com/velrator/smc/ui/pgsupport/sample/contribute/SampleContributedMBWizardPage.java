/*
 * Builds a wizard page that lists the sample projects for the selected board as radio rows (icon,
 * bold name, description) and writes the chosen sample into the wizard model. createPartControl
 * builds a scrollable three-column grid and the inner SampleSettingGroup that fills it.
 * updateFromModel rebuilds the rows through SampleProjectUtils only when the board key changes,
 * and the group reads the projectModel field of the outer class. createPartControl must run before
 * updateFromModel, isPageComplete or saveSettings, since they dereference sampleSettingGroup. A
 * selection change calls the validation callback, and completion and saving both read the
 * currently selected radio.
 */
package com.velrator.smc.ui.pgsupport.sample.contribute;

import com.velrator.cdt.managedbuild.ui.projectgenerator.pages.codeassist.IContributedMBWizardPage;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.tools.board.model.BoardInfo;
import com.velrator.smc.tools.board.page.BoardRegistry;
import com.velrator.smc.ui.pgsupport.Messages;
import com.velrator.smc.ui.pgsupport.sample.SampleProjectUtils;
import com.velrator.smc.ui.pgsupport.sample.model.ISampleProjectItem;
import com.velrator.smc.ui.pgsupport.sample.model.ISampleProjectModel;
import com.velrator.smc.ui.pgsupport.sample.model.SampleProjectsInfo;
import com.velrator.smc.ui.pgsupport.utility.PGSupportUtils;
import com.velrator.smc.ui.pgsupport.utility.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

public class SampleContributedMBWizardPage implements IContributedMBWizardPage{
	private SampleSettingGroup sampleSettingGroup;
	private ISampleProjectModel projectModel;
	/**
	 * Board key that projectModel was last built for; null until the first successful rebuild, so
	 * the first updateFromModel with a usable key always builds the list.
	 */
	private String previousBoardKey;

	/**
	 * createContent adds exactly three cells per sample (radio button, image container, label
	 * container), so each sample fills one grid row.
	 */
	private static final int COL_NUM = 3;
	private static final String RTOS_TYPE_NONE = "None";
	/**
	 * Suffix removed from the device string before the platform lookup, e.g. "X_DUAL" becomes "X".
	 */
	private static final String DUAL_DEVICE = "_DUAL";

	/**
	 * The grid composite stays empty until initComposite fills it, so the minimum size set here is
	 * only the empty size; initComposite recomputes it.
	 */
	public Composite createPartControl(Composite parent, IValidationCallback validationCallback) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new FillLayout(SWT.FILL));

		Group sampleSelectGrp = new Group(container, SWT.NONE);
		sampleSelectGrp.setLayout(new GridLayout(1, false));
		sampleSelectGrp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		sampleSelectGrp.setText(Messages.sampleWizardPage_GrpName);

		ScrolledComposite scroll = new ScrolledComposite(sampleSelectGrp, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		scroll.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		scroll.setExpandHorizontal(true);
		scroll.setExpandVertical(true);

		Composite composite = new Composite(scroll, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		composite.setLayout(new GridLayout(COL_NUM, false));
		scroll.setContent(composite);
		scroll.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		scroll.layout(true);

		sampleSettingGroup = new SampleSettingGroup(composite, validationCallback);
		return container;
	}

	/**
	 * The page is shown only when the device resolves to a platform and the board key is
	 * non-empty. RX families qualify only with RTOS type "None", RL78 and ASSP_RISCV families
	 * qualify with any RTOS type, and every other family is rejected.
	 */
	@Override
	public boolean canDisplay(Map<String, Object> model) {
		String device = getDevice(model);
		IPlatform platform = PlatformUtility.getPlatform(device);
		if (platform == null) {
			return false;
		}
		String family = platform.getFamily();
		String rtosType = PGSupportUtils.getRTOSType(model);
		String boardKey = PGSupportUtils.getBoardKey(model);
		if (boardKey.isEmpty()) {
			return false;
		}
		if (family.startsWith("RX")) {
			if (rtosType.equals(RTOS_TYPE_NONE)) {
				return true;
			}
		} else {
			if (family.startsWith("RL78") || family.startsWith("ASSP_RISCV")) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String getDescription() {
		return Messages.sampleWizardPage_Description;
	}

	/**
	 * The page is complete as soon as any radio is selected; after a rebuild this holds when the
	 * model contains the minimal sample, which is preselected.
	 */
	@Override
	public boolean isPageComplete() {
		ISampleProjectItem selectedProject = sampleSettingGroup.getSelectedProject();
		if (selectedProject != null) {
			return true;
		}
		return false;
	}

	/**
	 * Keys are compared with equals, so returning with the same board keeps the current rows and
	 * the user's choice, while a new key rebuilds the rows and resets the selection to the
	 * default. getSelectBoard may return null when no registered board matches, and that value is
	 * passed on as it is.
	 */
	@Override
	public void updateFromModel(Map<String, Object> model) {
		String device = getDevice(model);
		IPlatform platform = PlatformUtility.getPlatform(device);
		if (platform == null) {
			return;
		}
		String family = platform.getFamily();
		String boardKey = PGSupportUtils.getBoardKey(model);
		if (boardKey == null) {
			return;
		}
		if (previousBoardKey == null || !previousBoardKey.equals(boardKey)) {
			BoardInfo boardInfo = getSelectBoard(model);
			projectModel = SampleProjectUtils.createSampleProjectModel(boardInfo, family);
			sampleSettingGroup.initComposite();
			// The key is stored only after the rebuild, so if the rebuild throws, the next call
			// tries again.
			previousBoardKey = boardKey;
		}
	}

	/**
	 * Returns an empty string when the attribute is absent; otherwise returns its toString with
	 * every occurrence of the suffix removed.
	 */
	private String getDevice(Map<String, Object> attributes) {
		String device = "";
		if (attributes.get("device") != null) {
			device = attributes.get("device").toString();
			device = device.replace(DUAL_DEVICE, "");
		}
		return device;
	}

	/**
	 * Rebuilds the board key format from each registered board as "name (version)", e.g. name "B"
	 * and version "1.0" give "B (1.0)"; the first match wins and null is returned if none matches.
	 */
	private BoardInfo getSelectBoard(Map<String, Object> attributes) {
		String boardKey = PGSupportUtils.getBoardKey(attributes);
		List<BoardInfo> boardInfos = BoardRegistry.getInstance().getBoardList();
		for (BoardInfo boardInfo : boardInfos) {
			String name = boardInfo.getBoardItem().getName();
			String version = boardInfo.getVersion();
			String boardKeyTemp = String.format("%s (%s)", name, version);
			if (boardKeyTemp.equals(boardKey)) {
				return boardInfo;
			}
		}

		return null;
	}

	/**
	 * Writes nothing when no radio is selected, so earlier values under these keys stay in the
	 * model; otherwise it stores both the id and the item itself.
	 */
	@Override
	public void saveSettings(Map<String, Object> model) {
		ISampleProjectItem projectItem = sampleSettingGroup.getSelectedProject();
		if (projectItem != null) {
			model.put("com.velrator.smc.sample.e2studio.sampleid", projectItem.getId());
			model.put("com.velrator.smc.sample.e2studio.sample", projectItem);
		}
	}

	/**
	 * The three lists run in parallel, with one entry per sample in creation order, and dispose
	 * empties them before each rebuild.
	 */
	private class SampleSettingGroup {
		private Composite sampleComposite;
		private IValidationCallback validationCallback;

		/**
		 * The template icon is scaled to this fixed size in pixels, whatever its source size.
		 */
		private static final int MAX_IMAGE_HEIGHT = 40;
		private static final int MAX_IMAGE_WIDTH = 49;

		private Font lblNameFont;
		private List<Button> buttons = new ArrayList<>();
		private List<Composite> labelsContainers = new ArrayList<>();
		private List<Composite> imagesContainers = new ArrayList<>();

		public SampleSettingGroup(Composite parent, IValidationCallback validationCallback) {
			this.sampleComposite = parent;
			this.validationCallback = validationCallback;
		}

		/**
		 * Old rows are disposed first, so repeated calls do not stack rows; with a null model the
		 * grid stays empty.
		 */
		public void initComposite() {
			dispose();

			if (projectModel == null) {
				return;
			}

			for (final ISampleProjectItem projectItem : projectModel.getProjectItems()) {
				createContent(sampleComposite, projectItem);
			}

			// The minimum size is computed for the current visible width so that wrapped labels
			// get their real height and the vertical scrollbar appears only when the rows
			// overflow.
			Rectangle rectangle = ((ScrolledComposite)sampleComposite.getParent()).getClientArea();
			((ScrolledComposite)sampleComposite.getParent()).setContent(sampleComposite);
			((ScrolledComposite)sampleComposite.getParent()).setMinSize(sampleComposite.computeSize(rectangle.width, SWT.DEFAULT));

			setDefaultSampleProject();
		}

		/**
		 * Selects the first button whose item id equals the minimal sample's id; if none matches,
		 * nothing is selected and the page stays incomplete. setSelection fires no selection
		 * event, so no validation runs here.
		 */
		private void setDefaultSampleProject() {
			for (Button btnSampleProject : buttons) {
				ISampleProjectItem projectItem = (ISampleProjectItem) btnSampleProject
						.getData("com.velrator.smc.sample.e2studio.sample");
				if (projectItem.getId().equals(SampleProjectsInfo.MINIMAL.getId())) {
					btnSampleProject.setSelection(true);
					break;
				}
			}
		}

		private void createContent(Composite parent, final ISampleProjectItem projectItem) {
			// Project selecting Button
			final Button btnProjectItem = new Button(parent, SWT.RADIO);
			btnProjectItem.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));

			// Project Icon
			Composite imageContainer = new Composite(parent, SWT.NONE);
			imageContainer.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));
			imageContainer.setLayout(new GridLayout(1, false));

			Label lblImage = new Label(imageContainer, SWT.NONE);
			lblImage.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));

			// Each row loads its own icon and creates a scaled copy, and both are released when
			// the image label is disposed.
			final Image pathProjectTemplateIcon = ResourceUtils.getImageResource("/resources/icons/projectTemplate.png");
			final Image scaledIcon = new Image(Display.getDefault(), pathProjectTemplateIcon.getImageData().scaledTo(
					MAX_IMAGE_WIDTH, MAX_IMAGE_HEIGHT));
			lblImage.addDisposeListener(e -> {
				scaledIcon.dispose();
				pathProjectTemplateIcon.dispose();
			});
			lblImage.setImage(scaledIcon);

			// Project Name and description container
			Composite lblContainer = new Composite(parent, SWT.WRAP);
			GridData containerGridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
			lblContainer.setLayoutData(containerGridData);
			GridLayout containerGridLayout = new GridLayout(1, false);
			lblContainer.setLayout(containerGridLayout);

			// Project Name
			Label lblName = new Label(lblContainer, SWT.WRAP);
			GridData lblnameGridData = new GridData(SWT.FILL, SWT.CENTER, true, true);
			lblName.setLayoutData(lblnameGridData);

			// Project description
			Label lblDescription = new Label(lblContainer, SWT.WRAP);
			GridData lblDesGridData = new GridData(SWT.FILL, SWT.CENTER, true, true);
			lblDescription.setLayoutData(lblDesGridData);

			// set text value
			String name = projectItem.getName();
			String description = projectItem.getDescription();

			Rectangle rectangle = ((ScrolledComposite)sampleComposite.getParent()).getClientArea();
			int maxNameLength = projectItem.getName().length();
			int maxDescriptionLength = rectangle.width;

			// Name and description are trimmed before they are displayed.
			name = name.trim();
			if (name.length() > maxNameLength) {
				name = name.substring(0, maxNameLength);
			}

			description = description.trim();
			if (description.length() > maxDescriptionLength) {
				description = description.substring(0, maxDescriptionLength);
			}

			lblName.setText(name);

			// A bold font derived from the label's current font is created for each row and freed
			// by the label's dispose listener.
			final Font font = getFont(lblName);
			lblName.addDisposeListener(e -> {
				font.dispose();
			});
			lblName.setFont(font);

			lblDescription.setText(description);

			// set data
			btnProjectItem.setData("com.velrator.smc.sample.e2studio.sample", projectItem);
			// Validation runs only for the newly selected radio, not for the deselect event that
			// other radios receive.
			btnProjectItem.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					if (btnProjectItem.getSelection()) {
						validationCallback.performValidate();
					}

				}
			});

			// Register event
			hookEvent(lblImage, btnProjectItem);
			hookEvent(lblName, btnProjectItem);
			hookEvent(lblDescription, btnProjectItem);

			buttons.add(btnProjectItem);
			labelsContainers.add(lblContainer);
			imagesContainers.add(imageContainer);

			lblNameFont = lblName.getFont();
		}

		private Font getFont(Label label) {
			final Font labelFont = label.getFont();
			FontData fontData = labelFont.getFontData()[0];
			final Font font = new Font(Display.getDefault(), new FontData(fontData.getName(), fontData.getHeight(),
					SWT.BOLD));
			return font;
		}

		/**
		 * Disposing the containers also disposes the labels inside them, which fires the icon and
		 * font dispose listeners.
		 */
		private void dispose() {
			for (Button button : buttons) {
				button.dispose();
			}
			buttons.clear();

			for (Composite c : labelsContainers) {
				c.dispose();
			}
			labelsContainers.clear();

			for (Composite c : imagesContainers) {
				c.dispose();
			}
			imagesContainers.clear();

			if (lblNameFont != null) {
				lblNameFont.dispose();
			}

		}

		private void hookEvent(Label label, final Button button) {
			hookRecursive(label, new Listener() {
				@Override
				public void handleEvent(Event event) {
					// Programmatic setSelection does not clear sibling radios, so every button is
					// cleared first; the Selection event is then sent by hand so the validation
					// listener runs.
					if (event.type == SWT.MouseDoubleClick || event.type == SWT.MouseDown) {
						for (Button btnCurrent : buttons) {
							if (btnCurrent.getSelection()) {
								btnCurrent.setSelection(false);
							}
						}
						button.setSelection(true);
						button.notifyListeners(SWT.Selection, event);
					}
				}
			});
		}

		/**
		 * Registers for mouse-down and double-click on the given control itself only, not on its
		 * children.
		 */
		private void hookRecursive(Control control, Listener listener) {
			control.addListener(SWT.MouseDoubleClick, listener);
			control.addListener(SWT.MouseDown, listener);
		}

		/**
		 * Returns the item stored on the first selected button; returns null before any model is
		 * built or when no button is selected.
		 */
		public ISampleProjectItem getSelectedProject() {
			if (projectModel == null) {
				return null;
			}

			for (Button button : buttons) {
				if (button.getSelection()) {
					ISampleProjectItem projectItem = (ISampleProjectItem) button
							.getData("com.velrator.smc.sample.e2studio.sample");
					return projectItem;
				}
			}

			return null;
		}
	}
}
