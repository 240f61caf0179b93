package com.velrator.smc.tools.swcomponent.faa.ui.ui;

import com.velrator.jface.viewers.epl.StyledColumnLabelProvider;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ActionType;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Configuration;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Dependent;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.IModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Item;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.NoModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Property;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * 类描述 ：Label provider for column one, the provider can set text and image 
 * to column one :<br> 
 * (1)Configuration 	@link  Configuration<br>
 * (2)Resource 		@link  Resource<br>
 * (3)Property 		@link  Property<br>
 * (4)Dependent 	@link  Dependent<br>
 * (5)No Config 	@link  NoModuleInfo<br>
 * (6)Item 			@link  Item<br>
 */
public class ColumnOneLabelProvider extends StyledColumnLabelProvider {
	
	/**
	 * The configuration image
	 */
	private Image configImg;
	
	/**
	 * the macros/properties image
	 */
	private Image propertyImg;
	
	/**
	 * the resource image
	 */
	private Image resourceImg;
	
	/**
	 * the image for pin connect property;
	 */
	private Image pinImage;
	/**
	 * the image for channel property
	 */
	private Image channelImage;
	
	/**
	 * the image for dependent
	 */
	private Image dependentImage;

	/**
	 * the color for disabled properties or items of an unused feature
	 */
	private Color unusedColor;
	
	/**
	 * 构造方法
	 * 
	 * create a instance of ColumnOneLabelProvider and init the
	 * images {
	 * @li configuration.png
	 * @li macrodef.png
	 * @li modules.png
	 * @li pin.png
	 * @li channel.png
	 * @li package_obj.png
	 * }
	 * @category construction
	 */
	public ColumnOneLabelProvider(){
	    // Display.getCurrent() is null off the UI thread, so this provider has to be built on the
	    // UI thread.
	    Display display  = Display.getCurrent();
	    // System colors belong to the display, which is why dispose() leaves this one alone.
	    unusedColor = display.getSystemColor(SWT.COLOR_GRAY);
		this.configImg = PropertyUIImageShare.getImage("icons/configuration.png");
		this.propertyImg = PropertyUIImageShare.getImage("icons/macrodef.png");
		this.resourceImg = PropertyUIImageShare.getImage("icons/modules.png");
		
		pinImage = PropertyUIImageShare.getImage("icons/pin.png");
		channelImage = PropertyUIImageShare.getImage("icons/channel.png");
		
		dependentImage = PropertyUIImageShare.getImage("icons/package_obj.png");
	}
	
	@Override
	public void dispose(){
	    super.dispose();
	    // Every image fetched in the constructor is disposed here, so none may be used after this
	    // provider is disposed.
	    configImg.dispose();
	    propertyImg.dispose();
	    resourceImg.dispose();
	    pinImage.dispose();
	    channelImage.dispose();
	    dependentImage.dispose();
	}
	
	
	/**
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 * 
	 * 功能描述： Get the text of the column one<br> 
	 * @param element 就是element
	 * @return text
	 */
	public String getText(Object element) {
		if (element instanceof Configuration) {
			return "Configuration";
		} else if (element instanceof ModuleInfo.Resource) {
		        return ((ModuleInfo.Resource) element).getName();
		} else if (element instanceof Property) {
			return ((Property) element).getDisplay();
		} else if (element instanceof Dependent) {
			return "Dependent RL78 SIS package";
		} else if (element instanceof NoModuleInfo) {
			return "Don't support configuration";
		} 
		else if (element instanceof Item) {
			return ((Item) element).getDisplay();
		}
		// Unknown element types show the literal text "null", not an empty label.
		return "null";
	}

	/**
	 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
	 * 功能描述 ：Get the label provider image
	 *
	 * @param element 就是element
	 * @return	the image
	 */
	public Image getImage(Object element) {
		Image image = null;
		if (element instanceof Configuration) {
			image = this.configImg;
		} else if (element instanceof ModuleInfo.Resource) {
			image = this.resourceImg;
		} else if (element instanceof Property) {
			// Only a property with a resource type can get the channel or pin icon; any other
			// property gets the plain property image.
			Property property = (Property)element;
			//return the image for Channel resource or for normal property
			if(property.getResourceType()!=null){
				//when the resource property is a channel configuration
				if(!(property.getChildrenProperties()==null||property.getChildrenProperties().isEmpty())){
					return this.channelImage;
				}
				//when the resource property is a pin configuration
				if(property.getResourceType().contains("pin")){
					// Reached only without child properties, so a property with children gets the
					// channel icon even when its resource type contains "pin".
					return this.pinImage;
				}
			}
			image = this.propertyImg;
		} 
		else if(element instanceof Dependent){
			return this.dependentImage;
		}else if( element instanceof Item){
			return this.propertyImg;
		}
		return image;
	}

    /**
     * Depending on the colume one element type, for its style
     * 
     * @param element the row element of the viewer input(tree mode) for column one
     * @return if the element is a disabled property, or a property or item of an unused
     *          feature, then return the special color, or else return null as default.
     */
    @Override
    public Color getForeground(Object element) {
        Color color = null;
        if(element instanceof Property){
            Property prop = (Property) element;
            // A property's parent is cast to IModuleInfo; gray marks disabled properties and every
            // property of a feature not in use.
            if(prop.getActionType().equals(ActionType.Disable)||!((IModuleInfo)prop.getParent()).getFeatureInused()){
                color = unusedColor;
            }
        }
        if(element instanceof Item){
            Item prop = (Item) element;
            // An item sits two levels below the module info, so its grandparent is cast; items are
            // grayed only by feature use, not by action type.
            if(!((IModuleInfo)prop.getParent().getParent()).getFeatureInused()){
                color = unusedColor;
            }
        }
        return color;
    }
}
