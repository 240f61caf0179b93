/*
 * Contract for one table entry, identified by id, that holds options looked up by id and refers
 * back to an ITableDataSource.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;

public interface ITableData extends IAdaptable {
    
    String getId();

    boolean containsOption(String optionId);

    IOption getOption(String optionId);

    Collection<IOption> getOptions();

    ITableDataSource getTableDataSource();

    void attachTo(IConfiguration configuration);

    void dettachFrom(IConfiguration configuration);
}
