/*
 * Extends IntPair with third and fourth int fields, giving four mutable values. Both constructors
 * chain to IntPair(int), which sets nothing, so every field starts at 0.
 */
package holder;

import com.rd.animation.data.Value;

public class IntQuad extends IntPair implements Value {
        public int third;  // 第三个成员变量
        public int fourth; // 第四个成员变量

        public IntQuad() {
                super(0);
        }

        public IntQuad(int i) {
                super(0);
        }

        // 获取第三个成员变量的值
        public int getThird() {
                return third;
        }

        // 获取第四个成员变量的值
        public int getFourth() {
                return fourth;
        }

        // 设置第三个成员变量的值
        public void setThird(int third) {
                this.third = third;
        }

        // 设置第四个成员变量的值
        public void setFourth(int fourth) {
                this.fourth = fourth;
        }
}
