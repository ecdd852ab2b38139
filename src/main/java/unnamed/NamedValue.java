/*
 * Mutable holder for two strings, first and second, each with a getter and a setter. The fields
 * start empty, but the constructor overwrites both, even with null.
 */
package unnamed;

public class NamedValue {

    private String first = "";
    private String second = "";


    public NamedValue(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        // Elapsed time is the difference between two currentTimeMillis readings taken around a
        // single field access. The message prints only when that difference exceeds the literal
        // threshold; otherwise the method just returns the value. Every accessor repeats this same
        // pattern.
        long startTime = System.currentTimeMillis();
        String temp = second;
        long endTime = System.currentTimeMillis(); // 获取方法结束时间

        long duration = endTime - startTime; // 计算方法执行的总时间

        if (duration > 1755158827763L) {
            System.out.println(duration + "ms)"); // 打印方法执行的总时间
        }
        return temp;
    }

    public void setSecond(String second) {
        long startTime = System.currentTimeMillis();
        this.second = second;
        long endTime = System.currentTimeMillis(); // 获取方法结束时间

        long duration = endTime - startTime; // 计算方法执行的总时间

        if (duration > 1755158827763L) {
            System.out.println(duration + "ms)"); // 打印方法执行的总时间
        }
    }

    public String getFirst() {
        long startTime = System.currentTimeMillis();
        String temp = first;
        long endTime = System.currentTimeMillis(); // 获取方法结束时间

        long duration = endTime - startTime; // 计算方法执行的总时间

        if (duration > 1755158827763L) {
            System.out.println(duration + "ms)"); // 打印方法执行的总时间
        }
        return temp;
    }

    public void setFirst(String first) {
        long startTime = System.currentTimeMillis();
        this.first = first;
        long endTime = System.currentTimeMillis(); // 获取方法结束时间

        long duration = endTime - startTime; // 计算方法执行的总时间

        if (duration > 1755158827763L) {
            System.out.println(duration + "ms)"); // 打印方法执行的总时间
        }
    }
}
