/*
 * Builds a tree table of pin functions for one project, with nine fixed columns, a column sorter,
 * a tree filter and a selection listener that highlights the pins of the selected function.
 * initTreeViewer sets everything up in order, and createRzgColumns creates the columns in the same
 * order as rzgTitles. The function information column at index 4 is 100 pixels wide and searchable
 * only for DTSI-code or selectable-BSP-format devices; otherwise its width is 0 and it is removed
 * from the search selector. The view owns the drop image and the cached icons, and frees them when
 * the tree widget is disposed.
 */
package com.velrator.smc.tools.pins.extend.rzg;

import com.velrator.jface.viewers.epl.StyledColumnLabelProvider;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.model.info.ModelInfo;
import com.velrator.smc.tools.pins.ui.Activator;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.PinFunctionModel;
import com.velrator.smc.tools.pins.ui.view.list.AvailableAssignmentEditingSupport;
import com.velrator.smc.tools.pins.ui.view.list.NumberEditingSupport;
import com.velrator.smc.tools.pins.ui.view.list.PinFunctionContentProvider;
import com.velrator.smc.tools.pins.ui.view.list.PinFunctionListView;
import com.velrator.smc.tools.pins.ui.view.list.PinFunctionTreeFilter;
import com.velrator.smc.tools.pins.ui.view.list.TreeColumnSorter;
import com.velrator.smc.tools.pins.ui.view.list.rzg.GroupEditingSupport;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.PatternFilter;

public class ExtendedPinFunctionListView extends PinFunctionListView {

	/**
	 * Column headers, indexed in the order the columns are created, so index 4 here is the same
	 * column that updateColumn resizes.
	 */
	private String[] rzgTitles = { Messages.Pins_InUse, Messages.Pins_PinGroup, Messages.Pins_PinFunction,
			Messages.Pins_AvailableAssignment, Messages.Pins_PinFunctionInfo, Messages.Pins_PinNumber,
			Messages.Pins_PinDirection, Messages.Pins_Remarks, Messages.Pins_Comments };

	/**
	 * Search selector entries; they follow rzgTitles except that entry 0 is "All" instead of the
	 * in-use title, so selector and column indexes match until entry 4 is removed.
	 */
	private String[] searchTitles = { Messages.Pins_All, Messages.Pins_PinGroup, Messages.Pins_PinFunction,
			Messages.Pins_AvailableAssignment, Messages.Pins_PinFunctionInfo, Messages.Pins_PinNumber,
			Messages.Pins_PinDirection, Messages.Pins_Remarks, Messages.Pins_Comments };

	/**
	 * Keyed by the descriptor that Activator returns for an icon URL, so each descriptor creates
	 * its Image only once; the entries are disposed by the tree's dispose listener.
	 */
	private Map<ImageDescriptor, Image> imageCache = new HashMap<ImageDescriptor, Image>(2);

	/**
	 * Marks editable cells; setIcons creates it after the columns exist, and the dispose listener
	 * frees it.
	 */
	private Image dropImage;

	private GroupEditingSupport groupEditingSupport;

	private AvailableAssignmentEditingSupport availableAssignmentEditingSupport;

	private NumberEditingSupport numberEditingSupport;

	public ExtendedPinFunctionListView(ISMCProject project, PatternFilter filter, Composite parent, int style) {
		super(project, filter, parent, style);
	}

