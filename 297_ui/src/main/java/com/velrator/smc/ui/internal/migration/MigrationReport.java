/*
 * Builds an HTML migration report for a project moved between platforms and writes it into the
 * project's output folder. outputReport asks the platform service for the project's current
 * platform. It then builds a Report from a title, two paragraphs naming the source and target
 * platforms, tool sections taken from the deserialize tracker and sections from the UI reporters.
 * serializeToFile writes the report as UTF-8 HTML, and a message with the file path goes out
 * through the message service only when that write succeeds. The constructor's four references are
 * kept and read only when outputReport runs.
 */
package com.velrator.smc.ui.internal.migration;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.report.HtmlSerializer;
import com.velrator.smc.report.IReportSerializer;
import com.velrator.smc.report.IReporter;
import com.velrator.smc.report.Paragraph;
import com.velrator.smc.report.Report;
import com.velrator.smc.report.Title;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.project.SMCDeserializeTracker;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;

public class MigrationReport
{
    
    private ISMCProject smcProject;

    private IPlatform fromPlatform; //from Platform

    private SMCDeserializeTracker smcTracker;

    private List<IReporter> uiReporters;

    // order in which the tool reports are added
    private static final String[] trackerOrder = {
        "Summary", "Device", "Clock", "System", "Component", "Pin", "Interrupt"
    };

    /**
     * Keeps the given references as they are; uiReporters must not be null because outputReport
     * loops over it, though it may be empty.
     */
    public MigrationReport( ISMCProject project, IPlatform fromPlatform, SMCDeserializeTracker smcTracker,
            List<IReporter> uiReporters )
    {
        this.smcProject = project;
        this.fromPlatform = fromPlatform;
        this.smcTracker = smcTracker;
        this.uiReporters = uiReporters;
    }

    public void outputReport( )
    {
        // To platform
        ServiceReader<IPlatformService, IPlatform> getToPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class )
        {
            @Override
            protected IPlatform operation( IPlatformService service )
            {
                // The target platform is read from the project's service entry when the report is
                // written, whereas the source platform comes from the caller.
                return service.getServiceEntry( smcProject ).getPlatform();
            }
        };
        IPlatform toPlatform = getToPlatform.run();

        // report content
        Report report = new Report();
        Title title = new Title();
        title.setData( Messages.MigrationReport_0 );
        report.addChild( title );
        Paragraph paragraph = new Paragraph();
        // Each platform line is the localized prefix, the platform's display text and a closing
        // period.
        paragraph.setData( Messages.MigrationReport_1 + fromPlatform.getDisplay() + "." ); //$NON-NLS-1$
        report.addChild( paragraph );
        paragraph = new Paragraph();
        paragraph.setData( Messages.MigrationReport_3 + toPlatform.getDisplay() + "." ); //$NON-NLS-1$
        report.addChild( paragraph );

        // add tools report
        Map<String, IToolDeserializeTracker> toolTrackers = smcTracker.getChildren();
        // Sections follow trackerOrder, not the map's order: keys missing from the map are
        // skipped, and trackers stored under any other key never reach the report.
        for ( String toolKey : trackerOrder )
        {
            if ( !toolTrackers.containsKey( toolKey ) )
            {
                continue;
            }
            IToolDeserializeTracker toolTracker = toolTrackers.get( toolKey );

            // A tracker that can't adapt to IReporter adds nothing; the others append their
            // elements after the platform paragraphs.
            IReporter reporter = toolTracker.getAdapter( IReporter.class );
            if ( reporter != null )
            {
                report.addChildren( reporter.getElements() );
            }
        }

        // add ui report
        for ( IReporter uiReporter : uiReporters )
        {
            // UI reporter elements come last, in list order.
            report.addChildren( uiReporter.getElements() );
        }

        // save into output folder
        SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd-HH-mm-ss" ); //$NON-NLS-1$
        // The time stamp has second resolution and gives names such as
        // migration_report_<yyyy-MM-dd-HH-mm-ss>.html under the project's output folder.
        String timeStamp = format.format( new Date() );
        IPath filePath = smcProject.getPath().append( "output" ) //$NON-NLS-1$
                .append( "migration_report_" + timeStamp + ".html" ); //$NON-NLS-1$ //$NON-NLS-2$
        // On a failed write the method returns without sending any message.
        if ( !serializeToFile( report, new HtmlSerializer(), filePath.toFile() ) )
        {
            return;
        }

        // notify that the report file was generated
        String[] parameters = new String[] { filePath.toOSString() };
        ServiceWriter<IMessageService> sendFileGeneratedMessage = new ServiceWriter<IMessageService>(
                IMessageService.class )
        {
            @Override
            protected void operation( IMessageService service )
            {
                String message = service.getErrorMessage( "ReportGenerated", parameters ); //$NON-NLS-1$
                // The path is moved onto its own indented line only when the message holds that
                // exact prefix; otherwise the text stays as it is.
                message = message.replace( "Report generated:", "Report generated:\n           " ); //$NON-NLS-1$ //$NON-NLS-2$
                // The offset and length of the path are taken from the text after the replace, so
                // they point at the path in the message actually sent.
                service.sendMessage( message, message.indexOf( parameters[0] ), parameters[0].length(),
                        filePath.toOSString() );
            }
        };
        sendFileGeneratedMessage.run();
    }

    /**
     * Failures are logged and give false, so outputReport sends no generated message when no file
     * was written.
     */
    private boolean serializeToFile( Report report, IReportSerializer serializer, File file )
    {
        if ( !file.exists() )
        {
            try
            {
                // The output folder is created on first use; if it still doesn't exist,
                // createNewFile throws the IOException handled below.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            catch ( IOException e )
            {
                SMCPlugin.logException( e );
                return false;
            }
        }
        // FileOutputStream truncates an existing file, so a report with the same name is
        // overwritten, and try-with-resources closes the writer on every path.
        try (Writer writer = new OutputStreamWriter( new FileOutputStream( file ), "UTF-8" ))
        { //$NON-NLS-1$

            serializer.serialize( report, writer );
            writer.flush();
            return true;
        }
        catch ( IOException e )
        {
            SMCPlugin.logException( e );
            return false;
        }
    }
}
