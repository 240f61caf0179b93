/*
 * Builds an expandable form section that holds a device-specific pin list tree, with a toolbar for
 * the default board pin dialog, CSV save, and settings import and export, and forwards model
 * monitoring calls to that list. The pin list view comes first from registered extension providers
 * matched to the project's device family. If none supplies one, built-in views are picked by
 * device checks. One PinNumberDataModel built from the allocator feeds the tree viewer and also
 * supplies the rows for the CSV writers, which choose their column layout by device type.
 * createContents must run before the tree viewer or toolbar are usable, and changeModeling later
 * swaps the allocator and model in place.
 */
package com.velrator.smc.tools.pins.ui.view.list;

import com.velrator.smc.common.utility.EncodeType;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.extend.rh850.Rh850PinNumberListView;
import com.velrator.smc.tools.pins.extend.rzg.ExtendedPinNumberListView;
import com.velrator.smc.tools.pins.ui.Activator;
import com.velrator.smc.tools.pins.ui.IModelMonitor;
import com.velrator.smc.tools.pins.ui.IPinUIModelProvider;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.PinFunctionModel;
import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;
import com.velrator.smc.tools.pins.ui.pinmodel.rz.RzPinNumberModel;
import com.velrator.smc.tools.pins.ui.view.list.rz.RzPinNumberListView;
import com.velrator.smc.tools.pins.ui.view.list.rzg.ConfirmLoadSbdConfigDialog;
import com.velrator.smc.tools.pins.ui.view.list.rzg.RzImportDialog;
import com.velrator.smc.tools.pins.ui.viewmodel.PinFunctionDataModel;
import com.velrator.smc.tools.pins.ui.viewmodel.PinNumberDataModel;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;
import com.velrator.smc.tools.pins.utility.ExtensionUtil;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * The Class NumberListViewWrapper.
 */
public class NumberListViewWrapper implements IModelMonitor {

    /**
     * Source of the project, model info and console for every action; the toolbar listeners read
     * this field at click time, so after changeModeling they act on the new allocator.
     */
    private IPinAllocator allocator;

    /**
     * Stays null until createContents assigns it, either from an extension provider or from a
     * built-in fallback; the monitor methods and changeModeling check for null,
     * getPinNumberTreeView does not.
     */
    private PinNumberListView pinlist;

    /**
     * Input of the tree viewer and the row source for all three CSV writers; it is rebuilt
     * whenever the allocator changes so rows match the current allocator.
     */
    private PinNumberDataModel pinNumberDataModel = null;

    /**
     * Null until createContents runs, which is why setBoardPinEnabled checks it before use.
     */
    private ToolItem tltmBoardPin;

    /**
     * Remembers the enabled state so a value set before createContents is applied when the toolbar
     * item is created.
     */
    private boolean isBoardPinEnabled;

    private ToolBar toolBar;

    /**
     * Records only cancelled or rejected dialogs, at INFO level.
     */
    private static Logger logger = Logger.getLogger(NumberListViewWrapper.class.getName());

    private static final String COMMA_DELIMITER = ",";

    /**
     * CSV lines always end with a bare line feed, whatever the host platform.
     */
    private static final String NEW_LINE_SEPARATOR = "\n";

    /**
     * Instantiates a new number list view wrapper.
     *
     * @param allocator
     *            the allocator
     */
    public NumberListViewWrapper(IPinAllocator allocator) {
        // Only stores the allocator; no widgets exist until createContents is called.
        this.allocator = allocator;
    }

    /**
     * Gets the pin number tree view.
     *
     * @return the pin number tree view
     */
    public TreeViewer getPinNumberTreeView() {
        // Requires createContents to have run, since pinlist is assigned only there.
        return pinlist.getViewer();
    }

