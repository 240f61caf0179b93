/*
 * Builds a vertical sash with a two-column property tree on top and a read-only description area
 * below. The tree uses ConfigContentPropertyProvider for its content, the two column label
 * providers, and editing support on the second column. Selecting a Property row shows its name and
 * description below, but only for modules that have a configuration. If moduleInfo is null, the
 * constructor returns before creating the tree and text, so only getConfiguration and refreshTree
 * may then be called.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.ui;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.IModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Property;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;

public class PropertyComposite extends Composite { 
    
    private TreeViewer treeViewer;
    private IConfiguration configuration;
    private StyledText descriptions;
    private boolean hasConfigInfo;
    
	public PropertyComposite(Composite parent, int style, IConfiguration config, IModuleInfo moduleInfo) {
		super(parent, style);
		configuration = config;
		setLayout(new GridLayout(1, false)); 
		
		if(moduleInfo == null){
			return;
		}
		
		SashForm sashForm = new SashForm(this,SWT.VERTICAL|SWT.SMOOTH);
		GridData gdSashForm = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		// Zero size hints keep the sash's preferred size from pushing the parent larger; FILL and
		// grab still stretch it to the space available.
		gdSashForm.widthHint = 0; 
		gdSashForm.heightHint = 0; 
		sashForm.setLayoutData(gdSashForm);
		
		treeViewer = new TreeViewer(sashForm, SWT.FULL_SELECTION|SWT.BORDER);
		treeViewer.setAutoExpandLevel(4);
		Tree tree = treeViewer.getTree();
		GridData gdtree = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gdtree.heightHint = 120; 
		gdtree.widthHint = 500; 
		tree.setLayoutData(gdtree);
		
		treeViewer.setContentProvider(new ConfigContentPropertyProvider());
		treeViewer.getTree().setLinesVisible(true);
		treeViewer.getTree().setHeaderVisible(true);
		
		// widen the first column to fill the space left by the second one
		int col1width = 320;
		int col2width = 280;
		int boundary = 40;
		// Example: with a client width of 800, which is above 640, column one becomes 800 - 280 -
		// 40 = 480; with a width of 600 it stays at 320.
		if(parent.getClientArea().width > col1width + col2width + boundary) {
			col1width = parent.getClientArea().width - col2width - boundary;
		}
		
		TreeViewerColumn column1 = new TreeViewerColumn(treeViewer, SWT.NONE);
		column1.getColumn().setWidth(col1width);	
		column1.getColumn().setText(Messages.PropertyComponent_1);
		column1.setLabelProvider(new ColumnOneLabelProvider());
	
		TreeViewerColumn column2  = new TreeViewerColumn(treeViewer, SWT.NONE);
		column2.getColumn().setWidth(col2width);
		column2.getColumn().setText(Messages.PropertyComponent_2);
		column2.setLabelProvider(new ColumnTwoLabelProvider(config));
		column2.setEditingSupport(new ColumnTwoEditingSupport(treeViewer, config, moduleInfo));
		
        // After column zero is resized, its area is redrawn in a later event so its cells repaint
        // at the new width.
        tree.getColumn(0).addListener(SWT.Resize, event ->
        	tree.getDisplay().asyncExec(() ->
            tree.redraw(0, 0, tree.getColumn(0).getWidth(), tree.getBounds().height, true)));
        
        if(moduleInfo instanceof ModuleInfo && ((ModuleInfo)moduleInfo).getConfiguration() != null){
        	hasConfigInfo = true;
        }else{
        	hasConfigInfo = false;
        }	
        
        tree.addSelectionListener(new SelectionAdapter(){
            public void widgetSelected(SelectionEvent e) {
            	// hasConfigInfo is fixed in the constructor; feeding another node through update
            	// does not change it.
            	if(!hasConfigInfo) {
            		return;
            	}
            	if(e.item.getData() instanceof Property){
            		String message="";
	            	StyleRange styleRange = new StyleRange(0, 0, null, null, SWT.BOLD);
	            	// %n puts the display name on the first line and the description on the
	            	// second.
	            	message = String.format("%s%n%s", ((Property)e.item.getData()).getDisplay(), ((Property)e.item.getData()).getDescription());
	            	descriptions.setText(message);
	            	descriptions.setToolTipText(message);
	            	descriptions.setStyleRanges(new StyleRange [] {styleRange}); 
            	}else{
            		descriptions.setText("");
            		descriptions.setToolTipText("");
            	}
            }
        });
	        
		// The listener above uses this field only when a selection event arrives, and by then it
		// has been assigned.
		descriptions = new StyledText(sashForm, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.WRAP);
		GridData gdDescriptions = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdDescriptions.heightHint = 62; 
		
		descriptions.setLayoutData(gdDescriptions);
		descriptions.setEditable(false); 
		
		// The tree gets seven ninths of the sash height and the description two ninths.
		sashForm.setWeights(new int[] {7, 2});
	}
	
	public void setFeatureDescription (String description){
		descriptions.setText(description);
	}
	
	public void setSettingDisable(boolean disabled) {
        treeViewer.getTree().setEnabled(!disabled);
	}

	public IConfiguration getConfiguration(){
		return configuration;
   }
    
	public void update(Object node){	
	    treeViewer.setInput(node);
	    // Expanding everything shows the whole new input, not just the four levels set by
	    // autoExpandLevel.
	    treeViewer.expandAll();
	}
	public void updateTreeItem(Object treeItem) {
		// Passing null properties relabels this one element without rebuilding the tree structure.
		treeViewer.update(treeItem, null);
	}
	
	public void refreshTree(){
		// treeViewer is null when the constructor returned early for a null moduleInfo.
		if(treeViewer != null){
			treeViewer.refresh();
		}
	}

}
