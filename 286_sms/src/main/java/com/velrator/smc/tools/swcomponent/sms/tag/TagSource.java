/*
 * Key-indexed tag store that TagManager fills through package-private add methods. A tag that is
 * null or has a null or empty key is dropped, and a later tag with the same key replaces the
 * earlier one. Lookups return null for a null or unknown key.
 */
package com.velrator.smc.tools.swcomponent.sms.tag;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class TagSource implements ITagSource {
    private Map<String, ITag> tagsMap;

    public TagSource() {
        // Backed by a HashMap, so getTags returns tags in no particular order.
        this.tagsMap = new HashMap<String, ITag>();
    }

    void addTag(ITag tag) {
        if (tag == null || tag.getKey() == null || tag.getKey().isEmpty()) {
            return;
        }
        this.tagsMap.put(tag.getKey(), tag);
    }

    void addTags(Collection<ITag> tags) {
        // Null or empty input does nothing; each tag goes through addTag's checks.
        if (tags == null || tags.isEmpty()) {
            return;
        }
        for (ITag tag : tags) {
            this.addTag(tag);
        }
    }

    @Override
    public String getTagValue(String tagKey) {
        if (tagKey == null) {
            return null;
        }

        ITag tag = this.tagsMap.get(tagKey);
        return tag != null ? tag.getValue() : null;
    }

    @Override
    public TagType getTagType(String tagKey) {
        if (tagKey == null) {
            return null;
        }

        ITag tag = this.tagsMap.get(tagKey);
        return tag != null ? tag.getType() : null;
    }

    @Override
    public boolean containsTag(String tagKey) {
        return tagKey != null ? this.tagsMap.containsKey(tagKey) : false;
    }

    @Override
    public boolean isEmpty() {
        return this.tagsMap.isEmpty();
    }

    @Override
    public Collection<ITag> getTags() {
        // Read-only live view over the map's values.
        return Collections.unmodifiableCollection(this.tagsMap.values());
    }

}
