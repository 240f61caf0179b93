package com.velrator.smc.tools.swcomponent.code.event;

import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 * 
 * This class display the information that the user configurations is generating
 * from <b>SMC by pin Tool</b>.<br>
 * In the process of generating, this event send with data include: <br>
 * <ul>
 * <li>SMC Project target for component is generated.</li>
 * It is denoted by <b>smcProject</b> key</li>
 * </li>
 * <li>ID of target smc project</li>
 * </li>
 * <li>GenerationSetting: The user code generation settings for user's pin
 * configuration.</li>
 * It is denoted by <b>GenerationSetting</b> key</li>
 * </li>
 * <li>Configuration: The target user's pin configuration.</li>
 * It is denoted by <b>targetConfiguration</b> key</li>
 * </li>
 * <li>File: The user configuration file target.</li>
 * It is denoted by <b>targetfile</b> key</li>
 * </li>
 * </ul>
 */
public class SynConfigurationFileGeneratingEvent extends Event {

    /**
     * The target configuration event topic.
     * 
     */
    public final static String topic = "com/velrator/smc/swcomponent/syn/ConfigurationFileGenerating";

    /**
     * The target configuration key.
     * 
     */
    public final static String targetConfiguration = "Configuraiton";

    /**
     * The generation options in code generator process.
     * 
     */
    public final static String generationOptions = "GenerationSetting";

    /**
     * The target file key.
     * 
     */
    public final static String targetfile = "File";

    /**
     * The target smc project key.
     * 
     */
    public final static String smcProject = "Project";

    /**
     * The project id is stored as the decimal text of project.hashCode(). No getter exposes it, so
     * listeners read it with getProperty and the key "ProjectId".
     */
    private final static String smcProjectId = "ProjectId";

    /**
     * Private, so instances come only from createEvent, and each property always holds the type
     * its getter casts to.
     */
    private SynConfigurationFileGeneratingEvent(String topic, Map<String, ?> properties) {
        super(topic, properties);
    }

    /**
     * The static method that to send event when <b>SMC by pin Tool</b> is
     * generating code for user's pin configuration.<br>
     * The information including generation setting, target configuration, the
     * target file, target smc project is dispatched.
     * 
     * @param project
     *            This argument is the target smc project.
     * @param gs
     *            The parameter denotes the generation setting to send when
     *            generating code for user's pin configuration.
     * @param config
     *            The target configuration for generating process
     * @param file
     *            The parameter denotes the target file to
     *            send when configuration file generating.
     */
    public static void sendEvent(ISMCProject project, IGenerationSetting gs, IConfiguration config,
            IFile file) {
        // The event is fully built before it reaches EventAdminUtility, so a null project throws
        // here and nothing is sent.
        Event e = createEvent(project, gs, config, file);
        EventAdminUtility.sendEvent(e);
    }

    private static Event createEvent(ISMCProject project, IGenerationSetting gs,
            IConfiguration config, IFile file) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(SynConfigurationFileGeneratingEvent.targetConfiguration, config);
        map.put(SynConfigurationFileGeneratingEvent.generationOptions, gs);
        map.put(SynConfigurationFileGeneratingEvent.targetfile, file);
        map.put(SynConfigurationFileGeneratingEvent.smcProject, project);
        // Example: a hashCode() of -42 gives the id "-42". Hash codes need not be unique, so two
        // projects can share an id.
        map.put(SynConfigurationFileGeneratingEvent.smcProjectId, Integer.valueOf(
                project.hashCode()).toString());
        return new SynConfigurationFileGeneratingEvent(SynConfigurationFileGeneratingEvent.topic,
                map);
    }

    /**
     * The information that give detailed options of generation process for
     * module which is included in the user pin configuration.<br>
     * 
     * @return IGenerationSetting The generation setting for this generation
     *         process.
     */
    public IGenerationSetting getGenerationSetting() {
        // Returns null when sendEvent was given a null setting.
        return (IGenerationSetting) this.getProperty(SynConfigurationFileGeneratingEvent.generationOptions);
    }

    /**
     * The information that is the target configuration of this generating
     * process.
     * 
     * @return IConfiguration The target configuration is used in this
     *         generation process.
     */
    public IConfiguration getConfiguration() {
        // The key value "Configuraiton" is the same in the other configuration events, so one
        // lookup serves all of them.
        return (IConfiguration) this.getProperty(SynConfigurationFileGeneratingEvent.targetConfiguration);
    }

    /**
     * The information that is the target file of this generating
     * process.
     * 
     * @return IFile The target file is used in this
     *         generation process.
     */
    public IFile getFile() {
        return (IFile) this.getProperty(SynConfigurationFileGeneratingEvent.targetfile);
    }

    /**
     * The information that to know which smc project is generated.
     * 
     * @return ISMCProject The target smc project for generation process.
     */
    public ISMCProject getProject() {
        return (ISMCProject) this.getProperty(SynConfigurationFileGeneratingEvent.smcProject);
    }
}
