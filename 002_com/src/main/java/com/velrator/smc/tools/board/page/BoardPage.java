/*
 * Provides the editor page where the user picks a board and a device for the project, sees the
 * selected board's feature table, and imports or exports board definition files. initialize must
 * run first: it builds the device menu tree from the platform service's categories, loads the
 * board list from BoardRegistry and finds the extension contributions. createContents then builds
 * the SWT and Forms controls and wires listeners. Board combo changes go through
 * handleBoardChange, and device menu changes go through updateSelectedDevice, both ending in calls
 * to the editor callback. Changes made outside the page arrive through updatePlatformDevice,
 * updateBoard and forceUpdateBoard. The board model, boardList, the combo selection,
 * currentBoardIndex and the device map are shared state that these paths update together.
 */
package com.velrator.smc.tools.board.page;

import com.velrator.smc.common.ui.textmenu.TextMenu;
import com.velrator.smc.content.Globals;
import com.velrator.smc.report.ReportItem;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.service.launch.IGenerationSettingHelper;
import com.velrator.smc.service.launch.ILaunchService;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.platform.ICategory;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.board.Activator;
import com.velrator.smc.tools.board.devicemigration.IDeviceChange;
import com.velrator.smc.tools.board.extension.IBoardDownloadLinkProvider;
import com.velrator.smc.tools.board.extension.IChangeDeviceWizard;
import com.velrator.smc.tools.board.model.BoardFeatureDataModelProvider;
import com.velrator.smc.tools.board.model.BoardInfo;
import com.velrator.smc.tools.board.model.BoardModel;
import com.velrator.smc.tools.board.model.DeviceItem;
import com.velrator.smc.tools.board.model.IDevice;
import com.velrator.smc.tools.board.model.IProjectSetting;
import com.velrator.smc.tools.board.model.TopItem;
import com.velrator.smc.tools.board.page.view.BoardFeatureTableView;
import com.velrator.smc.tools.board.page.view.event.handler.ComponentEventHandler;
import com.velrator.smc.tools.board.page.view.event.handler.ConfigurationEventHandler;
import com.velrator.smc.ui.page.IConfigurationPage;
import com.velrator.smc.ui.page.IEditorPageSupport;
import com.velrator.smc.ui.utils.SmcSupport;
import com.velrator.smc.utility.ServiceReader;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.IShellProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGBA;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.forms.editor.SharedHeaderFormEditor;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wb.swt.SWTResourceManager;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

import www.velrator.smc.tools.board.util.PlatformInfoUtil;

public class BoardPage implements IConfigurationPage, IDeviceChange {

	// Suffix of device names in dual mode
	private static final String DUAL = "_DUAL"; //$NON-NLS-N$
	
	/**
	 * Records the answer to the last device-change question. UNKNOWN means no question was asked
	 * during the current board change, which tells handleBoardChange to ask the board question
	 * itself.
	 */
	private enum QuestionResult
	{
		YES,
		NO,
		UNKNOWN
	}
	
	/**
	 * Orders categories by the pin count in their display text, so that '48pin' sorts before
	 * '100pin', where plain string order would put '100pin' first.
	 */
	private class DevicePinComparator implements Comparator<ICategory> {
		@Override
		public int compare(ICategory o1, ICategory o2) {
			Pattern pattern = Pattern.compile("([\\d]+)pin"); //$NON-NLS-1$
			Matcher m1 = pattern.matcher(o1.getDisplay());
			Matcher m2 = pattern.matcher(o2.getDisplay());
			// Both displays must contain digits followed by 'pin'. Because && short-circuits, m2
			// is not searched when m1 has no match, and the whole display strings are compared
			// instead.
			if (m1.find() && m2.find()) {
				// Compares the first digit run before 'pin' as an integer. For example, '64pin'
				// against '100pin' compares 64 with 100 and gives a negative result.
				return Integer.valueOf(m1.group(1)).compareTo(Integer.valueOf(m2.group(1)));
			} else {
				return o1.getDisplay().compareTo(o2.getDisplay());
			}
		}
	}
	
	// UI representation of page
	private static final String PAGE_ID = "Device"; //$NON-NLS-1$
	private static final String PAGE_NAME = Messages.BoardPage_Board;
	private static final String PAGE_DESCRIPTION = Messages.BoardPage_DeviceSelection;
	/**
	 * Light gray background for the device menu when it is made read-only in wizard mode. It is
	 * created from Display.getCurrent() when the page object is built and released in dispose.
	 */
	private final Color disabledTextColor = new Color(Display.getCurrent(), new RGBA(240, 240, 240, 255));

	// Model of page
	private BoardModel boardModel;

	/**
	 * Created lazily by setFeatureTable once a feature data model exists for the board and the
	 * table composite exists; it stays null until then.
	 */
	private BoardFeatureTableView boardFeatureTableView;

	/**
	 * Both handlers are created and registered in startMonitorModel and unregistered in
	 * stopMonitorModel.
	 */
	private ComponentEventHandler componentEventHandler;
	private ConfigurationEventHandler configurationEventHandler;
		
	// Memento keys
	private static final String MEMENTO_BOARD = "board"; //$NON-NLS-1$

	// UI components
	private IMessageService messageService;
	private IPlatformService platformService;
	private ISMCProject smcProject;
	/**
	 * Set by setDirty on board and device changes, and cleared only by resetDirty.
	 */
	private boolean isDirty = false;
	private IEditorPageSupport editorCallback;
	/**
	 * Device picker fed with the devices tree. Its value is a TopItem or a DeviceItem, and only a
	 * DeviceItem yields a device ID.
	 */
	private TextMenu targetTextMenu;
	/**
	 * First instance created from the projectdevice extension point, or null. When it is null,
	 * checkDeviceMismatch does nothing.
	 */
	private IProjectSetting projectSetting;
	/**
	 * Boards offered in the combo, in combo order. The last entry has a special role: it is
	 * selected when no board is set or no name matches, and selecting it does not move the device
	 * menu.
	 */
	private List<BoardInfo> boardList;
	private Combo boardCombo;
	/**
	 * Names of leaf devices only (DeviceItem entries). setSelectedBoard moves the menu to a
	 * board's device only when that ID is a selectable leaf, not a category.
	 */
	private HashSet<String> deviceList = new HashSet<>();

	// Constants
	private static final String EXPORT_MESSAGE_KEY = "M02000001"; //$NON-NLS-1$
	private static final String IMPORT_MESSAGE_KEY = "M02000002"; //$NON-NLS-1$
	private static final String REFLECT_MESSAGE_KEY = "M02000003"; //$NON-NLS-1$
	private static final String MISSING_BOARD_MESSAGE_KEY = "M02000004"; //$NON-NLS-1$
	
	/**
	 * Length of the part-number prefix that needNewStartupCode compares.
	 */
	private static final int PARTNO_RX_GROUP = 7;  // eg. R5F563N  = 7 characters
	private Composite parentComposite;
	private Composite compositeb;
	private ScrolledForm parentScrolledForm;
	/**
	 * Combo index of the last accepted board. It is used to put the combo back when the user
	 * refuses a change.
	 */
	private int currentBoardIndex = 0;
	/**
	 * Re-entrancy guard. A combo selection clears it before calling handleBoardChange, which sets
	 * it back on every exit, so a second selection during its dialogs is ignored.
	 * updateSelectedDevice also reads it to decide whether it may reset the combo.
	 */
	private boolean finishedBoardUpdating = true;
	
	/**
	 * Set by updatePlatformDevice when the device name is unchanged and DeviceItem.setDual returns
	 * true. updateBoard reads it once and then resets it.
	 */
	private boolean isDeviceSwitchingDualMode = false;
	private ArrayList<IDevice> devices;
	/**
	 * Maps every menu item name, for categories and devices alike, to its item. It keeps insertion
	 * order, and a later item with the same name replaces the earlier one.
	 */
	private Map<String, IDevice> iDeviceMap = new LinkedHashMap<>();
	/**
	 * Combined with a board key to form the preference key that holds the toggle answer of the
	 * board update prompt.
	 */
	private static final String BOARD_UPDATE_PREFERENCE_KEY_PREFIX = "smcBoardVersionUpdate."; //$NON-NLS-1$
	private static final String CHANGE_DEVICE_WIZARD = "com.velrator.smc.tools.board.changedevicewizard"; //$NON-NLS-1$
	/**
	 * Hidden until checkDeviceMismatch finds that the project's device differs from the selected
	 * device.
	 */
	private Label lblIncorrectDevice;
	
	// Answer to the last device change question
	private QuestionResult lastDevChangeQuestionState;
	/**
	 * First download provider that could be instantiated in initialize. While it is null, the
	 * download link is hidden and disabled.
	 */
	private IBoardDownloadLinkProvider fDownloadProvider = null;

	@Override
	public String getPageId() {
		return PAGE_ID;
	}

	@Override
	public String getPageName() {
		return PAGE_NAME;
	}

	@Override
	public String getPageDescription() {
		return PAGE_DESCRIPTION;
	}

