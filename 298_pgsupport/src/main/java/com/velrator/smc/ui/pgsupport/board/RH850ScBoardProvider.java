/*
 * Board provider registered as an OSGi component for the Velrator_CCRH toolchain type; it keeps
 * only boards whose device belongs to the RH850 family and adds no extra boards.
 */
package com.velrator.smc.ui.pgsupport.board;

import com.velrator.cdt.build.boards.IBoardProvider;
import com.velrator.smc.tools.board.model.BoardInfo;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;

@Component(service = IBoardProvider.class, 
        property = "com.velrator.cdt.build.toolchainType:String=Velrator_CCRH")
public class RH850ScBoardProvider extends AbstractScBoardProvider {

    @Activate
    @Override
    protected void init() {
        super.init();
    }

    /**
     * 板卡是否要忽略
     * 
     * @param boardInfo
     * @return true:忽略
     */
    @Override
    boolean isBoardIgnored(BoardInfo boardInfo) {
        return !"RH850".equals(getFamily(boardInfo.getBoardItem().getDeviceid()));
    }

    @Override
    void addAdditionalBoard(String targetId) {
        // Do nothing
    }
}
