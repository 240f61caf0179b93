/*
 * Downloads boards through a contributed download provider and, on success, reloads the board
 * registry and notifies its update listeners, such as those the board providers register. The
 * toolchain id chooses what is passed to the provider. The two RX toolchains send the RX family
 * with an RX package-number prefix. The RL78 and RISC-V toolchains send an empty prefix with their
 * own family.
 */
package com.velrator.smc.ui.pgsupport.board;

import com.velrator.cdt.managedbuild.ui.provisional.projectgenerator.board.IBoardDownloadUi;
import com.velrator.smc.tools.board.page.BoardRegistry;
import com.velrator.smc.ui.pgsupport.Activator;
import com.velrator.tools.boarddownload.ui.extension.IBoardDownloadProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Shell;

/**
 * 板卡下载器UI
 */
public class BoardDownloadUi implements IBoardDownloadUi {

    /** 下载器扩展 */
    private static final String BOARD_DOWNLOAD_GUI_EXTENSION = "com.velrator.tools.boarddownload.ui.download";
    private static final String CLASS_EXTENSION = "class";

    /** 工具链 */
    private static final String CCRX_TOOLCHAIN = "com.velrator.cdt.managedbuild.velrator.ccrx";
    private static final String GNU_RX_TOOLCHAIN = "com.velrator.cdt.managedbuild.gcc.rx";
    private static final String CCRL_TOOLCHAIN = "Velrator_CCRL";
    private static final String LLVM_RL78_TOOLCHAIN = "LLVM_RL78";
    private static final String LLVM_RISCV_TOOLCHAIN = "LLVM_RISCV_ASSP";

    private static final String RX_FAMILY = "RX";
    private static final String RL78_FAMILY = "RL78";
    private static final String RISCV_FAMILY = "ASSP_RISCV";
    private static final String RX_FAMILY_FROM_PACKAGE_NUMBER = "R5F5";

    /**
     * @see IBoardDownloadUi#open(org.eclipse.swt.widgets.Shell, String)
     */
    @Override
    public boolean open(Shell parent, String toolchainId) {
        IConfigurationElement[] rdeConfig = Platform.getExtensionRegistry().getConfigurationElementsFor(BOARD_DOWNLOAD_GUI_EXTENSION);
        for (IConfigurationElement element : rdeConfig) {
            try {
                // A provider is created for each contribution until one handles the toolchain, and
                // the first match returns. For an unknown toolchain id, every contribution is
                // still instantiated and the method ends with false. A failed creation is logged
                // and the next element is tried.
                final IBoardDownloadProvider provider = (IBoardDownloadProvider) element.createExecutableExtension(CLASS_EXTENSION);
                if (CCRX_TOOLCHAIN.equals(toolchainId) || GNU_RX_TOOLCHAIN.equals(toolchainId)) {
                    return isDownloadBoardSuccess(provider, RX_FAMILY_FROM_PACKAGE_NUMBER, RX_FAMILY);
                }
                if (CCRL_TOOLCHAIN.equals(toolchainId) || LLVM_RL78_TOOLCHAIN.equals(toolchainId)) {
                    // RL78 and RISC-V differ only in the family string; both pass an empty
                    // package-number prefix.
                    return isDownloadBoardSuccess(provider, "", RL78_FAMILY);
                }
                if (LLVM_RISCV_TOOLCHAIN.equals(toolchainId)) {
                    return isDownloadBoardSuccess(provider, "", RISCV_FAMILY);
                }
            } catch (CoreException e) {
                Activator.getDefault().logException(e);
            }
        }
        return false;
    }

    private boolean isDownloadBoardSuccess(IBoardDownloadProvider provider, String familyFromPackageNumber, String family) {
        boolean success = provider.downloadBoards(familyFromPackageNumber, family);
        if (success) {
            // Reloading must come before the notification so that listeners rebuilding their
            // caches read the new package list.
            BoardRegistry.getInstance().loadBoardPackages();
            BoardRegistry.getInstance().notifyBoardUpdated();
        }
        return success;
    }
}
