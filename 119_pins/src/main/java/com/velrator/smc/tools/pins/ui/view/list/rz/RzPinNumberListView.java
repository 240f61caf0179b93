/*
 * Builds the RZ variant of the pin number list: a tree with ten columns whose titles and widths
 * come from two parallel arrays filled in createColumns. The direction, output, interrupt, drive
 * control and initialise columns each pair a label provider with an editing support object. The
 * label provider reads the column's text and the pin's color from the RzPinNumberModel and shows
 * the drop image only where that same editing support reports the cell editable. The other columns
 * are built by inherited methods.
 */
package com.velrator.smc.tools.pins.ui.view.list.rz;

import com.velrator.jface.viewers.epl.StyledColumnLabelProvider;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.rz.RzPinNumberModel;
import com.velrator.smc.tools.pins.ui.view.list.PinNumberListView;

import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public class RzPinNumberListView extends PinNumberListView {
	
	/**
	 * Title and width arrays share indexes: entry n of each describes the nth column created
	 * below.
	 */
	private String[] columnTitles;
	private int[] bounds;
	
	public RzPinNumberListView(IPinAllocator pinAllocator, Composite parent, int style) {
		super(pinAllocator, parent, style);
	}
	
	@Override
	protected void createColumns() {
		columnTitles = new String[] {
				Messages.Pins_PinNumber,
				Messages.Pins_PinName,
				Messages.Pins_PinFunction,
				Messages.Pins_PinDirection,
				Messages.PinNumberListView_OutputLevel,
				Messages.PinNumberListView_Interrupt,
				Messages.PinNumberListView_DriveControl,
				Messages.PinNumberListView_Initialize,
				Messages.Pins_Remarks,
				Messages.Pins_Comments
		};
		// Ten widths, one per title; direction is index 3 (80), initialise index 7 (100).
		bounds = new int[] {80, 300, 100, 80, 100, 80, 100, 100, 200, 200};
		
		setIcons();
		
		createPinNumberColumn();
		createPinNameColumn();
		createPinFunctionColumn();
		createDirectionColumn();
		createOutputColumn();
		createInterruptColumn();
		createDriveControlColumn();
		createInitializeColumn();
		createRemarksColumn();
		createCommentsColumn();
		
		// Receives the full title array after every column exists.
		setCommentCellModifier(columnTitles);
	}
	
	@Override
	protected void createDirectionColumn() {
		// Built before the label provider so that the provider and the column share one instance
		// and the drop icon follows exactly the rule that governs editing.
		RzDirectionEditingSupport directionEditingSupport = new RzDirectionEditingSupport(treeViewer);

		// Index 3 matches the direction title and its width of 80.
		TreeViewerColumn column = createTableViewerColumn(columnTitles[3], bounds[3]);
		column.setLabelProvider(new StyledColumnLabelProvider() {

			@Override
			public String getText(Object element) {
				if (element instanceof RzPinNumberModel) {
					return ((RzPinNumberModel) element).getPinDirection();
				}
				return super.getText(element);
			}

			@Override
			public Color getForeground(Object element) {
				if (element instanceof RzPinNumberModel) {
					return ((RzPinNumberModel) element).getColor();
				}
				return null;
			}

			@Override
			public Image getImage(Object element) {
				// Asking the editing support here means a pin whose direction cannot be changed,
				// such as one with a single direction, shows no drop image.
				if (directionEditingSupport.canEdit(element)) {
					return dropImage;
				}
				return null;
			}

		});
		// Attached last, after the label provider that already refers to it.
		column.setEditingSupport(directionEditingSupport);
	}

	@Override
	protected void createOutputColumn() {
		RzOutputEditingSupport outputEditingSupport = new RzOutputEditingSupport(treeViewer);
		
		TreeViewerColumn column = createTableViewerColumn(columnTitles[4], bounds[4]);
		column.setLabelProvider(new StyledColumnLabelProvider() {
			
			@Override
			public String getText(Object element) {
				if (element instanceof RzPinNumberModel) {
					// The model supplies display text, separate from the Low/High string the
					// editor maps.
					return ((RzPinNumberModel) element).getOutputText();
				}
				return super.getText(element);
			}
			
			@Override
			public Color getForeground(Object element) {
				if (element instanceof RzPinNumberModel) {
					return ((RzPinNumberModel) element).getColor();
				}
				return null;
			}
			
			@Override
			public Image getImage(Object element) {
				// The icon appears only for pins whose output is editable and whose model allows
				// editing.
				if (outputEditingSupport.canEdit(element)) {
					return dropImage;
				}
				return null;
			}
			
		});
		column.setEditingSupport(outputEditingSupport);
	}

	@Override
	protected void createInterruptColumn() {
		// Pairs with the interrupt title and width at index 5.
		RzInterruptEditingSupport interruptEditingSupport = new RzInterruptEditingSupport(treeViewer);		
		
		TreeViewerColumn column = createTableViewerColumn(columnTitles[5], bounds[5]);
		column.setLabelProvider(new StyledColumnLabelProvider() {
			
			@Override
			public String getText(Object element) {
				if (element instanceof RzPinNumberModel) {
					return ((RzPinNumberModel) element).getInterruptText();
				}
				return super.getText(element);
			}
			
			@Override
			public Color getForeground(Object element) {
				if (element instanceof RzPinNumberModel) {
					return ((RzPinNumberModel) element).getColor();
				}
				return null;
			}
			
			@Override
			public Image getImage(Object element) {
				if (interruptEditingSupport.canEdit(element)) {
					return dropImage;
				}
				return null;
			}
			
		});
		column.setEditingSupport(interruptEditingSupport);
	}

	@Override
	protected void createDriveControlColumn() {
		// The drive control column shows the model's display text, while editing works on the raw
		// values list.
		RzDrvCtrlEditingSupport drvCtrlEditingSupport = new RzDrvCtrlEditingSupport(treeViewer);
		
		TreeViewerColumn column = createTableViewerColumn(columnTitles[6], bounds[6]);
		column.setLabelProvider(new StyledColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof RzPinNumberModel) {
					return ((RzPinNumberModel) element).getDriveControlText();
				}
				return super.getText(element);
			}
			
			/**
			 * Obtain a color of pin number model.
			 * @param element Pin number model.
			 * @return {@link Color} of pin number model.
			 */
			@Override
			public Color getForeground(Object element) {
				if (element instanceof RzPinNumberModel) {
					return ((RzPinNumberModel) element).getColor();
				}
				return null;
			}			
			
			@Override
			public Image getImage(Object element) {
				if (drvCtrlEditingSupport.canEdit(element)) {
					return dropImage;
				}
				return null;
			}
			
		});
		column.setEditingSupport(drvCtrlEditingSupport);
	}

	/**
	 * Private and not an override, unlike the other column builders; createColumns calls it
	 * between the drive control and remarks columns.
	 */
	private void createInitializeColumn() {
		RzInitializeEditingSupport initializeEditingSupport = new RzInitializeEditingSupport(treeViewer);
		
		TreeViewerColumn column = createTableViewerColumn(columnTitles[7], bounds[7]);
		column.setLabelProvider(new StyledColumnLabelProvider() {
			
			@Override
			public String getText(Object element) {
				if (element instanceof RzPinNumberModel) {
					return ((RzPinNumberModel) element).getInitSourceText();
				}
				return super.getText(element);
			}
			
			@Override
			public Color getForeground(Object element) {
				if (element instanceof RzPinNumberModel) {
					return ((RzPinNumberModel) element).getColor();
				}
				return null;
			}
			
			@Override
			public Image getImage(Object element) {
				// Pins initialised by a driver never show the drop image, because that editing
				// support refuses them.
				if (initializeEditingSupport.canEdit(element)) {
					return dropImage;
				}
				return null;
			}
			
		});
		column.setEditingSupport(initializeEditingSupport);
	}

}
