/*
 * Builds the pin-number tree view with six columns, in the order pin number, pin name, function,
 * direction, remarks and comments. The pin-function column replaces the base one: it shows each
 * PinNumberModel's function text in the model's colour, and a drop-down image on cells that can be
 * edited. Editing of that column goes through an ExtendedFunctionEditingSupport bound to the tree
 * viewer.
 */
package com.velrator.smc.tools.pins.extend.rzg;

import com.velrator.jface.viewers.epl.StyledColumnLabelProvider;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;
import com.velrator.smc.tools.pins.ui.view.list.PinNumberListView;

import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public class ExtendedPinNumberListView extends PinNumberListView {
    
    private ExtendedFunctionEditingSupport functionEditingSupport;

    public ExtendedPinNumberListView(IPinAllocator allocator, Composite parent,
        int style) {
        super(allocator, parent, style);
    }
    
    @Override    /*
     * Create each column on project tree.
     */
    protected void createColumns() {
        createPinNumberColumn();
        createPinNameColumn();
        createPinFunctionColumn();
        createDirectionColumn();
        createRemarksColumn();
        createCommentsColumn();
        
        setIcons();

        // The titles are listed in the same order as the columns are created above.
        String[] titles = {Messages.Pins_PinNumber, Messages.Pins_PinName, Messages.Pins_PinFunction, 
                Messages.Pins_PinDirection, Messages.Pins_Remarks, Messages.Pins_Comments};
        setCommentCellModifier(titles);
    }
    
    @Override
    protected void createPinFunctionColumn(){
        TreeViewerColumn column = createTableViewerColumn(Messages.Pins_PinFunction,100);
        column.setLabelProvider(new StyledColumnLabelProvider(){
           
            @Override
            public String getText(Object element){
                if(element instanceof PinNumberModel){
                    // Concatenating with "" turns a null function into the text "null" rather than
                    // failing.
                    return ""+ ((PinNumberModel)element).getPinFunction();
                }
                
                return super.getText(element);
            }
            
            public Color getForeground(Object element){
                if(element instanceof PinNumberModel){
                    return ((PinNumberModel)element).getColor();
                }
                return null;
            }
            
            public Image getImage(Object element){
                // The image is shown only on editable cells. The check reads the field at render
                // time, so it relies on the assignment below having run first.
                if(functionEditingSupport.canEdit(element)){
                    return dropImage;
                }
                return null;
            }
        });
       // The editing support is created after the label provider, wrapping the tree viewer, and is
       // attached to this column only.
       functionEditingSupport = new ExtendedFunctionEditingSupport(treeViewer);
       column.setEditingSupport(functionEditingSupport);
    }
}
