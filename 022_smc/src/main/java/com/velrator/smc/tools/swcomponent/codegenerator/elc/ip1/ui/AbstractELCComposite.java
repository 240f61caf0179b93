/*
 * Builds a two-tab SWT editor, one tab for ELC links and one for port links, where each tab is a
 * table whose rows are links: a delete button in column 0 with a link composite drawn over the
 * row, and a trailing row holding an add button. Clicking add takes the next index from elcLink,
 * builds the row and its allocatable child (named tab type plus link id), and raises linkNum.
 * Clicking delete tears the row, composite and child down again and recomputes two interrupt
 * options. Column resizes keep the Source/Destination header labels aligned with the table and
 * record the widths. elcLink, linkNum and elcAlloc are not assigned here, so they must be set
 * before initAllLinks or any button click.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ELCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.AbstractELCLink;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.RX651ELCLink;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public abstract class AbstractELCComposite extends AbstractComposite
{
    /**
     * Table row of each live link, keyed by link id such as "ELCLINK3"; removeLink uses it to find
     * the row to drop, and createLinkComposite hands it to the link's composite source.
     */
    protected Map<String, TableItem> tableItems = new HashMap<>();
    
    /**
     * Delete button of each live link; initAllLinks also uses a present entry to skip links that
     * already have a row, and the delete listener searches its values to map a clicked label back
     * to its id.
     */
    protected Map<String, Label> deleteButtons = new HashMap<>();
    
    /**
     * Composite drawn for each link id; only links whose child is an AbstractELCLink get an entry.
     */
    protected Map<String, ELCLinkComposite> linkComposites = new HashMap<>();
    
    /**
     * Tab ("ELCTAB" or "PORTTAB") of each live link; it is the prefix of the allocatable child id
     * and selects which table removeLink edits.
     */
    protected Map<String, String> linkTypes = new HashMap<>();
    
    protected TabFolder tabFolder;
    
    /**
     * Source of the synthetic left click that follows every removeLink; null when the Robot could
     * not be created.
     */
    protected Robot clicker;
    
    // Len of src column and dum label for src
    protected int srcLen;
    
    /**
     * Port-tab counterpart of srcLen, summed over columns 1 to 3 of tblPort.
     */
    protected int srcLenPort;
    
    // Len of des column and dum label for des
    protected int desLen;
    
    protected int desLenPort;
    
    // Tab elc
    protected TabItem tabElc;
    
    protected Composite comElc;
    
    protected GridLayout glComElc;
    
    protected Label lblDum;
    
    protected Label lblSrc;
    
    protected Label lblDes;
    
    protected TableViewer viewElc;
    
    protected Table tblElc;
    
    protected GridData gdtblElc;
    
    protected TableItem itmAddElc;
    
    protected Label btnAddElc;
    
    // Tab port
    protected TabItem tabPort;
    
    protected Composite comPort;
    
    protected GridLayout glComPort;
    
    protected Label lblDumPort;
    
    protected Label lblSrcPort;
    
    protected Label lblDesPort;
    
    protected TableViewer viewPort;
    
    protected Table tblPort;
    
    protected GridData gdtblPort;
    
    protected TableItem itmAddPort;
    
    protected Label btnAddPort;
    
    // Next link index and link count
    protected IDynamicItem elcLink;
    
    /**
     * Number of live links, kept both as a value and as its decimal string input; unlike elcLink
     * it goes down on delete, so ids are never reused while the count can shrink.
     */
    protected IDynamicItem linkNum;
    
    // Table column widths
    protected List<Integer> lensTitleElc = new ArrayList<Integer>(
            Arrays.asList(110, 80, 200, 110, 110, 200, 120));
    
    /**
     * Entry i is the width of table column i + 1, since column 0 is the "+/-" button column;
     * setLensTitle overwrites these on every resize, so rebuilt columns keep the widths the user
     * set, and the list needs at least as many entries as there are titles.
     */
    protected List<Integer> lensTitlePort = new ArrayList<Integer>(
            Arrays.asList(110, 80, 200, 140, 110, 200, 110));
    
    protected Allocatable elcAlloc;
    
    /**
     * Shared by both add buttons; the clicked label decides which tab gets the new link.
     */
    protected MouseListener btnAddListener = new MouseListener()
    {
        public void mouseDown(MouseEvent e)
        {
            Label button = (Label) e.getSource();
            // The id comes from the running index, not from linkNum: with elcLink at 5, the new
            // link is "ELCLINK5" and elcLink becomes 6 even if earlier links were deleted.
            long index = elcLink.getValue();
            String linkId = "ELCLINK" + Long.toString(index);
            if (button.equals(btnAddElc))
            {
                addLink(linkId, "ELCTAB");
            }
            else
            {
                addLink(linkId, "PORTTAB");
            }
            // Advanced only after addLink so the stored index always points at the next free id.
            index++;
            elcLink.setValue(index);
            
            // Count goes up by one per add, and the string input is refreshed to match the new
            // value.
            linkNum.setValue(linkNum.getValue() + 1);
            linkNum.setInput(Long.toString(linkNum.getValue()));
        }
        
        public void mouseDoubleClick(MouseEvent e)
        {
            
        }
        
        // Resizing waits for mouseUp so it sees the rows that mouseDown added.
        public void mouseUp(MouseEvent e)
        {
            resizeParentAndScrollBar();
        }
    };
    
    /**
     * Shared by all delete buttons; the clicked label is matched by identity against deleteButtons
     * to find its link id.
     */
    protected MouseListener btnDelListener = new MouseListener()
    {
        public void mouseDown(MouseEvent e)
        {
            Label btn = (Label) e.getSource();
            // Linear search over at most one entry per live link.
            for (Map.Entry<String, Label> entry : deleteButtons
                    .entrySet())
            {
                if (entry.getValue().equals(btn))
                {
                    removeLink(entry.getKey());
                    linkNum.setValue(
                            linkNum.getValue() - 1);
                    linkNum.setInput(
                            Long.toString(linkNum.getValue()));
                    // removeLink removes this entry from deleteButtons, so the loop must stop here
                    // rather than keep iterating the changed map.
                    break;
                }
            }
        }
        
        public void mouseDoubleClick(MouseEvent e)
        {
            
        }
        
        public void mouseUp(MouseEvent e)
        {
            resizeParentAndScrollBar();
        }
    };
    
    /**
     * Attached both to the table and to each data column, so dragging a column border realigns the
     * header labels just as a table resize does.
     */
    protected ControlListener tblElcListener = new ControlListener()
    {
        public void controlResized(ControlEvent e)
        {
            resizeElcTitle();
        }
        
        public void controlMoved(ControlEvent e)
        {
        }
    };
    
    protected ControlListener tblPortListener = new ControlListener()
    {
        public void controlResized(ControlEvent e)
        {
            resizePortTitle();
        }
        
        public void controlMoved(ControlEvent e)
        {
        }
    };
    
    /**
     * Builds both tabs, each ending with its add row, but creates no data columns; createElcColumn
     * and createPortColumn must still be called before the title labels get widths.
     */
    public AbstractELCComposite(Composite parent, int style)
    {
        super(parent, style);
        setLayout(new GridLayout(1, false));
        
        tabFolder = new TabFolder(this, SWT.NONE);
        tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        
        createElcSet();
        createPortSet();
        
        try
        {
            // Robot creation can fail, for example with no graphics environment; the editor still
            // works and only the click after a delete is lost.
            clicker = new Robot();
        }
        catch (Exception e)
        {
            clicker = null;
            ELCPlugin.logException(e);
        }
        
        tabFolder.setFocus();
    }
    
    /**
     * Lays out the ELC tab: a title block with a note and the Source/Destination labels above a
     * table with no row lines and a visible header.
     */
    protected void createElcSet()
    {
        tabElc = new TabItem(tabFolder, SWT.NONE);
        tabElc.setText(Messages.texttabElc);
        comElc = new Composite(tabFolder, SWT.NONE);
        glComElc = new GridLayout(1, false);
        glComElc.verticalSpacing = 0;
        glComElc.marginRight = 10;
        glComElc.marginTop = 2;
        glComElc.marginBottom = 10;
        glComElc.marginLeft = 5;
        glComElc.horizontalSpacing = 0;
        comElc.setLayout(glComElc);
        comElc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        tabElc.setControl(comElc);
        
        // Three-column grid: first row is a spacer under column 0 and the note spanning the other
        // two; second row is lblDum, lblSrc and lblDes, later sized to sit over the "+/-" column,
        // columns 1 to 3, and the rest.
        Composite comTitle = new Composite(comElc, SWT.NONE);
        comTitle.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        GridLayout glcomTitle = new GridLayout(3, false);
        glcomTitle.horizontalSpacing = 0;
        glcomTitle.marginHeight = 0;
        glcomTitle.marginWidth = 0;
        glcomTitle.verticalSpacing = 5;
        comTitle.setLayout(glcomTitle);
        
        Label lblNoteDum = new Label(comTitle, SWT.NONE);
        lblNoteDum.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        
        Label lblNote = new Label(comTitle, SWT.NONE);
        lblNote.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
        lblNote.setText(Messages.noteElcLink);
        lblNote.setForeground(SWTResourceManager.getColor(36));
        
        lblDum = new Label(comTitle, SWT.NONE);
        lblSrc = new Label(comTitle, SWT.CENTER | SWT.BORDER);
        lblSrc.setBackground(SWTResourceManager.getColor(255, 204, 102));
        lblSrc.setText(Messages.textSource);
        
        lblDes = new Label(comTitle, SWT.CENTER | SWT.BORDER);
        lblDes.setBackground(SWTResourceManager.getColor(102, 204, 153));
        lblDes.setText(Messages.textDestination);
        
        viewElc = new TableViewer(comElc, 34832);
        
        viewElc.setContentProvider(new ArrayContentProvider());
        
        tblElc = viewElc.getTable();
        tblElc.setLinesVisible(false);
        tblElc.setHeaderVisible(true);
        gdtblElc = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        tblElc.setLayoutData(gdtblElc);
        tblElc.addControlListener(tblElcListener);
        
        // Starts the table with only the add row; each added link is inserted before it by
        // addLink.
        createAddButton("ELCTAB");
    }
    
    /**
     * Same layout as createElcSet, built on the port fields, note text and tblPortListener.
     */
    protected void createPortSet()
    {
        tabPort = new TabItem(tabFolder, SWT.NONE);
        tabPort.setText(Messages.texttabPort);
        comPort = new Composite(tabFolder, SWT.NONE);
        glComPort = new GridLayout(1, false);
        glComPort.verticalSpacing = 0;
        glComPort.marginRight = 10;
        glComPort.marginTop = 2;
        glComPort.marginBottom = 10;
        glComPort.marginLeft = 5;
        glComPort.horizontalSpacing = 0;
        comPort.setLayout(glComPort);
        comPort.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        tabPort.setControl(comPort);
        
        Composite comTitle = new Composite(comPort, SWT.NONE);
        comTitle.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        GridLayout glcomTitle = new GridLayout(3, false);
        glcomTitle.horizontalSpacing = 0;
        glcomTitle.marginHeight = 0;
        glcomTitle.marginWidth = 0;
        glcomTitle.verticalSpacing = 5;
        comTitle.setLayout(glcomTitle);
        
        Label lblNoteDum = new Label(comTitle, SWT.NONE);
        lblNoteDum.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        
        Label lblNote = new Label(comTitle, SWT.NONE);
        lblNote.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
        lblNote.setText(Messages.notePortLink);
        lblNote.setForeground(SWTResourceManager.getColor(36));
        
        lblDumPort = new Label(comTitle, SWT.NONE);
        lblSrcPort = new Label(comTitle, SWT.CENTER | SWT.BORDER);
        lblSrcPort.setBackground(SWTResourceManager.getColor(255, 204, 102));
        lblSrcPort.setText(Messages.textSource);
        
        lblDesPort = new Label(comTitle, SWT.CENTER | SWT.BORDER);
        lblDesPort.setBackground(SWTResourceManager.getColor(102, 204, 153));
        lblDesPort.setText(Messages.textDestination);
        
        viewPort = new TableViewer(comPort, 34832);
        
        viewPort.setContentProvider(new ArrayContentProvider());
        
        tblPort = viewPort.getTable();
        tblPort.setLinesVisible(false);
        tblPort.setHeaderVisible(true);
        gdtblPort = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        tblPort.setLayoutData(gdtblPort);
        tblPort.addControlListener(tblPortListener);
        
        createAddButton("PORTTAB");
    }
    
    /**
     * Create column
     */
    protected void createElcColumn()
    {
        // For editor
        TableViewerColumn viewer0 = new TableViewerColumn(viewElc, SWT.NONE);
        // Column 0 holds the add and delete buttons; it is not resizable and is packed below to
        // fit its "+/-" header.
        TableColumn column0 = viewer0.getColumn();
        column0.setText("+/-");
        column0.setResizable(false);
        
        // Create columns for other titles
        for (int i = 0; i < IP1Constants.ELCTITLE.length; i++)
        {
            TableViewerColumn viewerColumn = new TableViewerColumn(viewElc, SWT.NONE);
            TableColumn column = viewerColumn.getColumn();
            column.setText(IP1Constants.ELCTITLE[i]);
            // Entry i of the width list belongs to title i, which becomes table column i + 1.
            column.setWidth(lensTitleElc.get(i));
            column.addControlListener(tblElcListener);
        }
        tblElc.getColumn(0).pack();
        
        // Set widths of the title labels
        GridData gdLblDum = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
        // Spacer label takes the packed width of column 0 so the next labels start where column 1
        // starts.
        gdLblDum.widthHint = tblElc.getColumn(0).getWidth();
        lblDum.setLayoutData(gdLblDum);
        
        // Must run before the next lines: it sums columns 1 to 3 into srcLen, which becomes the
        // Source label's width hint.
        resizeElcTitle();
        
        GridData gdLblSrc = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
        gdLblSrc.widthHint = srcLen;
        lblSrc.setLayoutData(gdLblSrc);
        
        // Destination label takes all the remaining width instead of a fixed hint.
        lblDes.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    }
    
    /**
     * Mirror of createElcColumn for the port table, using PORTTITLE, lensTitlePort, lblDumPort and
     * srcLenPort.
     */
    protected void createPortColumn()
    {
        // For editor
        TableViewerColumn viewer0 = new TableViewerColumn(viewPort, SWT.NONE);
        TableColumn column0 = viewer0.getColumn();
        column0.setText("+/-");
        column0.setResizable(false);
        
        // Create columns for other titles
        for (int i = 0; i < IP1Constants.PORTTITLE.length; i++)
        {
            TableViewerColumn viewerColumn = new TableViewerColumn(viewPort, SWT.NONE);
            TableColumn column = viewerColumn.getColumn();
            column.setText(IP1Constants.PORTTITLE[i]);
            column.setWidth(lensTitlePort.get(i));
            column.addControlListener(tblPortListener);
        }
        tblPort.getColumn(0).pack();
        
        // Set widths of the title labels
        GridData gdLblDum = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
        gdLblDum.widthHint = tblPort.getColumn(0).getWidth();
        lblDumPort.setLayoutData(gdLblDum);
        
        resizePortTitle();
        
        GridData gdLblSrc = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
        gdLblSrc.widthHint = srcLenPort;
        lblSrcPort.setLayoutData(gdLblSrc);
        
        lblDesPort.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    }
    
    /**
     * Runs on every table or column resize: fixes the table's width hint, realigns the labels and
     * records the widths.
     */
    protected void resizeElcTitle()
    {
        // Width hint is the sum of all columns, "+/-" included, so the table is laid out exactly
        // as wide as its columns.
        int tblLen = getTableWidth(tblElc);
        gdtblElc.widthHint = tblLen;
        tblElc.setLayoutData(gdtblElc);
        
        srcLen = 0;
        // Columns 1 to 3 make up the source part; with the default widths this is 110 + 80 + 200 =
        // 390.
        for (int i = 1; i < 4; i++)
        {
            srcLen += tblElc.getColumn(i).getWidth();
        }
        // Moves the label by hand instead of relaying out: if lblSrc was 350 wide and srcLen is
        // now 390, lblSrc grows by 40 and lblDes shifts right by the same 40.
        int scale = srcLen - lblSrc.getSize().x;
        lblSrc.setSize(srcLen, lblSrc.getSize().y);
        int xUp = scale + lblDes.getLocation().x;
        lblDes.setLocation(xUp, lblDes.getLocation().y);
        
        // Stores the current widths so rebuilt columns start from them.
        setLensTitle(lensTitleElc, tblElc);
    }
    
    /**
     * Port-tab version of resizeElcTitle, with the same steps on tblPort and its labels.
     */
    protected void resizePortTitle()
    {
        int tblLen = getTableWidth(tblPort);
        gdtblPort.widthHint = tblLen;
        tblPort.setLayoutData(gdtblPort);
        
        srcLenPort = 0;
        for (int i = 1; i < 4; i++)
        {
            srcLenPort += tblPort.getColumn(i).getWidth();
        }
        int scale = srcLenPort - lblSrcPort.getSize().x;
        lblSrcPort.setSize(srcLenPort, lblSrcPort.getSize().y);
        int xUp = scale + lblDesPort.getLocation().x;
        lblDesPort.setLocation(xUp, lblDesPort.getLocation().y);
        
        setLensTitle(lensTitlePort, tblPort);
    }
    
    /**
     * Sum of column widths, for example 930 for the seven default ELC data widths plus the packed
     * column 0.
     */
    private int getTableWidth(Table table)
    {
        int len = 0;
        for (TableColumn column : table.getColumns())
        {
            len += column.getWidth();
        }
        return len;
    }
    
    /**
     * Copies the width of table column i + 1 into entry i, skipping column 0; the table needs at
     * least one more column than the list has entries.
     */
    protected void setLensTitle(List<Integer> lenIds, Table table)
    {
        for (int i = 0; i < lenIds.size(); i++)
        {
            lenIds.set(i, table.getColumn(i + 1).getWidth());
        }
    }
    
    /**
     * Rebuilds rows for the links already stored under the allocatable, or seeds one link per tab
     * on first use.
     */
    protected void initAllLinks()
    {
        long index = elcLink.getValue();
        // A next index of 0 means no link was ever created: link 0 goes to the ELC tab, link 1 to
        // the port tab, and the next index becomes 2; linkNum is not changed here.
        if (index == 0)
        {
            addLink("ELCLINK0", "ELCTAB");
            addLink("ELCLINK1", "PORTTAB");
            elcLink.setValue(2);
            return;
        }
        
        // Walks every id below the next index; ids deleted earlier have no child and are skipped,
        // and ids with a delete button already have a row, so calling this twice adds nothing.
        for (long i = 0; i < index; i++)
        {
            String linkNo = Long.toString(i);
            String linkId = "ELCLINK" + linkNo;
            if (getAllocatable().containsChild("ELCTAB" + linkId) && deleteButtons.get(
                    linkId) == null)
            {
                AbstractELCLink link = (AbstractELCLink) getAllocatable().getChild(
                        "ELCTAB" + linkId);
                // Tab comes from the stored link itself, so the row lands in the table it was
                // saved under.
                addLink(linkId, link.getTabType());
            }
            else if (getAllocatable().containsChild("PORTTAB" + linkId) && deleteButtons
                    .get(linkId) == null)
            {
                AbstractELCLink link = (AbstractELCLink) getAllocatable().getChild(
                        "PORTTAB" + linkId);
                addLink(linkId, link.getTabType());
            }
        }
    }
    
    /**
     * Adds one link row to the table named by tabType; any value other than "ELCTAB" goes to the
     * port table.
     */
    protected void addLink(String linkId, String tabType)
    {
        linkTypes.put(linkId, tabType);
        // The add row is disposed first and recreated after the new row, which keeps it as the
        // last row of the table.
        removeAddButton(tabType);
        createDelButton(linkId, tabType);
        if (tabType.equals("ELCTAB"))
        {
            createLinkComposite("ELCTAB" + linkId, tblElc, tabType);
        }
        else
        {
            createLinkComposite("PORTTAB" + linkId, tblPort, tabType);
        }
        // Recreated here after the link row is in place, so it sits below it.
        createAddButton(tabType);
        
        if (tabType.equals("ELCTAB"))
        {
            tblElc.redraw();
        }
        else
        {
            tblPort.redraw();
        }
    }
    
    /**
     * Undoes addLink for one id; the id must have a delete button, composite, row and tab entry,
     * or the lookups below fail.
     */
    protected void removeLink(String linkId)
    {
        removeDelButton(linkId); // Remove delete button
        removeLinkComposite(linkId); // Remove link composite
        
        // Child id is tab plus link id, e.g. "PORTTAB" + "ELCLINK4" gives "PORTTABELCLINK4".
        String childId = linkTypes.get(linkId) + linkId;
        if (getAllocatable().containsChild(childId))
        {
            getAllocatable().removeChild(childId);
            // Interrupt options are recomputed only when a child was actually removed.
            updateAllIntStatus();
        }
        
        // Row is removed from whichever table linkTypes names before the item itself is disposed.
        TableItem item = tableItems.get(linkId);
        if (linkTypes.get(linkId).equals("ELCTAB"))
        {
            tblElc.remove(tblElc.indexOf(item));
        }
        else
        {
            tblPort.remove(tblPort.indexOf(item));
        }
        item.dispose();
        tableItems.remove(linkId);
        // Tab entry is cleared last because the child id and the table choice above both read it.
        linkTypes.remove(linkId);
        
        // clicker is null when Robot creation failed, so the synthetic left-button click is
        // skipped then.
        if (clicker != null)
        {
            clicker.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            clicker.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        }
    }
    
    /**
     * Appends an add row to the chosen table, with an image label in column 0 that fills the cell
     * and listens for clicks.
     */
    protected void createAddButton(String tabType)
    {
        if (tabType.equals("ELCTAB"))
        {
            itmAddElc = new TableItem(tblElc, SWT.NONE);
            TableEditor editor = new TableEditor(tblElc);
            editor.grabHorizontal = true;
            editor.grabVertical = true;
            
            btnAddElc = new Label(tblElc, SWT.NONE);
            btnAddElc.setImage(ResourceManager.getPluginImage(
                    "com.velrator.smc.tools.swcomponent.codegenerator.elc", "resource/icons/add.png"));
            btnAddElc.setToolTipText(Messages.addLink);
            // TableEditor keeps the label over column 0 of the row as the table scrolls or
            // resizes.
            editor.setEditor(btnAddElc, itmAddElc, 0);
            disposeEditorWith(btnAddElc, editor);
            btnAddElc.addMouseListener(btnAddListener);
        }
        else
        {
            itmAddPort = new TableItem(tblPort, SWT.NONE);
            TableEditor editor = new TableEditor(tblPort);
            editor.grabHorizontal = true;
            editor.grabVertical = true;
            
            btnAddPort = new Label(tblPort, SWT.NONE);
            btnAddPort.setImage(ResourceManager.getPluginImage(
                    "com.velrator.smc.tools.swcomponent.codegenerator.elc", "resource/icons/add.png"));
            btnAddPort.setToolTipText(Messages.addLink);
            editor.setEditor(btnAddPort, itmAddPort, 0);
            disposeEditorWith(btnAddPort, editor);
            btnAddPort.addMouseListener(btnAddListener);
        }
    }
    
    /**
     * Disposes the add label and its row; the null check covers a tab whose add row has not been
     * created yet.
     */
    protected void removeAddButton(String tabType)
    {
        if (tabType.equals("ELCTAB"))
        {
            if (itmAddElc != null)
            {
                btnAddElc.removeMouseListener(btnAddListener);
                btnAddElc.dispose();
                itmAddElc.dispose();
            }
        }
        else
        {
            if (itmAddPort != null)
            {
                btnAddPort.removeMouseListener(btnAddListener);
                btnAddPort.dispose();
                itmAddPort.dispose();
            }
        }
    }
    
    /**
     * Appends a row for the link with a delete image label in column 0 and records both under the
     * link id.
     */
    protected void createDelButton(String linkId, String tabType)
    {
        if (tabType.equals("ELCTAB"))
        {
            TableItem item = new TableItem(tblElc, SWT.NONE);
            // Recorded before addLink calls createLinkComposite, which reads this map to hand the
            // row to the link's composite source.
            tableItems.put(linkId, item);
            TableEditor editor = new TableEditor(tblElc);
            editor.grabHorizontal = true;
            editor.grabVertical = true;
            Label btn = new Label(tblElc, SWT.NONE);
            btn.setImage(ResourceManager.getPluginImage(
                    "com.velrator.smc.tools.swcomponent.codegenerator.elc", "resource/icons/delete.png"));
            btn.setToolTipText(Messages.removeLink);
            editor.setEditor(btn, item, 0);
            disposeEditorWith(btn, editor);
            
            deleteButtons.put(linkId, btn);
            btn.addMouseListener(btnDelListener);
        }
        else
        {
            TableItem item = new TableItem(tblPort, SWT.NONE);
            tableItems.put(linkId, item);
            TableEditor editor = new TableEditor(tblPort);
            editor.grabHorizontal = true;
            editor.grabVertical = true;
            Label btn = new Label(tblPort, SWT.NONE);
            btn.setImage(ResourceManager.getPluginImage(
                    "com.velrator.smc.tools.swcomponent.codegenerator.elc", "resource/icons/delete.png"));
            btn.setToolTipText(Messages.removeLink);
            editor.setEditor(btn, item, 0);
            disposeEditorWith(btn, editor);
            
            deleteButtons.put(linkId, btn);
            btn.addMouseListener(btnDelListener);
        }
    }
    
    /**
     * Disposes the link's delete label and drops it from the map; the label must exist.
     */
    protected void removeDelButton(String linkId)
    {
        Label btn = deleteButtons.get(linkId);
        btn.removeMouseListener(btnDelListener);
        btn.dispose();
        
        deleteButtons.remove(linkId);
    }
    
    /**
     * Ties the editor's lifetime to its label, so disposing a button in removeAddButton or
     * removeDelButton also disposes the TableEditor that placed it.
     */
    private void disposeEditorWith(Label btn, final TableEditor editor)
    {
        btn.addDisposeListener(new DisposeListener()
        {
            public void widgetDisposed(DisposeEvent e)
            {
                // A disposed row means the whole table is being released (it releases its rows
                // and columns before the buttons), and the editor goes with it.
                if (!editor.getItem().isDisposed())
                {
                    editor.dispose();
                }
            }
        });
    }
    
    /**
     * Makes sure the allocatable child exists, then builds the link's composite over its table
     * row.
     */
    protected void createLinkComposite(String childId, Table table, String tabType)
    {
        // Link id is the child id without the tab prefix: "ELCTABELCLINK3" gives "ELCLINK3".
        String linkId = childId.replace(tabType, "");
        
        if (!getAllocatable().containsChild(childId))
        {
            // Hook receives only the number, "3" for "ELCLINK3"; here addChildLink does nothing,
            // so the child must already exist or be created by an override.
            addChildLink(linkId.replace("ELCLINK", ""), tabType);
        }
        
        Allocatable link = getAllocatable().getChild(childId);
        // Only AbstractELCLink children get a composite; the source needs table, row and tab
        // before createComposite builds on them.
        if (link instanceof AbstractELCLink)
        {
            ELCLinkCompositeSource guiSrc = (ELCLinkCompositeSource) link
                    .getAdapter(ICompositeSource.class);
            guiSrc.setTable(table);
            guiSrc.setItem(tableItems.get(linkId));
            guiSrc.setTabType(tabType);
            ELCLinkComposite linkCom = (ELCLinkComposite) guiSrc
                    .createComposite(table, SWT.NONE);
            linkComposites.put(linkId, linkCom);
        }
    }
    
    /**
     * Drops the composite from the map and disposes it; the id must have one.
     */
    protected void removeLinkComposite(String linkId)
    {
        ELCLinkComposite linkCom = linkComposites.get(linkId);
        linkComposites.remove(linkId);
        linkCom.dispose();
    }
    
    /**
     * Recomputes the two interrupt options, ELSR18 and ELSR19, from the remaining ELC-tab links.
     */
    protected void updateAllIntStatus()
    {
        updateIntStatus("ELSR18");
        updateIntStatus("ELSR19");
    }
    
    /**
     * Sets the named option to "Enable" if at least one ELC-tab child enables that interrupt, else
     * "Disable"; port-tab children are ignored, and each child is cast to RX651ELCLink.
     */
    protected void updateIntStatus(String intId)
    {
        boolean enInt = false;
        for (Allocatable child : elcAlloc.getChildren())
        {
            RX651ELCLink link = (RX651ELCLink) child;
            if (link.getTabType().equals("ELCTAB"))
            {
                // OR over the children: with two ELC links where only one enables the interrupt,
                // the result is still enabled.
                enInt = enInt || link.isEnableInt(intId);
            }
        }
        
        IAllocatableOptionSource options = elcAlloc
                .getAdapter(IAllocatableOptionSource.class);
        IOption optInt = options.getOption(intId);
        if (enInt)
        {
            optInt.setSelection("Enable");
        }
        else
        {
            optInt.setSelection("Disable");
        }
    }
    
    /**
     * Subclass hook that creates the allocatable child for a link number and tab type; empty here.
     */
    protected void addChildLink(String childNo, String tabType)
    {
    }
    
    /**
     * Grows the ancestor five levels up to fit this composite and updates the scroll form six
     * levels up, so the scroll range follows added or removed rows.
     */
    protected void resizeParentAndScrollBar()
    {
        
        // Preferred size with no width or height hint, padded by 100 and 200; a preferred 900 by
        // 400 gives 1000 by 600.
        Point size = computeSize(-1, -1);
        size.x += 100;
        size.y += 200;
        
        // Five-level climb assumes this composite is nested that deep; the size read here is
        // compared with the padded one.
        Point orgSize = getParent().getParent().getParent().getParent()
                .getParent().getSize();
        
        if (orgSize.x != size.x || orgSize.y != size.y)
        {
            // Width never shrinks while height follows the content: with an ancestor of 1200 by
            // 500 and a padded 1000 by 600, the new size is 1200 by 600.
            size.x = Math.max(size.x, orgSize.x);
            getParent().getParent().getParent()
                    .getParent().getParent().setSize(size);
        }
        
        // Enclosing scrolled form
        Object scrollForm = getParent().getParent().getParent().getParent().getParent()
                .getParent();
        
        // Without a ScrolledForm at that depth, only the ancestor resize above takes place.
        if ((scrollForm instanceof ScrolledForm))
        {
            if (((ScrolledForm) scrollForm).getVerticalBar().getMaximum() != size.y)
            {
                ((ScrolledForm) scrollForm).getVerticalBar()
                        .setMaximum(size.y);
            }
            if (((ScrolledForm) scrollForm).getHorizontalBar().getMaximum() != size.x)
            {
                ((ScrolledForm) scrollForm).getHorizontalBar()
                        .setMaximum(size.x);
            }
            if (((ScrolledForm) scrollForm).getMinHeight() != size.y)
            {
                ((ScrolledForm) scrollForm).setMinHeight(size.y);
            }
            // Minimum width is only raised, unlike the minimum height, which is set to the new
            // height in both directions.
            if (((ScrolledForm) scrollForm).getMinWidth() < size.x)
            {
                ((ScrolledForm) scrollForm).setMinWidth(size.x);
            }
            
            ((ScrolledForm) scrollForm).layout(true, true);
            
        }
    }
    
}
