/*
 * Builds the Summary page of a project configuration editor. It has a General section with groups
 * of links (overview, videos, what's new, documentation), chosen by device family and toolchain,
 * and a Summary section showing the selected device and a sortable table of configured components
 * with a status icon, a version and a per-configuration description. initialize must run before
 * createContents, because createContents reads the editor callback and the summary tool.
 * updateContent fills the device label and table when the page is switched to or refreshed, so it
 * needs the widgets createContents made. Section expansion state is stored per project in the
 * bundle's preference store, and status icons come from project problems and per-configuration
 * issue checkers.
 */
package com.velrator.smc.tools.summary.page;

import com.velrator.smc.content.Globals;
import com.velrator.smc.report.ReportItem;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.service.launch.IGenerationSettingHelper;
import com.velrator.smc.service.launch.ILaunchService;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.summary.BundleUtils;
import com.velrator.smc.tools.summary.Messages;
import com.velrator.smc.tools.summary.page.extension.IExtensionDocGuide;
import com.velrator.smc.tools.summary.tool.SummaryTool;
import com.velrator.smc.tools.summary.utility.GithubUtil;
import com.velrator.smc.tools.summary.utility.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AllocatorNotSupportConfiguration;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationDisabledChecker;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.ui.Activator;
import com.velrator.smc.ui.page.IConfigurationPage;
import com.velrator.smc.ui.page.IEditorPageSupport;
import com.velrator.smc.ui.utils.SmcSupport;
import com.velrator.smc.utility.ServiceReader;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map.Entry;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * The Summary page UI and content information of configuration component and
 * BSP common.
 *
 */
public class SummaryPage implements IConfigurationPage {

