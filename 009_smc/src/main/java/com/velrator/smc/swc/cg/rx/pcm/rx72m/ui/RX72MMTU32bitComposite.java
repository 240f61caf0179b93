/*
 * Builds the settings panel that holds a start/stop synchronization check box and a table where
 * each row after the header is one MTU–PCM link, with an icon label in column 0 to add or delete a
 * row. The constructor builds the group, the check box, the table and its columns. Afterwards
 * initializeOption reads the options and fills the header row, the add row and one row per
 * existing link. Each link is a model child named MTULINK followed by an index. The mtuLink
 * counter gives the next index, and linkNum counts the links shown. The maps tableItems,
 * deleteButtons and linkComposites, keyed by link id, are shared by the add and remove paths.
 * After every add or delete click, the panel resizes its ancestor page and scrolled form.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx72m.ui;

import com.velrator.smc.swc.cg.rx.pcm.mtu32bit.ip1.AbstractPCM32bitLink;
import com.velrator.smc.swc.cg.rx.pcm.mut32bit.ip1.ui.CLabelBindingToItemSelection;
import com.velrator.smc.swc.cg.rx.pcm.mut32bit.ip1.ui.MTU32bitComposite;
import com.velrator.smc.swc.cg.rx.pcm.mut32bit.ip1.ui.PCM32bitLinkComposite;
import com.velrator.smc.swc.cg.rx.pcm.mut32bit.ip1.ui.PCM32bitLinkCompositeSource;
import com.velrator.smc.swc.cg.rx.pcm.mut32bit.ip1.ui.TableEnableBindingToItemSelection;
import com.velrator.smc.swc.cg.rx.pcm.rx72m.RX72MMTU32bit;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.PCMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.Map;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Class of UI of configuration for MTU32bit.
 */
public class RX72MMTU32bitComposite extends MTU32bitComposite {
    /** Option of start stop synchronization. */
    protected IOption optStartStopSml;

    /** Group of mtu32bit setting */
    protected Group grpCntStartStopSet;

    /** Check button of start stop synchronization. */
    protected Button chkStartStopSml;

    /** Label to add link between MTU and PCM. */
    protected Label lblAddMTU;

    /** Table to register link information. */
    protected TableViewer viewCntStartStopSet;

    /** Text length of start stop synchronization check button. */
    protected int lenTextStartStopSml;

    /** Width of start stop synchronization check button. */
    protected int lenchkStartStopSml;

    /** Header row of the table. */
    protected TableItem headerCol;

    /** Editor that places the add button in the add row. */
    private TableEditor addEditor;

    /**
     * Constructor
     *
     * @param parent
     *            Composite object as parent
     * @param style
     *            Style value
     */
    public RX72MMTU32bitComposite(final Composite parent, final int style) {
        // The GC on the parent is used only to measure the check box caption plus two spaces, and
        // it is released right after the measurement.
        super(parent, style);
        GC gc = new GC(parent);
        lenTextStartStopSml = gc.textExtent(Messages.Text_chkStartStopSml + "  ").x;
        gc.dispose();
        // createCntStartStopSet reads lenTextStartStopSml for the check button's width hint and
        // creates tblMtu, so it must run after the measurement and before createCntStartStopCol
        // adds columns to that table.
        createCntStartStopSet();

        createCntStartStopCol();
    }

    /**
     * Start binding UI component to model data.
     */
    @Override
    protected void initializeOption() {
        super.initializeOption();

        /** Link model data to UI component. */
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        // These option fields must be set before the rows are built below: the add and delete
        // labels bind to optStartStopSml's Enable item, and the listeners read mtuLink and
        // linkNum.
        optStartStopSml = options.getOption("startStopSml");

        // mtuLink holds the next link index to hand out, and linkNum holds the number of links
        // currently shown; both are dynamic items taken from their options' selections.
        mtuLink = (IDynamicItem) options.getOption("MTULINK").getSelection();
        linkNum = (IDynamicItem) options.getOption("LINKNUM").getSelection();

        // Row order matters: the header row comes first, then the add row, and then initAllLinks
        // inserts each existing link through addLink, which moves the add row back to the bottom.
        createHeaderColumn();
        createAddButton();
        initAllLinks();
    }

