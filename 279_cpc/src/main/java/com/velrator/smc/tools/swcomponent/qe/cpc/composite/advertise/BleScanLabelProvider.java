/*
 * Gives the scan settings tree its labels, error icon and background colour. The root nodes take
 * fixed names from the Messages bundle, and filter entries are named by their AD type through
 * ScanningManager. Only the filter data node is checked against the 31-byte limit, and when over
 * it the node gets both the error icon and a red background. The provider owns one image, created
 * when the provider is built and freed in dispose.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.ConnectionData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.FilterDataData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.IParentBleAdvertiseDataItem;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.ScanningData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.ScanningManager;

import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class BleScanLabelProvider extends LabelProvider implements IColorProvider {

    /**
     * Each provider instance creates and owns this image, so it has to be released in dispose.
     */
    private Image errorIcon = CpcPlugin.getImageDescriptor("resource/icons/Icon_error.png").createImage();

    @Override
    public Color getBackground(Object element) {
        // Red is a system colour owned by the display, so it must not be disposed;
        // Display.getCurrent requires the UI thread.
        if (isErrorOver31Bytes(element)) {
            return Display.getCurrent().getSystemColor(SWT.COLOR_RED);
        }
        return null;
    }

    @Override
    public Image getImage(Object obj) {
        // The same check as the background, so the icon and the red colour always appear together.
        if (isErrorOver31Bytes(obj)) {
            return errorIcon;
        }
        return null;
    }

    @Override
    public String getText(Object element) {
        // Unknown elements get an empty label.
        String text = "";

        if (element instanceof ScanningData) {
            text = Messages.scfgComponentInitScanParameterName;
        } else if (element instanceof FilterDataData) {
            text = Messages.scfgComponentInitScanFilterDataName;
        } else if (element instanceof ConnectionData) {
            text = Messages.scfgComponentInitConnectionParameterName;
        } else if (element instanceof AdvertiseDataSettingInterface) {
            // Filter entries are named from their AD type code through ScanningManager.
            text = ScanningManager.getAdTypeName(((AdvertiseDataSettingInterface)element)
                    .getAdType());
        }
        return text;
    }

    @Override
    public Color getForeground(Object element) {
        return null;
    }

    // True when the filter data exceeds the 31-byte limit
    private static boolean isErrorOver31Bytes(Object obj) {
        // The cast relies on FilterDataData implementing IParentBleAdvertiseDataItem, and the
        // other nodes are never flagged.
        if ((obj instanceof FilterDataData)) {
            return ((IParentBleAdvertiseDataItem)obj).isAllDataOver31();
        }
        return false;
    }

    @Override
    public void dispose() {
        // Resetting the field to null lets dispose be called again without disposing the image
        // twice.
        super.dispose();
        if (errorIcon != null) {
            errorIcon.dispose();
            errorIcon = null;
        }
    }
}
