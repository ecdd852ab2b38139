/*
 * Holds string and int constants grouped into nested interfaces, plus one top-level string. Each
 * string comes from passing a literal to StringDecoder.decode, so its value exists only at run
 * time and is not a compile-time constant. Each nested interface is initialized on its own, the
 * first time one of its string fields is read, and that runs all of its decode calls in
 * declaration order. The StatusCodes ints are plain literals, so they are compile-time constants
 * that javac copies into the code that reads them. No methods or mutable state are declared.
 */
package unnamed;

/**
 * Declares no methods and no default methods, so a class that implements it inherits the constants
 * without initializing the interface. Reading TEXT_0 is what runs its decode call. Nested
 * interfaces are implicitly public and static and are not initialized along with this one.
 */
public interface StringConstants2 {

	/**
	 * TEXT_0 is the only field of the outer interface, so reading it runs this single decode call
	 * and none in the nested groups. If decode throws an unchecked exception here, the first read
	 * gets an ExceptionInInitializerError and later reads get NoClassDefFoundError.
	 */
	public static final String TEXT_0 = StringDecoder.decode("");

	/**
	 * First of several groups whose fields all reuse the names TEXT_1 upward. The same name in two
	 * groups is two different fields, so uses must be qualified with the group name. A class
	 * implementing two groups cannot use TEXT_1 unqualified without an ambiguity error.
	 */
	public interface LocalizedTextsA {

		/**
		 * The initializer is a method call, so javac cannot inline this value. Every read goes
		 * through the field, and changing the literal takes effect without recompiling the classes
		 * that read it.
		 */
		public static final String TEXT_1 = StringDecoder.decode("");

		public static final String TEXT_2 = StringDecoder.decode("");

		public static final String TEXT_3 = StringDecoder.decode("");

		public static final String TEXT_4 = StringDecoder.decode("");
	}

	/**
	 * Eight fields, set together when any one is first read. Their decode calls run in textual
	 * order, TEXT_1 through TEXT_8.
	 */
	public interface LocalizedTextsB {

		/**
		 * This TEXT_1 is unrelated to the TEXT_1 in LocalizedTextsA. Each holds whatever its own
		 * decode call returned.
		 */
		public static final String TEXT_1 = StringDecoder.decode("");

		public static final String TEXT_2 = StringDecoder.decode("");

		public static final String TEXT_3 = StringDecoder.decode("");

		public static final String TEXT_4 = StringDecoder.decode("");

		public static final String TEXT_5 = StringDecoder.decode("");

		public static final String TEXT_6 = StringDecoder.decode("");

		public static final String TEXT_7 = StringDecoder.decode("");

		public static final String TEXT_8 = StringDecoder.decode("");
	}

	/**
	 * Three fields, the smallest group. Reading one of them does not initialize any other nested
	 * interface.
	 */
	public interface LocalizedTextsC {

		public static final String TEXT_1 = StringDecoder.decode("");

		public static final String TEXT_2 = StringDecoder.decode("");

		public static final String TEXT_3 = StringDecoder.decode("");
	}

	/**
	 * Five fields, initialized together on the first read of any of them.
	 */
	public interface LocalizedTextsD {

		public static final String TEXT_1 = StringDecoder.decode("");

		public static final String TEXT_2 = StringDecoder.decode("");

		public static final String TEXT_3 = StringDecoder.decode("");

		public static final String TEXT_4 = StringDecoder.decode("");

		public static final String TEXT_5 = StringDecoder.decode("");
	}

	/**
	 * Four fields. Its initialization neither depends on nor triggers that of the group before or
	 * after it.
	 */
	public interface LocalizedTextsE {

		public static final String TEXT_1 = StringDecoder.decode("");

		public static final String TEXT_2 = StringDecoder.decode("");

		public static final String TEXT_3 = StringDecoder.decode("");

		public static final String TEXT_4 = StringDecoder.decode("");
	}

	/**
	 * Four fields, the same count as LocalizedTextsA and LocalizedTextsE. Matching names across
	 * these groups still denote separate values.
	 */
	public interface LocalizedTextsF {

		public static final String TEXT_1 = StringDecoder.decode("");

