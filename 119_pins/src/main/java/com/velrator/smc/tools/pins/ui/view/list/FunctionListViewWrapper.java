/*
 * Builds the "Function list" section of a pin configuration editor: a titled form section with a
 * toolbar whose buttons cycle group assignments, open the default board pin dialog, save the list
 * as CSV, and import or export settings, plus a function list view chosen per device family.
 * createContents must run before changeModeling, because that method uses the list view and viewer
 * that createContents creates. setBoardPinEnabled may be called before or after it. The save
 * button reaches one of three CSV writers through csvFileWriter. Each writer joins the allocator's
 * hardware categories and function map with the shared pinModel.
 */
package com.velrator.smc.tools.pins.ui.view.list;

import com.velrator.smc.common.utility.EncodeType;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.rz.RZPinAllocator;
import com.velrator.smc.tools.pins.extend.rzg.ExtendedAssignedPinFunctionListView;
import com.velrator.smc.tools.pins.extend.rzg.ExtendedPinFunctionFilter;
import com.velrator.smc.tools.pins.extend.rzg.ExtendedPinFunctionModel;
import com.velrator.smc.tools.pins.ui.Activator;
import com.velrator.smc.tools.pins.ui.IModelMonitor;
import com.velrator.smc.tools.pins.ui.IPinUIModelProvider;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.PinFunctionModel;
import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;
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
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.graphics.GC;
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
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * FunctionListViewWrapper Class
 */
public class FunctionListViewWrapper implements IModelMonitor {
    // ---------------------------------------------------------
    // Instance fields
    // ---------------------------------------------------------
    private IPinAllocator allocator;
    /**
     * Set in createContents, either by an extension provider or by a built-in view. It is null
     * until then, which is why the monitor methods check it.
     */
    private PinFunctionListView funList;
    /**
     * Input of the list viewer. It is rebuilt from the current allocator in createContents and
     * changeModeling, and the CSV writers look up each function's row in it.
     */
    private PinFunctionDataModel pinModel;
    private Section sectionFunctionList;
    /**
     * Kept as a field so setBoardPinEnabled can change the button after creation; it is null
     * before createContents.
     */
    private ToolItem tltmBoardPin;
    private ToolBar toolBar;
    /**
     * Save button width captured at creation; setFunctionListName uses it as the width of one
     * toolbar button when reserving title space.
     */
    private int tltmSaveWidth;
    /**
     * Remembers the requested state so a setBoardPinEnabled call made before createContents still
     * applies when the button is built; false by default.
     */
    private boolean isBoardPinEnabled;

    // ---------------------------------------------------------
    // Static fields
    // ---------------------------------------------------------
    /** Logger */
    private static Logger logger = Logger.getLogger(FunctionListViewWrapper.class.getName());

    /** Delimiter used in CSV file */
    private static final String COMMA_DELIMITER = ",";
    /**
     * Always a bare line feed, whatever the platform's own line separator is.
     */
    private static final String NEW_LINE_SEPARATOR = "\n";
    /**
     * Written in the group column of RZ grouping CSV rows when neither an operation mode nor a
     * function group is found.
     */
    private static final String NONE = "None";