	/**
	 * No generation work is done here, and isSupportedCodeGen reports false for this page.
	 */
	@Override
	public void generateProjectContent(final Globals globals) {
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
	 * Marks the page dirty and notifies the editor. editorCallback must be set, so this only works
	 * between initialize and dispose.
	 */
	private void setDirty() {
		this.isDirty = true;
		editorCallback.notifyDirtyChanged();
	}
	
	public BoardFeatureTableView getBoardFeatureTableView() {
		return boardFeatureTableView;
	}

	// Returns the info of the current board
	public BoardInfo getCurrentBoardInfo() {
		// Passes the page's current boardList along with the model's board key, so the result
		// depends on how the list was last refreshed.
		return getBoardInfo(boardModel.getCurrentBoard());
	}

	private BoardInfo getBoardInfo(String boardKey) {
		return boardModel.getBoardInfo(boardKey, boardList);
	}
	
	/**
	 * Offers to move to a newer version of the current board. It returns without asking when the
	 * current board info is unknown, when the latest version string equals the current one, or
	 * when the answer stored for the latest key is NEVER. On Yes, the model takes the latest key
	 * and both preference keys return to their defaults. A later update is then asked again, and
	 * the page turns dirty.
	 */
	private void checkBoardUpdate(Shell shell) {
		BoardInfo currentBoardInfo = boardModel.getCurrentBoardInfo();
		// Return if unable to get current board info
		if (null == currentBoardInfo) {
			return;
		}
		// Return if no suggested board update
		BoardInfo latestBoardInfo = boardModel.getLatestBoardInfo();
		// Versions are compared as strings, so any difference triggers the prompt, not only a
		// higher version.
		if (latestBoardInfo.getVersion().equals(currentBoardInfo.getVersion())) {
			return;
		}
		String currentBoardKey = boardModel.getBoardKey(currentBoardInfo);
		String latestBoardKey = boardModel.getBoardKey(latestBoardInfo);
		String currentPreferenceKey = BOARD_UPDATE_PREFERENCE_KEY_PREFIX + currentBoardKey;
		String latestPreferenceKey = BOARD_UPDATE_PREFERENCE_KEY_PREFIX + latestBoardKey;
		// Return if no-click from the user in the past
		IPreferenceStore preferenceStore = Activator.getDefault().getPreferenceStore();
		// MessageDialogWithToggle stores NEVER under the key when the toggle is checked and No is
		// chosen, which silences this board's prompt from then on.
		boolean neverPrompt = preferenceStore.getString(latestPreferenceKey).equals(MessageDialogWithToggle.NEVER);
		if (neverPrompt) {
			return;
		}
		String name = editorCallback.getInput().getName();
		// The preference store and key passed here let the dialog save the toggle state by itself.
		MessageDialogWithToggle dialog = MessageDialogWithToggle.openYesNoQuestion(shell,
				Messages.BoardPage_BoardUpdateTitle,
				MessageFormat.format(Messages.BoardPage_BoardUpdateQuestion, name, latestBoardKey),
				null, false, preferenceStore, latestPreferenceKey);
		if (IDialogConstants.YES_ID == dialog.getReturnCode()) {
			boardModel.setCurrentBoard(latestBoardKey);
			preferenceStore.setToDefault(currentPreferenceKey);
			preferenceStore.setToDefault(latestPreferenceKey);
			setDirty();
		}
	}

	// Loads the board content when the page is initialized
	private void loadContent() {
	    // A non-empty board key means the project already has a board. The page offers an update,
	    // rewrites the key with its version, reports a missing definition file and reloads the
	    // board defaults.
	    if (!boardModel.getCurrentBoard().isEmpty()) {
	    	// The update prompt only appears when a workbench window exists and its shell is
	    	// visible, so headless or hidden starts skip it.
	    	Optional<Shell> shell = Optional
	    			.ofNullable(PlatformUI.getWorkbench().getActiveWorkbenchWindow())
	    			.map(IShellProvider::getShell);
	    	shell.filter(Shell::isVisible).ifPresent(this::checkBoardUpdate);
	    	
	        // Rewrites a bare name as 'name (version)' using the first list entry with that name
	        // and a non-empty version. For example, 'BoardA' with version '1.2' becomes 'BoardA
	        // (1.2)'.
	        for (int i = 0; i < boardList.size(); i++) {
	            if (boardList.get(i).getBoardItem().getName().equals(boardModel.getCurrentBoard()) && !boardList.get(i).getVersion().isEmpty()) {
	                boardModel.setCurrentBoard(String.format("%s (%s)", boardList.get(i).getBoardItem().getName(), boardList.get(i).getVersion())); //$NON-NLS-1$
	                break;
	            }
	        }
	        String boardPath = BoardRegistry.getInstance().getTargetBDFPath(boardModel.getCurrentBoard());
	        // A missing definition path is reported only for boards that do not start with a
	        // custom-board prefix. The defaults are reloaded with the path even when it is null.
	        if(boardPath == null && !isUserBoard(boardModel.getCurrentBoard())) {
	        	messageService.sendMessage(String.format(Messages.BoardPage_NoBoard,
	        			MISSING_BOARD_MESSAGE_KEY, boardModel.getCurrentBoard()));
	        }
	        editorCallback.doReloadBoardDefaults(boardPath);
	    } else {
	        // With no board set, the last list entry becomes the board and its index is
	        // remembered. boardList must be non-empty here, or get(-1) throws.
	        int index = boardList.size() - 1;
	        boardModel.setCurrentBoard(boardList.get(index).getBoardItem().getName());
	        currentBoardIndex = index;
	    }
	}

	/**
	 * True when the key starts with any of the three custom-board message prefixes.
	 */
	private boolean isUserBoard(String selectedBoard) {
        if(!selectedBoard.startsWith(Messages.BoardPage_CustomBoardJpUTF8) && !selectedBoard.startsWith(Messages.BoardPage_CustomBoardJpSJIS) && !selectedBoard.startsWith(Messages.BoardPage_CustomBoardEn)) {
            return false;
        }
        return true;
	}

	/**
	 * Nothing is needed on a page switch; the mismatch check runs in setFocus instead.
	 */
	@Override
	public void switchPage(final String pageID) {
	}

	/**
	 * Shows the warning label when the device stored in the project setting differs from the
	 * model's current device. Nothing happens without a project setting, when the project has no
	 * device, or for projects excluded by the platform check. The dual suffix is stripped first,
	 * so 'DEV_DUAL' matches 'DEV'.
	 */
	private void checkDeviceMismatch() {
		if (projectSetting == null) return;		
		
		// Get the device from the project setting
		String projectDevice = projectSetting.getProjectSettingDevice((IProject) editorCallback.getProject());
		if (projectDevice == null || projectDevice.isEmpty()) return;
		
		if (PlatformInfoUtil.isDeviceForRCarADAS(editorCallback.getSMCProject())) {
			return;
		}	
		
		projectDevice = removeDualString(projectDevice);
		// matchRH850DeviceName adds a looser match for one family: the current device's platform
		// name only has to contain the project device.
		if (!boardModel.getCurrentDevice().equals(projectDevice) && !matchRH850DeviceName(projectDevice)) {
			lblIncorrectDevice.setText(String.format(Messages.BoardPage_DeviceMismatch, projectDevice));
			lblIncorrectDevice.setToolTipText(String.format(Messages.BoardPage_ToolTip, boardModel.getCurrentDevice()));
			lblIncorrectDevice.setVisible(true);
			// The text has changed since the last layout, so the label asks its parent to lay it
			// out again.
			lblIncorrectDevice.requestLayout();
		} else {
			lblIncorrectDevice.setVisible(false);
		}	
	}

	/**
	 * Builds the page controls: a form section holding the board combo, an optional '...' button,
	 * the device menu, the mismatch label and the download link, an import/export toolbar in the
	 * section header, and the feature table area below. initialize must have run, because devices,
	 * boardList, smcProject and fDownloadProvider are read here.
	 */
	public Control createContents(final Composite parent) {

		// When the grandparent is a ScrolledForm, it is kept so that setFeatureTable can reflow it
		// after the table changes.
		if(parent.getParent().getParent() instanceof ScrolledForm == true){
			parentScrolledForm = (ScrolledForm)parent.getParent().getParent();
		}

		// Create parent control
		parentComposite = new Composite(parent, SWT.NONE);
		parentComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		parentComposite.setLayout(new GridLayout(1, false));
		GridData gd_parentComposite = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		parentComposite.setLayoutData(gd_parentComposite);

		FormToolkit toolkit = new FormToolkit(parent.getDisplay());
		parentComposite.addDisposeListener(e -> toolkit.dispose());
		Form form;

		form = toolkit.createForm(parentComposite);
		form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		Composite body = form.getBody();
		body.setLayout(new GridLayout());

		Section section = toolkit.createSection(body, Section.TITLE_BAR);
		GridData sectionLayoutData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		// A zero width hint stops the section from requesting its full text width, so the fill and
		// grab settings size it to the space available.
		sectionLayoutData.widthHint = 0;
		section.setLayoutData(sectionLayoutData);
		section.setText(Messages.BoardPage_DeviceSelection);

		Composite sectionClient = toolkit.createComposite(section);
		GridLayout glSectionClient = new GridLayout();
		sectionClient.setLayout(glSectionClient);
		
		//Create device Composite
		Composite deviceComposite = new Composite(sectionClient, SWT.NONE);
		deviceComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));