		public static final String TEXT_2 = StringDecoder.decode("");

		public static final String TEXT_3 = StringDecoder.decode("");

		public static final String TEXT_4 = StringDecoder.decode("");
	}

	/**
	 * Seven distinct int values, 0 through 6 with no gaps, declared out of numeric order; each
	 * CODE_n equals n. Being constant expressions, they are inlined into each caller, so editing a
	 * value here does not reach already compiled classes until they are recompiled. Reading them
	 * never initializes this interface, and it holds no decode calls.
	 */
	public interface StatusCodes {

		/**
		 * Zero is also the default value of an int field or array slot, so a 0 read elsewhere
		 * looks the same whether it was set from CODE_0 or never set.
		 */
		public static final int CODE_0 = 0;

		/**
		 * Declaration order here is 0, 5, 2, 6, 1, 3, 4. Fields are used by name, so reordering
		 * the lines changes nothing.
		 */
		public static final int CODE_5 = 5;

		/**
		 * The values must stay distinct. If two were made equal, a switch using both as case
		 * labels would fail to compile with a duplicate label.
		 */
		public static final int CODE_2 = 2;

		public static final int CODE_6 = 6;

		public static final int CODE_1 = 1;

		public static final int CODE_3 = 3;

		public static final int CODE_4 = 4;
	}

	/**
	 * Sixteen fields. The first read of any one runs all sixteen decode calls before it returns,
	 * so the cost of the whole group is paid once, on that read.
	 */
	public interface LocalizedTextsG {

		public static final String TEXT_1 = StringDecoder.decode("");

		public static final String TEXT_2 = StringDecoder.decode("");

		public static final String TEXT_3 = StringDecoder.decode("");

		public static final String TEXT_4 = StringDecoder.decode("");

		public static final String TEXT_5 = StringDecoder.decode("");

		public static final String TEXT_6 = StringDecoder.decode("");

		public static final String TEXT_7 = StringDecoder.decode("");

		public static final String TEXT_8 = StringDecoder.decode("");

		public static final String TEXT_9 = StringDecoder.decode("");

		public static final String TEXT_10 = StringDecoder.decode("");

		public static final String TEXT_11 = StringDecoder.decode("");

		public static final String TEXT_12 = StringDecoder.decode("");

		public static final String TEXT_13 = StringDecoder.decode("");

		public static final String TEXT_14 = StringDecoder.decode("");

		public static final String TEXT_15 = StringDecoder.decode("");

		public static final String TEXT_16 = StringDecoder.decode("");
	}

	/**
	 * The largest group, with 144 fields. A first read of even one field runs all 144 decode calls
	 * during interface initialization. The JVM holds its class-initialization lock for this
	 * interface while that runs, so another thread reading this group at the same time waits until
	 * it finishes.
	 */
	public interface LocalizedTextsH {

		/**
		 * Initializers run strictly in textual order. If any decode call in this group threw, the
		 * whole interface would fail to initialize and no field in it could be read, including
		 * those set before the failing one.
		 */
		public static final String TEXT_1 = StringDecoder.decode("");

		public static final String TEXT_2 = StringDecoder.decode("");

		public static final String TEXT_3 = StringDecoder.decode("");

		public static final String TEXT_4 = StringDecoder.decode("");

		public static final String TEXT_5 = StringDecoder.decode("");

		public static final String TEXT_6 = StringDecoder.decode("");

		public static final String TEXT_7 = StringDecoder.decode("");

		public static final String TEXT_8 = StringDecoder.decode("");

		public static final String TEXT_9 = StringDecoder.decode("");

		public static final String TEXT_10 = StringDecoder.decode("");

		public static final String TEXT_11 = StringDecoder.decode("");

		public static final String TEXT_12 = StringDecoder.decode("");

		public static final String TEXT_13 = StringDecoder.decode("");

		public static final String TEXT_14 = StringDecoder.decode("");

		public static final String TEXT_15 = StringDecoder.decode("");

		public static final String TEXT_16 = StringDecoder.decode("");

		public static final String TEXT_17 = StringDecoder.decode("");

		public static final String TEXT_18 = StringDecoder.decode("");

