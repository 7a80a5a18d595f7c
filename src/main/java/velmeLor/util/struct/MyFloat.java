package velmeLor.util.struct;

/**
 * Custom Float
 */
public class MyFloat {
    /**
     * A mutable holder, so callers can change the value in place, unlike a java.lang.Float.
     */
    private float value;

    /**
     * Default Constructor
     * @param value float
     */
    public MyFloat(float value) {
        this.value = value;
    }

    /**
     * float value
     * @return float
     */
    public float floatValue() {
        return this.value;
    }

    /**
     * Set current value
     * @param value float
     */
    public void setValue(float value) {
        this.value = value;
    }
}
