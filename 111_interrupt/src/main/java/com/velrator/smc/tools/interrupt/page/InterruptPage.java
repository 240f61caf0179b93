/*
 * Shows the interrupt vector table of an RX-family project as a sortable, filterable tree on an
 * editor page, and turns the same model into report sections. initialize fetches the images and
 * the per-project controller, model and fast-interrupt helper from InterruptAllocatorService.
 * createContents then builds the widgets, and initTreeViewer binds the tree to the model's
 * original interrupt list, so initialize has to run before createContents. The column editing
 * supports receive this page so they can call back into it. The Up/Down buttons move the selected
 * dynamic interrupt to the nearest vector whose function has the same source, swapping every
 * per-vector setting between the two vectors. dispose releases the allocator and the images this
 * page created.
 */
package com.velrator.smc.tools.interrupt.page;

import com.velrator.smc.content.Globals;
import com.velrator.smc.report.ReportItem;
import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.Activator;
import com.velrator.smc.tools.interrupt.code.IInterruptCode;
import com.velrator.smc.tools.interrupt.eventhandler.InterruptAllocatorService;
import com.velrator.smc.tools.interrupt.international.Messages;
import com.velrator.smc.tools.interrupt.model.GroupInterruptChild;
import com.velrator.smc.tools.interrupt.model.Interrupt;
import com.velrator.smc.tools.interrupt.model.InterruptConstants;
import com.velrator.smc.tools.interrupt.model.InterruptModel;
import com.velrator.smc.tools.interrupt.model.InterruptModelAdapter;
import com.velrator.smc.tools.interrupt.model.InterruptType;
import com.velrator.smc.tools.interrupt.util.Utils;
import com.velrator.smc.tools.interrupt.view.FastEditingSupport;
import com.velrator.smc.tools.interrupt.view.InterruptContentProvider;
import com.velrator.smc.tools.interrupt.view.InterruptEditingSupport;
import com.velrator.smc.tools.interrupt.view.InterruptPatternFilter;
import com.velrator.smc.tools.interrupt.view.InterruptViewerComparator;
import com.velrator.smc.tools.interrupt.view.MultipleInterruptsEditingSupport;
import com.velrator.smc.tools.interrupt.view.PriorityEditingSupport;
import com.velrator.smc.ui.page.IConfigurationPage;
import com.velrator.smc.ui.page.IEditorPageSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * This class represents a SMCConfigurator Page
 */
public class InterruptPage implements IConfigurationPage {
    /**
     * Compared in switchPage to decide whether the page being shown is this one.
     */
    private static final String PAGE_ID = "Interrupt"; //$NON-NLS-1$
    private static final String PAGE_NAME = Messages.InterruptPage_PageName;
    private static final String PAGE_DESCRIPTION = Messages.InterruptPage_PageDesc;
    /**
     * Set by initModelService and passed back to InterruptAllocatorService.releaseAllocator in
     * dispose.
     */
    private ISMCProject smcProject;
    /**
     * Filled lazily by the number column's label provider, keyed by descriptor so each icon image
     * is created only once. Every image in it is disposed, and the map cleared, in dispose.
     */
    private Map<ImageDescriptor, Image> imageCache = new HashMap<ImageDescriptor, Image>(
            2);

    /**
     * Set by notifyIsDirty and cleared only by resetDirty.
     */
    private boolean isDirty = false;
    private IEditorPageSupport editorCallback;
    /**
     * False shows all vectors and true shows only used ones. It is flipped by viewStatusAction,
     * read by updateTreeViewer to pick the title and tooltip, and exposed through getUsedStatus.
     */
    private boolean isUsed = false;
    /**
     * Created in createContents, so updateTreeViewer and switchPage depend on createContents
     * having run.
     */
    private Action viewStatusAction;

    private Section interruptTableSection;
    /**
     * Add for image
     */
    private Image checkedImg;
    /**
     * The four check images are created in initialize and disposed in dispose. The multiple and
     * fast columns return them as cell images instead of text.
     */
    private Image uncheckedImg;
    private Image checkDisableImg;
    private Image uncheckDisableImg;
    /**
     * Both buttons start disabled and are enabled only while the first selected element is a
     * dynamic interrupt with an assigned name.
     */
    private Button btnUp, btnDown;
    private InterruptModel interruptModel;
    /**
     * Per-project allocator obtained from InterruptAllocatorService. It also serves getAdapter and
     * the priority and multiple-interrupt synchronization calls.
     */
    private InterruptController interruptController;
    private FastInterruptHelper fastInterruptHelper;
    /**
     * Created in initTreeViewer. Its direction also drives getNextInterruptNum, so Up/Down steps
     * follow the current sort order of the number column.
     */
    private InterruptViewerComparator comparator;
    /**
     * Target vector of the last Up/Down search. handleDynamicInterruptChange leaves it null when
     * no vector with the same source is found.
     */
    private Interrupt nextInterrupt;
    /**
     * Last Interrupt selected in the tree. Selecting a group child leaves it unchanged.
     */
    private Interrupt selectedInterrupt;
    private TreeViewer interruptTreeViewer;
    /**
     * Only cleared, in dispose, when it is non-null.
     */
    private List<IInterruptCode> generateFileList;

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

    @Override
    public void generateProjectContent(Globals globals) {
    }

    @Override
    public boolean isDirty() {
        return isDirty;
    }