		public static final String TEXT_19 = StringDecoder.decode("");

		public static final String TEXT_20 = StringDecoder.decode("");

		/**
		 * Midway through the group, each field is still a separate static read. Nothing here is
		 * indexed or iterated, so only code that names a field directly can reach it.
		 */
		public static final String TEXT_21 = StringDecoder.decode("");

		public static final String TEXT_22 = StringDecoder.decode("");

		public static final String TEXT_23 = StringDecoder.decode("");

		public static final String TEXT_24 = StringDecoder.decode("");

		public static final String TEXT_25 = StringDecoder.decode("");

		public static final String TEXT_26 = StringDecoder.decode("");

		public static final String TEXT_27 = StringDecoder.decode("");

		public static final String TEXT_28 = StringDecoder.decode("");

		public static final String TEXT_29 = StringDecoder.decode("");

		public static final String TEXT_30 = StringDecoder.decode("");

		public static final String TEXT_31 = StringDecoder.decode("");

		public static final String TEXT_32 = StringDecoder.decode("");

		public static final String TEXT_33 = StringDecoder.decode("");

		public static final String TEXT_34 = StringDecoder.decode("");

		public static final String TEXT_35 = StringDecoder.decode("");

		public static final String TEXT_36 = StringDecoder.decode("");

		public static final String TEXT_37 = StringDecoder.decode("");

		public static final String TEXT_38 = StringDecoder.decode("");

		public static final String TEXT_39 = StringDecoder.decode("");

		public static final String TEXT_40 = StringDecoder.decode("");

		public static final String TEXT_41 = StringDecoder.decode("");

		public static final String TEXT_42 = StringDecoder.decode("");

		public static final String TEXT_43 = StringDecoder.decode("");

		public static final String TEXT_44 = StringDecoder.decode("");

		public static final String TEXT_45 = StringDecoder.decode("");

		public static final String TEXT_46 = StringDecoder.decode("");

		public static final String TEXT_47 = StringDecoder.decode("");

		public static final String TEXT_48 = StringDecoder.decode("");

		public static final String TEXT_49 = StringDecoder.decode("");

		public static final String TEXT_50 = StringDecoder.decode("");

		public static final String TEXT_51 = StringDecoder.decode("");

		public static final String TEXT_52 = StringDecoder.decode("");

		public static final String TEXT_53 = StringDecoder.decode("");

		public static final String TEXT_54 = StringDecoder.decode("");

		public static final String TEXT_55 = StringDecoder.decode("");

		public static final String TEXT_56 = StringDecoder.decode("");

		public static final String TEXT_57 = StringDecoder.decode("");

		public static final String TEXT_58 = StringDecoder.decode("");

		public static final String TEXT_59 = StringDecoder.decode("");

		public static final String TEXT_60 = StringDecoder.decode("");

		public static final String TEXT_61 = StringDecoder.decode("");

		public static final String TEXT_62 = StringDecoder.decode("");

		public static final String TEXT_63 = StringDecoder.decode("");

		public static final String TEXT_64 = StringDecoder.decode("");

		public static final String TEXT_65 = StringDecoder.decode("");

		public static final String TEXT_66 = StringDecoder.decode("");

		public static final String TEXT_67 = StringDecoder.decode("");

		public static final String TEXT_68 = StringDecoder.decode("");

		public static final String TEXT_69 = StringDecoder.decode("");

		public static final String TEXT_70 = StringDecoder.decode("");

		public static final String TEXT_71 = StringDecoder.decode("");

		public static final String TEXT_72 = StringDecoder.decode("");

		/**
		 * Adding or removing a field in the middle shifts no other value, since each initializer
		 * stands alone and names are not derived from position.
		 */
		public static final String TEXT_73 = StringDecoder.decode("");

		public static final String TEXT_74 = StringDecoder.decode("");

		public static final String TEXT_75 = StringDecoder.decode("");

		public static final String TEXT_76 = StringDecoder.decode("");

		public static final String TEXT_77 = StringDecoder.decode("");

		public static final String TEXT_78 = StringDecoder.decode("");

		public static final String TEXT_79 = StringDecoder.decode("");

		public static final String TEXT_80 = StringDecoder.decode("");

