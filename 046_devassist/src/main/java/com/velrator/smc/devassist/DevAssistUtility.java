package com.velrator.smc.devassist;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * Static helpers for finding this plugin's bundle and files, opening streams on them and logging
 * errors under PLUGIN_ID. Not instantiable.
 */
public class DevAssistUtility
{
  /**
   * Private constructor.
   */
  private DevAssistUtility()
  {
  }

  /** The plugin ID. */
  public static final String PLUGIN_ID = "com.velrator.smc.devassist";

  /** The debug base path. */
  private static final String DEBUG_BASE = PLUGIN_ID + "/debug";

  /** The local variable resolver debug switch. */
  public static final String DEBUG_LOCALVARESOLVER = DEBUG_BASE + "/parameterresolver";

  /**
   * @return the bundle.
   */
  public static Bundle getBundle()
  {
    return Platform.getBundle( PLUGIN_ID );
  }

  /**
   *
   * @param partialPartialPath
   * @return the URL of the file specified by partialPartialPath in this plugin.
   */
  public static URL getEntry( String partialPartialPath )
  {
    return getEntry( PLUGIN_ID, partialPartialPath );
  }

  /**
   *
   * @param partialPartialPath
   * @return the stream of the specified file in this plugin.
   */
  public static InputStream getInputStream( String partialPartialPath )
  {
    InputStream result = null;
    try
    {
      // If the path is not in the bundle, getEntry returns null and openStream throws. Any
      // exception is caught and logged here, so callers get null and must check for it.
      result = new BufferedInputStream( getEntry( partialPartialPath ).openStream() );
    }
    catch( Exception e )
    {
      logException( e, "Error occured when opening stream" );
    }

    return result;
  }

  /**
   *
   * @param pluginId
   * @param partialPartialPath
   * @return the URL of the file specified by partialPartialPath in the given plugin.
   */
  public static URL getEntry( String pluginId, String partialPartialPath )
  {
    // Platform.getBundle returns null for an ID with no installed bundle, so pluginId must name an
    // installed plugin.
    Bundle bundle = Platform.getBundle( pluginId );
    URL result = bundle.getEntry( partialPartialPath );
    return result;
  }

  /**
   * @param pluginId
   * @param partialPartialPath
   * @return the stream of the specified file in the given plugin.
   */
  public static InputStream getInputStream( String pluginId, String partialPartialPath )
  {
    InputStream result = null;
    try
    {
      // Only IOException is caught here. A null URL from getEntry reaches the caller as a
      // NullPointerException rather than a null result.
      result = new BufferedInputStream( getEntry( pluginId, partialPartialPath ).openStream() );
    }
    catch( IOException e )
    {
      logException( e, "Error occured when opening stream" );
    }

    return result;
  }

  /**
   *
   * @param e
   * @param message
   */
  public static void logError( Error e, String message )
  {
    // Errors are logged at ERROR severity under this plugin's ID, with the Throwable attached to
    // the status.
    Platform.getLog( DevAssistUtility.class ).log( new Status( IStatus.ERROR,
        DevAssistUtility.PLUGIN_ID, message, e ) );
  }

  /**
   *
   * @param e
   * @param message
   */
  public static void logException( Exception e, String message )
  {
    Platform.getLog( DevAssistUtility.class ).log( new Status( IStatus.ERROR,
        DevAssistUtility.PLUGIN_ID, message, e ) );
  }

}
