package com.velrator.smc.tools.pins.util;

import com.velrator.smc.tools.pins.international.Messages;

/**
 * The Class PinComparator.
 */
public class PinComparator {

    /** Compare pin name ascending. */
    public static final int    ASC                 = 1;

    /** No sort direction. */
    public static final int    NONE                = 0;

    /** Compare pin name descending. */
    public static final int    DESC                = -1;

    /** Display text of a pin that is not assigned. */
    public static final String NOTASSIGNED         = Messages.pinAllocator_NotAssigned;

    /**
     * Compare pin for remaining columns.
     * 
     * @param memberX
     *            the first column
     * @param memberY
     *            the second column.
     * @param direction
     *            the direction of compare.
     * @return a negative value if the first string is less than the second string
     *         <p>
     *         0 if the first string is equal to the second string
     *         <p>
     *         a positive value if the first string is greater than the second string.
     */
    public static int comparePinOther(String memberX, String memberY, int direction) {
        // NOTASSIGNED is checked before emptiness, so a not-assigned cell never reaches the
        // letter/number comparison, and only the not-assigned outcomes depend on direction.
        int ret = 0;
        // Trimming lets padded display text still match NOTASSIGNED and the empty checks; a null
        // argument throws NullPointerException here.
        memberX = memberX.trim();
        memberY = memberY.trim();

        if ((memberX.equals(NOTASSIGNED)) && (memberY.equals(NOTASSIGNED))) {
            ret = 0;
        } else if ((memberX.equals(NOTASSIGNED)) && !(memberY.equals(NOTASSIGNED))) {
            // Any direction other than ASC, including NONE, takes the else branch. With ASC a
            // not-assigned X compares greater, so it lands after assigned pins.
            if (direction == ASC) {
                ret = 1;
            } else {
                ret = -1;
            }
        } else if (!(memberX.equals(NOTASSIGNED)) && (memberY.equals(NOTASSIGNED))) {
            if (direction == ASC) {
                ret = -1;
            } else {
                ret = 1;
            }
        } else if ((memberX.length() == 0) && (memberY.length() == 0)) {
            ret = 0;
        } else if ((memberX.length() == 0) && (memberY.length() != 0)) {
            // Empty cells compare lower than non-empty ones whatever the direction, unlike
            // not-assigned cells.
            ret = -1;
        } else if ((memberX.length() != 0) && (memberY.length() == 0)) {
            ret = 1;
        } else {
            ret = PinNameComparator.compareLetterNumber(memberX, memberY);
        }
        return ret;
    }

    /**
     * Compare pin number.
     * 
     * @param memberXin
     *            the first column.
     * @param memberYin
     *            the second column.
     * @param direction
     *            the direction of compare.
     * @return -1 if the first string is less than the second string
     *         <p>
     *         0 if the first string is equal to the second string
     *         <p>
     *         1 if the first string is greater than the second string.
     */
    public static int comparePinNumber(String memberXin, String memberYin, int direction) {
        // Same ordering rules as comparePinOther, but the last step uses compareLetterNumber2, so
        // the result is always -1, 0 or 1.
        int ret;
        String memberX = memberXin.trim();
        String memberY = memberYin.trim();

        if ((memberX.equals(NOTASSIGNED)) && (memberY.equals(NOTASSIGNED))) {
            ret = 0;
        } else if (!(memberY.equals(NOTASSIGNED)) && (memberX.equals(NOTASSIGNED))) {
            if (direction == ASC) {
                ret = 1;
            } else {
                ret = -1;
            }
        } else if ((memberY.equals(NOTASSIGNED))) {
            if (direction == ASC) {
                ret = -1;
            } else {
                ret = 1;
            }
        } else if ((memberX.length() == 0) && (memberY.length() == 0)) {
            ret = 0;
        } else if ((memberX.length() == 0) && (memberY.length() != 0)) {
            ret = -1;
        } else if ((memberX.length() != 0) && (memberY.length() == 0)) {
            ret = 1;
        } else {
            ret = PinNameComparator.compareLetterNumber2(memberX, memberY);
        }
        return ret;
    }

    /**
     * Compare pin Direction column.
     * 
     * @param memberX
     *            the first column.
     * @param memberY
     *            the second column.
     * @param direction
     *            the direction of compare.
     * @return a negative value if the first string is less than the second string
     *         <p>
     *         0 if the first string is equal to the second string
     *         <p>
     *         a positive value if the first string is greater than the second string.
     */
    public static int comparePinDirection(String memberX, String memberY, int direction) {
        // Direction is ignored and the values are not trimmed. '-' and the None text become "X"
        // and "Y", so under String.compareTo '-' sorts before None.
        String none = Messages.PinAllocator_None;
        String dash = "-";
        String mapForDash = "X";
        String mapForNone = "Y";
        if (memberX.equals(dash)) {
            memberX = mapForDash;
        } else if (memberX.equals(none)) {
            memberX = mapForNone;
        }
        if (memberY.equals(dash)) {
            memberY = mapForDash;
        } else if (memberY.equals(none)) {
            memberY = mapForNone;
        }
        return (memberX.compareTo(memberY));
    }

    /**
     * Compare pin Remarks column.
     * 
     * @param memberX
     *            the first column.
     * @param memberY
     *            the second column.
     * @param direction
     *            the direction of compare.
     * @return a negative value if the first string is less than the second string
     *         <p>
     *         0 if the first string is equal to the second string
     *         <p>
     *         a positive value if the first string is greater than the second string.
     */
    public static int comparePinRemarks(String memberX, String memberY, int direction) {
        // Only the exact empty string counts as no remark, since nothing is trimmed. Empty remarks
        // go last with ASC and first otherwise, while non-empty remarks use case-sensitive
        // String.compareTo regardless of direction.
        String none = "";
        int ret = 0;

        if ((memberX.equals(none)) && !(memberY.equals(none))) {
            if (direction == ASC) {
                ret = 1;
            } else {
                ret = -1;
            }
        } else if (!(memberX.equals(none)) && (memberY.equals(none))) {
            if (direction == ASC) {
                ret = -1;
            } else {
                ret = 1;
            }
        } else if ((memberX.equals(none)) && (memberY.equals(none))) {
            ret = 0;
        } else {
            ret = (memberX.compareTo(memberY));
        }
        return ret;
    }
}
