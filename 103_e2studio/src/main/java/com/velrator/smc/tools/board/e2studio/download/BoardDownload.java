/*
 * Hands a board download request for a device and device family to a contributor of the
 * board-download extension point, and returns that contributor's result.
 */
package com.velrator.smc.tools.board.e2studio.download;

import com.velrator.smc.tools.board.e2studio.BundleUtils;
import com.velrator.smc.tools.board.extension.IBoardDownloadLinkProvider;
import com.velrator.tools.boarddownload.ui.extension.IBoardDownloadProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

public class BoardDownload implements IBoardDownloadLinkProvider {

    private static final String ID_DOWNLOAD = "com.velrator.tools.boarddownload.ui.download";

    @Override
    public boolean downloadBoards(String device, String deviceFamily) {
        IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor(ID_DOWNLOAD);
        // Only the first element whose class can be created is used. Its return value ends the
        // loop, even when that value is false.
        for (IConfigurationElement element : elements) {
            try {
                IBoardDownloadProvider provider = (IBoardDownloadProvider) element.createExecutableExtension("class");
                return provider.downloadBoards(device, deviceFamily);
            } catch (CoreException e) {
                // When a provider class cannot be created, the error is logged and the next
                // element is tried.
                BundleUtils.logException(e);
            }
        }
        // Reached when no extension is registered or when creating every provider failed.
        return false;
    }

}
