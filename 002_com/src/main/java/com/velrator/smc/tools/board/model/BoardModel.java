/*
 * Keeps the project's selected device and board, and maps the board between three forms. The
 * display key is the board name, with " (version)" added when the board has a version. The id key
 * is the board id in the same form, and it is what the project memento stores. The third form is
 * the BoardInfo held by BoardRegistry. Deserializing turns the stored id key into a display key
 * and passes it to setCurrentBoard, which trims the version and updates BoardDependance;
 * serializing resolves the current board through getCurrentBoardInfo and writes its id key back.
 */
package com.velrator.smc.tools.board.model;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.board.dependance.BoardDependance;
import com.velrator.smc.tools.board.page.BoardRegistry;
import com.velrator.smc.tools.board.page.BoardService;
import com.velrator.smc.tools.board.page.Messages;

import java.util.Iterator;
import java.util.List;

public class BoardModel {
    /**
     * Memento layout: a "general" child holds "option" children keyed "device" and "board", and
     * each of those keeps its text under "value".
     */
    private static final String MEMENTO_OPTION = "option";
	private static final String MEMENTO_VALUE = "value";
	private static final String MEMENTO_BOARD = "board";
	private static final String MEMENTO_DEVICE = "device";
	private static final String MEMENTO_GENERAL = "general";
	

	/**
	 * Both start empty rather than null, so the equals and lookup calls work before anything is
	 * set.
	 */
	private String currentDevice = "";
    private String currentBoard = "";
	private BoardDependance boardDependance;
	private ISMCProject project;
	private final BoardInfoComparator boardInfoComparator;
    	
	public BoardModel( ISMCProject project){
		this.project = project;
		boardDependance = new BoardDependance(project);
		boardInfoComparator = new BoardInfoComparator();
	}
	
	public BoardDependance getBoardDependance() {
		return boardDependance;
	}

	public void releaseBoardDependance() {
	    // Takes the capability held by this model's BoardDependance out of the project's
	    // dependence service entry.
	    BoardService.getDependenceServiceEntry(project).removeCapability(boardDependance.getCapability());
	}
	
	public void setCurrentDevice(String currentDevice) {
		this.currentDevice = currentDevice;
	}

	public String getCurrentDevice() {
		return currentDevice;
	}

	public void setCurrentBoard(String currentBoard) {
	    // Drops everything from the first " (" on, so "Board A (1.2)" is stored as "Board A"; a
	    // name without " (" is kept whole, and a null argument throws.
	    int index = currentBoard.indexOf(" (");
        if ((index != -1) && (index < currentBoard.length())) {
            this.currentBoard = currentBoard.substring(0, index);
        } else {
            this.currentBoard = currentBoard;
        }

	    // The dependance is passed this model, so the field has to be set before this call.
	    boardDependance.updateCapability(this);
	}

	public String getCurrentBoard() {
		return currentBoard;
	}
	
	//Get latest version BoardInfo by boardinfo that has low version
    public BoardInfo getLatestBoardInfo() {
        BoardInfo currentBoardInfo = getCurrentBoardInfo();
        if (currentBoardInfo != null) {
            String currentBoardId = currentBoardInfo.getBoardItem().getId();
            // Collects every registry board with the same id as the current one, sorts them with
            // boardInfoComparator reversed, and takes the first, which is the one the comparator
            // ranks highest; if none match, the current info is returned.
            return BoardRegistry.getInstance().getBoardList().stream()
                                .filter(info ->  info.getBoardItem().getId().equals(currentBoardId))
                                .sorted(boardInfoComparator.reversed())
                                .findFirst().orElse(currentBoardInfo);
        }
        // Reached when neither lookup in getCurrentBoardInfo resolves currentBoard.
        return null;
	}
    
    public void serializeModel(Memento rootMemento) {
    	Memento mgeneral = rootMemento.getChild(MEMENTO_GENERAL);
    	if (mgeneral != null) {
    		// The device value is written only when its option node already exists; unlike the
    		// board node, it is never created here.
    		Memento mdevice = mgeneral.getChild(MEMENTO_OPTION, MEMENTO_DEVICE);
    		if (mdevice != null) {
    			mdevice.putString(MEMENTO_VALUE, currentDevice);
    		}
    		
        	// With no resolved BoardInfo, getBoardIdKey falls back to the raw currentBoard string.
        	String currentBoardIdKey = getBoardIdKey(getCurrentBoardInfo());
        	
        	Memento mboard = mgeneral.getChild(MEMENTO_OPTION, MEMENTO_BOARD);
        	if (mboard != null) {
        	    mboard.putString(MEMENTO_VALUE, currentBoardIdKey);
        	} else {
        	    //The board memento does not exist yet, so create it
        	    Memento mboardNew = new Memento(MEMENTO_OPTION, MEMENTO_BOARD);
        	    mboardNew.putString(MEMENTO_VALUE, currentBoardIdKey);
        	    mgeneral.putChild(mboardNew);
        	}
    	}
    }
    
