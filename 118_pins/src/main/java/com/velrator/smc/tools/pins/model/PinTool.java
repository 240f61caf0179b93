/*
 * Connects the pin tool to the project lifecycle and to code generation. initialize(ISMCProject)
 * sets the project, and deserialization looks up the pin allocator from PinAllocatorService. That
 * allocator then serves serialization, board data, globals, file listing and code generation, each
 * of which does nothing or returns empty while none is held. deserializeModel records the tracker
 * and memento, and checkupModel later uses them to run either the initialize handler or the
 * platform-change synchronization handler. Event handlers live in a static list shared by all
 * instances; they are registered once and removed only when exactly one allocator remains.
 */
package com.velrator.smc.tools.pins.model;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.platform.IBoardSource;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.ISmcTool;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.PinAllocatorService;
import com.velrator.smc.tools.pins.board.PinBoardSource;
import com.velrator.smc.tools.pins.eventhandler.BuildEventHandler;
import com.velrator.smc.tools.pins.eventhandler.PinInitializeEventHandler;
import com.velrator.smc.tools.pins.eventhandler.PinPlatformChangeLoadHandler;
import com.velrator.smc.tools.pins.eventhandler.PinPlatformChangeReleaseHandler;
import com.velrator.smc.tools.pins.eventhandler.SynPlatformChangedEventHandler;
import com.velrator.smc.tools.pins.util.BoardInfoUtil;
import com.velrator.smc.utility.AbstractEventHandler;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.SubMonitor;

/**
 * The Class PinTool.
 *
 */
public class PinTool implements ISmcTool, IFileSource {

    /** The event handlers. */
    private static List<AbstractEventHandler> eventHandlers;

    /** The Constant TOOL_ID. */
    public static final String TOOL_ID = "Pin";

    /** The Constant CUSTOM_USER_BOARD. */
    public static final String CUSTOM_USER_BOARD = "Custom User Board"; //$NON-NLS-1$

    /** The project. */
    private ISMCProject project;

    /** The allocator. */
    private IPinAllocator allocator;

    /** The tracker. */
    private IToolDeserializeTracker tracker;

    /** The encode. */
    private String encode;

    /** The generate path. */
    private IPath generatePath;

    /** The pre generate path. */
    private IPath preGeneratePath;

    /** The root memento. */
    private Memento rootMemento;

    /** The pin board source. */
    private IBoardSource pinBoardSource;

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.utility.IAdaptable#getAdapter(java.lang.Class)
     */
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        // The tool itself acts as its file source. The board source is created on first request
        // with the allocator held at that time and is reused afterwards.
        if (adapter == IFileSource.class) {
            return adapter.cast(this);
        }

