/*
 * Same layout as IntPair: two mutable int fields that start at 0, with plain getters and setters.
 * It does not extend IntPair, so the two types cannot stand in for each other.
 */
package holder;

import com.rd.animation.data.Value;

public class IntPairAlt implements Value {
        public int first;
        public int second;

        public IntPairAlt() {
        }

        public IntPairAlt(int i) {
        }

        public int getFirst() {
                return first;
        }

        public int getSecond() {
                return second;
        }

        public void setFirst(int first) {
                this.first = first;
        }

        public void setSecond(int second) {
                this.second = second;
        }
}