    /** CSV file header */
    private static final String FILE_HEADER = Messages.Pins_Peripheral + COMMA_DELIMITER + Messages.Pins_PinFunction
            + COMMA_DELIMITER + Messages.Pins_AvailableAssignment + COMMA_DELIMITER + Messages.Pins_PinNumber
            + COMMA_DELIMITER + Messages.Pins_PinDirection + COMMA_DELIMITER + Messages.Pins_Remarks + COMMA_DELIMITER
            + Messages.Pins_Comments;
    /**
     * Same seven columns as FILE_HEADER; the R-Car writer differs from the default one only in how
     * it fills the comments column.
     */
    private static final String RCAR_FILE_HEADER = Messages.Pins_Peripheral + COMMA_DELIMITER
            + Messages.Pins_PinFunction + COMMA_DELIMITER + Messages.Pins_AvailableAssignment + COMMA_DELIMITER
            + Messages.Pins_PinNumber + COMMA_DELIMITER + Messages.Pins_PinDirection + COMMA_DELIMITER
            + Messages.Pins_Remarks + COMMA_DELIMITER + Messages.Pins_Comments;
    /**
     * Nine columns, adding pin group and function information; the column order must match the
     * append order in writerRzgCsvContents.
     */
    private static final String RZG_FILE_HEADER = Messages.Pins_Peripheral + COMMA_DELIMITER + Messages.Pins_PinGroup
            + COMMA_DELIMITER + Messages.Pins_PinFunction + COMMA_DELIMITER + Messages.Pins_AvailableAssignment
            + COMMA_DELIMITER + Messages.Pins_PinFunctionInfo + COMMA_DELIMITER + Messages.Pins_PinNumber
            + COMMA_DELIMITER + Messages.Pins_PinDirection + COMMA_DELIMITER + Messages.Pins_Remarks + COMMA_DELIMITER
            + Messages.Pins_Comments;

    // ---------------------------------------------------------
    // Constructors
    // ---------------------------------------------------------
    public FunctionListViewWrapper(IPinAllocator allocator) {
        this.allocator = allocator;
    }

