/*
 * Extends IntPair with int fields third through sixth, so an instance holds six mutable ints;
 * first and second, with their accessors, come from IntPair.
 */
package holder;

import com.rd.animation.data.Value;

public class IntSextet extends IntPair implements Value {
        public int third;  // 第三个成员变量
        public int fourth; // 第四个成员变量
        public int fifth;  // 第五个成员变量
        public int sixth;  // 第六个成员变量

        /**
         * Both constructors chain to IntPair(int), which assigns nothing, so all six fields keep
         * their default of 0 until a setter or direct field write changes them.
         */
        public IntSextet() {
                super(0);
        }

        public IntSextet(int i) {
                super(0);
        }

        // Getter 方法
        public int getThird() {
                return third;
        }

        public int getFourth() {
                return fourth;
        }

        public int getFifth() {
                return fifth;
        }

        public int getSixth() {
                return sixth;
        }

        // Setter 方法
        public void setThird(int third) {
                this.third = third;
        }

        public void setFourth(int fourth) {
                this.fourth = fourth;
        }

        public void setFifth(int fifth) {
                this.fifth = fifth;
        }

        public void setSixth(int sixth) {
                this.sixth = sixth;
        }
}