    /**
     * Create a common part of MTU32bit option.
     */
    @Override
    protected void createADSMset() {
        super.createADSMset();

        lblAdSrc0.setText(Messages.Text_lblAdSrc);
        lblAdSrc1.setText(Messages.Text_lblAdSrc);
    }

    /**
     * Start binding UI component to model data.
     *
     */
    @Override
    protected void initializeUI() {
        super.initializeUI();

        // The check button and the link table follow the same Enable item as the add and delete
        // labels bound in createAddButton and createDelButton.
        new CheckButtonBindingItem(chkStartStopSml,
                optStartStopSml.getItem("Enable"));

        new TableEnableBindingToItemSelection(tblMtu,
                optStartStopSml.getItem("Enable"));
    }

    /**
     * Create group of Start stop synchronization of 32Bit MTU3 and PCM option.
     */
    protected void createCntStartStopSet() {
        grpCntStartStopSet = new Group(this, SWT.NONE);
        // With two grid columns, the check button and the add-link label share the first row, and
        // the table spans both columns below them.
        GridLayout glgrpCntStartStopSet = new GridLayout(2, false);
        glgrpCntStartStopSet.verticalSpacing = 7;
        glgrpCntStartStopSet.horizontalSpacing = 20;
        glgrpCntStartStopSet.marginTop = 5;
        glgrpCntStartStopSet.marginBottom = 5;
        grpCntStartStopSet.setLayout(glgrpCntStartStopSet);
        grpCntStartStopSet
                .setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

        grpCntStartStopSet.setText(Messages.Text_grpCntStartStopSet);

        chkStartStopSml = new Button(grpCntStartStopSet, SWT.CHECK);

        lenchkStartStopSml = chkStartStopSml.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        GridData glchkStartStopSml = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The width hint is the measured caption width plus the button's own default width; for
        // example, 120 px of text plus 16 px gives 136.
        glchkStartStopSml.widthHint = lenTextStartStopSml + lenchkStartStopSml;
        chkStartStopSml.setLayoutData(glchkStartStopSml);

        lblAddMTU = new Label(grpCntStartStopSet, SWT.NONE);
        lblAddMTU.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
        lblAddMTU.setText(Messages.textPCM32Link);
        lblAddMTU.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

        viewCntStartStopSet = new TableViewer(grpCntStartStopSet, 34832);
        viewCntStartStopSet.setContentProvider(new ArrayContentProvider());

        // tblMtu is the inherited table field, and every later row and editor is created on this
        // viewer's table.
        tblMtu = viewCntStartStopSet.getTable();
        tblMtu.setLinesVisible(false);
        GridData gdtblMtu = new GridData(SWT.LEFT, SWT.FILL, true, true, 2, 1);
        tblMtu.setLayoutData(gdtblMtu);

        try {
            // A java.awt.Robot is kept so removeLink can synthesize a click. If it cannot be
            // created, for example on a headless display, clicker stays null and removeLink skips
            // the click.
            clicker = new Robot();
        } catch (Exception e) {
            clicker = null;
            PCMPlugin.logException(e);
        }
    }

    /**
     * Create column title of start stop timing table.
     */
    protected void createCntStartStopCol() {
        // Column 0 is an extra, non-resizable column with no title. It holds the +/- labels and is
        // packed to its content after the title columns exist.
        final TableViewerColumn firstViewer = new TableViewerColumn(viewCntStartStopSet,
                SWT.NONE);
        TableColumn firstColumn = firstViewer.getColumn();
        firstColumn.setResizable(false);

        // Each MTU32TITLE entry gets one more column, using the width stored at the same index in
        // lensTitleStStSiml, so that list needs at least as many entries as the title array.
        for (int i = 0; i < Constants.MTU32TITLE.length; i++) {
            TableViewerColumn viewerColumn = new TableViewerColumn(viewCntStartStopSet,
                    SWT.NONE);
            TableColumn column = viewerColumn.getColumn();
            column.setWidth(lensTitleStStSiml.get(i));
        }

        tblMtu.getColumn(0).pack();

        GridData gdLblDum = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
        gdLblDum.widthHint = tblMtu.getColumn(0).getWidth();

    }

