/*
 * Mutable holder of one int implementing Value; value stays 0 until setValue is called, whichever
 * constructor is used.
 */
package holder;

import com.rd.animation.data.Value;

public class IntSingle implements Value {
        public int value;

        public IntSingle() {
        }

        public IntSingle(int i) {
        }

        public int getValue() {
                return value; // 返回 value 的值
        }

        public void setValue(int value) {
                this.value = value; // 设置 value 的值
        }
}
