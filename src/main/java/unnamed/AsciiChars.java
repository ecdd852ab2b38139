package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public final class AsciiChars {
	
	private AsciiChars() {
	}
	
	public static boolean equalsIgnoreCase(CharSequence s1, CharSequence s2) {
		int len = s1.length();
		
		if(s1 == s2) {
			return true;
		}
		
		if(len != s2.length()) {
			return false;
		}
		
		for(int i = 0; i < len; i++) {
			char c1 = s1.charAt(i);
			char c2 = s2.charAt(i);
			
			if(c1 != c2) {
				int alphaIndex1 = alphabetIndex(c1);
				
				if(alphaIndex1 >= 26 || alphaIndex1 != alphabetIndex(c2)) {
					return false;
				}
				
			}
		}
		
		return true;
	}
	
	public static String truncate(CharSequence seq, int maxLength, String truncationIndicator) {
		Preconditions.checkNotNull(seq);
		int truncationLength = maxLength - truncationIndicator.length();
		Preconditions.checkArgument(truncationLength >= 0, "maxLength (%s) must be >= length of the truncation indicator (%s)", maxLength, truncationIndicator.length());
		
		if(seq.length() <= maxLength) {
			String string = seq.toString();
			seq = string;

			if(string.length() <= maxLength) {
				return string;
			}
		}

		return new StringBuilder(maxLength).append(seq, 0, truncationLength).append(truncationIndicator).toString();
	}
	
	public static boolean isUpperCase(char c) {
		return c >= 65 && c <= 90;
	}
	
	public static boolean isLowerCase(char c) {
		return c >= 97 && c <= 122;
	}
	
	public static String toLowerCase(CharSequence seq) {
		if(seq instanceof String) {
			return toLowerCase((String)seq);
		}

		int len = seq.length();
		char[] chars = new char[len];

		for(int i = 0; i < len; i++) {
			chars[i] = toLowerCase(seq.charAt(i));
		}

		return String.valueOf(chars);
	}
	
	public static String toUpperCase(CharSequence seq) {
		if(seq instanceof String) {
			return toUpperCase((String)seq);
		}

		int len = seq.length();
		char[] chars = new char[len];

		for(int i = 0; i < len; i++) {
			chars[i] = toUpperCase(seq.charAt(i));
		}

		return String.valueOf(chars);
	}
	
	public static char toUpperCase(char c) {
		return isLowerCase(c) ? (char)('A' + (c - 'a')) : c;
	}
	
	public static char toLowerCase(char c) {
		return isUpperCase(c) ? (char)('a' + (c - 'A')) : c;
	}
	
	public static String toUpperCase(String string) {
		int length = string.length();
		
		for(int i = 0; i < length; i++) {
			if(isLowerCase(string.charAt(i))) {
				char[] chars = string.toCharArray();
				
				for(; i < length; i++) {
					char c = chars[i];
					
					if(isLowerCase(c)) {
						chars[i] = (char)(c ^ 32);
					}
				}
				
				return String.valueOf(chars);
			}
		}
		
		return string;
	}
	
	public static String toLowerCase(String string) {
		int length = string.length();
		
		for(int i = 0; i < length; i++) {
			if(isUpperCase(string.charAt(i))) {
				char[] chars = string.toCharArray();
				
				for(; i < length; i++) {
					char c = chars[i];
					
					if(isUpperCase(c)) {
						chars[i] = (char)(c ^ 32);
					}
				}
				
				return String.valueOf(chars);
			}
		}
		
		return string;
	}
	
	// Position of a letter in the alphabet regardless of case; 26 or more for non-letters.
	private static int alphabetIndex(char c) {
		return (char)((c | 32) - 97);
	}
	
	public static final byte NUL = (byte)'\u0000';
	public static final byte SOH = (byte)'\u0001';
	public static final byte STX = (byte)'\u0002';
	public static final byte ETX = (byte)'\u0003';
	public static final byte EOT = (byte)'\u0004';
	public static final byte ENQ = (byte)'\u0005';
	public static final byte ACK = (byte)'\u0006';
	public static final byte BEL = (byte)'\u0007';
	public static final byte BS = (byte)'\b';
	public static final byte TAB = (byte)'\t';
	public static final byte LF = (byte)'\n';
	public static final byte NEW_LINE = LF;
	public static final byte VT = (byte)'\u000b';
	public static final byte FF = (byte)'\f';
	public static final byte CR = (byte)'\r';
	public static final byte SO = (byte)'\u000e';
	public static final byte SI = (byte)'\u000f';
	public static final byte DATA_LINK_ESCAPE = (byte)'\u0010';
	public static final byte DEVICE_CONTROL_1 = (byte)'\u0011';
	public static final byte DEVICE_CONTROL_1_ALT = DEVICE_CONTROL_1;
	public static final byte DEVICE_CONTROL_2 = (byte)'\u0012';
	public static final byte DEVICE_CONTROL_3 = (byte)'\u0013';
	public static final byte DEVICE_CONTROL_3_ALT = DEVICE_CONTROL_3;
	public static final byte DEVICE_CONTROL_4 = (byte)'\u0014';
	public static final byte NEGATIVE_ACK = (byte)'\u0015';
	public static final byte SYNCHRONOUS_IDLE = (byte)'\u0016';
	public static final byte END_OF_TRANSMISSION_BLOCK = (byte)'\u0017';
	public static final byte CANCEL = (byte)'\u0018';
	public static final byte END_OF_MEDIUM = (byte)'\u0019';
	public static final byte SUBSTITUTE = (byte)'\u001a';
	public static final byte ESCAPE = (byte)'\u001b';
	public static final byte FILE_SEPARATOR = (byte)'\u001c';
	public static final byte GROUP_SEPARATOR = (byte)'\u001d';
	public static final byte RECORD_SEPARATOR = (byte)'\u001e';
	public static final byte UNIT_SEPARATOR = (byte)'\u001f';
	public static final byte SPACE = (byte)' ';
	public static final byte SPACE_ALT = SPACE;
	public static final byte DELETE = (byte)'\u007f';
	public static final char NUL_CHAR = (char)NUL;
	public static final char DELETE_CHAR = (char)DELETE;
	private static final char SPACE_CHAR = (char)SPACE;
}
