/*
 * Supplies the text and icon for each row of the BLE profile tree. Text is the item's caption, and
 * service rows get a prefix showing which source sides they output. Icons are chosen by item kind
 * and get a pause overlay when a profile has generation turned off, or an error overlay when the
 * item reports an error. Images are built lazily and cached in a map keyed by path plus overlay
 * suffix, so each distinct icon is created once, and dispose releases every cached image.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.profile;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.BleProfileDataHolder;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.CharacteristicData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.DescriptorData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.IBleProfileDataItem;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ProfileData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ServiceData;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * This class generates labels to be displayed in the label of the tree viewer of
 * BLE Profile Data input UI.
 * 
 * 
 */
public class BleProfileLabelProvider extends LabelProvider {
    /**
     * Lazily created cache of the images this provider made and must dispose. Keys are an icon
     * path, or that path followed by "#pause" or "#hasError".
     */
    private Map<String, Image> imageMap;
    
    /**
     * Gets label string.
     */
    @Override
    public String getText(Object obj) {
        // Only ServiceData rows get a prefix. For example, a service that outputs server source
        // but not client source reads "[Server] " followed by its caption.
        String prefix = "";
        if (obj instanceof ServiceData) {
            ServiceData sd = (ServiceData)obj;
            if (sd.isOutputServerSource() && sd.isOutputClientSource()) {
                /* Generate Both */
                prefix = "[Server,Client] ";
            } else if (sd.isOutputServerSource()) {
                /* Server only */
                prefix = "[Server] ";
            } else if (sd.isOutputClientSource()) {
                /* Client only */
                prefix = "[Client] ";
            } else {
                /* None */
                prefix = "[] ";
            }
        }
        if (obj instanceof IBleProfileDataItem) {
            return prefix + ((IBleProfileDataItem)obj).getCaption();
        } else {
            // Anything outside the profile model falls back to its toString, with no prefix.
            return obj.toString();
        }
    }

    /**
     * Gets label image.
     */
    @Override
    public Image getImage(Object obj) {
        // The holder node uses the workbench's shared folder image, which the workbench owns, so
        // it is not put in the cache and not disposed here.
        if (obj instanceof BleProfileDataHolder) {
            return PlatformUI.getWorkbench().getSharedImages().getImage(
                    ISharedImages.IMG_OBJ_FOLDER);
        } else {
            boolean hasError = false;
            boolean pause = false;
            String imgPath = null;
            if (obj instanceof ProfileData) {
                imgPath = "resource/icons/itemPrfProfile.png";
                // Only profiles can be paused: pause is set when generating is disabled for that
                // profile.
                pause = !((ProfileData)obj).getEnableGenerating();
            } else if (obj instanceof ServiceData) {
                imgPath = "resource/icons/itemPrfService.png";
            } else if (obj instanceof CharacteristicData) {
                imgPath = "resource/icons/itemPrfCharacteristic.png";
            } else if (obj instanceof DescriptorData) {
                imgPath = "resource/icons/itemPrfDescriptor.png";
            } else {
                // Unknown element kinds fail here when assertions are on and otherwise get no
                // icon.
                assert false;
                return null;
            }
            
            if (obj instanceof IBleProfileDataItem) {
                hasError = ((IBleProfileDataItem)obj).hasError();
            }
            String imageKey;
            // Pause wins over error. A disabled profile that also has an error gets the key
            // "resource/icons/itemPrfProfile.png#pause" and only the pause overlay.
            if (pause) {
                imageKey = imgPath + "#pause";
            } else if (hasError) {
                imageKey = imgPath + "#hasError";
            } else {
                imageKey = imgPath;
            }
            return createImage(imgPath, imageKey);
        }
    }
    
    /**
     * Returns the cached image for imageKey, building it on first use. The plain icon is always
     * cached under imgPath first, so the plain and decorated variants share one base image and the
     * base is loaded only once.
     */
    private Image createImage(String imgPath, String imageKey) {
        Image image = getImageMap().get(imageKey);
        if (image == null) {
            Image originalImage = getImageMap().get(imgPath);
            if (originalImage == null) {
                originalImage = CpcPlugin.getImageDescriptor(imgPath).createImage();
                getImageMap().put(imgPath, originalImage);
            }
        
            // No suffix means the plain icon itself is wanted, and it is already cached under the
            // same key.
            if (imageKey.equals(imgPath)) {
                image = originalImage;
            } else if (imageKey.endsWith("#pause")) {
                // Overlay variants are new images built from the base plus a bottom-left overlay.
                // They are cached under their own key so that dispose frees them.
                DecorationOverlayIcon iconDec = new DecorationOverlayIcon(originalImage,
                        CpcPlugin.getImageDescriptor("resource/icons/icon_pause_ovr.png"),
                        IDecoration.BOTTOM_LEFT);
                image = iconDec.createImage();
                getImageMap().put(imageKey, image);
            } else {
                // Any other suffix gets the workbench's field-error decoration.
                DecorationOverlayIcon iconDec = new DecorationOverlayIcon(originalImage,
                        PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(
                                ISharedImages.IMG_DEC_FIELD_ERROR),
                        IDecoration.BOTTOM_LEFT);
                image = iconDec.createImage();
                getImageMap().put(imageKey, image);
            }
        }
        return image;
    }
    
    /**
     * Disposes this LabelProvider.
     */
    @Override
    public void dispose() {
        // The finally block makes sure the superclass dispose runs even if disposing an image
        // throws.
        try {
            if (imageMap != null) {
                for (Image image : imageMap.values()) {
                    image.dispose();
                }
                // Clearing the map lets a later getImage call rebuild the cache instead of handing
                // back disposed images.
                imageMap = null;
            }
        } finally {
            super.dispose();
        }
    }
    
    private Map<String, Image> getImageMap() {
        if (imageMap == null) {
            imageMap = new HashMap<String, Image>();
        }
        return imageMap;
    }
}
