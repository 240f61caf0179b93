package com.velrator.smc.rx.clocks.utils;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import javafx.scene.Node;
import javafx.scene.image.ImageView;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * Static helpers only; the private constructor blocks instantiation.
 */
public class Utils {

  private Utils() {};

  /**
   * This function converts clock inputs in MHz to Hz
   *
   * @param valueMHz
   *            clock input value in MHz
   * @return  clock input value in Hz
   */
  public static double clockMHztoHz(double valueMHz) {
    // Rounds to the nearest whole hertz, e.g. 12.5 gives 12500000 and 0.032768 gives 32768.
    // Math.round turns NaN into 0 and clamps out-of-range values to the long limits. The result is
    // widened back to double.
    long valueHz = Math.round(valueMHz * Math.pow(10, 6));
    return valueHz;
  }

  /**
   * This function returns the clock inputs in Hz
   *
   * @param valueMHz
   *            clock input value in MHz string
   * @return clock input value in Hz string
   */
  public static String actualValueMHztoHz(String valueMHz) {
    // Text that does not parse yields "0.0". The result uses Double.toString, so 8 gives
    // "8000000.0", but 12 gives "1.2E7" once the value reaches ten million. A null argument raises
    // NullPointerException, which is not caught here.
    double valueHz = 0;
    try {
      valueHz = clockMHztoHz(Double.parseDouble(valueMHz));
    } catch (NumberFormatException e) {
      //do nothing
    }
    return String.valueOf(valueHz);
  }

  /**
   * This function remove trailing zero of string
   *
   * @param str
   *            clock value in MHz but string type
   *
   * @return the clock value string without trailing zeros
   */
  public static String removeTrailingZero(String str) {
    // Only text with a decimal point is trimmed, so "100" keeps its zeros. "1.500" becomes "1.5",
    // and "2.000" loses its zeros and then its dot to become "2". A null argument throws.
    if (str.indexOf('.') < 0) {
      return str; // It is an integer, do nothing
    } else {
      return str.replaceAll("0*$", "").replaceAll("\\.$", "");
    }
  }

  /**
   * This function returs tooltip value to allow temporary description in formula
   *
   * @param option
   *              input option need to extract tooltip from
   *
   * @return Tooltip value
   */
  public static String getTooltip(Option option){
    String tooltipStr = option.getTooltip();
    // Only a tooltip wrapped as %(...) after trimming is evaluated; the formula is the text
    // between the first "%(" and the last ")". If the result starts with %, the rest is used as a
    // language key. Any other tooltip, or null, is returned unchanged, and a null formula result
    // is returned as null.
    if (tooltipStr != null && tooltipStr.trim().startsWith("%(") && tooltipStr.trim().endsWith(")")) {
      String strFormula = tooltipStr.substring(tooltipStr.indexOf("%(") + 2, tooltipStr.lastIndexOf(')'));
      tooltipStr = JavaScriptUtils.testFormulaOutput(strFormula, option.getClockAllocator());
      if (tooltipStr != null && tooltipStr.startsWith("%")) {
        tooltipStr = option.getClockAllocator().getLanguageByKey(tooltipStr.substring(1));
      }
    }
    return tooltipStr;
  }

  /**
   * This function returs item tooltip value to allow temporary description in formula
   *
   * @param option
   *            input option need to extract Item tooltip from
   *
   * @return Item Tooltip value
   */
  public static String getItemTooltip(Option option){
    // Same rule as getTooltip, applied to the selected item's tooltip; with no selection the
    // result is null.
    String tooltipStr = (option.getSelection() != null) ? option.getSelection().getTooltip(): null;
    if (tooltipStr != null && tooltipStr.trim().startsWith("%(") && tooltipStr.trim().endsWith(")")) {
      String strFormula = tooltipStr.substring(tooltipStr.indexOf("%(") + 2, tooltipStr.lastIndexOf(')'));
      tooltipStr = JavaScriptUtils.testFormulaOutput(strFormula, option.getClockAllocator());
      if (tooltipStr != null && tooltipStr.startsWith("%")) {
        tooltipStr = option.getClockAllocator().getLanguageByKey(tooltipStr.substring(1));
      }
    }
    return tooltipStr;
  }

  /**
   * This function will write a message to the log file.
   *
   * @param message
   *      warning message
   */
  public static void logWarning(String message) {
    // If no log is available the message is dropped without notice. The same plug-in id serves as
    // the bundle name and the status source.
    ILog log = Platform.getLog(Platform.getBundle("com.velrator.smc.tools.clocks.rx"));
    if (log != null) {
      IStatus status = new Status(IStatus.WARNING, "com.velrator.smc.tools.clocks.rx", message);
      log.log(status);
    }
  }

