/*
 * Contract for one selectable item of an option: it carries an id, English and Japanese names with
 * matching order names, an enabled flag and a tag collection, reports name and enabled changes to
 * registered listeners, and is bound to an IConfiguration through attachTo and dettachFrom.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.tag.ITag;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;

public interface IItem extends IAdaptable {

    String getId();

    String getName();

    void setName(String name);

    String getEnName();

    void setEnName(String enName);

    String getJpName();

    void setJpName(String jpName);

    String getOrderName();

    String getOrderEnName();

    String getOrderJpName();

    IOption getOption();

    boolean getEnabled();

    void setEnabled(boolean enabled);

    void attachTo(IConfiguration configuration);

    void dettachFrom(IConfiguration configuration);

    void addNameListener(IItemNameListener listener);

    void removeNameListner(IItemNameListener listener);

    void addEnableListener(IItemEnableListener listener);

    void removeEnableListener(IItemEnableListener listener);
    
    /**用来描述该item的tag集合*/
    Collection<ITag> getTags();
}