    /**
     * Reset the dirty flag
     */
    @Override
    public void resetDirty() {
        isDirty = false;
    }

    @Override
    public void switchPage(String pageID) {
        // When showing the page, refresh the tree view to update the change at
        // code page.
        if (PAGE_ID.equals(pageID)) {
            updateTreeViewer();
        }
    }

    @Override
    /**
     *  Creates the page substance
     */
    public Control createContents(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setBackground(parent.getDisplay().getSystemColor(
                SWT.COLOR_WHITE));

        // The toolkit holds its own resources, so it is disposed together with the outer
        // composite.
        FormToolkit toolkit = new FormToolkit(composite.getDisplay());
        composite.addDisposeListener(e -> toolkit.dispose());
        composite.setLayout(new GridLayout(1, false));
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1,
                1));

        ScrolledForm form = toolkit.createScrolledForm(composite);
        form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        Composite body = form.getBody();
        body.setLayout(new GridLayout());

        interruptTableSection = toolkit.createSection(body, Section.TITLE_BAR);
        GridData gdTableSection = new GridData(SWT.FILL, SWT.FILL, true, true,
                1, 1);
        // The 400-pixel height gives the section a starting size. A width hint of 0 lets the fill
        // and grab flags size the section from the space available rather than from the preferred
        // width of the wide tree.
        gdTableSection.heightHint = 400;
        gdTableSection.widthHint = 0;
        interruptTableSection.setLayoutData(gdTableSection);
        interruptTableSection.setText(Messages.InterruptPage_InterruptVectors);

        Composite interruptComposite = toolkit.createComposite(
                interruptTableSection);
        // Grid cells fill in creation order, so the button column created first takes the left
        // cell and the filtered tree takes the right cell.
        interruptComposite.setLayout(new GridLayout(2, false));
        interruptComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
                true, true, 1, 1));

        GridData gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.FILL;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.horizontalSpan = 1;
        // The tree spans two rows and has zero hints, so it fills whatever space the grab flags
        // give it instead of growing with its rows.
        gridData.verticalSpan = 2;
        gridData.widthHint = 0;
        gridData.heightHint = 0;

        Composite composite1 = new Composite(interruptComposite, SWT.NONE);
        toolkit.adapt(composite1);
        toolkit.paintBordersFor(composite1);
        composite1.setLayout(new GridLayout(1, false));

        btnUp = new Button(composite1, SWT.NONE);
        GridData gdBtnUp = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
        gdBtnUp.widthHint = 80;
        btnUp.setLayoutData(gdBtnUp);

        // Stays disabled until the selection listener in initTreeViewer sees a dynamic interrupt
        // with an assigned name.
        btnUp.setEnabled(false);
        btnUp.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                handleMoveUpEvent();
            }
        });
        toolkit.adapt(btnUp, true, true);
        btnUp.setText(Messages.InterruptPage_btnUP);

        btnDown = new Button(composite1, SWT.NONE);
        GridData gdBtnDown = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
        gdBtnDown.widthHint = 80;
        btnDown.setLayoutData(gdBtnDown);

        btnDown.setEnabled(false);
        btnDown.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                handleMoveDownEvent();
            }
        });
        toolkit.adapt(btnDown, true, true);
        btnDown.setText(Messages.InterruptPage_btnDOWN);

        // Several rows can be selected, but the selection listener only looks at the first
        // selected element.
        int style = SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER;

        // FilteredTree adds a filter text box above the viewer, and InterruptPatternFilter decides
        // which rows match the text.
        FilteredTree tree = new FilteredTree(interruptComposite, style,
                new InterruptPatternFilter(), true, true);
        tree.setInitialText(Messages.Interrupt_FilterInterrupt);
        interruptTreeViewer = tree.getViewer();
        tree.setLayoutData(gridData);

        // The creation order here fixes column indexes 0 to 6, which match the InterruptConstants
        // titles and the index handed to the comparator.
        createColumns(interruptTreeViewer);

        // Set action view on title bar of the interrupt table section.
        ToolBarManager summaryInfoToolbarManager = new ToolBarManager(
                SWT.FLAT);
        final ToolBar summaryInfoToolbar = summaryInfoToolbarManager
                .createControl(interruptTableSection);
        summaryInfoToolbar.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_HAND));
        // Flips between showing all vectors and showing only used ones, then rebuilds the tree.
        // updateTreeViewer already sets the same section title that the following setText sets
        // again.
        viewStatusAction = new Action() {
            @Override
            public void run() {
                isUsed = !isUsed;
                updateTreeViewer();               
                interruptTableSection.setText(isUsed ? Messages.Interrupt_InterruptUsedVectors
                        : Messages.Interrupt_InterruptVectors);
            }
        };

        // Sets the first tooltip from the current mode. Afterwards, updateTreeViewer resets it
        // each time the mode flips.
        if (isUsed) {
            viewStatusAction.setToolTipText(Messages.Interrupt_ShowAll);
        } else {
            viewStatusAction.setToolTipText(Messages.Interrupt_ShowUsed);
        }
        viewStatusAction.setImageDescriptor(Activator.getImageDescriptor("icons/status.png")); //$NON-NLS-1$

        summaryInfoToolbarManager.add(viewStatusAction);
        summaryInfoToolbarManager.update(true);

        // The toolbar sits in the section's title bar beside its text, and the two-column
        // composite becomes the section body.
        interruptTableSection.setTextClient(summaryInfoToolbar);
        interruptTableSection.setClient(interruptComposite);

        // Empty labels fill the left grid column so each note lands in the right column under the
        // tree. The first filler takes the left cell of the second row the tree spans.
        new Label(interruptComposite, SWT.NONE);
        new Label(interruptComposite, SWT.NONE);
        Label note = toolkit.createLabel(interruptComposite,
                Messages.InterruptPage_lblNote1, SWT.WRAP);
        FontDescriptor boldDescriptor = FontDescriptor.createFrom(
                note.getFont()).setStyle(SWT.BOLD);

        // The derived bold font is a new OS resource, so it is disposed with the note label that
        // uses it.
        Font boldFont = boldDescriptor.createFont(note.getDisplay());
        note.addDisposeListener(e -> boldFont.dispose());
        note.setFont(boldFont);
        new Label(interruptComposite, SWT.NONE);
        toolkit.createLabel(interruptComposite,
                Messages.InterruptPage_lblNote2, SWT.WRAP);
        new Label(interruptComposite, SWT.NONE);
        toolkit.createLabel(interruptComposite,
                Messages.InterruptPage_lblNote3, SWT.WRAP);

        // Runs last, after the columns exist, because it attaches the comparator, content provider
        // and model input.
        initTreeViewer(interruptTreeViewer);
        return composite;
    }

    @Override
    public ReportItem getReportItem() {
        return new ReportItem(getPageName());
    }

    /**
     * Builds a single section containing an optional fast-interrupt line, then a table of used
     * interrupts and their used group children. When neither the line nor the table is added, a
     * fallback message is used instead.
     */
    @Override
    public List<SectionItem> getReportSectionContent(ReportItem requestedItems) {

        boolean hasFastInterrupt = false;
        // All sections will be added to this list
        List<SectionItem> sectionList = new ArrayList<SectionItem>();
        // Section content
        SectionItem sectionItem = new SectionItem(Messages.Interrupt_ReportMessage);
        sectionList.add(sectionItem);
        // A fast-interrupt vector number of "0" means no fast-interrupt line is written. Otherwise
        // only the first interrupt flagged fast is reported; for example, number "64" with
        // function "F" gives the message followed by ":(64-F)".
        if (!"0".equals(fastInterruptHelper.getFastInterruptVectNum())) {
            for (Interrupt interrupt : interruptModel.getOriginalInterruptList()) {
                if (interrupt.isFastInterrupt()) {
                    String fastInterrupt = Messages.Interrupt_ReportMessage0
                            + ":("
                            + interrupt.getNumber()
                            + "-" + interrupt.getInterruptFunName() + ")";
                    sectionItem.addStringTextItem(new StringText(fastInterrupt));
                    hasFastInterrupt = true;
                    break;
                }
            }
        }

        List<Column> headercolumns = new ArrayList<Column>();
        // Four report columns reuse titles 0, 1, 3 and 5 (number, function, priority, multiple).
        // The peripheral, status and fast columns are left out.
        headercolumns.add(new Column(InterruptConstants.getTitle(0), 30.0));
        headercolumns.add(new Column(InterruptConstants.getTitle(1), 25.0));
        headercolumns.add(new Column(InterruptConstants.getTitle(3), 20.0));
        headercolumns.add(new Column(InterruptConstants.getTitle(5), 30.0));

        boolean hasUsedInterrupt = false;

        if (!interruptModel.getOriginalInterruptList().isEmpty()) {
            int numOfRows = 0;
            // details content
            Map<Integer, List<CellData>> content = new HashMap<Integer, List<CellData>>();

            Iterator<Interrupt> iterator = interruptModel
                    .getOriginalInterruptList().iterator();
            while (iterator.hasNext()) {
                Interrupt interrupt = iterator.next();
                // Check if this interrupt is used
                if (!interrupt.isInUsed()) {
                    continue;
                }

                hasUsedInterrupt = true;
                // Check row index to create the data
                List<CellData> datas = new ArrayList<CellData>();
                content.put(numOfRows, datas);

                // Parse the cell
                datas.add(new CellData(interrupt.getNumber()));
                datas.add(new CellData(interrupt.getInterruptFunName()));
                // A null priority gives an empty cell. Any other value is turned into text by
                // InterruptConstants.getPriority.
                datas.add(new CellData(interrupt.getPriority() == null ? "" //$NON-NLS-1$
                        : InterruptConstants.getPriority(interrupt.getPriority())));
                // The multiple cell is empty when the bindings do not qualify for the multiple
                // feature. Otherwise it shows the used or not-used text according to the
                // interrupt's multiple flag.
                datas.add(new CellData(
                        !Utils.isInterruptForMultipleFeature(interrupt
                                .getInterruptBindings()) ? "" //$NON-NLS-1$
                                : interrupt.isMultipleInterrupt() ? Messages.Interrupt_InterruptUsed
                                        : Messages.Interrupt_MultipleInterruptNotUsed));

                // Move to new row
                numOfRows++;

                // For example, a used group written at row 3 with two used children adds rows 4
                // and 5, both prefixed with "--", and the next interrupt starts at row 6.
                if (interrupt.getInterruptType() == InterruptType.GROUP) {
                    // scan into the group to get group child.
                    for (GroupInterruptChild child : interrupt.getGroupChild()) {
                        // Check if this child is used ?
                        if (child.isUsed()) { // Child is used
                            List<CellData> childdatas = new ArrayList<CellData>();
                            content.put(numOfRows, childdatas);

                            childdatas
                                    .add(new CellData("--" + child.getNumber())); //$NON-NLS-1$

                            childdatas.add(new CellData(
                                    "--" + child.getInterruptFunName())); //$NON-NLS-1$

                            // A blank priority cell keeps each child row at four cells, matching
                            // the header.
                            childdatas.add(new CellData("")); //$NON-NLS-1$

                            childdatas
                                    .add(new CellData(
                                            !Utils.isInterruptForMultipleFeature(child
                                                    .getInterruptBindings()) ? "" //$NON-NLS-1$
                                                    : child.isMultipleInterrupt() ? Messages.Interrupt_InterruptUsed
                                                            : Messages.Interrupt_MultipleInterruptNotUsed));
                            // Move to new row
                            numOfRows++;
                        }
                    }
                }
            }
            // When the list is non-empty but nothing is used, the content map stays empty and no
            // table or heading text is added.
            if (hasUsedInterrupt) {
                sectionItem
                        .addStringTextItem(new StringText(Messages.Interrupt_ReportMessage1));

                // TableX is given the default and Japanese message bundles, resolved relative to
                // this class's package through ../international.
                TableX table = new TableX(headercolumns, content,
                        Messages.Interrupt_InterruptSettings, this.getClass()
                                .getResource(
                                        "../international/messages.properties"), //$NON-NLS-1$
                        this.getClass().getResource(
                                "../international/messages_ja.properties")); //$NON-NLS-1$
                sectionItem.addTableItem(table);
            }

        }

        // The fallback message appears only when neither the fast-interrupt line nor the table was
        // added.
        if (!hasUsedInterrupt && !hasFastInterrupt) {
            sectionItem.addStringTextItem(new StringText(Messages.Interrupt_ReportMessage2));
        }

        return sectionList;
    }

    /*
     * Dispose resource allocated by this page
     */
    @Override
    public void dispose() {
        // The allocator is released first. Then each image created in initialize or cached by the
        // number column is disposed; the null checks cover images that were never created.
        InterruptAllocatorService.releaseAllocator(smcProject);
        
        if (uncheckedImg != null) {
            uncheckedImg.dispose();
        }
        
        if (checkedImg != null) {
            checkedImg.dispose();
        }
        
        if (checkDisableImg != null) {
            checkDisableImg.dispose();
        }
        
        if (uncheckDisableImg != null) {
            uncheckDisableImg.dispose();
        }
        
        for (Image image : imageCache.values()) {
            image.dispose();
        }
        imageCache.clear();
        
        if (generateFileList != null) {
            generateFileList.clear();
        }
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
     * Create all columns
     * 
     * @param viewer - tree viewer
     */
    private void createColumns(final TreeViewer viewer) {
        // Widths by column index: number, function, peripheral, priority, status, multiple, fast.
        int[] bounds = { 100, 200, 100, 200, 60, 150, 100 };
        // Number.
        TreeViewerColumn numCol = createTreeViewerColumn(
                InterruptConstants.getTitle(0), bounds[0], 0, viewer);
        // Group children show their own number but get no color and no icon; only Interrupt rows
        // get those.
        numCol.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(Object element) {

                if (element instanceof Interrupt) {
                    Interrupt interrupt = (Interrupt) element;
                    return interrupt.getNumber();
                } else if (element instanceof GroupInterruptChild) {
                    GroupInterruptChild groupChild = (GroupInterruptChild) element;
                    return groupChild.getNumber();

                }
                return null;
            }

            @Override
            public Color getForeground(Object element) {
                if (element instanceof Interrupt) {
                    return ((Interrupt) element).getColor();
                }
                return null;
            }

            @Override
            public Image getImage(Object element) {
                if (element instanceof Interrupt) {
                    ImageDescriptor icon = ((Interrupt) element)
                            .getImageDescriptor();
                    if (icon != null) {
                        // Looking up the cache first avoids creating a new image on every repaint.
                        // Cached images live until dispose.
                        Image image = imageCache.get(icon);
                        if (image == null) {
                            image = icon.createImage();
                            imageCache.put(icon, image);
                        }
                        return image;
                    }
                }
                return null;
            }
        });

        // InterruptFunction.
        TreeViewerColumn interruptCol = createTreeViewerColumn(
                InterruptConstants.getTitle(1), bounds[1], 1, viewer);
        // The function column is edited through InterruptEditingSupport, which receives this page
        // so it can call back into it.
        interruptCol.setEditingSupport(new InterruptEditingSupport(viewer, this));
        interruptCol.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(Object element) {

                if (element instanceof Interrupt) {
                    Interrupt interrupt = (Interrupt) element;
                    return interrupt.getInterruptFunName();
                } else if (element instanceof GroupInterruptChild) {
                    GroupInterruptChild groupChild = (GroupInterruptChild) element;
                    return groupChild.getInterruptFunName();
                }
                return null;
            }

            @Override
            public Color getForeground(Object element) {
                if (element instanceof Interrupt) {
                    return ((Interrupt) element).getColor();
                }
                return null;
            }

        });

        // peripheral.
        TreeViewerColumn periphalCol = createTreeViewerColumn(
                InterruptConstants.getTitle(2), bounds[2], 2, viewer);
        periphalCol.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(Object element) {

                if (element instanceof Interrupt) {
                    Interrupt interrupt = (Interrupt) element;
                    return interrupt.getPeripheralName();
                } else if (element instanceof GroupInterruptChild) {
                    GroupInterruptChild groupChild = (GroupInterruptChild) element;
                    return groupChild.getPeripheralName();
                }
                return null;
            }

            @Override
            public Color getForeground(Object element) {
                if (element instanceof Interrupt) {
                    return ((Interrupt) element).getColor();
                }
                return null;
            }
        });
        
        // Priority
         TreeViewerColumn priorityCol = createTreeViewerColumn(
                 InterruptConstants.getTitle(3), bounds[3], 3, viewer);
         priorityCol.setEditingSupport(new PriorityEditingSupport(viewer, this));
         // Only top-level interrupts show a priority; group child rows stay blank in this column.
         priorityCol.setLabelProvider(new ColumnLabelProvider() {
             @Override
             public String getText(Object element) {
                 if (element instanceof Interrupt) {
                     Interrupt interrupt = (Interrupt) element;
                     return InterruptConstants.getPriority(interrupt
                             .getPriority());
                }
                return null;
            }

             @Override
             public Color getForeground(Object element) {
                 if (element instanceof Interrupt) {
                     return ((Interrupt) element).getColor();
                }
                return null;
            }
        });
        
        // Status
        TreeViewerColumn statusCol = createTreeViewerColumn(
                InterruptConstants.getTitle(4), bounds[4], 4, viewer);
        // Shows the used text for an in-use interrupt or used child, and an empty string
        // otherwise.
        statusCol.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(Object element) {

                if (element instanceof Interrupt) {
                    Interrupt interrupt = (Interrupt) element;
                    if (interrupt.isInUsed()) {
                        return Messages.Interrupt_Used;
                    }
                    return ""; //$NON-NLS-1$
                } else if (element instanceof GroupInterruptChild) {
                    GroupInterruptChild groupChild = (GroupInterruptChild) element;
                    if (groupChild.isUsed()) {
                        return Messages.Interrupt_Used;
                    }
                    return ""; //$NON-NLS-1$
                }
                return null;
            }

            @Override
            public Color getForeground(Object element) {
                if (element instanceof Interrupt) {
                    return ((Interrupt) element).getColor();
                }
                return null;
            }
        });
        
        // Multiple
        TreeViewerColumn multiCol = createTreeViewerColumn(
                InterruptConstants.getTitle(5), bounds[5], 5, viewer);
        multiCol.setEditingSupport(new MultipleInterruptsEditingSupport(viewer,
                this));
        multiCol.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(Object element) {
                // Null text means the cell shows only the check image from getImage.
                return null;
            }

            @Override
            public Image getImage(Object element) {
                if (element instanceof Interrupt) {
                    Interrupt interrupt = (Interrupt) element;
                    // An empty peripheral name means no check image is drawn at all.
                    if (interrupt.getPeripheralName().equals("")) { //$NON-NLS-1$
                        return null;
                    }

                    // The enabled check images are used only when the bindings qualify for the
                    // multiple feature and the vector is in use. Otherwise the disabled images
                    // still show the current flag; for example, a multiple-flagged vector that is
                    // not in use shows checkDisableImg.
                    if (Utils.isInterruptForMultipleFeature(interrupt
                            .getInterruptBindings())
                            && interrupt.isInUsed()) {
                        return interrupt.isMultipleInterrupt() ? checkedImg
                                : uncheckedImg;
                    } else {
                        return interrupt.isMultipleInterrupt() ? checkDisableImg
                                : uncheckDisableImg;
                    }
                }
                if (element instanceof GroupInterruptChild) {
                    GroupInterruptChild interruptGr = (GroupInterruptChild) element;
                    if (interruptGr.getPeripheralName().equals("")) { //$NON-NLS-1$
                        return null;
                    }

                    // Group children follow the same rule, using the child's own used flag.
                    if (Utils.isInterruptForMultipleFeature(interruptGr
                            .getInterruptBindings())
                            && interruptGr.isUsed()) {
                        return interruptGr.isMultipleInterrupt() ? checkedImg
                                : uncheckedImg;
                    } else {
                        return interruptGr.isMultipleInterrupt() ? checkDisableImg
                                : uncheckDisableImg;
                    }
                }
                return null;
            }
        });

        // Fast interrupt
        TreeViewerColumn fastCol = createTreeViewerColumn(
                InterruptConstants.getTitle(6), bounds[6], 6, viewer);
        fastCol.setEditingSupport(new FastEditingSupport(viewer, this));
        fastCol.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(Object element) {
                return null;
            }

            @Override
            public Image getImage(Object element) {
                // Every top-level interrupt gets a fast check image whether or not it is used.
                // Group children get none.
                if (element instanceof Interrupt) {
                    Interrupt interrupt = (Interrupt) element;
                    return interrupt.isFastInterrupt() ? checkedImg
                            : uncheckedImg;
                }
                return null;
            }
        });
    }
    
    /**
     * Create Tree Viewer Column
     * 
     * @param title - column name
     * @param bound - column width
     * @param colNumber - column number
     * @param viewer - tree viewer
     * 
     * @return the created column
     */
    private TreeViewerColumn createTreeViewerColumn(String title, int bound,
            final int colNumber, TreeViewer viewer) {
        TreeViewerColumn viewerColumn = new TreeViewerColumn(viewer, SWT.NONE);
        final TreeColumn column = viewerColumn.getColumn();
        column.setText(title);
        column.setWidth(bound);
        column.setResizable(true);
        column.setMoveable(true);
        // Only the number (0) and function (1) column headers are clickable for sorting.
        if (colNumber < 2) {
            column.addSelectionListener(getSelectionAdapter(column, colNumber, viewer));
        }
        return viewerColumn;
    }

    private SelectionAdapter getSelectionAdapter(final TreeColumn column,
            final int index, TreeViewer viewer) {
        SelectionAdapter selectionAdapter = new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {

                // Collapses the groups, hands the column index to the comparator, mirrors the
                // comparator's direction in the header's sort arrow, then refresh re-sorts the
                // rows.
                viewer.collapseAll();
                setComparatorColumn(index);
                
                int dir = getComparatorDirection();
                viewer.getTree().setSortDirection(dir);
                viewer.getTree().setSortColumn(column);
                viewer.refresh();
            }
        };
        return selectionAdapter;
    }

    @Override
    public void setFocus(String pageId) {
        
    }
    
    /**
     * Notify to framework that page dirty changed.
     */
    public void notifyIsDirty() {
        // Uses editorCallback, which is set in initialize, so it requires initialize to have run
        // first.
        isDirty = true;
        // Notify the editor dirty changed
        editorCallback.notifyDirtyChanged();
    }

    /**
     * Special Action for Move Up and Move Down button
     * 
     * @param enable
     */
    public void setButtonEnable(boolean enable) {
        // Both buttons always change together.
        btnUp.setEnabled(enable);
        btnDown.setEnabled(enable);
    }
    
    public InterruptModel getInterruptModel() {
        return this.interruptModel;
    }
    
    public boolean getUsedStatus () {
        return this.isUsed;
    }
    
    /**
     * Takes the target vector first and the source vector second, the same order as
     * dynamicInterruptSwapEvent. No dirty notification is made here.
     */
    public void interruptChangeEvent(Interrupt nextInterrupt, Interrupt oldInterrupt){
        dynamicInterruptSwapEvent(nextInterrupt, oldInterrupt);
    }

    public FastInterruptHelper getFastInterruptHelper() {
        return fastInterruptHelper;
    }
    
    public void consoleErrorCheck() {
        // Runs the project's automatic problem check through the problem service entry that Utils
        // gives for this project.
        Utils.getProblemServiceEntry(smcProject).autoCheck();
    }
    
    /**
     * Handle Component Peripheral Change.
     *        
     * @param functionId
     * @param interruptNum
     */
    public void handleComboChangetoUsedComponent(String functionId,String interruptNum){
        // Get interrupt binding from component
        Set<IInterruptBinding> bindings = interruptModel.getCgUsedFunctionsByKey(functionId);

        // When the function id has no bindings, nothing changes. Otherwise the bindings replace
        // the vector's bindings, and the vector is marked used if any binding is effective. It is
        // never marked unused here, so a vector that was already in use stays in use.
        if (bindings != null) {
            Interrupt curInterrupt = interruptModel.getOriginalInterruptByVectNum(interruptNum);
            // set the bindings at curInterrupt
            curInterrupt.setInterruptBindings(bindings);            
            //Check if this curInterrupt is used ?
            for (IInterruptBinding binding : bindings) {
                if (binding.getEffective()) {
                    curInterrupt.setInUsed(true);
                }
            }                            
        }                   
    }
    
    public void synchronizePriority (String interruptFunId, String priorityRegister, int value) {
        // The controller does the work; this page only forwards the request from its editing
        // supports.
        interruptController.synchronizePriority(interruptFunId, priorityRegister, value);
    }
    
    public void synchronizeMultipleInterrupts(String interruptFunId, boolean value) {
        interruptController.synchronizeMultipleInterruptsSetting(interruptFunId, value);
    }
    
    @Override
    public boolean isEnabled(ISMCProject project) {
        // The page is enabled only when the platform family equals "RX", ignoring case.
        if ("RX".equalsIgnoreCase(Utils.getPlatform(project).getFamily())) { //$NON-NLS-1$
            return true;
        }
        return false;
    }

    @Override
    public <T> T getAdapter(Class<T> adapter) {
        // Adapter requests go to the controller, so they depend on initModelService having run.
        return interruptController.getAdapter(adapter);
    }

    public void setComparatorColumn(int index) {
        comparator.setColumn(index);
    }
        
    public int getComparatorDirection () {
        return comparator.getDirection();
    }
    
    private void initTreeViewer(final TreeViewer interruptTreeViewer) {
        // Setup column sorter
        comparator = new InterruptViewerComparator();
        // The comparator is attached before setInput, so the first rows already appear sorted.
        interruptTreeViewer.setComparator(comparator);

        // Setup content provider
        interruptTreeViewer.setContentProvider(new InterruptContentProvider(this));
        
        // Setup input
        interruptTreeViewer.setInput(interruptModel.getOriginalInterruptList());
        interruptTreeViewer.getTree().setHeaderVisible(true);
        interruptTreeViewer.getTree().setLinesVisible(true);
        
        interruptTreeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                // Only a first element that is an Interrupt updates the selection state. Empty
                // selections and group-child selections leave selectedInterrupt and the buttons as
                // they were.
                if ((event.getSelection() instanceof IStructuredSelection)
                        && (((IStructuredSelection) event.getSelection()).getFirstElement() instanceof Interrupt)) {

                    selectedInterrupt = (Interrupt) ((IStructuredSelection) event.getSelection()).getFirstElement();
                    // Moving requires a dynamic interrupt that already has an assigned name.
                    if (selectedInterrupt.getInterruptType() == InterruptType.DYNAMIC && 
                            selectedInterrupt.getDynamicAssignName() != null) {
                        setButtonEnable(true);
                    } else {
                        setButtonEnable(false);
                    }
                }
            }
        });
    }
    
    public void handleMoveUpEvent() {
        handleButtonUpDownEvent(true);
    }
    
    public void handleMoveDownEvent() {
        handleButtonUpDownEvent(false);
    }
    
    /**
     * Handle the Up/Down button events
     * 
     * @param isUp
     */
    private void handleButtonUpDownEvent(boolean isUp) {
        // After a successful move, the moved-to vector is selected. That fires the selection
        // listener, which makes it selectedInterrupt, so the next press continues from there.
        handleDynamicInterruptChange(isUp);
        if (nextInterrupt != null) {        
            StructuredSelection select = new StructuredSelection(nextInterrupt);
            interruptTreeViewer.setSelection(select);
            // notify to platform this page is changed
            if (!isDirty()) {
                notifyIsDirty();
            }            
        } else {
            // Sent when no vector with the same source exists in the chosen direction.
            Utils.sendMessage("M06000001: " + Messages.InterruptPage_Message);
        }  
    }
    
    /**
     * Handle Dynamic Interrupt Change event
     * 
     * @param isUp
     */
    private void handleDynamicInterruptChange(boolean isUp) {
        // Only handle DYNAMIC INTERRUPT
        if (selectedInterrupt == null || 
                selectedInterrupt.getInterruptType() != InterruptType.DYNAMIC) {
            return;
        }
        
        // Vector numbers are parsed as decimal integers, so a non-numeric number throws
        // NumberFormatException.
        Integer oldfuncNumber = Integer.valueOf(selectedInterrupt.getNumber());
        
        int nextFuncNumber = getNextInterruptNum(isUp, oldfuncNumber);

        String source = InterruptModelAdapter.getSource(selectedInterrupt.getInterruptFunc());
        nextInterrupt = interruptModel.getOriginalInterruptByVectNum(String.valueOf(nextFuncNumber));
        // Steps one vector number at a time and skips vectors whose function source differs. For
        // example, from 100 with a step of -1: if 99 differs and 98 matches, the swap is made with
        // 98. A number with no vector in the model returns null and ends the search with
        // nextInterrupt null.
        while (nextInterrupt != null) {
            String nextSource = InterruptModelAdapter.getSource(nextInterrupt.getInterruptFunc());
            // A null source on the candidate never matches, even when the selected source is also
            // null.
            if (nextSource != null && nextSource.equals(source)) {
                dynamicInterruptSwapEvent(nextInterrupt, selectedInterrupt);
                break;
            }
            nextFuncNumber = getNextInterruptNum(isUp, nextFuncNumber);
            nextInterrupt = interruptModel.getOriginalInterruptByVectNum(String.valueOf(nextFuncNumber));
        }
    }
    
    /**
     * On event of dynamic interrupt changed.
     * 
     * @param nextInterrupt
     * @param oldInterrupt
     */
    public void dynamicInterruptSwapEvent(Interrupt nextInterrupt, Interrupt oldInterrupt) {
        // Only handle DYNAMIC INTERRUPT
        if (nextInterrupt == null || 
                nextInterrupt.getInterruptType() != InterruptType.DYNAMIC) {
            return;
        }

        // old interrupt data
        String oldfuncNumber = oldInterrupt.getNumber();
        String oldfuncAssignName = oldInterrupt.getDynamicAssignName();
        IInterruptFunction oldfuncAssignFunc = oldInterrupt.getInterruptFunc();
        // The old vector's default function is looked up by its current function id, before the
        // swap replaces that function.
        IInterruptFunction oldDefaultFunc = interruptModel.getDynamicHostByIdByFuncId(oldInterrupt.getInterruptFunId());
        int oldPriority = oldInterrupt.getPriority();
        boolean oldInUsed = oldInterrupt.isInUsed();
        Set<IInterruptBinding> oldInterruptBindings = oldInterrupt.getInterruptBindings();
        boolean oldFastInterrupt = oldInterrupt.isFastInterrupt();
        
        // next interrupt data
        int nextPriority = nextInterrupt.getPriority();
        IInterruptFunction nextAssignFunc = nextInterrupt.getInterruptFunc();
        String nextFuncNumber = nextInterrupt.getNumber(); 
        String nextAssignName = nextInterrupt.getDynamicAssignName();
        boolean nextInUsed = nextInterrupt.isInUsed();
        Set<IInterruptBinding> nextInterruptBindings = nextInterrupt.getInterruptBindings();
        boolean nextFastInterrupt = nextInterrupt.isFastInterrupt();
        
        // Interrupt type of the function assigned to the next interrupt
        InterruptType type = InterruptModelAdapter.getType(nextAssignFunc);       
        // When the target holds its host function, or a function with no allocation, that function
        // is not moved to the old vector. The old vector gets its default function from the model,
        // and only the moving function's allocation is updated. Names, use, bindings, priority and
        // fast flags are swapped both ways in both branches.
        if (type == InterruptType.HOST || nextAssignFunc.getAllocate() == null) {
            nextInterrupt.setDynamicAssignName(oldfuncAssignName);
            oldInterrupt.setDynamicAssignName(nextAssignName);
            nextInterrupt.setInterruptFunc(oldfuncAssignFunc);
            oldInterrupt.setInterruptFunc(oldDefaultFunc);
            oldfuncAssignFunc.setInterruptAllocate(nextFuncNumber);
            nextInterrupt.setInUsed(oldInUsed);
            oldInterrupt.setInUsed(nextInUsed);
            oldInterrupt.setInterruptBindings(nextInterruptBindings);
            nextInterrupt.setInterruptBindings(oldInterruptBindings);
            nextInterrupt.setPriority(oldPriority);
            oldInterrupt.setPriority(nextPriority);
            oldInterrupt.setFastInterrupt(nextFastInterrupt);
            nextInterrupt.setFastInterrupt(oldFastInterrupt);
        } else {       
            // swap the two interrupts
            nextInterrupt.setDynamicAssignName(oldfuncAssignName);
            oldInterrupt.setDynamicAssignName(nextAssignName);
            nextInterrupt.setInterruptFunc(oldfuncAssignFunc);
            oldInterrupt.setInterruptFunc(nextAssignFunc);
            oldfuncAssignFunc.setInterruptAllocate(nextFuncNumber);
            nextAssignFunc.setInterruptAllocate(oldfuncNumber);
            nextInterrupt.setInUsed(oldInUsed);
            oldInterrupt.setInUsed(nextInUsed);
            oldInterrupt.setInterruptBindings(nextInterruptBindings);
            nextInterrupt.setInterruptBindings(oldInterruptBindings);
            nextInterrupt.setPriority(oldPriority);
            oldInterrupt.setPriority(nextPriority);
            oldInterrupt.setFastInterrupt(nextFastInterrupt);
            nextInterrupt.setFastInterrupt(oldFastInterrupt);
        }

        // Redraws from the changed model. handleButtonUpDownEvent marks the page dirty after this
        // returns.
        interruptTreeViewer.refresh();
    }
    
    /**
     * With SWT.UP sorting, Up steps -1 and Down steps +1; any other direction reverses them. For
     * example, 100 Up gives 99 under SWT.UP and 101 otherwise.
     */
    private int getNextInterruptNum(boolean isUp, int oldfuncNumber) {
        int nextFuncNumber = 0;
        if (isUp) {
            if (comparator.getDirection() == SWT.UP) {
                nextFuncNumber = oldfuncNumber - 1;
            } else {
                nextFuncNumber = oldfuncNumber + 1;
            }
        } else {
            if (comparator.getDirection() == SWT.UP) {
                nextFuncNumber = oldfuncNumber + 1;
            } else {
                nextFuncNumber = oldfuncNumber - 1;
            }
        }
        return nextFuncNumber;
    }
    
    public void updateTreeViewer() {
        // The tooltip names what the action will switch to, so used mode offers showing all
        // vectors.
        if (isUsed) {
            viewStatusAction.setToolTipText(Messages.Interrupt_ShowAll);
            interruptTableSection
                    .setText(Messages.Interrupt_InterruptUsedVectors);
        } else {
            viewStatusAction.setToolTipText(Messages.Interrupt_ShowUsed);
            interruptTableSection
                    .setText(Messages.Interrupt_InterruptVectors);
        }
        
        refreshTreeViewer();
    }
    
    public void refreshTreeViewer () {
        // Re-setting the input picks up a list object replaced by refreshContent, and refresh then
        // redraws every label.
        interruptTreeViewer.setInput(interruptModel.getOriginalInterruptList());
        interruptTreeViewer.refresh();
    }
    
    @Override
    public void initialize(IEditorPageSupport callback) {
        editorCallback = callback;
        // These images belong to this page and are disposed in dispose. initModelService comes
        // last because it reads editorCallback.
        uncheckedImg = Utils.getImageDescriptor("icons/unchecked.ico").createImage();
        checkedImg = Utils.getImageDescriptor("icons/checked.ico").createImage();
        checkDisableImg = Utils.getImageDescriptor("icons/checked_disabled.png").createImage();
        uncheckDisableImg = Utils.getImageDescriptor("icons/unchecked_disabled.png").createImage();
        initModelService();
    }
    
    private void initModelService() {
        smcProject = editorCallback.getSMCProject();
        // The model and fast-interrupt helper both come from the same project allocator, so they
        // stay consistent with the controller.
        interruptController = InterruptAllocatorService.getAllocator(smcProject);
        interruptModel = interruptController.getInterruptModel();
        fastInterruptHelper = interruptController.getFastInterruptHelper();
    }
    
    @Override
    public void refreshContent() {
        // Only re-reads the project, controller, model and helper. The tree shows the new list
        // after refreshTreeViewer or switchPage runs.
        initModelService();
    }
}
