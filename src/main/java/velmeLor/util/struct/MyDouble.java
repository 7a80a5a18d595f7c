package velmeLor.util.struct;

/**
 * Custom Double
 */
public class MyDouble {
    /**
     * A mutable holder, so callers can change the value in place, unlike a java.lang.Double.
     */
    private double value;

    /**
     * Default Constructor
     * @param value double
     */
    public MyDouble(double value) {
        this.value = value;
    }

    /**
     * Double value
     * @return double
     */
    public double doubleValue() {
        return this.value;
    }

    /**
     * Set current value
     * @param value double
     */
    public void setValue(double value) {
        this.value = value;
    }
}
