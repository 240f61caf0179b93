/*
 * Gives the advertising tree its text, icons and background colours. The advertising and scan
 * response roots show their name followed by a used-byte count out of 31, and leaf entries show
 * the name of their AD type. One helper, isErrorOver31Bytes, decides both the error icon and the
 * red background, so the two always appear together. The provider owns one image, created when the
 * provider is built and released in dispose.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.AdvertiseManager;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.AdvertisingData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.AdvertisingEventsData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.IParentBleAdvertiseDataItem;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.ScanResponseData;

import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class BleAdvertiseLabelProvider extends LabelProvider implements IColorProvider {

    /**
     * Labels come from the Messages bundle and are read once, when the class loads.
     */
    private final static String ADVERTISING_DATA = Messages.scfgComponentInitAdvertisingDataName;
    private final static String SCANRESPONSE_DATA = Messages.scfgComponentInitScanResponseDataName;
    private final static String ADVERTISING_EVENT = Messages.scfgComponentInitAdvertisingParameterName;
    /**
     * Each provider creates its own image and owns it, so dispose must free it or the SWT resource
     * leaks.
     */
    private Image errorIcon = CpcPlugin.getImageDescriptor("resource/icons/Icon_error.png")
            .createImage();

    @Override
    public String getText(Object element) {
        // Elements of any other type get an empty label.
        String text = "";
        int settingLength = 0;

        if (element instanceof AdvertisingData) {
            // For example, a data length of 12 gives the label name + " 12/31"; the "/31" is fixed
            // text and does not follow the data.
            settingLength = ((IParentBleAdvertiseDataItem)element).getDataLength();
            text = ADVERTISING_DATA + " " + settingLength + "/31";
        } else if (element instanceof ScanResponseData) {
            settingLength = ((IParentBleAdvertiseDataItem)element).getDataLength();
            text = SCANRESPONSE_DATA + " " + settingLength + "/31";
        } else if (element instanceof AdvertisingEventsData) {
            text = ADVERTISING_EVENT;
        } else if (element instanceof AdvertiseDataSettingInterface) {
            // Leaf entries are named by looking up their AD type through AdvertiseManager.
            text = AdvertiseManager.getAdTypeName(((AdvertiseDataSettingInterface)element)
                    .getAdType());
        }
        return text;
    }

    @Override
    public Image getImage(Object obj) {
        // Only the two root data nodes can show the icon; all other elements get no image.
        if (isErrorOver31Bytes(obj)) {
            return errorIcon;
        }
        return null;
    }

    // True when the advertising or scan response data exceeds the 31-byte limit
    private static boolean isErrorOver31Bytes(Object obj) {
        // Used by both getImage and getBackground, and it relies on both classes implementing
        // IParentBleAdvertiseDataItem.
        if ((obj instanceof AdvertisingData) || (obj instanceof ScanResponseData)) {
            return ((IParentBleAdvertiseDataItem)obj).isAllDataOver31();
        }
        return false;
    }

    @Override
    public void dispose() {
        super.dispose();
        // The null check and the reset to null let dispose run more than once without disposing
        // the image twice.
        if (errorIcon != null) {
            errorIcon.dispose();
            errorIcon = null;
        }
    }

    @Override
    public Color getBackground(Object element) {
        if (isErrorOver31Bytes(element)) {
            // Display.getCurrent only works on the UI thread, and system colours belong to the
            // display, so they must not be disposed here.
            return Display.getCurrent().getSystemColor(SWT.COLOR_RED);
        }
        return null;
    }

    @Override
    public Color getForeground(Object element) {
        // Null keeps the viewer's default text colour for every element.
        return null;
    }
}
