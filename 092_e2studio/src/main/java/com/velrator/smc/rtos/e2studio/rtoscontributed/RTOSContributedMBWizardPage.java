/*
 * Lets the user pick the application to generate in a project wizard for one of three supported
 * RTOS types, filtering the list by category, option and a "show supported" checkbox.
 * updateFromModel (after canDisplay) resolves the rtos model through isAppsExisted and fills the
 * shared settingSupportAttribute map with toolchain, board, series, group, device and SC version.
 * It then resets the combos and rebuilds the radio-button rows through the inner
 * ApplicationSettingGroup. The combo and checkbox listeners recompute filteredApps and call
 * initComposite, which redraws the rows and picks a default that passes doValidate.
 * createPartControl must run before updateFromModel, because the later methods use the widgets it
 * builds. saveSettings stores the selected application's value in the wizard model.
 */
package com.velrator.smc.rtos.e2studio.rtoscontributed;

import com.velrator.cdt.managedbuild.core.rtos.IRtosInstance;
import com.velrator.cdt.managedbuild.ui.projectgenerator.pages.codeassist.IContributedMBWizardPage;
import com.velrator.smc.rtos.e2studio.LogUtils;
import com.velrator.smc.rtos.e2studio.Messages;
import com.velrator.smc.rtos.e2studio.utility.PGSupportUtility;
import com.velrator.smc.rtos.e2studio.utility.ResourceUtility;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.FilterPartNumber;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.MemoryRequirement;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Application;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.FilterCategory;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.FilterOption;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ExtensionUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.PlatformUtils;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.annotation.NonNull;
import org.eclipse.jdt.annotation.Nullable;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class RTOSContributedMBWizardPage implements IContributedMBWizardPage
{
    /**
     * First entry of both combos. It is compared case-insensitively against currentOption, and
     * against each application's filter-option tokens, where it means the application matches any
     * option.
     */
    private static final String DEFAULT_ALL = "All";

    /**
     * Two columns give a label and its combo on each row, so Category and Option each take one
     * row.
     */
    private static final int COL_NUM_CATEGORY = 2;

    /**
     * Owns the radio rows for the shown applications; created in createPartControl, which must run
     * before any listener fires.
     */
    private ApplicationSettingGroup applicationSettingGroup;
    /**
     * Starts checked. While checked, only applications for which doValidate returns
     * Status.OK_STATUS are listed.
     */
    private Button showSupportedCheckBox;

    /**
     * Category combo. Its input is "All" followed by the distinct category names that remain after
     * filtering with the current setting attributes.
     */
    private ComboViewer cbType;
    /**
     * ComboViewer combo option.
     */
    private ComboViewer cbOption;

    /**
     * Root composite handed back to the wizard; updateFromModel lays it out again after each
     * rebuild of the list.
     */
    private Composite container;
    /**
     * Holds both combos. handleShowHideCombobox hides it and excludes it from the grid when the
     * rtos model has no categories.
     */
    private Composite compositeCategory;

    /** The rtos. */
    private RTOS rtos;
    /**
     * Last RTOS version, board and device for which the list was rebuilt. updateFromModel compares
     * them case-insensitively to skip unchanged models, and resets them to empty when the page
     * cannot show, so the next valid model forces a rebuild.
     */
    private String previousVersion = "";
	private String previousBoard = "";
	private String previousDevice = "";
    /**
     * Text of the option last picked by the user. "All" in any case turns off option filtering in
     * reloadAppListBasedOnOption.
     */
    private String currentOption = "";

    /** Number of columns in the application list. */
    private static final int COL_NUM = 3;

    /**
     * Static, so one map is shared by every instance of the page. updateFromModel clears it and
     * fills the keys toolchain, board, series, group, device and scversion. doValidate calls
     * toString on the first five, so they must be present and non-null before any validation.
     */
    private static Map<String, Object> settingSupportAttribute = new HashMap<>();

    /**
     * Applications the rows are built from, except when the checkbox is off and the option index
     * is 0 or less; in that case initComposite lists every application.
     */
    private Collection<Application> filteredApps = new LinkedList<>();

    /**
     * Recomputes filteredApps for the new checkbox state, choosing one of three cases by option
     * index and checkbox.
     */
    private SelectionAdapter checkboxSelectionListener = new SelectionAdapter() {
        @Override
        public void widgetSelected(SelectionEvent event) {
            // No specific option (index 0 is "All", -1 is none) with the checkbox on: validate
            // every application from scratch.
            if (cbOption.getCombo().getSelectionIndex() <= 0
                    && showSupportedCheckBox.getSelection()) {
                filteredApps = getFilteredApp(rtos);
                applicationSettingGroup.initComposite();
            } else if (cbOption.getCombo().getSelectionIndex() > 0
                    && showSupportedCheckBox.getSelection()) {
                // Specific option with the checkbox on: keep only the entries of the current
                // filteredApps, already narrowed by option, that validate, preserving order and
                // dropping duplicates.
                Collection<Application> collectionApp = new LinkedList<>();
                for (Application app : filteredApps) {
                    IStatus status = applicationSettingGroup.doValidate(app,
                            settingSupportAttribute);
                    if (status.equals(Status.OK_STATUS)
                            && !collectionApp.contains(app)) {
                        collectionApp.add(app);
                    }
                }
                filteredApps = collectionApp;
                applicationSettingGroup.initComposite();
            } else if (!showSupportedCheckBox.getSelection()) {
                // Checkbox off: take all applications unvalidated and apply the option filter
                // again. That filter appends to filteredApps without clearing it, unless the
                // option is "All", in which case it replaces it.
                Collection<Application> collectionApp = reloadAppListBasedOnCheckboxStatus(
                        showSupportedCheckBox.getSelection());
                reloadAppListBasedOnOption(collectionApp);
                applicationSettingGroup.initComposite();
            }
        }
    };

    /**
     * On a category change, resets the list to the checkbox-based list with no option filter, then
     * refills the option combo with the options of the chosen category.
     */
    private ISelectionChangedListener cbTypeSelectionListener = new ISelectionChangedListener() {

        @Override
        public void selectionChanged(SelectionChangedEvent event) {
            ISelection selection = event.getSelection();
            IStructuredSelection structured = (IStructuredSelection) selection;
            Object object = structured.getFirstElement();

            // Compared with FilterCategory names below, so choosing "All" matches no category
            // unless one has that exact name, and the option combo then holds only "All".
            String currentCategory = object.toString();
            Collection<Application> applist = reloadAppListBasedOnCheckboxStatus(
                    showSupportedCheckBox.getSelection());
            filteredApps = applist;
            applicationSettingGroup.initComposite();

            // Categories are narrowed with the current setting attributes first, the same call
            // that updateComboContent uses to fill the category combo.
            Collection<FilterCategory> filterCategories = ModelUtility.filterXMLData(
            		rtos.getPackage().getAppNode().getCategoryList(), settingSupportAttribute);
            // The List for option which will relevant to selected category
            List<FilterOption> options = filterCategories.stream()
                    .filter(f -> f.getName().equals(currentCategory))
                    .map(FilterCategory::getFilterOption).flatMap(Collection::stream).toList();

            // Removes duplicate options while keeping first-seen order; two categories with the
            // same name that both offer option X give a single X.
            List<Object> optionList = new ArrayList<>();
            for (FilterOption option : options) {
            	if (!optionList.contains(option.getOption()))
            		optionList.add(option.getOption());
            }
            List<Object> objects = optionList;
            // "All" goes to index 0 so select(0) below picks it. Combo.select does not send
            // selection events, so currentOption keeps its old text until the user picks an
            // option.
            objects.add(0, DEFAULT_ALL);
            cbOption.setInput(objects);
            cbOption.refresh();
            cbOption.getCombo().select(0);
        }
    };

    /**
     * Records the picked option and rebuilds the list from the checkbox-based list, filtered by
     * that option.
     */
    private ISelectionChangedListener cbOptionSelectionListener = new ISelectionChangedListener() {

        @Override
        public void selectionChanged(SelectionChangedEvent event) {
            ISelection selection = event.getSelection();
            IStructuredSelection structured = (IStructuredSelection) selection;
            Object object = structured.getFirstElement();
            currentOption = object.toString();
            Collection<Application> applist = reloadAppListBasedOnCheckboxStatus(
                    showSupportedCheckBox.getSelection());
            // Cleared because reloadAppListBasedOnOption only appends to filteredApps, except in
            // the "All" case, where it replaces it.
            filteredApps.clear();
            reloadAppListBasedOnOption(applist);
            applicationSettingGroup.initComposite();
        }
    };

    /**
     * Builds three stacked areas: the category and option row, a bordered scrolling group for the
     * application rows, and the checkbox. Every widget field other methods use is created here.
     */
    @Override
    public @NonNull Composite createPartControl(Composite parent, IValidationCallback validationCallback) {
        container = new Composite(parent, SWT.NONE);
        container
                .setLayout(new GridLayout(1, false));
        container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        compositeCategory = new Composite(container, SWT.NONE);
        compositeCategory.setLayoutData(
                new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        compositeCategory.setLayout(new GridLayout(COL_NUM_CATEGORY, false));

        Label lblCategory = new Label(compositeCategory, SWT.NONE);
        lblCategory.setText(Messages.Label_Category);
        // Create Box Type Combo
        cbType = new ComboViewer(compositeCategory, SWT.READ_ONLY);
        cbType.addSelectionChangedListener(cbTypeSelectionListener);
        cbType.getCombo().setLayoutData(
                new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        // Accepts any Collection as input and shows its elements in order; any other input gives
        // an empty combo.
        cbType.setContentProvider(new IStructuredContentProvider() {

            @Override
            public Object[] getElements(Object inputElement) {
                if (inputElement instanceof Collection<?>) {
                    Collection<?> models = (Collection<?>) inputElement;
                    return models.toArray();
                }
                return new Object[0];
            }
        });
        cbType.setLabelProvider(new LabelProvider());
        Label lblFunction = new Label(compositeCategory, SWT.NONE);
        lblFunction.setText(Messages.Label_Option);
        // Create Function Type Combo
        cbOption = new ComboViewer(compositeCategory, SWT.READ_ONLY);
        cbOption.addSelectionChangedListener(cbOptionSelectionListener);
        cbOption.getCombo().setLayoutData(
                new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        // Same Collection-to-array provider as the category combo.
        cbOption.setContentProvider(new IStructuredContentProvider() {

            @Override
            public Object[] getElements(Object inputElement) {
                if (inputElement instanceof Collection<?>) {
                    Collection<?> models = (Collection<?>) inputElement;
                    return models.toArray();
                }
                return new Object[0];
            }
        });
        cbOption.setLabelProvider(new LabelProvider());

        // Titled group whose scrolling area holds one row per application.
        Group applSelectionGroup = new Group(container, SWT.NONE);
        applSelectionGroup.setLayout(
                new GridLayout(1, false));
        applSelectionGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        applSelectionGroup.setText(Messages.Application_selection);

        // The minimum size set here is computed while the composite is empty; initComposite resets
        // it after rows are added so that scrolling covers them.
        ScrolledComposite scroll = new ScrolledComposite(applSelectionGroup,
                SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        scroll.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        scroll.setExpandHorizontal(true);
        scroll.setExpandVertical(true);
        
        Composite composite = new Composite(scroll, SWT.NULL);
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        // Three columns per application: radio button, icon, then name and description.
        composite.setLayout(new GridLayout(COL_NUM, false));
        scroll.setContent(composite);
        scroll.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        scroll.layout(true);

        // The group gets the inner composite. initComposite and createContent cast that
        // composite's parent to ScrolledComposite, which holds because of the nesting built here.
        applicationSettingGroup = new ApplicationSettingGroup(composite, validationCallback);

        // "Show supported Applications" checkbox
        showSupportedCheckBox = new Button(container, SWT.CHECK);
        showSupportedCheckBox.setText(Messages.show_Supported_Applications);
        // Checked before the listener is added, and setSelection sends no event anyway.
        showSupportedCheckBox.setSelection(true);
        showSupportedCheckBox.addSelectionListener(checkboxSelectionListener);
        return container;
    }

    /**
     * Returns the "application" entries of the rtos app list that pass doValidate, in list order
     * and without duplicates. A null rtos, or a missing app node or app list, gives an empty list.
     * Status does not override equals, so only the exact Status.OK_STATUS object that doValidate
     * returns on success counts as a pass.
     */
    private Collection<Application> getFilteredApp(RTOS rtos)
    {
        Collection<Application> defaultApplist = new LinkedList<>();
        defaultApplist = (rtos != null && rtos.getPackage().getAppNode() != null
				&& rtos.getPackage().getAppNode().getAppList() != null)
				? ModelUtility.getApps(rtos.getPackage().getAppNode().getAppList(), "application")
				: defaultApplist;
        Collection<Application> filteredAppLists = new LinkedList<>();

        for (Application app : defaultApplist) {
            IStatus status = applicationSettingGroup.doValidate(app, settingSupportAttribute);
            if (status.equals(Status.OK_STATUS) && !filteredAppLists.contains(app)) {
                filteredAppLists.add(app);
            }
        }
        return filteredAppLists;
    }

    /**
     * Unchecked gives every "application" entry with no validation; checked gives the validated
     * list from getFilteredApp. The unchecked branch reads rtos without a null check, so rtos must
     * already be set.
     */
    private Collection<Application> reloadAppListBasedOnCheckboxStatus(boolean checkboxSelection)
    {
    	Collection<Application> collectionApp;
		if (!checkboxSelection) {
			collectionApp = ModelUtility.getApps(rtos.getPackage().getAppNode().getAppList(),
					"application");
		} else {
			collectionApp = getFilteredApp(rtos);
		}
        return collectionApp;
    }

    /**
     * With currentOption "All", the first iteration makes filteredApps the given collection itself
     * and stops; an empty input leaves filteredApps unchanged. Otherwise each app's filter option
     * string is split on semicolons, dropping surrounding spaces, and the app is appended if any
     * token is "All" or equals currentOption, ignoring case. Example: "Network ; USB" with
     * currentOption "usb" gives tokens Network and USB, so the app is added.
     */
    private void reloadAppListBasedOnOption(Collection<Application> applist)
    {
        Collection<Application> applicationlist = applist;
        for (Application app : applist) {
            // The checkbox half of this test is true in either state, so only currentOption
            // decides.
            if ((showSupportedCheckBox.getSelection() || !showSupportedCheckBox.getSelection())
                    && DEFAULT_ALL.equalsIgnoreCase(currentOption)) {
                filteredApps = applicationlist;
                break;
            }
            String filterOption = app.getFilterOption();
            List<String> items = Arrays.asList(filterOption.split("\\s*;\\s*"));
            for (String option : items) {
                if ((DEFAULT_ALL.equalsIgnoreCase(option)
                        || currentOption.equalsIgnoreCase(option))
                        && !filteredApps.contains(app)) {
                    filteredApps.add(app);
                }
            }
        }
    }

    /**
     * Clears the list, then recomputes validated applications when the checkbox is on. When it is
     * off, initComposite lists every application instead, because handleShowHideCombobox has just
     * set the option index to 0.
     */
    private void updateApplicationList()
    {
        filteredApps.clear();
        if (showSupportedCheckBox.getSelection()) {
            filteredApps = getFilteredApp(rtos);
            applicationSettingGroup.initComposite();
        } else {
            applicationSettingGroup.initComposite();
        }
    }
    
    @Override
    public String getDescription() {
        return Messages.Application_page_description;
    }
    
    /**
     * This method is called to persist values in model to the selected
     * project before generation process.
     *
     * @param model
     */
    @Override
    public void saveSettings(@NonNull Map<@NonNull String, @Nullable Object> model) {
        // Stores the selected application's value, or "bare" or "" in the cases handled by
        // getSelectedApplicationValue.
        model.put("com.velrator.smc.rtos.e2studio.rtosAssit.application",
                applicationSettingGroup.getSelectedApplicationValue());
    }
    
    /**
     * This method is called to validate before process project.
     */
    @Override
    public @Nullable IStatus validate() {
        // Passing null validates the selected radio button. With nothing selected the result is
        // Status.OK_STATUS.
        return applicationSettingGroup.doValidate(null, settingSupportAttribute);
    }
    
    /**
     * True only when the RTOS instance in the model is one of the three handled types and
     * isAppsExisted finds applications. Because of short-circuit evaluation, isAppsExisted, which
     * also sets rtos, runs only once a type matched.
     */
    @Override
    public boolean canDisplay(@NonNull Map<@NonNull String, @Nullable Object> model) {
        if ((!isAzureSelect(model)
				&& !isAWSFreeRTOSSelect(model)
				&& !isFreeRTOSLTSSelect(model))
						|| !isAppsExisted(model)) {
            return false;
        }
        return true;
    }

    /**
     * Maps the instance id to a type name and compares it case-insensitively; a missing
     * "rtosInstance" entry gives false.
     */
    private boolean isAzureSelect(@NonNull Map<@NonNull String, @Nullable Object> model) {
		IRtosInstance rtosIntInstance = (IRtosInstance) model.get("rtosInstance");
		if (rtosIntInstance != null) {
			String rtosType = PGSupportUtility.convertRTOSType(rtosIntInstance.getId());
			if (rtosType.equalsIgnoreCase("AzureRTOS")) {
				return true;
			}
		}
		return false;

	}
    
    /**
     * Same test as isAzureSelect for another type name.
     */
    private boolean isAWSFreeRTOSSelect(@NonNull Map<@NonNull String, @Nullable Object> model) {
		IRtosInstance rtosIntInstance = (IRtosInstance) model.get("rtosInstance");
		if (rtosIntInstance != null) {
			String rtosType = PGSupportUtility.convertRTOSType(rtosIntInstance.getId());
			if (rtosType.equalsIgnoreCase("Amazon FreeRTOS")) {
				return true;
			}
		}
		return false;

	}
    
    /**
     * Same test as isAzureSelect for a third type name.
     */
    private boolean isFreeRTOSLTSSelect(@NonNull Map<@NonNull String, @Nullable Object> model) {
		IRtosInstance rtosIntInstance = (IRtosInstance) model.get("rtosInstance");
		if (rtosIntInstance != null) {
			String rtosType = PGSupportUtility.convertRTOSType(rtosIntInstance.getId());
			if (rtosType.equalsIgnoreCase("FreeRTOSLTS")) {
				return true;
			}
		}
		return false;

	}

    /**
     * As a side effect, resolves and stores the rtos model for the model's version and type, which
     * every other method then reads. It returns true only if that model lists at least one
     * "application". An empty or null version returns before rtos is touched, and an unmatched
     * type leaves rtos as it was.
     */
    private boolean isAppsExisted(@NonNull Map<@NonNull String, @Nullable Object> model)
    {
		String rtosVersion = PGSupportUtility.getRTOSVersion(model);
		if (rtosVersion == null || rtosVersion.isEmpty()) {
			return false;
		}
		String rtosType = PGSupportUtility.getRTOSType(model);
		if (rtosType.equalsIgnoreCase("Amazon FreeRTOS")) {
			// Blanks are removed before the manager lookup, so the two-word type name becomes one
			// word.
			rtosType = rtosType.replaceAll("\\s+", ""); // Remove blanks RTOS name
			rtos = RTOSManager.getRtosByType(rtosType, rtosVersion);
		} else if (rtosType.equalsIgnoreCase("AzureRTOS")) {
			rtos = ModelUtility.getAzureRTOS(rtosVersion);
		} else if (rtosType.equalsIgnoreCase("FreeRTOSLTS")) {
			rtos = ModelUtility.getFreeRTOSLTS(rtosVersion);
		}

		Collection<Application> apps = new LinkedList<>();
        // Same guard as getFilteredApp: a null rtos, or a missing app node or app list, counts as
        // no applications.
        apps = (rtos != null && rtos.getPackage().getAppNode() != null
                && rtos.getPackage().getAppNode().getAppList() != null)
                        ? ModelUtility.getApps(rtos.getPackage().getAppNode().getAppList(),
                                "application")
                        : apps;
        return apps != null && !apps.isEmpty();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("null")
	public void updateFromModel(@NonNull Map<@NonNull String, @Nullable Object> model)
    {
        // Cleared first, so when the page cannot show, the map stays empty.
        settingSupportAttribute.clear();
        if ((!isAzureSelect(model)
				&& !isAWSFreeRTOSSelect(model)
				&& !isFreeRTOSLTSSelect(model))
				|| !isAppsExisted(model)) {
            // Forgetting the previous values makes the next displayable model rebuild everything.
            this.rtos = null;
            this.previousVersion = "";
            this.previousBoard = "";
            this.previousDevice = "";
            settingSupportAttribute.clear();
        } else {
	        String rtosVersion = PGSupportUtility.getRTOSVersion(model);
	        String device = PGSupportUtility.getDevice(model);
			String toolchain = PGSupportUtility.getToolChainFromAttribute(model);
			String group = PGSupportUtility.getPlatform(device).getGroup();
			String series = PGSupportUtility.getPlatform(device).getSeries();
			String board = PGSupportUtility.getBoardId(model);
            IPlatform platform = PGSupportUtility.getPlatform(device);
            // Stays empty when the device has no platform; doValidate raises its SC version error
            // only for four-character versions, so an empty one never triggers it.
            String scVersion = "";
            if (platform != null) {
            	scVersion = PlatformUtils.getSCProductVersionNum(platform);;
            }
			// These entries feed doValidate, isDeviceSupport and the category filtering.
			settingSupportAttribute.put("toolchain", toolchain);
        	settingSupportAttribute.put("board", board);
        	settingSupportAttribute.put("series", series);
        	settingSupportAttribute.put("group", group);
        	settingSupportAttribute.put("device", device);
        	settingSupportAttribute.put("scversion", scVersion);

            // A version change rebuilds here, and the board and device check below can rebuild
            // again in the same call. On the first valid model, previousBoard is "", so a
            // non-empty board causes a second rebuild.
            if (rtosVersion != null && !rtosVersion.isEmpty()
                    && !this.previousVersion.equalsIgnoreCase(rtosVersion)) {
                handleShowHideCombobox();
                updateApplicationList();
                container.layout();
                this.previousVersion = rtosVersion;
            }

			if (!this.previousBoard.equalsIgnoreCase(board)
					|| !this.previousDevice.equalsIgnoreCase(device)) {
	            handleShowHideCombobox();
                updateApplicationList();
                container.layout();
				this.previousBoard = board;
				this.previousDevice = device;
			}
        }
    }

    /**
     * Resets both combos to index 0, then shows the category row only if the rtos model has
     * categories. gridData.exclude removes the hidden row's space from the grid. It reads rtos
     * without a null check; updateFromModel calls it only after isAppsExisted has set rtos.
     */
    private void handleShowHideCombobox()
    {
        filteredApps.clear();

        cbType.getCombo().select(0);
        cbType.refresh();

        cbOption.getCombo().select(0);
        cbOption.refresh();

        // createPartControl normally sets this GridData; a new one is created only if none is
        // present.
        GridData gridData = (GridData) compositeCategory.getLayoutData();
        if (gridData == null) {
            gridData = new GridData();
            compositeCategory.setLayoutData(gridData);
        }

        if (rtos.getPackage().getAppNode().getCategoryList() != null
                && !rtos.getPackage().getAppNode().getCategoryList().isEmpty()) {
            compositeCategory.setVisible(true);
            gridData.exclude = false;
            updateComboContent();
        } else {
            compositeCategory.setVisible(false);
            gridData.exclude = true;
        }
    }

    /**
     * Fills the category combo with "All" plus the distinct filtered category names, and leaves
     * the option combo holding only "All" until a category is chosen. Both are set to index 0.
     */
    private void updateComboContent()
    {
        Collection<FilterCategory> filterCategories = ModelUtility.filterXMLData(
        		rtos.getPackage().getAppNode().getCategoryList(),
                settingSupportAttribute);
        List<Object> categoriesList = new ArrayList<>();
        for (FilterCategory categ : filterCategories) {
        	if (!categoriesList.contains(categ.getName()))
        		categoriesList.add(categ.getName());
        }
        List<Object> objects = categoriesList;
        objects.add(0, DEFAULT_ALL);

        cbType.setInput(objects);
        cbType.refresh();

        cbType.getCombo().select(0);

        List<Object> objectsOption = new LinkedList<>();
        objectsOption.add(0, DEFAULT_ALL);
        cbOption.setInput(objectsOption);
        cbOption.refresh();
        cbOption.getCombo().select(0);
    }
    
    /**
     * Builds and tracks the application rows inside the scrolled composite. It reads the outer
     * page's rtos, filteredApps, checkbox, option combo and setting attributes. The three lists
     * hold, in display order, the controls of each row.
     */
    private class ApplicationSettingGroup
    {

        /**
         * One radio button per shown row, in display order; each button's data is the
         * application's value.
         */
        private java.util.List<Button> buttons = new ArrayList<>();
        private java.util.List<Composite> imagesContainers = new ArrayList<>();
        private java.util.List<Composite> labelsContainers = new ArrayList<>();
        private Font lblNameFont;
        private Composite applicationComp;
        private IValidationCallback validationCallback;
        /**
         * Each icon is scaled to 49 by 40 pixels.
         */
        private static final int MAX_IMAGE_HEIGHT = 40;
        private static final int MAX_IMAGE_WIDTH = 49;

        /** Path of the application icon. */
        public static final String ICON_PATH = "icons/application.png";

        public ApplicationSettingGroup(Composite parent, IValidationCallback validationCallback)
        {
            applicationComp = parent;
            this.validationCallback = validationCallback;
        }

        /**
         * Disposes the old rows, then does nothing more when rtos is null. The rows come from the
         * full app list when the checkbox is off and no specific option is chosen, and from
         * filteredApps otherwise. Counting starts at 1 so that the first row is preselected, and
         * setDefaultApp runs only when at least one row exists.
         */
        public void initComposite() {
            dispose();
            if (rtos == null) {
                return;
            }
            Collection<Application> apps = null;
            apps = (rtos.getPackage().getAppNode() != null
                    && rtos.getPackage().getAppNode().getAppList() != null
                    && !showSupportedCheckBox.getSelection()
                    && cbOption.getCombo().getSelectionIndex() <= 0) ? ModelUtility.getApps(
                            rtos.getPackage().getAppNode().getAppList(), "application") : filteredApps;
            if (apps != null && !apps.isEmpty()) {
                int count = 0;
                for (Application app : apps) {
                    count++;
                    // Create content application
                    createContent(applicationComp, app, count);
                }
                // Size hints pin the scrolled composite to its current client area, and the
                // minimum size is computed at that width, so extra rows scroll vertically and text
                // wraps to the width.
                Rectangle r = ((ScrolledComposite) applicationComp.getParent()).getClientArea();
    			GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
				gridData.heightHint = r.height;
				gridData.widthHint  = r.width;
				((ScrolledComposite) applicationComp.getParent()).setLayoutData(gridData);
                ((ScrolledComposite) applicationComp.getParent()).setContent(applicationComp);
                ((ScrolledComposite) applicationComp.getParent())
                  .setMinSize(applicationComp.computeSize(r.width, SWT.DEFAULT));
                setDefaultApp();
            }

        }

		/**
		 * Keeps the current selection if it validates. Otherwise it tries the buttons in order and
		 * keeps the first that validates. Example: rows A, B, C where A fails and B passes ends
		 * with B selected. If none pass, the first button is selected again. buttons is non-empty
		 * here because initComposite calls this only after adding rows.
		 */
		private void setDefaultApp() {
			IStatus status = doValidate(null, settingSupportAttribute);
			if (Status.OK_STATUS.equals(status)) {
				return;
			}
			// Clearing every radio first matters because doValidate with null checks the first
			// selected button, so each trial must be the only selection.
			for (Button button : buttons) {
				button.setSelection(false);
			}
			boolean isAppSelected = false;
			for (Button button : buttons) {
				button.setSelection(true);
				status = doValidate(null, settingSupportAttribute);
				if (Status.OK_STATUS.equals(status)) {
					isAppSelected = true;
					break;
				} else {
					button.setSelection(false);
				}				
			}
			if (!isAppSelected) {
				buttons.get(0).setSelection(true);
			}
			// Lets the wizard refresh its status after the programmatic selection changes, which
			// send no events.
			validationCallback.performValidate();
		}

        /**
         * Adds one application's three grid cells: radio button, scaled icon, and a wrapping name
         * label with a link-capable description. Clicks on the icon, name or description select
         * the radio. appPosition 1 preselects the row, and the wizard validates after each row is
         * added.
         */
        private void createContent(Composite parent, Application app, int appPosition)
        {
            Button applicationButton = new Button(parent, SWT.RADIO);
			applicationButton.setLayoutData(
					new GridData(SWT.CENTER, SWT.CENTER, false, false));

            Composite imgContainer = new Composite(parent, SWT.NONE);
            imgContainer.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));
            imgContainer
                    .setLayout(new GridLayout(1, false));
            Label lblImage = new Label(imgContainer, SWT.NONE);
			lblImage.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));

            // The scaled copy is a new Image; both it and the loaded image are disposed when the
            // icon label is disposed.
            Image resourceImage = ResourceUtility.getImageResource(ICON_PATH);
            Image applicationImage = new Image(Display.getDefault(),
                    resourceImage.getImageData().scaledTo(MAX_IMAGE_WIDTH, MAX_IMAGE_HEIGHT));

            lblImage.addDisposeListener(e -> {
                applicationImage.dispose();
                resourceImage.dispose();
            });
            lblImage.setImage(applicationImage);

            Composite lblContainer = new Composite(parent, SWT.WRAP);
            GridData containerGridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
            lblContainer.setLayoutData(containerGridData);
            GridLayout containerGridLayout = new GridLayout(1, false);
            lblContainer.setLayout(containerGridLayout);
            Label lblName = new Label(lblContainer, SWT.WRAP);
            GridData lblnameGridData = new GridData(SWT.FILL, SWT.CENTER, true, true);
            lblName.setLayoutData(lblnameGridData);
            Link linkDescription = new Link(lblContainer, SWT.WRAP);
            GridData linkDesGridData = new GridData(SWT.FILL, SWT.CENTER, true, true);
            linkDescription.setLayoutData(linkDesGridData);
            // SWT sets e.text to the href of the clicked anchor, which formatHyperlinks fills with
            // the anchor text. Opening failures are only logged.
            linkDescription.addSelectionListener(new SelectionAdapter() {

                @Override
                public void widgetSelected(SelectionEvent e) {
                    try {
                        PlatformUI.getWorkbench().getBrowserSupport().getExternalBrowser()
                                .openURL(new URI(e.text).toURL());
                    } catch (PartInitException | MalformedURLException | URISyntaxException ex) {
                        LogUtils.logException(ex);
                    }
                }
            });

            String nameText = app.getName();
            String descriptionText = app.getDescription();

            Rectangle r = ((ScrolledComposite) applicationComp.getParent()).getClientArea();
            // The name limit is the untrimmed name length, so the trimmed name is never cut. The
            // description limit is the client-area width in pixels used as a character count; for
            // example, a width of 400 keeps at most 400 characters.
            int maxNameLength = app.getName().length();
            int maxDescriptionLength = r.width ;
            // nameText
            nameText = nameText.trim();
            if (nameText.length() > maxNameLength) {
                nameText = nameText.substring(0, maxNameLength);
            }
            // descriptionText
            descriptionText = descriptionText.trim();
            if (descriptionText.length() > maxDescriptionLength) {
                descriptionText = descriptionText.substring(0, maxDescriptionLength);
            }
            String formatDescriptionText = formatHyperlinks(descriptionText);

            lblName.setText(nameText);
            // A new bold font; the dispose listener on the name label frees it with the row.
            Font aFont = getFont(lblName);
            lblName.addDisposeListener(e -> aFont.dispose());
            lblName.setFont(aFont);
            linkDescription.setText(formatDescriptionText);

            // Only the first row starts selected; setDefaultApp may move the selection.
            if (appPosition == 1) {
                applicationButton.setSelection(true);
            }
            // getSelectedApp and getSelectedApplicationValue look the application up again by this
            // value.
            applicationButton.setData(app.getValue());
            applicationButton.addSelectionListener(new SelectionListener() {

                @Override
                public void widgetSelected(SelectionEvent e)
                {
                    // A radio that loses its selection also gets a Selection event, so only the
                    // newly selected button triggers validation.
                    if (applicationButton.getSelection()) {
                        validationCallback.performValidate();
                    }
                }

                @Override
                public void widgetDefaultSelected(SelectionEvent e)
                {

                }
            });
            // Icon, name and description each forward clicks to this row's radio button.
            hookEvent(lblImage, applicationButton);
            hookEvent(lblName, applicationButton);
            hookEvent(linkDescription, applicationButton);
            buttons.add(applicationButton);
            labelsContainers.add(lblContainer);
            imagesContainers.add(imgContainer);

            // Get default font of Label
            lblNameFont = lblName.getFont();
            validationCallback.performValidate();
        }

        /**
         * Rewrites each "<a>text</a>" as an anchor whose href is the trimmed text, so the link's
         * selection event carries it. Example: "<a> u </a>" becomes <a href="u">u</a>. Text with
         * no anchor is returned unchanged.
         */
        private String formatHyperlinks(String text)
        {
            String regex = "<a>(.*?)</a>";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(text);

            if (matcher.find()) {
                StringBuffer result = new StringBuffer();
                // The first find only tests for a match, so reset makes the loop start again from
                // the beginning.
                matcher.reset();
                while (matcher.find()) {
                    String url = matcher.group(1).trim();
                    String replacement = "<a href=\"" + url + "\">" + url + "</a>";
                    matcher.appendReplacement(result, replacement);
                }
                matcher.appendTail(result);
                return result.toString();
            } else {
                return text;
            }
        }

        /**
         * Bold version of the label's first FontData with the same name and height. The caller
         * owns the new Font and must dispose it.
         */
        private Font getFont(Label label) {
            FontData fontData = label.getFont().getFontData()[0];
            return new Font(Display.getDefault(),
                    new FontData(fontData.getName(), fontData.getHeight(), SWT.BOLD));
        }

        /**
         * Disposing each button and both containers removes all three grid cells of every row. The
         * child labels go with their containers, which fires the image and font dispose listeners.
         */
        private void dispose() {
            for (Button button : buttons) {
                button.dispose();
            }
            buttons.clear();
            for (Composite lableComposite : labelsContainers) {
                lableComposite.dispose();
            }
            labelsContainers.clear();
            for (Composite imageComposite : imagesContainers) {
                imageComposite.dispose();
            }
            imagesContainers.clear();
            if (lblNameFont != null) lblNameFont.dispose();
        }

        /**
         * On mouse down or double click, clears every radio, selects this row's button, and sends
         * it a Selection event so its listener runs validation. Radio buttons do not react to
         * clicks on the other controls of the row without this.
         */
        private void hookEvent(Control control, Button button)
        {
            hookRecursive(control, event -> {
                if (event.type == SWT.MouseDoubleClick || event.type == SWT.MouseDown) {
                    // Update all buttons
                    for (Button btnCurrent : buttons) {
                        if (btnCurrent.getSelection()) {
                            btnCurrent.setSelection(false);
                        }
                    }
                    button.setSelection(true);
                    button.notifyListeners(SWT.Selection, event);
                }
            });
        }

        /**
         * Adds the listener to the given control only, not to its children.
         */
        private void hookRecursive(Control control, Listener listener)
        {
            control.addListener(SWT.MouseDoubleClick, listener);
            control.addListener(SWT.MouseDown, listener);
        }

        /**
         * Value stored by saveSettings. Without rows the result is "bare". With rows and a
         * selected button, it is that application's value, or "bare" if the lookup fails or the
         * app node is missing. With rows but no selection, or rows and a null rtos, it is "".
         */
        public String getSelectedApplicationValue() {
            if (rtos != null) {
                if (!buttons.isEmpty() && rtos.getPackage().getAppNode() != null) {
                    Collection<Application> apps = rtos.getPackage().getAppNode().getAppList();
                    for (Button button : buttons) {
                        if (button.getSelection()) {
                            Application app = ModelUtility.getApp(apps, "application",
                                    button.getData().toString());
                            return (app != null) ? app.getValue() : "bare";
                        }
                    }
                } else {
                    return "bare";
                }
            }
            return buttons.isEmpty() ? "bare" : "";
        }

		/**
		 * Validates one application, either the given one or, with null, the selected row's. It
		 * returns the Status.OK_STATUS object itself on success, which callers compare by
		 * identity. The SC version check comes first. The device checks run only when the device
		 * has a platform and no memory requirement fits it, and they report toolchain, board, bank
		 * mode, part number, series and group problems in that priority.
		 */
		public IStatus doValidate(Application applicationFilter, Map<String, Object> settingSupportAttribute) {
			// toString is called on each entry, so the map must hold non-null values for these
			// keys.
			String toolchain = settingSupportAttribute.get("toolchain").toString();
			String board = settingSupportAttribute.get("board").toString();
			String serie = settingSupportAttribute.get("series").toString();
			String group = settingSupportAttribute.get("group").toString();
			String scVersion = settingSupportAttribute.get("scversion").toString();
			IStatus status = Status.OK_STATUS;
			Application app = null;
			if (applicationFilter == null){
				app = getSelectedApp();
			} else {
				app = applicationFilter;
			}

            // With no application to check, the result is success, so validate passes when nothing
            // is selected.
            if(app == null){
				return status;
			}

            // Custom user boards are left out of the board list shown in the board error message.
            Collection<String> boardsWithoutCustom = app.getBoards().stream()
                    .filter(b -> !ModelUtility.isCustomUserBoard(b))
                    .collect(Collectors.toCollection(LinkedList::new));

            // Collected only for the part-number error message and for the board-error condition
            // below.
            Collection<String> partnumberExpression = new LinkedList<String>();
            if (!app.getFilterPartNumbers().isEmpty()) {
                for (FilterPartNumber partnumber : app.getFilterPartNumbers()) {
                    partnumberExpression.add(partnumber.getFilterPartNumber());
                }
            }

            // Check SC Version compatibility
            boolean scVersionCondition = ModelUtility.isSupportSCVersion(app, scVersion);

            // Display error message
            if (!scVersionCondition && scVersion.length() == 4) {
            	// Reached only when the SC version is unsupported and is exactly four characters
            	// long. The error shows the formatted current version and, if the application
            	// declares one, its supported version.
            	String formattedVersion = PlatformUtils.formatedSCversion(scVersion);
            	String packageSupportSCversion = "";
            	if(app.getScVersion() != null) {
            		packageSupportSCversion = PlatformUtils.formatedSCversion(app.getScVersion().getVersion());
            	}
                return new Status(IStatus.ERROR, "com.velrator.smc.rtos.e2studio",
                		MessageFormat.format(Messages.errorMessageapplicationSupportSCversion, formattedVersion, packageSupportSCversion));
            }

            //Check select device is supported or not.
            String device = (String) settingSupportAttribute.get("device");
            // The checks below run only for a device that resolves to a platform and for which
            // isDeviceSupport found no fitting memory requirement.
            if (device != null && PGSupportUtility.getPlatform(device) != null && !isDeviceSupport(device, app)) {
            	boolean isError = false;
            	String message = "";
                // An empty value on either side counts as a match; for example, an empty toolchain
                // passes any application.
                boolean toolchainCondition = toolchain.isEmpty() || app.getToolchains().isEmpty()
                        || app.getToolchains().contains(toolchain);
                boolean boardCondition = ModelUtility.isSupportBoard(board, app.getBoards());
                boolean seriesCondition = serie.isEmpty() || app.getSeries().isEmpty()
                        || app.getSeries().contains(serie);
                boolean groupCondition = group.isEmpty() || app.getGroups().isEmpty()
                        || app.getGroups().contains(group);
                // True for an empty device, or when the part number is supported and the board is
                // a custom user board.
                boolean partnumberCondition = device.isEmpty()
                        || (ModelUtility.isSupportPartNumber(app, device, group)
                                && ModelUtility.isCustomUserBoard(board));

                // Show error message
                if (!toolchainCondition) {
                    // The toolchain error returns at once, without the device-support text that
                    // the other errors get.
                    return new Status(IStatus.ERROR, "com.velrator.smc.rtos.e2studio",
                            MessageFormat.format(Messages.Application_Status, "toolchain",
                                    toolchain, app.getToolchains()));
                } else if (!boardCondition && (partnumberExpression.isEmpty() || !ModelUtility.isCustomUserBoard(board))) {
                    // Shows the board id, or for a custom board the custom-board label with the
                    // device in parentheses, together with the application's non-custom boards.
                    message = MessageFormat.format(Messages.Application_Status, "board",
                            (!ModelUtility.isCustomUserBoard(board)) ? board
                                    : Messages.Custom_user_board + " (" + device + ")",
                            boardsWithoutCustom);
                    isError = true;
                } else if (boardCondition && !ModelUtility.isCustomUserBoard(board)) {
					// For a supported non-custom board, a device id ending in "_DUAL" is taken as
					// the dual-bank selection, and the message names both the selected and the
					// required mode.
					if (!ModelUtility.validateBankModeSelection(null, app,
							toolchain, device, board)) {
						String selectMode = "";
						String requiredMode = "";
						if (device.endsWith("_DUAL")) {
							selectMode = Messages.dualBankModeMessage;
							requiredMode = Messages.singleBankModeMessage;
						} else {
							selectMode = Messages.singleBankModeMessage;
							requiredMode = Messages.dualBankModeMessage;
						}
						message = MessageFormat.format(Messages.appNotSupportBankMode,
								board, selectMode, requiredMode);
						isError = true;
					}
                } else if (!partnumberCondition && ModelUtility.isCustomUserBoard(board)) {
                    message = MessageFormat.format(Messages.Application_Status_For_PartNumber,
                            "device", device, partnumberExpression);
                    isError = true;
                } else if (!seriesCondition) {
                    message = MessageFormat.format(Messages.Application_Status, "series", serie,
                            app.getSeries());
                    isError = true;
                } else if (!groupCondition) {
                    message = MessageFormat.format(Messages.Application_Status, "group", group,
                            app.getGroups());
                    isError = true;
                }
                // deviceCondition holds when the application has no series, group, board or
                // part-number filters; with no toolchains as well, it places no filter at all.
                boolean deviceCondition =  app.getSeries().isEmpty()
                        && app.getGroups().isEmpty() && app.getBoards().isEmpty()
                        && app.getFilterPartNumbers().isEmpty();
                boolean isNoFilterApp = app.getToolchains().isEmpty()
                        && deviceCondition;
                boolean hasMemoryReq = !app.getMemoryRequirement().isEmpty() ? true : false;
                // The last character of the formatted message is replaced by the device-support
                // text from the memory tags, followed by ")".
                if (isError) {
                    StringBuilder messageBuilder = new StringBuilder(message);
                    messageBuilder.deleteCharAt(message.length() - 1);
                    ExtensionUtility.appendDeviceSupportFromMemoryTag(app, messageBuilder);
                    messageBuilder.append(")");

                    status = new Status(IStatus.ERROR, "com.velrator.smc.rtos.e2studio",
                    		messageBuilder.toString());
                } else if (isNoFilterApp && hasMemoryReq) {
                    message = MessageFormat.format(Messages.Application_Status, "", device, "");
                    StringBuilder messageBuilder = new StringBuilder(message);
                    messageBuilder.deleteCharAt(message.length() - 1);
                    ExtensionUtility.appendDeviceSupportFromMemoryTag(app, messageBuilder);
                    messageBuilder.deleteCharAt(message.length() - 1);
                    messageBuilder.deleteCharAt(message.length() - 1);
                    messageBuilder.append(")");
                    status = new Status(IStatus.ERROR, "com.velrator.smc.rtos.e2studio",
                    		messageBuilder.toString());
                }
            }
            return status;
        }

		/**
		 * Looks up the application of the first selected button in the full app list by its stored
		 * value; returns null when no button is selected.
		 */
		private Application getSelectedApp() {
			for (Button button : buttons) {
				if (button.getSelection()) {
					Collection<Application> apps = rtos.getPackage().getAppNode().getAppList();
					Application app = ModelUtility.getApp(apps, "application",
							button.getData().toString());
					return app;
				}
			}
			return null;
		}

		/**
		 * Copies the application's memory requirements and narrows them by the supported boards,
		 * device and setting attributes. It passes if any remaining requirement fits the platform:
		 * a RAM, ROM or pin count of 0 means no limit, and an empty part-number list accepts any
		 * platform id. Example: ROM 512 and 100 pins against a platform with ROM 1024 and 144 pins
		 * passes. An empty filtered list returns false. The caller has already checked that the
		 * platform exists.
		 */
		private boolean isDeviceSupport(String device, Application app) {
            Collection<MemoryRequirement> model = new LinkedList<>();
            model.addAll(app.getMemoryRequirement());
			Collection<MemoryRequirement> filteredModel = PGSupportUtility.filterXMLData(model,
					rtos.getPackage().getSupportedBoards(), device,
					settingSupportAttribute);

            IPlatform platform = PGSupportUtility.getPlatform(device);

            for (MemoryRequirement memReq : filteredModel) {
            	boolean ramCondition = (memReq.getRAMSize() == 0
            			|| memReq.getRAMSize() <= platform.getRamSize());
            	boolean romCondition = (memReq.getROMSize() == 0
            			|| memReq.getROMSize() <= platform.getRomSize());
            	boolean pinCondition = (memReq.getPinCount() == 0
            			|| memReq.getPinCount() <= platform.getPinCount());
				boolean partNumberCondition = (memReq.getPartNumbers().isEmpty()
						|| (memReq.getPartNumbers().contains(platform.getId())));

				if (ramCondition && romCondition && pinCondition && partNumberCondition) {
					return true;
				}
            }
            return false;
        }
    }
}