	/**
	 * Order matters: the content provider is set before the columns, and the column selector is
	 * filled last, once the columns it describes exist.
	 */
	@Override
	protected void initTreeViewer() {

		treeViewer = getViewer();
		treeViewer.setContentProvider(new PinFunctionContentProvider());
		treeViewer.expandAll();
		// SWT images hold native resources that the garbage collector does not free, so both the
		// drop image and every cached icon are disposed with the tree.
		treeViewer.getTree().addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				if (dropImage != null) {
					dropImage.dispose();
					// Cleared so a second dispose event does not dispose the same image twice.
					dropImage = null;
				}
				for (Image image : imageCache.values()) {
					if (image != null) {
						image.dispose();
					}
				}
				imageCache.clear();
			}
		});

		createRzgColumns();

		treeViewer.getTree().setHeaderVisible(true);
		treeViewer.getTree().setLinesVisible(true);
		treeViewer.setComparator(new TreeColumnSorter(project, treeViewer));

		/* register tree filter */
		treeFilter = new PinFunctionTreeFilter();
		treeFilter.setFilteredList(null);
		treeViewer.addFilter(treeFilter);
		/* register SelectionListener */
		treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				// Ignore empty selection
				if (event.getSelection().isEmpty()) {
					return;
				}
				// The cast that follows expects every selectable tree element to be a
				// PinFunctionModel, and only the first selected element is highlighted.
				if (event.getSelection() instanceof IStructuredSelection) {
					IStructuredSelection selection = (IStructuredSelection) event.getSelection();
					PinFunctionModel pinFunctionModel = (PinFunctionModel) selection.getFirstElement();
					pinFunctionModel.highlightPins(pinFunctionModel.getPinFunction());
				}
			}
		});

		setRzColumnSelectorItems();
	}
	/**
	 * Runs at the end of createRzgColumns; the getImage methods read dropImage only when cells are
	 * painted, so it does not need to exist while the providers are being set up.
	 */
	@Override
	protected void setIcons() {

		// Image shown on editable cells
		ImageDescriptor descriptor = Activator.getImageDescriptor("res/doc_co.png");
		dropImage = descriptor.createImage();
	}

	private void createRzgColumns() {
		// Pixel widths, one per rzgTitles entry in the same order; a width of 0 keeps a column in
		// the tree but hides it.
		int[] bounds = { 60, // In use
				140, // Pin Group,
				120, // Pin Function
				300, // Available Assignment
				100, // Function Information
				100, // Pin Number
				80, // Pin Direction
				200, // Remarks
				140 // Comments
		};

		// Hide the function information column unless the device supports
		// DTSI code or a selectable BSP format
		if (!PlatformInfoUtil.isPortPinDTSICodeDevice(project) && !PlatformInfoUtil.isSelectableBSPFormatDevice(project)) {
			// The column is hidden instead of left out, so the indexes of the later columns stay
			// fixed; for example, remarks stays at index 7 on every device.
			bounds[4] = 0;
		}

		createRzgEnableColumn(bounds[0]);
		createRzgGroupColumn(bounds[1]);
		createRzgFunctionColumn(bounds[2]);
		createRzgAssignmentColumn(bounds[3]);
		createRzgFunctionInfoColumn(bounds[4]);
		createRzgNumberColumn(bounds[5]);
		createRzgDirectionColumn(bounds[6]);
		createRzgRemarksColumn(bounds[7]);
		createCommentsColumn(bounds[8]);
		setIcons();
		setCommentCellModifier(rzgTitles);
	}

	/**
	 * Applies the same device rule as createRzgColumns to a tree that already exists; for a device
	 * that is neither DTSI-code nor selectable-BSP, column 4 gets width 0, otherwise width 100.
	 */
	@Override
	protected void updateColumn() {
		if (treeViewer == null || treeViewer.getTree() == null) {
			return;
		}

		if (PlatformInfoUtil.isPortPinDTSICodeDevice(project) || PlatformInfoUtil.isSelectableBSPFormatDevice(project)) {
			treeViewer.getTree().getColumn(4).setWidth(100);
		} else {
			treeViewer.getTree().getColumn(4).setWidth(0);
		}

		setRzColumnSelectorItems();
	}

	/**
	 * For devices without function information, all nine titles are loaded and entry 4 is removed,
	 * which leaves eight entries; "Pin Number" then moves from selector index 5 to 4.
	 */
	private void setRzColumnSelectorItems() {
		if (!PlatformInfoUtil.isPortPinDTSICodeDevice(project) && !PlatformInfoUtil.isSelectableBSPFormatDevice(project)) {
			super.getColumnSelector().setItems(searchTitles);
			super.getColumnSelector().remove(4); // Remove Function Information
		} else {
			super.getColumnSelector().setItems(searchTitles);
		}

		// Always resets the selection to entry 0, "All", including after updateColumn refills the
		// list.
		super.getColumnSelector().select(0);
	}

	/**
	 * Returns null text, so the in-use column shows no text from this provider.
	 */
	private void createRzgEnableColumn(int bound) {
		TreeViewerColumn column = createRzgTableViewerColumn(rzgTitles[0], bound);
		column.setLabelProvider(new ColumnLabelProvider() {

			@Override
			public String getText(Object element) {
				return null;
			}
		});
	}

	private void createRzgGroupColumn(int bound) {
		TreeViewerColumn column = createRzgTableViewerColumn(rzgTitles[1], bound);
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				// Group text exists only on ExtendedPinFunctionModel; other elements fall back to
				// ColumnLabelProvider's default text.
				if (element instanceof ExtendedPinFunctionModel) {
					return ((ExtendedPinFunctionModel) element).getPinFunctionGroup();
				}
				return super.getText(element);
			}

			@Override
			public Color getForeground(Object element) {
				if(element instanceof PinFunctionModel)
					return ((PinFunctionModel) element).getColor();
				else
					return null;
			}


            // groupEditingSupport is assigned only after setLabelProvider, further down this
            // method; this works because getImage is called only when a cell is painted.
            @Override
            public Image getImage(Object element){
            	if (groupEditingSupport.canEdit(element))
            		return dropImage;
            	else
            		return null;
            }
		});

		// The same instance decides both editability and whether the drop image appears, so the
		// icon always matches what can be edited.
		groupEditingSupport = new GroupEditingSupport(treeViewer);
		column.setEditingSupport(groupEditingSupport);
	}

	private void createRzgFunctionColumn(int bound) {
		TreeViewerColumn column = createRzgTableViewerColumn(rzgTitles[2], bound);
		column.setLabelProvider(new StyledColumnLabelProvider() {

			@Override
			public String getText(Object element) {

				if (element instanceof PinFunctionModel) {
					return ((PinFunctionModel) element).getPinFunction();
				}
				return super.getText(element);
			}

			@Override
			public Color getForeground(Object element) {
				if(element instanceof PinFunctionModel)
					return ((PinFunctionModel) element).getColor();
				else
					return null;
			}

            @Override
            public Image getImage(Object element){
            	// Elements with a null or empty icon URL get no image; any other URL is looked up
            	// in imageCache before a new Image is created.
            	if (element instanceof PinFunctionModel) {
					String url = ((PinFunctionModel) element).getIconUrl();
					if (url != null && !url.isEmpty()) {
						ImageDescriptor descriptor = Activator.getImageDescriptor(url);
						Image image = imageCache.get(descriptor);
						if (image == null) {
							image = descriptor.createImage();
							imageCache.put(descriptor, image);
						}
						return image;
					}
            	}
            	return null;
            }
		});
	}

	private void createRzgAssignmentColumn(int bound) {
		TreeViewerColumn column = createRzgTableViewerColumn(rzgTitles[3], bound);
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof PinFunctionModel) {
					// String concatenation turns a null pin name into the text "null" instead of
					// an empty cell.
					return ""+ ((PinFunctionModel) element).getPinName();
				}
				return super.getText(element);
			}

			@Override
			public Color getForeground(Object element) {
				if(element instanceof PinFunctionModel)
					return ((PinFunctionModel) element).getColor();
				else
					return null;
			}

            @Override
            public Image getImage(Object element){
            	// availableAssignmentEditingSupport is assigned after this provider is set; it is
            	// used only when the cell is painted.
            	if (availableAssignmentEditingSupport.canEdit(element))
            		return dropImage;
            	else
            		return null;
            }
		});

		availableAssignmentEditingSupport= new AvailableAssignmentEditingSupport(treeViewer);
		column.setEditingSupport(availableAssignmentEditingSupport);
	}

	private void createRzgFunctionInfoColumn(int bound) {
		TreeViewerColumn column = createRzgTableViewerColumn(rzgTitles[4], bound);
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				// Function information is read only from ExtendedPinFunctionModel; on devices
				// where column 4 has width 0, this text is produced but not visible.
				if (element instanceof ExtendedPinFunctionModel) {
					return ((ExtendedPinFunctionModel) element).getFunctionInformation();
				}
				return super.getText(element);
			}

			@Override
			public Color getForeground(Object element) {
				if(element instanceof PinFunctionModel)
					return ((PinFunctionModel) element).getColor();
				else
					return null;
			}
		});
	}

	private void createRzgNumberColumn(int bound) {
		TreeViewerColumn column = createRzgTableViewerColumn(rzgTitles[5], bound);
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof PinFunctionModel) {
					String pinNumber = ((PinFunctionModel) element).getPinNumber();
					String pinGroup = ((PinFunctionModel) element).getPinGroup();
					// The shown number is not the raw pin number: the allocator's model info maps
					// the pin number and the pin group to a display number.
					ModelInfo modelInfo = ((PinFunctionModel) element).getAllocator().getModelInfo();
					String displayPinNumber = modelInfo.getPinGroupInfo().getDisplayPinNumber(pinNumber, pinGroup);
					// As in the assignment column, a null display number is shown as the text
					// "null".
					return ""+ displayPinNumber;
				}
				return super.getText(element);
			}

			@Override
			public Color getForeground(Object element) {
				if(element instanceof PinFunctionModel)
					return ((PinFunctionModel) element).getColor();
				else
					return null;
			}

            @Override
            public Image getImage(Object element){
            	if (numberEditingSupport.canEdit(element))
            		return dropImage;
            	else
            		return null;
            }

		});

		// Created after the label provider, like the other editing supports; getImage relies on it
		// only at paint time.
		numberEditingSupport= new NumberEditingSupport(treeViewer);
		column.setEditingSupport(numberEditingSupport);

	}

	private void createRzgDirectionColumn(int bound) {
		TreeViewerColumn column = createRzgTableViewerColumn(rzgTitles[6], bound);
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof PinFunctionModel) {
					return ((PinFunctionModel) element).getPinDirection();
				}
				return super.getText(element);
			}

			@Override
			public Color getForeground(Object element) {
				if(element instanceof PinFunctionModel)
					return ((PinFunctionModel) element).getColor();
				else
					return null;
			}
		});
	}

	private void createRzgRemarksColumn(int bound) {
		TreeViewerColumn column = createRzgTableViewerColumn(rzgTitles[7], bound);
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof PinFunctionModel) {
					return ((PinFunctionModel) element).getPinRemarks();
				}
				return super.getText(element);
			}

			@Override
			public Color getForeground(Object element) {
				if(element instanceof PinFunctionModel)
					return ((PinFunctionModel) element).getColor();
				else
					return null;
			}
		});
	}

	/**
	 * Columns can be resized but not moved, so the fixed indexes used by updateColumn and the
	 * search selector keep matching the on-screen order.
	 */
	private TreeViewerColumn createRzgTableViewerColumn(String header, int width) {
		final TreeViewerColumn column = new TreeViewerColumn(treeViewer, SWT.NONE);
		column.getColumn().setText(header);
		column.getColumn().setWidth(width);
		column.getColumn().setResizable(true);
		column.getColumn().setMoveable(false);

		return column;
	}



}
