/*
 * Supplies the hardware tree. The HardWareTreeModel input yields its created root peripherals, and
 * each peripheral node yields its in-use sub-peripherals followed by the configurations bound to
 * it. The node with id "Others" instead collects configurations that match no known peripheral.
 * The model reference is captured when getChildren receives the input, and the configuration
 * lookups read it, so the input must be expanded before any peripheral node. The peripheral and
 * peripheral-information service entries for the project are fetched once in the constructor, and
 * getNodeParents fills one shared list with the peripheral chain above a configuration.
 */
package com.velrator.smc.tools.swcomponent.ui.page.treehelpers;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.service.peripheral.IPeripheralService;
import com.velrator.smc.service.peripheral.IPeripheralServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;
import com.velrator.smc.tools.swcomponent.ui.model.HardWareTreeModel;
import com.velrator.smc.tools.swcomponent.ui.model.PeripheralInformation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class HardwareBoxConentProvider implements ITreeContentProvider, INodeParents {

    private static Object[]                                   EMPTY_ARRAY                        = new Object[0];
    /**
     * Set only by getChildren when it is given the model. Until then it is null, so
     * getOthersConfiguration and getConfigurations would throw NullPointerException.
     */
    private  HardWareTreeModel                            hardWareTreeModel;
    private IPeripheralService iPeripheralService = ComponentUI.getInstance().getService(IPeripheralService.class);
    private IPeripheralServiceEntry iPeripheralServiceEntry;
    private IPeripheralInformationService iPeripheralInformationService = ComponentUI.getInstance().getService(IPeripheralInformationService.class);
    private IPeripheralInformationServiceEntry peripheralInfoServiceEntry;
    
    
    
    public HardwareBoxConentProvider(ISMCProject project) {
        iPeripheralServiceEntry = iPeripheralService.getServiceEntry(project);
        peripheralInfoServiceEntry = iPeripheralInformationService.getServiceEntry(project);
    }

    public void dispose() {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

 
    public Object[] getChildren(Object parentElement) {
     
        if (parentElement instanceof HardWareTreeModel) {
           
            // Capturing the model here makes it available to the configuration lookups for deeper
            // nodes; getElements passes the viewer input through this branch.
            hardWareTreeModel = (HardWareTreeModel) parentElement;
            return hardWareTreeModel.getCreatedRootPeripheral().toArray();
        }
        
        
        if (parentElement instanceof PeripheralInformation) {
            PeripheralInformation peripheralInformation = (PeripheralInformation) parentElement;
            // The children of the "Others" node are not looked up by peripheral id; they come from
            // a scan of every configuration for those that fit no peripheral.
            if("Others".equals(peripheralInformation.getId())){
                return getOthersConfiguration();
            }else{
                return getSubPeripheralsAndConfigurations(peripheralInformation,
                    getConfigurations(peripheralInformation));
                
            }

        }
        
       return EMPTY_ARRAY;

    }

/**
 * A configuration lands here if its source contains "fit", if it has no peripheral-source adapter,
 * or if none of its bindings resolves to a peripheral known to the information service. For
 * example, one with two bindings whose peripheral ids are both unknown is included, but one whose
 * second binding resolves is not.
 */
private Object[] getOthersConfiguration(){
    List<IConfiguration> iConfigurations = new ArrayList<IConfiguration>();
    for (IConfiguration object : hardWareTreeModel.getConfigurations()) {
        if(object.getSource().contains("fit")){
            iConfigurations.add(object);
        }else{
            IConfigurationPeripheralSource iConfigurationPeripheralSource = object.getAdapter(IConfigurationPeripheralSource.class);
            if(iConfigurationPeripheralSource==null){
                iConfigurations.add(object);
                }else {
                    IPeripheralInformation peripheralInformation = null;
                    for (IPeripheralBinding binding : iConfigurationPeripheralSource.getBindings()) {
                        peripheralInformation = peripheralInfoServiceEntry.getPeripheral(binding.getPeripheralId());
                        if (peripheralInformation != null)
                            break;
                    }
                    
                    if(peripheralInformation ==null){
                        iConfigurations.add(object);
                }
            }
        }
    }

        return iConfigurations.toArray();
   
}
    /**
     * For each binding the peripheral service reports for this peripheral id, collects the
     * configurations whose hooked bindings contain it. Sources with no configuration,
     * configurations whose source contains "fit", and configurations already added are skipped, so
     * a configuration hooked to several of the peripheral's bindings appears once.
     */
    private Object[] getConfigurations(IPeripheralInformation peripheralInformation) {
        List<IConfiguration> iConfigurations = new ArrayList<IConfiguration>();
        for (IPeripheralBinding iPeripheralBinding : iPeripheralServiceEntry.getBindings(peripheralInformation.getId())) {
            for (IConfigurationPeripheralSource object : hardWareTreeModel.getConfigurationPeripherals()) {
                if(object.getHookedBindings().contains(iPeripheralBinding) && object.getConfiguration() !=null && !object.getConfiguration().getSource().contains("fit") && !iConfigurations.contains(object.getConfiguration()))
                    iConfigurations.add(object.getConfiguration());
            }
        }


        return iConfigurations.toArray();

    }

    private Object[] getSubPeripheralsAndConfigurations(PeripheralInformation peripheral, Object[] configurations) {

        // Sized for in-use children plus configurations. For example, 2 children and 3
        // configurations give length 5, with the children at 0-1 and the configurations at 2-4.
        Object[] c = new Object[peripheral.getInuseChildren().toArray().length + configurations.length];

        // Returning the shared empty array makes hasChildren false for peripherals with nothing
        // beneath them.
        if (c.length == 0) {
            return EMPTY_ARRAY;
        }

        System.arraycopy(peripheral.getInuseChildren().toArray(), 0, c, 0, peripheral.getInuseChildren().toArray().length);
        System.arraycopy(configurations, 0, c, peripheral.getInuseChildren().toArray().length, configurations.length);

        return c;
    }
    /**
     * Shared result list for getNodeParents. getParentPeripheral appends to it while walking up,
     * so its contents hold only until the next getNodeParents call clears them.
     */
    private List<Object> objects = new ArrayList<Object>();
    
    /**
     * Appends the given peripheral and then each ancestor to objects, and returns the topmost one,
     * whose parent is null. A null argument is appended before the null check and yields null.
     */
    private IPeripheralInformation getParentPeripheral(IPeripheralInformation peripheralInformation) {
       
        objects.add(peripheralInformation);
        
        if(peripheralInformation !=null) {
            
            if(peripheralInformation.getParent()==null) {
                return peripheralInformation;
            }else {
                return  getParentPeripheral(peripheralInformation.getParent());
            }
        }
        
        return  null;
    }
    @Override
    public Object getParent(Object element) {
       
        // Returns null for every element; parent chains for configurations are exposed through
        // getNodeParents.
        return null;
    }
    
    /**
     * For each hooked binding whose peripheral id resolves, adds that peripheral and its ancestors
     * to objects, so a configuration hooked to two peripherals contributes both chains.
     * Non-configurations, and configurations without a peripheral-source adapter, add nothing.
     */
    private void getConfigurationParent(Object configuration) {
        if (configuration instanceof IConfiguration) {
            IConfigurationPeripheralSource iConfigurationPeripheralSource = ((IConfiguration) configuration).getAdapter(IConfigurationPeripheralSource.class);
            if(iConfigurationPeripheralSource ==null)
                return;
            for (IPeripheralBinding object : iConfigurationPeripheralSource.getHookedBindings()) {
                if(peripheralInfoServiceEntry.getPeripheral(object.getPeripheralId())!=null) {
                    getParentPeripheral(peripheralInfoServiceEntry.getPeripheral(object.getPeripheralId()));
                    
                }
            }
            
        }
    }

    public boolean hasChildren(Object element) {

        // Builds the full child array only to test its length, including the scans over all
        // configurations.
        if (getChildren(element).length > 0)
            return true;

        return false;
    }

    public Object[] getElements(Object inputElement) {

        return getChildren(inputElement);
    }

    @Override
    public List<Object> getNodeParents(Object object) {
        // The argument's static type is Object, so this calls the private void overload that walks
        // the chain, not the public one that returns a single peripheral.
        objects.clear();
        getConfigurationParent(object);
        return objects;
    }

    @Override
    public void dispose(List<Object> objects) {
        // Clears the list passed in, not the field. Passing the list returned by getNodeParents
        // empties the shared field list too, because they are the same object.
        objects.clear();
        
    }


    @Override
    public Object getConfigurationParent(IConfiguration configuration) {
        IPeripheralInformation peripheralInformation = null;
        
            IConfigurationPeripheralSource iConfigurationPeripheralSource = configuration.getAdapter(IConfigurationPeripheralSource.class);
            if (iConfigurationPeripheralSource == null)
            return null;
           for (IPeripheralBinding object : iConfigurationPeripheralSource.getBindings()) {
               peripheralInformation = peripheralInfoServiceEntry.getPeripheral(object.getPeripheralId());
               if (peripheralInformation != null)
                   break;
        }
           return peripheralInformation;
    }

   
    @Override
    public Object[] checkCategoryHasConfiguration(Object object) {
      
        IPeripheralInformation peripheralInformation =null;
        if(object instanceof IPeripheralInformation) {
            peripheralInformation =(IPeripheralInformation) object;
            return getConfigurations(peripheralInformation);
        }
        
        return EMPTY_ARRAY;
    }

   
}
