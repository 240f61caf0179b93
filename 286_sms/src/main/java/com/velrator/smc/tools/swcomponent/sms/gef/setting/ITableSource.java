/*
 * Contract for a collection of ITableDataSource tables keyed by table id, supporting lookup, add
 * and remove, tied to an IBaseElement and attachable to an IConfiguration.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;

import java.util.Collection;

public interface ITableSource {

    void attachTo(IConfiguration configuration);

    void dettachFrom(IConfiguration configuration);

    boolean containsTable(String tableId);

    ITableDataSource getTable(String tableId);

    Collection<ITableDataSource> getTables();

    void addTable(ITableDataSource table);

    void removeTable(ITableDataSource table);

    IBaseElement getElement();
}