		public static final String TEXT_81 = StringDecoder.decode("");

		public static final String TEXT_82 = StringDecoder.decode("");

		public static final String TEXT_83 = StringDecoder.decode("");

		public static final String TEXT_84 = StringDecoder.decode("");

		public static final String TEXT_85 = StringDecoder.decode("");

		public static final String TEXT_86 = StringDecoder.decode("");

		public static final String TEXT_87 = StringDecoder.decode("");

		public static final String TEXT_88 = StringDecoder.decode("");

		public static final String TEXT_89 = StringDecoder.decode("");

		public static final String TEXT_90 = StringDecoder.decode("");

		public static final String TEXT_91 = StringDecoder.decode("");

		public static final String TEXT_92 = StringDecoder.decode("");

		public static final String TEXT_93 = StringDecoder.decode("");

		public static final String TEXT_94 = StringDecoder.decode("");

		public static final String TEXT_95 = StringDecoder.decode("");

		public static final String TEXT_96 = StringDecoder.decode("");

		public static final String TEXT_97 = StringDecoder.decode("");

		public static final String TEXT_98 = StringDecoder.decode("");

		public static final String TEXT_99 = StringDecoder.decode("");

		public static final String TEXT_100 = StringDecoder.decode("");

		public static final String TEXT_101 = StringDecoder.decode("");

		public static final String TEXT_102 = StringDecoder.decode("");

		public static final String TEXT_103 = StringDecoder.decode("");

		public static final String TEXT_104 = StringDecoder.decode("");

		public static final String TEXT_105 = StringDecoder.decode("");

		public static final String TEXT_106 = StringDecoder.decode("");

		public static final String TEXT_107 = StringDecoder.decode("");

		public static final String TEXT_108 = StringDecoder.decode("");

		public static final String TEXT_109 = StringDecoder.decode("");

		public static final String TEXT_110 = StringDecoder.decode("");

		public static final String TEXT_111 = StringDecoder.decode("");

		public static final String TEXT_112 = StringDecoder.decode("");

		public static final String TEXT_113 = StringDecoder.decode("");

		public static final String TEXT_114 = StringDecoder.decode("");

		public static final String TEXT_115 = StringDecoder.decode("");

		public static final String TEXT_116 = StringDecoder.decode("");

		public static final String TEXT_117 = StringDecoder.decode("");

		public static final String TEXT_118 = StringDecoder.decode("");

		public static final String TEXT_119 = StringDecoder.decode("");

		public static final String TEXT_120 = StringDecoder.decode("");

		public static final String TEXT_121 = StringDecoder.decode("");

		public static final String TEXT_122 = StringDecoder.decode("");

		public static final String TEXT_123 = StringDecoder.decode("");

		public static final String TEXT_124 = StringDecoder.decode("");

		public static final String TEXT_125 = StringDecoder.decode("");

		public static final String TEXT_126 = StringDecoder.decode("");

		public static final String TEXT_127 = StringDecoder.decode("");

		public static final String TEXT_128 = StringDecoder.decode("");

		public static final String TEXT_129 = StringDecoder.decode("");

		public static final String TEXT_130 = StringDecoder.decode("");

		public static final String TEXT_131 = StringDecoder.decode("");

		public static final String TEXT_132 = StringDecoder.decode("");

		public static final String TEXT_133 = StringDecoder.decode("");

		public static final String TEXT_134 = StringDecoder.decode("");

		public static final String TEXT_135 = StringDecoder.decode("");

		public static final String TEXT_136 = StringDecoder.decode("");

		public static final String TEXT_137 = StringDecoder.decode("");

		public static final String TEXT_138 = StringDecoder.decode("");

		public static final String TEXT_139 = StringDecoder.decode("");

		public static final String TEXT_140 = StringDecoder.decode("");

		public static final String TEXT_141 = StringDecoder.decode("");

		public static final String TEXT_142 = StringDecoder.decode("");

		public static final String TEXT_143 = StringDecoder.decode("");

		/**
		 * TEXT_144 is the last field and its decode call the last to run. A field added after it
		 * lengthens initialization by one call and needs no other change here.
		 */
		public static final String TEXT_144 = StringDecoder.decode("");
	}

