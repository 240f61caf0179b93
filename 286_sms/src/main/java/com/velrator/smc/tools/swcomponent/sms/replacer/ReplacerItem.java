/*
 * Mutable record of one replacement entry. ReplacerParser fills key, type and source through the
 * package-private setters, ReplacerSource.addItem sets the parent, and other code fills value,
 * data type, element and assign item through the public setters.
 */
package com.velrator.smc.tools.swcomponent.sms.replacer;

import com.velrator.smc.tools.swcomponent.sms.assignment.IAssignItem;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.DiagramDataType;

public class ReplacerItem implements IReplacerItem {
    private String key;

    private ReplacerItemType type;

    /**
     * Starts at DiagramDataType.NULL rather than null, so getDataType returns that constant until
     * setDataType is called.
     */
    private DiagramDataType dataType = DiagramDataType.NULL;

    /**
     * Raw text copied from the value attribute by ReplacerParser; the separate value field starts
     * null and is only filled through setValue.
     */
    private String source;

    private String value;

    /**
     * Back-reference to the owning source; it stays null until the item is added to a
     * ReplacerSource, which is the only shown caller of setParent.
     */
    private IReplacerSource replacerSource;

    private IAssignItem assignItem;

    private IBaseElement element;

    void setKey(String key) {
        this.key = key;
    }

    void setType(ReplacerItemType type) {
        this.type = type;
    }

    void setSource(String source) {
        this.source = source;
    }

    void setParent(IReplacerSource replacerSource) {
        this.replacerSource = replacerSource;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public ReplacerItemType getType() {
        return type;
    }

    @Override
    public void setDataType(DiagramDataType type) {
        this.dataType = type;
    }

    @Override
    public DiagramDataType getDataType() {
        return dataType;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void setElement(IBaseElement element) {
        this.element = element;
    }

    @Override
    public IBaseElement getElement() {
        return element;
    }

    @Override
    public IReplacerSource getParent() {
        return replacerSource;
    }

    @Override
    public void setAssignItem(IAssignItem item) {
        this.assignItem = item;
    }

    @Override
    public IAssignItem getAssignItem() {
        return assignItem;
    }
}
