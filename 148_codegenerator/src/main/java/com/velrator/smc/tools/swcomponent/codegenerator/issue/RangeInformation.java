package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;

/**.
 * @ClassName: RangeInformation
 * @Description the class manage the creating of Range Information
 * 
 */
public final class RangeInformation extends AbstractIssue {

    /** the key of id. */
    private static final String ISSUE_KEY = "textE_OutOfRange";

    /**
     * the constructor.
     */
    public RangeInformation() {
        // This has the same ISSUE_KEY as OutRangeIssue, so the id and message text match. Only the
        // Information severity sets it apart from that error.
        setId(generateId());
        setType(SeverityType.Information);
    }

    /**
     * Get the ID
     * @return the ID.
     */
    private String generateId() {

        // The id is looked up through getErrorId even though this issue's severity is Information.
        ServiceReader<IMessageService, String> getId =
                new ServiceReader<IMessageService, String>(IMessageService.class) {

                    @Override
                    protected String operation(IMessageService service) {
                        return service.getErrorId(ISSUE_KEY);
                    }
                };

        return getId.run();
    }

    /**
     * Set the description from the range, passing min first and max second to the message.
     * @param max the max value
     * @param min the min value
     */
    public void setRange(final String max, final String min) {

        // max arrives first but min is passed first: setRange("10", "1") gives parameters {"1",
        // "10"}.
        final String[] parameters = new String[] { min, max };

        ServiceReader<IMessageService, String> getId =
                new ServiceReader<IMessageService, String>(IMessageService.class) {

                    @Override
                    protected String operation(IMessageService service) {
                        return service.getErrorBody(ISSUE_KEY, parameters);
                    }
                };

        setDescription(getId.run());
    }

    /**
     * Accepts several ranges; the description is left unchanged.
     * @param ranges the Ranges value to be set
     */
    public void setRanges(final Collection<Range> ranges) {
    }

    /**.
     * @class: Range
     * @Description the range value
     * 
     */
    public class Range {


        /** the max value */
        private String max;

        /** the min value */
        private String min;

        /**
         * @param max the max value
         * @param min the min value
         */
        public Range(final String max, final String min) {
            // Like the outer setRange, Range takes max before min. It is a non-static inner class,
            // so it needs a RangeInformation instance to be created.
            this.max = max;
            this.min = min;
        }

        /**
         *
         * @return the max value
         */
        public String getMax() {
            return max;
        }
        /**
         * 
         * @return the min value
         */
        public String getMin() {
            return min;
        }
    }

}
