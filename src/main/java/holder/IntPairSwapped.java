/*
 * Int pair whose accessors cross the fields: getFirst and setFirst use field second, while
 * getSecond and setSecond use field first. For example, setFirst(5) makes getFirst() return 5
 * while the field named first stays 0.
 */
package holder;

import com.rd.animation.data.Value;

public class IntPairSwapped implements Value {
        public int first;
        public int second;

        public IntPairSwapped() {
        }

        public IntPairSwapped(int i) {
        }

        public int getSecond() {
                return first; // 交换返回
        }

        public int getFirst() {
                return second; // 交换返回
        }

        public void setSecond(int first) {
                this.first = first; // 交换设置
        }

        public void setFirst(int second) {
                this.second = second; // 交换设置
        }
}