    /**
     * Delegates to the model, which must be an RX72MMTU32bit for the cast to succeed. childNo is
     * the bare index without the MTULINK prefix, for example 3 for MTULINK3.
     */
    @Override
    protected void addChildLink(final String childNo) {
        ((RX72MMTU32bit) getAllocatable()).addChildLink(getAllocatable(), childNo);

    }

    /**
     * Listener of add button.
     */
    protected MouseListener btnAddListener = new MouseListener() {

        public void mouseDown(final MouseEvent e) {
            CLabel button = (CLabel) e.getSource();
            // mtuLink is the next unused index. With a value of 3, the new row gets id MTULINK3,
            // mtuLink becomes 4, and linkNum goes from, say, 2 to 3 with input "3".
            long index = mtuLink.getValue();
            String linkId = "MTULINK" + Long.toString(index);
            if (button.equals(btnAddMtu)) {
                addLink(linkId);
            }
            // The counters advance even when the source is not btnAddMtu. The delete listener
            // lowers only linkNum, so mtuLink keeps growing and ids already handed out are not
            // reused here.
            index = index + 1;
            mtuLink.setValue(index);
            linkNum.setValue(linkNum.getValue() + 1);
            linkNum.setInput(Long.toString(linkNum.getValue()));
        }

        public void mouseDoubleClick(final MouseEvent e) {
            // not using
        }

        public void mouseUp(final MouseEvent e) {
            // Resizing waits for mouse-up, so the rows added in mouseDown are already in the table
            // when the preferred size is computed.
            resizeParentAndScrollBar();
        }

    };

    /**
     * Add link
     * 
     * @param linkId
     *            id of link
     */
    protected void addLink(final String linkId) {
        // The add row is removed before the new link row is inserted and recreated after it, so it
        // stays the last row. createDelButton must come before createLinkComposite because the
        // composite source reads the row from tableItems.
        removeAddButton();
        createDelButton(linkId);
        createLinkComposite(linkId, tblMtu);
        createAddButton();
        this.tblMtu.redraw();
    }

    /**
     * Remove add button
     */
    protected void removeAddButton() {
        // delete previous add button
        if (itmAddMtu != null) {
            // The add button's editor is disposed before its row and label; nothing happens while
            // itmAddMtu is null.
            if (addEditor != null) {
                addEditor.dispose();
            }
            itmAddMtu.dispose();
            btnAddMtu.removeMouseListener(btnAddListener);
            btnAddMtu.dispose();
        }
    }

