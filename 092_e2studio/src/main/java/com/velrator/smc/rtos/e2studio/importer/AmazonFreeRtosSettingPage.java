/*
 * Wizard page where the user picks a destination folder and a FreeRTOS version; the import wizard
 * reads both back through getFormattedPathField and getSelectedVersion. The folder field is
 * read-only and is set from the workspace root or a Browse dialog, with a warning when the folder
 * already has contents. The version combo is filled from the version provider, and page completion
 * follows whether any version is available. A link opens a small chooser of download kinds; the
 * chosen kind decides which download dialog runs, and the combo is refilled afterwards so new
 * versions appear while the previous choice is kept when still listed.
 */
package com.velrator.smc.rtos.e2studio.importer;

import com.velrator.cdt.managedbuild.core.rtos.IRtosVersion;
import com.velrator.smc.rtos.e2studio.LogUtils;
import com.velrator.smc.rtos.e2studio.Messages;
import com.velrator.smc.rtos.e2studio.download.AmazonFreeRtosDownload;
import com.velrator.smc.rtos.e2studio.pg.AmazonFreeRtosVersionProvider;
import com.velrator.smc.rtos.e2studio.utility.RtosBigDataSupportUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;
import com.velrator.tools.freertosdownload.ui.dialogs.FreeRtosLTSRL78DownloadDialog;
import com.velrator.tools.freertosdownload.ui.dialogs.FreeRtosLtsDownloadDialog;
import com.velrator.tools.github.freertos.download.FreeRtosDownloadProvider;
import com.velrator.tools.moduledownload.core.model.IModuleDownloadProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.TextProcessor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class AmazonFreeRtosSettingPage extends WizardPage
{

    /**
     * Device filter passed to the version provider and to every download dialog.
     */
    private static final String DEVICE_ALL = "all"; //$NON-NLS-1$
    /**
     * Labels shown in the download chooser; downloadRTOS matches selectedItem against them by
     * exact string, so changing a label changes which dialog opens.
     */
    private static final String SELECTION_RL78 = "FreeRTOS (with IoT libraries) for RL78";  //$NON-NLS-1$
    private static final String SELECTION_RX = "FreeRTOS (with IoT libraries) for RX";  //$NON-NLS-1$
    private static final String SELECTION_DEPRECATED = "FreeRTOS (with IoT libraries)(deprecated structure)";  //$NON-NLS-1$

    /**
     * The SWT ComboViewer for version selection
     */
    private ComboViewer fVersionComboViewer;

    /**
     * The selected version
     */
    private IRtosVersion selectedRtosVersion;

    /**
     * Cached reference to tool attributes value
     */
    private Map<String, Object> fToolAttributes;

    /**
     * Cached reference to toolchain value
     */
    private String toolchainId;

    private String toolchainVersion;

    /**
     * Download kind picked in RTOSSelectionDialog; it stays empty until that dialog is shown, and
     * downloadRTOS takes its last branch for any value matching neither the RL78 nor the RX label.
     */
    private String selectedItem = "";

    /**
     * The text is bidi-processed for display, so readers go through getFormattedPathField.
     */
    private Text locationPathField;

    protected AmazonFreeRtosSettingPage(String pageName)
    {
        super(pageName);
        setDescription(Messages.SettingPage_SelectRtosVersion);
    }

    @Override
    public void createControl(Composite parent)
    {
        this.initGUI(parent);

    }

    private void initGUI(Composite parent)
    {
        // Folder controls come first, then the version group, in a single column.
        Composite container = new Composite(parent, SWT.NONE);
        setControl(container);
        container.setLayout(new GridLayout(1, true));

        createCopyToGUI(container);
        createRtosVersionGUI(container);
    }

    private void createCopyToGUI(Composite container)
    {
        Composite copyGroup = new Composite(container, SWT.NONE);
        GridLayout layout = new GridLayout();
        // Three columns: the tip label spans all three, then the label, path field and Browse
        // button share one row.
        layout.numColumns = 3;
        copyGroup.setLayout(layout);

        copyGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        Label lblCopyToTip = new Label(copyGroup, SWT.NULL);
        lblCopyToTip.setText(Messages.SettingPage_LabelFolderTip);
        lblCopyToTip.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));

        Label lblCopyTo = new Label(copyGroup, SWT.NULL);
        lblCopyTo.setText(Messages.SettingPage_LabelFolder);

        locationPathField = new Text(copyGroup, SWT.BORDER);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 250;
        locationPathField.setLayoutData(data);
        // Not editable, so the path changes only through the default or Browse.
        locationPathField.setEditable(false);
        // The default must be set before validating, so the warning reflects the workspace folder
        // shown.
        this.setDefaultLocation();
        this.validateLocation();

        Button browseButton = new Button(copyGroup, SWT.PUSH);
        browseButton.setText(Messages.SettingPage_LabelBrowse);
        browseButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent event)
            {
                handleLocationBrowseButtonPressed();
            }
        });

    }

    private void setDefaultLocation()
    {
        // Defaults to the file system location of the workspace root.
        IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
        String path = root.getLocation().toOSString();
        this.updateLocationField(path);

    }

    private void handleLocationBrowseButtonPressed()
    {
        String selectedDirectory = null;

        // Empty when the field's folder does not exist, in which case the last folder picked with
        // Browse, kept under OUTSIDE_LOCATION, seeds the dialog instead.
        String dirName = getPathFromLocationField();

        if (dirName.isEmpty())
        {
            String value = getDialogSettings().get("OUTSIDE_LOCATION"); //$NON-NLS-1$
            if (value != null)
            {
                dirName = value;
            }
        }

        DirectoryDialog dialog = new DirectoryDialog(locationPathField.getShell(), SWT.SHEET);
        dialog.setMessage(Messages.SettingPage_LocationSelectionDialog);
        dialog.setFilterPath(dirName);

        selectedDirectory = dialog.open();
        // A canceled dialog returns null and leaves the field, the stored setting and the message
        // unchanged.
        if (selectedDirectory != null)
        {
            updateLocationField(selectedDirectory);
            // Remembered in the wizard's dialog settings for the next time the field holds no
            // existing folder.
            getDialogSettings().put("OUTSIDE_LOCATION", selectedDirectory); //$NON-NLS-1$
            this.validateLocation();
        }
    }

    private String getPathFromLocationField()
    {
        String path = ""; //$NON-NLS-1$

        try
        {
            // Returns the path only when that folder exists; any exception is logged and yields an
            // empty string.
            File dir = new File(getFormattedPathField());
            if (dir.exists())
            {
                path = dir.getPath();
            }
        }
        catch (Exception e)
        {
            LogUtils.logException(e);
        }

        return path;
    }

    protected String getFormattedPathField()
    {
        // Removes the bidi markers added by updateLocationField; the wizard uses this as the copy
        // destination and as the projects search location.
        return TextProcessor.deprocess(locationPathField.getText());
    }

    protected IRtosVersion getSelectedVersion()
    {
        // Null when nothing is selected in the combo.
        return (IRtosVersion) fVersionComboViewer.getStructuredSelection().getFirstElement();
    }

    private void updateLocationField(String selectedPath)
    {
        // In bidi locales TextProcessor adds direction markers, and getFormattedPathField removes
        // them again.
        locationPathField.setText(TextProcessor.process(selectedPath));
    }

    private void createRtosVersionGUI(Composite container)
    {
        Group groupRtosVersionSettings = new Group(container, SWT.NONE);
        groupRtosVersionSettings.setLayout(new FillLayout(SWT.HORIZONTAL));
        groupRtosVersionSettings.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        groupRtosVersionSettings.setText(Messages.SettingPage_RtosVersionSetting);

        Composite sltVersionComposite = new Composite(groupRtosVersionSettings, SWT.NONE);
        sltVersionComposite.setLayout(new GridLayout(2, false));

        Label lblVersion = new Label(sltVersionComposite, SWT.NONE);
        lblVersion.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
        lblVersion.setText(Messages.SettingPage_LabelVersion);

        // Read-only combo whose elements are IRtosVersion objects, labeled by their display
        // strings.
        fVersionComboViewer = new ComboViewer(sltVersionComposite, SWT.READ_ONLY);
        Combo versionCombo = fVersionComboViewer.getCombo();
        versionCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        fVersionComboViewer.setContentProvider(new ArrayContentProvider());
        fVersionComboViewer.setLabelProvider(new LabelProvider()
        {
            @Override
            public String getText(Object element)
            {
                if (element instanceof IRtosVersion)
                {
                    return ((IRtosVersion) element).getDisplayString();
                }
                else
                {
                    return super.getText(element);
                }
            }
        });

        // Filled only after the content and label providers are set, since setInput needs them.
        populateRtosVersion();

        Link fManageRtosVersionsLink = new Link(sltVersionComposite, SWT.NONE);

        fManageRtosVersionsLink.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 2, 1));
        fManageRtosVersionsLink.setText(Messages.ImportPage_LinkManageRTOSVersion);

        // After OK in the chooser, the chosen download runs and the combo is refilled.
        fManageRtosVersionsLink.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                RTOSSelectionDialog dialog = new RTOSSelectionDialog();
                if (dialog.open() == Window.OK)
                {
                    downloadRTOS();
                }

            }
        });

    }

    private class RTOSSelectionDialog extends MessageDialog
    {
        private RTOSSelectionDialog()
        {
            // Buttons are OK then Cancel, so open returns 0, equal to Window.OK, when OK is
            // pressed; index 0 is also the default button.
            super(null, "Download Confirmation", null, null, MessageDialog.CONFIRM, 0, new String[] { IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL});
        }

        protected Control createCustomArea(Composite parent)
        {
            Composite composite = new Composite(parent, SWT.NONE);
            composite.setLayout(new GridLayout(2, false));

            GridData gdrtosPlacement = new GridData(SWT.FILL, SWT.FILL, false, false);
            composite.setLayoutData(gdrtosPlacement);

            Label lblRtos = new Label(composite, SWT.NONE);
            lblRtos.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
            lblRtos.setText("RTOS:");

            ComboViewer fRtosComboViewer = new ComboViewer(composite, SWT.READ_ONLY);
            Combo rtosCombo = fRtosComboViewer.getCombo();
            GridData gdrtosCombo = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
            rtosCombo.setLayoutData(gdrtosCombo);

            List<String> rtosTypes = new ArrayList<String>();
            rtosTypes.add(SELECTION_RL78);
            rtosTypes.add(SELECTION_RX);
            rtosTypes.add(SELECTION_DEPRECATED);

            // Natural string order: the labels agree up to the closing parenthesis, where a space
            // sorts before an opening parenthesis, and L sorts before X, giving RL78, RX, then the
            // deprecated entry, so RL78 is preselected.
            Collections.sort(rtosTypes, new Comparator<String>()
            {
                @Override
                public int compare(final String o1, final String o2)
                {
                    return o1.compareTo(o2);
                }
            });

            rtosCombo.setItems(rtosTypes.toArray(new String[0]));
            rtosCombo.select(0);
            // Set immediately so pressing OK without touching the combo still yields the
            // preselected kind.
            selectedItem = rtosCombo.getItem(rtosCombo.getSelectionIndex());

            fRtosComboViewer.addSelectionChangedListener(e -> {
                // Reads the combo index directly, because the items were set on the widget rather
                // than given to the viewer as input.
                selectedItem = rtosCombo.getItem(rtosCombo.getSelectionIndex());
            });
            return composite;
        }
    }

    private void downloadRTOS()
    {
        Shell shell = getShell();
        // Without a shell nothing is downloaded and the combo is not refilled.
        if (shell == null)
        {
            return;
        }

        if (selectedItem.equals(SELECTION_RL78))
        {
            IModuleDownloadProvider provider = new FreeRtosDownloadProvider("FreeRTOSLTSRL78"); //$NON-NLS-1$
            // The result of the RL78 dialog is not checked; the combo is refilled regardless.
            FreeRtosLTSRL78DownloadDialog dialog = new FreeRtosLTSRL78DownloadDialog(shell, DEVICE_ALL, provider);
            dialog.addFreeRtosType("FreeRTOSLTSRL78");//$NON-NLS-1$
            dialog.open();
        }
        else if (selectedItem.equals(SELECTION_RX))
        {
            IModuleDownloadProvider provider = new FreeRtosDownloadProvider("FreeRTOSLTS"); //$NON-NLS-1$
            FreeRtosLtsDownloadDialog dialog = new FreeRtosLtsDownloadDialog(shell, DEVICE_ALL, provider);
            dialog.addFreeRtosType("FreeRTOSLTS");//$NON-NLS-1$
            // Only on OK are the RTOS registries reloaded and each downloaded version logged
            // through RtosBigDataSupportUtility.
            if (dialog.open() == Window.OK)
            {
                RTOSManager.reloadRtos();
                RTOSSource.reinitialize();

                Collection<String> downloadedVersions = ((FreeRtosDownloadProvider) provider).getDownloadedVersion();

                downloadedVersions.forEach((String version) -> {
                    RtosBigDataSupportUtility.logRtosBigDataInfo(null, RTOSType.FREERTOSLTS.toString(), version);
                });
            }
        }
        else
        {
            AmazonFreeRtosDownload downloadDialog = new AmazonFreeRtosDownload();
            downloadDialog.open(shell, DEVICE_ALL);
        }

        // Refills the version list so newly downloaded versions show up, keeping the current
        // choice when still listed.
        populateRtosVersion();
    }

    /**
     * Fills the version ComboViewer with the available RTOS versions and updates the page completion state.
     */
    private void populateRtosVersion()
    {
        if (fVersionComboViewer != null)
        {
            try
            {
                AmazonFreeRtosVersionProvider rtosVersionProvider = new AmazonFreeRtosVersionProvider();
                IRtosVersion[] versions = rtosVersionProvider.getAvailableVersions(toolchainId, toolchainVersion, DEVICE_ALL, fToolAttributes);
                // The current choice is captured before setInput replaces the elements so it can
                // be restored; on the first fill it is null and the first version is chosen.
                selectedRtosVersion = getSelectedVersion();
                fVersionComboViewer.setInput(versions);

                if (versions.length > 0)
                {
                    // Membership is tested with IRtosVersion.equals, so an equal version object
                    // from the new list counts as still present.
                    if (selectedRtosVersion != null && selectedVersionExist(selectedRtosVersion, versions))
                        fVersionComboViewer.setSelection(new StructuredSelection(selectedRtosVersion));
                    else
                        fVersionComboViewer.setSelection(new StructuredSelection(versions[0]));

                    // At least one version makes the page complete and clears any earlier error.
                    toggleComplete(true, null);
                }
                else
                {
                    toggleComplete(false, Messages.SettingPage_MissingRTOSVersion);
                }
            }
            catch (Exception e)
            {
                // A provider failure is handled like an empty list: logged, the error shown and
                // the page left incomplete.
                LogUtils.logException(e);
                toggleComplete(false, Messages.SettingPage_MissingRTOSVersion);
            }
        }
        else
        {
            toggleComplete(false, Messages.SettingPage_MissingRTOSVersion);
        }
    }

    private void validateLocation()
    {
        // Same test as the wizard's overwrite prompt: a folder with any entry gets a warning that
        // does not block the page, while a missing or non-folder path lists as null and clears the
        // message.
        File[] destFiles = new File(getFormattedPathField()).listFiles();
        if (destFiles != null && destFiles.length != 0)
        {
            setMessage(Messages.SettingPage_RTOSLocationNotEmpty, WARNING);
        }
        else
        {
            setMessage(null);
        }
    }

    private void toggleComplete(boolean enable, String message)
    {
        // A null message clears the error line.
        setErrorMessage(message);
        setPageComplete(enable);
    }

    private boolean selectedVersionExist(IRtosVersion selectedRtosVersion2, IRtosVersion[] instances)
    {
        for (IRtosVersion rtosVersion : instances)
        {
            if (rtosVersion.equals(selectedRtosVersion2))
                return true;
        }
        return false;
    }

    @Override
    public boolean canFlipToNextPage() {
        // Checks completion only; the inherited version also asks for the next page, and in this
        // wizard that call runs the overwrite prompt and the copy, which would then happen
        // whenever the buttons refresh.
        return isPageComplete();
    }
}
