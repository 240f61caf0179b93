/*
 * Draws the second column of the property tree. For Item rows, update puts a push button into the
 * cell through a TreeEditor stored in the tree item's data. A click either jumps to the module's
 * existing configuration or creates that configuration and then expands the tree. Every other row
 * takes the inherited styled path, which calls getText, getImage and getForeground; these choose
 * checkbox or error icons and gray or red text from the Property's action type and whether the
 * parent module's feature is in use. The images are loaded in the constructor and released in
 * dispose.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.ui;

import com.velrator.jface.viewers.epl.StyledColumnLabelProvider;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.faa.ui.PropertyUIPlugin;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.AbstractNode;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ActionType;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ControlType;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.IModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Item;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Property;
import com.velrator.smc.tools.swcomponent.ui.page.service.ProvideTreeViewerService;

import org.eclipse.core.runtime.ServiceCaller;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeItem;

public class ColumnTwoLabelProvider extends StyledColumnLabelProvider {
	private Image checkedImg; 
	private Image uncheckedImg;
	private Image checkedDisableImg; 
	private Image uncheckedDisableImg;
	private Image errorImg; 
	private Color unusedColor;
	private Color errorColor;
	IConfiguration configuration;
	/**
	 * Key under which each TreeItem keeps its current TreeEditor, so a later update or the item's
	 * disposal can find the old button again.
	 */
	private static final String BUTTON_EDITOR_KEY = ColumnTwoLabelProvider.class.getName() + ".buttonEditor";
	
	public ColumnTwoLabelProvider(IConfiguration configuration){
		// Display.getCurrent returns null off the UI thread, so this constructor must run on it;
		// system colors belong to the Display and are not disposed here.
		Display display = Display.getCurrent();
		unusedColor = display.getSystemColor(SWT.COLOR_GRAY);	
		errorColor = display.getSystemColor(SWT.COLOR_RED);
		
		// Each getImage call creates a new Image, so this provider owns all five and frees them in
		// dispose.
		checkedImg = PropertyUIImageShare.getImage(PropertyUIImageShare.CHECKED_ICON_PATH);
		uncheckedImg = PropertyUIImageShare.getImage(PropertyUIImageShare.UNCHECKED_ICON_PATH);
		errorImg = PropertyUIImageShare.getImage(PropertyUIImageShare.ERROR_ICON_PATH);
		checkedDisableImg = PropertyUIImageShare.getImage(PropertyUIImageShare.CHECKED_DISABLE_ICON_PATH);
		uncheckedDisableImg = PropertyUIImageShare.getImage(PropertyUIImageShare.UNCHECKED_DISABLE_ICON_PATH);
		this.configuration = configuration;
	}
	
	@Override
	public void update(ViewerCell cell) {	
		if (cell.getElement() instanceof Item) {
			Item item = (Item)cell.getElement();
			TreeItem tableItem = (TreeItem) cell.getItem();
			// This is read before disposeButtonEditor clears the key, so the dispose listener is
			// added only the first time an item gets a button; otherwise each refresh would add
			// another listener.
			boolean firstEditor = tableItem.getData(BUTTON_EDITOR_KEY) == null;
			// Removes the button and editor from the previous update, so a refresh never stacks a
			// second button in the same cell.
			disposeButtonEditor(tableItem);
			if (firstEditor) {
				tableItem.addDisposeListener(e -> disposeButtonEditor(tableItem));
			}
			Button button = new Button((Composite)cell.getControl(),SWT.PUSH);
			String configName = item.getModuleId();
			if(PropertyUIPlugin.hasConfig(configName,configuration.getProject())){
				button.setText(Messages.FeatureView_Jump);
			}else{
				button.setText(Messages.FeatureView_AddButtonText);
			}
			
			// the button is only usable while the owning module's feature is in use
			AbstractNode target1 = item.getParent().getParent();
			if(target1 instanceof ModuleInfo){
				ModuleInfo target = (ModuleInfo)target1;
				if(target.getFeatureInused()){
					button.setEnabled(true);
				}else{
					button.setEnabled(false);
				}
			}
			
			
			button.addSelectionListener(new SelectionAdapter() { 
				public void widgetSelected(SelectionEvent event) {
					// This is checked again at click time instead of trusting the label, because
					// an earlier click may have created the configuration since the cell was
					// drawn.
					if(PropertyUIPlugin.hasConfig(configName,configuration.getProject())){
						// callOnce runs the lambda only if the service is available at that
						// moment; otherwise the click does nothing.
						ServiceCaller.callOnce(ColumnTwoLabelProvider.class,ProvideTreeViewerService.class,(n)->{PropertyUIPlugin.setComponentFocus(n,configName,configuration.getProject());});
					}else{
						PropertyUIPlugin.createConfigs(PropertyUIPlugin.createSISMemento(item),configuration.getProject());
						// After creation the label turns to Jump, and the next click takes the
						// branch above.
						button.setText(Messages.FeatureView_Jump);
						// expandAll is posted with asyncExec so it runs after the current
						// selection event has finished.
						ServiceCaller.callOnce(ColumnTwoLabelProvider.class,ProvideTreeViewerService.class,(n)->{Display.getDefault().asyncExec(()->{n.getTreeViewer(configuration.getProject()).expandAll();});});
					}
				} 
			}); 
			
			
			TreeEditor editor = new TreeEditor(tableItem.getParent());
			// Both grab flags make the button fill the whole cell.
			editor.grabHorizontal = true;
			editor.grabVertical = true;
			editor.setEditor(button, tableItem, cell.getColumnIndex());
			editor.layout();
			tableItem.setData(BUTTON_EDITOR_KEY, editor);
		} else {
			super.update(cell);
		}
	}
	
	/**
	 * ControlEditor.dispose does not dispose the hosted control, so the button is disposed on its
	 * own first; clearing the key makes a second call do nothing.
	 */
	private static void disposeButtonEditor(TreeItem treeItem) {
		Object old = treeItem.getData(BUTTON_EDITOR_KEY);
		if (old instanceof TreeEditor) {
			TreeEditor oldEditor = (TreeEditor) old;
			if (oldEditor.getEditor() != null) {
				oldEditor.getEditor().dispose();
			}
			oldEditor.dispose();
			treeItem.setData(BUTTON_EDITOR_KEY, null);
		}
	}
	
	@Override
    public void dispose() {
        super.dispose();
        // Only the images are disposed; the two colors are system colors.
        checkedImg.dispose();
        uncheckedImg.dispose();
        errorImg.dispose();
        checkedDisableImg.dispose();
        uncheckedDisableImg.dispose();
   }
	
	@Override
	public String getText(Object element) {
		String output = "";
		if (element instanceof Property) {
			output = ((Property)element).getValueDisplay();
		}
		return output;
	}
	
	@Override
	public Image getImage(Object element) {
		Image image = null;
		if (element instanceof Property) {
			Property propInfo = (Property)element;
			if(propInfo.getControlType() == ControlType.CHECKBOX ){
				if(propInfo.getActionType().equals(ActionType.Disable) || (((IModuleInfo) propInfo.getParent()).getFeatureInused() == false)){
					image = propInfo.getCurrentSelectionIndex() == 1 ? checkedDisableImg : uncheckedDisableImg;
				} else {
					image = propInfo.getCurrentSelectionIndex() == 1 ? checkedImg : uncheckedImg;
				}
				
			} else if(propInfo.getControlType() == ControlType.TEXTBOX && propInfo.getActionType().equals(ActionType.Error)) {
				image = errorImg;
			} else if(propInfo.getControlType() == ControlType.COMBOBOX && propInfo.getActionType().equals(ActionType.Error)) {
				image = errorImg;
			}
		}
		return image;
	}
	
	/**
	 * A feature that is not in use wins over everything, so even an Error property is drawn gray.
	 * Otherwise Error is red, Disable is gray, and null keeps the tree's default color.
	 */
	public Color getForeground(Object element) {
		Color color = null;
		if (element instanceof Property) {
			Property node = (Property)element;
			if(((IModuleInfo) node.getParent()).getFeatureInused() == false){
				return unusedColor;
			}else{
				if(node.getActionType().equals(ActionType.Error)){
					color = errorColor;
				} else if(node.getActionType().equals(ActionType.Disable)){
					color = unusedColor;
				}
			}
		}
		return color;
	}
	
}
