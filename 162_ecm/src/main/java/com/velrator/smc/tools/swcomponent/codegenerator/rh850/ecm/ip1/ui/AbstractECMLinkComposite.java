package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.IECMCategory;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.IECMErrorSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.IECMOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.wb.swt.ResourceManager;

/**
 * This class builds one table row per ECM link: two source cells, then one cell per operation of
 * each error source. Each operation cell is either an editable control or a "-" placeholder,
 * depending on whether the operation is supported.
 */
public abstract class AbstractECMLinkComposite extends AbstractComposite {
    protected String tabType; // "<category name>_<error source name>"
    protected String childId;
    /**
     * The locale is read once when the composite is constructed. Later locale changes do not
     * affect labels or names chosen by this instance.
     */
    protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage());

    // define source and destination labels
    protected Label lblsouc, lbles, lblBufint, lblIntg, lblDCLS, lblIntrg, lblErroroutput, lblErrort0, lblErrort1,
            lblErrort2, lblErrort3, lblDelayt;

    protected CCombo cmbBufint;
    protected Button chkBufIntg, chkBufDCLS, chkBufIntrg, chkBufErroroutput, chkBufErrort0, chkBufErrort1,
            chkBufErrort2, chkBufErrort3;
    protected CLabel chkBufErrortNote;
    protected Button chkBufDelayt;
    protected Composite comBufsouc, comBufint, comBufes, comBufOvr, comBufOvr2, comBufOvr3, comBufOvr4, comBufOvr5,
            comBufOvr60, comBufOvr61, comBufOvr62, comBufOvr63, comBufOvr7;

    protected IOption optSrcRes, optSrcEvt, optEfs;
    protected IOption optIntg, optDCLS, optIntrg, optErroroutput;
    protected IOption optErrort0;
    protected IOption optErrort1;
    protected IOption optErrort2;
    protected IOption optErrort3;
    protected IOption optDelayt;

    /** Information of current platform group */
    protected IPlatform platform;

    protected Allocatable elcAlloc;

    // configuration
    protected List<String> valsSrcCfg = new ArrayList<String>();
    // source evt
    protected LinkedHashMap<String, List<IECMCategory>> catInfo;
    protected List<String> itemsSrcEvt = new ArrayList<String>();
    protected List<String> valsSrcEvt = new ArrayList<String>();
    protected List<String> allecmSources = new ArrayList<String>();

    // destination info
    protected LinkedHashMap<String, List<IECMErrorSource>> errorInfo;
    protected List<String> itemsDesRes = new ArrayList<String>();
    protected List<String> valsDesRes = new ArrayList<String>();
    protected List<String> allElcDests = new ArrayList<String>();
    // destination operation
    protected LinkedHashMap<String, List<String>> errorList;
    protected List<String> itemsDesOp = new ArrayList<String>();
    protected List<String> valsDesOp = new ArrayList<String>();

    protected List<String> resitems = new ArrayList<String>();

    protected IComponentServiceEntry serviceEntry;
    protected IOptionSelectionListener optSrcCfgSelectionChanged;
    protected IOptionSelectionListener optSrcEvtSelectionChanged;

    protected int lengthUnit;

    protected HashMap<String, String> errorNoteList;
    protected Image errorNoteImage = ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm", "resource/icons/triggernote.png");

    private List<TableEditor> editors = new ArrayList<TableEditor>();

    /**
     * Implement main part of the composite of ECM object.
     *
     * @param parent
     * @param style
     */
    public AbstractECMLinkComposite(Composite parent, int style) {
        super(parent, style);

        // initialize length unit
        GC gc = new GC(parent);
        // One length unit is the pixel width of that message divided by 7 for Japanese or by 15
        // otherwise, using integer division. For example, a width of 120 px gives 8 in English and
        // 17 in Japanese.
        lengthUnit = gc.textExtent(Messages.grpEcmOperatext).x / (isJa ? 7 : 15);
        // destroy GC
        gc.dispose();

        // The cells themselves are table editors on the caller's table; this layout applies only
        // to the composite's own children.
        setLayout(new FillLayout(SWT.HORIZONTAL | SWT.VERTICAL));
    }

    /**
     * Is called when a link should be added
     *
     * @param table
     * @param item
     * @param link
     */
    public void addOneLink(Table table, TableItem item, final Allocatable link) {
        Allocator allocator = link.getAllocator();

        // Looks up the platform of the allocator's project through the platform service; the
        // result is used for the U2A8/U2A6 check below.
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {
                return service.getServiceEntry(allocator.getProject()).getPlatform();
            }
        };
        // The platform is stored in a field, so every call replaces the platform seen by later
        // checks.
        platform = getPlatform.run();

        int col = 1;
        addSrcConfig(table, item, col++);
        addSrcResource(table, item, col++);

        // display overwrite components according to catId&&errorSourceId
        AbstractECM ecm = (AbstractECM) link.getParent();
        errorInfo = ecm.getErrorInfo();
        catInfo = ecm.getCatInfo();
        // The link id is expected to be a key of errorInfo, and each error source's category id a
        // key of catInfo. The loops below read both lookups without a null check.
        List<IECMErrorSource> infos = errorInfo.get(link.getId());
        Map<String, IECMOperation> functionsMap;
        String catName;
        String errName;
        // The column counter keeps running across all error sources of this link, so each error
        // source appends its operation cells after those of the one before it. Columns 1 and 2 are
        // always the source configuration and source resource cells.
        for (IECMErrorSource info : infos) {
            List<IECMCategory> catInfos = catInfo.get(info.getCategoryId());
            // The category loop only fills tabType, so after the outer loop it holds the names
            // from the last category of the last error source. With the Japanese locale both names
            // come from the Jp getters.
            for (IECMCategory catInfo : catInfos) {
                catName = isJa ? catInfo.getCategoryJpName() : catInfo.getCategoryEnName();
                errName = isJa ? info.getErrorSourceJpName() : info.getErrorSourceEnName();
                tabType = catName + "_" + errName;
            }
            functionsMap = info.getFunctions();
            // For a platform whose group name contains "U2A8" or "U2A6", an error source offering
            // optErrort2 or optErrort3 gets no operation cells at all, and the column counter is
            // not advanced for it. If no platform was found, this check is skipped and the cells
            // are added as usual.
            if ((platform != null) && (platform.getGroup().contains("U2A8") || platform.getGroup().contains("U2A6"))
                    && isinfoOrDirectory(functionsMap)) {
                // no operation columns are added in this case
            } else {
                // Operation cells are placed in the key iteration order of the functions map, one
                // column per recognized function id. Unknown ids fall to the default branch and
                // use no column.
                for (String funcid : functionsMap.keySet()) {
                    switch (funcid) {
                        case "optMaskint":
                            addBufferOverwrite1used(functionsMap.get("optMaskint"), table, item, col++);
                            break;
                        case "optIntg":
                            addBufferOverwrite2used(functionsMap.get("optIntg"), table, item, col++);
                            break;
                        case "optDCLS":
                            addBufferOverwrite3used(functionsMap.get("optDCLS"), table, item, col++);
                            break;
                        case "optIntrg":
                            addBufferOverwrite4used(functionsMap.get("optIntrg"), table, item, col++);
                            break;
                        case "optErroroutput":
                            addBufferOverwrite5used(functionsMap.get("optErroroutput"), table, item, col++);
                            break;
                        case "optErrort0":
                            addBufferOverwrite6used(functionsMap.get("optErrort0"), table, item, col++);
                            break;
                        case "optErrort1":
                            addBufferOverwrite61used(functionsMap.get("optErrort1"), table, item, col++);
                            break;
                        case "optErrort2":
                            addBufferOverwrite62used(functionsMap.get("optErrort2"), table, item, col++);
                            break;
                        case "optErrort3":
                            addBufferOverwrite63used(functionsMap.get("optErrort3"), table, item, col++);
                            break;
                        case "optDelayt":
                            addBufferOverwrite7used(functionsMap.get("optDelayt"), table, item, col++);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Checks whether the operations contain optErrort2 or optErrort3
     *
     * @param info
     *            IECMOperation info
     * @return true if optErrort2 or optErrort3 is contained, else false
     */
    protected boolean isinfoOrDirectory(Map<String, IECMOperation> info) {
        // Only the presence of the keys matters here; the support flag of those operations is not
        // checked.
        if (info.containsKey("optErrort2") || info.containsKey("optErrort3")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Saves the error note information of an operation
     *
     * @param info
     *            IECMOperation info
     */
    protected void addErrorNote(IECMOperation info) {
        String errorNote = info.getFuncId();
        String errorNoteType = info.getErrorNote();
        if (errorNoteList == null) {
            errorNoteList = new HashMap<String, String>();
        }
        // remember the note type per function id
        errorNoteList.put(errorNote, errorNoteType);
    }

    /**
     * Is called when it is necessary to add a buffer overwrite
     *
     *  @param info
     *            IECMOperation info
     * @param table
     *            table object
     * @param item
     *            TableItem object
     * @param col
     *            column ID
     */
    protected void addBufferOverwrite1used(IECMOperation info, Table table, TableItem item, int col) {
        // add "optMaskint" operation info
        if (info.getSupport().equals("true")) {
            addBufferOverwrite1(table, item, col);
        } else {
            addBufferOverwrite1nonsupport(table, item, col);
        }
    }

    /**
     * Is called when it is necessary to add a buffer overwrite
     *
     *  @param info
     *            IECMOperation info
     * @param table
     *            table object
     * @param item
     *            TableItem object
     * @param col
     *            column ID
     */
    protected void addBufferOverwrite2used(IECMOperation info, Table table, TableItem item, int col) {
        // add "optIntg" operation info
        if (info.getSupport().equals("true")) {
            addBufferOverwrite2(table, item, col);
        } else {
            addBufferOverwrite2nonsupport(table, item, col);
        }
    }

    /**
     * Is called when it is necessary to add a buffer overwrite
     *
     *  @param info
     *            IECMOperation info
     * @param table
     *            table object
     * @param item
     *            TableItem object
     * @param col
     *            column ID
     */
    protected void addBufferOverwrite3used(IECMOperation info, Table table, TableItem item, int col) {
        // add "optDCLS" operation info
        if (info.getSupport().equals("true")) {
            addBufferOverwrite3(table, item, col);
        } else {
            addBufferOverwrite3nonsupport(table, item, col);
        }
    }

    /**
     * Is called when it is necessary to add a buffer overwrite
     *
     *  @param info
     *            IECMOperation info
     * @param table
     *            table object
     * @param item
     *            TableItem object
     * @param col
     *            column ID
     */
    protected void addBufferOverwrite4used(IECMOperation info, Table table, TableItem item, int col) {
        // add "optIntrg" operation info
        if (info.getSupport().equals("true")) {
            addBufferOverwrite4(table, item, col);
        } else {
            addBufferOverwrite4nonsupport(table, item, col);
        }
    }

    /**
     * Is called when it is necessary to add a buffer overwrite
     *
     *  @param info
     *            IECMOperation info
     * @param table
     *            table object
     * @param item
     *            TableItem object
     * @param col
     *            column ID
     */
    protected void addBufferOverwrite5used(IECMOperation info, Table table, TableItem item, int col) {
        // add "optErroroutput" operation info
        if (info.getSupport().equals("true")) {
            addBufferOverwrite5(table, item, col);
        } else {
            addBufferOverwrite5nonsupport(table, item, col);
        }
    }

    /**
     * Is called when it is necessary to add a buffer overwrite
     *
     *  @param info
     *            IECMOperation info
     * @param table
     *            table object
     * @param item
     *            TableItem object
     * @param col
     *            column ID
     */
    protected void addBufferOverwrite6used(IECMOperation info, Table table, TableItem item, int col) {
        // add "optErrort0" operation info
        if (info.getErrorNote() != null) {
            addErrorNote(info);
        }
        // Support is an exact, case-sensitive match against "true". Any other value builds the "-"
        // placeholder cell, although the note may already have been recorded above.
        if (info.getSupport().equals("true")) {
            addBufferOverwrite6(table, item, col);
        } else {
            addBufferOverwrite6nonsupport(table, item, col);
        }
    }

    /**
     * Is called when it is necessary to add a buffer overwrite
     *
     *  @param info
     *            IECMOperation info
     * @param table
     *            table object
     * @param item
     *            TableItem object
     * @param col
     *            column ID
     */
    protected void addBufferOverwrite61used(IECMOperation info, Table table, TableItem item, int col) {
        // add "optErrort1" operation info
        if (info.getErrorNote() != null) {
            addErrorNote(info);
        }
        if (info.getSupport().equals("true")) {
            addBufferOverwrite61(table, item, col);
        } else {
            addBufferOverwrite61nonsupport(table, item, col);
        }
    }

    /**
     * Is called when it is necessary to add a buffer overwrite
     *
     *  @param info
     *            IECMOperation info
     * @param table
     *            table object
     * @param item
     *            TableItem object
     * @param col
     *            column ID
     */
    protected void addBufferOverwrite62used(IECMOperation info, Table table, TableItem item, int col) {
        // add "optErrort2" operation info
        if (info.getErrorNote() != null) {
            addErrorNote(info);
        }
        if (info.getSupport().equals("true")) {
            addBufferOverwrite62(table, item, col);
        } else {
            addBufferOverwrite62nonsupport(table, item, col);
        }
    }

    /**
     * Is called when it is necessary to add a buffer overwrite
     *
     *  @param info
     *            IECMOperation info
     * @param table
     *            table object
     * @param item
     *            TableItem object
     * @param col
     *            column ID
     */
    protected void addBufferOverwrite63used(IECMOperation info, Table table, TableItem item, int col) {
        // add "optErrort3" operation info
        if (info.getErrorNote() != null) {
            addErrorNote(info);
        }
        if (info.getSupport().equals("true")) {
            addBufferOverwrite63(table, item, col);
        } else {
            addBufferOverwrite63nonsupport(table, item, col);
        }
    }

    /**
     * Is called when it is necessary to add a buffer overwrite
     *
     *  @param info
     *            IECMOperation info
     * @param table
     *            table object
     * @param item
     *            TableItem object
     * @param col
     *            column ID
     */
    protected void addBufferOverwrite7used(IECMOperation info, Table table, TableItem item, int col) {
        // add "optDelayt" operation info
        if (info.getSupport().equals("true")) {
            addBufferOverwrite7(table, item, col);
        } else {
            addBufferOverwrite7nonsupport(table, item, col);
        }
    }

    /**
     * Is called when a link should be deleted
     */
    protected void deleteOneLink() {
        // The cell widgets were created with the table as parent, not this composite, so they have
        // to be disposed here one by one. Each field holds only the widget created most recently
        // by the matching add method.
        lblsouc.dispose();
        lbles.dispose();
        comBufsouc.dispose();
        comBufes.dispose();
        if (!(cmbBufint == null)) {
            cmbBufint.dispose();
        }
        if (!(chkBufIntg == null)) {
            chkBufIntg.dispose();
        }
        comBufOvr2.dispose();
        if (!(chkBufDCLS == null)) {
            chkBufDCLS.dispose();
        }
        if (!(chkBufIntrg == null)) {
            chkBufIntrg.dispose();
        }
        comBufOvr3.dispose();
        comBufOvr4.dispose();
        if (!(chkBufErroroutput == null)) {
            chkBufErroroutput.dispose();
        }
        if (!(chkBufErrort0 == null)) {
            chkBufErrort0.dispose();
        }
        if (!(chkBufErrort1 == null)) {
            chkBufErrort1.dispose();
        }
        if (!(chkBufErrort2 == null)) {
            chkBufErrort2.dispose();
        }
        if (!(chkBufErrort3 == null)) {
            chkBufErrort3.dispose();
        }
        comBufOvr5.dispose();
        comBufOvr60.dispose();
        comBufOvr61.dispose();
        if (!(comBufOvr62 == null)) {
            comBufOvr62.dispose();
        }
        if (!(comBufOvr63 == null)) {
            comBufOvr63.dispose();
        }
        if (!(chkBufDelayt == null)) {
            chkBufDelayt.dispose();
        }
        comBufOvr7.dispose();
        // Labels are children of their wrapping composites, and SWT treats disposing an already
        // disposed widget as a no-op. Disposing them after their composites is therefore harmless.
        disposelink();
        // the table editors keep their listeners on the table until they are disposed; on the
        // table's own release its rows are already disposed, and the editors go with it
        for (TableEditor editor : editors) {
            if (!editor.getItem().isDisposed()) {
                editor.dispose();
            }
        }
        editors.clear();
    }

    /**
     * Dispose link components
     */
    private void disposelink() {
        if (!(comBufOvr == null)) {
            comBufOvr.dispose();
        }
        if (!(lblBufint == null)) {
            lblBufint.dispose();
        }
        if (!(lblIntg == null)) {
            lblIntg.dispose();
        }
        if (!(lblDCLS == null)) {
            lblDCLS.dispose();
        }
        if (!(lblIntrg == null)) {
            lblIntrg.dispose();
        }
        if (!(lblErroroutput == null)) {
            lblErroroutput.dispose();
        }
        if (!(lblErrort0 == null)) {
            lblErrort0.dispose();
        }
        if (!(lblErrort1 == null)) {
            lblErrort1.dispose();
        }
        if (!(lblErrort2 == null)) {
            lblErrort2.dispose();
        }
        if (!(lblErrort3 == null)) {
            lblErrort3.dispose();
        }
        if (!(lblDelayt == null)) {
            lblDelayt.dispose();
        }
    }

    /**
     * Creates a table editor and remembers it for deletion.
     */
    private TableEditor createEditor(Table table) {
        TableEditor editor = new TableEditor(table);
        editors.add(editor);
        return editor;
    }

    /**
     * Is called when the composite of source Configuration should be added.
     * 
     * @param table
     * @param item
     * @param column
     */
    protected void addSrcConfig(Table table, TableItem item, int column) {
        TableEditor editor = createEditor(table);
        // With grabHorizontal the editor control is as wide as the table column.
        editor.grabHorizontal = true;
        comBufsouc = new Composite(table, SWT.BORDER);
        GridLayout glcomBufOvr = new GridLayout(1, false);
        glcomBufOvr.horizontalSpacing = 0;
        glcomBufOvr.marginHeight = 0;
        glcomBufOvr.marginWidth = 0;
        glcomBufOvr.verticalSpacing = 0;
        // The left margin of 20 px indents the cell content; every cell in this class uses the
        // same zero-spacing, 20 px indent layout.
        glcomBufOvr.marginLeft = 20;
        comBufsouc.setLayout(glcomBufOvr);
        lblsouc = new Label(comBufsouc, SWT.NONE);
        editor.setEditor(comBufsouc, item, column);
    }

    /**
     * Is called when the composite of source Resource should be added.
     * 
     * @param table
     * @param item
     * @param column
     */
    protected void addSrcResource(Table table, TableItem item, int column) {
        TableEditor editor = createEditor(table);
        editor.grabHorizontal = true;
        comBufes = new Composite(table, SWT.BORDER);
        GridLayout glcomBufOvr = new GridLayout(1, false);
        glcomBufOvr.horizontalSpacing = 0;
        glcomBufOvr.marginHeight = 0;
        glcomBufOvr.marginWidth = 0;
        glcomBufOvr.verticalSpacing = 0;
        glcomBufOvr.marginLeft = 20;
        comBufes.setLayout(glcomBufOvr);
        // The source resource cell also gets grid layout data, unlike the source configuration
        // cell above.
        comBufes.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        lbles = new Label(comBufes, SWT.NONE);
        editor.setEditor(comBufes, item, column);
    }

    /**
     * Is called when it is necessary to show error trigger notes.
     * 
     * @param comBufOvr
     * @param error
     */
    protected void addErrorNotesupport(Composite comBufOvr, String error) {
        // Only a function id with a note recorded gets the icon. A
        // value other than "1" or "2" shows the icon with no tool tip.
        if (!(errorNoteList == null) && errorNoteList.containsKey(error)) {
            // error note icon showing the note as tool tip
            chkBufErrortNote = new CLabel(comBufOvr, 1024);
            // The 3 px left margin keeps the icon from touching the check box next to it.
            chkBufErrortNote.setMargins(3, 0, 0, 0);
            chkBufErrortNote.setImage(errorNoteImage);
            // Note type "1" and note type "2" each select a fixed English tool tip.
            if("1".equals(errorNoteList.get(error))){
                chkBufErrortNote.setToolTipText("Error trigger for Hi-Z control of PIC only is supported");
              } else if("2".equals(errorNoteList.get(error))){
                chkBufErrortNote.setToolTipText("Error trigger for Port Safe State only is supported");
              }
        }
    }

    /**
     * Adds a "-" cell for the unsupported optMaskint operation.
     * 
     * @param table
     * @param item
     * @param column
     */
    protected void addBufferOverwrite1nonsupport(Table table, TableItem item, int column) {
        TableEditor editor = createEditor(table);
        editor.grabHorizontal = true;
        comBufOvr = new Composite(table, SWT.BORDER);
        GridLayout glcomBufOvr = new GridLayout(1, false);
        glcomBufOvr.horizontalSpacing = 0;
        glcomBufOvr.marginHeight = 0;
        glcomBufOvr.marginWidth = 0;
        glcomBufOvr.verticalSpacing = 0;
        glcomBufOvr.marginLeft = 20;
        comBufOvr.setLayout(glcomBufOvr);
        comBufOvr.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        lblBufint = new Label(comBufOvr, SWT.NONE);
        lblBufint.setText("-");
        editor.setEditor(comBufOvr, item, column);
    }

    /**
     * Adds a combo cell for the optMaskint operation.
     * 
     * @param table
     * @param item
     * @param column
     */
    protected void addBufferOverwrite1(Table table, TableItem item, int column) {
        TableEditor editor = createEditor(table);
        editor.grabHorizontal = true;
        // The combo is placed directly in the table cell with no wrapping composite. On this path
        // comBufOvr and lblBufint stay as they were.
        cmbBufint = new CCombo(table, SWT.BORDER | SWT.READ_ONLY);
        editor.setEditor(cmbBufint, item, column);
    }

    /**
     * Adds a "-" cell for the unsupported optIntg operation.
     * 
     * @param table
     * @param item
     * @param column
     */
    protected void addBufferOverwrite2nonsupport(Table table, TableItem item, int column) {
        TableEditor editor = createEditor(table);
        editor.grabHorizontal = true;
        comBufOvr2 = new Composite(table, SWT.BORDER);
        GridLayout glcomBufOvr = new GridLayout(1, false);
        glcomBufOvr.horizontalSpacing = 0;
        glcomBufOvr.marginHeight = 0;
        glcomBufOvr.marginWidth = 0;
        glcomBufOvr.verticalSpacing = 0;
        glcomBufOvr.marginLeft = 20;
        comBufOvr2.setLayout(glcomBufOvr);
        comBufOvr2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        lblIntg = new Label(comBufOvr2, SWT.NONE);
        lblIntg.setText("-");
        editor.setEditor(comBufOvr2, item, column);
    }

    /**
     * Adds a check box cell for the optIntg operation.
     * 
     * @param table
     * @param item
     * @param column
     */
    protected void addBufferOverwrite2(Table table, TableItem item, int column) {
        TableEditor editor = createEditor(table);
        editor.grabHorizontal = true;
        comBufOvr2 = new Composite(table, SWT.BORDER);
        GridLayout glcomBufOvr = new GridLayout(1, false);
        glcomBufOvr.horizontalSpacing = 0;
        glcomBufOvr.marginHeight = 0;
        glcomBufOvr.marginWidth = 0;
        glcomBufOvr.verticalSpacing = 0;
        glcomBufOvr.marginLeft = 20;
        comBufOvr2.setLayout(glcomBufOvr);
        comBufOvr2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        chkBufIntg = new Button(comBufOvr2, SWT.CHECK);
        editor.setEditor(comBufOvr2, item, column);
    }

    /**
     * Adds a "-" cell for the unsupported optDCLS operation.
     * 
     * @param table
     * @param item
     * @param column
     */
    protected void addBufferOverwrite3nonsupport(Table table, TableItem item, int column) {
        TableEditor editor = createEditor(table);
        editor.grabHorizontal = true;
        comBufOvr3 = new Composite(table, SWT.BORDER);
        GridLayout glcomBufOvr = new GridLayout(1, false);
        glcomBufOvr.horizontalSpacing = 0;
        glcomBufOvr.marginHeight = 0;
        glcomBufOvr.marginWidth = 0;
        glcomBufOvr.verticalSpacing = 0;
        glcomBufOvr.marginLeft = 20;
        comBufOvr3.setLayout(glcomBufOvr);
        comBufOvr3.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        lblDCLS = new Label(comBufOvr3, SWT.NONE);
        lblDCLS.setText("-");
        editor.setEditor(comBufOvr3, item, column);
    }

    /**
     * Adds a check box cell for the optDCLS operation.
     * 
     * @param table
     * @param item
     * @param column
     */
    protected void addBufferOverwrite3(Table table, TableItem item, int column) {
        TableEditor editor = createEditor(table);
        editor.grabHorizontal = true;
        comBufOvr3 = new Composite(table, SWT.BORDER);
        GridLayout glcomBufOvr = new GridLayout(1, false);
        glcomBufOvr.horizontalSpacing = 0;
        glcomBufOvr.marginHeight = 0;
        glcomBufOvr.marginWidth = 0;
        glcomBufOvr.verticalSpacing = 0;
        glcomBufOvr.marginLeft = 20;
        comBufOvr3.setLayout(glcomBufOvr);
        comBufOvr3.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        chkBufDCLS = new Button(comBufOvr3, SWT.CHECK);
        editor.setEditor(comBufOvr3, item, column);
    }

    /**
     * Adds a "-" cell for the unsupported optIntrg operation.
     * 
     * @param table
     * @param item
     * @param column
     */
    protected void addBufferOverwrite4nonsupport(Table table, TableItem item, int column) {
        TableEditor editor = createEditor(table);
        editor.grabHorizontal = true;
        comBufOvr4 = new Composite(table, SWT.BORDER);
        GridLayout glcomBufOvr = new GridLayout(1, false);
        glcomBufOvr.horizontalSpacing = 0;
        glcomBufOvr.marginHeight = 0;
        glcomBufOvr.marginWidth = 0;
        glcomBufOvr.verticalSpacing = 0;
        glcomBufOvr.marginLeft = 20;
        comBufOvr4.setLayout(glcomBufOvr);
        comBufOvr4.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        lblIntrg = new Label(comBufOvr4, SWT.NONE);
        lblIntrg.setText("-");
        editor.setEditor(comBufOvr4, item, column);
    }

    /**
     * Adds a check box cell for the optIntrg operation.
     * 
     * @param table
     * @param item
     * @param column
     */
    protected void addBufferOverwrite4(Table table, TableItem item, int column) {
        TableEditor editor = createEditor(table);
        editor.grabHorizontal = true;
        comBufOvr4 = new Composite(table, SWT.BORDER);
        GridLayout glcomBufOvr = new GridLayout(1, false);
        glcomBufOvr.horizontalSpacing = 0;
        glcomBufOvr.marginHeight = 0;
        glcomBufOvr.marginWidth = 0;
        glcomBufOvr.verticalSpacing = 0;
        glcomBufOvr.marginLeft = 20;
        comBufOvr4.setLayout(glcomBufOvr);
        comBufOvr4.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        chkBufIntrg = new Button(comBufOvr4, SWT.CHECK);
        editor.setEditor(comBufOvr4, item, column);
    }

    /**
     * Adds a "-" cell for the unsupported optErroroutput operation.
     * 
     * @param table
     * @param item
     * @param column
     */
    protected void addBufferOverwrite5nonsupport(Table table, TableItem item, int column) {
        TableEditor editor = createEditor(table);
        editor.grabHorizontal = true;
        comBufOvr5 = new Composite(table, SWT.BORDER);
        GridLayout glcomBufOvr = new GridLayout(1, false);
        glcomBufOvr.horizontalSpacing = 0;
        glcomBufOvr.marginHeight = 0;
        glcomBufOvr.marginWidth = 0;
        glcomBufOvr.verticalSpacing = 0;
        glcomBufOvr.marginLeft = 20;
        comBufOvr5.setLayout(glcomBufOvr);
        comBufOvr5.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        lblErroroutput = new Label(comBufOvr5, SWT.NONE);
        lblErroroutput.setText("-");
        editor.setEditor(comBufOvr5, item, column);
    }

    /**
     * Adds a check box cell for the optErroroutput operation.
     * 
     * @param table
     * @param item
     * @param column
     */
    protected void addBufferOverwrite5(Table table, TableItem item, int column) {
        TableEditor editor = createEditor(table);
        editor.grabHorizontal = true;
        comBufOvr5 = new Composite(table, SWT.BORDER);
        GridLayout glcomBufOvr = new GridLayout(1, false);
        glcomBufOvr.horizontalSpacing = 0;
        glcomBufOvr.marginHeight = 0;
        glcomBufOvr.marginWidth = 0;
        glcomBufOvr.verticalSpacing = 0;
        glcomBufOvr.marginLeft = 20;
        comBufOvr5.setLayout(glcomBufOvr);
        comBufOvr5.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        chkBufErroroutput = new Button(comBufOvr5, SWT.CHECK);
        editor.setEditor(comBufOvr5, item, column);
    }

    /**
     * Adds a "-" cell for the unsupported optErrort0 operation.
     * 
     * @param table
     * @param item
     * @param column
     */
    protected void addBufferOverwrite6nonsupport(Table table, TableItem item, int column) {
        TableEditor editor = createEditor(table);
        editor.grabHorizontal = true;
        comBufOvr60 = new Composite(table, SWT.BORDER);
        GridLayout glcomBufOvr = new GridLayout(1, false);
        glcomBufOvr.horizontalSpacing = 0;
        glcomBufOvr.marginHeight = 0;
        glcomBufOvr.marginWidth = 0;
        glcomBufOvr.verticalSpacing = 0;
        glcomBufOvr.marginLeft = 20;
        comBufOvr60.setLayout(glcomBufOvr);
        comBufOvr60.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        lblErrort0 = new Label(comBufOvr60, SWT.NONE);
        lblErrort0.setText("-");
        editor.setEditor(comBufOvr60, item, column);
    }

    /**
     * Adds a check box cell with optional error note for the optErrort0 operation.
     * 
     * @param table
     * @param item
     * @param column
     */
    protected void addBufferOverwrite6(Table table, TableItem item, int column) {
        TableEditor editor = createEditor(table);
        editor.grabHorizontal = true;
        comBufOvr60 = new Composite(table, SWT.BORDER);
        // Two columns let the check box and the optional note icon sit side by side in the same
        // cell.
        GridLayout glcomBufOvr = new GridLayout(2, false);
        glcomBufOvr.horizontalSpacing = 0;
        glcomBufOvr.marginHeight = 0;
        glcomBufOvr.marginWidth = 0;
        glcomBufOvr.verticalSpacing = 0;
        glcomBufOvr.marginLeft = 20;
        comBufOvr60.setLayout(glcomBufOvr);
        comBufOvr60.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        chkBufErrort0 = new Button(comBufOvr60, SWT.CHECK);
        // Adds the note icon only if error notes have been recorded; otherwise the check box is
        // alone in the cell.
        addErrorNotesupport(comBufOvr60, "optErrort0");
        editor.setEditor(comBufOvr60, item, column);
    }

    /**
     * Adds a "-" cell for the unsupported optErrort1 operation.
     * 
     * @param table
     * @param item
     * @param column
     */
    protected void addBufferOverwrite61nonsupport(Table table, TableItem item, int column) {
        TableEditor editor = createEditor(table);
        editor.grabHorizontal = true;
        comBufOvr61 = new Composite(table, SWT.BORDER);
        GridLayout glcomBufOvr = new GridLayout(1, false);
        glcomBufOvr.horizontalSpacing = 0;
        glcomBufOvr.marginHeight = 0;
        glcomBufOvr.marginWidth = 0;
        glcomBufOvr.verticalSpacing = 0;
        glcomBufOvr.marginLeft = 20;
        comBufOvr61.setLayout(glcomBufOvr);
        comBufOvr61.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        lblErrort1 = new Label(comBufOvr61, SWT.NONE);
        lblErrort1.setText("-");
        editor.setEditor(comBufOvr61, item, column);
    }

    /**
     * Adds a check box cell with optional error note for the optErrort1 operation.
     * 
     * @param table
     * @param item
     * @param column
     */
    protected void addBufferOverwrite61(Table table, TableItem item, int column) {
        TableEditor editor = createEditor(table);
        editor.grabHorizontal = true;
        comBufOvr61 = new Composite(table, SWT.BORDER);
        GridLayout glcomBufOvr = new GridLayout(2, false);
        glcomBufOvr.horizontalSpacing = 0;
        glcomBufOvr.marginHeight = 0;
        glcomBufOvr.marginWidth = 0;
        glcomBufOvr.verticalSpacing = 0;
        glcomBufOvr.marginLeft = 20;
        comBufOvr61.setLayout(glcomBufOvr);
        comBufOvr61.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        chkBufErrort1 = new Button(comBufOvr61, SWT.CHECK);
        addErrorNotesupport(comBufOvr61, "optErrort1");
        editor.setEditor(comBufOvr61, item, column);
    }

    /**
     * Adds a "-" cell for the unsupported optErrort2 operation.
     * 
     * @param table
     * @param item
     * @param column
     */
    protected void addBufferOverwrite62nonsupport(Table table, TableItem item, int column) {
        TableEditor editor = createEditor(table);
        editor.grabHorizontal = true;
        comBufOvr62 = new Composite(table, SWT.BORDER);
        GridLayout glcomBufOvr = new GridLayout(1, false);
        glcomBufOvr.horizontalSpacing = 0;
        glcomBufOvr.marginHeight = 0;
        glcomBufOvr.marginWidth = 0;
        glcomBufOvr.verticalSpacing = 0;
        glcomBufOvr.marginLeft = 20;
        comBufOvr62.setLayout(glcomBufOvr);
        comBufOvr62.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        lblErrort2 = new Label(comBufOvr62, SWT.NONE);
        lblErrort2.setText("-");
        editor.setEditor(comBufOvr62, item, column);
    }

    /**
     * Adds a check box cell with optional error note for the optErrort2 operation.
     * 
     * @param table
     * @param item
     * @param column
     */
    protected void addBufferOverwrite62(Table table, TableItem item, int column) {
        TableEditor editor = createEditor(table);
        editor.grabHorizontal = true;
        comBufOvr62 = new Composite(table, SWT.BORDER);
        GridLayout glcomBufOvr = new GridLayout(2, false);
        glcomBufOvr.horizontalSpacing = 0;
        glcomBufOvr.marginHeight = 0;
        glcomBufOvr.marginWidth = 0;
        glcomBufOvr.verticalSpacing = 0;
        glcomBufOvr.marginLeft = 20;
        comBufOvr62.setLayout(glcomBufOvr);
        comBufOvr62.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        chkBufErrort2 = new Button(comBufOvr62, SWT.CHECK);
        addErrorNotesupport(comBufOvr62, "optErrort2");
        editor.setEditor(comBufOvr62, item, column);
    }

    /**
     * Adds a "-" cell for the unsupported optErrort3 operation.
     * 
     * @param table
     * @param item
     * @param column
     */
    protected void addBufferOverwrite63nonsupport(Table table, TableItem item, int column) {
        TableEditor editor = createEditor(table);
        editor.grabHorizontal = true;
        comBufOvr63 = new Composite(table, SWT.BORDER);
        GridLayout glcomBufOvr = new GridLayout(1, false);
        glcomBufOvr.horizontalSpacing = 0;
        glcomBufOvr.marginHeight = 0;
        glcomBufOvr.marginWidth = 0;
        glcomBufOvr.verticalSpacing = 0;
        glcomBufOvr.marginLeft = 20;
        comBufOvr63.setLayout(glcomBufOvr);
        comBufOvr63.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        lblErrort3 = new Label(comBufOvr63, SWT.NONE);
        lblErrort3.setText("-");
        editor.setEditor(comBufOvr63, item, column);
    }

    /**
     * Adds a check box cell with optional error note for the optErrort3 operation.
     * 
     * @param table
     * @param item
     * @param column
     */
    protected void addBufferOverwrite63(Table table, TableItem item, int column) {
        TableEditor editor = createEditor(table);
        editor.grabHorizontal = true;
        comBufOvr63 = new Composite(table, SWT.BORDER);
        GridLayout glcomBufOvr = new GridLayout(2, false);
        glcomBufOvr.horizontalSpacing = 0;
        glcomBufOvr.marginHeight = 0;
        glcomBufOvr.marginWidth = 0;
        glcomBufOvr.verticalSpacing = 0;
        glcomBufOvr.marginLeft = 20;
        comBufOvr63.setLayout(glcomBufOvr);
        comBufOvr63.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        chkBufErrort3 = new Button(comBufOvr63, SWT.CHECK);
        addErrorNotesupport(comBufOvr63, "optErrort3");
        editor.setEditor(comBufOvr63, item, column);
    }

    /**
     * Adds a "-" cell for the unsupported optDelayt operation.
     * 
     * @param table
     * @param item
     * @param column
     */
    protected void addBufferOverwrite7nonsupport(Table table, TableItem item, int column) {
        TableEditor editor = createEditor(table);
        editor.grabHorizontal = true;
        comBufOvr7 = new Composite(table, SWT.BORDER);
        GridLayout glcomBufOvr = new GridLayout(1, false);
        glcomBufOvr.horizontalSpacing = 0;
        glcomBufOvr.marginHeight = 0;
        glcomBufOvr.marginWidth = 0;
        glcomBufOvr.verticalSpacing = 0;
        glcomBufOvr.marginLeft = 20;
        comBufOvr7.setLayout(glcomBufOvr);
        comBufOvr7.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        lblDelayt = new Label(comBufOvr7, SWT.NONE);
        lblDelayt.setText("-");
        editor.setEditor(comBufOvr7, item, column);
    }

    /**
     * Adds a check box cell for the optDelayt operation.
     * 
     * @param table
     * @param item
     * @param column
     */
    protected void addBufferOverwrite7(Table table, TableItem item, int column) {
        TableEditor editor = createEditor(table);
        editor.grabHorizontal = true;
        comBufOvr7 = new Composite(table, SWT.BORDER);
        // Unlike the other error trigger cells, this one uses a single column because no note icon
        // is added.
        GridLayout glcomBufOvr = new GridLayout(1, false);
        glcomBufOvr.horizontalSpacing = 0;
        glcomBufOvr.marginHeight = 0;
        glcomBufOvr.marginWidth = 0;
        glcomBufOvr.verticalSpacing = 0;
        glcomBufOvr.marginLeft = 20;
        comBufOvr7.setLayout(glcomBufOvr);
        comBufOvr7.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        chkBufDelayt = new Button(comBufOvr7, SWT.CHECK);
        editor.setEditor(comBufOvr7, item, column);
    }
}
