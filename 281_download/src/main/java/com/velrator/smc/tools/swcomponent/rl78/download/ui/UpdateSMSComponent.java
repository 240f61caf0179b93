/*
 * Checks a fixed server catalog for a newer SMS package and installs it. updateSMS loads the
 * catalog on a worker thread under a progress dialog and takes the first package found. It
 * compares that package's version with the one passed in, and only when the server version is
 * newer does it flag the package for install and run the download. The version seen and the
 * outcome are kept in fields, so getNewVersion has a value only after a call to updateSMS that
 * found a package.
 */
package com.velrator.smc.tools.swcomponent.rl78.download.ui;

import com.velrator.smc.tools.swcomponent.rl78.download.BundleUtils;
import com.velrator.smc.tools.swcomponent.sms.component.IUpdateSMSComponent;
import com.velrator.software.installer.packages.IComponentPackage;
import com.velrator.software.installer.packages.IComponentPackageCatalog;

import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;

public class UpdateSMSComponent implements IUpdateSMSComponent {

	/**
	 * Written on the worker thread and read once the progress dialog's run has returned. It is not
	 * reset at the start of updateSMS, so a run that finds no package returns the value left by
	 * the previous call.
	 */
	private boolean needUpdate = false;
	private String newVersion;
	IComponentPackageCatalog componentPackageCatalog;

	public boolean updateSMS(final String family, final String device, final String versionString) {
    IRunnableWithProgress runnable = new IRunnableWithProgress() {

     public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
      {
        URI elclUri;
        try
        {
          elclUri = new URI("https://downloads.vendor.example/_custom/software/ree_eclipse/e2installer/packages/8/sc/sms-module-packages.json");
          componentPackageCatalog = BundleUtils.getIComponentPackageCatalog(elclUri, monitor);
          // With more than one package, which one comes first depends on the set's iteration
          // order, which this code does not fix.
          IComponentPackage componentPackage = getServerVersion();
          if(componentPackage != null)
          {
            newVersion = componentPackage.getVersionString();
            // The versions are compared part by part, numerically where both parts are digits,
            // so "1.10" counts as newer than "1.9".
            if (compareVersions(newVersion, versionString) <= 0)
            {
              needUpdate = false;
            }
            else
            {
              componentPackage.setInstall(true);
              BundleUtils.executeDownload(componentPackageCatalog, monitor);
              needUpdate = true;
            }
          }
          
        }
        catch (URISyntaxException e)
        {
          BundleUtils.logException(e);
        }

      }
    };

    try
    {
      // Forked and cancellable. The runnable's exceptions surface as the two catches below.
      new ProgressMonitorDialog(Display.getCurrent().getActiveShell()).run(true, true, runnable);
    }
    catch (InvocationTargetException e)
    {
      // Any failure during loading or download is reported as no update.
      needUpdate = false;
      BundleUtils.logException(e);
    }
    catch (InterruptedException e)
    {
      needUpdate = false;
      BundleUtils.logException(e);
    }
		return needUpdate;
	}
	
  private IComponentPackage getServerVersion()
  {
    Set<IComponentPackage> componentPackages = componentPackageCatalog.getAllPackages();
    
    if(componentPackages != null && componentPackages.isEmpty() == false)
    {
      for(IComponentPackage iComponentPackage: componentPackages)
      {
        return iComponentPackage;
      }
    }
    return null;
  }

  /**
   * Only the sign of the result matters. Versions split on dots, and the shorter one is padded
   * with "0" parts, so "1.0" equals "1". All-digit parts compare by numeric value without parsing,
   * so no part is too long to compare. Any other pair of parts compares as plain strings. Example:
   * "1.02" against "1.10": the first parts are equal, then "02" becomes "2", which is shorter than
   * "10", giving -1.
   */
  private static int compareVersions(String a, String b)
  {
    String[] x = a.split("\\.");
    String[] y = b.split("\\.");
    for (int i = 0; i < Math.max(x.length, y.length); i++)
    {
      String p = i < x.length ? x[i] : "0";
      String q = i < y.length ? y[i] : "0";
      int c;
      if (p.matches("\\d+") && q.matches("\\d+"))
      {
        // The lookahead keeps at least one digit, so "000" becomes "0" rather than an empty
        // string.
        p = p.replaceFirst("^0+(?=.)", "");
        q = q.replaceFirst("^0+(?=.)", "");
        // Once leading zeros are gone, a longer digit string is the larger number; equal lengths
        // compare character by character, which matches numeric order.
        c = p.length() != q.length() ? p.length() - q.length() : p.compareTo(q);
      }
      else
      {
        c = p.compareTo(q);
      }
      if (c != 0)
      {
        return c;
      }
    }
    return 0;
  }

  public String getNewVersion() {
		return newVersion;
	}
}
