/*
 * Base of a tree of configuration nodes whose id, parentID, name and display come from XML
 * attributes. After unmarshalling, initialize links a node to its parent and configuration and
 * registers it by id in a map shared across the model; postInitialize then walks the child list
 * recursively. Subclasses such as ChannelInfo fill getChild() themselves. notifyListener calls
 * each registered listener with this node.
 */
package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Activator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

public class BaseNodeModel {
    @XmlAttribute(name = "id")
    protected String id;
    
    @XmlAttribute(name = "parentID")
    protected String parentID;
    
    @XmlAttribute(name = "name")
    protected String name;
    
    @XmlAttribute(name = "display")
    protected String display;
    
    /**
     * Runtime flag excluded from XML binding; it is set and read only through its accessors.
     */
    @XmlTransient
    private boolean isChildOfAnotherNode;
    
    private BaseNodeModel parent;
    private List<BaseNodeModel> childList = new ArrayList<BaseNodeModel>();
    private List<INodeUpdatedEventListener> updatedEventListenerList = new ArrayList<INodeUpdatedEventListener>();
    
    protected IConfiguration configuration;
    
    /**
     * Map shared by the nodes of one model, keyed by id; the first node registered under an id
     * keeps the entry.
     */
    protected Map<String, BaseNodeModel> nodeModelIdsInfo;
    
    public void initialize(IConfiguration configuration, BaseNodeModel parent, Map<String, BaseNodeModel> nodeModelMap) {
        
        this.parent = parent;
        this.configuration = configuration;
        this.nodeModelIdsInfo = nodeModelMap;
        
        // save reference
        if (nodeModelIdsInfo != null) {
            // Nodes with a null or empty id are never registered. A second node whose id is
            // already present is only logged, so lookups keep returning the first node.
            if (id != null && !id.isEmpty()) {
                BaseNodeModel one = nodeModelMap.get(id);
                if (one != null) {
                    Activator.log("Duplicated id detected: " + id);
                } else {
                    nodeModelIdsInfo.put(id, this);
                }
            }
        }
    }
    
    /**
     * Visits children depth-first; the base version does no work of its own beyond calling each
     * child.
     */
    public void postInitialize(Map<String, BaseNodeModel> nodeModelMap) {
        childList.forEach(child -> {
            child.postInitialize(nodeModelMap);
        });
    }
    
    public String getName()
    {
        // if node don't have name then set name equal to display
        if (name == null) {
            // name is overwritten with display on the first call. toString reads name directly, so
            // it returns null until getName has filled it in.
            name = display;
        }
        
        return name;
    }
    
    public String getId() {
        return id;
    }
    
    public BaseNodeModel getParent() {
        return parent;
    }
    
    public List<BaseNodeModel> getChild() {
        return childList;
    }
    
    /**
     * Base nodes carry no expression, so this returns null unless a subclass overrides it.
     */
    public String getExpressionValue() {
        return null;
    }
    
    public boolean isChildOfAnotherNode() {
        return isChildOfAnotherNode;
    }
    
    public void setChildOfAnotherNode(boolean isChildOfAnotherNode) {
        this.isChildOfAnotherNode = isChildOfAnotherNode;
    }
    
    public void notifyListener() {
        // Listeners are called in registration order, each with this node as the argument.
        updatedEventListenerList.forEach(listener ->{
            listener.nodeUpdated(this);
        });
    }
    
    public void addListener(INodeUpdatedEventListener listener) {
        updatedEventListenerList.add(listener);
    }

    public void removeListener(INodeUpdatedEventListener listener) {
        updatedEventListenerList.remove(listener);
    }
    
    @Override
    public String toString() {
        return name;
    }
}
