/*
 * Read access to a set of tags by key, plus a check for emptiness.
 */
package com.velrator.smc.tools.swcomponent.sms.tag;

import java.util.Collection;

public interface ITagSource {
    String getTagValue(String tagKey);
    TagType getTagType(String tagKey);
    boolean containsTag(String tagKey);
    boolean isEmpty();
    Collection<ITag> getTags();
}
