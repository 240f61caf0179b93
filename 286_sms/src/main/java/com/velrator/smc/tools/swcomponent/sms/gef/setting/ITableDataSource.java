/*
 * Contract for a table that keeps ITableData entries by table id with add, remove and lookup,
 * exposes a DOM Element for its configuration data and an enabled flag, and binds to an
 * IConfiguration through attachTo and dettachFrom.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;
import org.w3c.dom.Element;

public interface ITableDataSource extends IAdaptable {

    String getId();
    
    void setId(String id);
    
    boolean getEnable();

    void attachTo(IConfiguration configuration);

    void dettachFrom(IConfiguration configuration);

    boolean containsTableData(String tableId);

    ITableData getTableData(String tableId);

    Collection<ITableData> getTableDatas();

    void addTableData(ITableData data);

    void removeTableData(ITableData data);

    Element getConfigDataElement();

    IBaseElement getElement();
    
    /**
     * Registers a setting-group listener and an option listener together in one call;
     * removeEnableListener takes the same pair.
     */
    void addEnableListener(ISettingGroupEnableListener settingGroupListener, IOptionEnableListener optionListener);

    void removeEnableListener(ISettingGroupEnableListener settingGroupListener, IOptionEnableListener optionListener);
}
