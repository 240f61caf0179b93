/*
 * Indexes replacement entries by key for one model element; adding an entry also makes this source
 * its parent.
 */
package com.velrator.smc.tools.swcomponent.sms.replacer;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ReplacerSource implements IReplacerSource {
    private IBaseElement element;

    /**
     * One entry per key: adding a second item with the same key replaces the first in the map.
     */
    private Map<String, IReplacerItem> items = new HashMap<String, IReplacerItem>();

    public ReplacerSource(IBaseElement element) {
        this.element = element;
    }

    @Override
    public void addItem(IReplacerItem item) {
        if (item == null) {
            return;
        }
        // The parent link needs the concrete class, so any item passed in must be a ReplacerItem
        // or this cast throws ClassCastException.
        items.put(item.getKey(), item);
        ((ReplacerItem)item).setParent(this);
    }

    @Override
    public void addItems(Collection<IReplacerItem> items) {
        if (items == null) {
            return;
        }
        for (IReplacerItem item : items) {
            addItem(item);
        }
    }

    @Override
    public IReplacerItem getItem(String key) {
        if (key == null) {
            return null;
        }
        return this.items.get(key);
    }

    @Override
    public boolean containsItem(String key) {
        if (key == null) {
            return false;
        }
        return this.items.containsKey(key);
    }

    @Override
    public Collection<IReplacerItem> getItems() {
        // Read-only view over the live map values, so later additions show through; the order
        // follows the HashMap, not insertion.
        return Collections.unmodifiableCollection(this.items.values());
    }

    @Override
    public IBaseElement getElement() {
        return this.element;
    }
}
