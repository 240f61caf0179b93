/*
 * Supplies tree texts and icons. The root shows a fixed label, and libraries and features show
 * their names. A feature whose module info is a ModuleInfo and whose checkError returns true gets
 * the error overlay icon. That icon is created once per provider and released in dispose.
 */
package com.velrator.smc.tools.swcomponent.faa.composite;

import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;
import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;
import com.velrator.smc.tools.swcomponent.faa.allocate.FAALibraryService;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ModuleInfo;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class TreeLabelProvider extends LabelProvider{
	private Image errorImage;
	public TreeLabelProvider(){
		ImageDescriptor errorOverlapImg;
		errorOverlapImg = ImageDescriptor.createFromURL(FAAPlugin.getEntry("resources/icons/Icon_ErrorOverlap.png"));
		// This provider owns the image, so dispose must run to free it.
		errorImage = errorOverlapImg.createImage();
	}
	@Override
	public String getText(Object element) {
		if(element instanceof Allocatable){
			return "FAA Library";
		}
		if(element instanceof FAALibraryService){
			return ((FAALibraryService)element).getName();
		}
		if(element instanceof FeatureService){
			return ((FeatureService)element).getName();
		}
		return super.getText(element);
	}
	@Override
	public Image getImage(Object element) {
		if(element instanceof FeatureService){
			FeatureService featureService = (FeatureService)element;
			if (featureService.getModuleInfo() instanceof ModuleInfo) {
				if(featureService.checkError()){
					return errorImage;
				}				
			}			
		}
		// Every other element falls back to the LabelProvider default image.
		return super.getImage(element);
	}
	@Override
	public void dispose() {
		errorImage.dispose();
		super.dispose();
	}
}
