package com.velrator.smc.tools.swcomponent.rtosconfigurator.utility;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.IPath;

/**
 * The RTOSPropertySettingUtility class
 *
 */
public class RTOSPropertySettingUtility {
    private RTOSPropertySettingUtility() {
    }

    /**
     * Settings live in properties/properties.xml under the RTOS project setting path, as
     * setting-type children of an rtos root.
     */
    private static final String PROPERTY_PATH = "properties/properties.xml";
    private static final String ROOT = "rtos";
    private static final String SETTING_TYPE = "setting";
    private static final String SETTING_VALUE = "value";

    /**
     * Get string value from the RTOS properties setting map
     * 
     * @param project
     * @return string which contains value
     */
    public static String getValue(ISMCProject project, String key) {
        return RTOSPropertySettingUtility.getValue(project.getPath(), key);
    }

    /**
     * Get string value from the RTOS properties setting map
     * 
     * @param projectPath
     * @return string which contains value
     */
    public static String getValue(IPath projectPath, String key) {
        Memento rootMemento = RTOSPropertySettingUtility.readFile(projectPath);
        if (rootMemento == null) {
            return "";
        }

        // The key matches any child ID, ignoring case and type. An empty string is returned when
        // the file is missing, unreadable or lacks the key.
        for (Memento child : rootMemento.getChildren()) {
            if (child.getId().equalsIgnoreCase(key)) {
                return child.getString(RTOSPropertySettingUtility.SETTING_VALUE);
            }
        }

        return "";
    }

    /**
     * Set new value with a key for the RTOS properties setting map.
     * 
     * @param key
     * @param value
     */
    public static void addValue(ISMCProject project, String key, String value) {
        RTOSPropertySettingUtility.addValue(project.getPath(), key, value);
    }

    /**
     * Set new value with a key for the RTOS properties setting map.
     * 
     * @param key
     * @param value
     */
    public static void addValue(IPath projectPath, String key, String value) {
        // A missing or unparseable file starts a fresh root, so the write replaces the old file
        // with one holding only this setting.
        Memento rootMemento = RTOSPropertySettingUtility.readFile(projectPath);
        if (rootMemento == null) {
            rootMemento = new Memento(ROOT);
        }
        // An existing setting with this key is updated in place rather than duplicated.
        Memento child = rootMemento.getChild(SETTING_TYPE, key);
        if (child == null) {
            child = new Memento(SETTING_TYPE, key);
            rootMemento.putChild(child);
        }

        child.putString(SETTING_VALUE, value);

        writeFile(projectPath, rootMemento);

    }

    /**
     * Remove a setting by key from RTOS properties setting map.
     *
     * @param key
     * @return successful or not
     */
    public static boolean removeSetting(ISMCProject project, String key) {
        return RTOSPropertySettingUtility.removeSetting(project.getPath(), key);
    }

    /**
     * Remove a setting by key from RTOS properties setting map.
     *
     * @param key
     * @return successful or not
     */
    public static boolean removeSetting(IPath projectPath, String key) {
        Memento rootMemento = RTOSPropertySettingUtility.readFile(projectPath);
        if (rootMemento == null) {
            return false;
        }
        // The file is rewritten only when a setting was actually removed.
        Memento child = rootMemento.getChild(SETTING_TYPE, key);
        if (child == null) {
            return false;
        }

        rootMemento.removeChild(SETTING_TYPE, key);
        writeFile(projectPath, rootMemento);
        return true;

    }

    /**
     * Check a key has already been in the RTOS properties setting map.
     *
     * @param key
     * @return exist or not exist
     */
    public static boolean containKey(ISMCProject project, String key) {
        return RTOSPropertySettingUtility.containKey(project.getPath(), key);
    }

    /**
     * Check a key has already been in the RTOS properties setting map.
     *
     * @param key
     * @return exist or not exist
     */
    public static boolean containKey(IPath projectPath, String key) {
        Memento rootMemento = RTOSPropertySettingUtility.readFile(projectPath);
        if (rootMemento == null) {
            return false;
        }

        for (Memento child : rootMemento.getChildren()) {
            // key must not be null. IDs are compared ignoring case, as in getValue.
            if (key.equalsIgnoreCase(child.getId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Read rtos properties setting file
     *
     * @return RTOS properties setting map
     */
    private static Memento readFile(IPath projectPath) {
        // Returns null both when the file is absent and when loading fails; a load failure is only
        // logged.
        Memento xml = null;
        File file = FileUtility.getRtosProjectSettingPath(projectPath).append(PROPERTY_PATH).toFile();
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            xml = Memento.load(reader);
        } catch (Exception e) {
            RTOSConfiguratorPlugin.logException(e);
        }
        return xml;
    }

    /**
     * Write rtos properties setting file
     *
     * @param projectPath
     * @param root
     */
    private static void writeFile(IPath projectPath, Memento root) {
        try {
            File file = FileUtility.getRtosProjectSettingPath(projectPath).append(PROPERTY_PATH).toFile();
            // Parent folders are created so that the first write into a new project succeeds.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            // Write errors are logged, not thrown, so callers cannot tell that a save failed.
            try (Writer mementoWriter = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                Memento.save(mementoWriter, root);
                mementoWriter.flush();
            }
        } catch (Exception e) {
            RTOSConfiguratorPlugin.logException(e);
        }
    }

}