    public void deserializeModel(Memento rootMemento, IToolDeserializeTracker tracker) {
    	Memento mgeneral = rootMemento.getChild(MEMENTO_GENERAL);
    	if (mgeneral != null) {
    		Memento mboard = mgeneral.getChild(MEMENTO_OPTION, MEMENTO_BOARD);
    		if (mboard != null) {
    			// For example, a stored "b01 (1.0)" becomes the display key "Board A (1.0)", which
    			// setCurrentBoard then trims to "Board A"; the device option is not read here.
    			setCurrentBoard(getBoardKeyFromId(mboard.getString(MEMENTO_VALUE)));
    		} else {
    			//No board memento: fall back to the custom board
    			BoardInfo customBoard = BoardRegistry.getInstance().getCustomBoard();
    			String boardKey = getBoardKey(customBoard);
    			// This branch leaves currentBoard unchanged and hands the custom board's key, its
    			// target BDF path from the registry and the BoardInfo straight to the dependance.
    			boardDependance.updateBoardInfo(boardKey, BoardRegistry.getInstance().getTargetBDFPath(boardKey), customBoard);
    		}
    	}
    }
    
    public BoardInfo getCurrentBoardInfo() {
    	
        // An exact match against display keys only works for unversioned boards, or while
        // currentBoard still carries a version suffix. A trimmed name such as "Board A" falls
        // through to the name match against the highest-version list.
        BoardInfo bdInfo = getBoardInfo(currentBoard, BoardRegistry.getInstance().getBoardList());
        if (bdInfo != null) {
            return bdInfo;
        } else {
            for (BoardInfo boardInfo : BoardRegistry.getInstance().getHighestVersionBoardList()) {
                if (currentBoard.equals(boardInfo.getBoardItem().getName())) {
                    return boardInfo;
                }
            }
        }
    	
    	return null;
    }
    
    public BoardInfo getBoardInfo(String boardKey, List<BoardInfo> boardList) {
        // Linear scan in which the first match wins; boardKey must be non-null.
        for (BoardInfo boardInfo : boardList) {
            if (boardKey.equals(getBoardKey(boardInfo))) {
                return boardInfo;
            }
        }
        
        return null;
    }
	
	public String getBoardKey(BoardInfo boardInfo) {
		String boardKey = boardInfo.getBoardItem().getName();
    	if (boardInfo.hasVersion()) {
    		// For example, name "Board A" with version "1.2" gives "Board A (1.2)".
    		boardKey = getBoardKey(boardInfo.getBoardItem().getName(), boardInfo.getVersion());
    	}
    	return boardKey;
	}
	
    private String getBoardIdKey(BoardInfo boardInfo) {
        if (boardInfo == null) {
            return currentBoard;
        }
        
        String boardIdKey = boardInfo.getBoardItem().getId();
        if (boardInfo.hasVersion()) {
            // Same format as the display key, but built from the board id.
            boardIdKey =  getBoardKey(boardInfo.getBoardItem().getId(), boardInfo.getVersion());
        }
        return boardIdKey;
    }
    
    private String getBoardKey(String boardName, String boardVersion) {
    	return String.format("%s (%s)", boardName, boardVersion);
    }
    
    private String getBoardKeyFromId(String boardIdKey) {
        // An empty key, or one starting with any of the three custom-board prefixes, maps to the
        // custom user board label without a registry lookup.
        if (boardIdKey.isEmpty() || isUserBoard(boardIdKey)) {
            return Messages.BoardPage_CusetomUserBoard;
        }
        
        for (BoardInfo boardInfo : BoardRegistry.getInstance().getBoardList()) {
            if (getBoardIdKey(boardInfo).equals(boardIdKey)) {
                return getBoardKey(boardInfo);
            }
        }
        
        // An id key not found in the registry is returned unchanged, and setCurrentBoard will then
        // trim it.
        return boardIdKey;
    }
    
    private boolean isUserBoard(String selectedBoard) {
        if (selectedBoard.startsWith(Messages.BoardPage_CustomBoardJpUTF8) 
                || selectedBoard.startsWith(Messages.BoardPage_CustomBoardJpSJIS) 
                || selectedBoard.startsWith(Messages.BoardPage_CustomBoardEn)) {
            return true;
        }
        
        return false;
    }

}
