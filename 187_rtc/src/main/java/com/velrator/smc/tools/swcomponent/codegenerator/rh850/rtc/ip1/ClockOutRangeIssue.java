/*
 * Represents an error-severity issue for a clock that is out of range. Both the id and the
 * description come from the message service under the Clock_OutOfRange key. The constructor sets
 * the id, and setRange later fills in the description with the clock name and its limits. Each
 * lookup is made through a ServiceReader whose operation receives the IMessageService.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public final class ClockOutRangeIssue extends AbstractIssue {

    private static final String ISSUE_KEY = "Clock_OutOfRange";

    public ClockOutRangeIssue() {
        setId(generateId());
        setType(SeverityType.Error);
    }

    private String generateId() {
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {

            @Override
            protected String operation(IMessageService s) {
                return s.getErrorId(ISSUE_KEY);
            }
        };
        return getId.run();
    }

    public void setRange(final String clockName, final String min, final String max) {
        // The parameters go to getErrorBody in the order clock name, minimum, maximum.
        final String[] parameters = { clockName, min, max };
        ServiceReader<IMessageService, String> getId = new ServiceReader<IMessageService, String>(IMessageService.class) {

            @Override
            protected String operation(IMessageService s) {
                return s.getErrorBody(ISSUE_KEY, parameters);
            }
        };
        setDescription(getId.run());
    }

    /**
     * Because Range is a non-static inner class, it can only be created through an existing
     * ClockOutRangeIssue instance.
     */
    public class Range {

        private String max;
        private String min;

        /**
         * The constructor takes max before min, the reverse of the argument order in setRange.
         */
        public Range(String max, String min) {
            this.max = max;
            this.min = min;
        }

        public String getMax() {
            return max;
        }

        public String getMin() {
            return min;
        }
    }
}