		toolkit.adapt(deviceComposite);
		toolkit.paintBordersFor(deviceComposite);
		// Three columns: label, control, and a third cell. Every row fills all three cells, using
		// placeholder labels where needed, to keep the columns aligned.
		deviceComposite.setLayout(new GridLayout(3, false));

		//Create Board label
		toolkit.createLabel(deviceComposite, Messages.BoardPage_Board + ":", SWT.NONE); //$NON-NLS-1$
		
		//Create Board Combo
		boardCombo = new Combo(deviceComposite, SWT.READ_ONLY);
		GridData gd_combo = new GridData();
		gd_combo.horizontalAlignment = SWT.FILL;
		gd_combo.horizontalIndent = 5;
		gd_combo.widthHint = 200;
		boardCombo.setLayoutData(gd_combo);
		// In wizard mode, the '...' button opens the first change-device wizard that can be
		// instantiated. Contributions that fail are logged and the next one is tried; if none
		// works, the button has no listener.
		if (isWorkbenchWizardUsed()) {			
			Button editButton = new Button(deviceComposite, SWT.READ_ONLY);
			editButton.setText("..."); //$NON-NLS-1$
			
			IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor(CHANGE_DEVICE_WIZARD);
			for (IConfigurationElement iConfigurationElement : elements) {
				try {
					IChangeDeviceWizard changeDeviceWizard = (IChangeDeviceWizard) iConfigurationElement.createExecutableExtension("class"); //$NON-NLS-1$
					editButton.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							changeDeviceWizard.open(smcProject);
						}
					});
					break;
				} catch (CoreException e) {
					Activator.logException(e);
				}
			}
		} else {
			new Label(deviceComposite, SWT.NONE);	// Place holder for remove edit button
		}
						
		//Create Target Label
		toolkit.createLabel(deviceComposite, Messages.BoardPage_Device, SWT.NONE);

		targetTextMenu = new TextMenu(deviceComposite, SWT.SINGLE);
		GridData gd_targetTextMenu = new GridData();
		gd_targetTextMenu.widthHint = 250;
		gd_targetTextMenu.horizontalIndent = 5;
		targetTextMenu.setLayoutData(gd_targetTextMenu);

		targetTextMenu.setContentProvider(new BoardContentProvider());
		targetTextMenu.setLabelProvider(new BoardLabelProvider());
		targetTextMenu.setInput(devices);
		
		//Hide menu button
		if (isWorkbenchWizardUsed()) {
			// In wizard mode the device cannot be picked here: the menu is disabled and grayed,
			// and its drop-down button is excluded from the layout.
			targetTextMenu.setEnabled(false);
			targetTextMenu.setBackground(disabledTextColor);
			
			GridLayout layout = new GridLayout(3, false);
			layout.marginHeight = 0;
			layout.marginWidth = 0;
			layout.horizontalSpacing = 0;
			targetTextMenu.setLayout(layout);
			
			GridData hideGridData = new GridData();
			// exclude removes the button from the grid's size calculation, and layout() applies
			// that at once.
			hideGridData.exclude = true;
			targetTextMenu.getMenuButton().setLayoutData(hideGridData);
			targetTextMenu.layout();
		}

		// Label shown when the project device differs from the selected device
		lblIncorrectDevice = new Label(deviceComposite, SWT.NONE);
		toolkit.adapt(lblIncorrectDevice, true, true);
		lblIncorrectDevice.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblIncorrectDevice.setVisible(false);
		
		// For download link
		new Label(deviceComposite, SWT.NONE);	// Place holder
		Link link = new Link(deviceComposite, SWT.NONE);
		GridData gdlink = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlink.horizontalIndent = 5;
		link.setLayoutData(gdlink);
		toolkit.adapt(link, true, true);
		link.setText(Messages.BoardPage_DownloadLink);
		// Enable the link only if a download provider exists and the family is not RH850
		if (fDownloadProvider != null && !"RH850".equals(PlatformInfoUtil.getFamilyName(smcProject))) { //$NON-NLS-1$
			link.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					String family = PlatformInfoUtil.getFamilyName(smcProject);
					// The download request uses the device ID cut at its first lowercase 'x' and
					// then at its first '_'. For example, 'ABC12xxFP' gives 'ABC12'.
					String deviceShortName = boardModel.getCurrentDevice().split("x")[0];  //$NON-NLS-1$
					deviceShortName = deviceShortName.split("_")[0]; //$NON-NLS-1$
					// On a true result, the board packages are rescanned and the combo is rebuilt.
					if (fDownloadProvider.downloadBoards(deviceShortName, family)) {
						reloadBoardPackages();
					}
				}
			});
		} else {
			link.setEnabled(false);
			link.setVisible(false);
		}
		
		new Label(deviceComposite, SWT.NONE);	// Place holder

		//////////////////////////////////////////////////////
		//// Create Toolbar
		//////////////////////////////////////////////////////


		ToolBarManager toolbarManager = new ToolBarManager(SWT.FLAT);
		// The toolbar becomes the section's header control through setTextClient below. The hand
		// cursor marks its buttons as clickable.
		ToolBar toolbar = toolbarManager.createControl(section);
		toolbar.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_HAND));

		// Asks for a target file, display name and version, then exports the board content with
		// the current device ID. An empty file name skips both the export and the console message.
		// The message call receives the file name's offset and length inside the message text,
		// together with the file name itself.
		final Action exportAction = new Action() {
			@Override
			public void run() {
				//Create export dialog text in console
				ExportDialog ed = new ExportDialog(parentComposite.getShell(), smcProject.getPath().toString());

				//Show export dialog
				ed.open();

				//Store and print user selection in console
				String fileName = ed.getFullFileName();
				String displayName = ed.getDisplayName();
				String versionStr = ed.getVersion();
				
				// Add "_DUAL" at the end to support dual mode
				String currDevice = getDual()? boardModel.getCurrentDevice() + DUAL : boardModel.getCurrentDevice();
				
				if(!fileName.isEmpty()){
					editorCallback.doExportBoardContent(fileName, displayName, versionStr, currDevice);
					String msg = String.format(Messages.BoardPage_ExportMessage, EXPORT_MESSAGE_KEY, fileName);
					messageService.sendMessage(
							msg,
							msg.indexOf(fileName),
							fileName.length(),
							fileName);
				}
			}
		};
		exportAction.setImageDescriptor(Activator.getImageDescriptor("icons/export_wiz.png")); //$NON-NLS-1$
		exportAction.setToolTipText(Messages.BoardPage_ExportTooltip);

		// Copies each selected definition file into the registry's board folder and reports each
		// copy. If a file's name matches the current board, that board is reloaded at once. Copy
		// failures are logged and the loop moves on. After the loop, board packages are rescanned;
		// if exactly one file was imported, the user is offered a switch to it.
		final Action importAction = new Action() {
			@Override
			public void run() {
				ImportDialog importDialog = new ImportDialog(parentComposite.getShell(), smcProject.getPath().toString());

				//Show import dialog
				importDialog.open();

				//Store and print user selection in console
				String[] importFileNames = importDialog.getSelectedFileNames();
				// A null array means nothing was selected, and the action then does nothing.
				if(importFileNames != null){
					int numOfImportedFile = importFileNames.length;
					
					// Files are copied into the board location
					File destFile = new File(BoardRegistry.getBoardLocation());
					
					String boardKey = null;
					for(int i = 0; i < numOfImportedFile; i++){
						//Get current BDF full path from import dialog (user selection)
						StringBuilder buf = new StringBuilder(importDialog.getParentPath());
						// A separator is added only when the parent path lacks a trailing one, so
						// '/tmp/boards' and '/tmp/boards/' both give '/tmp/boards/B1.bdf'.
						if(buf.charAt(buf.length() - 1) != File.separatorChar){
							buf.append(File.separatorChar);
						}
						buf.append(importFileNames[i]);

						File srcFile = new File(buf.toString());
						// The key is the file name without its last extension, so 'BoardA.v2.bdf'
						// gives 'BoardA.v2'. After the loop, only the last file's key remains.
						boardKey = srcFile.getName().replaceFirst("[.][^.]+$", ""); //$NON-NLS-N$

						try {
							//Import BDF to the board folder
							FileUtils.copyFileToDirectory(srcFile, destFile);
							String msg = String.format(Messages.BoardPage_ImportMessage, IMPORT_MESSAGE_KEY, srcFile);
							messageService.sendMessage(
									msg,
									msg.indexOf(srcFile.toString()),
									srcFile.toString().length(),
									srcFile.getAbsolutePath());
							
							// Reflect the board if curently selected board to import
							if(boardModel.getCurrentBoard().equals(srcFile.getName().replaceFirst("[.][^.]+$", ""))){ //$NON-NLS-N$

								//Print reflect request in console
								messageService.sendMessage(String.format(Messages.BoardPage_ReflectConsoleMessage, REFLECT_MESSAGE_KEY));

								//Callback LoadBoard from editor
								String filepath = BoardRegistry.getInstance().getTargetBDFPath(boardModel.getCurrentBoard());
								// The editor reloads the matching board from the registry's path
								// for the current key, not from the copied source path.
								editorCallback.doLoadBoardContent(filepath);
								MessageDialog.openInformation(parentComposite.getShell(), "Info", Messages.BoardPage_BoardReloadMessage); //$NON-NLS-1$
							}
						} catch (IOException e1) {
							Activator.logException(e1);
						}
					}
					
					// Reload the boards
					reloadBoardPackages();

					// A switch is offered only when one file was imported and its key is
					// non-empty. Imports of several files just show the information dialog.
					boolean needChangeBoard = false;
					if (numOfImportedFile == 1 && boardKey != null && !boardKey.isEmpty()) {
						needChangeBoard = true;
					}
					
					if(needChangeBoard) {
						// confirm the change from user
						if (loadSingleImportedBoard()) {
							
							// Change the board directly when the wizard is not available
							if ( SmcSupport.isNoneWorkbench() || PlatformInfoUtil.isRCarDevice(smcProject)) {
								// Rebuilds the combo from the registry's getFilteredBoardList so
								// the imported key can be selected. The editor is then forced onto
								// the device of the selected board and its definition is loaded,
								// without the questions of handleBoardChange.
								refreshUnfilteredBoardCombo(boardKey);
								// Force change machine
								String selectDeviceId = boardList.get(boardCombo.getSelectionIndex()).getBoardItem().getDeviceid();
								editorCallback.doChangeBoard(boardKey, platformService.getPlatform(PlatformInfoUtil.changeToScDevice(selectDeviceId)));
								String boardPath = BoardRegistry.getInstance().getTargetBDFPath(boardModel.getCurrentBoard());
								editorCallback.doLoadBoardContent(boardPath);	
								boardModel.getBoardDependance().getCapability().setEffective(true);
								updatePlatformDevice(selectDeviceId);
								checkDeviceMismatch();
								// After the device is applied, the series list for the new device
								// replaces the list used just above, and the combo is refilled
								// from it.
								refreshSupportedBoards();
								refreshBoardCombo();
								
								return;
							}
							
							// Open the change device wizard
							IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor(CHANGE_DEVICE_WIZARD);
							for (IConfigurationElement iConfigurationElement : elements) {
								try {
									IChangeDeviceWizard changeDeviceWizard = (IChangeDeviceWizard) iConfigurationElement.createExecutableExtension("class"); //$NON-NLS-1$
									changeDeviceWizard.open(smcProject);
									return;
								} catch (CoreException e) {
									Activator.logException(e);
								}
							}					
						} else {
							MessageDialog.openInformation(parentComposite.getShell(), "Info", Messages.BoardPage_BoardImportMessage); //$NON-NLS-1$
						}
					}
					else {
						MessageDialog.openInformation(parentComposite.getShell(), "Info", Messages.BoardPage_BoardImportMessage); //$NON-NLS-1$
					}
				}
			}

			// Yes is button 0, so only Yes returns true. No, and closing the dialog, both return
			// false.
			private boolean loadSingleImportedBoard() {
				String[] buttons = { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL };
				MessageDialog questionDialog = new MessageDialog(parentComposite.getShell(), Messages.BoardPage_BoardChangeConfirm1, null, Messages.BoardPage_SingleBoardImportMessage, MessageDialog.QUESTION, buttons, 0);
				return questionDialog.open() == 0;
			}
		};
		importAction.setImageDescriptor(Activator.getImageDescriptor("icons/import_wiz.png")); //$NON-NLS-1$
		importAction.setToolTipText(Messages.BoardPage_ImportTooltip);

		toolbarManager.add(importAction);
		toolbarManager.add(exportAction);
		toolbarManager.update(true);

		section.setTextClient(toolbar);		
		section.setClient(sectionClient);
		
		// An empty label placed between the device section and the feature table area.
		Label lblBoardOutline = new Label( parentComposite, SWT.NONE);
		toolkit.adapt(lblBoardOutline, true, true);
		
		// Create board feature table Composite
		compositeb = new Composite(parentComposite, SWT.NONE);
		compositeb.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		compositeb.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		compositeb.setLayout(new GridLayout(1, false));
		// compositeb must exist before this call, because setFeatureTable returns early without
		// it.
		setFeatureTable();
		// Register Listeners
		boardCombo.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// A selection made while a board change is still running is ignored. The flag is
				// cleared here and set back by handleBoardChange on every exit.
				if (finishedBoardUpdating) {
					finishedBoardUpdating = false;
					handleBoardChange(true, false);
				}
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			
		});
		
		boardCombo.addFocusListener(new FocusListener() {
			// Show the full board key as tooltip
			@Override
			public void focusGained(FocusEvent arg0) {			
				BoardInfo boardInfo = boardModel.getCurrentBoardInfo();
				String boardKey = boardInfo.getBoardItem().getName();
				// With a version, the tooltip reads 'name (version)', for example 'BoardA (1.2)';
				// without one, it shows just the name.
				if (boardInfo.hasVersion()) {
					boardKey = String.format("%s (%s)", boardInfo.getBoardItem().getName(), boardInfo.getVersion()); //$NON-NLS-1$
				}
				boardCombo.setToolTipText(boardKey);

			}

			@Override
			public void focusLost(FocusEvent arg0) {
				// Do nothing				
			}
			
		});

		// Disable board page if -disable board
		if (disableBoardPage()) {
			// A '-disable board' launch argument leaves the combo disabled and empty, because
			// refreshBoardCombo is not called.
			boardCombo.setEnabled(false);
		} 
		else {
			refreshBoardCombo();
			// Restore the device selection if the text menu has no value
			if (boardModel.getCurrentDevice() != null && targetTextMenu.getValue() == null) {
				IDevice item = iDeviceMap.get(boardModel.getCurrentDevice());
				if (item != null) {
					// The item's dual flag is synced from the launch settings before it is shown.
					if (item instanceof DeviceItem) {
						((DeviceItem) item).setDual(getDual());
					}
					targetTextMenu.setValue(item);
				}
			}
		}
						
		targetTextMenu.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				TextMenu menu = (TextMenu)e.getSource();
				// Nothing happens when the selection is the device already in use, or when its ID
				// has no entry in the device map.
				String selectedDevice = getDeviceIDFromTargetTextMenu((menu).getValue());
				if (selectedDevice == null || selectedDevice.equals(boardModel.getCurrentDevice())) return;
					
				IDevice existeItem = iDeviceMap.get(selectedDevice);
				if (existeItem != null) {
					// On confirmation, the device is stored first. The board list is then rebuilt
					// for it, keeping the combo's text if that board is still offered, and
					// updateSelectedDevice passes the change to the editor. The answer is recorded
					// for handleBoardChange, which reads it after setSelectedBoard.
					if (showChangeDeviceDialog()) {
						String previousDevice = boardModel.getCurrentDevice();
						boardModel.setCurrentDevice(selectedDevice);
						boardList = BoardRegistry.getInstance().getHighestVersionSeriesBoardList(boardModel.getCurrentDevice(), platformService);
						refreshBoardCombo(boardCombo.getText());
						
						lastDevChangeQuestionState = QuestionResult.YES;
						
						updateSelectedDevice(selectedDevice);
						checkDeviceMismatch();
						
						if( !SmcSupport.isNoneWorkbench() ) {
							// Regeneration is offered only inside the workbench, and only after
							// the editor has switched device.
							confirmRegenCode(previousDevice);
						}
					} else {  // Reset value
						// On refusal, NO is recorded and the menu returns to the model's current
						// device.
						lastDevChangeQuestionState = QuestionResult.NO;
						
						IDevice item = iDeviceMap.get(boardModel.getCurrentDevice());
						if (item != null) targetTextMenu.setValue(item);
					}
				}
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
		return parentComposite;
	}

	/**
	 * Does the same as refreshBoardCombo, but first replaces boardList with the registry's
	 * getFilteredBoardList result instead of the series list for the current device.
	 */
	private void refreshUnfilteredBoardCombo(String targetBoardKey) {
		if (null == boardCombo) {
			return;
		}
		int index = -1;
		boardList = BoardRegistry.getInstance().getFilteredBoardList();
		String[] boardNameList = new String[boardList.size()];
		for (int i = 0; i < boardList.size(); i++) {
			String boardName = boardList.get(i).getBoardItem().getName();
			boardNameList[i] = boardName;
			if (boardNameList[i].equals(targetBoardKey)) {
				index = i;
			}
		}
		boardCombo.setItems(boardNameList);
		if (index == -1) {
			boardCombo.select(boardList.size() - 1);
		} else {
			boardCombo.select(index);
		}
		boardModel.setCurrentBoard(boardCombo.getText());
		currentBoardIndex = boardCombo.getSelectionIndex();
	}
	
	private void refreshBoardCombo() {
		refreshBoardCombo(boardModel.getCurrentBoard());
	}

	/**
	 * Fills the combo with the names in boardList and selects the entry equal to targetBoardKey,
	 * or the last entry when none matches. The model's board and currentBoardIndex follow the
	 * selection. With names [A, B, C], key 'B' selects index 1 and key 'Z' selects index 2. If
	 * several entries share the name, the last of them is chosen.
	 */
	private void refreshBoardCombo(String targetBoardKey) {
		if (null == boardCombo) {
			return;
		}
		int index = -1;
		String[] boardNameList = new String[boardList.size()];
		for (int i = 0; i < boardList.size(); i++) {
			String boardName = boardList.get(i).getBoardItem().getName();
			boardNameList[i] = boardName;
			if (boardNameList[i].equals(targetBoardKey)) {
				index = i;
			}
		}
		boardCombo.setItems(boardNameList);
		if (index == -1) {
			boardCombo.select(boardList.size() - 1);
		} else {
			boardCombo.select(index);
		}
		boardModel.setCurrentBoard(boardCombo.getText());
		currentBoardIndex = boardCombo.getSelectionIndex();
	}
	
	/**
	 * Applies the combo's selection as the new board, either when forced or when the combo text
	 * differs from the model's board. In wizard mode, or for any entry but the last, the device
	 * menu is moved to the board's device and, with hasBoardDialog, the user may refuse. A refusal
	 * puts currentBoardIndex back into the combo and changes nothing else.
	 */
	private void handleBoardChange(boolean hasBoardDialog, boolean isForced) {
		if (isForced || !boardModel.getCurrentBoard().equals(boardCombo.getText())) {
			if (isWorkbenchWizardUsed() || boardCombo.getSelectionIndex() != boardList.size() - 1) {
				// Change the device to match the selected board
				lastDevChangeQuestionState = QuestionResult.UNKNOWN;
				setSelectedBoard(boardCombo.getSelectionIndex());
				if (hasBoardDialog) {
					// UNKNOWN means no device question was asked, so the board question is asked
					// now. NO means the device change was refused, so the combo is reverted
					// without asking. A reverted combo leaves the board and the page as they were.
					if (lastDevChangeQuestionState.equals(QuestionResult.UNKNOWN)) {
						if (!showChangeBoardDialog()) {
							boardCombo.select(currentBoardIndex);
							finishedBoardUpdating = true;
							return;
						}
					} else if (lastDevChangeQuestionState.equals(QuestionResult.NO)) {
						boardCombo.select(currentBoardIndex);
						finishedBoardUpdating = true;
						return;
					}
				}
			}			
			// Reached when the change is accepted or no question applies. For example, choosing
			// the last entry outside wizard mode never asks anything.
			setDirty();
			currentBoardIndex = boardCombo.getSelectionIndex();
			boardModel.setCurrentBoard(boardCombo.getText());
			// Save the current device for the export function
			boardModel.setCurrentDevice(getDeviceIDFromTargetTextMenu((targetTextMenu).getValue()));
			String boardPath = BoardRegistry.getInstance().getTargetBDFPath(boardModel.getCurrentBoard());
			// Change the machine before loading the board content
			editorCallback.doChangeBoard(boardModel.getCurrentBoard(), platformService.getPlatform(PlatformInfoUtil.changeToScDevice(boardModel.getCurrentDevice())));
			editorCallback.doLoadBoardContent(boardPath);
			// Marks the board's capability as in effect after loading, as the single-file import
			// and forceUpdateBoard paths also do.
			boardModel.getBoardDependance().getCapability().setEffective(true);
			setFeatureTable();	
		}	
		finishedBoardUpdating = true;
	}
	
	/**
	 * Selects the given combo index. For every entry but the last, it also moves the device menu
	 * to that board's device, if the device ID is in deviceList and has a map entry. With 3
	 * boards, index 1 may move the device, index 2 only selects, and index 3 is ignored.
	 */
	private void setSelectedBoard(int selectedBoardIndex) {
		int size = boardList.size();
		if (selectedBoardIndex < size) {
			if (selectedBoardIndex < size - 1) {
				String selectDeviceId = boardList.get(selectedBoardIndex).getBoardItem().getDeviceid();
				if (deviceList.contains(selectDeviceId)) {
					IDevice item = iDeviceMap.get(selectDeviceId);
					if (item != null) {
						targetTextMenu.setValue(item);
					}
				}
			}
			boardCombo.select(selectedBoardIndex);
		}
	}
	
	/**
	 * Asks the user to confirm a device change. With unsaved editor changes, it offers Save and
	 * continue (which saves first), Continue, or Cancel. Buttons 0 and 1 return true, while Cancel
	 * or closing return false. Without unsaved changes, it is a plain yes/no question.
	 */
	private boolean showChangeDeviceDialog() {
		if (editorCallback.isEditorDirty()) {
			
			MessageDialog dg = new MessageDialog(null, Messages.BoardPage_Question, null, Messages.BoardPage_message, MessageDialog.QUESTION_WITH_CANCEL, new String[]{Messages.BoardPage_SaveContinue, Messages.BoardPage_Continue, Messages.BoardPage_Cancel}, 0);
			boolean result;
			switch(dg.open()) {
			case 0:
				editorCallback.doSaveProjectContent();
				result = true;
				break;
			case 1:
				result = true;
				break;
			default:
				result = false;
			}
			return result;
		} else {
			return MessageDialog.openQuestion(null, Messages.BoardPage_Question, Messages.BoardPage_message);
		}
	}
	
	/**
	 * Has the same structure as showChangeDeviceDialog, with the board texts in the unsaved case.
	 * In the saved case it asks the same yes/no question as showChangeDeviceDialog.
	 */
	private boolean showChangeBoardDialog() {
		if (editorCallback.isEditorDirty()) {
			
			MessageDialog dg = new MessageDialog(null, Messages.BoardPage_BoardChangeConfirm1, null, Messages.BoardPage_BoardChangeConfirm2, MessageDialog.QUESTION_WITH_CANCEL, new String[]{Messages.BoardPage_SaveContinue, Messages.BoardPage_Continue, Messages.BoardPage_Cancel}, 0);
			boolean result;
			switch(dg.open()) {
			case 0:
				editorCallback.doSaveProjectContent();
				result = true;
				break;
			case 1:
				result = true;
				break;
			default:
				result = false;
			}
			return result;
		} else {
			return MessageDialog.openQuestion(null, Messages.BoardPage_Question, Messages.BoardPage_message);
		}
	}	
	
	/**
	 * After a device change, offers to regenerate project content when the part-number group has
	 * changed. A No leaves the generated code as it is.
	 */
	private void confirmRegenCode(String previousDevice) {
		if (!needNewStartupCode(previousDevice)) return;
		
		if (MessageDialog.openQuestion(parentComposite.getShell(), 
				Messages.BoardPage_CodeGenConfirm_Title,
				Messages.BoardPage_CodeGenConfirm_Message) == false) {
			return;
		}
		
		editorCallback.doGenerateProjectContent();			// Note this will not check/generate IO codes		
	}

	/**
	 * Returns true if 7 forward characters in project part number are different.
	 * @param previousDevice previous device part number
	 * @return true if need to regenerate startup code.
	 */
	private boolean needNewStartupCode(String previousDevice) {
		// An ID shorter than the group length counts as no change. 'ABCDEFG12' and 'ABCDEFG99'
		// share 'ABCDEFG', giving false; 'ABCDEFG12' and 'ABCDEFH12' differ, giving true.
		if (previousDevice.length() < PARTNO_RX_GROUP 
				|| boardModel.getCurrentDevice().length() < PARTNO_RX_GROUP) {
			return false;
		}
		
		String previousGroup = previousDevice.substring(0, PARTNO_RX_GROUP);			
		// One group literal is mapped to another before the comparison, so moving between those
		// two groups does not prompt. The comparison ignores case.
		if ("R5F5651".equalsIgnoreCase(previousGroup)) { //$NON-NLS-1$
			previousGroup = "R5F565N"; //$NON-NLS-1$
		}
		String currentGroup = boardModel.getCurrentDevice().substring(0, PARTNO_RX_GROUP);
		if ("R5F5651".equalsIgnoreCase(currentGroup)) { //$NON-NLS-1$
			currentGroup = "R5F565N"; //$NON-NLS-1$
		}

		return !currentGroup.equalsIgnoreCase(previousGroup);
	}	
	
	/**
	 * Scans the application launch arguments for '-disable' followed by 'board', in any case. A
	 * '-disable' in last position ends the scan with false. A '-disable' followed by another word
	 * skips that word and keeps scanning, so '-disable x -disable board' returns true.
	 */
	private boolean disableBoardPage() {
		BundleContext context = Activator.getContext();
		ServiceReference<?> serviceReference = context.getServiceReference(IApplicationContext.class);
		IApplicationContext iac = (IApplicationContext) context.getService(serviceReference);
		String[] args = (String[]) iac.getArguments().get("application.args"); //$NON-NLS-1$
		// The service reference is released as soon as the arguments have been read.
		context.ungetService(serviceReference);

		for (int i = 0; i < args.length; ++i) {
			if ("-disable".equalsIgnoreCase(args[i])) { //$NON-NLS-1$
				++i;
				if (i >= args.length) {
					return false;
				}
				if ("board".equalsIgnoreCase(args[i])) { //$NON-NLS-1$
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Caches the project and the platform and message services. It must run after editorCallback
	 * is set and before any menu or board code that uses them.
	 */
	private void initPlatformEntry() {
		smcProject = editorCallback.getSMCProject();
		platformService = Activator.getDefault().getService(IPlatformService.class);
		messageService = Activator.getDefault().getService(IMessageService.class);	
	}

	/**
	 * Keeps only the categories whose name equals the project's family name, ignoring case, so the
	 * top of the menu holds just that family.
	 */
	private List<ICategory> getDeviceCategory(Collection<? extends ICategory> categories){
		List<ICategory> list = new ArrayList<>();

		for (Object categorie : categories) {
			ICategory category = (ICategory) categorie;

			if (PlatformInfoUtil.getFamilyName(smcProject).equalsIgnoreCase(category.getName())) {
				list.add((ICategory) categorie);
			}
		}
		
		return list;
	}

	/**
	 * Builds one level of the menu: the categories are sorted by pin count and each gets a
	 * TopItem, with recursion into sub-categories or platforms. For projects that
	 * PlatformInfoUtil.isDeviceForPinMuxRZ accepts, the sibling series of the project's own series
	 * are left out at every level.
	 */
	private void initCategoryMenuItems(Collection<? extends ICategory> categories, List<IDevice> devices){
		List<ICategory> list = new ArrayList<>();

		for (Object categorie : categories) {
			list.add((ICategory) categorie);
		}

		Collections.sort(list, new DevicePinComparator());

		if (PlatformInfoUtil.isDeviceForPinMuxRZ(smcProject)) {
			updateDeviceMapNoSiblingSeries(devices, list);
		} else {
			updateDeviceMap(devices, list);
		}
	}

	/**
	 * Adds a TopItem for each non-null category. Sub-categories take precedence over platforms, so
	 * a category that has both shows only its sub-categories. Each item is also put into
	 * iDeviceMap under its name.
	 */
	private void updateDeviceMap(List<IDevice> devices, List<ICategory> list) {
		for (ICategory category : list) {
			if(category != null) {
				IDevice device = new TopItem(category.getDisplay());
				if (category.getCategorys() != null && !category.getCategorys().isEmpty()){
					initCategoryMenuItems(category.getCategorys(), device.getChild());
				} else if (category.getPlatforms() != null && !category.getPlatforms().isEmpty()) {
					initPlatformMenuItems(category.getPlatforms(), device.getChild());
				}
				devices.add(device);
				iDeviceMap.put(device.getItemName(), device);
			}
		}
	}
	
	/**
	 * Works like updateDeviceMap, but skips any category whose parent is the project's family
	 * unless its name equals the project's series display name. Categories with no parent, or with
	 * another parent, are kept. For series S1 (the project's) and S2 under the family, only S1 is
	 * added.
	 */
	private void updateDeviceMapNoSiblingSeries(List<IDevice> devices, List<ICategory> list) {
		String currentSeries = PlatformInfoUtil.getSeriesDisplayName(smcProject);
		String currentFamily = PlatformInfoUtil.getFamilyName(smcProject);
		
		for (ICategory category : list) {
			if (category != null && 
				// Not display silibing series categories
				(category.getParent() == null|| !category.getParent().getName().equals(currentFamily) || 
				// Display current series category
				category.getName().equals(currentSeries))) {
			
				IDevice device = new TopItem(category.getDisplay());
				if (category.getCategorys() != null && !category.getCategorys().isEmpty()) {
					initCategoryMenuItems(category.getCategorys(), device.getChild());
				} else if (category.getPlatforms() != null && !category.getPlatforms().isEmpty()) {
					initPlatformMenuItems(category.getPlatforms(), device.getChild());
				}
				devices.add(device);
				iDeviceMap.put(device.getItemName(), device);
			}
		}
	}
	
	/**
	 * Adds a DeviceItem for each non-null platform and records its name in iDeviceMap and in
	 * deviceList, the set of selectable leaves.
	 */
	private void initPlatformMenuItems(Collection<? extends IPlatform> platforms, List<IDevice> devices){
		List<IPlatform> list = new ArrayList<>();

		// Copy to a list to allow sorting
		for (Object categorie : platforms) {
			list.add((IPlatform) categorie);
		}

		// Sorting by ID as a string makes the order independent of the service's collection order;
		// for example, 'A10' sorts before 'A9'.
		Collections.sort(list, (o1, o2) -> o1.getId().compareTo(o2.getId()));

		for (IPlatform platform : list) {
			if(platform != null){
				IDevice device = new DeviceItem(platform.getId(), platform.getDisplay());
				devices.add(device);
				iDeviceMap.put(device.getItemName(), device);
				deviceList.add(device.getItemName());
			}
		}
	}

	/**
	 * Applies a device chosen in the menu. When no board change is running, the combo is reset to
	 * the last entry and the feature table is redrawn; during a board change, the combo is left to
	 * handleBoardChange. The editor then switches to the device's platform inside a cancellable
	 * progress dialog. Because fork is false, the dialog runs the switch on the calling UI thread.
	 */
	public void updateSelectedDevice(final String device) {
        if (finishedBoardUpdating) {
        	currentBoardIndex = boardList.size() - 1;
        	boardCombo.select(currentBoardIndex);
        	boardModel.setCurrentBoard(boardCombo.getText());
        	setFeatureTable();
        }
		// The page turns dirty before the dialog opens, so a cancelled switch still leaves it
		// dirty.
		setDirty();
		
		//Progress monitor
		Shell SHELL = parentComposite.getShell();

		final ProgressMonitorDialog dialog = new ProgressMonitorDialog(SHELL);
		try {
			dialog.run(false, true, new IRunnableWithProgress(){
				@Override
				public void run(IProgressMonitor monitor) {
					int workCount = 3;
					monitor.beginTask(Messages.BoardPage_DeviceChangeProgress, workCount);

					//Check if canceled
					monitor.worked(1);

					// The only cancel check comes after the first unit, so a cancel later in the
					// run does not stop the switch.
					if (monitor.isCanceled()){
						return;
					}

					monitor.worked(1);
					editorCallback.doChangeBoard(boardModel.getCurrentBoard(), platformService.getPlatform(PlatformInfoUtil.changeToScDevice(device)));

					monitor.worked(1);
					monitor.done();
				}
			});
		} catch (Exception e) {
			// Exceptions from the dialog run, including failures inside the switch, are logged and
			// not rethrown.
			Activator.logException(e);
		}
	}
	
	private void addPageToolBar(Form form){

	    // Add action to toolbar
	    ActionContributionItem addCustItem = new ActionContributionItem(new Action("Client toolbar of Board page", IAction.AS_PUSH_BUTTON) { //$NON-NLS-N$
            @Override
            public void run() {

            }

            @Override
            public ImageDescriptor getImageDescriptor() {
                return Activator.getImageDescriptor("icons/settings.png"); //$NON-NLS-1$
            }
        });
	    form.getToolBarManager().add(addCustItem);
	    form.getToolBarManager().update(true);
	}

	/**
	 * Replaces the board model with a new one from BoardService and carries over the device ID
	 * held by the old model.
	 */
	@Override
	public void refreshContent() {
		String currentDevice = boardModel.getCurrentDevice();

		//Recreate boardModel (same as in initialize)
		boardModel = BoardService.getBoardModel(editorCallback.getSMCProject());

		boardModel.setCurrentDevice(currentDevice);
	}

	/**
	 * Sets up the page before its controls exist. It stores the callback, gets the board model and
	 * services, and builds the device menu tree. When the model already has a device, it also
	 * loads the series board list, runs loadContent and filters the list in wizard mode. It then
	 * takes the first project-setting contribution and the first download provider that can be
	 * created, logging any that fail.
	 */
	public void initialize(IEditorPageSupport callback) {
		this.editorCallback = callback;
		boardModel = BoardService.getBoardModel(editorCallback.getSMCProject());

		initPlatformEntry();
		
		devices = new ArrayList<>();
		// Only the project's family among the platform service's categories becomes the menu root.
		initCategoryMenuItems(getDeviceCategory(platformService.getHealessCategorys()), devices);
		
		if (!boardModel.getCurrentDevice().isEmpty()) {
			boardList = BoardRegistry.getInstance().getHighestVersionSeriesBoardList(boardModel.getCurrentDevice(), platformService);
			loadContent();
			filterSupportedBoard(boardModel.getCurrentBoard());
		}
		
		projectSetting = null;
		// Get the project setting extension
		List<IProjectSetting> extendList = getRegisteredExtensionPoint();
		if (!extendList.isEmpty()) {
			projectSetting = extendList.get(0);
		}
		
		// Get the board download provider
		IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor("com.velrator.smc.tools.board.download"); //$NON-NLS-1$
		for (IConfigurationElement iConfigurationElement : elements) {
			try {
				fDownloadProvider = (IBoardDownloadLinkProvider) iConfigurationElement.createExecutableExtension("class"); //$NON-NLS-1$
				break;
			} catch (CoreException e) {
				Activator.logException(e);
			}
		}
	}

	/**
	 * Removes the table viewer registered for the project, clears references and frees the gray
	 * color. After this, setDirty and most handlers cannot run, because they read editorCallback
	 * or boardModel.
	 */
	@Override
	public void dispose() {
		BoardService.removeTableViewer(smcProject);
		boardModel = null;
		editorCallback = null;
		smcProject = null;
		disabledTextColor.dispose();
	}

	@Override
	public ReportItem getReportItem() {
		return new ReportItem(PAGE_NAME);
	}

	/**
	 * Builds one report section with the selected board and, when a device is known, the device
	 * plus its platform description. The device comes from the menu when the controls exist, and
	 * from the model otherwise.
	 */
	@Override
	public List<SectionItem> getReportSectionContent(final ReportItem requestedItems) {
		List<SectionItem> sectionList = new ArrayList<>();
		SectionItem sectionItem;

		sectionItem = new SectionItem(Messages.BoardPage_Setting);
		sectionList.add(sectionItem);

		sectionItem.addStringTextItem(new StringText(Messages.BoardPage_SelectedBoard + boardModel.getCurrentBoard()));

		if (targetTextMenu != null || boardModel.getCurrentDevice() != null) {
			sectionItem.addStringTextItem(new StringText(Messages.BoardPage_SelectedDevice + 
					(targetTextMenu == null? boardModel.getCurrentDevice() : getDeviceIDFromTargetTextMenu((targetTextMenu).getValue())) 
							+ " (" + PlatformInfoUtil.getPlatform(smcProject).getDescription() + ")")); //$NON-NLS-N$
		}

		return sectionList;
	}

	@Override
	public boolean isSupportedCodeGen() {
		return false;
	}

	@Override
	public boolean isSupportedReportGen() {
		return true;
	}

	/**
	 * Supplies the device menu tree: the input list gives the roots, each TopItem exposes its
	 * children, and every other element is a leaf. getParent returns null, so the tree cannot be
	 * walked upwards.
	 */
	private class BoardContentProvider implements ITreeContentProvider {

		@Override
		public Object[] getChildren(Object parentElement) {

			if(parentElement instanceof TopItem){
				return ((TopItem)parentElement).getChild().toArray();
			}

			return null;
		}

		@Override
		public Object getParent(Object element) {

			return null;
		}

		@Override
		public boolean hasChildren(Object element) {
			if(element instanceof TopItem){
				return true;
			}
			if(element instanceof DeviceItem){
				return false;
			}
			return false;
		}

		@Override
		public Object[] getElements(Object inputElement) {
			// An input that is not a list is shown as a single root.
			if (inputElement instanceof List<?>) {
				return ((List<?>) inputElement).toArray();
			}
			return new Object[] { inputElement };
		}

		@Override
		public void dispose() {

		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		}

	}

	/**
	 * Labels a DeviceItem by its display name and any other IDevice by its item name. DeviceItem
	 * is checked first, so device entries show their display text rather than their ID.
	 */
	private class BoardLabelProvider implements ILabelProvider {

		@Override
		public void addListener(ILabelProviderListener listener) {

		}

		@Override
		public void dispose() {

		}

		@Override
		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		@Override
		public void removeListener(ILabelProviderListener listener) {

		}

		@Override
		public Image getImage(Object element) {
			return null;
		}

		@Override
		public String getText(Object element) {
			if(element instanceof DeviceItem){
				return ((DeviceItem)element).getDisplayName();
			}
			if(element instanceof IDevice){
				return ((IDevice)element).getItemName();
			}
			return null;
		}

	}

	/**
	 * Instantiates every contribution to the projectdevice extension point, logging and skipping
	 * any that fail. initialize uses only the first.
	 */
	private List<IProjectSetting> getRegisteredExtensionPoint()
	{
		IConfigurationElement[] decls = Platform.getExtensionRegistry().getConfigurationElementsFor("com.velrator.smc.tools.board.projectdevice"); //$NON-NLS-1$
		Vector<IProjectSetting> extensionPointClients = new Vector<IProjectSetting>();
		
		for ( int i = 0; i < decls.length; i++ ) {			
			try {  
				IProjectSetting extensionClient = (IProjectSetting)decls[i].createExecutableExtension("class"); //$NON-NLS-1$
				extensionPointClients.add(extensionClient);
			}
			catch (CoreException e) {
				Activator.logException(e); 
			}
		}
		return extensionPointClients;
	}
	
	/**
	 * Re-checks the device mismatch each time this page gains focus, so the warning reflects the
	 * project setting at that moment.
	 */
	@Override
	public void setFocus(String pageID) {
		if (!PAGE_ID.equals(pageID))
			return;
		checkDeviceMismatch();		
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	/**
	 * Rescans board packages, rebuilds and filters the list for the current device and refills the
	 * combo. Only then does it tell the registry that boards were updated.
	 */
	private void reloadBoardPackages() {
		BoardRegistry.getInstance().loadBoardPackages();
		refreshSupportedBoards();
		refreshBoardCombo();
		BoardRegistry.getInstance().notifyBoardUpdated();
	}

	// The page is disabled for RZA2 devices
	@Override
    public boolean isEnabled(ISMCProject project) {
		boolean enable = true;
		String deviceGroup = getDeviceGroup(project);
		
		// Any group containing the literal matches, not only an exact group name.
		if (deviceGroup.contains("RZA2")) { //$NON-NLS-1$
			enable = false;
		}
		return enable;
    }	
	
	/**
	 * Reads the project's platform group inside a ServiceReader whose operation gets the project's
	 * entry from the platform service.
	 */
	private String getDeviceGroup(final ISMCProject project) {
		ServiceReader<IPlatformService, String> service = new ServiceReader<IPlatformService, String>(IPlatformService.class) {
			@Override
            protected String operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform().getGroup();
            }
		};
		return service.run();
	}
	
	/**
	 * Called when the project's device changes elsewhere. It stores the new device and syncs the
	 * menu item's dual flag from the launch settings. It records a pure dual-mode switch when the
	 * name is unchanged and setDual returns true. It then rebuilds the board list around the
	 * current board, refills the combo and redraws the feature table.
	 */
	@Override
	public void updatePlatformDevice(String deviceName) {
		isDeviceSwitchingDualMode = false;
		
		String oldDevice = boardModel.getCurrentDevice();
		boardModel.setCurrentDevice(deviceName);

		if (targetTextMenu != null) {
			IDevice item = iDeviceMap.get(boardModel.getCurrentDevice());
			if (item instanceof DeviceItem) {
				isDeviceSwitchingDualMode = false;
				if (oldDevice.equals(deviceName)) {
					isDeviceSwitchingDualMode = ((DeviceItem)item).setDual(getDual());
				} else {
					((DeviceItem)item).setDual(getDual());
				}
			}
			// setValue receives null when the device has no entry in the menu map.
			targetTextMenu.setValue(item);
		}
		refreshSupportedBoards(boardModel.getCurrentBoard());
		refreshBoardCombo();
		setFeatureTable();	
	}
	
	/**
	 * Moves the page to the given board key, ignoring null, empty or unchanged keys. If the
	 * controls were never built, this page is activated to create them, and the previously
	 * selected page is brought back. changeBoard then applies the key without a board question.
	 */
	@Override
	public void updateBoard(String boardKey) {
		if (boardKey == null || boardKey.isEmpty() || boardKey.equals(boardModel.getCurrentBoard())) {
			return;
		}
		
		// Ask whether to keep the current board when only the dual mode changed
		if (isDeviceSwitchingDualMode) {
			isDeviceSwitchingDualMode = false;
			String deviceName = boardModel.getCurrentDevice();
			String deviceDualName = deviceName + DUAL;
			
			// In dual mode with device 'DEV', the current name is 'DEV_DUAL' and the old one is
			// 'DEV'; outside dual mode, they are 'DEV' and 'DEV_DUAL'.
			String currentDevice = getDual()? deviceDualName : deviceName;
			String oldDevice = currentDevice.endsWith(DUAL)? deviceName : deviceDualName; 
			
			if (MessageDialog.openQuestion(parentComposite.getShell(), Messages.QuestionDialog_Title, 
					String.format(Messages.BoardPage_SwitchDeviceModeMessage, oldDevice, currentDevice, boardModel.getCurrentBoard()))) {
				// A Yes replaces the requested key with the current board, so changeBoard
				// reapplies the board already in use.
				boardKey = boardModel.getCurrentBoard();
			}
		}
		
		// Activate this page so that its controls are created
		if(boardCombo == null){
			String selectedPage = getSelectedPage();
			editorCallback.activeConfigurationPage(PAGE_ID);
			if ( !selectedPage.isEmpty()) {
				editorCallback.activeConfigurationPage(selectedPage);
			}
		}
		changeBoard(boardKey);
	}

	/**
	 * Returns the ID of the editor's selected form page when the callback is a
	 * SharedHeaderFormEditor. Otherwise it returns an empty string, which tells updateBoard not to
	 * switch back.
	 */
	private String getSelectedPage() {
		if ( editorCallback instanceof SharedHeaderFormEditor) {
			SharedHeaderFormEditor editor = (SharedHeaderFormEditor) editorCallback;
			Object selectedPage = editor.getSelectedPage();
			if ( selectedPage instanceof IFormPage) {
				IFormPage page = (IFormPage) selectedPage;
				return page.getId(); 
			}
		}
		return ""; //$NON-NLS-1$
	}
	
	/**
	 * Reloads the definition only when the key, without its ' (version)' suffix, equals the
	 * model's board. The list is then refreshed, the definition loaded, the capability marked in
	 * effect and the project saved. Any other key is only logged.
	 */
	@Override
	public void forceUpdateBoard(String boardKey) {
		if (boardKey == null || boardKey.isEmpty()) {
			return;
		}
		// Reflect if ready (board matches assigned bdf file)
		if (stripVersionPostfix(boardKey).equals(boardModel.getCurrentBoard())) {
			refreshSupportedBoards();
			String boardPath = BoardRegistry.getInstance().getTargetBDFPath(boardModel.getCurrentBoard());
			editorCallback.doLoadBoardContent(boardPath);
			boardModel.getBoardDependance().getCapability().setEffective(true);
			editorCallback.doSaveProjectContent();
		} else {
			Activator.log("Cannot load selected board!"); //$NON-NLS-1$
		}		
	}
	
	/**
	 * Cuts the key at its first ' (', so 'BoardA (1.2)' becomes 'BoardA'. A key without ' (' is
	 * returned as it is.
	 */
	private String stripVersionPostfix(String boardKey) {
		int index = boardKey.indexOf(" ("); //$NON-NLS-1$
		if (index != -1 && index < boardKey.length()) {
			return boardKey.substring(0, index);
		} 
		return boardKey;
	}
	
	/**
	 * Rebuilds the list and the combo around the key. If the combo holds an exact match, the board
	 * is applied through handleBoardChange, forced and without a dialog, and true is returned;
	 * otherwise false is returned.
	 */
	private boolean changeBoard(String boardKey) {
		refreshSupportedBoards(boardKey);
		refreshBoardCombo(boardKey);
		boolean canSelect = selectBoard(boardKey);
		if (canSelect) {
			handleBoardChange(false, true);
			return true;
		}
		return false;
	}
	
	/**
	 * Selects the first combo item equal to the key. Matching is exact, so a versioned key does
	 * not match a bare name.
	 */
	private boolean selectBoard(String boardKey) {
		for (int i = 0; i < boardCombo.getItems().length; i++) {
			if (boardKey.equals(boardCombo.getItem(i))) {
				boardCombo.select(i);
				return true;
			}
		}
		return false;
	}
	
	private void refreshSupportedBoards() {
		refreshSupportedBoards(boardModel.getCurrentBoard());
	}
	
	/**
	 * Gets the series board list for the current device and, in wizard mode, narrows it to the
	 * given key.
	 */
	private void refreshSupportedBoards(String boardKey) {
		boardList = BoardRegistry.getInstance().getHighestVersionSeriesBoardList(boardModel.getCurrentDevice(), platformService);
		filterSupportedBoard(boardKey);
	}
	
	/**
	 * In wizard mode, only the board named boardKey stays in the list. When nothing matches, the
	 * registry's custom board is offered alone. With [A, B, C], key 'B' gives [B], and key 'Z'
	 * gives just the custom board.
	 */
	private void filterSupportedBoard(String boardKey) {
		if (!isWorkbenchWizardUsed()) {
			return;
		}
        for (Iterator<BoardInfo> iterator = boardList.iterator(); iterator.hasNext();) {
			BoardInfo boardInfo = iterator.next();
			if (!boardInfo.getBoardItem().getName().equals(boardKey)) {
				iterator.remove();
			}
		}
        if (boardList.isEmpty()) {
        	boardList = Arrays.asList(new BoardInfo[] {BoardRegistry.getInstance().getCustomBoard()});
        }
	}

	/**
	 * True only inside the workbench and for a project whose family is one of the three listed. It
	 * decides the '...' button, the read-only device menu, board filtering and the board-change
	 * rules.
	 */
	private boolean isWorkbenchWizardUsed() {
		List<String> deviceFamilies = Arrays.asList("RX", "RL78", "RH850"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (!SmcSupport.isNoneWorkbench() && deviceFamilies.contains(PlatformInfoUtil.getFamilyName(smcProject))) {
			return true;
		}
		return false;
	}
	
	/**
	 * Shows the feature table of the current board. The key comes from the board info when it is
	 * found, and is the raw board name otherwise. The view is created on the first call where both
	 * a data model and the composite exist, and is registered with BoardService for the project;
	 * later calls only swap its model. The scrolled form is reflowed afterwards so that its scroll
	 * size fits the new table.
	 */
	private void setFeatureTable(){

		String boardKey = boardModel.getCurrentBoard();
		BoardInfo bdInfo = boardModel.getCurrentBoardInfo();

		if (bdInfo != null){
			boardKey = boardModel.getBoardKey(bdInfo);
		}

		if (boardFeatureTableView == null) {
			if (BoardFeatureDataModelProvider.INSTANCE.getBoardFeatureDataModel(boardKey) == null || compositeb == null) {
				return;
			}
			boardFeatureTableView = new BoardFeatureTableView(editorCallback, compositeb);
			BoardService.setTableViewer(smcProject, boardFeatureTableView);
			compositeb.requestLayout();
		}

		boardFeatureTableView.boardFeatureTableSetModel(BoardFeatureDataModelProvider.INSTANCE.getBoardFeatureDataModel(boardKey));

		if(parentScrolledForm != null){
			parentScrolledForm.reflow(true);
		}
	}

	/**
	 * For example, 'DEV_DUAL' becomes 'DEV', and 'DEV' is returned unchanged.
	 */
	private String removeDualString(String name) {
		if (name.endsWith(DUAL)) {
			name = name.substring(0, name.length() - DUAL.length());
		}
		return name;
	}

	/**
	 * A DeviceItem gives its item name, and anything else gives its toString text. The element
	 * must not be null.
	 */
	private String getDeviceIDFromTargetTextMenu(Object element){
		if (element instanceof DeviceItem) {
			return ((DeviceItem)element).getItemName();
		}
		return (element.toString());
	}

	/**
	 * Asks the launch service's generation-setting helper whether the project is in dual mode. The
	 * result is false when the service has no such helper.
	 */
	private boolean getDual() {
		ServiceReader<ILaunchService, Boolean> getDual = new ServiceReader<ILaunchService, Boolean>(ILaunchService.class) {
			@Override
			protected Boolean operation(ILaunchService service) {
				IGenerationSettingHelper helper = service.getAdapter(IGenerationSettingHelper.class);
				if (helper != null){
					return helper.getDual(editorCallback.getSMCProject());
				}
				return false;
			}			
		};

		return getDual.run();
	}

	/**
	 * True only for the family named in the check, and only when the current device's platform
	 * name contains the project device; for example, a platform named 'DEVX_ABC' contains 'DEVX'.
	 */
	private boolean matchRH850DeviceName(String projectDevice) {
		if (PlatformInfoUtil.getFamilyName(smcProject).equals("RH850") && platformService.getPlatform(boardModel.getCurrentDevice()).getName().contains(projectDevice)) { //$NON-NLS-1$
			return true;
		}
		return false;
	}
	
	/**
	 * Registers two event handlers for the project, one for component added and removed topics and
	 * one for configuration added and removed topics. Each call creates new handlers, and
	 * stopMonitorModel unregisters only those from the latest call.
	 */
	@Override
	public void startMonitorModel() {
		String[] topics = new String[] { "com/velrator/smc/swcomponent/asyn/ComponentAdded",
				"com/velrator/smc/swcomponent/asyn/ComponentRemoved" };
		componentEventHandler = new ComponentEventHandler(smcProject, topics);	
		componentEventHandler.register(Activator.getContext());
	
		topics = new String[] { "com/velrator/smc/swcomponent/asyn/ConfigurationAdded",
				"com/velrator/smc/swcomponent/asyn/ConfigurationRemoved" };
		configurationEventHandler = new ConfigurationEventHandler(smcProject, topics);
		configurationEventHandler.register(Activator.getContext());
	
	}
	
	/**
	 * startMonitorModel must have run first; until then, both handler fields are null.
	 */
	@Override
	public void stopMonitorModel() {
		componentEventHandler.unregister();
		configurationEventHandler.unregister();
	}

}
