package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;

/**
 * If the integer value is out of Range, the Issue will be notified.
 */

public final class OutRangeIssue extends AbstractIssue {

    /** the key of id. */
    private static final String ISSUE_KEY = "textE_OutOfRange";

    /**
     * the constructor.
     */
    public OutRangeIssue() {
        // The description stays unset until setRange is called with the bounds.
        setId(generateId());
        setType(SeverityType.Error);
    }

    /**
     * Get the ID
     * @return the ID.
     */
    private String generateId() {

        // This key is shared with RangeInformation, so both issue types get the same id and
        // message text and differ only in severity.
        ServiceReader<IMessageService, String> getId =
                new ServiceReader<IMessageService, String>(IMessageService.class) {

                    protected String operation(IMessageService messageService) {
                        String id = null;
                        id = messageService.getErrorId(ISSUE_KEY);
                        return id;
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

        // The arguments arrive max first but are passed min first: setRange("100", "0") yields
        // parameters {"0", "100"}. Callers that swap the arguments get the bounds reversed in the
        // message.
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
     * @param ranges the Ranges value
     */
    public void setRanges(final Collection<Range> ranges) {
    }

    /**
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
         * @param max the max value to be set
         * @param min the min value to be set
         */
        public Range(final String max, final String min) {
            // Range takes max before min, matching setRange. It is a non-static inner class, so
            // creating one needs an enclosing OutRangeIssue instance.
            this.max = max;
            this.min = min;
        }

        /**
         * @return the max value 
         */
        public String getMax() {
            return max;
        }

        /**
         * @return the min value 
         */
        public String getMin() {
            return min;
        }
    }

}
