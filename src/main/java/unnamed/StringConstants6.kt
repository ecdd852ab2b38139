/*
 * Holds fifty-eight string fields, lookupText01 to lookupText58, each filled by passing a literal
 * to StringCrypto.encrypt. @JvmField turns each one into a plain static field, so Java callers
 * read it directly without a getter. All of them are computed together when the object is first
 * initialized, on the first access to any field, so any exception from encrypt would surface at
 * that first read.
 */
package unnamed

/**
 * 字符串常量集合 6
 */
object StringConstants6 {

    /**
     * Each field is a val set once during initialization, so the encrypt result is computed one
     * time and every reader shares it for the object's lifetime.
     */
    @JvmField
    val lookupText01 = StringCrypto.encrypt("")

    @JvmField
    val lookupText02 = StringCrypto.encrypt("")

    @JvmField
    val lookupText03 = StringCrypto.encrypt("")

    @JvmField
    val lookupText04 = StringCrypto.encrypt("")

    @JvmField
    val lookupText05 = StringCrypto.encrypt("")

    @JvmField
    val lookupText06 = StringCrypto.encrypt("")

    @JvmField
    val lookupText07 = StringCrypto.encrypt("")

    @JvmField
    val lookupText08 = StringCrypto.encrypt("")

    @JvmField
    val lookupText09 = StringCrypto.encrypt("")

    @JvmField
    val lookupText10 = StringCrypto.encrypt("")

    @JvmField
    val lookupText11 = StringCrypto.encrypt("")

    @JvmField
    val lookupText12 = StringCrypto.encrypt("")

    @JvmField
    val lookupText13 = StringCrypto.encrypt("")

    @JvmField
    val lookupText14 = StringCrypto.encrypt("")

    @JvmField
    val lookupText15 = StringCrypto.encrypt("")

    @JvmField
    val lookupText16 = StringCrypto.encrypt("")

    @JvmField
    val lookupText17 = StringCrypto.encrypt("")

    @JvmField
    val lookupText18 = StringCrypto.encrypt("")

    @JvmField
    val lookupText19 = StringCrypto.encrypt("")

    /**
     * Because every field initializes together, the first read of any one field pays the cost of
     * all fifty-eight encrypt calls.
     */
    @JvmField
    val lookupText20 = StringCrypto.encrypt("")

    @JvmField
    val lookupText21 = StringCrypto.encrypt("")

    @JvmField
    val lookupText22 = StringCrypto.encrypt("")

    @JvmField
    val lookupText23 = StringCrypto.encrypt("")

    @JvmField
    val lookupText24 = StringCrypto.encrypt("")

    @JvmField
    val lookupText25 = StringCrypto.encrypt("")

    @JvmField
    val lookupText26 = StringCrypto.encrypt("")

    @JvmField
    val lookupText27 = StringCrypto.encrypt("")

    @JvmField
    val lookupText28 = StringCrypto.encrypt("")

    @JvmField
    val lookupText29 = StringCrypto.encrypt("")

    @JvmField
    val lookupText30 = StringCrypto.encrypt("")

    @JvmField
    val lookupText31 = StringCrypto.encrypt("")

    @JvmField
    val lookupText32 = StringCrypto.encrypt("")

    @JvmField
    val lookupText33 = StringCrypto.encrypt("")

    @JvmField
    val lookupText34 = StringCrypto.encrypt("")

    @JvmField
    val lookupText35 = StringCrypto.encrypt("")

    @JvmField
    val lookupText36 = StringCrypto.encrypt("")

    @JvmField
    val lookupText37 = StringCrypto.encrypt("")

    @JvmField
    val lookupText38 = StringCrypto.encrypt("")

    @JvmField
    val lookupText39 = StringCrypto.encrypt("")

    @JvmField
    val lookupText40 = StringCrypto.encrypt("")

    @JvmField
    val lookupText41 = StringCrypto.encrypt("")

    @JvmField
    val lookupText42 = StringCrypto.encrypt("")

    @JvmField
    val lookupText43 = StringCrypto.encrypt("")

    @JvmField
    val lookupText44 = StringCrypto.encrypt("")

    @JvmField
    val lookupText45 = StringCrypto.encrypt("")

    @JvmField
    val lookupText46 = StringCrypto.encrypt("")

    @JvmField
    val lookupText47 = StringCrypto.encrypt("")

    @JvmField
    val lookupText48 = StringCrypto.encrypt("")

    @JvmField
    val lookupText49 = StringCrypto.encrypt("")

    @JvmField
    val lookupText50 = StringCrypto.encrypt("")

    @JvmField
    val lookupText51 = StringCrypto.encrypt("")

    @JvmField
    val lookupText52 = StringCrypto.encrypt("")

    @JvmField
    val lookupText53 = StringCrypto.encrypt("")

    @JvmField
    val lookupText54 = StringCrypto.encrypt("")

    @JvmField
    val lookupText55 = StringCrypto.encrypt("")

    @JvmField
    val lookupText56 = StringCrypto.encrypt("")

    @JvmField
    val lookupText57 = StringCrypto.encrypt("")

    @JvmField
    val lookupText58 = StringCrypto.encrypt("")


}
