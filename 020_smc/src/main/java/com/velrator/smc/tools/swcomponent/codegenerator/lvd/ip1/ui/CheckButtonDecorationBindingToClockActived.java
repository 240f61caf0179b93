/*
 * Shows an error icon to the right of a check button when the bound item's option is enabled and
 * the item's IItemIssueChecker adapter reports an issue, and hides it otherwise. The decoration is
 * created on its first show, reused afterwards, and disposed on disconnect. Any issue description
 * containing "LOCO" is replaced by the common Messages.textE_CLKSetting text, with "xxx" replaced
 * by "LOCO".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1.ui;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;

public class CheckButtonDecorationBindingToClockActived extends CheckButtonDecorationBindingToItemIssue{
	
    private ControlDecoration decoration;
    /**
     * Loaded once when the class initializes and shared by every instance; this class never
     * disposes it.
     */
    private static final Image errorImage;
    
    static {
    	ImageDescriptor image = ImageDescriptor.createFromURL(CGPlugin.getEntry("/resource/icons/Icons_16x16_Error.png"));
    	errorImage = image.createImage();
    }
    
    public CheckButtonDecorationBindingToClockActived(Button button, IItem item){
        super(button, item);
    }

	@Override
	public void disconnect() {
		super.disconnect();
		if (this.decoration != null) {
			this.decoration.dispose();
		}
		// Clearing the reference after dispose makes a later show build a fresh decoration.
		this.decoration = null;
	}
	
    /**
     * There are three cases that hide the icon, checked in order: a disabled option, no issue
     * checker adapter, and no current issue. Only when all three checks pass is the icon shown.
     */
    protected void refreshDecoration() {
    	
    	if (!item.getOption().getEnabled()) {
            this.hidenDecorationCustom();
    		return;
    	}
    	
        IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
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

            this.decoration = new ControlDecoration(button, SWT.RIGHT | SWT.CENTER);
            this.decoration.setImage(CheckButtonDecorationBindingToClockActived.errorImage);
            
        }
    	
    	//set a common message
    	if(message.contains("LOCO")){
    		
    		// The match is a substring test, so a description such as "LOCO clock is 0" also gets
    		// the common message.
    		this.decoration.setDescriptionText(Messages.textE_CLKSetting.replace("xxx", "LOCO"));
    	}else{
    		this.decoration.setDescriptionText(message);
    	}
        
        // Called on every refresh, including when the decoration already existed and was hidden
        // earlier.
        this.decoration.show();
    }
}
