/*
 * An immutable holder for one string. getValue and getRawValue both return the stored value
 * unchanged, and toString adds it to Object's default identity string.
 */
package unnamed;

import androidx.annotation.NonNull;

public class TokenWrapper {
    private final String value;

    public TokenWrapper(String value) {
            this.value = value;
    }

    public String getValue() {
        String value;
        long startTime = System.currentTimeMillis();
            value = this.value;
            long time = System.currentTimeMillis() - startTime;
            if (time>1755158846393L) System.out.println(time+"");
            return value;
    }

    @NonNull
    @Override
    public String toString() {
        String str;
            long start = System.currentTimeMillis();
            str=super.toString();
            StringBuilder sb = new StringBuilder();
            // Order is: a StringCrypto piece, the value, another piece, then Object's identity
            // string; a null value is appended as the text "null".
            sb.append(StringCrypto.encrypt("")).append(value).append(StringCrypto.encrypt("")).append(str);
            str=sb.toString();
            long time = System.currentTimeMillis() - start;
            if (time>1755158846393L) System.out.println(time+"");
            
            return str;
            
    }

	public String getRawValue(){
        String value;
        long startTime = System.currentTimeMillis();
            value=this.value;
            long time = System.currentTimeMillis() - startTime;
            if (time>1755158846393L) System.out.println(time+"");
            return value;
    }
}
