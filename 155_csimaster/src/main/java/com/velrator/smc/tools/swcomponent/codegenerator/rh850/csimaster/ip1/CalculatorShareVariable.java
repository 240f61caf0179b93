package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * . Class for calculator share variable
 */

public final class CalculatorShareVariable {

    /** The Constant MINCLOCKFREQUENCY. */
    private static final int MINCLOCKFREQUENCY = 1;

    /** The Constant MAXCLOCKFREQUENCY. */
    private static final int MAXCLOCKFREQUENCY = 4095;

    /** The Constant MINDEVIDE. */
    private static final int MINDEVIDE = 0;

    /** The Constant MAXDEVIDE. */
    private static final int MAXDEVIDE = 6;

    /** The double input. */
    private double[] doubleInput = { 9600, 9600, 9600, 9600 };

    /** The value k. */
    private int[] valueK = { 1, 1, 1, 1 };

    /** The clock. */
    private double clock;

    /** The maxbaud. */
    private double maxbaud = Double.MAX_VALUE;

    /**
     * Interface for divide factorA and K with other components
     * 
     */
    interface InputChangedListener {

        /**
         * Override to set for the listener.
         * 
         * @param e
         *            the e
         */
        void inputChanged(InputChagedEvent e);
    }

    /**
     * Class for notify the notifyValueChanged event, when a factor A, K changed.
     */
    class InputChagedEvent {
        // empty
        // nothing member
    }

    /** The value listeners. */
    private Set<InputChangedListener> valueListeners;

    /**
     * Adds the value listener.
     * 
     * @param listener
     *            the listener
     */
    public void addValueListener(InputChangedListener listener) {
        // The set is created on first use. As a HashSet it registers the same listener only once.
        if (valueListeners == null) {
            valueListeners = new HashSet<InputChangedListener>();
        }
        valueListeners.add(listener);
    }

    /**
     * . Notify value changed.
     */

    private void notifyValueChanged() {
        if (valueListeners != null) {
            Iterator<InputChangedListener> iterator = valueListeners.iterator();
            while (iterator.hasNext()) {
                InputChangedListener listener = iterator.next();
                // The event argument is always null, so listeners must read results back through
                // getA and getK.
                listener.inputChanged(null);
            }
        }
    }

    /**
     * Sets the double input0 value.
     * 
     * @param value
     *            the new double input0 value
     */
    public void updateInput0Value(double value, boolean isValid) {
        // Storing an input does not recompute A or K; only updateClockValue runs the search. Set
        // the inputs before the clock.
        doubleInput[0] = value;
        validType[0] = isValid;
    }

    /**
     * Sets the double input1 value.
     * 
     * @param value
     *            the new double input1 value
     */
    public void updateInput1Value(double value, boolean isValid) {
        doubleInput[1] = value;
        validType[1] = isValid;
    }

    /**
     * Sets the double input2 value.
     * 
     * @param value
     *            the new double input2 value
     */
    public void updateInput2Value(double value, boolean isValid) {
        doubleInput[2] = value;
        validType[2] = isValid;
    }

    /**
     * Sets the double input3 value.
     * 
     * @param value
     *            the new double input3 value
     */
    public void updateInput3Value(double value, boolean isValid) {
        doubleInput[3] = value;
        validType[3] = isValid;
    }

    /**
     * Sets the clock value.
     * 
     * @param value
     *            the new clock value
     */
    public void updateClockValue(double value) {
        clock = value;
        // Recomputes A and every K for the current inputs and notifies listeners; the returned
        // error is discarded.
        this.getMinError();
    }

    /**
     * Sets the max baudrate.
     * 
     * @param value
     *            the new max baudrate
     */
    public void setMaxBaudrate(double value) {
        // Like the input setters, this takes effect only at the next updateClockValue.
        maxbaud = value;
    }

    /** The value A. */
    private int valueA = 0;

    /**
     * Gets the a.
     * 
     * @return the a
     */
    public int getA() {
        return valueA;
    }

    /**
     * Sets the a.
     * 
     * @param a
     *            the new a
     */
    public void setA(int a) {
        valueA = a;
    }

    /**
     * Gets the k by index.
     * 
     * @param index
     *            the index
     * @return the k
     */
    public int getK(int index) {
        // An invalid channel reports K = 1 and also overwrites its stored K.
        if (!validType[index]) {
            valueK[index] = 1;
        }
        return valueK[index];
    }

    /** The valid type. */
    private boolean[] validType = { true, true, true, true };

    /**
     * . Gets the min error.
     * 
     * @return the min error
     */

    private double getMinError() {
        // Exhaustive search: A runs 0..6, and for each A every K in 1..4095 is tried per valid
        // channel. The A with the smallest summed relative error wins.
        double errorMin = Double.MAX_VALUE;
        double error = 0;

        // getError overwrites valueK while scanning, so the K values of the best A are snapshotted
        // here and restored below.
        int[] copykvalues = Arrays.copyOfRange(valueK, 0, 4);

        for (int a = this.getMinDevide(); a <= this.getMaxDevide(); a++) {
            error = 0;

            if (validType[0]) {
                error = this.getError(a, 0);
            }

            if (validType[1]) {
                error += this.getError(a, 1);
            }

            if (validType[2]) {
                error += this.getError(a, 2);
            }

            if (validType[3]) {
                error += this.getError(a, 3);
            }

            // '<=' lets a later, larger A win a tie.
            if (error <= errorMin) {
                errorMin = error;
                valueA = a;

                copykvalues = Arrays.copyOfRange(valueK, 0, 4);
            }
        }

        // With no valid channel every A scores 0 and the loop would end on A = 6, so A is forced
        // back to 0.
        if (!validType[0] && !validType[1] && !validType[2] && !validType[3]) {
            valueA = 0;
        }

        valueK = Arrays.copyOfRange(copykvalues, 0, 4);

        notifyValueChanged();

        return errorMin;
    }

    /**
     * . Gets the error.
     * 
     * @param a
     *            the a
     * @return the error
     */

    private double getError(int a, int index) {
        double errorMin = Double.MAX_VALUE;
        for (int k = this.getMinclockfrequency(); k <= this.getMaxclockfrequency(); k++) {
            // Example: clock 80,000,000, A = 2, K = 1042 gives 80e6 / 4 / 1042 / 2 ≈ 9596.9, a
            // relative error of about 0.00032 against 9600.
            double realbaud = clock / Math.pow(2, a) / k / 2.0;
            // Rates above maxbaud are skipped. If every K is skipped, the error stays
            // Double.MAX_VALUE and K keeps its previous value.
            if (realbaud > maxbaud) {
                continue;
            }
            // A zero target gives NaN or infinity, which never passes the '<=' test, so K is not
            // updated.
            double error = Math.abs((realbaud - doubleInput[index]) / doubleInput[index]);
            if (error <= errorMin) {
                errorMin = error;
                valueK[index] = k;
            }
        }
        return errorMin;
    }

    /**
     * Gets the minclockfrequency.
     * 
     * @return the minclockfrequency
     */
    private int getMinclockfrequency() {
        return MINCLOCKFREQUENCY;
    }

    /**
     * Gets the maxclockfrequency.
     * 
     * @return the maxclockfrequency
     */
    private int getMaxclockfrequency() {
        return MAXCLOCKFREQUENCY;
    }

    /**
     * Gets the min devide.
     * 
     * @return the min devide
     */
    private int getMinDevide() {
        return MINDEVIDE;
    }

    /**
     * Gets the max devide.
     * 
     * @return the max devide
     */
    private int getMaxDevide() {
        return MAXDEVIDE;
    }

}
