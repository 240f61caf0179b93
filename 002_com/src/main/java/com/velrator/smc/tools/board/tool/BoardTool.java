/*
 * Board tool that builds the project's BoardModel and records the platform id as its current
 * device. The model is registered in BoardService for other views, and serialization and
 * deserialization go through it. initialize must run before disposeModel or the serialize methods,
 * because it creates boardModel. Through getAdapter, a BoardSupplier reads the board name back
 * from a project memento.
 */
package com.velrator.smc.tools.board.tool;

import com.velrator.smc.service.platform.IBoardSource;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.ISmcTool;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.board.model.BoardModel;
import com.velrator.smc.tools.board.page.BoardService;
import com.velrator.smc.ui.utils.SmcSupport;

import www.velrator.smc.tools.board.util.PlatformInfoUtil;

/**
 * @brief This class is used to create and get device information to show in
 * GUI.
 * 
 *
 */
public class BoardTool implements ISmcTool {
    public static final String TOOL_ID = "Device";

    /**
     * Inner class, so each supplier reads the enclosing tool's project and boardModel rather than
     * holding copies.
     */
    private class BoardSupplier implements IBoardSource {
        /**
         * Reads the board name from the 'board' section of the memento and
         * sets it to the BoardModel.
         */
        public void readMemento(Memento root) {
            //If current workbench is not running, just ignore.
            if(!PlatformInfoUtil.isWorkbenchRunning())
            {
                return;
            }

            // Both fields are null until initialize runs, so reading before then does nothing.
            if ((boardModel == null) || (project == null))
                return;

            //set board name to BoardModel when the board name is retrieved from memento.
            if(!project.equals(SmcSupport.getActiveProject()))
            {
                String boardName = getBoardName(root);
                // An empty name, as when the memento has no "board" child, leaves the current
                // board unchanged.
                if(!boardName.isEmpty())
                {
                    boardModel.setCurrentBoard(boardName);
                }
            }

        }

        private String getBoardName(Memento root) {
            Memento devices = root.getChild("board");

            if (devices != null)
                return devices.getString("display");

            return "";
        }

        @Override
        public void fillMemento(Memento root) {
            // do nothing
        }
    }

    private ISMCProject project;
    private BoardModel boardModel;

    public BoardTool() {
        // do nothing
    }

    @Override
    public <T> T getAdapter(Class<T> adapter) {

        if (adapter == IBoardSource.class) {
            // A new supplier is created on every call. Any other adapter type gets null.
            return (T) new BoardSupplier();
        }

        return null;
    }

    @Override
    public String getId() {
        return TOOL_ID;
    }

    @Override
    public boolean isSupport(ISMCProject project) {
        return true;
    }

    @Override
    public void initialize(ISMCProject project) {
        this.project = project;

        // A new model replaces any earlier one each time initialize is called.
        boardModel = new BoardModel(project);
        
        //Set Current Device
        IPlatformServiceEntry platformEntry = PlatformInfoUtil.getPlatformServiceEntry(project);
        // When there is no platform entry or platform, the current device is left unset.
        if(platformEntry != null)
        {
            IPlatform platform = platformEntry.getPlatform();
            if(platform != null)
            {
                boardModel.setCurrentDevice(platform.getId());
            }
        }
        BoardService.addBoardModel(project, boardModel);
    }

    @Override
    public void disposeModel() {
        BoardService.removeBoardModel(project);
        // Reads the boardModel field, so it fails if initialize never ran.
        boardModel.releaseBoardDependance();
    }

    @Override
    public void serializeModel(Memento rootMemento) {
        boardModel.serializeModel(rootMemento);
    }

    @Override
    public void fullSerializeModel(Memento rootMemento) {
        // Full serialization writes exactly what serializeModel writes.
        boardModel.serializeModel(rootMemento);
    }

    @Override
    public IToolDeserializeTracker testDeserializeModel(Memento memento) {
        // The memento is not inspected; a fresh tracker that always reports a match is returned.
        return new BoardDeserializeTracker();
    }

    @Override
    public void deserializeModel(Memento rootMemento,
            IToolDeserializeTracker tracker) {
        boardModel.deserializeModel(rootMemento, tracker);
    }

    @Override
    public void checkupModel() {
        // do nothing
    }

    @Override
    public void startMonitorModel() {
        // do nothing
    }

    @Override
    public void stopMonitorModel() {
        // do nothing
    }
}
