/*
 * RX board provider registered under four toolchain type values. It keeps boards whose device
 * family is RX, checked after removing "_DUAL" from the device id, and whose name the registry
 * does not block.
 */
package com.velrator.smc.ui.pgsupport.board;

import com.velrator.cdt.build.boards.IBoardProvider;
import com.velrator.smc.tools.board.model.BoardInfo;
import com.velrator.smc.tools.board.page.BoardRegistry;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;

/**
 * ScBoard Provider
 */
@Component(service = IBoardProvider.class, 
        property = { "com.velrator.cdt.build.toolchainType:String=Velrator_RXC",
                "com.velrator.cdt.build.toolchainType:String=VELRATOR_GCC_RX",
                "com.velrator.cdt.build.toolchainType:String=GNU_RX",
                "com.velrator.cdt.build.toolchainType:String=rx" })
public class ScBoardProvider extends AbstractScBoardProvider {

    @Activate
    @Override
    protected void init() {
        super.init();
    }

    /**
     * check device is RX
     * 
     * @param boardInfo
     * @return true:ignore
     */
    @Override
    boolean isBoardIgnored(BoardInfo boardInfo) {
        // Removing "_DUAL" lets a dual variant resolve to its base device, so "ABC_DUAL" is looked
        // up as "ABC". The blocked-name check runs only for boards already found to be RX.
        if (!"RX".equals(getFamily(boardInfo.getBoardItem().getDeviceid().replace("_DUAL", "")))
                || (BoardRegistry.getInstance().isBlockedBoard(boardInfo.getBoardItem().getName()))) {
            return true;
        }
        return false;
    }

    @Override
    void addAdditionalBoard(String targetId) {
        // nothing
    }
}