    /**
     * Creates the pin list section with its toolbar.
     *
     * @param toolkit
     *            the form toolkit
     * @param parent
     *            the parent composite
     * @return the client composite of the section
     */
    public Control createContents(FormToolkit toolkit, final Composite parent) {
        // The section is created expanded with a title bar, and its title bar later hosts the
        // toolbar as its text client.
        Section section = toolkit.createSection(parent, ExpandableComposite.TITLE_BAR | ExpandableComposite.EXPANDED);
        section.setText(Messages.Pins_PinList);

        // A single-column grid with zero spacing so the pin list can fill the whole client area.
        final Composite composite = toolkit.createComposite(section, SWT.FILL);
        final GridLayout glparent = new GridLayout(1, false);
        glparent.horizontalSpacing = 0;
        glparent.verticalSpacing = 0;
        composite.setLayout(glparent);
        composite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 1, 1));

        // toolbar
        toolBar = new ToolBar(section, SWT.FLAT | SWT.RIGHT);
        // The toolbar is parented to the section rather than the composite because it is installed
        // as the section's text client.
        GridDataFactory.fillDefaults().align(SWT.END, SWT.CENTER).grab(true, false).applyTo(toolBar);

        // toolbar - default board pin
        tltmBoardPin = new ToolItem(toolBar, SWT.PUSH);
        // Each toolbar image is created here and disposed by a listener on its own item, so the
        // image's native resources live exactly as long as the item.
        final Image defaultBoardLarger = Activator.getImageDescriptor("res/defaultBoardLarger.png").createImage();
        tltmBoardPin.addDisposeListener(e -> {
            defaultBoardLarger.dispose();
        });
        tltmBoardPin.setImage(defaultBoardLarger);
        tltmBoardPin.setToolTipText(Messages.DefaultPinDialog_Description);
        // Applies a flag that may have been set by setBoardPinEnabled before the item existed.
        tltmBoardPin.setEnabled(isBoardPinEnabled);

        // toolbar - separator
        new ToolItem(toolBar, SWT.SEPARATOR);

        // toolbar - save
        ToolItem tltmSave = new ToolItem(toolBar, SWT.PUSH);
        final Image saveDeviceListView = Activator.getImageDescriptor("res/Icon_SaveDeviceListView.png").createImage();
        tltmSave.addDisposeListener(e -> {
            saveDeviceListView.dispose();
        });
        tltmSave.setImage(saveDeviceListView);
        tltmSave.setToolTipText(Messages.Pins_SaveListTooltip);

        // toolbar - separator
        new ToolItem(toolBar, SWT.SEPARATOR);

        // toolbar - import
        ToolItem tltmImport = new ToolItem(toolBar, SWT.PUSH);
        final Image importWiz = Activator.getImageDescriptor("res/import_wiz.gif").createImage();
        tltmImport.addDisposeListener(e -> {
            importWiz.dispose();
        });
        tltmImport.setImage(importWiz);
        tltmImport.setToolTipText(Messages.Pins_ImportSettingTooltip);

        // toolbar - export
        ToolItem tltmExport = new ToolItem(toolBar, SWT.PUSH);
        final Image exportWiz = Activator.getImageDescriptor("res/export_wiz.gif").createImage();
        tltmExport.addDisposeListener(e -> {
            exportWiz.dispose();
        });
        tltmExport.setImage(exportWiz);
        tltmExport.setToolTipText(Messages.Pins_ExportSettingTooltip);
        section.setTextClient(toolBar);

        // Let a registered provider for the device family create the pin list view
        String familyName = PlatformInfoUtil.getFamilyName(allocator.getProject());
        // Each configuration element whose provider resolves for this family overwrites pinlist
        // with that provider's view, so the last matching element decides which view is used.
        IConfigurationElement[] elementList = Platform.getExtensionRegistry().getConfigurationElementsFor(
                "com.velrator.smc.tools.pins.ui.pinUIModelProvider");
        for (IConfigurationElement element : elementList) {
            IPinUIModelProvider pinUIModelProvider = null;
            // Elements for which the helper returns null are skipped and leave pinlist unchanged.
            pinUIModelProvider = (IPinUIModelProvider) ExtensionUtil.getExecutableExtensionWithDeviceFamily(element,
                    "pinUIModelProviderInstance", familyName);
            if (pinUIModelProvider != null) {
                pinlist = pinUIModelProvider.getPinNumberListView(allocator, composite,
                        SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.FULL_SELECTION);
            }
        }
        // Fallback when no provider supplied a view; the checks run in this order, so a project
        // matching several of them gets the first matching view.
        if (pinlist == null) {
            if (PlatformInfoUtil.isDeviceForRZA2(allocator.getProject())) {
                pinlist = new RzPinNumberListView(allocator, composite, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL
                        | SWT.FULL_SELECTION);
            } else if (PlatformInfoUtil.isRzGroupingDevice(allocator.getProject())) {
                pinlist = new ExtendedPinNumberListView(allocator, composite, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL
                        | SWT.FULL_SELECTION);
            } else if (PlatformInfoUtil.isDeviceForRH850(allocator.getProject())) {
                pinlist = new Rh850PinNumberListView(allocator, composite, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL
                        | SWT.FULL_SELECTION);
            } else {
                pinlist = new PinNumberListView(allocator, composite, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL
                        | SWT.FULL_SELECTION);
            }
        }

        // Grabbing space in both directions with zero size hints lets the layout assign the tree
        // only the room available, so it scrolls instead of requesting enough height for every
        // row.
        GridData pinListLayoutData = new GridData(GridData.FILL, GridData.FILL, true, true);
        // Zero size hints instead of the default SWT.DEFAULT (-1)
        pinListLayoutData.heightHint = 0;
        pinListLayoutData.widthHint = 0;
        pinlist.setLayoutData(pinListLayoutData);
        // This same instance is read later by the CSV writers, so what is saved matches what the
        // viewer shows.
        pinNumberDataModel = new PinNumberDataModel(allocator);
        pinlist.getViewer().setInput(pinNumberDataModel);

        // toolbar item listeners
        tltmBoardPin.addListener(SWT.Selection, e -> {
            // A fresh dialog is opened for each click, and it reads the allocator current at that
            // moment.
            DefaultBoardPinDialog pd = new DefaultBoardPinDialog(composite.getShell(), allocator);
            pd.open();
        });

        tltmSave.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event event) {
                // The save dialog starts in the project folder and offers CSV or all files; the
                // returned path is written exactly as chosen.
                FileDialog fd = new FileDialog(composite.getShell(), SWT.SAVE);
                fd.setText(Messages.Pins_SaveCsvFile);
                fd.setFilterPath(allocator.getProjectPath());
                String[] filterExt = { "*.csv", "*.*" };
                fd.setFilterExtensions(filterExt);
                // SWT's FileDialog returns null when the user cancels, and that case is only
                // logged.
                String selected = fd.open();
                if (selected != null) {
                    csvFileWriter(selected);
                } else {
                    logger.log(Level.INFO, "CSV dialog cancelled");
                }
            }
        });
        tltmImport.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event event) {
                ImportDialog importDialog;
                // Projects that pass the multi-core check get the RZ import dialog, and all others
                // get the base ImportDialog.
                if (PlatformInfoUtil.isSupportedMultiCoreCheck(allocator.getProject())) {
                    importDialog = new RzImportDialog(composite.getShell(), allocator.getProjectPath());
                } else {
                    importDialog = new ImportDialog(composite.getShell(), allocator.getProjectPath());
                }
                importDialog.open();
                // A null name is treated as a cancel, and a false result from canImport is logged
                // under the same cancel message.
                final String importFileName = importDialog.getFullFileName();
                if (importFileName != null && canImport(composite.getShell(), importFileName)) {
                    allocator.importSetting(importFileName);
                } else {
                    logger.log(Level.INFO, "Import dialog cancelled");
                }
            }
        });

        tltmExport.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event event) {
                // Export performs no extra validation, so any non-null file name is passed
                // straight to the allocator.
                ExportDialog exportDialog = new ExportDialog(composite.getShell(), allocator.getProjectPath());
                exportDialog.open();
                final String exportFileName = exportDialog.getFullFileName();
                if (exportFileName != null) {
                    allocator.exportSetting(exportFileName);
                } else {
                    logger.log(Level.INFO, "Export dialog cancelled");
                }
            }
        });

        // Installs the composite as the section body; returning the composite lets the caller add
        // its own layout data.
        section.setClient(composite);
        return composite;
    }

    /**
     * Switches the view to a new allocator and refreshes the pin list.
     *
     * @param allocator
     *            the new allocator
     */
    public void changeModeling(IPinAllocator allocator) {
        // If called before createContents only the fields change, and createContents later builds
        // its own model from the new allocator.
        this.allocator = allocator;
        this.pinNumberDataModel = new PinNumberDataModel(allocator);
        if (pinlist != null) {
            // Columns are updated before the new input is set so the viewer's column layout
            // already fits the new device when its rows are loaded.
            pinlist.updateColumn();
            pinlist.getViewer().setInput(pinNumberDataModel);
            pinlist.getViewer().refresh();
        }
    }

    /**
     *
     * @param boardPinEnabled
     *            whether the default board pin button is enabled
     */
    public void setBoardPinEnabled(boolean boardPinEnabled) {
        // Stored first so the state survives even when the toolbar item does not yet exist.
        this.isBoardPinEnabled = boardPinEnabled;
        if (tltmBoardPin != null) {
            tltmBoardPin.setEnabled(boardPinEnabled);
        }
    }

    /**
     * Csv file writer.
     *
     * @param fileName
     *            the file name
     */
    private void csvFileWriter(String fileName) {
        // The CSV encoding comes from the preferences service, with an empty default and the
        // default lookup order.
        String encodeType = Platform.getPreferencesService().getString("com.velrator.smc.prefs", "csvEncode", "", null);
        // To support BOM to CSV
        String encodeID = encodeType;
        // The BOM variant has no charset of its own, so the stream is opened with the plain UTF-8
        // key and the byte order mark is written by hand below.
        if (encodeType.equals(EncodeType.UTF8BOM.getKey())) {
            encodeID = EncodeType.UTF8.getKey();
        }
        // Try-with-resources closes the file on both success and failure.
        try (Writer fileWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName), encodeID))) {
            if (encodeType.equals(EncodeType.UTF8BOM.getKey())) {
                // U+FEFF encoded in UTF-8 becomes the three-byte BOM at the very start of the
                // file.
                fileWriter.append('\ufeff');
            }
            // The RZA2 check is made before the R-Car check, so a project matching both gets the
            // RZ layout.
            if (PlatformInfoUtil.isDeviceForRZA2(allocator.getProject())) {
                writeRzCSVContents(fileWriter);
            } else if (PlatformInfoUtil.isDeviceForRCar(allocator.getProject())) {
                writeRCarCSVContents(fileWriter);
            } else {
                writeCSVContents(fileWriter);
            }
            fileWriter.flush();
            // The message text precedes the file name, so msg.length() is where the name starts in
            // the sent string. For example, a 40-character msg and a 20-character name put the
            // name at offsets 40 to 59.
            String msg = allocator.getModelInfo().getKey("Pins_CsvCreated") + ": " + Messages.Pins_CsvCreated
                    + NEW_LINE_SEPARATOR + Messages.pins_MessageSpace;
            allocator.getConsoleUtility().sendMessage(msg + fileName, msg.length(), fileName.length(), fileName);
        } catch (Exception e) {
            allocator.getConsoleUtility().sendMessage(
                    allocator.getModelInfo().getKey("Pins_CsvFailed") + ": " + Messages.Pins_CsvFailed);
            Activator.logException(e);
        }
    }

    /**
     * Write CSV file data.
     *
     *
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    private void writeCSVContents(Writer fileWriter) throws IOException {

        // Built on each save and used only to look up the comments of each pin's assigned
        // function.
        PinFunctionDataModel pinFunctionDataModel = new PinFunctionDataModel(allocator);

        // Writing data to the CSV file
        fileWriter.append(Messages.Pins_PinNumber);
        fileWriter.append(COMMA_DELIMITER);
        fileWriter.append(Messages.Pins_PinName);
        fileWriter.append(COMMA_DELIMITER);
        fileWriter.append(Messages.Pins_PinFunction);
        fileWriter.append(COMMA_DELIMITER);
        fileWriter.append(Messages.Pins_PinDirection);
        fileWriter.append(COMMA_DELIMITER);
        fileWriter.append(Messages.Pins_Remarks);
        fileWriter.append(COMMA_DELIMITER);
        // The symbolic-name column is added by the same check used for every row, so header and
        // rows keep the same column count.
        if (PlatformInfoUtil.isDeviceForSymbolicNameFeature(allocator.getProject())) {
            fileWriter.append(Messages.Pins_Symbolic);
            fileWriter.append(COMMA_DELIMITER);
        }
        fileWriter.append(Messages.Pins_Comments);
        fileWriter.append(NEW_LINE_SEPARATOR);

        // Get all the key's from pinInfoIdMap
        for (String pin : allocator.getModelInfo().getPinInfoIdMap().keySet()) {
            PinNumberModel model = pinNumberDataModel.getPinNumberMap().get(pin);
            // The function lookup uses the pin's function text as its key and happens only when
            // the pin has a model.
            PinFunctionModel functionModel = model != null
                    ? pinFunctionDataModel.getPinFunctionModelMap().get(model.getPinFunction()) : null;
            if (model != null) {
                fileWriter.append(model.getPinNumber());
                fileWriter.append(COMMA_DELIMITER);
                fileWriter.append(model.getPinName());
                fileWriter.append(COMMA_DELIMITER);
                fileWriter.append(model.getPinFunction());
                fileWriter.append(COMMA_DELIMITER);
                fileWriter.append(model.getPinDirection());
                fileWriter.append(COMMA_DELIMITER);
                fileWriter.append(model.getPinRemarks());
                fileWriter.append(COMMA_DELIMITER);
                if (PlatformInfoUtil.isDeviceForSymbolicNameFeature(allocator.getProject())) {
                    // Pins that cannot take a symbolic name get "-" so the column is never left
                    // empty.
                    if (!model.canAddSymbolicName()) {
                        fileWriter.append("-");
                    } else {
                        fileWriter.append(model.getSymbolicName());
                    }
                    fileWriter.append(COMMA_DELIMITER);
                }

                // Merges the pin's comment with its function's comment. For example, "reset" and
                // "active low" give "reset,active low", while an empty pin comment yields just
                // "active low".
                String comments = "";
                if (!model.getComments().isEmpty()) {
                    comments = model.getComments();
                }
                if (functionModel != null) {
                    if (!comments.isEmpty() && !functionModel.getComments().isEmpty()) {
                        comments += ',' + functionModel.getComments();
                    } else if (!functionModel.getComments().isEmpty()) {
                        comments = functionModel.getComments();
                    }
                }
                // Only the comments field is quoted, because it can contain commas from the merge;
                // embedded quotes are doubled, so a"b is written as "a""b".
                fileWriter.append('"' + comments.replace("\"", "\"\"") + '"');
                fileWriter.append(NEW_LINE_SEPARATOR);
            }
        }
    }

    /**
     * Writes the R-Car column layout, with a safe-state column only for devices that pass the
     * safe-state check, a check made for both the header and each row.
     */
    private void writeRCarCSVContents(Writer fileWriter) throws IOException {
        // Writing data to the CSV file
        fileWriter.append(Messages.Pins_PinNumber);
        fileWriter.append(COMMA_DELIMITER);
        fileWriter.append(Messages.Pins_PinName);
        fileWriter.append(COMMA_DELIMITER);
        fileWriter.append(Messages.Pins_PinFunction);
        fileWriter.append(COMMA_DELIMITER);
        fileWriter.append(Messages.Pins_PinDirection);
        fileWriter.append(COMMA_DELIMITER);
        fileWriter.append(Messages.PinNumberListView_PosNeg);
        fileWriter.append(COMMA_DELIMITER);
        fileWriter.append(Messages.PinNumberListView_Output);
        fileWriter.append(COMMA_DELIMITER);
        fileWriter.append(Messages.PinNumberListView_PullupDown);
        fileWriter.append(COMMA_DELIMITER);
        fileWriter.append(Messages.PinNumberListView_DriveControl);
        fileWriter.append(COMMA_DELIMITER);
        fileWriter.append(Messages.PinNumberListView_Voltage);
        fileWriter.append(COMMA_DELIMITER);
        fileWriter.append(Messages.PinNumberListView_Interrupt);
        fileWriter.append(COMMA_DELIMITER);
        fileWriter.append(Messages.PinNumberListView_EdgeLevel);
        fileWriter.append(COMMA_DELIMITER);
        if (PlatformInfoUtil.isRCarSafeStateInterruptDevice(allocator.getProject())) {
            fileWriter.append(Messages.PinNumberListView_SafeState);
            fileWriter.append(COMMA_DELIMITER);
        }
        fileWriter.append(Messages.Pins_Remarks);
        fileWriter.append(COMMA_DELIMITER);
        fileWriter.append(Messages.Pins_Comments);
        fileWriter.append(NEW_LINE_SEPARATOR);

        // Get all the key's from pinInfoIdMap
        for (String pin : allocator.getModelInfo().getPinInfoIdMap().keySet()) {
            // Same row order and skip rule as writeCSVContents, but comments come only from the
            // pin and are not merged with function comments.
            PinNumberModel model = pinNumberDataModel.getPinNumberMap().get(pin);
            if (model != null) {
                fileWriter.append(model.getPinNumber());
                fileWriter.append(COMMA_DELIMITER);
                fileWriter.append(model.getPinName());
                fileWriter.append(COMMA_DELIMITER);
                fileWriter.append(model.getPinFunction());
                fileWriter.append(COMMA_DELIMITER);
                fileWriter.append(model.getPinDirection());
                fileWriter.append(COMMA_DELIMITER);
                fileWriter.append(model.getPosnegText());
                fileWriter.append(COMMA_DELIMITER);
                fileWriter.append(model.getOutputText());
                fileWriter.append(COMMA_DELIMITER);
                fileWriter.append(model.getPullUpDownText());
                fileWriter.append(COMMA_DELIMITER);
                fileWriter.append(" ");
                fileWriter.append(model.getDriveControlText());
                fileWriter.append(COMMA_DELIMITER);
                fileWriter.append(model.getVoltageText());
                fileWriter.append(COMMA_DELIMITER);
                fileWriter.append(model.getInterruptText());
                fileWriter.append(COMMA_DELIMITER);
                fileWriter.append(model.getLevelEdgeText());
                fileWriter.append(COMMA_DELIMITER);
                // Must use the same check as the header so each row's fields line up with its
                // column names.
                if (PlatformInfoUtil.isRCarSafeStateInterruptDevice(allocator.getProject())) {
                    fileWriter.append(model.getSafeStateText());
                    fileWriter.append(COMMA_DELIMITER);
                }
                fileWriter.append(model.getPinRemarks());
                fileWriter.append(COMMA_DELIMITER);
                // Quoted with doubled inner quotes so commas or quotes in comments stay within one
                // field.
                fileWriter.append('"' + model.getComments().replace("\"", "\"\"") + '"');
                fileWriter.append(NEW_LINE_SEPARATOR);
            }
        }
    }

    /**
     * Writes the RZ layout with output, interrupt, drive control and initialization columns, and
     * no symbolic or safe-state column.
     */
    private void writeRzCSVContents(Writer fileWriter) throws IOException {

        // Writing data to the CSV file
        fileWriter.append(Messages.Pins_PinNumber);
        fileWriter.append(COMMA_DELIMITER);
        fileWriter.append(Messages.Pins_PinName);
        fileWriter.append(COMMA_DELIMITER);
        fileWriter.append(Messages.Pins_PinFunction);
        fileWriter.append(COMMA_DELIMITER);
        fileWriter.append(Messages.Pins_PinDirection);
        fileWriter.append(COMMA_DELIMITER);
        fileWriter.append(Messages.PinNumberListView_Output);
        fileWriter.append(COMMA_DELIMITER);
        fileWriter.append(Messages.PinNumberListView_Interrupt);
        fileWriter.append(COMMA_DELIMITER);
        fileWriter.append(Messages.PinNumberListView_DriveControl);
        fileWriter.append(COMMA_DELIMITER);
        fileWriter.append(Messages.PinNumberListView_Initialize);
        fileWriter.append(COMMA_DELIMITER);
        fileWriter.append(Messages.Pins_Remarks);
        fileWriter.append(COMMA_DELIMITER);
        fileWriter.append(Messages.Pins_Comments);
        fileWriter.append(NEW_LINE_SEPARATOR);

        // Get all the key's from pinInfoIdMap
        for (String pin : allocator.getModelInfo().getPinInfoIdMap().keySet()) {
            // The cast requires every entry in the number map to be an RzPinNumberModel; any other
            // type throws ClassCastException and aborts the save, which csvFileWriter reports as a
            // failure.
            RzPinNumberModel model = (RzPinNumberModel) pinNumberDataModel.getPinNumberMap().get(pin);
            if (model != null) {
                fileWriter.append(model.getPinNumber());
                fileWriter.append(COMMA_DELIMITER);
                fileWriter.append(model.getPinName());
                fileWriter.append(COMMA_DELIMITER);
                fileWriter.append(model.getPinFunction());
                fileWriter.append(COMMA_DELIMITER);
                fileWriter.append(model.getPinDirection());
                fileWriter.append(COMMA_DELIMITER);
                fileWriter.append(model.getOutputText());
                fileWriter.append(COMMA_DELIMITER);
                fileWriter.append(model.getInterruptText());
                fileWriter.append(COMMA_DELIMITER);
                fileWriter.append(model.getDriveControlText());
                fileWriter.append(COMMA_DELIMITER);
                fileWriter.append(model.getInitSourceText());
                fileWriter.append(COMMA_DELIMITER);
                fileWriter.append(model.getPinRemarks());
                fileWriter.append(COMMA_DELIMITER);
                // Comments are quoted and escaped the same way as in the other layouts.
                fileWriter.append('"' + model.getComments().replace("\"", "\"\"") + '"');
                fileWriter.append(NEW_LINE_SEPARATOR);
            }
        }
    }

    /**
     * Only files whose name ends with ".sbd", case-sensitive, get a device check; any other file
     * may always be imported.
     */
    private boolean canImport(final Shell parent, String importFileName) {
        boolean canImport = true;

        if (importFileName.endsWith(".sbd")) {
            canImport = validateDeviceIds(parent, importFileName);
        }
        return canImport;
    }

    /**
     * Compares the device id stored in the import file with the project's device id, or with the
     * platform id when the project has none.
     */
    private boolean validateDeviceIds(final Shell parent, String importFileName) {
        String deviceIds = PlatformInfoUtil.getDeviceId(allocator.getProject());
        String importedDeviceId = allocator.getImportDeviceId(importFileName);

        if (deviceIds == null) {
            // fall back to the platform id
            deviceIds = PlatformInfoUtil.getPlatform(allocator.getProject()).getId();
        }

        // The match is a substring test, so "AB12,CD34" accepts an imported "CD34". On a mismatch
        // the user is asked, and the import proceeds only when they confirm.
        if (!deviceIds.contains(importedDeviceId)) {
            ConfirmLoadSbdConfigDialog confirmDialog = new ConfirmLoadSbdConfigDialog(parent, importedDeviceId,
                    deviceIds);
            int res = confirmDialog.open();
            // Any result other than OK, including closing the dialog, rejects the import.
            if (res == IDialogConstants.OK_ID) {
                return true;
            } else {
                return false;
            }
        }

        return true;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.pins.ui.IModelMonitor#startMonitorModel()
     */
    @Override
    public void startMonitorModel() {
        // Does nothing until createContents has created the pin list.
        if (pinlist != null) {
            pinlist.startMonitorModel();
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.pins.ui.IModelMonitor#stopMonitorModel()
     */
    @Override
    public void stopMonitorModel() {
        // Does nothing until createContents has created the pin list.
        if (pinlist != null) {
            pinlist.stopMonitorModel();
        }
    }

    /**
     * Get Toolbar UI
     *
     * @return ToolBar
     */
    public ToolBar getToolbar() {
        // Returns null until createContents has built the toolbar.
        return toolBar;
    }
}
