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

/**
 * SettingFileUtility is utility class to create setting XML file
 *
 */
public class SettingFileUtility {

    /**
     * Settings are stored as type/id children of an rtos root in rtos_setting.xml under the
     * project setting path.
     */
    private static final String RTOS_SETTING = "/rtos_setting.xml";
    private static final String ROOT = "rtos";

    /**
     * Read stored setting data from XML file
     *
     * @param project
     * @param type
     * @param id
     * @return Node component by type and id
     */
    public static Memento readData(ISMCProject project, String type, String id) {
        // Null when the file is missing, fails to load, or has no child with this type and id.
        Memento rootMemento = SettingFileUtility.readFile(project);
        if (rootMemento == null) {
            return null;
        }
        return rootMemento.getChild(type, id);
    }

    /**
     * Write data to XML file
     *
     * @param project
     * @param nodeMemento
     * @return result
     */
    public static boolean writeData(ISMCProject project, Memento nodeMemento) {
        if (nodeMemento == null) {
            return false;
        }
        // An unloadable existing file is replaced by a new root, so its other nodes are lost on
        // save.
        Memento rootMemento = SettingFileUtility.readFile(project);
        if (rootMemento == null) {
            rootMemento = new Memento(ROOT);
        }
        // check node is already exist or not. If exist, remove old data.
        for (Memento child : rootMemento.getChildren()) {
            // Keeps one node per type and id. The old node is removed before the new one is added,
            // and the loop stops right after removeChild.
            if (child.getType().equals(nodeMemento.getType()) && child.getId().equals(nodeMemento.getId())) {
                rootMemento.removeChild(nodeMemento.getType(), nodeMemento.getId());
                break;
            }
        }

        //Add new data
        rootMemento.putChild(nodeMemento);

        //Save it to XML file
        try {
            // The setting folder is not created here. If it is missing, opening the stream fails
            // and false is returned.
            File file = FileUtility.getProjectSettingPath(project).append(RTOS_SETTING).toFile();

            try (Writer mementoWriter = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                Memento.save(mementoWriter, rootMemento);
                mementoWriter.flush();
                mementoWriter.close();
            }
            return true;
        } catch (Exception e) {
            RTOSConfiguratorPlugin.logException(e);
            return false;
        }
    }

    /**
     * Read XML file
     * @param project
     * @return Memento
     */
    private static Memento readFile(ISMCProject project) {
        Memento xml = null;
        File file = FileUtility.getProjectSettingPath(project).append(RTOS_SETTING).toFile();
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
}
