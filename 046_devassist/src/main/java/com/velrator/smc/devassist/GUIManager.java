package com.velrator.smc.devassist;

import com.velrator.smc.devassist.ui.view.AssistBrowser;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Static access to the active workbench window, page and shell, and to the assist browser view.
 */
public class GUIManager
{

  private GUIManager()
  {
  }

  /** The display. */
  private static Display display = PlatformUI.getWorkbench().getDisplay();

  public static final String ASSIST_BROWSER_VIEW_ID = "com.velrator.smc.devassist.ui.view.AssistBrowser";

  /**
   * The display is read once, when this class is initialised, so the workbench must already exist
   * when the class is first used.
   */
  public static Display getDisplay()
  {
    return display;
  }

  public static IWorkbenchWindow getWorkbenchWindow()
  {
    // getActiveWorkbenchWindow returns null off the UI thread or when no window is active.
    // getWorkbenchPage and getShell use the result without a check, so they need the UI thread.
    return PlatformUI.getWorkbench().getActiveWorkbenchWindow();
  }

  /**
   * @return The IWorkbenchPage of current active window
   */
  public static IWorkbenchPage getWorkbenchPage()
  {
    return getWorkbenchWindow().getActivePage();
  }

  /**
   * @return The current Shell
   */
  public static Shell getShell()
  {
    return getWorkbenchWindow().getShell();
  }

  /**
   *
   * @param viewId
   * @param doCreateIfNotExist
   * @return The first view part matching with the view id.
   */
  public static IViewPart getViewPart( String viewId, boolean doCreateIfNotExist )
  {
    IViewPart targetViewPart = null;
    // A null or empty ID returns null without touching the workbench page.
    if( viewId != null && !viewId.isEmpty() )
    {
      for( IViewReference viewRef : getWorkbenchPage().getViewReferences() )
      {
        if( viewRef.getId().equals( viewId ) )
        {
          // Only the first reference with a matching ID is used. With doCreateIfNotExist false, a
          // view that has not been instantiated yields null.
          targetViewPart = viewRef.getView( doCreateIfNotExist );
          break;
        }
      }
    }
    return targetViewPart;
  }

  /**
   *
   * @param viewid
   * @param isactive
   */
  public static void showView( String viewid, boolean isactive )
  {
    // Show the view if not exist
    try
    {
      IWorkbenchPage page = getWorkbenchPage();
      // VIEW_ACTIVATE gives the view focus and VIEW_VISIBLE only brings it to the front. A failure
      // is logged and not rethrown.
      page.showView( viewid, null, isactive ? IWorkbenchPage.VIEW_ACTIVATE : IWorkbenchPage.VIEW_VISIBLE );
    }
    catch( PartInitException e )
    {
      DevAssistUtility.logException( e, "Error occurs when showing view" );
    }
  }

  /**
   *
   * @param viewid
   */
  public static void createView( String viewid )
  {
    // Create the view if not exist
    try
    {
      IWorkbenchPage page = getWorkbenchPage();
      // VIEW_CREATE instantiates the view without making it visible.
      page.showView( viewid, null, IWorkbenchPage.VIEW_CREATE );
    }
    catch( PartInitException e )
    {
      DevAssistUtility.logException( e, "Error occurs when creating view" );
    }
  }

  /**
   * Shows the assist browser view.
   *
   * @param isActive
   *          true if the view is to be active, false otherwise.
   */
  public static void showAssistBrowserView( boolean isActive )
  {
    showView( ASSIST_BROWSER_VIEW_ID, isActive );
  }

  /**
   * Creates the assist browser view while it does not make it visible.
   */
  public static void createAssistBrowserView()
  {
    createView( ASSIST_BROWSER_VIEW_ID );
  }

  /**
   * Gets the assist browser view and creates it if necessary.
   * <p>
   * <b>Note:</b> This would return null if the view is not created before or is not visible to user.
   *
   */
  public static AssistBrowser getAssistBrowserView()
  {
    AssistBrowser target = null;
    IViewPart viewPart = getViewPart( ASSIST_BROWSER_VIEW_ID, true );
    if( viewPart != null )
    {
      // Assumes the part registered under ASSIST_BROWSER_VIEW_ID is an AssistBrowser. Any other
      // class throws ClassCastException here.
      target = (AssistBrowser)( viewPart );
    }
    return target;
  }
}
