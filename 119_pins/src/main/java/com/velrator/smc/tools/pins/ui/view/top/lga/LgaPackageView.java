/*
 * Acts as the controller for an FXML-defined package top view. createPackage clears the image
 * pool, runs the base class setup, and then, only for a BgaPackageViewModel, does three things: it
 * writes "name (part number)" into the part label, binds each LgaPin child of mainGrid to the pin
 * model with the same pin number, and pads packagePane on the left and right. LgaPin objects call
 * getImage during binding, so image loading is shared through a pool that createPackage must
 * create first. getViewResource locates the FXML file next to this class.
 */
package com.velrator.smc.tools.pins.ui.view.top.lga;

import com.velrator.smc.tools.pins.ui.pinmodel.PackagePinModel;
import com.velrator.smc.tools.pins.ui.view.top.PackageViewBase;
import com.velrator.smc.tools.pins.ui.viewmodel.BgaPackageViewModel;
import com.velrator.smc.tools.pins.ui.viewmodel.PackageViewModel;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javafx.fxml.FXML;
import javafx.geometry.Insets;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.StackPane;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;

public class LgaPackageView extends PackageViewBase{
    
        public static final String PACKAGE_NAME = "PTLG0083KA-A";
        
        @FXML
    	private GridPane mainGrid;
        @FXML
        private Rectangle outRect;
        @FXML
        private Rectangle innerRect;
        @FXML
        private Label partName;
        @FXML
        private Circle pinCircle;
        @FXML
        private ImageView logoVB;
        @FXML
        private StackPane packagePane;
        private Map<String, Image> imagePool;
        
        @Override
        public void createPackage(PackageViewModel packageViewModel) {
        	// getImage needs this map, so it must exist before the pins are bound below; images
        	// cached for a previous model are discarded here.
        	imagePool = new HashMap<String, Image>();
        	super.createPackage(packageViewModel);
            // Other model types get only the base setup: no label text, no pin bindings and no
            // padding.
            if(packageViewModel instanceof BgaPackageViewModel) {
                BgaPackageViewModel lgaModel = (BgaPackageViewModel) packageViewModel;
                partName.setText(String.format("%s (%s)",
	            		packageViewModel.getDeviceInfo().getDevName(),
	            		packageViewModel.getDeviceInfo().getDevPartNum()));
	            // Only grid children that are LgaPin are bound, each matched to its model by the
	            // pin number label it already carries.
	            mainGrid.getChildren().stream()
	            .filter(LgaPin.class::isInstance)
	            .map(LgaPin.class::cast)
	            .forEach(lgaPin -> {
	                String pinNum = lgaPin.getPinNumber();
	                PackagePinModel pinModel = lgaModel.getPinModel(pinNum);
    	            lgaPin.createBinding(this, pinModel);
	            });
            // The height includes room for the image offset; the width difference is split evenly.
            // For example, a 1010-high, 980-wide rectangle gives (1010 + 151.22 − 980) / 2 ≈ 90.61
            // on each side.
            double height = outRect.getHeight() + Math.abs(LgaConst.IMAGE_Y_OFFSET);
            double padding = (height - outRect.getWidth()) / 2;
            packagePane.setPadding(new Insets(0,padding,0,padding));
            }
        	
        }
        
 //Used by LgaPin   
        
        public ImageView getImage(String url) {
        	// computeIfAbsent loads each path only once. A new ImageView is returned on every call
        	// because a scene graph node can have only one parent, while the Image itself is
        	// shared.
        	return new ImageView(imagePool.computeIfAbsent(url, key -> new Image(url)));
        }
        
        public static URL getViewResource() {
        	return LgaPackageView.class.getResource("LgaPackageView.fxml");
        }
}
