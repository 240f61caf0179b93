package com.velrator.smc.tools.pins.ui;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.ui.pinmodel.AssignedPinFunctionModel;
import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;
import com.velrator.smc.tools.pins.ui.view.list.PinFunctionListView;
import com.velrator.smc.tools.pins.ui.view.list.PinNumberListView;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 *The Pin View List Model Provider interface.
 */
public interface IPinUIModelProvider
{
    /**
     * Method name: getPinNumberListView
     * <p>
     * Description: get the pin number list view.
     * 
     * @param pinAllocator
     *            IPinAllocator
     * @param parent
     *            Composite
     * @param style
     *            int
     * @return PinNumberListView
     * @see com.velrator.smc.tools.pins.ui.view.list.PinNumberListView
     */
    PinNumberListView getPinNumberListView(IPinAllocator pinAllocator, Composite parent, int style);
    
    
    /**
     * Method name: getPinNumberModel
     * <p>
     * Description: get the pin number model
     * <p>
     * .
     * 
     * @param pinAllocator
     *            IPinAllocator
     * @param modelID
     *            the model id
     * @return PinNumberModel
     */
    PinNumberModel getPinNumberModel(IPinAllocator pinAllocator, String modelID);

    /**
     * Method name: getPinFunctionListView
     * <p>
     * Description: get the pin function view
     * 
     * @param project
     *            ISMCProject
     * @param patternFilter
     *            PatternFilter
     * @param parent
     *            Composite
     * @param style
     *            int
     * @return PinFunctionListView
     * @see com.velrator.smc.tools.pins.ui.view.list.PinFunctionListView
     */
    PinFunctionListView getPinFunctionListView(ISMCProject project, PatternFilter patternFilter,
            Composite parent, int style);

    
    /**
     * Method name: getAssignedPinFunctionModel
     * <p>
     * Description: get the assigned pin function list model
     * <p>
     * .
     * 
     * @param pinAllocator
     *            IPinAllocator
     * @param modelID
     *            String
     * @return AssignedPinFunctionModel
     */
    AssignedPinFunctionModel getAssignedPinFunctionModel(IPinAllocator pinAllocator, String modelID);
}
