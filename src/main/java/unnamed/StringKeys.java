/*
 * Holds string constants grouped into nested interfaces, each produced by StringCrypto.encrypt
 * when its interface is initialized. Interface fields are implicitly public, static and final, so
 * each value is computed once per class loader and shared by every reader. Because the
 * initializers are method calls rather than compile-time constants, they are not inlined into
 * callers. Each nested interface is initialized separately, on first use of one of its own fields.
 */
package unnamed;

public interface StringKeys {
    /**
     * Top-level keys, computed when StringKeys itself is initialized and independent of any nested
     * group.
     */
    String key0 = StringCrypto.encrypt("");
    String key1 = StringCrypto.encrypt("");
    String key2 = StringCrypto.encrypt("");

    /**
     * Group1 and its sub-interface Group1Sub, which has two keys, are separate interfaces, so
     * reading Group1.key0 does not compute Group1Sub's values.
     */
    interface Group1 {
        String key0 = StringCrypto.encrypt("");

        interface Group1Sub {
            String key0 = StringCrypto.encrypt("");
            String key1 = StringCrypto.encrypt("");
        }
    }

    interface Group2 {
        String key0 = StringCrypto.encrypt("");

        /**
         * Three keys, the same layout as Group3Sub.
         */
        interface Group2Sub {
            String key0 = StringCrypto.encrypt("");
            String key1 = StringCrypto.encrypt("");
            String key2 = StringCrypto.encrypt("");
        }
    }

    interface Group3 {
        String key0 = StringCrypto.encrypt("");

        interface Group3Sub {
            String key0 = StringCrypto.encrypt("");
            String key1 = StringCrypto.encrypt("");
            String key2 = StringCrypto.encrypt("");
        }
    }

    interface Group4 {
        String key0 = StringCrypto.encrypt("");

        /**
         * Eight keys, key0 through key7.
         */
        interface Group4Sub {
            String key0 = StringCrypto.encrypt("");
            String key1 = StringCrypto.encrypt("");
            String key2 = StringCrypto.encrypt("");
            String key3 = StringCrypto.encrypt("");
            String key4 = StringCrypto.encrypt("");
            String key5 = StringCrypto.encrypt("");
            String key6 = StringCrypto.encrypt("");
            String key7 = StringCrypto.encrypt("");
        }
    }

    interface Group5 {
        String key0 = StringCrypto.encrypt("");

        /**
         * A single key.
         */
        interface Group5Sub {
            String key0 = StringCrypto.encrypt("");
        }
    }

    interface Group6 {
        String key0 = StringCrypto.encrypt("");

        /**
         * The largest group: fifty-four keys, key0 through key53, all computed together the first
         * time any one of them is read.
         */
        interface Group6Sub {
            String key0 = StringCrypto.encrypt("");
            String key1 = StringCrypto.encrypt("");
            String key2 = StringCrypto.encrypt("");
            String key3 = StringCrypto.encrypt("");
            String key4 = StringCrypto.encrypt("");
            String key5 = StringCrypto.encrypt("");
            String key6 = StringCrypto.encrypt("");
            String key7 = StringCrypto.encrypt("");
            String key8 = StringCrypto.encrypt("");
            String key9 = StringCrypto.encrypt("");
            String key10 = StringCrypto.encrypt("");
            String key11 = StringCrypto.encrypt("");
            String key12 = StringCrypto.encrypt("");
            String key13 = StringCrypto.encrypt("");
            String key14 = StringCrypto.encrypt("");
            String key15 = StringCrypto.encrypt("");
            String key16 = StringCrypto.encrypt("");
            String key17 = StringCrypto.encrypt("");
            String key18 = StringCrypto.encrypt("");
            String key19 = StringCrypto.encrypt("");
            String key20 = StringCrypto.encrypt("");
            String key21 = StringCrypto.encrypt("");
            String key22 = StringCrypto.encrypt("");
            String key23 = StringCrypto.encrypt("");
            String key24 = StringCrypto.encrypt("");
            String key25 = StringCrypto.encrypt("");
            String key26 = StringCrypto.encrypt("");
            String key27 = StringCrypto.encrypt("");
            String key28 = StringCrypto.encrypt("");
            String key29 = StringCrypto.encrypt("");
            String key30 = StringCrypto.encrypt("");
            String key31 = StringCrypto.encrypt("");
            String key32 = StringCrypto.encrypt("");
            String key33 = StringCrypto.encrypt("");
            String key34 = StringCrypto.encrypt("");
            String key35 = StringCrypto.encrypt("");
            String key36 = StringCrypto.encrypt("");
            String key37 = StringCrypto.encrypt("");
            String key38 = StringCrypto.encrypt("");
            String key39 = StringCrypto.encrypt("");
            String key40 = StringCrypto.encrypt("");
            String key41 = StringCrypto.encrypt("");
            String key42 = StringCrypto.encrypt("");
            String key43 = StringCrypto.encrypt("");
            String key44 = StringCrypto.encrypt("");
            String key45 = StringCrypto.encrypt("");
            String key46 = StringCrypto.encrypt("");
            String key47 = StringCrypto.encrypt("");
            String key48 = StringCrypto.encrypt("");
            String key49 = StringCrypto.encrypt("");
            String key50 = StringCrypto.encrypt("");
            String key51 = StringCrypto.encrypt("");
            String key52 = StringCrypto.encrypt("");
            String key53 = StringCrypto.encrypt("");
        }
    }

    interface Group7 {
        String key0 = StringCrypto.encrypt("");

        /**
         * Four keys, key0 through key3.
         */
        interface Group7Sub {
            String key0 = StringCrypto.encrypt("");
            String key1 = StringCrypto.encrypt("");
            String key2 = StringCrypto.encrypt("");
            String key3 = StringCrypto.encrypt("");
        }
    }

    /**
     * Unlike the other groups, Group8 holds three keys directly and has no sub-interface.
     */
    interface Group8 {
        String key0 = StringCrypto.encrypt("");
        String key1 = StringCrypto.encrypt("");
        String key2 = StringCrypto.encrypt("");
    }
}
