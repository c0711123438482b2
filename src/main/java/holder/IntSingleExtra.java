/*
 * Adds a value int to IntPairSwapped, so it also carries that class's crossed first/second
 * accessors; value is separate from both of those fields.
 */
package holder;

import com.rd.animation.data.Value;

public class IntSingleExtra extends IntPairSwapped implements Value {
        public int value;

        public IntSingleExtra() {
                super(0);
        }

        public IntSingleExtra(int i) {
                super(0);
        }

        public int getValue() {
                return value;
        }

        public void setValue(int value) {
                this.value = value;
        }
}
