/*
 * Board provider registered for both the Velrator_CCRL and LLVM_RL78 toolchain types, so one
 * component and one board cache serve both; only boards whose device family is RL78 are kept.
 */
package com.velrator.smc.ui.pgsupport.board;

import com.velrator.cdt.build.boards.IBoardProvider;
import com.velrator.smc.tools.board.model.BoardInfo;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;

@Component(service = IBoardProvider.class, 
        property = { "com.velrator.cdt.build.toolchainType:String=Velrator_CCRL",
                "com.velrator.cdt.build.toolchainType:String=LLVM_RL78"})
public class RL78ScBoardProvider extends AbstractScBoardProvider {

    @Activate
    @Override
    protected void init() {
        super.init();
    }

    /**
     * check device is RL78
     * 
     * @param boardInfo
     * @return true:ignore
     */
    @Override
    boolean isBoardIgnored(BoardInfo boardInfo) {
        // Runs a platform lookup for each board on every rebuild; unknown devices give "" and are
        // dropped.
        return !"RL78".equals(getFamily(boardInfo.getBoardItem().getDeviceid()));
    }

    @Override
    void addAdditionalBoard(String targetId) {
        // Do nothing
    }
}