        if (adapter == IBoardSource.class) {
            if (pinBoardSource == null) {
                pinBoardSource = new PinBoardSource(allocator);
            }
            return adapter.cast(pinBoardSource);
        }

        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.service.project.ISmcTool#getId()
     */
    @Override
    public String getId() {
        return PinTool.TOOL_ID;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.service.project.ISmcTool#isSupport(com.velrator.smc.service.project.ISMCProject)
     */
    @Override
    public boolean isSupport(ISMCProject project) {
        // Every project is supported; the argument is not consulted.
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.service.project.ISmcTool#initialize(com.velrator.smc.service.project.ISMCProject)
     */
    @Override
    public void initialize(ISMCProject project) {
        // Must run before deserialization, because the allocator lookup and the event handlers all
        // use this field.
        this.project = project;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.service.project.ISmcTool#disposeModel()
     */
    @Override
    public void disposeModel() {
        // Releases the project's allocator in the shared service; this instance's allocator field
        // is left unchanged.
        PinAllocatorService.releaseAllocator(project);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.service.project.ISmcTool#serializeModel(com.velrator.smc.service.serialize.Memento)
     */
    @Override
    public void serializeModel(Memento rootMemento) {
        // Nothing is written when no allocator was looked up or the lookup failed.
        if (allocator != null) {
            allocator.getPinSerializer().save(rootMemento);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.service.project.ISmcTool#fullSerializeModel(com.velrator.smc.service.serialize.Memento)
     */
    @Override
    public void fullSerializeModel(Memento rootMemento) {

        // Full serialization goes to the platform-change release handler instead of the
        // allocator's serializer.
        PinPlatformChangeReleaseHandler.handleEvent(this.project, rootMemento);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.service.project.ISmcTool#testDeserializeModel(com.velrator.smc.service.serialize.Memento)
     */
    @Override
    public IToolDeserializeTracker testDeserializeModel(Memento memento) {
        // Refreshes the allocator field; a failed lookup yields no tracker at all.
        getPinAllocator(project);
        if (allocator == null) {
            return null;
        }
        return new PinDeserializeTracker(allocator, memento);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.service.project.ISmcTool#deserializeModel(com.velrator.smc.service.serialize.Memento,
     * com.velrator.smc.service.project.IToolDeserializeTracker)
     */
    @Override
    public void deserializeModel(Memento rootMemento, IToolDeserializeTracker tracker) {
        // Stored before the allocator lookup so checkupModel still sees them when the lookup fails
        // and this method returns early.
        this.tracker = tracker;
        this.rootMemento = rootMemento;
        getPinAllocator(project);
        if (allocator == null) {
            return;
        }

        // A null tracker means a plain load: saved pin settings are read, then board defaults are
        // applied from the board description file. A non-null tracker routes to the
        // platform-change load handler instead.
        if (tracker == null) {
            allocator.getPinSerializer().load(rootMemento);
            String boardPath = BoardInfoUtil.getBoardBDFPath(project);
            Memento root = null;
            // Skipped when no board path is known or when the board is the custom user board,
            // which has no description file to read.
            if ((boardPath != null) && !boardPath.isEmpty() && !CUSTOM_USER_BOARD.equals(boardPath)) {
                // The reader is closed automatically. A read failure is only logged, so root stays
                // null and no board defaults are applied.
                try (Reader reader = new InputStreamReader(new FileInputStream(boardPath), "UTF-8")) {
                    root = Memento.load(reader);

                } catch (IOException e) {
                    PAPlugin.logException(e);

                }
            }
            if (root != null) {
                // Goes through getAdapter so the board source is created here, with the allocator
                // just looked up, if nothing requested it earlier.
                getAdapter(IBoardSource.class).readDefaultMemento(root);
            }

        } else {
            PinPlatformChangeLoadHandler.handleEvent(this.project, rootMemento);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.service.project.ISmcTool#checkupModel()
     */
    @Override
    public void checkupModel() {
        // No tracker means a plain load. Initialization runs with the memento kept by
        // deserializeModel, and both fields are left as they are.
        if (tracker == null) {
            PinInitializeEventHandler.handleEvent(this.project, rootMemento);
            return;
        }
        // A tracker of any other type is ignored and the fields stay set.
        if (!PinDeserializeTracker.class.isInstance(tracker)) {
            return;
        }
        SynPlatformChangedEventHandler.handleEvent(this.project,
                PinDeserializeTracker.class.cast(tracker).getRootMemento());
        // Clearing both fields makes a later checkupModel take the no-tracker branch.
        tracker = null;
        rootMemento = null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.service.project.ISmcTool#startMonitorModel()
     */
    @Override
    public void startMonitorModel() {
        registerEventHandlers();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.service.project.ISmcTool#stopMonitorModel()
     */
    @Override
    public void stopMonitorModel() {
        // The handlers are shared by every instance. They are removed only when the service
        // reports exactly one allocator; any other count leaves them registered.
        if (PinAllocatorService.getAllocatorCount() == 1) {
            unregisterEventHandlers();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.content.IFileSource#initialize(com.velrator.smc.content.IGenerationSetting)
     */
    @Override
    public void initialize(IGenerationSetting setting) {
        // Must precede getFiles and generate, which read these paths and this encoding.
        this.encode = setting.getEncode();
        this.generatePath = setting.getGeneratePath();
        this.preGeneratePath = setting.getPreGeneratePath();
        if (allocator != null) {
            // The output generation date reaches the allocator only if one is already held.
            allocator.setOutputGenDate(setting.getOutputGenDate());
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.content.IFileSource#getGlobals()
     */
    @Override
    public Collection<Global> getGlobals() {
        // Without an allocator, an empty immutable list is returned instead of null.
        if (allocator != null) {
            return allocator.genPinGlobals();
        }
        return Collections.emptyList();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.content.IFileSource#getFiles()
     */
    @Override
    public Collection<IFile> getFiles() {
        if (allocator != null) {
            return allocator.genPinCodeFiles(generatePath);
        }
        return Collections.emptyList();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.content.IFileSource#generate(com.velrator.smc.content.Globals,
     * org.eclipse.core.runtime.SubMonitor)
     */
    @Override
    public void generate(Globals globals, SubMonitor subProgress) {
        // Uses the paths and encoding stored by initialize(IGenerationSetting).
        if (allocator != null) {
            allocator.generatePinCodes(globals.getGlobals(), generatePath, preGeneratePath, encode);
        }
    }

    /**
     * Looks up the allocator for the project and stores it, or null on failure.
     *
     * @param project the project
     */
    private void getPinAllocator(ISMCProject project) {
        // On IOException the field is reset to null, which every caller checks before using it.
        try {
            allocator = PinAllocatorService.getAllocator(project);
        } catch (IOException e) {
            allocator = null;

            PAPlugin.logException(e);
        }
    }

    /**
     * Register event handlers.
     */
    private static void registerEventHandlers() {
        // A non-empty list means the handlers are already registered, so repeated starts from any
        // instance add nothing.
        if (PinTool.eventHandlers == null) {
            PinTool.eventHandlers = new ArrayList<>();
        }

        if (!PinTool.eventHandlers.isEmpty()) {
            return;
        }

        PinTool.eventHandlers.add(new BuildEventHandler());

        // Each handler registers with the plugin bundle's context.
        PinTool.eventHandlers.forEach(handler -> handler.register(PAPlugin.getDefault().getBundle().getBundleContext()));
    }

    /**
     * Unregister event handlers.
     */
    private static void unregisterEventHandlers() {
        if (PinTool.eventHandlers == null) {
            return;
        }

        // After unregistering each handler the list is dropped, so the next registerEventHandlers
        // starts from scratch.
        PinTool.eventHandlers.forEach(AbstractEventHandler::unregister);
        PinTool.eventHandlers.clear();
        PinTool.eventHandlers = null;
    }
}
