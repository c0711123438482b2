/*
 * Mutable pair of ints implementing the library Value type; both fields start at 0, and the int
 * constructor leaves them at 0 too.
 */
package holder;

import com.rd.animation.data.Value;

public class IntPair implements Value {
        public int first;
        public int second;

        public IntPair() {
        }

        public IntPair(int i) {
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
