/*
 * Keeps a cache of boards taken from the board registry, keyed by board id, for one
 * toolchain-specific provider. init fills the cache and registers updateBoards with the registry,
 * so the cache is rebuilt whenever boards change. Subclasses decide through isBoardIgnored which
 * boards to drop; the ones shown here compare the family that getFamily reads from the platform
 * service. getBoard and getAllBoards read the cache, and getAllBoards first lets the subclass add
 * extra boards for the target.
 */
package com.velrator.smc.ui.pgsupport.board;

import com.velrator.cdt.build.boards.IBoard;
import com.velrator.cdt.build.boards.IBoardProvider;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.board.model.BoardInfo;
import com.velrator.smc.tools.board.model.BoardItem;
import com.velrator.smc.tools.board.page.BoardRegistry;
import com.velrator.smc.ui.pgsupport.utility.AbstractServiceReader;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class AbstractScBoardProvider implements IBoardProvider {
    /**
     * Board id to chosen ScBoard; subclasses may add entries in addAdditionalBoard, but every
     * rebuild clears the map and drops them.
     */
    protected Map<String, ScBoard> boardMap = new HashMap<>();

    protected void init() {
        // The first fill runs before the listener is registered, so boards already in the registry
        // are present even if no update event ever fires.
        updateBoards();
        BoardRegistry.getInstance().addBoardUpdatedListener(this::updateBoards);
    }

    private void updateBoards() {
        // Clearing first drops boards that have left the registry, so the map reflects only the
        // current list.
        boardMap.clear();
        for (BoardInfo boardInfo : BoardRegistry.getInstance().getBoardList()) {
            BoardItem boardItem = boardInfo.getBoardItem();
            // The "user_board" id is skipped before the subclass filter is even consulted.
            if ("user_board".equals(boardItem.getId()) || isBoardIgnored(boardInfo)) {
                continue;
            }
            ScBoard tmpBoard = new ScBoard(boardItem.getId(), boardItem.getName(), boardItem.getDeviceid(), boardInfo.getVersion(),
                    boardInfo.getEmulator().orElse(null));
            // Several packages may share a board id. The later version, compared part by part
            // numerically, wins, e.g. "1.10.0" replaces "1.9.0". If either version is null, the
            // entry seen first stays.
            if (boardMap.containsKey(boardItem.getId())) {
                String curVersion = boardMap.get(boardItem.getId()).getVersion();
                String newVersion = boardInfo.getVersion();
                if (curVersion != null && newVersion != null && BoardRegistry.compareVersions(curVersion, newVersion) < 0) {
                    boardMap.put(boardItem.getId(), tmpBoard);
                }
            } else {
                boardMap.put(boardItem.getId(), tmpBoard);
            }
        }
    }

    /**
     * 获取boardId对应的ScBoard
     *
     * @see IBoardProvider#getBoard(String, String)
     */
    @Override
    public IBoard getBoard(String toolchainId, String boardId) {
        // toolchainId plays no part; the lookup is by board id alone and returns null for an
        // unknown id.
        return boardMap.get(boardId);
    }

    /**
     * 获取所有的ScBoard
     *
     * @see IBoardProvider#getAllBoards(String)
     */
    @Override
    public Set<IBoard> getAllBoards(String targetId) {
        addAdditionalBoard(targetId);
        // The result is a new set, so callers can change it without touching the cache; targetId
        // only reaches addAdditionalBoard.
        return new HashSet<IBoard>(boardMap.values());
    }

    /**
     * 获取deviceId对应的family
     *
     * @param deviceId
     * @return family，取不到平台时返回空字符串
     */
    protected String getFamily(String deviceId) {
        AbstractServiceReader<IPlatformService, IPlatform> platformService = new AbstractServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {
                return service.getPlatform(deviceId);
            }
        };

        // An empty string is returned when no platform is found, so a subclass's family comparison
        // fails and the board is ignored.
        IPlatform platform = platformService.run();
        if (platform == null) {
            return "";
        } else {
            return platform.getFamily();
        }
    }

    /**
     * 板卡是否要忽略
     * 
     * @param boardInfo
     * @return true:忽略
     */
    abstract boolean isBoardIgnored(BoardInfo boardInfo);

    abstract void addAdditionalBoard(String targetId);
}