  /**
   * This function will print an exception message and its stack trace to the
   * log file of the workspace
   *
   * @param e
   */
  public static void logException(Exception e) {
    ILog log = Platform.getLog(Platform.getBundle("com.velrator.smc.tools.clocks.rx"));
    if (log != null) {
      // The status text is the exception's own message, which may be null.
      IStatus status = new Status(IStatus.ERROR, "com.velrator.smc.tools.clocks.rx", e.getMessage(), e);
      log.log(status);
    }
  }

  /**
   * This function will print an exception message and its stack trace to the
   * log file of the workspace
   *
   * @param e
   * @param message Customize error message
   */
  public static void logException(Exception e, String message) {
    ILog log = Platform.getLog(Platform.getBundle("com.velrator.smc.tools.clocks.rx"));
    if (log != null) {
      IStatus status = new Status(IStatus.ERROR, "com.velrator.smc.tools.clocks.rx", message, e);
      log.log(status);
    }
  }

  /**
   * This function will send the given message to the IDE window
   * @param message Message for customization
   */
  public static void sendMessage(String message)
  {
    // Final copies captured by the anonymous writer below.
    final String message2 = message;
    ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(IMessageService.class) {
      @Override
      protected void operation(IMessageService instance)
      {
        instance.sendMessage(message2);
      }
    };
    getService.run();
  }

  /**
   * This function will send the given message with outside link the IDE window
   * @param message Message for customization
   * @param linkStart Start position of link in string
   * @param linkLength Length of link string
   * @param theLink Link need to be clickable in message.
   */
  public static void sendMessage(String message, int linkStart, int linkLength, String theLink)
  {
    final String message2 = message;
    final int linkStart2 = linkStart;
    final int linkLength2 = linkLength;
    final String theLink2 = theLink;
    ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(IMessageService.class) {
      @Override
      protected void operation(IMessageService instance)
      {
        instance.sendMessage(message2, linkStart2, linkLength2, theLink2);
      }
    };
    getService.run();
  }

 /**
  * This function returns the current bundle context.
  *
  * @return Bundle context of clocks plugin
  */
  public static BundleContext getContext() {
    // Platform.getBundle returns null when the bundle is not installed, which makes this throw.
    // The context itself is null unless the bundle is starting, active or stopping.
    return Platform.getBundle("com.velrator.smc.tools.clocks.rx").getBundleContext();
  }


  /**
   * This functions returns the device group which are eliminated '-'
   *
   * @param project
   *
   * @return String value of Device Group.
   *          Return null if getService is failed.
   */
  public static String getDeviceGroup(final ISMCProject project) {

    ServiceReader<IPlatformService, String> getService = new ServiceReader<IPlatformService, String>(
        IPlatformService.class) {
      @Override
      protected String operation(IPlatformService instance) {

        IPlatformServiceEntry entry = instance.getServiceEntry(project);
        String device = entry.getPlatform().getGroup();
        // Removes every hyphen, e.g. a group "A-B-C" becomes "ABC".
        return device.replace("-", "");
      }

    };

    return getService.run();

  }

  /**
   * This function returns platform entry base on project.
   *
   * @param project
   *            current project, which the platform entry will be get base on.
   *
   * @return IPlatform instance, return null if getService is failed.
   */
  public static IPlatform getPlatform(final ISMCProject project) {

    ServiceReader<IPlatformService, IPlatform> getService = new ServiceReader<IPlatformService, IPlatform>(
        IPlatformService.class ) {
      @Override
      protected IPlatform operation( IPlatformService instance ) {

        return instance.getServiceEntry(project).getPlatform();
      }

    };

    return getService.run();

  }

  /**
   * This function returns pin service entry.
   *
   * @param project
   *            The current project need for check. Use it to get pin
   *            service entry.
   *
   * @return IPinServiceEntry instance. Return null if getService is
   *         failed.
   */
  public static IPinServiceEntry getPinServiceEntry(final ISMCProject project) {
    ServiceReader<IPinService, IPinServiceEntry> getService = new ServiceReader<IPinService, IPinServiceEntry>(IPinService.class) {
      @Override
      protected IPinServiceEntry operation(IPinService instance) {
        return instance.getServiceEntry(project);
      }
    };

    return getService.run();
  }

  /**
  * This function returns dependence service entry. Which will be used for
  * getting dependence manager information from another project.
  *
  * @param project
  *            The current project need for check. Use it to get dependence
  *            service entry.
  *
  * @return IDependenceServiceEntry instance.
  */
  public static IDependenceServiceEntry getDependenceServiceEntry(final ISMCProject project) {
    ServiceReader<IDependenceService, IDependenceServiceEntry> getService = new ServiceReader<IDependenceService, IDependenceServiceEntry>(IDependenceService.class) {
      @Override
      protected IDependenceServiceEntry operation(IDependenceService instance) {
        return instance.getServiceEntry(project);
      }
    };

    return getService.run();
  }