    /**
     * The page identifier that switchPage compares against; only a switch to this identifier
     * triggers a content update.
     */
    private static final String PAGE_ID = "Summary"; //$NON-NLS-1$
    /**
     * Decides how a clicked link opens: HELP shows a workbench help resource, SMART_BROWSER hands
     * the link value to a contributed document-guide extension, and EXTERNAL_BROWSER resolves a
     * URL through GithubUtil and opens it in the system browser.
     */
    private enum LinkType {
        HELP, SMART_BROWSER, EXTERNAL_BROWSER
    }
    /**
     * The four status images are created when the class is first loaded, so the workbench must
     * already be running; updateContent and the status helpers return and compare these exact
     * shared instances.
     */
    public final static Image ERROR_IMAGE = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJS_ERROR_TSK).createImage();
    public final static Image WARN_IMAGE = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJS_WARN_TSK).createImage();
    /**
     * NORMAL_IMAGE is the default result of both getImageStatus and getIssueImageStatus, meaning
     * no problem or issue was found.
     */
    public final static Image NORMAL_IMAGE = Activator.getImageDescriptor("icons/normal.png").createImage();
    public final static Image DISABLE_IMAGE = Activator.getImageDescriptor("icons/disable.png").createImage();

    // Component Service instance for obtaining the configured components
    private IComponentService componentService;
    // Label - preview information of selected target device
    private Label selectedDevice;
    // Table View - preview information of selected components
    private TableViewer selectedComponentTable;
    // Callback class of components
    private IEditorPageSupport editor;
    // SummaryTool handle
    private SummaryTool summaryTool;
    // Is content changed
    private boolean isDirty = false;

    /**
     * Obtained in createContents and passed to GithubUtil inside the link click handlers, so it
     * must be set before any external or FAQ link is clicked.
     */
    private IMessageService messageService;

    //Preference management
    private static IPreferenceStore fPreferenceStore;
    /**
     * Key prefixes for the persisted expansion state; the full key appends '$' and the project
     * name, so each project keeps its own state, for example prefix + "$" + "myProject".
     */
    public static final String SUMMARY_PAGE_GENERAL_SECTION_EXPAND = "SUMMARY_PAGE_GENERAL_SECTION_EXPAND"; //$NON-NLS-1$
    public static final String SUMMARY_PAGE_SUMMARY_SECTION_EXPAND = "SUMMARY_PAGE_SUMMARY_SECTION_EXPAND"; //$NON-NLS-1$
    /**
     * Read once in createContents; an empty value means the section opens expanded, and "collapse"
     * means it opens collapsed. A key never written also reads as empty, so sections start
     * expanded by default.
     */
    private String generalSectionExpand;
    private String summarySectionExpand;

    /**
     * Column index, 0 to 2, that the comparator passes to the label provider's getColumnText;
     * written by the header click listeners and read on every sort.
     */
    private int sortedColumn = 0; //The index of colum clicked (to sort)

    @Override
    public String getPageId() {
        return PAGE_ID;
    }

    @Override
    public String getPageName() {
        return Messages.SummaryPage_PageName;
    }

    @Override
    public String getPageDescription() {
        return Messages.SummaryPage_PageDescription;
    }

    @Override
    public Control createContents(Composite parent) {
        // Fetched here rather than in initialize; only the link handlers built further down use
        // it, and only when a link is clicked.
        messageService = Activator.getDefault().getService(IMessageService.class);

        // preference store
        fPreferenceStore = BundleUtils.getPreferenceStore();
        // Requires initialize to have set editor; the project name makes the preference key
        // project-specific.
        generalSectionExpand = fPreferenceStore.getString(SUMMARY_PAGE_GENERAL_SECTION_EXPAND + '$' + editor.getSMCProject().getName());
        summarySectionExpand = fPreferenceStore.getString(SUMMARY_PAGE_SUMMARY_SECTION_EXPAND + '$' + editor.getSMCProject().getName());

        // Create Parent Composite
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        composite.setLayout(new GridLayout(1, false));
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        // Create Form Toolkit
        FormToolkit toolkit = new FormToolkit(parent.getDisplay());
        // The toolkit owns colors and resources for the form widgets, so it is disposed together
        // with the page composite.
        composite.addDisposeListener(e -> toolkit.dispose());

        // Create General Information Section
        final Section generalInfoSection = toolkit.createSection(composite, Section.TITLE_BAR | Section.TWISTIE | Section.EXPANDED);
        // The section is created with EXPANDED, but setExpanded below overrides that from the
        // stored preference.
        generalInfoSection.setLayout(new GridLayout());
        GridData generalInfoLayoutData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);

        // Set widthHint equal to 0 to override default widthHint value
        // Because default widthHint is calculated with text's length
        generalInfoLayoutData.widthHint = 0;
        generalInfoSection.setLayoutData(generalInfoLayoutData);
        generalInfoSection.setText(Messages.SummaryPage_GeneralSection);
        // An empty stored value expands the section; "collapse" (written by the listener below)
        // keeps it closed.
        generalInfoSection.setExpanded(generalSectionExpand.isEmpty());
        generalInfoSection.addExpansionListener(new ExpansionAdapter() {
            @Override
            public void expansionStateChanged(ExpansionEvent e) {
                // Stores "collapse" when the user closes the section and an empty string when it
                // is opened, so the next createContents for this project restores the same state.
                String key = "collapse"; //$NON-NLS-1$
                if(generalInfoSection.isExpanded()) {
                    key = ""; //$NON-NLS-1$
                }
                fPreferenceStore.setValue(SUMMARY_PAGE_GENERAL_SECTION_EXPAND + '$' + editor.getSMCProject().getName(), key);
             }
          });

        // Create General Information Content
        Composite generalInfoComposite = toolkit.createComposite(generalInfoSection);
        generalInfoComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        // The content is filled before the section client is set, so the layout sees the finished
        // link elements.
        createGeneralInfoContent(generalInfoComposite);

        // Create toolbar
        ToolBarManager generalInfoToolbarManager = new ToolBarManager(SWT.FLAT);
        // The toolbar's parent is the section so it can be placed in the section title bar as its
        // text client.
        ToolBar generalInfoToolbar = generalInfoToolbarManager.createControl(generalInfoSection);

        // Create cursor for toolbar item
        generalInfoToolbar.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_HAND));

        // Create "HELP" action
        Action helpAction = new Action() {

            @Override
            public void run() {
                showHelp();
            }
        };
        helpAction.setToolTipText(Messages.SummaryPage_HelpTooltip);
        helpAction.setImageDescriptor(Activator.getImageDescriptor("icons/help.png"));
        generalInfoToolbarManager.add(helpAction);
        // update(true) forces the manager to build tool items for the action just added; without
        // it the toolbar stays empty.
        generalInfoToolbarManager.update(true);

        // Hook toolbar into section
        generalInfoSection.setTextClient(generalInfoToolbar);

        // Add contentComposite to Section
        generalInfoSection.setClient(generalInfoComposite);

        // Create Summary Section
        final Section sectionSummary = toolkit.createSection(composite, Section.TITLE_BAR | Section.TWISTIE | Section.EXPANDED);
        // widthHint 0 keeps the section from asking for the full width of its text, so it can
        // shrink with the editor.
        GridData summaryLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);

        // Set widthHint equal to 0 to override default widthHint value
        // Because default widthHint is calculated with text's length
        summaryLayoutData.widthHint = 0;
        sectionSummary.setLayoutData(summaryLayoutData);
        sectionSummary.setText(Messages.SummaryPage_ConfigurationSection);
        // Same rule as the General section: an empty stored value means expanded.
        sectionSummary.setExpanded(summarySectionExpand.isEmpty());
        sectionSummary.addExpansionListener(new ExpansionAdapter() {
            @Override
            public void expansionStateChanged(ExpansionEvent e) {
                String key = "collapse"; //$NON-NLS-1$
                if(sectionSummary.isExpanded()) {
                    key = ""; //$NON-NLS-1$
                }
                fPreferenceStore.setValue(SUMMARY_PAGE_SUMMARY_SECTION_EXPAND + '$' + editor.getSMCProject().getName(), key);
             }
          });


        // Create Summary Configurations
        Composite summaryComposite = toolkit.createComposite(sectionSummary);
        // Two columns hold label/value pairs; the component table below spans both.
        summaryComposite.setLayout(new GridLayout(2, false));
        summaryComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        toolkit.createLabel(summaryComposite, Messages.SummaryPage_BoardConfig, SWT.NONE);
        // Placeholder text until updateContent replaces it with the platform display name and
        // description.
        selectedDevice = toolkit.createLabel(summaryComposite, Messages.SummaryPage_CustomBoard, SWT.NONE);

        //Show code setting unless the -enable=cmake option is given for RX,RL78,RH850
        if (!isCmakeOptionEnabled(editor.getSMCProject()) && summaryTool != null && summaryTool.getCodeSetting() != null) {
            // The code-setting controls are added only when a summary tool with a code setting
            // exists and the cmake option is not active for this device.
            summaryTool.getCodeSetting().createComposite(summaryComposite, toolkit, this);
        }

        // This label and the empty label after it fill one row, so the table starts on a fresh
        // row.
        toolkit.createLabel(summaryComposite, Messages.SummaryPage_ComponentConfig, SWT.NONE);

        // Create empty label for alignment
        new Label(summaryComposite, SWT.NONE);

        // Create Component Table Content
        Table table = toolkit.createTable(summaryComposite, SWT.MULTI | SWT.RESIZE | SWT.BORDER | SWT.FULL_SELECTION| SWT.V_SCROLL| SWT.H_SCROLL);
        // Fills the remaining space in both columns; heightHint 145 gives the table a minimum
        // visible height, and widthHint 0 lets it shrink like the sections.
        GridData gridData2 = new GridData();
        gridData2.grabExcessVerticalSpace = true;
        gridData2.grabExcessHorizontalSpace = true;
        gridData2.verticalAlignment = GridData.FILL;
        gridData2.horizontalAlignment = GridData.FILL;
        gridData2.horizontalSpan = 2;
        gridData2.heightHint = 145;
        gridData2.widthHint = 0;
        table.setLayoutData(gridData2);
        table.setHeaderVisible(true);
        table.setLinesVisible(true);
        // The viewer wraps the table; its label provider, content provider and comparator are set
        // by setComponentTableHelpers, and its input by updateContent.
        selectedComponentTable = new TableViewer(table);

        // First column - Status column
        TableColumn componentCol = new TableColumn(table, SWT.LEFT);
        // Column widths are fixed starting values in pixels: 320, 100 and 460.
        componentCol.setWidth(320);
        componentCol.setText(Messages.SummaryPage_ComponentColumn_1);
        // The initial header indicator, column 0 ascending, matches the initial sortedColumn value
        // of 0, so the first sort and the header agree.
        table.setSortColumn(componentCol);
        table.setSortDirection(SWT.UP);
        // The index given here becomes sortedColumn when this header is clicked, and must match
        // the column order the label provider uses.
        addSelectionListener(componentCol, 0);

        // Second column - Version column
        TableColumn versionCol = new TableColumn(table, SWT.LEFT);
        versionCol.setWidth(100);
        versionCol.setText(Messages.SummaryPage_ComponentColumn_2);
        addSelectionListener(versionCol, 1);

        // Third column - Message
        TableColumn configCol = new TableColumn(table, SWT.LEFT);
        configCol.setWidth(460);
        configCol.setText(Messages.SummaryPage_ComponentColumn_3);
        addSelectionListener(configCol, 2);

        // Must run after the viewer exists; the table stays empty until updateContent sets its
        // input.
        setComponentTableHelpers();

        // Add contentComposite to Section
        sectionSummary.setClient(summaryComposite);

        // For RZA2 devices the editor activates the Clock page and then the Summary page again, so
        // the Clock page has been activated once before the summary is shown.
        if(PlatformInfoUtil.isDeviceForRZA2(editor.getSMCProject())) {
            editor.activeConfigurationPage("Clock");//$NON-NLS-1$
            editor.activeConfigurationPage("Summary");//$NON-NLS-1$
        }
        return composite;
    }

    /**
     * Returns true only when the eclipse.commands system property contains "-enable=cmake" and the
     * project's device is RX, RL78 or RH850. For example, the option on an RZ device gives false,
     * and an absent property also gives false.
     */
    private boolean isCmakeOptionEnabled(ISMCProject project) {
        // In an Eclipse runtime this property holds the launch command-line arguments; it is null
        // when not set, which the check below handles.
        String command = System.getProperties().getProperty("eclipse.commands");
        if(null!= command && command.contains("-enable=cmake")) {
            if(PlatformInfoUtil.isDeviceForRX(project)
                    || PlatformInfoUtil.isDeviceForRL78(project)
                    || PlatformInfoUtil.isDeviceForRH850(project)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Create General Information Content Composite
     * @param generalInfoComposite - composite holding the general information
     */
    private void createGeneralInfoContent(Composite generalInfoComposite) {
        // Four ordered maps map a link's display text to an identifier, a URL or a help path,
        // which the GeneralInfoElement resolves according to its LinkType. A LinkedHashMap keeps
        // insertion order, and putting an existing key replaces the value but keeps its position.
        // For example, the default VideoLink1 entry is overwritten per family and still shows
        // first.
        ImageDescriptor summaryImage = null;
        LinkedHashMap<String, String> overviewLinks = new LinkedHashMap<>();
        LinkedHashMap<String, String> videoLinks = new LinkedHashMap<>();
        LinkedHashMap<String, String> whatsnewLinks = new LinkedHashMap<>();
        LinkedHashMap<String, String> documentationLinks = new LinkedHashMap<>();
        final String familyId;
        // The toolchain name matters only in the branches taken when SmcSupport.isNoneWorkbench()
        // is true.
        String toolChainName = PlatformInfoUtil.getToolChain(editor.getSMCProject());

        // Default overview link
        overviewLinks.put(Messages.SummaryPage_GeneralInfo_OverviewLink, "scpage");

        // Default video links
        videoLinks.put(Messages.SummaryPage_GeneralInfo_VideoLink1, "https://www.chipmaker.example/video/smart-configurator-introduction");
        videoLinks.put(Messages.SummaryPage_GeneralInfo_VideoLink2, "video");

        // Default whatsnew link
        whatsnewLinks.put(Messages.SummaryPage_GeneralInfo_WhatsnewLink, "whats-new");

        // The switch and the later equals calls require a non-null family id; an unrecognised
        // family falls to default and keeps the default links and no summary image.
        familyId = PlatformUtility.getFamilyId(editor.getSMCProject());
        switch (familyId) {
            case "ASSP_RISCV":
                // ASSP family RISCV
                summaryImage = Activator.getImageDescriptor("icons/summary_RISCV.png");
                videoLinks.put(Messages.SummaryPage_GeneralInfo_VideoLink1, "https://www.chipmaker.example/video/introduction-smart-configurator-risc-v-family");
                whatsnewLinks.put(Messages.SummaryPage_GeneralInfo_ReleaseHistoryLink, "releasenotes");
                // The first documentation entry depends on whether the page runs inside the
                // workbench; API manual is appended after it, so it always comes second.
                if (!SmcSupport.isNoneWorkbench()) {
                    // E2 Studio
                    documentationLinks.put(Messages.SummaryPage_GeneralInfo_DocLink1, "userguidee2s");
                }else
                {
                    documentationLinks.put(Messages.SummaryPage_GeneralInfo_DocLink1, "userguideiar");
                }
                documentationLinks.put(Messages.SummaryPage_GeneralInfo_DocLink6, "apimanual");
                break;
            case "RX":
                // ASSP family RX
                videoLinks.put(Messages.SummaryPage_GeneralInfo_VideoLink1, "https://www.chipmaker.example/video/introduction-smart-configurator-rx-family");
                whatsnewLinks.put(Messages.SummaryPage_GeneralInfo_ReleaseHistoryLink, "releasenotes");
                summaryImage = Activator.getImageDescriptor("icons/summary_RX.png");
                if (!SmcSupport.isNoneWorkbench()) {
                    // E2 Studio
                    documentationLinks.put(Messages.SummaryPage_GeneralInfo_DocLink1, "userguidee2s");
                } else {
                    // Outside the workbench, an RX toolchain other than rxc or iccrx adds no
                    // DocLink1 entry, leaving only the API manual link.
                    if (toolChainName.equals("rxc")) {
                        // CS toolchain
                        documentationLinks.put(Messages.SummaryPage_GeneralInfo_DocLink1, "userguidecs");
                    } else if(toolChainName.equals("iccrx")) {
                        // IAR toolchain
                        documentationLinks.put(Messages.SummaryPage_GeneralInfo_DocLink1, "userguideiar");
                    }
                }
                documentationLinks.put(Messages.SummaryPage_GeneralInfo_DocLink6, "apimanual");
                break;
            // RZ replaces the overview value with a help-system path that the HELP link type
            // opens, and adds no documentation entries, so its documentation element can only hold
            // the workbench-only entries added later.
            case "RZ":
                // ASSP family RZ
                summaryImage = Activator.getImageDescriptor("icons/summary_RZA2M.png");
                overviewLinks.put(Messages.SummaryPage_GeneralInfo_OverviewLink, "/com.velrator.smc.rza2m.help/html/Smc_p1_concept.html");
                break;
            case "RH850":
                // ASSP family RH850
                videoLinks.put(Messages.SummaryPage_GeneralInfo_VideoLink1, "https://www.chipmaker.example/video/introduction-smart-configurator-rh850-family");
                summaryImage = Activator.getImageDescriptor("icons/summary_RH850.png");
                whatsnewLinks.put(Messages.SummaryPage_GeneralInfo_ReleaseHistoryLink, "releasenotes");
                if (!SmcSupport.isNoneWorkbench()) {
                    // E2 Studio
                    documentationLinks.put(Messages.SummaryPage_GeneralInfo_DocLink1, "userguidee2s");
                } else {
                    // Outside the workbench, ccrh maps to one guide, iccrh850 and ghsrh850 to
                    // another, and any other toolchain name lists both guides under the labels
                    // DocLink4 and DocLink5.
                    if (toolChainName.equals("ccrh")) {
                        // CS+ toolchain for v850
                        documentationLinks.put(Messages.SummaryPage_GeneralInfo_DocLink1, "userguidecs");
                    } else if(toolChainName.equals("iccrh850") || toolChainName.equals("ghsrh850")) {
                        // IAR + GHS toolchain for v850
                        documentationLinks.put(Messages.SummaryPage_GeneralInfo_DocLink1, "userguideiar");
                    } else {
                        // CS+ and IAR toolchains for v850
                        documentationLinks.put(Messages.SummaryPage_GeneralInfo_DocLink4, "userguidecs");
                        documentationLinks.put(Messages.SummaryPage_GeneralInfo_DocLink5, "userguideiar");
                    }
                }
                documentationLinks.put(Messages.SummaryPage_GeneralInfo_DocLink6, "apimanual");
                break;
            case "RL78":
                // ASSP family RL78
                videoLinks.put(Messages.SummaryPage_GeneralInfo_VideoLink1, "https://www.chipmaker.example/video/introduction-smart-configurator-rl78-family");
                summaryImage = Activator.getImageDescriptor("icons/summary_RL78.png");
                whatsnewLinks.put(Messages.SummaryPage_GeneralInfo_ReleaseHistoryLink, "releasenotes");
                if (!SmcSupport.isNoneWorkbench()) {
                    // E2 Studio
                    documentationLinks.put(Messages.SummaryPage_GeneralInfo_DocLink1, "userguidee2s");
                } else {
                    // Same toolchain split as RH850: ccrl and iccrl78 give one guide each, and any
                    // other name lists both guides.
                    if (toolChainName.equals("ccrl")) {
                        // CS+ toolchain for rl78
                        documentationLinks.put(Messages.SummaryPage_GeneralInfo_DocLink1, "userguidecs");
                    } else if (toolChainName.equals("iccrl78")) {
                        // IAR toolchain
                        documentationLinks.put(Messages.SummaryPage_GeneralInfo_DocLink1, "userguideiar");
                    } else {
                        // CS+ and IAR toolchains for rl78
                        documentationLinks.put(Messages.SummaryPage_GeneralInfo_DocLink4, "userguidecs");
                        documentationLinks.put(Messages.SummaryPage_GeneralInfo_DocLink5, "userguideiar");
                    }
                }
                documentationLinks.put(Messages.SummaryPage_GeneralInfo_DocLink6, "apimanual");
                break;
            default:
                break;
        }
        // Create layout for General Information Composite
        generalInfoComposite.setLayout(new GridLayout(2, true));

        // Create new GeneralInfoElement
        ImageDescriptor overviewIcon = Activator.getImageDescriptor("icons/overview.png");
        // For these four families the overview value is an identifier resolved to a web page; for
        // RZ and unknown families it is opened as a help resource, matching the help path RZ put
        // in the map.
        if (familyId.equals("RX") || familyId.equals("RL78") || familyId.equals("RH850") || familyId.equals("ASSP_RISCV")) {
            new GeneralInfoElement(generalInfoComposite, overviewIcon, Messages.SummaryPage_GeneralInfo_OverviewTitle, overviewLinks, LinkType.EXTERNAL_BROWSER);
        } else {
            new GeneralInfoElement(generalInfoComposite, overviewIcon, Messages.SummaryPage_GeneralInfo_OverviewTitle, overviewLinks, LinkType.HELP);
        }

        // Summary image in the second column
        Label summaryLabel = new Label(generalInfoComposite, SWT.NONE);
        // With no family image the label stays empty but still takes the right column, so the left
        // column keeps its layout.
        if (summaryImage != null) {
            Image temp = summaryImage.createImage();
            // The image is created from a descriptor, so it is disposed together with the label
            // that shows it.
            summaryLabel.addDisposeListener(e -> temp.dispose());
            summaryLabel.setImage(temp);
        }
        // The label spans four rows to sit beside the up to four elements in the left column:
        // overview, videos, what's new and documentation.
        summaryLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 4));

        ImageDescriptor videoImage = Activator.getImageDescriptor("icons/videos.png");
        new GeneralInfoElement(generalInfoComposite, videoImage, Messages.SummaryPage_GeneralInfo_VideoTitle, videoLinks, LinkType.EXTERNAL_BROWSER);
        // RZ shows no what's new element, so its left column has one element fewer.
        if (!familyId.equals("RZ")){
            ImageDescriptor whatsnewIcon = Activator.getImageDescriptor("icons/whatsnew.png");
            new GeneralInfoElement(generalInfoComposite, whatsnewIcon, Messages.SummaryPage_GeneralInfo_WhatsnewTitle, whatsnewLinks, LinkType.EXTERNAL_BROWSER);
        }
        ImageDescriptor documentationIcon = Activator.getImageDescriptor("icons/documentation.png");
        // Inside the workbench these two entries are added after the family entries, so they
        // always appear last in the documentation list.
        if (!SmcSupport.isNoneWorkbench()) {
            // E2 Studio
            documentationLinks.put(Messages.SummaryPage_GeneralInfo_DocLink2, "APPLICATION_NOTES");
            documentationLinks.put(Messages.SummaryPage_GeneralInfo_DocLink3, "TOOL_NEWS");
        }
        // For the four listed families, documentation links open externally; for other families
        // the element appears only inside the workbench, using the document-guide extension, and
        // is omitted otherwise.
        if (familyId.equals("RX") || familyId.equals("RL78") || familyId.equals("RH850") || familyId.equals("ASSP_RISCV")) {
            new GeneralInfoElement(generalInfoComposite, documentationIcon, Messages.SummaryPage_GeneralInfo_DocTitle, documentationLinks, LinkType.EXTERNAL_BROWSER);
        } else {
            if (!SmcSupport.isNoneWorkbench()) {
                new GeneralInfoElement(generalInfoComposite, documentationIcon, Messages.SummaryPage_GeneralInfo_DocTitle, documentationLinks, LinkType.SMART_BROWSER);
            }
        }
    }

    /**
     * The summary page contributes nothing to generated project content.
     */
    @Override
    public void generateProjectContent(Globals globals) {
        // do nothing
    }

    @Override
    public boolean isDirty() {
        return isDirty;
    }

    @Override
    public void resetDirty() {
        isDirty = false;
    }

    @Override
    public void setDirty(boolean dirty) {
        // Only a change to dirty notifies the editor; setDirty(false) and resetDirty clear the
        // flag silently.
        isDirty = dirty;
        if (dirty && (editor != null)) {
            editor.notifyDirtyChanged();
        }
    }

    @Override
    public void switchPage(String pageID) {
        // Switches to any other page leave this page's content untouched.
        if (!PAGE_ID.equals(pageID)) {
            // Change page from current to other page
            return;
        }

        updateContent();
    }

    /**
     * Rebuilds the device label and the component rows from the current project state. It runs on
     * every switch to this page and on refreshContent, and needs createContents to have built
     * selectedDevice and the table.
     */
    private void updateContent() {
        IPlatform platform = PlatformInfoUtil.getPlatform(editor.getSMCProject());
        // With no platform the method returns before touching any widget, so the label and rows
        // from the last update stay on screen.
        if (platform == null) {
            return;
        }
        IComponentServiceEntry componentEntry = componentService.getServiceEntry(editor.getSMCProject());
        String deviceInfo = platform.getDescription();
        // Dual mode appends "_DUAL" to the display name; for example, display "X" with description
        // "D" shows "X_DUAL (D)".
        String deviceDisplay = isDual() ? platform.getDisplay() + "_DUAL" : platform.getDisplay();
        selectedDevice.setText(deviceDisplay + " (" + deviceInfo + ")");
        // Re-layout is needed because the label text width changed.
        selectedDevice.getParent().layout();

        // Clear the table, then add each table item one by one
        Table table = selectedComponentTable.getTable();
        // Clears the existing rows; the full new list is applied through setInput at the end.
        table.removeAll();
        List<ComponentTableData> componentTableDataList = new ArrayList<ComponentTableData>();
        // Walks every component the service knows, but keeps only those the project entry lists
        // and that have at least one configuration; their order in the table comes from the
        // comparator, not from this loop.
        for (IComponent component : componentService.getComponents()) {
            StringBuilder desc = new StringBuilder();
            if(componentEntry.getComponents().contains(component.getId())) {
                if(componentEntry.getConfigurations(component.getId()) != null && !componentEntry.getConfigurations(component.getId()).isEmpty()) {
                    List<String> configs = new ArrayList<String>();
                    // Each configuration adds one segment of the form name(prefix: state) followed
                    // by ", ", where the prefix is an allocator or channel that may be absent. For
                    // example, two configurations give "A(x: s1), B(s2), " before the trailing
                    // separator is removed.
                    for (IConfiguration config : componentEntry.getConfigurations(component.getId())) {
                        desc.append(config.getName());
                        configs.add(config.getName());
                        desc.append("("); //$NON-NLS-1$

                        // Only Configuration instances add their allocator's display name and a
                        // colon.
                        if (config instanceof Configuration) {
                            desc.append(((Configuration) config).getAllocatable().getAllocator().getDisplay());
                            desc.append(": "); //$NON-NLS-1$
                        }
                        if (PlatformInfoUtil.isDeviceForRZA2(editor.getSMCProject())) {
                            /**
                             * Example:
                             * Serial Terminal: SCIF3
                             * Display channel for RZA2
                             **/
                            if (config instanceof FitConfiguration) {
                                final FitConfiguration fitConfiguration = (FitConfiguration) config;
                                // Stripping non-digits is only a test for whether the channel
                                // contains a digit; the full channel text is appended. For
                                // example, "SCIF3" leaves "3", so "SCIF3: " is added, while a
                                // channel without digits adds nothing.
                                String channel = fitConfiguration.getChannel().replaceAll("[^0-9]+", "");//$NON-NLS-1$ //$NON-NLS-2$
                                if(!channel.isEmpty()) {
                                    desc.append(fitConfiguration.getChannel());
                                    desc.append(": ");  //$NON-NLS-1$
                                }
                            }
                        }

                        // State text by precedence: not in use gives Content_2; in use on a
                        // disabled component gives Content_3; an allocator-not-supported
                        // configuration gives Content_4; a checker or project error gives
                        // Content_5; otherwise Content_1.
                        if (config.getInuse()) {
                            if(isComponentDisable(component)) {
                                desc.append(Messages.SummaryPage_Column3Content_3);
                            } else {
                                if(config instanceof AllocatorNotSupportConfiguration) {
                                    desc.append(Messages.SummaryPage_Column3Content_4);
                                } else {
                                    if (checkConfigError(config)) {
                                        desc.append(Messages.SummaryPage_Column3Content_5);
                                    } else {
                                        desc.append(Messages.SummaryPage_Column3Content_1);
                                    }
                                }
                            }
                        } else {
                            desc.append(Messages.SummaryPage_Column3Content_2);
                        }
                        desc.append(")"); //$NON-NLS-1$
                        desc.append(", "); //$NON-NLS-1$
                    }
                    // Removes the final ", "; the configuration list is known to be non-empty
                    // here, so at least one separator is present.
                    desc.replace(desc.length()-2, desc.length(), "");//$NON-NLS-1$
                    // The icon starts from project problems; unless that is the error icon, a
                    // non-normal issue icon replaces it. For example, a warning from problems with
                    // a disabled issue state shows disabled, and a warning with a normal issue
                    // state stays a warning.
                    Image status = getImageStatus(configs);
                    if (!status.equals(ERROR_IMAGE)) {
                        Image issueStatus = getIssueImageStatus(component);
                        if (!issueStatus.equals(NORMAL_IMAGE)) {
                            status = issueStatus;
                        }
                    }
                    String componentName = component.getFullDisplay();
                    // The short name is added in parentheses only when it is non-empty and
                    // differs, for example "Full Name (FN)".
                    if (component.getShortDisplay() != null && !component.getShortDisplay().isEmpty() && !componentName.equals(component.getShortDisplay())) {
                        componentName = String.format("%s (%s)", componentName, component.getShortDisplay());
                    }
                    componentTableDataList.add(new ComponentTableData(status, componentName, component.getVersion(), desc.toString()));
                }
            }
        }
        // An array becomes the viewer input; the content provider turns it into rows, and the
        // comparator orders them.
        selectedComponentTable.setInput(componentTableDataList.toArray());
    }

    /**
     * Asks the launch service's generation-setting helper whether the project is dual; gives false
     * when the service offers no such helper.
     */
    private boolean isDual() {
        ServiceReader<ILaunchService, Boolean> getDual = new ServiceReader<ILaunchService, Boolean>(ILaunchService.class) {
            @Override
            protected Boolean operation(ILaunchService service) {
                IGenerationSettingHelper helper = service.getAdapter(IGenerationSettingHelper.class);
                if (helper != null) {
                    return helper.getDual(SummaryPage.this.editor.getSMCProject());
                }
                return false;
            }
        };
        return getDual.run();
    }

    /**
     * Must be called before createContents, which reads editor, summaryTool and, through
     * updateContent, componentService. createContents already tolerates a null summary tool.
     */
    @Override
    public void initialize(IEditorPageSupport callback) {
        this.editor = callback;
        ISMCProject smcProject = callback.getSMCProject();
        this.summaryTool = SummaryService.getInstance().getTool(smcProject);

        // get component service instance
        componentService = Activator.getDefault().getService(IComponentService.class);
    }

    /**
     * Picks a help context by device family, checked in order RZA2, RL78, RISC-V and RH850; the
     * first match wins, and any other device gets the general context.
     */
    private void showHelp() {
        if(PlatformInfoUtil.isDeviceForRZA2(editor.getSMCProject())) {
            PlatformUI.getWorkbench().getHelpSystem().displayHelp("com.velrator.smc.rza2m.help.SmcContext");
        } else if (PlatformInfoUtil.isDeviceForRL78(editor.getSMCProject())) {
            PlatformUI.getWorkbench().getHelpSystem().displayHelp("com.velrator.smc.rl78.help.SmcContext");
        } else if (PlatformInfoUtil.isDeviceForRISCV(editor.getSMCProject())) {
            PlatformUI.getWorkbench().getHelpSystem().displayHelp("com.velrator.smc.riscv.help.SmcContext");
        } else if(PlatformInfoUtil.isDeviceForRH850(editor.getSMCProject())) {
            PlatformUI.getWorkbench().getHelpSystem().displayHelp("com.velrator.smc.rh850.help.SmcContext");
        } else {
            PlatformUI.getWorkbench().getHelpSystem().displayHelp("com.velrator.smc.help.SmcContext");
        }
    }

    /**
     * Builds one block of the General section as a side effect of its constructor: an icon, a
     * spacer, a bold title and a column of links beneath the title. Each link opens according to
     * the given LinkType, and the instance itself is not kept.
     */
    private class GeneralInfoElement {
        /*
         * Constructor
         * @param parent : parent composite
         * @param imageDescriptor : icon on the left side of element.
         * @param title : main title of the element
         * @param links : LinkedHashMap key = linkLabel / value = linkContent
         * @param linkType: type of the element (https, html)
         */
        public GeneralInfoElement(Composite parent, ImageDescriptor imageDescriptor, String title, LinkedHashMap<String, String> links, LinkType linkType) {
            // The project is captured once, for the document-guide handlers and the version
            // lookup.
            ISMCProject smcProject = editor.getSMCProject();

            // Create element composite
            final Composite elementComposite = new Composite(parent, SWT.NONE);
            // Each element takes one cell of the two-column General layout, in the order the
            // constructors are called.
            elementComposite.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, true, 1, 1));

            // Create layout for element composite
            elementComposite.setLayout(new GridLayout(3, false));

            // Create image
            Label elementImage = new Label(elementComposite, SWT.NONE);
            // The icon and the spacer span two rows, so the title sits at the top of the third
            // column and the link column sits below it.
            elementImage.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 2));

            // Icon need to be disposed
            Image image = imageDescriptor.createImage();
            // The icon image is created here and disposed with its label.
            elementImage.addDisposeListener(e -> image.dispose());
            elementImage.setImage(image);

            // The spacer fills the second grid column of both rows between the icon and the text.
            addImageSeperator(elementComposite);

            // Create information title
            Label elementTitle = new Label(elementComposite, SWT.WRAP);
            elementTitle.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, false, 1, 1));
            // The title font is the label's font, made bold and 3 points taller; being a new font,
            // it is disposed with the label.
            FontDescriptor boldDescriptor = FontDescriptor.createFrom(elementTitle.getFont()).setStyle(SWT.BOLD).increaseHeight(3);
            Font boldFont = boldDescriptor.createFont(elementTitle.getDisplay());
            elementTitle.addDisposeListener(e -> boldFont.dispose());
            elementTitle.setFont(boldFont);
            elementTitle.setText(title);

            // Create link composite
            Composite linkComposite = new Composite(elementComposite, SWT.NONE);
            linkComposite.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, true, 1, 1));
            GridLayout gl_linkComposite = new GridLayout(1, false);
            gl_linkComposite.marginHeight = 0;
            gl_linkComposite.marginWidth = 0;
            linkComposite.setLayout(gl_linkComposite);

            // Create links
            for (final Entry<String, String> entry : links.entrySet()) {
                // Links appear in the map's insertion order.
                Link link = new Link(linkComposite, SWT.NONE);
                link.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, true, 1, 1));
                link.setText(entry.getKey());
                // Overwrite link type if current link is Documentation
                if(entry.getKey().equals(Messages.SummaryPage_GeneralInfo_DocLink2) || entry.getKey().equals(Messages.SummaryPage_GeneralInfo_DocLink3)) {
                    // DocLink2 and DocLink3 always use the document-guide extension. Because the
                    // parameter itself is reassigned, any entry after them in the same map is also
                    // handled as SMART_BROWSER.
                    linkType = LinkType.SMART_BROWSER;
                }
                // Each link gets exactly one selection listener chosen by the current linkType.
                switch(linkType) {
                    case HELP:
                        link.addListener(SWT.Selection, e -> PlatformUI.getWorkbench().getHelpSystem().displayHelpResource(entry.getValue()));
                        break;
                    case SMART_BROWSER:
                        IExtensionDocGuide docExtension = null;
                        // Every contribution to the docGuide extension point is instantiated each
                        // time such a link is built; the last one created successfully is used,
                        // and a failed creation is logged and skipped.
                        IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor("com.velrator.smc.tools.summary.docGuide"); //$NON-NLS-1$
                        for (IConfigurationElement element : elements) {
                            try {
                                docExtension = (IExtensionDocGuide)element.createExecutableExtension("class");//$NON-NLS-1$
                            } catch (CoreException e1) {
                                BundleUtils.logException(e1);
                            }
                        }
                        // Returning here ends the constructor, so this link gets no listener, and
                        // later links, the version label and the FAQ row of this element are not
                        // created.
                        if(docExtension == null) {
                            // No document guide extension: stop building this element
                            return;
                        }
                        // An effectively final copy is needed for capture in the lambda.
                        IExtensionDocGuide doc = docExtension;
                        link.addListener(SWT.Selection, e -> doc.showDocumentList(smcProject, entry.getValue()));
                        break;
                    case EXTERNAL_BROWSER:

                        // The URL is resolved only when the link is clicked, from the link value
                        // and the project's current family id. A null result opens nothing, and a
                        // malformed URL or browser failure is logged.
                        link.addListener(SWT.Selection, e -> {
                            final GithubUtil git = new GithubUtil(messageService);
                            final String page = git.getGithubPage(entry.getValue(),PlatformUtility.getFamilyId(editor.getSMCProject()));
                            if(page != null) {
                                try {
                                    PlatformUI.getWorkbench().getBrowserSupport().getExternalBrowser().openURL(new URL(page));
                                } catch (PartInitException | MalformedURLException ex) {
                                    BundleUtils.logException(ex);
                                }

                            }
                        });
                        break;
                    default:
                        break;
                }
            }

            // The what's new element adds a version line under its links, the message text
            // followed by " V" and the version, only when the product version is non-empty.
            if (title.equals(Messages.SummaryPage_GeneralInfo_WhatsnewTitle)) {
                String scProductVersion = PlatformInfoUtil.getSCProductVersion(smcProject);
                if (!scProductVersion.isEmpty()) {
                    Label lblVersion = new Label(linkComposite, SWT.NONE);
                    String versionDisplay = Messages.SummaryPage_GeneralInfo_WhatsnewSCVersion + " V" + scProductVersion;//$NON-NLS-1$
                    lblVersion.setText(versionDisplay);
                }
            }

            // The documentation element adds one extra row with two links, for the FAQ and for the
            // product itself, below its other links.
            if (title.equals(Messages.SummaryPage_GeneralInfo_DocTitle)) {
                Composite faqLinkComposite = new Composite(linkComposite, SWT.NONE);
                faqLinkComposite.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, true, 1, 1));
                // Zero margins and spacing make the two links read as one line of text.
                RowLayout rowLayout = new RowLayout(SWT.HORIZONTAL);
                rowLayout.marginTop = 0;
                rowLayout.marginBottom = 0;
                rowLayout.marginLeft = 0;
                rowLayout.marginRight = 0;
                rowLayout.spacing = 0;
                faqLinkComposite.setLayout(rowLayout);

                //Create FAQ link and Smart Configurator link in the same line
                LinkedHashMap<String, String> faqAndSCLinks = new LinkedHashMap<>();
                // The values "main" and "sc" are topics that createFaqLink passes to
                // GithubUtil.getFaqLink.
                faqAndSCLinks.put(Messages.SummaryPage_GeneralInfo_DocLink7 + " : ", "main");
                faqAndSCLinks.put(Messages.SummaryPage_GeneralInfo_DocLink8, "sc");

                for (final Entry<String, String> entry : faqAndSCLinks.entrySet()) {
                    createFaqLink(faqLinkComposite, entry.getKey(), entry.getValue());
                }
            }
        }

        /**
         * Creates one link whose URL is looked up by topic when clicked; a null page opens
         * nothing, and browser or URL failures are logged.
         */
        private void createFaqLink(Composite faqLinkComposite, String linkText, String topic) {
            Link link = new Link(faqLinkComposite, SWT.NONE);
            link.setText(linkText);
            link.addListener(SWT.Selection, e -> {
                final GithubUtil git = new GithubUtil(messageService);
                final String page = git.getFaqLink(topic);
                if (page != null) {
                    try {
                        PlatformUI.getWorkbench().getBrowserSupport().getExternalBrowser().openURL(new URL(page));
                    } catch (PartInitException | MalformedURLException ex) {
                        BundleUtils.logException(ex);
                    }
                }
            });
        }

        /**
         * A label of three spaces, spanning two rows, indents the title and links away from the
         * icon.
         */
        private void addImageSeperator(Composite elementComposite) {
            Label imageSeperator = new Label(elementComposite, SWT.NONE);
            imageSeperator.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 2));
            imageSeperator.setText("   ");//$NON-NLS-1$
        }
    }

    /**
     * Images and fonts created by this page are released through dispose listeners on their
     * widgets, so nothing is left to do here.
     */
    @Override
    public void dispose() {
        // do nothing
    }

    /**
     * The page takes part in neither code generation nor report generation, so the report methods
     * below return null.
     */
    @Override
    public boolean isSupportedCodeGen() {
        return false;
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
        return null;
    }

    @Override
    public void setFocus(String pageID) {
        // do nothing
    }

    /**
     * Returns null for every adapter type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }

    /**
     * Same rebuild as a switch to this page, and with the same need for created widgets.
     */
    @Override
    public void refreshContent() {
        updateContent();
    }

    /**
     * Returns true when the configuration's issue checker reports an error after check(), or when
     * any project problem whose source name equals the configuration name has Error severity. A
     * configuration without an issue checker returns false without looking at problems.
     */
    private boolean checkConfigError(IConfiguration config) {
        IConfigurationIssueChecker issueChecker = config.getAdapter(IConfigurationIssueChecker.class);
        if (issueChecker == null) {
            return false;
        }
        issueChecker.check();
        if (issueChecker.hasError()) {
            return true;
        }
        else {
            IProblemService problemService = Activator.getDefault().getService(IProblemService.class);
            IProblemServiceEntry problemEntry = problemService.getServiceEntry(editor.getSMCProject());
            Collection<IProblem> problems = problemEntry.getProblems();
            for (IProblem problem : problems) {
                if (problem.getSource() != null) {
                    String problemSource = problem.getSource().getName();
                    // contentEquals is an exact, case-sensitive match of the configuration name
                    // with the problem source name.
                    if ((problemSource != null && !problemSource.isEmpty()) && (config.getName().contentEquals(problemSource))) {
                        if (problem.getType().getSeverity() == IProblemType.Severity.Error) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    /**
     * Scans all project problems whose source name is one of the configuration names. The first
     * error stops the scan, and other matches leave a warning. For example, problems with codes
     * "W1" then "E2" give ERROR_IMAGE, "W1" alone gives WARN_IMAGE, and no match gives
     * NORMAL_IMAGE.
     */
    private Image getImageStatus(List<String> configs) {
            IProblemService problemService = Activator.getDefault().getService(IProblemService.class);
            IProblemServiceEntry problemEntry = problemService.getServiceEntry(editor.getSMCProject());
            Collection<IProblem> problems = problemEntry.getProblems();
            Image status = NORMAL_IMAGE;
            for (IProblem problem : problems) {
                if (problem.getSource() != null) {
                    String problemSource = problem.getSource().getName();
                    if ((problemSource != null && !problemSource.isEmpty()) && (configs.contains(problemSource))) {
                            // The classification uses the problem code's first letter: a code
                            // beginning with "E" counts as an error, and any other code as a
                            // warning.
                            if (problem.getType().getCode().startsWith("E")) { //$NON-NLS-1$
                                status = ERROR_IMAGE;
                                break;
                            }
                            else {
                                status = WARN_IMAGE;
                            }
                        }
                    }
            }
        return status;
    }

    /**
     * Precedence: a disabled component gives DISABLE_IMAGE; any error among checked configurations
     * gives ERROR_IMAGE; then configurations that are all allocator-not-supported, or a disabled
     * flag, give DISABLE_IMAGE; otherwise NORMAL_IMAGE. Configurations without an issue checker
     * are skipped entirely.
     */
    private Image getIssueImageStatus (IComponent component) {
        boolean hasIssue = false;
        boolean hasPeriNotSupportedConfig = false;
        boolean hasGoodConfig = false;
        boolean disabled = false;

        if(isComponentDisable(component)) {
            return DISABLE_IMAGE;
        }

        IComponentServiceEntry componentEntry = componentService.getServiceEntry(editor.getSMCProject());
        // Called only for components whose configuration list updateContent has already found
        // non-null and non-empty.
        for (IConfiguration config : componentEntry.getConfigurations(component.getId())) {
            IConfigurationIssueChecker issueChecker = config.getAdapter(IConfigurationIssueChecker.class);
            if (issueChecker == null) {
                continue;
            }

            // Each configuration with a disabled checker overwrites the flag, so the last such
            // configuration checked decides it.
            IConfigurationDisabledChecker disabledChecker = config.getAdapter(IConfigurationDisabledChecker.class);
            if (disabledChecker != null) {
                disabled = disabledChecker.isDisabled();
            }

            // check() runs even for allocator-not-supported configurations, which are then counted
            // only as such and never as errors or good configurations.
            issueChecker.check();
            if(config instanceof AllocatorNotSupportConfiguration) {
                hasPeriNotSupportedConfig = true;
                continue;
            }
            if (issueChecker.hasError()) {
                hasIssue = true;
            } else {
                hasGoodConfig = true;
            }
        }

        // Errors win over every disabled condition.
        if (hasIssue) {
            return ERROR_IMAGE;
        } else if ((hasPeriNotSupportedConfig && !hasGoodConfig) || disabled) {
            return DISABLE_IMAGE;
        }
        return NORMAL_IMAGE;
    }

    /**
     * Reports whether the page applies to a project from its platform group: groups starting with
     * "RCar", "RZA1" or "RZG1" give false, and any other group gives true.
     */
    public boolean isEnabled(final ISMCProject project) {
        ServiceReader<IPlatformService, String> getGroupId = new ServiceReader<IPlatformService, String>(IPlatformService.class) {

            @Override
            protected String operation(IPlatformService service) {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform().getGroup();
            }
        };

        String group = getGroupId.run();
        boolean enable = true;
        if (group.startsWith("RCar") || group.startsWith("RZA1") || group.startsWith("RZG1")) {
            enable = false;
        }
        return enable;
    }

    /**
     * RZA2 components are never treated as disabled here; for other devices a component is
     * disabled when it does not support display for this project.
     */
    private boolean isComponentDisable(IComponent component) {
        if(PlatformInfoUtil.isDeviceForRZA2(editor.getSMCProject())) {
            // Always enable for RZA2 because it could disable by many configuration
            return false;
        } else {
            return !component.isComponentDisplaySupport(editor.getSMCProject());
        }
    }

    /**
     * Sets up helper objects for the Component Table.
     */
    private void setComponentTableHelpers() {

        // The same label provider instance feeds the comparator, so rows sort by exactly the text
        // shown in each column.
        ComponentTableLabelProvider label = new ComponentTableLabelProvider();
        selectedComponentTable.setLabelProvider(label);
        selectedComponentTable.setContentProvider(new ComponentTableContentProvider());

        // Table view comparator - sorted class, used for sorting table content
        selectedComponentTable.setComparator(new ViewerComparator() {
            @Override
            public int compare(Viewer viewer, Object e1, Object e2) {
                // Casting assumes the viewer input holds only ComponentTableData, which
                // updateContent guarantees.
                ComponentTableData data1 = (ComponentTableData) e1;
                ComponentTableData data2 = (ComponentTableData) e2;

                // Sort in ascending order by default
                int result = label.getColumnText(data1, sortedColumn).compareToIgnoreCase(label.getColumnText(data2, sortedColumn));
                // compareToIgnoreCase gives ascending order, for example "abc" before "ABD"; a
                // descending table direction negates the result.
                int curSortDirection = selectedComponentTable.getTable().getSortDirection();
                // Check if currently selected direction is ascending or not
                return (SWT.UP == curSortDirection) ? result : -1 * result;
            }
        });
    }

    /**
     * Clicking a header makes its column the sort key and flips the current direction, even when a
     * different column was sorted before. For example, column 0 ascending followed by a click on
     * column 1 sorts column 1 descending.
     */
    private void addSelectionListener(final TableColumn sortedCol, final int column) {
        sortedCol.addSelectionListener(new SelectionAdapter() {
            // The column index is copied into the listener's own field by the instance initializer
            // below.
            private int targetColumn;
            {
                this.targetColumn = column;
            }

            @Override
            public void widgetSelected(SelectionEvent e) {
                // Update current column clicked (to be sorted)
                sortedColumn = targetColumn;

                Table table = selectedComponentTable.getTable();
                table.setSortColumn(sortedCol);
                // The direction read here is the one left by the previous click on any column.
                int curSortDirection = table.getSortDirection();
                boolean isSortDirectionAscending = (SWT.UP == curSortDirection) ? true : false;
                if (isSortDirectionAscending) {
                    table.setSortDirection(SWT.DOWN);
                } else {
                    table.setSortDirection(SWT.UP);
                }
                // refresh re-runs the comparator with the new column and direction.
                selectedComponentTable.refresh();
            }
        });
    }
}
