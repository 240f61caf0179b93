/*
 * Builds a three-column tree of application setting items (name, action, expected result) inside a
 * composite that the subclass supplies. A subclass calls initializedConfigurationChangeUI once
 * with that composite and an input object. The method loads the error icon and red color first,
 * attaches the column label providers, and then sets the input on an
 * ApplicationSettingInfoProvider content provider. The label providers read the shared icon and
 * color fields to mark items whose isError is true. The error image is created here and released
 * when the tree control is disposed.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.page;

import com.velrator.jface.viewers.epl.StyledColumnLabelProvider;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.application.info.ApplicationSettingInfoProvider;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.application.info.ApplicationSettingItem;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.wb.swt.ResourceManager;

public abstract class AbstractConfigurationTreeview extends Composite {

    /**
     * Assigned only by initializedConfigurationChangeUI, so it is null until a subclass has called
     * it.
     */
    private TreeViewer treeViewer;

  
    /**
     * Created by initializeIcons and owned by this class, so the tree's dispose listener releases
     * it. errorColor is an SWT system color and is not disposed, since system colors must never be
     * disposed.
     */
    private Image errorImg;
    private Color errorColor;
    private static final String ERROR_ICON_PATH = "resource/icons/error.png"; //$NON-NLS-1$

    public AbstractConfigurationTreeview(Composite parent, int style) {
    	super(parent,style);
    }
    
    /**
     * The icons have to be loaded before anything else. The label providers return errorImg and
     * errorColor while rows are rendered, and rendering starts once the input is set at the end of
     * this method.
     */
    protected void initializedConfigurationChangeUI(Composite composite,Object info) {
    	
        initializeIcons();

        treeViewer = new TreeViewer(composite ,SWT.BORDER|SWT.FULL_SELECTION);
        // Expansion up to four levels happens when the input is set, so this call must come before
        // setInput.
        treeViewer.setAutoExpandLevel(4);

        final Tree tree = treeViewer.getTree();
        // The tree fills and takes extra space in both directions, and asks for an initial size of
        // 500 by 120 pixels.
        GridData gdtree = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        gdtree.heightHint = 120;
        gdtree.widthHint = 500;
        
        tree.setLayoutData(gdtree);
        treeViewer.getTree().setLinesVisible(true);
        treeViewer.getTree().setHeaderVisible(true);
        
        /* --- Item == Setting Name --- */
        TreeViewerColumn settingNameColumn = new TreeViewerColumn(treeViewer, SWT.NONE);
        settingNameColumn.getColumn().setText(Messages.titleApplicationSettingInfoItem);
        settingNameColumn.setLabelProvider(new SettingNameColumnLabelProvider());
        
        /* --- Item == Action --- */
        TreeViewerColumn actionCoumn = new TreeViewerColumn(treeViewer, SWT.NONE);
        actionCoumn.getColumn().setText(Messages.titleApplicationSettingInfoAction);
        actionCoumn.setLabelProvider(new ActionColumnLabelProvider());
        
        /* --- Item == Result --- */
        TreeViewerColumn infoCoumn = new TreeViewerColumn(treeViewer, SWT.NONE);
        infoCoumn.getColumn().setText(Messages.titleApplicationSettingInfoResult);
        infoCoumn.setLabelProvider(new InfoCoumnLabelProvider());

        ITreeContentProvider propertyProvider = new ApplicationSettingInfoProvider();
        treeViewer.setContentProvider(propertyProvider);

        // No input is set yet, so pack sizes each column to its header text only. Adding 100
        // pixels leaves room for item text: a header packed to 80 becomes 180 wide.
        for (TreeColumn column : treeViewer.getTree().getColumns()) {
            column.pack();
            int width = column.getWidth();
            column.setWidth(width + 100);
        }

        // Redraw the first column area after it has been resized
        tree.getColumn(0).addListener(SWT.Resize, event -> {
            // Posting the redraw with asyncExec lets it run after the resize has taken effect. It
            // repaints the full tree height across column 0's new width, including child controls.
            tree.getDisplay().asyncExec(() -> tree.redraw(0, 0, tree.getColumn(0).getWidth() + 0, tree.getBounds().height, true));
        });
        
        // Setting the input makes the content provider and label providers run, so columns and
        // providers must be attached before this point.
        treeViewer.setInput(info);
        
        // The image from initializeIcons lives exactly as long as the tree control.
        treeViewer.getControl().addDisposeListener(e -> {
            if (errorImg != null) {
                errorImg.dispose();
            }
        });
    }

    /**
     * Elements that are not ApplicationSettingItem get empty text in all three columns.
     */
    private class SettingNameColumnLabelProvider extends StyledColumnLabelProvider {
        @Override
        public String getText(Object element)    {

            if(element instanceof ApplicationSettingItem) {
                return ((ApplicationSettingItem)element).getName();
            }
            return ""; //$NON-NLS-1$
        }
    }

    private class ActionColumnLabelProvider extends StyledColumnLabelProvider {
        @Override
        public String getText(Object element)    {

            String output = ""; //$NON-NLS-1$
            if(element instanceof ApplicationSettingItem) {
            	output = ((ApplicationSettingItem)element).getAction();
            }
            return output;
        }
    }

    private class InfoCoumnLabelProvider extends StyledColumnLabelProvider {

        @Override
        public String getText(Object element)    {

            String output = ""; //$NON-NLS-1$
            if(element instanceof ApplicationSettingItem) {
            	output = ((ApplicationSettingItem)element).getExpectedResult();
            }
            return output;
        }

        @Override
        public Image getImage(Object element) {

            // Only items flagged as errors get the icon; a null image leaves the cell without one.
            Image image = null;
            if (element instanceof ApplicationSettingItem) {
                ApplicationSettingItem item = (ApplicationSettingItem)element;
                if (item.isError()) {
                    image = errorImg;
                }
            }
            return image;
        }

        @Override
        public Color getForeground(Object element) {

            // A null color keeps the tree's default foreground for items that are not errors.
            Color color = null;
            if (element instanceof ApplicationSettingItem) {
                ApplicationSettingItem item = (ApplicationSettingItem)element;
                if (item.isError()) {
                    color = errorColor;
                }
            }
            return color;
        }
    }

    private void initializeIcons() {
        // Display.getCurrent returns non-null only on the UI thread, so this must run there.
        // createImage allocates a new image on every call.
        Display display = Display.getCurrent();
        errorColor = display.getSystemColor(SWT.COLOR_RED);
        errorImg = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.rtosconfigurator", ERROR_ICON_PATH).createImage(); //$NON-NLS-1$
    }

    /**
     * Only delegates to Composite; the error image is released by the tree control's dispose
     * listener instead.
     */
    @Override
    public void dispose() {
        super.dispose();
    }


}