  /**
  *
  * This function returns problem service entry. Which will be used for
  * creating or deleting problem.
  *
  * @param project
  *            The current project need for check.  Use it to get problem
  *            service entry.
  *
  * @return IProblemServiceEntry instance.
  */
   public static IProblemServiceEntry getProblemServiceEntry(final ISMCProject project) {
     ServiceReader<IProblemService, IProblemServiceEntry> getService = new ServiceReader<IProblemService, IProblemServiceEntry>(IProblemService.class) {
       @Override
       protected IProblemServiceEntry operation(IProblemService instance) {
         return instance.getServiceEntry(project);
       }
     };

     return getService.run();
   }
   /**
    * This function repositions the icon that needs to be appended to Label (options selection)
    * @param icon The icon that needs to be repositioned
    * @param myLabel Option selection Label to append the icon
    * @param alignX Set the alignX by value true
    * @param alignY Set the alignY by value true
    */
   public static void repositionIcontoNode(ImageView icon, Node myLabel, boolean alignX,
       boolean alignY) {
     int startX = 0;
     int startY = 0;
     // Nothing moves when either node is null, or on an axis whose flag is false.
     if ((icon != null) && (myLabel != null)) {
       if (alignX) {
         // Places the icon 5 pixels right of the label's right edge: a label at x 100 with width
         // 40 puts the icon at 145. The cast drops any fraction.
         startX = (int) (myLabel.getLayoutX() + myLabel.getBoundsInLocal().getWidth()) + 5;
         icon.setLayoutX(startX);
       }
       if (alignY) {
         // Raises the icon by half the label height: y 20 with height 16 gives 12.
         startY = (int) (myLabel.getLayoutY() - myLabel.getBoundsInLocal().getHeight()/2 );
         icon.setLayoutY(startY);
       }
     }
   }

   /**
    *
    * This function returns pin information service entry. Which will be used for
    * getting pin information from configuration file.
    *
    * @param project
    *            The current project need to designate.  Use it to get pinInformation
    *            service entry.
    *
    * @return IPinInformationServiceEntry instance.
    */
     public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {
       ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class) {
         @Override
         protected IPinInformationServiceEntry operation(IPinInformationService instance) {
           return instance.getServiceEntry(project);
         }
       };

       return getPinInfoService.run();
     }

     /**
      *
      * This function checks if the subclock is included in the device.
      *
      * @param project
      *            The current project need to designate.  Use it to get pinInformation
      *            service entry.
      *
      * @return Boolean value: true if the subclock pin does not exist.
      */
     public static boolean noSubclock(final ISMCProject project) {
       // The subclock is taken to exist exactly when the device has an XCIN pin function.
       if(getPinInfoEntry(project).getFun("XCIN") == null) {
         return true;
       }
       return false;
       }

     /**
      *
      * This function checks if the LCD circuit is included in the device.
      *
      * @param project
      *            The current project need to designate.  Use it to get pinInformation
      *            service entry.
      *
      * @return Boolean value: true if the COM pins do not exist.
      */

     public static boolean noLcd(final ISMCProject project) {
       // Checks COM0 through COM7; any one present means an LCD circuit exists. The pin
       // information entry is fetched again on every pass.
       for(int i=0; i < 8; i++) {
         if(getPinInfoEntry(project).getFun("COM" + Integer.toString(i)) != null) {
           return false;
         }
       }
       return true;
     }

     /**
      *
      * This function checks if the BCLK is included in the device.
      *
      * @param project
      *            The current project need to designate.  Use it to get pinInformation
      *            service entry.
      *
      * @return Boolean value: true if the BCLK pin does not exist.
      */
    public static boolean noBCLK(final ISMCProject project) {
      // True when the device has no BCLK pin function.
      if(getPinInfoEntry(project).getFun("BCLK") == null)
        {
            return true;
        }
        return false;
    }

    /**
     * This functions returns the BSP version.
     *
     * @param project
     *            The current project to be referenced. Use it to get component
     *            information from another project.
     *
     * @return String value of BSP version.
     *         Return null if getService is failed.
     */
    public static String getBspVersion(final ISMCProject project)
    {
      ServiceReader<IComponentService, IComponent> getComponent = new ServiceReader<IComponentService, IComponent>(IComponentService.class) {
        @Override
        protected IComponent operation(IComponentService instance)
        {
          IComponentServiceEntry componentSeviceEntry = instance.getServiceEntry(project);
          for (IComponent component : instance.getComponents())
          {
            // Picks the first component, in getComponents order, whose id contains r_bsp and which
            // has at least one configuration in this project. getConfigurations is called twice
            // for each candidate.
            if (component.getId().contains("r_bsp") &&
                componentSeviceEntry.getConfigurations(component.getId()) != null &&
                !componentSeviceEntry.getConfigurations(component.getId()).isEmpty())
            {
              return component;
            }
          }
          return null;
        }
      };

      IComponent bspComponent = getComponent.run();
      // When no component matches, null is returned instead of a version.
      if (bspComponent != null)
      {
        return bspComponent.getVersion();
      }
      return null;
    }
}
