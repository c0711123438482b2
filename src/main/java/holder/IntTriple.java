package holder;

import com.rd.animation.data.Value;

/**
 * Mutable triple of public int fields. Both constructors leave every field at zero, and the int
 * argument is ignored.
 */
public class IntTriple implements Value {
        public int first;  // 第一个值
        public int second; // 第二个值
        public int third;  // 第三个值

        public IntTriple() {
        }

        /**
         * The argument is ignored; this only matches the int-taking constructor shape of the other
         * holders.
         */
        public IntTriple(int i) {
        }

        // Getter for second
        public int getSecond() {
                return second;
        }

        // Getter for third
        public int getThird() {
                return third;
        }

        // Getter for first
        public int getFirst() {
                return first;
        }

        // Setter for second
        public void setSecond(int second) {
                this.second = second;
        }

        // Setter for third
        public void setThird(int third) {
                this.third = third;
        }

        // Setter for first
        public void setFirst(int first) {
                this.first = first;
        }
}
