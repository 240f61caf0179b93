package com.velrator.smc.tools.swcomponent.code.event;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 * This class display the information that the user configurations is generating
 * from <b>SMC by pin Tool</b>.<br>
 * In the process of generating, this event send with data include:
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
 * </ul>
 */
public class SynConfigurationGeneratingEvent extends Event {

    /**
     * The target configuration event topic.
     */
    public final static String topic = "com/velrator/smc/swcomponent/syn/ConfigurationGenerating";

    /**
     * The target configuration key.
     */
    public final static String targetConfiguration = "Configuraiton";

    /**
     * The generation options in code generator process.
     */
    public final static String generationOptions = "GenerationSetting";

    /**
     * The target smc project key.
     */
    public final static String smcProject = "Project";

    /**
     * Holds the decimal text of project.hashCode(). For example, a hash of 305419896 gives
     * "305419896". It has no getter, so only a getProperty call with this key reads it.
     */
    private final static String smcProjectId = "ProjectId";

    /**
     * Only createEvent calls this, which keeps every property at the type its getter expects.
     */
    private SynConfigurationGeneratingEvent(String topic, Map<String, ?> properties) {
        super(topic, properties);
    }

    /**
     * The static method that to send event when <b>SMC by pin Tool</b> is generating code for user's pin configuration.<br>
     * The information including generation setting, target configuration, target smc project is dispatched.
     */
    public static void sendEvent(ISMCProject project, IGenerationSetting gs, IConfiguration config) {
        // The event is built first and then sent, so a null project throws in createEvent and no
        // event goes out.
        Event e = createEvent(project, gs, config);
        EventAdminUtility.sendEvent(e);
    }

    private static Event createEvent(ISMCProject project, IGenerationSetting gs,
            IConfiguration config) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(SynConfigurationGeneratingEvent.targetConfiguration, config);
        map.put(SynConfigurationGeneratingEvent.generationOptions, gs);
        map.put(SynConfigurationGeneratingEvent.smcProject, project);
        // Integer.valueOf(...).toString() gives the same text as String.valueOf(int), and negative
        // hash codes keep their minus sign.
        map.put(SynConfigurationGeneratingEvent.smcProjectId, Integer.valueOf(project.hashCode())
                .toString());
        // Uses the same key strings as SynConfigurationGeneratedEvent, so a handler for both
        // topics can read either event with one set of keys.
        return new SynConfigurationGeneratingEvent(SynConfigurationGeneratingEvent.topic, map);
    }

    /**
     * The information that give detailed options of generation process for
     * module which is included in the user pin configuration.<br>
     */
    public IGenerationSetting getGenerationSetting() {
        return (IGenerationSetting) this.getProperty(SynConfigurationGeneratingEvent.generationOptions);
    }

    /**
     * The information that is the target configuration of this generating
     * process.
     */
    public IConfiguration getConfiguration() {
        // Returns null when sendEvent was given a null configuration.
        return (IConfiguration) this.getProperty(SynConfigurationGeneratingEvent.targetConfiguration);
    }

    /**
     * The information that to know which smc project is generated.
     * @return ISMCProject The target smc project for generation process.
     */
    public ISMCProject getProject() {
        return (ISMCProject) this.getProperty(SynConfigurationGeneratingEvent.smcProject);
    }
}
