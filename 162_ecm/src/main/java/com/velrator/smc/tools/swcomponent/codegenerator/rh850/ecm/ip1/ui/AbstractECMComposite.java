/*
 * Builds an abstract SWT settings panel with two tabs. The first tab holds fixed setting groups:
 * operation mode, delay timer, error output pin, four error triggers, noise filter and interrupts.
 * The second tab picks an error source from two combos and lists the added links as table rows.
 * Adding a link creates a row with a delete label in column 0, then a per-link composite from the
 * link's composite source. Removing a link undoes those steps and drops the matching allocatable
 * child. Four maps keyed by link id are kept in step by addLink and removeLink, and
 * resizeParentAndScrollBar grows the enclosing scrolled form after each change.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECMLink;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.IECMCategory;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.IECMErrorSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import java.awt.Robot;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public abstract class AbstractECMComposite extends AbstractComposite {
    /**
     * Row, delete label, link composite and label text per link id. addLink puts an entry into all
     * four maps and removeLink takes it out of all four, so a link id is present in each map or in
     * none.
     */
    protected Map<String, TableItem> tableItems = new HashMap<String, TableItem>();
    protected Map<String, CLabel> deleteButtons = new HashMap<String, CLabel>();
    protected Map<String, ECMLinkComposite> linkComposites = new HashMap<String, ECMLinkComposite>();
    protected Map<String, String> linkTypes = new HashMap<String, String>();

    protected TabFolder tabFolder;
    protected Robot clicker;
    protected int srcLen;
    protected TabItem tabEcm;
    protected Composite comEcm;
    protected GridLayout glComEcm;
    protected TableViewer viewEcm;
    protected Table tblEcm;
    protected GridData gdtblEcm;
    protected TableItem itmAddEcm;
    protected CLabel btnAddEcm;
    protected Composite composite;
    protected Text texteos;
    protected Text textet0;
    protected Text textet1;
    protected Text textet2;
    protected Text textet3;
    protected Group grpEcmOperationSetting;
    protected Button rbnep;
    protected Button rbped;
    protected Group grpDelayTimerSetting;
    protected Label lbldelaytimer;
    protected Text textdelaytimer;
    protected Combo cmbdelaytimer;
    protected Label lbldelaytimerac;

    protected Combo cmbeos;
    protected Combo cmbet0;

    protected Label lblet0ac;
    protected Label lbleosac;
    protected Combo cmbet1;
    protected Combo cmbet2;
    protected Combo cmbet3;
    protected Label lblet1ac;
    protected Label lblet2ac;
    protected Label lblet3ac;
    /**
     * Set once, when the field is initialised, from the default locale's language code.
     */
    protected boolean isJa = "ja".equals(Locale.getDefault().getLanguage());
    protected IDynamicItem ecmLink;
    protected IDynamicItem linkNum;

    /**
     * Widths for the table columns after the "+/-" column: entry i sizes column i + 1.
     * setLensTitle writes the user's current widths back into this list.
     */
    protected List<Integer> lensTitleEcm = new ArrayList<Integer>(Arrays.asList(210, 590, 200, 150, 200, 200, 100, 100, 100, 100, 100, 120));

    protected Allocatable elcAlloc;
    protected TabItem tabItem;

    protected Group grpErroroutPinOperation;
    protected Button rbnon;
    protected Button rbdyn;
    protected Label lbldyn;
    protected Button cberroro;
    protected Label lbleos;
    protected Label lblet0;
    protected Label lblet1;
    protected Label lblet2;
    protected Label lblet3;
    protected Group grpErrorTrigger;
    protected Group grpErrorTrigger1;
    protected Group grpErrorTrigger2;
    protected Group grpErrorTrigger3;
    protected Button btnErrorTrigger0;

    protected Button btnErrorTrigger1;
    protected Button btnErrorTrigger2;
    protected Button btnErrorTrigger3;

    protected Group grpIntrruptSetting;
    protected Label lblecm;
    protected Combo cmbecm;
    protected Label lbldcls;
    protected Combo cmbdels;
    protected Label lblesc;
    protected Combo cmbesc;
    protected Label lbles;
    protected Combo cmbes;
    protected Group grouperrorsetting;
    protected Group grpErrorinNoiseFilter;
    protected Label lblnumber;
    protected Combo cmbnumber;
    protected Label lblscf;
    protected Combo cmbscf;

    protected List<String> valsSrcCfg = new ArrayList<String>();

    protected HashMap<String, List<IECMCategory>> catInfo;
    protected List<String> itemsSrcEvt = new ArrayList<String>();
    protected List<String> valsSrcEvt = new ArrayList<String>();
    protected List<String> allecmSources = new ArrayList<String>();
    protected Map<String, String> allecmSourcescrid = new HashMap<String, String>(); // <Module display,Module id>
    protected Map<String, String> allecmSourcesid = new HashMap<String, String>(); // <resource display,resource id>
    protected HashMap<String, List<IECMErrorSource>> errorInfo;

    protected List<String> itemsDesRes = new ArrayList<String>();
    protected List<String> valsDesRes = new ArrayList<String>();

    protected List<String> allElcDests = new ArrayList<String>();

    protected HashMap<String, List<String>> errorList;

    protected List<String> itemsDesOp = new ArrayList<String>();
    protected List<String> valsDesOp = new ArrayList<String>();

    protected List<String> resitems = new ArrayList<String>();

    /**
     * Sample strings whose measured pixel widths set the first-column, combo, text-box and tab
     * sizes in the constructor. The measured text, not the shown meaning, is what matters.
     */
    private String lbltextwidth = "Set clear disabled period for error output signal  ";
    private String cmbtextwidth = "Mode error during Normal Operation Mode/User Boot Mode(Unintended activation of Serial Programming Mode) ";
    private String cmbtwidth = "Sampling clock supply/128 ";
    private String textwidh = "Sampling clock su 1";

    /**
     * Only the measured x extent of these two strings is used, as the tab folder's height and
     * width basis.
     */
    private String tabHightStr = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
    private String tabWidthStr = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";

    /**
     * Defaults only. The constructor replaces them with measured widths before any widget is
     * built.
     */
    protected int firstColWidth = 300;
    protected int comboItemWidth = 120;
    private int ccmbItemWidth = 120;

    protected int textboxwidh = 120;
    protected int tabHight;
    protected int tabWidth;
    /**
     * Holds 0.0 until calculateZoomFactor runs. After that it is the width of
     * Messages.lengthMessage per character slot.
     */
    protected double zoomFactor;

    /**
     * Measures Messages.lengthMessage with a GC on this control and divides by 60 for Japanese or
     * 61 otherwise. For example, a 122-pixel English extent gives 2.0. The GC is disposed right
     * after measuring, because it holds a native resource.
     */
    protected void calculateZoomFactor() {
        GC gc = new GC(this);
        boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
        zoomFactor = ((double) gc.textExtent(Messages.lengthMessage).x) / (isJa ? 60 : 61);
        gc.dispose();
    }

    /**
     * Handles clicks on the add label. It resolves the chosen configuration and resource to an
     * error source number, then adds a link row for the matching source. Before the first click,
     * errorInfo and both lookup maps must already be filled.
     */
    protected MouseListener btnAddListener = new MouseListener() {

        @Override
        public void mouseDown(final MouseEvent e) {
            final CLabel button = (CLabel) e.getSource();
            // The module id is looked up by the configuration combo's display text. The resource
            // map is keyed by resource display text with the module id appended, so the same
            // resource name under two modules gives two distinct keys.
            String moduleId = allecmSourcescrid.get(cmbesc.getText());
            String errorNumber = allecmSourcesid.get(cmbes.getText() + moduleId);

            // Only the source whose number matches the selected resource is added, and only while
            // the add label is enabled. The row is labelled configuration text + "_" + resource
            // text.
            for (final List<IECMErrorSource> infos : errorInfo.values()) {
                for (IECMErrorSource info : infos) {
                    if (errorNumber.equals(info.getErrorSourceNumber())
                            && button.equals(AbstractECMComposite.this.btnAddEcm)
                            && btnAddEcm.getEnabled()) {
                        addLink(info.getErrorSourceId(), cmbesc.getText() + "_" + cmbes.getText(),
                                info.getErrorSourceNumber());
                        // only the first matching source of each list is added
                        break;
                    }
                }
            }
        }

        @Override
        public void mouseUp(final MouseEvent e) {
            // Runs on release, after mouseDown has added the row, so the size and the add label's
            // state reflect the new link.
            resizeParentAndScrollBar();
            refreshbtnAddEcmenable();
        }

        @Override
        public void mouseDoubleClick(final MouseEvent e) {
        }
    };

    /**
     * Enables the add label with its normal icon, then disables it with the dimmed icon if any
     * enabled child link already uses the selected resource's number as its level-1 channel. For
     * example, with resource number N selected and an enabled child on channel N, the label ends
     * disabled. Each later child can only disable it again, never re-enable it.
     */
    protected void refreshbtnAddEcmenable() {
        btnAddEcm.setEnabled(true);
        btnAddEcm.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm",
                "resource/icons/add.png"));
        for (Allocatable child : getAllocatable().getChildren()) {
            AbstractECMLink link = ((AbstractECMLink) child);
            String moduleId = allecmSourcescrid.get(cmbesc.getText());

            // Every child is cast to AbstractECMLink, so all children of this allocatable must be
            // of that type.
            if (allecmSourcesid.get(cmbes.getText() + moduleId).equals(link.getChannel(ChannelLevel.Level1))
                    && link.getEnable()) {
                btnAddEcm.setEnabled(false);
                btnAddEcm.setImage(ResourceManager.getPluginImage(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm", "resource/icons/addd.png"));
            }
        }
    }

    /**
     * Handles clicks on a row's delete label. The clicked label is found by a reverse scan of
     * deleteButtons, and the id of its entry is passed to removeLink.
     */
    protected MouseListener btnDelListener = new MouseListener() {

        @Override
        public void mouseDown(final MouseEvent e) {
            CLabel btn = (CLabel) e.getSource();
            for (Map.Entry<String, CLabel> entry : deleteButtons.entrySet()) {
                if (entry.getValue().equals(btn)) {
                    removeLink(entry.getKey());
                    // Each label is stored once, so the scan stops at the first match. This also
                    // avoids changing the map while it is being iterated.
                    break;
                }
            }
            // Removing a link can free its resource, so the add label's enabled state is
            // recomputed.
            refreshbtnAddEcmenable();
        }

        @Override
        public void mouseUp(final MouseEvent e) {
        }

        @Override
        public void mouseDoubleClick(final MouseEvent e) {
        }
    };

    /**
     * Measures the sample strings on the parent before any widgets exist, adding 25 or 20 pixels
     * of padding to the label and combo widths. The tab folder fills a one-column grid, with a
     * height hint of twice the measured tab height plus 10. For example, a 300-pixel measure gives
     * a 610-pixel hint. createEcmSet then builds both tabs.
     */
    public AbstractECMComposite(Composite parent, int style) {
        super(parent, style);
        GC gc = new GC(parent);
        this.firstColWidth = gc.textExtent(lbltextwidth).x + 25;
        this.comboItemWidth = gc.textExtent(cmbtwidth).x + 20;
        this.ccmbItemWidth = gc.textExtent(cmbtextwidth).x + 20;
        this.textboxwidh = gc.textExtent(textwidh).x;
        this.tabHight = gc.textExtent(tabHightStr).x;
        this.tabWidth = gc.textExtent(tabWidthStr).x;
        gc.dispose();
        setLayout(new GridLayout(1, false));
        tabFolder = new TabFolder(this, SWT.NONE);
        GridData gdtabFolder = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        gdtabFolder.heightHint = this.tabHight * 2 + 10;
        gdtabFolder.widthHint = tabWidth;
        tabFolder.setLayoutData(gdtabFolder);

        createEcmSet();
        tabFolder.setFocus();
    }

    /**
     * Builds the two tabs in order: the settings tab (composite) and the error-source tab
     * (comEcm). The helper groups are created in a fixed sequence because SWT grid layouts place
     * children in creation order.
     */
    protected void createEcmSet() {
        tabItem = new TabItem(tabFolder, SWT.NONE);
        tabItem.setText(Messages.texttabPort);

        composite = new Composite(tabFolder, SWT.NONE);
        tabItem.setControl(composite);
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        composite.setLayout(new GridLayout(1, false));

        grpEcmOperationSetting = new Group(composite, SWT.NONE);
        grpEcmOperationSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpEcmOperationSetting.setText(Messages.grpEcmOperatext);
        grpEcmOperationSetting.setLayout(new GridLayout(2, false));

        // Both radio buttons share one parent group, so SWT makes them mutually exclusive.
        rbnep = new Button(grpEcmOperationSetting, SWT.RADIO);
        GridData gdrbnep = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdrbnep.widthHint = firstColWidth;
        rbnep.setLayoutData(gdrbnep);
        rbnep.setText("Normal error processing mode");

        rbped = new Button(grpEcmOperationSetting, SWT.RADIO);
        rbped.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        rbped.setText("Pseudo error debug mode");

        // Four-column row: label, value text box, unit combo and a label for the actual value.
        grpDelayTimerSetting = new Group(composite, SWT.NONE);
        GridData gdgrpDelayTimerSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdgrpDelayTimerSetting.widthHint = 721;
        grpDelayTimerSetting.setLayoutData(gdgrpDelayTimerSetting);
        grpDelayTimerSetting.setText(Messages.textgrpdts);
        grpDelayTimerSetting.setLayout(new GridLayout(4, false));

        lbldelaytimer = new Label(grpDelayTimerSetting, SWT.NONE);
        GridData gdlbldelaytimer = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
        gdlbldelaytimer.widthHint = firstColWidth;
        lbldelaytimer.setLayoutData(gdlbldelaytimer);
        lbldelaytimer.setText("Set overflow cycle of delay timer");

        textdelaytimer = new Text(grpDelayTimerSetting, SWT.BORDER);
        textdelaytimer.setText("100");
        GridData gdtextdelaytimer = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdtextdelaytimer.widthHint = textboxwidh;
        textdelaytimer.setLayoutData(gdtextdelaytimer);
        cmbdelaytimer = new Combo(grpDelayTimerSetting, SWT.READ_ONLY);
        GridData gdcombo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcombo.horizontalIndent = 25;
        cmbdelaytimer.setItems(new String[] {"ms "});
        cmbdelaytimer.select(0);
        cmbdelaytimer.setLayoutData(gdcombo);

        lbldelaytimerac = new Label(grpDelayTimerSetting, SWT.NONE);
        GridData gdlabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlabel.widthHint = 500;

        lbldelaytimerac.setLayoutData(gdlabel);
        lbldelaytimerac.setText(Messages.textlblActualvalue);
        // Uses the same four-column grid as the delay timer group, with rows built in order.
        grpErroroutPinOperation = new Group(composite, SWT.NONE);
        grpErroroutPinOperation.setText(Messages.textgrperroro);
        GridData gdgrpErroroutPinOperation = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdgrpErroroutPinOperation.widthHint = 772;
        grpErroroutPinOperation.setLayoutData(gdgrpErroroutPinOperation);
        grpErroroutPinOperation.setLayout(new GridLayout(4, false));

        // Row 1: rbnon takes one cell, rbdyn spans two, and lbldyn fills the fourth. lbldyn stays
        // hidden but still reserves its cell.
        rbnon = new Button(grpErroroutPinOperation, SWT.RADIO);
        GridData gdrbnon = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdrbnon.widthHint = firstColWidth;
        rbnon.setLayoutData(gdrbnon);
        rbnon.setText("Non-dynamic mode");

        rbdyn = new Button(grpErroroutPinOperation, SWT.RADIO);
        GridData gdrbdyn = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gdrbdyn.widthHint = textboxwidh;
        rbdyn.setLayoutData(gdrbdyn);
        rbdyn.setText("Dynamic mode");

        lbldyn = new Label(grpErroroutPinOperation, SWT.NONE);
        lbldyn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lbldyn.setForeground(SWTResourceManager.getColor(36));
        lbldyn.setText(Messages.textlblostm);
        lbldyn.setVisible(false);

        // Row 2: the check box plus three empty labels, so the period row that follows starts at
        // column 1.
        cberroro = new Button(grpErroroutPinOperation, SWT.CHECK);
        cberroro.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        cberroro.setText("Enabled error output clear invalidation");

        new Label(grpErroroutPinOperation, SWT.NONE);
        new Label(grpErroroutPinOperation, SWT.NONE);
        new Label(grpErroroutPinOperation, SWT.NONE);

        // Row 3: label, period text box, unit combo and actual-value label.
        lbleos = new Label(grpErroroutPinOperation, SWT.NONE);
        GridData gdlbleos = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlbleos.widthHint = firstColWidth;
        lbleos.setLayoutData(gdlbleos);
        lbleos.setText("Set clear disabled period for error output signal ");

        texteos = new Text(grpErroroutPinOperation, SWT.BORDER);
        texteos.setText("100");
        GridData gdtexteos = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdtexteos.widthHint = textboxwidh;
        texteos.setLayoutData(gdtexteos);
        cmbeos = new Combo(grpErroroutPinOperation, SWT.READ_ONLY);
        GridData gdcmbeos = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbeos.horizontalIndent = 25;
        cmbeos.setItems(new String[] {"ms "});
        cmbeos.select(0);
        cmbeos.setLayoutData(gdcmbeos);
        lbleosac = new Label(grpErroroutPinOperation, SWT.NONE);
        GridData gdlbleosac = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlbleosac.widthHint = 500;

        lbleosac.setLayoutData(gdlbleosac);
        lbleosac.setText(Messages.textlblActualvalue);

        // Both helpers add groups to the same settings composite, so the trigger groups appear
        // above the noise filter and interrupt groups.
        creategrptrigger();
        creategrpint();

        tabEcm = new TabItem(tabFolder, SWT.NONE);
        tabEcm.setText(Messages.texttabEcm);

        // Zero spacing and small margins keep the source-selection group directly above the table.
        comEcm = new Composite(tabFolder, SWT.NONE);
        glComEcm = new GridLayout(1, false);
        glComEcm.verticalSpacing = 0;
        glComEcm.marginRight = 10;
        glComEcm.marginTop = 2;
        glComEcm.marginBottom = 10;
        glComEcm.marginLeft = 5;
        glComEcm.horizontalSpacing = 0;
        comEcm.setLayout(glComEcm);
        comEcm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

        tabEcm.setControl(comEcm);

        // Called before the table viewer is created, so the source group sits above the table in
        // comEcm's one-column grid.
        creategrpeorrsetting();

        viewEcm = new TableViewer(comEcm, SWT.HIDE_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        viewEcm.setContentProvider(new ArrayContentProvider());
        tblEcm = viewEcm.getTable();
        tblEcm.setLinesVisible(false);
        tblEcm.setHeaderVisible(true);
        gdtblEcm = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);

        // The table height scales with zoomFactor. For example, a factor of 2.0 gives ceil(600.0),
        // which is 600 pixels.
        gdtblEcm.heightHint = (int) Math.ceil(zoomFactor * 300);
        tblEcm.setLayoutData(gdtblEcm);

    }

    /**
     * Lays out the source-selection group on a four-column grid. Row 1 is label, spacer,
     * configuration combo, spacer. Row 2 is label, spacer, resource combo and the add label, so
     * the add label sits beside the resource combo.
     */
    protected void creategrpeorrsetting() {

        grouperrorsetting = new Group(comEcm, SWT.NONE);
        grouperrorsetting.setLayout(new GridLayout(4, false));
        GridData gdgrouperrorsetting = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gdgrouperrorsetting.widthHint = 628;
        grouperrorsetting.setLayoutData(gdgrouperrorsetting);
        grouperrorsetting.setText(Messages.grpsourcetext);

        lblesc = new Label(grouperrorsetting, SWT.NONE);
        lblesc.setText(Messages.textConfig);

        new Label(grouperrorsetting, SWT.NONE);

        cmbesc = new Combo(grouperrorsetting, SWT.READ_ONLY);
        GridData gdcmbesc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbesc.widthHint = 300;
        cmbesc.setLayoutData(gdcmbesc);
        new Label(grouperrorsetting, SWT.NONE);

        lbles = new Label(grouperrorsetting, SWT.NONE);
        lbles.setText(Messages.textResource);

        new Label(grouperrorsetting, SWT.NONE);

        // The combo starts with the same long text that was measured for ccmbItemWidth, so its
        // width hint fits that entry.
        cmbes = new Combo(grouperrorsetting, SWT.READ_ONLY);
        GridData gdcmbes = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbes.widthHint = ccmbItemWidth;
        cmbes.setLayoutData(gdcmbes);
        cmbes
                .setItems(new String[] {
                        "Mode error during Normal Operation Mode/User Boot Mode(Unintended activation of Serial Programming Mode) "
                });

        // The add button is a CLabel with an image, so the mouse listener, not a selection
        // listener, drives it.
        btnAddEcm = new CLabel(grouperrorsetting, SWT.NONE);
        btnAddEcm.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm",
                "resource/icons/add.png"));
        btnAddEcm.setToolTipText(Messages.addLink);
        btnAddEcm.addMouseListener(btnAddListener);

    }

    /**
     * Builds the noise-filter and interrupt groups on the settings tab. Both are two-column grids,
     * with the first label pinned to firstColWidth so their columns line up with the groups above.
     */
    protected void creategrpint() {
        this.grpErrorinNoiseFilter = new Group(composite, SWT.NONE);
        grpErrorinNoiseFilter.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        this.grpErrorinNoiseFilter.setText(Messages.AbstractECMComposite_grpErrorinNoiseFilter_text);
        grpErrorinNoiseFilter.setLayout(new GridLayout(2, false));

        lblnumber = new Label(grpErrorinNoiseFilter, SWT.NONE);
        GridData gd_lblnumber = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_lblnumber.widthHint = firstColWidth;
        lblnumber.setLayoutData(gd_lblnumber);
        this.lblnumber.setText("Number of samples");

        cmbnumber = new Combo(grpErrorinNoiseFilter, SWT.READ_ONLY);
        cmbnumber.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        lblscf = new Label(grpErrorinNoiseFilter, SWT.NONE);
        lblscf.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        this.lblscf.setText("Sampling clock frequency");

        cmbscf = new Combo(grpErrorinNoiseFilter, SWT.READ_ONLY);
        GridData gd_cmbscf = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_cmbscf.widthHint = comboItemWidth;
        cmbscf.setLayoutData(gd_cmbscf);

        grpIntrruptSetting = new Group(composite, SWT.NONE);
        grpIntrruptSetting.setLayout(new GridLayout(2, false));
        grpIntrruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpIntrruptSetting.setText(Messages.grpIntrruptSettingtext);

        // Label and combo pairs fill each two-column row in creation order.
        lblecm = new Label(grpIntrruptSetting, SWT.NONE);
        GridData gdlblecm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);

        lblecm.setText("ECM maskable interrupt(EI level,INTECMMI)");
        gdlblecm.widthHint = firstColWidth;
        lblecm.setLayoutData(gdlblecm);
        cmbecm = new Combo(grpIntrruptSetting, SWT.READ_ONLY);
        GridData gdcmbecm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbecm.widthHint = comboItemWidth;
        cmbecm.setLayoutData(gdcmbecm);
        cmbecm.select(15);
        lbldcls = new Label(grpIntrruptSetting, SWT.NONE);
        lbldcls.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lbldcls.setText("DCLS error interrupt (EI level,INTECMDCLSMI)");
        cmbdels = new Combo(grpIntrruptSetting, SWT.READ_ONLY);
        cmbdels.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        cmbdels.select(15);
        GridData gdgrpErrorTrigger = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdgrpErrorTrigger.heightHint = 60;

    }

    /**
     * Builds four error-trigger groups, each with a check box row padded by three empty labels and
     * then a four-cell period row. cmbet0 and lblet0ac are created after group 1, but their parent
     * is grpErrorTrigger, so they still follow textet0 in group 0's second row.
     */
    private void creategrptrigger() {
        grpErrorTrigger = new Group(composite, SWT.NONE);
        grpErrorTrigger.setText(Messages.textgrperrort0);
        grpErrorTrigger.setLayout(new GridLayout(4, false));
        grpErrorTrigger.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

        btnErrorTrigger0 = new Button(grpErrorTrigger, SWT.CHECK);
        btnErrorTrigger0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnErrorTrigger0.setText("Enabled error trigger 0 clear invalidation");

        new Label(grpErrorTrigger, SWT.NONE);
        new Label(grpErrorTrigger, SWT.NONE);
        new Label(grpErrorTrigger, SWT.NONE);

        lblet0 = new Label(grpErrorTrigger, SWT.NONE);
        GridData gdlblet0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblet0.widthHint = firstColWidth;
        lblet0.setLayoutData(gdlblet0);
        lblet0.setText("Set clear disabled period for error trigger 0");
        textet0 = new Text(grpErrorTrigger, SWT.BORDER);
        textet0.setText("100");
        GridData gdtextet0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdtextet0.widthHint = textboxwidh;
        textet0.setLayoutData(gdtextet0);
        grpErrorTrigger1 = new Group(composite, SWT.NONE);

        grpErrorTrigger1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpErrorTrigger1.setText(Messages.textgrperrort1);
        grpErrorTrigger1.setLayout(new GridLayout(4, false));

        btnErrorTrigger1 = new Button(grpErrorTrigger1, SWT.CHECK);
        btnErrorTrigger1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnErrorTrigger1.setText("Enabled error trigger 1 clear invalidation");
        new Label(grpErrorTrigger1, SWT.NONE);
        new Label(grpErrorTrigger1, SWT.NONE);
        new Label(grpErrorTrigger1, SWT.NONE);

        lblet1 = new Label(grpErrorTrigger1, SWT.NONE);
        GridData gdlblet1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblet1.widthHint = firstColWidth;
        lblet1.setLayoutData(gdlblet1);
        lblet1.setText("Set clear disabled period for error trigger 1");

        textet1 = new Text(grpErrorTrigger1, SWT.BORDER);
        textet1.setText("100");
        GridData gdtextet1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdtextet1.widthHint = textboxwidh;
        textet1.setLayoutData(gdtextet1);
        cmbet1 = new Combo(grpErrorTrigger1, SWT.READ_ONLY);
        GridData gdcmbet1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbet1.horizontalIndent = 25;
        cmbet1.setItems(new String[] {"ms "});
        cmbet1.select(0);
        cmbet1.setLayoutData(gdcmbet1);

        lblet1ac = new Label(grpErrorTrigger1, SWT.NONE);
        GridData gdlblet1ac = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblet1ac.widthHint = 500;

        lblet1ac.setLayoutData(gdlblet1ac);
        lblet1ac.setText(Messages.textlblActualvalue);

        grpErrorTrigger.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

        // The parent decides placement, not the point in this method where the widget is created.
        cmbet0 = new Combo(grpErrorTrigger, SWT.READ_ONLY);
        GridData gdcmbet0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbet0.horizontalIndent = 25;
        cmbet0.setItems(new String[] {"ms "});
        cmbet0.select(0);
        cmbet0.setLayoutData(gdcmbet0);

        lblet0ac = new Label(grpErrorTrigger, SWT.NONE);
        GridData gdlblet0ac = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblet0ac.widthHint = 500;

        lblet0ac.setLayoutData(gdlblet0ac);
        lblet0ac.setText(Messages.textlblActualvalue);

        grpErrorTrigger2 = new Group(composite, SWT.NONE);

        grpErrorTrigger2.setText(Messages.textgrperrort2);
        grpErrorTrigger2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        grpErrorTrigger2.setLayout(new GridLayout(4, false));

        btnErrorTrigger2 = new Button(grpErrorTrigger2, SWT.CHECK);
        btnErrorTrigger2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnErrorTrigger2.setText("Enabled error trigger 2 clear invalidation");
        new Label(grpErrorTrigger2, SWT.NONE);
        new Label(grpErrorTrigger2, SWT.NONE);
        new Label(grpErrorTrigger2, SWT.NONE);

        lblet2 = new Label(grpErrorTrigger2, SWT.NONE);
        GridData gdlblet2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblet2.widthHint = firstColWidth;
        lblet2.setLayoutData(gdlblet2);
        lblet2.setText("Set clear disabled period for error trigger 2");

        textet2 = new Text(grpErrorTrigger2, SWT.BORDER);
        GridData gdtextet2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtextet2.widthHint = textboxwidh;
        textet2.setLayoutData(gdtextet2);
        textet2.setText("100");

        cmbet2 = new Combo(grpErrorTrigger2, SWT.READ_ONLY);
        GridData gdcmbet2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbet2.horizontalIndent = 25;
        cmbet2.setItems(new String[] {"ms "});
        cmbet2.select(0);
        cmbet2.setLayoutData(gdcmbet2);

        lblet2ac = new Label(grpErrorTrigger2, SWT.NONE);
        GridData gdlblet2ac = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblet2ac.widthHint = 500;

        lblet2ac.setLayoutData(gdlblet2ac);
        lblet2ac.setText(Messages.textlblActualvalue);

        grpErrorTrigger3 = new Group(composite, SWT.NONE);

        grpErrorTrigger3.setText(Messages.textgrperrort3);
        grpErrorTrigger3.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpErrorTrigger3.setLayout(new GridLayout(4, false));

        btnErrorTrigger3 = new Button(grpErrorTrigger3, SWT.CHECK);
        btnErrorTrigger3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        btnErrorTrigger3.setText("Enabled error trigger 3 clear invalidation");
        new Label(grpErrorTrigger3, SWT.NONE);
        new Label(grpErrorTrigger3, SWT.NONE);
        new Label(grpErrorTrigger3, SWT.NONE);

        lblet3 = new Label(grpErrorTrigger3, SWT.NONE);
        GridData gdlblet3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblet3.widthHint = firstColWidth;
        lblet3.setLayoutData(gdlblet3);
        lblet3.setText("Set clear disabled period for error trigger 3");

        textet3 = new Text(grpErrorTrigger3, SWT.BORDER);
        textet3.setText("100");
        GridData gdtextet3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdtextet3.widthHint = textboxwidh;
        textet3.setLayoutData(gdtextet3);
        cmbet3 = new Combo(grpErrorTrigger3, SWT.READ_ONLY);
        GridData gdcmbet3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbet3.horizontalIndent = 25;
        cmbet3.setItems(new String[] {"ms "});
        cmbet3.select(0);
        cmbet3.setLayoutData(gdcmbet3);

        lblet3ac = new Label(grpErrorTrigger3, SWT.NONE);
        GridData gdlblet3ac = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblet3ac.widthHint = 500;

        lblet3ac.setLayoutData(gdlblet3ac);
        lblet3ac.setText(Messages.textlblActualvalue);

    }

    /**
     * Adds the fixed "+/-" column for delete labels, then one column per ECMTITLE entry, sized
     * from lensTitleEcm. ECMTITLE must have no more entries than lensTitleEcm holds (12), or
     * get(i) throws. Packing column 0 last fits it to its header.
     */
    protected void createEcmColumn() {
        TableViewerColumn viewer0 = new TableViewerColumn(viewEcm, SWT.NONE);
        TableColumn column0 = viewer0.getColumn();
        column0.setText("+/-");
        column0.setResizable(false);
        for (int i = 0; i < IP1Constants.ECMTITLE.length; i++) {

            TableViewerColumn viewerColumn = new TableViewerColumn(viewEcm, SWT.NONE);
            TableColumn column = viewerColumn.getColumn();
            column.setText(IP1Constants.ECMTITLE[i]);
            column.setWidth(lensTitleEcm.get(i));
        }
        tblEcm.getColumn(0).pack();
    }

    /**
     * Same as createEcmColumn but takes its titles from ECMTITLEA8. The same width list and length
     * limit apply.
     */
    protected void createEcmU2A8Column() {
        TableViewerColumn viewer0 = new TableViewerColumn(viewEcm, SWT.NONE);
        TableColumn column0 = viewer0.getColumn();
        column0.setText("+/-");
        column0.setResizable(false);
        for (int i = 0; i < IP1Constants.ECMTITLEA8.length; i++) {

            TableViewerColumn viewerColumn = new TableViewerColumn(viewEcm, SWT.NONE);
            TableColumn column = viewerColumn.getColumn();
            column.setText(IP1Constants.ECMTITLEA8[i]);
            column.setWidth(lensTitleEcm.get(i));
        }
        tblEcm.getColumn(0).pack();
    }

    /**
     * Sets the table's width hint to the sum of all column widths, including "+/-". srcLen is
     * reset and set to the sum of columns 1 to 3, so the table needs at least four columns.
     */
    protected void resizeEcmTitle() {
        int tblLen = getTableWidth(tblEcm);
        gdtblEcm.widthHint = tblLen;
        tblEcm.setLayoutData(gdtblEcm);
        srcLen = 0;
        for (int i = 1; i < 4; i++) {
            srcLen += tblEcm.getColumn(i).getWidth();
        }
    }

    /**
     * Sums the current width of every column. A table with no columns gives 0.
     */
    private int getTableWidth(Table table) {
        int len = 0;
        for (TableColumn column : table.getColumns()) {
            len += column.getWidth();
        }
        return len;
    }

    /**
     * Copies the current widths of columns 1 to lenIds.size() into the list, skipping the "+/-"
     * column, so the list stays aligned with lensTitleEcm's indexing.
     */
    protected void setLensTitle(List<Integer> lenIds, Table table) {
        for (int i = 0; i < lenIds.size(); i++) {
            lenIds.set(i, table.getColumn(i + 1).getWidth());
        }
    }

    /**
     * Rebuilds a row for each existing child by finding every error source whose id equals the
     * child's id. Because the child already exists, createLinkComposite does not call
     * addChildLink. Rows are labelled category id + "_" + English name.
     */
    protected void initAllLinks() {
        for (Allocatable child : getAllocatable().getChildren()) {
            for (final List<IECMErrorSource> infos : errorInfo.values()) {
                for (IECMErrorSource info : infos) {
                    if (info.getErrorSourceId().equals(child.getId())) {
                        addLink(info.getErrorSourceId(),
                                info.getCategoryId() + "_" + info.getErrorSourceEnName(),
                                info.getErrorSourceNumber());
                    }
                }
            }
        }
    }

    /**
     * The order is required. createDelButton creates the table row and records it in tableItems,
     * and createLinkComposite then reads that row from the map to place the link composite.
     */
    protected void addLink(final String linkId, final String tabType, final String childChannel) {
        removeAddButton();
        createDelButton(linkId);
        linkTypes.put(linkId, tabType);
        createLinkComposite(linkId, tblEcm, childChannel);
        tblEcm.redraw();
    }

    /**
     * Hook with an empty body here. createLinkComposite calls it only when no child with this id
     * exists yet.
     */
    protected void addChildLink(String allocatorId, String childChannel) {
    }

    /**
     * Undoes addLink: delete label, link composite, allocatable child, table row and label text.
     * updateDelayTimer must run before removeChild because it reads the child's options. The row
     * index is looked up before the row is disposed.
     */
    protected void removeLink(final String linkId) {
        removeDelButton(linkId);
        removeLinkComposite(linkId);
        if ((getAllocatable().containsChild(linkId))) {
            updateDelayTimer(linkId);
            getAllocatable().removeChild(linkId);
        }
        TableItem item = tableItems.get(linkId);
        tblEcm.remove(tblEcm.indexOf(item));
        item.dispose();
        tblEcm.redraw();
        tableItems.remove(linkId);
        linkTypes.remove(linkId);
    }

    /**
     * Applies to the first of optDelayt, optErroroutput or optErrort0 that the child has. If it
     * already reads "Disable", it is set to "Enable" first, so the final setSelection always moves
     * from Enable to Disable. A child with none of the three options is left unchanged.
     */
    protected void updateDelayTimer(final String childId) {
        final IAllocatableOptionSource optionS = getAllocatable().getChild(childId)
                .getAdapter(IAllocatableOptionSource.class);

        if (optionS.getOption("optDelayt") != null) {
            if ("Disable".equals(optionS.getOption("optDelayt").getSelection().getId())) {
                optionS.getOption("optDelayt").setSelection("Enable");
            }
            optionS.getOption("optDelayt").setSelection("Disable");
        } else if (optionS.getOption("optErroroutput") != null) {
            if ("Disable".equals(optionS.getOption("optErroroutput").getSelection().getId())) {
                optionS.getOption("optErroroutput").setSelection("Enable");
            }
            optionS.getOption("optErroroutput").setSelection("Disable");
        } else if (optionS.getOption("optErrort0") != null) {
            if ("Disable".equals(optionS.getOption("optErrort0").getSelection().getId())) {
                optionS.getOption("optErrort0").setSelection("Enable");
            }
            optionS.getOption("optErrort0").setSelection("Disable");
        }
    }

    /**
     * Does nothing while itmAddEcm is null. Otherwise it disposes the row, detaches the listener
     * and disposes the add label.
     */
    protected void removeAddButton() {
        if (itmAddEcm != null) {
            itmAddEcm.dispose();
            btnAddEcm.removeMouseListener(btnAddListener);
            btnAddEcm.dispose();
        }
    }

    /**
     * Creates the link's table row and records it, then places a delete CLabel in column 0 through
     * a TableEditor that fills the cell. When the label is disposed, the editor is disposed too
     * unless its row is already gone.
     */
    protected void createDelButton(String linkId) {
        final TableItem item = new TableItem(tblEcm, SWT.NONE);
        tableItems.put(linkId, item);
        final TableEditor editor = new TableEditor(tblEcm);
        editor.grabHorizontal = true;
        editor.grabVertical = true;
        CLabel btn = new CLabel(tblEcm, SWT.NONE);
        btn.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm",
                "resource/icons/delete.png"));
        btn.setToolTipText(Messages.removeLink);
        editor.setEditor(btn, item, 0);
        btn.addDisposeListener(new DisposeListener() {
            @Override
            public void widgetDisposed(final DisposeEvent e) {
                // a disposed row means the whole table is being released, and the editor goes with it
                if (!editor.getItem().isDisposed()) {
                    editor.dispose();
                }
            }
        });
        // Registered before the listener is attached. btnDelListener finds the link id by scanning
        // this map.
        deleteButtons.put(linkId, btn);
        btn.addMouseListener(btnDelListener);
    }

    /**
     * The link id must have a registered delete label. The listener is removed before dispose, and
     * then the map entry is dropped.
     */
    protected void removeDelButton(String linkId) {
        CLabel btn = deleteButtons.get(linkId);
        btn.removeMouseListener(btnDelListener);
        btn.dispose();
        deleteButtons.remove(linkId);
    }

    /**
     * Creates the allocatable child through addChildLink if it is missing. It then gives the
     * link's composite source the table, this link's row and the ids, and stores the resulting
     * composite. Nothing is stored when the child is not an AbstractECMLink.
     */
    protected void createLinkComposite(final String linkId, final Table table, final String childChannel) {

        if (!getAllocatable().containsChild(linkId)) {
            addChildLink(linkId, childChannel);
        }

        final Allocatable link = getAllocatable().getChild(linkId);
        if (link instanceof AbstractECMLink) {
            // The adapter must be an ECMLinkCompositeSource, or the cast throws.
            ECMLinkCompositeSource guiSrc = (ECMLinkCompositeSource) link.getAdapter(ICompositeSource.class);
            guiSrc.setTable(table);
            guiSrc.setItem(tableItems.get(linkId));
            guiSrc.setChildId(linkId);
            guiSrc.setEcm(link);
            ECMLinkComposite linkCom = (ECMLinkComposite) guiSrc.createComposite(table, SWT.NONE);
            linkComposites.put(linkId, linkCom);
        }
    }

    /**
     * The link id must have a stored composite. The entry is removed from the map before the
     * composite is disposed.
     */
    protected void removeLinkComposite(String linkId) {
        ECMLinkComposite linkCom = linkComposites.get(linkId);
        linkComposites.remove(linkId);
        linkCom.dispose();
    }

    /**
     * Resizes the fixed ancestor chain to this control's preferred size plus 100 by 200 pixels,
     * and never narrower than it already is. The scrolled form above it gets matching scroll
     * maxima and a minimum height. The minimum width only grows, and the form is then laid out
     * again.
     */
    protected void resizeParentAndScrollBar() {
        Point size = computeSize(-1, -1);
        size.x += 100;
        size.y += 200;
        // the fifth ancestor is the page body inside the scrolled form
        Point orgSize = getParent().getParent().getParent().getParent().getParent().getSize();

        // Example: a preferred size of 800x600 becomes 900x800. Against a current 1000x700, the
        // sizes differ, x becomes max(900, 1000) = 1000, and the page is set to 1000x800.
        if (orgSize.x != size.x || orgSize.y != size.y) {
            size.x = Math.max(size.x, orgSize.x);
            getParent().getParent().getParent().getParent().getParent().setSize(size);
        }

        // The form is one level above the resized page. If that ancestor is not a ScrolledForm,
        // only the page size changes.
        Object scrollForm = getParent().getParent().getParent().getParent().getParent().getParent();
        if (scrollForm instanceof ScrolledForm) {
            if (((ScrolledForm) scrollForm).getVerticalBar().getMaximum() != size.y) {
                ((ScrolledForm) scrollForm).getVerticalBar().setMaximum(size.y);
            }
            if (((ScrolledForm) scrollForm).getHorizontalBar().getMaximum() != size.x) {
                ((ScrolledForm) scrollForm).getHorizontalBar().setMaximum(size.x);
            }
            if (((ScrolledForm) scrollForm).getMinHeight() != size.y) {
                ((ScrolledForm) scrollForm).setMinHeight(size.y);
            }
            // Unlike the height, the minimum width is only raised, never lowered.
            if (((ScrolledForm) scrollForm).getMinWidth() < size.x) {
                ((ScrolledForm) scrollForm).setMinWidth(size.x);
            }
            ((ScrolledForm) scrollForm).layout(true, true);
        }
    }

}
