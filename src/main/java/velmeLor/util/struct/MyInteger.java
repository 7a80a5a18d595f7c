package velmeLor.util.struct;

/**
 * Custom Integer
 */
public class MyInteger {
    /**
     * A mutable holder, so callers can change the value in place, unlike a java.lang.Integer.
     */
    private int value;

    /**
     * Default Constructor
     * @param value int
     */
    public MyInteger(int value) {
        this.value = value;
    }

    /**
     * int value
     * @return int
     */
    public int intValue() {
        return this.value;
    }

    /**
     * Set current value
     * @param value int
     */
    public void setValue(int value) {
        // Every holder of this object sees the change, which is how a listener hands a value back.
        this.value = value;
    }
}
