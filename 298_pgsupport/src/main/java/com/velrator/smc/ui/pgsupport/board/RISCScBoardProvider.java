/*
 * Board provider registered through OSGi declarative services for the LLVM_RISCV_ASSP toolchain
 * type; it keeps only boards whose device family is ASSP_RISCV and adds nothing extra.
 */
package com.velrator.smc.ui.pgsupport.board;

import com.velrator.cdt.build.boards.IBoardProvider;
import com.velrator.smc.tools.board.model.BoardInfo;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;

@Component(service = IBoardProvider.class, property = "com.velrator.cdt.build.toolchainType:String=LLVM_RISCV_ASSP")
public class RISCScBoardProvider extends AbstractScBoardProvider {

    @Activate
    @Override
    protected void init() {
        super.init();
    }

    /**
     * check device is RISC
     * 
     * @param boardInfo
     * @return true:ignore
     */
    @Override
    boolean isBoardIgnored(BoardInfo boardInfo) {
        String family = getFamily(boardInfo.getBoardItem().getDeviceid());
        // A device with no known platform yields an empty family and is therefore ignored.
        return !"ASSP_RISCV".equals(family);
    }

    @Override
    void addAdditionalBoard(String targetId) {
        // Do nothing
    }
}
