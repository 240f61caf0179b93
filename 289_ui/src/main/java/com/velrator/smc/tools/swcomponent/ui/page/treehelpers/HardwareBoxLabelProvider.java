/*
 * Supplies icons and text for hardware tree nodes. A peripheral node gets an empty-folder icon
 * when no configuration hangs under it or any descendant. Otherwise it gets a folder icon, unless
 * the page service supplies a conflict image. Configurations take their icon from the tree label
 * provider registered for their source, or from the unknown-source provider. The configuration
 * checks repeat the content provider's grouping rules but read configurations from the page
 * service's component entry, so they need no tree model, and created images are cached in an
 * ImageRegistry keyed by descriptor text and released in dispose.
 */
package com.velrator.smc.tools.swcomponent.ui.page.treehelpers;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.serialize.UnknownSourceConfiguration;
import com.velrator.smc.tools.swcomponent.ui.ComponentUtility;
import com.velrator.smc.tools.swcomponent.ui.extension.ITreeLabelProvider;
import com.velrator.smc.tools.swcomponent.ui.model.PeripheralInformation;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.wb.swt.ResourceManager;

public class HardwareBoxLabelProvider implements ILabelProvider {

    private ComponentPageService componentPageService;
    /**
     * Owns every image created in getImage, and dispose frees them through it, so callers must not
     * dispose the images returned here.
     */
    private ImageRegistry       imageRegistry = new ImageRegistry();
    /**
     * Overwritten on each configuration image lookup, so it holds the provider for the last source
     * seen.
     */
    private ITreeLabelProvider treeLabelProvider;
       
    public HardwareBoxLabelProvider(ComponentPageService componentPageService) {
        this.componentPageService =componentPageService;
    }

    public void addListener(ILabelProviderListener listener) {
    }

    public void dispose() {

        imageRegistry.dispose();
    }

