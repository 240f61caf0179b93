/*
 * Gives an element's UI tags and its replacer tags as separate sources.
 */
package com.velrator.smc.tools.swcomponent.sms.tag;

import org.eclipse.core.runtime.IAdaptable;

public interface ITagManager extends IAdaptable {
    ITagSource getUITags();
    ITagSource getReplacerTags();
}
