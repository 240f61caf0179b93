/*
 * Shows an error icon beside a combo when its option is enabled and the currently selected item's
 * IItemIssueChecker adapter reports an issue, and hides it otherwise. It uses the project's own
 * ControlDecoration type, created on its first show and then reused. A description containing
 * "LOCO" is swapped for Messages.textE_CLKSetting with "xxx" replaced by "LOCO".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1.ui;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Combo;

public class ComboDecorationBindingToClockItemActived extends ComboDecorationBindingToItemIssue{
	
    private ControlDecoration decoration;
    /**
     * A single image per class, created when the class loads and shared by all instances.
     */
    private static final Image errorImage;
    
    static {
    	ImageDescriptor image = ImageDescriptor.createFromURL(CGPlugin.getEntry("/resource/icons/Icons_16x16_Error.png"));
    	errorImage = image.createImage();
    }
    
    public ComboDecorationBindingToClockItemActived(Combo combo, IOption option){
    	
        super(combo, option);
    }

	@Override
	public void disconnect() {
		
		super.disconnect();
		// Only drops the reference without disposing it, so a later show builds a new decoration.
		this.decoration = null;
	}
	
    protected void refreshDecoration() {
    	
    	if (!option.getEnabled()) {
            this.hidenDecorationCustom();
    		return;
    	}
    	
    	IItem lastItem = null;
    	// The issue comes from the current selection, so changing the selected item can change or
    	// clear the icon. A selection is expected to exist here.
    	lastItem = option.getSelection();
    	IItemIssueChecker checker = lastItem.getAdapter(IItemIssueChecker.class);
        if (checker == null) {
            this.hidenDecorationCustom();
            return;
        }
        
        IIssue issue = checker.getIssue();
        if (issue == null) {
            this.hidenDecorationCustom();
            return;
        }
        
        this.showDecorationCustom(issue.getDescription());
    }
    
    private void hidenDecorationCustom(){
    	   if (this.decoration != null) {
               this.decoration.hide();
           }
    }
    
    private void showDecorationCustom(String message){
    	if (this.decoration == null) {

            this.decoration = new ControlDecoration(combo, SWT.RIGHT | SWT.CENTER);
            this.decoration.setImage(ComboDecorationBindingToClockItemActived.errorImage);
            
        }
    	
    	//set a common message
    	if(message.contains("LOCO")){
    		
    		// Any description containing "LOCO" anywhere gets this shared wording instead of its
    		// own text.
    		this.decoration.setDescriptionText(Messages.textE_CLKSetting.replace("xxx", "LOCO"));
    	}else{
    		this.decoration.setDescriptionText(message);
    	}
        
        this.decoration.show();
    }
}