    /**
     * Chooses between the two folder icons. The "Others" node counts as having configurations when
     * any configuration fits no peripheral, and other peripheral nodes when they or a descendant
     * have a bound configuration. Every other object counts as having one.
     */
    private boolean hasConfigruation(Object iperipheralInformation){

        if(iperipheralInformation instanceof PeripheralInformation) {
            
        PeripheralInformation peripheralInformation = (PeripheralInformation) iperipheralInformation;
        if("Others".equals(peripheralInformation.getId())){
            if(getOthersConfiguration().length>0){
                return true;
            }else{
                return false;
            }
        }else{
            if(getConfigurations(peripheralInformation).length>0){
                return true;
            }else{
                return false;
            }
            
        }
        }
        return true;
        
    }
/**
 * Applies the same rule as the content provider's Others list: a "fit" source, no
 * peripheral-source adapter, or no binding that resolves to a known peripheral. Here the
 * information service entry is fetched again for every binding.
 */
private Object[] getOthersConfiguration(){
        List<IConfiguration> iConfigurations = new ArrayList<IConfiguration>();
        
                    for (IConfiguration object :componentPageService.getComponentServiceEntry().getConfigurations()) {
                        
                        if(object.getSource().contains("fit")){
                            iConfigurations.add(object);
                        }else{
                            IConfigurationPeripheralSource iConfigurationPeripheralSource = object.getAdapter(IConfigurationPeripheralSource.class);
                            if(iConfigurationPeripheralSource==null){
                                iConfigurations.add(object);
                                }else {
                                    IPeripheralInformation peripheralInformation = null;
                                    for (IPeripheralBinding binding : iConfigurationPeripheralSource.getBindings()) {
                                        peripheralInformation = ComponentUtility.getPeripheralInformationServiceEntry(componentPageService.getIsmcProject()).getPeripheral(binding.getPeripheralId());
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
     * Collects each configuration's peripheral-source adapter once, skipping null adapters and
     * ones already listed. For example, two configurations sharing one adapter yield a single
     * entry.
     */
    public Collection<IConfigurationPeripheralSource> getConfigurationPeripherals() {
        List<IConfigurationPeripheralSource> configurationPeripheralSources = new LinkedList<IConfigurationPeripheralSource>();
        for (IConfiguration iConfiguration : componentPageService.getComponentServiceEntry().getConfigurations()) {
            IConfigurationPeripheralSource iConfigurationPeripheralSource = iConfiguration.getAdapter(IConfigurationPeripheralSource.class);
            if (!configurationPeripheralSources.contains(iConfigurationPeripheralSource) && iConfigurationPeripheralSource != null) {
                configurationPeripheralSources.add(iConfigurationPeripheralSource);
            }

        }
        return configurationPeripheralSources;
    }
/**
 * Returns at most one element, taken from this peripheral or from the first child subtree that
 * yields one; that is all hasConfigruation needs for its emptiness test.
 */
private Object[] getConfigurations(IPeripheralInformation peripheralInformation) {
        List<IConfiguration> iConfigurations = new ArrayList<IConfiguration>();
        
        // Returns as soon as the first matching configuration is found; otherwise searches the children
        for (IPeripheralBinding iPeripheralBinding : ComponentUtility.getPeripheralServiceEntry(componentPageService.getIsmcProject()).getBindings(peripheralInformation.getId())) {
            // The adapter list is rebuilt from all configurations for every binding.
            for (IConfigurationPeripheralSource object : getConfigurationPeripherals()) {
                if(object.getHookedBindings().contains(iPeripheralBinding) && object.getConfiguration() !=null && !object.getConfiguration().getSource().contains("fit") && !iConfigurations.contains(object.getConfiguration())){
                    iConfigurations.add(object.getConfiguration());
                    return iConfigurations.toArray();   
                }
            }
        }
        
        // Children are searched depth-first in order. For example, if the first child has nothing
        // and the second child's grandchild has a match, the grandchild's configuration is
        // returned.
        if(peripheralInformation.getChildren() != null && !peripheralInformation.getChildren().isEmpty()){
            Object[] configObjects;
            for (IPeripheralInformation subPeripheralInformation : peripheralInformation.getChildren()) {
                configObjects =getConfigurations(subPeripheralInformation);
                if(configObjects.length==0){
                 continue;
                }else{
                   return configObjects;
                }
            }
        }
        return new Object[0];
}
    @Override
    public Image getImage(Object element) {
        
        ImageDescriptor descriptor = null;

        if (element instanceof IPeripheralInformation) {
                
            // Nothing is bound beneath this node, so the empty-folder icon is returned at once.
            if(!hasConfigruation(element)) {
               
            descriptor = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.ui","icons/cfldr_obj.png");

            if (descriptor != null) {
                Image image = imageRegistry.get(descriptor.toString());
                if (image == null) {
                    image = descriptor.createImage();
                    imageRegistry.put(descriptor.toString(), image);
                }

                return image;
                }
            }
            // Reached when the node has configurations, or when the empty-folder descriptor came
            // back null.
            descriptor = ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.ui","icons/fldr_obj.gif");

            if (descriptor != null) {
                Image image = imageRegistry.get(descriptor.toString());
                if (image == null) {
                    image = descriptor.createImage();
                    imageRegistry.put(descriptor.toString(), image);
                }

               // A non-null conflict image from the page service replaces the folder icon. If it
               // is null, the folder descriptor stays set and the final block below returns the
               // cached folder image.
               if(componentPageService.refreshTreeForConflict(element) !=null) {
                  return componentPageService.refreshTreeForConflict(element);
               }
               
            }
        }

        if (element instanceof IConfiguration) {
            IConfiguration configuration =(IConfiguration) element;
            // UnknownSourceConfiguration instances bypass the per-source registry and take their
            // image from the page service's unknown-source provider.
            if (element instanceof UnknownSourceConfiguration) {
                return componentPageService.getUnknownSourceProvider().getUnknowSourceProvider((IConfiguration) element);
            }else {
                // Looks up the label provider by the configuration's source string.
                // refreshParentNode runs on every image request for a configuration, before the
                // status image is returned.
                treeLabelProvider =componentPageService.geTreePrvoiderRegisteryService().getTreeLableProvider(configuration.getSource());   
                componentPageService.refreshParentNode(configuration);
                return treeLabelProvider.getConfigurationImageStatus((IConfiguration) element);

            }
        }
        
        // Reached for peripheral nodes whose conflict image was null; other element types leave
        // descriptor null and get no image.
        if (descriptor != null) {
            Image image = imageRegistry.get(descriptor.toString());
            if (image == null) {
                image = descriptor.createImage();
                imageRegistry.put(descriptor.toString(), image);
            }

            return image;
        }

        return null;
    }

    @Override
    public String getText(Object element) {

        // Peripherals with a null name show an empty label, a configuration's name is returned
        // unchanged, and any other element gets an empty string.
        if (element instanceof IPeripheralInformation) {
            if (((IPeripheralInformation) element).getName() == null)
                return "";
            else
                return ((IPeripheralInformation) element).getName();
        } else if (element instanceof IConfiguration) 
            return ((IConfiguration) element).getName(); 
        
           
        return "";
    }

    @Override
    public boolean isLabelProperty(Object element, String property) {

        // False for every property, so property changes never mark labels stale through this
        // provider; labels change only when the viewer refreshes.
        return false;
    }

    @Override
    public void removeListener(ILabelProviderListener listener) {
    }

}