    // ---------------------------------------------------------
    // Public methods
    // ---------------------------------------------------------
    /**
     * Create contents of the View.
     *
     * @param toolkit Function list toolkit
     * @param parent Function list Composite
     * @return Function list view
     */
    public Control createContents(final FormToolkit toolkit, final Composite parent) {

        // The section is created expanded with a title bar; its title is replaced on every resize
        // by setFunctionListName.
        sectionFunctionList = toolkit.createSection(parent, Section.TITLE_BAR | Section.EXPANDED);
        sectionFunctionList.setText(Messages.Pins_FunctionList);

        final Composite composite = toolkit.createComposite(sectionFunctionList);
        final GridLayout glparent = new GridLayout(1, false);
        glparent.horizontalSpacing = 0;
        glparent.verticalSpacing = 0;
        composite.setLayout(glparent);
        final GridData gdcomposite = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        composite.setLayoutData(gdcomposite);

        // The toolbar is parented to the section and later set as its text client, so the buttons
        // sit in the title bar to the right.
        toolBar = new ToolBar(sectionFunctionList, SWT.FLAT | SWT.RIGHT);
        GridDataFactory.fillDefaults().align(SWT.END, SWT.CENTER).grab(true, false).applyTo(toolBar);

        final ToolItem tltmCycling = new ToolItem(toolBar, SWT.PUSH);
        // Each image is created here and disposed by a listener on its own tool item, so it lives
        // exactly as long as the button that shows it.
        final Image iconNext = Activator.getImageDescriptor("res/Icon_Next.png").createImage();
        tltmCycling.addDisposeListener((DisposeEvent e) -> iconNext.dispose());
        tltmCycling.setImage(iconNext);
        tltmCycling.setToolTipText(Messages.Pins_CyclingTooltip);

        new ToolItem(toolBar, SWT.SEPARATOR);

        this.tltmBoardPin = new ToolItem(toolBar, SWT.PUSH);
        final Image defaultBoardLarger = Activator.getImageDescriptor("res/defaultBoardLarger.png").createImage();
        tltmBoardPin.addDisposeListener((DisposeEvent e) -> defaultBoardLarger.dispose());
        tltmBoardPin.setImage(defaultBoardLarger);
        tltmBoardPin.setToolTipText(Messages.DefaultPinDialog_Description);
        // Uses the stored flag, so an earlier setBoardPinEnabled call takes effect on the new
        // button.
        tltmBoardPin.setEnabled(this.isBoardPinEnabled);

        new ToolItem(toolBar, SWT.SEPARATOR);

        final ToolItem tltmSave = new ToolItem(toolBar, SWT.PUSH);
        final Image iconSaveDeviceList = Activator.getImageDescriptor("res/Icon_SaveDeviceListView.png")
                .createImage();
        tltmSave.addDisposeListener((DisposeEvent e) -> iconSaveDeviceList.dispose());
        tltmSave.setImage(iconSaveDeviceList);
        tltmSave.setToolTipText(Messages.Pins_SaveListTooltip);
        // Read right after the image is set, and used as the width of each toolbar button when the
        // title is truncated.
        tltmSaveWidth = tltmSave.getWidth();

        new ToolItem(toolBar, SWT.SEPARATOR);

        final ToolItem tltmImport = new ToolItem(toolBar, SWT.PUSH);
        final Image importWiz = Activator.getImageDescriptor("res/import_wiz.gif").createImage();
        tltmImport.addDisposeListener((DisposeEvent e) -> importWiz.dispose());
        tltmImport.setImage(importWiz);
        tltmImport.setToolTipText(Messages.Pins_ImportSettingTooltip);
        final ToolItem tltmExport = new ToolItem(toolBar, SWT.PUSH);
        final Image exportWiz = Activator.getImageDescriptor("res/export_wiz.gif").createImage();
        tltmExport.addDisposeListener((DisposeEvent e) -> exportWiz.dispose());
        tltmExport.setImage(exportWiz);
        tltmExport.setToolTipText(Messages.Pins_ExportSettingTooltip);

        // Makes the toolbar part of the section's title row rather than its body.
        sectionFunctionList.setTextClient(toolBar);

        // Create list view.
        final String familyName = PlatformInfoUtil.getFamilyName(allocator.getProject());
        // Every provider contributed to the extension point is asked for a view matching the
        // project's device family. Each provider that returns one overwrites funList, so the last
        // matching provider wins.
        final IConfigurationElement[] elementList = Platform.getExtensionRegistry()
                .getConfigurationElementsFor("com.velrator.smc.tools.pins.ui.pinUIModelProvider"); //$NON-NLS-1$
        for (final IConfigurationElement element : elementList) {
            final IPinUIModelProvider pinUIModelProvider = (IPinUIModelProvider) ExtensionUtil
                    .getExecutableExtensionWithDeviceFamily(element, "pinUIModelProviderInstance", familyName); //$NON-NLS-1$
            if (pinUIModelProvider != null) {
                this.funList = pinUIModelProvider.getPinFunctionListView(allocator.getProject(),
                        new PinFunctionFilter(), composite,
                        SWT.MULTI | SWT.CHECK | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
            }
        }
        // Fallback when no provider matched: RZ grouping devices get the extended view and filter,
        // all others the default assigned-function view.
        if (this.funList == null) {
            if (PlatformInfoUtil.isRzGroupingDevice(allocator.getProject())) {
                this.funList = new ExtendedAssignedPinFunctionListView(allocator.getProject(),
                        new ExtendedPinFunctionFilter(), composite,
                        SWT.MULTI | SWT.CHECK | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
            } else {
                this.funList = new AssignedPinFunctionListView(allocator.getProject(), new PinFunctionFilter(),
                        composite, SWT.MULTI | SWT.CHECK | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
            }
        }
        final GridData funListLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true);

        // Zero hints keep the table's preferred size at zero, so with fill and grab its size comes
        // from the space the section gives it, not from the number of rows.
        funListLayoutData.heightHint = 0;
        funListLayoutData.widthHint = 0;
        funList.setLayoutData(funListLayoutData);

        // Must be set before any CSV save, since the writers read function rows from this model.
        pinModel = new PinFunctionDataModel(allocator);
        funList.getViewer().setInput(pinModel);

        // Each resize recomputes the truncated title, because the space left beside the toolbar
        // changes with the section width.
        sectionFunctionList.addListener(SWT.Resize, new Listener() {
            @Override
            public void handleEvent(Event event) {
                setFunctionListName(Messages.Pins_FunctionList);
            }
        });

        tltmBoardPin.addListener(SWT.Selection, event -> {
            // The dialog gets the current allocator each time it opens, so it follows a later
            // changeModeling.
            DefaultBoardPinDialog pd = new DefaultBoardPinDialog(composite.getShell(), allocator);
            pd.open();
        });

        tltmCycling.addListener(SWT.Selection, new Listener() {
            @Override
            public void handleEvent(Event event) {
                // Cycling is delegated entirely to the allocator; the view is expected to update
                // through its own model monitoring.
                allocator.nextGroupAssignment();
            }
        });

        tltmSave.addListener(SWT.Selection, new Listener() {
            @Override
            public void handleEvent(Event event) {
                // A null result means the user cancelled, and nothing is written.
                final FileDialog fd = new FileDialog(composite.getShell(), SWT.SAVE);
                fd.setText(Messages.Pins_SaveCsvFile);
                fd.setFilterPath(allocator.getProjectPath());
                final String[] filterExt = { "*.csv", "*.*" };
                fd.setFilterExtensions(filterExt);
                final String selected = fd.open();

                if (selected != null) {
                    csvFileWriter(selected);
                } else {
                    logger.log(Level.INFO, "CSV dialog cancelled"); //$NON-NLS-1$
                }
            }
        });

        tltmImport.addListener(SWT.Selection, new Listener() {
            @Override
            public void handleEvent(Event event) {
                final ImportDialog importDialog;
                // Multi-core capable projects get the RZ variant of the import dialog; both
                // variants are used through the ImportDialog type.
                if (PlatformInfoUtil.isSupportedMultiCoreCheck(allocator.getProject())) {
                    importDialog = new RzImportDialog(composite.getShell(), allocator.getProjectPath());
                } else {
                    importDialog = new ImportDialog(composite.getShell(), allocator.getProjectPath());
                }
                importDialog.open();
                final String importFileName = importDialog.getFullFileName();
                // canImport runs only for a non-null name. A cancelled dialog and a declined
                // device-id confirmation both end in the same "cancelled" log entry.
                if (importFileName != null && canImport(composite.getShell(), importFileName)) {
                    allocator.importSetting(importFileName);
                } else {
                    logger.log(Level.INFO, "Import dialog cancelled"); //$NON-NLS-1$
                }
            }
        });

        tltmExport.addListener(SWT.Selection, new Listener() {
            @Override
            public void handleEvent(Event event) {
                // Export has no validation step: any chosen name goes straight to the allocator.
                final ExportDialog exportDialog = new ExportDialog(composite.getShell(), allocator.getProjectPath());
                exportDialog.open();

                final String exportFileName = exportDialog.getFullFileName();

                if (exportFileName != null) {
                    allocator.exportSetting(exportFileName);
                } else {
                    logger.log(Level.INFO, "Export dialog cancelled"); //$NON-NLS-1$
                }
            }
        });

        // Sets the composite as the section's body so it expands and collapses with the section.
        sectionFunctionList.setClient(composite);

        return composite;
    }

    /**
     * Change modeling.
     *
     * @param allocator IPinAllocator
     */
    public void changeModeling(IPinAllocator allocator) {
        // Replaces the allocator used by every listener and writer, rebuilds the viewer input from
        // it, then updates columns before refreshing so rows render against the new column set.
        this.allocator = allocator;
        pinModel = new PinFunctionDataModel(allocator);
        funList.getViewer().setInput(pinModel);
        funList.updateColumn();
        funList.getViewer().refresh();
    }

    /**
     * Set Board pin enabled
     *
     * @param enabled - Enable Board pin
     */
    public void setBoardPinEnabled(boolean enabled) {
        this.isBoardPinEnabled = enabled;
        // Before createContents the button does not exist yet; the flag alone is stored and
        // applied when the button is created.
        if (tltmBoardPin != null) {
            tltmBoardPin.setEnabled(enabled);
        }
    }

    /**
     * Set text string for Function list name. If text extent is larger than allowed width, cut the redundant part and
     * add ellipsis.
     *
     * @param functionListName full text string.
     */
    private void setFunctionListName(String functionListName) {
        // Reserves room for four button widths plus a 20 pixel gap. For example, a 300 pixel
        // section with a 24 pixel save button leaves 300 - 96 - 20 = 184 pixels; below 20 the
        // title is cleared.
        int textSpace = sectionFunctionList.getSize().x - tltmSaveWidth * 4 - 20; // subtract toolbar button width and
                                                                                  // gap
        if (textSpace < 20) {
            sectionFunctionList.setText(""); //$NON-NLS-1$
        } else {
            GC gc = new GC(sectionFunctionList);
            StringBuilder part = new StringBuilder(functionListName);
            int length = functionListName.length();
            int i = 0;
            // The first check uses the full text. If it is too wide, i = 0 tries the full text
            // plus "...", and each further pass drops one more trailing character, so "Function
            // list" becomes "Function lis...", then "Function li...", and so on. The loop stops
            // when a candidate fits or when the last candidate, the first character plus "...",
            // has been tried.
            while (i < length && gc.textExtent(part.toString()).x >= textSpace) {
                part.delete(0, part.length());
                part.append(functionListName.substring(0, length - i));
                part.append("..."); //$NON-NLS-1$
                i++;
            }
            // The GC is created per call and disposed here because it holds a native graphics
            // resource.
            gc.dispose();
            sectionFunctionList.setText(part.toString());
        }
    }

    /**
     * Write CSV file from the tables in the project
     *
     * @param fileName CSV Path
     */
    private void csvFileWriter(String fileName) {
        // Get encode type string.
        String encodeType = Platform.getPreferencesService().getString("com.velrator.smc.prefs", //$NON-NLS-1$
                "csvEncode", "", null); //$NON-NLS-1$ //$NON-NLS-2$
        String encodeID = encodeType;

        // For UTF-8 with BOM the stream is opened with the plain UTF-8 key. The original
        // encodeType is passed along too, so each writer knows to write the BOM character itself.
        if (encodeID.equals(EncodeType.UTF8BOM.getKey())) {
            encodeID = EncodeType.UTF8.getKey();
        }

        // RZ grouping is tested before R-Car, so a project matching both gets the RZ layout.
        if (PlatformInfoUtil.isRzGroupingDevice(allocator.getProject())) {
            writerRzgCsvContents(encodeID, encodeType, fileName);
        } else if (PlatformInfoUtil.isDeviceForRCar(allocator.getProject())) {
            writerRcarCsvContents(encodeID, encodeType, fileName);
        } else {
            writerCsvContents(encodeID, encodeType, fileName);
        }
    }

    /**
     * Writes the default seven-column layout; the comments column merges the function's comments
     * with those of its pin number.
     */
    private void writerCsvContents(String encodeID, String encodeType, String fileName) {
        // Write CSV file.
        try (Writer fileWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName), encodeID));) {
            // The BOM is written as the first character, before the header, and the UTF-8 stream
            // encodes it as the three-byte marker.
            if (encodeType.equals(EncodeType.UTF8BOM.getKey())) {
                // For UTF-8 with BOM, add BOM to head.
                fileWriter.append('\ufeff');
            }

            // Built from the allocator for each save, to look up comments attached to pin numbers.
            PinNumberDataModel pinNumberDataModel = new PinNumberDataModel(allocator);

            // Write the CSV file header
            fileWriter.append(FILE_HEADER);

            // Add a new line separator after the header
            fileWriter.append(NEW_LINE_SEPARATOR);

            // Write the function list to the CSV file
            for (int i = 0; i < allocator.getResourceTree("pin.tree.hardware.resource").getCategories().size(); i++) {
                // Rows are grouped by hardware category order; within a category they follow the
                // key order of the function name map. Functions whose peripheral matches no
                // category name, or that have no row in pinModel, are not written.
                String peripherinHw = (allocator.getResourceTree("pin.tree.hardware.resource").getCategories().get(i))
                        .getName();

                for (String func : allocator.getModelInfo().getFunInfoNameMap().keySet()) {
                    if (allocator.getModelInfo().getFunInfoNameMap().get(func) != null) {
                        String peripheral = allocator.getModelInfo().getFunInfoNameMap().get(func)
                                .getPeripheral();
                        if (peripherinHw.equals(peripheral)) {
                            PinFunctionModel model = pinModel.getPinFunctionModelMap().get(func);
                            if (model != null) {
                                // May be null when the function's pin number has no entry; the
                                // merge below then uses only the function's comments.
                                PinNumberModel numberModel = pinNumberDataModel.getPinNumberMap().get(model.getPinNumber());
                                fileWriter.append(peripheral);
                                fileWriter.append(COMMA_DELIMITER);
                                fileWriter.append(model.getPinFunction());
                                fileWriter.append(COMMA_DELIMITER);
                                fileWriter.append(model.getPinName());
                                fileWriter.append(COMMA_DELIMITER);
                                fileWriter.append(model.getPinNumber());
                                fileWriter.append(COMMA_DELIMITER);
                                fileWriter.append(model.getPinDirection());
                                fileWriter.append(COMMA_DELIMITER);
                                fileWriter.append(model.getPinRemarks());
                                fileWriter.append(COMMA_DELIMITER);
                                // The function and pin comments are merged with a comma: "a" and
                                // "b" give "a,b", only a pin comment "b" gives "b", and neither
                                // gives an empty field.
                                String comments = "";
                                if (!model.getComments().isEmpty()) {
                                    comments = model.getComments();
                                }
                                if (numberModel != null) {
                                    if (!comments.isEmpty() && !numberModel.getComments().isEmpty()) {
                                        comments = comments + "," + numberModel.getComments();
                                    } else if (!numberModel.getComments().isEmpty()) {
                                        comments = numberModel.getComments();
                                    }
                                }
                                // Only the comments field is quoted, with inner quotes doubled per
                                // CSV rules: he said "x" becomes "he said ""x""" in the file.
                                fileWriter.append("\"" + comments.replace("\"", "\"\"") + "\"");
                                fileWriter.append(NEW_LINE_SEPARATOR);
                            }
                        }
                    }
                }
            }

            // Flushes before the try block closes the writer. The success message is sent only
            // after this, so a failure here sends just the failure message.
            fileWriter.flush();
            // The console call receives the full text, the offset where the file name starts (the
            // prefix length), the name's length and the name itself.
            String msg = allocator.getModelInfo().getKey("Pins_CsvCreated") + ": " + Messages.Pins_CsvCreated + "\n"
                    + Messages.pins_MessageSpace;
            allocator.getConsoleUtility().sendMessage(msg + fileName, msg.length(), fileName.length(), fileName);
        } catch (IOException e) {
            // Any IOException from opening, encoding or writing lands here; the console gets the
            // failure message and the exception is logged.
            allocator.getConsoleUtility()
                    .sendMessage(allocator.getModelInfo().getKey("Pins_CsvFailed") + ": " + Messages.Pins_CsvFailed);

            Activator.logException(e);
        }
    }

    /**
     * Same row selection and column order as the default writer; only the comments column differs.
     */
    private void writerRcarCsvContents(String encodeID, String encodeType, String fileName) {
        // Write CSV file.
        try (Writer fileWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName), encodeID));) {
            if (encodeType.equals(EncodeType.UTF8BOM.getKey())) {
                // For UTF-8 with BOM, add BOM to head.
                fileWriter.append('\ufeff');
            }

            // Write the CSV file header
            fileWriter.append(RCAR_FILE_HEADER);

            // Add a new line separator after the header
            fileWriter.append(NEW_LINE_SEPARATOR);

            // Write the function list to the CSV file
            for (int i = 0; i < allocator.getResourceTree("pin.tree.hardware.resource").getCategories().size(); i++) {
                String peripherinHw = (allocator.getResourceTree("pin.tree.hardware.resource").getCategories().get(i))
                        .getName();

                for (String func : allocator.getModelInfo().getFunInfoNameMap().keySet()) {
                    if (allocator.getModelInfo().getFunInfoNameMap().get(func) != null) {
                        String peripheral = allocator.getModelInfo().getFunInfoNameMap().get(func)
                                .getPeripheral();
                        if (peripherinHw.equals(peripheral)) {
                            PinFunctionModel model = pinModel.getPinFunctionModelMap().get(func);
                            if (model != null) {
                                fileWriter.append(peripheral);
                                fileWriter.append(COMMA_DELIMITER);
                                fileWriter.append(model.getPinFunction());
                                fileWriter.append(COMMA_DELIMITER);
                                fileWriter.append(model.getPinName());
                                fileWriter.append(COMMA_DELIMITER);
                                fileWriter.append(model.getPinNumber());
                                fileWriter.append(COMMA_DELIMITER);
                                fileWriter.append(model.getPinDirection());
                                fileWriter.append(COMMA_DELIMITER);
                                fileWriter.append(model.getPinRemarks());
                                fileWriter.append(COMMA_DELIMITER);
                                // Writes the function's comments quoted and without the
                                // pin-number comments, unlike the default layout.
                                fileWriter.append("\"" + model.getComments().replace("\"", "\"\"") + "\"");
                                fileWriter.append(NEW_LINE_SEPARATOR);
                            }
                        }
                    }
                }
            }

            fileWriter.flush();
            String msg = allocator.getModelInfo().getKey("Pins_CsvCreated") + ": " + Messages.Pins_CsvCreated + "\n"
                    + Messages.pins_MessageSpace;
            allocator.getConsoleUtility().sendMessage(msg + fileName, msg.length(), fileName.length(), fileName);
        } catch (IOException e) {
            allocator.getConsoleUtility()
                    .sendMessage(allocator.getModelInfo().getKey("Pins_CsvFailed") + ": " + Messages.Pins_CsvFailed);

            Activator.logException(e);
        }
    }

    /**
     * Requires the allocator to be an RZPinAllocator and each row model an
     * ExtendedPinFunctionModel. Either cast throws ClassCastException, which is not caught here,
     * since only IOException is handled.
     */
    private void writerRzgCsvContents(String encodeID, String encodeType, String fileName) {
        // Write CSV file.
        try (Writer fileWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName), encodeID));) {
            if (encodeType.equals(EncodeType.UTF8BOM.getKey())) {
                // For UTF-8 with BOM, add BOM to head.
                fileWriter.append('\ufeff');
            }

            // Write the CSV file header
            fileWriter.append(RZG_FILE_HEADER);

            // Add a new line separator after the header
            fileWriter.append(NEW_LINE_SEPARATOR);

            // Write the function list to the CSV file
            for (int i = 0; i < allocator.getResourceTree("pin.tree.hardware.resource").getCategories().size(); i++) {
                String peripherinHw = (allocator.getResourceTree("pin.tree.hardware.resource").getCategories().get(i))
                        .getName();

                for (String func : allocator.getModelInfo().getFunInfoNameMap().keySet()) {
                    if (allocator.getModelInfo().getFunInfoNameMap().get(func) != null) {
                        String peripheral = allocator.getModelInfo().getFunInfoNameMap().get(func)
                                .getPeripheral();
                        if (peripherinHw.equals(peripheral)) {
                            PinFunctionModel model = pinModel.getPinFunctionModelMap().get(func);
                            if (model != null) {
                                fileWriter.append(peripheral);
                                fileWriter.append(COMMA_DELIMITER);

                                // Group column precedence: the allocator's operation mode for the
                                // function, then its entry in the function group map, then "None".
                                final String operationMode = ((RZPinAllocator) allocator).getOperationMode(model.getPinFunction());
                                if (operationMode != null) {
                                    fileWriter.append(operationMode);
                                } else if (allocator.getModelInfo().getGroupFeatureInfo().getFunctionGroupMap().get(model.getPinFunction()) != null) {
                                    fileWriter.append(allocator.getModelInfo().getGroupFeatureInfo().getFunctionGroupMap().get(model.getPinFunction()));
                                } else {
                                    fileWriter.append(NONE);
                                }
                                fileWriter.append(COMMA_DELIMITER);

                                fileWriter.append(model.getPinFunction());
                                fileWriter.append(COMMA_DELIMITER);
                                fileWriter.append(model.getPinName());
                                fileWriter.append(COMMA_DELIMITER);
                                // Fills the function information column, which only this layout
                                // has, between the assignment and pin number columns.
                                fileWriter.append(((ExtendedPinFunctionModel) model).getFunctionInformation());
                                fileWriter.append(COMMA_DELIMITER);
                                fileWriter.append(model.getPinNumber());
                                fileWriter.append(COMMA_DELIMITER);
                                fileWriter.append(model.getPinDirection());
                                fileWriter.append(COMMA_DELIMITER);
                                fileWriter.append(model.getPinRemarks());
                                fileWriter.append(COMMA_DELIMITER);
                                // Only the function's own comments are written; pin number
                                // comments are not merged in this layout.
                                fileWriter.append("\"" + model.getComments().replace("\"", "\"\"") + "\"");
                                fileWriter.append(NEW_LINE_SEPARATOR);
                            }
                        }
                    }
                }
            }

            fileWriter.flush();
            String msg = allocator.getModelInfo().getKey("Pins_CsvCreated") + ": " + Messages.Pins_CsvCreated + "\n"
                    + Messages.pins_MessageSpace;
            allocator.getConsoleUtility().sendMessage(msg + fileName, msg.length(), fileName.length(), fileName);
        } catch (IOException e) {
            allocator.getConsoleUtility()
                    .sendMessage(allocator.getModelInfo().getKey("Pins_CsvFailed") + ": " + Messages.Pins_CsvFailed);

            Activator.logException(e);
        }
    }

    /**
     * Only names ending in ".sbd" (case-sensitive) go through device-id validation; every other
     * file is accepted as is.
     */
    private boolean canImport(Shell parent, String importFileName) {
        boolean canImport = true;
        if (importFileName.endsWith(".sbd")) {
            canImport = validateDeviceIds(parent, importFileName);
        }

        return canImport;
    }

    private boolean validateDeviceIds(Shell parent, String importFileName) {
        // When the project has no device id, the platform id is used instead.
        String deviceIds = PlatformInfoUtil.getDeviceId(allocator.getProject());
        String importedDeviceId = allocator.getImportDeviceId(importFileName);
        if (deviceIds == null) {
            deviceIds = PlatformInfoUtil.getPlatform(allocator.getProject()).getId();
        }

        // A substring test: the import passes without a prompt when the imported id appears
        // anywhere in the project's id string. Otherwise the user confirms the mismatch in a
        // dialog.
        if (!deviceIds.contains(importedDeviceId)) {
            ConfirmLoadSbdConfigDialog confirmDialog = new ConfirmLoadSbdConfigDialog(parent, importedDeviceId,
                    deviceIds);
            int res = confirmDialog.open();
            // Only the OK button allows the import; cancelling or closing the dialog rejects it.
            if (res == IDialogConstants.OK_ID) {
                return true;
            } else {
                return false;
            }
        }

        return true;
    }

    // =========================================================
    // Interface implements
    // =========================================================
    @Override
    public void startMonitorModel() {
        // Forwards to the list view, and does nothing before createContents has built it.
        if (this.funList != null) {
            this.funList.startMonitorModel();
        }
    }

    /**
     * Mirrors startMonitorModel, so it is safe to call even if the list view was never created.
     */
    @Override
    public void stopMonitorModel() {
        if (this.funList != null) {
            this.funList.stopMonitorModel();
        }
    }

    // =========================================================
    // Getter/Setter
    // =========================================================
    public ToolBar getToolbar() {
        // Returns null until createContents has built the toolbar.
        return this.toolBar;
    }
}