	/**
	 * Twenty-seven fields, numbered TEXT_1 to TEXT_27 as in every group, so a TEXT_n name alone
	 * never identifies a field in this file.
	 */
	public interface LocalizedTextsI {

		/**
		 * Reading this field initializes only LocalizedTextsI, running its 27 decode calls in
		 * order and no others.
		 */
		public static final String TEXT_1 = StringDecoder.decode("");

		public static final String TEXT_2 = StringDecoder.decode("");

		public static final String TEXT_3 = StringDecoder.decode("");

		public static final String TEXT_4 = StringDecoder.decode("");

		public static final String TEXT_5 = StringDecoder.decode("");

		public static final String TEXT_6 = StringDecoder.decode("");

		public static final String TEXT_7 = StringDecoder.decode("");

		public static final String TEXT_8 = StringDecoder.decode("");

		public static final String TEXT_9 = StringDecoder.decode("");

		public static final String TEXT_10 = StringDecoder.decode("");

		public static final String TEXT_11 = StringDecoder.decode("");

		public static final String TEXT_12 = StringDecoder.decode("");

		public static final String TEXT_13 = StringDecoder.decode("");

		public static final String TEXT_14 = StringDecoder.decode("");

		public static final String TEXT_15 = StringDecoder.decode("");

		public static final String TEXT_16 = StringDecoder.decode("");

		public static final String TEXT_17 = StringDecoder.decode("");

		public static final String TEXT_18 = StringDecoder.decode("");

		public static final String TEXT_19 = StringDecoder.decode("");

		public static final String TEXT_20 = StringDecoder.decode("");

		public static final String TEXT_21 = StringDecoder.decode("");

		public static final String TEXT_22 = StringDecoder.decode("");

		public static final String TEXT_23 = StringDecoder.decode("");

		public static final String TEXT_24 = StringDecoder.decode("");

		public static final String TEXT_25 = StringDecoder.decode("");

		public static final String TEXT_26 = StringDecoder.decode("");

		public static final String TEXT_27 = StringDecoder.decode("");
	}

	/**
	 * Twenty-five fields, the last group. Like the others, its initialization is independent of
	 * every sibling group and of the outer TEXT_0.
	 */
	public interface LocalizedTextsJ {

		/**
		 * Interface fields are implicitly final, so once this group is initialized its values are
		 * fixed. Any reassignment elsewhere is a compile error.
		 */
		public static final String TEXT_1 = StringDecoder.decode("");

		public static final String TEXT_2 = StringDecoder.decode("");

		public static final String TEXT_3 = StringDecoder.decode("");

		public static final String TEXT_4 = StringDecoder.decode("");

		public static final String TEXT_5 = StringDecoder.decode("");

		public static final String TEXT_6 = StringDecoder.decode("");

		public static final String TEXT_7 = StringDecoder.decode("");

		public static final String TEXT_8 = StringDecoder.decode("");

		public static final String TEXT_9 = StringDecoder.decode("");

		public static final String TEXT_10 = StringDecoder.decode("");

		public static final String TEXT_11 = StringDecoder.decode("");

		public static final String TEXT_12 = StringDecoder.decode("");

		public static final String TEXT_13 = StringDecoder.decode("");

		public static final String TEXT_14 = StringDecoder.decode("");

		public static final String TEXT_15 = StringDecoder.decode("");

		public static final String TEXT_16 = StringDecoder.decode("");

		public static final String TEXT_17 = StringDecoder.decode("");

		public static final String TEXT_18 = StringDecoder.decode("");

		public static final String TEXT_19 = StringDecoder.decode("");

		public static final String TEXT_20 = StringDecoder.decode("");

		public static final String TEXT_21 = StringDecoder.decode("");

		public static final String TEXT_22 = StringDecoder.decode("");

		public static final String TEXT_23 = StringDecoder.decode("");

		public static final String TEXT_24 = StringDecoder.decode("");

		/**
		 * Last field in the file. After initialization completes, later reads just return the
		 * stored reference and run no decode call again.
		 */
		public static final String TEXT_25 = StringDecoder.decode("");
	}
}