    /**
     * Create delete button of added link in a new table row.
     * 
     * @param linkId
     *            id of Start stop synchronization of PCM Control of model.
     */
    protected void createDelButton(final String linkId) {
        // Each link gets its own row, keyed by its id in tableItems. A TableEditor places the
        // delete label in column 0 and stretches it over the whole cell.
        TableItem item = new TableItem(tblMtu, SWT.NONE);
        tableItems.put(linkId, item);
        TableEditor editor = new TableEditor(tblMtu);
        editor.grabHorizontal = true;
        editor.grabVertical = true;
        btnDelMtu = new CLabel(tblMtu, SWT.NONE);
        btnDelMtu.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode",
                "resource/icons/delete.png"));
        btnDelMtu.setToolTipText(Messages.removeLink);
        editor.setEditor(btnDelMtu, item, 0);
        // The editor goes with its button, which removeDelButton disposes; when the table itself
        // is released, its rows are disposed first and the editor goes with the table.
        btnDelMtu.addDisposeListener(e -> {
            if (!item.isDisposed())
                editor.dispose();
        });

        // deleteButtons maps the id to its label. btnDelListener uses it to find which link a
        // click belongs to, and initAllLinks uses it to tell which links already have a row.
        deleteButtons.put(linkId, btnDelMtu);
        btnDelMtu.addMouseListener(btnDelListener);

        new CLabelBindingToItemSelection(btnDelMtu,
                optStartStopSml.getItem("Enable"));

    }

    /**
     * Listener of delete button.
     */
    protected MouseListener btnDelListener = new MouseListener() {

        public void mouseDown(final MouseEvent e) {
            CLabel btn = (CLabel) e.getSource();
            /**
             * Delete CLabel button from hash map and remove the items and table
             * entries.
             */
            for (Map.Entry<String, CLabel> entry : deleteButtons.entrySet()) {
                // Labels are matched against the clicked source. removeLink removes this entry
                // from deleteButtons while the loop is iterating over it, so the break must end
                // the loop immediately.
                if (entry.getValue().equals(btn)) {
                    removeLink(entry.getKey());
                    // Each deletion lowers linkNum by one, for example from 3 to 2, and keeps its
                    // input text in step; mtuLink is left unchanged.
                    linkNum.setValue(linkNum.getValue() - 1);
                    linkNum.setInput(Long.toString(linkNum.getValue()));
                    break;
                }
            }
        }

        public void mouseDoubleClick(final MouseEvent e) {
            // not using
        }

        public void mouseUp(final MouseEvent e) {
            resizeParentAndScrollBar();
        }

    };

    /**
     * Remove Linked link from UI.
     *
     * @param linkId
     *            Link id
     */
    protected void removeLink(final String linkId) {
        // Widgets are torn down first, then the model child, then the table row, so the row is
        // still recorded in tableItems while its label and composite are disposed.
        removeDelButton(linkId);
        removeLinkComposite(linkId);

        /** Delete Link from model. */
        String childId = linkId;
        if (getAllocatable().containsChild(childId)) {
            getAllocatable().removeChild(childId);
        }

        /** Remove table item rows from the table. */
        TableItem item = tableItems.get(linkId);
        tblMtu.remove(tblMtu.indexOf(item));
        item.dispose();
        tableItems.remove(linkId);

        // When a Robot exists, a left-button press and release are sent at the pointer's current
        // screen position.
        if (clicker != null) {
            clicker.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            clicker.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        }
    }

    /**
     * Remove delete button on the UI.
     * 
     * @param linkId
     *            Link id number
     */
    protected void removeDelButton(final String linkId) {
        // The listener is detached before the label is disposed. Disposing the label also disposes
        // its editor through the dispose listener set in createDelButton.
        CLabel btn = deleteButtons.get(linkId);
        btn.removeMouseListener(btnDelListener);
        btn.dispose();
        deleteButtons.remove(linkId);
    }

    /**
     * Remove link on UI.
     * 
     * @param linkId
     *            id of link composite to delete
     */
    protected void removeLinkComposite(final String linkId) {
        // The composite recorded by createLinkComposite is dropped from linkComposites and then
        // disposed.
        PCM32bitLinkComposite linkCom = linkComposites.get(linkId);
        linkComposites.remove(linkId);

        linkCom.dispose();
    }

    /**
     * Resize parent AbstractEditPage.
     */

    protected void resizeParentAndScrollBar() {
        // For example, a preferred size of 400x300 becomes 500x500 after the fixed padding of 100
        // and 200.
        Point size = computeSize(SWT.DEFAULT, SWT.DEFAULT);
        size.x += 100;
        size.y += 200;
        // The ancestor five levels up is resized only when its size differs. Width never shrinks
        // because size.x takes the larger value, so an ancestor of 600x450 becomes 600x500.
        Point orgSize = this.getParent().getParent().getParent().getParent()
                .getParent().getSize();
        if (orgSize.x != size.x || orgSize.y != size.y) {
            size.x = Math.max(size.x, orgSize.x);
            this.getParent().getParent().getParent().getParent().getParent()
                    .setSize(size);
        }

        // The sixth ancestor is adjusted only if it is a ScrolledForm. With size 600x500, its bar
        // maxima become 600 and 500 and its minimum height 500, and its minimum width is raised to
        // 600 only if it was smaller.
        Object scrollForm = this.getParent().getParent().getParent().getParent()
                .getParent().getParent();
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
            if (((ScrolledForm) scrollForm).getMinWidth() < size.x) {
                ((ScrolledForm) scrollForm).setMinWidth(size.x);
            }
            ((ScrolledForm) scrollForm).layout(true, true);
        }
    }

    /**
     * Create ADSM and link composite of one link.
     * 
     * @param childId
     *            id of link
     * @param table
     *            table of AD/SM
     */
    protected void createLinkComposite(final String childId, final Table table) {
        // A missing model child is created first from the id's index, for example 5 from MTULINK5,
        // so an id from the add button gets a model object before its composite is built.
        if (!getAllocatable().containsChild(childId)) {
            addChildLink(childId.replace("MTULINK", ""));
        }

        Allocatable link = getAllocatable().getChild(childId);
        // Only AbstractPCM32bitLink children get a composite. Their composite source is given the
        // table and this link's row, which createDelButton must already have stored in tableItems.
        if (link instanceof AbstractPCM32bitLink) {
            PCM32bitLinkCompositeSource guiSrc = (PCM32bitLinkCompositeSource) link
                    .getAdapter(ICompositeSource.class);

            guiSrc.setTable(table);
            guiSrc.setItem(tableItems.get(childId));

            PCM32bitLinkComposite linkCom = (PCM32bitLinkComposite) guiSrc
                    .createComposite(table, SWT.NONE);

            // The composite is kept by id so removeLinkComposite can dispose it when the link is
            // deleted.
            linkComposites.put(childId, linkCom);

        }
    }

    /**
     * Create header row of the table.
     */
    protected void createHeaderColumn() {
        // The header is an ordinary first row, not the table header. Column 0 shows +/-, and
        // columns 1 to 3 show the first three MTU32TITLE entries.
        headerCol = new TableItem(tblMtu, SWT.NONE);
        TableEditor editor = new TableEditor(tblMtu);
        editor.grabHorizontal = true;
        editor.grabVertical = true;

        /** Create titles of PCMLinkAD/SM. */
        headerCol.setText(0, "+/-");
        headerCol.setText(1, Constants.MTU32TITLE[0]);
        headerCol.setText(2, Constants.MTU32TITLE[1]);
        headerCol.setText(3, Constants.MTU32TITLE[2]);
    }

    /**
     * Create add button as CLabel.
     */
    protected void createAddButton() {
        // create add button for adding Link
        itmAddMtu = new TableItem(tblMtu, SWT.NONE);
        TableEditor editor = new TableEditor(tblMtu);
        editor.grabHorizontal = true;
        editor.grabVertical = true;
        btnAddMtu = new CLabel(tblMtu, SWT.NONE);
        btnAddMtu.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode",
                "resource/icons/add.png"));
        btnAddMtu.setToolTipText(Messages.addLink);

        // addEditor keeps this editor so removeAddButton can dispose it when the add row is moved
        // below a new link.
        editor.setEditor(btnAddMtu, itmAddMtu, 0);
        addEditor = editor;

        // add listener to add button
        btnAddMtu.addMouseListener(btnAddListener);

        new CLabelBindingToItemSelection(btnAddMtu,
                optStartStopSml.getItem("Enable"));
    }

    /**
     * Create link composite.
     */
    protected void initAllLinks() {
        long index = mtuLink.getValue();
        // With a counter of 0, a single MTULINK0 row is created and the counter is set to 1, so
        // the next add produces MTULINK1.
        if (index == 0) {
            // If no links are used then add one link by default.
            addLink("MTULINK" + "0");
            mtuLink.setValue(1);
        } else {

            // Otherwise every index below the counter is tried, and only ids present in the model
            // without a delete label are shown. For example, a counter of 3 with children MTULINK0
            // and MTULINK2 yields two rows.
            for (long i = 0; i < index; i++) {
                String linkNo = Long.toString(i);
                String linkId = "MTULINK" + linkNo;
                if (getAllocatable().containsChild(linkId)
                        && deleteButtons.get(linkId) == null) {
                    addLink(linkId);
                }
            }
        }
    }

}
