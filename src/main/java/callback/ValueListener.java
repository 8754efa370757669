package callback;

import com.shawnlin.numberpicker.NumberPicker;

/**
 * A number picker's value listener that only needs the new value.
 */
public interface ValueListener extends NumberPicker.OnValueChangeListener {
    void setPickedValue(int value);

    @Override
    default void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The picker and old value are dropped; only newVal reaches setPickedValue.
        setPickedValue(newVal);
    }
}
