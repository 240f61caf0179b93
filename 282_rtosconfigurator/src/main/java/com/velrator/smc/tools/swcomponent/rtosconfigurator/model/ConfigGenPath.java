/*
 * Holds the generation paths read from one configgenpath element: plain path entries and
 * per-library path lists. The constructor reads the keepSetting attribute, then walks the child
 * elements in document order. Each path child is both recorded and appended to folderPath. Each
 * library child is stored as folderPath joined with its text, so a library entry sees only the
 * path children that come before it. Unmatched tags go to parseFilter.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * ConfigGenPath model
 */
public class ConfigGenPath extends AbstractBaseNodeModel {

    private Collection<String> path = new LinkedList<>();
    private Map<String, List<String>> libsPath = new HashMap<>();
    /**
     * Starts empty and grows with every path child and is never reset, so path children a then b
     * give the prefix a/b.
     */
    private IPath folderPath = Path.fromOSString("");

    /**
     * ConfigGenPath
     * 
     * @param element     element
     */
    public ConfigGenPath(Element element) {
        // keep/parts/toolchain
        parseAttribute(element);
        NodeList nodeList = element.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node configGenNode = nodeList.item(i);
            if (configGenNode.getNodeType() == Node.ELEMENT_NODE) {
                Element configGenElement = (Element) configGenNode;
                switch (configGenElement.getTagName()) {
                case "path":
                    addPath(configGenElement.getTextContent());
                    folderPath = folderPath.append(configGenElement.getTextContent());
                    break;
                // The two kernel tags are aliases: either tag stores the same joined path under
                // both keys. For example, prefix a with text k puts a/k in both the
                // FreeRTOS_kernel and AWS_kernel lists.
                case "FreeRTOS_kernel":
                case "AWS_kernel":
                    addLibsPath("FreeRTOS_kernel", configGenElement.getTextContent());
                    addLibsPath("AWS_kernel", configGenElement.getTextContent());
                    break;
                // Both spellings are stored under both keys, so a lookup by either name finds the
                // path.
                case "AWS_ggd":
                case "AWS_gdd":
                    addLibsPath("AWS_gdd", configGenElement.getTextContent());
                    addLibsPath("AWS_ggd", configGenElement.getTextContent());
                    break;
                case "AWS_tcp_ip":
                case "AWS_mqtt":
                case "AWS_secure_socket":
                case "AWS_device_shadow":
                case "FreeRTOS_Application":
                case "Bootloader":
                    addLibsPath(configGenElement.getTagName(), configGenElement.getTextContent());
                    break;
                default:
                    parseFilter(configGenElement.getTagName(), configGenElement);
                    break;
                }

            }

        }
    }

    /**
     * Get directory path
     * 
     * @return path
     */
    public Collection<String> getPaths() {
        return path;
    }

    /**
     * Add directory path
     * 
     * @param file     file
     */
    private void addPath(String file) {
        path.add(file);
    }

    /**
     * Get library path
     * 
     * @return libPath
     */

    public List<String> getLibPaths(String libName) {
        // Matching ignores case and returns the stored list itself, so callers can change it. An
        // unknown name gets a new empty list that is not stored in the map.
        List<String> libPath = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : libsPath.entrySet()){
            if (entry.getKey().equalsIgnoreCase(libName)) {
                libPath = entry.getValue();
            }
        }
        return libPath;
    }

    /**
     * Add library path
     * 
     * @param libsName     library name
     * @param file         file
     */
    private void addLibsPath(String libsName, String file) {
        List<String> lstLibs = new ArrayList<String>();
        String path = folderPath.append(file).toString();

        // containsKey compares exact case, but the loop then adds to every key that is equal
        // ignoring case. A first entry starts a new list under the exact given name.
        if (libsPath.containsKey(libsName)) {
            for (Map.Entry<String, List<String>> entry : libsPath.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(libsName)) {
                    entry.getValue().add(path);
                }
            }
        } else {
            lstLibs.add(path);
            libsPath.put(libsName, lstLibs);
        }
    }
}
