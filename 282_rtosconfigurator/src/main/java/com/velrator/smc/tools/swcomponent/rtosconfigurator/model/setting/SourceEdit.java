/*
 * Models one source-edit entry: a target file, lists of key and data strings, a count of items to
 * remove and a JavaScript function text. The element constructor dispatches each direct child
 * element by tag name. Repeated key and data tags are collected in document order, and any other
 * tag is passed with its element to the inherited parseFilter. The second constructor builds the
 * same model directly from given values.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.AbstractBaseNodeModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SourceEdit extends AbstractBaseNodeModel {

    private String file;
    private Collection<String> keys;
    private Collection<String> datas;
    private int removeNumber;
    private String jsFunction;

    public SourceEdit(Element nodeElement) {
        super();
        this.keys = new ArrayList<String>();
        this.datas = new LinkedList<String>();
        this.removeNumber = 0;

        NodeList modelList = nodeElement.getChildNodes();

        for (int i = 0; i < modelList.getLength(); i++) {
            Node tmp = modelList.item(i);

            if (tmp.getNodeType() == Node.ELEMENT_NODE) {
                Element elm = (Element) tmp;
                String tagName = elm.getTagName();
                switch (tagName) {
                case "remove":
                    // With several remove tags the last one decides, except that one which cannot
                    // be parsed keeps the value already held.
                    this.setRemoveNumber(elm.getTextContent());
                    break;
                case "javascript":
                    this.setJSFunction(elm.getTextContent());
                    break;
                case "file":
                    this.setFile(elm.getTextContent());
                    break;
                case "key":
                    this.addKey(elm.getTextContent());
                    break;
                case "data":
                    this.addData(elm.getTextContent());
                    break;
                // Any tag name not listed above goes with its element to the inherited
                // parseFilter.
                default:
                    this.parseFilter(tagName, elm);
                    break;
                }
            }
        }
    }

    public SourceEdit(String file, Collection<String> keys, Collection<String> datas, String removeNumber) {
        super();
        this.keys = new ArrayList<String>();
        this.datas = new LinkedList<String>();
        this.removeNumber = 0;

        this.setFile(file);
        // The passed collections replace the empty ones created above, so this object holds and
        // shares the caller's own collections.
        this.keys = keys;
        this.datas = datas;
        this.setRemoveNumber(removeNumber);
    }

    public String getFile() {
        return this.file;
    }

    private void setFile(String file) {
        this.file = file;
    }

    public Collection<String> getKeys() {
        return this.keys;
    }

    private void addKey(String key) {
        this.keys.add(key);
    }

    public int getRemoveNumber() {
        return this.removeNumber;
    }

    /**
     * Text that does not parse, such as "abc" or null, is logged and leaves the previous value,
     * which is 0 for a new object. A negative value such as "-3" is clamped to 0, so the count is
     * never below zero.
     */
    private void setRemoveNumber(String remove) {
        try {
            this.removeNumber = Integer.parseInt(remove);
        } catch (Exception e) {
            RTOSConfiguratorPlugin.log("SourceEdit: Could not parse remove value to number");
        }
        if (this.removeNumber < 0) {
            this.removeNumber = 0;
        }
    }

    public Collection<String> getData() {
        return this.datas;
    }

    private void addData(String data) {
        this.datas.add(data);
    }

    private void setJSFunction(String jsFunction) {
        this.jsFunction = jsFunction;
    }

    public String getJSFunction() {
        return this.jsFunction;
    }
}
